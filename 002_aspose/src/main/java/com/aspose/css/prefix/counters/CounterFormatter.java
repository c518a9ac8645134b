/*
 * Base of the counter formatters. It holds the FaceInfo that each subclass reads through
 * getContext(), and create() chooses the subclass from the face's style value.
 */
package com.aspose.css.prefix.counters;

import com.aspose.css.prefix.FaceInfo;
import com.aspose.slides.ms.convert.RasterNotSupportedException;

public abstract class CounterFormatter
{
    private FaceInfo context;

    protected CounterFormatter(FaceInfo info)
    {
        this.context = info;
    }

    protected FaceInfo getContext()
    {
        return this.context;
    }

    public abstract String format(int argument);

    /**
     * Style values 0 to 5 map to the cyclic, numeric, symbolic, repeating, additive and fixed
     * formatters. Any other value throws RasterNotSupportedException.
     */
    public static CounterFormatter create(FaceInfo info)
    {
        switch (info.getStyle().getValue())
        {
            case 0:
                return new CyclicCounterFormatter(info);
            case 1:
                return new NumericCounterFormatter(info);
            case 2:
                return new SymbolicCounterFormatter(info);
            case 3:
                return new RepeatingCounterFormatter(info);
            case 4:
                return new AdditiveCounterFormatter(info);
            case 5:
                return new FixedCounterFormatter(info);
        }

        throw new RasterNotSupportedException();
    }
}
