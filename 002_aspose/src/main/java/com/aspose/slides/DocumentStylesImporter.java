/*
 * Reads the styles part of an ODP package into a presentation, and writes a presentation's masters
 * back out as that part. On import it scans the reader for the document-styles element and parses
 * it. It then indexes the styles in the import context, fills one master slide per master page,
 * and sets the slide size from the first master page's layout. On export it registers a fresh
 * DocumentStyles in the export context, writes every master and lets the content handler export
 * the slides. Only then does it serialize the styles element, so styles added during content
 * export through the export context are included.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.odf.DocumentStyles;
import com.aspose.slides.odf.MasterPage;
import com.aspose.slides.odf.MasterPageStyle;
import com.aspose.slides.odf.MasterStyles;
import com.aspose.slides.odf.StyleCollection;

import java.util.Iterator;

class DocumentStylesImporter extends OdpHandlerBase {
    public DocumentStylesImporter(com.aspose.slides.internal.packaging2.PackageEntry odpPresentationPart, OdpImportContext parent) {
        super(odpPresentationPart, parent);
    }

    public DocumentStylesImporter(com.aspose.slides.internal.packaging2.PackageEntry part, OdpExportContext parent) {
        super(part, parent);
    }

    void importDocumentStyles(Presentation presentation) {
        this.beginRead();

        // Every node is visited, and the work runs for each element named document-styles, so the
        // loop always reads to the end of the part.
        while (this.getReader().read()) {
            if (this.getReader().getNodeType() == 1 && "document-styles".equals(this.getReader().getLocalName())) {
                DocumentStyles documentStylesData = new DocumentStyles(this.getReader());
                // Must come first: importMasterSlides and applySlideSize read the master pages and
                // page layouts through the import context's styles, which this call sets.
                this.buildStyleCollection(documentStylesData);
                this.importMasterSlides(presentation, documentStylesData);
                this.applySlideSize(presentation);
            }
        }

        this.endRead();
    }

    void exportDocumentStyles(Presentation presentation, OdpContentHandler contentHandler) {
        this.beginWrite();
        DocumentStyles documentStylesData = new DocumentStyles();
        // Registered before content export, so the content handler reaches this same styles
        // document through the export context.
        this.getExportContext().setDocumentStyles(documentStylesData);
        // Makes sure the styles element exists before masters and content add to it.
        documentStylesData.getStylesProvider().getOrCreate();
        this.importMasterPages(presentation, documentStylesData);
        contentHandler.exportContent(presentation);
        documentStylesData.writeElement(null, this.getWriter(), "document-styles");
        this.endWrite();
    }

    private void buildStyleCollection(DocumentStyles documentStylesData) {
        OdpStyleCollection stylesProvider = new OdpStyleCollection(documentStylesData.getStyles(), documentStylesData.getAutomaticStyles(), documentStylesData.getMasterStyles());
        this.getImportContext().setStyles(stylesProvider);
    }

    private void importMasterSlides(Presentation presentation, DocumentStyles documentStylesData) {
        OdpSlideContext context = new OdpSlideContext(this.getImportContext(), documentStylesData.getAutomaticStyles());
        // One master slide is needed per master page, so clones of master 0 are appended. For
        // example, with 3 master pages and one existing master, two clones are added and pages 0,
        // 1 and 2 fill masters 0, 1 and 2.
        if (this.getImportContext().getStyles().getMasterPages().size() > 1) {
            for (int i = 1; i < this.getImportContext().getStyles().getMasterPages().size(); ++i) {
                presentation.getMasters().addClone(presentation.getMasters().get_Item(0));
            }
        }

        for (int i = 0; i < this.getImportContext().getStyles().getMasterPages().size(); ++i) {
            MasterPage master = this.getImportContext().getStyles().getMasterPages().get_Item(i);
            // Master page i is read into master slide i, and every master shares one slide context
            // built over the automatic styles.
            OdpMasterSlideReader.read((MasterSlide) presentation.getMasters().get_Item(i), master, context);
        }

    }

    private void applySlideSize(Presentation presentation) {
        float[] sizeDescription = this.computeSlideSize();
        presentation.getSlideSize().setSize(sizeDescription[0], sizeDescription[1], 0);
        // Only an orientation flag of exactly 0 gives orientation 0; any other value gives 1.
        presentation.getSlideSize().setOrientation(sizeDescription[2] == 0.0F ? 0 : 1);
    }

    // Returns width, height and an orientation flag taken from the first master page's layout.
    private float[] computeSlideSize() {
        float[] sizeDescription = new float[]{0.0F, 0.0F, 0.0F};
        String masterPageLayoutName = "";
        // Only the first master page decides the size; with no master pages the name stays empty.
        if (this.getImportContext().getStyles().getMasterPages().size() > 0) {
            masterPageLayoutName = this.getImportContext().getStyles().getMasterPages().get_Item(0).getPageLayoutName();
        }

        Iterator iterator = this.getImportContext().getStyles().getPageLayouts().iterator();

        while (iterator.hasNext()) {
            KeyValuePair<String, MasterPageStyle> layoutStyle = (KeyValuePair) iterator.next();
            // The first page layout whose name matches is used, and the method returns at once.
            if (StringHelper.areEqual(((MasterPageStyle) layoutStyle.getValue()).getName(), masterPageLayoutName)) {
                // These defaults are used when the layout has no layout properties, and they are
                // also passed to parseLength with each length.
                double masterPageWidth = 720.0D;
                double masterPageHeight = 540.0D;
                if (((MasterPageStyle) layoutStyle.getValue()).getLayoutProperties() != null) {
                    masterPageWidth = OdpHelpers.parseLength(((MasterPageStyle) layoutStyle.getValue()).getLayoutProperties().getPageWidth(), masterPageWidth);
                    masterPageHeight = OdpHelpers.parseLength(((MasterPageStyle) layoutStyle.getValue()).getLayoutProperties().getPageHeight(), masterPageHeight);
                }

                sizeDescription[0] = TypeConverter.toFloat(masterPageWidth, 14);
                sizeDescription[1] = TypeConverter.toFloat(masterPageHeight, 14);
                // The flag is set only for print orientation 1. For example, a 720 by 540 layout
                // with print orientation 1 gives {720, 540, 1}, and applySlideSize then sets
                // orientation 1.
                if (((MasterPageStyle) layoutStyle.getValue()).getLayoutProperties() != null && ((MasterPageStyle) layoutStyle.getValue()).getLayoutProperties().getPrintOrientation() == 1) {
                    sizeDescription[2] = 1.0F;
                }

                return sizeDescription;
            }
        }

        // No matching page layout: fall back to the default size.
        sizeDescription[0] = 793.75F;
        sizeDescription[1] = 595.25F;
        sizeDescription[2] = 0.0F;
        return sizeDescription;
    }

    private void importMasterPages(Presentation presentation, DocumentStyles documentStylesData) {
        // The master styles element is reused if present, while a new automatic styles element is
        // created; the page layout context below works on it.
        MasterStyles masterStylesElementData = documentStylesData.getMasterStylesProvider().getOrCreate();
        StyleCollection automaticStylesElement = documentStylesData.getAutomaticStylesProvider().create();
        OdfStyleContext styleContext = new OdfStyleContext(automaticStylesElement, this.getExportContext());
        PageLayoutContext pageLayoutContext = new PageLayoutContext(this.getExportContext(), documentStylesData);
        Iterator iterator = presentation.getMasters().iterator();

        while (iterator.hasNext()) {
            MasterSlide masterSlide = (MasterSlide) iterator.next();
            // The slide context's current slide is switched before each write, so the style
            // context works on the master being written.
            styleContext.getSlideContext().setCurrentSlide(masterSlide);
            OdpMasterSlideWriter.write(masterSlide, masterStylesElementData, documentStylesData, pageLayoutContext, styleContext);
        }

    }
}
