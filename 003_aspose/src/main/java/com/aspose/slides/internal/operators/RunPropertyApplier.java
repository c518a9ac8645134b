/*
 * Applies a named parameter dictionary to the current style state. The first operand is a name,
 * looked up among the resources at the top of the shared stack. Each key present in the found
 * dictionary overwrites one state field, and the state is then written back to the source. Absent
 * keys leave their fields unchanged, so one call may update any subset.
 */
package com.aspose.slides.internal.operators;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.builders.ColorSpaceBuilder;
import com.aspose.slides.ms.System.EnumBase;

public class RunPropertyApplier implements OperatorHandler {

    private final com.aspose.slides.internal.layout4.StyleStateSource contextProvider;
    /**
     * Only the top entry is read, through peek, so the handler expects the current resources to be
     * on the stack when operators arrive.
     */
    private final com.aspose.slides.Collections.Generic.Stack<com.aspose.slides.internal.pdfcos.wrappers.PageResources> stateStack;

    public RunPropertyApplier(com.aspose.slides.internal.layout4.StyleStateSource contextProvider, com.aspose.slides.Collections.Generic.Stack<com.aspose.slides.internal.pdfcos.wrappers.PageResources> stateStack) {
        this.contextProvider = contextProvider;
        this.stateStack = stateStack;
    }

    @Override
    public final void handle(Operator op, List<com.aspose.slides.internal.cos.CosObject> params) {
        // A null or empty operand list throws, with the operator name in the message, instead of
        // being ignored.
        if (params == null || params.size() < 1) {
            throw new ArgumentNullException(com.aspose.slides.ms.System.StringExtensions.format("Operand missing for operator '{0}'", op.name));
        }

        com.aspose.slides.internal.layout4.StyleState state = this.contextProvider.getState();

        com.aspose.slides.internal.cos.CosObject operand0 = params.get_Item(0);
        // A first operand that is not a name ends the call without writing the state back.
        if (!com.aspose.slides.internal.runtime.RuntimeHelper.isInstanceOf(operand0, com.aspose.slides.internal.cos.PdfName.class)) {
            return;
        }

        String name = (((com.aspose.slides.internal.cos.PdfName)operand0)).getText();

        com.aspose.slides.internal.pdfcos.wrappers.DictionaryReader dr = this.stateStack.peek().getImages().get_Item(name);

        com.aspose.slides.internal.cos.CosDictionary dict = dr.getDictionary();

        // Each block below tests key presence, not value. The line width is stored in the state's
        // letter-spacing field.
        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.LineWidth)) {
            state.setLetterSpacing(dr.getLineWidth());
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.LineCap)) {
            state.setZIndex(com.aspose.slides.internal.path.PathStyleConverter.toLineCap(dr.getLineCap()));
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.LineJoin)) {
            state.setFontWeight(com.aspose.slides.internal.path.PathStyleConverter.toLineJoin(dr.getLineJoin()));
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.MiterLength)) {
            state.setWordSpacing(dr.getMiterLength());
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.RenderingIntent)) {
            String alignmentStr = dr.getRenderingIntent();
            // The rendering-intent string is parsed as a RenderingIntentType member and stored as
            // its integer value in the text alignment.
            state.setTextAlignment((int) EnumBase.parse(com.aspose.slides.internal.runtime.RuntimeHelper.getTypeInfo(com.aspose.slides.internal.graphics.RenderingIntentType.class), alignmentStr));
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.OverprintMode)) {
            state.setScale(dr.getOverprintMode());
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.OverprintFill)) {
            state.setUnderline(dr.getOverprintFill());
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.OverprintStroke)) {
            state.setOverline(dr.getOverprintStroke());
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.Font)) {
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.FlatLength)) {
            state.setRotation(dr.getFlatLength());
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.Smoothness)) {
            state.setSkew(dr.getSmoothness());
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.StructureAlpha)) {
            state.setBold(dr.getStructureAlpha());
        }

        // The rectangle value sets the line height and, together with the line width, the dash
        // pattern; the line width is read here even if its key is absent.
        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.DigestKey)) {
            state.setLineHeight(dr.getRectangleValue().getHeight());
            state.setDashPattern(com.aspose.slides.internal.path.PathStyleConverter.toDashPattern(dr.getRectangleValue(), dr.getLineWidth()));
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.StrokeAlpha)) {
            // Scales the 0–1 stroke alpha to 0–255 (1.0 gives 255, 0 gives 0) and keeps the border
            // colour's red, green and blue. The same integer is also passed to setRed.
            int alpha = com.aspose.slides.internal.runtime.RuntimeHelper.toInt32(dr.getStrokeAlpha() * 255, 13);
            state.setBorderColor(com.aspose.slides.internal.imaging3.CaseOption.fromRgb(alpha, (state.getBorderColor().getRed() & 0xFF), (state.getBorderColor().getGreen() & 0xFF), (state.getBorderColor().getBlue() & 0xFF)).toColor());
            state.setRed(alpha);
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.FillAlpha)) {
            // Same conversion for fill alpha on the background colour. The integer is also passed
            // to setFontSize.
            int alpha = com.aspose.slides.internal.runtime.RuntimeHelper.toInt32(dr.getFillAlpha() * 255, 13);
            state.setBackgroundColor(com.aspose.slides.internal.imaging3.CaseOption.fromRgb(alpha, (state.getBackgroundColor().getRed() & 0xFF), (state.getBackgroundColor().getGreen() & 0xFF), (state.getBackgroundColor().getBlue() & 0xFF)).toColor());
            state.setFontSize(alpha);
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.AutoState)) {
            state.setItalic(dr.getAutoState());
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.TextKnockout)) {
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.SoftMask)) {
            ColorSpaceBuilder matrixBuilder = dr.getMatrixValue();
            // A present builder gets a clone of the current transform. A null builder is still
            // stored as the text transform.
            if (matrixBuilder != null) {
                matrixBuilder.setBackground(state.getTransform().clone());
            }
            state.setTextTransform(matrixBuilder);
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.BlendMode)) {
            state.setFontStyle(dr.getDateValue());
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.TransferFunction)) {
            // TransferFunction applies only without TransferFunction2. When both keys exist, the
            // next block sets the font family from the second.
            if (!dr.getDictionary().containsKey(com.aspose.slides.internal.cos.PdfName.TransferFunction2)) {
                state.setFontFamily(dr.getNullableObjectA());
            }
        }

        if (dict.containsKey(com.aspose.slides.internal.cos.PdfName.TransferFunction2)) {
            state.setFontFamily(dr.getNullableObjectB());
        }

        this.contextProvider.setState(state);
    }
}
