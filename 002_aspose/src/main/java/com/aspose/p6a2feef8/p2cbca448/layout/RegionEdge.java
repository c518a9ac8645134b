/*
 * Base for RegionBefore and RegionAfter. It adds a border index read from attribute slot 194 and a
 * trim that removes the extents of sibling start and end regions from a laid-out box.
 */
package com.aspose.p6a2feef8.p2cbca448.layout;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Element2;
import com.aspose.fo.common.FlowDirection;
import com.aspose.fo.properties.Extent;
import com.aspose.slides.ms.convert.drawing.Bounds;

public abstract class RegionEdge extends ShapePathStop
{
    private int borderIndex;

    protected RegionEdge(Element2 parent)
    {
        super(parent);
    }

    @Override
    public void readAttributes(Attributes attributes)
    {
        super.readAttributes(attributes);
        borderIndex = attributes.getAttr(194).getInt();
    }

    public int getBorderIndex()
    {
        return borderIndex;
    }

    // Shrinks the bounds by the extents of the start and end regions
    protected void applyBorders(Bounds bounds, FlowDirection flowDirection, Extent context)
    {
        int i = 0;
        // The sibling is looked up through the parent at index 61; when no such region exists the
        // result is null and contributes nothing.
        RegionStart regionStart = (RegionStart)getRegionAt(61);
        if (regionStart != null)
        {
            i = regionStart.getEdgeExtent().measure(context);
            // The height is read before y moves and written back afterwards, so the box shifts
            // down by the start extent without changing size.
            float height = bounds.getHeight();
            bounds.setY(bounds.getY() + i);
            bounds.setHeight(height);
        }

        // 59 is the node type RegionEnd reports; its extent is added to the running total.
        RegionEnd regionEnd = (RegionEnd)getRegionAt(59);
        if (regionEnd != null)
            i = i + regionEnd.getEdgeExtent().measure(context);

        if (i > 0)
        {
            // The total reduces the height for LR_TB and RL_TB and the width for any other
            // direction. For example, a start extent of 20 and an end extent of 30 remove 50.
            if (flowDirection == FlowDirection.LR_TB || flowDirection == FlowDirection.RL_TB)
                bounds.setHeight(bounds.getHeight() - i);
            else
                bounds.setWidth(bounds.getWidth() - i);
        }
    }
}
