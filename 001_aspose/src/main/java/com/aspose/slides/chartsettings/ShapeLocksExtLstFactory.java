package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ExtensionBase;

/**
 * extLst factory of a ShapeLocksElement element: creates and stores the extension list through the element,
 * which throws when one is already present.
 */
class ShapeLocksExtLstFactory extends ExtensionBase.ExtensionFactory {
    private final ShapeLocksElement owner;

    ShapeLocksExtLstFactory(ShapeLocksElement owner) {
        this.owner = owner;
    }

    @Override
    public ExtensionBase create() {
        return owner.createExtensionList();
    }
}
