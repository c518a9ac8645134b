/*
 * Converts a slide's animation timing tree between its XML element form (SlideTiming) and the
 * in-memory timeline of sequences, effects and text animations. On load, loadTimeLine walks the
 * root node's children into the main and interactive sequences, then turns the build list into
 * TextAnimation entries. On save, writeTimeLine rebuilds the time node list and the build list
 * from the timeline and assigns node ids through a shared counter. It also appends audio and video
 * nodes for media shapes that no existing node targets. The remaining static helpers convert
 * times, shape ids and paragraph-to-character positions, and look up behaviors for both
 * directions.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.odf.AnimateColorElement;
import com.aspose.slides.internal.odf.AnimateElement;
import com.aspose.slides.internal.odf.AnimateMotionElement;
import com.aspose.slides.internal.odf.AnimateRotationElement;
import com.aspose.slides.internal.odf.AnimationCommand;
import com.aspose.slides.internal.odf.AnimationTarget;
import com.aspose.slides.internal.odf.AudioBehavior;
import com.aspose.slides.internal.odf.BuildGraphic;
import com.aspose.slides.internal.odf.BuildList;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.CommonTimeNodeHolder;
import com.aspose.slides.internal.odf.CommonTimeNodeWrapper;
import com.aspose.slides.internal.odf.ElementReader;
import com.aspose.slides.internal.odf.FullScreenMediaNode;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NarrationMediaNode;
import com.aspose.slides.internal.odf.PointOffset;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.ShapeBuildInfo;
import com.aspose.slides.internal.odf.ShapeBuildTarget;
import com.aspose.slides.internal.odf.SlideBuildOptions;
import com.aspose.slides.internal.odf.SlideRange;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.internal.odf.TargetShapeElement;
import com.aspose.slides.internal.odf.TextRangeTarget;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeNodeProperties;
import com.aspose.slides.internal.odf.TimingNodeType;
import com.aspose.slides.internal.odf.TransitionFilterElement;
import com.aspose.slides.internal.odf.ZoomEffect;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerFormatter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;

class TimeLineLoader {
    /**
     * Container element names that getCommonTimeNode can unwrap; any other name yields null there
     * and is ignored by collectNodeIds.
     */
    private static final List<String> validNodeTypes = new List<>();
    /**
     * The index order is significant: both loadAnimationNodes and writeTimeLine switch on indexOf,
     * with 0 for bldP and 1 to 3 for the three shape-build element kinds.
     */
    private static final NameIndex buildTypes = new NameIndex("bldP", "bldDgm", "bldOleChart", "bldGraphic");

    static {
        validNodeTypes.addItem("par");
        validNodeTypes.addItem("seq");
        validNodeTypes.addItem("excl");
        validNodeTypes.addItem("audio");
        validNodeTypes.addItem("video");
    }

    /**
     * A null timing, an absent list or an empty list leaves the timeline untouched. The first node
     * must unwrap to a common time node of type 8, or reading fails. Its children are loaded
     * before the build list, because matching build entries looks up effects already placed in the
     * sequences.
     */
    public static void loadTimeLine(IAnimationTimeLine timeLine, SlideTiming timing, ComponentResolver componentResolver) {
        if (timing == null || timing.getTimeNodeList() == null || timing.getTimeNodeList().getItems().size() == 0)
            return;

        CommonTimeNode driver = getCommonTimeNode(timing.getTimeNodeList().getItems().get_Item(0));
        if (driver == null || driver.getNodeType() != 8)
            throw new PptxReadException("TimeLine.Load, error reading slide.");

        if (driver.getChildList() == null || driver.getChildList().getItems().size() == 0)
            return;

        loadNodes(driver.getChildList().getItems(), timeLine, componentResolver);
        // The main sequence comes first, then the interactive ones; loadAnimationNodes keeps the
        // last sequence in this order that has effects for a shape.
        List<ISequence> animGroup = new List<>();
        animGroup.addItem(timeLine.getMainSequence());
        animGroup.addRange(timeLine.getInteractiveSequences());
        loadAnimationGroup(timeLine, animGroup, timing, componentResolver);
    }

    /**
     * loadNode handles exactly these two values, so any node filtered in here never reaches its
     * throwing default.
     */
    private static boolean isSupportedNodeType(byte nodeType) {
        return nodeType == 3 || nodeType == 4;
    }

    /**
     * Elements whose name is not a known container, or whose node type is unsupported, are skipped
     * silently rather than reported.
     */
    private static void loadNodes(IGenericEnumerable<NamedElement> timingNodes, IAnimationTimeLine timeLine, ComponentResolver componentResolver) {
        for (NamedElement elem : timingNodes) {
            CommonTimeNode common = getCommonTimeNode(elem);
            if (common == null)
                continue;

            byte nodeType = common.getNodeType();
            if (!isSupportedNodeType(nodeType))
                continue;

            loadNode(nodeType, timeLine, elem, componentResolver);
        }
    }

    /**
     * Type 3 fills the existing main sequence, and type 4 creates a new interactive sequence for
     * each node. The element may hold either a TimeNodeProperties or a CommonTimeNodeWrapper, and
     * each form is handled in its own way.
     */
    private static void loadNode(byte nodeType, IAnimationTimeLine timeLine, NamedElement elem, ComponentResolver componentResolver) {
        switch (nodeType) {
            case 3: {
                TimeNodeProperties timeNodeProperties = ValueConverter.castTo(elem.getElement(), TimeNodeProperties.class);
                AnimationBuilder.buildSequence((Sequence) timeLine.getMainSequence(), timeNodeProperties, componentResolver);
                break;
            }
            case 4: {
                // The sequence is added with a null trigger before the element is inspected, so it
                // stays in the collection even if neither cast below succeeds.
                Sequence iSeq = (Sequence) timeLine.getInteractiveSequences().add(null);
                TimeNodeProperties timeNodeProperties = ValueConverter.castTo(elem.getElement(), TimeNodeProperties.class);
                if (timeNodeProperties != null) {
                    // The trigger shape is resolved from the node's start conditions before the
                    // sequence is built from the same properties.
                    if (timeNodeProperties.getCommonTimeNode().getStartConditionList() != null)
                        AnimationBuilder.resolveTriggerShape(iSeq, timeNodeProperties.getCommonTimeNode().getStartConditionList().getConditions(), componentResolver);
                    AnimationBuilder.buildSequence(iSeq, timeNodeProperties, componentResolver);
                    break;
                }

                // Fallback form: the child list is handed to processNodeList directly instead of
                // going through buildSequence.
                CommonTimeNodeWrapper seqwraper = ValueConverter.castTo(elem.getElement(), CommonTimeNodeWrapper.class);
                if (seqwraper != null) {
                    if (iSeq.getFirstNode().getNodeType() == 4 && seqwraper.getCommonTimeNode().getStartConditionList() != null)
                        AnimationBuilder.resolveTriggerShape(iSeq, seqwraper.getCommonTimeNode().getStartConditionList().getConditions(), componentResolver);
                    AnimationBuilder.processNodeList(iSeq, seqwraper.getCommonTimeNode().getChildList(), componentResolver);
                }

                break;
            }
            default:
                throw new ArgumentOutOfRangeException("nodeType", EnumHelper.getName(TimingNodeType.class, nodeType), "Not a general sequence");
        }
    }

    /**
     * Any runtime failure in either step is rethrown as a PptxException that keeps the original as
     * its cause.
     */
    private static void loadAnimationGroup(IAnimationTimeLine timeLine, List<ISequence> animGroup, SlideTiming timeNodes, ComponentResolver componentResolver) {
        try {
            addUnmatchedEffects(timeLine, animGroup);
            if (timeNodes.getBuildList() != null)
                loadAnimationNodes(timeLine, animGroup, timeNodes.getBuildList().getBuildItems(), componentResolver);
        }
        catch (RuntimeException exception) {
            throw new PptxException("reading animation group failed.", exception);
        }
    }

    /**
     * An effect with a negative group id has no build entry to tie it to, so it gets its own
     * preset TextAnimation holding just that effect. These presets are skipped when bldP entries
     * are written back.
     */
    private static void addUnmatchedEffects(IAnimationTimeLine timeLine, List<ISequence> animGroup) {
        for (ISequence item : animGroup) {
            Sequence seq = (Sequence) item;
            for (IEffect effectItem : seq.getEffects()) {
                Effect eff = (Effect) effectItem;
                if (eff.getGroupId() >= 0)
                    continue;

                TextAnimation textAnimation = new TextAnimation();
                textAnimation.isPreset = true;
                textAnimation.setSequence(seq);
                textAnimation.getBuildParams().getEffects().addItem(eff);
                // An effect that animates the background is also passed through addEffect, in
                // addition to being added to the effect list above.
                if (eff.getAnimateBackground())
                    textAnimation.getBuildParams().addEffect(eff);

                textAnimation.getBuildParams().setTargetShape(eff.getTargetShape());
                textAnimation.finish();
                ((AnimationTimeLine) timeLine).textAnimations.addAnimation(textAnimation);

            }
        }
    }

    /**
     * Each build-list element is dispatched by its name's position in buildTypes. A name that does
     * not map to 0 through 3 reaches the default branch, which throws.
     */
    private static void loadAnimationNodes(IAnimationTimeLine timeLine, List<ISequence> animGroup, IGenericEnumerable<NamedElement> childNodes, ComponentResolver componentResolver) {
        for (NamedElement elem : childNodes) {
            switch (buildTypes.indexOf(elem.getName())) {
                case 0: {
                    SlideBuildOptions bldP = (SlideBuildOptions) elem.getElement();
                    String sId = bldP.getShapeId();
                    IShape shape = null;
                    // An unknown shape id leaves shape null, and the lookups below are then made
                    // with a null shape.
                    if (componentResolver.getComponentsByName().containsKey(sId))
                        shape = (IShape) componentResolver.getComponentsByName().get_Item(sId);

                    long groupId = bldP.getGroupId();

                    Sequence sequence = null;
                    // There is no break, so when several sequences hold effects for the shape, the
                    // last match wins.
                    for (ISequence seq : animGroup) {
                        if (((Sequence) seq).getEffectsByShape(shape).length > 0)
                            sequence = (Sequence) seq;
                    }
                    // Missing effects are only a warning. The lookup's warn is preferred, then the
                    // context's, and if neither exists the warning is dropped.
                    if (sequence == null) {
                        String warningText = StringExtensions.format("No effects found for animation, id: {0}, groupId: {1}", sId, groupId);
                        if (componentResolver.getLookup() != null)
                            componentResolver.getLookup().warn(warningText, 99);
                        else if (componentResolver.getContext() != null)
                            componentResolver.getContext().warn(warningText, 99);
                    }

                    // The text animation is created even when no sequence matched. In that case it
                    // keeps the resolved shape as its target and has no effects.
                    TextAnimation textAnimation = ((TextAnimationCollection) timeLine.getTextAnimationCollection()).add();
                    textAnimation.setSequence(sequence);
                    if (textAnimation.getSequence() != null) {

                        IEffect[] effects = textAnimation.getSequence().getEffectsByShape(shape);
                        for (IEffect item : effects) {
                            Effect eff = (Effect) item;
                            // Only effects whose group id equals the entry's group id are
                            // collected. For example, with groupId 2, effects in groups 1 and 2 on
                            // the same shape leave only the group 2 effect.
                            if (eff.getGroupId() == (groupId & 0xffffffffL)) {
                                textAnimation.getBuildParams().getEffects().addItem(eff);
                                if (eff.getAnimateBackground())
                                    textAnimation.getBuildParams().addEffect(eff);
                            }
                        }

                        // The target shape comes from the first matching-shape effect rather than
                        // from the resolved shape, so the effect's own target is kept.
                        textAnimation.getBuildParams().setTargetShape(((Effect) effects[0]).getTargetShape());
                    } else
                        textAnimation.getBuildParams().setTargetShape(shape);

                    // A missing advAuto counts as "indefinite", which is stored as
                    // Integer.MIN_VALUE. writeTimeLine maps that value back to "indefinite". A
                    // numeric value such as "500" becomes a delay of 500.
                    String advAuto = bldP.getAdvAuto() != null ? bldP.getAdvAuto() : "indefinite";
                    textAnimation.getBuildParams().setDelay("indefinite".equals(advAuto) ? Integer.MIN_VALUE : NumberParser.parseInt(advAuto));
                    textAnimation.getBuildParams().setStopOnEnd(bldP.isRev());
                    textAnimation.finish();

                    // Maps the element's build value to buildType. 1 stays 1, 2 with levels 1 to 5
                    // becomes 2 to 6, and 3 or 4 become 0. Any other value leaves buildType as it
                    // was.
                    switch (bldP.getBuild()) {
                        case 1:
                            textAnimation.buildType = 1;
                            break;
                        case 2:
                            switch ((int) bldP.getBuildLevel()) {
                                case 1:
                                    textAnimation.buildType = 2;
                                    break;
                                case 2:
                                    textAnimation.buildType = 3;
                                    break;
                                case 3:
                                    textAnimation.buildType = 4;
                                    break;
                                case 4:
                                    textAnimation.buildType = 5;
                                    break;
                                case 5:
                                    textAnimation.buildType = 6;
                                    break;
                            }
                            break;
                        case 3:
                        case 4:
                            textAnimation.buildType = 0;
                            break;
                    }

                    break;
                }
                // For these three kinds the raw element is kept on the main sequence's build list,
                // but only when its shape id names a known component. writeTimeLine later re-emits
                // these elements.
                case 1: {
                    ShapeBuildTarget sbt = (ShapeBuildTarget) elem.getElement();
                    if (componentResolver.getComponentsByName().containsKey(sbt.getShapeId()))
                        ((Sequence) timeLine.getMainSequence()).getBuildList().addItem(elem);
                    break;
                }
                case 2: {
                    ShapeBuildInfo sbi = (ShapeBuildInfo) elem.getElement();
                    if (componentResolver.getComponentsByName().containsKey(sbi.getShapeId()))
                        ((Sequence) timeLine.getMainSequence()).getBuildList().addItem(elem);
                    break;
                }
                case 3: {
                    BuildGraphic bsh = (BuildGraphic) elem.getElement();
                    if (componentResolver.getComponentsByName().containsKey(bsh.getShapeId()))
                        ((Sequence) timeLine.getMainSequence()).getBuildList().addItem(elem);
                    break;
                }
                default:
                    throw new com.aspose.slides.exceptions.Exception();
            }
        }
    }

    /**
     * Returns null for names outside validNodeTypes. The audio and video containers reach the
     * common node through their media node. The final throw runs only if the name list and this
     * chain disagree.
     */
    public static CommonTimeNode getCommonTimeNode(NamedElement containerNode) {
        CommonTimeNode nodeTime;
        if (!isValidNodeType(containerNode.getName())) return null;
        if ("par".equals(containerNode.getName())) {
            CommonTimeNodeWrapper nodeProps = ValueConverter.castTo(containerNode.getElement(), CommonTimeNodeWrapper.class);
            nodeTime = nodeProps.getCommonTimeNode();
        } else if ("seq".equals(containerNode.getName())) {
            TimeNodeProperties nodeProps = ValueConverter.castTo(containerNode.getElement(), TimeNodeProperties.class);
            nodeTime = nodeProps.getCommonTimeNode();
        } else if ("excl".equals(containerNode.getName())) {
            CommonTimeNodeHolder nodeProps = ValueConverter.castTo(containerNode.getElement(), CommonTimeNodeHolder.class);
            nodeTime = nodeProps.getCommonTimeNode();
        } else if ("audio".equals(containerNode.getName())) {
            NarrationMediaNode nodeProps = ValueConverter.castTo(containerNode.getElement(), NarrationMediaNode.class);
            nodeTime = nodeProps.getCMediaNode().getCommonTimeNode();
        } else if ("video".equals(containerNode.getName())) {
            FullScreenMediaNode nodeProps = ValueConverter.castTo(containerNode.getElement(), FullScreenMediaNode.class);
            nodeTime = nodeProps.getCMediaNode().getCommonTimeNode();
        } else {
            throw new InvalidOperationException("CommonTimeNodeParent inconsistency");
        }
        return nodeTime;
    }

    /**
     * The timing object is required. Both sequences being empty returns before anything is added,
     * leaving the existing timing content as it was.
     */
    public static void writeTimeLine(IAnimationTimeLine timeLine, IShapeCollection shapes, SlideTiming timing, AudioRegistry audioRegistry) {
        if (timing == null) {
            throw new InvalidOperationException();
        }

        // nodeId is threaded through the helpers in one-element arrays so that each writer
        // continues numbering where the previous one stopped.
        int nodeId = 0;
        if (timeLine.getInteractiveSequences().getCount() == 0 && timeLine.getMainSequence().getCount() == 0)
            return;

        CommonTimeNodeWrapper mainNode = (CommonTimeNodeWrapper) timing.addTimeNodeList().createNode("par").getElement();
        mainNode.getCommonTimeNode().setNodeType((byte) 8);
        mainNode.getCommonTimeNode().setId(++nodeId);
        // Root node: type 8 (the form loadTimeLine requires of the first node when reading), no
        // preset class, indefinite duration, restart 2 ("never").
        mainNode.getCommonTimeNode().setPresetClass((byte) -1);
        mainNode.getCommonTimeNode().setDuration(formatTimeValue(Float.POSITIVE_INFINITY));
        mainNode.getCommonTimeNode().setRestart((byte) 2);

        TimeNodeList childs = mainNode.getCommonTimeNode().createChildList();
        if (timeLine.getMainSequence().getCount() > 0) {
            int[] arr = new int[1];
            // The main sequence's numbering starts from 1, the root's id. appendSequence returns
            // the last id it used in the same slot.
            arr[0] = 1;
            AnimationBuilder.appendSequence(
                    (Sequence) timeLine.getMainSequence(),
                    shapes,
                    arr,
                    childs,
                    audioRegistry);
            nodeId = arr[0];
        }

        for (ISequence effects : timeLine.getInteractiveSequences()) {
            int[] arr = new int[1];
            arr[0] = nodeId;
            AnimationBuilder.appendSequence((Sequence) effects, shapes, arr, childs, audioRegistry);
            nodeId = arr[0];
        }

        // The build list is rebuilt from scratch. Non-bldP entries from the old list are kept, and
        // bldP entries are regenerated from the text animations below.
        BuildList oldList = timing.getBuildList();
        timing.setBuildList(null);
        timing.addBuildList();
        if (oldList != null) {
            for (NamedElement current : oldList.getBuildItems()) {
                if (!"bldP".equals(current.getName()))
                    timing.getBuildList().addBuildItem(current);
            }
        }

        int animationGroupId = 0;
        // animationGroupId counts only animations that produce a bldP entry. It supplies the group
        // id for effects that have none.
        for (Object animationItem : timeLine.getTextAnimationCollection()) {
            TextAnimation animation = (TextAnimation) animationItem;
            if (animation.getBuildParams().getEffects().size() == 0)
                continue;

            // The loop stops at the first effect with no timing wrapper, or with start and end
            // ranges where either segment is null. So a single such effect is enough to skip the
            // whole animation.
            boolean allEffectsHaveNoTiming = false;
            for (Effect effect : animation.getBuildParams().getEffects()) {
                allEffectsHaveNoTiming = effect.getCommonTimeNodeWrapper() == null;
                if (!allEffectsHaveNoTiming && effect.getStartRange() != null && effect.getEndRange() != null)
                    allEffectsHaveNoTiming = effect.getStartRange().getSegment() == null || effect.getEndRange().getSegment() == null;

                if (allEffectsHaveNoTiming)
                    break;
            }
            if (allEffectsHaveNoTiming)
                continue;

            // Group ids and text ranges are applied before the preset check, so preset animations
            // still get their ranges written even though they get no bldP entry.
            applyBuildGroup(animation, animationGroupId);

            if (animation.isPreset)
                continue;

            if (timing.getBuildList() == null)
                throw new PptxException("Internal error: animation build list is not initialized");

            SlideBuildOptions bldP = (SlideBuildOptions) timing.getBuildList().addBuild("bldP").getElement();

            if (animation.getBuildParams().getTargetShape() != null)
                bldP.setShapeId(formatShapeId(animation.getBuildParams().getTargetShape()));

            Effect mainEffect = animation.getBuildParams().getEffects().get_Item(0);
            // The first effect's own group id is kept when it is 0 or more; otherwise the running
            // counter is used. Both are masked to an unsigned 32-bit value.
            bldP.setGroupId(mainEffect.getGroupId() > -1 ?
                    mainEffect.getGroupId() & 0xffffffffL : animationGroupId & 0xffffffffL);
            bldP.setExpand(animation.getBuildParams().getEffects().size() > 1);
            // Integer.MIN_VALUE is the sentinel for "indefinite" set when loading. Other delays
            // are formatted with the invariant culture, so 500 becomes "500".
            bldP.setAdvAuto(animation.getBuildParams().getDelay() == Integer.MIN_VALUE ? "indefinite" : IntegerFormatter.format(animation.getBuildParams().getDelay(), CultureInfo.getInvariantCulture()));
            bldP.setRev(animation.getBuildParams().isReverse());

            // Inverse of the load mapping: buildType 0 is written as 4, 1 as 1, and 2 to 6 as
            // build 2 with levels 1 to 5. Any other value falls back to 3. For example, a loaded
            // build 3 becomes buildType 0 and is written back as 4.
            int buildType = 3;
            switch (animation.getBuildType()) {
                case 0:
                    buildType = 4;
                    break;
                case 1:
                    buildType = 1;
                    break;
                case 2:
                    buildType = 2;
                    bldP.setBuildLevel(1L);
                    break;
                case 3:
                    buildType = 2;
                    bldP.setBuildLevel(2L);
                    break;
                case 4:
                    buildType = 2;
                    bldP.setBuildLevel(3L);
                    break;
                case 5:
                    buildType = 2;
                    bldP.setBuildLevel(4L);
                    break;
                case 6:
                    buildType = 2;
                    bldP.setBuildLevel(5L);
                    break;
            }
            bldP.setBuild(buildType);
            bldP.setAnimBg(animation.getBuildParams().getSound() != null);
            ++animationGroupId;
        }

        // Shape-build elements kept from loading are re-added only when the shape id parses to a
        // number the audio registry contains. bldP and unknown names leave strShapeId null and are
        // skipped.
        for (NamedElement elem : ((Sequence) timeLine.getMainSequence()).getBuildList()) {
            String strShapeId = null;
            switch (buildTypes.indexOf(elem.getName())) {
                case 1:
                    ShapeBuildTarget sbt = ValueConverter.castTo(elem.getElement(), ShapeBuildTarget.class);
                    strShapeId = sbt.getShapeId();
                    break;
                case 2:
                    ShapeBuildInfo sbi = ValueConverter.castTo(elem.getElement(), ShapeBuildInfo.class);
                    strShapeId = sbi.getShapeId();
                    break;
                case 3:
                    BuildGraphic bsh = ValueConverter.castTo(elem.getElement(), BuildGraphic.class);
                    strShapeId = bsh.getShapeId();
                    break;
            }
            if (!StringExtensions.isNullOrEmpty(strShapeId) &&
                    audioRegistry.containsShapeId(NumberParser.parseLong(strShapeId)))
                timing.getBuildList().addBuildItem(elem);
        }

        // An empty build list is removed instead of being written as an empty element.
        if (timing.getBuildList().getBuildItems().size() == 0) {
            timing.setBuildList(null);
        }

        int[] arrNodeId = new int[1];
        arrNodeId[0] = nodeId;
        // Audio frames are numbered before video frames, both continuing from the last sequence
        // id.
        writeAudioFrames(shapes, arrNodeId, childs, audioRegistry);
        writeVideoFrames(shapes, arrNodeId, childs, audioRegistry);
        nodeId = arrNodeId[0];

        // If nothing was appended under the root, the whole time node list is dropped.
        if (childs.getItems().size() == 0) {
            timing.setTimeNodeList(null);
        }
    }

    /**
     * For non-preset animations, effects with group id -1 take the given group id on their timing
     * node. Range rewriting is then skipped when buildType is 0. Preset animations skip both of
     * those steps and always get ranges applied.
     */
    private static void applyBuildGroup(TextAnimation animation, int groupId) {
        for (Effect effect : animation.getBuildParams().getEffects()) {
            if (!animation.isPreset) {
                if (effect.getGroupId() == -1) {
                    effect.getCommonTimeNodeWrapper().getCommonTimeNode().setGroupId(groupId & 0xffffffffL);
                }
                if (animation.buildType == 0)
                    continue;
            }

            // The paragraph or character range is written into the child list first. Then
            // character positions are computed for the sub time node list.
            applyParagraphRanges(effect, effect.getCommonTimeNodeWrapper().getCommonTimeNode().getChildList());
            applyCharRanges(effect, effect.getCommonTimeNodeWrapper().getCommonTimeNode().getSubTnLst());
        }
    }

    /**
     * For each behavior that targets a shape, adds a text element target when none exists yet. A
     * paragraph range is used when the effect has start and end ranges; otherwise its character
     * range is used if it has one. Background effects and targets that already hold a text element
     * are left unchanged.
     */
    private static void applyParagraphRanges(Effect effect, TimeNodeList childList) {
        if (childList == null) return;

        for (NamedElement item : childList.getItems()) {
            AnimateBehavior setBehavior = getTargetBehavior(item);

            if (setBehavior == null || effect.getAnimateBackground())
                continue;

            TargetShapeElement targetElem = ValueConverter.castTo(setBehavior.getTargetElement().getTarget().getElement(), TargetShapeElement.class);
            if (targetElem == null)
                continue;

            if (effect.getStartRange() != null && effect.getEndRange() != null) {
                if (targetElem.getTarget() == null) {
                    TextRangeTarget textRange = (TextRangeTarget) targetElem.createTarget("txEl").getElement();
                    SlideRange rangeStart = (SlideRange) textRange.createRange("pRg").getElement();
                    rangeStart.setStart(effect.getStartRange().getStart() & 0xffffffffL);
                    // The range runs from the start range's start to the end range's start, both
                    // as unsigned values. For example, starts 1 and 3 give the range 1 to 3.
                    rangeStart.setEnd(effect.getEndRange().getStart() & 0xffffffffL);
                }
            } else if (effect.getCharRange() != null && targetElem.getTarget() == null) {
                TextRangeTarget textRange = (TextRangeTarget) targetElem.createTarget("txEl").getElement();
                SlideRange rangeStart = (SlideRange) textRange.createRange("charRg").getElement();
                rangeStart.setStart(effect.getCharRange().getStart());
                rangeStart.setEnd(effect.getCharRange().getEnd());
            }
        }
    }

    /**
     * Converts paragraph indices into character positions with the two helpers below. When either
     * index cannot be resolved, the range keeps its previous values.
     */
    private static void setCharRange(SlideRange range, IAutoShape shape, long start, long end) {
        int textStart = getCharIndexOfParagraph(shape, start);
        int textEnd = getCharIndexAfterParagraph(shape, end);

        if (textStart == -1 || textEnd == -1)
            return;

        range.setStart(textStart & 0xffffffffL);
        range.setEnd(textEnd & 0xffffffffL);
    }

    /**
     * Only existing "charRg" targets on effects that have start and end ranges are rewritten.
     * Their values are recomputed from paragraph indices, so the shape must be an auto shape with
     * a text frame.
     */
    private static void applyCharRanges(Effect effect, TimeNodeList childList) {
        if (childList == null) return;

        for (NamedElement item : childList.getItems()) {
            AnimateBehavior setBehavior = getTargetBehavior(item);

            if (setBehavior == null || effect.getAnimateBackground())
                continue;

            TargetShapeElement targetElem = ValueConverter.castTo(setBehavior.getTargetElement().getTarget().getElement(), TargetShapeElement.class);
            if (targetElem == null)
                continue;

            if (effect.getStartRange() == null || effect.getEndRange() == null || targetElem.getTarget() == null)
                continue;

            TextRangeTarget targetBuilder = (TextRangeTarget) targetElem.getTarget().getElement();

            if (targetBuilder.getRange() != null && "charRg".equals(targetBuilder.getRange().getName())) {
                SlideRange range = (SlideRange) targetBuilder.getRange().getElement();

                IAutoShape shape = ValueConverter.castTo(effect.getTargetShape(), IAutoShape.class);
                if (shape != null) {
                    setCharRange(range, shape,
                            effect.getStartRange().getStart() & 0xffffffffL,
                            effect.getEndRange().getStart() & 0xffffffffL);
                }
            }
        }
    }

    /**
     * Walks group shapes recursively and shares the nodeId slot, so ids keep increasing across
     * nesting levels. An audio node is added only for an audio frame no existing node targets, and
     * the registry is then marked modified.
     */
    private static void writeAudioFrames(IShapeCollection shapes, int[] nodeId, TimeNodeList timing, AudioRegistry audioRegistry) {
        if (shapes == null) return;

        for (IShape shape : shapes) {
            IGroupShape group = ValueConverter.castTo(shape, IGroupShape.class);
            if (group != null) {
                writeAudioFrames(group.getShapes(), nodeId, timing, audioRegistry);
                continue;
            }

            IAudioFrame audio = ValueConverter.castTo(shape, IAudioFrame.class);

            if (audio == null)
                continue;

            if (hasMatchingAudioNode(shape, timing, audioRegistry))
                continue;

            NarrationMediaNode media = (NarrationMediaNode) timing.createNode("audio").getElement();

            ShapeAnimator.fillAudioNode(media, audio, ++nodeId[0], getShapeId(audio));
            audioRegistry.setModified(true);
        }
    }

    /**
     * Same walk as writeAudioFrames for video frames. The match check also looks only at audio
     * nodes, and the registry is not marked modified here.
     */
    private static void writeVideoFrames(IShapeCollection shapes, int[] nodeId, TimeNodeList timing, AudioRegistry audioRegistry) {
        if (shapes == null) return;

        for (IShape shape : shapes) {
            IGroupShape group = ValueConverter.castTo(shape, IGroupShape.class);
            if (group != null) {
                writeVideoFrames(group.getShapes(), nodeId, timing, audioRegistry);
                continue;
            }

            VideoFrame video = ValueConverter.castTo(shape, VideoFrame.class);
            if (video == null)
                continue;

            if (hasMatchingAudioNode(shape, timing, audioRegistry))
                continue;

            FullScreenMediaNode media = (FullScreenMediaNode) timing.createNode("video").getElement();
            ShapeAnimator.fillVideoNode(media, video, ++nodeId[0], getShapeId(video));
        }
    }

    /**
     * A shape absent from the registry never matches. Otherwise, only top-level items that cast to
     * NarrationMediaNode are compared against the registry id formatted as a string.
     */
    private static boolean hasMatchingAudioNode(IShape shape, TimeNodeList timing, AudioRegistry audioRegistry) {
        long audioId;

        Long[] tempOut_audioId = {0L};
        boolean found = audioRegistry.getShapeIds().tryGetValue(shape, tempOut_audioId);
        audioId = tempOut_audioId[0];
        if (found) {
            for (NamedElement item : timing.getItems()) {
                NarrationMediaNode media = ValueConverter.castTo(item.getElement(), NarrationMediaNode.class);
                if (media == null)
                    continue;
                if (matchesMediaTarget(media.getCMediaNode(), NumberParser.formatLong(audioId)))
                    return true;
            }
        }
        return false;
    }


    /**
     * A null behavior, target or inner element, or an element that is not a shape target, gives
     * false instead of throwing.
     */
    private static boolean matchesMediaTarget(AudioBehavior behavior, String strId) {
        if (behavior == null)
            return false;
        AnimationTarget target = behavior.getTargetElement();
        if (target == null)
            return false;
        if (target.getTarget() == null)
            return false;

        TargetShapeElement ts = ValueConverter.castTo(target.getTarget().getElement(), TargetShapeElement.class);
        if (ts == null)
            return false;

        return StringExtensions.equalsValue(ts.getShapeId(), strId);
    }

    /**
     * Converts seconds to whole milliseconds. For example, 1.5f becomes "1500", and either
     * infinity becomes "indefinite".
     */
    static String formatTimeValue(float val) {
        if (FloatChecker.isInfinity(val)) return "indefinite";
        return (NumberParser.formatInt(ValueConverter.toInt32(IndexMath.roundToInt(val * 1000.0F), 14)));
    }

    /**
     * Inverse of formatTimeValue: "2500" gives 2.5f, "indefinite" gives positive infinity, and
     * null gives NaN. The parse still runs for other non-numeric text.
     */
    static float parseTimeValue(String val) {
        if (val == null) {
            return Float.NaN;
        }

        if ("indefinite".equals(val)) return Float.POSITIVE_INFINITY;
        return (NumberParser.parseFloat(val) / 1000.0f);
    }

    /**
     * Copies both coordinates of the point onto the offset element.
     */
    static void setTimeRange(PointOffset off, PointF f) {
        off.setX(f.getX());
        off.setY(f.getY());
    }

    /**
     * Tests the element against each animation element kind in turn and returns its behavior. Any
     * other kind returns null, and callers skip such items.
     */
    static AnimateBehavior getTargetBehavior(NamedElement namedElement) {
        AnimateBehavior behavior = null;
        ElementReader value = namedElement.getElement();
        if (ValueConverter.isInstanceOf(value, AnimateColorElement.class))
            behavior = ((AnimateColorElement) value).getBehavior();
        else if (ValueConverter.isInstanceOf(value, AnimationCommand.class))
            behavior = ((AnimationCommand) value).getCommonBehavior();
        else if (ValueConverter.isInstanceOf(value, TransitionFilterElement.class))
            behavior = ((TransitionFilterElement) value).getBehavior();
        else if (ValueConverter.isInstanceOf(value, AnimateMotionElement.class))
            behavior = ((AnimateMotionElement) value).getBehavior();
        else if (ValueConverter.isInstanceOf(value, AnimateElement.class))
            behavior = ((AnimateElement) value).getBehavior();
        else if (ValueConverter.isInstanceOf(value, AnimateRotationElement.class))
            behavior = ((AnimateRotationElement) value).getBehavior();
        else if (ValueConverter.isInstanceOf(value, ZoomEffect.class))
            behavior = ((ZoomEffect) value).getCommonBehavior();
        else if (ValueConverter.isInstanceOf(value, SetBehavior.class)) behavior = ((SetBehavior) value).getCommonBehavior();

        return behavior;
    }

    /**
     * Requires a Shape instance, since the cast throws for other IShape implementations. Returns
     * the id as a decimal string, the form compared in matchesMediaTarget.
     */
    static String formatShapeId(IShape shape) {
        return NumberParser.formatLong(((Shape) shape).getShapeIdHolder().getId());
    }

    static long getShapeId(IShape shape) {
        return ((Shape) shape).getShapeIdHolder().getId();
    }

    /**
     * Returns the character offset where the given paragraph starts, counting one extra position
     * after each paragraph. With paragraphs "Ab", "" and "Cde", index 0 gives 0 and index 2 gives
     * 4. An empty paragraph is never matched, so index 1 gives -1, as does an index past the end.
     */
    static int getCharIndexOfParagraph(IAutoShape shape, long paragraphIndex) {
        int shapeParIndex = 0;
        int charIndex = 0;
        for (IParagraph par : shape.getTextFrame().getParagraphs()) {
            if (!StringExtensions.isNullOrEmpty(par.getText())) {
                if (charIndex == (paragraphIndex & 0xffffffffL))
                    return shapeParIndex;

                shapeParIndex += par.getText().length();
            }

            shapeParIndex++;
            charIndex++;
        }

        return -1;
    }

    /**
     * Returns the offset just past the given paragraph, including its trailing position. With
     * "Ab", "" and "Cde", index 0 gives 3, index 1 gives 4 and index 2 gives 8. Unlike the start
     * helper, empty paragraphs do match, and an index past the end gives -1.
     */
    static int getCharIndexAfterParagraph(IAutoShape shape, long paragraphIndex) {
        int charIndex = 0;
        int currIndex = 0;
        for (IParagraph par : shape.getTextFrame().getParagraphs()) {
            currIndex++;

            if (!StringExtensions.isNullOrEmpty(par.getText()))
                currIndex += par.getText().length();

            if (charIndex == (paragraphIndex & 0xffffffffL))
                return currIndex;

            charIndex++;
        }

        return -1;
    }

    public static boolean isValidNodeType(String nodeName) {
        return validNodeTypes.containsItem(nodeName);
    }

    /**
     * Walks the node and its descendants depth first, overwriting the holder with each visited id.
     * For a root with id 1 and children 2 and 3, the holder ends at 3. Names outside
     * validNodeTypes return without touching the holder.
     */
    static void collectNodeIds(NamedElement containerNode, long[] iNodeId) {
        if (!isValidNodeType(containerNode.getName()))
            return;

        CommonTimeNode common = getCommonTimeNode(containerNode);
        if (common == null)
            throw new PptxReadException("TimeLine.TNid, error reading slide.");

        iNodeId[0] = common.getId() & 0xffffffffL;

        if (common.getChildList() != null && common.getChildList().getItems() != null) {
            for (NamedElement timingNode : common.getChildList().getItems()) {
                collectNodeIds(timingNode, iNodeId);
            }
        }
    }

    /**
     * Feeds each top-level node's walk the value left by the previous one and returns the final
     * holder value. A slide with no timing, no list or no items gives 0.
     */
    static long getMaxNodeId(Slide slide) {
        long maxNodeId = 0;
        SlideTiming timing = slide.getSlideElement().getSlideTiming();
        if (timing == null || timing.getTimeNodeList() == null || timing.getTimeNodeList().getItems() == null)
            return maxNodeId;

        for (NamedElement namedElement : timing.getTimeNodeList().getItems()) {
            long[] _tmp_iNodeId = new long[1];
            _tmp_iNodeId[0] = maxNodeId;
            collectNodeIds(namedElement, _tmp_iNodeId);
            maxNodeId = _tmp_iNodeId[0];
        }

        return maxNodeId;
    }
}
