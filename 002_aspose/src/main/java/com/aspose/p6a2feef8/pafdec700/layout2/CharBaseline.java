/*
 * Builds the inline element for a character reference. When the context already defines the
 * character, the result is a text element; otherwise it is a placeholder that is registered to be
 * filled in later.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.drawing.internal.Resolvable;
import com.aspose.render.area.inline.Element2;
import com.aspose.render.area.inline.GroupElement;
import com.aspose.render.area.inline.ParentElement;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.LayoutHost;
import com.aspose.render.tree.nodes.CharNode;

public class CharBaseline extends AbstractBaseline {

    public CharBaseline(CharNode source)
    {
        super(source);
        this.source = source;
    }

    @Override
    public Element2 createElement(Constraints constraints)
    {
        // Stored in currentNode so the base layoutItems can register it when resolved is false.
        currentNode = buildCharBaseline(owner);
        return currentNode;
    }

    private Element2 buildCharBaseline(LayoutHost layoutContext)
    {
        GroupElement node;
        int baseline = getBaselineType();
        if (!getContext().isDefined(source.getCharacter())) {
            // The placeholder is registered here, and its width is reserved from three 'M'
            // advances.
            node = new ParentElement(source.getCharacter(), font, ParentElement.KIND_DEFAULT);
            getContext().registerChild(source.getCharacter(), (Resolvable)node);

            int dim = measureText("MMM");
            node.setBaseline(baseline);
            node.setWidth(dim);
            resolved = false;
        }
        else {
            // The defined character's text is measured with this layout's font, and the node is
            // marked resolved so layoutItems skips registration.
            String text = getContext().getFontName(source.getCharacter()).getText();

            node = new GroupElement();
            int dim = measureText(text);
            node.setBaseline(baseline);
            node.setText(text, 0, baseline);
            node.setWidth(dim);
            resolved = true;
        }

        applyBaselineMetrics(node);
        return node;
    }
}
