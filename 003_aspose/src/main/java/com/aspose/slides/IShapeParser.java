package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Shape parser object; holds the members its callers use.
 */
public interface IShapeParser {
    /**
     * The XAML lines of one slide shape; the images it needs, keyed by file name, are put in the
     * first slot of resources.
     */
    List<String> parseShape(IShape shape, XamlOptions options, Dictionary<String, byte[]>[] resources);

    /**
     * The XAML lines of the layout slide's own shapes, drawn under the slide's shapes.
     */
    List<String> parseLayoutSlide(ILayoutSlide layoutSlide, XamlOptions options);
}
