package com.calmevex.training.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * Text helpers for circle posts and comments: the escaped form their text travels in, and the query
 * parameters of an image address.
 */
public class StringUtils {

    /**
     * Writes every char of the text as a "\\uXXXX" escape (four hex digits), so Chinese text and
     * emoji reach the server as plain ASCII. convertUTF8ToString turns it back.
     */
    public static String convertStringToUTF8(String text) {
        StringBuilder sb = new StringBuilder(text.length() * 6);
        // Works per UTF-16 char, so an emoji outside the basic plane becomes two escapes (its
        // surrogate pair), and decoding rejoins them.
        for (int i = 0; i < text.length(); i++) {
            sb.append("\\u");
            String hex = Integer.toHexString(text.charAt(i));
            for (int j = hex.length(); j < 4; j++) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Turns each "\\uXXXX" escape back into its char; any other text is kept as it is, so text that
     * was stored unescaped shows unchanged.
     */
    public static String convertUTF8ToString(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
                // Four hex digits are at most 0xFFFF, so the cast to char loses nothing.
                sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * The caller makes sure the four chars from start exist.
     */
    private static boolean isHex(String text, int start) {
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The query parameters of an address ("...?h=300&w=400" gives h=300, w=400); an address without
     * a query gives an empty map.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        // An address without '?' gives an empty map, as does an empty query.
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            // Pairs with no '=' or an empty name are skipped; a later pair with the same name
            // replaces the earlier one. Values are kept as written, not URL-decoded.
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
