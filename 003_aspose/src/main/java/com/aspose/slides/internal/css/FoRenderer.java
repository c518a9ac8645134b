/*
 * Walks a laid-out HTML element tree as a visitor and writes an XSL-FO-like element stream through
 * the XmlSource writer held in output. The tree drives the order: render passes the root LayoutBox
 * to acceptVisitor, and each visit method opens nested levels with output's begin calls. Its
 * endVisit partner, or the matching private end helper, closes the same structure with endElement
 * calls, so a change to one side must be matched on the other. Most choices key off an element's
 * computed style: its display value, position type, float type, margins and pseudo before/after
 * content. Walk state is small: listDepth counts open OL/UL lists, openAnchors remembers anchors
 * that also opened a block, listCounter is shared with the render context, and baseUri, which a
 * BASE element can replace, feeds resolveUrl for image, list-image and object URLs.
 */
package com.aspose.slides.internal.css;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.cssenums.FloatKind;
import com.aspose.slides.internal.cssenums.ListStyleKind;
import com.aspose.slides.internal.cssenums.PositionKind;
import com.aspose.slides.internal.cssenums.TextAlignKind;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.dom2.DomAttribute;
import com.aspose.slides.internal.dom2.DomChildNode;
import com.aspose.slides.internal.dom2.DomNode;
import com.aspose.slides.internal.dom2.DomTextNode;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.elements.AnchorElement;
import com.aspose.slides.internal.elements.BaseElement;
import com.aspose.slides.internal.elements.BodyElement;
import com.aspose.slides.internal.elements.BrElement;
import com.aspose.slides.internal.elements.ButtonElement;
import com.aspose.slides.internal.elements.ContainerNode;
import com.aspose.slides.internal.elements.ElementRef;
import com.aspose.slides.internal.elements.FrameElement;
import com.aspose.slides.internal.elements.FrameSetElement;
import com.aspose.slides.internal.elements.GenericBlockElement;
import com.aspose.slides.internal.elements.HrElement;
import com.aspose.slides.internal.elements.HtmlRootElement;
import com.aspose.slides.internal.elements.IFrameElement;
import com.aspose.slides.internal.elements.ImageElement;
import com.aspose.slides.internal.elements.InlineElement;
import com.aspose.slides.internal.elements.InputElement;
import com.aspose.slides.internal.elements.LayoutBox;
import com.aspose.slides.internal.elements.ListItemElement;
import com.aspose.slides.internal.elements.ObjectElement;
import com.aspose.slides.internal.elements.OptionElement;
import com.aspose.slides.internal.elements.OrderedListElement;
import com.aspose.slides.internal.elements.PreformattedElement;
import com.aspose.slides.internal.elements.PropertyEntry;
import com.aspose.slides.internal.elements.SelectElement;
import com.aspose.slides.internal.elements.TableCellElement;
import com.aspose.slides.internal.elements.TableColumnElement;
import com.aspose.slides.internal.elements.TableElement;
import com.aspose.slides.internal.elements.TableRowElement;
import com.aspose.slides.internal.elements.TextAreaElement;
import com.aspose.slides.internal.elements.UnorderedListElement;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.EnumNames;
import com.aspose.slides.internal.foreign.ForeignContentElement;
import com.aspose.slides.internal.visitor.DefaultVisitor;
import com.aspose.slides.internal.visitor.HtmlElement;
import com.aspose.slides.internal.html.VisitState;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.measure.FontMetrics;
import com.aspose.slides.internal.measure.FontUnits;
import com.aspose.slides.internal.measure.TextEncoder;
import com.aspose.slides.internal.nodes.ElementBase;
import com.aspose.slides.internal.htmlconversion.PageSettings;
import com.aspose.slides.internal.page.PageSize;
import com.aspose.slides.internal.pseudo.CounterStyle;
import com.aspose.slides.internal.pseudo.PseudoStyle;
import com.aspose.slides.internal.resources.DocumentSource;
import com.aspose.slides.internal.resources.ImageLoadRequest;
import com.aspose.slides.internal.resources.ImageLoadResult;
import com.aspose.slides.internal.resources.ImageLoader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.style.content.ContentItem;
import com.aspose.slides.internal.styles.StyleSheet;
import com.aspose.slides.internal.textstyle.FontDescriptor;
import com.aspose.slides.internal.units.CssLength;
import com.aspose.slides.internal.visit.VisitResult;
import com.aspose.slides.internal.xml.XmlElement;
import com.aspose.slides.internal.xml.XmlText;
import com.aspose.slides.ms.System.Enums;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.NumberConverter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Uri;

import java.util.Iterator;

/**
 * Rendering hooks come in visit/endVisit pairs that the layout tree calls during acceptVisitor.
 * Several element kinds share the private helpers renderElementStart/End, renderBlockStart/End and
 * renderListItemStart/closeListItem, so a change inside a helper affects every override that calls
 * it.
 */
public class FoRenderer extends DefaultVisitor {
    /**
     * Render context shared with the XmlSource writer; the constructor hands it the list counter
     * before any element is visited.
     */
    private final RenderContext context;
    /**
     * Source document; its base path seeds baseUri and, when non-empty, is the last-resort prefix
     * in resolveUrl.
     */
    private final DocumentSource source;
    /**
     * Single writer for all output; every begin call made through it has to be matched by an
     * endElement or endBlock later in the walk, usually in the partner endVisit method.
     */
    private final XmlSource output;
    /**
     * Passed to beginPageSequence in visitRoot; its optional control size decides the size and
     * baseline offset of radio buttons and checkboxes.
     */
    private final PageSettings pageSettings;
    /**
     * Only visitObject uses it, to fetch object data and skip objects whose data does not load.
     */
    private final ImageLoader imageLoader;
    /**
     * Invariant culture, so control widths formatted with NumberConverter.format do not depend on
     * the machine locale.
     */
    private static final CultureInfo formatProvider = CultureInfo.getInvariantCulture();
    /**
     * Returned by getStyleSheet; renderBodyStart checks its default line style.
     */
    private final StyleSheet styleSheet;
    /**
     * Baseline shift used by radio and checkbox controls, half the page control size in the same
     * unit: a control size of 12 gives 6.
     */
    private PageSize controlOffset;
    /**
     * Set only when page settings have no control size, and read only in that case by
     * controlSizeText and controlLeaderText, so it stays null otherwise without being touched.
     */
    private PageSize fallbackControlSize;
    /**
     * Base for relative URLs in resolveUrl; starts from the source base path, or null when that is
     * empty, and is replaced by visitBase when a BASE href parses.
     */
    private Uri baseUri;
    /**
     * Number of OL/UL elements currently open. The list visit and endVisit methods raise and lower
     * it, and a non-zero value makes block children of an OL or UL get a list-item wrapper in
     * renderBlockStart and renderBlockEnd.
     */
    private int listDepth;
    /**
     * Counter created in the constructor and attached to the context; its count is compared with 1
     * in visitAnchor and in the UL branch of renderBlockEnd.
     */
    private ListCounter listCounter;
    /**
     * Anchors for which visitAnchor also called renderBlockStart; endVisitAnchor calls
     * renderBlockEnd only when the anchor is on top, so the block start and end stay paired.
     */
    private Stack<ElementBase> openAnchors = new Stack<>();
    /**
     * Order matters: visitObject switches on the index, with 0 and 1 for the PNG and JPEG types
     * drawn as images and 2 for SVG embedded as markup. Any other index falls to the default
     * branch and renders nothing.
     */
    private static final NameIndex supportedMimeTypes = new NameIndex("image/png",
            "image/jpeg", "image/svg+xml");

    /**
     * Sets up everything the walk needs before render is called: the URL base, control sizing, the
     * writer and the list counter.
     */
    public FoRenderer(DocumentSource source, RenderContext context, PageSettings pageSettings,
            ImageLoader imageLoader, StyleSheet styleSheet) {
        this.source = source;
        // baseUri stays null for an empty or missing base path; resolveUrl then falls back to
        // returning the URL with slashes normalized.
        if (!StringExtensions.isNullOrEmpty(source.getBasePath())) {
            baseUri = new Uri(source.getBasePath(), 0);
        }
        this.context = context;
        this.pageSettings = pageSettings;
        // With a control size, fallbackControlSize stays null. Without one, the offset is 5 and
        // the fallback size 10, both in unit 4, which keeps the offset at half the size.
        if (pageSettings.getControlSize() != null) {
            controlOffset = new PageSize(pageSettings.getControlSize().getValue() / 2.0F,
                    pageSettings.getControlSize().getUnit());
        } else {
            controlOffset = new PageSize(5.0F, 4);
            fallbackControlSize = new PageSize(5.0F * 2.0F, 4);
        }
        this.styleSheet = styleSheet;
        // The writer is created after pageSettings and source are set, and receives this renderer,
        // the context and the source.
        output = new XmlSource(this, context, source);
        this.imageLoader = imageLoader;
        // The counter is built on the writer and attached to the context; listCounter keeps a
        // reference so visitAnchor and renderBlockEnd can read its count.
        ListCounter counter = new ListCounter(output);
        listCounter = counter;
        this.context.attach(counter);
    }

    public final StyleSheet getStyleSheet() {
        return styleSheet;
    }

    /**
     * Opens the output for elements reached through visitStyledElement, visitGenericElement and
     * visitElementRef, choosing the structure by display value. renderElementEnd has to close
     * exactly what each branch here opens, in reverse order. Before-content is written last so it
     * sits inside the opened element.
     */
    private void renderElementStart(HtmlElement element) {
        // A LEGEND directly inside a FIELDSET becomes a relatively positioned block container with
        // a white background and the legend flag, holding a block styled from the element. The
        // early return skips the display switch and before-content, and renderElementEnd closes
        // the two levels. The test needs the element to have a parent element.
        if ("LEGEND".equals(element.getTagName()) && "FIELDSET".equals(element.getParentElement().getTagName())) {
            CssStyle style1 = new CssStyle(this);
            style1.setPosition("relative");
            style1.setIsLegend("true");
            style1.setBackgroundColor("#FFFFFF");
            CssStyle style2 = new CssStyle(this, element, null);
            output.beginBlockContainer(style1).beginStyledBlock(style2);
            return;
        }
        // Each display value picks a different structure; values not listed fall to a single
        // element block.
        switch (element.getStyleInfo().getDisplay().getValue()) {
            case 0:
                {
                    // Position type 2 wraps the element in an absolutely positioned block
                    // container carrying its top, right, bottom and left offsets; renderElementEnd
                    // closes those two levels after the element itself.
                    if (element.getStyleInfo().getPositionType() == 2) {
                        CssStyle style1 = new CssStyle(this);
                        style1.setPosition("absolute");
                        style1.setTop(element.getStyleInfo().getTop().toString());
                        style1.setRight(element.getStyleInfo().getRight().toString());
                        style1.setBottom(element.getStyleInfo().getBottom().toString());
                        style1.setLeft(element.getStyleInfo().getLeft().toString());
                        output.beginBlockContainer(style1).beginBlock();
                    }
                    // Display mode 1 opens an inline, otherwise an element block; either way it is
                    // one level, closed by the first endElement of the matching end branch.
                    if (element.getStyleInfo().getDisplayMode() == 1) {
                        output.beginInline(element);
                        break;
                    }
                    output.beginElementBlock(element);
                    break;
                }
            case 1:
                {
                    // An LI whose float type is not 2 gets a marker offset, an indent and a line
                    // opened before its inline; renderElementEnd closes the line levels after the
                    // inline, under the same LI and float test.
                    if ("LI".equals(element.getTagName()) && element.getStyleInfo().getFloatType() != 2) {
                        if (!element.getStyleInfo().getMargin().getLeft().isAuto()
                                && element.getStyleInfo().getMargin().getLeft().getLength().getValue() != 0.0F) {
                            // The offset is taken from the left margin only when it is neither
                            // auto nor zero; otherwise no new offset is set here.
                            output.setMarkerOffset(element.getStyleInfo().getMargin().getLeft().getLength());
                        }
                        // The float type itself is passed as the indent selector.
                        output.setIndent(element.getStyleInfo().getFloatType());
                        output.beginLine();
                    }
                    output.beginInline(element);
                    break;
                }
            case 2:
                {
                    // With float type 2 the element becomes a list of its own holding one list
                    // item; renderElementEnd closes it with closeListItem and one more endElement.
                    if (element.getStyleInfo().getFloatType() == 2) {
                        output.beginList(element);
                        renderListItemStart(element);
                        break;
                    }
                    if (element.getStyleInfo().getPositionType() == 2) {
                        CssStyle style1 = new CssStyle(this);
                        style1.setPosition("absolute");
                        style1.setTop(element.getStyleInfo().getTop().toString());
                        style1.setRight(element.getStyleInfo().getRight().toString());
                        style1.setBottom(element.getStyleInfo().getBottom().toString());
                        style1.setLeft(element.getStyleInfo().getLeft().toString());
                        output.beginBlockContainer(style1).beginBlock();
                    }
                    // A non-zero, non-auto left margin is written as a marker before the element,
                    // carrying the float name when the float type is not 2; the end branch writes
                    // the right margin the same way after the element.
                    if (!element.getStyleInfo().getMargin().getLeft().isAuto()
                            && element.getStyleInfo().getMargin().getLeft().getLength().getValue() != 0.0F) {
                        CssStyle style1 = new CssStyle(this);
                        if (element.getStyleInfo().getFloatType() != 2) {
                            // The float name comes from the FloatKind enum names for the element's
                            // float type.
                            style1.setFloat(EnumNames.getName(TypeHelper.typeOf(FloatKind.class),
                                    element.getStyleInfo().getFloatType()));
                        }
                        output.writeMarker(element.getStyleInfo().getMargin().getLeft().getLength(), style1);
                    }
                    if (element.getStyleInfo().getDisplayMode() == 1) {
                        output.beginInline(element);
                        break;
                    }
                    output.beginElementBlock(element);
                    break;
                }
            case 3:
                {
                    if (element.getStyleInfo().getPositionType() == 2) {
                        CssStyle style1 = new CssStyle(this);
                        style1.setPosition("absolute");
                        style1.setTop(element.getStyleInfo().getTop().toString());
                        style1.setRight(element.getStyleInfo().getRight().toString());
                        style1.setBottom(element.getStyleInfo().getBottom().toString());
                        style1.setLeft(element.getStyleInfo().getLeft().toString());
                        output.beginBlockContainer(style1).beginBlock();
                    }
                    // A text box with an inner block; renderElementEnd closes both, then the
                    // positioned container if one was opened.
                    output.openTextBox(element).beginBlock();
                    break;
                }
            case 6:
                {
                    // Display values 6, 11 and 14 hand off to the table visitors, and
                    // renderElementEnd calls their end counterparts.
                    visitTable(element);
                    break;
                }
            case 11:
                visitTableRow(element);
                break;
            case 14:
                visitTableCell(element);
                break;
            default:
                {
                    output.beginElementBlock(element);
                    break;
                }
        }
        // Before-content is written here only when the pseudo style's display value is 0 or 1, as
        // one inline element holding its text; other display values produce nothing from this
        // helper.
        if (element.getStyleInfo().getBefore() != null) {
            PseudoStyle pseudoStyle = element.getStyleInfo().getBefore();
            if (pseudoStyle.getDisplay().getValue() == 0 || pseudoStyle.getDisplay().getValue() == 1) {
                PseudoHelper pseudo = new PseudoHelper(element);
                if (pseudo.hasBefore()) {
                    output.beginInlineElement().writeText(pseudo.getBeforeText()).endElement();
                }
            }
        }
    }

    /**
     * Closes what renderElementStart opened for the same element. The branches mirror the start
     * switch, and after-content is written first so it lands inside the element before it closes.
     */
    private void renderElementEnd(HtmlElement element) {
        // Closes the styled block and the block container of a FIELDSET legend, and returns before
        // any after-content.
        if ("LEGEND".equals(element.getTagName()) && "FIELDSET".equals(element.getParentElement().getTagName())) {
            output.endElement().endElement();
            return;
        }
        // Same display test as for before-content: only pseudo display values 0 and 1 write after
        // text.
        if (element.getStyleInfo().getAfter() != null) {
            PseudoStyle pseudoStyle = element.getStyleInfo().getAfter();
            if (pseudoStyle.getDisplay().getValue() == 0 || pseudoStyle.getDisplay().getValue() == 1) {
                PseudoHelper pseudo = new PseudoHelper(element);
                if (pseudo.hasAfter()) {
                    output.beginInlineElement().writeText(pseudo.getAfterText()).endElement();
                }
            }
        }
        switch (element.getStyleInfo().getDisplay().getValue()) {
            case 0:
                {
                    // Closes the inline or element block; the two levels of a positioned container
                    // follow.
                    output.endElement();
                    if (element.getStyleInfo().getPositionType() == 2) {
                        output.endElement().endElement();
                    }
                    break;
                }
            case 1:
                {
                    output.endElement();
                    // Two more levels close the line opened for a non-floated LI at start.
                    if ("LI".equals(element.getTagName()) && element.getStyleInfo().getFloatType() != 2) {
                        output.endElement().endElement();
                        // The marker offset is set again from the same non-zero, non-auto left
                        // margin after the LI's levels are closed.
                        if (!element.getStyleInfo().getMargin().getLeft().isAuto()
                                && element.getStyleInfo().getMargin().getLeft().getLength().getValue() != 0.0F) {
                            output.setMarkerOffset(element.getStyleInfo().getMargin().getLeft().getLength());
                        }
                    }
                    break;
                }
            case 2:
                {
                    // A float type 2 element closes its list item, then the list opened by
                    // beginList.
                    if (element.getStyleInfo().getFloatType() == 2) {
                        closeListItem();
                        output.endElement();
                        break;
                    }
                    output.endElement();
                    // The right-margin marker is written after the element closes, using the same
                    // float-name rule as the left marker at start.
                    if (!element.getStyleInfo().getMargin().getRight().isAuto()
                            && element.getStyleInfo().getMargin().getRight().getLength().getValue() != 0.0F) {
                        CssStyle style1 = new CssStyle(this);
                        if (element.getStyleInfo().getFloatType() != 2) {
                            style1.setFloat(EnumNames.getName(TypeHelper.typeOf(FloatKind.class),
                                    element.getStyleInfo().getFloatType()));
                        }
                        output.writeMarker(element.getStyleInfo().getMargin().getRight().getLength(), style1);
                    }
                    // The positioned container closes last because it was opened first.
                    if (element.getStyleInfo().getPositionType() == 2) {
                        output.endElement().endElement();
                    }
                    break;
                }
            case 3:
                {
                    // Closes the inner block and the text box.
                    output.endElement().endElement();
                    if (element.getStyleInfo().getPositionType() == 2) {
                        output.endElement().endElement();
                    }
                    break;
                }
            case 6:
                endVisitTable(element);
                break;
            case 11:
                endVisitTableRow(element);
                break;
            case 14:
                endVisitTableCell(element);
                break;
            default:
                {
                    output.endElement();
                    break;
                }
        }
    }

    /**
     * Opens the output for block-level visits: visitBlock, visitGenericBlock and display-1
     * anchors. renderBlockEnd is its mirror and has to close the same number of levels for the
     * same display value. Before-content is rendered at the end, inside whatever was opened.
     */
    private void renderBlockStart(HtmlElement element) {
        switch (element.getStyleInfo().getDisplay().getValue()) {
            case 0:
                {
                    // Inside a list, with listDepth non-zero, a child of an OL or UL is wrapped in
                    // a list item with an empty label, so plain blocks sit in the same item
                    // structure as real items.
                    if (listDepth != 0 && element.getParentElement() != null
                            && ("OL".equals(element.getParentElement().getTagName())
                            || "UL".equals(element.getParentElement().getTagName()))) {
                        // The item's start indent is 0, the label ends at label-end() and is
                        // right-aligned, and the body starts at body-start(). The label is closed
                        // at once, and renderBlockEnd closes the rest with four endElement calls.
                        CssStyle style1 = new CssStyle(this);
                        style1.setStartIndent("0");
                        CssStyle style2 = new CssStyle(this);
                        CssStyle style3 = new CssStyle(this);
                        style2.setEndIndent("label-end()");
                        style3.setStartIndent("body-start()");
                        style2.setTextAlign("right");
                        output.beginListItem(style1).beginListItemLabel(style2).endElement().beginListItemBody(style3)
                                .beginLine().beginBlock();
                    }
                    // A positioned element chooses between "inlineabsolute" and "absolute" by
                    // looking at the node before it.
                    if (element.getStyleInfo().getPositionType() == 2) {
                        CssStyle style1 = new CssStyle(this);
                        DomNode node = element.getPreviousSibling();
                        // A whitespace-only text node before the element is skipped.
                        if (node != null && node.getNodeType() == 3
                                && StringExtensions.trim(node.getNodeValue()).length() == 0) {
                            node = node.getPreviousSibling();
                        }
                        if (node != null && node.getNodeType() == 1) {
                            HtmlElement previous = TypeHelper.asType(node, HtmlElement.class);
                            // Example: an element, then whitespace text, then this element. The
                            // whitespace is skipped, the earlier element is found, and its display
                            // value 0 gives "inlineabsolute". Non-whitespace text, no sibling, or
                            // any other element gives "absolute".
                            if (previous != null && previous.getStyleInfo().getDisplay().getValue() == 0) {
                                style1.setPosition("inlineabsolute");
                            } else {
                                style1.setPosition("absolute");
                            }
                        } else {
                            style1.setPosition("absolute");
                        }
                        style1.setTop(element.getStyleInfo().getTop().toString());
                        style1.setRight(element.getStyleInfo().getRight().toString());
                        style1.setBottom(element.getStyleInfo().getBottom().toString());
                        style1.setLeft(element.getStyleInfo().getLeft().toString());
                        output.beginBlockContainer(style1).beginBlock();
                    }
                    // Non-zero vertical spacing in a unit other than 1 adds a zero-size inline
                    // holding a zero-length leader raised by half the spacing: a spacing of 10
                    // shifts it by 5. renderBlockEnd adds the matching negative shift after the
                    // element.
                    if (!element.getStyleInfo().getVerticalSpacing().isZero()
                            && element.getStyleInfo().getVerticalSpacing().getLength().getUnit() != 1) {
                        CssLength cssLength = new CssLength(
                                element.getStyleInfo().getVerticalSpacing().getLength().getValue() / 2.0F,
                                element.getStyleInfo().getVerticalSpacing().getLength().getUnit());
                        CssStyle style1 = new CssStyle(this);
                        style1.setBaselineShift(cssLength.toString());
                        style1.setFontSize("0");
                        CssStyle style2 = new CssStyle(this);
                        style2.setLeaderLength("0");
                        // Both levels are closed at once, so this shifted leader leaves nothing
                        // open.
                        output.beginStyledInline(style1).writeLeader(style2).endElement().endElement();
                    }
                    // The element block is opened last so it nests inside the list wrapper and
                    // positioned container opened above.
                    output.beginElementBlock(element);
                    break;
                }
            case 1:
                {
                    // A float type other than 2 opens a line and block with the float type as the
                    // indent; renderBlockEnd closes them after the element's own levels.
                    if (element.getStyleInfo().getFloatType() != 2) {
                        output.beginLine().beginBlock().setIndent(element.getStyleInfo().getFloatType());
                    }
                    // When the parent element has display value 0, the element is rendered as
                    // inline content of that parent instead of as a container.
                    if (element.getParentElement() != null && element.getParentElement().getNodeType() == 1
                            && element.getParentElement().getStyleInfo().getDisplay().getValue() == 0) {
                        // With no element children the element is a single inline, closed by one
                        // endElement in renderBlockEnd.
                        if (element.getFirstElementChild() == null) {
                            output.beginInline(element);
                            // A childless element renders "&nbsp;" only when its first child is a
                            // whitespace text node, or when it has no property for its own id.
                            // Otherwise the inline is left empty.
                            if (element.getFirstChild() != null && (element.getFirstChild() == null
                                    || element.getFirstChild().getNodeType() != 3
                                    || !((DomTextNode) element.getFirstChild()).isWhitespace())
                                    || !element.hasProperty(element.getElementId())) {
                                break;
                            }
                            // The non-breaking space keeps the inline from being empty.
                            output.writeRaw("&nbsp;");
                            break;
                        }
                        // The next element, found after at most one whitespace text node, decides
                        // together with a SPAN parent which structure is used; renderBlockEnd
                        // repeats the same test so both sides agree.
                        HtmlElement next = getNextElement(element);
                        if ("SPAN".equals(element.getParentElement().getTagName())
                                && (next == null || !"HR".equals(next.getTagName()))) {
                            CssStyle style1 = new CssStyle(this, element, source);
                            // For a P, top and bottom margins that are not auto are halved: a top
                            // margin of 1 in some unit becomes 0.5 in that unit.
                            if (!element.getStyleInfo().getMargin().getTop().isAuto() && "P".equals(element.getTagName())) {
                                style1.setMarginTop(new CssLength(
                                        element.getStyleInfo().getMargin().getTop().getLength().getValue() / 2.0F,
                                        element.getStyleInfo().getMargin().getTop().getLength().getUnit()).toString());
                            }
                            if (!element.getStyleInfo().getMargin().getBottom().isAuto()
                                    && "P".equals(element.getTagName())) {
                                style1.setMarginBottom(new CssLength(
                                        element.getStyleInfo().getMargin().getBottom().getLength().getValue() / 2.0F,
                                        element.getStyleInfo().getMargin().getBottom().getLength().getUnit()).toString());
                            }
                            // Opens an inline container and a styled block; renderBlockEnd's SPAN
                            // branch closes both and may add an empty block.
                            output.beginInlineContainer().beginStyledBlock(style1);
                        } else {
                            // A non-SPAN parent, or a SPAN parent followed by an HR, gets a single
                            // inline.
                            output.beginInline(element);
                        }
                        // A P whose first element child is B or STRONG, and whose first node is
                        // that element or whitespace, gets a leading block holding "&nbsp;".
                        if ("P".equals(element.getTagName()) && element.getFirstChild() != null
                                && (element.getFirstChild().getNodeType() == 1
                                || element.getFirstChild().getNodeType() == 3
                                && ((DomTextNode) element.getFirstChild()).isWhitespace())
                                && ("B".equals(element.getFirstElementChild().getTagName())
                                || "STRONG".equals(element.getFirstElementChild().getTagName()))) {
                            // The leading block is opened and closed here, so it adds content
                            // without leaving a level open.
                            output.beginBlock().writeRaw("&nbsp;").endElement();
                        }
                        break;
                    }
                    // Parents that are not elements with display value 0 get a container and
                    // block, which renderBlockEnd closes together.
                    output.beginContainer(element).beginBlock();
                    break;
                }
            case 2:
                {
                    // Opens a plain list and its single item; renderBlockEnd closes them with
                    // closeListItem and one endElement.
                    output.beginPlainList();
                    renderListItemStart(element);
                    break;
                }
            case 3:
                {
                    output.openTextBox(element).beginBlock();
                    break;
                }
            case 6:
                // A TABLE element goes straight to visitTable, and the table builder handles its
                // content inside that call.
                if ("TABLE".equals(element.getTagName())) {
                    visitTable(element);
                    break;
                }
                if (element.getFirstElementChild() != null) {
                    // If the first element child has a display value from 8 to 15, the element is
                    // still built as a table; otherwise it is wrapped in a one-cell table.
                    switch (((HtmlElement) element.getFirstElementChild()).getStyleInfo().getDisplay().getValue()) {
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            {
                                visitTable(element);
                                break;
                            }
                        default:
                            {
                                // The padding read from the element's own style is moved onto the
                                // cell and taken off the table style, so it applies inside the
                                // cell rather than around the table.
                                CssStyle style1 = new CssStyle(this, element, null);
                                CssStyle style2 = new CssStyle(this);
                                style2.setPaddingLeft(style1.getPaddingLeft());
                                style2.setPaddingRight(style1.getPaddingRight());
                                style2.setPaddingTop(style1.getPaddingTop());
                                style2.setPaddingBottom(style1.getPaddingBottom());
                                style1.setPaddingLeft(StringExtensions.EMPTY);
                                style1.setPaddingRight(StringExtensions.EMPTY);
                                style1.setPaddingTop(StringExtensions.EMPTY);
                                style1.setPaddingBottom(StringExtensions.EMPTY);
                                // Opens table, body, row, cell and block; renderBlockEnd closes
                                // those five levels under the same first-child test.
                                output.beginStyledTable(style1).beginTableBody().beginTableRow()
                                        .beginStyledTableCell(style2).beginBlock();
                                break;
                            }
                    }
                    break;
                }
                // With no element child, an inline is opened only when the first child is a text
                // node, and renderBlockEnd closes one level under the same test.
                if (TypeHelper.isType(element.getFirstChild(), DomTextNode.class)) {
                    output.beginInline(element);
                }
                break;
            case 7:
                {
                    // A non-TABLE element with offset 0 is not built as a table; it gets an
                    // element block only when its first child is text.
                    if (!"TABLE".equals(element.getTagName()) && element.getOffset() == 0L) {
                        if (TypeHelper.isType(element.getFirstChild(), DomTextNode.class)) {
                            output.beginElementBlock(element);
                        }
                        break;
                    }
                    visitTable(element);
                    break;
                }
            // Display values 8 to 14 open nothing here, and renderBlockEnd closes nothing for
            // them.
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                break;
            // Display value 15 gets a container and block.
            case 15:
                {
                    output.beginContainer(element).beginBlock();
                    break;
                }
            default:
                {
                    output.beginElementBlock(element);
                    break;
                }
        }
        // Before-content here is rendered as a newly created element named "pseudo" carrying the
        // element's before declaration, through renderPseudoElement, so it can take block or list
        // form rather than plain inline text.
        if (new PseudoHelper(element).hasBefore()) {
            HtmlElement pseudoElement = (HtmlElement) element.getOwnerDocument().createElement("pseudo");
            pseudoElement.setDeclaration(null, element.getPseudoDeclaration("before"));
            renderPseudoElement(pseudoElement, element.getStyleInfo().getBefore(), element);
        }
    }

    /**
     * Writes the items of a pseudo content list in order. Text kinds become text, kind 1 becomes
     * an image scaled non-uniformly from the item URL, and other kinds are skipped.
     */
    private void renderContentItems(HtmlElement element, IGenericList<ContentItem> list) {
        Iterator iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                ContentItem item = (ContentItem) iterator.next();
                switch (item.getKind()) {
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        {
                            output.writeText(item.getText());
                            continue;
                        }
                    case 1:
                        {
                            CssStyle style1 = new CssStyle(this);
                            // The item URL is used in its string form; resolveUrl is not applied
                            // here.
                            style1.setSrc(item.getUrl().toString());
                            style1.setScaling("non-uniform");
                            output.writeImage(element, style1).endElement();
                            continue;
                        }
                    default:
                        continue;
                }
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, even if writing throws.
            if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Mirror of renderBlockStart: after-content is rendered first, inside the open structure, then
     * each display branch closes what the start branch opened.
     */
    private void renderBlockEnd(HtmlElement element) {
        if (new PseudoHelper(element).hasAfter()) {
            HtmlElement pseudoElement = (HtmlElement) element.getOwnerDocument().createElement("pseudo");
            pseudoElement.setDeclaration(null, element.getPseudoDeclaration("after"));
            renderPseudoElement(pseudoElement, element.getStyleInfo().getAfter(), element);
        }
        switch (element.getStyleInfo().getDisplay().getValue()) {
            case 0:
                {
                    // The order is the reverse of the start: element, then positioned container,
                    // then the negative baseline leader, then the list-item wrapper.
                    output.endElement();
                    if (element.getStyleInfo().getPositionType() == 2) {
                        output.endElement().endElement();
                    }
                    if (!element.getStyleInfo().getVerticalSpacing().isZero()
                            && element.getStyleInfo().getVerticalSpacing().getLength().getUnit() != 1) {
                        CssLength cssLength = new CssLength(
                                element.getStyleInfo().getVerticalSpacing().getLength().getValue() / 2.0F,
                                element.getStyleInfo().getVerticalSpacing().getLength().getUnit());
                        CssStyle style1 = new CssStyle(this);
                        // Same half spacing as at start, with a minus sign to mirror the positive
                        // shift written before the element.
                        style1.setBaselineShift("-" + cssLength);
                        style1.setFontSize("0");
                        CssStyle style2 = new CssStyle(this);
                        style2.setLeaderLength("0");
                        output.beginStyledInline(style1).writeLeader(style2).endElement().endElement();
                    }
                    if (listDepth != 0 && element.getParentElement() != null
                            && ("OL".equals(element.getParentElement().getTagName())
                            || "UL".equals(element.getParentElement().getTagName()))) {
                        // Four endElement calls close the list-item wrapper from renderBlockStart.
                        // listDepth is tested again here, so it has to be the same at the start
                        // and end of one block.
                        output.endElement().endElement().endElement().endElement();
                    }
                    break;
                }
            case 1:
                // Repeats the parent test of renderBlockStart, so the branch taken here closes
                // what was opened there.
                if (element.getParentElement() != null && element.getParentElement().getNodeType() == 1
                        && element.getParentElement().getStyleInfo().getDisplay().getValue() == 0) {
                    if (element.getFirstElementChild() == null) {
                        output.endElement();
                    } else {
                        HtmlElement next = getNextElement(element);
                        if ("SPAN".equals(element.getParentElement().getTagName())
                                && (next == null || !"HR".equals(next.getTagName()))) {
                            // Closes the inline container and styled block; if the next element
                            // has display value 1 or 6, an empty block is placed between them.
                            output.endElement().endElement();
                            if (next != null && (next.getStyleInfo().getDisplay().getValue() == 1
                                    || next.getStyleInfo().getDisplay().getValue() == 6)) {
                                output.beginBlock().endElement();
                            }
                        } else {
                            // Closes the single inline opened for a non-SPAN parent, or for a SPAN
                            // parent followed by an HR.
                            output.endElement();
                        }
                    }
                } else {
                    // Closes the container and block opened for parents that are not display-0
                    // elements.
                    output.endElement().endElement();
                }
                if (element.getStyleInfo().getFloatType() != 2) {
                    // For a UL when the list counter is at most 1, "&nbsp;" is written between the
                    // closes so the block is not empty.
                    if ("UL".equals(element.getTagName()) && listCounter.getCount() <= 1) {
                        output.endElement().writeText("&nbsp;").endElement().endElement();
                        break;
                    }
                    // Closes the line and block opened with the indent for float types other than
                    // 2.
                    output.endElement().endElement().endElement();
                }
                break;
            case 2:
                {
                    // Closes the list item and the plain list opened in renderBlockStart.
                    closeListItem();
                    output.endElement();
                    break;
                }
            case 3:
                {
                    output.endElement().endElement();
                    break;
                }
            case 6:
                if ("TABLE".equals(element.getTagName())) {
                    endVisitTable(element);
                    break;
                }
                // Same first-child test as the start; the returns end the helper, since nothing
                // follows the switch.
                if (element.getFirstElementChild() != null) {
                    switch (((HtmlElement) element.getFirstElementChild()).getStyleInfo().getDisplay().getValue()) {
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            endVisitTable(element);
                            return;
                        default:
                            {
                                // Closes block, cell, row, body and table of the one-cell wrapper.
                                output.endElement().endElement().endElement().endElement().endElement();
                                return;
                            }
                    }
                }
                if (TypeHelper.isType(element.getFirstChild(), DomTextNode.class)) {
                    output.endElement();
                }
                break;
            case 7:
                // Same offset-0 test as the start, so a non-table element closes its element block
                // only when its first child is text.
                if (!"TABLE".equals(element.getTagName()) && element.getOffset() == 0L) {
                    if (TypeHelper.isType(element.getFirstChild(), DomTextNode.class)) {
                        output.endElement();
                    }
                    break;
                }
                endVisitTable(element);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                break;
            case 15:
                {
                    // Closes the container and block of display value 15.
                    output.endElement().endElement();
                    break;
                }
            default:
                {
                    output.endElement();
                    break;
                }
        }
    }

    /**
     * Opens the page flow and body structure shared by visitBody and visitFrameSet. It opens a
     * flow, a container for the body's parent element, a block, a body block styled with style1
     * and an inner block; closeBody ends them.
     */
    private void renderBodyStart(HtmlElement element) {
        CssStyle style1 = new CssStyle(this);
        style1.setIsBody("true");
        // The body style is flagged as body, and also as having a background when a background
        // image is set.
        if (!element.getStyleInfo().getBackground().getImage().isEmpty()) {
            style1.setHasBackground("true");
        }
        // Only a BodyElement contributes its text color, and only when style property 72 is not
        // set on the element.
        if (TypeHelper.isType(element, BodyElement.class)
                && !element.getStyleInfo().hasProperty(72)) {
            style1.setColor(TypeHelper.asType(element, BodyElement.class).getTextColor());
        }
        // A default line style in the style sheet switches line stacking to line-height.
        if (getStyleSheet().getDefaultLine().getLineStyle() != null) {
            style1.setLineStackingStrategy("line-height");
        }
        output.beginFlow()
                .beginContainer(TypeHelper.asType(element.getParentNode(), HtmlElement.class)).beginBlock()
                .beginBodyBlock(element, style1).beginBlock();
    }

    /**
     * Six endElement calls close the structure opened by renderBodyStart; endVisitBody and
     * endVisitFrameSet call it.
     */
    private void closeBody() {
        output.endElement().endElement().endElement().endElement().endElement().endElement();
    }

    /**
     * Returns the spec at index i1 of a frameset rows or cols list, or "auto" when the list is too
     * short, the entry is empty, or it is "*". Example: for ["30%", "*"], index 0 gives "30%", and
     * indexes 1 and 2 give "auto".
     */
    private static String getSizeOrAuto(String[] ss, int i1) {
        String s = "auto";
        if (ss.length > i1) {
            String s1 = ss[i1];
            if (!"*".equals(s1) && s1.length() > 0) {
                s = s1;
            }
        }
        return s;
    }

    /**
     * Renders an iframe as one styled block holding its loaded content, with width and height
     * copied from the attributes when present.
     */
    @Override
    public void visitIFrame(IFrameElement iframe) {
        CssStyle style1 = new CssStyle(this);
        if (!StringExtensions.isNullOrEmpty(iframe.getWidth())) {
            style1.setWidth(iframe.getWidth());
        }
        if (!StringExtensions.isNullOrEmpty(iframe.getHeight())) {
            style1.setHeight(iframe.getHeight());
        }
        // Only a frameborder of exactly "1" adds the grey 1pt solid border and hidden overflow.
        if ("1".equals(iframe.getFrameBorder())) {
            style1.setBorderColor("#cccccc");
            style1.setBorderWidth("1pt");
            style1.setBorderStyle("solid");
            style1.setOverflow("hidden");
        }
        output.beginStyledBlock(style1);
        // Content is drawn by renderFrameContent, which writes nothing when the iframe has no
        // content box.
        renderFrameContent(iframe.getContent());
        output.endElement();
    }

    /**
     * Lays frames out in a 100% table, with one row per rows entry and one cell per cols entry, at
     * least one of each, filled row by row until the frame list runs out. Example: rows "50%,*",
     * no cols, three frames: row 0 is 50% with frame 0, row 1 is auto with frame 1, and frame 2 is
     * not drawn.
     */
    @Override
    public void visitFrameSet(FrameSetElement frameSet) {
        renderBodyStart(frameSet);
        // Missing or empty rows or cols give empty spec arrays; entries are split on commas and
        // trimmed.
        String[] colSpecs = StringExtensions.isNullOrEmpty(frameSet.getColumns()) ? new String[0]
                : StringExtensions.split(frameSet.getColumns(), ',');
        String[] rowSpecs = StringExtensions.isNullOrEmpty(frameSet.getRows()) ? new String[0]
                : StringExtensions.split(frameSet.getRows(), ',');
        for (int col = 0; col < colSpecs.length; col++) {
            colSpecs[col] = StringExtensions.trim(colSpecs[col]);
        }
        for (int row = 0; row < rowSpecs.length; row++) {
            rowSpecs[row] = StringExtensions.trim(rowSpecs[row]);
        }
        CssStyle style1 = new CssStyle(this);
        style1.setWidth("100%");
        style1.setHeight("100%");
        style1.setTableLayout("auto");
        // The table and table body are still open when this method returns, on every path;
        // endVisitFrameSet closes them and then the body.
        output.beginStyledTable(style1).beginTableBody();
        IGenericList list = frameSet.getFrames();
        // With no frames, only the body structure, the table and the table body are written.
        if (list.size() == 0) {
            return;
        }
        int frameIndex = 0;
        for (int r = 0; r < MathHelper.max(rowSpecs.length, 1); r++) {
            CssStyle style2 = new CssStyle(this);
            style2.setHeight(getSizeOrAuto(rowSpecs, r));
            output.beginStyledTableRow(style2);
            // Each cell gets the column width, a grey 1pt border and spans of 1, and holds one
            // frame's content in a block.
            for (int c = 0; c < MathHelper.max(colSpecs.length, 1); c++) {
                CssStyle style3 = new CssStyle(this);
                style3.setWidth(getSizeOrAuto(colSpecs, c));
                style3.setBorderColor("#cccccc");
                style3.setBorderWidth("1pt");
                style3.setBorderStyle("solid");
                style3.setColumnSpan("1");
                style3.setRowSpan("1");
                CssStyle style4 = new CssStyle(this);
                output.beginStyledTableCell(style3).beginStyledBlock(style4);
                // Frames are taken in order, and every entry of getFrames has to be a FrameElement
                // for this cast.
                renderFrameContent(((FrameElement) list.get_Item(frameIndex)).getContent());
                output.endElement().endElement();
                frameIndex++;
                // Once the last frame is placed, the inner loop stops, the current row is closed
                // and the method returns, so cells beyond the frame count are not written.
                if (list.size() == frameIndex) {
                    break;
                }
            }
            output.endElement();
            if (list.size() == frameIndex) {
                return;
            }
        }
    }

    /**
     * Draws the content of a frame or iframe. A body is written as a container and block around
     * its element children; otherwise a nested frameset is visited, and a null box writes nothing.
     */
    private void renderFrameContent(LayoutBox box) {
        if (box == null) {
            return;
        }
        BodyElement body = box.getBody();
        if (body != null) {
            output.beginContainer(body).beginBlock();
            Iterator iterator = body.getChildNodes().iterator();
            try {
                while (iterator.hasNext()) {
                    // Only element children are visited; text nodes directly under the body are
                    // skipped.
                    HtmlElement element = TypeHelper.asType((DomNode) iterator.next(), HtmlElement.class);
                    if (element != null) {
                        element.accept(this);
                    }
                }
            } finally {
                if (TypeHelper.implementsType(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            output.endElement().endElement();
        } else {
            // Without a body, a nested frameset, if any, is visited with this renderer and opens
            // its own body structure.
            FrameSetElement frameSet = box.getFrameSet();
            if (frameSet != null) {
                frameSet.accept(this);
            }
        }
    }

    /**
     * Closes the table and table body left open by visitFrameSet, then the body structure.
     */
    @Override
    public void endVisitFrameSet(FrameSetElement frameSet) {
        output.endElement().endElement();
        closeBody();
    }

    /**
     * Frames are drawn inside visitFrameSet's grid, so visiting a frame on its own writes nothing.
     */
    @Override
    public void visitFrame(FrameElement frame) {}

    /**
     * Starts the page sequence from the page settings; endVisitRoot closes it with endBlock.
     */
    @Override
    public void visitRoot(HtmlRootElement root) {
        output.beginPageSequence(pageSettings, root);
    }

    @Override
    public void endVisitRoot(HtmlRootElement root) {
        output.endBlock();
    }

    @Override
    public void visitBody(BodyElement body) {
        renderBodyStart(body);
    }

    /**
     * Example: a body whose only children are whitespace text and one element of another float
     * type gets "&nbsp;", while a body with any non-whitespace text gets none. The scan stops at
     * the first element with float type 2.
     */
    @Override
    public void endVisitBody(BodyElement body) {
        boolean hasContent = false;
        boolean hasElements = false;
        // Non-whitespace text, or an element with float type 2, counts as content. "&nbsp;" is
        // added only when the body has elements but no content.
        for (DomNode node = body.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == 3 && StringExtensions.trim(node.getNodeValue()).length() != 0) {
                hasContent = true;
            } else if (node.getNodeType() == 1) {
                HtmlElement element = TypeHelper.asType(node, HtmlElement.class);
                if (element != null) {
                    if (element.getStyleInfo().getFloatType() == 2) {
                        hasContent = true;
                        break;
                    }
                    hasElements = true;
                }
            }
        }
        if (hasElements && !hasContent) {
            output.writeText("&nbsp;");
        }
        closeBody();
    }

    @Override
    public void visitBlock(HtmlElement element) {
        renderBlockStart(element);
    }

    @Override
    public void endVisitBlock(HtmlElement element) {
        renderBlockEnd(element);
    }

    /**
     * Entry point. The layout box drives the walk and calls back into the visit methods here. A
     * null document throws ArgumentNullException before anything is written.
     */
    public final void render(LayoutBox document) {
        if (document == null) {
            throw new ArgumentNullException("document");
        }
        document.acceptVisitor(this);
    }

    @Override
    public void visitPropertyEntry(PropertyEntry propertyEntry) {}

    @Override
    public void visitText(XmlText text) {
        output.writeText(text.getText());
    }

    /**
     * Opens a link, with an external destination only when the href attribute exists. An anchor
     * with display value 1 also opens a block, unless the list counter's count is 1.
     */
    @Override
    public void visitAnchor(AnchorElement anchor) {
        CssStyle style1 = new CssStyle(this);
        if (anchor.hasAttribute("href")) {
            style1.setExternalDestination(anchor.getHref());
        }
        output.beginLink(anchor, style1);
        if (anchor.getStyleInfo().getDisplay().getValue() == 1 && listCounter.getCount() != 1) {
            // Pushing before renderBlockStart lets endVisitAnchor recognise that this anchor
            // opened a block.
            openAnchors.push(anchor);
            renderBlockStart(anchor);
        }
    }

    @Override
    public void endVisitAnchor(AnchorElement anchor) {
        // Only the anchor on top of the stack closes a block, so an anchor that skipped the block
        // at start cannot close one opened by an enclosing anchor. The link itself is closed in
        // every case.
        if (openAnchors.size() != 0 && anchor == openAnchors.peek()) {
            renderBlockEnd(anchor);
            openAnchors.pop();
        }
        output.endElement();
    }

    @Override
    public void visitStyledElement(HtmlElement element) {
        renderElementStart(element);
    }

    @Override
    public void endVisitStyledElement(HtmlElement element) {
        renderElementEnd(element);
    }

    @Override
    public void visitGenericElement(HtmlElement element) {
        renderElementStart(element);
    }

    @Override
    public void endVisitGenericElement(HtmlElement element) {
        renderElementEnd(element);
    }

    @Override
    public void visitElementRef(ElementRef elementRef) {
        renderElementStart(elementRef);
    }

    @Override
    public void endVisitElementRef(ElementRef elementRef) {
        renderElementEnd(elementRef);
    }

    /**
     * Preformatted text is written as one styled text run with whitespace and line feeds
     * preserved; wrapping is on only for white-space value 1.
     */
    @Override
    public void visitPreformatted(PreformattedElement pre) {
        CssStyle style1 = new CssStyle(this);
        style1.setWhiteSpaceCollapse("false");
        style1.setWrapOption(pre.getStyleInfo().getWhiteSpace() == 1 ? "wrap" : "no-wrap");
        style1.setLinefeedTreatment("preserve");
        style1.setWhiteSpaceTreatment("preserve");
        output.writeStyledText(pre, style1);
    }

    /**
     * Draws an image inside a wrapper chosen by float type and display, then closes exactly that
     * wrapper.
     */
    @Override
    public void visitImage(ImageElement image) {
        // Float types other than 2 get indent, line and block, closed by three endElement calls at
        // the end. A float-2 image with display value 1 gets a one-cell table with line height 0,
        // closed by five.
        if (image.getStyleInfo().getFloatType() != 2) {
            output.setIndent(image.getStyleInfo().getFloatType()).beginLine().beginBlock();
        } else if (image.getStyleInfo().getDisplay().getValue() == 1) {
            output.beginTable().beginTableBody().beginTableRow().beginTableCell().beginBlock();
            output.setAttribute("line-height", "0");
        }
        // The src goes through resolveUrl; an empty result draws the alt text in an element block
        // instead.
        String src = resolveUrl(image.getSrc());
        if (StringExtensions.isNullOrEmpty(src)) {
            output.beginElementBlock(image).writeText(image.getAlt()).endElement();
        } else {
            CssStyle style1 = new CssStyle(this);
            style1.setSrc(src);
            style1.setScaling("non-uniform");
            // A width attribute becomes the content width in px unless style property 285 is set,
            // so width 120 gives "120px"; height works the same way with property 142.
            if (image.hasAttribute("width") && !image.getStyleInfo().hasProperty(285)) {
                style1.setContentWidth(StringExtensions.concat(NumberConverter.toInvariantString(image.getWidth()), "px"));
            }
            if (image.hasAttribute("height") && !image.getStyleInfo().hasProperty(142)) {
                style1.setContentHeight(StringExtensions.concat(NumberConverter.toInvariantString(image.getHeight()), "px"));
            }
            output.writeImage(image, style1).endElement();
        }
        if (image.getStyleInfo().getFloatType() != 2) {
            output.endElement().endElement().endElement();
        } else if (image.getStyleInfo().getDisplay().getValue() == 1) {
            output.endElement().endElement().endElement().endElement().endElement();
        }
    }

    /**
     * Renders an OBJECT as an image or as embedded SVG markup. It returns true only when something
     * was written; an unknown type, missing data or a failed load returns false and writes
     * nothing.
     */
    @Override
    public boolean visitObject(ObjectElement object) {
        String png = "image/png";
        String jpeg = "image/jpeg";
        String svg = "image/svg+xml";
        // Without a type, the type is inferred from the lowercased, trimmed data: " Photo.JPG "
        // gives "photo.jpg" and so "image/jpeg". SVG is not inferred from the extension.
        if (StringExtensions.isNullOrEmpty(object.getType()) && !StringExtensions.isNullOrEmpty(object.getData())) {
            String ext = StringExtensions.trim(StringExtensions.toLower(object.getData()));
            if (StringExtensions.endsWith(ext, ".png")) {
                object.setType(png);
            }
            if (StringExtensions.endsWith(ext, ".jpg") || StringExtensions.endsWith(ext, ".jpeg")) {
                object.setType(jpeg);
            }
        }
        switch (supportedMimeTypes.indexOf(StringExtensions.toLower(object.getType()))) {
            case 0:
            case 1:
                if (object.getData() != null) {
                    String url = resolveUrl(object.getData());
                    // The image is loaded first only as a check; it is written only when the load
                    // reports no error and returns data.
                    ImageLoadResult loadResult = imageLoader.load(this, new ImageLoadRequest(url));
                    if (loadResult.getError() == null && loadResult.getData() != null) {
                        CssStyle style1 = new CssStyle(this);
                        // The written src is resolved from the same data again, giving the URL the
                        // loader was asked for.
                        style1.setSrc(resolveUrl(object.getData()));
                        style1.setScaling("non-uniform");
                        if (object.getWidth() != null) {
                            // Width and height strings get "px" appended as they are, so "200"
                            // becomes "200px".
                            style1.setContentWidth(StringExtensions.concat(object.getWidth(), "px"));
                        }
                        if (object.getHeight() != null) {
                            style1.setContentHeight(StringExtensions.concat(object.getHeight(), "px"));
                        }
                        output.writeImage(object, style1).endElement();
                        return true;
                    }
                    return false;
                }
                break;
            case 2:
                if (object.getData() != null) {
                    String url = resolveUrl(object.getData());
                    ImageLoadResult loadResult = imageLoader.load(this, new ImageLoadRequest(url));
                    if (loadResult.getError() == null && loadResult.getData() != null) {
                        // SVG bytes are decoded with the encoding the loader reports, or with code
                        // page 1252 when it reports none, and written unescaped inside a foreign
                        // object.
                        Encodings encoding = loadResult.getEncoding();
                        if (encoding == null) {
                            encoding = Encodings.forCodePage(1252);
                        }
                        Encodings readerEncoding = encoding;
                        // The stream and reader are disposed in finally blocks, so they are
                        // released even when reading fails.
                        MemoryStream stream = new MemoryStream(loadResult.getData());
                        try {
                            CharReader reader = new CharReader(stream, readerEncoding);
                            try {
                                String content = reader.readToEnd();
                                // base-dir carries the directory part of the resolved URL.
                                output.beginForeignObject().setAttribute("base-dir", PathUtils.getDirectoryName(url))
                                        .writeRaw(content).endElement();
                            } finally {
                                if (reader != null) {
                                    reader.dispose();
                                }
                            }
                        } finally {
                            if (stream != null) {
                                stream.dispose();
                            }
                        }
                        return true;
                    }
                    return false;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void endVisitObject(ObjectElement object) {}

    /**
     * Foreign markup is written raw inside a foreign object, without escaping.
     */
    @Override
    public void visitForeignContent(ForeignContentElement content) {
        output.beginForeignObject().writeRaw(content.getMarkup()).endElement();
    }

    /**
     * Renders a pseudo element's content according to the pseudo style's display value. Some
     * values get an element block, others a container and block, display 2 goes through the normal
     * visit dispatch, and other values write nothing.
     */
    private void renderPseudoElement(HtmlElement element, PseudoStyle pseudoStyle, HtmlElement parent) {
        switch (pseudoStyle.getDisplay().getValue()) {
            case 0:
            case 3:
            case 7:
                {
                    // Display values 0, 3 and 7 write the content items inside one element block.
                    output.beginElementBlock(element);
                    renderContentItems(element, pseudoStyle.getContent().getItems());
                    output.endElement();
                    break;
                }
            case 1:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
                {
                    // These display values write the content items inside a container and block,
                    // closed together.
                    output.beginContainer(element).beginBlock();
                    renderContentItems(element, pseudoStyle.getContent().getItems());
                    output.endElement().endElement();
                    break;
                }
            case 2:
                {
                    // For display value 2, the pseudo element is attached to the parent, given a
                    // text node with the content text, visited like any element, and detached
                    // afterwards. Each call works on a newly created element.
                    parent.attachTo(element);
                    element.appendChild(parent.getOwnerDocument().createTextNode(pseudoStyle.getContent().getText()));
                    element.accept(this);
                    parent.detachFrom(element);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * A before pseudo element replaces the break's own block; otherwise one block is written,
     * holding "&nbsp;" in the cases below. After-content is rendered in both cases.
     */
    @Override
    public void visitBreak(BrElement br) {
        if (new PseudoHelper(br).hasBefore()) {
            HtmlElement pseudoElement = (HtmlElement) br.getOwnerDocument().createElement("pseudo");
            pseudoElement.setDeclaration(null, br.getPseudoDeclaration("before"));
            renderPseudoElement(pseudoElement, br.getStyleInfo().getBefore(), br);
        } else {
            // In the cases below, the break block gets "&nbsp;" instead of staying empty. The
            // block is opened and closed whether or not text is written.
            output.beginBlock();
            // First group: the parent is an element whose display value is not 0.
            if (br.getParentNode().getNodeType() == 1 && ((HtmlElement) br.getParentNode())
                    .getStyleInfo().getDisplay().getValue() != 0) {
                HtmlElement previous = TypeHelper.asType(br.getPreviousElementSibling(), HtmlElement.class);
                if (TypeHelper.isType(br.getParentElement(), BodyElement.class)
                        && br.getPreviousSibling() == null) {
                    // The break is the first node of the body.
                    output.writeRaw("&nbsp;");
                } else if (br.getNextSibling() == null && br.getPreviousSibling() == null) {
                    // The break is the parent's only node.
                    output.writeRaw("&nbsp;");
                } else if (br.getPreviousSibling() == null && br.getNextElementSibling() != null
                        && ((HtmlElement) br.getNextElementSibling()).getStyleInfo().getDisplay()
                        .getValue() == 0) {
                    // The break comes first and the next element has display value 0.
                    output.writeRaw("&nbsp;");
                } else if (br.getNextSibling() != null && br.getNextSibling().getNodeType() == 3
                        && StringExtensions.trim(br.getNextSibling().getNodeValue()).length() == 0
                        && br.getNextElementSibling() != null && br.getNextElementSibling().getNodeType() == 1
                        && StringExtensions.equalsWithComparison(br.getNextElementSibling().getNodeName(), "BR", (short) 5)) {
                    // The next node is whitespace text followed by another BR; for "<br>\n<br>"
                    // the first break gets the space.
                    output.writeRaw("&nbsp;");
                } else if (br.getNextSibling() != null && br.getNextSibling().getNodeType() == 1
                        && StringExtensions.equalsWithComparison(br.getNextSibling().getNodeName(), "BR", (short) 5)) {
                    // The next node is itself another BR.
                    output.writeRaw("&nbsp;");
                } else if (br.getNextElementSibling() != null && ((HtmlElement) br.getNextElementSibling())
                        .getStyleInfo().getDisplay().getValue() == 1) {
                    // The next element has display value 1.
                    output.writeRaw("&nbsp;");
                } else if (br.getNextElementSibling() != null && "TABLE".equals(br.getNextElementSibling().getTagName())
                        && previous != null
                        && (previous.getStyleInfo().getDisplay().getValue() != 0 || "BR".equals(previous.getTagName()))) {
                    // The next element is a TABLE, and the previous element is a BR or has a
                    // display value other than 0.
                    output.writeRaw("&nbsp;");
                } else if (br.getPreviousElementSibling() != null
                        && "TABLE".equals(br.getPreviousElementSibling().getTagName())) {
                    // The previous element is a TABLE.
                    output.writeRaw("&nbsp;");
                }
            } else if (br.getNextElementSibling() != null && "TABLE".equals(br.getNextElementSibling().getTagName())) {
                // Second group, where the parent is not an element or has display value 0: a TABLE
                // next to the break also gets the space.
                output.writeRaw("&nbsp;");
            } else if (br.getPreviousElementSibling() != null
                    && "TABLE".equals(br.getPreviousElementSibling().getTagName())) {
                output.writeRaw("&nbsp;");
            } else if (((HtmlElement) br.getParentNode()).getStyleInfo().getDisplay().getValue() == 0) {
                if (br.getNextElementSibling() != null && "BR".equals(br.getNextElementSibling().getTagName())
                        && (!TypeHelper.isType(br.getNextSibling(), DomTextNode.class)
                        || ((DomTextNode) br.getNextSibling()).isWhitespace())) {
                    // The next element is a BR, with only whitespace text or a non-text node
                    // between them.
                    output.writeRaw("&nbsp;");
                } else if (br.getPreviousElementSibling() != null && ((HtmlElement) br.getPreviousElementSibling())
                        .getStyleInfo().getDisplay().getValue() == 1) {
                    // The previous element has display value 1.
                    output.writeRaw("&nbsp;");
                } else if (br.getPreviousSibling() == null && br.getNextSibling() == null
                        && br.getParentElement().getNextElementSibling() != null
                        && ((HtmlElement) br.getParentElement().getNextElementSibling()).getStyleInfo().getDisplay()
                        .getValue() == 0) {
                    // The break is the parent's only node, and the parent's next element has
                    // display value 0.
                    output.writeRaw("&nbsp;");
                } else if (br.getPreviousSibling() == null && br.getParentElement().getPreviousElementSibling() != null
                        && "BR".equals(br.getParentElement().getPreviousElementSibling().getTagName())) {
                    // The break comes first, and the parent's previous element is a BR.
                    output.writeRaw("&nbsp;");
                } else if (br.getPreviousSibling() == null && br.getParentElement().getPreviousElementSibling() == null
                        && TypeHelper.isType(br.getNextSibling(), DomTextNode.class)
                        && !((DomTextNode) br.getNextSibling()).isWhitespace()) {
                    // The break comes first, the parent has no previous element, and
                    // non-whitespace text follows.
                    output.writeRaw("&nbsp;");
                }
            }
            output.endBlock();
        }
        if (new PseudoHelper(br).hasAfter()) {
            HtmlElement pseudoElement = (HtmlElement) br.getOwnerDocument().createElement("pseudo");
            pseudoElement.setDeclaration(null, br.getPseudoDeclaration("after"));
            renderPseudoElement(pseudoElement, br.getStyleInfo().getAfter(), br);
        }
    }

    /**
     * Opens the list and raises listDepth, which renderBlockStart and renderBlockEnd read for
     * children of the list; endVisitOrderedList reverses both.
     */
    @Override
    public void visitOrderedList(OrderedListElement list) {
        output.beginList(list);
        listDepth++;
    }

    @Override
    public void endVisitOrderedList(OrderedListElement list) {
        output.endElement();
        listDepth--;
    }

    /**
     * Same as the ordered case: opens the list and raises listDepth until endVisitUnorderedList.
     */
    @Override
    public void visitUnorderedList(UnorderedListElement list) {
        output.beginList(list);
        listDepth++;
    }

    @Override
    public void endVisitUnorderedList(UnorderedListElement list) {
        output.endElement();
        listDepth--;
    }

    @Override
    public void visitListItem(ListItemElement item) {
        renderListItemStart(item);
    }

    @Override
    public void endVisitListItem(ListItemElement item) {
        closeListItem();
    }

    /**
     * Opens a list item: a label holding a marker block with the counter text or list image, and a
     * body where the item's content is written; closeListItem ends it. The list-style position
     * decides whether the marker text goes in the label or in the body.
     */
    private void renderListItemStart(HtmlElement element) {
        CssStyle style1 = new CssStyle(this);
        CssStyle style2 = new CssStyle(this);
        // Position 0 ends the label at label-end().
        if (element.getStyleInfo().getListStyle().getPosition() == 0) {
            style1.setEndIndent("label-end()");
        }
        int index = 1;
        String text = StringExtensions.EMPTY;
        // Only an OL parent supplies a start number and list type; other parents count from 1 with
        // no list type.
        if (TypeHelper.isType(element.getParentElement(), OrderedListElement.class)) {
            OrderedListElement list = TypeHelper.asType(element.getParentElement(), OrderedListElement.class);
            index = list.getStart();
            text = list.getListType();
        }
        // Counts the list items before this one.
        HtmlElement sibling = element;
        // Example: an OL with start 3, where this item has two earlier siblings with display value
        // 2, gives index 5. Siblings with other display values are not counted.
        while (sibling.getPreviousElementSibling() != null) {
            sibling = TypeHelper.asType(sibling.getPreviousElementSibling(), HtmlElement.class);
            if (sibling.getStyleInfo().getDisplay().getValue() == 2) {
                index++;
            }
        }
        CssStyle style3 = new CssStyle(this);
        style3.setStartIndent("0");
        // The element's own style is used for the block container in the body. The marker block
        // copies its margins, font family, weight, size and color, with a transparent text
        // background.
        CssStyle style4 = new CssStyle(this, element, null);
        CssStyle style5 = new CssStyle(this);
        style5.setMarginBottom(style4.getMarginBottom());
        style5.setMarginLeft(style4.getMarginLeft());
        style5.setMarginRight(style4.getMarginRight());
        style5.setMarginTop(style4.getMarginTop());
        style5.setFontFamily(style4.getFontFamily());
        style5.setTextBackground("transparent");
        style5.setFontWeight(style4.getFontWeight());
        style5.setFontSize(style4.getFontSize());
        style5.setColor(style4.getColor());
        // An element tagged PSEUDO whose parent has display value 2 gets a -24pt left margin on
        // the marker and no body indent or label alignment. Other elements get a body starting at
        // body-start() and a right-aligned label.
        if ("PSEUDO".equals(element.getTagName())
                && element.getParentElement().getStyleInfo().getDisplay().getValue() == 2) {
            style5.setMarginLeft("-24pt");
        } else {
            style2.setStartIndent("body-start()");
            style1.setTextAlign("right");
        }
        // Opens item, label and marker block; the next lines decide whether the marker content is
        // written before or after the body is opened.
        output.beginListItem(style3).beginListItemLabel(style1).beginMarkerBlock(style5, false);
        // Position 1 closes marker and label and opens the body first, so the marker text below is
        // written inside the body's block container.
        if (element.getStyleInfo().getListStyle().getPosition() == 1) {
            output.endElement().endElement().beginListItemBody(style2).beginLine().beginBlock()
                    .beginBlockContainer(style4).beginBlock();
        }
        // List-style type 14 writes no marker at all, but the item and body are still opened.
        if (element.getStyleInfo().getListStyle().getType() != 14) {
            if (element.getStyleInfo().getListStyle().getImage().isNone()) {
                String s;
                // The OL list type names the counter style unless it is empty or "decimal"; then
                // the ListStyleKind name of the list-style type is used.
                if (!StringExtensions.areEqual(text, StringExtensions.EMPTY)
                        && !StringExtensions.areEqual(text, "decimal")) {
                    s = text;
                } else {
                    s = EnumNames.getName(TypeHelper.typeOf(ListStyleKind.class),
                            element.getStyleInfo().getListStyle().getType());
                }
                // An unknown counter style name writes no marker text.
                CounterStyle format = element.getRenderContext().getCounterStyles().get(s);
                if (format != null) {
                    String formatted = format.getFormatter().format(index);
                    // Counter kinds 1, 2, 4 and 5 get a trailing period after the formatted index,
                    // so "X" becomes "X."; other kinds are written as formatted.
                    if (format.getKind() == 1 || format.getKind() == 2 || format.getKind() == 5
                            || format.getKind() == 4) {
                        formatted = StringExtensions.concat(formatted, ".");
                    }
                    output.writeText(formatted);
                }
            } else {
                // A list-style image is resolved through resolveUrl and written as a non-uniformly
                // scaled image.
                String s = resolveUrl(element.getStyleInfo().getListStyle().getImage().getUrl());
                CssStyle style6 = new CssStyle(this);
                style6.setSrc(s);
                style6.setScaling("non-uniform");
                output.writeImage(element, style6).endElement();
            }
        }
        // Other positions keep the marker text in the label, then close marker and label and open
        // the body, so both paths end with the same open levels.
        if (element.getStyleInfo().getListStyle().getPosition() != 1) {
            output.endElement().endElement().beginListItemBody(style2).beginLine().beginBlock()
                    .beginBlockContainer(style4).beginBlock();
        }
    }

    /**
     * Closes a list item opened by renderListItemStart with six endElement calls; endVisitListItem
     * and the display-2 end branches use it.
     */
    private void closeListItem() {
        output.endElement().endElement().endElement().endElement().endElement().endElement();
    }

    @Override
    public void visitInline(InlineElement inline) {
        output.beginInline(inline);
    }

    @Override
    public void endVisitInline(InlineElement inline) {
        output.endElement();
    }

    /**
     * Draws a table through TableBuilder. For a display-0 parent it is wrapped in a space plus an
     * inline container and block, and for position type 2 in a positioned block container; all
     * wrappers are closed before returning.
     */
    @Override
    public VisitState visitTable(HtmlElement element) {
        HtmlElement parent = element.getParentElement();
        // The same parent test is repeated after the table to close the inline container and
        // block.
        if (parent != null && parent.getStyleInfo().getDisplay().getValue() == 0) {
            output.writeText(" ").beginInlineContainer().beginBlock();
        }
        if (element.getStyleInfo().getPositionType() == 2) {
            CssStyle style1 = new CssStyle(this);
            // Unlike the other positioned paths, the position value here is the PositionKind name
            // of the position type rather than a fixed "absolute".
            style1.setPosition(Enums.getName(PositionKind.class, element.getStyleInfo().getPositionType()));
            style1.setLeft(element.getStyleInfo().getLeft().toString());
            style1.setRight(element.getStyleInfo().getRight().toString());
            style1.setTop(element.getStyleInfo().getTop().toString());
            style1.setBottom(element.getStyleInfo().getBottom().toString());
            output.beginBlockContainer(style1).beginBlock();
        }
        // The table builder writes the whole table through this renderer and the writer;
        // renderElementStart and renderBlockStart also call visitTable directly.
        new TableBuilder(this, element, this, output).render();
        if (element.getStyleInfo().getPositionType() == 2) {
            output.endElement().endElement();
        }
        if (parent != null && parent.getStyleInfo().getDisplay().getValue() == 0) {
            output.endElement().endElement();
            // After an inline-wrapped table, an empty block starts a new line when more elements
            // follow. If the table is last inside an A, a block with "&nbsp;" is written instead.
            if (element.getNextElementSibling() != null) {
                output.beginBlock().endElement();
            } else if ("A".equals(parent.getTagName())) {
                output.beginBlock().writeRaw("&nbsp;").endElement();
            }
        }
        return new VisitResult();
    }

    /**
     * Each column writes one table column, with its width when one is set; endVisitTableColumn
     * closes it.
     */
    @Override
    public void visitTableColumn(TableColumnElement column) {
        CssStyle style1 = new CssStyle(this);
        if (column.getStyleInfo().getWidth() != null) {
            style1.setColumnWidth(column.getStyleInfo().getWidth().toString());
        }
        output.addTableColumn(style1);
    }

    @Override
    public void endVisitTableColumn(TableColumnElement column) {
        output.endElement();
    }

    @Override
    public void visitContainer(ContainerNode container) {
        output.beginContainer(container).beginBlock();
    }

    @Override
    public void endVisitContainer(ContainerNode container) {
        output.endElement().endElement();
    }

    /**
     * Opens a cell and block, with spans taken from a TableCellElement; other elements get a cell
     * without span values. Before-content is rendered inside the block.
     */
    @Override
    public void visitTableCell(HtmlElement element) {
        CssStyle style1 = new CssStyle(this);
        TableCellElement cell = TypeHelper.asType(element, TableCellElement.class);
        if (cell != null) {
            style1.setColumnSpan(IntegerParser.toString(cell.getColumnSpan()));
            int rowSpan = cell.getRowSpan();
            // Row spans above 1 are clamped. The parent has to be a TableRowElement, and the
            // nearest TableElement ancestor supplies the row count.
            if (rowSpan > 1) {
                TableRowElement row = TypeHelper.asType(cell.getParentElement(), TableRowElement.class);
                int rowIndex = row.getRowIndex();
                HtmlElement ancestor = row.getParentElement();
                TableElement table = null;
                while (ancestor != null) {
                    table = TypeHelper.asType(ancestor, TableElement.class);
                    if (table != null) {
                        break;
                    }
                    ancestor = ancestor.getParentElement();
                }
                // The row span is limited to the rows left in the table.
                if (table != null) {
                    // Example: 5 rows, row index 3 and rowspan 4 give 5 - 3 = 2, so the span
                    // becomes 2.
                    int remainingRows = table.getRows().getCount() - rowIndex;
                    if (rowSpan > remainingRows) {
                        rowSpan = remainingRows;
                    }
                } else {
                    // With no table ancestor the span falls back to 1.
                    rowSpan = 1;
                }
            }
            style1.setRowSpan(IntegerParser.toString(rowSpan));
        }
        output.beginCellForElement(element, style1).beginBlock();
        if (new PseudoHelper(element).hasBefore()) {
            HtmlElement pseudoElement = (HtmlElement) element.getOwnerDocument().createElement("pseudo");
            pseudoElement.setDeclaration(null, element.getPseudoDeclaration("before"));
            renderPseudoElement(pseudoElement, element.getStyleInfo().getBefore(), element);
        }
    }

    /**
     * After-content is rendered inside the cell block before the block and cell close.
     */
    @Override
    public void endVisitTableCell(HtmlElement element) {
        if (new PseudoHelper(element).hasAfter()) {
            HtmlElement pseudoElement = (HtmlElement) element.getOwnerDocument().createElement("pseudo");
            pseudoElement.setDeclaration(null, element.getPseudoDeclaration("after"));
            renderPseudoElement(pseudoElement, element.getStyleInfo().getAfter(), element);
        }
        output.endElement().endElement();
    }

    /**
     * The rowspan and colspan attribute strings are copied as written, and the same style is used
     * for both the cell and its inner block.
     */
    @Override
    public void visitSpannedCell(HtmlElement element) {
        CssStyle style1 = new CssStyle(this);
        String rowSpan = element.getAttribute("rowspan");
        if (rowSpan != null) {
            style1.setRowSpan(rowSpan);
        }
        String columnSpan = element.getAttribute("colspan");
        if (columnSpan != null) {
            style1.setColumnSpan(columnSpan);
        }
        output.beginCellForElement(element, style1).beginStyledBlock(style1);
    }

    @Override
    public void endVisitSpannedCell(HtmlElement element) {
        output.endElement().endElement();
    }

    /**
     * Draws a button-type input as a form control. Like the other form controls, it sits between
     * spacers and holds a leader as wide as the control, two zero-size leaders shifted up and down
     * by half the height, a value inline and an end marker.
     */
    @Override
    public void visitButtonInput(InputElement input) {
        if (input.getStyleInfo().getPositionType() == 2) {
            CssStyle style1 = new CssStyle(this);
            style1.setPosition("absolute");
            style1.setTop(input.getStyleInfo().getTop().toString());
            style1.setRight(input.getStyleInfo().getRight().toString());
            style1.setBottom(input.getStyleInfo().getBottom().toString());
            style1.setLeft(input.getStyleInfo().getLeft().toString());
            output.beginBlockContainer(style1).beginBlock();
        }
        // The spacer is written inside the positioned container, if there is one.
        emitSpacer();
        CssStyle style1 = new CssStyle(this);
        style1.setDisplay("button");
        style1.setVerticalAlign("central");
        String text = input.getValue();
        if (StringExtensions.isNullOrEmpty(text)) {
            text = " ";
        }
        // A file input, matched against "file" through equalsWithComparison, shows "Choose File",
        // always uses the measured width, and adds "No file chosen" inside the control.
        boolean isFileInput = input.getType() != null
                && StringExtensions.equalsWithComparison("file", input.getType(), (short) 5);
        if (isFileInput) {
            text = "Choose File";
        }
        FontDescriptor font = new FontDescriptor(input);
        IntSize size = FontMetrics.getInstance()
                .measureText(text, font.getFamily(), font.getSize(), font.getStyle()).copy();
        size.setFontSize(font.getSize());
        // The width is the measured text width plus 12, rounded up: 47.3 becomes 60.
        size.setWidth((float) MathHelper.ceiling(size.getWidth() + 12.0F));
        // A styled width is used for inputs other than file inputs; otherwise the measured width
        // is formatted with the invariant culture.
        if (!input.getStyleInfo().getWidth().isAuto() && !isFileInput) {
            style1.setControlWidth(input.getStyleInfo().getWidth().toString());
        } else {
            style1.setControlWidth(NumberConverter.format(size.getWidth(), formatProvider));
        }
        // An auto height is the measured height in points, rounded up, in unit 4; otherwise the
        // styled height's value and unit are used.
        float lineHeight = (float) MathHelper.ceiling(FontUnits.toPoints(size.getHeight()));
        CssLength height;
        if (input.getStyleInfo().getHeight().isAuto()) {
            height = new CssLength(lineHeight, 4);
        } else {
            height = new CssLength(input.getStyleInfo().getHeight().getLength().getValue(),
                    input.getStyleInfo().getHeight().getLength().getUnit());
        }
        style1.setControlHeight(new CssLength(height.getValue(), height.getUnit()).toString());
        // The shift is half the height, so 17 gives 8.5.
        CssLength shift = new CssLength(height.getValue() / 2.0F, height.getUnit());
        CssStyle style2 = new CssStyle(this);
        // style2 first carries the control width for the leader inside the control, then 0 for
        // each zero-size leader below.
        style2.setLeaderLength(style1.getControlWidth());
        output.beginFormControl(input, style1).writeLeader(style2).endElement();
        CssStyle style3 = new CssStyle(this);
        style3.setBaselineShift(shift.toString());
        style3.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style3).writeLeader(style2).endElement().endElement();
        CssStyle style4 = new CssStyle(this);
        style4.setBaselineShift("-" + shift);
        style4.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style4).writeLeader(style2).endElement().endElement();
        CssStyle style5 = new CssStyle(this);
        style5.setValueMarker("true");
        style5.setFontSize("0");
        // The value text is escaped and written in a zero-size inline marked as the value.
        output.beginStyledInline(style5).writeText(TextEncoder.escape(text)).endElement();
        CssStyle style6 = new CssStyle(this);
        style6.setDisplay("end");
        style2.setLeaderLength("0");
        output.beginStyledInline(style6).writeLeader(style2).endElement().endElement();
        if (isFileInput) {
            output.beginInlineElement().writeText("No file chosen").endElement();
        }
        // Closes the form control; the positioned container, if any, closes after the trailing
        // spacer.
        output.endElement();
        emitSpacer();
        if (input.getStyleInfo().getPositionType() == 2) {
            output.endElement().endElement();
        }
    }

    /**
     * Like visitButtonInput, but the measured text size is used without the 12 added, the shifts
     * are fixed at plus and minus 10pt, and the button's children are visited inside a "content"
     * inline before the end marker.
     */
    @Override
    public void visitButton(ButtonElement button) {
        emitSpacer();
        CssStyle style1 = new CssStyle(this);
        style1.setDisplay("button");
        style1.setVerticalAlign("central");
        String text = button.getText();
        if (StringExtensions.isNullOrEmpty(text)) {
            text = " ";
        }
        FontDescriptor font = new FontDescriptor(button);
        IntSize size = new IntSize();
        // A font size of 0 or less skips measuring and uses an empty size.
        if (font.getSize() > 0.0F) {
            FontMetrics.getInstance().measureText(text, font.getFamily(), font.getSize(), font.getStyle())
                    .copyTo(size);
        } else {
            IntSize.empty.copyTo(size);
        }
        // An auto width or height comes from the measured text, formatted with the invariant
        // culture; styled sizes are used as given.
        if (button.getStyleInfo().getWidth().isAuto()) {
            style1.setControlWidth(NumberConverter.format(size.getWidth(), formatProvider));
        } else {
            style1.setControlWidth(button.getStyleInfo().getWidth().toString());
        }
        if (button.getStyleInfo().getHeight().isAuto()) {
            style1.setControlHeight(NumberConverter.format(size.getHeight(), formatProvider));
        } else {
            style1.setControlHeight(button.getStyleInfo().getHeight().toString());
        }
        CssStyle style2 = new CssStyle(this);
        style2.setLeaderLength(style1.getControlWidth());
        output.beginFormControl(button, style1).writeLeader(style2).endElement();
        CssStyle style3 = new CssStyle(this);
        style3.setBaselineShift("10pt");
        style3.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style3).writeLeader(style2).endElement().endElement();
        CssStyle style4 = new CssStyle(this);
        style4.setBaselineShift("-10pt");
        style4.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style4).writeLeader(style2).endElement().endElement();
        CssStyle style5 = new CssStyle(this);
        style5.setValueMarker("true");
        style5.setFontSize("0");
        output.beginStyledInline(style5).writeText(TextEncoder.escape(text)).endElement();
        CssStyle style6 = new CssStyle(this);
        style6.setDisplay("content");
        output.beginStyledInline(style6);
        // Children are visited while the content inline is open, so whatever they write lands
        // inside it.
        button.visitChildren(this);
        output.endElement();
        CssStyle style7 = new CssStyle(this);
        style7.setDisplay("end");
        style2.setLeaderLength("0");
        output.beginStyledInline(style7).writeLeader(style2).endElement().endElement();
        output.endElement();
        emitSpacer();
    }

    /**
     * A radio input uses the page control size, or the fallback, for an auto width and height, and
     * controlOffset for the baseline shifts. It writes a checked-flag inline and a value inline,
     * both with the escaped value.
     */
    @Override
    public void visitRadioInput(InputElement input) {
        emitSpacer();
        CssStyle style1 = new CssStyle(this);
        style1.setDisplay("radiobutton");
        style1.setVerticalAlign("central");
        String text = input.getValue();
        if (StringExtensions.isNullOrEmpty(text)) {
            text = " ";
        }
        if (input.getStyleInfo().getWidth().isAuto()) {
            style1.setControlWidth(controlSizeText());
        } else {
            style1.setControlWidth(input.getStyleInfo().getWidth().toString());
        }
        CssStyle style2 = new CssStyle(this);
        // The leader inside the control is the control size for an auto width, otherwise the
        // styled width's value and unit.
        if (input.getStyleInfo().getWidth().isAuto()) {
            style1.setControlWidth(controlSizeText());
            style2.setLeaderLength(controlLeaderText());
        } else {
            style1.setControlWidth(input.getStyleInfo().getWidth().toString());
            style2.setLeaderLength(new CssLength(input.getStyleInfo().getWidth().getLength().getValue(),
                    input.getStyleInfo().getWidth().getLength().getUnit()).toString());
        }
        if (input.getStyleInfo().getHeight().isAuto()) {
            style1.setControlHeight(controlSizeText());
        } else {
            style1.setControlHeight(input.getStyleInfo().getHeight().toString());
        }
        output.beginFormControl(input, style1).writeLeader(style2).endElement();
        CssStyle style3 = new CssStyle(this);
        // controlOffset is half the control size, so the two leaders shift by half the control up
        // and down.
        style3.setBaselineShift(controlOffset.toString());
        style3.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style3).writeLeader(style2).endElement().endElement();
        CssStyle style4 = new CssStyle(this);
        style4.setBaselineShift("-" + controlOffset);
        style4.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style4).writeLeader(style2).endElement().endElement();
        CssStyle style5 = new CssStyle(this);
        style5.setChecked(input.isChecked() ? "true" : "false");
        style5.setFontSize("0");
        output.beginStyledInline(style5).writeText(TextEncoder.escape(text)).endElement();
        CssStyle style6 = new CssStyle(this);
        style6.setValueMarker("true");
        style6.setFontSize("0");
        // The value is written twice: once in the inline with the checked flag and once as the
        // value marker.
        output.beginStyledInline(style6).writeText(TextEncoder.escape(text)).endElement();
        CssStyle style7 = new CssStyle(this);
        style7.setDisplay("end");
        style2.setLeaderLength("0");
        output.beginStyledInline(style7).writeLeader(style2).endElement().endElement();
        output.endElement();
        emitSpacer();
    }

    @Override
    public void visitGenericBlock(GenericBlockElement element) {
        renderBlockStart(element);
    }

    @Override
    public void endVisitGenericBlock(GenericBlockElement element) {
        renderBlockEnd(element);
    }

    /**
     * Inputs of other types are drawn as text inputs.
     */
    @Override
    public void visitOtherInput(InputElement input) {
        visitTextInput(input);
    }

    /**
     * Draws a text input as an edit box 155px wide unless a width is styled. Its height comes from
     * the measured line, and the escaped value, if any, goes in the value inline.
     */
    @Override
    public void visitTextInput(InputElement input) {
        emitSpacer();
        CssStyle style1 = new CssStyle(this);
        style1.setDisplay("editbox");
        style1.setVerticalAlign("central");
        FontDescriptor font = new FontDescriptor(input);
        IntSize size = FontMetrics.getInstance().measureLine(font.getFamily(), font.getSize(), font.getStyle())
                .copy();
        size.setFontSize(font.getSize());
        size.setWidth((float) MathHelper.ceiling(size.getWidth()));
        DomAttribute cols = input.getAttributeNode("cols");
        DomAttribute sizeAttribute = input.getAttributeNode("size");
        // The parsed column count is not used for the width.
        int columns = 1;
        int[] holder = {1};
        boolean colsInvalid = cols != null && !IntegerParser.tryParse(cols.getValue(), holder);
        int parsedColumns = holder[0];
        if (colsInvalid) {
            int fallback = 1;
        } else {
            holder[0] = parsedColumns;
            boolean sizeInvalid = sizeAttribute != null && !IntegerParser.tryParse(sizeAttribute.getValue(), holder);
            int parsedSize = holder[0];
            if (sizeInvalid) {
                int fallback = 1;
            }
        }
        if (input.getStyleInfo().getWidth().isAuto()) {
            style1.setControlWidth("155px");
        } else {
            style1.setControlWidth(input.getStyleInfo().getWidth().toString());
        }
        // Example: a measured line of 13.2 points rounds to 14, giving a control height of 14 and
        // a shift of 14 / 2 + 2 = 9 in unit 4. A styled height of 20 gives a shift of 12 in its
        // own unit.
        float lineHeight = (float) MathHelper.ceiling(FontUnits.toPoints(size.getHeight()));
        CssLength cssLength;
        if (input.getStyleInfo().getHeight().isAuto()) {
            style1.setControlHeight(new CssLength(lineHeight, 4).toString());
            cssLength = new CssLength(lineHeight / 2.0F + 2.0F, 4);
        } else {
            style1.setControlHeight(input.getStyleInfo().getHeight().toString());
            cssLength = new CssLength(input.getStyleInfo().getHeight().getLength().getValue() / 2.0F + 2.0F,
                    input.getStyleInfo().getHeight().getLength().getUnit());
        }
        CssStyle style2 = new CssStyle(this);
        style2.setLeaderLength(style1.getControlWidth());
        output.beginFormControl(input, style1).writeLeader(style2).endElement();
        CssStyle style3 = new CssStyle(this);
        style3.setBaselineShift(cssLength.toString());
        style3.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style3).writeLeader(style2).endElement().endElement();
        CssStyle style4 = new CssStyle(this);
        style4.setBaselineShift("-" + cssLength);
        style4.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style4).writeLeader(style2).endElement().endElement();
        CssStyle style5 = new CssStyle(this);
        style5.setValueMarker("true");
        style5.setFontSize("0");
        // The value inline is written even when there is no value, holding empty text.
        output.beginStyledInline(style5)
                .writeText(!StringExtensions.isNullOrEmpty(input.getValue()) ? TextEncoder.escape(input.getValue())
                        : StringExtensions.EMPTY)
                .endElement();
        CssStyle style6 = new CssStyle(this);
        // The end marker uses its own zero-length leader style.
        CssStyle style7 = new CssStyle(this);
        style6.setDisplay("end");
        style7.setLeaderLength("0");
        output.beginStyledInline(style6).writeLeader(style7).endElement().endElement();
        output.endElement();
        emitSpacer();
    }

    /**
     * Same structure as visitRadioInput, with display "checkbox".
     */
    @Override
    public void visitCheckboxInput(InputElement input) {
        emitSpacer();
        CssStyle style1 = new CssStyle(this);
        style1.setDisplay("checkbox");
        style1.setVerticalAlign("central");
        String text = input.getValue();
        if (StringExtensions.isNullOrEmpty(text)) {
            text = " ";
        }
        CssStyle style2 = new CssStyle(this);
        if (input.getStyleInfo().getWidth().isAuto()) {
            style1.setControlWidth(controlSizeText());
            style2.setLeaderLength(controlLeaderText());
        } else {
            style1.setControlWidth(input.getStyleInfo().getWidth().toString());
            style2.setLeaderLength(new CssLength(input.getStyleInfo().getWidth().getLength().getValue(),
                    input.getStyleInfo().getWidth().getLength().getUnit()).toString());
        }
        if (input.getStyleInfo().getHeight().isAuto()) {
            style1.setControlHeight(controlSizeText());
        } else {
            style1.setControlHeight(input.getStyleInfo().getHeight().toString());
        }
        output.beginFormControl(input, style1).writeLeader(style2).endElement();
        CssStyle style3 = new CssStyle(this);
        style3.setBaselineShift(controlOffset.toString());
        style3.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style3).writeLeader(style2).endElement().endElement();
        CssStyle style4 = new CssStyle(this);
        style4.setBaselineShift("-" + controlOffset);
        style4.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style4).writeLeader(style2).endElement().endElement();
        CssStyle style5 = new CssStyle(this);
        style5.setChecked(input.isChecked() ? "true" : "false");
        style5.setFontSize("0");
        output.beginStyledInline(style5).writeText(TextEncoder.escape(text)).endElement();
        CssStyle style6 = new CssStyle(this);
        style6.setValueMarker("true");
        style6.setFontSize("0");
        output.beginStyledInline(style6).writeText(TextEncoder.escape(text)).endElement();
        CssStyle style7 = new CssStyle(this);
        style7.setDisplay("end");
        style2.setLeaderLength("0");
        output.beginStyledInline(style7).writeLeader(style2).endElement().endElement();
        output.endElement();
        emitSpacer();
    }

    /**
     * Draws an HR as a double 1pt rule leader in a block with 0.5em top and bottom margins; before
     * and after pseudo content is rendered around it.
     */
    @Override
    public void visitHorizontalRule(HrElement hr) {
        // An auto width makes the rule 100% long.
        String width = hr.getStyleInfo().getWidth().isAuto() ? "100%" : hr.getStyleInfo().getWidth().toString();
        CssStyle style1 = new CssStyle(this);
        style1.setLeaderPattern("rule");
        style1.setLeaderLength(width);
        // Text alignment is the TextAlignKind name of the HR's alignment, and is copied to the
        // block as well.
        style1.setTextAlign(EnumNames.getName(TypeHelper.typeOf(TextAlignKind.class),
                hr.getStyleInfo().getTextAlign()));
        style1.setRuleStyle("double");
        style1.setRuleThickness("1pt");
        CssStyle style2 = new CssStyle(this);
        style2.setTextAlign(style1.getTextAlign());
        style2.setMarginBottom("0.5em");
        style2.setMarginTop("0.5em");
        if (new PseudoHelper(hr).hasBefore()) {
            HtmlElement pseudoElement = (HtmlElement) hr.getOwnerDocument().createElement("pseudo");
            pseudoElement.setDeclaration(null, hr.getPseudoDeclaration("before"));
            renderPseudoElement(pseudoElement, hr.getStyleInfo().getBefore(), hr);
        }
        // With display value 0 the rule is skipped, and only pseudo content, if any, is written.
        if (hr.getStyleInfo().getDisplay().getValue() != 0) {
            output.beginStyledBlock(style2);
            output.writeLeader(style1).endElement();
            output.endElement();
        }
        if (new PseudoHelper(hr).hasAfter()) {
            HtmlElement pseudoElement = (HtmlElement) hr.getOwnerDocument().createElement("pseudo");
            pseudoElement.setDeclaration(null, hr.getPseudoDeclaration("after"));
            renderPseudoElement(pseudoElement, hr.getStyleInfo().getAfter(), hr);
        }
    }

    /**
     * Opens a multi-line edit box and writes one value inline per text line. The control is left
     * open, and endVisitTextArea writes the end marker and closes it.
     */
    @Override
    public VisitState visitTextArea(TextAreaElement textArea) {
        emitSpacer();
        CssStyle style1 = new CssStyle(this);
        style1.setDisplay("editbox");
        style1.setVerticalAlign("central");
        FontDescriptor font = new FontDescriptor(textArea);
        IntSize size = FontMetrics.getInstance().measureLine(font.getFamily(), font.getSize(), font.getStyle())
                .copy();
        float lineHeight = (float) MathHelper.ceiling(FontUnits.toPoints(size.getHeight()));
        if (textArea.getStyleInfo().getWidth().isAuto()) {
            // An auto width is the measured line width times the column count.
            style1.setControlWidth(NumberConverter.format(size.getWidth() * textArea.getColumns(), formatProvider));
        } else {
            style1.setControlWidth(textArea.getStyleInfo().getWidth().toString());
        }
        CssLength cssLength;
        if (textArea.getStyleInfo().getHeight().isAuto()) {
            // An auto height is the row count times the rounded line height: 3 rows at 15 give 45
            // and a shift of 22.5, both in unit 4.
            float height = textArea.getRows() * lineHeight;
            style1.setControlHeight(new CssLength(height, 4).toString());
            cssLength = new CssLength(height / 2.0F, 4);
        } else {
            style1.setControlHeight(textArea.getStyleInfo().getHeight().toString());
            cssLength = new CssLength(textArea.getStyleInfo().getHeight().getLength().getValue() / 2.0F,
                    textArea.getStyleInfo().getHeight().getLength().getUnit());
        }
        CssStyle style2 = new CssStyle(this);
        style2.setLeaderLength(style1.getControlWidth());
        output.beginFormControl(textArea, style1).writeLeader(style2).endElement();
        CssStyle style3 = new CssStyle(this);
        style3.setBaselineShift(cssLength.toString());
        style3.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style3).writeLeader(style2).endElement().endElement();
        CssStyle style4 = new CssStyle(this);
        style4.setBaselineShift("-" + cssLength);
        style4.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style4).writeLeader(style2).endElement().endElement();
        CssStyle style5 = new CssStyle(this);
        style5.setValueMarker("true");
        style5.setFontSize("0");
        int zeroWidthSpace = 8203;
        // The value is escaped first and then split on line feeds; carriage returns at line ends
        // are trimmed.
        String[] lines = StringExtensions.split(TextEncoder.escape(textArea.getNodeValue()), '\n');
        for (String line : lines) {
            String trimmed = StringExtensions.trimEnd(line, '\r');
            output.beginStyledInline(style5);
            if (trimmed.length() != 0) {
                output.writeText(trimmed);
            } else {
                // An empty line writes a zero-width space, so every line's value inline holds
                // text.
                output.writeText(StringExtensions.repeat('\u200b', 1));
            }
            output.endElement();
        }
        return new VisitResult();
    }

    /**
     * Writes the end marker, closes the control opened in visitTextArea, then writes the trailing
     * spacer.
     */
    @Override
    public void endVisitTextArea(TextAreaElement textArea, VisitState state) {
        CssStyle style1 = new CssStyle(this);
        CssStyle style2 = new CssStyle(this);
        style1.setDisplay("end");
        style2.setLeaderLength("0");
        output.beginStyledInline(style1).writeLeader(style2).endElement().endElement();
        output.endElement();
        emitSpacer();
    }

    /**
     * Opens a combobox control with one value inline per option and the selected option flagged;
     * endVisitSelect closes it.
     */
    @Override
    public VisitState visitSelect(SelectElement select) {
        emitSpacer();
        List list = new List<>();
        int selectedIndex = -1;
        HtmlElement firstOption = TypeHelper.asType(select.getFirstElementChild(), HtmlElement.class);
        Iterator iterator = select.getOptions().iterator();
        while (iterator.hasNext()) {
            OptionElement option = (OptionElement) (XmlElement) iterator.next();
            // Each selected option overwrites the index, so the last selected option wins: options
            // A, B (selected), C (selected) give index 2. With none selected the first option is
            // used, and with no options the index stays -1.
            if (option.isSelected()) {
                selectedIndex = list.size();
            }
            // Only a text first child gives the option text, with trailing line feeds and carriage
            // returns trimmed; anything else adds an empty entry, so list positions keep matching
            // the options.
            if (option.getFirstChild() != null && option.getFirstChild().getNodeType() == 3) {
                String text = option.getFirstChild().getData();
                if (text == null) {
                    text = StringExtensions.EMPTY;
                }
                list.addItem(StringExtensions.trimEnd(text, '\n', '\r'));
                continue;
            }
            list.addItem(StringExtensions.EMPTY);
        }
        if (selectedIndex == -1 && list.size() > 0) {
            selectedIndex = 0;
        }
        CssStyle style1 = new CssStyle(this);
        style1.setDisplay("combobox");
        style1.setVerticalAlign("central");
        FontDescriptor font = new FontDescriptor(select);
        IntSize size = FontMetrics.getInstance().measureLine(font.getFamily(), font.getSize(), font.getStyle())
                .copy();
        size.setFontSize(font.getSize());
        size.setWidth((float) MathHelper.ceiling(size.getWidth()));
        float lineHeight = (float) MathHelper.ceiling(FontUnits.toPoints(size.getHeight()));
        CssLength cssLength;
        // An auto height is the rounded measured line height, and the shift is half of it; a
        // styled height keeps its own unit.
        if (select.getStyleInfo().getHeight().isAuto()) {
            style1.setControlHeight(new CssLength(lineHeight, 4).toString());
            cssLength = new CssLength(lineHeight / 2.0F, 4);
        } else {
            style1.setControlHeight(select.getStyleInfo().getHeight().toString());
            cssLength = new CssLength(select.getStyleInfo().getHeight().getLength().getValue() / 2.0F,
                    select.getStyleInfo().getHeight().getLength().getUnit());
        }
        // An auto width measures the longest option by character count, rounds up and adds 25;
        // with no options the width is 25px.
        if (!select.getStyleInfo().getWidth().isAuto()) {
            style1.setControlWidth(select.getStyleInfo().getWidth().toString());
        } else if (list.size() != 0) {
            String longest = StringExtensions.EMPTY;
            Iterator iterator1 = list.iterator();
            try {
                while (iterator1.hasNext()) {
                    String item = (String) iterator1.next();
                    if (item.length() > longest.length()) {
                        longest = item;
                    }
                }
            } finally {
                if (TypeHelper.implementsType(iterator1, IDisposable.class)) {
                    ((IDisposable) iterator1).dispose();
                }
            }
            FontMetrics.getInstance().measureText(longest, font.getFamily(), font.getSize(), font.getStyle())
                    .copyTo(size);
            size.setFontSize(font.getSize());
            // Example: a longest option measuring 60.4 becomes 61 + 25 = 86.
            size.setWidth((float) MathHelper.ceiling(size.getWidth()) + 25.0F);
            style1.setControlWidth(NumberConverter.format(size.getWidth(), formatProvider));
        } else {
            style1.setControlWidth("25px");
        }
        CssStyle style2 = new CssStyle(this);
        style2.setLeaderLength(style1.getControlWidth());
        output.beginFormControl(select, style1).writeLeader(style2).endElement();
        CssStyle style3 = new CssStyle(this);
        style3.setBaselineShift(cssLength.toString());
        style3.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style3).writeLeader(style2).endElement().endElement();
        CssStyle style4 = new CssStyle(this);
        style4.setBaselineShift("-" + cssLength);
        style4.setFontSize("0");
        style2.setLeaderLength("0");
        output.beginStyledInline(style4).writeLeader(style2).endElement().endElement();
        // Option values are written in list order, one zero-size inline each; only the selected
        // index gets the checked flag.
        for (int i2 = 0; i2 < list.size(); i2++) {
            CssStyle style5 = new CssStyle(this);
            style5.setValueMarker("true");
            style5.setFontSize("0");
            if (i2 == selectedIndex) {
                style5.setChecked("true");
            }
            // Empty option text is replaced in the list by the placeholder string "@{EMPTY_VALUE}"
            // before it is written.
            if (StringExtensions.isNullOrEmpty((String) list.get_Item(i2))) {
                list.set_Item(i2, "@{EMPTY_VALUE}");
            }
            output.beginStyledInline(style5).writeText(TextEncoder.escape((String) list.get_Item(i2))).endElement();
        }
        return new VisitResult();
    }

    /**
     * Writes the end marker, closes the control left open by visitSelect, then writes the trailing
     * spacer.
     */
    @Override
    public void endVisitSelect(SelectElement select, VisitState state) {
        CssStyle style1 = new CssStyle(this);
        CssStyle style2 = new CssStyle(this);
        style1.setDisplay("end");
        style2.setLeaderLength("0");
        output.beginStyledInline(style1).writeLeader(style2).endElement().endElement();
        output.endElement();
        emitSpacer();
    }

    /**
     * A BASE element with an href replaces baseUri for URLs resolved afterwards; an empty href, or
     * one that does not parse, leaves the current base.
     */
    @Override
    public void visitBase(BaseElement base) {
        if (StringExtensions.isNullOrEmpty(base.getHref())) {
            return;
        }
        Uri[] uris = {null};
        boolean created = Uri.tryCreate(base.getHref(), 0, uris);
        Uri uri = uris[0];
        if (created) {
            baseUri = uri;
        }
    }

    /**
     * Turns an image or object reference into a location: absolute URIs are kept and relative ones
     * are resolved against baseUri. The last fallback prefixes the source base path and turns
     * backslashes into slashes.
     */
    public final String resolveUrl(String url) {
        // A base whose original string is "." returns every URL unchanged.
        if (baseUri != null && ".".equals(baseUri.getOriginalString())) {
            return url;
        }
        Uri[] uris = {null};
        boolean created = Uri.tryCreate(url, 0, uris);
        Uri uri = uris[0];
        if (created) {
            if (uri.isAbsoluteUri()) {
                return url;
            }
            if (baseUri != null) {
                // Base kinds other than 2, 3 and 4 combine the base's local path with the URL as a
                // path. A result that is an absolute file URI comes back as a local path, anything
                // else as its string form.
                if (baseUri.getKind() != 2 && baseUri.getKind() != 3 && baseUri.getKind() != 4) {
                    Uri resolved = new Uri(PathUtils.combine(baseUri.getLocalPath(), url), 0);
                    if (resolved.isAbsoluteUri() && resolved.isFile()) {
                        return resolved.getLocalPath();
                    }
                    return resolved.toString();
                }
                // Otherwise the two URIs are combined, and if that fails the fallback below is
                // used.
                uris[0] = uri;
                boolean combined = Uri.tryCombine(baseUri, uris[0], uris);
                Uri resolved = uris[0];
                if (combined) {
                    return resolved.toString();
                }
            }
        }
        // Reached for URLs that do not parse, relative URLs with no base, and failed combines.
        // Example: with no base path, "img\a.png" becomes "img/a.png".
        return StringExtensions.replace(!StringExtensions.isNullOrEmpty(source.getBasePath())
                ? PathUtils.combine(source.getBasePath(), url) : url, "\\", "/");
    }

    /**
     * Control size as text for radio and checkbox width and height: the page setting when set,
     * otherwise the fallback of 10.
     */
    private String controlSizeText() {
        return pageSettings.getControlSize() != null ? pageSettings.getControlSize().toString()
                : fallbackControlSize.toString();
    }

    /**
     * Leader length for radio and checkbox controls: the same value and unit rebuilt into a new
     * PageSize, or the fallback.
     */
    private String controlLeaderText() {
        return pageSettings.getControlSize() != null ? new PageSize(pageSettings.getControlSize().getValue(),
                pageSettings.getControlSize().getUnit()).toString() : fallbackControlSize.toString();
    }

    /**
     * Writes a 4px leader in its own inline element and closes both; every form control writes one
     * before and one after itself.
     */
    private void emitSpacer() {
        CssStyle style1 = new CssStyle(this);
        style1.setLeaderLength("4px");
        output.beginInlineElement().writeLeader(style1).endElement().endElement();
    }

    /**
     * Returns the next sibling element, skipping at most one whitespace-only text node. It returns
     * null when the following node is missing or is not an HtmlElement, such as text that is not
     * whitespace.
     */
    public final HtmlElement getNextElement(DomChildNode node) {
        DomNode next = node.getNextSibling();
        // A whitespace-only text node after the node is skipped.
        if (next != null && next.getNodeType() == 3 && ((DomTextNode) next).isWhitespace()) {
            next = next.getNextSibling();
        }
        return TypeHelper.asType(next, HtmlElement.class);
    }
}
