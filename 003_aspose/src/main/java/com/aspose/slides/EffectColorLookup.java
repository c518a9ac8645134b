package com.aspose.slides;

/**
 * Finds the one color format of an effect's own (local) data: the glow color or the shadow
 * color of an inner or preset shadow.
 */
class EffectColorLookup
{
    /**
     * Returns null for effects that have no single color of their own (blur, soft edge,
     * reflection, fill overlay) and for null, so the effective data keeps the parent's
     * color.
     */
    static ColorFormat findColorFormat(Object localData)
    {
        IColorFormat color = null;
        if (localData instanceof IGlow)
            color = ((IGlow) localData).getColor();
        else if (localData instanceof IInnerShadow)
            color = ((IInnerShadow) localData).getShadowColor();
        else if (localData instanceof IPresetShadow)
            color = ((IPresetShadow) localData).getShadowColor();
        return (ColorFormat) color;
    }
}
