package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A text:bibliography-source element: the optional text:index-title-template of the
 * bibliography and its text:bibliography-entry-template children, one per bibliography type, in
 * document order.
 */
public class BibliographySource extends ElementBase2
{
    private TextStyleElement indexTitleTemplate;
    private List<IndexEntryTemplates> entryTemplates;

    /**
     * Indexes 0 to 1 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("index-title-template",
            "bibliography-entry-template");

    public BibliographySource(XmlReader reader)
    {
        super(reader);
    }

    public BibliographySource()
    {
    }

    @Override
    protected void reset()
    {
        entryTemplates = new List<IndexEntryTemplates>();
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
                    indexTitleTemplate = new TextStyleElement(reader);
                    break;
                case 1:
                    entryTemplates.addItem(new IndexEntryTemplates(reader));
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
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (this.indexTitleTemplate != null)
            this.indexTitleTemplate.writeElement("text", writer, "index-title-template");
        for (IndexEntryTemplates item : this.entryTemplates)
            item.writeElement("text", writer, "bibliography-entry-template");
        writer.writeEndElement();
    }
}
