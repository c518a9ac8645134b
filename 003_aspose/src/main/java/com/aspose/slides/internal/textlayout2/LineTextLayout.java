/*
 * Lays out a text record as one element per line. renderText splits the record's text into lines
 * and shortens each one to fit the bounds. It then asks LineLayoutContext.measureLine where each
 * line goes, from its index and the line count, and appends a LineLayoutContext carrying the
 * state's transform to the output container. getPlayer returns a player bound to this handler, and
 * records reach renderText through it.
 */
package com.aspose.slides.internal.textlayout2;

import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.converters.ObjectConverter;
import com.aspose.slides.internal.drawingobjects.DrawingObject;
import com.aspose.slides.internal.drawingobjects.SolidFill;
import com.aspose.slides.internal.fontcache2.FontCache;
import com.aspose.slides.internal.layout.ElementContainer;
import com.aspose.slides.internal.layout.LineLayoutContext;
import com.aspose.slides.internal.recorddata.TextRecord;
import com.aspose.slides.internal.rendering.BaseDrawingRecordPlayer;
import com.aspose.slides.internal.records.TextRecordHandler;
import com.aspose.slides.internal.renderstate.RenderState;
import com.aspose.slides.internal.textfit.TextFitContext;
import com.aspose.slides.internal.textrender.Colors;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.textfit.TextTruncator;
import com.aspose.slides.ms.System.StringExtensions;

public class LineTextLayout extends TextRecordHandler {
    private final BaseDrawingRecordPlayer lineStrategy = new RecordHandlerPlayer(this);

    @Override
    public BaseDrawingRecordPlayer getPlayer() {
        return this.lineStrategy;
    }

    @Override
    protected void renderText(final TextRecord text, final RectangleF bounds, final LongOption format, final Graphics context, final RenderState state) {
        // A single measurer is used for truncating, measuring and laying out every line.
        final TextMeasurer measurer = FontCache.getInstance().getTextMeasurer(format.getName(), format.getSize(), format.getStyle());
        final DrawingObject area = ObjectConverter.convertGraphicsObject(state.getGraphicsObject());
        // Every line's layout shares this one fill in the default colour.
        final SolidFill textJustification = new SolidFill(Colors.DEFAULT);
        // Splitting on '\n' and then removing '\r' covers both line-break styles: "A\r\nB\r\n"
        // becomes "A\r", "B\r", "" and then "A", "B", "".
        String[] lines = StringExtensions.split(text.getText(), '\n');
        for (int i1 = 0; i1 < lines.length; i1++) {
            lines[i1] = StringExtensions.replace(lines[i1], "\r", "");
        }
        // A trailing line break does not start another line.
        if (lines.length > 0 && StringExtensions.isNullOrEmpty(lines[lines.length - 1])) {
            // Only one trailing empty entry is removed, so "A\n\n" still gives "A" plus an empty
            // second line that takes a position.
            final String[] tempLines = new String[lines.length - 1];
            for (int i1 = 0; i1 < lines.length - 1; i1++) {
                tempLines[i1] = lines[i1];
            }
            lines = tempLines;
        }
        for (int i = 0; i < lines.length; i++) {
            // Empty lines and bounds with zero or negative width skip truncation, but the line is
            // still measured and added, so it keeps its place in the count.
            if (!StringExtensions.isNullOrEmpty(lines[i]) && bounds.getWidth() > 0.0f) {
                final TextFitContext textFitContext = new TextFitContext(context);
                // The fit context is disposed in finally, so it is released even when truncation
                // throws.
                try {
                    // The shortened text replaces the line, and it is what gets measured and laid
                    // out below.
                    lines[i] = TextTruncator.truncate(textFitContext, lines[i], measurer, bounds.copy());
                } finally {
                    if (textFitContext != null) {
                        textFitContext.dispose();
                    }
                }
            }
            // The location depends on i and lines.length, so dropping the trailing entry changes
            // placement; for example, "A\nB\n" is laid out as two lines, with indices 0 and 1 of
            // 2.
            final PointF lineOrigin = LineLayoutContext.measureLine(lines[i], measurer, bounds.copy(), context, i,
                    lines.length).getLocation();
            final LineLayoutContext layoutInfo = new LineLayoutContext(measurer, area, textJustification,
                    lineOrigin.copy(), lines[i], ShapeContext.EMPTY.copy(), 0.0f);
            // Each line takes the state's transform, and the output must be an ElementContainer or
            // the cast throws ClassCastException.
            layoutInfo.setTransform(ObjectConverter.toMatrix(state.getTransform()));
            ((ElementContainer)state.getOutput()).add(layoutInfo);
        }
    }
}
