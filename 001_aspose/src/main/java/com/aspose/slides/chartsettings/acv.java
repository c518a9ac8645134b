package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ExtensionBase;

/**
 * extLst setter of a act element: replaces the extension list through the element; null drops it
 * from the output.
 */
class acv extends ExtensionBase.ExtensionSetter {
    private final act owner;

    acv(act owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ExtensionBase value) {
        owner.do__4(value);
    }
}
