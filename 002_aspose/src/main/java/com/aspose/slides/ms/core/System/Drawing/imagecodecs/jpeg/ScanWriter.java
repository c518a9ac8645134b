/*
 * Collects pixel bytes delivered region by region into the frame's per-channel coefficient arrays,
 * counting pixels against the image bounds captured at construction. When the count reaches the
 * full image size, it extends the right and bottom edges out to whole 8-sample blocks. It then
 * writes the Huffman tables, the frame header and the frame data to the output. Only readRegion is
 * supported; the other entry points throw.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.JpegOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.jpeg.frames.FrameData;
import com.aspose.slides.ms.convert.UnsupportedOperation;

public class ScanWriter implements ImageDataSource {

	private final JpegOutputStream output;
	private final PixelFormat components;
	private JpegOptions converter;

	private FrameData frame;
	/**
	 * Running total of pixels stored across all readRegion calls; output is triggered only when it
	 * equals width times height.
	 */
	private int pixelCount;
	public ScanWriter(JpegOutputStream output, JpegOptions converter, RasterImage decoded,
                      PixelFormat components, FrameData frameData) {
		this.output = output;
		this.converter = converter;
		this.components = components;
		pixelCount = 0;
		(decoded.getBounds()).copyTo(blockState);
		if (this.converter == null)
			this.converter = new JpegOptions();

		this.frame = frameData;
	}

	public void decodeUnsupported(Rectangle2 bounds, int[] data, Point2 position, Point2 size) {
		throw new UnsupportedOperation();
	}

	private Rectangle2 blockState = new Rectangle2();

	@Override
	public void readRegion(Rectangle2 bounds, byte[] pixelBytes, Point2 size, Point2 offset) {
		// Each channel row is blocksPerRow*8 samples wide, so pixel (x, y) sits at
		// y*blocksPerRow*8+x. Source bytes are interleaved, one byte per channel. For example,
		// with 3 channels and a region 4 pixels wide, the pixel at (1, 2) inside the region starts
		// at byte 3*(4*2+1) = 27. Each byte is stored as an unsigned value from 0 to 255.
		for(int yBlock = bounds.getTop(); yBlock < bounds.getBottom(); yBlock++) {
			for(int xBlock = bounds.getLeft(); xBlock < bounds.getRight(); xBlock++) {
				for(int c = 0; c < components.getChannelCount(); c++) {
					frame.getCoefficients()[c][yBlock * frame.getFrameInfo()
							.getBlocksPerRow() * 8 + xBlock] =
							 (short)(pixelBytes[components.getChannelCount() *
									(bounds.getWidth()* (yBlock - bounds.getTop()) + (xBlock - bounds.getLeft())) + c] & 0xFF);
				}
				pixelCount++;
			}
		}
		// Once all pixels are in, pad the right and bottom edges with the last column and row.
		if(pixelCount == blockState.getWidth() * blockState.getHeight()) {
			// For each real row, every column from the right edge to blocksPerRow*8 gets that
			// row's last real sample; for example, width 10 with 2 blocks per row fills x 10 to 15
			// from x 9.
			for(int y = 0; y < blockState.getHeight(); y++)
				for(int x = blockState.getRight(); x < (frame.getFrameInfo().getBlocksPerRow() * 8); x++)
					for(int c = 0; c < components.getChannelCount(); c++)
						frame.getCoefficients()[c][y * frame.getFrameInfo().getBlocksPerRow() * 8 + x] = frame.getCoefficients()[c][y * frame.getFrameInfo().getBlocksPerRow() * 8 + blockState.getRight() - 1];
			// Copies the whole last real row, including the padding just added, into each row
			// below; the column pass must therefore run first.
			for(int y = blockState.getBottom(); y < frame.getFrameInfo().getBlocksPerColumn() * 8; y++)
				for(int c = 0; c < components.getChannelCount(); c++)
					System.arraycopy(frame.getCoefficients()[c], (blockState.getBottom() - 1) * 8 * frame.getFrameInfo().getBlocksPerRow(), frame.getCoefficients()[c], (y) * 8 * frame.getFrameInfo().getBlocksPerRow(),
                        8 * frame.getFrameInfo().getBlocksPerRow());
			// Runs only after every pixel and all padding are in place, so the frame data written
			// is complete.
			flushTables();
		}
	}

	@Override
	public void readRegionWithFill(
            Rectangle2 area, byte[] pixelBytes, Point2 imageSize,
            Point2 pixelMap, BackgroundFill backgroundColor
    ) {
		throw new UnsupportedOperation();
	}

	private void flushTables() {
		// Each Huffman table is written in its own call, followed by the frame header and the
		// frame data, in that order in the output.
		for (HuffmanTable2 value : frame.getFrameInfo().getHuffmanTables().getValues()) {
			HuffmanTable2.writeTables(output, new HuffmanTable2[]{value});
		}
		ScanHeader2.write(output, frame.getFrameInfo().getFrameHeader());
		frame.write(output);
	}
}
