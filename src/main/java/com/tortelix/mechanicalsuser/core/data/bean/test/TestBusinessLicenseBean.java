/*
 * Read-only holder mapping each key of words_result to an Entity whose only value is its words
 * string.
 */
package com.tortelix.mechanicalsuser.core.data.bean.test;

import java.util.HashMap;

public class TestBusinessLicenseBean {
    private HashMap<String, Entity> words_result;

    public HashMap<String, Entity> getWords_result() {
        return words_result;
    }

    public static class Entity {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
