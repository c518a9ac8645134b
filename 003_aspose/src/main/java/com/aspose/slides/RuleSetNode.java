/*
 * Routes layout nodes for one rule-set definition. A node with a reference forwards them to the
 * referenced rule-set node, which is resolved once from the layout and bound under this node.
 * Otherwise it passes them to each of its own children, once per chart node that its rule set
 * selects. The name and the reference both come from the odf layout node stored as this object's
 * definition.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class RuleSetNode extends SmartArtAlgorithmBase {
    private LayoutRuleSet ruleSet;
    /**
     * Holds the resolved reference. It stays null while resolution keeps failing, so each later
     * addNode retries it.
     */
    private RuleSetNode resolvedChild;

    public RuleSetNode(SmartArtLayoutEngine engine, com.aspose.slides.internal.odf.LayoutNode odfData) {
        ruleSet = new LayoutRuleSet(odfData);
    }


    @Override
    public String getName() {
        return nodeData().getName();
    }

    public final LayoutRuleSet getRuleSet() {
        return ruleSet;
    }

    @Override
    public void addNode(LayoutNode layoutNode, ChartNode chartNode) {
        // A non-empty reference takes over entirely, and this node's own children are not called.
        if (!StringExtensions.isNullOrEmpty(nodeData().getRef())) {
            if (resolvedChild == null) {
                RuleSetNode refNode = ValueConverter.castTo(
                        resolveRule(getEngine().getLayout(), nodeData().getRef()),
                        RuleSetNode.class);
                if (refNode != null) {
                    resolvedChild = (RuleSetNode) refNode.bindTo(this);
                }
            }
            if (resolvedChild != null) {
                resolvedChild.addNode(layoutNode, chartNode);
            }
        } else {
            // Each selected chart node goes to every child together with the same layoutNode. A
            // child therefore gets one call per selected chart node, in selection order.
            Iterator iterator = chartNode.select(getRuleSet(), true).iterator();
            try {
                while (iterator.hasNext()) {
                    ChartNode chartChild = (ChartNode) iterator.next();
                    Iterator childIterator = getChildren().iterator();
                    try {
                        while (childIterator.hasNext()) {
                            ((SmartArtAlgorithmBase) childIterator.next()).addNode(layoutNode, chartChild);
                        }
                    } finally {
                        if (ValueConverter.isInstanceOf(childIterator, IDisposable.class)) {
                            ((IDisposable) childIterator).dispose();
                        }
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    private com.aspose.slides.internal.odf.LayoutNode nodeData() {
        return (com.aspose.slides.internal.odf.LayoutNode) getDefinition();
    }
}
