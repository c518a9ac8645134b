/*
 * Holds a chart category axis as a set of optional child elements, each kept in its own field. The
 * reader constructor walks the child elements once, matches each name against axisKeys and builds
 * the matching child type from the reader. The no-argument constructor instead pre-creates axId,
 * scaling, axPos and crossAx, which writeTo emits without a null check. writeTo writes the
 * children back in the fixed order of axisKeys and skips null ones. The create-style overrides
 * each add one missing child and throw if it already exists, while the remaining overrides just
 * return the fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CategoryAxisElement extends PresentationElementBase {
    // private fields

    private AxisId axId;
    private ValueAxisScaling scaling;
    private VaryColors delete;
    private IntegerValue2 axPos;
    private GridlinesElement majorGridlines;
    private GridlinesElement minorGridlines;
    private ChartTitle title;
    private NumFmtElement numFmt;
    private AxisCrossing majorTickMark;
    private AxisCrossing minorTickMark;
    private TickLabelPosition tickLblPos;
    private ShapeProperties2 spPr;
    private TextBody txPr;
    private AxisId crossAx;
    /**
     * Holds either a crosses or a crossesAt child, tagged with its element name; only one of the
     * two can be present at a time, and writeTo uses the tag to choose which concrete type to cast
     * the stored element to.
     */
    private NamedElement crossing;
    private IntValElement2 crossBetween;
    private DoubleValue majorUnit;
    private DoubleValue minorUnit;
    private DisplayUnits dispUnits;
    private ExtensionList4 extLst;

    /**
     * A name's position in this list is the case number used by the constructor's switch, by
     * writeTo's crossing switch and by setTextAlign, so reordering or inserting names shifts every
     * case; for example "crosses" is 14 and "crossesAt" is 15.
     */
    private static final NameIndex axisKeys = new NameIndex
    (
        "axId",
        "scaling",
        "delete",
        "axPos",
        "majorGridlines",
        "minorGridlines",
        "title",
        "numFmt",
        "majorTickMark",
        "minorTickMark",
        "tickLblPos",
        "spPr",
        "txPr",
        "crossAx",
        "crosses",
        "crossesAt",
        "crossBetween",
        "majorUnit",
        "minorUnit",
        "dispUnits",
        "extLst"
    );

    // constructors

    public CategoryAxisElement(XmlReader reader) {
        // Each child element is passed to the handler below; if a name appears twice, the later
        // element overwrites the field built from the earlier one.
        readChildren
        (
            reader,
            new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader childReader)
                {
                    // Maps the current element name to its axisKeys index; for example "majorUnit"
                    // gives 17, which fills majorUnit with a DoubleValue.
                    switch (axisKeys.indexOf(reader.getName()))
                    {
                        case 0:
                            axId = new AxisId(reader);
                            break;

                        case 1:
                            scaling = new ValueAxisScaling(reader);
                            break;

                        case 2:
                            // The delete child is stored as a VaryColors, the same type
                            // View3DElement uses for rAngAx.
                            delete = new VaryColors(reader);
                            break;

                        case 3:
                            axPos = new IntegerValue2(reader);
                            break;

                        case 4:
                            majorGridlines = new GridlinesElement(reader);
                            break;

                        case 5:
                            minorGridlines = new GridlinesElement(reader);
                            break;

                        case 6:
                            title = new ChartTitle(reader);
                            break;

                        case 7:
                            numFmt = new NumFmtElement(reader);
                            break;

                        case 8:
                            majorTickMark = new AxisCrossing(reader);
                            break;

                        case 9:
                            minorTickMark = new AxisCrossing(reader);
                            break;

                        case 10:
                            tickLblPos = new TickLabelPosition(reader);
                            break;

                        case 11:
                            spPr = new ShapeProperties2(reader);
                            break;

                        case 12:
                            txPr = new TextBody(reader);
                            break;

                        case 13:
                            crossAx = new AxisId(reader);
                            break;

                        case 14:
                            // crosses and crossesAt share the crossing field, so whichever of the
                            // two appears later replaces the other.
                            crossing = new NamedElement("crosses", new CrossesElement(reader));
                            break;

                        case 15:
                            crossing = new NamedElement("crossesAt", new CrossesAtElement(reader));
                            break;

                        case 16:
                            crossBetween = new IntValElement2(reader);
                            break;

                        case 17:
                            majorUnit = new DoubleValue(reader);
                            break;

                        case 18:
                            minorUnit = new DoubleValue(reader);
                            break;

                        case 19:
                            dispUnits = new DisplayUnits(reader);
                            break;

                        case 20:
                            extLst = new ExtensionList4(reader);
                            break;

                        // Any name outside axisKeys returns false to report the child as not
                        // handled.
                        default:
                            return false;
                    }

                    return true;
                }
            }
        );
    }

    /**
     * Pre-creates the four children that writeTo emits unconditionally; every other child starts
     * null and is added through the create-style overrides.
     */
    public CategoryAxisElement() {
        axId = new AxisId();
        scaling = new ValueAxisScaling();
        axPos = new IntegerValue2();
        crossAx = new AxisId();
    }

    // override methods

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Paired with writeEndElement at the end, this brackets all the children; each child is
        // written with the c prefix, whatever prefix is passed in.
        writer.writeAttribute(prefix, name, null);

        // axId, scaling, axPos and crossAx have no null check here, so they must already be set,
        // either by the no-argument constructor or by being present in the XML that was read.
        axId.writeTo("c", writer, "axId");

        scaling.writeTo("c", writer, "scaling");

        // Optional children are written only when present, and always in the axisKeys order,
        // whatever order they were read in.
        if (delete != null) {
            delete.writeTo("c", writer, "delete");
        }

        axPos.writeTo("c", writer, "axPos");

        if (majorGridlines != null) {
            majorGridlines.writeTo("c", writer, "majorGridlines");
        }

        if (minorGridlines != null) {
            minorGridlines.writeTo("c", writer, "minorGridlines");
        }

        if (title != null) {
            title.writeTo("c", writer, "title");
        }

        if (numFmt != null) {
            numFmt.writeTo("c", writer, "numFmt");
        }

        if (majorTickMark != null) {
            majorTickMark.writeTo("c", writer, "majorTickMark");
        }

        if (minorTickMark != null) {
            minorTickMark.writeTo("c", writer, "minorTickMark");
        }

        if (tickLblPos != null) {
            tickLblPos.writeTo("c", writer, "tickLblPos");
        }

        if (spPr != null) {
            spPr.writeTo("c", writer, "spPr");
        }

        if (txPr != null) {
            txPr.writeTo("c", writer, "txPr");
        }

        // crossAx is written after txPr and before the crossing child, matching its position in
        // axisKeys.
        crossAx.writeTo("c", writer, "crossAx");

        if (crossing != null) {
            // Every NamedElement this class builds is named "crosses" or "crossesAt", so the index
            // here is 14 or 15 and picks the matching cast.
            switch (axisKeys.indexOf(crossing.getName())) {
                case 14:
                    ((CrossesElement)crossing.getElement()).writeTo("c", writer, crossing.getName());
                    break;

                case 15:
                    ((CrossesAtElement)crossing.getElement()).writeTo("c", writer, crossing.getName());
                    break;
            }
        }

        if (crossBetween != null) {
            crossBetween.writeTo("c", writer, "crossBetween");
        }

        if (majorUnit != null) {
            majorUnit.writeTo("c", writer, "majorUnit");
        }

        if (minorUnit != null) {
            minorUnit.writeTo("c", writer, "minorUnit");
        }

        if (dispUnits != null) {
            dispUnits.writeTo("c", writer, "dispUnits");
        }

        if (extLst != null) {
            extLst.writeTo("c", writer, "extLst");
        }

        // Closes the element opened at the start, after the last child has been written.
        writer.writeEndElement();
    }

    // public methods

    @Override
    public VaryColors getShadow() {
        // Creates an empty delete child and returns it for the caller to fill; a second call
        // throws, and so does a call made after the constructor has read a delete element.
        if (delete != null) {
            throw new Exception("Only one <delete> element can be added.");
        }
        else {
            delete = new VaryColors();
            return delete;
        }
    }

    /**
     * Like getShadow, this and the following create-style overrides each fill one null field with
     * a new empty child and throw if that field is already set, so each child can be added at most
     * once.
     */
    @Override
    public GridlinesElement getParagraphStyle() {
        if (majorGridlines != null) {
            throw new Exception("Only one <majorGridlines> element can be added.");
        }
        else {
            majorGridlines = new GridlinesElement();
            return majorGridlines;
        }
    }

    @Override
    public GridlinesElement getBodyProperties() {
        if (minorGridlines != null) {
            throw new Exception("Only one <minorGridlines> element can be added.");
        }
        else {
            minorGridlines = new GridlinesElement();
            return minorGridlines;
        }
    }

    @Override
    public ChartTitle getOutline() {
        if (title != null) {
            throw new Exception("Only one <title> element can be added.");
        }
        else {
            title = new ChartTitle();
            return title;
        }
    }

    @Override
    public NumFmtElement getNameHint() {
        if (numFmt != null) {
            throw new Exception("Only one <numFmt> element can be added.");
        }
        else {
            numFmt = new NumFmtElement();
            return numFmt;
        }
    }

    @Override
    public AxisCrossing getPicture() {
        if (majorTickMark != null) {
            throw new Exception("Only one <majorTickMark> element can be added.");
        }
        else {
            majorTickMark = new AxisCrossing();
            return majorTickMark;
        }
    }

    @Override
    public AxisCrossing getGroup() {
        if (minorTickMark != null) {
            throw new Exception("Only one <minorTickMark> element can be added.");
        }
        else {
            minorTickMark = new AxisCrossing();
            return minorTickMark;
        }
    }

    @Override
    public TickLabelPosition getTable() {
        if (tickLblPos != null) {
            throw new Exception("Only one <tickLblPos> element can be added.");
        }
        else {
            tickLblPos = new TickLabelPosition();
            return tickLblPos;
        }
    }

    @Override
    public ShapeProperties2 getTimeNode() {
        if (spPr != null) {
            throw new Exception("Only one <spPr> element can be added.");
        }
        else {
            spPr = new ShapeProperties2();
            return spPr;
        }
    }

    @Override
    public TextBody getSceneRef() {
        if (txPr != null) {
            throw new Exception("Only one <txPr> element can be added.");
        }
        else {
            txPr = new TextBody();
            return txPr;
        }
    }

    @Override
    public IntValElement2 getGlow() {
        if (crossBetween != null) {
            throw new Exception("Only one <crossBetween> element can be added.");
        }
        else {
            crossBetween = new IntValElement2();
            return crossBetween;
        }
    }

    @Override
    public DoubleValue getVerticalAlign() {
        if (majorUnit != null) {
            throw new Exception("Only one <majorUnit> element can be added.");
        }
        else {
            majorUnit = new DoubleValue();
            return majorUnit;
        }
    }

    @Override
    public DoubleValue getStretch() {
        if (minorUnit != null) {
            throw new Exception("Only one <minorUnit> element can be added.");
        }
        else {
            minorUnit = new DoubleValue();
            return minorUnit;
        }
    }

    @Override
    public DisplayUnits getScene3D() {
        if (dispUnits != null) {
            throw new Exception("Only one <dispUnits> element can be added.");
        }
        else {
            dispUnits = new DisplayUnits();
            return dispUnits;
        }
    }

    /**
     * Replaces extLst outright, without the once-only check the other children have; a value that
     * is not an ExtensionList4 fails the cast with a ClassCastException, and null clears the child
     * so writeTo omits it.
     */
    @Override
    public void setExtension(Extension value) {
        this.extLst = (ExtensionList4)value;
    }

    /**
     * Creates the crossing child by element name: "crosses" (index 14) yields a CrossesElement and
     * "crossesAt" (index 15) a CrossesAtElement. It throws if crossing is already set, even to the
     * other kind, and for any other name, including other axisKeys names such as "axId".
     */
    @Override
    public NamedElement setTextAlign(String name) {
        if (crossing != null) {
            throw new Exception("Crossing already is initialized.");
        }
        else {
            switch (axisKeys.indexOf(name))
            {
                case 14:
                    crossing = new NamedElement("crosses", new CrossesElement());
                    break;

                case 15:
                    crossing = new NamedElement("crossesAt", new CrossesAtElement());
                    break;

                default:
                    throw new Exception(StringExtensions.concat("Wrong element: ", name));
            }

            return crossing;
        }
    }

    // public properties

    @Override
    public AxisId getFill() {
        // This and the getters below return the fields as stored, which is null for any child
        // never read or created; the no-argument constructor leaves only axId, scaling, axPos and
        // crossAx non-null.
        return axId;
    }

    @Override
    public ValueAxisScaling getLine() {
        return scaling;
    }

    @Override
    public VaryColors getEffectList() {
        return delete;
    }

    @Override
    public IntegerValue2 getGeometry() {
        return axPos;
    }

    @Override
    public GridlinesElement getTextProperties() {
        return majorGridlines;
    }

    @Override
    public GridlinesElement getRunProperties() {
        return minorGridlines;
    }

    @Override
    public ChartTitle getHyperlink() {
        return title;
    }

    @Override
    public NumFmtElement getNameValue() {
        return numFmt;
    }

    @Override
    public AxisCrossing getLocks() {
        return majorTickMark;
    }

    @Override
    public AxisCrossing getConnector() {
        return minorTickMark;
    }

    @Override
    public TickLabelPosition getCustomShape() {
        return tickLblPos;
    }

    @Override
    public ShapeProperties2 getMediaNode() {
        return spPr;
    }

    @Override
    public TextBody getTextBodyRef() {
        return txPr;
    }

    @Override
    public AxisId getBackground() {
        return crossAx;
    }

    @Override
    public NamedElement getTransform() {
        // The returned NamedElement's name tells whether its element is a CrossesElement or a
        // CrossesAtElement.
        return crossing;
    }

    @Override
    public IntValElement2 getSoftEdge() {
        return crossBetween;
    }

    @Override
    public DoubleValue getAlignment() {
        return majorUnit;
    }

    @Override
    public DoubleValue getRotation() {
        return minorUnit;
    }

    @Override
    public DisplayUnits getReflection() {
        return dispUnits;
    }

    @Override
    public Extension getBulletColor() {
        // Stored as ExtensionList4 but returned as the Extension supertype.
        return extLst;
    }

}
