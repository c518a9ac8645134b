/*
 * Formats positive values by repeating one name: the names are cycled, and each full pass adds one
 * more copy. Zero and negative values go to the fallback formatter.
 */
package com.aspose.css.prefix.counters;

import com.aspose.css.prefix.FaceInfo;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class RepeatingCounterFormatter extends CounterFormatter
{
    public RepeatingCounterFormatter(FaceInfo info)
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
        // With names a, b and c, value 5 gives start 1 and counter 1, so b is written twice.
        int start = (value - 1) % count;
        int counter = (value - 1) / count;

        while (true)
        {
            builder.append(getContext().getNames().get_Item(start));

            if (--counter < 0)
            {
                break;
            }
        }

        return builder.toString();
    }
}
