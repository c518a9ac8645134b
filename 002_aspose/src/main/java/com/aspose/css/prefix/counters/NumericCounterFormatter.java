/*
 * Writes the value in positional notation whose base is the number of names, with each name acting
 * as one digit, zero giving the first name, and a leading minus for negative values.
 */
package com.aspose.css.prefix.counters;

import com.aspose.css.prefix.FaceInfo;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class NumericCounterFormatter extends CounterFormatter
{
    public NumericCounterFormatter(FaceInfo info)
    {
        super(info);
    }

    @Override
    public String format(int value)
    {
        if (value == 0)
        {
            return getContext().getNames().get_Item(0);
        }

        int negative = 0;
        // Widening to long lets Integer.MIN_VALUE be negated without overflow.
        long number = value;

        if (number < 0L)
        {
            negative = 1;
            number *= -1L;
        }

        StringBuilder builder = new StringBuilder();
        int count = getContext().getNames().size();

        // Digits come out least significant first and are prepended. With names a and b, 6 yields
        // digits 0, 1, 1 and the text bba.
        while (number != 0L)
        {
            int remainder = TypeConverter.toInt(number % count, 11);
            builder.insert(0, getContext().getNames().get_Item(remainder));
            number = TypeConverter.toInt(number / count, 11);
        }

        if (negative != 0)
        {
            builder.insert(0, "-");
        }

        return builder.toString();
    }
}
