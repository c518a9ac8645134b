/*
 * Builds one slide of the presentation model from its persisted records in a record-based
 * presentation file. The constructor reads the slide's persist atom and looks up its container in
 * the shared ConversionContext. It derives a numeric slide type from the parent slide list and the
 * container, then registers the slide's ids and record links with that context. resolveParentLinks
 * connects the slide to its master, layout, composite or notes counterparts in a per-slide
 * dictionary, and this can still change the slide type. The model slide itself is made lazily by
 * getSlide, which reserves ids, creates or reuses a master, layout, slide, notes or handout slide
 * and binds the layout. The remaining members lazily cache views over the slide's records, such as
 * shape links, placeholders, builds and text groups, for later reading steps.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * One instance exists per slide persist atom and lives for the whole read; most getters cache
 * their result on first call, so later changes to the underlying records are not seen.
 */
final class DeserializedSlide {
    private boolean loadedFlag;
    /**
     * Handler of the first 0xF003 child of the drawing container that is a record list; it stays
     * null when no such child exists, and getSlideWrapperList dereferences it.
     */
    private GroupNode headerRecord;
    private ConversionContext deserializationContext;
    private ControlContext2 slideContext;
    /**
     * Linked slides keyed by a slide type number: resolveParentLinks uses keys 0 and 3 for the
     * master id link, 1 for a layout reference or a composite's source, 2 for a composite
     * reference, 4 for a notes slide's slide and 6 for a slide's notes.
     */
    private final IGenericDictionary<Integer, DeserializedSlide> subSlidesByType;
    private boolean inheritedFlag;
    private BaseSlide slide;
    /**
     * Theme context cached by getSlideMapper for the current slide; replaceSlide clears it so that
     * it is rebuilt for the new slide.
     */
    private ThemeContext pendingSlide;
    private List<Long> persistIdList;
    /**
     * Style contexts walked by linkChildren, where each entry's parent index points at another
     * slot of this same array; getChildrenArray hands the array out only for slide types 0 to 3.
     */
    private StyleContext[] childrenByType;
    private com.aspose.slides.internal.encryption.HeadersFootersContainer headerFooterRecord;
    /**
     * Holds the slide displaced by replaceSlide; while it is non-null, further replacements are
     * ignored.
     */
    private BaseSlide replacedSlide;
    /**
     * Layout slides keyed by layout id; bindLayoutSlide looks up a slide's layout reference id
     * here on its master.
     */
    private final SortedList<Integer, LayoutSlide> layoutSlidesByType;
    private List<com.aspose.slides.internal.encryption.Record> shapeRecords;
    /**
     * Handler of the first 0xF004 shape record whose shape flags mark a background, set by
     * readRecordTypes.
     */
    private BackgroundContext styleRecord;
    private com.aspose.slides.ms.System.Nullable<Long> optionalPersistId = new com.aspose.slides.ms.System.Nullable<Long>();
    private com.aspose.slides.ms.System.Nullable<Long> optionalSlideId = new com.aspose.slides.ms.System.Nullable<Long>();

    /**
     * Links added by registerSlide, excluding links with no group and links inside groups of
     * record type 4 or 7.
     */
    private final com.aspose.slides.Collections.Generic.IGenericCollection<ContextLink> __slideWrapperList;

    /**
     * Requires headerRecord to be set. A dirty top group is refreshed first, so callers see links
     * that reflect its current state.
     */
    final com.aspose.slides.Collections.Generic.IGenericCollection<ContextLink> getSlideWrapperList() {
        if (this.headerRecord.isDirty()) {
            this.headerRecord.refresh();
        }
        return this.__slideWrapperList;
    }

    /**
     * Every link passed to registerSlide, keyed by the unique id it was given there, including
     * links kept out of the wrapper list.
     */
    private final Dictionary<Long, ContextLink> __slidesByPersistId;

    final Dictionary<Long, ContextLink> getLinksById() {
        return this.__slidesByPersistId;
    }

    private final Dictionary<IShape, com.aspose.slides.internal.encryption.ClientData> __shapeRecordMap;

    final Dictionary<IShape, com.aspose.slides.internal.encryption.ClientData> getShapeRecordMap() {
        return this.__shapeRecordMap;
    }

    private Dictionary<IShape, com.aspose.slides.internal.encryption.RecordType4116> shapeBuilds;

    /**
     * The legacy build information (animation info container of the client data) of each loaded
     * shape of the slide that has one, keyed by the shape. Collected once, on first use, after
     * the shapes are read.
     */
    final Dictionary<IShape, com.aspose.slides.internal.encryption.RecordType4116> getShapeBuilds() {
        // Built only once, so shapes loaded after the first call are not added to the cached
        // dictionary.
        if (this.shapeBuilds == null) {
            this.shapeBuilds = new Dictionary<IShape, com.aspose.slides.internal.encryption.RecordType4116>();
            // When no top group handler was found, the list is read directly, because
            // getSlideWrapperList would dereference the null header.
            final Iterator iterator = (this.headerRecord != null ? this.getSlideWrapperList() : this.__slideWrapperList).iterator();
            while (iterator.hasNext()) {
                final ContextLink link = (ContextLink) iterator.next();
                final com.aspose.slides.internal.encryption.ClientData clientData = link.getDataRecord().getClientData();
                // Links that are not loaded, have no client data, or whose animation info is of
                // another record type are skipped.
                if (!link.isLoaded() || clientData == null
                        || !(clientData.getAnimationInfo() instanceof com.aspose.slides.internal.encryption.RecordType4116)) {
                    continue;
                }
                final IShape shape = com.aspose.slides.internal.conversion.ValueConverter.castTo(link.getHandler().getComponent(), IShape.class);
                // If two links resolve to the same shape, only the first one's build information
                // is kept.
                if (shape != null && !this.shapeBuilds.containsKey(shape)) {
                    this.shapeBuilds.addItem(shape, clientData.getAnimationInfo());
                }
            }
        }
        return this.shapeBuilds;
    }

    private SortedList<Long, ContextLink> __slidesByOffset = null;

    /**
     * Created empty on first use; nothing in this class fills it.
     */
    final SortedList<Long, ContextLink> getSlidesByOffset() {
        if (this.__slidesByOffset == null) {
            this.__slidesByOffset = new SortedList<Long, ContextLink>();
        }
        return this.__slidesByOffset;
    }

    /**
     * Returns the slide that replaceSlide saved, or null when no replacement is active.
     */
    final BaseSlide getPendingSlide() {
        return replacedSlide;
    }

    /**
     * Counter behind nextSequence, starting at 0.
     */
    private int sequence;

    /**
     * Registers the link under its offset as id in the context-wide shape map. When that id is
     * already taken, a fresh id is allocated and written back to the link, so ids stay unique
     * across all slides. For example, two links both at offset 7: the first is stored under 7, and
     * the second gets the next allocated id and its offset is changed to it.
     */
    final void registerSlide(ContextLink link) {
        final long persistId = link.getOffset();
        final com.aspose.slides.internal.util.OrderedDictionary sorted = getDeserializationContext().getShapesById();
        long uniqueId = persistId;
        if (sorted.containsKey(uniqueId)) {
            uniqueId = getDeserializationContext().allocateId();
            link.setOffset(uniqueId);
            sorted.addItem(uniqueId, link);
        } else {
            sorted.addItem(uniqueId, link);
        }
        // The per-slide map always receives the link under its final id, even when the checks
        // below keep it out of the wrapper list.
        this.getLinksById().addItem(uniqueId, link);

        // Links outside a group, or inside a table (state 4) or diagram (state 7) group, are still registered by id but
        // are kept out of the wrapper list.
        if (link.getSlide() == null) {
            return;
        }
        if (link.getSlide().getRecordType() == 4) {
            return;
        }
        if (link.getSlide().getRecordType() == 7) {
            return;
        }
        this.__slideWrapperList.addItem(link);
    }

    /**
     * Master styles are loaded first, then each unprocessed style context is resolved against its
     * parent, then theme styles are applied, and finally the paragraph level formats of every
     * context are updated from the resolved styles.
     */
    final void linkChildren() {
        MasterSlideSync.loadMasterStyles(this);
        for (final StyleContext child : this.childrenByType) {
            if (child != null && !child.isProcessed()) {
                final int siblingIndex = child.getParentIndex();
                // A negative parent index or an empty parent slot means the context has no parent
                // and is only prepared and applied.
                if (siblingIndex >= 0 && this.childrenByType[siblingIndex] != null) {
                    final StyleContext sibling = this.childrenByType[siblingIndex];
                    // The parent is prepared before the child inherits from it, so inheritance
                    // works even when the parent's slot comes after the child's in the array.
                    sibling.prepare();
                    child.inheritFrom(sibling);
                }
                child.prepare();
                child.apply();
            }
        }
        SlideRoundTripHelper.applyThemeStyles(this);

        // This second pass runs only after every context has been applied and theme styles were
        // set, so level formats see the final values.
        for (final StyleContext context : this.childrenByType) {
            if (context != null) {
                TextStyleHelper.updateLevelFormats(context);
            }
        }
    }

    /**
     * Swaps in newSlide and keeps the current slide in replacedSlide until commitPendingSlide puts
     * it back. A null argument, or a replacement that is already active, leaves everything
     * unchanged.
     */
    final void replaceSlide(BaseSlide newSlide) {
        if (newSlide == null) {
            return;
        }
        if (this.replacedSlide != null) {
            return;
        }
        this.replacedSlide = this.slide;
        this.slide = newSlide;
        // The cached theme context belonged to the old slide and is dropped.
        this.pendingSlide = null;
    }

    /**
     * Restores the slide saved by replaceSlide and ends the replacement; it does nothing when none
     * is active.
     */
    final void commitPendingSlide() {
        if (this.replacedSlide == null) {
            return;
        }

        this.slide = this.replacedSlide;
        this.replacedSlide = null;
    }

    /**
     * Post-increment: the first call returns 0, the next 1, and so on.
     */
    final int nextSequence() {
        return this.sequence++;
    }

    private com.aspose.slides.internal.encryption.SlidePersistAtom slidePersistAtom;
    private long persistId;
    private com.aspose.slides.internal.encryption.SlideListRecord slideInfo;
    private com.aspose.slides.internal.encryption.SlideContainerBase slideContainer;
    private com.aspose.slides.internal.encryption.RecordType61442 persistRecords;
    private int slideType;

    /**
     * The order matters: collections and flags are set up first, readPersistAtom then supplies
     * persistId and slideInfo, and initializeContext needs both of them to find the container and
     * derive the type.
     */
    DeserializedSlide(com.aspose.slides.internal.encryption.SlidePersistAtom slidePersistAtom, ConversionContext deserializationContext) {
        this.subSlidesByType = new Dictionary<Integer, DeserializedSlide>();
        this.__slidesByPersistId = new Dictionary<Long, ContextLink>();
        this.__slideWrapperList = new List<ContextLink>();
        this.__shapeRecordMap = new Dictionary<IShape, com.aspose.slides.internal.encryption.ClientData>();
        this.persistIdList = null;
        this.replacedSlide = null;
        this.layoutSlidesByType = new SortedList<Integer, LayoutSlide>();
        this.persistId = 0;
        this.linked = false;
        // Nine style context slots, filled and read by linkChildren and getChildrenArray.
        this.childrenByType = new StyleContext[9];
        this.slidePersistAtom = slidePersistAtom;
        this.deserializationContext = deserializationContext;
        this.setProcessedFlag(false);
        this.setInheritedFlag(false);
        this.setLoadedFlag(false);
        this.readPersistAtom();
        this.initializeContext();
    }

    private void readPersistAtom() {
        // A null atom fails here before any other reading starts.
        if (this.slidePersistAtom == null) {
            throw new ArgumentNullException("slidePersistAtom", "Can't deserialize a slide without SlidePersistAtom!");
        }
        // This id is the key used to find the slide container in the context's record table.
        this.persistId = this.slidePersistAtom.getId();
        this.slideInfo = this.slidePersistAtom.getParentList();
    }

    private com.aspose.slides.internal.encryption.SlideAtomBase persistRecord;

    /**
     * The state is built in a fixed order: find the container, derive the slide type, register
     * ids, read the drawing children, then link. A missing container or context throws, so a
     * constructed instance always has both.
     */
    private void initializeContext() {
        if (this.deserializationContext == null) {
            throw new ArgumentNullException("deserializationContext", "Something is wrong! DeserializationContext is not found!");
        }
        this.slideContext = new ControlContext2(this.deserializationContext.getState(), null);
        // A record that is missing yields null and throws below; a record of another class fails
        // the cast itself.
        this.slideContainer = (com.aspose.slides.internal.encryption.SlideContainerBase) this.deserializationContext.getRecordTable().getRecordById(this.persistId);
        if (this.slideContainer == null) {
            throw new ArgumentOutOfRangeException("Can't recognize a Slide Container!");
        }
        this.persistRecords = this.slideContainer.getDrawing().getContainer();
        if (this.slideContainer.getStyleIndex() != null) {
            // Stays null when the container has no style index.
            this.persistIdList = this.slideContainer.getStyleIndex().getColors();
        }
        this.determineSlideType();
        this.registerSlideIds();
        this.readRecordTypes();
        // Types 4 and above are linked right away; types 0 to 3 are linked only when resolveLinks
        // or resolveParentLinks is called later.
        if (this.slideType >= 4) {
            this.resolveParentLinks();
        }
        // Types 0 to 4 are added to the context's slide list; notes, service and handout slides
        // are not.
        if (this.isMasterType()) {
            this.deserializationContext.addSlide(this);
        }
    }

    /**
     * Maps the parent list instance to a slide type: 0 gives 4, 1 gives 0 or 3, 2 gives 6, and 255
     * gives 5 or 7 chosen by the persist atom's slide id. Any other value throws. It then fetches
     * the matching slide or notes atom into persistRecord.
     */
    private void determineSlideType() {
        switch (this.slideInfo.getInstance()) {
        case 0: {
            this.slideType = 4;
            break;
        }
        case 1: {
            this.slideType = 0;
            // Only the main master record type keeps the master type; other records become layouts.
            final int specialValue = this.slideContainer.getRecType() & 0xFFFF;
            if (specialValue != 0x03f8) {
                this.slideType = 3;
            }
            break;
        }
        case 2: {
            this.slideType = 6;
            break;
        }
        case 255: {
            // For list 255 the slide id selects the kind: 1 gives type 5 and 2 gives type 7; any
            // other id throws.
            switch ((int) this.slidePersistAtom.getSlideId()) {
            case 1:
                this.slideType = 5;
                break;
            case 2:
                this.slideType = 7;
                break;
            default:
                throw new ArgumentOutOfRangeException("Unknown service slide type!");
            }
            break;
        }
        default:
            throw new ArgumentOutOfRangeException("Unknown parent SlidesList!");
        }

        // Types 0 to 4 need a slide or main master container and types 5 and 6 a NotesContainer; a
        // wrong container throws, so persistRecord is set for both groups.
        if (this.isMasterType()) {
            final com.aspose.slides.internal.encryption.SlideContainerBase csc =
                    com.aspose.slides.internal.conversion.ValueConverter.castTo(this.slideContainer, com.aspose.slides.internal.encryption.SlideContainerBase.class);
            if (csc == null) {
                throw new NullReferenceException("Wrong type of source SlideContainer!");
            }
            this.persistRecord = csc.getSlideAtom();
            // Header and footer records are kept only for types 0 to 4.
            this.headerFooterRecord = this.slideContainer.getHeadersFooters();
        }
        if (this.isNotesType()) {
            final com.aspose.slides.internal.encryption.NotesContainer notesContainer =
                    com.aspose.slides.internal.conversion.ValueConverter.castTo(this.slideContainer, com.aspose.slides.internal.encryption.NotesContainer.class);
            if (notesContainer == null) {
                throw new NullReferenceException("Wrong type of source NotesContainer!");
            }
            this.persistRecord = notesContainer.getNotesAtom();
        }
    }

    /**
     * Only master containers register anything here. The uid atom's offset is registered under
     * level -1, and each key of the level map is registered under the binary slide atom's offset,
     * or under the uid offset or 0 when that atom is absent.
     */
    private void registerSlideIds() {
        final com.aspose.slides.internal.encryption.MasterContainer ppdrawing =
                com.aspose.slides.internal.conversion.ValueConverter.castTo(this.slideContainer, com.aspose.slides.internal.encryption.MasterContainer.class);
        if (ppdrawing != null) {
            final com.aspose.slides.internal.encryption.RecordType1052 uidSlidePersistAtom = ppdrawing.getUidAtom();
            // If both atoms are missing, the level entries go under offset 0.
            long offset = 0;
            if (uidSlidePersistAtom != null) {
                offset = uidSlidePersistAtom.getOffset();
                // resolveParentLinks and bindLayoutSlide read a slide group's entry at key -1,
                // which is the one registered here.
                this.deserializationContext.addSlideEntry(offset, -1, this);
            }

            {
                final com.aspose.slides.internal.encryption.RecordType1053 cm4BinarySlideAtom = ppdrawing.getBinarySlideAtom();
                if (cm4BinarySlideAtom != null) {
                    offset = cm4BinarySlideAtom.getOffset();
                }

                if (ppdrawing.getLevelMap() != null) {
                    final Iterator iterator = ppdrawing.getLevelMap().getKeys().iterator();
                    try {
                        while (iterator.hasNext()) {
                            // Level map keys are unboxed to int, and each one becomes its own
                            // entry pointing at this slide.
                            final int levelNumber = com.aspose.slides.internal.conversion.ValueConverter.castNonNull(iterator.next(), int.class).intValue();
                            this.deserializationContext.addSlideEntry(offset, levelNumber, this);
                        }
                    } finally {
                        // The iterator is disposed in finally even when adding an entry throws.
                        if (com.aspose.slides.internal.conversion.ValueConverter.is(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to resolveParentLinks; repeated calls are harmless because the linked flag stops a
     * second run.
     */
    final void resolveLinks(SortedList<Integer, DeserializedSlide> regular) {
        this.resolveParentLinks();
    }

    /**
     * Set at the start of resolveParentLinks, so even a run that throws part way is not repeated.
     */
    private boolean linked;

    /**
     * Fills subSlidesByType from the master id, notes atom, composite atom and layout and
     * composite references, and may change slideType to 2 or 1. Targets missing from the context's
     * lookups are skipped without error.
     */
    final void resolveParentLinks() {
        if (this.linked) {
            return;
        }

        this.linked = true;
        if (this.isMasterType()) {
            final com.aspose.slides.internal.encryption.SlideCommonAtom rec = (com.aspose.slides.internal.encryption.SlideCommonAtom) this.persistRecord;
            // The master id is compared as unsigned 32-bit, and 0 means no master link is made.
            if ((rec.getMasterId() & 0xffffffffL) != 0) {
                if (this.deserializationContext.getSlidesById().containsKey(rec.getMasterId())) {
                    final DeserializedSlide sibling =  com.aspose.slides.internal.conversion.ValueConverter.castTo(this.deserializationContext.getSlidesById().get_Item(rec.getMasterId()), DeserializedSlide.class);
                    // A target of type 3 is filed under key 3 and every other target under 0, so
                    // bindLayoutSlide can prefer key 0 and fall back to 3.
                    if (sibling.getSlideType() == 3) {
                        this.getSubSlidesByType().addItem(3, sibling);
                    } else {
                        this.getSubSlidesByType().addItem(0, sibling);
                    }
                }
            }
        }
        if (this.isNotesType()) {
            final com.aspose.slides.internal.encryption.NotesAtom nas = (com.aspose.slides.internal.encryption.NotesAtom) this.persistRecord;
            if (this.deserializationContext.getSlidesById().containsKey(nas.getSlideId())) {
                final DeserializedSlide master = com.aspose.slides.internal.conversion.ValueConverter.castTo(this.deserializationContext.getSlidesById().get_Item(nas.getSlideId()), DeserializedSlide.class);
                // A type 5 slide links its target under 0. A type 6 slide links its slide under 4,
                // and that slide links back to it under 6, which lets createSlide find the slide
                // to attach notes to.
                if (this.getSlideType() == 5) {
                    this.getSubSlidesByType().addItem(0, master);
                } else {
                    this.getSubSlidesByType().addItem(4, master);
                    master.getSubSlidesByType().addItem(6, this);
                }
            }
            // Notes slides have no master container or slide references, so linking stops here.
            return;
        } else if (this.isHandoutType()) {
            // A handout whose container is not the expected state type throws instead of being
            // linked.
            final com.aspose.slides.internal.encryption.DomSlideState hrec = com.aspose.slides.internal.conversion.ValueConverter.castTo(this.slideContainer, com.aspose.slides.internal.encryption.DomSlideState.class);
            if (hrec == null) {
                throw new NullReferenceException("Wrong type of source HandoutContainer!");
            }
        }

        final com.aspose.slides.internal.encryption.MasterContainer ppdrawing =
                com.aspose.slides.internal.conversion.ValueConverter.castTo(this.slideContainer, com.aspose.slides.internal.encryption.MasterContainer.class);
        if (ppdrawing != null) {
            {
                final com.aspose.slides.internal.encryption.RecordType1053 cm4BinarySlideAtom = ppdrawing.getBinarySlideAtom();
                // A master with a binary slide atom becomes a composite (type 2) only when the
                // context has composite masters and another slide is registered first under that
                // atom's offset; that other slide is linked under key 1.
                if ((cm4BinarySlideAtom != null) && this.deserializationContext.hasCompositeMasters()) {
                    final long offset = cm4BinarySlideAtom.getOffset();
                    final DeserializedSlide sibling =
                            (this.deserializationContext.getSlideGroups().get_Item(offset)).getSlides().get_Item(-1);
                    if (sibling != this) {
                        this.slideType = 2;
                        this.getSubSlidesByType().addItem(1, sibling);
                    }
                }
            }
            // A master with a level map, not marked inherited and not turned into a composite,
            // becomes type 1.
            if ((ppdrawing.getLevelMap() != null) && !this.getInheritedFlag() && this.slideType != 2) {
                this.slideType = 1;
            }
        }

        final com.aspose.slides.internal.encryption.SlideContainer slide = com.aspose.slides.internal.conversion.ValueConverter.castTo(this.slideContainer, com.aspose.slides.internal.encryption.SlideContainer.class);
        if (slide != null) {
            // The layout reference offset selects a slide group, and its -1 entry is linked under
            // key 1. For example, an offset of 500 whose group holds master M gives
            // subSlidesByType[1] = M.
            if (slide.getLayoutReference() != null) {
                final long offset = slide.getLayoutReference().getOffset();
                if (this.deserializationContext.getSlideGroups().containsKey(offset)) {
                    final DeserializedSlide master =
                            (this.deserializationContext.getSlideGroups()
                                    .get_Item(offset))
                                    .getSlides()
                                    .get_Item(-1);
                    this.getSubSlidesByType().addItem(1, master);
                }
            }
            // The composite reference works the same way but links under key 2, which
            // bindLayoutSlide checks before key 1.
            if (slide.getCompositeReference() != null) {
                final long offset = slide.getCompositeReference().getOffset();
                if (this.deserializationContext.getSlideGroups().containsKey(offset)) {
                    final DeserializedSlide master =
                            (this.deserializationContext.getSlideGroups()
                                    .get_Item(offset))
                                    .getSlides()
                                    .get_Item(-1);
                    this.getSubSlidesByType().addItem(2, master);
                }
            }
        }
    }

    /**
     * Creates a StyleContext for each text master style of a master container and binds it to the
     * matching text style of the master slide. It does nothing for non-master slides or non-master
     * containers.
     */
    private void applyMasterStyles() {
        final MasterSlide master = com.aspose.slides.internal.conversion.ValueConverter.castTo(this.slide, MasterSlide.class);
        if (master == null) {
            return;
        }
        final com.aspose.slides.internal.encryption.MasterContainer ppdrawing =
                com.aspose.slides.internal.conversion.ValueConverter.castTo(this.slideContainer, com.aspose.slides.internal.encryption.MasterContainer.class);
        if (ppdrawing == null) {
            return;
        }
        for (final com.aspose.slides.internal.encryption.StyleLevelList styleHolder : ppdrawing.getTextMasterStyles()) {
            final StyleContext context = new StyleContext(styleHolder, this);
            // Style ids 0, 1, 2, 4, 5 and 6 reuse the master's title, body, notes, other, centered
            // body and centered title styles; any other id, such as 3, gets a new TextStyle owned
            // by the master.
            switch (context.getStyleId()) {
            case 0:
                context.setTextStyle(master.titleStyle);
                break;
            case 1:
                context.setTextStyle(master.bodyStyle);
                break;
            case 2:
                context.setTextStyle(master.notesStyle);
                break;
            case 4:
                context.setTextStyle(master.otherStyle);
                break;
            case 5:
                context.setTextStyle(master.centerBodyStyle);
                break;
            case 6:
                context.setTextStyle(master.centerTitleStyle);
                break;
            default:
                context.setTextStyle(new TextStyle(master));
                break;
            }
        }
    }

    private com.aspose.slides.internal.encryption.SolverContainer slideShowRecord;

    /**
     * Scans the direct children of the drawing container once, keeping the first top group
     * handler, the first background handler and the first solver container found.
     */
    private void readRecordTypes() {
        final Iterator iterator = this.persistRecords.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                final com.aspose.slides.internal.encryption.Record record = (com.aspose.slides.internal.encryption.Record) iterator.next();
                final com.aspose.slides.internal.encryption.RecordList slideAtom = com.aspose.slides.internal.conversion.ValueConverter.castTo(record, com.aspose.slides.internal.encryption.RecordList.class);
                ContextLink link = null;
                // Every record-list child gets a ContextLink for this slide, whether or not its
                // type matches one of the cases below.
                if (slideAtom != null) {
                    link = new ContextLink(slideAtom, this);
                }
                switch (record.getHeader().getType()) {
                case 0xF003: {
                    // Later top groups are ignored, and a record that is not a record list cannot
                    // supply one.
                    if ((this.headerRecord == null) && (link != null)) {
                        this.headerRecord = (GroupNode) link.getHandler();
                    }
                    break;
                }
                case 0xF004: {
                    if ((this.styleRecord == null) && (link != null)) {
                        final com.aspose.slides.internal.encryption.ShapeProperties csr = (com.aspose.slides.internal.encryption.ShapeProperties) record;
                        // A shape record without flags, or without the background flag, is passed
                        // over, so a later background shape can still be chosen.
                        if ((csr.getShapeFlags() != null) && csr.getShapeFlags().isBackground()) {
                            this.styleRecord = (BackgroundContext) link.getHandler();
                        }
                    }
                    break;
                }
                case 0xF005: {
                    if (this.slideShowRecord == null) {
                        this.slideShowRecord = (com.aspose.slides.internal.encryption.SolverContainer) record;
                    }
                    break;
                }
                }
            }
        } finally {
            // Disposal is done in finally, so it also happens when a cast in the loop throws.
            if (com.aspose.slides.internal.conversion.ValueConverter.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Called by getSlide. It creates the model slide for the current slideType, registers it with
     * the presentation, sets its slide id and applies master text styles. Unknown types throw an
     * ArgumentException.
     */
    private void createSlide() {
        final Presentation presentation = this.getDeserializationContext().getPresentation();
        switch (this.slideType) {
        case 0:
        case 1: {
            // Types 0 and 1 reserve the master id and are added to the presentation's masters;
            // type 2 also reserves an id but is not added to the collection.
            presentation.getIdManager().reserveMasterId(slidePersistAtom.getSlideId());
            this.slide = new MasterSlide((MasterSlideCollection) presentation.getMasters());
            ((MasterSlideCollection) presentation.getMasters()).add((MasterSlide) this.slide);
            break;
        }
        case 2: {
            // A composite master is only accepted when the context says composite masters exist.
            if (!this.deserializationContext.hasCompositeMasters()) {
                throw new ArgumentException("Illegal instance of CompositMaster.");
            }
            presentation.getIdManager().reserveMasterId(slidePersistAtom.getSlideId());
            this.slide = new MasterSlide((MasterSlideCollection) presentation.getMasters());
            break;
        }
        case 3: {
            presentation.getIdManager().reserveMasterId(slidePersistAtom.getSlideId());
            final com.aspose.slides.internal.encryption.SlideCommonAtom lam = (com.aspose.slides.internal.encryption.SlideCommonAtom) this.persistRecord;
            int layoutIndexInt = 0;
            // The master is the sub slide under key 1, or under key 0 as a fallback; the layout of
            // type 0 is reused, or added when the master has none.
            final MasterSlide master = com.aspose.slides.internal.conversion.ValueConverter.castTo(this.getMasterChild().getSlide(), MasterSlide.class);
            this.slide = (LayoutSlide) master.getLayoutSlides().getByType((byte) layoutIndexInt);

            if (this.slide == null) {
                this.slide = (LayoutSlide) master.addLayoutSlide((byte) layoutIndexInt);
            }
            break;
        }
        case 4: {
            presentation.getIdManager().reserveSlideId(slidePersistAtom.getSlideId());
            this.slide = new Slide((SlideCollection) presentation.getSlides());
            // The count is taken before adding, so it is the new slide's zero-based index: with
            // three slides already present, slideCount is 3 and the slide becomes the fourth.
            this.slideCount = presentation.getSlides().size();
            ((SlideCollection) presentation.getSlides()).addSlide((Slide) this.slide);
            // Runs after the slide is added, because it sets the layout on this.slide.
            this.bindLayoutSlide();
            break;
        }
        case 5: {
            final IMasterNotesSlide newMasterNotesSlide = presentation.getMasterNotesSlideManager().setDefaultMasterNotesSlide();
            // The override theme is switched off while the default theme is applied and then
            // switched on again; handout masters follow the same sequence below.
            newMasterNotesSlide.getThemeManager().setOverrideThemeEnabled(false);
            ThemeDefaults.applyOfficeTheme(newMasterNotesSlide.getThemeManager().getOverrideTheme());
            newMasterNotesSlide.getThemeManager().setOverrideThemeEnabled(true);
            this.slide = (MasterNotesSlide) newMasterNotesSlide;
            break;
        }
        case 6: {
            final DeserializedSlide sibling = this.getChildOfType(4);
            // A notes slide is attached to the slide linked under key 4; without that link, slide
            // stays null and getSlide will try again on the next call.
            if (sibling != null) {
                this.slide = ((NotesSlideManager) com.aspose.slides.internal.conversion.ValueConverter.castTo(sibling.getSlide(), Slide.class).getNotesSlideManager()).addEmptyNotesSlide();
            }
            break;
        }
        case 7: {
            final IMasterHandoutSlide newMasterHandoutSlide = presentation.getMasterHandoutSlideManager().setDefaultMasterHandoutSlide();
            newMasterHandoutSlide.getThemeManager().setOverrideThemeEnabled(false);
            ThemeDefaults.applyOfficeTheme(newMasterHandoutSlide.getThemeManager().getOverrideTheme());
            newMasterHandoutSlide.getThemeManager().setOverrideThemeEnabled(true);
            this.slide = (MasterHandoutSlide) newMasterHandoutSlide;
            break;
        }
        default:
            throw new ArgumentException(com.aspose.slides.ms.System.StringExtensions.concat("Unprocessed slide type: ",
                    com.aspose.slides.ms.System.EnumExtensions.getName(DeserializedSlideKind.class, this.slideType)));
        }
        if (this.slide != null) {
            // Only slides from parent lists with instance below 4 take a slide id, so the service
            // slides from list 255 keep theirs.
            if (this.slideInfo.getInstance() < 4) {
                // A stored id of 0xffffffff is replaced by the next id from the presentation's id
                // manager; any other value is used as stored.
                if (this.slidePersistAtom.getSlideId() == 0xffffffffL) {
                    this.slide.setSlideId(presentation.getIdManager().nextSlideId());
                } else {
                    this.slide.setSlideId(this.slidePersistAtom.getSlideId());
                }
            }
            // This only has an effect for master slides; every other kind returns early.
            this.applyMasterStyles();
        }
    }

    /**
     * Picks a layout for a regular slide. The primary master comes from key 0, then key 3. The
     * master comes from key 2, then key 1, then a composite primary, then the primary itself. If
     * neither gives a layout, one is read from the master or created on it. It throws when no
     * master or layout can be found.
     */
    private void bindLayoutSlide() {
        LayoutSlide layoutSlide = null;
        final com.aspose.slides.internal.encryption.SlideContainer slide = (com.aspose.slides.internal.encryption.SlideContainer) this.slideContainer;
        DeserializedSlide primaryMasterSubSlide = this.getChildOfType(0);
        if (primaryMasterSubSlide == null) {
            primaryMasterSubSlide = this.getChildOfType(3);
        }
        DeserializedSlide master = this.getChildOfType(2);
        if (master == null) {
            master = this.getChildOfType(1);
        }
        // A primary master that is itself a composite stands in when no explicit master link
        // exists.
        if ((master == null) && (primaryMasterSubSlide != null) && (primaryMasterSubSlide.getSlideType() == 2)) {
            master = primaryMasterSubSlide;
        }
        if (master != null) {
            // A composite master is replaced by the source master it links under key 1; if that
            // link is missing, the method throws.
            if (this.deserializationContext.hasCompositeMasters() && (master.getSlideType() == 2)) {
                master = master.getChildOfType(1);
            }
            if (master == null) {
                throw new NullReferenceException("Haven't original master for composite master slide!");
            }
            if (slide.getLayoutReference() != null) {
                final int layoutId = slide.getLayoutReference().getLayoutId();
                // The layout reference id is looked up among the master's layouts; an unknown id
                // leaves layoutSlide null for the fallbacks below.
                if (master.getLayoutSlidesByType().containsKey(layoutId)) {
                    layoutSlide = master.getLayoutSlidesByType().get_Item(layoutId);
                }
            }
            // With a master present, a primary master is still required.
            if (primaryMasterSubSlide == null) {
                throw new NullReferenceException("MasterSlide couldn't be empty.");
            }
            // A primary master with exactly one layout supplies it when the reference gave none.
            if ((layoutSlide == null) && (primaryMasterSubSlide.getLayoutSlidesByType().size() == 1)) {
                layoutSlide = primaryMasterSubSlide.getLayoutSlidesByType().getValues().get_Item(0);
            }
        }
        if (master == null) {
            master = primaryMasterSubSlide;
        }
        if (master == null) {
            throw new NullReferenceException("Can't find any assigned MasterSlide!");
        }
        if (layoutSlide == null) {
            // A master sub slide that is itself a layout is used directly.
            layoutSlide = com.aspose.slides.internal.conversion.ValueConverter.castTo(master.getSlide(), LayoutSlide.class);
        }

        if (layoutSlide == null) {
            final MasterSlide masterSlide = com.aspose.slides.internal.conversion.ValueConverter.castTo(master.getSlide(), MasterSlide.class);
            if (masterSlide != null) {
                // The layout type comes from a byte stored in this slide's atom; a layout of that
                // type is reused when the master already has one.
                final byte layoutType = MasterLayoutSync.extractStoredByte(((com.aspose.slides.internal.encryption.SlideCommonAtom) this.persistRecord));
                layoutSlide = (LayoutSlide) masterSlide.getLayoutSlides().getByType(layoutType);

                if (layoutSlide == null) {
                    // A newly created layout gets its text placeholders renumbered in the order of
                    // the master's placeholders.
                    layoutSlide = LayoutFactory.createLayoutForType(masterSlide, layoutType, this.getDeserializationContext());

                    // Placeholders of the new layout are numbered from 10 upwards.
                    long lastPlaceholderId = 10;
                    final Iterator iterator = DeserializedSlide.getPlaceholderShapes(masterSlide).iterator();
                    try {
                        while (iterator.hasNext()) {
                            final Placeholder placeholder =
                                    com.aspose.slides.internal.conversion.ValueConverter.castTo(((Shape) iterator.next()).getPlaceholder(), Placeholder.class);
                            // Only text placeholders whose type also exists on the new layout take
                            // a number. For example, with title and body in that order, the
                            // layout's title gets index 10 and its body 11.
                            if (ShapeCommonWriter.isTextPlaceholder(placeholder)) {
                                final Shape atlShape = layoutSlide.getPlaceholder(placeholder.getType());
                                if (atlShape != null) {
                                    ((Placeholder) atlShape.getPlaceholder()).setIndexValue(lastPlaceholderId++);
                                }
                            }
                        }
                    } finally {
                        if (com.aspose.slides.internal.conversion.ValueConverter.is(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }
            }
        }
        // The slide always ends up with a layout, or this method throws.
        if (layoutSlide != null) {
            ((Slide) this.slide).setLayoutSlide(layoutSlide);
            return;
        }
        throw new NullReferenceException("Can't find a Layout Slide!!!");
    }

    final DeserializedSlide getChildOfType(int slideType) {
        // Returns null when no slide is linked under that key.
        if (this.subSlidesByType.containsKey(slideType)) {
            return this.subSlidesByType.get_Item(slideType);
        }
        return null;
    }

    /**
     * Maps each placeholder type of a regular slide's layout to its first placeholder. Non-regular
     * slides, missing slides and missing layouts return before the map is created, so
     * getPlaceholdersByType keeps calling this method and returns null.
     */
    private void buildPlaceholderMap() {
        if (this.slideType != 4) {
            return;
        }

        final Slide slide = com.aspose.slides.internal.conversion.ValueConverter.castTo(this.getSlide(), Slide.class);
        if (slide == null) {
            return;
        }

        final LayoutSlide layout = slide.getLayoutSlideInternal();
        if (layout == null) {
            return;
        }

        final List<Shape> shapes = DeserializedSlide.getPlaceholderShapes(layout);
        // The map is created before the empty check, so a layout without placeholders yields an
        // empty map that stays cached.
        this.placeholdersByType = new Dictionary<Byte, Placeholder>();
        if (shapes.size() == 0) {
            return;
        }

        final Iterator iterator = shapes.iterator();
        try {
            while (iterator.hasNext()) {
                final Placeholder placeholder = (Placeholder) ((Shape) iterator.next()).getPlaceholder();
                if ((placeholder.getIndex() & 0xffffffffL) < 0) {
                    continue;
                }
                // Only the first placeholder of each type in collection order is kept; later ones
                // with the same type are skipped.
                if (this.placeholdersByType.containsKey(placeholder.getType())) {
                    continue;
                }
                this.placeholdersByType.addItem(placeholder.getType(), placeholder);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns a new list, which is empty for a null slide; the shapes appear in depth-first order
     * of the slide's shape tree.
     */
    final static List<Shape> getPlaceholderShapes(BaseSlide baseSlide) {
        final List<Shape> shapes = new List<Shape>();
        if (baseSlide != null) {
            DeserializedSlide.collectPlaceholders(baseSlide.rootGroup, shapes);
        }
        return shapes;
    }

    private static void collectPlaceholders(GroupShape group, List<Shape> shapes) {
        final Iterator iterator = group.shapeCollection.iterator();
        try {
            while (iterator.hasNext()) {
                final IShape shape = (IShape) iterator.next();
                final GroupShape groupShape = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, GroupShape.class);
                // Groups are entered recursively and are never added themselves, even when they
                // carry placeholder data.
                if (groupShape != null) {
                    DeserializedSlide.collectPlaceholders(groupShape, shapes);
                } else if (shape.getPlaceholder() != null) {
                    shapes.addItem((Shape) shape);
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Zero-based position of a regular slide, set only in createSlide; it stays 0 for all other
     * types.
     */
    private int slideCount;
    private IGenericDictionary<Byte, Placeholder> placeholdersByType;

    final ConversionContext getDeserializationContext() {
        return this.deserializationContext;
    }

    final ControlContext2 getSlideContext() {
        return this.slideContext;
    }

    final IGenericDictionary<Integer, DeserializedSlide> getSubSlidesByType() {
        return this.subSlidesByType;
    }

    final DeserializedSlide getMasterChild() {
        // Prefers the key 1 link over the key 0 link; createSlide relies on this for layouts.
        DeserializedSlide masterChild = this.getChildOfType(1);
        if (masterChild == null) {
            masterChild = this.getChildOfType(0);
        }
        return masterChild;
    }

    final BackgroundContext getStyleRecord() {
        return this.styleRecord;
    }

    final com.aspose.slides.internal.encryption.RecordType5000Sub getDocumentStyleContext() {
        return this.slideContainer.getDocumentStyle();
    }

    /**
     * The data of the slide's "___PPT9" binary tag, or null when the slide has no program tags or
     * no such tag.
     */
    final com.aspose.slides.internal.encryption.ChartDataSource getExtensionData() {
        final com.aspose.slides.internal.encryption.RecordType5000Sub tags = this.getDocumentStyleContext();
        return tags != null ? tags.getBinaryTagData() : null;
    }

    final StyleContext[] getChildrenArray() {
                    // Types 4 and above return null, since only types 0 to 3 expose their style
                    // contexts.
                    if (this.slideType <= 3) {
                        return this.childrenByType;
                    }
                return null;
    }

    final SortedList<Integer, LayoutSlide> getLayoutSlidesByType() {
        return this.layoutSlidesByType;
    }

    final com.aspose.slides.internal.encryption.SolverContainer getSlideShowRecord() {
        return this.slideShowRecord;
    }

    final com.aspose.slides.internal.encryption.HeadersFootersContainer getHeaderFooterRecord() {
        return this.headerFooterRecord;
    }

    final void setProcessedFlag(boolean processedFlag) {
        this.processedFlag = processedFlag;
    }

    private boolean processedFlag;

    final List<com.aspose.slides.internal.encryption.Record> getShapeRecords() {
        // The records are looked up once in the parent slide list by persistId; none found gives
        // an empty list that is then cached.
        if (this.shapeRecords != null) {
            return this.shapeRecords;
        } else {
            this.shapeRecords = this.slideInfo.findRecords(this.persistId);
            if (this.shapeRecords == null) {
                this.shapeRecords = new List<com.aspose.slides.internal.encryption.Record>();
            }
            return this.shapeRecords;
        }
    }

    private List<com.aspose.slides.internal.records.ParagraphFormatRecord> paragraphFormats;

    /**
     * The text groups of the slide's placeholder texts in the slide list, in order: each starts at
     * a text header atom and takes the records up to the next one. A shape's outline text
     * reference indexes this list.
     */
    final List<com.aspose.slides.internal.records.ParagraphFormatRecord> getParagraphFormats() {
        // Records before the first text header atom belong to no group and are dropped.
        if (this.paragraphFormats == null) {
            this.paragraphFormats = new List<com.aspose.slides.internal.records.ParagraphFormatRecord>();
            List<com.aspose.slides.internal.encryption.Record> group = null;
            List<com.aspose.slides.internal.encryption.Record> records = getShapeRecords();
            // For example, records X, H1, a, b, H2, c become two groups, H1 a b and H2 c, with X
            // dropped.
            for (int i = 0; i < records.size(); i++) {
                com.aspose.slides.internal.encryption.Record record = records.get_Item(i);
                if (record instanceof com.aspose.slides.internal.encryption.RecordType3999) {
                    if (group != null) {
                        this.paragraphFormats.addItem(new com.aspose.slides.internal.records.ParagraphFormatRecord(group));
                    }
                    group = new List<com.aspose.slides.internal.encryption.Record>();
                }
                if (group != null) {
                    group.addItem(record);
                }
            }
            // The last open group is closed after the loop; with no header atom at all, the list
            // stays empty.
            if (group != null) {
                this.paragraphFormats.addItem(new com.aspose.slides.internal.records.ParagraphFormatRecord(group));
            }
        }
        return this.paragraphFormats;
    }

    final boolean getInheritedFlag() {
        return this.inheritedFlag;
    }

    final void setInheritedFlag(boolean inheritedFlag) {
        this.inheritedFlag = inheritedFlag;
    }

    final boolean isMasterType() {
        // Note that this also covers regular slides of type 4, so it selects slide-atom handling
        // as opposed to notes handling.
        return this.slideType <= 4;
    }

    final boolean isNotesType() {
        // Type 5 comes from service list 255 and type 6 from list instance 2.
        return (this.slideType == 5) || (this.slideType == 6);
    }

    final boolean isHandoutType() {
        // Only type 7 is produced by determineSlideType, so in practice this means handout
        // masters.
        return this.slideType >= 7;
    }

    /**
     * Makes the slide's own theme follow the colour scheme just applied to it: its font scheme is
     * reloaded and its format scheme refreshed. A slide without a theme of its own keeps the
     * master's.
     */
    final void applyColorScheme() {
        ThemeContext ctx = getSlideMapper();
        // A slide without an override theme returns early, so its scheme objects are left
        // untouched.
        if (ctx.getOverrideTheme() == null) {
            return;
        }
        if (ctx.getFontScheme() != null) {
            ctx.getFontScheme().reload();
        }
        if (ctx.getFormatScheme() != null) {
            ctx.getFormatScheme().refresh();
        }
    }

    final ThemeContext getSlideMapper() {
        // Built from the slide field as it is at the first call, and reused until replaceSlide
        // clears it.
        if (this.pendingSlide == null) {
            this.pendingSlide = ThemeContext.createFor(this.slide);
        }
        return this.pendingSlide;
    }

    final List<Long> getPersistIdList() {
        return this.persistIdList;
    }

    final IGenericDictionary<Byte, Placeholder> getPlaceholdersByType() {
        // Built on first use, but rebuilt on each call while buildPlaceholderMap leaves the map
        // null.
        if (this.placeholdersByType == null) {
            this.buildPlaceholderMap();
        }
        return this.placeholdersByType;
    }

    final int getSlideIndex() {
        // Meaningful only for regular slides, after getSlide has created them.
        return this.slideCount;
    }

    final boolean isPersistValid() {
        return this.deserializationContext.isPersistValid();
    }

    final void setLoadedFlag(boolean loadedFlag) {
        this.loadedFlag = loadedFlag;
    }

    final com.aspose.slides.internal.encryption.SlideAtomBase getPersistRecord() {
        return this.persistRecord;
    }

    final com.aspose.slides.internal.encryption.SlideContainerBase getSlideContainer() {
        return this.slideContainer;
    }

    final com.aspose.slides.internal.encryption.SlidePersistAtom getSlidePersistAtom() {
        return this.slidePersistAtom;
    }

    final int getSlideType() {
        return this.slideType;
    }

    final BaseSlide getSlide() {
        // The slide is created on first access, which needs the links from resolveParentLinks to
        // be in place for layouts, regular slides and notes slides.
        if (this.slide == null) {
            this.createSlide();
        }
        return this.slide;
    }
}
