/*
 * Plays a filter animation over a shape or a paragraph by clearing a figure-shaped area to
 * transparent. The factory methods pair a playback source with a delegate that supplies the
 * current target rectangle. The constructor maps the filter type to a figure type and derives the
 * direction flags from the subtype and reveal setting. A call to seek stores the progress and asks
 * the source for a redraw, and a call to draw rebuilds the figure at that progress, clips to it
 * and clears. A call to play does nothing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;

final class FilterEffectPlayer implements IAnimationStep, PlaybackListener {
   private final PlaybackSource rectSource;
   private final Func<RectangleF2> rectGetter;
   private final ProjectedFigureBuilder stepper;
   private final boolean forward;
   private boolean reversed;
   private float progress = 0.0F;

   public static FilterEffectPlayer forShape(IShape shape, PlayingContext playingContext, FilterEffect filter) {
      final ShapePlayContext playContext = new ShapePlayContext(shape, playingContext);
      // The delegate id combines the play context's identity hash with a fixed string, and invoke
      // returns that context's current bounds.
      return new FilterEffectPlayer(filter, playContext, new Func() {
         @Override
         public String getDelegateId() {
            return System.identityHashCode(playContext) + "Aspose.Slides.Export.FramesStream.AnimationPlaying.Players.ShapePlayContext.GetRect()";
         }

         public RectangleF2 getRect() {
            return playContext.getBounds();
         }

         @Override
         public Object invoke() {
            return this.getRect();
         }
      });
   }

   public static FilterEffectPlayer forParagraph(Paragraph paragraph, Shape parentShape, PlayingContext playingContext, FilterEffect filter) {
      final ParagraphPlayContext playContext = new ParagraphPlayContext(paragraph, playingContext);
      final ShapeRegion region = new ShapeRegion(paragraph, parentShape);
      // For paragraphs the id is keyed on the region rather than on the play context, and the
      // rectangle comes from that region.
      return new FilterEffectPlayer(filter, playContext, new Func() {
         @Override
         public String getDelegateId() {
            return System.identityHashCode(region) + "Aspose.Slides.Export.FramesStream.AnimationPlaying.ParagraphRectNotifiable.GetRect()";
         }

         public RectangleF2 getRect() {
            return region.getRectangle();
         }

         @Override
         public Object invoke() {
            return this.getRect();
         }
      });
   }

   private FilterEffectPlayer(FilterEffect filter, PlaybackSource playbackSource, Func<RectangleF2> delegate) {
      this.rectSource = playbackSource;
      this.rectGetter = delegate;
      // The forward flag is set only for subtype 14; reversed starts from the same test and flips
      // when reveal is 2, so subtype 14 with reveal 2 gives forward true and reversed false.
      this.forward = filter.getSubtype() == 14;
      int type = 0;
      // Only filter types 3, 6 and 11 select figure types 2, 1 and 3; every other type uses figure
      // type 0.
      switch(filter.getType()) {
      case 1:
      case 2:
      case 4:
      case 5:
      case 7:
      case 8:
      case 9:
      case 10:
      default:
         break;
      case 3:
         type = 2;
         break;
      case 6:
         type = 1;
         break;
      case 11:
         type = 3;
      }

      this.stepper = new ProjectedFigureBuilder(type);
      this.reversed = filter.getSubtype() == 14;
      if (filter.getReveal() == 2) {
         this.reversed = !this.reversed;
      }

   }

   @Override
   public final void seek(float value) {
      // When not playing forward the position is inverted, so a seek to 0.25 stores a progress of
      // 0.75.
      if (!this.forward) {
         value = 1.0F - value;
      }

      this.progress = value;
      this.rectSource.requestRedraw(this);
   }

   @Override
   public final void play() {
   }

   @Override
   public final void draw(GraphicsRenderer2 renderer) {
      // The rectangle is fetched again on every draw, so the figure follows the target's current
      // bounds.
      RectangleF2 rect = this.rectGetter.invoke().copy();
      // The figure is centred on the target rectangle.
      this.stepper.buildVertices(FloatPoint.add(rect.corner1, FloatPoint.divide(rect.corner2, 2)).copy(), rect.corner2.copy());
      this.stepper.buildFigure(this.progress);
      Graphics g = renderer.getGraphics();
      PathData path = this.stepper.renderer;
      // Clip mode 4 is used when reversed and mode 0 otherwise, which selects how the figure path
      // limits the clear.
      if (this.reversed) {
         g.setClip(path, 4);
      } else {
         g.setClip(path, 0);
      }

      g.clear(CaseOption.getTransparent().copy());
      // The clip is reset after clearing so that later drawing on the same graphics is not
      // confined to the figure.
      g.resetClip();
   }
}
