package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ExtensionBase;

/**
 * extLst factory of a abp element: creates and stores the extension list through the element,
 * which throws when one is already present.
 */
class abq extends ExtensionBase.ExtensionFactory {
    private final abp owner;

    abq(abp owner) {
        this.owner = owner;
    }

    @Override
    public ExtensionBase create() {
        return owner.catch_();
    }
}
