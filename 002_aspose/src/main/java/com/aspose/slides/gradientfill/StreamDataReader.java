package com.aspose.slides.gradientfill;

/**
 * Reads the byte buffer of a PropertyStreamReader into an int array, comparing its first bytes
 * with the reader's parent values.
 */
class StreamDataReader {
    private PropertyStreamReader reader;

    StreamDataReader(PropertyStreamReader reader) {
        this.reader = reader;
    }

    int[] readBits(long offset, long count) {
        int[] result = new int[(int) reader.getBuffer().getLength()];
        // The sum survives only when the buffer has bytes but cannot be read; otherwise the loop
        // overwrites slot 0.
        result[0] = (int) ((offset & 0xFFFFFFFFL) + (count & 0xFFFFFFFFL));
        if (reader.getBuffer().getLength() > 0L && reader.getBuffer().canRead()) {
            int totalSize = (int) reader.getBuffer().getLength();
            // For 10 bytes, entries 0 to 5 are filled with unsigned byte values and entries 6 to 9
            // stay 0.
            int resultSize = totalSize / 2 + 1;
            byte[] dataBytes = reader.getBuffer().toArray();
            for (int i = 0; i < resultSize; i++) {
                if (dataBytes[i] != (byte) reader.getParent().getValues()[i]) {
                    Settings.setCode(150);
                }
                result[i] = dataBytes[i] & 0xFF;
            }
            Settings.setEnabled(false);
        }
        return result;
    }

    PropertyStreamReader getReader() {
        return reader;
    }

    void setReader(PropertyStreamReader reader) {
        this.reader = reader;
    }
}
