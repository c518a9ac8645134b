/*
 * Turns RGB pixels into CCITT bilevel codes row by row, and the compression value picks the
 * scheme. Value 2 codes every row as 1D color runs. Value 3 codes the first row of each group 1D
 * and later rows against the row above. Value 4 codes every row against a reference row that
 * starts as one run spanning the width. Slices may split rows, so bitPos, pixelPos, runLength,
 * savedRun and the pending-run pair carry a half-done row into the next call, while encodePassMode
 * walks reference runs and writeRunLength turns runs into table code words for the BitWriter.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io.BitState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.Encoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.encoders.ccitt.BitWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.encoders.ccitt.CodeWord;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.encoders.ccitt.HuffmanEncoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.tables.CodeTables;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.PhotometricInterpretation;

/**
 * Per-row CCITT encoder that maps RGB to bilevel via a single-color state machine.
 */
public class CcittEncoder extends Encoder {
    /**
     * Color and threshold state shared by both row coders, built for the image width and told
     * whether the photometric interpretation is MIN_IS_WHITE.
     */
    private final HuffmanEncoder state;
    /**
     * Run lengths of the row above, alternating colors from the row's first run. Under compression
     * 4 it is reset to the single entry {width} at each group start.
     */
    private int[] refLine;
    /**
     * Runs of the row now being coded; it becomes refLine only once that row is complete.
     */
    private int[] codingLine;
    private int refOffset;
    /**
     * Index into refLine despite its name: the write slot while a 1D row records runs, and the
     * read position while a 2D row walks them. It is zeroed at each row start.
     */
    private int fillBits;
    /**
     * Pixels consumed across all calls, so bitPos / width is the current row and bitPos % width
     * the column where the next slice starts; compression 2 never advances it.
     */
    private int bitPos;
    private int pixelPos;
    private int runLength;
    /**
     * Reference-line position reached by encodePassMode, the sum of refLine runs consumed so far;
     * cleared at each row end.
     */
    private int savedRun;
    /**
     * Whether a run set aside after a failed vertical attempt is still waiting at the end of a
     * call, and its length; resumed by the next call.
     */
    private boolean pendingRun;
    private int pendingRunLength;
    /**
     * Created on the first encode call around that call's sink; sinks passed to later calls are
     * not used.
     */
    private BitWriter writer;

    public CcittEncoder(TiffOptions options, int width, int height) {
        super(options, width, height);
        state = new HuffmanEncoder(getWidth(), getOptions().getPhotometric() == PhotometricInterpretation.MIN_IS_WHITE);
    }

    @Override
    public void encode(int[] pixels, Rectangle2 rect, BitState sink) {
        if (writer == null) {
            writer = new BitWriter(sink, getWidth());
        }

        // Values follow TIFF compression codes: 2 is CCITT 1D, 3 is T.4 and 4 is T.6.
        switch (getCompression()) {
            case 2: {
                // The whole array goes in one call with no run recording, since no row references
                // another.
                encodeRuns1D(pixels, 0, pixels.length, getWidth(), writer, null, 0);
                break;
            }
            case 3: {
                // Bits as read here: 1 turns on 2D rows grouped by rows per strip, 2
                // (uncompressed) is refused, and 4 asks for fill before each row's EOL.
                long options = getOptions().getT4Options();
                boolean useFill = (options & 4L) == 4L;
                // With groupSize 1, bitPos % width is always below width, so every row takes the
                // 1D branch below.
                int groupSize = 1;
                if ((options & 1L) == 1L) {
                    groupSize = getRowsPerStrip();
                } else if ((options & 2L) == 2L) {
                    throw new RasterNotSupportedException("The Uncompressed options are not supported by CCITT codec at the moment.");
                }

                for (int start = 0, end; start < pixels.length; start = end) {
                    // A slice stops at the current row's end or the array's end; e.g. width 8 with
                    // bitPos 13 lets at most 3 pixels through.
                    end = MathHelper.min(pixels.length, start + getWidth() - bitPos % getWidth());
                    if (bitPos % getWidth() == 0) {
                        if (useFill) {
                            // Pad is bit position mod 8 minus 4, wrapped into 0..7: position 13
                            // gives 1 and position 2 gives 6. It travels as the code of a
                            // zero-length word.
                            int pad = writer.getBitPosition() % 8 - 4;
                            if (pad < 0) {
                                pad += 8;
                            }

                            CodeWord fill = new CodeWord();
                            fill.setLength(0);
                            fill.setCode(pad);
                            writer.write(fill);
                        }

                        writeEolHeader(writer, options, groupSize, bitPos / getWidth());
                        fillBits = 0;
                    }

                    if (bitPos % (getWidth() * groupSize) < getWidth()) {
                        if (bitPos % getWidth() == 0) {
                            // Width + 1 slots, because a row whose first pixel already ends the
                            // starting run records a zero-length run first, then at most width
                            // more.
                            refLine = new int[getWidth() + 1];
                        }

                        bitPos += encodeRuns1D(pixels, start, end, getWidth(), writer, refLine, fillBits);
                    } else if (bitPos % (getWidth() * groupSize) < getWidth() * (groupSize - 1)) {
                        if (bitPos % getWidth() == 0) {
                            codingLine = new int[getWidth() + 1];
                            refOffset = 0;
                        }

                        // One-element arrays pass fillBits and refOffset by reference, and the
                        // updated values are copied back so the next slice continues from them.
                        int[] fillHolder = new int[]{fillBits};
                        int[] offHolder = new int[]{refOffset};
                        bitPos += encodeRowMixed(pixels, start, end, getWidth(), writer, refLine, fillHolder, codingLine, offHolder, true, false);
                        fillBits = fillHolder[0];
                        refOffset = offHolder[0];
                        // The swap waits for the row to finish, so a row split across calls keeps
                        // reading the old reference.
                        if (bitPos % getWidth() == 0) refLine = codingLine;
                    } else {
                        // Last row of a group: coded 2D with nothing recorded, since the next row
                        // starts a new group.
                        int[] fillHolder = new int[]{fillBits};
                        int[] off2 = new int[]{refOffset};
                        bitPos += encodeRowMixed(pixels, start, end, getWidth(), writer, refLine, fillHolder, null, off2, true, true);
                        fillBits = fillHolder[0];
                        refOffset = off2[0];
                    }
                }
                break;
            }
            case 4: {
                int groupSize = getRowsPerStrip();

                for (int start = 0, end; start < pixels.length; start = end) {
                    // Reset before anything else, so every new row reads refLine from its first
                    // run.
                    if (bitPos % getWidth() == 0) {
                        fillBits = 0;
                    }

                    end = MathHelper.min(pixels.length, start + getWidth() - bitPos % getWidth());
                    if (bitPos % (getWidth() * groupSize) == 0) {
                        refLine = new int[1];
                        refLine[0] = getWidth();
                    }

                    // Rows other than the image's last and their group's last record runs for the
                    // next row and skip row alignment; the rest align after the row.
                    if (bitPos < (getHeight() - 1) * getWidth() && bitPos % (getWidth() * groupSize) < getWidth() * (groupSize - 1)) {
                        if (bitPos % getWidth() == 0) {
                            codingLine = new int[getWidth() + 1];
                            refOffset = 0;
                        }

                        int[] fillHolder = new int[]{fillBits};
                        int[] offHolder = new int[]{refOffset};
                        bitPos += encodeRowMixed(pixels, start, end, getWidth(), writer, refLine, fillHolder, codingLine, offHolder, false, false);
                        fillBits = fillHolder[0];
                        refOffset = offHolder[0];
                        if (bitPos % getWidth() == 0) refLine = codingLine;
                    } else {
                        int[] fillHolder = new int[]{fillBits};
                        int[] offHolder = new int[]{refOffset};
                        bitPos += encodeRowMixed(pixels, start, end, getWidth(), writer, refLine, fillHolder, null, offHolder, true, true);
                        fillBits = fillHolder[0];
                        refOffset = offHolder[0];
                    }
                }
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException(StringHelper.format("Compression {0} is not supported", TypeConverter.toString(Integer.valueOf(getCompression()))));
            }
        }
    }

    /**
     * Emits pass/vertical codes; returns whether the displacement was outside the vertical range and should fall back to horizontal/run messages.
     */
    private static boolean encodePassMode(int limit, int[] runLength, int[] savedRun, int[] refLine, int[] refIndex, BitWriter writer) {
        boolean flag = false;
        // Target is the column where the current run ends, with limit as its start.
        int target = limit + runLength[0];
        int repeat = 1;

        while (repeat != 0) {
            repeat = 0;
            if (refIndex[0] < refLine.length) {
                savedRun[0] += refLine[refIndex[0]++];
            }

            // Steps back two runs at a time, keeping color parity, while the position would still
            // lie beyond limit; then the next loop steps forward in pairs until it passes limit.
            while (savedRun[0] > limit && refIndex[0] > 2) {
                if (savedRun[0] - refLine[refIndex[0] - 1] - refLine[refIndex[0] - 2] <= limit)
                    break;
                savedRun[0] -= refLine[refIndex[0] - 1] + refLine[refIndex[0] - 2];
                refIndex[0] -= 2;
            }

            while (limit > 0 && savedRun[0] <= limit && refIndex[0] < refLine.length - 1) {
                savedRun[0] += refLine[refIndex[0]++];
                savedRun[0] += refLine[refIndex[0]++];
            }

            int candidate = savedRun[0];
            if (refIndex[0] < refLine.length) {
                candidate += refLine[refIndex[0]];
            }

            // The next opposite-color stretch ends before the current run, so a pass code is
            // written, runLength[0] loses candidate - limit pixels and another round starts from
            // candidate.
            if (candidate < target) {
                writer.write(CodeWord.pass());
                runLength[0] -= candidate - limit;
                limit = candidate;
                savedRun[0] = candidate;
                refIndex[0]++;
                repeat = 1;
            }
        }

        // Example: limit 0, run 10, refLine {2, 3, 8}: round one reaches 2, candidate 5 < 10 gives
        // a pass and leaves run 5; round two reaches 13, and diff 3 gives vertical(3). Beyond ±3,
        // the last reference run is given back and true tells the caller to code horizontally.
        int diff = savedRun[0] - target;
        if (diff < -3 || diff > 3) {
            savedRun[0] -= refLine[--refIndex[0]];
            flag = true;
        } else {
            writer.write(CodeWord.vertical(diff));
        }

        return flag;
    }

    /**
     * Called once the color has moved past the first run, so the first run uses getRunColor and
     * the second getColor.
     */
    private static void encodeHorizontalRuns(BitWriter writer, HuffmanEncoder state, int firstRun, int secondRun) {
        writer.write(CodeWord.horizontal());
        writeRunLength(writer, state.getRunColor(), firstRun);
        writeRunLength(writer, state.getColor(), secondRun);
    }

    /**
     * Mixed-mode 2D encoder (pass/vertical/horizontal).
     */
    private int encodeRowMixed(int[] pixels, int start, int end, int width, BitWriter writer, int[] refLine, int[] fillBits, int[] codingLine, int[] codingIndex, boolean writeEol, boolean isFinal) {
        // Resumes the open run, the pending-horizontal flag and its held length from the previous
        // call.
        int threshold = state.getThreshold();
        int currentRun = runLength;
        int passStart = pendingRunLength;
        boolean pendingPass = pendingRun;

        for (int p = start; p < end; ++p) {
            int pixel = pixels[p];
            // Weighted luma (30/59/11); a large distance from the current color's threshold ends the run.
            int gray = ((pixel >> 16) & 255) * 30 + ((pixel >> 8) & 255) * 59 + (pixel & 255) * 11;

            // 12750 is half of 25500, the largest weighted sum; against a threshold of 0, white
            // 0xFFFFFF gives 25500 and ends the run.
            if (MathHelper.abs(gray - threshold) > 12750) {
                if (codingLine != null) {
                    codingLine[codingIndex[0]++] = currentRun;
                }

                if (pendingPass) {
                    encodeHorizontalRuns(writer, state, passStart, currentRun);
                    pendingPass = false;
                } else {
                    int[] runHolder = new int[]{currentRun};
                    int[] savedHolder = new int[]{savedRun};
                    // PixelPos has not yet counted this pixel, so pixelPos minus the run is the
                    // column where the ending run began.
                    pendingPass = encodePassMode(pixelPos - runHolder[0], runHolder, savedHolder, refLine, fillBits, writer);
                    currentRun = runHolder[0];
                    savedRun = savedHolder[0];
                    if (pendingPass) {
                        passStart = currentRun;
                    }
                }

                state.toggleColor();
                threshold = state.getThreshold();
                // The increment below counts the pixel that caused the change as the new run's
                // first.
                currentRun = 0;
            }

            ++currentRun;
            ++pixelPos;
            if (pixelPos == width) {
                if (codingLine != null) {
                    codingLine[codingIndex[0]++] = currentRun;
                }

                if (pendingPass) {
                    encodeHorizontalRuns(writer, state, passStart, currentRun);
                    pendingPass = false;
                } else {
                    int[] runHolder = new int[]{currentRun};
                    int[] savedHolder = new int[]{savedRun};
                    pendingPass = encodePassMode(pixelPos - runHolder[0], runHolder, savedHolder, refLine, fillBits, writer);
                    currentRun = runHolder[0];
                    savedRun = savedHolder[0];
                    // No later run can pair with it, so the color is toggled and the run goes out
                    // horizontally beside an empty run.
                    if (pendingPass) {
                        state.toggleColor();
                        encodeHorizontalRuns(writer, state, currentRun, 0);
                    }
                }

                state.endRow();
                // Reloaded after endRow so the threshold matches whatever color the state starts
                // the next row with.
                threshold = state.getThreshold();
                if (writeEol) {
                    writer.alignRow();
                }

                writer.endRow();
                currentRun = 0;
                pixelPos = 0;
                // Only savedRun and pendingPass are cleared here; encode resets the reference
                // index at the next row start.
                savedRun = 0;
                pendingPass = false;
            }
        }

        runLength = currentRun;
        pendingRun = pendingPass;
        pendingRunLength = passStart;
        // Pixels consumed, which encode adds to bitPos.
        return end - start;
    }

    /**
     * 1D run-length encoder that writes one code per color run.
     */
    private int encodeRuns1D(int[] pixels, int start, int end, int width, BitWriter writer, int[] runs, int runIndex) {
        int threshold = state.getThreshold();
        int currentRun = runLength;

        for (int p = start; p < end; ++p) {
            int pixel = pixels[p];
            // Weighted luma (30/59/11); a large distance from the current color's threshold ends the run.
            int gray = ((pixel >> 16) & 255) * 30 + ((pixel >> 8) & 255) * 59 + (pixel & 255) * 11;

            if (MathHelper.abs(gray - threshold) > 12750) {
                if (runs != null) {
                    // Runs are stored from runIndex on so the next 2D row can reference them.
                    runs[runIndex++] = currentRun;
                }

                writeRunLength(writer, state.getColor(), currentRun);
                state.toggleColor();
                threshold = state.getThreshold();
                currentRun = 0;
            }

            ++currentRun;
            ++pixelPos;
            if (pixelPos == width) {
                if (runs != null) {
                    runs[runIndex++] = currentRun;
                }

                writeRunLength(writer, state.getColor(), currentRun);
                writer.alignRow();
                writer.endRow();
                state.endRow();
                threshold = state.getThreshold();
                currentRun = 0;
                pixelPos = 0;
            }
        }

        runLength = currentRun;
        // A row split between calls goes on filling runs where this call stopped.
        if (runs != null) fillBits = runIndex;
        return end - start;
    }

    /**
     * Writes the row-start word: length 1 and code 12 without the 2D bit; with it, code 13 and
     * length 2, or 3 on each group's first row (rows 0, 4, 8 for groupSize 4).
     */
    private void writeEolHeader(BitWriter writer, long options, int groupSize, int row) {
        CodeWord eol = new CodeWord();
        eol.setLength(1);
        eol.setCode(12);
        if ((options & 1L) == 1L) {
            eol.setLength(eol.getLength() * 2);
            if (row % groupSize == 0) {
                eol.setLength(eol.getLength() + 1);
            }

            eol.setCode(eol.getCode() + 1);
        }

        writer.write(eol);
    }

    private static void writeRunLength(BitWriter writer, int color, int run) {
        int[] table;
        if (color == 0) {
            table = CodeTables.white();
        } else {
            table = CodeTables.black();
        }

        // Shared makeup entry 12 is written repeatedly while the run still covers its length.
        CodeWord extended = CodeWord.fromTable(CodeTables.makeup(), 12);
        while (run >= extended.getRunLength()) {
            run -= extended.getRunLength();
            writer.write(extended);
        }

        if (run >= CodeWord.fromTable(CodeTables.makeup(), 0).getRunLength()) {
            // Index (run >> 6) - 28 picks a shared makeup entry; run 1800 gives 28 - 28 = 0.
            CodeWord makeup = CodeWord.fromTable(CodeTables.makeup(), (run >> 6) - 28);
            writer.write(makeup);
            run -= makeup.getRunLength();
        }

        if (run >= CodeWord.fromTable(table, 64).getRunLength()) {
            // Index (run >> 6) + 63 picks a color makeup entry per 64-pixel step: run 100 gives
            // 64, run 130 gives 65; what remains then indexes the terminating entry.
            CodeWord makeup = CodeWord.fromTable(table, (run >> 6) + 63);
            writer.write(makeup);
            run -= makeup.getRunLength();
        }

        writer.write(CodeWord.fromTable(table, run));
    }
}
