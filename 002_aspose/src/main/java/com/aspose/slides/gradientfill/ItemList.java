package com.aspose.slides.gradientfill;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Keeps AttributeInfo entries in an array that grows on demand, and can optionally reject
 * duplicate sprm and sval pairs.
 */
class ItemList {
    private int count;

    private AttributeInfo[] items = new AttributeInfo[8];

    public AttributeInfo get(int i) {
        if (i >= 0 && i < count) {
            return items[i];
        }
        // An index at or past count is rejected, even when clear has left an old entry in that
        // array slot.
        throw new ArgumentOutOfRangeException("");
    }

    public int add(String sprm, String sval, String grpprl, int iElem, int cElem, SegmentTable segTable, boolean ensureUnique) {
        // A duplicate has both sprm and sval equal to an existing entry. Its range from iElem up
        // to cElem is deleted from segTable, so iElem 3 and cElem 7 delete 4 elements.
        if (ensureUnique) {
            for (int i = 0; i < count; i++) {
                AttributeInfo li = items[i];
                if (StringHelper.areEqual(sprm, li.sprm) &&
                        StringHelper.areEqual(sval, li.sval)) {
                    // Duplicate entry: drop its range instead of adding it.
                    segTable.deleteRange(iElem, cElem - iElem);
                    return -1;
                }
            }
        }
        if (count + 1 > items.length) {
            // Capacity grows by half plus 8: 8 becomes 20, then 38.
            AttributeInfo[] temp = new AttributeInfo[items.length + (items.length / 2) + 8];
            for (int i = 0; i < items.length; i++) {
                temp[i] = items[i];
            }
            items = temp;
        }
        items[count] = new AttributeInfo(sprm, sval, grpprl, iElem, cElem);
        return count++;
    }

    public int size() {
        return count;
    }

    public void clear() {
        count = 0;
    }
}
