/*
 * Reads the text:style-name, style:leader-char, style:type and style:position attributes of an
 * element, skips its children, and writes the values back. leaderChar and type are converted
 * between attribute text and values by NumberParser and TabType.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TabStop2 extends ElementReader
{
    private String styleName;
    /**
     * The value 0 means not set. resetFields starts it at 0, and writeTo writes style:leader-char
     * only when it is nonzero.
     */
    private char leaderChar;
    /**
     * Starts at 0 through resetFields and keeps 0 if style:type is absent. It is still written
     * every time, as TabType.format(0) in that case.
     */
    private int type;
    /**
     * Kept as the raw attribute text, with no parsing. It is written on every call, even when no
     * value was read.
     */
    private String position;

    /**
     * Run by both constructors so the two non-string fields begin at 0 before any attribute is
     * read.
     */
    private void resetFields()
    {
        this.leaderChar = 0;
        this.type = 0;
    }

    private static final NameIndex attributes = new NameIndex("text:style-name"
            , "style:leader-char"
            , "style:type"
            , "style:position"
    );

    public TabStop2(XmlReader reader)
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
                    case 1: //leader-char
                        // NumberParser.parseChar turns the attribute text into the char.
                        // NumberParser.formatChar reverses it in writeTo.
                        leaderChar = NumberParser.parseChar(value);
                        return true;
                    case 2: //type
                        type = TabType.parse(value);
                        return true;
                    case 3: //position
                        position = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public TabStop2()
    {
        this.resetFields();
    }

    @Override public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if ((this.styleName != null))
            writer.writeUriAttribute("text:style-name", this.styleName);
        if ((this.leaderChar != 0))
            writer.writeUriAttribute("style:leader-char", NumberParser.formatChar(leaderChar));
        // style:type and style:position have no null or default check, unlike the first two
        // attributes.
        writer.writeUriAttribute("style:type", TabType.format(type));
        writer.writeUriAttribute("style:position", this.position);
        writer.endElement();
    }
}
