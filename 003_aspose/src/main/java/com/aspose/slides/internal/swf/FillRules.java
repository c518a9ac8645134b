package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.path2.TextPath;

/**
 * Decides whether a shape's own fill can be written as its fill style record. A fill is explicit
 * when it is one of the brush kinds a record carries (solid, hatch, image, linear or path
 * gradient) and, for an image brush, has image data the session defines a bitmap for; otherwise
 * the shape is written with the default fill.
 */
public final class FillRules
{
	private FillRules()
	{
	}

	public static boolean hasExplicitFill(TextPath path)
	{
		Brush fill = path.getFontFace();
		if (fill == null || fill.getBrushType() < 0 || fill.getBrushType() > 4)
		{
			return false;
		}

		return !(fill instanceof ImageBrush) || ((ImageBrush)fill).getImageData() != null;
	}
}
