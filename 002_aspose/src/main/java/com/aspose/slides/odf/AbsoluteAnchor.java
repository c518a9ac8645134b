/*
 * Reads and writes an anchor element that holds a position, an extent, at most one shape and a
 * clientData child. readElement walks the child elements and builds Position, AnchorExtent and
 * HeaderFooter3 objects directly. Whichever shape element appears is wrapped in a StyleAttribute
 * tagged with its element name, and writeElement later uses that tag to pick the cast and the
 * write call. A shape can also be created empty through the factory set up in initCallbacks, which
 * routes to createShape and refuses a second shape. The nested abstract delegates run a visit,
 * accept or supply call through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class AbsoluteAnchor extends ElementBase2 {
    @Override
    protected void readElement(XmlReader reader) {
        // Saved so the loop stops only at the end tag carrying this element's local name, not at
        // the end tag of a nested child.
        String closingName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Set when the current child is not recognised. On the next test the condition calls
        // reader.skip() to pass over that child's whole subtree, and because evaluation goes left
        // to right, read() still runs unless skip() returned false.
        boolean unknownSkip = false;
        while (unknownSkip && !reader.skip() || reader.read()) {
            // 15 = end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), closingName))
                break;

            unknownSkip = false;
            // 1 = element
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            // The index is the child's position in elementNames, and only local names are
            // compared, so the namespace prefix is not checked. For example, a child named grpSp
            // gives 3 and is read as GroupShape6 tagged grpSp. A later shape element replaces an
            // earlier one, because every shape case assigns the same field.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    position = new Position(reader);
                    break;
                case 1:
                    extent = new AnchorExtent(reader);
                    break;
                case 2:
                    shape = StyleAttribute.ofElement("sp", new Shape3(reader));
                    break;
                case 3:
                    shape = StyleAttribute.ofElement("grpSp", new GroupShape6(reader));
                    break;
                case 4:
                    shape = StyleAttribute.ofElement("graphicFrame", new GraphicFrame4(reader));
                    break;
                case 5:
                    shape = StyleAttribute.ofElement("cxnSp", new ConnectorShape3(reader));
                    break;
                case 6:
                    shape = StyleAttribute.ofElement("pic", new PictureShape2(reader));
                    break;
                case 7:
                    clientData = new HeaderFooter3(reader);
                    break;
                // Any name not in the list sets the flag, so that child's content is skipped
                // rather than walked node by node.
                default:
                    unknownSkip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public AbsoluteAnchor(XmlReader reader) {
        super(reader);
    }

    public AbsoluteAnchor() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // The factory forwards to createShape, so each name it is asked for sets this anchor's
        // shape field or throws.
        shapeFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String elementName) {
                return AbsoluteAnchor.this.createShape(elementName);
            }
        };
    }

    @Override
    protected void finish() {
        // writeElement dereferences these three fields without a null check, so they need objects
        // such as these before any write.
        position = new Position();
        extent = new AnchorExtent();
        clientData = new HeaderFooter3();
    }

    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);

        // Children are written in a fixed order: pos, ext, the shape if one is set, then
        // clientData.
        position.writeContent("xdr", writer, "pos");

        extent.writeContent("xdr", writer, "ext");

        if (shape != null) {
            // The stored tag decides the cast. A shape tagged cxnSp gives 5 and is written with
            // writeContent, while sp, grpSp and graphicFrame go through writeElement. Tags pos,
            // ext, clientData or any unlisted name write nothing.
            switch (elementNames.indexOf(shape.getName())) {
                case 2:
                    ((Shape3) shape.readValue()).writeElement("xdr", writer, shape.getName());
                    break;
                case 3:
                    ((GroupShape6) shape.readValue()).writeElement("xdr", writer, shape.getName());
                    break;
                case 4:
                    ((GraphicFrame4) shape.readValue()).writeElement("xdr", writer, shape.getName());
                    break;
                default:
                case 1:
                case 0:
                    break;
                case 5:
                    ((ConnectorShape3) shape.readValue()).writeContent("xdr", writer, shape.getName());
                    break;
                case 6:
                    ((PictureShape2) shape.readValue()).writeContent("xdr", writer, shape.getName());
                    break;
            }
        }

        clientData.writeElement("xdr", writer, "clientData");

        writer.writeEndElement();
    }

    /**
     * Returns the factory made in initCallbacks; the field is assigned nowhere else, so it is null
     * until that hook has run.
     */
    public StyleAttribute.StyleAttributeSource getShapeFactory() {
        return shapeFactory;
    }

    /**
     * Builds an empty shape for a named element, stores it as this anchor's only shape and returns
     * that same wrapper. It throws if a shape is already set, so setShape(null) must come first to
     * replace one. Example: "pic" gives 6 and a new PictureShape2 tagged pic, whereas "pos",
     * "ext", "clientData" or an unknown name throw Wrong element.
     */
    private StyleAttribute createShape(String elementName) {
        if (shape != null)
            throw new SystemException("Shape already is initialized.");

        switch (elementNames.indexOf(elementName)) {
            case 2:
                shape = StyleAttribute.ofElement("sp", new Shape3());
                break;
            case 3:
                shape = StyleAttribute.ofElement("grpSp", new GroupShape6());
                break;
            case 4:
                shape = StyleAttribute.ofElement("graphicFrame", new GraphicFrame4());
                break;
            case 5:
                shape = StyleAttribute.ofElement("cxnSp", new ConnectorShape3());
                break;
            case 6:
                shape = StyleAttribute.ofElement("pic", new PictureShape2());
                break;
            case 0:
            case 1:
            case 7:
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
        }

        return shape;
    }

    public Position getPosition() {
        return position;
    }

    public AnchorExtent getExtent() {
        return extent;
    }

    public StyleAttribute getShape() {
        return shape;
    }

    /**
     * Unlike createShape, this does not check for an existing shape. The value's tag must be one
     * of the shape names for writeElement to output it.
     */
    public void setShape(StyleAttribute value) {
        shape = value;
    }

    public HeaderFooter3 getClientData() {
        return clientData;
    }

    private Position position;
    private AnchorExtent extent;
    private StyleAttribute shape;
    private HeaderFooter3 clientData;
    private StyleAttribute.StyleAttributeSource shapeFactory;
    /**
     * The case numbers in readElement, writeElement and createShape are positions in this list, so
     * reordering it changes which type each name maps to.
     */
    private static final StringSwitchMap elementNames;

    static {
        elementNames = new StringSwitchMap("pos", "ext", "sp", "grpSp", "graphicFrame", "cxnSp", "pic", "clientData");
    }

    /**
     * A delegate whose visit can be queued through AsyncInvoker.beginInvoke; the AsyncResult
     * returned by scheduleVisit is later passed to runVisit, which hands it to endInvoke.
     */
    public static abstract class ShapeVisitor extends MulticastDelegate {
        public abstract void visit(AbsoluteAnchor input);

        /**
         * input is captured by the anonymous AsyncCall and passed to visit on this delegate when
         * the call is invoked.
         */
        public final AsyncResult scheduleVisit(AbsoluteAnchor input, StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    ShapeVisitor.this.visit(input);
                }
            });
        }

        public final void runVisit(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ShapeConsumer extends MulticastDelegate {
        public abstract void accept(AbsoluteAnchor input);

        public final AsyncResult scheduleAccept(AbsoluteAnchor input, StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    ShapeConsumer.this.accept(input);
                }
            });
        }

        public final void runAccept(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * A delegate whose supply result travels through the call: invoke stores the value with
     * pushResult.
     */
    public static abstract class ShapeSupplier extends MulticastDelegate {
        public abstract AbsoluteAnchor supply();

        public final AsyncResult scheduleSupply(StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    ShapeSupplier.this.pushResult(ShapeSupplier.this.supply());
                }
            });
        }

        /**
         * endInvoke is called first, and then the value pushed by invoke is read back with
         * peekResult and cast to AbsoluteAnchor.
         */
        public final AbsoluteAnchor runSupply(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (AbsoluteAnchor) peekResult();
        }
    }
}
