package com.aspose.fop.render;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The settings of one rendering run (the user agent of a run): what the formatting objects and
 * the renderers of the run share, such as the renderer options by name.
 */
public class RenderContext {

    private final Dictionary<String, Object> options = new Dictionary<String, Object>();

    private final ImageManager images = new ImageManager();

    /**
     * The renderer options of this run, by option name; renderers read them when they start.
     */
    public Dictionary<String, Object> getOptions() {
        return options;
    }

    /**
     * The image services of this run; images named by the formatting objects load through them.
     */
    public ImageManager getImages() {
        return images;
    }

}
