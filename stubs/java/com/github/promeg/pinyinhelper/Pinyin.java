package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for TinyPinyin's Pinyin (com.github.promeg:tinypinyin, served by no registry): turns
 * Chinese text into upper-case pinyin. Words of the dictionaries given to init(newConfig().with(..))
 * are read as they say (longest word first); other Han characters go through the platform's ICU
 * Han-Latin transliterator; anything else stays as it is.
 */
public final class Pinyin {

    private static final List<Map<String, String[]>> dicts = new ArrayList<>();
    private static Transliterator transliterator;

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        dicts.clear();
        if (config != null) {
            for (PinyinMapDict dict : config.dicts) {
                Map<String, String[]> mapping = dict.mapping();
                if (mapping != null) {
                    dicts.add(mapping);
                }
            }
        }
    }

    /**
     * The pinyin of str, syllables joined by separator.
     */
    public static String toPinyin(String str, String separator) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] word = null;
            int wordLength = 0;
            for (Map<String, String[]> dict : dicts) {
                for (Map.Entry<String, String[]> entry : dict.entrySet()) {
                    String key = entry.getKey();
                    if (key.length() > wordLength && str.startsWith(key, i)) {
                        word = entry.getValue();
                        wordLength = key.length();
                    }
                }
            }
            if (word != null) {
                for (String syllable : word) {
                    append(out, syllable.toUpperCase(), separator);
                }
                i += wordLength;
            } else {
                char c = str.charAt(i);
                append(out, isChinese(c) ? toPinyin(c) : String.valueOf(c), separator);
                i++;
            }
        }
        return out.toString();
    }

    private static void append(StringBuilder out, String part, String separator) {
        if (out.length() > 0 && separator != null) {
            out.append(separator);
        }
        out.append(part);
    }

    /**
     * isChinese and the one-character toPinyin are private here, while the library offers both as
     * public static methods.
     */
    private static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    private static synchronized String toPinyin(char c) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        return transliterator.transliterate(String.valueOf(c)).trim();
    }

    /**
     * The dictionaries that init hands to Pinyin.
     */
    public static final class Config {
        private final List<PinyinMapDict> dicts = new ArrayList<>();

        public Config with(PinyinMapDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
