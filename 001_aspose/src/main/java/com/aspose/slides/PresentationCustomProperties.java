/*
 * Reads and writes the custom properties part of a presentation. Reading looks for the Properties
 * element in the custom-properties namespace and copies each name and value into the document
 * properties. Writing builds one CustomProperty per document property, using a fixed format id and
 * pids that start at 2, then serializes them under Properties.
 */
package com.aspose.slides;

import com.aspose.slides.CustomProperty;
import com.aspose.slides.chartsettings.CustomPropertySerializer;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.system.PropertyException;
import com.aspose.slides.ooxmlparts.PackagePart;

class PresentationCustomProperties extends ElementHandler {

    public PresentationCustomProperties(PackagePart packagePart, ReadContext readContext) {
        super(packagePart, readContext);
    }

    public PresentationCustomProperties(PackagePart packagePart, WriteContext writeContext) {
        super(packagePart, writeContext);
    }

    void readCustomProperties(IPresentation pres) {
        String ns = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties";
        readStart();
        while (getReader().readNext()) {
            if (getReader().getNodeType() == 1 && ns.equals(getReader().getNamespaceUri()) && getReader().getLocalName().equals("Properties"))
            {
                CustomProperty[] properties = new CustomPropertySerializer(getReader()).readProperties();
                for (int i = 0; i < properties.length; i++) {
                    // A property that raises PropertyException is dropped, and the remaining ones
                    // are still copied.
                    try {
                        pres.getDocumentProperties().set_Item(properties[i].getName(), properties[i].getValueHolder().getValue());
                    } catch (PropertyException e) {
                        ValueHelper.swallow(e);
                    }
                }
            }
        }
        readEnd();
    }

    void writeCustomProperties(IPresentation pres) {
        writeStart();
        CustomPropertySerializer serializer = new CustomPropertySerializer();
        for (int i = 0; i < pres.getDocumentProperties().getCount(); i++) {
            CustomProperty prop = serializer.propertyFactory.create();
            prop.setFormatId("{D5CDD505-2E9C-101B-9397-08002B2CF9AE}");
            // The pid is i + 2, so the first property gets 2.
            prop.setPid(i + 2);
            prop.setName(pres.getDocumentProperties().getPropertyName(i));
            // The value is looked up by the name set just above, through the concrete
            // DocumentProperties.
            prop.setValue(((DocumentProperties) pres.getDocumentProperties()).getCustomPropertyObject(prop.getName()));
        }
        serializer.write(null, getNamespace(), "Properties");
        writeEnd();
    }
}
