package com.aspose.slides;

/**
 * The state of one shape rendering pass: the nesting level of the shape being drawn and a stack of
 * flags that nested shapes push and pop.
 */
class ShapeRenderState extends RenderState
{
}
