package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.drawing.NumberConverter;
import com.aspose.slides.drawing.flash.Hyperlink;
import com.aspose.slides.drawing.flash.LinkRegion;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.drawing.hashing.FontDataHash;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * The Class DocumentWriter.
 */
public class DocumentWriter {
    private TextStyle document;
    private BitState writer;
    /**
     * Ids come from allocateFontId, which pre-increments, so the first id is 301. Font faces,
     * image data and the descriptor all draw on this one counter, so their ids never collide.
     */
    private short nextFontId = 300;
    private Hashtable fontIds = new Hashtable();
    private Hashtable fontMetricsById = new Hashtable();
    /**
     * Keyed by the hash value of the data, so byte arrays with the same content share one id.
     */
    private Hashtable fontIdByData = new Hashtable();
    private Hashtable linkTargets = new Hashtable();
    private IGenericList<PageWriter> pages = new List<PageWriter>();
    private PageWriter currentPage;
    private int pageCount;
    private OutlineTree fragmentWriter;
    private FontFace currentFont;

    /**
     * Instantiates a new document writer.
     *
     * @param source the source
     * @param document the document
     */
    public DocumentWriter(FontSource source, TextStyle document) {
        writer = new BitState(source);
        this.document = document;
        this.fragmentWriter = new OutlineTree(this.document.getFontStyle());
    }

    /**
     * Begin page.
     *
     * @param id the id
     * @param size the size
     */
    public void beginPage(short id, Dimension2 size) {
        // The page is kept only once endPage is called; beginning another page first discards this
        // one.
        currentPage = new PageWriter(this, id, size.copy());
    }

    /**
     * End page.
     *
     * @param link the link
     */
    public void endPage(BlockIndex link) {
        currentPage.addAnnotation(link);
        pages.addItem(currentPage);
        // pageCount is the number of finished pages, so bookmarks made while a page is open point
        // at that page's zero-based index.
        pageCount++;
    }

    /**
     * Checks for font.
     *
     * @param face the face
     * @return true, if successful
     */
    public boolean hasFont(FontFace face) {
        return fontIds.get_Item(face) != null;
    }

    /**
     * Gets the font id.
     *
     * @param face the face
     * @return the font id
     */
    public short getFontId(FontFace face) {
        // An id is allocated the first time a face is seen; later calls return the same id.
        Object existing = fontIds.get_Item(face);
        if (existing != null) {
            return ((Short) existing).shortValue();
        } else {
            short allocated = allocateFontId();
            fontIds.set_Item(face, allocated);
            return allocated;
        }
    }

    /**
     * Gets the font metrics.
     *
     * @param face the face
     * @return the font metrics
     */
    public FontMetrics2 getFontMetrics(FontFace face) {
        // Asking for metrics also gives the face a font id. A space is seeded into new metrics, so
        // their glyph table has an entry for GlyphWriter.writeSpace.
        short fontId = getFontId(face);
        FontMetrics2 fontMetrics = (FontMetrics2) fontMetricsById.get_Item(fontId);
        if (fontMetrics == null) {
            fontMetrics = new FontMetrics2(face);
            fontMetrics.addText(" ");
            fontMetricsById.set_Item(fontId, fontMetrics);
        }
        return fontMetrics;
    }

    /**
     * Checks for font data.
     *
     * @param fontData the font data
     * @return true, if successful
     */
    public boolean hasFontData(byte[] fontData) {
        return fontIdByData.get_Item(FontDataHash.compute(fontData).getKey()) != null;
    }

    /**
     * Gets the font data id.
     *
     * @param fontData the font data
     * @return the font data id
     */
    public short getFontDataId(byte[] fontData) {
        // Data with the same hash gets the same id, so an image used in several fills is
        // referenced once.
        Guid hash = FontDataHash.compute(fontData).getKey();
        Object id = fontIdByData.get_Item(hash.copy());
        if (id != null) {
            return ((Short) id).shortValue();
        } else {
            short allocated = allocateFontId();
            fontIdByData.set_Item(hash.copy(), allocated);
            return allocated;
        }
    }

    /**
     * Adds the hyperlink.
     *
     * @param link the link
     */
    public void addHyperlink(Hyperlink link) {
        // The target records the page being built now. A later link with the same name replaces
        // this entry.
        String target = formatBookmark(link.getDestination().getPoint());
        linkTargets.set_Item(link.getName(), target);
        int charSpacing = document.getCharSpacing();
        // Only internal links get an outline entry, and only when the document's char spacing is
        // positive.
        if (charSpacing > 0 && !link.isExternal()) {
            fragmentWriter.addEntry(charSpacing, link.getName(), target);
        }
    }

    /**
     * Adds the link region.
     *
     * @param region the region
     */
    public void addLinkRegion(LinkRegion region) {
        String target = formatBookmark(region.getDestination().getPoint());
        int fontSize = document.getFontSize();
        // Regions whose index is not below the font size are dropped; a font size of zero drops
        // all of them.
        if (region.getIndex() < fontSize) {
            fragmentWriter.addEntry(region.getIndex(), region.getName(), target);
        }
    }

    /**
     * Inits the fonts.
     */
    public void initFonts() {
        currentFont = SystemFontLocator.getInstance().findFont(document.getDefaultFontName(), 0, "Arial");
        FontMetrics2 fontMetrics = getFontMetrics(currentFont);
        // Every string in these maps is added, so the embedded font covers the characters the
        // descriptor's pane bundles show.
        appendStrings(document.getGlyphMap(), fontMetrics);
        appendStrings(document.getWidthMap(), fontMetrics);
        appendStrings(document.getKerningMap(), fontMetrics);
    }

    /**
     * Allocate font id.
     *
     * @return the short
     */
    public short allocateFontId() {
        // Pre-increment. The short wraps to -32768 after id 32767.
        return ++nextFontId;
    }

    /**
     * Finish.
     *
     * @param finalPass the final pass
     */
    public void finish(boolean finalPass) {
        // The font record is written before the pages, and FontMetrics2 caches its character list
        // on first use, so all text must reach the metrics before the final pass. initFonts must
        // run first, or currentFont is null.
        if (finalPass) {
            new FontWriter(this).writeFont(currentFont);
            new DescriptorWriter(this).writeDocument();
            writer.writeBits(1, 0);
        }
        // Pages are written on every pass, in the order endPage added them.
        for (int i = 0; i < pages.size(); ++i) {
            pages.get_Item(i).writePage(i, finalPass);
        }
    }

    /**
     * Each value must be a String; a null value fails inside addText.
     */
    private static void appendStrings(Hashtable map, FontMetrics2 metrics) {
        for (Object dictionaryEntry : map) {
            metrics.addText((String) ((DictionaryEntry) dictionaryEntry).getValue());
        }
    }

    /**
     * The page number is pageCount at the time of the call. Example: with two pages finished, the
     * query starts page=2, followed by the converted x and y.
     */
    private String formatBookmark(Point2 point) {
        return StringHelper.format("bookmark://internal?page={0}&x={1}&y={2}", pageCount,
                                   NumberConverter.convert(point.getX()), NumberConverter.convert(point.getY()));
    }

    /**
     * Gets the document.
     *
     * @return the document
     */
    public TextStyle getDocument() {
        return document;
    }

    /**
     * Gets the writer.
     *
     * @return the writer
     */
    public BitState getWriter() {
        return writer;
    }

    /**
     * Gets the pages.
     *
     * @return the pages
     */
    public IGenericList<PageWriter> getPages() {
        return pages;
    }

    /**
     * Gets the current page.
     *
     * @return the current page
     */
    public PageWriter getCurrentPage() {
        return currentPage;
    }

    /**
     * Gets the current font.
     *
     * @return the current font
     */
    public FontFace getCurrentFont() {
        return currentFont;
    }

    /**
     * Gets the link targets.
     *
     * @return the link targets
     */
    public Hashtable getLinkTargets() {
        return linkTargets;
    }

    /**
     * Gets the fragment writer.
     *
     * @return the fragment writer
     */
    public OutlineTree getFragmentWriter() {
        return fragmentWriter;
    }
}
