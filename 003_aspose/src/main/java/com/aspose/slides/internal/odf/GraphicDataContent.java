/*
 * Reads and writes a DrawingML graphicData element whose uri attribute decides how the body is
 * handled. For one of nine known namespaces, each child element is parsed into a typed field:
 * table, chart, chart ex, SmartArt relIds, OLE object, legacy drawing or one of three zoom kinds.
 * For any other uri, the raw inner XML is kept as a document fragment and written back as is. The
 * add methods and setFragment drop all held content first, while writeTo emits every non-null
 * field in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlDocumentFragment;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class GraphicDataContent extends ElementReader {
    /**
     * Starts as the empty string from the initializer, so a new instance writes uri="" unless
     * setUri changes it; a null uri suppresses the attribute.
     */
    private String uri;
    private XmlDocumentFragment fragment;
    private Table3 table;
    private ChartElement2 chart;
    private ChartExElement chartEx;
    private SmartArtRelId smartArtRelIds;
    private OleObjectElement oleObject;
    private LegacyDrawingElement legacyDrawing;
    private SlideZoom2 slideZoom;
    private SummaryZoomElement summaryZoom;
    private SectionZoomElement sectionZoom;

    /**
     * Each name's position is the case number the switches below test: 0 is the attribute, 1 to 9
     * are the content namespaces, and 10 to 17 are the child element local names.
     */
    private static final NameIndex NAMES = new NameIndex("uri",
            "http://schemas.openxmlformats.org/drawingml/2006/table", "http://schemas.openxmlformats.org/drawingml/2006/chart",
            "http://schemas.microsoft.com/office/drawing/2014/chartex", "http://schemas.openxmlformats.org/drawingml/2006/diagram",
            "http://schemas.openxmlformats.org/presentationml/2006/ole", "http://schemas.openxmlformats.org/drawingml/2006/compatibility",
            "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom", "http://schemas.microsoft.com/office/powerpoint/2016/summaryzoom",
            "http://schemas.microsoft.com/office/powerpoint/2016/sectionzoom", "tbl", "chart", "relIds", "oleObj",
            "legacyDrawing", "sldZm", "summaryZm", "sectionZm");

    {
        uri = "";
    }

    GraphicDataContent(final XmlReader reader) {
        this();
        String mainNs = reader.getNamespaceUri();
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped so they never reach the unknown-attribute check.
            if ("xmlns".equals(reader.getPrefix())) continue;

            // An attribute whose prefix resolves to the element's own namespace is matched by
            // local name, and any other by its qualified name, so only uri in one of those forms
            // is accepted and every other attribute throws.
            switch (NAMES.indexOf(StringExtensions.equals(reader.lookupNamespace(reader.getPrefix()), mainNs) ? reader.getLocalName() : reader.getName())) {
                case 0:
                    uri = reader.getValue();
                    break;

                default:
                    throw new Exception(StringExtensions.concat("Unknown attribute \"", reader.getName(), "\""));
            }
        }

        reader.moveToContent();
        // An empty element has no body, so every typed field stays null and no fragment is
        // created.
        if(reader.isEmptyElement()) return;

        // Only positions 1 to 9 are content namespaces; every other uri value, including the empty
        // default, falls to the fragment branch.
        switch (NAMES.indexOf(uri)) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                readChildren(reader, new ElementReader.ChildHandler2() {
                    @Override
                    public boolean handle(XmlReader childReader) {
                        // The child is matched by local name only and, apart from chart, is not
                        // checked against the uri, so a tbl child is stored as a table even under
                        // the OLE namespace; a later child of the same kind replaces an earlier
                        // one.
                        switch (NAMES.indexOf(reader.getLocalName())) {
                            case 10:
                                table = new Table3(reader);
                                break;

                            case 11:
                                // A chart child becomes a classic chart under the chart namespace
                                // (2) and a chart ex element under the chartex namespace (3);
                                // under any other uri no field is set.
                                switch (NAMES.indexOf(uri)) {
                                    case 2:
                                        chart = new ChartElement2(reader);
                                        break;
                                    case 3:
                                        chartEx = new ChartExElement(reader);
                                        break;
                                }
                                break;

                            case 12:
                                smartArtRelIds = new SmartArtRelId(reader);
                                break;

                            case 13:
                                oleObject = new OleObjectElement(reader);
                                break;

                            case 14:
                                legacyDrawing = new LegacyDrawingElement(reader);
                                break;

                            case 15:
                                slideZoom = new SlideZoom2(reader);
                                break;
                            case 16:
                                summaryZoom = new SummaryZoomElement(reader);
                                break;
                            case 17:
                                sectionZoom = new SectionZoomElement(reader);
                                break;
                            // Any unlisted child aborts the whole parse with an exception.
                            default:
                                throw new Exception(StringExtensions.concat("Unknown element \"", reader.getLocalName(), "\""));

                        }
                        return true;
                    }
                });
                break;

            default:
                // The inner XML is read as a string and loaded into a fragment of a fresh
                // document, so content of an unknown kind is carried through to writeTo without
                // being interpreted.
                fragment = new XmlDocument().createDocumentFragment();
                fragment.setInnerXml(reader.readInnerXml());
                break;
        }
    }

    GraphicDataContent() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // writeAttribute opens the element and the final endElement closes it; the children go
        // between them in a fixed order, each under its own fixed prefix regardless of the prefix
        // it was read with.
        writer.writeAttribute(prefix, localName, null);
        if (this.uri != null) writer.writeUriAttribute("uri", this.uri);

        if (chart != null) chart.writeTo("c", writer, "chart");
        if (chartEx != null) chartEx.writeTo("cx", writer, "chart");
        if (table != null) table.writeTo("a", writer, "tbl");

        if (smartArtRelIds != null) smartArtRelIds.writeTo("dgm", writer, "relIds");

        if (oleObject != null) oleObject.writeTo("p", writer, "oleObj");

        if (legacyDrawing != null) legacyDrawing.writeTo("com", writer, "legacyDrawing");

        if(slideZoom != null) slideZoom.writeTo("pslz", writer, "sldZm");

        if(sectionZoom != null) sectionZoom.writeTo("psez", writer, "sectionZm");

        if(summaryZoom != null) summaryZoom.writeTo("psuz", writer, "summaryZm");

        if (fragment != null) fragment.writeTo(writer);

        writer.endElement();
    }

    /**
     * Each add method throws only when its own kind is already present; a different kind is not an
     * error but is discarded by clearChildren, so addChart after addTable leaves only the new
     * chart.
     */
    public Table3 addTable() {
        if (table != null) throw new Exception("Only one <table> element can be added.");
        clearChildren();
        table = new Table3();
        return table;
    }


    public ChartElement2 addChart() {
        if (chart != null) throw new Exception("Only one <chart> element can be added.");
        clearChildren();
        chart = new ChartElement2();
        return chart;
    }


    public ChartExElement addChartEx() {
        if (chartEx != null) throw new Exception("Only one <chart> element can be added.");
        clearChildren();
        chartEx = new ChartExElement();
        return chartEx;
    }


    public SmartArtRelId addSmartArtRelIds() {
        if (smartArtRelIds != null) throw new Exception("Only one <smartArtRelId> element can be added.");
        clearChildren();
        smartArtRelIds = new SmartArtRelId();
        return smartArtRelIds;
    }


    public OleObjectElement addOleObject() {
        if (oleObject != null) throw new Exception("Only one <oleObj> element can be added.");
        clearChildren();
        oleObject = new OleObjectElement();
        return oleObject;
    }

    public SlideZoom2 addSlideZoom() {
        if (slideZoom != null) throw new Exception("Only one <slideZoom> element can be added.");
        clearChildren();
        slideZoom = new SlideZoom2();
        return slideZoom;
    }


    public SectionZoomElement addSectionZoom() {
        if (sectionZoom != null) throw new Exception("Only one <sectionZoom> element can be added.");
        clearChildren();
        sectionZoom = new SectionZoomElement();
        return sectionZoom;
    }


    public SummaryZoomElement addSummaryZoom() {
        if (summaryZoom != null) throw new Exception("Only one <summaryZoom> element can be added.");
        clearChildren();
        summaryZoom = new SummaryZoomElement();
        return summaryZoom;
    }


    public LegacyDrawingElement addLegacyDrawing() {
        if (legacyDrawing != null) throw new Exception("Only one <legacyDrawing> element can be added.");
        clearChildren();
        legacyDrawing = new LegacyDrawingElement();
        return legacyDrawing;
    }

    /**
     * Nulls every content field, including the fragment, but leaves uri alone, so after an add or
     * setFragment the uri may no longer match the content kind.
     */
    private void clearChildren() {
        this.fragment = null;
        this.table = null;
        this.chart = null;
        this.chartEx = null;
        this.smartArtRelIds = null;
        this.oleObject = null;
        this.legacyDrawing = null;
        this.slideZoom = null;
        this.sectionZoom = null;
        this.summaryZoom = null;
    }

    public XmlDocumentFragment getFragment() {
        return fragment;
    }

    /**
     * Setting a fragment, even a null one, first drops every typed child.
     */
    public void setFragment(XmlDocumentFragment value) {

        clearChildren();
        fragment = value;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public Table3 getTable() {
        return this.table;
    }

    public ChartElement2 getChart() {
        return this.chart;
    }


    public ChartExElement getChartEx() {
        return this.chartEx;
    }


    public SmartArtRelId getSmartArtRelIds() {
        return this.smartArtRelIds;
    }


    public OleObjectElement getOleObject() {
        return this.oleObject;
    }

    public SlideZoom2 getSlideZoom() {
        return this.slideZoom;
    }


    public SummaryZoomElement getSummaryZoom() {
        return this.summaryZoom;
    }


    public SectionZoomElement getSectionZoom() {
        return this.sectionZoom;
    }

    public LegacyDrawingElement getLegacyDrawing() {
        return this.legacyDrawing;
    }


}
