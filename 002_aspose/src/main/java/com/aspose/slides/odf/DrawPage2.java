/*
 * Models a page element: its presentation and style attributes plus an ordered list of child
 * shapes, each paired with its element name. readAttributes fills the six string fields, and
 * readElement turns each recognised child into a typed shape object. writeElement replays the
 * attributes and then writes each stored shape whose name it recognises by dispatching on that
 * name. Shapes can also be added through createShape, reached via the factory built in
 * initCallbacks, or through addShape. reset must run before any reading or adding, because it
 * creates the list that readElement, createShape and addShape append to. The nested abstract
 * classes let a call on a page be started and ended through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

import java.util.Iterator;

public class DrawPage2 extends ElementBase2
{
    private String useHeaderName;
    private String useFooterName;
    private String useDateTimeName;
    private String presentationPageLayoutName;
    private String pageLayoutName;
    private String styleName;
    /**
     * Holds the shapes in the order they were added, each a StyleAttribute whose name selects the
     * concrete type in writeElement; the list is null until reset runs.
     */
    private List<StyleAttribute> shapes;
    /**
     * This callback is handed out by getShapeFactory and forwards to createShape, so every shape
     * it creates is also appended to this page.
     */
    private StyleAttribute.StyleAttributeSource shapeFactory;
    /**
     * One lookup serves two roles: indices 0 to 16 are child element names and 17 to 22 are
     * attribute names. readElement, writeElement and createShape all use the 0 to 16 cases and
     * readAttributes uses 17 to 22, so no entry may move unless all four switches are renumbered.
     */
    private static final StringSwitchMap SHAPE_NAMES = new StringSwitchMap("rect", "line", "polyline", "polygon",
            "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption",
            "connector", "control", "scene", "custom-shape", "presentation:use-header-name",
            "presentation:use-footer-name", "presentation:use-date-time-name",
            "presentation:presentation-page-layout-name", "style:page-layout-name", "draw:style-name");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is taken before the attributes are visited, so the loop can stop at the end tag
        // with this name.
        String elementName = reader.getName();
        this.readAttributes(reader);
        // A self-closing page has no shapes and no end tag to stop at.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child shapes until the end tag of this element.
        boolean skipped = false;
        // When the previous pass skipped a subtree, the reader already sits on the next node, so
        // read() is not called and the node right after a skipped child is not lost; the loop ends
        // at EOF or at the end tag named elementName.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Each recognised child is parsed by passing the reader to the constructor of the
                // matching type, then stored with its element name. For example, ellipse is read
                // into DrawShape2 and custom-shape into DrawFrame2. The cast in writeElement and
                // the object built in createShape must use the same type for each index, or
                // writing throws a ClassCastException.
                switch (SHAPE_NAMES.indexOf(reader.getName())) {
                case 0:
                    ShapeElement3 rect = new ShapeElement3(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("rect", rect));
                    break;
                case 1:
                    LineShape line = new LineShape(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("line", line));
                    break;
                case 2:
                    Polyline polyline = new Polyline(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("polyline", polyline));
                    break;
                case 3:
                    OdfPolyShape polygon = new OdfPolyShape(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("polygon", polygon));
                    break;
                case 4:
                    CustomShape regularPolygon = new CustomShape(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("regular-polygon", regularPolygon));
                    break;
                case 5:
                    PathElement path = new PathElement(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("path", path));
                    break;
                case 6:
                    CircleShape circle = new CircleShape(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("circle", circle));
                    break;
                case 7:
                    DrawShape2 ellipse = new DrawShape2(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("ellipse", ellipse));
                    break;
                case 8:
                    GroupShape3 group = new GroupShape3(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("g", group));
                    break;
                case 9:
                    ShapeAttributes pageThumbnail = new ShapeAttributes(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("page-thumbnail", pageThumbnail));
                    break;
                case 10:
                    DrawFrame3 frame = new DrawFrame3(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("frame", frame));
                    break;
                case 11:
                    DrawShape3 measure = new DrawShape3(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("measure", measure));
                    break;
                case 12:
                    CaptionShape caption = new CaptionShape(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("caption", caption));
                    break;
                case 13:
                    ShapeElement2 connector = new ShapeElement2(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("connector", connector));
                    break;
                case 14:
                    ControlElement control = new ControlElement(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("control", control));
                    break;
                case 15:
                    Scene3D2 scene = new Scene3D2(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("scene", scene));
                    break;
                case 16:
                    DrawFrame2 customShape = new DrawFrame2(reader);
                    this.shapes.addItem(StyleAttribute.ofElement("custom-shape", customShape));
                    break;
                // Unrecognised children are skipped whole, as are elements whose name matches an
                // attribute entry at index 17 to 22; skipping leaves the reader past the subtree
                // and sets the flag the loop checks.
                default:
                    reader.skip();
                    skipped = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                // Element indices 0 to 16 have no case here, so an attribute with such a name is
                // ignored, as is any name not in the list.
                switch(SHAPE_NAMES.indexOf(getAttributeName(reader))) {
                case 17:
                    this.useHeaderName = reader.getValue();
                    break;
                case 18:
                    this.useFooterName = reader.getValue();
                    break;
                case 19:
                    this.useDateTimeName = reader.getValue();
                    break;
                case 20:
                    this.presentationPageLayoutName = reader.getValue();
                    break;
                case 21:
                    this.pageLayoutName = reader.getValue();
                    break;
                case 22:
                    this.styleName = reader.getValue();
                }
            }
        }

        // Puts the reader back on the element after the attribute walk, so isEmptyElement and the
        // child loop in readElement start from the element node.
        reader.moveToElement();
    }

    public DrawPage2(XmlReader reader) {
        super(reader);
    }

    public DrawPage2() {
    }

    @Override
    protected void reset() {
        // Creates the list that readElement, createShape and addShape append to; until this runs,
        // those calls find shapes null.
        this.shapes = new List();
    }

    @Override
    protected void initCallbacks() {
        // The anonymous adapter lets callers create shapes by name even though createShape is
        // private.
        this.shapeFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return DrawPage2.this.createShape(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The four presentation attributes and draw:style-name are written only when set, while
        // style:page-layout-name is written on every call.
        if (this.useHeaderName != null) {
            writer.writeAttribute("presentation:use-header-name", this.useHeaderName);
        }

        if (this.useFooterName != null) {
            writer.writeAttribute("presentation:use-footer-name", this.useFooterName);
        }

        if (this.useDateTimeName != null) {
            writer.writeAttribute("presentation:use-date-time-name", this.useDateTimeName);
        }

        if (this.presentationPageLayoutName != null) {
            writer.writeAttribute("presentation:presentation-page-layout-name", this.presentationPageLayoutName);
        }

        writer.writeAttribute("style:page-layout-name", this.pageLayoutName);
        if (this.styleName != null) {
            writer.writeAttribute("draw:style-name", this.styleName);
        }

        Iterator iterator = this.shapes.iterator();

        while(iterator.hasNext()) {
            StyleAttribute shape = (StyleAttribute)iterator.next();
            // Dispatching on the stored name restores the concrete type chosen when the shape was
            // read or created. Line and caption are written through writeTo instead of
            // writeElement. A shape added through addShape with a name outside indices 0 to 16
            // matches no case and is not written.
            switch(SHAPE_NAMES.indexOf(shape.getName())) {
            case 0:
                ((ShapeElement3)shape.readValue()).writeElement("draw", writer, shape.getName());
                break;
            case 1:
                ((LineShape)shape.readValue()).writeTo("draw", writer, shape.getName());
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
                ((CaptionShape)shape.readValue()).writeTo("draw", writer, shape.getName());
                break;
            case 13:
                ((ShapeElement2)shape.readValue()).writeElement("draw", writer, shape.getName());
                break;
            case 14:
                ((ControlElement)shape.readValue()).writeElement("draw", writer, shape.getName());
                break;
            // Scenes are written under the dr3d prefix; every other shape is written under draw.
            case 15:
                ((Scene3D2)shape.readValue()).writeElement("dr3d", writer, shape.getName());
                break;
            case 16:
                ((DrawFrame2)shape.readValue()).writeElement("draw", writer, shape.getName());
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getShapeFactory() {
        return this.shapeFactory;
    }

    /**
     * Builds an empty shape of the type that matches name, appends it to shapes and returns it, so
     * the caller fills in a shape that already belongs to this page. For example,
     * createShape("circle") finds index 6, wraps a new CircleShape under the name circle and
     * appends it after the existing shapes.
     */
    private StyleAttribute createShape(String name) {
        StyleAttribute shape;
        switch(SHAPE_NAMES.indexOf(name)) {
        case 0:
            shape = StyleAttribute.ofElement("rect", new ShapeElement3());
            break;
        case 1:
            shape = StyleAttribute.ofElement("line", new LineShape());
            break;
        case 2:
            shape = StyleAttribute.ofElement("polyline", new Polyline());
            break;
        case 3:
            shape = StyleAttribute.ofElement("polygon", new OdfPolyShape());
            break;
        case 4:
            shape = StyleAttribute.ofElement("regular-polygon", new CustomShape());
            break;
        case 5:
            shape = StyleAttribute.ofElement("path", new PathElement());
            break;
        case 6:
            shape = StyleAttribute.ofElement("circle", new CircleShape());
            break;
        case 7:
            shape = StyleAttribute.ofElement("ellipse", new DrawShape2());
            break;
        case 8:
            shape = StyleAttribute.ofElement("g", new GroupShape3());
            break;
        case 9:
            shape = StyleAttribute.ofElement("page-thumbnail", new ShapeAttributes());
            break;
        case 10:
            shape = StyleAttribute.ofElement("frame", new DrawFrame3());
            break;
        case 11:
            shape = StyleAttribute.ofElement("measure", new DrawShape3());
            break;
        case 12:
            shape = StyleAttribute.ofElement("caption", new CaptionShape());
            break;
        case 13:
            shape = StyleAttribute.ofElement("connector", new ShapeElement2());
            break;
        case 14:
            shape = StyleAttribute.ofElement("control", new ControlElement());
            break;
        case 15:
            shape = StyleAttribute.ofElement("scene", new Scene3D2());
            break;
        case 16:
            shape = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
            break;
        // Attribute names at indices 17 to 22 also land here, so createShape("draw:style-name")
        // throws like any unknown name.
        default:
            throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        this.shapes.addItem(shape);
        return shape;
    }

    /**
     * Appends the shape as given, without checking its name; writeElement writes only names at
     * indices 0 to 16.
     */
    public void addShape(StyleAttribute shape) {
        this.shapes.addItem(shape);
    }

    public String getUseHeaderName() {
        return this.useHeaderName;
    }

    public void setUseHeaderName(String useHeaderName) {
        this.useHeaderName = useHeaderName;
    }

    public String getUseFooterName() {
        return this.useFooterName;
    }

    public void setUseFooterName(String useFooterName) {
        this.useFooterName = useFooterName;
    }

    public String getUseDateTimeName() {
        return this.useDateTimeName;
    }

    public void setUseDateTimeName(String useDateTimeName) {
        this.useDateTimeName = useDateTimeName;
    }

    public String getPresentationPageLayoutName() {
        return this.presentationPageLayoutName;
    }

    public void setPresentationPageLayoutName(String presentationPageLayoutName) {
        this.presentationPageLayoutName = presentationPageLayoutName;
    }

    public String getPageLayoutName() {
        return this.pageLayoutName;
    }

    public void setPageLayoutName(String pageLayoutName) {
        this.pageLayoutName = pageLayoutName;
    }

    public String getStyleName() {
        return this.styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public StyleAttribute[] getShapes() {
        return this.shapes.toArray(new StyleAttribute[0]);
    }

    /**
     * beginApply captures the page in an AsyncCall whose invoke() runs apply, and endApply passes
     * the returned AsyncResult to AsyncInvoker.endInvoke.
     */
    public abstract static class ShapesUpdate extends MulticastDelegate {
        public abstract void apply(DrawPage2 page);

        public final AsyncResult beginApply(final DrawPage2 page, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ShapesUpdate.this.apply(page);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * This class follows the same pattern as ShapesUpdate: the page given to beginApply is the one
     * passed to apply when the call is invoked.
     */
    public abstract static class ShapesApply extends MulticastDelegate {
        public abstract void apply(DrawPage2 page);

        public final AsyncResult beginApply(final DrawPage2 page, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ShapesApply.this.apply(page);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke() stores the fetched page with pushResult, and endFetch ends the call before reading
     * the page back with peekResult and casting it to DrawPage2.
     */
    public abstract static class ShapesFetch extends MulticastDelegate {
        public abstract DrawPage2 fetch();

        public final AsyncResult beginFetch(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ShapesFetch.this.pushResult(ShapesFetch.this.fetch());
                }
            });
        }

        public final DrawPage2 endFetch(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (DrawPage2)this.peekResult();
        }
    }
}
