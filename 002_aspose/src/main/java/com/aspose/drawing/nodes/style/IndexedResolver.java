/*
 * Resolves a reference as its parent does, but returns ByteSource.DEFAULT instead when the
 * attribute at the configured index holds keyword 95.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;

public class IndexedResolver extends ReferenceValue.Resolver {

    private int index = 0;

    public IndexedResolver(int id) {
        super(id);
    }

    public void setIndex(int index){
        this.index = index;
    }

    @Override
    public PropertyValue resolve(int key, Attributes tag, boolean anchor, boolean strict) {
        // The parent lookup runs before the check, even when its result is then discarded.
        PropertyValue result = super.resolve(key, tag, anchor, strict);
        if(tag.getValue(index).getKeyword()==95)
            return ByteSource.DEFAULT;
        return result;
    }

}
