package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * The numbers an operand of a formula function stands for: one for a plain value, the numeric
 * cells of a range for a reference. hasNext moves to the next number and next returns it.
 */
interface Expression2 extends IGenericEnumerator<Double>
{
}
