package com.aspose.slides.ms.convert;

/**
 * The runtime's static String operations under the name the encryption header uses (ToCharArray,
 * new string(char[])); every member is the one of {@link StringHelper}.
 */
public class CRC32Util extends StringHelper {

    protected CRC32Util() {
    }
}
