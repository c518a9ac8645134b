/*
 * Holds one polar adjustment handle: six attributes kept as raw text and an optional pos child,
 * read from an XmlReader and written back to an XmlWriter. readElement first reads the attributes
 * through parseAttributes, then walks the child nodes and builds a Point3 only for a child named
 * pos. writeElement emits only the attributes that are non-null, followed by the point. The nested
 * abstract delegate classes wrap an apply or create call in an AsyncCall, so it can be started
 * with schedule and finished with complete.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class PolarHandle extends ElementBase2 {
    /**
     * The six attribute fields keep the attribute text exactly as read, with no parsing or
     * validation; null means the attribute was absent, and writeElement then leaves it out.
     */
    private String gdRefR;
    private String minR;
    private String maxR;
    private String gdRefAng;
    private String minAng;
    private String maxAng;
    private Point3 point;

    /**
     * One table serves both passes: index 0 (pos) is acted on only for child element names, and
     * indexes 1 to 6 only for attribute names, so a pos attribute is ignored and a gdRefR child is
     * skipped.
     */
    private static final NameIndex attributeNames = new NameIndex("pos", "gdRefR", "minR", "maxR", "gdRefAng", "minAng", "maxAng");

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        // Attributes are read before this check because an empty element has no children and no
        // end element to loop towards.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes until the matching end element; unknown children are skipped.
        boolean skipCurrent = false;
        // When the previous node was an unknown child, skipElement is called first and read
        // follows only if skipElement returns true; the loop stops when reading fails or at the
        // end element whose local name matches the start.
        while ((skipCurrent && !reader.skipElement() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            skipCurrent = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each pos child replaces any point read earlier, so with duplicate pos
                        // children the last one wins.
                        Point3 point = new Point3(reader);
                        this.point = point;
                        break;
                    default:
                        skipCurrent = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they are never matched as data attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 1:
                    gdRefR = reader.getValue();
                    break;
                case 2:
                    minR = reader.getValue();
                    break;
                case 3:
                    maxR = reader.getValue();
                    break;
                case 4:
                    gdRefAng = reader.getValue();
                    break;
                case 5:
                    minAng = reader.getValue();
                    break;
                case 6:
                    maxAng = reader.getValue();
            }
        }

        // Moving back to the element node lets readElement test isEmptyElement and read children
        // from the element rather than from its last attribute.
        reader.moveToElement();
    }

    public PolarHandle(XmlReader reader) {
        super(reader);
    }

    public PolarHandle() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // writeElement uses point without a null check, so point has to be set, here or by
        // readElement, before any write.
        point = new Point3();
    }

    @Override
    public void writeElement(String elementName, XmlWriter writer, String ns) {
        // Attributes go out before the point child because XmlWriter requires attributes to
        // precede child content.
        writer.writeStartElement(elementName, ns, null);
        if (gdRefR != null) {
            writer.writeAttributeString("gdRefR", gdRefR);
        }

        if (minR != null) {
            writer.writeAttributeString("minR", minR);
        }

        if (maxR != null) {
            writer.writeAttributeString("maxR", maxR);
        }

        if (gdRefAng != null) {
            writer.writeAttributeString("gdRefAng", gdRefAng);
        }

        if (minAng != null) {
            writer.writeAttributeString("minAng", minAng);
        }

        if (maxAng != null) {
            writer.writeAttributeString("maxAng", maxAng);
        }

        // The point is written even when no pos child was read; a null point throws here.
        point.writeElement("a", writer, "pos");
        writer.writeEndElement();
    }

    public String getGdRefR() {
        return gdRefR;
    }

    public void setGdRefR(String value) {
        gdRefR = value;
    }

    public String getMinR() {
        return minR;
    }

    public void setMinR(String value) {
        minR = value;
    }

    public String getMaxR() {
        return maxR;
    }

    public void setMaxR(String value) {
        maxR = value;
    }

    public String getGdRefAng() {
        return gdRefAng;
    }

    public void setGdRefAng(String value) {
        gdRefAng = value;
    }

    public String getMinAng() {
        return minAng;
    }

    public void setMinAng(String value) {
        minAng = value;
    }

    public String getMaxAng() {
        return maxAng;
    }

    public void setMaxAng(String value) {
        maxAng = value;
    }

    /**
     * Returns the stored Point3 itself, so changes made through it show up in later writes.
     */
    public Point3 getPoint() {
        return point;
    }

    /**
     * Wraps a callback on a PolarHandle: schedule starts apply through AsyncInvoker with the given
     * context and state, and complete ends that call through endInvoke.
     */
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(PolarHandle value);

        public final AsyncResult schedule(final PolarHandle value, StreamContext c, Object state) {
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
     * Follows the same schedule and complete pattern as ElementAction, for visiting an element.
     */
    public abstract static class ElementVisitor extends MulticastDelegate {
        public abstract void apply(PolarHandle element);

        public final AsyncResult schedule(final PolarHandle element, StreamContext context, Object state) {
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
     * schedule runs create asynchronously and stores the new instance with pushResult; complete
     * ends the call and returns that instance through peekResult, cast to PolarHandle.
     */
    public abstract static class ElementFactory extends MulticastDelegate {
        public abstract PolarHandle create();

        public final AsyncResult schedule(StreamContext c, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, c, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final PolarHandle complete(AsyncResult sch) {
            AsyncInvoker.endInvoke(this, sch);
            return (PolarHandle) peekResult();
        }
    }

}
