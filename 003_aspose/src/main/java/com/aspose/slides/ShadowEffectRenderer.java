/*
 * Draws an outer shadow beneath a text path. The constructor copies the shadow settings, and
 * render transforms a copy of the path by the matrix that computeTransform builds. render then
 * rasterizes the path into a padded off-screen bitmap, blurs a per-pixel coverage value and draws
 * the bitmap onto the target renderer. computeTransform composes skew, scale and offset around the
 * point that OuterShadowRenderer.alignPoint gives for rectangleAlign, and getSizeFactor supplies a
 * font-size-dependent factor for the offset.
 */
package com.aspose.slides;

class ShadowEffectRenderer {
	private double blurRadius;
	private float direction;
	private double distance;
	private com.aspose.slides.internal.imaging3.CaseOption shadowColor = new com.aspose.slides.internal.imaging3.CaseOption();
	private byte rectangleAlign;
	private double skewHorizontal;
	private double skewVertical;
	private double scaleHorizontal;
	private double scaleVertical;

	/**
	 * The cast expects data to be an OuterShadowEffectData; any other implementation throws
	 * ClassCastException.
	 */
	ShadowEffectRenderer(IOuterShadowEffectiveData data) {
		blurRadius = data.getBlurRadius();
		direction = data.getDirection();
		distance = data.getDistance();
		((OuterShadowEffectData) data).buildShadowColor().copyTo(shadowColor);
		rectangleAlign = data.getRectangleAlign();
		skewHorizontal = data.getSkewHorizontal();
		skewVertical = data.getSkewVertical();
		scaleHorizontal = data.getScaleHorizontal();
		scaleVertical = data.getScaleVertical();
	}

	public final void render(GraphicsRenderer gr, com.aspose.slides.internal.drawing2d.PathData pathData, TextRunStyle textRunStyle) {
		// An empty path has nothing to shadow, so no bitmap is created.
		if (pathData.getPointCount() == 0)
			return;

		float fontSize = textRunStyle.getFontSizeFloat();
		boolean is2nd = com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(gr, GraphicsRenderer2.class);

		com.aspose.slides.internal.drawing2d.Matrix transform = null;
		// At 100% scale the alignment box runs from the origin to the style matrix's x and y.
		// Otherwise the path's own bounds supply the anchor for scaling.
		if (scaleHorizontal == 100 && scaleVertical == 100) {
			com.aspose.slides.internal.imaging3.RectangleF copyBox = new com.aspose.slides.internal.imaging3.RectangleF(0, 0,
					textRunStyle.matrix.x, textRunStyle.matrix.y);
			transform = computeTransform(textRunStyle, copyBox, fontSize, is2nd);
		} else {
			com.aspose.slides.internal.imaging3.RectangleF bounds = pathData.getBounds().copy();
			transform = computeTransform(textRunStyle, bounds, fontSize, is2nd);
		}

		com.aspose.slides.internal.drawing2d.PathData path = null;
		com.aspose.slides.internal.imaging3.Bitmap bitmap = null;
		com.aspose.slides.internal.imaging3.StrokeStyle strokeSequent = null;
		com.aspose.slides.internal.imaging3.Brush nativeBrush = null;
		try {
			path = com.aspose.slides.internal.conversion.ValueConverter.castTo(pathData.deepClone(),
					com.aspose.slides.internal.drawing2d.PathData.class);
			path.transform(transform);

			// The bitmap origin is moved back by the blur radius plus two pixels so that blurred
			// edges are not clipped. For example, bounds x 50 with blurRadius 4 give location x
			// 44, and after translation the path starts at x 6 in the bitmap.
			int padding = 2;
			com.aspose.slides.internal.imaging3.RectangleF pathBounds = path.getBounds().copy();
			com.aspose.slides.internal.imaging3.PointF location = new com.aspose.slides.internal.imaging3.PointF(
					pathBounds.getX() - (float) blurRadius - padding,
					pathBounds.getY() - (float) blurRadius - padding);

			com.aspose.slides.internal.drawing2d.Matrix matrixTranslate = new com.aspose.slides.internal.drawing2d.Matrix(1, 0, 0, 1,
					-location.getX(), -location.getY());
			path.transform(matrixTranslate);

			// The same margin is added on both sides: bounds of 100 by 20 with blurRadius 4 give a
			// bitmap of 100+4+8=112 by 20+4+8=32 pixels.
			bitmap = new com.aspose.slides.internal.imaging3.Bitmap(
					com.aspose.slides.internal.conversion.ValueConverter.toInt32(
							(pathBounds.getWidth() + 2 * padding + (2 * blurRadius)), 14),
					com.aspose.slides.internal.conversion.ValueConverter.toInt32(
							(pathBounds.getHeight() + 2 * padding + (2 * blurRadius)), 14),
					2498570);

			com.aspose.slides.internal.imaging3.Graphics gBitmap = TextLayoutUtil.buildFormat(bitmap, gr);
			try {
				// Clearing to ARGB 0 leaves undrawn pixels with zero alpha, so they yield zero
				// coverage in the pixel loop.
				gBitmap.clear(com.aspose.slides.internal.imaging3.CaseOption.fromArgb(0).toColor());

				FontInfo fontInfo = textRunStyle.getFont();

				strokeSequent = textRunStyle.getLineFormat() != null
						&& textRunStyle.getLineFormat().isVisible() ? textRunStyle.getLineFormat().toStroke() : null;
				nativeBrush = textRunStyle.getFillState() != null
						? ShapeRenderer2.createGeometry(textRunStyle.getFillState())
						: com.aspose.slides.internal.imaging3.Brushes.getBlack();

				// draw stroke
				if (strokeSequent != null && strokeSequent.getWidth() > 0) {
					// The color's low ARGB byte goes into the blue channel of an opaque color; the
					// pixel loop later multiplies each pixel's first byte by its alpha to get
					// coverage.
					com.aspose.slides.internal.imaging3.CaseOption color = shadowColor.toColor();
					// Pen type 0 has the stroke's own alpha blended in; other pen types keep the
					// shadow color unchanged.
					if (strokeSequent.getPenType() == 0)
						TextLayoutUtil
								.blendAlpha(shadowColor.toColor(), strokeSequent.getColor().getAlpha()).copyTo(color);

					// The stroke width is scaled by scaleHorizontal percent, so a 2-unit stroke at
					// 150 becomes 3.
					com.aspose.slides.internal.imaging3.StrokeStyle stroke = new com.aspose.slides.internal.imaging3.StrokeStyle(
							com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, 0, 0, color.toArgb() & 0xff)
									.toColor(),
							strokeSequent.getWidth() * (float) (scaleHorizontal / 100));
					try {
						gBitmap.drawPath(stroke, path);

					} finally {
						if (stroke != null)
							stroke.dispose();
					}
				}

				// draw glyph
				if (nativeBrush != null) {
					com.aspose.slides.internal.imaging3.SolidBrush solidBrush = com.aspose.slides.internal.conversion.ValueConverter
							.castTo(nativeBrush, com.aspose.slides.internal.imaging3.SolidBrush.class);
					com.aspose.slides.internal.imaging3.CaseOption color = shadowColor.toColor();
					// Only a solid fill supplies an alpha to blend; other brushes use the shadow
					// color as it is.
					if (solidBrush != null)
						TextLayoutUtil.blendAlpha(shadowColor.toColor(), solidBrush.getColor().getAlpha()).copyTo(color);

					com.aspose.slides.internal.imaging3.SolidBrush fillBrush = new com.aspose.slides.internal.imaging3.SolidBrush(
							com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, 0, 0, color.toArgb() & 0xff)
									.toColor());
					try {
						// Bold text is thickened by stroking its outline at 2% of the font size
						// before filling, for example 0.4 for size 20.
						if (fontInfo.isBold()) {
							com.aspose.slides.internal.imaging3.StrokeStyle stroke = new com.aspose.slides.internal.imaging3.StrokeStyle(fillBrush,
									fontInfo.getSize() * 0.02f);
							try {
								gBitmap.drawPath(stroke, path);

							} finally {
								if (stroke != null)
									stroke.dispose();
							}
						}
						if (solidBrush != null) {
							// A solid fill whose color has a zero low byte is not filled;
							// non-solid brushes are always filled.
							if ((solidBrush.getColor().toArgb() & 0xFF) > 0)
								gBitmap.fillPath(fillBrush, path);
						} else
							gBitmap.fillPath(fillBrush, path);

					} finally {
						if(fillBrush != null)
							fillBrush.dispose();
					}
				}
			} finally {
				if(gBitmap != null)
					gBitmap.dispose();
			}

			// Each four-byte pixel yields one coverage value, alpha times first byte shifted right
			// by 8 (255 and 255 give 254). The pixel's first three bytes are then overwritten with
			// the shadow color's R, G and B.
			byte[] bytes = TextLayoutUtil.readPixelBytes(bitmap);
			int[] cols = new int[bytes.length];
			int x = 0;

			byte r = shadowColor.getR();
			byte g = shadowColor.getG();
			byte b = shadowColor.getB();
			for (int i = 0; i < bytes.length; i += 4) {
				int alpha = bytes[i + 3] & 0xff;
				int col = bytes[i] & 0xff;
				cols[x++] = (byte) (alpha * col >> 8) & 0xff;
				bytes[i] = r;
				bytes[i + 1] = g;
				bytes[i + 2] = b;
			}

			int[] result = new int[cols.length];
			// Unscaled styles blur with a third of the radius over 4 passes. Otherwise
			// ScaleCalculator sizes the blur from font size and radius, using 4 passes instead of
			// 3 when distance is under 2 and the radius is at most 4.
			if (textRunStyle.isUnscaled())
				BitmapBlur.blurArray(cols, result, bitmap.getWidth(), bitmap.getHeight(),
						blurRadius / 3, 4);
			else {
				float sizeFactor = ScaleCalculator.calculate(fontSize, (float) blurRadius);
				int iterations = 3;
				if (distance < 2 && blurRadius <= 4)
					iterations = 4;
				BitmapBlur.blurArray(cols, result, bitmap.getWidth(), bitmap.getHeight(),
						sizeFactor, iterations);
			}

			// The blurred coverage becomes each pixel's alpha byte, so the shadow color fades
			// toward the edges.
			x = 0;
			for (int i = 3; i < bytes.length; i += 4) {
				bytes[i] = (byte) result[x++];
			}

			TextLayoutUtil.writePixelBytes(bitmap, bytes);

			// Drawing at location reverses the earlier translation, so the shadow lands where the
			// transformed path lies.
			gr.drawImageScaled(bitmap, location.getX(), location.getY(), bitmap.getWidth(),
					bitmap.getHeight());

		} finally {
			// Everything created in render is disposed even if drawing throws; the bitmap graphics
			// and temporary pens have their own finally blocks.
			if(strokeSequent != null)
				strokeSequent.dispose();
			if(nativeBrush != null)
				nativeBrush.dispose();
			if(bitmap != null)
				bitmap.dispose();
			if(path != null)
				path.dispose();
		}
	}

	/**
	 * Composes up to three steps in order: skew, scale, then offset. Each step is wrapped in
	 * translations to and from the anchor point so that it acts about that point. A step with
	 * neutral settings is skipped, and if every setting is neutral the identity matrix is
	 * returned.
	 */
	public final com.aspose.slides.internal.drawing2d.Matrix computeTransform(TextRunStyle textRunStyle,
			com.aspose.slides.internal.imaging3.RectangleF rectangleF, float fontSize, boolean is2nd) {
		com.aspose.slides.internal.drawing2d.Matrix result = new com.aspose.slides.internal.drawing2d.Matrix();

		com.aspose.slides.internal.imaging3.PointF originPoint = OuterShadowRenderer
				.alignPoint(rectangleF.copy(), rectangleAlign).copy();
		if (skewHorizontal != 0 || skewVertical != 0) {
			com.aspose.slides.internal.drawing2d.Matrix matrix = new com.aspose.slides.internal.drawing2d.Matrix();

			matrix.translate(originPoint.getX(), originPoint.getY());
			// Skew angles are in degrees and are converted to radians before taking the tangent;
			// 45 gives a shear factor of 1.
			matrix.shear(
					(float) (com.aspose.slides.ms.convert.MathHelper.tangent(skewHorizontal / 180
							* Math.PI)),
					(float) (com.aspose.slides.ms.convert.MathHelper.tangent(skewVertical / 180
							* Math.PI)));
			matrix.translate(-originPoint.getX(), -originPoint.getY());

			result.multiply(matrix, 1);
		}

		// Scaling is skipped when both percentages are 100, and also when both are 0.
		if ((scaleHorizontal != 0 || scaleVertical != 0) && (scaleHorizontal != 100 || scaleVertical != 100)) {
			com.aspose.slides.internal.drawing2d.Matrix matrix = new com.aspose.slides.internal.drawing2d.Matrix();
			matrix.translate(originPoint.getX(), originPoint.getY());
			matrix.scale((float) (scaleHorizontal / 100), (float) (scaleVertical / 100));
			matrix.translate(-originPoint.getX(), -originPoint.getY());

			result.multiply(matrix, 1);
		}

		if (direction != 0 || distance != 0) {
			com.aspose.slides.internal.drawing2d.Matrix matrix = new com.aspose.slides.internal.drawing2d.Matrix();
			// Rotating by direction, translating along x by distance and rotating back offsets the
			// shadow by distance along an axis turned by direction.
			matrix.rotateAt(direction, originPoint.copy());
			float factor = 1;
			// The factor departs from 1 only for scaled styles whose fontSize FloatHelper.isValid
			// reports as not valid.
			if (!textRunStyle.isUnscaled() && !com.aspose.slides.ms.System.FloatHelper.isValid(fontSize)) {
				factor = ScaleCalculator.calculate(fontSize, 0.75f, 48f, getSizeFactor(fontSize, is2nd));
			}
			matrix.translate((float) (distance * factor), 0);
			matrix.rotateAt(-direction, originPoint.copy());

			result.multiply(matrix, 1);
		}

		return result;
	}

	/**
	 * Chooses a factor by font-size band, with lower values when is2nd is true below size 24; from
	 * 24 upward is2nd no longer matters. Example: without is2nd, size 18 gives 1.45, size 19 gives
	 * 1.55 and size 30 gives 1.62.
	 */
	private float getSizeFactor(float fontSize, boolean is2nd) {
		float result = 1.6f;
		if (fontSize < 10)
			result = !is2nd ? 1.7f : 1.4f;
		else if (fontSize >= 10 && fontSize <= 17)
			result = !is2nd ? 1.65f : 1.45f;
		else if (fontSize > 17 && fontSize <= 20) {
			result = !is2nd ? fontSize != 18 ? 1.55f : 1.45f : 1.45f;
		} else if (fontSize > 20 && fontSize < 24) {
			result = !is2nd ? 1.62f : 1.53f;
		}

		if (fontSize >= 24 && fontSize < 48)
			result = 1.62f;
		else if (fontSize >= 48 && fontSize < 96)
			result = 1.55f;
		else if (fontSize >= 96)
			result = 1.6f;

		return result;
	}
}
