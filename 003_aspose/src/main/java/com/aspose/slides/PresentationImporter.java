/*
 * Imports a package stream into a presentation, or builds a default master slide when the package
 * holds no parts. For each part, a fresh ResourceRegistry is created and shared by every step of
 * that pass. The pass registers the part's content type, loads images, audio and video into the
 * registry, applies master theme data and groups root parts by media target. It then imports the
 * part's shapes, VBA project and presentation properties. Last, it reads each collected media
 * shape's slide timing nodes to set play mode, looping, rewind and volume, and resolves pending
 * hyperlinks. Runtime failures come out as one of two read exceptions.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.odf.AnimationTarget;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.FullScreenMediaNode;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NarrationMediaNode;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.internal.odf.TargetShapeElement;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.packaging2.DocumentLoadException;
import com.aspose.slides.internal.packaging2.MediaPart;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.PackageContents;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.RelationshipTypes;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

import java.util.Iterator;

class PresentationImporter {
    /**
     * Replaced with a new registry at the start of each import pass; the instance helpers below
     * read this field, so they work on whichever registry the current pass created.
     */
    private ResourceRegistry importContext;

    /**
     * Any RuntimeException raised while reading is rethrown wrapped, so callers see only
     * PptxUnsupportedFormatException or PptxReadException from here.
     */
    public final void importPresentation(Presentation presentation, SeekableStream stream,
                                         PresentationHost source, InterruptionToken interruptionToken) {
        try {
            PackageContents contents = new PackageContents(stream, false);

            // With no parts there is nothing to import, so the presentation gets a default master
            // with layouts, color mapping and styles instead.
            if (contents.getParts().size() == 0) {
                // The registry must exist before applyMasterOverride, because
                // MasterThemeSerializer is built with it.
                importContext = new ResourceRegistry(presentation, interruptionToken);

                applyMasterOverride(contents, presentation);

                // Eleven layouts are added to this master, one for each byte value passed below.
                MasterSlide master = MasterSlideFactory.createMasterSlide(presentation);
                LayoutFactory.createLayout(master, (byte) 0);
                LayoutFactory.createLayout(master, (byte) 15);
                LayoutFactory.createLayout(master, (byte) 31);
                LayoutFactory.createLayout(master, (byte) 28);
                LayoutFactory.createLayout(master, (byte) 32);
                LayoutFactory.createLayout(master, (byte) 10);
                LayoutFactory.createLayout(master, (byte) 11);
                LayoutFactory.createLayout(master, (byte) 33);
                LayoutFactory.createLayout(master, (byte) 34);
                LayoutFactory.createLayout(master, (byte) 24);
                LayoutFactory.createLayout(master, (byte) 26);

                ((Background) master.getBackground()).getStyleColor().setSchemeColor(2);

                // Each of the twelve slots 0 to 11 is mapped to the same index, so the mapping is
                // an identity.
                ColorMapping colorMap = ((BaseThemeManager) master.getThemeManager()).getColorMapping();
                colorMap.setMapping(0, (byte) 0);
                colorMap.setMapping(1, (byte) 1);
                colorMap.setMapping(2, (byte) 2);
                colorMap.setMapping(3, (byte) 3);
                colorMap.setMapping(4, (byte) 4);
                colorMap.setMapping(5, (byte) 5);
                colorMap.setMapping(6, (byte) 6);
                colorMap.setMapping(7, (byte) 7);
                colorMap.setMapping(8, (byte) 8);
                colorMap.setMapping(9, (byte) 9);
                colorMap.setMapping(10, (byte) 10);
                colorMap.setMapping(11, (byte) 11);

                ((Background) master.getBackground()).setStyleIndex(3);
                ((FillFormat) ((TextStyle) master.getTitleStyle()).getParagraphFormats()[1].getCharacterFormat().getFillFormat())
                        .getSolidFillColor().setSchemeColor(3);

                ((MasterSlideCollection) presentation.getMasters()).add(master);
                // Refreshed only after it has been added to the presentation's master collection.
                master.refresh();
            } else {
                // Each part gets its own pass with its own registry, but the register and apply
                // steps below walk the whole package every pass, not just this part.
                for (int slideIndex = 0; slideIndex < contents.getParts().size(); slideIndex++) {
                    importContext = new ResourceRegistry(presentation, interruptionToken);
                    presentation.getPartRegistry().addContentType(PresentationContentTypes.getIndex(
                            ((Part) contents.getParts().get_Item(slideIndex)).getContentType().getValue(),
                            0));
                    // Images, audio and video are loaded into the registry before the part's
                    // shapes are imported with that same registry.
                    registerRelations(contents, presentation);
                    registerAudio(contents, presentation);
                    registerVideo(contents, presentation);
                    applyMasterOverride(contents, presentation);
                    groupShapesByTarget(contents, importContext);
                    // Shapes imported here are collected by the registry, and finishMediaShapes
                    // walks that collection afterwards, so the call order must stay.
                    importShape((Part) contents.getParts().get_Item(slideIndex), presentation);
                    importVbaProject(contents, presentation);
                    importPresentationProps(contents, presentation);
                    // Runs after the shape import because it walks the shapes the registry
                    // gathered during that import.
                    finishMediaShapes(contents, presentation, importContext);

                    // For every part but the last, later parts go into the host context's
                    // presentation rather than the one passed in; after the last part the variable
                    // is left unchanged.
                    if (slideIndex < contents.getParts().size() - 1) {
                        presentation = source.getContext().getPresentation();
                    }
                }
            }
        } catch (RuntimeException exception) {
            // A DocumentLoadException becomes an unsupported-format error; every other runtime
            // exception becomes a generic read error, both keeping the original as cause.
            if (ValueConverter.isInstanceOf(exception, DocumentLoadException.class)) {
                throw new PptxUnsupportedFormatException(exception.getMessage(), exception);
            }
            throw new PptxReadException(exception.getMessage(), exception);
        }
    }

    /**
     * For every part in the package, each related part of MediaPart.TYPE is loaded as an image, so
     * a part referenced from two sources is passed to loadImage twice.
     */
    private void registerRelations(PackageContents contents, IPresentation presentation) {
        for (com.aspose.slides.internal.packaging2.Part source : contents.getPartArray()) {
            for (com.aspose.slides.internal.packaging2.Part item : source.getRelationshipsByType(
                    MediaPart.TYPE)) {
                importContext.loadImage(item);
            }
        }
    }

    /**
     * Matches by content type prefix, so for example "audio/mpeg" is loaded while "video/mp4" is
     * left to registerVideo.
     */
    private void registerAudio(PackageContents contents, IPresentation presentation) {
        for (com.aspose.slides.internal.packaging2.Part item : contents.getAllParts()) {
            if (StringExtensions.startsWith(item.getContentType().getValue(), "audio/")) {
                importContext.loadAudio(item);
            }
        }
    }

    private void registerVideo(PackageContents contents, IPresentation presentation) {
        for (com.aspose.slides.internal.packaging2.Part item : contents.getAllParts()) {
            if (StringExtensions.startsWith(item.getContentType().getValue(), "video/")) {
                importContext.loadVideo(item);
            }
        }
    }

    /**
     * Without master theme data the presentation keeps the themes it already has.
     */
    private void applyMasterOverride(PackageContents contents, IPresentation presentation) {
        if (contents.getMasterThemeData() != null) {
            new MasterThemeSerializer(contents.getMasterThemeData(), importContext)
                    .loadThemes(presentation);
        }
    }

    /**
     * Groups root parts by the target of their first MEDIA relationship into the registry's
     * pending map: outer key is the target, inner SortedList maps part name to part. For example,
     * parts A and B whose first media link both point at target T end up as T → {A, B}; parts with
     * no media link are skipped.
     */
    static void groupShapesByTarget(PackageContents contents, ResourceRegistry importContext) {
        for (com.aspose.slides.internal.packaging2.Part item : contents.getRootParts()) {
            com.aspose.slides.internal.packaging2.Relationship[] targetAudios =
                    item.getRelationships().getByType(RelationshipTypes.MEDIA);
            if (targetAudios != null && targetAudios.length > 0) {
                SortedList groupedTargets = importContext.getPendingHyperlinks();
                // The inner list is created on first sight of a target, so later parts with the
                // same target join the existing group.
                if (!groupedTargets.containsKey(targetAudios[0].getTarget())) {
                    importContext.getPendingHyperlinks().addItem(targetAudios[0].getTarget(),
                            new SortedList());
                }

                ((SortedList) groupedTargets.get_Item(targetAudios[0].getTarget()))
                        .addItem(item.getName(), item);
            }
        }
    }

    private void importShape(com.aspose.slides.internal.packaging2.Part part,
                             IPresentation presentation) {
        // The importer reads the part and writes the resulting shapes into the presentation, using
        // the registry for shared resources.
        new ShapeImporter(part, importContext).importInto(presentation);
    }

    /**
     * A missing VBA project leaves the presentation and part registry untouched.
     */
    private void importVbaProject(PackageContents contents, IPresentation presentation) {
        if (contents.getVbaProject() == null) {
            return;
        }

        // The project must be loaded first, because the key stored below is read back from the
        // presentation's VBA project after loading.
        new VbaProjectAccessor().loadVbaProject(contents.getVbaProject().getData(), presentation);
        ((Presentation) presentation).getPartRegistry().setVbaProjectId(contents.getVbaProject().getData());
        ((Presentation) presentation).getPartRegistry().setVbaProjectKey(((VbaProject) presentation.getVbaProject())
                .getKey());
        // Marks the project data as consumed by this import.
        contents.getVbaProject().setProcessed(true);
    }

    private void importPresentationProps(PackageContents contents, IPresentation presentation) {
        if (contents.getPresentationProps() == null) {
            return;
        }

        ((Presentation) presentation).getPartRegistry().setPresentationPropsId(
                contents.getPresentationProps().getData());
        contents.getPresentationProps().setProcessed(true);
    }

    /**
     * Audio and video frames get their timing-based settings, auto shapes apply their pending
     * changes, and any other shape is left alone; hyperlinks are resolved only after every shape
     * has been visited.
     */
    static void finishMediaShapes(PackageContents contents, IPresentation presentation,
                                  ResourceRegistry importContext) {
        {
            Iterator disposable = (importContext.getShapes()).iterator();
            try {
                while (disposable.hasNext()) {
                    IShape item = (IShape) disposable.next();
                    if (ValueConverter.isInstanceOf(item, IAudioFrame.class)) {
                        setupAudioFrame((IAudioFrame) item);
                    } else if (ValueConverter.isInstanceOf(item, IVideoFrame.class)) {
                        setupVideoFrame((IVideoFrame) item);
                    } else if (ValueConverter.isInstanceOf(item, IAutoShape.class)) {
                        ((AutoShape) item).applyPendingChanges();
                    }
                }
            } finally {
                // The iterator is disposed in finally, so it is released even when a setup call
                // throws.
                if (ValueConverter.isDisposableIterator(disposable, IDisposable.class)) {
                    ((IDisposable) disposable).dispose();
                }
            }
        }
        importContext.resolveHyperlinks();
    }

    /**
     * Reads the slide timing nodes that target this video frame and maps them onto the frame's
     * playback options and the media holder's play mode.
     */
    private static void setupVideoFrame(IVideoFrame videoFrame) {
        IMediaRelationHolder mediaHolder = ((VideoFrame) videoFrame).getMediaHolder();
        SlideTiming timing = ((BaseSlide) videoFrame.getSlide()).getSlideElement().getSlideTiming();

        // Without slide timing the frame is left as it is and its play mode is not reset.
        if (timing == null) {
            return;
        }

        FullScreenMediaNode fsmediaNode = null;
        NamedElement[] mediaNodes = findTargetingNodes(timing.getTimeNodeList(), videoFrame);

        // Starts as -1; if no timing node targets the frame, the loop below never runs and the
        // mode stays -1 while the volume is left unchanged.
        mediaHolder.setPlayMode(-1);

        // The play mode and volume logic sits inside this loop, so it runs once per targeting
        // node, and fsmediaNode keeps the latest full-screen node seen so far.
        for (NamedElement namedElem : mediaNodes) {
            if (ValueConverter.isInstanceOf(namedElem.getElement(), FullScreenMediaNode.class)) {
                fsmediaNode = (FullScreenMediaNode) namedElem.getElement();
                videoFrame.setHideAtShowing(!fsmediaNode.getCMediaNode().isVisible());
                // Looping is on only when the repeat count parses to positive infinity.
                videoFrame.setPlayLoopMode(ParamHelper.parseTimeValue(
                        fsmediaNode.getCMediaNode().getTiming().getRepeatCount()) == Float.POSITIVE_INFINITY);
                videoFrame.setFullScreenMode(fsmediaNode.isFullScreen());
                // Rewinding is on only when the restart mode is 0.
                videoFrame.setRewindVideo(fsmediaNode.getCMediaNode().getTiming().getRestartMode() == 0);

                int volumeLevel;
                if (fsmediaNode.getCMediaNode().isMuted()) {
                    volumeLevel = 0;
                } else {
                    // Muted nodes give volume 0; otherwise the percentage is bucketed by
                    // toVolumeLevel.
                    volumeLevel = toVolumeLevel(fsmediaNode.getCMediaNode().getVolume());
                }

                videoFrame.setVolume(volumeLevel);
            }

            List<IEffect> interactiveEffects = new List<IEffect>();
            {
                Iterator disposable =
                        (videoFrame.getSlide().getTimeline().getInteractiveSequences()).iterator();
                try {
                    while (disposable.hasNext()) {
                        ISequence sequence = (ISequence) disposable.next();
                        for (IEffect effect : sequence.getEffectsByShape(videoFrame)) {
                            interactiveEffects.addItem(effect);
                        }
                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(disposable, IDisposable.class)) {
                        ((IDisposable) disposable).dispose();
                    }
                }
            }

            IEffect[] effects = videoFrame.getSlide().getTimeline().getMainSequence()
                    .getEffectsByShape(videoFrame);

            // One main-sequence effect plus exactly one interactive effect gives mode 2 when the
            // full-screen preset is 999 (read as unsigned 32-bit via the mask). Otherwise it gives
            // 3 when the effect's trigger type is 1, else 0, and 0 when no full-screen node has
            // been seen. Exactly one interactive effect alone gives mode 1; other counts keep the
            // current mode.
            if (effects.length == 1 && interactiveEffects.size() == 1) {
                if (fsmediaNode != null) {
                    if ((fsmediaNode.getCMediaNode().getPresetValue() & 0xFFFFFFFFL) == 999L) {
                        mediaHolder.setPlayMode(2);
                    } else {
                        mediaHolder.setPlayMode(effects[0].getTiming().getTriggerType() == 1 ? 3 : 0);
                    }
                } else {
                    mediaHolder.setPlayMode(0);
                }
            } else if (interactiveEffects.size() == 1) {
                mediaHolder.setPlayMode(1);
            }

            // Volume becomes -1 for each iteration before any full-screen node has been seen.
            if (fsmediaNode == null) {
                videoFrame.setVolume(-1);
            }
        }
    }

    /**
     * Buckets a percentage into four levels: 80 or more gives 3, 50 to below 80 gives 2, 20 to
     * below 50 gives 1, anything lower gives 0. For example 79.9 gives 2 and 19 gives 0; NaN fails
     * every comparison and also gives 0.
     */
    static int toVolumeLevel(float percentage) {
        if (percentage >= 80) {
            return 3;
        } else if (percentage >= 50) {
            return 2;
        } else if (percentage >= 20) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Unlike the video path, a slide without timing gets an empty SlideTiming created and stored
     * on it, so the rest of the method always has a node list to search.
     */
    private static void setupAudioFrame(IAudioFrame audioFrame) {
        SlideElementBase slideElement = ((BaseSlide) audioFrame.getSlide()).getSlideElement();

        if (slideElement.getSlideTiming() == null) {
            slideElement.setSlideTiming(new SlideTiming());
        }

        NamedElement[] mediaNodes = findTargetingNodes(slideElement.getSlideTiming().getTimeNodeList(),
                audioFrame);
        NarrationMediaNode mediaNode = null;

        // When several narration nodes target the frame, the last one's settings win and mediaNode
        // keeps that last one.
        for (NamedElement namedElem : mediaNodes) {
            if (ValueConverter.isInstanceOf(namedElem.getElement(), NarrationMediaNode.class)) {
                mediaNode = (NarrationMediaNode) namedElem.getElement();
                audioFrame.setHideAtShowing(!mediaNode.getCMediaNode().isVisible());
                audioFrame.setPlayLoopMode(ParamHelper.parseTimeValue(
                        mediaNode.getCMediaNode().getTiming().getRepeatCount()) == Float.POSITIVE_INFINITY);
                ((AudioFrame) audioFrame).setRewindAudio(mediaNode.getCMediaNode().getTiming().getRestartMode()
                        == 0);

                if (mediaNode.getCMediaNode().isMuted()) {
                    audioFrame.setVolume(0);
                } else {
                    // Same thresholds as toVolumeLevel, but below 20 no volume is set here, so the
                    // frame keeps its previous value.
                    if (mediaNode.getCMediaNode().getVolume() >= 80) {
                        audioFrame.setVolume(3);
                    } else if (mediaNode.getCMediaNode().getVolume() >= 50) {
                        audioFrame.setVolume(2);
                    } else if (mediaNode.getCMediaNode().getVolume() >= 20) {
                        audioFrame.setVolume(1);
                    }
                }
            }
        }

        List<IEffect> interactiveEffects = new List<IEffect>();
        {
            Iterator disposable =
                    (audioFrame.getSlide().getTimeline().getInteractiveSequences()).iterator();
            try {
                while (disposable.hasNext()) {
                    ISequence sequence = (ISequence) disposable.next();
                    for (IEffect effect : sequence.getEffectsByShape(audioFrame)) {
                        interactiveEffects.addItem(effect);
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(disposable, IDisposable.class)) {
                    ((IDisposable) disposable).dispose();
                }
            }
        }

        IEffect[] effects = audioFrame.getSlide().getTimeline().getMainSequence()
                .getEffectsByShape(audioFrame);

        // Reset to -1 through the setter, then overwritten through the playMode field: one
        // main-sequence effect with no interactive effect gives 3 for trigger type 1 else 0,
        // exactly one interactive effect gives 1, other counts keep -1.
        audioFrame.setPlayMode(-1);
        if (effects.length == 1 && interactiveEffects.size() == 0) {
            ValueConverter.castTo(audioFrame, AudioFrame.class).playMode =
                    effects[0].getTiming().getTriggerType() == 1 ? 3 : 0;
        } else if (interactiveEffects.size() == 1) {
            ValueConverter.castTo(audioFrame, AudioFrame.class).playMode = 1;
        }

        // The narration flag and the play-across-slides setting come only from a narration node;
        // preset 999 (unsigned 32-bit) turns the latter on and never turns it off.
        if (mediaNode != null) {
            ValueConverter.castTo(audioFrame, AudioFrame.class).getMediaHolder()
                    .setNarration(mediaNode.isNarration());

            if ((mediaNode.getCMediaNode().getPresetValue() & 0xFFFFFFFFL) == 999L) {
                audioFrame.setPlayAcrossSlides(true);
            }
        }

        // No narration node means the volume is marked -1.
        if (mediaNode == null) {
            audioFrame.setVolume(-1);
        }
    }

    /**
     * Collects, depth first, every timing node whose target is this shape, in document order with
     * each node checked before its children.
     */
    static NamedElement[] findTargetingNodes(TimeNodeList timeNodeList, IShape shape) {
        List<NamedElement> nodes = new List<NamedElement>();
        collectTargetingNodes(nodes, timeNodeList, shape);
        return nodes.toArray(new NamedElement[0]);
    }

    private static void collectTargetingNodes(List<NamedElement> result, TimeNodeList timeNodeList,
                                              IShape shape) {
        // A null list adds nothing, which ends the recursion for nodes without children.
        if (timeNodeList == null) {
            return;
        }

        for (int i = 0; i < timeNodeList.getItems().size(); i++) {
            NamedElement curNamedElement = (NamedElement) timeNodeList.getItems().get_Item(i);
            // Each of the three node kinds gives its target from a different place: an animation's
            // target, or the common time node's start target for both media node kinds.
            if (ValueConverter.isInstanceOf(curNamedElement.getElement(), AnimationTarget.class)) {
                NamedElement namedElement =
                        ((AnimationTarget) curNamedElement.getElement()).getTarget();
                addIfTargetsShape(result, namedElement, curNamedElement, shape);
            } else if (ValueConverter.isInstanceOf(curNamedElement.getElement(),
                    NarrationMediaNode.class)) {
                NamedElement namedElement =
                        ((NarrationMediaNode) curNamedElement.getElement()).getCMediaNode()
                                .getCommonTimeNode().getStartTarget();
                addIfTargetsShape(result, namedElement, curNamedElement, shape);
            } else if (ValueConverter.isInstanceOf(curNamedElement.getElement(),
                    FullScreenMediaNode.class)) {
                NamedElement namedElement =
                        ((FullScreenMediaNode) curNamedElement.getElement()).getCMediaNode()
                                .getCommonTimeNode().getStartTarget();
                addIfTargetsShape(result, namedElement, curNamedElement, shape);
            }

            // The descent covers only nodes whose name ParamHelper accepts, and goes into the
            // child list before the child switch.
            if (ParamHelper.isValidNodeType(curNamedElement.getName())) {
                CommonTimeNode commonTimeNode = ParamHelper.getCommonTimeNode(curNamedElement);
                if (commonTimeNode != null) {
                    if (commonTimeNode.getChildNodeList() != null) {
                        collectTargetingNodes(result, commonTimeNode.getChildNodeList(), shape);
                    }

                    if (commonTimeNode.getChildSwitch() != null) {
                        collectTargetingNodes(result, commonTimeNode.getChildSwitch(), shape);
                    }
                }
            }
        }
    }

    /**
     * Adds the targeting node only when the target is named "spTgt", the shape is a Shape, and the
     * target's shape id string equals the shape's id formatted unsigned, for example id value 5
     * against "5".
     */
    private static void addIfTargetsShape(List<NamedElement> result, NamedElement targetNode,
                                          NamedElement targetingNode, IShape shape) {
        if (targetNode != null && "spTgt".equals(targetNode.getName())) {
            Shape sh = ValueConverter.castTo(shape, Shape.class);
            if (sh == null) {
                return;
            }
            if (StringExtensions.areEqual(
                    ((TargetShapeElement) targetNode.getElement()).getShapeId(),
                    NumberParser.formatUnsigned(sh.getShapeIdValue()))) {
                result.addItem(targetingNode);
            }
        }
    }
}
