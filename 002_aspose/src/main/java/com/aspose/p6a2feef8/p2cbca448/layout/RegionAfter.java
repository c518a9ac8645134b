/*
 * Lays out the region-after box as a strip along the bottom of the page area. For flow directions
 * 140 and 205 the axes are swapped. When the border index is 48, the box is then trimmed by the
 * start and end regions.
 */
package com.aspose.p6a2feef8.p2cbca448.layout;

import com.aspose.p6a2feef8.nodes.Element2;
import com.aspose.fo.properties.Area;
import com.aspose.fo.properties.Extent;
import com.aspose.slides.ms.convert.drawing.Bounds;

public class RegionAfter extends RegionEdge
{
    public RegionAfter(Element2 parent)
    {
        super(parent);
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
                // In the swapped case the full area width becomes the height, and the width is the
                // edge extent measured against h. The same extent pushes y down from the area
                // height, and b is kept as the trim context.
                rc = new Bounds(0.0F, area.height - getEdgeExtent().measure(h), getEdgeExtent().measure(h), area.width);
                break;
            default:
                context = h;
                // Default case: a full-width strip at the bottom. For example, an area height of
                // 800 and an edge extent of 50 give y 750 and height 50.
                rc = new Bounds(0.0F, area.height - getEdgeExtent().measure(b), area.width, getEdgeExtent().measure(b));
                break;
        }

        // The trim uses the parent TextFont's flow direction rather than this region's own.
        if (getBorderIndex() == 48)
            applyBorders(rc, font.getFlowDirection(), context);

        return rc;
    }

    @Override
    public String getXslName()
    {
        return "xsl-region-after";
    }

    @Override
    public String getNodeName()
    {
        return "region-after";
    }

    @Override
    public int getNodeType()
    {
        return 56;
    }
}
