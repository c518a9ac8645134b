/*
 * Moves fill overlays between the object model and BlendFillProperties elements. readOverlay
 * copies the blend and reads the fill through FillPropertiesWriter. writeOverlay creates a
 * properties element from the factory and writes the blend and fill into it. Each method returns
 * without doing anything when its input is null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.BlendFillProperties;
import com.aspose.slides.internal.odf.NamedElement;

class FillOverlaySerializer 
{
    public static void readOverlay(IFillOverlay toReadOverlay, BlendFillProperties blendProps, ResourceRegistry resources)
    {
        if (blendProps == null)
        {
            return;
        }

        toReadOverlay.setBlend(blendProps.getBlend());
        FillPropertiesWriter.readFill(toReadOverlay.getFillFormat(), blendProps.getFill(), resources);
    }

    public static void writeOverlay(final IFillOverlay toWriteOverlay, Func<BlendFillProperties> blendPropsFactory, ChartLoadContext loadContext)
    {
        if (toWriteOverlay == null)
        {
            return;
        }

        // The factory is invoked only after the null check, so a null overlay creates no element.
        final BlendFillProperties blendFill = blendPropsFactory.invoke();

        blendFill.setBlend (toWriteOverlay.getBlend());

        // The element factory gives the fill writer blendFill.initFill, so the fill element is
        // created inside this blend element; the delegate id combines blendFill's identity hash
        // with a fixed string, which ties it to that instance.
        FillPropertiesWriter.writeFill(toWriteOverlay.getFillFormat(), new NamedElement.XmlElementFactory(){

            @Override
            public String getDelegateId(){
                return System.identityHashCode(blendFill) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillOverlayEffectElementData.AddFillProperties(System.String)";
            }

            @Override
            public NamedElement createElement(String name) {
                return blendFill.initFill (name);
            }}, loadContext);

    }

}
