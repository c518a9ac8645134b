/*
 * Moves one slide between a binary record model and the slide object model, in both directions. On
 * import, importAnimations runs a fixed sequence over a DeserializedSlide: it reads flags and the
 * transition, applies colour schemes, comment authors, groups, backgrounds and connectors,
 * renumbers duplicate shape ids, then builds the animation timeline. On export, writeSlide
 * serialises shapes through a ColorMapOwner. That pass pairs and indexes placeholders, lets them
 * inherit from parent slides, dispatches each container to its writer, and then appends connector
 * rules, comment records and timeline records. Both directions pass state only through these two
 * context objects. Their ordering matters because later steps read ids, enabled flags and indices
 * that earlier steps set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.common.ErrorHandler;
import com.aspose.slides.internal.common.StateHolder;
import com.aspose.slides.internal.common.StateInfo;
import com.aspose.slides.ms.System.Action;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.packaging2.PackageParts;
import com.aspose.slides.internal.xmlescape.XmlContext;
import com.aspose.slides.internal.encryption.RecordType4116;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordList;
import com.aspose.slides.internal.encryption.StreamHeader;
import com.aspose.slides.internal.encryption.ByteSource;
import com.aspose.slides.internal.encryption.CommentRecord;
import com.aspose.slides.internal.encryption.ConnectorRule;
import com.aspose.slides.internal.encryption.RecordType5000Sub;
import com.aspose.slides.internal.encryption.RecordType61764;
import com.aspose.slides.internal.encryption.RecordType61443;
import com.aspose.slides.internal.encryption.Chart3DHelper;
import com.aspose.slides.internal.encryption.SlideCommonAtom;
import com.aspose.slides.internal.encryption.MasterContainer;
import com.aspose.slides.internal.encryption.RecordType5003D;
import com.aspose.slides.internal.encryption.RecordType5003E;
import com.aspose.slides.internal.encryption.RecordType5002B;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.RecordType1055;
import com.aspose.slides.internal.encryption.SlideContainer;
import com.aspose.slides.internal.encryption.DrawingRecord;
import com.aspose.slides.internal.encryption.ListItem;
import com.aspose.slides.internal.encryption.SolverContainer;
import com.aspose.slides.internal.encryption.RecordType12010;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;

import java.util.Iterator;

/**
 * Holds only static methods and declares no fields. Every piece of state is read from or written
 * to the DeserializedSlide or ColorMapOwner passed into each call.
 */
class SlideAnimationImporter {
    /**
     * Import entry point. Connectors are linked through the file's shape ids before
     * reassignShapeIds renumbers duplicates, so a renumbered shape still receives its connector.
     * Group shapes are applied before the background and connector steps. Building the animation
     * timeline is the last step, after the post-processor has run.
     */
    static void importAnimations(DeserializedSlide ss) {
        applyShowMasterShapes(ss);
        // Reads the transition settings from the slide's record container into the slide's
        // transition object before any effects are applied.
        TransitionFormCodes.readBinary(ss.getSlide().getSlideShowTransition(), ss.getSlideContainer());
        applyEffects(ss);
        applyEffectOptions(ss);
        ShapeHelper.applyGroupShapes(ss);
        applyBackgroundHide(ss);
        connectConnectors(ss);
        CustomDataTagSerializer.writeTags(ss.getSlide().getCustomData(), ss.getDocumentStyleContext());
        reassignShapeIds(ss);
        SlidePostProcessor.process(ss);
        buildAnimationSequence(ss);

    }

    /**
     * Builds the slide timeline along one of three paths. The first loads timing produced from the
     * slide records. If that yields no timing but shape builds exist, the builds are replayed in
     * build order. Otherwise, when the timeline is still empty, timing is read from stored
     * round-trip XML. Only InvalidOperationException and NotImplementedException are caught here;
     * other exceptions propagate to the caller.
     */
    private static void buildAnimationSequence(final DeserializedSlide ss) {
        BaseSlide bs = ss.getSlide();
        com.aspose.slides.internal.odf.Slide timing = null;
        try {
            timing = new com.aspose.slides.internal.odf.Slide();
            // Fills the fresh timing object from the slide data, then adds the slide's build list.
            // The order of these two calls is how the timing is assembled before it is loaded.
            AnimationEffectHelper.applyEffect(timing, ss);
            BuildListWriter.addSlideBuilds(timing, ss);
            // Components are keyed by the decimal string of each link's offset (considerExtId is
            // false), so timing entries that name shapes by offset resolve through this map.
            ComponentResolver resolver = new ComponentResolver(ss.getDeserializationContext(),
                    collectComponentsByKey(ss, false));
            TimeLineLoader.loadTimeLine(bs.getTimeline(), timing.getTiming(), resolver);

            // Fallback path, taken when the records produced no timing but shapes carry build
            // records. Example: builds with codes 3, 1 and 3 give the map {1: A, 3: B} and one
            // conflict C. The maximum is 3, so C gets 4, and effects are applied in the order A,
            // B, C with ordinals 0, 1, 2.
            if (timing.getTiming() == null && ss.getShapeBuilds().size() > 0) {
                SortedList<Integer, IShape> build_map = new SortedList<Integer, IShape>();
                List<IShape> conflictsList_ordinal = new List<IShape>();

                Iterator iterator = ss.getShapeBuilds().getKeys().iterator();
                try {
                    while (iterator.hasNext()) {
                        IShape isslide = (IShape) iterator.next();
                        RecordType4116 shape_idx = ss.getShapeBuilds().get_Item(isslide);
                        StreamHeader shape_rec = shape_idx.getBuildAtom();
                        // The first shape seen with a given build code keeps it, and later shapes
                        // with the same code become conflicts. Which shape wins therefore depends
                        // on the iteration order of the shape-build keys.
                        if (build_map.containsKey((int) shape_rec.getCode()))
                            conflictsList_ordinal.addItem(isslide);
                        else
                            build_map.addItem(Integer.valueOf(shape_rec.getCode()), isslide);
                    }
                } finally {
                    if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                // Starts at 0, so when the map is empty the conflicts receive 1, 2, and so on.
                int maxOrdinal = 0;
                Iterator iterator1 = build_map.getKeys().iterator();
                try {
                    while (iterator1.hasNext()) {
                        int i = Operators.unbox(iterator1.next(), int.class).intValue();
                        if (maxOrdinal < i) maxOrdinal = i;
                    }
                } finally {
                    if (Operators.isInstanceOf(iterator1, IDisposable.class)) {
                        ((IDisposable) iterator1).dispose();
                    }
                }

                // shapes with an already taken build order go after the highest one
                Iterator iterator2 = conflictsList_ordinal.iterator();
                try {
                    while (iterator2.hasNext()) {
                        IShape s = (IShape) iterator2.next();
                        // Each conflict takes the next value past the current maximum. With a
                        // maximum of 3 and two conflicts they get 4 and 5, in the order they were
                        // collected.
                        maxOrdinal = maxOrdinal + 1;
                        build_map.addItem(Integer.valueOf(maxOrdinal), s);
                    }
                } finally {
                    if (Operators.isInstanceOf(iterator2, IDisposable.class)) {
                        ((IDisposable) iterator2).dispose();
                    }
                }

                // Ordinals passed to AnimationConverter are consecutive from 0 whatever gaps the
                // build codes have. Codes 2, 5 and 9 become ordinals 0, 1 and 2, following the
                // sorted key order.
                int int_metaOrdinal = 0;
                Iterator iterator3 = build_map.getKeys().iterator();
                try {
                    while (iterator3.hasNext()) {
                        IShape s = build_map.get_Item(Operators.unbox(iterator3.next(), int.class).intValue());
                        AnimationConverter.applyEffect(s, bs.getTimeline(),
                                ss.getShapeBuilds().get_Item(s).getBuildAtom(), int_metaOrdinal,
                                ss.getDeserializationContext());
                        int_metaOrdinal = int_metaOrdinal + 1;
                    }
                } finally {
                    if (Operators.isInstanceOf(iterator3, IDisposable.class)) {
                        ((IDisposable) iterator3).dispose();
                    }
                }

            } else if (bs.getTimeline().getMainSequence().getCount() == 0 && bs.getTimeline().getInteractiveSequences().getCount() == 0) {

                // Round-trip path, reached only when the timeline has neither a main nor an
                // interactive sequence.
                final SlideContainer slideRecord;
                slideRecord = ss.getSlideContainer() instanceof SlideContainer ? (SlideContainer) ss.getSlideContainer() : null;

                // All three pieces are required: a SlideContainer record, its round-trip data
                // bytes and its round-trip animation record.
                if (slideRecord != null && slideRecord.getRoundTripData() != null && slideRecord.getRoundTripAnimation() != null) {
                    try {
                        // The XmlContext gives the package reader a callback that calls
                        // throwIfInterruptionRequested on the deserialization token. This lets a
                        // long read be aborted from outside.
                        PackageParts roundTrip = new PackageParts(new MemoryStream(slideRecord.getRoundTripData().getData()), new XmlContext() {
                            @Override
                            public String getDelegateId() {
                                return System.identityHashCode(ss.getDeserializationContext().getInterruptionToken()) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                            }

                            @Override
                            public void execute() {
                                ss.getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();
                            }
                        });
                        // A package without a timing-info part leaves the timeline empty without
                        // any error.
                        if (roundTrip != null && roundTrip.getTimingInfoPart() != null) {
                            MemoryStream st = new MemoryStream(roundTrip.getTimingInfoPart().getContent());
                            XmlReaderOptions opt = new XmlReaderOptions(st);
                            // Clearing the resolver keeps the XML reader from resolving external
                            // resources referenced by the round-trip document.
                            opt.setXmlResolver(null);
                            timing = new com.aspose.slides.internal.odf.Slide(opt);
                            // This time considerExtId is true. Links with a positive external id
                            // are keyed by that id instead of by offset, matching how the
                            // round-trip XML names its targets.
                            ComponentResolver resolver2 = new ComponentResolver(ss.getDeserializationContext(),
                                    collectComponentsByKey(ss, true));
                            TimeLineLoader.loadTimeLine(bs.getTimeline(), timing.getTiming(), resolver2);
                        }
                    } catch (RuntimeException anyRT) {
                        // round-trip timing data is optional; broken data is ignored
                    }
                }
            }
            // Reads whichever timing object was last assigned. A successful round-trip read
            // replaced the first one. On the fallback path the original object is used, and its
            // timing was null there.
            if (timing.getTiming() != null) {
                SlideElementBase tims = bs.getSlideElement();
                tims.setBuildList(timing.getTiming().getBuildList());
                tims.setExtLst(timing.getTiming().getExtLst());
                tims.setSlideTiming(timing.getTiming());
            }
        } catch (InvalidOperationException ioex) {
            // Any failure of these two kinds is downgraded to a warning, and the main sequence is
            // cleared. This way a half-loaded sequence does not stay on the slide.
            ss.getDeserializationContext().warn("Loading of the animation info failed.", 1);
            ErrorHandler.swallow(ioex);
            clearMainSequence(bs.getTimeline());
        } catch (NotImplementedException nex) {
            ss.getDeserializationContext().warn("Loading of the animation info failed.", 1);
            ErrorHandler.swallow(nex);
            clearMainSequence(bs.getTimeline());
        }
    }

    /**
     * Clears only the main sequence; interactive sequences are left as they are.
     */
    private static void clearMainSequence(IAnimationTimeLine ialt) {
        ialt.getMainSequence().clear();
    }


    /**
     * Builds a lookup from string keys to slide components over every loaded link and, through
     * groups, their descendants. The list is presized to the number of top-level wrappers.
     */
    private static SortedList<String, ISlideComponent> collectComponentsByKey(DeserializedSlide ss,
                                                                              boolean considerExtId) {
        SortedList<String, ISlideComponent> complist = new SortedList<String, ISlideComponent>(
                ss.getSlideWrapperList().size());
        Iterator iterator = ss.getSlideWrapperList().iterator();
        try {
            while (iterator.hasNext()) {
                // Top-level links are visited in list order, and each is followed depth-first.
                // Where two links share a key, the one visited first is kept.
                addComponentRecursive((ContextLink) iterator.next(), complist, considerExtId);
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return complist;
    }

    private static void addComponentRecursive(ContextLink currentLink,
                                              SortedList<String, ISlideComponent> complist, boolean considerExtId) {
        // An unloaded link is skipped together with all its children, because recursion only
        // happens below this check.
        if (!currentLink.isLoaded())
            return;

        // The external id is compared as an unsigned 32-bit value. Zero falls back to the offset
        // key, so a link without an external id is still reachable.
        if (considerExtId && (currentLink.getExternalId() & 0xFFFFFFFFL) > 0L) {
            String extId = Convert.toString(currentLink.getExternalId(), CultureInfo.getInvariantCulture());
            // First wins: a later link with the same key does not replace the earlier component.
            if (!complist.containsKey(extId))
                complist.addItem(extId, currentLink.getHandler().getComponent());
        } else {
            String intId = Convert.toString(currentLink.getOffset(), CultureInfo.getInvariantCulture());
            if (!complist.containsKey(intId))
                complist.addItem(intId, currentLink.getHandler().getComponent());
        }

        // Only GroupNode handlers have child links; other handlers end the recursion here.
        if (currentLink.getHandler() instanceof GroupNode) {
            Iterator iterator = ((GroupNode) currentLink.getHandler()).getChildNodes().iterator();
            try {
                while (iterator.hasNext()) {
                    addComponentRecursive((ContextLink) iterator.next(), complist, considerExtId);
                }
            } finally {
                if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }


    /**
     * Copies show-master and slide-show flags from the persist record. Without a persist record
     * the slide keeps its defaults.
     */
    private static void applyShowMasterShapes(DeserializedSlide ss) {
        if (ss.getPersistRecord() == null)
            return;

        // Slide types 0, 1, 5 and 7 keep their show-master setting. Every other type, such as 3,
        // takes the value from the persist record.
        if (ss.getSlideType() > 1 && ss.getSlideType() != 7 && ss.getSlideType() != 5)
            ss.getSlide().setShowMasterShapes(ss.getPersistRecord().getShowMasterShapes());

        // The same persist flags go to different holders, depending on whether the slide is a
        // Slide or a LayoutSlide.
        if (ss.getSlide() instanceof Slide)
            ((Slide) ss.getSlide()).getStyleState().setSlideShowFlags(ss.getPersistRecord().getFlags());

        if (ss.getSlide() instanceof LayoutSlide)
            ((LayoutSlide) ss.getSlide()).getStyleReferences().setSlideShowFlags(ss.getPersistRecord().getFlags());
    }

    /**
     * Chooses a colour-scheme routine by slide type. Types 0 and 1 get the extra schemes, types 5
     * and 7 get an override, and every other value, including unlisted ones, is updated through
     * the default branch. Theme parts are loaded only after the scheme routine has run, and the
     * combined scheme is applied last.
     */
    private static void applyEffects(DeserializedSlide ss) {
        switch (ss.getSlideType()) {
            case 0:
            case 1:
                ColorSchemeUpdater.applyExtraColorSchemes(ss);
                break;
            case 5:
            case 7:
                ColorSchemeUpdater.applyColorSchemeOverride(ss);
                break;
            case 2:
            case 3:
            case 4:
            case 6:
            default:
                ColorSchemeUpdater.updateColorSchemeOverride(ss);
                break;
        }

        SlideRoundTripHelper.loadThemeParts(ss);
        ss.applyColorScheme();
    }

    /**
     * Copies the tag data found in the slide container's document-style record into the slide's
     * extension data. Missing records leave the extension data unchanged.
     */
    private static void applyEffectOptions(DeserializedSlide ss) {
        SlideExtensionData opXml = ss.getSlide().getExtensionData();
        RecordType5000Sub set = ss.getSlideContainer().getDocumentStyle();

        if (set != null) {
            if (set.getPpt10Tag() != null) {
                opXml.setTextMasterStyles(set.getPpt10Tag().getTextMasterStyles());
                opXml.setLinkedSlide(set.getPpt10Tag().getLinkedSlide());
                opXml.setLinkedShapes(set.getPpt10Tag().getLinkedShapes());
                opXml.setSlideFlags(set.getPpt10Tag().getSlideFlags());
                opXml.setSlideTime(set.getPpt10Tag().getSlideTime());
                opXml.setHashCode(set.getPpt10Tag().getHashCode());
                opXml.setExtTimeNodes(set.getPpt10Tag().getTimeNode());
                // Comments stored in the same tag are imported here, so they are only read when
                // that tag exists.
                importCommentAuthors(ss.getSlide(), set.getPpt10Tag().getComments(), ss.getDeserializationContext().getPresentation());
            }

            // Header and footer defaults come from a separate tag and are copied independently of
            // the first one.
            if (set.getPpt12Tag() != null)
                opXml.setHeaderFooterDefaults(set.getPpt12Tag().getHeaderFooterDefaults());
        }

    }

    /**
     * Applies the style record's background. If the persist record says the master background is
     * followed, the slide background type is then set to -1.
     */
    private static void applyBackgroundHide(DeserializedSlide bsi) {
        BackgroundContext ias = bsi.getStyleRecord();
        if (ias == null)
            return;
        BackgroundHelper.applyBackground(ias);

        BaseSlide bs = bsi.getSlide();
        // Runs after applyBackground, so the type set here overrides whatever the background
        // helper chose.
        if (bs.getBackground() != null && bsi.getPersistRecord() != null
                && bsi.getPersistRecord().isFollowMasterBackground())
            bs.getBackground().setType((byte) -1);

    }

    /**
     * Resolves each connector rule in the slide-show record into real shape references. It looks
     * up the connector and its end shapes by the ids in the rule, then reroutes the connector.
     */
    private static void connectConnectors(DeserializedSlide si) {
        SolverContainer drx = si.getSlideShowRecord();
        if (drx != null) {
            Iterator iterator = drx.getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    Record record = (Record) iterator.next();
                    // Children that are not connector rules are ignored.
                    ConnectorRule connect = (ConnectorRule) ((record instanceof ConnectorRule) ? record : null);
                    if (connect != null)
                        if (si.getLinksById().containsKey(connect.getConnectorId())) {
                            // An id that is known but not loaded is skipped, because its handler
                            // has no component to attach to.
                            if (si.getLinksById().get_Item(connect.getConnectorId()).isLoaded()) {
                                Connector conn = (Connector) ((si.getLinksById().get_Item(connect.getConnectorId()).getHandler()
                                        .getComponent() instanceof Connector) ? si.getLinksById().get_Item(connect.getConnectorId())
                                        .getHandler().getComponent() : null);
                                if (conn != null) {
                                    // Only ends that are still unset are filled, so an end
                                    // connected earlier is never overwritten.
                                    if (conn.getStartShapeConnectedTo() == null) {
                                        // An id of zero, read as unsigned, means no shape is
                                        // attached at that end.
                                        if ((connect.getStartShapeId() & 0xFFFFFFFFL) > 0L)
                                            if (si.getLinksById().containsKey(connect.getStartShapeId())) {

                                                ContextLink clink_startConn = si.getLinksById().get_Item(connect.getStartShapeId());
                                                // such links leave the whole rule unprocessed
                                                if (clink_startConn.getState() == 8 || clink_startConn.getState() == 6)
                                                    continue;

                                                // A component that is not an IShape, or a shape with
                                                // no connection sites, leaves this end unconnected.
                                                IShape startshape = (IShape) ((clink_startConn.getHandler().getComponent() instanceof IShape)
                                                        ? clink_startConn.getHandler().getComponent() : null);
                                                if (startshape != null) {
                                                    if (startshape.getConnectionSiteCount() > 0) {
                                                        conn.setStartShapeConnectedTo(startshape);
                                                        // The site index is copied only when it is strictly
                                                        // between 0 and the site count. With 4 sites, values
                                                        // 1 to 3 are taken, while 0 or 4 keep the
                                                        // connector's current index.
                                                        if (connect.getStartSite() > 0 && connect.getStartSite() < startshape.getConnectionSiteCount())
                                                            conn.setStartShapeConnectionSiteIndex(connect.getStartSite() & 0xFFFFFFFFL);
                                                    }
                                                }
                                            }
                                    }
                                    if (conn.getEndShapeConnectedTo() == null) {
                                        if ((connect.getEndShapeId() & 0xFFFFFFFFL) > 0L)
                                            if (si.getLinksById().containsKey(connect.getEndShapeId())) {

                                                ContextLink clink_endConn = si.getLinksById().get_Item(connect.getEndShapeId());
                                                // This continue also skips reroute for the rule,
                                                // even if its start end was just connected.
                                                if (clink_endConn.getState() == 8 || clink_endConn.getState() == 6)
                                                    continue;

                                                IShape endshape = (IShape) ((clink_endConn.getHandler().getComponent() instanceof IShape) ? clink_endConn.getHandler().getComponent()
                                                        : null);
                                                if (endshape != null) {
                                                    if (endshape.getConnectionSiteCount() > 0) {
                                                        conn.setEndShapeConnectedTo(endshape);
                                                        if (connect.getEndSite() > 0 && connect.getEndSite() < endshape.getConnectionSiteCount())
                                                            conn.setEndShapeConnectionSiteIndex(connect.getEndSite() & 0xFFFFFFFFL);
                                                    }
                                                }
                                            }
                                    }
                                    // Rerouting runs once per rule, after both ends have been
                                    // handled.
                                    conn.reroute();
                                }
                            }
                        }
                }
            } finally {
                if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Adds each stored comment to a comment author, reusing an existing author when possible, and
     * converts its position and time. Null or empty comment arrays and a null slide do nothing.
     */
    private static void importCommentAuthors(BaseSlide baseSlide, CommentRecord[] comments, Presentation presentation) {
        if (comments == null) return;
        if (comments.length < 1) return;
        ISlide slide = (ISlide) baseSlide;
        if (slide == null) return;

        ICommentAuthorCollection cmAuthors = presentation.getCommentAuthors();
        for (CommentRecord t : comments) {
            ICommentAuthor cmAuthor = null;

            // Matching order: first name and initials together. Then the name with empty initials,
            // in which case that author's initials are filled in. If neither matches, a new author
            // is created. The first match found is used.
            ICommentAuthor[] cma = cmAuthors.findByNameAndInitials(t.getAuthorName(), t.getInitials());
            if (cma.length > 0) {
                cmAuthor = cma[0];
            } else {
                cma = cmAuthors.findByNameAndInitials(t.getAuthorName(), StringExtensions.EMPTY);
                if (cma.length > 0) {
                    cmAuthor = cma[0];
                    cmAuthor.setInitials(t.getInitials());
                } else {
                    cmAuthor = cmAuthors.addAuthor(t.getAuthorName(), t.getInitials());
                }
            }

            // stored positions are in 1/8 units
            PointF pt = new PointF(t.getAtom().getPosition().getX() / 8.0F, t.getAtom().getPosition().getY() / 8.0F);

            ((CommentCollection) cmAuthor.getComments()).addComment(t.getText(), (Slide) slide, pt.toPoint2D(), t.getAtom().getDateTime().toDateTime());
        }

    }

    /**
     * Makes shape ids unique on the slide. Every id is collected, the slide counter is set past
     * the largest one, and each shape whose id was already taken gets a new id from the slide.
     */
    static void reassignShapeIds(DeserializedSlide bsi) {
        BaseSlide bs = bsi.getSlide();
        SortedList<Long, Shape> allIds = new SortedList<Long, Shape>();
        {
            // The root group is registered first, so a child with the root group's id counts as a
            // duplicate.
            allIds.addItem(Long.valueOf(bs.rootGroup.getShapeIdRaw()), bs.rootGroup);

            {
                List<Shape> duplicateIds = new List<Shape>();
                collectShapesById(bs.rootGroup.getShapes(), allIds, duplicateIds);

                long maxIdValue = 0;
                Iterator iterator = allIds.getKeys().iterator();
                try {
                    while (iterator.hasNext()) {
                        long keyId = Operators.unbox(iterator.next(), long.class).longValue();
                        // Ids are compared as unsigned 32-bit values, so 0xFFFFFFFF ranks above 5
                        // rather than as a negative number.
                        if ((maxIdValue & 0xFFFFFFFFL) < (keyId & 0xFFFFFFFFL))
                            maxIdValue = keyId;
                    }
                } finally {
                    if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                // Example: ids 1, 4, 4 give a maximum of 4, so the counter is set to 5 before any
                // duplicate is renumbered.
                bs.setShapeIdCounter((maxIdValue + 1) & 0xFFFFFFFFL, false);

                // Duplicates are renumbered in the order collectShapesById found them.
                Iterator iterator1 = duplicateIds.iterator();
                try {
                    while (iterator1.hasNext()) {
                        ((Shape) iterator1.next()).setDrawingShapeId(bs.nextFreeShapeId());
                    }
                } finally {
                    if (Operators.isInstanceOf(iterator1, IDisposable.class)) {
                        ((IDisposable) iterator1).dispose();
                    }
                }
            }
        }

        // Refreshes the shape collection against the slide once all ids are final.
        bs.shapes.refreshSlide(bs);
    }

    /**
     * Walks a shape tree depth-first. The first shape seen with an id is recorded, and later ones
     * are listed as duplicates. The walk descends into group shapes and into the inner group of
     * each LegacyDiagram.
     */
    private static void collectShapesById(IShapeCollection shapes, SortedList<Long, Shape> allIds,
                                          List<Shape> duplicateIds) {
        Iterator iterator = shapes.iterator();
        try {
            while (iterator.hasNext()) {
                Shape sp = (Shape) iterator.next();
                // The id is the raw stored value, so two shapes clash only when those raw values
                // are equal.
                if (allIds.containsKey(sp.getShapeIdRaw()))
                    duplicateIds.addItem(sp);
                else
                    allIds.addItem(Long.valueOf(sp.getShapeIdRaw()), sp);

                // After this line the key maps to the most recently visited shape with that id.
                // Only the key set is used later, for finding the maximum.
                allIds.set_Item(sp.getShapeIdRaw(), sp);

                if (sp instanceof GroupShape)
                    collectShapesById(((GroupShape) sp).getShapes(), allIds, duplicateIds);

                if (sp instanceof LegacyDiagram) {
                    collectShapesById(((LegacyDiagram) sp).getGroupShape().getShapes(), allIds, duplicateIds);
                }
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    // ---------------------------------
    // Export
    // ---------------------------------

    static void writeSlide(ColorMapOwner si) {
        // Extra schemes are refreshed before the shapes are written, and the scheme is resolved
        // after. Theme parts and comment data follow the shapes.
        ColorSchemeUpdater.refreshExtraColorSchemes(si);
        writeSlideShapes(si);
        ColorSchemeUpdater.resolveColorScheme(si);
        SlideRoundTripHelper.saveThemeParts(si);
        writeCommentsData(si);
    }

    /**
     * Writes every shape of the slide into the slide container. Master and layout shapes are
     * written first where they apply. Then come the per-shape writers, background, animations,
     * controls and an optional default text box, and finally the nested drawing ids and connector
     * rules.
     */
    private static void writeSlideShapes(ColorMapOwner si) {
        ConversionLog conversionLog = si.getConversionLog();
        conversionLog.advanceOffset();
        DrawingRecord slidePersist = si.getShapeState().getDrawingAtom();
        conversionLog.setDrawingGroup(slidePersist);

        // Only the low 16 bits of the new record number are used as the instance.
        slidePersist.setInstance((int) (conversionLog.createRecord() & 0xFFFFL));

        SlideNode slideContainer = si.getSlideContainer();
        // The container's own shape takes the first drawing id, before any nested block is
        // numbered.
        slideContainer.getShapeAtom().setShapeId(si.nextDrawingId(false));

        // Because & binds tighter than |, this reads as (type 3 and showing master shapes and an
        // import state of MasterContainer) or type 2. The & operators do not short-circuit, so
        // every operand is evaluated.
        boolean tempVar = si.getSlideType() == 3 & si.getSlide().getShowMasterShapes()
                & (si.getImportState() instanceof MasterContainer) | si.getSlideType() == 2;

        LayoutSlide par_sl_layout = null;
        if (tempVar) {
            par_sl_layout = (LayoutSlide) ((si.getSlide() instanceof LayoutSlide) ? si.getSlide()
                    : null);

            MasterSlide par_master_slide = (MasterSlide) par_sl_layout.getMasterSlide();
            // The master's root group is serialised first, so its containers precede those of the
            // layout in the container list.
            slideContainer.serializeShapes(par_master_slide.rootGroup);
        } else {
            slideContainer.serializeShapes(si.getSlide().rootGroup);
        }

        if (par_sl_layout != null) {
            Iterator iterator = si.getContainers().iterator();
            try {
                while (iterator.hasNext()) {
                    // Containers without a placeholder state stay enabled only if the layout shows
                    // master shapes. Placeholder containers are marked active regardless.
                    Container item = (Container) iterator.next();
                    if (item.getPlaceholderState() == null)
                        item.setEnabled(item.isEnabled() & par_sl_layout.getShowMasterShapes());
                    else
                        item.getPlaceholderState().setActive(true);
                }
            } finally {
                if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            slideContainer.serializeShapes(par_sl_layout.rootGroup);
        }

        // Building the container happens after all shape groups are serialised, and before the
        // per-shape writers run.
        slideContainer.build();

        SlideShapeWriter.writeShapes(si);

        BackgroundHelper.exportBackground(si);
        writeAnimations(si);
        writeControls(si);

        // The default text box is added after animations and controls, so it is not part of the
        // placeholder or animation passes above.
        if (si.getConversionLog().shouldAddDefaultText())
            addDefaultTextBox(slideContainer);

        // Drawing ids for nested blocks are assigned after every record exists, so numbering
        // follows the final tree order.
        writeNestedBlocks(slideContainer.getContainer(), si);
        writeConnectorLinks(slideContainer);
    }

    private static void writeNestedBlocks(RecordType61443 curBlock, ColorMapOwner itemsInfo) {
        // Child 0 is never visited; numbering starts with the second child.
        for (int i = 1, slen = curBlock.getChildren().size(); i < slen; i++) {
            RecordType61443 nested = (RecordType61443) ((curBlock.getChildren().get_Item(i)
                    instanceof RecordType61443) ? curBlock.getChildren().get_Item(i) : null);
            if (nested != null) {
                // A nested block takes its id before its own children, giving a depth-first,
                // pre-order numbering.
                nested.getShapeFlags().setShapeId(itemsInfo.nextDrawingId(false));
                writeNestedBlocks(nested, itemsInfo);
            } else {
                ShapeProperties shapeBlock = (ShapeProperties) ((curBlock.getChildren().get_Item(i)
                        instanceof ShapeProperties) ? curBlock.getChildren().get_Item(i) : null);
                if (shapeBlock != null)
                    shapeBlock.getShapeFlags().setShapeId(itemsInfo.nextDrawingId(true));
            }
        }
    }

    /**
     * Placeholders are paired, indexed and given inheritance, and the shape map and timeline are
     * written, before any container is dispatched. Containers are written in list order, then
     * deferred parts, then text indices, and each enabled container is finished last.
     */
    private static void writeAnimations(ColorMapOwner itemsInfo) {
        List<Container> deffered = new List<Container>();

        pairPlaceholdersByType(itemsInfo);
        assignPlaceholderIndices(itemsInfo);
        inheritPlaceholderProperties(itemsInfo);
        writeShapeMap(itemsInfo);

        ColorMapOwner parentInfo = itemsInfo.getRelatedInfo(0);
        Iterator iterator = itemsInfo.getContainers().iterator();
        try {
            while (iterator.hasNext()) {
                Container item = (Container) iterator.next();
                // The interruption token is checked once per container, so a long slide can be
                // stopped between shapes.
                itemsInfo.getConversionLog().getInterruptionToken().throwIfInterruptionRequested();
                if (!item.isEnabled())
                    continue;

                // A deferred container is still dispatched now; only its writeDeferred call is
                // postponed until every container has been dispatched.
                if (item.isDeferred())
                    deffered.addItem(item);

                dispatchItem(item);

                if (item.getPlaceholderState() == null) {
                    if (itemsInfo.collectsShapes())
                        itemsInfo.registerContainer(item);

                    // For slide type 2, a shape that also has a container in the related info at
                    // position 0 copies that container's build atom and interactive info into its
                    // own animation info.
                    if ((itemsInfo.getSlideType() == 2)
                            && (parentInfo.getContainersByShape().containsKey(item.getShape()))) {
                        RecordType4116 cloned = (parentInfo.getContainersByShape()
                                .get_Item(item.getShape())).getAnimationInfo();

                        item.getAnimationInfo().addRecord(cloned.getBuildAtom());
                        item.getAnimationInfo().addRecord(cloned.getInteractiveInfo());
                    }

                }
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Deferred writes run in the order the containers appeared.
        Iterator iterator1 = deffered.iterator();
        try {
            while (iterator1.hasNext()) {
                ((Container) iterator1.next()).writeDeferred();
            }
        } finally {
            if (Operators.isInstanceOf(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

        // Text indices are collected after all dispatching, because the placeholder builders apply
        // their data here.
        collectTextIndices(itemsInfo);
        Iterator iterator2 = itemsInfo.getContainers().iterator();
        try {
            while (iterator2.hasNext()) {
                Container item = (Container) iterator2.next();
                if (!item.isEnabled())
                    continue;

                item.finish();
            }
        } finally {
            if (Operators.isInstanceOf(iterator2, IDisposable.class)) {
                ((IDisposable) iterator2).dispose();
            }
        }
    }

    /**
     * Runs only for slide types 2 and 3, and only once per info object. It enables either the
     * master or the layout placeholder of each matching pair and links the disabled one as the
     * source.
     */
    private static void pairPlaceholdersByType(ColorMapOwner itemsInfo) {
        if ((itemsInfo.getSlideType() != 3) && (itemsInfo.getSlideType() != 2))
            return;

        if (itemsInfo.isPlaceholdersProcessed())
            return;

        boolean expectMaster = itemsInfo.isBasedOnMaster();
        int itemsCnt = itemsInfo.getPlaceholders().size();
        List<PlaceholderBuilder> masterDecls = new List<PlaceholderBuilder>();
        List<PlaceholderBuilder> layoutDecls = new List<PlaceholderBuilder>();

        for (int i = 0; i < itemsCnt; i++) {
            PlaceholderBuilder item = itemsInfo.getPlaceholders().get_Item(i);

            // A container is enabled when its origin matches what the slide expects. If
            // expectMaster is true and the item is from the master, XOR gives false, so it is
            // enabled; a layout item is disabled.
            item.getContainer().setEnabled(!(expectMaster ^ item.isFromMaster()));

            // Type-matched placeholders override that rule: only the layout-side declaration stays
            // enabled.
            if (ShapeCommonWriter.matchesByType(item.getPlaceholder()))
                item.getContainer().setEnabled(!(item.isFromMaster()));

            Shape sp = item.getContainer().getShape();
            String txt = "";
            AutoShape ast = (AutoShape) ((sp instanceof AutoShape) ? sp : null);
            if (ast != null && ast.getTextFrame() != null)
                txt = ast.getTextFrame().getText();

            if (item.isFromMaster())
                masterDecls.addItem(item);
            else
                layoutDecls.addItem(item);
        }

        // Master-based case. A type-matched master entry yields to the first layout entry with the
        // same type. Otherwise the master entry wins over the first layout entry with the same
        // index, and takes that entry as its source.
        if (expectMaster) {
            Iterator iterator = masterDecls.iterator();
            try {
                while (iterator.hasNext()) {
                    PlaceholderBuilder item = (PlaceholderBuilder) iterator.next();
                    if (ShapeCommonWriter.matchesByType(item.getPlaceholder())) {
                        Iterator iterator1 = layoutDecls.iterator();
                        try {
                            while (iterator1.hasNext()) {
                                PlaceholderBuilder item2 = (PlaceholderBuilder) iterator1.next();
                                if (item.getPlaceholder().getType() == item2.getPlaceholder().getType()) {
                                    item.getContainer().setEnabled(false);
                                    item2.getContainer().setEnabled(true);
                                    item2.setSource(item.getContainer());
                                    break;
                                }
                            }
                        } finally {
                            if (Operators.isInstanceOf(iterator1, IDisposable.class)) {
                                ((IDisposable) iterator1).dispose();
                            }
                        }
                    } else {
                        Iterator iterator1 = layoutDecls.iterator();
                        try {
                            while (iterator1.hasNext()) {
                                PlaceholderBuilder item2 = (PlaceholderBuilder) iterator1.next();
                                if (item.getPlaceholder().getIndex() == item2.getPlaceholder().getIndex()) {
                                    item.getContainer().setEnabled(true);

                                    item2.getContainer().setEnabled(false);
                                    item.setSource(item2.getContainer());
                                    break;
                                }
                            }
                        } finally {
                            if (Operators.isInstanceOf(iterator1, IDisposable.class)) {
                                ((IDisposable) iterator1).dispose();
                            }
                        }
                    }
                }
            } finally {
                if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } else {
            // Not master-based. The layout entry is enabled and the master entry disabled in both
            // kinds of match, and no source is set.
            Iterator iterator = masterDecls.iterator();
            try {
                while (iterator.hasNext()) {
                    PlaceholderBuilder item = (PlaceholderBuilder) iterator.next();
                    if (ShapeCommonWriter.matchesByType(item.getPlaceholder())) {
                        item.getContainer().setEnabled(false);

                        Iterator iterator1 = layoutDecls.iterator();
                        try {
                            while (iterator1.hasNext()) {
                                PlaceholderBuilder item2 = (PlaceholderBuilder) iterator1.next();
                                if (item.getPlaceholder().getType() == item2.getPlaceholder().getType()) {
                                    item2.getContainer().setEnabled(true);
                                    break;
                                }
                            }
                        } finally {
                            if (Operators.isInstanceOf(iterator1, IDisposable.class)) {
                                ((IDisposable) iterator1).dispose();
                            }
                        }
                    } else {
                        Iterator iterator1 = layoutDecls.iterator();
                        try {
                            while (iterator1.hasNext()) {
                                PlaceholderBuilder item2 = (PlaceholderBuilder) iterator1.next();
                                if (item.getPlaceholder().getIndex() == item2.getPlaceholder().getIndex()) {
                                    item.getContainer().setEnabled(false);

                                    item2.getContainer().setEnabled(true);
                                    break;
                                }
                            }
                        } finally {
                            if (Operators.isInstanceOf(iterator1, IDisposable.class)) {
                                ((IDisposable) iterator1).dispose();
                            }
                        }
                    }
                }
            } finally {
                if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

    }

    /**
     * Gives every enabled placeholder a unique parent index. Preferred slots come from the
     * placeholder type or the item's index. Duplicates and items without a preference then fill
     * the lowest free slots in order.
     */
    private static void assignPlaceholderIndices(ColorMapOwner itemsInfo) {
        Dictionary<Integer, PlaceholderBuilder> byIndex = new Dictionary<Integer, PlaceholderBuilder>();

        List<PlaceholderBuilder> incompleteDecls = new List<PlaceholderBuilder>();

        Iterator iterator = itemsInfo.getPlaceholders().iterator();
        try {
            while (iterator.hasNext()) {
                PlaceholderBuilder item = (PlaceholderBuilder) iterator.next();
                if (item.getContainer().isEnabled()) {
                    // first goal: find index & set duplicates aside.
                    int index = -1;

                    // Types 4, 5, 6 and 7 map to fixed slots 2, 4, 3 and 0. Any other type falls
                    // through to the index-based choice below.
                    switch (item.getPlaceholder().getType()) {
                        case 4:
                            index = 2;
                            break;
                        case 5:
                            index = 4;
                            break;
                        case 6:
                            index = 3;
                            break;
                        case 7:
                            index = 0;
                            break;
                        default:
                            break;
                    }

                    if (index < 0) {
                        // When the type gives no slot, item indices 1, 3, 13, 15 and 17 prefer
                        // slot 0, and 2, 4, 6, 12, 14 and 18 prefer slot 1. Any other index has no
                        // preference.
                        switch (item.getIndex()) {
                            case 1:
                            case 3:
                            case 13:
                            case 15:
                            case 17:
                                index = 0;
                                break;

                            case 2:
                            case 4:
                            case 6:
                            case 12:
                            case 14:
                            case 18:
                                index = 1;
                                break;
                            default:
                                break;
                        }
                    }

                    // Only the first placeholder claiming a slot gets it; the rest are handled
                    // below.
                    if (index >= 0) {
                        if (!byIndex.containsKey(index)) {
                            // put it in proper slot
                            item.setParentIndex(index);

                            // and remember it
                            byIndex.addItem(Integer.valueOf(index), item);
                        } else {
                            // slot is occupied - put it aside & process later
                            incompleteDecls.addItem(item);
                        }
                    } else {
                        incompleteDecls.addItem(item);
                    }
                }
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // process incompleteDecls - fill first free slot
        int nextIndex = 0;
        Iterator iterator1 = incompleteDecls.iterator();
        try {
            while (iterator1.hasNext()) {
                PlaceholderBuilder item = (PlaceholderBuilder) iterator1.next();
                // Example: with slots 0 and 2 taken, two leftover items get 1 and 3. nextIndex
                // only increases, so no slot is handed out twice.
                while (byIndex.containsKey(nextIndex))
                    nextIndex++;

                item.setParentIndex(nextIndex);
                byIndex.addItem(Integer.valueOf(nextIndex), item);

                nextIndex++;
            }
        } finally {
            if (Operators.isInstanceOf(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

        // Only type 2 slides have their containers reordered after indexing.
        if (itemsInfo.getSlideType() == 2) {
            reorderEffects(itemsInfo);
        }

    }

    // moves enabled containers that reference a placeholder to the end of the list, keeping their order
    private static void reorderEffects(ColorMapOwner sii) {
        // Example: [A*, B, C*, D], where * marks enabled placeholder containers. Scanning
        // backwards, C moves to position 3, giving [A, B, D, C]. A then moves to position 2,
        // giving [B, D, A, C], so A still comes before C.
        for (int i = sii.getContainers().size(), currentInsertPosition = sii.getContainers()
                .size() - 1; i > 0; ) {
            Container item = sii.getContainers().get_Item(--i);

            if (item.isEnabled() && (item.getPlaceholderState() != null)) {
                if ((i < currentInsertPosition)) {
                    sii.getContainers().removeAt(i);
                    sii.getContainers().insertItem(currentInsertPosition, item);

                    currentInsertPosition--;
                }
            }
        }
    }

    /**
     * Copies properties from the parent slide's placeholders into this slide's placeholder
     * containers and adds references to the parent shape ids. Only slide types 4 and 6 have
     * parents; every other type returns at once.
     */
    private static void inheritPlaceholderProperties(ColorMapOwner itemsInfo) {
        ColorMapOwner parentItemsInfo = null;
        Dictionary<Long, PlaceholderBuilder> builderIndices = null;
        switch (itemsInfo.getSlideType()) {
            case 4: {
                if (itemsInfo.isBasedOnMaster())
                    parentItemsInfo = itemsInfo.getRelatedInfo(2);
                else
                    parentItemsInfo = itemsInfo.getRelatedInfo(3);

                builderIndices = new Dictionary<Long, PlaceholderBuilder>();

                // create index over builders
                for (int i = parentItemsInfo.getPlaceholders().size(); i > 0; ) {
                    // Walks the parent's placeholders from the end and stops at the first one from
                    // the master. Only the trailing run of non-master builders is indexed by
                    // placeholder index.
                    PlaceholderBuilder builder = parentItemsInfo.getPlaceholders().get_Item(--i);

                    if (builder.isFromMaster())
                        break;

                    builderIndices.addItem(Long.valueOf(builder.getPlaceholder().getIndex()), builder);
                }

                // If the chosen parent has not been processed yet, it is used directly. Otherwise
                // lookup switches to the related info at position 0.
                if (parentItemsInfo != null && !parentItemsInfo.isPlaceholdersProcessed())
                    break;

                parentItemsInfo = itemsInfo.getRelatedInfo(0);
                break;
            }
            case 6:
                parentItemsInfo = itemsInfo.getRelatedInfo(5);
                break;

            default:
                return;
        }

        // A missing parent is reported with the slide's display string instead of failing later on
        // a null parent.
        if (parentItemsInfo == null)
            throw new NullReferenceException(
                    "No parent slides found for inheritance from "
                            + TypeUtil.toDisplayString(itemsInfo.getSlide()));

        // Two lookups over enabled parent placeholders: by index for every declaration, and by
        // type for type-matched ones. For a given type the last declaration wins. Under an index,
        // a type-matched declaration never replaces an earlier entry, while a local one does.
        Dictionary<Long, PlaceholderBuilder> indices = new Dictionary<Long, PlaceholderBuilder>();
        Dictionary<Byte, PlaceholderBuilder> omnipotentIndices = new Dictionary<Byte, PlaceholderBuilder>();
        Iterator iterator = parentItemsInfo.getPlaceholders().iterator();
        try {
            while (iterator.hasNext()) {
                PlaceholderBuilder item = (PlaceholderBuilder) iterator.next();
                if (item.getContainer().isEnabled()) {
                    // create index over it
                    boolean thisIsGlobalDecl = ShapeCommonWriter.matchesByType(item.getPlaceholder());

                    // put it in map, replacing old value, if we're dealing with Global types
                    if (thisIsGlobalDecl) {
                        if (omnipotentIndices.containsKey(item.getPlaceholder().getType()))
                            omnipotentIndices.set_Item(item.getPlaceholder().getType(), item);
                        else
                            omnipotentIndices.addItem(Byte.valueOf(item.getPlaceholder().getType()), item);
                    }
                    // put it in map, replacing old value only if this is local decl
                    if (indices.containsKey(item.getPlaceholder().getIndex())) {
                        // Example: a type-matched declaration arriving second under index 10
                        // leaves the first entry in place, while a local one replaces it.
                        if (!thisIsGlobalDecl) {
                            indices.set_Item(item.getPlaceholder().getIndex(), item);
                        }
                    } else
                        indices.addItem(Long.valueOf(item.getPlaceholder().getIndex()), item);
                }
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        Iterator iterator1 = itemsInfo.getPlaceholders().iterator();
        try {
            while (iterator1.hasNext()) {
                PlaceholderBuilder item = (PlaceholderBuilder) iterator1.next();
                PlaceholderBuilder parent = null;

                if (item.getContainerKind() != 0) // only these can inherit
                    continue;

                Container container = item.getContainer();
                Placeholder box = item.getPlaceholder();
                RecordType1055 effectRef = null;

                // A match in the builder index copies the builder's container first. The builder's
                // placeholder then drives the type or index lookup below, and a RecordType1055
                // naming the builder's shape id is prepared.
                if (builderIndices != null && builderIndices.containsKey(box.getIndex())) {
                    PlaceholderBuilder builder = builderIndices.get_Item(box.getIndex());
                    effectRef = new RecordType1055();

                    effectRef.setSequence(builder.getContainer().getShape().getId());

                    // Once a builder from the parent is matched by index, lookup goes on using
                    // that builder's placeholder, and a reference to its shape is added to the
                    // client data (where the reader looks for it).
                    box = builder.getPlaceholder();

                    container.copyFrom(builder.getContainer());
                    item.setSource(builder.getContainer());

                    // The builder's placeholder is also used for the type and index lookup that
                    // follows.
                    parent = null;
                }

                // Type-matched placeholders look up parents by type; all others look up by index.
                // A missing key leaves parent null, so nothing is inherited.
                if (ShapeCommonWriter.matchesByType(box)) {
                    // look up by placeholder type among global declarations
                    if (omnipotentIndices.containsKey(box.getType())) {
                        parent = omnipotentIndices.get_Item(box.getType());
                    }
                } else {
                    // use specific key
                    if (indices.containsKey(box.getIndex())) {
                        parent = indices.get_Item(box.getIndex());
                    }
                }

                // The parent container is copied after any builder copy. The parent's shape id is
                // then recorded as a PatternRef with code 769, and the shape atom is flagged as
                // having a master.
                if (parent != null) {
                    container.copyFrom(parent.getContainer());

                    long parent_uid = parent.getContainer().getShapeAtom()
                            .getShapeId();
                    container.getShapeAtom().setHaveMaster(true);

                    PatternRef temp_aq = new PatternRef(769, parent_uid);
                    container.getTextProperties().getProperties().add(temp_aq);
                }

                if (effectRef != null) {
                    container.getChildSequence().addRecord(effectRef);
                }

                // On type 4 slides every processed item gets parent index -1. collectTextIndices
                // treats that value specially when the slide has no layout or master state.
                if (itemsInfo.getSlideType() == 4)
                    item.setParentIndex(-1);
            }
        } finally {
            if (Operators.isInstanceOf(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

    }

    /**
     * Applies each enabled placeholder builder with a nonzero index. When a layout record exists,
     * it also writes the first eight indices of kind-0 containers into the record's placeholder
     * type array.
     */
    private static void collectTextIndices(ColorMapOwner itemsInfo) {
        boolean skipNotInheritable = (itemsInfo.getLayoutState() == null)
                && (itemsInfo.getMasterState() == null);
        SlideCommonAtom par_layout_rec = itemsInfo.getLayoutState();
        int par_layout_idx = 0;

        Iterator iterator = itemsInfo.getPlaceholders().iterator();
        try {
            while (iterator.hasNext()) {
                PlaceholderBuilder item = (PlaceholderBuilder) iterator.next();
                // Items with index 0 are never applied. A parent index of -1 also excludes an
                // item, but only when the slide has neither layout nor master state.
                boolean dryRun = ((item.getIndex() != 0));
                if ((item.getParentIndex() == -1) && skipNotInheritable)
                    dryRun = false;

                if (!(item.getContainer().isEnabled() && dryRun))
                    continue;

                item.apply();

                // At most eight entries are written; later placeholders are still applied but not
                // recorded.
                if (!(par_layout_rec != null && par_layout_idx < 8))
                    continue;

                if ((item.getContainerKind() == 0)) {
                    par_layout_rec.getPlaceholderTypes()[par_layout_idx] = item.getIndex();
                    par_layout_idx++;
                }
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    /**
     * Checks the item's type in a fixed order, SlideItemNode first, then SlideNode, then
     * Container. The first match writes it, and any other type is silently ignored.
     */
    private static void dispatchItem(ShapeSerializerBase item) {

        SlideItemNode itemNode = (SlideItemNode) ((item instanceof SlideItemNode)
                ? item : null);
        if (itemNode != null) {
            TableExporter.writeTable(itemNode);
            return;
        }

        SlideNode slideNode = (SlideNode) ((item instanceof SlideNode) ? item : null);
        if (slideNode != null) {
            ShapeHelper.convertShape(slideNode);
            return;
        }

        Container container = (Container) ((item instanceof Container)
                ? item : null);
        if (container != null) {
            ShapeExporter.writeShapeBody(container);
            return;
        }

    }

    /**
     * Builds one connector rule per enabled connector container, mapping the connected shapes to
     * their exported shape ids. The rules are attached to the slide's shape state only if any were
     * produced.
     */
    private static void writeConnectorLinks(SlideNode sc) {
        long id = 0;
        SolverContainer semanticCollection = new SolverContainer();

        ConversionLog dta = sc.getContext().getConversionLog();
        Iterator iterator = sc.getContext().getContainers().iterator();
        try {
            while (iterator.hasNext()) {
                Container anim = (Container) iterator.next();
                if (!anim.isEnabled())
                    continue;

                Connector connector = (Connector) ((anim.getShape() instanceof Connector)
                        ? anim.getShape() : null);
                if (connector != null) {
                    ConnectorRule rule = new ConnectorRule();
                    // Rule ids run 1, 2, 3 and so on, in container order.
                    id = ++id;
                    rule.setRuleId(id);
                    rule.setConnectorId(anim.getShapeAtom().getShapeId());

                    if (connector.getStartShapeConnectedTo() != null) {
                        long tid = connector.getStartShapeConnectedTo().getShapeIdRaw();
                        // Connected shapes are looked up in the conversion log's getFontCache map
                        // by raw shape id. A shape that was not exported leaves the end id at its
                        // default.
                        if (dta.getFontCache().containsKey(tid)) {
                            Container temp = dta.getFontCache().get_Item(tid);

                            rule.setStartShapeId(temp.getShapeAtom().getShapeId());
                        }
                    }
                    // A site of -1 is written when no end shape id was resolved. Otherwise the
                    // connector's site index is narrowed to int.
                    rule.setStartSite(((rule.getStartShapeId() & 0xFFFFFFFFL) == 0) ? -1
                            : (int) connector.getStartShapeConnectionSiteIndex());

                    if (connector.getEndShapeConnectedTo() != null) {
                        long tid = connector.getEndShapeConnectedTo().getShapeIdRaw();
                        if (dta.getFontCache().containsKey(tid)) {
                            Container temp = dta.getFontCache().get_Item(tid);

                            rule.setEndShapeId(temp.getShapeAtom().getShapeId());
                        }
                    }
                    rule.setEndSite(((rule.getEndShapeId() & 0xFFFFFFFFL) == 0) ? -1
                            : (int) connector.getEndShapeConnectionSiteIndex());

                    semanticCollection.getChildren().addItem(rule);
                }
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // The rule count is narrowed to short. An empty collection is never attached.
        if (semanticCollection.getChildren().size() > 0) {
            semanticCollection.setRuleCount((short) semanticCollection.getChildren().size());
            sc.getContext().getShapeState().getChildren().addItem(semanticCollection);
        }

    }

    /**
     * Each control is written with a context built from the control and the slide container.
     */
    private static void writeControls(ColorMapOwner isi) {
        IControlCollection controls = isi.getSlide().getControls();
        for (int i = 0; i < controls.size(); i++) {
            ShapeExporter.writeControlRecord(new ControlContext((Control) controls.get_Item(i), isi.getSlideContainer()));
        }
    }

    /**
     * Builds a centred text box covering the whole slide and writes it like any other shape. Its
     * text is a set of default lines, unless token data supplies its own. The box is skipped when
     * status checks or the token say so.
     */
    private static void addDefaultTextBox(SlideNode sc) {
        ColorMapOwner rwc = sc.getContext();

        ContextToken ctok;
        ctok = rwc.getConversionLog().getPresentation().getContextToken();

        String defaultStr = null;
        String[] lines = null;
        int hexEnc = 0;

        {
            byte[][] pBytes = new byte[1][];
            // The return value selects the behaviour: 1 allows token text, and 2 suppresses the
            // box entirely.
            hexEnc = Presentation.readTokenData(ctok, pBytes);

            byte[] bytes = pBytes[0];
            lines = StateInfo.getDefaultLines();

            // the token may carry its own text
            if (hexEnc == 0x01) {
                // Token text replaces the default lines only when it is non-empty. It is split on
                // any of the listed line-break sequences.
                if (bytes != null && bytes.length > 0)
                    lines = StringExtensions.split(
                            Presentation.decodeText(bytes),
                            new String[]{"\r\n", "\n", "\r", "\n\r"},
                            0);
            }
        }

        boolean isGraph = false;
        {
            StateProvider.getCurrent();
            // Only when the status is 1 does the code refresh and read the status again. An
            // IllegalStateException during refresh counts as a status other than 1.
            if (StateProvider.getStatus() == 1) {
                try {
                    StateProvider.getCurrent().refresh();
                    StateProvider.getCurrent();
                    isGraph = (StateProvider.getStatus() == 1);
                } catch (IllegalStateException ex) {
                    isGraph = false;
                    ErrorHandler.swallow(ex);
                }
            }
        }

        boolean layoutIsPresent = (StateHolder.getInstance() != null
                && StateHolder.getInstance() instanceof StateInfo);
        // The box is suppressed when a StateInfo holder exists but is not active, or when the
        // token returned 2.
        boolean graphMacDiscrepancy = ((!StateInfo.isActive() && layoutIsPresent) || (hexEnc == 0x02));

        defaultStr = StringExtensions.join(Environment.getNewLine(), lines);
        if (isGraph || graphMacDiscrepancy) {
            return;
        }

        final String text = defaultStr;
        IBaseSlide slide = rwc.getSlide();

        // The shape is created against the slide's collection but is only written through the
        // container below.
        AutoShape textBox = new AutoShape((ShapeCollection) slide.getShapes());
        TextFrame tf = new TextFrame(textBox);

        ShapeContext ext = ((SlideSize) ((rwc.getConversionLog().getPresentation()).getSlideSize()))
                .getSizeF();
        // The frame spans from the origin to the full slide size taken from the presentation.
        textBox.setFrame(new ShapeFrame(0f, 0f, ext.getWidth(), ext.getHeight(),
                (byte) 0, (byte) 0, 0f));
        textBox.setTextFrame(tf);
        tf.getTextFrameFormat().setAnchoringType((byte) 1);
        tf.setText(text);

        IParagraph fp = tf.getParagraphs().get_Item(0);
        fp.getParagraphFormat().setAlignment(1);

        textBox.getLineFormat().getFillFormat()
                .setFillType((byte) 0);

        // Each paragraph is centred with 150 percent line spacing, and its first portion gets
        // 32-point text, a solid fill colour and a preset shadow. Any other portions keep their
        // defaults.
        Iterator iterator = tf.getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph p = (Paragraph) iterator.next();
                p.getParagraphFormat().setAlignment(1);
                p.getParagraphFormat().setSpaceWithin(150f);

                PortionFormat fmt = (PortionFormat) p.getPortions().get_Item(0).getPortionFormat();
                fmt.setFontHeight(32.0F);
                ((FillFormat) fmt.getFillFormat()).setFillType((byte) 1);
                ((ColorFormat) ((FillFormat) fmt.getFillFormat()).getSolidFillColor())
                        .setColor(CaseOption.fromArgb(0xFF, 0xFF, 0xD8, 0xCF)
                                .toJavaColor());
                ((EffectFormat) fmt.getEffectFormat()).enablePresetShadowEffect();
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Autofit is set after the text and formatting are in place.
        tf.getTextFrameFormat().setAutofitType((byte) 2);

        // The shape body is written first. The PatternRef property is set afterwards so the
        // writer's properties are in place, and finish completes the record.
        Container container = new Container(textBox, sc);
        ShapeExporter.writeShapeBody(container);

        container.getTextProperties().getProperties().set(new PatternRef(127, 14680288L));

        container.finish();
    }

    /**
     * Appends the slide's tag records to its import state. These are the header and footer
     * defaults, custom tags, a list item named by the literal, the comment records for this slide,
     * a RecordType12010 entry and any timeline data, appended in that order.
     */
    private static void writeCommentsData(ColorMapOwner isi) {
        BaseSlide slide = isi.getSlide();
        RecordList rc = isi.getImportState();

        RecordType5000Sub header_rec = new RecordType5000Sub();
        rc.addRecord(header_rec);

        writeHeaderRecord(header_rec, slide.getExtensionData()
                .getHeaderFooterDefaults());

        CustomDataTagSerializer.writeNonEmptyTags(slide.getCustomData(), header_rec);

        RecordType5002B otcg = new RecordType5002B();
        header_rec.getChildren().addItem(otcg);

        // The literal string names this tag; it is written as given, with instance 0.
        ListItem pst = new ListItem("___PPT10", (short) 0);
        pst.getHeader().setInstance((short) 0);
        otcg.getChildren().addItem(pst);

        RecordList tagData = new RecordType5003D();
        otcg.getChildren().addItem(tagData);

        tagData.getHeader().setVersion((byte) 0);
        tagData.getHeader().setInstance((short) 0);

        if (slide != null) {
            ICommentAuthorCollection commentauthors = isi.getConversionLog().getPresentation()
                    .getCommentAuthors();

            if (commentauthors != null) {
                Iterator iterator = commentauthors.iterator();
                try {
                    while (iterator.hasNext()) {
                        Iterator iterator1 = ((ICommentAuthor) iterator.next()).getComments().iterator();
                        try {
                            while (iterator1.hasNext()) {
                                Comment comment = (Comment) iterator1.next();
                                // A comment belongs to this slide only when its slide is the same
                                // object, compared by reference.
                                if ((Slide) comment.getSlide() == slide) {
                                    CommentRecord tc_struct = new CommentRecord();
                                    tagData.getChildren().addItem(tc_struct);

                                    copyCommentData(comment, tc_struct, isi.getConversionLog());
                                }
                            }
                        } finally {
                            if (Operators.isInstanceOf(iterator1, IDisposable.class)) {
                                ((IDisposable) iterator1).dispose();
                            }
                        }
                    }
                } finally {
                    if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }

        // This record is appended after the comment records and before the timeline data.
        RecordType12010 body_record = new RecordType12010();
        body_record.getHeader().setVersion((byte) 0);
        body_record.getHeader().setInstance((short) 0);

        tagData.getChildren().addItem(body_record);

        writeTimelineData(tagData, isi);
    }

    /**
     * Wraps the header and footer data in its own tag records. With no data, nothing is added.
     */
    private static void writeHeaderRecord(RecordList rc, Chart3DHelper headerData) {
        if (headerData == null)
            return;

        RecordType5002B client_textbox = new RecordType5002B();
        rc.getChildren().addItem(client_textbox);

        ListItem pst = new ListItem("___PPT12",
                (short) 0);
        client_textbox.getChildren().addItem(pst);

        RecordList tagData = new RecordType5003E();
        client_textbox.getChildren().addItem(tagData);

        tagData.getChildren().addItem(headerData);
    }

    /**
     * Copies author name, text, initials, time and position into a comment record. The record
     * takes the next index from the conversion log, so indices follow the order in which comments
     * are written.
     */
    private static void copyCommentData(Comment comment, CommentRecord tc,
                                        ConversionLog conversionLog) {
        tc.setAuthorName(comment.getAuthor().getName());
        tc.setText(comment.getText());
        tc.setInitials(comment.getAuthor().getInitials());

        tc.getAtom().setDateTime(comment.getCreatedTimeValue().toSystemTime());

        // positions are stored in 1/8 units
        tc.getAtom()
                .setPosition(new Point(
                        Operators.castToInt(Double.valueOf(MathUtils.round(comment.getPositionValue().getX() * 8.0F)), 14),
                        Operators.castToInt(Double.valueOf(MathUtils.round(comment.getPositionValue().getY() * 8.0F)), 14)));

        // Example: a position of 12.34 becomes round(98.72) = 99.
        tc.getAtom().setCommentIndex(conversionLog.nextCommentIndex());
    }

    /**
     * Writes timeline records only when the slide has a main or interactive sequence with entries.
     * Both records are added before being filled.
     */
    private static void writeTimelineData(RecordList commentRec, ColorMapOwner inf) {
        BaseSlide bs = inf.getSlide();
        if (bs != null && bs.getTimeline() != null && (bs.getTimeline().getMainSequence().getCount() != 0
                || bs.getTimeline().getInteractiveSequences().getCount() != 0)) {
            SlideTiming timing_xml = inf.getTimingXml();
            AudioRegistry ds = inf.getAudioRegistry();
            RecordType61764 tl_rec = new RecordType61764();
            commentRec.getChildren().addItem(tl_rec);

            ByteSource timcommPart = new ByteSource();
            commentRec.getChildren().addItem(timcommPart);

            // The build records are filled from the timing XML that writeShapeMap produced, using
            // the audio registry it stored.
            AnimationEffectHelper.applyBuild(timing_xml, tl_rec, ds);

            BuildListWriter.writeBuildList(timing_xml, commentRec, ds);
        } else {
            return;
        }

    }

    /**
     * Maps each enabled container's shape to its raw id, builds the audio registry from that map,
     * and writes the timeline. The registry is stored on the info object so writeTimelineData can
     * use it later.
     */
    private static void writeShapeMap(ColorMapOwner inf) {
        BaseSlide slide = inf.getSlide();
        SlideTiming timing_xml = inf.getTimingXml();

        SortedList<String, ISlideComponent> slideMap = new SortedList<String, ISlideComponent>();
        Iterator iterator = inf.getContainers().iterator();
        try {
            while (iterator.hasNext()) {
                Container cont = (Container) iterator.next();
                if (!cont.isEnabled())
                    continue;

                Shape sp = cont.getShape();
                // Keys are the raw ids as invariant decimal strings. set_Item means a later shape
                // with the same id replaces the earlier one.
                if (sp != null)
                    slideMap.set_Item(Convert.toString(sp.getShapeIdRaw(), CultureInfo.getInvariantCulture()), sp);
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Only Shape values make it into the id map, one entry per remaining key.
        Dictionary<IShape, Long> keys = buildShapeIdMap(slideMap);
        inf.setAudioRegistry(new AudioRegistry(keys, inf.getConversionLog()));

        TimeLineLoader.writeTimeLine(slide.getTimeline(), slide.getShapes(), timing_xml, inf.getAudioRegistry());
    }

    /**
     * Turns the string-keyed map into a map from shape to raw id. Entries whose value is not a
     * Shape are skipped.
     */
    private static Dictionary<IShape, Long> buildShapeIdMap(
            SortedList<String, ISlideComponent> slideMap) {
        Dictionary<IShape, Long> ids = new Dictionary<IShape, Long>();

        Iterator iterator = slideMap.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                Shape sp = (Shape) ((pair.getValue() instanceof Shape) ? pair.getValue() : null);
                if (sp != null)
                    ids.addItem(sp, Long.valueOf(sp.getShapeIdRaw()));
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return ids;
    }

}
