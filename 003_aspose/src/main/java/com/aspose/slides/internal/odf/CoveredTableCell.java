/*
 * Reads and writes one covered table cell in an ODF document. The reading constructor fills the
 * fields from the current element's attributes and then from its child elements. writeTo emits the
 * same data back as one element with those attributes and children. Both directions go through the
 * shared NAMES table, where an attribute's or child's position picks its switch case. Fields still
 * at the defaults from initFields count as unset and are not written. Ordered children are kept as
 * name/element pairs, so writeTo reproduces them in the order they were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Holds one cell's attribute values and child elements; every field starts at a sentinel set by
 * initFields so writeTo can tell set values from unset ones.
 */
public class CoveredTableCell extends ElementReader {
    /**
     * Number of columns the cell repeats over; the default is 1, and writeTo omits that value.
     */
    private long columnsRepeated;
    private String styleName;
    private String contentValidationName;
    private String formula;
    /**
     * Code produced by CellValueType.parse; 0 is the unset value that writeTo skips.
     */
    private int valueType;
    /**
     * NaN means no office:value was read; writeTo tests for NaN rather than zero, so a value of
     * 0.0 is still written.
     */
    private double value;
    private String currency;
    /**
     * Fixed instance that parsing copies into; it equals NULL_DATE until an office:date-value
     * attribute is read.
     */
    private com.aspose.slides.ms.System.DateTime dateValue = new com.aspose.slides.ms.System.DateTime();
    /**
     * Fixed instance that duration parsing copies into; it equals NULL_TIME until an
     * office:time-value attribute is read.
     */
    private com.aspose.slides.ms.convert.Duration timeValue = new com.aspose.slides.ms.convert.Duration();
    /**
     * Three-state flag: -1 means unset, 1 means true, and any other value is written as false.
     */
    private byte booleanValue;
    private String stringValue;
    /**
     * Written only when true, so an explicit false from the source is not written back.
     */
    private boolean protect;
    /**
     * Single-child slots: each holds the last element of its kind that was read, or null if none
     * appeared.
     */
    private TableSource tableSource;
    private ShapeElement annotation;
    private Detective detective;
    /**
     * Ordered child elements, each paired with its local name so writeTo can pick the prefix and
     * the cast; initFields creates it empty.
     */
    private List<NamedElement> children;

    /**
     * Fills the cell from the element at the reader's position, reading attributes first and then
     * children. initFields runs before either, so anything absent keeps its default. Example: an
     * element carrying only table:style-name="ce1" ends with columnsRepeated 1, value NaN and an
     * empty children list, and writeTo then emits just table:style-name.
     */
    public CoveredTableCell(XmlReader source) {
        initFields();
        readAttributes(source, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Attributes are looked up by their qualified name, so only indexes 0 to 11 of
                // NAMES can match here; any other name returns false to report it as not handled.
                switch (NAMES.indexOf(name)) {
                    case 0:
                        columnsRepeated = ElementReader.parseLong(value);
                        return true;
                    case 1:
                        styleName = value;
                        return true;
                    case 2:
                        contentValidationName = value;
                        return true;
                    case 3:
                        formula = value;
                        return true;
                    case 4:
                        valueType = CellValueType.parse(value);
                        return true;
                    case 5:
                        // The qualified this is needed because the parameter named value shadows
                        // the field.
                        CoveredTableCell.this.value = ElementReader.parseDouble(value);
                        return true;
                    case 6:
                        currency = value;
                        return true;
                    case 7:
                        // Parses with the invariant culture, so the result does not depend on the
                        // machine's locale, and copies it into the existing dateValue instance
                        // instead of replacing the field.
                        com.aspose.slides.ms.System.DateTime.parse(value, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 16).copyTo(dateValue);
                        return true;
                    case 8:
                        // Copies the parsed ISO duration into the existing timeValue instance
                        // rather than replacing the field.
                        ElementReader.parseIsoDuration(value).copyTo(timeValue);
                        return true;
                    case 9:
                        booleanValue = ElementReader.parseBoolean(value);
                        return true;
                    case 10:
                        stringValue = value;
                        return true;
                    case 11:
                        // Unlike office:boolean-value, table:protect is stored as a plain boolean,
                        // so a false read from the file and a missing attribute look the same.
                        protect = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // child elements are read from the outer source reader
        readChildren(source, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // Children are matched on their local name, so the prefixed attribute entries in
                // NAMES never apply here; indexes 12 to 49 are handled and anything else returns
                // false.
                switch (NAMES.indexOf(source.getLocalName())) {
                    case 12:
                        // Each of the three single-child cases assigns its field, so if an element
                        // of that kind appears twice only the last is kept.
                        tableSource = new TableSource(source);
                        break;
                    case 13:
                        annotation = new ShapeElement(source);
                        break;
                    case 14:
                        detective = new Detective(source);
                        break;
                    case 15:
                        // From here on each child is appended to children under its local name;
                        // writeTo looks that name up in NAMES again to recover the same index and
                        // element type.
                        OdfParagraph odfParagraph = new OdfParagraph(source);
                        children.addItem(new NamedElement("h", odfParagraph));
                        break;
                    case 16:
                        OdfTextContainer odfTextContainer = new OdfTextContainer(source);
                        children.addItem(new NamedElement("p", odfTextContainer));
                        break;
                    case 17:
                        OdfList odfList = new OdfList(source);
                        children.addItem(new NamedElement("list", odfList));
                        break;
                    case 18:
                        OutlineLevelStyle outlineLevelStyle = new OutlineLevelStyle(source);
                        children.addItem(new NamedElement("numbered-paragraph", outlineLevelStyle));
                        break;
                    case 19:
                        TableElement tableElement = new TableElement(source);
                        children.addItem(new NamedElement("table", tableElement));
                        break;
                    case 20:
                        FrameElement frameElement = new FrameElement(source);
                        children.addItem(new NamedElement("a", frameElement));
                        break;
                    case 21:
                        SectionElement sectionElement = new SectionElement(source);
                        children.addItem(new NamedElement("section", sectionElement));
                        break;
                    case 22:
                        SoftPageBreak softPageBreak = new SoftPageBreak(source);
                        children.addItem(new NamedElement("soft-page-break", softPageBreak));
                        break;
                    case 23:
                        TableOfContentElement tableOfContentElement = new TableOfContentElement(source);
                        children.addItem(new NamedElement("table-of-content", tableOfContentElement));
                        break;
                    case 24:
                        IllustrationIndexElement illustrationIndexElement = new IllustrationIndexElement(source);
                        children.addItem(new NamedElement("illustration-index", illustrationIndexElement));
                        break;
                    case 25:
                        TableIndexElement tableIndexElement = new TableIndexElement(source);
                        children.addItem(new NamedElement("table-index", tableIndexElement));
                        break;
                    case 26:
                        IndexSection indexSection = new IndexSection(source);
                        children.addItem(new NamedElement("object-index", indexSection));
                        break;
                    case 27:
                        TableOfContents tableOfContents = new TableOfContents(source);
                        children.addItem(new NamedElement("user-index", tableOfContents));
                        break;
                    case 28:
                        IndexTitle indexTitle = new IndexTitle(source);
                        children.addItem(new NamedElement("alphabetical-index", indexTitle));
                        break;
                    case 29:
                        IndexBlock indexBlock = new IndexBlock(source);
                        children.addItem(new NamedElement("bibliography", indexBlock));
                        break;
                    case 30:
                        RectangleElement rectangleElement = new RectangleElement(source);
                        children.addItem(new NamedElement("rect", rectangleElement));
                        break;
                    case 31:
                        Line line = new Line(source);
                        children.addItem(new NamedElement("line", line));
                        break;
                    case 32:
                        PolylineElement polylineElement = new PolylineElement(source);
                        children.addItem(new NamedElement("polyline", polylineElement));
                        break;
                    case 33:
                        PolygonElement polygonElement = new PolygonElement(source);
                        children.addItem(new NamedElement("polygon", polygonElement));
                        break;
                    case 34:
                        OdfShape odfShape = new OdfShape(source);
                        children.addItem(new NamedElement("regular-polygon", odfShape));
                        break;
                    case 35:
                        PathElement pathElement = new PathElement(source);
                        children.addItem(new NamedElement("path", pathElement));
                        break;
                    case 36:
                        CircleElement circleElement = new CircleElement(source);
                        children.addItem(new NamedElement("circle", circleElement));
                        break;
                    case 37:
                        EllipseElement ellipseElement = new EllipseElement(source);
                        children.addItem(new NamedElement("ellipse", ellipseElement));
                        break;
                    case 38:
                        GroupElement groupElement = new GroupElement(source);
                        children.addItem(new NamedElement("g", groupElement));
                        break;
                    case 39:
                        PageThumbnailElement pageThumbnailElement = new PageThumbnailElement(source);
                        children.addItem(new NamedElement("page-thumbnail", pageThumbnailElement));
                        break;
                    case 40:
                        DrawShape drawShape = new DrawShape(source);
                        children.addItem(new NamedElement("frame", drawShape));
                        break;
                    case 41:
                        LineShape lineShape = new LineShape(source);
                        children.addItem(new NamedElement("measure", lineShape));
                        break;
                    case 42:
                        OdfCaption odfCaption = new OdfCaption(source);
                        children.addItem(new NamedElement("caption", odfCaption));
                        break;
                    case 43:
                        ConnectorElement connectorElement = new ConnectorElement(source);
                        children.addItem(new NamedElement("connector", connectorElement));
                        break;
                    case 44:
                        ControlElement controlElement = new ControlElement(source);
                        children.addItem(new NamedElement("control", controlElement));
                        break;
                    case 45:
                        Scene3d scene3d = new Scene3d(source);
                        children.addItem(new NamedElement("scene", scene3d));
                        break;
                    case 46:
                        CustomShapeElement customShapeElement = new CustomShapeElement(source);
                        children.addItem(new NamedElement("custom-shape", customShapeElement));
                        break;
                    case 47:
                        // The three change-mark kinds share the ChangeMark type and differ only in
                        // the stored name, which is what writes them back under the right element
                        // name.
                        children.addItem(new NamedElement("change", new ChangeMark(source)));
                        break;
                    case 48:
                        children.addItem(new NamedElement("change-start", new ChangeMark(source)));
                        break;
                    case 49:
                        children.addItem(new NamedElement("change-end", new ChangeMark(source)));
                        break;
                    default:
                        return false;
                }
                // Reached only from a handled case; returning true reports the child as consumed.
                return true;
            }
        });
    }

    /**
     * Creates a cell holding only the defaults, for building one in code before calling writeTo.
     */
    public CoveredTableCell() {
        initFields();
    }

    /**
     * Sets the sentinels that writeTo compares against; both constructors call it first. The date
     * and time fields receive copies of NULL_DATE and NULL_TIME, so later copyTo calls into those
     * fields never change the shared constants.
     */
    private void initFields() {
        columnsRepeated = 1L;
        valueType = 0;
        value = Double.NaN;
        NULL_DATE.copyTo(dateValue);
        NULL_TIME.copyTo(timeValue);
        booleanValue = -1;
        protect = false;
        // A fresh list per instance, so two cells never share a children list.
        children = new List<NamedElement>();
    }

    /**
     * Writes the cell as one element. It opens the element, then writes each attribute whose field
     * differs from its initFields default. Next come the single children, then the children list
     * in stored order, and finally it closes the element. Example: columnsRepeated 3 comes out as
     * table:number-columns-repeated="3", while the default 1 writes nothing.
     */
    @Override
    public void writeTo(String xmlTag, UriMappingXmlReader writer, String name) {
        // Opens the element under prefix xmlTag and local name name; the endElement call at the
        // end closes it, so every attribute and child written below lands inside it.
        writer.writeAttribute(xmlTag, name, null);
        // the column count is compared as an unsigned 32-bit value
        if ((columnsRepeated & 0xffffffffL) != 1L)
            writer.writeUriAttribute("table:number-columns-repeated", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(columnsRepeated));
        if (styleName != null)
            writer.writeUriAttribute("table:style-name", styleName);
        if (contentValidationName != null)
            writer.writeUriAttribute("table:content-validation-name", contentValidationName);
        if (formula != null)
            writer.writeUriAttribute("table:formula", formula);
        // 0 is the unset value type, so no office:value-type is written for it.
        if (valueType != 0)
            writer.writeUriAttribute("office:value-type", CellValueType.format(valueType));
        // NaN marks a missing value; every other number, including 0, is written.
        if (!com.aspose.slides.ms.System.FloatUtil.isNaN(value))
            writer.writeUriAttribute("office:value", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(value));
        if (currency != null)
            writer.writeUriAttribute("office:currency", currency);
        // Written only once dateValue differs from NULL_DATE, using seven fractional-second digits
        // and a time zone marker; the formatter receives a copy, not the field itself.
        if (com.aspose.slides.ms.System.DateTime.notEquals(dateValue, NULL_DATE))
            writer.writeUriAttribute("office:date-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        // A duration equal to NULL_TIME counts as unset and is not written, even if it was read
        // from the file.
        if (com.aspose.slides.ms.convert.Duration.notEquals(timeValue, NULL_TIME))
            writer.writeUriAttribute("office:time-value", formatIsoDuration(timeValue.copy()));
        // Only 1 writes "true"; any other value except -1 writes "false".
        if (booleanValue != -1)
            writer.writeUriAttribute("office:boolean-value", (booleanValue == 1) ? "true" : "false");
        if (stringValue != null)
            writer.writeUriAttribute("office:string-value", stringValue);
        if (protect)
            writer.writeUriAttribute("table:protect", protect ? "true" : "false");
        // The three single children are always written before the list, in this fixed order,
        // whatever order they had in the source.
        if (tableSource != null)
            tableSource.writeTo("table", writer, "cell-range-source");
        if (annotation != null)
            annotation.writeTo("office", writer, "annotation");
        if (detective != null)
            detective.writeTo("table", writer, "detective");
        // Walks children in insertion order, looking each stored name up in NAMES again to choose
        // the element's type and prefix. A name at indexes 15 to 49 picks a case; any other name
        // matches no case, and that entry writes nothing.
        Iterator iterator = this.children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement namedElement = (NamedElement) iterator.next();
                switch (NAMES.indexOf(namedElement.getName())) {
                    // Prefix per case: text-flow items use text, the nested table uses table,
                    // shapes use draw and the scene uses dr3d.
                    case 15:
                        ((OdfParagraph) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 16:
                        ((OdfTextContainer) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 17:
                        ((OdfList) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 18:
                        ((OutlineLevelStyle) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 19:
                        ((TableElement) namedElement.getElement()).writeTo("table", writer, namedElement.getName());
                        break;
                    case 20:
                        ((FrameElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 21:
                        ((SectionElement) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 22:
                        ((SoftPageBreak) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 23:
                        ((TableOfContentElement) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 24:
                        ((IllustrationIndexElement) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 25:
                        ((TableIndexElement) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 26:
                        ((IndexSection) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 27:
                        ((TableOfContents) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 28:
                        ((IndexTitle) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 29:
                        ((IndexBlock) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 30:
                        ((RectangleElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 31:
                        ((Line) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 32:
                        ((PolylineElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 33:
                        ((PolygonElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 34:
                        ((OdfShape) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 35:
                        ((PathElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 36:
                        ((CircleElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 37:
                        ((EllipseElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 38:
                        ((GroupElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 39:
                        ((PageThumbnailElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 40:
                        ((DrawShape) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 41:
                        ((LineShape) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 42:
                        ((OdfCaption) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 43:
                        ((ConnectorElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 44:
                        ((ControlElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 45:
                        ((Scene3d) namedElement.getElement()).writeTo("dr3d", writer, namedElement.getName());
                        break;
                    case 46:
                        ((CustomShapeElement) namedElement.getElement()).writeTo("draw", writer, namedElement.getName());
                        break;
                    case 47:
                        ((ChangeMark) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 48:
                        ((ChangeMark) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                    case 49:
                        ((ChangeMark) namedElement.getElement()).writeTo("text", writer, namedElement.getName());
                        break;
                }
            }
        } finally {
            // Runs even if a child write throws, and disposes the iterator only when it implements
            // IDisposable.
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes the element opened at the top of this method.
        writer.endElement();
    }

    public final String getStyleName() {
        return this.styleName;
    }

    /**
     * Returns the live list, not a copy, so entries a caller adds or removes change what writeTo
     * emits.
     */
    public final List<NamedElement> getChildren() {
        return this.children;
    }

    /**
     * Shared lookup for both attribute and child names: 0 to 11 are qualified attribute names, 12
     * to 14 the single children, and 15 to 49 the children kept in the list. The case numbers in
     * the constructor and in writeTo are positions in this array, so inserting or reordering an
     * entry shifts them all.
     */
    private static final NameIndex NAMES = new NameIndex(new String[]{
            "table:number-columns-repeated",
            "table:style-name",
            "table:content-validation-name",
            "table:formula",
            "office:value-type",
            "office:value",
            "office:currency",
            "office:date-value",
            "office:time-value",
            "office:boolean-value",
            "office:string-value",
            "table:protect",
            "cell-range-source",
            "annotation",
            "detective",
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
            "change-end"});

    // sentinels marking an unset date or time value
    public static final com.aspose.slides.ms.System.DateTime NULL_DATE = com.aspose.slides.ms.System.DateTime.EMPTY.copy();
    /**
     * Compared by value in writeTo; dateValue and timeValue start as copies of these constants and
     * are never the same objects.
     */
    public static final com.aspose.slides.ms.convert.Duration NULL_TIME = com.aspose.slides.ms.convert.Duration.ZERO.copy();
}
