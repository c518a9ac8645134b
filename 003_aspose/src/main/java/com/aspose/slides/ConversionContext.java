package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.encryption.FormatOptionList;
import com.aspose.slides.internal.encryption.RecordReader;
import com.aspose.slides.internal.encryption.SlideMapEntry;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.util.OrderedDictionary;
import com.aspose.slides.internal.openxml.WarningInfo;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;

/**
 *  Represents a context for conversion.
 */
final class ConversionContext extends PatternCache {
    /**
     * Next value handed out by allocateId.
     */
    private long counter;
    private ResourceRegistry state;
    private Dictionary<Long, DeserializedSlide> slidesById = new Dictionary<Long, DeserializedSlide>();
    private SortedList<Long, SlideGroup> slideGroups = new SortedList<Long, SlideGroup>();
    private Guid[] buffers;
    private List<Hyperlink> hyperlinks = new List<Hyperlink>();
    private OrderedDictionary<Long, ContextLink> shapesById = new OrderedDictionary<Long, ContextLink>(Long.class, ContextLink.class);

    private final Dictionary<FormatOptionList, Audio> audioByKey = new Dictionary<FormatOptionList, Audio>();
    private SummaryPropertyWriter context;
    private Dictionary<ISlide, SlideMapEntry> slideMap = new Dictionary<ISlide, SlideMapEntry>();
    private Dictionary<Integer, StyleContext> itemsById = new Dictionary<Integer, StyleContext>();
    private List<Long> pendingIds = new List<Long>();
    private DeserializedSlide currentSlide;
    private IGenericList<IFontData> fontCache;
    int pendingSlides = 0;
    int pendingShapes = 0;
    int pendingGroups = 0;
    boolean flushed = false;
    private byte[] nativeBytes;

    /**
     *  Allocates a new instance of the {@link ConversionContext} class for file and opperation.
     */
    ConversionContext(RecordReader cfws, Presentation pres, InterruptionToken ct) {
        super(cfws, pres, ct);
        // Built after super, because it needs the presentation set by the base class.
        state = new ResourceRegistry(getPresentation(), ct);
        SlideCopyUtil.writeMarkerAndResolveMode(pres, pres, state);
    }

    final ResourceRegistry getState() {
        return state;
    }

    /**
     * The reader of the presentation file being read, which holds its document data.
     */
    final com.aspose.slides.internal.encryption.RecordReader getPresentationContext() {
        return getDataSource();
    }

    final SummaryPropertyWriter getContext() {
        return context;
    }

    final void setContext(SummaryPropertyWriter value) {
        context = value;
    }

    public final Guid[] getBlipGuids() {
        return buffers;
    }

    public final void setImageGuids(Guid[] value) {
        buffers = value;
    }

    /**
     * The shapes read so far that show a linked OLE object, each with the link container kept in
     * its client data.
     */
    private final Dictionary<Shape, com.aspose.slides.internal.encryption.LinkRecord> oleLinks = new Dictionary<Shape, com.aspose.slides.internal.encryption.LinkRecord>();

    final Dictionary<Shape, com.aspose.slides.internal.encryption.LinkRecord> getOleLinks() {
        return oleLinks;
    }

    public final List<Hyperlink> getHyperlinks() {
        return hyperlinks;
    }

    public final OrderedDictionary<Long, ContextLink> getShapesById() {
        return shapesById;
    }

    /**
     *  Registers audio from <paramref name="canvas"/> and returns  {@link Audio} .
     */
    final IAudio getOrAddAudio(FormatOptionList canvas) {
        // Audio is cached per FormatOptionList key, so repeated sounds are added to the
        // presentation only once.
        if (!audioByKey.containsKey(canvas)) {
            Audio ppAudio = (Audio) getPresentation().getAudios().addAudio(canvas.getSoundData().getBytes());

            String audName = canvas.getSoundName().getText();
            if (!StringExtensions.isNullOrEmpty(audName)) {
                // Empty or non-ASCII sound names are not copied, and the embedded audio keeps its
                // default name.
                if (BinaryUtils.isAscii(audName))
                    ppAudio.getSourceInfo().setFileName(audName);
            }

            audioByKey.addItem(canvas, ppAudio);
            return ppAudio;
        } else
            return audioByKey.get_Item(canvas);
    }

    final void setCurrentSlide(DeserializedSlide value) {
        // Null leaves the previous current slide in place.
        if (value == null)
            return;
        currentSlide = value;
        currentSlide.setLoadedFlag(true);
    }

    public final void addSlide(DeserializedSlide persist) {
        // Entries without a persist atom are ignored. A later entry with the same slide ID
        // replaces the earlier one.
        if (persist.getSlidePersistAtom() == null)
            return;
        long id = persist.getSlidePersistAtom().getSlideId();
        if (slidesById.containsKey(id))
            slidesById.set_Item(id, persist);
        else
            slidesById.addItem(id, persist);
    }

    public final Dictionary<Long, DeserializedSlide> getSlidesById() {
        return slidesById;
    }

    /**
     * Groups are created on demand per parent ID. Unlike addSlide, the first entry stored at a
     * position wins, and later duplicates are dropped.
     */
    final void addSlideEntry(long parentId, int position, DeserializedSlide slidePersist) {
        SlideGroup sg;
        if (slideGroups.containsKey(parentId)) {
            sg = slideGroups.get_Item(parentId);
        } else {
            sg = new SlideGroup();
            slideGroups.addItem(parentId, sg);
        }
        if (!sg.getSlides().containsKey(position))
            sg.getSlides().addItem(position, slidePersist);
    }

    final SortedList<Long, SlideGroup> getSlideGroups() {
        return slideGroups;
    }

    /**
     * True once a master registered itself under a composite master id (see addSlideEntry), so
     * composite masters and their groups are in use in this file.
     */
    final boolean hasCompositeMasters() {
        return slideGroups.size() > 0;
    }

    public final Dictionary<Integer, StyleContext> getItemsById() {
        return itemsById;
    }

    public final IBaseSlide findSlideById(long id) {
        DeserializedSlide[] sp = new DeserializedSlide[]{null};
        slidesById.tryGetValue(id, sp);
        // Returns null for an unknown ID or for a null entry.
        return ( sp[0] != null ? sp[0].getSlide() : null );
    }

    /**
     * Where the presentation being read comes from.
     */
    final LoadSource getLoadSource() {
        return new LoadSource(getPresentation().getSourcePath());
    }

    final void warn(String message, int errorCode) {
        // Warnings are dropped silently when there are no options or no callback.
        if (getPresentation().getLoadOptions() != null) {
            if (getPresentation().getLoadOptions().getWarningCallback() != null) {
                new WarningInfo(message, errorCode).sendWarning(getPresentation().getLoadOptions().getWarningCallback());
            }
        }
    }

    final boolean isCancelled() {
        // Always false, so cancellation is never reported here.
        return false;
    }

    final boolean isAvailable() {
        return true;
    }

    /**
     * True when the binary records of the file are to be taken as they are, without the
     * round-trip packages (themes, master and layout parts) stored beside them; false unless set.
     */
    private boolean persistValid;

    final boolean isPersistValid() {
        return persistValid;
    }

    /**
     * Whether the round-trip packages stored beside the binary records are read: the opposite of
     * isPersistValid.
     */
    final boolean isEnabled() {
        return !persistValid;
    }
    private DeserializedSlide mainMaster;

    /**
     * The first master read from the master list, whose header and footer settings apply to the
     * presentation.
     */
    final DeserializedSlide getMainMaster() {
        return mainMaster;
    }

    final void setMainMaster(DeserializedSlide value) {
        mainMaster = value;
    }

    /**
     * Whether the slide being read is a notes slide or the notes master.
     */
    final boolean isNotesType() {
        return getCurrentSlide() != null && getCurrentSlide().isNotesType();
    }

    final DeserializedSlide getCurrentSlide()
    {
        return currentSlide;
    }

    final long getCounter() {
        return counter;
    }

    final void setCounter(long value) {
        counter = value;
    }

    final void setEncodingMarker(byte[] value) {
        nativeBytes = value;
    }

    /**
     * The encoding marker bytes set while the document atom is read.
     */
    final byte[] getEncodingMarker() {
        return nativeBytes;
    }

    /**
     * Post-increment: with the counter at 5, this returns 5 and leaves 6.
     */
    final long allocateId() {
        long oldVal = getCounter();
        setCounter(getCounter() + 1);
        return oldVal;
    }

    final void reportName(String name) {
    }

    /**
     * The document container record of the file being read, or null when the document stream
     * has none.
     */
    final com.aspose.slides.internal.encryption.DocumentRecord getDocumentRecord() {
        return getDataSource().getDocumentStream().getDocumentContainer();
    }

    /**
     * The document stream of the file being read, where the storage records (embedded objects,
     * controls, the macro project) are found by persist identifier.
     */
    final com.aspose.slides.internal.encryption.DocumentStream getRecordTable() {
        return getDataSource().getDocumentStream();
    }

    /**
     * Whether the document's program tags hold the "___PPT10" tag data (extended document data
     * written by newer applications); set by the reader when it loads the document tags.
     */
    boolean hasTagsData;

    /**
     * The persist directory of the last save in the file being read: where each persist identifier
     * (slide, master, notes container) sits in the document stream; null when there is none.
     */
    final com.aspose.slides.internal.encryption.PersistDirectory getPersistDirectory() {
        return getRecordTable().getPersistDirectory();
    }

    /**
     * The picture store (the Pictures stream) of the file being read, holding the blips that the
     * drawing group's blip store entries point at.
     */
    final com.aspose.slides.internal.encryption.PictureStore getPictureStore() {
        return getDataSource().getPictures();
    }

    final IGenericList<IFontData> getFonts() {
        // The list is built once on first use, so later changes to the font table are not
        // reflected. Every code from 0 to countFlagged()-1 must resolve to an entry.
        if (fontCache == null) {
            fontCache = new List<IFontData>();
            FontTable fnt = getPresentation().getFontsData().getFontTable();
            int cnt = fnt.countFlagged();
            for (int i = 0; i < cnt; i++) {
                fontCache.addItem(fnt.findEntryByCode(i).getFont());
            }
        }
        return fontCache;
    }

    /**
     * Slides of one parent group, ordered by their position index.
     */
    static class SlideGroup {
        /**
         *  a collection map for slide enumeration by index in group
         */
        private SortedList<Integer, DeserializedSlide> slidesByIndex = new SortedList<Integer, DeserializedSlide>();

        public final SortedList<Integer, DeserializedSlide> getSlides() {
            return slidesByIndex;
        }
    }
}
