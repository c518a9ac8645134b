/*
 * Holds one content choice: either a "strRef" child parsed as StringRef or a "rich" child parsed
 * as TextBody. The choice is wrapped in a StyleAttribute that carries the child's name with its
 * value. readElement fills the content from XML, and createContent, reached through
 * contentFactory, builds empty content by name. writeElement uses the stored name to cast the
 * value back to its type before writing it under the "c" prefix. The nested delegate types let a
 * parent create, apply or assign a TextElement through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TextElement extends ElementBase2 {

    /**
     * readElement and createContent only ever store null, a "strRef" attribute holding a
     * StringRef, or a "rich" attribute holding a TextBody; setContent accepts any StyleAttribute.
     */
    private StyleAttribute content;

    private StyleAttribute.StyleAttributeSource contentFactory;
    /**
     * Index 0 means strRef and index 1 means rich in readElement, writeElement and createContent
     * alike, so all three switches depend on this order.
     */
    private static final StringSwitchMap CHILD_NAMES
            = new StringSwitchMap("strRef", "rich");

    @Override
    protected void readElement(final XmlReader reader) {
        String endElement = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // Node type 1 starts an element, node type 15 ends one.
        while ((skipped && (!reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement
                || !StringHelper.areEqual(reader.getLocalName(), endElement))) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Both children fill the same field, so if both appear the later one wins. For
                // example, <c:strRef> followed by <c:rich> leaves a TextBody.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        content = StyleAttribute.ofElement("strRef", new StringRef(reader));
                        break;
                    case 1:
                        content = StyleAttribute.ofElement("rich", new TextBody(reader));
                        break;
                    // Any other child is skipped and is not written back.
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(final XmlReader reader) {
    }

    public TextElement(final XmlReader reader) {
        super(reader);
    }

    public TextElement() {
    }

    @Override
    protected void reset() {
    }

    /**
     * contentFactory passes the requested child name through, so a caller chooses strRef or rich
     * when it creates content.
     */
    @Override
    protected void initCallbacks() {
        contentFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return TextElement.this.createContent(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(
            final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        // With no content, the element is written with nothing inside.
        if (content != null) {
            // Dispatches on the stored name, so the value must match it. A "strRef" attribute
            // holding anything other than a StringRef throws ClassCastException here, and a name
            // outside CHILD_NAMES writes nothing inside the element.
            switch (CHILD_NAMES.indexOf(content.getName())) {
                case 0:
                    ((StringRef) content.readValue()).writeElement("c", writer, content.getName());
                    break;
                case 1:
                    ((TextBody) content.readValue()).writeElement("c", writer, content.getName());
                    break;
                default:
                    break;
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getContentFactory() {
        return contentFactory;
    }

    /**
     * Throws if content already exists, whether it was read, created or set. For example,
     * createContent("rich") stores and returns a "rich" StyleAttribute around a new empty
     * TextBody; a second call with any name then throws, and a first call with an unknown name
     * throws "Wrong element".
     */
    private StyleAttribute createContent(String name) {
        if (content != null) {
            throw new SystemException("Text already is initialized.");
        }

        switch (CHILD_NAMES.indexOf(name)) {
            case 0:
                content = StyleAttribute.ofElement("strRef", new StringRef());
                break;
            case 1:
                content = StyleAttribute.ofElement("rich", new TextBody());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return content;
    }

    public StyleAttribute getContent() {
        return content;
    }

    /**
     * Replaces content without the checks createContent makes; null clears it, so writeElement
     * writes nothing inside the element.
     */
    public void setContent(final StyleAttribute content) {
        this.content = content;
    }

    /**
     * createAsync runs create through beginInvoke and stores its result with pushResult;
     * fetchResult, given that AsyncResult, calls endInvoke and returns the result cast to
     * TextElement.
     */
    public static abstract class TextElementFactory extends MulticastDelegate {

        public abstract TextElement create();

        public final AsyncResult createAsync(
                StreamContext service, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    TextElementFactory.this.pushResult(TextElementFactory.this.create());
                }
            });
        }

        public final TextElement fetchResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (TextElement) peekResult();
        }

    }

    /**
     * applyAsync captures the text element in the call passed to beginInvoke, and awaitDone only
     * calls endInvoke, because apply returns nothing.
     */
    public static abstract class TextElementAction extends MulticastDelegate {

        public abstract void apply(TextElement text);

        public final AsyncResult applyAsync(
                final TextElement text, StreamContext service, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    TextElementAction.this.apply(text);
                }
            });
        }

        public final void awaitDone(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

    }

    /**
     * Same pattern as TextElementAction, with assign as the operation that is run and awaited.
     */
    public static abstract class TextElementSetter extends MulticastDelegate {

        public abstract void assign(TextElement text);

        public final AsyncResult assignAsync(
                final TextElement text, StreamContext service, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    TextElementSetter.this.assign(text);
                }
            });
        }

        public final void awaitDone(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

    }

}
