/*
 * Fixed-size list of TextSegment values: the constructor fills every slot with an empty
 * placeholder, setSegment replaces slots by index, and the other members read or enumerate the
 * backing list.
 */
package com.aspose.slides.ms.convert.text.regex;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;

public class SegmentCollection implements ICollection<TextSegment> {
    
    private List<TextSegment> items;
    
    SegmentCollection(int n) {
        this.items = new List<TextSegment>();
        // Placeholders exist so setSegment can replace each index 0..n-1 without growing the list.
        for (int i = 0; i < n; i++) { 
            this.items.addItem(new TextSegment(""));       
        }
    }

    @Override
    public int size() {
        return this.items.size();
    }

    public int getCount() {
        return this.items.size();
    }

    public boolean isReadOnly() {
        // Reports read-only to callers, though setSegment in this package still replaces slots.
        return true;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    public TextSegment getSegment(int index) {
        // Indexes outside 0..size-1 throw ArgumentOutOfRangeException.
        if (index >= 0 && index < size()) {
            return this.items.get_Item(index);
        } else {
            throw new ArgumentOutOfRangeException("Index is out of range");
        }
    }
    
    /**
     * Set a segment at a specific index.
     */
    void setSegment(TextSegment segment, int index) {
        this.items.set_Item(index, segment);
    }

    @Override
    public Object getSyncRoot() {
        // Returns the backing list itself as the lock object.
        return this.items;
    }

    @Override
    public void copyTo(ArrayBase array, int index) {
        this.items.copyTo(array, index);
    }

    @Override
    public IEnumerator iterator() {
        return this.items.iterator();
    }
}
