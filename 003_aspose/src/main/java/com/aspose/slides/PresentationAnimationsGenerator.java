package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Plays the slides of a slide show one after another and hands each piece to the NewAnimation
 * callback as a player: the transition into a slide (blending the last picture of the slide
 * before into the new one), a still picture of the slide, and for each click of its main
 * sequence a player of that click's effects followed by a still picture of the result.
 * Of the effect behaviors, those that show or hide their shape (set behaviors of
 * style.visibility) and the filters box, circle, diamond, plus, barn doors, random bars, wheel
 * and wipe are played; shapes whose effects first show them start hidden.
 */
class PresentationAnimationsGenerator implements IDisposable
{
    /**
     * Called with each player as the generator comes to it.
     */
    interface NewAnimation
    {
        void invoke(IPresentationAnimationPlayer player);
    }

    final IntSize frameSize;
    private boolean includeHiddenSlides;
    private int defaultDelay = 1000;
    private NewAnimation newAnimation;
    private int exportedSlides;
    private final List<Bitmap> frames = new List<Bitmap>();

    PresentationAnimationsGenerator(IntSize frameSize)
    {
        this.frameSize = frameSize.copy();
    }

    final void setIncludeHiddenSlides(boolean value)
    {
        includeHiddenSlides = value;
    }

    /**
     * How long, in milliseconds, a slide or the result of a click is shown when the slide sets
     * no advance time.
     */
    final void setDefaultDelay(int value)
    {
        defaultDelay = value;
    }

    final void setNewAnimation(NewAnimation value)
    {
        newAnimation = value;
    }

    /**
     * How many slides have been played so far, the one being played included.
     */
    final int getExportedSlides()
    {
        return exportedSlides;
    }

    final void run(IGenericEnumerable<ISlide> slides)
    {
        Bitmap previous = null;
        for (ISlide item : slides)
        {
            if (item.getHidden() && !includeHiddenSlides)
                continue;
            Slide slide = (Slide) item;
            exportedSlides++;
            PlayingContext context = new PlayingContext(slide);
            try
            {
                List<TimedPlayerGroup> clicks = buildClicks(slide, context);
                ISlideShowTransition transition = slide.getSlideShowTransition();
                double delay = transition.getAdvanceAfter() && transition.getAdvanceAfterTime() > 0
                        ? transition.getAdvanceAfterTime() : defaultDelay;
                Bitmap still = keep(context.renderFrame(frameSize.copy()));
                if (previous != null && transition.getType() != 0)
                {
                    PreparedFramePlayer transitionPlayer = new PreparedFramePlayer(previous, still, getTransitionDuration(transition),
                            createTransitionDrawer(transition.getType(), previous, still));
                    try
                    {
                        invoke(transitionPlayer);
                    }
                    finally
                    {
                        transitionPlayer.dispose();
                    }
                }
                invoke(new StillFramePlayer(still, delay));
                for (TimedPlayerGroup click : clicks)
                {
                    invoke(new SlideAnimationPlayer(this, context, click));
                    // The players keep what they set; playing the click brings the ones not yet
                    // finished to their end.
                    click.play();
                    still = keep(context.renderFrame(frameSize.copy()));
                    invoke(new StillFramePlayer(still, delay));
                    click.dispose();
                }
                previous = still;
            }
            finally
            {
                context.restore();
            }
        }
    }

    @Override
    public final void dispose()
    {
        for (Bitmap frame : frames)
            frame.dispose();
        frames.clear();
    }

    private void invoke(IPresentationAnimationPlayer player)
    {
        if (newAnimation != null)
            newAnimation.invoke(player);
    }

    private Bitmap keep(Bitmap frame)
    {
        frames.addItem(frame);
        return frame;
    }

    /**
     * The main sequence split at its on-click effects (trigger 1): each click plays its effects
     * one after another, those with the previous one (trigger 2) together with it. Shapes that
     * an effect shows are hidden before the slide starts, shapes that one hides are shown. Of the
     * filters, the shape ones (3 box, 5 circle, 6 diamond, 11 plus), barn doors (1), random bars
     * (12), wheel (17) and wipe (18) are played on the shape.
     */
    private static List<TimedPlayerGroup> buildClicks(Slide slide, PlayingContext context)
    {
        List<TimedPlayerGroup> clicks = new List<TimedPlayerGroup>();
        ISequence sequence = slide.getTimeline().getMainSequence();
        java.util.Set<IShape> seen = new java.util.HashSet<IShape>();
        TimedPlayerGroup click = null;
        CompositePlayer last = null;
        for (int i = 0; i < sequence.getCount(); i++)
        {
            Effect effect = (Effect) sequence.get_Item(i);
            IShape shape = effect.getTargetShape();
            CompositePlayer player = new CompositePlayer();
            int played = 0;
            IBehaviorCollection behaviors = effect.getBehaviors();
            for (int j = 0; j < behaviors.getCount(); j++)
            {
                IBehavior behavior = behaviors.get_Item(j);
                if (shape != null && ValueConverter.isInstanceOf(behavior, FilterEffect.class))
                {
                    FilterEffect filter = (FilterEffect) behavior;
                    int type = filter.getType();
                    if (type == 3 || type == 5 || type == 6 || type == 11)
                    {
                        player.add(new ScaledWriter(FilterEffectPlayer.forShape(shape, context, filter), getDuration(behavior)));
                        played++;
                    }
                    else if (type == 1 || type == 17 || type == 18)
                    {
                        player.add(new ScaledWriter(BasicFilterPlayer.createForShape((Shape) shape, context, filter), getDuration(behavior)));
                        played++;
                    }
                    else if (type == 12)
                    {
                        player.add(new ScaledWriter(BlindsFilterPlayer.forShape((Shape) shape, context, filter.getSubtype() == 9,
                                filter.getReveal() == 1), getDuration(behavior)));
                        played++;
                    }
                    continue;
                }
                if (shape == null || !ValueConverter.isInstanceOf(behavior, SetEffect.class))
                    continue;
                SetPlayer set = SetPlayer.forShape(shape, (SetEffect) behavior);
                if (set == null)
                    continue;
                if (seen.add(shape))
                    shape.setHidden(SetPlayer.getVisibility((SetEffect) behavior).booleanValue());
                player.add(new ScaledWriter(set, getDuration(behavior)));
                played++;
            }
            int trigger = effect.getTiming().getTriggerType();
            if (click == null || trigger == 1)
            {
                click = new TimedPlayerGroup();
                clicks.addItem(click);
                last = null;
            }
            if (played == 0)
                continue;
            if (trigger == 2 && last != null)
                last.add(player);
            else
            {
                click.addPlayer(player);
                last = player;
            }
        }
        List<TimedPlayerGroup> result = new List<TimedPlayerGroup>();
        for (TimedPlayerGroup group : clicks)
        {
            if (group.getDuration() > 0)
                result.addItem(group);
        }
        return result;
    }

    /**
     * The behavior's length in milliseconds; 1 when it has none.
     */
    private static double getDuration(IBehavior behavior)
    {
        double duration = behavior.getTiming().getDuration();
        return Double.isNaN(duration) || duration <= 0 ? 1 : duration * 1000;
    }

    /**
     * The drawer of a transition's frames by its type code: the new slide shows through a figure
     * growing from the centre over the old one (3 circle, 7 diamond, 11 plus, 21 zoom as a box)
     * or through a slice swept from the top (19 wheel clockwise, 18 wedge to both sides); null
     * for the other types, which are drawn as a cross-fade.
     */
    static Drawable createTransitionDrawer(int type, Bitmap from, Bitmap to)
    {
        com.aspose.slides.internal.imaging3.FrameSize size = new com.aspose.slides.internal.imaging3.FrameSize(to.getWidth(), to.getHeight());
        int figure;
        switch (type)
        {
            case 3:
                figure = 0;
                break;
            case 7:
                figure = 1;
                break;
            case 21:
                figure = 2;
                break;
            case 11:
                figure = 3;
                break;
            case 18:
            case 19:
                FilteredImageRenderer wheel = new FilteredImageRenderer(size,
                        new WheelEffect(size.getBounds(), type == 18 ? WheelEffect.Mode.Symetric : WheelEffect.Mode.Normal));
                wheel.setSourceImage(from);
                wheel.setTarget(to);
                return wheel;
            default:
                return null;
        }
        RotatedBrush shape = new RotatedBrush(size, figure);
        shape.setSourceImage(from);
        shape.setImage(to);
        return shape;
    }

    /**
     * The transition's length in milliseconds by its speed: 0 fast (0.5 s), 1 medium (0.75 s),
     * 2 slow (1 s).
     */
    private static double getTransitionDuration(ISlideShowTransition transition)
    {
        switch (transition.getSpeed())
        {
            case 2:
                return 1000;
            case 1:
                return 750;
            default:
                return 500;
        }
    }
}
