/*
 * Describes a pixel layout as per-channel bit widths, total bits per pixel and an integer
 * color-space code matching ColorSpace2. Instances come only from the static factories and are
 * immutable after construction. The constructor also builds a descriptive name, and that name
 * alone drives equality, hashing and toString. As a result, two formats with the same color space
 * and bit widths but different names, such as rgb24 and rgb24Alt, are not equal.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.TypeConverter;

public class PixelFormat {
    private String name;


    /**
     * Owned by the instance; getChannelBits hands out a copy so callers cannot change it.
     */
    private final  int[] channelBits;
        private final int bitsPerPixel;

        private final int colorSpace;
        private PixelFormat( int[] channelBits,  int bitsPerPixel,  int colorSpace,  String formatName)
        {
            this.colorSpace = colorSpace;
            this.channelBits = channelBits;
            this.bitsPerPixel = bitsPerPixel;
            // The name gets formatName and ", used channels: " appended, followed by each channel
            // width.
            name = StringHelper.concatStrings(name, StringHelper.concat(formatName, ", used channels: "));
            for (int i = 0; i < this.channelBits.length; i++)
            {
                 int bits = this.channelBits[i];
                name = StringHelper.concatValue(name, TypeConverter.toText(bits));
                // Adds a comma only between widths, so { 8, 8, 8 } becomes "8,8,8" with no
                // trailing comma.
                if (i < (this.channelBits.length - 1))
                {
                    name = StringHelper.concatValue(name, TypeConverter.charToString(','));
                }
            }
        }

        public static PixelFormat rgb32()
        {
            // Color-space code 1 is BGR in ColorSpace2, while rgba32 and rgb24Alt use 2, which is
            // RGB.
            return new PixelFormat(new int[] { 8, 8, 8, 8 }, 32, 1, "Rgb32Bpp");
        }

        public static PixelFormat cmyk()
        {
            return new PixelFormat(new int[] { 8, 8, 8, 8 }, 32, 4, "CMYK");
        }

        public static PixelFormat rgb24()
        {
            return new PixelFormat(new int[] { 8, 8, 8 }, 24, 1, "Rgb24Bpp");
        }

        public static PixelFormat rgb16Bpp555()
        {
            // The four widths 5 + 5 + 5 + 1 add up to the 16 bits per pixel.
            return new PixelFormat(new int[] { 5, 5, 5, 1 }, 16, 1, "Rgb16Bpp555");
        }

        public static PixelFormat rgbIndexed8()
        {
            // Indexed formats have one channel whose width equals bitsPerPixel.
            return new PixelFormat(new int[] { 8 }, 8, 1, "RgbIndexed8Bpp");
        }

        public static PixelFormat rgbIndexed4()
        {
            return new PixelFormat(new int[] { 4 }, 4, 1, "RgbIndexed4Bpp");
        }

        public static PixelFormat rgbIndexed2()
        {
            return new PixelFormat(new int[] { 2 }, 2, 1, "RgbIndexed2Bpp");
        }

        public static PixelFormat rgbIndexed1()
        {
            return new PixelFormat(new int[] { 1 }, 1, 1, "RgbIndexed1Bpp");
        }

        public int getColorSpace()
        {
            return colorSpace;
        }

        public int getBitsPerPixel()
        {
            return bitsPerPixel;
        }

        public int getChannelCount()
        {
            return channelBits.length;
        }

        /**
         * Returns a fresh copy so the private array stays unchanged.
         */
        public  int[] getChannelBits() {
            int[] channelBits1 = new int[channelBits.length];
            System.arraycopy(channelBits, 0, channelBits1, 0, channelBits.length);
            return channelBits1;
        }

    public static PixelFormat yCbCr() {
        return new PixelFormat(new int[] { 8, 8, 8 }, 24, 3, "YCbCr");
    }

    public static PixelFormat grayscale() {
        return new PixelFormat(new int[]{8}, 8, 0, "Grayscale");
    }

    public static PixelFormat yccK() {
        return new PixelFormat(new int[]{8, 8, 8, 8}, 32, 5, "YCCK");
    }

    public static PixelFormat rgba32() {
        return new PixelFormat(new int[]{8, 8, 8, 8}, 32, 2, "RGBA32Bpp");
    }

    public static PixelFormat rgb24Alt() {
        return new PixelFormat(new int[]{8, 8, 8}, 24, 2, "RGB24Bpp");
    }

    public static PixelFormat grayscaleAlpha16() {
        return new PixelFormat(new int[]{8, 8}, 16, 0, "GrayscaleAlpha16Bpp");
    }

    public static boolean notEqual(PixelFormat left, PixelFormat right)
    {
        return !equal(left, right);
    }

    /**
     * Two nulls count as equal, and exactly one null counts as unequal. Otherwise the names are
     * compared.
     */
    public static boolean equal(PixelFormat left, PixelFormat right)
    {
        boolean flag = false;
        if (!TypeUtil.referenceEquals(left, null) && !TypeUtil.referenceEquals(right, null))
        {
            flag = StringHelper.stringEquals(left.name, right.name);
        }
        else if (TypeUtil.referenceEquals(left, null) && TypeUtil.referenceEquals(right, null))
        {
            flag = true;
        }
        return flag;
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        // Any object that is not a PixelFormat gives false. Otherwise only the names are compared.
        if (TypeConverter.isInstanceOf(obj, PixelFormat.class))
        {
            flag = StringHelper.stringEquals(((PixelFormat) obj).name, name);
        }
        return flag;
    }

    public int hashCode()
    {
        // Hashes the same name that equals compares, so equal formats hash alike.
        return name.hashCode();
    }

    public String toString()
    {
        return name;
    }
}
