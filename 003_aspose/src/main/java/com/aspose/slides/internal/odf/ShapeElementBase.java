package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.NotSupportedException;

/**
 * Base of the shape elements of a shape tree (such as a connector): the non-visual properties,
 * the shape properties, an optional style reference and, for the kinds whose schema has one, an
 * extension list. Subclasses read themselves in their reader constructor and write with writeTo.
 */
public abstract class ShapeElementBase extends ElementReader
{
    /**
     * The non-visual properties (drawing id and name, locks, application data).
     */
    public abstract NonVisualPropertiesBase getNonVisualProps();

    /**
     * The visual shape properties (geometry, fill, line, effects).
     */
    public abstract ShapeProperties2 getShapeProperties();

    /**
     * The style reference, or null when the shape has none.
     */
    public abstract ShapeStyle getStyle();

    /**
     * Adds the style reference and returns it; a shape holds at most one.
     */
    public abstract ShapeStyle createStyle();

    /**
     * The extension list. A kind of shape whose schema has no extension list holds none, so it
     * gives null unless a subclass keeps one.
     */
    public Extension getExtensionList()
    {
        return null;
    }

    /**
     * Sets the extension list. A kind of shape whose schema has no extension list cannot hold one:
     * null is accepted, anything else throws NotSupportedException.
     */
    public void setExtensionList(Extension value)
    {
        if (value != null)
            throw new NotSupportedException("This shape element has no extension list.");
    }
}
