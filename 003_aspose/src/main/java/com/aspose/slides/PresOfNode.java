package com.aspose.slides;

import com.aspose.slides.internal.odf.LayoutVariables;

/**
 * The working form of a presOf element of a SmartArt layout definition: it names, by axis and
 * point type from the data node a layout node is made for, the data nodes whose text and
 * formatting that layout node shows. An empty presOf shows none.
 */
class PresOfNode extends SmartArtAlgorithmBase {
    private final LayoutRuleSet ruleSet;

    public PresOfNode(LayoutVariables definition) {
        ruleSet = new LayoutRuleSet(definition);
    }

    /**
     * Adds the data nodes this element selects from the given data node to the layout node's
     * elements, each once, in selection order.
     */
    @Override
    public void addNode(LayoutNode point, ChartNode origin) {
        for (ChartNode element : origin.select(ruleSet, true)) {
            if (!point.getElements().containsItem(element)) {
                point.getElements().addItem(element);
            }
        }
    }
}
