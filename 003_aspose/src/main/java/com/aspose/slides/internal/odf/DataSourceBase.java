package com.aspose.slides.internal.odf;

/**
 * Base of the chart data source elements (such as cat, val, xVal, yVal): each holds one choice of
 * a formula reference or a literal, and tells which kind it holds, its formula text and the
 * extension list of the held choice.
 */
public abstract class DataSourceBase extends ElementReader
{
    /**
     * The kind of the held choice: 0 for a reference, 1 for a string literal, 2 for a number
     * literal.
     */
    public abstract int getType();

    /**
     * The formula of a reference choice; empty when no choice is set.
     */
    public abstract String getText();

    /**
     * The extension list of the held choice.
     */
    public abstract Extension getExtension();
}
