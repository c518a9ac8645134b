package com.aspose.slides.internal.odf;

/**
 * A DrawingML custom geometry a:custGeom built in code; it is written as ShapeGeometry does.
 */
public class CustomGeometry extends ShapeGeometry
{
	public CustomGeometry()
	{
	}
}
