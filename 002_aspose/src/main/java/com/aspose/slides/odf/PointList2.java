/*
 * Holds an ordered list of diagram points, read from and written as repeated <pt> children.
 * readElement builds a Point2 for each <pt> and skips any other element; writeElement writes the
 * points back in list order. createPoint and addPoint, reached through the factory and adder built
 * in initCallbacks, append to the same list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class PointList2 extends ElementBase2
{
    /**
     * Created by reset; readElement, createPoint, addPoint and writeElement all use it, so it must
     * exist before any of them runs. No duplicate check is made here.
     */
    private List<Point2> points;
    private Point2.Factory pointFactory;
    private Point2.Adder pointSetter;
    private static final NameIndex pointNames = new NameIndex("pt");

    protected void readElement(XmlReader rd)
    {
        // The name is taken before attributes are read, so the loop stops only at this element's
        // own end tag.
        String nodeName = rd.getName();
        readAttributes(rd);
        if (rd.isEmptyElement())
            return;
        boolean unknown_content = false;
        // unknown_content is true only right after rd.skip(); then, unless the reader is on an end
        // element, the pass runs without calling hasNext.
        while ((unknown_content && !rd.isEndElement()) || rd.hasNext())
        {
            // 15 is the end-element node type
            if (rd.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(rd.getName(), nodeName))
                break;
            unknown_content = false;
            switch (rd.getNodeType())
            {
                // 1 is the element node type
                case XmlNodeType.Element:
                    switch (pointNames.indexOf(rd.getName()))
                    {
                        // Each <pt> becomes a new Point2 parsed from the reader and is appended,
                        // so three <pt> children give a list of three in document order.
                        case 0:
                        {
                            Point2 obj;
                            obj = new Point2(rd);
                            points.addItem(obj);
                            break;
                        }
                        default:
                            rd.skip();
                            unknown_content = true;
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Reads nothing, so any attributes on the list element are ignored and the reader is not
     * moved.
     */
    private void readAttributes(XmlReader rd)
    {
    }

    public PointList2(XmlReader rd)
    {
        super(rd);
    }

    public PointList2()
    {
    }

    protected void reset()
    {
        points = new List<Point2>();
    }

    protected void initCallbacks()
    {
        pointFactory = new Point2.Factory()
        {
            public Point2 create()
            {
                return PointList2.this.createPoint();
            }
        };
        pointSetter = new Point2.Adder()
        {
            public void accept(Point2 value)
            {
                PointList2.this.addPoint(value);
            }
        };
    }

    protected void finish()
    {
    }

    /**
     * An empty list still writes a start and end tag with no children; each point is written as
     * dgm:pt whatever alias the list itself was given.
     */
    public void writeElement(String alias, XmlWriter wr, String name)
    {
        wr.writeStartElement(alias, name, null);
        for (Point2 point : points)
            point.writeElement("dgm", wr, "pt");
        wr.writeEndElement();
    }

    public Point2.Factory getPointFactory()
    {
        return pointFactory;
    }

    public Point2.Adder getPointSetter()
    {
        return pointSetter;
    }

    /**
     * Appends a fresh Point2 before returning it, so the caller fills in a point that is already
     * in the list.
     */
    private Point2 createPoint()
    {
        Point2 val = new Point2();
        points.addItem(val);
        return val;
    }

    /**
     * Appends without checks; calling it twice with one point lists that point twice.
     */
    private void addPoint(Point2 value)
    {
        points.addItem(value);
    }

    /**
     * Returns the points as an array; an empty list gives an empty array.
     */
    public Point2[] getPoints()
    {
        return points.toArray(new Point2[] {});
    }

    /**
     * Wraps the abstract create in AsyncInvoker: startCreate pushes the result, and finishCreate
     * reads it back after endInvoke.
     */
    public abstract static class Factory extends MulticastDelegate
    {
        public abstract PointList2 create();

        public final AsyncResult startCreate(StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        public final PointList2 finishCreate(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
            return (PointList2)(peekResult());
        }
    }

    /**
     * accept runs inside an AsyncInvoker call started by startAccept, and finishAccept ends that
     * call with endInvoke.
     */
    public abstract static class Adder extends MulticastDelegate
    {
        public abstract void accept(PointList2 value);

        public final AsyncResult startAccept(PointList2 value, StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Adder.this.accept(value);
                }
            });
        }

        public final void finishAccept(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
        }
    }

    /**
     * Same shape as Adder; what accept does is set by whoever builds the instance.
     */
    public abstract static class Setter extends MulticastDelegate
    {
        public abstract void accept(PointList2 value);

        public final AsyncResult startAccept(PointList2 value, StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Setter.this.accept(value);
                }
            });
        }

        public final void finishAccept(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
        }
    }
}
