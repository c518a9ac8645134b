/*
 * Event interface for text layout: startLine, setPendingRun, addWord and drawText feed content,
 * and endLayout closes it. TextLineBuilder leaves onLineStart, onText and onFlush empty.
 */
package com.aspose.apsrender;

import com.aspose.slides.drawing.apsrender.TextStyle;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.ms.convert.drawing.Bounds;

public interface TextSink {
    void startLine(float x, float y);
    void endLayout();
    void setPendingRun(FontFace font, float size, int style, String text);
    void onLineStart();
    void onText(String text);
    void onFlush();
    void addWord(Bounds bounds, TextStyle style, String text);
    void drawText(ImageElement image, String text);
}
