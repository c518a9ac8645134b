package com.aspose.slides.internal.encryption;

/**
 * A SubEffectContainer record (type 0xF145) as the record factory creates it; a new one is a
 * container of child records.
 */
public class ChartSeriesContext2 extends RecordNode {
    public ChartSeriesContext2() {
        super(0xF145, true);
    }
}
