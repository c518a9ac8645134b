package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ExtensionBase;

/**
 * extLst factory of a act element: creates and stores the extension list through the element,
 * which throws when one is already present.
 */
class acu extends ExtensionBase.ExtensionFactory {
    private final act owner;

    acu(act owner) {
        this.owner = owner;
    }

    @Override
    public ExtensionBase create() {
        return owner.this_();
    }
}
