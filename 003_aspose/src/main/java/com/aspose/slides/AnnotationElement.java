package com.aspose.slides;

/**
 * A text annotation of an ink document, a trace group or a brush: its type, its encoding and its
 * text, as read from and written to an annotation element.
 */
class AnnotationElement
{
    private String type;
    private String encoding;
    private String text;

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

    public final String getText()
    {
        return text;
    }

    public final void setText(String value)
    {
        text = value;
    }
}
