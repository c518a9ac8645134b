/*
 * Lays out speaker notes and slide comments as extra pages or side areas of a working
 * presentation, then exports it as PDF, SWF, HTML or TIFF, as bitmaps, or onto a Graphics target.
 * Each static entry point builds an instance, calls layoutSlides once, then renders or passes the
 * working copy and selectedSlideNumbers to HtmlExporter. When notes or comments are enabled the
 * constructors save the source to a memory stream and reload it, so all cloning and shape
 * insertion change only the copy. Layout methods share field state: the body band, the notes frame
 * being split, slide number mappings and the added pages.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.collections.TypedDictionary;
import com.aspose.slides.internal.document.DocumentInfo;
import com.aspose.slides.internal.delegates.InterruptionCallback;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.licensing.ErrorLog;
import com.aspose.slides.internal.licensing.LicenseData;
import com.aspose.slides.internal.licensing.LicenseManager;
import com.aspose.slides.internal.pdf.PdfDocumentWriter;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.swf.ViewerDocumentWriter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.RenderToken;

/**
 * Instances are used once: each shown entry point constructs one, calls layoutSlides a single
 * time, then renders or exports.
 */
class NotesCommentsLayouter {
    
    /**
     * Working presentation that layout and rendering use: the caller's own instance when neither
     * notes nor comments are enabled, otherwise a reloaded copy that may be cut down to the
     * requested pages. getPresentation exposes it to HtmlExporter and to the image cache checks
     * during cleanup.
     */
    private final Presentation presentation;
    
    public final Presentation getPresentation() {
        return presentation;
    }

    /**
     * Holds the first clone made for each split notes slide. addCommentsArea draws the comments
     * table on a notes page only when the slide is in this list or its notes page was just
     * created, so continuation pages show just the empty area background.
     */
    private final List<ISlide> addedSlides;
    /**
     * Fixed measures for the side comments table: bottomMargin is subtracted from the page height
     * to get the table limit, authorColumnWidth is the initials column, and charWidthRatio is the
     * assumed points per character at 10-point text when estimating how many characters fit.
     */
    private float bottomMargin;
    private float authorColumnWidth;
    private float charWidthRatio;
    private INotesCommentsLayoutingOptions layoutOptions;
    /**
     * One-based slide positions to output. The whole-presentation constructor lists every
     * position; the page-list constructor keeps the requested positions when layout is off, or
     * renumbers them 1 to n to match the trimmed copy when it is on. The PDF, SWF and bitmap
     * renderers consult it only when layout is off; drawSlideImage reads its first entry.
     */
    private List<Integer> selectedSlideNumbers;
    /**
     * Maps slides of the copy to their getSlideNumber value from before any pages were inserted or
     * removed, so split notes pages can print the source slide's number instead of their new
     * position. It stays empty when layout is off.
     */
    private Dictionary<ISlide, Integer> slideNumbers;
    /**
     * Name of the first master notes shape with placeholder type 5, found in layoutSlides. Empty
     * means none was found, and splitNotesSlide then never matches a footer by name.
     */
    private String footerShapeName;
    /**
     * Vertical band, in points, where notes body text may be placed: bodyTop is the upper edge and
     * bodyBottom the limit fitParagraphsToShape fills up to. Both are set by computeBodyBounds
     * before any splitting.
     */
    private float bodyBottom;
    private float bodyTop;
    /**
     * Body text frame of the slide currently being laid out. splitNotesSlide drains its paragraphs
     * onto cloned pages, so it is empty once that slide is done.
     */
    private ITextFrame notesTextFrame;
    /**
     * Latin font of the master theme's minor font scheme, set only on the layout path; table cells
     * and caption portions use it so added text shares the theme font.
     */
    private IFontData latinFont;
    /**
     * Slides of the copy as they stood before layout. layoutSlides uses it to tell originals from
     * pages it inserts, and fillCommentTable numbers table pages by a slide's position in it, so
     * in a page-list export of slides 2 and 5 they read "Slide 1" and "Slide 2".
     */
    private List<ISlide> originalSlides;

    private final Object lock = new Object();

    /**
     * Returns a flag computed from licensing state: true only when the license type read from the
     * presentation is neither 1 nor 2, the process state is not 1, and it is not the case that
     * LicenseData is unrestricted while the current license is a LicenseData. layoutSlides then
     * keeps only the first paragraph and first portion of each notes body.
     */
    final boolean isNotesPageEmpty() {
        String notesText = null;
        int type = 0;
        String[] joinedText = {notesText};
        int[] licenseType = {0};
        String[][] licenseLines = {null};
        byte[][] licenseData = {null};
        // readLicenseType returns the type and hands back the raw data through the one-element
        // array, which serves as an out parameter.
        licenseType[0] = Presentation.readLicenseType(presentation.getContextToken(), licenseData);
        byte[] data = licenseData[0];
        licenseLines[0] = LicenseData.emptyLines();
        if (licenseType[0] == 1 && data != null && data.length > 0) {
            // Data is decoded and split into lines only for type 1 with non-empty bytes; CR, LF,
            // CRLF and LFCR all end a line. Otherwise licenseLines keeps LicenseData.emptyLines().
            licenseLines[0] = StringExtensions.split(Presentation.decodeLicenseText(data),
                    new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
        }

        Integer processState = 0;
        ProcessState.getInstance();
        // The state is refreshed only when it already reads 1; if refresh throws
        // IllegalStateException the error is logged and the state counts as 0, which leaves a true
        // result possible.
        if (ProcessState.getState() == 1) {
            try {
                ProcessState.getInstance().refresh();
                ProcessState.getInstance();
                processState = ProcessState.getState();
            } catch (IllegalStateException e) {
                processState = 0;
                ErrorLog.report(e);
            }
        }

        // 1 when the current license object is a LicenseData instance, else 0.
        int hasLicenseData = LicenseManager.getCurrent() != null
                && LicenseManager.getCurrent() instanceof LicenseData ? 1 : 0;
        joinedText[0] = StringExtensions.join(" ", licenseLines[0]);
        // Trace: type 2 makes the bracketed test 1, so the result is false; type 1 also gives
        // false through the last clause; with type 0 and state 0 the result is true unless
        // LicenseData is unrestricted and current.
        boolean result = (!LicenseData.isRestricted() && hasLicenseData != 0 || licenseType[0] == 2
                || processState.intValue() == 1 ? 1 : 0) == 0 && licenseType[0] != 1;
        String text = joinedText[0];
        type = licenseType[0];
        return result;
    }

    /**
     * Position value 0 switches notes or comments off. Comments use 1 and 2 for the two placements
     * tested below; notes use 2 for isNotesBelowSlide, which limits each slide to one notes page
     * with an ellipsis marker.
     */
    private boolean isNotesEnabled() {
        return layoutOptions.getNotesPosition() != 0;
    }

    private boolean isCommentsEnabled() {
        return layoutOptions.getCommentsPosition() != 0;
    }

    private boolean isCommentsAfterSlide() {
        return layoutOptions.getCommentsPosition() == 2;
    }

    private boolean isCommentsBeforeSlide() {
        return layoutOptions.getCommentsPosition() == 1;
    }

    private boolean isNotesBelowSlide() {
        return layoutOptions.getNotesPosition() == 2;
    }

    /**
     * Selects every slide. Example: a 3-slide source gives selectedSlideNumbers [1, 2, 3]. With
     * layout off the source instance is kept and originalSlides and latinFont stay null; they are
     * not read then, because layoutSlides returns at once.
     */
    private NotesCommentsLayouter(Presentation presentation, INotesCommentsLayoutingOptions layoutOptions) {
        this.addedSlides = new List<ISlide>();
        this.bottomMargin = 10.0f;
        this.authorColumnWidth = 25.0f;
        this.charWidthRatio = 6.0f;
        this.slideNumbers = new Dictionary<ISlide, Integer>();
        this.footerShapeName = StringExtensions.EMPTY;
        final int[] indices = new int[presentation.getSlides().size()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i + 1;
        }
        this.selectedSlideNumbers = new List<Integer>(ArrayBase.toGenericList(ArrayBase.wrap(indices)));
        // A null options object is replaced by default NotesCommentsLayoutingOptions, so the
        // isNotesEnabled and isCommentsEnabled checks below never dereference null.
        this.layoutOptions = layoutOptions != null ? layoutOptions : new NotesCommentsLayoutingOptions();
        if (!this.isNotesEnabled() && !this.isCommentsEnabled()) {
            this.presentation = presentation;
        }
        else {
            MemoryStream ms = new MemoryStream();
            try {
                synchronized (this.lock) {
                    // Saves with format argument 3 and rewinds before loading, since the reload
                    // reads from the stream's current position; the finally disposes the stream
                    // even when saving or loading throws.
                    presentation.saveInternal(ms, 3);
                    ms.seek(0L, 0);
                    // Reloads with copied load options so default fonts, font sources, the
                    // resource callback and, for an encrypted source, the password carry over to
                    // the copy.
                    LoadOptions options = this.copyLoadOptions(presentation.getLoadOptions(),
                            presentation.getProtectionManager().isEncrypted());
                    this.presentation = new Presentation(ms, options);
                    // Font substitution rules are set on the new instance's FontsManager directly,
                    // so text in the copy is measured and drawn with the same substitutions as in
                    // the source.
                    this.presentation.getFontsManager()
                            .setFontSubstRuleList(presentation.getFontsManager().getFontSubstRuleList());
                }
            } finally {
                ms.dispose();
            }

            // Snapshot of the copy's slides before layout inserts any page; layoutSlides compares
            // against it to skip pages it adds.
            this.originalSlides = new List<>(ArrayBase.asGenericList(this.presentation.getSlides().toArray()));
            this.latinFont = this.presentation.getMasterTheme().getFontScheme().getMinor().getLatinFont();
            for (int i2 = 0; i2 < this.presentation.getSlides().size(); ++i2) {
                // Every position is selected in this constructor, so each copied slide gets an
                // entry mapping it to its own slide number.
                if (this.selectedSlideNumbers.containsItem(i2 + 1)) {
                    this.slideNumbers.addItem(this.presentation.getSlides().get_Item(i2),
                            Integer.valueOf(this.presentation.getSlides().get_Item(i2).getSlideNumber()));
                }
            }
        }
    }
    
    /**
     * Takes one-based positions. Example with layout on: pages {2, 5} of a 6-slide source leave a
     * copy holding those two slides, slideNumbers maps them to 2 and 5, and selectedSlideNumbers
     * becomes [1, 2] to address them in the copy.
     */
    private NotesCommentsLayouter(Presentation presentation, int[] slideNumbers, INotesCommentsLayoutingOptions layoutOptions) {
        this.addedSlides = new List<ISlide>();
        this.bottomMargin = 10.0f;
        this.authorColumnWidth = 25.0f;
        this.charWidthRatio = 6.0f;
        this.slideNumbers = new Dictionary<ISlide, Integer>();
        this.footerShapeName = StringExtensions.EMPTY;

        this.layoutOptions = layoutOptions != null ? layoutOptions : new NotesCommentsLayoutingOptions();
        this.selectedSlideNumbers = new List<Integer>(ArrayBase.toGenericList(ArrayBase.wrap(slideNumbers)));
        // Without notes or comments nothing is copied or removed, and selectedSlideNumbers keeps
        // the requested source positions. The renders and exports then filter by them directly.
        if (!this.isNotesEnabled() && !this.isCommentsEnabled()) {
            this.presentation = presentation;
        }
        else {
            // Same save, rewind and reload as the whole-presentation constructor, under the same
            // lock.
            MemoryStream ms = new MemoryStream();
            try {
                synchronized (this.lock) {
                    presentation.saveInternal(ms, 3);
                    ms.seek(0L, 0);
                    LoadOptions options = this.copyLoadOptions(presentation.getLoadOptions(), presentation.getProtectionManager().isEncrypted());
                    this.presentation = new Presentation(ms, options);
                    this.presentation.getFontsManager().setFontSubstRuleList(presentation.getFontsManager().getFontSubstRuleList());
                }
            } finally {
                ms.dispose();
            }
            // Collects the copied slides whose positions were requested and records their source
            // numbers before any removal shifts positions.
            List<ISlide> slidesToLeave = new List<>();
            for (int i = 0; i < this.presentation.getSlides().size(); ++i) {
                if (this.selectedSlideNumbers.containsItem(i + 1)) {
                    slidesToLeave.addItem(this.presentation.getSlides().get_Item(i));
                    this.slideNumbers.addItem(this.presentation.getSlides().get_Item(i), Integer.valueOf(this.presentation.getSlides().get_Item(i).getSlideNumber()));
                }
            }

            // Removal shifts later slides down, so i is decremented after each remove to look
            // again at the slide that moved into the same index.
            for (int i = 0; i < this.presentation.getSlides().size(); ++i) {
                if (!slidesToLeave.containsItem(this.presentation.getSlides().get_Item(i)))
                    this.presentation.getSlides().remove(this.presentation.getSlides().get_Item(i--));
            }

            // The snapshot is taken after trimming, so only requested slides count as originals.
            this.originalSlides = new List<>(ArrayBase.asGenericList(this.presentation.getSlides().toArray()));
            // Renumbers to 1 through slideNumbers.length, one entry per requested position, which
            // is how the kept slides are addressed in the trimmed copy.
            this.selectedSlideNumbers.clear();
            for (int i = 0; i < slideNumbers.length; ++i) {
                this.selectedSlideNumbers.addItem(i + 1);
            }

            this.latinFont = this.presentation.getMasterTheme().getFontScheme().getMinor().getLatinFont();
        }
    }
    
    /**
     * Builds new options with constructor argument 3 instead of reusing the caller's object,
     * copying the font defaults, font sources, extra settings and resource loading callback. The
     * password is copied only when the source is encrypted.
     */
    private LoadOptions copyLoadOptions(LoadOptions loadOptions, boolean isEncrypted) {
        LoadOptions options = new LoadOptions(3);
        options.setDefaultAsianFont(loadOptions.getDefaultAsianFont());
        options.setDefaultRegularFont(loadOptions.getDefaultRegularFont());
        options.setDefaultSymbolFont(loadOptions.getDefaultSymbolFont());
        options.setDocumentLevelFontSources(loadOptions.getDocumentLevelFontSources());
        options.setExtraSettings(loadOptions.getExtraSettings());
        options.setResourceLoadingCallback(loadOptions.getResourceLoadingCallback());
        if (isEncrypted) {
            options.setPassword(loadOptions.getPassword());
        }
        return options;
    }
    
    /**
     * Rewrites the working copy in place. Order matters: body bounds first, since body placement
     * and splitting read bodyTop and bodyBottom; page widening next, so comment areas and tables
     * see the final size; the footer name before any split copies footers; originals removed only
     * after the loop so indices stay valid; comment areas last, over every remaining page.
     */
    private void layoutSlides() {
        if (!this.isNotesEnabled() && !this.isCommentsEnabled()) {
            return;
        }
        this.computeBodyBounds();
        // With comments after the slide the page is widened by CommentsAreaWidth: the notes page
        // when notes are on, else the slide. Example: a 720-point slide with a 200-point area
        // becomes 920 wide, and addCommentsArea later draws its strip from x 720 to 920.
        if (this.isCommentsAfterSlide()) {
            if (this.isNotesEnabled()) {
                ((NotesSize)this.presentation.getNotesSize()).setSize(new ShapeContext(((NotesSize)this.presentation.getNotesSize()).getSizeF().getWidth() + this.layoutOptions.getCommentsAreaWidth(), ((NotesSize)this.presentation.getNotesSize()).getSizeF().getHeight()));
            }
            else {
                this.presentation.getSlideSize().setSize(((SlideSize)this.presentation.getSlideSize()).getSizeF().getWidth() + this.layoutOptions.getCommentsAreaWidth(), ((SlideSize)this.presentation.getSlideSize()).getSizeF().getHeight(), 0);
            }
        }
        // A missing master notes manager or slide leaves footerShapeName empty.
        if (this.presentation.getMasterNotesSlideManager() != null && this.presentation.getMasterNotesSlideManager().getMasterNotesSlide() != null) {
            for (IShape shp : this.presentation.getMasterNotesSlideManager().getMasterNotesSlide().getShapes()) {
                if (this.isPlaceholderOfType(shp, (byte)5)) {
                    this.footerShapeName = shp.getName();
                    break;
                }
            }
        }
        List<ISlide> slidesToRemove = new List<ISlide>();
        // The slide count is re-read on each pass because splitNotesSlide and fillCommentTable
        // insert pages after index i and push i past them through one-element arrays, so inserted
        // pages are not visited again.
        for (int i = 0; i < this.presentation.getSlides().size(); i++) {
            new StringAccumulator();
            ISlide slide = this.presentation.getSlides().get_Item(i);
            // Markers are added before splitting, so every clone made from this slide carries
            // them.
            if (this.isCommentsEnabled()) {
                this.addCommentShapes(slide);
            }
            // Only slides present before layout get notes splitting or comment table pages.
            if (this.originalSlides.containsItem(slide)) {
                if (this.isNotesEnabled()) {
                    // A notes slide is added when missing so the body placeholder search below has
                    // a page to look at.
                    if (slide.getNotesSlideManager().getNotesSlide() == null) {
                        slide.getNotesSlideManager().addNotesSlide();
                    }
                    for (IShape notesShape : slide.getNotesSlideManager().getNotesSlide().getShapes()) {
                        if (notesShape.getPlaceholder() != null && notesShape.getPlaceholder().getType() == 1) {
                            IAutoShape notesBody = ValueConverter.castTo(notesShape, IAutoShape.class);
                            if (notesBody != null) {
                                // A body with undefined bounds is placed in the band with 20-point
                                // side margins. Example: notes width 540 and a band from 80 to 700
                                // give x 20, width 500, y 80 and height 620.
                                if (((ShapeFrame)notesBody.getFrame()).toBounds().isUndefined()) {
                                    notesBody.setHeight(this.bodyBottom - this.bodyTop);
                                    notesBody.setWidth(((NotesSize)this.presentation.getNotesSize()).getSizeF().getWidth() - 40.0f);
                                    notesBody.setY(this.bodyTop);
                                    notesBody.setX(20.0f);
                                }
                                this.notesTextFrame = notesBody.getTextFrame();
                                if (this.notesTextFrame != null) {
                                    // Fills unset font heights with 12 points so the fitting steps
                                    // measure real text heights.
                                    this.setDefaultFontHeight(this.notesTextFrame, 12.0f);
                                    // When isNotesPageEmpty reports true, the notes are cut down
                                    // to the first paragraph holding only its first portion.
                                    if (this.isNotesPageEmpty() && this.notesTextFrame.getParagraphs().getCount() > 0) {
                                        while (this.notesTextFrame.getParagraphs().getCount() > 1) {
                                            this.notesTextFrame.getParagraphs().removeAt(this.notesTextFrame.getParagraphs().getCount() - 1);
                                        }
                                        if (this.notesTextFrame.getParagraphs().get_Item(0).getPortions().getCount() > 0) {
                                            while (this.notesTextFrame.getParagraphs().get_Item(0).getPortions().getCount() > 1) {
                                                this.notesTextFrame.getParagraphs().get_Item(0).getPortions().removeAt(this.notesTextFrame.getParagraphs().get_Item(0).getPortions().getCount() - 1);
                                            }
                                        }
                                    }
                                    // Numbering is made explicit before the paragraphs are spread
                                    // over pages.
                                    this.renumberBullets(this.notesTextFrame);
                                    int[] num = new int[] { i };
                                    // splitNotesSlide moves i past the clones it inserts. The
                                    // original is queued for removal, so its clones replace it in
                                    // the output, and the break stops after the first body
                                    // placeholder with a text frame.
                                    this.splitNotesSlide(slide, num);
                                    i = num[0];
                                    slidesToRemove.addItem(slide);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Table pages are inserted right after the current index, which by now is past any
                // notes pages just added for this slide, so they follow those pages.
                if (this.isCommentsBeforeSlide()) {
                    int[] num2 = new int[] { i };
                    this.fillCommentTable(slide, num2, 0, true);
                    i = num2[0];
                }
            }
        }
        // Removal is deferred so indices used in the loop stay valid.
        for (ISlide slide : slidesToRemove) {
            this.presentation.getSlides().remove(slide);
        }
        // Every remaining page gets an area, including clones and table pages; addCommentsArea
        // decides which of them also get a comments table.
        if (this.isCommentsAfterSlide()) {
            for (ISlide slide : this.presentation.getSlides()) {
                this.addCommentsArea(slide);
            }
        }
    }

    /**
     * Builds one comments table page for slide starting at comment commentNumber and calls itself
     * for the next page when the table overflows. num holds the index after which the page is
     * inserted and is advanced. authorMustBeSet false means the first row continues a comment
     * split on the previous page, so its initials cell stays blank. A slide without comments adds
     * no page.
     */
    private void fillCommentTable(ISlide slide, int[] num, int commentNumber, boolean authorMustBeSet) {
        IComment[] comments = slide.getSlideComments(null);
        if (comments.length == 0) {
            return;
        }
        // Row 0 is the merged header, so comment rows start at 1.
        int rowNum = 1;
        boolean authorRowSetted = authorMustBeSet;
        ShapeContext textHeight = new ShapeContext();
        ShapeContext[] addedArea = new ShapeContext[] { textHeight };
        // insertNotesSlide writes the page size into addedArea through the one-element array;
        // copyTo moves it into textHeight.
        IBaseSlide notesSlide = this.insertNotesSlide(slide, addedArea, num);
        addedArea[0].copyTo(textHeight);
        ITable table = this.createNotesTable(notesSlide);
        // Leaves 100 points for the table's offset and margin. Example: a 720-point page allows a
        // 620-point table, which starting at y 50 ends by 670.
        float tableHeight = textHeight.getHeight() - 100.0f;
        // Numbered by position among originals, not by source slide number; continuation pages add
        // " (continue)".
        int slideNumber = this.originalSlides.indexOf(slide) + 1;
        table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringExtensions.concat("Slide ", IntegerParser.toString(slideNumber), commentNumber == 0 ? "" : " (continue)"));
        for (int i = commentNumber; i < comments.length; i++) {
            // Comments whose author initials are "n/a" are skipped unless ShowCommentsByNoAuthor
            // is set; skipped comments use no row.
            if (this.layoutOptions.getShowCommentsByNoAuthor() || !"n/a".equals(comments[i].getAuthor().getInitials())) {
                String text = "";
                String commentText = "";
                // Row rowNum is cloned before it is filled, so a blank copy stays available as the
                // next comment row.
                table.getRows().addClone(table.getRows().get_Item(rowNum), false);
                // The initials cell stays blank for a row that continues a comment split on the
                // previous page.
                if (authorRowSetted) {
                    table.get_Item(0, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringExtensions.concat(comments[i].getAuthor().getInitials(), NumberFormatter.toString(((Comment)comments[i]).getCommentIndex().getValue())));
                }
                table.get_Item(1, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(comments[i].getText());
                // The caption is a second portion after the comment text; its leading line break
                // puts author name and creation time on their own line.
                Portion captionPortion = this.createCaptionPortion(StringExtensions.concat("\n", comments[i].getAuthor().getName(), "; ", ((Comment)comments[i]).getCreatedTimeText()));
                table.get_Item(1, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().add(captionPortion);
                // On overflow the caption is dropped first and commentText keeps it, which later
                // triggers the next page; authorRowSetted false marks the rest of this comment as
                // a continuation.
                if (table.getHeight() > tableHeight) {
                    commentText = captionPortion.getText();
                    table.get_Item(1, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().remove(captionPortion);
                    authorRowSetted = false;
                    if (table.getHeight() > tableHeight) {
                        // If the text alone still overflows, the share that fits is estimated from
                        // heights. Example: a 300-point cell with 200 points left gives logSize
                        // 1.5; a 900-character comment is cut near character 600 at the last space
                        // before it, and the remainder goes to text.
                        double divide = tableHeight - ((Table)table).getY() - table.get_Item(1, rowNum).getOffsetY();
                        double logSize = table.get_Item(1, rowNum).getHeight() / divide;
                        if (logSize > 0.0) {
                            int start = ValueConverter.toInt32(comments[i].getText().length() / logSize, 14);
                            String textEnd = StringExtensions.remove(comments[i].getText(), start);
                            int wordBreak = StringExtensions.lastIndexOf(textEnd, " ");
                            table.get_Item(1, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringExtensions.trim(StringExtensions.remove(textEnd, wordBreak)));
                            text = StringExtensions.trim(StringExtensions.substring(comments[i].getText(), wordBreak));
                            // Adds whole words back while the table is under the limit, then
                            // removes words from the end while it is over, so the cell ends at a
                            // word boundary near the limit.
                            while (table.getHeight() < tableHeight) {
                                int wbLength = StringExtensions.indexOf(text, ' ');
                                if (wbLength < 0) {
                                    break;
                                }
                                table.get_Item(1, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringExtensions.concat(table.get_Item(1, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), StringExtensions.substring(text, 0, wbLength + 1)));
                                text = StringExtensions.substring(text, wbLength + 1);
                            }
                            while (table.getHeight() > tableHeight) {
                                int wbLength = StringExtensions.lastIndexOf(table.get_Item(1, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), " ");
                                if (wbLength <= 0) {
                                    break;
                                }
                                text = StringExtensions.insert(text, 0, StringExtensions.concat(StringExtensions.substring(table.get_Item(1, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), wbLength), " "));
                                table.get_Item(1, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringExtensions.remove(table.get_Item(1, rowNum).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), wbLength));
                            }
                        }
                        else {
                            // A non-positive estimate means no room below the row: the row is
                            // removed and the whole comment moves to the next page with its
                            // initials.
                            text = comments[i].getText();
                            authorRowSetted = true;
                            table.getRows().removeAt(rowNum, false);
                        }
                    }
                }
                // restText becomes the comment's text for the next page, changing the comment
                // object in the working copy, and the recursion restarts at the same comment. If
                // only the caption caused the overflow, text is empty and the next page's row
                // holds just the caption.
                String restText = StringExtensions.trim(text);
                if (!StringExtensions.isNullOrEmpty(commentText)) {
                    comments[i].setText(restText);
                    this.fillCommentTable(slide, num, i, authorRowSetted);
                    break;
                }
                authorRowSetted = true;
                ++rowNum;
            }
        }
        // Draws a 1-point border, fill type 1, under the header cell in the primary color.
        table.get_Item(0, 0).getCellFormat().getBorderBottom().setWidth(1.0);
        table.get_Item(0, 0).getCellFormat().getBorderBottom().getFillFormat().setFillType((byte)1);
        ((ColorFormat)table.get_Item(0, 0).getCellFormat().getBorderBottom().getFillFormat().getSolidFillColor()).setArgb(CaseOption.primaryColor().toArgb());
    }

    /**
     * Spreads the notes of slide over clones inserted after slideIndex[0], one page per pass,
     * until notesTextFrame has no paragraphs left. The first clone goes into addedSlides and keeps
     * placeholder type 14; later clones move the body to bodyTop and drop that placeholder. With
     * notes below the slide only one clone is made, and leftover text is cut to fit and marked
     * with an ellipsis.
     */
    private void splitNotesSlide(ISlide slide, int[] slideIndex) {
        float notesFrameWidth = 0.0f;
        // Number printed in footers: the source slide's number from slideNumbers when known, else
        // the slide's current number.
        int slideNumber = slide.getSlideNumber();
        if (this.slideNumbers.containsKey(slide)) {
            slideNumber = this.slideNumbers.get_Item(slide).intValue();
        }
        boolean splitSlide = true;

        ISlide newSlide = null;
        IAutoShape notesFrame = null;
        // append a portion carrying each paragraph's end formatting
        for (IParagraph item : this.notesTextFrame.getParagraphs()) {
            Paragraph paragraph = (Paragraph) item;
            if (paragraph.getEndParagraphPortionFormat() == null) {
                continue;
            }
            PortionFormat endFormat = paragraph.getEndParagraphPortionFormat();
            Portion fakePortion = new Portion();
            fakePortion.getPortionFormat().copyFrom(endFormat);
            paragraph.getPortions().add(fakePortion);
        }
        
        // Each pass moves paragraphs out of notesTextFrame, so the loop ends once
        // fitParagraphsToShape has drained it.
        while (this.notesTextFrame.getParagraphs().getCount() > 0) {
            // Only reached on the second pass in below-slide mode. Words are cut from the end of
            // the first page's last portion, adding "...", until the frame height changes; a
            // portion without spaces is removed outright, and its paragraph too once empty. An
            // ellipsis marker then goes just below the frame.
            if (this.isNotesBelowSlide() && !splitSlide) {
                if (notesFrame.getTextFrame() != null) {
                    float height = notesFrame.getHeight();
                    while (ValueConverter.toInt32(Float.valueOf(com.aspose.slides.ms.System.IndexMath.abs(height - notesFrame.getHeight())), 13) == 0 && notesFrame.getTextFrame().getParagraphs().get_Item(notesFrame.getTextFrame().getParagraphs().getCount() - 1).getPortions().getCount() > 0) {
                        IParagraph paragraph = notesFrame.getTextFrame().getParagraphs().get_Item(notesFrame.getTextFrame().getParagraphs().getCount() - 1);
                        IPortion portion = paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1);
                        int index = StringExtensions.lastIndexOf(portion.getText(), " ");
                        if (index >= 0) {
                            portion.setText(StringExtensions.concat(StringExtensions.trim(StringExtensions.remove(portion.getText(), index)), "..."));
                        }
                        else {
                            paragraph.getPortions().remove(portion);
                            if (paragraph.getPortions().getCount() == 0) {
                                notesFrame.getTextFrame().getParagraphs().remove(paragraph);
                            }
                        }
                    }
                }
                // The marker sits 8 points in from the frame's left edge and 4 points under its
                // bottom, on the clone's notes page.
                float x = notesFrame.getX() + 8.0f;
                float y = notesFrame.getY() + notesFrame.getHeight() + 4.0f;
                this.addEllipsisMarker(newSlide.getNotesSlideManager().getNotesSlide(), x, y, false);
                return;
            }
            // After the first page, an empty remainder stops the loop so no blank continuation
            // page is made; the first page is always created.
            if (!splitSlide && StringExtensions.isNullOrEmpty(this.notesTextFrame.getText())) {
                return;
            }
            // Clones the original slide, not the previous clone, so every page starts from the
            // same shapes and comment markers.
            newSlide = this.presentation.getSlides().insertClone(++slideIndex[0], slide);
            if (splitSlide) {
                this.addedSlides.addItem(newSlide);
            }

            notesFrame = null;
            for (int j = 0; j < newSlide.getNotesSlideManager().getNotesSlide().getShapes().size(); j++) {
                IShape notesShape = newSlide.getNotesSlideManager().getNotesSlide().getShapes().get_Item(j);
                if (this.isPlaceholderOfType(notesShape, (byte)1)) {
                    IShape shape = newSlide.getNotesSlideManager().getNotesSlide().getShapes().get_Item(j);
                    notesFrame = ValueConverter.castTo(shape, IAutoShape.class);
                    notesFrameWidth = notesFrame.getWidth();
                    // Continuation pages start the body at the top of the band.
                    if (!splitSlide) {
                        shape.setY(this.bodyTop);
                    }
                }
                else if (this.isPlaceholderOfType(notesShape, (byte)14)) {
                    // Placeholder type 14 is removed from continuation pages; on the first page
                    // the clone shows the source number through setDisplayedSlideNumber when
                    // slideNumbers knows the slide.
                    if (!splitSlide) {
                        newSlide.getNotesSlideManager().getNotesSlide().getShapes().removeAt(j--);
                    }
                    else if (this.slideNumbers.containsKey(slide)) {
                        ((Slide)newSlide).setDisplayedSlideNumber(this.slideNumbers.get_Item(slide).intValue());
                    }
                }
                else if ((StringExtensions.areEqual(notesShape.getName(), this.footerShapeName) && !StringExtensions.isNullOrEmpty(this.footerShapeName)) || (this.isPlaceholderOfType(notesShape, (byte)5) && this.slideNumbers.containsKey(slide))) {
                    AutoShape numberShape = newSlide.getNotesSlideManager().getNotesSlide().getShapes().addAutoShape(5, notesShape.getX(), notesShape.getY(), notesShape.getWidth(), notesShape.getHeight());
                    numberShape.getFillFormat().setFillType((byte)0);
                    numberShape.getLineFormat().setWidth(0.0);
                    numberShape.getLineFormat().getFillFormat().setFillType((byte)0);
                    ITextFrame textFrame = numberShape.addTextFrame(IntegerParser.toString(slideNumber));
                    textFrame.getTextFrameFormat().setAnchoringType((byte)2);
                    textFrame.getParagraphs().get_Item(0).getParagraphFormat().setAlignment(2);
                    // An empty portion is added when the first paragraph has none, so there is a
                    // portion to read the effective format from.
                    if (((AutoShape)notesShape).getTextFrame().getParagraphs().get_Item(0).getPortions().getCount() == 0) {
                        ((AutoShape)notesShape).getTextFrame().getParagraphs().get_Item(0).getPortions().add(new Portion(""));
                    }

                    EffectivePortionFormat format = ((PortionFormat)((AutoShape)notesShape).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()).getEffectiveInternal();
                    textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(format.getFontHeightValue());
                    textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontBold(format.getFontBold() ? (byte)1 : (byte)0);
                    textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontItalic(format.getFontItalic() ? (byte)1 : (byte)0);
                    textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType((byte)1);
                    ((ColorFormat)textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).setArgb(((FillFormatData2)format.getFillFormat()).hasFontSchemeChanged().toArgb());
                    textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(format.getLatinFont());
                    notesShape.setHidden(true);
                    textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).setText(IntegerParser.toString(slideNumber));
                }
            }
            splitSlide = false;
            // Fills this page's body from notesTextFrame down to bodyBottom; the paragraphs placed
            // here leave the source frame.
            if (notesFrame != null && notesFrame.getTextFrame() != null) {
                this.fitParagraphsToShape(notesFrame, this.notesTextFrame, this.bodyBottom, notesFrameWidth);
            }
        }
    }

    /**
     * Draws the comments strip at the page's right edge and, on eligible pages, a table of the
     * slide's comments inside it. The page is the notes page when notes are on, else the slide
     * itself. The strip is drawn even when the slide has no comments.
     */
    private void addCommentsArea(ISlide slide) {
        boolean newNotesPage = false;

        IBaseSlide baseSlide = this.isNotesEnabled() ? slide.getNotesSlideManager().getNotesSlide() : slide;
        
        // With notes on but no notes slide, one is added and flagged new so it qualifies for the
        // table below.
        if (baseSlide == null) {
            baseSlide = slide.getNotesSlideManager().addNotesSlide();
            newNotesPage = true;
        }
        ShapeContext shapeContext = (this.isNotesEnabled() ? ((NotesSize)this.presentation.getNotesSize()).getSizeF() : ((SlideSize)this.presentation.getSlideSize()).getSizeF()).copy();
        // The strip spans the full page height, from width minus CommentsAreaWidth to the right
        // edge.
        AutoShape backShape = baseSlide.getShapes().addAutoShape(5, shapeContext.getWidth() - this.layoutOptions.getCommentsAreaWidth(), 0.0f, this.layoutOptions.getCommentsAreaWidth(), shapeContext.getHeight());
        backShape.getFillFormat().setFillType((byte)1);
        ((ColorFormat)backShape.getFillFormat().getSolidFillColor()).setArgb(((NotesCommentsLayoutingOptions)layoutOptions).getCommentsAreaColorValue().toArgb());
        IComment[] comms = slide.getSlideComments(null);
        if (comms.length == 0) {
            return;
        }
        // With notes on, only the first page of a split slide or a newly created notes page gets
        // the table; later clones show just the strip.
        if (!this.addedSlides.containsItem(slide) && !newNotesPage && this.isNotesEnabled()) {
            return;
        }
        ITable commentsTable = this.createCommentsTable(baseSlide);
        // Example: page height 540 gives tableHeight 530; with 5 comments fontSize is 530 / 5 - 10
        // = 96, while with 60 comments it falls below 10 and is raised to 10.
        float tableHeight = shapeContext.getHeight() - this.bottomMargin;
        float fontSize = tableHeight / comms.length - 10.0f;
        if (fontSize < 10.0f) {
            fontSize = 10.0f;
        }
        // Character budget per comment: fontSize / 10 times (area width minus author column) /
        // charWidthRatio. Example: 96 with a 200-point area gives 9.6 x 175 / 6 = 280 characters;
        // at fontSize 10 it is about 29. Longer texts are cut there and end with "...".
        int charCount = ValueConverter.toInt32(fontSize / 10.0f * ((this.layoutOptions.getCommentsAreaWidth() - this.authorColumnWidth) / this.charWidthRatio), 13);
        int commentShapeNumber = 0;
        for (int j = 0; j < comms.length; j++) {
            if (this.layoutOptions.getShowCommentsByNoAuthor() || !"n/a".equals(comms[j].getAuthor().getInitials())) {
                commentsTable.getRows().addClone(commentsTable.getRows().get_Item(commentShapeNumber), false);
                commentsTable.get_Item(0, commentShapeNumber).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringExtensions.concat(comms[j].getAuthor().getInitials(), NumberFormatter.toString(((Comment)comms[j]).getCommentIndex().getValue())));
                if (comms[j].getText().length() > charCount) {
                    commentsTable.get_Item(1, commentShapeNumber).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringExtensions.concat(StringExtensions.remove(comms[j].getText(), charCount), "..."));
                }
                else {
                    commentsTable.get_Item(1, commentShapeNumber).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(comms[j].getText());
                }
                Portion authorNameAndDate = this.createCaptionPortion(StringExtensions.concat("\n", comms[j].getAuthor().getName(), "; ", ((Comment)comms[j]).getCreatedTimeText()));
                commentsTable.get_Item(1, commentShapeNumber).getTextFrame().getParagraphs().get_Item(0).getPortions().add(authorNameAndDate);
                // On overflow the caption is dropped and words are cut from the end, appending
                // "...", until the table fits; the method then returns, so later comments are not
                // shown, and an ellipsis marker at the table's lower right signals the omission.
                if (commentsTable.getHeight() > tableHeight) {
                    commentsTable.get_Item(1, commentShapeNumber).getTextFrame().getParagraphs().get_Item(0).getPortions().remove(authorNameAndDate);
                    while (commentsTable.getHeight() > tableHeight) {
                        int wordbreak = StringExtensions.lastIndexOf(commentsTable.get_Item(1, commentShapeNumber).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), ' ');
                        // When no space is left to cut at, the text is blanked and the initials
                        // cell shows "..." instead; no marker is drawn in that case.
                        if (wordbreak < 0) {
                            commentsTable.get_Item(1, commentShapeNumber).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText("");
                            commentsTable.get_Item(0, commentShapeNumber).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText("...");
                            return;
                        }
                        commentsTable.get_Item(1, commentShapeNumber).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(StringExtensions.concat(StringExtensions.trim(StringExtensions.remove(commentsTable.get_Item(1, commentShapeNumber).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), wordbreak)), "..."));
                    }
                    this.addEllipsisMarker(baseSlide, commentsTable.getX() + commentsTable.getWidth() - 40.0f, commentsTable.getY() + commentsTable.getHeight() - 10.0f, true);
                    return;
                }
                ++commentShapeNumber;
            }
        }
    }

    /**
     * False for any shape without a placeholder.
     */
    private boolean isPlaceholderOfType(IShape shape, byte type) {
        return shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type;
    }
    
    /**
     * Moves paragraphs from hostFrame into destShape until the shape's bottom reaches vertLimit;
     * autofit type 2 lets the shape grow with its text after its height is reset to 0. The
     * paragraph that crosses the limit is split by portions. Example: Y 100, limit 480 and three
     * 150-point paragraphs: after two the bottom is 400, the third brings it to 550 and is split.
     */
    private void fitParagraphsToShape(IAutoShape destShape, ITextFrame hostFrame, float vertLimit, float hLimit) {
        // A host without text loses only its first paragraph and nothing is copied, so the page
        // body stays as cloned.
        if (StringExtensions.isNullOrEmpty(hostFrame.getText())) {
            hostFrame.getParagraphs().remove(hostFrame.getParagraphs().get_Item(0));
            return;
        }
        ITextFrame fittedFrame = destShape.getTextFrame();
        fittedFrame.getParagraphs().clear();
        fittedFrame.getTextFrameFormat().setAutofitType((byte)2);
        destShape.setHeight(0.0f);
        while (destShape.getY() + destShape.getHeight() < vertLimit && hostFrame.getParagraphs().getCount() > 0) {
            IParagraph addedPar = hostFrame.getParagraphs().get_Item(0);
            hostFrame.getParagraphs().remove(addedPar);
            fittedFrame.getParagraphs().add(addedPar);
        }
        if (destShape.getY() + destShape.getHeight() > vertLimit) {
            // Nothing fitted means the shape starts below the limit; the remaining notes are then
            // dropped.
            if (fittedFrame.getParagraphs().getCount() == 0) {
                hostFrame.getParagraphs().clear();
                return;
            }
            // The holder for the overflow copies the first fitted paragraph's formatting with no
            // portions and goes to the head of hostFrame, so the next page continues with it.
            IParagraph paragraph = new Paragraph((Paragraph)(fittedFrame.getParagraphs().get_Item(0)));
            paragraph.getPortions().clear();
            hostFrame.getParagraphs().insert(0, paragraph);
            this.fitPortionsToShape(destShape, fittedFrame.getParagraphs().get_Item(fittedFrame.getParagraphs().getCount() - 1), paragraph, vertLimit, hLimit);
        }
    }
    
    /**
     * Moves portions from the end of sourcePar to the front of extraPar until the shape fits,
     * then, if it is strictly under the limit, refills sourcePar with as many words of the first
     * moved portion as fit.
     */
    private void fitPortionsToShape(IAutoShape destShape, IParagraph sourcePar, IParagraph extraPar, float vertLimit, float hLimit) {
        while (destShape.getY() + destShape.getHeight() > vertLimit && sourcePar.getPortions().getCount() > 0) {
            IPortion addedPortion = sourcePar.getPortions().get_Item(sourcePar.getPortions().getCount() - 1);
            sourcePar.getPortions().remove(addedPortion);
            extraPar.getPortions().insert(0, addedPortion);
        }
        if (destShape.getY() + destShape.getHeight() < vertLimit) {
            // The refill portion copies the first overflow portion's formatting with empty text
            // before binarySplitPortion grows it.
            IPortion portion = new Portion((Portion)extraPar.getPortions().get_Item(0));
            portion.setText("");
            sourcePar.getPortions().add(portion);

            this.binarySplitPortion(destShape, portion, extraPar.getPortions().get_Item(0).getText(), 0, extraPar.getPortions().get_Item(0).getText().length(), vertLimit, hLimit);
            int offset = portion.getText().length();
            // Drops the words that stayed on this page plus the space after them. Example: "alpha
            // beta gamma" with "alpha beta" fitted (length 10) continues as "gamma"; with nothing
            // fitted the text stays whole.
            extraPar.getPortions().get_Item(0).setText(StringExtensions.substring(extraPar.getPortions().get_Item(0).getText(), offset > 0 ? offset + 1 : 0));
        }
    }

    /**
     * Searches for a long word prefix of text that keeps destShape within vertLimit, writing each
     * trial into destPortion. Each step tries the first space at or after the middle of
     * left..right and narrows the range. Example: for "one two three four five six" it tries "one
     * two three" (space 13); if that fits, "one two three four five" (space 23); if that
     * overflows, "one two three four" (space 18).
     */
    private void binarySplitPortion(IAutoShape destShape, IPortion destPortion, String text, int left, int right, float vertLimit, float hLimit) {
        int middle = StringExtensions.indexOf(text, " ", left + (right - left) / 2);
        if (middle < 0) {
            return;
        }
        destPortion.setText(StringExtensions.substring(text, 0, middle));
        // A fitting prefix moves left up; no progress means the search is done.
        if (destShape.getY() + destShape.getHeight() < vertLimit) {
            if (left == middle) {
                return;
            }
            left = middle;
        }
        else {
            // When the range cannot shrink further, words are removed from the end until the shape
            // fits or no space remains.
            if (right == middle) {
                do {
                    middle = StringExtensions.lastIndexOf(destPortion.getText(), " ");
                    if (middle < 0) {
                        return;
                    }
                    destPortion.setText(StringExtensions.substring(destPortion.getText(), 0, middle));
                } while (destShape.getY() + destShape.getHeight() > vertLimit);
            }
            right = middle;
        }
        binarySplitPortion(destShape, destPortion, text, left, right, vertLimit, hLimit);
    }
    
    /**
     * Fills in a font height wherever none is set: the text style default when it has one,
     * otherwise height. Resolved heights are needed before measuring for page splits. A frame that
     * has text gets autofit type 2 first, so the frame grows with its text.
     */
    private void setDefaultFontHeight(ITextFrame notesTextFrame, float height) {
        if (!StringExtensions.isNullOrEmpty(((TextFrame)notesTextFrame).getRawText())) {
            notesTextFrame.getTextFrameFormat().setAutofitType((byte)2);
        }
        float fontHeight = notesTextFrame.getTextFrameFormat().getTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat().getFontHeight();
        if (FloatChecker.isNaN(fontHeight)) {
            fontHeight = height;
        }
        for (IParagraph par : notesTextFrame.getParagraphs()) {
            for (IPortion por : par.getPortions()) {
                if (FloatChecker.isNaN(por.getPortionFormat().getFontHeight())) {
                    por.getPortionFormat().setFontHeight(fontHeight);
                }
            }
            // The end-of-paragraph format, when present, gets the same height; splitNotesSlide
            // later copies it into an added portion.
            IPortionFormat lastFormat = ((Paragraph)par).getEndParagraphPortionFormat();
            if (lastFormat != null && FloatChecker.isNaN(lastFormat.getFontHeight())) {
                lastFormat.setFontHeight(fontHeight);
            }
        }
    }

    /**
     * Writes an explicit start value on numbered paragraphs so numbering continues when paragraphs
     * later land on different pages. Levels are handled one at a time, 0 through the deepest
     * depth. At a level, a shallower paragraph or an unnumbered one at the same depth ends the
     * run; deeper paragraphs are passed over. Example: three depth-0 numbered items that all start
     * at 1 get starts 1, 2 and 3.
     */
    private void renumberBullets(ITextFrame notesTextFrame) {
        short startBullet = 0;
        boolean followedByNumberedBullet = false;
        short num = 0;
        short levelCount = 0;
        for (IParagraph par : notesTextFrame.getParagraphs()) {
            if (par.getParagraphFormat().getDepth() > levelCount) {
                levelCount = par.getParagraphFormat().getDepth();
            }
        }
        for (int i = 0; i <= levelCount; i++) {
            for (int j = 0; j < notesTextFrame.getParagraphs().getCount() - 1; j++) {
                if (notesTextFrame.getParagraphs().get_Item(j).getParagraphFormat().getDepth() <= i) {
                    if (notesTextFrame.getParagraphs().get_Item(j).getParagraphFormat().getDepth() < i) {
                        followedByNumberedBullet = false;
                        startBullet = 0;
                    }
                    else if (notesTextFrame.getParagraphs().get_Item(j).getParagraphFormat().getBullet().getType() == BulletType.Numbered) {
                        if (i == notesTextFrame.getParagraphs().get_Item(j).getParagraphFormat().getDepth()) {
                            // Inside a run, an item whose start equals num, the run's first start,
                            // gets the next number; any other start value restarts the run from
                            // that value.
                            if (followedByNumberedBullet) {
                                if (notesTextFrame.getParagraphs().get_Item(j).getParagraphFormat().getBullet().getNumberedBulletStartWith() == num) {
                                    startBullet = (short)(startBullet + 1);
                                }
                                else {
                                    startBullet = notesTextFrame.getParagraphs().get_Item(j).getParagraphFormat().getBullet().getNumberedBulletStartWith();
                                    num = startBullet;
                                }
                                notesTextFrame.getParagraphs().get_Item(j).getParagraphFormat().getBullet().setNumberedBulletStartWith(startBullet);
                            }
                            else {
                                followedByNumberedBullet = true;
                                startBullet = notesTextFrame.getParagraphs().get_Item(j).getParagraphFormat().getBullet().getNumberedBulletStartWith();
                                num = startBullet;
                            }
                        }
                    }
                    else {
                        startBullet = 0;
                        followedByNumberedBullet = false;
                    }
                }
            }
        }
    }

    /**
     * Each export entry point first sets notes position 0 on the caller's options object when the
     * source has no master notes slide; the change persists on those options after the call.
     */
    static void saveAsPdf(Presentation presentation, SeekableStream stream, PdfOptions options, InterruptionToken token) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            options.getNotesCommentsLayouting().setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, options.getNotesCommentsLayouting());
        lay.layoutSlides();
        lay.renderPdf(stream, options, token);
    }

    /**
     * Page-list variant: pages are one-based positions handed to the page-list constructor.
     */
    static void saveAsPdfPages(Presentation presentation, SeekableStream stream, int[] pages, PdfOptions options, InterruptionToken token) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            options.getNotesCommentsLayouting().setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, pages, options.getNotesCommentsLayouting());
        lay.layoutSlides();
        lay.renderPdf(stream, options, token);
    }

    static void saveAsHtml(Presentation presentation, SeekableStream stream, HtmlOptions options, InterruptionToken token) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            options.getNotesCommentsLayouting().setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, options.getNotesCommentsLayouting());
        lay.layoutSlides();
        // HTML output is written by HtmlExporter, which receives the working copy together with
        // selectedSlideNumbers.
        HtmlExporter.saveHtml(lay.getPresentation(), lay.selectedSlideNumbers, stream, options, token);
    }

    static void saveAsHtmlPages(Presentation presentation, SeekableStream stream, int[] pages, HtmlOptions options, InterruptionToken token) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            options.getNotesCommentsLayouting().setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, pages, options.getNotesCommentsLayouting());
        lay.layoutSlides();
        HtmlExporter.saveHtml(lay.getPresentation(), lay.selectedSlideNumbers, stream, options, token);
    }

    static void saveAsSwf(Presentation presentation, SeekableStream stream, SwfOptions options, InterruptionToken token) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            options.getNotesCommentsLayouting().setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, options.getNotesCommentsLayouting());
        lay.layoutSlides();
        lay.renderSwf(stream, options, token);
    }

    static void saveAsSwfPages(Presentation presentation, SeekableStream stream, int[] pages, SwfOptions options, InterruptionToken token) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            options.getNotesCommentsLayouting().setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, pages, options.getNotesCommentsLayouting());
        lay.layoutSlides();
        lay.renderSwf(stream, options, token);
    }

    /**
     * TIFF output also goes through HtmlExporter with the same copy and selection.
     */
    static void saveAsTiff(Presentation presentation, SeekableStream stream, TiffOptions options, InterruptionToken token) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            options.getNotesCommentsLayouting().setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, options.getNotesCommentsLayouting());
        lay.layoutSlides();
        HtmlExporter.saveTiff(lay.getPresentation(), lay.selectedSlideNumbers, stream, options, token);
    }
    
    static void saveAsTiffPages(Presentation presentation, SeekableStream stream, int[] pages, TiffOptions options, InterruptionToken token) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            options.getNotesCommentsLayouting().setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, pages, options.getNotesCommentsLayouting());
        lay.layoutSlides();
        HtmlExporter.saveTiff(lay.getPresentation(), lay.selectedSlideNumbers, stream, options, token);
    }
    
    /**
     * Renders each chosen page to a PageCanvas sized to the page at 72 dpi and adds it to a
     * PdfDocumentWriter, then fills document info and closes. A non-seekable stream gets a memory
     * buffer copied to it at the end. Images created during rendering are disposed afterwards
     * unless the presentation's image cache holds the same key, and the cache scope is disposed
     * last.
     */
    private void renderPdf(SeekableStream stream, PdfOptions options, final InterruptionToken token) {
        SeekableStream output = stream.canSeek() ? stream : new MemoryStream();
        new ShapeContext();
        TypedDictionary<CacheKeyBuilder, ImageSource> imageSources = new TypedDictionary<>(CacheKeyBuilder.class, ImageSource.class, 30);
        ShapeContext pixelBounds;
        if (this.isNotesEnabled()) {
            pixelBounds = new ShapeContext((float) UnitConverter.pixelsAtResolution(((NotesSize)this.presentation.getNotesSize()).getSizeF().getWidth(), 72.0), (float) UnitConverter.pixelsAtResolution(((NotesSize)this.presentation.getNotesSize()).getSizeF().getHeight(), 72.0));
        }
        else {
            pixelBounds = new ShapeContext((float) UnitConverter.pixelsAtResolution(((SlideSize)this.presentation.getSlideSize()).getSizeF().getWidth(), 72.0), (float) UnitConverter.pixelsAtResolution(((SlideSize)this.presentation.getSlideSize()).getSizeF().getHeight(), 72.0));
        }
        PdfDocumentWriter dest = new PdfDocumentWriter(output, options.getPdfSettings());
        ChartSettings rendererOptions = new ChartSettings();
        rendererOptions.locked = true;
        rendererOptions.visible = true;
        rendererOptions.warningCallback = options.getWarningCallback();
        rendererOptions.alpha = options.getJpegQuality();
        // JPEG quality and the sufficient resolution from PdfOptions go into the renderer
        // settings.
        rendererOptions.pixelsPerInch = options.getSufficientResolution();
        IDisposable cache = this.presentation.createCacheScope();
        try {
            try {
                for (ISlide item : this.presentation.getSlides()) {
                    Slide slide = (Slide) item;
                    // With layout on every page of the copy is output, since the copy holds only
                    // wanted slides plus inserted pages; with layout off the one-based position
                    // slideIndex + 1 must be selected. Hidden slides are skipped unless
                    // ShowHiddenSlides is set.
                    if (slide != null && (this.isNotesEnabled() || this.isCommentsEnabled() || this.selectedSlideNumbers.containsItem(slide.getSlideIndex() + 1)) && (!slide.getHidden() || options.getShowHiddenSlides())) {
                        PageCanvas canvas = new PageCanvas(pixelBounds.getWidth(), pixelBounds.getHeight());
                        if (this.isNotesEnabled()) {
                            INotesSlide notesSlide = slide.getNotesSlideManager().getNotesSlide();
                            // A missing notes slide is added so the page still renders as a notes
                            // page.
                            if (notesSlide == null) {
                                notesSlide = slide.getNotesSlideManager().addNotesSlide();
                            }
                            SlideRenderContext pageRenderContext = new SlideRenderContext(notesSlide, imageSources, rendererOptions);
                            canvas.addContent(((NotesSlide)notesSlide).getRenderer().renderNotesDocument(options.getSaveMetafilesAsPng(), pageRenderContext, rendererOptions));
                        }
                        else {
                            canvas.addContent(slide.renderDocument(options.getSaveMetafilesAsPng(), imageSources, rendererOptions, token).getContent());
                        }
                        // The callback lets the writer check the token per page and stop with the
                        // exception throwIfInterruptionRequested raises.
                        dest.addPage(canvas, new InterruptionCallback() {
                            @Override
                            public String getDelegateId() {
                                return System.identityHashCode(token) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                            }

                            @Override
                            public void invoke() {
                                token.throwIfInterruptionRequested();
                            }
                        });
                    }
                }
                // Producer and creator get a fixed product string; the other fields come from the
                // presentation's document properties, with the revision formatted in the invariant
                // culture.
                String productVersion = StringExtensions.concat("Aspose.Slides for Java", " ", "22.12");
                DocumentInfo iop = dest.getDocument().getInfo();
                IDocumentProperties docProps = this.presentation.getDocumentProperties();
                iop.setProducer(productVersion);
                iop.setAuthor(docProps.getAuthor());
                iop.setCategory(docProps.getCategory());
                iop.setCreationDate(((DocumentProperties)docProps).getCreatedTimeValue().toJavaDate());
                iop.setComments(docProps.getComments());
                iop.setCreator(productVersion);
                iop.setKeywords(docProps.getKeywords());
                iop.setLastSavedBy(docProps.getLastSavedBy());
                iop.setLastPrintedDate(((DocumentProperties)docProps).getLastPrintedValue().toJavaDate());
                iop.setModificationDate(((DocumentProperties)docProps).getLastSavedTimeValue().toJavaDate());
                iop.setRevision(IntegerParser.toString(docProps.getRevisionNumber(), CultureInfo.getInvariantCulture()));
                iop.setSubject(docProps.getSubject());
                iop.setTitle(docProps.getTitle());
                dest.close();
                output.flush();
                // Buffered output is copied to the caller's stream only after close and flush.
                if (output != stream) {
                    ((MemoryStream)output).writeTo(stream);
                }
            }
            finally {
                for (Object entry : imageSources.entries()) {
                    KeyValuePair pair = (KeyValuePair) entry;
                    if (!((TypedDictionary)this.getPresentation().getImageCache()).containsKey(pair.getKey())) {
                        ((ImageSource)pair.getValue()).getImage().dispose();
                    }
                }
            }
        }
        finally {
            if (cache != null) {
                cache.dispose();
            }
        }
    }

    /**
     * Works like renderPdf, but document info is built first because the ViewerDocumentWriter
     * constructor takes it. Canvas size is the page size in points without conversion, renderer
     * resolution is 96, and slides without notes draw straight onto the canvas with
     * renderWithContext.
     */
    private void renderSwf(SeekableStream stream, SwfOptions options, final InterruptionToken token) {
        SeekableStream output = stream.canSeek() ? stream : new MemoryStream();
        TypedDictionary<CacheKeyBuilder, ImageSource> images = new TypedDictionary<>(CacheKeyBuilder.class, ImageSource.class, 30);
        String productVersion = StringExtensions.concat("Aspose.Slides for Java", " ", "22.12");
        DocumentInfo iop = new DocumentInfo();
        IDocumentProperties docProps = this.presentation.getDocumentProperties();
        iop.setProducer(productVersion);
        iop.setAuthor(docProps.getAuthor());
        iop.setCategory(docProps.getCategory());
        iop.setCreationDate(((DocumentProperties)docProps).getCreatedTimeValue().toJavaDate());
        iop.setComments(docProps.getComments());
        iop.setCreator(productVersion);
        iop.setKeywords(docProps.getKeywords());
        iop.setLastSavedBy(docProps.getLastSavedBy());
        iop.setLastPrintedDate(((DocumentProperties)docProps).getLastPrintedValue().toJavaDate());
        iop.setModificationDate(((DocumentProperties)docProps).getLastSavedTimeValue().toJavaDate());
        iop.setRevision(IntegerParser.toString(docProps.getRevisionNumber(), CultureInfo.getInvariantCulture()));
        iop.setSubject(docProps.getSubject());
        iop.setTitle(docProps.getTitle());
        ViewerDocumentWriter dest = new ViewerDocumentWriter(output, iop, options.getSwfSettings());
        ChartSettings rendererOptions = new ChartSettings();
        rendererOptions.visible = true;
        rendererOptions.warningCallback = options.getWarningCallback();
        rendererOptions.pixelsPerInch = 96.0f;
        ShapeContext pixelBounds = (this.isNotesEnabled() ? ((NotesSize)this.presentation.getNotesSize()).getSizeF() : ((SlideSize)this.presentation.getSlideSize()).getSizeF()).copy();
        IDisposable cache = this.presentation.createCacheScope();
        try {
            try {
                for (ISlide item : this.presentation.getSlides()) {
                    Slide slide = (Slide) item;
                    if (slide != null && (this.isNotesEnabled() || this.isCommentsEnabled() || this.selectedSlideNumbers.containsItem(slide.getSlideIndex() + 1)) && (!slide.getHidden() || options.getShowHiddenSlides())) {
                        PageCanvas canvas = new PageCanvas(pixelBounds.getWidth(), pixelBounds.getHeight(), true);
                        if (this.isNotesEnabled()) {
                            INotesSlide notesSlide = slide.getNotesSlideManager().getNotesSlide();
                            if (notesSlide == null) {
                                notesSlide = slide.getNotesSlideManager().addNotesSlide();
                            }
                            SlideRenderContext pageRenderContext = new SlideRenderContext(notesSlide, images, rendererOptions);
                            canvas.addContent(((NotesSlide)notesSlide).getRenderer().renderNotesDocument(true, pageRenderContext, rendererOptions));
                        }
                        else {
                            slide.getRenderer().renderWithContext(canvas, images, rendererOptions, token);
                        }
                        dest.addPage(canvas, new InterruptionCallback() {
                            @Override
                            public String getDelegateId() {
                                return System.identityHashCode(token) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                            }

                            @Override
                            public void invoke() {
                                token.throwIfInterruptionRequested();
                            }
                        });
                    }
                }
                dest.close();
                output.flush();
                if (output != stream) {
                    ((MemoryStream)output).writeTo(stream);
                }
            }
            finally {
                for (Object entry : images.entries()) {
                    KeyValuePair pair = (KeyValuePair) entry;
                    if (!((TypedDictionary)this.getPresentation().getImageCache()).containsKey(pair.getKey())) {
                        ((ImageSource)pair.getValue()).getImage().dispose();
                    }
                }
            }
        }
        finally {
            if (cache != null) {
                cache.dispose();
            }
        }
    }

    /**
     * Renders the requested one-based slides at their page size in points, with scale 1 on both
     * axes.
     */
    static Bitmap[] renderSlideImages(final Presentation presentation, INotesCommentsLayoutingOptions layoutingOptions, int[] slides) {
        return NotesCommentsLayouter.renderScaledSlideImages(presentation, layoutingOptions, slides, 1.0f, 1.0f);
    }

    /**
     * Uses the page-list constructor, so with layout on the images cover the requested slides plus
     * any notes and comment pages inserted for them.
     */
    static Bitmap[] renderScaledSlideImages(final Presentation presentation, INotesCommentsLayoutingOptions layoutingOptions, int[] slides, float scaleX, float scaleY) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            layoutingOptions.setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, slides, layoutingOptions);
        lay.layoutSlides();
        return lay.renderScaledImages(scaleX, scaleY);
    }

    /**
     * Same path as the scaled variant, but every image gets the given pixel size.
     */
    static Bitmap[] renderSlideImagesSized(final Presentation presentation, INotesCommentsLayoutingOptions layoutingOptions, int[] slides,
                                   IntSize size) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            layoutingOptions.setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, slides, layoutingOptions);
        lay.layoutSlides();
        return lay.renderImages(size.copy());
    }

    /**
     * Renders each chosen page to a bitmap of the given size; hidden slides are always skipped.
     * With layout on every page of the copy is rendered, as its notes page when notes are on;
     * otherwise only selected positions. Each render call gets its own copy of size.
     */
    private Bitmap[] renderImages(IntSize size) {
        List<Bitmap> obtainedImages = new List<Bitmap>();

        IntSize originalSize = size.copy();
        IDisposable cache = presentation.createCacheScope();
        try {
            if (this.isNotesEnabled() || this.isCommentsEnabled()) {
                for (ISlide item : presentation.getSlides()) {
                    Slide slide = (Slide) item;
                    if (slide != null && !slide.getHidden()) {
                        if (this.isNotesEnabled()) {
                            obtainedImages.addItem(((NotesSlide)slide.getNotesSlideManager().getNotesSlide()).getRenderer().renderNotesBitmap(originalSize.copy()));
                        }
                        else {
                            obtainedImages.addItem(slide.getRenderer().renderBitmapSimple(originalSize.copy()));
                        }
                    }
                }
            }
            else {
                for (int i = 0; i < presentation.getSlides().size(); i++) {
                    if (this.selectedSlideNumbers.containsItem(i + 1)) {
                        Slide slide = (Slide) presentation.getSlides().get_Item(i);
                        if (slide != null && !slide.getHidden()) {
                            obtainedImages.addItem(slide.getRenderer().renderBitmapSimple(originalSize.copy()));
                        }
                    }
                }
            }
        }
        finally {
            if (cache != null) {
                cache.dispose();
            }
        }
        return obtainedImages.toArray(new Bitmap[0]);
    }
    
    /**
     * Example: a 720 by 540 slide at scale 0.5 gives 360 by 270 images; the notes page size is
     * used instead when notes are on.
     */
    private Bitmap[] renderScaledImages(float scaleX, float scaleY) {
        IntSize size = new IntSize();
        if (this.isNotesEnabled()) {
            size = new IntSize(ValueConverter.toInt32(Float.valueOf(((NotesSize)this.presentation.getNotesSize()).getSizeF().getWidth() * scaleX), 13), ValueConverter.toInt32(Float.valueOf(((NotesSize)this.presentation.getNotesSize()).getSizeF().getHeight() * scaleY), 13));
        }
        else {
            size = new IntSize(ValueConverter.toInt32(Float.valueOf(((SlideSize)this.presentation.getSlideSize()).getSizeF().getWidth() * scaleX), 13), ValueConverter.toInt32(Float.valueOf(((SlideSize)this.presentation.getSlideSize()).getSizeF().getHeight() * scaleY), 13));
        }
        return this.renderImages(size.copy());
    }

    static void drawSlideSized(Presentation presentation, INotesCommentsLayoutingOptions layoutingOptions, int slideNum,
                               Graphics graphics, IntSize size) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            layoutingOptions.setNotesPosition(0);
        }
        // A single position goes through the page-list constructor. With layout on the copy holds
        // only that slide's pages and selectedSlideNumbers is [1], so drawSlideImage draws index
        // 0, the first of them; with layout off it stays [slideNum] and indexes the source
        // directly.
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, new int[]{slideNum}, layoutingOptions);
        lay.layoutSlides();
        lay.drawSlideImage(graphics, size.copy());
    }

    static void drawSlideScaled(Presentation presentation, INotesCommentsLayoutingOptions layoutingOptions, int slideNum,
                                Graphics graphics, float scaleX, float scaleY) {
        if (presentation.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            layoutingOptions.setNotesPosition(0);
        }
        NotesCommentsLayouter lay = new NotesCommentsLayouter(presentation, new int[]{slideNum}, layoutingOptions);
        lay.layoutSlides();
        lay.drawScaledSlide(graphics, scaleX, scaleY);
    }

    static void drawSlide(Presentation presentation, INotesCommentsLayoutingOptions layoutingOptions, int slideNum, Graphics graphics) {
        NotesCommentsLayouter.drawSlideScaled(presentation, layoutingOptions, slideNum, graphics, 1.0f, 1.0f);
    }

    private void drawScaledSlide(Graphics graphics, float scaleX, float scaleY) {
        // The page size in points is converted at the graphics DPI for each axis, then scaled.
        int width = ValueConverter.toInt32(UnitConverter.pointsAtResolution(this.isNotesEnabled() ? (double) ((NotesSize)this.presentation.getNotesSize()).getSizeF().getWidth() : ((SlideSize)this.presentation.getSlideSize()).getSizeF().getWidth(), graphics.getDpiX()) * scaleX, 14);
        int height = ValueConverter.toInt32(UnitConverter.pointsAtResolution(this.isNotesEnabled() ? (double) ((NotesSize)this.presentation.getNotesSize()).getSizeF().getHeight() : ((SlideSize)this.presentation.getSlideSize()).getSizeF().getHeight(), graphics.getDpiY()) * scaleY, 14);
        this.drawSlideImage(graphics, new IntSize(width, height));
    }

    /**
     * Draws the one selected page onto graphics, mapping the page size in points onto size.
     * RenderScope is entered before drawing and exited with the page size only on success; a
     * RuntimeException aborts the scope and is rethrown. Images are disposed in the finally unless
     * the presentation's image cache holds their key.
     */
    private void drawSlideImage(Graphics graphics, IntSize size) {
        if (graphics == null) {
            throw new ArgumentNullException("graphics");
        }
        
        TypedDictionary<CacheKeyBuilder, ImageSource> imgSrc = new TypedDictionary<>(CacheKeyBuilder.class, ImageSource.class);
        RenderToken thread = RenderToken.current().getToken();
        // The first selected position picks the page; only that page is drawn even when its notes
        // span several pages.
        ISlide slide = this.presentation.getSlides().get_Item(this.selectedSlideNumbers.get_Item(0).intValue() - 1);
        try {
            RenderScope.enter(thread.getToken());
            ShapeContext newContext = (this.isNotesEnabled() ? ((NotesSize)this.presentation.getNotesSize()).getSizeF() : ((SlideSize)this.presentation.getSlideSize()).getSizeF()).copy();
            IDisposable cache = this.getPresentation().createCacheScope();
            try {
                GraphicsRenderer2 renderer = new GraphicsRenderer2(graphics, size.getWidth(), size.getHeight(), newContext.getWidth(), newContext.getHeight());
                try {
                    ChartSettings rendererOptions = new ChartSettings();
                    if (this.isNotesEnabled()) {
                        INotesSlide notesSlide = slide.getNotesSlideManager().getNotesSlide();
                        SlideRenderContext pageRenderContext = new SlideRenderContext(notesSlide, imgSrc, rendererOptions);
                        ((NotesSlide)notesSlide).getRenderer().drawNotes(renderer, pageRenderContext, rendererOptions);
                    }
                    else {
                        ((Slide)slide).getRenderer().renderWithContext(renderer, imgSrc, rendererOptions, InterruptionToken.getNone());
                    }
                }
                finally {
                    renderer.dispose();
                }
            }
            finally {
                if (cache != null) {
                    cache.dispose();
                }
            }
            RenderScope.exit(thread.getToken(), newContext.copy());
        }
        catch (RuntimeException e) {
            RenderScope.abort(thread.getToken());
            throw e;
        }
        finally {
            for (Object entry : imgSrc.entries()) {
                KeyValuePair pair = (KeyValuePair) entry;
                if (!((TypedDictionary)this.getPresentation().getImageCache()).containsKey(pair.getKey())) {
                    ((ImageSource)pair.getValue()).getImage().dispose();
                }
            }
        }
    }

    /**
     * Sets bodyTop and bodyBottom from the master notes slide: the bottom from the top edge of
     * placeholder type 6, the top from the bottom edge of placeholder type 7. Unset values default
     * to 20 points from each edge. Non-placeholder shapes then narrow the band: one reaching into
     * the lower half moves bodyBottom up to its top, one in the upper half moves bodyTop down to
     * its bottom.
     */
    private void computeBodyBounds() {
        List<IShape> notesShapes = new List<IShape>();

        if (this.presentation.getMasterNotesSlideManager().getMasterNotesSlide() != null) {
            for (IShape shape : this.presentation.getMasterNotesSlideManager().getMasterNotesSlide().getShapes()) {
                if (shape.getPlaceholder() == null) {
                    notesShapes.addItem(shape);
                }
                else if (shape.getPlaceholder().getType() == 6) {
                    this.bodyBottom = shape.getY();
                }
                else if (shape.getPlaceholder().getType() == 7) {
                    this.bodyTop = shape.getY() + shape.getHeight();
                }
            }
        }

        // Exactly 0 counts as unset, so a placeholder edge at 0 also falls back here. Example: a
        // 720-point notes page gives bodyBottom 700.
        if (this.bodyBottom == 0.0f) {
            this.bodyBottom = ((NotesSize)this.presentation.getNotesSize()).getSizeF().getHeight() - 20.0f;
        }
        if (this.bodyTop == 0.0f) {
            this.bodyTop = 20.0f;
        }

        for (IShape shape : notesShapes) {
            // Example on a 720-point page: a shape at y 650 with height 40 ends at 690, past 360,
            // so bodyBottom becomes 650 if that is higher; a shape at y 30 with height 60 ends at
            // 90 and can push bodyTop down to 90.
            if (shape.getY() + shape.getHeight() > ((NotesSize)this.presentation.getNotesSize()).getSizeF().getHeight() / 2.0f) {
                // Lower-half shapes starting at y 0 or above the current bottom leave bodyBottom
                // unchanged.
                if (shape.getY() > 0.0f && shape.getY() < this.bodyBottom) {
                    this.bodyBottom = shape.getY();
                }
            }
            else if (shape.getY() + shape.getHeight() > this.bodyTop) {
                this.bodyTop = shape.getY() + shape.getHeight();
            }
        }
    }

    /**
     * Caption text in 8 points, the theme's minor Latin font and the primary color, used for the
     * author name and time under each comment.
     */
    private Portion createCaptionPortion(String message) {
        Portion portion = new Portion();
        portion.getPortionFormat().setFontHeight(8.0f);
        portion.getPortionFormat().setLatinFont(this.latinFont);
        portion.getPortionFormat().getFillFormat().setFillType((byte)1);
        ((ColorFormat)portion.getPortionFormat().getFillFormat().getSolidFillColor()).setArgb(CaseOption.primaryColor().toArgb());
        portion.setText(message);
        return portion;
    }

    /**
     * Creates the table for a comments page at (75, 50) with two columns and two rows; row 0 is
     * merged into one header cell. Example: a 540-point page gives columns 75 and 315, so the
     * table spans 75 to 465 and leaves 75 points on each side. Cell (0,1) holds initials, bold 10
     * points; (1,1) holds text, 10 points in the secondary color; the header is bold 12.
     */
    private ITable createNotesTable(IBaseSlide notes) {
        float pageWidth = this.isNotesEnabled() ? ((NotesSize)this.presentation.getNotesSize()).getSizeF().getWidth() : ((SlideSize)this.presentation.getSlideSize()).getSizeF().getWidth();
        ITable table = notes.getShapes().addTable(75.0f, 50.0f, new double[]{75.0, pageWidth - 225.0f}, new double[]{1.0, 1.0});
        table.mergeCells(table.get_Item(0, 0), table.get_Item(1, 0), false);
        table.setStylePreset(3);
        if (this.latinFont != null) {
            table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(this.latinFont);
            table.get_Item(0, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(this.latinFont);
            table.get_Item(1, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(this.latinFont);
        }
        table.get_Item(0, 0).setMarginLeft(0.0);
        table.get_Item(0, 1).setMarginLeft(0.0);
        table.get_Item(1, 1).setMarginLeft(0.0);
        table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType((byte)1);
        ((ColorFormat)table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).setArgb(CaseOption.primaryColor().toArgb());
        table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontBold((byte)1);
        table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(12.0f);
        table.get_Item(0, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType((byte)1);
        ((ColorFormat)table.get_Item(0, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).setArgb(CaseOption.primaryColor().toArgb());
        table.get_Item(0, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontBold((byte)1);
        table.get_Item(0, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(10.0f);
        table.get_Item(1, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType((byte)1);
        ((ColorFormat)table.get_Item(1, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).setArgb(CaseOption.secondaryColor().toArgb());
        table.get_Item(1, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(10.0f);
        return table;
    }

    /**
     * Creates the single-row side table 5 points inside the strip. Example: a 200-point area gives
     * columns 25 and 165, so with the 5-point offset the table ends 5 points before the page edge.
     * Both cells have zero side margins.
     */
    private ITable createCommentsTable(IBaseSlide notes) {
        float pageWidth = this.isNotesEnabled() ? ((NotesSize)this.presentation.getNotesSize()).getSizeF().getWidth() : ((SlideSize)this.presentation.getSlideSize()).getSizeF().getWidth();
        ITable table = notes.getShapes().addTable(pageWidth - this.layoutOptions.getCommentsAreaWidth() + 5.0f, 5.0f, new double[]{this.authorColumnWidth, this.layoutOptions.getCommentsAreaWidth() - 10 - this.authorColumnWidth}, new double[]{1.0});
        table.setStylePreset(3);
        if (this.latinFont != null) {
            table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setLatinFont(this.latinFont);
        }
        table.get_Item(0, 0).setMarginLeft(0.0);
        table.get_Item(0, 0).setMarginRight(0.0);
        table.get_Item(1, 0).setMarginLeft(0.0);
        table.get_Item(1, 0).setMarginRight(0.0);
        table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType((byte)1);
        ((ColorFormat)table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).setArgb(CaseOption.primaryColor().toArgb());
        table.get_Item(0, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(10.0f);
        table.get_Item(1, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType((byte)1);
        ((ColorFormat)table.get_Item(1, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).setArgb(CaseOption.secondaryColor().toArgb());
        table.get_Item(1, 0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(10.0f);
        return table;
    }

    /**
     * Puts a 50 by 20 marker at each shown comment's position on the slide, labelled with the
     * initials and comment index and filled with the author's color. Initials "n/a" show as blank
     * when such comments are allowed. The text has zero margins, autofit type 2 and no wrapping.
     */
    private void addCommentShapes(ISlide slide) {
        IComment[] comments = slide.getSlideComments(null);
        for (IComment comment : comments) {
            if (!this.layoutOptions.getShowCommentsByNoAuthor() && "n/a".equals(comment.getAuthor().getInitials())) {
                continue;
            }
            String initials = comment.getAuthor().getInitials();

            if ("n/a".equals(initials)) {
                initials = "";
            }
            IAutoShape backShape = slide.getShapes().addAutoShape(5, ((Comment)comment).getPositionValue().getX(), ((Comment)comment).getPositionValue().getY(), 50.0f, 20.0f);
            ITextFrame frame = backShape.addTextFrame(StringExtensions.concat(initials, NumberFormatter.toString(((Comment)comment).getCommentIndex().getValue())));
            ((TextFrameFormat)frame.getTextFrameFormat()).setMargins(RectangleD.EMPTY.copy());
            frame.getTextFrameFormat().setAutofitType((byte)2);
            frame.getTextFrameFormat().setWrapText((byte)0);
            frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType((byte)1);
            ((ColorFormat)frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor()).setArgb(CaseOption.secondaryColor().toArgb());
            backShape.getFillFormat().setFillType((byte)1);
            ((ColorFormat)backShape.getFillFormat().getSolidFillColor()).setArgb(this.getCommentColor(comment).toArgb());
        }
    }

    /**
     * Picks a color from the author's color index read as an unsigned 32-bit value modulo 9.
     * Example: index 10 gives 1 and the first author color; 0 and 9 give the default; -1 reads as
     * 4294967295, which leaves 3.
     */
    final CaseOption getCommentColor(IComment comment) {
        long idx = ((CommentAuthor)comment.getAuthor()).getColorIndex() & 0xffffffffL;
        idx %= 9L;
        switch ((int)(idx & 0xffffffffL)) {
            case 1: return CaseOption.firstAuthorColor();
            case 2: return CaseOption.secondAuthorColor();
            case 3: return CaseOption.thirdAuthorColor();
            case 4: return CaseOption.fourthAuthorColor();
            case 5: return CaseOption.fifthAuthorColor();
            case 6: return CaseOption.sixthAuthorColor();
            case 7: return CaseOption.secondAuthorColor();
            case 8: return CaseOption.eighthAuthorColor();
            default: return CaseOption.defaultAuthorColor();
        }
    }

    /**
     * Inserts the page for a comments table at ++num[0] and writes the page size into
     * textHeight[0]. With notes on it clones slide and uses the clone's notes page, adding one
     * when missing; otherwise it inserts an empty slide on a new layout of type 11 under the
     * default master. Either way all shapes are cleared so the table starts on a blank page.
     */
    private IBaseSlide insertNotesSlide(ISlide slide, ShapeContext[] textHeight, int[] num) {
        IBaseSlide newComm;
        if (this.isNotesEnabled()) {
            ISlide newSl = this.presentation.getSlides().insertClone(++num[0], slide);
            if (newSl.getNotesSlideManager().getNotesSlide() == null) {
                newComm = newSl.getNotesSlideManager().addNotesSlide();
            }
            else {
                newComm = newSl.getNotesSlideManager().getNotesSlide();
            }
            ((NotesSize)this.presentation.getNotesSize()).getSizeF().copyTo(textHeight[0]);
            newComm.getShapes().clear();
        }
        else {
            IMasterSlide blank = ((MasterSlideCollection)this.presentation.getMasters()).getDefaultMaster();
            LayoutSlide layoutBlank = new LayoutSlide(blank, (byte)11);
            newComm = this.presentation.getSlides().insertEmptySlide(++num[0], layoutBlank);
            ((SlideSize)this.presentation.getSlideSize()).getSizeF().copyTo(textHeight[0]);
            newComm.getShapes().clear();
        }
        return newComm;
    }

    /**
     * Adds a 30 by 15 autoshape of type 26 holding "..." in 12 points with a 10-point bottom
     * margin. With withBackground it is filled with the comments area color, otherwise it uses the
     * page's background fill; its line color is set to the primary color.
     */
    private void addEllipsisMarker(IBaseSlide slide, float x, float y, boolean withBackground) {
        float width = 30.0f;
        float height = 15.0f;
        float bottomMargin = 10.0f;
        IAutoShape ellipsisBox = slide.getShapes().addAutoShape(26, x, y, 30.0f, 15.0f);
        ellipsisBox.addTextFrame("...");
        ellipsisBox.getTextFrame().getTextFrameFormat().setMarginBottom(bottomMargin);
        if (withBackground) {
            ellipsisBox.getFillFormat().setFillType((byte)1);
            ((ColorFormat)ellipsisBox.getFillFormat().getSolidFillColor()).setArgb(((NotesCommentsLayoutingOptions)layoutOptions).getCommentsAreaColorValue().toArgb());
        }
        else {
            ellipsisBox.setUseBackgroundFill(true);
        }
        ellipsisBox.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType((byte)1);
        ((ColorFormat)ellipsisBox.getShapeStyle().getLineColor()).setArgb(CaseOption.primaryColor().toArgb());
        ellipsisBox.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(12.0f);
    }
}
