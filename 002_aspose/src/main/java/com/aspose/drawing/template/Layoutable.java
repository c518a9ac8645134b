package com.aspose.drawing.template;

import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;

/**
 * A template container that says where it is placed relative to its siblings.
 */
public interface Layoutable
{
	ElementType2.PlacementType getPlacement();
}
