/*
 * Translates chart error bar settings between the IErrorBarsFormat model and the serialized
 * ErrorBars element. read marks the bars visible and maps the stored bar type, value type, value,
 * line formatting, end cap flag and extensions into the model. A missing bar type, value type or
 * end cap element leaves that model setting unchanged. write stores the same parts back using code
 * tables that mirror read's.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;

class ErrorBarConverter {
    public static void read(IErrorBarsFormat errorBarsFormat, com.aspose.slides.internal.odf.ErrorBars serializable, ResourceRegistry registry) {
        errorBarsFormat.setVisible(true);

        // BarType
        if (serializable.getBarType() != null) {
            // Stored codes 2 and 3 become model types 1 and 2. Every other stored code becomes 0,
            // which write stores back as 1.
            switch (serializable.getBarType().getValue()) {
                case 2:
                    errorBarsFormat.setType(1);
                    break;
                case 3:
                    errorBarsFormat.setType(2);
                    break;
                default:
                    errorBarsFormat.setType(0);
                    break;
            }
        }

        // ValueType and Value
        if (serializable.getValueType() != null) {
            // Stored code 1 maps to model 0 and code 5 to model 4, neither with a value. Codes 3
            // and 4 map to 2 and 3, and the default maps to 1; these three also read the numeric
            // value, which must then be present. For example, stored code 4 with value 5 gives
            // model type 3 and value 5.
            switch (serializable.getValueType().getValue()) {
                case 1:
                    errorBarsFormat.setValueType(0);
                    break;
                case 3:
                    errorBarsFormat.setValueType(2);
                    errorBarsFormat.setValue((float)serializable.getValue().getValue());
                    break;
                case 4:
                    errorBarsFormat.setValueType(3);
                    errorBarsFormat.setValue((float)serializable.getValue().getValue());
                    break;
                case 5:
                    errorBarsFormat.setValueType(4);
                    break;
                default:
                    errorBarsFormat.setValueType(1);
                    errorBarsFormat.setValue((float)serializable.getValue().getValue());
                    break;
            }
        }

        // ShapeProperties
        SeriesFormatWriter.applyFormat(errorBarsFormat.getFormat(), serializable.getShapeProperties(), registry);

        if (serializable.getNoEndCap() != null) {
            // The serialized flag means no end cap, so it is inverted: a stored true gives a model
            // without an end cap.
            errorBarsFormat.setEndCap(!serializable.getNoEndCap().getValue());
        }

        ValueConverter.castTo(errorBarsFormat, ErrorBarsFormat.class)
                .getExtensionHolder().setExtensionList(serializable.getExtensions());
    }

    public static void write(IErrorBarsFormat errorBarsFormat, final com.aspose.slides.internal.odf.ErrorBars serializable, final ChartLoadContext context) {
        // BarType
        switch (errorBarsFormat.getType()) {
            case 1:
                serializable.getBarType().setValue(2);
                break;
            case 2:
                serializable.getBarType().setValue(3);
                break;
            default:
                serializable.getBarType().setValue(1);
                break;
        }

        // ValueType and Value
        switch (errorBarsFormat.getValueType()) {
            case 0:
                serializable.getValueType().setValue(1);
                break;
            case 1:
                serializable.getValueType().setValue(2);
                serializable.addValue().setValue(errorBarsFormat.getValue());
                break;
            case 2:
                serializable.getValueType().setValue(3);
                serializable.addValue().setValue(errorBarsFormat.getValue());
                break;
            case 3:
                serializable.getValueType().setValue(4);
                serializable.addValue().setValue(errorBarsFormat.getValue());
                break;
            case 4:
                serializable.getValueType().setValue(5);
                break;
            default:
                break;
        }

        // NoEndCap flag (if false, draw end cap)
        serializable.addNoEndCap().setValue(!errorBarsFormat.hasEndCap());

        // Line formatting (ShapeProperties)
        SeriesFormatWriter.readFormat(errorBarsFormat.getFormat(), new Func() {
            @Override
            public String getDelegateId() {
                // The id joins the identity hash of this serializable object to fixed text, so
                // different target elements get different ids.
                return System.identityHashCode(serializable) +
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddSpPr()";
            }

            // Adds a new shape properties element to serializable on each call; invoke routes
            // here, so the writer creates the element through this Func.
            public com.aspose.slides.internal.odf.ShapeProperties2 createShapeProperties() {
                return serializable.addShapeProperties();
            }

            @Override
            public Object invoke() {
                return createShapeProperties();
            }
        }, context, null, false);

        // Extensions are copied back last; the model must be the ErrorBarsFormat implementation
        // for the cast to succeed.
        serializable.setExtensions(ValueConverter.castTo(errorBarsFormat, ErrorBarsFormat.class)
                .getExtensionHolder().getExtensionList());
    }
}
