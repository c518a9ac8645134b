package com.aspose.fop.render;

import com.aspose.fop.resources.ImageLoader;

/**
 * The image services of one rendering run: the loader that reads (and caches) the images the
 * formatting objects name.
 */
public class ImageManager {

    private final ImageLoader loader = new ImageLoader();

    public ImageLoader getLoader() {
        return loader;
    }

}
