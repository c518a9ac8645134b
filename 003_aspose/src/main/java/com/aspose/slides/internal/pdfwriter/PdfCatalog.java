/*
 * Builds and writes a PDF's root catalog dictionary and the objects it owns. The constructor
 * always creates the page tree and outlines. For tagged documents it also creates a structure
 * tree, its root and viewer preferences; PDF/A adds an output-intent object, and either case adds
 * a metadata object. writeTo reads the same isTagged and isPdfA flags to choose references, so
 * those flags must not change between construction and writing. The form and viewer-preference
 * objects are created lazily by their getters, and each owned object is written after the
 * catalog's endobj.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.forms.AcroForm;
import com.aspose.slides.internal.structure.StructTree;
import com.aspose.slides.internal.structure.StructTreeRoot;
import com.aspose.slides.ms.System.StringExtensions;

// Catalog Dictionary
public class PdfCatalog extends PdfObject {
    /**
     * Object written as /ViewerPreferences; getViewerPreferences creates it on demand.
     */
    private ArgumentInfo pages;
    /**
     * Zero, the initial value, leaves /PageLayout out; pageMode does the same for /PageMode.
     */
    private int pageLayout = 0;
    private int pageMode = 0;
    private final PagesTree pagesTree;
    private final Outlines outlines;
    private ByteSource outputIntent;
    private DocumentPasswordInfo metadata;
    private StructTree structTree;
    private StructTreeRoot structTreeRoot;
    private String lang;
    private AcroForm acroForm;

    public PdfCatalog(PdfDocument document) {
        super(document);

        pagesTree = new PagesTree(document);
        outlines = new Outlines(document);

        if (document.isTagged()) {
            structTree = new StructTree();
            structTreeRoot = new StructTreeRoot(document);

            // Creating the viewer-preference object here means it is referenced and written for
            // every tagged document.
            getViewerPreferences().setFlag(true);
        }

        if (document.isPdfA()) {
            outputIntent = new ByteSource(document);
        }

        if (document.isTagged() || document.isPdfA()) {
            metadata = new DocumentPasswordInfo(document);
        }
    }

    @Override
    public void writeTo(XrefWriter writer) {
        writer.beginObject(getObjectKey());
        writer.<PdfObject>writeObjectHeader(this);

        writer.beginDictionary();
        writer.writeEntry("/Type", "/Catalog");
        writer.writeEntry("/Pages", pagesTree.getReference());

        if (document.isTagged()) {
            writer.writeEntry("/StructTreeRoot", structTreeRoot.getReference());

            if (!StringExtensions.isNullOrEmpty(lang)) {
                writer.writeStringEntry("/Lang", lang);
            }

            // The structure tree writes its children while the catalog dictionary is still open.
            structTree.writeChildren(writer);
        }

        // /MarkInfo with /Marked true is written for every document, whether tagged or not.
        writer.writeRaw("/MarkInfo");
        writer.beginDictionary();
        writer.writeBoolEntry("/Marked", true);
        writer.endDictionary();

        writer.writeEntry("/Outlines", outlines.getRootReference());

        // Outlines are always referenced, but /UseOutlines is requested only when some exist.
        if (!outlines.isEmpty()) {
            writer.writeEntry("/PageMode", "/UseOutlines");
        }

        // Tests the field rather than calling getViewerPreferences, which would create an object
        // just to write it; hasAcroForm below does the same for the form.
        if (pages != null) {
            writer.writeEntry("/ViewerPreferences", pages.getReference());
        }

        if (pageLayout != 0) {
            writer.writeEntry("/PageLayout", XmlSource.toPageLayoutName(pageLayout));
        }

        if (pageMode != 0) {
            writer.writeEntry("/PageMode", XmlSource.toPageModeName(pageMode));

            if (getPageMode() == 3) {
                getViewerPreferences().setOption(true);
            }
        }

        if (hasAcroForm()) {
            writer.writeEntry("/AcroForm", getAcroForm().getReference());
        }

        if (document.isTagged() || document.isPdfA()) {
            writer.writeEntry("/Metadata", metadata.getReference());
        }

        if (document.isPdfA()) {
            // /OutputIntents is an array of one inline dictionary whose profile reference points
            // at the outputIntent object.
            writer.writeEntry("/OutputIntents", " ");
            writer.writeRaw("[");

            writer.beginDictionary();
            writer.writeEntry("/Type", "/OutputIntent");
            writer.writeTextEntry("/Info", "sRGB IEC61966-2.1", true);
            writer.writeEntry("/S", "/GTS_PDFA1");
            writer.writeTextEntry("/OutputConditionIdentifier", "Custom", true);
            writer.writeEntry("/DestOutputProfile", outputIntent.getReference());
            writer.endDictionary();

            writer.writeRaw("]");
        }

        writer.endDictionary();

        writer.<PdfObject>writeObjectEnd();

        // Owned objects follow the catalog's endobj, each writing its own header so its offset is
        // recorded.
        if (pages != null) {
            pages.writeTo(writer);
        }

        if (hasAcroForm()) {
            getAcroForm().writeTo(writer);
        }

        pagesTree.writeTo(writer);
        outlines.writeTo(writer);

        if (document.isPdfA()) {
            outputIntent.writeTo(writer);
        }

        if (document.isTagged() || document.isPdfA()) {
            metadata.writeTo(writer);
        }

        if (document.isTagged()) {
            structTreeRoot.writeTo(writer);
        }
    }

    public final PagesTree getPagesTree() {
        return pagesTree;
    }

    public final Outlines getOutlines() {
        return outlines;
    }

    public final StructTreeRoot getStructTreeRoot() {
        return structTreeRoot;
    }

    public final void setLang(String value) {
        lang = value;
    }

    public final AcroForm getAcroForm() {
        // Creates the form on first request; from then on writeTo references and writes it.
        return acroForm == null ? (acroForm = new AcroForm(document)) : acroForm;
    }

    private boolean hasAcroForm() {
        return acroForm != null;
    }

    public final ArgumentInfo getViewerPreferences() {
        return pages == null ? (pages = new ArgumentInfo(document)) : pages;
    }

    public final int getPageMode() {
        return pageMode;
    }
}
