package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.NotSupportedException;

/**
 * Base of the series elements of the chart groups (ser of a bar, line, pie, area, scatter, radar,
 * surface or bubble chart). Every series has an index, an order, a text, shape properties and an
 * extension list. The other parts belong to some kinds of series only (data points, data labels,
 * trendlines, error bars, marker, the category, value, x, y and bubble size data, and the flags);
 * as in DgmNodeBase, a getter of such a part returns null unless the kind has it, and adding one
 * to a kind that has no such part throws NotSupportedException. Subclasses read themselves in
 * their reader constructor and write with writeTo.
 */
public abstract class AbstractDiagramPart extends ElementReader
{
    /**
     * The index of the series (idx).
     */
    public abstract IndexValue getPrimaryNode();

    /**
     * The order of the series in its group (order).
     */
    public abstract IndexValue getSecondaryNode();

    /**
     * The series text (tx), or null when there is none.
     */
    public abstract SeriesText getPrimaryParagraph();

    /**
     * Adds the series text (tx) and returns it; a series holds at most one.
     */
    public abstract SeriesText getSecondaryParagraph();

    /**
     * The shape properties (spPr), or null when there are none.
     */
    public abstract ShapeProperties2 getPrimaryGroup();

    /**
     * Adds the shape properties (spPr) and returns them; a series holds at most one.
     */
    public abstract ShapeProperties2 getSecondaryGroup();

    /**
     * The extension list (extLst), or null when there is none.
     */
    public abstract Extension getPrimaryConnection();

    /**
     * Adds the extension list (extLst) and returns it; a series holds at most one.
     */
    public abstract Extension getSecondaryConnection();

    /**
     * Sets the extension list (extLst); null removes it.
     */
    public abstract void setConnection(Extension value);

    /**
     * The data points (dPt) in document order. Null when the kind has none or none was read.
     */
    public ChartSeriesData[] getTransforms()
    {
        return null;
    }

    /**
     * Appends a data point (dPt) and returns it. A kind of series without this part throws NotSupportedException.
     */
    public ChartSeriesData getTransform()
    {
        throw new NotSupportedException("This kind of series has no <dPt> element.");
    }

    /**
     * The data labels (dLbls). Null when the kind has none or none was read.
     */
    public DataLabels getBackground()
    {
        return null;
    }

    /**
     * Adds the data labels (dLbls) and returns them. A kind of series without this part throws NotSupportedException.
     */
    public DataLabels getBackgroundStyle()
    {
        throw new NotSupportedException("This kind of series has no <dLbls> element.");
    }

    /**
     * The trendlines in document order. Null when the kind has none or none was read.
     */
    public Trendline[] getShapes()
    {
        return null;
    }

    /**
     * Appends a trendline and returns it. A kind of series without this part throws NotSupportedException.
     */
    public Trendline getShape()
    {
        throw new NotSupportedException("This kind of series has no <trendline> element.");
    }

    /**
     * The error bars, for a kind that may hold one set per direction. Null when the kind has none or none was read.
     */
    public ErrorBars[] getChildShapes()
    {
        return null;
    }

    /**
     * The error bars, for a kind that holds at most one set. Null when the kind has none or none was read.
     */
    public ErrorBars getChildShape()
    {
        return null;
    }

    /**
     * Adds error bars (errBars) and returns them. A kind of series without this part throws NotSupportedException.
     */
    public ErrorBars getChildShapeAlt()
    {
        throw new NotSupportedException("This kind of series has no <errBars> element.");
    }

    /**
     * The marker. Null when the kind has none or none was read.
     */
    public DataMarker getGeometry()
    {
        return null;
    }

    /**
     * Adds the marker and returns it. A kind of series without this part throws NotSupportedException.
     */
    public DataMarker getCustomGeometry()
    {
        throw new NotSupportedException("This kind of series has no <marker> element.");
    }

    /**
     * The category data (cat). Null when the kind has none or none was read.
     */
    public AxisDataSource getFill()
    {
        return null;
    }

    /**
     * Adds the category data (cat) and returns it. A kind of series without this part throws NotSupportedException.
     */
    public AxisDataSource addCategories()
    {
        throw new NotSupportedException("This kind of series has no <cat> element.");
    }

    /**
     * The value data (val). Null when the kind has none or none was read.
     */
    public ValueData getLine()
    {
        return null;
    }

    /**
     * Adds the value data (val) and returns it. A kind of series without this part throws NotSupportedException.
     */
    public ValueData addValues()
    {
        throw new NotSupportedException("This kind of series has no <val> element.");
    }

    /**
     * The x values (xVal). Null when the kind has none or none was read.
     */
    public AxisDataSource getBackgroundFill()
    {
        return null;
    }

    /**
     * Adds the x values (xVal) and returns them. A kind of series without this part throws NotSupportedException.
     */
    public AxisDataSource addXValues()
    {
        throw new NotSupportedException("This kind of series has no <xVal> element.");
    }

    /**
     * The y values (yVal). Null when the kind has none or none was read.
     */
    public ValueData getLineStyle()
    {
        return null;
    }

    /**
     * Adds the y values (yVal) and returns them. A kind of series without this part throws NotSupportedException.
     */
    public ValueData addYValues()
    {
        throw new NotSupportedException("This kind of series has no <yVal> element.");
    }

    /**
     * The bubble sizes (bubbleSize). Null when the kind has none or none was read.
     */
    public ValueData getEffectStyle()
    {
        return null;
    }

    /**
     * The invertIfNegative flag. Null when the kind has none or none was read.
     */
    public VaryColors getEffects()
    {
        return null;
    }

    /**
     * Adds the invertIfNegative flag and returns it. A kind of series without this part throws NotSupportedException.
     */
    public VaryColors addInvertIfNegative()
    {
        throw new NotSupportedException("This kind of series has no <invertIfNegative> element.");
    }

    /**
     * The smooth flag. Null when the kind has none or none was read.
     */
    public VaryColors getEffectList()
    {
        return null;
    }

    /**
     * Adds the smooth flag and returns it. A kind of series without this part throws NotSupportedException.
     */
    public VaryColors addSmooth()
    {
        throw new NotSupportedException("This kind of series has no <smooth> element.");
    }

    /**
     * The bubble3D flag. Null when the kind has none or none was read.
     */
    public VaryColors getExtensions()
    {
        return null;
    }

    /**
     * Adds the bubble3D flag and returns it. A kind of series without this part throws NotSupportedException.
     */
    public VaryColors getExtensionsAlt()
    {
        throw new NotSupportedException("This kind of series has no <bubble3D> element.");
    }

    /**
     * The picture options (pictureOptions). Null when the kind has none or none was read.
     */
    public PictureOptions getStyleRef()
    {
        return null;
    }

    /**
     * The bar shape (shape). Null when the kind has none or none was read.
     */
    public ShapeType getParagraph()
    {
        return null;
    }

    /**
     * Adds the bar shape (shape) and returns it. A kind of series without this part throws NotSupportedException.
     */
    public ShapeType getParagraphAlt()
    {
        throw new NotSupportedException("This kind of series has no <shape> element.");
    }

    /**
     * The explosion of a pie slice (explosion). Null when the kind has none or none was read.
     */
    public IndexValue getTextBody()
    {
        return null;
    }

    /**
     * Adds the explosion (explosion) and returns it. A kind of series without this part throws NotSupportedException.
     */
    public IndexValue getTextBodyAlt()
    {
        throw new NotSupportedException("This kind of series has no <explosion> element.");
    }

    /**
     * Sets the picture options (pictureOptions), which a kind of series without them does not
     * accept: it throws NotSupportedException.
     */
    public void setPictureOptions(XmlFragment value)
    {
        throw new NotSupportedException("This kind of series has no picture options.");
    }
}
