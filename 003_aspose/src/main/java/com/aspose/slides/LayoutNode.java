/*
 * Holds one node of a SmartArt layout tree and drives the recursive solve that sizes and places
 * the tree. Numeric values live in four maps keyed by int: localValues and finalValues are read by
 * getValue, maxValues caps what setLocalValue and updateFinalValue accept, and pendingValues holds
 * sizes staged by applyScaleTo until flushPending writes them through setValue. reset() must run
 * before any value is capped, set or scaled, since only reset() creates maxValues and
 * pendingValues. layout() runs solveTree, which solves every node after all of its descendants,
 * and then solve(), which repeats solveOnce until it succeeds or 100 passes have run.
 * updatePositions and balance each walk the tree from this node downwards, moving children and
 * equalising values named by type-7 rules.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.PresLayoutVarsElement;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class LayoutNode extends TreeNode {
    public final LayoutNode getParentNode() {
        return (LayoutNode)super.getParent();
    }

    public final List<LayoutNode> getChildren() {
        return children;
    }

    public final LayoutNode getPrevious() {
        return (LayoutNode)super.getPreviousSibling();
    }

    public final LayoutNode getNext() {
        return (LayoutNode)super.getNextSibling();
    }

    /**
     * Size and position record for this node; it is created in the constructor with this node as
     * its argument and is reset, but never replaced, by reset().
     */
    private SmartArtNode stats;

    /**
     * Data nodes attached to this layout node; addConnectors links each of them to this node, and
     * findByName matches on their text.
     */
    private final List<ChartNode> elements;

    public final List<ChartNode> getElements() {
        return elements;
    }

    private final ChartNode owner;

    public final ChartNode getOwner() {
        return owner;
    }

    private AlgorithmContext context;

    public final AlgorithmContext getContext() {
        return context;
    }

    /**
     * The name of the layout definition element this node was made from.
     */
    public final String getName() {
        return context.getName();
    }

    /**
     * The layout definition element this node was made from.
     */
    public final com.aspose.slides.internal.odf.LayoutNode2 getDefinition() {
        return (com.aspose.slides.internal.odf.LayoutNode2) context.getDefinition();
    }

    /**
     * The node whose size this node's text is fitted against: the parent node that holds it, or
     * this node itself at the root.
     */
    public final LayoutNode getReferenceNode() {
        LayoutNode parent = getParentNode();
        return parent != null ? parent : this;
    }

    public final SmartArtNode getStats() {
        return stats;
    }

    public final LayoutNode getRoot() {
        LayoutNode node = this;
        while (node.getParentNode() != null) {
            node = node.getParentNode();
        }
        return node;
    }

    private SmartArtAlgorithm layoutManager;

    public final SmartArtAlgorithm getLayoutManager() {
        return layoutManager;
    }

    public final void setLayoutManager(SmartArtAlgorithm value) {
        layoutManager = value;
    }

    private RuleCollector rules;

    public final RuleCollector getRules() {
        return rules;
    }

    public final void setRules(RuleCollector value) {
        rules = value;
    }

    private BorderCollection constraints;

    public final BorderCollection getConstraints() {
        return constraints;
    }

    public final void setConstraints(BorderCollection value) {
        constraints = value;
    }

    private final List<LayoutNode> children;

    /**
     * Both axis components come from the shape's custLinFact values divided by 100000 in the
     * constructor, so 50000 becomes 0.5; this initializer is always overwritten there.
     */
    private DoubleVector scaleRange = new DoubleVector();

    public final DoubleVector getScaleRange() {
        return scaleRange;
    }

    /**
     * Filled from the custLinFactNeighbor values with the same division by 100000 as scaleRange.
     */
    private DoubleVector offsetRange = new DoubleVector();

    public final DoubleVector getOffsetRange() {
        return offsetRange;
    }

    /**
     * Defaults to 1.0 on an axis whose custom scale is zero; otherwise it holds the custom scale
     * divided by 100000.
     */
    private DoubleVector defaultScale = new DoubleVector();

    public final DoubleVector getDefaultScale() {
        return defaultScale;
    }

    /**
     * Writes the given vector into the existing defaultScale through copyTo, leaving the field
     * itself pointing at the same object.
     */
    public final void mergeDefaultScale(DoubleVector value) {
        value.copyTo(defaultScale);
    }

    /**
     * Values recorded through updateFinalValue; getValue reads them only when localValues has no
     * entry for the key.
     */
    private Dictionary<Integer, Double> finalValues;

    /**
     * Values recorded through setLocalValue; getValue checks this map before every other source.
     */
    private Dictionary<Integer, Double> localValues;

    /**
     * Per-key caps: setValueOverride and updateMaxValue only lower an existing cap unless forced,
     * and setters clamp to it. It stays null until reset() runs.
     */
    private Dictionary<Integer, Double> maxValues;

    /**
     * Sizes staged by applyScaleTo, which flushPending writes and clears. It stays null until
     * reset() runs.
     */
    private Dictionary<Integer, Double> pendingValues;

    /**
     * Number of retry passes solve() has made; reset() sets it back to zero, so each reset allows
     * another 100 passes.
     */
    private double iterationCount = 0.0;

    public LayoutNode(LayoutNode parent, SmartArtNodeShape shape, AlgorithmContext context, ChartNode owner) {
        super(parent, shape);
        PresLayoutVarsElement presLayoutVarsElement = shape.getTextBody();
        double custScaleX = presLayoutVarsElement.getCustScaleX();
        double custScaleY = presLayoutVarsElement.getCustScaleY();
        // A custom scale of zero means none is set and gives 1.0; for example custScaleX 75000
        // gives 0.75 and custScaleX 0 gives 1.0.
        defaultScale = new DoubleVector(custScaleX != 0.0 ? (custScaleX / 100000.0) : 1.0, custScaleY != 0.0 ? (custScaleY / 100000.0) : 1.0);
        scaleRange = new DoubleVector(presLayoutVarsElement.getCustLinFactX() / 100000.0, presLayoutVarsElement.getCustLinFactY() / 100000.0);
        offsetRange = new DoubleVector(presLayoutVarsElement.getCustLinFactNeighborX() / 100000.0, presLayoutVarsElement.getCustLinFactNeighborY() / 100000.0);
        this.owner = owner;
        children = new List<>();
        elements = new List<>();
        finalValues = new Dictionary<>();
        localValues = new Dictionary<>();
        this.context = context;
        stats = new SmartArtNode(this);
        // Each node registers itself in the shared context node list as it is built, so that list
        // holds nodes in construction order.
        this.context.getNodeList().addItem(this);
    }

    @Override
    public void addConnectors(LayoutNodeList nodes) {
        // Creates a type-2 link from each attached data node to this node and a type-3 link from
        // this node to each child, then recurses, so the whole subtree is linked in one call.
        Iterator<ChartNode> elementIterator = getElements().iterator();
        try {
            while (elementIterator.hasNext()) {
                ChartNode element = elementIterator.next();
                nodes.createNode(2, element.getData(), getData(), context.getDiagram().getLayoutDefinition().getUniqueId());
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable; the same pattern closes
            // every loop in this class.
            if (ValueConverter.isDisposableIterator(elementIterator, IDisposable.class)) {
                ((IDisposable)elementIterator).dispose();
            }
        }
        Iterator<LayoutNode> childIterator = getChildren().iterator();
        try {
            while (childIterator.hasNext()) {
                LayoutNode child = childIterator.next();
                nodes.createNode(3, getData(), child.getData(), context.getDiagram().getLayoutDefinition().getUniqueId());
                child.addConnectors(nodes);
            }
        } finally {
            if (ValueConverter.isDisposableIterator(childIterator, IDisposable.class)) {
                ((IDisposable)childIterator).dispose();
            }
        }
    }

    /**
     * Returns 0 for a key that has no final value, so callers that must tell "unset" from "zero"
     * use hasFinalValue.
     */
    public final double getFinalValue(int name) {
        if (!finalValues.containsKey(name)) {
            return 0;
        }
        return finalValues.get_Item(name);
    }

    /**
     * An existing cap is only lowered, compared after rounding: with a cap of 10, a value of 12
     * leaves it at 10 while 8 lowers it to 8; the final value is then recorded under that cap.
     */
    public final void updateMaxValue(int name, double value) {
        if (!maxValues.containsKey(name)) {
            maxValues.addItem(name, value);
        } else {
            double current = maxValues.get_Item(name);
            if (IndexMath.round(current) > IndexMath.round(value)) {
                maxValues.set_Item(name, value);
            }
        }
        updateFinalValue(name, value);
    }

    public final void updateFinalValue(int name, double value) {
        // Clamps to the cap when the rounded value exceeds the rounded cap, so a cap of 10 turns a
        // value of 12 into a final value of 10.
        if (maxValues.containsKey(name)) {
            double current = maxValues.get_Item(name);
            if (IndexMath.round(current) < IndexMath.round(value)) {
                value = maxValues.get_Item(name);
            }
        }
        if (finalValues.containsKey(name)) {
            finalValues.set_Item(name, value);
            return;
        }
        finalValues.addItem(name, value);
    }

    public final boolean hasFinalValue(int name) {
        return finalValues.containsKey(name);
    }

    public final boolean hasMaxValue(int name) {
        return maxValues.containsKey(name);
    }

    /**
     * Applies the same scale to each listed key in turn; each call also recurses into the
     * children.
     */
    public final void applyScale(double scale, int... values) {
        for (int num : values) {
            applyScaleTo(scale, num);
        }
    }

    public final void applyScaleTo(double scale, int name) {
        // Only shrinking is supported: a scale of 1.0 or more leaves this node and its subtree
        // untouched.
        if (scale >= 1.0) {
            return;
        }
        FormulaValue formulaValue = ValueConverter.castTo(layoutManager.getSettings(), FormulaValue.class);
        // The formula branch runs only when the layout manager's settings are a FormulaValue and
        // the key is one of the rounded shape codes.
        boolean is_formula = formulaValue != null && ShapeGeometry.isRoundedShapeCode(name);
        if (is_formula) {
            // A nonzero formula value scales keys 61 and 15 together, whichever of them was
            // requested, so both sides shrink by the same factor.
            if (formulaValue.getValue() != 0.0) {
                double value = getValue(61);
                putPending(61, value * scale);
                putPending(15, getValue(15) * scale);
            }
            else {
                // With a zero formula value the current value is first raised to the stats'
                // resolved X (for 61) or Y (otherwise), so the scaled size starts from no less
                // than that minimum.
                double minimum = name == 61 ? stats.getResolvedX() : stats.getResolvedY();
                double value = getValue(name);
                if (value < minimum) {
                    value = minimum;
                }
                double value2 = value * scale;
                putPending(name, value2);
            }
        }
        else {
            double value;
            if (name == 61) {
                // Key 61 is scaled from its own value and key 63 is scaled alongside only when
                // both already have final values; otherwise the stats width is the base.
                if (hasFinalValue(61) && hasFinalValue(63)) {
                    value = getValue(name);
                    putPending(63, getValue(63) * scale);
                }
                else {
                    value = stats.getWidth();
                }
            }
            else if (name == 15) {
                // Key 15 pairs with 17 in the same way, falling back to the stats height.
                if (hasFinalValue(15) && hasFinalValue(17)) {
                    value = getValue(name);
                    putPending(17, getValue(17) * scale);
                }
                else {
                    value = stats.getHeight();
                }
            }
            else {
                value = getValue(name);
            }
            // The result is only staged in pendingValues; nothing is visible through getValue
            // until flushPending runs.
            putPending(name, value * scale);
        }
        Iterator<LayoutNode> iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode next = iterator.next();
                if (is_formula) {
                    // Children of a nonzero-formula node are scaled on both 61 and 15 with the
                    // same factor.
                    if (formulaValue.getValue() != 0.0) {
                        next.applyScaleTo(scale, 61);
                        next.applyScaleTo(scale, 15);
                    }
                    else if (next.getLayoutManager().isDirected()) {
                        next.applyScaleTo(scale, name);
                    }
                    else if (name == 61 && stats.getKeyedValue(13) != 0.0) {
                        // A nonzero keyed value 13 softens the child's scale: with scale 0.8 and
                        // keyed value 0.6 the child gets 0.8 × (1 − 0.4 / 4) = 0.72.
                        next.applyScaleTo(scale * (1.0 - (1.0 - stats.getKeyedValue(13)) / 4.0), name);
                    }
                    else if (name == 15 && stats.getKeyedValue(14) != 0.0) {
                        next.applyScaleTo(scale * (1.0 - (1.0 - stats.getKeyedValue(14)) / 4.0), name);
                    }
                    else {
                        double minvalue;
                        double maxvalue;
                        if (name == 61) {
                            // The child may shrink only by as much as it must to fit the smaller
                            // of this node's scaled width times the scale and the width staged
                            // above; this relies on key 61 having been staged by the branch above.
                            minvalue = IndexMath.min(stats.getScaledWidth() * scale, pendingValues.get_Item(61));
                            maxvalue = next.getStats().getWidth();
                        }
                        else {
                            minvalue = IndexMath.min(stats.getScaledHeight() * scale, pendingValues.get_Item(15));
                            maxvalue = next.getStats().getHeight();
                        }
                        // For example, an available width of 60 against a child width of 80 gives
                        // a ratio of 0.75 and the child is scaled by scale × 0.75; a ratio of 1 or
                        // more leaves the child alone.
                        double ratio = minvalue / maxvalue;
                        if (ratio < 1.0) {
                            double scale2 = scale * ratio;
                            next.applyScaleTo(scale2, name);
                        }
                    }
                }
                else {
                    // Outside the formula branch every child receives the same scale and key.
                    next.applyScaleTo(scale, name);
                }
            }
        }
        finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    public final void flushPending() {
        // Children flush first, so a whole subtree is committed from the leaves up before this
        // node's own staged values are applied.
        Iterator<LayoutNode> iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().flushPending();
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        Iterator keyIterator = pendingValues.getKeys().iterator();
        try {
            while (keyIterator.hasNext()) {
                int name = ValueConverter.castNonNull(keyIterator.next(), int.class);
                double value = pendingValues.get_Item(name);
                // Committing through setValue also lowers the cap, so a staged shrink cannot later
                // be undone by a larger value without forceUpdate.
                setValue(name, value);
            }
        } finally {
            if (ValueConverter.isDisposableIterator(keyIterator, IDisposable.class)) {
                ((IDisposable)keyIterator).dispose();
            }
        }
        // Clearing after the commit means a second flush without new scaling does nothing.
        pendingValues.clear();
    }

    public final void setLocalValue(int name, double value) {
        // The stored value never exceeds the cap after rounding; a cap of 10 turns a value of 12
        // into 10.
        if (maxValues.containsKey(name)) {
            double max = maxValues.get_Item(name);
            if (IndexMath.round(max) < IndexMath.round(value)) {
                value = maxValues.get_Item(name);
            }
        }
        if (!localValues.containsKey(name)) {
            localValues.addItem(name, value);
        }
        else {
            localValues.set_Item(name, value);
        }
        // Keys 22 and 27 also refresh the cached sizes in the stats record, so later size reads
        // see the new value.
        if (name == 22 || name == 27) {
            stats.cacheSizes();
        }
    }

    public final void setValue(int name, double value) {
        setValueOverride(name, value, false);
    }

    public final void setValueOverride(int name, double value, boolean forceUpdate) {
        // The first value for a key becomes its cap; later values lower it unless forceUpdate is
        // true, which lets the cap rise again.
        if (!maxValues.containsKey(name)) {
            maxValues.addItem(name, value);
        }
        else if (forceUpdate || IndexMath.round(maxValues.get_Item(name)) > IndexMath.round(value)) {
            maxValues.set_Item(name, value);
        }
        // The local value is stored after the cap update, so it is clamped against the cap just
        // written.
        setLocalValue(name, value);
    }

    private void putPending(int name, double value) {
        if (!pendingValues.containsKey(name)) {
            pendingValues.addItem(name, value);
        }
        else {
            pendingValues.set_Item(name, value);
        }
    }

    public final double getMaxValue(int name) {
        // Double.MAX_VALUE stands for "no cap", so comparisons against an uncapped key never
        // clamp.
        return maxValues.containsKey(name) ? maxValues.get_Item(name) : Double.MAX_VALUE;
    }

    /**
     * Lookup order is local value, then final value, then fallbacks derived from the stats record;
     * local values therefore hide final values for the same key.
     */
    public final double getValue(int name) {
        if (localValues.containsKey(name)) {
            return localValues.get_Item(name);
        }
        else if (finalValues.containsKey(name)) {
            return finalValues.get_Item(name);
        }
        else if (ShapeGeometry.isRoundedShapeCode(name)) {
            // Key 61 falls back to the stats width and 15 to the stats height when those are
            // nonzero.
            if (name == 61 && stats.getWidth() != 0.0) {
                return stats.getWidth();
            }
            else if (name == 15 && stats.getHeight() != 0.0) {
                return stats.getHeight();
            }
            else if (ValueConverter.isInstanceOf(getParentNode().getLayoutManager(), ShapeLayoutUpdater.class)) {
                return getParentNode().getEffectiveValue(name);
            }
            return 0;
        }
        // Position keys are built from keyed values 0 and 1 and the stats size: with keyed value 0
        // at 10 and width 40, key 18 gives 10, key 24 gives 50 and key 8 gives 30; keys 32, 1 and
        // 10 do the same vertically. Other keys give 0.
        switch (name) {
            case 18:
                return stats.getKeyedValue(0);

            case 24:
                return stats.getKeyedValue(0) + stats.getWidth();
            case 8:
                return stats.getKeyedValue(0) + stats.getWidth() / 2.0;
            case 32:
                return stats.getKeyedValue(1);

            case 1:
                return stats.getKeyedValue(1) + stats.getHeight();
            case 10:
                return stats.getKeyedValue(1) + stats.getHeight() / 2.0;
        }
        return 0;
    }

    public final double getEffectiveValue(int name) {
        FormulaValue formulaValue = ValueConverter.castTo(layoutManager.getSettings(), FormulaValue.class);
        // With a nonzero formula value the width and height are passed through scaleToRatio and
        // the requested side is taken from the result; all other cases read getValue directly.
        if (formulaValue != null && formulaValue.getValue() != 0.0 && ShapeGeometry.isRoundedShapeCode(name)) {
            Dimension2 size = ShapeGeometry.scaleToRatio(formulaValue.getValue(), getValue(61), getValue(15));
            return name == 61 ? size.getWidth() : size.getHeight();
        }
        return getValue(name);
    }

    /**
     * Returns the width of the first unique border whose dash style equals the key and whose style
     * is 1, or NaN when there is none or no constraints are set.
     */
    public final double findConstraintValue(int value) {
        double v = Double.NaN;
        if (constraints != null) {
            Iterator<BorderFormat> iterator = constraints.getUniqueBorders().iterator();
            while (iterator.hasNext()) {
                BorderFormat next = iterator.next();
                if (next.getDashStyle() == value && next.getStyle() == 1) {
                    return next.getWidth();
                }
            }
        }
        return v;
    }

    /**
     * Starts from the connection's own factor and lowers it to the smallest matching rule factor;
     * connections in mode 1 are never lowered.
     */
    public final double getMinConstraint(LayoutConnection conn) {
        double v = conn.getFactor();
        if (constraints != null) {
            Iterator<BorderFormat> iterator = constraints.getVisibleBorders().iterator();
            while (iterator.hasNext()) {
                BorderFormat next = iterator.next();
                // A rule matches when its style, colour name and dash style equal the connection's
                // for, for-name and type; only a smaller miter limit replaces the running value.
                if (next.getStyle() == conn.getFor() && StringExtensions.isEqual(next.getColorName(), conn.getForName()) && next.getDashStyle() == conn.getType() && conn.getOperation() != 1 && next.getMiterLimit() < v) {
                    v = next.getMiterLimit();
                }
            }
        }
        return v;
    }

    /**
     * Mode 1 yields this node alone, mode 0 yields nothing, and other modes search this node's
     * children (mode 3 searches every descendant); see collectMatches.
     */
    public final List<LayoutNode> findMatching(int mode, String name, int type) {
        List<LayoutNode> accum = new List<LayoutNode>();
        collectMatches(this, mode, name, type, accum);
        return accum;
    }

    /**
     * Depth-first search below this node: each child's attached data texts are checked before the
     * search descends into that child, and the first match wins. This node's own data is not
     * checked.
     */
    public final LayoutNode findByName(String name) {
        Iterator<LayoutNode> childIterator = getChildren().iterator();
        try {
            while (childIterator.hasNext()) {
                LayoutNode child = childIterator.next();
                Iterator<ChartNode> elementIterator = child.getElements().iterator();
                try {
                    while (elementIterator.hasNext()) {
                        ChartNode element = elementIterator.next();
                        if (StringExtensions.isEqual(element.getNodeText(), name)) {
                            return child;
                        }
                    }
                }
                finally {
                    if (ValueConverter.isDisposableIterator(elementIterator, IDisposable.class)) {
                        ((IDisposable)elementIterator).dispose();
                    }
                }
                LayoutNode found = child.findByName(name);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        finally {
            if (ValueConverter.isDisposableIterator(childIterator, IDisposable.class)) {
                ((IDisposable)childIterator).dispose();
            }
        }
    }

    public final LayoutNode findByNameAndOwner(String name, ChartNode data) {
        // Pre-order search that includes this node; a null data argument accepts any owner.
        if (StringExtensions.isEqual(getContext().getName(), name) && (data == null || getOwner() == data)) {
            return this;
        }
        Iterator<LayoutNode> iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode found = iterator.next().findByNameAndOwner(name, data);
                if (found != null) {
                    return found;
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        return null;
    }

    public final List<LayoutNode> getNonFixedChildren() {
        List<LayoutNode> l = new List<LayoutNode>();
        Iterator<LayoutNode> iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode next = iterator.next();
                // Children laid out by a ConnectorRouter2 are left out; every other child is kept
                // in its original order.
                if (!ValueConverter.isInstanceOf(next.layoutManager, ConnectorRouter2.class)) {
                    l.addItem(next);
                }
            }
        }
        finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        return l;
    }

    /**
     * Fresh maps are created here rather than cleared, and this is the only place maxValues and
     * pendingValues are created.
     */
    public final void reset() {
        iterationCount = 0.0;
        finalValues = new Dictionary<Integer, Double>();
        localValues = new Dictionary<Integer, Double>();
        pendingValues = new Dictionary<Integer, Double>();
        maxValues = new Dictionary<Integer, Double>();
        stats.reset();
        // Children are reset before the border pass, so the nodes marked dirty below keep that
        // mark instead of having it reset by a child's own reset.
        Iterator<LayoutNode> iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().reset();
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        if (constraints != null) {
            Iterator<BorderFormat> borderIterator = constraints.getUniqueBorders().iterator();
            while (borderIterator.hasNext()) {
                BorderFormat border = borderIterator.next();
                // Only style-3 borders whose dash style is a rectangle code mark their matching
                // nodes dirty.
                if (border.getStyle() == 3 && ShapeGeometry.isRectShapeCode(border.getDashStyle())) {
                    Iterator<LayoutNode> nodeIterator = border.getMatchingNodes(this).iterator();
                    try {
                        while (nodeIterator.hasNext()) {
                            LayoutNode node = nodeIterator.next();
                            node.getStats().markDirty();
                        }
                    } finally {
                        if (ValueConverter.isDisposableIterator(nodeIterator, IDisposable.class)) {
                            ((IDisposable)nodeIterator).dispose();
                        }
                    }
                }
            }
        }
    }

    /**
     * The first solveOnce runs without a tree pass; each retry first re-solves every descendant
     * through solveTree, and the counter is per node, so descendants keep their own limits.
     */
    public final void solve() {
        boolean flag = solveOnce();
        // Retry until the layout settles, giving up after 100 passes
        while (!flag && iterationCount < 100.0) {
            solveTree();
            flag = solveOnce();
            iterationCount += 1.0;
        }
    }

    public final void updatePositions() {
        Iterator<LayoutNode> iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode next = iterator.next();
                // The layout manager supplies each child's offset; a zero offset on both axes
                // skips the child, so nothing is clamped or moved.
                DoubleVector child_offset = layoutManager.computeNodeSize(next).copy();
                if (child_offset.getDx() == 0.0 && child_offset.getDy() == 0.0) {
                    continue;
                }
                // The offset is clamped against the slide before use, and the same corrected
                // offset moves both the child and its children, so the subtree keeps its internal
                // layout.
                next.clampToBounds(child_offset.copy()).copyTo(child_offset);
                next.getStats().translate(child_offset.getDx(), child_offset.getDy());
                next.getStats().translateChildren(child_offset.getDx(), child_offset.getDy());
            }
        }
        finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        // All direct children are moved before any of them positions its own children, so
        // grandchildren are placed relative to their parent's final position.
        Iterator<LayoutNode> childIterator = getChildren().iterator();
        try {
            while (childIterator.hasNext()) {
                LayoutNode child = childIterator.next();
                child.updatePositions();
            }
        }
        finally {
            if (ValueConverter.isDisposableIterator(childIterator, IDisposable.class)) {
                ((IDisposable)childIterator).dispose();
            }
        }
    }

    public final void balance() {
        if (getRules() != null) {
            Iterator<LayoutConnection> iterator = getRules().getConnections().iterator();
            while (iterator.hasNext()) {
                LayoutConnection next = iterator.next();
                // Only type-7 rules equalise: the smallest route length measured over the rule's
                // targets that use a ConnectorRouter2 is written as value 7 on every target,
                // connector or not. For example, lengths 120 and 90 give 90 for all.
                if (next.getType() == 7) {
                    List<LayoutNode> nodes = next.findTargets(this);
                    double minimumValue = Double.NaN;
                    Iterator<LayoutNode> nodeIterator = nodes.iterator();
                    try {
                        while (nodeIterator.hasNext()) {
                            LayoutNode node = nodeIterator.next();
                            ConnectorRouter2 connector = ValueConverter.castTo(node.getLayoutManager(), ConnectorRouter2.class);
                            if (connector != null) {
                                double size = connector.measureRouteLength(node);
                                // NaN lengths are skipped; if every length is NaN, no value is
                                // written.
                                if (!FloatUtil.isNaN(size) && (FloatUtil.isNaN(minimumValue) || minimumValue > size)) {
                                    minimumValue = size;
                                }
                            }
                        }
                    } finally {
                        if (ValueConverter.isDisposableIterator(nodeIterator, IDisposable.class)) {
                            ((IDisposable)nodeIterator).dispose();
                        }
                    }
                    if (!FloatUtil.isNaN(minimumValue)) {
                        Iterator<LayoutNode> updateIterator = nodes.iterator();
                        try {
                            while (updateIterator.hasNext()) {
                                updateIterator.next().setValue(7, minimumValue);
                            }
                        } finally {
                            if (ValueConverter.isDisposableIterator(updateIterator, IDisposable.class)) {
                                ((IDisposable)updateIterator).dispose();
                            }
                        }
                    }
                }
            }
        }
        // The layout manager resets this node only after its rules are applied, and before the
        // children are balanced.
        layoutManager.resetNode(this);
        Iterator<LayoutNode> childIterator = getChildren().iterator();
        try {
            while (childIterator.hasNext()) {
                LayoutNode child = childIterator.next();
                child.balance();
            }
        }
        finally {
            if (ValueConverter.isDisposableIterator(childIterator, IDisposable.class)) {
                ((IDisposable)childIterator).dispose();
            }
        }
    }

    public final void initLayout() {
        // Clears the stats position of this node and every descendant; solveTree calls this before
        // solving.
        stats.resetPosition();
        Iterator<LayoutNode> iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().initLayout();
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    public final void layout() {
        // The subtree is solved first so that the size rules in solve() work on sizes the
        // descendants have already reached.
        solveTree();
        solve();
    }

    private void solveTree() {
        // Positions of the whole subtree are cleared on every pass, not only the first.
        initLayout();
        Stack<LayoutNode> stack = new Stack<LayoutNode>();
        // A node is pushed before its own descendants, so popping the stack solves every node
        // after all of its descendants. With children A and B, where A has a1 and B has b1, the
        // order is b1, a1, B, A. This node is not pushed.
        pushDescendants(stack);
        while (stack.size() != 0) {
            LayoutNode node = stack.pop();
            node.solve();
        }
    }

    /**
     * Group rules that changed any size force another constraint solve and tree pass before the
     * main solve. The result is true only when the group rules found the group aligned and layout,
     * locks, the constraint solve and propagation all succeed; a later step is skipped once an
     * earlier one fails. A group changed here is solved again, because a text refitted in the tree
     * pass can come out below the size the group was given.
     */
    private boolean solveOnce() {
        // Constraints are applied before the group rules so the rules read values that already
        // reflect the constraints.
        layoutManager.applyConstraints(this);
        boolean aligned = applyGroupRules();
        if (!aligned) {
            layoutManager.solveConstraints(this);
            solveTree();
        }
        // The main constraint solve runs in either case; a failure triggers another tree pass but
        // still lets the position rules and layout run.
        boolean solved = layoutManager.solveConstraints(this);
        if (!solved) {
            solveTree();
        }
        applyPositionRules();
        boolean success = layoutManager.layoutNode(this);
        if (success) {
            // Locks are checked only after a successful layout pass.
            success &= applyLocks(this);
        }
        if (success) {
            success &= solved && aligned;
        }
        if (success) {
            // Constraints are propagated only when every earlier step succeeded.
            success = layoutManager.propagateConstraints(this);
        }
        return success;
    }

    /**
     * Collects the nodes related to each unique border once, tracks the smallest value they hold
     * for the border's dash-style key, and asks each node's text fitter whether it stays within
     * the border width.
     */
    private boolean applyLocks(LayoutNode node) {
        boolean success = true;
        if (node.getConstraints() != null) {
            double minValue = Double.MAX_VALUE;
            List<LayoutNode> l = new List<LayoutNode>();
            Iterator<BorderFormat> borderIterator = node.getConstraints().getUniqueBorders().iterator();
            while (borderIterator.hasNext()) {
                BorderFormat border = borderIterator.next();
                Iterator<LayoutNode> nodeIterator = border.getRelatedBorders(node).iterator();
                try {
                    while (nodeIterator.hasNext()) {
                        LayoutNode related = nodeIterator.next();
                        if (!l.containsItem(related)) {
                            l.addItem(related);
                            SmartArtTextFitter resizer = ValueConverter.castTo(related.getLayoutManager(), SmartArtTextFitter.class);
                            // For example, related nodes holding 30 and 24 leave minValue at 24,
                            // which every locked node is given if any check fails.
                            minValue = IndexMath.min(minValue, related.getValue(border.getDashStyle()));
                            success &= resizer.isWithinBounds(related, border.getWidth(), border.getWidth());
                        }
                    }
                }
                finally {
                    if (ValueConverter.isDisposableIterator(nodeIterator, IDisposable.class)) {
                        ((IDisposable)nodeIterator).dispose();
                    }
                }
            }
            // Any failed bound check shrinks every collected node to the common minimum and
            // reports failure, so solveOnce does not count the pass as settled.
            if (!success) {
                Iterator<LayoutNode> iterator = l.iterator();
                try {
                    while (iterator.hasNext()) {
                        LayoutNode lockedNode = iterator.next();
                        SmartArtTextFitter.adjustBaseSize(lockedNode, minValue);
                    }
                }
                finally {
                    if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }
                return false;
            }
        }
        return success;
    }

    private void applyPositionRules() {
        if (rules != null) {
            Iterator<LayoutConnection> iterator = rules.getConnections().iterator();
            while (iterator.hasNext()) {
                LayoutConnection connection = iterator.next();
                // Only rules whose type is a rounded shape code are aligned here; rectangle codes
                // are handled by applyGroupRules.
                if (ShapeGeometry.isRoundedShapeCode(connection.getType())) {
                    alignGroup(connection.findTargets(this), connection.getType());
                }
            }
        }
    }

    private static void alignGroup(List<LayoutNode> nodes, int variable) {
        double minval = Double.NaN;
        Iterator<LayoutNode> iterator = nodes.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode next = iterator.next();
                // Eligible nodes are text fitters with text; for key 15 the node must be
                // invalidated, for any other key it must be mirrored.
                if (ValueConverter.isInstanceOf(next.getLayoutManager(), SmartArtTextFitter.class) && next.getStats().hasTextContent() && (variable == 15 ? next.getStats().isInvalidated() : next.getStats().isMirrored())) {
                    double value = next.getValue(variable);
                    // The running value keeps the largest eligible value: values 20 and 35 give
                    // 35.
                    if (FloatUtil.isNaN(minval) || minval < value) {
                        minval = value;
                    }
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        if (!FloatUtil.isNaN(minval)) {
            Iterator<LayoutNode> adjustIterator = nodes.iterator();
            try {
                while (adjustIterator.hasNext()) {
                    LayoutNode node = adjustIterator.next();
                    // Every text fitter in the group whose value differs from the target is set to
                    // it directly on the stats record; only keys 15 (height) and 61 (width) are
                    // written.
                    if (ValueConverter.isInstanceOf(node.getLayoutManager(), SmartArtTextFitter.class) && ShapeGeometry.isNotAxisAligned(node.getValue(variable), minval)) {
                        if (variable == 15) {
                            node.getStats().setHeight(minval);
                        }
                        else if (variable == 61) {
                            node.getStats().setWidth(minval);
                        }
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(adjustIterator, IDisposable.class)) {
                    ((IDisposable)adjustIterator).dispose();
                }
            }
        }
    }

    private boolean applyGroupRules() {
        boolean success = true;
        if (rules != null) {
            Iterator<LayoutConnection> iterator = rules.getConnections().iterator();
            while (iterator.hasNext()) {
                LayoutConnection conn = iterator.next();
                // Rules whose type is a rectangle code equalise their targets; one unaligned group
                // makes the whole result false.
                if (ShapeGeometry.isRectShapeCode(conn.getType())) {
                    success &= balanceGroup(conn.findTargets(this), conn.getType());
                }
            }
            Iterator<LayoutConnection> groupIterator = java.util.Arrays.asList(rules.getEqualizerRules()).iterator();
            while (groupIterator.hasNext()) {
                LayoutConnection conn = groupIterator.next();
                // Equalizer rules take part only with type 22, reference type 22 and operation 2;
                // their targets and reference targets form one group.
                if (conn.getType() == 22 && conn.getRefType() == 22 && conn.getOperation() == 2) {
                    List<LayoutNode> group = conn.findTargets(this);
                    group.addRange(conn.findRefTargets(this));
                    // A group of one node is skipped, since it has nothing to align against.
                    if (group.size() > 1) {
                        success &= balanceGroup(group, conn.getType());
                    }
                }
            }
        }
        return success;
    }

    /**
     * Aligns the specified group of nodes to be of equal sizes.
     *
     * @param nodes the list of the nodes to align.
     * @param variable the variable whose value should be aligned.
     * @return True if all the nodes that were processed already have the same value for the specified variable.
     */
    private static boolean balanceGroup(List<LayoutNode> nodes, int variable) {
        boolean already_aligned = true;
        double suggestion = Double.NaN;
        Iterator<LayoutNode> iterator = nodes.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode next = iterator.next();
                // Only text fitters with text that are not invalidated propose a size, and the
                // group target is the smallest of them.
                if (ValueConverter.isInstanceOf(next.getLayoutManager(), SmartArtTextFitter.class) && next.getStats().hasTextContent() && !next.getStats().isInvalidated()) {
                    double value = next.getValue(variable);
                    if (FloatUtil.isNaN(suggestion) || suggestion > value) {
                        suggestion = value;
                    }
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        if (!FloatUtil.isNaN(suggestion)) {
            Iterator<LayoutNode> adjustIterator = nodes.iterator();
            try {
                while (adjustIterator.hasNext()) {
                    LayoutNode node = adjustIterator.next();
                    if (ValueConverter.isInstanceOf(node.getLayoutManager(), SmartArtTextFitter.class) && node.getStats().hasTextContent()) {
                        double value = node.getValue(variable);
                        // For example, values 40 and 32 give a target of 32, and only the node at
                        // 40 is lowered; invalidated nodes cannot set the target but can still be
                        // lowered. Setting through setValue also lowers the cap.
                        if (suggestion < value && ShapeGeometry.isNotAxisAligned(value, suggestion)) {
                            node.setValue(variable, suggestion);
                            already_aligned = false;
                        }
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(adjustIterator, IDisposable.class)) {
                    ((IDisposable)adjustIterator).dispose();
                }
            }
        }
        return already_aligned;
    }

    private static final NameIndex nameIndex = new NameIndex(
            "l", "r", "std", "init"
    );

    public final int getDirection(AlgorithmContext context) {
        String dir = context.getAttribute(7, this);
        // "l" gives 0, "r" gives 1 and "std" gives 3; "init" and any other value give 4.
        switch (nameIndex.indexOf(dir)) {
            case 0:
                return 0;
            case 1:
                return 1;

            case 2:
                return 3;
            default:
                return 4;
        }
    }

    public final boolean isResizable() {
        // A node is resizable only with a shape and nonzero width and height, and when it is a
        // text fitter, or uses a text algorithm and is not in auto layout.
        return stats.getShape() != null && (ValueConverter.isInstanceOf(layoutManager, SmartArtTextFitter.class) || ValueConverter.isInstanceOf(layoutManager, TextAlgorithm.class) && !stats.isAutoLayout()) && stats.getWidth() != 0 && stats.getHeight() != 0;
    }

    @Override
    public String toString() {
        return getLayoutManager().toString();
    }

    @Override
    protected List<TreeNode> getChildNodes() {
        // Returns a new list, so callers that add to or remove from it do not change this node's
        // children.
        List<TreeNode> l = new List<TreeNode>(children.size());
        Iterator<LayoutNode> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode child = iterator.next();
                l.addItem(child);
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        return l;
    }

    private void collectMatches(LayoutNode root, int mode, String name, int level, List<LayoutNode> accum) {
        // Mode 1 adds the node passed in without checking its name.
        if (mode == 1) {
            accum.addItem(root);
        }
        else if (mode != 0) {
            Iterator<LayoutNode> childIterator = root.getChildren().iterator();
            try {
                while (childIterator.hasNext()) {
                    LayoutNode child = childIterator.next();
                    // A child matches by the name of its layout context; otherwise a wildcard name
                    // matches every child at level 1, or a child with an attached data node that
                    // matches the level.
                    if (StringExtensions.isEqual(name, child.getContext().getName())) {
                        accum.addItem(child);
                    }
                    else if (StringExtensions.isWildcard(name)) {
                        boolean flag = level == 1;
                        if (!flag) {
                            Iterator<ChartNode> elementIterator = child.getElements().iterator();
                            try {
                                while (elementIterator.hasNext()) {
                                    ChartNode primaryNode = elementIterator.next();
                                    if (primaryNode.matchesNodeType(primaryNode.getNodeType(), level)) {
                                        flag = true;
                                    }
                                }
                            } finally {
                                if (ValueConverter.isDisposableIterator(elementIterator, IDisposable.class)) {
                                    ((IDisposable)elementIterator).dispose();
                                }
                            }
                        }
                        if (flag) {
                            accum.addItem(child);
                        }
                    }
                    // Mode 3 recurses into every child, matched or not, so matches may come from
                    // any depth; other modes stop at direct children.
                    if (mode == 3) {
                        collectMatches(child, mode, name, level, accum);
                    }
                }
            }
            finally {
                if (ValueConverter.isDisposableIterator(childIterator, IDisposable.class)) {
                    ((IDisposable)childIterator).dispose();
                }
            }
        }
    }

    private void pushDescendants(Stack<LayoutNode> stack) {
        Iterator<LayoutNode> iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                stack.push(iterator.next());
            }
        }
        finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        Iterator<LayoutNode> childIterator = getChildren().iterator();
        try {
            while (childIterator.hasNext()) {
                childIterator.next().pushDescendants(stack);
            }
        }
        finally {
            if (ValueConverter.isDisposableIterator(childIterator, IDisposable.class)) {
                ((IDisposable)childIterator).dispose();
            }
        }
    }

    private DoubleVector clampToBounds(DoubleVector offset) {
        double dx = offset.getDx();
        double dy = offset.getDy();
        com.aspose.slides.internal.imaging3.ShapeContext slideSize = ((SlideSize) getContext().getDiagram().getPresentation().getSlideSize()).getSizeF();
        Dimension2 size = new Dimension2(slideSize.getWidth(), slideSize.getHeight());
        double left = getStats().getX() + offset.getDx();
        double right = left + getStats().getScaledWidth();
        // When the shifted left edge falls before zero the offset moves right by that amount: x 10
        // with dx −30 gives left −20, so dx becomes −10 and the edge lands at 0.
        if (left < 0) {
            dx -= left;
        }
        else if (right > size.getWidth()) {
            dx -= right - size.getWidth();
        }
        double top = getStats().getY() + offset.getDy();
        double bottom = top + getStats().getScaledHeight();
        // The vertical axis follows the same rule as the horizontal one, with the top edge taking
        // priority over the bottom.
        if (top < 0) {
            dy -= top;
        }
        else if (bottom > size.getHeight()) {
            dy -= bottom - size.getHeight();
        }
        return new DoubleVector(dx, dy);
    }
}
