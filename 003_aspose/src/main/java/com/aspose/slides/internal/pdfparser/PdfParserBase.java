package com.aspose.slides.internal.pdfparser;

import com.aspose.slides.internal.cos.PdfDocument;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pdfio.XmlSource;

/**
 * Base of the parsers that read part of a PDF file (the file itself, an xref stream, an object
 * stream) into the document's object table.
 */
public abstract class PdfParserBase {
    private final XmlSource input;
    private PdfDocument document;

    protected PdfParserBase(SeekableStream stream) {
        this.input = new XmlSource(stream);
    }

    public final XmlSource getInput() {
        return input;
    }

    public final PdfDocument getDocument() {
        return document;
    }

    public final void setDocument(PdfDocument value) {
        document = value;
    }

    /**
     * Reads the part and puts what it holds into the document, which it returns.
     */
    public abstract PdfDocument readEntries();
}
