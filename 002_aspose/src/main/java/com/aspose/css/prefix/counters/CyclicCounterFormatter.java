/*
 * Formats a value by cycling through the face's names, with 1 taking the first name and an empty
 * name list giving an empty string.
 */
package com.aspose.css.prefix.counters;

import com.aspose.css.prefix.FaceInfo;
import com.aspose.slides.ms.convert.StringHelper;

public class CyclicCounterFormatter extends CounterFormatter
{
    private int size;

    public CyclicCounterFormatter(FaceInfo info)
    {
        super(info);
        // The name count is read once here and reused by each format call.
        this.size = info.getNames().size();
    }

    @Override
    public String format(int value)
    {
        if (this.size == 0)
        {
            return StringHelper.EMPTY;
        }

        // Java's % keeps the sign, so negatives are shifted up. With three names, 4 gives index 0,
        // 3 gives index 2 and -1 gives index 1.
        value %= this.size;
        if (value < 0)
        {
            value += this.size;
        }
        int index = 0;

        if (value == 0)
        {
            index = this.size - 1;
        }
        else
        {
            index = value - 1;
        }

        return getContext().getNames().get_Item(index);
    }
}
