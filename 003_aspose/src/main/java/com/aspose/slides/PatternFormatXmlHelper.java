/*
 * Copies a pattern fill between a pattern format and a preset-based fill element in both
 * directions. Loading sets the style and both colors from the element. Saving writes the preset
 * type and passes color writing to ColorTransformHelper, together with factories that create the
 * element's color children.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ColorChoice2;
import com.aspose.slides.internal.odf.PatternFill4;

class PatternFormatXmlHelper {
    public static void loadPatternFill(IPatternFormat patternFormat, PatternFill4 patternFill) {
        // A missing element leaves the format unchanged.
        if (patternFill == null)
            return;

        patternFormat.setPatternStyle(patternFill.getPresetType());
        ColorTransformHelper.applyColorElement(patternFormat.getForeColor(), patternFill.getForeground());
        ColorTransformHelper.applyColorElement(patternFormat.getBackColor(), patternFill.getBackground());
    }

    public static void savePatternFill(IPatternFormat patternFormat, PatternFill4 patternFill) {
        if (patternFormat == null)
            return;

        patternFill.setPresetType(patternFormat.getPatternStyle());
        // The foreground element is not added here; only the factory's invoke adds it, when the
        // helper calls it.
        ColorTransformHelper.applyColorDeferred(patternFormat.getForeColor(), new Func() {
            @Override
            public String getDelegateId() {
                // The id joins the fill's identity hash with a fixed suffix, so each fill object
                // and each of the two color slots gets its own id.
                return System.identityHashCode(patternFill) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.AddFgClr()";
            }

            public ColorChoice2 create() {
                return patternFill.addForeground();
            }

            @Override
            public Object invoke() {
                return create();
            }
        });
        ColorTransformHelper.applyColorDeferred(patternFormat.getBackColor(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(patternFill) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.AddBgClr()";
            }

            public ColorChoice2 create() {
                return patternFill.addBackground();
            }

            @Override
            public Object invoke() {
                return create();
            }
        });
    }

}
