/*
 * Converts a geometry3 brush into the matching imaging3 or drawing2d brush, choosing a converter
 * from the integer brush type. Each converter builds a new brush from the source's colors,
 * geometry, wrap mode and transform, converting colors through toColor(). Optional data such as
 * blend factors, color stops, surround colors, remap pairs or opacity is copied only when the
 * source supplies it. Wrap modes go through WrapModeConverter, and each result is multiplied by
 * the source transform after its shape is set. An unknown type ends in InvalidOperationException.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.geometry3.GradientBrush;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.geometry3.PathBrush;
import com.aspose.slides.internal.drawing2d.Blend;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.HatchBrush;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.paths.PathBuilder;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Holds no fields and only static methods, so calls need no setup and can come in any order.
 */
public class BrushConverter
{
	/**
	 * Maps type 0 to solid, 1 to hatch, 2 to image, 3 to linear gradient and 4 to path, casting to
	 * the class that goes with each number; a brush whose type number disagrees with its class
	 * throws ClassCastException at the cast.
	 */
	public static Brush convertBrush(com.aspose.slides.internal.geometry3.Brush brush)
	{
		switch( brush.getBrushType() )
		{
			case 0:
				return convertSolidColor((com.aspose.slides.internal.geometry3.SolidBrush)brush);
			case 1:
				return convertRadialBrush((com.aspose.slides.internal.geometry3.HatchBrush)brush);
			case 2:
				return convertPathGradient((ImageBrush)brush);
			case 3:
				return convertLinearBrush((com.aspose.slides.internal.geometry3.LinearGradientBrush)brush);
			case 4:
				return convertTileBrush((PathBrush)brush);
			default:
				throw new InvalidOperationException("Unknown brush type.");
		}
	}

	/**
	 * Builds a PathGradientBrush shaped by the source path, which is run through a PathBuilder to
	 * get a built path, then copies the center point, wrap mode and transform. Center color,
	 * blend, color stops and surround colors are set only when the source has them, so otherwise
	 * the new brush keeps what it had after construction.
	 */
	private static Brush convertTileBrush(PathBrush tileBrush)
	{
		PathBuilder image = new PathBuilder();
		image.append(tileBrush.getPath());

		PathGradientBrush tileBrush1 = new PathGradientBrush(image.build());
		tileBrush1.setCenterPoint(tileBrush.getCenterPoint().copy());

		if (tileBrush.getCenterColor() != null)
		{
			tileBrush1.setCenterColor(tileBrush.getCenterColor().toColor().copy());
		}

		tileBrush1.setWrapMode(WrapModeConverter.convert(tileBrush.getWrapMode()));
		tileBrush1.multiplyTransform(tileBrush.getTransform());

		if (tileBrush.getBlendFactors() != null)
		{
			tileBrush1.setBlend(convertBlend(tileBrush));
		}

		if (tileBrush.getColorStops() != null)
		{
			tileBrush1.setInterpolationColors(convertGradientStops(tileBrush, true));
		}

		if (tileBrush.getSurroundColors() != null)
		{
			// the elements are filled in place by copyTo
			CaseOption[] wrapModes = (CaseOption[])ArrayBase.unwrap(ArrayBase.createArray(
					ValueConverter.typeOf(CaseOption.class), tileBrush.getSurroundColors().length));
			// Surround colors map one to one by index, so the array length equals the source
			// count; an empty source array gives an empty array.
			for (int i = 0; i < tileBrush.getSurroundColors().length; i++)
			{
				tileBrush.getSurroundColors()[i].toColor().copyTo(wrapModes[i]);
			}
			tileBrush1.setSurroundColors(wrapModes);
		}

		return tileBrush1;
	}

	/**
	 * Picks the constructor from what the source defines: explicit start and end points when both
	 * are non-empty; otherwise the bounds, used either with the angle and angle-scalable flag or,
	 * for near-degenerate bounds, as a diagonal from the bounds location.
	 */
	private static Brush convertLinearBrush(com.aspose.slides.internal.geometry3.LinearGradientBrush linearBrush)
	{
		LinearGradientBrush linearBrush1;

		if (linearBrush.getStartPoint().isEmpty() || linearBrush.getEndPoint().isEmpty())
		{
			// Both bounds sides must be at least 0.5 in absolute value for the angle form; for
			// example bounds at (10, 20) sized 100 by 0.2 fail the height test and take the else
			// branch, giving start (10, 20) and end (110, 20.2).
			if (!(IndexMath.abs(linearBrush.getBounds().getHeight()) < 0.5) &&
					!(IndexMath.abs(linearBrush.getBounds().getWidth()) < 0.5))
			{
				linearBrush1 = new LinearGradientBrush(linearBrush.getBounds().copy(), linearBrush.getStartColor().toColor().copy(),
						linearBrush.getEndColor().toColor().copy(), linearBrush.getAngle(), linearBrush.isAngleScalable());
			}
			else
			{
				PointF startPoint = linearBrush.getBounds().getLocation().copy();
				PointF endPoint = new PointF(startPoint.getX() + linearBrush.getBounds().getWidth(),
							startPoint.getY() + linearBrush.getBounds().getHeight());
				linearBrush1 = new LinearGradientBrush(startPoint.copy(), endPoint.copy(), linearBrush.getStartColor().toColor().copy(),
					linearBrush.getEndColor().toColor().copy());
			}
		}
		else
		{
			PointF startPoint = linearBrush.getStartPoint().copy();
			PointF endPoint = linearBrush.getEndPoint().copy();

			// coinciding points are moved apart so the gradient has a direction
			if (IndexMath.abs(startPoint.getX() - endPoint.getX()) < 0.001f &&
					IndexMath.abs(startPoint.getY() - endPoint.getY()) < 0.001f)
			{
				// For example start (5, 5) and end (5.0005, 5) differ by under 0.001 on both axes,
				// so end becomes (5.1005, 5).
				endPoint = new PointF(endPoint.getX() + 0.1f, endPoint.getY());
			}

			linearBrush1 = new LinearGradientBrush(startPoint.copy(), endPoint.copy(), linearBrush.getStartColor().toColor().copy(),
					linearBrush.getEndColor().toColor().copy());
		}

		// Wrap mode and transform are applied after construction, whichever of the three
		// constructors ran.
		linearBrush1.setWrapMode(WrapModeConverter.convert(linearBrush.getWrapMode()));
		linearBrush1.multiplyTransform(linearBrush.getTransform());

		if (linearBrush.getBlendFactors() != null)
		{
			linearBrush1.setBlend(convertBlend(linearBrush));
		}

		if (linearBrush.getColorStops() != null)
		{
			linearBrush1.setInterpolationColors(convertGradientStops(linearBrush, false));
		}

		return linearBrush1;
	}

	/**
	 * Splits the color stops into two parallel arrays of equal length, colors and positions, with
	 * index i of each taken from stop i, and wraps them in a ColorBlend; stop order and position
	 * values pass through unchanged.
	 */
	private static ColorBlend convertGradientStops(GradientBrush gradientBrush, boolean tileGradient)
	{
		// the elements are filled in place by copyTo
		CaseOption[] colors = (CaseOption[])ArrayBase.unwrap(ArrayBase.createArray(
				ValueConverter.typeOf(CaseOption.class), gradientBrush.getColorStops().length));
		float[] positions = new float[gradientBrush.getColorStops().length];

		for (int i = 0; i < gradientBrush.getColorStops().length; i++)
		{
			gradientBrush.getColorStops()[i].getColor().toColor().copyTo(colors[i]);
			positions[i] = gradientBrush.getColorStops()[i].getPosition();
		}

		ColorBlend colorPositions = new ColorBlend();
		colorPositions.setColors(colors);
		colorPositions.setPositions(positions);

		return colorPositions;
	}

	/**
	 * Passes the source's factor and position arrays straight to a new Blend; both callers reach
	 * it only when getBlendFactors is non-null.
	 */
	private static Blend convertBlend(GradientBrush gradientBrush)
	{
		Blend blend = new Blend();
		blend.setFactors(gradientBrush.getBlendFactors());
		blend.setPositions(gradientBrush.getBlendPositions());

		return blend;
	}

	/**
	 * Turns an image brush into a TextureBrush: fills image attributes with a color remap table
	 * and an opacity matrix, picks the target rectangle, then sets the wrap mode and transform.
	 * The attributes are filled before they are passed to the TextureBrush constructor.
	 */
	private static Brush convertPathGradient(ImageBrush pathGradient)
	{
		com.aspose.slides.internal.imaging.ImageAttributes graphicsPath =
				new com.aspose.slides.internal.imaging.ImageAttributes();

		setPathPoints(pathGradient, graphicsPath);
		applyPathAngle(pathGradient, graphicsPath);

		ImageBase image = pathGradient.getImage();
		RectangleF bounds = resolveBounds(pathGradient, image).copy();

		TextureBrush linearBrush = new TextureBrush(image, bounds.copy(), graphicsPath);

		try
		{
			linearBrush.setWrapMode(WrapModeConverter.convert(pathGradient.getWrapMode()));
		}
		catch (RuntimeException ex)
		{
			// an unsupported wrap mode leaves the default
		}

		// The transform is applied even when setting the wrap mode threw.
		linearBrush.multiplyTransform(pathGradient.getTransform());
		return linearBrush;
	}

	/**
	 * Builds the remap table from the flat pair array, where element 2i is the old color and
	 * element 2i+1 the new one. Integer division drops an odd trailing element: five entries give
	 * two ColorMaps from entries 0 to 3, and entry 4 is ignored. A null pair array leaves the
	 * attributes without a remap table.
	 */
	private static void setPathPoints(ImageBrush pathGradient, com.aspose.slides.internal.imaging.ImageAttributes graphicsPath)
	{
		if (pathGradient.getColorRemapPairs() == null)
		{
			return;
		}

		// the colors come in pairs: old color, then new color
		com.aspose.slides.internal.imaging.ColorMap[] points =
				new com.aspose.slides.internal.imaging.ColorMap[pathGradient.getColorRemapPairs().length / 2];
		for (int i = 0; i < points.length; i++)
		{
			com.aspose.slides.internal.imaging.ColorMap point = new com.aspose.slides.internal.imaging.ColorMap();
			point.setOldColor(pathGradient.getColorRemapPairs()[i * 2].toColor().copy());
			point.setNewColor(pathGradient.getColorRemapPairs()[i * 2 + 1].toColor().copy());
			points[i] = point;
		}

		graphicsPath.setRemapTable(points);
	}

	/**
	 * Writes the source opacity into row 3, column 3 of a fresh ColorMatrix and installs it on the
	 * attributes; the other entries keep the values the new ColorMatrix starts with.
	 */
	private static void applyPathAngle(ImageBrush pathGradient, com.aspose.slides.internal.imaging.ImageAttributes graphicsPath)
	{
		// the lowest float value means no value is set
		if (pathGradient.getOpacity() == -3.4028235E38f)
		{
			return;
		}

		com.aspose.slides.internal.imaging.ColorMatrix matrix = new com.aspose.slides.internal.imaging.ColorMatrix();
		matrix.setItem(3, 3, pathGradient.getOpacity());
		graphicsPath.setColorMatrix(matrix, 0, 1);
	}

	/**
	 * Empty bounds mean the whole image, so a 200 by 100 image gives (0, 0, 200, 100); any other
	 * bounds are returned as they are, and the caller copies them.
	 */
	private static RectangleF resolveBounds(ImageBrush pathGradient, ImageBase image)
	{
		if (RectangleF.isEqual(pathGradient.getBounds(), RectangleF.EMPTY))
		{
			return new RectangleF(0.0f, 0.0f, image.getWidth(), image.getHeight());
		}

		return pathGradient.getBounds();
	}

	/**
	 * Builds a drawing2d HatchBrush with the same hatch style and copies of the foreground and
	 * background colors.
	 */
	private static Brush convertRadialBrush(com.aspose.slides.internal.geometry3.HatchBrush radialBrush)
	{
		return new HatchBrush(radialBrush.getHatchStyle(), radialBrush.getForegroundColor().toColor().copy(),
			radialBrush.getBackgroundColor().toColor().copy());
	}

	/**
	 * Wraps a copy of the source color in a SolidBrush.
	 */
	private static Brush convertSolidColor(com.aspose.slides.internal.geometry3.SolidBrush solidBrush)
	{
		return new SolidBrush(solidBrush.getColor().toColor().copy());
	}
}
