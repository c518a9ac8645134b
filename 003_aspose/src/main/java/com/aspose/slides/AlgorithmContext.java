package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.LayoutNode2;

/**
 * The working form of one layoutNode element of a SmartArt layout definition. For every data
 * node it is applied to it makes a layout node, keeps the layout nodes it made, and lays out the
 * tree from them.
 */
class AlgorithmContext extends SmartArtAlgorithmBase {
    private final List<LayoutNode> nodeList = new List<LayoutNode>();

    public AlgorithmContext(LayoutNode2 definition) {
    }

    private LayoutNode2 layoutData() {
        return (LayoutNode2) getDefinition();
    }

    @Override
    public String getName() {
        return layoutData().getName();
    }

    public final int getChildOrder() {
        return layoutData().getChildOrder();
    }

    /**
     * Every layout node made from this element, in the order they were made.
     */
    public final List<LayoutNode> getNodeList() {
        return nodeList;
    }

    /**
     * The diagram that is laid out.
     */
    public final SmartArt getDiagram() {
        return getEngine().getSmartArt();
    }

    /**
     * The layoutNode elements nested in this one, not counting those nested in them, in
     * document order.
     */
    public final List<AlgorithmContext> getSubContexts() {
        List<AlgorithmContext> result = new List<AlgorithmContext>();
        collectSubContexts(this, result);
        return result;
    }

    private static void collectSubContexts(SmartArtAlgorithmBase element, List<AlgorithmContext> result) {
        for (SmartArtAlgorithmBase child : element.getChildren()) {
            if (child instanceof AlgorithmContext) {
                result.addItem((AlgorithmContext) child);
            } else {
                collectSubContexts(child, result);
            }
        }
    }

    /**
     * The value of a layout variable (varLst) for the node, as text. A variable this element does
     * not set is taken from the layout node's parent, so values are inherited down the tree; null
     * when no ancestor sets it.
     */
    public final String getAttribute(int varId, LayoutNode node) {
        for (SmartArtAlgorithmBase child : getChildren()) {
            if (child instanceof ValueFormatter) {
                String value = ((ValueFormatter) child).getFormattedValue(varId);
                if (value != null) {
                    return value;
                }
            }
        }
        LayoutNode parentNode = node != null ? node.getParentNode() : null;
        if (parentNode == null) {
            return null;
        }
        return parentNode.getContext().getAttribute(varId, parentNode);
    }

    /**
     * Makes the layout node of this element for the data node under the given parent layout node
     * (null for the root) and passes it to the child elements. The node is drawn with the
     * presentation point that belongs to the data node under this element's name, or with the
     * data point itself when the diagram has no such presentation point.
     */
    @Override
    public void addNode(LayoutNode point, ChartNode origin) {
        SmartArtNodeShape shape = getDiagram().getPoints().findNodeByIds(origin.getData().getText2(), getName());
        if (shape == null) {
            shape = origin.getData();
        }
        LayoutNode node = new LayoutNode(point, shape, this, origin);
        if (point != null) {
            point.getChildren().addItem(node);
        }
        super.addNode(node, origin);
    }

    /**
     * Lets every element of the tree do its work on the attached layout nodes (the constraint
     * lists order and apply their constraints).
     */
    public final void prepareLayout() {
        process();
    }

    /**
     * Lays out every layout node made from this element, with its subtree.
     */
    public final void runLayout() {
        for (LayoutNode node : nodeList) {
            node.layout();
        }
    }
}
