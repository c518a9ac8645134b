/*
 * Models a date axis element with twenty-three child slots, one of which, crossing, holds either
 * crosses or crossesAt. The reading constructor fills the slots from child elements through
 * readChildren. The IExtLstHolder methods either create an optional child once or return its
 * current value. writeTo writes the children back in the order of childNames. The default
 * constructor pre-creates axId, scaling, axPos and crossAx because writeTo writes those four
 * without null checks; every other child is written only when set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DateAxis extends PresentationElementBase implements IExtLstHolder {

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
     * Holds either a crosses or a crossesAt child; the NamedElement name records which, and
     * writeTo uses that name to pick the cast.
     */
    private NamedElement crossing;
    private VaryColors auto;
    private LblOffsetElement lblOffset;
    private BaseTimeUnit baseTimeUnit;
    private DoubleValue majorUnit;
    private BaseTimeUnit majorTimeUnit;
    private DoubleValue minorUnit;
    private BaseTimeUnit minorTimeUnit;
    private ExtensionList4 extLst;

    /**
     * Positions in this list are the case labels used by the reading switch, the crossing switch
     * in writeTo and setTextAlign; 14 is crosses and 15 is crossesAt, so reordering the names
     * breaks all three.
     */
    private static final NameIndex childNames = new NameIndex(new String[] {"axId", "scaling", "delete", "axPos", "majorGridlines", "minorGridlines", "title", "numFmt", "majorTickMark",
        "minorTickMark", "tickLblPos", "spPr", "txPr", "crossAx", "crosses", "crossesAt", "auto", "lblOffset", "baseTimeUnit", "majorUnit", "majorTimeUnit", "minorUnit", "minorTimeUnit",
        "extLst"});

    public DateAxis(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Each matched name builds the child from the reader and breaks to return true,
                // while an unmatched name returns false. A second occurrence of the same child
                // overwrites the first.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        axId = new AxisId(reader);
                        break;
                    case 1:
                        scaling = new ValueAxisScaling(reader);
                        break;
                    case 2:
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
                    // Both crossing variants share one field, so if crosses and crossesAt both
                    // appear, whichever comes last is kept.
                    case 14:
                        crossing = new NamedElement("crosses", new CrossesElement(reader));
                        break;
                    case 15:
                        crossing = new NamedElement("crossesAt", new CrossesAtElement(reader));
                        break;
                    case 16:
                        auto = new VaryColors(reader);
                        break;
                    case 17:
                        lblOffset = new LblOffsetElement(reader);
                        break;
                    case 18:
                        baseTimeUnit = new BaseTimeUnit(reader);
                        break;
                    case 19:
                        majorUnit = new DoubleValue(reader);
                        break;
                    case 20:
                        majorTimeUnit = new BaseTimeUnit(reader);
                        break;
                    case 21:
                        minorUnit = new DoubleValue(reader);
                        break;
                    case 22:
                        minorTimeUnit = new BaseTimeUnit(reader);
                        break;
                    case 23:
                        extLst = new ExtensionList4(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * The optional children stay null here until their create methods are called.
     */
    public DateAxis() {
        axId = new AxisId();
        scaling = new ValueAxisScaling();
        axPos = new IntegerValue2();

        crossAx = new AxisId();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        // The children are written between this call and writeEndElement, with axId first and
        // extLst last.
        writer.writeAttribute(ns, name, null);
        {
            axId.writeTo("c", writer, "axId");
            scaling.writeTo("c", writer, "scaling");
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
            crossAx.writeTo("c", writer, "crossAx");
            if (crossing != null) {
                // The stored name is looked up again in childNames: index 14 writes the value as a
                // CrossesElement and index 15 as a CrossesAtElement.
                switch (childNames.indexOf(crossing.getName())) {
                    case 14:
                        ((CrossesElement) crossing.getValue()).writeTo("c", writer, crossing.getName());
                        break;
                    case 15:
                        ((CrossesAtElement) crossing.getValue()).writeTo("c", writer, crossing.getName());
                        break;
                }
            }
            if (auto != null) {
                auto.writeTo("c", writer, "auto");
            }
            if (lblOffset != null) {
                lblOffset.writeTo("c", writer, "lblOffset");
            }
            if (baseTimeUnit != null) {
                baseTimeUnit.writeTo("c", writer, "baseTimeUnit");
            }
            if (majorUnit != null) {
                majorUnit.writeTo("c", writer, "majorUnit");
            }
            if (majorTimeUnit != null) {
                majorTimeUnit.writeTo("c", writer, "majorTimeUnit");
            }
            if (minorUnit != null) {
                minorUnit.writeTo("c", writer, "minorUnit");
            }
            if (minorTimeUnit != null) {
                minorTimeUnit.writeTo("c", writer, "minorTimeUnit");
            }
            if (extLst != null) {
                extLst.writeTo("c", writer, "extLst");
            }
        }
        writer.writeEndElement();
    }

    /**
     * Creates and stores a new delete child. It throws if one already exists, whether read from
     * XML or created earlier, so there is at most one.
     */
    @Override
    public VaryColors getShadow() {
        if (delete != null)
            throw new Exception("Only one <delete> element can be added.");
        return delete = new VaryColors();
    }

    @Override
    public GridlinesElement getParagraphStyle() {
        if (majorGridlines != null)
            throw new Exception("Only one <majorGridlines> element can be added.");
        return majorGridlines = new GridlinesElement();
    }

    @Override
    public GridlinesElement getBodyProperties() {
        if (minorGridlines != null)
            throw new Exception("Only one <minorGridlines> element can be added.");
        return minorGridlines = new GridlinesElement();
    }

    @Override
    public ChartTitle getOutline() {
        if (title != null)
            throw new Exception("Only one <title> element can be added.");
        return title = new ChartTitle();
    }

    @Override
    public NumFmtElement getNameHint() {
        if (numFmt != null)
            throw new Exception("Only one <numFmt> element can be added.");
        return numFmt = new NumFmtElement();
    }

    @Override
    public AxisCrossing getPicture() {
        if (majorTickMark != null)
            throw new Exception("Only one <majorTickMark> element can be added.");
        return majorTickMark = new AxisCrossing();
    }

    @Override
    public AxisCrossing getGroup() {
        if (minorTickMark != null)
            throw new Exception("Only one <minorTickMark> element can be added.");
        return minorTickMark = new AxisCrossing();
    }

    @Override
    public TickLabelPosition getTable() {
        if (tickLblPos != null)
            throw new Exception("Only one <tickLblPos> element can be added.");
        return tickLblPos = new TickLabelPosition();
    }

    @Override
    public ShapeProperties2 getTimeNode() {
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");
        return spPr = new ShapeProperties2();
    }

    @Override
    public TextBody getSceneRef() {
        if (txPr != null)
            throw new Exception("Only one <txPr> element can be added.");
        return txPr = new TextBody();
    }

    @Override
    public final VaryColors createAuto() {
        if (auto != null)
            throw new Exception("Only one <auto> element can be added.");
        return auto = new VaryColors();
    }

    @Override
    public LblOffsetElement getStaticValue() {
        if (lblOffset != null)
            throw new Exception("Only one <lblOffset> element can be added.");
        return lblOffset = new LblOffsetElement();
    }

    @Override
    public BaseTimeUnit getCropRect() {
        if (baseTimeUnit != null)
            throw new Exception("Only one <baseTimeUnit> element can be added.");
        return baseTimeUnit = new BaseTimeUnit();
    }

    @Override
    public DoubleValue getVerticalAlign() {
        if (majorUnit != null)
            throw new Exception("Only one <majorUnit> element can be added.");
        return majorUnit = new DoubleValue();
    }

    @Override
    public BaseTimeUnit getFlip() {
        if (majorTimeUnit != null)
            throw new Exception("Only one <majorTimeUnit> element can be added.");
        return majorTimeUnit = new BaseTimeUnit();
    }

    @Override
    public DoubleValue getStretch() {
        if (minorUnit != null)
            throw new Exception("Only one <minorUnit> element can be added.");
        return minorUnit = new DoubleValue();
    }

    @Override
    public BaseTimeUnit getAlphaModulation() {
        if (minorTimeUnit != null)
            throw new Exception("Only one <minorTimeUnit> element can be added.");
        return minorTimeUnit = new BaseTimeUnit();
    }

    /**
     * The argument is cast to ExtensionList4, so any other non-null Extension type fails with
     * ClassCastException. Passing null clears extLst, and writeTo then omits it.
     */
    @Override
    public void setExtension(Extension extension) {
        extLst = (ExtensionList4) extension;
    }

    /**
     * Creates the crossing child from an element name: crosses gives a CrossesElement, crossesAt
     * gives a CrossesAtElement, and any other name throws. It also throws if crossing is already
     * set, so the choice can be made only once.
     */
    @Override
    public NamedElement setTextAlign(String name) {
        if (crossing != null)
            throw new Exception("Crossing already is initialized.");

        // Example: setTextAlign("crossesAt") finds index 15 and stores a NamedElement named
        // crossesAt, while "axId" finds index 0 and reaches the default branch, which throws.
        switch (childNames.indexOf(name)) {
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

    /**
     * The getters from here on only return the current child or null and create nothing. axId is
     * non-null after the default constructor but may be null after the reading constructor when
     * the XML had no axId child.
     */
    @Override
    public AxisId getFill() {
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

    /**
     * Check getName on the result to know whether getValue holds a CrossesElement or a
     * CrossesAtElement.
     */
    @Override
    public NamedElement getTransform() {
        return crossing;
    }

    @Override
    public VaryColors getRelationship() {
        return auto;
    }

    @Override
    public LblOffsetElement getCertificate() {
        return lblOffset;
    }

    @Override
    public BaseTimeUnit getAnchor() {
        return baseTimeUnit;
    }

    @Override
    public DoubleValue getAlignment() {
        return majorUnit;
    }

    @Override
    public BaseTimeUnit getBlendMode() {
        return majorTimeUnit;
    }

    @Override
    public DoubleValue getRotation() {
        return minorUnit;
    }

    @Override
    public BaseTimeUnit getTile() {
        return minorTimeUnit;
    }

    /**
     * Returns extLst typed as the Extension base, the same object setExtension stored.
     */
    @Override
    public Extension getBulletColor() {
        return extLst;
    }
}
