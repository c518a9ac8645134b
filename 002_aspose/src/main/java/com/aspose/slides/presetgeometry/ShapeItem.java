/*
 * Leaf shape node that pairs a geometry with a text layout and renders by turning the geometry
 * into a GeometryPath. A preset geometry is rebuilt through buildPath on every render and every
 * getShapeContext call, while a GeometryPath is used as it is.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidCastException;

public final class ShapeItem extends ShapeNode
{
	private final GeometryBase geometry;
	private final TextLayout2 textLayout;

	public GeometryBase getGeometry()
	{
		return geometry;
	}

	public TextLayout2 getTextLayout()
	{
		return textLayout;
	}

	public ShapeItem(ShapeCollection collection, GroupShape group, GeometryBase geometry)
	{
		super(collection, group);
		if (null == collection)
			throw new ArgumentNullException("slide");
		if (null == geometry)
			throw new ArgumentNullException("geometry");
		this.geometry = geometry;
		// Created last, after geometry is assigned, because the layout receives this item.
		this.textLayout = new TextLayout2(this); 
	}

	@Override
	void render(RenderContext context, ShapeProperties clientProperties)
	{
		ShapeProperties props = getProperties();
		if (null != clientProperties)
		{
			// Client values go through copyUnsupported on a copy, not on getProperties() itself.
			props = getProperties().copy();
			props.copyUnsupported(clientProperties);
		}

		// The path is rendered first and then the shape, both with the same properties.
		context.renderPath(toPath(), props);
		context.renderShape(this, props);
	}

	ShapeContext getShapeContext()
	{
		GeometryPath geometryPath = null;
		if (geometry instanceof GeometryPath)
			geometryPath = (GeometryPath)geometry; 

		ShapeContext shapeContext;
		if (geometryPath == null)
		{
			geometryPath = ((PresetShapeBase)geometry).buildPath();
			shapeContext = geometryPath.getContext().getChild();
			// For a preset, the child offset adds the bounds origin to the parent context's
			// offset; for a plain path, the bounds origin alone is used. In both cases the size is
			// the bounds extent.
			shapeContext.setOffset(new LinePosition(geometryPath.getContext().getOffset().getX() + geometryPath.getBounds().getOrigin().getX(),
				geometryPath.getContext().getOffset().getY() + geometryPath.getBounds().getOrigin().getY()));
		}
		else
		{
			shapeContext = geometryPath.getContext().getChild();
			shapeContext.setOffset(geometryPath.getBounds().getOrigin());
		}
		shapeContext.setSize(geometryPath.getBounds().getExtent());
		return shapeContext;
	}

	private GeometryPath toPath()
	{
		if (geometry instanceof PresetShapeBase)
			return ((PresetShapeBase)geometry).buildPath();
		if (geometry instanceof GeometryPath)
			return (GeometryPath)geometry;
		throw new InvalidCastException("Shape geometry can't cast to CustomGeometry");

	}
}
