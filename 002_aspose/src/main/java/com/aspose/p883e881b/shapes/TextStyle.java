/*
 * Groups text formatting values: font family, size and weight, style flags, letter and word
 * spacing, fill and stroke colours, and a tolerance, defaulting to Times New Roman at 12.001 with
 * no spacing.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.drawing.ColorValue;

class TextStyle {
    int fontWeight;
    String fontFamily = "Times New Roman";
    boolean bold = false;
    boolean italic = false;
    float fontSize = 12.001f;
    boolean underline;
    boolean strikethrough;
    float letterSpacing = 0.0f;
    float wordSpacing = 0.0f;
    ColorValue fillBrush = ColorValue.getDefault().copy();
    ColorValue strokeBrush = ColorValue.getDefault().copy();
    boolean shadow;
    boolean outline;
    boolean kerning;
    float tolerance = 0.001f;

    /**
     * Its constants are plain ints registered with EnumBase under display names for filling,
     * stroking or both; the private constructor blocks instances.
     */
    static final class TextRenderMode extends EnumBase {
        public static final int FILL_STROKE_TEXT = 0;
        public static final int FILL_TEXT = 1;
        public static final int STROKE_TEXT = 2;

        static {
            EnumBase.register(new EnumBase.PlainEnumInfo(TextRenderMode.class, Integer.class) {
                {
                    addConstant("FillStrokeText", 0L);
                    addConstant("FillText", 1L);
                    addConstant("StrokeText", 2L);
                }
            });
        }

        private TextRenderMode() {
        }
    }
}
