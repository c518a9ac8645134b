/*
 * Reads and writes a container of event-listener children that can mix two kinds,
 * script:event-listener and presentation:event-listener, in one ordered list. Each child is
 * wrapped in a StyleAttribute tagged with its qualified name. readElement builds that tag from the
 * reader's prefix and local name, and writeElement looks the tag up again to choose the cast and
 * output prefix. Children built in code come from createListener through styleSource, or from
 * addListener. ELEMENT_NAMES ties these paths together, so its order must match the case numbers
 * in all three switches.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class EventListeners extends ElementBase2
{
    /**
     * Both kinds share one list, so the written order equals the order read or added; for example,
     * script, presentation, script stays in that order.
     */
    private List<StyleAttribute> listeners;
    private com.aspose.slides.odf.StyleAttribute.StyleAttributeSource styleSource;

    @Override
    protected void readElement(final XmlReader reader)
    {
        final String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean justStarted = false;
        while ((justStarted && !reader.isEof()) || reader.hasMoreContent())
        {
            justStarted = false;

            // 15: closing tag of this element
            if (reader.getEventType() == 15 && StringHelper.equals(reader.getName(), elementName))
            {
                // All done
                break;
            }

            // 1: start of a child element
            if (reader.getEventType() == 1)
            {
                // Prefix and local name are joined before lookup, so the two kinds land in
                // different cases. A listener under any other prefix goes to default and is
                // skipped.
                switch (ELEMENT_NAMES.indexOf(StringHelper.concat(reader.getPrefix(), ":", reader.getName())))
                {
                    // <script:event-listener>
                    case 0:
                    {
                        final EventListenerElement2 el = new EventListenerElement2(reader);
                        // The tag is rebuilt from fixed strings rather than taken from the reader,
                        // so it always matches an ELEMENT_NAMES entry when writeElement looks it
                        // up.
                        listeners.addItem(StyleAttribute.ofElement(StringHelper.concat("script:", "event-listener"), el));
                        break;
                    }
                    // <presentation:event-listener>
                    case 1:
                    {
                        final PresentationEventListener el = new PresentationEventListener(reader);
                        listeners.addItem(StyleAttribute.ofElement(StringHelper.concat("presentation:", "event-listener"), el));
                        break;
                    }
                    default:
                    {
                        reader.skip();
                        justStarted = true;
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
    }

    public EventListeners(XmlReader reader)
    {
        super(reader);
    }

    public EventListeners()
    {

    }

    @Override
    protected void reset()
    {
        // listeners exists only after reset; reading, creating, adding, listing and writing all
        // use it.
        listeners = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
        // The only callback here: it takes a qualified element name and returns the new wrapped
        // child, already appended.
        styleSource = new com.aspose.slides.odf.StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String elementName)
            {
                return createListener(elementName);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        for (StyleAttribute attr : listeners)
        {
            // An entry whose name matches neither index produces no output. For example, one added
            // through addListener under another name stays in the list but is not written.
            switch (ELEMENT_NAMES.indexOf(attr.getName()))
            {
                // <script:event-listener>
                case 0:
                {
                    ((EventListenerElement2) attr.readValue()).writeElement("script", writer, "event-listener");
                    break;
                }
                // <presentation:event-listener>
                case 1:
                {
                    ((PresentationEventListener) attr.readValue()).writeElement("presentation", writer, "event-listener");
                    break;
                }
            }
        }

        writer.writeEndElement();
    }

    public com.aspose.slides.odf.StyleAttribute.StyleAttributeSource getStyleSource()
    {
        return styleSource;
    }

    /**
     * For example, "script:event-listener" gives index 0, so a new EventListenerElement2 is
     * wrapped under that name, appended and returned. "foo" throws before anything is appended.
     */
    private StyleAttribute createListener(String elementName)
    {
        StyleAttribute tmp;
        switch (ELEMENT_NAMES.indexOf(elementName))
        {
            // <script:event-listener>
            case 0:
                tmp = StyleAttribute.<EventListenerElement2>ofElement(StringHelper.concat("script:", "event-listener"), new EventListenerElement2());
                break;
            // <presentation:event-listener>
            case 1:
                tmp = StyleAttribute.<PresentationEventListener>ofElement(StringHelper.concat("presentation:", "event-listener"), new PresentationEventListener());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
        }
        listeners.addItem(tmp);
        return tmp;
    }

    /**
     * Appends without checking the name, so writeElement decides later whether the entry is
     * written.
     */
    public void addListener(StyleAttribute value)
    {
        listeners.addItem(value);
    }

    /**
     * Returns a new array built from the list, so later additions do not change an array already
     * returned.
     */
    public StyleAttribute[] getListeners()
    {
        return listeners.toArray(new StyleAttribute[0]);
    }

    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "script:event-listener",
            "presentation:event-listener");

    /**
     * These delegate types mirror DrawingBody's: the setter and consumer take an EventListeners,
     * and the factory carries its result through pushResult and peekResult.
     */
    public static abstract class EventListenersSetter extends MulticastDelegate
    {
        public abstract void invoke(EventListeners value);

        public final AsyncResult beginInvoke(final EventListeners value, StreamContext ctx, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, obj)
            {
                @Override
                public void invoke()
                {
                    EventListenersSetter.this.invoke(value);
                }
            });
        }

        public final void endInvoke(AsyncResult r) 
        { 
            AsyncInvoker.endInvoke(this, r);
        }
    }
    public static abstract class EventListenersConsumer extends MulticastDelegate
    {
        public abstract void invoke(EventListeners value);

        public final AsyncResult beginInvoke(final EventListeners value, StreamContext ctx, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, obj)
            {
                @Override
                public void invoke()
                {
                    EventListenersConsumer.this.invoke(value);
                }
            });
        }

        public final void endInvoke(AsyncResult r) 
        { 
            AsyncInvoker.endInvoke(this, r);
        }
    }
    public static abstract class EventListenersFactory extends MulticastDelegate
    {
        public abstract EventListeners invoke();

        public final AsyncResult beginInvoke(StreamContext ctx, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, obj)
            {
                @Override
                public void invoke()
                {
                    EventListenersFactory.this.pushResult(EventListenersFactory.this.invoke());
                }
            });
        }

        public final EventListeners endInvoke(AsyncResult r) 
        { 
            AsyncInvoker.endInvoke(this, r);
            return (EventListeners) peekResult(); 
        }
    }
}
