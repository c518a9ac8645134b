package com.aspose.css.prefix.counters;

import com.aspose.css.prefix.FaceInfo;

/**
 * Formatter of the fixed counter system: the names stand for the values from the first symbol
 * value (the face's weight) upwards, one name each; other values go to the fallback.
 */
public class FixedCounterFormatter extends CounterFormatter
{
    public FixedCounterFormatter(FaceInfo info)
    {
        super(info);
    }

    @Override
    public String format(int value)
    {
        // Widened to long so that a value far below the first one does not overflow.
        long index = (long) value - getContext().getWeight();
        if (index < 0L || index >= getContext().getNames().size())
        {
            return getContext().resolveDescriptor().format(value);
        }
        return getContext().getNames().get_Item((int) index);
    }
}
