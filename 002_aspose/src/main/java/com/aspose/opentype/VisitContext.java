package com.aspose.opentype;

/**
 * The target a glyph visitor hands each placed glyph layout to, such as a PathBuilder.
 */
interface VisitContext
{
}
