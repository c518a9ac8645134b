/*
 * Holds the writing state for one slide of a presentation being saved into a record-based format.
 * The constructor gives the slide a numeric kind and registers the owner with the shared
 * ConversionLog, which hands out drawing ids, sequence numbers, counters and the builder that
 * makes persist entries. It then links the owners of the related layout, master and notes slides
 * into slidesById. The first call to getImportState or getShapeState runs buildState, which
 * creates the kind's container record, its persist entry and a default drawing record inside it.
 * Shape wrappers come in through addShape and registerContainer; the remaining members are flags
 * and helpers made on first use.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.encryption.RecordType5000Alt;
import com.aspose.slides.internal.encryption.RecordType1055;
import com.aspose.slides.internal.encryption.DomSlideState;
import com.aspose.slides.internal.encryption.ClientData;
import com.aspose.slides.internal.encryption.SlideCommonAtom;
import com.aspose.slides.internal.encryption.SlideContainer;
import com.aspose.slides.internal.encryption.MasterContainer;
import com.aspose.slides.internal.encryption.NotesAtom;
import com.aspose.slides.internal.encryption.NotesContainer;
import com.aspose.slides.internal.encryption.RecordType1036;
import com.aspose.slides.internal.encryption.RecordList;
import com.aspose.slides.internal.encryption.ShapeKey;
import com.aspose.slides.internal.encryption.RecordType61442;
import com.aspose.slides.internal.encryption.RecordType1054;
import com.aspose.slides.internal.encryption.SlideContainerBase;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.Nullable;

/**
 * Per-slide serialization state. The import records are built lazily by buildState on the first
 * call to getRecord or getShapeState. Slide owners are found through slidesById, which is
 * keyed by slide type.
 */
final class ColorMapOwner {
    private AudioRegistry audioRegistry;
    private boolean enabled;
    private int order;
    private boolean visited;
    /**
     * Caches the answer of isBasedOnMaster; it has no value until that method first runs or
     * setFlags supplies one.
     */
    private Nullable<Boolean> flags = new Nullable<Boolean>();
    private DeserializedSlide slideData;
    private ConversionLog manager;
    private SlideRenderContext2 timeline;
    private BaseSlide slide;
    /**
     * Kind code from setSlideType: 0 master, 2 transient layout, 3 layout, 4 slide, 5 master
     * notes, 6 notes, 7 master handout. buildState, isLayoutLike, computeLayoutIndex and
     * isBasedOnMaster all switch on it.
     */
    private int slideType;
    /**
     * The slide's top container record, made by buildState or taken from another owner by
     * attachTo.
     */
    private SlideContainerBase importState;
    /**
     * The drawing record placed inside importState by createDefaultState; non-null once buildState
     * has returned.
     */
    private RecordType61442 shapeState;
    private SlideNode animationContext;
    /**
     * Owners of related slides, keyed by their kind code and read through getRelatedInfo, so a
     * slide finds its layout under 3 or 2 and its master under 0.
     */
    private final IGenericDictionary<Integer, ColorMapOwner> slidesById = new Dictionary<Integer, ColorMapOwner>();
    /**
     * Maps each registered shape object to its wrapper; filled only by registerContainer.
     */
    private IGenericDictionary<Object, Container> shapesByKey = new Dictionary<Object, Container>();
    private List<Container> shapes = new List<Container>();
    private List<PlaceholderBuilder> placeholders = new List<PlaceholderBuilder>();
    private SlideCommonAtom layoutState;
    private NotesAtom masterState;
    private ShapeKey entryNode;
    /**
     * The value -1 means no index has been drawn yet; computeLayoutIndex replaces it at most once.
     */
    private int layoutIndex = -1;
    private boolean inheritsTheme = false;
    private RecordType1054 slideState = null;
    private SlideTiming tracker = null;
    private List<ColorMapOwner> children;
    private ParagraphLevelHolder[] buildEntries;
    private ThemeContext themeContext;
    private BaseSlide parentSlide = null;
    private boolean hasOwnLayouts;
    private boolean needsRewrite;
    private boolean hasCustomShapes;
    private boolean skipBackground;
    private final Nullable<Boolean> ownHeaderFooter = new Nullable<Boolean>();

    ColorMapOwner(BaseSlide slide, ConversionLog manager) {
        this.slide = slide;
        this.manager = manager;
        setPlaceholdersProcessed(false);
        setCollectsShapes(false);
        setOrder(0);
        // Classification and registration with the manager come first, then linking. For a slide
        // with notes, linking constructs a second owner for the notes slide, which runs these same
        // steps and registers itself as well.
        initializeSlide();
    }

    /**
     * The id comes from the manager, so ids are unique across all slides written with the same
     * ConversionLog.
     */
    final long nextDrawingId(boolean reservePair) {
        return manager.allocateId(reservePair);
    }

    /**
     * A null owner leaves this owner untouched. Otherwise the other owner's container is taken,
     * and built first if it does not exist yet, so getImportState here returns the shared
     * container instead of building one.
     */
    final void attachTo(ColorMapOwner owner) {
        if (owner == null) {
            return;
        }

        importState = owner.getImportState();
        inheritsTheme = true;
    }

    /**
     * Payloads that are not Shapes are skipped. Each registered shape gets a program tags
     * container first and then a shape id atom carrying the next sequence number from the manager.
     */
    final void registerContainer(Container shape) {
        if (shape.getShape() == null) {
            return;
        }

        // Keyed by the shape object itself, not by its id, so two wrappers of the same shape
        // object cannot both be looked up.
        shapesByKey.addItem(shape.getShape(), shape);

        // getChildSequence creates the client data when missing; the two records below are
        // appended in this order, tags container before the id atom.
        ClientData sequence = shape.getChildSequence();
        sequence.addRecord(new RecordType5000Alt());

        RecordType1055 animationRef = new RecordType1055();
        animationRef.setSequence(manager.nextSequence());
        sequence.addRecord(animationRef);
    }

    private void initializeSlide() {
        setSlideType();
        linkRelatedSlides();
    }

    /**
     * The class tests are not chained with else, so a later match overrides an earlier one. A
     * slide that matches none keeps the field default 0 and is treated as a master.
     */
    private void setSlideType() {
        if (Operators.is(slide, MasterSlide.class)) {
            slideType = 0;
        }
        if (Operators.is(slide, Slide.class)) {
            slideType = 4;
        }
        if (Operators.is(slide, LayoutSlide.class)) {
            slideType = 3;
            // Whether a layout is kind 2 or 3 depends on the manager's state at construction and
            // is not rechecked later.
            if (isTransient()) {
                slideType = 2;
            }
        }
        if (Operators.is(slide, MasterNotesSlide.class)) {
            slideType = 5;
        }
        if (Operators.is(slide, NotesSlide.class)) {
            slideType = 6;
        }
        if (Operators.is(slide, MasterHandoutSlide.class)) {
            slideType = 7;
        }

        // Registration and the SlideNode creation happen only after the kind has been settled by
        // the tests above.
        manager.registerShape(this);
        animationContext = new SlideNode(this);
    }

    /**
     * Looks up the owner already registered in the manager's slide map for the given slide. When
     * found, it is stored in slidesById under its own kind and returned; a null slide or a slide
     * not yet in the map returns null and changes nothing.
     */
    private ColorMapOwner findCachedSlide(BaseSlide slide) {
        if (slide == null) {
            return null;
        }

        if (manager.getSlideMap().containsKey(slide)) {
            ColorMapOwner cached = manager.getSlideMap().get_Item(slide);
            getSlidesById().addItem(cached.getSlideType(), cached);
            return cached;
        }

        return null;
    }

    private void linkRelatedSlides() {
        LayoutSlide layoutSlide = Operators.as(slide, LayoutSlide.class);
        if (layoutSlide != null) {
            // A layout is added to its master owner's children, which requires the master owner to
            // have been created before this layout.
            ColorMapOwner master = findCachedSlide((MasterSlide) layoutSlide.getMasterSlide());
            if (master != null) {
                master.getChildren().addItem(this);
            }
        }

        Slide slideInstance = Operators.as(slide, Slide.class);
        if (slideInstance != null) {
            // The return values are ignored; these calls matter only because they enter the layout
            // and master owners into slidesById.
            findCachedSlide((LayoutSlide) slideInstance.getLayoutSlide());
            findCachedSlide((MasterSlide) slideInstance.getLayoutSlide().getMasterSlide());
            if (slideInstance.getNotesSlideManager().getNotesSlide() != null) {
                ColorMapOwner notes = new ColorMapOwner(
                        (BaseSlide) slideInstance.getNotesSlideManager().getNotesSlide(), manager);
                // Key 6 matches the kind setSlideType gives a NotesSlide, so getRelatedInfo(6) on
                // a slide returns its notes owner.
                getSlidesById().addItem(6, notes);
            }
        }

        MasterNotesSlide masterNotes = Operators.as(slide, MasterNotesSlide.class);
        if (masterNotes != null) {
            // Master notes and master handout slides link only the presentation's first master.
            findCachedSlide((MasterSlide) masterNotes.getPresentation().getMasters().get_Item(0));
        }

        NotesSlide notesSlide = Operators.as(slide, NotesSlide.class);
        if (notesSlide != null) {
            ColorMapOwner mainMaster = getConversionLog().getMainMaster();
            if (mainMaster != null) {
                // The main master is entered directly under its own kind, rather than looked up
                // through the slide map.
                getSlidesById().addItem(mainMaster.getSlideType(), mainMaster);
            }
            findCachedSlide(notesSlide.getParentSlide());
        }

        MasterHandoutSlide masterHandout = Operators.as(slide, MasterHandoutSlide.class);
        if (masterHandout != null) {
            findCachedSlide((MasterSlide) masterHandout.getPresentation().getMasters().get_Item(0));
        }
    }

    /**
     * Appends a RecordType1036 to importState and a RecordType61442 inside it, then enables and
     * finishes that inner record and keeps it as shapeState. It needs importState to be set, which
     * is why buildState calls it last.
     */
    private void createDefaultState() {
        importState.setEnabled(true);
        RecordType1036 container = new RecordType1036();
        importState.addRecord(container);
        shapeState = new RecordType61442();
        container.getItems().addItem(shapeState);
        shapeState.setEnabled(true);
        shapeState.finish();
    }

    /**
     * Checks that the slide's actual class matches slideType and throws ArgumentException when it
     * does not. Transient layouts (2) use MasterContainer like masters, while regular layouts (3)
     * use SlideContainer. Any type without a case, including 1, throws NotImplementedException.
     */
    private void buildState() {
        // Kinds 0 to 4 get a builder-made persist entry keyed by the slide id and keep the
        // container's slide atom in layoutState. Kinds 5 and 6 keep the notes atom in masterState
        // instead, and kind 7 keeps neither.
        switch (slideType) {
            case 0:
                MasterSlide master = Operators.as(slide, MasterSlide.class);
                if (master == null) {
                    throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
                }
                importState = new MasterContainer();
                importState.setEnabled(true);
                long masterKey = ((MasterSlide) slide).getSlideId();
                entryNode = manager.getBuilder().createEntry((MasterContainer) importState, masterKey);
                layoutState = ((MasterContainer) importState).getOrCreateSlideAtom();
                break;
            // A transient layout follows the master path exactly, using a MasterContainer and
            // createEntry with the layout's own slide id.
            case 2:
                LayoutSlide layout = Operators.as(slide, LayoutSlide.class);
                if (layout == null) {
                    throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
                }
                importState = new MasterContainer();
                importState.setEnabled(true);
                long layoutMasterKey = ((LayoutSlide) slide).getSlideId();
                entryNode = manager.getBuilder().createEntry((MasterContainer) importState, layoutMasterKey);
                layoutState = ((MasterContainer) importState).getOrCreateSlideAtom();
                break;
            case 3:
                LayoutSlide layoutC = Operators.as(slide, LayoutSlide.class);
                if (layoutC == null) {
                    throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
                }
                importState = new SlideContainer();
                importState.setEnabled(true);
                long layoutKey = ((LayoutSlide) slide).getSlideId();
                entryNode = manager.getBuilder().createLayoutEntry((SlideContainer) importState, layoutKey);
                layoutState = ((SlideContainer) importState).getOrCreateSlideAtom();
                break;
            case 4:
                Slide slideItem = Operators.as(slide, Slide.class);
                if (slideItem == null) {
                    throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
                }
                importState = new SlideContainer();
                importState.setEnabled(true);
                long slideKey = slideItem.getSlideId();
                entryNode = manager.getBuilder().createSlideEntry((SlideContainer) importState, slideKey);
                layoutState = ((SlideContainer) importState).getOrCreateSlideAtom();
                break;
            case 5:
                MasterNotesSlide masterNotes = Operators.as(slide, MasterNotesSlide.class);
                if (masterNotes == null) {
                    throw new ArgumentException(
                            "[!] The source DOM master notes slide doesn't correspond to the declared type.");
                }
                importState = new NotesContainer();
                importState.setEnabled(true);
                // Master notes use the fixed persist id 1; the entry is added by hand to the
                // slide-by-key store and to the root registry instead of through a builder entry
                // method.
                entryNode = new ShapeKey(null);
                entryNode.setId(1L);
                manager.getSlideByKeyMap().getStore().addItem(entryNode);
                entryNode.setBody(manager.getBuilder().createNotesBody((NotesContainer) importState));
                manager.getBuilder().getRootRegistry().getItems().addItem(entryNode.getId());
                masterState = ((NotesContainer) importState).getOrCreateNotesAtom();
                break;
            case 6:
                NotesSlide notesSlide = Operators.as(slide, NotesSlide.class);
                if (notesSlide == null) {
                    throw new ArgumentException(
                            "[!] The source DOM notes slide doesn't correspond to the declared type.");
                }
                importState = new NotesContainer();
                importState.setEnabled(true);
                entryNode = manager.getBuilder().createNotesEntry((NotesContainer) importState);
                masterState = ((NotesContainer) importState).getOrCreateNotesAtom();
                break;
            case 7:
                MasterHandoutSlide handout = Operators.as(slide, MasterHandoutSlide.class);
                if (handout == null) {
                    throw new ArgumentException(
                            "[!] The source DOM master handout slide doesn't correspond to the declared type.");
                }
                importState = new DomSlideState();
                importState.setEnabled(true);
                // The master handout uses the fixed persist id 2 and registers through
                // addHandoutItem rather than addItem.
                entryNode = new ShapeKey(null);
                entryNode.setId(2L);
                manager.getSlideByKeyMap().getStore().addItem(entryNode);
                entryNode.setBody(manager.getBuilder().createHandoutEntry((DomSlideState) importState));
                manager.getBuilder().getRootRegistry().getItems().addHandoutItem(entryNode.getId());
                break;
            default:
                throw new NotImplementedException("[!] Unknown type of serialized slide.");
        }

        // Reached by every kind that does not throw, so shapeState is always set once buildState
        // returns.
        createDefaultState();
    }

    /**
     * Appends the wrapper and indexes it by shape id in the manager's font cache, replacing any
     * wrapper stored earlier under the same id, so the most recent one wins. A wrapper without a
     * shape only goes into the list.
     */
    final void addShape(Container shape) {
        shapes.addItem(shape);
        Shape slideShape = shape.getShape();
        if (slideShape != null) {
            if (!getConversionLog().getFontCache().containsKey(slideShape.getId())) {
                getConversionLog().getFontCache().addItem(Long.valueOf(slideShape.getId()), shape);
            } else {
                getConversionLog().getFontCache().set_Item(slideShape.getId(), shape);
            }
        }
    }

    /**
     * The audio registry of the slide being written, set before its timeline is written.
     */
    final AudioRegistry getAudioRegistry() {
        return audioRegistry;
    }

    final void setAudioRegistry(AudioRegistry value) {
        audioRegistry = value;
    }

    final ConversionLog getConversionLog() {
        return manager;
    }

    final BaseSlide getSlide() {
        return slide;
    }

    final int getSlideType() {
        return slideType;
    }

    final SlideContainerBase getImportState() {
        // The container and its drawing record are built on the first request; later calls return
        // the same container.
        if (importState == null) {
            buildState();
        }

        return importState;
    }

    final RecordType61442 getShapeState() {
        // Calling this before getImportState also builds the whole state, not just the drawing
        // record.
        if (shapeState == null) {
            buildState();
        }

        return shapeState;
    }

    final SlideNode getSlideContainer() {
        if (animationContext == null) {
            buildState();
        }

        return animationContext;
    }

    public final IGenericDictionary<Integer, ColorMapOwner> getSlidesById() {
        return slidesById;
    }

    public final IGenericDictionary<Object, Container> getContainersByShape() {
        return shapesByKey;
    }

    public final List<Container> getContainers() {
        return shapes;
    }

    final SlideCommonAtom getLayoutState() {
        return layoutState;
    }

    final NotesAtom getMasterState() {
        return masterState;
    }

    final ShapeKey getEntryNode() {
        return entryNode;
    }

    /**
     * The persist identifier under which this slide's container is stored.
     */
    final long getPersistId() {
        // Needs entryNode, which stays null until buildState has run through getImportState or
        // getShapeState.
        return entryNode.getId();
    }

    /**
     * The slide persist atom that lists this slide in the slide lists of the document being
     * written: the one whose persist identifier is this slide's; null when no list holds it.
     */
    final com.aspose.slides.internal.encryption.SlidePersistAtom getPersistReference() {
        // Before buildState has run there is no entry, so there is nothing to match.
        if (entryNode == null) {
            return null;
        }
        com.aspose.slides.internal.encryption.DocumentRecord document = manager.getDocumentContainer();
        if (document == null) {
            return null;
        }
        // Searched in the order slide list, master list, notes list; missing lists are skipped and
        // the first atom whose id matches is returned.
        com.aspose.slides.internal.encryption.SlideListRecord[] lists = {
                document.getSlideList(), document.getMasterList(), document.getNotesList() };
        for (com.aspose.slides.internal.encryption.SlideListRecord list : lists) {
            if (list == null) {
                continue;
            }
            List<com.aspose.slides.internal.encryption.SlidePersistAtom> atoms = list.getPersistAtoms();
            for (int i = 0; i < atoms.size(); i++) {
                if (atoms.get_Item(i).getId() == entryNode.getId()) {
                    return atoms.get_Item(i);
                }
            }
        }
        return null;
    }

    final int getLayoutIndex() {
        // Draws an index if none is held yet, so the result stays -1 for kinds other than 0 and 1.
        computeLayoutIndex();
        return layoutIndex;
    }

    final ParagraphLevelHolder[] getBuildEntries() {
        if (buildEntries == null) {
            // Nine slots are allocated on first use and the same array is returned afterwards.
            buildEntries = new ParagraphLevelHolder[9];
        }

        return buildEntries;
    }

    final List<PlaceholderBuilder> getPlaceholders() {
        return placeholders;
    }

    final List<ColorMapOwner> getChildren() {
        if (children == null) {
            children = new List<ColorMapOwner>();
        }

        return children;
    }

    final boolean collectsShapes() {
        return enabled;
    }

    final void setCollectsShapes(boolean value) {
        enabled = value;
    }

    final void computeLayoutIndex() {
        // Once assigned, an index is kept, so repeated calls return the same counter value.
        if (layoutIndex >= 0) {
            return;
        }

        // setSlideType never assigns 1, so with the shown code only masters draw an index from the
        // manager's counter.
        if (slideType == 0 || slideType == 1) {
            layoutIndex = manager.nextTypeCounter();
        }
    }

    /**
     * Returns null when no owner of the requested kind has been linked.
     */
    final ColorMapOwner getRelatedInfo(int slideKind) {
        if (slidesById.containsKey(slideKind)) {
            return slidesById.get_Item(slideKind);
        }

        return null;
    }

    final SlideRenderContext2 getTimeline() {
        if (timeline == null) {
            // Made on first use from the slide and the manager's writer, with null as the third
            // argument.
            timeline = new SlideRenderContext2(slide, manager.getWriter(), null);
        }

        return timeline;
    }

    final ThemeContext getThemeContext() {
        if (themeContext == null) {
            // createFor throws NotImplementedException for slide classes it does not handle.
            themeContext = ThemeContext.createFor(slide);
        }

        return themeContext;
    }

    final boolean isLayoutLike() {
        // True for every assigned kind except 4, the normal slide; an unassigned code such as 1
        // also gives false.
        switch (slideType) {
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                return true;

            default:
                return false;

        }
    }

    final boolean isInheritsTheme() {
        return inheritsTheme;
    }

    final int getOrder() {
        return order;
    }

    final void setOrder(int value) {
        order = value;
    }

    final RecordType1054 getSlideState() {
        // Created on first use; later calls return the same record.
        if (slideState == null) {
            slideState = new RecordType1054();
        }

        return slideState;
    }

    final BaseSlide getParentSlide() {
        return parentSlide;
    }

    final boolean isTransient() {
        // Reads the manager's state at call time, while setSlideType consults it only once, during
        // construction.
        return manager.isReady();
    }

    final void setHasOwnLayouts(boolean value) {
        hasOwnLayouts = value;
    }

    final void markNeedsRewrite() {
        needsRewrite = true;
    }

    /**
     * Whether this master holds exported shapes other than the standard placeholders.
     */
    final boolean hasCustomShapes() {
        return hasCustomShapes;
    }

    final void setHasCustomShapes(boolean value) {
        hasCustomShapes = value;
    }

    /**
     * Whether the slide keeps header and footer settings of its own; no value until that is known.
     * The value is copied going out, like getFlags.
     */
    final Nullable<Boolean> getOwnHeaderFooter() {
        return ownHeaderFooter.copy();
    }

    /**
     * Marks the slide's background as settled (written as the background shape, or nothing to
     * write) and returns the value, so a caller can pass it on in the same expression.
     */
    final boolean setSkipBackground(boolean value) {
        skipBackground = value;
        return skipBackground;
    }

    final boolean isPlaceholdersProcessed() {
        return visited;
    }

    final void setPlaceholdersProcessed(boolean value) {
        visited = value;
    }

    final Nullable<Boolean> getFlags() {
        return flags.copy();
    }

    final void setFlags(Nullable<Boolean> value) {
        flags = value.copy();
    }

    /**
     * True when the placeholders come from a master record: a transient layout (type 2), or a
     * slide whose layout owner is a transient layout. Worked out once and kept in flags.
     */
    final boolean isBasedOnMaster() {
        // Worked out once and cached. For example, a slide (kind 4) whose slidesById holds a
        // kind-2 owner gives true, while a regular layout (kind 3) gives false. setFlags can
        // replace the cached value.
        if (!flags.hasValue()) {
            flags = new Nullable<Boolean>(slideType == 2 || (slideType == 4 && getRelatedInfo(2) != null));
        }

        return flags.getValue();
    }

    private SlidePartWriter writer;
    private boolean layoutResolved;

    /**
     * The writer that puts this slide's records into its container, made on first use.
     */
    final SlidePartWriter getWriter() {
        // Made on first use and kept, so all writes for this slide go through one writer.
        if (writer == null) {
            writer = new SlidePartWriter(this);
        }
        return writer;
    }

    /**
     * Whether the slide follows a layout written as a master record of its own (a transient
     * layout, linked as kind 2), so its master reference names that layout.
     */
    final boolean hasLayout() {
        return getRelatedInfo(2) != null;
    }

    /**
     * Records that the slide's reference to its layout has been written.
     */
    final void setLayoutResolved(boolean value) {
        layoutResolved = value;
    }

    /**
     * True when the slide atom lists no placeholder at all, which only the blank layout allows.
     */
    final boolean useBlankLayout() {
        // A null layoutState gives false; this covers the notes and handout kinds and any call
        // made before buildState. An empty list of placeholder types gives true.
        if (layoutState == null) {
            return false;
        }
        for (int type : layoutState.getPlaceholderTypes()) {
            // Any non-zero placeholder type rules the blank layout out.
            if (type != 0) {
                return false;
            }
        }
        return true;
    }

    final SlideTiming getTimingXml() {
        // Created on first use; later calls return the same timing object.
        if (tracker == null) {
            tracker = new SlideTiming();
        }

        return tracker;
    }

    final DeserializedSlide getSlideData() {
        return slideData;
    }

    final void setSlideData(DeserializedSlide value) {
        slideData = value;
    }
}
