/*
 * Encodes a JPEG scan with Huffman coding in two passes. The first pass needs resetStatistics to
 * allocate 257-entry count arrays for each table id used by the scan. gatherStatistics or
 * gatherScanStatistics then tallies DC size categories and AC run/size symbols through
 * countSymbols. buildTables turns those counts into tables with buildTable. For the second pass,
 * prepareTables attaches the loaded tables to each table id and resets the DC predictors and the
 * restart counter. encodeBlocks then writes each block through the scan writer and inserts restart
 * markers, and finish flushes the writer.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.progressive;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.CodecContext;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.ComponentInfo;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.DctBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.HuffmanTable2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.ScanHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.markers.JpegLimits;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.markers.ZigZag;

/**
 * Huffman scan encoder that gathers symbol statistics and writes entropy-coded blocks.
 */
public class HuffmanEncoder extends ScanEncoderBase {
    public HuffmanEncoder(CodecContext context) {
        super(context);
    }

    /**
     * Previous DC coefficient for each component; DC values are coded as differences from it, and
     * it is cleared at scan start and after each restart marker.
     */
    private final int[] lastDc = new int[JpegLimits.limit];

    /**
     * Indexed by table id, which comes from getVSampling for AC tables and from getHSampling for
     * DC tables; each count array holds one extra entry that buildTable uses.
     */
    private final long[][] acCounts = new long[JpegLimits.minSize][];
    private final HuffmanTable2[] acTables = new HuffmanTable2[JpegLimits.minSize];

    private final long[][] dcCounts = new long[JpegLimits.minSize][];
    private final HuffmanTable2[] dcTables = new HuffmanTable2[JpegLimits.minSize];

    /**
     * Cycles through 0..7, the RST marker numbers; restartCounter holds how many more encodeBlocks
     * calls may run before the next marker.
     */
    private int restartIndex;

    private int restartCounter;

    /**
     * Builds one DC and one AC table per table id used in the scan from the gathered statistics.
     */
    @Override
    public HuffmanTable2[] buildTables() {

        List list = new List();
        boolean[] dcDone = new boolean[JpegLimits.minSize];
        boolean[] acDone = new boolean[JpegLimits.minSize];

        ScanHeader scanHeader = getContext().getCurrentComponent();
        for (int i = 0; i < scanHeader.componentIds.length; i++) {
            byte hSampling = getContext().getScanHeader().getAcTable()[scanHeader.componentIds[i]].getHSampling();
            byte vSampling = getContext().getScanHeader().getAcTable()[scanHeader.componentIds[i]].getVSampling();

            // Components can share a table id, so each id is built only once; buildTable also
            // merges and zeroes its counts array, which rules out a second build from it.
            if (!dcDone[hSampling & 0xff]) {
                HuffmanTable2 table = buildTable(dcCounts[hSampling & 0xff]);
                table.setTableClass((byte) 0);
                table.setDestinationId(hSampling);
                list.addItem(table);
                dcDone[hSampling & 0xff] = true;
            }

            if (!acDone[vSampling & 0xff]) {
                HuffmanTable2 table = buildTable(acCounts[vSampling & 0xff]);
                table.setDestinationId(vSampling);
                table.setTableClass((byte) 1);
                list.addItem(table);
                acDone[vSampling & 0xff] = true;
            }
        }

        return (HuffmanTable2[]) (list.toArray(new HuffmanTable2[0]));
    }

    @Override
    public void encodeBlocks(DctBlock[] blocks) {
        // Trace with a component count of 2: prepareTables sets the counter to 2, calls 1 and 2
        // count it down to 0, call 3 writes RST0 and resets it, and call 5 writes RST1.
        if (getContext().getComponentCount() != 0 && restartCounter == 0)
            writeRestart(restartIndex);
        for (int i = 0; i < getContext().getBlockRows(); i++) {
            int componentIndex = getContext().getCurrentComponent().getPredictors()[i];
            ComponentInfo component = getContext().getScanHeader().getAcTable()[componentIndex];
            // The predictor and table ids come from this block's component, so interleaved blocks
            // of different components each keep their own DC chain.
            encodeBlock(blocks[i].getCoefficients(), lastDc[component.getComponentId() & 0xff], dcTables[component.getHSampling() & 0xff], acTables[component.getVSampling() & 0xff]);
            lastDc[component.getComponentId() & 0xff] = blocks[i].getCoefficients()[0];
        }
        if (getContext().getComponentCount() != 0 && restartCounter == 0) {
            restartCounter = getContext().getComponentCount();
            restartIndex++;
            restartIndex &= 7;

        }
        if (getContext().getComponentCount() != 0)
            restartCounter--;
    }

    @Override
    public void finish() {
        getContext().getScanReader().flush();
    }

    @Override
    public void gatherStatistics(DctBlock[] blocks) {
        for (int i = 0; i < blocks.length; i++) {
            int componentIndex = getContext().getCurrentComponent().getPredictors()[i];
            ComponentInfo component = getContext().getScanHeader().getAcTable()[componentIndex];
            countSymbols(blocks[i].getCoefficients(), lastDc[componentIndex], dcCounts[component.getHSampling() & 0xff], acCounts[component.getVSampling() & 0xff]);
            lastDc[componentIndex] = blocks[i].getCoefficients()[0];
        }
    }

    public void gatherScanStatistics(DctBlock[] blocks) {
        for (int i = 0; i < getContext().getBlockRows(); i++) {
            int componentIndex = getContext().getCurrentComponent().getPredictors()[i];
            ComponentInfo component = getContext().getScanHeader().getAcTable()[componentIndex];
            countSymbols(blocks[i].getCoefficients(), lastDc[componentIndex], dcCounts[component.getHSampling() & 0xff], acCounts[component.getVSampling() & 0xff]);
            lastDc[componentIndex] = blocks[i].getCoefficients()[0];
        }
    }

    /**
     * Picks the DC and AC tables for every component of the scan and resets the DC predictors.
     */
    @Override
    public void prepareTables() {
        for (int i = 0; i < getContext().getBlockRows(); i++) {
            int componentIndex = getContext().getCurrentComponent().getPredictors()[i];
            ComponentInfo component = getContext().getScanHeader().getAcTable()[componentIndex];

            for (HuffmanTable2 table : getContext().getHuffmanTables().getValues()) {
                if ((table.getTableClass() & 0xff) == 1) {
                    if ((table.getDestinationId() & 0xff) == (component.getVSampling() & 0xff)) {
                        acTables[component.getVSampling() & 0xff] = table;
                    }
                } else if ((table.getDestinationId() & 0xff) == (component.getHSampling() & 0xff)) {
                    dcTables[component.getHSampling() & 0xff] = table;
                }
            }
        }
        IntArrayAllocator.clear(lastDc, 0, lastDc.length);

        if (getContext().getComponentCount() > 0)
            restartCounter = getContext().getComponentCount();
    }

    @Override
    public void resetStatistics() {
        ScanHeader scanHeader = getContext().getCurrentComponent();
        for (int i = 0; i < scanHeader.componentIds.length; i++) {
            if (dcCounts[getContext().getScanHeader().getAcTable()[scanHeader.componentIds[i]].getHSampling() & 0xff] == null)
                dcCounts[getContext().getScanHeader().getAcTable()[scanHeader.componentIds[i]].getHSampling() & 0xff] = new long[257];
            if (acCounts[getContext().getScanHeader().getAcTable()[scanHeader.componentIds[i]].getVSampling() & 0xff] == null)
                acCounts[getContext().getScanHeader().getAcTable()[scanHeader.componentIds[i]].getVSampling() & 0xff] = new long[257];
            lastDc[scanHeader.componentIds[i]] = 0;
        }
    }

    /**
     * Counts the DC size category and the AC run/size symbols of one block.
     */
    public void countSymbols(short[] coefficients, int predictor, long[] dcCounts, long[] acCounts) {
        // The DC category is the bit length of |diff|, e.g. a diff of -5 is 101, which counts in
        // dcCounts[3].
        int diff = coefficients[0] - predictor;
        if (diff < 0)
            diff = -diff;
        int bits = 0;
        for (; diff != 0; ) {
            bits++;
            diff >>= 1;
        }
        dcCounts[bits]++;

        int run = 0;
        // Coefficients are walked in zigzag order from 1; a nonzero value after 3 zeros with
        // magnitude 6 (size 3) counts symbol (3 << 4) + 3 = 51.
        for (int k = 1; k < JpegLimits.tableSize; k++) {
            int value = coefficients[ZigZag.ORDER[k]];
            if (value == 0) {
                run++;
            } else {
                // runs longer than 15 are coded with the ZRL symbol (0xF0)
                for (; run > 15; run -= 16)
                    acCounts[240]++;

                if (value < 0)
                    value = -value;

                int size = 1;

                for (; (value >>= 1) != 0; )
                    size++;

                acCounts[(run << 4) + size]++;
                run = 0;
            }
        }

        // trailing zeros are coded with the end-of-block symbol
        if (run > 0)
            acCounts[0]++;
    }

    /**
     * Writes an RSTn marker and resets the DC predictors.
     */
    private void writeRestart(int index) {
        // Flushing before the marker pads the pending bits to a byte boundary; 0xFF followed by
        // 0xD0 + index forms the RSTn marker.
        getContext().getScanReader().flush();
        getContext().getScanReader().writeByte((byte) 0xFF);
        getContext().getScanReader().writeByte((byte) ((byte) 0xD0 + index));
        IntArrayAllocator.clear(lastDc, 0, lastDc.length);
    }

    private void encodeBlock(short[] coefficients, int predictor, HuffmanTable2 dcTable, HuffmanTable2 acTable) {
        int diff = coefficients[0] - predictor;
        // Negative values are reduced by one so that their low bits hold the one's complement,
        // e.g. diff -5 gives -6, whose low 3 bits 010 decode back to -5.
        int signedDiff = diff;

        if (diff < 0) {
            diff = -diff;
            signedDiff--;
        }

        int bits = 0;
        for (; diff != 0; ) {
            bits++;
            diff >>= 1;
        }

        // DC categories may use maxBits + 1 bits but AC sizes only maxBits; larger magnitudes
        // throw rather than index past the table.
        if (bits > maxBits + 1)
            throw new SystemException("Bad DCT coef");

        getContext().getScanReader().writeBits(dcTable.getLookupCodes()[bits], dcTable.getLookupLengths()[bits]);

        if (bits != 0)
            getContext().getScanReader().writeBits(signedDiff, bits);
        int run = 0;
        for (int k = 1; k < JpegLimits.tableSize; k++) {
            int value = coefficients[ZigZag.ORDER[k]];

            if (value == 0) {
                run++;
            } else {
                for (; run > 15; run -= 16)
                    getContext().getScanReader().writeBits(acTable.getLookupCodes()[240], acTable.getLookupLengths()[240]);

                int signedValue = value;
                if (value < 0) {
                    value = -value;
                    signedValue--;
                }

                int size = 1;

                for (; (value >>= 1) != 0; )
                    size++;

                if (size > maxBits)
                    throw new SystemException("Bad dct coef");

                int symbol = (run << 4) + size;
                getContext().getScanReader().writeBits(acTable.getLookupCodes()[symbol], acTable.getLookupLengths()[symbol]);
                getContext().getScanReader().writeBits(signedValue, size);
                run = 0;
            }
        }

        // Zeros left after the last nonzero coefficient are replaced by the single end-of-block
        // symbol 0.
        if (run > 0)
            getContext().getScanReader().writeBits(acTable.getLookupCodes()[0], acTable.getLookupLengths()[0]);
    }
}
