package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Picture type.
 */
public final class PictureType extends EnumBase {
    /**
     * Error occurred while recognizing picture type.
     */
    public static final int ERROR = 0;

    /**
     * Picture type is unknown.
     */
    public static final int UNKNOWN = 1;

    /**
     * Enhanced metafile.
     */
    public static final int EMF = 2;

    /**
     * Windows metafile.
     */
    public static final int WMF = 3;

    /**
     * Apple QuickDraw format and picture type to use on Macintosh operating systems.
     */
    public static final int PICT = 4;

    /**
     * Jpeg picture type.
     */
    public static final int JPEG = 5;

    /**
     * Portable network graphics picture type.
     */
    public static final int PNG = 6;

    /**
     * DeviceIndependentBitmap picture type.
     */
    public static final int DIB = 7;

    /**
     * Tagged image file format picture type.
     */
    public static final int TIFF = 17;

    /**
     * Plain enum of distinct codes, not bits; values are not contiguous, since TIFF is 17 while
     * the others run 0 to 7.
     */
    private PictureType() {
    }

    static {
        // ERROR (0) and UNKNOWN (1) are separate codes, so a failed detection can be told apart
        // from an unrecognized picture.
        register(new PlainEnumInfo(PictureType.class, Integer.class) {
            {
                addConstant("Error", ERROR);
                addConstant("Unknown", UNKNOWN);
                addConstant("Emf", EMF);
                addConstant("Wmf", WMF);
                addConstant("Pict", PICT);
                addConstant("Jpeg", JPEG);
                addConstant("Png", PNG);
                addConstant("Dib", DIB);
                addConstant("Tiff", TIFF);
            }
        });
    }

}
