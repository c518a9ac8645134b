/*
 * Factory that maps a mode number to a new converter: 0 gives RecordReader, 1 Type1FontLoader and
 * 2 FontLoader; any other value throws UnsupportedOperationException.
 */
package com.aspose.opentype;

abstract class FontConverter {
    public abstract BaseFont convert(Font2 font2);

    public static FontConverter create(int mode) {
        switch (mode) {
            case 1:
                return new Type1FontLoader();
            case 0:
                return new RecordReader();
            case 2:
                return new FontLoader();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
