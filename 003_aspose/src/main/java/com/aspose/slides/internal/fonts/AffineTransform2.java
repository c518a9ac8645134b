package com.aspose.slides.internal.fonts;

/**
 * The transform from a glyph's outline space to the space its path is drawn in, kept by the
 * glyph's geometry; a new transform is the identity.
 */
class AffineTransform2
{
}
