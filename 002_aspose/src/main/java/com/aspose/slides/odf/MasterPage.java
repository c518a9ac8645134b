/*
 * Models an ODF style:master-page element. readElement fills its attributes and child elements
 * from an XmlReader, and writeElement emits them back in schema order. The public getters, setters
 * and callback objects let other code build one in memory. One string table, shapeNames, drives
 * all three paths: entries 0 to 23 pick child elements, 6 to 22 pick the drawing shapes held in
 * the shapes list as name-element pairs, and 24 to 28 pick attributes. reset must run before the
 * lists are touched, and initCallbacks before the callback getters return anything but null.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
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
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Represents a pattern for a page.
 * <p>
 * Has a header and footer, forms, graphic styles and graphic shapes of the
 * master page, and an optional presentation:notes element.
 */
public class MasterPage extends ElementBase2
{
    /**
     * Value of style:name; writeElement writes it without a null check, unlike displayName and
     * drawStyleName.
     */
    private String name;
    private String displayName;
    /**
     * Value of style:page-layout-name, also written by writeElement without a null check.
     */
    private String pageLayoutName;
    private String drawStyleName;
    private String nextStyleName;
    /**
     * Each single child is kept in its own field; null means the element is absent, and
     * writeElement then leaves it out.
     */
    private IndexBody header;
    private TextDeclarations headerLeft;
    private FooterStyle footer;
    private TextBodyElement footerLeft;
    private OfficeForms forms;
    /**
     * Every style:style child, in read or add order; writeElement emits them in this order.
     */
    private List<Style> styles;
    /**
     * Drawing shapes as StyleAttribute pairs of a local name such as "rect" and the element
     * object; through shapeNames the name decides which type writeElement casts the value back to.
     */
    private List<StyleAttribute> shapes;
    private DrawPage notes;
    /**
     * Callback objects built by initCallbacks; each forwards to a private create or set method of
     * this instance, so outside code can add children without reaching the private fields.
     */
    private TextDeclarations.ElementFactory headerLeftGetter;
    private TextDeclarations.ElementWriter headerLeftSetter;
    private TextBodyElement.ElementFactory footerLeftGetter;
    private TextBodyElement.ElementSetter footerLeftSetter;
    private OfficeForms.Factory formsGetter;
    private OfficeForms.Writer formsSetter;
    private Style.StyleFactory styleGetter;
    private Style.StyleCallback styleSetter;
    private StyleAttribute.StyleAttributeSource shapeFactory;
    private DrawPage.DrawPageProducer notesGetter;
    private DrawPage.DrawPageAction notesSetter;

    /**
     * One lookup table for element and attribute names. indexOf gives a position, and the case
     * numbers in readElement, parseAttributes, writeElement and createShape are those positions,
     * so inserting or reordering an entry shifts every case after it. Element entries are bare
     * local names, while attribute entries keep their prefix, matching what each reader method
     * looks up.
     */
    private static final StringSwitchMap shapeNames = new StringSwitchMap("header",
        "header-left", "footer", "footer-left", "forms", "style", "rect", "line", "polyline", "polygon",
        "regular-polygon", "path",
        "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene",
        "custom-shape", "notes",
        "style:name", "style:display-name", "style:page-layout-name", "draw:style-name", "style:next-style-name");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop can stop at this element's own end tag.
        String elementName = reader.getLocalName();
        // Attributes are parsed while the reader is still on the start tag; parseAttributes moves
        // back to the element, so isEmptyElement below tests the start tag.
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            // A self-closing tag has no children and no end tag to wait for.
            return;
        }

        // Set after reader.skip(), which already leaves the reader on the node that follows the
        // skipped subtree. While the flag is set and the reader is not at EOF, the condition
        // short-circuits and read() is not called, so that node is tested rather than stepped
        // past. Example: an unknown child followed directly by draw:rect still gets the rect read.
        boolean skipElement = false;
        while ((skipElement && !reader.isEof()) || reader.read())
        {
            if ((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), elementName))
            {
                // Stops at the end tag whose local name matches the one saved above.
                break;
            }

            skipElement = false;
            // Only start tags are dispatched; text, whitespace and comment nodes are passed over
            // by the next read().
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Matched on the local name only, so the prefix is not checked: any element with
                // local name "rect" lands on case 6.
                switch (shapeNames.indexOf(reader.getLocalName()))
                {
                    // <xsd:element ref="style:header" minOccurs="0" />
                    case 0:
                        // Each child constructor gets the reader positioned on the child's start
                        // tag; a second header in the input replaces the first.
                        header = new IndexBody(reader);
                        break;

                    // <xsd:element ref="style:header-left" minOccurs="0" />
                    case 1:
                        headerLeft = new TextDeclarations(reader);
                        break;

                    // <xsd:element ref="style:footer" minOccurs="0" />
                    case 2:
                        footer = new FooterStyle(reader);
                        break;

                    // <xsd:element ref="style:footer-left" minOccurs="0" />
                    case 3:
                        footerLeft = new TextBodyElement(reader);
                        break;

                    // <xsd:element ref="office:forms" minOccurs="0" />
                    case 4:
                        forms = new OfficeForms(reader);
                        break;

                    // <xsd:element ref="style:style" minOccurs="0" maxOccurs="unbounded" />
                    case 5:
                        Style style = new Style(reader);
                        // Styles accumulate rather than replace; the list must already exist from
                        // reset.
                        styles.addItem(style);
                        break;

                    // <xsd:element ref="draw:rect" />
                    case 6:
                    {
                        // Each shape is stored under the same literal that shapeNames holds at
                        // this index, so writeElement finds the same case again when it looks the
                        // name up.
                        ShapeElement3 shape = new ShapeElement3(reader);
                        shapes.addItem(StyleAttribute.ofElement("rect", shape));
                        break;
                    }

                    // <xsd:element ref="draw:line" />
                    case 7:
                    {
                        LineShape shape = new LineShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("line", shape));
                        break;
                    }

                    // <xsd:element ref="draw:polyline" />
                    case 8:
                    {
                        Polyline shape = new Polyline(reader);
                        shapes.addItem(StyleAttribute.ofElement("polyline", shape));
                        break;
                    }

                    // <xsd:element ref="draw:polygon" />
                    case 9:
                    {
                        OdfPolyShape shape = new OdfPolyShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("polygon", shape));
                        break;
                    }

                    // <xsd:element ref="draw:regular-polygon" />
                    case 10:
                    {
                        // regular-polygon is held as CustomShape; writeElement casts case 10 back
                        // to CustomShape, so the type here and the cast there must stay paired.
                        CustomShape shape = new CustomShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("regular-polygon", shape));
                        break;
                    }

                    // <xsd:element ref="draw:path" />
                    case 11:
                    {
                        PathElement shape = new PathElement(reader);
                        shapes.addItem(StyleAttribute.ofElement("path", shape));
                        break;
                    }

                    // <xsd:element ref="draw:circle" />
                    case 12:
                    {
                        CircleShape shape = new CircleShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("circle", shape));
                        break;
                    }

                    // <xsd:element ref="draw:ellipse" />
                    case 13:
                    {
                        DrawShape2 shape = new DrawShape2(reader);
                        shapes.addItem(StyleAttribute.ofElement("ellipse", shape));
                        break;
                    }

                    // <xsd:element ref="draw:g" />
                    case 14:
                    {
                        GroupShape3 shape = new GroupShape3(reader);
                        shapes.addItem(StyleAttribute.ofElement("g", shape));
                        break;
                    }

                    // <xsd:element ref="draw:page-thumbnail" />
                    case 15:
                    {
                        ShapeAttributes shape = new ShapeAttributes(reader);
                        shapes.addItem(StyleAttribute.ofElement("page-thumbnail", shape));
                        break;
                    }

                    // <xsd:element ref="draw:frame" />
                    case 16:
                    {
                        DrawFrame3 shape = new DrawFrame3(reader);
                        shapes.addItem(StyleAttribute.ofElement("frame", shape));
                        break;
                    }

                    // <xsd:element ref="draw:measure" />
                    case 17:
                    {
                        DrawShape3 shape = new DrawShape3(reader);
                        shapes.addItem(StyleAttribute.ofElement("measure", shape));
                        break;
                    }

                    // <xsd:element ref="draw:caption" />
                    case 18:
                    {
                        CaptionShape shape = new CaptionShape(reader);
                        shapes.addItem(StyleAttribute.ofElement("caption", shape));
                        break;
                    }

                    // <xsd:element ref="draw:connector" />
                    case 19:
                    {
                        ShapeElement2 shape = new ShapeElement2(reader);
                        shapes.addItem(StyleAttribute.ofElement("connector", shape));
                        break;
                    }

                    // <xsd:element ref="draw:control" />
                    case 20:
                    {
                        ControlElement shape = new ControlElement(reader);
                        shapes.addItem(StyleAttribute.ofElement("control", shape));
                        break;
                    }

                    // <xsd:element ref="dr3d:scene" />
                    case 21:
                    {
                        // The scene is the one shape whose write prefix is dr3d rather than draw.
                        Scene3D2 shape = new Scene3D2(reader);
                        shapes.addItem(StyleAttribute.ofElement("scene", shape));
                        break;
                    }

                    // <xsd:element ref="draw:custom-shape" />
                    case 22:
                    {
                        // custom-shape is held as DrawFrame2, matched by the cast in writeElement
                        // case 22 and by createShape.
                        DrawFrame2 shape = new DrawFrame2(reader);
                        shapes.addItem(StyleAttribute.ofElement("custom-shape", shape));
                        break;
                    }

                    // <xsd:element ref="presentation:notes" minOccurs="0" />
                    case 23:
                        // Single notes child; a later one replaces an earlier one.
                        notes = new DrawPage(reader);
                        break;

                    // Any other child is skipped with its whole subtree, including a name that
                    // would only match an attribute entry (24 to 28).
                    default:
                    {
                        reader.skip();
                        skipElement = true;
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader  reader)
    {
        // Walks every attribute of the current start tag.
        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix declare namespaces and carry no data for this
            // element.
            if ("xmlns".equals(reader.getPrefix()))
            {
                // Namespace definition. Skipping.
                continue;
            }

            // Looked up in the prefixed form held in entries 24 to 28; unmatched attributes,
            // including any that happen to equal an element entry, are ignored.
            switch (shapeNames.indexOf(getAttributeName(reader)))
            {
                // <xsd:attribute ref="style:name" use="required" />
                case 24:
                    name = reader.getValue();
                    break;

                // <xsd:attribute ref="style:display-name" use="optional" />
                case 25:
                    displayName = reader.getValue();
                    break;

                // <xsd:attribute ref="style:page-layout-name" use="required" />
                case 26:
                    pageLayoutName = reader.getValue();
                    break;

                // <xsd:attribute ref="draw:style-name" use="optional" />
                case 27:
                    drawStyleName = reader.getValue();
                    break;
                // style:next-style-name, optional like display-name; writeElement writes it only
                // when it is not null.
                case 28:
                    nextStyleName = reader.getValue();
                    break;
                default:
            }
        }

        // Returns the reader from the last attribute to the element node, which the isEmptyElement
        // check and the read loop in readElement rely on.
        reader.moveToElement();
    }


    /**
     * Creates <b>MasterPage</b> element and fills it using the given XML reader.
     * @param reader
     */
    public MasterPage(XmlReader reader)
    {
        // Filling from the reader is left to the base constructor.
        super(reader);
    }

    /**
     * Creates an empty <b>MasterPage</b> element.
     */
    public MasterPage()
    {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void reset()
    {
        // Fresh empty lists. readElement, createStyle, createShape, addStyle, addShape, getStyles,
        // getShapes and writeElement all use these without a null check.
        styles = new List<Style>();
        shapes = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
        // Each anonymous class reaches this MasterPage through MasterPage.this, so a callback
        // handed out keeps changing the instance that built it.
        headerLeftGetter = new TextDeclarations.ElementFactory()
        {
            @Override
            public TextDeclarations create()
            {
                return MasterPage.this.createHeaderLeft();
            }
        };

        headerLeftSetter = new TextDeclarations.ElementWriter()
        {
            @Override
            public void apply(TextDeclarations element)
            {
                MasterPage.this.setHeaderLeft(element);
            }
        };

        footerLeftGetter = new TextBodyElement.ElementFactory()
        {
            @Override
            public TextBodyElement create()
            {
                return MasterPage.this.createFooterLeft();
            }
        };

        footerLeftSetter = new TextBodyElement.ElementSetter()
        {
            @Override
            public void apply(TextBodyElement element)
            {
                MasterPage.this.setFooterLeft(element);
            }
        };

        formsGetter = new OfficeForms.Factory()
        {
            @Override
            public OfficeForms create()
            {
                return MasterPage.this.createForms();
            }
        };

        formsSetter = new OfficeForms.Writer()
        {
            @Override
            public void apply(OfficeForms element)
            {
                MasterPage.this.setForms(element);
            }
        };

        // Unlike the single-child getters, this never throws: createStyle appends a new style on
        // every call.
        styleGetter = new Style.StyleFactory()
        {
            @Override
            public Style create()
            {
                return MasterPage.this.createStyle();
            }
        };

        styleSetter = new Style.StyleCallback()
        {
            @Override
            public void apply(Style value)
            {
                MasterPage.this.addStyle(value);
            }
        };

        // Takes a local name such as "circle" and returns a new shape that is already appended to
        // shapes.
        shapeFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String elementName)
            {
                return MasterPage.this.createShape(elementName);
            }
        };

        notesGetter = new DrawPage.DrawPageProducer()
        {
            @Override
            public DrawPage produce()
            {
                return MasterPage.this.createNotes();
            }
        };

        notesSetter = new DrawPage.DrawPageAction()
        {
            @Override
            public void apply(DrawPage element)
            {
                MasterPage.this.setNotes(element);
            }
        };
    }

    @Override
    protected void finish()
    {
        // Sets header and footer to new empty elements, so after finish both are non-null and
        // writeElement emits them.
        header = new IndexBody();
        footer = new FooterStyle();
    }

    @Override
    public void writeElement(String pluginPrefix, XmlWriter writer, String namespaceName)
    {
        // All attributes must be written before any child element, so the five attribute writes
        // come first.
        writer.writeStartElement(pluginPrefix, namespaceName, null);

        // <xsd:attribute ref="style:name" use="required" />
        writer.writeAttributeString("style:name", name);

        // <xsd:attribute ref="style:display-name" use="optional" />
        if (displayName != null)
        {
            writer.writeAttributeString("style:display-name", displayName);
        }

        // <xsd:attribute ref="style:page-layout-name" use="required" />
        writer.writeAttributeString("style:page-layout-name", pageLayoutName);

        // <xsd:attribute ref="draw:style-name" use="optional" />
        if (drawStyleName != null)
        {
            writer.writeAttributeString("draw:style-name", drawStyleName);
        }
        // Optional: omitted when null.
        if (nextStyleName != null)
        {
            writer.writeAttributeString("style:next-style-name", nextStyleName);
        }

        // <xsd:element ref="style:header" minOccurs="0" />
        if (header != null)
        {
            // Children follow the schema sequence: header, header-left, footer, footer-left,
            // forms, styles, shapes, then notes.
            header.writeElement("style", writer, "header");
        }

        // <xsd:element ref="style:header-left" minOccurs="0" />
        if (headerLeft != null)
        {
            headerLeft.writeElement("style", writer, "header-left");
        }

        // <xsd:element ref="style:footer" minOccurs="0" />
        if (footer != null)
        {
            footer.writeElement("style", writer, "footer");
        }

        // <xsd:element ref="style:footer-left" minOccurs="0" />
        if (footerLeft != null)
        {
            footerLeft.writeElement("style", writer, "footer-left");
        }

        // <xsd:element ref="office:forms" minOccurs="0" />
        if (forms != null)
        {
            forms.writeElement("office", writer, "forms");
        }

        // <xsd:element ref="style:style" minOccurs="0" maxOccurs="unbounded" />
        for (Style item : styles)
        {
            item.writeElement("style", writer, "style");
        }

        // Shapes are written in the order they were added, with types mixed. If a StyleAttribute's
        // value is not of the type paired with its name, the cast fails with ClassCastException. A
        // name outside entries 6 to 22, which addShape does not check, matches no case and writes
        // nothing.
        for (StyleAttribute attribute : shapes)
        {
            switch (shapeNames.indexOf(attribute.getName()))
            {
                // <xsd:element ref="draw:rect" />
                case 6:
                    ShapeElement3 rect = (ShapeElement3)attribute.readValue();
                    // The stored name also becomes the output local name, so "rect" is written as
                    // draw:rect.
                    rect.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:line" />
                case 7:
                    LineShape line = (LineShape)attribute.readValue();
                    line.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:polyline" />
                case 8:
                    Polyline polyline = (Polyline)attribute.readValue();
                    polyline.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:polygon" />
                case 9:
                    OdfPolyShape polygon = (OdfPolyShape)attribute.readValue();
                    polygon.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:regular-polygon" />
                case 10:
                    CustomShape regularPolygon = (CustomShape)attribute.readValue();
                    regularPolygon.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:path" />
                case 11:
                    PathElement path = (PathElement)attribute.readValue();
                    path.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:circle" />
                case 12:
                    CircleShape circle = (CircleShape)attribute.readValue();
                    circle.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:ellipse" />
                case 13:
                    DrawShape2 ellipse = (DrawShape2)attribute.readValue();
                    ellipse.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:g" />
                case 14:
                    GroupShape3 shapeGroup = (GroupShape3)attribute.readValue();
                    shapeGroup.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:page-thumbnail" />
                case 15:
                    ShapeAttributes pageThumbnail = (ShapeAttributes)attribute.readValue();
                    pageThumbnail.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:frame" />
                case 16:
                    DrawFrame3 frame = (DrawFrame3)attribute.readValue();
                    frame.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:measure" />
                case 17:
                    DrawShape3 measure = (DrawShape3)attribute.readValue();
                    measure.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:caption" />
                case 18:
                    CaptionShape caption = (CaptionShape)attribute.readValue();
                    caption.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:connector" />
                case 19:
                    ShapeElement2 connector = (ShapeElement2)attribute.readValue();
                    connector.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:control" />
                case 20:
                    ControlElement control = (ControlElement)attribute.readValue();
                    control.writeElement("draw", writer, attribute.getName());
                    break;

                // <xsd:element ref="dr3d:scene" />
                case 21:
                    Scene3D2 scene = (Scene3D2)attribute.readValue();
                    // dr3d prefix, to match the dr3d:scene element that readElement accepts.
                    scene.writeElement("dr3d", writer, attribute.getName());
                    break;

                // <xsd:element ref="draw:custom-shape" />
                case 22:
                    DrawFrame2 customShape = (DrawFrame2)attribute.readValue();
                    customShape.writeElement("draw", writer, attribute.getName());
                    break;
            }
        }

        // <xsd:element ref="presentation:notes" minOccurs="0" />
        if (notes != null)
        {
            // notes comes after every shape.
            notes.writeElement("presentation", writer, "notes");
        }

        // Closes the element opened at the top of this method.
        writer.writeEndElement();
    }

    // <xsd:element ref="style:header-left" minOccurs="0" />
    public TextDeclarations.ElementFactory getHeaderLeftGetter()
    {
        // Null until initCallbacks has run, as are all the callback getters below.
        return headerLeftGetter;
    }

    public TextDeclarations.ElementWriter getHeaderLeftSetter()
    {
        return headerLeftSetter;
    }

    /**
     * Backs headerLeftGetter: it makes and stores a new, empty header-left and returns it for the
     * caller to fill.
     */
    private TextDeclarations createHeaderLeft()
    {
        // At most one header-left: a second call throws instead of replacing it, whereas
        // setHeaderLeft replaces without a check.
        if (headerLeft != null)
        {
            throw new SystemException("Only one <header_left> element can be added.");
        }

        headerLeft = new TextDeclarations();
        return headerLeft;
    }

    /**
     * Backs headerLeftSetter; it replaces any existing header-left, and null removes it from
     * output.
     */
    private void setHeaderLeft(TextDeclarations value)
    {
        headerLeft = value;
    }

    // <xsd:element ref="style:footer-left" minOccurs="0" />
    public TextBodyElement.ElementFactory getFooterLeftGetter()
    {
        return footerLeftGetter;
    }

    public TextBodyElement.ElementSetter getFooterLeftSetter()
    {
        return footerLeftSetter;
    }

    /**
     * Same single-instance rule as createHeaderLeft, applied to footer-left.
     */
    private TextBodyElement createFooterLeft()
    {
        if (footerLeft != null)
        {
            throw new SystemException("Only one <footer_left> element can be added.");
        }

        footerLeft = new TextBodyElement();
        return footerLeft;
    }

    /**
     * Backs footerLeftSetter; it replaces without a check.
     */
    private void setFooterLeft(TextBodyElement value)
    {
        footerLeft = value;
    }

    // <xsd:element ref="office:forms" minOccurs="0" />
    public OfficeForms.Factory getFormsGetter()
    {
        return formsGetter;
    }

    public OfficeForms.Writer getFormsSetter()
    {
        return formsSetter;
    }

    /**
     * Throws if forms already exists, whether it came from reading or from an earlier call.
     */
    private OfficeForms createForms()
    {
        if (forms != null)
        {
            throw new SystemException("Only one <forms> element can be added.");
        }

        forms = new OfficeForms();
        return forms;
    }

    private void setForms(OfficeForms value)
    {
        forms = value;
    }

    // <xsd:element ref="style:style" minOccurs="0" maxOccurs="unbounded" />
    public Style.StyleFactory getStyleGetter()
    {
        return styleGetter;
    }

    public Style.StyleCallback getStyleSetter()
    {
        return styleSetter;
    }

    /**
     * Backs styleGetter: the new style is appended before it is returned, so there is no limit on
     * how many are created.
     */
    private Style createStyle()
    {
        Style result = new Style();
        styles.addItem(result);
        return result;
    }

    /**
     * Backs styleSetter; it appends the given style as is.
     */
    private void addStyle(Style style)
    {
        styles.addItem(style);
    }

    // <xsd:element ref="presentation:notes" minOccurs="0" />
    public DrawPage.DrawPageProducer getNotesGetter()
    {
        return notesGetter;
    }

    public DrawPage.DrawPageAction getNotesSetter()
    {
        return notesSetter;
    }

    /**
     * Single notes element; a second create call throws.
     */
    private DrawPage createNotes()
    {
        if (notes != null)
        {
            throw new SystemException("Only one <notes> element can be added.");
        }

        notes = new DrawPage();
        return notes;
    }

    /**
     * Backs notesSetter; it replaces without a check.
     */
    private void setNotes(DrawPage value)
    {
        notes = value;
    }

    public StyleAttribute.StyleAttributeSource getShapeFactory()
    {
        return shapeFactory;
    }

    /**
     * Backs shapeFactory: it maps a local name to a new empty shape of the type readElement uses
     * for that name, appends it and returns it. Example: "circle" gives index 12, a CircleShape
     * stored under "circle".
     */
    private StyleAttribute createShape(String elementName)
    {
        StyleAttribute result;
        // Looks up the bare local name; a prefixed name such as "draw:circle" is not in the table
        // and so throws.
        switch (shapeNames.indexOf(elementName))
        {
            // <xsd:element ref="draw:rect" />
            case 6:
                result = StyleAttribute.ofElement("rect", new ShapeElement3());
                break;

            // <xsd:element ref="draw:line" />
            case 7:
                result = StyleAttribute.ofElement("line", new LineShape());
                break;

            // <xsd:element ref="draw:polyline" />
            case 8:
                result = StyleAttribute.ofElement("polyline", new Polyline());
                break;

            // <xsd:element ref="draw:polygon" />
            case 9:
                result = StyleAttribute.ofElement("polygon", new OdfPolyShape());
                break;

            // <xsd:element ref="draw:regular-polygon" />
            case 10:
                result = StyleAttribute.ofElement("regular-polygon", new CustomShape());
                break;

            // <xsd:element ref="draw:path" />
            case 11:
                result = StyleAttribute.ofElement("path", new PathElement());
                break;

            // <xsd:element ref="draw:circle" />
            case 12:
                result = StyleAttribute.ofElement("circle", new CircleShape());
                break;

            // <xsd:element ref="draw:ellipse" />
            case 13:
                result = StyleAttribute.ofElement("ellipse", new DrawShape2());
                break;

            // <xsd:element ref="draw:g" />
            case 14:
                result = StyleAttribute.ofElement("g", new GroupShape3());
                break;

            // <xsd:element ref="draw:page-thumbnail" />
            case 15:
                result = StyleAttribute.ofElement("page-thumbnail", new ShapeAttributes());
                break;

            // <xsd:element ref="draw:frame" />
            case 16:
                result = StyleAttribute.ofElement("frame", new DrawFrame3());
                break;

            // <xsd:element ref="draw:measure" />
            case 17:
                result = StyleAttribute.ofElement("measure", new DrawShape3());
                break;

            // <xsd:element ref="draw:caption" />
            case 18:
                result = StyleAttribute.ofElement("caption", new CaptionShape());
                break;

            // <xsd:element ref="draw:connector" />
            case 19:
                result = StyleAttribute.ofElement("connector", new ShapeElement2());
                break;

            // <xsd:element ref="draw:control" />
            case 20:
                result = StyleAttribute.ofElement("control", new ControlElement());
                break;

            // <xsd:element ref="dr3d:scene" />
            case 21:
                result = StyleAttribute.ofElement("scene", new Scene3D2());
                break;

            // <xsd:element ref="draw:custom-shape" />
            case 22:
                result = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
                break;

            default:
                // Names outside entries 6 to 22 are rejected, including "header", "notes" and the
                // attribute names.
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
        }

        // Reached only when a case matched, so result is always set here.
        shapes.addItem(result);
        return result;
    }

    /**
     * Adds a graphic shape element to a master page.
     * @param attribute Shape element with style.
     */
    public void addShape(StyleAttribute attribute)
    {
        // Appends as given. Name and value are not checked here, so writeElement depends on the
        // caller pairing a shape entry name with its matching type.
        shapes.addItem(attribute);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String value)
    {
        displayName = value;
    }

    public String getPageLayoutName()
    {
        return pageLayoutName;
    }

    public void setPageLayoutName(String value)
    {
        pageLayoutName = value;
    }

    public String getDrawStyleName()
    {
        return drawStyleName;
    }

    public void setDrawStyleName(String value)
    {
        drawStyleName = value;
    }

    /**
     * Gets the value of style:next-style-name.
     */
    public String getNextStyleName()
    {
        return nextStyleName;
    }

    /**
     * Sets the value of style:next-style-name.
     */
    public void setNextStyleName(String value)
    {
        nextStyleName = value;
    }

    // <xsd:element ref="style:header" minOccurs="0" />
    public IndexBody getHeader()
    {
        // Non-null once finish has run.
        return header;
    }

    public TextDeclarations getHeaderLeft()
    {
        return headerLeft;
    }

    // <xsd:element ref="style:footer" minOccurs="0" />
    public FooterStyle getFooter()
    {
        return footer;
    }

    public TextBodyElement getFooterLeft()
    {
        return footerLeft;
    }

    // <xsd:element ref="office:forms" minOccurs="0" />
    public OfficeForms getForms()
    {
        return forms;
    }

    // <xsd:element ref="style:style" minOccurs="0" maxOccurs="unbounded" />
    public Style[] getStyles()
    {
        // Returns the styles as an array in list order.
        return styles.toArray(new Style[0]);
    }

    /**
     * Gets the array of shape elements, which are shown on a master page.
     * @return Array of shape elements.
     */
    public StyleAttribute[] getShapes()
    {
        // Returns the shapes as an array in the order they were added.
        return shapes.toArray(new StyleAttribute[0]);
    }

    // <xsd:element ref="presentation:notes" minOccurs="0" />
    public DrawPage getNotes()
    {
        return notes;
    }

    /** Represents callback to perform an operation with a <b>MasterPage</b> element. */
    public abstract static class MasterPageWriteAction extends MulticastDelegate
    {
        /**
         * Performs required operation for <b>MasterPage</b> element.
         * @param value - The <b>MasterPage</b> element to be handled.
         */
        public abstract void apply(MasterPage value);

        /**
         * Starts a new asynchronous task to perform operation for this <b>MasterPage</b> element.
         * @param value - The <b>MasterPage</b> element to be handled.
         * @param callback - The AsyncCallback delegate.
         * @param asyncState - The state object for this task.
         * @return An object that references the asynchronous task.
         */
        public final AsyncResult start(final MasterPage value, StreamContext callback, Object asyncState)
        {
            // Wraps apply in an AsyncCall and hands it to AsyncInvoker.beginInvoke; the final
            // value parameter is captured for invoke.
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                callback, asyncState)
            {
                @Override public void invoke()
                {
                    MasterPageWriteAction.this.apply(value);
                }
            });
        }

        /**
         * Ends a task previously started with a start method.
         * @param async - The object that references the asynchronous task.
         */
        public final void complete(AsyncResult async)
        {
            // Pairs with start; pass the AsyncResult that start returned.
            AsyncInvoker.endInvoke(this, async);
        }
    }

    /** Represents callback to get the value for this <b>MasterPage</b> element. */
    public abstract static class MasterPageResultAction extends MulticastDelegate
    {
        /**
         * Performs an operation to receive result from the <b>MasterPage</b> element.
         * @return Result.
         */
        public abstract MasterPage compute();

        /**
         * Starts a new asynchronous task to get value of this <b>MasterPage</b> element.
         * @param callback - The AsyncCallback delegate.
         * @param asyncState - The state object for this task.
         * @return An object that references the asynchronous task.
         */
        public final AsyncResult start(StreamContext callback, Object asyncState)
        {
            // Same start pattern, except invoke stores compute's result with pushResult so
            // complete can read it back.
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                callback, asyncState)
            {
                @Override public void invoke()
                {
                    MasterPageResultAction.this.pushResult(MasterPageResultAction.this.compute());
                }
            });
        }

        /**
         * Ends a task previously started with a start method.
         * @param async - The object that references the asynchronous task.
         * @return Returns <b>MasterPage</b> element.
         */
        public final MasterPage complete(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
            // Read only after endInvoke returns; the cast relies on the stored result having come
            // from compute.
            return (MasterPage) peekResult();
        }
    }

    /** Represents callback to perform an operation with a <b>MasterPage</b> element. */
    public abstract static class MasterPageApplyAction extends MulticastDelegate
    {
        /**
         * Performs an operation with <b>MasterPage</b> element.
         * @param value - The <b>MasterPage</b> element to be handled.
         */
        public abstract void apply(MasterPage value);

        /**
         * Starts a new asynchronous task to perform operation for this <b>MasterPage</b> element.
         * @param value - The <b>MasterPage</b> element to be handled.
         * @param callback - The AsyncCallback delegate.
         * @param asyncState - The state object for this task.
         * @return An object that references the asynchronous task.
         */
        public final AsyncResult start(final MasterPage value, StreamContext callback, Object asyncState)
        {
            // Same start pattern as MasterPageWriteAction, delegating to this class's apply.
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                callback, asyncState)
            {
                @Override public void invoke()
                {
                    MasterPageApplyAction.this.apply(value);
                }
            });
        }

        /**
         * Ends a task previously started with a start method.
         * @param async - The object that references the asynchronous task.
         */
        public final void complete(AsyncResult async)
        {
            // Pairs with start and returns no value.
            AsyncInvoker.endInvoke(this, async);
        }
    }
}
