package com.aspose.slides;

/**
 * Common base of the style holders a theme keeps beside its schemes, such as the default shape
 * style. It adds no state of its own.
 */
abstract class StyleBase
{
}
