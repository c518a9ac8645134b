package com.aspose.slides.internal.fonts;

/**
 * Base of the metrics classes of the font programs, as the metrics classes name it: a
 * {@link TableReader}.
 */
public abstract class MetricBase extends TableReader
{
}
