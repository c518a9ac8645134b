/*
 * Keeps the padded block in an output stream, along with a masked copy, a label stream and two
 * BlockState references, and compares the output with the expected block's values. attachExpected
 * must come before runChecks or verifyTail, since both read expected.getValues(), and that block
 * must already have run processBlock so that its values exist. Results come back as booleans and
 * also through the DecoderState counter and mode.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.io.MemoryStream;

class SignatureCheck {

    private MemoryStream output = new MemoryStream();

    private byte first = 0x00;

    private byte second = (byte) 0xff;

    private byte[] digest;

    private int count = 0;

    private MemoryStream label = new MemoryStream();

    private BlockState actual;

    private BlockState expected;

    SignatureCheck(BlockState actual, byte[] data, boolean a, boolean b) {
        // When a and b differ, first and second take data[0] and data[1]; otherwise they keep 0x00
        // and 0xFF.
        if (a != b) {
            this.first = data[0];
            this.second = data[1];
        }
        this.output.write(data, 0, data.length);

        if (maskBytes(data)) {
            this.count = 10;
        }

        if (!actual.getFlagged()) {
            actual.deriveLength(0);
        }

        this.actual = actual;
    }

    /**
     * Each masked byte keeps only bit 7 of the input and sets bit 1, giving 0x02 or 0x82, for
     * example 0x9F becomes 0x82. The return value tests bit 3 of the first masked byte.
     */
    final boolean maskBytes(byte[] data) {

        this.digest = new byte[data.length];

        for (int i = 0; i < data.length; i++) {
            this.digest[i] = (byte) (((data[i] & 0xFF) & (0xFF & 0x80)));
            this.digest[i] = (byte) ((((this.digest[i] & 0xFF) | (0xFF & 0x02))));
        }
        return ((this.digest[0] & 0xFF) & 0x08) == 0x08;
    }

    /**
     * Appends the default-encoding bytes of name to label and steps count and first. Returns true
     * only while label stays under 16 bytes.
     */
    final boolean appendLabel(byte[] data, String name) {

        byte[] chars = com.aspose.slides.internal.text.Encodings.getDefault()
                .getBytes(name);

        this.label.write(chars, 0, chars.length);
        advance();
        if (this.label.getLength() < 16) {
            return true;
        }

        return false;
    }

    /**
     * Returns the actual block given to the constructor, not the one just attached.
     */
    final BlockState attachExpected(int[] values, BlockState expected) {
        this.expected = expected;
        return this.actual;
    }

    final boolean verifyTail(boolean seeded) {
        if (seeded) {
            this.first = 0x00;
        }
        if (this.output.getLength() > 0) {
            // Checks the last length/2+1 bytes, for example a 10-byte output checks indices 9 down
            // to 4 against the expected values at the same positions.
            int length = (int) this.output.getLength() / 2 + 1;
            byte[] snapshot = this.output.toArray();

            // Mode 255, which processBlock sets from 48, moves on to 128 here.
            if (DecoderState.getMode() == 255) {
                DecoderState.setMode(128);
            }

            // Compares the tail of the output against the expected values, walking backwards.
            for (int i = snapshot.length - 1, j = 0; j < length; j++, i--) {
                if ((snapshot[i] & 0xFF) == 0xff) {
                    this.count++;
                }
                // A mismatch sets the counter to 128 and stops at once.
                if ((snapshot[i] & 0xFF) != (((byte) this.expected.getValues()[i]) & 0xFF)) {
                    DecoderState.setCounter(128);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Delegates to ChecksumReader with the fixed pair 5 and 5. When at least ten values come back,
     * the tenth becomes second.
     */
    final boolean runChecks(String token, boolean nullable) {
        boolean flag = true;
        boolean[] result = new boolean[]{flag};
        int[] values = new ChecksumReader(this).readValues(0x05L, 0x05L, result);

        if (values.length >= 10) {
            this.second = (byte) values[9];
        }

        return result[0];
    }

    /**
     * count grows by 5 unless it is exactly 10. first drops by one and wraps as a byte, so 0x00
     * becomes 0xFF.
     */
    private void advance() {
        if (this.count != 10) {
            this.count += 5;
        }
        this.first--;
    }

    final MemoryStream getOutput() {
        return this.output;
    }

    final BlockState getExpected() {
        return this.expected;
    }

}
