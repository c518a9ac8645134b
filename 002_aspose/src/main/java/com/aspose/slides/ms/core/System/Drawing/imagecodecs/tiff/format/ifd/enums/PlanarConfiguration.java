/*
 * Names the TIFF sample layouts as int constants and registers them with EnumBase when the class
 * is initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * How the samples of TIFF pixels are stored (PlanarConfiguration tag).
 */
public final class PlanarConfiguration extends EnumBase {
    private PlanarConfiguration() {
    }

    /**
     * For RGB, CONTIGUOUS stores RGBRGB... pixel by pixel; SEPARATE stores all red, then all
     * green, then all blue.
     */
    public static final int CONTIGUOUS = 1;
    public static final int SEPARATE = 2;

    static {
        register(new PlainEnumInfo(PlanarConfiguration.class, Integer.class) {
            {
                addConstant("Contiguous", CONTIGUOUS);
                addConstant("Separate", SEPARATE);
            }
        });
    }
}
