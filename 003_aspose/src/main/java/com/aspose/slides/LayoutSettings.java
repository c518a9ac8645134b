package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * Value-type outline of a stretchy math glyph: the path commands and the points they use. A copy
 * shares both the command list and the point array with the original, as a struct copy does.
 */
class LayoutSettings
{
	public IGenericList<PathOperation> operations;
	public FloatPoint[] points;

	public LayoutSettings duplicate()
	{
		LayoutSettings result = new LayoutSettings();
		registerHolder(result);
		return result;
	}

	/**
	 * Hands this outline to the settings a layout holder keeps, so the holder draws it.
	 */
	public void registerHolder(LayoutSettings holderSettings)
	{
		holderSettings.operations = operations;
		holderSettings.points = points;
	}
}
