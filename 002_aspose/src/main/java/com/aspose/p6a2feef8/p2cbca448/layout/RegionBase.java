/*
 * Holds the properties shared by page regions. readAttributes stores borders and padding, two
 * extents, a region name, spacing and a flow direction, and checks the name and border settings
 * through the validator. Subclasses supply their XSL name and the layout of their box. They reach
 * shared sizes and sibling regions through the parent, which must be a TextFont. Every getter
 * reads state set by readAttributes, so that method has to run before any getter or layout call.
 */
package com.aspose.p6a2feef8.p2cbca448.layout;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Element2;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.drawing.nodes.style.CommonBordersAndPadding;
import com.aspose.fo.common.FlowDirection;
import com.aspose.fo.parsing.Context;
import com.aspose.fo.properties.Area;
import com.aspose.fo.properties.Dimension;
import com.aspose.fo.properties.Extent;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;

public abstract class RegionBase extends Node2
{
    private CommonBordersAndPadding styles;
    private int extentA;
    private int extentB;
    private String regionName;
    private Dimension spacing;
    private FlowDirection flowDirection;
    /**
     * The parent cast to TextFont; getValueAt, getValueAtOrDefault and getRegionAt all delegate to
     * it.
     */
    protected TextFont font;

    protected RegionBase(Element2 parent)
    {
        super(parent);

        // A parent that is not a TextFont fails here with a ClassCastException, so regions can
        // only be built under one.
        font = (TextFont)parent;
    }

    @Override
    public void readAttributes(Attributes attributes)
    {
        styles = attributes.getBordersAndPadding();
        extentA = attributes.getAttrAt(87).getInt();
        extentB = attributes.getAttrAt(169).getInt();
        regionName = attributes.getAttrAt(199).getString();
        spacing = attributes.getAttrAt(197).getDimension();
        flowDirection = FlowDirection.fromValue(attributes.getAttrAt(267).getInt());
        // An empty or missing name falls back to the region's own XSL name, e.g. xsl-region-body
        // for RegionBody. A name reserved for a different region kind, such as xsl-region-before
        // on a region-after, is passed to the validator with the key name and source.
        if (StringHelper.isNullOrEmpty(regionName))
            regionName = getXslName();
        else if (isRegionName(getRegionName()) && !StringHelper.stringEquals(getRegionName(), getXslName()))
            getValidator().validateProperty(this, getKeyName(), regionName, getSource());

        // A non-zero border or padding extent on either axis also goes to the validator, with the
        // flag set to true.
        if (getStyles().getVerticalExtent(false, null) != 0 || getStyles().getHorizontalExtent(false, null) != 0)
            getValidator().validatePropertyWithFlag(this, getKeyName(), regionName, true, getSource());
    }

    @Override
    public void processElement(Context context, String namespaceUri, String localname)
    {
        // Only children in the XSL-FO namespace are parsed; others are dropped without error.
        if (StringHelper.stringEquals("http://www.w3.org/1999/XSL/Format", namespaceUri))
            parseChild(context, namespaceUri, localname);
    }

    public abstract Bounds layout(Area area);

    public abstract String getXslName();

    // Reserved region names that belong to a specific region kind
    protected boolean isRegionName(String name)
    {
        return StringHelper.stringEquals(name, "xsl-region-before")
                || StringHelper.stringEquals(name, "xsl-region-start")
                || StringHelper.stringEquals(name, "xsl-region-end")
                || StringHelper.stringEquals(name, "xsl-region-after")
                || StringHelper.stringEquals(name, "xsl-before-float-separator")
                || StringHelper.stringEquals(name, "xsl-footnote-separator");
    }

    /**
     * The edge regions pass index 0 and the body passes 5; the value comes straight from the
     * parent.
     */
    protected Extent getValueAt(int index)
    {
        return font.getValueAt(index);
    }

    protected Extent getValueAtOrDefault(int index)
    {
        return font.getValueAtOrDefault(index);
    }

    @Override
    public boolean isBlockLevel()
    {
        return true;
    }

    protected RegionBase getRegionAt(int index)
    {
        return font.getRegionAt(index);
    }

    public CommonBordersAndPadding getStyles()
    {
        return styles;
    }

    public String getRegionName()
    {
        return regionName;
    }

    public int getExtentB()
    {
        return extentB;
    }

    public int getExtentA()
    {
        return extentA;
    }

    /**
     * This reads through the stored Dimension, so calling it before readAttributes throws a
     * NullPointerException.
     */
    public int getSpacing()
    {
        return spacing.getValue();
    }

    /**
     * This is null before readAttributes, and every subclass layout calls getValue on it.
     */
    public FlowDirection getFlowDirection()
    {
        return flowDirection;
    }
}
