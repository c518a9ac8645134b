/*
 * Converts math equation-array properties between the document element and the model data.
 * readProperties fills a new data object and leaves absent optional values unset. writeProperties
 * does the reverse for a non-default array, always emitting the distribution flags, the spacing
 * rule and the spacing. Its delegate adds a control-properties element when invoked.
 */
package com.aspose.slides;

class XmlWriter {

    public static MathArrayPropertiesData readProperties(com.aspose.slides.internal.odf.MathEqArrayProperties prop, ResourceRegistry registry) {
        // Null input gives null output, so callers can pass an absent element straight through.
        if (prop == null) {
            return null;
        }
        MathArrayPropertiesData props = new MathArrayPropertiesData();
        if (prop.getBaseJc() != null) {
            props.setBaseJustification(UnitConverter.toBaseJustification(prop.getBaseJc()
                    .getValue()));
        }
        props.setMaximumDistribution(OnOffConverter.toBoolean(prop.getMaxDist()));
        props.setObjectDistribution(OnOffConverter.toBoolean(prop.getObjDist()));
        if (prop.getRSpRule() != null) {
            // Masking with 0xff reads the byte as unsigned, so a stored byte of -1 becomes 255
            // rather than -1.
            props.setRowSpacingRule(prop.getRSpRule().getValue() & 0xff);
        }
        if (prop.getRSp() != null) {
            props.setRowSpacing(prop.getRSp().getValue());
        }
        PortionFormatApplier.applyPortionFormat(props.getControlProperties(), prop.getCtrlPr(), registry);
        return props;
    }

    public static com.aspose.slides.internal.odf.MathEqArrayProperties writeProperties(final MathArray eqArr, final ChartLoadContext context) {
        // A null or default array produces no element, so nothing is written for it.
        if (eqArr == null || eqArr.isDefault()) {
            return null;
        }
        final com.aspose.slides.internal.odf.MathEqArrayProperties properties = new com.aspose.slides.internal.odf.MathEqArrayProperties();
        // A justification of 0 leaves the element's baseJc unset.
        if (eqArr.getBaseJustification() != 0) {
            com.aspose.slides.internal.odf.MathBaseJustification baseJustification = new com.aspose.slides.internal.odf.MathBaseJustification();
            baseJustification.setValue(UnitConverter.fromBaseJustification(eqArr.getBaseJustification()));
            properties.setBaseJc(baseJustification);
        }
        properties.setMaxDist(OnOffConverter.toOnOff(eqArr.getMaximumDistribution()));
        properties.setObjDist(OnOffConverter.toOnOff(eqArr.getObjectDistribution()));
        com.aspose.slides.internal.odf.MathByteValue rowSpacingRule = new com.aspose.slides.internal.odf.MathByteValue();
        // The rule is narrowed to a byte; for example, 255 is stored as -1, and readProperties
        // turns it back into 255 by masking.
        rowSpacingRule.setValue((byte) eqArr.getRowSpacingRule());
        properties.setRSpRule(rowSpacingRule);
        com.aspose.slides.internal.odf.MathLongValue rowSpacing = new com.aspose.slides.internal.odf.MathLongValue();
        rowSpacing.setValue(eqArr.getRowSpacing());
        properties.setRSp(rowSpacing);
        PortionFormatApplier.applyPortionFormatLazy(eqArr.getControlProperties(), new com.aspose.slides.internal.delegates.Func() {
            public final com.aspose.slides.internal.odf.MathControlProperties createControlProperties() {
                return properties.addCtrlPr();
            }

            @Override
            public final java.lang.Object invoke() {
                return createControlProperties();
            }

            @Override
            public final java.lang.String getDelegateId() {
                // The id joins the properties object's identity hash with a fixed tag, which ties
                // the delegate to this particular properties instance.
                return System.identityHashCode(properties)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.AddCtrlPr()";
            }
        }, context);
        return properties;
    }

}
