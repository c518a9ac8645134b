/*
 * Reads and writes the dataModel element of a SmartArt diagram part. A read stores the parsed
 * DataModel as the parts' drawing body, along with this part's relationships. A write clears the
 * model's extension list. When a relationship is given, it then adds a data-model extension that
 * carries that relationship's id, and serialises the model.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

class DataModelSerializer extends ChartElementBase {
    final void readDataModel(SmartArtParts parts) {
        beginRead();

        while (getReader().read()) {
            if (getReader().getNodeType() == XmlNodeType.Element
                    && "dataModel".equals(getReader().getLocalName())) {
                parts.setDrawingBody(new com.aspose.slides.internal.odf.DataModel(getReader()));
                // The relationships are stored on each match, so they always belong to the part
                // that was just read.
                parts.setPartData(getPart().getRelationships());
            }
        }

        endRead();
    }

    final void writeDataModel(SmartArtParts parts, com.aspose.slides.internal.packaging2.Relationship dataModelPartRel) {
        beginWrite();
        com.aspose.slides.internal.odf.DataModel data = parts.getDrawingBody();
        // The list is cleared first, so extensions from an earlier load do not reach the output;
        // at most the one added below is written.
        data.setExtensionList(null);

        if (dataModelPartRel != null)
            com.aspose.slides.internal.odf.DiagramHelper.addDataModelExt((data.addExtensionList()), dataModelPartRel.getId());
        data.writeTo(null, getWriter(), "dataModel");

        endWrite();
    }

    public DataModelSerializer(com.aspose.slides.internal.packaging2.Part diagramPart, ResourceRegistry registry) {
        super(diagramPart, registry);
    }

    public DataModelSerializer(com.aspose.slides.internal.packaging2.Part diagramPart, ChartLoadContext loadContext) {
        super(diagramPart, loadContext);
    }
}
