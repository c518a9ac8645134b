/*
 * Represents a conditional step in the SmartArt layout tree. The constructor turns each if-branch
 * into a condition evaluator, stored at the same index as a list of algorithm nodes built from
 * that branch's children, and builds a fallback list from the else branch. When data is
 * propagated, selectBranch picks the first branch whose condition holds, or else the fallback, and
 * the call goes to each node in that list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class SmartArtChooseNode extends SmartArtAlgorithmBase {
    @Override
    public String getName() {
        return ((com.aspose.slides.internal.odf.ChooseElement) getDefinition()).getName();
    }

    /**
     * This list runs parallel to branches: rule i guards branch i, so both lists must grow
     * together.
     */
    private List<ConditionEvaluator> rules = new List<ConditionEvaluator>();
    private List<LayoutNodeList2> branches = new List<LayoutNodeList2>();
    private LayoutNodeList2 fallback;

    public SmartArtChooseNode(SmartArtLayoutEngine engine, com.aspose.slides.internal.odf.ChooseElement source) {
        for (com.aspose.slides.internal.odf.LayoutNode4 branch : source.getIfBranches()) {
            rules.addItem(new ConditionEvaluator(branch, this));
            LayoutNodeList2 scope = new LayoutNodeList2();

            for (com.aspose.slides.internal.odf.NamedElement ln : branch.getChildren()) {
                // Children for which create returns null are skipped, so a branch may end up
                // empty.
                SmartArtAlgorithmBase node = create(engine, ln.getValue(), this);
                if (node != null) {
                    scope.addNode(node);
                }
            }

            branches.addItem(scope);
        }

        fallback = new LayoutNodeList2();
        for (com.aspose.slides.internal.odf.NamedElement ln : source.getElseBranch().getChildren()) {
            SmartArtAlgorithmBase node = create(engine, ln.getValue(), this);
            if (node != null) {
                fallback.addNode(node);
            }
        }
    }

    @Override
    public void propagate(LayoutNode point, ChartNode origin) {
        LayoutNodeList2 scope = selectBranch(origin, point);
        if (scope != null) {
            for (SmartArtAlgorithmBase node : scope) {
                node.propagate(point, origin);
            }
        }
    }

    @Override
    public LayoutNodeList2 selectBranch(ChartNode operator, LayoutNode input) {
        for (int i = 0; i < branches.size(); i++) {
            ConditionEvaluator it = rules.get_Item(i);
            if (it.evaluateCondition(operator, input)) {
                return branches.get_Item(i);
            }
        }
        // This is reached when no rule matches, including when there are no if-branches; the
        // constructor always sets fallback, so this is never null.
        return fallback;
    }

    @Override
    protected boolean isChoice() {
        return true;
    }
}
