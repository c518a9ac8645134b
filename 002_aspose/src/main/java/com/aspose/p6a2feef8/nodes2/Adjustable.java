package com.aspose.p6a2feef8.nodes2;

import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A laid-out element that may be rotated. The aligned layout passes its location and size in
 * one-element arrays; a rotated element replaces them with the box its rotated area covers and
 * returns true, an unrotated one leaves them and returns false.
 */
public interface Adjustable
{
	boolean drawWithRotation(Point2[] location, Dimension2[] size);
}
