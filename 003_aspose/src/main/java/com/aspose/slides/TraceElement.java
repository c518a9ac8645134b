/*
 * Mutable holder for one channel definition, filled by TraceElementConverter.copyFromNative and
 * read back by copyToNative. Several fields carry values their names do not suggest: width and
 * height hold the channel minimum and maximum, description the default value, tag the respectTo
 * value and comment the units. The offset, scale, edge, url, label, order, kind, stretch and
 * source fields are not touched by that converter.
 */
package com.aspose.slides;

class TraceElement
{
    private String id;
    private String name;
    /**
     * Type code from the channel definition: 1 to 4 as read, 0 for any other type. A 0 is not
     * written back, so the definition's own type is kept.
     */
    private int shape;

    public final String getId()
    {
        return this.id;
    }

    public final void setId(String value)
    {
        this.id = value;
    }

    public final String getName()
    {
        return this.name;
    }

    public final void setName(String value)
    {
        this.name = value;
    }

    public final int getShape()
    {
        return this.shape;
    }

    public final void setShape(int value)
    {
        this.shape = value;
    }

    /**
     * Holds the channel's default value string.
     */
    private String description;

    public final String getDescription()
    {
        return this.description;
    }

    public final void setDescription(String value)
    {
        this.description = value;
    }

    /**
     * Channel minimum; stays 0 on a new object when the source minimum is NaN, and is written back
     * narrowed to float.
     */
    private double width;

    public final double getWidth()
    {
        return this.width;
    }

    public final void setWidth(double value)
    {
        this.width = value;
    }

    /**
     * Channel maximum, handled like width.
     */
    private double height;

    public final double getHeight()
    {
        return this.height;
    }

    public final void setHeight(double value)
    {
        this.height = value;
    }

    /**
     * 1 records an orientation of 2 in the source; every other orientation reads as 0. Any nonzero
     * value writes orientation 2 back.
     */
    private int fillMode;

    public final int getFillMode()
    {
        return this.fillMode;
    }

    public final void setFillMode(int value)
    {
        this.fillMode = value;
    }

    /**
     * Holds the respectTo reference.
     */
    private String tag;

    public final String getTag()
    {
        return this.tag;
    }

    public final void setTag(String value)
    {
        this.tag = value;
    }

    /**
     * Holds the units string.
     */
    private String comment;

    public final String getComment()
    {
        return this.comment;
    }

    public final void setComment(String value)
    {
        this.comment = value;
    }

    /**
     * Optional mapping, null when the channel has none.
     */
    private InkMapping brush;

    public final InkMapping getBrush()
    {
        return this.brush;
    }

    public final void setBrush(InkMapping value)
    {
        this.brush = value;
    }

    private double offsetX;

    public final double getOffsetX()
    {
        return this.offsetX;
    }

    public final void setOffsetX(double value)
    {
        this.offsetX = value;
    }

    private String url;

    public final String getUrl()
    {
        return this.url;
    }

    public final void setUrl(String value)
    {
        this.url = value;
    }

    private double offsetY;

    public final double getOffsetY()
    {
        return this.offsetY;
    }

    public final void setOffsetY(double value)
    {
        this.offsetY = value;
    }

    private String label;

    public final String getLabel()
    {
        return this.label;
    }

    public final void setLabel(String value)
    {
        this.label = value;
    }

    private int order;

    public final int getOrder()
    {
        return this.order;
    }

    public final void setOrder(int value)
    {
        this.order = value;
    }

    private double top;

    public final double getTop()
    {
        return this.top;
    }

    public final void setTop(double value)
    {
        this.top = value;
    }

    private double left;

    public final double getLeft()
    {
        return this.left;
    }

    public final void setLeft(double value)
    {
        this.left = value;
    }

    private String kind;

    public final String getKind()
    {
        return this.kind;
    }

    public final void setKind(String value)
    {
        this.kind = value;
    }

    private double right;

    public final double getRight()
    {
        return this.right;
    }

    public final void setRight(double value)
    {
        this.right = value;
    }

    private double bottom;

    public final double getBottom()
    {
        return this.bottom;
    }

    public final void setBottom(double value)
    {
        this.bottom = value;
    }

    private int stretch;

    public final int getStretch()
    {
        return this.stretch;
    }

    public final void setStretch(int value)
    {
        this.stretch = value;
    }

    private double scaleX;

    public final double getScaleX()
    {
        return this.scaleX;
    }

    public final void setScaleX(double value)
    {
        this.scaleX = value;
    }

    private double scaleY;

    public final double getScaleY()
    {
        return this.scaleY;
    }

    public final void setScaleY(double value)
    {
        this.scaleY = value;
    }

    private String source;

    public final String getSource()
    {
        return this.source;
    }

    public final void setSource(String value)
    {
        this.source = value;
    }

    /**
     * Sets fillMode to 0 explicitly; this matches the int default, so a new element writes no
     * orientation.
     */
    TraceElement()
    {
        this.setFillMode(0);
    }
}
