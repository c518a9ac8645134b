/*
 * Walks a rectangular region of a BufferedImage's data buffer one element at a time, assuming rows
 * of image width times element count with no padding.
 */
package com.aspose.slides.ms.core.imaging.cursors;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;

public class PixelCursor {
  private int x;
  private int y;
  private int width;
  private int height;
  private BufferedImage image;
  private Raster raster;
  private DataBuffer buffer;
  private int index;
  private int step;

  public PixelCursor(int x, int y, int width, int height, BufferedImage image) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.image = image;
    this.raster = this.image.getRaster();
    this.buffer = raster.getDataBuffer();
    this.index = computeStart();
    this.step = computeStep();
  }

  private int computeStart() {
    // Example: x=2, y=3, image width 10 and 4 elements per pixel give start (2 + 30) * 4 = 128.
    return (x + y * image.getWidth()) * raster.getNumDataElements();
  }

  // Elements to skip from the end of the region in one row to its start in the next.
  private int computeStep() {
    return (image.getWidth() - width) * raster.getNumDataElements();
  }

  public void write(int data) {
    buffer.setElem(index++, data);
  }

  public int read() {
    return buffer.getElem(index++);
  }

  /**
   * Call after exactly width times element-count reads or writes, so the index lands on the
   * region's next row.
   */
  public void nextRow() {
    index += step;
  }
}
