package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.svgshapes.RectangleElement;
import com.aspose.slides.internal.layout.ChunkLayout;
import com.aspose.slides.internal.layout.FaceLayout;
import com.aspose.slides.internal.layout.LayoutOptions;
import com.aspose.slides.internal.svgtext.SvgTextLayout;
import com.aspose.slides.internal.layout.TextChunk;
import com.aspose.slides.internal.layout.TextStyleContext;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.openxml.CharLayout;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Text layout that turns laid-out SVG text into autoshapes and portions through its {@link SvgConverter}.
 */
class ElementConverter extends SvgTextLayout {

    // Owning converter instance that creates the shapes and portions.
    private final SvgConverter layoutHost;
    // Style context of the previously processed text element, used for merging text portions.
    private TextStyleContext previousFrame = null;
    // Last processed X and Y coordinates for layout continuity and line grouping.
    private float lastX;
    private float lastY;
    // Last autoshape representing an SVG text line (for appending new portions).
    private AutoShape lastLine;

    // Creates a text layout engine bound to a SvgConverter parent instance.
    public ElementConverter(SvgConverter layoutHost) {
        super(layoutHost.getStyleContext(), layoutHost.getUnitConverter(), layoutHost.getTextStore(), layoutHost.getMetricsProvider());
        this.layoutHost = layoutHost;
    }

    // Creates a layout chunk for a text fragment using the specified style context.
    @Override
    protected ChunkLayout layoutChunk(TextStyleContext frame, TextChunk chunk) {
        return new TextChunkLayout(chunk, frame);
    }

    // Builds a layout face for a text span, applying scale adjustments for script styles.
    @Override
    protected FaceLayout buildFace(TextStyleContext style, TextMeasurer metrics) {
        if (style.isScript) {
            // Script text is shrunk by 1.3, so 13 pt becomes 10 pt. The passed style object itself
            // is changed.
            style.fontSize /= 1.3f;
            style.shift = StringExtensions.roundValue(style.shift);
            // The measurer is rebuilt at the reduced size, keeping the original flags and font.
            metrics = new TextMeasurer(style.fontSize, metrics.getFlags(), metrics.getFont());
        }

        return new CharLayout(metrics, style);
    }

    // Draws no decoration.
    @Override
    protected void addDecoration(RectangleElement decoration, ShapeContext offset) {
    }

    // Returns the current cursor X position.
    final float getWidth(){
        return cursorX;
    }

    // Returns the current cursor Y position.
    final float getHeight(){
        return cursorY;
    }

    // Positions SVG glyphs and creates or merges text shapes based on layout continuity.
    @Override
    protected void positionGlyphs(XmlElement root, String data, ShapeContext offset, TextStyleContext frame, LayoutOptions layout) {

        applyTextAnchor(root, layout);
        // A new shape starts when there is no current line, the cursor Y has moved, or the style
        // differs. previousFrame is only read once lastLine exists, and both are set on the first
        // pass.
        if (lastLine == null || lastY != cursorY || !previousFrame.isSameStyle(frame)) {
            lastLine = layoutHost.createTextShape(this, root, data, frame, layout);
        }
        else {
            // A merged fragment is prefixed with a space so it stays separated from the previous
            // text on the same line.
            layoutHost.addTextPortion(lastLine, this, root, StringExtensions.concat(" ", data), frame, layout);
        }

        // These are updated after every fragment, so the next fragment is compared with this one.
        previousFrame = frame;
        lastX = cursorX;
        lastY = cursorY;
    }
}
