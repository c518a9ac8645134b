/*
 * Reads and writes a table style list part with the XML reader and writer from ChartElementBase,
 * leaving the content mapping to TableStyleListConverter.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

class TableStyleListPart extends ChartElementBase {
    
    public TableStyleListPart(com.aspose.slides.internal.packaging2.Part part, ResourceRegistry registry) { super(part, registry); }

    public TableStyleListPart(com.aspose.slides.internal.packaging2.Part tagsPart, ChartLoadContext chartLoaderContext) { super(tagsPart, chartLoaderContext); }

    void readTableStyleList(TableStyleCollection tableStyleCollection) {
        beginRead();
        while (getReader().readNext()) {
            // Every tblStyleLst element found during the scan is read into the same collection, so
            // each one adds its styles and resets the default id.
            if (getReader().getNodeType() == XmlNodeType.Element && getReader().getLocalName().equals("tblStyleLst")) {
                TableStyleListConverter.readStyleList(tableStyleCollection, new com.aspose.slides.internal.odf.TableStyleList(getReader()), getRegistry());
            }
        }
        endRead();
    }

    void writeTableStyleList(TableStyleCollection tableStyleCollection) {
        beginWrite();
        com.aspose.slides.internal.odf.TableStyleList tableStyleList = new com.aspose.slides.internal.odf.TableStyleList();
        TableStyleListConverter.writeStyleList(tableStyleCollection, tableStyleList, getSaveContext());
        // Written under tblStyleLst, the same element name readTableStyleList looks for.
        tableStyleList.writeTo(null, getWriter(), "tblStyleLst");
        endWrite();
    }
}
