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
        // A null node is rejected outright, while processNodeList and adjustEffectStarts tolerate
        // their own nulls.
        if (node == null)
        throw new InvalidOperationException();

        // Effects must all be built before adjustEffectStarts runs, because that pass walks the
        // finished effect list.
        processNodeList(seq, node.try__2().static__2(), resolver);
        adjustEffectStarts(seq, node);
    }

    /**
     * Walks the children of a time node list. A "par" child becomes an effect tree, an "audio"
     * child attaches sound to the most recent effect, and any other element aborts the load. A
     * null list does nothing.
     */
    static public void processNodeList(Sequence seq, TimeNodeList children, ComponentResolver resolver) {
        if (children != null) {
            Iterator iterator = children.do__13().iterator();
            try {
                while (iterator.hasNext()) {
                    NamedElement n = (NamedElement) iterator.next();
                    switch (elementTypes.indexOf(n.do__4())) {
                        case 0:
                            // A null parent marks the effect as top level within the sequence.
                            createEffectTree(seq, null, ValueConverter.castTo(n.if__3(), CommonTimeNodeWrapper.class), resolver);
                            break;
                        case 1:
                            // The audio belongs to the effect created just before it, so "audio"
                            // must follow at least one "par" in document order.
                            addAudioEffect(seq, resolver, ValueConverter.castTo(n.if__3(), NarrationMediaNode.class));
                            break;
                        default:
                            throw new PptxException("fail!");
                    }
                }
            } finally {
                // The iterator is disposed only when it implements IDisposable; the same pattern
                // recurs after every loop below.
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Attaches an audio element to the last effect already in the sequence. An empty effect list
     * makes the index -1 and the lookup fails.
     */
    private static void addAudioEffect(Sequence seq, ComponentResolver resolver,  NarrationMediaNode audio) {
        // The last element is used because audio directly follows the effect it belongs to.
        Effect effect = (Effect) seq.do__4().int__3().get_Item(seq.do__4().int__3().size() - 1);
        applySoundTrigger(resolver, audio, effect);
        NamedElement container = new NamedElement("audio", new NarrationMediaNode());
        container.do__5(audio);
        // A new command list replaces any previous one, so earlier commands on this effect are
        // dropped before the audio container is added.
        effect.for__3().do__13(new TimeNodeList());
        effect.for__3().break__2().do__12(container);
    }

    /**
     * Sets the effect's sound from the audio's embedded blip reference. Nothing happens when the
     * audio, its sound element or the blip is absent.
     */
    private static void applySoundTrigger(ComponentResolver resolver,  NarrationMediaNode audio,
                                                  Effect effect) {
        if (audio != null && audio.if__5().try__2() != null) {
            BlipReference blip = ValueConverter.castTo(audio.if__5().try__2().do__12().if__3(), BlipReference.class);
            if (blip != null)
                effect.for__3().do__14(resolver.do__5(blip.do__10()));
        }
    }

    /**
     * Only conditions of event kind 4 that have a target element can set the trigger shape. When
     * several match, the last one wins because each overwrites the previous.
     */
    public static void resolveTriggerShape(Sequence sequence, TimingCondition[] conditions,
                                           ComponentResolver resolver) {
        for (TimingCondition condition : conditions) {
            if (condition.do__12() != 4 || condition.for__4() == null)
                continue;

            AnimationTarget target = ValueConverter.castTo(condition.for__4().if__3(), AnimationTarget.class);
            // Only shape targets ("spTgt") name a shape; other target kinds are ignored.
            if (target != null && "spTgt".equals(target.do__12().do__4())) {
                sequence.setTriggerShape(findShapeById(resolver,
                        ValueConverter.castTo(target.do__12().if__3(), TargetShapeElement.class).do__12()));
            }
        }
    }

    /**
     * Gives effects without a parent node a start value of 0. An effect whose parent id is greater
     * than a top-level child's id takes the sequence-wide value instead. Any null on the path
     * makes this do nothing.
     */
    private static void adjustEffectStarts(Sequence seq,  TimeNodeProperties node) {
        if (seq == null) return;
        if (node == null) return;
        if (node.try__2().static__2() == null) return;
        if (node.try__2().static__2().do__13() == null) return;

        Iterator iterator = node.try__2().static__2().do__13().iterator();
        try {
            while (iterator.hasNext()) {
                CommonTimeNodeWrapper child = ValueConverter.castTo(((NamedElement) iterator.next()).if__3(), CommonTimeNodeWrapper.class);
                if (child == null) continue;

                Iterator effects = seq.do__4().int__3().iterator();
                try {
                    while (effects.hasNext()) {
                        Effect effect = (Effect) effects.next();
                        if (effect.for__3().case__3() == null) {
                            effect.for__3().if__4(0);
                        } else if (effect.for__3().case__3().do__10().try__2() > child.do__10().try__2()) {
                            effect.for__3().if__4(seq.if__3().do__4().long__2());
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
     * Recursively builds effects from a "par" wrapper and its nested "par" children, adding every
     * real effect to the sequence in pre-order. It returns null when the wrapper carries only
     * grouping and no effect of its own.
     */
    public static Effect createEffectTree(Sequence seq, CommonTimeNodeWrapper parent,
                                          CommonTimeNodeWrapper wrapper, ComponentResolver resolver) {
        CommonTimeNode node = wrapper.do__10();
        Effect mainEffect = null;

        // Subtracting Long.MIN_VALUE and comparing with -1 is true exactly when the id equals
        // Long.MAX_VALUE. Such a node is treated as a pure container, and no effect is created for
        // it.
        if ((node.byte__3() - -2147483648L) != -1L) {
            mainEffect = createEffect(seq, parent, node, resolver);
            seq.do__4().int__3().addItem(mainEffect);
        }

        if (node.static__2() != null) {
            Iterator iterator = node.static__2().do__13().iterator();
            try {
                while (iterator.hasNext()) {
                    CommonTimeNodeWrapper child = ValueConverter.castTo(((NamedElement) iterator.next()).if__3(), CommonTimeNodeWrapper.class);
                    if (child != null) {
                        // Children get the wrapper, not this effect, as their parent node, so
                        // parent links point at time-node wrappers.
                        Effect effect = createEffectTree(seq, wrapper, child, resolver);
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
     * Each non-"indefinite" condition overwrites the delay, so the last parseable condition wins.
     * A list holding only "indefinite" leaves the delay untouched.
     */
    private static void applyTriggerDelay(CommonTimeNode node, ITiming timing) {
        if (node.native__2() != null) {
            for (TimingCondition condition : node.native__2().if__5()) {
                if (!"indefinite".equals(condition.if__5())) {
                    timing.setTriggerDelayTime(f.do__20(condition.if__5()));
                }
            }
        }
    }

    /**
     * Builds one Effect from a time node: timing, trigger type, behaviors, commands, iteration,
     * preset fields and its subtype. The node must have a child list, because element 0 of it is
     * read without a check.
     */
    private static Effect createEffect(Sequence seq, CommonTimeNodeWrapper parent, CommonTimeNode node,
                                       ComponentResolver resolver) {
        long id = node.byte__3();
        long entry = node.char__2();

        Effect effect = new Effect(seq);
        applyTimingAttributes(effect.getTiming(), node);
        // Infinite repeat combined with an end condition on the slide target, event 8, is read
        // back as "repeat until next click". writeEffect writes the same pair in reverse.
        if (effect.getTiming().getRepeatCount() == Float.POSITIVE_INFINITY &&
                hasSlideTarget(node.public__2(), (byte) 8)) {
            effect.getTiming().setRepeatUntilNextClick(true);
        }
        effect.for__3().if__5(parent);

        // When the sequence already has a shared value, it overrides the node's own node type.
        // Otherwise the node types 0, 1 and 2 map to trigger types 1, 2 and 0, which is the
        // inverse of the switch in writeEffect. Other values leave the default.
        if (seq.do__4().case__3() != null) {
            effect.getTiming().setTriggerType(seq.do__4().char__2());
        } else {
            switch (node.double__2()) {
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
        Iterator iterator = node.static__2().do__13().iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement container = (NamedElement) iterator.next();

                IBehavior behavior = null;

                AnimateBehavior behaviorNode = null;
                // One-element arrays act as out parameters for createBehavior.
                IBehavior[] behaviorRef = new IBehavior[]{behavior};
                AnimateBehavior[] behaviorNodeRef = new AnimateBehavior[]{behaviorNode};
                boolean result = createBehavior(container, seq, behaviorRef, behaviorNodeRef);
                behavior = behaviorRef[0];
                behaviorNode = behaviorNodeRef[0];

                // Unknown child elements return false and are skipped instead of failing the load.
                if (result) {
                    ((Behavior) behavior).do__4().do__8(effect);
                    co.do__4(behavior, container.if__3(), resolver);
                    effect.getBehaviors().add(behavior);
                    applyBehaviorTarget(seq, behaviorNode, effect, behavior, resolver);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // The node's command list is stored first, even when it is null, before the commands are
        // scanned.
        effect.for__3().do__13(node.switch__2());

        if (node.switch__2() != null) {
            Iterator commands = node.switch__2().do__13().iterator();
            try {
                while (commands.hasNext()) {
                    NamedElement container = (NamedElement) commands.next();
                    NarrationMediaNode audio = ValueConverter.castTo(container.if__3(), NarrationMediaNode.class);
                    if (audio != null) {
                        applySoundTrigger(resolver, audio, effect);
                    } else {
                        AnimationCommand command = ValueConverter.castTo(container.if__3(), AnimationCommand.class);
                        // Only the "onstopaudio" command sets the stop-sound flag; other commands
                        // are ignored.
                        if (command != null && "onstopaudio".equals(command.if__5())) {
                            effect.for__3().for__5(true);
                        }
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(commands, IDisposable.class)) {
                    ((IDisposable) commands).dispose();
                }
            }
        }

        if (node.return__2() != null) {
            effect.for__3().if__7(node.return__2().if__5());
            effect.for__3().if__6(node.return__2().do__12());
            effect.for__3().do__12(readFloatValue(node.return__2().for__4()));
        }

        effect.for__3().for__4(node.const__3());
        effect.for__3().do__11(node.case__3());
        // Values 4 and 5 are swapped here (4 becomes 5, 5 becomes 4), while 0 to 3 pass through
        // unchanged. Values outside 0 to 5 leave the field at its default.
        switch (effect.for__3().else__2()) {
            case 0:
                effect.for__3().int__4(0);
                break;
            case 1:
                effect.for__3().int__4(1);
                break;
            case 2:
                effect.for__3().int__4(2);
                break;
            case 3:
                effect.for__3().int__4(3);
                break;
            case 5:
                effect.for__3().int__4(4);
                break;
            case 4:
                effect.for__3().int__4(5);
                break;
        }
        effect.for__3().do__5((int) node.throw__2());
        // The flag is true only when the first child's target sub-element is "bg".
        // parsePresetClass returns 1 for that case.
        effect.for__3().do__6(
                parsePresetClass(f.if__5((NamedElement) node.static__2().do__13().get_Item(0))) == 1
        );
        effect.for__3().new__4(n6.do__18(id, node.case__3()));
        effect.for__3().try__3(n6.if__8(
                effect.for__3().else__2(), effect.for__3().class__2(), entry));

        return effect;
    }

    /**
     * The stored percentages are divided by 100, so 50 gives 0.5. writeEffect and writeBehaviors
     * multiply by 100 on the way back out.
     */
    private static void applyTimingAttributes(ITiming timing, CommonTimeNode node) {
        timing.setAccelerate(node.void__4() / 100.0f);
        timing.setDecelerate(node.break__3() / 100.0f);
        timing.setAutoReverse(node.catch__3());
        timing.setRepeatCount(f.do__20(node.goto__2()));
        timing.setRepeatDuration(f.do__20(node.long__2()));
        timing.setRestart(node.class__3());
        timing.setSpeed(node.this__2() / 100.0f);
        timing.setDuration(f.do__20(node.else__2()));
        // The trigger delay is applied last, from the begin conditions.
        applyTriggerDelay(node, timing);
    }

    /**
     * Returns null for any target that is not a shape target.
     */
    static IShape resolveTargetShape(ComponentResolver resolver, AnimationTarget target) {
        if ("spTgt".equals(target.do__12().do__4())) {
            return findShapeById(resolver, ValueConverter.castTo(target.do__12().if__3(), TargetShapeElement.class).do__12());
        }
        return null;
    }

    /**
     * Looks up a shape by its id in the resolver's map. It returns null for a null id, an unknown
     * id, or a mapped value that is not an IShape.
     */
    static  IShape findShapeById(ComponentResolver resolver,
                                               String id) {
        if (id == null) return null;
        if (resolver.do__4().containsKey(id)) {
            return ValueConverter.castTo(resolver.do__4().get_Item(id), IShape.class);
        }
        return null;
    }

    /**
     * Copies a behavior node's timing and attributes onto the behavior, then resolves what the
     * effect targets. The target is taken from the sequence when one is set there, otherwise from
     * the behavior's own target element.
     */
    private static void applyBehaviorTarget(Sequence seq, AnimateBehavior behaviorNode,  Effect effect,
                                            IBehavior behavior, ComponentResolver resolver) {
        cp config = ((Behavior) behavior).do__4();
        CommonTimeNode node = behaviorNode.try__2();

        applyTimingAttributes(behavior.getTiming(), node);

        config.do__5(behaviorNode.new__3());
        config.if__4(node.final__2());
        config.do__7(node.const__3());
        config.do__6(behaviorNode.int__3());

        // Values outside -1 to 1 leave the accumulate setting unchanged.
        switch (behaviorNode.for__4()) {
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
        behavior.setAdditive(behaviorNode.if__5());

        if (seq.do__4().case__3() != null) {
            effect.for__3().do__7(seq.do__4().case__3());
        } else {
            AnimationTarget target = behaviorNode.byte__3();
            // A behavior with no target element keeps whatever target the effect already has.
            if (target.do__12() == null)
                return;
            switch (elementTypes.indexOf(target.do__12().do__4())) {
                case 2: {
                    TargetShapeElement shapeTarget = ValueConverter.castTo(target.do__12().if__3(), TargetShapeElement.class);
                    effect.for__3().do__15(shapeTarget);
                    effect.for__3().do__7(findShapeById(resolver, shapeTarget.do__12()));

                    NamedElement textElement = shapeTarget.if__6();
                    if (textElement != null && "txEl".equals(textElement.do__4())) {
                        TextRangeTarget rangeTarget = ValueConverter.castTo(textElement.if__3(), TextRangeTarget.class);
                        AutoShape autoShape = ValueConverter.castTo(effect.for__3().int__3(), AutoShape.class);
                        // Text ranges need an AutoShape with at least one paragraph. The break
                        // leaves the switch with only the shape target set.
                        if (autoShape == null || autoShape.getTextFrame().getParagraphs().getCount() == 0)
                            break;

                        SlideRange range = ValueConverter.castTo(rangeTarget.do__12().if__3(), SlideRange.class);
                        if ("pRg".equals(rangeTarget.do__12().do__4())) {
                            IParagraphCollection paragraphs = autoShape.getTextFrame().getParagraphs();
                            // Both paragraph indexes must fall inside the current paragraph count,
                            // or the range is dropped without any error.
                            if ((int) range.do__10() < paragraphs.getCount()
                                    && (int) range.if__5() < paragraphs.getCount()) {
                                effect.do__6((int) range.do__10(), (int) range.if__5(),
                                        (ParagraphCollection) paragraphs);
                            }
                        } else if ("charRg".equals(rangeTarget.do__12().do__4())) {
                            // When a character range cannot be matched to whole paragraphs, the
                            // raw range is kept so it can be written back unchanged.
                            if (!applyTextRange(effect,  autoShape, range)) {
                                effect.for__3().do__10(range);
                            }
                        }
                    }
                }
                // Case 2 falls through to here after a break-less finish. Background, ink, slide
                // and sound targets carry no shape to resolve.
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
     * Maps a character range onto whole paragraphs by counting characters, with one extra per
     * paragraph break. For example, paragraphs "ab" and "cde" span 0 to 3 and 3 to 7, so the range
     * 3 to 7 selects paragraph 1 alone. It returns false for empty text or when no paragraphs
     * match both ends exactly.
     */
    private static boolean applyTextRange(Effect effect,  AutoShape autoShape,
                                                 SlideRange range) {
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
                // The test uses the System helper on the paragraph text. Paragraphs it flags add
                // one to the running count and can never be chosen as start or end.
                filledCount++;
            } else {
                // Masking with 4294967295 treats the range bounds as unsigned 32-bit values.
                if (start == -1 && filledCount == (range.do__10() & 4294967295L)) {
                    start = i;
                }
                int elementStart = filledCount + paragraph.getText().length() + 1;
                if (end == -1 && elementStart == (range.if__5() & 4294967295L)) {
                    end = i;
                }
                if (start > -1 && end > -1) {
                    effect.do__6(start, end, (ParagraphCollection) paragraphs);
                    return true;
                }
                filledCount = elementStart;
            }
        }
        return false;
    }

    /**
     * Chooses the behavior kind from the element name and returns its inner behavior node through
     * the out arrays. It returns false, with both outputs null, for names it does not recognise.
     */
    private static boolean createBehavior(NamedElement container, Sequence seq,
                                          IBehavior[] behaviorRef, AnimateBehavior[] behaviorNodeRef) {
        if ("animMotion".equals(container.do__4())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.if__3(), AnimateMotionElement.class).else__2();
            behaviorRef[0] = seq.do__4().else__2().createMotionEffect();
        } else if ("set".equals(container.do__4())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.if__3(), SetBehavior.class).if__5();
            behaviorRef[0] = seq.do__4().else__2().createSetEffect();
        } else if ("animEffect".equals(container.do__4())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.if__3(), TransitionFilterElement.class).int__3();
            behaviorRef[0] = seq.do__4().else__2().createFilterEffect();
        } else if ("anim".equals(container.do__4())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.if__3(), AnimateElement.class).byte__3();
            behaviorRef[0] = seq.do__4().else__2().createPropertyEffect();
        } else if ("animClr".equals(container.do__4())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.if__3(), AnimateColorElement.class).try__2();
            behaviorRef[0] = seq.do__4().else__2().createColorEffect();
        } else if ("animScale".equals(container.do__4())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.if__3(), ZoomEffect.class).new__3();
            behaviorRef[0] = seq.do__4().else__2().createScaleEffect();
        } else if ("animRot".equals(container.do__4())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.if__3(), AnimateRotationElement.class).int__3();
            behaviorRef[0] = seq.do__4().else__2().createRotationEffect();
        } else if ("cmd".equals(container.do__4())) {
            behaviorNodeRef[0] = ValueConverter.castTo(container.if__3(), AnimationCommand.class).for__4();
            behaviorRef[0] = seq.do__4().else__2().createCommandEffect();
        } else {
            behaviorRef[0] = null;
            behaviorNodeRef[0] = null;
        }

        return behaviorRef[0] != null;
    }

    /**
     * "tmAbs" holds an absolute time. "tmPct" is returned negated, so a negative result means a
     * percentage interval. addIterateInterval relies on this sign when writing.
     */
    private static float readFloatValue(NamedElement container) {
        switch (elementTypes.indexOf(container.do__4())) {
            case 7:
                return f.do__20(((StringValue) container.if__3()).do__10());
            case 8:
                return -((PercentageValue) container.if__3()).do__10();
        }
        throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.convert.StringHelper.concat("Unknown element \"",
                container.do__4(), "\""));
    }

    /**
     * Maps a behavior's target sub-element to a code: "bg" gives 1, "subSp" 2, "oleChartEl" 3,
     * "txEl" 4 and "graphicEl" 5. It returns 0 when there is no sub-element and throws for any
     * other sub-element.
     */
    private static byte parsePresetClass(AnimateBehavior behaviorNode) {
        if (behaviorNode == null || behaviorNode.byte__3() == null || behaviorNode.byte__3().do__12() == null)
            return 0;

        TargetShapeElement shapeElement = ValueConverter.castTo(behaviorNode.byte__3().do__12().if__3(), TargetShapeElement.class);
        if (shapeElement == null || shapeElement.if__6() == null)
            return 0;

        switch (elementTypes.indexOf(shapeElement.if__6().do__4())) {
            case 3: return 1;
            case 9: return 2;
            case 10: return 3;
            case 11: return 4;
            case 12: return 5;
        }
        throw new InvalidOperationException("Unknown element");
    }

    /**
     * Writes one sequence into the time node list. Kind 3 is the main sequence. Kind 4 is an
     * interactive sequence, written only when the registry accepts its trigger shape. An empty
     * sequence writes nothing. lastSerializedId carries the running node id across sequences and
     * is updated on return.
     */
    static void appendSequence(final Sequence seq, IShapeCollection slideShapes, final int[] lastSerializedId,
                               final TimeNodeList nodeList, azc audioRegistry) {
        if (seq.getCount() == 0) return;

        TimeNodeProperties seqNode = null;
        if (seq.do__4().do__4() == 3) {
            // The id is bumped before the seq node is created, so the node takes the next free id.
            lastSerializedId[0]++;

            seqNode = createSequenceNode(new NamedElement.XmlElementFactory() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(nodeList)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                }

                @Override
                public NamedElement createElement(String s) {
                    return nodeList.do__10(s);
                }
            }, lastSerializedId[0]);
        } else if (seq.do__4().do__4() == 4) {
            TimeNodeProperties localSeqNode;
            if (!audioRegistry.do__5(seq.getTriggerShape()))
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
                    return nodeList.do__10(s);
                }
            }, lastSerializedId[0]);
            seqNode = localSeqNode;
        } else throw new InvalidOperationException("Unknown sequence type");

        // Per-write state on the sequence is reset here so ids, the current group and time offsets
        // start fresh.
        CommonTimeNodeWrapper parentEffect = null;

        TimeNodeList timeList = null;
        seq.do__4().do__6(lastSerializedId[0]);
        seq.do__4().do__7(null);
        seq.do__4().for__4(0.0F);
        seq.do__4().if__4(0.0F);
        seq.do__4().do__8(0.0F);

        // A sequence with Count above 0 but no stored effects still gets one empty group.
        if (seq.do__4().int__3().size() == 0) {
            createEmptyGroup(seq, seqNode.try__2().new__3());
        } else {
            Dictionary<Long, CommonTimeNodeWrapper> groupMap = new Dictionary<Long, CommonTimeNodeWrapper>();
            Dictionary<Long, CommonTimeNodeWrapper> shapeMap = new Dictionary<Long, CommonTimeNodeWrapper>();

            for (int index = 0; index < seq.do__4().int__3().size(); index++) {
                Effect effect = (Effect) seq.do__4().int__3().get_Item(index);
                IShape shape = effect.for__3().int__3();
                boolean isGroupStart = isGroupStartEffect(seq, effect);

                // Effects whose target shape the registry rejects are skipped entirely, with no
                // node written.
                if (audioRegistry.do__5(shape)) {
                    if (timeList == null) {
                        timeList = seqNode.try__2().new__3();
                    }

                    long shapeId = f.if__6(shape);
                    long groupId = effect.for__3().if__3() & 4294967295L;

                    // A new parent group is chosen only for the first effect or when this effect
                    // does not start a group. Note that the maps are keyed separately by shape id
                    // and by group id.
                    if (parentEffect == null || !(isGroupStart)) {
                        if (!shapeMap.containsKey(Long.valueOf(shapeId))) {
                            parentEffect = getOrCreateGroup(shapeMap, shapeId, seq, timeList);
                        } else if (!groupMap.containsKey(Long.valueOf(groupId))) {
                            parentEffect = getOrCreateGroup(groupMap, groupId, seq, timeList);
                        } else if (ValueConverter.isInstanceOf(shape, IChart.class)) {
                            parentEffect = createEmptyGroup(seq, timeList);
                            parentEffect.do__10().new__3();
                        }
                    }

                    // A trigger of type 1 after the first effect resets the accumulated time
                    // offset.
                    if (index > 0 && effect.getTiming().getTriggerType() == 1) {
                        seq.do__4().do__8(0.0F);
                    }

                    // This guard catches the case where both maps already hold the key and the
                    // shape is not a chart, which leaves no parent group.
                    if (parentEffect == null) {
                        throw new NullReferenceException("JointElement couldn't be empty.");
                    }

                    final CommonTimeNodeWrapper localParentEffect = parentEffect;
                    // Trigger type 0 opens a new group under the parent, delayed by the current
                    // time offset, and so always starts a group.
                    if (effect.getTiming().getTriggerType() == 0) {
                        seq.do__4().do__7(createGroup(seq, new NamedElement.XmlElementFactory() {
                            @Override
                            public String getDelegateId() {
                                return System.identityHashCode(localParentEffect.do__10().static__2())
                                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                            }

                            @Override
                            public NamedElement createElement(String s) {
                                return localParentEffect.do__10().static__2().do__10(s);
                            }
                        }, seq.do__4().new__3()));
                        isGroupStart = true;
                    }

                    final CommonTimeNodeWrapper localParentEffect1 = parentEffect;
                    writeEffect(seq, effect, isGroupStart, new NamedElement.XmlElementFactory() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(localParentEffect1.do__10().static__2())
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                        }

                        @Override
                        public NamedElement createElement(String s) {
                            return localParentEffect1.do__10().static__2().do__10(s);
                        }
                    }, audioRegistry, nodeList);
                }
            }
        }

        lastSerializedId[0] = seq.do__4().if__3();
    }

    /**
     * Always creates a new group and registers it under the key. The caller checks first, because
     * addItem on an existing key would clash.
     */
    private static CommonTimeNodeWrapper getOrCreateGroup(Dictionary<Long, CommonTimeNodeWrapper> map,
                                        long groupId, Sequence seq, TimeNodeList nodeList) {
        CommonTimeNodeWrapper parentEffect = createEmptyGroup(seq, nodeList);
        parentEffect.do__10().new__3();
        map.addItem(Long.valueOf(groupId), parentEffect);
        return parentEffect;
    }

    /**
     * The group's begin delay is infinite, so it waits to be triggered instead of starting on its
     * own.
     */
    private static CommonTimeNodeWrapper createDefaultGroup(Sequence seq, NamedElement.XmlElementFactory factory) {
        return createGroup(seq, factory, Float.POSITIVE_INFINITY);
    }

    /**
     * Appends a "par" group, makes it the current group, gives it the next node id and sets its
     * begin delay. It also resets the running time to 0.
     */
    private static CommonTimeNodeWrapper createGroup(Sequence seq, NamedElement.XmlElementFactory factory,
                                   float delayTime) {
        seq.do__4().if__4(0.0F);

        CommonTimeNodeWrapper effect = (CommonTimeNodeWrapper) factory.createElement("par").if__3();
        seq.do__4().if__5(effect);

        int nodeId = seq.do__4().if__3() + 1;
        seq.do__4().do__6(nodeId);
        effect.do__10().do__13(nodeId);
        effect.do__10().for__7((byte) 2);
        effect.do__10().byte__4((byte) 7);
        effect.do__10().do__10().do__10().if__6(f.do__19(delayTime));
        return effect;
    }

    /**
     * Empty groups get node type 5. In an interactive sequence, the first group in the list begins
     * at 0 instead of waiting indefinitely.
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
                        return nodeList.do__10(s);
                    }
                });
        group.do__10().byte__4((byte) 5);
        if (seq.do__4().do__4() == 4 && nodeList.do__13().size() == 1) {
            group.do__10().native__2().if__5()[0].if__6(f.do__19(0.0F));
        }
        addDefaultCondition(seq, new com.aspose.slides.internal.en.for_() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(group.do__10().native__2())
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData.AddCond()";
            }

            public TimingCondition createCondition() {
                return group.do__10().native__2().do__10();
            }

            @Override
            public Object invoke() {
                return createCondition();
            }
        });
        return group;
    }

    /**
     * Adds a 0-delay condition tied to the previous node id when the first effect's trigger type
     * is 0 or 2. With a current id of 1, no target id is set.
     */
    private static void addDefaultCondition(Sequence seq,
                                            com.aspose.slides.internal.en.for_<TimingCondition> conditionSupplier) {
        Effect first = (Effect) seq.do__4().int__3().get_Item(0);
        if (first.getTiming().getTriggerType() == 0 || first.getTiming().getTriggerType() == 2) {
            TimingCondition condition = conditionSupplier.invoke();
            condition.if__6(f.do__19(0.0F));
            condition.do__13((byte) 0);
            IntValueElement3 target = (IntValueElement3) condition.do__10("tn").if__3();
            if (seq.do__4().if__3() != 1) {
                target.do__12(seq.do__4().if__3() - 1);
            }
        }
    }


    /**
     * Writes one effect as a "par" node with timing, iteration, trigger node type, behaviors and
     * media. It then advances the sequence's running times. useJoint reuses the current group when
     * one exists.
     */
    static void writeEffect(Sequence seq, Effect effect, boolean useJoint,
                            NamedElement.XmlElementFactory groupFactory, azc audioRegistry,
                            TimeNodeList timeContainer) {
        CommonTimeNodeWrapper parentEffect = useJoint && seq.do__4().for__3() != null
                ? seq.do__4().for__3() : createEffectGroup(effect, seq, groupFactory);
        TimeNodeList timeList = parentEffect.do__10().static__2();
        if (timeList == null) {
            timeList = parentEffect.do__10().new__3();
        }
        CommonTimeNodeWrapper node = (CommonTimeNodeWrapper) timeList.do__10("par").if__3();

        int nodeId = seq.do__4().if__3() + 1;
        seq.do__4().do__6(nodeId);
        node.do__10().do__13(nodeId);
        node.do__10().do__14(
                n6.do__16(effect.for__3().class__2(),
                        effect.for__3().else__2()));
        node.do__10().if__6(n6.long__3(effect.for__3().const__2()));
        node.do__10().do__15(effect.for__3().else__2());
        node.do__10().if__8(effect.getTiming().getAccelerate() * 100.0F);
        node.do__10().for__6(effect.getTiming().getDecelerate() * 100.0F);
        node.do__10().do__18(effect.getTiming().getAutoReverse());
        node.do__10().if__9((byte) effect.getTiming().getRestart());
        node.do__10().do__17(effect.getTiming().getSpeed() * 100.0F);

        // -1 means unset; any other value is written as an unsigned 32-bit number.
        if (effect.for__3().do__4() != -1) {
            node.do__10().for__8(effect.for__3().do__4() & 4294967295L);
        }
        if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(effect.getTiming().getDuration())) {
            node.do__10().do__16(f.do__19(effect.getTiming().getDuration()));
        }
        // A repeat count of 1 is the default and is left out. Repeat-until-click is encoded as an
        // end condition on the slide with event 8, added at most once.
        if (effect.getTiming().getRepeatCount() != 1.0f) {
            node.do__10().if__7(f.do__19(effect.getTiming().getRepeatCount()));
            if (effect.getTiming().getRepeatUntilNextClick() &&
                    !hasSlideTarget(node.do__10().public__2(), (byte) 8)) {
                addSlideTargetCondition(node.do__10().if__5(), (byte) 8);
            }
        }
        node.do__10().for__7((byte) effect.for__3().goto__2());

        // The iterate element is written only when one of its settings differs from the defaults.
        if (effect.for__3().void__2() || effect.for__3().this__2() != 0 ||
                effect.for__3().long__2() != 0.0f) {
            final IterateNode2 iterate = node.do__10().int__3();
            iterate.do__14(effect.for__3().void__2());
            iterate.do__13(effect.for__3().this__2());
            addIterateInterval(new NamedElement.XmlElementFactory() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(iterate)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLIterateDataElementData.AddIterateInterval(System.String)";
                }

                @Override
                public NamedElement createElement(String s) {
                    return iterate.do__10(s);
                }
            }, effect.for__3().long__2());
        }
        effect.for__3().do__9(node);
        // This is the inverse of the mapping in createEffect. Trigger types outside 0 to 2 throw.
        switch (effect.getTiming().getTriggerType()) {
            case 0:
                node.do__10().byte__4((byte) 2);
                break;
            case 1:
                node.do__10().byte__4((byte) 0);
                break;
            case 2:
                node.do__10().byte__4((byte) 1);
                break;
            default:
                throw new ArgumentOutOfRangeException("effect");
        }
        writeTriggerDelay(node, effect);
        // The running duration must be reset before writeBehaviors, which raises it to the longest
        // behavior end.
        seq.do__4().for__4(0.0F);
        writeBehaviors(seq, effect, node);
        aei.do__4(seq, effect, node, audioRegistry, timeContainer);

        float triggerDelay = com.aspose.slides.ms.convert.FloatUtils.isNaN(effect.getTiming().getTriggerDelayTime())
                ? 0.0F : effect.getTiming().getTriggerDelayTime();
        // Type 2 runs alongside the previous effect, so the group's time grows only if this effect
        // ends later. Other types run in sequence and add their length to the offsets.
        if (effect.getTiming().getTriggerType() == 2) {
            float endTime = seq.do__4().byte__3() + triggerDelay;
            if (endTime > seq.do__4().try__2()) {
                seq.do__4().do__8(seq.do__4().new__3() - seq.do__4().try__2());
                seq.do__4().do__8(seq.do__4().new__3() + endTime);
                seq.do__4().for__4(endTime);
                seq.do__4().if__4(seq.do__4().byte__3());
            }
        } else {
            seq.do__4().if__4(seq.do__4().byte__3() + triggerDelay);
            seq.do__4().for__4(seq.do__4().byte__3() + seq.do__4().try__2());
            seq.do__4().do__8(seq.do__4().new__3() + seq.do__4().try__2());
        }
    }

    private static void writeTriggerDelay( CommonTimeNodeWrapper parentEffect,
                                           Effect effect) {
        parentEffect.do__10().do__10().do__10().if__6(f.do__19(effect.getTiming().getTriggerDelayTime()));
    }

    private static void writeBehaviors(Sequence seq, Effect effect,
                                       CommonTimeNodeWrapper parentEffect) {
        TimeNodeList timeNodeList = null;
        if (effect.getBehaviors().getCount() > 0) {
            timeNodeList = parentEffect.do__10().new__3();
        }
        Iterator iterator = effect.getBehaviors().iterator();
        try {
            while (iterator.hasNext()) {
                IBehavior behavior = (IBehavior) iterator.next();
                cp config = ((Behavior) behavior).do__4();

                AnimateBehavior[] behaviorNodes = new AnimateBehavior[]{null};

                final TimeNodeList timeList = timeNodeList;
                co.do__5(behavior, new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(timeList)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String s) {
                        return timeList.do__10(s);
                    }
                }, behaviorNodes);
                AnimateBehavior behaviorNode = behaviorNodes[0];
                if (behaviorNode == null) {
                    throw new PptxException("fail.");
                }

                switch (behavior.getAccumulate()) {
                    case -1:
                        behaviorNode.if__6((byte) -1);
                        break;
                    case 0:
                        behaviorNode.if__6((byte) 0);
                        break;
                    case 1:
                        behaviorNode.if__6((byte) 1);
                        break;
                }
                behaviorNode.do__13(config.if__3());
                CommonTimeNode node = behaviorNode.try__2();

                if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(behavior.getTiming().getDuration())) {
                    node.do__16(f.do__19(behavior.getTiming().getDuration()));
                }
                node.do__17(behavior.getTiming().getSpeed() * 100.0F);
                node.if__8(behavior.getTiming().getAccelerate() * 100.0F);
                node.for__6(behavior.getTiming().getDecelerate() * 100.0F);
                node.do__18(behavior.getTiming().getAutoReverse());
                if (behavior.getTiming().getRepeatCount() != 1.0f) {
                    node.if__7(f.do__19(behavior.getTiming().getRepeatCount()));
                }
                behaviorNode.do__12((byte) behavior.getAdditive());

                TargetShapeElement shapeTargetElement = (TargetShapeElement) behaviorNode.byte__3().do__10("spTgt").if__3();
                shapeTargetElement.if__5(f.do__22(effect.for__3().int__3()));

                if (ValueConverter.isInstanceOf(effect.for__3().int__3(), Chart.class) &&
                        !hc.do__8(effect)) {
                    hc.do__4(shapeTargetElement,
                            seq.do__4().int__3(), effect, (Chart) effect.for__3().int__3());
                }

                if (effect.for__3().for__3()) {
                    if (shapeTargetElement.if__6() == null)
                        shapeTargetElement.do__10("bg");
                }

                if (effect.for__3().short__2() != null && effect.for__3().short__2().if__6() != null) {
                    GraphicAnimation animation = ValueConverter.castTo(effect.for__3().short__2().if__6().if__3(), GraphicAnimation.class);
                    if (animation != null) {
                        shapeTargetElement.do__13(new NamedElement("graphicEl", animation));
                    } else {
                        TypeLevelInfo info = ValueConverter.castTo(effect.for__3().short__2().if__6().if__3(), TypeLevelInfo.class);
                        if (info != null) {
                            shapeTargetElement.do__13(new NamedElement("oleChartEl", info));
                        }
                    }
                }

                node.for__7((byte) config.int__3());
                behaviorNode.int__4(config.do__4());
                node.int__4(config.for__3());
                int nodeId = seq.do__4().if__3() + 1;
                seq.do__4().do__6(nodeId);
                node.do__13(nodeId);
                float triggerDelay = com.aspose.slides.ms.convert.FloatUtils.isNaN(behavior.getTiming().getTriggerDelayTime())
                        ? 0.0f : behavior.getTiming().getTriggerDelayTime();
                // This tracks the longest delay plus duration among the behaviors. For example,
                // behaviors with delay 0.5 and duration 1 and with delay 0 and duration 1.2 give
                // 1.5.
                if (triggerDelay + behavior.getTiming().getDuration() > seq.do__4().byte__3()) {
                    seq.do__4().for__4(triggerDelay + behavior.getTiming().getDuration());
                }
                if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(behavior.getTiming().getTriggerDelayTime())) {
                    node.do__10().do__10().if__6(
                            f.do__19(behavior.getTiming().getTriggerDelayTime()));
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Type 2 always starts a group. Type 0 starts one only when a current group already exists.
     */
    private static boolean isGroupStartEffect(Sequence sequence, Effect effect) {
        return effect.getTiming().getTriggerType() == 2 ||
                effect.getTiming().getTriggerType() == 0 && sequence.do__4().for__3() != null;
    }

    private static CommonTimeNodeWrapper createEffectGroup( Effect effect,
                                          Sequence sequence,
                                          NamedElement.XmlElementFactory factory) {
        CommonTimeNodeWrapper effectGroup = (CommonTimeNodeWrapper) factory.createElement("par").if__3();
        sequence.do__4().do__7(effectGroup);
        int nodeId = sequence.do__4().if__3() + 1;
        sequence.do__4().do__6(nodeId);
        effectGroup.do__10().do__13(nodeId);
        effectGroup.do__10().for__7((byte) 2);
        // The node type is copied from the effect's stored node when there is one, otherwise it is
        // 7.
        effectGroup.do__10().byte__4(
                effect.for__3().case__3() == null ? (byte) 7
                        : effect.for__3().case__3().do__10().double__2());

        TimingCondition beginCondition = effectGroup.do__10().do__10().do__10();
        // The stored begin condition is reused when present. Otherwise the group begins at the
        // sequence's current time offset.
        if (effect.for__3().case__3() != null &&
                effect.for__3().case__3().do__10().native__2() != null &&
                effect.for__3().case__3().do__10().native__2().if__5() != null &&
                effect.for__3().case__3().do__10().native__2().if__5().length > 0) {
            beginCondition.if__6(effect
                    .for__3().case__3().do__10()
                    .native__2().if__5()[0].if__5());
        } else {
            beginCondition.if__6(f.do__19(sequence.do__4().new__3()));
        }
        return effectGroup;
    }

    /**
     * A main sequence node: never-ending duration, node type 3, previous navigation on event 9 and
     * next on event 8, both on the slide.
     */
    private static TimeNodeProperties createSequenceNode(NamedElement.XmlElementFactory factory, int id) {
        TimeNodeProperties node = (TimeNodeProperties) factory.createElement("seq").if__3();
        node.try__2().do__13(id);
        node.do__12((byte) 1);
        node.if__6((byte) 1);
        node.try__2().do__16(f.do__19(Float.POSITIVE_INFINITY));
        node.try__2().byte__4((byte) 3);
        addSlideTargetCondition(node.do__10(), (byte) 9);
        addSlideTargetCondition(node.if__5(), (byte) 8);
        return node;
    }

    /**
     * An interactive sequence node: node type 4, started and ended by a click on the trigger shape
     * (event 4). Its event-3 condition at time 0 uses runtime node 3.
     */
    private static TimeNodeProperties createInteractiveSequence(Sequence sequence,
                                                 NamedElement.XmlElementFactory factory, int id) {
        TimeNodeProperties node = (TimeNodeProperties) factory.createElement("seq").if__3();
        node.try__2().do__13(id);
        node.do__12((byte) 1);
        node.if__6((byte) 1);
        node.try__2().byte__4((byte) 4);
        node.try__2().if__9((byte) 1);
        node.try__2().for__7((byte) 2);
        node.try__2().new__4("cancelBubble");
        addShapeTargetCondition(node.try__2().do__10(),
                f.do__22(sequence.getTriggerShape()));
        addShapeTargetCondition(node.if__5(), f.do__22(sequence.getTriggerShape()));
        TimingCondition cond = node.try__2().for__4();
        cond.do__13((byte) 3);
        cond.if__6(f.do__19(0.0F));
        ((IntegerValue) cond.do__10("rtn").if__3()).do__10(3);
        return node;
    }

    private static void addSlideTargetCondition( TimingConditionList conditionList, byte event) {
        TimingCondition condition = conditionList.do__10();
        condition.do__13(event);
        condition.if__6(f.do__19(0.0F));
        ((AnimationTarget) condition.do__10("tgtEl").if__3()).do__10("sldTgt");
    }

    private static boolean hasSlideTarget( TimingConditionList list, byte event) {
        if (list == null || list.if__5() == null || list.if__5().length == 0)
            return false;

        for (TimingCondition condition : list.if__5()) {
            if (condition.do__12() != event || condition.for__4() == null)
                continue;

            AnimationTarget timingTarget = ValueConverter.castTo(condition.for__4().if__3(), AnimationTarget.class);
            if (timingTarget != null && "sldTgt".equals(timingTarget.do__12().do__4()))
                return true;
        }
        return false;
    }

    private static void addShapeTargetCondition(TimingConditionList conditionList, String shapeId) {
        TimingCondition condition = conditionList.do__10();
        condition.do__13((byte) 4);
        condition.if__6(f.do__19(0.0F));

        ((TargetShapeElement) ((AnimationTarget) condition.do__10("tgtEl").if__3())
                .do__10("spTgt").if__3()).if__5(shapeId);
    }

    /**
     * Values of 0 or below are percentages stored as positive numbers, which is the inverse of
     * readFloatValue. Positive values are absolute times and are written only when the check at
     * the call site passes.
     */
    private static void addIterateInterval(NamedElement.XmlElementFactory factory, float interval) {
        if (interval <= 0.0F) {
            ((PercentageValue) factory.createElement("tmPct").if__3()).do__12(-interval);
        } else {
            StringValue value = (StringValue) factory.createElement("tmAbs").if__3();
            if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(interval)) {
                value.do__12(f.do__19(interval));
            }
        }
    }
}
