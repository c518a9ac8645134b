package com.aspose.slides;

/**
 * Base of the small state objects owned by a document component (font holders, style data, tab
 * lists, camera preset state). It carries no state of its own; the subclasses keep theirs.
 */
abstract class ComponentBase
{
}
