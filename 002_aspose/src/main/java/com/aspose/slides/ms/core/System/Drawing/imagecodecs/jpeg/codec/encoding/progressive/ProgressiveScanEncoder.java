/*
 * Encodes the blocks of one progressive JPEG scan in one of four phases chosen from the current
 * scan header: a first or refinement pass over DC or AC coefficients. The same encode methods
 * serve two modes: with gatherStats set, each Huffman symbol only bumps a count in freqTables and
 * bit writes return early; otherwise symbols are written through the context's Huffman tables and
 * scan reader. A prepare method must run first to zero the counts, pick currentTableId and set the
 * scanPhase that encodeBlocks dispatches on. createEncoders turns the counts into tables and
 * leaves statistics mode, and finish writes any pending EOB run and flushes. AC scans keep state
 * across blocks: eobRun counts blocks ending in zeros, and for refinement, bufferedCount
 * correction bits wait in correctionBits until that run is written.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.progressive;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.CoefficientBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.ComponentInfo;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.FrameState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.HuffmanTable2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.ScanHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.markers.JpegLimits;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.markers.ZigZag;

/**
 * Encodes progressive JPEG scans (DC/AC first and refinement passes),
 * optionally gathering Huffman symbol statistics instead of writing bits.
 */
public class ProgressiveScanEncoder extends ScanEncoderBase {

    /**
     * Symbol counts indexed by the table id masked to 0..255; each array has 257 slots, one more
     * than the 256 byte symbol values, and is made on first use by a prepare method.
     */
    private final long[][] freqTables = new long[4][];
    /**
     * Correction bits held in correctionBits for blocks already counted in eobRun; they are
     * written right after that run's symbol and reset with it.
     */
    private int bufferedCount;
    /**
     * Blocks that ended in zeros and are not yet written; capped at 0x7fff so emitEobRun never
     * needs more than 14 extra bits.
     */
    private int eobRun;
    private int[] correctionBits;
    /**
     * AC table id used for every AC symbol and EOB run; with several components in a scan, the
     * last one seen by the prepare method wins.
     */
    private byte currentTableId;
    private int scanPhase;
    private boolean gatherStats;
    /**
     * Previous shifted DC value per component id, so DC first passes code differences; prepareScan
     * resets it to zeros for each scan.
     */
    private int[] lastDcValues = new int[JpegLimits.maxComponents + 1];

    public ProgressiveScanEncoder(FrameState context) {
        super(context);
    }

    @Override
    public HuffmanTable2[] createEncoders() {
        // Counts, or writes, the EOB run left from the last block so its symbol is included before
        // the tables are built.
        List tables = new List();
        emitEobRun();

        // Marks ids already built in this call, so each id yields at most one table even when
        // components share it.
        boolean[] lookup = new boolean[JpegLimits.minSize];
        ScanHeader currentScan = getContext().getCurrentComponent();
        boolean isDcTable = ((currentScan.spectralStart & 0xFF) == 0);
        for (int j = 0; j < currentScan.componentIds.length; ++j) {
            ComponentInfo currentComponent =
                    getContext().getScanHeader().getAcTable()[currentScan.componentIds[j]];
            Object tbl = null;
            byte tableId = currentComponent.getVSampling();
            if (!lookup[tableId & 0xFF]) {
                if (isDcTable) {
                    // DC refinement scans send only raw bits and no Huffman symbols, so they get
                    // no table.
                    if (currentScan.getDcTable() != 0) {
                        continue;
                    }

                    tableId = currentComponent.getHSampling();
                    if (!lookup[tableId & 0xFF]) {
                        tbl = buildTable(freqTables[tableId & 0xFF]);
                        ((HuffmanTable2) tbl).setTableClass((byte) 0);
                        ((HuffmanTable2) tbl).setDestinationId(tableId);
                    } else {
                        continue;
                    }
                } else {
                    // For AC scans the getVSampling value is the table id; class 1 marks an AC
                    // table, class 0 a DC one.
                    tbl = buildTable(freqTables[tableId]);
                    ((HuffmanTable2) tbl).setTableClass((byte) 1);
                    ((HuffmanTable2) tbl).setDestinationId(tableId);
                }
                tables.addItem(tbl);
                lookup[tableId & 0xFF] = true;
            }
        }

        // Later encodeBlocks calls write bits again; tables must be built before the next prepare
        // call, since both prepare methods zero freqTables.
        this.gatherStats = false;
        return (HuffmanTable2[]) tables.toArray(new HuffmanTable2[0]);
    }

    @Override
    public void encodeBlocks(CoefficientBlock[] blocks) {
        // scanPhase is set only by the prepare methods; any value other than the four ScanType
        // constants throws.
        switch (scanPhase) {
            case ScanType.DC_FIRST:
                encodeDcFirst(blocks);
                break;

            case ScanType.AC_FIRST:
                encodeAcFirst(blocks);
                break;

            case ScanType.DC_REFINE:
                encodeDcRefine(blocks);
                break;

            case ScanType.AC_REFINE:
                encodeAcRefine(blocks);
                break;

            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Writes the EOB run still pending from the last block, then flushes; the flush is skipped in
     * statistics mode.
     */
    @Override
    public void finish() {
        emitEobRun();
        flushOutput();
    }

    /**
     * Runs the normal encoding path with gatherStats set, so emitSymbol only counts and every bit
     * write returns early.
     */
    @Override
    public void collectStatistics(CoefficientBlock[] blocks) {
        gatherStats = true;
        encodeBlocks(blocks);
    }

    @Override
    public void prepareScan() {
        // Fresh zero predictors per scan, so each component's first DC difference is taken against
        // zero.
        lastDcValues = new int[JpegLimits.maxComponents + 1];
        boolean isDcTable = ((getContext().getCurrentComponent().spectralStart & 0xFF) == 0);
        ScanHeader currentScan = getContext().getCurrentComponent();
        for (int i = 0; i < currentScan.componentIds.length; ++i) {
            int componentId = currentScan.componentIds[i];
            ComponentInfo component = getContext().getScanHeader().getAcTable()[componentId];
            // DC scans count into the getHSampling table, AC scans into the getVSampling one, the
            // same ids createEncoders builds from.
            byte frequencyTableId = isDcTable ? component.getHSampling() : component.getVSampling();
            if (!isDcTable) {
                currentTableId = frequencyTableId;
                if (correctionBits == null) {
                    correctionBits = new int[MAX_BUFFERED_BITS];
                }
            }

            if (freqTables[frequencyTableId & 0xFF] == null) {
                freqTables[frequencyTableId & 0xFF] = new long[257];
            }
            IntArrayAllocator.clear(freqTables[frequencyTableId & 0xFF], 0, 257);
        }

        // A zero getDcTable() on the scan header selects a first pass, anything else a refinement
        // pass.
        if (currentScan.getDcTable() == 0) {
            scanPhase = isDcTable ? ScanType.DC_FIRST : ScanType.AC_FIRST;
        } else {
            scanPhase = isDcTable ? ScanType.DC_REFINE : ScanType.AC_REFINE;
        }
    }

    @Override
    public void prepareStatistics() {
        gatherStats = true;
        boolean isDcTable = ((getContext().getCurrentComponent().spectralStart & 0xFF) == 0);
        ScanHeader currentScan = getContext().getCurrentComponent();
        for (int i = 0; i < currentScan.componentIds.length; ++i) {
            int componentId = currentScan.componentIds[i];
            ComponentInfo component = getContext().getScanHeader().getAcTable()[componentId];
            byte frequencyTableId = (isDcTable ? component.getHSampling() : component.getVSampling());
            currentTableId = frequencyTableId;
            if (freqTables[frequencyTableId & 0xFF] == null) {
                freqTables[frequencyTableId & 0xFF] = new long[257];
            }

            IntArrayAllocator.clear(freqTables[frequencyTableId & 0xFF], 0, freqTables[frequencyTableId & 0xFF].length);
        }
        
        if (currentScan.getDcTable() == 0) {
            scanPhase = isDcTable ? ScanType.DC_FIRST : ScanType.AC_FIRST;
        } else {
            scanPhase = isDcTable ? ScanType.DC_REFINE : ScanType.AC_REFINE;
            if (!isDcTable) {
                // AC refinement still fills correctionBits while counting, so a buffer is needed
                // here too.
                correctionBits = new int[MAX_BUFFERED_BITS];
            }
        }
    }

    /**
     * Encodes the AC coefficients
     */
    public void encodeAcFirst(CoefficientBlock[] blocks) {

        /* Encode the AC coefficients */
        int zeroRun = 0;
        // Walks the band from spectralStart to spectralEnd in zigzag order, using only the first
        // block of the array.
        for (int i = getContext().getCurrentComponent().spectralStart & 0xFF;
             i <= (getContext().getCurrentComponent().spectralEnd & 0xFF);
             i++) {
            short coefficient = blocks[0].getCoefficients()[ZigZag.ORDER[i]];
            if (coefficient == 0) {
                zeroRun++;
                continue;
            }

            int modifiedCoefficient;
            int absCoefficient;
            if (coefficient < 0) {
                // The magnitude is shifted right by getAcTable(); a negative value is sent as
                // ~abs, that is -abs - 1. For -5 with shift 1, abs is 2 and the value sent is -3.
                absCoefficient = -coefficient >> getContext().getCurrentComponent().getAcTable();
                modifiedCoefficient = ~absCoefficient;
            } else {
                absCoefficient = coefficient >> getContext().getCurrentComponent().getAcTable();
                modifiedCoefficient = absCoefficient;
            }

            // if coefficient not zero after scaling - encode it
            if (absCoefficient == 0) {
                zeroRun++;
                continue;
            }

            /* Emit any pending EOBRUN */
            if (eobRun > 0) {
                // The pending EOB run must precede this block's first symbol to keep symbols in
                // stream order.
                emitEobRun();
            }

            /* if run length > 15, must emit special run-length-16 codes (0xF0) */
            while (zeroRun > 15) {
                emitSymbol(false, currentTableId, 240);
                zeroRun -= 16;
            }

            /* size is the number of bits for a nonzero coefficient */
            int size = 1;
            // size is the bit length of the magnitude: 5 is binary 101, so size is 3.
            while ((absCoefficient >>= 1) != 0) {
                size++;
            }
            if (size > precision) {
                throw new SystemException("Bad dct coef");
            }

            // The zero run fills the high nibble and the size the low one: a run of 2 before a
            // size 3 value gives 0x23.
            emitSymbol(false, currentTableId, (zeroRun << 4) + size);
            emitBits(modifiedCoefficient, size);
            zeroRun = 0;
        }

        // Trailing zeros, even more than 15, never produce 0xF0 codes; the block joins the EOB run
        // instead.
        if (zeroRun > 0) {
            eobRun++;
            if (eobRun == 0x7fff) {
                emitEobRun();
            }
        }
    }

    public void encodeDcFirst(CoefficientBlock[] blocks) {
        /* Encode the DC coefficient difference */
        for (int componentNumber = 0; componentNumber < getContext().getBlockRows(); componentNumber++) {
            // The predictors array maps each block position to the component id that indexes both
            // lastDcValues and the component array; the shift is arithmetic, so negative values
            // keep their sign.
            int value = blocks[componentNumber].getCoefficients()[0] >> getContext().getCurrentComponent().getAcTable();
            int componentId = getContext().getCurrentComponent().getPredictors()[componentNumber];
            int diff = value - lastDcValues[componentId];
            lastDcValues[componentId] = value;

            // Negative differences are sent as diff - 1: going from 10 to 7, diff is -3,
            // numberOfBits is 2 and encodedValue is -4.
            int encodedValue = diff;
            if (diff < 0) {
                diff = -diff;
                encodedValue--;
            }

            int numberOfBits = 0;
            while (diff != 0) {
                numberOfBits++;
                diff >>= 1;
            }

            // A DC difference may need one bit more than an AC value, hence precision + 1.
            if (numberOfBits > precision + 1) {
                throw new SystemException("Bad dct coef");
            }

            // The symbol is the bit count alone, in the table named by the component's
            // getHSampling value; a zero difference sends the symbol with no extra bits.
            emitSymbol(true, getContext().getScanHeader().getAcTable()[componentId].getHSampling(), numberOfBits);
            if (numberOfBits != 0) {
                emitBits(encodedValue, numberOfBits);
            }
        }
    }

    public void encodeAcRefine(CoefficientBlock[] blocks) {
        int lastRun = 0;
        // Shifted magnitudes by zigzag position, filled first so the second pass knows, through
        // lastRun, whether a newly nonzero coefficient still lies ahead.
        int[] coefficients = new int[JpegLimits.tableSize];
        ScanHeader currentComponent = getContext().getCurrentComponent();
        for (int i = currentComponent.spectralStart & 0xFF; i <= (currentComponent.spectralEnd & 0xFF); ++i) {
            int block = blocks[0].getCoefficient(ZigZag.ORDER[i]);
            if (block < 0) {
                block = -block;
            }

            block >>= currentComponent.getAcTable();
            coefficients[i] = block;
            // A shifted magnitude of exactly 1 means the coefficient becomes nonzero in this pass;
            // lastRun ends at the last such position.
            if (block == 1) {
                lastRun = i;
            }
        }

        int run = 0;
        int bitCount = 0;
        // This block's correction bits go after those already buffered for the pending EOB run.
        int bitNum = bufferedCount;
        for (int i = currentComponent.spectralStart & 0xFF; i <= (currentComponent.spectralEnd & 0xFF); ++i) {
            int absCoeff = coefficients[i];

            // run of zero-coefficients - continue accumulating zeros
            if (absCoeff == 0) {
                run++;
                continue;
            }

            // emit run-length-16 codes while a newly nonzero coefficient still follows
            while (run > 15 && i <= lastRun) {
                // Flushing the run writes earlier blocks' bits from index 0; this block's bits sit
                // at bitNum and follow the 0xF0 symbol, then buffering restarts at index 0.
                emitEobRun();
                emitSymbol(false, currentTableId, 0xF0);
                run -= 16;
                emitCorrectionBits(bitNum, bitCount);
                bitNum = 0;
                bitCount = 0;
            }

            // previously coded coefficient - buffer its correction bit
            if (absCoeff > 1) {
                // Only the low bit of the shifted magnitude is sent: magnitude 6 with shift 1
                // gives 3, so the bit is 1.
                correctionBits[bitNum + bitCount] = (char) (absCoeff & 0x01);
                bitCount++;
                continue;
            }

            // coefficient result is exactly one - emit symbol and correction bits
            emitEobRun();
            emitSymbol(false, currentTableId, (run << 4) + 1);
            // The sign bit is 1 for positive and 0 for negative.
            int codeOfCoeff = blocks[0].getCoefficients()[ZigZag.ORDER[i]] < 0 ? 0 : 1;
            emitBits(codeOfCoeff, 1);
            emitCorrectionBits(bitNum, bitCount);
            bitNum = 0;
            bitCount = 0;
            run = 0;
        }

        // A block with trailing zeros or unsent correction bits joins the EOB run, and its bits
        // join bufferedCount in place.
        if (run > 0 || bitCount > 0) {
            eobRun++;
            bufferedCount += bitCount;
            // Besides the 0x7fff cap, the run is written once fewer than tableSize - 1 slots would
            // stay free, leaving room for the next block's bits.
            if (eobRun == 0x7fff || bufferedCount > MAX_BUFFERED_BITS - JpegLimits.tableSize + 1) {
                emitEobRun();
            }
        }
    }

    /**
     * Encodes the DC refinement bit of each block.
     */
    public void encodeDcRefine(CoefficientBlock[] blocks) {
        for (int j = 0; j < getContext().getBlockRows(); ++j) {
            // One raw bit per block and no Huffman symbol: the DC value shifted right by
            // getAcTable() is passed with a length of 1.
            emitBits(blocks[j].getCoefficients()[0] >> getContext().getCurrentComponent().getAcTable(), 1);
        }
    }

    /**
     * Output goes through the context's scan reader; in statistics mode nothing is written.
     */
    private void emitBits(int code, int size) {
        if (this.gatherStats) {
            return;
        }

        getContext().getScanReader().writeBits(code, size);
    }

    private void emitCorrectionBits(int bitNum, int bitCount) {
        if (this.gatherStats) {
            return;
        }

        for (int i = 0; i < bitCount; ++i) {
            emitBits(correctionBits[bitNum + i], 1);
        }
    }

    private void flushOutput() {
        if (this.gatherStats) {
            return;
        }

        getContext().getScanReader().flush();
    }

    private void emitEobRun() {
        if (eobRun > 0) {
            // Emit the pending EOB run
            int r = eobRun;
            // nbits is the bit length of eobRun minus one: a run of 5 gives nbits 2, symbol 0x20
            // and 2 extra bits; a run of 1 gives symbol 0 and no extra bits.
            int nbits = 0;
            while ((r >>= 1) != 0) {
                nbits++;
            }
            if (nbits > 14) {
                throw new SystemException("Huff missing code");
            }
            emitSymbol(false, currentTableId, nbits << 4);
            if (nbits != 0) {
                emitBits(eobRun, nbits);
            }
            eobRun = 0;

            /* Emit any buffered correction bits */
            emitCorrectionBits(0, bufferedCount);
            bufferedCount = 0;
        }
    }

    /**
     * When counting, DC and AC ids share freqTables. When writing, AC ids are offset by 16 to find
     * their table in the context's list, whose lookup arrays give the code and its length for
     * value.
     */
    private void emitSymbol(boolean isDcTable, byte tableId, int value) {
        if (gatherStats) {
            freqTables[tableId & 0xFF][value]++;
        } else {
            if (!isDcTable) {
                tableId += 16;
            }

            emitBits(
                    ((HuffmanTable2) getContext().getHuffmanTables().get_Item(tableId))
                            .getLookupCodes()[value],
                    ((HuffmanTable2) getContext().getHuffmanTables().get_Item(tableId))
                            .getLookupLengths()[value]);
        }
    }

    private void finishScan() {
        emitEobRun();

        getContext().getScanReader().flush();
    }

    /**
     * Phase values stored in scanPhase; the static block registers a name for each with EnumBase.
     */
    private static final class ScanType extends EnumBase {
        public static final int DC_FIRST = 0;
        public static final int AC_FIRST = 1;
        public static final int DC_REFINE = 2;
        public static final int AC_REFINE = 3;

        static {
            register(new PlainEnumInfo(ScanType.class, Integer.class) {
                {
                    addConstant("DCFirstEncoder", 0L);
                    addConstant("ACFirstEncoder", 1L);
                    addConstant("DCRefineEncoder", 2L);
                    addConstant("ACRefineEncoder", 3L);
                }
            });
        }
    }

    /**
     * Capacity of correctionBits, the most correction bits that can wait for an EOB run.
     */
    private static final int MAX_BUFFERED_BITS = 1000;

}
