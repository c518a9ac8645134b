/*
 * Holds one chart data-label entry made of an index, either a delete flag or text properties, and
 * an optional extension list. The reader constructor fills these from child elements by local
 * name. writeTo emits them in the order idx, then delete or txPr, then extLst. Because delete and
 * txPr share one field, a label carries at most one of the two.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartDataLabel extends ElementReader
{


    /**
     * Indexes 1 and 2 are also used to tell a stored delete element from a txPr element in writeTo
     * and initDeleteOrContent.
     */
    private static final NameIndex childNames = new NameIndex("idx", "delete", "txPr", "extLst");


    private IndexValue index;
    /**
     * Stores the element together with its tag name, because the name is the only record of
     * whether the object is a VaryColors or a TextBody.
     */
    private NamedElement deleteOrContent;
    private ExtensionList4 extensionList;

    public ChartDataLabel(XmlReader reader)
    {
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader element)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        index = new IndexValue(reader);
                        break;
                    case 1:
                        // If a label has both delete and txPr, the one read later overwrites the
                        // other.
                        deleteOrContent = new NamedElement("delete", new VaryColors(reader));
                        break;
                    case 2:
                        deleteOrContent = new NamedElement("txPr", new TextBody(reader));
                        break;
                    case 3:
                        extensionList = new ExtensionList4(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Only the index is created, which satisfies writeTo's unguarded write of idx; delete or txPr
     * must be added through initDeleteOrContent.
     */
    public ChartDataLabel()
    {
        index = new IndexValue();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        index.writeTo("c", writer, "idx");

        if (deleteOrContent != null)
        {
            // The stored name is mapped back to its index to choose the cast, for example "txPr"
            // gives 2 and is written as a TextBody.
            switch (childNames.indexOf(deleteOrContent.getName()))
            {
                case 1:
                    ((VaryColors) deleteOrContent.getElement()).writeTo("c", writer, deleteOrContent.getName());
                    break;
                case 2:
                    ((TextBody) deleteOrContent.getElement()).writeTo("c", writer, deleteOrContent.getName());
                    break;
                default:
                    break;
            }
        }

        if (extensionList != null)
            extensionList.writeTo("c", writer, "extLst");

        writer.writeEndElement();
    }

    public final void setExtensionList(Extension source)
    {
        extensionList = (ExtensionList4) source;
    }

    /**
     * Creates the shared slot once; "delete" gives index 1 and a new VaryColors, while "txPr"
     * gives index 2 and a new TextBody.
     */
    public final NamedElement initDeleteOrContent(String name)
    {
        if (deleteOrContent != null)
            throw new com.aspose.slides.exceptions.Exception("DeleteOrContent already is initialized.");

        switch (childNames.indexOf(name))
        {
            case 1:
                deleteOrContent = new NamedElement("delete", new VaryColors());
                break;
            case 2:
                deleteOrContent = new NamedElement("txPr", new TextBody());
                break;
            default:
                // Any other name, including "idx" and "extLst", which do have indexes, is
                // rejected.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }
        return deleteOrContent;
    }

    public final IndexValue getIndex()
    {
        return this.index;
    }

    public final NamedElement getDeleteOrContent()
    {
        return this.deleteOrContent;
    }

    public final Extension getExtensionList()
    {
        return this.extensionList;
    }
}
