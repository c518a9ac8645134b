package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.tables;

/**
 * The run-length code tables of CCITT (T.4/T.6) fax coding. Each entry packs one code: the run
 * length it stands for in bits 20 and up, the code's bit count in bits 16 to 19 and the code bits
 * in the low 16 bits; CodeWord.fromTable unpacks it. The white and black tables hold the
 * terminating codes for runs 0 to 63 at their run length, followed by the make-up codes for 64 to
 * 1728 (index 63 + run / 64); the make-up table holds the extended codes for 1792 to 2560 that
 * both colours share (index run / 64 - 28).
 */
public final class CodeTables {
    private static final String[] WHITE_CODES = {
            "00110101", "000111", "0111", "1000", "1011", "1100", "1110", "1111",
            "10011", "10100", "00111", "01000", "001000", "000011", "110100", "110101",
            "101010", "101011", "0100111", "0001100", "0001000", "0010111", "0000011", "0000100",
            "0101000", "0101011", "0010011", "0100100", "0011000", "00000010", "00000011", "00011010",
            "00011011", "00010010", "00010011", "00010100", "00010101", "00010110", "00010111", "00101000",
            "00101001", "00101010", "00101011", "00101100", "00101101", "00000100", "00000101", "00001010",
            "00001011", "01010010", "01010011", "01010100", "01010101", "00100100", "00100101", "01011000",
            "01011001", "01011010", "01011011", "01001010", "01001011", "00110010", "00110011", "00110100",
            // make-up codes 64 to 1728
            "11011", "10010", "010111", "0110111", "00110110", "00110111", "01100100", "01100101",
            "01101000", "01100111", "011001100", "011001101", "011010010", "011010011", "011010100", "011010101",
            "011010110", "011010111", "011011000", "011011001", "011011010", "011011011", "010011000", "010011001",
            "010011010", "011000", "010011011"
    };

    private static final String[] BLACK_CODES = {
            "0000110111", "010", "11", "10", "011", "0011", "0010", "00011",
            "000101", "000100", "0000100", "0000101", "0000111", "00000100", "00000111", "000011000",
            "0000010111", "0000011000", "0000001000", "00001100111", "00001101000", "00001101100", "00000110111", "00000101000",
            "00000010111", "00000011000", "000011001010", "000011001011", "000011001100", "000011001101", "000001101000", "000001101001",
            "000001101010", "000001101011", "000011010010", "000011010011", "000011010100", "000011010101", "000011010110", "000011010111",
            "000001101100", "000001101101", "000011011010", "000011011011", "000001010100", "000001010101", "000001010110", "000001010111",
            "000001100100", "000001100101", "000001010010", "000001010011", "000000100100", "000000110111", "000000111000", "000000100111",
            "000000101000", "000001011000", "000001011001", "000000101011", "000000101100", "000001011010", "000001100110", "000001100111",
            // make-up codes 64 to 1728
            "0000001111", "000011001000", "000011001001", "000001011011", "000000110011", "000000110100", "000000110101", "0000001101100",
            "0000001101101", "0000001001010", "0000001001011", "0000001001100", "0000001001101", "0000001110010", "0000001110011", "0000001110100",
            "0000001110101", "0000001110110", "0000001110111", "0000001010010", "0000001010011", "0000001010100", "0000001010101", "0000001011010",
            "0000001011011", "0000001100100", "0000001100101"
    };

    private static final String[] EXTENDED_CODES = {
            "00000001000", "00000001100", "00000001101", "000000010010", "000000010011", "000000010100", "000000010101",
            "000000010110", "000000010111", "000000011100", "000000011101", "000000011110", "000000011111"
    };

    private static final int[] WHITE = build(WHITE_CODES, 0);
    private static final int[] BLACK = build(BLACK_CODES, 0);
    private static final int[] MAKEUP = build(EXTENDED_CODES, 1792);

    private CodeTables() {
    }

    /**
     * The white run codes: terminating codes 0 to 63, then make-up codes 64 to 1728.
     */
    public static int[] white() {
        return WHITE;
    }

    /**
     * The black run codes: terminating codes 0 to 63, then make-up codes 64 to 1728.
     */
    public static int[] black() {
        return BLACK;
    }

    /**
     * The extended make-up codes 1792 to 2560, the same for both colours.
     */
    public static int[] makeup() {
        return MAKEUP;
    }

    /**
     * Packs the codes; with firstRun 0 the entries below 64 are terminating codes and the rest
     * make-up codes for multiples of 64, otherwise entry i stands for firstRun + 64 * i.
     */
    private static int[] build(String[] codes, int firstRun) {
        int[] table = new int[codes.length];
        for (int i = 0; i < codes.length; i++) {
            int run;
            if (firstRun != 0) {
                run = firstRun + 64 * i;
            } else if (i < 64) {
                run = i;
            } else {
                run = (i - 63) * 64;
            }

            table[i] = (run << 20) | (codes[i].length() << 16) | Integer.parseInt(codes[i], 2);
        }

        return table;
    }
}
