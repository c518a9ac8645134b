/*
 * Computes the body box of a page: the page area less margins, with the margin sides chosen by
 * flow direction. readAttributes adds margins, a body extent and a column gap to the shared region
 * state. It asks the validator to check the key when the body extent exceeds 1 and the second
 * extent is 126. Unlike the edge regions, no start or end trim is applied.
 */
package com.aspose.p6a2feef8.p2cbca448.layout;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Element2;
import com.aspose.fo.nodes.properties.Margins;
import com.aspose.fo.properties.Area;
import com.aspose.fo.properties.Cursor;
import com.aspose.fo.properties.Dimension;
import com.aspose.fo.properties.Extent;
import com.aspose.slides.ms.convert.drawing.Bounds;

public class RegionBody extends RegionBase
{
    private Margins margins;
    private Dimension bodyExtentFunc;
    private Cursor columnGapValue;

    public RegionBody(Element2 parent)
    {
        super(parent);
    }

    @Override
    public void readAttributes(Attributes attributes)
    {
        super.readAttributes(attributes);
        margins = attributes.getMargins();
        bodyExtentFunc = attributes.getAttr(74).getDimension();
        columnGapValue = attributes.getAttr(75).getCursor();
        // The body extent comes from slot 74 just above, and the second extent from the base
        // class, so super.readAttributes must run first.
        if (getBodyExtent() > 1 && getExtentB() == 126)
            getValidator().validateKey(this, getKeyName(), getSource());
    }

    public Margins getMargins()
    {
        return margins;
    }

    public int getBodyExtent()
    {
        return bodyExtentFunc.getValue();
    }

    public int getColumnGap()
    {
        return columnGapValue.getValue();
    }

    @Override
    public Bounds layout(Area area)
    {
        Extent h = getValueAt(5);
        Extent b = getValueAtOrDefault(5);
        int left = 0;
        int right = 0;
        // The left and right insets depend on flow direction; all of them are measured against h,
        // the parent value at index 5.
        switch (getFlowDirection().getValue())
        {
            case 140:
            case 205:
                left = margins.start.measure(h);
                right = margins.end.measure(h);
                break;
            // For 121, the before and after margins become left and right.
            case 121:
                left = margins.before.measure(h);
                right = margins.after.measure(h);
                break;
            // Any other direction uses them reversed: after on the left and before on the right.
            default:
                left = margins.after.measure(h);
                right = margins.before.measure(h);
                break;
        }

        // The top and bottom come from the padding of the resolved start and end corners, measured
        // against b rather than h.
        int top = margins.startCorner.resolve(b).getPadding().measure(b);
        int bottom = margins.endCorner.resolve(b).getPadding().measure(b);
        // Width and height shrink by both insets. For example, a 600 by 800 area with left 50,
        // right 30, top 20 and bottom 40 gives a 520 by 740 box at 50,20. Insets larger than the
        // area give a negative size.
        return new Bounds(left, top, area.width - left - right, area.height - top - bottom);
    }

    @Override
    public String getXslName()
    {
        return "xsl-region-body";
    }

    @Override
    public String getNodeName()
    {
        return "region-body";
    }

    @Override
    public int getNodeType()
    {
        return 58;
    }
}
