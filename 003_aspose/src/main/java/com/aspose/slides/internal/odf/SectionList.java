/*
 * Collects PresentationSection objects and writes them as a p14 section list in their stored
 * order. The sections come from section child elements or from addSection. The reading constructor
 * creates the list first and then adds one PresentationSection per section child; any other child
 * is reported as not handled. On output, each section writes its own children with the p14 prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SectionList extends ElementReader
{
    private List<PresentationSection> sections;

    private static final NameIndex elementNames = new NameIndex
    (
        "section"
    );

    public SectionList(final XmlReader reader)
    {
        // Must run before readChildren, because the handler appends each parsed section to this
        // list.
        initSections();
        final XmlReader reader0 = reader;
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // The name is read from reader0, which is also the reader PresentationSection
                // parses from, so each section is built from the element the reader is on.
                switch (elementNames.indexOf(reader0.getLocalName()))
                {
                    case 0/*section*/:
                    {
                        PresentationSection section = new PresentationSection(reader0);
                        sections.addItem(section);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public SectionList()
    {
        initSections();
    }

    private void initSections()
    {
        sections = new List<PresentationSection>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // The prefix argument is ignored. The list is always written as p14 with its namespace
        // URI.
        writer.writeAttribute("p14", localName, "http://schemas.microsoft.com/office/powerpoint/2010/main");
        // When resolveValue gives null for the presentation namespace URI, an xmlns:p declaration
        // binding p to that URI is added on this element. Otherwise no declaration is added.
        if (writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
        Iterator iterator = sections.iterator();
        try
        {
            while (iterator.hasNext())
                ((PresentationSection) iterator.next()).writeTo("p14", writer, "section");
        }
        finally
        {
            // Release the iterator if it is disposable.
            if (TypeConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    public final PresentationSection addSection()
    {
        // The new section starts with the empty id, no name and an empty slide list, ready to be
        // filled through its setters and getSlideIds.
        PresentationSection section = new PresentationSection();
        sections.addItem(section);
        return section;
    }

    public final PresentationSection[] getSections()
    {
        return sections.toArray(new PresentationSection[0]);
    }
}
