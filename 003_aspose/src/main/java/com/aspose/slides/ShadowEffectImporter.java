/*
 * Imports shadow attributes of a graphic style into an effect format's outer shadow, mirroring the
 * exporter. Shadow value 1 enables the outer shadow and sets its color and opacity, plus a
 * distance and direction recovered from the X and Y offsets. Value 2 disables the outer shadow,
 * and any other value changes nothing.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.ms.System.IndexMath;

class ShadowEffectImporter
{
	public static void applyShadowProperties(IEffectFormat effectFormat, GraphicStyle graphicProperties, SlideStyleCache styleCache)
	{
		if (effectFormat == null)
		{
			throw new ArgumentNullException("effectFormat");
		}
		if (graphicProperties == null)
		{
			throw new ArgumentNullException("graphicProperties");
		}

		switch (graphicProperties.getShadow())
		{
			case 1:
				effectFormat.enableOuterShadowEffect();
				IOuterShadow shadow = effectFormat.getOuterShadowEffect();

				if (CssValues.hasText(graphicProperties.getShadowColor()))
				{
					((ColorFormat) shadow.getShadowColor()).setColorData(CssValues.parseColor(graphicProperties.getShadowColor()).toColor());
					// Opacity is read only alongside a color. A value from 0 to 99 percent adds
					// transform 5 with alpha/100, so 40 becomes 0.4; 100 or anything out of that
					// range adds nothing.
					if (CssValues.hasText(graphicProperties.getShadowOpacity()))
					{
						int alpha = CssValues.parsePercent(graphicProperties.getShadowOpacity());
						if (alpha < 100 && alpha >= 0)
						{
							shadow.getShadowColor().getColorTransform().add(5,  (float)alpha / 100);
						}
					}
				}

				// These defaults remain when neither offset has text.
				shadow.setDistance(3);
				shadow.setDirection(45);
				shadow.setRectangleAlign(RectangleAlignment.TopLeft);
				if (CssValues.hasText(graphicProperties.getShadowOffsetX()) || CssValues.hasText(graphicProperties.getShadowOffsetY()))
				{
					double offsetX = CssValues.parseLength(graphicProperties.getShadowOffsetX(), 0);
					double offsetY = CssValues.parseLength(graphicProperties.getShadowOffsetY(), 0);

					// The direction snaps to a multiple of 45 by the signs of the offsets, and the
					// distance comes from X whenever X is nonzero. For example, X -2 and Y 1 give
					// distance 2 and direction 135.
					if (offsetX == 0 && offsetY == 0)
					{
						shadow.setDistance(0);
						shadow.setDirection(0);
					}
					else if (offsetX != 0)
					{
						shadow.setDistance(IndexMath.abs(offsetX));
						if (offsetY > 0)
						{
							shadow.setDirection(offsetX < 0 ? 135 : 45);
						}
						else if (offsetY == 0)
						{
							shadow.setDirection(offsetX < 0 ? 180 : 0);
						}
						else
						{
							shadow.setDirection(offsetX < 0 ? 225 : 315);
						}
					}
					else if (offsetY != 0)
					{
						shadow.setDistance(IndexMath.abs(offsetY));
						if (offsetY > 0)
						{
							shadow.setDirection(90);
						}
						else
						{
							shadow.setDirection(270);
						}
					}
				}

				break;
			case 2:
				effectFormat.disableOuterShadowEffect();
				break;
		}
	}
}
