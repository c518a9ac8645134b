/*
 * Renders an outer shadow for a shape path by snapshotting the shadow's settings, building a
 * transform of skew, scale and offset about an alignment anchor, and drawing the moved path's fill
 * and stroke into a padded off-screen bitmap. The bitmap is recolored to the shadow color, blurred
 * and drawn back at the padded top-left corner. buildTransformedPath is shared by render and
 * getBounds, so both agree on where the shadow lies. When rotateWithShape is false, the renderer's
 * current transform is popped and pushed back around the work that must ignore it.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.openxml.MatrixUtil;
import com.aspose.slides.ms.System.IndexMath;

class OuterShadowRenderer
{
	/**
	 * When true, render runs even with no visible fill or line, and a fill of type 0 is given the
	 * opaque shadow color and clipped to the untransformed path.
	 */
	private boolean useColorOverride = false;

	private double blurRadius;
	private float direction;
	private double distance;
	private CaseOption shadowColor = new CaseOption();
	private byte rectangleAlign;
	private double skewHorizontal;
	private double skewVertical;
	private boolean rotateWithShape;
	private double scaleHorizontal;
	private double scaleVertical;

	/**
	 * Used only as the divisor of the blur radius before blurring, so a radius of 6 blurs with
	 * 2.0.
	 */
	private final float shadowPadding = 3f;

	private final int sampleStep = 4;

	/**
	 * Both constructors take a snapshot of the settings, so later edits to the source shadow do
	 * not change an existing renderer.
	 */
	OuterShadowRenderer(IOuterShadow shadow)
	{
		this.blurRadius = shadow.getBlurRadius();
		this.direction = shadow.getDirection();
		this.distance = shadow.getDistance();
		((ColorFormat) shadow.getShadowColor()).getColorValue().copyTo(this.shadowColor);
		this.rectangleAlign = shadow.getRectangleAlign();
		this.skewHorizontal = shadow.getSkewHorizontal();
		this.skewVertical = shadow.getSkewVertical();
		this.rotateWithShape = shadow.getRotateShadowWithShape();
		this.scaleHorizontal = shadow.getScaleHorizontal();
		this.scaleVertical = shadow.getScaleVertical();
	}

	/**
	 * The argument must be an OuterShadowEffectData at run time, because the color is read through
	 * its buildShadowColor.
	 */
	OuterShadowRenderer(IOuterShadowEffectiveData shadow)
	{
		this.blurRadius = shadow.getBlurRadius();
		this.direction = shadow.getDirection();
		this.distance = shadow.getDistance();
		((OuterShadowEffectData) shadow).buildShadowColor().copyTo(this.shadowColor);
		this.rectangleAlign = shadow.getRectangleAlign();
		this.skewHorizontal = shadow.getSkewHorizontal();
		this.skewVertical = shadow.getSkewVertical();
		this.rotateWithShape = shadow.getRotateShadowWithShape();
		this.scaleHorizontal = shadow.getScaleHorizontal();
		this.scaleVertical = shadow.getScaleVertical();
	}

	public final void render(GraphicsRenderer graphics, PathData graphicsPath, FillFormatCore fillFormat,
			LineGeometry lineGeometry)
	{
		// Fill type 0 with no visible line leaves nothing to cast a shadow from, unless the color
		// override is on.
		if (!useColorOverride && (fillFormat == null || fillFormat.getFillType() == 0) && (lineGeometry == null || !lineGeometry.isVisible()))
			return;

		// drawLayers rewrites the line's fill color, so it works on a copy and the caller's line
		// keeps its own color.
		if (lineGeometry != null)
			lineGeometry = lineGeometry.copy();

		// originalPath keeps the untransformed outline for the override clip, while currentPath
		// carries the shadow transform.
		PathData originalPath = graphicsPath.deepClone();
		PathData currentPath = graphicsPath.deepClone();

		int strokePadding = 2;
		float pathWidth = lineGeometry != null && lineGeometry.isVisible() ? (float)lineGeometry.getWidth() : 0.0f;
		Matrix matrix = this.buildTransformedPath(currentPath, graphics);
		currentPath.transform(matrix);

		double blurRadius = this.blurRadius;

		RectangleF rectF = currentPath.getBounds();
		// Top-left of the bitmap, moved out by stroke width, a fixed 2 and the blur radius; bounds
		// x=10, width 1 and blur 4 give x=3.
		PointF point = new PointF(
				rectF.getX() - (pathWidth + strokePadding + ((float)blurRadius)),
				rectF.getY() - (pathWidth + strokePadding + ((float)blurRadius))
				);

		// Move the shadow so that it starts at the bitmap origin
		Matrix shadowMatrix = new Matrix(1, 0, 0, 1, -point.getX(), -point.getY());
		currentPath.transform(shadowMatrix);
		originalPath.transform(shadowMatrix);
		// Appending the same shift to matrix lets brush transforms in drawLayers line up with the
		// moved path.
		matrix.multiply(shadowMatrix, 1);

		// 32bpp ARGB bitmap large enough for the path plus stroke and blur padding
		Bitmap bitmap = new Bitmap(
				ValueConverter.toInt32(Double.valueOf(rectF.getWidth() + 2.0 * (pathWidth + strokePadding + blurRadius)), 14),
				ValueConverter.toInt32(Double.valueOf(rectF.getHeight() + 2.0 * (pathWidth + strokePadding + blurRadius)), 14),
				2498570);
		try {
			// Matching the target's resolution keeps the bitmap's drawing at the same scale as the
			// destination.
			if (graphics.getBitmap() != null)
				bitmap.setResolution(graphics.getBitmap().getHorizontalResolution(), graphics.getBitmap().getVerticalResolution());
			Graphics canvas = TextLayoutUtil.buildFormat(bitmap, graphics);
			try
			{
				if (fillFormat != null)
				{
					if (this.useColorOverride && fillFormat.getFillType() == 0)
					{
						fillFormat = fillFormat.copyMarked();
						fillFormat.setFillColor(CaseOption.fromArgb(255, this.shadowColor.copy()).copy());
						canvas.setClip(originalPath, 4);
					}
					else
					{
						fillFormat = fillFormat.copy();
					}
				}
				// Starts from fully transparent pixels, so only what drawLayers paints carries
				// alpha into recoloring and blur.
				canvas.clear(CaseOption.fromArgb(0).copy());
				this.drawLayers(canvas, currentPath, fillFormat, lineGeometry, matrix);
			}
			finally
			{
				if (canvas != null)
					canvas.dispose();
			}
			// Coloring happens before the blur, so the blur spreads the already recolored,
			// alpha-scaled pixels.
			CaseOption shadowColor = this.shadowColor.copy();
			TextLayoutUtil.fillTransparentPixels(bitmap, shadowColor.copy());
			this.applyColor(bitmap, shadowColor.copy());

			BitmapBlur.blurBitmap(bitmap, blurRadius / (double) shadowPadding, sampleStep);
			this.placeShadow(graphics, bitmap, point.copy());
		}
		finally
		{
			if (bitmap != null)
				bitmap.dispose();
		}
		currentPath.dispose();
	}

	/**
	 * Gives the bounds of the transformed shadow path only, without the stroke and blur padding
	 * that render adds.
	 */
	public final RectangleF getBounds(PathData graphicsPath, GraphicsRenderer shapeRenderer)
	{
		if (graphicsPath == null)
		{
			throw new ArgumentNullException("shapePath is null");
		}

		PathData graphicsPath2 = graphicsPath.deepClone();

		Matrix tranfromMatrix = this.buildTransformedPath(graphicsPath2, shapeRenderer);
		graphicsPath2.transform(tranfromMatrix);

		return graphicsPath2.getBounds();
	}

	public final Matrix buildTransformedPath(PathData graphicsPath, GraphicsRenderer shapeRenderer)
	{
		// Pre-condition
		if (graphicsPath == null)
		{
			throw new ArgumentNullException("graphicsPath is null");
		}
		Matrix tranfromMatrix = new Matrix();
		PathData graphicsPath2 = graphicsPath.deepClone();

		// Without rotation, the shape's rotation is removed by composing the current transform
		// with the inverse of the one popped; the copy is pushed back so the renderer's stack is
		// left as found.
		if (!this.rotateWithShape && shapeRenderer != null)
		{
			ShapeSource transform = shapeRenderer.getTransformCopy();
			ShapeSource inverseTransform = shapeRenderer.popTransform();
			shapeRenderer.pushTransform(transform, false);

			Matrix shapeTranformation = MatrixUtil.toMatrix(transform);
			Matrix invTransformation = MatrixUtil.toMatrix(MatrixUtil.invert(inverseTransform));

			shapeTranformation.multiply(invTransformation, 1);
			tranfromMatrix.multiply(shapeTranformation, 1);

			graphicsPath2.transform(tranfromMatrix);
		}

		RectangleF boundsRectangle = graphicsPath2.getBounds();
		// Skew, scale and offset all use this anchor, taken from the path bounds after any
		// rotation is removed.
		PointF transformOrigin = alignPoint(boundsRectangle.copy(), this.rectangleAlign).copy();
		float x0 = transformOrigin.getX();
		float y0 = transformOrigin.getY();

		double skewH = this.skewHorizontal;
		double skewV = this.skewVertical;
		double scaleH = this.scaleHorizontal;
		double scaleV = this.scaleVertical;

		float shadowAngle = this.direction;
		double shadowDistance = this.distance;

		if (skewH != 0 || skewV != 0)
		{
			// Angles are in degrees; a 45 degree skew gives a shear factor of tan(45°) = 1.
			float dx = (float)IndexMath.tan(skewH * 3.141592653589793 / 180);
			float dy = (float)IndexMath.tan(skewV * 3.141592653589793 / 180);
			Matrix skewMatrix = new Matrix();
			skewMatrix.translate(x0, y0);
			skewMatrix.shear(dx, dy);
			skewMatrix.translate(-x0, -y0);
			tranfromMatrix.multiply(skewMatrix, 1);
		}

		if (scaleH != 0 || scaleV != 0)
		{
			Matrix scaleMatrix = new Matrix();
			scaleMatrix.translate(x0, y0);
			// Scales are percentages, so 100 leaves the size unchanged and 50 halves it about the
			// anchor.
			scaleMatrix.scale((float)(scaleH / 100), (float)(scaleV / 100));
			scaleMatrix.translate(-x0, -y0);
			tranfromMatrix.multiply(scaleMatrix, 1);
		}

		if (shadowAngle != 0 || shadowDistance != 0)
		{
			Matrix offsetMatrix = new Matrix();
			PointF offsetPoint = new PointF(x0, y0);
			// Rotating, moving along x and rotating back gives a pure shift of length distance in
			// the direction angle, whatever the rotation center.
			offsetMatrix.rotateAt(shadowAngle, offsetPoint);
			offsetMatrix.translate((float)shadowDistance, 0);
			offsetMatrix.rotateAt(-shadowAngle, offsetPoint);
			tranfromMatrix.multiply(offsetMatrix, 1);
		}

		if (graphicsPath2 != null)
			graphicsPath2.dispose();

		return tranfromMatrix;
	}

	/**
	 * Recolors every drawn pixel to the shadow color in place, with pixels stored as blue, green,
	 * red, alpha in groups of four bytes.
	 */
	private void applyColor(Bitmap destinationBitmap, CaseOption shadowColor)
	{
		byte[] sourcePixelBytes = TextLayoutUtil.readPixelBytes(destinationBitmap);

		byte a3 = shadowColor.getAlpha();
		byte r3 = shadowColor.getRed();
		byte g3 = shadowColor.getGreen();
		byte b3 = shadowColor.getBlue();
		// Share of the shadow color that is see-through; alpha 255 gives 0 and alpha 128 gives
		// about 0.5.
		float shadowTransparency = (255 - (float)(shadowColor.getAlpha() & 0xff)) / 255;

		// Set the color to the color of the effect leaving the opacity value
		for (int i = 0; i < sourcePixelBytes.length;)
		{
			// Opaque pixels take the shadow alpha directly; partly transparent ones get their
			// alpha scaled by the shadow's opacity, so pixel alpha 200 with shadow alpha 128
			// becomes about 100.
			if ((sourcePixelBytes[i + 3] & 0xff) == 255)
			{
				sourcePixelBytes[i++] = b3;
				sourcePixelBytes[i++] = g3;
				sourcePixelBytes[i++] = r3;
				sourcePixelBytes[i++] = a3;
			}
			else if ((sourcePixelBytes[i + 3] & 0xff) != 0)
			{
				sourcePixelBytes[i++] = b3;
				sourcePixelBytes[i++] = g3;
				sourcePixelBytes[i++] = r3;
				sourcePixelBytes[i] = ValueConverter.toByte(((sourcePixelBytes[i] & 0xff) - (sourcePixelBytes[i] & 0xff) * shadowTransparency), 13);
				++i;
			}
			else
			{
				// Fully transparent pixels are left as they are.
				i += 4;
			}
		}

		TextLayoutUtil.writePixelBytes(destinationBitmap, sourcePixelBytes);
	}

	/**
	 * Paints the shadow's silhouette: fill first, then stroke on top, both already placed by the
	 * shadow transform.
	 */
	private void drawLayers(Graphics canvas, PathData currentPath, FillFormatCore fillFormat, LineGeometry lineGeometry, Matrix transformationMatrix)
	{
		if (fillFormat != null && fillFormat.getFillType() != 0)
		{
			if (fillFormat.getFillType() == 1)
			{
				// Fill type 1 is recolored to the shadow color while keeping its own alpha; other
				// fill types keep their colors until applyColor.
				fillFormat.setFillColor(CaseOption.fromArgb(
						fillFormat.getFillColor().getA() & 0xff, this.shadowColor.copy()).copy());
			}
			Brush layer = ShapeRenderer2.createGeometry(fillFormat);
			try
			{
				// The brush's own transform is composed with the shadow transform so patterns and
				// gradients move with the path.
				Matrix matrix = TextLayoutUtil.getTransform(layer);
				matrix.multiply(transformationMatrix, 1);
				TextLayoutUtil.setTransform(layer, matrix);
				canvas.fillPath(layer, currentPath);
			}
			finally
			{
				if (layer != null)
					layer.dispose();
			}
		}
		if (lineGeometry != null && lineGeometry.isVisible())
		{
			double scaleH = this.scaleHorizontal / 100;
			double pathWidth = lineGeometry.getWidth();
			// The stroke is skipped when its scaled width is under 0.1, unless the horizontal
			// scale is at least 9; width 0.05 at 100% scale draws nothing.
			if (pathWidth * scaleH >= 0.1 || scaleH >= 9)
			{
				lineGeometry.setFillFormat(CaseOption.fromArgb(
						lineGeometry.getFillFormat().getAlpha() & 0xff,
						this.shadowColor.copy()).copy());
				StrokeStyle stroke = lineGeometry.toStroke();
				try
				{
					// Only the horizontal scale sets the stroke width, so a 1.5 wide line at 200%
					// draws 3 wide.
					stroke.setWidth(stroke.getWidth() * (float)scaleH);
					canvas.strokePath(stroke, currentPath);
				}
				finally
				{
					if (stroke != null)
						stroke.dispose();
				}
			}
		}
	}

	/// <summary>
	/// Places the shadow.
	/// </summary>
	/// <param name="graphics">The graphics.</param>
	/// <param name="destinationBitmap">The destination bitmap.</param>
	/// <param name="point">The point.</param>
	private void placeShadow(GraphicsRenderer graphics, Bitmap destinationBitmap, PointF point)
	{

		// Without rotation the bitmap is drawn with the shape's transform removed, matching the
		// space buildTransformedPath worked in, then the transform is restored.
		if (!this.rotateWithShape)
		{
			ShapeSource transform = graphics.getTransformCopy();
			graphics.popTransform();
			// Flooring to whole pixels puts x=3.7 at 3 and x=-0.2 at -1.
			graphics.drawImageAt(destinationBitmap, ValueConverter.toInt32(IndexMath.floor(point.getX()), 14), ValueConverter.toInt32(IndexMath.floor(point.getY()), 14));
			graphics.pushTransform(transform, false);
		}
		else
		{
			graphics.drawImageAt(destinationBitmap, ValueConverter.toInt32(IndexMath.floor(point.getX()), 14), ValueConverter.toInt32(IndexMath.floor(point.getY()), 14));
		}
	}

	/**
	 * Returns the anchor point of the rectangle for the given alignment value.
	 */
	static PointF alignPoint(RectangleF rect, byte align)
	{
		float x = 0, y = 0;
		// Alignments 0 to 8 walk a three by three grid from top-left to bottom-right, row by row;
		// any other value acts like 7, bottom center.
		switch (align)
		{
		case 0:
			// Left and top edges round down and right and bottom edges round up, so the anchor
			// never falls inside the box; x=10.4 with width 20 gives 10 for case 0 and 31 for case
			// 8.
			x = IndexMath.floor(rect.getX());
			y = IndexMath.floor(rect.getY());
			break;
		case 1:
			x = IndexMath.floor(rect.getX() + rect.getWidth() / 2);
			y = IndexMath.floor(rect.getY());
			break;
		case 2:
			x = IndexMath.floor(rect.getX() + rect.getWidth());
			y = IndexMath.floor(rect.getY());
			break;
		case 3:
			// The middle-row cases 3 and 4 skip rounding except for case 5's right edge, so their
			// anchor may be fractional.
			x = rect.getX();
			y = rect.getY() + rect.getHeight() / 2;
			break;
		case 4:
			x = rect.getX() + rect.getWidth() / 2;
			y = rect.getY() + rect.getHeight() / 2;
			break;
		case 5:
            x = IndexMath.ceiling(rect.getX() + rect.getWidth());
			y = rect.getY() + rect.getHeight() / 2;
			break;
		case 6:
			x = IndexMath.floor(rect.getX());
			y = IndexMath.ceiling(rect.getY() + rect.getHeight());
			break;
		case 7:
			x = IndexMath.floor(rect.getX() + rect.getWidth() / 2);
			y = IndexMath.ceiling(rect.getY() + rect.getHeight());
			break;
		case 8:
			x = IndexMath.ceiling(rect.getX() + rect.getWidth());
			y = IndexMath.ceiling(rect.getY() + rect.getHeight());
			break;
		default:
			x = IndexMath.floor(rect.getX() + rect.getWidth() / 2);
			y = IndexMath.ceiling(rect.getY() + rect.getHeight());
			break;
		}
		return new PointF(x, y);
	}

	/**
	 * Must be called before render to affect it; the value is read once at the start of each
	 * render.
	 */
	final void setUseColorOverride(boolean value)
	{
		this.useColorOverride = value;
	}

}
