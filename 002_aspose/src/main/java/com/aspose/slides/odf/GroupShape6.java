/*
 * Models a shape group made of non-visual properties, group shape properties and an ordered list
 * of child shapes of five kinds, including nested groups. readElement builds each known child from
 * the reader and wraps each shape in a StyleAttribute tagged with its element name. writeElement
 * replays the list in order and uses that tag to choose the cast. Shapes can also be added empty
 * through the factory from getShapeFactory, which calls createShape, or added prebuilt through
 * addShape. reset is the only place that creates the list, and every one of these paths appends to
 * it.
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
import com.aspose.slides.internal.conversion.NameIndex;

public class GroupShape6 extends ElementBase2 {

    private NonVisualGroupShape nonVisualProps;
    private ShapeProperties groupProps;
    /**
     * A mixed list kept in document order; each entry's name tells which of the five shape classes
     * its value holds.
     */
    private List<StyleAttribute> shapes;

    /**
     * Assigned only in initCallbacks, so getShapeFactory returns null until that has run.
     */
    private StyleAttribute.StyleAttributeSource shapeFactory;

    /**
     * Indexes 0 and 1 are the two property children. Indexes 2 to 6 are the shape kinds, and
     * readElement, writeElement and createShape all rely on those same positions.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "nvGrpSpPr", "grpSpPr",
            "sp", "grpSp", "graphicFrame", "cxnSp", "pic");

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean r = false;
        // reads child nodes until the end of this element
        while ((r && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), name))) {
            r = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        nonVisualProps = new NonVisualGroupShape(reader);
                        break;
                    case 1:
                        groupProps = new ShapeProperties(reader);
                        break;
                    case 2:
                        // Each shape class is constructed from the reader at this point and
                        // appended, so the list keeps the order in which the shapes appear; a
                        // nested grpSp becomes its own GroupShape6.
                        shapes.addItem(StyleAttribute.ofElement("sp", new Shape3(reader)));
                        break;
                    case 3:
                        shapes.addItem(StyleAttribute.ofElement("grpSp", new GroupShape6(reader)));
                        break;
                    case 4:
                        shapes.addItem(StyleAttribute.ofElement("graphicFrame", new GraphicFrame4(reader)));
                        break;
                    case 5:
                        shapes.addItem(StyleAttribute.ofElement("cxnSp", new ConnectorShape3(reader)));
                        break;
                    case 6:
                        shapes.addItem(StyleAttribute.ofElement("pic", new PictureShape2(reader)));
                        break;
                    default:
                        // Anything not in the table is skipped together with its subtree and will
                        // not be written back.
                        reader.skip();
                        r = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public GroupShape6(XmlReader reader) {
        super(reader);
    }

    public GroupShape6() {
    }

    @Override
    protected void reset() {
        // Creates a new empty list, which readElement, createShape and addShape all append to.
        shapes = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        shapeFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return GroupShape6.this.createShape(name);
            }
        };
    }

    @Override
    protected void finish() {
        nonVisualProps = new NonVisualGroupShape();
        groupProps = new ShapeProperties();
    }

    @Override
    public void writeElement(String namespaceName, XmlWriter writer, String name) {
        writer.writeStartElement(namespaceName, name, null);
        nonVisualProps.writeElement("xdr", writer, "nvGrpSpPr");

        groupProps.writeElement("xdr", writer, "grpSpPr");

        // Each entry's name both selects the cast and becomes the written element name. An entry
        // whose name is not one of indexes 2 to 6 matches no case and is not written.
        for (StyleAttribute shape : shapes) {
            switch (ELEMENT_NAMES.indexOf(shape.getName())) {
                case 2:
                    // The value must be of the class that matches the name. An entry added through
                    // addShape as "sp" but holding a PictureShape2 would fail this cast.
                    Shape3 sp = (Shape3) shape.readValue();
                    sp.writeElement("xdr", writer, shape.getName());
                    break;
                case 3:
                    GroupShape6 grpSp = (GroupShape6) shape.readValue();
                    grpSp.writeElement("xdr", writer, shape.getName());
                    break;
                case 4:
                    GraphicFrame4 frame = (GraphicFrame4) shape.readValue();
                    frame.writeElement("xdr", writer, shape.getName());
                    break;
                case 5:
                    ConnectorShape3 cxnSp = (ConnectorShape3) shape.readValue();
                    cxnSp.writeElement("xdr", writer, shape.getName());
                    break;
                case 6:
                    PictureShape2 pic = (PictureShape2) shape.readValue();
                    pic.writeElement("xdr", writer, shape.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getShapeFactory() {
        return shapeFactory;
    }

    /**
     * For example, createShape("pic") appends a new empty PictureShape2 entry and returns it.
     * createShape("nvGrpSpPr") maps to index 0, reaches default and throws "Wrong element:
     * nvGrpSpPr" before anything is appended.
     */
    private StyleAttribute createShape(String name) {
        StyleAttribute element;
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 2:
                element = StyleAttribute.ofElement("sp", new Shape3());
                break;
            case 3:
                element = StyleAttribute.ofElement("grpSp", new GroupShape6());
                break;
            case 4:
                element = StyleAttribute.ofElement("graphicFrame", new GraphicFrame4());
                break;
            case 5:
                element = StyleAttribute.ofElement("cxnSp", new ConnectorShape3());
                break;
            case 6:
                element = StyleAttribute.ofElement("pic", new PictureShape2());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        shapes.addItem(element);
        return element;
    }

    /**
     * Appends the entry as given without checking its name; writeElement later decides whether it
     * is emitted.
     */
    public void addShape(StyleAttribute value) {
        shapes.addItem(value);
    }

    public NonVisualGroupShape getNonVisualProps() {
        return nonVisualProps;
    }

    public ShapeProperties getGroupProps() {
        return groupProps;
    }

    /**
     * Returns the entries as an array in list order.
     */
    public StyleAttribute[] getShapes() {
        return shapes.toArray(new StyleAttribute[0]);
    }

    /**
     * startAsync passes apply on the given group, with the context and state, to
     * AsyncInvoker.beginInvoke. await finishes it through endInvoke.
     */
    public static abstract class GroupShapeWriteTask extends MulticastDelegate {
        public abstract void apply(GroupShape6 groupShape);

        public final AsyncResult startAsync(GroupShape6 groupShape, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    GroupShapeWriteTask.this.apply(groupShape);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Built the same way as GroupShapeWriteTask.
     */
    public static abstract class GroupShapeReadTask extends MulticastDelegate {
        public abstract void apply(GroupShape6 groupShape);

        public final AsyncResult startAsync(GroupShape6 groupShape, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    GroupShapeReadTask.this.apply(groupShape);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * The group returned by produce() is stored with pushResult during the call. await reads it
     * back with peekResult once endInvoke has returned.
     */
    public static abstract class GroupShapeLoadTask extends MulticastDelegate {
        public abstract GroupShape6 produce();

        public final AsyncResult startAsync(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    GroupShapeLoadTask.this.pushResult(GroupShapeLoadTask.this.produce());
                }
            });
        }

        public final GroupShape6 await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (GroupShape6) peekResult();
        }
    }
}
