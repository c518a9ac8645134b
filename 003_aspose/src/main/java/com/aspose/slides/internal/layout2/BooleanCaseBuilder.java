/*
 * Builds the case box for a boolean case element from its instance state. If the parameter helper
 * holds a definition for that state, the box is a label showing the defined text. Otherwise it is
 * a placeholder, registered with the helper as a frame target so it can be filled later. In both
 * cases the box is registered as the case and kept in result, and flag records which path was
 * taken.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.internal.boxes.CaseBox;
import com.aspose.slides.internal.boxes.LabelBox;
import com.aspose.slides.internal.boxes.PlaceholderBox;
import com.aspose.slides.internal.elements.BooleanCaseElement;
import com.aspose.slides.internal.inlines.FrameTarget;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.LayoutNode;

public class BooleanCaseBuilder extends CaseBuilderBase {

    public BooleanCaseBuilder(BooleanCaseElement source) {
        super(source);
        this.source = source;
    }

    @Override
    public CaseBox buildCase(DocumentContainer e) {
        // The container is not used; the box is rebuilt on every call and replaces the stored
        // result.
        result = buildBoolCase(index);
        return result;
    }

    private CaseBox buildBoolCase(LayoutNode b) {
        LabelBox c = null;

        int depth = getDepth();

        if (getParamHelper().isDefined(source.getInstanceState())) {
            String caseDir = getParamHelper().getDefinition(source.getInstanceState()).getValue();

            c = new LabelBox();

            // The position is resolved from the defined text itself, so it depends on the actual
            // value.
            int position = resolveIndex(caseDir);

            c.setDepth(depth);
            c.setText(caseDir, 0, depth);
            c.setPosition(position);

            flag = true;
        } else {
            c = new PlaceholderBox(source.getInstanceState(), scope, false);
            getParamHelper().register(source.getInstanceState(), (FrameTarget) c);

            // With no value yet, the position is resolved from a fixed sample string, so it does
            // not depend on any value.
            int position = resolveIndex("MMM");
            c.setDepth(depth);
            c.setPosition(position);

            flag = false;
        }

        registerCase(c);

        return c;
    }
}
