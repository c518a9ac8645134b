/*
 * Reads and writes the handout master part. readBody scans the part's XML for handoutMaster
 * elements. For each one it loads common slide data, the color map, header-footer settings and the
 * extension list into the handout slide, then reads the theme. writeBody builds the same element
 * from the slide, registers the slide against this part and writes it out. Each body call is
 * wrapped in beginRead/endRead or beginWrite/endWrite.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

class HandoutMasterReader extends SlideElementBase2 {
    public HandoutMasterReader(com.aspose.slides.internal.packaging2.Part part, ResourceRegistry registry) {
        super(part, registry);
    }

    public HandoutMasterReader(com.aspose.slides.internal.packaging2.Part part, ChartLoadContext context, IBaseSlide slide) {
        super(part, context, slide);
    }

    final void readBody(IMasterHandoutSlide handoutSlide) {
        beginRead();
        while (getReader().read()) {
            // Only element nodes named handoutMaster are processed and all other nodes are read
            // past; a second such element would be loaded over the first.
            if (getReader().getNodeType() == XmlNodeType.Element && "handoutMaster".equals(getReader().getLocalName())) {
                com.aspose.slides.internal.odf.SlideMaster handoutMaster = new com.aspose.slides.internal.odf.SlideMaster(getReader());
                SlideBackgroundLoader.readCommonSlideData(handoutSlide, handoutMaster.getCommonSlideData(), getReadContext());
                ColorMappingHelper.readColorMap(handoutSlide.getThemeManager(), handoutMaster.getColorMap());
                readHandoutProperties(handoutSlide, handoutMaster);
                readTheme(handoutSlide.getThemeManager());
            }
        }
        endRead();
    }

    private void readHandoutProperties(IMasterHandoutSlide handoutSlide,
            com.aspose.slides.internal.odf.SlideMaster handoutMaster) {
        // The cast requires the MasterHandoutSlide implementation; any other IMasterHandoutSlide
        // type throws ClassCastException.
        HandoutMasterProperties slideProperties = ((MasterHandoutSlide) handoutSlide).getHandoutProperties();
        slideProperties.setHeaderFooter(handoutMaster.getHeaderFooter());
        slideProperties.setExtensionList(handoutMaster.getExtensionList());
    }

    final void writeBody(IMasterHandoutSlide handoutSlide) {
        beginWrite();
        com.aspose.slides.internal.odf.SlideMaster handoutMaster = new com.aspose.slides.internal.odf.SlideMaster();
        // The mapping from slide to part is recorded before any content of the slide is written.
        getSaveContext().getSlideParts().addItem(handoutSlide, getPart());
        SlideBackgroundLoader.writeCommonSlideData(handoutSlide, handoutMaster.getCommonSlideData(), getWriteContext());
        ColorMappingHelper.writeColorMap(handoutSlide.getThemeManager(), handoutMaster.getColorMap());
        writeHandoutProperties(handoutSlide, handoutMaster);
        handoutMaster.writeTo(null, getWriter(), "handoutMaster");
        endWrite();
    }

    private void writeHandoutProperties(IMasterHandoutSlide handoutSlide,
            com.aspose.slides.internal.odf.SlideMaster handoutMaster) {
        // Header-footer settings and the extension list are copied back as objects, mirroring
        // readHandoutProperties.
        HandoutMasterProperties slideProperties = ((MasterHandoutSlide) handoutSlide).getHandoutProperties();
        handoutMaster.setHeaderFooter(slideProperties.getHeaderFooter());
        handoutMaster.setExtensionList(slideProperties.getExtensionList());
    }
}
