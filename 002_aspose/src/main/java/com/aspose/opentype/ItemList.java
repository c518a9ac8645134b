package com.aspose.opentype;

import java.util.ArrayList;

/// <summary>
/// List of transformed glyph layouts.
/// </summary>
public class ItemList extends ArrayList<PathTransform> {
    /*package*/ItemList() {    }

    public boolean addItem(PathTransform val) {
        return super.add(val);
    }

    public PathTransform getItem(int index) {
        return super.get(index);
    }
}
