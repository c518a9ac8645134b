/*
 * Holds the layout-property children of a chart-ex series element, read from XML and written back.
 * The reading constructor passes a handler to readChildren that looks up each child's local name
 * in childNames and builds the matching object. Aggregation and binning share one field, wrapped
 * in a NamedElement whose name later chooses how it is written. writeTo emits the children that
 * are present in a fixed order under the "cx" prefix. The no-argument constructor, the setters and
 * createAggregationOrBinning build an instance for writing instead.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartExLayoutProperties extends ElementReader
{
    private IntValueElement6 parentLabelLayout;
    private RegionLabelLayoutXml regionLabelLayout;
    private ChartExVisibility visibility;
    /**
     * Holds either an aggregation or a binning child. Its name, "aggregation" or "binning", is
     * looked up again in childNames when writing, so it has to stay one of those two strings.
     */
    private NamedElement aggregationOrBinning;
    private GeoProperties geography;
    private ChartExStatistics statistics;
    private IndexList subtotals;
    private ExtensionListXml extLst;
    
    /**
     * The positions in this table matter: the switch cases in the constructor, writeTo and
     * createAggregationOrBinning use these indexes, so inserting or reordering a name shifts every
     * case after it.
     */
    private static final NameIndex childNames = new NameIndex(new String [] {
            "parentLabelLayout",
            "regionLabelLayout",
            "visibility",
            "aggregation",
            "binning",
            "geography",
            "statistics",
            "subtotals",
            "extLst",
        });
    
    public ChartExLayoutProperties(XmlReader reader)
    {
        readChildren(reader, new ElementReader.ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader current) 
            {
                // If both aggregation and binning appear, the later one replaces the earlier,
                // because they share one field.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                case 0:
                    parentLabelLayout = new IntValueElement6(reader);
                    break;
                case 1:
                    regionLabelLayout = new RegionLabelLayoutXml(reader);
                    break;
                case 2:
                    visibility = new ChartExVisibility(reader);
                    break;
                case 3:
                    aggregationOrBinning = new NamedElement("aggregation", new EmptyMarkElement(reader));
                    break;
                case 4:
                    aggregationOrBinning = new NamedElement("binning", new BinningOptions(reader));
                    break;
                case 5:
                    geography = new GeoProperties(reader);
                    break;
                case 6:
                    statistics = new ChartExStatistics(reader);
                    break;
                case 7:
                    subtotals = new IndexList(reader);
                    break;
                case 8:
                    extLst = new ExtensionListXml(reader);
                    break;
                default:
                    // Returning false reports that this handler did not consume the child.
                    return false;
                }
                return true;
            }
        });
    }

    public ChartExLayoutProperties()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // Children follow in the fixed order below, whatever order they were read in, and null
        // fields are left out.
        writer.writeStartElement(prefix, name, null);

        if (parentLabelLayout != null)
            parentLabelLayout.writeTo("cx", writer, "parentLabelLayout");

        if (regionLabelLayout != null)
            regionLabelLayout.writeTo("cx", writer, "regionLabelLayout");
        if (visibility != null)
            visibility.writeTo("cx", writer, "visibility");
        if (aggregationOrBinning != null)
        {
            // The stored name selects the cast. Index 3 pairs with EmptyMarkElement and index 4
            // with BinningOptions, the same pairing the constructor and createAggregationOrBinning
            // use. Any other name writes nothing.
            switch (childNames.indexOf(aggregationOrBinning.getName()))
            {
            case 3:
                ((EmptyMarkElement)aggregationOrBinning.getElement()).writeTo("cx", writer, aggregationOrBinning.getName());
                break;
            case 4:
                ((BinningOptions)aggregationOrBinning.getElement()).writeTo("cx", writer, aggregationOrBinning.getName());
                break;
            }
        }

        if (geography != null)
            geography.writeTo("cx", writer, "geography");
        if (statistics != null)
            statistics.writeTo("cx", writer, "statistics");
        if (subtotals != null)
            subtotals.writeTo("cx", writer, "subtotals");
        if (extLst != null)
            extLst.writeTo("cx", writer, "extLst");

        writer.writeEndElement();
    }
    
    public final void setParentLabelLayout(IntValueElement6 value)
    {
        parentLabelLayout = value;
    }

    public final void setVisibility(ChartExVisibility value)
    {
        visibility = value;
    }
    
    public final void setGeography(GeoProperties value)
    {
        geography = value;
    }
    public final void setStatistics(ChartExStatistics value)
    {
        statistics = value;
    }
    public final void setSubtotals(IndexList value)
    {
        subtotals = value;
    }

    /**
     * Creates the shared aggregation-or-binning child once and returns it for the caller to fill.
     * A second call throws, even with the same name, as does a call after one was read. Only
     * "aggregation" and "binning" are accepted: for example "subtotals" maps to index 7, falls to
     * the default and throws "Wrong element: subtotals".
     */
    public final NamedElement createAggregationOrBinning(String name)
    {
        if (aggregationOrBinning != null)
            throw new com.aspose.slides.exceptions.Exception("AggregationOrBinning already is initialized.");
        switch (childNames.indexOf(name))
        {
        case 3:
            aggregationOrBinning = new NamedElement("aggregation", new EmptyMarkElement());
            break;
        case 4:
            aggregationOrBinning = new NamedElement("binning", new BinningOptions());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
        }
        
        
        return aggregationOrBinning;
    }

    /// <summary>
    /// Parent label layout.
    /// </summary>
    public final IntValueElement6 getParentLabelLayout()
    {
        return parentLabelLayout;
    }
    
    public final ChartExVisibility getVisibility()
    {
        return visibility;
    }

    public final NamedElement getAggregationOrBinning()
    {
        return aggregationOrBinning;
    }
    
    public final GeoProperties getGeography()
    {
        return geography;
    }
    public final ChartExStatistics getStatistics()
    {
        return statistics;
    }
    public final IndexList getSubtotals()
    {
        return subtotals;
    }
}
