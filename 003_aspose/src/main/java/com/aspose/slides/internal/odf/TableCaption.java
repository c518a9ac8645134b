/*
 * Reads an optional title and a display flag from one element's attributes, then collects its p
 * children as OdfTextContainer paragraphs in document order. writeTo emits the title if set, the
 * display flag only when true, and then each paragraph as text:p. initDefaults, run by both
 * constructors, sets display to false and creates the paragraph list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.ValueConverter;

import java.util.Iterator;

/**
    Element with a title, a display flag and text paragraphs.
*/
public class TableCaption extends ElementReader
{
    private String title;
    private boolean display;
    private List<OdfTextContainer> paragraphs;
    /**
     * One index serves two handlers: entries 0 and 1 are attribute names, entry 2 is the child tag
     * p.
     */
    private static final NameIndex TITLE_ATTRS = new NameIndex("table:title", "table:display", "p");

    public TableCaption(final XmlReader reader)
    {
        initDefaults();

	readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(final String name, final String value)
            {
                // Case 2 is left out here, so an attribute named p is not taken and returns false.
                switch (TITLE_ATTRS.indexOf(name))
                {
                    case 0:
                        title = value;
                        return true;

                    case 1:
                        display = NumberParser.toBoolean(value);
                        return true;
                }

                return false;
            }
        });

		// Runs after the attributes, which belong to the start tag; each p child becomes one
		// paragraph, and any other child returns false.
		readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child) {
                switch (TITLE_ATTRS.indexOf(reader.getLocalName()))
                {
                    case 2:
                        final OdfTextContainer content = new OdfTextContainer(reader);
                        paragraphs.addItem(content);
                        return true;
                }

                return false;
            }
        });
    }

    public TableCaption() 
    {
        initDefaults();
    }

    private void initDefaults()
    {
        display = false;
        paragraphs = new List<OdfTextContainer>();
    }

    @Override
    public void writeTo(final String namespace, final UriMappingXmlReader writer, final String elementName)
    {
        writer.writeAttribute(namespace, elementName, null);

        if (title != null)
        {
            writer.writeUriAttribute("table:title", title);
        }

        // Only a true display flag is written, so display="false" on input does not appear in the
        // output.
        if (display)
        {
            writer.writeUriAttribute("table:display", display ? "true" : "false");
        }

        Iterator iterator = paragraphs.iterator();
        try
        {
            // Paragraphs go out under the text prefix with tag p, after the attributes and in
            // reading order.
            while (iterator.hasNext())
            {
                ((OdfTextContainer) iterator.next()).writeTo("text", writer, "p");
            }
        }
        finally
        {
            // release the iterator when it holds resources
            if (ValueConverter.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }
}
