/*
 * Reads and writes the drawing element that lists anchored shapes. Each twoCellAnchor,
 * oneCellAnchor or absoluteAnchor child is read into a TwoCellAnchor, AnchorShape or
 * AbsoluteAnchor, wrapped in a StyleAttribute tagged with its element name, and added to one
 * shared list; other children are skipped. writeElement walks that list and uses each tag to
 * choose the cast. Anchors can also be added through addShape, or created empty through the
 * factory set up in initCallbacks, which adds them to the same list. The nested delegates queue
 * visit, accept or supply calls through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class DrawingAnchors extends ElementBase2 {
    @Override
    protected void readElement(XmlReader reader) {
        // Saved so the loop ends only at this element's own end tag.
        String closingName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Set for an unrecognised child; the next loop test calls skip() over its subtree, and
        // read() runs unless skip() returned false.
        boolean unknownSkip = false;
        while (unknownSkip && !reader.skip() || reader.read()) {
            // 15 = end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), closingName))
                break;

            unknownSkip = false;
            // 1 = element
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            // Example: a oneCellAnchor child gives 1, is read as AnchorShape and is stored under
            // the tag oneCellAnchor. Each match is added to the list rather than replacing an
            // earlier anchor.
            switch (anchorNames.indexOf(reader.getLocalName())) {
                case 0:
                    TwoCellAnchor twoCellAnchor = new TwoCellAnchor(reader);
                    shapes.addItem(StyleAttribute.ofElement("twoCellAnchor", twoCellAnchor));
                    break;
                case 1:
                    AnchorShape anchorShape = new AnchorShape(reader);
                    shapes.addItem(StyleAttribute.ofElement("oneCellAnchor", anchorShape));
                    break;
                case 2:
                    AbsoluteAnchor absoluteAnchor = new AbsoluteAnchor(reader);
                    shapes.addItem(StyleAttribute.ofElement("absoluteAnchor", absoluteAnchor));
                    break;
                default:
                    unknownSkip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public DrawingAnchors(XmlReader reader) {
        super(reader);
    }

    public DrawingAnchors() {
    }

    @Override
    protected void reset() {
        // shapes is created only here, yet readElement, createAnchor, addShape, getShapes and
        // writeElement all use it without a null check.
        shapes = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // The factory forwards to createAnchor, so every anchor it creates is also recorded in
        // shapes.
        shapeFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String elementName) {
                return DrawingAnchors.this.createAnchor(elementName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String localName) {
        // nsPrefix is ignored: this element is always written with the xdr prefix and the
        // spreadsheetDrawing namespace.
        writer.writeStartElement("xdr", localName, "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");

        // The a and r prefixes are declared only when the writer has no prefix bound to those
        // namespaces yet, so a declaration already in scope is not repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        for (StyleAttribute shape : shapes) {
            // Each tag selects the write call: twoCellAnchor uses writeContent, and the other two
            // use writeElement. A wrapper added through addShape with any other tag is skipped
            // silently.
            switch (anchorNames.indexOf(shape.getName())) {
                case 0:
                    ((TwoCellAnchor) shape.readValue()).writeContent("xdr", writer, shape.getName());
                    break;
                case 1:
                    ((AnchorShape) shape.readValue()).writeElement("xdr", writer, shape.getName());
                    break;
                case 2:
                    ((AbsoluteAnchor) shape.readValue()).writeElement("xdr", writer, shape.getName());
                    break;
                default:
                    break;
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getShapeFactory() {
        return shapeFactory;
    }

    /**
     * Makes an empty anchor for a listed name, adds it to shapes and returns the wrapper, so the
     * caller fills the same object that will be written. Example: "absoluteAnchor" gives 2 and a
     * new AbsoluteAnchor, while any other name throws Wrong element before anything is added.
     */
    private StyleAttribute createAnchor(String elementName) {
        StyleAttribute shape;
        switch (anchorNames.indexOf(elementName)) {
            case 0:
                shape = StyleAttribute.ofElement("twoCellAnchor", new TwoCellAnchor());
                break;
            case 1:
                shape = StyleAttribute.ofElement("oneCellAnchor", new AnchorShape());
                break;
            case 2:
                shape = StyleAttribute.ofElement("absoluteAnchor", new AbsoluteAnchor());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
        }
        shapes.addItem(shape);

        return shape;
    }

    /**
     * The wrapper's tag is not checked here; only the three anchor tags are written by
     * writeElement.
     */
    public void addShape(StyleAttribute shape) {
        shapes.addItem(shape);
    }

    /**
     * Returns the list's items as an array of StyleAttribute built with toArray.
     */
    public StyleAttribute[] getShapes() {
        return shapes.toArray(new StyleAttribute[0]);
    }

    private List<StyleAttribute> shapes;
    private StyleAttribute.StyleAttributeSource shapeFactory;
    private static final StringSwitchMap anchorNames;

    static {
        // Positions in this list are the case numbers used by readElement, writeElement and
        // createAnchor.
        anchorNames = new StringSwitchMap("twoCellAnchor", "oneCellAnchor", "absoluteAnchor");
    }

    /**
     * Queues visit(input) through AsyncInvoker.beginInvoke; runVisit hands the AsyncResult to
     * endInvoke.
     */
    public static abstract class AnchorVisitor extends MulticastDelegate {
        public abstract void visit(DrawingAnchors input);

        public final AsyncResult scheduleVisit(DrawingAnchors input, StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    AnchorVisitor.this.visit(input);
                }
            });
        }

        public final void runVisit(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class AnchorConsumer extends MulticastDelegate {
        public abstract void accept(DrawingAnchors input);

        public final AsyncResult scheduleAccept(DrawingAnchors input, StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    AnchorConsumer.this.accept(input);
                }
            });
        }

        public final void runAccept(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class AnchorSupplier extends MulticastDelegate {
        public abstract DrawingAnchors supply();

        public final AsyncResult scheduleSupply(StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    AnchorSupplier.this.pushResult(AnchorSupplier.this.supply());
                }
            });
        }

        /**
         * endInvoke runs first, then the value pushed from supply() is read with peekResult and
         * cast to DrawingAnchors.
         */
        public final DrawingAnchors runSupply(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (DrawingAnchors) peekResult();
        }
    }
}
