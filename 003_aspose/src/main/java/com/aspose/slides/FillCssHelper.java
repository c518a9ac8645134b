package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.FloatUtil;

import java.awt.Color;

/**
 * The CSS of a fill for the HTML5 export: a solid fill is a background colour, a gradient a
 * linear gradient through its stops, a picture a background image stretched over the box. The
 * other fills (none, pattern, group) give no declaration.
 */
final class FillCssHelper
{
	private FillCssHelper()
	{
	}

	static <T> String toCss(IFillFormatEffectiveData fill, TemplateContext<T> context)
	{
		switch (fill.getFillType())
		{
			case FillType.Solid:
				return "background-color: " + toCssColor(fill.getSolidFillColor()) + ";";
			case FillType.Gradient:
			{
				IGradientFormatEffectiveData gradient = fill.getGradientFormat();
				// The fill angle turns clockwise from left-to-right; CSS angles turn clockwise from
				// bottom-to-top, so left-to-right is 90deg.
				StringBuilder css = new StringBuilder("background: linear-gradient(");
				css.append(FloatUtil.toInvariantString(gradient.getLinearGradientAngle() + 90.0)).append("deg");
				for (int i = 0; i < gradient.getGradientStops().size(); i++)
				{
					IGradientStopEffectiveData stop = gradient.getGradientStops().get_Item(i);
					css.append(", ").append(toCssColor(stop.getColor())).append(' ')
							.append(FloatUtil.toInvariantString(stop.getPosition() * 100.0)).append('%');
				}
				return css.append(");").toString();
			}
			case FillType.Picture:
				if (fill.getPictureFillFormat().getPicture().getImage() == null)
					return "";
				return "background-image: url(" + ImageSourceResolver.resolve(fill.getPictureFillFormat().getPicture().getImage(), context)
						+ "); background-size: 100% 100%;";
			default:
				return "";
		}
	}

	/**
	 * An opaque colour as #rrggbb, a translucent one as rgba().
	 */
	private static String toCssColor(Color color)
	{
		if (color.getAlpha() == 255)
			return CssValues.formatColor(CaseOption.fromArgb(color.getRGB()));
		return "rgba(" + color.getRed() + ", " + color.getGreen() + ", " + color.getBlue() + ", "
				+ FloatUtil.toInvariantString(color.getAlpha() / 255.0) + ")";
	}
}
