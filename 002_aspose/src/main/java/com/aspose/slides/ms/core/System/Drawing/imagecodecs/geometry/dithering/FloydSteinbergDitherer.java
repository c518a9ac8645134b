/*
 * Quantizes image rows to a palette with Floyd–Steinberg error diffusion and hands the quantized
 * rows to the color mapper. loadPixels copies incoming ARGB rows in turn into two bordered row
 * arrays. Once the requested area reaches the image's right border and two rows are loaded,
 * diffuseError maps the upper row to palette colors and spreads each pixel's error to the right
 * and into the row below. ditherSegment then queues that row in indexBuffer; flushPending sends
 * the queue once it is full, and rows go out at once in spans when the batch is narrower than the
 * dithered area. The row arrays, rowParity and the batch position persist across calls, and rows
 * are placed by a running position rather than by their line number, so they must arrive in order
 * from the top.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.dithering;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ColorUtil;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MathHelper;

public class FloydSteinbergDitherer extends Ditherer
{
	private final PixelLoader mapper;
	/**
	 * Batch of quantized rows awaiting the mapper, positioned by pendingBuffer; it is also reused
	 * as scratch space for output sent span by span.
	 */
	private final int[] indexBuffer;
	/**
	 * Row being quantized as ARGB, with one border entry on each side so that column c sits at
	 * index c+1; after diffusion it holds palette colors.
	 */
	private final int[] currentErrors;
	/**
	 * Row below, which takes 3/16, 5/16 and 1/16 of each pixel's error and is copied into
	 * currentErrors once the upper row has been output.
	 */
	private final int[] nextErrors;
	private final int[] paletteColors;
	/**
	 * Number of rows already stored in indexBuffer for the current batch.
	 */
	private int pendingRows;
	/**
	 * Image rows the current batch covers; it moves down as rows are output.
	 */
	private Rectangle2 pendingBuffer = new Rectangle2();
	/**
	 * Rows loaded since construction: at 0 the row goes into currentErrors, at any later value
	 * into nextErrors, and diffusion starts once it reaches 2.
	 */
	private int rowParity;

	public FloydSteinbergDitherer(
		int canvasWidth, int canvasHeight, Rectangle2 pixelBuffer,
		int colorsBits, Palette paletteSource,
		PixelLoader colorMapper, boolean hasTransparentColor,
		int transparentPixel, int fillColor)
	{
		super(
			canvasWidth, canvasHeight, colorsBits, pixelBuffer.copy(), colorMapper,
			hasTransparentColor, transparentPixel, fillColor, paletteSource);

		mapper = colorMapper;
		currentErrors = new int[canvasWidth + 2];
		nextErrors = new int[canvasWidth + 2];
		PixelBuffer pb = ColorUtil.createBuffer(pixelBuffer.copy());

		// An empty area is rejected because indexBuffer would have room for no row.
		if (pb.getBounds().getHeight() < 1 || pb.getBounds().getWidth() < 1)
			throw new ImageFormatException("Cannot allocate buffer. Fatal exception.");

		indexBuffer = pb.getPixels();
		pb.getBounds().copyTo(pendingBuffer);
		paletteColors = new int[this.paletteSource.getSize()];
		// Offsets and counts passed to IntArrayAllocator.copy are scaled by four (<< 2), the byte
		// size of an int; the same holds for every copy below.
		IntArrayAllocator.copy(this.paletteSource.getColors(), 0, paletteColors, 0, this.paletteSource.getSize() << 2);
	}

	public PixelLoader getMapper()
	{
		return mapper;
	}

	@Override
	public void loadPixels(Rectangle2 bounds, int[] buffer, Point2 bufferLocation, Point2 bufferBounds)
	{
		int parsedPixels = 0;

		int bufferWidth = bounds.getWidth();
		int fetchAllBuffer = bufferWidth * bounds.getHeight();
		int currentScanLine = bounds.getTop();
		int bufferLeft = bounds.getLeft();

		// rows are dithered only when the buffered area reaches the image's right border
		boolean firstPass = bounds.getRight() == getWidth();
		boolean allocatePixels = false;

		// The loop runs past the last parsed pixel only to dither a made-up row below the image.
		while (parsedPixels < fetchAllBuffer || allocatePixels)
		{
			int actualSpan = MathHelper.min(getWidth(), bufferWidth);

			int[] pixels = nextErrors;
			if (rowParity == 0)
				pixels = currentErrors;

			// Set after line height-2 is dithered: a row of mappedColor is placed below the last
			// image row so that row also has somewhere to push its error.
			if (allocatePixels)
			{
				for (int i = 0; i < pixels.length; i++)
					pixels[i] = mappedColor;
			}
			else
			{
				// protect against run error
				pixels[0] = mappedColor;
				pixels[getWidth() + 1] = mappedColor;
				// Pixel column c lands at index c+1 because index 0 is the left border.
				IntArrayAllocator.copy(buffer, parsedPixels << 2, pixels, (bufferLeft + 1) << 2, actualSpan << 2);
			}

			parsedPixels += actualSpan;

			// When the area stops short of the right border, rows are only copied; rowParity does
			// not advance, so nothing is dithered.
			if (!firstPass)
				continue;

			rowParity++;

			if (rowParity < 2)
				continue;

			diffuseError(currentErrors, nextErrors);
			// The dithered row is two rows above the last one loaded: with top 10 and two full
			// rows parsed, 2 - 2 + 10 = 10.
			int currentLine = parsedPixels / bufferWidth - 2 + currentScanLine;
			ditherSegment(currentLine);

			if (currentLine == pixelBuffer.getBottom() - 1 || currentLine == getHeight() - 1)
				break;

			// The diffused lower row becomes the next row to quantize.
			System.arraycopy(nextErrors, 0, currentErrors, 0, currentErrors.length);
			allocatePixels = currentLine == getHeight() - 2;
		}

		// Sends the batch if it filled up during this call.
		flushPending();
	}

	private void ditherSegment(int line)
	{
		Rectangle2 rline = new Rectangle2(0, line, getWidth(), 1);

		Rectangle2 subBuffer = Rectangle2.intersect(pixelBuffer.copy(), rline.copy()).copy();

		if (subBuffer.getWidth() <= 0 || subBuffer.getHeight() <= 0)
			return;

		// When the batch spans the dithered area's width the row is queued; otherwise it goes
		// straight to the mapper in spans no wider than the batch.
		if (pendingBuffer.getWidth() == pixelBuffer.getWidth())
		{
			// Empties a full batch first so this row has room.
			flushPending();

			int toAt = pendingRows * pendingBuffer.getWidth();
			int fromAt = pixelBuffer.getLeft() + 1;
			int length = pendingBuffer.getWidth();
			IntArrayAllocator.copy(currentErrors, fromAt << 2, indexBuffer, toAt << 2, length << 2);
			pendingRows++;
		}
		else
		{
			int bufferLeft = pixelBuffer.getLeft();
			int bufferRight = pixelBuffer.getRight();
			int pendingWidth = pendingBuffer.getWidth();
			int spanWidth = MathHelper.min(bufferRight - bufferLeft, pendingWidth);
			
			while (spanWidth > 0)
			{
				IntArrayAllocator.copy(currentErrors, (bufferLeft + 1) << 2, indexBuffer, 0, spanWidth << 2);
				Rectangle2 span = new Rectangle2(bufferLeft, pendingBuffer.getTop(), spanWidth, 1);
				mapper.loadPixels(span.copy(), indexBuffer, span.getLocation().copy(), new Point2(span.getRight(), span.getBottom()));
				bufferLeft += spanWidth;
				spanWidth = MathHelper.min(bufferRight - bufferLeft, pendingWidth);
			}

			pendingBuffer.offset(0, 1);
		}
	}

	private void flushPending()
	{
		// A batch is sent only when every one of its rows is filled.
		if (pendingRows < pendingBuffer.getHeight())
			return;

		Rectangle2 flushArea = new Rectangle2(
									pixelBuffer.getLeft(), pendingBuffer.getTop(), pendingBuffer.getWidth(),
									pendingBuffer.getHeight());

		mapper.loadPixels(flushArea.copy(), indexBuffer, flushArea.getLocation().copy(), new Point2(pendingBuffer.getRight(), pendingBuffer.getBottom()));
		pendingBuffer.offset(0, pendingRows);

		// Trims the next batch so it ends at the dithered area's bottom, which lets the last,
		// shorter batch fill exactly.
		if (pendingBuffer.getBottom() > pixelBuffer.getBottom())
			Rectangle2.fromLTRB(pendingBuffer.getLeft(), pendingBuffer.getTop(), pendingBuffer.getRight(), pixelBuffer.getBottom()).copyTo(pendingBuffer);

		pendingRows = 0;
	}

	private void diffuseError(int[] currentErrors, int[] nextErrors)
	{
		for (int x = 1; x < getWidth() + 1; x++)
		{
			int pix1 = currentErrors[x];
			int pix2 = currentErrors[x + 1];
			int pix3 = nextErrors[x - 1];
			int pix4 = nextErrors[x];
			int pix5 = nextErrors[x + 1];

			// A pixel whose five cells include the transparent key is left unquantized and spreads
			// no error.
			if (transparencyEnabled
				&& (pix1 == transparentKey
					|| pix2 == transparentKey
					|| pix3 == transparentKey
					|| pix4 == transparentKey
					|| pix5 == transparentKey))
			{
				continue;
			}

			// uses mapper and correct index - coordinates
			int pwp = paletteColors[rowReader.mapColor(pix1)];
			pwp = mapTransparent(pwp);

			double r1 = ((pwp >> 16) & 0xFF);
			double g1 = ((pwp >> 8) & 0xFF);
			double b1 = (pwp & 0xFF);

			double r0 = ((pix1 >> 16) & 0xFF);
			double g0 = ((pix1 >> 8) & 0xFF);
			double b0 = (pix1 & 0xFF);

			// Error per channel in sixteenths: an original red of 200 mapped to palette red 136
			// gives re = 4, so the right neighbour gains 28, below-left 12, below 20 and
			// below-right 4.
			double re = (r0 - r1) / 16d;
			double ge = (g0 - g1) / 16d;
			double be = (b0 - b1) / 16d;

			currentErrors[x] = pwp;
			// Each neighbour channel is converted to int by TypeConverter, clamped to 0..255,
			// given full alpha and then checked against the transparent key.
			pix2 = mapTransparent(
				(255 << 24)
					| (clamp(TypeConverter.convert(((pix2 >> 16) & 0xFF) + 7d * re, 14)) << 16)
					| (clamp(TypeConverter.convert(((pix2 >> 8) & 0xFF) + 7d * ge, 14)) << 8)
					| (clamp(TypeConverter.convert((pix2 & 0xFF) + 7d * be, 14))));
			currentErrors[x + 1] = pix2;

			pix3 = mapTransparent(
				(255 << 24)
					| (clamp(TypeConverter.convert(((pix3 >> 16) & 0xFF) + 3d * re, 14)) << 16)
					| (clamp(TypeConverter.convert(((pix3 >> 8) & 0xFF) + 3d * ge, 14)) << 8)
					| (clamp(TypeConverter.convert((pix3 & 0xFF) + 3d * be, 14))));
			nextErrors[x - 1] = pix3;

			pix4 = mapTransparent(
				(255 << 24)
					| (clamp(TypeConverter.convert(((pix4 >> 16) & 0xFF) + 5d * re, 14)) << 16)
					| (clamp(TypeConverter.convert(((pix4 >> 8) & 0xFF) + 5d * ge, 14)) << 8)
					| (clamp(TypeConverter.convert((pix4 & 0xFF) + 5d * be, 14))));
			nextErrors[x] = pix4;

			pix5 = mapTransparent(
				(255 << 24)
					| (clamp(TypeConverter.convert(((pix5 >> 16) & 0xFF) + re, 14)) << 16)
					| (clamp(TypeConverter.convert(((pix5 >> 8) & 0xFF) + ge, 14)) << 8)
					| (clamp(TypeConverter.convert((pix5 & 0xFF) + be, 14))));
			nextErrors[x + 1] = pix5;
		}
	}

	private int clamp(int val)
	{
		// For example, -12 becomes 0 and 300 becomes 255.
		return MathHelper.max(0, MathHelper.min(255, val));
	}
}
