/*
 * Writes a PDF /FontDescriptor object for one FontBase, followed by the embedded font-program
 * stream and, when the document enables CID sets, a CIDSet stream. The constructor picks the
 * font-file kind from the font type and creates the CIDSet stream only when CID sets are enabled.
 * writeTo emits the descriptor dictionary first, then has the font write its program into the
 * file's stream, writes that file, and finally fills and writes the CIDSet.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.pdfwriter.ContentStream;
import com.aspose.slides.internal.pdfwriter.PdfDocument;
import com.aspose.slides.internal.pdfwriter.PdfObject;
import com.aspose.slides.internal.pdfwriter.XrefWriter;
import com.aspose.slides.ms.System.StringExtensions;

public class FontDescriptor extends PdfObject {
    private FontBase font;
    private FontFile fontFile;
    private ContentStream cidSetWriter;

    public FontDescriptor(PdfDocument context, FontBase font) {
        super(context);

        this.font = font;
        // Types 0 and 1 embed a compact font file named "/CIDFontType0C"; types 2 and 3 both use a
        // TrueType file; any other type throws.
        switch (font.getFontType()) {
            case 0:
            case 1:
                fontFile = new Type0cFontFile(context, "/CIDFontType0C");
                break;
            case 2:
                fontFile = new TrueTypeFontFile(context);
                break;
            case 3:
                fontFile = new TrueTypeFontFile(context);
                break;
            default:
                throw new InvalidOperationException("Unexpected font type.");
        }

        // cidSetWriter stays null unless CID sets are enabled; writeTo and writeFontDescriptor
        // test the same flag before using it.
        if (this.document.isCidSetEnabled()) {
            cidSetWriter = new ContentStream(context);
        }
    }

    @Override
    public void writeTo(XrefWriter info) {
        writeFontDescriptor(info);

        if (fontFile != null) {
            // The font program is produced only now, at output time, so it reflects everything the
            // font recorded up to this point.
            font.writeFontProgram(fontFile.getStream());
            fontFile.writeTo(info);
        }

        if (document.isCidSetEnabled()) {
            byte[] cidSet = font.getCidSet();
            // Bytes from getCidSet are copied one at a time; for Type0Font every byte is 0xFF.
            for (int i = 0; i < cidSet.length; i++) {
                cidSetWriter.writeByte(cidSet[i]);
            }
            cidSetWriter.writeTo(info);
        }
    }

    private void writeFontDescriptor(XrefWriter info) {
        info.writeObjectHeader(this);
        info.beginDictionary();

        info.writeEntry("/Type", "/FontDescriptor");
        // The font name, including any subset tag, is prefixed with "/" to form a PDF name.
        info.writeEntry("/FontName", StringExtensions.format("/{0}", font.getFontName()));
        info.writeIntEntry("/StemV", 80);
        info.writeIntEntry("/Descent", font.getDescent());
        info.writeIntEntry("/Ascent", font.getAscent());
        info.writeIntEntry("/CapHeight", font.getCapHeight());
        info.writeIntEntry("/Flags", font.getFlags());
        info.writeFloatEntry("/ItalicAngle", font.getItalicAngle());
        info.writeEntry("/FontBBox", font.getFontBBox().toPdfString());

        // The /CIDSet reference is written only for compliance values 3 or 4, while the stream
        // itself is written whenever CID sets are enabled.
        if (document.isCidSetEnabled() && (document.getCompliance() == 3 || document.getCompliance() == 4)) {
            info.writeEntry("/CIDSet", cidSetWriter.getReference());
        }

        if (fontFile != null) {
            info.writeEntry(fontFile.getName(), fontFile.getReference());
        }

        info.endDictionary();
        info.writeObjectEnd();
    }
}
