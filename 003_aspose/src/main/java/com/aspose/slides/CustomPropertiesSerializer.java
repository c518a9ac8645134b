/*
 * Reads and writes a document's custom properties as an XML part, using the reader or writer held
 * by PartSerializer. Reading finds the Properties element in the custom-properties namespace and
 * loads each parsed name and value into a DocumentProperties. Writing builds a CustomProperties2
 * list from the property names and their stored objects, then writes it under a Properties
 * element. saveCustomProperties creates the part's relationships before writing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.packaging2.ItemReader;
import com.aspose.slides.internal.packaging2.ItemWriter;
import com.aspose.slides.internal.packaging2.PartSerializer;
import com.aspose.slides.internal.odf.CustomProperties2;
import com.aspose.slides.internal.odf.CustomProperty;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class CustomPropertiesSerializer extends PartSerializer {
    final void readCustomProperties(IDocumentProperties properties) {
        // emit() before the scan and finish() after it bracket the whole read. An element counts
        // as Properties only when both its namespace and its local name match.
        emit();

        while (getReader().hasNext()) {
            if (getReader().getNodeType() == XmlNodeType.Element && "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties"
                    .equals(getReader().getNamespace()) && "Properties".equals(getReader().getLocalName())) {
                CustomProperty[] customProperties = new CustomProperties2(getReader()).getProperties();

                for (int i = 0; i < customProperties.length; i++) {
                    // A RuntimeException from one property goes to ValueHelper.swallow, and the
                    // loop goes on with the next property. This includes the ClassCastException
                    // thrown when properties is not a DocumentProperties.
                    try {
                        ((DocumentProperties) properties).loadCustomProperty(customProperties[i].getName(), customProperties[i].getValue().getValue());
                    } catch (RuntimeException ex) {
                        ValueHelper.swallow(ex);
                    }
                }
            }
        }

        finish();
    }

    final void writeCustomProperties(IDocumentProperties properties) {
        this.beginSave();
        CustomProperties2 cps = new CustomProperties2();
        // Ids are i + 2, so the first property gets 2 and the fifth gets 6; values 0 and 1 are
        // never used. Every property is given the same fmtid string.
        for (int i = 0; i < properties.getCountOfCustomProperties(); i++) {
            CustomProperty customProp = cps.addProperty();
            customProp.setFmtid("{D5CDD505-2E9C-101B-9397-08002B2CF9AE}");
            customProp.setPid(i + 2);
            customProp.setName(properties.getCustomPropertyName(i));
            // The value is looked up by the name just set. A null value means setValue is never
            // called for that property. Unlike reading, a properties object that is not a
            // DocumentProperties throws here, uncaught.
            Object val = ((DocumentProperties) properties).getCustomPropertyObject(customProp.getName());
            if (val != null) {
                customProp.setValue(val);
            }

        }
        // beginSave and endSave must surround the write of the collection.
        cps.writeTo(null, this.getWriter(), "Properties");
        this.endSave();
    }

    final void saveCustomProperties(IDocumentProperties properties) {
        // Relationships are created before the content is written.
        this.getPart().createRelationships();
        this.writeCustomProperties(properties);
    }


    public CustomPropertiesSerializer(com.aspose.slides.internal.packaging2.Part part, ItemWriter itemWriter) {
        super(part, itemWriter);
    }

    public CustomPropertiesSerializer(com.aspose.slides.internal.packaging2.Part part, ItemReader itemReader) {
        super(part, itemReader);
    }
}
