/*
 * Models a validation message element: an optional title, a display flag, a message type code and
 * an ordered list of ParagraphElement children from "p" elements. readAttributes fills the three
 * attributes, and readElement then collects the paragraphs and skips every other child element.
 * writeElement leaves out the title when it is null and any attribute still at its default, then
 * writes the paragraphs in order. initCallbacks exposes a factory and a setter that append
 * paragraphs to the list that reset creates, so reset must run before reading or using them.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.MessageTypeConverter;

public class TableValidationMessage extends ElementBase2 {
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void perform(TableValidationMessage element);

        public final AsyncResult beginPerform(TableValidationMessage element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementAction.this.perform(element);
                }
            });
        }
        
        public final void endPerform(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    public abstract static class ElementCallback extends MulticastDelegate {
        public abstract void perform(TableValidationMessage element);

        public final AsyncResult beginPerform(TableValidationMessage element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementCallback.this.perform(element);
                }
            });
        }
        
        public final void endPerform(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    public abstract static class ElementFactory extends MulticastDelegate {
        public abstract TableValidationMessage create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }
        
        public final TableValidationMessage endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TableValidationMessage) peekResult();
        }
    }

    /**
     * Has no default; it stays null, and so unwritten, until an attribute or setTitle sets it.
     */
    private String title;
    private boolean display;
    /**
     * Holds the int code from MessageTypeConverter.parse, and is turned back into text with
     * MessageTypeConverter.format.
     */
    private int messageType;
    private List<ParagraphElement> paragraphs;

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 15 is an end element, 1 a start element.
        boolean needSkip = false;
        // As in the other readers, read is not called right after a skip, and the loop stops at
        // the end tag named like this element.
        while ((needSkip && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), name)))
        {
            needSkip = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Only case 0, a "p" child, is kept; every other child element is skipped whole.
                switch (attributeKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        ParagraphElement child = new ParagraphElement(reader);
                        paragraphs.addItem(child);
                        break;
                    }
                    default:
                        // needSkip keeps the loop head from calling read and passing over the node
                        // that skip left the reader on.
                        reader.skip();
                        needSkip = true;
                        break;
                }
            }
        }
    }

    /**
     * One map serves both switches: readElement uses index 0 for the paragraph child, and
     * readAttributes uses indices 1 to 3 for title, display and message type, so reordering the
     * keys shifts both.
     */
    private static final StringSwitchMap attributeKeys = new StringSwitchMap("p", "table:title", "table:display", "table:message-type");

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over so they are never matched as attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (attributeKeys.indexOf(getAttributeName(reader)))
            {
                case 1:
                    title = reader.getValue();
                    break;
                case 2:
                    // The attribute text becomes a boolean through NumberParser.toBoolean.
                    display = NumberParser.toBoolean(reader.getValue());
                    break;
                case 3:
                    messageType = MessageTypeConverter.parse(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Returns the reader to the element node so isEmptyElement and the child loop work on the
        // element itself.
        reader.moveToElement();
    }
    
    public TableValidationMessage(XmlReader reader) {
        super(reader);
    }

    public TableValidationMessage() {
    }
    
    public static final boolean DEFAULT_DISPLAY = false;
    /**
     * The code MessageTypeConverter.parse gives for "stop", worked out once when the class loads;
     * writeElement compares against it to decide whether to write the attribute.
     */
    public static final int DEFAULT_MESSAGE_TYPE = MessageTypeConverter.parse("stop");
    @Override
    protected void reset() {
        // Only display, messageType and the list are reset; title is left as it is.
        this.display = DEFAULT_DISPLAY;
        this.messageType = DEFAULT_MESSAGE_TYPE;
        paragraphs = new List<ParagraphElement>();
    }

    @Override
    protected void initCallbacks() {
        paragraphFactory = new ParagraphElement.ResultStep() {
            @Override
            public ParagraphElement compute() {
                return createParagraph();
            }
        };
        this.paragraphSetter = new ParagraphElement.EndStep() {
            @Override
            public void apply(ParagraphElement value) {
                addParagraph(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (title != null)
            writer.writeAttributeString("table:title", title);
        // For example, display true writes table:display="true", while display false and a message
        // type equal to the "stop" code write nothing.
        if (this.display != DEFAULT_DISPLAY)
            writer.writeAttributeString("table:display", (this.display ? "true" : "false"));
        if (this.messageType != DEFAULT_MESSAGE_TYPE)
            writer.writeAttributeString("table:message-type", MessageTypeConverter.format(messageType));
        for (ParagraphElement value : paragraphs) {
            // Paragraphs are written under the "text" prefix as "p" elements, whatever prefix was
            // passed in.
            value.writeElement("text", writer, "p");
        }
        writer.writeEndElement();
    }

    private ParagraphElement.ResultStep paragraphFactory;
    private ParagraphElement.EndStep paragraphSetter;

    public ParagraphElement.ResultStep getParagraphFactory() {
        return this.paragraphFactory;
    }
    
    public ParagraphElement.EndStep getParagraphSetter() {
        return this.paragraphSetter;
    }

    /**
     * The new paragraph is already in the list when it is returned, so the caller fills it in
     * place; giving the same object to the setter as well would list it twice.
     */
    private ParagraphElement createParagraph() {
        ParagraphElement result = new ParagraphElement();
        paragraphs.addItem(result);
        return result;
    }

    private void addParagraph(ParagraphElement value) {
        paragraphs.addItem(value);
    }

    public String getTitle() {
        return title;
    }
    
    public void setTitle(String value) {
        title = value;
    }
    
    public boolean isDisplay() {
        return display;
    }
    
    public void setDisplay(boolean value) {
        display = value;
    }

    public int getMessageType() {
        return messageType;
    }
    
    public void setMessageType(int value) {
        messageType = value;
    }

    /**
     * Returns the paragraphs as an array in the order they were read or added.
     */
    public ParagraphElement[] getParagraphs() {
        return paragraphs.toArray(new ParagraphElement[0]);
    }
}
