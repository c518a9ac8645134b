package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ApplicationException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.util.PathHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.ms.System.LongValue;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.lang.Ref;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Uri;

import java.awt.image.BufferedImage;

/**
 * Static helpers for value comparison, clamping, color and array conversions and small
 * string utilities.
 */
public class ValueHelper
{
    /** Compares two floats: two NaNs are equal, infinities are equal when their signs match,
     *  other values are compared with {@code ==}. */
    public static boolean floatsEqual(float a, float b)
    {
        // NaN never equals itself under ==, so NaN is detected first and two NaNs are treated as
        // equal.
        boolean aIsNaN = FloatChecker.isNaN(a);
        boolean bIsNaN = FloatChecker.isNaN(b);
        if (aIsNaN != bIsNaN)
            return false;
        if (aIsNaN)
            return true;
        boolean aIsInf = FloatChecker.isInfinity(a);
        boolean bIsInf = FloatChecker.isInfinity(b);
        // A finite value is never equal to an infinity; when both are infinite only the signs are
        // compared.
        if (aIsInf != bIsInf)
            return false;
        if (aIsInf)
            return (a < 0) == (b < 0);
        return a == b;
    }

    /** Same semantics as {@link #floatsEqual(float, float)} but for {@code double}. */
    public static boolean doublesEqual(double a, double b)
    {
        // Same ordering as the float version: NaN first, then infinity, then plain ==.
        boolean aIsNaN = FloatUtil.isNaN(a);
        boolean bIsNaN = FloatUtil.isNaN(b);
        if (aIsNaN != bIsNaN)
            return false;
        if (aIsNaN)
            return true;
        boolean aIsInf = FloatUtil.isInfinity(a);
        boolean bIsInf = FloatUtil.isInfinity(b);
        if (aIsInf != bIsInf)
            return false;
        if (aIsInf)
            return (a < 0) == (b < 0);
        return a == b;
    }

    /** Null-safe equality; two nulls are equal. */
    public static boolean objectsEqual(Object a, Object b)
    {
        if (a == null && b == null)
            return true;
        // Only a is dereferenced, so the call on b is left to a.equals, which handles a null b.
        if (a == null)
            return false;
        return a.equals(b);
    }

    /** Element-wise {@link #floatsEqual(float, float)} comparison.
     *  Two null arrays compare equal. */
    public static boolean floatArraysEqual(float[] a, float[] b)
    {
        if (a == null && b == null)
            return true;
        if (a == null || b == null)
            return false;
        // Arrays of different lengths are unequal even when the shared prefix matches.
        if (a.length != b.length)
            return false;

        boolean equal = true;
        for (int i = 0; i < a.length; i++)
        {
            // The first mismatch ends the loop; the remaining elements are not compared.
            if (!floatsEqual(a[i], b[i]))
            {
                equal = false;
                break;
            }
        }

        return equal;
    }

    /** Element-wise {@link #objectsEqual(Object, Object)} comparison.
     *  Two null arrays compare equal. */
    public static <T> boolean objectArraysEqual(T[] a, T[] b)
    {
        if (a == null && b == null)
            return true;
        if (a == null || b == null)
            return false;
        if (a.length != b.length)
            return false;

        for (int i = 0; i < a.length; i++)
        {
            if (!objectsEqual(a[i], b[i]))
                return false;
        }

        return true;
    }

    /** Returns {@code value} bounded to {@code [min, max]}. */
    public static int clampInt(int value, int min, int max)
    {
        if (value < min)
            return min;
        if (value > max)
            return max;
        return value;
    }

    /** Returns {@code value} bounded to {@code [min, max]}. NaN passes through unchanged
     *  by the {@code <} / {@code >} comparisons both returning false. */
    public static float clampFloat(float value, float min, float max)
    {
        if (value < min)
            return min;
        if (value > max)
            return max;
        return value;
    }

    /** Returns {@code value} bounded to {@code [min, max]}. */
    public static double clampDouble(double value, double min, double max)
    {
        if (value < min)
            return min;
        if (value > max)
            return max;
        return value;
    }

    /** Builds a color from a packed value whose low three bytes hold red, green and blue,
     *  red in the lowest byte. */
    public static CaseOption toRgbColor(long packed)
    {
        // Only bits 0 to 23 are used; for 0x00332211 red is 0x11, green 0x22 and blue 0x33, and
        // higher bits are ignored.
        int r = (int) ((packed & 0x0000_00FFL) & 0xFF);
        int g = (int) (((packed >>> 8) & 0x0000_00FFL) & 0xFF);
        int b = (int) (((packed >>> 16) & 0x0000_00FFL) & 0xFF);
        return CaseOption.fromRgb(r, g, b);
    }

    /** Reads a negative 16-bit value as unsigned by adding 65536; other values are
     *  returned unchanged. */
    public static int toUnsignedInt(int value)
    {
        // Only meaningful for values in the range -32768..-1; for example -1 becomes 65535 and
        // -32768 becomes 32768.
        return value >= 0 ? value : 0x1_0000 + value;
    }

    /** Returns the short interpreted as an unsigned 16-bit value. */
    public static int toUnsignedShort(short value)
    {
        // Widening the short keeps its sign, so adding 65536 maps -1 to 65535.
        return value >= 0 ? value : 0x1_0000 + value;
    }

    /** Builds a color from an explicit alpha and a packed value whose low three bytes hold
     *  red, green and blue, red in the lowest byte. */
    public static CaseOption toArgbColor(int alpha, long packedRgb)
    {
        int r = (int) ((packedRgb & 0x0000_00FFL) & 0xFF);
        int g = (int) (((packedRgb >>> 8) & 0x0000_00FFL) & 0xFF);
        int b = (int) (((packedRgb >>> 16) & 0x0000_00FFL) & 0xFF);
        return CaseOption.fromArgb(alpha, r, g, b);
    }

    /** Packs the color's red, green and blue into the low three bytes of a long,
     *  red in the lowest byte. Inverse of {@link #toRgbColor(long)}. */
    public static long packColor(CaseOption color)
    {

        // Masking with 0xFF drops sign extension from byte-typed components before the shift.
        long bg = color.getB() & 0xFF;
        long gb = color.getG() & 0xFF;
        long br = color.getR() & 0xFF;
        // Blue goes in bits 16 to 23, green in 8 to 15 and red in 0 to 7, which matches
        // toRgbColor's unpacking.
        return ((bg << 16 | gb << 8) | br) & 0xFFFFFFFFL;
    }

    /** Returns the wrapped long with its high and low 32-bit halves exchanged. */
    public static long swapLongWords(LongValue value)
    {

        long longValue = value.getValue();
        // The arithmetic shift copies the sign bit in, but the mask keeps only the old high word;
        // 0x1_00000002 becomes 0x2_00000001.
        return ((longValue & 0x00000000FFFFFFFFL) << 32) | (longValue >> 32) & 0x00000000FFFFFFFFL;
    }

    /** Exchanges the high and low 32-bit halves of {@code value} and wraps the result. */
    public static LongValue wrapSwappedLong(long value)
    {
        return LongValue.fromValue(((value & 0x00000000FFFFFFFFL) << 32) | (value >> 32) & 0x00000000FFFFFFFFL);
    }

    /** Returns the index of the first element accepted by {@code predicate}, or {@code -1}
     *  when none is or when {@code array} is null or empty. */
    public static <T> int indexOfMatch(T[] array, PredicateTask<T> predicate)
    {
        // A null array returns -1 before the predicate is ever called.
        if (array == null || array.length == 0)
            return -1;
        for (int i = 0; i < array.length; ++i)
        {
            if (predicate.test(array[i]))
                return i;
        }
        return -1;
    }

    /** Fill {@code array} with {@code value}. */
    public static void fillBytes(byte[] array, byte value)
    {
        // Throws NullPointerException on a null array.
        for (int i = 0; i < array.length; i++)
            array[i] = value;
    }

    /** Long-array variant of {@link #fillBytes(byte[], byte)}; see there for semantics. */
    public static void fillLongs(long[] array, long value)
    {
        for (int i = 0; i < array.length; i++)
            array[i] = value;
    }

    // ASCII characters that are percent-encoded when building a file URI.
    private static final boolean[] unsafeUriChars = createFlagMask(128, 0x20, 0x23, 0x25, 0x26, 0x5B, 0x5D, 0x5E, 0x60, 0x7B, 0x7D, 0x7F);

    private static boolean[] createFlagMask(int length, int... trueIndexes)
    {
        boolean[] result = new boolean[length];
        // Every index must be below length, or the array store throws.
        for (int i = 0; i < trueIndexes.length; i++)
            result[trueIndexes[i]] = true;
        return result;
    }

    /** Convert a path to a URI string. For a file URI the result is {@code file:///}
     *  followed by the path with unsafe ASCII characters percent-encoded; on Unix a
     *  resulting {@code ////} is collapsed to {@code ///}. Other URIs are returned in
     *  absolute form. Returns {@code path} unchanged when it cannot be parsed. */
    public static String toFileUri(String path)
    {
        try
        {
            Uri u = new Uri(path);
            // Non-file URIs skip the percent-encoding entirely.
            if (!u.isFile())
                return u.getAbsoluteUri();
            // The result always starts with three slashes, so an absolute Unix path that begins
            // with '/' gives four, which is collapsed below.
            StringAccumulator sb = new StringAccumulator("file:///");
            String absolutePath = u.getAbsolutePath();
            for (int i = 0; i < absolutePath.length(); ++i)
            {
                char ch = absolutePath.charAt(i);
                // The ch < 128 test keeps the mask lookup in bounds; non-ASCII characters are
                // appended unchanged.
                if (ch < 128 && unsafeUriChars[ch])
                    sb.append(StringExtensions.format("%{0:x2}", (long) ch));
                else
                    sb.append(ch);
            }

            String result = sb.toString();
            if (PathHelper.IS_UNIX && result.contains("////"))
                return result.replace("////", "///");
            return result;
        }
        catch (RuntimeException e)
        {
            swallow(e);
            return path;
        }
    }

    /** Convert an array of {@link Bitmap}s to {@link BufferedImage}s, disposing each
     *  bitmap after extraction. */
    public static BufferedImage[] toBufferedImages(Bitmap[] items)
    {
        BufferedImage[] result = new BufferedImage[items.length];
        for (int i = 0; i < items.length; i++)
        {
            try
            {
                // The finally block disposes the bitmap even if unwrapping throws, so the result
                // must not depend on the bitmap staying alive.
                result[i] = Bitmap.unwrapImage(items[i]);
            }
            finally
            {
                // Null entries are skipped for disposal.
                if (items[i] != null)
                    items[i].dispose();
            }
        }

        return result;
    }

    /** Count set bits in the low 32 bits of {@code value}. */
    public static long countBits(long value)
    {
        // Only the low 32 bits are counted, so 0xFFFFFFFF_00000001L gives 1.
        long v = value & 0xFFFFFFFFL;
        // The standard parallel popcount: 2-bit sums, then 4-bit sums, then byte sums.
        v = v - ((v >> 1) & 0x55555555L);
        v = (v & 0x33333333L) + ((v >> 2) & 0x33333333L);
        v = (v + (v >> 4)) & 0x0F0F0F0FL;
        // The multiply adds all byte counts into the top byte of the 32-bit word, and the shift by
        // 24 extracts it; the result is 0..32.
        return ((v * 0x01010101L) & 0xFFFFFFFFL) >> 24;
    }

    /** Copies a list of boxed {@code Long} values into a primitive {@code int[]},
     *  narrowing each element. */
    public static int[] toIntArray(ArrayBase array)
    {

        int size = array.size();
        int[] result = new int[size];
        for (int i = 0; i < result.length; i++)
            result[i] = (int) ((long) array.get_Item(i));

        return result;
    }

    /**
     * Collect a {@code List<Character>} into a {@code char[]}.
     */
    public static char[] toCharArray(List<Character> list)
    {
        char[] result = new char[list.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = list.get_Item(i).charValue();
        return result;
    }

    /** Collect a {@code List<Byte>} into a {@code byte[]}. */
    public static byte[] toByteArray(List<Byte> list)
    {
        byte[] result = new byte[list.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = list.get_Item(i).byteValue();
        return result;
    }

    /** Collect a {@code List<Integer>} into an {@code int[]}. */
    public static int[] toIntArray(List<Integer> list)
    {
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = list.get_Item(i).intValue();
        return result;
    }

    /** Collect a {@code List<Double>} into a {@code double[]}. */
    public static double[] toDoubleArray(List<Double> list)
    {
        double[] result = new double[list.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = list.get_Item(i).doubleValue();
        return result;
    }

    /** Box each element of a {@code byte[]} into a {@code Byte[]}. */
    public static Byte[] toBoxedBytes(byte[] list)
    {
        Byte[] result = new Byte[list.length];
        for (int i = 0; i < result.length; i++)
            result[i] = list[i];
        return result;
    }

    /** Float sibling of {@link #toByteArray(List)}: collapse a
     *  {@code List<Float>} into a primitive {@code float[]}. */
    public static float[] toFloatArray(List<Float> list)
    {
        float[] result = new float[list.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = list.get_Item(i).floatValue();
        return result;
    }

    /** Long sibling of {@link #toByteArray(List)}: collapse a
     *  {@code List<Long>} into a primitive {@code long[]}. */
    public static long[] toLongArray(List<Long> list)
    {
        long[] result = new long[list.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = list.get_Item(i).longValue();
        return result;
    }

    /** Convert AWT float points to {@link PointF} values. A null source yields an
     *  empty array. */
    public static PointF[] toDoubleStructs(java.awt.geom.Point2D.Float[] source)
    {
        // A null source yields an empty array rather than null.
        if (source != null)
        {
            PointF[] result = new PointF[source.length];
            for (int ix = 0; ix < source.length; ix++)
                result[ix] = PointF.fromPoint(source[ix]);
            return result;
        }
        else
        {
            return new PointF[0];
        }
    }

    /** Inverse of {@link #toDoubleStructs}: converts {@link PointF} values to AWT float
     *  points. A null source yields an empty array. */
    public static java.awt.geom.Point2D.Float[] toPointArray(PointF[] source)
    {
        if (source != null)
        {
            java.awt.geom.Point2D.Float[] result = new java.awt.geom.Point2D.Float[source.length];
            for (int ix = 0; ix < source.length; ix++)
                result[ix] = PointF.toPoint(source[ix]);
            return result;
        }
        else
        {
            return new java.awt.geom.Point2D.Float[0];
        }
    }

    /** Read a null-terminated single-byte string from {@code reader}.
     *  Stops at the first {@code 0x00} byte (consumed). */
    public static String readNullTerminated(BinaryReader reader)
    {
        StringAccumulator sb = new StringAccumulator();
        byte b = reader.readByte();
        // The byte is read as 0..255 and mapped straight to a char, so it behaves as Latin-1;
        // reading past the end of data is left to the reader.
        while ((b & 0xFF) != 0)
        {
            sb.append((char) (b & 0xFF));
            b = reader.readByte();
        }

        return sb.toString();
    }

    /** Write a null-terminated string to {@code writer}. Inverse of
     *  {@link #readNullTerminated}. */
    public static void writeNullTerminated(ByteBufferWriter writer, String value)
    {
        for (int i = 0; i < value.length(); i++)
            writer.writeChar(value.charAt(i));
        writer.writeByte((byte) 0);
    }

    /** Cuts a string read from a fixed-size binary field at its first {@code '\0'}
     *  terminator; the padding after it is dropped. {@code null} stays {@code null}. */
    public static String normalizeString(String str)
    {
        if (str == null)
            return null;
        int end = str.indexOf('\0');
        return end < 0 ? str : str.substring(0, end);
    }

    /** Return a copy of {@code str} with every whitespace character removed.
     *  Returns {@code str} unchanged when {@code null} or empty. */
    public static String stripWhitespace(String str)
    {
        // An empty or null string is returned as the same reference.
        if (!StringExtensions.isNullOrEmpty(str))
        {
            StringAccumulator sb = new StringAccumulator();
            for (int i = 0; i < str.length(); i++)
            {
                char ch = str.charAt(i);
                if (!CharUtils.isWhitespace(ch))
                    sb.append(ch);
            }

            return sb.toString();
        }

        return str;
    }

    /** Returns {@code true} iff {@code str} contains at least one whitespace character
     *  per {@link #stripWhitespace(String)}. Returns {@code false} when
     *  {@code str} is {@code null} or empty. */
    public static boolean containsWhitespace(String str)
    {
        if (!StringExtensions.isNullOrEmpty(str))
        {
            for (int i = 0; i < str.length(); i++)
            {
                if (CharUtils.isWhitespace(str.charAt(i)))
                    return true;
            }
        }

        return false;
    }

    private static final char[] pathSeparators = {'/', '\\'};

    /** Normalizes {@code str} with {@link PathUtils#normalizePath(String)} and trims
     *  {@code '/'} and {@code '\\'} from the result. */
    public static String normalizeSeparators(String str)
    {
        return StringExtensions.trim(PathUtils.normalize(str), pathSeparators);
    }

    /** Replace every {@code ' '} with {@code '_'}. */
    public static String spacesToUnderscores(String s)
    {
        return StringExtensions.replace(s, " ", "_");
    }

    /** Throws {@link ApplicationException} when {@code cond} is {@code false}. */
    public static void debugAssert(boolean cond, String message)
    {
        if (!cond)
            throw new ApplicationException(StringExtensions.concat("Debug assertion failed.\n", message));
    }

    /**
     * Ignores the given exception.
     */
    public static void swallow(Throwable ignored)
    {
    }

    /**
     * Computed once, when the class loads.
     */
    private static final boolean isOpenJdk8 = isOpenJdk8Runtime();

    /**
     * @return false when running on OpenJDK 8 on Unix; true otherwise.
     */
    public static boolean isStandardJvm()
    {
        if (isOpenJdk8)
            return false;
        return true;
    }

    private static boolean isOpenJdk8Runtime()
    {
        try
        {
            String version = System.getProperty("java.version");
            String vmName = System.getProperty("java.vm.name");

            // Reading a missing system property would give null; the startsWith call would then
            // throw, which the catch turns into false.
            return PathHelper.IS_UNIX
                    && version.startsWith("1.8.")
                    && vmName.startsWith("Open");
        }
        catch (Exception e)
        {
            swallow(e);
            return false;
        }
    }

    /** Allocate {@code length} new, empty {@link Ref} holders. */
    public static <T> Ref<T>[] createHolderArray(Class<T> cls, int length)
    {
        @SuppressWarnings("unchecked")
        Ref<T>[] result = new Ref[length];
        for (int i = 0; i < result.length; i++)
            result[i] = new Ref<T>();
        return result;
    }

    /** Swap {@code array1[0]} and {@code array2[0]}. */
    public static <T> void swapFirstElement(T[] array1, T[] array2)
    {
        T temp = array1[0];
        array1[0] = array2[0];
        array2[0] = temp;
    }

    /** Swap {@code array1[0]} and {@code array2[0]} for {@link CaseOption}
     *  array pairs, storing copies of the colors. */
    public static void swapFirstColor(CaseOption[] array1, CaseOption[] array2)
    {
        // The values are copied, so afterwards neither array shares an instance with its old
        // partner.
        CaseOption temp = array1[0].copy();
        array1[0] = array2[0].copy();
        array2[0] = temp;
    }
}
