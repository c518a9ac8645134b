/*
 * Holds one fill setting, picked by fillType: none, an explicit FillFormat, or a theme fill
 * reference made of a color plus fillId. FillPropertiesParser sets it from XML and writes it back.
 * The two resolve methods turn it into usable fill data: type 1 uses the explicit format, and type
 * 2 looks the id up in the theme's fill styles. Type 0 gives null.
 */
package com.aspose.slides;

class FillFormatData implements ParentComponent {
    public final long getFillId() {
        return fillId;
    }

    public final void setFillId(long value) {
        fillId = value;
        markChanged();
    }

    public final IFillFormat getFillFormat() {
        return fillFormat;
    }

    public final IColorFormat getColorFormat() {
        return colorFormat;
    }

    /**
     * Both child formats get this object as their parent. The fill type starts at 0, which means
     * none.
     */
    FillFormatData(ParentComponent parent) {
        this.parent = parent;
        fillFormat = new FillFormat(this);
        colorFormat = new ColorFormat(this);
        fillType = (byte) 0;
    }

    // 0 = none, 1 = explicit fill, 2 = theme fill reference
    private byte fillType = 0;
    private FillFormat fillFormat;
    private ColorFormat colorFormat;
    private long fillId;

    public final byte getFillType() {
        return fillType;
    }

    public final void setFillType(byte value) {
        fillType = value;
        markChanged();
    }

    private ParentComponent parent;

    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }

    /**
     * Returns null for type 0, so callers must handle a missing source; type 2 requires
     * themeEffective to be a ThemeEffectiveData.
     */
    final IFillParamSource getFillParamSource(IBaseSlide context, IThemeEffectiveData themeEffective) {
        // Type 1 returns the explicit FillFormat object itself, so a caller changing the returned
        // source changes this fill. The context argument does not affect the result.
        switch (fillType) {
            case 1:
                return fillFormat;
            case 2:
                // The long id is narrowed to short for lookup; values above the short range wrap
                // around.
                return ((ThemeEffectiveData) themeEffective).getFillStyleFormat((short) fillId);
            default:
                return null;
        }
    }

    /**
     * Works like getFillParamSource, but returns effective fill data, and for type 2 takes the
     * theme from the given slide's createThemeEffective.
     */
    final FillFormatData2 resolveFillType(IBaseSlide shape) {
        switch (fillType) {
            case 1:
                return fillFormat.getEffectiveData();
            case 2:
                FillFormatData2 filledFill = ((ThemeEffectiveData) shape.createThemeEffective())
                        .getFillStyle((short) fillId);
                // A theme id with no matching style falls back to the shared default. For example,
                // fillId 70000 narrows to short 4464, and if that style is missing,
                // defaultEffective is returned.
                return filledFill != null ? filledFill : FillFormatData2.defaultEffective;
            default:
                return null;
        }
    }

    private long changeCount;

    private void markChanged() {
        changeCount++;
    }
}
