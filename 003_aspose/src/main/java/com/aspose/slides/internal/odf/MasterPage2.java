/*
 * Models a master page: six name-reference attributes and an ordered list of drawing shapes. The
 * page is read from an XmlReader or built in code through createShape and the setters, and writeTo
 * serializes it. One NameIndex, childNames, serves both the attributes (positions 0-5) and the
 * shape element local names (positions 6-22), and the switches in the reading constructor, writeTo
 * and createShape all depend on those positions. Each shape is stored as a NamedElement that pairs
 * its element name with the object built for it, and writeTo uses that name to cast the object
 * back to its type. Shapes keep the order in which they were read or created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MasterPage2 extends ElementReader
{
    /**
     * Attribute values are kept as the raw strings read; none is checked against the headers,
     * layouts or styles it names.
     */
    private String headerName;
    private String footerName;
    private String dateTimeName;
    private String presentationPageLayoutName;
    private String pageLayoutName;
    private String styleName;
    /**
     * Shapes in document order; each entry's name decides both its Java type and the element name
     * written for it.
     */
    private List<NamedElement> shapes;
    
    public MasterPage2(final XmlReader reader) {
        // The list must exist before readChildren appends shapes to it.
        this.initShapes();
        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(final String name, final String value) {
                // Only positions 0-5 are attributes. A name that matches a shape entry, like any
                // unknown attribute, reaches default and is refused.
                switch (MasterPage2.childNames.indexOf(name)) {
                    case 0: {
                        MasterPage2.this.headerName = value;
                        return true;
                    }
                    case 1: {
                        MasterPage2.this.footerName = value;
                        return true;
                    }
                    case 2: {
                        MasterPage2.this.dateTimeName = value;
                        return true;
                    }
                    case 3: {
                        MasterPage2.this.presentationPageLayoutName = value;
                        return true;
                    }
                    case 4: {
                        MasterPage2.this.pageLayoutName = value;
                        return true;
                    }
                    case 5: {
                        MasterPage2.this.styleName = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        this.readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader child) {
                // Children are looked up by local name. Positions 0-5 hold prefixed attribute
                // names, so they do not match here and fall to default. Every recognized shape is
                // appended, so repeated shape types are all kept in order.
                switch (MasterPage2.childNames.indexOf(reader.getLocalName())) {
                    case 6: {
                        final RectangleElement rectangle = new RectangleElement(reader);
                        // The stored name must equal this case's childNames entry, because writeTo
                        // looks the name up again to choose the cast.
                        MasterPage2.this.shapes.addItem(new NamedElement("rect", rectangle));
                        break;
                    }
                    case 7: {
                        final Line line = new Line(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("line", line));
                        break;
                    }
                    case 8: {
                        final PolylineElement polyline = new PolylineElement(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("polyline", polyline));
                        break;
                    }
                    case 9: {
                        final PolygonElement polygon = new PolygonElement(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("polygon", polygon));
                        break;
                    }
                    case 10: {
                        // Regular polygons are held as OdfShape and written back under
                        // "regular-polygon".
                        final OdfShape regularPolygon = new OdfShape(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("regular-polygon", regularPolygon));
                        break;
                    }
                    case 11: {
                        final PathElement path = new PathElement(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("path", path));
                        break;
                    }
                    case 12: {
                        final CircleElement circle = new CircleElement(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("circle", circle));
                        break;
                    }
                    case 13: {
                        // Ellipses are held as ShapeElement4, a different type from circles.
                        final ShapeElement4 ellipse = new ShapeElement4(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("ellipse", ellipse));
                        break;
                    }
                    case 14: {
                        final GroupShape3 group = new GroupShape3(reader);
                        // Groups are stored under the element name "g", the same name writeTo uses
                        // for the element.
                        MasterPage2.this.shapes.addItem(new NamedElement("g", group));
                        break;
                    }
                    case 15: {
                        final PageThumbnailElement pageThumbnail = new PageThumbnailElement(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("page-thumbnail", pageThumbnail));
                        break;
                    }
                    case 16: {
                        // Frames are held as DrawShape.
                        final DrawShape frame = new DrawShape(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("frame", frame));
                        break;
                    }
                    case 17: {
                        // Measures are parsed as LineShape, separate from the Line type used for
                        // "line".
                        final LineShape measure = new LineShape(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("measure", measure));
                        break;
                    }
                    case 18: {
                        final OdfCaption caption = new OdfCaption(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("caption", caption));
                        break;
                    }
                    case 19: {
                        final ConnectorElement connector = new ConnectorElement(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("connector", connector));
                        break;
                    }
                    case 20: {
                        final ShapeElement5 control = new ShapeElement5(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("control", control));
                        break;
                    }
                    case 21: {
                        // The 3D scene is stored under "scene"; writeTo gives it the "dr3d" prefix
                        // instead of "draw".
                        final Scene3d scene = new Scene3d(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("scene", scene));
                        break;
                    }
                    case 22: {
                        final CustomShapeElement customShape = new CustomShapeElement(reader);
                        MasterPage2.this.shapes.addItem(new NamedElement("custom-shape", customShape));
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                // Reached only after a shape was added; returning true reports the child as
                // handled.
                return true;
            }
        });
    }
    
    public MasterPage2() {
        this.initShapes();
    }
    
    private void initShapes() {
        // Both constructors call this, so shapes is never null whichever way the page was built.
        this.shapes = new List<>();
    }
    
    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String localName) {
        // writeAttribute with a null value and endElement at the end bracket this element; all
        // attributes and shape children below are written between them.
        writer.writeAttribute(prefix, localName, null);
        if (this.headerName != null) {
            writer.writeUriAttribute("presentation:use-header-name", this.headerName);
        }
        if (this.footerName != null) {
            writer.writeUriAttribute("presentation:use-footer-name", this.footerName);
        }
        if (this.dateTimeName != null) {
            writer.writeUriAttribute("presentation:use-date-time-name", this.dateTimeName);
        }
        if (this.presentationPageLayoutName != null) {
            writer.writeUriAttribute("presentation:presentation-page-layout-name", this.presentationPageLayoutName);
        }
        // The page layout name is passed to the writer without a null check; the other five
        // attributes are written only when non-null.
        writer.writeUriAttribute("style:page-layout-name", this.pageLayoutName);
        if (this.styleName != null) {
            writer.writeUriAttribute("draw:style-name", this.styleName);
        }
        // Iterates the live shapes list, so entries appended through getShapes or createShape are
        // written in the order they were added.
        final Iterator iterator = this.shapes.iterator();
        try {
            while (iterator.hasNext()) {
                final NamedElement element = (NamedElement)iterator.next();
                // These cases mirror the reading constructor: the name chosen there fixes the cast
                // here. A value of the wrong type under a known name throws ClassCastException. A
                // name outside positions 6-22 has no case, so that entry is skipped without
                // output.
                switch (MasterPage2.childNames.indexOf(element.getName())) {
                    case 6: {
                        final RectangleElement rect = (RectangleElement)element.getValue();
                        rect.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 7: {
                        final Line line = (Line)element.getValue();
                        line.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 8: {
                        final PolylineElement polyline = (PolylineElement)element.getValue();
                        polyline.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 9: {
                        final PolygonElement polygon = (PolygonElement)element.getValue();
                        polygon.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 10: {
                        final OdfShape regularPolygon = (OdfShape)element.getValue();
                        regularPolygon.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 11: {
                        final PathElement path = (PathElement)element.getValue();
                        path.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 12: {
                        final CircleElement circle = (CircleElement)element.getValue();
                        circle.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 13: {
                        final ShapeElement4 ellipse = (ShapeElement4)element.getValue();
                        ellipse.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 14: {
                        final GroupShape3 group = (GroupShape3)element.getValue();
                        group.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 15: {
                        final PageThumbnailElement pageThumbnail = (PageThumbnailElement)element.getValue();
                        pageThumbnail.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 16: {
                        final DrawShape frame = (DrawShape)element.getValue();
                        frame.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 17: {
                        final LineShape measure = (LineShape)element.getValue();
                        measure.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 18: {
                        final OdfCaption caption = (OdfCaption)element.getValue();
                        caption.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 19: {
                        final ConnectorElement connector = (ConnectorElement)element.getValue();
                        connector.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 20: {
                        final ShapeElement5 control = (ShapeElement5)element.getValue();
                        control.writeTo("draw", writer, element.getName());
                        continue;
                    }
                    case 21: {
                        final Scene3d scene3d = (Scene3d)element.getValue();
                        // Only scenes use the "dr3d" prefix; every other shape is written with
                        // "draw".
                        scene3d.writeTo("dr3d", writer, element.getName());
                        continue;
                    }
                    case 22: {
                        final CustomShapeElement customShape = (CustomShapeElement)element.getValue();
                        customShape.writeTo("draw", writer, element.getName());
                        continue;
                    }
                }
            }
        }
        finally {
            // Runs even when a shape's writeTo throws, so a disposable iterator is released before
            // the exception propagates.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        writer.endElement();
    }
    
    /**
     * Appends a new empty shape and returns its wrapper for the caller to fill in. Example:
     * createShape("circle") finds position 12, appends NamedElement("circle", new CircleElement())
     * and returns it. The name must be a bare local name. An attribute name such as
     * "draw:style-name" maps to position 5 and, like an unknown name, throws "Wrong element: ..."
     * before anything is added.
     */
    public final NamedElement createShape(final String name) {
        NamedElement element = null;
        switch (MasterPage2.childNames.indexOf(name)) {
            case 6: {
                element = new NamedElement("rect", new RectangleElement());
                break;
            }
            case 7: {
                element = new NamedElement("line", new Line());
                break;
            }
            case 8: {
                element = new NamedElement("polyline", new PolylineElement());
                break;
            }
            case 9: {
                element = new NamedElement("polygon", new PolygonElement());
                break;
            }
            case 10: {
                element = new NamedElement("regular-polygon", new OdfShape());
                break;
            }
            case 11: {
                element = new NamedElement("path", new PathElement());
                break;
            }
            case 12: {
                element = new NamedElement("circle", new CircleElement());
                break;
            }
            case 13: {
                element = new NamedElement("ellipse", new ShapeElement4());
                break;
            }
            case 14: {
                element = new NamedElement("g", new GroupShape3());
                break;
            }
            case 15: {
                element = new NamedElement("page-thumbnail", new PageThumbnailElement());
                break;
            }
            case 16: {
                element = new NamedElement("frame", new DrawShape());
                break;
            }
            case 17: {
                element = new NamedElement("measure", new LineShape());
                break;
            }
            case 18: {
                element = new NamedElement("caption", new OdfCaption());
                break;
            }
            case 19: {
                element = new NamedElement("connector", new ConnectorElement());
                break;
            }
            case 20: {
                element = new NamedElement("control", new ShapeElement5());
                break;
            }
            case 21: {
                element = new NamedElement("scene", new Scene3d());
                break;
            }
            case 22: {
                element = new NamedElement("custom-shape", new CustomShapeElement());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
            }
        }
        // Appending happens after the switch, so a name that throws leaves the list unchanged.
        this.shapes.addItem(element);
        return element;
    }
    
    /**
     * writeTo passes this value to the writer without a null check, unlike the other attributes.
     */
    public final void setPageLayoutName(final String pageLayoutName) {
        this.pageLayoutName = pageLayoutName;
    }
    
    public final String getStyleName() {
        return this.styleName;
    }
    
    public final void setStyleName(final String styleName) {
        this.styleName = styleName;
    }
    
    /**
     * Returns the list itself, not a copy; entries added to it are written by writeTo and must
     * follow the same name-to-type pairing, or they are skipped or fail to cast.
     */
    public final List<NamedElement> getShapes() {
        return this.shapes;
    }
    
    // Indices 0-5 are attribute names; the remaining entries are shape element names.
    private static final NameIndex childNames = new NameIndex("presentation:use-header-name", "presentation:use-footer-name", "presentation:use-date-time-name", "presentation:presentation-page-layout-name", "style:page-layout-name", "draw:style-name", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape");

}
