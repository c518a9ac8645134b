/*
 * Derives animation data for a slide: its visible position, transition direction and option names,
 * and a per-shape summary of its animation effects. getAnimationEffects walks the main sequences
 * of master, layout and slide in that order, threading a group index through
 * collectSequenceEffects, and then walks each interactive sequence. collectSequenceEffects
 * computes each effect's duration and start offset from its behaviors and trigger type, and stores
 * at most one tuple per shape. renderShapeColor resolves a color to RGB by applying it to a
 * temporary clone of the target shape.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.UInt32Helper;

import java.util.Iterator;

class SlideAnimationUtils {
    /**
     * Counts hidden slides among collection indexes 0 to slideNumber-1 and subtracts that count
     * from the slide number. For example, slide number 5 with the slides at indexes 1 and 3 hidden
     * gives 3.
     */
    public static int getVisibleSlideCount(ISlide currSlide) {
        int count = 0;
        for (int i = 0; i < currSlide.getSlideNumber(); i++) {
            if (currSlide.getPresentation().getSlides().get_Item(i).getHidden()) {
                count += 1;
            }
        }

        return currSlide.getSlideNumber() - count;
    }

    public static String getTransitionDirection(ISlideShowTransition transition) {
        // Transition types not listed leave the result empty. Each listed type casts the value to
        // the interface whose direction enum name is returned, so a value of another kind throws
        // ClassCastException.
        String effectDirection = StringExtensions.EMPTY;
        ITransitionValueBase value = transition.getValue();
        switch (transition.getType()) {
            case 4:
                effectDirection = EnumHelper.getName(Orientation.class, ((IOrientationTransition)value).getDirection());
                break;
            case 5:
            case 12:
                effectDirection = EnumHelper.getName(TransitionEightDirectionType.class, ((IEightDirectionTransition)value).getDirection());
                break;
            case 13:
            case 20:
            case 27:
            case 28:
            case 29:
            case 30:
            case 36:
                effectDirection = EnumHelper.getName(TransitionSideDirectionType.class, ((ISideDirectionTransition)value).getDirection());
                break;
            case 15:
                effectDirection = EnumHelper.getName(Orientation.class, ((IOrientationTransition)value).getDirection());
                break;

            case 16:{
                ISplitTransition splittransition = (ISplitTransition)value;
                effectDirection = EnumHelper.getName(TransitionInOutDirectionType.class, splittransition.getDirection()); }

                break;
            case 21:
            case 38:
                effectDirection = EnumHelper.getName(TransitionInOutDirectionType.class, ((IInOutTransition)value).getDirection());
                break;
            case 39:
                effectDirection = EnumHelper.getName(TransitionInOutDirectionType.class, ((IFlyThroughTransition)value).getDirection());
                break;

            case 23:
            case 24:
            case 33:
            case 34:
            case 35:
                {
                    ILeftRightDirectionTransition leftRightDirTransition = ((ILeftRightDirectionTransition)value);
                    effectDirection = EnumHelper.getName(TransitionLeftRightDirectionType.class, leftRightDirTransition.getDirection());
                    break;
                }
            case 42:{
                IRevealTransition revealTransition = (IRevealTransition)value;
                effectDirection = EnumHelper.getName(TransitionLeftRightDirectionType.class, revealTransition.getDirection());
                break;
            }
        }

        return effectDirection;
    }

    public static String getTransitionOption(ISlideShowTransition transition) {
        ITransitionValueBase value = transition.getValue();
        // Only types 16, 39 and 42 carry an option. For 39 and 42 the result is a fixed flag name,
        // or empty when the flag is off.
        String effectOption = StringExtensions.EMPTY;
        switch (transition.getType()) {
            case 16:{
                ISplitTransition splitTransition = (ISplitTransition)value;
                effectOption = EnumHelper.getName(Orientation.class, splitTransition.getOrientation());
                break; }

            case 39:
                IFlyThroughTransition flyThroughTransition = (IFlyThroughTransition)value;
                effectOption = flyThroughTransition.hasBounce() ? "HasBounce" : StringExtensions.EMPTY;
                break;
            case 42:
                IRevealTransition revealTransition = (IRevealTransition)value;
                effectOption = revealTransition.getThroughBlack() ? "ThroughBlack" : StringExtensions.EMPTY;
                break;
        }

        return effectOption;
    }

    /// <summary>
/// Return shapes with corresponding animation effects and their duration
/// </summary>
/// <param name="currentSlide">The slide from which animation effects are retrieved.</param>
/// <returns>Shapes with animation effects and their durations.</returns>
    public static Dictionary<IShape, Tuple7<String, String, Float, Float, String, String, Integer>> getAnimationEffects(ISlide currentSlide) {
        Dictionary<IShape, Tuple7<String, String, Float, Float, String, String, Integer>> shapeEffects =
                new Dictionary<IShape, Tuple7<String, String, Float, Float, String, String, Integer>>();

        // Main sequences are chained so group numbering continues from master to layout to slide.
        // Because only the first effect per shape is kept, a master effect shadows later ones on
        // the same shape.
        int groupIndex = collectSequenceEffects(currentSlide.getLayoutSlide().getMasterSlide().getTimeline().getMainSequence(), shapeEffects, 0);
        groupIndex = collectSequenceEffects(currentSlide.getLayoutSlide().getTimeline().getMainSequence(), shapeEffects, groupIndex);
        collectSequenceEffects(currentSlide.getTimeline().getMainSequence(), shapeEffects, groupIndex);

        // Interactive sequences all get the group index -1
        Iterator masterIterator = currentSlide.getLayoutSlide().getMasterSlide().getTimeline().getInteractiveSequences().iterator();
        // Each interactive sequence starts numbering from -1 on its own, and the index it returns
        // is discarded.
        try {
            while (masterIterator.hasNext())
                collectSequenceEffects((ISequence) masterIterator.next(), shapeEffects, -1);
        } finally {
            // Iterators are disposed only when they implement IDisposable, and this happens even
            // if collecting throws.
            if (ValueConverter.isInstanceOf(masterIterator, IDisposable.class))
                ((IDisposable) masterIterator).dispose();
        }
        Iterator layoutIterator = currentSlide.getLayoutSlide().getTimeline().getInteractiveSequences().iterator();
        try {
            while (layoutIterator.hasNext())
                collectSequenceEffects((ISequence) layoutIterator.next(), shapeEffects, -1);
        } finally {
            if (ValueConverter.isInstanceOf(layoutIterator, IDisposable.class))
                ((IDisposable) layoutIterator).dispose();
        }
        Iterator slideIterator = currentSlide.getTimeline().getInteractiveSequences().iterator();
        try {
            while (slideIterator.hasNext())
                collectSequenceEffects((ISequence) slideIterator.next(), shapeEffects, -1);
        } finally {
            if (ValueConverter.isInstanceOf(slideIterator, IDisposable.class))
                ((IDisposable) slideIterator).dispose();
        }

        return shapeEffects;

    }

    /**
     * Returns the last group index used, so the caller can continue the numbering in the next
     * sequence.
     */
    private static int collectSequenceEffects(ISequence sequence, Dictionary<IShape, Tuple7<String, String, Float, Float, String, String, Integer>> shapeEffects, int startGroupIndex)
    {

        int groupIndex = startGroupIndex;

        // currentGroupDuration is the current step's offset from the start of its group;
        // currentSequenceDuration is the length of the step being built.
        float currentGroupDuration = 0;
        float currentSequenceDuration = 0;
        Iterator effectIterator = sequence.iterator();
        try {
            while (effectIterator.hasNext()) {
                IEffect effect = (IEffect) effectIterator.next();

                IShape target = effect.getTargetShape();
                int effectClass = effect.getPresetClassType();
                int effectType = effect.getType();
                int effectSuptype = effect.getSubtype();
                int triggerType = effect.getTiming().getTriggerType();
                float triggerTime = effect.getTiming().getTriggerDelayTime();
                float effectDuration = 0;
                String effectValue = null;
                IColorFormat cf = null;

                // Behaviors are scanned in order. A SetEffect whose target is a color ends the
                // scan with its own duration. The first Property, Filter, Rotation, Scale or Color
                // behavior also ends it, except for effect types 13, 9, 140, 44 and 145, whose
                // durations for those behaviors are summed.
                Iterator behaviorIterator = effect.getBehaviors().iterator();
                try {
                    while (behaviorIterator.hasNext()) {
                        IBehavior behavior = (IBehavior) behaviorIterator.next();
                        if (ValueConverter.isInstanceOf(behavior, ColorEffect.class))
                            cf = ((ColorEffect) behavior).getTo();
                        // A ColorEffect's target color is kept but the scan goes on, so a later
                        // color SetEffect replaces it.
                        if (ValueConverter.isInstanceOf(behavior, SetEffect.class)
                                && ValueConverter.isInstanceOf((((SetEffect) behavior).getTo()), IColorFormat.class)) {
                            cf = (IColorFormat) (((SetEffect) behavior).getTo());
                            effectDuration = behavior.getTiming().getDuration();
                            break;
                        }
                        // For effect types 145, 142, 131 and 51, the matching behavior's path,
                        // target, rotation amount or scale amount becomes the reported value. A
                        // later matching behavior overwrites an earlier one.
                        if (effectType == 145
                                && ValueConverter.isInstanceOf(behavior, MotionEffect.class))
                            effectValue = ((MotionEffect) behavior).getPath().toString();
                        if (effectType == 142
                                && ValueConverter.isInstanceOf(behavior, SetEffect.class))
                            effectValue = ((SetEffect) behavior).getTo().toString();
                        if (effectType == 131
                                && ValueConverter.isInstanceOf(behavior, RotationEffect.class))
                            effectValue = FloatChecker.format(((RotationEffect) behavior).getBy());
                        if (effectType == 51
                                && ValueConverter.isInstanceOf(behavior, ScaleEffect.class))
                            effectValue = ((ScaleEffect) behavior).getByValue().toString();
                        if (ValueConverter.isInstanceOf(behavior, PropertyEffect.class)
                                || ValueConverter.isInstanceOf(behavior, FilterEffect.class)
                                || ValueConverter.isInstanceOf(behavior, RotationEffect.class)
                                || ValueConverter.isInstanceOf(behavior, ScaleEffect.class)
                                || ValueConverter.isInstanceOf(behavior, ColorEffect.class)) {
                            if (effectType == 13
                                    || effectType == 9
                                    || effectType == 140
                                    || effectType == 44
                                    || effectType == 145) {
                                effectDuration += behavior.getTiming().getDuration();
                            } else {
                                effectDuration = behavior.getTiming().getDuration();
                                break;
                            }
                        }
                    }
                } finally {
                    if (ValueConverter.isInstanceOf(behaviorIterator, IDisposable.class))
                        ((IDisposable) behaviorIterator).dispose();
                }
                // A NaN duration falls back to 0.5. Types 13 and 9 then report half the summed
                // time; for example, two behaviors of 1.0 each give 1.0.
                if (FloatChecker.isNaN(effectDuration)) effectDuration = (float)0.5;
                if ((effectType == 13) || (effectType == 9)) effectDuration /= 2;

                // Trigger type 0 adds the previous step to the group offset, type 2 stretches the
                // current step to its longest member, and any other type opens a new group. For
                // example, A (other, 1), B (type 0, 2, delay 0.5) and C (type 2, 1) start at 0,
                // 1.5 and 1, and the step length stays 2.5.
                if (triggerType == 0) {
                    currentGroupDuration += currentSequenceDuration;
                    currentSequenceDuration = effectDuration + triggerTime;
                } else if (triggerType == 2) {
                    currentSequenceDuration = IndexMath.max(currentSequenceDuration, effectDuration + triggerTime);
                } else {
                    groupIndex++;
                    currentGroupDuration = 0;
                    currentSequenceDuration = effectDuration + triggerTime;

                }

                String trigger = "";

                // Effects of an interactive sequence name their trigger shape by slide id and
                // unique id; main-sequence effects get the fixed string slide.
                if (sequence.getTriggerShape() != null) {
                    trigger = StringExtensions.concat("slide-", UInt32Helper.format(sequence.getTriggerShape().getSlide().getSlideId()), "-shape-", UInt32Helper.format(sequence.getTriggerShape().getUniqueId()));
                } else {
                    trigger = "slide";
                }


                // A found color whose type is not -1 replaces any value set in the loop with an
                // rgb() string.
                if (cf != null && cf.getColorType() != -1)
                    effectValue = renderShapeColor(target, cf);

                // Only the first effect seen for a shape is stored, but later ones still advance
                // the timing state. The tuple holds class plus type name, subtype name, duration,
                // start offset, trigger, value and group index.
                if (!shapeEffects.containsKey(target)) {
                    shapeEffects.addItem(target, new Tuple7(StringExtensions.concat(EnumHelper.getName(EffectPresetClassType.class, effectClass), EnumHelper.getName(EffectType.class, effectType)),
                            EnumHelper.getName(EffectSubtype.class, effectSuptype),
                            effectDuration,
                            currentGroupDuration + triggerTime,
                            trigger,
                            effectValue,
                            groupIndex));
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(effectIterator, IDisposable.class))
                ((IDisposable) effectIterator).dispose();
        }
        return groupIndex;
    }

    private static String renderShapeColor(IShape shape, IColorFormat color)
    {
        // The color is applied as a solid fill to a temporary clone added to the same slide. The
        // clone's effective fill supplies the RGB channels, and the clone is removed before the
        // string is built.
        IShape shape2 = shape.getSlide().getShapes().addClone(shape);
        shape2.getFillFormat().setFillType((byte)1);
        shape2.getFillFormat().getSolidFillColor().copyFrom(color);
        CaseOption c = ((FillFormatData2)shape2.getFillFormat().getEffective()).hasFontSchemeChanged().copy();
        shape.getSlide().getShapes().remove(shape2);

        return StringExtensions.concat("rgb(", ByteHelper.format(c.getRed()), ",", ByteHelper.format(c.getGreen()), ",", ByteHelper.format(c.getBlue()), ")");
    }
}
