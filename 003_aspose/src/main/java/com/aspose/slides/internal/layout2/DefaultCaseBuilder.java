/*
 * Builds the case box for a default case element. The parameter value for the element's instance
 * state is resolved once. A value yields a label showing its text, and a missing value yields an
 * unfilled placeholder. Either box is registered as the case and kept in result, and flag records
 * whether a value was found.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.internal.boxes.CaseBox;
import com.aspose.slides.internal.boxes.LabelBox;
import com.aspose.slides.internal.boxes.PlaceholderBox;
import com.aspose.slides.internal.elements.DefaultCaseElement;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.ParamValue;

public class DefaultCaseBuilder extends CaseBuilderBase {

    public DefaultCaseBuilder(DefaultCaseElement source) {
        super(source);
    }

    @Override
    public CaseBox buildCase(DocumentContainer e) {
        result = buildDefaultCase();
        return result;
    }

    private CaseBox buildDefaultCase() {
        // A null entry means no value is available and selects the placeholder path.
        ParamValue entry = getParamHelper().resolveParam(source.getInstanceState());

        LabelBox c = null;

        int depth = getDepth();

        if (entry != null) {
            String caseDir = entry.getValue();

            c = new LabelBox();

            int position = resolveIndex(caseDir);

            c.setDepth(depth);
            c.setText(caseDir, 0, depth);
            c.setPosition(position);

            flag = true;
        } else {
            // Unlike the boolean builder, this path does not register the placeholder with the
            // parameter helper.
            c = new PlaceholderBox(source.getInstanceState(), scope);

            int position = resolveIndex("MMM");
            c.setDepth(depth);
            c.setPosition(position);

            flag = false;
        }

        registerCase(c);

        return c;
    }
}
