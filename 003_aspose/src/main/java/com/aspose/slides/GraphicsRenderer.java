/*
 * Base for renderers that paint onto a graphics surface. It owns or borrows a bitmap and a
 * Graphics, and keeps a current transform plus a stack of saved ones. It measures text width code
 * point by code point, with optional kerning and letter spacing, and builds arrowhead caps for
 * polylines. Subclasses supply drawPath, image and string drawing, getTransform/applyTransform and
 * bounds; the shape helpers here only build a PathData and hand it to drawPath. Every transform
 * change goes through setTransform, and disposal frees only the objects this renderer created.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageLimits;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.text.CharClassifier;
import com.aspose.slides.internal.text.CharHelper;
import com.aspose.slides.internal.openxml.ImageFormats;
import com.aspose.slides.internal.openxml.LockProvider;
import com.aspose.slides.internal.openxml.MatrixUtil;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.text.TextMeasurer;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Characters;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

abstract class GraphicsRenderer implements IDisposable
{
	/**
	 * Cached unit vector; a zero vector means "not computed yet", so getDirection recomputes it
	 * and resetDirection invalidates it.
	 */
	private PointF direction = new PointF();
	/**
	 * Current transform, stored by reference by setTransform and saved onto transformStack by
	 * pushTransform.
	 */
	private ShapeSource transform;
	private SlideRenderContext brush;
	protected Bitmap bitmap;
	protected Graphics graphics;
	/**
	 * Ownership flags decide what disposeResources frees and whether releaseFont restores a
	 * borrowed transform.
	 */
	protected boolean ownsBitmap;
	protected final boolean ownsGraphics;

	/**
	 * Copy of the generic default format with one extra flag bit; measureText passes it to
	 * TextMeasurer.
	 */
	protected final StringFormat renderHints;
	/**
	 * Both constructors push an identity entry first, so the stack holds one more entry than the
	 * number of outstanding pushes.
	 */
	protected final Stack<ShapeSource> transformStack = new Stack<ShapeSource>(3);
	/**
	 * Set only by the Graphics constructor: the borrowed context's original transform, written
	 * back by releaseFont.
	 */
	protected Matrix font;

	/**
	 * With a null source, a 32x32 bitmap is created and owned; otherwise the caller's bitmap is
	 * used and not freed. In both cases a new Graphics is created from it and owned.
	 */
	protected GraphicsRenderer(Bitmap source)
	{
		direction = new PointF(0.0F, 0.0F);
		this.renderHints = new StringFormat(StringFormat.getGenericDefault());

		renderHints.setFormatFlags(renderHints.getFormatFlags() | 2048);


		if (source != null)
		{
			bitmap = source;
			ownsBitmap = false;
		}
		else
		{
			bitmap = new Bitmap(32, 32);
			ownsBitmap = true;
		}

		// This also changes the resolution of a caller-supplied bitmap, so getDpi reports 96 for
		// this target.
		bitmap.setResolution(96.0F, 96.0F);
		graphics = Graphics.fromImage(bitmap);

		// The stack bottom and the current transform both start as identity.
		transformStack.push(new ShapeSource(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
		transform = new ShapeSource(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);

		graphics.setSmoothingMode(6);
		graphics.setInterpolationMode(4);
		graphics.setPixelOffsetMode(4);
		graphics.setCompositingMode(4);

		ownsGraphics = true;
	}

	/**
	 * Draws into a caller's Graphics, which is never disposed here. Its transform is kept in font
	 * for later restore and copied element by element into the current transform. A scratch bitmap
	 * sized to the visible clip bounds is created and owned.
	 */
	protected GraphicsRenderer(Graphics context)
	{
		direction = new PointF(0.0F, 0.0F);
		renderHints = new StringFormat(StringFormat.getGenericDefault());
		renderHints.setFormatFlags(renderHints.getFormatFlags() | 2048);

		graphics = context;
		font = context.getTransform();

		transformStack.push(new ShapeSource(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));

		float[] elements = context.getTransform().getElements();
		transform = new ShapeSource(elements[0], elements[1], elements[2], elements[3], elements[4], elements[5]);

		graphics.setSmoothingMode(6);
		graphics.setInterpolationMode(4);
		graphics.setPixelOffsetMode(4);
		graphics.setCompositingMode(4);

		bitmap = new Bitmap(ValueConverter.toInt32(Float.valueOf(context.getVisibleClipBounds().getWidth()), 13),
				ValueConverter.toInt32(Float.valueOf(context.getVisibleClipBounds().getHeight()), 13));
		ownsBitmap = true;

		ownsGraphics = false;
	}

	public final SlideRenderContext getBrush()
	{
		return brush;
	}

	public final void setBrush(SlideRenderContext value)
	{
		brush = value;
	}

	/**
	 * Returns a copy so callers such as translateWithFlags can change it without touching the
	 * stored transform.
	 */
	public final ShapeSource getTransformCopy()
	{
		return transform != null ? transform.copy() : null;
	}

	/**
	 * Null becomes a new default ShapeSource, the same value resetTransform uses. The subclass
	 * then receives it through applyTransform.
	 */
	public final void setTransform(ShapeSource value)
	{
		if (value == null)
			value = new ShapeSource();

		transform = value;
		applyTransform(value);
	}

	public final void multiplyTransform(ShapeSource value)
	{
		pushTransform(value, true);
	}

	/**
	 * Saves the current transform first, then either replaces it or combines it with value through
	 * Matrix.multiply. Each call must be matched by popTransform.
	 */
	public final void pushTransform(ShapeSource value, boolean multiply)
	{
		transformStack.push(transform);
		if (multiply)
		{
			Matrix mult = MatrixUtil.toMatrix(value);
			Matrix matrix = MatrixUtil.toMatrix(transform);
			matrix.multiply(mult);
			setTransform(MatrixUtil.toShapeSource(matrix));
		}
		else
		{
			setTransform(value);
		}
	}

	/**
	 * Sets the identity transform, so that drawing is in the target's own units.
	 */
	public final void resetTransform()
	{
		setTransform(new ShapeSource());
	}

	/**
	 * Returns the restored transform, not the one being discarded.
	 */
	public final ShapeSource popTransform()
	{
		ShapeSource top = transformStack.pop();
		setTransform(top);
		return top;
	}

	protected abstract ShapeSource getTransform();
	protected abstract void applyTransform(ShapeSource value);

	/**
	 * Works on a copy; when there is no current transform, setTransform turns the null into a
	 * default transform.
	 */
	public void translateWithFlags(float dx, float dy, int flags)
	{
		ShapeSource matrix = getTransformCopy();
		if (matrix != null)
			matrix.translate(dx, dy, flags);

		setTransform(matrix);
	}

	public final void translate(float dx, float dy)
	{
		translateWithFlags(dx, dy, 0);
	}

	protected void resetDirection()
	{
		direction.setX(0.0F);
		direction.setY(0.0F);
	}

	public abstract float getTextScale();
	public abstract float getStrokeWidth();
	public abstract int getLineCap();
	public abstract int getLineJoin();
	public abstract void drawPath(PathData path, LineGeometry geometry, FillFormatCore fill);
	public abstract void drawImageAt(ImageBase image, int x, int y);
	public abstract void drawImageRegion(ImageBase image, int x, int y, int width, int height);
	public abstract void drawImageScaled(ImageBase image, float x, float y, float width, float height);

	/**
	 * Outlines and fills the rectangle through drawPath. The temporary path is disposed in finally
	 * even if drawPath throws.
	 */
	public void drawTextWithFont(RectangleF rect, LineGeometry geometry, FillFormatCore fill)
	{
		PathData path = new PathData();
	
		try
		{
			path.addRectangle(rect.copy());
			drawPath(path, geometry, fill);
		}
		finally
		{
			if ((path) != null)
				path.dispose();
		}
	}

	public void drawTextWithMetrics(Rectangle2 rect, LineGeometry geometry, FillFormatCore fill)
	{
		PathData path = new PathData();
		try
		{
			path.addRectangle(rect);
			drawPath(path, geometry, fill);
		}
		finally
		{
			if ((path) != null)
				path.dispose();
		}
	}

	/**
	 * Draws the ellipse inscribed in rect through drawPath.
	 */
	public void drawTextLine(RectangleF rect, LineGeometry geometry, FillFormatCore fill)
	{
		PathData path = new PathData();
		try
		{
			path.addEllipse(rect.copy());
			drawPath(path, geometry, fill);
		}
		finally
		{
			if ((path) != null)
				path.dispose();
		}
	}

	/**
	 * Draws an open polyline through the points with a null fill, so only the line geometry
	 * applies.
	 */
	public void drawTextRuns(LineGeometry geometry, PointF... points)
	{
		PathData path = new PathData();
		try
		{
			path.addLines(points);
			drawPath(path, geometry, null);
		}
		finally
		{
			if ((path) != null)
				path.dispose();
		}
	}

	/**
	 * Integer.MIN_VALUE as firstGlyphId means there is no preceding glyph, so computeKerning does
	 * not kern the first character.
	 */
	public final ShapeContext measureString(String text, TextRunStyle style)
	{
		return measureText(text, style.getFont(), style, Integer.MIN_VALUE);
	}

	/**
	 * Returns width and height in pixels. Width is the sum of per-code-point advances at the pixel
	 * size, usually rounded to 1/8 px, plus kerning, plus letter spacing. Height is the font's
	 * ascent.
	 */
	public final ShapeContext measureText(String text, FontInfo fontInfo, TextRunStyle runStyle, int firstGlyphId)
	{
		// drop directional formatting characters and ignorable characters
		StringAccumulator builder = new StringAccumulator();
		for (int i = 0; i < text.length(); i++)
		{
			char ch = text.charAt(i);
			if ((ch == 8237) || (ch == 8236) || (ch == 8238) || (CharClassifier.isIgnorable(ch)))
				continue;

			builder.append(ch);
		}
		text = builder.toString();

		// If nothing is left after filtering, the result is zero width and zero height.
		ShapeContext info = new ShapeContext(0.0F, 0.0F);
		if (text.length() > 0)
		{
			boolean isRTL = false;
			boolean hasMissingCharacters = false;
			// Converts points to pixels at 96 dpi: a 12 pt face gives 12 * 4 / 3 = 16 px.
			double dFontSize = fontInfo.getFace().getSize() * 4.0F / 3.0F;
			float fFontSize = (float) dFontSize;

			info.setHeight(fontInfo.getSource().getAscent());

			// With cap type 1 and a right-to-left first character, the size is also scaled by the
			// effective size and the text is reversed. It is reversed back before letter spacing
			// is counted.
			if ((runStyle.getCapType() == 1) && (Characters.isRtl(text.charAt(0))))
			{
				fFontSize = fontInfo.getFace().getSize() * fontInfo.getEffectiveSize() * 4.0F / 3.0F;
				text = StringExtensions.reverse(text);
				isRTL = true;
			}

			for (int charIndex = 0; charIndex < text.length(); charIndex++)
			{
				int charCode = text.charAt(charIndex);
				boolean isSurrogate = CharHelper.isSurrogate(text.charAt(charIndex));
				if (isSurrogate)
				{
					// Joins a surrogate pair into one code point and skips the low surrogate, so
					// the pair gets one advance.
					charCode = Characters.combineSurrogates(text.charAt(charIndex), text.charAt(charIndex + 1));
					charIndex++;

					// For a supplementary code point in text longer than two chars, the whole
					// string is measured at once, under a shared lock, in up to three attempts. On
					// success the width becomes that whole-string width and charIndex jumps to the
					// end. If all attempts throw, the exception is swallowed and per-char
					// measuring continues.
					if ((text.length() > 2) && (Character.isSupplementaryCodePoint(charCode)))
					{
						TextMeasurer textMeasurer = new TextMeasurer(graphics, renderHints);
						try
						{
                            synchronized (LockProvider.getLock())
                            {
                                for (int n = 0; n < 3; n++)
                                {
                                    try
                                    {
                                        info.setWidth(textMeasurer.measureString(text, fontInfo.getFace()).getWidth());
                                        charIndex = text.length();
                                        break;
                                    }
                                    catch (RuntimeException e)
                                    {
                                        if (n == 2)
                                            ValueHelper.swallow(e);
                                    }
                                }
                            }
						}
						finally
						{
							if ((textMeasurer) != null)
								textMeasurer.dispose();
						}

						// After a successful whole-string measurement, the loop exits without
						// adding a per-char advance.
						if (charIndex == text.length())
							break;
					}
				}

				float charAdvance = 0.0F;

				charAdvance = fontInfo.getSource().getFont().measureCode(charCode, fFontSize);

				// A zero advance counts as a missing glyph; it is reported once, after the loop.
				if (charAdvance == 0.0F)
					hasMissingCharacters = true;

				// Advances stay unrounded at 45 px or more, or for text of several chars with a
				// space below 9 px. Otherwise each is rounded to 1/8 px: 7.3 gives round(58.4) =
				// 58, so 58 / 8 = 7.25.
				if ((fFontSize >= 45.0F) || ((text.length() > 1) && (StringExtensions.contains(text, " ")) && (fFontSize < 9.0F)))
					info.setWidth(info.getWidth() + charAdvance);
				else
					info.setWidth(info.getWidth() + IndexMath.round(charAdvance * 8.0F) / 8.0F);
			}

			// Kerning is added after all advances, computed on the text as it stands, reversed or
			// not.
			if (isKerningApplicable(runStyle, fFontSize, fontInfo.getSource().getFont(), text))
			{
				double xKern = computeKerning(fontInfo.getSource().getFont(), fFontSize, text, firstGlyphId);
				info.setWidth(info.getWidth() + (float) xKern);
			}

			if (hasMissingCharacters)
				fontInfo.getSource().getFont().reportMissingGlyph();

			if (isRTL)
				text = StringExtensions.reverseBack(text);
			// Counts only characters that are not combining marks. A saved spacing replaces the
			// measured width outright, then the current spacing is added per character: 5 chars,
			// saved 10 and spacing 1 give 50 + 5 = 55.
			if ((IndexMath.abs(runStyle.getSpacing()) > 0.005) || (!FloatChecker.isNaN(runStyle.getSavedSpacing())))
			{
				int charactersCount = 0;
				for (int i = 0; i < text.length(); i++)
				{
					if (!CharHelper.isCombiningMark(text.charAt(i)))
						charactersCount++;
				}

				if (!FloatChecker.isNaN(runStyle.getSavedSpacing()))
					info.setWidth(runStyle.getSavedSpacing() * charactersCount);
				info.setWidth(info.getWidth() + charactersCount * runStyle.getSpacing());
			}
		}
		return info;
	}


	/**
	 * Returns false for text of one char or less, for cap-type-1 right-to-left text, and for text
	 * with a space when the font has no kerning or spacing is non-zero. Otherwise the result
	 * equals kerningSet: a portion format exists, its minimal kerning size is positive and at most
	 * fFontSize, and the first char's class byte is not 2.
	 */
	private static boolean isKerningApplicable(TextRunStyle runStyle, float fFontSize, FontFace fontData, String text)
	{
		if (text.length() <= 1)
			return false;

		// Loads the glyph map that computeKerning checks before it kerns.
		fontData.loadGlyphMap();
		boolean isRTL = CharHelper.toByte(text.charAt(0)) == 2;

		EffectivePortionFormat portionFormat = runStyle.portionFormat;
		boolean kerningSet = (portionFormat != null) && (fFontSize >= portionFormat.getKerningMinimalSize()) && (!isRTL) && (portionFormat.getKerningMinimalSize() > 0.0F);

		if ((runStyle.getCapType() == 1) && (Characters.isRtl(text.charAt(0))))
			return false;

		if ((StringExtensions.contains(text, " ")) && ((!fontData.hasKerning()) || (runStyle.getSpacing() != 0.0F)))
			return false;

		return ((kerningSet) && (fontData.getGlyphMap() != null)) || (kerningSet);
	}

	/**
	 * Sums pair kerning values from the font, scaled by fontSize / unitsPerEm. When firstGlyphId
	 * is non-negative, its glyph starts the pairing, so the first character is kerned against it.
	 * Surrogate pairs are joined exactly as in measureText.
	 */
	private double computeKerning(FontFace fontData, double fontSize, String text, int firstGlyphId)
	{
		double kerning = 0.0D;
		if ((fontData != null) && (fontData.getGlyphMap() != null))
		{
			int previousGlyphId = firstGlyphId < 0 ? Integer.MIN_VALUE : fontData.getCharMap().getGlyph(firstGlyphId).getIndex();
			
			for (int i = 0; i < text.length(); i++)
			{
				int charCode = text.charAt(i);
				if (CharHelper.isSurrogate(text.charAt(i)))
				{
					charCode = Characters.combineSurrogates(text.charAt(i), text.charAt(i + 1));
					i++;
				}

				int glyphId = fontData.getCharMap().getGlyph(charCode).getIndex();
				if (previousGlyphId != Integer.MIN_VALUE)
				{
					// Masks the glyph indexes to unsigned 32-bit values for getKerning.
					long leftCodepoint = previousGlyphId & 0xFFFFFFFFL;
					long rightCodepoint = glyphId & 0xFFFFFFFFL;
					kerning = kerning + fontData.getKerning(leftCodepoint, rightCodepoint) / fontData.getUnitsPerEm() * fontSize;
				}
				previousGlyphId = glyphId;
			}
		}
		return kerning;
	}

	public abstract void drawString(String text, RectangleF rect, TextRunStyle cachedTextRunStyle);

	/**
	 * Structure and output hooks default to no-ops; subclasses override the ones their output
	 * supports.
	 */
	public void beginHyperlink(IHyperlink value) {}

	public void beginGroup() {}

	public void endHyperlink(IHyperlink value) {}

	public void endGroup() {}

	public void beginTextBlock() {}

	public void endTextBlock() {}

	public void beginLayer() {}

	public void addComment(String text) {}

	public void flush() {}

	/**
	 * Structure hooks for tagged output: opens a structure element of the given kind ("List",
	 * "ListItem", "ListLabel", "ListBody"); closed by endTag. Renderers without a structure tree
	 * keep the empty default, like the group and text block hooks above.
	 */
	public void beginTag(String tag) {}

	public void endTag() {}

	/** Marks a soft line break inside a paragraph in the output structure. */
	public void addLineBreak() {}

	/** Marks a line with no text after a soft line break. */
	public void addEmptyLine() {}

	/** Marks the break between two paragraphs in the output structure. */
	public void addParagraphBreak() {}

	/**
	 * Vertical resolution of the drawing surface, in dots per inch.
	 */
	public final float getDpi()
	{
		return graphics.getDpiY();
	}

	public abstract void drawPPImage(IPPImage image, RectangleF boundsF, RectangleF srcDimensions, RenderingOptions options);

	/**
	 * The source rectangle comes from the image's own size, so the whole image is drawn into
	 * bounds.
	 */
	public void drawImage(IPPImage image, RectangleF bounds, RenderingOptions options)
	{
		drawPPImage(image, bounds.copy(),
            com.aspose.slides.internal.imaging3.RectangleF.fromImageSize(image),
            options);
	}

	/**
	 * Restores a borrowed Graphics' original transform before freeing anything.
	 */
	@Override
	public final void dispose()
	{
		releaseFont();
		disposeResources(true);
	}


	/**
	 * Leaves the input path untouched and works on a copy of its points. The start and end caps
	 * come back through one-element arrays, null where there is no arrowhead. The polyline may be
	 * trimmed and shifted at both ends so the line stops under each head. The result is a new path
	 * holding the adjusted points.
	 */
	protected final PathData applyLineCaps(PathData path, LineGeometry holder, PathData[] startPath, PathData[] endPath)
	{
		PathData localPath = new PathData(path.getPathPoints(), path.getPathTypes());
		localPath.startFigure();

		List<PointF> pts = new List(ArrayBase.asGenericList(localPath.getPathPoints()));
		startPath[0] = computeStartCap(pts, holder);
		endPath[0] = computeEndCap(pts, holder);

		localPath.closeFigure();
		localPath.addLines(pts.toArray(new PointF[0]));
		return localPath;
	}

	private PathData computeStartCap(List<PointF> pointList, LineGeometry holder)
	{
		if (holder.getBeginArrowheadStyle() != 0)
		{
			double d = 0.0D;
			// Out-parameter required by createArrowheadGeometry; the value read back is not used
			// further.
			float[] size = new float[1];
			size[0] = ((float)d);
			PathData path3 = LineGeometry.createArrowheadGeometry(holder.getBeginArrowheadStyle(), holder.getBeginArrowheadLength(), 
				holder.getBeginArrowheadWidth(), size);

			d = size[0];

			return applyCap(pointList, path3, holder, holder.getBeginArrowheadStyle());
		}
		return null;
	}

	private PathData computeEndCap(List<PointF> pointList, LineGeometry holder)
	{
		PathData path3 = null;
		if (holder.getEndArrowheadStyle() != 0)
		{
			double d = 0.0D;
			float[] size = new float[1];
			size[0] = ((float)d);
			path3 = LineGeometry.createArrowheadGeometry(holder.getEndArrowheadStyle(), holder.getEndArrowheadLength(),
				holder.getEndArrowheadWidth(), size);

			d = size[0];

			// Reverses the list so applyCap treats the end as a start, then reverses it back to
			// restore point order for the caller.
			pointList.reverse();
			path3 = applyCap(pointList, path3, holder, holder.getEndArrowheadStyle());
			pointList.reverse();
		}
		return path3;
	}

	/**
	 * Anchors at the first point, with width at least 2. minimum = height * width - height / 2;
	 * height 3 and width 2 give 4.5. If the second point is closer than that and more than three
	 * points exist, leading points are dropped and the anchor reinserted. The first point then
	 * moves toward the next: by minimum for type 1, otherwise by width.
	 */
	private PathData applyCap(List<PointF> pointList, PathData path, LineGeometry holder, byte type)
	{
		if (path == null)
			return null;

		PointF point = pointList.get_Item(0).clone();
		float width = (float)(holder.getWidth() < 2.0D ? 2.0D : holder.getWidth());
		float height = path.getBounds().getHeight();
		double dMinimumDistance = height * width - height / 2.0F;
		double dStartingPointToSecondPointDistance = IndexMath.sqrt(IndexMath.pow(IndexMath.abs(pointList.get_Item(1).getX() - point.getX()), 2.0D) +
			IndexMath.pow(IndexMath.abs(pointList.get_Item(1).getY() - point.getY()), 2.0D));

		if ((dStartingPointToSecondPointDistance < dMinimumDistance) && (pointList.size() > 3))
		{
			pointList.removeAt(0);
			// Inside the loop, distance is measured from the anchor to the new first point, and at
			// least two points always remain.
			while ((dStartingPointToSecondPointDistance < dMinimumDistance) && (pointList.size() > 2))
			{
				pointList.removeAt(0);
				dStartingPointToSecondPointDistance = IndexMath.sqrt(IndexMath.pow(IndexMath.abs(pointList.get_Item(0).getX() - point.getX()), 2.0D) +
					IndexMath.pow(IndexMath.abs(pointList.get_Item(0).getY() - point.getY()), 2.0D));
			}

			pointList.insertItem(0, point.clone());
		}

		double dAngleInRadians = IndexMath.atan2(pointList.get_Item(1).getY() - point.getY(), pointList.get_Item(1).getX() - point.getX());

		PointF ptTmp = pointList.get_Item(0).clone();
		if (type == 1)
		{
			ptTmp.setX(ptTmp.getX() + (float)(dMinimumDistance * IndexMath.cos(dAngleInRadians)));
			ptTmp.setY(ptTmp.getY() + (float)(dMinimumDistance * IndexMath.sin(dAngleInRadians)));
		}
		else
		{
			ptTmp.setX(ptTmp.getX() + (float)(width * IndexMath.cos(dAngleInRadians)));
			ptTmp.setY(ptTmp.getY() + (float)(width * IndexMath.sin(dAngleInRadians)));
		}
		pointList.removeAt(0);
		pointList.insertItem(0, ptTmp.clone());

		// Scales the cap by the line width, places it at the anchor and rotates it by 90 degrees
		// plus the line angle, so it points along the first segment.
		Matrix transd = new Matrix(width, 0.0F, 0.0F, width, point.getX(), point.getY());
		transd.rotate(90.0F);
		transd.rotate((float) (dAngleInRadians * 180.0 / Math.PI));
		path.transform(transd);
		return path;
	}

	/**
	 * Maps (1,1) through the inverse of the current transform and normalises it; under identity
	 * the result is about (0.7071, 0.7071). The value is cached until resetDirection runs or the
	 * cached vector is near zero.
	 */
	final com.aspose.slides.internal.imaging3.PointF getDirection()
	{
		if (IndexMath.abs(direction.getX()) + IndexMath.abs(direction.getY()) < 1.0E-5D)
		{
			ShapeSource invertedCTM = com.aspose.slides.internal.openxml.MatrixUtil.invert(getTransform().copy());
			PointF[] directions = new PointF[] { new PointF(1.0F, 1.0F) };
			com.aspose.slides.internal.openxml.MatrixUtil.transformPoints(invertedCTM, directions);
			double scaleFactor = IndexMath.sqrt(directions[0].getX() * directions[0].getX() + directions[0].getY() * directions[0].getY());
			direction = new PointF((float) (directions[0].getX() / scaleFactor), (float) (directions[0].getY() / scaleFactor));
		}

		return direction;
	}

	/**
	 * Acts only for a borrowed Graphics, and only when its original transform was captured.
	 */
	final void releaseFont()
	{
		if ((!ownsGraphics) && (font != null))
			graphics.setTransform(font);
	}

	/**
	 * True when the pixel offset mode is 4, the value both constructors set; setState switches
	 * between 4 and 3.
	 */
	final boolean isStateSet()
	{
		return graphics.getPixelOffsetMode() == 4;
	}

	abstract RectangleF getBounds();
	abstract void setBounds(RectangleF value);

	final void setState(boolean state)
	{
		int pixelOffsetMode;

		if (state)
			pixelOffsetMode = 4;
		else
			pixelOffsetMode = 3;

		graphics.setPixelOffsetMode(pixelOffsetMode);
	}


	/**
	 * True when any point-type byte has its high bit (0x80) set; an empty path gives false.
	 */
	protected final boolean hasMaskedBytes(PathData path)
	{
		boolean retVal = false;
		if (path.getPointCount() != 0)
		{
			int t = 0b1000_0000;
			byte[] arr = path.getPathTypes();
			for (int i = 0; i < arr.length; i++)
			{
				byte b = arr[i];
				if ((b & 0xFF & (t & 0xFF)) != 0)
					return true;
			}
		}
		return retVal;
	}

	/**
	 * True only for a 4-point path with picture fill type 5, no line geometry, fill mode 1,
	 * non-negative bounds and no rotation.
	 */
	protected static boolean isSimpleBitmap(PathData path, LineGeometry holder, PictureFillBrush brush)
	{
		if (brush.getPictureFill() == null)
			return false;

		if ((path.getPointCount() == 4) && (brush.getPictureFill().fillType == 5))
		{
			return (holder == null) && (brush.getFillMode() == 1) && (brush.getBounds().getWidth() >= 0.0F) &&
					(brush.getBounds().getHeight() >= 0.0F) && (!brush.isRotated());
		}

		return false;
	}

	/**
	 * Needs a picture with non-empty image info, an identity image transform and raw bytes. PNG,
	 * JPEG, GIF, EMF and WMF are accepted; TIFF only when this renderer is a LineRun.
	 */
	protected final boolean isSupportedImage(Picture picture)
	{
		if ((picture == null) || (picture.getImage() == null) || (((PPImage)picture.getImage()).getImageInfo().isEmpty()))
			return false;

		if (!PictureState.hasIdentityTransform(picture.getImageTransform()))
			return false;

		byte[] rawData = ((PPImage)picture.getImage()).getRawData();
		if (rawData == null)
			return false;

		return (ImageFormats.isPng(rawData)) || (ImageFormats.isJpeg(rawData)) || (ImageFormats.isGif(rawData)) ||
				(ImageFormats.isEmf(rawData)) || (ImageFormats.isWmf(rawData)) || ((ValueConverter.isInstanceOf(this, LineRun.class)) && (ImageFormats.isTiff(rawData)));
	}

	/**
	 * Uses the right and bottom edges (x + width, y + height), not the width and height alone.
	 */
	protected static IntSize roundSize(com.aspose.slides.internal.imaging3.RectangleF boundsF)
	{
		int width = ValueConverter.toInt32((IndexMath.round(IndexMath.round(boundsF.getX() + boundsF.getWidth(), 1, (short)1), (short)1)), 14);
		int height = ValueConverter.toInt32((IndexMath.round(IndexMath.round(boundsF.getY() + boundsF.getHeight(), 1, (short)1), (short)1)), 14);

		return new IntSize(width, height);
	}

	/**
	 * False once the size reaches the maximum in both dimensions. True for a metafile with
	 * metafile id 5. Otherwise true when the image size differs from the bounds size.
	 */
	protected static boolean needsResize(PictureFillBrush brush, IntSize resampledSize, ImageLimits resampled, RectangleF boundsF)
	{
		if ((resampledSize.getWidth() >= resampled.getMaxSize().getWidth()) && (resampledSize.getHeight() >= resampled.getMaxSize().getHeight()))
			return false;

		ImageBase imageSize = brush.getImageSize();
		if ((ImageFormats.isMetafile(imageSize)) && (brush.getMetafileId() == 5))
			return true;

		return (!ValueHelper.floatsEqual(imageSize.getWidth(), boundsF.getWidth())) || (!ValueHelper.floatsEqual(imageSize.getHeight(), boundsF.getHeight()));
	}

	/**
	 * Tries a 2.35x upscale: 200x100 with a 1000x1000 limit gives 470x235. If either side would
	 * reach the limit, it returns the limit size instead and sets the multiplier returned through
	 * sizeMultiplier to 1.
	 */
	protected static IntSize scaleToFit(IntSize originalSize, ImageLimits originalLimits, float[] sizeMultiplier)
	{
		float scaleRatio = 2.35F;
		sizeMultiplier[0] = scaleRatio;

		if ((originalSize.getWidth() * scaleRatio >= originalLimits.getMaxSize().getWidth()) || (originalSize.getHeight() * scaleRatio >= originalLimits.getMaxSize().getHeight()))
		{
			scaleRatio = 1.0F;
			sizeMultiplier[0] = scaleRatio;
			originalSize = originalLimits.getMaxSize().toSize();
			return originalSize;
		}

		return new IntSize(ValueConverter.toInt32(Float.valueOf(originalSize.getWidth() * sizeMultiplier[0]), 13), ValueConverter.toInt32(Float.valueOf(originalSize.getHeight() * sizeMultiplier[0]), 13));
	}

	/**
	 * Scales the face height by the family's line spacing over its em height, both taken at the
	 * font's size.
	 */
	protected static float computeGlyphWidth(FontInfo fontInfo, Graphics graphics)
	{
		FontEntry fontMetrics = fontInfo.getFace().getFamily();
		return fontInfo.getFace().getHeight(graphics) * fontMetrics.getLineSpacing(fontInfo.getSize()) / fontMetrics.getEmHeight(fontInfo.getSize());
	}


	/**
	 * Opacity 157 keeps (255 - 157) / 255 of the alpha: an opaque colour ends at alpha 98, and RGB
	 * is unchanged.
	 */
	static CaseOption applyDefaultOpacity(CaseOption color)
	{
		return applyOpacity(color, 157);
	}

	static CaseOption applyOpacity(CaseOption color, int opacity)
	{
		return CaseOption.fromArgb(ValueConverter.toInt32((((double)(color.getAlpha() & 0xff) / 255 * (255 - opacity) / 255) * 255), 14), (color.getRed() & 0xff),
				(color.getGreen() & 0xff), (color.getBlue() & 0xff));
	}

	/**
	 * True only for a letter that is also right-to-left.
	 */
	static boolean isWordCharAt(String text, int index)
	{
		char ch = text.charAt(index);
		return (Characters.isLetter(ch)) && (Characters.isRtl(ch));
	}

	public final Bitmap getBitmap()
	{
		return bitmap;
	}

	public final Graphics getGraphics()
	{
		return graphics;
	}

	private boolean disposed;
	/**
	 * Runs once, guarded by disposed; with disposing false it only sets the flag. The Graphics is
	 * freed only when owned. The bitmap, transforms, font, format and stack are released only when
	 * the bitmap is owned.
	 */
	protected void disposeResources(boolean disposing)
	{
		if (!disposed)
		{
			if (disposing)
			{
				if (ownsGraphics)
				{
					graphics.dispose();
					graphics = null;
				}

				if (ownsBitmap)
				{
					bitmap.dispose();
					bitmap = null;
					transform = null;
					brush = null;
					direction = null;
					if (font != null)
					{
						font.dispose();
						font = null;
					}

					if (renderHints != null)
						renderHints.dispose();

					if (transformStack != null)
						transformStack.clear();
				}
			}
			disposed = true;
		}
	}
}
