package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.imaging3.StrokeStyle;

/**
 * Turns a drawing-model pen into a drawable pen of the same brush, width, caps, join, miter
 * limit and dashes.
 */
public class PenConverter
{
}
