package com.aspose.opentype;

/**
 * RecordSelector — выбирает шрифт из источника записей.
 */
public interface RecordSelector {
    /**
     * Picks one Font2 from the fonts a FontRecordSource offers.
     */
    Font2 select(FontRecordSource source);
}
