/*
 * Renders SVG text into a bitmap, or a parsed element tree onto an existing graphics.
 * renderToBitmap prepares the tree in a fixed order: it collects elements by id, copies referenced
 * elements under use elements, and writes matching style-rule declarations into element
 * attributes. It then sizes the bitmap and builds a context. renderViewport, renderElement and
 * renderChildren walk the tree recursively, each saving and restoring the graphics transform and
 * clip around its work. buildGeometry turns shapes into PathData, path data and arcs are parsed
 * into Bezier segments, and text is laid out into runs whose glyph outlines come from AWT fonts.
 * Each path goes to SvgRenderer for painting and clip-path building, which calls back here for
 * geometry and clip children.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.nodes.TextNode;
import com.aspose.slides.internal.svg.DefinitionCollector;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.ResourceResolver;
import com.aspose.slides.internal.svg.StyleNode;
import com.aspose.slides.internal.svg.StyleSink;
import com.aspose.slides.internal.svg.SvgProcessor;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svg3.SvgRenderer;
import com.aspose.slides.internal.svgdom.BoundsProvider;
import com.aspose.slides.internal.svgdom.SvgDocument;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.svgparse.SvgParser;
import com.aspose.slides.internal.stylesheets.StyleEntry;
import com.aspose.slides.internal.svgtypes.PreserveAspectRatio;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.ViewBox;
import com.aspose.slides.internal.values.ValueParser;

import java.util.ArrayList;

/**
 * Draws a parsed SVG tree on a graphics: it walks the elements, builds the geometry of each
 * shape (rect, circle, ellipse, line, polyline, polygon, path, text) in points, and has
 * SvgRenderer paint it with the element's fill, stroke and markers; image elements draw their
 * picture. The rules of style sheets (style elements, linked sheets) apply by tag, class and id.
 * The context carries what the drawing of one document shares: the graphics, the resources, the
 * length and transform parsers, the style sheet and the elements that others refer to by id.
 */
public class RenderContext {
    /**
     * The graphics that every draw and clip goes to; its transform and clip change while an
     * element draws and are restored afterwards.
     */
    private final Graphics canvas;
    private final ResourceResolver resources;
    /**
     * Within this class it is only returned by getTransform; renderToBitmap passes the same matrix
     * it sets on the graphics.
     */
    private final Matrix transform;
    private final LengthParser lengthResolver;
    private final StyleNode styles;
    private final DefinitionCollector document;
    private final int flags;
    /**
     * Built in the constructor from the same length parser, so lengths inside transform attributes
     * resolve with the same parser state as other lengths.
     */
    private final TransformParser transformParser;

    public RenderContext(Graphics canvas, ResourceResolver resources, Matrix transform, LengthParser lengthResolver,
            StyleNode styles, DefinitionCollector document, int flags) {
        this.canvas = canvas;
        this.resources = resources;
        this.transform = transform;
        this.lengthResolver = lengthResolver;
        this.styles = styles;
        this.document = document;
        this.flags = flags;
        this.transformParser = new TransformParser(lengthResolver);
    }

    public final Graphics getCanvas() {
        return canvas;
    }

    public final ResourceResolver getResources() {
        return resources;
    }

    /**
     * The transform from the document's user space to the graphics at the start of drawing.
     */
    public final Matrix getTransform() {
        return transform;
    }

    public final LengthParser getLengthResolver() {
        return lengthResolver;
    }

    /**
     * The rules of the document's style sheets.
     */
    public final StyleNode getStyles() {
        return styles;
    }

    /**
     * The elements of the document by id.
     */
    public final DefinitionCollector getDocument() {
        return document;
    }

    public final int getFlags() {
        return flags;
    }

    public final TransformParser getTransformParser() {
        return transformParser;
    }

    /**
     * Draws an SVG document as a bitmap with a transparent background. The bitmap is the size of
     * the outermost svg element (its width and height, else its view box, else 500 by 500 pixels)
     * times the scale; null when the text holds no svg element.
     */
    public static Bitmap renderToBitmap(String svg, ResourceResolver resources, float scale) {
        SvgDocument doc = SvgParser.parse(svg);
        XmlElement root = doc.getDocumentNode();
        // A document whose root is missing or is not an svg element gives null before any
        // definitions or sheets are gathered.
        if (root == null || !"svg".equals(root.name)) {
            return null;
        }
        LengthParser lengthParser = new LengthParser();
        DefinitionCollector definitions = new DefinitionCollector();
        // Ids are collected first, because expandReferences looks up the targets of use elements
        // in this collection.
        SvgProcessor.collectDefinitions(doc.root, definitions, resources);
        // Expansion runs before the style rules so that copied subtrees also receive the rule
        // declarations.
        expandReferences(doc.root, definitions, 0);
        StyleNode styles = new StyleNode();
        StyleSink sheets = new StyleSink();
        SvgProcessor.collectStyleSheets(doc.root, resources, sheets);
        // A null sheet collection leaves the rule set empty, and applyStyleRules then only walks
        // the tree.
        if (sheets.getSheets() != null) {
            for (StyleEntry sheet : sheets.getSheets().getEntries()) {
                styles.addNode(sheet.getNode());
            }
        }
        applyStyleRules(doc.root, styles);
        SvgRenderer.applyStyles(root);

        ViewBox viewBox = root.attributes.hasKey("viewBox") ? ViewBox.parse(root.attributes.get("viewBox")) : null;
        // A one-element array lets resolveSize hand back the resolved width and height in size[0].
        ShapeContext[] size = { new ShapeContext() };
        SvgProcessor.resolveSize(root, lengthParser, size, viewBox);
        float pxPerPoint = LengthParser.getPixelsPerPoint();
        // Pixel sizes are rounded up and kept at least 1: a product of 37.2 gives 38 pixels, and a
        // zero width still gives a 1-pixel-wide bitmap.
        int width = Math.max(1, (int) Math.ceil(size[0].getWidth() * pxPerPoint * scale));
        int height = Math.max(1, (int) Math.ceil(size[0].getHeight() * pxPerPoint * scale));
        // The length parser's viewport becomes the document size, so lengths measured against the
        // viewport resolve against it while drawing.
        lengthParser.setViewportWidth(size[0].getWidth());
        lengthParser.setViewportHeight(size[0].getHeight());

        Bitmap bitmap = new Bitmap(width, height);
        Graphics graphics = Graphics.fromImage(bitmap);
        // The starting matrix maps the document's points to bitmap pixels at the requested scale;
        // the context keeps the same matrix as its transform.
        Matrix start = new Matrix();
        start.scale(pxPerPoint * scale, pxPerPoint * scale);
        graphics.setTransform(start);
        RenderContext context = new RenderContext(graphics, resources, start, lengthParser, styles, definitions, 0);
        // The root's box starts at 0,0 and has the resolved size, so a view box, if any, is fitted
        // into the whole bitmap.
        context.renderViewport(root, new RectangleF(0, 0, size[0].getWidth(), size[0].getHeight()), viewBox);
        // The graphics is released once drawing ends, and only the bitmap goes back to the caller.
        graphics.getGraphics().dispose();
        return bitmap;
    }

    // Gives each use element a copy of the element it refers to as its child, so that the use's
    // attributes flow into the copy as into any child; references nest up to a fixed depth.
    private static void expandReferences(XmlElement element, DefinitionCollector definitions, int depth) {
        // Only a use element with no children yet is expanded, so an already expanded use is not
        // copied into twice. The depth limit stops chains of uses in separate subtrees that refer
        // to each other, which the ancestor test alone does not catch.
        if ("use".equals(element.name) && element.getChildren().getCount() == 0 && depth < 16) {
            XmlElement target = definitions.getElementById(
                    element.attributes.getFirstOrDefault(new String[] { "xlink:href", "href" }, null));
            // A target that encloses the use itself is skipped, since copying it would put the use
            // inside its own copy again.
            if (target != null && !isAncestor(target, element)) {
                XmlElement copy = copyTree(target, element);
                // The copy drops its id so that it does not carry the same id as the element it
                // came from.
                copy.attributes.removeKey("id");
                element.getChildren().insert(0, copy);
                // Uses inside the copy are expanded one level deeper, against the same
                // definitions.
                expandReferences(copy, definitions, depth + 1);
            }
            // Whether or not a copy was made, the use's children are not walked here; a fresh copy
            // was already expanded just above.
            return;
        }
        for (int i = 0; i < element.getChildren().getCount(); i++) {
            expandReferences(element.getChildren().get(i), definitions, depth);
        }
    }

    private static boolean isAncestor(XmlElement candidate, XmlElement element) {
        // The walk starts at the element itself, so an element counts as its own ancestor.
        for (XmlElement e = element; e != null; e = e.parent) {
            if (e == candidate) {
                return true;
            }
        }
        return false;
    }

    // A copy of an element and its subtree, of the same element types, under the parent.
    private static XmlElement copyTree(XmlElement element, XmlElement parent) {
        XmlElement copy;
        if (element instanceof TextNode) {
            copy = new TextNode(((TextNode) element).text);
        } else {
            copy = com.aspose.slides.internal.dom.ElementFactory.createElement(element.name);
        }
        copy.parent = parent;
        // A new dictionary is filled pair by pair, so later changes to the copy's attributes, such
        // as removing its id, leave the original alone.
        copy.attributes = new com.aspose.slides.internal.svgdom.StringDictionary();
        java.util.Iterator iterator = element.attributes.iterator();
        while (iterator.hasNext()) {
            com.aspose.slides.Collections.Generic.KeyValuePair pair = (com.aspose.slides.Collections.Generic.KeyValuePair) iterator.next();
            copy.attributes.set((String) pair.getKey(), (String) pair.getValue());
        }
        // Each child is copied with the copy as its parent, so parent links in the new subtree
        // point inside it and keep their order.
        for (int i = 0; i < element.getChildren().getCount(); i++) {
            copy.getChildren().insert(i, copyTree(element.getChildren().get(i), copy));
        }
        return copy;
    }

    // Sets the declarations of the style rules that match each element (by tag, ".class",
    // "tag.class" or "#id") as its attributes, over its presentation attributes, so that they
    // are inherited like them; rules apply in sheet order, so later ones win.
    private static void applyStyleRules(XmlElement element, StyleNode styles) {
        // Text nodes get no declarations but are still walked; with no rules at all, only the
        // recursion runs.
        if (!(element instanceof TextNode) && styles.getProperties().size() > 0) {
            // A missing class attribute gives one empty class name; the class list is split on
            // runs of whitespace.
            String[] classes = element.attributes.getOrDefault("class", "").trim().split("\\s+");
            String id = element.getId();
            java.util.Iterator iterator = styles.getProperties().iterator();
            while (iterator.hasNext()) {
                com.aspose.slides.Collections.Generic.KeyValuePair pair = (com.aspose.slides.Collections.Generic.KeyValuePair) iterator.next();
                String selector = (String) pair.getKey();
                // Example: the rule "rect.big" with the value "fill: red; stroke:blue" on a rect
                // of class "a big" sets fill to red and stroke to blue.
                if (matches(selector, element.name, classes, id)) {
                    for (String declaration : ((String) pair.getValue()).split(";")) {
                        int colon = declaration.indexOf(':');
                        // A declaration with no colon, or one starting with it, has no property
                        // name and is skipped.
                        if (colon > 0) {
                            element.attributes.set(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
                        }
                    }
                }
            }
        }
        for (int i = 0; i < element.getChildren().getCount(); i++) {
            applyStyleRules(element.getChildren().get(i), styles);
        }
    }

    private static boolean matches(String selector, String tag, String[] classes, String id) {
        // An id selector matches by exact id only, never by tag or class.
        if (selector.startsWith("#")) {
            return selector.substring(1).equals(id);
        }
        int dot = selector.indexOf('.');
        String selectorTag = dot < 0 ? selector : selector.substring(0, dot);
        // A tag part that is empty or "*" matches any tag; any other tag part must equal the
        // element's tag.
        if (selectorTag.length() > 0 && !"*".equals(selectorTag) && !selectorTag.equals(tag)) {
            return false;
        }
        // Without a dot the selector is a bare tag or "*"; an empty selector matches nothing.
        if (dot < 0) {
            return selectorTag.length() > 0;
        }
        // Everything after the first dot is compared as one class name, so "rect.big" matches any
        // rect whose class list holds "big".
        String className = selector.substring(dot + 1);
        for (String c : classes) {
            if (c.equals(className)) {
                return true;
            }
        }
        return false;
    }

    // Draws an image element: its picture (or SVG document) fitted into its box by its
    // preserveAspectRatio. A picture that cannot be read draws nothing.
    private void renderImage(com.aspose.slides.internal.svgstructure.ImageElement image, ShapeContext viewport) {
        // A box of zero or negative width or height draws nothing and skips reading the picture.
        RectangleF box = image.getBounds(lengthResolver, viewport.copy());
        if (box.getWidth() <= 0 || box.getHeight() <= 0) {
            return;
        }
        Bitmap picture;
        try {
            byte[] data = image.getImageData(resources);
            if (data == null || data.length == 0) {
                return;
            }
            // The first 256 bytes, read as UTF-8, are enough to spot SVG markup or an XML prolog
            // without decoding the whole picture as text.
            String head = new String(data, 0, Math.min(data.length, 256), java.nio.charset.StandardCharsets.UTF_8);
            if (image.isSvgImage() || head.contains("<svg") || head.trim().startsWith("<?xml")) {
                // SVG pictures are drawn by a nested renderToBitmap at scale 1, so the nested
                // document gets its own context, sheets and ids.
                picture = renderToBitmap(new String(data, java.nio.charset.StandardCharsets.UTF_8), resources, 1f);
            } else {
                picture = new Bitmap(new com.aspose.slides.internal.io.MemoryStream(data));
            }
        } catch (RuntimeException e) {
            return;
        }
        if (picture == null) {
            return;
        }
        RectangleF source = new RectangleF(0, 0, picture.getWidth(), picture.getHeight());
        PreserveAspectRatio align = image.getPreserveAspectRatio();
        RectangleF target = box.copy();
        Region savedClip = canvas.getClip();
        try {
            // Align 0 stretches the picture over the whole box. Otherwise one scale keeps its
            // proportions: the larger of the two ratios for slice, the smaller otherwise.
            if (align.getAlign() != 0) {
                float s = align.isSlice()
                        ? Math.max(box.getWidth() / source.getWidth(), box.getHeight() / source.getHeight())
                        : Math.min(box.getWidth() / source.getWidth(), box.getHeight() / source.getHeight());
                float w = source.getWidth() * s;
                float h = source.getHeight() * s;
                // Align values 1 to 9 pick a column and a row of 0, 1 or 2, and the free space is
                // split by column/2 and row/2. Example: box 100x50, picture 200x200, no slice: s =
                // 0.25, so 50x50 is drawn, and align 5 moves x by (100 - 50) / 2 = 25. With slice,
                // s = 0.5 draws 100x100, y moves by -25, and the box clip cuts the overflow.
                int column = (align.getAlign() - 1) % 3;
                int row = (align.getAlign() - 1) / 3;
                target = new RectangleF(box.getX() + (box.getWidth() - w) * column / 2f,
                        box.getY() + (box.getHeight() - h) * row / 2f, w, h);
                if (align.isSlice()) {
                    canvas.setClip(box, 1);
                }
            }
            canvas.drawImage(picture, target);
        } finally {
            // The clip is put back even when drawing throws, so a slice clip never reaches later
            // elements.
            canvas.setClip(savedClip);
        }
    }

    // Draws the children of an svg element fitted into the viewport through its view box.
    private void renderViewport(XmlElement svg, RectangleF viewport, ViewBox viewBox) {
        // Transform and clip are saved before any change and restored in finally, so the fit and
        // clip affect only this viewport's children.
        Matrix saved = canvas.getTransform();
        Region savedClip = canvas.getClip();
        try {
            // Reading the calls from the last back to the first, the fit maps a view box point bx
            // to viewport.x + dx + sx * (bx - box.x), and likewise for y.
            Matrix fit = new Matrix();
            fit.translate(viewport.getX(), viewport.getY());
            // Without a usable view box, the children see the viewport's own size and only its
            // origin moves.
            ShapeContext inner = new ShapeContext(viewport.getWidth(), viewport.getHeight());
            if (viewBox != null) {
                RectangleF box = viewBox.toRectangle(lengthResolver);
                if (box.getWidth() > 0 && box.getHeight() > 0) {
                    PreserveAspectRatio align = PreserveAspectRatio.parse(svg.attributes.getValue("preserveAspectRatio"));
                    float sx = viewport.getWidth() / box.getWidth();
                    float sy = viewport.getHeight() / box.getHeight();
                    float dx = 0;
                    float dy = 0;
                    // Example: viewport 200x100, view box 0 0 100 100, align 5 without slice. sx =
                    // 2 and sy = 1 both become 1, freeX = 100 and freeY = 0, so dx = 50 and dy =
                    // 0, centring the content. Align 0 keeps sx and sy apart and stretches.
                    if (align.getAlign() != 0) {
                        sx = sy = align.isSlice() ? Math.max(sx, sy) : Math.min(sx, sy);
                        float freeX = viewport.getWidth() - box.getWidth() * sx;
                        float freeY = viewport.getHeight() - box.getHeight() * sy;
                        int column = (align.getAlign() - 1) % 3;
                        int row = (align.getAlign() - 1) / 3;
                        dx = freeX * column / 2f;
                        dy = freeY * row / 2f;
                    }
                    fit.translate(dx, dy);
                    fit.scale(sx, sy);
                    fit.translate(-box.getX(), -box.getY());
                    // Children then measure against the view box size rather than the viewport.
                    inner = new ShapeContext(box.getWidth(), box.getHeight());
                }
            }
            // Overflow defaults to hidden, so unless it is "visible" the viewport rectangle clips.
            // The clip is set before the fit, so it is in outer coordinates.
            if (!"visible".equals(svg.attributes.getOrDefault("overflow", "hidden"))) {
                canvas.setClip(viewport, 1);
            }
            canvas.multiplyTransform(fit);
            renderChildren(svg, inner);
        } finally {
            canvas.setTransform(saved);
            canvas.setClip(savedClip);
        }
    }

    private void renderChildren(XmlElement element, ShapeContext viewport) {
        for (int i = 0; i < element.getChildren().getCount(); i++) {
            XmlElement child = element.getChildren().get(i);
            // the copy of a symbol under a use element is drawn
            boolean usedSymbol = "use".equals(element.name) && "symbol".equals(child.name);
            // Text nodes are skipped here; text content is drawn through the text element that
            // holds it.
            if (!(child instanceof TextNode) && (usedSymbol || SvgProcessor.isRenderableElement(child))) {
                // Children get no extra clip region; only outside callers of renderElement pass
                // one.
                renderElement(child, viewport, null);
            }
        }
    }

    /**
     * Draws an element and its children in the viewport, clipped by its clip-path and clip and
     * by the given region when there is one. Hidden elements (display none, visibility hidden or
     * collapse) draw nothing.
     */
    public final void renderElement(XmlElement element, ShapeContext viewport, Region clip) {
        // display none stops the element and its whole subtree before any canvas state is touched.
        if ("none".equals(element.attributes.getValue("display"))) {
            return;
        }
        Matrix saved = canvas.getTransform();
        Region savedClip = canvas.getClip();
        try {
            // The element's transform is multiplied onto the current one, so it composes with
            // every ancestor's transform and viewport fit.
            if (element.hasTransform()) {
                canvas.multiplyTransform(transformParser.parse(element.getTransform(), viewport.copy()));
            }
            // A use moves its copied content by its x and y, both defaulting to 0, after its own
            // transform is applied.
            if ("use".equals(element.name)) {
                Matrix offset = new Matrix();
                offset.translate(length(element, "x", "0", viewport), length(element, "y", "0", viewport));
                canvas.multiplyTransform(offset);
            }
            // The given region and then the element's own clip path are both set on the canvas,
            // with the same mode argument.
            if (clip != null) {
                canvas.setClip(clip, 1);
            }
            final XmlElement target = element;
            // The bounds provider lets SvgRenderer.buildClipPath ask for the element's outline
            // bounds when it needs them; an element that is no shape reports an empty rectangle.
            Region elementClip = SvgRenderer.buildClipPath(this, new BoundsProvider() {
                public RectangleF getBounds(LengthParser lengthParser, ShapeContext context) {
                    PathData path = buildGeometry(target, context);
                    return path == null ? new RectangleF() : path.getBounds();
                }
            }, viewport.copy(), element);
            if (elementClip != null) {
                canvas.setClip(elementClip, 1);
            }
            // A nested svg opens a new viewport at its x and y, with width and height defaulting
            // to the full current viewport. It returns here because renderViewport draws its
            // children.
            if ("svg".equals(element.name)) {
                RectangleF box = new RectangleF(length(element, "x", "0", viewport), length(element, "y", "0", viewport),
                        length(element, "width", "100%", viewport), length(element, "height", "100%", viewport));
                renderViewport(element, box, element.attributes.hasKey("viewBox")
                        ? ViewBox.parse(element.attributes.get("viewBox")) : null);
                return;
            }
            String visibility = element.attributes.getValue("visibility");
            // This test guards only the element's own image, text or shape. A container is walked
            // below even when hidden, so each child's own visibility decides.
            boolean visible = !"hidden".equals(visibility) && !"collapse".equals(visibility);
            if (element instanceof com.aspose.slides.internal.svgstructure.ImageElement) {
                if (visible) {
                    renderImage((com.aspose.slides.internal.svgstructure.ImageElement) element, viewport);
                }
                return;
            }
            // Text is drawn run by run with each run's own styles, so it bypasses the single-path
            // drawing below; buildGeometry's text branch serves clip paths and bounds.
            if ("text".equals(element.name)) {
                if (visible) {
                    renderText(element, viewport);
                }
                return;
            }
            // buildGeometry returns an empty path, not null, for a shape with no area, so such a
            // shape draws nothing and its children are not walked; null marks a container.
            PathData path = buildGeometry(element, viewport);
            if (path != null) {
                if (visible) {
                    SvgRenderer.renderPath(this, path, element, viewport.copy());
                }
                return;
            }
            renderChildren(element, viewport);
        } finally {
            canvas.setTransform(saved);
            canvas.setClip(savedClip);
        }
    }

    /**
     * Adds the geometry of a clipPath element's shapes, each with its own transform, to the mask.
     */
    public final void renderClipChildren(XmlElement clipPath, ShapeContext viewport, Region mask) {
        // Children hidden by display none add nothing; visibility is not read here.
        for (int i = 0; i < clipPath.getChildren().getCount(); i++) {
            XmlElement child = clipPath.getChildren().get(i);
            if (child instanceof TextNode || "none".equals(child.attributes.getValue("display"))) {
                continue;
            }
            PathData path = buildGeometry(child, viewport);
            // A child that is no shape, such as a group, is searched for shapes with the same
            // viewport, so nested shapes still reach the mask.
            if (path == null) {
                renderClipChildren(child, viewport, mask);
                continue;
            }
            // The child's clip-rule sets the fill mode before the shape is added to the mask.
            path.setFillMode(com.aspose.slides.internal.fill.FillRuleParser.parse(child.attributes.getValue("clip-rule")));
            SvgRenderer.drawShape(mask, path, this, child, viewport.copy());
        }
    }

    private float length(XmlElement element, String name, String defaultValue, ShapeContext viewport) {
        // A missing attribute falls back to the given default text, which is parsed like any other
        // value and resolved for this attribute name and element.
        SvgLength length = SvgLength.parse(element.attributes.getOrDefault(name, defaultValue), SvgLength.fromNumber(0f));
        return lengthResolver.resolve(length, name, element, viewport.copy());
    }

    /**
     * The outline of a shape element in points, or null for an element that is no shape.
     */
    final PathData buildGeometry(XmlElement element, ShapeContext viewport) {
        String tag = element.name;
        // The path is created up front, so each shape branch can return it even when it stays
        // empty.
        PathData path = new PathData();
        if ("rect".equals(tag)) {
            float x = length(element, "x", "0", viewport);
            float y = length(element, "y", "0", viewport);
            float w = length(element, "width", "0", viewport);
            float h = length(element, "height", "0", viewport);
            // A rect with zero or negative width or height returns an empty path.
            if (w <= 0 || h <= 0) {
                return path;
            }
            boolean hasRx = element.attributes.hasKey("rx");
            boolean hasRy = element.attributes.hasKey("ry");
            float rx = hasRx ? length(element, "rx", "0", viewport) : 0;
            float ry = hasRy ? length(element, "ry", "0", viewport) : 0;
            // A missing rx takes ry, and a missing ry takes rx; both are then kept between 0 and
            // half the side. Example: w = 10, h = 4 and only rx = 3 give ry = 3, which is then
            // clamped to 2.
            if (!hasRx) {
                rx = ry;
            }
            if (!hasRy) {
                ry = rx;
            }
            rx = Math.min(Math.max(rx, 0), w / 2);
            ry = Math.min(Math.max(ry, 0), h / 2);
            // If either radius ends at 0, the corners are square.
            if (rx <= 0 || ry <= 0) {
                path.addRectangle(x, y, w, h);
            } else {
                path.startFigure();
                // The four corner arcs run clockwise on screen from the top left, each a quarter
                // of an ellipse with radii rx and ry, joined into one closed figure.
                path.addArc(x, y, 2 * rx, 2 * ry, 180, 90);
                path.addArc(x + w - 2 * rx, y, 2 * rx, 2 * ry, 270, 90);
                path.addArc(x + w - 2 * rx, y + h - 2 * ry, 2 * rx, 2 * ry, 0, 90);
                path.addArc(x, y + h - 2 * ry, 2 * rx, 2 * ry, 90, 90);
                path.closeFigure();
            }
            return path;
        }
        if ("circle".equals(tag) || "ellipse".equals(tag)) {
            float cx = length(element, "cx", "0", viewport);
            float cy = length(element, "cy", "0", viewport);
            float rx = "circle".equals(tag) ? length(element, "r", "0", viewport) : length(element, "rx", "0", viewport);
            float ry = "circle".equals(tag) ? rx : length(element, "ry", "0", viewport);
            // A zero or negative radius leaves the path empty.
            if (rx > 0 && ry > 0) {
                path.addEllipse(cx - rx, cy - ry, 2 * rx, 2 * ry);
            }
            return path;
        }
        if ("line".equals(tag)) {
            // A line has no minimum length; equal end points give a zero-length segment.
            path.addLine(length(element, "x1", "0", viewport), length(element, "y1", "0", viewport),
                    length(element, "x2", "0", viewport), length(element, "y2", "0", viewport));
            return path;
        }
        if ("polyline".equals(tag) || "polygon".equals(tag)) {
            float[] numbers = numbers(element.attributes.getValue("points"));
            // Numbers pair up as x and y and are turned into points by the length parser. An odd
            // last number is dropped, and fewer than two points leave the path empty.
            PointF[] points = new PointF[numbers.length / 2];
            for (int i = 0; i < points.length; i++) {
                points[i] = new PointF(lengthResolver.toPoints(numbers[2 * i]), lengthResolver.toPoints(numbers[2 * i + 1]));
            }
            if (points.length >= 2) {
                path.addLines(points);
                if ("polygon".equals(tag)) {
                    path.closeFigure();
                }
            }
            return path;
        }
        if ("path".equals(tag)) {
            appendPathData(path, element.attributes.getValue("d"));
            return path;
        }
        if ("text".equals(tag)) {
            // Text yields the outlines of all its runs as one path, for uses that need a single
            // geometry.
            appendText(path, element, viewport);
            return path;
        }
        return null;
    }

    // The numbers of a list such as "10,20 30-40 .5.5", in order.
    private static float[] numbers(String text) {
        ArrayList<Float> list = new ArrayList<Float>();
        if (text != null) {
            java.util.regex.Matcher m = NUMBER.matcher(text);
            while (m.find()) {
                list.add(Float.parseFloat(m.group()));
            }
        }
        float[] result = new float[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * A number is an optional sign, then digits with an optional point and fraction or a leading
     * point, then an optional exponent. A second point starts a new number, so ".5.5" is two
     * numbers.
     */
    private static final java.util.regex.Pattern NUMBER =
            java.util.regex.Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

    /**
     * A path token is one command letter or one number of the same form, so commas and spaces only
     * separate and never become tokens.
     */
    private static final java.util.regex.Pattern PATH_TOKEN =
            java.util.regex.Pattern.compile("[MmZzLlHhVvCcSsQqTtAa]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

    // Adds the segments of SVG path data; numbers are user units, turned into points.
    private void appendPathData(PathData path, String d) {
        if (d == null) {
            return;
        }
        ArrayList<String> tokens = new ArrayList<String>();
        java.util.regex.Matcher m = PATH_TOKEN.matcher(d);
        while (m.find()) {
            tokens.add(m.group());
        }
        // k turns user units into points. The current point, subpath start and last control point
        // stay in user units; only the emitted segments are scaled.
        float k = LengthParser.getPointsPerPixel();
        float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
        char command = ' ';
        char previous = ' ';
        int i = 0;
        while (i < tokens.size()) {
            String token = tokens.get(i);
            // A letter sets the command; a number keeps the last command, so "L 1 2 3 4" draws two
            // lines.
            if (Character.isLetter(token.charAt(0))) {
                command = token.charAt(0);
                i++;
                // Z closes the figure and moves the current point back to the subpath start, which
                // the next relative command measures from.
                if (command == 'Z' || command == 'z') {
                    path.closeFigure();
                    x = startX;
                    y = startY;
                    previous = command;
                    continue;
                }
            } else if (command == ' ') {
                // Numbers before any command have nothing to apply to, so nothing is added.
                return;
            }
            boolean relative = Character.isLowerCase(command);
            // The origin is fixed at the current point before the segment, so every coordinate of
            // a relative segment, control points included, is offset from the same point.
            float ox = relative ? x : 0;
            float oy = relative ? y : 0;
            try {
                switch (Character.toUpperCase(command)) {
                    case 'M':
                        x = ox + Float.parseFloat(tokens.get(i++));
                        y = oy + Float.parseFloat(tokens.get(i++));
                        path.startFigure();
                        startX = x;
                        startY = y;
                        // further pairs after a move are lines
                        command = relative ? 'l' : 'L';
                        break;
                    case 'L': {
                        float nx = ox + Float.parseFloat(tokens.get(i++));
                        float ny = oy + Float.parseFloat(tokens.get(i++));
                        line(path, x, y, nx, ny, k);
                        x = nx;
                        y = ny;
                        break;
                    }
                    case 'H': {
                        float nx = ox + Float.parseFloat(tokens.get(i++));
                        line(path, x, y, nx, y, k);
                        x = nx;
                        break;
                    }
                    case 'V': {
                        float ny = oy + Float.parseFloat(tokens.get(i++));
                        line(path, x, y, x, ny, k);
                        y = ny;
                        break;
                    }
                    case 'C':
                    case 'S': {
                        float x1, y1;
                        if (Character.toUpperCase(command) == 'C') {
                            x1 = ox + Float.parseFloat(tokens.get(i++));
                            y1 = oy + Float.parseFloat(tokens.get(i++));
                        } else {
                            // S reflects the last control point through the current point only
                            // after C or S; otherwise the first control point is the current
                            // point. Example: last control (4, 2) and current point (5, 5) give
                            // (6, 8).
                            boolean smooth = "CcSs".indexOf(previous) >= 0;
                            x1 = smooth ? 2 * x - ctrlX : x;
                            y1 = smooth ? 2 * y - ctrlY : y;
                        }
                        float x2 = ox + Float.parseFloat(tokens.get(i++));
                        float y2 = oy + Float.parseFloat(tokens.get(i++));
                        float nx = ox + Float.parseFloat(tokens.get(i++));
                        float ny = oy + Float.parseFloat(tokens.get(i++));
                        bezier(path, x, y, x1, y1, x2, y2, nx, ny, k);
                        ctrlX = x2;
                        ctrlY = y2;
                        x = nx;
                        y = ny;
                        break;
                    }
                    case 'Q':
                    case 'T': {
                        float qx, qy;
                        if (Character.toUpperCase(command) == 'Q') {
                            qx = ox + Float.parseFloat(tokens.get(i++));
                            qy = oy + Float.parseFloat(tokens.get(i++));
                        } else {
                            // T reflects the last quadratic control point only after Q or T;
                            // otherwise the control point is the current point.
                            boolean smooth = "QqTt".indexOf(previous) >= 0;
                            qx = smooth ? 2 * x - ctrlX : x;
                            qy = smooth ? 2 * y - ctrlY : y;
                        }
                        float nx = ox + Float.parseFloat(tokens.get(i++));
                        float ny = oy + Float.parseFloat(tokens.get(i++));
                        // A quadratic curve becomes a cubic whose controls lie two thirds of the
                        // way towards the quadratic control. Example: from (0, 0) with control (3,
                        // 0) to (3, 3), the controls are (2, 0) and (3, 1).
                        bezier(path, x, y, x + 2f / 3f * (qx - x), y + 2f / 3f * (qy - y),
                                nx + 2f / 3f * (qx - nx), ny + 2f / 3f * (qy - ny), nx, ny, k);
                        // The quadratic control is kept rather than the cubic one, so a following
                        // T reflects the right point.
                        ctrlX = qx;
                        ctrlY = qy;
                        x = nx;
                        y = ny;
                        break;
                    }
                    case 'A': {
                        // Radii are made positive, and each flag counts as set when it is nonzero.
                        float rx = Math.abs(Float.parseFloat(tokens.get(i++)));
                        float ry = Math.abs(Float.parseFloat(tokens.get(i++)));
                        float angle = Float.parseFloat(tokens.get(i++));
                        boolean large = Float.parseFloat(tokens.get(i++)) != 0;
                        boolean sweep = Float.parseFloat(tokens.get(i++)) != 0;
                        float nx = ox + Float.parseFloat(tokens.get(i++));
                        float ny = oy + Float.parseFloat(tokens.get(i++));
                        arc(path, x, y, rx, ry, angle, large, sweep, nx, ny, k);
                        x = nx;
                        y = ny;
                        break;
                    }
                    default:
                        // An unknown command letter stops parsing and keeps what came before.
                        return;
                }
            } catch (RuntimeException e) {
                // path data that ends early or holds a bad number is drawn up to the error
                return;
            }
            // previous is the command after this segment. After M it is already L or l, so an S or
            // T right after a move does not reflect.
            previous = command;
        }
    }

    private void line(PathData path, float x0, float y0, float x1, float y1, float k) {
        path.addLine(x0 * k, y0 * k, x1 * k, y1 * k);
    }

    private void bezier(PathData path, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float k) {
        path.addBezier(x0 * k, y0 * k, x1 * k, y1 * k, x2 * k, y2 * k, x3 * k, y3 * k);
    }

    // An elliptical arc as cubic Bezier curves, after the endpoint-to-centre conversion of the
    // SVG specification (appendix F.6).
    private void arc(PathData path, float x0, float y0, float rx, float ry, float angle, boolean large, boolean sweep,
            float x, float y, float k) {
        // Equal end points give no arc. This also keeps den below from being zero, since x1 and y1
        // are then both 0.
        if (x0 == x && y0 == y) {
            return;
        }
        // A zero radius draws a straight line to the end point.
        if (rx == 0 || ry == 0) {
            line(path, x0, y0, x, y, k);
            return;
        }
        double phi = Math.toRadians(angle);
        double cos = Math.cos(phi);
        double sin = Math.sin(phi);
        double dx = (x0 - x) / 2.0;
        double dy = (y0 - y) / 2.0;
        // x1, y1 is the half chord rotated by the negative angle, in the ellipse's own axes.
        double x1 = cos * dx + sin * dy;
        double y1 = -sin * dx + cos * dy;
        double lambda = (x1 * x1) / (rx * rx) + (y1 * y1) / (ry * ry);
        double rxs = rx;
        double rys = ry;
        // lambda above 1 means the radii cannot span the two points, so both grow by sqrt(lambda).
        // Example: radii 1 from (0, 0) to (4, 0) give x1 = -2 and lambda = 4; the radii become 2,
        // num = 0, and the centre is the midpoint (2, 0).
        if (lambda > 1) {
            rxs *= Math.sqrt(lambda);
            rys *= Math.sqrt(lambda);
        }
        double num = rxs * rxs * rys * rys - rxs * rxs * y1 * y1 - rys * rys * x1 * x1;
        double den = rxs * rxs * y1 * y1 + rys * rys * x1 * x1;
        // The sign, set by the large and sweep flags, picks one of the two possible centres. max
        // with 0 keeps rounding from handing the square root a negative number.
        double coef = (large == sweep ? -1 : 1) * Math.sqrt(Math.max(0, num / den));
        double cx1 = coef * rxs * y1 / rys;
        double cy1 = -coef * rys * x1 / rxs;
        double cx = cos * cx1 - sin * cy1 + (x0 + x) / 2.0;
        double cy = sin * cx1 + cos * cy1 + (y0 + y) / 2.0;
        double theta = Math.atan2((y1 - cy1) / rys, (x1 - cx1) / rxs);
        double delta = Math.atan2((-y1 - cy1) / rys, (-x1 - cx1) / rxs) - theta;
        // delta is moved into the sweep's direction, positive for sweep and negative otherwise, by
        // adding or taking away a full turn.
        if (sweep && delta < 0) {
            delta += 2 * Math.PI;
        } else if (!sweep && delta > 0) {
            delta -= 2 * Math.PI;
        }
        // Each segment spans at most a quarter turn, so a half circle takes two steps of pi/2. t =
        // 4/3 * tan(step / 4), about 0.552 in that case, sets how far the control points lie along
        // the tangents on the unit circle.
        int segments = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2));
        double step = delta / segments;
        double t = 4.0 / 3.0 * Math.tan(step / 4);
        double px = x0;
        double py = y0;
        for (int s = 0; s < segments; s++) {
            double a1 = theta + s * step;
            double a2 = a1 + step;
            double e1x = Math.cos(a1), e1y = Math.sin(a1);
            double e2x = Math.cos(a2), e2y = Math.sin(a2);
            // Control points are the unit-circle ends moved along their tangents, then scaled by
            // the radii, rotated by the angle and moved to the centre.
            double q1x = e1x - t * e1y, q1y = e1y + t * e1x;
            double q2x = e2x + t * e2y, q2y = e2y - t * e2x;
            double c1x = cx + rxs * q1x * cos - rys * q1y * sin;
            double c1y = cy + rxs * q1x * sin + rys * q1y * cos;
            double c2x = cx + rxs * q2x * cos - rys * q2y * sin;
            double c2y = cy + rxs * q2x * sin + rys * q2y * cos;
            // The last segment ends exactly at the given end point, so rounding cannot leave a gap
            // before the next segment.
            double ex = s == segments - 1 ? x : cx + rxs * e2x * cos - rys * e2y * sin;
            double ey = s == segments - 1 ? y : cy + rxs * e2x * sin + rys * e2y * cos;
            bezier(path, (float) px, (float) py, (float) c1x, (float) c1y, (float) c2x, (float) c2y, (float) ex,
                    (float) ey, k);
            px = ex;
            py = ey;
        }
    }

    // One run of a text element: its text, the element that styles it, and its pen position.
    private static final class TextRun {
        final XmlElement element;
        final String text;
        final float x;
        final float y;
        /**
         * True for the first run and for the first run after a tspan that sets x or y;
         * anchorShifts splits chunks at these runs.
         */
        final boolean startsChunk;

        TextRun(XmlElement element, String text, float x, float y, boolean startsChunk) {
            this.element = element;
            this.text = text;
            this.x = x;
            this.y = y;
            this.startsChunk = startsChunk;
        }
    }

    // The glyph outlines of a text element and its tspan children, as one path.
    private void appendText(PathData path, XmlElement element, ShapeContext viewport) {
        ArrayList<TextRun> runs = layoutText(element, viewport);
        // Shifts are computed over all runs before any outline is added, since a chunk's shift
        // depends on the width of its last run.
        float[] shifts = anchorShifts(runs, viewport);
        for (int i = 0; i < runs.size(); i++) {
            TextRun run = runs.get(i);
            appendRun(path, run.element, run.text, run.x + shifts[i], run.y, viewport);
        }
    }

    // Draws each run of a text element with the fill and stroke of the element that holds it.
    private void renderText(XmlElement element, ShapeContext viewport) {
        ArrayList<TextRun> runs = layoutText(element, viewport);
        float[] shifts = anchorShifts(runs, viewport);
        for (int i = 0; i < runs.size(); i++) {
            TextRun run = runs.get(i);
            // Each run checks the visibility of the element that holds it, so a hidden tspan is
            // left out while its siblings still draw.
            if ("hidden".equals(run.element.attributes.getValue("visibility"))) {
                continue;
            }
            // Each run gets its own path, so SvgRenderer paints it with the fill and stroke of its
            // own element.
            PathData path = new PathData();
            appendRun(path, run.element, run.text, run.x + shifts[i], run.y, viewport);
            SvgRenderer.renderPath(this, path, run.element, viewport.copy());
        }
    }

    // The runs one after the other from the element's x and y; a tspan that sets x or y starts a
    // new chunk there.
    private ArrayList<TextRun> layoutText(XmlElement element, ShapeContext viewport) {
        ArrayList<TextRun> runs = new ArrayList<TextRun>();
        // pen holds x, y and a flag; a nonzero flag makes the next run start a chunk. The array is
        // shared through the recursion, so a tspan's moves also place the text that follows it.
        float[] pen = { textLength(element, "x", viewport), textLength(element, "y", viewport), 1 };
        collectRuns(runs, element, viewport, pen);
        return runs;
    }

    private void collectRuns(ArrayList<TextRun> runs, XmlElement element, ShapeContext viewport, float[] pen) {
        for (int i = 0; i < element.getChildren().getCount(); i++) {
            XmlElement child = element.getChildren().get(i);
            // Only text nodes and tspan children produce runs; other child elements are passed
            // over.
            if (child instanceof TextNode) {
                String text = ((TextNode) child).text;
                // Text nodes of only whitespace add no run. Other runs of whitespace collapse to
                // one space, so a line break and spaces between two words become a single space.
                if (text == null || text.trim().length() == 0) {
                    continue;
                }
                text = text.replaceAll("\\s+", " ");
                runs.add(new TextRun(element, text, pen[0], pen[1], pen[2] != 0));
                pen[2] = 0;
                // The pen moves on by the run's measured advance; appendRun with a null path only
                // measures.
                pen[0] += appendRun(null, element, text, 0, 0, viewport);
            } else if ("tspan".equals(child.name)) {
                // An absolute x or y sets the pen and starts a chunk, and dx and dy then add to
                // it. So x="10" dx="5" starts at 15 without making a second chunk.
                if (child.attributes.hasKey("x")) {
                    pen[0] = textLength(child, "x", viewport);
                    pen[2] = 1;
                }
                if (child.attributes.hasKey("y")) {
                    pen[1] = textLength(child, "y", viewport);
                    pen[2] = 1;
                }
                if (child.attributes.hasKey("dx")) {
                    pen[0] += textLength(child, "dx", viewport);
                }
                if (child.attributes.hasKey("dy")) {
                    pen[1] += textLength(child, "dy", viewport);
                }
                collectRuns(runs, child, viewport, pen);
            }
        }
    }

    // A position of text: the first length of the attribute's list (text places its first
    // character there and lays out the rest after it); 0 when the element has none.
    private float textLength(XmlElement element, String name, ShapeContext viewport) {
        // Only the first value of a list such as "10 20 30" is used, here 10; commas and spaces
        // both separate values.
        String[] values = element.attributes.getOrDefault(name, "0").trim().split("[\\s,]+");
        SvgLength length = SvgLength.parse(values.length > 0 ? values[0] : "0", SvgLength.fromNumber(0f));
        return lengthResolver.resolve(length, name, element, viewport.copy());
    }

    // The shift of each run that text-anchor asks for: a chunk (runs from one absolute position
    // to the next) moves back by half its advance (middle) or all of it (end).
    private float[] anchorShifts(ArrayList<TextRun> runs, ShapeContext viewport) {
        float[] shifts = new float[runs.size()];
        int start = 0;
        while (start < runs.size()) {
            // A chunk runs from start up to, but not including, the next run that starts a chunk.
            int end = start + 1;
            while (end < runs.size() && !runs.get(end).startsChunk) {
                end++;
            }
            TextRun first = runs.get(start);
            TextRun last = runs.get(end - 1);
            // The chunk's advance runs from the first run's x to the end of the last run. Example:
            // runs at x 10 (width 30) and x 40 (width 20) give 40 + 20 - 10 = 50, so middle shifts
            // by -25 and end by -50.
            float advance = last.x + appendRun(null, last.element, last.text, 0, 0, viewport) - first.x;
            // The anchor is read from the element that holds the chunk's first run; any value
            // other than middle or end leaves the chunk in place.
            String anchor = first.element.attributes.getOrDefault("text-anchor", "start").trim();
            float shift = "middle".equals(anchor) ? -advance / 2 : ("end".equals(anchor) ? -advance : 0);
            for (int i = start; i < end; i++) {
                shifts[i] = shift;
            }
            start = end;
        }
        return shifts;
    }

    // The first family of a font-family list that is installed, the generic families mapped to
    // the logical fonts; the default font when none is.
    private static String fontFamily(String list) {
        java.util.Set<String> installed = installedFamilies();
        for (String item : list.split(",")) {
            // Quotes are stripped, and generic names map to logical fonts before the installed
            // names are checked. The check ignores case, but the family is returned as written.
            // Example: "'Foo', sans-serif" gives Foo if it is installed, else SANS_SERIF.
            String family = item.trim().replace("'", "").replace("\"", "");
            if ("sans-serif".equals(family)) {
                return java.awt.Font.SANS_SERIF;
            }
            if ("serif".equals(family)) {
                return java.awt.Font.SERIF;
            }
            if ("monospace".equals(family)) {
                return java.awt.Font.MONOSPACED;
            }
            if (installed.contains(family.toLowerCase(java.util.Locale.ROOT))) {
                return family;
            }
        }
        return java.awt.Font.DIALOG;
    }

    /**
     * Lowercased names of the installed font families, built on first use and then shared by all
     * contexts.
     */
    private static java.util.Set<String> families;

    /**
     * synchronized, so that concurrent first calls build the set only once and every caller sees
     * it complete.
     */
    private static synchronized java.util.Set<String> installedFamilies() {
        if (families == null) {
            java.util.Set<String> names = new java.util.HashSet<String>();
            for (String name : java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(java.util.Locale.ROOT)) {
                names.add(name.toLowerCase(java.util.Locale.ROOT));
            }
            families = names;
        }
        return families;
    }

    // Adds the outlines of one run of text starting at x with its baseline at y (none when the
    // path is null); returns the run's advance.
    private float appendRun(PathData path, XmlElement element, String text, float x, float y, ShapeContext viewport) {
        // font-size defaults to 16 and is resolved like other lengths; a size of zero or less
        // gives no outline and no advance.
        float size = length(element, "font-size", "16", viewport);
        if (size <= 0) {
            return 0;
        }
        String weight = element.attributes.getOrDefault("font-weight", "normal");
        // bold, bolder or a numeric weight of 600 or more counts as bold. 700 is bold; 500, and
        // words such as lighter (read as 400), are plain.
        int style = ("bold".equals(weight) || "bolder".equals(weight)
                || ValueParser.parseFloatOrDefault(weight, 400) >= 600) ? java.awt.Font.BOLD : java.awt.Font.PLAIN;
        String fontStyle = element.attributes.getOrDefault("font-style", "normal");
        if ("italic".equals(fontStyle) || "oblique".equals(fontStyle)) {
            style |= java.awt.Font.ITALIC;
        }
        String family = fontFamily(element.attributes.getOrDefault("font-family", "serif"));
        // The font is made at size 1 and then derived to the float size, so fractional sizes are
        // kept.
        java.awt.Font font = new java.awt.Font(family, style, 1).deriveFont(size);
        // The render context has no transform and turns on antialiasing and fractional metrics, so
        // the measured advance is not rounded to whole units.
        java.awt.font.GlyphVector glyphs = font.createGlyphVector(new java.awt.font.FontRenderContext(null, true, true), text);
        // The advance is measured before any outline is built, so collectRuns and anchorShifts can
        // call with a null path just to measure.
        float advance = (float) glyphs.getLogicalBounds().getWidth();
        if (path == null) {
            return advance;
        }
        // The outline is placed with its baseline origin at x, y. Each segment continues from the
        // last point, tracked in lastX and lastY.
        java.awt.geom.PathIterator it = glyphs.getOutline(x, y).getPathIterator(null);
        float[] c = new float[6];
        float lastX = 0, lastY = 0;
        while (!it.isDone()) {
            switch (it.currentSegment(c)) {
                case java.awt.geom.PathIterator.SEG_MOVETO:
                    path.startFigure();
                    lastX = c[0];
                    lastY = c[1];
                    break;
                case java.awt.geom.PathIterator.SEG_LINETO:
                    path.addLine(lastX, lastY, c[0], c[1]);
                    lastX = c[0];
                    lastY = c[1];
                    break;
                case java.awt.geom.PathIterator.SEG_QUADTO:
                    // Quadratic segments become cubics by the same two-thirds rule as in path
                    // data.
                    path.addBezier(lastX, lastY, lastX + 2f / 3f * (c[0] - lastX), lastY + 2f / 3f * (c[1] - lastY),
                            c[2] + 2f / 3f * (c[0] - c[2]), c[3] + 2f / 3f * (c[1] - c[3]), c[2], c[3]);
                    lastX = c[2];
                    lastY = c[3];
                    break;
                case java.awt.geom.PathIterator.SEG_CUBICTO:
                    path.addBezier(lastX, lastY, c[0], c[1], c[2], c[3], c[4], c[5]);
                    lastX = c[4];
                    lastY = c[5];
                    break;
                default:
                    // The remaining segment type, a close, ends the figure.
                    path.closeFigure();
                    break;
            }
            it.next();
        }
        return advance;
    }
}
