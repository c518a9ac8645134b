package com.aspose.slides;

/**
 * One part of the text body of a math text run; plain text is the only kind of part.
 */
abstract class MathTextPart
{
}
