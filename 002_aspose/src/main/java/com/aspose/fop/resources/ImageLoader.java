package com.aspose.fop.resources;

import com.aspose.fop.render.ResolutionProvider;
import com.aspose.p6a2feef8.ImageCache;
import com.aspose.p6a2feef8.ImageEntry;
import com.aspose.p6a2feef8.LoadContext;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * Loads the images that formatting objects name by URI (a file path, a file: URI or a base64
 * data: URI) through one image cache, so each image of a run is read once. The renderer options
 * of the run give the target resolution of the image metrics.
 */
public class ImageLoader {

    /**
     * The renderer option that holds the target resolution in dpi.
     */
    public static final String TARGET_RESOLUTION_KEY = "target-resolution";

    /**
     * The target resolution when the options name none, the default resolution of a run.
     */
    public static final float DEFAULT_RESOLUTION = 96.0f;

    private final ImageCache cache;

    public ImageLoader() {
        cache = new ImageCache(new Session(DEFAULT_RESOLUTION));
    }

    /**
     * Loads the image at uri, or returns the cached entry of an earlier load of the same URI
     * (case ignored). A URI that names nothing readable yields the cache's embedded fallback
     * image; a load that fails yields null.
     */
    public ImageEntry load(String uri, Dictionary<String, Object> options) {
        float resolution = DEFAULT_RESOLUTION;
        if (options != null && options.containsKey(TARGET_RESOLUTION_KEY)) {
            resolution = ValueConverter.toSingleDefault(options.get_Item(TARGET_RESOLUTION_KEY));
        }
        return cache.loadImage(uri, new Session(resolution));
    }

    /**
     * The load context of one call: the target resolution and the lookup of the image bytes.
     */
    private static final class Session implements LoadContext, ResolutionProvider {

        private final float resolution;

        Session(float resolution) {
            this.resolution = resolution;
        }

        @Override
        public ResolutionProvider getOptions() {
            return this;
        }

        @Override
        public float getResolution() {
            return resolution;
        }

        @Override
        public float getDpi() {
            return resolution;
        }

        /**
         * Opens the bytes that name points at, or returns null when there are none to read.
         */
        @Override
        public FontSource locateResource(String name) {
            if (StringHelper.isNullOrEmpty(name)) {
                return null;
            }
            if (name.startsWith("data:")) {
                int comma = name.indexOf(',');
                if (comma < 0 || !name.substring(0, comma).endsWith(";base64")) {
                    return null;
                }
                return new ByteStream(ValueConverter.base64Decode(name.substring(comma + 1)));
            }
            String path = name.startsWith("file:") ? name.substring(5) : name;
            if (!FileUtil.exists(path)) {
                return null;
            }
            return FileUtil.openRead(path);
        }
    }
}
