/*
 * Node of the split tree, holding its own copy of a region, a parent link and two children.
 */
package com.aspose.apsrender;

import com.aspose.slides.ms.convert.drawing.Region;

public class SplitNode
{
    public Region region = new Region();

    SplitNode parent;
    public SplitNode left;
    public SplitNode right;

    SplitNode(SplitNode parent, Region rect)
    {
        this.parent = parent;
        rect.copyTo(region);
    }
}
