/*
 * Models one chart series element. The reading constructor walks the child elements of an XML
 * reader and builds one typed part for each child it recognizes. The no-arg constructor starts an
 * empty series whose parts are then created through the add-style interface methods. Single-valued
 * parts live in fields, and the repeatable dPt and trendline parts live in two lists. writeTo
 * emits all parts back under the "c" prefix in a fixed order, the getters return the stored parts,
 * and the creators refuse to make a second copy of a single-valued part.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ChartSeries extends AbstractDiagramPart implements ISeriesContainer, SeriesContainer
{


    /**
     * Child element names in the order the reader switch uses. A name's position here is its case
     * number, so inserting or reordering an entry would send every later name to the wrong case.
     */
    private static final NameIndex childNames = new NameIndex("idx", "order", "tx", "spPr", "marker", "dPt", "dLbls", "trendline", "errBars", "cat", "val", "smooth", "extLst");


    private IndexValue index;
    private IndexValue order;
    private SeriesText seriesText;
    private ShapeProperties2 shapeProperties;
    private DataMarker marker;
    /**
     * Every dPt child in document or insertion order; filled by the reader and by getTransform,
     * emitted by writeTo.
     */
    private List<ChartSeriesData> dataPoints;
    private DataLabels dataLabels;
    /**
     * Every trendline child in document or insertion order; filled by the reader and by getShape,
     * emitted by writeTo.
     */
    private List<Trendline> trendlines;
    private ErrorBars errBars;
    private AxisDataSource category;
    private ValueData value;
    private VaryColors smooth;


    private ExtensionList4 extensionList;



    public ChartSeries(XmlReader reader)
    {
        // The lists must exist before reading starts, because the dPt and trendline cases append
        // to them.
        initLists();

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader element)
            {
                // Each child is routed by the position of its local name; for example "cat" sits
                // at position 9 and becomes category. A repeated single-valued child replaces the
                // earlier one, so the last one wins, while dPt and trendline children accumulate.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        index = new IndexValue(reader);
                        break;
                    case 1:
                        order = new IndexValue(reader);
                        break;
                    case 2:
                        seriesText = new SeriesText(reader);
                        break;
                    case 3:
                        shapeProperties = new ShapeProperties2(reader);
                        break;
                    case 4:
                        marker = new DataMarker(reader);
                        break;
                    case 5:
                        ChartSeriesData dPt = new ChartSeriesData(reader);
                        dataPoints.addItem(dPt);
                        break;
                    case 6:
                        dataLabels = new DataLabels(reader);
                        break;
                    case 7:
                        Trendline trendline2 = new Trendline(reader);
                        trendlines.addItem(trendline2);
                        break;
                    case 8:
                        errBars = new ErrorBars(reader);
                        break;
                    case 9:
                        category = new AxisDataSource(reader);
                        break;
                    case 10:
                        value = new ValueData(reader);
                        break;
                    case 11:
                        smooth = new VaryColors(reader);
                        break;
                    case 12:
                        extensionList = new ExtensionList4(reader);
                        break;
                    // Names outside the table return false; every handled child returns true.
                    default:
                        return false;
                }
                return true;
            }
        });
    }


    public ChartSeries()
    {
        initLists();

        // Only this constructor creates idx and order. writeTo writes both without a null check,
        // so a series read from XML needs idx and order children before it can be written.
        index = new IndexValue();
        order = new IndexValue();
    }

    private void initLists()
    {
        dataPoints = new List<ChartSeriesData>();
        trendlines = new List<Trendline>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // The series element uses the caller's prefix and name, while every child below uses
        // prefix "c".
        writer.writeStartElement(prefix, localName, null);


        // Children are written in a fixed order (idx, order, tx, spPr, marker, each dPt, dLbls,
        // each trendline, errBars, cat, val, smooth, extLst), whatever order they were read or
        // added in. Absent optional parts are skipped.
        index.writeTo("c", writer, "idx");

        order.writeTo("c", writer, "order");

        if (seriesText != null)
            seriesText.writeTo("c", writer, "tx");

        if (shapeProperties != null)
            shapeProperties.writeTo("c", writer, "spPr");

        if (marker != null)
            marker.writeTo("c", writer, "marker");

        java.util.Iterator<ChartSeriesData> en = dataPoints.iterator();
        try
        {
            while (en.hasNext())
            {
                ChartSeriesData s = en.next();
                s.writeTo("c", writer, "dPt");
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, and the finally block
            // also runs when writing a data point throws.
            if (Operators.is(en, IDisposable.class))
                ((IDisposable) en).dispose();
        }

        if (dataLabels != null)
            dataLabels.writeTo("c", writer, "dLbls");

        java.util.Iterator<Trendline> en2 = trendlines.iterator();
        try
        {
            while (en2.hasNext())
            {
                Trendline s = en2.next();
                s.writeTo("c", writer, "trendline");
            }
        }
        finally
        {
            if (Operators.is(en2, IDisposable.class))
                ((IDisposable) en2).dispose();
        }

        if (errBars != null)
            errBars.writeTo("c", writer, "errBars");

        if (category != null)
            category.writeTo("c", writer, "cat");

        if (value != null)
            value.writeTo("c", writer, "val");

        if (smooth != null)
            smooth.writeTo("c", writer, "smooth");

        if (extensionList != null)
            extensionList.writeTo("c", writer, "extLst");

        writer.writeEndElement();
    }


    @Override
    public SeriesText getSecondaryParagraph()
    {
        // Despite its name, this creates and stores a new tx part. A second call, or a call after
        // a tx was read, throws, so callers should check getPrimaryParagraph first.
        if (seriesText != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");

        seriesText = new SeriesText();
        return seriesText;
    }
    @Override
    public ShapeProperties2 getSecondaryGroup()
    {
        if (shapeProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");

        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }
    @Override
    public DataMarker getCustomGeometry()
    {
        if (marker != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <marker> element can be added.");

        marker = new DataMarker();
        return marker;
    }
    /**
     * Repeatable part: each call appends a new empty data point and returns it for the caller to
     * fill.
     */
    @Override
    public ChartSeriesData getTransform()
    {
        ChartSeriesData dPt = new ChartSeriesData();
        dataPoints.addItem(dPt);
        return dPt;
    }
    @Override
    public DataLabels getBackgroundStyle()
    {
        if (dataLabels != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");

        dataLabels = new DataLabels();
        return dataLabels;
    }
    /**
     * Repeatable part: each call appends a new trendline and returns it, with no limit on count.
     */
    @Override
    public Trendline getShape()
    {
        Trendline trendline2 = new Trendline();
        trendlines.addItem(trendline2);
        return trendline2;
    }
    @Override
    public ErrorBars getChildShapeAlt()
    {
        if (errBars != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <errBars> element can be added.");

        errBars = new ErrorBars();
        return errBars;
    }
    @Override
    public final AxisDataSource addCategories()
    {
        // Same one-only rule as the other single-valued creators: this fails if a cat child was
        // read or added earlier.
        if (category != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <cat> element can be added.");

        category = new AxisDataSource();
        return category;
    }
    @Override
    public final ValueData addValues()
    {
        if (value != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <val> element can be added.");

        value = new ValueData();
        return value;
    }
    @Override
    public final VaryColors addSmooth()
    {
        if (smooth != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <smooth> element can be added.");

        smooth = new VaryColors();
        return smooth;
    }

    @Override
    public Extension getSecondaryConnection()
    {
        if (extensionList != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        extensionList = new ExtensionList4();
        return extensionList;
    }

    @Override
    public void setConnection(Extension source)
    {
        // The cast makes any Extension other than an ExtensionList4 throw ClassCastException.
        // Passing null clears the list, so writeTo then omits extLst.
        extensionList = (ExtensionList4) source;
    }



    @Override
    public IndexValue getPrimaryNode()
    {
        return index;
    }

    @Override
    public IndexValue getSecondaryNode()
    {
        return order;
    }

    @Override
    public SeriesText getPrimaryParagraph()
    {
        return seriesText;
    }

    @Override
    public ShapeProperties2 getPrimaryGroup()
    {
        return shapeProperties;
    }

    @Override
    public DataMarker getGeometry()
    {
        return marker;
    }

    @Override
    public ChartSeriesData[] getTransforms()
    {
        // Returns the data points as an array in list order; an empty list yields a zero-length
        // array.
        return dataPoints.toArray(new ChartSeriesData[0]);
    }

    @Override
    public DataLabels getBackground()
    {
        return dataLabels;
    }

    @Override
    public Trendline[] getShapes()
    {
        return trendlines.toArray(new Trendline[0]);
    }

    @Override
    public ErrorBars getChildShape()
    {
        return this.errBars;
    }

    @Override
    public AxisDataSource getFill()
    {
        return this.category;
    }

    @Override
    public ValueData getLine()
    {
        return this.value;
    }

    @Override
    public VaryColors getEffectList()
    {
        return this.smooth;
    }

    @Override
    public Extension getPrimaryConnection()
    {
        return this.extensionList;
    }

}
