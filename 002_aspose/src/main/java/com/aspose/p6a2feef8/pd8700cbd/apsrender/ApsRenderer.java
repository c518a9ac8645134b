/*
 * Turns laid-out area pages into a tree of scene frames. Each added page gets a Frame whose root
 * GroupElement is pushed on groupStack, and the base renderer's callbacks for blocks, text, rules,
 * borders, clips and images add paths, glyphs and images to the group on top of that stack. A
 * second stack of StyleElements follows named blocks and counts the nodes drawn inside them, while
 * destinationStack supplies the name given to each new node. Boxes that carry links are matched in
 * destinationRegistry, queued in internalLinks, and turned into outlined hyperlink paths by
 * addPage once the base class has handled the page. finish() flattens every frame through
 * ElementTreeBuilder, orders its top-level children by z-index, can reflow them, runs a link pass,
 * and writes the frames through a DocumentBuilder unless the caller supplied the frame list.
 */
package com.aspose.p6a2feef8.pd8700cbd.apsrender;

import com.aspose.p6a2feef8.Cursor;
import com.aspose.p6a2feef8.ImageEntry;
import com.aspose.render.ImageSession;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.render.ResourceKey;
import com.aspose.render.ResourceLocator;
import com.aspose.render.area.AreaTransform;
import com.aspose.drawing.internal.AttributeKey;
import com.aspose.drawing.internal.BlockContainer;
import com.aspose.drawing.internal.Box;
import com.aspose.render.area.LayoutPage;
import com.aspose.render.area.RegionArea;
import com.aspose.render.area.inline.AnchorElement;
import com.aspose.render.area.inline.CompositeElement;
import com.aspose.render.area.inline.InlineArea;
import com.aspose.render.area.inline.LineElement;
import com.aspose.render.area.inline.NativeElement;
import com.aspose.render.area.inline.StructureElement;
import com.aspose.render.area.inline.TextArea;
import com.aspose.render.area.inline.TextRun;
import com.aspose.render.base.LinkTarget;
import com.aspose.render.border.BorderInfo;
import com.aspose.fop.render.RenderContext;
import com.aspose.render.context.RenderException;
import com.aspose.p6a2feef8.fontlookup.BaseTokenizer;
import com.aspose.p6a2feef8.fontlookup.FontDescriptor;
import com.aspose.p6a2feef8.fontlookup.FontLookup;
import com.aspose.p6a2feef8.fontlookup.IndexMapper;
import com.aspose.render.fontlookup.fontmetrics.GlyphMapper;
import com.aspose.render.nodes.Node;
import com.aspose.render.nodes.style.Keywords;
import com.aspose.drawing.nodes.style.Spacing;
import com.aspose.render.nodes.style.ValueFactory;
import com.aspose.render.output.BaseRenderer;
import com.aspose.render.output.Template;
import com.aspose.render.output.action.rule.Block;
import com.aspose.render.output.action.rule.BlockRule;
import com.aspose.p6a2feef8.pd8700cbd.action.rule.RuleHolder;
import com.aspose.p6a2feef8.pd8700cbd.action.rule.RuleRegistry;
import com.aspose.render.style.Names;
import com.aspose.render.style.Style;
import com.aspose.render.util.CharClass;
import com.aspose.render.util.ColorOps;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IDictionary;
import com.aspose.slides.Collections.Queue;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.Console;
import com.aspose.slides.ms.convert.Defaults;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.ImageData;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.render.DocumentOptions;
import com.aspose.slides.drawing.colors.ColorConverter;
import com.aspose.slides.render.convert.TransformFactory;
import com.aspose.slides.render.drawing.Colors;
import com.aspose.slides.render.drawing.FillSpec;
import com.aspose.slides.render.drawing.FontInstance;
import com.aspose.slides.render.drawing.LineStyle;
import com.aspose.slides.render.drawing.SolidFillSpec;
import com.aspose.slides.render.drawing.Transform2D;
import com.aspose.slides.render.scene.AnnotationShape;
import com.aspose.slides.render.scene.CanvasShape;
import com.aspose.slides.render.scene.CurveSegment;
import com.aspose.slides.render.scene.Directive;
import com.aspose.slides.render.scene.Frame;
import com.aspose.slides.render.scene.HtmlElement;
import com.aspose.slides.render.scene.HtmlNode;
import com.aspose.slides.render.scene.ImageBox;
import com.aspose.slides.render.scene.LabelShape;
import com.aspose.slides.render.scene.ListShape;
import com.aspose.slides.render.scene.MarkerShape;
import com.aspose.slides.render.scene.PathSegment;
import com.aspose.slides.render.scene.SceneContainer;
import com.aspose.slides.render.scene.SceneVisitor;
import com.aspose.slides.render.scene.ShapeAdjustValue;
import com.aspose.slides.render.scene.ShapeGroup;
import com.aspose.slides.render.scene.StyleElement;
import com.aspose.slides.render.scene.TextFrame;
import com.aspose.slides.render.scene.TextLabel;
import com.aspose.slides.render.scene.output.Collector;
import com.aspose.slides.render.scene.output.DocumentBuilder;

import java.util.Comparator;

/** 
 * Renders laid-out area pages into scene frames.
 */
public class ApsRenderer extends BaseRenderer {
    /**
     * Stored by setScale and returned by getScale; none of the drawing code in this class
     * multiplies by it.
     */
    protected double scale = 1.0;
    protected int nestingLevel = 0;
    protected int elementCount = 0;

    /** 
     * a list of rendered pages
     */
    protected List<LayoutPage> pages = new List<LayoutPage>();

    /**
     * Index of the frame in pageContents that pushGroup attaches a page's first group to. addPage
     * increments it after each page, so it also counts the pages added since the last reset.
     */
    private int pageIndex = 0;

    /**
     * Key the constructor looks up in the render context options; the value stored under it must
     * be a Boolean.
     */
    public static String transparentPageBackgroundKey = "transparent-page-background";
    /**
     * Returned by getMimeType.
     */
    public static String mimeType = "application/X-fop-aps";
    protected boolean clipEnabled = true;
    protected boolean compact = true;

    /**
     * Taken from the context option under transparentPageBackgroundKey in the constructor, or set
     * later through setTransparentBackground.
     */
    protected boolean transparentBackground = false;

    /**
     * Becomes true at the end of finish and is reported by isRendered.
     */
    private boolean rendered;
    /** 
     * the current path being constructed
     */
    private Directive currentPath = null;

    /** 
     * The current point of the path being constructed.
     */
    private Point2 currentPoint = Point2.EMPTY.copy();

    /**
     * One Frame per added page, in page order. When the constructor receives a list, this field
     * refers to that same list object, so the caller sees the frames that addPage appends and the
     * flattened frames that finish stores back.
     */
    private List<Frame> pageContents = new List<Frame>();

    /** 
     * Whether the collected pages are written by the default document builder.
     */
    private boolean useDefaultRenderer = true;

    /**
     * The FontSource given to setGraphicsState; finish renders the built document into it.
     */
    private FontSource graphicsContext;

    /**
     * GroupElements that are open on the current page, with the innermost on top as
     * currentGroup(). addPage clears the stack and pushes the page root, and beginPageGroup and
     * endPageGroup nest further groups inside it.
     */
    private Stack groupStack = new Stack();
    /**
     Holds a stack of destination names.
     */
    protected Stack destinationStack = new Stack();

    /**
     * View area, in points, of the first page that had a region; later pages do not change it.
     * finish uses it as the flow area when sortElements is set.
     */
    private Bounds pageArea = Bounds.EMPTY.copy();

    /**
     * Set once by the constructor; when it is true, finish hands the frames to FlowArranger.
     */
    private boolean sortElements = false;

    /**
     * StyleElements of the open named blocks, innermost on top. The root element is pushed once,
     * with the first frame, and setElementId bumps the counter of the top entry.
     */
    private Stack elementStack = new Stack();

    /**
     * Link rectangles queued by registerDestination. addPage turns them into outlined hyperlink
     * paths and then empties the list.
     */
    private List<RuleHolder> internalLinks = new List<RuleHolder>();

    /**
     * Searched by registerDestination with a BlockRule built from a link's name and offset; a link
     * with no match is not queued.
     */
    private RuleRegistry destinationRegistry = new RuleRegistry();

    /**
     * Set by addPage when it finds queued links, so that finish runs a LinkVisitor over every
     * frame.
     */
    private boolean hasAnnotations = false;

    /**
     * Builds the arc segments for the edges of rounded boxes and borders.
     */
    private ArcCurveBuilder pathBuilder = new ArcCurveBuilder();

    /**
     * Corner radii of the pending rounded border, taken by setBorderColor. While it is non-null,
     * buildBorderLines returns single-line styles without drawing them, and drawBorders later
     * draws the arcs and clears it.
     */
    private Spacing borderPaint = null;

    /**
     * Line styles per border side, indexed by the borderIndex given to recordBorderSegments.
     * drawBorders reads index 0 as top, 1 as right, 2 as bottom and 3 as left, then replaces the
     * array.
     */
    private LineStyle[][] borderLines = new LineStyle[4][];

    /**
     * Images rendered with the log flag set; finish hands this map to FlowArranger.
     */
    private Dictionary<HtmlNode, Boolean> markedImages = new Dictionary<HtmlNode, Boolean>();

    /**
     Builds the transform from the current group to page coordinates.
     */
    private Transform2D buildTransform() {
        // With no open group there is nothing to compose, so the identity transform is returned.
        if (groupStack.size() == 0) {
            return new Transform2D();
        }
        // Starts from the current group's matrix, or from identity when that group has none.
        Transform2D resMatrix = (currentGroup().getTransform() != null) ? currentGroup().getTransform().copy()
                : new Transform2D();

        // Climbs through the parent GroupElements, multiplying in each ancestor's matrix; the
        // climb stops at the first parent that is not a GroupElement.
        for (GroupElement group = TypeConverter.as(currentGroup().getParent(), GroupElement.class); group != null; group = TypeConverter.as(group.getParent(), GroupElement.class)) {
            if (group.getTransform() != null) {
                resMatrix.multiply(group.getTransform().copy(), 1);
            }
        }

        // Adds one page height for every page before the last, as if the pages were stacked
        // vertically, always using the first frame's height. For example, on the third page with a
        // height of 842 the offset is 2 × 842 = 1684.
        float yOffset = (pageContents.size() - 1) * pageContents.get_Item(0).getHeight();
        if (yOffset > 0) {
            Transform2D offset = new Transform2D(1, 0, 0, 1, 0.0f, yOffset);
            resMatrix.multiply(offset, 1);
        }
        return resMatrix;
    }

    /**
     Opens a new group.
     
     @param name group name
     @param size size
     */
    protected void openGroup(String name, Bounds size) {
        // The StyleElement records this block in the element tree; setElementId later bumps its
        // counter for each node drawn inside it.
        StyleElement link = new StyleElement();
        link.setName(name);

        // Only named groups push a destination name, and closeGroup pops only for named groups, so
        // both stacks stay in step.
        if (link.getName().length() > 0) {
            destinationStack.push(name);
        }

        // When the context collects anchors, the box is stored under the group's name after
        // mapping through buildTransform, which means page coordinates that include the
        // page-stacking offset.
        if (context.anchors != null && name.length() > 0) {
            context.anchors.set_Item(link.getName(), buildTransform().transform(size.copy()).copy());
        }
        link.setCounter(TypeConverter.box(0));

        // Nests under the element that is open, if any. The root pushed by addPage for the first
        // frame makes this true from then on.
        if (elementStack.size() > 0) {
            ((StyleElement) elementStack.peek()).addChild(link);
        }
        elementStack.push(link);
    }

    /**
     Closes the current group.
     */
    protected StyleElement closeGroup() {
        // Pops the element pushed by the matching openGroup. Calls must be balanced, which
        // renderBlock and renderAnchor ensure by closing in finally blocks.
        StyleElement group = TypeConverter.as(elementStack.pop(), StyleElement.class);
        if (group.getName().length() > 0) {
            destinationStack.pop();
        }

        // The counter and the child count are both zero or more, so the sum is zero only when
        // nothing was drawn inside the block and it has no children. In that case the empty
        // element is added to the current drawing group.
        if (group != null && 0 == TypeConverter.unbox(group.getCounter(), int.class).intValue() + group.getChildCount()) {
            currentGroup().addChild(group);
        }

        // Returned to the caller; renderBlock and renderAnchor do not use the result.
        return group;
    }

    /**
     Gets current group.
     
     @return current formatting group.
     */
    GroupElement currentGroup() {
        // Callers rely on a page having been added, because addPage pushes the first group.
        return (GroupElement) groupStack.peek();
    }

    private void pushGroup(GroupElement group) {
        // The group takes the base renderer's currentStyle. ElementTreeBuilder and the z-order
        // sort read this style later.
        group.setTextStyle(currentStyle);
        // Every pushed group gets a matrix, so setGroupMatrix and renderImage can multiply into it
        // without a null check.
        if (group.getTransform() == null) {
            group.setTransform(new Transform2D());
        }
        // Nested groups hang off the current group. The first group of a page becomes a child of
        // the frame at pageIndex.
        if (groupStack.size() > 0) {
            currentGroup().addChild(group);
        } else {
            pageContents.get_Item(pageIndex).addChild(group);
        }
        groupStack.push(group);
    }

    private void popGroup() {
        // Only removes the group from the stack; it stays in the tree it was attached to.
        groupStack.pop();
    }

    /**
     * An empty result means the box is unnamed, which openGroup and renderAnchor both check by
     * length.
     */
    protected String getLinkId(Box box) {
        if (box.hasAttribute(AttributeKey.NAME)) {
            return (String) box.getAttribute(AttributeKey.NAME);
        }
        return StringHelper.EMPTY;
    }

    @Override
    protected void renderBlock(BlockContainer block) {
        String blockId = getLinkId(block);
        // Layout values are in thousandths, so they are divided by 1000. For example, currentX
        // 72000 and width 451000 become x 72 and width 451.
        Bounds blockSize = new Bounds(currentX / 1000f, verticalPosition.getValue() / 1000f, block.getWidth() / 1000f, block.getHeight() / 1000f);

        // Moves the origin right by the left padding and down by the top padding plus the top
        // border width.
        Transform2D t = new Transform2D();
        t.translate(block.getPaddingLeft() / 1000f, block.getPaddingTop() / 1000f);
        t.translate(0.0f, block.getBorderTop() / 1000f);

        Bounds cb = t.transform(blockSize.copy()).copy();

        // openGroup receives the box before group mapping because it applies buildTransform
        // itself. cb is then mapped through the chain of groups for use as the link rectangle.
        openGroup(blockId, cb.copy());
        getGroupTransform(cb.copy()).copyTo(cb);
        try {
            // The base renderer draws the block's children, and they land inside the group opened
            // above.
            super.renderBlock(block);

            registerDestination(block, cb.copy());
        } finally {
            // Runs even when drawing throws, so elementStack and destinationStack stay balanced.
            closeGroup();
        }
    }

    public ApsRenderer(RenderContext context, List<Frame> pages, boolean sortElements) {
        super(context);
        // A supplied list becomes the output. Frames are appended to it, and finish then skips the
        // default document builder.
        if (pages != null) {
            pageContents = pages;
            useDefaultRenderer = false;
        }

        this.sortElements = sortElements;
        // Registers this renderer with the context before anything is drawn.
        context.setRenderer(this);

        // The option value is cast to Boolean and then unboxed, so a value of another type fails
        // with ClassCastException and a null value fails with NullPointerException.
        if (context.getOptions().containsKey(transparentPageBackgroundKey)) {
            transparentBackground = (Boolean) context.getOptions().get_Item(transparentPageBackgroundKey);
        }
    }

    @Override
    public RenderContext getRenderContext() {
        return context;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public void attachOutput(FontLookup f) {
        // Kept so that renderTextRun can look up font faces by family name.
        fontLookup = f;
        // A GlyphMapper over the layout's font lookup, styled by the context's style map, is
        // registered as the only mapper under this renderer's font key.
        GlyphMapper map = new GlyphMapper(context.getResources().getLayout().getFontLookup());
        map.setStyle(context.getStyleMap());
        IndexMapper[] mappers = {map};
        context.getResources().getLayout().registerMapper(getFontKey(), mappers);
    }

    /** 
     * Sets the scale factor to apply (ie. a 50% reduction is 0.5)
     
            @param scale The scale to apply 
     */
    public void setScale(double scale) {
        this.scale = scale;
    }

    /** 
     * Returns the amount that the output is scaled by (ie. 50% is 0.5).
     
            @return the amount that the output is scaled by 
     */
    public double getScale() {
        return scale;
    }

    @Override
    public void setGraphicsState(FontSource value) {
        // Kept for finish, which renders the finished document into it.
        graphicsContext = value;
        super.setGraphicsState(value);
    }

    /** 
     * Rebuilds the collected pages and, unless pages were supplied by the caller, writes them to the output.
     */
    @Override
    public void finish() {
        // Each frame is rebuilt through ElementTreeBuilder, which flattens nested groups into
        // top-level groups that carry the combined transforms and clips. The frame's top-level
        // children are then reordered by z-index, and the rebuilt frame replaces the old one in
        // the same slot.
        for (int i = 0; i < pageContents.size(); i++) {
            ElementTreeBuilder pageElement = new ElementTreeBuilder();
            pageContents.get_Item(i).accept(pageElement);
            sortByZOrder(pageElement.getRootElement());
            pageContents.set_Item(i, pageElement.getRootElement());
        }

        if (sortElements) {
            FlowArranger arranger = new FlowArranger(markedImages);
            // The flow area is pageArea when a region was found, otherwise the full size of the
            // first frame, for example 0, 0, 595, 842.
            Bounds pa = (!pageArea.isEmpty()) ? pageArea : (new Bounds(0, 0, pageContents.get_Item(0).getWidth(), pageContents.get_Item(0).getHeight())).copy();
            arranger.flowLines(pageContents, pa.copy());
        }

        // Runs only when addPage found queued links; the LinkVisitor then visits every frame.
        if (hasAnnotations) {
            LinkVisitor visitor = new LinkVisitor();
            for (Frame frame : pageContents) {
                frame.accept(visitor);
            }
        }

        // Skipped when the caller supplied the frame list, so the frames are left in that list.
        if (useDefaultRenderer) {
            // The document gets fixed font, title and subject strings and the current default
            // style.
            DocumentOptions ops = new DocumentOptions();
            ops.setFontFamily("Acme.Float2Fixed");
            ops.setFontName("Acme.Float2Fixed");
            ops.setTitle("test");
            ops.setSubject("test");
            ops.setStyle(Defaults.getCurrent().getStyle());

            Collector collector = new Collector();
            // Every frame is processed in order, complete() is called after the last one, and only
            // then is the root rendered into graphicsContext.
            DocumentBuilder delayedCollector = new DocumentBuilder(ops, collector);
            for (Frame page : pageContents) {
                delayedCollector.process(page);
            }
            delayedCollector.complete();
            delayedCollector.getRoot().render(graphicsContext);
        }

        // Set whether the frames were written or only collected.
        rendered = true;

        if (pageIndex == 0) {
            new RenderException("No page could be rendered");
        }
    }

    public boolean isRendered() {
        return rendered;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int value) {
        pageIndex = value;
    }

    /**
     * Counts the pages added through addPageElement, not the frames in pageContents.
     */
    public int getPageCount() {
        return pages.size();
    }

    /**
     * Clears only the page list and the index; pageContents, the stacks and any queued links are
     * kept.
     */
    public void reset() {
        pages.clear();
        setPageIndex(0);
    }

    @Override
    public void addPage(LayoutPage page) {
        // Only the first page with a region sets pageArea, and its values are converted from
        // thousandths to points.
        if (pageArea.isEmpty()) {
            RegionArea flow = page.getRegion();
            if (flow != null) {
                Bounds r = flow.getViewport().getViewArea().copy();
                pageArea = new Bounds(r.getX() / 1000f, r.getY() / 1000f, r.getWidth() / 1000f,
                        r.getHeight() / 1000f);
            }
        }

        // Page size in points. A page of 595000 by 842000 gives a frame of 595 × 842.
        Dimension2 size = new Dimension2(page.getPageSize().getWidth() / 1000f, page.getPageSize().getHeight()
                / 1000f);
        Frame pageRoot = new Frame(size.getWidth(), size.getHeight());
        pageContents.addItem(pageRoot);

        // The root StyleElement is created only when this frame is the first in the list; the
        // blocks of later pages nest under the same root.
        if (pageContents.size() == 1) {
            StyleElement root = new StyleElement();
            root.setCounter(TypeConverter.box(0));
            root.setName("root");
            elementStack.push(root);
        }

        // Groups left from the previous page are dropped from the stack; the tree they built stays
        // in the previous frame.
        groupStack.clear();
        // The page root group is pushed before the base renderer draws the page, so every drawing
        // callback has a current group.
        pushGroup(new GroupElement());
        super.addPage(page);
        // Holder for link outlines. Its style has kind 9, the kind that
        // ElementTreeBuilder.buildGroup passes over when it chooses a text style.
        GroupElement eg = new GroupElement();

        eg.setTextStyle(Keywords.of(ValueFactory.create(9, "AUTO")));
        if (internalLinks.size() > 0) {
            hasAnnotations = true;
            // ChildLinkComparator places a rectangle after any rectangle it contains, so nested
            // links come before the links that enclose them.
            internalLinks.sort(new ChildLinkComparator());
            for (RuleHolder ref : internalLinks) {
                // Only holders whose rule is a BlockRule produce an outline; the others are
                // discarded when the list is cleared.
                BlockRule bc = TypeConverter.as(ref.getRule(), BlockRule.class);
                if (bc != null) {
                    // Each link becomes a closed rectangle path, stroked in the link frame colour,
                    // whose hyperlink points at the rule's target over the same rectangle.
                    Directive arcCurve = new Directive(new LineStyle(Colors.linkFrame));
                    arcCurve.setHyperlink(new ShapeAdjustValue(ref.getOutput().copy(), bc.getTarget()));

                    PathSegment curve = new PathSegment();
                    curve.setRectangle(ref.getOutput().copy());
                    curve.setClosed(true);
                    arcCurve.addChild(curve);

                    eg.addChild(arcCurve);
                }
            }

            // Cleared so that the same links are not emitted again with the next page.
            internalLinks.clear();
            // The holder is attached directly to the frame, beside the page root group, and only
            // when it received at least one outline.
            if (eg.getChildCount() > 0) {
                pageRoot.addChild(eg);
            }
        }

        // Incremented only after pushGroup has used the old value to find this page's frame.
        pageIndex++;
    }

    /** 
     * Adds a page to the list of rendered pages.
     
            @param page A page 
     */
    protected void addPageElement(LayoutPage page) {
        // addPage does not call this method; it fills the list read by getPage and getPageCount.
        pages.addItem(page);
    }

    /** 
     * Gets the page for the specified page number
     
            @param number A page number (0-n) 
     
            @return A page 
     */
    public LayoutPage getPage(int number) {
        // Valid numbers run from 0 to size − 1. For example, with 3 pages, asking for 3 throws.
        if (number < 0 || number >= pages.size()) {
            throw new RenderException("Requested page number is out of range: " + Int32Converter.toString(number) + "; only " + Int32Converter.toString(pages.size()) + " page(s) available.");
        }
        return pages.get_Item(number);
    }

    /**
     * Sorts the children of the frame by the style value of their groups, then by their original order.
     * @param frame A frame
     */
    private static void sortByZOrder(Frame frame) {
        // A null frame is ignored.
        if (frame == null) {
            return;
        }
        // Each child is paired with its original index, so the comparator can fall back to
        // document order on ties.
        List<OrderedItem> temp = new List<OrderedItem>();
        for (int i = 0; i < frame.getChildCount(); i++) {
            temp.addItem(new OrderedItem(frame.getChild(i), i));
        }
        // OrderedItemComparator compares z-indexes only when both children are GroupElements;
        // otherwise it compares their indexes.
        temp.sort(new OrderedItemComparator());
        // The children are removed and then re-added in sorted order.
        frame.clearChildren();
        for (OrderedItem item : temp) {
            frame.addChild(item.getElement());
        }

    }

    @Override
    protected void beginPageGroup() {
        // Each call pushes a fresh nested group, and a matching endPageGroup pops it.
        pushGroup(new GroupElement());
    }

    @Override
    protected void endPageGroup() {
        popGroup();
    }

    @Override
    protected void setGroupMatrix(Matrix matrix) {
        // Multiplies into the current group's matrix, which pushGroup guarantees exists.
        currentGroup().getTransform().multiply(TransformFactory.create(matrix));
    }

    public static Matrix convertMatrix(AreaTransform src) {
        // A null transform is rejected with ArgumentException before any conversion.
        if (null == src) {
            throw new ArgumentException("Matrix must not be null");
        }
        // The six coefficients are passed in order. Only the fifth and sixth, which are the
        // translation terms of the affine matrix, are divided by 1000 into points: e = 36000
        // becomes 36, while the scale and shear terms stay as they are.
        double[] coeffs = src.toArray();
        return new Matrix(TypeConverter.toSingle(Double.valueOf(coeffs[0]), 14), TypeConverter.toSingle(Double.valueOf(coeffs[1]), 14), TypeConverter.toSingle(Double.valueOf(coeffs[2]), 14), TypeConverter.toSingle(Double.valueOf(coeffs[3]), 14), TypeConverter.toSingle(Double.valueOf(coeffs[4]), 14) / 1000f, TypeConverter.toSingle(Double.valueOf(coeffs[5]), 14) / 1000f);
    }

    @Override
    protected void renderImage(AreaTransform att, Bounds bbox) {
        // Opens a nested group for the content; endRendering pops a group and so closes it.
        beginPageGroup();
        // A non-empty box becomes the new group's clip rectangle, in points.
        if (!bbox.isEmpty()) {
            addRectangle(bbox.getX() / 1000f, bbox.getY() / 1000f, bbox.getWidth() / 1000f,
                    bbox.getHeight() / 1000f);
        }

        // The converted area transform is multiplied into the new group, so content drawn inside
        // it is placed by that matrix.
        currentGroup().getTransform().multiply(TransformFactory.create(convertMatrix(att)));
    }

    @Override
    protected void endRendering() {
        endPageGroup();
    }

    @Override
    protected List<Object> createStateList() {
        // The state list holds nothing and restoreState has no body, so group state lives only on
        // groupStack.
        return new List<Object>();
    }

    @Override
    protected void restoreState(List<Object> state) {
    }

    @Override
    protected void addImage(ColorValue color, boolean fillText) {
        // Sets the current group's fill colour when fillText is true and its stroke colour
        // otherwise. drawBorderBox and drawBoxWithBorders read these colours.
        if (fillText) {
            currentGroup().setFillColor(color.copy());
        } else {
            currentGroup().setStrokeColor(color.copy());
        }

    }

    @Override
    protected void closePath() {
        // A path must have been started by moveTo or lineTo before it can be closed.
        if (currentPath == null) {
            throw new ImageOutputException("No current path available!");
        }
        // The finished path becomes the current group's clip rather than drawn content. Clearing
        // currentPath lets the next moveTo or lineTo start a new path.
        currentGroup().setClip(currentPath);
        currentPath = null;
    }

    @Override
    protected void closeSubpath() {
        // There is nothing to close when the path has no subpath or the last subpath is empty.
        if (currentPath.getChildCount() == 0 || ((PathSegment) currentPath.getChild(currentPath.getChildCount() - 1)).getChildCount() == 0) {
            return;
        }

        ((PathSegment) currentPath.getChild(currentPath.getChildCount() - 1)).setClosed(true);
    }

    @Override
    protected void moveTo(float x, float y) {
        // The path is created on first use and counted in the open element.
        if (currentPath == null) {
            currentPath = new Directive();
            setElementId(currentPath);
        }

        // Only the pen position moves here; the next lineTo uses this point as the start of its
        // segment.
        currentPoint = new Point2(x, y);
        // A new subpath is added only when the last one already has content, so repeated moveTo
        // calls do not pile up empty subpaths.
        if (currentPath.getChildCount() == 0 || ((PathSegment) currentPath.getChild(currentPath.getChildCount() - 1)).getChildCount() == 0) {
            return;
        }

        PathSegment subPath = new PathSegment();
        setElementId(subPath);

        currentPath.addChild(subPath);
    }

    @Override
    protected void lineTo(float x, float y) {
        // As in moveTo, the path is created on first use.
        if (currentPath == null) {
            currentPath = new Directive();
            setElementId(currentPath);
        }
        // The previous pen position becomes the start of the segment.
        Point2 tp = currentPoint.copy();
        currentPoint = new Point2(x, y);

        // For the first segment of a path, a subpath holding one CurveSegment from the previous
        // point to this point is added.
        if (currentPath.getChildCount() == 0) {

            setElementId(new PathSegment());
            currentPath.addChild(new PathSegment());
            CurveSegment curve = new CurveSegment(tp.copy(), currentPoint.copy());
            setElementId(curve);

            ((PathSegment) currentPath.getChild(currentPath.getChildCount() - 1)).addChild(curve);
        } else {
            // Later calls extend the last CurveSegment of the last subpath. For example,
            // moveTo(0,0), lineTo(10,0) and lineTo(10,10) build a CurveSegment from (0,0) to
            // (10,0) and then append (10,10) to it.
            PathSegment curve1 = (PathSegment) currentPath.getChild(currentPath.getChildCount() - 1);
            TypeConverter.as(curve1.getChild(curve1.getChildCount() - 1), CurveSegment.class).getPoints().addItem(currentPoint.copy());
        }

    }

    @Override
    protected void addRectangle(float x, float y, float width, float height) {
        // Builds a closed rectangle path and sets it as the current group's clip; nothing visible
        // is drawn.
        PathSegment polygon = new PathSegment();
        setElementId(polygon);

        Directive arcCurve = new Directive();
        setElementId(arcCurve);

        polygon.setRectangle(new Bounds(x, y, width, height));
        polygon.setClosed(true);

        arcCurve.addChild(polygon);
        currentGroup().setClip(arcCurve);
    }

    @Override
    protected void drawBorderBox(float x, float y, float width, float height, BorderInfo baBorderTop,
            BorderInfo baBorderBottom, BorderInfo baBorderLeft,
            BorderInfo baBorderRight) {
        // Passes a solid fill only when the current group has a fill colour other than EMPTY;
        // otherwise the box is drawn without a fill.
        if (currentGroup() != null) {
            drawBoxWithBorders(x, y, width, height, baBorderTop, baBorderBottom, baBorderLeft, baBorderRight,
                    !ColorValue.isEqual(currentGroup().getFillColor(), ColorValue.EMPTY) ? new SolidFillSpec(ColorConverter.convert(currentGroup().getFillColor().copy())) : null);
        }
    }

    @Override
    protected void drawBoxWithBorders(float x, float y, float width, float height, BorderInfo baBorderTop,
            BorderInfo baBorderBottom, BorderInfo baBorderLeft,
            BorderInfo baBorderRight, FillSpec fillSpec) {

        if (currentGroup() != null) {
            // The rounded outline is used only when all four sides carry radii. If any side is
            // missing or has no radii, a plain rectangle is drawn instead.
            if (baBorderTop != null && baBorderTop.radii != null && baBorderBottom != null && baBorderBottom.radii != null && baBorderLeft != null && baBorderLeft.radii != null && baBorderRight != null && baBorderRight.radii != null) {
                Directive p = new Directive();

                // The path is stroked only when a stroke colour has been set on the current group.
                if (!ColorValue.isEqual(currentGroup().getStrokeColor(), ColorValue.EMPTY)) {
                    p.setStroke(new LineStyle(ColorConverter.convert(currentGroup().getStrokeColor().copy())));
                }

                if (fillSpec != null) {
                    p.setFill(fillSpec);
                }
                Bounds borderBox = new Bounds(x, y, width, height);
                // The segments from the four arc builders are chained into one closed subpath in
                // the order top, right, bottom, left. Each edge uses the radii of its own side;
                // for example, the top edge uses the top side's top-left and top-right radii.
                PathSegment curve = new PathSegment();
                PathSegment top = pathBuilder.topArc(borderBox.copy(), new Point2(baBorderTop.radii.topLeftX, baBorderTop.radii.topLeftY), new Point2(baBorderTop.radii.topRightX, baBorderTop.radii.topRightY));
                for (int i = 0; i < top.getChildCount(); i++) {
                    curve.addChild(top.getChild(i));
                }
                PathSegment right = pathBuilder.rightArc(borderBox.copy(), new Point2(baBorderRight.radii.topRightX, baBorderRight.radii.topRightY), new Point2(baBorderRight.radii.bottomRightX, baBorderRight.radii.bottomRightY));
                for (int i = 0; i < right.getChildCount(); i++) {
                    curve.addChild(right.getChild(i));
                }
                PathSegment bottom = pathBuilder.bottomArc(borderBox.copy(), new Point2(baBorderBottom.radii.bottomRightX, baBorderBottom.radii.bottomRightY), new Point2(baBorderBottom.radii.bottomLeftX, baBorderBottom.radii.bottomLeftY));
                for (int i = 0; i < bottom.getChildCount(); i++) {
                    curve.addChild(bottom.getChild(i));
                }
                PathSegment left = pathBuilder.leftArc(borderBox.copy(), new Point2(baBorderLeft.radii.bottomLeftX, baBorderLeft.radii.bottomLeftY), new Point2(baBorderLeft.radii.topLeftX, baBorderLeft.radii.topLeftY));
                for (int i = 0; i < left.getChildCount(); i++) {
                    curve.addChild(left.getChild(i));
                }
                curve.setClosed(true);
                p.addChild(curve);
                p.setFillRule(1);
                currentGroup().addChild(p);
            } else {
                // Plain rectangle path, counted in the open element, with the same stroke and fill
                // rules as above.
                Directive p = new Directive();
                setElementId(p);

                if (!ColorValue.isEqual(currentGroup().getStrokeColor(), ColorValue.EMPTY)) {
                    p.setStroke(new LineStyle(ColorConverter.convert(currentGroup().getStrokeColor().copy())));
                }

                if (fillSpec != null) {
                    p.setFill(fillSpec);
                }
                PathSegment curve = new PathSegment();
                setElementId(curve);

                curve.setRectangle(new Bounds(x, y, width, height));
                curve.setClosed(true);
                p.addChild(curve);
                p.setFillRule(0);
                currentGroup().addChild(p);
            }
        }

    }

    protected void setDashArray(double[][] pathCoordinates, int[] commands) {
    }

    @Override
    protected void setBorderColor(BorderInfo top, BorderInfo right, BorderInfo bottom,
            BorderInfo left) {
        // Records the corner radii of the first side, in the order top, right, bottom, left, that
        // has them. If no side has radii, borderPaint keeps its previous value.
        if (top != null && top.radii != null) {
            borderPaint = top.radii;
        } else if (right != null && right.radii != null) {
            borderPaint = right.radii;
        } else if (bottom != null && bottom.radii != null) {
            borderPaint = bottom.radii;
        } else if (left != null && left.radii != null) {
            borderPaint = left.radii;
        }
    }

    /**
     * Wraps the points in a closed subpath and sets that path as the container's outline, not as a
     * child.
     */
    private static void appendCurveSegment(Directive container, Point2[] points) {
        Directive curve = new Directive();
        PathSegment segment = new PathSegment();
        segment.setPoints(points);
        segment.setClosed(true);
        curve.addChild(segment);
        container.setOutline(curve);
    }

    @Override
    protected void drawBorders(Bounds box) {
        Bounds outerBox = box.copy();
        // Runs only while rounded-border radii are pending; otherwise buildBorderLines has already
        // drawn the lines directly.
        if (borderPaint != null) {
            if (borderLines[0] != null) {
                float shift = borderLines[0][0].getWidth() / 2f;
                box.setY(box.getY() + shift);
                box.setHeight(box.getHeight() - shift);
                outerBox.setY(outerBox.getY() - shift);
                outerBox.setHeight(outerBox.getHeight() + shift);

            }
            if (borderLines[1] != null) {
                float shift = borderLines[1][0].getWidth() / 2f;
                box.setWidth(box.getWidth() - shift);
                outerBox.setWidth(outerBox.getWidth() + shift);

            }
            if (borderLines[2] != null) {
                float shift = borderLines[2][0].getWidth() / 2f;
                box.setHeight(box.getHeight() - shift);
                outerBox.setHeight(outerBox.getHeight() + shift);

            }
            if (borderLines[3] != null) {
                float shift = borderLines[3][0].getWidth() / 2f;
                box.setX(box.getX() + shift);
                box.setWidth(box.getWidth() - shift);
                outerBox.setX(outerBox.getX() - shift);
                outerBox.setWidth(outerBox.getWidth() + shift);

            }

            // Two points on the box's horizontal centre line, each inset by half the box height
            // from the left or right edge. For box x 10, y 20, width 100, height 40 they are (30,
            // 40) and (90, 40).
            Point2 connectTop = new Point2(box.getX() + box.getHeight() / 2f, box.getY() + box.getHeight() / 2f);
            Point2 connectBottom = new Point2(box.getRight() - box.getHeight() / 2f, box.getY() + box.getHeight() / 2f);
            // Each side becomes a Directive stroked with its stored style. It holds the side's
            // arc, and its outline is a polygon joining the connection points to the corners of
            // the outer box.
            if (borderLines[0] != null) {
                Directive arc = new Directive(borderLines[0][0]);
                arc.addChild(pathBuilder.topArc(box.copy(), new Point2(borderPaint.topLeftX, borderPaint.topLeftY), new Point2(borderPaint.topRightX, borderPaint.topRightY)));
                Point2[] points = {connectTop, new Point2(outerBox.getLeft(), outerBox.getTop()), new Point2(outerBox.getRight(), outerBox.getTop()), connectBottom};
                appendCurveSegment(arc, points);
                currentGroup().addChild(arc);
            }

            if (borderLines[1] != null) {
                Directive arc = new Directive(borderLines[1][0]);
                arc.addChild(pathBuilder.rightArc(box.copy(), new Point2(borderPaint.topRightX, borderPaint.topRightY), new Point2(borderPaint.bottomRightX, borderPaint.bottomRightY)));
                Point2[] points = {connectBottom, new Point2(outerBox.getRight(), outerBox.getTop()), new Point2(outerBox.getRight(), outerBox.getBottom())};
                appendCurveSegment(arc, points);
                currentGroup().addChild(arc);
            }

            if (borderLines[2] != null) {
                Directive arc = new Directive(borderLines[2][0]);
                arc.addChild(pathBuilder.bottomArc(box.copy(), new Point2(borderPaint.bottomRightX, borderPaint.bottomRightY), new Point2(borderPaint.bottomLeftX, borderPaint.bottomLeftY)));
                Point2[] points = {connectBottom, new Point2(outerBox.getRight(), outerBox.getBottom()), new Point2(outerBox.getLeft(), outerBox.getBottom()), connectTop};
                appendCurveSegment(arc, points);
                currentGroup().addChild(arc);
            }

            if (borderLines[3] != null) {
                Directive arc = new Directive(borderLines[3][0]);
                arc.addChild(pathBuilder.leftArc(box.copy(), new Point2(borderPaint.bottomLeftX, borderPaint.bottomLeftY), new Point2(borderPaint.topLeftX, borderPaint.topLeftY)));
                Point2[] points = {connectTop, new Point2(outerBox.getLeft(), outerBox.getBottom()), new Point2(outerBox.getLeft(), outerBox.getTop())};
                appendCurveSegment(arc, points);
                currentGroup().addChild(arc);
            }
            // Both are reset, so the next box starts with no pending rounded border.
            borderLines = new LineStyle[4][];
            borderPaint = null;
        }
    }

    /**
     * Draws a border line and, while a rounded border is pending, stores its line styles.
     *
     * @param x x coordinate.
     * @param y y coordinate.
     * @param w width of the border cell.
     * @param h height of the border cell.
     * @param horizontal is the segment horizontal.
     * @param start is the beginning of the border.
     * @param style border style.
     * @param color border color.
     * @param borderIndex index of the border side.
     */
    @Override
    protected void recordBorderSegments(float x, float y, float w, float h, boolean horizontal, boolean start, int style,
            ColorValue color, int borderIndex) {
        // buildBorderLines draws the line itself when no radii are pending. When radii are
        // pending, the returned styles are kept for this side for drawBorders.
        LineStyle[] li = buildBorderLines(Bounds.of(x, y, w, h).copy(), horizontal, start, style, color.copy());
        if (borderPaint != null) {
            borderLines[borderIndex] = li;
        }
    }

    /**
     * Cap style 2 maps to dash cap 2; every other value maps to 0.
     */
    static int mapDashStyle(int style) {
        switch (style) {
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Each call sets the stroke of the whole Directive p and adds one two-point subpath to it,
     * counted in the open element.
     */
    private void addDashedLine(Directive p, LineStyle ls, Point2 start, Point2 end) {
        p.setStroke(ls);
        PathSegment pl = new PathSegment();
        setElementId(pl);
        pl.addLine(start.copy(), end.copy());
        p.addChild(pl);
    }

    /**
     * The same cap is used at both ends. A dash array also sets the dash cap through mapDashStyle.
     */
    private static LineStyle createLineStyle(ColorValue color, float width, int capStyle, int joinStyle,
            float miter, float[] dashArray) {
        LineStyle style = new LineStyle(ColorConverter.convert(color.copy()));
        style.setWidth(width);
        style.setStartCap(capStyle);
        style.setEndCap(capStyle);
        style.setLineJoin(joinStyle);
        style.setMiterLimit(miter);
        if (dashArray != null) {
            style.setDashPattern(dashArray);
            style.setDashCap(mapDashStyle(capStyle));
        }
        return style;
    }

    public LineStyle[] buildBorderLines(Bounds cell, boolean horizontal, boolean start, int style,
            ColorValue color) {
        // cell is the border strip. For a horizontal strip its height is the line thickness; for a
        // vertical strip its width is.
        float x0 = cell.getX();
        float y0 = cell.getY();
        float x1 = x0 + cell.getWidth();
        float y1 = y0 + cell.getHeight();

        float len = cell.getWidth();
        float width = cell.getHeight();
        LineStyle[] lineStyle = {};

        // A negative size returns the empty array and draws nothing.
        if (len < 0 || width < 0) {
            return lineStyle;
        }


        {
            // Lines drawn below go into this one Directive, which is added to the current group at
            // the end even if nothing was drawn into it.
            Directive p = new Directive();
            setElementId(p);

            // For the single-line styles, the line is drawn only when no rounded-border radii are
            // pending; the style is returned either way.
            switch (style) {
                // Stroked along the centre of the strip with dash pattern 3, 2 and cap 0. For
                // example, a horizontal strip at y0 100 with height 2 gives a line at y 101.
                case 31:
                    if (horizontal) {
                        int ratio = TypeConverter.toInt32(len / MathHelper.abs(2.0f * width), 13);
                        if (ratio % 2 == 0) {
                            ratio++;
                        }
                        float dash = len / ratio;
                        float middle = y0 + width / 2;
                        {
                            lineStyle = new LineStyle[]{createLineStyle(color.copy(), width, 0, 0, 10, new float[]{3, 2})};
                            if (borderPaint == null) {
                                addDashedLine(p, lineStyle[0], new Point2(x0, middle), new Point2(x1, middle));
                            }
                        }
                    } else {
                        int ratio = TypeConverter.toInt32(width / MathHelper.abs(2.0f * len), 13);
                        if (ratio % 2 == 0) {
                            ratio++;
                        }
                        float dash = width / ratio;
                        float middle = x0 + len / 2;
                        {
                            lineStyle = new LineStyle[]{createLineStyle(color.copy(), len, 0, 0, 10, new float[]{3, 2})};
                            if (borderPaint == null) {
                                addDashedLine(p, lineStyle[0], new Point2(middle, y0), new Point2(middle, y1));
                            }
                        }
                    }
                    break;


                // Dash pattern 0, 2 with cap 2, which through mapDashStyle also sets the dash cap
                // to 2.
                case 36:
                    if (horizontal) {
                        int ratio = TypeConverter.toInt32(len / MathHelper.abs(2.0f * width), 13);
                        if (ratio % 2 == 0) {
                            ratio++;
                        }
                        float dash = len / ratio;
                        float middle = y0 + width / 2;
                        {
                            lineStyle = new LineStyle[]{createLineStyle(color.copy(), width, 2, 0, 10, new float[]{0, 2})};
                            if (borderPaint == null) {
                                addDashedLine(p, lineStyle[0], new Point2(x0, middle), new Point2(x1, middle));
                            }
                        }
                    } else {
                        int ratio = TypeConverter.toInt32(width / MathHelper.abs(2.0f * len), 13);
                        if (ratio % 2 == 0) {
                            ratio++;
                        }
                        float dash = width / ratio;
                        float middle = x0 + len / 2;
                        {
                            lineStyle = new LineStyle[]{createLineStyle(color.copy(), len, 2, 0, 10, new float[]{0, 2})};
                            if (borderPaint == null) {
                                addDashedLine(p, lineStyle[0], new Point2(middle, y0), new Point2(middle, y1));
                            }
                        }
                    }
                    break;
                // delta is −0.4 for 67 and 0.4 for 101, and the sign flips when start is false.
                // For example, style 67 adjusts the colour by −0.4 on a start side and by 0.4 on
                // an end side.
                case 67:
                case 101:
                    float delta = (style == 67) ? -0.4f : 0.4f;

                    if (horizontal) {
                        // The border color is lightened or darkened in place before the line style is built.
                        ColorOps.adjust(color.copy(), (start ? 1 : -1) * delta).copyTo(color);

                        float middle = y0 + width / 2;
                        {
                            lineStyle = new LineStyle[]{createLineStyle(color.copy(), width, 1, 0, 10, null)};
                            if (borderPaint == null) {
                                addDashedLine(p, lineStyle[0], new Point2(x0, middle), new Point2(x1, middle));
                            }
                        }
                    } else {
                        ColorOps.adjust(color.copy(), (start ? 1 : -1) * delta).copyTo(color);

                        float middle = x0 + len / 2;
                        {
                            lineStyle = new LineStyle[]{createLineStyle(color.copy(), len, 1, 0, 10, null)};
                            if (borderPaint == null) {
                                addDashedLine(p, lineStyle[0], new Point2(middle, y0), new Point2(middle, y1));
                            }
                        }
                    }
                    break;
                case 37:
                    if (horizontal) {
                        float dash = width / 3;
                        float offset = y0 + dash / 2;
                        float dash1 = offset + dash + dash;

                        LineStyle[] ls = {createLineStyle(color.copy(), dash, 1, 0, 10, null)};
                        addDashedLine(p, ls[0], new Point2(x0, offset), new Point2(x1, offset));
                        addDashedLine(p, ls[0], new Point2(x0, dash1), new Point2(x1, dash1));
                    } else {
                        float dash = len / 3;
                        float offset = x0 + dash / 2;
                        float dash1 = offset + dash + dash;

                        LineStyle[] ls = {createLineStyle(color.copy(), dash, 1, 0, 10, null)};
                        addDashedLine(p, ls[0], new Point2(offset, y0), new Point2(offset, y1));
                        addDashedLine(p, ls[0], new Point2(dash1, y0), new Point2(dash1, y1));
                    }
                    break;
                // Three lines, each a third of the strip thick. The outer lines use the colour
                // adjusted by −dCoef and by +dCoef, and the middle line uses the colour as given.
                // dCoef is 0.4 for 55 and −0.4 for 119, so the two styles swap the outer shades;
                // the returned array stays empty.
                case 55:
                case 119:
                    float dCoef = (style == 55) ? 0.4f : -0.4f;

                    if (horizontal) {
                        ColorValue color1 = ColorOps.adjust(color.copy(), -dCoef).getValue();
                        ColorValue color3 = ColorOps.adjust(color.copy(), dCoef).getValue();

                        float dash = width / 3;
                        float offset = y0 + dash / 2;

                        LineStyle[] ls = {createLineStyle(color1.copy(), dash, 1, 0, 10, null), createLineStyle(color.copy(), dash, 1, 0, 10, null), createLineStyle(color3.copy(), dash, 1, 0, 10, null)};

                        addDashedLine(p, ls[0], new Point2(x0, offset), new Point2(x1, offset));
                        addDashedLine(p, ls[1], new Point2(x0, offset + dash), new Point2(x1, offset + dash));
                        addDashedLine(p, ls[2], new Point2(x0, offset + dash + dash), new Point2(x1, offset + dash + dash));
                    } else {
                        ColorValue color1 = ColorOps.adjust(color.copy(), -dCoef).getValue();
                        ColorValue color3 = ColorOps.adjust(color.copy(), dCoef).getValue();

                        float dash = len / 3;
                        float offset = x0 + dash / 2;

                        LineStyle[] ls = {createLineStyle(color1.copy(), dash, 1, 0, 10, null), createLineStyle(color.copy(), dash, 1, 0, 10, null), createLineStyle(color3.copy(), dash, 1, 0, 10, null)};

                        addDashedLine(p, ls[0], new Point2(offset, y0), new Point2(offset, y1));
                        addDashedLine(p, ls[1], new Point2(offset + dash, y0), new Point2(offset + dash, y1));
                        addDashedLine(p, ls[2], new Point2(offset + dash + dash, y0), new Point2(offset + dash + dash, y1));
                    }
                    break;
                // Draws nothing and returns the empty array; the empty Directive is still added
                // below.
                case 57:
                    break;
                // Any other value gives one solid line, as thick as the strip, along the strip's
                // centre.
                default:
                    if (horizontal) {
                        float middle = y0 + width / 2;
                        LineStyle[] tmp = {createLineStyle(color.copy(), width, 1, 0, 10, null)};
                        lineStyle = tmp;

                        if (borderPaint == null) {
                            addDashedLine(p, lineStyle[0], new Point2(x0, middle), new Point2(x1, middle));
                        }
                    } else {
                        float middle = x0 + len / 2;
                        LineStyle[] tmp = {createLineStyle(color.copy(), len, 1, 0, 10, null)};
                        lineStyle = tmp;
                        if (borderPaint == null) {
                            addDashedLine(p, lineStyle[0], new Point2(middle, y0), new Point2(middle, y1));
                        }
                    }
                    break;
            }
            currentGroup().addChild(p);
        }
        return lineStyle;
    }

    /** 
     * Draws a list of chars
     
            @param text A formatted set of characters. 
     */
    @Override
    protected void renderTextRun(TextArea text) {
        // The start position is kept so that the pen can be reset after drawing.
        int initialX = currentX;
        if (isRenderable(text)) {
            advanceTextRun(text);
            // Position in thousandths. x is the pen plus the area's x offset, and y is the
            // baseline; for example, 10000 + 0 + 9000 = 19000, which is 19 points.
            int x = currentX + text.getXOffset();
            int baselineY = verticalPosition.getValue() + text.getYOffset() + text.getBaselineOffset();
            FontDescriptor descriptor = getFontDescriptor(text);

            // The translation to the baseline is not set on the nested group; it is passed to
            // layoutText as the transform of every glyph.
            beginPageGroup();
            Transform2D br = new Transform2D();
            br.translate(x / 1000f, baselineY / 1000f);
            layoutText(text, br, descriptor);
            endPageGroup();

            renderTextGroup((BaseTokenizer) fontLookup.getFaces().get_Item(descriptor.getFamilyName()), text.getIntAttribute(AttributeKey.FONT_SIZE), text,
                    baselineY, x);
        }
        // The pen moves exactly by the area's advance from where it started, even when the area is
        // hidden or advanceTextRun moved it.
        currentX = initialX + text.getAdvance();
    }

    // The nearest box with a non-zero visibility decides; 57 hides the content.
    static boolean isRenderable(Box box) {
        do {
            if (box.getVisibility() != 0) {
                return box.getVisibility() != 57;
            }
            box = box.getParent();
        } while (box != null);
        // No box in the chain sets a visibility, so the content is drawn.
        return true;
    }

    protected void setElementId(HtmlNode node) {
        // Bumps the counter of the innermost open StyleElement, which closeGroup checks, and names
        // the node after the innermost destination. With no open destination, the node's name is
        // left unchanged.
        if (elementStack.size() > 0) {
            StyleElement element = TypeConverter.as(elementStack.peek(), StyleElement.class);
            if (element != null) {
                element.setCounter(TypeConverter.box(TypeConverter.unbox(element.getCounter(), int.class).intValue() + 1));
                if (destinationStack.size() > 0) {
                    node.setName((String) destinationStack.peek());
                }
            }
        }
    }

    protected void addGlyph(FontInstance font, ColorValue color, Point2 point, String str,
            Transform2D path) {
        // The same colour is passed twice, and the ascent measured for str is passed together with
        // the point.
        HtmlElement p = new HtmlElement(font, ColorConverter.convert(color.copy()), ColorConverter.convert(color.copy()),
                point.copy(), str, font.measureText(str).getAscent(), 0.0f);
        p.setTransform(path);
        currentGroup().addChild(p);

        setElementId(p);
    }

    /**
     * Adds the glyphs of a text area to the current group.
     * @param gg A text area.
     * @param path The transform of the text.
     * @param font The current font descriptor.
     */
    public void layoutText(TextArea gg, Transform2D path,
            FontDescriptor font) {
        // All glyphs of the area use its COLOR attribute.
        ColorValue shadowColor = TypeConverter.unbox(gg.getAttribute(AttributeKey.COLOR), ColorValue.class).getValue();
        FontInstance fi = font.getFont();

        // accum is the running x advance in points. It is kept as a decimal and brought back to
        // whole thousandths after each child.
        Decimal accum = TypeConverter.toDecimal(0, 9).copy();
        // Children are either TextRun, which is drawn, or NativeElement, which only advances; any
        // other child type throws.
        Cursor linesIt = new ListCursor<>(gg.getChildren());
        while (linesIt.hasNext()) {
            InlineArea elem = (InlineArea) linesIt.next();

            if (TypeConverter.isInstance(elem, TextRun.class)) {
                TextRun tb = (TextRun) elem;
                String text = tb.getText();

                int[] offsets = tb.getOffsets();
                float offset = 0;

                if (offsets != null || gg.getCharSpacing() != 0 || gg.getWordSpacing() != 0) {
                    int[] xPositions = computeCharWidths(text, font, gg, offsets);
                    float width = 0;

                    for (int i = 0; i < xPositions.length; i++) {
                        width += xPositions[i] / 1000f;
                    }
                }

                // Flag 131: lower-case characters are drawn as scaled upper-case glyphs.
                if (font.getFlags() == 131) {
                    // Cap height and x-height in points at the font size; their ratio shrinks
                    // upper-case glyphs vertically to the height of lower-case letters.
                    float capHeight = fi.getMetrics().toPoints(fi.getMetrics().getCapHeight(), fi.getSize());
                    float xHeight = fi.getMetrics().toPoints(fi.getMetrics().getXHeight(), fi.getSize());
                    {
                        // Characters are placed one by one, starting at accum.
                        double x = TypeConverter.toDouble(accum, 15);
                        for (int i = 0; i < text.length(); i++) {
                            char s = text.charAt(i);
                            float cw = font.getCharWidth(s);

                            if (CharHelper.isLower(s)) {
                                char s1 = CharHelper.toUpper(s);
                                float cw1 = font.getCharWidth(s1);

                                Transform2D ta = path.copy();
                                {
                                    // The horizontal scale cw/cw1 narrows the upper-case glyph to
                                    // the lower-case width. The position is multiplied by cw1/cw
                                    // and rounded to thousandths so that the scaled transform maps
                                    // it back; for example, x 10, cw 500 and cw1 700 give dx 14,
                                    // and 14 × 500/700 = 10.
                                    ta.scale(cw / cw1, xHeight / capHeight);
                                    double dx = TypeConverter.toInt32(cw1 / cw * (x * 1000.0), 14) / 1000.0;
                                    addGlyph(fi, shadowColor.copy(), new Point2(
                                            TypeConverter.toSingle(Double.valueOf(dx), 14), 0), StringHelper.fromChar(s1, 1), ta);
                                }
                            } else {
                                addGlyph(fi, shadowColor.copy(), new Point2(TypeConverter.toSingle(Double.valueOf(x), 14), 0), StringHelper.fromChar(s, 1), path);
                            }
                            // The advance uses the width of the character as written, so the
                            // replaced letters take the same space as the originals.
                            x += (double) (cw / 1000f);
                        }
                    }
                } else if (gg.getCharSpacing() != 0) {
                    // With letter spacing, each character is placed separately and the pen
                    // advances by its width plus the spacing. For example, widths of 500 and
                    // spacing of 100 place glyphs at 0, 0.6 and 1.2.
                    double x = TypeConverter.toDouble(accum, 15);
                    // offset collects the total spacing in points so that the accum update below
                    // includes it; spacing 100 over 5 characters adds 0.5.
                    offset += gg.getCharSpacing() * text.length() / 1000f;

                    for (int i = 0; i < text.length(); i++) {
                        char s = text.charAt(i);
                        float cw = font.getCharWidth(s);

                        addGlyph(fi, shadowColor.copy(), new Point2(TypeConverter.toSingle(Double.valueOf(x), 14), 0), StringHelper.fromChar(s, 1), path);
                        x += (double) ((cw + gg.getCharSpacing()) / 1000f);
                    }
                } else {
                    // Without spacing or the lower-case flag, the whole run becomes one glyph
                    // element at accum.
                    addGlyph(fi, shadowColor.copy(), new Point2(TypeConverter.toSingle(accum, 15), 0), text, path);
                }

                // accum grows by the measured width of the run plus any spacing, converted to
                // whole thousandths through toInt32 and back.
                Decimal.add(accum, TypeConverter.toDecimal(TypeConverter.toInt32((fi.measureText(text).getWidth() + offset) * 1000f, 13) / 1000f, 13)).copyTo(accum);

            } else if (TypeConverter.isInstance(elem, NativeElement.class)) {
                NativeElement ne = (NativeElement) elem;
                // A native element draws nothing. It only advances by the width of its first
                // character, plus word and letter spacing when it has an offset; for example, 250
                // + 50 advances 0.3 points.
                char mapping = ne.getText().charAt(0);
                int offset = ne.hasOffset() ? (gg.getWordSpacing() + gg.getCharSpacing()) : 0;

                Decimal.add(accum, TypeConverter.toDecimal((font.getCharWidth(mapping) + offset) / 1000.0f, 13)).copyTo(accum);
            } else {
                throw new ImageOutputException("Unsupported child element: " + elem);
            }
        }
    }

    private static int[] computeCharWidths(String str, FontDescriptor font,
            TextArea gg, int[] offsets) {
        // Advance of each character in thousandths: the glyph width of the mapped character, plus
        // the following entry of offsets and the letter spacing (both except for the last
        // character), plus the word spacing for spaces. For "a b" with widths 500, 250, 500,
        // spacing 20 and word spacing 100, the result is 520, 370, 500.
        int[] xPositions = new int[str.length()];
        for (int i = 0; i < xPositions.length; i++) {
            char s = font.mapChar(str.charAt(i));
            int ws = (CharClass.isSpace(s)) ? gg.getWordSpacing() : 0;
            xPositions[i] = font.getGlyphWidth(s) + ((offsets != null && i < (xPositions.length - 1)) ? offsets[i + 1] : 0) + ((i < (xPositions.length - 1)) ? gg.getCharSpacing() : 0) + ws;
        }
        return xPositions;
    }

    @Override
    protected void renderLine(LineElement line) {
        advanceTextRun(line);

        float thickness = line.getRuleThickness() / 1000f;
        float startX = (currentX + line.getXOffset()) / 1000f;
        float startY = (verticalPosition.getValue() + line.getYOffset() + thickness / 2f) / 1000f;
        float endX = (currentX + line.getXOffset() + line.getWidth()) / 1000f;

        ColorValue color = TypeConverter.unbox(line.getAttribute(AttributeKey.COLOR), ColorValue.class).getValue();
        // A horizontal line from start to end at one y, drawn with the rule's colour and
        // thickness.
        Point2 start = new Point2(startX, startY);
        Point2 end = new Point2(endX, startY);

        Directive segment = new Directive();
        addDashedLine(segment, createLineStyle(color.copy(), thickness, 1, 0, 10, null), start.copy(), end.copy());
        currentGroup().addChild(segment);

        // The base rendering runs after the line has been added to the current group.
        super.renderLine(line);

    }

    /**
     * Renders the content of an inline region and registers its link destination.
     * @param ar inline region.
     * @param r region position.
     */
    @Override
    public void renderAnchor(AnchorElement ar, Bounds r) {
        // Region rectangle in points, mapped through the group chain into page coordinates before
        // any group is opened for it.
        Bounds br = getGroupTransform(new Bounds((currentX + r.getX()) / 1000f, (verticalPosition.getValue() + r.getY()) / 1000f, r.getWidth() / 1000f, r.getHeight() / 1000f)).copy();

        String groupId = getLinkId(ar);
        // Only a named region opens a StyleElement; the same test guards closeGroup in the finally
        // block, so the stacks stay balanced.
        if (groupId.length() > 0) {
            openGroup(groupId, br.copy());
        }

        try {
            // The content is drawn first, and then the region is offered as a link source.
            renderContent(ar.getContent(), r.copy(), false);
            registerDestination(ar, br.copy());
        } finally {
            if (groupId.length() > 0) {
                closeGroup();
            }
        }
    }

    @Override
    protected void renderImageFile(String url, Bounds bounds, IDictionary options, boolean log) {
        // The URL is normalised before the locator looks it up.
        String uri = Names.normalize(url);

        ResourceLocator unit = getRenderContext().getResources().getLocator();

        try {
            ImageSession session = getRenderContext().getImageSession();
            // A null entry from the locator means the image is skipped without any message.
            ImageEntry ie = unit.loadImage(uri, session);
            if (ie == null) {
                return;
            }

            ImageData id = unit.getEntryImage(ie, session);

            // The image is encoded in its own raw format into memory, and those bytes are embedded
            // in the ImageBox.
            ByteStream fs = new ByteStream();

            id.writeTo(fs, id.getRawFormat());

            // The nested group is opened only once the image bytes are ready.
            beginPageGroup();
            // The base renderer's yOffset is added only to images that start above the region. For
            // example, y −5000 with yOffset 8000 becomes 3000.
            if (yOffset != 0 && bounds.getY() < 0) {
                bounds.setY(bounds.getY() + yOffset);
            }

            ImageBox img = new ImageBox(new Point2((currentX + bounds.getX()) / 1000f, (verticalPosition.getValue() + bounds.getY()) / 1000f), new Dimension2(bounds.getWidth() / 1000f, bounds.getHeight() / 1000f), fs.toArray());

            // Images drawn with log set are remembered for FlowArranger in finish.
            if (log) {
                markedImages.addItem(img, (boolean) true);
            }
            ShapeGroup root = new ShapeGroup();
            root.addChild(img);
            currentGroup().addChild(root);
            setElementId(img);
            endPageGroup();
        } catch (IOException tmp) {
            // Load failures are reported on standard output and the image is skipped.
            Console.getOut().writeLine("Error: Image loading");
        }
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    protected Template createTemplate(int x, int y, int width, int height, Dictionary<ResourceKey, String> resources) {
        return super.createTemplate(x, y, width, height, resources);
    }

    @Override
    protected void endLayout() {
    }

    @Override
    protected void beginLayout() {
    }

    /** 
     * If true, then there is no background color.
     
            @param value 'true' - transparent page background; 'false' - white background. Default value is 'false'. 
     */
    public void setTransparentBackground(boolean value) {
        transparentBackground = value;
    }

    @Override
    public void renderStructure(StructureElement structure, Bounds box) {
        beginLayout();

        // Only a structure whose node is a Node is drawn; the node's prepared shapes are added
        // under a new group.
        Node node = TypeConverter.as(structure.node, Node.class);
        if (node != null) {
            int currentX = this.currentX;
            int currentY = verticalPosition.getValue();

            // The group is translated to the pen position in points and takes currentStyle, like
            // groups pushed by pushGroup.
            Transform2D offset = new Transform2D();
            offset.translate(currentX / 1000f, currentY / 1000f);
            GroupElement group = new GroupElement();
            group.setTransform(offset);
            group.setTextStyle(currentStyle);

            for (int i = 0; i < node.shapes.getChildCount(); i++) {
                group.addChild(node.shapes.getChild(i));
            }
            currentGroup().addChild(group);
        }
    }

    /**
     Transforms a rectangle into document page coordinates.
     
     @param rect target rectangle in a parent coordinate system
     */
    protected Bounds getGroupTransform(Bounds rect) {
        ShapeGroup group = currentGroup();

        // Collects the matrices from the current group up to the root, reverses them so the
        // outermost comes first, and multiplies them in that order before mapping rect. Unlike
        // buildTransform, it adds no per-page vertical offset.
        List<Transform2D> ml = new List<Transform2D>();

        do {
            if (group.getTransform() != null) {
                ml.addItem(group.getTransform());
            }
            group = TypeConverter.as(group.getParent(), ShapeGroup.class);
        } while (group != null);

        Transform2D resMatrix = new Transform2D();

        ml.reverse();
        for (Transform2D mx : ml) {
            resMatrix.multiply(mx);
        }

        return resMatrix.transform(rect.copy());
    }

    protected void registerDestination(Box sourceBox, Bounds targetBox) {
        Block target = null;

        boolean hasLink = false;

        // A box with a DESTINATION attribute counts as having a link but leaves target null, so
        // nothing is queued for it.
        AttributeKey.Destination d = (AttributeKey.Destination) sourceBox.getAttribute(AttributeKey.DESTINATION);
        if (d != null) {
            hasLink = true;

            String name = d.getName();
            String page = d.getPage();

            boolean hasName = name != null && name.length() > 0;
            boolean hasPage = page != null && page.length() > 0;
        }

        // Otherwise, a LINK with a non-empty name is looked up in destinationRegistry by its name
        // and offset.
        if (!hasLink) {
            AttributeKey.Link lnk = (AttributeKey.Link) sourceBox.getAttribute(AttributeKey.LINK);
            if (lnk != null) {
                String name = lnk.getName();
                if (name != null && name.length() > 0) {
                    hasLink = true;

                    BlockRule link = new BlockRule(name, lnk.getOffset());
                    target = destinationRegistry.findByTarget(link);
                }
            }
        }

        // A match takes the box's LINK_TARGET as its output and is queued, with the box rectangle,
        // for addPage to outline.
        if (hasLink && target != null) {
            target.setOutput((LinkTarget) sourceBox.getAttribute(AttributeKey.LINK_TARGET));
            RuleHolder rh = new RuleHolder(target, targetBox.copy());
            internalLinks.addItem(rh);
        }
    }

    @Override
    protected void renderFlowBox(CompositeElement region) {
        // Region rectangle in points including the region's y offset, mapped through the group
        // chain before the base renderer draws the region.
        Bounds regionRect = new Bounds(currentX / 1000f, verticalPosition.getValue() / 1000f + region.getYOffset() / 1000f, region.getWidth() / 1000f, region.getHeight() / 1000f);
        getGroupTransform(regionRect.copy()).copyTo(regionRect);
        super.renderFlowBox(region);
        registerDestination(region, regionRect.copy());
    }

    /**
     * Rebuilds a page into flat groups that carry the accumulated transforms, clips, links and styles.
     */
    static class ElementTreeBuilder extends SceneVisitor {
        /**
         * New frame of the visited page's size, created in visitFrame; groups are added to it when
         * a top-level group closes.
         */
        private Frame rootPage;
        /**
         * Source groups that have been entered and not yet exited.
         */
        private Stack elementStack = new Stack();
        /**
         * The flattened group built for each entered source group; leaf elements go into the top
         * entry.
         */
        private Stack groupStack = new Stack();
        /**
         * Flattened groups in entry order, flushed to rootPage when the outermost group exits.
         */
        private Queue pendingGroups = new Queue();

        public Frame getRootElement() {
            return rootPage;
        }

        private SceneContainer currentGroup() {
            return (SceneContainer) groupStack.peek();
        }

        @Override
        public void visitFrame(Frame root) {
            rootPage = new Frame(root.getWidth(), root.getHeight());
        }

        private GroupElement buildGroup() {
            // pbuilder gathers the matrices of groups that have no clip. Each clipped group starts
            // a new nested GroupElement, and any matrices gathered before it go into a transform
            // group in between.
            Transform2D pbuilder = new Transform2D();
            Style style = ApsRenderer.defaultStyle;
            GroupElement rootGroup = null;

            Object[] elementArray = elementStack.toArray(new Object[0]);
            ShapeAdjustValue link = null;
            // Walks the open source groups by array index, from last to first.
            for (int i = elementArray.length - 1; i >= 0; i--) {
                ShapeGroup element = TypeConverter.as(elementArray[i], GroupElement.class);
                // A hyperlink found during the walk is kept, and the last one met wins.
                if (element != null && element.getHyperlink() != null) {
                    link = element.getHyperlink();
                }

                // Styles of kind 9 are passed over, so such a group does not replace the style
                // already found.
                if (element != null && (((GroupElement) element).getTextStyle().getKind() != 9)) {
                    style = ((GroupElement) element).getTextStyle();
                } else if (element == null) {
                    element = TypeConverter.as(elementArray[i], ShapeGroup.class);
                }
                // A clipped group gets its own GroupElement carrying its clip and matrix, nested
                // under the previous clipped group if there is one.
                if (element.getClip() != null) {
                    GroupElement g = new GroupElement();
                    if (element.getClip() != null) {
                        g.setClip(element.getClip().copy());
                    }
                    if (element.getTransform() != null) {
                        g.setTransform(element.getTransform().copy());
                    }
                    if (!pbuilder.isIdentity()) {
                        GroupElement transformGroup = new GroupElement();
                        transformGroup.setTransform(pbuilder);
                        pbuilder = new Transform2D();
                        transformGroup.addChild(g);
                        if (rootGroup != null) {
                            rootGroup.addChild(transformGroup);
                        }
                    } else {
                        if (rootGroup != null) {
                            rootGroup.addChild(g);
                        }
                    }
                    rootGroup = g;
                } else if (element.getTransform() != null) {
                    pbuilder.multiply(element.getTransform().copy(), 0);
                }
            }
            // With no clip anywhere, one group carries the combined matrix. Otherwise, any
            // remaining matrices go into a last transform group, which becomes the returned
            // innermost group.
            if (rootGroup == null) {
                rootGroup = new GroupElement();
                rootGroup.setTransform(pbuilder);
            } else if (!pbuilder.isIdentity()) {
                GroupElement transformGroup = new GroupElement();
                transformGroup.setTransform(pbuilder);
                rootGroup.addChild(transformGroup);
                rootGroup = transformGroup;
            }
            // The style and link are set on the innermost group, where the leaf elements will go.
            rootGroup.setTextStyle(style);
            if (link != null) {
                rootGroup.setHyperlink(link);
            }
            return rootGroup;
        }

        @Override
        public void enterGroup(ShapeGroup v) {
            // The flattened group is built from all open groups, including the one just entered.
            elementStack.push(v);
            GroupElement g = buildGroup();
            groupStack.push(g);
            // Inside a chain of clip or transform groups, the style is copied to the outermost
            // group, which is what gets queued for the page.
            if (g.getParent() != null) {
                Style style = g.getTextStyle();
                g = findRootGroup(g.getParent());
                g.setTextStyle(style);
            }
            pendingGroups.enqueue(g);
        }

        private GroupElement findRootGroup(HtmlNode node) {
            // Climbs the parents to the top; the cast expects the top node to be a GroupElement.
            if (node.getParent() == null) {
                return (GroupElement) node;
            }
            return findRootGroup(node.getParent());
        }

        @Override
        public void exitGroup(ShapeGroup v) {
            // When the outermost group closes, queued groups that received children are added to
            // the page in entry order, and empty ones are discarded.
            elementStack.pop();
            groupStack.pop();
            if (elementStack.size() == 0) {
                while (pendingGroups.size() != 0) {
                    GroupElement g = (GroupElement) pendingGroups.dequeue();
                    if (g.getChildCount() > 0) {
                        rootPage.addChild(g);
                    }
                }
            }

        }

        @Override
        public void visitGlyphs(HtmlElement element) {
            // Leaf elements are added to the flattened group of the innermost open source group.
            currentGroup().addChild(element);
        }

        @Override
        public void visitPath(Directive element) {
            currentGroup().addChild(element);
        }

        @Override
        public void visitImage(ImageBox element) {
            currentGroup().addChild(element);
        }

        @Override
        public void visitTextFrame(TextFrame element) {
            currentGroup().addChild(element);
        }

        @Override
        public void visitTextLabel(TextLabel element) {
            currentGroup().addChild(element);
        }

        @Override
        public void visitListShape(ListShape element) {
            currentGroup().addChild(element);
        }

        @Override
        public void visitLabelShape(LabelShape element) {
            currentGroup().addChild(element);
        }

        @Override
        public void visitAnnotation(AnnotationShape element) {
            currentGroup().addChild(element);
        }

        @Override
        public void visitMarker(MarkerShape element) {
            currentGroup().addChild(element);
        }

        @Override
        public void visitCanvas(CanvasShape element) {
            currentGroup().addChild(element);
        }

        @Override
        public boolean visitStyleElement(StyleElement run) {
            currentGroup().addChild(run);
            return true;
        }

    }

    /**
     * Pairs a frame child with its index before sorting, so ties keep document order.
     */
    static class OrderedItem {
        private HtmlNode element;
        private int order;

        public int getOrder() {
            return order;
        }

        OrderedItem(HtmlNode root, int order) {
            element = root;
            this.order = order;
        }

        public HtmlNode getElement() {
            return element;
        }
    }

    /**
     * Orders by the z-index of the text style when both items are GroupElements, and by index
     * otherwise. For example, z-indexes 2 and 0 put the second item first, while items at indexes
     * 3 and 5 with equal z-indexes stay in the order 3, 5.
     */
    static class OrderedItemComparator implements Comparator {
        public int compare(OrderedItem x, OrderedItem y) {
            GroupElement gx = TypeConverter.as(x.getElement(), GroupElement.class);
            GroupElement gy = TypeConverter.as(y.getElement(), GroupElement.class);

            // The z-index, a double, is converted to int before comparing.
            int valueForX = (gx != null && gy != null) ? TypeConverter.toInt32(Double.valueOf(gx.getTextStyle().getZIndex()), 14)
                    : x.getOrder();
            int valueForY = (gx != null && gy != null) ? TypeConverter.toInt32(Double.valueOf(gy.getTextStyle().getZIndex()), 14)
                    : y.getOrder();

            // Equal keys, including equal z-indexes, fall back to the original index.
            if (valueForX == valueForY) {
                valueForX = x.getOrder();
                valueForY = y.getOrder();
            }

            return Int32Converter.compare(valueForX, valueForY);
        }

        /**
         * Untyped entry point used by List.sort; it casts both arguments to OrderedItem.
         */
        @Override
        public int compare(Object o1, Object o2) {
            return compare((OrderedItem) o1, (OrderedItem) o2);
        }
    }

    /**
     * A rectangle sorts after any rectangle it contains. For x (0, 0, 100, 100) and y (10, 10, 20,
     * 20), the union equals x, so compare returns 1. Rectangles that only overlap, or do not
     * touch, compare equal.
     */
    private static class ChildLinkComparator implements Comparator {
        public int compare(RuleHolder x, RuleHolder y) {
            Bounds rect = Bounds.union(x.getOutput().copy(), y.getOutput().copy()).copy();
            // An empty union compares equal.
            if (rect.isEmpty()) {
                return 0;
            }

            if (Bounds.isEqual(rect, x.getOutput())) {
                return 1;
            } else if (Bounds.isEqual(rect, y.getOutput())) {
                return -1;
            }
            return 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compare((RuleHolder) o1, (RuleHolder) o2);
        }
    }

    /** 
     * Represents a group.
     */
    static class GroupElement extends ShapeGroup {
        /**
         * Both colours start as EMPTY, which drawBorderBox and drawBoxWithBorders treat as not
         * set.
         */
        private ColorValue fillColor = ColorValue.EMPTY.copy();
        private ColorValue strokeColor = ColorValue.EMPTY.copy();

        /**
         * The style that pushGroup takes from currentStyle. Its kind decides whether buildGroup
         * uses it, and its z-index drives the page sort.
         */
        private Style textStyle;

        /** 
         * Gets or sets the current style.
         */
        public Style getTextStyle() {
            return textStyle;
        }

        public void setTextStyle(Style value) {
            textStyle = value;
        }

        public ColorValue getFillColor() {
            return fillColor;
        }

        public void setFillColor(ColorValue color) {
            color.copyTo(fillColor);
        }

        public ColorValue getStrokeColor() {
            return strokeColor;
        }

        public void setStrokeColor(ColorValue color) {
            color.copyTo(strokeColor);
        }
    }
}
