/*
 * Reads and writes one XML element that carries an id and an outline level. readElement records
 * the element's tag name and lets readAttributes fill elementId and outlineLevel. It then passes
 * each child element to reader.skip until the matching end tag. reset puts outlineLevel at the
 * unsetOutlineLevel sentinel, and writeElement leaves text:outline-level out while the sentinel is
 * still there. The three nested delegate classes run an apply or create call through AsyncInvoker:
 * schedule starts it and complete ends it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;

public class Heading extends ElementBase2 {
    private String elementId;
    private long outlineLevel;
    /**
     * 0xFFFFFFFFL is 4294967295 as a long, not -1; reset and writeElement use the same literal.
     */
    public static final long unsetOutlineLevel = 0xFFFFFFFFL;
    /**
     * Only readAttributes acts on these indices, 0 for text:id and 1 for text:outline-level.
     * readElement also looks child names up here, but every result goes to its default branch.
     */
    private static final NameIndex attributeNames =
        new NameIndex("text:id", "text:outline-level");

    @Override
    protected void readElement(XmlReader reader) {
        // Taken before readAttributes moves the reader onto the attributes, because the loop needs
        // this name to recognise the element's own end tag.
        final String name = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag, so the loop must not start for it.
        if (reader.isEmptyElement())
            return;
        boolean processChildNode = false;
        // Walk the child nodes until the end tag of this element (node type 15).
        while (((processChildNode && !reader.isEof())
            || reader.hasMoreChildren())
                    && ((reader.getNodeType() != XmlNodeType.EndElement)
            || !StringHelper.isSameName(reader.getName(), name))) {
            processChildNode = false;
            if (reader.getNodeType()
                == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        processChildNode = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    elementId = reader.getAttributeValue();
                    break;
                case 1:
                    // The text is parsed with ValueConverter.parseLong and passed through
                    // TypeConverter.convert before it is stored. If the attribute is absent, the
                    // sentinel from reset stays.
                    outlineLevel = TypeConverter.convert(
                        ValueConverter.parseLong(
                            reader.getAttributeValue()),
                        11);
                    break;
            }
        }
        // Closes attribute reading once all attributes have been seen, before readElement checks
        // isEmptyElement.
        reader.finishAttributes();
    }

    public Heading(XmlReader reader) {
        super(reader);
    }

    public Heading() {
    }

    @Override
    protected void reset() {
        outlineLevel = 0xFFFFFFFFL;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("text:id", elementId);
        // Both values go through the same conversion. A level of 2 yields text:outline-level="2"
        // via formatLong, while a level still at the sentinel yields no attribute. The text:id
        // attribute above is written in every case.
        if (TypeConverter.convert(Long.valueOf(outlineLevel), 10)
            != TypeConverter.convert(Long.valueOf(0xFFFFFFFFL), 10)) {
            writer.writeAttribute("text:outline-level",
                ValueConverter.formatLong(outlineLevel));
        }
        writer.writeEndElement();
    }

    public String getElementId() {
        return this.elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public long getOutlineLevel() {
        return this.outlineLevel;
    }

    public void setOutlineLevel(long outlineLevel) {
        this.outlineLevel = outlineLevel;
    }

    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(Heading element);

        /**
         * The element argument is captured by the anonymous AsyncCall and handed to apply when
         * invoke runs. The returned AsyncResult must go back to complete.
         */
        public final AsyncResult schedule(Heading element,
                                   StreamContext context,
                                   Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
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
        public abstract void apply(Heading element);

        public final AsyncResult schedule(Heading element,
                                   StreamContext context,
                                   Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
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

    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract Heading create();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        // The created Heading is stored on the delegate with pushResult, not
                        // returned through AsyncResult.
                        ElementFactory.this.pushResult(
                            ElementFactory.this.create());
                    }
                });
        }

        /**
         * Reads the pushed object with peekResult only after endInvoke for the task, then casts it
         * to Heading.
         */
        public final Heading complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (Heading) peekResult();
        }
    }
}
