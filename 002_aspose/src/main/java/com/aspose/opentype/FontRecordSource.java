package com.aspose.opentype;

/**
 * FontRecordSource — источник, предлагающий массив шрифтовых записей.
 */
public interface FontRecordSource {
    /**
     * Offers its fonts as an array, the input to RecordSelector.select.
     */
    Font2[] getFonts();
}
