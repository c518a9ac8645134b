/*
 * Reads and writes a list of event-listener elements that may carry either the script or the
 * presentation prefix. The list keeps them in document order, each tagged with its qualified name.
 * Unlike the neighbouring readers, it walks the child nodes itself rather than using readChildren.
 * writeTo replays the list, giving each entry the prefix that matches its tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EventListeners extends ElementReader
{
    /**
     * Each entry's name is "script:event-listener" or "presentation:event-listener", which is what
     * the writeTo switch keys on.
     */
    private List<NamedElement> listeners;

    /**
     * Matched against the prefix and local name joined by a colon, so only these literal prefixes
     * are recognized; a listener under any other prefix is skipped.
     */
    private static final NameIndex LISTENER_NAMES = new NameIndex("script:event-listener",
        "presentation:event-listener");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // Opens the container with the caller's prefix and name and no namespace URI;
        // writeEndElement closes it after the entries.
        writer.writeAttribute(prefix, localName, null);

        Iterator iterator = listeners.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement pair = (NamedElement) iterator.next();
                switch (LISTENER_NAMES.indexOf(pair.getName()))
                {
                    case 0:
                        ((EventListener)pair.getValue()).writeTo("script", writer, "event-listener");
                        break;

                    case 1:
                        ((AnimationEvent)pair.getValue()).writeTo("presentation", writer, "event-listener");
                        break;
                }
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public EventListeners()
    {
        initListeners();
    }

    private void initListeners()
    {
        listeners = new List<NamedElement>();
    }

    public EventListeners(XmlReader reader)
    {
        initListeners();

        // A self-closing element has no children, so the list stays empty and the reader is not
        // moved.
        if (reader.isEmptyElement())
        {
            return;
        }

        // The start element's local name marks where to stop: the loop ends at the first end tag
        // with that name, or when read returns false.
        final String name = reader.getLocalName();
        // skipElement moves the reader on by itself, so skipped makes the next loop test examine
        // the current node without calling read, unless the reader is at its end.
        boolean skipped = false;
        // node type 1 is an element start, 15 an element end
        while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getLocalName(), name)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Recognized listeners are parsed by their own constructors and tagged with the
                // qualified name that writeTo expects.
                switch (LISTENER_NAMES.indexOf(StringExtensions.concat(reader.getPrefix(), ":", reader.getLocalName())))
                {
                    case 0:
                        EventListener listener = new EventListener(reader);
                        listeners.addItem(new NamedElement(StringExtensions.concat("script:", "event-listener"), listener));
                        break;

                    case 1:
                        AnimationEvent animationEvent = new AnimationEvent(reader);
                        listeners.addItem(new NamedElement(StringExtensions.concat("presentation:", "event-listener"),
                            animationEvent));
                        break;

                    default:
                        // Unrecognized elements are skipped whole, including any content they
                        // have.
                        reader.skipElement();
                        skipped = true;
                        break;
                }
            }
        }
    }
}
