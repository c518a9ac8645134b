package com.aspose.slides.internal.fonts;

/**
 * Glyph bitmaps: one-bit images of glyphs, as bitmap fonts hold them.
 */
public final class GlyphBitmap
{
	private GlyphBitmap()
	{
	}

	/**
	 * The image of one glyph: width by height pixels, one bit each, set for ink, packed into bytes
	 * from the most significant bit on, row after row with no padding between rows; and the
	 * offset of the image from the glyph origin (x to the left edge, y to the top row, up from the
	 * baseline).
	 */
	public static class BitmapData
	{
		private final int width;
		private final int height;
		private final int offsetX;
		private final int offsetY;
		private final byte[] data;

		/**
		 * @throws com.aspose.slides.runtime.system.ArgumentException When the data holds fewer
		 * than width times height bits.
		 */
		public BitmapData(int width, int height, int offsetX, int offsetY, byte[] data)
		{
			if (width < 0 || height < 0 || data == null || (long) data.length * 8 < (long) width * height)
			{
				throw new com.aspose.slides.runtime.system.ArgumentException("The bitmap data is too short for its size.");
			}
			this.width = width;
			this.height = height;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			this.data = data;
		}

		public final int getWidth()
		{
			return width;
		}

		public final int getHeight()
		{
			return height;
		}

		public final int getOffsetX()
		{
			return offsetX;
		}

		public final int getOffsetY()
		{
			return offsetY;
		}

		/**
		 * Gets the packed pixels.
		 */
		public final byte[] getData()
		{
			return data;
		}
	}
}
