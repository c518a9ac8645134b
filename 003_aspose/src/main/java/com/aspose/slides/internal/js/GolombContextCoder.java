/*
 * Decodes residuals and run lengths from a bit stream read through RangeDecoder, using codes made
 * of a zero-terminated unary prefix followed by k low bits. predictSymbol first looks up the next
 * byte in a table of precomputed codes up to 8 bits long and falls back to readBitsValue for
 * longer or escaped codes. Runs are read in chunks whose size follows the inherited level. A run
 * that ends before the line does is closed by one sample decoded through selectSymbol with one of
 * the two inherited run decoders.
 */
package com.aspose.slides.internal.js;

import com.aspose.slides.ms.System.IndexMath;

public class GolombContextCoder extends ContextCoder
{
    /**
     * One lookup table per k from 0 to 15. For k of 8 or more even the shortest code is 9 bits
     * long, so those tables stay empty and every lookup falls through to readBitsValue.
     */
    private static CodeTable[] golombTables = new CodeTable[] { buildGolombTable(0), buildGolombTable(1), buildGolombTable(2), buildGolombTable(3), buildGolombTable(4), buildGolombTable(5), buildGolombTable(6), buildGolombTable(7), buildGolombTable(8), buildGolombTable(9), buildGolombTable(10), buildGolombTable(11), buildGolombTable(12), buildGolombTable(13), buildGolombTable(14), buildGolombTable(15) };

    public GolombContextCoder(CoderParams paramsValue, StreamHeader headerValue, ByteSource byteSource)
    {
        super(paramsValue, headerValue, byteSource);
    }

    @Override
    protected int predictSymbol(int ctx, int actual, int predicted)
    {
        // The context sign is split off, so a context and its negation share one model and the
        // residual is flipped back at the end.
        final int sign = IntUtil.signMask(ctx);
        final ContextModel model = models[applySign(ctx, sign)];
        final int k = model.computeK();
        final int bias = model.getBias();
        // The model's bias moves the prediction in the direction of the context sign before params
        // correct it.
        predicted = getParams().correctPrediction(predicted + applySign(bias, sign));

        CodeEntry rawError = golombTables[k].get(((RangeDecoder)input).peekByte()).copy();
        int error;

        // A nonzero length means the whole code lies within the peeked byte. The entry already
        // holds the signed error, since the tables are filled from signed values.
        if ((rawError.getLength() != 0))
        {
            ((RangeDecoder)input).skipBits(rawError.getLength());
            error = rawError.getCode();
            com.aspose.slides.internal.fr.Check.isTrue((IndexMath.abs(error) < 65535), "The prediction error must be less than 65535.");
        }
        else
        {
            // Longer codes are read bit by bit and unfolded from the zigzag form into a signed
            // error.
            error = unzigzag(readBitsValue(k, getParams().getLimit(), getParams().getQuantizedBits()));

            if ((IndexMath.abs(error) > 65535))
                throw new com.aspose.slides.internal.jo.DecodingException("InvalidCompressedData");
        }

        // With k = 0 the model may flip the error's bits, depending on near.
        if ((k == 0))
            error ^= model.getErrorCorrection(getParams().getNear());

        // The model is updated with the error before the context sign is applied, so its
        // statistics stay in the sign-normalised form.
        model.update(error, getParams().getNear(), getParams().getReset());
        error = ContextCoder.applySign(error, sign);
        return getParams().reconstruct(predicted, error);
    }

    @Override
    protected int fillRun(int component, byte[] cacheLine, int i)
    {
        final byte a = cacheLine[getDownOffset() + i - 1];
        // The run length is capped by the columns left in this component's line.
        final int runSize = readRunLength(header.getComponentWidths()[component] - i);

        for (int k = 0; k < runSize; k++)
            cacheLine[getDownOffset() + i + k] = a;

        final int end = i + runSize;

        if ((end == header.getComponentWidths()[component]))
            return end - i;

        final byte c = cacheLine[getUpOffset() + end];

        cacheLine[getDownOffset() + end] = selectSymbol(a & 0xFF, c & 0xFF);
        decLevel();

        return end - i + 1;
    }

    @Override
    protected int fillRunRows(byte[][] cacheLines, int i)
    {
        // One run length applies to every component; each repeats its own left sample, and the
        // level drops once for the whole column.
        final int runSize = readRunLength(header.getWidth() - i);
        final int radix = header.getComponentCount();

        for (int c = 0; c < radix; c++)
        {
            final byte[] cacheLine = cacheLines[c];
            final byte a = cacheLine[getDownOffset() + i - 1];

            for (int k = 0; k < runSize; k++)
                cacheLine[getDownOffset() + i + k] = a;
        }

        final int end = i + runSize;

        if ((end == header.getWidth()))
            return end - i;

        for (int c = 0; c < radix; c++)
        {
            final byte[] cacheLine = cacheLines[c];
            final byte a = cacheLine[getDownOffset() + i - 1];
            final byte cc = cacheLine[getUpOffset() + end];

            cacheLine[getDownOffset() + end] = selectSymbol(a & 0xFF, cc & 0xFF);
        }

        decLevel();

        return end - i + 1;
    }

    /**
     * Inverse of zigzag: 1 gives -1, 2 gives 1, 3 gives -2.
     */
    private static int unzigzag(int val)
    {
        return ((val << 31) >> 31) ^ (val >> 1);
    }

    /**
     * Enters codes for 0, 1, 2, ... and then -1, -2, ... until one exceeds 8 bits. Code length
     * grows with the zigzag value, so the first code that is too long ends each direction.
     */
    private static CodeTable buildGolombTable(int value)
    {
        final CodeTable table = new CodeTable();
        int i = 0;

        while (true)
        {
            int i1 = 0;
            {
                final int[] error1Ref = new int[1];
                final int[] code1Ref = new int[1];

                computeGolombCode(value, zigzag(i), error1Ref, code1Ref);
                i1 = error1Ref[0];
                final int code = code1Ref[0];

                if ((i1 > 8))
                    break;


                table.fill((byte)code, new CodeEntry(i, i1).copy());
            }

            i++;
        }

        int i2 = -1;

        while (true)
        {
            int i3 = 0;
            {
                final int[] error2Ref = new int[1];
                final int[] code2Ref = new int[1];

                computeGolombCode(value, zigzag(i2), error2Ref, code2Ref);
                i3 = error2Ref[0];
                final int code = code2Ref[0];

                if (i3 > 8)
                    break;

                table.fill((byte)code, new CodeEntry(i2, i3).copy());
            }

            i2--;
        }

        return table;
    }

    /**
     * Length is the unary part value >> k, plus k low bits, plus the stop bit. For k = 2 and value
     * 5 this gives length 4 and code 0101, one zero, the stop bit, then the low bits 01.
     */
    private static void computeGolombCode(int k, int value, int[] resultLength, int[] resultCode)
    {
        resultLength[0] = (value >> k) + k + 1;
        resultCode[0] = (1 << k) | (value & ((1 << k) - 1));
    }

    private int decodeResidual(SymbolDecoder decoder)
    {
        final int k = (decoder).computeK();
        // Run-end residuals get a smaller limit: one bit less, and less again by the current
        // run-chunk bit count.
        final int limit = getParams().getLimit() - quantTable[getLevel()] - 1;
        final int valueBits = getParams().getQuantizedBits();
        final int mostSignificantBits = readBitsValue(k, limit, valueBits);
        // The decoder's type is added to the raw value before it is turned into an error value.
        final int leastSignificantBits = (decoder).computeErrorValue(mostSignificantBits + (decoder).getType(), k);

        (decoder).update(leastSignificantBits, mostSignificantBits);

        return leastSignificantBits;
    }

    /**
     * Reads a unary prefix, which is either an escape or the high part of the value. At or past
     * limit - (valueBits + 1) it escapes to valueBits raw bits plus one; otherwise the prefix is
     * shifted left by k and k low bits are added. For example, k = 2 with prefix 3 and low bits 2
     * gives 14.
     */
    private int readBitsValue(int k, int limit, int valueBits)
    {
        final int baseValue = ((RangeDecoder)input).readUnary();

        if ((baseValue >= (limit - (valueBits + 1))))
            return ((RangeDecoder)input).readBits(valueBits) + 1;

        if (k == 0)
            return baseValue;

        return (baseValue << k) + ((RangeDecoder)input).readBits(k);
    }

    private int readRunLength(int limit)
    {
        int result = 0;

        // Each 1 bit adds a chunk of 2^quantTable[level] samples, or the remainder if that is
        // smaller. A full chunk raises the level, so chunks grow while runs keep going; e.g. at
        // level 0 two 1 bits add 1 and then 1, leaving the level at 2.
        while (((RangeDecoder)input).readBit() == true)
        {
            final int run = IndexMath.min(1 << quantTable[getLevel()], (limit - result));
            result = result + run;
            com.aspose.slides.internal.fr.Check.isTrue((result <= limit), "InvalidCompressedData");

            if (run == (1 << quantTable[getLevel()]))
                incLevel();

            if (result == limit)
                break;
        }

        // A run that stops short of the limit adds quantTable[level] raw bits as its remainder;
        // the sum may not exceed the limit.
        if (result != limit)
            result += quantTable[getLevel()] > 0 ? ((RangeDecoder)input).readBits(quantTable[getLevel()]) : 0;

        if (result > limit)
            throw new com.aspose.slides.internal.jo.DecodingException("InvalidCompressedData");

        return result;
    }

    /**
     * Decodes the sample that ends a run. Unless the interleave mode is 2, a sample above that is
     * within near of a is decoded around a with decoders[1]. Otherwise decoders[0] decodes around
     * x, with the residual signed by x - a.
     */
    private byte selectSymbol(int a, int x)
    {
        if ((header.getInterleaveMode() != 2) && (IndexMath.abs(a - x) <= getParams().getNear()))
        {
            final int value = decodeResidual(decoders[1]);
            return (byte)getParams().reconstruct(a, value);
        }
        else
        {
            final int value = decodeResidual(decoders[0]);
            return (byte)getParams().reconstruct(x, value * IntUtil.signOf(x - a));
        }
    }

    static class CodeTable
    {
        /**
         * Registers a factory for CodeEntry with ValueConverter; the static block runs before any
         * instance field, including entries, is initialised.
         */
        static
        {
            com.aspose.slides.internal.conversion.ValueConverter.registerActivator(CodeEntry.class, new com.aspose.slides.internal.conversion.Activator()
            {
                public CodeEntry create()
                {
                    return new CodeEntry();
                }

                @Override
                public java.lang.Object createInstance()
                {
                    return create();
                }
            });
        }

        private final CodeEntry[] entries = (CodeEntry[])(CodeEntry[])com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(CodeEntry.class), 256));

        public CodeTable()
        {
        }

        /**
         * Writes code into every slot whose top bits equal prefix; e.g. a 4-bit code 0101 fills
         * slots 0x50 to 0x5F. Each slot must still be empty, so two overlapping codes would fail
         * the check.
         */
        public final void fill(byte prefix, CodeEntry code)
        {
            com.aspose.slides.internal.fr.Check.isTrue((code.getLength() <= 8), "Invalid length of the Golomb code.");

            for (int i = 0; i < (1 << (8 - code.getLength())); i++)
            {
                final int index = ((prefix & 0xFF) << (8 - code.getLength())) + i;
                com.aspose.slides.internal.fr.Check.isTrue((entries[index].getLength() == 0), "The length of the unintialized Golomb code must be equal to zero.");
                code.copyInto(entries[index]);
            }
        }

        public final CodeEntry get(int index)
        {
            return entries[index];
        }
    }

    /**
     * A value-type pair of a decoded value and its code length in bits; length 0 marks a slot with
     * no code.
     */
    static class CodeEntry extends com.aspose.slides.internal.conversion.StructBase
    {
        private int code;

        public final int getCode()
        {
            return code;
        }

        private int length;

        public final int getLength()
        {
            return length;
        }

        public CodeEntry()
        {
        };

        public CodeEntry(int codeValue, int lengthValue)
        {
            code = codeValue;
            length = lengthValue;
        }

        /**
         * Copies both fields into value, giving a copy by value rather than a shared reference.
         */
        public void copyInto(CodeEntry value)
        {
            final CodeEntry obj = (value == null) ? (new CodeEntry()) : value;

            obj.code = code;
            obj.length = length;
        }

        public CodeEntry copy()
        {
            final CodeEntry c = new CodeEntry();

            copyInto(c);
            return c;
        }

        @Override
        public java.lang.Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(java.lang.Object objTarget)
        {
            copyInto((CodeEntry)objTarget);
        }

        /**
         * Two entries are equal when both code and length match.
         */
        @Override
        public boolean equals(Object oX)
        {
            if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, (oX)))
                return false;

            if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, (oX)))
                return true;

            if (!((oX) instanceof CodeEntry))
                return false;

            return sameAs((CodeEntry)oX);
        }

        @Override
        public java.lang.Object clone()
        {
            return copy();
        }

        private boolean sameAs(CodeEntry entry)
        {
            return (entry.code == code) && (entry.length == length);
        }
    }
}
