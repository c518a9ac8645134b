/*
 * Picks the converter for a PNG sample bit depth, and paletted images get raw, unscaled values.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

class UnpackerFactory {
    public static Unpacker create(int depth, int width, int height, boolean paletted) {
        Unpacker unpacker = null;
        switch (depth) {
            case 1:
                unpacker = new Depth1Unpacker(width, height, paletted);
                break;
            case 2:
                unpacker = new Depth2Unpacker(width, height, paletted);
                break;
            case 4:
                unpacker = new Depth4Unpacker(width, height, paletted);
                break;
            case 16:
                unpacker = new Depth16Reducer(width, height);
                break;
        }

        // Depths other than 1, 2, 4 and 16 yield null, which callers must treat as no conversion;
        // the paletted flag is not passed for depth 16.
        return unpacker;
    }
}
