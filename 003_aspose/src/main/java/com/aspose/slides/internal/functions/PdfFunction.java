/*
 * Evaluates PDF functions. The constructor reads the dictionary once into the fields of its type.
 * convert then clips the inputs to Domain, dispatches on functionType, and clips the outputs to
 * Range. An array of functions is marked with type -1, and each element gets the same input.
 * Stitching functions recurse into their children through convert, and sampled functions read
 * bit-packed values from the decoded stream bytes.
 */
package com.aspose.slides.internal.functions;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.cos.PdfObjectEntry;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;

/**
 * A PDF function (a shading's Function entry, the tint transform of a Separation or DeviceN
 * space): sampled (type 0), exponential (type 2) and stitching (type 3) functions, or an array of
 * one-output functions whose outputs are joined. Other function types give an IOException.
 */
public class PdfFunction
{
    private final int functionType;
    private final float[] domain;
    private final float[] range;
    // type 0
    private int[] size;
    private int bitsPerSample;
    private float[] encode;
    private float[] decode;
    private byte[] samples;
    // type 2
    private float[] c0;
    private float[] c1;
    private float exponent;
    // type 3 and arrays of functions
    private PdfFunction[] functions;
    private float[] bounds;

    /**
     * Reads the function that the object (a function dictionary or stream, an array of them, or
     * a reference to either) describes.
     */
    public static PdfFunction create(CosObject function)
    {
        return new PdfFunction(function);
    }

    private PdfFunction(CosObject function)
    {
        // A reference is resolved first so the checks below see the array or dictionary itself.
        if (ValueConverter.isInstanceOf(function, PdfObjectEntry.class))
            function = ((PdfObjectEntry) function).getObject();
        if (ValueConverter.isInstanceOf(function, CosArray.class))
        {
            // One function per output component.
            CosArray array = (CosArray) function;
            // -1 marks the array form; convert tests it before it uses domain or range, which stay
            // null here.
            functionType = -1;
            domain = null;
            range = null;
            functions = new PdfFunction[array.size()];
            for (int i = 0; i < functions.length; i++)
                functions[i] = create(array.getObject(i));
            return;
        }
        // Anything that is not an array is taken as a dictionary, and type 0 also needs it to be a
        // filtered stream for the samples to be read.
        CosDictionary dict = (CosDictionary) function;
        // A missing FunctionType reads as -1 and reaches the default case, which throws
        // IOException.
        functionType = dict.getInt(PdfName.FunctionType, -1);
        domain = floats(dict, PdfName.Domain);
        range = floats(dict, PdfName.Range);
        switch (functionType)
        {
            case 0:
                CosArray sizes = dict.getArray(PdfName.Size);
                size = new int[sizes.size()];
                for (int i = 0; i < size.length; i++)
                    size[i] = sizes.getInt(i);
                bitsPerSample = dict.getInt(PdfName.BitsPerSample, 8);
                encode = floats(dict, PdfName.Encode);
                if (encode == null)
                {
                    // The default Encode maps each input onto 0..Size-1: Size [5] gives encode [0,
                    // 4].
                    encode = new float[2 * size.length];
                    for (int i = 0; i < size.length; i++)
                        encode[2 * i + 1] = size[i] - 1;
                }
                decode = floats(dict, PdfName.Decode);
                if (decode == null)
                    decode = range;
                samples = new FontStream((PdfFilteredStream) dict).getBytes();
                break;
            case 2:
                c0 = floats(dict, PdfName.CharCodeZero);
                if (c0 == null)
                    c0 = new float[] { 0f };
                c1 = floats(dict, PdfName.CharCodeOne);
                if (c1 == null)
                    c1 = new float[] { 1f };
                exponent = dict.getFloatOr(PdfName.ComponentCount, 1f);
                break;
            case 3:
                CosArray parts = dict.getArray(PdfName.Functions);
                functions = new PdfFunction[parts.size()];
                for (int i = 0; i < functions.length; i++)
                    functions[i] = create(parts.getObject(i));
                // No Bounds means a single subdomain, so stitched always picks function 0.
                bounds = floats(dict, PdfName.Bounds);
                if (bounds == null)
                    bounds = new float[0];
                encode = floats(dict, PdfName.Encode);
                break;
            default:
                throw new IOException("Unsupported function type " + functionType);
        }
    }

    /**
     * Returns null for a missing entry, so callers can apply their own default.
     */
    private static float[] floats(CosDictionary dict, PdfName key)
    {
        CosArray array = dict.getArray(key);
        return array == null ? null : array.toFloatArray();
    }

    private static float clip(float value, float low, float high)
    {
        return Math.max(low, Math.min(high, value));
    }

    private static float interpolate(float x, float xMin, float xMax, float yMin, float yMax)
    {
        // A zero-width source interval returns yMin instead of dividing by zero.
        if (xMax == xMin)
            return yMin;
        // For example, x = 0.25 in 0..1 mapped to 0..4 gives 1.
        return yMin + (x - xMin) * (yMax - yMin) / (xMax - xMin);
    }

    /**
     * Evaluates the function for the input values; outputs are clipped to the Range when there
     * is one.
     */
    public float[] convert(float[] input)
    {
        float[] output;
        if (functionType == -1)
        {
            // Each child function sees the whole input, and only its first output is kept.
            output = new float[functions.length];
            for (int i = 0; i < functions.length; i++)
                output[i] = functions[i].convert(input)[0];
            return output;
        }
        float[] x = new float[input.length];
        // An input with no Domain pair is passed through unclipped.
        for (int i = 0; i < input.length; i++)
            x[i] = domain != null && 2 * i + 1 < domain.length ? clip(input[i], domain[2 * i], domain[2 * i + 1]) : input[i];
        switch (functionType)
        {
            case 0:
                output = sampled(x);
                break;
            case 2:
                output = new float[c0.length];
                // With exponent 2 and x = 0.5, power is 0.25, so each output is c0 + 0.25 * (c1 -
                // c0).
                double power = Math.pow(x[0], exponent);
                for (int j = 0; j < output.length; j++)
                    output[j] = (float) (c0[j] + power * (c1[j] - c0[j]));
                break;
            default:
                output = stitched(x[0]);
                break;
        }
        if (range != null)
            for (int j = 0; j < output.length && 2 * j + 1 < range.length; j++)
                output[j] = clip(output[j], range[2 * j], range[2 * j + 1]);
        return output;
    }

    /**
     * Type 0: the inputs are encoded to sample positions; one input is interpolated linearly
     * between neighbouring samples, several inputs take the nearest sample.
     */
    private float[] sampled(float[] x)
    {
        // The number of outputs per sample point is the number of Range pairs.
        int outputs = range.length / 2;
        // 8 bits gives 255; the shift is done in long so that 32 bits does not overflow int.
        int maxSample = (int) ((1L << bitsPerSample) - 1);
        float[] position = new float[size.length];
        for (int i = 0; i < size.length; i++)
            position[i] = clip(interpolate(x[i], domain[2 * i], domain[2 * i + 1], encode[2 * i], encode[2 * i + 1]), 0, size[i] - 1);
        float[] output = new float[outputs];
        if (size.length == 1)
        {
            int low = (int) Math.floor(position[0]);
            // high is clamped so that the last sample pairs with itself instead of reading past
            // the grid.
            int high = Math.min(low + 1, size[0] - 1);
            float t = position[0] - low;
            for (int j = 0; j < outputs; j++)
            {
                // The outputs of one sample point are stored together, so with 3 outputs and
                // position 1.2, low = 1, high = 2, t = 0.2, and samples 3 + j and 6 + j are
                // blended.
                float a = sample(low * outputs + j);
                float b = sample(high * outputs + j);
                float value = a + t * (b - a);
                output[j] = interpolate(value, 0, maxSample, decode[2 * j], decode[2 * j + 1]);
            }
            return output;
        }
        int index = 0;
        int stride = 1;
        for (int i = 0; i < size.length; i++)
        {
            // The first input varies fastest: with Size [4, 3], positions (2, 1) give index 2 + 1
            // * 4 = 6.
            index += Math.round(position[i]) * stride;
            stride *= size[i];
        }
        for (int j = 0; j < outputs; j++)
            output[j] = interpolate(sample(index * outputs + j), 0, maxSample, decode[2 * j], decode[2 * j + 1]);
        return output;
    }

    /**
     * Sample number n of the packed sample table (big-endian, high bits first); past the end 0.
     */
    private float sample(int n)
    {
        // The bit offset is taken in long so that large sample numbers don't overflow.
        long bit = (long) n * bitsPerSample;
        long value = 0;
        for (int i = 0; i < bitsPerSample; i++, bit++)
        {
            int byteIndex = (int) (bit >> 3);
            // Bit 0 of a byte is its most significant bit, and bytes past the end of the stream
            // read as 0.
            int b = byteIndex < samples.length ? (samples[byteIndex] >> (7 - (int) (bit & 7))) & 1 : 0;
            value = (value << 1) | b;
        }
        return value;
    }

    /**
     * Type 3: the subdomain that holds x picks the function; x is mapped into its Encode range.
     */
    private float[] stitched(float x)
    {
        int k = 0;
        // k is the first bound greater than x, so an x equal to a bound goes to the upper
        // subdomain: bounds [0.5] and x = 0.5 give k = 1.
        while (k < bounds.length && x >= bounds[k])
            k++;
        // The outermost subdomains end at the Domain limits.
        float low = k == 0 ? domain[0] : bounds[k - 1];
        float high = k == bounds.length ? domain[1] : bounds[k];
        // Without Encode, each subdomain is mapped onto 0..1.
        float e0 = encode != null ? encode[2 * k] : 0f;
        float e1 = encode != null ? encode[2 * k + 1] : 1f;
        return functions[k].convert(new float[] { interpolate(x, low, high, e0, e1) });
    }
}
