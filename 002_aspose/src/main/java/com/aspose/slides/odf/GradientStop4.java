package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.system.AsyncCall;
import com.aspose.slides.ms.core.System.system.AsyncInvoker;
import com.aspose.slides.ms.system.LockCollection;
import com.aspose.slides.ms.system.Operation;
import com.aspose.slides.ms.system.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.system.xml.NumberHelper;
import com.aspose.slides.ms.system.xml.XmlReader;
import com.aspose.slides.ms.system.xml.XmlWriter;
import com.aspose.slides.ms.util.NameIndex;

/**
 * One gradient stop, made of a position attribute and a "color" child element.
 */
public class GradientStop4 extends ElementBase2 {
    
    private double position;
    private ColorElement color;
    private static final NameIndex attributeNames = new NameIndex("color", "position");

    public GradientStop4(XmlReader reader) {
        super(reader);
    }

    public GradientStop4() {
    }

    @Override
    protected void resetState() {
        // NaN marks a position absent from the input. Unlike the other classes' attributes, it has
        // no default that is omitted: writeTo always writes it.
        position = Double.NaN;
    }

    @Override
    protected void createHandlers() {
    }

    @Override
    protected void initChildren() {
        // writeTo dereferences color without a null check, so this default must exist whenever no
        // color child is parsed.
        color = new ColorElement();
    }

    @Override
    public void writeTo(String elementNamespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);
        // Position is written unconditionally, NaN included. It comes before the color child
        // because XmlWriter needs attributes first.
        writer.writeAttributeString("position", NumberHelper.formatDouble(position));
        color.writeTo("ssml", writer, "color");
        writer.writeEndElement();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if(reader.isEmptyElement()) {
            return;
        }
        boolean skip = false;
        while((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            switch(reader.getNodeType()) {
                // element start
                case 1: {
                    // Index 0 ("color") names the child element; index 1 ("position") is matched
                    // only as an attribute.
                    switch(attributeNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // A parsed color replaces the default from initChildren. When there
                            // are several color children, only the last one is kept.
                            color = new ColorElement(reader);
                            break;
                        }
                
                        default: {
                            skip = true;
                            break;
                        }
                    }
                    break;
                }
            // element end
            case 15:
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
            switch(attributeNames.indexOf(getAttributeName(reader))) {
                case 1: {
                    position = parseDouble(reader.getValue());
                    break;
                }
        
            }
        }
        // Moves back to the element node so the isEmptyElement check in parseContent sees the
        // element.
        reader.moveToElement();
    }

    public abstract static class ElementProducer extends LockCollection {
        public abstract GradientStop4 create();
        final public Operation start(StreamContext context, Object state) {
            return AsyncInvoker.begin(new AsyncCall(this, context, state) {
                @Override
                public void run() {
                    ElementProducer.this.pushResult(ElementProducer.this.create());
                }
            });
        }
        final public GradientStop4 finish(Operation operation) {
            AsyncInvoker.end(this, operation);
            return (GradientStop4)peekResult();
        }
    }

    public abstract static class ApplyCallback extends LockCollection {
        public abstract void apply(GradientStop4 target);
        final public Operation start(GradientStop4 target, StreamContext context, Object state) {
            return AsyncInvoker.begin(new AsyncCall(this, context, state) {
                @Override
                public void run() {
                    ApplyCallback.this.apply(target);
                }
            });
        }
        final public void finish(Operation operation) {
            AsyncInvoker.end(this, operation);
        }
    }

    public abstract static class ApplyAction extends LockCollection {
        public abstract void apply(GradientStop4 target);
        final public Operation start(GradientStop4 target, StreamContext context, Object state) {
            return AsyncInvoker.begin(new AsyncCall(this, context, state) {
                @Override
                public void run() {
                    ApplyAction.this.apply(target);
                }
            });
        }
        final public void finish(Operation operation) {
            AsyncInvoker.end(this, operation);
        }
    }

    public double getPosition() {
        return position;
    }

    public void setPosition(double value) {
        position = value;
    }

    /**
     * There is no setter, so changes to the color go through the returned object.
     */
    public ColorElement getColor() {
        return color;
    }

}
