package com.aspose.slides.presetgeometry;

/**
 * Something that holds shape nodes: a shape collection or a group shape.
 */
public interface Container
{
	int getChildCount();

	ShapeNode[] getChildren();

	boolean containsChild(ShapeNode node);
}
