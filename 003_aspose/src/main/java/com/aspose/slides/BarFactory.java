/*
 * Converts math bar elements between the document model and serialized element data: loadBar
 * builds a MathBar from the element's base and optional bar properties, and saveBar writes the
 * bar's position, run formatting and base back. Both throw ArgumentNullException on null input.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.delegates.Func;

class BarFactory {
    public static MathBar loadBar(com.aspose.slides.internal.odf.MathBar elementData, ResourceRegistry context) {
        if (elementData == null) {
            throw new ArgumentNullException("elementData");
        }

        // The base element is converted first because the MathBar is built around it; the position
        // is set only when the data carries one, otherwise the MathBar keeps its own default.
        IMathElement element = MathElementConverter2.toElement(elementData.getBase(), context);
        MathBar bar = new MathBar(element);

        if (elementData.getBarProperties() != null) {
            if (elementData.getBarProperties().getPosition() != null) {
                bar.setPosition(UnitConverter.normalizeCategory(elementData.getBarProperties().getPosition().getValue()));
            }

            PortionFormatApplier.applyPortionFormat(bar.runProperties, elementData.getBarProperties().getControlProperties(), context);
        }

        return bar;
    }

    public static void saveBar(MathBar bar, 
        final com.aspose.slides.internal.odf.MathBar elementData, 
        ChartLoadContext context) {
        if (bar == null) {
            throw new ArgumentNullException("domObject");
        }
        if (elementData == null) {
            throw new ArgumentNullException("elementData");
        }

        // saveBar always writes a position element, even when the bar's position is the default.
        final com.aspose.slides.internal.odf.MathBarProperties barProperties = new com.aspose.slides.internal.odf.MathBarProperties();
        com.aspose.slides.internal.odf.MathPosition position = new com.aspose.slides.internal.odf.MathPosition();
        position.setValue(UnitConverter.normalizeAxis(bar.getPosition()));
        barProperties.setPosition(position);

        // The control properties element is created through the delegate only when the run
        // formatting needs one; the id includes barProperties' identity hash, so each properties
        // object gets its own id.
        PortionFormatApplier.applyPortionFormatLazy(bar.runProperties, new Func() {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(barProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData.AddCtrlPr()";
            }


            public com.aspose.slides.internal.odf.MathControlProperties getControlProperties()
            { 
                return barProperties.addControlProperties(); 
            }
            @Override
            public Object invoke() {
                 return this.getControlProperties();
            }
}, context);

        // The properties are attached before the base is appended, so the element data holds both
        // when this returns.
        elementData.setBarProperties(barProperties);

        MathElementConverter2.appendElement(elementData.getBase(), bar.getBase(), context);
    }
}
