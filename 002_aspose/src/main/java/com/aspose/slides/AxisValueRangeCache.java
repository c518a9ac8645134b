/*
 * Keeps one AxisValueRange per layout node and axis type, and exposes them all for iteration.
 * Lookup is a linear scan that compares owners by reference, so two distinct but equal nodes get
 * separate ranges.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

class AxisValueRangeCache implements IGenericEnumerable<AxisValueRange>
{
    private List<AxisValueRange> items;
    
    public AxisValueRangeCache() {
        this.items = new List<AxisValueRange>();
    }
    
    // Returns the range kept for this owner and type, creating it from the owner's limits on first use.
    public AxisValueRange getOrAdd(final LayoutNode owner, final int type) {
        final Iterator iterator = this.items.iterator();
        try {
            while (iterator.hasNext()) {
                final AxisValueRange range = (AxisValueRange)iterator.next();
                if (range.getOwner() == owner && range.getType() == type) {
                    return range;
                }
            }
        }
        finally {
            // The iterator is disposed if it supports disposal, whether or not a match was found.
            if (TypeConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        // The owner's limits are read only here, on first request. Later changes to the node do
        // not reach a range that is already cached.
        final AxisValueRange value = new AxisValueRange(owner, type, owner.getMinLimit(type), owner.getMaxLimit(type));
        this.items.addItem(value);
        return value;
    }
    
    @Override
    public IGenericEnumerator<AxisValueRange> iterator() {
        return this.items.iterator();
    }
}
