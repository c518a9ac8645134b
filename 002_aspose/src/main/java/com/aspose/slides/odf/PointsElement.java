/*
 * Keeps an ordered list of LongValue points and writes them out as c:secondPiePt children. Points
 * are added by reading child elements named secondPiePt from XML, or through the supplier and sink
 * callbacks. The list is created in reset and the callbacks in initCallbacks, so both must run
 * before points are read, added or written. The nested operation classes start a call on a
 * PointsElement through AsyncInvoker and finish it later with await.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Iterator;

//// CSOFF: JavadocPackage
//// CSOFF: JavadocVariable
//// CSOFF: JavadocStyle
/// <summary>
/// Models a collection of LongValue points inside an OOXML chart.
/// </summary>
public class PointsElement extends ElementBase2 {
    /**
     * Kept in insertion order, which writeElement follows; null until reset runs.
     */
    private List<LongValue> points;
    /**
     * Both callbacks stay null until initCallbacks runs: the supplier appends a new point and
     * returns it, and the sink appends the point it is given.
     */
    private LongValue.LongValueFactory pointSupplier;
    private LongValue.LongValueAction pointSink;

    private static final StringSwitchMap secondPiePtKey = new StringSwitchMap(
            "secondPiePt");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before the loop so reading stops at this element's own end tag rather than at a
        // nested child's end tag.
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after an unhandled child, hasText() is checked instead of advancing with hasNextChild()
        for (boolean needRead = false;
             ((needRead && !reader.isEof()) || reader.hasNextChild()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getLocalName(), localName)); ) {
            // Cleared on each pass so that the next pass advances with hasNextChild, unless the
            // branch below has just skipped a child.
            needRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (secondPiePtKey.indexOf(reader.getLocalName())) {
                    case 0: {
                        //<c:secondPiePt>
                        LongValue longValue = new LongValue(reader);
                        // The LongValue constructor reads the child from the reader, so points end
                        // up in document order.
                        points.addItem(longValue);
                    }
                    break;
                    default:
                        // skip moves past the whole unknown subtree and leaves the reader on the
                        // following node, so needRead lets the next pass test that node without
                        // calling hasNextChild, as long as the stream has not ended.
                        reader.skip();
                        needRead = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public PointsElement(XmlReader reader) {
        super(reader);
    }

    /// <summary>
    /// Initializes an empty PointsElement.
    /// </summary>
    public PointsElement() {
    }

    @Override
    protected void reset() {
        points = new List<LongValue>();
    }

    @Override
    protected void initCallbacks() {
        pointSupplier = new LongValue.LongValueFactory() {
            @Override
            public LongValue create() {
                return createPoint();
            }
        };
        pointSink = new LongValue.LongValueAction() {
            @Override
            public void apply(LongValue point) {
                addPoint(point);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /// <inheritdoc />
    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String name) {
        writer.writeStartElement(nsPrefix, name, null);

        Iterator iterator = points.iterator();
        // Each point is written with the fixed prefix c and name secondPiePt, whatever nsPrefix
        // and name were given; two points give one start tag, two secondPiePt children and one end
        // tag.
        while (iterator.hasNext())
            ((LongValue) iterator.next()).writeElement("c", writer, "secondPiePt");

        writer.writeEndElement();
    }

    public LongValue.LongValueFactory getPointSupplier() {
        return pointSupplier;
    }

    public LongValue.LongValueAction getPointSink() {
        return pointSink;
    }

    /**
     * Appends before returning, so the caller gets a point already in the list; passing it to the
     * sink afterwards would add it a second time.
     */
    private LongValue createPoint() {
        LongValue value = new LongValue();
        points.addItem(value);
        return value;
    }

    private void addPoint(LongValue point) {
        points.addItem(point);
    }

    public LongValue[] getPoints() {
        return points.toArray(new LongValue[0]);
    }

    /**
     * Call schedule, which hands run for the element to AsyncInvoker, then pass the returned
     * AsyncResult to await to end the call.
     */
    public static abstract class PointsElementOperation extends MulticastDelegate {
        public abstract void run(PointsElement element);

        public final AsyncResult schedule(PointsElement element, StreamContext state, Object data) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, state, data) {
                @Override
                public void invoke() {
                    PointsElementOperation.this.run(element);
                }
            });
        }

        public final void await(AsyncResult opTask) {
            AsyncInvoker.endInvoke(this, opTask);
        }
    }

    public static abstract class PointOperation extends MulticastDelegate {
        public abstract void run(PointsElement element);

        public final AsyncResult schedule(PointsElement element, StreamContext state, Object data) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, state, data) {
                @Override
                public void invoke() {
                    PointOperation.this.run(element);
                }
            });
        }

        public final void await(AsyncResult opTask) {
            AsyncInvoker.endInvoke(this, opTask);
        }
    }

    /**
     * compute runs inside the scheduled call and its result is stored with pushResult; await ends
     * the call and returns that stored result through peekResult.
     */
    public static abstract class PointResultOperation extends MulticastDelegate {
        public abstract PointsElement compute();

        public final AsyncResult schedule(StreamContext state, Object data) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, state, data) {
                @Override
                public void invoke() {
                    PointResultOperation.this.pushResult(PointResultOperation.this.compute());
                }
            });
        }

        public final PointsElement await(AsyncResult opTask) {
            AsyncInvoker.endInvoke(this, opTask);
            return (PointsElement) peekResult();
        }
    }
}
