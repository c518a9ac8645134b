/*
 * Holds the master-styles content: an ordered list of master pages, handout masters and layer
 * sets. Each entry is stored with its element name, so one list can hold all three types. The
 * reader constructor and addElement both append entries, and writeTo replays the list in that
 * order, choosing the cast and the prefix from each entry's name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ElementLookup extends ElementReader
{
    /**
     * Insertion order is document order and is the order writeTo emits. getMasters hands out this
     * same list, so changes made through it are written too.
     */
    private List<NamedElement> masterPages;

    /**
     * Indices 0 to 2 drive the switches in writeTo, the reader constructor and addElement, so the
     * order here must match their cases.
     */
    private static final NameIndex MASTER_NAMES = new NameIndex("master-page",
        "handout-master", "layer-set");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        Iterator iterator = masterPages.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement page = (NamedElement) iterator.next();
                // An entry whose name matches none of the three cases is passed over and produces
                // no output.
                switch (MASTER_NAMES.indexOf(page.getName()))
                {
                    // Master pages and handout masters are written with the style prefix, layer
                    // sets with the draw prefix.
                    case 0:
                        ((MasterPage3)page.getValue()).writeTo("style", writer, page.getName());
                        break;

                    case 1:
                        ((MasterPage2)page.getValue()).writeTo("style", writer, page.getName());
                        break;

                    case 2:
                        ((Layers)page.getValue()).writeTo("draw", writer, page.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, whether or not the
            // loop finished normally.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public ElementLookup()
    {
        initMasterPages();
    }

    private void initMasterPages()
    {
        masterPages = new List<NamedElement>();
    }

    public ElementLookup(final XmlReader reader)
    {
        initMasterPages();

        this.readChildren(reader
            , new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader childReader)
                {
                    // Known children are appended in the order they appear; unknown ones return
                    // false and add nothing.
                    switch (MASTER_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            MasterPage3 masterPage = new MasterPage3(reader);
                            masterPages.addItem(new NamedElement("master-page", masterPage));
                            break;

                        case 1:
                            MasterPage2 handoutMaster = new MasterPage2(reader);
                            masterPages.addItem(new NamedElement("handout-master", handoutMaster));
                            break;

                        case 2:
                            Layers layers = new Layers(reader);
                            masterPages.addItem(new NamedElement("layer-set", layers));
                            break;

                        default:
                            return false;
                    }

                    return true;
                }
            });
    }

    /**
     * Appends a new empty element of the requested kind and returns its entry so the caller can
     * fill it. For example, "layer-set" yields an entry wrapping a new Layers, while any other
     * name, such as "page", throws.
     */
    public final NamedElement addElement(String name)
    {
        NamedElement pair;
        switch (MASTER_NAMES.indexOf(name))
        {
            case 0:
                pair = new NamedElement("master-page", new MasterPage3());
                break;

            case 1:
                pair = new NamedElement("handout-master", new MasterPage2());
                break;

            case 2:
                pair = new NamedElement("layer-set", new Layers());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }

        masterPages.addItem(pair);
        return pair;
    }

    public final List<NamedElement> getMasters()
    {
        return masterPages;
    }
}
