/*
 * Drives a visitor over every cell of a region, row by row, keeping a pixel cursor and a
 * packed-bit cursor in step.
 */
package com.aspose.slides.ms.core.imaging.cursors;

public class RegionWalker {

  public interface Visitor {
    void visit(PixelCursor pixels, BitPackedCursor bits);
  }

  private int originX;
  private int originY;
  private int regionWidth;
  private int regionHeight;
  private PixelCursor pixels;
  private BitPackedCursor bits;

  public RegionWalker(int originX, int originY, int regionWidth, int regionHeight, PixelCursor pixels,
                      BitPackedCursor bits) {
    this.originX = originX;
    this.originY = originY;
    this.regionWidth = regionWidth;
    this.regionHeight = regionHeight;
    this.pixels = pixels;
    this.bits = bits;
  }

  public void walk(Visitor visitor) {
    for (int y = 0; y < regionHeight; ++y) {
      // The visitor must advance both cursors itself; walk only moves them at row ends.
      for (int x = 0; x < regionWidth; ++x)
        visitor.visit(pixels, bits);
      pixels.nextRow();
      bits.nextRow();
    }
  }
}
