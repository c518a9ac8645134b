/*
 * Lays out the region-end box for each flow direction. It always trims the box by the start and
 * end regions using its own flow direction, with no border-index check.
 */
package com.aspose.p6a2feef8.p2cbca448.layout;

import com.aspose.p6a2feef8.nodes.Element2;
import com.aspose.fo.properties.Area;
import com.aspose.fo.properties.Extent;
import com.aspose.slides.ms.convert.drawing.Bounds;

public class RegionEnd extends RegionSide
{
    public RegionEnd(Element2 parent)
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
                context = h;
                // For 140 and 205 the box starts at the area width less the extent measured
                // against b. Its width is set to the area height and its height to that extent.
                rc = new Bounds(area.width - getEdgeExtent().measure(b), 0.0F, area.height, getEdgeExtent().measure(b));
                break;
            case 121:
                context = b;
                // For 121 the box sits at the origin, one edge extent wide and the full area
                // height tall.
                rc = new Bounds(0.0F, 0.0F, getEdgeExtent().measure(h), area.height);
                break;
            default:
                context = b;
                // Default case: a full-height column at the right edge. For example, width 600 and
                // extent 40 give x 560.
                rc = new Bounds(area.width - getEdgeExtent().measure(h), 0.0F, getEdgeExtent().measure(h), area.height);
                break;
        }

        // Unlike before and after, the trim here always runs and passes this region's own flow
        // direction.
        applyBorders(rc, getFlowDirection(), context);
        return rc;
    }

    @Override
    public String getXslName()
    {
        return "xsl-region-end";
    }

    @Override
    public String getNodeName()
    {
        return "region-end";
    }

    @Override
    public int getNodeType()
    {
        return 59;
    }
}
