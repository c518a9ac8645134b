/*
 * Holds a list element with a count attribute and a sequence of SpeechElement children, each read
 * from and written as a child named format. readAttributes parses count, readElement turns each
 * format child into a SpeechElement and skips the rest, and writeElement writes count when it is
 * non-zero, followed by every element in order. The elementFactory and elementAdder callbacks made
 * in initCallbacks append to the same list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class ItemList extends ElementBase2 {
    
    /**
     * Zero after reset, which is also the value that writeElement treats as absent.
     */
    private long count;
    /**
     * Children in read or insertion order; reset makes a fresh empty list that the writer and both
     * adders depend on.
     */
    private List<SpeechElement> elements;
    private SpeechElement.ElementFactory elementFactory;
    private SpeechElement.ElementAdder elementAdder;
    public static final long DEFAULT_COUNT = 0L;
    /**
     * Index 0 is the child element name format and index 1 is the count attribute.
     */
    private static final NameIndex attributeNames = new NameIndex("format", "count");

    public ItemList(XmlReader reader) {
        super(reader);
    }

    public ItemList() {
    }

    @Override
    protected void reset() {
        // DEFAULT_COUNT and this literal are both 0, so either one defines the value that is
        // omitted on writing.
        count = 0;
        elements = new List<SpeechElement>();
    }

    @Override
    protected void initCallbacks() {
        elementFactory = new SpeechElement.ElementFactory() {
            @Override
            public SpeechElement create() {
                return ItemList.this.addNewElement();
            }
        };
        elementAdder = new SpeechElement.ElementAdder() {
            @Override
            public void apply(SpeechElement value) {
                ItemList.this.addElement(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String elementNamespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);
        // Both sides pass through TypeConverter.toLong, so count is written only when it differs
        // from zero; for example count 3 writes a count attribute with formatLong's text for 3,
        // and count 0 writes nothing.
        if(TypeConverter.toLong(Long.valueOf(count), 10) != TypeConverter.toLong(Long.valueOf(0L), 10)) {
            writer.writeAttributeString("count", NumberParser.formatLong(count));
        }
        for(SpeechElement __speechElement : elements) {
            // Each element is written in the ssml namespace as format, the same name readElement
            // looks for, regardless of elementNamespace.
            __speechElement.writeTo("ssml", writer, "format");
        }
        writer.writeEndElement();
    }

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if(reader.isEmptyElement()) {
            return;
        }
        boolean skip = false;
        // skip stops the condition from calling read() after reader.skip() has already moved on,
        // and isEof ends the loop if that move reached the end.
        while((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            switch(reader.getNodeType()) {
                // element start
                case XmlNodeType.Element: {
                    switch(attributeNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // The SpeechElement constructor receives the reader at the format
                            // start tag; continue goes back to the loop condition with skip false.
                            elements.addItem(new SpeechElement(reader));
                            continue;
                        }
                
                        default: {
                            // Children other than format are skipped along with their content.
                            reader.skip();
                            skip = true;
                            break;
                        }
                    }
                    break;
                }
            // element end
            case XmlNodeType.EndElement:
                // Only the end tag that matches this element's captured local name stops reading.
                if(StringHelper.areEqual(reader.getLocalName(), elementName)) {
                    return;
                }
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            if("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // format at index 0 is a child name, not an attribute, so it never matches here;
            // unknown attributes are ignored.
            switch(attributeNames.indexOf(getAttributeName(reader))) {
                case 1: {
                    // The value goes through NumberParser.parseNumber and then
                    // TypeConverter.toLong, so what happens on text that is not a number depends
                    // on those calls.
                    count = TypeConverter.toLong(NumberParser.parseNumber(reader.getValue()), 11);
                    break;
                }
        
            }
        }
        // Returns to the element node so the isEmptyElement check that follows reads the element,
        // not an attribute.
        reader.moveToElement();
    }

    /**
     * Delegate that yields an ItemList; start runs create through AsyncInvoker and pushes the
     * result, and finish ends the operation and returns it with peekResult.
     */
    public abstract static class ElementProducer extends MulticastDelegate {
        public abstract ItemList create();
        final public AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementProducer.this.pushResult(ElementProducer.this.create());
                }
            });
        }
        final public ItemList finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
            return (ItemList)peekResult();
        }
    }

    /**
     * Delegate that applies an action to a given ItemList through the same start and finish pair.
     */
    public abstract static class ApplyCallback extends MulticastDelegate {
        public abstract void apply(ItemList target);
        final public AsyncResult start(ItemList target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ApplyCallback.this.apply(target);
                }
            });
        }
        final public void finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
        }
    }

    public abstract static class ApplyAction extends MulticastDelegate {
        public abstract void apply(ItemList target);
        final public AsyncResult start(ItemList target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ApplyAction.this.apply(target);
                }
            });
        }
        final public void finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
        }
    }

    public SpeechElement.ElementFactory getElementFactory() {
        return elementFactory;
    }

    public SpeechElement.ElementAdder getElementAdder() {
        return elementAdder;
    }

    /**
     * The new element is in the list before the caller fills it in, so it is written even if left
     * unchanged.
     */
    private SpeechElement addNewElement() {
        SpeechElement element = new SpeechElement();
        elements.addItem(element);
        return element;
    }

    /**
     * Appends the element without checking for duplicates.
     */
    private void addElement(SpeechElement element) {
        elements.addItem(element);
    }

    public long getCount() {
        return count;
    }

    public void setCount(long value) {
        count = value;
    }

    public SpeechElement[] getElements() {
        return elements.toArray(new SpeechElement[0]);
    }

}
