/*
 * Keeps the paragraphs of a text frame in order, and adding, inserting, removing and replacing
 * text all go through it. Paragraphs that join are tied to the collection as parent and subscribed
 * to it, so their own edits come back through notify and onParagraphChanged to markChanged.
 * Paragraphs that leave have their parent cleared, and those removed by removeAt or clear are also
 * reported to the observer handler. Whole-text access joins and splits paragraphs on carriage
 * returns. HTML import hands the collection to a parser, and export gives each paragraph an
 * inherited format chosen by the options before passing them to the writer.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.FloatColor;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.EventHandler;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.support.Hidden;
import com.aspose.slides.ms.support.Holder;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

/**
 * Ordered paragraphs of one text frame. A paragraph belongs to at most one collection. Every
 * change bumps the revision and invalidates the frame's text cache.
 * It also tells the frame format's changed handler (a diagram node's text frame marks its
 * diagram's layout out of date).
 */
public final class ParagraphCollection implements IParagraphCollection, ParentComponent, IChangeListener {
    /**
     * Shared by all collections as the last-resort inherited format for HTML export; it is built
     * with no parent.
     */
    private static final ParagraphFormat defaultFormat = new ParagraphFormat(null);
    private TextFrame textFrame;
    /**
     * Owned list; add, insert and remove keep each member's parent pointer and subscription in
     * step with it.
     */
    private final List<IParagraph> paragraphs;

    @Override
    public int getCount() {
        return paragraphs.size();
    }

    public boolean isReadOnly() {
        return paragraphs.isReadOnly();
    }

    @Override
    public IParagraph get_Item(
            int index) {
        return paragraphs.get_Item(index);
    }

    /**
     * Goes through add, so the new empty paragraph gets the same parent, subscription and change
     * marking as any other.
     */
    IParagraph addNewParagraph() {
        IParagraph para = new Paragraph();
        add(para);
        return para;
    }

    /**
     * Receives each paragraph passed to notifyRemoved; assigned when observerHolder is constructed
     * along with the collection.
     */
    EventHandler<ParagraphEventArgs> observer;

    /**
     * Adds the specified paragraph.
     *
     * @param paragraph the paragraph.
     */
    @Override
    public void add(IParagraph paragraph) {
        // The paragraph must be a Paragraph; one already owned elsewhere is refused before
        // anything changes.
        if (((Paragraph) paragraph).getParentCollection() != null) {
            throw new PptxEditException("Cannot add paragraph that is already added to another collection");
        }
        ((Paragraph) paragraph).setParentCollection(this);
        paragraphs.addItem(paragraph);
        subscribeParagraph((Paragraph) paragraph);
        markChanged();
    }

    /**
     * Add text from specified collection.
     *
     * @param paragraphs the paragraphs to add.
     * @return old count of paragraphs.
     */
    @Override
    public int add(IParagraphCollection paragraphs) {
        int oldCount = getCount();
        // Nothing is added, and -1 is returned, for an empty source or a source holding a single
        // paragraph with no text.
        if (paragraphs.getCount() == 0
                || paragraphs.getCount() == 1 && ((Paragraph) paragraphs.get_Item(0)).getRawText().length() == 0)
            return -1;

        // Grows capacity once to the next multiple of 16 above the new size: size 5 plus 20
        // incoming gives 25, rounded down to 16, plus 16 is 32.
        int len = (this.paragraphs.size() + paragraphs.getCount()) & ~0xF;
        len += 0x10;
        if (len > this.paragraphs.getCapacity())
            this.paragraphs.setCapacity(len);

        for (Iterator i = paragraphs.iterator(); i.hasNext(); ) {
            Paragraph p = (Paragraph) i.next();
            // Copies rather than moves, so the source keeps its paragraphs and the ownership check
            // made in add is not needed.
            p = new Paragraph(p);
            p.setParentCollection(this);
            subscribeParagraph(p);
            this.paragraphs.addItem(p);
        }
        markChanged();
        return oldCount;

    }


    /**
     * Indexes of the specified paragraph.
     *
     * @param paragraph the paragraph.
     * @return Index of the element.
     */
    public int indexOf(IParagraph paragraph) {
        return paragraphs.indexOf(paragraph);
    }

    /**
     * Inserts the specified index.
     *
     * @param index     the index.
     * @param paragraph the paragraph.
     */
    @Override
    public void insert(int index, IParagraph paragraph) {
        // Same ownership rule as add; here the subscription is made before the list insert.
        if (((Paragraph) paragraph).getParentCollection() != null) {
            throw new PptxEditException("Cannot insert paragraph that is already added to another collection");
        }
        ((Paragraph) paragraph).setParentCollection(this);
        subscribeParagraph((Paragraph) paragraph);
        paragraphs.insertItem(index, paragraph);
        markChanged();
    }


    /**
     * Inserts a paragraph collection to paragraph at specified index.
     *
     * @param index      the index.
     * @param paragraphs the paragraphs.
     */
    @Override
    public void insert(int index, IParagraphCollection paragraphs) {
        if (paragraphs.getCount() == 0
                || paragraphs.getCount() == 1 && ((Paragraph) paragraphs.get_Item(0)).getRawText().length() == 0)
            return;
        // The source's own paragraphs open the slots, then each slot is overwritten with a copy
        // owned by this collection: three inserted at index 2 fill slots 2, 3 and 4. The source
        // must be a ParagraphCollection.
        this.paragraphs.insertRange(index, ((ParagraphCollection) paragraphs).paragraphs);
        for (Iterator i = paragraphs.iterator(); i.hasNext(); ) {
            Paragraph p = (Paragraph) i.next();
            p = new Paragraph(p);
            p.setParentCollection(this);
            subscribeParagraph(p);
            this.paragraphs.set_Item(index++, p);
        }
        markChanged();
    }

    /**
     * Clears this Paragraph list.
     */
    @Override
    public void clear() {
        // Each paragraph is released and reported to the observer before the list is emptied, so
        // handlers still find the old contents.
        Iterator iterator = paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph p = (Paragraph) iterator.next();
                p.setParentCollection(null);
                notifyRemoved(p);
            }
        } finally {
            // Disposes the iterator when it is disposable, even if a handler throws.
            if (TypeConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        paragraphs.clear();
        markChanged();
    }

    /**
     * Contains the specified paragraph.
     *
     * @param paragraph the paragraph.
     * @return True if success.
     */
    public boolean contains(IParagraph paragraph) {
        return paragraphs.containsItem(paragraph);
    }

    /**
     * Copies to array of paragraphes.
     *
     * @param paragraphs the paragraphs.
     * @param offset     the offset.
     */
    public void copyTo(IParagraph[] paragraphs, int offset) {
        this.paragraphs.copyToTArray(paragraphs, offset);
    }

    /**
     * Removes at the specified position.
     *
     * @param index the position.
     */
    @Override
    public void removeAt(int index) {
        Paragraph p = (Paragraph) get_Item(index);
        p.setParentCollection(null);
        // The observer runs while the paragraph is still at its index; the list removal and
        // unsubscription follow.
        notifyRemoved(p);
        paragraphs.removeAt(index);
        unsubscribeParagraph(p);
        markChanged();
    }

    /**
     * Removes the specified paragraph.
     *
     * @param paragraph the paragraph.
     * @return True if removed.
     */
    @Override
    public boolean remove(IParagraph paragraph) {
        Paragraph p = (Paragraph) paragraph;
        p.setParentCollection(null);
        boolean removed = paragraphs.removeItem(p);
        unsubscribeParagraph(p);
        // The change is marked only when the paragraph was actually in the list.
        if (removed) markChanged();
        return removed;
    }

    /**
     * Gets an enumerator that iterates through the collection.
     *
     * @return An enumerator over the paragraphs of the collection.
     */
    @Override
    public IGenericEnumerator<IParagraph> iterator() {
        return paragraphs.iterator();
    }

    int indexOfParagraph(Paragraph par) {
        // Relies on the paragraph's parent pointer: a paragraph owned by another collection gives
        // -1 without searching.
        if (TypeUtil.referenceEquals(this, par.getParentCollection())) return paragraphs.indexOf(par);
        return -1;
    }

    private long revision;

    /**
     * Requires a text frame; the counter read by getRevision rises by one per change.
     */
    void markChanged() {
        revision++;
        getTextFrame().textCache.invalidate();
        if (getTextFrame().textFrameFormat.changedHandler != null) getTextFrame().textFrameFormat.changedHandler.onChanged();
    }

    void onParagraphChanged(Paragraph paragraph) {
        markChanged();
    }

    @Override
    @Hidden
    public ParentComponent getParent_Immediate() {
        return textFrame;
    }

    TextFrame getTextFrame() {
        return textFrame;
    }

    /**
     * The text frame that holds this collection (same as getTextFrame).
     */
    TextFrame getParentTextFrame() {
        return textFrame;
    }

    long getRevision() {
        return revision;
    }

    /**
     * Used by setText to split text into paragraphs.
     */
    static final char[] PARAGRAPH_SEPARATOR = {'\r'};

    String getText() {
        // Raw texts are joined with one carriage return between paragraphs; paragraphs "a" and "b"
        // give a, a carriage return, then b.
        if (getCount() == 0)
            return "";
        StringBuilder sb = new StringBuilder(((Paragraph) get_Item(0)).getRawText());
        for (int i = 1; i < getCount(); i++) {
            sb.appendChar('\r');
            sb.append(((Paragraph) get_Item(i)).getRawText());
        }
        return sb.toString();
    }

    void setText(String text) {
        // The first paragraph and its first portion are kept before clearing so their formatting
        // can be copied onto the new text.
        Paragraph p0 = null;
        Portion p1 = null;
        if (getCount() > 0) {
            p0 = (Paragraph) get_Item(0);
            if (p0.getPortions().getCount() > 0) p1 = (Portion) p0.getPortions().get_Item(0);
            clear();
        }
        int the = 0;
        int i = 0;
        // Splits on carriage returns: a, CR, CR, b yields a, an empty paragraph and b; a trailing
        // separator adds no empty last paragraph, since the loop ends once i reaches the length.
        while (i < text.length()) {
            int pos = StringHelper.indexOfAny(text, PARAGRAPH_SEPARATOR, i);
            if (pos < 0) pos = text.length();
            Paragraph p = new Paragraph();
            p.getPortions().add(new Portion(StringHelper.substring(text, the, pos - the)));
            add(p);
            the = pos + 1;
            i = pos + 1;
        }
        // Empty text still leaves one paragraph holding an empty portion.
        if (getCount() == 0) {
            add(new Paragraph());
            get_Item(0).getPortions().add(new Portion(""));
        }
        // Each new paragraph takes the old first paragraph's format, and each of its portions the
        // old first portion's format.
        if (p0 != null) {
            for (IParagraph ip : this) {
                ((Paragraph) ip).copyFormatFrom(p0);
                if (p1 != null) for (IPortion port : ip.getPortions()) ((Portion) port).copyFormatFrom(p1);
            }
        }
    }

    @Override
    public IBaseSlide getSlide() {
        return getTextFrame().getSlide();
    }

    @Override
    @Hidden
    public IPresentation getPresentation() {
        return getTextFrame().getPresentation();
    }

    ParagraphCollection(TextFrame textFrame) {
        this.textFrame = textFrame;
        paragraphs = new List<IParagraph>();
    }

    /**
     * The initializer of this anonymous Holder assigns the collection's observer field; inside it
     * "this" is the holder, so the handler is given the holder rather than the collection.
     */
    final Holder<EventHandler<ParagraphEventArgs>> observerHolder = new Holder<EventHandler<ParagraphEventArgs>>() {{
        observer = new ParagraphEventHandler(this);
    }};

    private void subscribeParagraph(IChangeNotifier paragraph) {
        paragraph.subscribe(this);
    }

    private void unsubscribeParagraph(IChangeNotifier paragraph) {
        paragraph.unsubscribe(this);
    }

    @Override
    @Hidden
    public void notify(Object sender) {
        // Called back by subscribed paragraphs; the sender must be a Paragraph.
        onParagraphChanged((Paragraph) sender);
    }

    private void notifyRemoved(Paragraph paragraph) {
        if (observer != null) observer.invoke(this, new ParagraphEventArgs(paragraph));
    }

    @Override
    public void addFromHtml(String s) {
        addFromHtml(s, null, null);
    }

    @Override
    public void addFromHtml(String s, IHtmlExternalResolver resolver, String uri) {
        // A given resolver must also be an IExternalResourceResolver; the input is normalized to
        // NFC before parsing.
        HtmlTextParser2 importer = new HtmlTextParser2(this, new ResourceUriResolver((IExternalResourceResolver) resolver), uri);
        importer.parse(java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFC).toCharArray());
    }

    @Override
    public String exportToHtml(int firstParagraphIndex, int paragraphsCount, ITextToHtmlConversionOptions opt) {
        // Null options mean default options.
        if (opt == null) opt = new TextToHtmlConversionOptions();

        // The start must be a valid index, so an empty collection always throws; a count of 0 is
        // allowed, and start plus count may reach but not pass getCount: with 5 paragraphs, start
        // 3 with count 2 passes and count 3 throws.
        if (firstParagraphIndex < 0 || firstParagraphIndex >= getCount())
            throw new ArgumentOutOfRangeException("firstParagraphIndex");
        if (paragraphsCount < 0 || firstParagraphIndex + paragraphsCount > getCount())
            throw new ArgumentOutOfRangeException("paragraphsCount");
        Paragraph[] paragraphsForExport = new Paragraph[paragraphsCount];
        IBaseSlide slide = getSlide();
        FloatColor shapeColor = null;

        switch (opt.getTextInheritanceLimit()) {
            // Limit 0: each paragraph inherits the frame's level format for its depth, and the
            // frame's shape colour goes to the writer.
            case 0: {
                IParagraphFormat[] formats = getTextFrame().getLevelFormats();
                shapeColor = getTextFrame().getShapeColor();
                for (int i = 0; i < paragraphsCount; i++) {
                    paragraphsForExport[i] = ((Paragraph) get_Item(firstParagraphIndex + i))
                            .withInheritedFormat(formats[((Paragraph) get_Item(firstParagraphIndex + i)).getParagraphFormat().getDepth()]);
                }
                break;
            }
            case 1: {
                // Nine level slots indexed by paragraph depth, so depth must lie in 0 to 8 here.
                ParagraphFormat[] formats = new ParagraphFormat[9];

                final Object parent = getTextFrame().getParent_Immediate();
                // Table cells also take their table style text colour as the shape colour. Parents that are
                // neither cells nor AutoShapes leave every level to the default.
                if (TypeConverter.isInstance(parent, Cell.class)) {
                    TableStyleTextStyle tfs;
                    if (CellFormatMode.useFormatSource) {
                        tfs = (((Cell) parent).getCellFormat()).getTextFormat();
                    }
                    else {
                        tfs = ((Cell) parent).getCellFormat().getTextFormat();
                    }
                    shapeColor = tfs != null ? tfs.getTextColor().resolveRgbForSlide(slide) : null;
                    for (int i = 0; i < formats.length; i++)
                        formats[i] = (ParagraphFormat) getTextFrame().getTextFrameFormat().getTextStyle().getLevel(i);
                } else if (TypeConverter.isInstance(parent,
                        AutoShape.class)) {
                    for (int i = 0; i < formats.length; i++)
                        formats[i] = (ParagraphFormat) getTextFrame().getTextFrameFormat().getTextStyle().getLevel(i);
                }

                // Unfilled levels fall back to the text style's default paragraph format, or to
                // the shared defaultFormat when the style has none.
                ParagraphFormat df = (ParagraphFormat) getTextFrame().getTextFrameFormat().getTextStyle().getDefaultParagraphFormat();
                if (df == null)
                    df = defaultFormat;
                for (int i = 0; i < formats.length; i++)
                    if (formats[i] == null)
                        formats[i] = df;
                for (int i = 0; i < paragraphsCount; i++) {
                    paragraphsForExport[i] = ((Paragraph) get_Item(firstParagraphIndex + i))
                            .withInheritedFormat(formats[((Paragraph) get_Item(firstParagraphIndex + i)).getParagraphFormat().getDepth()]);
                }
                break;
            }
            // Limit 2: only the shared defaultFormat is inherited, and no shape colour is passed.
            case 2: {
                for (int i = 0; i < paragraphsCount; i++) {
                    paragraphsForExport[i] = ((Paragraph) get_Item(firstParagraphIndex + i)).withInheritedFormat(defaultFormat);
                }
                break;
            }
        }
        // The slide must be a BaseSlide and the options a TextToHtmlConversionOptions for these
        // casts.
        return HtmlWriter.convertParagraphs(paragraphsForExport, (TextToHtmlConversionOptions) opt, (BaseSlide) slide, shapeColor);
    }
}
