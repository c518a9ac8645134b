package com.aspose.slides.internal.odf;

/**
 * The ODF circle kind converter (draw:kind) under the name circles use; codes as in
 * DrawKindConverter.
 */
public class ShapeKind extends DrawKindConverter
{
}
