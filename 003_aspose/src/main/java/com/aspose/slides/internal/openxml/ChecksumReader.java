/*
 * Reads the owner's output stream back as unsigned bytes and compares the first half plus one of
 * them with the owner's expected block values, clearing flag[0] on any mismatch.
 */
package com.aspose.slides.internal.openxml;

class ChecksumReader {

    private SignatureCheck owner;

    ChecksumReader(SignatureCheck owner) {
        this.owner = owner;
    }

    /**
     * flag needs one slot. values is sized to the output length, and values[0] is written before
     * the length check, so the output must be non-empty.
     */
    final int[] readValues(long a, long b, boolean[] flag) {

        flag[0] = true;

        int[] values = new int[(int) this.owner.getOutput().getLength()];

        // Sum of both arguments taken as unsigned 32-bit values.
        values[0] = (int) ((a & 0xffffffffL) + (b & 0xffffffffL));

        if (this.owner.getOutput().getLength() > 0 && this.owner.getOutput().canRead()) {

            // For example, a 10-byte output compares indices 0 to 5.
            int length = (int) this.owner.getOutput().getLength() / 2 + 1;
            byte[] snapshot = this.owner.getOutput().toArray();

            for (int i = 0; i < length; i++) {
                if ((snapshot[i] & 0xFF) != (((byte) this.owner.getExpected().getValues()[i]) & 0xFF)) {
                    DecoderState.setCounter(0x96);
                    flag[0] = false;
                }
                values[i] = snapshot[i] & 0xFF;
            }

            DecoderState.setEnabled(false);
        }

        return values;
    }
}
