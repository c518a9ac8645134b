package com.aspose.slides.internal.operators;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontwidths.FontBase;
import com.aspose.slides.internal.fontwidths.Type3Font;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GlyphRunRenderer implements OperatorHandler {

    protected final com.aspose.slides.internal.layout4.StyleStateSource pageSource;
    protected final com.aspose.slides.internal.rendering.GlyphSink sink;
    private final com.aspose.slides.internal.layout4.LineMetrics baseline;

    public GlyphRunRenderer(com.aspose.slides.internal.layout4.StyleStateSource pageSource, com.aspose.slides.internal.layout4.LineMetrics baseline, com.aspose.slides.internal.rendering.GlyphSink sink) {
        this.pageSource = pageSource;
        this.baseline = baseline;
        this.sink = sink;
    }

    @Override
    public void handle(Operator op, List<com.aspose.slides.internal.cos.CosObject> params) {
        if (params.size() < 1) {
            return;
        }

        if (com.aspose.slides.internal.runtime.RuntimeHelper.isInstanceOf(params.get_Item(0), com.aspose.slides.internal.cos.CosString.class)) {
            drawText(com.aspose.slides.internal.runtime.RuntimeHelper.castTo(params.get_Item(0), com.aspose.slides.internal.cos.CosString.class).getBytes());
        }
    }

    protected final void drawText(byte[] textBytes) {
        com.aspose.slides.internal.layout4.StyleState state = pageSource.getState();

        float fontSize = state.getMargin().getFontSize();
        float horizontalScale = state.getMargin().getHorizontalScale();
        float rise = state.getMargin().getRise();
        float wordSpacing = state.getMargin().getWordSpacing();
        float charSpacing = state.getMargin().getCharSpacing();

        FontBase font = state.getMargin().getFont();
        if (font == null) {
            font = com.aspose.slides.internal.fontwidths.FontDefaults.getDefault();
        }

        float fontMatrixXScale = 0.001f;
        float fontMatrixYScale = 0.001f;
        float fontMatrixAverageScale = 0.001f;
        if (com.aspose.slides.internal.runtime.RuntimeHelper.isInstanceOf(font, Type3Font.class)) {
            Matrix fontMatrix = font.getFontMatrix();
            fontMatrixXScale = com.aspose.slides.internal.layout4.MatrixUtil.getElement(fontMatrix, 0, 0);
            fontMatrixYScale = com.aspose.slides.internal.layout4.MatrixUtil.getElement(fontMatrix, 1, 1);
            fontMatrixAverageScale = com.aspose.slides.internal.layout4.MatrixUtil.getElement(fontMatrix, 0, 0);
        }

        float avgWidth = 0.0f;
        try {
            avgWidth = font.getDefaultWidth() * fontMatrixAverageScale;
        } catch (RuntimeException e) {
            // fall-back to other metrics
        }
        if (avgWidth == 0.0f) {
            avgWidth = (font.getAscentHeight()) * fontMatrixAverageScale * 0.8f;
        }
        if (avgWidth == 0.0f) {
            avgWidth = 1.0f;
        }

        List<com.aspose.slides.internal.operators.GlyphRun> glyphRuns = buildGlyphRuns(state, font, textBytes, fontMatrixXScale, fontMatrixYScale, wordSpacing, fontSize, horizontalScale, rise, charSpacing, avgWidth);

        Iterator<com.aspose.slides.internal.operators.GlyphRun> glyphRunIterator = glyphRuns.iterator();
        try {
            while (glyphRunIterator.hasNext()) {
                GlyphRun run = glyphRunIterator.next();
                sink.accept(run);
            }
        } finally {
            if (com.aspose.slides.internal.runtime.RuntimeHelper.isAssignableTo(glyphRunIterator, IDisposable.class)) {
                ((IDisposable) glyphRunIterator).dispose();
            }
        }
    }

    private List<com.aspose.slides.internal.operators.GlyphRun> buildGlyphRuns(com.aspose.slides.internal.layout4.StyleState state, com.aspose.slides.internal.fontwidths.FontBase font, byte[] textBytes, float fontMatrixXScale, float fontMatrixYScale, float wordSpacing, float fontSize, float horizontalScale, float rise, float charSpacing, float avgWidth) {
        List<com.aspose.slides.internal.operators.GlyphRun> runs = new List<com.aspose.slides.internal.operators.GlyphRun>();

        final Matrix stateTransform = state.getTransform();

        float maxHeight = 0.0f;
        int charLength = 1;
        for (int index = 0; index < textBytes.length; index += charLength) {
            charLength = 1;

            String symbols = font.decodeString(textBytes, index, charLength);

            if ((symbols == null || "".equals(symbols)) && index + 1 < textBytes.length) {
                charLength++;
                symbols = font.decodeString(textBytes, index, charLength);
            }

            if ("\u0000".equals(symbols)) {
                continue;
            }

            float width;
            float height;

            {
                float scaledAvgWidth = avgWidth * fontSize * horizontalScale * com.aspose.slides.internal.layout4.MatrixUtil.getScaleFactor(this.sink.getMatrix()) * com.aspose.slides.internal.layout4.MatrixUtil.getScaleFactor(stateTransform);

                float charWidth = font.measureGlyphWidth(textBytes, index, charLength);
                charWidth *= fontMatrixXScale;

                height = font.measureWidth(textBytes, index, charLength);
                height *= fontMatrixYScale;
                maxHeight = com.aspose.slides.ms.System.IndexMath.max(maxHeight, height);

                float shiftY = 0;
                if ((((int)textBytes[index]) & 0xFF) == 32 && charLength == 1) {
                    shiftY += wordSpacing;
                }

                Matrix baseMatrix = this.sink.getMatrix().copy();
                baseMatrix.multiply(stateTransform, 1);
                Matrix textRenderMatrix = new Matrix(fontSize * horizontalScale, 0, 0, fontSize, 0, rise);
                Matrix textLineMatrixStart = textRenderMatrix.clone();
                textLineMatrixStart.multiply(baseMatrix, 1);

                float tx = charWidth * fontSize * horizontalScale;
                float ty = 0;

                Matrix shiftMatrix = new Matrix(1f, 0f, 0f, 1f, tx, ty);
                Matrix textLineMatrixEnd = textRenderMatrix.clone();
                textLineMatrixEnd.multiply(shiftMatrix, 1);
                textLineMatrixEnd.multiply(baseMatrix, 1);

                {
                    float dx = (charWidth * fontSize + charSpacing + shiftY) * horizontalScale;
                    float dy = 0;
                    this.applyTranslation(dx, dy);
                }

                float deltaXForBaselineY = this.baseline.getBaseline() - textLineMatrixStart.getOffsetY();

                width = measureWidth(textLineMatrixStart, textLineMatrixEnd);

                height = computeOffset(baseMatrix, maxHeight, fontSize);

                float scale = computeScale(stateTransform, fontSize);

                runs.addItem(new GlyphRun(
                        textLineMatrixStart.getOffsetX(),
                        deltaXForBaselineY,
                        width,
                        height,
                        symbols,
                        font,
                        scale,
                        state.getBackgroundColor().toColor(),
                        scaledAvgWidth));
            }
        }

        return runs;
    }

    private float measureWidth(Matrix start, Matrix end) {
        return com.aspose.slides.ms.System.IndexMath.abs((end.getOffsetX() - start.getOffsetX()));
    }

    private float computeOffset(Matrix stateTransform, float height, float fontSize) {
        return height * fontSize * com.aspose.slides.internal.layout4.MatrixUtil.getVerticalScale(stateTransform);
    }

    private float computeScale(Matrix stateTransform, float fontSize) {
        return fontSize * com.aspose.slides.internal.layout4.MatrixUtil.getScaleFactor(this.sink.getMatrix()) * com.aspose.slides.internal.layout4.MatrixUtil.getScaleFactor(stateTransform);
    }

    private void applyTranslation(float dx, float dy) {
        Matrix shift = new Matrix(1f, 0f, 0f, 1f, dx, dy);
        shift.multiply(this.sink.getMatrix(), 1);
        this.sink.setMatrix(shift);
    }
}
