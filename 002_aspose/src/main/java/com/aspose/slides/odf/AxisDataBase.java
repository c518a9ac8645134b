package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the chart data source elements (cat, val, xVal, yVal, bubbleSize): each holds one
 * choice of a formula reference or a literal, and tells which kind it holds, its formula, the
 * number format code of its values and the extension list of the held choice. It reads and
 * writes as ElementBase2 does.
 */
public abstract class AxisDataBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected AxisDataBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected AxisDataBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The kind of the held choice: 0 for a reference, 1 for a string literal, 2 for a number
     * literal.
     */
    public abstract int getDataType();

    /**
     * The formula of a reference choice; empty for a literal or when no choice is set.
     */
    public abstract String getReferenceFormula();

    /**
     * The number format code of the values.
     */
    public abstract String getFormatCode();

    /**
     * The extension list of the held choice.
     */
    public abstract ExtensionBase getExtensionData();

    /**
     * Sets the extension list of the held choice.
     */
    public abstract void setExtensionData(ExtensionBase value);
}
