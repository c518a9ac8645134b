package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ColorSchemeOverride;

/**
 * Reads and writes the extra color schemes of a theme (the entries of the theme's extra color
 * scheme list): each entry holds a color scheme and an optional color mapping.
 */
class ExtraColorSchemeSerializer
{
    /**
     * Copies the colors of an extra color scheme entry into the target scheme, and its color
     * mapping when the entry has one.
     */
    static void readExtraColorScheme(ExtraColorScheme target, ColorSchemeOverride element)
    {
        ColorSchemeCopier.copyThemeColors(target.getColorScheme(), element.getColorScheme());
        ColorMappingHelper.loadClrMap(target.getColorMapping(), element.getColorMap());
    }

    /**
     * Writes an extra color scheme into a new list entry made by the factory: the colors, and the
     * color mapping only when the scheme overrides it.
     */
    static void writeExtraColorScheme(IExtraColorScheme scheme, Func factory)
    {
        ColorSchemeOverride element = (ColorSchemeOverride) factory.invoke();
        ColorSchemeCopier.extractThemeColors(scheme.getColorScheme(), element.getColorScheme());

        ColorMapping mapping = ((ExtraColorScheme) scheme).getColorMapping();
        if (mapping.isOverrideEnabled())
        {
            ColorMappingHelper.storeClrMap(mapping, element.createColorMap());
        }
    }
}
