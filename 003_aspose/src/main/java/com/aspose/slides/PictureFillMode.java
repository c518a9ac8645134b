package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How a picture fills a shape: repeated as tiles (0) or stretched over the shape (1).
 */
final class PictureFillMode extends EnumBase {

    public static final int Tile = 0;

    public static final int Stretch = 1;

    static {
        register(new PlainEnumInfo(PictureFillMode.class, Integer.class) {

            {
                addConstant("Tile", 0L);
                addConstant("Stretch", 1L);
            }
        });
    }

    private PictureFillMode() {
        super();
    }
}
