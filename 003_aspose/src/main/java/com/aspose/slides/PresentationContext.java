package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.compoundfile.DirectoryEntry;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.Transform2D2;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.records.DocumentContainer2;
import com.aspose.slides.records.PresentationDocument;
import com.aspose.slides.records.ShapeProperties;

/**
 * Plain holder of display state with no validation. Reference fields stay null until a setter is
 * called, and nothing here checks the values.
 */
class PresentationContext extends ContextBase {
    // Fields
    private IFillFormat fillFormat;
    private IEffectFormat effectFormat;
    private com.aspose.slides.internal.odf.Extension layout;
    private String label;
    private String tooltip;
    /**
     * The context starts visible but disabled until setEnabled(true) is called.
     */
    private boolean visible = true;
    private boolean enabled;
    private String caption;
    private Transform2D2 textStyle;

    public final com.aspose.slides.internal.odf.Extension getLayout() {
        return this.layout;
    }

    public final void setLayout(com.aspose.slides.internal.odf.Extension value) {
        this.layout = value;
    }

    // Properties
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String value) {
        this.label = value;
    }

    public final String getTooltip() {
        return this.tooltip;
    }

    public final void setTooltip(String value) {
        this.tooltip = value;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean value) {
        this.visible = value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final void setCaption(String value) {
        this.caption = value;
    }

    public final Transform2D2 getTextStyle() {
        return this.textStyle;
    }

    public final void setTextStyle(Transform2D2 value) {
        this.textStyle = value;
    }

    final IFillFormat getFillFormat() {
        return fillFormat;
    }

    final void setFillFormat(IFillFormat value) {
        fillFormat = value;
    }

    final IEffectFormat getEffectFormat() {
        return effectFormat;
    }

    final void setEffectFormat(IEffectFormat value) {
        effectFormat = value;
    }

    // The state of reading a binary presentation (PptBinaryLoader and the builders it calls): the
    // record reader, the presentation being filled, and the maps that tie records to the objects
    // made from them.
    private com.aspose.slides.records.DocumentReader documentReader;
    private Presentation presentation;
    private PropertyReader propertyReader;
    private final Dictionary<Integer, PPImage> pictureMap = new Dictionary<Integer, PPImage>();
    private final Dictionary<Integer, PPImage> backgroundImages = new Dictionary<Integer, PPImage>();
    private Guid[] pictureUids;
    private final List<Long> masterIds = new List<Long>();
    private final Dictionary<Slide, ShapeProperties> slideMap = new Dictionary<Slide, ShapeProperties>();
    private final List<Hyperlink> hyperlinks = new List<Hyperlink>();

    /**
     * The state of reading the records of the reader into the presentation.
     */
    PresentationContext(com.aspose.slides.records.DocumentReader reader, Presentation presentation) {
        if (reader == null)
            throw new ArgumentNullException("reader");
        if (presentation == null)
            throw new ArgumentNullException("presentation");
        this.documentReader = reader;
        this.presentation = presentation;
    }

    final Presentation getPresentation() {
        return presentation;
    }

    /**
     * The bytes of the summary information property set stream, or null when there is none.
     */
    final byte[] getSummaryStream() {
        return readStream(PropertyReader.SUMMARY_STREAM);
    }

    /**
     * The bytes of the document summary information property set stream, or null when there is
     * none.
     */
    final byte[] getDocSummaryStream() {
        return readStream(PropertyReader.DOC_SUMMARY_STREAM);
    }

    private byte[] readStream(String name) {
        DirectoryEntry entry = documentReader.getRoot().getRoot().getEntry(name);
        return entry instanceof ByteStreamBuffer ? ((ByteStreamBuffer) entry).toArray() : null;
    }

    /**
     * Keeps the document properties read from the property set streams; their hyperlink list
     * gives the targets of the document's hyperlinks.
     */
    final void applyDocumentProperties(PropertyReader reader) {
        this.propertyReader = reader;
    }

    /**
     * The document properties kept by applyDocumentProperties, or null before.
     */
    final PropertyReader getNameRegistry() {
        return propertyReader;
    }

    /**
     * The document container, or null when the document is empty.
     */
    final DocumentContainer2 getDocumentContainer() {
        return documentReader.getDocumentContainer();
    }

    /**
     * All live records of the document stream, or null when only the properties were read.
     */
    final PresentationDocument getPresentationDocument() {
        return documentReader.getPresentationDocument();
    }

    /**
     * The images made from the blip store, keyed by their 1-based store position.
     */
    final Dictionary<Integer, PPImage> getPictureMap() {
        return pictureMap;
    }

    /**
     * The images of the document's background drawing, keyed by their 0-based order.
     */
    final Dictionary<Integer, PPImage> getBackgroundImages() {
        return backgroundImages;
    }

    /**
     * The uids of the blip store entries that gave an image, in store order.
     */
    final void setPictureUids(Guid[] value) {
        pictureUids = value;
    }

    /**
     * The persist ids of the main masters read, in order.
     */
    final List<Long> getMasterIds() {
        return masterIds;
    }

    /**
     * The slide record each slide was read from.
     */
    final Dictionary<Slide, ShapeProperties> getSlideMap() {
        return slideMap;
    }

    /**
     * The hyperlinks whose target slide is resolved once all slides are read.
     */
    final List<Hyperlink> getHyperlinks() {
        return hyperlinks;
    }

    /**
     * The slide with the slide id, or null when no slide has it.
     */
    final BaseSlide findSlideById(long slideId) {
        for (int i = 0; i < presentation.getSlides().size(); i++) {
            BaseSlide slide = (BaseSlide) presentation.getSlides().get_Item(i);
            if (slide.getSlideId() == slideId)
                return slide;
        }
        return null;
    }
}
