package com.aspose.fop.render;

import com.aspose.fop.mime.MimeTypeBase;

/**
 * Abstraction for MIME types commonly used in FOP.
 */
public class MimeTypes extends MimeTypeBase {
    /**
     * For AWT rendering
     */
    public static final String AWT_PREVIEW = "application/X-fop-awt-preview";

    /**
     * For printing
     */
    public static final String PRINT = "application/X-fop-print";

    /**
     * For area tree format
     */
    public static final String AREA_TREE = "application/X-fop-areatree";

    /**
     * For intermediate format
     */
    public static final String INTERMEDIATE = "application/X-fop-intermediate-format";

    /**
     * For the APS format
     */
    public static final String APS = "application/X-fop-aps";

    /**
     * For the ex-APS format
     */
    public static final String EX_APS = "application/X-fop-ex-aps";

}
