/*
 * Receives the events TextLineBuilder emits: moveTo when a line starts, beginLine and endLine
 * around each flushed line, beginGroup and endGroup around its runs, drawRun for each word, and
 * finish last.
 */
package com.aspose.apsrender;

import com.aspose.slides.drawing.apsrender.TextStyle;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.internal.fontcache2.FontFace;

public interface LayoutVisitor {
    void moveTo(float x, float y);
    void finish();
    void beginLine(float top, float left, float lastGap);
    void endLine();
    void beginGroup();
    void endGroup(float pen);
    void drawRun(FontFace font, String family, float size, int fontStyle, TextStyle style, float x, String text);
    void drawSegment(FontFace font, String family, float size, int fontStyle, TextStyle style, String text, String side);
    void drawText(float x, float y, ImageElement imgFrame, String url);
}
