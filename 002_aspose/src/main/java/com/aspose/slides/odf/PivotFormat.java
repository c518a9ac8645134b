/*
 * Holds one pivot format entry that is read from and written to XML. The chart and format ids and
 * the series flag come from attributes, and a pivotArea child element is read into a PivotField.
 * readElement reads the attributes through readAttributes, then walks the children until this
 * element's end tag, skipping unknown ones. writeElement always writes both ids, writes series
 * only when true, then writes pivotArea. reset sets only series, finish gives pivotArea a new
 * empty PivotField, and the nested delegate classes run an action or factory on a PivotFormat
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class PivotFormat extends ElementBase2
{
    /**
     * Unsigned 32-bit chart id kept in a long; it is always written, so it writes 0 if it was
     * never read or set.
     */
    private long chartId;
    
    private long formatId;
    
    private boolean series;
    
    private PivotField pivotArea;
    
    public static final boolean DEFAULT_SERIES = false;

    /**
     * Shared name table: index 0 is the pivotArea child element and 1–3 are the chart, format and
     * series attributes, so the switch cases in both readers depend on this order.
     */
    private static final NameIndex childElementNames = new NameIndex("pivotArea", //$NON-NLS-1$
        "chart", "format", "series"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    
    @Override
    protected void readElement(XmlReader reader)
    {
        String startName = reader.getName();

        // Attributes are read while on the start tag; readAttributes moves back to the element so
        // isEmptyElement tests the element itself.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean unrecognized = false;

        // Parsed as (unrecognized && !skip()) || read(): after an unknown child, skip() passes
        // over it first, and otherwise read() advances one node.
        while (unrecognized && !reader.skip() || reader.read())
        {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
                break;

            unrecognized = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (childElementNames.indexOf(reader.getName()))
                {
                    case 0:
                        // A repeated pivotArea child replaces the earlier one.
                        pivotArea = new PivotField(reader);
                        break;
                    default:
                        unrecognized = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped, and a name matching index 0 or no index at all
            // is ignored.
            if ("xmlns".equals(reader.getPrefix())) //$NON-NLS-1$
                continue;

            switch (childElementNames.indexOf(getAttributeName(reader)))
            {
                case 1:
                    // Both ids are parsed as unsigned 32-bit numbers and kept in longs.
                    chartId = TypeConverter.toLong(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    break;
                case 2:
                    formatId = TypeConverter.toLong(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    break;
                case 3:
                    series = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
            }
        }

        // Returns the reader to the element node after the last attribute, as readElement expects.
        reader.moveToElement();
    }
    
    public PivotFormat(XmlReader reader)
    {
        super(reader);
    }
    
    public PivotFormat()
    {
    }

    @Override
    protected void reset()
    {
        // Only series has a declared default; chartId and formatId are left as they are.
        series = DEFAULT_SERIES;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
        // Assigns a new PivotField, replacing whatever pivotArea held before.
        pivotArea = new PivotField();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // The chart and format attributes have no default check and are always written.
        writer.writeAttributeString("chart", XmlValueConverter.formatLong(chartId)); //$NON-NLS-1$

        writer.writeAttributeString("format", XmlValueConverter.formatLong(formatId)); //$NON-NLS-1$

        if (series != DEFAULT_SERIES)
            writer.writeAttributeString("series", series ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Written with no null check, so pivotArea must be set by then, either by reading a
        // pivotArea child or by finish.
        pivotArea.writeElement("ssml", writer, "pivotArea"); //$NON-NLS-1$ //$NON-NLS-2$

        writer.writeEndElement();
    }

    public long getChartId()
    {
        return chartId;
    }

    public void setChartId(long value)
    {
        chartId = value;
    }

    public long getFormatId()
    {
        return formatId;
    }

    public void setFormatId(long value)
    {
        formatId = value;
    }

    public boolean isSeries() {
        return series;
    }

    public void setSeries(boolean value) {
        series = value;
    }
    
    /**
     * There is no setter, so pivotArea changes only through reading or finish.
     */
    public PivotField getPivotArea() {
		return pivotArea;
	}
    
    /**
     * beginInvoke runs apply(pivotFormat) inside an AsyncCall started by AsyncInvoker, and
     * endInvoke takes back the returned AsyncResult.
     */
    public abstract static class PivotFormatAction extends MulticastDelegate
    {
        public abstract void apply(PivotFormat pivotFormat);

        public final AsyncResult beginInvoke(final PivotFormat pivotFormat, StreamContext context,
            final Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                	PivotFormatAction.this.apply(pivotFormat);
                }
            });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    };
    
    public abstract static class PivotFormatHandler extends MulticastDelegate
    {
        public abstract void apply(PivotFormat pivotFormat);

        public final AsyncResult beginInvoke(final PivotFormat pivotFormat, StreamContext context,
            final Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    PivotFormatHandler.this.apply(pivotFormat);
                }
            });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    };
    
    /**
     * Asynchronous PivotFormat factory: the call body pushes the result of compute(), and
     * endCompute calls endInvoke before reading that result with peekResult.
     */
    public abstract static class PivotFormatFunction extends MulticastDelegate
    {
        public abstract PivotFormat compute();

        public final AsyncResult beginCompute(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                	PivotFormatFunction.this.pushResult(PivotFormatFunction.this.compute());
                }
            });
        }
        
        public final PivotFormat endCompute(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (PivotFormat)peekResult();
        }
    };
}
