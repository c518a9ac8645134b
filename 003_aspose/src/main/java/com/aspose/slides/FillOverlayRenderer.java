/*
 * Renders a shape's fill overlay effect off-screen and then draws the result onto the target
 * renderer. apply clones the shape path and shifts it into a padded bitmap, where it paints the
 * shape's own fill. It paints the overlay fill from the effective data into a second bitmap of the
 * same size. applyBlend then fades the first bitmap by the fill's alpha modulation and mixes the
 * second into it with one of five per-pixel blend methods. renderBounds draws the blended bitmap
 * back at the path's original position, and the blend methods work in place on 4-byte pixels in B,
 * G, R, A order.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

class FillOverlayRenderer
{
	/**
	 * Supplies the overlay fill format read by getFillImage and the blend mode index read by
	 * applyBlend.
	 */
	private IFillOverlayEffectiveData effectiveData;

	public FillOverlayRenderer(IFillOverlayEffectiveData effectiveData)
	{
		this.effectiveData = effectiveData;
	}

	/**
	 * Does nothing unless there is a visible fill or a line with positive width. The path is
	 * deep-cloned so that the shift below leaves the caller's path as it was, and the clone is
	 * disposed at the end.
	 */
	public final void apply(GraphicsRenderer graphics, PathData pathData,
							FillFormatCore fill, LineGeometry line, ShapeFrame frame)
	{
		if( ( fill != null && fill.getFillType() != FillType.NoFill)  || (line != null && line.getWidth() > 0))
		{
			//Create a copy of path
			PathData _path = ValueConverter.castTo(pathData.deepClone(), PathData.class);

			RectangleF _pathBounds = _path.getBounds().copy();
			// The line width widens the padding so that a stroke on the path edge still fits in
			// the bitmap; with no line it is 0.
			float _lineWidth = (line != null && line.getWidth() > 0? (float)line.getWidth() : 0.0f);


			// add some space around the bounds
			int _space = 2;
			// The translation moves the bounds origin to (lineWidth + 2, lineWidth + 2) inside the
			// bitmap. For example, bounds 100 x 50 at (30, 20) with a 3-wide line give a
			// translation of (25, 15) and a bitmap of ceil(100 + 2*5) = 110 by 60.
			PointF _translate = new PointF(_pathBounds.getX() - (_lineWidth + _space), _pathBounds.getY() - (_lineWidth + _space));


			// draw base into a 32bpp ARGB bitmap
			Bitmap _surface = new Bitmap(
					ValueConverter.toInt32(Double.valueOf(IndexMath.ceiling(_pathBounds.getWidth() + 2.0f * (_lineWidth + _space))), 14),
					ValueConverter.toInt32(Double.valueOf(IndexMath.ceiling(_pathBounds.getHeight() + 2.0f * (_lineWidth + _space))), 14),
					2498570);

			try
			{
				// When the renderer has no bitmap, the surface keeps its default resolution.
				if (graphics.getBitmap() != null)
				{
					_surface.setResolution(graphics.getBitmap().getHorizontalResolution(), graphics.getBitmap().getVerticalResolution());
				}

				// Shifts the cloned path by minus the translation so that it lies inside the
				// padded bitmap; each brush below gets the same shift so its pattern stays aligned
				// with the path.
				Matrix _copyTransform = new Matrix(1, 0, 0, 1, -_translate.getX(), -_translate.getY());
				_path.transform(_copyTransform);


				// Holds the same shift as _copyTransform in a separate matrix, which is then
				// combined with each brush transform.
				Matrix _rectMatrix = new Matrix();
				_rectMatrix.multiply(_copyTransform, 1);

				// base
				Graphics _surfaceRenderer = TextLayoutUtil.buildFormat(_surface, graphics);


				try
				{
					// The bitmap starts fully transparent, so pixels outside the path keep alpha 0
					// and the blend methods skip them.
					_surfaceRenderer.clear(CaseOption.fromArgb(0, 0, 0, 0).toNative());


					if (fill != null && fill.getFillType() != FillType.NoFill)
					{
						// The base layer is painted with the shape's own fill.
						Brush _g = ShapeRenderer2.createGeometry(fill);
						try
						{
							Matrix _tr = TextLayoutUtil.getTransform(_g);
							_tr.multiply(_rectMatrix, 1);
							TextLayoutUtil.setTransform(_g, _tr);
							_surfaceRenderer.fillPath(_g, _path);

						}
						finally
						{
							if (_g != null) _g.dispose();
						}
					}
				}
				finally
				{
					if (_surfaceRenderer != null) _surfaceRenderer.dispose();
				}

				// filter
				Bitmap _targetSurface = new Bitmap(_surface.getWidth(), _surface.getHeight(), _surface.getPixelFormat());
				try
				{
					_targetSurface.setResolution(_surface.getVerticalResolution(), _surface.getHorizontalResolution());
					_surfaceRenderer = TextLayoutUtil.buildFormat(_targetSurface, graphics);
					try
					{
						_surfaceRenderer.clear(CaseOption.fromArgb(0, 0, 0, 0).toNative());



						if (fill != null)
						{
						// The overlay layer comes from the effective data's fill format, not from
						// the shape fill; the shape fill only provides the context.
						Brush _g = getFillImage(fill);
						try
						{
							// replace a gradient whose two stops are both black
							if (ValueConverter.is(_g, LinearGradientBrush.class))
							{
								LinearGradientBrush _gradient = (LinearGradientBrush)_g;
								ColorBlend _stops = _gradient.getInterpolationColors();
								int _black = CaseOption.getBlack().toArgb();
								// A gradient with no blend factors and exactly two black stops
								// becomes black-to-white with the same stop positions; any other
								// brush is used unchanged.
								if (_gradient.getBlend() == null && _stops.getColors().length == 2 && _stops.getColors()[0].toArgb() == _black &&
										_stops.getColors()[1].toArgb() == _black)
								{
									ColorBlend _newStops = new ColorBlend();
									_newStops.setColors(new CaseOption[] { CaseOption.getBlack(), CaseOption.getWhite() });
									_newStops.setPositions(_gradient.getInterpolationColors().getPositions());
									_gradient.setInterpolationColors(_newStops);
								}
							}

							// Like the base brush, the overlay brush transform takes on the shift,
							// so both layers line up pixel for pixel.
							Matrix _t = TextLayoutUtil.getTransform(_g);
							_t.multiply(_rectMatrix, 1);
							TextLayoutUtil.setTransform(_g, _t);
							_surfaceRenderer.fillPath(_g, _path);
						}
						finally
						{
							if (_g != null) _g.dispose();
						}
						}

					}
					finally
					{
						if (_surfaceRenderer != null) _surfaceRenderer.dispose();
					}

					// Both bitmaps share size and pixel format, which the blend methods check
					// through the array lengths. The result is written into _surface, so
					// _targetSurface can be disposed right after this call.
					applyBlend(_surface, _targetSurface, getAlphaAmount(fill));

				}
				finally
				{
					if (_targetSurface != null) _targetSurface.dispose();
				}


				// Drawing at the translation point puts the path back where it was in the target's
				// coordinates.
				renderBounds(graphics, _surface, _translate.getX(), _translate.getY());
			}
			finally
			{
				if (_surface != null) _surface.dispose();
			}
			_path.dispose();
		}
	}

	/**
	 * Draws the bitmap at (x, y) with its own pixel size as the destination size.
	 */
	private void renderBounds(GraphicsRenderer graphics, Bitmap _surface, float _x, float _y)
	{
		RectangleF _dst = new RectangleF();
		// For a LineRun target the position is converted to whole numbers, and a negative x moves
		// a further 1.5 to the left. For example, x = -4 becomes -5.5, while x = 4 stays 4.
		if (ValueConverter.is(graphics, LineRun.class))
		{
			_x = ValueConverter.toInt32(_x, 13);
			_y = ValueConverter.toInt32(_y, 13);
			_dst = new RectangleF(_x < 0 ? _x - 1.5f : _x, _y, _surface.getWidth(), _surface.getHeight());
		}
		else
		{
			_dst = new RectangleF(_x, _y, _surface.getWidth(), _surface.getHeight());
		}

		graphics.drawImageScaled(_surface, _dst.getX(), _dst.getY(), _dst.getWidth(), _dst.getHeight());
	}

	/**
	 * Returns the amount of the first alpha-modulate-fixed image transform divided by 100, so 40
	 * gives 0.4. With no fill, no transforms or no such transform, it returns 1, which means no
	 * fading.
	 */
	private float getAlphaAmount(FillFormatCore fill)
	{
		if (fill != null && fill.getImageTransforms() != null)
		{
			Iterator iterator = fill.getImageTransforms().iterator();
			try
			{
				while (iterator.hasNext())
				{
					// Transforms of any other type give null here and are skipped.
					AlphaModulateFixedEffectiveData _alpha = ValueConverter.castTo((IEffectEffectiveData) iterator.next(), AlphaModulateFixedEffectiveData.class);
					if (_alpha != null)
					{
						return _alpha.getAmount() / 100.0f;
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}

		return 1.0f;
	}

	/**
	 * Wraps the effective overlay fill format in a FillFormatCore bound to the shape fill's
	 * context and builds a brush from it; the caller disposes the brush.
	 */
	private Brush getFillImage(FillFormatCore fill)
	{
		return ShapeRenderer2.createGeometry(FillFormatCore.createFromData(fill.getContext(), (FillFormatData2)effectiveData.getFillFormat()));
	}

	/**
	 * Reads both bitmaps as byte arrays, fades the base, mixes the overlay in with the chosen
	 * method and writes the base array back into _dest. _src is only read.
	 */
	private void applyBlend(Bitmap _dest, Bitmap _src, float alpha)
	{
		byte[] _dstData = TextLayoutUtil.readPixelBytes(_dest);
		byte[] _srcData = TextLayoutUtil.readPixelBytes(_src);

		// Each colour channel becomes c * alpha + (1 - alpha) * 255, which pulls the base toward
		// white. For example, alpha 0.4 and c = 100 give 40 + 153 = 193, and alpha 1 leaves c
		// unchanged.
		float _opacity = (1 - alpha) * 255;

		int i;

		// Steps by 4 and changes only the first three bytes of each pixel, so alpha stays as it
		// was.
		for (i = 0; i < _dstData.length; i += 4)
		{
			_dstData[i] = ValueConverter.toByte((_dstData[i] & 0xff) * alpha + _opacity, 13);
			_dstData[i + 1] = ValueConverter.toByte((_dstData[i + 1] & 0xff) * alpha + _opacity, 13);
			_dstData[i + 2] = ValueConverter.toByte((_dstData[i + 2] & 0xff) * alpha + _opacity, 13);
		}

		// The blend mode index maps 0 to darken, 1 to lighten, 2 to multiply, 3 to overlay and 4
		// to screen. Any other value throws before anything is written back.
		switch (effectiveData.getBlend())
		{
			case 0:
				blendDarken(_dstData, _srcData);
				break;
			case 1:
				blendLighten(_dstData, _srcData);
				break;
			case 2:
				blendMultiply(_dstData, _srcData);
				break;
			case 3:
				blendOverlay(_dstData, _srcData);
				break;
			case 4:
				blendScreen(_dstData, _srcData);
				break;
			default:
				throw new ArgumentOutOfRangeException("m_blendMode");
		}

		TextLayoutUtil.writePixelBytes(_dest, _dstData);
		_dstData = null;
		_srcData = null;
	}
	/**
	 * Keeps the smaller value of each colour channel. Pixels whose base alpha is 0 are skipped,
	 * and the others get alpha 255. Both arrays must have the same length, a multiple of 4.
	 */
	private void blendDarken(byte[] sourceBits, byte[] overlayBits)
	{
		if (sourceBits == null)
			throw new ArgumentNullException("sourceBits is null.");

		if (overlayBits == null)
			throw new ArgumentNullException("overlayBits is null.");

		if (sourceBits.length != overlayBits.length)
			throw new ArgumentException("sourceBits and overlayBits doesn't have the same size");

		for (int i = 0; i < sourceBits.length;)
		{
			if ((sourceBits[i + 3] & 0xff) != 0)
			{
				if ((overlayBits[i] & 0xff) < (sourceBits[i] & 0xff))
					(sourceBits[i]) = overlayBits[i]; // B
				i++;
				if ((overlayBits[i] & 0xff) < (sourceBits[i] & 0xff))
					(sourceBits[i]) = overlayBits[i]; //G
				i++;
				if ((overlayBits[i] & 0xff) < (sourceBits[i] & 0xff))
					(sourceBits[i]) = overlayBits[i]; // R
				i++;
				// -1 is 255 as an unsigned byte, so each blended pixel becomes opaque.
				sourceBits[i++] = -1; // A
			}
			else
				i += 4;
		}
	}

	/**
	 * Works like blendDarken but keeps the larger channel value.
	 */
	private void blendLighten(byte[] sourceBits, byte[] overlayBits)
	{
		if (sourceBits == null)
			throw new ArgumentNullException("sourceBits is null.");

		if (overlayBits == null)
			throw new ArgumentNullException("overlayBits is null.");

		if (sourceBits.length != overlayBits.length)
			throw new ArgumentException("sourceBits and overlayBits doesn't have the same size");

		for (int i = 0; i < sourceBits.length;)
		{
			if ((sourceBits[i + 3] & 0xff) != 0)
			{
				if ((overlayBits[i] & 0xff) > (sourceBits[i] & 0xff))
					(sourceBits[i]) = overlayBits[i]; // B
				i++;
				if ((overlayBits[i] & 0xff) > (sourceBits[i] & 0xff))
					(sourceBits[i]) = overlayBits[i]; //G
				i++;
				if ((overlayBits[i] & 0xff) > (sourceBits[i] & 0xff))
					(sourceBits[i]) = overlayBits[i]; // R
				i++;
				sourceBits[i++] = -1; // A
			}
			else
				i += 4;
		}
	}

	private void blendMultiply(byte[] sourceBits, byte[] overlayBits)
	{

		if (sourceBits == null)
			throw new ArgumentNullException("sourceBits is null.");

		if (overlayBits == null)
			throw new ArgumentNullException("overlayBits is null.");

		if (sourceBits.length != overlayBits.length)
			throw new ArgumentException("sourceBits and overlayBits doesn't have the same size");

		for (int i = 0; i < sourceBits.length;)
		{
			if ((sourceBits[i + 3] & 0xff) != 0)
			{
				// The shift divides by 256, so 255 * 255 gives 254 and 200 * 100 gives 78.
				sourceBits[i] = (byte)(((sourceBits[i] & 0xff) * (overlayBits[i] & 0xff)) >> 8);
				i++;
				sourceBits[i] = (byte)(((sourceBits[i] & 0xff) * (overlayBits[i] & 0xff)) >> 8);
				i++;
				sourceBits[i] = (byte)(((sourceBits[i] & 0xff) * (overlayBits[i] & 0xff)) >> 8);
				i++;
				sourceBits[i++] = -1; // A
			}
			else
				i += 4;
		}
	}
	private void blendOverlay(byte[] sourceBits, byte[] overlayBits)
	{
		if (sourceBits == null)
			throw new ArgumentNullException("sourceBits is null.");

		if (overlayBits == null)
			throw new ArgumentNullException("overlayBits is null.");

		if (sourceBits.length != overlayBits.length)
			throw new ArgumentException("sourceBits and overlayBits doesn't have the same size");

		for (int i = 0; i < sourceBits.length;)
		{
			if ((sourceBits[i + 3] & 0xff) != 0)
			{
				int _len = i + 3;
				// The inner loop covers the three colour bytes and leaves i on the alpha byte.
				for (; i < _len; ++i)
				{
					int _a = sourceBits[i] & 0xff;
					int _b = overlayBits[i] & 0xff;

					// A base value up to 127 gives 2ab/255, so a = 100 and b = 100 give 78. Above
					// 127 it gives 255 - 2(255-a)(255-b)/255, so a = 200 and b = 100 give 255 - 66
					// = 189.
					if (_a <= 127)
						sourceBits[i] = (byte)(2 * _a * _b / 255);
					else
						sourceBits[i] = (byte)(255 - 2 * (255 - _a) * (255 - _b) / 255);
				}
				sourceBits[i++] = -1; // A
			}
			else
				i += 4;
		}
	}

	private void blendScreen(byte[] sourceBits, byte[] overlayBits)
	{
		if (sourceBits == null)
			throw new ArgumentNullException("sourceBits is null.");

		if (overlayBits == null)
			throw new ArgumentNullException("overlayBits is null.");

		if (sourceBits.length != overlayBits.length)
			throw new ArgumentException("sourceBits and overlayBits doesn't have the same size");

		for (int i = 0; i < sourceBits.length;)
		{
			if ((sourceBits[i + 3] & 0xff) != 0)
			{
				// Screen computes a + (255 - a) * b / 255, so a = 100 and b = 100 give 100 + 60 =
				// 160; the result cannot exceed 255.
				sourceBits[i] = (byte)((sourceBits[i] & 0xff) + (255 - (sourceBits[i] & 0xff)) * (overlayBits[i] & 0xff) / 255);
				i++;
				sourceBits[i] = (byte)((sourceBits[i] & 0xff) + (255 - (sourceBits[i] & 0xff)) * (overlayBits[i] & 0xff) / 255);
				i++;
				sourceBits[i] = (byte)((sourceBits[i] & 0xff) + (255 - (sourceBits[i] & 0xff)) * (overlayBits[i] & 0xff) / 255);
				i++;
				sourceBits[i++] = -1; // A
			}
			else
				i += 4;
		}
	}
}
