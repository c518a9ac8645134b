/*
 * Reads and writes an element whose content is an ordered list of children, each kept as a
 * StyleAttribute. Nested event-listeners elements are stored under "event-listeners" and text
 * nodes under "_TEXT", in document order, and the only attribute read is text:name. writeElement
 * replays the list in order, so mixed text and nested elements come back out in the order they
 * were read or added. reset creates the children list, which must exist before any reading, adding
 * or writing. initCallbacks builds a factory whose createStyle appends a new empty child through
 * createChild.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

public class EventListeners2 extends ElementBase2 {
    private String name;
    /**
     * Holds nested elements and text nodes in one sequence; each text node is a separate entry and
     * is not joined with the others.
     */
    private List<StyleAttribute> children;
    private StyleAttribute.StyleAttributeSource factory;

    @Override
    protected void readElement(XmlReader reader) {
        // This local hides the name field: it holds the element's local name, used to find its end
        // tag, and not the text:name value.
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        while ((skip && !reader.isSkipped()) || reader.hasNext()) {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                    StringHelper.isSameName(reader.getLocalName(), name))
                break;
            skip = false;
            // 1: element
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributes.indexOf(reader.getLocalName())) {
                    case 0:
                        // A nested event-listeners element is built from the reader at its current
                        // position and stored under its element name.
                        EventListeners element = new EventListeners(reader);
                        children.addItem(StyleAttribute.ofElement("event-listeners", element));
                        continue;
                    default:
                        reader.skip();
                        skip = true;
                        continue;
                }
            }
            // 3: text, 13: whitespace, 14: significant whitespace
            if (reader.getNodeType() == XmlNodeType.Text ||
                    reader.getNodeType() == XmlNodeType.Whitespace ||
                    reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                String text = reader.getValue();
                // Each text or whitespace node becomes its own "_TEXT" entry, so text on either
                // side of a nested element keeps its place.
                children.addItem(StyleAttribute.ofString("_TEXT", text));
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            // Only index 1, text:name, is an attribute; indexes 0 and 2 name children and are
            // ignored here.
            switch (attributes.indexOf(getAttributeName(reader))) {
                case 1:
                    setName(reader.getValue());
                    continue;
            }
        }
        reader.moveToContent();
    }

    public EventListeners2(XmlReader reader) {
        super(reader);
    }

    public EventListeners2() {
    }

    @Override
    protected void reset() {
        // Replacing the list drops any children held before.
        children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        factory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                // The factory only forwards to createChild, so children made through it are added
                // to this element's list.
                return EventListeners2.this.createChild(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer,
                             String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (getName() != null)
            writer.writeAttribute("text:name", getName());
        Iterator<StyleAttribute> it = children.iterator();
        while (it.hasNext()) {
            StyleAttribute attribute = it.next();
            // Entries are matched by name: event-listeners entries write a nested element with the
            // "office" prefix, "_TEXT" entries write their string, and entries under any other
            // name write nothing.
            switch (attributes.indexOf(attribute.getName())) {
                case 0:
                    ((EventListeners) attribute.readValue()).writeElement("office",
                            writer, attribute.getName());
                    continue;
                case 2:
                    writer.writeText((String) attribute.readValue());
                    continue;
            }
        }
        writer.writeEndElement();
    }

    /**
     * Indexes 0 and 2 are child names and index 1 is the attribute; these numbers are the case
     * labels in readElement, readAttributes, writeElement and createChild.
     */
    private static final NameIndex attributes =
            new NameIndex("event-listeners", "text:name", "_TEXT");

    public StyleAttribute.StyleAttributeSource getFactory() {
        return factory;
    }

    /**
     * Creates an empty child for the given name, appends it and returns it for the caller to fill.
     * createChild("_TEXT") adds an entry holding an empty string, while "text:name" (index 1) or
     * any unknown name throws SystemException.
     */
    private StyleAttribute createChild(String name) {
        StyleAttribute attribute;
        switch (attributes.indexOf(name)) {
            case 0:
                attribute = StyleAttribute.ofElement("event-listeners", new EventListeners());
                break;
            case 2:
                attribute = StyleAttribute.ofString("_TEXT", StringHelper.EMPTY);
                break;
            default:
                throw new SystemException(
                        StringHelper.concat("Wrong element: ", name));
        }
        children.addItem(attribute);
        return attribute;
    }

    /**
     * Appends the entry without checking its name, and writeElement only outputs "event-listeners"
     * and "_TEXT" entries.
     */
    public void addChild(StyleAttribute style) {
        children.addItem(style);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * Returns the entries as an array, in list order.
     */
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[0]);
    }

    /**
     * Uses the same schedule and complete pairing around AsyncInvoker as the other element
     * classes; complete needs the AsyncResult from schedule.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(EventListeners2 element);

        public final AsyncResult schedule(EventListeners2 element, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, ctx, state) {
                        @Override
                        public void invoke() {
                            ElementAction.this.apply(element);
                        }
                    });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ElementCallback extends MulticastDelegate {
        public abstract void apply(EventListeners2 element);

        public final AsyncResult schedule(EventListeners2 element, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, ctx, state) {
                        @Override
                        public void invoke() {
                            ElementCallback.this.apply(element);
                        }
                    });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * complete returns the element that the scheduled create() stored with pushResult.
     */
    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract EventListeners2 create();

        public final AsyncResult schedule(StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, ctx, state) {
                        @Override
                        public void invoke() {
                            ElementFactory.this.pushResult(ElementFactory.this.create());
                        }
                    });
        }

        public final EventListeners2 complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (EventListeners2) peekResult();
        }
    }
}
