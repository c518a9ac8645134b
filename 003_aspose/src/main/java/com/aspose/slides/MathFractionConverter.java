/*
 * Converts fractions between the document model and the serialized math element, in both
 * directions. readFraction builds a MathFraction from the converted numerator and denominator and
 * applies the type and control formatting when present. writeFraction appends both parts and
 * writes a properties element only for fractions that are not in default format.
 */
package com.aspose.slides;

class MathFractionConverter {
    
    public static MathFraction readFraction(com.aspose.slides.internal.odf.MathFraction io, ResourceRegistry al) {
        com.aspose.slides.internal.odf.MathContainer numerator = io.getNumerator();
        com.aspose.slides.internal.odf.MathContainer denominator = io.getDenominator();

        MathFraction y = new MathFraction(MathElementConverter2.toElement(numerator, al),
                MathElementConverter2.toElement(denominator, al));
        // Without a properties element, the new fraction keeps its constructor defaults for type
        // and control format.
        if (io.getFractionProperties() != null) {
            if (io.getFractionProperties().getType() != null)
                y.setFractionType(UnitConverter.toFractionType(io.getFractionProperties().getType().getValue()));

            PortionFormatApplier.applyPortionFormat(y.controlFormat, io.getFractionProperties().getCtrlPr(), al);
        }

        return y;
    }

    public static com.aspose.slides.internal.odf.MathFraction writeFraction(MathFraction g, ChartLoadContext ctl) {
        com.aspose.slides.internal.odf.MathFraction f0 = new com.aspose.slides.internal.odf.MathFraction();

        MathElementConverter2.appendElement(f0.getNumerator(), g.getNumerator(), ctl);
        MathElementConverter2.appendElement(f0.getDenominator(), g.getDenominator(), ctl);

        // A default fraction is written with no properties element at all.
        if (g.isDefaultFormat() == false) {
            final com.aspose.slides.internal.odf.MathFractionProperties props = new com.aspose.slides.internal.odf.MathFractionProperties();

            com.aspose.slides.internal.odf.MathFractionType type = new com.aspose.slides.internal.odf.MathFractionType();
            type.setValue(UnitConverter.fromFractionType(g.getFractionType()));
            props.setType(type);

            // The applier gets a delegate instead of a ready element, so props.addCtrlPr() runs
            // only if and when the applier invokes it. The id combines props' identity hash with a
            // fixed name, making it distinct for each properties object.
            PortionFormatApplier.applyPortionFormatLazy(g.controlFormat, new com.aspose.slides.internal.delegates.Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(props)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData.AddCtrlPr()";
                }
                public com.aspose.slides.internal.odf.MathControlProperties createRunProperties() {
                    return props.addCtrlPr();
                }
                @Override
                public Object invoke() {
                    return createRunProperties();
                }
            }, ctl);
            f0.setFractionProperties(props);
        }

        return f0;
    }
}
