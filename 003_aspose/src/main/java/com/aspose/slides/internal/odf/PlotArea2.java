/*
 * Models a chart plot area made of a region, any number of axes, optional shape properties and an
 * optional extension list. Reading dispatches each child element through childNames. writeTo emits
 * the children in a fixed order under the "cx" prefix: region first, then axes, then spPr and
 * extLst when set. The no-argument constructor supplies an empty region, because writeTo calls the
 * region without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PlotArea2 extends ElementReader {
    /**
     * Written unconditionally by writeTo, so it must be non-null before a write.
     */
    private com.aspose.slides.internal.odf.PlotAreaRegion plotAreaRegion;
    private List<com.aspose.slides.internal.odf.Axis> axes;
    private com.aspose.slides.internal.odf.ShapeProperties2 shapeProperties;
    private com.aspose.slides.internal.odf.ExtensionListXml extLst;
    private static final NameIndex childNames = new NameIndex("plotAreaRegion", "axis", "spPr", "extLst");

    public PlotArea2(XmlReader reader) {
        this.initAxes();
        this.readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // A repeated plotAreaRegion, spPr or extLst child replaces the earlier object,
                // whereas every axis child is appended, so axes keep document order.
                switch (PlotArea2.childNames.indexOf(reader.getName())) {
                    case 0: {
                        PlotArea2.this.plotAreaRegion = new PlotAreaRegion(reader);
                        break;
                    }

                    case 1:
                        Axis axis = new Axis(reader);
                        PlotArea2.this.axes.addItem(axis);
                        break;
                    case 2: {
                        PlotArea2.this.shapeProperties = new ShapeProperties2(reader);
                        break;
                    }

                    case 3:
                        PlotArea2.this.extLst = new ExtensionListXml(reader);
                        break;
                    default:
                        // Unknown child names are reported as unhandled by returning false.
                        return false;
                }

                return true;
            }
        });
    }

    public PlotArea2() {
        this.initAxes();
        // Needed because writeTo dereferences plotAreaRegion directly, unlike the optional parts.
        this.plotAreaRegion = new PlotAreaRegion();
    }

    /**
     * Called by both constructors so the axes list exists before the reading handler or addAxis
     * appends to it.
     */
    private void initAxes() {
        this.axes = new List();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        this.plotAreaRegion.writeTo("cx", writer, "plotAreaRegion");
        // Axes are written in list order, and the iterator is disposed in the finally block when
        // it implements IDisposable.
        Iterator iterator = this.axes.iterator();

        try {
            while (iterator.hasNext()) {
                Axis axis = (Axis) iterator.next();
                axis.writeTo("cx", writer, "axis");
            }
        } finally {
            if (ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Optional parts are left out entirely when null, and in either case they come after all
        // the axes.
        if (this.shapeProperties != null) {
            this.shapeProperties.writeTo("cx", writer, "spPr");
        }

        if (this.extLst != null) {
            this.extLst.writeTo("cx", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * There is no limit on axes: each call appends a new empty Axis and returns it for the caller
     * to fill.
     */
    public final Axis addAxis() {
        Axis axis = new Axis();
        this.axes.addItem(axis);
        return axis;
    }

    public final void setShapeProperties(com.aspose.slides.internal.odf.ShapeProperties2 shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

    public final void setExtLst(ExtensionListXml extLst) {
        this.extLst = extLst;
    }

    public final com.aspose.slides.internal.odf.PlotAreaRegion getPlotAreaRegion() {
        return this.plotAreaRegion;
    }

    /**
     * Returns the axes in the order they were read or added.
     */
    public final com.aspose.slides.internal.odf.Axis[] getAxes() {
        return this.axes.toArray(new com.aspose.slides.internal.odf.Axis[0]);
    }

    public final com.aspose.slides.internal.odf.ShapeProperties2 getShapeProperties() {
        return this.shapeProperties;
    }

    public final ExtensionListXml getExtLst() {
        return this.extLst;
    }
}
