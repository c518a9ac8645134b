package com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.states;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.TableSource;

/**
 * State shared by all JPEG colour conversions: the one range-limiting table, built on first use.
 */
public final class JpegState {
    private static TableSource tableSource;

    private JpegState() {
    }

    public static synchronized TableSource getTableSource() {
        if (tableSource == null) {
            tableSource = new TableSource();
        }
        return tableSource;
    }
}
