/*
 * Reads and writes the content part of an ODF presentation package. Import walks the XML reader to
 * each document-content element and turns its body into slides. Export builds a new office
 * document from the presentation's slides and writes it. Each direction is wrapped in the base
 * class's begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.odf.Declarations;
import com.aspose.slides.odf.OfficeDocument;
import com.aspose.slides.odf.StyleCollection;
import com.aspose.slides.internal.packaging2.PackageEntry;

class OdpContentHandler extends OdpHandlerBase
{
    void importContent(final Presentation presentation) {
        this.beginImport();
        while (this.getReader().moveNext()) {
            // Event type 1 with this name is where a content element starts. Each such element
            // becomes an OfficeDocument, which is added to the presentation before its slides are
            // applied, using that document's automatic styles.
            if (this.getReader().getEventType() == 1 && "document-content".equals(this.getReader().getElementName())) {
                final OfficeDocument document = new OfficeDocument(this.getReader());
                presentation.getDocuments().addDocument(document);
                final OdpSlideContext slideContext = new OdpSlideContext(this.getContext(), document.getAutomaticStyles());
                SlideTemplateApplier.applyPresentationSlides(presentation, document.getBody(), slideContext);
            }
        }
        this.endImport();
    }
    
    void exportContent(final Presentation presentation) {
        this.beginExport();
        final OfficeDocument doc = new OfficeDocument();
        this.writeSlides(presentation, doc);
        doc.writeElement(null, this.getWriter(), "document-content");
        this.endExport();
    }
    
    public OdpContentHandler(final PackageEntry part, final OdpContext context) {
        super(part, context);
    }
    
    public OdpContentHandler(final PackageEntry part, final OdpStreamContext context) {
        super(part, context);
    }
    
    private void writeSlides(final Presentation presentation, final OfficeDocument doc) {
        final StyleCollection styles = doc.getAutomaticStylesFactory().create();
        final OdfStyleContext styleContext = new OdfStyleContext(styles, this.getContentStyles());
        // Slides go into the declarations of the presentation element under the body's first
        // child. Each slide is written to a new page from the declarations' factory.
        final Declarations declarations = (Declarations)doc.getBody().getFirstChild().getChild("presentation").getContent();
        for (final ISlide slide : presentation.getSlides()) {
            // Each slide is pushed onto the style context's slide stack before it is written.
            styleContext.getSlideStack().push((Slide)slide);
            SlideWriter.writeSlide((Slide)slide, declarations.getPageFactory().create(), styleContext);
        }
    }
}
