package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ExtensionBase;

/**
 * extLst setter of a ShapeLocksElement element: replaces the extension list through the element; null drops it
 * from the output.
 */
class ShapeLocksExtLstSetter extends ExtensionBase.ExtensionSetter {
    private final ShapeLocksElement owner;

    ShapeLocksExtLstSetter(ShapeLocksElement owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ExtensionBase value) {
        owner.setExtensionList(value);
    }
}
