/*
 * Reads a dataModel element into the PresentationWriter2 together with the location of the part it
 * came from, and writes the stored model back out as a dataModel element.
 */
package com.aspose.slides;

import com.aspose.slides.odf.AttributeUtils;
import com.aspose.slides.odf.DataModel;
import com.aspose.slides.parts.OpcPart;
import com.aspose.slides.parts.Relationship;

class DataModelSerializer extends BinaryRecordHandler {
    void readDataModel(PresentationWriter2 writer) {
        beginRead();
        while (getReader().read()) {
            if (getReader().getNodeType() == 1) {
                if (getReader().getLocalName().equals("dataModel")) {
                    DataModel m = new DataModel(getReader());
                    writer.setDataModel(m);
                    // The location is stored with each match, so the writer keeps the location of
                    // the part that the model was read from.
                    writer.setDataModelLocation(getPart().getLocation());
                }
            }
        }
        endRead();
    }

    void writeDataModel(PresentationWriter2 writer, Relationship rel) {
        beginWrite();
        DataModel m = writer.getDataModel();
        // Extensions are cleared on the writer's own stored model before output, so the change
        // stays on that model after the write.
        m.getExtensionList().setExtensions(null);
        // With no relationship, the relId attribute keeps whatever value the model already had.
        if (rel != null)
            AttributeUtils.setValue(m.getDataModelExt().getRelIdAttribute(), rel.getId());
        m.writeElement(null, getWriter(), "dataModel");
        endWrite();
    }

    public DataModelSerializer(OpcPart container, BulletOptions presentation) {
        super(container, presentation);
    }

    public DataModelSerializer(OpcPart container, BulletOptionsBuilder presentation) {
        super(container, presentation);
    }
}
