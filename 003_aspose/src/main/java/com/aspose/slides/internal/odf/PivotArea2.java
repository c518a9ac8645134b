/*
 * Reads and writes a pivot area element. The reading constructor fills the fields from the
 * element's attributes through an attribute handler, then reads its single nested pivotArea child
 * through a child handler, and writeTo emits the element back. Both constructors start from
 * initDefaults, so any attribute the source omits keeps its default, and writeTo drops each
 * attribute whose value still equals that default. Both constructors also create the nested child
 * object, so writeTo calls it without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PivotArea2 extends ElementReader
{
    private int pane;
    private boolean showHeader;
    private boolean label;
    private boolean data;
    private boolean extendable;
    /**
     * Unsigned 32-bit values from the XML are kept in long fields (count and the ones below), so
     * values above Integer.MAX_VALUE stay positive; writeTo looks only at their low 32 bits.
     */
    private long count;
    private int axis;
    private long dimension;
    private long start;
    private long min;
    private long max;
    private long activeRow;
    private long activeCol;
    private long previousRow;
    private long previousCol;
    private long click;
    /**
     * Stays null unless an r:id attribute is read, and while it is null writeTo skips both the
     * r:id attribute and the namespace declaration.
     */
    private String relationId;
    /**
     * Holds the nested pivotArea child; it is never null after construction and is replaced when
     * the reader meets that child.
     */
    private PivotField extensionList;
    /**
     * Parsed once from the literal, so initDefaults and writeTo compare against the same value.
     */
    public static final int defaultPane = PaneStateConverter.parse("topLeft");

    /**
     * Indexes 0 to 16 are the attribute names used by the attribute handler, and index 17 is the
     * child element name used by the child handler, so the case numbers in both switches depend on
     * this order; inserting a name shifts every later case.
     */
    private final static NameIndex attributeNames = new NameIndex("pane", "showHeader", "label", "data", "extendable",
    "count", "axis", "dimension", "start", "min", "max", "activeRow", "activeCol", "previousRow", "previousCol",
    "click", "r:id", "pivotArea");

    public PivotArea2(final XmlReader reader)
    {
        this.initDefaults();
        this.extensionList = new PivotField();

        final AttributeHandler attributeHandler = new AttributeHandler() {
            @Override
            public boolean handle(String name, String value)
            {
                // An unknown name gives an index with no case, so the method returns false; an
                // attribute literally named pivotArea gets index 17, which this switch also leaves
                // unhandled.
                switch (attributeNames.indexOf(name))
                {
                    case 0:
                        pane = PaneStateConverter.parse(value);
                        return true;

                    case 1:
                        showHeader = NumberParser.parseBool(value);
                        return true;

                    case 2:
                        label = NumberParser.parseBool(value);
                        return true;

                    case 3:
                        data = NumberParser.parseBool(value);
                        return true;

                    case 4:
                        extendable = NumberParser.parseBool(value);
                        return true;

                    case 5:
                        // For example, count="7" stores 7, and writeTo writes it back as "7"
                        // because its low 32 bits are nonzero.
                        count = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 6:
                        axis = AxisType.parse(value);
                        return true;

                    case 7:
                        dimension = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 8:
                        start = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 9:
                        min = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 10:
                        max = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 11:
                        activeRow = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 12:
                        activeCol = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 13:
                        previousRow = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 14:
                        previousCol = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 15:
                        click = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 16:
                        relationId = value;
                        return true;
                }

                return false;
            }

        };

        this.readAttributes(reader, attributeHandler);

        final ChildHandler2 childHandler = new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current)
            {
                // Looks up the outer reader's local name. Only pivotArea is taken, and a second
                // such child replaces the object built from the first.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 17:
                        extensionList = new PivotField(reader);
                        return true;
                }

                return false;
            }

        };

        this.readChildren(reader, childHandler);
    }

    /**
     * Like the reading constructor, this one always creates the nested child, so writeTo can
     * always write it.
     */
    public PivotArea2()
    {
        this.initDefaults();
        this.extensionList = new PivotField();
    }

    private void initDefaults()
    {
        this.pane = defaultPane;
        this.showHeader = false;
        this.label = false;
        this.data = false;
        this.extendable = false;
        this.count = 0;
        this.axis = 0;
        this.dimension = 0;
        this.start = 0;
        this.min = 0;
        this.max = 0;
        this.activeRow = 0;
        this.activeCol = 0;
        this.previousRow = 0;
        this.previousCol = 0;
        this.click = 0;
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Each attribute below is written only when it differs from its initDefaults value, so an
        // attribute that was read with its default value is dropped from the output.
        if (this.pane != defaultPane)
        {
            writer.writeUriAttribute("pane", PaneStateConverter.format(this.pane));
        }

        if (this.showHeader)
        {
            // Booleans are written only when true, so the conditional always yields "1".
            writer.writeUriAttribute("showHeader", this.showHeader ? "1" : "0");
        }

        if (this.label)
        {
            writer.writeUriAttribute("label", this.label ? "1" : "0");
        }

        if (this.data)
        {
            writer.writeUriAttribute("data", this.data ? "1" : "0");
        }

        if (this.extendable)
        {
            writer.writeUriAttribute("extendable", this.extendable ? "1" : "0");
        }

        // Masking with 0xffffffffL tests only the low 32 bits: a count of 0 is omitted, and a
        // count of 4294967295 is written as "4294967295" by the unsigned formatter.
        if ((this.count & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("count", NumberParser.toUnsignedString(this.count));
        }

        if (this.axis != 0)
        {
            writer.writeUriAttribute("axis", AxisType.format(this.axis));
        }

        if ((this.dimension & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("dimension", NumberParser.toUnsignedString(this.dimension));
        }

        if ((this.start & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("start", NumberParser.toUnsignedString(this.start));
        }

        if ((this.min & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("min", NumberParser.toUnsignedString(this.min));
        }

        if ((this.max & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("max", NumberParser.toUnsignedString(this.max));
        }

        if ((this.activeRow & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("activeRow", NumberParser.toUnsignedString(this.activeRow));
        }

        if ((this.activeCol & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("activeCol", NumberParser.toUnsignedString(this.activeCol));
        }

        if ((this.previousRow & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("previousRow", NumberParser.toUnsignedString(this.previousRow));
        }

        if ((this.previousCol & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("previousCol", NumberParser.toUnsignedString(this.previousCol));
        }

        if ((this.click & 0xffffffffL) != 0L)
        {
            writer.writeUriAttribute("click", NumberParser.toUnsignedString(this.click));
        }

        if (this.relationId != null)
        {
            // Declares the relationships namespace with prefix r when the writer cannot yet
            // resolve it, so the r:id written next has a bound prefix.
            if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            {
                writer.writeQualifiedAttribute("xmlns", "r", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }

            writer.writeUriAttribute("r:id", this.relationId);
        }

        // The nested child is written inside this element before it is closed, always as
        // ssml:pivotArea.
        this.extensionList.writeTo("ssml", writer, "pivotArea");
        writer.writeEndElement();
    }
}
