package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.GradientStop;

/**
 * cxn setter of a connection site list (acn): adds the given connection site to the list.
 */
class acp extends GradientStop.GradientStopVisitor {
    private final acn owner;

    acp(acn owner) {
        this.owner = owner;
    }

    @Override
    public void visit(GradientStop element) {
        owner.do__4(element);
    }
}
