/*
 * Declares three ways to turn an image's bytes plus a format string into a string result: one
 * takes a position within the bytes, one takes only the bytes, and one is named for encoding.
 */
package com.aspose.svg.export;

public interface ImageDecoder {
    String decodeAt(byte[] imageBytes, int index, String formatString);

    String decode(byte[] imageBytes, String formatString);

    String decodeWithEncoding(byte[] imageBytes, String formatString);
}
