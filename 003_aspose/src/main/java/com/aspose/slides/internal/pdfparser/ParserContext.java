package com.aspose.slides.internal.pdfparser;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.cos.PdfObjectEntry;
import com.aspose.slides.internal.cos.PdfObjectId;
import com.aspose.slides.internal.pdfio.XmlSource;

/**
 * What a PDF object parser reads from: the token source and the references made so far, one
 * entry per object id, so that every "N G R" of a file stands for the same entry.
 */
public class ParserContext {
    private final XmlSource lexer;
    private final Dictionary<PdfObjectId, PdfObjectEntry> referenceCache;

    public ParserContext(XmlSource lexer, Dictionary<PdfObjectId, PdfObjectEntry> referenceCache) {
        this.lexer = lexer;
        this.referenceCache = referenceCache;
    }

    public final XmlSource getLexer() {
        return lexer;
    }

    public final Dictionary<PdfObjectId, PdfObjectEntry> getReferenceCache() {
        return referenceCache;
    }
}
