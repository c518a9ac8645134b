/*
 * Walks an HTML document as a style visitor and emits XSL-FO through a FoDocumentWriter that wraps
 * the SafeXmlWriter returned by getResult. Each visit or enter callback opens nested FO elements,
 * picking the shape mostly from the element's computed display index plus its float, position and
 * margins. The matching leave or exit callback then closes them with a run of end() calls whose
 * count has to mirror what was opened. Form controls become an inline control with zero-size
 * leaders and value inlines at font size 0, and image and object sources are resolved against a
 * base URI that visitBase can replace. State shared across callbacks includes listDepth, the float
 * tracker also given to the sink, a stack pairing inline-block anchors with their close, and
 * select and textarea controls that stay open between their enter and leave callbacks.
 */
package com.aspose.fo.style;

import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.values.css.CssLength;
import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.FaceInfo;
import com.aspose.css.prefix.Float;
import com.aspose.css.values.LayoutMode;
import com.aspose.css.prefix.LengthUnit;
import com.aspose.css.prefix.ListPositionValue;
import com.aspose.css.prefix.ListStyleType;
import com.aspose.css.prefix.NodeCursor;
import com.aspose.css.prefix.KeywordSet12;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.prefix.TextAlign;
import com.aspose.css.prefix.WhiteSpace;
import com.aspose.css.prefix.values.css.ContentList2;
import com.aspose.xml.Settings;
import com.aspose.xml.DocumentLoader;
import com.aspose.xml.NamedResource;
import com.aspose.xml.ResourceData;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom.XmlTextNode;
import com.aspose.htmlengine.dom.core.MarkupNode;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.pagesetup.Length;
import com.aspose.pagesetup.PageSettings;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.NodeIndex;
import com.aspose.css.util.FontMeasurer;
import com.aspose.htmlengine.fonts.FontUnits;
import com.aspose.htmlengine.fonts.TextEscaper;
import com.aspose.htmlengine.html.ElementFont;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.p7cce53cf.html.StyleVisitorAdapter;
import com.aspose.html.elements.AnchorElement2;
import com.aspose.html.elements.BaseElement;
import com.aspose.html.elements.BodyElement;
import com.aspose.html.elements.ButtonElement;
import com.aspose.html.elements.DefinitionListElement;
import com.aspose.html.elements.HtmlHRElement;
import com.aspose.html.elements.HtmlCaptionElement;
import com.aspose.html.elements.HtmlDocument;
import com.aspose.html.elements.HtmlFrameElement;
import com.aspose.html.elements.HtmlFrameSetElement;
import com.aspose.html.elements.HtmlHrElement;
import com.aspose.html.elements.HtmlHtmlElement;
import com.aspose.html.elements.HtmlIFrameElement;
import com.aspose.htmlengine.html.elements.HtmlInlineElement;
import com.aspose.html.elements.HtmlObjectElement;
import com.aspose.html.elements.HtmlOptionElement;
import com.aspose.html.elements.HtmlQuoteElement;
import com.aspose.html.elements.HtmlScriptElement;
import com.aspose.html.elements.HtmlSelectElement;
import com.aspose.html.elements.HtmlTableCellElement;
import com.aspose.html.elements.TextAreaElement;
import com.aspose.html.elements.ImgElement;
import com.aspose.html.elements.InputElement;
import com.aspose.html.elements.OListElement;
import com.aspose.html.elements.ParamElement;
import com.aspose.htmlengine.html.elements.PseudoElement;
import com.aspose.html.elements.Table;
import com.aspose.html.elements.TableCol;
import com.aspose.html.elements.TableRow;
import com.aspose.html.elements.UnorderedListElement;
import com.aspose.svg.model.elements.SvgRootElement;
import com.aspose.svg.model.nodes.NullNode;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamReader;
import com.aspose.slides.ms.convert.text.EncodingHolder;

import java.util.Iterator;

/**
 Renders a HTML document into a fo:document.
*/
public class HtmlRenderer extends StyleVisitorAdapter {

    /**
     * Output writer handed to the constructor; getResult returns it as the rendering result, and
     * it receives the same float tracker as the FO writer.
     */
    private final SafeXmlWriter sink;
    /**
     * Source settings; getLanguage() is read as a base path, both for the initial currentUnit and
     * for the last-resort path join in resolveImageSource, and the settings also go to
     * FoDocumentWriter and to the property sets built for SPAN children.
     */
    private final Settings source;
    /**
     * Chainable FO builder that every visit method writes through; begin, open, add and wrap calls
     * nest FO elements and the code pairs each with an end(), often in the matching leave method,
     * so end() counts must be kept in step with the openings.
     */
    private final FoDocumentWriter
            writer;
    /**
     * Page settings; its indent, when present, sizes radio and checkbox controls, and half of it
     * becomes the baseline shift stored in size.
     */
    private final PageSettings
            settings;
    /**
     * Loads the data behind PNG, JPEG and SVG object elements in isVisited, so a failed load is
     * detected before anything is written.
     */
    private final DocumentLoader
            imageLoader;
    /**
     * Invariant culture used to format measured control widths and heights, so the numbers never
     * pick up the decimal separator of the current locale.
     */
    private static final CultureInfo defaultUnit = CultureInfo.getInvariantCulture();
    /**
     * Index exposed through getBuffer; writeCommonStyle checks its line settings for a line height
     * to choose the line-stacking strategy.
     */
    private final NodeIndex
            buffer;

    private HtmlDocument document;

    /**
     * Half of the page indent, or a fixed fallback, used as the up and down baseline shift around
     * radio and checkbox controls; controlSizeText doubles it back when no indent exists.
     */
    private Length size;

    /**
     * Base for relative image paths. It starts from the source base URI (null when that is empty)
     * and is replaced by visitBase.
     */
    private Uri currentUnit;
    /**
     * Nesting depth of OL and UL lists, raised by beginOutsideList and visitListStart and lowered
     * by their end methods; renderElement and closeElement only wrap display-0 list children in a
     * list block while it is non-zero, so both sides must stay balanced.
     */
    private int listDepth;

    /**
     * Float tracker whose float depth decides how floating UL blocks are closed and whether
     * inline-block anchors are rendered as elements.
     */
    private FloatTracker nestingTracker;

    /**
     * Anchors whose inline-block rendering was opened in visitAnchorStart, so visitAnchorEnd only
     * closes an element it actually opened.
     */
    private Stack<MarkupNode> elementStack = new Stack<>();

    /**
     * The order gives the indexes switched on in isVisited: 0 for PNG, 1 for JPEG, 2 for SVG; any
     * other type falls to the default case.
     */
    private static final StringSwitchMap imageMimeTypes = new StringSwitchMap("image/png",
            "image/jpeg", "image/svg+xml");

    /**
     * Wires the output: the FO writer wraps the given SafeXmlWriter and receives this renderer,
     * and a single float tracker is shared by the writer and the sink.
     */
    public HtmlRenderer(Settings navManager, SafeXmlWriter
            writer, PageSettings settings,
                        DocumentLoader imageLoader, NodeIndex
                                buffer)
    {
        this.source = navManager;

        // currentUnit stays null when the settings carry no base, which makes resolveImageSource
        // skip URI combining and go straight to the path fallback.
        if (!StringHelper.isNullOrEmpty(navManager.getLanguage()))
        {
            this.currentUnit = new Uri(navManager.getLanguage(), 0);
        }

        this.sink = writer;
        this.settings = settings;


        // For an indent of 12 in some unit, size becomes 6 in the same unit; radio and checkbox
        // controls shift by this value and controlSizeText reports the full 12.
        if (settings.getIndent() != null)
        {
            this.size = new Length(settings.getIndent().getValue() / 2.0F, settings.getIndent().getUnit());
        }
        else
        {
            this.size = new Length(5.0F, 4);
        }

        this.buffer = buffer;
        this.writer = new FoDocumentWriter(this, writer, navManager);

        this.imageLoader = imageLoader;

        // The same tracker instance goes to the sink, so the writer and the sink see one float
        // depth.
        FloatTracker defaultNestingTracker = new FloatTracker(this.writer);
        this.nestingTracker = defaultNestingTracker;
        this.sink.setFloatTracker(defaultNestingTracker);
    }

    /**
     * Accessor for the index given at construction; writeCommonStyle reads its line settings
     * through it.
     */
    public NodeIndex getBuffer()
    {
        return buffer;
    }

    /**
     * Returns the underlying SafeXmlWriter, not the FoDocumentWriter wrapper, as the visitor
     * result.
     */
    @Override
    public Object getResult()
    {
        return sink;
    }

    //This method contains beginning logic for all elements
    private void beginElement(HtmlElement element)
    {
        // Opens the FO structure for block-like elements, keyed on the computed display index,
        // then writes inline ::before text; endElement undoes each branch in reverse. A LEGEND
        // directly inside a FIELDSET skips all of that and becomes a relative, white-backed
        // container flagged as a legend, holding a block with the element's own properties.
        if ("LEGEND".equals(element.getTagName()) && "FIELDSET".equals(element.getParent().getTagName()))
        {
            FoPropertySet markerStyle = new FoPropertySet(this);
            markerStyle.setPosition("relative");
            markerStyle.setIsLegend("true");
            markerStyle.setBackgroundColor("#FFFFFF");
            FoPropertySet mainDivStyle = new FoPropertySet(this, element, null);

            // Two levels are opened here, which is why endElement closes a fieldset legend with
            // exactly two end() calls and returns early.
            this.writer.addBlockContainer(markerStyle).beginBlockWithAttributes(mainDivStyle);
            return;
        }

        //For each type of element common logic differ
        switch (element.getComputedStyle().getDisplay().getValue().getIndex())
        {
            // Display index 0: an absolute element first gets a positioned block container and
            // block, which endElement closes after the element itself.
            case 0:
                if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE))
                {
                    FoPropertySet position = new FoPropertySet(this);
                    position.setPosition("absolute");
                    position.setTop(element.getComputedStyle().getTop().toString());
                    position.setRight(element.getComputedStyle().getRight().toString());
                    position.setBottom(element.getComputedStyle().getBottom().toString());
                    position.setLeft(element.getComputedStyle().getLeft().toString());

                    this.writer.addBlockContainer(position).beginBlock();
                }

                // Flow layout mode makes the element a block; any other mode renders it inline,
                // and either way one end() closes it.
                if (element.getComputedStyle().getLayoutMode().equals(LayoutMode.FLOW))
                {
                    this.writer.beginBlockOf(element);
                    break;
                }

                this.writer.beginInlineOf(element);
                break;
            case 1:
                // A floating LI is wrapped in a float and a block container, with a non-zero,
                // non-auto left margin sent to addStartIndent first; endElement closes those two
                // levels and sends the same margin again.
                if ("LI".equals(element.getTagName()) && !element.getComputedStyle().getFloat().equals(Float.NONE))
                {
                    if (!element.getComputedStyle().getMargin().getLeft().isAuto() && element.getComputedStyle().getMargin().getLeft().getLength().getValue() != 0.0F)
                    {
                        this.writer.addStartIndent(element.getComputedStyle().getMargin().getLeft().getLength());
                    }

                    this.writer.beginFloat(element.getComputedStyle().getFloat());
                    this.writer.openBlockContainer();
                }

                // Every display-1 element, floating LI or not, gets its own block, closed by the
                // first end() in endElement.
                this.writer.beginBlockOf(element);
                break;
            case 2:
                // Display index 2 without a float becomes a list with a marker; endElement closes
                // the marker's six open levels through writeClosingTags and then the list itself.
                if (element.getComputedStyle().getFloat().equals(Float.NONE))
                {
                    this.writer.beginList(element);
                    renderListMarkerFor(element);
                    break;
                }

                // Floating display 2: absolute container first, then a spacer for the left margin,
                // then the element itself as block or inline.
                if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE))
                {
                    FoPropertySet position = new FoPropertySet(this);
                    position.setPosition("absolute");
                    position.setTop(element.getComputedStyle().getTop().toString());
                    position.setRight(element.getComputedStyle().getRight().toString());
                    position.setBottom(element.getComputedStyle().getBottom().toString());
                    position.setLeft(element.getComputedStyle().getLeft().toString());

                    this.writer.addBlockContainer(position).beginBlock();
                }

                // A left margin of, say, 10px becomes a float spacer of that length, floated the
                // same way as the element; zero or auto margins add nothing.
                if (!element.getComputedStyle().getMargin().getLeft().isAuto() && element.getComputedStyle().getMargin().getLeft().getLength().getValue() != 0.0F)
                {
                    FoPropertySet markerStyle = new FoPropertySet(this);

                    if (!element.getComputedStyle().getFloat().equals(Float.NONE))
                    {
                        markerStyle.setFloat(HandlerRegistry.getHandler(Float.class).format(element.getComputedStyle().getFloat()));
                    }

                    this.writer.addFloatSpacer(element.getComputedStyle().getMargin().getLeft().getLength(), markerStyle);
                }

                if (element.getComputedStyle().getLayoutMode().equals(LayoutMode.FLOW))
                {
                    this.writer.beginBlockOf(element);
                    break;
                }

                this.writer.beginInlineOf(element);
                break;
            case 3:
                // Display index 3 opens a wrapper plus block, closed by two end() calls, inside an
                // optional absolute container closed by two more.
                if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE))
                {
                    FoPropertySet position = new FoPropertySet(this);
                    position.setPosition("absolute");
                    position.setTop(element.getComputedStyle().getTop().toString());
                    position.setRight(element.getComputedStyle().getRight().toString());
                    position.setBottom(element.getComputedStyle().getBottom().toString());
                    position.setLeft(element.getComputedStyle().getLeft().toString());

                    this.writer.addBlockContainer(position).beginBlock();
                }

                this.writer.beginWrapperOf(element).beginBlock();
                break;
            // Display indexes 6, 11 and 14 hand over to enterElement, visitTableElement and
            // visitFormElement, whose leave counterparts endElement calls for the same indexes.
            case 6:
                enterElement(element);
                break;
            case 11:
                visitTableElement(element);
                break;
            case 14:
                visitFormElement(element);
                break;
            // Any other display index falls back to a plain inline closed by one end().
            default:
                this.writer.beginInlineOf(element);
                break;
        }

        // An inline or inline-block ::before with text from BorderStyleResolver is written as an
        // anonymous inline after the element was opened, so it lands inside the element's own FO.
        if (element.getComputedStyle().getBefore() != null)
        {
            NodeCursor before = element.getComputedStyle().getBefore();

            if (before.getDisplay().getValue().equals(DisplayType.INLINE) || before.getDisplay().getValue().equals(DisplayType.INLINE_BLOCK))
            {
                BorderStyleResolver resolver = new BorderStyleResolver(element);
                if (resolver.hasBefore())
                {
                    this.writer.openInline().writeText(resolver.getBeforeText()).end();
                }
            }
        }
    }

    //This method is for ending elements and adjust it for each of element differently
    private void endElement(HtmlElement element)
    {
        // Recognises the fieldset legend and closes the block and container opened for it in
        // beginElement.
        if (element.getTagName().equalsIgnoreCase("LEGEND") && element.getParent().getTagName().equalsIgnoreCase("FIELDSET"))
        {
            this.writer.end().end();
            return;
        }

        // The ::after text is written before any closing, so it ends up inside the element,
        // mirroring the ::before handling in beginElement.
        if (element.getComputedStyle().getAfter() != null)
        {
            NodeCursor after = element.getComputedStyle().getAfter();

            // An anonymous inline that holds the ::after text
            if (after.getDisplay().getValue().equals(DisplayType.INLINE) || after.getDisplay().getValue().equals(DisplayType.INLINE_BLOCK))
            {
                BorderStyleResolver resolver = new BorderStyleResolver(element);
                if (resolver.hasAfter())
                {
                    this.writer.openInline().writeText(resolver.getAfterText()).end();
                }
            }
        }

        switch (element.getComputedStyle().getDisplay().getValue().getIndex())
        {
            // Closes the block or inline first, then the absolute container, the reverse of
            // beginElement's order.
            case 0:
                this.writer.end();

                if (element.getComputedStyle().getPosition() == KeywordSet12.ABSOLUTE)
                {
                    // Closing the absolute container
                    this.writer.end().end();
                }
                break;
            case 1:
                this.writer.end();

                // For a floating LI, two more end() calls close the block container and the float;
                // the left margin is then passed to addStartIndent a second time with the same
                // length.
                if ("LI".equals(element.getTagName()) && !element.getComputedStyle().getFloat().equals(Float.NONE))
                {
                    this.writer.end().end();

                    if (!element.getComputedStyle().getMargin().getLeft().isAuto() && element.getComputedStyle().getMargin().getLeft().getLength().getValue() != 0.0F)
                    {
                        this.writer.addStartIndent(element.getComputedStyle().getMargin().getLeft().getLength());
                    }
                }
                break;
            case 2:
                // Non-floating display 2 closes the six levels left open by renderListMarkerFor,
                // then the list opened by beginList.
                if (element.getComputedStyle().getFloat().equals(Float.NONE))
                {
                    writeClosingTags();
                    this.writer.end();
                    break;
                }

                // Floating display 2: close the element, add a spacer for a non-zero right margin
                // on the float's side, then close the absolute container last, since it was opened
                // first.
                this.writer.end();

                //For float element
                if (!element.getComputedStyle().getMargin().getRight().isAuto() && element.getComputedStyle().getMargin().getRight().getLength().getValue() != 0.0F)
                {
                    FoPropertySet markerStyle = new FoPropertySet(this);

                    if (!element.getComputedStyle().getFloat().equals(Float.NONE))
                    {
                        markerStyle.setFloat(HandlerRegistry.getHandler(Float.class).format(element.getComputedStyle().getFloat()));
                    }

                    this.writer.addFloatSpacer(element.getComputedStyle().getMargin().getRight().getLength(), markerStyle);
                }

                if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE))
                {
                    // Closing the absolute container
                    this.writer.end().end();
                }
                break;
            case 3:
                // Wrapper and block first, then the absolute container when one was opened.
                this.writer.end().end();

                if (element.getComputedStyle().getPosition() == KeywordSet12.ABSOLUTE)
                {
                    // Closing the absolute container
                    this.writer.end().end();
                }
                break;
            // Delegates to the leave method that pairs with the enter method chosen for this
            // display index in beginElement.
            case 6:
                leaveElement(element);
                break;
            case 11:
                leaveTableElement(element);
                break;
            case 14:
                leaveFormElement(element);
                break;
            default:
                this.writer.end();
                break;
        }

    }

    /**
	 Renders an Element
	 NOTE, this method does not deal with markers of lists, only with the content
	*/
    private void renderElement(HtmlElement element)
    {
        // renderElement is the enter path used by enter and visitInline; it opens FO by display
        // index, then renders a ::before pseudo element through renderPseudo, and closeElement
        // mirrors each branch.
        switch (element.getComputedStyle().getDisplay().getValue().getIndex())
        {
            case 0:
                // A display-0 child of OL or UL, while inside a list, is wrapped in a list block
                // whose label is opened and closed empty, so the content sits in the list body.
                if (listDepth != 0 && element.getParent() != null && ("OL".equals(element.getParent().getTagName()) || "UL".equals(element.getParent().getTagName())))
                {
                    FoPropertySet start = new FoPropertySet(this);
                    start.setStartIndent("0");
                    FoPropertySet startIndent = new FoPropertySet(this);
                    FoPropertySet end = new FoPropertySet(this);
                    startIndent.setEndIndent("label-end()");
                    end.setStartIndent("body-start()");
                    startIndent.setTextAlign("right");
                    // Four levels stay open here (list block, list body, block container, block),
                    // matched by the four end() calls in closeElement for the same condition.
                    this.writer.beginListBlock(start).beginListLabel(startIndent).end().beginListBody(end).openBlockContainer().beginBlock();
                }

                // Absolute elements get a positioned container; the position becomes
                // inlineabsolute when the nearest preceding sibling element, after skipping one
                // blank text node, has inline display.
                if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE))
                {
                    FoPropertySet position = new FoPropertySet(this);

                    Node2 topElem = element.getPreviousSibling();

                    // Skip an empty text node in front of the element
                    if (topElem != null && topElem.getNodeType() == 3
                            && StringHelper.trim(topElem.getNodeValue()).length() == 0)
                    {
                        topElem = topElem.getPreviousSibling();
                    }

                    // Node type 1 is an element and 3 a text node; any other previous node, or
                    // none at all, keeps plain absolute positioning.
                    if (topElem != null && topElem.getNodeType() == 1)
                    {
                        HtmlElement previous = Operators.as(topElem, HtmlElement.class);
                        if (previous != null && previous.getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE))
                        {
                            position.setPosition("inlineabsolute");
                        }
                        else
                        {
                            position.setPosition("absolute");
                        }
                    }
                    else
                    {
                        position.setPosition("absolute");
                    }
                    position.setTop(element.getComputedStyle().getTop().toString());
                    position.setRight(element.getComputedStyle().getRight().toString());
                    position.setBottom(element.getComputedStyle().getBottom().toString());
                    position.setLeft(element.getComputedStyle().getLeft().toString());

                    this.writer.addBlockContainer(position).beginBlock();
                }

                //Starting a block defining the vertical-align
                if (!element.getComputedStyle().getVerticalAlign().isKeyword() && !element.getComputedStyle().getVerticalAlign().getLength().getUnit().equals(LengthUnit.NONE))
                {
                    // A length vertical-align is applied at half its value: vertical-align 10px
                    // gives a baseline shift of 5px on an empty zero-size inline with a
                    // zero-length leader before the element, and closeElement writes the negated
                    // shift after it.
                    CssLength vertAlign = new CssLength(element.getComputedStyle().getVerticalAlign().getLength().getValue() / 2.0F, element.getComputedStyle().getVerticalAlign().getLength().getUnit());
                    FoPropertySet align = new FoPropertySet(this);
                    align.setBaselineShift(vertAlign.toString());
                    align.setFontSize("0");

                    FoPropertySet lineheight = new FoPropertySet(this);
                    lineheight.setLeaderLength("0");
                    this.writer.beginInline(align).addLeader(lineheight).end().end();
                }

                // The element itself is always an inline here, closed by the first end() in
                // closeElement.
                this.writer.beginInlineOf(element);
                break;
            case 1:
                // A floating display-1 element is wrapped in block container, block and float,
                // closed by three end() calls in closeElement, or by the UL variant that also
                // writes a non-breaking space.
                if (!element.getComputedStyle().getFloat().equals(Float.NONE))
                {
                    this.writer.openBlockContainer().beginBlock().beginFloat(element.getComputedStyle().getFloat());
                }

                // When the parent element is inline, the block is shaped so closeElement can close
                // it with one or two end() calls; otherwise a wrap block plus block is used.
                if (element.getParent() != null && element.getParent().getNodeType() == 1
                        && element.getParent().getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE))
                {
                    if (element.getFirstElementChild() == null)
                    {
                        this.writer.beginBlockOf(element);

                        // Any real text or element content breaks here; the non-breaking space is
                        // written only when the first child is missing or is whitespace text and
                        // hasOnlyWhitespace reports the children as whitespace, so the block is
                        // not left empty.
                        if (element.getFirstChild() != null && (element.getFirstChild() == null
                                || element.getFirstChild().getNodeType() != 3
                                || !((XmlTextNode)element.getFirstChild()).isWhitespace())
                                || !element.hasOnlyWhitespace(element.getChildNodes()))
                        {
                            break;
                        }

                        this.writer.writeRaw("&nbsp;");
                        break;
                    }

                    // The element after this one, skipping one whitespace text node; a following
                    // HR keeps the plain block even inside a SPAN.
                    HtmlElement parent = getNodeElement(element);

                    // Inside a SPAN the element gets a block container and a block carrying its
                    // own properties, so closeElement closes two levels for this case.
                    if ("SPAN".equals(element.getParent().getTagName()) && (parent == null || !"HR".equals(parent.getTagName())))
                    {
                        FoPropertySet markerStyle = new FoPropertySet(this, element, source);

                        //Adding margins to P
                        if (!element.getComputedStyle().getMargin().getTop().isAuto() && "P".equals(element.getTagName()))
                        {
                            // P margins are halved on the way: a margin-top of 16px becomes 8px,
                            // and the bottom margin is treated the same.
                            markerStyle.setMarginTop(
                                    new CssLength(element.getComputedStyle().getMargin().getTop().getLength().getValue() / 2.0F, element.getComputedStyle().getMargin().getTop().getLength().getUnit()).toString());
                        }

                        if (!element.getComputedStyle().getMargin().getBottom().isAuto() && "P".equals(element.getTagName()))
                        {
                            markerStyle.setMarginBottom(
                                    new CssLength(element.getComputedStyle().getMargin().getBottom().getLength().getValue() / 2.0F, element.getComputedStyle().getMargin().getBottom().getLength().getUnit()).toString());
                        }

                        this.writer.openBlockContainer().beginBlockWithAttributes(markerStyle);
                    }
                    else
                    {
                        this.writer.beginBlockOf(element);
                    }

                    // A P whose first child is an element or whitespace text and whose first
                    // element child is B or STRONG gets an extra block holding a non-breaking
                    // space before its content.
                    if ("P".equals(element.getTagName()) && element.getFirstChild() != null && (element.getFirstChild().getNodeType() == 1
                            || element.getFirstChild().getNodeType() == 3 && ((XmlTextNode)element.getFirstChild()).isWhitespace())
                            && ("B".equals(element.getFirstElementChild().getTagName()) || "STRONG".equals(element.getFirstElementChild().getTagName())))
                    {
                        this.writer.beginBlock().writeRaw("&nbsp;").end();
                    }
                    break;
                }

                // Display-1 elements without an inline parent get a wrap block plus block, matched
                // by two end() calls in closeElement.
                this.writer.wrapBlockOf(element).beginBlock();
                break;
            case 2:
                // Display index 2 opens a list item and its marker; closeElement closes the six
                // marker levels with writeClosingTags and then the item.
                this.writer.beginListItem();
                renderListMarkerFor(element);
                break;
            case 3:
                this.writer.beginWrapperOf(element).beginBlock();
                break;
            case 6:
                // Display index 6: a TABLE, or an element whose first element child has display
                // index 8 to 15, is rendered through enterElement.
                if ("TABLE".equals(element.getTagName()))
                {
                    this.enterElement(element);
                    break;
                }

                if (element.getFirstElementChild() != null)
                {
                    switch (((HtmlElement)element.getFirstElementChild()).getComputedStyle().getDisplay().getValue().getIndex())
                    {
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            this.enterElement(element);
                            break;
                        default:
                            // Any other first child turns the element into a one-cell table; its
                            // paddings are cleared on the style passed to beginTable and copied to
                            // the style passed to beginTableCell.
                            FoPropertySet cellStyle = new FoPropertySet(this, element, null);

                            // The padding moves from the cell to the row
                            FoPropertySet rowStyle = new FoPropertySet(this);
                            rowStyle.setPaddingLeft(cellStyle.getPaddingLeft());
                            rowStyle.setPaddingRight(cellStyle.getPaddingRight());
                            rowStyle.setPaddingTop(cellStyle.getPaddingTop());
                            rowStyle.setPaddingBottom(cellStyle.getPaddingBottom());

                            cellStyle.setPaddingLeft(StringHelper.EMPTY);
                            cellStyle.setPaddingRight(StringHelper.EMPTY);
                            cellStyle.setPaddingTop(StringHelper.EMPTY);
                            cellStyle.setPaddingBottom(StringHelper.EMPTY);

                            // Table, body, row, cell and block are left open and closed by the
                            // five end() calls of closeElement's matching branch.
                            this.writer.beginTable(cellStyle).beginTableBody().addTableRow().beginTableCell(rowStyle).beginBlock();
                            break;
                    }
                    break;
                }

                // Without element children, a block is opened only when the first child is a text
                // node; closeElement checks the same condition before closing.
                if (Operators.is(element.getFirstChild(), XmlTextNode.class))
                {
                    this.writer.beginBlockOf(element);
                }
                break;
            case 7:
                // Display index 7 uses enterElement for tables and for elements with child
                // elements; a text-only element becomes an inline instead.
                if ("TABLE".equals(element.getTagName()))
                {
                    this.enterElement(element);
                }
                else
                {
                    if (element.getChildElementCount() != 0L)
                    {
                        this.enterElement(element);
                    }
                    else
                    {

                        if (Operators.is(element.getFirstChild(), XmlTextNode.class))
                        {
                            this.writer.beginInlineOf(element);
                        }
                    }
                }
                break;
            // Display indexes 8 to 14 open nothing, and closeElement closes nothing for them.
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                break;
            // Display index 15 gets a wrap block plus block, closed by two end() calls.
            case 15:
                this.writer.wrapBlockOf(element).beginBlock();
                break;
            default:
                this.writer.beginInlineOf(element);
                break;
        }

        // The ::before content goes through a temporary element named pseudo that carries the
        // element's before style; renderPseudo decides from the ::before display how it is
        // written.
        BorderStyleResolver resolver = new BorderStyleResolver(element);
        if (resolver.hasBefore())
        {
            // fo-pseudo:before or anonymous block
            HtmlElement pseudo = (HtmlElement)element.getOwnerDocument().createElement("pseudo");
            pseudo.applyStyle(null, element.getPseudoStyle("before"));
            this.renderPseudo(pseudo, element.getComputedStyle().getBefore(), element);
        }
    }

    private void renderDecorations(HtmlElement pseudo, IGenericList<ContentList2.ContentItem> arr)
    {
        // Writes each content item of a pseudo element in order; item type 1 carries a URL and
        // becomes a non-uniformly scaled image, types 0 and 2 to 5 are written as text, other
        // types are skipped.
        for (ContentList2.ContentItem part : arr)
        {
            switch (part.getType())
            {
                case 0:
                case 2:
                case 3:
                case 4:
                case 5:
                    this.writer.writeText(part.getText());
                    break;
                case 1:
                    FoPropertySet style = new FoPropertySet(this);
                    style.setSrc(part.getUrl().toString());
                    style.setScaling("non-uniform");
                    this.writer.addImage(pseudo, style).end();
                    break;
                default:
                    break;
            }
        }
    }

    private void closeElement(HtmlElement element)
    {
        // closeElement is the exit path matching renderElement: it renders ::after first so it
        // stays inside the element, then closes the levels each display branch opened.
        BorderStyleResolver resolver = new BorderStyleResolver(element);
        if (resolver.hasAfter())
        {
            // fo-pseudo:after or anonymous block
            HtmlElement pseudo = (HtmlElement)element.getOwnerDocument().createElement("pseudo");
            pseudo.applyStyle(null, element.getPseudoStyle("after"));
            this.renderPseudo(pseudo, element.getComputedStyle().getAfter(), element);
        }

        switch (element.getComputedStyle().getDisplay().getValue().getIndex())
        {
            case 0:
                this.writer.end();

                // Close order is the reverse of renderElement: element inline, absolute container,
                // then the trailing vertical-align shift.
                if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE))
                {
                    // Closing the absolute container
                    this.writer.end().end();
                }

                // Ending a block that defined the vertical-align
                if (!element.getComputedStyle().getVerticalAlign().isKeyword() && !element.getComputedStyle().getVerticalAlign().getLength().getUnit().equals(LengthUnit.NONE))
                {
                    // Writes the negated half shift, e.g. -5px for vertical-align 10px, cancelling
                    // the shift written before the element.
                    CssLength vertAlign = new CssLength(element.getComputedStyle().getVerticalAlign().getLength().getValue() / 2.0F, element.getComputedStyle().getVerticalAlign().getLength().getUnit());
                    FoPropertySet align = new FoPropertySet(this);
                    align.setBaselineShift("-" + vertAlign);
                    align.setFontSize("0");

                    FoPropertySet lineheight = new FoPropertySet(this);
                    lineheight.setLeaderLength("0");
                    this.writer.beginInline(align).addLeader(lineheight).end().end();
                }

                //Close All Tags
                if (listDepth != 0 && element.getParent() != null && ("OL".equals(element.getParent().getTagName()) || "UL".equals(element.getParent().getTagName())))
                {
                    // Four end() calls close the list block, body, block container and block
                    // opened for list children in renderElement.
                    this.writer.end().end().end().end();
                }
                break;
            case 1:
                // Mirrors the inline-parent shapes of renderElement: one end() for an element
                // without element children, for a non-SPAN parent or before an HR, and two for the
                // SPAN container.
                if (element.getParent() != null && element.getParent().getNodeType() == 1
                        && element.getParent().getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE))
                {
                    if (element.getFirstElementChild() == null)
                    {
                        this.writer.end();
                    }
                    else
                    {
                        HtmlElement parent = getNodeElement(element);

                        if ("SPAN".equals(element.getParent().getTagName()) && (parent == null || !"HR".equals(parent.getTagName())))
                        {
                            this.writer.end().end();

                            // After a SPAN container, an empty block is added when the element
                            // after this one is inline-block or inline-table.
                            if (parent != null && (parent.getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE_BLOCK)
                                    || parent.getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE_TABLE)))
                            {
                                this.writer.beginBlock().end();
                            }
                        }
                        else
                        {
                            this.writer.end();
                        }
                    }
                }
                else
                {
                    // Closes the wrap block and block opened for a parent that is not inline.
                    this.writer.end().end();
                }

                //Closing Floating DIV
                if (!element.getComputedStyle().getFloat().equals(Float.NONE))
                {
                    // A floating UL at float depth 1 or less gets a non-breaking space written
                    // between the first and second closes; other floats close float, block and
                    // container with three end() calls.
                    if ("UL".equals(element.getTagName()) && nestingTracker.getFloatDepth() <= 1)
                    {
                        this.writer.end().writeText("&nbsp;").end().end();
                        break;
                    }

                    this.writer.end().end().end();
                }

                break;
            case 2:
                // Same closing as display 2 in endElement: the marker's six levels, then the list
                // item.
                writeClosingTags();
                this.writer.end();
                break;
            case 3:
                this.writer.end().end();
                break;
            case 6:
                // Mirrors renderElement's display-6 choice: enterElement cases go to leaveElement,
                // and the one-cell table closes its five levels.
                if ("TABLE".equals(element.getTagName()))
                {
                    this.leaveElement(element);
                    break;
                }

                if (element.getFirstElementChild() != null)
                {
                    switch (((HtmlElement)element.getFirstElementChild()).getComputedStyle().getDisplay().getValue().getIndex())
                    {
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            this.leaveElement(element);
                            return;
                        default:
                            this.writer.end().end().end().end().end();
                            return;
                    }
                }

                // Matches the block opened in renderElement for a text first child.
                if (Operators.is(element.getFirstChild(), XmlTextNode.class))
                {
                    this.writer.end();
                }
                break;
            case 7:
                // Same split as renderElement's display 7: leaveElement for tables and element
                // children, one end() for a text-only inline.
                if ("TABLE".equals(element.getTagName()))
                {
                    this.leaveElement(element);
                }
                else
                {

                    if (element.getChildElementCount() != 0L)
                    {
                        this.leaveElement(element);
                    }
                    else
                    {


                        if (Operators.is(element.getFirstChild(), XmlTextNode.class))
                        {
                            this.writer.end();
                        }
                    }
                }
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
                // Closes the wrap block and block opened for display index 15.
                this.writer.end().end();
                break;
            default:
                this.writer.end();
                break;
        }
    }

    private void writeCommonStyle(HtmlElement element)
    {
        // Opens the flow and body for a BODY or FRAMESET: a flow, a wrap block for the parent
        // element, a block, the body with these properties and a block; visitBodyEnd and
        // leaveFrameSet close this chain through writeEndMarkers, so a change here needs the
        // matching change there.
        FoPropertySet position = new FoPropertySet(this);
        position.setHtmlBody("true");
        // Any keep-together within-page value other than auto sets background-all-page.
        if (!element.getComputedStyle().getKeepTogether().getWithinPage().isAuto())
        {
            position.setBackgroundAllPage("true");
        }
        // A body with no CSS color specified takes the color of its text attribute.
        if (Operators.is(element, BodyElement.class) && !element.getComputedStyle().isSpecified(PropertyId.COLOR))
        {
            position.setColor(Operators.as(element, BodyElement.class).getText());
        }

        // A line height in the buffer's line settings switches the body to the line-height
        // stacking strategy.
        if (this.getBuffer().getLineSettings().getLineHeight() != null)
        {
            position.setLineStackingStrategy("line-height");
        }

        this.writer.beginFlow().wrapBlockOf(Operators.as(element.getParentNode(), HtmlElement.class)).beginBlock().beginBodyOf(element, position).beginBlock();
    }

    private void writeEndMarkers()
    {
        // Six end() calls that close the body structure; called at the end of a body and at the
        // end of a frameset.
        this.writer.end().end().end().end().end().end();
    }



    private static String columnWidth(String[] width, int index)
    {
        // Picks the size for one row or column of a FRAMESET list; missing entries, empty strings
        // and "*" give "auto". For ["30%", "*"], index 0 gives "30%", index 1 "auto" and index 2
        // "auto".
        String rv = "auto";

        if (ArrayBase.wrap(width).getLength() > index)
        {
            String value = width[index];

            if (!"*".equals(value) && value.length() > 0)
            {
                rv = value;
            }
        }

        return rv;
    }


    @Override
    public void visitIFrame(HtmlIFrameElement element)
    {
        // Renders an iframe as one block holding the body or frameset of its content document,
        // sized by its width and height attributes when they are set.
        FoPropertySet attributes = new FoPropertySet(this);

        if (!StringHelper.isNullOrEmpty(element.getWidth()))
        {
            attributes.setWidth(element.getWidth());
        }
        if (!StringHelper.isNullOrEmpty(element.getHeight()))
        {
            attributes.setHeight(element.getHeight());
        }
        // frameborder "1" draws a 1pt solid grey border and hides overflow; any other value leaves
        // the block unbordered.
        if ("1".equals(element.getFrameBorder()))
        {
            attributes.setBorderColor("#cccccc");
            attributes.setBorderWidth("1pt");
            attributes.setBorderStyle("solid");
            attributes.setOverflow("hidden");
        }

        this.writer.beginBlockWithAttributes(attributes);

        // A null content document leaves the block empty.
        resolveBodyOrFrameset(element.getContentDocument());

        this.writer.end();
    }

    @Override
    public void visitFrameSet(HtmlFrameSetElement frame)
    {
        // Lays out a frameset as a full-size table: rows come from the rows list, cells from the
        // cols list, and frames are consumed in document order, row by row.
        writeCommonStyle(frame);

        // Values are split on commas and trimmed, so "100, *" gives "100" and "*".
        String[] cols = StringHelper.isNullOrEmpty(frame.getCols()) ? new String[0] : StringHelper.split(frame.getCols(), ',');
        String[] rows = StringHelper.isNullOrEmpty(frame.getRows()) ? new String[0] : StringHelper.split(frame.getRows(), ',');

        for (int index = 0; index < ArrayBase.wrap(cols).getLength(); index++)
        {
            cols[index] = StringHelper.trim(cols[index]);
        }

        for (int index = 0; index < ArrayBase.wrap(rows).getLength(); index++)
        {
            rows[index] = StringHelper.trim(rows[index]);
        }

        FoPropertySet style = new FoPropertySet(this);
        style.setWidth("100%");
        style.setHeight("100%");
        style.setTableLayout("auto");

        // The table and body stay open; leaveFrameSet closes them with its two end() calls before
        // the body end markers.
        this.writer.beginTable(style).beginTableBody();

        IGenericList subFrames = frame.getFrames();

        // Without frames no rows are written at all.
        if (subFrames.size() == 0)
            return;

        int index = 0;

        // At least one row and one column are used, so empty rows or cols still give one cell per
        // dimension. With rows "50%,50%", cols "*,*" and three frames, row 0 gets frames 0 and 1,
        // row 1 gets frame 2, then the method returns.
        for (int i = 0; i < MathHelper.max(ArrayBase.wrap(rows).getLength(), 1); i++)
        {
            FoPropertySet trStyle = new FoPropertySet(this);
            trStyle.setHeight(columnWidth(rows, i));

            this.writer.beginTableRow(trStyle);

            for (int j = 0; j < MathHelper.max(ArrayBase.wrap(cols).getLength(), 1); j++)
            {
                FoPropertySet subStyle = new FoPropertySet(this);
                subStyle.setWidth(columnWidth(cols, j));
                subStyle.setBorderColor("#cccccc");
                subStyle.setBorderWidth("1pt");
                subStyle.setBorderStyle("solid");
                subStyle.setNumberColumnsSpanned("1");
                subStyle.setNumberRowsSpanned("1");

                FoPropertySet style2 = new FoPropertySet(this);

                this.writer.beginTableCell(subStyle).beginBlockWithAttributes(style2);

                // Each frame's content document is rendered inside its own cell block; the cast
                // expects every item of getFrames to be a frame element.
                resolveBodyOrFrameset(((HtmlFrameElement)subFrames.get_Item(index)).getContentDocument());

                this.writer.end().end();

                index++;

                // Stops as soon as every frame is placed, leaving the rest of the row out; frames
                // beyond rows times cols are not rendered.
                if (subFrames.size() == index)
                    break;
            }

            this.writer.end();

            // After a closed row, running out of frames ends the method without writing further
            // rows.
            if (subFrames.size() == index)
                return;
        }
    }

    private void resolveBodyOrFrameset(HtmlDocument d)
    {
        // Renders a document's body inside a wrap block, or its frameset when it has no body; a
        // null document does nothing.
        if (d == null)
            return;

        BodyElement body = d.getBody();

        if (body != null)
        {
            this.writer.wrapBlockOf(body).beginBlock();

            Iterator iterator = body.getChildNodes().iterator();
            while (iterator.hasNext())
            {
                // Only element children are visited; text lying directly in the body is not
                // written here.
                HtmlElement element = Operators.as((Node2)iterator.next(), HtmlElement.class);

                if (element != null)
                    element.accept(this);
            }

            this.writer.end().end();
        }
        else
        {
            // A frameset document is dispatched through accept on this visitor, the same way as a
            // top-level frameset.
            HtmlFrameSetElement frameset = d.getFrameset();

            if (frameset != null)
                frameset.accept(this);
        }
    }

    @Override
    public void leaveFrameSet(HtmlFrameSetElement frame)
    {
        // Two end() calls close the table body and table from visitFrameSet, then writeEndMarkers
        // closes the structure from writeCommonStyle.
        this.writer.end().end();
        writeEndMarkers();
    }

    /**
     * Frames write nothing when visited on their own; their documents are written inside the cells
     * built by visitFrameSet.
     */
    @Override
    public void visitFrame(HtmlFrameElement frame)
    {
    }

    @Override
    public void visitHtml(HtmlHtmlElement element)
    {
        // Starts the FO document from the page settings and the root element; leaveHtml finishes
        // it.
        this.writer.writeDocument(settings, element);
    }

    @Override
    public void leaveHtml(HtmlHtmlElement element)
    {
        this.writer.finish();
    }

    @Override
    public void visitBodyStart(BodyElement element)
    {
        writeCommonStyle(element);
    }

    @Override
    public void visitBodyEnd(BodyElement element)
    {
        // Before closing the body, checks for non-floating content: non-blank text or an element
        // without float counts, and the first non-floating element ends the scan.
        boolean hasFlowContent = false;
        boolean hasFloats = false;

        // A body that holds only floating elements gets a non-breaking space
        for (Node2 n = element.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n.getNodeType() == 3 && StringHelper.trim(n.getNodeValue()).length() != 0)
            {
                hasFlowContent = true;
            }
            else if (n.getNodeType() == 1)
            {
                HtmlElement elm = Operators.as(n, HtmlElement.class);

                if (elm != null)
                {
                    if (elm.getComputedStyle().getFloat().equals(Float.NONE))
                    {
                        hasFlowContent = true;
                        break;
                    }


                    hasFloats = true;
                }
            }
        }

        // A body holding only floats, e.g. two floated DIVs separated by blank text, gets a
        // non-breaking space; an empty body gets nothing because hasFloats stays false.
        if (hasFloats && !hasFlowContent)
        {
            this.writer.writeText("&nbsp;");
        }

        writeEndMarkers();
    }

    @Override
    public void enter(HtmlElement element)
    {
        // enter and exit route generic elements to renderElement and closeElement, which must be
        // called in pairs.
        this.renderElement(element);
    }

    @Override
    public void exit(HtmlElement element)
    {
        this.closeElement(element);
    }

    /**
	 Renders a document instance.
	*/
    public void render(HtmlDocument document)
    {
        // Null is rejected before visiting; otherwise the document drives all callbacks through
        // acceptVisitor.
        if (document == null)
        {
            throw new ArgumentNullException("document");
        }

        document.acceptVisitor(this);
    }

    /**
     * Script elements produce no output.
     */
    @Override
    public void visitScript(HtmlScriptElement element)
    {
    }

    @Override
    public void visitText(XmlTextNode builder)
    {
        // Text node data is passed to writeText as it is.
        this.writer.writeText(builder.getData());
    }

    @Override
    public void visitAnchorStart(AnchorElement2 element){
        // The link carries the href in its alignment-adjust property; without an href attribute
        // the property is left unset.
        FoPropertySet linkStyle = new FoPropertySet(this);
        if (element.hasAttribute("href")){
            linkStyle.setAlignmentAdjust(element.getHref());
        }
        this.writer.beginLink(element, linkStyle);

        // An inline-block anchor, unless the float depth is exactly 1, is also rendered as an
        // element inside the link and pushed so visitAnchorEnd can recognise it.
        if (element.getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE_BLOCK)
                && nestingTracker.getFloatDepth() != 1){
            elementStack.push(element);
            renderElement(element);
        }

    }
    @Override
    public void visitAnchorEnd(AnchorElement2 element){

        // Only closes the element when this anchor is on top of the stack, then pops it; the link
        // itself is always closed last.
        if (elementStack.size() != 0 && element == elementStack.peek()){
            closeElement(element);
            elementStack.pop();
        }

        this.writer.end();
    }
    @Override
    public void visitBlockStart(HtmlElement element)
    {
        // Block, standalone, quote, section and footer callbacks all share beginElement and
        // endElement.
        beginElement(element);
    }

    @Override
    public void visitBlockEnd(HtmlElement element)
    {
        endElement(element);
    }

    @Override
    public void enterStandalone(HtmlElement element)
    {
        beginElement(element);
    }

    @Override
    public void exitStandalone(HtmlElement element)
    {
        endElement(element);
    }

    @Override
    public void enterQuote(HtmlQuoteElement element)
    {
        beginElement(element);
    }

    @Override
    public void leaveQuote(HtmlQuoteElement element)
    {
        endElement(element);
    }

    @Override
    public void enterHr(HtmlHrElement element)
    {
        // Opens preformatted output with linefeeds and whitespace preserved; white-space pre-wrap
        // selects "wrap" for word breaking, any other value "no-wrap".
        FoPropertySet changeBehaviour = new FoPropertySet(this);
        changeBehaviour.setDisplayAlign("false");
        changeBehaviour.setWordBreak(element.getComputedStyle().getWhiteSpace().equals(WhiteSpace.PRE_WRAP) ? "wrap" : "no-wrap");
        changeBehaviour.setLinefeedTreatment("preserve");
        changeBehaviour.setWhiteSpaceTreatment("preserve");

        this.writer.beginPreformatted(element, changeBehaviour);
    }

    @Override
    public void visitImage(ImgElement element)
    {
        // Floating images are wrapped in a container, inline-block ones in a table
        if (!element.getComputedStyle().getFloat().equals(Float.NONE))
        {
            // A floating image is wrapped in float, block container and block, closed by three
            // end() calls below; an inline-block image gets table, body, row, cell and block,
            // closed by five, with line-height 0 on the block.
            this.writer.beginFloat(element.getComputedStyle().getFloat()).openBlockContainer().beginBlock();
        }
        else if (element.getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE_BLOCK))
        {
            this.writer.openTable().beginTableBody().addTableRow().openTableCell().beginBlock();
            this.writer.addAttribute("line-height", "0");
        }

        // The source goes through resolveImageSource; a null or empty result writes the alt text
        // as an inline instead of an image.
        String source = resolveImageSource(element.getSrc());


        if (StringHelper.isNullOrEmpty(source))
        {
            this.writer.beginInlineOf(element).writeText(element.getAlt()).end();
        }
        else
        {
            FoPropertySet imageAttributes = new FoPropertySet(this);
            imageAttributes.setSrc(source);
            imageAttributes.setScaling("non-uniform");

            // width and height attributes only apply when CSS did not set the property; a width
            // attribute of 120 gives a content width of the formatted number followed by "px".
            if (element.hasAttribute("width") && !element.getComputedStyle().isSpecified(PropertyId.WIDTH))
            {
                imageAttributes.setContentWidth(StringHelper.concat(FloatUtils.toStr(element.getWidth()), "px"));
            }

            if (element.hasAttribute("height") && !element.getComputedStyle().isSpecified(PropertyId.HEIGHT))
            {
                imageAttributes.setContentHeight(StringHelper.concat(FloatUtils.toStr(element.getHeight()), "px"));
            }

            this.writer.addImage(element, imageAttributes).end();
        }


        if (!element.getComputedStyle().getFloat().equals(Float.NONE))
        {
            this.writer.end().end().end();
        }
        else if (element.getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE_BLOCK))
        {
            this.writer.end().end().end().end().end();
        }
    }


    @Override
    public boolean isVisited(HtmlObjectElement element)
    {
        // Renders PNG, JPEG or SVG objects directly and reports whether it did; false means
        // nothing was written.
        String png = "image/png";
        String jpg = "image/jpeg";
        String svg = "image/svg+xml";

        // Without a type, a PNG or JPEG type is guessed from the data path: "photo.JPG " is
        // lower-cased and trimmed to "photo.jpg" and becomes image/jpeg; SVG is never guessed.
        if (StringHelper.isNullOrEmpty(element.getType()))
        {
            if (!StringHelper.isNullOrEmpty(element.getData()))
            {
                String extension = StringHelper.trim(StringHelper.toLower(element.getData()));

                if (StringHelper.endsWith(extension, ".png"))
                {
                    element.setType(png);
                }
                if (StringHelper.endsWith(extension, ".jpg") || StringHelper.endsWith(extension, ".jpeg"))
                {
                    element.setType(jpg);
                }
            }
        }

        // The type is lower-cased before lookup, so "IMAGE/PNG" matches index 0.
        switch (imageMimeTypes.indexOf(StringHelper.toLower(element.getType())))
        {
            case 0: // PNG
            case 1: // JPEG
                // The image is loaded once to check it; a load error or missing data returns false
                // before any output, and only the resolved path is written as src.
                if (element.getData() != null)
                {
                    String url = resolveImageSource(element.getData());
                    ResourceData loadedImage = this.imageLoader.loadDocument(this, new NamedResource(url));

                    if (loadedImage.getError() != null || loadedImage.getData() == null)
                        return false;

                    FoPropertySet attributes = new FoPropertySet(this);
                    attributes.setSrc(resolveImageSource(element.getData()));
                    attributes.setScaling("non-uniform");

                    // Object width and height are taken as raw strings with "px" appended, so
                    // "200" becomes "200px".
                    if (element.getWidth() != null)
                    {
                        attributes.setContentWidth(StringHelper.concat(element.getWidth(), "px"));
                    }
                    if (element.getHeight() != null)
                    {
                        attributes.setContentHeight(StringHelper.concat(element.getHeight(), "px"));
                    }

                    this.writer.addImage(element, attributes).end();
                    return true;
                }
                break;
            case 2: // SVG
                // SVG content is loaded and inlined as raw markup in a foreign object, with the
                // directory of the resolved URL as base-dir.
                if (element.getData() != null)
                {
                    String url = resolveImageSource(element.getData());
                    ResourceData loadedSvg = this.imageLoader.loadDocument(this, new NamedResource(url));

                    if (loadedSvg.getError() != null || loadedSvg.getData() == null)
                        return false;

                    // A missing encoding falls back to EncodingHolder.getDefault().
                    EncodingHolder encoding = loadedSvg.getEncoding();
                    if (encoding == null)
                        encoding = EncodingHolder.getDefault();

                    // The reader is disposed before the stream, each in its own finally block, so
                    // both are disposed even when reading fails.
                    ByteStream svgStream = new ByteStream(loadedSvg.getData());
                    try
                    {
                        StreamReader svgReader = new StreamReader(svgStream, encoding);
                        try
                        {
                            String data = svgReader.readToEnd();
                            this.writer.beginForeignObject().addAttribute("base-dir", PathUtil.getDirectoryName(url)).writeRaw(data).end();
                        }
                        finally
                        {
                            svgReader.dispose();
                        }
                    }
                    finally
                    {
                        svgStream.dispose();
                    }

                    return true;
                }
                break;
            default:
                break;
        }

        // Missing data or an unsupported type also returns false.
        return false;
    }

    @Override
    public void leaveHtmlObjectElement(HtmlObjectElement element)
    {
    }

    @Override
    public void visitSvgRootElement(SvgRootElement element)
    {
        // Inline SVG is copied as its outer XML into a foreign object.
        this.writer.beginForeignObject().writeRaw(element.getOuterXml()).end();
    }

    private void renderPseudo(HtmlElement pseudo, NodeCursor node, HtmlElement
            element)
    {
        // Writes pseudo-element content by the pseudo's display index: 0, 3 and 7 as an inline, 1,
        // 6, 8 to 11, 14 and 15 as a wrap block plus block, 2 through a full visit, and any other
        // index not at all.
        switch (node.getDisplay().getValue().getIndex())
        {
            case 0:
            case 3:
            case 7:
                this.writer.beginInlineOf(pseudo);
                renderDecorations(pseudo, node.getContent().getItems());
                this.writer.end();
                break;
            case 1:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
                this.writer.wrapBlockOf(pseudo).beginBlock();
                renderDecorations(pseudo, node.getContent().getItems());
                this.writer.end().end();
                break;
            case 2:
                // Display index 2 temporarily appends the pseudo element, given a text node with
                // the content text, to the real element and visits it, so code reading its parent
                // during the visit sees the element; it is removed again afterwards.
                element.appendChild(pseudo);
                pseudo.appendNode(element.getOwnerDocument().createTextNode(node.getContent().getText()));
                pseudo.accept(this);
                element.removeChild(pseudo);
                break;
            default:
                break;
        }
    }

    @Override
    public void visitPseudoNode(PseudoElement element)
    {
        // Renders a pseudo-element node: with ::before content it renders that; otherwise it
        // writes a block that gets a non-breaking space in a fixed set of sibling situations.
        // ::after content is rendered in both cases.
        BorderStyleResolver resolver = new BorderStyleResolver(element);
        if (resolver.hasBefore())
        {
            // fo-pseudo:before or anonymous block
            HtmlElement pseudo = (HtmlElement)element.getOwnerDocument().createElement("pseudo");
            pseudo.applyStyle(null, element.getPseudoStyle("before"));
            this.renderPseudo(pseudo, element.getComputedStyle().getBefore(), element);
        }
        else
        {
            this.writer.beginBlock();

            // For a parent element that is not inline, the space is written when the node starts
            // the body, is the only child, is first before an inline element, precedes a BR
            // directly or after blank text, precedes an inline-block, precedes a TABLE after a
            // non-inline or BR element, or follows a TABLE.
            if (element.getParentNode().getNodeType() == 1
                    && !((HtmlElement)element.getParentNode()).getComputedStyle().getDisplay()
                    .getValue().equals(DisplayType.INLINE))
            {
                // father is the previous element sibling, used only by the TABLE case below.
                HtmlElement father = Operators.as(element.getPreviousElementSibling(), HtmlElement.class);

                if (Operators.is(element.getParent(), BodyElement.class)
                        && element.getPreviousSibling() == null)
                {
                    this.writer.writeRaw("&nbsp;");
                }
                else if (element.getNextSibling() == null && element.getPreviousSibling() == null)
                {
                    // Writing single whitespace for empty pseudo elements.
                    this.writer.writeRaw("&nbsp;");
                }
                else if (element.getPreviousSibling() == null && element.getNextElementSibling() != null
                        && ((HtmlElement)element.getNextElementSibling()).getComputedStyle().getDisplay()
                        .getValue().equals(DisplayType.INLINE))
                {
                    this.writer.writeRaw("&nbsp;");
                }
                else if (element.getNextSibling() != null && element.getNextSibling().getNodeType() == 3
                        && StringHelper.trim(element.getNextSibling().getNodeValue()).length() == 0
                        && element.getNextElementSibling() != null && element.getNextElementSibling().getNodeType() == 1
                        && StringHelper.areEqualWith(element.getNextElementSibling().getNodeName(), "BR", (short) 5))
                {
                    this.writer.writeRaw("&nbsp;");
                }
                else if (element.getNextSibling() != null && element.getNextSibling().getNodeType() == 1
                        && StringHelper.areEqualWith(element.getNextSibling().getNodeName(), "BR", (short) 5))
                {
                    this.writer.writeRaw("&nbsp;");
                }
                else if (element.getNextElementSibling() != null && ((HtmlElement)element.getNextElementSibling()).getComputedStyle().getDisplay()
                        .getValue().equals(DisplayType.INLINE_BLOCK))
                {
                    this.writer.writeRaw("&nbsp;");
                }
                else if (element.getNextElementSibling() != null && "TABLE".equals(element.getNextElementSibling().getTagName()) && father != null && (!father.getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE) || "BR".equals(father.getTagName())))
                {
                    this.writer.writeRaw("&nbsp;");
                }

                else if (element.getPreviousElementSibling() != null && "TABLE".equals(element.getPreviousElementSibling().getTagName()))
                {
                    this.writer.writeRaw("&nbsp;");
                }

            }
            else if (element.getNextElementSibling() != null && "TABLE".equals(element.getNextElementSibling().getTagName()))
            {
                // Otherwise a neighbouring TABLE on either side gets the space first, and only
                // then is an inline parent checked for its own cases.
                this.writer.writeRaw("&nbsp;");
            }
            else if (element.getPreviousElementSibling() != null && "TABLE".equals(element.getPreviousElementSibling().getTagName()))
            {
                this.writer.writeRaw("&nbsp;");
            }
            else if (((HtmlElement)element.getParentNode()).getComputedStyle().getDisplay()
                    .getValue().equals(DisplayType.INLINE))
            {
                // Under an inline parent the space is written before a BR not preceded by real
                // text, after an inline-block, for an only child whose parent is followed by an
                // inline element, for a first child whose parent follows a BR, or for a first
                // child of a parent with no earlier element and real text after it.
                if (element.getNextElementSibling() != null && "BR".equals(element.getNextElementSibling().getTagName()) && (!(Operators.is(element.getNextSibling(), XmlTextNode.class)) || ((XmlTextNode)element.getNextSibling()).isWhitespace()))
                {

                    this.writer.writeRaw("&nbsp;");
                }

                else if (element.getPreviousElementSibling() != null && ((HtmlElement)element.getPreviousElementSibling()).getComputedStyle().getDisplay()
                        .getValue().equals(DisplayType.INLINE_BLOCK))
                {
                    //Writing single whitespace for empty pseudo elements.
                    this.writer.writeRaw("&nbsp;");
                }

                else if (element.getPreviousSibling() == null && element.getNextSibling() == null && element.getParent().getNextElementSibling() != null
                        && ((HtmlElement)element.getParent().getNextElementSibling()).getComputedStyle().getDisplay()
                        .getValue().equals(DisplayType.INLINE))
                {
                    //Writing single whitespace for empty pseudo elements.
                    this.writer.writeRaw("&nbsp;");
                }
                else if (element.getPreviousSibling() == null && element.getParent().getPreviousElementSibling() != null && "BR".equals(element.getParent().getPreviousElementSibling().getTagName()))
                {
                    //Writing single whitespace for empty pseudo elements.
                    this.writer.writeRaw("&nbsp;");
                }
                else if (element.getPreviousSibling() == null && element.getParent().getPreviousElementSibling() == null && Operators.is(element.getNextSibling(), XmlTextNode.class) && !((XmlTextNode)element.getNextSibling()).isWhitespace())
                {
                    //Writing single whitespace for empty pseudo elements.
                    this.writer.writeRaw("&nbsp;");
                }
            }
            // Closes the placeholder block whether or not a space was written.
            this.writer.end();
        }

        // ::after is checked with a fresh resolver, in both branches.
        resolver = new BorderStyleResolver(element);
        if (resolver.hasAfter())
        {
            HtmlElement pseudo = (HtmlElement)element.getOwnerDocument().createElement("pseudo");
            pseudo.applyStyle(null, element.getPseudoStyle("after"));
            this.renderPseudo(pseudo, element.getComputedStyle().getAfter(), element);
        }
    }

    @Override
    public void beginOutsideList(OListElement block)
    {
        // Ordered and unordered lists open a list and raise listDepth; the end methods close it
        // and lower the depth, so a top-level list runs at depth 1.
        this.writer.beginList(block);
        listDepth++;
    }

    @Override
    public void endOutsideList(OListElement element)
    {
        this.writer.end();
        listDepth--;
    }

    @Override
    public void visitListStart(UnorderedListElement elemen)
    {
        this.writer.beginList(elemen);
        listDepth++;
    }

    @Override
    public void visitListEnd(UnorderedListElement element)
    {
        this.writer.end();
        listDepth--;
    }

    @Override
    public void beginBlock(ParamElement element)
    {
        // Param elements reuse the list-marker structure; endBlock closes its six levels with
        // writeClosingTags.
        renderListMarkerFor(element);
    }

    @Override
    public void endBlock(ParamElement element)
    {
        writeClosingTags();
    }

    private void renderListMarkerFor(HtmlElement element)
    {
        // Builds the list-item scaffold: a list block whose label holds the marker and whose body
        // holds a block container with the item's own properties. Outside markers are written in
        // the label; for inside markers the label is closed empty and the marker becomes the first
        // content of the body. Either way six levels stay open for writeClosingTags.
        FoPropertySet markerStyle = new FoPropertySet(this);
        FoPropertySet style = new FoPropertySet(this);

        // Outside markers end their label at label-end().
        if (element.getComputedStyle().getListStyle().getPosition().equals(ListPositionValue.OUTSIDE))
        {
            markerStyle.setEndIndent("label-end()");
        }

        // Numbering starts at 1, or at the OL start value, and the OL's list-style-type overrides
        // the item's type when it is neither empty nor "decimal".
        int index = 1;
        String numberType = StringHelper.EMPTY;

        if (Operators.is(element.getParent(), OListElement.class))
        {
            //Ordered List
            OListElement list = Operators.as(element.getParent(), OListElement.class);
            index = list.getStart();
            numberType = list.getListStyleType();
        }

        // Count the list items in front of this one
        HtmlElement parent = element;
        // Adds one for each earlier sibling element with list-item display: the third item of an
        // OL with start 5 gets 5 + 2 = 7; other siblings are skipped but do not stop the walk.
        while (parent.getPreviousElementSibling() != null)
        {
            parent = Operators.as(parent.getPreviousElementSibling(), HtmlElement.class);
            if (parent.getComputedStyle().getDisplay().getValue().equals(DisplayType.LIST_ITEM))
            {
                index++;
            }
        }

        FoPropertySet markerBlock = new FoPropertySet(this);
        markerBlock.setStartIndent("0");

        // The marker section copies the item's margins, font size, colour and top border style and
        // width, with the top border colour made transparent, so the label gets the item's spacing
        // without a visible top border.
        FoPropertySet listItem = new FoPropertySet(this, element, null);
        FoPropertySet markerSection = new FoPropertySet(this);
        markerSection.setMarginBottom(listItem.getMarginBottom());
        markerSection.setMarginLeft(listItem.getMarginLeft());
        markerSection.setMarginRight(listItem.getMarginRight());
        markerSection.setMarginTop(listItem.getMarginTop());
        markerSection.setBorderTopStyle(listItem.getBorderTopStyle());
        markerSection.setBorderTopColor("transparent");
        markerSection.setBorderTopWidth(listItem.getBorderTopWidth());
        markerSection.setFontSize(listItem.getFontSize());
        markerSection.setColor(listItem.getColor());

        // A PSEUDO element directly inside a list item shifts its label 24pt left and gets no
        // body-start() indent or right alignment; everything else gets a right-aligned label and a
        // body starting at body-start().
        if ("PSEUDO".equals(element.getTagName()) && element.getParent().getComputedStyle().getDisplay().getValue().equals(DisplayType.LIST_ITEM))
        {
            //Setting backward left-indent by 24pt when tag name is PSEUDO
            markerSection.setMarginLeft("-24pt");
        }
        else
        {
            style.setStartIndent("body-start()");
            markerStyle.setTextAlign("right");
        }

        this.writer.beginListBlock(markerBlock).beginListLabel(markerStyle).beginLabelBlock(markerSection, false);

        // Inside markers: the label block and label are closed at once and the body is opened, so
        // the marker written below lands in the body.
        if (element.getComputedStyle().getListStyle().getPosition().equals(ListPositionValue.INSIDE))
        {
            this.writer.end().end().beginListBody(style).openBlockContainer().beginBlock().addBlockContainer(listItem).beginBlock();
        }

        // list-style-type none writes no marker; a list-style-image writes the resolved image
        // instead of text.
        if (!element.getComputedStyle().getListStyle().getType().equals(ListStyleType.NONE))
        {

            if (element.getComputedStyle().getListStyle().getImage().isNone())
            {
                String type;
                // The OL type wins unless it is empty or "decimal"; otherwise the computed
                // list-style-type is formatted to its keyword.
                if (!StringHelper.areEqual(numberType, StringHelper.EMPTY) && !StringHelper.areEqual(numberType, "decimal"))
                {
                    type = numberType;
                }
                else
                {
                    type = HandlerRegistry.getHandler(ListStyleType.class).format(element.getComputedStyle().getListStyle().getType());
                }

                // The type names a counter style in the element's style context; an unknown name
                // writes no marker at all.
                FaceInfo resolutedFont = element.getStyleContext().getCounterStyles().get(type);

                if (resolutedFont != null)
                {
                    int idx = index;
                    String marker = resolutedFont.getFormatter().format(idx);

                    // Decimal, lower-alpha, upper-alpha and lower-roman labels get a trailing
                    // period, so a formatter result of "7" gives "7."; other kinds are written as
                    // formatted.
                    if (resolutedFont.getKind().equals(FaceInfo.Kind.DECIMAL) ||
                            resolutedFont.getKind().equals(FaceInfo.Kind.LOWER_ALPHA) ||
                            resolutedFont.getKind().equals(FaceInfo.Kind.UPPER_ALPHA) ||
                            resolutedFont.getKind().equals(FaceInfo.Kind.LOWER_ROMAN))
                    {
                        marker = StringHelper.concat(marker, ".");
                    }

                    this.writer.writeText(marker);
                }
            }
            else
            {
                String source = resolveImageSource(element.getComputedStyle().getListStyle().getImage().getUrl());

                FoPropertySet imageAttributes = new FoPropertySet(this);
                imageAttributes.setSrc(source);
                imageAttributes.setScaling("non-uniform");

                this.writer.addImage(element, imageAttributes).end();
            }
        }

        // Outside markers close the label here, after the marker was written, and open the body;
        // both paths leave the same six levels open.
        if (!element.getComputedStyle().getListStyle().getPosition().equals(ListPositionValue.INSIDE))
        {
            this.writer.end().end().beginListBody(style).openBlockContainer().beginBlock().addBlockContainer(listItem).beginBlock();
        }
    }

    private void writeClosingTags()
    {
        // Six end() calls for the levels left open by renderListMarkerFor: list block, list body,
        // block container, block, item block container and block.
        this.writer.end().end().end().end().end().end();
    }

    /**
     * The control size from the settings, or twice the constructor's shift when it is missing.
     */
    private String controlSizeText()
    {
        // With no indent, the fallback size of 5 in the constructor's unit gives 10 in that unit.
        if (settings.getIndent() != null)
        {
            return settings.getIndent().toString();
        }
        return new Length(this.size.getValue() * 2.0F, this.size.getUnit()).toString();
    }

    @Override
    public void visitDefinitionListStart(DefinitionListElement element)
    {
        // A definition list is a single block; its children render inside it.
        this.writer.beginBlockOf(element);
    }

    @Override
    public void visitDefinitionListEnd(DefinitionListElement element)
    {
        this.writer.end();
    }

    @Override
    public void visitSection(HtmlElement element)
    {
        beginElement(element);
    }

    @Override
    public void leaveSection(HtmlElement element)
    {
        endElement(element);
    }

    @Override
    public void enterFooter(HtmlElement element)
    {
        beginElement(element);
    }

    @Override
    public void leaveFooter(HtmlElement element)
    {
        endElement(element);
    }

    @Override
    public StyleVisitor enterElement(HtmlElement element)
    {
        // Renders an element through FontMeasurerHelper inside optional wrappers: an inline parent
        // adds a space plus a block container and block, and an absolute element adds a positioned
        // container; returns a NullNode as the visitor result.
        HtmlElement parent = element.getParent();

        if (parent != null && parent.getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE))
        {
            this.writer.writeText(" ").openBlockContainer().beginBlock();
        }


        if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE))
        {
            FoPropertySet position = new FoPropertySet(this);
            // Unlike the other absolute containers, the position keyword here is formatted from
            // the computed value rather than written as "absolute".
            position.setPosition(HandlerRegistry.getHandler(KeywordSet12.class).format(element.getComputedStyle().getPosition()));
            position.setLeft(element.getComputedStyle().getLeft().toString());
            position.setRight(element.getComputedStyle().getRight().toString());
            position.setTop(element.getComputedStyle().getTop().toString());
            position.setBottom(element.getComputedStyle().getBottom().toString());

            this.writer.addBlockContainer(position).beginBlock();
        }

        // The element's content is written by FontMeasurerHelper, which receives this renderer
        // twice and the FO writer.
        new FontMeasurerHelper(this, element, this, this.writer).run();

        if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE))
        {
            // Closing the absolute container
            this.writer.end().end();
        }

        // After closing the inline-parent wrapper, an empty block is added before a next element
        // with inline-block display, or a block with a non-breaking space when the parent is an A.
        if (parent != null && parent.getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE))
        {
            this.writer.end().end();

            if (element.getNextElementSibling() != null && DisplayType.INLINE_BLOCK != null
                    && ((HtmlElement)element.getNextElementSibling()).getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE_BLOCK))
            {
                this.writer.beginBlock().end();
            }
            else if ("A".equals(parent.getTagName())) {
                this.writer.beginBlock().writeRaw("&nbsp;").end();
            }
        }

        return new NullNode();
    }

    @Override
    public void beginCol(TableCol element)
    {
        // A column gets a column-width only when a computed width exists; otherwise it carries no
        // width.
        FoPropertySet style = new FoPropertySet(this);
        if (element.getComputedStyle().getWidth() != null)
        {
            style.setColumnWidth(element.getComputedStyle().getWidth().toString());
        }
        this.writer.addTableColumn(style);
    }

    @Override
    public void endCol(TableCol element)
    {
        this.writer.end();
    }

    @Override
    public void enterCaption(HtmlCaptionElement element)
    {
        // Captions are a wrap block plus block, closed by two end() calls in leaveCaption.
        this.writer.wrapBlockOf(element).beginBlock();
    }

    @Override
    public void leaveCaption(HtmlCaptionElement element)
    {
        this.writer.end().end();
    }

    @Override
    public void visitFormElement(HtmlElement element)
    {
        // Writes a table cell with its column span and a clamped row span, then a block, then
        // ::before content; leaveFormElement renders ::after and closes the block and cell.
        FoPropertySet style = new FoPropertySet(this);

        HtmlTableCellElement cell = Operators.as(element, HtmlTableCellElement.class);
        if (cell != null)
        {
            // Elements that are not table cells get a cell with no span properties set.
            style.setNumberColumnsSpanned(Int32Converter.toText(cell.getColSpan()));

            int rowSpan = cell.getRowSpan();

            // A row span above 1 is cut to the rows left in the nearest ancestor Table, counted
            // from this row: with 5 rows, row index 3 and rowspan 4 the span becomes 2; with no
            // ancestor table it becomes 1.
            if (rowSpan > 1)
            {
                //Compute spanning according to row and table
                TableRow row = Operators.as(cell.getParent(), TableRow.class);
                int rowIndex = row.getRowIndex();
                HtmlElement chk = row.getParent();

                Table table = null;
                while (chk != null)
                {
                    table = Operators.as(chk, Table.class);
                    if (table != null)
                    {
                        break;
                    }
                    chk = chk.getParent();
                }

                if (table != null)
                {
                    int span = table.getRows().getCount() - rowIndex;
                    if (rowSpan > span)
                    {
                        rowSpan = span;
                    }
                }
                else
                {
                    rowSpan = 1;
                }
            }

            style.setNumberRowsSpanned(Int32Converter.toText(rowSpan));
        }

        this.writer.beginTableCellOf(element, style).beginBlock();

        BorderStyleResolver resolver = new BorderStyleResolver(element);
        if (resolver.hasBefore())
        {
            // fo-pseudo:before or anonymous block
            HtmlElement pseudo = (HtmlElement)element.getOwnerDocument().createElement("pseudo");
            pseudo.applyStyle(null, element.getPseudoStyle("before"));
            this.renderPseudo(pseudo, element.getComputedStyle().getBefore(), element);
        }
    }

    @Override
    public void leaveFormElement(HtmlElement element)
    {
        BorderStyleResolver resolver = new BorderStyleResolver(element);
        if (resolver.hasAfter())
        {
            // fo-pseudo:after or anonymous block
            HtmlElement pseudo = (HtmlElement)element.getOwnerDocument().createElement("pseudo");
            pseudo.applyStyle(null, element.getPseudoStyle("after"));
            this.renderPseudo(pseudo, element.getComputedStyle().getAfter(), element);
        }

        this.writer.end().end();
    }

    @Override
    public void visitTableCellSpan(HtmlElement element)
    {
        // rowspan and colspan attribute strings are copied as they are, and the same style is used
        // for the cell and its block.
        FoPropertySet style = new FoPropertySet(this);
        String rowspan = element.getAttribute("rowspan");
        if (rowspan != null)
        {
            style.setNumberRowsSpanned(rowspan);
        }

        String colspan = element.getAttribute("colspan");
        if (colspan != null)
        {
            style.setNumberColumnsSpanned(colspan);
        }

        this.writer.beginTableCellOf(element, style).beginBlockWithAttributes(style);
    }

    @Override
    public void leaveTableCellSpan(HtmlElement element)
    {
        // Closes the block and cell opened by visitTableCellSpan.
        this.writer.end().end();
    }

    @Override
    public void visitFileInput(InputElement element)
    {
        // Builds a button-type control for an input, optionally inside an absolute container, with
        // 4px spacers on both sides. The control is a sequence of inlines: the control with a
        // leader of its width, two zero-size shifts of half its height up and down, the value at
        // font size 0, and an end marker.
        if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE))
        {

            FoPropertySet position = new FoPropertySet(this);
            position.setPosition("absolute");
            position.setTop(element.getComputedStyle().getTop().toString());
            position.setRight(element.getComputedStyle().getRight().toString());
            position.setBottom(element.getComputedStyle().getBottom().toString());
            position.setLeft(element.getComputedStyle().getLeft().toString());

            this.writer.addBlockContainer(position).beginBlock();

        }

        writeSpacer();


        FoPropertySet inputStyle = new FoPropertySet(this);
        inputStyle.setControlType("button");
        inputStyle.setDominantBaseline("central");
        // An empty value becomes a single space; an input whose type equals "file" under
        // areEqualWith always shows "Choose File".
        String value = element.getValue();
        if (StringHelper.isNullOrEmpty(value))
        {
            value = " ";
        }
        boolean isFileInput = element.getType() != null && StringHelper.areEqualWith("file", element.getType(), (short) 5);
        if (isFileInput)
        {
            value = "Choose File";
        }

        ElementFont style = new ElementFont(element);

        // The width is the measured text width plus 12, rounded: a measured 57.4 gives 69.4 and
        // then 69; the height is replaced by the font size.
        Dimension2 size = FontMeasurer.getInstance().measureText(value, style.getFamily(), style.getSize(),
                style.getStyle()).copy();

        size.setHeight(style.getSize());

        size.setWidth(Operators.toFloat(MathHelper.round(size.getWidth() + 12.0F), 14));

        // File inputs ignore a CSS width and always use the measured width.
        if (!element.getComputedStyle().getWidth().isAuto() && !isFileInput)
        {
            inputStyle.setControlWidth(element.getComputedStyle().getWidth().toString());
        }
        else
        {
            inputStyle.setControlWidth(FloatUtils.formatWithCulture(size.getWidth(), defaultUnit));
        }

        // The font size is turned into a line height and rounded; with no CSS height it becomes
        // the control height in px, and half the height is the baseline shift, so 18px gives 9px
        // up and 9px down.
        float emHeight = Operators.toFloat(MathHelper.round(FontUnits.toLineHeight(size.getHeight())), 14);

        CssLength cssHeight;
        if (element.getComputedStyle().getHeight().isAuto())
        {
            cssHeight = new CssLength(emHeight, LengthUnit.PX);
        }
        else
        {
            cssHeight = new CssLength(element.getComputedStyle().getHeight().getLength().getValue(), element.getComputedStyle().getHeight().getLength().getUnit());
        }

        inputStyle.setControlHeight((new CssLength(cssHeight.getValue(), cssHeight.getUnit())).toString());
        CssLength acHeight = new CssLength(cssHeight.getValue() / 2.0F, cssHeight.getUnit());

        FoPropertySet parentStyle = new FoPropertySet(this);
        // The first leader's length is the control width.
        parentStyle.setLeaderLength(inputStyle.getControlWidth());

        this.writer.beginControl(element, inputStyle).addLeader(parentStyle).end();

        FoPropertySet middleStyle = new FoPropertySet(this);
        middleStyle.setBaselineShift(acHeight.toString());
        middleStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.
                beginInline(middleStyle).addLeader(parentStyle).end().end();

        FoPropertySet calcStyle = new FoPropertySet(this);
        calcStyle.setBaselineShift("-" + acHeight);
        calcStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(calcStyle).addLeader(parentStyle).end().end();

        // The value inline has font size 0 and its text is escaped with TextEscaper before
        // writing.
        FoPropertySet valueStyle = new FoPropertySet(this);
        valueStyle.setHtmlBody("true");
        valueStyle.setFontSize("0");
        this.writer.beginInline(valueStyle).writeText(TextEscaper.escape(value)).end();

        FoPropertySet secondCalcStyle = new FoPropertySet(this);
        secondCalcStyle.setControlType("end");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(secondCalcStyle).
                addLeader(parentStyle).end().end();

        if (isFileInput)
        {
            // File inputs add a visible "No file chosen" inline after the end marker, still inside
            // the control.
            this.writer.openInline().writeText("No file chosen").end();
        }

        // Closes the control opened by beginControl; the trailing spacer and absolute container
        // close follow.
        this.writer.end();

        writeSpacer();

        if (element.getComputedStyle().getPosition().equals(KeywordSet12.ABSOLUTE))
        {
            this.writer.end().end();
        }
    }

    @Override
    public void visitButton(ButtonElement element)
    {
        // Buttons use the same control sequence as other inputs, but with fixed 10pt shifts and an
        // extra content inline that renders the button's child nodes through this visitor.
        writeSpacer();

        FoPropertySet buttonStyle = new FoPropertySet(this);
        buttonStyle.setControlType("button");
        buttonStyle.setDominantBaseline("central");
        String value = element.getValue();
        if (StringHelper.isNullOrEmpty(value))
        {
            value = " ";
        }

        ElementFont style = new ElementFont(element);

        Dimension2 size = new Dimension2();

        // Text is measured only for a positive font size; otherwise the size is the empty
        // dimension, whose values an auto width and height then format.
        if (style.getSize() > 0.0F)
        {
            FontMeasurer.getInstance().measureText(value, style.getFamily(),
                    style.getSize(), style.getStyle()).copyTo(size);
        }
        else
        {
            Dimension2.EMPTY.copyTo(size);
        }

        // The measured width is used without the padding and rounding applied in visitFileInput.
        if (element.getComputedStyle().getWidth().isAuto())
        {
            buttonStyle.setControlWidth(FloatUtils.formatWithCulture(size.getWidth(), defaultUnit));
        }
        else
        {
            buttonStyle.setControlWidth(element.getComputedStyle().getWidth().toString());
        }

        if (element.getComputedStyle().getHeight().isAuto())
        {
            buttonStyle.setControlHeight(FloatUtils.formatWithCulture(size.getHeight(), defaultUnit));
        }
        else
        {
            buttonStyle.setControlHeight(element.getComputedStyle().getHeight().toString());
        }

        FoPropertySet parentStyle = new FoPropertySet(this);
        parentStyle.setLeaderLength(buttonStyle.getControlWidth());

        this.writer.beginControl(element, buttonStyle).addLeader(parentStyle).end();

        FoPropertySet middleStyle = new FoPropertySet(this);
        middleStyle.setBaselineShift("10pt");
        middleStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(middleStyle).addLeader(parentStyle).end().end();

        FoPropertySet calcStyle = new FoPropertySet(this);
        calcStyle.setBaselineShift("-10pt");
        calcStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(calcStyle).addLeader(parentStyle).end().end();

        FoPropertySet valueStyle = new FoPropertySet(this);
        valueStyle.setHtmlBody("true");
        valueStyle.setFontSize("0");
        this.writer.beginInline(valueStyle).writeText(TextEscaper.escape(value)).end();

        //Create a content block that holds the child content of the button
        FoPropertySet contentStyle = new FoPropertySet(this);
        contentStyle.setControlType("content");
        this.writer.beginInline(contentStyle);

        // Children are written inside the content inline, between the value and the end marker.
        element.acceptChildren(this);

        this.writer.end();

        FoPropertySet secondCalcStyle = new FoPropertySet(this);
        secondCalcStyle.setControlType("end");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(secondCalcStyle).
                addLeader(parentStyle).end().end();

        this.writer.end();

        writeSpacer();
    }

    @Override
    public void visitRadio(InputElement element)
    {
        // Radio buttons: auto width and height use controlSizeText, the shifts use size, and an
        // inline records the checked state as "True" or "False" before the value.
        writeSpacer();

        FoPropertySet radioStyle = new FoPropertySet(this);
        radioStyle.setControlType("radiobutton");
        radioStyle.setDominantBaseline("central");
        String value = element.getValue();
        if (StringHelper.isNullOrEmpty(value)){
            value = " ";
        }

        if (element.getComputedStyle().getWidth().isAuto())
        {
            radioStyle.setControlWidth(controlSizeText());
        }
        else
        {
            radioStyle.setControlWidth(element.getComputedStyle().getWidth().toString());
        }

        FoPropertySet parentStyle = new FoPropertySet(this);
        // The leader length follows the same width; an explicit CSS width supplies its value and
        // unit.
        if (element.getComputedStyle().getWidth().isAuto())
        {
            radioStyle.setControlWidth(controlSizeText());
            parentStyle.setLeaderLength(controlSizeText());
        }
        else
        {
            radioStyle.setControlWidth(element.getComputedStyle().getWidth().toString());
            parentStyle.setLeaderLength(new CssLength(element.getComputedStyle().getWidth().getLength().getValue(), element.getComputedStyle().getWidth().getLength().getUnit()).toString());
        }

        if (element.getComputedStyle().getHeight().isAuto())
        {
            radioStyle.setControlHeight(controlSizeText());
        }
        else
        {
            radioStyle.setControlHeight(element.getComputedStyle().getHeight().toString());
        }

        this.writer.beginControl(element, radioStyle).addLeader(parentStyle).end();

        FoPropertySet middleStyle = new FoPropertySet(this);
        // size is half the page indent, so with an indent of 12 the shifts are 6 up and 6 down in
        // the same unit.
        middleStyle.setBaselineShift(this.size.toString());
        middleStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(middleStyle).addLeader(parentStyle).end().end();

        FoPropertySet calcStyle = new FoPropertySet(this);
        calcStyle.setBaselineShift("-" + this.size);
        calcStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(calcStyle).addLeader(parentStyle).end().end();

        FoPropertySet checkedStyle = new FoPropertySet(this);
        // The value is written twice: once in the checked-state inline and once in the value
        // inline, both at font size 0.
        checkedStyle.setVisibility((element.isChecked() ? "True" : "False"));
        checkedStyle.setFontSize("0");
        this.writer.beginInline(checkedStyle).writeText(TextEscaper.escape(value)).end();

        FoPropertySet valueStyle = new FoPropertySet(this);
        valueStyle.setHtmlBody("true");
        valueStyle.setFontSize("0");
        this.writer.beginInline(valueStyle).writeText(TextEscaper.escape(value)).end();

        FoPropertySet secondCalcStyle = new FoPropertySet(this);
        secondCalcStyle.setControlType("end");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(secondCalcStyle).addLeader(parentStyle).end().end();
        this.writer.end();

        writeSpacer();
    }

    @Override
    public void visitInline(HtmlInlineElement element)
    {
        // Inline elements go through the same renderElement and closeElement pair as enter and
        // exit.
        renderElement(element);
    }

    @Override
    public void leaveInline(HtmlInlineElement element)
    {
        closeElement(element);
    }

    @Override
    public void visitInputElement(InputElement element)
    {
        // Generic input elements render as text inputs.
        visitTextInput(element);
    }

    @Override
    public void visitTextInput(InputElement element)
    {
        // Text inputs are editbox controls; an auto width is a fixed 155px, and an auto height
        // comes from the font line height.
        writeSpacer();

        FoPropertySet inputStyle = new FoPropertySet(this);
        inputStyle.setControlType("editbox");
        inputStyle.setDominantBaseline("central");

        ElementFont style = new ElementFont(element);

        // The measured line height is overwritten with the font size before the line-height
        // conversion below.
        Dimension2 size = FontMeasurer.getInstance().measureLine(style.getFamily(),
                style.getSize(), style.getStyle()).copy();

        size.setHeight(style.getSize());

        size.setWidth(Operators.toFloat(MathHelper.round(size.getWidth()), 14));

        MarkupNode cols = element.getAttributeNode("cols");
        MarkupNode sizeAttribute = element.getAttributeNode("size");
        int[] parsedValue = {1};
        boolean colsInvalid = cols != null && !Int32Converter.tryParse(cols.getValue(), parsedValue);
        int columns = parsedValue[0];
        if (colsInvalid)
        {
            int fallbackColumns = 1;
        }
        else
        {
            parsedValue[0] = columns;
            boolean sizeInvalid = sizeAttribute != null && !Int32Converter.tryParse(sizeAttribute.getValue(), parsedValue);
            int sizeValue = parsedValue[0];
            if (sizeInvalid)
            {
                int fallbackSize = 1;
            }
        }

        if (element.getComputedStyle().getWidth().isAuto())
        {
            inputStyle.setControlWidth("155px");
        }
        else
        {
            inputStyle.setControlWidth(element.getComputedStyle().getWidth().toString());
        }

        float emHeight = Operators.toFloat(MathHelper.round(FontUnits.toLineHeight(size.getHeight())), 14);

        CssLength acHeight;
        if (element.getComputedStyle().getHeight().isAuto())
        {
            inputStyle.setControlHeight(new CssLength(emHeight, LengthUnit.PX).toString());
            // Half the height plus 2 is the shift: a line height of 18 gives an 18px control and
            // 11px shifts; an explicit height of 20pt gives 12pt.
            acHeight = new CssLength(emHeight / 2.0F + 2.0F, LengthUnit.PX);
        }
        else
        {
            inputStyle.setControlHeight(element.getComputedStyle().getHeight().toString());
            acHeight = new CssLength(element.getComputedStyle().getHeight().getLength().getValue() / 2.0F + 2.0F, element.getComputedStyle().getHeight().getLength().getUnit());
        }

        FoPropertySet parentStyle = new FoPropertySet(this);
        parentStyle.setLeaderLength(inputStyle.getControlWidth());

        this.writer.beginControl(element, inputStyle).addLeader(parentStyle).end();

        FoPropertySet middleStyle = new FoPropertySet(this);
        middleStyle.setBaselineShift(acHeight.toString());
        middleStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(middleStyle).addLeader(parentStyle).end().end();

        FoPropertySet calcStyle = new FoPropertySet(this);
        calcStyle.setBaselineShift("-" + acHeight);
        calcStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(calcStyle).addLeader(parentStyle).end().end();

        FoPropertySet valueStyle = new FoPropertySet(this);
        valueStyle.setHtmlBody("true");
        valueStyle.setFontSize("0");
        // A missing or empty value writes an empty string.
        this.writer.beginInline(valueStyle).writeText(!StringHelper.isNullOrEmpty(element.getValue()) ? TextEscaper.escape(element.getValue()) : "").end();

        FoPropertySet secondCalcStyle = new FoPropertySet(this);
        FoPropertySet endStyle = new FoPropertySet(this);
        secondCalcStyle.setControlType("end");
        endStyle.setLeaderLength("0");
        // The end marker uses its own zero-length leader style.
        this.writer.beginInline(secondCalcStyle).addLeader(endStyle).end().end();
        this.writer.end();

        writeSpacer();
    }

    @Override
    public void visitCheckbox(InputElement element)
    {
        // Checkboxes follow the radio layout: controlSizeText sizes, size-based shifts, and the
        // checked state recorded as "True" or "False".
        writeSpacer();

        FoPropertySet checkboxStyle = new FoPropertySet(this);
        checkboxStyle.setControlType("checkbox");
        checkboxStyle.setDominantBaseline("central");
        String value = element.getValue();
        if (StringHelper.isNullOrEmpty(value))
        {
            value = " ";
        }

        FoPropertySet parentStyle = new FoPropertySet(this);
        if (element.getComputedStyle().getWidth().isAuto())
        {
            checkboxStyle.setControlWidth(controlSizeText());
            parentStyle.setLeaderLength(controlSizeText());
        }
        else
        {
            checkboxStyle.setControlWidth(element.getComputedStyle().getWidth().toString());
            parentStyle.setLeaderLength(new CssLength(element.getComputedStyle().getWidth().getLength().getValue(), element.getComputedStyle().getWidth().getLength().getUnit()).toString());
        }

        if (element.getComputedStyle().getHeight().isAuto())
        {
            checkboxStyle.setControlHeight(controlSizeText());
        }
        else
        {
            checkboxStyle.setControlHeight(element.getComputedStyle().getHeight().toString());
        }

        this.writer.beginControl(element, checkboxStyle).addLeader(parentStyle).end();

        FoPropertySet middleStyle = new FoPropertySet(this);
        middleStyle.setBaselineShift(this.size.toString());
        middleStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(middleStyle).addLeader(parentStyle).end().end();

        FoPropertySet calcStyle = new FoPropertySet(this);
        calcStyle.setBaselineShift("-" + this.size);
        calcStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(calcStyle).addLeader(parentStyle).end().end();

        FoPropertySet checkedStyle = new FoPropertySet(this);
        checkedStyle.setVisibility((element.isChecked() ? "True" : "False"));
        checkedStyle.setFontSize("0");
        this.writer.beginInline(checkedStyle).writeText(TextEscaper.escape(value)).end();

        FoPropertySet valueStyle = new FoPropertySet(this);
        valueStyle.setHtmlBody("true");
        valueStyle.setFontSize("0");
        this.writer.beginInline(valueStyle).writeText(TextEscaper.escape(value)).end();

        FoPropertySet secondCalcStyle = new FoPropertySet(this);
        secondCalcStyle.setControlType("end");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(secondCalcStyle).addLeader(parentStyle).end().end();
        this.writer.end();

        writeSpacer();
    }

    @Override
    public void visitHr(HtmlHRElement element)
    {
        // A horizontal rule is a rule leader of the CSS width, or 100% when auto, double style and
        // 1pt thick, aligned like the element's text.
        String width = element.getComputedStyle().getWidth().isAuto() ? "100%" : element.getComputedStyle().getWidth().toString();

        FoPropertySet s = new FoPropertySet(this);
        s.setLeaderPattern("rule");
        s.setLeaderLength(width);
        s.setTextAlign(HandlerRegistry.getHandler(TextAlign.class).format(element.getComputedStyle().getTextAlign()));
        s.setRuleStyle("double");
        s.setRuleThickness("1pt");

        FoPropertySet s3 = new FoPropertySet(this);
        // The surrounding block copies that alignment and adds 0.5em above and below.
        s3.setTextAlign(s.getTextAlign());
        s3.setMarginBottom("0.5em");
        s3.setMarginTop("0.5em");

        BorderStyleResolver resolver = new BorderStyleResolver(element);
        if (resolver.hasBefore())
        {
            // fo-pseudo:before or anonymous block
            HtmlElement pseudo = (HtmlElement)element.getOwnerDocument().createElement("pseudo");
            pseudo.applyStyle(null, element.getPseudoStyle("before"));
            this.renderPseudo(pseudo, element.getComputedStyle().getBefore(), element);
        }

        // Inline display writes no rule at all, only the pseudo content around it.
        if (!element.getComputedStyle().getDisplay().getValue().equals(DisplayType.INLINE))
        {
            //Writing block description
            this.writer.beginBlockWithAttributes(s3);
            this.writer.addLeader(s).end();
            this.writer.end();
        }

        resolver = new BorderStyleResolver(element);
        if (resolver.hasAfter())
        {
            // fo-pseudo:after or anonymous block
            HtmlElement pseudo = (HtmlElement)element.getOwnerDocument().createElement("pseudo");
            pseudo.applyStyle(null, element.getPseudoStyle("after"));
            this.renderPseudo(pseudo, element.getComputedStyle().getAfter(), element);
        }
    }

    @Override
    public StyleVisitor prepareTextArea(TextAreaElement element)
    {
        // Opens an editbox control for a textarea and writes its text; the control stays open
        // until visitTextArea adds the end marker and closes it.
        writeSpacer();

        FoPropertySet areaStyle = new FoPropertySet(this);
        areaStyle.setControlType("editbox");
        areaStyle.setDominantBaseline("central");

        ElementFont style = new ElementFont(element);

        FontMeasurer fontManager = FontMeasurer.getInstance();

        Dimension2 size = fontManager.measureLine(style.getFamily(),
                style.getSize(), style.getStyle()).copy();

        float emHeight = Operators.toFloat(MathHelper.round(FontUnits.toLineHeight(size.getHeight())), 14);

        if (element.getComputedStyle().getWidth().isAuto())
        {
            // An auto width is the measured line width times the cols value.
            areaStyle.setControlWidth(FloatUtils.formatWithCulture(size.getWidth() * element.getCols(), defaultUnit));
        }
        else
        {
            areaStyle.setControlWidth(element.getComputedStyle().getWidth().toString());
        }

        //Establishing the dimensions
        CssLength acHeight;
        if (element.getComputedStyle().getHeight().isAuto())
        {
            // An auto height is rows times the rounded line height: 3 rows at 18 give 54px and
            // 27px shifts; an explicit height is halved in its own unit.
            float height = element.getRows() * emHeight;
            areaStyle.setControlHeight(new CssLength(height, LengthUnit.PX).toString());

            acHeight = new CssLength(height / 2.0F, LengthUnit.PX);
        }
        else
        {
            areaStyle.setControlHeight(element.getComputedStyle().getHeight().toString());
            acHeight = new CssLength(element.getComputedStyle().getHeight().getLength().getValue() / 2.0F, element.getComputedStyle().getHeight().getLength().getUnit());
        }

        FoPropertySet parentStyle = new FoPropertySet(this);
        parentStyle.setLeaderLength(areaStyle.getControlWidth());

        this.writer.beginControl(element, areaStyle).addLeader(parentStyle).end();

        FoPropertySet middleStyle = new FoPropertySet(this);
        middleStyle.setBaselineShift(acHeight.toString());
        middleStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(middleStyle).addLeader(parentStyle).end().end();

        FoPropertySet calcStyle = new FoPropertySet(this);
        calcStyle.setBaselineShift("-" + acHeight);
        calcStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(calcStyle).addLeader(parentStyle).end().end();

        FoPropertySet valueStyle = new FoPropertySet(this);
        valueStyle.setHtmlBody("true");
        valueStyle.setFontSize("0");

        // ZeroWidthSpace as placeholder for an empty line inside the text area
        char zeroWidthChar = 0x200B;

        // The escaped text is split on line feeds and each piece stripped of carriage returns, so
        // "a\r\nb" gives the lines "a" and "b".
        String[] lines = StringHelper.split(TextEscaper.escape(element.getNodeValue()), '\n');

        for (String line : lines)
        {
            line = StringHelper.trimChars(line, '\r');

            this.writer.beginInline(valueStyle);
            if (line.length() != 0)
            {
                this.writer.writeText(line);
            }
            else
            {
                // An empty line writes a single zero-width space so it still produces an inline.
                this.writer.writeText(StringHelper.repeat(zeroWidthChar, 1));
            }
            this.writer.end();
        }

        // Returns a NullNode as the visitor result, as enterSelect does.
        return new NullNode();
    }

    @Override
    public void visitTextArea(TextAreaElement element, StyleVisitor result)
    {
        // Writes the end marker, closes the control opened in prepareTextArea and adds the
        // trailing spacer.
        FoPropertySet calcStyle = new FoPropertySet(this);
        FoPropertySet parentStyle = new FoPropertySet(this);
        calcStyle.setControlType("end");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(calcStyle).addLeader(parentStyle).end().end();
        this.writer.end();
        writeSpacer();
    }

    @Override
    public StyleVisitor enterSelect(HtmlSelectElement element)
    {
        // Opens a combobox control listing every option's text at font size 0, with only the
        // selected one marked visible; leaveSelect closes it.
        writeSpacer();

        List elements = new List<>();
        // selected ends as the index of the last option reporting isSelected, since later matches
        // overwrite earlier ones; with none selected and at least one option it becomes 0.
        int selected = -1;
        HtmlElement firstChildElement = Operators.as(element.getFirstElementChild(), HtmlElement.class);

        for (Node2 node : element.getOptions())
        {
            if (((HtmlOptionElement)node).isSelected())
            {
                selected = elements.size();
            }

            // Only a text first child supplies the label, with line breaks trimmed; an option with
            // no children or a non-text first child gets an empty label.
            if ((node.getFirstChild()) != null
                    && ((node.getFirstChild().getNodeType()) == 3))
            {
                // remove new lines
                String text = node.getFirstChild().getTextContent();

                if (text == null)
                    text = StringHelper.EMPTY;

                elements.addItem(StringHelper.trimChars(text, '\n', '\r'));
                continue;
            }

            // case of empty element or child nodes are not text elements
            elements.addItem(StringHelper.EMPTY);
        }

        if (selected == -1 && elements.size() > 0)
        {
            selected = 0;
        }

        FoPropertySet selectStyle = new FoPropertySet(this);
        selectStyle.setControlType("combobox");
        selectStyle.setDominantBaseline("central");

        ElementFont style = new ElementFont(element);

        FontMeasurer fontManager = FontMeasurer.getInstance();

        Dimension2 size = fontManager.measureLine(style.getFamily(),
                style.getSize(), style.getStyle()).copy();

        size.setHeight(style.getSize());

        size.setWidth(Operators.toFloat(MathHelper.round(size.getWidth()), 14));

        //Establishing the dimensions
        float emHeight = Operators.toFloat(MathHelper.round(FontUnits.toLineHeight(size.getHeight())), 14);

        CssLength acHeight;
        // An auto height is the rounded font line height in px, and half of it is the baseline
        // shift.
        if (element.getComputedStyle().getHeight().isAuto())
        {
            selectStyle.setControlHeight((new CssLength(emHeight, LengthUnit.PX)).toString());

            acHeight = new CssLength(emHeight / 2.0F, LengthUnit.PX);
        }
        else
        {
            selectStyle.setControlHeight(element.getComputedStyle().getHeight().toString());
            acHeight = new CssLength(element.getComputedStyle().getHeight().getLength().getValue() / 2.0F, element.getComputedStyle().getHeight().getLength().getUnit());
        }

        // An auto width fits the longest label by character count: the measured width rounded plus
        // 25, so 31.6 gives 32 + 25 = 57; with no options it is 25px.
        if (!element.getComputedStyle().getWidth().isAuto())
        {
            selectStyle.setControlWidth(element.getComputedStyle().getWidth().toString());
        }
        else if (elements.size() != 0)
        {
            String longest = StringHelper.EMPTY;
            for (String value : (List<String>) elements)
            {
                if (value.length() > longest.length())
                {
                    longest = value;
                }
            }

            FontMeasurer manager = FontMeasurer.getInstance();

            manager.measureText(longest, style.getFamily(),
                    style.getSize(), style.getStyle()).copyTo(size);

            size.setHeight(style.getSize());

            size.setWidth(Operators.toFloat(MathHelper.round(size.getWidth()) + 25.0, 14));

            selectStyle.setControlWidth(FloatUtils.formatWithCulture(size.getWidth(), defaultUnit));
        }
        else
        {
            selectStyle.setControlWidth("25px");
        }

        FoPropertySet parentStyle = new FoPropertySet(this);
        parentStyle.setLeaderLength(selectStyle.getControlWidth());

        this.writer.beginControl(element, selectStyle).addLeader(parentStyle).end();

        FoPropertySet middleStyle = new FoPropertySet(this);
        middleStyle.setBaselineShift(acHeight.toString());
        middleStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(middleStyle).addLeader(parentStyle).end().end();

        FoPropertySet calcStyle = new FoPropertySet(this);
        calcStyle.setBaselineShift("-" + acHeight);
        calcStyle.setFontSize("0");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(calcStyle).addLeader(parentStyle).end().end();

        for (int i = 0; i < elements.size(); i++)
        {
            FoPropertySet optionStyle = new FoPropertySet(this);
            optionStyle.setHtmlBody("true");
            optionStyle.setFontSize("0");
            if (i == selected)
            {
                // Set visible option
                optionStyle.setVisibility("true");
            }

            // Empty labels are replaced in the list by the "@{EMPTY_VALUE}" placeholder before
            // writing.
            if (StringHelper.isNullOrEmpty((String) elements.get_Item(i)))
            {
                // Add empty option to the list
                elements.set_Item(i, "@{EMPTY_VALUE}");
            }

            this.writer.beginInline(optionStyle).writeText(TextEscaper.escape((String) elements.get_Item(i))).end();
        }

        return new NullNode();
    }

    /**
     * Writes the end marker, closes the control opened in enterSelect, then adds the trailing
     * spacer.
     */
    @Override
    public void leaveSelect(HtmlSelectElement element, StyleVisitor result)
    {
        FoPropertySet calcStyle = new FoPropertySet(this);
        FoPropertySet parentStyle = new FoPropertySet(this);
        calcStyle.setControlType("end");
        parentStyle.setLeaderLength("0");
        this.writer.beginInline(calcStyle).addLeader(parentStyle).end().end();

        this.writer.end();

        writeSpacer();
    }

    @Override
    public void visitBase(BaseElement element)
    {
        // A non-empty href that parses as a URI replaces currentUnit for later image resolution;
        // an empty or unparsable href keeps the current base.
        if (StringHelper.isNullOrEmpty(element.getHref()))
        {
            return;
        }

        Uri[] result = new Uri[]{null};
        boolean isParsed = Uri.tryCreate(element.getHref(), 0, result);
        Uri unit = result[0];

        if (isParsed)
        {
            this.currentUnit = unit;
        }
    }

    public String resolveImageSource(String path)
    {
        // Resolution order: a base of "." returns the path untouched; an absolute URI is returned
        // as given; a relative URI is combined with currentUnit; anything left is joined with the
        // settings base path.
        if (currentUnit != null && ".".equals(currentUnit.getOriginalString()))
        {
            return path;
        }

        Uri[] result = new Uri[]{null};
        boolean isParsed = Uri.tryCreate(path, 0, result);
        Uri pathUnit = result[0];

        if (isParsed)
        {
            if (pathUnit.isAbsoluteUri())
            {
                return path;
            }
            else if (currentUnit != null)
            {
                // Base kinds 2, 3 and 4 combine as URIs; a failed combine falls through to the
                // path join below.
                if (currentUnit.getKind() == 2 || currentUnit.getKind() == 3 || currentUnit.getKind() == 4)
                {
                    result[0] = pathUnit;
                    boolean b = Uri.tryCombine(currentUnit, result[0], result);
                    Uri fixedUri = result[0];

                    if (b)
                    {
                        return fixedUri.toString();
                    }
                }
                else
                {
                    // Other bases are treated as local paths: the base's local path is joined with
                    // the relative path, and a resulting absolute file URI is returned as a local
                    // path, anything else as its URI string.
                    Uri fixedUri = new Uri(PathUtil.combine(currentUnit.getLocalPath(), path), 0);
                    if (fixedUri.isAbsoluteUri() && fixedUri.isFile())
                    {
                        return fixedUri.getLocalPath();
                    }
                    else
                    {
                        return fixedUri.toString();
                    }
                }
            }
        }

        // Replacing backslashes with forward slashes
        String sanitizedPath = path;
        // Reached with a null base, an unparsable path or a failed combine: the path is joined
        // with the settings base when present, then backslashes become forward slashes, so with no
        // base "img\a.png" gives "img/a.png".
        if (!StringHelper.isNullOrEmpty(source.getLanguage()))
        {
            sanitizedPath = PathUtil.combine(source.getLanguage(), path);
        }

        return StringHelper.replace(sanitizedPath, "\\", "/");
    }

    private void writeSpacer()
    {
        // A 4px leader inside its own inline, placed on both sides of form controls; two end()
        // calls close the leader and the inline.
        FoPropertySet space = new FoPropertySet(this);
        space.setLeaderLength("4px");

        this.writer.openInline().addLeader(space).end().end();
    }

    /**
	 Gets the element that follows the given node, skipping one whitespace text node
	*/
    public HtmlElement getNodeElement(Node2 node)
    {
        // Returns null when the next node is neither an element nor a whitespace text node
        // followed by one; only a single whitespace node is skipped.
        Node2 chk = node.getNextSibling();

        if (chk != null && chk.getNodeType() == 3)
        {
            if (((XmlTextNode)chk).isWhitespace() == true)
            {
                chk = chk.getNextSibling();
            }
        }

        return Operators.as(chk, HtmlElement.class);
    }
}
