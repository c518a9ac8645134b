/*
 * Holds a two-dimensional coordinate, read from and written to an element with x and y child
 * elements whose text is a number. reset sets both coordinates to NaN, so a coordinate missing
 * from the input stays NaN. readElement fills x and y from the text of their children, and
 * writeElement writes both children back. XAction and YAction run a callback on a Point through
 * AsyncInvoker, and PointCreator runs a factory that returns a new Point the same way.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * A point along the x and y axes.
 */
public class Point extends ElementBase2 {
    /**
     * NaN after reset, until it is set by reading or by setX.
     */
    private double x;

    /**
     * X coordinate value.
     */
    public double getX() {
        return this.x;
    }

    /**
     * X coordinate value.
     */
    public void setX(double value) {
        this.x = value;
    }

    private double y;

    /**
     * Y coordinate value.
     */
    public double getY() {
        return this.y;
    }

    /**
     * Y coordinate value.
     */
    public void setY(double value) {
        this.y = value;
    }

    /**
     * Index 0 is the x child and index 1 is the y child; any other child is skipped.
     */
    private static final NameIndex childNames = new NameIndex(new String[]{"x", "y"});

    /**
     * Reads <code>Point</code> object from XML reader.
     * 
     * @param reader <code>XML</code> reader
     */
    @Override
    protected void readElement(XmlReader reader) {
        boolean isEmpty;
        String elementName = reader.getLocalName();

        readAttributes(reader);
        // A self-closing point has no x or y children, so both keep their current values, which
        // are NaN after reset.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set when the last child element was not recognised
        isEmpty = false;

        // While isEmpty is set, the reader already stands on the node after a skipped subtree, so
        // that node is tested before read() is called again.
        while ((isEmpty && !reader.isEof()) || reader.read()) {
            if ((reader.getNodeType() == XmlNodeType.EndElement)
                    && (StringHelper.areEqual(reader.getLocalName(),
                            elementName))) {
                break;
            }
            isEmpty = false;

            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            switch (childNames.indexOf(reader.getLocalName())) {
                // The read() moves from the x start tag to its text node, so getValue returns the
                // number text; for example, x containing "12.5" passes "12.5" to parseDouble. The
                // loop's next read() then reaches the x end tag, which does not end the loop
                // because its name differs from the point's own element name.
                case 0:
                    // X
                    reader.read();
                    x = parseDouble(reader.getValue());
                    break;

                // Same steps as for x: the text inside y goes through parseDouble into y.
                case 1:
                    // Y
                    reader.read();
                    y = parseDouble(reader.getValue());
                    break;

                default:
                    reader.skip();
                    isEmpty = true;
                    break;
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Constructs <code>Point</code> object from element.
     * 
     * @param reader XML reader
     */
    public Point(XmlReader reader) {
        super(reader);
    }

    /**
     * Creates <code>Point</code> object.
     */
    public Point() {
        super();
    }

    @Override
    protected void reset() {
        // NaN marks a coordinate that was never given, where zero would be a real position.
        x = Double.NaN;
        y = Double.NaN;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes <code>Point</code> element to stream writer.
     * 
     * @param writer <code>XML</code> writer
     * @param localName XML element name
     */
    @Override
    public void writeElement(String ns, XmlWriter writer,
            String localName) {
        writer.writeStartElement(ns, localName, null);

        // Both coordinates are written every time, including NaN ones, each formatted by
        // ValueConverter.formatDouble as the text of its own child element.
        writeTextElement("cdr", writer, "x",
            ValueConverter.formatDouble(x),
            false);

        writeTextElement("cdr", writer, "y",
            ValueConverter.formatDouble(y),
            false);

        writer.writeEndElement();
    }

    /**
     * Delegate for a callback on a Point. beginRun wraps run(source) in an AsyncCall for
     * AsyncInvoker.beginInvoke, and endRun completes it with endInvoke.
     */
    public static abstract class XAction extends MulticastDelegate {
        public abstract void run(Point source);

        public final AsyncResult beginRun(final Point source, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            XAction.this.run(source);
                        }
                    });
        }

        public final void endRun(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * A separate delegate type with the same structure as XAction: beginRun and endRun route
     * run(source) through AsyncInvoker.
     */
    public static abstract class YAction extends MulticastDelegate {
        public abstract void run(Point source);

        public final AsyncResult beginRun(final Point source, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            YAction.this.run(source);
                        }
                    });
        }

        public final void endRun(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Factory delegate: the async call stores the result of create() with pushResult. endCreate
     * calls endInvoke and then reads that result back with peekResult, so it must be given the
     * AsyncResult returned by beginCreate.
     */
    public static abstract class PointCreator extends MulticastDelegate {
        public abstract Point create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            PointCreator.this.pushResult(PointCreator.this.create());
                        }
                    });
        }

        public final Point endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (Point) peekResult();
        }
    }
}
