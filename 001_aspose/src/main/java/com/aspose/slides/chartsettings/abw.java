package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ColorSchemeAndMapping;

/**
 * extraClrScheme factory of an extra colour scheme list (abv): appends a new empty scheme to the
 * list and returns it for the caller to fill.
 */
class abw extends ColorSchemeAndMapping.ColorSchemeAndMappingSupplier {
    private final abv owner;

    abw(abv owner) {
        this.owner = owner;
    }

    @Override
    public ColorSchemeAndMapping create() {
        return owner.for__2();
    }
}
