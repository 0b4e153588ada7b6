package com.denachina.shieldsdk.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Small stand-in for the shieldsdk word filter FilterCPlusUtils, written from the app's calls:
 * it keeps the words it is given (the app reads them from its asset CensorWords.txt) and masks
 * each one found in a text with as many asterisks as it has characters.
 */
public class FilterCPlusUtils {
    private static final Set<String> WORDS = new LinkedHashSet<>();

    public static synchronized void addSensitiveWord(String[] words) {
        for (String word : words) {
            String w = word.trim();
            if (!w.isEmpty()) {
                WORDS.add(w);
            }
        }
    }

    public static synchronized String replaceSensitiveWord(String text) {
        // Longer words first, so a word that contains a shorter one is masked whole.
        List<String> words = new ArrayList<>(WORDS);
        Collections.sort(words, (a, b) -> b.length() - a.length());
        String result = text;
        for (String word : words) {
            if (result.contains(word)) {
                StringBuilder stars = new StringBuilder();
                for (int i = 0; i < word.length(); i++) {
                    stars.append('*');
                }
                result = result.replace(word, stars.toString());
            }
        }
        return result;
    }
}
