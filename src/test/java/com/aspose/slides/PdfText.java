/*
 * Works on the PDF bytes read as ISO-8859-1, so each byte maps to one char and stream data passes
 * through the regular expressions unchanged. shown first indexes each 'N 0 obj ... endobj' body by
 * its number and maps each font resource name to its parsed ToUnicode pairs. It then walks each
 * content stream that holds BT, switching the active map at each Tf and decoding string literals
 * through unescape. Both shown and streams read stream bodies through data.
 */
package com.aspose.slides;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

/**
 * Reads back the text that the library's PDF files show: each string of the page contents decoded
 * through the ToUnicode map of its font (two-byte codes), or byte for byte for a font without
 * one; one line per text object (BT ... ET). Also gives the PDF's streams, inflated.
 */
final class PdfText {
    private PdfText() {
    }

    static String shown(byte[] pdf) {
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        Map<String, String> objects = new HashMap<>();
        // Only generation-0 objects are indexed, and a later object with the same number replaces
        // the earlier one in the map.
        Matcher object = Pattern.compile("(\\d+) 0 obj(.*?)endobj", Pattern.DOTALL).matcher(raw);
        while (object.find()) {
            objects.put(object.group(1), object.group(2));
        }

        // Font resource names and the code-to-text maps of their fonts.
        Map<String, Map<Integer, String>> maps = new HashMap<>();
        // Any '/Fn N 0 R' anywhere in the file counts as a font resource, so the map is shared
        // across all pages and a name must mean the same font everywhere.
        Matcher font = Pattern.compile("/(F\\d+) (\\d+) 0 R").matcher(raw);
        while (font.find()) {
            Matcher toUnicode = Pattern.compile("/ToUnicode (\\d+) 0 R").matcher(objects.getOrDefault(font.group(2), ""));
            if (toUnicode.find()) {
                Map<Integer, String> map = new HashMap<>();
                // Each pair maps a four-hex-digit code to one code point; for example <0003><0041>
                // maps code 3 to A.
                Matcher pair = Pattern.compile("<([0-9A-Fa-f]{4})><([0-9A-Fa-f]+)>").matcher(data(objects.get(toUnicode.group(1))));
                while (pair.find()) {
                    map.put(Integer.parseInt(pair.group(1), 16), new String(Character.toChars(Integer.parseInt(pair.group(2), 16))));
                }
                maps.put(font.group(1), map);
            }
        }

        StringBuilder text = new StringBuilder();
        // HashMap order is arbitrary, so text from several content streams can come out in any
        // order; callers test with contains.
        for (String body : objects.values()) {
            String content = data(body);
            if (!content.contains("BT")) {
                continue;
            }
            Map<Integer, String> map = null;
            // Matches one of three things: a font selection '/Fn size Tf', a parenthesised literal
            // with backslash escapes, or the ET operator. Hex strings in angle brackets are not
            // matched.
            Matcher token = Pattern.compile("/(F\\d+) [-\\d.]+ Tf|\\(((?:\\\\.|[^\\\\)])*)\\)|\\bET\\b").matcher(content);
            while (token.find()) {
                // Each ET ends a text object, which gives one output line per BT ... ET block.
                if (token.group().equals("ET")) {
                    text.append('\n');
                    continue;
                }
                if (token.group(1) != null) {
                    map = maps.get(token.group(1));
                    continue;
                }
                byte[] bytes = unescape(token.group(2));
                if (map == null) {
                    text.append(new String(bytes, StandardCharsets.ISO_8859_1));
                } else {
                    // Codes are two bytes, high byte first, so bytes 0x00 0x03 give code 3. An odd
                    // trailing byte is dropped, and a code missing from the map shows as '?'.
                    for (int i = 0; i + 1 < bytes.length; i += 2) {
                        text.append(map.getOrDefault(((bytes[i] & 0xFF) << 8) | (bytes[i + 1] & 0xFF), "?"));
                    }
                }
            }
        }
        return text.toString();
    }

    /** The streams of a PDF in file order, each inflated when it is compressed. */
    static List<String> streams(byte[] pdf) {
        List<String> streams = new ArrayList<>();
        Matcher object = Pattern.compile("\\d+ 0 obj(.*?)endobj", Pattern.DOTALL).matcher(new String(pdf, StandardCharsets.ISO_8859_1));
        while (object.find()) {
            // Only the CRLF form of the stream marker is recognised, the same form data looks for.
            if (object.group(1).contains("stream\r\n")) {
                streams.add(data(object.group(1)));
            }
        }
        return streams;
    }

    // The content of a stream object, inflated when it is compressed; "" for other objects.
    private static String data(String body) {
        int start = body.indexOf("stream\r\n");
        if (start < 0) {
            return "";
        }
        // Skips the eight characters of the stream keyword and its CRLF and stops at the last
        // endstream, so any end-of-line before endstream stays in the data.
        byte[] data = body.substring(start + 8, body.lastIndexOf("endstream")).getBytes(StandardCharsets.ISO_8859_1);
        // Data that was never deflated makes the inflater throw a ZipException, which is an
        // IOException, so the catch returns the bytes as they are.
        try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(data))) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException notDeflated) {
            return new String(data, StandardCharsets.ISO_8859_1);
        }
    }

    private static byte[] unescape(String literal) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            if (c == '\\' && i + 1 < literal.length()) {
                char next = literal.charAt(++i);
                // An octal escape takes up to three digits, so 101 after a backslash gives 65. The
                // loop leaves i one past the last digit, so i is stepped back to allow for the
                // outer loop's increment.
                if (next >= '0' && next <= '7') {
                    int value = 0;
                    int end = Math.min(i + 3, literal.length());
                    for (; i < end && literal.charAt(i) >= '0' && literal.charAt(i) <= '7'; i++) {
                        value = value * 8 + (literal.charAt(i) - '0');
                    }
                    i--;
                    out.write(value);
                } else {
                    // Any other escaped character is written as itself, so an escaped bracket or
                    // backslash gives that character; letters other than n, r and t are not
                    // translated.
                    out.write(next == 'n' ? '\n' : next == 'r' ? '\r' : next == 't' ? '\t' : next);
                }
            } else {
                out.write(c);
            }
        }
        return out.toByteArray();
    }
}
