/*
 * Decodes image samples in place, one line at a time, predicting each sample from its already
 * decoded left, upper-left, upper and upper-right neighbours. Subclasses supply how a residual, a
 * run in one component and a run across all components are read from the input. decodeBlock must
 * run first, because it sets the gradient thresholds and fills models and decoders. After that,
 * one of the decode entry points sets the samples on input and walks the lines: one plane alone,
 * all components interleaved by vertical factor, or every component of a line together. The run
 * level and the two line offsets are shared with subclasses through getters.
 */
package com.aspose.slides.internal.js;

import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.System.IndexMath;

public abstract class ContextCoder
{
    /**
     * Indexed by the run level (0..31, kept in range by incLevel and decLevel), it gives the
     * number of bits a run chunk or run remainder uses in the subclass.
     */
    protected final int[] quantTable = { 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
    protected final ByteSource input;
    protected final StreamHeader header;
    /**
     * One model per context magnitude: contextIndex ranges over -364..364 for quantized gradients
     * in -4..4, and predictSymbol looks up its absolute value, so 365 slots are needed. The slots
     * stay null until setup fills them.
     */
    protected final ContextModel[] models = new ContextModel[365];
    /**
     * Two decoders, for the two kinds of sample that end a run; setup creates both.
     */
    protected final SymbolDecoder[] decoders = new SymbolDecoder[2];

    private CoderParams params;
    private int level;
    private int upOffset;
    private int downOffset;
    private int threshold1;
    private int threshold2;
    private int threshold3;
    /**
     * Region copied in by the ...With entry points, used to choose which decoded lines and columns
     * are handed to storeLine.
     */
    private Rectangle2 rangeCoder = new Rectangle2();
    /**
     * Built by buildTable only when the thresholds equal the 8-bit lossless defaults; otherwise it
     * stays null.
     */
    private byte[] ctxTable;

    public ContextCoder(CoderParams paramsValue, StreamHeader headerValue, ByteSource byteSource)
    {
        input = byteSource;
        params = paramsValue;

        threshold3 = 0;
        threshold2 = 0;
        threshold1 = 0;
        level = 0;
        ctxTable = null;

        header = headerValue;
    }

    protected final CoderParams getParams()
    {
        return params;
    }

    protected final int getLevel()
    {
        return level;
    }

    protected final int getUpOffset()
    {
        return upOffset;
    }

    protected final int getDownOffset()
    {
        return downOffset;
    }

    /**
     * Decodes one regular-mode sample: m is the signed context index, n the value loaded at that
     * position and p the median prediction; returns the reconstructed sample.
     */
    protected abstract int predictSymbol(int m, int n, int p);

    /**
     * Decodes a run that starts at column p of component i in the cache and returns how many
     * samples it wrote.
     */
    protected abstract int fillRun(int i, byte[] bs, int p);

    /**
     * Same as fillRun, but for all components of one line at once; returns the number of columns
     * consumed.
     */
    protected abstract int fillRunRows(byte[][] bs, int p);

    protected final void incLevel()
    {
        if ((level < 31))
            level++;
    }

    protected final void decLevel()
    {
        if ((level > 0))
            level--;
    }

    /**
     * Mixed-radix index of three quantized gradients in -4..4, e.g. (1, -2, 3) gives (9 - 2) * 9 +
     * 3 = 66; all zeros give 0, which callers treat as run mode.
     */
    private static int contextIndex(int a, int b, int c)
    {
        return ((a * 9 + b) * 9 + c);
    }

    /**
     * Folds signed values into non-negative ones: 0, -1, 1, -2 map to 0, 1, 2, 3; unzigzag in the
     * subclass reverses it.
     */
    protected static int zigzag(int val)
    {
        return (val >> 30) ^ (2 * val);
    }

    /**
     * With sign 0 this returns val unchanged, with sign -1 it returns ~val + 1, that is -val.
     */
    protected static int applySign(int val, int sign)
    {
        return (val ^ sign) - sign;
    }

    /**
     * Median-style predictor from left a, upper b and upper-left c: it returns b or a when c lies
     * outside them, otherwise the gradient a + b - c. With diff zero the tests reduce to c < a and
     * b < c, e.g. a=10, b=20, c=5 returns 20, and a=10, b=20, c=15 returns 15.
     */
    private static int medianPredict(int a, int b, int c)
    {
        final int diff = IntUtil.signMask(b - a);

        if ((diff ^ c - a) < 0)
            return b;

        if ((diff ^ b - c) < 0)
            return a;

        return a + b - c;
    }

    /**
     * Default thresholds scale with the sample range. For maxValue 255 and near 0, q = 383 / 256 =
     * 1, so the thresholds are 3, 7 and 21; each must also be at least the one before it.
     */
    private static ModelState createModelState(int maxValue, int near)
    {
        final ModelState state = new ModelState();
        final int q = (IndexMath.min(maxValue, 4095) + 128) / 256;

        state.setThreshold1(clampBetween(q * 1 + 2 + 3 * near, near + 1, maxValue));
        state.setThreshold2(clampBetween(q * 4 + 3 + 5 * near, state.getThreshold1(), maxValue));
        state.setThreshold3(clampBetween(q * 17 + 4 + 7 * near, state.getThreshold2(), maxValue));
        state.setMaxValue(maxValue);
        state.setReset(64);

        return state;
    }

    /**
     * A value outside [min, max] becomes min, not the nearer bound, so a default that exceeds the
     * range collapses onto the lower threshold.
     */
    private static int clampBetween(int val, int min, int max)
    {
        return ((val <= max) && (val >= min)) ? val : min;
    }

    /**
     * Chooses the parameter set: with no model state, or a reset of 0 or 64, lossless streams get
     * FixedParams and near-lossless ones get MaskedParams with the default reset; any other reset
     * always goes to MaskedParams. For 8 bits per sample the threshold passed is 255.
     */
    public static CoderParams createParams(StreamHeader hdr)
    {
        final ModelState state = hdr.getModelState();
        final int threshold = (1 << hdr.getBitsPerSample()) - 1;

        if ((state == null) || (state.getReset() == 0) || (state.getReset() == 64))
        {
            if (hdr.getNearLossless() != 0)
                return new MaskedParams(threshold, hdr.getNearLossless());

            return new FixedParams(hdr.getBitsPerSample());
        }
        else
            return new MaskedParams(threshold, hdr.getNearLossless(), state.getReset());
    }

    /**
     * Must be called before any decode call: without a given state it derives defaults from the
     * parameters, and setup then creates every context model and both run decoders and resets the
     * level.
     */
    public final void decodeBlock(ModelState modelState)
    {
        ModelState state;

        if ((modelState != null))
            state = modelState;
        else
            state = createModelState(params.getMaxValue(), params.getNear());

        // The state's reset value becomes the last SymbolDecoder constructor argument.
        setup(state.getThreshold1(), state.getThreshold2(), state.getThreshold3(), state.getReset());
    }

    /**
     * Decodes only plane s of a single sample, which input then addresses as index 0.
     */
    public final void encodeSymbol(int s, Sample sample)
    {
        input.setSamples(new Sample[] { sample });
        decodePlane(s);
    }

    public final void decodeBytes(Sample[] sample)
    {
        input.setSamples(sample);
        decodeFrame();
    }

    public final void decodeRows(Sample[] sample)
    {
        input.setSamples(sample);
        decodeMultiRow();
    }

    /**
     * The rectangle is copied, not kept, so later changes to coder do not affect decoding.
     */
    public final void encodeSymbolWith(int s, Sample sample, Rectangle2 coder)
    {
        coder.copyTo(rangeCoder);
        input.setSamples(new Sample[] { sample });
        decodePlane(s);
    }

    public final void decodeBytesWith(Sample[] sample, Rectangle2 coder)
    {
        coder.copyTo(rangeCoder);
        input.setSamples(sample);
        decodeFrame();
    }

    public final void decodeRowsWith(Sample[] sample, Rectangle2 coder)
    {
        coder.copyTo(rangeCoder);
        input.setSamples(sample);
        decodeMultiRow();
    }

    /**
     * The cache holds two lines of N = width + 2 bytes, each with a border byte on both sides.
     * Lines alternate halves by parity, so the line just decoded becomes the upper neighbour of
     * the next one without copying.
     */
    public final void decodePlane(int component)
    {
        final int N = header.getComponentWidths()[component] + 2;
        final byte[] cache = new byte[2 * N];
        int oldLevel = 0;

        final Rectangle2 locale = new Rectangle2();
        // The output region is scaled to this component's subsampling; e.g. x=10, width=5 with
        // horizontal factor 1 of a maximum of 2 gives x=5 and width=ceilDiv(5, 2)=3.
        locale.setX(rangeCoder.getX() * (header.getHorizontalFactors()[component] & 0xff) / (header.getMaxHorizontalFactor() & 0xff));
        locale.setY(rangeCoder.getY() * (header.getVerticalFactors()[component] & 0xff) / (header.getMaxVerticalFactor() & 0xff));
        locale.setWidth(com.aspose.slides.internal.jt.IntegerMath.ceilDiv(rangeCoder.getWidth() * (header.getHorizontalFactors()[component] & 0xff), header.getMaxHorizontalFactor() & 0xff));
        locale.setHeight(com.aspose.slides.internal.jt.IntegerMath.ceilDiv(rangeCoder.getHeight() * (header.getVerticalFactors()[component] & 0xff), header.getMaxVerticalFactor() & 0xff));

        int linesProcessed = 0;
        int totalLines = header.getComponentWidths()[component];
        int maxLines = header.getComponentHeights()[component];

        while (linesProcessed < maxLines)
        {
            if ((linesProcessed & 1) == 1)
            {
                upOffset = 1 + N;
                downOffset = 1;
            }
            else
            {
                upOffset = 1;
                downOffset = 1 + N;
            }

            // The new line is loaded into the lower half before decoding, so updateRow overwrites
            // the loaded values in place.
            input.loadLine(0, cache, downOffset, totalLines, N);
            level = oldLevel;
            // Copies the last upper sample into the right border, so the upper-right neighbour
            // read for the final column is defined.
            cache[upOffset + totalLines] = cache[upOffset + totalLines - 1];
            // The left border of the current line takes the first sample above, so column 0 sees
            // that value as its left neighbour.
            cache[downOffset - 1] = cache[upOffset];

            updateRow(component, cache);
            // The run level carries over from line to line through oldLevel.
            oldLevel = level;

            // Every line is decoded, since later lines depend on it, but only lines inside the
            // scaled region are stored.
            if ((locale.getY() <= linesProcessed) && (linesProcessed < (locale.getY() + locale.getHeight())))
                input.storeLine(0, cache, downOffset + locale.getX(), locale.getWidth(), N);

            upOffset += N;
            downOffset += N;
            linesProcessed++;
        }

        input.finish();
    }

    /**
     * Decodes lines where all components share header width and the first component's height; the
     * run level is one value shared by all components.
     */
    public final void decodeMultiRow()
    {
        final int C = header.getComponentCount();
        final int totalLines = header.getWidth();
        // Line count is taken from the component height; all components share the same size
        // here.
        final int maxLines = header.getComponentHeights()[0];
        final int N = totalLines + 2;
        final byte[][] cache = new byte[C][];

        for (int c = 0; c < C; c++)
            cache[c] = new byte[2 * N];

        int oldLevel = 0;
        int linesProcessed = 0;

        while (linesProcessed < maxLines)
        {
            if ((linesProcessed & 1) == 1)
            {
                upOffset = 1 + N;
                downOffset = 1;
            }
            else
            {
                upOffset = 1;
                downOffset = 1 + N;
            }

            int c = 0;

            while (c < C)
            {
                input.loadLine(c, cache[c], downOffset, totalLines, N);
                cache[c][upOffset + totalLines] = cache[c][upOffset + totalLines - 1];
                cache[c][downOffset - 1] = cache[c][upOffset];

                c++;
            }

            level = oldLevel;
            updateRows(cache);
            oldLevel = level;

            // Here the region is used unscaled for every component.
            if ((rangeCoder.getY() <= linesProcessed) && (linesProcessed < (rangeCoder.getY() + rangeCoder.getHeight())))
                for (int c1 = 0; c1 < C; c1++)
                    input.storeLine(c1, cache[c1], downOffset + rangeCoder.getX(), rangeCoder.getWidth(), N);

            upOffset += N;
            downOffset += N;
            linesProcessed++;
        }

        input.finish();
    }

    /**
     * Walks the components in turn, decoding as many lines of each as its vertical factor before
     * moving on; e.g. factors 2, 1, 1 decode two lines of component 0, then one each of components
     * 1 and 2. Every component keeps its own level and line offsets, and the loop ends once the
     * sum of all component heights has been decoded.
     */
    public final void decodeFrame()
    {
        final int NC = header.getComponentCount();
        final int[] oldLevel = new int[NC];
        final byte[][] cache = new byte[NC][];
        final int[] lineProcessed = new int[NC];
        final int[] upOffset = new int[NC];
        final int[] downOffset = new int[NC];
        final Rectangle2[] locale = (Rectangle2[])(Rectangle2[])com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(Rectangle2.class), NC));
        int totalLines = 0;

        for (int c = 0; c < NC; c++)
        {
            cache[c] = new byte[2 * (header.getComponentWidths()[c] + 2)];

            locale[c].setX(rangeCoder.getX() * (header.getHorizontalFactors()[c] & 0xff) / (header.getMaxHorizontalFactor() & 0xff));
            locale[c].setY(rangeCoder.getY() * (header.getVerticalFactors()[c] & 0xff) / (header.getMaxVerticalFactor() & 0xff));
            locale[c].setWidth(com.aspose.slides.internal.jt.IntegerMath.ceilDiv(rangeCoder.getWidth() * (header.getHorizontalFactors()[c] & 0xff), header.getMaxHorizontalFactor() & 0xff));
            locale[c].setHeight(com.aspose.slides.internal.jt.IntegerMath.ceilDiv(rangeCoder.getHeight() * (header.getVerticalFactors()[c] & 0xff), header.getMaxVerticalFactor() & 0xff));

            totalLines += header.getComponentHeights()[c];
        }

        int lineDecoded = 0;

        while (lineDecoded < totalLines)
        {
            int c = 0;

            while (c < header.getComponentCount())
            {
                int currLine = lineProcessed[c];
                int currSubSample = header.getComponentWidths()[c];

                // A component that has reached its height is skipped, while the others keep
                // decoding until the total is met.
                if ((currLine < header.getComponentHeights()[c]))
                {
                    final Rectangle2 lineLocale = locale[c].copy();
                    int N = 0;

                    while (N < (header.getVerticalFactors()[c] & 0xff))
                    {
                        final int T = currSubSample + 2;

                        if ((currLine & 1) == 1)
                        {
                            upOffset[c] = 1 + T;
                            downOffset[c] = 1;
                        }
                        else
                        {
                            upOffset[c] = 1;
                            downOffset[c] = 1 + T;
                        }

                        // The component's saved level and offsets are moved into the shared
                        // fields, because updateRow and the subclass read them there.
                        level = oldLevel[c];
                        this.upOffset = upOffset[c];
                        this.downOffset = downOffset[c];
                        final byte[] cacheRow = cache[c];
                        input.loadLine(c, cacheRow, downOffset[c], currSubSample, T);
                        cacheRow[upOffset[c] + currSubSample] = cacheRow[upOffset[c] + currSubSample - 1];
                        cacheRow[downOffset[c] - 1] = cacheRow[upOffset[c]];
                        updateRow(c, cacheRow);
                        oldLevel[c] = level;
                        upOffset[c] += T;
                        downOffset[c] += T;

                        if ((lineLocale.getY() <= currLine) && (currLine < (lineLocale.getY() + lineLocale.getHeight())))
                            input.storeLine(c, cacheRow, this.downOffset + lineLocale.getX(), lineLocale.getWidth(), T);

                        lineDecoded++;
                        currLine++;
                        N++;
                    }

                    lineProcessed[c] = currLine;
                }

                c++;
            }
        }

        input.finish();
    }

    /**
     * Sets the gradient thresholds and resets the context statistics.
     */
    private void setup(int t1, int t2, int t3, int decodersCount)
    {
        threshold1 = t1;
        threshold2 = t2;
        threshold3 = t3;

        buildTable();

        // Initial model value from the sample range, at least 2; e.g. a range of 256 gives (256 +
        // 32) / 64 = 4.
        final int initVal = IndexMath.max(2, (params.getRange() + 32) / 64);

        for (long i = 0; (i & 0xFFFFFFFFL) < models.length; i += 1)
            models[(int)i] = new ContextModel(initVal);

        decoders[0] = new SymbolDecoder(IndexMath.max(2, (params.getRange() + 32) / 64), 0, decodersCount);
        decoders[1] = new SymbolDecoder(IndexMath.max(2, (params.getRange() + 32) / 64), 1, decodersCount);

        level = 0;
    }

    private void buildTable()
    {
        // The table is only built for lossless decoding with the full sample range of the bit
        // depth.
        if ((params.getNear() != 0) || (params.getMaxValue() != ((1 << params.getBitsPerSample()) - 1)))
            return;

        final ModelState state = createModelState(params.getMaxValue(), params.getNear());

        if ((state.getThreshold1() == threshold1) && (state.getThreshold2() == threshold2) && (state.getThreshold3() == threshold3) && (params.getBitsPerSample() == 8))
            ctxTable = buildQuantTable(8);
    }

    /**
     * Maps a gradient into -4..4. The values from -near to near give 0, and the thresholds bound
     * the other steps; e.g. with 3, 7, 21 and near 0, -25 gives -4, -5 gives -2, 2 gives 1 and 21
     * gives 4.
     */
    private byte quantize(int symbol)
    {
        if ((symbol <= -threshold3))
            return -4;

        if ((symbol <= -threshold2))
            return -3;

        if ((symbol <= -threshold1))
            return -2;

        if ((symbol < -params.getNear()))
            return -1;

        if ((symbol <= params.getNear()))
            return 0;

        if ((symbol < threshold1))
            return 1;

        if ((symbol < threshold2))
            return 2;

        if ((symbol < threshold3))
            return 3;

        return 4;
    }

    private byte[] buildQuantTable(int lcp)
    {
        // For lcp 8, rangeVal is 255, so the table has 512 entries, one for each gradient from
        // -256 to 255, stored at index 256 + s.
        final int rangeVal = createModelState((1 << lcp) - 1, 0).getMaxValue();
        final byte[] table = new byte[(rangeVal + 1) * 2];
        final int period = -(rangeVal + 1);
        final int tableSize = -period;

        for (int s = period; s < tableSize; s++)
            table[(rangeVal + 1) + s] = quantize(s);

        return table;
    }

    /**
     * Decodes one line of a component in place, using the
     * line above (upOffset) and the current line (downOffset)
     * in the cache; the component width is the line length.
     */
    private void updateRow(int component, byte[] byteCache)
    {
        int i = 0;
        int N = header.getComponentWidths()[component];

        while (i < N)
        {
            final int a = byteCache[downOffset + i - 1] & 0xFF;
            final int c = byteCache[upOffset + i - 1] & 0xFF;
            final int b = byteCache[upOffset + i] & 0xFF;
            final int d = byteCache[upOffset + i + 1] & 0xFF;
            // Gradients are taken on unsigned sample values (masked with 0xFF); d - b is
            // upper-right minus upper, b - c is upper minus upper-left, and c - a is upper-left
            // minus left.
            final int index = contextIndex(quantize(d - b), quantize(b - c), quantize(c - a));

            // Index 0 means all three gradients quantize to 0, which switches to run mode; the run
            // decoder returns how many columns it filled.
            if (index == 0)
            {
                i += fillRun(component, byteCache, i);
                continue;
            }

            final int p = medianPredict(a, b, c);
            final int actual = byteCache[downOffset + i] & 0xFF;

            byteCache[downOffset + i] = (byte)predictSymbol(index, actual, p);
            i += 1;
        }
    }

    /**
     * Decodes the current line of all components together,
     * using one cache line pair per component.
     */
    private void updateRows(byte[][] byteCache)
    {
        final int N = header.getWidth();
        final int C = header.getComponentCount();

        int i = 0;

        final byte[] a = new byte[C];                               // left neighbour
        final byte[] c = new byte[C];                               // upper-left neighbour
        final byte[] b = new byte[C];                               // upper neighbour
        final int[] index = new int[C];

        while (i < N)
        {
            // Run mode is entered only when every component has a flat context at this column.
            boolean skippable = true;

            for (int k = 0;  k< C;  k++)
            {
                a[k] = byteCache[k][downOffset + i - 1];
                c[k] = byteCache[k][upOffset + i - 1];
                b[k] = byteCache[k][upOffset + i];
                index[k] = contextIndex(quantize((byteCache[k][upOffset + i + 1] & 0xFF) - (b[k] & 0xFF)), quantize((b[k] & 0xFF) - (c[k] & 0xFF)), quantize((c[k] & 0xFF) - (a[k] & 0xFF)));

                if ((index[k] != 0))
                    skippable = false;
            }

            if (skippable)
            {
                i += fillRunRows(byteCache, i);
                continue;
            }

            for (int k = 0; k < C; k++)
            {
                final byte val = byteCache[k][downOffset + i];

                byteCache[k][downOffset + i] = (byte)predictSymbol(index[k], val & 0xFF, medianPredict(a[k] & 0xFF, b[k] & 0xFF, c[k] & 0xFF));
            }

            i++;
        }
    }
}
