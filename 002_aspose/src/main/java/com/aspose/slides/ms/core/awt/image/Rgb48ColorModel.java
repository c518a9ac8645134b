/*
 * Describes opaque pixels as three interleaved unsigned 16-bit samples, red, green and blue, over
 * the sRGB space. getDataElements widens the 8-bit channels of a packed int into shorts with
 * scale8To16, and the Object-based getters narrow them back with scale16To8. Alpha is reported as
 * 255 by both alpha getters.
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
 The RGB48 color model class.
*/
public class Rgb48ColorModel extends ColorModel
{
	/** 
	 Band count.
	*/
	public static final int BAND_COUNT = 3;

	/** 
	 Band offsets.
	*/
	public static final int[] BAND_OFFSETS = new int[] {0, 1, 2};

	/** 
	 Initializes a new instance of the {@link Rgb48ColorModel} class.
	*/
	public Rgb48ColorModel()
	{
		// The alpha entry in the bit array is 0 and hasAlpha is false, giving 48 bits across three
		// bands.
		super(48, new int[] {16, 16, 16, 0}, ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false, Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
	}

	public WritableRaster createCompatibleWritableRaster(int w, int h)
	{
		// Strides count shorts: w = 2, h = 3 gives a 6-short scanline and an 18-short buffer.
		return Raster.createWritableRaster(new PixelInterleavedSampleModel(DataBuffer.TYPE_USHORT, w, h, BAND_COUNT, BAND_COUNT * w, BAND_OFFSETS), new DataBufferUShort(w * h * BAND_COUNT), null);
	}

	public boolean isCompatibleRaster(Raster raster)
	{
		return true;
	}

	public boolean isCompatibleSampleModel(java.awt.image.SampleModel sm)
	{
		if (!(sm instanceof PixelInterleavedSampleModel) || (sm.getNumBands() != BAND_COUNT))
			return false;

		return true;
	}

	/**
	 * Packed-int getters do not read the pixel: colors return 0 and alpha 255.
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
		return 255;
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

		// Bits 24 to 31 of the packed value are not read, because the model has no alpha band.
		byte r = (byte) ((value >> 16) & 0xFF);
		byte g = (byte) ((value >> 8) & 0xFF);
		byte b = (byte) (value & 0xFF);

		pixel[0] = toUnsignedShort(r);
		pixel[1] = toUnsignedShort(g);
		pixel[2] = toUnsignedShort(b);

		return pixel;
	}

	private short toUnsignedShort(byte b)
	{
		return (short) (ColorMath.scale8To16(b) & 0xFFFF);
	}
}
