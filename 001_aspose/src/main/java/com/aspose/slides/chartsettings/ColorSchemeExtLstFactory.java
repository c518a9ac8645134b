package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ExtensionBase;

/**
 * extLst factory of a ColorSchemeElement element: creates and stores the extension list through the element,
 * which throws when one is already present.
 */
class ColorSchemeExtLstFactory extends ExtensionBase.ExtensionFactory {
    private final ColorSchemeElement owner;

    ColorSchemeExtLstFactory(ColorSchemeElement owner) {
        this.owner = owner;
    }

    @Override
    public ExtensionBase create() {
        return owner.createExtensionList();
    }
}
