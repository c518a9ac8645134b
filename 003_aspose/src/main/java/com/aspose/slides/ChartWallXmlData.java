package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.PictureOptions;

/**
 * The parts of a chart wall or floor element that the wall model does not interpret: the picture
 * options and the extension list, kept as read so that they are written back unchanged.
 */
class ChartWallXmlData {
    private PictureOptions pictureOptions;
    private Extension extLst;

    final PictureOptions getPictureOptions() {
        return pictureOptions;
    }

    final void setPictureOptions(PictureOptions value) {
        pictureOptions = value;
    }

    final Extension getExtLst() {
        return extLst;
    }

    final void setExtLst(Extension value) {
        extLst = value;
    }
}
