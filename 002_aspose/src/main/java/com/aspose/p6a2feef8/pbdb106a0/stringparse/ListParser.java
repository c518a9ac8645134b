package com.aspose.p6a2feef8.pbdb106a0.stringparse;

import com.aspose.p6a2feef8.PathSeparators;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.system.text.parsing.StringSplitter;

/**
 * Parses lists of values separated by delimiters.
 * <p>
 * This class is used to parse string data containing some kind of  delimiters. For example a space character or comma are valid delimiters. </p>
 */
public class ListParser
{
    /**
     * Only static methods are offered; the private constructor prevents instances.
     */
    private ListParser()
    {
    }

    /**
     * Splits a string of integer values separated by a specified delimiter into an array of integer values.
     * @param source The source string to be split.
     * @param separator The string that delimits the values. If this is null or empty only one value is returned.
     * @return An array of values obtained from the string, or null if the source string is null or empty or yields no parts.
     */
    public static int[] splitToInts(String source, String separator)
    {
        int[] result;
        // A null or empty source yields null rather than an empty array, so callers must check for
        // null.
        if (StringHelper.isNullOrEmpty(source))
        {
            result = null;
        }
        else if (StringHelper.isNullOrEmpty(separator))
        {
            // Without a separator the whole source is parsed as one value. Any exception thrown
            // while parsing is not caught here.
            result = new int[] {Int32Converter.parse(source) };
        }
        else
        {
            // Every part is parsed as it is. Nothing here trims or skips empty parts, and one part
            // that fails to parse fails the whole call.
            String[] parts = StringSplitter.split(source,separator);
            int count = parts.length;
            if (count > 0)
            {
                result = new int[count];
                for (int i = 0; i < count; ++i)
                {
                    result[i] = Int32Converter.parse(parts[i]);
                }
            }
            else
            {
                // Zero parts also yields null, the same as an empty source.
                result = null;
            }
        }
        return result;
    }

    /**
     * Splits a string of numeric values separated by a specified delimiter into an array of double values.
     * @param source The source string to be split.
     * @param separator The string that delimits the values. If this is null or empty only one value is returned.
     * @return An array of values obtained from the string, or null if the source string is null or empty or yields no parts.
     */
    public static double[] splitToDoubles(String source, String separator)
    {
        double[] result;
        if (StringHelper.isNullOrEmpty(source))
        {
            result = null;
        }
        else if (StringHelper.isNullOrEmpty(separator))
        {
            // This uses the same style value and settings as the per-part parse below, so a single
            // value and a list parse alike.
            result = new double[] {DoubleHelper.parse(source, 511, PathSeparators.getInstance().getSettings())};
        }
        else
        {
            String[] parts = StringSplitter.split(source,separator);
            int count = parts.length;
            if (count > 0)
            {
                result = new double[count];
                for (int i = 0; i < count; ++i)
                {
                    result[i] = DoubleHelper.parse(parts[i], 511, PathSeparators.getInstance().getSettings());
                }
            }
            else
            {
                result = null;
            }
        }
        return result;
    }

}
