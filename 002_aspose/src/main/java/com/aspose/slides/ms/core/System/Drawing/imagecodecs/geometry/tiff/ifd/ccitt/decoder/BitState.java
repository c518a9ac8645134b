/*
 * Decodes bilevel TIFF strips compressed with the CCITT schemes (TIFF compression 2, 3 and 4) into
 * int pixel arrays and hands them to a PixelLoader. decodeStrip wraps the strip rectangle in a
 * ChannelUnpacker and lets RegionRunner call it back for each region. The unpacker's constructor
 * positions one BitReader at the region's first line, builds the RowState, and picks one row
 * decoder by compression type. Each callback checks the static pixel limit, decodes the region,
 * and lets RowCopier feed matching sub-rectangles to the loader. The BitReader and RowState are
 * shared by a row decoder and its ReferenceLineDecoder, and every decoding error passes through
 * DecoderBase.fail, which either fills pixels or throws.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.tiff.ifd.ccitt.decoder;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.tiff.ifd.ccitt.codes.BitReader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.tiff.ifd.ccitt.codes.CodeEntry;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.tiff.ifd.ccitt.codes.CodeResult;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.tiff.ifd.ccitt.codes.RowState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.CodecOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RegionRunner;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixel.RegionCallback;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.Compression;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.tiff.ifd.StripReader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.tiff.ifd.tables.CodeTables;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.decoding.errors.DecodeException;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.PixelCountExceededException;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Strip reader for CCITT-compressed bilevel data; the inherited options, size and compression
 * drive decoding, and the fill policy decides how errors are handled.
 */
public class BitState extends StripReader
{
    // Zero or less disables the pixel count limit
    private static int maxPixelCount = 0;
    /**
     * Error policy passed to every decoder; when null, DecoderBase keeps mode 0 and any decoding
     * error throws a DecodeException.
     */
    private final BackgroundFill fill;

    /**
     * The width and height given here are the ones the row decoders use as the row length and the
     * BitReader's line count.
     */
    public BitState(TiffOptions options, int width, int height, BackgroundFill fill)
    {
        super(options, width, height);
        this.fill = fill;
    }
    
    public static int getMaxPixelCount() {
        return maxPixelCount;
    }
    
    /**
     * The limit is static, so a new value applies to every BitState, including ones already built.
     */
    public static void setMaxPixelCount(int value) {
        maxPixelCount = value;
    }

    /**
     * The writer supplies the compressed bytes and the loader receives decoded pixels; separate
     * rect copies go to the unpacker and the runner so neither shares the caller's object.
     */
    @Override
    public void decodeStrip(ByteOrderWriter writer, Rectangle2 rect, PixelLoader loader)
    {
        // Construction already selects the row decoder and seeks to the rectangle's first line, so
        // unsupported compression or T4 options fail here, before any region is visited.
        ChannelUnpacker unpacker = new ChannelUnpacker(this, writer, loader, rect.copy());
        RegionRunner.run(rect.copy(), unpacker);
    }

    /**
     * Region callback that decodes CCITT rows and forwards them to the loader; one instance serves
     * all regions of a strip, so bit position and row state carry over between callbacks.
     */
    private static class ChannelUnpacker implements RegionCallback
    {
        private final PixelLoader loader;
        private final RowDecoder rowDecoder;

        public ChannelUnpacker(BitState state, ByteOrderWriter writer, PixelLoader loader, Rectangle2 rect)
        {
            this.loader = loader;
            // The number of strip offsets and the rows per strip let the BitReader map a line
            // number to its strip.
            long[] stripOffsets = state.getOptions().getStripOffsets();
            int rowsPerStrip = state.getRowsPerStrip();
            BitReader bits = new BitReader(writer.getData(), state.getOptions(),
                    state.getHeight(), stripOffsets.length, rowsPerStrip);
            // Bits are positioned at the first line of the requested rectangle, and the returned
            // offset becomes the RowState's starting row offset.
            int rowOffset = bits.seekLine(rect.getY());
            // The final flag is true when the photometric interpretation is 0, which TIFF defines
            // as WhiteIsZero.
            RowState row = new RowState(rect.copy(), state.getWidth(), rowOffset,
                    state.getOptions().getPhotometric() == 0);
            BackgroundFill fill = state.fill;
            // TIFF compression codes: 2 is modified Huffman, 3 is T.4 (Group 3) and 4 is T.6
            // (Group 4); anything else throws with the enum's name.
            switch (state.getCompression())
            {
                case 2:
                    // Modified Huffman uses one-dimensional runs only, with each row starting on a
                    // byte boundary and no EOL codes.
                    rowDecoder = new ModifiedHuffmanRowDecoder(state.getWidth(), bits, row, fill, rect.copy());
                    break;
                case 3:
                    // Bit 1 selects uncompressed mode, bit 0 selects 2D coding
                    long flags = state.getOptions().getT4Options();
                    if ((flags & 2L) == 2L) {
                        throw new DecodeException("Uncompressed mode is not supported for CcittFax3.");
                    }
                    if ((flags & 1L) == 1L) {
                        rowDecoder = new Group3TwoDRowDecoder(state.getWidth(), bits, row, fill, rect.copy());
                        break;
                    }
                    rowDecoder = new Group3OneDRowDecoder(state.getWidth(), bits, row, fill, rect.copy());
                    break;
                case 4:
                    // Group 4 rows are always coded against a reference row and carry no EOL
                    // codes.
                    rowDecoder = new Group4RowDecoder(state.getWidth(), bits, row, fill, rect.copy());
                    break;
                default:
                    throw new DecodeException(StringHelper.concat("The compression ", EnumBase.getName(Compression.class, state.getCompression()), " is not supported"));
            }
        }

        /**
         * Each region is checked against the limit, decoded into one int per pixel, then split up
         * for the loader.
         */
        @Override
        public void accept(Rectangle2 rect)
        {
            int count = rect.getWidth() * rect.getHeight();
            // Example: with a limit of 1,000,000, a 2000 by 600 region has 1,200,000 pixels and
            // throws; a limit of zero skips the check.
            if ((BitState.getMaxPixelCount() > 0) && (count > BitState.getMaxPixelCount()))
                throw new PixelCountExceededException();
            
            // Decoding continues from the shared bit reader and row state, so regions must be
            // visited in the order the data was encoded.
            int[] pixels = rowDecoder.decode(rect.copy());
            RowCopier copier = new RowCopier(pixels, loader, rect.copy());
            RegionRunner.run(rect.copy(), copier);
        }

        /**
         * Decodes one row by two-dimensional coding against a reference row held as an array of
         * run lengths, consumed in pairs so that refPos lands on changes of the same colour.
         */
        private static class ReferenceLineDecoder extends DecoderBase
        {
            private final int width;
            /**
             * Reference run lengths; running sums of them give the positions of colour changes in
             * the reference row.
             */
            private int[] changes;
            /**
             * Index of the next unread reference run.
             */
            private int changeIndex;
            /**
             * Position of the last reference change consumed, found by summing
             * changes[0..changeIndex).
             */
            private int refPos;
            /**
             * Current coding position within the row being decoded, from 0 to width; setting it to
             * width ends the row.
             */
            private int column;

            public ReferenceLineDecoder(RowState row, int width, BitReader bits, BackgroundFill fill)
            {
                super(bits, row, fill);
                this.width = width;
            }

            /**
             * Must be called before each row that uses a new reference, as it restarts the
             * reference cursor and column at zero.
             */
            public void setReference(int[] changes)
            {
                this.changes = changes;
                changeIndex = 0;
                refPos = 0;
                column = 0;
            }

            /**
             * Reads mode codes until the column reaches width, so one call produces exactly one
             * row unless an error stops it early.
             */
            public void decodeRow()
            {
                CodeEntry[] entries = new CodeEntry[width * 2];
                int entryIndex = 0;
                // Without a reference row nothing can be decoded; the failure fills or throws, and
                // the column jumps to the end.
                if (changes == null)
                {
                    fail("Cannot perform 2d decoding. Missing changes from previous row.");
                    column = width;
                }
                else
                    while (column < width)
                    {
                        // Seven bits are enough to hold the longest mode code; a nonzero status
                        // reports a read error, and the row is abandoned.
                        CodeResult result = bits.lookup(7, true).resolve();
                        if (result.status != 0)
                        {
                            fail(result.message);
                            column = width;
                            return;
                        }
                        int code = result.code;
                        CodeEntry entry = CodeEntry.lookup(CodeTables.modeCodes(), code);
                        // Only the bit length of the matched entry is consumed, which keeps the
                        // reader exact although seven bits were looked up.
                        bits.skipBits(entry.getBitLength() & 255);
                        entries[entryIndex++] = entry;
                        switch (entry.getMode())
                        {
                            // Pass mode skips two reference runs and advances the row to the
                            // reference position without a colour change; it needs two unread
                            // entries.
                            case 1:
                                if (changeIndex + 1 >= changes.length)
                                {
                                    fail("Cannot do pass. There is no more changes exist.");
                                    column = width;
                                }
                                else
                                {
                                    // Example: refPos 10, changes {5, 3, ...} at index 0 gives
                                    // refPos 18, so the row advances 18 - column pixels.
                                    refPos += changes[changeIndex++];
                                    refPos += changes[changeIndex++];
                                    int delta = refPos - column;
                                    row.advance(delta);
                                    column += delta;
                                }

                                break;
                            // Horizontal mode reads two explicit runs, the current colour first;
                            // white runs use 12 lookup bits and black 13, so colour 0 (white)
                            // starts with 12.
                            case 2:
                                int first = 13;
                                int second = 12;
                                if (row.getColor() == 0)
                                {
                                    first = 12;
                                    second = 13;
                                }

                                // The reference cursor is moved past every pair whose end lies at
                                // or before the new column, but only when both runs decoded.
                                if (readRun(first) && readRun(second))
                                    while (changeIndex < changes.length - 1 && (refPos + changes[changeIndex] <= column))
                                    {
                                        refPos += changes[changeIndex++];
                                        refPos += changes[changeIndex++];
                                    }

                                break;
                            // Vertical modes 3, 4 and 5 place the next change exactly on, to the
                            // right of, or to the left of the reference change by the entry's run
                            // length.
                            case 3:
                                verticalMode(0);
                                break;
                            case 4:
                                verticalMode(entry.getRunLength());
                                break;
                            case 5:
                                verticalMode(-entry.getRunLength());
                                break;
                            // Mode 12 finishes the row by advancing over the remaining pixels in
                            // the current colour.
                            case 12:
                                int remaining = width - column;
                                if (remaining > 0)
                                {
                                    row.advance(remaining);
                                    column += remaining;
                                }

                                break;
                        }
                    }
            }

            /**
             * Sums makeup codes (modes 9 to 11) until a terminating code (mode 7 or 8), then
             * writes the run and flips colour via finishRun; returns false on any error or an
             * unexpected EOL.
             */
            private boolean readRun(int bitLength)
            {
                int total = 0;
                // The table follows the row's current colour: 0 reads white codes, 1 reads black
                // codes.
                int[] table = CodeTables.whiteCodes();
                if (row.getColor() == 1)
                    table = CodeTables.blackCodes();

                boolean done = false;
                boolean ok = true;
                while (!done)
                {
                    CodeResult result = bits.lookup(bitLength, true).resolve();
                    int code = result.code;
                    int status = result.status;
                    // A zero or negative code counts as a read failure as well as a nonzero
                    // status.
                    if (code <= 0 || status != 0)
                    {
                        fail(result.message);
                        column = width;
                        ok = false;
                        break;
                    }

                    CodeEntry entry = CodeEntry.lookup(table, code);
                    bits.skipBits(entry.getBitLength() & 255);
                    switch (entry.getMode())
                    {
                        case 0:
                        case 12:
                            fail("EOL has been found");
                            column = width;
                            done = true;
                            ok = false;
                            break;
                        // Example: makeup 64 followed by terminating 3 gives total 67, written as
                        // one run.
                        case 7:
                        case 8:
                            total += entry.getRunLength();
                            row.advance(total);
                            row.finishRun();
                            column += total;
                            done = true;
                            break;
                        case 9:
                        case 10:
                        case 11:
                            total += entry.getRunLength();
                    }
                }

                return ok;
            }

            // Places the next change at the given offset from the reference change
            private void verticalMode(int offset)
            {
                // pos starts at the next reference change; at the array's end it stays at refPos.
                int pos = refPos;
                if (changeIndex < changes.length)
                    pos += changes[changeIndex];

                // After the row start, or when a left offset would go negative, the reference
                // change used must lie past the column, so pairs are skipped while pos or pos +
                // offset is at or before the column.
                int idx = 1;
                if (column > 0 || pos + offset < 0)
                    while (changeIndex + idx + 1 < changes.length && (pos <= column || pos + offset <= column))
                        pos = pos + changes[changeIndex + idx++] + changes[changeIndex + idx++];

                // Example: refPos 0, changes {100, 0}, column 0, offset 0 gives pos 100, delta
                // 100, and the whole row becomes one run.
                int target = pos + offset;
                int delta = target - column;
                // A non-positive step is rejected except on the first change, where changeIndex is
                // still 0.
                if (delta <= 0 && changeIndex > 0)
                {
                    fail("Vertical code is incorrect.");
                    column = width;
                }
                else
                {
                    // The run up to the target is written and the colour flips, so the next
                    // vertical code measures against the opposite colour.
                    row.advance(delta);
                    row.finishRun();
                    column = target;
                    // When the new change lies left of refPos, the cursor steps back one run so
                    // the next code measures from the earlier change.
                    if (refPos > column)
                    {
                        if (changeIndex == 0)
                        {
                            fail("Cannot adjust reference position backwards. No more changes exist.");
                            column = width;
                        }
                        else
                            refPos -= changes[--changeIndex];
                    }
                    else if (changeIndex < changes.length)
                    {
                        // Otherwise one run is consumed, then whole pairs that end at or before
                        // the column are skipped while refPos stays below width.
                        refPos += changes[changeIndex++];

                        while (refPos < width && changeIndex < changes.length - 1 && (refPos + changes[changeIndex] <= column))
                        {
                            refPos += changes[changeIndex++];
                            refPos += changes[changeIndex++];
                        }
                    }
                }
            }
        }

        /**
         * Decodes one-dimensional runs of alternating colour; subclasses decide row starts, EOL
         * handling and byte alignment.
         */
        private static abstract class OneDimensionalRowDecoder extends RowDecoder
        {
            private final int width;
            /**
             * Length from makeup codes still waiting for their terminating code.
             */
            private int pendingRun;
            /**
             * Pixels decoded so far in the current row; it survives across calls, so a row can
             * span several decodeRun calls.
             */
            private int position;

            protected OneDimensionalRowDecoder(int width, BitReader bits, RowState row, BackgroundFill fill, Rectangle2 bounds)
            {
                super(bits, row, fill, bounds.copy());
                this.width = width;
            }

            /**
             * Decodes runs until the row is full or an EOL code (mode 12) appears, then pads any
             * rest of the row in the current colour.
             */
            protected void decodeRun()
            {
                // Rows that start with an EOL restart the position, since the previous row has
                // ended.
                if (row.expectsEol())
                    position = 0;

                boolean running = true;
                boolean ok = true;
                int color = row.getColor();
                while (position < width && running)
                {
                    int lookupBits = 13;
                    int[] table = CodeTables.blackCodes();
                    if (color == 0)
                    {
                        table = CodeTables.whiteCodes();
                        lookupBits = 12;
                    }

                    CodeResult result = bits.lookup(lookupBits, true).resolve();
                    // Status 2 is a hard error that stops the row; other nonzero statuses decode
                    // as an invalid entry, which matches none of the cases handled below.
                    if (result.status == 2)
                    {
                        fail(result.message);
                        position = width;
                        ok = false;
                        break;
                    }

                    CodeEntry entry;
                    if (result.status == 0)
                        entry = CodeEntry.lookup(table, result.code);
                    else
                        entry = CodeEntry.invalid();

                    bits.skipBits(entry.getBitLength() & 255);
                    switch (entry.getMode())
                    {
                        case 7:
                        case 8:
                            // Pending makeup lengths join the terminating length, so 128 plus 5
                            // writes one run of 133 before the colour flips.
                            int run = pendingRun + entry.getRunLength();
                            position += run;
                            pendingRun = 0;
                            row.advance(run);
                            row.finishRun();
                            color = row.getColor();
                            break;
                        case 9:
                        case 10:
                        case 11:
                            pendingRun += entry.getRunLength();
                            break;
                        case 12:
                            running = false;
                    }
                }

                // Padding is skipped after an error because fail has already set the position to
                // width and handled the row.
                if (ok)
                {
                    int remaining = width - position;
                    if (remaining > 0)
                        row.advance(remaining);
                }
            }
        }

        private static class ModifiedHuffmanRowDecoder extends OneDimensionalRowDecoder
        {
            public ModifiedHuffmanRowDecoder(int width, BitReader bits, RowState row, BackgroundFill fill, Rectangle2 bounds)
            {
                super(width, bits, row, fill, bounds.copy());
            }

            @Override
            protected void decodeRows()
            {
                // At each row start the next row begins, the reference check may reseek the bits,
                // and the reader aligns to a byte, as TIFF modified Huffman rows start on byte
                // boundaries.
                while (row.hasMoreRows())
                {
                    if (row.atRowStart())
                    {
                        row.advanceRow();
                        resetReference();
                        bits.alignToByte();
                    }

                    decodeRun();
                }
            }
        }

        /**
         * Group 3 one-dimensional decoder: rows may start with an EOL code, which is consumed
         * before the runs are read.
         */
        private static class Group3OneDRowDecoder extends OneDimensionalRowDecoder
        {
            public Group3OneDRowDecoder(int width, BitReader bits, RowState row, BackgroundFill fill, Rectangle2 bounds)
            {
                super(width, bits, row, fill, bounds.copy());
            }

            @Override
            protected void decodeRows()
            {
                while (row.hasMoreRows())
                {
                    if (row.atRowStart())
                    {
                        row.advanceRow();
                        resetReference();
                    }

                    if (row.expectsEol())
                    {
                        CodecOptions eol = readEol(bits).copy();
                        // A disabled result means the EOL search hit a hard read error; the loop
                        // then retries from the top.
                        if (!eol.enabled)
                        {
                            fail(eol.label);
                            continue;
                        }
                    }

                    decodeRun();
                }
            }
        }

        /**
         * Group 3 decoder with two-dimensional coding enabled: after each EOL a single tag bit
         * picks the coding of the next row.
         */
        private static class Group3TwoDRowDecoder extends OneDimensionalRowDecoder
        {
            private final ReferenceLineDecoder refDecoder;
            /**
             * Set from the tag bit: when true the row is read with one-dimensional runs, when
             * false by ReferenceLineDecoder against refLine.
             */
            private boolean twoD;
            /**
             * Change list of the row just finished, kept as the reference for the next row.
             */
            private int[] refLine;

            public Group3TwoDRowDecoder(int width, BitReader bits, RowState row, BackgroundFill fill, Rectangle2 bounds)
            {
                super(width, bits, row, fill, bounds.copy());
                refDecoder = new ReferenceLineDecoder(row, width, bits, fill);
            }

            @Override
            protected final void decodeRows()
            {
                while (row.hasMoreRows())
                {
                    if (row.atRowStart())
                    {
                        // Changes are taken before advanceRow so they describe the completed row;
                        // after a reseek they are dropped, because they do not belong to the new
                        // position.
                        refLine = row.getChanges();
                        row.advanceRow();
                        if (resetReference())
                            refLine = null;
                    }

                    if (row.expectsEol())
                    {
                        CodecOptions eol = readEol(bits).copy();
                        if (!eol.enabled)
                        {
                            fail(eol.label);
                            continue;
                        }

                        // The bit after the EOL tells how the next row is coded
                        CodeResult flag = bits.lookup(1, true).resolve();
                        // A missing tag bit fails with the EOL label and starts the loop again.
                        if (flag.status != 0)
                        {
                            fail(eol.label);
                            continue;
                        }

                        // The tag bit is only peeked by the lookup, so it is skipped explicitly
                        // afterwards.
                        twoD = flag.code != 0;
                        bits.skipBits(1);
                        if (!twoD)
                            refDecoder.setReference(refLine);
                    }

                    if (twoD)
                        decodeRun();
                    else
                        refDecoder.decodeRow();
                }
            }
        }

        /**
         * Group 4 decoder: every row is coded against the previous one, with no EOL codes or tag
         * bits.
         */
        private static class Group4RowDecoder extends RowDecoder
        {
            private final ReferenceLineDecoder refDecoder;
            private final int width;

            public Group4RowDecoder(int width, BitReader bits, RowState row, BackgroundFill fill, Rectangle2 bounds)
            {
                super(bits, row, fill, bounds.copy());
                refDecoder = new ReferenceLineDecoder(row, width, bits, fill);
                // The first reference is one run spanning the full width followed by zero, which
                // is the all-white imaginary row Group 4 starts from.
                refDecoder.setReference(new int[]{width, 0});
                this.width = width;
            }

            @Override
            protected void decodeRows()
            {
                while (row.hasMoreRows())
                {
                    if (row.atRowStart())
                    {
                        // As with Group 3, changes are read before advanceRow; after a reseek the
                        // imaginary all-white reference is used again.
                        int[] changes = row.getChanges();
                        row.advanceRow();
                        if (resetReference())
                            changes = new int[]{width, 0};

                        refDecoder.setReference(changes);
                    }

                    refDecoder.decodeRow();
                }
            }
        }

        /**
         * Base for row decoders: allocates the region's pixel buffer, binds it to the row state,
         * and runs the subclass's row loop.
         */
        private static abstract class RowDecoder extends DecoderBase
        {
            /**
             * Left edge of the rectangle the decoder was built for, used to tell whether a region
             * starts at that edge.
             */
            private final int left;
            /**
             * True while the current region starts at the decoder's left edge; only then may
             * resetReference reseek the bits.
             */
            private boolean atStart;

            protected RowDecoder(BitReader bits, RowState row, BackgroundFill fill, Rectangle2 bounds)
            {
                super(bits, row, fill);
                left = bounds.getLeft();
            }

            public int[] decode(Rectangle2 bounds)
            {
                int[] pixels = new int[bounds.getWidth() * bounds.getHeight()];
                // Example: a decoder built for left 0 sets atStart for a region at left 0 but not
                // for one at left 50.
                atStart = (left == bounds.getLeft());
                row.begin(pixels, bounds.copy());
                decodeRows();
                return pixels;
            }

            // Advances past the next EOL code: a run of zero bits ended by a one bit
            protected static CodecOptions readEol(BitReader bits)
            {
                // Stays true only while the search is still progressing; a read error of either
                // kind clears it.
                boolean searching = true;
                CodecOptions result = new CodecOptions();
                result.enabled = true;
                while (true)
                {
                    // The lookup only checks that 11 bits can be read without consuming them;
                    // status 2 is a hard error whose message becomes the result label.
                    CodeResult step = bits.lookup(11, false).resolve();
                    if (step.status == 2)
                    {
                        searching = false;
                        result.label = step.message;
                        result.enabled = false;
                        break;
                    }
                    // Other nonzero statuses end the search but leave the result enabled, so the
                    // caller goes on decoding.
                    if (step.status != 0)
                    {
                        searching = false;
                        break;
                    }
                    // Eleven zero bits mark the EOL prefix; otherwise the window slides one bit
                    // and looks again.
                    if (bits.peekBits(11) == 0)
                        break;
                    bits.skipBits(1);
                }

                if (searching)
                {
                    while (true)
                    {
                        // Whole zero bytes of fill are then skipped eight bits at a time.
                        CodeResult step = bits.lookup(8, false).resolve();
                        if (step.status == 2)
                        {
                            searching = false;
                            result.label = step.message;
                            result.enabled = false;
                            break;
                        }
                        if (step.status != 0)
                        {
                            searching = false;
                            break;
                        }
                        if (bits.peekBits(8) != 0)
                            break;
                        bits.skipBits(8);
                    }

                    if (searching)
                    {
                        // The remaining zero bits are skipped one at a time, then the terminating
                        // one bit is consumed.
                        while (bits.peekBits(1) == 0)
                            bits.skipBits(1);

                        bits.skipBits(1);
                    }
                }

                return result;
            }

            protected abstract void decodeRows();

            /**
             * Returns true and reseeks the bit reader to the row's line when the region starts at
             * the left edge and the reader's line already matches the row position.
             */
            protected boolean resetReference()
            {
                boolean reset = false;
                if (atStart && bits.getLinePosition() == row.getPosition())
                {
                    int position = row.getPosition();
                    bits.seekLine(position);
                    reset = true;
                }

                return reset;
            }
        }

        /**
         * Holds the shared bit reader and row state and applies the background fill policy when
         * decoding fails.
         */
        private static abstract class DecoderBase
        {
            protected final BitReader bits;
            protected final RowState row;
            /**
             * Fill mode copied from the BackgroundFill, or 0 when none was given; 0 means errors
             * throw.
             */
            private int mode;
            /**
             * Pixel value used for filling in modes 1 and 2.
             */
            private int value;

            protected DecoderBase(BitReader bits, RowState row, BackgroundFill fill)
            {
                this.bits = bits;
                this.row = row;
                if (fill != null)
                {
                    mode = fill.getMode();
                    value = fill.getValue();
                }
            }

            /**
             * Mode 2 fills up to the pixel just after the current position, and mode 1 fills up to
             * a position the bit reader aligns; other modes throw with the strip index and
             * message.
             */
            protected void fail(String message)
            {
                if (mode == 2)
                    row.fill(row.getPosition() + 1, value);
                else if (mode == 1)
                {
                    int aligned = bits.alignedPosition(row.getPosition());
                    row.fill(aligned, value);
                }
                else
                    throw new DecodeException(StringHelper.concat("Cannot decode strip ", Int32Converter.toString(bits.getStripIndex()), ". Details: ", message));
            }
        }

        /**
         * Delivers a decoded region to the loader, cutting out a sub-rectangle when RegionRunner
         * asks for only part of the decoded bounds.
         */
        private static class RowCopier implements RegionCallback
        {
            private final PixelLoader loader;
            private final int[] pixels;
            /**
             * Copy of the decoded region's bounds; pixels is laid out in rows of bounds width
             * starting at its top-left.
             */
            private final Rectangle2 bounds = new Rectangle2();

            public RowCopier(int[] pixels, PixelLoader loader, Rectangle2 rect)
            {
                this.loader = loader;
                this.pixels = pixels;
                rect.copyTo(bounds);
            }

            @Override
            public void accept(Rectangle2 rect)
            {
                // When the requested rectangle equals the decoded one, the whole array is passed
                // without copying.
                if (Rectangle2.isEqual(rect, bounds))
                    loader.loadPixels(rect.copy(), pixels, rect.getLocation().getY(), new Point2(rect.getRight(), rect.getBottom()));
                else
                {
                    int width = rect.getWidth();
                    int size = width * rect.getHeight();
                    int[] copy = new int[size];
                    // Row offset of the request within the decoded buffer.
                    int rowOffset = rect.getTop() - bounds.getTop();
                    int boundsWidth = bounds.getWidth();
                    // Full-width requests are one contiguous block: bounds 100 wide at top 10,
                    // request at top 12 with 3 rows copies 300 values from index 200.
                    if (rect.getLeft() == bounds.getLeft() && rect.getRight() == bounds.getRight())
                    {
                        System.arraycopy(pixels, rowOffset * boundsWidth, copy, 0, size);
                    }
                    else
                    {
                        // Narrower requests are copied row by row from column offset colOffset
                        // into a tightly packed array.
                        int colOffset = rect.getLeft() - bounds.getLeft();
                        int height = rect.getHeight();
                        for (int row = 0; row < height; row++)
                        {
                            // rowOffset is incremented after use, so each pass reads the next
                            // source row.
                            int src = rowOffset++ * boundsWidth + colOffset;
                            System.arraycopy(pixels, src, copy, row * width, width);
                        }
                    }
                    loader.loadPixels(rect.copy(), copy, rect.getLocation().getY(), new Point2(rect.getRight(), rect.getBottom()));
                }
            }
        }
    }
}
