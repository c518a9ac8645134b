/*
 * Lays out and draws one line of a math paragraph by delegating to the owning
 * MathParagraphLayouter. The constructor derives margins and spacing from the context scale.
 * layout hands these and the line index to the owner and copies the owner's extent into this
 * renderer's placement. render has the owner draw either straight onto the target graphics or, for
 * page-size targets, into a temporary bitmap that is then drawn at the combined offset.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.PointF;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.MathFunctions;

class LineSpacingRenderer extends Renderer {
    private final int index;
    public final MathParagraphLayouter owner;
    private float spacing;
    private FloatBox margins = new FloatBox();

    public LineSpacingRenderer(MathParagraphLayouter paragraph, int index, boolean useMax) {
        this.owner = paragraph;
        this.index = index;

        // Scale factor: a context scale of 96 gives k = 1, so margins start at 90 and spacing at
        // 14; a scale of 192 doubles both to 180 and 28.
        float k = this.owner.context.scale / 96f;

        this.margins = new FloatBox(k * 90, 0f);
        this.spacing = k * 14;

        // useMax drops the spacing to zero but keeps the margins.
        if (useMax)
            this.spacing = 0f;
    }

    @Override
    public void layout(FloatPoint position, boolean first, float kerning) {
        this.owner.layout(position.copy(), this.index, this.margins.copy(), this.spacing);

        LayoutBox extent = this.owner.getExtent().copy();
        PointF pos = new PointF(extent.transform.offset, extent.transform.length);

        Placement placement = new Placement();
        // Width comes from the extent, while y and z take the extent transform's offset and
        // length.
        placement.x = extent.width;
        placement.y = pos.getX();
        placement.z = pos.getY();

        this.setPlacement(placement);
    }

    @Override
    public void render(GraphicsRenderer renderer) {
        Brush font = this.owner.context.formatProvider.invoke(null);

        if (ValueConverter.isInstanceOf(renderer, AbstractPageSizeElement.class)) {
            // Draw into an offscreen bitmap first, then place the bitmap on the target
            LayoutBox extent = this.owner.getExtent().copy();
            int w = ValueConverter.toInt32(MathFunctions.roundToEven(extent.width), 14);
            int h = ValueConverter.toInt32(MathFunctions.roundToEven(extent.transform.getEnd()), 14);

            // A zero or negative size means there is nothing to draw, so no bitmap is created.
            if (w <= 0 || h <= 0)
                return;

            Bitmap bitmap = new Bitmap(w, h);
            try {
                Graphics graphics = Graphics.fromImage(bitmap);
                try {
                    graphics.setTextRenderingHint(6);
                    graphics.setSmoothingMode(4);
                    graphics.setInterpolationMode(2);

                    TextStyleKey key = new TextStyleKey();
                    key.first = graphics;
                    key.second = font;
                    // Drawing at the negated owner position shifts the content so the owner's
                    // origin lands at the bitmap's top-left corner.
                    this.owner.renderChild(key.duplicate(),
                            FloatPoint.negate(this.owner.getPosition()).copy());
                } finally {
                    if (graphics != null)
                        graphics.dispose();
                }

                // Adding the owner position back undoes that shift when the bitmap is placed on
                // the target.
                FloatPoint pos = FloatPoint.add(this.getOffset(), this.owner.getPosition()).copy();
                renderer.drawImageAt(bitmap, ValueConverter.toInt32(pos.x, 13), ValueConverter.toInt32(pos.y, 13));
            } finally {
                if (bitmap != null)
                    bitmap.dispose();
            }
        } else {
            TextStyleKey key = new TextStyleKey();
            key.first = renderer.getGraphics();
            key.second = font;
            FloatPoint position = this.getOffset().copy();
            // Other renderers get the owner's content drawn directly on their graphics at this
            // renderer's offset, with no bitmap.
            this.owner.renderChild(key.duplicate(), position.copy());
        }
    }
}
