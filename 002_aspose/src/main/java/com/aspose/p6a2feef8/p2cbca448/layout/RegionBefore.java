/*
 * Lays out the region-before box as a strip starting at the origin along the top of the page area.
 * For flow directions 140 and 205 the axes are swapped. When the border index is 48, the box is
 * trimmed by the start and end regions.
 */
package com.aspose.p6a2feef8.p2cbca448.layout;

import com.aspose.p6a2feef8.nodes.Element2;
import com.aspose.fo.properties.Area;
import com.aspose.fo.properties.Extent;
import com.aspose.slides.ms.convert.drawing.Bounds;

public class RegionBefore extends RegionEdge
{
    public RegionBefore(Element2 parent)
    {
        super(parent);
    }

    @Override
    public String getXslName()
    {
        return "xsl-region-before";
    }

    @Override
    public Bounds layout(Area area)
    {
        Extent h = getValueAt(0);
        Extent b = getValueAtOrDefault(0);
        Extent context;
        Bounds rc = new Bounds();
        switch (getFlowDirection().getValue())
        {
            case 140:
            case 205:
                context = b;
                // In the swapped case the width is the edge extent measured against h and the
                // height is the full area width, while b becomes the trim context.
                rc = new Bounds(0.0F, 0.0F, getEdgeExtent().measure(h), area.width);
                break;
            default:
                context = h;
                // Default case: a full-width strip whose height is the extent measured against b.
                // For example, width 600 and extent 40 give a 600 by 40 box at the origin.
                rc = new Bounds(0.0F, 0.0F, area.width, getEdgeExtent().measure(b));
                break;
        }

        // The trim uses the parent TextFont's flow direction, not this region's.
        if (getBorderIndex() == 48)
            applyBorders(rc, font.getFlowDirection(), context);

        return rc;
    }

    @Override
    public String getNodeName()
    {
        return "region-before";
    }

    @Override
    public int getNodeType()
    {
        return 57;
    }
}
