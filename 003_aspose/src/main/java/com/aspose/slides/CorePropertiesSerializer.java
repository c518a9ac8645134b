package com.aspose.slides;

import com.aspose.slides.internal.odf.CoreProperties;
import com.aspose.slides.internal.packaging2.ItemReader;
import com.aspose.slides.internal.packaging2.ItemWriter;
import com.aspose.slides.internal.packaging2.PartSerializer;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Reads and writes the document properties kept in the core-properties part (title, subject,
 * author, keywords, comments, category, last author, revision and the created, modified and
 * printed dates).
 */
class CorePropertiesSerializer extends PartSerializer {
    private static final String CORE_PROPERTIES_NAMESPACE =
            "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";

    /**
     * Copies every coreProperties element of the part into the document properties; elements
     * absent from the part leave their property unchanged.
     */
    final void read(IDocumentProperties properties) {
        emit();

        while (getReader().hasNext()) {
            if (getReader().getNodeType() == XmlNodeType.Element && CORE_PROPERTIES_NAMESPACE.equals(getReader().getNamespace())
                    && "coreProperties".equals(getReader().getLocalName())) {
                applyCoreProperties((DocumentProperties) properties, new CoreProperties(getReader()));
            }
        }

        finish();
    }

    private static void applyCoreProperties(DocumentProperties properties, CoreProperties core) {
        // A fresh element holds the "absent" markers the reader leaves in place.
        CoreProperties unset = new CoreProperties();

        if (!"".equals(core.getTitle())) properties.setTitle(core.getTitle());
        if (!"".equals(core.getSubject())) properties.setSubject(core.getSubject());
        if (!"".equals(core.getCreator())) properties.setAuthor(core.getCreator());
        if (!"".equals(core.getKeywords())) properties.setKeywords(core.getKeywords());
        if (!"".equals(core.getDescription())) properties.setComments(core.getDescription());
        if (!"".equals(core.getCategory())) properties.setCategory(core.getCategory());
        if (!"".equals(core.getLastModifiedBy())) properties.setLastSavedBy(core.getLastModifiedBy());

        // A revision that is not a whole number is left out.
        if (!"".equals(core.getRevision())) {
            try {
                properties.setRevisionNumber(Integer.parseInt(core.getRevision().trim()));
            } catch (NumberFormatException ex) {
                // not a number: the revision stays as it was
            }
        }

        if (DateTime.notEquals(core.getCreated(), unset.getCreated()))
            properties.setCreatedTimeInternal(core.getCreated().toJavaDate());
        if (DateTime.notEquals(core.getModified(), unset.getModified()))
            properties.setLastSavedTimeValue(core.getModified().toJavaDate());
        if (DateTime.notEquals(core.getLastPrinted(), unset.getLastPrinted()))
            properties.setLastPrintedDate(core.getLastPrinted().toJavaDate());
    }

    /**
     * Writes the document properties as the part's coreProperties element; empty strings and
     * unset dates are left out.
     */
    final void write(IDocumentProperties properties) {
        DocumentProperties props = (DocumentProperties) properties;
        CoreProperties core = new CoreProperties();

        core.setTitle(textOf(props.getTitle()));
        core.setSubject(textOf(props.getSubject()));
        core.setCreator(textOf(props.getAuthor()));
        core.setKeywords(textOf(props.getKeywords()));
        core.setDescription(textOf(props.getComments()));
        core.setCategory(textOf(props.getCategory()));
        core.setLastModifiedBy(textOf(props.getLastSavedBy()));
        if (props.getRevisionNumber() > 0)
            core.setRevision(Integer.toString(props.getRevisionNumber()));
        core.setCreated(props.getCreatedTimeValue().copy());
        core.setModified(props.getLastSavedTimeValue().copy());
        core.setLastPrinted(props.getLastPrintedValue().copy());

        beginSave();
        core.writeTo(null, getWriter(), "coreProperties");
        endSave();
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    public CorePropertiesSerializer(com.aspose.slides.internal.packaging2.Part part, ItemWriter itemWriter) {
        super(part, itemWriter);
    }

    public CorePropertiesSerializer(com.aspose.slides.internal.packaging2.Part part, ItemReader itemReader) {
        super(part, itemReader);
    }
}
