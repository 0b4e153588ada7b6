package com.calmevex.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Splits a multipart/form-data body of the stand-in server: text parts become parameters, file
 * parts are kept as bytes.
 */
class Multipart {

    static void parse(byte[] body, String contentType, Map<String, String> params, List<byte[]> files) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, start, next - 2);
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (split >= 0) {
                String headers = new String(part, 0, split, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
                String name = field(headers, "name=\"");
                if (headers.contains("filename=")) {
                    files.add(content);
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String field(String headers, String key) {
        int at = headers.indexOf(key);
        if (at < 0) {
            return null;
        }
        int end = headers.indexOf('"', at + key.length());
        return headers.substring(at + key.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
