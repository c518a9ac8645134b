/*
 * Collects what one page needs, namely fonts, images, text styles, shapes and annotations, keyed
 * by document-issued ids, then writePage flushes them to the shared document stream, definitions
 * first and the page record last. writePage writes only what has already been registered, so every
 * add call must come before it. addStyle and addShape also register side resources (font text for
 * metrics, fill images), so those definitions precede the objects that use them. Images are
 * deduplicated at document level and re-encoded with the document quality option.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.graphics.PageContent;
import com.aspose.slides.drawing.imaging.FillRasterizer;
import com.aspose.slides.drawing.styles.FillSpec;
import com.aspose.slides.drawing.styles.MediaHolder;
import com.aspose.slides.drawing.styles.PictureFillSpec;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class PageWriter extends WriterBase {
    public PageWriter(DocumentWriter parent, short id, Dimension2 size) {
        super(parent);
        pageId = id;
        // Page size arrives in points and is stored after UnitConverter.pointsToTwips.
        pageWidth = UnitConverter.pointsToTwips(size.getWidth());
        pageHeight = UnitConverter.pointsToTwips(size.getHeight());
    }

    public void writePage(int index, boolean writeName) {
        // Definitions go out in the order fonts, images, styles, shapes, so the fonts and images
        // registered by addStyle and addShape are written before the records that use them.
        FontWriter fontWriter = new FontWriter(getDocument());
        
		for (FontFace font : fontRefs) {
            fontWriter.writeFont(font);
        }

        BitmapWriter imageWriter = new BitmapWriter(getDocument());
        
		for (DictionaryEntry img : (Iterable<DictionaryEntry>) imageData) {
            imageWriter.write((byte[]) img.getValue(),
                    (Short) img.getKey());
        }

        StyleWriter styleWriter = new StyleWriter(getDocument());
        
		for (DictionaryEntry style : (Iterable<DictionaryEntry>) styles) {
            styleWriter.write((HtmlElement) style.getValue(),
                    (Short) style.getKey());
        }

        ShapeWriter shapeWriter = new ShapeWriter(getDocument());
        
		for (DictionaryEntry shape : (Iterable<DictionaryEntry>) shapes) {
            shapeWriter.write((Directive) shape.getValue(),
                    (Short) shape.getKey());
        }

        for (DictionaryEntry annotation : (Iterable<DictionaryEntry>) annotations) {
            ((BlockIndex) annotation.getValue()).write();
        }

        // The index is zero-padded to nine digits, so index 7 gives the label page000000007.
        String pageLabel = StringHelper.format("page{0:D9}", index);

        // With writeName the page is written as a named template; otherwise a placement record is
        // written with no transform and the index as page number.
        if (writeName) {
            writeTemplatePage(pageLabel, pageId);
        } else {
            PageEntry entry = new PageEntry(pageId, null, (short) index, pageLabel);
            ObjectWriter objWriter = new ObjectWriter(getDocument());
            objWriter.writePageContent(entry);
        }

        // Written last, so it follows every definition and the page record.
        getStream().writeTagHeader(1, 0);
    }

    public short addStyle(HtmlElement style) {
		FontFace font = style.getFormat().getFontFace();
        // Only fonts the document does not already know are queued here, but the style's text is
        // added to that font's metrics whether or not the font is new.
        if (!getDocument().hasFont(font))
            fontRefs.addItem(font);

        getDocument().getFontMetrics(font).addText(style.getText());

        short id = getDocument().nextId();
        styles.addItem(id, style);
		
		return id;
    }

    public short addShape(Directive shape) {
        short id = getDocument().nextId();
        shapes.addItem(id, shape);

        // The fill and the stroke brush both pass through registerResource, so their images are
        // written before this shape.
        if (shape.getFill() != null)
            registerResource(shape.getFill());

        if (shape.getStroke() != null && shape.getStroke().getBrush() != null)
            registerResource(shape.getStroke().getBrush());

        return id;
    }

    private void registerResource(FillSpec fill) {
        // Type 1 fills are rasterized to bytes and type 2 fills supply their own image bytes; any
        // other type needs no image and is ignored.
        switch (fill.getType()) {
            case 1: {
                byte[] content = FillRasterizer.rasterize((MediaHolder)fill);
                registerImage(content);
                break;
            }
            case 2: {
                PictureFillSpec fillSpec = (PictureFillSpec)fill;
                byte[] content = fillSpec.getImageData();
                registerImage(content);
                break;
            }
        }
    }

    public void registerImage(byte[] imageData) {
        // Image data the document already holds is skipped, so an image shared by several shapes
        // is stored once; otherwise the document issues the id and the bytes are re-encoded at the
        // quality option before being stored under it.
        if (!getDocument().hasImage(imageData)) {
            short id = getDocument().addImage(imageData);
			
			byte[] jpegData = ImageEncoder.encode(imageData, getDocument().getOptions().getQuality());
			this.imageData.set_Item(id, jpegData);
        }
    }

    public void addAnnotation(BlockIndex index) {
        annotations.addItem(index.getId(), index);
    }

    public void setPageEntry(short id, PageContent entry) {
        pageContents.set_Item(id, entry);
    }

    private void writeTemplatePage(String pageName, short objectId) {
        TagBuilder objWriter = new TagBuilder(getDocument());

        // The first record carries a count of 1, the page name and a byte block built from three
        // base64 pieces.
        objWriter.begin();

        getStream().writeUInt32(1);
        getStream().writeString(pageName);

        String nmsCommand = ValueConverter.base64Encode(ByteSource.getData());
        String nlsCommand = ValueConverter.base64Encode(EncodingHolder.getInstance().getBytes("TemplatePages"));

        // Cutting two trailing characters from the second and third pieces changes how the joined
        // text splits into four-character base64 groups, so the decoded bytes depend on this exact
        // trimming.
        nlsCommand = StringHelper.substring(nlsCommand, 0, nlsCommand.length() - 2);

        String nameCommand = ValueConverter.base64Encode(EncodingHolder.getInstance().getBytes(pageName));

        nameCommand = StringHelper.substring(nameCommand, 0, nameCommand.length() - 2);

        String nameCommands = StringHelper.concat(nmsCommand, nlsCommand, nameCommand);

        getStream().writeBytes(ValueConverter.base64Decode(nameCommands));

        objWriter.end(82);

        objWriter.begin();

        // The second record ties the page object id to the same name.
        getStream().writeUInt16(1);
        getStream().writeUInt16(objectId);
        getStream().writeString(pageName);

        objWriter.end(76);
    }

    public short getPageId() {
        return this.pageId;
    }

    public int getPageWidth() {
        return pageWidth;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    /**
     * Returns the live table filled by setPageEntry; nothing in this class reads it.
     */
    public Hashtable getPageContents() {
        return pageContents;
    }

    /**
     * Keys are the Short ids issued by the document; writePage casts them back to Short and the
     * values to their stored types.
     */
    private Hashtable styles = new Hashtable();
    private Hashtable shapes = new Hashtable();
    private Hashtable annotations = new Hashtable();
    private List<FontFace> fontRefs = new List<FontFace>();

    private Hashtable imageData = new Hashtable();
    private Hashtable pageContents = new Hashtable();

    private short pageId;
    private int pageWidth;
    private int pageHeight;
}
