package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtendedProperties;
import com.aspose.slides.internal.packaging2.ItemReader;
import com.aspose.slides.internal.packaging2.ItemWriter;
import com.aspose.slides.internal.packaging2.PartSerializer;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.convert.Duration;

/**
 * Reads and writes the document properties kept in the extended-properties part (template,
 * manager, company, presentation format, hyperlink base, application and its version, shared
 * flag, total editing time) and, on writing, the slide, notes and hidden slide counts.
 */
class AppPropertiesSerializer extends PartSerializer {
    private static final String EXTENDED_PROPERTIES_NAMESPACE =
            "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";

    /**
     * Copies every Properties element of the part into the document properties; values absent
     * from the part leave their property unchanged.
     */
    final void readExtendedProperties(IDocumentProperties properties) {
        emit();

        while (getReader().hasNext()) {
            if (getReader().getNodeType() == XmlNodeType.Element && EXTENDED_PROPERTIES_NAMESPACE.equals(getReader().getNamespace())
                    && "Properties".equals(getReader().getLocalName())) {
                applyExtendedProperties((DocumentProperties) properties, new ExtendedProperties(getReader()));
            }
        }

        finish();
    }

    private static void applyExtendedProperties(DocumentProperties properties, ExtendedProperties app) {
        if (!"".equals(app.getTemplate())) properties.setApplicationTemplate(app.getTemplate());
        if (!"".equals(app.getManager())) properties.setManager(app.getManager());
        if (!"".equals(app.getCompany())) properties.setCompany(app.getCompany());
        if (!"".equals(app.getPresentationFormat())) properties.setPresentationFormat(app.getPresentationFormat());
        if (!"".equals(app.getHyperlinkBase())) properties.setHyperlinkBase(app.getHyperlinkBase());
        if (!"".equals(app.getApplication())) properties.setNameOfApplication(app.getApplication());
        if (!"".equals(app.getAppVersion())) properties.setApplicationVersion(app.getAppVersion());
        // 0xFF marks an absent flag; any other value but 1 reads as false.
        if (app.getSharedDoc() != (byte) 0xFF) properties.setSharedDoc(app.getSharedDoc() == 1);
        // The total time is in minutes; 0xFFFFFFFF marks it absent.
        if ((app.getTotalTime() & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            properties.setEditingDuration(Duration.fromMinutes(app.getTotalTime()));
    }

    /**
     * Writes the document properties and the slide counts of the presentation as the part's
     * Properties element.
     */
    final void write(IDocumentProperties properties, IPresentation presentation) {
        DocumentProperties props = (DocumentProperties) properties;
        ExtendedProperties app = new ExtendedProperties();

        app.setTemplate(textOf(props.getApplicationTemplate()));
        app.setManager(textOf(props.getManager()));
        app.setCompany(textOf(props.getCompany()));
        app.setPresentationFormat(textOf(props.getPresentationFormat()));
        app.setHyperlinkBase(textOf(props.getHyperlinkBase()));
        app.setApplication(textOf(props.getNameOfApplication()));
        app.setAppVersion(textOf(props.getAppVersion()));
        app.setSharedDoc(props.getSharedDoc() ? (byte) 1 : (byte) 0);
        app.setTotalTime((long) (props.getEditingDuration().getTotalSeconds() / 60));

        int notes = 0;
        int hidden = 0;
        for (ISlide slide : presentation.getSlides()) {
            if (slide.getNotesSlideManager().getNotesSlide() != null) notes++;
            if (slide.getHidden()) hidden++;
        }
        app.setSlides(presentation.getSlides().size());
        app.setNotes(notes);
        app.setHiddenSlides(hidden);

        beginSave();
        app.writeTo(null, getWriter(), "Properties");
        endSave();
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    public AppPropertiesSerializer(com.aspose.slides.internal.packaging2.Part part, ItemWriter itemWriter) {
        super(part, itemWriter);
    }

    public AppPropertiesSerializer(com.aspose.slides.internal.packaging2.Part part, ItemReader itemReader) {
        super(part, itemReader);
    }
}
