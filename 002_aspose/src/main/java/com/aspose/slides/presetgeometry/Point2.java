/*
 * Pair of int coordinates with value equality. copy, clone and Clone each return a new instance
 * that copyTo fills with both fields.
 */
package com.aspose.slides.presetgeometry;

public class Point2 extends com.aspose.slides.internal.conversion.StructBase {
  private int y;
  private int x;

  public Point2() {}

  public Point2(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public int getY() {
    return this.y;
  }

  public int getX() {
    return this.x;
  }

  public void copyTo(Point2 generic) {
    generic.y = this.y;
    generic.x = this.x;
  }

  public Point2 copy() {
    Point2 generic = new Point2();
    copyTo(generic);
    return generic;
  }

  @Override
  public Object clone() {
    return copy();
  }

  private boolean isEqualTo(Point2 generic) {
    return generic.y == this.y && generic.x == this.x;
  }

  /**
   * Null gives false and the same reference gives true. Any object that is not a Point2 gives
   * false; otherwise both coordinates must match.
   */
  @Override
  public boolean equals(Object obj) {
    if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, obj)) {
      return false;
    }
    if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, obj)) {
      return true;
    }
    if (!(obj instanceof Point2)) {
      return false;
    }
    return isEqualTo((Point2) obj);
  }

  /**
   * obj1 is dereferenced, so it must not be null. A null obj2 just yields false.
   */
  public static boolean areEqual(Point2 obj1, Point2 obj2) {
    return obj1.equals(obj2);
  }

  @Override
  public Object Clone() {
    return copy();
  }

  @Override
  public void CloneTo(Object objectTo) {
    // The argument must be a Point2, or the cast throws ClassCastException.
    copyTo((Point2) objectTo);
  }
}
