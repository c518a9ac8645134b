package com.aspose.slides;

/**
 * The format caches of one presentation: line, 3-D, effect and color-transform formats, each
 * interning equal values into one shared instance.
 */
public interface IFormatCacheProvider {
    IFormatCache<ILineFormat, LineFormat> getLineFormats();

    IFormatCache<IThreeDFormat, ThreeDFormat> getThreeDFormats();

    IFormatCache<IEffectFormat, EffectFormat> getEffectFormats();

    IFormatCache<FrameTransform, FrameTransform> getColorFormats();
}
