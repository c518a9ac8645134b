/*
 * Provides an abstract chart point element that compares its own value with the other points at
 * the same index and draws itself inside a layout batch opened on its parent's rectangle. The
 * arrange pass and the effects pass both convert the parent's and the element's absolute bounds
 * into rectangles, begin the batch, draw through the point's info object, and always end the batch
 * in a finally block. Subclasses supply the start and end points.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

abstract class ChartAnimationEffect extends SeriesPoint {
   public ChartAnimationEffect(DataPoint pointModel) {
      super(pointModel);
   }

   /**
    * Returns false as soon as any point at this index has a strictly greater value, so ties still
    * count as a maximum and an empty neighbour array gives true.
    */
   protected final boolean isMaxAmongNeighbors() {
      SeriesPoint[] neighbors = this.getOwner().getChart().getPointsAt(this.getIndex());

      for(int i = 0; i < neighbors.length; ++i) {
         if (neighbors[i].getValue() > this.getValue()) {
            return false;
         }
      }

      return true;
   }

   /**
    * Mirrors isMaxAmongNeighbors with the comparison reversed: equal values do not disqualify this
    * point.
    */
   protected final boolean isMinAmongNeighbors() {
      SeriesPoint[] neighbors = this.getOwner().getChart().getPointsAt(this.getIndex());

      for(int i = 0; i < neighbors.length; ++i) {
         if (neighbors[i].getValue() < this.getValue()) {
            return false;
         }
      }

      return true;
   }

   abstract PointF getStartPoint();

   abstract PointF getEndPoint();

   /**
    * Deliberately empty, so no state is copied from the given context.
    */
   @Override
   protected void copyStateFrom(ShapeContext size) {
   }

   /**
    * Found by a linear search of the owner's points list, so its cost grows with the number of
    * points in the series.
    */
   protected final int getIndex() {
      return this.getOwner().points.indexOf(this);
   }

   /**
    * The cast requires the parent to be a ChartSeriesLayoutBase; any other parent throws
    * ClassCastException.
    */
   protected final ChartSeriesLayoutBase getOwner() {
      return (ChartSeriesLayoutBase)this.getParent();
   }

   @Override
   protected void arrangeSelf() {
      // A zero width or height skips all drawing, including the batch setup.
      if (this.getWidth() != 0.0F && this.getHeight() != 0.0F) {
         ChartContext context = this.getInfo().getOwner().getChartGroup();
         RectangleF parentRect = new RectangleF(this.getParent().getAbsoluteX(), this.getParent().getAbsoluteY(), this.getParent().getWidth(), this.getParent().getHeight());
         LayoutBatch batch = new LayoutBatch(context);
         batch.begin(parentRect.copy());

         try {
            RectangleF rect = new RectangleF(this.getAbsoluteX(), this.getAbsoluteY(), this.getWidth(), this.getHeight());
            // The fill and shape are drawn only when the hit test returns false, with the fill
            // drawn before the shape.
            if (!this.getInfo().hitTestPoint(rect.copy())) {
               this.getInfo().drawFill(rect.copy());
               this.getInfo().drawShape(rect.copy());
            }
         } finally {
            batch.end();
         }

      }
   }

   @Override
   void renderEffects() {
      // A null info object, or an effect format reporting no effects, skips rendering entirely.
      if (this.getInfo() != null && !this.getInfo().getEffectFormat().isNoEffects()) {
         ChartContext context = this.getInfo().getOwner().getChartGroup();
         RectangleF parentRect = new RectangleF(this.getParent().getAbsoluteX(), this.getParent().getAbsoluteY(), this.getParent().getWidth(), this.getParent().getHeight());
         LayoutBatch batch = new LayoutBatch(context);
         batch.begin(parentRect.copy());

         try {
            RectangleF rect = new RectangleF(this.getAbsoluteX(), this.getAbsoluteY(), this.getWidth(), this.getHeight());
            this.getInfo().drawFilledShape(rect.copy());
         } finally {
            batch.end();
         }

      }
   }
}
