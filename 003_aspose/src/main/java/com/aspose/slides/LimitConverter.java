/*
 * Converts a lower-limit math construct between its document form, LowerLimit, and the MathLimit
 * model, in both directions. The expression and the limit map to the MathLimit's base and limit,
 * each converted through MathElementConverter2. Control formatting is carried across only when it
 * is present.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.LowerLimit;
import com.aspose.slides.internal.odf.LowerLimitProperties;
import com.aspose.slides.internal.odf.MathControlProperties;

class LimitConverter {

    public static MathLimit createMathLimit(LowerLimit source, ResourceRegistry resourceRegistry) {
        MathLimit lim = new MathLimit(MathElementConverter2.toElement(source.getExpression(), resourceRegistry), MathElementConverter2.toElement(source.getLimit(), resourceRegistry), false);

        // Formatting is applied only when the source has a properties block; otherwise
        // controlFormat keeps its defaults.
        if (source.getProperties() != null)
        {
            PortionData props = lim.controlFormat;
            PortionFormatApplier.applyPortionFormat(props, source.getProperties().getControlProps(), resourceRegistry);
        }

        return lim;
    }

    public static LowerLimit createLimitData(MathLimit source, ChartLoadContext resourceRegistry) {
        LowerLimit limLow = new LowerLimit();
        MathElementConverter2.appendElement(limLow.getExpression(), source.getBase(), resourceRegistry);
        MathElementConverter2.appendElement(limLow.getLimit(), source.getLimit(), resourceRegistry);

        // An empty controlFormat produces no properties element at all.
        if (!source.controlFormat.isEmpty()) {
            final LowerLimitProperties props = limLow.addProperties();
            // The callback adds control properties to props only when it is invoked. Its id joins
            // the identity hash of props with a fixed suffix, so each properties object gets its
            // own id.
            PortionFormatApplier.applyPortionFormatLazy(source.controlFormat, new Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(props)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowPrElementData.AddCtrlPr()";
                }

                public MathControlProperties createControlProps() {
                    return props.addControlProps();
                }

                @Override
                public Object invoke() {
                    return createControlProps();
                }
            }, resourceRegistry);
        }
        return limLow;
    }
} //LimitConverter
