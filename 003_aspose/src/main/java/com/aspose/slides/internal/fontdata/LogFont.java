package com.aspose.slides.internal.fontdata;

/**
 * The logical font of a metafile (the LOGFONT structure): the attributes a font is created from.
 */
public final class LogFont {

    private LogFont() {
    }

    /**
     * The fields of a logical font. The height is the cell height when positive and the
     * character (em) height when negative, in logical units; 0 asks for the default height.
     */
    public static class Data {
        public short charset;
        public short weight;
        public short width;
        public short height;
        public short escapement;
        public byte pitchFamily;
        public byte family;
        public byte italic;
        public byte underline;
        public byte strikeOut;
        public byte outPrecision;
        public byte clipPrecision;
        public byte quality;
        public String faceName;
    }
}
