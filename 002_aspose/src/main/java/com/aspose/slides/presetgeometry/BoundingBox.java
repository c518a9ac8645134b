/*
 * Immutable box that holds two descriptions of the same area: the four edge coordinates, and an
 * origin point with an extent. Each constructor derives whichever form it was not given, so both
 * sets of getters describe one box. copy() rebuilds a new box from the edges alone, and cloneT
 * returns that copy.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

public final class BoundingBox implements IGenericCloneable {
  private final double startX;
  private final double startY;
  private final double endX;
  private final double endY;
  private final LinePosition origin;
  private final Extent extent;

  /**
   * Extent is end minus start on each axis, so (10, 20, 110, 70) gives 100 by 50. End values below
   * start values are not rejected and give a negative extent.
   */
  public BoundingBox(double startX, double startY, double endX, double endY) {
    this.startX = startX;
    this.startY = startY;
    this.endX = endX;
    this.endY = endY;
    this.origin = new LinePosition(startX, startY);
    this.extent = new Extent(endX - startX, endY - startY);
  }

  /**
   * Ends are origin plus extent. The box stores the results of copy() on both arguments, not the
   * objects passed in.
   */
  public BoundingBox(LinePosition origin, Extent extent) {
    this.startX = origin.getX();
    this.startY = origin.getY();
    this.endX = this.startX + extent.getWidth();
    this.endY = this.startY + extent.getHeight();
    this.origin = origin.copy();
    this.extent = extent.copy();
  }

  public double getEndX() {
    return this.endX;
  }

  public double getStartY() {
    return this.startY;
  }

  public double getStartX() {
    return this.startX;
  }

  public double getEndY() {
    return this.endY;
  }

  public LinePosition getOrigin() {
    return this.origin;
  }

  public Extent getExtent() {
    return this.extent;
  }

  public BoundingBox copy() {
    return new BoundingBox(
      getStartX(), getStartY(), getEndX(), getEndY());
  }

  @Override
  public Object cloneT() {
    return copy();
  }
}
