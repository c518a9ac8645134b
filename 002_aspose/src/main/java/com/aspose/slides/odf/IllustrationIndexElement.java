package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A text:illustration-index element: its style, name, protection and id, the
 * text:illustration-index-source that says how the index is built, and the text:index-body that
 * holds the generated index.
 */
public class IllustrationIndexElement extends ElementBase2
{
    // text:style-name
    private String styleName;
    // text:name
    private String name;
    // text:protected
    private String protectedFlag;
    // text:protection-key
    private String protectionKey;
    // text:protection-key-digest-algorithm
    private String protectionKeyDigestAlgorithm;
    // xml:id
    private String xmlId;
    private TableOfContentsIndex source;
    private ContentContainer indexBody;

    /**
     * Indexes 0 to 1 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("illustration-index-source", "index-body",
            "text:style-name", "text:name", "text:protected", "text:protection-key",
            "text:protection-key-digest-algorithm", "xml:id");

    public IllustrationIndexElement(XmlReader reader)
    {
        super(reader);
    }

    public IllustrationIndexElement()
    {
    }

    @Override
    protected void reset()
    {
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
                    source = new TableOfContentsIndex(reader);
                    break;
                case 1:
                    indexBody = new ContentContainer(reader);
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
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 2:
                    styleName = reader.getValue();
                    break;
                case 3:
                    name = reader.getValue();
                    break;
                case 4:
                    protectedFlag = reader.getValue();
                    break;
                case 5:
                    protectionKey = reader.getValue();
                    break;
                case 6:
                    protectionKeyDigestAlgorithm = reader.getValue();
                    break;
                case 7:
                    xmlId = reader.getValue();
                    break;
                default:
                    break;
            }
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
        if (this.styleName != null)
            writer.writeAttributeString("text:style-name", this.styleName);
        if (this.name != null)
            writer.writeAttributeString("text:name", this.name);
        if (this.protectedFlag != null)
            writer.writeAttributeString("text:protected", this.protectedFlag);
        if (this.protectionKey != null)
            writer.writeAttributeString("text:protection-key", this.protectionKey);
        if (this.protectionKeyDigestAlgorithm != null)
            writer.writeAttributeString("text:protection-key-digest-algorithm", this.protectionKeyDigestAlgorithm);
        if (this.xmlId != null)
            writer.writeAttributeString("xml:id", this.xmlId);
        if (this.source != null)
            this.source.writeElement("text", writer, "illustration-index-source");
        if (this.indexBody != null)
            this.indexBody.writeElement("text", writer, "index-body");
        writer.writeEndElement();
    }
}
