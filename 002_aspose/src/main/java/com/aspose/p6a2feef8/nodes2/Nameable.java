package com.aspose.p6a2feef8.nodes2;

import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A template container that takes part in layout: it reports its placement, takes the size the
 * layout gives it and draws itself at a position.
 */
public interface Nameable extends StyleSource
{
	/** The size the element asks for. */
	Dimension2 getGeometry();

	/** The size the layout gives the element. */
	void setSize(Dimension2 value);

	void render(ContentBuilder builder, Point2 offset, Dimension2 size);
}
