/*
 * Builds and drives the layout of one SmartArt diagram. The constructor creates the algorithm tree
 * from the layout definition and propagates the data tree through it. It then collects every
 * layout point depth-first and wraps their shapes in a locked group shape, with style labels and
 * indices assigned. recalculateLayout then sizes and positions the points to the frame, and
 * applyGeometry resolves each shape's style and colors, blending colors by the index a point holds
 * within its label group.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class SmartArtLayoutEngine extends DomObject<SmartArt> {
    /**
     * Root algorithm node built from the layout definition; its node list supplies the root point.
     */
    private final AlgorithmContext layout;

    public final AlgorithmContext getLayout() {
        return layout;
    }

    public final SmartArt getSmartArt() {
        return parentImmediate;
    }
    private final LayoutNode rootPoint;
    private final List<LayoutNode> points;
    private final GroupShape group;

    public final GroupShape getGroup() {
        return group;
    }
    /**
     * Frame size used for the last layout pass; it is replaced on each recalculateLayout call.
     */
    private Dimension2 context = new Dimension2();

    public final Dimension2 getContext() {
        return context;
    }

    public SmartArtLayoutEngine(SmartArt frame, com.aspose.slides.internal.odf.LayoutNode2 root, ChartNode data) {
        super(frame);
        layout = (AlgorithmContext) SmartArtAlgorithmBase.create(this, root, null);
        // Propagation starts at the root with no layout point; the first entry of the layout's
        // node list is then taken as the root point, and the whole data tree is attached to it.
        getLayout().propagate(null, data);
        rootPoint = getLayout().getNodeList().get_Item(0);
        rootPoint.getElements().addItem(data);
        points = new List<LayoutNode>();
        // Plain depth-first order with the root first; this list backs findPoint, bindPoints,
        // hideEmptyShapes, applyGeometry and maxOrder.
        collectDescendants(rootPoint, points, false);

        group = new GroupShape((ShapeCollection) getSmartArt().getSlide().getShapes());
        // All five group locks are turned on before any shape is added.
        GroupShapeLock groupLock = (GroupShapeLock) group.getShapeLock();
        groupLock.setGroupingLocked(true);
        groupLock.setPositionLocked(true);
        groupLock.setRotationLocked(true);
        groupLock.setSizeLocked(true);
        groupLock.setUngroupingLocked(true);
        ShapeCollection ownerShapes = (ShapeCollection) group.getShapes();
        List<SmartArtNode> shapes = collectShapes();
        // Each shape is attached to the group's collection, added to it and bound to its own style
        // state, in the order collectShapes returns.
        for (SmartArtNode item : shapes) {
            SmartArtShape shape = item.getShape();
            shape.attachTo(ownerShapes);
            ownerShapes.attachShape(shape);
            shape.getStyleState().bindShape(shape);
        }
        // Style labels and indices are set only after every shape is attached; applyGeometry later
        // reads them.
        assignShapeNames(shapes);
    }

    public final void addPresentation(SmartArtNodeCollection styles) {
        rootPoint.accept(styles);
    }

    public final void addShapeBinding(LayoutNodeList spBindings) {
        rootPoint.addConnectors(spBindings);
    }

    public final void bindPoints(SmartArtNode stats) {
        stats.bindLayoutNodes(points);
    }

    /**
     * Linear search that returns the first point whose name matches, or null when none does.
     */
    public final LayoutNode findPoint(String name) {
        for (LayoutNode point : points) {
            if (StringExtensions.areEqual(point.getName(), name)) {
                return point;
            }
        }
        return null;
    }

    public final void recalculateLayout() {
        // A fresh Dimension2 is built on each call, so a changed frame size is picked up.
        context = new Dimension2(getSmartArt().getWidth(), getSmartArt().getHeight());
        rootPoint.reset();
        rootPoint.updateFinalValue(61, getContext().getWidth());
        rootPoint.updateFinalValue(15, getContext().getHeight());
        getLayout().prepareLayout();
        getLayout().runLayout();
        // If the root's layout manager reports that it rescaled the children to fit the context,
        // the root is reinitialized, pending values are flushed and the layout runs a second time.
        // Positions are updated and balanced only after the final run.
        if (rootPoint.getLayoutManager().scaleChildren(rootPoint, getContext())) {
            rootPoint.initLayout();
            rootPoint.flushPending();
            getLayout().runLayout();
        }
        rootPoint.updatePositions();
        rootPoint.balance();
    }

    /**
     * Only points whose shape has a text frame with non-empty text have their stats applied to the
     * shape. Points without a shape, without a text frame or with empty text are left untouched.
     */
    public final void hideEmptyShapes() {
        for (LayoutNode item : points) {
            SmartArtShape shape = item.getStats().getShape();

            if (shape != null)
                if (shape.getTextFrameInternal() != null)
                    if (!StringExtensions.areEqual(shape.getTextFrameInternal().getText(), StringExtensions.EMPTY)) {
                        item.getStats().applyToShape();
                    }
        }
    }

    /**
     * Points with a shape get their style resolved; points without one have their style index and
     * count reset to 0.
     */
    public final void applyGeometry() {

        for (LayoutNode item : points) {
            if (item.getStats().getShape() != null) {
                applyPointGeometry(item);
            } else {
                item.getData().getStyleInfo().setStyleIdx(0);
                item.getData().getStyleInfo().setStyleCnt(0);
            }
        }
    }

    /**
     * Returns the deepest depth among the points; points always holds at least the root, so the
     * MIN_VALUE seed never comes back.
     */
    final int maxOrder() {
        int order = Integer.MIN_VALUE;

        for (LayoutNode point : points) {
            if (order < point.getDepth())
                order = point.getDepth();
        }
        return order;
    }

    /**
     * Gathers the stats of points that own a shape, visiting points in text-fitter-last order,
     * backwards when the layout's child order is 2. Each shaped point gets the next running depth
     * (0, 1, 2, ...) before the list is sorted by SmartArtNode's own ordering.
     */
    private List<SmartArtNode> collectShapes() {
        List<SmartArtNode> result = new List<SmartArtNode>();
        boolean reverseOrder = getLayout().getChildOrder() == 2;

        List<LayoutNode> ordered = new List<LayoutNode>();
        collectDescendants(rootPoint, ordered, true);

        int depth = 0;
        // The reverse walk runs from size-1 down to 0 inclusive, and the forward walk from 0 up to
        // size exclusive; with 3 points, the reverse walk visits 2, 1, 0.
        int start = reverseOrder ? ordered.size() - 1 : 0;
        int end = reverseOrder ? 0 : ordered.size();

        for (int i = start; reverseOrder ? (i >= end) : (i < end); i += reverseOrder ? -1 : 1) {
            SmartArtNode stats = ordered.get_Item(i).getStats();
            if (stats.getShape() != null) {
                result.addItem(stats);
                stats.setDepth(depth);
                depth++;
            }
        }

        result.sort();
        return result;
    }

    /**
     * Gives each shaped point a style label, which is its definition's label or, when that is
     * empty, a name built from its data, and groups points by label. Points are then numbered
     * within each group, and points tied to the same data element share a number. The group's
     * total becomes every member's style count.
     */
    private void assignShapeNames(List<SmartArtNode> shapes) {
        Dictionary<String, List<LayoutNode>> groups = new Dictionary<String, List<LayoutNode>>();

        for (SmartArtNode item : shapes) {
            String key = item.getSource().getDefinition().getStyleLabel();
            if (StringExtensions.isNullOrEmpty(key))
                key = buildShapeName(item.getSource());
            item.getSource().getData().getStyleInfo().setStyleLbl(key);

            if (!groups.containsKey(key)) {
                List<LayoutNode> groupedItems = new List<LayoutNode>();
                groupedItems.addItem(item.getSource());
                groups.addItem(key, groupedItems);
            } else {
                groups.get_Item(key).addItem(item.getSource());
            }
            // -1 marks a point as not yet numbered; the second pass numbers only marked points, so
            // points that already received a shared index are skipped.
            item.getSource().getData().getStyleInfo().setStyleIdx(-1);
        }

        for (List<LayoutNode> names : groups.getValues()) {
            int nameSuffix = 0;

            for (int i = 0; i < names.size(); i++) {
                LayoutNode item = names.get_Item(i);
                if (item.getData().getStyleInfo().getStyleIdx() == -1) {
                    item.getData().getStyleInfo().setStyleIdx(nameSuffix);
                    // The data element is the point's first attached element, or its owner when
                    // none is attached.
                    ChartNode d = item.getElements().size() > 0
                            ? item.getElements().get_Item(0)
                            : item.getOwner();

                    // For an element of type 3, only the next point is linked, and only when it is
                    // auto-laid out and refers to the same element; that next point may belong to
                    // another label group.
                    if (d.getNodeType() == 3) {
                        LayoutNode next = item.getNext();

                        if (next != null
                                && (next.getElements().containsItem(d) || next.getOwner() == d)
                                && next.getStats().isAutoLayout()
                        ) {
                            next.getData().getStyleInfo().setStyleIdx(nameSuffix);
                        }
                    } else {
                        // nodes sharing the same data element get the same index
                        for (LayoutNode iPt : names) {
                            if (iPt != item && (iPt.getElements().containsItem(d) || iPt.getOwner() == d)) {
                                iPt.getData().getStyleInfo().setStyleIdx(nameSuffix);
                            }
                        }
                    }

                    // Example: in a group A, B, C where B shares A's element and A's element is
                    // not of type 3, the numbers are A=0, B=0, C=1, and the count is 2.
                    nameSuffix++;
                }
            }

            for (LayoutNode item : names) {
                item.getData().getStyleInfo().setStyleCnt(nameSuffix);
            }
        }
    }

    /**
     * Resolves a point's shape style. The scene style and color definition are looked up by the
     * point's style label, then by its built name, and the shape is left as is if either is
     * missing. The matched scene style is shared by every point with that label, so its references
     * are overwritten with this point's values, pushed to the shape, then put back.
     */
    private void applyPointGeometry(LayoutNode point) {
        SmartArtNode stats = point.getStats();
        SmartArtShape shape = stats.getShape();
        boolean isDeleted = stats.isDetached();

        String name = point.getData().getStyleInfo().getStyleLbl();
        String drawingName = buildShapeName(point);

        com.aspose.slides.internal.odf.SceneStyleDefinition scene = findLayoutNode(name);
        if (scene == null) {
            scene = findLayoutNode(drawingName);
        }

        com.aspose.slides.internal.odf.ColorsDefinition colors = findStyleByName(name);
        if (colors == null) {
            colors = findStyleByName(drawingName);
        }
        if (scene == null || colors == null) {
            return;
        }
        // the shared style is modified temporarily and restored after it is applied
        com.aspose.slides.internal.odf.NamedElement fillEffect = scene.getStyle().getFillRef().getColor();
        com.aspose.slides.internal.odf.NamedElement lineEffect = scene.getStyle().getLnRef().getColor();
        com.aspose.slides.internal.odf.NamedElement fontEffect = scene.getStyle().getFontRef().getColorChoice();
        long fillRef = scene.getStyle().getFillRef().getIndex();
        long lineRef = scene.getStyle().getLnRef().getIndex();
        byte fontRef = scene.getStyle().getFontRef().getIndex();
        int pos = point.getData().getStyleInfo().getStyleIdx();
        int count = point.getData().getStyleInfo().getStyleCnt();
        com.aspose.slides.internal.odf.ShapeStyle shapeStyle = point.getData().getStyleInfo().getStyle();

        {
            // An explicit shape style on the data takes precedence over the color list; the list
            // color is picked by the point's index pos among count.
            if (shapeStyle != null) {
                scene.getStyle().getFillRef().setColor(shapeStyle.getFillRef().getColor());
                scene.getStyle().getFillRef().setIndex(shapeStyle.getFillRef().getIndex());
            } else if (colors.getFillColors() != null) {
                com.aspose.slides.internal.odf.NamedElement color = computeColor(colors.getFillColors(), pos, count);
                if (color != null)
                    scene.getStyle().getFillRef().setColor(color);
                if (isDeleted) {
                    scene.getStyle().getFillRef().setIndex(0L);
                }
            }
        }

        {
            if (shapeStyle != null) {
                scene.getStyle().getLnRef().setColor(shapeStyle.getLnRef().getColor());
                scene.getStyle().getLnRef().setIndex(shapeStyle.getLnRef().getIndex());
            } else if (colors.getLineColors() != null) {
                com.aspose.slides.internal.odf.NamedElement color;
                // A detached point whose line index is 0 takes its line color from the fill list
                // instead, and when a color results, its line index is raised to 1. The &
                // 0xFFFFFFFFL compares the index as an unsigned 32-bit value.
                if (isDeleted && (scene.getStyle().getLnRef().getIndex() & 0xFFFFFFFFL) == 0) {
                    color = colors.getFillColors() != null ? computeColor(colors.getFillColors(), pos, count) : null;
                } else {
                    color = computeColor(colors.getLineColors(), pos, count);
                }

                if (color != null) {
                    scene.getStyle().getLnRef().setColor(color);
                    if (isDeleted && (scene.getStyle().getLnRef().getIndex() & 0xFFFFFFFFL) == 0) {
                        scene.getStyle().getLnRef().setIndex(1);
                    }
                }
            }
        }

        {
            if (colors.getTextFillColors() != null) {
                com.aspose.slides.internal.odf.NamedElement color = computeColor(colors.getTextFillColors(), pos, count);

                // When the text color list yields no color, the shape style's font reference is
                // copied unless the shape type is 8. For type 8, and whenever a color exists, the
                // computed value is set even if it is null.
                if (color == null && shape.getShapeType() != 8) {
                    if (shapeStyle != null) {
                        scene.getStyle().getFontRef().setColorChoice(shapeStyle.getFontRef().getColorChoice());
                        scene.getStyle().getFontRef().setIndex(shapeStyle.getFontRef().getIndex());
                    }
                } else {
                    scene.getStyle().getFontRef().setColorChoice(color);
                }
            } else {
                if (shapeStyle != null) {
                    scene.getStyle().getFontRef().setColorChoice(shapeStyle.getFontRef().getColorChoice());
                    scene.getStyle().getFontRef().setIndex(shapeStyle.getFontRef().getIndex());
                }
            }
        }

        // This call runs while the overrides are in place, so the restore must come after it.
        ShapeStyleHelper.applyShapeStyleReferences(shape, scene.getStyle());

        scene.getStyle().getFillRef().setColor(fillEffect);
        scene.getStyle().getLnRef().setColor(lineEffect);
        scene.getStyle().getFontRef().setColorChoice(fontEffect);
        scene.getStyle().getFillRef().setIndex(fillRef);
        scene.getStyle().getLnRef().setIndex(lineRef);
        scene.getStyle().getFontRef().setIndex(fontRef);
    }

    private com.aspose.slides.internal.odf.SceneStyleDefinition findLayoutNode(String name) {
        for (com.aspose.slides.internal.odf.SceneStyleDefinition item : getSmartArt().getParts().getStyleDef().getStyleLabels()) {
            if (StringExtensions.areEqual(item.getName(), name)) {
                return item;
            }
        }
        return null;
    }

    private com.aspose.slides.internal.odf.ColorsDefinition findStyleByName(String name) {
        for (com.aspose.slides.internal.odf.ColorsDefinition item : getSmartArt().getParts().getLayoutInfo().getStyleLabels()) {
            if (StringExtensions.areEqual(item.getName(), name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns null for method 0, an empty choice list, or a result equal to CaseOption.EMPTY. With
     * two or more choices, method 2 blends centered, method 1 blends linearly, and any other
     * method cycles by pos modulo the choice count (pos 5 of 3 choices takes choice 2). With one
     * choice, that choice is used whatever the method.
     */
    private com.aspose.slides.internal.odf.NamedElement computeColor(com.aspose.slides.internal.odf.ColorDefinition color, int pos, int count) {
        CaseOption result = (com.aspose.slides.internal.imaging3.CaseOption.EMPTY).cloneValue();

        if (color.getMethod() != 0) {
            if (color.getColorChoices().size() > 1) {
                ColorFormat start = toColorFormat(color.getColorChoices().get_Item(0));
                ColorFormat end = toColorFormat(color.getColorChoices().get_Item(1));

                if (color.getMethod() == 2) {
                    interpolateCenteredColor(start, end, pos, count).copyTo(result);
                } else if (color.getMethod() == 1) {
                    interpolateColor(start, end, pos, count).copyTo(result);
                } else {
                    toColorFormat(color.getColorChoices().get_Item(pos % color.getColorChoices().size())).resolveColorDataInSlide(getSmartArt().getSlide(), null).copyTo(result);
                }
            } else if (color.getColorChoices().size() > 0) {
                toColorFormat(color.getColorChoices().get_Item(0)).resolveColorDataInSlide(getSmartArt().getSlide(), null).copyTo(result);
            }
        }

        if (CaseOption.areEqual(result, com.aspose.slides.internal.imaging3.CaseOption.EMPTY)) {
            return null;
        }

        com.aspose.slides.internal.odf.ColorTransforms xfrm = new com.aspose.slides.internal.odf.ColorTransforms();
        // Packs the channels into 24 bits; for example, R 255, G 128, B 0 gives 0xFF8000.
        xfrm.setRgb((
                (((result.getR() & 0xFF) << 16) |
                        ((result.getG() & 0xFF) << 8) |
                        ((result.getB() & 0xFF) << 0)) & (0xFFFFFFFFL)));

        // Opaque colors get no alpha transform; otherwise alpha is scaled to 0-100, so A 128 gives
        // about 50.2.
        if ((result.getA() & 0xFF) != 0xFF) {
            com.aspose.slides.internal.odf.ScaleValue alpha = new com.aspose.slides.internal.odf.ScaleValue();
            alpha.setValue((float) (((result.getA() & 0xFF) * 100.0) / 255.0));
            xfrm.addTransform(new com.aspose.slides.internal.odf.NamedElement("alpha", alpha));
        }

        return new com.aspose.slides.internal.odf.NamedElement("srgbClr", xfrm);
    }

    /**
     * Blends the start and end colors in HSL with weight k = pos/(count-1), and blends alpha
     * linearly. For example, pos 2 of 5 gives k 0.5, halfway. A count of 0 returns the start color
     * unchanged, and a count of 1 gives k 0, the start color.
     */
    private com.aspose.slides.internal.imaging3.CaseOption interpolateColor(ColorFormat c1, ColorFormat c2, int pos, int count) {
        if (count == 0)
            return c1.getColorValue();

        FloatColor f1 = c1.resolveRgbForSlide(getSmartArt().getSlide());
        FloatColor f2 = c2.resolveRgbForSlide(getSmartArt().getSlide());
        float k;
        float ba_h = 0x0;
        float ba_s = 0x0;
        float ba_l = 0x0;
        float ea_h = 0x0;
        float ea_s = 0x0;
        float ea_l = 0x0;
        float[] startH = new float[]{0x0};
        float[] startS = new float[]{0x0};
        float[] startL = new float[]{0x0};

        ColorFormat.rgbToHsl(f1.red, f1.green, f1.blue, startH, startS, startL);
        ba_h = startH[0];
        ba_s = startS[0];
        ba_l = startL[0];
        float[] endH = new float[]{0x0};
        float[] endS = new float[]{0x0};
        float[] endL = new float[]{0x0};

        ColorFormat.rgbToHsl(f2.red, f2.green, f2.blue, endH, endS, endL);
        ea_h = endH[0];
        ea_s = endS[0];
        ea_l = endL[0];
        k = (count - 1) == 0 ? 0 : ((float) (pos)) / (count - 1);
        float g = ((1 - k));
        float hsl_h_ = (g * ba_h) + (k * ea_h);
        float hsl_s_ = (g * ba_s) + (k * ea_s);
        float hsl_l_ = (g * ba_l) + (k * ea_l);
        float a = (g * f1.alpha) + (k * f2.alpha);
        FloatColor c_ = ColorFormat.hslToRgb(hsl_h_, hsl_s_, hsl_l_);
        c_.alpha = a;
        return c_.toColor();
    }

    /**
     * Works like interpolateColor, but the weight of the end color rises over the first half of
     * the positions and falls back over the second half.
     */
    private com.aspose.slides.internal.imaging3.CaseOption interpolateCenteredColor(ColorFormat c1, ColorFormat c2, int pos, int count) {
        FloatColor f1 = c1.resolveRgbForSlide(getSmartArt().getSlide());
        FloatColor f2 = c2.resolveRgbForSlide(getSmartArt().getSlide());
        float k;
        float ba_h = 0x0;
        float ba_s = 0x0;
        float ba_l = 0x0;
        float ea_h = 0x0;
        float ea_s = 0x0;
        float ea_l = 0x0;

        float[] startH = new float[]{0x0};
        float[] startS = new float[]{0x0};
        float[] startL = new float[]{0x0};

        ColorFormat.rgbToHsl(f1.red, f1.green, f1.blue, startH, startS, startL);
        ba_h = startH[0];
        ba_s = startS[0];
        ba_l = startL[0];

        float[] endH = new float[]{0x0};
        float[] endS = new float[]{0x0};
        float[] endL = new float[]{0x0};

        ColorFormat.rgbToHsl(f2.red, f2.green, f2.blue, endH, endS, endL);
        ea_h = endH[0];
        ea_s = endS[0];
        ea_l = endL[0];

        // colors run from the start color to the end color and back again
        int mid = ValueConverter.toInt32(IndexMath.ceiling((float) count / 0x2), 14);

        // mid is ceil(count/2). With count 5 (mid 3), positions 0-4 get end weights 0, 1/3, 2/3,
        // 2/3, 1/3, because count % 2 repeats the odd middle; with count 4 (mid 2) they get 0,
        // 0.5, 1, 0.5. A count of 0 gives mid 0 and yields the end color.
        boolean second_half = pos >= mid;
        int startIndex = second_half ? (pos - mid) + (count % 2) : pos;

        k = mid == 0 ? 0 : ((float) (startIndex)) / mid;
        float g = second_half ? k : (1 - k);
        k = second_half ? (1 - k) : k;

        float hsl_h_ = (g * ba_h) + (k * ea_h);
        float hsl_s_ = (g * ba_s) + (k * ea_s);
        float hsl_l_ = (g * ba_l) + (k * ea_l);
        float a = (g * f1.alpha) + (k * f2.alpha);

        FloatColor c_ = ColorFormat.hslToRgb(hsl_h_, hsl_s_, hsl_l_);
        c_.alpha = a;
        return c_.toColor();
    }

    /**
     * Builds a ColorFormat with no parent and applies the color element to it.
     */
    private static ColorFormat toColorFormat(com.aspose.slides.internal.odf.NamedElement color) {
        ColorFormat f = new ColorFormat(null);
        ColorTransformHelper.applyColorNode(f, color);
        return f;
    }

    /**
     * Adds node, then its subtree depth-first. With skipSmartArtFonts set, children that are
     * auto-laid out and managed by SmartArtTextFitter are visited at each level only after their
     * other siblings' subtrees.
     */
    private static void collectDescendants(LayoutNode node, List<LayoutNode> nodes, boolean skipSmartArtFonts) {
        nodes.addItem(node);

        if (skipSmartArtFonts) {
            // auxiliary text-fitting children are collected after their siblings
            for (LayoutNode next : node.getChildren()) {
                if (next.getStats().isAutoLayout() && next.getLayoutManager() instanceof SmartArtTextFitter)
                    continue;

                collectDescendants(next, nodes, skipSmartArtFonts);
            }

            for (LayoutNode next : node.getChildren()) {
                if (next.getStats().isAutoLayout() && next.getLayoutManager() instanceof SmartArtTextFitter) {
                    collectDescendants(next, nodes, skipSmartArtFonts);
                }
            }
        } else {
            for (LayoutNode next : node.getChildren())
                collectDescendants(next, nodes, skipSmartArtFonts);
        }
    }

    /**
     * Builds a fallback style label from the point's data element (its first attached element,
     * else its owner). The label is a prefix chosen by node type, a 1D/2D part for type 6 elements
     * or type 5 owners depending on whether the layout manager supports child sizing, and a level
     * capped at 4. With an owner not of type 5, a type 2 element at depth 3 gives asst2, and a
     * type 3 element at depth 0 gives node1.
     */
    private static String buildShapeName(LayoutNode point) {
        StringAccumulator b = new StringAccumulator();
        ChartNode t = point.getElements().size() > 0 ? point.getElements().get_Item(0) : point.getOwner();
        switch (t.getNodeType()) {
            case 2:
                b.append("asst");
                break;
            case 5:
                b.append("parChTrans");
                break;
            case 6:
                b.append("sibTrans");
                break;
            default:
                b.append("node");
                break;
        }

        if (t.getNodeType() == 6 || point.getOwner().getNodeType() == 5) {
            b.append(point.getLayoutManager().supportsChildSizing() ? "2D" : "1D");
        }

        int level = t.getDepth();

        if (level > 0 && t.getNodeType() == 2) {
            level -= 1;
        } else if (level == 0 && t.getNodeType() == 3) {
            level = 1;
        }

        b.append(IndexMath.min(4, level));
        return b.toString();
    }
}
