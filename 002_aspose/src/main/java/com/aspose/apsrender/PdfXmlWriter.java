/*
 * Converts a list of rendered frames into one pdf2xml-style XML document through PdfWriter, and
 * writes each embedded picture and font to its own file beside the output. convert opens the root
 * element and then visits every frame with a fresh ContentWriter, which emits page, font, text,
 * img and link elements in visiting order. Text tokens are buffered into runs while they stay
 * close on the same or an adjacent line, share font and color, and carry no link. A run is written
 * as one text element when a token breaks it. The images and fontFiles lists are shared by all
 * ContentWriters of one owner, so each distinct picture or font file is saved once and later uses
 * point at that file.
 */
package com.aspose.apsrender;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.Handler;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.convert.fileio.SFSource;
import com.aspose.slides.ms.convert.formula.PdfWriter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.EncodingHolder;

import java.util.Iterator;

public class PdfXmlWriter 
{
    private static final String ROOT_TAG = "pdf2xml";
    private static final String PAGES_TAG = "pages";
    private static final String FONT_TAG = "font";
    private static final String SIZE_TAG = "size";
    private static final String FACE_TAG = "face";
    private static final String COLOR_TAG = "color";
    private static final String TEXT_TAG = "text";
    private static final String X_ATTR = "x";
    private static final String Y_ATTR = "y";
    private static final String WIDTH_ATTR = "width";
    private static final String HEIGHT_ATTR = "height";
    private static final String PAGE_TAG = "page";
    private static final String IMG_TAG = "img";
    private static final String SRC_ATTR = "src";
    private static final String TITLE_TAG = "title";
    private static final String LINK_TAG = "link";
    private static final String HREF_ATTR = "href";

    /**
     * Set by convert before any frame is visited; every ContentWriter writes through it by way of
     * its owner.
     */
    private PdfWriter pdfWriter;
    /**
     * Keeps the first TextMeasurer seen for each font name; later tokens with the same name do not
     * replace it.
     */
    private com.aspose.slides.Collections.Generic.Dictionary<String, TextMeasurer> fontsByName = new com.aspose.slides.Collections.Generic.Dictionary<String, TextMeasurer>();
    /**
     * Output path without its extension, used as the prefix of picture and font files; for
     * "out/doc.xml" it is "out/doc", which gives files such as "out/doc_pic1.png".
     */
    private String baseName;
    /**
     * Pictures already saved, in file-number order: the entry at index k was written as _pic{k+1},
     * because a new picture gets the number size+1 and is then appended.
     */
    List<CoefficientInfo> images = new List<CoefficientInfo>();
    /**
     * Font files already saved, numbered the same way as images: index k was written as
     * _font{k+1}.ttf.
     */
    List<StyleKey> fontFiles = new List<StyleKey>();

    /**
     * Writes frames to fileName, with the frame count as the pages attribute and title as
     * metadata. The stream is disposed in the finally block even when writing throws, but
     * pdfWriter.close is reached only when every step succeeds.
     */
    public void convert(com.aspose.slides.Collections.Generic.List<Frame> frames, String fileName, String title) 
    {
        RenderOptions options = new RenderOptions();
        // Split pages is switched on here, so each frame is re-encoded below before it is visited.
        options.setSplitPages(true);
        options.setCollapseSpaces(true);

        FileStream stream = new FileStream(fileName, 2);

        try 
        {
            pdfWriter = new PdfWriter(stream, EncodingHolder.getUtf8());
            pdfWriter.setCompressionLevel(1);

            int pageIndex = 0;
            pdfWriter.beginDocument();
            pdfWriter.beginElement(ROOT_TAG);

            pdfWriter.writeAttribute(PAGES_TAG, Int32Converter.toText(frames.size()));
            pdfWriter.setMetadata(TITLE_TAG, title);

            String directoryName = PathUtil.getDirectoryName(fileName);
            // With no directory part the prefix is the bare file name; otherwise the directory is
            // joined with "/".
            baseName = (directoryName == null || directoryName.length() == 0)
                ? PathUtil.getFileNameWithoutExtension(fileName)
                : StringHelper.concat(directoryName, "/", PathUtil.getFileNameWithoutExtension(fileName));

            for (Iterator iterator = frames.iterator(); iterator.hasNext();) 
            {
                Frame page = (Frame) iterator.next();
                // A new ContentWriter for each frame, so the font, color, line box and text buffer
                // start empty on every page and a font element never spans two pages.
                ContentWriter writer = new ContentWriter(this);
                if (options.isSplitPages()) 
                {
                    Frame tempPage = new Frame(page.getWidth(), page.getHeight());
                    // pageIndex is incremented before the call, so the first frame is encoded as
                    // page 1; the result becomes the content of an empty frame of the same size,
                    // which is then visited.
                    tempPage.setContent(HuffmanEncoder.encode(page, ++pageIndex, options, 2, true).getResult());
                    tempPage.accept(writer);
                }
                else 
                {
                	page.accept(writer);
                }
            }
            // Closes the root element opened before the loop; it must come after the last page so
            // that every page nests inside it.
            pdfWriter.endElement();
            pdfWriter.endDocument();
            pdfWriter.close();
        }
        finally 
        {
            if (stream != null) 
            {
            	stream.dispose();
            }
        }
    }

    /**
     * Writes the elements of a frame as pdf2xml markup.
     */
    private static class ContentWriter extends Handler 
    {
        /**
         * Font of the open font element; it is null until the first text token, so that token
         * always opens a font element.
         */
        private TextMeasurer lastRun = null;
        /**
         * Color of the open font element, compared with each token's color to decide whether a new
         * font element is needed.
         */
        private CaseOption lastColor = CaseOption.DEFAULT;
        /**
         * Box of the last text token added, after any merge; the next token's gaps are measured
         * against it.
         */
        private Bounds lineBox = Bounds.EMPTY.copy();
        /**
         * Escaped text of the run being built; flushText writes it, and it is cleared when the
         * next run starts.
         */
        private com.aspose.slides.ms.convert.text.StringBuilder textBuffer = new com.aspose.slides.ms.convert.text.StringBuilder();
        /**
         * Box written as the position and size of the current text element; it is set to the same
         * value as lineBox after each token, so after merges it covers the whole run.
         */
        private Bounds pageBox = Bounds.EMPTY.copy();
        /**
         * True once a font element has been opened on this page; visitPageEnd uses it to close
         * that element.
         */
        private boolean fontOpen = false;
        /**
         * True while textBuffer holds text that is not yet written.
         */
        private boolean textOpen = false;
        /**
         * Link of the last token added; flushText writes it after the text element, and a link on
         * either token stops the two from merging.
         */
        private Link pendingLink = null;
        private PdfXmlWriter owner;

        public ContentWriter(PdfXmlWriter owner) 
        {
            this.owner = owner;
        }

        /**
         * Writes an img element with position and size. The picture bytes are saved to a numbered
         * file unless an equal picture (same key and data) was saved before, in which case src
         * points at the earlier file.
         */
        @Override
		public void visitImage(ImageElement image) 
        {
            // Writes the buffered text element first, so it comes before the img in the document,
            // and ends the run so that later text starts a new one.
            flushText();
            owner.pdfWriter.beginElement(IMG_TAG);
            owner.pdfWriter.writeAttribute(X_ATTR, formatNumber(image.getLocation().getX()));
            owner.pdfWriter.writeAttribute(Y_ATTR, formatNumber(image.getLocation().getY()));
            owner.pdfWriter.writeAttribute(WIDTH_ATTR, formatNumber(image.getInfo().getWidth()));
            owner.pdfWriter.writeAttribute(HEIGHT_ATTR, formatNumber(image.getInfo().getHeight()));

            CoefficientInfo info = new CoefficientInfo(image.getInfo().getKey(), new ByteStream(image.getData()));
            String imageFileName = "";
            boolean flag = false;
            String extension = "png";
            int i = 0;

            // Linear search: i stops at the matching index, or at images.size() when there is no
            // match.
            while (i < owner.images.size()) 
            {
                if (owner.images.get_Item(i).isEqualTo(info)) 
                {
                    flag = true;
                    break;
                }
                i++;
            }

            if (image.getFormat() == 4) 
            {
                extension = "jpg";
            }

            // ++i turns the index into a 1-based file number: a match at index 0 gives _pic1, and
            // with three saved pictures and no match a new _pic4 file is made. From here on the
            // variable holds the full file path.
            extension = StringHelper.format("{0}_pic{1}.{2}", owner.baseName, ++i, extension);

            if (!flag) 
            {
                FileStream stream = new FileStream(extension, 2);
                try 
                {
                    stream.write(image.getData(), 0, ArrayBase.wrap(image.getData()).getLength());
                }
                finally 
                {
                    if (stream != null) 
                    {
                        stream.dispose();
                    }
                }
                
                owner.images.addItem(info);
            }
            // src holds only the file name, so it resolves relative to the directory of the XML
            // file.
            owner.pdfWriter.writeAttribute(SRC_ATTR, PathUtil.getFileName(extension));
            owner.pdfWriter.endElement();
        }

        /**
         * Opens a page element that stays open until visitPageEnd, so every font, text and img
         * element of the frame is written inside it.
         */
        @Override
		public void visitPageStart(Frame page) 
        {
            owner.pdfWriter.beginElement(PAGE_TAG);
            owner.pdfWriter.writeAttribute(WIDTH_ATTR, formatNumber(page.getWidth()));
            owner.pdfWriter.writeAttribute(HEIGHT_ATTR, formatNumber(page.getHeight()));
        }

        /**
         * Closes elements in nesting order: pending text first, then the open font element, then
         * the page.
         */
        @Override
		public void visitPageEnd(Frame page) 
        {
            if (textOpen) 
            {
                flushText();
            }
            if (fontOpen) 
            {
                owner.pdfWriter.endElement();
            }
            owner.pdfWriter.endElement();
        }

        /**
         * Rounds to three decimals and formats with the invariant culture, so the decimal
         * separator does not depend on the locale; 12.34567 becomes 12.346.
         */
        private static String formatNumber(float number) 
        {
            return FloatUtils.formatWithCulture((float) MathHelper.round(number, 3), CultureInfo.getInvariant());
        }

        /**
         * Adds one text token to the current run or starts a new run. It escapes the text and
         * detects a style change. It then tests whether the token repeats the buffered text or
         * lies next to the last box, and flushes or drops the old run as needed. When the style
         * changed it opens a new font element and saves the font file, then appends the token and
         * moves lineBox and pageBox to its box.
         */
        @Override
		public void visitText(HtmlElement token) 
        {
            boolean flag = false;
            if (!owner.fontsByName.containsKey(token.getFont().getFontName())) 
            {                 
                owner.fontsByName.addItem(token.getFont().getFontName(), token.getFont());
            }

            com.aspose.slides.ms.convert.text.StringBuilder selection = new com.aspose.slides.ms.convert.text.StringBuilder();
            int z = 0;
            int i = 0;

            // Escapes <, > and & and counts the characters that are not space, CR or LF; the
            // escaped form is what gets compared and buffered.
            while (i < token.getText().length()) 
            {
                char c = token.getText().charAt(i);
                if (c != 32 && c != 13 && c != 10) 
                {
                    z++;
                }
                switch (c) 
                {
                    case '<':
                    {
                        selection.append("&lt;");
                        break;
                    }
                    case '>':
                    {
                        selection.append("&gt;");
                        break;
                    }
                    case '&':
                    {
                        selection.append("&amp;");
                        break;
                    }
                    default:
                    {
                        selection.append(c);
                        break;
                    }
                }
                ++i;
            }

            // A token made only of spaces and line breaks changes no output or state here,
            // although its font has already been recorded in fontsByName above.
            if (z == 0) 
            {
                return; 
            }

            float spaceWidth = (float)0;
            spaceWidth = token.getFont().getCharWidth(' ');

            // A font that reports zero space width falls back to half the width of 'A'; with an
            // 'A' 8 wide, the space width is 4.
            if (spaceWidth == 0) 
            {
                spaceWidth = (float)(token.getFont().getCharWidth('A') * 0.5f);
            }

            // flag marks a style change: either this is the first token, or the font name, size,
            // flags or color differs from the open font element.
            if (lastRun == null 
                || !StringHelper.equalStrings(lastRun.getFontName(), token.getFont().getFontName())
                || lastRun.getSize() != token.getFont().getSize()
                || lastRun.getFlags() != token.getFont().getFlags()
                || !CaseOption.areEqual(lastColor, token.getColor())) 
            {
                flag = true;
                lastRun = token.getFont();
                lastColor = token.getColor();
            }

            int f = 0;
            Bounds bounds = new Bounds(token.getOrigin().getX(), token.getBox().getY());
            
            Bounds bnds = Bounds.intersect(bounds.copy(), lineBox.copy()).copy();
            // Text repeated over most of the current line is treated as a duplicate
            if (!bnds.isEmpty() && bnds.getWidth() * bnds.getHeight() > 0.5f * bounds.getWidth() * bounds.getHeight()) 
            {
                String ts1 = selection.toString();
                String ts2 = textBuffer.toString();

                int i1 = 0;
                int i2 = 0;

                // Compares the new text with the buffer, skipping spaces inside each. f becomes 1
                // only when both strings run out together, so "a b" matches "ab" but "ab" does not
                // match "abc".
                while (i1 < ts1.length() && i2 < textBuffer.length()) 
                {
                    if (ts1.charAt(i1) == ' ') 
                    {
                        ++i1;
                        continue;
                    }
                    if (ts2.charAt(i2) == ' ') 
                    {
                        ++i2;
                        continue;
                    }
                    if (ts1.charAt(i1) != ts2.charAt(i2)) 
                    {
                        break;
                    }
                    ++i1;
                    ++i2;
                }

                f = (i1 == ts1.length() && i2 == ts2.length()) ? 1 : 0;
            }
            
            // vgap is negative when the boxes overlap. For example, with spaceWidth 4, a token on
            // the same baseline merges when -4 < hgap < 3. On another baseline with horizontal
            // overlap it merges up to 9.6, with a space added when vgap is 3 or more. A new font
            // element always prevents merging.
            double vgap = bounds.getTop() - lineBox.getBottom();
            boolean isSingle = false;
            boolean flag7 = false;

            // Horizontal overlap: true when the token's left edge lies within the line box's span,
            // or the line box's left edge lies within the token's span.
            boolean f4 = (lineBox.getLeft() <= bounds.getLeft() && lineBox.getRight() >= bounds.getLeft() || bounds.getLeft() <= lineBox.getLeft() && bounds.getRight() >= lineBox.getLeft());
            
            // This is an exact float comparison, so only a baseline exactly equal to lineBox's Y
            // counts as the same line.
            if (token.getOrigin().getBaseline() == lineBox.getY()) 
            {
                double hgap = bounds.getLeft() - lineBox.getRight();
                if (hgap > -spaceWidth && hgap < spaceWidth * 0.75) 
                 {
                	isSingle = !flag;
                }
            }
            else if (f4 && vgap > -spaceWidth && vgap < spaceWidth * 2.4) 
            {
            	isSingle = !flag;
            	if (vgap >= spaceWidth * 0.75) 
            	{
            		flag7 = true;
            	}
            }

            // A link on this token or on the previous one keeps each in its own run, so the link
            // element written after a run belongs to that text alone; the duplicate test below is
            // cancelled for the same reason.
            boolean combine = isSingle & (token.getLink() == null && pendingLink == null);
            f = f & (token.getLink() == null && pendingLink == null ? 1 : 0);

            if(combine)
            {
            	// On a merge the token's box grows to its union with the line box, and that union
            	// is then stored as both lineBox and pageBox below.
            	Bounds.union(lineBox.copy(), bounds.copy()).copyTo(bounds);
            }
            
            // Without a merge, a duplicate (f set) drops the buffered run unwritten, so the
            // repeated text replaces it. Otherwise the buffered run is written now, before a font
            // change can close the font element it belongs to.
            if(!combine)
            {
            	if(f != 0)
            	{
            		textOpen = false;
            	}
            	else if (textOpen)
            	{
            		flushText();
            	}
            }
            
            // Opens the new font element after closing the previous one; this comes after the
            // flush above, so the finished run stays inside the old font.
            if (flag)
            {
            	if (fontOpen)
            	{
            		owner.pdfWriter.endElement();
            	}
            	owner.pdfWriter.beginElement(FONT_TAG);
            	owner.pdfWriter.writeAttribute(SIZE_TAG, formatNumber(lastRun.getSize()));
            	owner.pdfWriter.writeAttribute(FACE_TAG, lastRun.getFont().getFamilyName());
            	
            	if(!CaseOption.areEqual(lastColor, CaseOption.getBlack()))
            	{
            		// Color as #RRGGBB: the ARGB value is formatted as 8 hex digits and only the
            		// last 6 are kept, so 0xFF3366CC gives #3366CC. Black writes no color
            		// attribute.
            		owner.pdfWriter.writeAttribute(COLOR_TAG, StringHelper.format("#{0}", StringHelper.takeRight(Int32Converter.format(lastColor.toArgb(), "X8"), 6)));
            	}
            	
            	// Flags value 2 adds the italic attribute and value 1 adds bold; both can be
            	// present.
            	if((lastRun.getFlags() & 2) == 2)
            	{
            		owner.pdfWriter.writeAttribute("italic", "true");
            	}
            	
            	if((lastRun.getFlags() & 1) == 1)
            	{
            		owner.pdfWriter.writeAttribute("bold", "true");
            	}
            	
            	// Font files are matched by font source and font name, and numbered as pictures
            	// are: with two saved fonts and no match, the new file is _font3.ttf. i and flag
            	// are reused for this search.
            	StyleKey tmpFontFile = new StyleKey(lastRun.getFont().getSource(), lastRun.getFontName());
            	String extension = "";
            	i = 0;
            	flag = false;
            	
            	while(i < owner.fontFiles.size())
            	{
            		if(owner.fontFiles.get_Item(i).isEqualTo(tmpFontFile))
            		{
            			flag = true;
            			break;
            		}
            		i++;
            	}
            	
            	extension = StringHelper.format("{0}_font{1}.ttf", owner.baseName, ++i);
            	if(!flag)
            	{
            		FileStream stream = new FileStream(extension, 2);
            		try
            		{
            			SFSource source = lastRun.getFont().getSource();
            			try
            			{
            				// Rewinds the source so the whole font is copied even if it was read
            				// before; the source is disposed after the copy.
            				source.seek(0L, 0);
            				StringUtils.copyStream(source, stream);
            			}
            			finally
            			{
            				if(source != null)
            				{
            					source.dispose();
            				}
            			}
            		}
            		finally
            		{
            			if(stream != null)
            			{
            				stream.dispose();
            			}
            		}
            		owner.fontFiles.addItem(tmpFontFile);
            	}
            	owner.pdfWriter.writeAttribute(SRC_ATTR, PathUtil.getFileName(extension));            	
            	fontOpen = true;
            }
            
            // Starting a new run clears the buffer and the text box; after a duplicate, this is
            // where the earlier copy is dropped.
            if(!textOpen)
            {
            	textBuffer.remove(0, textBuffer.length());
            	Bounds.EMPTY.copyTo(pageBox);
            }
            
            // flag7 is set only for a token merged from another baseline with a vertical gap of at
            // least 0.75 space widths; the added space keeps the last word of one line apart from
            // the first word of the next.
            if(flag7)
            {
            	textBuffer.append(' ');
            }
            
            textBuffer.append(selection);            
            textOpen = true;
            
            bounds.copyTo(lineBox);
            bounds.copyTo(pageBox);
            
            // Remembered so that flushText writes this link right after the run containing this
            // token.
            pendingLink = token.getLink();
        }
        
        /**
         * Writes the buffered run as a text element, using pageBox for position and size with the
         * width made positive. It then writes any pending link as a link element with its own
         * bounds and href, and clears it. The buffer itself is emptied only when the next run
         * starts.
         */
        private void flushText()
        {
        	owner.pdfWriter.beginElement(TEXT_TAG);
        	owner.pdfWriter.writeAttribute(X_ATTR, formatNumber(pageBox.getX()));
        	owner.pdfWriter.writeAttribute(Y_ATTR, formatNumber(pageBox.getY()));
        	owner.pdfWriter.writeAttribute(WIDTH_ATTR, formatNumber(MathHelper.absolute(pageBox.getWidth())));
        	owner.pdfWriter.writeAttribute(HEIGHT_ATTR, formatNumber(pageBox.getHeight()));
        	owner.pdfWriter.writeText(textBuffer.toString());
        	owner.pdfWriter.endElement();
        	
        	textOpen = false;
        	
        	if(pendingLink != null)
        	{
        		owner.pdfWriter.beginElement(LINK_TAG);
        		owner.pdfWriter.writeAttribute(X_ATTR, formatNumber(pendingLink.getBounds().getX()));
        		owner.pdfWriter.writeAttribute(Y_ATTR, formatNumber(pendingLink.getBounds().getY()));
        		owner.pdfWriter.writeAttribute(WIDTH_ATTR, formatNumber(MathHelper.absolute(pendingLink.getBounds().getWidth())));
        		owner.pdfWriter.writeAttribute(HEIGHT_ATTR, formatNumber(pendingLink.getBounds().getHeight()));
        		owner.pdfWriter.writeAttribute(HREF_ATTR, pendingLink.getHref());
        		owner.pdfWriter.endElement();
        		pendingLink = null;
        	}
        }
    }
}
