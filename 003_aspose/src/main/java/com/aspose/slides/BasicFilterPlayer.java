/*
 * Plays one filter animation over a shape or paragraph region. A factory method builds a position
 * source and a playback listener. The constructor sizes an offscreen frame from the source
 * rectangle, picks a wipe, slide or wheel filter from the effect's type and subtype, and wraps
 * that filter in an EffectStepper. seek passes the timeline progress to the stepper and asks the
 * listener to redraw, and draw renders the stepper at clipRect. The source's positionChanged event
 * keeps clipRect current, and dispose detaches that handler, unlocks a ResourceHolder source and
 * releases the stepper.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry3.Point;
import com.aspose.slides.internal.imaging3.FrameSize;
import com.aspose.slides.ms.System.Action;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

final class BasicFilterPlayer implements IDisposable, IAnimationStep, PlaybackListener {
    private final EffectStepper effectRenderer;
    private final PlaybackSource listener;

    /**
     * Integer drawing origin, one pixel up and left of the source's top-left corner; it is
     * replaced on every position change and copied before each render.
     */
    private Point clipRect = new Point();

    /**
     * When true, seek feeds the stepper 1 - progress; only the wheel effect sets it to false.
     */
    private boolean reverse = true;

    private final RectNotifiable source;

    /**
     * The shape's region comes from the context's holder, which dispose unlocks when it is a
     * ResourceHolder.
     */
    public static BasicFilterPlayer createForShape(Shape shape, PlayingContext context, FilterEffect effect) {
        ShapePlayContext listener = new ShapePlayContext(shape, context);
        return new BasicFilterPlayer(context.getHolder(shape), effect, listener);
    }

    public static BasicFilterPlayer createForParagraph(Paragraph paragraph, Shape shape, PlayingContext context,
                                                       FilterEffect effect) {
        ParagraphPlayContext listener = new ParagraphPlayContext(paragraph, context);
        return new BasicFilterPlayer(new ShapeRegion(paragraph, shape), effect, listener);
    }

    private BasicFilterPlayer(RectNotifiable source, FilterEffect effect, PlaybackSource listener) {
        this.listener = listener;
        this.source = source;

        // Re-read the clip bounds whenever the source moves.
        this.source.positionChanged.add(new Action() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Export.FramesStream.AnimationPlaying.Players.BlendEffectPlayer.OnShapePositionChanged(Aspose.Slides.Export.FramesStream.AnimationPlaying.IRectNotifiable)";
            }

            public void onInvoke(RectNotifiable rectNotifiable) {
                BasicFilterPlayer.this.onShapePositionChanged(rectNotifiable);
            }

            @Override
            public void invoke(Object o) {
                onInvoke((RectNotifiable) o);
            }
        });

        updateClipBounds(this.source.getTopLeft().copy());

        // The frame is the ceiling of the source width and height plus 2, so a 100.3 x 40 source
        // gives a 103 x 42 frame, leaving room for the one-pixel shift of clipRect on each side.
        FrameSize bmpInfo = new FrameSize(
                ValueConverter.castToInt(Double.valueOf(IndexMath.ceiling(this.source.getBottomRight().x - this.source.getTopLeft().x)), 14) + 2,
                ValueConverter.castToInt(Double.valueOf(IndexMath.ceiling(this.source.getBottomRight().y - this.source.getTopLeft().y)), 14) + 2);


        IFrameFilter filter;
        // For type 1, subtypes 11 and 12 pass true as the second WipeFilter argument and 15 and 16
        // pass false. The even subtype of each pair passes 0 and the odd one passes 1, and reveal
        // 1 sets the direction flag. Any other subtype throws.
        if (effect.getType() == 1)
        {
            boolean isDirectionUp = effect.getReveal() == 1;
            switch (effect.getSubtype()) {
                case 11:
                case 12:
                    filter = new WipeFilter(bmpInfo.getBounds(), true,
                            effect.getSubtype() == 12 ? 0 : 1, isDirectionUp);
                    break;

                case 15:
                case 16:
                    filter = new WipeFilter(bmpInfo.getBounds(), false,
                            effect.getSubtype() == 16 ? 0 : 1, isDirectionUp);
                    break;
                default:
                    throw new NotImplementedException();
            }
        } else if (effect.getType() == 18) {
            double angle = 0.0;
            // Subtypes 2, 17 and 23 map to -π/2, π and π/2; any other subtype leaves the angle at
            // 0.
            switch (effect.getSubtype()) {
                case 2:
                    angle = -Math.PI / 2;
                    break;
                case 17:
                    angle = Math.PI;
                    break;
                case 23:
                    angle = Math.PI / 2;
                    break;
            }

            filter = new SlideFilter(bmpInfo.getBounds(), angle, effect.getReveal() == 1);
        } else if (effect.getType() == 17) {
            filter = new WheelEffect(bmpInfo.getBounds(), 0);
            // The wheel plays forward, so seek passes progress through unchanged.
            reverse = false;
        } else
            throw new NotImplementedException();


        effectRenderer = new EffectStepper(bmpInfo.getBounds(), filter);
    }

    @Override
    public final void dispose() {
        // A fresh delegate with the same id detaches the handler added in the constructor.
        source.positionChanged.remove(new Action() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Export.FramesStream.AnimationPlaying.Players.BlendEffectPlayer.OnShapePositionChanged(Aspose.Slides.Export.FramesStream.AnimationPlaying.IRectNotifiable)";
            }

            public void onInvoke(RectNotifiable rectNotifiable) {
                BasicFilterPlayer.this.onShapePositionChanged(rectNotifiable);
            }

            @Override
            public void invoke(Object o) {
                onInvoke((RectNotifiable) o);
            }
        });


        // Only a source that is a ResourceHolder is unlocked, and this happens before the stepper
        // is released.
        if (ValueConverter.isInstance(source, ResourceHolder.class)) {
            ((ResourceHolder) (source)).unlock();
        }

        effectRenderer.release();
    }

    @Override
    public final void seek(float progress) {
        // For example, progress 0.25 reaches a wipe or slide filter as 0.75 but reaches the wheel
        // as 0.25. The listener is then asked to redraw this step.
        effectRenderer.setProgress(reverse ? 1.0f - progress : progress);
        listener.requestRedraw(this);
    }

    /**
     * Empty, because all timing arrives through seek.
     */
    @Override
    public final void play() {
    }

    @Override
    public final void draw(GraphicsRenderer2 graphics) {
        effectRenderer.render(clipRect.copy(), graphics.getGraphics());
    }

    private void onShapePositionChanged(RectNotifiable rectNotifiable) {
        updateClipBounds(rectNotifiable.getTopLeft().copy());
    }

    /**
     * Each coordinate is cast to int and then moved back by one pixel: if the casts give (10, 5),
     * clipRect becomes (9, 4).
     */
    private void updateClipBounds(FloatPoint bounds) {
        clipRect = new Point(ValueConverter.castToInt(Float.valueOf(bounds.x), 13),
                ValueConverter.castToInt(Float.valueOf(bounds.y), 13));

        clipRect.x--;
        clipRect.y--;
    }
}
