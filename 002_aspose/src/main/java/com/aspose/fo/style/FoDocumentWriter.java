/*
 * Turns an HTML document and its page settings into XSL-FO markup, streaming elements and
 * attributes through a SafeXmlWriter in call order. writeDocument writes the root, then a
 * layout-master-set that holds one simple-page-master per configured page layout and a
 * page-sequence-master named "page_layuot". beginFlow then opens a page-sequence and flow that
 * refer to that name. Most other public methods open one fo element, build a FoPropertySet from an
 * HTML element's computed style, merge in any caller properties, and emit them through
 * writeAttributes. Text passes through escapeXml, and callers balance each opening call with an
 * end call.
 */
package com.aspose.fo.style;

import com.aspose.css.prefix.UnitValue;
import com.aspose.css.prefix.Float;
import com.aspose.css.prefix.LengthUnit;
import com.aspose.css.prefix.NodeCursor;
import com.aspose.xml.Settings;
import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.HtmlDocument;
import com.aspose.html.elements.HtmlHtmlElement;
import com.aspose.html.elements.HtmlTableCellElement;
import com.aspose.html.elements.Table;
import com.aspose.html.elements.TableCol;
import com.aspose.html.elements.TableRow;
import com.aspose.html.markup.HtmlHelper;
import com.aspose.pagesetup.PageLayout;
import com.aspose.pagesetup.PageSettings;
import com.aspose.css.util.CssLengthParser;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.core.StringList;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;

/**
 * Writes XSL-FO markup in the fo namespace through a SafeXmlWriter. Most methods return this so
 * calls can be chained, and each element they open stays open until a matching end call.
 */
class FoDocumentWriter
{
    /**
     * The single output sink. Every method writes through it at once, so the order of calls is
     * exactly the order of the markup produced.
     */
    private SafeXmlWriter writer;
    private final Settings settings;
    /**
     * Passed with every element name, so all elements land in the XSL-FO namespace.
     */
    private static final String foNamespace = "http://www.w3.org/1999/XSL/Format";
    private static final String foPrefix = "fo";
    /**
     * Matches hexadecimal character references with two to six digits, such as "&#xA0;". escapeXml
     * rewrites each match into decimal form through fixEntity.
     */
    static Regex hexEntityPattern = new Regex("&#[xX][0-9a-fA-F]{2,6};", 0);
    /**
     * Culture that fixEntity passes to Int32Converter when it parses the digits of a hexadecimal
     * character reference.
     */
    private static CultureInfo unitConverter = HtmlHelper.getCulture();
    /**
     * Shared rendering context, handed to every FoPropertySet this class creates.
     */
    private HtmlRenderer context;

	/**
	 * ARGB values of the empty and transparent colors. writePageMasters treats a background equal
	 * to either of them as unset.
	 */
	private final int autoColorCode = CaseOption.getEmpty().toArgb();
	private final int transparentColorCode = CaseOption.getTransparent().toArgb();

    public FoDocumentWriter(HtmlRenderer context, SafeXmlWriter writer, Settings settings) {
        this.writer = writer;
        this.settings = settings;
        this.context = context;
    }

    /**
     * Writes a processing instruction named "fo:root" whose data is HtmlEntities' concatenated
     * entries. writeDocument calls it first, so it precedes the namespace attribute and the page
     * masters.
     */
    private FoDocumentWriter writeRootElement() {
        writer.writeProcessingInstruction(foPrefix + ':' + "root", null, null, HtmlEntities.getInstance().concatEntries());
        return this;
    }

    /**
     * Must run before beginFlow, because the page-sequence opened there refers by name to the
     * page-sequence-master written here.
     */
    public FoDocumentWriter writeDocument(PageSettings pageSettings, HtmlHtmlElement html) {
        writeRootElement();
        writer.writeAttributeValue(foPrefix,"root", foNamespace);
        writePageMasters(pageSettings, html);
        return this;
    }

    public final static String floatAttr = "float";

    private FoDocumentWriter writePageMasters(PageSettings pageSettings, HtmlHtmlElement html) {
        FoPropertySet rootProps = new FoPropertySet(context);
        // Takes the html element's computed background first. When that is auto or transparent, it
        // falls back to the body's background. When both are unset, no background-color property
        // is written at all.
        int colorCode = html.getComputedStyle().getBackground().getColor().toArgb();
		if (autoColorCode == colorCode || transparentColorCode == colorCode) {
            colorCode = ((HtmlDocument)html.getOwnerDocument()).getBody().getComputedStyle().getBackground().getColor().toArgb();
        }
        // TODO: transparent background is no supported now
        if (autoColorCode != colorCode && transparentColorCode != colorCode)
        {
            // The mask drops the alpha byte and the format pads to six hex digits. For example,
            // ARGB 0xFF336699 becomes 0x336699 and is written as "#336699".
            rootProps.setBackgroundColor(StringHelper.format("#{0:x6}", Operators.box(colorCode & 0xffffff)));
        }
        // The layout-master-set gets one simple-page-master per configured layout, and the final
        // end of this method closes it.
        startElementNs("layout-master-set", foNamespace);
        // Each master name is fixed per layout: any page gives any_page, default layout gives
        // first_page, default page gives last_page, then odd_page and even_page. Only layouts that
        // are non-null get a master.
        if (pageSettings.getSettings().getAnyPage() != null) {
            // Every master shares the same region-body properties, so the background applies to
            // all page kinds. The two end calls close region-body and then
            // simple-page-master.
            writeElementNs("simple-page-master", foNamespace, buildPageMaster("any_page", pageSettings.getSettings().getAnyPage())).writeElement("region-body", rootProps).end().end();
        }
        if (pageSettings.getSettings().getDefaultLayout() != null) {
            writeElementNs("simple-page-master", foNamespace, buildPageMaster("first_page", pageSettings.getSettings().getDefaultLayout())).writeElement("region-body", rootProps).end().end();
        }
        if (pageSettings.getSettings().getDefaultPage() != null) {
            writeElementNs("simple-page-master", foNamespace, buildPageMaster("last_page", pageSettings.getSettings().getDefaultPage())).writeElement("region-body", rootProps).end().end();
        }
        if (pageSettings.getSettings().getOddPage() != null) {
            writeElementNs("simple-page-master", foNamespace, buildPageMaster("odd_page", pageSettings.getSettings().getOddPage())).writeElement("region-body", rootProps).end().end();
        }
        if (pageSettings.getSettings().getEvenPage() != null) {
            writeElementNs("simple-page-master", foNamespace, buildPageMaster("even_page", pageSettings.getSettings().getEvenPage())).writeElement("region-body", rootProps).end().end();
        }
        FoPropertySet sequenceProps = new FoPropertySet(context);
        // This name must equal the master-reference written in beginFlow, or the page
        // sequence will not resolve.
        sequenceProps.setMasterName("page_layuot");
        writeElementNs("page-sequence-master", foNamespace, sequenceProps);
        // A single reference is used only when an any-page layout exists and neither first-page
        // nor last-page layout does. Odd and even layouts are not referenced in that branch even
        // when set.
        if (pageSettings.getSettings().getAnyPage() != null && pageSettings.getSettings().getDefaultLayout() == null && pageSettings.getSettings().getDefaultPage() == null)
        {
            FoPropertySet refProps = new FoPropertySet(context);
            refProps.setMasterReference("any_page");
            writeElementNs("single-page-master-reference", foNamespace, refProps).end();
        } else {
            // The conditional references are written in the order first, last, any, odd, even. The
            // alternatives element reuses sequenceProps, so it also carries the "page_layuot"
            // master-name.
            writeElementNs("repeatable-page-master-alternatives", foNamespace, sequenceProps);
            if (pageSettings.getSettings().getDefaultLayout() != null) {
                FoPropertySet refProps = new FoPropertySet(context);
                refProps.setPagePosition("first");
                refProps.setMasterReference("first_page");
                writeElementNs("conditional-page-master-reference", foNamespace, refProps).end();
            }
            if (pageSettings.getSettings().getDefaultPage() != null) {
                FoPropertySet refProps = new FoPropertySet(context);
                refProps.setPagePosition("last");
                refProps.setMasterReference("last_page");
                writeElementNs("conditional-page-master-reference", foNamespace, refProps).end();
            }
            if (pageSettings.getSettings().getAnyPage() != null) {
                FoPropertySet refProps = new FoPropertySet(context);
                refProps.setPagePosition("any");
                refProps.setMasterReference("any_page");
                writeElementNs("conditional-page-master-reference", foNamespace, refProps).end();
            }
            if (pageSettings.getSettings().getOddPage() != null) {
                FoPropertySet refProps = new FoPropertySet(context);
                refProps.setOddOrEven("odd");
                refProps.setMasterReference("odd_page");
                writeElementNs("conditional-page-master-reference", foNamespace, refProps).end();
            }
            if (pageSettings.getSettings().getEvenPage() != null) {
                FoPropertySet refProps = new FoPropertySet(context);
                refProps.setOddOrEven("even");
                refProps.setMasterReference("even_page");
                writeElementNs("conditional-page-master-reference", foNamespace, refProps).end();
            }
            // Closes repeatable-page-master-alternatives. The two end calls that follow close
            // page-sequence-master and then layout-master-set.
            end();
        }
        end();
        end();
        return this;
    }

    /**
     * Copies the layout's four margins and its page size as their toString forms, and sets the
     * given name as master-name. These are the attributes of a simple-page-master.
     */
    private FoPropertySet buildPageMaster(String name, PageLayout pageLayout) {
        FoPropertySet props = new FoPropertySet(context);
        props.setMasterName(name);
        props.setMarginTop(pageLayout.getMargins().getTop().toString());
        props.setMarginRight(pageLayout.getMargins().getRight().toString());
        props.setMarginBottom(pageLayout.getMargins().getBottom().toString());
        props.setMarginLeft(pageLayout.getMargins().getLeft().toString());
        props.setPageWidth(pageLayout.getSize().getWidth().toString());
        props.setPageHeight(pageLayout.getSize().getHeight().toString());
        return props;
    }

    /**
     * Writes one attribute onto the element just opened. Unlike writeAttributes, the value is not
     * normalised.
     */
    public FoDocumentWriter addAttribute(String name, String value) {
        writer.writeAttribute(name, value);
        return this;
    }

    /**
     * Writes every entry of the set onto the current element. Values of "src" and
     * "background-image" are kept as they are, and all other values pass through
     * StringHelper.normalizeValue.
     */
    private FoDocumentWriter writeAttributes(FoPropertySet props) {
        for (FoPropertySet.Entry entry : props) {
            String value;
            // indexOf gives 0 for "src" and 1 for "background-image", matching the order in
            // urlAttributes. Any other name gives -1 and falls to the default branch.
            switch (urlAttributes.indexOf(entry.getName()))
            {
                // URL-valued attributes are written unchanged
                case 0:
                case 1:
                    value = entry.getValue();
                    break;
                default:
                    value = StringHelper.normalizeValue(entry.getValue());
                    break;
            }
            writer.writeAttribute(entry.getName(), value);
        }
        return this;
    }

    /**
     * Opens page-sequence and flow and leaves both open, so the caller closes them with two
     * end calls. The master-reference must match the name set in writePageMasters.
     */
    public FoDocumentWriter beginFlow() {
        FoPropertySet masterProps = new FoPropertySet(context);
        masterProps.setMasterReference("page_layuot");
        FoPropertySet flowProps = new FoPropertySet(context);
        flowProps.setFlowName("xsl-region-body");
        return writeElement("page-sequence", masterProps).writeElement("flow", flowProps);
    }

    /**
     * Forwards to the writer's endDocument. Every opening call in this class is balanced by one
     * end call.
     */
    public FoDocumentWriter end() {
        writer.endDocument();
        return this;
    }

    /**
     * Forwards to the writer's startDocument.
     */
    public FoDocumentWriter finish() {
        writer.startDocument();
        return this;
    }

    public FoDocumentWriter openBlockContainer() {
        return startElement("block-container");
    }

    public FoDocumentWriter wrapBlockOf(HtmlElement element) {
        // Opens a block-container carrying the properties computed from the element's style.
        return openBlockContainer().writeAttributes(new FoPropertySet(context, element, settings));
    }

    public FoDocumentWriter beginBodyOf(HtmlElement element, FoPropertySet attrs) {
        // The element's computed properties are merged with the caller's attrs before anything is
        // written.
        FoPropertySet props = new FoPropertySet(context, element, settings).mergeFrom(attrs);
        return openBlockContainer().writeAttributes(props);
    }

    public FoDocumentWriter addBlockContainer(FoPropertySet attrs) {
        return openBlockContainer().writeAttributes(attrs);
    }

    public FoDocumentWriter beginBlock() {
        return writeBlock(true);
    }

    /**
     * Always writes start-indent="0". end-indent="0" is added only when the flag is set, and
     * beginBlock always passes true.
     */
    public FoDocumentWriter writeBlock(boolean zeroEndIndent) {
        FoPropertySet props = new FoPropertySet(context);
        props.setStartIndent("0");
        if (zeroEndIndent)
            props.setEndIndent("0");
        return startElement("block").writeAttributes(props);
    }

    public FoDocumentWriter beginBlockOf(HtmlElement element) {
        // The element's properties are written onto the same block, after the indent attributes
        // that beginBlock already wrote.
        return beginBlock().writeAttributes(new FoPropertySet(context, element, settings));
    }

    public FoDocumentWriter beginLabelBlock(FoPropertySet attrs, boolean zeroEndIndent) {
        return writeBlock(zeroEndIndent).writeAttributes(attrs);
    }

    public FoDocumentWriter beginBlockWithAttributes(FoPropertySet attrs) {
        return beginBlock().writeAttributes(attrs);
    }

    public FoDocumentWriter beginPreformatted(HtmlElement element, FoPropertySet attrs) {
        FoPropertySet props = new FoPropertySet(context, element, settings).mergeFrom(attrs);
        return beginBlock().writeAttributes(props);
    }

    public FoDocumentWriter beginFloat(Float side) {
        FoPropertySet props = new FoPropertySet(context);
        // Any side other than Float.LEFT, including other Float values, yields "right".
        props.setFloat(side.equals(Float.LEFT) ? "left":"right");
        return startElement("float").writeAttributes(props);
    }

    public FoDocumentWriter basicLink() {
        return startElement("basic-link");
    }

    public FoDocumentWriter beginLink(HtmlElement element, FoPropertySet attrs) {
        // Elements with href use the float cursor of their style when there is one
        NodeCursor cursor;
        if ( ! element.hasAttribute("href")) {
            cursor = element.getComputedStyle();
        } else {
            NodeCursor linkCursor = element.getComputedStyle().getFloatCursor();
            cursor = linkCursor != null? linkCursor: element.getComputedStyle();
        }
        FoPropertySet props = new FoPropertySet(context, element, cursor, settings).mergeFrom(attrs);
        return basicLink().writeAttributes(props);
    }

    public FoDocumentWriter externalGraphic() {
        return startElement("external-graphic");
    }

    public FoDocumentWriter addImage(HtmlElement element, FoPropertySet attrs) {
        // Unlike beginLink, this always prefers the float cursor when one exists, whether or not
        // the element has an href.
        NodeCursor cursor = element.getComputedStyle().getFloatCursor();
        cursor = cursor == null? element.getComputedStyle(): cursor;
        FoPropertySet imageProps = new FoPropertySet(context, element, cursor, settings).mergeFrom(attrs);

        boolean moved = false;
        // A positioned image is wrapped in a block-container that carries position, top and left,
        // with a block inside it.
        if (!StringHelper.isNullOrEmpty(imageProps.getPosition())) {
            // position elements start
            openBlockContainer().addAttribute("position", imageProps.getPosition()).addAttribute("top", imageProps.getTop()).addAttribute("left", imageProps.getLeft()).beginBlock();
            // clear position's raw
            imageProps.setPosition(null);
            // Cleared so that these three values are not written a second time on the
            // external-graphic itself.
            imageProps.setTop(null);
            imageProps.setLeft(null);
            moved = true;
        }
        externalGraphic().writeAttributes(imageProps);
        if (moved) {
            // position elements end
            end().end();
        }
        return this;
    }

    public FoDocumentWriter listBlock() {
        return startElement("list-block");
    }

    public FoDocumentWriter beginList(HtmlElement element) {
        return listBlock().writeAttributes(new FoPropertySet(context, element, settings));
    }

    public FoDocumentWriter beginListItem() {
        return startElement("list-item");
    }

    public FoDocumentWriter beginListBlock(FoPropertySet attrs) {
        return beginListItem().writeAttributes(attrs);
    }

    public FoDocumentWriter listItemLabel() {
        return startElement("list-item-label");
    }

    public FoDocumentWriter beginListLabel(FoPropertySet attrs) {
        return listItemLabel().writeAttributes(attrs);
    }

    public FoDocumentWriter listItemBody() {
        return startElement("list-item-body");
    }

    public FoDocumentWriter beginListBody(FoPropertySet attrs) {
        return listItemBody().writeAttributes(attrs);
    }

    public FoDocumentWriter inlineContainer() {
        return startElement("inline-container");
    }

    public FoDocumentWriter beginWrapperOf(HtmlElement element) {
        return writeInlineContainerWith(new FoPropertySet(context, element, settings));
    }

    public FoDocumentWriter writeInlineContainerWith(FoPropertySet attrs) {
        return inlineContainer().writeAttributes(attrs);
    }

    public FoDocumentWriter openInline() {
        return startElement("inline");
    }

    public FoDocumentWriter beginInline(FoPropertySet attrs) {
        return openInline().writeAttributes(attrs);
    }

    public FoDocumentWriter beginInlineOf(HtmlElement element) {
        return beginInline(new FoPropertySet(context, element, settings));
    }

    public FoDocumentWriter beginControl(HtmlElement element, FoPropertySet attrs) {
        return beginInline(new FoPropertySet(context, element, settings).mergeFrom(attrs));
    }

    /**
     * A null props gets a fresh set. Otherwise the width is written into the caller's set, so the
     * caller sees that change.
     */
    public FoDocumentWriter addFloatSpacer(UnitValue value, FoPropertySet props) {
        if (props == null) {
            props = new FoPropertySet(context);
        }
        props.setWidth(value.toString());
        // "&nbsp;" goes through escapeXml, which keeps entities that HtmlEntities recognises.
        writeInlineContainerWith(props).beginBlock().writeText("&nbsp;").end().end();
        return this;
    }

    public FoDocumentWriter addStartIndent(UnitValue value) {
        // Writes an inline-container of the given width holding a non-breaking space, with no
        // other properties.
        return addFloatSpacer(value, null);
    }

    public FoDocumentWriter beginForeignObject() {
        return startElement("instream-foreign-object");
    }

    public FoDocumentWriter leader() {
        return startElement("leader");
    }

    public FoDocumentWriter addLeader(FoPropertySet attrs) {
        return leader().writeAttributes(attrs);
    }

    public FoDocumentWriter openTable() {
        return startElement("table");
    }

    public FoDocumentWriter beginTable(FoPropertySet attrs) {
        return openTable().writeAttributes(attrs);
    }

    public FoDocumentWriter writeTableWithAttributes(HtmlElement element, FoPropertySet attrs) {
        FoPropertySet props = new FoPropertySet(context, element, settings).mergeFrom(attrs);
        return openTable().writeAttributes(props);
    }

    public FoDocumentWriter beginTableBody() {
        return startElement("table-body");
    }

    public FoDocumentWriter addTableRow() {
        return startElement("table-row");
    }

    public FoDocumentWriter writeTableRow(HtmlElement element) {
        return addTableRow().writeAttributes(new FoPropertySet(context, element, settings));
    }

    public FoDocumentWriter beginTableRow(FoPropertySet attrs) {
        return addTableRow().writeAttributes(attrs);
    }

    public FoDocumentWriter tableColumn() {
        return startElement("table-column");
    }

    public FoDocumentWriter addTableColumn(FoPropertySet attrs) {
        return tableColumn().writeAttributes(attrs);
    }

    public FoDocumentWriter openTableCell() {
        return startElement("table-cell");
    }

    /**
     * Walks up the parent chain and returns the nearest Table, which may be the element itself.
     * Returns null when no ancestor is a Table.
     */
    private Table findTable(HtmlElement element) {
        if (element == null) return null;
        Table table = Operators.tryCast(element, Table.class);
        if (table != null) {
            return table;
        }
        return findTable(element.getParent());
    }
    public FoDocumentWriter beginTableCell(FoPropertySet attrs) {
        return openTableCell().writeAttributes(attrs);
    }

    /**
     * Sums the widths of the COL elements under the cell's columns and merges them as a width
     * property. When the element is not a table cell, or has no row or table ancestor, only the
     * computed properties are written.
     */
    public FoDocumentWriter beginTableCellOf(HtmlElement element, FoPropertySet attrs) {
        FoPropertySet cellProps = new FoPropertySet(context, element, settings).mergeFrom(attrs);
        // derive the cell width from the table's COL elements
        HtmlTableCellElement cell = Operators.tryCast(element, HtmlTableCellElement.class);
        if (cell != null) {
            TableRow row = cell.findAncestor(TableRow.class);
            Table table = cell.findAncestor(Table.class);
            if (row == null || table == null)
                return openTableCell().writeAttributes(cellProps);

            // Find all cols for this table.
            NodeList2 cols = table.getElementsByTagName2("COL");
            List columns = new List();
            for (Node2 h2 : cols)
            {
                // Check nested table
                HtmlElement childElement = (HtmlElement)h2;
                Table ownTable = findTable(childElement);
                if (childElement != null && StringHelper.compareWithOptions(ownTable.getClassName(), table.getClassName(), (short) 3))
                {
                    columns.addItem(Operators.tryCast(h2, TableCol.class));
                }
            }
            // Tests the count of every COL found, before filtering. The next check uses the
            // filtered list.
            if (cols.getCount() != 0)
            {
                if (cell.getCellIndex() < columns.size())
                {
                    // Take colspan into account
                    int index = 0;
                    // Sums the colspans of the cells before this one to get its first column. For
                    // example, if earlier cells span 1 and 2 columns, a cell at index 2 starts at
                    // column 3.
                    for (Node2 n2 : row.getCells())
                    {
                        HtmlTableCellElement e = (HtmlTableCellElement)n2;
                        if (e.getCellIndex() == cell.getCellIndex())
                        {
                            break;
                        }
                        index += e.getColSpan();
                    }
                    // Stays null when no column contributes, and then no width is merged.
                    java.lang.Float width = null;
                    LengthUnit unit = LengthUnit.PX;

                    // Take colspan into account
                    for (int i = index; i < index + cell.getColSpan() && i < columns.size(); i++)
                    {
                        TableCol col = (TableCol)columns.get_Item(i);
                        // A width attribute counts only when it starts with a digit. Otherwise the
                        // column's computed style width is used, unless it is auto.
                        if ( ! StringHelper.isNullOrEmpty(col.getWidth()) && CharHelper.isDigit(col.getWidth().charAt(0)))
                        {
                            float val = 0;
                            if (StringHelper.contains(col.getWidth(), "%"))
                            {
                                // Percent widths are used only for cells spanning one column
                                if (cell.getColSpan() == 1)
                                {
                                    // The trailing '%' is removed and the number parsed, so "25%"
                                    // adds 25 with the unit PERCENT.
                                    float percent = FloatUtils.parse(StringHelper.trimTrailingChar(col.getWidth(), '%'));
                                    if (width != null)
                                        width = width + percent;
                                    else
                                        width = percent;
                                    unit = LengthUnit.PERCENT;
                                }
                            }
                            else
                            {
                                float[] wres = new float[]{val};
                                // tryParseLength stores the parsed value in wres[0]. Columns that
                                // fail to parse add nothing.
                                boolean parsed = CssLengthParser.tryParseLength(col.getWidth(), wres);
                                float length = wres[0];
                                if (parsed)
                                {
                                    if (width != null)
                                        width = width + length;
                                    else
                                        width = length;
                                    unit = LengthUnit.PX;
                                }
                            }
                        }
                        else if ( ! col.getComputedStyle().getWidth().isAuto())
                        {
                            if (width != null)
                                width = width + col.getComputedStyle().getWidth().getLength().getValue();
                            else
                                width = col.getComputedStyle().getWidth().getLength().getValue();
                            // Widths are added as raw numbers, and the unit is whichever the last
                            // contributing column set. For example, "50" and "30" across a colspan
                            // of 2 give 80 with the unit PX.
                            unit = col.getComputedStyle().getWidth().getLength().getUnit();
                        }
                    }

                    if (width != null)
                    {
                        FoPropertySet widthProps = new FoPropertySet(context);
                        // The summed width is merged into the cell properties as a UnitValue
                        // string.
                        widthProps.setWidth(new UnitValue(width, unit).toString());
                        cellProps.mergeFrom(widthProps);
                    }
                }
            }
        }
        return openTableCell().writeAttributes(cellProps);
    }

    /**
     * Opens an element in the fo namespace without writing any attributes.
     */
    private FoDocumentWriter startElement(String name) {
        writer.writeElement(name, foNamespace);
        return this;
    }

    private FoDocumentWriter writeElement(String name, FoPropertySet props) {
        return writeElementNs(name, foNamespace, props);
    }

    private FoDocumentWriter startElementNs(String name, String namespace) {
        writer.writeElement(name, namespace);
        return this;
    }

    private FoDocumentWriter writeElementNs(String name, String namespace, FoPropertySet props) {
        return startElementNs(name, namespace).writeAttributes(props);
    }

    /**
     * Text is escaped before writing. writeRaw writes its argument unchanged.
     */
    public FoDocumentWriter writeText(String text) {
        writer.writeCharacters(escapeXml(text));
        return this;
    }

    /**
     * Writes the text without escaping, so the caller must supply markup that is already valid.
     */
    public FoDocumentWriter writeRaw(String text) {
        writer.writeCharacters(text);
        return this;
    }

    /**
     * Rewrites one hexadecimal character reference into decimal form by parsing the characters
     * between "&#x" and ';'.
     */
    private static String fixEntity(Match match) {
        // parse the hex digits between "&#x" and ";"
        int[] parsedValue = new int[]{0};
        // For "&#x41;" the substring runs from index 3 with length 6 - 4 = 2, giving "41". The
        // result is then "&#65;".
        boolean failParsing = !Int32Converter.tryParse(StringHelper.substringAt(match.getValue(), 3, match.getValue().length() - 4), 515, unitConverter, parsedValue);
        int value = parsedValue[0];
        // When the digits cannot be parsed, the match is returned unchanged and the text keeps its
        // hex form.
        if (failParsing) return match.getValue();
        com.aspose.slides.ms.convert.text.StringBuilder result = new com.aspose.slides.ms.convert.text.StringBuilder();
        result.append("&#").append(value).append(";");
        return result.toString();
    }

    /**
     * Works in ordered passes: first ampersands and entity repair, then '<', then '>', then
     * conversion of hex references to decimal. Empty text is returned at once.
     */
    private static String escapeXml(String text)
    {
        if (text.length() == 0)
        {
            return text;
        }
        // process "&" (ampersand)
        int ampers = StringHelper.indexOfChar(text, '&');
        if (ampers != -1) {
            while(ampers != -1) {
                EntityDeclaration[] e = new EntityDeclaration[] { null };
                // matchEntity reports whether a known entity name starts at this ampersand and
                // returns its declaration through e.
                boolean unknownEntity = !HtmlEntities.getInstance().matchEntity(text, ampers, e);
                EntityDeclaration foundEntity = e[0];
                if (unknownEntity) {
                    // An unknown entity gets its '&' replaced, so "a & b" becomes "a &amp; b".
                    text = StringHelper.replaceAt(StringHelper.remove(text, ampers, 1), ampers, "&amp;");
                }

                if (foundEntity != null) {
                    // This is the position just after the entity name. For "&amp" at index 0 it is
                    // 4, where a ';' is inserted if absent.
                    int foundEntityReplacePosition = ampers + foundEntity.getName().length() + 1;

                    // Check for missing semicolon at the end of the entity
                    if (text.length() == foundEntityReplacePosition || text.charAt(foundEntityReplacePosition) != ';') {
                        text = StringHelper.replaceAt(text, foundEntityReplacePosition, ";");
                    }

                    // Check the string before semicolon for incorrectly replaced entities
                    for (int j = ampers; j < foundEntityReplacePosition; j++) {
                        if (!CharHelper.isLetterOrDigit(text.charAt(j))) {
                            // Rewrite the entity name after the ampersand
                            text = StringHelper.replaceAt(StringHelper.remove(text, ampers + 1, foundEntity.getName().length()), ampers + 1, foundEntity.getName());
                            break;
                        }
                    }
                }

                // Searching resumes after the current ampersand, past any text just inserted.
                ampers = StringHelper.indexOfCharFrom(text, '&', ampers + 1);
            }
        }

        // process "<" character
        int lessThan = StringHelper.indexOfChar(text, '<');
        if (lessThan != -1)
        {
            while (lessThan != -1)
            {
                // Each '<' becomes "&lt;". Since that replacement has no '<', the search from
                // lessThan + 1 finds only later ones.
                text = StringHelper.replaceAt(StringHelper.remove(text, lessThan, 1), lessThan, "&lt;");

                lessThan = StringHelper.indexOfCharFrom(text, '<', lessThan + 1);
            }
        }

        // process ">" character
        int greaterThan = StringHelper.indexOfChar(text, '>');
        if (greaterThan != -1)
        {
            while (greaterThan != -1)
            {
                // Same approach as for '<': each '>' becomes "&gt;".
                text = StringHelper.replaceAt(StringHelper.remove(text, greaterThan, 1), greaterThan, "&gt;");

                greaterThan = StringHelper.indexOfCharFrom(text, '>', greaterThan + 1);
            }
        }

        //process hex-entities
        MatchCollection matches = hexEntityPattern.matches(text);
        StringBuilder builder = new StringBuilder(text);
        String replaced = null;
        int deltaMatchLength = 0;

        for (int i = 0; i < matches.getCount(); i++)
        {
            Match match = matches.get(i);
            replaced = fixEntity(match);
            builder.replace(match.getIndex() - deltaMatchLength, match.getIndex() - deltaMatchLength + match.getLength(), replaced);
            // Each match position refers to the text before any replacement, so the running
            // difference in length shifts later matches. For example, "&#x10;" (6 chars) becomes
            // "&#16;" (5), moving later starts back by 1.
            deltaMatchLength += match.getValue().length() - replaced.length();
        }
        return builder.toString();
    }

    private static final char openTag = '<';
    private static final char closeTag = '>';
    private static final char ampersand = '&';

    /**
     * The order matters because writeAttributes switches on each name's position in this list.
     */
    private static final StringList urlAttributes = new StringList("src", "background-image");
}
