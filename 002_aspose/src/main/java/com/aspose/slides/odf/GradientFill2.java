/*
 * Holds a gradient fill element: a type, an angle, four edge offsets and an ordered list of
 * GradientStop4 children, which it reads from XML and writes back. Reading runs readAttributes for
 * the six attributes, then readElement's loop builds one GradientStop4 for each stop child and
 * skips any other child. Writing emits only the attributes that differ from their defaults, then
 * each stop in list order. The stopFactory and stopAdder callbacks, built in initCallbacks, let
 * outside code append stops to the same list that reading fills and writing walks.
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
import com.aspose.slides.internal.odf.GradientTypeConverter;

public class GradientFill2 extends ElementBase2 {
    
    /**
     * Gradient kind as the int code that GradientTypeConverter produces; writeElement leaves it
     * out when it equals defaultType.
     */
    private int gradientType;
    private double degree;
    private double left;
    private double right;
    private double top;
    private double bottom;
    /**
     * Stops in read or insertion order; reset replaces it with an empty list, and writeElement,
     * addNewStop and addStop all assume it is not null.
     */
    private List<GradientStop4> stops;
    /**
     * null until initCallbacks has run; after that it creates a stop and appends it through
     * addNewStop.
     */
    private GradientStop4.ElementProducer stopFactory;
    private GradientStop4.ApplyCallback stopAdder;
    /**
     * Found by parsing the literal, so a "linear" value that is read equals the default and is not
     * written back.
     */
    public static final int defaultType = GradientTypeConverter.parse("linear");
    public static final double DEFAULT_DEGREE = 0;
    public static final double DEFAULT_LEFT = 0;
    public static final double DEFAULT_RIGHT = 0;
    public static final double DEFAULT_TOP = 0;
    public static final double DEFAULT_BOTTOM = 0;
    /**
     * One index serves both the child element name (index 0, stop) and the attribute names
     * (indices 1 to 6), so readElement and readAttributes switch on different ranges of the same
     * table.
     */
    private static final NameIndex attributeNames = new NameIndex("stop", "type", "degree", "left", "right", "top", "bottom");

    public GradientFill2(XmlReader reader) {
        super(reader);
    }

    public GradientFill2() {
    }

    @Override
    protected void reset() {
        // Every attribute starts at its default, so an attribute absent from the XML keeps the
        // value that writeElement omits.
        gradientType = defaultType;
        degree = DEFAULT_DEGREE;
        left = DEFAULT_LEFT;
        right = DEFAULT_RIGHT;
        top = DEFAULT_TOP;
        bottom = DEFAULT_BOTTOM;
        stops = new List<GradientStop4>();
    }

    @Override
    protected void initCallbacks() {
        stopFactory = new GradientStop4.ElementProducer() {
            @Override
            public GradientStop4 create() {
                return GradientFill2.this.addNewStop();
            }
        };
        stopAdder = new GradientStop4.ApplyCallback() {
            @Override
            public void apply(GradientStop4 value) {
                GradientFill2.this.addStop(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String elementNamespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);
        // Default values are skipped so a round trip adds no attributes; for example degree 0
        // writes nothing, while degree 45 writes a degree attribute with formatDouble's text for
        // 45.
        if(gradientType != defaultType) {
            writer.writeAttributeString("type", GradientTypeConverter.format(gradientType));
        }
        if(degree != DEFAULT_DEGREE) {
            writer.writeAttributeString("degree", NumberParser.formatDouble(degree));
        }
        if(left != DEFAULT_LEFT) {
            writer.writeAttributeString("left", NumberParser.formatDouble(left));
        }
        if(right != DEFAULT_RIGHT) {
            writer.writeAttributeString("right", NumberParser.formatDouble(right));
        }
        if(top != DEFAULT_TOP) {
            writer.writeAttributeString("top", NumberParser.formatDouble(top));
        }
        if(bottom != DEFAULT_BOTTOM) {
            writer.writeAttributeString("bottom", NumberParser.formatDouble(bottom));
        }
        // Stops always go out in the ssml namespace under the name stop, whatever elementNamespace
        // the caller passed for this element.
        for(GradientStop4 __gradientStop : stops) {
            __gradientStop.writeElement("ssml", writer, "stop");
        }
        writer.writeEndElement();
    }

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are read so the loop can recognise this element's own end
        // tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children, so the stop list keeps whatever reset left in it.
        if(reader.isEmptyElement()) {
            return;
        }
        boolean skip = false;
        // After reader.skip() the reader already sits on the next node, so skip makes the
        // condition process that node instead of calling read() again; isEof covers the case where
        // skipping reached the end.
        while((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            switch(reader.getNodeType()) {
                // element start
                case XmlNodeType.Element: {
                    switch(attributeNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // The GradientStop4 constructor takes the reader at the stop start
                            // tag; continue then returns to the loop condition with skip false, so
                            // read() advances.
                            stops.addItem(new GradientStop4(reader));
                            continue;
                        }
                
                        default: {
                            // Unknown children are passed over together with their descendants.
                            reader.skip();
                            skip = true;
                            break;
                        }
                    }
                    break;
                }
            // element end
            case XmlNodeType.EndElement:
                // Only an end tag whose local name matches the captured one ends reading; other
                // end tags are ignored and the loop reads on.
                if(StringHelper.areEqual(reader.getLocalName(), elementName)) {
                    return;
                }
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            // Namespace declarations are skipped so they never match an attribute name.
            if("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // There is no case 0 here because stop is a child element name, not an attribute;
            // unknown attributes fall through with no effect.
            switch(attributeNames.indexOf(getAttributeName(reader))) {
                case 1: {
                    gradientType = GradientTypeConverter.parse(reader.getValue());
                    break;
                }
        
                case 2: {
                    degree = parseDouble(reader.getValue());
                    break;
                }
        
                case 3: {
                    left = parseDouble(reader.getValue());
                    break;
                }
        
                case 4: {
                    right = parseDouble(reader.getValue());
                    break;
                }
        
                case 5: {
                    top = parseDouble(reader.getValue());
                    break;
                }
        
                case 6: {
                    bottom = parseDouble(reader.getValue());
                    break;
                }
        
            }
        }
        // Moves the reader from its last attribute back to the element, so the isEmptyElement
        // check in readElement applies to the element itself.
        reader.moveToElement();
    }

    /**
     * Delegate type that yields a GradientFill2; start runs create through AsyncInvoker and stores
     * its result with pushResult, and finish ends that operation and returns the stored result
     * through peekResult.
     */
    public abstract static class ElementProducer extends MulticastDelegate {
        public abstract GradientFill2 create();
        final public AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementProducer.this.pushResult(ElementProducer.this.create());
                }
            });
        }
        final public GradientFill2 finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
            return (GradientFill2)peekResult();
        }
    }

    /**
     * Delegate that acts on a given GradientFill2 and returns nothing; start queues apply(target)
     * through AsyncInvoker and finish ends the operation.
     */
    public abstract static class ApplyCallback extends MulticastDelegate {
        public abstract void apply(GradientFill2 target);
        final public AsyncResult start(GradientFill2 target, StreamContext context, Object state) {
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
     * Same shape as ApplyCallback: start wraps apply(target) in an AsyncCall and finish passes the
     * operation to endInvoke.
     */
    public abstract static class ApplyAction extends MulticastDelegate {
        public abstract void apply(GradientFill2 target);
        final public AsyncResult start(GradientFill2 target, StreamContext context, Object state) {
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

    public GradientStop4.ElementProducer getStopFactory() {
        return stopFactory;
    }

    public GradientStop4.ApplyCallback getStopAdder() {
        return stopAdder;
    }

    /**
     * Appends the stop before returning it, so the caller fills in a stop that is already in the
     * list and will be written.
     */
    private GradientStop4 addNewStop() {
        GradientStop4 element = new GradientStop4();
        stops.addItem(element);
        return element;
    }

    /**
     * Adds the given stop at the end without checking for duplicates, so a stop added twice is
     * written twice.
     */
    private void addStop(GradientStop4 element) {
        stops.addItem(element);
    }

    public int getGradientType() {
        return gradientType;
    }

    public void setGradientType(int value) {
        gradientType = value;
    }

    public double getDegree() {
        return degree;
    }

    public void setDegree(double value) {
        degree = value;
    }

    public double getLeft() {
        return left;
    }

    public void setLeft(double value) {
        left = value;
    }

    public double getRight() {
        return right;
    }

    public void setRight(double value) {
        right = value;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double value) {
        top = value;
    }

    public double getBottom() {
        return bottom;
    }

    public void setBottom(double value) {
        bottom = value;
    }

    /**
     * Returns the stops as an array in list order.
     */
    public GradientStop4[] getStops() {
        return stops.toArray(new GradientStop4[0]);
    }

}
