/*
 * Collects the rPr children of an element, each parsed as RunProperties2, in document order. Any
 * other child is dropped. writeTo opens the element under the caller's name, writes each stored
 * entry with prefix "w" and then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RunPropertiesContainer extends ElementReader
{
    /**
     * Repeated rPr children are all kept, not merged or replaced. An empty list gives an element
     * with no children.
     */
    private List<NamedElement> properties;

    private static final NameIndex nameTable = new NameIndex("rPr");

    public RunPropertiesContainer(XmlReader reader)
    {
        initFields();
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader reader2)
            {
                // Only index 0 has a case, so any child other than rPr returns false and is not
                // stored.
                switch (nameTable.indexOf(reader.getLocalName()))
                {
                    case 0 /*rPr*/ :
                    {
                        RunProperties2 rPr = new RunProperties2(reader);
                        properties.addItem(new NamedElement("rPr", rPr));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RunPropertiesContainer()
    {
        initFields();
    }

    private void initFields()
    {
        properties = new List<>();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(ns, name, null);

        Iterator iterator = properties.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement item = (NamedElement) iterator.next();
                // Every entry is stored under "rPr" by the parsing constructor, so for those
                // entries this lookup always lands on case 0.
                switch (nameTable.indexOf(item.getName()))
                {
                    case 0 /*rPr*/ :
                    {
                        RunProperties2 rPr = (RunProperties2)item.getElement();
                        rPr.writeTo("w", writer, item.getName());
                        break;
                    }
                }
            }
        }
        finally
        {
            // the iterator may hold resources that need releasing
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        // Reached only if every child write returned normally.
        writer.writeEndElement();
    }
}
