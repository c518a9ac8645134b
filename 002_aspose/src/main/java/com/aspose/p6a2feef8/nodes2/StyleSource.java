package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;
import com.aspose.p6a2feef8.pce5140df.controls.Margin;

/**
 * The placement and size limits of a laid-out container: position, size, minimum and maximum
 * size, column span, margin and the anchor its position refers to. A width or height of 0 means
 * the size grows with the content.
 */
public interface StyleSource
{
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	float getMinWidth();

	float getMinHeight();

	float getMaxWidth();

	float getMaxHeight();

	int getColSpan();

	Margin getMargin();

	ElementType2.TextAlignValue getAnchorType();
}
