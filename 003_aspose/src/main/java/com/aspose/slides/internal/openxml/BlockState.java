/*
 * Holds a byte block, a flag and an int copy of a second buffer, for the signature checks in this
 * package. The constructor sets the flag, patchHeader rewrites the block in place, and
 * processBlock copies a buffer both to a stream and into the values array that getValues returns.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.io.MemoryStream;

class BlockState {

    private boolean flagged = false;

    private byte[] data;

    private int[] values;

    /**
     * The array is kept as given, so patchHeader writes into the caller's bytes.
     */
    BlockState(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            // Bytes are read unsigned, so 0x81 to 0xBF set the flag, while 0x80 and 0xC0 do not.
            if ((data[i] & 0xff) > 128 && (data[i] & 0xff) < 192) {
                this.flagged = true;
                break;
            }
        }
        this.data = data;
    }

    /**
     * Blocks under 16 bytes are left untouched. When byte 3 equals anchor, byte 15 takes
     * deriveLength(length) cut to a byte; for example, length 20 gives 410, stored as 0x9A.
     */
    final void patchHeader(int anchor, int length, boolean mode) {
        if (this.data.length < 16) {
            return;
        }

        if ((this.data[3] & 0xff) == anchor) {

            this.data[15] = (byte) deriveLength(length);
        }
        for (int i = 0; i < 10; i++) {
            this.data[i] = mode ? (byte) 0x03 : (byte) 0x36;
        }

    }

    final int deriveLength(int base) {
        return base * base + 10;
    }

    /**
     * A counter above 100 toggles the flag. Each call replaces values, and DecoderState mode 48
     * moves to 255. Returns true only for a 65535-byte buffer.
     */
    final boolean processBlock(MemoryStream output, byte[] buffer, int counter) {
        if (counter > 100) {
            this.flagged = !this.flagged;
        }
        if (output != null && output.canWrite()) {
            output.write(buffer, 0, buffer.length);
        }

        this.values = new int[buffer.length];

        for (int i = 0; i < buffer.length; i++) {
            this.values[i] = (buffer[i] & 0xff);
        }

        if (DecoderState.getMode() == 48) {
            DecoderState.setMode(255);
        }

        return buffer.length == 65535;
    }

    final boolean getFlagged() {
        return this.flagged;
    }

    final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    final int[] getValues() {
        return this.values;
    }
}
