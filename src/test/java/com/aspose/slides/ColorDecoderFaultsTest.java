/*
 * Decodes one packed system-color reference into a fresh ColorFormat and checks the transform it
 * leaves behind. There must be three operations, and the middle one is the modifier, with its 0 to
 * 255 amount scaled to 0 to 1.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Decoding packed color references of the binary format. */
class ColorDecoderFaultsTest {

    @Test
    void systemColorKeepsItsModifiers() {
        ColorFormat format = new ColorFormat(null);
        // System color 5, modifier 1 (darken) by 128 of 255.
        ColorDecoder.decodeColor(format, 0x10000000L | 0x01 << 8 | 128 << 16 | 5, 1.0);

        IColorOperationCollection ops = format.getColorTransform();
        assertEquals(3, ops.size());
        assertEquals(26, ops.get_Item(0).getOperationType());
        assertEquals(1, ops.get_Item(1).getOperationType());
        // 128 / 255f is about 0.502.
        assertEquals(128 / 255f, ops.get_Item(1).getParameter());
        assertEquals(27, ops.get_Item(2).getOperationType());
    }
}
