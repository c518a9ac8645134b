/*
 * Reads and writes an XML element whose children are drawing shapes, keeping each child as a
 * StyleAttribute that pairs the child's tag name with its parsed element object, in one ordered
 * list. readElement walks the child nodes, looks each start tag up in SHAPE_TYPES, builds the
 * matching element class from the reader and appends it under the literal tag name. writeElement
 * replays that list in order, using the stored name to pick the cast and the namespace prefix.
 * createShape, reached through the factory set up in initCallbacks, builds an empty shape by name
 * and appends it to the same list. The list is only created in reset, so every method that touches
 * it needs reset to have run first.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ShapeCollection extends ElementBase2 {
    /**
     * Ordered children of this element, filled by readElement, createShape and addShape; each
     * entry's name is the key writeElement looks up again in SHAPE_TYPES.
     */
    private List<StyleAttribute> shapes;
    /**
     * Callback assigned in initCallbacks that turns createStyle(name) into a createShape call, so
     * a shape built by name is also registered in shapes.
     */
    private StyleAttribute.StyleAttributeSource shapeFactory;

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the loop moves the reader, so the end-tag test compares against this
        // element's own name and not a child's.
        final String name = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag, so entering the loop would consume the nodes that
        // follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        // With preserveElement true and the stream not ended, read() is skipped and the node skip()
        // left the reader on is examined. The loop stops at the end tag named like this element,
        // or when read() returns false.
        boolean preserveElement = false;
        // node type 15 is an end tag, node type 1 a start tag
        while (preserveElement && !reader.isEof()
                || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getName(), name)) {
                break;
            }
            preserveElement = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The case number is the name's position in SHAPE_TYPES, so "ellipse" gives 7 and
                // builds a DrawShape2. Adding a shape type means extending SHAPE_TYPES and adding
                // a case at the same index here, in writeElement and in createShape.
                switch (SHAPE_TYPES.indexOf(reader.getName())) {
                    case 0:
                    {
                        // The element is built from the reader at its current position, and the
                        // wrapper then receives the literal name rather than reader.getName().
                        ShapeElement3 item = new ShapeElement3(reader);
                        // The literal equals the SHAPE_TYPES entry for this case, so writeElement
                        // maps it back to index 0 and the ShapeElement3 cast.
                        shapes.addItem(StyleAttribute.ofElement("rect", item));
                    }
                    break;
                    case 1:
                    {
                        LineShape item = new LineShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("line", item));
                    }
                    break;
                    case 2:
                    {
                        Polyline item = new Polyline(reader);
                        shapes.addItem(StyleAttribute.ofElement("polyline", item));
                    }
                    break;
                    case 3:
                    {
                        OdfPolyShape item = new OdfPolyShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("polygon", item));
                    }
                    break;
                    case 4:
                    {
                        CustomShape item = new CustomShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("regular-polygon", item));
                    }
                    break;
                    case 5:
                    {
                        PathElement item = new PathElement(reader);
                        shapes.addItem(StyleAttribute.ofElement("path", item));
                    }
                    break;
                    case 6:
                    {
                        CircleShape item = new CircleShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("circle", item));
                    }
                    break;
                    case 7:
                    {
                        // The ellipse tag is held as a DrawShape2; writeElement casts entries
                        // named "ellipse" to that same class.
                        DrawShape2 item = new DrawShape2(reader);
                        shapes.addItem(StyleAttribute.ofElement("ellipse", item));
                    }
                    break;
                    case 8:
                    {
                        GroupShape3 item = new GroupShape3(reader);
                        shapes.addItem(StyleAttribute.ofElement("g", item));
                    }
                    break;
                    case 9:
                    {
                        // The page-thumbnail tag is held as a ShapeAttributes, and the cast in
                        // writeElement uses that same class.
                        ShapeAttributes item = new ShapeAttributes(reader);
                        shapes.addItem(StyleAttribute.ofElement("page-thumbnail", item));
                    }
                    break;
                    case 10:
                    {
                        DrawFrame3 item = new DrawFrame3(reader);
                        shapes.addItem(StyleAttribute.ofElement("frame", item));
                    }
                    break;
                    case 11:
                    {
                        DrawShape3 item = new DrawShape3(reader);
                        shapes.addItem(StyleAttribute.ofElement("measure", item));
                    }
                    break;
                    case 12:
                    {
                        CaptionShape item = new CaptionShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("caption", item));
                    }
                    break;
                    case 13:
                    {
                        ShapeElement2 item = new ShapeElement2(reader);
                        shapes.addItem(StyleAttribute.ofElement("connector", item));
                    }
                    break;
                    case 14:
                    {
                        ControlElement item = new ControlElement(reader);
                        shapes.addItem(StyleAttribute.ofElement("control", item));
                    }
                    break;
                    case 15:
                    {
                        // The scene tag is held as a Scene3D2, and it is the only entry that
                        // writeElement writes with the "dr3d" prefix.
                        Scene3D2 item = new Scene3D2(reader);
                        shapes.addItem(StyleAttribute.ofElement("scene", item));
                    }
                    break;
                    case 16:
                    {
                        // The custom-shape tag is held as a DrawFrame2, and writeElement casts it
                        // back to that same class.
                        DrawFrame2 item = new DrawFrame2(reader);
                        shapes.addItem(StyleAttribute.ofElement("custom-shape", item));
                    }
                    break;
                    // Unrecognised children are passed over whole and nothing is stored for them,
                    // so they do not appear when the collection is written again.
                    default:
                        reader.skip();
                        preserveElement = true;
                        break;
                }
            }
        }
    }

    private static final StringSwitchMap SHAPE_TYPES = new StringSwitchMap("rect", "line", "polyline",
            "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail",
            "frame", "measure", "caption", "connector", "control", "scene", "custom-shape");

    /**
     * Reads nothing: attributes on this element are neither kept nor written back by writeElement.
     */
    private void readAttributes(XmlReader reader) {
    }

    public ShapeCollection(XmlReader reader) {
        super(reader);
    }

    public ShapeCollection() {
    }

    @Override
    protected void reset() {
        // A fresh empty list, so any shapes held before reset are dropped.
        shapes = new List<StyleAttribute>();
    }


    @Override
    protected void initCallbacks() {
        // Each createStyle call goes through createShape, so it appends to shapes as a side effect
        // and throws for names outside SHAPE_TYPES.
        shapeFactory = new StyleAttribute.StyleAttributeSource() {

            @Override
            public StyleAttribute createStyle(String name) {
                return createShape(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // Opens the element under the caller's prefix and name with a null namespace; child
        // elements are then written inside it.
        writer.writeStartElement(prefix, name, null);
        // Entries are written in list order, so children read from XML keep their order and shapes
        // added later follow them.
        for (StyleAttribute shape : shapes) {
            // Each cast must match the class that the same index builds in readElement and
            // createShape. For example, an entry named "rect" must hold a ShapeElement3, or the
            // cast throws ClassCastException.
            switch (SHAPE_TYPES.indexOf(shape.getName())) {
                case 0:
                    ((ShapeElement3)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 1:
                    ((LineShape)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 2:
                    ((Polyline)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 3:
                    ((OdfPolyShape)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 4:
                    ((CustomShape)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 5:
                    ((PathElement)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 6:
                    ((CircleShape)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 7:
                    ((DrawShape2)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 8:
                    ((GroupShape3)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 9:
                    ((ShapeAttributes)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 10:
                    ((DrawFrame3)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 11:
                    ((DrawShape3)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 12:
                    ((CaptionShape)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 13:
                    ((ShapeElement2)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                case 14:
                    ((ControlElement)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                // Here the prefix is "dr3d", while every other case writes "draw"; the local name
                // is always the stored entry name.
                case 15:
                    ((Scene3D2)shape.readValue()).writeElement("dr3d", writer, shape.getName());
                    break;
                case 16:
                    ((DrawFrame2)shape.readValue()).writeElement("draw", writer, shape.getName());
                    break;
                // An entry whose name is not in SHAPE_TYPES, which addShape does not prevent, is
                // left out of the output without error.
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    /**
     * Null until initCallbacks has run, because that method is the only place the field is set.
     */
    public StyleAttribute.StyleAttributeSource getShapeFactory() {
        return shapeFactory;
    }

    /**
     * Builds an empty element of the class paired with the name, wraps it, appends it and returns
     * the wrapper for the caller to fill. For example, "line" yields a LineShape entry named
     * "line" at the end of shapes.
     */
    private StyleAttribute createShape(String name) {
        StyleAttribute result = null;
        switch (SHAPE_TYPES.indexOf(name)) {
            case 0:
                result = StyleAttribute.ofElement("rect", new ShapeElement3());
                break;
            case 1:
                result = StyleAttribute.ofElement("line", new LineShape());
                break;
            case 2:
                result = StyleAttribute.ofElement("polyline", new Polyline());
                break;
            case 3:
                result = StyleAttribute.ofElement("polygon", new OdfPolyShape());
                break;
            case 4:
                result = StyleAttribute.ofElement("regular-polygon", new CustomShape());
                break;
            case 5:
                result = StyleAttribute.ofElement("path", new PathElement());
                break;
            case 6:
                result = StyleAttribute.ofElement("circle", new CircleShape());
                break;
            case 7:
                result = StyleAttribute.ofElement("ellipse", new DrawShape2());
                break;
            case 8:
                result = StyleAttribute.ofElement("g", new GroupShape3());
                break;
            case 9:
                result = StyleAttribute.ofElement("page-thumbnail", new ShapeAttributes());
                break;
            case 10:
                result = StyleAttribute.ofElement("frame", new DrawFrame3());
                break;
            case 11:
                result = StyleAttribute.ofElement("measure", new DrawShape3());
                break;
            case 12:
                result = StyleAttribute.ofElement("caption", new CaptionShape());
                break;
            case 13:
                result = StyleAttribute.ofElement("connector", new ShapeElement2());
                break;
            case 14:
                result = StyleAttribute.ofElement("control", new ControlElement());
                break;
            case 15:
                result = StyleAttribute.ofElement("scene", new Scene3D2());
                break;
            case 16:
                result = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
                break;
            default:
                // An unknown name throws before anything is appended, so the list is left
                // unchanged.
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        // The new entry is already registered here; passing it to addShape as well would store it
        // twice, and writeElement would then write it twice.
        shapes.addItem(result);
        return result;
    }

    /**
     * Appends without checking the name or duplicates, and the entry is only written if its name
     * is in SHAPE_TYPES.
     */
    public void addShape(StyleAttribute shape) {
        shapes.addItem(shape);
    }

    /**
     * Returns the entries as an array in list order.
     */
    public StyleAttribute[] getShapes() {
        return shapes.toArray(new StyleAttribute[0]);
    }

    /**
     * schedule runs createResult through AsyncInvoker and pushes the produced collection on this
     * delegate. waitFor ends that invocation with the handle and returns the pushed value via
     * peekResult, so it is meant to receive the handle from schedule.
     */
    public static abstract class ShapeCollectionResult extends MulticastDelegate {


        public abstract ShapeCollection createResult();


        public final AsyncResult schedule(final StreamContext context, final Object userContext) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userContext) {
                @Override
                public void invoke() {
                    ShapeCollectionResult.this.pushResult(ShapeCollectionResult.this.createResult());
                }
            });
        }


        public final ShapeCollection waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // The cast holds because the only value pushed in schedule comes from createResult,
            // which returns a ShapeCollection.
            return (ShapeCollection)peekResult();
        }
    }

    /**
     * Delegate that applies properties to a {@link ShapeCollection} and can be invoked asynchronously.
     */
    public static abstract class ShapeCollectionReader extends MulticastDelegate {

        /**
         * Apply properties on the object given by the <code>obj</code> parameter.
         * @param obj Object for which properties should be applied.
         */
        public abstract void applyTo(ShapeCollection obj);

        /**
         * Starts {@link #applyTo(ShapeCollection)} asynchronously for the given object.
         * @param obj Instance of object to which properties should be applied.
         * @param streamWriter Callback passed to the asynchronous invocation.
         * @return Handle that can be passed to {@link #waitFor(AsyncResult)}.
         */
        public final AsyncResult schedule(final ShapeCollection obj, final StreamContext streamWriter, final
                Object userContext) {
            // The object is captured as a final local, so applyTo runs on that same instance
            // whenever the invocation executes; the Writer delegate below has the same shape.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamWriter, userContext) {
                @Override
                public void invoke() {
                    ShapeCollectionReader.this.applyTo(obj);
                }
            });
        }

        /**
         * Ends the invocation started by {@link #schedule(ShapeCollection, StreamContext, Object)}.
         * @param task Handle returned by schedule.
         */
        public final void waitFor(AsyncResult task) {
            // Ends the invocation for this handle; there is no result to return, since applyTo
            // changes the object it was given.
            AsyncInvoker.endInvoke(this, task);
        }
    }


    /**
     * Delegate that applies properties to a {@link ShapeCollection} and can be invoked asynchronously.
     */
    public static abstract class ShapeCollectionWriter extends MulticastDelegate {

        /**
         * Apply properties on the object given by the <code>obj</code> parameter.
         * @param obj Object for which properties should be applied.
         */
        public abstract void applyTo(ShapeCollection obj);

        /**
         * Starts {@link #applyTo(ShapeCollection)} asynchronously for the given object.
         * @param obj Instance of object to which properties should be applied.
         * @param streamWriter Callback passed to the asynchronous invocation.
         * @return Handle that can be passed to {@link #waitFor(AsyncResult)}.
         */
        public final AsyncResult schedule(final ShapeCollection obj, final StreamContext streamWriter, final
                Object userContext) {
            // Same pattern as the Reader delegate: the captured instance is handed to applyTo when
            // the invocation runs.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamWriter, userContext) {
                @Override
                public void invoke() {
                    ShapeCollectionWriter.this.applyTo(obj);
                }
            });
        }

        /**
         * Ends the invocation started by {@link #schedule(ShapeCollection, StreamContext, Object)}.
         * @param task Handle returned by schedule.
         */
        public final void waitFor(AsyncResult task) {
            // Completes the invocation that schedule began, and takes the handle that schedule
            // returned.
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
