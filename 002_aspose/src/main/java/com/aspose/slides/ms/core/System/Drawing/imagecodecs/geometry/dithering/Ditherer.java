package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.dithering;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.CachedPalette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.DefaultPalettes;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Common base for ditherers. It holds the palette, a cached palette lookup, the area being
 * dithered and the transparent-key settings.
 */
public abstract class Ditherer implements PixelLoader
{
	protected final PixelLoader colorMapper;
	protected final Palette paletteSource;
	protected final CachedPalette rowReader;
	protected boolean transparencyEnabled = false;
	protected final Rectangle2 pixelBuffer = new Rectangle2();
	protected int transparentColor = 0;
	protected int transparentKey = 0;
	protected int fillColor;
	protected int mappedColor = 0;

	private final int width;
	private final int height;

	/**
	 * The palette is chosen here. When none is given, a default palette is built for 1, 4 or 8
	 * bits, and any other bit count throws. The cached lookup is then built over whichever palette
	 * was chosen.
	 */
	protected Ditherer(
		int width, int height, int bits, Rectangle2 pixelBuffer, PixelLoader colorMapper,
		Palette paletteSource)
	{
		this.colorMapper = colorMapper;
		this.width = width;
		this.height = height;
		// Copies the area into its own rectangle, so later changes to the caller's rectangle do
		// not affect this ditherer.
		pixelBuffer.copyTo(this.pixelBuffer);

		if (paletteSource == null)
		{
			switch (bits)
			{
				case 1:
					this.paletteSource = DefaultPalettes.create1Bit();
					break;
				case 4:
					this.paletteSource = DefaultPalettes.create4Bit(false);
					break;
				case 8:
					this.paletteSource = DefaultPalettes.create8Bit(false);
					break;
				default:
					throw new ArgumentOutOfRangeException("bits");
			}
		}
		else
			this.paletteSource = paletteSource;

		rowReader = new CachedPalette(this.paletteSource);
	}

	protected Ditherer(
		int width, int height, int bits, Rectangle2 pixelBuffer, PixelLoader colorMapper,
		boolean hasTransparentColor, int transparentPixel, int backColor, Palette paletteSource)
	{
		// Both transparentColor and transparentKey take the same pixel value. Both fillColor and
		// mappedColor take the background color.
		this(width, height, bits, pixelBuffer.copy(), colorMapper, paletteSource);

		transparencyEnabled = hasTransparentColor;
		transparentColor = transparentPixel;
		transparentKey = transparentPixel;
		fillColor = backColor;
		mappedColor = backColor;
	}

	/** Gets width of image.*/
	public int getWidth()
	{
		return width;
	}

	/** Gets height of image.*/
	public int getHeight()
	{
		return height;
	}

	/**
	 Creates specific {@link Ditherer} to images.
	 @param ditheringMethod Kind of wanted dithering.
	 @param paletteSource Optional palette.
	 @param width Width of image.
	 @param height Height of image.
	 @param pixelBuffer Area of image dithered.
	 @param colorMapper If dithering is not profiled the colors are mapped in this mapper.
	 @param hasTransparentColor True, the image has transparent color, false - no transparent color.
	 @param transparentPixel Transparent argb32 color if exists.
	 @param backColor Background color.
	 @throws ArgumentOutOfRangeException if the dithering method is unknown.
	 @return Class derived from {@link Ditherer}, specific for ditheringMethod.
	 */
	public static Ditherer createDitherer(
		int ditheringMethod, int bits, Palette paletteSource, int width, int height,
		Rectangle2 pixelBuffer, PixelLoader colorMapper, boolean hasTransparentColor,
		int transparentPixel, int backColor)
	{
		// Method 0 builds a CachedCodeDecoder and never passes paletteSource to it. Method 1 is
		// the only path that uses the palette.
		switch (ditheringMethod)
		{
			case 0:
				return new CachedCodeDecoder(
					width, height, pixelBuffer.copy(), bits, colorMapper, hasTransparentColor,
					transparentPixel, backColor);

			case 1:
				return new FloydSteinbergDitherer(
					width, height, pixelBuffer.copy(), bits, paletteSource, colorMapper,
					hasTransparentColor, transparentPixel, backColor);

			default:
				throw new ArgumentOutOfRangeException("ditheringMethod");
		}
	}

	/**
	 Creates specific {@link Ditherer} to images. Calls {@link #createDitherer} with default transparency parameters.
	 @param ditheringMode Kind of wanted dithering.
	 @param paletteSource Optional palette.
	 @param width Width of image.
	 @param height Height of image.
	 @param pixelBuffer Area of image dithered.
	 @param colorMapper If dithering is not profiled the colors are mapped in this mapper.
	 @return Class derived from {@link Ditherer}, specific for ditheringMode.
	 */
	public static Ditherer createDefaultDitherer(
		int ditheringMode, int bits, Palette paletteSource, int width, int height,
		Rectangle2 pixelBuffer, PixelLoader colorMapper)
	{
		// Turns transparency off, so mapTransparent never substitutes, and mappedColor becomes 0.
		return createDitherer(
			ditheringMode, bits, paletteSource, width, height, pixelBuffer.copy(), colorMapper,
			false, 0, 0);
	}

	/**
	 Process dithering.
	 @param bounds Size of image part
	 @param buffer Result buffer
	 @param bufferLocation Start coordinates
	 @param bufferBounds End coordinates
	 */
	@Override
	public abstract void loadPixels(
		Rectangle2 bounds, int[] buffer, Point2 bufferLocation,
		Point2 bufferBounds);

	/**
	 if color is transparent color mapped color is evaluated.
	 @param argb32 color in argb32 format to test
	 @return color in argb32
	 */
	protected int mapTransparent(int argb32)
	{
		// A color is replaced only when transparency is enabled and it exactly equals the key,
		// alpha included.
		int result = argb32;

		if (transparencyEnabled && argb32 == transparentKey)
			result = mappedColor;

		return result;
	}
}
