/*
 * Converts an HTML string into slides. The HTML is rendered into pages sized to the slide with
 * equal margins on all sides. For each page, an empty slide is inserted using one chosen layout.
 * The page tree is then visited: images become picture frames, elements under a shape-display
 * ancestor go to one ShapeHandler per enclosing frame-display node, and the rest go to one
 * ListHandler per list block. After each page's visit, queued pending actions run and both handler
 * maps are cleared, while node flags keep accumulating for the whole run.
 */
package com.aspose.slides;

import com.aspose.css.prefix.NodeCursor;
import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.LengthUnit;
import com.aspose.css.prefix.UnitValue;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.elements.Handler;
import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.fills.FillSpec;
import com.aspose.slides.drawing.fills.SolidFillSpec;
import com.aspose.slides.drawing.fills.PictureFillSpec;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.markup.dom.nodes.BaseNode;
import com.aspose.markup.elements.StyledElement;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.NodeWrapper;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.NodeResolver;
import com.aspose.pagesetup.PageSettings;
import com.aspose.pagesetup.RenderResult;
import com.aspose.pagesetup.DocumentRenderer;
import com.aspose.xml.DefaultSettings;

class HtmlSlideImporter extends Handler {
    /**
     * Ratio from rendered lengths to slide points, so 16 rendered units become 12 points. Dividing
     * by it gives the reverse: a 720-point slide width becomes a page width of 960.
     */
    final static float POINT_SCALE = 0.75f;

    private final Presentation presentation;
    /**
     * Slide that receives shapes for the page being visited. convert sets it before each page's
     * visit.
     */
    private Slide currentSlide;
    /**
     * Layout used for every inserted slide. The constructor resolves it once, so all imported
     * slides share it.
     */
    private LayoutSlide layoutSlide;
    private final HtmlExternalResolver resolver;
    private final String baseUrl;
    private final NodeResolver styledDocument;
    /**
     * One handler per frame-display node. It is cleared after each page, so handlers never span
     * slides.
     */
    private final Dictionary<BaseNode, ShapeHandler> shapeHandlers = new Dictionary<BaseNode, ShapeHandler>();
    /**
     * One handler per list block node. It is cleared after each page, like the shape handler map.
     */
    private final Dictionary<BaseNode, ListHandler> listHandlers = new Dictionary<BaseNode, ListHandler>();
    /**
     * Bit flags per node, OR-combined by the propagation methods and never cleared during a
     * convert run.
     */
    private final Dictionary<BaseNode, Integer> nodeFlags = new Dictionary<BaseNode, Integer>();
    /**
     * Work queued during a page's visit. convert executes it after the visit and then empties the
     * list.
     */
    private final List<PendingAction> pendingActions = new List<PendingAction>();
    private com.aspose.slides.Collections.Generic.List<Slide> slides = new com.aspose.slides.Collections.Generic.List<Slide>();

    HtmlSlideImporter(Presentation presentation, int slidePosition, Point2 startPoint, HtmlExternalResolver resolver, String baseUrl, NodeResolver styledDoc) {
        this.presentation = presentation;
        this.resolver = resolver;
        this.baseUrl = baseUrl;
        styledDocument = styledDoc;
        // Takes the first layout of the first master whose layout type is 11. If none matches, it
        // falls back to that master's first layout.
        for (ILayoutSlide layout : presentation.getMasters().get_Item(0).getLayoutSlides()) {
            if (layout.getLayoutType() == 11) {
                layoutSlide = (LayoutSlide) layout;
                break;
            }
        }
        if (layoutSlide == null) {
            layoutSlide = (LayoutSlide) presentation.getMasters().get_Item(0).getLayoutSlides().get_Item(0);
        }
    }

    /**
     * Returns the slides in insertion order, placed consecutively from insertIndex. Because each
     * slide goes at the next index, a source that renders three pages at insertIndex 2 fills
     * indices 2, 3 and 4.
     */
    public static ISlide[] convert(Presentation presentation, int insertIndex, HtmlExternalResolver resolver, String htmlSource, String language, float pageMargin)
    {
        final PageSettings pageSettings = new PageSettings();
        {
            pageSettings.getPageSize().getWidth().setUnit(4);
            // Page width and height are the slide size divided by POINT_SCALE, and each margin is
            // pageMargin divided the same way. This keeps the rendered layout and the slide at the
            // same physical size.
            pageSettings.getPageSize().getWidth().setValue((float) presentation.getSlideSize().getSize().getWidth() / POINT_SCALE);
            pageSettings.getPageSize().getHeight().setUnit(4);
            pageSettings.getPageSize().getHeight().setValue((float) presentation.getSlideSize().getSize().getHeight() / POINT_SCALE);

            pageSettings.getMargins().getTop().setUnit(4);
            pageSettings.getMargins().getTop().setValue(pageMargin / POINT_SCALE);
            pageSettings.getMargins().getRight().setUnit(4);
            pageSettings.getMargins().getRight().setValue(pageMargin / POINT_SCALE);
            pageSettings.getMargins().getBottom().setUnit(4);
            pageSettings.getMargins().getBottom().setValue(pageMargin / POINT_SCALE);
            pageSettings.getMargins().getLeft().setUnit(4);
            pageSettings.getMargins().getLeft().setValue(pageMargin / POINT_SCALE);
        }

        // render
        final DefaultSettings settings = new DefaultSettings();
        settings.setLanguage(language);
        // A null resolver falls back to DefaultExternalResolver.INSTANCE, so rendering always has
        // something to resolve external resources with.
        HtmlExternalResolver resolverInt = resolver != null ? resolver : DefaultExternalResolver.INSTANCE;
        final RenderResult renderResult = new DocumentRenderer(settings, new ResolverAdapter(resolverInt)).renderFromString(htmlSource, pageSettings);

        // import
        int currentIndex = insertIndex;
        // The importer wraps the renderer's styled document, which maps visited page nodes back to
        // elements with computed styles. Its own resolver and base URL are passed as null here.
        HtmlSlideImporter importer = new HtmlSlideImporter(presentation, 1, new Point2(0, 0), null, null, renderResult.getRenderer());

        for (int pageIndex = 0; pageIndex < renderResult.getPages().length; pageIndex++) {
            // insert each new slide after the previously added ones
            presentation.getSlides().insertEmptySlide(currentIndex, importer.layoutSlide);
            // The slide just inserted is fetched back by index to become the visit target. The
            // index is then advanced for the next page.
            importer.currentSlide = (Slide) presentation.getSlides().get_Item(currentIndex++);
            importer.slides.addItem(importer.currentSlide);

            // The page visit dispatches to the visit methods below, which add shapes to
            // currentSlide and may queue pending actions.
            renderResult.getPages()[pageIndex].accept(importer);

            // Pending actions run only after the whole page is visited, so they see every handler
            // and flag gathered for that page.
            for (PendingAction action : importer.pendingActions) {
                action.execute();
            }
            // Clearing here keeps actions and handlers from one page out of the next. The
            // nodeFlags map is deliberately left intact.
            importer.pendingActions.clear();
            importer.shapeHandlers.clear();
            importer.listHandlers.clear();
        }

        Slide[] retval = new Slide[importer.slides.size()];
        importer.slides.copyTo(retval);
        return retval;
    }

    /**
     * The base visit runs first. The element then goes to a shape handler when it has both a shape
     * ancestor and a frame ancestor; otherwise it is registered with a list handler.
     */
    @Override
    public void visitElement(HtmlElement element) {
        super.visitElement(element);
        if (handleShapeNode(element, this)) {
            return;
        }
        registerListNode(element);
    }

    @Override
    public void visitImage(ImageElement image) {
        // The image node is wrapped to reach its computed style. Images whose display is none or
        // inline get no picture frame, but the base visit still runs for them.
        NodeWrapper styledNode = styledDocument.wrapNode(image);

        final NodeCursor style = ((StyledElement) styledNode.getNode()).getComputedStyle();

        if (style.getDisplay().getValue() != DisplayType.none && style.getDisplay().getValue() != DisplayType.inline) {
            ByteStream imageStream = new ByteStream(image.getImageBytes(), false);
            PictureFrame picture;
            try {
                // The image bytes are added to the presentation's image collection. The frame
                // takes the image's rendered position and size unchanged.
                picture = (PictureFrame) currentSlide.getShapes().addPictureFrame(5,
                    image.getPosition().getX(), image.getPosition().getY(),
                    image.getSize().getWidth(), image.getSize().getHeight(),
                    ((ImageCollection) presentation.getImages()).addImageFromStream(imageStream)
                );
            } finally {
                // The finally block disposes the stream even when adding the frame or the image
                // throws.
                imageStream.dispose();
            }
            // The frame is replaced by one built from the same position and size, with every
            // remaining ShapeFrame argument set to zero.
            picture.setFrame(createShapeFrame(image, image.getPosition().toPoint(), image.getSize().toDimension()));
            // flag 8 marks the node of an imported image and its ancestors
            propagateFlags((BaseNode) styledNode.getNode(), 8);
        }
        super.visitImage(image);
    }


    @Override
    public void visitTextRun(Directive directive) {
        // Text runs and text ends are registered with a list handler before the base visit, the
        // same order visitElement uses for its base call.
        registerListNode(directive);
        super.visitTextRun(directive);
    }

    @Override
    public void visitTextEnd(Directive directive) {
        registerListNode(directive);
        super.visitTextEnd(directive);
    }


    /**
     * Returns true only when a shape ancestor and a frame ancestor of it both exist. When there is
     * a shape ancestor but no frame ancestor, the method returns false after flags were already
     * propagated, and the caller then treats the node as list content.
     */
    private boolean handleShapeNode(HtmlNode element, HtmlSlideImporter importer) {
        final NodeWrapper styledNode = styledDocument.wrapNode(element);
        final NodeWrapper shapeNode = findShapeNode(styledNode);
        if (shapeNode == null) {
            return false;
        }

        markStyles((BaseNode) styledNode.getNode());

        final NodeWrapper frameNode = findFrameNode(shapeNode);
        if (frameNode == null) {
            return false;
        }

        // The handler is created lazily on first use. Every shape under the same frame node
        // therefore shares one handler.
        if (!shapeHandlers.containsKey((BaseNode) frameNode.getNode())) {
            shapeHandlers.set_Item((BaseNode) frameNode.getNode(), new ShapeHandler(this));
        }

        shapeHandlers.get_Item((BaseNode) frameNode.getNode()).handle(shapeNode, element, importer);
        return true;
    }

    /**
     * This method and the two finders below check the node itself before climbing parent wrappers,
     * and they return null after passing the root. The starting wrapper must not be null, because
     * the do-while reads it before any check.
     */
    private NodeWrapper findShapeNode(NodeWrapper styledNode) {
        do {
            if (isStaticElement((BaseNode) styledNode.getNode())) {
                return styledNode;
            }
            styledNode = styledNode.getParentWrapper();
        } while (styledNode != null);
        return null;
    }

    private NodeWrapper findFrameNode(NodeWrapper styledNode) {
        do {
            if (isVoidElement((BaseNode) styledNode.getNode())) {
                return styledNode;
            }
            styledNode = styledNode.getParentWrapper();
        } while (styledNode != null);
        return null;
    }

    private NodeWrapper findListNode(NodeWrapper styledNode) {
        do {
            if (isListElement((BaseNode) styledNode.getNode())) {
                return styledNode;
            }
            styledNode = styledNode.getParentWrapper();
        } while (styledNode != null);
        return null;
    }

    /**
     * Matches img, svg or canvas tags through StringHelper.equals with mode 3.
     */
    boolean isMediaElement(BaseNode element) {
        return
                StringHelper.equals(element.getTagName(), "img", (short) 3)
                || StringHelper.equals(element.getTagName(), "svg", (short) 3)
                || StringHelper.equals(element.getTagName(), "canvas", (short) 3)
                ;
    }

    /**
     * This and the display predicates below cast to StyledElement, so a node of another type
     * throws ClassCastException.
     */
    boolean isVoidElement(BaseNode element) {
        return ((StyledElement)element).getComputedStyle().getDisplay().getValue() == DisplayType.frame;
    }

    private boolean isStaticElement(BaseNode element) {
        return ((StyledElement)element).getComputedStyle().getDisplay().getValue() == DisplayType.shape;
    }

    private boolean isInlineElement(BaseNode element) {
        return ((StyledElement)element).getComputedStyle().getDisplay().getValue() == DisplayType.inline;
    }

    private boolean isListElement(BaseNode element) {
        final DisplayType display = ((StyledElement)element).getComputedStyle().getDisplay().getValue();
        // A node counts as a list block when its display is block, shape or none. isTableElement
        // below is the same test without shape.
        return display == DisplayType.block || display == DisplayType.shape || display == DisplayType.none;
    }

    boolean isTableElement(BaseNode element) {
        final DisplayType display = ((StyledElement)element).getComputedStyle().getDisplay().getValue();
        return display == DisplayType.block || display == DisplayType.none;
    }

    private boolean isBodyElement(BaseNode element)
    {
        return StringHelper.equals(element.getTagName(), "body", (short) 3);
    }

    private ShapeFrame createShapeFrame(HtmlNode node, Point2 position, Dimension2 size)
    {
        return new ShapeFrame(position.getX(), position.getY(), size.getWidth(), size.getHeight(), (byte) 0, (byte) 0, 0);
    }

    static Bounds computeBounds(NodeWrapper styledNode) {
        // The handle bounds are copied first so the wrapper's own bounds stay unmodified. Each
        // component is then scaled to points, for example x 100 and width 200 become 75 and 150.
        final Bounds clientBounds = styledNode.getHandle().copy();
        return new Bounds(
            clientBounds.getX() * POINT_SCALE, clientBounds.getY() * POINT_SCALE,
            clientBounds.getWidth() * POINT_SCALE, clientBounds.getHeight() * POINT_SCALE
        );
    }


    /**
     * The climb checks the node and each ancestor, stopping before the first shape or frame
     * ancestor, which is never tested. Because listNode is overwritten on each match, the
     * outermost list block wins. For example, for a span inside a p inside a div inside a frame,
     * the div's handler receives the span.
     */
    private void registerListNode(HtmlNode element) {
        NodeWrapper currentNode = styledDocument.wrapNode(element);
        markStyles((BaseNode) currentNode.getNode());

        NodeWrapper listNode = null;
        do {
            if (isListElement((BaseNode) currentNode.getNode())) {
                listNode = currentNode;
            }
            currentNode = currentNode.getParentWrapper();
        } while (currentNode != null && !isStaticElement((BaseNode) currentNode.getNode()) && !isVoidElement((BaseNode) currentNode.getNode()));

        if (listNode != null) {
            ListHandler foundHandler[] = new ListHandler[]{null};
            // tryGetValue writes the found handler into the one-element array. A miss creates a
            // handler keyed by the list node, so later nodes of the same block share it.
            boolean needsNew = !listHandlers.tryGetValue((BaseNode) listNode.getNode(), foundHandler);
            ListHandler currentHandler = foundHandler[0];
            if (needsNew) {
                final ListHandler newHandler = new ListHandler((BaseNode) listNode.getNode(), this);
                listHandlers.set_Item((BaseNode) listNode.getNode(), newHandler);
                currentHandler = newHandler;
            }
            currentHandler.addNode(element);
        }
    }

    private void markStyles(BaseNode element) {
        int flags = 0;
        // Starts with no extra bits, so only display-derived bits are added along the ancestor
        // chain.
        propagateFlags(element, Integer.valueOf(flags));
    }

    // collects display flags along the element and its ancestors: 4 frame, 1 inline, 2 list
    private void propagateFlags(BaseNode element, int flags) {
        // The bits accumulate while climbing, so each ancestor receives its own bit plus every bit
        // seen below it. For example, an inline span in a block p in a frame div stores 1, 3 and
        // 7, and the extra 8 from visitImage reaches all of them.
        BaseNode currentNode = element;
        while (currentNode != null) {
            if (isVoidElement(currentNode)) {
                flags |= 4;
            } else if (isInlineElement(currentNode)) {
                flags |= 1;
            } else if (isListElement(currentNode)) {
                flags |= 2;
            }

            Object existingFlags[] = new Object[] { 0 };
            // Existing bits are OR-combined, never replaced, so a node keeps every flag any
            // earlier walk gave it.
            if (!nodeFlags.tryGetValue(currentNode, existingFlags)) {
                nodeFlags.set_Item(currentNode, flags);
            } else {
                nodeFlags.set_Item(currentNode, flags | (Integer) existingFlags[0]);
            }

            // The climb ends when the cast of the parent yields null.
            currentNode = com.aspose.slides.ms.runtime.Casts.tryCast(currentNode.getParentNode(), BaseNode.class);
        }
    }

    /**
     * ORs a fixed set of bits from the node up to the root, and does nothing when the flags are
     * zero. It stops at the first node that already holds all the bits, because both propagation
     * walks always carry bits to the root, so that node's ancestors hold them too.
     */
    private void propagateFlagsUp(BaseNode element, int flags) {
        if (flags == 0) {
            return;
        }

        BaseNode currentNode = element;
        while (currentNode != null) {

            Object existingFlags[] = new Object[] { 0 };
            if (!nodeFlags.tryGetValue(currentNode, existingFlags)) {
                nodeFlags.set_Item(currentNode, flags);
            } else if (((Integer) existingFlags[0] & flags) == flags) {
                break;
            } else {
                nodeFlags.set_Item(currentNode, flags | (Integer) existingFlags[0]);
            }

            currentNode = com.aspose.slides.ms.runtime.Casts.tryCast(currentNode.getParentNode(), BaseNode.class);
        }
    }

    /**
     * Returns 0 for a node that was never flagged.
     */
    int getFlags(BaseNode element) {
        Object existingFlags[] = new Object[] { 0 };
        if (nodeFlags.tryGetValue(element, existingFlags)) {
            return ((Integer) existingFlags[0]).intValue();
        }
        return 0;
    }



    static void applyFill(Presentation presentation, FillFormat fillFormat, FillSpec fillSpec) {
        // Fill kind 0 becomes fill type 1 with the spec's color. Kind 2 becomes fill type 4, with
        // the spec's bytes added as a new image in the presentation and picture fill mode 0. Any
        // other kind leaves fillFormat unchanged.
        switch (fillSpec.getFillKind()) {
            case 0:
                fillFormat.setFillType((byte) 1);
                final SolidFillSpec colorFillSpec = (SolidFillSpec) fillSpec;
                ((ColorFormat)fillFormat.getSolidFillColor()).setInternalColor(colorFillSpec.getColor().getValue().toInternalColor());
                break;
            case 2:
                fillFormat.setFillType((byte) 4);
                final PictureFillSpec pictureFillSpec2 = (PictureFillSpec) fillSpec;
                ByteStream imageStream = new ByteStream(pictureFillSpec2.getImageData());
                try {
                    fillFormat.getPictureFillFormat().getPicture().setImage(((ImageCollection) presentation.getImages()).addImageFromStream(imageStream));
                } finally {
                    // The finally block disposes the stream even if adding the image throws.
                    imageStream.dispose();
                }
                fillFormat.getPictureFillFormat().setPictureFillMode(0);
                if (!pictureFillSpec2.getTiling().isEnabled()) {

                }
                break;
            default:
                break;
        }
    }

    static float toPoints(UnitValue value, float percentBase, float fontSize, float docFontSize) {
        return convertUnitToPoints(value.getUnit(), value.getValue(), percentBase, fontSize, docFontSize);
    }

    /**
     * Examples: 16 px gives 12, 1 pc gives 12, 2.54 cm gives 72, and 50 percent of a 400 base
     * gives 200. Em and ex both multiply by fontSize, and an unlisted unit yields 0.
     */
    static float convertUnitToPoints(LengthUnit unit, float value, float percentBase, float fontSize, float docFontSize) {
        if (LengthUnit.PX == unit
                || LengthUnit.NONE == unit
                || LengthUnit.NONE == unit
        ) {
            return value * POINT_SCALE;
        } else if (LengthUnit.PT == unit) {
            return value;
        } else if (LengthUnit.PC == unit) {
            return value * 12.0f;
        } else if (LengthUnit.IN == unit) {
            return value * 72.0f;
        } else if (LengthUnit.CM == unit) {
            return value / 2.54f * 72.0f;
        } else if (LengthUnit.MM == unit) {
            return value / 25.4f * 72.0f;
        } else if (LengthUnit.PERCENT == unit) {
            return value * percentBase / 100.0f;
        } else if (LengthUnit.EM == unit) {
            return value * fontSize;
        } else if (LengthUnit.EX == unit) {
            return value * fontSize;
        } else {
            return 0;
        }
    }

    // region Accessors

    List<PendingAction> getPendingActions() {
        // This is the same list convert executes and clears after each page, so actions added
        // through it run once for the current page.
        return pendingActions;
    }

    com.aspose.slides.Collections.Generic.Dictionary<BaseNode, ShapeHandler> getShapeHandlers() {
        return shapeHandlers;
    }

    com.aspose.slides.Collections.Generic.Dictionary<BaseNode, ListHandler> getListHandlers() {
        return listHandlers;
    }

    com.aspose.slides.Collections.Generic.Dictionary<BaseNode, Integer> getNodeFlags() {
        return nodeFlags;
    }

    HtmlExternalResolver getResolver() {
        // This is null for the importer that convert creates.
        return resolver;
    }

    String getBaseUrl() {
        return baseUrl;
    }

    NodeResolver getStyledDocument() {
        return styledDocument;
    }

    Presentation getPresentation() {
        return presentation;
    }

    /**
     * convert assigns the field directly for each page; this getter reads the slide currently
     * being filled.
     */
    Slide getCurrentSlide() {
        return currentSlide;
    }

    void setCurrentSlide(Slide value) {
        currentSlide = value;
    }

    LayoutSlide getLayoutSlide() {
        return layoutSlide;
    }

    // endregion
}
