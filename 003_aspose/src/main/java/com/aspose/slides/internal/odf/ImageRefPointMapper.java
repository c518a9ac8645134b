package com.aspose.slides.internal.odf;

/**
 * The ODF fill image reference point converter (draw:fill-image-ref-point) under the name drawing
 * pages use; codes as in FillImageRefPoint.
 */
public class ImageRefPointMapper extends FillImageRefPoint
{
}
