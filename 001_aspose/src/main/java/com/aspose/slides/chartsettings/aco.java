package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.GradientStop;

/**
 * cxn factory of a connection site list (acn): appends a new empty connection site to the list
 * and returns it for the caller to fill.
 */
class aco extends GradientStop.GradientStopFactory {
    private final acn owner;

    aco(acn owner) {
        this.owner = owner;
    }

    @Override
    public GradientStop produce() {
        return owner.for__2();
    }
}
