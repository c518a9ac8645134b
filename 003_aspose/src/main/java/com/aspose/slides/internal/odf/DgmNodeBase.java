/*
 * Base for chart-group elements that gives each optional sub-element a getter returning null, so a
 * subclass overrides the ones it carries and callers get null for the rest. Series handling is
 * abstract, and validateTypeCode guards addSeries: it finds the concrete class through a chain of
 * instance checks, accepts only the type codes listed for that class, and otherwise throws.
 * getChildren builds the axis list from the three single-axis getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.ValueConverter;

public abstract class DgmNodeBase extends ElementReader {
    /**
     * Null here means no bar direction; this getter and every plain getter below that returns null
     * is only a default that a subclass may override, so callers must handle null.
     */
    public BarDirection getBarDirection() {
        return null;
    }

    public abstract AbstractDiagramPart[] getSeries();

    public abstract AbstractDiagramPart addSeries();

    /**
     * Collects axis ids from the first, second and third getters, stopping at the first one that
     * is null.
     */
    public AxisId[] getChildren() {
        List<AxisId> axes = new List<AxisId>();
        // The checks nest, so a gap ends the list: with first and third set but second null, the
        // result holds only the first id, and with first null the result is empty even if the
        // others are set.
        if (getFirstAxId() != null) {
            axes.addItem(getFirstAxId());
            if (getSecondAxId() != null) {
                axes.addItem(getSecondAxId());
                if (getThirdAxId() != null) {
                    axes.addItem(getThirdAxId());
                }
            }
        }
        // Returns an empty array, not null, when no axis id is set.
        return axes.toArray(new AxisId[0]);
    }

    public AxisId getFirstAxId()
    {
        return null;
    }

    public AxisId getSecondAxId()
    {
        return null;
    }

    public AxisId getThirdAxId()
    {
        return null;
    }

    public abstract Extension getExtLst();

    public abstract void setExtLst(Extension value);

    public DataLabels getDataLabels()
    {
        return null;
    }

    public UpDownBars getUpDownBars()
    {
        return null;
    }

    public PieTypeElement getPieType()
    {
        return null;
    }

    public IntValElement4 getIntVal()
    {
        return null;
    }

	public VaryColors getVaryColors()
    {
        return null;
    }

    public GapDepth getGapDepth()
    {
        return null;
    }

    public GapDepth getGapWidth()
    {
        return null;
    }

    public ZeroDefaultByteElement getOverlap()
    {
        return null;
    }

    public GridlinesElement getDropLines()
    {
        return null;
    }

    public GridlinesElement getHiLowLines()
    {
        return null;
    }

    public FirstSliceAngle getFirstSliceAngle()
    {
        return null;
    }

    public CrossesAtElement getSplitPos()
    {
        return null;
    }

    public ByteValue2 getHoleSize()
    {
        return null;
    }

    public GridlinesElement[] getSerLines()
    {
        return null;
    }

    /**
     * The band formats of a surface chart; null for the other chart kinds.
     */
    public NamespaceScope getChartFormat()
    {
        return null;
    }

    public VaryColors getShowNegBubbles()
    {
        return null;
    }

    public SizeRepresents getSizeRepresents()
    {
        return null;
    }

    public CrossesAtElement getCrossesAt()
    {
        return null;
    }

    public AutoIntElement getSplitType()
    {
        return null;
    }

    public VaryColors getVaryColorsAlt()
    {
        return null;
    }

    public VaryColors getVaryColorsSecond()
    {
        return null;
    }

    public BubbleScale getBubbleScale()
    {
        return null;
    }

    public VaryColors getSmooth()
    {
        return null;
    }

    public SecondPiePtsElement getSecondPiePtsElement()
    {
        return null;
    }

    public SecondPiePtsElement getSecondPiePts()
    {
        return null;
    }

    public ExtensionsAltElement getSecondPieSize()
    {
        return null;
    }

	public MarkerSymbol2 getScatterStyle()
    {
        return null;
    }

	public ShapeType getShape()
    {
        return null;
    }

    /**
     * The base default creates nothing and returns null, so adding a shape works only on a
     * subclass that overrides this.
     */
    public ShapeType addShape()
    {
        return null;
    }

    public VaryColors getBubble3D()
    {
        return null;
    }

    public VaryColors getMarker()
    {
        return null;
    }

    // Accepts only the type codes that belong to this kind of chart group.
    public final AbstractDiagramPart validateTypeCode(int typeCode) {
        // The branches are tried in this order and the first check that passes decides which codes
        // are allowed, so the order of the chain matters if one listed class extends another.
        if (ValueConverter.isInstanceOf(this, ChartGroup2.class)) {
            // Example: on a ChartGroup2 instance, code 51 reaches break and a series is added,
            // while 47 falls to default and throws.
            switch (typeCode) {
                case 50:
                case 51:
                case 52:
                    break;
                default:
                    // Every rejection throws a plain Exception with no message, so a wrong code
                    // and an unknown chart class cannot be told apart from the exception alone.
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, LineChart.class)) {
            switch (typeCode) {
                case 47:
                case 48:
                case 49:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, BarChart.class)) {
            // The accepted codes are not contiguous ranges and are matched one by one, so allowing
            // a new code means adding its case to the right class's list.
            switch (typeCode) {
                case 18:
                case 17:
                case 15:
                case 13:
                case 11:
                case 9:
                case 5:
                case 7:
                case 3:
                case 16:
                case 14:
                case 12:
                case 10:
                case 8:
                case 6:
                case 4:
                case 33:
                case 45:
                case 43:
                case 41:
                case 39:
                case 37:
                case 36:
                case 46:
                case 44:
                case 42:
                case 40:
                case 38:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, BarChartWithOverlap.class)) {
            switch (typeCode) {
                case 1:
                case 2:
                case 0:
                case 34:
                case 32:
                case 35:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, BubbleChart.class)) {
            switch (typeCode) {
                case 69:
				case 68:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, DoughnutChart.class)) {
            switch (typeCode) {
                case 67:
                case 66:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, BarChart2.class)) {
            switch (typeCode) {
                case 25:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, LineChart2.class)) {
            switch (typeCode) {
                case 22:
                case 21:
                case 19:
                case 24:
                case 23:
                case 20:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, OfPieChartElement.class)) {
            switch (typeCode) {
                case 31:
                case 28:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, PieChartElement.class)) {
            switch (typeCode) {
                case 30:
                case 27:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, PieChart.class)) {
            switch (typeCode) {
                case 29:
                case 26:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, RadarChart.class)) {
            switch (typeCode) {
                case 72:
                case 71:
                case 70:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, ScatterChart.class)) {
            switch (typeCode) {
                case 57:
                case 56:
                case 54:
                case 55:
                case 53:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, ChartGroup3.class)) {
            switch (typeCode) {
                case 60:
                case 58:
                case 59:
                case 61:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, Surface3DChart.class)) {
            switch (typeCode) {
                case 62:
                case 63:
                    break;
                default:
                    throw new Exception();
            }
        } else if (ValueConverter.isInstanceOf(this, SurfaceChart.class)) {
            switch (typeCode) {
                case 65:
                case 64:
                    break;
                default:
                    throw new Exception();
            }
        } else
            throw new Exception();

        // Reached only after the code passed its class's list; the new series comes from the
        // subclass's addSeries.
        return addSeries();
    }
}
