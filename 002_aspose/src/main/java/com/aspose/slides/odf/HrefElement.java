/*
 * Represents an element with a single xlink:href string attribute and no kept content. readElement
 * hands the attributes to parseAttributes, which stores xlink:href and drops everything else, and
 * then skips every child element until the matching end tag. writeElement always writes the
 * attribute on an otherwise empty element. Three nested delegate classes wrap apply or create in
 * an AsyncCall for AsyncInvoker, so that a schedule call is later closed by await with its
 * AsyncResult.
 */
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

public class HrefElement extends ElementBase2 {
    /**
     * The link target is stored verbatim as the xlink:href string.
     */
    private String href;

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attribute pass, because the child loop stops only at an end tag with
        // this name.
        String startName = reader.getName();
        parseAttributes(reader);
        // An element that is closed in its start tag has no children to walk.
        if (reader.isEmpty()) {
            return;
        }
        // Becomes true after reader.skip(), which has already advanced; the loop then tests the
        // current node with isDone() rather than moving on with hasNext() and losing a node.
        boolean finished = false;
        // Reads children until the end tag of this element (node type 1: element, 15: end element).
        while (((finished && !reader.isDone()) || reader.hasNext()) &&
                (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSameName(reader.getName(), startName)))
        {
            finished = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // No cases are defined, so every child element takes the default branch and its
                // subtree is skipped.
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

            // xlink:href is the only name, at index 0; every other attribute is left unread.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                default:
                    break;

                case 0:
                    href = reader.getAttributeValue();
                    break;
            }
        }

        // Called after the whole attribute pass, before readElement continues with isEmpty and the
        // children.
        reader.finishAttributes();
    }

    /**
     * The reader goes to the ElementBase2 constructor, which handles the parsing.
     */
    public HrefElement(XmlReader reader) {
        super(reader);
    }

    public HrefElement() {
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
        public abstract void apply(HrefElement element);

        /**
         * apply runs on the captured element when AsyncInvoker invokes the call; keep the returned
         * AsyncResult for await.
         */
        public final AsyncResult schedule(final HrefElement element, final StreamContext context, final Object state) {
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
        public abstract void apply(HrefElement element);

        public final AsyncResult schedule(final HrefElement element, final StreamContext context, final Object state) {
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
        public abstract HrefElement create();

        /**
         * create() runs inside the invoked call, and its result is saved with pushResult for await
         * to read.
         */
        public final AsyncResult schedule(final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(create());
                }
            });
        }

        public final HrefElement await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // peekResult gives back the element that create() pushed, cast to this type once
            // endInvoke returns.
            return (HrefElement) peekResult();
        }
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementName) {
        // The caller's namespace and name are used for the start tag only.
        writer.writeStartElement(namespace, elementName, null);

        // The single attribute is written on every call, and no child content follows it.
        writer.writeAttribute("xlink:href", href);

        writer.writeEndElement();
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    private static final NameIndex attributeNames;

    static {
        // A single entry, so xlink:href is index 0, which is the one case in parseAttributes.
        attributeNames = new NameIndex("xlink:href");
    }
}
