/*
 * Converts animation timing trees into a Sequence of Effects with their behaviors, and back again.
 * On read, buildSequence sends each top-level "par" child through createEffectTree and
 * createEffect, which fill in timing, trigger type, behaviors, targets, sounds, iteration and
 * preset data. An "audio" child attaches its sound to the effect read last, and adjustEffectStarts
 * then sets start times. On write, appendSequence creates a "seq" node, groups the effects into
 * "par" containers by shape and group id, and calls writeEffect and writeBehaviors for each
 * effect. Both sides keep running state on the Sequence: the last node id counter, the current
 * group, the time offset, the effect length and the behaviors end. appendSequence resets that
 * state first and copies the counter back to the caller at the end.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.SlideRange;
import com.aspose.slides.internal.odf.PercentageValue;
import com.aspose.slides.internal.odf.StringValue;
import com.aspose.slides.internal.odf.NarrationMediaNode;
import com.aspose.slides.internal.odf.TypeLevelInfo;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.TargetShapeElement;
import com.aspose.slides.internal.odf.AnimateElement;
import com.aspose.slides.internal.odf.AnimateColorElement;
import com.aspose.slides.internal.odf.TransitionFilterElement;
import com.aspose.slides.internal.odf.AnimateMotionElement;
import com.aspose.slides.internal.odf.AnimateRotationElement;
import com.aspose.slides.internal.odf.ZoomEffect;
import com.aspose.slides.internal.odf.AnimationCommand;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.IterateNode2;
import com.aspose.slides.internal.odf.TextRangeTarget;
import com.aspose.slides.internal.odf.TimingCondition;
import com.aspose.slides.internal.odf.TimingConditionList;
import com.aspose.slides.internal.odf.CommonTimeNodeWrapper;
import com.aspose.slides.internal.odf.TimeNodeProperties;
import com.aspose.slides.internal.odf.AnimationTarget;
import com.aspose.slides.internal.odf.IntegerValue;
import com.aspose.slides.internal.odf.IntValueElement3;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.GraphicAnimation;
import com.aspose.slides.internal.odf.BlipReference;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Reads and writes animation sequences.
 */
class AnimationBuilder {
    /**
     * Positions in this list are the case labels used by every switch on elementTypes.indexOf(...):
     * 0 "par", 1 "audio", 2 "spTgt", 3 "bg", 4 "inkTgt", 5 "sldTgt", 6 "sndTgt", 7 "tmAbs", 8
     * "tmPct", 9 "subSp", 10 "oleChartEl", 11 "txEl", 12 "graphicEl". Reordering or inserting
     * entries silently changes those switches.
     */
    private static final NameIndex elementTypes = new NameIndex("par", "audio", "spTgt", "bg", "inkTgt", "sldTgt",
            "sndTgt", "tmAbs", "tmPct", "subSp", "oleChartEl", "txEl", "graphicEl");

    /**
     * Loads the effects of the specified sequence time node into the sequence.
     * @param seq the sequence to fill
     * @param node the sequence time node
     * @param resolver the component resolver
     */
    public static void buildSequence(Sequence seq, TimeNodeProperties node, ComponentResolver resolver) {
        // Only the node is checked; a null sequence fails later, inside processNodeList or
        // adjustEffectStarts.
        if (node == null)
        throw new InvalidOperationException();

        // Effects must be read before start times are adjusted, because adjustEffectStarts
        // compares each effect's stored node id against the ids of these children.
        processNodeList(seq, node.getCommonTimeNode().getChildList(), resolver);
        adjustEffectStarts(seq, node);
    }

    /**
     * A null list does nothing. Every child must be named "par" (index 0) or "audio" (index 1);
     * any other name reaches the default label and throws, so the list is rejected as soon as one
     * foreign element appears.
     */
    static public void processNodeList(Sequence seq, TimeNodeList children, ComponentResolver resolver) {
        if (children != null) {
            Iterator iterator = children.getItems().iterator();
            try {
                while (iterator.hasNext()) {
                    NamedElement n = (NamedElement) iterator.next();
                    switch (elementTypes.indexOf(n.getName())) {
                        case 0:
                            // Top-level effects have no parent wrapper. The returned main effect
                            // is dropped here because createEffectTree has already added it to the
                            // sequence.
                            createEffectTree(seq, null, ValueConverter.castTo(n.getValue(), CommonTimeNodeWrapper.class), resolver);
                            break;
                        case 1:
                            // An audio entry belongs to the effect read just before it, so at
                            // least one "par" that produced an effect must come first in the list.
                            addAudioEffect(seq, resolver, ValueConverter.castTo(n.getValue(), NarrationMediaNode.class));
                            break;
                        default:
                            throw new PptxException("fail!");
                    }
                }
            } finally {
                // The iterator is disposed in finally only when it implements IDisposable; later
                // loops in this class follow the same pattern for the same reason.
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    private static void addAudioEffect(Sequence seq, ComponentResolver resolver,  NarrationMediaNode audio) {
        // Takes the most recently added effect; with no effects yet, the index computed here would
        // be -1.
        Effect effect = (Effect) seq.getEffects().get_Item(seq.getEffects().size() - 1);
        applySoundTrigger(resolver, audio, effect);
        // The node passed to the constructor is at once replaced by the parsed audio node through
        // setValue.
        NamedElement container = new NamedElement("audio", new NarrationMediaNode());
        container.setValue(audio);
        // Any media node list the effect already had is replaced by a new list holding only this
        // audio entry.
        effect.setMediaNodes(new TimeNodeList());
        effect.getMediaNodes().addNode(container);
    }

    /**
     * Sets a sound only when the audio has a target element whose value casts to BlipReference; in
     * every other case the effect keeps its current sound.
     */
    private static void applySoundTrigger(ComponentResolver resolver,  NarrationMediaNode audio,
                                                  Effect effect) {
        if (audio != null && audio.getCMediaNode().getTargetElement() != null) {
            // The blip's embed id is the key that resolver.findAudio uses to find the sound data.
            BlipReference blip = ValueConverter.castTo(audio.getCMediaNode().getTargetElement().getTarget().getValue(), BlipReference.class);
            if (blip != null)
                effect.setSound(resolver.findAudio(blip.getEmbedId()));
        }
    }

    /**
     * Reads back the conditions that createInteractiveSequence writes: event 4 with a "spTgt"
     * target. Each matching condition overwrites the trigger shape, so the last match wins.
     */
    public static void resolveTriggerShape(Sequence sequence, TimingCondition[] conditions,
                                           ComponentResolver resolver) {
        for (TimingCondition condition : conditions) {
            // Conditions with another event, or with no target, cannot name a trigger shape.
            if (condition.getEvent() != 4 || condition.getTarget() == null)
                continue;

            AnimationTarget target = ValueConverter.castTo(condition.getTarget().getValue(), AnimationTarget.class);
            if (target != null && "spTgt".equals(target.getTarget().getName())) {
                sequence.setTriggerShape(findShapeById(resolver,
                        ValueConverter.castTo(target.getTarget().getValue(), TargetShapeElement.class).getShapeId()));
            }
        }
    }

    /**
     * For each "par" child of the sequence node, visits every effect. Effects with no stored node
     * get start time 0; effects whose node id is larger than the child's id get the owner's
     * current time. For example, with child ids 3 and 7, an effect with id 5 is set in the pass
     * for 3 but not in the pass for 7, and an effect with id 2 is never changed.
     */
    private static void adjustEffectStarts(Sequence seq,  TimeNodeProperties node) {
        // Each missing link in the chain ends the method quietly instead of throwing.
        if (seq == null) return;
        if (node == null) return;
        if (node.getCommonTimeNode().getChildList() == null) return;
        if (node.getCommonTimeNode().getChildList().getItems() == null) return;

        Iterator iterator = node.getCommonTimeNode().getChildList().getItems().iterator();
        try {
            while (iterator.hasNext()) {
                CommonTimeNodeWrapper child = ValueConverter.castTo(((NamedElement) iterator.next()).getValue(), CommonTimeNodeWrapper.class);
                // Children that are not wrappers cannot be compared by id and are skipped.
                if (child == null) continue;

                Iterator effects = seq.getEffects().iterator();
                try {
                    while (effects.hasNext()) {
                        Effect effect = (Effect) effects.next();
                        if (effect.getCommonTimeNodeWrapper() == null) {
                            effect.getTiming().setStartTime(0);
                        } else if (effect.getCommonTimeNodeWrapper().getCommonTimeNode().getId() > child.getCommonTimeNode().getId()) {
                            // The time is read from the owner's timing context at each assignment,
                            // not stored once before the loops.
                            effect.getTiming().setStartTime(seq.getOwner().getTimingContext().getCurrentTime());
                        }
                    }
                } finally {
                    if (ValueConverter.isInstanceOf(effects, IDisposable.class)) {
                        ((IDisposable) effects).dispose();
                    }
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Walks a wrapper and its descendants depth first. The effect for a node is added before its
     * children are visited, so a parent comes before its children in the sequence. Returns this
     * node's effect, or null when the node produced none.
     */
    public static Effect createEffectTree(Sequence seq, CommonTimeNodeWrapper parent,
                                          CommonTimeNodeWrapper wrapper, ComponentResolver resolver) {
        CommonTimeNode node = wrapper.getCommonTimeNode();
        Effect mainEffect = null;

        // The arithmetic gives presetId + 2147483648 != -1, so only a preset id of -2147483649
        // skips building an effect; the node's children are still visited either way.
        if ((node.getPresetId() - -2147483648L) != -1L) {
            mainEffect = createEffect(seq, parent, node, resolver);
            seq.getEffects().addItem(mainEffect);
        }

        if (node.getChildList() != null) {
            Iterator iterator = node.getChildList().getItems().iterator();
            try {
                while (iterator.hasNext()) {
                    CommonTimeNodeWrapper child = ValueConverter.castTo(((NamedElement) iterator.next()).getValue(), CommonTimeNodeWrapper.class);
                    if (child != null) {
                        // This wrapper becomes the parent of the child's effect.
                        Effect effect = createEffectTree(seq, wrapper, child, resolver);
                        // A NaN trigger delay is taken to mean that the child's own start
                        // conditions supplied no delay, so the enclosing node's delay is used
                        // instead.
                        if (effect != null
                                && com.aspose.slides.ms.convert.FloatUtils.isNaN(effect.getTiming().getTriggerDelayTime())) {
                            applyTriggerDelay(node, effect.getTiming());
                        }
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        return mainEffect;
    }

    /**
     * Each start condition whose delay is not "indefinite" overwrites the timing, so the last one
     * wins. For example, delays "indefinite" then "500" leave the parsed "500". With no condition
     * list the timing is not touched.
     */
    private static void applyTriggerDelay(CommonTimeNode node, ITiming timing) {
        if (node.getStartConditionList() != null) {
            for (TimingCondition condition : node.getStartConditionList().getConditions()) {
                if (!"indefinite".equals(condition.getDelay())) {
                    timing.setTriggerDelayTime(TimeLineLoader.parseTimeValue(condition.getDelay()));
                }
            }
        }
    }

    private static Effect createEffect(Sequence seq, CommonTimeNodeWrapper parent, CommonTimeNode node,
                                       ComponentResolver resolver) {
        // Preset id and subtype are kept for the type and subtype lookups at the end of the
        // method.
        long id = node.getPresetId();
        long entry = node.getPresetSubtype();

        Effect effect = new Effect(seq);
        // Timing is read first because the repeat-until-next-click check below needs the parsed
        // repeat count.
        applyTimingAttributes(effect.getTiming(), node);
        // An infinite repeat count plus an end condition with event 8 on the slide reads as repeat
        // until next click; writeEffect writes the same pair back.
        if (effect.getTiming().getRepeatCount() == Float.POSITIVE_INFINITY &&
                hasSlideTarget(node.getEndConditionList(), (byte) 8)) {
            effect.getTiming().setRepeatUntilNextClick(true);
        }
        effect.setParent(parent);

        // Inside a sequence with a trigger shape, every effect takes the sequence's trigger type.
        // Otherwise node types 0, 1 and 2 map to trigger types 1, 2 and 0, the reverse of the
        // switch in writeEffect; other node types leave the default.
        if (seq.getTiming().getShape() != null) {
            effect.getTiming().setTriggerType(seq.getTiming().getTriggerType());
        } else {
            switch (node.getNodeType()) {
                case 0:
                    effect.getTiming().setTriggerType(1);
                    break;
                case 1:
                    effect.getTiming().setTriggerType(2);
                    break;
                case 2:
                    effect.getTiming().setTriggerType(0);
                    break;
            }
        }
        // The child list is used without a null check, so this node must have children.
        Iterator iterator = node.getChildList().getItems().iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement container = (NamedElement) iterator.next();

                IBehavior behavior = null;

                AnimateBehavior behaviorNode = null;
                // Single-element arrays serve as out parameters, letting createBehavior return
                // both the behavior and its node.
                IBehavior[] behaviorRef = new IBehavior[]{behavior};
                AnimateBehavior[] behaviorNodeRef = new AnimateBehavior[]{behaviorNode};
                boolean result = createBehavior(container, seq, behaviorRef, behaviorNodeRef);
                behavior = behaviorRef[0];
                behaviorNode = behaviorNodeRef[0];

                // Children whose names createBehavior does not recognize are skipped without
                // error.
                if (result) {
                    ((Behavior) behavior).getConfig().setEffect(effect);
                    BehaviorEffects.readBehavior(behavior, container.getValue(), resolver);
                    effect.getBehaviors().add(behavior);
                    // This also sets the effect's target shape from the behavior's target, so with
                    // several behaviors the last one decides the target.
                    applyBehaviorTarget(seq, behaviorNode, effect, behavior, resolver);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // The sub-list is kept on the effect as its media nodes, then scanned below for sounds and
        // commands.
        effect.setMediaNodes(node.getSubTnLst());

        if (node.getSubTnLst() != null) {
            Iterator commands = node.getSubTnLst().getItems().iterator();
            try {
                while (commands.hasNext()) {
                    NamedElement container = (NamedElement) commands.next();
                    NarrationMediaNode audio = ValueConverter.castTo(container.getValue(), NarrationMediaNode.class);
                    if (audio != null) {
                        // An audio entry sets the effect's sound. Otherwise, only an "onstopaudio"
                        // command has any effect: it sets stop-previous-sound.
                        applySoundTrigger(resolver, audio, effect);
                    } else {
                        AnimationCommand command = ValueConverter.castTo(container.getValue(), AnimationCommand.class);
                        if (command != null && "onstopaudio".equals(command.getCmd())) {
                            effect.setStopPreviousSound(true);
                        }
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(commands, IDisposable.class)) {
                    ((IDisposable) commands).dispose();
                }
            }
        }

        if (node.getIterate() != null) {
            effect.setIterateBackwards(node.getIterate().isBackwards());
            effect.setIterateType(node.getIterate().getType());
            // readFloatValue turns a "tmAbs" interval into a parsed time and a "tmPct" interval
            // into a negated percentage, so the sign shows which form was read.
            effect.setIterateInterval(readFloatValue(node.getIterate().getIntervalTime()));
        }

        effect.setFill(node.getFill());
        effect.setPresetClass(node.getPresetClass());
        // Classes 0 to 3 map to the same class type, but 4 and 5 are swapped: class 5 gives type 4
        // and class 4 gives type 5. Other values leave the class type unset.
        switch (effect.getPresetClass()) {
            case 0:
                effect.setPresetClassType(0);
                break;
            case 1:
                effect.setPresetClassType(1);
                break;
            case 2:
                effect.setPresetClassType(2);
                break;
            case 3:
                effect.setPresetClassType(3);
                break;
            case 5:
                effect.setPresetClassType(4);
                break;
            case 4:
                effect.setPresetClassType(5);
                break;
        }
        // The group id is narrowed to int; writeEffect masks it with 4294967295L to turn it back
        // into an unsigned value.
        effect.setGroupId((int) node.getGroupId());
        // Only the first child's target is checked, and parsePresetClass returns 1 only when that
        // target's sub-element is "bg".
        effect.setAnimateBackground(
                parsePresetClass(TimeLineLoader.getTargetBehavior(node.getChildList().getItems().get_Item(0))) == 1
        );
        // The type comes from the preset id and class; the subtype lookup then needs the class,
        // the type just found, and the raw preset subtype.
        effect.setType(EffectPresets.findKeyById(id, node.getPresetClass()));
        effect.setSubtype(EffectPresets.findKeyFor(
                effect.getPresetClass(), effect.getType(), entry));

        return effect;
    }

    /**
     * Acceleration, deceleration and speed are stored as percentages and scaled to ratios, so an
     * acceleration of 50 becomes 0.5. writeEffect and writeBehaviors multiply by 100 to reverse
     * this. The trigger delay is read last, from the same node's start conditions.
     */
    private static void applyTimingAttributes(ITiming timing, CommonTimeNode node) {
        timing.setAccelerate(node.getAcceleration() / 100.0f);
        timing.setDecelerate(node.getDeceleration() / 100.0f);
        timing.setAutoReverse(node.isAutoReverse());
        timing.setRepeatCount(TimeLineLoader.parseTimeValue(node.getRepeatCount()));
        timing.setRepeatDuration(TimeLineLoader.parseTimeValue(node.getRepeatDuration()));
        timing.setRestart(node.getRestart());
        timing.setSpeed(node.getSpeed() / 100.0f);
        timing.setDuration(TimeLineLoader.parseTimeValue(node.getDuration()));
        applyTriggerDelay(node, timing);
    }

    /**
     * Only "spTgt" targets lead to a shape; every other target kind returns null.
     */
    static IShape resolveTargetShape(ComponentResolver resolver, AnimationTarget target) {
        if ("spTgt".equals(target.getTarget().getName())) {
            return findShapeById(resolver, ValueConverter.castTo(target.getTarget().getValue(), TargetShapeElement.class).getShapeId());
        }
        return null;
    }

    /**
     * The shape id string is a key in the resolver's name-to-component map. A null or unknown id
     * gives null rather than an exception.
     */
    static  IShape findShapeById(ComponentResolver resolver,
                                               String id) {
        if (id == null) return null;
        if (resolver.getComponentsByName().containsKey(id)) {
            return ValueConverter.castTo(resolver.getComponentsByName().get_Item(id), IShape.class);
        }
        return null;
    }

    /**
     * Copies a behavior node's timing and settings into the behavior, then sets the effect's
     * target from the node's target element.
     */
    private static void applyBehaviorTarget(Sequence seq, AnimateBehavior behaviorNode,  Effect effect,
                                            IBehavior behavior, ComponentResolver resolver) {
        BehaviorConfig config = ((Behavior) behavior).getConfig();
        CommonTimeNode node = behaviorNode.getCommonTimeNode();

        applyTimingAttributes(behavior.getTiming(), node);

        config.setTransformType(behaviorNode.getXfrmType());
        config.setSyncBehavior(node.getSyncBehavior());
        config.setFill(node.getFill());
        config.setOverride(behaviorNode.getOverride());

        // Only accumulate values -1, 0 and 1 are copied; any other value leaves the behavior's
        // accumulate unchanged.
        switch (behaviorNode.getAccumulate()) {
            case -1:
                behavior.setAccumulate((byte) -1);
                break;
            case 0:
                behavior.setAccumulate((byte) 0);
                break;
            case 1:
                behavior.setAccumulate((byte) 1);
                break;
        }
        behavior.setAdditive(behaviorNode.getAdditive());

        // A sequence with a trigger shape forces that shape as the target, and the node's own
        // target is ignored.
        if (seq.getTiming().getShape() != null) {
            effect.setTargetShape(seq.getTiming().getShape());
        } else {
            AnimationTarget target = behaviorNode.getTargetElement();
            // A target element with no inner target returns here, before the switch could throw
            // for an unknown name.
            if (target.getTarget() == null)
                return;
            // Only "spTgt" (index 2) resolves a shape. "bg", "inkTgt", "sldTgt" and "sndTgt" (3 to
            // 6) are accepted without action, and any other name throws.
            switch (elementTypes.indexOf(target.getTarget().getName())) {
                case 2: {
                    TargetShapeElement shapeTarget = ValueConverter.castTo(target.getTarget().getValue(), TargetShapeElement.class);
                    effect.setShapeTarget(shapeTarget);
                    // The lookup may return null; the AutoShape cast below then fails and the text
                    // range is skipped.
                    effect.setTargetShape(findShapeById(resolver, shapeTarget.getShapeId()));

                    NamedElement textElement = shapeTarget.getTarget();
                    if (textElement != null && "txEl".equals(textElement.getName())) {
                        TextRangeTarget rangeTarget = ValueConverter.castTo(textElement.getValue(), TextRangeTarget.class);
                        AutoShape autoShape = ValueConverter.castTo(effect.getTargetShape(), AutoShape.class);
                        // The break leaves the switch, so targets that are not AutoShapes, and
                        // shapes with no paragraphs, keep only the shape.
                        if (autoShape == null || autoShape.getTextFrame().getParagraphs().getCount() == 0)
                            break;

                        SlideRange range = ValueConverter.castTo(rangeTarget.getRange().getValue(), SlideRange.class);
                        if ("pRg".equals(rangeTarget.getRange().getName())) {
                            IParagraphCollection paragraphs = autoShape.getTextFrame().getParagraphs();
                            // Both ends must be valid paragraph indexes, otherwise the range is
                            // dropped without error. With 3 paragraphs, 1..2 is applied and 1..3
                            // is ignored.
                            if ((int) range.getStart() < paragraphs.getCount()
                                    && (int) range.getEnd() < paragraphs.getCount()) {
                                effect.setParagraphRange((int) range.getStart(), (int) range.getEnd(),
                                        (ParagraphCollection) paragraphs);
                            }
                        } else if ("charRg".equals(rangeTarget.getRange().getName())) {
                            // A character range is first turned into whole paragraphs; only when
                            // that fails is the raw character range stored.
                            if (!applyTextRange(effect,  autoShape, range)) {
                                effect.setCharRange(range);
                            }
                        }
                    }
                }
                // The "spTgt" case has no break and runs on into these labels, whose only action
                // is the break.
                case 3:
                case 4:
                case 5:
                case 6:
                    break;
                default:
                    throw new PptxException("fail!");
            }
        }
    }

    /**
     * Turns a character range into a paragraph range when both ends fall on paragraph edges. It
     * keeps a running character offset in which an empty paragraph counts 1 and a non-empty one
     * counts its length plus 1. For paragraphs "ab", "", "cde": "ab" starts at 0 and ends at 3,
     * the empty one moves the offset to 4, and "cde" starts at 4 and ends at 8. So 0..8 maps to
     * paragraphs 0..2, while 0..5 finds no end and returns false.
     */
    private static boolean applyTextRange(Effect effect,  AutoShape autoShape,
                                                 SlideRange range) {
        // Empty text returns false at once, so the caller stores the character range.
        if (com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(autoShape.getTextFrame().getText())) {
            return false;
        }
        int filledCount = 0;
        int start = -1;
        int end = -1;
        IParagraphCollection paragraphs = autoShape.getTextFrame().getParagraphs();
        for (int i = 0; i < paragraphs.getCount(); i++) {
            IParagraph paragraph = paragraphs.get_Item(i);
            if (com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(paragraph.getText())) {
                filledCount++;
            } else {
                // Only the low 32 bits of the range start are compared, and only the first
                // paragraph that matches sets the start.
                if (start == -1 && filledCount == (range.getStart() & 4294967295L)) {
                    start = i;
                }
                // The offset just past this paragraph and its one separator character, used both
                // as the end test and as the next paragraph's start.
                int elementStart = filledCount + paragraph.getText().length() + 1;
                if (end == -1 && elementStart == (range.getEnd() & 4294967295L)) {
                    end = i;
                }
                // Returns as soon as both ends are known; start and end can be the same paragraph.
                if (start > -1 && end > -1) {
                    effect.setParagraphRange(start, end, (ParagraphCollection) paragraphs);
                    return true;
                }
                filledCount = elementStart;
            }
        }
        return false;
    }

    /**
     * Maps each of the eight behavior element names to its typed node and to the matching product
     * of the owner's behavior factory. For any other name both outputs are null. The result is
     * true only when a behavior object was produced.
     */
    private static boolean createBehavior(NamedElement container, Sequence seq,
                                          IBehavior[] behaviorRef, AnimateBehavior[] behaviorNodeRef) {
        if ("animMotion".equals(container.getName())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.getValue(), AnimateMotionElement.class).getBehavior();
            behaviorRef[0] = seq.getOwner().getBehaviorFactory().createMotionEffect();
        } else if ("set".equals(container.getName())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.getValue(), SetBehavior.class).getCommonBehavior();
            behaviorRef[0] = seq.getOwner().getBehaviorFactory().createSetEffect();
        } else if ("animEffect".equals(container.getName())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.getValue(), TransitionFilterElement.class).getBehavior();
            behaviorRef[0] = seq.getOwner().getBehaviorFactory().createFilterEffect();
        } else if ("anim".equals(container.getName())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.getValue(), AnimateElement.class).getBehavior();
            behaviorRef[0] = seq.getOwner().getBehaviorFactory().createPropertyEffect();
        } else if ("animClr".equals(container.getName())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.getValue(), AnimateColorElement.class).getBehavior();
            behaviorRef[0] = seq.getOwner().getBehaviorFactory().createColorEffect();
        } else if ("animScale".equals(container.getName())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.getValue(), ZoomEffect.class).getCommonBehavior();
            behaviorRef[0] = seq.getOwner().getBehaviorFactory().createScaleEffect();
        } else if ("animRot".equals(container.getName())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.getValue(), AnimateRotationElement.class).getBehavior();
            behaviorRef[0] = seq.getOwner().getBehaviorFactory().createRotationEffect();
        } else if ("cmd".equals(container.getName())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.getValue(), AnimationCommand.class).getCommonBehavior();
            behaviorRef[0] = seq.getOwner().getBehaviorFactory().createCommandEffect();
        } else {
            behaviorRef[0] = null;
            behaviorNodeRef[0] = null;
        }

        return behaviorRef[0] != null;
    }

    /**
     * Accepts only "tmAbs" (index 7) and "tmPct" (index 8); any other element name throws an
     * exception that includes the name.
     */
    private static float readFloatValue(NamedElement container) {
        switch (elementTypes.indexOf(container.getName())) {
            case 7:
                return TimeLineLoader.parseTimeValue(((StringValue) container.getValue()).getValue());
            case 8:
                // Percentages are negated so they come back as values of zero or less;
                // addIterateInterval relies on that sign to choose "tmPct" on write.
                return -((PercentageValue) container.getValue()).getValue();
        }
        throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.convert.StringHelper.concat("Unknown element \"",
                container.getName(), "\""));
    }

    /**
     * Returns 0 when the target chain stops early. Otherwise it maps the shape's sub-target "bg",
     * "subSp", "oleChartEl", "txEl" and "graphicEl" to 1 through 5 and throws for any other name.
     */
    private static byte parsePresetClass(AnimateBehavior behaviorNode) {
        if (behaviorNode == null || behaviorNode.getTargetElement() == null || behaviorNode.getTargetElement().getTarget() == null)
            return 0;

        TargetShapeElement shapeElement = ValueConverter.castTo(behaviorNode.getTargetElement().getTarget().getValue(), TargetShapeElement.class);
        if (shapeElement == null || shapeElement.getTarget() == null)
            return 0;

        switch (elementTypes.indexOf(shapeElement.getTarget().getName())) {
            case 3: return 1;
            case 9: return 2;
            case 10: return 3;
            case 11: return 4;
            case 12: return 5;
        }
        throw new InvalidOperationException("Unknown element");
    }

    /**
     * Writes one sequence under the given node list; a sequence with a count of 0 writes nothing.
     * lastSerializedId is an in/out holder: it is raised for the new "seq" node, used as the base
     * for every id given out while writing, and updated to the sequence's final counter at the
     * end.
     */
    static void appendSequence(final Sequence seq, IShapeCollection slideShapes, final int[] lastSerializedId,
                               final TimeNodeList nodeList, AudioRegistry audioRegistry) {
        if (seq.getCount() == 0) return;

        TimeNodeProperties seqNode = null;
        // Node type 3 builds the main sequence node and node type 4 the interactive one; any other
        // first-node type throws.
        if (seq.getFirstNode().getNodeType() == 3) {
            // The counter is raised before use, so the "seq" node takes the previous value plus 1.
            lastSerializedId[0]++;

            seqNode = createSequenceNode(new NamedElement.XmlElementFactory() {
                @Override
                public String getDelegateId() {
                    // The delegate is identified by the identity of the list it appends to,
                    // combined with a fixed label.
                    return System.identityHashCode(nodeList)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                }

                @Override
                public NamedElement createElement(String s) {
                    return nodeList.createNode(s);
                }
            }, lastSerializedId[0]);
        } else if (seq.getFirstNode().getNodeType() == 4) {
            TimeNodeProperties localSeqNode;
            // An interactive sequence whose trigger shape is not in the registry is skipped
            // completely, and no id is used up.
            if (!audioRegistry.containsShape(seq.getTriggerShape()))
                return;
            lastSerializedId[0]++;

            localSeqNode = createInteractiveSequence(seq, new NamedElement.XmlElementFactory() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(nodeList)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                }

                @Override
                public NamedElement createElement(String s) {
                    return nodeList.createNode(s);
                }
            }, lastSerializedId[0]);
            seqNode = localSeqNode;
        } else throw new InvalidOperationException("Unknown sequence type");

        CommonTimeNodeWrapper parentEffect = null;

        TimeNodeList timeList = null;
        // The per-sequence write state is reset here, because writeEffect and the group helpers
        // read and update it for each effect.
        seq.setLastNodeId(lastSerializedId[0]);
        seq.setCurrentGroup(null);
        seq.setBehaviorsEnd(0.0F);
        seq.setEffectLength(0.0F);
        seq.setTimeOffset(0.0F);

        // With no effects, only one empty group is written, under a new child list.
        if (seq.getEffects().size() == 0) {
            createEmptyGroup(seq, seqNode.getCommonTimeNode().createChildList());
        } else {
            // groupMap records groups by group id and shapeMap records them by shape id; the two
            // maps decide when a new parent group is opened.
            Dictionary<Long, CommonTimeNodeWrapper> groupMap = new Dictionary<Long, CommonTimeNodeWrapper>();
            Dictionary<Long, CommonTimeNodeWrapper> shapeMap = new Dictionary<Long, CommonTimeNodeWrapper>();

            for (int index = 0; index < seq.getEffects().size(); index++) {
                Effect effect = (Effect) seq.getEffects().get_Item(index);
                IShape shape = effect.getTargetShape();
                boolean isGroupStart = isGroupStartEffect(seq, effect);

                // Only effects whose target shape the registry contains are written; the rest are
                // skipped.
                if (audioRegistry.containsShape(shape)) {
                    if (timeList == null) {
                        // The sequence's child list is created once, when the first effect is
                        // written.
                        timeList = seqNode.getCommonTimeNode().createChildList();
                    }

                    long shapeId = TimeLineLoader.getShapeId(shape);
                    long groupId = effect.getGroupId() & 4294967295L;

                    // A new parent is picked only when there is none yet or the effect does not
                    // start a group. Take three effects on one shape with one group id, none
                    // starting a group: the first opens a group recorded in shapeMap, the second
                    // (shape known, group id new) opens a group recorded in groupMap, and the
                    // third reuses that parent, unless the shape is a chart, which always gets a
                    // new unrecorded group.
                    if (parentEffect == null || !(isGroupStart)) {
                        if (!shapeMap.containsKey(Long.valueOf(shapeId))) {
                            parentEffect = getOrCreateGroup(shapeMap, shapeId, seq, timeList);
                        } else if (!groupMap.containsKey(Long.valueOf(groupId))) {
                            parentEffect = getOrCreateGroup(groupMap, groupId, seq, timeList);
                        } else if (ValueConverter.isInstanceOf(shape, IChart.class)) {
                            parentEffect = createEmptyGroup(seq, timeList);
                            parentEffect.getCommonTimeNode().createChildList();
                        }
                    }

                    // A trigger type 1 effect after the first one resets the time offset to 0, so
                    // the delays of the groups that follow count again from 0.
                    if (index > 0 && effect.getTiming().getTriggerType() == 1) {
                        seq.setTimeOffset(0.0F);
                    }

                    if (parentEffect == null) {
                        throw new NullReferenceException("JointElement couldn't be empty.");
                    }

                    // Final copies are needed because the anonymous factories capture them.
                    final CommonTimeNodeWrapper localParentEffect = parentEffect;
                    // A trigger type 0 effect opens a new current group in the parent's child
                    // list, delayed by the current time offset, and is treated as a group start so
                    // that writeEffect appends into it.
                    if (effect.getTiming().getTriggerType() == 0) {
                        seq.setCurrentGroup(createGroup(seq, new NamedElement.XmlElementFactory() {
                            @Override
                            public String getDelegateId() {
                                return System.identityHashCode(localParentEffect.getCommonTimeNode().getChildList())
                                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                            }

                            @Override
                            public NamedElement createElement(String s) {
                                return localParentEffect.getCommonTimeNode().getChildList().createNode(s);
                            }
                        }, seq.getTimeOffset()));
                        isGroupStart = true;
                    }

                    final CommonTimeNodeWrapper localParentEffect1 = parentEffect;
                    writeEffect(seq, effect, isGroupStart, new NamedElement.XmlElementFactory() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(localParentEffect1.getCommonTimeNode().getChildList())
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                        }

                        @Override
                        public NamedElement createElement(String s) {
                            return localParentEffect1.getCommonTimeNode().getChildList().createNode(s);
                        }
                    }, audioRegistry, nodeList);
                }
            }
        }

        // Hands the advanced id counter back so the next sequence written goes on numbering from
        // here.
        lastSerializedId[0] = seq.getLastNodeId();
    }

    /**
     * Always creates a new empty group with its own child list and records it under the key;
     * callers check containsKey before calling.
     */
    private static CommonTimeNodeWrapper getOrCreateGroup(Dictionary<Long, CommonTimeNodeWrapper> map,
                                        long groupId, Sequence seq, TimeNodeList nodeList) {
        CommonTimeNodeWrapper parentEffect = createEmptyGroup(seq, nodeList);
        parentEffect.getCommonTimeNode().createChildList();
        map.addItem(Long.valueOf(groupId), parentEffect);
        return parentEffect;
    }

    private static CommonTimeNodeWrapper createDefaultGroup(Sequence seq, NamedElement.XmlElementFactory factory) {
        // Uses a delay of positive infinity; createEmptyGroup may later change it to 0.
        return createGroup(seq, factory, Float.POSITIVE_INFINITY);
    }

    /**
     * Every new group becomes the sequence's current group, resets the effect length, takes the
     * next node id, and gets fill 2, node type 7 and one start condition with the given delay.
     */
    private static CommonTimeNodeWrapper createGroup(Sequence seq, NamedElement.XmlElementFactory factory,
                                   float delayTime) {
        seq.setEffectLength(0.0F);

        CommonTimeNodeWrapper effect = (CommonTimeNodeWrapper) factory.createElement("par").getValue();
        seq.setCurrentGroup(effect);

        int nodeId = seq.getLastNodeId() + 1;
        seq.setLastNodeId(nodeId);
        effect.getCommonTimeNode().setId(nodeId);
        effect.getCommonTimeNode().setFill((byte) 2);
        effect.getCommonTimeNode().setNodeType((byte) 7);
        effect.getCommonTimeNode().addStartConditionList().addCondition().setDelay(TimeLineLoader.formatTimeValue(delayTime));
        return effect;
    }

    /**
     * Builds a default group, sets node type 5 in place of the 7 set by createGroup, and may add a
     * start condition that points back at an earlier node.
     */
    private static CommonTimeNodeWrapper createEmptyGroup(Sequence seq, final TimeNodeList nodeList) {
        final CommonTimeNodeWrapper group =
                createDefaultGroup(seq, new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(nodeList)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String s) {
                        return nodeList.createNode(s);
                    }
                });
        group.getCommonTimeNode().setNodeType((byte) 5);
        // In an interactive sequence, when this group is the only node in the list, its delay
        // becomes 0 instead of infinity.
        if (seq.getFirstNode().getNodeType() == 4 && nodeList.getItems().size() == 1) {
            group.getCommonTimeNode().getStartConditionList().getConditions()[0].setDelay(TimeLineLoader.formatTimeValue(0.0F));
        }
        // The supplier appends new conditions to this group's start condition list.
        addDefaultCondition(seq, new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(group.getCommonTimeNode().getStartConditionList())
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData.AddCond()";
            }

            public TimingCondition createCondition() {
                return group.getCommonTimeNode().getStartConditionList().addCondition();
            }

            @Override
            public Object invoke() {
                return createCondition();
            }
        });
        return group;
    }

    /**
     * Adds a condition only when the first effect has trigger type 0 or 2. It has delay 0, event 0
     * and a "tn" target set to lastNodeId - 1. For a first group with id N+1 under a "seq" node
     * with id N, the target is N. When lastNodeId is 1 the target value is left unset.
     */
    private static void addDefaultCondition(Sequence seq,
                                            com.aspose.slides.internal.delegates.Func<TimingCondition> conditionSupplier) {
        // Reads effect 0, so the sequence must hold at least one effect when this is called.
        Effect first = (Effect) seq.getEffects().get_Item(0);
        if (first.getTiming().getTriggerType() == 0 || first.getTiming().getTriggerType() == 2) {
            TimingCondition condition = conditionSupplier.invoke();
            condition.setDelay(TimeLineLoader.formatTimeValue(0.0F));
            condition.setEvent((byte) 0);
            IntValueElement3 target = (IntValueElement3) condition.createTarget("tn").getValue();
            if (seq.getLastNodeId() != 1) {
                target.setValue(seq.getLastNodeId() - 1);
            }
        }
    }


    /**
     * When useJoint is set and a current group exists, the effect's node is appended to that
     * group; otherwise createEffectGroup opens a new group, which also becomes current.
     */
    static void writeEffect(Sequence seq, Effect effect, boolean useJoint,
                            NamedElement.XmlElementFactory groupFactory, AudioRegistry audioRegistry,
                            TimeNodeList timeContainer) {
        // createEffectGroup runs before the wrapper is replaced further down, so a loaded effect's
        // group still copies the node type and first delay of the node it was read from.
        CommonTimeNodeWrapper parentEffect = useJoint && seq.getCurrentGroup() != null
                ? seq.getCurrentGroup() : createEffectGroup(effect, seq, groupFactory);
        TimeNodeList timeList = parentEffect.getCommonTimeNode().getChildList();
        // A group from createGroup has no child list yet, so one is created here when needed.
        if (timeList == null) {
            timeList = parentEffect.getCommonTimeNode().createChildList();
        }
        CommonTimeNodeWrapper node = (CommonTimeNodeWrapper) timeList.createNode("par").getValue();

        // Each written node takes the next value of the sequence-wide counter, which keeps ids
        // unique and rising within the sequence.
        int nodeId = seq.getLastNodeId() + 1;
        seq.setLastNodeId(nodeId);
        node.getCommonTimeNode().setId(nodeId);
        node.getCommonTimeNode().setPresetId(
                EffectPresets.getPresetId(effect.getType(),
                        effect.getPresetClass()));
        node.getCommonTimeNode().setPresetSubtype(EffectPresets.getPresetSubtype(effect.getSubtype()));
        node.getCommonTimeNode().setPresetClass(effect.getPresetClass());
        // Timing ratios are scaled back to percentages, so 0.5 becomes 50, the reverse of
        // applyTimingAttributes.
        node.getCommonTimeNode().setAcceleration(effect.getTiming().getAccelerate() * 100.0F);
        node.getCommonTimeNode().setDeceleration(effect.getTiming().getDecelerate() * 100.0F);
        node.getCommonTimeNode().setAutoReverse(effect.getTiming().getAutoReverse());
        node.getCommonTimeNode().setRestart((byte) effect.getTiming().getRestart());
        node.getCommonTimeNode().setSpeed(effect.getTiming().getSpeed() * 100.0F);

        // A group id of -1 is not written. Other ids are masked to 32 bits, so an int of -2 is
        // written as 4294967294.
        if (effect.getGroupId() != -1) {
            node.getCommonTimeNode().setGroupId(effect.getGroupId() & 4294967295L);
        }
        // A NaN duration leaves the attribute unset.
        if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(effect.getTiming().getDuration())) {
            node.getCommonTimeNode().setDuration(TimeLineLoader.formatTimeValue(effect.getTiming().getDuration()));
        }
        // A repeat count of 1 is not written. The slide end condition for repeat-until-next-click
        // is added only together with a repeat count, and only if no such condition exists yet.
        if (effect.getTiming().getRepeatCount() != 1.0f) {
            node.getCommonTimeNode().setRepeatCount(TimeLineLoader.formatTimeValue(effect.getTiming().getRepeatCount()));
            if (effect.getTiming().getRepeatUntilNextClick() &&
                    !hasSlideTarget(node.getCommonTimeNode().getEndConditionList(), (byte) 8)) {
                addSlideTargetCondition(node.getCommonTimeNode().addEndConditionList(), (byte) 8);
            }
        }
        node.getCommonTimeNode().setFill((byte) effect.getFill());

        // An iterate element is written only when one of its three values differs from its
        // default.
        if (effect.getIterateBackwards() || effect.getIterateType() != 0 ||
                effect.getIterateInterval() != 0.0f) {
            final IterateNode2 iterate = node.getCommonTimeNode().addIterate();
            iterate.setBackwards(effect.getIterateBackwards());
            iterate.setType(effect.getIterateType());
            addIterateInterval(new NamedElement.XmlElementFactory() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(iterate)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLIterateDataElementData.AddIterateInterval(System.String)";
                }

                @Override
                public NamedElement createElement(String s) {
                    return iterate.addIntervalTime(s);
                }
            }, effect.getIterateInterval());
        }
        // The new node replaces the one the effect was read from; later group decisions and start
        // adjustments use it.
        effect.setCommonTimeNodeWrapper(node);
        // Trigger types 0, 1 and 2 become node types 2, 0 and 1, the reverse of the mapping in
        // createEffect; any other trigger type throws.
        switch (effect.getTiming().getTriggerType()) {
            case 0:
                node.getCommonTimeNode().setNodeType((byte) 2);
                break;
            case 1:
                node.getCommonTimeNode().setNodeType((byte) 0);
                break;
            case 2:
                node.getCommonTimeNode().setNodeType((byte) 1);
                break;
            default:
                throw new ArgumentOutOfRangeException("effect");
        }
        writeTriggerDelay(node, effect);
        // behaviorsEnd is reset so that writeBehaviors can store this effect's latest behavior end
        // in it.
        seq.setBehaviorsEnd(0.0F);
        writeBehaviors(seq, effect, node);
        ShapeAnimator.applyEffect(seq, effect, node, audioRegistry, timeContainer);

        // A NaN trigger delay counts as 0 in the timing sums below.
        float triggerDelay = com.aspose.slides.ms.convert.FloatUtils.isNaN(effect.getTiming().getTriggerDelayTime())
                ? 0.0F : effect.getTiming().getTriggerDelayTime();
        // For trigger type 2, the timeline grows only if this effect ends later than the current
        // effect length. With offset 3, length 2, behaviorsEnd 4 and delay 1, the end is 5, so the
        // offset becomes 3 - 2 + 5 = 6 and both behaviorsEnd and the length become 5.
        if (effect.getTiming().getTriggerType() == 2) {
            float endTime = seq.getBehaviorsEnd() + triggerDelay;
            if (endTime > seq.getEffectLength()) {
                seq.setTimeOffset(seq.getTimeOffset() - seq.getEffectLength());
                seq.setTimeOffset(seq.getTimeOffset() + endTime);
                seq.setBehaviorsEnd(endTime);
                seq.setEffectLength(seq.getBehaviorsEnd());
            }
        } else {
            // Otherwise the effect adds to the timeline. With behaviorsEnd 2, delay 0.5 and offset
            // 1, the length becomes 2.5, behaviorsEnd 4.5 and the offset 3.5.
            seq.setEffectLength(seq.getBehaviorsEnd() + triggerDelay);
            seq.setBehaviorsEnd(seq.getBehaviorsEnd() + seq.getEffectLength());
            seq.setTimeOffset(seq.getTimeOffset() + seq.getEffectLength());
        }
    }

    /**
     * Always adds one start condition, formatting the effect's trigger delay whatever its value,
     * NaN included.
     */
    private static void writeTriggerDelay( CommonTimeNodeWrapper parentEffect,
                                           Effect effect) {
        parentEffect.getCommonTimeNode().addStartConditionList().addCondition().setDelay(TimeLineLoader.formatTimeValue(effect.getTiming().getTriggerDelayTime()));
    }

    /**
     * Writes one behavior node for each behavior under the effect's node, assigns ids from the
     * sequence counter, and leaves in behaviorsEnd the latest delay plus duration.
     */
    private static void writeBehaviors(Sequence seq, Effect effect,
                                       CommonTimeNodeWrapper parentEffect) {
        TimeNodeList timeNodeList = null;
        if (effect.getBehaviors().getCount() > 0) {
            // The child list is created only when there is at least one behavior to write.
            timeNodeList = parentEffect.getCommonTimeNode().createChildList();
        }
        Iterator iterator = effect.getBehaviors().iterator();
        try {
            while (iterator.hasNext()) {
                IBehavior behavior = (IBehavior) iterator.next();
                BehaviorConfig config = ((Behavior) behavior).getConfig();

                AnimateBehavior[] behaviorNodes = new AnimateBehavior[]{null};

                final TimeNodeList timeList = timeNodeList;
                BehaviorEffects.applyBehavior(behavior, new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(timeList)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String s) {
                        return timeList.createNode(s);
                    }
                }, behaviorNodes);
                AnimateBehavior behaviorNode = behaviorNodes[0];
                // BehaviorEffects.applyBehavior must return the behavior node through the array; a
                // missing node throws.
                if (behaviorNode == null) {
                    throw new PptxException("fail.");
                }

                switch (behavior.getAccumulate()) {
                    case -1:
                        behaviorNode.setAccumulate((byte) -1);
                        break;
                    case 0:
                        behaviorNode.setAccumulate((byte) 0);
                        break;
                    case 1:
                        behaviorNode.setAccumulate((byte) 1);
                        break;
                }
                behaviorNode.setXfrmType(config.getTransformType());
                CommonTimeNode node = behaviorNode.getCommonTimeNode();

                if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(behavior.getTiming().getDuration())) {
                    node.setDuration(TimeLineLoader.formatTimeValue(behavior.getTiming().getDuration()));
                }
                node.setSpeed(behavior.getTiming().getSpeed() * 100.0F);
                node.setAcceleration(behavior.getTiming().getAccelerate() * 100.0F);
                node.setDeceleration(behavior.getTiming().getDecelerate() * 100.0F);
                node.setAutoReverse(behavior.getTiming().getAutoReverse());
                if (behavior.getTiming().getRepeatCount() != 1.0f) {
                    node.setRepeatCount(TimeLineLoader.formatTimeValue(behavior.getTiming().getRepeatCount()));
                }
                behaviorNode.setAdditive((byte) behavior.getAdditive());

                // Every behavior targets the effect's shape through a "spTgt" element holding the
                // formatted shape id.
                TargetShapeElement shapeTargetElement = (TargetShapeElement) behaviorNode.getTargetElement().createTarget("spTgt").getValue();
                shapeTargetElement.setShapeId(TimeLineLoader.formatShapeId(effect.getTargetShape()));

                // A chart shape whose effect is not chart-level gets its target narrowed to chart
                // elements by EffectChartBuilder.
                if (ValueConverter.isInstanceOf(effect.getTargetShape(), Chart.class) &&
                        !EffectChartBuilder.isChartLevelEffect(effect)) {
                    EffectChartBuilder.applyEffectToChart(shapeTargetElement,
                            seq.getEffects(), effect, (Chart) effect.getTargetShape());
                }

                // The background sub-target is added only when no chart sub-target was set just
                // before.
                if (effect.getAnimateBackground()) {
                    if (shapeTargetElement.getTarget() == null)
                        shapeTargetElement.createTarget("bg");
                }

                // A stored "graphicEl" or "oleChartEl" sub-target from the loaded effect replaces
                // whatever sub-target was set above.
                if (effect.getShapeTarget() != null && effect.getShapeTarget().getTarget() != null) {
                    GraphicAnimation animation = ValueConverter.castTo(effect.getShapeTarget().getTarget().getValue(), GraphicAnimation.class);
                    if (animation != null) {
                        shapeTargetElement.setTarget(new NamedElement("graphicEl", animation));
                    } else {
                        TypeLevelInfo info = ValueConverter.castTo(effect.getShapeTarget().getTarget().getValue(), TypeLevelInfo.class);
                        if (info != null) {
                            shapeTargetElement.setTarget(new NamedElement("oleChartEl", info));
                        }
                    }
                }

                node.setFill(config.getFill());
                behaviorNode.setOverride(config.getOverride());
                node.setSyncBehavior(config.getSyncBehavior());
                int nodeId = seq.getLastNodeId() + 1;
                seq.setLastNodeId(nodeId);
                node.setId(nodeId);
                float triggerDelay = com.aspose.slides.ms.convert.FloatUtils.isNaN(behavior.getTiming().getTriggerDelayTime())
                        ? 0.0f : behavior.getTiming().getTriggerDelayTime();
                // Keeps the largest delay plus duration among the effect's behaviors. Behaviors
                // with (delay 0, duration 1) and (delay 0.5, duration 1) give 1.5. A NaN duration
                // makes the comparison false and leaves the value unchanged.
                if (triggerDelay + behavior.getTiming().getDuration() > seq.getBehaviorsEnd()) {
                    seq.setBehaviorsEnd(triggerDelay + behavior.getTiming().getDuration());
                }
                // Unlike writeTriggerDelay, a behavior gets a start condition only when its delay
                // is not NaN.
                if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(behavior.getTiming().getTriggerDelayTime())) {
                    node.addStartConditionList().addCondition().setDelay(
                            TimeLineLoader.formatTimeValue(behavior.getTiming().getTriggerDelayTime()));
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Trigger type 2 always starts a group; trigger type 0 does so only when a current group
     * already exists.
     */
    private static boolean isGroupStartEffect(Sequence sequence, Effect effect) {
        return effect.getTiming().getTriggerType() == 2 ||
                effect.getTiming().getTriggerType() == 0 && sequence.getCurrentGroup() != null;
    }

    /**
     * Opens a "par" group for one effect and makes it the current group. Node type and delay come
     * from the effect's stored node when there is one; otherwise node type 7 and the current time
     * offset are used.
     */
    private static CommonTimeNodeWrapper createEffectGroup( Effect effect,
                                          Sequence sequence,
                                          NamedElement.XmlElementFactory factory) {
        CommonTimeNodeWrapper effectGroup = (CommonTimeNodeWrapper) factory.createElement("par").getValue();
        sequence.setCurrentGroup(effectGroup);
        int nodeId = sequence.getLastNodeId() + 1;
        sequence.setLastNodeId(nodeId);
        effectGroup.getCommonTimeNode().setId(nodeId);
        effectGroup.getCommonTimeNode().setFill((byte) 2);
        effectGroup.getCommonTimeNode().setNodeType(
                effect.getCommonTimeNodeWrapper() == null ? (byte) 7
                        : effect.getCommonTimeNodeWrapper().getCommonTimeNode().getNodeType());

        TimingCondition beginCondition = effectGroup.getCommonTimeNode().addStartConditionList().addCondition();
        // The first start condition of the stored node supplies the delay as written; without one,
        // the group starts at the sequence's running time offset.
        if (effect.getCommonTimeNodeWrapper() != null &&
                effect.getCommonTimeNodeWrapper().getCommonTimeNode().getStartConditionList() != null &&
                effect.getCommonTimeNodeWrapper().getCommonTimeNode().getStartConditionList().getConditions() != null &&
                effect.getCommonTimeNodeWrapper().getCommonTimeNode().getStartConditionList().getConditions().length > 0) {
            beginCondition.setDelay(effect
                    .getCommonTimeNodeWrapper().getCommonTimeNode()
                    .getStartConditionList().getConditions()[0].getDelay());
        } else {
            beginCondition.setDelay(TimeLineLoader.formatTimeValue(sequence.getTimeOffset()));
        }
        return effectGroup;
    }

    /**
     * Main sequence node: concurrent and next-action set to 1, infinite duration, node type 3, a
     * previous condition with event 9 on the slide and a next condition with event 8 on the slide.
     */
    private static TimeNodeProperties createSequenceNode(NamedElement.XmlElementFactory factory, int id) {
        TimeNodeProperties node = (TimeNodeProperties) factory.createElement("seq").getValue();
        node.getCommonTimeNode().setId(id);
        node.setConcurrent((byte) 1);
        node.setNextAc((byte) 1);
        node.getCommonTimeNode().setDuration(TimeLineLoader.formatTimeValue(Float.POSITIVE_INFINITY));
        node.getCommonTimeNode().setNodeType((byte) 3);
        addSlideTargetCondition(node.createPrevCondList(), (byte) 9);
        addSlideTargetCondition(node.createNextCondList(), (byte) 8);
        return node;
    }

    /**
     * Interactive sequence node: node type 4, restart 1 and fill 2. Start and next conditions with
     * event 4 target the trigger shape, which resolveTriggerShape reads back, and an end-sync
     * condition with event 3 targets "rtn" with value 3.
     */
    private static TimeNodeProperties createInteractiveSequence(Sequence sequence,
                                                 NamedElement.XmlElementFactory factory, int id) {
        TimeNodeProperties node = (TimeNodeProperties) factory.createElement("seq").getValue();
        node.getCommonTimeNode().setId(id);
        node.setConcurrent((byte) 1);
        node.setNextAc((byte) 1);
        node.getCommonTimeNode().setNodeType((byte) 4);
        node.getCommonTimeNode().setRestart((byte) 1);
        node.getCommonTimeNode().setFill((byte) 2);
        node.getCommonTimeNode().setEventFilter("cancelBubble");
        addShapeTargetCondition(node.getCommonTimeNode().addStartConditionList(),
                TimeLineLoader.formatShapeId(sequence.getTriggerShape()));
        addShapeTargetCondition(node.createNextCondList(), TimeLineLoader.formatShapeId(sequence.getTriggerShape()));
        TimingCondition cond = node.getCommonTimeNode().addEndSync();
        cond.setEvent((byte) 3);
        cond.setDelay(TimeLineLoader.formatTimeValue(0.0F));
        ((IntegerValue) cond.createTarget("rtn").getValue()).setValue(3);
        return node;
    }

    /**
     * Writes a zero-delay condition with the given event whose target is the slide; hasSlideTarget
     * recognizes exactly this form.
     */
    private static void addSlideTargetCondition( TimingConditionList conditionList, byte event) {
        TimingCondition condition = conditionList.addCondition();
        condition.setEvent(event);
        condition.setDelay(TimeLineLoader.formatTimeValue(0.0F));
        ((AnimationTarget) condition.createTarget("tgtEl").getValue()).createTarget("sldTgt");
    }

    private static boolean hasSlideTarget( TimingConditionList list, byte event) {
        // A missing or empty list has no slide target.
        if (list == null || list.getConditions() == null || list.getConditions().length == 0)
            return false;

        for (TimingCondition condition : list.getConditions()) {
            if (condition.getEvent() != event || condition.getTarget() == null)
                continue;

            AnimationTarget timingTarget = ValueConverter.castTo(condition.getTarget().getValue(), AnimationTarget.class);
            // Only conditions with the requested event whose target is "sldTgt" count.
            if (timingTarget != null && "sldTgt".equals(timingTarget.getTarget().getName()))
                return true;
        }
        return false;
    }

    /**
     * Writes a zero-delay condition with event 4 aimed at the shape with the given id through
     * "tgtEl" and "spTgt".
     */
    private static void addShapeTargetCondition(TimingConditionList conditionList, String shapeId) {
        TimingCondition condition = conditionList.addCondition();
        condition.setEvent((byte) 4);
        condition.setDelay(TimeLineLoader.formatTimeValue(0.0F));

        ((TargetShapeElement) ((AnimationTarget) condition.createTarget("tgtEl").getValue())
                .createTarget("spTgt").getValue()).setShapeId(shapeId);
    }

    /**
     * The inverse of readFloatValue. An interval of zero or less is written as a "tmPct"
     * percentage with its sign flipped, so -25 becomes 25; a positive interval is written as a
     * "tmAbs" time. NaN fails the first test, so it creates a "tmAbs" element whose value is never
     * set.
     */
    private static void addIterateInterval(NamedElement.XmlElementFactory factory, float interval) {
        if (interval <= 0.0F) {
            ((PercentageValue) factory.createElement("tmPct").getValue()).setValue(-interval);
        } else {
            StringValue value = (StringValue) factory.createElement("tmAbs").getValue();
            if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(interval)) {
                value.setValue(TimeLineLoader.formatTimeValue(interval));
            }
        }
    }
}
