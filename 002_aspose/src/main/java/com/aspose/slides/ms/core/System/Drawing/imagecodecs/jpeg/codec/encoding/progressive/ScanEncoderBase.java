/*
 * Defines the steps every scan encoder provides: gathering statistics, building and preparing
 * tables, encoding blocks and finishing. It also holds the shared CodecContext. buildTable derives
 * Huffman code lengths from symbol frequencies by merging the two least frequent entries again and
 * again. It then limits the lengths to 16 bits and hands the symbol order and per-length counts to
 * a HuffmanTable2.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.progressive;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.CodecContext;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.DctBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.HuffmanTable2;

/**
 * Base class for scan encoders.
 */
public abstract class ScanEncoderBase {

    private static final int MAX_CODE_LENGTH = 32;

    protected ScanEncoderBase(CodecContext context) {
        setContext(context);
    }

    public CodecContext getContext() {
        return context;
    }

    public void setContext(CodecContext value) {
        context = value;
    }

    private CodecContext context;

    /**
     * Static and shared by all encoders; HuffmanEncoder checks coefficient sizes against it.
     */
    protected static int maxBits = 10;

    public abstract HuffmanTable2[] buildTables();

    public abstract void encodeBlocks(DctBlock[] blocks);

    public abstract void finish();

    public abstract void gatherStatistics(DctBlock[] blocks);

    public abstract void prepareTables();

    public abstract void resetStatistics();

    /**
     * Builds an optimal Huffman table from symbol frequencies, limiting code lengths to 16 bits.
     */
    protected HuffmanTable2 buildTable(long[] counts) {
        HuffmanTable2 table = new HuffmanTable2();

        // bits[n] counts the codes of length n, up to 32 before limiting; codeSizes holds each
        // symbol's length, and chain links symbols that were merged into the same subtree.
        byte[] bits = new byte[33];
        int[] codeSizes = new int[257];

        int[] chain = new int[257];

        for (int i = 0; i < 257; i++)
            chain[i] = -1;

        // reserved symbol so that no real code consists of all ones
        counts[256] = 1;

        // Each pass merges the two least frequent nonzero entries. Ties go to the higher index.
        // The sum moves to symbol1, and every symbol in both chains gains one bit of length. The
        // loop ends when only one entry is left. The caller's counts array is changed in place.
        while (true) {
            int symbol1 = -1;
            long max = Long.MAX_VALUE;

            for (int i = 0; i <= 256; i++) {
                if (counts[i] != 0 && counts[i] <= max) {
                    max = counts[i];
                    symbol1 = i;
                }
            }

            int symbol2 = -1;
            max = Long.MAX_VALUE;
            for (int i = 0; i <= 256; i++) {
                if (counts[i] != 0 && counts[i] <= max && i != symbol1) {
                    max = counts[i];
                    symbol2 = i;
                }
            }

            if (symbol2 < 0)
                break;

            counts[symbol1] += counts[symbol2];
            counts[symbol2] = 0;
            codeSizes[symbol1]++;
            while (chain[symbol1] >= 0) {
                symbol1 = chain[symbol1];
                codeSizes[symbol1]++;
            }
            chain[symbol1] = symbol2;
            codeSizes[symbol2]++;
            while (chain[symbol2] >= 0) {
                symbol2 = chain[symbol2];
                codeSizes[symbol2]++;
            }
        }

        for (int i = 0; i <= 256; i++) {
            if (codeSizes[i] != 0)
                bits[codeSizes[i]]++;
        }

        int k;

        // While codes longer than 16 exist, two codes at length k become one at length k-1. A code
        // at a shorter length j splits into two at length j+1, so the total count of codes is
        // kept.
        for (k = MAX_CODE_LENGTH; k > 16; k--) {
            while ((bits[k] & 0xff) > 0) {
                int j;

                for (j = k - 2; (bits[j] & 0xff) == 0; j--)
                    {
                    }

                bits[k] = (byte) ((bits[k] & 0xff) - 2);
                bits[k - 1]++;
                bits[j + 1] = (byte) ((bits[j + 1] & 0xff) + 2);
                bits[j]--;
            }
        }
        // Finds the longest length still in use; the reserved symbol has the smallest count, so
        // its code is one of these.
        for (; (bits[k] & 0xff) == 0; k--)
            {
            }

        // drop the reserved symbol's code
        bits[k]--;

        System.arraycopy(bits, 0, table.getBitCounts(), 0, table.getBitCounts().length);
        int index = 0;
        // Symbols are listed by rising code length, and by value within a length; entry 256 is
        // never listed, which keeps its dropped code out of the table.
        for (int i = 1; i <= MAX_CODE_LENGTH; i++) {
            for (int j = 0; j <= 255; j++) {
                if (codeSizes[j] == i) {
                    table.getSymbolValues()[index] = (byte) j;
                    index++;
                }
            }
        }

        table.deriveTables();
        return table;
    }
}
