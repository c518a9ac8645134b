/*
 * Holds the points of a cubic Bezier path command in a list of Point3 and moves them between XML
 * and the object. reset creates the empty list. readElement adds one Point3 for each pt child and
 * skips any other child, and finish appends three default points. writeElement writes the first
 * three list entries as a:pt children, so the list must hold at least three points when it runs.
 * The nested Action, Callback and Producer types run work on a CubicBezierTo, or produce one,
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * <p>Specifies the addition of a cubic Bezier curve to the current path.</p>
 * 
 * <p>The "pt" sub-elements of this element are read as the points of the curve; three
 * points are written.</p>
 */
public class CubicBezierTo extends ElementBase2
{
    /**
     * Stays null until reset runs. readElement and finish both add to it, so reset must run before
     * either.
     */
    private List<Point3> points;

    @Override
    protected void readElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        for (boolean isNodeRead = false; isNodeRead && !reader.isEof() || reader.read(); )
        {
            if (reader.getNodeType() == XmlNodeType.EndElement /* EndElement */ && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), name))
                break;
            
            isNodeRead = false;

            if (reader.getNodeType() == XmlNodeType.Element /* Element */)
            {
                // Index 0 is pt: a Point3 is built from the reader at that child and added in
                // document order. Any other name falls to default and is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        {
                            Point3 point3 = new Point3(reader);
                            points.addItem(point3);
                            break;
                        }
                    default:
                        reader.skip();
                        isNodeRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public CubicBezierTo(XmlReader reader) {
        super(reader);
    }

    public CubicBezierTo() {
    }

    @Override
    protected void reset()
    {
        points = new List<Point3>();
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
        // These three points are appended after any points already read, not put in their place.
        // If finish follows a read of two pt children, the list ends with five entries and
        // getPoint3 returns the first default point.
        points.addItem(new Point3());
        points.addItem(new Point3());
        points.addItem(new Point3());
    }

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("pt");

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The prefix a and tag pt are fixed for every point, whatever prefix was passed in for the
        // outer element.
        getPoint1().writeTo("a", writer, "pt");
        getPoint2().writeTo("a", writer, "pt");
        getPoint3().writeTo("a", writer, "pt");
        writer.writeEndElement();
    }

    /**
     * @return the first point
     */
    public Point3 getPoint1() {
        // Reads by list position, so the list must already hold an entry at index 0; the same
        // holds for indexes 1 and 2 below.
        return points.get_Item(0);
    }

    /**
     * @return the second point
     */
    public Point3 getPoint2() {
        return points.get_Item(1);
    }

    /**
     * @return the third point
     */
    public Point3 getPoint3(){
        return points.get_Item(2);
    }

    public abstract static class Action extends MulticastDelegate
    {
        public abstract void invoke(CubicBezierTo obj);

        /**
         * The obj given here is captured by the async call, and invoke receives it when
         * AsyncInvoker runs the call.
         */
        public final AsyncResult createTask(CubicBezierTo obj, StreamContext streamContext, Object parameter)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, parameter) {
                @Override
                public void invoke() {
                    Action.this.invoke(obj);
                }
            });
        }

        public final void execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class Callback extends MulticastDelegate
    {
        public abstract void invoke(CubicBezierTo obj);

        public final AsyncResult createTask(CubicBezierTo obj, StreamContext streamContext, Object parameter)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, parameter) {
                @Override
                public void invoke() {
                    Callback.this.invoke(obj);
                }
            });
        }

        public final void execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * produce runs inside the async call and its result is pushed. execute ends the call and
     * returns that result as a CubicBezierTo.
     */
    public abstract static class Producer extends MulticastDelegate
    {
        public abstract CubicBezierTo produce();

        public final AsyncResult createTask(StreamContext streamContext, Object parameter)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, parameter) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        public final CubicBezierTo execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return ((CubicBezierTo)peekResult());
        }
    }

}
