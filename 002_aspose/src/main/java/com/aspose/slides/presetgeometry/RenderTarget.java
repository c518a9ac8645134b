package com.aspose.slides.presetgeometry;

/**
 * Native output that a shape collection is rendered into. A render context hands it the queued
 * paths and shapes in drawing order when it is flushed.
 */
public interface RenderTarget
{
	void drawPath(GeometryPath path, ShapeProperties properties);

	void drawShape(ShapeItem shape, ShapeProperties properties);
}
