package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * The markup extension lists a connector keeps between loading and saving: the one of its
 * non-visual connector properties and the one of the connector element itself.
 */
class ConnectorExtensions
{
	private Extension nonVisualExtensions;
	private Extension shapeExtensions;

	final Extension getNonVisualExtensions()
	{
		return nonVisualExtensions;
	}

	final void setNonVisualExtensions(Extension value)
	{
		nonVisualExtensions = value;
	}

	final Extension getShapeExtensions()
	{
		return shapeExtensions;
	}

	final void setShapeExtensions(Extension value)
	{
		shapeExtensions = value;
	}
}
