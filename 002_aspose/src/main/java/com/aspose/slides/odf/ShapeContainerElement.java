/*
 * Reads and writes an XML element whose children are text blocks, tables, links, drawing shapes,
 * 3D scenes and change marks, and keeps seven optional attributes as raw strings. readElement
 * first copies the recognised attributes through parseAttributes, then walks the child elements,
 * builds a typed element from the reader for each known local name and stores it in a
 * StyleAttribute under that name. writeElement writes the attributes and then the stored children
 * in list order, giving each child a namespace prefix chosen by its name. ELEMENT_NAMES is the one
 * lookup table that all four switching methods share. createChild, also reachable through
 * childFactory, appends empty children when a document is built in code.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Child order in children is document order for parsed input and call order for createChild and
 * addChild; writeElement emits it unchanged.
 */
public class ShapeContainerElement extends ElementBase2 {
    /**
     * Raw attribute text, kept without parsing or validation; null means the attribute was absent
     * or never set, and writeElement then omits it.
     */
    private String chainNextName;
    private String cornerRadius;
    private String minHeight;
    private String minWidth;
    private String maxHeight;
    private String maxWidth;
    private String textId;
    /**
     * Created by reset, so reset must run before readElement, createChild or addChild use it. Each
     * entry pairs a child local name with the element object, and that name decides both the cast
     * and the prefix when writing.
     */
    private List<StyleAttribute> children;
    /**
     * Set only by initCallbacks; until then getChildFactory returns null.
     */
    private StyleAttribute.StyleAttributeSource childFactory;

    /**
     * Positions matter: 0 to 34 are child local names and 35 to 41 are prefixed attribute names.
     * readElement, parseAttributes, writeElement and createChild all switch on these indexes, so
     * inserting or reordering an entry shifts every case label. For example frame is entry 25,
     * which every switch maps to FrameElement.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
            "h",
            "p",
            "list",
            "numbered-paragraph",
            "table",
            "a",
            "section",
            "soft-page-break",
            "table-of-content",
            "illustration-index",
            "table-index",
            "object-index",
            "user-index",
            "alphabetical-index",
            "bibliography",
            "rect",
            "line",
            "polyline",
            "polygon",
            "regular-polygon",
            "path",
            "circle",
            "ellipse",
            "g",
            "page-thumbnail",
            "frame",
            "measure",
            "caption",
            "connector",
            "control",
            "scene",
            "custom-shape",
            "change",
            "change-start",
            "change-end",
            "draw:chain-next-name",
            "draw:corner-radius",
            "fo:min-height",
            "fo:min-width",
            "fo:max-height",
            "fo:max-width",
            "text:id");

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before parseAttributes moves the reader onto the attributes, so the loop below
        // can recognise this element's own end tag by local name.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag to look for, so children keeps
        // whatever reset left in it.
        if (reader.isEmptyElement())
            return;

        // Carries over from one pass to the next. When the previous child was not recognised, the
        // next loop test calls skipElement first: if that returns false the test goes on without
        // calling read, and if it returns true read is called as well. The loop stops when read
        // returns false or on an end tag whose local name equals elementName.
        boolean isSkipElement = false;
        // Read child nodes until the closing tag of this element
        while ((isSkipElement && !reader.skipElement() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            // Cleared on each pass, so only an unrecognised element seen on this pass triggers a
            // skip on the next test.
            isSkipElement = false;
            // Text, whitespace, comments and other non-element nodes fall through with no action.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Matched on the local name only, so the child's prefix is not checked; for
                // example a child whose local name is p gives index 1 and a ParagraphElement.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each child constructor receives the reader positioned on the child's
                        // start tag; the name stored beside it is the key that writeElement
                        // switches on later.
                        HeadingElement heading = new HeadingElement(reader);
                        children.addItem(StyleAttribute.ofElement("h", heading));
                        break;
                    case 1:
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        children.addItem(StyleAttribute.ofElement("p", paragraph));
                        break;
                    case 2:
                        ListElement list = new ListElement(reader);
                        children.addItem(StyleAttribute.ofElement("list", list));
                        break;
                    case 3:
                        NumberedParagraphElement numberedParagraph = new NumberedParagraphElement(reader);
                        children.addItem(StyleAttribute.ofElement("numbered-paragraph", numberedParagraph));
                        break;
                    case 4:
                        TableElement table = new TableElement(reader);
                        children.addItem(StyleAttribute.ofElement("table", table));
                        break;
                    case 5:
                        DrawLinkElement hyperlink = new DrawLinkElement(reader);
                        children.addItem(StyleAttribute.ofElement("a", hyperlink));
                        break;
                    case 6:
                        SectionElement section = new SectionElement(reader);
                        children.addItem(StyleAttribute.ofElement("section", section));
                        break;
                    case 7:
                        SoftPageBreakElement softPageBreak = new SoftPageBreakElement(reader);
                        children.addItem(StyleAttribute.ofElement("soft-page-break", softPageBreak));
                        break;
                    case 8:
                        // The five index kinds and the bibliography are stored the same way, each
                        // under its own local name.
                        TableOfContentElement tableOfContent = new TableOfContentElement(reader);
                        children.addItem(StyleAttribute.ofElement("table-of-content", tableOfContent));
                        break;
                    case 9:
                        IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(reader);
                        children.addItem(StyleAttribute.ofElement("illustration-index", illustrationIndex));
                        break;
                    case 10:
                        TableIndexElement tableIndex = new TableIndexElement(reader);
                        children.addItem(StyleAttribute.ofElement("table-index", tableIndex));
                        break;
                    case 11:
                        ObjectIndexElement objectIndex = new ObjectIndexElement(reader);
                        children.addItem(StyleAttribute.ofElement("object-index", objectIndex));
                        break;
                    case 12:
                        UserIndexElement userIndex = new UserIndexElement(reader);
                        children.addItem(StyleAttribute.ofElement("user-index", userIndex));
                        break;
                    case 13:
                        AlphabeticalIndexElement alphabeticalIndex = new AlphabeticalIndexElement(reader);
                        children.addItem(StyleAttribute.ofElement("alphabetical-index", alphabeticalIndex));
                        break;
                    case 14:
                        BibliographyElement bibliography = new BibliographyElement(reader);
                        children.addItem(StyleAttribute.ofElement("bibliography", bibliography));
                        break;
                    case 15:
                        // Shapes from rect through custom-shape keep their local names too;
                        // writeElement gives them the draw prefix, except scene.
                        RectElement rect = new RectElement(reader);
                        children.addItem(StyleAttribute.ofElement("rect", rect));
                        break;
                    case 16:
                        LineElement line = new LineElement(reader);
                        children.addItem(StyleAttribute.ofElement("line", line));
                        break;
                    case 17:
                        PolylineElement polyline = new PolylineElement(reader);
                        children.addItem(StyleAttribute.ofElement("polyline", polyline));
                        break;
                    case 18:
                        PolygonElement polygon = new PolygonElement(reader);
                        children.addItem(StyleAttribute.ofElement("polygon", polygon));
                        break;
                    case 19:
                        RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
                        children.addItem(StyleAttribute.ofElement("regular-polygon", regularPolygon));
                        break;
                    case 20:
                        PathElement path = new PathElement(reader);
                        children.addItem(StyleAttribute.ofElement("path", path));
                        break;
                    case 21:
                        CircleElement circle = new CircleElement(reader);
                        children.addItem(StyleAttribute.ofElement("circle", circle));
                        break;
                    case 22:
                        EllipseElement ellipse = new EllipseElement(reader);
                        children.addItem(StyleAttribute.ofElement("ellipse", ellipse));
                        break;
                    case 23:
                        GroupElement group = new GroupElement(reader);
                        children.addItem(StyleAttribute.ofElement("g", group));
                        break;
                    case 24:
                        PageThumbnailElement pageThumbnail = new PageThumbnailElement(reader);
                        children.addItem(StyleAttribute.ofElement("page-thumbnail", pageThumbnail));
                        break;
                    case 25:
                        FrameElement frame = new FrameElement(reader);
                        children.addItem(StyleAttribute.ofElement("frame", frame));
                        break;
                    case 26:
                        MeasureElement measure = new MeasureElement(reader);
                        children.addItem(StyleAttribute.ofElement("measure", measure));
                        break;
                    case 27:
                        CaptionElement caption = new CaptionElement(reader);
                        children.addItem(StyleAttribute.ofElement("caption", caption));
                        break;
                    case 28:
                        ConnectorElement connector = new ConnectorElement(reader);
                        children.addItem(StyleAttribute.ofElement("connector", connector));
                        break;
                    case 29:
                        ControlElement control = new ControlElement(reader);
                        children.addItem(StyleAttribute.ofElement("control", control));
                        break;
                    case 30:
                        SceneElement scene = new SceneElement(reader);
                        children.addItem(StyleAttribute.ofElement("scene", scene));
                        break;
                    case 31:
                        CustomShapeElement customShape = new CustomShapeElement(reader);
                        children.addItem(StyleAttribute.ofElement("custom-shape", customShape));
                        break;
                    case 32:
                        // The three change entries share ChangeMarkElement; only the stored name
                        // records whether change, change-start or change-end was read, and
                        // writeElement writes that name back.
                        ChangeMarkElement changeRef = new ChangeMarkElement(reader);
                        children.addItem(StyleAttribute.ofElement("change", changeRef));
                        break;
                    case 33:
                        ChangeMarkElement changeStart = new ChangeMarkElement(reader);
                        children.addItem(StyleAttribute.ofElement("change-start", changeStart));
                        break;
                    case 34:
                        ChangeMarkElement changeEnd = new ChangeMarkElement(reader);
                        children.addItem(StyleAttribute.ofElement("change-end", changeEnd));
                        break;
                    default:
                        // Unknown children are not stored, and neither are the attribute entries
                        // 35 to 41, which have no case here; both are dropped when the element is
                        // written again.
                        isSkipElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Copies the seven recognised attributes into their fields. Names come from getAttributeName
     * and are compared with the prefixed entries 35 to 41, for example draw:corner-radius at 36
     * fills cornerRadius. Any other attribute is ignored and so is not written back.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are attributes to the reader but carry no element data, so
            // they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                case 35:
                    // The value is stored as raw text; the same holds for each case below.
                    chainNextName = reader.getValue();
                    break;
                case 36:
                    cornerRadius = reader.getValue();
                    break;
                case 37:
                    minHeight = reader.getValue();
                    break;
                case 38:
                    minWidth = reader.getValue();
                    break;
                case 39:
                    maxHeight = reader.getValue();
                    break;
                case 40:
                    maxWidth = reader.getValue();
                    break;
                case 41:
                    textId = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, which readElement needs
        // before it calls isEmptyElement and read.
        reader.moveToElement();
    }

    public ShapeContainerElement(XmlReader reader) {
        // Passes the reader, positioned on this element, to ElementBase2.
        super(reader);
    }

    /**
     * Builds an element for construction in code; this class sets children and childFactory only
     * in reset and initCallbacks.
     */
    public ShapeContainerElement() {
    }

    @Override
    protected void reset() {
        // Replaces children with a new empty list, dropping any earlier entries.
        children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Each createStyle call forwards to createChild, so a call through the factory both builds
        // and appends a child, and an unknown name throws the same SystemException.
        childFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createChild(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String name, XmlWriter writer, String qualifiedName) {
        // The first argument is used as the prefix and the third as the local name, the same way
        // this method calls writeElement on children with a prefix such as text or draw and the
        // stored child name; the namespace argument is null.
        writer.writeStartElement(name, qualifiedName, null);
        // Attributes are written in this fixed order whatever their order in the input, and only
        // when non-null.
        if (chainNextName != null) {
            writer.writeAttributeString("draw:chain-next-name", chainNextName);
        }
        if (cornerRadius != null) {
            writer.writeAttributeString("draw:corner-radius", cornerRadius);
        }
        if (minHeight != null) {
            writer.writeAttributeString("fo:min-height", minHeight);
        }
        if (minWidth != null) {
            writer.writeAttributeString("fo:min-width", minWidth);
        }
        if (maxHeight != null) {
            writer.writeAttributeString("fo:max-height", maxHeight);
        }
        if (maxWidth != null) {
            writer.writeAttributeString("fo:max-width", maxWidth);
        }
        if (textId != null) {
            writer.writeAttributeString("text:id", textId);
        }
        // Children are written in list order. Each case casts readValue to the type that
        // readElement or createChild stores under that name, so an entry added through addChild
        // with a mismatched value throws ClassCastException here.
        for (StyleAttribute attribute : children) {
            switch (ELEMENT_NAMES.indexOf(attribute.getName())) {
                // Text-content children, namely headings, paragraphs, lists, sections, indexes and
                // change marks, get the text prefix; for example a stored p entry is written with
                // prefix text and local name p.
                case 0:
                    ((HeadingElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 1:
                    ((ParagraphElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 2:
                    ((ListElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 3:
                    ((NumberedParagraphElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                // Tables get the table prefix.
                case 4:
                    ((TableElement)attribute.readValue()).writeElement("table", writer, attribute.getName());
                    break;
                // The a entry is a DrawLinkElement and gets the draw prefix, like the shapes
                // below.
                case 5:
                    ((DrawLinkElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 6:
                    ((SectionElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 7:
                    ((SoftPageBreakElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 8:
                    ((TableOfContentElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 9:
                    ((IllustrationIndexElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 10:
                    ((TableIndexElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 11:
                    ((ObjectIndexElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 12:
                    ((UserIndexElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 13:
                    ((AlphabeticalIndexElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 14:
                    ((BibliographyElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 15:
                    ((RectElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 16:
                    ((LineElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 17:
                    ((PolylineElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 18:
                    ((PolygonElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 19:
                    ((RegularPolygonElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 20:
                    ((PathElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 21:
                    ((CircleElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 22:
                    ((EllipseElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 23:
                    ((GroupElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 24:
                    ((PageThumbnailElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 25:
                    ((FrameElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 26:
                    ((MeasureElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 27:
                    ((CaptionElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 28:
                    ((ConnectorElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 29:
                    ((ControlElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                // Only the scene entry uses the dr3d prefix.
                case 30:
                    ((SceneElement)attribute.readValue()).writeElement("dr3d", writer, attribute.getName());
                    break;
                case 31:
                    ((CustomShapeElement)attribute.readValue()).writeElement("draw", writer, attribute.getName());
                    break;
                case 32:
                    ((ChangeMarkElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 33:
                    ((ChangeMarkElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                case 34:
                    ((ChangeMarkElement)attribute.readValue()).writeElement("text", writer, attribute.getName());
                    break;
                // An entry whose name has no case can only come from addChild; it is left out
                // without error.
                default:
                    break;
            }
        }
        // Closes the element opened above, after all attributes and children.
        writer.writeEndElement();
    }

    /**
     * Null until initCallbacks has run.
     */
    public StyleAttribute.StyleAttributeSource getChildFactory() {
        return childFactory;
    }

    /**
     * Builds an empty element for name, wraps it, appends it to children and returns the wrapper
     * for the caller to fill in. Example: frame is entry 25 and gives a new FrameElement stored as
     * frame; draw:corner-radius is entry 36, has no case here and throws.
     */
    private StyleAttribute createChild(String name) {
        StyleAttribute attribute;

        switch (ELEMENT_NAMES.indexOf(name)) {
            case 0:
                // No-argument constructors are used, so the new element starts empty rather than
                // read from input.
                attribute = StyleAttribute.ofElement("h", new HeadingElement());
                break;
            case 1:
                attribute = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            case 2:
                attribute = StyleAttribute.ofElement("list", new ListElement());
                break;
            case 3:
                attribute = StyleAttribute.ofElement("numbered-paragraph", new NumberedParagraphElement());
                break;
            case 4:
                attribute = StyleAttribute.ofElement("table", new TableElement());
                break;
            case 5:
                attribute = StyleAttribute.ofElement("a", new DrawLinkElement());
                break;
            case 6:
                attribute = StyleAttribute.ofElement("section", new SectionElement());
                break;
            case 7:
                attribute = StyleAttribute.ofElement("soft-page-break", new SoftPageBreakElement());
                break;
            case 8:
                attribute = StyleAttribute.ofElement("table-of-content", new TableOfContentElement());
                break;
            case 9:
                attribute = StyleAttribute.ofElement("illustration-index", new IllustrationIndexElement());
                break;
            case 10:
                attribute = StyleAttribute.ofElement("table-index", new TableIndexElement());
                break;
            case 11:
                attribute = StyleAttribute.ofElement("object-index", new ObjectIndexElement());
                break;
            case 12:
                attribute = StyleAttribute.ofElement("user-index", new UserIndexElement());
                break;
            case 13:
                attribute = StyleAttribute.ofElement("alphabetical-index", new AlphabeticalIndexElement());
                break;
            case 14:
                attribute = StyleAttribute.ofElement("bibliography", new BibliographyElement());
                break;
            case 15:
                attribute = StyleAttribute.ofElement("rect", new RectElement());
                break;
            case 16:
                attribute = StyleAttribute.ofElement("line", new LineElement());
                break;
            case 17:
                attribute = StyleAttribute.ofElement("polyline", new PolylineElement());
                break;
            case 18:
                attribute = StyleAttribute.ofElement("polygon", new PolygonElement());
                break;
            case 19:
                attribute = StyleAttribute.ofElement("regular-polygon", new RegularPolygonElement());
                break;
            case 20:
                attribute = StyleAttribute.ofElement("path", new PathElement());
                break;
            case 21:
                attribute = StyleAttribute.ofElement("circle", new CircleElement());
                break;
            case 22:
                attribute = StyleAttribute.ofElement("ellipse", new EllipseElement());
                break;
            case 23:
                attribute = StyleAttribute.ofElement("g", new GroupElement());
                break;
            case 24:
                attribute = StyleAttribute.ofElement("page-thumbnail", new PageThumbnailElement());
                break;
            case 25:
                attribute = StyleAttribute.ofElement("frame", new FrameElement());
                break;
            case 26:
                attribute = StyleAttribute.ofElement("measure", new MeasureElement());
                break;
            case 27:
                attribute = StyleAttribute.ofElement("caption", new CaptionElement());
                break;
            case 28:
                attribute = StyleAttribute.ofElement("connector", new ConnectorElement());
                break;
            case 29:
                attribute = StyleAttribute.ofElement("control", new ControlElement());
                break;
            case 30:
                attribute = StyleAttribute.ofElement("scene", new SceneElement());
                break;
            case 31:
                attribute = StyleAttribute.ofElement("custom-shape", new CustomShapeElement());
                break;
            case 32:
                // All three change names build a ChangeMarkElement; the name passed to ofElement
                // is what keeps them apart.
                attribute = StyleAttribute.ofElement("change", new ChangeMarkElement());
                break;
            case 33:
                attribute = StyleAttribute.ofElement("change-start", new ChangeMarkElement());
                break;
            case 34:
                attribute = StyleAttribute.ofElement("change-end", new ChangeMarkElement());
                break;

            default:
                // Reached for attribute names and for any name outside the table; nothing is
                // appended in that case.
                throw new SystemException(StringHelper.concat(
                        "Wrong element: ",
                        name));

        }

        // Every successful call, whether direct or through childFactory, grows the list by exactly
        // one.
        children.addItem(attribute);
        return attribute;
    }

    /**
     * Appends without checking the name or the value type; writeElement relies on the two
     * matching.
     */
    public void addChild(StyleAttribute attribute) {
        children.addItem(attribute);
    }

    public String getChainNextName() {
        return chainNextName;
    }

    public void setChainNextName(String value) {
        chainNextName = value;
    }

    public String getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(String value) {
        cornerRadius = value;
    }

    public String getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(String value) {
        minHeight = value;
    }

    public String getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(String value) {
        minWidth = value;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String value) {
        maxHeight = value;
    }

    public String getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(String value) {
        maxWidth = value;
    }

    public String getTextId() {
        return textId;
    }

    public void setTextId(String value) {
        textId = value;
    }

    /**
     * Returns the children in list order, which is the order writeElement emits.
     */
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[0]);
    }

    /**
     * Delegate type whose parse can run through AsyncInvoker; beginParse and endParse are used as
     * a pair on the same task.
     */
    public static abstract class ParseTask extends MulticastDelegate {

        /**
         * Receives the element passed to beginParse.
         */
        public abstract void parse(ShapeContainerElement element);

        public final AsyncResult beginParse(
                final ShapeContainerElement element,
                StreamContext context,
                Object state) {
            // Captures element in an AsyncCall whose invoke calls parse; context and state are
            // handed to the AsyncCall unchanged, and the returned AsyncResult is what endParse
            // needs.
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            ParseTask.this.parse(element);
                        }
                    });
        }

        public final void endParse(AsyncResult result) {
            // Completes the call started by beginParse by passing its AsyncResult to
            // AsyncInvoker.endInvoke.
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same pattern as ParseTask, driving write instead of parse; beginWrite and endWrite are used
     * as a pair.
     */
    public static abstract class WriteTask extends MulticastDelegate {

        public abstract void write(ShapeContainerElement element);

        public final AsyncResult beginWrite(
                final ShapeContainerElement element,
                StreamContext context,
                Object state) {
            // invoke calls write with the captured element; the returned AsyncResult is what
            // endWrite needs.
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            WriteTask.this.write(element);
                        }
                    });
        }

        public final void endWrite(AsyncResult result) {
            // Completes the call started by beginWrite by passing its AsyncResult to
            // AsyncInvoker.endInvoke.
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Unlike the other two tasks, this one yields a value: invoke stores the result of create with
     * pushResult, and endCreate reads it back with peekResult, so the element travels through
     * state held on the task itself.
     */
    public static abstract class CreateTask extends MulticastDelegate {

        /**
         * Takes no element, since the element is what it produces.
         */
        public abstract ShapeContainerElement create();

        public final AsyncResult beginCreate(
                StreamContext context,
                Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            // Keeps the created element on the task so that endCreate can return
                            // it.
                            CreateTask.this.pushResult(CreateTask.this.create());
                        }
                    });
        }

        public final ShapeContainerElement endCreate(AsyncResult result) {
            // endInvoke runs before peekResult, and the value is cast back to
            // ShapeContainerElement, so the AsyncResult passed here must come from beginCreate on
            // this same task.
            AsyncInvoker.endInvoke(this, result);
            return (ShapeContainerElement)peekResult();
        }
    }
}
