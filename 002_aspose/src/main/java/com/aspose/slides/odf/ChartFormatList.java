/*
 * Holds a count attribute and an ordered list of PivotFormat children, read from and written back
 * to one XML element. readElement takes the count from the attributes, then builds a PivotFormat
 * for each "chartFormat" child in document order and skips any other child. writeElement writes
 * the count only when it is not the default, followed by every stored child. The factory and
 * consumer callbacks let other code append to the same list, and the nested delegate types run a
 * create or accept call through AsyncInvoker as a start/finish pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.lang.NameIndexMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class ChartFormatList extends ElementBase2 {
    /**
     * Value of the count attribute. It stays at DEFAULT_COUNT after reset when the attribute is
     * absent, and no code here recomputes it from the number of list items.
     */
    private long count;
    /**
     * Children in the order they were read or added; reset swaps in a new empty list.
     */
    private List<PivotFormat> chartFormats;

    private PivotFormat.PivotFormatFunction chartFormatFactory;
    private PivotFormat.PivotFormatHandler chartFormatConsumer;

    public static final long DEFAULT_COUNT = (long) 0;

    // Reads the attributes, then moves back to the element node.
    private void readCount(XmlReader rdr) {
        // Attribute names are looked up in elementNames, so only "count" (index 1) is used. An
        // attribute named "chartFormat" gets index 0 and falls to the default branch, and
        // xmlns-prefixed declarations are never matched.
        while (rdr.moveToNextAttribute()) {
            if ("xmlns".equals(rdr.getPrefix())) continue;
            switch (elementNames.indexOf(getAttributeName(rdr))) {
                case 1:
                    count = TypeConverter.convert(XmlValueConverter.parseNumber(rdr.getValue()), 11);
                    break;
                default:
                    break;
            }
        }
        // Puts the reader back on the element node, so readElement's isEmptyElement check and its
        // first read() start from the element and not from its last attribute.
        rdr.moveToElement();
    }

    /**
     * Used for both lookups. Index 0 matches chartFormat children and index 1 matches the count
     * attribute, so a child element named "count" is skipped as unknown.
     */
    private static final NameIndexMap elementNames = new NameIndexMap("chartFormat", "count");

    @Override
    protected void readElement(final XmlReader rdr) {
        final String elementName = rdr.getLocalName();
        readCount(rdr);
        // A self-closing element has no children and no end tag, so entering the loop would read
        // past it into the following content.
        if (rdr.isEmptyElement()) return;
        // level is 1 only right after rdr.skip(), which already leaves the reader on the next
        // node. The loop then tests that node without calling read() again, unless the reader is
        // at end of file.
        int level = 0;
        // Reads child elements until the end tag of this element.
        while (((level != 0 && !rdr.isEof()) || rdr.read())
                && !(rdr.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(rdr.getLocalName(), elementName))) {
            level = 0;
            if (rdr.getNodeType() == XmlNodeType.Element) {
                switch (elementNames.indexOf(rdr.getLocalName())) {
                    case 0:
                        // Each chartFormat child becomes a new PivotFormat built from the reader
                        // and is appended; repeated children are all kept, in document order.
                        PivotFormat cf = new PivotFormat(rdr);
                        chartFormats.addItem(cf);
                        break;
                    default:
                        rdr.skip();
                        level = 1;
                        break;
                }
            }
        }
    }

    public ChartFormatList(final XmlReader rdr) {
        super(rdr);
    }

    public ChartFormatList() {
    }

    @Override
    protected void reset() {
        count = DEFAULT_COUNT;
        chartFormats = new List<PivotFormat>();
    }

    @Override
    protected void initCallbacks() {
        chartFormatFactory = new PivotFormat.PivotFormatFunction() {
            @Override
            public PivotFormat compute() {
                return createChartFormat();
            }
        };
        chartFormatConsumer = new PivotFormat.PivotFormatHandler() {
            @Override
            public void apply(final PivotFormat cf) {
                addChartFormat(cf);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String pf, final XmlWriter wrt, String tag) {
        wrt.writeStartElement(pf, tag, null);
        // Both sides go through the same TypeConverter call. For example, count 3 writes
        // count="3", while count 0 writes no attribute.
        if (TypeConverter.convert(Long.valueOf(count), 10)
                != TypeConverter.convert(Long.valueOf(DEFAULT_COUNT),
                10))
            wrt.writeAttribute("count", XmlValueConverter.toText(count));
        for (final PivotFormat chartFormat : chartFormats) {
            // Every child is written with prefix "ssml" and tag "chartFormat", whatever prefix and
            // tag the caller passed for this element.
            pf = "ssml";
            tag = "chartFormat";
            chartFormat.writeElement(pf, wrt, tag);
        }
        wrt.writeEndElement();
    }

    public PivotFormat.PivotFormatFunction getChartFormatFactory() {
        return chartFormatFactory;
    }

    public PivotFormat.PivotFormatHandler getChartFormatConsumer() {
        return chartFormatConsumer;
    }

    /**
     * Factory path: appends a new default PivotFormat and returns it, so the caller fills in the
     * instance that is already in the list. There is no limit on how many can be added.
     */
    private PivotFormat createChartFormat() {
        PivotFormat pf = new PivotFormat();
        chartFormats.addItem(pf);
        return pf;
    }

    /**
     * Consumer path: appends the given instance as is, after any existing items.
     */
    private void addChartFormat(final PivotFormat cf) {
        chartFormats.addItem(cf);
    }

    public long getCount() {
        return count;
    }

    public void setCount(long value) {
        count = value;
    }

    /**
     * Returns the items in list order; count is not consulted.
     */
    public PivotFormat[] getChartFormats() {
        return chartFormats.toArray(new PivotFormat[0]);
    }

    public static abstract class ChartFormatListFactory extends MulticastDelegate {
        public abstract ChartFormatList create();

        /**
         * invoke pushes the value returned by create(), and finish reads it back with peekResult,
         * so finish must receive the AsyncResult from this start.
         */
        public final AsyncResult start(final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ChartFormatListFactory.this.pushResult(ChartFormatListFactory.this.create());
                }
            });
        }

        public final ChartFormatList finish(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ChartFormatList) peekResult();
        }
    }

    public static abstract class ChartFormatListConsumer extends MulticastDelegate {
        public abstract void accept(final ChartFormatList chartFormatList);

        /**
         * Queues accept(chartFormatList) through AsyncInvoker; finish passes the returned
         * AsyncResult to endInvoke and produces no value.
         */
        public final AsyncResult start(final ChartFormatList chartFormatList, final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ChartFormatListConsumer.this.accept(chartFormatList);
                }
            });
        }

        public final void finish(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ChartFormatListHandler extends MulticastDelegate {
        public abstract void accept(final ChartFormatList chartFormatList);

        /**
         * Same start/finish shape as ChartFormatListConsumer, calling this handler's accept with
         * the given list.
         */
        public final AsyncResult start(final ChartFormatList chartFormatList, final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ChartFormatListHandler.this.accept(chartFormatList);
                }
            });
        }

        public final void finish(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
