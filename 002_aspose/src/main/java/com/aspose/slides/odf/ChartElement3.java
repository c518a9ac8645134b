/*
 * Models a chart element with six optional string attributes and up to six child elements: title,
 * subtitle, footer, legend, plot area and table. readElement fills the attributes through
 * parseAttributes and builds a child object straight from the reader for each recognised child
 * tag. writeElement emits the attributes and then the children in a fixed order. initCallbacks
 * binds provider and setter delegates to the private create and set methods, so other code can add
 * a child, where a second one is refused, or replace it. finish installs a fresh
 * PlotArea3DElement, and writeElement depends on plotArea being non-null.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ChartElement3 extends ElementBase2 {
    /**
     * Attribute values are kept as unparsed strings. Each one stays null when absent and is then
     * omitted by writeElement.
     */
    private String chartClass;
    private String width;
    private String height;
    private String columnMapping;
    private String rowMapping;
    private String styleName;
    /**
     * Child elements, each holding only the last instance read or set. plotArea is written
     * unconditionally, while the others are written only when non-null.
     */
    private CellRangeTextElement title;
    private CellRangeElement2 subtitle;
    private FooterElement footer;
    private LegendAttributes legend;
    private PlotArea3DElement plotArea;
    private TableElement2 table;
    /**
     * Provider and setter delegates built by initCallbacks and returned by the getters. They are
     * null until initCallbacks has run.
     */
    private CellRangeTextElement.ElementFactory titleProvider;
    private CellRangeTextElement.ElementAction titleSetter;
    private CellRangeElement2.ElementFactory subtitleProvider;
    private CellRangeElement2.ElementAction subtitleSetter;
    private FooterElement.FooterProvider footerProvider;
    private FooterElement.FooterSetter footerSetter;
    private LegendAttributes.LegendCreator legendProvider;
    private LegendAttributes.LegendHandler legendSetter;
    private TableElement2.TableFactory tableProvider;
    private TableElement2.TableVisitor tableSetter;
    /**
     * One table serves both lookups: indices 0 to 5 are child element names, and indices 6 to 11
     * are prefixed attribute names.
     */
    private static final NameIndex chartAttributes;

    @Override
    protected void readElement(XmlReader parser) {
        String name = parser.getName();
        parseAttributes(parser);
        if (parser.isEmptyElement()) {
            return;
        }
        // After a skipped child, the next loop test checks isEnd instead of calling hasMore, so
        // the node following the skipped element is not passed over.
        boolean skip = false;
        // read the child nodes up to the end tag (type 15) of this element
        while (((skip && !parser.isEnd()) || parser.hasMore())
                && (parser.getEventType() != 15 || !StringHelper.areEqual(parser.getName(), name))) {
            skip = false;
            // type 1: start of a child element
            if (parser.getEventType() == 1) {
                // Each recognised child is built directly from the reader. A second child of the
                // same kind replaces the first, unlike the create methods, which throw. A child
                // whose name matches an attribute entry (index 6 to 11) reaches default and is
                // skipped.
                switch (chartAttributes.indexOf(parser.getName())) {
                    case 0:
                        title = new CellRangeTextElement(parser);
                        break;
                    case 1:
                        subtitle = new CellRangeElement2(parser);
                        break;
                    case 2:
                        footer = new FooterElement(parser);
                        break;
                    case 3:
                        legend = new LegendAttributes(parser);
                        break;
                    case 4:
                        plotArea = new PlotArea3DElement(parser);
                        break;
                    case 5:
                        table = new TableElement2(parser);
                        break;
                    default:
                        // unknown child element: skip it, leaving the reader on the next node
                        parser.skipElement();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader parser) {
        while (parser.hasNextAttribute()) {
            // namespace declarations are not attributes of the element
            if ("xmlns".equals(parser.getPrefix())) {
                continue;
            }
            // Only indices 6 to 11 are handled here. An attribute named like a child, for example
            // title, matches an index from 0 to 5, has no case and is ignored, as are unknown
            // names. A repeated attribute overwrites the earlier value.
            switch (chartAttributes.indexOf(getAttributeName(parser))) {
                case 6:
                    chartClass = parser.getAttributeValue();
                    break;
                case 7:
                    width = parser.getAttributeValue();
                    break;
                case 8:
                    height = parser.getAttributeValue();
                    break;
                case 9:
                    columnMapping = parser.getAttributeValue();
                    break;
                case 10:
                    rowMapping = parser.getAttributeValue();
                    break;
                case 11:
                    styleName = parser.getAttributeValue();
                    break;
            }
        }

        parser.skipElement();
    }

    public ChartElement3(XmlReader reader) {
        super(reader);
    }

    public ChartElement3() {
    }

    @Override
    protected void reset() {
    }

    static {
        // The position of each name fixes the case numbers in readElement and parseAttributes, so
        // inserting a name shifts every case after it.
        chartAttributes = new NameIndex(new String[] { "title", "subtitle", "footer", "legend", "plot-area", "table", "chart:class", "svg:width", "svg:height", "chart:column-mapping", "chart:row-mapping", "chart:style-name" });
    }

    @Override
    protected void initCallbacks() {
        // Each provider calls the matching create method, which stores the new child and returns
        // it. Each setter overwrites the child without any check. All ten delegates capture this
        // instance.
        titleProvider = new CellRangeTextElement.ElementFactory() {
            @Override
            public CellRangeTextElement create() {
                return ChartElement3.this.createTitle();
            }
        };
        titleSetter = new CellRangeTextElement.ElementAction() {
            @Override
            public void apply(CellRangeTextElement element) {
                ChartElement3.this.setTitle(element);
            }
        };
        subtitleProvider = new CellRangeElement2.ElementFactory() {
            @Override
            public CellRangeElement2 create() {
                return ChartElement3.this.createSubtitle();
            }
        };
        subtitleSetter = new CellRangeElement2.ElementAction() {
            @Override
            public void apply(CellRangeElement2 element) {
                ChartElement3.this.setSubtitle(element);
            }
        };
        footerProvider = new FooterElement.FooterProvider() {
            @Override
            public FooterElement create() {
                return ChartElement3.this.createFooter();
            }
        };
        footerSetter = new FooterElement.FooterSetter() {
            @Override
            public void apply(FooterElement element) {
                ChartElement3.this.setFooter(element);
            }
        };
        legendProvider = new LegendAttributes.LegendCreator() {
            @Override
            public LegendAttributes create() {
                return ChartElement3.this.createLegend();
            }
        };
        legendSetter = new LegendAttributes.LegendHandler() {
            @Override
            public void handle(LegendAttributes element) {
                ChartElement3.this.setLegend(element);
            }
        };
        tableProvider = new TableElement2.TableFactory() {
            @Override
            public TableElement2 create() {
                return ChartElement3.this.createTable();
            }
        };
        tableSetter = new TableElement2.TableVisitor() {
            @Override
            public void applyTo(TableElement2 element) {
                ChartElement3.this.setTable(element);
            }
        };
    }

    @Override
    protected void finish() {
        // Replaces whatever plotArea held, including one built by readElement, with an empty
        // PlotArea3DElement. This is one of only two places that assign plotArea, and writeElement
        // needs it non-null.
        plotArea = new PlotArea3DElement();
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        // All attributes are added before any child is written, in this order: class, width,
        // height, column mapping, row mapping, style name.
        writer.startElement(ns, name, null);
        if (chartClass != null) {
            writer.addAttribute("chart:class", chartClass);
        }

        if (width != null) {
            writer.addAttribute("svg:width", width);
        }

        if (height != null) {
            writer.addAttribute("svg:height", height);
        }

        if (columnMapping != null) {
            writer.addAttribute("chart:column-mapping", columnMapping);
        }

        if (rowMapping != null) {
            writer.addAttribute("chart:row-mapping", rowMapping);
        }

        if (styleName != null) {
            writer.addAttribute("chart:style-name", styleName);
        }

        // Children follow in a fixed order: title, subtitle, footer, legend, plot-area, then
        // table. Each is written in the chart namespace except the table, which uses the table
        // namespace.
        if (title != null) {
            title.writeElement("chart", writer, "title");
        }

        if (subtitle != null) {
            subtitle.writeElement("chart", writer, "subtitle");
        }

        if (footer != null) {
            footer.writeElement("chart", writer, "footer");
        }

        if (legend != null) {
            legend.writeElement("chart", writer, "legend");
        }

        // There is no null check here. plotArea must already have been set by readElement or
        // finish, or this call throws NullPointerException.
        plotArea.writeElement("chart", writer, "plot-area");
        if (table != null) {
            table.writeElement("table", writer, "table");
        }

        writer.endElement();
    }

    public CellRangeTextElement.ElementFactory getTitleProvider() {
        return titleProvider;
    }

    public CellRangeTextElement.ElementAction getTitleSetter() {
        return titleSetter;
    }

    /**
     * Throws SystemException if a title already exists, whether it was read or created earlier.
     * Otherwise it creates an empty title, stores it as the child and returns that same instance,
     * so changes made to the returned object appear on write.
     */
    private CellRangeTextElement createTitle() {
        if (title != null) {
            throw new SystemException("Only one <title> element can be added.");
        }
        title = new CellRangeTextElement();
        return title;
    }

    /**
     * Accepts any value, including null, which removes the title from the output.
     */
    private void setTitle(CellRangeTextElement title) {
        this.title = title;
    }

    public CellRangeElement2.ElementFactory getSubtitleProvider() {
        return subtitleProvider;
    }

    public CellRangeElement2.ElementAction getSubtitleSetter() {
        return subtitleSetter;
    }

    /**
     * Applies the same one-only rule as createTitle to the subtitle.
     */
    private CellRangeElement2 createSubtitle() {
        if (subtitle != null) {
            throw new SystemException("Only one <subtitle> element can be added.");
        }
        subtitle = new CellRangeElement2();
        return subtitle;
    }

    private void setSubtitle(CellRangeElement2 subtitle) {
        this.subtitle = subtitle;
    }

    public FooterElement.FooterProvider getFooterProvider() {
        return footerProvider;
    }

    public FooterElement.FooterSetter getFooterSetter() {
        return footerSetter;
    }

    /**
     * Throws if a footer is already present. setFooter can still replace that footer.
     */
    private FooterElement createFooter() {
        if (footer != null) {
            throw new SystemException("Only one <footer> element can be added.");
        }
        footer = new FooterElement();
        return footer;
    }

    private void setFooter(FooterElement footer) {
        this.footer = footer;
    }

    public LegendAttributes.LegendCreator getLegendProvider() {
        return legendProvider;
    }

    public LegendAttributes.LegendHandler getLegendSetter() {
        return legendSetter;
    }

    /**
     * Throws if a legend is already present. Otherwise the new empty legend becomes the child.
     */
    private LegendAttributes createLegend() {
        if (legend != null) {
            throw new SystemException("Only one <legend> element can be added.");
        }
        legend = new LegendAttributes();
        return legend;
    }

    private void setLegend(LegendAttributes legend) {
        this.legend = legend;
    }

    public TableElement2.TableFactory getTableProvider() {
        return tableProvider;
    }

    public TableElement2.TableVisitor getTableSetter() {
        return tableSetter;
    }

    /**
     * Throws if a table is already present. Otherwise the new empty table becomes the child and is
     * written under the table namespace.
     */
    private TableElement2 createTable() {
        if (table != null) {
            throw new SystemException("Only one <table> element can be added.");
        }
        table = new TableElement2();
        return table;
    }

    private void setTable(TableElement2 table) {
        this.table = table;
    }

    public String getChartClass() {
        return chartClass;
    }

    public void setChartClass(String value) {
        chartClass = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        width = value;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String value) {
        height = value;
    }

    public String getColumnMapping() {
        return columnMapping;
    }

    public void setColumnMapping(String value) {
        columnMapping = value;
    }

    public String getRowMapping() {
        return rowMapping;
    }

    public void setRowMapping(String value) {
        rowMapping = value;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    public CellRangeTextElement getTitle() {
        return title;
    }

    public CellRangeElement2 getSubtitle() {
        return subtitle;
    }

    public FooterElement getFooter() {
        return footer;
    }

    public LegendAttributes getLegend() {
        return legend;
    }

    /**
     * There is no setter for the plot area. Only readElement and finish assign it.
     */
    public PlotArea3DElement getPlotArea() {
        return plotArea;
    }

    public TableElement2 getTable() {
        return table;
    }

    public static abstract class ElementProcessor extends MulticastDelegate {
        public abstract void process(ChartElement3 element);

        /**
         * Runs process on the chart through AsyncInvoker. The returned AsyncResult is completed
         * with endProcess on the same delegate.
         */
        public final AsyncResult beginProcess(final ChartElement3 element, final StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementProcessor.this.process(element);
                }
            });
        }

        public final void endProcess(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ElementVisitor extends MulticastDelegate {
        public abstract void visit(ChartElement3 element);

        public final AsyncResult beginVisit(final ChartElement3 startElement, final StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementVisitor.this.visit(startElement);
                }
            });
        }

        public final void endVisit(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract ChartElement3 create();

        /**
         * The created chart is stored with pushResult inside the call. endCreate returns it
         * through peekResult after endInvoke.
         */
        public final AsyncResult beginCreate(final StreamContext callback, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, asyncState) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final ChartElement3 endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ChartElement3)peekResult();
        }
    }
}
