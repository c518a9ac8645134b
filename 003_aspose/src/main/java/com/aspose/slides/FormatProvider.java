/*
 * Holds four format registries, for line, 3-D, effect and FrameTransform values, each built with
 * its own comparer and a default instance. forComponent finds the provider that belongs to a
 * component's presentation, and initCaches empties all four registries.
 */
package com.aspose.slides;

class FormatProvider implements IFormatCacheProvider
{
    private static final EmptyFormatCacheProvider emptyContext = new EmptyFormatCacheProvider();
    private final IFormatCache<ILineFormat, LineFormat> lineFormats;
    private final IFormatCache<IThreeDFormat, ThreeDFormat> threeDFormats;
    private final IFormatCache<IEffectFormat, EffectFormat> effectFormats;
    private final IFormatCache<FrameTransform, FrameTransform> colorFormats;
    /**
     * These defaults are static, so every FormatProvider shares the same four default objects.
     */
    static final ThreeDFormat threeDDefault = new ThreeDFormat(null);
    static final LineFormat lineDefault = new LineFormat(null);
    static final EffectFormat effectDefault = new EffectFormat(null);
    static final FrameTransform colorDefault = new FrameTransform();

    FormatProvider()
    {
        lineFormats = new RefCountedRegistry(LineFormatComparer.comparer, lineDefault);
        threeDFormats = new RefCountedRegistry(ThreeDFormatComparer.comparer, threeDDefault);
        effectFormats = new RefCountedRegistry(EffectFormatComparer.comparer, effectDefault);
        colorFormats = new RefCountedRegistry(ShapeTransformComparer.comparer, colorDefault);
    }

    @Override
    public final IFormatCache<ILineFormat, LineFormat> getLineFormats() { return lineFormats; }

    @Override
    public final IFormatCache<IThreeDFormat, ThreeDFormat> getThreeDFormats() { return threeDFormats; }

    @Override
    public final IFormatCache<IEffectFormat, EffectFormat> getEffectFormats() { return effectFormats; }

    @Override
    public final IFormatCache<FrameTransform, FrameTransform> getColorFormats() { return colorFormats; }

    public static IFormatCacheProvider forComponent(IPresentationComponent component)
    {
        // Both the component and its presentation must be non-null. Otherwise every caller gets
        // back the one static EmptyFormatCacheProvider.
        if(component != null && component.getPresentation() != null)
        {
            return ((Presentation)component.getPresentation()).getFormatCacheProvider();
        }

        return emptyContext;
    }

    void initCaches()
    {
        ((RefCountedRegistry)lineFormats).clear();
        ((RefCountedRegistry)threeDFormats).clear();
        ((RefCountedRegistry)effectFormats).clear();
        ((RefCountedRegistry)colorFormats).clear();
    }
}
