/*
 * Holds a handle's centre as two doubles, converting between the cx and cy attribute text and the
 * in-memory values by a factor of 12700. readElement parses the attributes and then skips every
 * child element, since no child name is recognised. reset puts both coordinates at NaN.
 * writeElement always writes both attributes, scaling back up and rounding before formatting. The
 * nested delegate classes follow the same schedule and complete pattern as the other element
 * types.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class PositionHandle extends ElementBase2 {
    /**
     * Each coordinate is stored as its attribute value divided by 12700; for example cx="25400"
     * gives centerX 2.0.
     */
    private double centerX;
    private double centerY;

    /**
     * The table is also consulted for child names, but the child switch has only a default branch,
     * so every child is skipped whatever its index.
     */
    private static final NameIndex attributeNames = new NameIndex("cx", "cy");

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes until the matching end element; all children are skipped.
        boolean skipCurrent = false;
        // When the previous node was a child, skipElement is called first and read follows only if
        // it returns true; the loop ends when reading fails or at the end element whose name
        // matches the start.
        while ((skipCurrent && !reader.skipElement() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            skipCurrent = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        skipCurrent = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they are never matched as coordinates.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    String value = reader.getValue();
                    // Parsing goes through NumberParser and the result is scaled down, so 12700
                    // becomes 1.0 and 6350 becomes 0.5.
                    double cx = NumberParser.parseDouble(value) / 12700d;
                    centerX = cx;
                    break;
                case 1:
                    value = reader.getValue();
                    double cy = NumberParser.parseDouble(value) / 12700d;

                    centerY = cy;
            }
        }

        // Moving back to the element node lets readElement test isEmptyElement on the element
        // rather than on its last attribute.
        reader.moveToElement();
    }

    public PositionHandle(XmlReader reader) {
        super(reader);
    }

    public PositionHandle() {
    }

    @Override
    protected void reset() {
        // With NaN after reset rather than 0, a coordinate of zero can be told apart from one that
        // was never assigned.
        centerX = Double.NaN;
        centerY = Double.NaN;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String elementName, XmlWriter writer, String ns) {
        writer.writeStartElement(elementName, ns, null);
        // Each coordinate is scaled back up, converted to decimal and rounded to 14 places before
        // formatting, which trims binary floating-point residue; centerX 0.5 gives 6350 and writes
        // cx="6350". Both attributes are written unconditionally.
        writer.writeAttributeString("cx", NumberParser.format(TypeConverter.round(MathHelper.toDecimal(centerX * 12700d), 14)));
        writer.writeAttributeString("cy", NumberParser.format(TypeConverter.round(MathHelper.toDecimal(centerY * 12700d), 14)));
        writer.writeEndElement();
    }

    public double getCenterX() {
        return centerX;
    }

    public void setCenterX(double value) {
        centerX = value;
    }

    public double getCenterY() {
        return centerY;
    }

    public void setCenterY(double value) {
        centerY = value;
    }

    /**
     * Same asynchronous wrapper as in PolarHandle: schedule begins apply through AsyncInvoker, and
     * complete ends it through endInvoke.
     */
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(PositionHandle value);

        public final AsyncResult schedule(final PositionHandle value, StreamContext c, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, state) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(value);
                }
            });
        }

        public final void complete(AsyncResult sch) {
            AsyncInvoker.endInvoke(this, sch);
        }
    }

    /**
     * Mirrors ElementAction for visiting a PositionHandle.
     */
    public abstract static class ElementVisitor extends MulticastDelegate {
        public abstract void apply(PositionHandle element);

        public final AsyncResult schedule(final PositionHandle element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementVisitor.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult sch) {
            AsyncInvoker.endInvoke(this, sch);
        }
    }

    /**
     * schedule runs create asynchronously and stores the instance with pushResult; complete ends
     * the call and returns it through peekResult, cast to PositionHandle.
     */
    public abstract static class ElementFactory extends MulticastDelegate {
        public abstract PositionHandle create();

        public final AsyncResult schedule(StreamContext c, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final PositionHandle complete(AsyncResult sch) {
            AsyncInvoker.endInvoke(this, sch);
            return (PositionHandle) peekResult();
        }
    }

}
