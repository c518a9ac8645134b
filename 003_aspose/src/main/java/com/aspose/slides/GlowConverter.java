/*
 * Copies glow settings between an IGlow and the AngleColor element that stores them. applyGlow
 * reads the element into the glow, and applyGlowDeferred writes the glow back out. In both
 * directions the element's angle field carries the glow radius.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.AngleColor;
import com.aspose.slides.internal.odf.NamedElement;

class GlowConverter {
    public static void applyGlow(IGlow glow, AngleColor angleColor) {
        if (angleColor == null)
            return;
        ColorTransformHelper.applyColorNode(glow.getColor(), angleColor.getColor());
        glow.setRadius(angleColor.getAngle());
    }

    public static void applyGlowDeferred(IGlow glow, Func<AngleColor> factory) {
        if (glow == null)
            return;

        // The factory runs only for a non-null glow, so no element is created when there is
        // nothing to write.
        AngleColor angleColor = factory.invoke();
        ColorTransformHelper.applyColorDelegate(
            glow.getColor(),
            new NamedElement.XmlElementFactory() {
                @Override
                public String getDelegateId() {
                    // The id includes the identity hash of this particular target object, which
                    // ties the delegate to it.
                    return System.identityHashCode(angleColor)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GlowEffectElementData.AddColor(System.String)";
                }

                @Override
                public NamedElement createElement(String elementName) {
                    return angleColor.addColor(elementName);
                }
            });

        angleColor.setAngle(glow.getRadius());
    }
}
