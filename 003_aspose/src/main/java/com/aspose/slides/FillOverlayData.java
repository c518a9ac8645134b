/*
 * Holds effective fill-overlay values, a blend mode and a fill format, by layering a local
 * FillOverlay over inherited data. applyLocalData starts from the inherited values and then lets a
 * non-zero local blend and the local fill format override them. onSlideChanged re-resolves the
 * fill for a new slide, and applyTo leaves colours unchanged.
 */
package com.aspose.slides;

final class FillOverlayData
    extends EffectDataBase<FillOverlay, FillOverlayData>
    implements IFillOverlayEffectiveData
{
    FillOverlayData(FillOverlay source)
    {
        super(source, FillOverlay.class, FillOverlayData.class);
        mFillFormat = new FillFormatData2(this);
    }

    @Override
    public final int getBlend()
    {
        return mBlend;
    }

    @Override
    public final IFillFormatEffectiveData getFillFormat()
    {
        return mFillFormat;
    }

    private FillFormatData2 mFillFormat;
    private int mBlend = 0;

    /**
     * DEFAULT holds the shared FillFormatData2.defaultEffective instance itself rather than its
     * own copy, so changes made through DEFAULT reach that shared format.
     */
    final static FillOverlayData DEFAULT = createDefault();
    static FillOverlayData createDefault()
    {
        FillOverlayData result = new FillOverlayData(null);
        result.mFillFormat = FillFormatData2.defaultEffective;
        result.mBlend = 0;
        return result;
    }

    @Override
    void applyLocalData(BackgroundDataSource source, FillOverlay toAssign)
    {
        FillOverlayData data = (FillOverlayData)source;
        mBlend = data.mBlend;
        mFillFormat.copyFrom(data.mFillFormat);
        // A blend of 0 counts as not set locally, so a local overlay cannot replace an inherited
        // blend with 0.
        if (toAssign.getBlend() != 0)
        {
            mBlend = toAssign.getBlend();
        }
        mFillFormat.mergeFormat((FillFormat)toAssign.getFillFormat());
    }

    @Override
    public void onSlideChanged(IBaseSlide slide, SlideContext ctx)
    {
        mFillFormat.applyToSlide(slide, ctx);
    }

    @Override
    boolean isEqualTo(FillOverlayData data)
    {
        if (data == null)
        {
            return false;
        }

        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, data))
        {
            return true;
        }

        if (getBlend() != data.getBlend())
        {
            return false;
        }
        return mFillFormat.isEqualTo(data.mFillFormat);
    }

    @Override
    public ColorValue applyTo(ColorValue color)
    {
        return color;
    }

    @Override
    public String describe()
    {
        String result = super.describe();

        result = com.aspose.slides.ms.System.StringExtensions.concat(result, ' ', mFillFormat.toString(), ' ', com.aspose.slides.ms.convert.EnumHelper.getName(FillBlendMode.class, mBlend));

        return result;
    }
}
