/*
 * Models one spreadsheet table cell for reading and writing the ODF table XML: its attributes, at
 * most one each of three special children, and an ordered list of content children. readElement
 * uses the shared ELEMENT_NAMES table to build children from the XML, and parseAttributes uses it
 * to map attributes to typed fields. writeElement uses the same table to write the attributes and
 * children back out, skipping every attribute still at its sentinel. reset assigns those
 * sentinels, and initCallbacks wraps the private create and set methods in callback objects. Three
 * nested delegate types run an action or a factory on a TableCell2 through the asynchronous
 * invoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Date;

public class TableCell2 extends ElementBase2 {
    /**
     * Number of columns this cell stands for. reset sets it to 1, and writeElement writes it only
     * when it differs from 1.
     */
    private long columnsRepeated;
    private String styleName;
    private String contentValidationName;
    private String formula;
    /**
     * Coded value type. Zero means unset; other values come from ValueType.parse and go back out
     * through ValueType.format.
     */
    private int valueType;
    /**
     * NaN marks "no office:value"; writeElement tests with isNaN because NaN never equals itself.
     */
    private double numericValue;
    private String currency;
    /**
     * Mutable holder that the parser and the setters fill in place with copyTo. The field itself
     * is assigned only in the constructors, and a value equal to DEFAULT_DATE counts as absent.
     */
    private DateTime dateBuffer;
    /**
     * Duration holder filled in place like dateBuffer. A value equal to DEFAULT_TIME counts as
     * absent, so a zero-length time is never written.
     */
    private Duration timeBuffer;
    /**
     * Three-state flag: -1 is unset, 1 is true and 0 is false, as set by parseAttributes.
     */
    private byte booleanValue;
    private String stringValue;
    private boolean protect;
    private DatabaseRange cellRangeSource;
    private Annotation2 annotation;
    private TableRangeOperations detective;
    /**
     * Content children in document order. Each pairs an element name with its parsed object, and
     * writeElement switches on that name, so every name must be a key at indices 3-37 of
     * ELEMENT_NAMES.
     */
    private List<StyleAttribute> elements;
    /**
     * Callback objects created in initCallbacks and handed out by the get...Creator and
     * get...Setter accessors, so outside code can create or assign children without touching the
     * private methods.
     */
    private DatabaseRange.DatabaseRangeSupplier cellRangeSourceCreator;
    private DatabaseRange.DatabaseRangeConsumer cellRangeSourceSetter;
    private Annotation2.ResultTask annotationCreator;
    private Annotation2.ApplyTask annotationSetter;
    private TableRangeOperations.ElementFactory detectiveCreator;
    private TableRangeOperations.ElementAction detectiveSetter;
    private StyleAttribute.StyleAttributeSource elementCreator;
    /**
     * Sentinel defaults. reset assigns the same values as literals, and writeElement compares
     * against 1L directly, so changing one of these also means changing those places.
     */
    public static final long UNSET_LONG = 1L;
    public static final int UNSET_INT = 0;
    public static final double UNSET_DOUBLE = Double.NaN;
    /**
     * The minimum DateTime stands for "no date". writeElement omits the attribute while the buffer
     * equals it.
     */
    public static final DateTime DEFAULT_DATE = DateTime.MIN_VALUE.copy();
    public static final Duration DEFAULT_TIME = Duration.ZERO.copy();
    /**
     * -1 stands for "no boolean value"; any other byte is written as true or false.
     */
    public static final byte UNSET_BOOLEAN = -1;
    public static final boolean DEFAULT_FLAG = false;
    // Child element names (indices 0-37) followed by attribute names (indices 38-49).
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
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
        "change-end",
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
        "table:protect");

    /**
     * Parses this cell's attributes, then consumes child nodes until the matching end tag. Known
     * children are built by passing the reader to their constructors. Unknown elements are
     * skipped, and text and other non-element nodes are ignored.
     */
    @Override
    protected void readElement(XmlReader reader) {
        String nodeName = reader.getLocalName();
        // Attributes are read first because empty elements carry them too. parseAttributes ends on
        // the element node, so the isEmptyElement test below refers to the cell itself.
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set when the current child element is not recognised, so that the next loop test skips
        // the child's whole subtree instead of stepping into it.
        boolean unknownElement = false;
        // Read child nodes until the end element with the same name is reached.
        while ((unknownElement && !reader.skip() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), nodeName))) {
            // Cleared on every pass; only an unmatched element name sets it again below.
            unknownElement = false;
            // Only element nodes are dispatched; whitespace, text and end tags of children fall
            // through with the flag left false.
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ELEMENT_NAMES.getIndex(reader.getLocalName())) {
                case 0:
                    // The three special children are stored in their own fields. A repeated
                    // occurrence during reading replaces the earlier one, with none of the check
                    // that createCellRangeSource performs.
                    this.cellRangeSource = new DatabaseRange(reader);
                    continue;

                case 1:
                    this.annotation = new Annotation2(reader);
                    continue;

                case 2:
                    this.detective = new TableRangeOperations(reader);
                    continue;

                case 3:
                    HeadingElement headingElement = new HeadingElement(reader);
                    // Content children are wrapped with the name passed here and appended, so the
                    // list keeps XML order. The name given must be the key writeElement switches
                    // on later.
                    elements.addItem(StyleAttribute.ofElement("h", headingElement));
                    continue;

                case 4:
                    ParagraphElement paragraphElement = new ParagraphElement(reader);
                    elements.addItem(StyleAttribute.ofElement("p", paragraphElement));
                    continue;

                case 5:
                    ListElement listElement = new ListElement(reader);
                    elements.addItem(StyleAttribute.ofElement("list", listElement));
                    continue;

                case 6:
                    ListLevelStyle2 listLevelStyle = new ListLevelStyle2(reader);
                    elements.addItem(StyleAttribute.ofElement("numbered-paragraph", listLevelStyle));
                    continue;

                case 7:
                    TableElement2 tableElement = new TableElement2(reader);
                    elements.addItem(StyleAttribute.ofElement("table", tableElement));
                    continue;

                case 8:
                    DrawFrame drawFrame = new DrawFrame(reader);
                    // The stored name stays "a" whatever object type is built, and writeElement
                    // later writes this entry under the "draw" prefix.
                    elements.addItem(StyleAttribute.ofElement("a", drawFrame));
                    continue;

                case 9:
                    SectionElement sectionElement = new SectionElement(reader);
                    elements.addItem(StyleAttribute.ofElement("section", sectionElement));
                    continue;

                case 10:
                    SortKeys sortKeys = new SortKeys(reader);
                    elements.addItem(StyleAttribute.ofElement("soft-page-break", sortKeys));
                    continue;

                case 11:
                    TableOfContentElement tableOfContentElement = new TableOfContentElement(reader);
                    elements.addItem(StyleAttribute.ofElement("table-of-content", tableOfContentElement));
                    continue;

                case 12:
                    IllustrationIndexElement illustrationIndexElement = new IllustrationIndexElement(reader);
                    elements.addItem(StyleAttribute.ofElement("illustration-index", illustrationIndexElement));
                    continue;

                case 13:
                    TableIndexElement tableIndexElement = new TableIndexElement(reader);
                    elements.addItem(StyleAttribute.ofElement("table-index", tableIndexElement));
                    continue;

                case 14:
                    AlphabeticalIndex2 alphabeticalIndex = new AlphabeticalIndex2(reader);
                    elements.addItem(StyleAttribute.ofElement("object-index", alphabeticalIndex));
                    continue;

                case 15:
                    UserIndexSource userIndexSource = new UserIndexSource(reader);
                    elements.addItem(StyleAttribute.ofElement("user-index", userIndexSource));
                    continue;

                case 16:
                    AlphabeticalIndexSource alphabeticalIndexSource = new AlphabeticalIndexSource(reader);
                    elements.addItem(StyleAttribute.ofElement("alphabetical-index", alphabeticalIndexSource));
                    continue;

                case 17:
                    BibliographyIndex bibliographyIndex = new BibliographyIndex(reader);
                    elements.addItem(StyleAttribute.ofElement("bibliography", bibliographyIndex));
                    continue;

                case 18:
                    ShapeElement3 shapeElement3 = new ShapeElement3(reader);
                    elements.addItem(StyleAttribute.ofElement("rect", shapeElement3));
                    continue;

                case 19:
                    LineShape lineShape = new LineShape(reader);
                    elements.addItem(StyleAttribute.ofElement("line", lineShape));
                    continue;

                case 20:
                    Polyline polyline = new Polyline(reader);
                    elements.addItem(StyleAttribute.ofElement("polyline", polyline));
                    continue;

                case 21:
                    OdfPolyShape odfPolyShape = new OdfPolyShape(reader);
                    elements.addItem(StyleAttribute.ofElement("polygon", odfPolyShape));
                    continue;

                case 22:
                    CustomShape customShape = new CustomShape(reader);
                    elements.addItem(StyleAttribute.ofElement("regular-polygon", customShape));
                    continue;

                case 23:
                    PathElement pathElement = new PathElement(reader);
                    elements.addItem(StyleAttribute.ofElement("path", pathElement));
                    continue;

                case 24:
                    CircleShape circleShape = new CircleShape(reader);
                    elements.addItem(StyleAttribute.ofElement("circle", circleShape));
                    continue;

                case 25:
                    DrawShape2 drawShape2 = new DrawShape2(reader);
                    elements.addItem(StyleAttribute.ofElement("ellipse", drawShape2));
                    continue;

                case 26:
                    GroupShape3 groupShape3 = new GroupShape3(reader);
                    elements.addItem(StyleAttribute.ofElement("g", groupShape3));
                    continue;

                case 27:
                    ShapeAttributes shapeAttributes = new ShapeAttributes(reader);
                    elements.addItem(StyleAttribute.ofElement("page-thumbnail", shapeAttributes));
                    continue;

                case 28:
                    DrawFrame3 drawFrame3 = new DrawFrame3(reader);
                    elements.addItem(StyleAttribute.ofElement("frame", drawFrame3));
                    continue;

                case 29:
                    DrawShape3 drawShape3 = new DrawShape3(reader);
                    elements.addItem(StyleAttribute.ofElement("measure", drawShape3));
                    continue;

                case 30:
                    CaptionShape captionShape = new CaptionShape(reader);
                    elements.addItem(StyleAttribute.ofElement("caption", captionShape));
                    continue;

                case 31:
                    ShapeElement2 shapeElement2 = new ShapeElement2(reader);
                    elements.addItem(StyleAttribute.ofElement("connector", shapeElement2));
                    continue;

                case 32:
                    ControlElement controlElement = new ControlElement(reader);
                    elements.addItem(StyleAttribute.ofElement("control", controlElement));
                    continue;

                case 33:
                    Scene3D2 scene3D2 = new Scene3D2(reader);
                    elements.addItem(StyleAttribute.ofElement("scene", scene3D2));
                    continue;

                case 34:
                    DrawFrame2 drawFrame2 = new DrawFrame2(reader);
                    elements.addItem(StyleAttribute.ofElement("custom-shape", drawFrame2));
                    continue;

                case 35:
                    ChangeRef changeRef = new ChangeRef(reader);
                    elements.addItem(StyleAttribute.ofElement("change", changeRef));
                    continue;

                case 36:
                    ChangeRef changeRef2 = new ChangeRef(reader);
                    elements.addItem(StyleAttribute.ofElement("change-start", changeRef2));
                    continue;

                case 37:
                    ChangeRef changeRef3 = new ChangeRef(reader);
                    elements.addItem(StyleAttribute.ofElement("change-end", changeRef3));
                    continue;
                }
                // Reached only for names outside indices 0-37, including attribute-only keys. The
                // flag makes the next loop test call skip.
                unknownElement = true;
            }
        }
    }

    /**
     * Walks every attribute of the current element, converting the known ones into typed fields.
     * Unknown attributes are ignored, so they do not survive a write.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are not cell data and are skipped
            // before the lookup.
            if (("xmlns").equals(reader.getPrefix())) {
                continue;
            }
            // The name from getAttributeName is looked up in the shared table. Only indices 38-49
            // have cases here, so a name that matches a child element key is ignored as well.
            switch (ELEMENT_NAMES.getIndex(getAttributeName(reader))) {
            case 38:
                // Parsed as an unsigned 64-bit number and then converted to long.
                columnsRepeated = TypeConverter.toLong(NumberParser.parseUInt64(reader.getValue()), 11);
                continue;

            case 39:
                styleName = reader.getValue();
                continue;

            case 40:
                contentValidationName = reader.getValue();
                continue;

            case 41:
                formula = reader.getValue();
                continue;

            case 42:
                // Turns the text form of the value type into the int code stored in valueType.
                valueType = com.aspose.slides.internal.odf.ValueType.parse(reader.getValue());
                continue;

            case 43:
                // parseDouble is inherited from the base element; the result replaces the NaN
                // sentinel.
                numericValue = parseDouble(reader.getValue());
                continue;

            case 44:
                currency = reader.getValue();
                continue;

            case 45:
                // Parsed with the invariant culture and the style argument shown, then copied into
                // the existing buffer instead of replacing the field.
                DateTime dateTimes = DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16);
                dateTimes.copyTo(dateBuffer);
                continue;

            case 46:
                // parseDuration is inherited; its result is copied into timeBuffer the same way as
                // the date.
                Duration parsedTime = parseDuration(reader.getValue());
                parsedTime.copyTo(timeBuffer);
                continue;

            case 47:
                // Stored as 1 or 0, never -1, so an attribute that is present always leaves the
                // unset state.
                booleanValue = (byte) (NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                continue;

            case 48:
                stringValue = reader.getValue();
                continue;

            case 49:
                protect = NumberParser.toBoolean(reader.getValue());
                continue;
            }
        }
        // Returns the reader from the last attribute to the element node, which readElement needs
        // before it calls isEmptyElement and read.
        reader.moveToElement();
    }

    /**
     * Both constructors allocate the DateTime and Duration holders that reset, parseAttributes and
     * the buffer setters later fill through copyTo.
     */
    public TableCell2(XmlReader reader) {
        super(reader);
        dateBuffer = new DateTime();
        timeBuffer = new Duration();
    }

    public TableCell2() {
        dateBuffer = new DateTime();
        timeBuffer = new Duration();
    }

    /**
     * Restores every sentinel that writeElement checks, so a reset cell writes no optional
     * attributes apart from the string fields, which are not touched here.
     */
    @Override
    protected void reset() {
        columnsRepeated = 1L;
        valueType = 0;
        numericValue = Double.NaN;
        DEFAULT_DATE.copyTo(dateBuffer);
        DEFAULT_TIME.copyTo(timeBuffer);
        booleanValue = (byte) -1;
        protect = false;
        // A new empty list each time, so children added before a reset are dropped.
        elements = new List<StyleAttribute>();
    }

    /**
     * Builds one adapter per operation, each forwarding to a private method of this instance. The
     * accessor getters return null until this has run.
     */
    @Override
    protected void initCallbacks() {
        cellRangeSourceCreator = new DatabaseRange.DatabaseRangeSupplier() {
            @Override
            public DatabaseRange compute() {
                return createCellRangeSource();
            }
        };
        cellRangeSourceSetter = new DatabaseRange.DatabaseRangeConsumer() {
            @Override
            public void execute(DatabaseRange value) {
                setCellRangeSource(value);
            }
        };
        annotationCreator = new Annotation2.ResultTask() {
            @Override
            public Annotation2 compute() {
                return createAnnotation();
            }
        };
        annotationSetter = new Annotation2.ApplyTask() {
            @Override
            public void apply(Annotation2 value) {
                setAnnotation(value);
            }
        };
        detectiveCreator = new TableRangeOperations.ElementFactory() {
            @Override
            public TableRangeOperations create() {
                return createDetective();
            }
        };
        detectiveSetter = new TableRangeOperations.ElementAction() {
            @Override
            public void perform(TableRangeOperations value) {
                setDetective(value);
            }
        };
        elementCreator = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String nodeName) {
                return createElement(nodeName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes the start tag, then each attribute that differs from its sentinel. After that come
     * cell-range-source, annotation and detective if set, then the content children in list order,
     * and finally the end tag. Attributes must be written before any child element is started.
     */
    @Override
    public void writeElement(String namespace, XmlWriter writer, String nodeName) {
        writer.writeStartElement(namespace, nodeName, null);
        // Both sides go through the same conversion. For example, a value of 3 writes
        // number-columns-repeated="3", while the default 1 writes nothing.
        if (TypeConverter.toLong(Long.valueOf(columnsRepeated), 10) != TypeConverter.toLong(Long.valueOf(1L), 10)) {
            writer.writeAttributeString("table:number-columns-repeated", NumberParser.toXmlString(columnsRepeated));
        }
        if (styleName != null) {
            writer.writeAttributeString("table:style-name", styleName);
        }
        if (contentValidationName != null) {
            writer.writeAttributeString("table:content-validation-name", contentValidationName);
        }
        if (formula != null) {
            writer.writeAttributeString("table:formula", formula);
        }
        // Value type 0 is the unset code, so a cell with no type writes no office:value-type.
        if (valueType != 0) {
            writer.writeAttributeString("office:value-type", com.aspose.slides.internal.odf.ValueType.format(valueType));
        }
        // Any finite or infinite number is written; only NaN is suppressed.
        if (!DoubleHelper.isNaN(numericValue)) {
            writer.writeAttributeString("office:value", NumberParser.toXmlString(numericValue));
        }
        if (currency != null) {
            writer.writeAttributeString("office:currency", currency);
        }
        // Only a date different from the minimum DateTime is written, formatted with the fixed
        // pattern shown.
        if (DateTime.notEquals(dateBuffer, DEFAULT_DATE)) {
            writer.writeAttributeString("office:date-value", NumberParser.formatDateTime(dateBuffer.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        // A zero duration equals DEFAULT_TIME and is therefore omitted.
        if (Duration.notEquals(timeBuffer, DEFAULT_TIME)) {
            writer.writeAttributeString("office:time-value", formatDuration(timeBuffer.copy()));
        }
        // Only exactly 1 writes "true". Every other value except -1 writes "false", so
        // setBooleanValue((byte) 2) yields office:boolean-value="false".
        if (booleanValue != UNSET_BOOLEAN) {
            writer.writeAttributeString("office:boolean-value", booleanValue == 1 ? "true" : "false");
        }
        if (stringValue != null) {
            writer.writeAttributeString("office:string-value", stringValue);
        }
        // The attribute is written only when protect is true; false is left out as the default.
        if (protect) {
            writer.writeAttributeString("table:protect", protect ? "true" : "false");
        }
        // The special children come before the content list, whatever order they had in the source
        // XML.
        if (cellRangeSource != null) {
            cellRangeSource.writeElement("table", writer, "cell-range-source");
        }
        if (annotation != null) {
            annotation.writeElement("office", writer, "annotation");
        }
        if (detective != null) {
            detective.writeElement("table", writer, "detective");
        }
        // Each entry is dispatched by its stored name, cast to the type readElement and
        // createElement build for that name, and written under a fixed namespace prefix with the
        // stored name as the element name.
        for (StyleAttribute attr : elements) {
            switch (ELEMENT_NAMES.getIndex(attr.getName())) {
            // Text-flow children such as headings, paragraphs, lists, sections and indexes use the
            // "text" prefix; the table child uses "table".
            case 3:
                HeadingElement headingElement = (HeadingElement) attr.readValue();
                headingElement.write("text", writer, attr.getName());
                break;

            case 4:
                ParagraphElement paragraphElement = (ParagraphElement) attr.readValue();
                paragraphElement.writeElement("text", writer, attr.getName());
                break;

            case 5:
                ListElement listElement = (ListElement) attr.readValue();
                listElement.write("text", writer, attr.getName());
                break;

            case 6:
                ListLevelStyle2 listLevelStyle = (ListLevelStyle2) attr.readValue();
                listLevelStyle.writeElement("text", writer, attr.getName());
                break;

            case 7:
                TableElement2 tableElement = (TableElement2) attr.readValue();
                tableElement.writeElement("table", writer, attr.getName());
                break;

            // Shape and frame children use the "draw" prefix.
            case 8:
                DrawFrame drawFrame = (DrawFrame) attr.readValue();
                drawFrame.writeElement("draw", writer, attr.getName());
                break;

            case 9:
                SectionElement sectionElement = (SectionElement) attr.readValue();
                sectionElement.writeElement("text", writer, attr.getName());
                break;

            case 10:
                SortKeys sortKeys = (SortKeys) attr.readValue();
                sortKeys.writeElement("text", writer, attr.getName());
                break;

            case 11:
                TableOfContentElement tableOfContentElement = (TableOfContentElement) attr.readValue();
                tableOfContentElement.write("text", writer, attr.getName());
                break;

            case 12:
                IllustrationIndexElement illustrationIndexElement = (IllustrationIndexElement) attr.readValue();
                illustrationIndexElement.write("text", writer, attr.getName());
                break;

            case 13:
                TableIndexElement tableIndexElement = (TableIndexElement) attr.readValue();
                tableIndexElement.write("text", writer, attr.getName());
                break;

            case 14:
                AlphabeticalIndex2 alphabeticalIndex = (AlphabeticalIndex2) attr.readValue();
                alphabeticalIndex.writeElement("text", writer, attr.getName());
                break;

            case 15:
                UserIndexSource userIndexSource = (UserIndexSource) attr.readValue();
                userIndexSource.writeElement("text", writer, attr.getName());
                break;

            case 16:
                AlphabeticalIndexSource alphabeticalIndexSource = (AlphabeticalIndexSource) attr.readValue();
                alphabeticalIndexSource.write("text", writer, attr.getName());
                break;

            case 17:
                BibliographyIndex bibliographyIndex = (BibliographyIndex) attr.readValue();
                bibliographyIndex.writeElement("text", writer, attr.getName());
                break;

            case 18:
                ShapeElement3 shapeElement3 = (ShapeElement3) attr.readValue();
                shapeElement3.writeElement("draw", writer, attr.getName());
                break;

            case 19:
                LineShape lineShape = (LineShape) attr.readValue();
                lineShape.write("draw", writer, attr.getName());
                break;

            case 20:
                Polyline polyline = (Polyline) attr.readValue();
                polyline.writeElement("draw", writer, attr.getName());
                break;

            case 21:
                OdfPolyShape odfPolyShape = (OdfPolyShape) attr.readValue();
                odfPolyShape.writeElement("draw", writer, attr.getName());
                break;

            case 22:
                CustomShape customShape = (CustomShape) attr.readValue();
                customShape.writeElement("draw", writer, attr.getName());
                break;

            case 23:
                PathElement pathElement = (PathElement) attr.readValue();
                pathElement.writeElement("draw", writer, attr.getName());
                break;

            case 24:
                CircleShape circleShape = (CircleShape) attr.readValue();
                circleShape.writeElement("draw", writer, attr.getName());
                break;

            case 25:
                DrawShape2 drawShape2 = (DrawShape2) attr.readValue();
                drawShape2.writeElement("draw", writer, attr.getName());
                break;

            case 26:
                GroupShape3 groupShape3 = (GroupShape3) attr.readValue();
                groupShape3.writeElement("draw", writer, attr.getName());
                break;

            case 27:
                ShapeAttributes shapeAttributes = (ShapeAttributes) attr.readValue();
                shapeAttributes.writeElement("draw", writer, attr.getName());
                break;

            case 28:
                DrawFrame3 drawFrame3 = (DrawFrame3) attr.readValue();
                drawFrame3.writeElement("draw", writer, attr.getName());
                break;

            case 29:
                DrawShape3 drawShape3 = (DrawShape3) attr.readValue();
                drawShape3.writeElement("draw", writer, attr.getName());
                break;

            case 30:
                CaptionShape captionShape = (CaptionShape) attr.readValue();
                captionShape.write("draw", writer, attr.getName());
                break;

            case 31:
                ShapeElement2 shapeElement2 = (ShapeElement2) attr.readValue();
                shapeElement2.writeElement("draw", writer, attr.getName());
                break;

            case 32:
                ControlElement controlElement = (ControlElement) attr.readValue();
                controlElement.writeElement("draw", writer, attr.getName());
                break;

            // The scene child is the only one written with the "dr3d" prefix.
            case 33:
                Scene3D2 scene3D2 = (Scene3D2) attr.readValue();
                scene3D2.writeElement("dr3d", writer, attr.getName());
                break;

            case 34:
                DrawFrame2 drawFrame2 = (DrawFrame2) attr.readValue();
                drawFrame2.writeElement("draw", writer, attr.getName());
                break;

            // The three change markers share one type and differ only in the stored name, which
            // becomes the element name.
            case 35:
                ChangeRef changeRef = (ChangeRef) attr.readValue();
                changeRef.writeElement("text", writer, attr.getName());
                break;

            case 36:
                ChangeRef changeRef2 = (ChangeRef) attr.readValue();
                changeRef2.writeElement("text", writer, attr.getName());
                break;

            case 37:
                ChangeRef changeRef3 = (ChangeRef) attr.readValue();
                changeRef3.writeElement("text", writer, attr.getName());
                break;

            // Entries whose name is not one of indices 3-37 are skipped silently, so they are lost
            // on output.
            default:
                break;
            }
        }
        writer.writeEndElement();
    }

    /**
     * Returns the adapter that calls createCellRangeSource; it is null if initCallbacks has not
     * run.
     */
    public DatabaseRange.DatabaseRangeSupplier getCellRangeSourceCreator() {
        return cellRangeSourceCreator;
    }

    public DatabaseRange.DatabaseRangeConsumer getCellRangeSourceSetter() {
        return cellRangeSourceSetter;
    }

    /**
     * Creates an empty cell-range-source and attaches it, throwing if one is already present, so
     * this path allows at most one.
     */
    private DatabaseRange createCellRangeSource() {
        if (cellRangeSource != null) {
            throw new SystemException("Only one <cell_range_source> element can be added.");
        }
        cellRangeSource = new DatabaseRange();
        return cellRangeSource;
    }

    /**
     * Replaces the field without any check; passing null removes the child, and writeElement then
     * omits it.
     */
    private void setCellRangeSource(DatabaseRange value) {
        cellRangeSource = value;
    }

    public Annotation2.ResultTask getAnnotationCreator() {
        return annotationCreator;
    }

    public Annotation2.ApplyTask getAnnotationSetter() {
        return annotationSetter;
    }

    /**
     * Same single-instance rule as createCellRangeSource, applied to the annotation child.
     */
    private Annotation2 createAnnotation() {
        if (annotation != null) {
            throw new SystemException("Only one <annotation> element can be added.");
        }
        annotation = new Annotation2();
        return annotation;
    }

    /**
     * Overwrites or clears the annotation without checking for an existing one.
     */
    private void setAnnotation(Annotation2 value) {
        annotation = value;
    }

    public TableRangeOperations.ElementFactory getDetectiveCreator() {
        return detectiveCreator;
    }

    public TableRangeOperations.ElementAction getDetectiveSetter() {
        return detectiveSetter;
    }

    /**
     * Same single-instance rule, applied to the detective child.
     */
    private TableRangeOperations createDetective() {
        if (detective != null) {
            throw new SystemException("Only one <detective> element can be added.");
        }
        detective = new TableRangeOperations();
        return detective;
    }

    /**
     * Overwrites or clears the detective without checking for an existing one.
     */
    private void setDetective(TableRangeOperations value) {
        detective = value;
    }

    public StyleAttribute.StyleAttributeSource getElementCreator() {
        return elementCreator;
    }

    /**
     * Builds an empty content child for the given element name, appends it to elements and returns
     * the wrapper so the caller can fill it. Repeated names are allowed and each call adds a new
     * entry.
     */
    private StyleAttribute createElement(String nodeName) {
        StyleAttribute attr = null;
        switch (ELEMENT_NAMES.getIndex(nodeName)) {
        case 3:
            HeadingElement headingElement = new HeadingElement();
            attr = StyleAttribute.ofElement("h", headingElement);
            break;

        case 4:
            ParagraphElement paragraphElement = new ParagraphElement();
            attr = StyleAttribute.ofElement("p", paragraphElement);
            break;

        case 5:
            ListElement listElement = new ListElement();
            attr = StyleAttribute.ofElement("list", listElement);
            break;

        case 6:
            ListLevelStyle2 listLevelStyle = new ListLevelStyle2();
            attr = StyleAttribute.ofElement("numbered-paragraph", listLevelStyle);
            break;

        case 7:
            TableElement2 tableElement = new TableElement2();
            attr = StyleAttribute.ofElement("table", tableElement);
            break;

        case 8:
            DrawFrame drawFrame = new DrawFrame();
            attr = StyleAttribute.ofElement("a", drawFrame);
            break;

        case 9:
            SectionElement sectionElement = new SectionElement();
            attr = StyleAttribute.ofElement("section", sectionElement);
            break;

        case 10:
            SortKeys sortKeys = new SortKeys();
            attr = StyleAttribute.ofElement("soft-page-break", sortKeys);
            break;

        case 11:
            TableOfContentElement tableOfContentElement = new TableOfContentElement();
            attr = StyleAttribute.ofElement("table-of-content", tableOfContentElement);
            break;

        case 12:
            IllustrationIndexElement illustrationIndexElement = new IllustrationIndexElement();
            attr = StyleAttribute.ofElement("illustration-index", illustrationIndexElement);
            break;

        case 13:
            TableIndexElement tableIndexElement = new TableIndexElement();
            attr = StyleAttribute.ofElement("table-index", tableIndexElement);
            break;

        case 14:
            AlphabeticalIndex2 alphabeticalIndex = new AlphabeticalIndex2();
            attr = StyleAttribute.ofElement("object-index", alphabeticalIndex);
            break;

        case 15:
            UserIndexSource userIndexSource = new UserIndexSource();
            attr = StyleAttribute.ofElement("user-index", userIndexSource);
            break;

        case 16:
            AlphabeticalIndexSource alphabeticalIndexSource = new AlphabeticalIndexSource();
            attr = StyleAttribute.ofElement("alphabetical-index", alphabeticalIndexSource);
            break;

        case 17:
            BibliographyIndex bibliographyIndex = new BibliographyIndex();
            attr = StyleAttribute.ofElement("bibliography", bibliographyIndex);
            break;

        case 18:
            ShapeElement3 shapeElement3 = new ShapeElement3();
            attr = StyleAttribute.ofElement("rect", shapeElement3);
            break;

        case 19:
            LineShape lineShape = new LineShape();
            attr = StyleAttribute.ofElement("line", lineShape);
            break;

        case 20:
            Polyline polyline = new Polyline();
            attr = StyleAttribute.ofElement("polyline", polyline);
            break;

        case 21:
            OdfPolyShape odfPolyShape = new OdfPolyShape();
            attr = StyleAttribute.ofElement("polygon", odfPolyShape);
            break;

        case 22:
            CustomShape customShape = new CustomShape();
            attr = StyleAttribute.ofElement("regular-polygon", customShape);
            break;

        case 23:
            PathElement pathElement = new PathElement();
            attr = StyleAttribute.ofElement("path", pathElement);
            break;

        case 24:
            CircleShape circleShape = new CircleShape();
            attr = StyleAttribute.ofElement("circle", circleShape);
            break;

        case 25:
            DrawShape2 drawShape2 = new DrawShape2();
            attr = StyleAttribute.ofElement("ellipse", drawShape2);
            break;

        case 26:
            GroupShape3 groupShape3 = new GroupShape3();
            attr = StyleAttribute.ofElement("g", groupShape3);
            break;

        case 27:
            ShapeAttributes shapeAttributes = new ShapeAttributes();
            attr = StyleAttribute.ofElement("page-thumbnail", shapeAttributes);
            break;

        case 28:
            DrawFrame3 drawFrame3 = new DrawFrame3();
            attr = StyleAttribute.ofElement("frame", drawFrame3);
            break;

        case 29:
            DrawShape3 drawShape3 = new DrawShape3();
            attr = StyleAttribute.ofElement("measure", drawShape3);
            break;

        case 30:
            CaptionShape captionShape = new CaptionShape();
            attr = StyleAttribute.ofElement("caption", captionShape);
            break;

        case 31:
            ShapeElement2 shapeElement2 = new ShapeElement2();
            attr = StyleAttribute.ofElement("connector", shapeElement2);
            break;

        case 32:
            ControlElement controlElement = new ControlElement();
            attr = StyleAttribute.ofElement("control", controlElement);
            break;

        case 33:
            Scene3D2 scene3D2 = new Scene3D2();
            attr = StyleAttribute.ofElement("scene", scene3D2);
            break;

        case 34:
            DrawFrame2 drawFrame2 = new DrawFrame2();
            attr = StyleAttribute.ofElement("custom-shape", drawFrame2);
            break;

        case 35:
            ChangeRef changeRef = new ChangeRef();
            attr = StyleAttribute.ofElement("change", changeRef);
            break;

        case 36:
            ChangeRef changeRef2 = new ChangeRef();
            attr = StyleAttribute.ofElement("change-start", changeRef2);
            break;

        case 37:
            ChangeRef changeRef3 = new ChangeRef();
            attr = StyleAttribute.ofElement("change-end", changeRef3);
            break;

        // Names outside 3-37 throw, including cell-range-source, annotation and detective, which
        // have their own creators.
        default:
            throw new SystemException(StringHelper.concat("Wrong element: ", nodeName));
        }
        // Appended at the end, so children come out in the order they were created.
        elements.addItem(attr);
        return attr;
    }

    /**
     * Appends without checking the name. An entry whose name is not a content-child key is kept in
     * the list but skipped by writeElement.
     */
    public void addElement(StyleAttribute attr) {
        elements.addItem(attr);
    }

    public long getColumnsRepeated() {
        return columnsRepeated;
    }

    public void setColumnsRepeated(long value) {
        columnsRepeated = value;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    public String getContentValidationName() {
        return contentValidationName;
    }

    public void setContentValidationName(String value) {
        contentValidationName = value;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String value) {
        formula = value;
    }

    /**
     * Returns the int code, where 0 means unset; ValueType.format gives its text form.
     */
    public int getValueType() {
        return valueType;
    }

    public void setValueType(int value) {
        valueType = value;
    }

    public double getNumericValue() {
        return numericValue;
    }

    /**
     * Setting NaN clears the value, since writeElement then leaves office:value out.
     */
    public void setNumericValue(double value) {
        numericValue = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    DateTime getDateBuffer() {
        return dateBuffer;
    }

    /**
     * Converts the stored DateTime to a java.util.Date; an unset cell gives the conversion of the
     * minimum DateTime.
     */
    public Date getDateValue() {
        return DateTime.toDate(getDateBuffer());
    }

    /**
     * Copies the given value into the existing buffer; a null argument fails on the copyTo call.
     */
    void setDateBuffer(DateTime value) {
        value.copyTo(dateBuffer);
    }

    /**
     * Converts the Date to the internal DateTime and copies it into the buffer.
     */
    public void setDateValue(Date date) {
        setDateBuffer(DateTime.fromDate(date));
    }

    Duration getTimeBuffer() {
        return timeBuffer;
    }

    public double getTimeValue() {
        return Duration.toDouble(getTimeBuffer());
    }

    /**
     * Copies into the existing holder like setDateBuffer does.
     */
    void setTimeBuffer(Duration value) {
        value.copyTo(timeBuffer);
    }

    public void setTimeValue(double value) {
        setTimeBuffer(Duration.fromDouble(value));
    }

    /**
     * Returns the raw three-state byte: -1 unset, 1 true, 0 false when read from XML.
     */
    public byte getBooleanValue() {
        return booleanValue;
    }

    /**
     * Any byte is accepted; -1 clears the flag, and writeElement treats every value other than 1
     * as false.
     */
    public void setBooleanValue(byte value) {
        booleanValue = value;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String value) {
        stringValue = value;
    }

    public boolean getProtect() {
        return protect;
    }

    public void setProtect(boolean value) {
        protect = value;
    }

    public DatabaseRange getCellRangeSource() {
        return cellRangeSource;
    }

    public Annotation2 getAnnotation() {
        return annotation;
    }

    public TableRangeOperations getDetective() {
        return detective;
    }

    /**
     * Returns the content children in list order as an array typed by the zero-length argument.
     */
    public StyleAttribute[] getElements() {
        return elements.toArray(new StyleAttribute[0]);
    }

    /**
     * Delegate that applies an action to a cell, either directly through apply or in the
     * background through schedule. A result from schedule is passed to complete to finish the
     * call.
     */
    public static abstract class TableCellSetter extends MulticastDelegate {
        public abstract void apply(TableCell2 target);

        /**
         * Wraps the apply call in an AsyncCall that carries the context and extra data, and starts
         * it through AsyncInvoker, returning the handle for complete.
         */
        public final AsyncResult schedule(TableCell2 target, StreamContext context, Object extraData) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extraData) {
                @Override
                public void invoke() {
                    TableCellSetter.this.apply(target);
                }
            });
        }

        /**
         * Ends the call begun by schedule; pass the AsyncResult that schedule returned.
         */
        public final void complete(AsyncResult returnValue) {
            AsyncInvoker.endInvoke(this, returnValue);
        }
    }

    /**
     * Same shape as TableCellSetter: an abstract action on a cell with the same schedule and
     * complete pairing.
     */
    public static abstract class TableCellApplier extends MulticastDelegate {
        public abstract void apply(TableCell2 target);

        public final AsyncResult schedule(TableCell2 target, StreamContext context, Object extraData) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extraData) {
                @Override
                public void invoke() {
                    TableCellApplier.this.apply(target);
                }
            });
        }

        public final void complete(AsyncResult returnValue) {
            AsyncInvoker.endInvoke(this, returnValue);
        }
    }

    /**
     * Delegate that produces a cell. schedule runs produce in the background, and await returns
     * the cell it produced.
     */
    public static abstract class TableCellSupplier extends MulticastDelegate {
        public abstract TableCell2 produce();

        public final AsyncResult schedule(StreamContext context, Object extraData) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extraData) {
                @Override
                public void invoke() {
                    // The produced cell is pushed as the delegate's result, which await reads back
                    // with peekResult.
                    TableCellSupplier.this.pushResult(TableCellSupplier.this.produce());
                }
            });
        }

        /**
         * Ends the asynchronous call first, then reads the pushed result and casts it to
         * TableCell2.
         */
        public final TableCell2 await(AsyncResult returnValue) {
            AsyncInvoker.endInvoke(this, returnValue);
            return (TableCell2) peekResult();
        }
    }
}
