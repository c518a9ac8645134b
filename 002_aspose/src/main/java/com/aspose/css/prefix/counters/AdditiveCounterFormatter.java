/*
 * Formats a non-negative value additively: code points are sorted by descending value and used
 * greedily, each at most three times, until the value is spent. Negative values, zero with no
 * zero-valued code point, a symbol needed more than three times, and any leftover amount all fall
 * back to the formatter from resolveDescriptor().
 */
package com.aspose.css.prefix.counters;

import com.aspose.css.prefix.FaceInfo;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericComparer;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class AdditiveCounterFormatter extends CounterFormatter
{
    public AdditiveCounterFormatter(FaceInfo info)
    {
        super(info);
    }

        @Override
        public String format(int value)
        {
            if (value < 0)
            {
                return getContext().resolveDescriptor().format(value);
            }

            // Sorts the context's list in place on each call, so the largest value comes first and
            // a zero-valued entry, if present, comes last.
            getContext().getCodePoints().sort(new TripplePointComparer());

            if (value == 0)
            {
                if (getContext().getCodePoints().get_Item(getContext().getCodePoints().size() - 1).getValue() == 0)
                {
                    return getContext().getCodePoints().get_Item(getContext().getCodePoints().size() - 1).getText();
                }

                return getContext().resolveDescriptor().format(value);
            }

            StringBuilder builder = new StringBuilder();
            IGenericEnumerator<FaceInfo.CodePoint> names = getContext().getCodePoints().iterator();
            int remaining = value;

            while (remaining > 0 && names.hasNext())
            {
                FaceInfo.CodePoint current = names.next();
                int max = current.getValue() == 0 ? 0 : remaining / current.getValue();

                // With the same symbols, 40 would need four X, so it goes to the fallback.
                if (max > 3)
                {
                    return getContext().resolveDescriptor().format(value);
                }

                while (max > 0)
                {
                    builder.append(current.getText());
                    remaining -= current.getValue();
                    max--;
                }
            }

            // The symbols could not sum exactly to the value. For example, 7 with only 10 and 5
            // leaves 2.
            if (remaining > 0)
            {
                return getContext().resolveDescriptor().format(value);
            }

            return builder.toString();
        }

    // Orders code points by descending value.
    static class TripplePointComparer implements IGenericComparer<FaceInfo.CodePoint>
    {
        @Override
        public int compare(FaceInfo.CodePoint left, FaceInfo.CodePoint right)
        {
            return Int32Converter.compare(left.getValue(), right.getValue()) * (-1);
        }
    }
}
