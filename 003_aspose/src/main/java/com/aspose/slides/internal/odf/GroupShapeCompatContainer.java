package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * A branch of markup-compatibility alternate content that holds slide shapes (mc:Fallback, and the
 * base of mc:Choice): the shapes sp, grpSp, graphicFrame, cxnSp, pic and contentPart, each kept
 * under its element name in document order. A Choice also carries its Requires attribute.
 */
public class GroupShapeCompatContainer extends ElementReader
{
    private String requires;
    private List<NamedElement> items;

    /**
     * Index 0 is the Requires attribute, 1 to 6 are the shape kinds.
     */
    private static final NameIndex names = new NameIndex("Requires", "sp", "grpSp", "graphicFrame", "cxnSp",
            "pic", "contentPart");

    public GroupShapeCompatContainer(XmlReader reader)
    {
        items = new List<NamedElement>();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                if (names.indexOf(name) != 0)
                    return false;
                requires = value;
                return true;
            }
        });
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                String name = reader.getLocalName();
                switch (names.indexOf(name)) {
                    case 1: items.addItem(new NamedElement(name, new ShapeElement2(reader))); return true;
                    case 2: items.addItem(new NamedElement(name, new GroupShape4(reader))); return true;
                    case 3: items.addItem(new NamedElement(name, new GraphicFrame2(reader))); return true;
                    case 4: items.addItem(new NamedElement(name, new ConnectorShape2(reader))); return true;
                    case 5: items.addItem(new NamedElement(name, new Picture(reader))); return true;
                    case 6: items.addItem(new NamedElement(name, new ContentPartElement(reader))); return true;
                }
                return false;
            }
        });
    }

    public GroupShapeCompatContainer()
    {
        items = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        if (requires != null)
            writer.writeUriAttribute("Requires", requires);
        // Shapes are written in list order, which is reading order followed by createElement order.
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement item = (NamedElement)iterator.next();
                switch (names.indexOf(item.getName()))
                {
                    case 1: ((ShapeElement2)item.getElement()).writeTo("p", writer, item.getName()); break;
                    case 2: ((GroupShape4)item.getElement()).writeTo("p", writer, item.getName()); break;
                    case 3: ((GraphicFrame2)item.getElement()).writeTo("p", writer, item.getName()); break;
                    case 4: ((ConnectorShape2)item.getElement()).writeTo("p", writer, item.getName()); break;
                    case 5: ((Picture)item.getElement()).writeTo("p", writer, item.getName()); break;
                    case 6: ((ContentPartElement)item.getElement()).writeTo("p", writer, item.getName()); break;
                }
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Creates an empty shape of the given element name and appends it; any other name throws.
     */
    public final NamedElement createElement(String name)
    {
        NamedElement item;
        switch (names.indexOf(name))
        {
            case 1: item = new NamedElement("sp", new ShapeElement2()); break;
            case 2: item = new NamedElement("grpSp", new GroupShape4()); break;
            case 3: item = new NamedElement("graphicFrame", new GraphicFrame2()); break;
            case 4: item = new NamedElement("cxnSp", new ConnectorShape2()); break;
            case 5: item = new NamedElement("pic", new Picture()); break;
            case 6: item = new NamedElement("contentPart", new ContentPartElement()); break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }
        items.addItem(item);
        return item;
    }

    /**
     * The shapes, in document order.
     */
    public final List<NamedElement> getItems()
    {
        return items;
    }

    /**
     * The shapes as a new array, so changes to it do not touch the list.
     */
    public final NamedElement[] getItemsArray()
    {
        return items.toArray(new NamedElement[0]);
    }

    public final void setRequires(String value)
    {
        requires = value;
    }
}
