package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * The ODF text:list element: the list style it uses (text:style-name), whether its numbering
 * goes on from the list before it (text:continue-numbering) or from a named list
 * (text:continue-list), its xml:id, an optional text:list-header and its text:list-item children
 * (TextList), which are written back in the order they were read or added.
 */
public class ListElement extends ElementBase2
{
    private String styleName;
    /**
     * -1 while text:continue-numbering is absent, which leaves it out on output; 1 for true, 0
     * for false.
     */
    private byte continueNumbering;
    private String continueList;
    private String id;
    private TextList header;
    private List<TextList> items;
    private TextList.ListFactory itemFactory;

    /**
     * The switches below go by the positions in this table: 0 and 1 are the children, 2 to 5 the
     * attributes.
     */
    private static final NameIndex NAMES = new NameIndex("list-header", "list-item", "text:style-name",
            "text:continue-numbering", "text:continue-list", "xml:id");

    public ListElement(XmlReader reader)
    {
        super(reader);
    }

    public ListElement()
    {
    }

    @Override
    protected void reset()
    {
        continueNumbering = -1;
        items = new List<TextList>();
    }

    @Override
    protected void initCallbacks()
    {
        itemFactory = new TextList.ListFactory()
        {
            @Override
            public TextList create()
            {
                return createItem();
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        // the loop stops at the end tag with this element's own name, not at a nested list's
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // after an unknown child the reader already stands on the next node
        while ((skipped && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), startName))
                break;
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    header = new TextList(reader);
                    break;
                case 1:
                    items.addItem(new TextList(reader));
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 2:
                    styleName = reader.getValue();
                    break;
                case 3:
                    continueNumbering = (byte) (NumberParser.parseBoolean(reader.getValue()) ? 1 : 0);
                    break;
                case 4:
                    continueList = reader.getValue();
                    break;
                case 5:
                    id = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (styleName != null)
            writer.writeAttributeString("text:style-name", styleName);
        if (continueNumbering != -1)
            writer.writeAttributeString("text:continue-numbering", continueNumbering == 1 ? "true" : "false");
        if (continueList != null)
            writer.writeAttributeString("text:continue-list", continueList);
        if (id != null)
            writer.writeAttributeString("xml:id", id);
        // children take the text prefix whatever prefix this element is written with
        if (header != null)
            header.writeElement("text", writer, "list-header");
        for (TextList item : items)
            item.writeElement("text", writer, "list-item");
        writer.writeEndElement();
    }

    /**
     * The new empty item is appended before it is returned, so the caller fills it in place.
     */
    private TextList createItem()
    {
        TextList item = new TextList();
        items.addItem(item);
        return item;
    }

    /**
     * The list items in document order.
     */
    public TextList[] getListItems()
    {
        return items.toArray(new TextList[0]);
    }

    /**
     * Sets the name of the list style (text:style-name); null leaves it out.
     */
    public void setStyle(String value)
    {
        styleName = value;
    }
}
