package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.encoders.ccitt;

/**
 * One code of CCITT fax coding: the code bits (getLength, right-aligned), their count (getCode)
 * and, for run-length codes, the run length the code stands for.
 */
public class CodeWord {
    private int length;
    private int code;
    private int runLength;

    /**
     * The code bits, right-aligned; the top bit is written first.
     */
    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    /**
     * The number of code bits.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int value) {
        code = value;
    }

    /**
     * The run length a run-length code stands for.
     */
    public int getRunLength() {
        return runLength;
    }

    /**
     * The pass mode code of two-dimensional coding, 0001.
     */
    public static CodeWord pass() {
        return create(1, 4, 0);
    }

    /**
     * The horizontal mode code of two-dimensional coding, 001; two run-length codes follow it.
     */
    public static CodeWord horizontal() {
        return create(1, 3, 0);
    }

    /**
     * The vertical mode code for a changing element diff pixels before (diff > 0) or -diff pixels
     * after (diff < 0) the one on the reference line; diff lies in -3..3.
     */
    public static CodeWord vertical(int diff) {
        switch (diff) {
            case 0:
                return create(1, 1, 0);
            case -1:
                return create(3, 3, 0);
            case -2:
                return create(3, 6, 0);
            case -3:
                return create(3, 7, 0);
            case 1:
                return create(2, 3, 0);
            case 2:
                return create(2, 6, 0);
            case 3:
                return create(2, 7, 0);
            default:
                throw new IllegalArgumentException("Vertical mode covers differences of -3 to 3 only.");
        }
    }

    /**
     * The code at index of a table of CodeTables.
     */
    public static CodeWord fromTable(int[] table, int index) {
        int entry = table[index];
        return create(entry & 0xFFFF, (entry >>> 16) & 0xF, entry >>> 20);
    }

    private static CodeWord create(int bits, int bitCount, int runLength) {
        CodeWord word = new CodeWord();
        word.length = bits;
        word.code = bitCount;
        word.runLength = runLength;
        return word;
    }
}
