/*
 * Checks that Base64Type.parseWrapped returns the decoded bytes as a byte array; "QUJD" is the
 * base64 form of "ABC".
 */
package com.aspose.slides.ms.formula;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.Test;

/** Parsing base64 text to its typed value. */
class Base64TypeFaultsTest {

    @Test
    void parseWrappedKeepsTheDecodedBytes() {
        Object value = new Base64Type().parseWrapped("QUJD", null, null);

        assertArrayEquals(new byte[] {'A', 'B', 'C'}, assertInstanceOf(byte[].class, value));
    }
}
