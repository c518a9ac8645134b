package com.aspose.slides.internal.pageelements;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.path.FontInfo;

/**
 * A line of text of a page: its runs grouped by font, size and color, in reading order. The
 * bounds start at the left end of the line's baseline (y is the baseline, from the top of the
 * page) and are as high as the largest font size.
 */
public class PageText {
    private final FontInfo[] fontInfos;
    private final RectangleF bounds;

    public PageText(FontInfo[] fontInfos) {
        this.fontInfos = fontInfos;
        RectangleF outline = RectangleF.EMPTY.copy();
        for (FontInfo info : fontInfos) {
            if (RectangleF.isEqual(outline, RectangleF.EMPTY)) {
                info.getMetrics().copyTo(outline);
            } else {
                RectangleF.union(outline.copy(), info.getMetrics()).copyTo(outline);
            }
        }
        float baseline = fontInfos.length > 0 ? fontInfos[0].getMetrics().getY() : 0;
        this.bounds = new RectangleF(outline.getX(), baseline, outline.getWidth(), outline.getHeight());
    }

    public final FontInfo[] getFontInfos() {
        return fontInfos;
    }

    public final RectangleF getBounds() {
        return bounds.copy();
    }
}
