package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ColorSchemeAndMapping;

/**
 * extraClrScheme setter of an extra colour scheme list (ExtraColorSchemeListElement): adds the given scheme to the list.
 */
class ExtraColorSchemeListSetter extends ColorSchemeAndMapping.ColorSchemeAndMappingSetter {
    private final ExtraColorSchemeListElement owner;

    ExtraColorSchemeListSetter(ExtraColorSchemeListElement owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ColorSchemeAndMapping element) {
        owner.addExtraColorScheme(element);
    }
}
