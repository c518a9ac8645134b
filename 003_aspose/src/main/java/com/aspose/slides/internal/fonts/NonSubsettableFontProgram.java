package com.aspose.slides.internal.fonts;

/**
 * Marks a font program that cannot be subset: asking it for a subset
 * ({@link FontProgram#getMetrics()}) fails with FeatureNotSupportedException.
 */
public interface NonSubsettableFontProgram
{
}
