package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ExtensionBase;

/**
 * extLst setter of a ColorSchemeElement element: replaces the extension list through the element; null drops it
 * from the output.
 */
class ColorSchemeExtLstSetter extends ExtensionBase.ExtensionSetter {
    private final ColorSchemeElement owner;

    ColorSchemeExtLstSetter(ColorSchemeElement owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ExtensionBase value) {
        owner.setExtensionList(value);
    }
}
