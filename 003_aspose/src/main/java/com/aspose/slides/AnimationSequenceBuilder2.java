/*
 * Turns an animation sequence into a tree of timed players. Each effect's behaviors become
 * per-behavior players, each wrapped with that behavior's own timing, then combined into one
 * player per effect and wrapped with the effect's timing. Effects with trigger type 2 are folded
 * into the player of the nearest earlier effect whose trigger type is not 2, while the others keep
 * their own entries. Type-16 and paragraph-scoped effects go through createEffectBehavior and all
 * others through createShapeBehavior, which hands motion behaviors to createMotion and
 * createMotionPath. The result is null when no effect yields a player.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.boxing.ProjectionFunction;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.tuples.Pair;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class AnimationSequenceBuilder2
{
    /**
     * Slot i of the effects array holds effect i's player, or null when the effect had no
     * supported behavior or was merged into an earlier slot; non-null slots are added to the group
     * in sequence order.
     */
    public static TimedPlayerGroup buildSequence(ISequence sequence, final PlayingContext context)
    {
        // The array is indexed like the sequence so the merge step below can look back at earlier
        // slots by index.
        Animation[] effects = new Animation[sequence.getCount()];
        for (int i = 0; i < sequence.getCount(); i++)
        {
            Effect effect = (Effect)sequence.get_Item(i);
            Animation player = null;
            List<Animation> actions = new List<Animation>();
            // Holds the preceding behavior of the same effect, so a rotation can take its base
            // from an earlier rotation; it is reset for each effect.
            IBehavior previousBehavior = null;
            IBehaviorCollection behaviors = effect.getBehaviors();
            for (int j = 0; j < behaviors.getCount(); j++)
            {
                IBehavior behavior = behaviors.get_Item(j);
                // The duration is read before the substitution below, which reuses the same timing
                // object, so ms stays consistent with the replacement.
                double ms = toMilliseconds(behavior.getTiming().getDuration());
                // For effect type 140, only the last behavior, and only if it is a rotation, is
                // replaced by a new RotationEffect whose By is the target shape's current
                // rotation, keeping the original timing.
                if (effect.getType() == 140 && j + 1 == behaviors.getCount() && ValueConverter.isInstanceOf(behavior, RotationEffect.class))
                {
                    RotationEffect changedBehavior = new RotationEffect();
                    changedBehavior.setBy(effect.getTargetShape().getRotation());
                    changedBehavior.setTiming(behavior.getTiming());
                    behavior = changedBehavior;
                }

                Animation action;
                // Type-16 effects and effects whose start paragraph index is zero or more are
                // built against paragraphs; all others are built against the whole target, which
                // the cast requires to be a Shape.
                if (effect.getType() == 16)
                    action = createEffectBehavior(effect, context, behavior, ms);
                else if (effect.startParagraphIndex >= 0)
                    action = createEffectBehavior(effect, context, behavior, ms);
                else
                    action = createShapeBehavior((Shape)effect.getTargetShape(), context, previousBehavior, behavior, ms);
                // Unsupported behaviors yield null and are dropped, so an effect can end up with
                // fewer actions than behaviors, or with none at all.
                if (action != null)
                    actions.addItem(applyTiming(action, behavior.getTiming()));

                // Assigned after the substitution, so the next behavior sees the replaced rotation
                // rather than the original.
                previousBehavior = behavior;
            }

            // A single action is used directly; several are run together inside a CompositePlayer.
            if (actions.size() > 0)
            {
                if (actions.size() == 1)
                    player = (Animation)actions.get_Item(0);
                else
                    player = new CompositePlayer(actions);
            }

            if (player != null)
            {
                // Effect-level timing wraps the combined player, outside the per-behavior timing
                // already applied to each action.
                player = applyTiming(player, effect.getTiming());
                // The first effect has no predecessor to merge into, so i >= 1 keeps a type-2
                // first effect as its own entry.
                if (effect.getTiming().getTriggerType() == 2 && i >= 1)
                {
                    // Merge into the nearest preceding effect that is not triggered with its predecessor
                    int j;
                    // Example: trigger types [1, 2, 2]. For i = 2 the loop skips index 1 and stops
                    // at 0, so effect 2 joins slot 0, just as effect 1 did before it.
                    for (j = i - 1; j >= 0; j--)
                    {
                        if (((Effect)sequence.get_Item(j)).getTiming().getTriggerType() != 2)
                            break;
                    }

                    // If every predecessor has trigger type 2 (j ends at -1), or the found effect
                    // produced no player, the current player keeps its own slot.
                    if (j >= 0 && effects[j] != null) {
                        Animation temp = effects[j];
                        // An existing composite is extended in place; otherwise the earlier player
                        // and the current one are wrapped in a new composite that replaces the
                        // slot.
                        if(ValueConverter.isInstanceOf(temp, CompositePlayer.class)){
                            ValueConverter.castTo(temp, CompositePlayer.class).add(player);
                        }
                        else{
                            CompositePlayer eff = new CompositePlayer();
                            eff.add(effects[j]);
                            eff.add(player);
                            effects[j] = eff;
                        }
                              
                        // Cleared so the merged player is not added to the group a second time.
                        effects[i] = null;
                    }
                    else
                    {
                        effects[i] = player;
                    }
                }
                else
                {
                    effects[i] = player;
                }
            }
        }

        // The group is created lazily, so a sequence with no playable effect returns null rather
        // than an empty group, and callers must handle null.
        TimedPlayerGroup playerGroup = null;
        for (Animation effect : effects)
        {
            if (effect != null)
            {
                if (playerGroup == null)
                    playerGroup = new TimedPlayerGroup();
                playerGroup.addPlayer(effect);
            }
        }
        return playerGroup;
    }


    /**
     * Wrappers nest in a fixed order: acceleration innermost, then repetition around it, then
     * auto-reverse around the repeated player, and the delay outermost. Each wrapper is added only
     * when its setting is active, so a timing with no settings returns the player unchanged.
     */
    private static Animation applyTiming(Animation player, ITiming timing)
    {
        if (timing.getAccelerate() > 0 || timing.getDecelerate() > 0)
            player = new AccelerateAnimation(player, timing.getAccelerate(), timing.getDecelerate());
        // The repeat count is converted to an int by ValueConverter first; results of 1 or less
        // add no repeat wrapper.
        int repeatCount = ValueConverter.toInt32(timing.getRepeatCount(), 13);
        if (repeatCount > 1)
            player = new ScaledDimension(player, repeatCount);
        if (timing.getAutoReverse())
            player = new ReverseAnimation(player);
        // The trigger delay is given in seconds and converted to milliseconds; zero or negative
        // delays add no wrapper.
        if (timing.getTriggerDelayTime() > 0)
            player = new DelayAnimation(player, toMilliseconds(timing.getTriggerDelayTime()));
        return player;
    }

    /**
     * Dispatches on the behavior's runtime class and wraps each supported kind in a ScaledWriter
     * with the given duration. It returns null for unsupported kinds, for filter types not listed,
     * and when a factory returns null.
     */
    private static Animation createShapeBehavior(Shape shape, PlayingContext context, IBehavior previousBehavior, 
        IBehavior behavior, double duration)
    {
        if (ValueConverter.isInstanceOf(behavior, MotionEffect.class))
        {
            return createMotion(context, (MotionEffect)behavior, shape, duration);
        }
        else if (ValueConverter.isInstanceOf(behavior, RotationEffect.class))
        {
            RotationEffect rotation = (RotationEffect)behavior;
            // The current transform is this rotation's By amount. The base transform is taken from
            // the previous behavior only when that was also a rotation; otherwise it stays at
            // RotationState's default.
            RotationState state = new RotationState(shape);
            state.currentTransform = rotation.getBy();

            if (ValueConverter.isInstanceOf(previousBehavior, RotationEffect.class))
            {
                RotationEffect prevRotation = (RotationEffect)previousBehavior;
                state.baseTransform = prevRotation.getBy();
            }
            return new ScaledWriter(state, duration);
        }
        else if (ValueConverter.isInstanceOf(behavior, FilterEffect.class))
        {
            FilterEffect filterEffect = (FilterEffect)behavior;
            IAnimationStep player = null;
            // Filter types outside the listed cases leave player null, so the behavior is dropped;
            // reveal 1 and subtype 9 are passed on as booleans.
            switch (filterEffect.getType())
            {
                case 1:
                case 17:
                case 18:
                    player = BasicFilterPlayer.createForShape(shape, context, filterEffect);
                    break;
                case 3:
                case 5:
                case 6:
                case 11:
                    player = FilterEffectPlayer.forShape(shape, context, filterEffect);
                    break;
                case 8:
                    player = SplitFilterPlayer.createForShape(shape, context, filterEffect.getReveal() == 1);
                    break;
                case 12:
                    player = BlindsFilterPlayer.createForShape(shape, context, filterEffect.getSubtype() == 9, filterEffect.getReveal() == 1);
                    break;
            }
            if (player != null)
                return new ScaledWriter(player, duration);
            return null;
        }
        else if (ValueConverter.isInstanceOf(behavior, PropertyEffect.class))
        {
            IAnimationStep actionPlayer = PropertyEffectPlaying.createPlayer(context, shape, (PropertyEffect)behavior);
            if (actionPlayer != null)
                return new ScaledWriter(actionPlayer, duration);
            return null;
        }
        else if (ValueConverter.isInstanceOf(behavior, ScaleEffect.class))
        {
            ScaleEffect scaleEffect = ValueConverter.castTo(behavior, ScaleEffect.class);
            PointF val = scaleEffect.getByPoint().toPointF();
            // The By point is scaled by 0.01, so a By of (150, 50) gives scale factors (1.5, 0.5).
            FloatPoint scales = FloatPoint.multiply(new FloatPoint(val.getX(), val.getY()), 0.01f);
            ScaleAnimationHandler scalePoints = new ScaleAnimationHandler(context, shape, scales.copy());
            return new ScaledWriter(scalePoints, duration);
        }
        else if (ValueConverter.isInstanceOf(behavior, SetEffect.class))
        {
            // A null from SetPlayer.forShape means the set effect is dropped.
            SetPlayer actionPlayer = SetPlayer.forShape(shape, (SetEffect)behavior);
            if (actionPlayer != null)
                return new ScaledWriter(actionPlayer, duration);
            return null;
        }
        else if (ValueConverter.isInstanceOf(behavior, ColorEffect.class))
        {
            ColorEffect colorEffect = (ColorEffect)behavior;
            // Only color effects accepted by ColorPlayer.isSupported produce a player; others
            // return null.
            if (ColorPlayer.isSupported(colorEffect))
            {
                ColorPlayer colorPlayer = new ColorPlayer(shape, colorEffect);
                return new ScaledWriter(colorPlayer, duration);
            }
            return null;
        }
        return null;
    }

    /**
     * Paragraph counterpart of createShapeBehavior that handles only filter, set and color
     * behaviors. Motion, rotation, property and scale behaviors return null here, so they are
     * dropped for type-16 and paragraph-scoped effects.
     */
    private static Animation createEffectBehavior(Effect effect, PlayingContext context, IBehavior behavior, double duration)
    {
        Shape shape = (Shape)effect.getTargetShape();
        if (ValueConverter.isInstanceOf(behavior, FilterEffect.class))
        {
            FilterEffect filterEffect = (FilterEffect)behavior;
            IAnimationStep player = null;
            switch (filterEffect.getType())
            {
                case 1:
                case 17:
                case 18:
                    player = BasicFilterPlayer.createForParagraph(effect.getParagraphRange(), shape, context, filterEffect);
                    break;
                case 3:
                case 5:
                case 6:
                case 11:
                    player = FilterEffectPlayer.forParagraph(effect.getParagraphRange(), shape, context, filterEffect);
                    break;
                case 8:
                    player = SplitFilterPlayer.createForParagraph(effect.getParagraphRange(), shape, context, filterEffect.getReveal() == 1);
                    break;
                case 12:
                    player = BlindsFilterPlayer.createForParagraph(effect.getParagraphRange(), shape, context, filterEffect.getSubtype() == 9, filterEffect.getReveal() == 1);
                    break;
            }
            if (player != null)
                return new ScaledWriter(player, duration);
            return null;
        }
        else if (ValueConverter.isInstanceOf(behavior, SetEffect.class))
        {
            // The paragraph range is passed as a pair of the effect's start and end indexes.
            SetPlayer actionPlayer = SetPlayer.forParagraphs(shape, new Pair<>(Integer.valueOf(effect.startParagraphIndex), Integer.valueOf(effect.endParagraphIndex)), (SetEffect)behavior);
            if (actionPlayer != null)
                return new ScaledWriter(actionPlayer, duration);
            return null;
        }
        else if (ValueConverter.isInstanceOf(behavior, ColorEffect.class) && ValueConverter.isInstanceOf(shape, AutoShape.class))
        {
            ColorEffect colorEffect = (ColorEffect)behavior;
            if (ParagraphColorEffect.isStyleColorEffect(colorEffect))
            {
                AutoShape autoShape = (AutoShape)shape;
                // When both indexes are set, the effect's own range is used. Otherwise all
                // paragraphs are covered: three paragraphs give the range 0 to 2, and an empty
                // text frame yields null.
                if (effect.startParagraphIndex >= 0 && effect.endParagraphIndex >= 0)
                {
                    ParagraphColorEffect paragraphColorEffect = new ParagraphColorEffect(effect.startParagraphIndex, effect.endParagraphIndex, autoShape, colorEffect);
                    return new ScaledWriter(paragraphColorEffect, duration);
                }
                IParagraphCollection paragraphCollection = autoShape.getTextFrame().getParagraphs();
                if (paragraphCollection.getCount() > 0)
                {
                    ParagraphColorEffect paragraphColorEffect = new ParagraphColorEffect(0, paragraphCollection.getCount() - 1, autoShape, colorEffect);
                    return new ScaledWriter(paragraphColorEffect, duration);
                }
            }
            return null;
        }
        return null;
    }

    /**
     * With a path, the work is delegated to createMotionPath along with a projection that maps
     * path points through the slide scale calculator. Without one, the shape moves along a
     * straight line from the From point to the To point, both mapped through the same calculator.
     */
    private static Animation createMotion(final PlayingContext context, final MotionEffect behavior, IShape shape, 
        double duration)
    {
        final SlideScaleCalculator scale = new SlideScaleCalculator(shape);
        IMotionPath path = behavior.getPath();
        if (path != null)
            return createMotionPath(context, shape, path, duration, new ProjectionFunction<PointF, FloatPoint>()
            {
                @Override
                public String getDelegateId()
                {
                    // The identifier combines the calculator's identity hash with a fixed string,
                    // so projections over distinct calculators report distinct ids.
                    return System.identityHashCode(scale)
                            + "Aspose.Slides.Export.FramesStream.AnimationPlaying.ShapeMoveState.PathPointToPosition(System.Drawing.PointF)";
                }

                @Override
                public FloatPoint invoke(PointF point)
                {
                    return scale.computeTransform(point);
                }
            });

        // The copies detach both points from the calculator's returned objects before the line is
        // built from them.
        FloatPoint p1 = scale.computeTransform(behavior.getFromPoint().toPointF()).copy();
        FloatPoint p2 = scale.computeTransform(behavior.getToPoint().toPointF()).copy();
        // The line is given its start p1 and the direction p2 minus p1; for example, From (10, 20)
        // and To (40, 60) give direction (30, 40).
        final LineCurve lineCurve = new LineCurve(p1.copy(), (FloatPoint.subtract(p2, p1)).copy());
        MovePlayer shapeMovePlayer = new MovePlayer(context, shape, new MovePlayer.GetPointHandler()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(lineCurve)
                        + "Aspose.Slides.Export.FramesStream.AnimationPlaying.LineCurve.Get(float)";
            }

            @Override
            public FloatPoint invoke(float t)
            {
                return lineCurve.getPoint(t);
            }

        });
        return new ScaledWriter(shapeMovePlayer, duration);
    }

    /**
     * Walks the path commands, keeping last as the current pen position, and turns each line
     * command (1) and curve command (2) into a MovePlayer recorded with its length. One segment
     * receives the whole duration, while several share it by length inside a TimedPlayerGroup. It
     * returns null when the path has no line or curve command.
     */
    private static Animation createMotionPath(PlayingContext context, IShape shape, IMotionPath motionPath, 
        double duration, ProjectionFunction<PointF, FloatPoint> positionTransform)
    {
        List<KeyValuePair<Double, MovePlayer>> paths = new List<KeyValuePair<Double, MovePlayer>>();
        // The pen starts at the projected origin, so a path that draws before any move command
        // starts from (0, 0) in path coordinates.
        FloatPoint last = positionTransform.invoke(new PointF(0, 0)).copy();
        double total = 0;

        for (int i = 0; i < motionPath.getCount(); i++)
        {
            MotionCmdPath cmdPath = (MotionCmdPath)motionPath.get_Item(i);
            // Command 0 only moves the pen and adds no player, so a jump in the path takes no
            // share of the duration.
            if (cmdPath.getCommandType() == 0)
            {
                positionTransform.invoke(cmdPath.getPathPoints()[0].copy()).copyTo(last);
            }
            else if (cmdPath.getCommandType() == 1)
            {
                FloatPoint curPoint = positionTransform.invoke(cmdPath.getPathPoints()[0].copy()).copy();
                // The segment's start is copied from last before last is overwritten with the new
                // end point.
                final LineCurve lineCurve = new LineCurve(last.copy(), (FloatPoint.subtract(curPoint, last)).copy());
                curPoint.copyTo(last);

                double cheLength = lineCurve.direction.getLength();
                total += cheLength;

                MovePlayer actionPlayer = new MovePlayer(context, shape, new MovePlayer.GetPointHandler()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(lineCurve)
                                + "Aspose.Slides.Export.FramesStream.AnimationPlaying.LineCurve.Get(float)";
                    }

                    @Override
                    public FloatPoint invoke(float t)
                    {
                        return lineCurve.getPoint(t);
                    }

                });

                paths.addItem(new KeyValuePair<Double, MovePlayer>(cheLength, actionPlayer));
            }
            else if (cmdPath.getCommandType() == 2)
            {
                // The curve command carries control1, control2 and end in points 0, 1 and 2; the
                // end is read first because it also becomes the new pen position.
                FloatPoint curPoint = positionTransform.invoke(cmdPath.getPathPoints()[2].copy()).copy();

                final BezierCurve bezierCurve = new BezierCurve();
                last.copyTo(bezierCurve.start);
                
                positionTransform.invoke(cmdPath.getPathPoints()[0].copy()).copyTo(bezierCurve.control1);
                positionTransform.invoke(cmdPath.getPathPoints()[1].copy()).copyTo(bezierCurve.control2);
                curPoint.copyTo(bezierCurve.end);

                curPoint.copyTo(last);
                double curveLength = bezierCurve.getLength();
                total += curveLength;

                MovePlayer actionPlayer = new MovePlayer(context, shape, new MovePlayer.GetPointHandler()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(bezierCurve)
                                + "Aspose.Slides.Export.FramesStream.AnimationPlaying.BezierBy4Points.Get(float)";
                    }

                    @Override
                    public FloatPoint invoke(float t)
                    {
                        return bezierCurve.getPoint(t);
                    }

                });

                paths.addItem(new KeyValuePair<Double, MovePlayer>(curveLength, actionPlayer));
            }
        }

        if (paths.size() > 0)
        {
            double mul = 0;
            // If all segments have zero length, mul stays 0 and every segment of a multi-segment
            // path gets a zero duration.
            if (total > 0)
                mul = 1 / total;

            if (paths.size() == 1)
            {
                KeyValuePair<Double, MovePlayer> p = paths.get_Item(0).Clone();
                return new ScaledWriter(p.getValue(), duration);
            }
            else
            {
                // Each segment gets a share of the duration proportional to its length
                TimedPlayerGroup actionPlayer = new TimedPlayerGroup();
                Iterator<KeyValuePair<Double, MovePlayer>> iterator = paths.iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        KeyValuePair<Double, MovePlayer> kv1 = iterator.next();
                        MovePlayer player = kv1.getValue();
                        double d = kv1.getKey();
                        // Despite its name, ms is the segment's fraction of the total length.
                        // Example: lengths 30 and 10 with a 2000 ms duration give mul = 1/40, so
                        // the segments get 1500 ms and 500 ms.
                        Double ms = d * mul;
                        actionPlayer.addPlayer(new ScaledWriter(player, duration * ms));
                    }
                }
                finally
                {
                    // Disposal happens in finally, so it runs even if adding a player throws, and
                    // only when the iterator implements IDisposable.
                    if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                        ((IDisposable)iterator).dispose();
                }
                return actionPlayer;
            }
        }

        return null;
    }

    private static double toMilliseconds(float seconds)
    {
        // An undefined duration falls back to half a second
        if (FloatChecker.isNaN(seconds))
            return 0.500d * 1000d;
        // Converts seconds to milliseconds, so 1.5 gives 1500; negative values are scaled the same
        // way rather than rejected.
        return seconds * 1000d;
    }
}
