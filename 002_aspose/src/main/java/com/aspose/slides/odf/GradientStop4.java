/*
 * Holds one gradient stop: a numeric position attribute and a color child element, which it reads
 * from XML and writes back. readAttributes takes the position, readElement builds a ColorElement
 * from a color child and skips any other child, and writeElement emits the position followed by
 * the color.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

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

public class GradientStop4 extends ElementBase2 {
    
    /**
     * NaN after reset, so a stop read without a position attribute can be told apart from one at
     * 0.
     */
    private double position;
    private ColorElement color;
    /**
     * Index 0 names the color child element and index 1 the position attribute; the two switches
     * below each use a different entry.
     */
    private static final NameIndex attributeNames = new NameIndex("color", "position");

    public GradientStop4(XmlReader reader) {
        super(reader);
    }

    public GradientStop4() {
    }

    @Override
    protected void reset() {
        // Only position is reset here; color is assigned in finish and readElement.
        position = Double.NaN;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        color = new ColorElement();
    }

    @Override
    public void writeElement(String elementNamespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);
        // Written on every call, unlike GradientFill2's defaulted attributes, so a stop with no
        // position writes formatDouble's text for NaN.
        writer.writeAttributeString("position", NumberParser.formatDouble(position));
        // The color child always goes out in the ssml namespace under the name color, regardless
        // of elementNamespace.
        color.writeTo("ssml", writer, "color");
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
        // As in the other readers, skip makes the loop examine the node that reader.skip() stopped
        // on instead of reading past it.
        while((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            switch(reader.getNodeType()) {
                // element start
                case XmlNodeType.Element: {
                    switch(attributeNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // A later color child replaces an earlier one, so only the last one is
                            // kept.
                            color = new ColorElement(reader);
                            break;
                        }
                
                        default: {
                            // Any child other than color is skipped together with its subtree.
                            reader.skip();
                            skip = true;
                            break;
                        }
                    }
                    break;
                }
            // element end
            case XmlNodeType.EndElement:
                // Reading stops at the end tag whose local name matches this element's captured
                // name.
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
            // Index 0 (color) is a child element name, so only position is handled here; other
            // attributes are ignored.
            switch(attributeNames.indexOf(getAttributeName(reader))) {
                case 1: {
                    position = parseDouble(reader.getValue());
                    break;
                }
        
            }
        }
        // Returns from the last attribute to the element so readElement's isEmptyElement check
        // applies to the element itself.
        reader.moveToElement();
    }

    /**
     * Delegate that produces a GradientStop4; GradientFill2 supplies one that appends a new stop
     * to its list. start runs create through AsyncInvoker and pushes its result, and finish ends
     * the operation and returns that result.
     */
    public abstract static class ElementProducer extends MulticastDelegate {
        public abstract GradientStop4 create();
        final public AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementProducer.this.pushResult(ElementProducer.this.create());
                }
            });
        }
        final public GradientStop4 finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
            return (GradientStop4)peekResult();
        }
    }

    /**
     * Delegate that takes an existing stop; GradientFill2's stopAdder implements it to append the
     * stop. start wraps apply in an AsyncCall and finish passes the operation to endInvoke.
     */
    public abstract static class ApplyCallback extends MulticastDelegate {
        public abstract void apply(GradientStop4 target);
        final public AsyncResult start(GradientStop4 target, StreamContext context, Object state) {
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
     * Same start and finish pattern as ApplyCallback, for another action on a stop.
     */
    public abstract static class ApplyAction extends MulticastDelegate {
        public abstract void apply(GradientStop4 target);
        final public AsyncResult start(GradientStop4 target, StreamContext context, Object state) {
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

    public double getPosition() {
        return position;
    }

    public void setPosition(double value) {
        position = value;
    }

    public ColorElement getColor() {
        return color;
    }

}
