/*
 * A growable list of ints backed by an array: count holds the storage, starting at 16 slots, and
 * count2 the number of slots in use, which is also the index the next add writes to. Full storage
 * doubles before an append.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.ArrayBase;

public class IntList {
    private int[] count = new int[16];
    private int count2 = 0;
    
    public void setCapacity(int value) {
        if (value != this.count.length) {
            // Shrinking below the used count is refused; the else branch is reached only for a
            // value of 0 with nothing stored, which restores a 16-slot array.
            if (value < this.count2) {
                throw new ArgumentOutOfRangeException("value");
            } else if (value > 0) {
                int[] list = new int[value];
                if (this.count2 > 0) {
                    ArrayBase.copyArray(ArrayBase.wrap(this.count), 0, ArrayBase.wrap(list), 0, this.count2);
                }
                this.count = list;
            }
            else {
                this.count = new int[16];
            }
        }
    }
    
    public int getCount() {
        return this.count2;
    }
    
    public int getItem(int index) {
        if (index >= 0 && index < this.count2) {
            return this.count[index];
        }
        throw new ArgumentOutOfRangeException("index");
    }
    
    public int add(int item) {
        if (this.count2 == this.count.length) {
            this.ensureCapacity(this.count2 + 1);
        }
        this.count[this.count2] = item;
        // Returns the index the item landed at, then advances the count; the 17th add grows 16
        // slots to 32.
        return this.count2++;
    }
    
    private void ensureCapacity(int min) {
        if (count.length < min) {
            int num = (this.count.length == 0) ? 16 : (this.count.length * 2);
            if (num < min) {
                num = min;
            }
            this.setCapacity(num);
        }
    }
    
    @Override
    public String toString()
    {
        StringAccumulator sb = new StringAccumulator();
        // Joins the items with single spaces and no trailing space, e.g. "1 2 3".
        for (int i = 0; i < this.getCount(); i++)
        {
            sb.appendInt(this.getItem(i));
            if (i < this.getCount() - 1)
                sb.append(" ");
        }
        return sb.toString();
    }
}
