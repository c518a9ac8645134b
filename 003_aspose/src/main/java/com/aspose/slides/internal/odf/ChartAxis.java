/*
 * Reads, builds and writes one chart axis element. The reading constructor fills one field for
 * each known child by matching the child's name against childNames, whose positions are the case
 * labels. The no-argument constructor creates only axId, scaling, axPos and crossAx, and each
 * creator method adds one optional child at most once. writeTo emits the children in childNames
 * order and skips null optional ones. The getters return the current field, or null when it is
 * absent, and crosses and crossesAt share the single crossing field.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds one series-axis element (serAx): the axis children every axis has and the tick label and
 * tick mark skips, each in its own field; at most one of each is allowed when built by code.
 */
public class ChartAxis
        extends PresentationElementBase
        implements IAxisElement
{
    /**
     * Each known child is parsed into its field. A child that appears twice replaces the earlier
     * one, so only the last is kept. If the XML leaves out axId, scaling, axPos or crossAx, that
     * field stays null after reading.
     */
    public ChartAxis(XmlReader reader)
    {
        readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader childReader)
            {
                // The case labels are positions in childNames; for example, a child named
                // tickLblPos gives 10 and fills tickLblPos.
                switch (childNames.indexOf(reader.getName()))
                {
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
                    case 14:
                        // crosses and crossesAt are alternatives held in the one crossing field,
                        // so whichever of the two comes later wins. The NamedElement keeps the tag
                        // name so that writeTo can pick the element type to cast to.
                        crossing = new NamedElement("crosses", new CrossesElement(reader));
                        break;
                    case 15:
                        crossing = new NamedElement("crossesAt", new CrossesAtElement(reader));
                        break;
                    case 16:
                        tickLblSkip = new IntValElement3(reader);
                        break;
                    case 17:
                        tickMarkSkip = new IntValElement3(reader);
                        break;
                    case 18:
                        extLst = new ExtensionList4(reader);
                        break;
                    default:
                        // A name outside childNames is reported to readChildren as not handled.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Creates only the four children that writeTo writes without a null check. Every other child
     * stays null until its creator method is called.
     */
    public ChartAxis()
    {
        axId = new AxisId();
        scaling = new ValueAxisScaling();
        axPos = new IntegerValue2();
        crossAx = new AxisId();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // axId, scaling, axPos and crossAx are dereferenced here without a check, so all four must
        // be non-null before writeTo is called, as the no-argument constructor ensures.
        axId.writeTo("c", writer, "axId");
        scaling.writeTo("c", writer, "scaling");
        // Optional children are written only when present, and they follow the same order as
        // childNames.
        if (delete != null)
        {
            delete.writeTo("c", writer, "delete");
        }
        axPos.writeTo("c", writer, "axPos");
        if (majorGridlines != null)
        {
            majorGridlines.writeTo("c", writer, "majorGridlines");
        }
        if (minorGridlines != null)
        {
            minorGridlines.writeTo("c", writer, "minorGridlines");
        }
        if (title != null)
        {
            title.writeTo("c", writer, "title");
        }
        if (numFmt != null)
        {
            numFmt.writeTo("c", writer, "numFmt");
        }
        if (majorTickMark != null)
        {
            majorTickMark.writeTo("c", writer, "majorTickMark");
        }
        if (minorTickMark != null)
        {
            minorTickMark.writeTo("c", writer, "minorTickMark");
        }
        if (tickLblPos != null)
        {
            tickLblPos.writeTo("c", writer, "tickLblPos");
        }
        if (spPr != null)
        {
            spPr.writeTo("c", writer, "spPr");
        }
        if (txPr != null)
        {
            txPr.writeTo("c", writer, "txPr");
        }
        this.crossAx.writeTo("c", writer, "crossAx");
        if (crossing != null)
        {
            // Looking up the stored tag name gives 14 or 15, the only names crossing is ever
            // created with, so the cast matches what getElement holds. For example, a crossing
            // named crossesAt gives 15 and is written as a CrossesAtElement.
            switch (childNames.indexOf(crossing.getName()))
            {
                case 14:
                    ((CrossesElement) crossing.getElement()).writeTo("c", writer, crossing.getName());
                    break;
                case 15:
                    ((CrossesAtElement) crossing.getElement()).writeTo("c", writer, crossing.getName());
                    break;
            }
        }
        if (tickLblSkip != null)
            tickLblSkip.writeTo("c", writer, "tickLblSkip");
        if (tickMarkSkip != null)
        {
            tickMarkSkip.writeTo("c", writer, "tickMarkSkip");
        }
        if (extLst != null)
        {
            extLst.writeTo("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Creates the delete child and returns it. Like every creator below, it throws if that child
     * was already read or created, so each child can be added at most once.
     */
    @Override
    public VaryColors getShadow()
    {
        if (delete != null)
        {
            throw new Exception("Only one <delete> element can be added.");
        }
        delete = new VaryColors();
        return delete;
    }

    @Override
    public GridlinesElement getParagraphStyle()
    {
        if (majorGridlines != null)
        {
            throw new Exception("Only one <majorGridlines> element can be added.");
        }
        majorGridlines = new GridlinesElement();
        return majorGridlines;
    }

    @Override
    public GridlinesElement getBodyProperties()
    {
        if (minorGridlines != null)
        {
            throw new Exception("Only one <minorGridlines> element can be added.");
        }
        minorGridlines = new GridlinesElement();
        return minorGridlines;
    }

    @Override
    public ChartTitle getOutline()
    {
        if (title != null)
        {
            throw new Exception("Only one <title> element can be added.");
        }
        title = new ChartTitle();
        return title;
    }

    @Override
    public NumFmtElement getNameHint()
    {
        if (numFmt != null)
        {
            throw new Exception("Only one <numFmt> element can be added.");
        }
        numFmt = new NumFmtElement();
        return numFmt;
    }

    @Override
    public AxisCrossing getPicture()
    {
        if (majorTickMark != null)
        {
            throw new Exception("Only one <majorTickMark> element can be added.");
        }
        majorTickMark = new AxisCrossing();
        return majorTickMark;
    }

    @Override
    public AxisCrossing getGroup()
    {
        if (minorTickMark != null)
        {
            throw new Exception("Only one <minorTickMark> element can be added.");
        }
        minorTickMark = new AxisCrossing();
        return minorTickMark;
    }

    @Override
    public TickLabelPosition getTable()
    {
        if (tickLblPos != null)
        {
            throw new Exception("Only one <tickLblPos> element can be added.");
        }
        tickLblPos = new TickLabelPosition();
        return tickLblPos;
    }

    @Override
    public ShapeProperties2 getTimeNode()
    {
        if (spPr != null)
        {
            throw new Exception("Only one <spPr> element can be added.");
        }
        spPr = new ShapeProperties2();
        return spPr;
    }

    @Override
    public TextBody getSceneRef()
    {
        if (txPr != null)
        {
            throw new Exception("Only one <txPr> element can be added.");
        }
        txPr = new TextBody();
        return txPr;
    }




    /**
     * Creates tickLblSkip under the same once-only rule as the other creators.
     */
    @Override
    public final IntValElement3 createTickLblSkip()
    {
        if (tickLblSkip != null)
        {
            throw new Exception("Only one <tickLblSkip> element can be added.");
        }
        tickLblSkip = new IntValElement3();
        return tickLblSkip;
    }

    @Override
    public final IntValElement3 createTickMarkSkip()
    {
        if (tickMarkSkip != null)
        {
            throw new Exception("Only one <tickMarkSkip> element can be added.");
        }
        tickMarkSkip = new IntValElement3();
        return tickMarkSkip;
    }


    /**
     * Replaces the extension list; null removes it. A value that is not an ExtensionList4 fails
     * the cast with a ClassCastException.
     */
    @Override
    public void setExtension(Extension value)
    {
        extLst = (ExtensionList4) value;
    }

    /**
     * Creates and returns the crossing for the name "crosses" or "crossesAt"; any other name
     * throws. A second call also throws, whichever name the first call used, because the two names
     * share one field.
     */
    @Override
    public NamedElement setTextAlign(String name)
    {
        if (crossing != null)
        {
            throw new Exception("Crossing already is initialized.");
        }
        switch (childNames.indexOf(name))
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

    /**
     * The getters return the field as it stands, which is null for an optional child that was
     * neither read nor created.
     */
    @Override
    public AxisId getFill()
    {
        return axId;
    }

    @Override
    public ValueAxisScaling getLine()
    {
        return scaling;
    }

    @Override
    public VaryColors getEffectList()
    {
        return delete;
    }

    @Override
    public IntegerValue2 getGeometry()
    {
        return axPos;
    }

    @Override
    public GridlinesElement getTextProperties()
    {
        return majorGridlines;
    }

    @Override
    public GridlinesElement getRunProperties()
    {
        return minorGridlines;
    }

    @Override
    public ChartTitle getHyperlink()
    {
        return title;
    }

    @Override
    public NumFmtElement getNameValue()
    {
        return numFmt;
    }

    @Override
    public AxisCrossing getLocks()
    {
        return majorTickMark;
    }

    @Override
    public AxisCrossing getConnector()
    {
        return minorTickMark;
    }

    @Override
    public TickLabelPosition getCustomShape()
    {
        return tickLblPos;
    }

    @Override
    public ShapeProperties2 getMediaNode()
    {
        return spPr;
    }

    @Override
    public TextBody getTextBodyRef()
    {
        return txPr;
    }

    @Override
    public AxisId getBackground()
    {
        return crossAx;
    }

    /**
     * Returns the crossing together with its tag name; getName tells whether getElement is a
     * CrossesElement or a CrossesAtElement.
     */
    @Override
    public NamedElement getTransform()
    {
        return crossing;
    }




    @Override
    public IntValElement3 getSwitchCase()
    {
        return tickLblSkip;
    }

    @Override
    public IntValElement3 getThrowsClause()
    {
        return tickMarkSkip;
    }


    @Override
    public Extension getBulletColor()
    {
        return extLst;
    }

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
     * Holds either a crosses child or a crossesAt child, never both.
     */
    private NamedElement crossing;
    private IntValElement3 tickLblSkip;
    private IntValElement3 tickMarkSkip;
    private ExtensionList4 extLst;
    /**
     * Positions 0 to 18 are the case labels in the constructor and in writeTo, and the order is
     * also the write order. Inserting a name shifts every later label, so the switches must change
     * with it.
     */
    private static final NameIndex childNames = new NameIndex("axId", "scaling", "delete", "axPos", "majorGridlines", "minorGridlines",
            "title", "numFmt", "majorTickMark", "minorTickMark", "tickLblPos", "spPr", "txPr", "crossAx", "crosses", "crossesAt",
            "tickLblSkip", "tickMarkSkip", "extLst");
}
