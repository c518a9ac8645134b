package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * The EMR_LINETO record: the end point of a line drawn from the current position, as two 32-bit
 * coordinates kept as read.
 */
public class SyncRecord extends EmfRecord {
    private final Pair pair = new Pair();

    /**
     * Makes the record from the header record read before it.
     */
    public SyncRecord(MetafileRecord source) {
        super(source);
    }

    /**
     * Gets the end point, x first, y second.
     */
    public final Pair getPair() {
        return pair;
    }

    /**
     * Two 32-bit values of a record, kept unsigned as read.
     */
    public static final class Pair {
        private long first;
        private long second;

        /**
         * Sets the first value (x).
         */
        public long getFirst() {
            return first;
        }

        public long getSecond() {
            return second;
        }

        public void setFirst(long value) {
            first = value & 0xFFFFFFFFL;
        }

        /**
         * Sets the second value (y).
         */
        public void setSecond(long value) {
            second = value & 0xFFFFFFFFL;
        }
    }
}
