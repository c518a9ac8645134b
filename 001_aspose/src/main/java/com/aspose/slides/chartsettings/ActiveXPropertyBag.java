package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.OcxProperty;

/**
 * Property factory of an ActiveX control element: each call appends a new empty ocxPr property to
 * the control through ActiveXControl.addProperty and returns it for the caller to fill.
 */
class ActiveXPropertyBag extends OcxProperty.Factory {
    private final ActiveXControl owner;

    ActiveXPropertyBag(ActiveXControl owner) {
        this.owner = owner;
    }

    @Override
    public OcxProperty create() {
        return owner.addProperty();
    }
}
