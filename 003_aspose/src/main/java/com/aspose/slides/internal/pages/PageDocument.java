package com.aspose.slides.internal.pages;

import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfDocument;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pdfcos.wrappers.PageNode;
import com.aspose.slides.internal.pdfparser.PdfFileParser;

/**
 * A PDF file read for its pages: the object table and the page tree that the catalog (the
 * trailer's Root) points to.
 */
public class PageDocument {
    private final PdfDocument document;
    private final PageNode pageTree;

    /**
     * Reads the whole file; throws IOException when the data is not a PDF file, and
     * InvalidDataException when it has no page tree.
     */
    public PageDocument(SeekableStream stream) {
        document = new PdfFileParser(stream).readEntries();
        CosDictionary trailer = document.getTrailer();
        CosObject catalog = trailer == null ? null : trailer.getValue(PdfName.Root);
        CosObject pages = catalog instanceof CosDictionary ? ((CosDictionary) catalog).getValue(PdfName.Pages) : null;
        if (!(pages instanceof CosDictionary)) {
            throw new InvalidDataException("The PDF file has no page tree");
        }
        pageTree = new PageNode((CosDictionary) pages);
    }

    /**
     * The root node of the page tree.
     */
    public final PageNode getPageTree() {
        return pageTree;
    }

    public final int getPageCount() {
        return pageTree.getPages().size();
    }
}
