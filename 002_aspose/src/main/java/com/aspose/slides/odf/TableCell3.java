/*
 * Models one spreadsheet table cell from an ODF document. readElement fills typed fields from the
 * cell's attributes and builds objects for its child elements, and writeElement emits them back,
 * leaving out any attribute that still holds its reset default. The cell range source, annotation
 * and detective each live in their own field. All other content goes into the children list in
 * document order, each entry tagged with its element name. The case numbers in every name switch
 * are positions in ELEMENT_NAMES. Callbacks built by initCallbacks let outside code build a cell
 * piece by piece, and the nested delegate classes run cell callbacks through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Date;
import java.util.Iterator;

/**
 * Instances are made either from a reader or empty through the no-argument constructor, then
 * filled with setters, createChild, addChild and the factory callbacks.
 */
public class TableCell3 extends ElementBase2
{
    /**
     * Number of consecutive columns this cell stands for. The default is 1, which writeElement
     * leaves out.
     */
    private  long        columnsRepeated;
    private  String      styleName;
    private  String      validationName;
    private  String      formula;
    /**
     * Int code produced by ValueType.parse and turned back into text by ValueType.format. The
     * value 0 means no type, and office:value-type is then not written.
     */
    private  int         valueType;
    /**
     * Numeric office:value. NaN marks it as absent until an attribute or setValue replaces it.
     */
    private  double      value;
    private  String      currency;
    /**
     * Replaced in reset by a copy() of DEFAULT_DATE. readAttributes and setDateValueRaw then write
     * into it with copyTo rather than swapping the reference.
     */
    private  DateTime dateValueRaw = new DateTime();
    private  Duration        timeValueRaw = new Duration();
    /**
     * Three states: -1 means office:boolean-value is absent, 1 means true and 0 means false.
     * readAttributes stores only 0 or 1.
     */
    private  byte        booleanValue;
    private  String      stringValue;
    private  boolean     protect;
    private  long        columnsSpanned;
    private  long        rowsSpanned;
    /**
     * Matrix spans use 4294967295 as their "not set" default, and writeElement writes a matrix
     * span only when it differs from that.
     */
    private  long        matrixColumnsSpanned;
    private  long        matrixRowsSpanned;
    private  DatabaseRange cellRangeSource;
    private  Annotation2   annotation;
    private  TableRangeOperations detective;
    /**
     * Ordered body content; each StyleAttribute pairs an element name with its object. The list is
     * created only in reset, so reset must have run before readElement, addChild, createChild or
     * writeElement touches it.
     */
    private  List<StyleAttribute> children;

    /**
     * Parses the cell from a reader positioned on its start tag: attributes first, then child
     * elements up to the matching end tag. Known children are built by their own reader
     * constructors and stored. Non-element nodes are passed over, and unknown elements are handed
     * to reader.skip().
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        // The local name is kept so the loop can recognise this cell's own end tag instead of
        // stopping at the end tag of a nested element with a different name.
        String startName = reader.getLocalName();
        // Attributes are read before the empty-element check, so a self-closing cell such as
        // <table:table-cell office:value="5"/> still gets its value.
        this.readAttributes(reader);
        // An empty element has no end tag, so entering the loop would read past the cell into the
        // nodes that follow it.
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set when the current element is not a known child, so the next loop test calls skip()
        // before anything else.
        boolean isFailed = false;
        // reads child nodes until the closing tag of this element
        while (((isFailed && !reader.skip()) || reader.read())
                && ((reader.getNodeType() != XmlNodeType.EndElement) || !StringHelper.areEqual(reader.getLocalName(), startName)))
        {
            // In the loop test, when isFailed is true skip() runs, and read() follows only if
            // skip() returned true; if skip() returns false the body runs again on whatever node
            // skip() left. The loop stops when read() returns false or at an EndElement whose
            // local name equals startName. The flag is cleared here so one unknown element leads
            // to a single skip() call.
            isFailed = false;
            // Only element nodes are dispatched. Text, whitespace and other nodes between children
            // fall through without setting isFailed, so the next test simply calls read().
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // indexOf gives the name's position in ELEMENT_NAMES. Only positions 0 to 37 have
                // cases here, so any other name, including the prefixed attribute names at 38 to
                // 53, goes to default.
                switch (TableCell3.ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0  /*cell-range-source*/:
                    {
                        // A repeated cell-range-source, annotation or detective in the input
                        // replaces the earlier one here. createCellRangeSource and the other
                        // create methods refuse a second one instead.
                        this.cellRangeSource = new DatabaseRange(reader);
                        // continue jumps to the loop test with isFailed still false, so the reader
                        // moves on with read().
                        continue;
                    }
                    case 1  /*annotation*/:
                    {
                        this.annotation = new Annotation2(reader);
                        continue;
                    }
                    case 2  /*detective*/:
                    {
                        this.detective = new TableRangeOperations(reader);
                        continue;
                    }
                    case 3  /*h*/:
                    {
                        HeadingElement heading = new HeadingElement(reader);
                        // Each body child is stored under the local name it was read with.
                        // writeElement later uses that same name both to choose the cast and as
                        // the output tag.
                        this.children.addItem(StyleAttribute.ofElement("h", heading));
                        continue;
                    }
                    case 4  /*p*/:
                    {
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        this.children.addItem(StyleAttribute.ofElement("p", paragraph));
                        continue;
                    }
                    case 5  /*list*/:
                    {
                        ListElement list = new ListElement(reader);
                        this.children.addItem(StyleAttribute.ofElement("list", list));
                        continue;
                    }
                    case 6  /*numbered-paragraph*/:
                    {
                        ListLevelStyle2 listLevel = new ListLevelStyle2(reader);
                        this.children.addItem(StyleAttribute.ofElement("numbered-paragraph", listLevel));
                        continue;
                    }
                    case 7  /*table*/:
                    {
                        TableElement2 table = new TableElement2(reader);
                        this.children.addItem(StyleAttribute.ofElement("table", table));
                        continue;
                    }
                    case 8  /*a*/:
                    {
                        DrawFrame link = new DrawFrame(reader);
                        this.children.addItem(StyleAttribute.ofElement("a", link));
                        continue;
                    }
                    case 9  /*section*/:
                    {
                        SectionElement section = new SectionElement(reader);
                        this.children.addItem(StyleAttribute.ofElement("section", section));
                        continue;
                    }
                    case 10  /*soft-page-break*/:
                    {
                        SortKeys sortKeys = new SortKeys(reader);
                        this.children.addItem(StyleAttribute.ofElement("soft-page-break", sortKeys));
                        continue;
                    }
                    case 11  /*table-of-content*/:
                    {
                        TableOfContentElement tableOfContent = new TableOfContentElement(reader);
                        this.children.addItem(StyleAttribute.ofElement("table-of-content", tableOfContent));
                        continue;
                    }
                    case 12  /*illustration-index*/:
                    {
                        IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(reader);
                        this.children.addItem(StyleAttribute.ofElement("illustration-index", illustrationIndex));
                        continue;
                    }
                    case 13  /*table-index*/:
                    {
                        TableIndexElement tableIndex = new TableIndexElement(reader);
                        this.children.addItem(StyleAttribute.ofElement("table-index", tableIndex));
                        continue;
                    }
                    case 14  /*object-index*/:
                    {
                        AlphabeticalIndex2 objectIndex = new AlphabeticalIndex2(reader);
                        this.children.addItem(StyleAttribute.ofElement("object-index", objectIndex));
                        continue;
                    }
                    case 15  /*user-index*/:
                    {
                        UserIndexSource userIndex = new UserIndexSource(reader);
                        this.children.addItem(StyleAttribute.ofElement("user-index", userIndex));
                        continue;
                    }
                    case 16  /*alphabetical-index*/:
                    {
                        AlphabeticalIndexSource alphabeticalIndex = new AlphabeticalIndexSource(reader);
                        this.children.addItem(StyleAttribute.ofElement("alphabetical-index", alphabeticalIndex));
                        continue;
                    }
                    case 17  /*bibliography*/:
                    {
                        BibliographyIndex bibliography = new BibliographyIndex(reader);
                        this.children.addItem(StyleAttribute.ofElement("bibliography", bibliography));
                        continue;
                    }
                    case 18  /*rect*/:
                    {
                        ShapeElement3 rect = new ShapeElement3(reader);
                        this.children.addItem(StyleAttribute.ofElement("rect", rect));
                        continue;
                    }
                    case 19  /*line*/:
                    {
                        LineShape line = new LineShape(reader);
                        this.children.addItem(StyleAttribute.ofElement("line", line));
                        continue;
                    }
                    case 20  /*polyline*/:
                    {
                        Polyline polyline = new Polyline(reader);
                        this.children.addItem(StyleAttribute.ofElement("polyline", polyline));
                        continue;
                    }
                    case 21  /*polygon*/:
                    {
                        OdfPolyShape polygon = new OdfPolyShape(reader);
                        this.children.addItem(StyleAttribute.ofElement("polygon", polygon));
                        continue;
                    }
                    case 22  /*regular-polygon*/:
                    {
                        CustomShape regularPolygon = new CustomShape(reader);
                        this.children.addItem(StyleAttribute.ofElement("regular-polygon", regularPolygon));
                        continue;
                    }
                    case 23  /*path*/:
                    {
                        PathElement path = new PathElement(reader);
                        this.children.addItem(StyleAttribute.ofElement("path", path));
                        continue;
                    }
                    case 24  /*circle*/:
                    {
                        CircleShape circle = new CircleShape(reader);
                        this.children.addItem(StyleAttribute.ofElement("circle", circle));
                        continue;
                    }
                    case 25  /*ellipse*/:
                    {
                        DrawShape2 ellipse = new DrawShape2(reader);
                        this.children.addItem(StyleAttribute.ofElement("ellipse", ellipse));
                        continue;
                    }
                    case 26  /*g*/:
                    {
                        GroupShape3 group = new GroupShape3(reader);
                        this.children.addItem(StyleAttribute.ofElement("g", group));
                        continue;
                    }
                    case 27  /*page-thumbnail*/:
                    {
                        ShapeAttributes pageThumbnail = new ShapeAttributes(reader);
                        this.children.addItem(StyleAttribute.ofElement("page-thumbnail", pageThumbnail));
                        continue;
                    }
                    case 28  /*frame*/:
                    {
                        DrawFrame3 frame = new DrawFrame3(reader);
                        this.children.addItem(StyleAttribute.ofElement("frame", frame));
                        continue;
                    }
                    case 29  /*measure*/:
                    {
                        DrawShape3 measure = new DrawShape3(reader);
                        this.children.addItem(StyleAttribute.ofElement("measure", measure));
                        continue;
                    }
                    case 30  /*caption*/:
                    {
                        CaptionShape caption = new CaptionShape(reader);
                        this.children.addItem(StyleAttribute.ofElement("caption", caption));
                        continue;
                    }
                    case 31  /*connector*/:
                    {
                        ShapeElement2 connector = new ShapeElement2(reader);
                        this.children.addItem(StyleAttribute.ofElement("connector", connector));
                        continue;
                    }
                    case 32  /*control*/:
                    {
                        ControlElement control = new ControlElement(reader);
                        this.children.addItem(StyleAttribute.ofElement("control", control));
                        continue;
                    }
                    case 33  /*scene*/:
                    {
                        Scene3D2 scene = new Scene3D2(reader);
                        this.children.addItem(StyleAttribute.ofElement("scene", scene));
                        continue;
                    }
                    case 34  /*custom-shape*/:
                    {
                        DrawFrame2 customShape = new DrawFrame2(reader);
                        this.children.addItem(StyleAttribute.ofElement("custom-shape", customShape));
                        continue;
                    }
                    case 35  /*change*/:
                    {
                        ChangeRef changeRef = new ChangeRef(reader);
                        this.children.addItem(StyleAttribute.ofElement("change", changeRef));
                        continue;
                    }
                    // change, change-start and change-end all hold a ChangeRef and differ only in
                    // the stored name, which is what lets writeElement reproduce the right tag for
                    // each.
                    case 36  /*change-start*/:
                    {
                        ChangeRef changeRef = new ChangeRef(reader);
                        this.children.addItem(StyleAttribute.ofElement("change-start", changeRef));
                        continue;
                    }
                    case 37  /*change-end*/:
                    {
                        ChangeRef changeRef = new ChangeRef(reader);
                        this.children.addItem(StyleAttribute.ofElement("change-end", changeRef));
                        continue;
                    }
                    default:
                    {
                        // Unrecognised element: flag it so the next loop test passes it to skip()
                        // rather than reading into its content.
                        isFailed = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and fills the matching field. Names not handled
     * by the switch are ignored, since it has no default branch.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are not cell data, so they are
            // passed over before the name lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // The name from getAttributeName has to match one of the prefixed keys at positions 38
            // to 53, for example table:style-name, to be stored.
            switch (TableCell3.ELEMENT_NAMES.indexOf(getAttributeName(reader)))
            {
                case 38  /*table:number-columns-repeated*/:
                {
                    // Parsed with parseUInt32 and passed through TypeConverter, then kept in a
                    // long, which is wide enough for every unsigned 32-bit value up to 4294967295.
                    this.columnsRepeated = TypeConverter.changeType(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    continue;
                }
                case 39  /*table:style-name*/:
                {
                    this.styleName = reader.getValue();
                    continue;
                }
                case 40  /*table:content-validation-name*/:
                {
                    this.validationName = reader.getValue();
                    continue;
                }
                case 41  /*table:formula*/:
                {
                    this.formula = reader.getValue();
                    continue;
                }
                case 42  /*office:value-type*/:
                {
                    // Text becomes the int code kept in valueType; ValueType.format performs the
                    // reverse step on write.
                    this.valueType = com.aspose.slides.internal.odf.ValueType.parse(reader.getValue());
                    continue;
                }
                case 43  /*office:value*/:
                {
                    // Any parsed number, 0 included, replaces the NaN default, so the value is
                    // written back afterwards.
                    this.value = parseDouble(reader.getValue());
                    continue;
                }
                case 44  /*office:currency*/:
                {
                    this.currency = reader.getValue();
                    continue;
                }
                case 45  /*office:date-value*/:
                {
                    // Parsed with the invariant culture so the result does not depend on the
                    // machine's locale. copyTo writes into the instance reset stored, which is a
                    // copy() of DEFAULT_DATE and not DEFAULT_DATE itself.
                    DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(this.dateValueRaw);
                    continue;
                }
                case 46  /*office:time-value*/:
                {
                    // As with the date, the parsed duration is copied into the instance reset
                    // stored, leaving DEFAULT_TIME as it was.
                    parseDuration(reader.getValue()).copyTo(this.timeValueRaw);
                    continue;
                }
                case 47  /*office:boolean-value*/:
                {
                    // Stores 1 or 0, replacing the -1 "absent" marker once the attribute appears.
                    this.booleanValue = (byte)(XmlValueConverter.parseBoolean(reader.getValue()) ? 1 : 0);
                    continue;
                }
                case 48  /*office:string-value*/:
                {
                    this.stringValue = reader.getValue();
                    continue;
                }
                case 49  /*table:protect*/:
                {
                    this.protect = XmlValueConverter.parseBoolean((reader.getValue()));
                    continue;
                }
                case 50  /*table:number-columns-spanned*/:
                {
                    // Same parse as the repeat count. A span of 1 is the default and is not
                    // written again by writeElement.
                    this.columnsSpanned = TypeConverter.changeType(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    continue;
                }
                case 51  /*table:number-rows-spanned*/:
                {
                    this.rowsSpanned = TypeConverter.changeType(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    continue;
                }
                case 52  /*table:number-matrix-columns-spanned*/:
                {
                    this.matrixColumnsSpanned = TypeConverter.changeType(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    continue;
                }
                case 53  /*table:number-matrix-rows-spanned*/:
                {
                    this.matrixRowsSpanned = TypeConverter.changeType(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    continue;
                }
            }
        }
        // Puts the reader back on the element node after the attribute walk, so the isEmptyElement
        // check and the following read in readElement start from the element rather than from its
        // last attribute.
        reader.moveToElement();
    }

    /**
     * Hands the reader to the ElementBase2 constructor; this class adds no work of its own here.
     */
    public TableCell3(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Creates a cell without a reader, for building one in code through the setters, createChild
     * and addChild.
     */
    public TableCell3()
    {
    }

    /**
     * Sets the defaults that the public constants name and that writeElement treats as absent:
     * repeat count and spans 1, type 0, value NaN, the minimum date, zero duration, boolean -1,
     * matrix spans 4294967295, and a new empty children list. The string fields and the three
     * single children are not cleared here.
     */
    @Override
    protected void reset()
    {
        this.columnsRepeated = 1L;
        this.valueType = 0;
        this.value = Double.NaN;
        // The cell takes copy() of the shared defaults rather than the shared objects themselves,
        // because readAttributes and the raw setters write into these fields with copyTo.
        this.dateValueRaw = TableCell3.DEFAULT_DATE.copy();
        this.timeValueRaw = TableCell3.DEFAULT_TIME.copy();
        this.booleanValue = -1;
        this.protect = false;
        this.columnsSpanned = 1L;
        this.rowsSpanned = 1L;
        this.matrixColumnsSpanned = 4294967295L;
        this.matrixRowsSpanned = 4294967295L;
        this.children = new List<StyleAttribute>();
    }

    /**
     * Builds the seven callback objects returned by the get...Factory and get...Setter methods.
     * Each one only forwards to the matching private create or set method of this cell. The
     * getters return null until this has run.
     */
    @Override
    protected void initCallbacks()
    {
        // Factory calls keep the one-of-a-kind rule of createCellRangeSource, createAnnotation and
        // createDetective. The setters replace the stored child without any check.
        this.cellRangeSourceFactory = new DatabaseRange.DatabaseRangeSupplier()
        {
            @Override
            public DatabaseRange compute()
            {
                return TableCell3.this.createCellRangeSource();
            }
        };
        this.cellRangeSourceSetter = new DatabaseRange.DatabaseRangeConsumer()
        {
            @Override
            public void execute(DatabaseRange element)
            {
                TableCell3.this.setCellRangeSource(element);
            }
        };
        this.annotationFactory = new Annotation2.ResultTask()
        {
            @Override
            public Annotation2 compute()
            {
                return TableCell3.this.createAnnotation();
            }
        };
        this.annotationSetter = new Annotation2.ApplyTask()
        {
            @Override
            public void apply(Annotation2 element)
            {
                TableCell3.this.setAnnotation(element);
            }
        };
        this.detectiveFactory = new TableRangeOperations.ElementFactory()
        {
            @Override
            public TableRangeOperations create()
            {
                return TableCell3.this.createDetective();
            }
        };
        this.detectiveSetter = new TableRangeOperations.ElementAction()
        {
            @Override
            public void perform(TableRangeOperations element)
            {
                TableCell3.this.setDetective(element);
            }
        };
        // Accepts any body tag createChild knows, appends the new child to the list, and throws
        // for every other tag.
        this.childFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String tag)
            {
                return TableCell3.this.createChild(tag);
            }
        };
    }

    /**
     * Nothing is needed after reading; the cell keeps exactly what readElement stored.
     */
    @Override
    protected void finish()
    {
    }

    /**
     * Writes the start tag, then the attributes in a fixed order, each only when it differs from
     * its default. The cell range source, annotation and detective follow, then the children in
     * list order, then the end tag.
     */
    @Override
    public void writeElement(String namespace, XmlWriter writer, String tag)
    {
        writer.writeStartElement(namespace, tag, null);
        // The repeat count and 1 pass through the same TypeConverter conversion before being
        // compared. For example, a count of 3 is written as "3", while a count of 1 is left out.
        if (TypeConverter.changeType(Long.valueOf(this.columnsRepeated), 10) != TypeConverter.changeType(Long.valueOf(1L), 10))
        {
            writer.writeAttributeString("table:number-columns-repeated", XmlValueConverter.formatLong(this.columnsRepeated));
        }
        if (this.styleName != null)
        {
            writer.writeAttributeString("table:style-name", this.styleName);
        }
        if (this.validationName != null)
        {
            writer.writeAttributeString("table:content-validation-name", this.validationName);
        }
        if (this.formula != null)
        {
            writer.writeAttributeString("table:formula", this.formula);
        }
        if (this.valueType != 0)
        {
            writer.writeAttributeString("office:value-type", com.aspose.slides.internal.odf.ValueType.format(this.valueType));
        }
        // NaN is the absent marker, and NaN compares unequal to everything including itself, so
        // isNaN is needed to recognise it.
        if (!DoubleHelper.isNaN(this.value))
        {
            writer.writeAttributeString("office:value", XmlValueConverter.formatDouble(this.value));
        }
        if (this.currency != null)
        {
            writer.writeAttributeString("office:currency", this.currency);
        }
        // The minimum DateTime counts as "no date". Any other date is written with seven
        // fractional-second digits and the time-zone designator K.
        if (DateTime.notEquals(this.dateValueRaw, TableCell3.DEFAULT_DATE))
        {
            writer.writeAttributeString("office:date-value", XmlValueConverter.formatDateTime(this.dateValueRaw.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        // A duration equal to DEFAULT_TIME, which is zero, is treated as absent. A cell holding a
        // zero duration is therefore written without office:time-value.
        if (Duration.notEquals(this.timeValueRaw, TableCell3.DEFAULT_TIME))
        {
            writer.writeAttributeString("office:time-value", formatDuration(this.timeValueRaw.copy()));
        }
        // Only 1 prints "true". 0, and any other value except -1 set through setBooleanValue,
        // prints "false".
        if (this.booleanValue != -1)
        {
            writer.writeAttributeString("office:boolean-value", (this.booleanValue == 1) ? "true" : "false");
        }
        if (this.stringValue != null)
        {
            writer.writeAttributeString("office:string-value", this.stringValue);
        }
        // False is the default and is never written, so this branch only ever emits "true".
        if (this.protect)
        {
            writer.writeAttributeString("table:protect", this.protect ? "true" : "false");
        }
        if (TypeConverter.changeType(Long.valueOf(this.columnsSpanned), 10) != TypeConverter.changeType(Long.valueOf(1L), 10))
        {
            writer.writeAttributeString("table:number-columns-spanned", XmlValueConverter.formatLong(this.columnsSpanned));
        }
        if (TypeConverter.changeType(Long.valueOf(this.rowsSpanned), 10) != TypeConverter.changeType(Long.valueOf(1L), 10))
        {
            writer.writeAttributeString("table:number-rows-spanned", XmlValueConverter.formatLong(this.rowsSpanned));
        }
        // Matrix spans are written only when they differ from 4294967295, the unset default.
        if (TypeConverter.changeType(Long.valueOf(this.matrixColumnsSpanned), 10) != TypeConverter.changeType(Long.valueOf(4294967295L), 10))
        {
            writer.writeAttributeString("table:number-matrix-columns-spanned", XmlValueConverter.formatLong(this.matrixColumnsSpanned));
        }
        if (TypeConverter.changeType(Long.valueOf(this.matrixRowsSpanned), 10) != TypeConverter.changeType(Long.valueOf(4294967295L), 10))
        {
            writer.writeAttributeString("table:number-matrix-rows-spanned", XmlValueConverter.formatLong(this.matrixRowsSpanned));
        }
        // The single children come before the body children, each under the namespace prefix of
        // its own element.
        if (this.cellRangeSource != null)
        {
            this.cellRangeSource.writeElement("table", writer, "cell-range-source");
        }
        if (this.annotation != null)
        {
            this.annotation.writeElement("office", writer, "annotation");
        }
        if (this.detective != null)
        {
            this.detective.writeElement("table", writer, "detective");
        }
        // Body children are written in the order they were read or added. The stored name chooses
        // both the cast and the tag, so each value must be the type readElement or createChild
        // pairs with that name. A mismatched value added through addChild makes the cast throw
        // ClassCastException.
        for (Iterator iterator = this.children.iterator(); iterator.hasNext();)
        {
            StyleAttribute child = (StyleAttribute)iterator.next();
            switch (TableCell3.ELEMENT_NAMES.indexOf(child.getName()))
            {
                // Prefixes follow the kind of content: text-level elements such as h, p and list
                // use "text", a nested table uses "table", shapes and "a" use "draw", and scene
                // uses "dr3d".
                case 3  /*h*/:
                {
                    HeadingElement heading = (HeadingElement)child.readValue();
                    heading.writeElement("text", writer, child.getName());
                    continue;
                }
                case 4  /*p*/:
                {
                    ParagraphElement paragraph = (ParagraphElement)child.readValue();
                    paragraph.writeElement("text", writer, child.getName());
                    continue;
                }
                case 5  /*list*/:
                {
                    ListElement list = (ListElement)child.readValue();
                    list.writeElement("text", writer, child.getName());
                    continue;
                }
                case 6  /*numbered-paragraph*/:
                {
                    ListLevelStyle2 listLevel = (ListLevelStyle2)child.readValue();
                    listLevel.writeElement("text", writer, child.getName());
                    continue;
                }
                case 7  /*table*/:
                {
                    TableElement2 table = (TableElement2)child.readValue();
                    table.writeElement("table", writer, child.getName());
                    continue;
                }
                case 8  /*a*/:
                {
                    DrawFrame link = (DrawFrame)child.readValue();
                    link.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 9  /*section*/:
                {
                    SectionElement section = (SectionElement)child.readValue();
                    section.writeElement("text", writer, child.getName());
                    continue;
                }
                case 10  /*soft-page-break*/:
                {
                    SortKeys sortKeys = (SortKeys)child.readValue();
                    sortKeys.writeElement("text", writer, child.getName());
                    continue;
                }
                case 11  /*table-of-content*/:
                {
                    TableOfContentElement tableOfContent = (TableOfContentElement)child.readValue();
                    tableOfContent.writeElement("text", writer, child.getName());
                    continue;
                }
                case 12  /*illustration-index*/:
                {
                    IllustrationIndexElement illustrationIndex = (IllustrationIndexElement)child.readValue();
                    illustrationIndex.writeElement("text", writer, child.getName());
                    continue;
                }
                case 13  /*table-index*/:
                {
                    TableIndexElement tableIndex = (TableIndexElement)child.readValue();
                    tableIndex.writeElement("text", writer, child.getName());
                    continue;
                }
                case 14  /*object-index*/:
                {
                    AlphabeticalIndex2 objectIndex = (AlphabeticalIndex2)child.readValue();
                    objectIndex.writeElement("text", writer, child.getName());
                    continue;
                }
                case 15  /*user-index*/:
                {
                    UserIndexSource userIndex = (UserIndexSource)child.readValue();
                    userIndex.writeElement("text", writer, child.getName());
                    continue;
                }
                case 16  /*alphabetical-index*/:
                {
                    AlphabeticalIndexSource alphabeticalIndex = (AlphabeticalIndexSource)child.readValue();
                    alphabeticalIndex.writeElement("text", writer, child.getName());
                    continue;
                }
                case 17  /*bibliography*/:
                {
                    BibliographyIndex bibliography = (BibliographyIndex)child.readValue();
                    bibliography.writeElement("text", writer, child.getName());
                    continue;
                }
                case 18  /*rect*/:
                {
                    ShapeElement3 rect = (ShapeElement3)child.readValue();
                    rect.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 19  /*line*/:
                {
                    LineShape line = (LineShape)child.readValue();
                    line.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 20  /*polyline*/:
                {
                    Polyline polyline = (Polyline)child.readValue();
                    polyline.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 21  /*polygon*/:
                {
                    OdfPolyShape polygon = (OdfPolyShape)child.readValue();
                    polygon.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 22  /*regular-polygon*/:
                {
                    CustomShape regularPolygon = (CustomShape)child.readValue();
                    regularPolygon.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 23  /*path*/:
                {
                    PathElement path = (PathElement)child.readValue();
                    path.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 24  /*circle*/:
                {
                    CircleShape circle = (CircleShape)child.readValue();
                    circle.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 25  /*ellipse*/:
                {
                    DrawShape2 ellipse = (DrawShape2)child.readValue();
                    ellipse.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 26  /*g*/:
                {
                    GroupShape3 group = (GroupShape3)child.readValue();
                    group.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 27  /*page-thumbnail*/:
                {
                    ShapeAttributes pageThumbnail = (ShapeAttributes)child.readValue();
                    pageThumbnail.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 28  /*frame*/:
                {
                    DrawFrame3 frame = (DrawFrame3)child.readValue();
                    frame.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 29  /*measure*/:
                {
                    DrawShape3 measure = (DrawShape3)child.readValue();
                    measure.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 30  /*caption*/:
                {
                    CaptionShape caption = (CaptionShape)child.readValue();
                    caption.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 31  /*connector*/:
                {
                    ShapeElement2 connector = (ShapeElement2)child.readValue();
                    connector.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 32  /*control*/:
                {
                    ControlElement control = (ControlElement)child.readValue();
                    control.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 33  /*scene*/:
                {
                    Scene3D2 scene = (Scene3D2)child.readValue();
                    scene.writeElement("dr3d", writer, child.getName());
                    continue;
                }
                case 34  /*custom-shape*/:
                {
                    DrawFrame2 customShape = (DrawFrame2)child.readValue();
                    customShape.writeElement("draw", writer, child.getName());
                    continue;
                }
                case 35  /*change*/:
                {
                    ChangeRef changeRef = (ChangeRef)child.readValue();
                    changeRef.writeElement("text", writer, child.getName());
                    continue;
                }
                case 36  /*change-start*/:
                {
                    ChangeRef changeRef = (ChangeRef)child.readValue();
                    changeRef.writeElement("text", writer, child.getName());
                    continue;
                }
                case 37  /*change-end*/:
                {
                    ChangeRef changeRef = (ChangeRef)child.readValue();
                    changeRef.writeElement("text", writer, child.getName());
                    continue;
                }
                // Attribute names and the three single-child names have nothing to write in this
                // loop. A name that matches no case at all is passed over the same way, so that
                // child is left out of the output.
                case 0  /*cell-range-source*/:
                case 1  /*annotation*/:
                case 2  /*detective*/:
                case 38  /*table:number-columns-repeated*/:
                case 39  /*table:style-name*/:
                case 40  /*table:content-validation-name*/:
                case 41  /*table:formula*/:
                case 42  /*office:value-type*/:
                case 43  /*office:value*/:
                case 44  /*office:currency*/:
                case 45  /*office:date-value*/:
                case 46  /*office:time-value*/:
                case 47  /*office:boolean-value*/:
                case 48  /*office:string-value*/:
                case 49  /*table:protect*/:
                case 50  /*table:number-columns-spanned*/:
                case 51  /*table:number-rows-spanned*/:
                case 52  /*table:number-matrix-columns-spanned*/:
                case 53  /*table:number-matrix-rows-spanned*/:
                {
                }
            }
        }
        // Closed only after every child, so all nested output stays inside this cell.
        writer.writeEndElement();
    }

    public DatabaseRange.DatabaseRangeSupplier getCellRangeSourceFactory()
    {
        return this.cellRangeSourceFactory;
    }

    public DatabaseRange.DatabaseRangeConsumer getCellRangeSourceSetter()
    {
        return this.cellRangeSourceSetter;
    }

    /**
     * Creates an empty DatabaseRange, stores it, and returns it for the caller to fill. A second
     * call throws SystemException while one is present; setCellRangeSource can replace it or clear
     * it with null, after which creation works again.
     */
    private DatabaseRange createCellRangeSource()
    {
        if (this.cellRangeSource != null)
        {
            throw new SystemException("Only one <cell_range_source> element can be added.");
        }
        return this.cellRangeSource = new DatabaseRange();
    }

    private void setCellRangeSource(DatabaseRange element)
    {
        this.cellRangeSource = element;
    }

    public Annotation2.ResultTask getAnnotationFactory()
    {
        return this.annotationFactory;
    }

    public Annotation2.ApplyTask getAnnotationSetter()
    {
        return this.annotationSetter;
    }

    /**
     * Same one-of-a-kind rule as createCellRangeSource, applied to the annotation.
     */
    private Annotation2 createAnnotation()
    {
        if (this.annotation != null)
        {
            throw new SystemException("Only one <annotation> element can be added.");
        }
        return this.annotation = new Annotation2();
    }

    private void setAnnotation(Annotation2 element)
    {
        this.annotation = element;
    }

    public TableRangeOperations.ElementFactory getDetectiveFactory()
    {
        return this.detectiveFactory;
    }

    public TableRangeOperations.ElementAction getDetectiveSetter()
    {
        return this.detectiveSetter;
    }

    /**
     * Same one-of-a-kind rule as createCellRangeSource, applied to the detective.
     */
    private TableRangeOperations createDetective()
    {
        if (this.detective != null)
        {
            throw new SystemException("Only one <detective> element can be added.");
        }
        return this.detective = new TableRangeOperations();
    }

    private void setDetective(TableRangeOperations element)
    {
        this.detective = element;
    }

    public StyleAttribute.StyleAttributeSource getChildFactory()
    {
        return this.childFactory;
    }

    /**
     * Maps a body tag to a new empty object of its paired type, wraps it under the same tag,
     * appends it and returns it for the caller to fill. Repeated tags are allowed, so a cell may
     * hold many paragraphs.
     */
    private StyleAttribute createChild(String tag)
    {
        StyleAttribute element;
        switch (TableCell3.ELEMENT_NAMES.indexOf(tag))
        {
            case 3  /*h*/:
            {
                element = StyleAttribute.ofElement("h", new HeadingElement());
                break;
            }
            case 4  /*p*/:
            {
                element = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            }
            case 5  /*list*/:
            {
                element = StyleAttribute.ofElement("list", new ListElement());
                break;
            }
            case 6  /*numbered-paragraph*/:
            {
                element = StyleAttribute.ofElement("numbered-paragraph", new ListLevelStyle2());
                break;
            }
            case 7  /*table*/:
            {
                element = StyleAttribute.ofElement("table", new TableElement2());
                break;
            }
            case 8  /*a*/:
            {
                element = StyleAttribute.ofElement("a", new DrawFrame());
                break;
            }
            case 9  /*section*/:
            {
                element = StyleAttribute.ofElement("section", new SectionElement());
                break;
            }
            case 10  /*soft-page-break*/:
            {
                element = StyleAttribute.ofElement("soft-page-break", new SortKeys());
                break;
            }
            case 11  /*table-of-content*/:
            {
                element = StyleAttribute.ofElement("table-of-content", new TableOfContentElement());
                break;
            }
            case 12  /*illustration-index*/:
            {
                element = StyleAttribute.ofElement("illustration-index", new IllustrationIndexElement());
                break;
            }
            case 13  /*table-index*/:
            {
                element = StyleAttribute.ofElement("table-index", new TableIndexElement());
                break;
            }
            case 14  /*object-index*/:
            {
                element = StyleAttribute.ofElement("object-index", new AlphabeticalIndex2());
                break;
            }
            case 15  /*user-index*/:
            {
                element = StyleAttribute.ofElement("user-index", new UserIndexSource());
                break;
            }
            case 16  /*alphabetical-index*/:
            {
                element = StyleAttribute.ofElement("alphabetical-index", new AlphabeticalIndexSource());
                break;
            }
            case 17  /*bibliography*/:
            {
                element = StyleAttribute.ofElement("bibliography", new BibliographyIndex());
                break;
            }
            case 18  /*rect*/:
            {
                element = StyleAttribute.ofElement("rect", new ShapeElement3());
                break;
            }
            case 19  /*line*/:
            {
                element = StyleAttribute.ofElement("line", new LineShape());
                break;
            }
            case 20  /*polyline*/:
            {
                element = StyleAttribute.ofElement("polyline", new Polyline());
                break;
            }
            case 21  /*polygon*/:
            {
                element = StyleAttribute.ofElement("polygon", new OdfPolyShape());
                break;
            }
            case 22  /*regular-polygon*/:
            {
                element = StyleAttribute.ofElement("regular-polygon", new CustomShape());
                break;
            }
            case 23  /*path*/:
            {
                element = StyleAttribute.ofElement("path", new PathElement());
                break;
            }
            case 24  /*circle*/:
            {
                element = StyleAttribute.ofElement("circle", new CircleShape());
                break;
            }
            case 25  /*ellipse*/:
            {
                element = StyleAttribute.ofElement("ellipse", new DrawShape2());
                break;
            }
            case 26  /*g*/:
            {
                element = StyleAttribute.ofElement("g", new GroupShape3());
                break;
            }
            case 27  /*page-thumbnail*/:
            {
                element = StyleAttribute.ofElement("page-thumbnail", new ShapeAttributes());
                break;
            }
            case 28  /*frame*/:
            {
                element = StyleAttribute.ofElement("frame", new DrawFrame3());
                break;
            }
            case 29  /*measure*/:
            {
                element = StyleAttribute.ofElement("measure", new DrawShape3());
                break;
            }
            case 30  /*caption*/:
            {
                element = StyleAttribute.ofElement("caption", new CaptionShape());
                break;
            }
            case 31  /*connector*/:
            {
                element = StyleAttribute.ofElement("connector", new ShapeElement2());
                break;
            }
            case 32  /*control*/:
            {
                element = StyleAttribute.ofElement("control", new ControlElement());
                break;
            }
            case 33  /*scene*/:
            {
                element = StyleAttribute.ofElement("scene", new Scene3D2());
                break;
            }
            case 34  /*custom-shape*/:
            {
                element = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
                break;
            }
            case 35  /*change*/:
            {
                element = StyleAttribute.ofElement("change", new ChangeRef());
                break;
            }
            case 36  /*change-start*/:
            {
                element = StyleAttribute.ofElement("change-start", new ChangeRef());
                break;
            }
            case 37  /*change-end*/:
            {
                element = StyleAttribute.ofElement("change-end", new ChangeRef());
                break;
            }
            default:
            {
                // Single-child and attribute names also end up here, so for example "annotation"
                // must go through createAnnotation instead.
                throw new SystemException(StringHelper.concat("Wrong element: ", tag));
            }
        }
        // The child is appended only after a tag was matched, so a rejected tag leaves the list
        // unchanged.
        this.children.addItem(element);
        return element;
    }

    /**
     * Appends without checking the name or the value type. writeElement later casts by name, so
     * the value must be what createChild would build for that name.
     */
    public void addChild(StyleAttribute style)
    {
        this.children.addItem(style);
    }

    public  long getColumnsRepeated()
    {
        return this.columnsRepeated;
    }

    /**
     * Setting 1 removes table:number-columns-repeated from the output; any other value is written.
     */
    public  void setColumnsRepeated(long value)
    {
        this.columnsRepeated = value;
    }

    public  String getStyleName()
    {
        return this.styleName;
    }

    public  void setStyleName(String value)
    {
        this.styleName = value;
    }

    public  String getValidationName()
    {
        return this.validationName;
    }

    public  void setValidationName(String value)
    {
        this.validationName = value;
    }

    public  String getFormula()
    {
        return this.formula;
    }

    public  void setFormula(String value)
    {
        this.formula = value;
    }

    public  int getValueType()
    {
        return this.valueType;
    }

    /**
     * Use 0 to drop office:value-type; other codes must be ones ValueType.format accepts.
     */
    public  void setValueType(int value)
    {
        this.valueType = value;
    }

    public  double getValue()
    {
        return this.value;
    }

    /**
     * Any value but NaN makes office:value appear on write; pass NaN to remove it.
     */
    public  void setValue(double oldValue)
    {
        this.value = oldValue;
    }

    public  String getCurrency()
    {
        return this.currency;
    }

    public  void setCurrency(String value)
    {
        this.currency = value;
    }

    /**
     * Returns the cell's own field instance, so changes made through it change the cell.
     */
    DateTime getDateValueRaw()
    {
        return this.dateValueRaw;
    }

    /**
     * When no date was set, this converts DEFAULT_DATE, the minimum DateTime.
     */
    public  Date getDateValue()
    {
        return DateTime.toDate(this.getDateValueRaw());
    }

    /**
     * Copies into the existing instance, so a null argument throws NullPointerException when
     * copyTo is called on it.
     */
    void setDateValueRaw(DateTime value)
    {
        value.copyTo(this.dateValueRaw);
    }

    public  void setDateValue(Date value)
    {
        this.setDateValueRaw(DateTime.fromDate(value));
    }

    Duration getTimeValueRaw()
    {
        return this.timeValueRaw;
    }

    public  double getTimeValue()
    {
        return Duration.toDouble(this.getTimeValueRaw());
    }

    void setTimeValueRaw(Duration value)
    {
        value.copyTo(this.timeValueRaw);
    }

    public  void setTimeValue(double value)
    {
        this.setTimeValueRaw(Duration.fromDouble(value));
    }

    public  byte getBooleanValue()
    {
        return this.booleanValue;
    }

    /**
     * Use -1 for absent, 1 for true and 0 for false. writeElement prints every value other than -1
     * and 1 as "false".
     */
    public  void setBooleanValue(byte value)
    {
        this.booleanValue = value;
    }

    public  String getStringValue()
    {
        return this.stringValue;
    }

    public  void setStringValue(String value)
    {
        this.stringValue = value;
    }

    public  boolean isProtect()
    {
        return this.protect;
    }

    public  void setProtect(boolean value)
    {
        this.protect = value;
    }

    public  long getColumnsSpanned()
    {
        return this.columnsSpanned;
    }

    /**
     * A span of 1 is the default and is not written.
     */
    public  void setColumnsSpanned(long value)
    {
        this.columnsSpanned = value;
    }

    public  long getRowsSpanned()
    {
        return this.rowsSpanned;
    }

    public  void setRowsSpanned(long value)
    {
        this.rowsSpanned = value;
    }

    public  long getMatrixColumnsSpanned()
    {
        return this.matrixColumnsSpanned;
    }

    /**
     * Pass NO_MATRIX_COLUMNS to mark the cell as having no matrix column span.
     */
    public  void setMatrixColumnsSpanned(long value)
    {
        this.matrixColumnsSpanned = value;
    }

    public  long getMatrixRowsSpanned()
    {
        return this.matrixRowsSpanned;
    }

    /**
     * Pass NO_MATRIX_ROWS to mark the cell as having no matrix row span.
     */
    public  void setMatrixRowsSpanned(long value)
    {
        this.matrixRowsSpanned = value;
    }

    public  DatabaseRange getCellRangeSource()
    {
        return this.cellRangeSource;
    }

    public  Annotation2 getAnnotation()
    {
        return this.annotation;
    }

    public  TableRangeOperations getDetective()
    {
        return this.detective;
    }

    /**
     * Returns the body children in list order as an array.
     */
    public StyleAttribute[] getChildren()
    {
        return this.children.toArray(new StyleAttribute[0]);
    }

    /**
     * Callback objects created by initCallbacks and returned by the get...Factory and get...Setter
     * methods; they are null until initCallbacks runs.
     */
    private DatabaseRange.DatabaseRangeSupplier cellRangeSourceFactory;
    private DatabaseRange.DatabaseRangeConsumer cellRangeSourceSetter;
    private Annotation2.ResultTask annotationFactory;
    private Annotation2.ApplyTask annotationSetter;
    private TableRangeOperations.ElementFactory detectiveFactory;
    private TableRangeOperations.ElementAction detectiveSetter;
    private StyleAttribute.StyleAttributeSource childFactory;
    /**
     * Public defaults with the same values reset assigns and writeElement compares against.
     */
    public static final long DEFAULT_COLUMNS_REPEATED = 1L;
    public static final int VALUE_TYPE_NONE = 0;
    public static final double NAN_VALUE = Double.NaN;
    /**
     * Shared instances: reset gives each cell a copy() of them, since the cell's own fields are
     * written in place with copyTo.
     */
    public static final DateTime DEFAULT_DATE = DateTime.MIN_VALUE.copy();
    public static final Duration DEFAULT_TIME = Duration.ZERO.copy();
    public static final byte NO_BOOLEAN = -1;
    public static final boolean DEFAULT_PROTECT = false;
    public static final long DEFAULT_COLUMNS_SPAN = 1L;
    public static final long DEFAULT_ROWS_SPAN = 1L;
    /**
     * 4294967295 is 2^32 − 1, the largest unsigned 32-bit value, used as the "no matrix span"
     * marker.
     */
    public static final long NO_MATRIX_COLUMNS = 4294967295L;
    public static final long NO_MATRIX_ROWS = 4294967295L;
    /**
     * Each position in this table is the case number used by every switch in the class: 0 to 2 are
     * single children, 3 to 37 body elements, and 38 to 53 prefixed attribute names. Inserting or
     * reordering entries shifts those positions, so the case numbers must move with them.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(new String[] { "cell-range-source", "annotation", "detective", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end", "table:number-columns-repeated", "table:style-name", "table:content-validation-name", "table:formula", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value", "table:protect", "table:number-columns-spanned", "table:number-rows-spanned", "table:number-matrix-columns-spanned", "table:number-matrix-rows-spanned" });
    /**
     * Callback that takes a cell. schedule runs apply(element) through AsyncInvoker.beginInvoke
     * with the given context and state, and complete passes the AsyncResult from schedule to
     * AsyncInvoker.endInvoke.
     */
    public abstract static class ElementSetterTask extends MulticastDelegate
    {
        public abstract void apply(TableCell3 element);

        public final AsyncResult schedule(final TableCell3 element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ElementSetterTask.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as ElementSetterTask: apply takes a cell, schedule starts it through AsyncInvoker
     * and complete finishes it with the AsyncResult schedule returned.
     */
    public abstract static class ElementVoidTask extends MulticastDelegate
    {
        public abstract void apply(TableCell3 element);

        public final AsyncResult schedule(final TableCell3 element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ElementVoidTask.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Callback that produces a cell. Inside the scheduled call the produced cell is stored with
     * pushResult, and complete reads it back with peekResult after endInvoke.
     */
    public abstract static class ElementResultTask extends MulticastDelegate
    {
        public abstract TableCell3 produce();

        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    // invoke has no return value, so the produced cell is handed over through
                    // pushResult on this delegate object.
                    ElementResultTask.this.pushResult(ElementResultTask.this.produce());
                }
            });
        }

        public final TableCell3 complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (TableCell3)this.peekResult();
        }
    }
}
