/*
 * Helpers for spotting and parsing numbers in raw byte data, with both '.' and ',' accepted as the
 * current culture's decimal separator.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class NumberParser
{
    public static boolean isNumericAt(byte[] data, int index)
    {
        // A byte starts a number if it is a digit, or a '-' with a digit right after it; a '-' in
        // the last position yields false. index must lie inside data.
        if ((char)(data[index] & 0xFF) == '-')
        {
            if (index + 1 <= ArrayBase.wrap(data).getLength() - 1)
            {
                return isDigit(data[index + 1]);
            }
            else
            {
                return false;
            }
        }
        else
        {
            return isDigit(data[index]);
        }
    }

    public static String normalizeSeparators(String text)
    {
        text = StringHelper.replace(text, ".", CultureInfo.getCurrentCulture().getNumberFormat().getNumberDecimalSeparator());
        text = StringHelper.replace(text, ",", CultureInfo.getCurrentCulture().getNumberFormat().getNumberDecimalSeparator());
        return text;
    }

    public static double parseDouble(String text)
    {
        // Starts at -Double.MAX_VALUE; the success flag of tryParseWithStyle is not checked.
        double[] result = new double[] { -Double.MAX_VALUE };
        // 167: number style flags
        DoubleHelper.tryParseWithStyle(normalizeSeparators(text.toString()), 167, CultureInfo.getCurrentCulture(), result);
        return result[0];
    }

    private static boolean isDigit(byte ch)
    {
        // The single byte is decoded with the default encoding, and counts as a digit when that
        // one-character string parses as a number.
        return DoubleHelper.tryParse(EncodingHolder.getDefault().getString(new byte[] { ch }), new double[1]);
    }
}
