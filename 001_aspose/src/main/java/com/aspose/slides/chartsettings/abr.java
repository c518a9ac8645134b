package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ExtensionBase;

/**
 * extLst setter of a abp element: replaces the extension list through the element; null drops it
 * from the output.
 */
class abr extends ExtensionBase.ExtensionSetter {
    private final abp owner;

    abr(abp owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ExtensionBase value) {
        owner.do__4(value);
    }
}
