/*
 * Describes pixels as four interleaved unsigned 16-bit samples in red, green, blue, alpha order
 * over the sRGB space. getDataElements widens a packed 8-bit ARGB int into such a pixel, and the
 * Object-based getters narrow it back. Alpha uses its own packing, written by scaleToShort and
 * read by decodeAlphaShort. Rasters it creates store each pixel as four consecutive shorts.
 */
package com.aspose.slides.ms.core.awt.image;

import com.aspose.slides.ms.core.System.Drawing.color.ColorMath;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/** 
 The ARGB64 color model class.
*/
public class Argb64ColorModel extends ColorModel
{
	/** 
	 Band count.
	*/
	public static final int BAND_COUNT = 4;

	/** 
	 Band offsets.
	*/
	public static final int[] BAND_OFFSETS = new int[] {0, 1, 2, 3};

	/** 
	 Initializes a new instance of the {@link Argb64ColorModel} clas.
	*/
	public Argb64ColorModel()
	{
		this(false);
	}

	/** 
	 Initializes a new instance of the {@link Argb64ColorModel} clas.
	 @param premultiplyAlpha True if alpha is premultiplied.
	*/
	protected Argb64ColorModel(boolean premultiplyAlpha)
	{
		// Sets 64 bits with 16 per band, alpha present, translucent, and backed by unsigned
		// shorts; the public constructor passes premultiplyAlpha false.
		super(64, new int[] {16, 16, 16, 16}, ColorSpace.getInstance(ColorSpace.CS_sRGB), true, premultiplyAlpha, Transparency.TRANSLUCENT, DataBuffer.TYPE_USHORT);
	}

	public WritableRaster createCompatibleWritableRaster(int w, int h)
	{
		// Pixel stride and scanline stride count shorts: for w = 2, h = 3 the scanline is 8 shorts
		// and the buffer holds 24.
		return Raster.createWritableRaster(new PixelInterleavedSampleModel(DataBuffer.TYPE_USHORT, w, h, BAND_COUNT, BAND_COUNT * w, BAND_OFFSETS), new DataBufferUShort(w * h * BAND_COUNT), null);
	}

	public boolean isCompatibleRaster(Raster raster)
	{
		return true;
	}

	public boolean isCompatibleSampleModel(java.awt.image.SampleModel sm)
	{
		// Accepts any pixel-interleaved model with exactly four bands, without checking its data
		// type or offsets.
		if (!(sm instanceof PixelInterleavedSampleModel) || (sm.getNumBands() != BAND_COUNT))
			return false;

		return true;
	}

	/**
	 * Packed-int pixels are not decoded: red, green and blue give 0 and alpha gives 255 for any
	 * input.
	 */
	public int getRed(int pixel)
	{
		return 0;
	}
	
	public int getGreen(int pixel)
	{
		return 0;
	}
	
	public int getBlue(int pixel)
	{
		return 0;
	}
	
	public int getAlpha(int pixel)
	{
		return 255;
	}
	
	public int getAlpha(Object inData)
	{
		// Reads the fourth short as alpha through the packing that scaleToShort writes.
		return decodeAlphaShort(((short[]) inData)[3]);
	}

	public int getRed(Object inData)
	{
		return ColorMath.scale16To8(((short[]) inData)[0] & 0xFFFF) & 0xFF;
	}

	public int getGreen(Object inData)
	{
		return ColorMath.scale16To8(((short[]) inData)[1] & 0xFFFF) & 0xFF;
	}

	public int getBlue(Object inData)
	{
		return ColorMath.scale16To8(((short[]) inData)[2] & 0xFFFF) & 0xFF;
	}

	public Object getDataElements(int value, Object obj)
	{
		short[] pixel = null;
		if (obj == null)
			pixel = new short[BAND_COUNT];
		else
			pixel = (short[]) obj;

		byte a = (byte) ((value >> 24) & 0xFF);
		byte r = (byte) ((value >> 16) & 0xFF);
		byte g = (byte) ((value >> 8) & 0xFF);
		byte b = (byte) (value & 0xFF);

		pixel[0] = toUnsignedShort(r);
		pixel[1] = toUnsignedShort(g);
		pixel[2] = toUnsignedShort(b);
		// Alpha is not widened like the colors but packed by scaleToShort, so 255 becomes 0x2000
		// rather than a full 16-bit value.
		pixel[3] = scaleToShort(a);

		return pixel;
	}

	public WritableRaster getAlphaRaster(WritableRaster raster)
	{
		int x = raster.getMinX();
		int y = raster.getMinY();
		// The child raster covers only the last band and keeps the parent's origin, so alpha
		// writes land in the parent's buffer.
		return raster.createWritableChild(x, y, raster.getWidth(), raster.getHeight(), x, y, new int[] {raster.getNumBands() - 1});
	}

	private int decodeAlphaPair(byte high, byte low)
	{
		// Rebuilds value = high × 255 + low: packed 0x2000 gives 32 × 255 = 8160, and 8160 >> 5 =
		// 255. Larger sums, such as from 0xFFFF (65280 >> 5 = 2040), take the scale16To8 branch.
		int alpha = (((int) high & 0xFF) * 255) + ((int) low & 0xFF);
		return (alpha >> 5) > 255 ? (ColorMath.scale16To8(alpha) & 0xFF) : (alpha >> 5) & 0xFF;
	}

	private int decodeAlphaShort(short value)
	{
		return decodeAlphaPair((byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF));
	}

	private short scaleToShort(byte b)
	{
		int _b = ((int) b) & 0xFF;
		// Multiplies alpha by 32 and stores the quotient and remainder by 255 in the high and low
		// bytes: alpha 1 gives 32, so the result is 0x0020.
		int value = _b << 5;
		int high = ((value / 255)) & 0xFF;
		int low = ((value % 255)) & 0xFF;
		return (short) (((high << 8) & 0xFF00) | low);
	}

	private int toComponent(byte high, byte low)
	{
		int value = ((((int) high & 0xFF) << 8) | (((int) low) & 0xFF));
		return (ColorMath.scale16To8(value) & 0xFF);
	}

	private short toUnsignedShort(byte b)
	{
		return (short) ((ColorMath.scale8To16(b) & 0xFFFF));
	}
}
