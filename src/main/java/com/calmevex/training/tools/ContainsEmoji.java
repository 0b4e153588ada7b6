package com.calmevex.training.tools;

/**
 * Checks typed text for emoji before it is sent.
 */
public class ContainsEmoji {

    /**
     * True when the text holds at least one emoji (the callers then reject it), false otherwise.
     */
    public static boolean containsEmoji(String text) {
        int i = 0;
        // Steps by code point, so an emoji made of two chars is checked once. Empty text gives
        // false.
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        // The last three are joining and modifier marks of emoji sequences; each one alone also
        // counts.
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // faces, people, objects, flags
                || (cp >= 0x2600 && cp <= 0x27BF) // symbols and dingbats
                || (cp >= 0x2B00 && cp <= 0x2BFF) // stars, arrows
                || (cp >= 0xE0000 && cp <= 0xE007F) // tag characters
                || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3;
    }
}
