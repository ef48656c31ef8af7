package com.github.promeg.pinyinhelper;

import java.util.Map;

/**
 * Stand-in for TinyPinyin's PinyinMapDict (com.github.promeg:tinypinyin, served by no registry):
 * a user dictionary of words (or single characters) and their pinyin syllables, which Pinyin
 * prefers over its own reading.
 */
public abstract class PinyinMapDict {
    public abstract Map<String, String[]> mapping();
}
