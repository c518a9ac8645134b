/*
 * Converts between strings and bytes with the default encoding from Encodings. Null input and any
 * RuntimeException from the encoder are turned into ArgumentException2, with a message that names
 * the class and the parameter.
 */
package com.aspose.slides;

class BinaryHelper {
    public static byte[] stringToBytes(String text) {
        // An empty string is rejected just like null, so an empty byte array is never produced.
        // bytesToString, by contrast, accepts an empty array.
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(text)) {
            throw new ArgumentException2(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "BinaryHelper", "text"));
        }

        try {
            return com.aspose.slides.internal.text.Encodings.getDefault().getBytes(text);
        } catch (RuntimeException e) {
            throw new ArgumentException2(com.aspose.slides.ms.System.StringExtensions.format("Error during converting string to binary data. Details: {0}", e.getMessage()), e);
        }
    }

    public static String bytesToString(byte[] binaryData) {
        if (binaryData == null) {
            throw new ArgumentException2(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "BinaryHelper", "binaryData"));
        }
        try {
            return com.aspose.slides.internal.text.Encodings.getDefault().getString(binaryData);
        } catch (RuntimeException e) {
            throw new ArgumentException2(com.aspose.slides.ms.System.StringExtensions.format("Error during converting binary data to string. Details: {0}.", e.getMessage()), e);
        }
    }
}
