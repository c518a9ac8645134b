/*
 * Exports an effect format's outer shadow as shadow attributes of a graphic style. It writes the
 * shadow flag, the color, the opacity when not fully opaque, and X and Y offsets derived from the
 * shadow's direction and distance. Both arguments are required, and a format that reports no
 * effects or lacks an outer shadow writes nothing.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.ms.System.IndexMath;

class ShadowEffectExporter
{
	public static void exportShadowProperties(IEffectFormatEffectiveData effectParamSources, GraphicStyle graphicProperties, OdpSerializationContext context)
	{
		if (effectParamSources == null)
		{
			throw new ArgumentNullException("effectParamSources");
		}
		if (graphicProperties == null)
		{
			throw new ArgumentNullException("graphicProperties");
		}

		if (effectParamSources.isNoEffects())
		{
			return;
		}

		if (effectParamSources.getOuterShadowEffect() != null)
		{
			graphicProperties.setShadow(1);
			IOuterShadowEffectiveData source = effectParamSources.getOuterShadowEffect();
			graphicProperties.setShadowColor(CssValues.formatColor(((OuterShadowEffectData)source).buildShadowColor().toColor()));
			// Opacity is written only for alpha below 255, as round(alpha * 100 / 255). For alpha
			// 128 that is round(50.2) = 50.
			if ((((OuterShadowEffectData)source).buildShadowColor().getAlpha() & 0xFF) < 0xFF)
            {
                graphicProperties.setShadowAlpha(CssValues.formatPercentInt(ValueConverter.toInt32(IndexMath.round((((OuterShadowEffectData)source).buildShadowColor().getAlpha() & 0xFF) * 100 / 255.0f), 14)));
			}
			// Directions are sorted into axes and diagonals, and each nonzero axis gets the full
			// distance, signed by quadrant: direction 135 with distance 2 gives X -2 and Y 2.
			// Directions above 0 and up to 44 match no branch and leave the offsets unset, and
			// direction 180 sets only X.
			if ((source.getDirection() != 0) && (source.getDirection() != 360))
			{
				if ((source.getDirection() > 44) && (source.getDirection() < 90))
				{
					graphicProperties.setOffsetX(CssValues.formatCentimeters(source.getDistance()));
					graphicProperties.setOffsetY(CssValues.formatCentimeters(source.getDistance()));
				}
				else if (source.getDirection() == 90)
				{
					graphicProperties.setOffsetX("0cm");
					graphicProperties.setOffsetY(CssValues.formatCentimeters(source.getDistance()));
				}
				else if ((source.getDirection() > 90) && (source.getDirection() < 180))
				{
					graphicProperties.setOffsetX(CssValues.formatCentimeters(-1 * source.getDistance()));
					graphicProperties.setOffsetY(CssValues.formatCentimeters(source.getDistance()));
				}
				else if (source.getDirection() == 180)
				{
					graphicProperties.setOffsetX(CssValues.formatCentimeters(-1 * source.getDistance()));
				}
				else if ((source.getDirection() > 180) && (source.getDirection() < 270))
				{
					graphicProperties.setOffsetX(CssValues.formatCentimeters(-1 * source.getDistance()));
					graphicProperties.setOffsetY(CssValues.formatCentimeters(-1 * source.getDistance()));
				}
				else if (source.getDirection() == 270)
				{
					graphicProperties.setOffsetX("0cm");
					graphicProperties.setOffsetY(CssValues.formatCentimeters(-1 * source.getDistance()));
				}
				else if ((source.getDirection() > 270) && (source.getDirection() < 360))
				{
					graphicProperties.setOffsetX(CssValues.formatCentimeters(source.getDistance()));
					graphicProperties.setOffsetY(CssValues.formatCentimeters(-1 * source.getDistance()));
				}
			}
			else
			{
				// Direction 0 or 360 puts the whole distance on X and leaves Y unset.
				graphicProperties.setOffsetX(CssValues.formatCentimeters(source.getDistance()));
			}
		}
	}
}
