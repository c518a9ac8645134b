/*
 * Reads and writes a handout master slide as a "handoutMaster" XML element. Loading scans every
 * reader node between beginRead and endRead. For each matching element it fills common slide data,
 * the color map, then header/footer and extension list, and finally applies the theme. Saving runs
 * in the same order inside beginWrite/endWrite and then writes the filled properties under the
 * same element name. Both directions cast the interface to MasterHandoutSlide to reach its
 * HandoutMasterInfo.
 */
package com.aspose.slides;

import com.aspose.slides.odf.HandoutMasterProperties;
import com.aspose.slides.internal.packaging2.Part;

class HandoutMasterSerializer extends SlideLoaderBase {

    void loadHandoutMaster(IMasterHandoutSlide hdMaster) {
        beginRead();
        while (this.getReader().read()) {
            if (this.getReader().getNodeType() == 1 && "handoutMaster".equals(this.getReader().getLocalName())) {
                HandoutMasterProperties childNode = new HandoutMasterProperties(this.getReader());
                SlideHeaderWriter.read(hdMaster, childNode.getCommonSlideData(), this.getReadContext());
                ThemeWriter.read(hdMaster.getThemeManager(), childNode.getColorMap());
                loadHandoutMasterProperties(hdMaster, childNode);
                // The theme is applied only after ThemeWriter.read has loaded the color map into
                // the same theme manager.
                applyTheme(hdMaster.getThemeManager());
            }
        }
        this.endRead();
    }

    private void loadHandoutMasterProperties(IMasterHandoutSlide noMaster, HandoutMasterProperties masterProperties) {
        HandoutMasterInfo info = ((MasterHandoutSlide) noMaster).getHandoutInfo();
        info.setHeaderFooter(masterProperties.getHeaderFooter());
        info.setExtensionList(masterProperties.getExtensionList());
    }

    void saveHandoutMaster(IMasterHandoutSlide hdMaster) {
        beginWrite();

        HandoutMasterProperties handoutMasterProperties = new HandoutMasterProperties();
        // The master is mapped to its part before any content is written.
        this.getContext().getSlideParts().addItem(hdMaster, this.getPart());
        SlideHeaderWriter.write(hdMaster, handoutMasterProperties.getCommonSlideData(), this.getWriteContext());
        ThemeWriter.write(hdMaster.getThemeManager(), handoutMasterProperties.getColorMap());
        saveHandoutMasterProperties(hdMaster, handoutMasterProperties);
        // The element name must match the one loadHandoutMaster looks for, or a saved master would
        // not be found on reload.
        handoutMasterProperties.write(null, this.getWriter(), "handoutMaster");
        endWrite();
    }

    private void saveHandoutMasterProperties(IMasterHandoutSlide masterHandoutSlide, HandoutMasterProperties masterProperties) {
        HandoutMasterInfo info = ((MasterHandoutSlide) masterHandoutSlide).getHandoutInfo();
        masterProperties.getHeaderFooterElement().setValue(info.getHeaderFooter());
        masterProperties.getExtensionListElement().setValue(info.getExtensionList());
    }

    public HandoutMasterSerializer(Part part, BulletOptions options) {
        super(part, options);
    }

    public HandoutMasterSerializer(Part part, BulletOptionsBuilder bulletOptionsBuilder, IBaseSlide slide) {
        super(part, bulletOptionsBuilder, slide);
    }
}
