package com.aspose.p6a2feef8.nodes2;

import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A ui child of a field that paints the field content itself, such as a check box, list or text
 * entry. The paragraph layout hands it the group of the field and the group of its value instead of
 * adding them to the builder, so adding them is up to the painter.
 */
public interface HuffmanEncoder
{
	void draw(Link group, Link valueGroup, ContentBuilder builder, Point2 offset, Dimension2 size);
}
