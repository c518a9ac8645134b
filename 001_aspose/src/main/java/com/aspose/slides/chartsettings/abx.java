package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ColorSchemeAndMapping;

/**
 * extraClrScheme setter of an extra colour scheme list (abv): adds the given scheme to the list.
 */
class abx extends ColorSchemeAndMapping.ColorSchemeAndMappingSetter {
    private final abv owner;

    abx(abv owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ColorSchemeAndMapping element) {
        owner.do__4(element);
    }
}
