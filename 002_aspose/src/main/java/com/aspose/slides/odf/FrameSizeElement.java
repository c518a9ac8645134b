package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * Handles an element whose only kept data are two optional string attributes, svg:width and
 * chart:style-name. readElement sends the attributes through parseAttributes and then skips every
 * child element until the end tag with the start tag's name; writeElement writes just the non-null
 * attributes and never writes children. The nested ElementAction, ElementCallback and
 * ElementFactory delegates run apply or create through AsyncInvoker.beginInvoke, and await ends
 * the call with the AsyncResult that schedule returned.
 */
public class FrameSizeElement extends ElementBase2 {
    /**
     * The svg:width value as read, without parsing; null leaves it out of the output.
     */
    private String width;

    private String styleName;

    @Override
    protected void readElement(XmlReader reader) {
        // Stored before the attributes are read, so that the loop can stop at the end tag with
        // this name.
        String startName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no content, so the function returns straight after the
        // attributes.
        if (reader.isEmpty()) {
            return;
        }
        // Marks that reader.skip() has already moved to the next node, so the loop condition
        // checks that node with isDone() instead of advancing again with hasNext().
        boolean finished = false;
        // Reads children until the end tag of this element (node type 1: element, 15: end element).
        while (((finished && !reader.isDone()) || reader.hasNext()) &&
                (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSameName(reader.getName(), startName)))
        {
            finished = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // This switch has no cases, so every child element, even one named svg:width or
                // chart:style-name, goes to default and is skipped, and none of its content is
                // kept.
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        finished = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Positions in attributeNames give the cases: svg:width is 0 and chart:style-name is
            // 1. Any other attribute is ignored.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                default:
                    break;

                case 0:
                    width = reader.getAttributeValue();
                    break;

                case 1:
                    styleName = reader.getAttributeValue();
                    break;
            }
        }

        // Runs once, after all attributes and before readElement checks isEmpty.
        reader.finishAttributes();
    }

    /**
     * Reading from the reader is left to the ElementBase2 constructor.
     */
    public FrameSizeElement(XmlReader reader) {
        super(reader);
    }

    public FrameSizeElement() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(FrameSizeElement element);

        /**
         * Captures the element and passes it to apply when AsyncInvoker runs the call; the
         * returned AsyncResult is the handle that await needs.
         */
        public final AsyncResult schedule(final FrameSizeElement element, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ElementCallback extends MulticastDelegate {
        public abstract void apply(FrameSizeElement element);

        public final AsyncResult schedule(final FrameSizeElement element, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ElementFactory extends MulticastDelegate {
        public abstract FrameSizeElement create();

        /**
         * The invoked call keeps create()'s result with pushResult so that await can fetch it.
         */
        public final AsyncResult schedule(final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(create());
                }
            });
        }

        public final FrameSizeElement await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // After endInvoke, peekResult returns the element that create() produced, cast back to
            // this type.
            return (FrameSizeElement) peekResult();
        }
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementName) {
        // The caller picks the namespace and name; the attribute names are fixed.
        writer.writeStartElement(namespace, elementName, null);

        // For example, width "5cm" with styleName null gives an element that carries only
        // svg:width="5cm" and has no content.
        if (width != null) {
            writer.writeAttribute("svg:width", width);
        }

        if (styleName != null) {
            writer.writeAttribute("chart:style-name", styleName);
        }

        writer.writeEndElement();
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /**
     * The order of these names fixes the case numbers in parseAttributes.
     */
    private static final NameIndex attributeNames;

    static {
        attributeNames = new NameIndex("svg:width", "chart:style-name");
    }
}
