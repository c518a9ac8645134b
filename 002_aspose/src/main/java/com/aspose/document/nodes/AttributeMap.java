/*
 * Maps integer attribute keys, usually AttributeKeys constants, to arbitrary values, forming the
 * settings store that each element carries.
 */
package com.aspose.document.nodes;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.runtime.system.ArgumentException;

public class AttributeMap {
    private final Dictionary<Integer, Object> entries;

    public AttributeMap() {
        entries = new Dictionary<Integer, Object>();
    }

    public void addAttribute(int attributeKey, Object value) {
        entries.addItem(attributeKey, value);
    }

    public boolean hasAttribute(int attributeKey) {
        return entries.containsKey(attributeKey);
    }

    /**
     * Returns null when the key is absent, because the one-slot holder starts as null. A stored
     * null also yields null, so use hasAttribute to tell the two cases apart.
     */
    public Object getAttribute(int attributeKey)
    {
        Object[] attributeValue =
                {
                        null
                };
        entries.tryGetValue(attributeKey, attributeValue);
        return attributeValue[0];
    }

    public void setAttribute(int attributeKey, Object value) {
        entries.set_Item(attributeKey, value);
    }

    public int getCount() {
        return entries.size();
    }

    /**
     * Removing a key that is not present throws ArgumentException instead of being ignored.
     */
    public void removeAttribute(int attributeKey) {
        if (hasAttribute(attributeKey))
            entries.removeItemByKey(attributeKey);
        else
            throw new ArgumentException("Please report exception.");
    }
}
