/*
 * Holds an element whose only data is an optional name attribute. readAttributes takes the name,
 * readElement skips every child element because no child name is recognised, and writeElement
 * writes an element with no children that carries the name only when it is set.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class NamedItem extends ElementBase2 {
    
    /**
     * null unless read or set; reset does not clear it.
     */
    private String name;
    /**
     * Used only for attributes here, where index 0 is name.
     */
    private static final NameIndex attributeNames = new NameIndex("name");

    public NamedItem(XmlReader reader) {
        super(reader);
    }

    public NamedItem() {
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

    @Override
    public void writeElement(String elementNamespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);
        // A null name writes no attribute, so reading the output back gives null again.
        if(name != null) {
            writer.writeAttributeString("name", name);
        }
        // No children are written, so the element carries at most its one attribute.
        writer.writeEndElement();
    }

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element leaves the reader on its start tag with nothing more to read.
        if(reader.isEmptyElement()) {
            return;
        }
        boolean skip = false;
        // skip makes the condition reuse the node that reader.skip() landed on instead of reading
        // past it; isEof ends the loop if skipping reached the end.
        while((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            switch(reader.getNodeType()) {
                // element start
                case XmlNodeType.Element: {
                    // The switch has only a default, so every child element, even one called name,
                    // is skipped with its subtree.
                    switch(attributeNames.indexOf(reader.getLocalName())) {
                
                        default: {
                            reader.skip();
                            skip = true;
                            break;
                        }
                    }
                    break;
                }
            // element end
            case XmlNodeType.EndElement:
                // Reading ends at the end tag whose local name matches the one captured on entry.
                if(StringHelper.areEqual(reader.getLocalName(), elementName)) {
                    return;
                }
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they are not taken as attributes.
            if("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch(attributeNames.indexOf(getAttributeName(reader))) {
                case 0: {
                    name = reader.getValue();
                    break;
                }
        
            }
        }
        // Moves back from the attributes to the element so isEmptyElement in readElement refers to
        // the element.
        reader.moveToElement();
    }

    /**
     * Delegate that yields a NamedItem; start runs create through AsyncInvoker and pushes its
     * result, and finish ends the operation and returns that result through peekResult.
     */
    public abstract static class ElementProducer extends MulticastDelegate {
        public abstract NamedItem create();
        final public AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementProducer.this.pushResult(ElementProducer.this.create());
                }
            });
        }
        final public NamedItem finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
            return (NamedItem)peekResult();
        }
    }

    /**
     * Delegate that applies an action to a NamedItem; start wraps apply(target) in an AsyncCall
     * and finish hands the operation to endInvoke.
     */
    public abstract static class ApplyCallback extends MulticastDelegate {
        public abstract void apply(NamedItem target);
        final public AsyncResult start(NamedItem target, StreamContext context, Object state) {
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

    /**
     * Same start and finish shape as ApplyCallback.
     */
    public abstract static class ApplyAction extends MulticastDelegate {
        public abstract void apply(NamedItem target);
        final public AsyncResult start(NamedItem target, StreamContext context, Object state) {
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

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

}
