package com.aspose.slides.internal.emfobjectreaders;

/**
 * Reads the bitmap payload of a record, under the name the record readers use: the same reading as
 * BitmapReader (header and bits located by offsets from the record start).
 */
public class PayloadReader extends BitmapReader {
    public PayloadReader(long recordStart, long recordSize, long offBmi, long cbBmi, long offBits,
            long cbBits, int usage) {
        super(recordStart, recordSize, offBmi, cbBmi, offBits, cbBits, usage);
    }
}
