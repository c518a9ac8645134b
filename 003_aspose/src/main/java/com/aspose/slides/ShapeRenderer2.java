/*
 * Turns fill descriptions (solid, gradient, pattern, picture) into brush objects for two drawing
 * back ends: renderElement and its helpers build geometry3 brushes, while createGeometryFor and
 * its helpers build imaging3 brushes. Each dispatcher first applies effects when the fill is an
 * EffectNode, then switches on the fill type. It falls back to a solid brush when pattern or
 * picture building throws a RuntimeException. Every builder sizes itself from computeBounds, which
 * gives the axis-aligned bounds of a frame or path rotated about the shape offset, and rotates and
 * flips its brush about that same offset. Picture builders take a one-element RectangleF array so
 * they can replace the picture bounds, which the dispatcher then writes back into the fill.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;

/*package*/ class ShapeRenderer2 {
	
	/**
	 * Set once in the static block to 72 times ShapeStyleRenderer.getDpiScale(). createGeometryFor
	 * passes it as the dpi for pattern fills and buildGeometry passes it for tiled pictures, so
	 * buildRasterGeometry's dpi / pointDpi scale is exactly 1 on that path.
	 */
	private static final float pointDpi;
	
	/**
	 * Uses 96 dpi, so a linear gradient in renderShape is padded by 96 / 72 ≈ 1.33 units in width
	 * and height.
	 */
	public static com.aspose.slides.internal.geometry3.Brush renderDefault(FillFormatCore fillFormat) {
		return renderElement(fillFormat, 96f);
	}
	
	/**
	 * Solid brush from the fill color converted to a native color. It serves solid fills and is
	 * the recovery result when pattern or picture rendering throws.
	 */
	public static com.aspose.slides.internal.geometry3.SolidBrush createFallback(FillFormatCore fillFormat) {
		return new com.aspose.slides.internal.geometry3.SolidBrush(
			com.aspose.slides.internal.color.ColorConverter.toNativeColor(fillFormat.getFillColor().copy()));
	}
	
	/**
	 * Direction 1 builds a LinearGradientBrush; any other direction builds a PathBrush whose
	 * outline and center come from the gradient shape and direction codes. Both paths convert the
	 * ColorBlend stops into GradientStop arrays, and both rotate and flip about the shape offset.
	 * The dpi argument only affects the padding of the linear rectangle.
	 */
	public static com.aspose.slides.internal.geometry3.GradientBrush renderShape(GradientFill shape, float dpi) {
		// Stays the fill's own angle unless the rotation or flip branch below replaces it.
		float currentAngle = shape.getAngle();
		// Null when no blend can be built; the linear branch then takes both end colors from the
		// first raw stop, and the path branch sets no stops.
		com.aspose.slides.internal.drawing2d.ColorBlend linStops = FillFormatCore.createGradientStops(shape.buildStops(true));
		if (shape.getDirection() == 1) {
			// The bounds computations below write into this rectangle in place through copyTo.
			com.aspose.slides.internal.imaging3.RectangleF rect = shape.getFrame();
			// Rotations within 0.1 degrees of zero are treated as none, so only a real rotation or
			// a flip recomputes the gradient angle.
			if (com.aspose.slides.ms.System.IndexMath.abs(shape.getRotation()) > 0.1d || shape.isFlipX() || shape.isFlipY()) {
				// Degrees to radians, so 90 becomes π/2 ≈ 1.5708.
				double angle = currentAngle / 180.0 * 3.1415926535897931;
				double sin = com.aspose.slides.ms.System.IndexMath.sin(angle);
				double cos = com.aspose.slides.ms.System.IndexMath.cos(angle);
				// A horizontal flip mirrors the gradient direction by negating the sine, and a
				// vertical flip does the same by negating the cosine.
				if (shape.isFlipX()) {
					sin = -sin;
				}
				if (shape.isFlipY()) {
					cos = -cos;
				}
				// atan2 takes cos as y and sin as x, so the angle becomes 90 minus the input. For
				// example, 30 degrees unflipped gives sin 0.5 and cos 0.866, so atan2(0.866, 0.5)
				// is 60 degrees. With flipX, sin becomes -0.5 and the result is 120 degrees.
				angle = com.aspose.slides.ms.System.IndexMath.atan2(cos, sin);
				float linear = (float) (angle * 180.0 / 3.1415926535897931);
				// When a path exists, its flattened clone gives bounds that follow the curve
				// points instead of the frame corners. The clone is disposed once both bounds are
				// taken.
				if (shape.getPathData() != null) {
					// copy the path to calculate bounds
					com.aspose.slides.internal.drawing2d.PathData pathData;
					pathData = shape.getPathData().deepClone();
					pathData.flatten();
					// bounds of the rotated shape
					computeBounds(pathData, shape.getFrame(), -shape.getRotation(), shape.getOffset().getX(), shape.getOffset().getY()).copyTo(rect);
					// bounds for the gradient angle
					computeBounds(null, rect.copy(), -linear, shape.getOffset().getX(), shape.getOffset().getY()).copyTo(rect);
					pathData.dispose();
				} else {
					// bounds of the rotated shape
					computeBounds(null, shape.getFrame(), -shape.getRotation(), shape.getOffset().getX(), shape.getOffset().getY()).copyTo(rect);
					// bounds for the gradient angle
					computeBounds(null, rect.copy(), -linear, shape.getOffset().getX(), shape.getOffset().getY()).copyTo(rect);
				}
				// recalculate line coords
				computeBounds(null, new com.aspose.slides.internal.imaging3.RectangleF(rect.getX(), shape.getOffset().getY(), rect.getWidth(), 0), linear + shape.getRotation(), shape.getOffset().getX(), shape.getOffset().getY()).copyTo(rect);
				// The rectangle rotated above has zero height, so rotating it by 0 or 180 degrees
				// leaves a zero-sized side. Both sides are clamped to at least 1 so the brush
				// rectangle is never degenerate.
				if (rect.getWidth() < 1) {
					rect.setWidth(1);
				}
				if (rect.getHeight() < 1) {
					rect.setHeight(1);
				}
				// The final brush angle adds the shape rotation back onto the flip-adjusted angle.
				currentAngle = linear + shape.getRotation();
			}
			// Padding applies only above 72 dpi. At 144 dpi it adds 2 to the width and 2 to the
			// height; at 72 dpi or less it adds nothing.
			if (dpi / 72f > 1) {
				rect.setWidth(rect.getWidth() + dpi / 72f);
				rect.setHeight(rect.getHeight() + dpi / 72f);
			}
			com.aspose.slides.internal.geometry3.LinearGradientBrush ret;
			// The constructor gets only the first and last blend colors; the full stop list
			// replaces them at setColorStops below.
			if (linStops != null) {
				com.aspose.slides.internal.imaging3.RectangleF container = 
					FillFormatCore.roundRect(shape.getColorInfo().transformRect(rect.copy()));
				// This is an exact float comparison, so only an angle of exactly 180 makes the
				// container height equal to its width plus 45.
				if (currentAngle == 180) {
					container.setHeight(container.getWidth() + 45.0f);
				}
				ret = new com.aspose.slides.internal.geometry3.LinearGradientBrush(container.copy(), 
					com.aspose.slides.internal.color.ColorConverter.toNativeColor(linStops.getColors()[0].copy()), 
					com.aspose.slides.internal.color.ColorConverter.toNativeColor(
								linStops.getColors()[linStops.getColors().length - 1].copy()));

			} else {
				// Without a blend, both ends use item 0 of the fill's stop values.
				ret = new com.aspose.slides.internal.geometry3.LinearGradientBrush(
					FillFormatCore.roundRect(shape.getColorInfo().transformRect(rect.copy())), 
					com.aspose.slides.internal.color.ColorConverter.toNativeColor(
							shape.getStops().getValues().get_Item(0).copy()), 
					com.aspose.slides.internal.color.ColorConverter.toNativeColor(
							shape.getStops().getValues().get_Item(0).copy()));
			}
			// The angle is set after construction rather than passed to the constructor.
			ret.setAngle(currentAngle);
			if (linStops != null) {
				// Each GradientStop pairs colors[i] with positions[i], so the two arrays must have
				// the same length.
				com.aspose.slides.internal.geometry3.GradientStop[] colorStops = new com.aspose.slides.internal.geometry3.GradientStop[linStops.getColors().length];
				for (int items = 0; items < linStops.getColors().length; items++) {
					colorStops[items] = new com.aspose.slides.internal.geometry3.GradientStop(
						com.aspose.slides.internal.color.ColorConverter.toNativeColor(linStops.getColors()[items].copy()), 
						linStops.getPositions()[items]);
				}
				ret.setColorStops(colorStops);
			}
			return ret;
		}
		else {
			// The unrotated frame is used as is; a rotated shape uses the bounds of its path or
			// frame rotated back by the negative rotation about the offset.
			com.aspose.slides.internal.imaging3.RectangleF rect = (shape.getRotation() == 0 ? shape.getFrame()
				: computeBounds(shape.getPathData(), shape.getFrame(), -shape.getRotation(), 
					shape.getOffset().getX(), shape.getOffset().getY()));
			// Rectangle corners in clockwise order from top-left. They become the brush outline
			// when no usable path exists.
			com.aspose.slides.internal.imaging3.PointF[] srcPoints = new com.aspose.slides.internal.imaging3.PointF[]{new com.aspose.slides.internal.imaging3.PointF(rect.getLeft(), rect.getTop()), new com.aspose.slides.internal.imaging3.PointF(rect.getRight(), rect.getTop()), new com.aspose.slides.internal.imaging3.PointF(rect.getRight(), rect.getBottom()), new com.aspose.slides.internal.imaging3.PointF(rect.getLeft(), rect.getBottom())};
			float angle = shape.getRotation();
			com.aspose.slides.internal.drawing2d.PathData pathData = shape.getPathData();
			com.aspose.slides.internal.imaging3.RectangleF mappedRect = shape.getColorInfo().transformRect(rect.copy());
			RectangleF2 focusRect = shape.getFillToRect();
			// The focus center in fractions of the shape: corner1 plus half of corner2. For
			// example, corner1 (0.5, 0.5) and corner2 (0, 0) give (0.5, 0.5), the middle.
			FloatPoint center = FloatPoint.add(focusRect.corner1, FloatPoint.divide(focusRect.corner2, 2)).copy();
			RectangleF2 tileRect = shape.getColorInfo().getMatrix();
			// largest distance from the focus center to the tile edges
			float focusScale = com.aspose.slides.ms.System.IndexMath.max(com.aspose.slides.ms.System.IndexMath.max(center.x
					- tileRect.corner1.x, tileRect.corner1.x + tileRect.corner2.x - center.x) * 2.0f,
					com.aspose.slides.ms.System.IndexMath.max(center.y - tileRect.corner1.y,
					tileRect.corner1.y + tileRect.corner2.y - center.y) * 2.0f);
			// focusScale (just above) is twice the largest distance from the center to a tile
			// edge. With the tile at (0, 0) size (1, 1) and the center at (0.5, 0.5) it is 1; with
			// the center at (0, 0) it is 2. These lines turn the fractional center into absolute
			// coordinates, for example x = rect.x + 0.5 * width.
			center.x = rect.getX() + center.x * rect.getWidth();
			center.y = rect.getY() + center.y * rect.getHeight();
			// Shape 1 replaces the outline with the mapped rectangle, shape 2 with a circle, and
			// shape 3 keeps the outline but zeroes the angle so no rotation transform is added.
			// Other values keep the fill's own path.
			switch (shape.getGradientShape()) {
				case 1:
					pathData = new com.aspose.slides.internal.drawing2d.PathData();
					pathData.addRectangle(mappedRect.copy());
					break;
				case 2:
				{
					// ratio is diagonal / longest side × focusScale. For a 100×50 rectangle with
					// focusScale 1, the diagonal is 111.8 and ratio is 1.118, so the circle's
					// diameter is 111.8 around the focus center, enough to reach the corners when
					// centered.
					float maxSide = com.aspose.slides.ms.System.IndexMath.max(mappedRect.getWidth(), mappedRect.getHeight());
					pathData = new com.aspose.slides.internal.drawing2d.PathData();
					float ratio = com.aspose.slides.ms.System.IndexMath.sqrt(mappedRect.getWidth() * mappedRect.getWidth()
							+ mappedRect.getHeight() * mappedRect.getHeight()) / maxSide * focusScale;
					pathData.addEllipse(center.x - maxSide * ratio / 2.0f, center.y - maxSide * ratio / 2.0f, maxSide * ratio,
							maxSide * ratio);
					// Positions are pulled toward 1 as p' = 1 - (1 - p) / focusScale to match the
					// enlarged circle. With focusScale 2, position 0.5 becomes 0.75. Index 0 is
					// left unchanged, and the array is edited and then stored back.
					if (linStops != null) {
						float inverseScale = 1.0f / focusScale;
						float[] positions = linStops.getPositions();
						for (int i = 1; i < positions.length; i++) {
							positions[i] = 1.0f - (1.0f - positions[i]) * inverseScale;
						}
						linStops.setPositions(positions);
					}
					break;
				}
				case 3:
					angle = 0f;
					break;
				default:
					break;
			}
			com.aspose.slides.internal.geometry3.PathBrush ret;
			// The path is used only when it has points and a nonzero bound height; otherwise the
			// brush outlines the four rectangle corners.
			if (pathData != null && pathData.getPointCount() > 0 && pathData.getBounds().getHeight() > 0f) {
				com.aspose.slides.internal.path2.TextPath path = com.aspose.slides.internal.path2.TextPath.fromGlyphs(pathData.getPathPoints(),
						true);
				ret = new com.aspose.slides.internal.geometry3.PathBrush(path, new com.aspose.slides.internal.imaging3.PointF());
			} else {
				com.aspose.slides.internal.path2.TextPath path = com.aspose.slides.internal.path2.TextPath.fromGlyphs(srcPoints,
						true);
				ret = new com.aspose.slides.internal.geometry3.PathBrush(path, new com.aspose.slides.internal.imaging3.PointF());
			}
			// Directions 2 to 5 pin the center to the top-left, top-right, bottom-left and
			// bottom-right corners. Any other direction uses the computed focus center and takes
			// its focus scales from the fill-to rectangle's corner2.
			switch (shape.getDirection()) {
				case 2:
					ret.setCenterPoint(new com.aspose.slides.internal.imaging3.PointF(rect.getLeft(), rect.getTop()));
					break;
				case 3:
					ret.setCenterPoint(new com.aspose.slides.internal.imaging3.PointF(rect.getRight(), rect.getTop()));
					break;
				case 4:
					ret.setCenterPoint(new com.aspose.slides.internal.imaging3.PointF(rect.getLeft(), rect.getBottom()));
					break;
				case 5:
					ret.setCenterPoint(new com.aspose.slides.internal.imaging3.PointF(rect.getRight(), rect.getBottom()));
					break;
				default:
					ret.setCenterPoint(new com.aspose.slides.internal.imaging3.PointF(center.x, center.y));
					ret.setFocusScales(new com.aspose.slides.internal.imaging3.PointF(focusRect.corner2.x, focusRect.corner2.y));
					break;
			}
			// Bounds are set only when both sides exceed 1 unit.
			if (rect.getHeight() > 1 && rect.getWidth() > 1) {
				ret.setBounds(rect.copy());
			}
			if (linStops != null) {
				com.aspose.slides.internal.geometry3.GradientStop[] colorStops = new com.aspose.slides.internal.geometry3.GradientStop[linStops.getColors().length];
				for (int items = 0; items < linStops.getColors().length; items++) {
					colorStops[items] = new com.aspose.slides.internal.geometry3.GradientStop(
						com.aspose.slides.internal.color.ColorConverter.toNativeColor(linStops.getColors()[items].copy()), 
						linStops.getPositions()[items]);
				}
				ret.setColorStops(colorStops);
			}
			// Rotation pivots on the shape offset: translate to it, rotate, then translate back.
			// The angle is 0 for gradient shape 3, so this is skipped.
			if (com.aspose.slides.ms.System.IndexMath.abs(angle) > 0.1d) {
				float x = shape.getOffset().getX();
				float y = shape.getOffset().getY();
				ret.getTransform().translate(x, y, 0);
				ret.getTransform().rotate(angle, 0);
				ret.getTransform().translate(-x, -y, 0);
			}
			// The flip is a -1 scale about the offset, multiplied in after the rotation.
			if (shape.isFlipX() || shape.isFlipY()) {
				ret.getTransform().multiply(com.aspose.slides.internal.openxml.MatrixFactory.scaleAt(shape.isFlipX() ? -1 : 1, shape.isFlipY() ? -1 : 1, shape.getOffset().getX(), shape.getOffset().getY()), 0);
			}
			return ret;
		}
	}

	/**
	 * Dispatches on the fill type: 1 gives a solid brush, 2 a gradient, 3 a pattern image, 4 a
	 * picture, and any other value a solid brush in CaseOption's default color.
	 */
	public static com.aspose.slides.internal.geometry3.Brush renderElement(FillFormatCore fillFormat, float dpi) {
		// Effects are applied before the type and the values below are read, so every builder sees
		// the fill after its effects.
		if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(fillFormat, EffectNode.class)) {
			com.aspose.slides.internal.conversion.ValueConverter.castTo(fillFormat, EffectNode.class).applyEffects();
		}
		switch (fillFormat.getFillType()) {
			case 1:
				return createFallback(fillFormat);

			case 2:
				return renderShape((GradientFill)fillFormat, dpi);

			case 3:
			{
				PatternFill imageFormat = (PatternFill)fillFormat;
				// Any RuntimeException while building the pattern is swallowed and replaced by the
				// solid fallback.
				try {
					return renderRaster(imageFormat);
				} catch (RuntimeException ex) {
					com.aspose.slides.internal.openxml.ValueHelper.swallow(ex);
					return createFallback(fillFormat);
				}
			}
                        
			case 4:
			{
				PictureFillBrush ptAbs = (PictureFillBrush)fillFormat;
				try {
					// Fill mode 1 stretches the picture through renderPictureFrame, which may
					// replace the one-element bounds array; the possibly replaced bounds are
					// written back to the fill. Other modes tile through alignFrame.
					if (ptAbs.getFillMode() == 1) {
						com.aspose.slides.internal.imaging3.RectangleF savedBounds = ptAbs.getBounds().copy();
						com.aspose.slides.internal.imaging3.RectangleF[] pictureBounds = new com.aspose.slides.internal.imaging3.RectangleF[]{ savedBounds };
						com.aspose.slides.internal.geometry3.ImageBrush result = renderPictureFrame(ptAbs, dpi, pictureBounds);
						pictureBounds[0].copyTo(savedBounds);
						ptAbs.copyBoundsTo(savedBounds.copy());
						return result;
					}
					return alignFrame(ptAbs, dpi);
				} catch (RuntimeException ex) {
					com.aspose.slides.internal.openxml.ValueHelper.swallow(ex);
					return createFallback(fillFormat);
				}
			}
			default:
				return new com.aspose.slides.internal.geometry3.SolidBrush(
					com.aspose.slides.internal.color.ColorConverter.toNativeColor(com.aspose.slides.internal.imaging3.CaseOption.getDefault().copy()));
		}
	}

	/**
	 * Builds an image brush from the pattern bitmap's encoded bytes, with rotation and flip about
	 * the fill offset.
	 */
	public static com.aspose.slides.internal.geometry3.ImageBrush renderRaster(PatternFill imageInfo) {
		com.aspose.slides.internal.imaging3.Bitmap bitmap = imageInfo.getImage();
		byte[] data;
		try {
			data = com.aspose.slides.internal.openxml.ImageFormats.saveToBytes(bitmap);
		} finally {
			if (bitmap != null) {
				bitmap.dispose();
			}
		}
		com.aspose.slides.internal.geometry3.ImageBrush image = 
			new com.aspose.slides.internal.geometry3.ImageBrush(data);
		// The brush needs a transform object before the rotation and flip calls below modify it.
		image.setTransform(new com.aspose.slides.internal.geometry3.ShapeSource());
		if (com.aspose.slides.ms.System.IndexMath.abs(imageInfo.getRotation()) > 0.1d)
		{
			image.getTransform().translate(imageInfo.getOffset().getX(), imageInfo.getOffset().getY(), 0);
			image.getTransform().rotate(imageInfo.getRotation(), 0);
			image.getTransform().translate(-imageInfo.getOffset().getX(), -imageInfo.getOffset().getY(), 0);
		}
		if (imageInfo.isFlipX() || imageInfo.isFlipY()) {
			image.getTransform().multiply(com.aspose.slides.internal.openxml.MatrixFactory.scaleAt(imageInfo.isFlipX() ? -1 : 1, imageInfo.isFlipY() ? -1 : 1, imageInfo.getOffset().getX(), imageInfo.getOffset().getY()), 0);
		}
                
		return image;
	}

	/**
	 * Stretches a picture over the shape bounds and may replace pictureBounds[0] with the size of
	 * a rendered metafile. The final three transform steps map pictureBounds onto bounds.
	 */
	private static com.aspose.slides.internal.geometry3.ImageBrush renderPictureFrame(PictureFillBrush paint, float dpi, com.aspose.slides.internal.imaging3.RectangleF[] pictureBounds) {
		com.aspose.slides.internal.imaging3.RectangleF bounds = null;
		if (paint.getRotation() == 0) {
			bounds = paint.getFrame();
		} else {
			bounds = computeBounds(paint.getPathData(), paint.getFrame(), -paint.getRotation(), 
				paint.getOffset().getX(), paint.getOffset().getY());
		}
		// Works on a copy so the transform steps below never touch the frame or the rotated-bounds
		// result.
		bounds = bounds.copy();
		com.aspose.slides.internal.imaging3.ImageBase bmp = paint.getImageSize();
		byte[] image = null;
		com.aspose.slides.internal.geometry3.ImageBrush ret = null;
		if (com.aspose.slides.internal.openxml.ImageFormats.isMetafile(bmp)) {
			// This local, dpi / 72, is the points-to-pixels factor used here instead of the static
			// field. At 144 dpi, a 100×50 frame renders to 200×100 pixels.
			float pointDpi = dpi / 72f; // get Points to Pixels coefficient;
			com.aspose.slides.internal.imaging3.ShapeContext size = 
				new com.aspose.slides.internal.imaging3.ShapeContext(paint.getFrame().getWidth() * pointDpi,
				paint.getFrame().getHeight() * pointDpi);
			image = com.aspose.slides.internal.openxml.ImageFormats.renderToBytes(paint.getFinalImage().getData(), size.getSize(), paint.getBrightnessMode());
			// The rendered metafile's pixel rectangle replaces the caller's bounds, so the stretch
			// below maps 200 pixels onto 100 frame units.
			pictureBounds[0] = new com.aspose.slides.internal.imaging3.RectangleF(0, 0, size.getWidth(), size.getHeight());
			ret = new com.aspose.slides.internal.geometry3.ImageBrush(image, 4);
		}
		else {
			com.aspose.slides.internal.imagecache.ImageSource ii = paint.getFinalImage();
			if (ii != null) {
				// Bytes come from the image source when it has data; otherwise the bitmap is
				// encoded.
				image = ii.hasData() ? ii.getData() : com.aspose.slides.internal.openxml.ImageFormats.saveToBytes(bmp);
				// When a picture cache is available, the source is stored under a key built from
				// its bytes, but only if that key is not already present. The brush then carries a
				// deep clone of the decoded image.
				if (ii.hasImage() && paint.getPictureCache() != null && paint.getPictureCache().getImageCache() != null) {
					com.aspose.slides.internal.imagecache.CacheKeyBuilder key = com.aspose.slides.internal.imagecache.CacheKeyBuilder.of(image);
					if (!paint.getPictureCache().getImageCache().containsKey(key)) {
						paint.getPictureCache().getImageCache().set_Item(key, ii);
					}
					com.aspose.slides.internal.imaging3.ImageBase cachedImage = com.aspose.slides.internal.conversion.ValueConverter.castTo(ii.getImage().deepClone(), com.aspose.slides.internal.imaging3.ImageBase.class);
					ret = new com.aspose.slides.internal.geometry3.SizedImageGeometry(cachedImage, image, 4);
				} else {
					ret = new com.aspose.slides.internal.geometry3.ImageBrush(image, 4);
				}
			}
		}

		if (com.aspose.slides.ms.System.IndexMath.abs(paint.getRotation()) > 0.1d) {
			float x = paint.getOffset().getX();
			float y = paint.getOffset().getY();
			ret.getTransform().translate(x, y, 0);
			ret.getTransform().rotate(paint.getRotation(), 0);
			ret.getTransform().translate(-x, -y, 0);
		}
		// If the brush has no transform yet, one is created here so the flip and stretch steps
		// have a matrix to work on.
		if (ret.getTransform() == null) {
			ret.setTransform(new com.aspose.slides.internal.geometry3.ShapeSource());
		}
		if (paint.isFlipX() || paint.isFlipY()) {
			ret.getTransform().multiply(com.aspose.slides.internal.openxml.MatrixFactory.scaleAt(paint.isFlipX() ? -1 : 1, paint.isFlipY() ? -1 : 1, paint.getOffset().getX(), paint.getOffset().getY()), 0);
		}
		// Maps pictureBounds onto bounds. For example, bounds (10, 20, 200, 100) and picture (0,
		// 0, 400, 200) give a scale of 0.5 on both axes, so picture point (400, 200) lands at
		// (210, 120).
		ret.getTransform().translate(bounds.getX(), bounds.getY(), 0);
		ret.getTransform().scale(bounds.getWidth() / pictureBounds[0].getWidth(), bounds.getHeight() / pictureBounds[0].getHeight(), 0);
		ret.getTransform().translate(-pictureBounds[0].getX(), -pictureBounds[0].getY(), 0);
		return ret;
	}

	/**
	 * Tiles a picture at its natural size for the given dpi, aligned inside the shape bounds by
	 * the brightness-mode code, and shifted by the end matrix.
	 */
	private static com.aspose.slides.internal.geometry3.ImageBrush alignFrame(PictureFillBrush paint, float dpi) {
		com.aspose.slides.internal.imaging3.RectangleF bounds = null;
		if (paint.getRotation() == 0) {
			bounds = paint.getFrame();
		} else {
			bounds = computeBounds(paint.getPathData(), paint.getFrame(), -paint.getRotation(), 
				paint.getOffset().getX(), paint.getOffset().getY());
		}
		bounds = bounds.copy();
		com.aspose.slides.internal.imagecache.ImageSource df = paint.getFinalImage();
		com.aspose.slides.internal.imaging3.ImageBase bmpFrame = paint.getImageSize();
		// Throws NullPointerException when there is no final image; renderElement turns that into
		// the solid fallback.
		byte[] image = df.hasData() ? df.getData() : com.aspose.slides.internal.openxml.ImageFormats.saveToBytes(bmpFrame);
		com.aspose.slides.internal.geometry3.ImageBrush tex = 
			new com.aspose.slides.internal.geometry3.ImageBrush(image);
		float x = bounds.getX();
		float y = bounds.getY();
		float resX = com.aspose.slides.internal.util.PathHelper.getHorizontalResolution(bmpFrame);
		float resY = com.aspose.slides.internal.util.PathHelper.getVerticalResolution(bmpFrame);
		//metafile
		if (com.aspose.slides.internal.openxml.ImageFormats.isMetafile(bmpFrame)) {
			resX = 96f;
			resY = 96f;
		}
		// The tile size in output units is pixels × dpi / resolution × the offset-matrix factor.
		// For example, 300 pixels at 150 dpi, drawn at 96 dpi with factor 1, give 192.
		float xSize = (bmpFrame.getWidth() * dpi / resX) * paint.getOffsetMatrix().x;
		float ySize = (bmpFrame.getHeight() * dpi / resY) * paint.getOffsetMatrix().y;
		// 1 centers horizontally, 2 aligns right, 3 centers vertically, 4 centers both, 5 aligns
		// right and centers vertically, 6 aligns bottom, 7 centers horizontally and aligns bottom,
		// and 8 aligns bottom-right. The default keeps the bounds origin. For example, left 0,
		// width 500 and xSize 192 give x = 154 under code 1.
		switch (paint.getBrightnessMode()) {
			case 1:
				x = bounds.getLeft() + (bounds.getWidth() - xSize) / 2.0f;
				break;
			case 2:
				x = bounds.getRight() - xSize;
				break;
			case 3:
				y = bounds.getTop() + (bounds.getHeight() - ySize) / 2.0f;
				break;
			case 4:
				x = bounds.getLeft() + (bounds.getWidth() - xSize) / 2.0f;
				y = bounds.getTop() + (bounds.getHeight() - ySize) / 2.0f;
				break;
			case 5:
				x = bounds.getRight() - xSize;
				y = bounds.getTop() + (bounds.getHeight() - ySize) / 2.0f;
				break;
			case 6:
				y = bounds.getBottom() - ySize;
				break;
			case 7:
				x = bounds.getLeft() + (bounds.getWidth() - xSize) / 2.0f;
				y = bounds.getBottom() - ySize;
				break;
			case 8:
				x = bounds.getRight() - xSize;
				y = bounds.getBottom() - ySize;
				break;
			default:
				break;
		}
		// The wrap mode comes from getSourceIndex, which decides how the tile repeats.
		tex.setWrapMode(paint.getSourceIndex());
		if (com.aspose.slides.ms.System.IndexMath.abs(paint.getRotation()) > 0.1d) {
			tex.getTransform().translate(paint.getOffset().getX(), paint.getOffset().getY(), 0);
			tex.getTransform().rotate(paint.getRotation(), 0);
			tex.getTransform().translate(-paint.getOffset().getX(), -paint.getOffset().getY(), 0);
		}
		if (paint.isFlipX() || paint.isFlipY()) {
			tex.getTransform().multiply(com.aspose.slides.internal.openxml.MatrixFactory.scaleAt(paint.isFlipX() ? -1 : 1, paint.isFlipY() ? -1 : 1, paint.getOffset().getX(), paint.getOffset().getY()), 0);
		}
		// Translate runs before scale, so the end-matrix offset is in output units and one image
		// pixel spans dpi / res × factor units.
		tex.getTransform().translate(x + paint.getEndMatrix().x, y + paint.getEndMatrix().y, 0);
		// The scale uses the dpi argument, the same resolution used for the alignment size
		// above.
		tex.getTransform().scale(((dpi) / resX) * paint.getOffsetMatrix().x, ((dpi) / resY) * paint.getOffsetMatrix().y);
                
		return tex;
	}

	static {
		// Runs at class load, so pointDpi is fixed before any static method reads it.
		pointDpi = 72 * ShapeStyleRenderer.getDpiScale();
	}
	/**
	 * Builds an imaging3 gradient: a LinearGradientBrush for direction 1, otherwise a
	 * PathGradientBrush with the fore color at the center and the back color around it. It follows
	 * the same steps as renderShape but computes the focus scale differently and does not pad for
	 * dpi.
	 */
	public static com.aspose.slides.internal.imaging3.Brush buildShapeGeometry(GradientFill btr) {
		int colorMode = btr.getVersion();
		com.aspose.slides.internal.imaging3.CaseOption c1 = btr.getFillColor().copy();
		com.aspose.slides.internal.imaging3.CaseOption c2 = btr.getBackColor().copy();
		int shadeType = btr.getTint();
		float angle = btr.getAngle();
		// Colors, shade, angle and stops are all read before applyEffects runs on the fill.
		SortedList stops = btr.buildStops(true);
		btr.applyEffects();

		com.aspose.slides.internal.imaging3.CaseOption foreColor = c1.copy();
		com.aspose.slides.internal.imaging3.CaseOption backColor = c2.copy();
		float rotateAngle = angle;
		// A negative wrap-mode value swaps the fore and back colors. Its absolute value becomes
		// the triangular blend focus when there are no stops; for example, -50 gives -0.5, which
		// swaps the colors and sets a focus of 0.5.
		float transparency = btr.getWrapMode() / 100f;
		switch (colorMode) {
			case 1:
			{
				c1.copyFrom(foreColor);
				int r, g, b;
				// Color mode 1 derives the back color from the fore color. Shades below 10 darken
				// it by channel × shade / 9, for example 200 × 3 / 9 = 66. Shades of 10 and above
				// lighten it by channel + (255 - channel) × (shade - 9) / 10, for example 200 + 55
				// × 5 / 10 = 227. The & 0xFF masks read the channels as unsigned bytes, and alpha
				// is taken from c2.
				if (shadeType < 10) {
					r = (foreColor.getRed() & 0xFF) * shadeType / 9;
					g = (foreColor.getGreen() & 0xFF) * shadeType / 9;
					b = (foreColor.getBlue() & 0xFF) * shadeType / 9;
				} else {
					r = (255 - (foreColor.getRed() & 0xFF)) * (shadeType - 9) / 10 + (foreColor.getRed() & 0xFF);
					g = (255 - (foreColor.getGreen() & 0xFF)) * (shadeType - 9) / 10 + (foreColor.getGreen() & 0xFF);
					b = (255 - (foreColor.getBlue() & 0xFF)) * (shadeType - 9) / 10 + (foreColor.getBlue() & 0xFF);
				}
                        
				backColor.copyFrom(com.aspose.slides.internal.imaging3.CaseOption.fromArgb(c2.getAlpha() & 0xFF, r, g, b));
				break;
			}
			default:
				break;
		}
		if (transparency < 0) {
			com.aspose.slides.internal.imaging3.CaseOption tmp = foreColor.copy();
			foreColor.copyFrom(backColor);
			backColor.copyFrom(tmp);
		}
		com.aspose.slides.internal.drawing2d.ColorBlend linStops = FillFormatCore.createGradientStops(stops);
		if (btr.getDirection() == 1) {
			com.aspose.slides.internal.imaging3.RectangleF A = btr.getFrame();
			// The flip and rotation angle recomputation is the same as in renderShape; see the
			// worked example there.
			if (com.aspose.slides.ms.System.IndexMath.abs(btr.getRotation()) > 0.1d || btr.isFlipX() || btr.isFlipY()) {
				double a = rotateAngle / 180.0 * 3.1415926535897931;
				double sin = com.aspose.slides.ms.System.IndexMath.sin(a);
				double cos = com.aspose.slides.ms.System.IndexMath.cos(a);
				if (btr.isFlipX()) {
					sin = -sin;
				}
				if (btr.isFlipY()) {
					cos = -cos;
				}
				a = com.aspose.slides.ms.System.IndexMath.atan2(cos, sin);
				float t = (float) (a * 180.0 / 3.1415926535897931);
				if (btr.getPathData() != null) {
					// copy the path to calculate bounds
					com.aspose.slides.internal.drawing2d.PathData pathData = btr.getPathData().deepClone();
					pathData.flatten();
					// bounds of the rotated shape
					computeBounds(pathData, btr.getFrame(), -btr.getRotation(), btr.getOffset().getX(), btr.getOffset().getY()).copyTo(A);
					// bounds for the gradient angle
					computeBounds(null, A.copy(), -t, btr.getOffset().getX(), btr.getOffset().getY()).copyTo(A);
					pathData.dispose();
				} else {
					// bounds of the rotated shape
					computeBounds(null, btr.getFrame(), -btr.getRotation(), btr.getOffset().getX(), btr.getOffset().getY()).copyTo(A);
					// bounds for the gradient angle
					computeBounds(null, A.copy(), -t, btr.getOffset().getX(), btr.getOffset().getY()).copyTo(A);
				}
				// recalculate line coords
				computeBounds(null, new com.aspose.slides.internal.imaging3.RectangleF(A.getX(), btr.getOffset().getY(), A.getWidth(), 0), t + btr.getRotation(), btr.getOffset().getX(), btr.getOffset().getY()).copyTo(A);
				if (A.getWidth() < 1) {
					A.setWidth(1);
				}
				if (A.getHeight() < 1) {
					A.setHeight(1);
				}
				rotateAngle = t + btr.getRotation();
			}
			com.aspose.slides.internal.imaging3.RectangleF container = 
				FillFormatCore.roundRect(btr.getColorInfo().transformRect(A.copy()));
			// As in renderShape, an angle of exactly 180 sets the container height to its width
			// plus 45.
			if (rotateAngle == 180) {
				container.setHeight(container.getWidth() + 45.0f);
			}
			com.aspose.slides.internal.drawing2d.LinearGradientBrush linear = new com.aspose.slides.internal.drawing2d.LinearGradientBrush(
				container.copy(), foreColor.copy(), backColor.copy(), rotateAngle);
			// With stops, the full interpolation blend is used; without them, a triangular blend
			// peaking at the transparency magnitude is used. The fill's gradient transform is
			// applied last.
			linear.setWrapMode(3);
			if (linStops != null) {
				linear.setInterpolationColors(linStops);
			} else {
				linear.setBlendTriangularShape(com.aspose.slides.ms.System.IndexMath.abs(transparency), 1.0f);
			}
			linear.multiplyTransform(btr.getGradientTransform(), 1);
			return linear;
		}
		// This path gradient branch matches renderShape's except for how the focus scale and the
		// circle center are derived.
		com.aspose.slides.internal.imaging3.RectangleF rect = (btr.getRotation() == 0 ? btr.getFrame()
			: computeBounds(btr.getPathData(), btr.getFrame(), -btr.getRotation(), 
				btr.getOffset().getX(), btr.getOffset().getY()));
		com.aspose.slides.internal.imaging3.PointF[] srcPoints = new com.aspose.slides.internal.imaging3.PointF[]{new com.aspose.slides.internal.imaging3.PointF(rect.getLeft(), rect.getTop()), new com.aspose.slides.internal.imaging3.PointF(rect.getRight(), rect.getTop()), new com.aspose.slides.internal.imaging3.PointF(rect.getRight(), rect.getBottom()), new com.aspose.slides.internal.imaging3.PointF(rect.getLeft(), rect.getBottom())};
		float rotation = btr.getRotation();
		com.aspose.slides.internal.drawing2d.PathData pathData = btr.getPathData();
		com.aspose.slides.internal.imaging3.RectangleF mappedRect = btr.getColorInfo().transformRect(rect.copy());
		RectangleF2 focusRect = btr.getFillToRect();
		RectangleF2 tileRect = btr.getColorInfo().getMatrix();
		FloatPoint center = FloatPoint.add(focusRect.corner1, FloatPoint.divide(focusRect.corner2, 2)).copy();
		// distances from the focus center to the tile edges
		float left = com.aspose.slides.ms.System.IndexMath.abs(center.x - tileRect.corner1.x) * 2.0f;
		float right = com.aspose.slides.ms.System.IndexMath.abs(tileRect.corner1.x + tileRect.corner2.x - center.x) * 2.0f;
		float top = com.aspose.slides.ms.System.IndexMath.abs(center.y - tileRect.corner1.y) * 2.0f;
		float bottom = com.aspose.slides.ms.System.IndexMath.abs(tileRect.corner1.y + tileRect.corner2.y - center.y) * 2.0f;
		// Each axis uses the smaller doubled distance when both are at least 1, otherwise the
		// larger. For the center (0, 0) in a unit tile, left is 0 and right is 2, so scaleX is 2.
		float scaleX = left >= 1.0f && right >= 1.0f ? com.aspose.slides.ms.System.IndexMath.min(left, right)
			: com.aspose.slides.ms.System.IndexMath.max(left, right);
		float scaleY = top >= 1.0f && bottom >= 1.0f ? com.aspose.slides.ms.System.IndexMath.min(top, bottom)
			: com.aspose.slides.ms.System.IndexMath.max(top, bottom);
		// When both axes agree, the fill-to corner1 is subtracted only if at least 1 remains. With
		// corner1 (0.5, 0.5) and scale 1, only 0.5 would remain, so the scale stays 1; with scale
		// 2 and corner1 (0, 0) it stays 2.
		if (scaleX == scaleY) {
			FloatPoint location = focusRect.corner1.copy();
			if (scaleX - location.x >= 1.0f) {
				scaleX -= location.x;
			}
			if (scaleY - location.y >= 1.0f) {
				scaleY -= location.y;
			}
		}
		// The same min/max rule chooses between the two axes.
		float focusScale = com.aspose.slides.ms.System.IndexMath.min(scaleX, scaleY) >= 1.0f ? com.aspose.slides.ms.System.IndexMath.min(scaleX, scaleY)
			: com.aspose.slides.ms.System.IndexMath.max(scaleX, scaleY);
		center.x = rect.getX() + center.x * rect.getWidth();
		center.y = rect.getY() + center.y * rect.getHeight();
		switch (btr.getGradientShape()) {
			case 1:
				pathData = new com.aspose.slides.internal.drawing2d.PathData();
				pathData.addRectangle(mappedRect.copy());
				break;
			case 2:
			{
				float maxSide = com.aspose.slides.ms.System.IndexMath.max(mappedRect.getWidth(), mappedRect.getHeight());
				// The circle here is centered on the mapped rectangle's middle, not on the focus
				// center.
				float centerX = mappedRect.getX() + mappedRect.getWidth() / 2.0f;
				float centerY = mappedRect.getY() + mappedRect.getHeight() / 2.0f;
				pathData = new com.aspose.slides.internal.drawing2d.PathData();
				float ratio = com.aspose.slides.ms.System.IndexMath.sqrt(mappedRect.getWidth() * mappedRect.getWidth()
						+ mappedRect.getHeight() * mappedRect.getHeight()) / maxSide * focusScale;
				pathData.addEllipse(centerX - maxSide * ratio / 2.0f, centerY - maxSide * ratio / 2.0f, maxSide * ratio, maxSide * ratio);
				if (linStops != null) {
					float inverseScale = 1.0f / focusScale;
					float[] positions = linStops.getPositions();
					for (int i = 1; i < positions.length; i++) {
						positions[i] = 1.0f - (1.0f - positions[i]) * inverseScale;
					}
					linStops.setPositions(positions);
				}
				break;
			}
			case 3:
				rotation = 0f;
				break;
			default:
				break;
		}
		com.aspose.slides.internal.drawing2d.PathGradientBrush brush;
		if (pathData != null && pathData.getPointCount() > 0 && pathData.getBounds().getHeight() > 0f) {
			brush = new com.aspose.slides.internal.drawing2d.PathGradientBrush(pathData);
		} else {
			brush = new com.aspose.slides.internal.drawing2d.PathGradientBrush(srcPoints);
		}
		// One surround color: every outline point fades to the back color.
		brush.setSurroundColors(new com.aspose.slides.internal.imaging3.CaseOption[]{backColor});
		brush.setCenterColor(foreColor.copy());
		switch (btr.getDirection()) {
			case 2:
				brush.setCenterPoint(new com.aspose.slides.internal.imaging3.PointF(rect.getLeft(), rect.getTop()));
				break;
			case 3:
				brush.setCenterPoint(new com.aspose.slides.internal.imaging3.PointF(rect.getRight(), rect.getTop()));
				break;
			case 4:
				brush.setCenterPoint(new com.aspose.slides.internal.imaging3.PointF(rect.getLeft(), rect.getBottom()));
				break;
			case 5:
				brush.setCenterPoint(new com.aspose.slides.internal.imaging3.PointF(rect.getRight(), rect.getBottom()));
				break;
			default:
				brush.setCenterPoint(new com.aspose.slides.internal.imaging3.PointF(center.x, center.y));
				brush.setFocusScales(new com.aspose.slides.internal.imaging3.PointF(focusRect.corner2.x, focusRect.corner2.y));
				break;
		}
		if (linStops != null) {
			// If the focus scales are still empty, for example after a corner direction that never
			// sets them, a tenth of the fill-to size is used before the blend is applied.
			if (brush.getFocusScales().isEmpty()) {
				brush.setFocusScales(new com.aspose.slides.internal.imaging3.PointF(focusRect.corner2.x / 10.0f, focusRect.corner2.y / 10.0f));
			}
			brush.setInterpolationColors(linStops);
		} else {
			brush.setBlendTriangularShape(com.aspose.slides.ms.System.IndexMath.abs(transparency), 1.0f);
		}
		if (com.aspose.slides.ms.System.IndexMath.abs(rotation) > 0.1d) {
			float x = btr.getOffset().getX();
			float y = btr.getOffset().getY();
			brush.translateTransform(x, y, 0);
			brush.rotateTransform(rotation, 0);
			brush.translateTransform(-x, -y, 0);
		}
		if (btr.isFlipX() || btr.isFlipY()) {
			brush.multiplyTransform(com.aspose.slides.internal.openxml.MatrixFactory.scaleAt(btr.isFlipX() ? -1 : 1, btr.isFlipY() ? -1 : 1, btr.getOffset().getX(), btr.getOffset().getY()), 0);
		}
		// Effect data is applied to the finished brush after all transforms.
		if (btr.getEffectData() != null) {
			btr.applyEffectData(brush);
		}
		return brush;
	}

	/**
	 * Wraps dst in a texture brush rotated and flipped about the offset. The scale is dpi /
	 * pointDpi, so it is 1 when called with pointDpi. dst is disposed before return, so callers
	 * must not use the bitmap afterward.
	 */
	private static com.aspose.slides.internal.imaging3.TextureBrush buildRasterGeometry(PatternFill btr, float dpi, com.aspose.slides.internal.imaging3.Bitmap dst) {
		com.aspose.slides.internal.imaging3.TextureBrush ret = new com.aspose.slides.internal.imaging3.TextureBrush(dst);
		if (com.aspose.slides.ms.System.IndexMath.abs(btr.getRotation()) > 0.1d)
		{
			ret.translateTransform(btr.getOffset().getX(), btr.getOffset().getY(), 0);
			ret.rotateTransform(btr.getRotation(), 0);
			ret.translateTransform(-btr.getOffset().getX(), -btr.getOffset().getY(), 0);
		}
		if (btr.isFlipX() || btr.isFlipY()) {
			ret.multiplyTransform(com.aspose.slides.internal.openxml.MatrixFactory.scaleAt(btr.isFlipX() ? -1 : 1, btr.isFlipY() ? -1 : 1, btr.getOffset().getX(), btr.getOffset().getY()), 0);
		}
		ret.scaleTransform((dpi / pointDpi) , (dpi / pointDpi));
		dst.dispose();
		return ret;
	}

	/**
	 * Stretches a picture into its frame bounds for the imaging3 back end. A metafile is first
	 * rasterized at four times the frame size, and pictureBounds[0] is replaced with that raster's
	 * rectangle.
	 */
	private static com.aspose.slides.internal.imaging3.TextureBrush buildPictureGeometry(PictureFillBrush picture, 
		ChartDataSource viewSource, com.aspose.slides.internal.imaging3.RectangleF[] pictureBounds) {
		com.aspose.slides.internal.imaging3.PointF offset = picture.getOffset().copy();
		com.aspose.slides.internal.imaging3.RectangleF frameBounds = (picture.getRotation() == 0 ? picture.getFrame()
			: computeBounds(picture.getPathData(), picture.getFrame(), -picture.getRotation(), offset.getX(),
				offset.getY()));
		com.aspose.slides.internal.imaging3.ImageBase unscaledImage = picture.getImageSize();
		if (com.aspose.slides.internal.openxml.ImageFormats.isMetafile(unscaledImage)) {
			byte[] data = picture.getFinalImage().getData();
			new com.aspose.slides.internal.imaging3.ShapeContext();
			com.aspose.slides.internal.imaging3.ShapeContext size;
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(viewSource, ExportViewSource.class)) {
				// Both kinds of view source rasterize at 4x. For example, a 100×50 frame becomes a
				// 400×200 image, giving a stretch scale of 0.25.
				size = new com.aspose.slides.internal.imaging3.ShapeContext(frameBounds.getWidth() * 4.0f,
					frameBounds.getHeight() * 4.0f);
			} else {
				size = new com.aspose.slides.internal.imaging3.ShapeContext(frameBounds.getWidth() * 4.0f,
					frameBounds.getHeight() * 4.0f);
			}
			unscaledImage = com.aspose.slides.internal.openxml.ImageFormats.loadScaled(data, size.getSize());
			pictureBounds[0] = new com.aspose.slides.internal.imaging3.RectangleF(0, 0, unscaledImage.getWidth(), unscaledImage.getHeight());
		}
		com.aspose.slides.internal.imaging3.ImageRegion region = unscaledImage.getImageBounds().toRegion();
		// Mode 4 is the default. If either stretch scale reaches 10, mode 0 is used and the frame
		// origin shifts by half the scale; a scale of 20 moves it by 10 units.
		int mode = 4;
		float scaleX = frameBounds.getWidth() / pictureBounds[0].getWidth();
		float scaleY = frameBounds.getHeight() / pictureBounds[0].getHeight();
		int limit = 10;
		if (scaleX >= limit || scaleY >= limit) {
			mode = 0;
			frameBounds.setX(frameBounds.getX() + scaleX / 2.0f);
			frameBounds.setY(frameBounds.getY() + scaleY / 2.0f);
		}
		// The last argument tells the builder whether the target is a print view.
		com.aspose.slides.internal.imaging3.TextureBrush ret = com.aspose.slides.internal.util.StateHelper.createBuilder(unscaledImage, mode,
			region.toRectangle(), com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(viewSource, PrintViewSource.class));
		if (com.aspose.slides.ms.System.IndexMath.abs(picture.getRotation()) > 0.1d) {
			float x = offset.getX();
			float y = offset.getY();
			ret.translateTransform(x, y, 0);
			ret.rotateTransform(picture.getRotation(), 0);
			ret.translateTransform(-x, -y, 0);
		}
		if (picture.isFlipX() || picture.isFlipY()) {
			ret.multiplyTransform(com.aspose.slides.internal.openxml.MatrixFactory.scaleAt(picture.isFlipX() ? -1 : 1, picture.isFlipY() ? -1 : 1, offset.getX(), offset.getY()), 0);
		}
		// Same frame-to-picture mapping as renderPictureFrame: translate to the frame, scale, then
		// remove the picture origin.
		ret.translateTransform(frameBounds.getX(), frameBounds.getY(), 0);
		ret.scaleTransform(scaleX, scaleY, 0);
		ret.translateTransform(-pictureBounds[0].getX(), -pictureBounds[0].getY(), 0);
		return ret;
	}

	/**
	 * Imaging3 counterpart of alignFrame. x and y start at the unrotated frame origin, and the
	 * tile size uses the brush's own image dimensions.
	 */
	private static com.aspose.slides.internal.imaging3.TextureBrush buildFrameGeometry(float dpi, PictureFillBrush paint) {
		com.aspose.slides.internal.imaging3.ImageBase bmpFrame = paint.getImageSize();

		com.aspose.slides.internal.imaging3.TextureBrush ret = com.aspose.slides.internal.util.StateHelper.newVolatile(bmpFrame);
		float x = paint.getFrame().getX();
		float y = paint.getFrame().getY();
		float resX = com.aspose.slides.internal.util.PathHelper.getHorizontalResolution(bmpFrame);
		float resY = com.aspose.slides.internal.util.PathHelper.getVerticalResolution(bmpFrame);
		//metafile
		if (com.aspose.slides.internal.openxml.ImageFormats.isMetafile(bmpFrame)) {
			resX = 96f;
			resY = 96f;
		}
		float xSize = (ret.getImage().getWidth() * dpi / resX) * paint.getOffsetMatrix().x; // x scale
		float ySize = (ret.getImage().getHeight() * dpi / resY) * paint.getOffsetMatrix().y; // y scale
		com.aspose.slides.internal.imaging3.RectangleF bounds = null;
		if (paint.getRotation() == 0) {
			bounds = paint.getFrame();
		} else {
			bounds = computeBounds(paint.getPathData(), paint.getFrame(), -paint.getRotation(), 
				paint.getOffset().getX(), paint.getOffset().getY());
		}
		bounds = bounds.copy();
		// Same alignment codes as alignFrame.
		switch (paint.getBrightnessMode()) {
			case 1:
				x = bounds.getLeft() + (bounds.getWidth() - xSize) / 2.0f;
				break;
			case 2:
				x = bounds.getRight() - xSize;
				break;
			case 3:
				y = bounds.getTop() + (bounds.getHeight() - ySize) / 2.0f;
				break;
			case 4:
				x = bounds.getLeft() + (bounds.getWidth() - xSize) / 2.0f;
				y = bounds.getTop() + (bounds.getHeight() - ySize) / 2.0f;
				break;
			case 5:
				x = bounds.getRight() - xSize;
				y = bounds.getTop() + (bounds.getHeight() - ySize) / 2.0f;
				break;
			case 6:
				y = bounds.getBottom() - ySize;
				break;
			case 7:
				x = bounds.getLeft() + (bounds.getWidth() - xSize) / 2.0f;
				y = bounds.getBottom() - ySize;
				break;
			case 8:
				x = bounds.getRight() - xSize;
				y = bounds.getBottom() - ySize;
				break;
			default:
				break;
		}
		ret.setWrapMode(paint.getSourceIndex());
		if (com.aspose.slides.ms.System.IndexMath.abs(paint.getRotation()) > 0.1d) {
			ret.translateTransform(paint.getOffset().getX(), paint.getOffset().getY(), 0);
			ret.rotateTransform(paint.getRotation(), 0);
			ret.translateTransform(-paint.getOffset().getX(), -paint.getOffset().getY(), 0);
		}
		if (paint.isFlipX() || paint.isFlipY()) {
			ret.multiplyTransform(com.aspose.slides.internal.openxml.MatrixFactory.scaleAt(paint.isFlipX() ? -1 : 1, paint.isFlipY() ? -1 : 1, paint.getOffset().getX(), paint.getOffset().getY()), 0);
		}
		ret.translateTransform(x + paint.getEndMatrix().x, y + paint.getEndMatrix().y, 0);
		ret.scaleTransform((dpi / resX) * paint.getOffsetMatrix().x, (dpi / resY) * paint.getOffsetMatrix().y);
		return ret;
	}

	/**
	 * Same as createGeometryFor with no view source; a null source is never a print or export
	 * view.
	 */
	public static com.aspose.slides.internal.imaging3.Brush createGeometry(FillFormatCore brush) {
		return ShapeRenderer2.createGeometryFor(brush, null);
	}

	/**
	 * Dispatcher for imaging3 brushes, with the same type codes as renderElement. Patterns use
	 * pointDpi, fallbacks use the fill color, and unknown types get a transparent solid brush.
	 */
	public static com.aspose.slides.internal.imaging3.Brush createGeometryFor(FillFormatCore brush, ChartDataSource viewSource) {
		if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(brush, EffectNode.class)) {
			com.aspose.slides.internal.conversion.ValueConverter.castTo(brush, EffectNode.class).applyEffects();
		}
		switch (brush.getFillType()) {
			case 1:
				return new com.aspose.slides.internal.imaging3.SolidBrush(brush.getFillColor().copy());

			case 2:
				return buildShapeGeometry((GradientFill)brush);

			case 3:
				try {
					PatternFill imageFormat = (PatternFill)brush;
					return buildRasterGeometry(imageFormat, pointDpi, imageFormat.getImage());
				} catch (RuntimeException ex) {
					com.aspose.slides.internal.openxml.ValueHelper.swallow(ex);
					return new com.aspose.slides.internal.imaging3.SolidBrush(brush.getFillColor().copy());
				}
			case 4:
				try {
					PictureFillBrush ptAbs = (PictureFillBrush)brush;
					// As in renderElement, the picture builder may replace bounds[0], and the
					// result is copied back into the fill.
					com.aspose.slides.internal.imaging3.RectangleF savedBounds = ptAbs.getBounds().copy();
					com.aspose.slides.internal.imaging3.RectangleF[] bounds = new com.aspose.slides.internal.imaging3.RectangleF[]{savedBounds};
					com.aspose.slides.internal.imaging3.TextureBrush result = buildGeometry(ptAbs, viewSource, bounds);
					bounds[0].copyTo(savedBounds);
					ptAbs.copyBoundsTo(savedBounds.copy());
					return result;
				} catch (RuntimeException ex) {
					com.aspose.slides.internal.openxml.ValueHelper.swallow(ex);
					return new com.aspose.slides.internal.imaging3.SolidBrush(brush.getFillColor().copy());
				}
			default:
				return new com.aspose.slides.internal.imaging3.SolidBrush(com.aspose.slides.internal.imaging3.CaseOption.getTransparent().copy());
		}
	}

	/**
	 * Fill mode 1 stretches through buildPictureGeometry; other modes tile at pointDpi through
	 * buildFrameGeometry, which leaves pictureBounds unchanged.
	 */
	public static com.aspose.slides.internal.imaging3.TextureBrush buildGeometry(PictureFillBrush picture, ChartDataSource viewSource, com.aspose.slides.internal.imaging3.RectangleF[] pictureBounds) {
		com.aspose.slides.internal.imaging3.TextureBrush ret = null;
		if (picture.getFillMode() == 1) {
			ret = buildPictureGeometry(picture, viewSource, pictureBounds);
		} else
		{
			ret = buildFrameGeometry(pointDpi, picture);
		}
		return ret;   
	}

	/**
	 * Rotates the points by currentAngle degrees about (x, y) and returns their axis-aligned
	 * bounds. Paths with two or fewer points, or a null path, use the four corners of ctBounds
	 * instead. For example, (0, 0, 100, 50) rotated 90 degrees about (50, 25) gives (25, -25, 50,
	 * 100).
	 */
	public static com.aspose.slides.internal.imaging3.RectangleF computeBounds(com.aspose.slides.internal.drawing2d.PathData path, com.aspose.slides.internal.imaging3.RectangleF ctBounds, float currentAngle, float x, float y) {
		com.aspose.slides.internal.drawing2d.Matrix matrix = new com.aspose.slides.internal.drawing2d.Matrix();
		matrix.rotateAt(currentAngle, new com.aspose.slides.internal.imaging3.PointF(x, y));
		com.aspose.slides.internal.imaging3.PointF[] points = null;
		if (path == null || path.getPointCount() <= 2) {
			points = new com.aspose.slides.internal.imaging3.PointF[]{
				new com.aspose.slides.internal.imaging3.PointF(ctBounds.getLeft(), ctBounds.getTop()), 
				new com.aspose.slides.internal.imaging3.PointF(ctBounds.getRight(), ctBounds.getTop()), 
				new com.aspose.slides.internal.imaging3.PointF(ctBounds.getRight(), ctBounds.getBottom()), 
				new com.aspose.slides.internal.imaging3.PointF(ctBounds.getLeft(), ctBounds.getBottom())};
		} else {
			// Path points are copied into a separate array so that transformPoints works on that
			// array.
			int pointCount = path.getPointCount();
			points = (com.aspose.slides.internal.imaging3.PointF[]) com.aspose.slides.ms.System.ArrayUtils.unbox(
				com.aspose.slides.ms.System.ArrayUtils.createInstance(
					com.aspose.slides.internal.conversion.ValueConverter.typeOf(com.aspose.slides.internal.imaging3.PointF.class), pointCount));
			// copy the path points into the new array
			com.aspose.slides.internal.imaging3.PointF[] pathPoints = path.getPathPoints();
			for (int i = 0; i < pointCount; i++) {
				pathPoints[i].copyTo(points[i]);
			}
		}
		matrix.transformPoints(points);
		// A single min/max pass seeded with the first point. The width and height are right - left
		// and bottom - top, so they are never negative.
		float left = 0, right = 0, top = 0, bottom = 0;
		left = right = points[0].getX();
		top = bottom = points[0].getY();
		for (int i = 1; i < points.length; i++) {
			if ((left) > points[i].getX()) {
				left = points[i].getX();
			}
			if ((right) < points[i].getX()) {
				right = points[i].getX();
			}
			if ((top) > points[i].getY()) {
				top = points[i].getY();
			}
			if ((bottom) < points[i].getY()) {
				bottom = points[i].getY();
			}
		}
		return new com.aspose.slides.internal.imaging3.RectangleF(left, top, (right - left), (bottom - top));
	}
}
