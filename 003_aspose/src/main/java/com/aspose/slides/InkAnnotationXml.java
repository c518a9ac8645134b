package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AnyElement;

/**
 * An XML annotation of an ink document, a trace group or a brush: its type, encoding and href
 * attributes and the XML content it carries, kept as read so it can be written back.
 */
class InkAnnotationXml
{
    private String type;
    private String encoding;
    private String href;
    private final List<AnyElement> children = new List<AnyElement>();

    public final String getType()
    {
        return type;
    }

    public final void setType(String value)
    {
        type = value;
    }

    public final String getEncoding()
    {
        return encoding;
    }

    public final void setEncoding(String value)
    {
        encoding = value;
    }

    public final String getHref()
    {
        return href;
    }

    public final void setHref(String value)
    {
        href = value;
    }

    /**
     * The content elements, in document order.
     */
    public final List<AnyElement> getChildren()
    {
        return children;
    }
}
