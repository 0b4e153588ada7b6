package com.calmevex.training.tools;

/**
 * Small checks on values.
 */
public class TypeUtil {

    /**
     * True for null, empty or only white space.
     */
    public static boolean isBlank(String str) {
        // trim drops only chars up to U+0020, so text made of other spaces, such as U+3000, is not
        // blank.
        return str == null || str.trim().length() == 0;
    }
}
