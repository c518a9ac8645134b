/*
 * Reads and writes an XML element with thirteen possible children. The reading constructor walks
 * the reader by hand and sends each start tag by its chartChildNames index into a field. The
 * create methods add each optional child at most once, and writeTo emits the fields in
 * chartChildNames order. plotArea is the only child written without a null check, which is why the
 * no-argument constructor creates it. Unrecognized children are skipped and not stored, so writing
 * back drops them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartElement extends ElementReader
{
    public ChartElement(XmlReader reader){
        // A self-closing element has no children, so every field stays null.
        if (reader.isEmptyElement())
            return;
        // startDepth holds the opening element's name; the loop ends at an end tag with that name
        // or when moveNext returns false.
        String startDepth = reader.getName();
        // skipMove records that the last child's handling already left the reader on the next
        // node; the loop then skips moveNext so that node is not lost, unless the reader sits on
        // an end tag, in which case it moves on.
        boolean skipMove = false;
        // after a skipped child the reader already stands on the next node;
        // node type 15 ends an element, 1 starts one
        while ((skipMove && !reader.isEndOfElement() || reader.moveNext())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getName(), startDepth)))
        {
            // Cleared first so only the current child's handling decides whether the next pass
            // moves the reader.
            skipMove = false;
            // Any node that is not a start tag is passed over without dispatch.
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // Case numbers are chartChildNames positions, e.g. "plotArea" is 7; reordering that
            // list changes which field each child reaches. A repeated child overwrites the earlier
            // one.
            switch (chartChildNames.indexOf(reader.getName()))
            {
                case 0:
                    title = new ChartTitle(reader);
                    break;
                case 1:
                    autoTitleDeleted = new VaryColors(reader);
                    break;
                case 2:
                    pivotFmts = new PivotFmtsElement(reader);
                    // After PivotFmtsElement reads its content, the loop treats the reader as
                    // already advanced, as it does after skipElement below.
                    skipMove = true;
                    break;
                case 3:
                    view3D = new View3DElement(reader);
                    break;
                case 4:
                    floor = new WallElement(reader);
                    break;
                case 5:
                    sideWall = new WallElement(reader);
                    break;
                case 6:
                    backWall = new WallElement(reader);
                    break;
                case 7:
                    plotArea = new PlotArea(reader);
                    break;
                case 8:
                    legend = new LegendElement(reader);
                    break;
                case 9:
                    plotVisOnly = new VaryColors(reader);
                    break;
                case 10:
                    dispBlanksAs = new DispBlanksAsElement(reader);
                    break;
                case 11:
                    showDLblsOverMax = new VaryColors(reader);
                    break;
                case 12:
                    extLst = new ExtensionList4(reader);
                    break;
                default:
                    // Unknown children go through skipElement and are not kept; skipMove stops the
                    // next pass from stepping past the node that skipElement left the reader on.
                    reader.skipElement();
                    skipMove = true;
                    break;
            }
        }
    }

    /**
     * plotArea is created here because writeTo writes it unconditionally; every other child stays
     * null and is left out.
     */
    public ChartElement()
    {
        this.plotArea = new PlotArea();
    }

    @Override
    public void writeTo(String nsPrefix, UriMappingXmlReader writer, String localName)
    {
        // Opens the element with the given prefix and name, closed by writeEndElement at the end;
        // children always use prefix "c".
        writer.writeAttribute(nsPrefix, localName, null);
        if (title != null)
        {
            title.writeTo("c", writer, "title");
        }
        if (autoTitleDeleted != null)
        {
            autoTitleDeleted.writeTo("c", writer, "autoTitleDeleted");
        }
        if (pivotFmts != null)
        {
            pivotFmts.writeTo("c", writer, "pivotFmts");
        }
        if (view3D != null)
        {
            view3D.writeTo("c", writer, "view3D");
        }
        if (floor != null)
        {
            floor.writeTo("c", writer, "floor");
        }
        if (sideWall != null)
        {
            sideWall.writeTo("c", writer, "sideWall");
        }
        if (backWall != null)
        {
            backWall.writeTo("c", writer, "backWall");
        }
        this.plotArea.writeTo("c", writer, "plotArea");
        if (legend != null)
        {
            legend.writeTo("c", writer, "legend");
        }
        if (plotVisOnly != null)
        {
            plotVisOnly.writeTo("c", writer, "plotVisOnly");
        }
        if (dispBlanksAs != null)
        {
            dispBlanksAs.writeTo("c", writer, "dispBlanksAs");
        }
        if (showDLblsOverMax != null)
        {
            showDLblsOverMax.writeTo("c", writer, "showDLblsOverMax");
        }
        if (extLst != null)
        {
            extLst.writeTo("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Adds an empty title and returns it for filling; this and the other create methods throw if
     * their child already exists, whether it was read or created by an earlier call.
     */
    public final ChartTitle createTitle()
    {
        if (this.title != null)
        {
            throw new Exception("Only one <title> element can be added.");
        }
        this.title = new ChartTitle();
        return this.title;
    }

    public final VaryColors createAutoTitleDeleted()
    {
        if (this.autoTitleDeleted != null)
        {
            throw new Exception("Only one <autoTitleDeleted> element can be added.");
        }
        this.autoTitleDeleted = new VaryColors();
        return this.autoTitleDeleted;
    }

    /**
     * Replaces pivotFmts with no add-once check; the cast accepts only a PivotFmtsElement or null,
     * and anything else throws ClassCastException.
     */
    public final void setPivotFmts(NamespaceScope value)
    {
        this.pivotFmts = ((PivotFmtsElement)(value));
    }

    public final View3DElement createView3D()
    {
        if (this.view3D != null)
        {
            throw new Exception("Only one <view3D> element can be added.");
        }
        this.view3D = new View3DElement();
        return this.view3D;
    }

    public final WallElement createFloor()
    {
        if (this.floor != null)
        {
            throw new Exception("Only one <floor> element can be added.");
        }
        this.floor = new WallElement();
        return this.floor;
    }

    public final WallElement createSideWall()
    {
        if (this.sideWall != null)
        {
            throw new Exception("Only one <sideWall> element can be added.");
        }
        this.sideWall = new WallElement();
        return this.sideWall;
    }

    public final WallElement createBackWall()
    {
        if (this.backWall != null)
        {
            throw new Exception("Only one <backWall> element can be added.");
        }
        this.backWall = new WallElement();
        return this.backWall;
    }

    public final LegendElement createLegend()
    {
        if (this.legend != null)
        {
            throw new Exception("Only one <legend> element can be added.");
        }
        this.legend = new LegendElement();
        return this.legend;
    }

    public final VaryColors createPlotVisOnly()
    {
        if (this.plotVisOnly != null)
        {
            throw new Exception("Only one <plotVisOnly> element can be added.");
        }
        this.plotVisOnly = new VaryColors();
        return this.plotVisOnly;
    }

    public final DispBlanksAsElement createDispBlanksAs()
    {
        if (this.dispBlanksAs != null)
        {
            throw new Exception("Only one <dispBlanksAs> element can be added.");
        }
        this.dispBlanksAs = new DispBlanksAsElement();
        return this.dispBlanksAs;
    }

    public final VaryColors createShowDLblsOverMax()
    {
        if (this.showDLblsOverMax != null)
        {
            throw new Exception("Only one <showDLblsOverMax> element can be added.");
        }
        this.showDLblsOverMax = new VaryColors();
        return this.showDLblsOverMax;
    }

    /**
     * Follows the same replace-without-check rule as setPivotFmts, here for an ExtensionList4.
     */
    public final void setExtLst(Extension value)
    {
        this.extLst = ((ExtensionList4)(value));
    }

    /**
     * Getters return the fields as stored, null for optional children that were never read or
     * created.
     */
    public final ChartTitle getTitle()
    {
        return title;
    }

    public final VaryColors getAutoTitleDeleted()
    {
        return autoTitleDeleted;
    }

    public final PivotFmtsElement getPivotFmts()
    {
        return pivotFmts;
    }

    public final View3DElement getView3D()
    {
        return view3D;
    }

    public final WallElement getFloor()
    {
        return floor;
    }

    public final WallElement getSideWall()
    {
        return sideWall;
    }

    public final WallElement getBackWall()
    {
        return backWall;
    }

    public final PlotArea getPlotArea()
    {
        return plotArea;
    }

    public final LegendElement getLegend()
    {
        return legend;
    }

    public final VaryColors getPlotVisOnly()
    {
        return plotVisOnly;
    }

    public final DispBlanksAsElement getDispBlanksAs()
    {
        return dispBlanksAs;
    }

    public final VaryColors getShowDLblsOverMax()
    {
        return showDLblsOverMax;
    }

    public final Extension getExtLst()
    {
        return extLst;
    }

    private ChartTitle title;
    private VaryColors autoTitleDeleted;
    private PivotFmtsElement pivotFmts;
    private View3DElement view3D;
    private WallElement floor;
    private WallElement sideWall;
    private WallElement backWall;
    private PlotArea plotArea;
    private LegendElement legend;
    private VaryColors plotVisOnly;
    private DispBlanksAsElement dispBlanksAs;
    private VaryColors showDLblsOverMax;
    private ExtensionList4 extLst;
    /**
     * This order sets the constructor's case numbers and matches the order writeTo emits.
     */
    private static final NameIndex chartChildNames = new NameIndex("title", "autoTitleDeleted", "pivotFmts", "view3D", "floor", "sideWall", "backWall", "plotArea", "legend", "plotVisOnly", "dispBlanksAs", "showDLblsOverMax", "extLst");
}
