package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ColorSchemeAndMapping;

/**
 * extraClrScheme factory of an extra colour scheme list (ExtraColorSchemeListElement): appends a new empty scheme to the
 * list and returns it for the caller to fill.
 */
class ExtraColorSchemeListFactory extends ColorSchemeAndMapping.ColorSchemeAndMappingSupplier {
    private final ExtraColorSchemeListElement owner;

    ExtraColorSchemeListFactory(ExtraColorSchemeListElement owner) {
        this.owner = owner;
    }

    @Override
    public ColorSchemeAndMapping create() {
        return owner.createExtraColorScheme();
    }
}
