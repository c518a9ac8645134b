package com.aspose.slides.internal.pagelayout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pageelements.PageImage;
import com.aspose.slides.internal.pageelements.PageText;
import com.aspose.slides.internal.path.GraphicsPath;

/**
 * What a page draws, as PageLayoutBuilder lays it out: its painted paths, its images and its
 * lines of text, each in drawing order.
 */
public class PageLayout {
    private final List<GraphicsPath> paths = new List<GraphicsPath>();
    private final List<PageImage> images = new List<PageImage>();
    private final List<PageText> texts = new List<PageText>();

    public final List<GraphicsPath> getPaths() {
        return paths;
    }

    public final List<PageImage> getImages() {
        return images;
    }

    public final List<PageText> getTexts() {
        return texts;
    }
}
