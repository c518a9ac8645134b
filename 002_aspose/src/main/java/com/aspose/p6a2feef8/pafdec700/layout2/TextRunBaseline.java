/*
 * Builds the inline element for a text run. When the context has the run, the element holds its
 * text; otherwise it is a placeholder whose registration is left to the base layoutItems.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.drawing.internal.TextRun;
import com.aspose.render.area.inline.Element2;
import com.aspose.render.area.inline.GroupElement;
import com.aspose.render.area.inline.ParentElement;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.render.tree.nodes.RunNode;

public class TextRunBaseline extends AbstractBaseline {

    public TextRunBaseline(RunNode source)
    {
        super(source);
    }

    @Override
    public Element2 createElement(Constraints constraints)
    {
        currentNode = buildTextBaseline();
        return currentNode;
    }

    private Element2 buildTextBaseline()
    {
        GroupElement node;
        TextRun run = getContext().getRun(source.getCharacter());
        int baseline = getBaselineType();
        // A null run means the text is not yet known, so the placeholder reserves the width of
        // "MMM" and marks itself unresolved.
        if (run != null) {
            String text = run.getText();

            node = new GroupElement();
            int dim = measureText(text);
            node.setBaseline(baseline);
            // Text is placed at the baseline type read from the source.
            node.setText(text, 0, baseline);
            node.setWidth(dim);
            resolved = true;
        }
        else {
            node = new ParentElement(source.getCharacter(), font);

            int dim = measureText("MMM");
            node.setBaseline(baseline);
            node.setWidth(dim);
            resolved = false;
        }

        applyBaselineMetrics(node);
        return node;
    }
}
