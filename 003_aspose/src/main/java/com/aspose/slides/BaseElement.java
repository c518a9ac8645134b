package com.aspose.slides;

/**
 * Common base of the document model's element classes (view settings, geometry tables, adjust
 * values, format holders ...). It carries no state of its own: each element keeps its data in its
 * own fields, and the base only marks the class as a document element.
 */
abstract class BaseElement
{
}
