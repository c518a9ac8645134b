/*
 * Holds four chromaticity points (white point, red, green, blue) and serialises them into the cHRM
 * payload. The constructor creates every point, so the getters never return null. They return the
 * stored instance itself, so a change made through a returned point shows up in the next toBytes
 * call. The copy methods pass the stored point to copyTo on the caller's point, which leaves the
 * direction of the copy to Point2.copyTo.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;

/**
 cHRM chunk: white point and red, green and blue chromaticities, written in that order.
*/
public class ChromaticityChunk extends Chunk
{
	/**
	 * Allocates all four points up front so toBytes can read their coordinates with no null
	 * checks.
	 */
	public ChromaticityChunk()
	{
		pwhitePoint = new Point2();
		pred = new Point2();
		pgreen = new Point2();
		pblue = new Point2();
	}

	private Point2 pwhitePoint;

	public Point2 getWhitePoint()
	{
		return (pwhitePoint);
	}

	public void copyWhitePointTo(Point2 target)
	{
		target.copyTo(pwhitePoint);
	}

	private Point2 pred;

	public Point2 getRed()
	{
		return (pred);
	}

	public void copyRedTo(Point2 target)
	{
		target.copyTo(pred);
	}

	private Point2 pgreen;

	public Point2 getGreen()
	{
		return (pgreen);
	}

	public void copyGreenTo(Point2 target)
	{
		target.copyTo(pgreen);
	}

	private Point2 pblue;

	public Point2 getBlue()
	{
		return (pblue);
	}

	public void copyBlueTo(Point2 target)
	{
		target.copyTo(pblue);
	}

	@Override
	protected byte[] toBytes()
	{
		// 36 bytes: a 4-byte type code and eight 4-byte values. The points are written white point,
		// red, green, then blue, each as X then Y, at offsets 4 to 32.
		byte[] arr = new byte[36];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.CHROMATICITY, arr, 0);
		// Each coordinate passes through TypeConverter.scale before BlockReader.writeInt stores it
		// as a 4-byte value.
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(pwhitePoint.getX(), 9), arr, 4);
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(pwhitePoint.getY(), 9), arr, 8);
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(pred.getX(), 9), arr, 12);
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(pred.getY(), 9), arr, 16);
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(pgreen.getX(), 9), arr, 20);
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(pgreen.getY(), 9), arr, 24);
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(pblue.getX(), 9), arr, 28);
		BlockReader.writeInt(com.aspose.slides.ms.lang.TypeConverter.scale(pblue.getY(), 9), arr, 32);
		return arr;
	}
}
