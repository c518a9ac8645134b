/*
 * Formats positive values in bijective numbering over the names, which has no zero digit. Zero and
 * negative values go to the fallback formatter.
 */
package com.aspose.css.prefix.counters;

import com.aspose.css.prefix.FaceInfo;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class SymbolicCounterFormatter extends CounterFormatter
{
    public SymbolicCounterFormatter(FaceInfo info)
    {
        super(info);
    }

    @Override
    public String format(int value)
    {
        if (value <= 0)
        {
            return getContext().resolveDescriptor().format(value);
        }

        StringBuilder builder = new StringBuilder();
        int count = getContext().getNames().size();

        while (value != 0)
        {
            // Decrementing before the modulus makes the names act as digits 1 to count. With a, b
            // and c, 3 gives c and 4 gives aa.
            int index = --value % count;
            builder.insert(0, getContext().getNames().get_Item(index));
            value /= count;
        }

        return builder.toString();
    }
}
