/*
 * Reads an element's text:style-name and text:display attributes, skips its children, and writes
 * them back. display is stored as the code that DisplayMode2.parse returns. It is written only
 * when it differs from the code for "number".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextDisplay extends ElementReader
{
    private String styleName;
    /**
     * Code from DisplayMode2.parse. Before any attribute is read, resetFields sets it to
     * defaultDisplay.
     */
    private int display;

    /**
     * Computed once when the class loads. It is public so other code can compare against the same
     * code.
     */
    public static final int defaultDisplay = DisplayMode2.parse("number");

    /**
     * Called by both constructors so that an element without text:display reads as the "number"
     * default.
     */
    private void resetFields()
    {
        this.display = defaultDisplay;
    }

    private static final NameIndex attributes = new NameIndex("text:style-name"
            , "text:display"
    );

    public TextDisplay(XmlReader reader)
    {
        this.resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value)
            {
                switch (attributes.indexOf(name))
                {
                    case 0: //style-name
                        styleName = value;
                        return true;
                    case 1: //display
                        display = DisplayMode2.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public TextDisplay()
    {
        this.resetFields();
    }

    @Override public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if ((this.styleName != null))
            writer.writeUriAttribute("text:style-name", this.styleName);
        // A value equal to the default is never written. An input that spelled out
        // text:display="number" comes back without the attribute.
        if ((this.display != defaultDisplay))
            writer.writeUriAttribute("text:display", DisplayMode2.format(display));
        writer.endElement();
    }
}
