package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * An office:change-info element of a tracked change: who made the change (dc:creator), when
 * (dc:date), and the text:p paragraphs of its comment.
 */
public class ChangeInfo extends ElementBase2
{
    private String creator;
    private String date;
    private List<ParagraphElement> paragraphs;

    /**
     * Indexes 0 to 2 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("creator", "date", "p");

    public ChangeInfo(XmlReader reader)
    {
        super(reader);
    }

    public ChangeInfo()
    {
    }

    @Override
    protected void reset()
    {
        paragraphs = new List<ParagraphElement>();
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Reads the attributes, then the known children up to the end tag; other children are
     * skipped.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    creator = readText(reader);
                    break;
                case 1:
                    date = readText(reader);
                    break;
                case 2:
                    paragraphs.addItem(new ParagraphElement(reader));
                    break;
                default:
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
        }
        reader.moveToElement();
    }

    /**
     * Reads the text of a child element, joining the pieces split by other nodes.
     */
    private static String readText(XmlReader reader)
    {
        String text = reader.readString();
        if (!reader.isEmptyElement())
        {
            while (reader.getNodeType() != XmlNodeType.EndElement)
            {
                reader.read();
                text = StringHelper.concat(text, reader.readString());
            }
        }
        return text;
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (this.creator != null)
            writeTextElement("dc", writer, "creator", this.creator, false);
        if (this.date != null)
            writeTextElement("dc", writer, "date", this.date, false);
        for (ParagraphElement item : this.paragraphs)
            item.writeElement("text", writer, "p");
        writer.writeEndElement();
    }
}
