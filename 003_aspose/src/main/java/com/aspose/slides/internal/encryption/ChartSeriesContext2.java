package com.aspose.slides.internal.encryption;

/**
 * A SubEffectContainer record (type 0xF145) as the record factory creates it: a time node that
 * runs alongside its parent effect, such as the sound or colour change that comes with it.
 */
public class ChartSeriesContext2 extends TimeNodeContainer {
    public ChartSeriesContext2() {
        getHeader().setRecordType(0xF145);
    }
}
