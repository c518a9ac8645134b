/*
 * Copies inner shadow settings between the model effect and an OuterShadowEffect element. loadFrom
 * reads blur radius, direction, distance and colour into the model and ignores a null element.
 * saveTo skips a null model; otherwise it asks the factory for a new element and writes the same
 * three numbers into it. The colour is written through an element factory that creates colour
 * children on that element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OuterShadowEffect;

class InnerShadowXmlMapper {
    public static void loadFrom(
            IInnerShadow downstream,
            OuterShadowEffect upstream) {
        if (upstream == null) {
            return;
        }

        downstream.setBlurRadius(upstream.getBlurRadius());
        downstream.setDirection(upstream.getDirection());
        downstream.setDistance(upstream.getDistance());

        ColorTransformHelper.applyColorNode(downstream.getShadowColor(),
                upstream.getColor());
    }

    public static void saveTo(
            IInnerShadow downstream,
            final Func<OuterShadowEffect> upstreamFactory) {
        if (downstream == null) {
            return;
        }

        // The factory is only invoked after the null check, so no element is created for a missing
        // model.
        final OuterShadowEffect upstream = upstreamFactory.invoke();
        upstream.setBlurRadius(downstream.getBlurRadius());
        upstream.setDirection(downstream.getDirection());
        upstream.setDistance(downstream.getDistance());

        ColorTransformHelper.applyColorDelegate(
                downstream.getShadowColor(),
                new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        // The identity hash of this particular element is prefixed to a fixed
                        // method name, which ties the delegate id to the element instance.
                        return
                                System.identityHashCode(upstream) +
                                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_InnerShadowEffectElementData." +
                                        "AddColor(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String name) {
                        return upstream.createColor(name);
                    }
                });
    }
}
