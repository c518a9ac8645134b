/*
 * Turns a shape's text frame into glyph outlines and paints them with their text effects. Each
 * public entry first calls setFontsLocked with false and builds a geometry item for the shape. It
 * then copies the frame's paragraphs and portions into that item's text layout and lets the
 * frame's own layout render into a PathRecorder. The recorded paths and points go to
 * CharPathConverter, which returns one PathData per recorded run along with the bounding rectangle
 * of the text. renderFrame paints onto a supplied renderer, renderToImageWithOptions paints into a
 * new white bitmap, and layoutAndCollect returns the paths and run styles without painting.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.GC;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.SingleHelper;
import com.aspose.slides.ms.convert.StringHelper;

import java.util.Iterator;

/**
 * Owns the render context passed to its constructor and releases it in dispose; it holds no other
 * state between calls, so each render call is self-contained.
 */
class ShapeRenderer5 implements IDisposable {
    /**
     * Disposed by disposeInternal; the render methods take a separate SlideRenderContext parameter
     * of the same name and never touch this field.
     */
    private com.aspose.slides.presetgeometry.RenderContext renderContext;
    /**
     * Guards disposeInternal so the render context is disposed at most once, however often dispose
     * is called.
     */
    private boolean disposed;

    public ShapeRenderer5(com.aspose.slides.presetgeometry.RenderContext renderContext) {
        this.renderContext = renderContext;
    }

    /**
     * The glyphs are recorded under the shape's rotation about the frame centre, while the target
     * renderer gets the caller's matrix shifted back by the rotated matrix's offset. The extra
     * transform is pushed with multiplyTransform and popped after the effects are drawn, so the
     * caller's renderer leaves in the state it came in.
     */
    public final void renderFrame(GraphicsRenderer graphics, SlideRenderContext renderContext, GeometryShape shape, TextFrame frame, ShapeSource matrix) {
        Presentation.setFontsLocked(shape.getPresentation().getFontsManager().getFontData(), false);
        com.aspose.slides.presetgeometry.ShapeCollection context = new com.aspose.slides.presetgeometry.ShapeCollection();
        // The frame transform carries the ×12700 scaled position and size and the ×60000 scaled
        // rotation; a frame with any NaN or infinite coordinate yields a default context.
        com.aspose.slides.presetgeometry.ShapeContext transform = getShapeFrameTransform(shape.getFrameInternal());
        com.aspose.slides.presetgeometry.ShapeItem metrics = new com.aspose.slides.presetgeometry.ShapeItem(context, null, createGeometry(shape, transform));

        copyParagraphs(frame, metrics.getTextLayout());

        // The recorder copies the target's cap and join and takes the target's text scale and
        // stroke width divided by 8, so measured outlines match the renderer they will be drawn
        // on.
        PathRecorder measureGraphics = new PathRecorder(graphics.getLineCap(), graphics.getLineJoin(), graphics.getTextScale() / 8.0F, graphics.getStrokeWidth() / 8.0F);
        try {
            ShapeSource m = matrix.copy();
            // Dividing by 60000 undoes the factor getShapeFrameTransform applies, and the sign is
            // flipped. For example, a frame rotated 30 stores 1800000, which gives angle -30, or
            // 150 when the paragraph is right-to-left.
            float angle = (float) -transform.getRotation() / 60000;
            // The pivot is the frame centre divided back by 12700. An offset x of 127000 with
            // width 1270000 gives (127000 + 635000) / 12700 = 60.
            m.rotateAt(metrics.getTextLayout().getParagraphFormat().isRightToLeft() ? angle + 180 : angle, new PointF((float) (transform.getOffset().getX() + transform.getSize().getWidth() / 2) / 12700.0F, (float) (transform.getOffset().getY() + transform.getSize().getHeight() / 2) / 12700.0F), 1);
            ShapeSource matrixmat = matrix.copy();
            matrixmat.translate(-m.getOffsetX(), -m.getOffsetY());

            measureGraphics.setTransform(m);
            graphics.multiplyTransform(matrixmat);

            // Must run before setLayout: the frame's layout fills the recorder's paths, points and
            // run styles, which CharPathConverter then reads.
            frame.layout.render(measureGraphics, renderContext);

            CharPathConverter.setLayout(metrics.getTextLayout(), measureGraphics.getPaths(), measureGraphics.getPoints());
            RectangleF measureRect = new RectangleF();
            RectangleF[] reff = new RectangleF[]{measureRect};
            // The converter writes the text bounds into reff[0]; the one-element array is how that
            // second result comes back, and it is copied into measureRect afterwards.
            PathData[] paths = CharPathConverter.computeCharPaths(metrics.getTextLayout(), reff);
            reff[0].copyTo(measureRect);
            applyEffects(graphics, measureGraphics, paths, measureRect.copy());

            // Pops the transform pushed by multiplyTransform above. If applyEffects throws, this
            // line is skipped, while the finally block still disposes the recorder.
            graphics.popTransform();
            measureGraphics.close();
        } finally {
            if (measureGraphics != null) {
                measureGraphics.dispose();
            }
        }
    }

    /**
     * Convenience form that always draws fills and strokes (forceFittingRender false).
     */
    public final Bitmap renderToImage(SlideRenderContext renderContext, GeometryShape shape, TextFrame frame, RectangleF[] portion_bounds) {
        return renderToImageWithOptions(renderContext, shape, frame, portion_bounds, false);
    }

    /**
     * Lays the text out in an unrotated frame at the origin sized to the shape, paints it into a
     * fresh bitmap padded around the text, and returns the bitmap. portion_bounds[0] is replaced
     * with the painted area, moved to slide coordinates by the shape's position.
     */
    public final Bitmap renderToImageWithOptions(SlideRenderContext renderContext, GeometryShape shape, TextFrame frame,
                                                 RectangleF[] portion_bounds, boolean forceFittingRender) {
        Presentation.setFontsLocked(shape.getPresentation().getFontsManager().getFontData(), false);
        com.aspose.slides.presetgeometry.ShapeCollection context = new com.aspose.slides.presetgeometry.ShapeCollection();
        // Position (0, 0) and rotation 0 keep the glyph paths in shape-local coordinates; only the
        // size follows the shape, scaled by 12700 like the other frame values.
        com.aspose.slides.presetgeometry.ShapeContext transform = new com.aspose.slides.presetgeometry.ShapeContext(
                new com.aspose.slides.presetgeometry.LinePosition(0, 0),
                new com.aspose.slides.presetgeometry.Extent(shape.getWidth() * 12700.0F,
                        shape.getHeight() * 12700.0F),
                0);
        com.aspose.slides.presetgeometry.ShapeItem metrics = new com.aspose.slides.presetgeometry.ShapeItem(context, null, createGeometry(shape, transform));

        copyParagraphs(frame, metrics.getTextLayout());

        // Unlike renderFrame, the recorder here gets fixed arguments instead of values copied from
        // a target renderer, because no renderer exists yet.
        PathRecorder measureGraphics = new PathRecorder(65536, 65536, 96, 96);
        Bitmap bitmap;
        try {
            frame.layout.render(measureGraphics, renderContext);
            CharPathConverter.setLayout(metrics.getTextLayout(), measureGraphics.getPaths(), measureGraphics.getPoints());

            RectangleF measureRect = new RectangleF();
            RectangleF[] reff = new RectangleF[]{measureRect};
            PathData[] paths = CharPathConverter.computeCharPaths(metrics.getTextLayout(), reff);

            reff[0].copyTo(measureRect);

            // Despite the name this is the smaller side of the text bounds, used as padding on
            // every side so shadows, glows and reflections have room inside the bitmap.
            float maxBoundsSize = MathHelper.min(measureRect.getWidth(), measureRect.getHeight());

            // Worked case: text bounds at (10, 5) sized 100×20 give padding 20 and an image area
            // at (-10, -15) sized 140×60.
            portion_bounds[0] = new RectangleF(measureRect.getX() - maxBoundsSize, measureRect.getY() - maxBoundsSize,
                    measureRect.getWidth() + 2 * maxBoundsSize, measureRect.getHeight() + 2 * maxBoundsSize);

            // Sizes are scaled by 96/72 and 0.5 is added before the conversion; the 140-wide
            // example gives 186.67 + 0.5 = 187.17 before conversion to a pixel count.
            int width = ValueConverter.toInt32((portion_bounds[0].getWidth() * 96 / 72) + 0.5f, 13);
            int height = ValueConverter.toInt32((portion_bounds[0].getHeight() * 96 / 72) + 0.5, 14);

            bitmap = new Bitmap(width, height, 2498570);
            // The resolution matches the 96 used in the size scaling above.
            bitmap.setResolution(96, 96);

            // The canvas only clears the bitmap to white and is disposed before GraphicsRenderer2
            // draws on the same bitmap.
            Graphics canvas = Graphics.fromImage(bitmap);
            try {
                canvas.clear(CaseOption.getWhite().copy());
            } finally {
                if (canvas != null) {
                    canvas.dispose();
                }
            }

            GraphicsRenderer2 graphics = new GraphicsRenderer2(bitmap, portion_bounds[0].getWidth(), portion_bounds[0].getHeight());
            try {
                // Pure translation by minus the padded origin, so the top-left of
                // portion_bounds[0] lands on the bitmap's origin; in the example above, (-10, -15)
                // maps to (0, 0).
                ShapeSource m = new ShapeSource(1, 0, 0, 1, -portion_bounds[0].getX(), -portion_bounds[0].getY());
                graphics.setTransform(m);
                applyPortionEffects(graphics, measureGraphics, paths, measureRect.copy(), forceFittingRender, true);
            } finally {
                if (graphics != null) {
                    graphics.dispose();
                }
            }

        } finally {
            if (measureGraphics != null) {
                measureGraphics.dispose();
            }
        }

        // The bounds were computed in shape-local coordinates, so adding the shape's x and y
        // places the returned rectangle on the slide.
        portion_bounds[0].offset(shape.getX(), shape.getY());
        return bitmap;
    }

    /**
     * Performs the same layout as renderFrame, but with a caller-chosen frame rectangle, and draws
     * nothing. It returns one path per run, stores the recorded run styles in runs[0] with the
     * same indexes as the paths, and lets the converter write the text bounds straight into the
     * caller's bounds array.
     */
    public static PathData[] layoutAndCollect(GraphicsRenderer graphics, SlideRenderContext renderContext, GeometryShape shape, TextFrame frame, ShapeFrame shapeRectangle, ShapeSource matrix, List<TextRunStyle>[] runs, RectangleF[] bounds) {
        Presentation.setFontsLocked(shape.getPresentation().getFontsManager().getFontData(), false);
        com.aspose.slides.presetgeometry.ShapeCollection context = new com.aspose.slides.presetgeometry.ShapeCollection();

        com.aspose.slides.presetgeometry.ShapeContext transform = getShapeFrameTransform(shapeRectangle);
        com.aspose.slides.presetgeometry.ShapeItem metrics = new com.aspose.slides.presetgeometry.ShapeItem(context, null, createGeometry(shape, transform));

        copyParagraphs(frame, metrics.getTextLayout());

        PathRecorder measureGraphics = new PathRecorder(graphics.getLineCap(), graphics.getLineJoin(), graphics.getTextScale() / 8.0F, graphics.getStrokeWidth() / 8.0F);
        PathData[] paths = null;
        try {

            ShapeSource m = matrix.copy();
            float angle = (float) -transform.getRotation() / 60000;
            m.rotateAt(metrics.getTextLayout().getParagraphFormat().isRightToLeft() ? angle + 180 : angle, new PointF((float) (transform.getOffset().getX() + transform.getSize().getWidth() / 2) / 12700.0F, (float) (transform.getOffset().getY() + transform.getSize().getHeight() / 2) / 12700.0F), 1);
            ShapeSource matrixmat = matrix.copy();
            matrixmat.translate(-m.getOffsetX(), -m.getOffsetY());

            measureGraphics.setTransform(m);
            frame.layout.render(measureGraphics, renderContext);

            CharPathConverter.setLayout(metrics.getTextLayout(), measureGraphics.getPaths(), measureGraphics.getPoints());
            paths = CharPathConverter.computeCharPaths(metrics.getTextLayout(), bounds);


            // The style list has the same order as the returned paths, so callers can pair
            // runs[0].get_Item(i) with paths[i].
            runs[0] = measureGraphics.getItems();

            measureGraphics.close();

        } finally {
            if (measureGraphics != null) {
                measureGraphics.dispose();
            }
        }

        return paths;
    }

    /**
     * A null shadow draws nothing. A blur radius above 1 with both scales at most 110 goes to
     * ShadowEffectRenderer.render. Any other shadow is drawn as a transformed copy of the glyph
     * filled with the shadow colour. The else branch casts shadow to OuterShadowEffectData, so
     * that branch needs that concrete type.
     */
    private void renderShadow(IOuterShadowEffectiveData shadow, PathData charPath, TextRunStyle style, RectangleF measureRect, GraphicsRenderer graphics) {
        if (shadow == null) {
            return;
        }

        if (shadow.getBlurRadius() > 1.0 && shadow.getScaleHorizontal() <= 110.0 && shadow.getScaleVertical() <= 110.0) {
            ShadowEffectRenderer effectRenderer1 = new ShadowEffectRenderer(shadow);
            PathData paths1 = ValueConverter.castTo(charPath.deepClone(), PathData.class);
            try {
                effectRenderer1.render(graphics, charPath, style);
            } finally {
                if (paths1 != null) {
                    paths1.dispose();
                }
            }
        } else {
            ShadowEffectRenderer effectRenderer = new ShadowEffectRenderer(shadow);
            PathData paths = ValueConverter.castTo(charPath.deepClone(), PathData.class);
            try {
                // The transform is applied to a deep clone, so charPath keeps its geometry for the
                // fill pass that follows.
                paths.transform(effectRenderer.computeTransform(style, measureRect.copy(), Float.NaN, false));

                // The shadow's opacity is scaled by the glyph fill's opacity. A fill alpha of 128
                // gives 0.502, and a shadow alpha of 200 then gives about 100.4 before the integer
                // conversion.
                float alpha = (float) (style.getFillState().getFillColor().getA() & 255) / 255;
                int a = ValueConverter.toInt32((float) (((OuterShadowEffectData) shadow).buildShadowColor().getA() & 255) * alpha, 13);
                // fromArgb keeps the shadow colour's RGB and replaces only its alpha with the
                // scaled value.
                CaseOption shadowColor = CaseOption.fromArgb(a, ((OuterShadowEffectData) shadow).buildShadowColor().copy()).copy();

                graphics.drawPath(paths, null, new FillFormatCore(shadowColor.copy()));
            } finally {
                if (paths != null) {
                    paths.dispose();
                }
            }
        }

    }

    @Override
    public final void dispose() {
        // disposing is true here, so the owned render context is released; suppressFinalize
        // follows the usual dispose pattern.
        disposeInternal(true);
        GC.suppressFinalize(this);
    }

    /**
     * Releases owned resources only when disposing is true; the disposed flag is set either way,
     * so later calls do nothing.
     */
    private void disposeInternal(boolean disposing) {
        if (!this.disposed) {
            if (disposing) {
                if (renderContext != null) {
                    renderContext.dispose();
                }
            }
            disposed = true;
        }
    }

    /**
     * Canvas drawing always paints fills and strokes, so forceFittingRender is false.
     */
    private void applyEffects(GraphicsRenderer graphics, PathRecorder measureItems, PathData[] paths, RectangleF measureRect) {
        applyPortionEffects(graphics, measureItems, paths, measureRect.copy(), false, false);
    }

    /**
     * paths[i] is paired with the recorder's i-th run style, so the style list must have at least
     * as many items as there are paths. Paths with one point or fewer are skipped in both passes.
     */
    private void applyPortionEffects(GraphicsRenderer graphics, PathRecorder measureItems, PathData[] paths, RectangleF measureRect, boolean forceFittingRender, boolean roundThickness) {
        // First pass: shadows, glows and reflections for every run, so all of them sit under every
        // glyph painted in the second pass.
        for (int i = 0; i < paths.length; i++) {
            PathData charPath = paths[i];

            TextRunStyle style = measureItems.getItems().get_Item(i);

            if (charPath.getPointCount() > 1 && style.hasShadow()) {
                // Both the inherited and the run's own outer shadow are tried; renderShadow
                // returns at once for whichever is null.
                renderShadow(style.inheritedOuterShadowEffect, charPath, style, measureRect.copy(), graphics);
                renderShadow(style.outerShadowEffect, charPath, style, measureRect.copy(), graphics);
            }

            if (charPath.getPointCount() > 1 && style.hasGlowEffect()) {
                GlowRenderer converter = new GlowRenderer(style.glowEffect);
                converter.render(graphics, charPath, style.getFillState(), style.getLineFormat());
            }
            if (charPath.getPointCount() > 1 && style.hasReflectionEffect()) {
                OuterShadowRenderer2 converter = new OuterShadowRenderer2(style.reflectionEffect);
                // The reflection is anchored at the top-left of the whole text bounds, not of the
                // individual glyph.
                converter.renderShadow(graphics, charPath, style, new PointF(measureRect.getX(), measureRect.getY()));
            }
        }

        // Second pass: fills, strokes and inner shadows, painted on top of the effects from the
        // first pass.
        for (int i = 0; i < paths.length; i++) {
            PathData charPath = paths[i];

            if ((charPath.getPointCount() > 1)) {
                TextRunStyle style = measureItems.getItems().get_Item(i);

                if (ValueConverter.isInstanceOf(style.getFillState(), GradientFill.class)) {
                    // Gradient fills and gradient lines are stretched over the whole text bounds,
                    // so one gradient spans all glyphs instead of restarting on each one.
                    ValueConverter.castTo(style.getFillState(), GradientFill.class).setBounds(measureRect.copy());
                }
                if (ValueConverter.isInstanceOf(style.getLineFormat().fillData, GradientFill.class)) {
                    ValueConverter.castTo(style.getLineFormat().fillData, GradientFill.class).setBounds(measureRect.copy());
                }

                // With forceFittingRender set, the glyph body is skipped while its inner shadow is
                // still drawn.
                if (!forceFittingRender) {
                    graphics.drawPath(charPath, style.getLineFormat(), style.getFillState());
                }

                if (charPath.getPointCount() > 1 && style.hasInnerShadowEffect()) {
                    ScaledInnerShadowRenderer converter = new ScaledInnerShadowRenderer(style.innerShadowEffect);
                    converter.render(graphics, charPath, style);
                }
            }
        }

    }

    /**
     * A null frame adds nothing to the block. Each paragraph becomes a layout paragraph carrying
     * its effective alignment, tab size, font alignment and margins (×12700), and each portion
     * becomes a PathInstruction with its raw text and an effective-format copy. An auto-size frame
     * with a text warp also gets a warp shape set on the block.
     */
    private static void copyParagraphs(TextFrame frame, com.aspose.slides.presetgeometry.TextLayout2 block) {
        if (frame != null) {
            boolean wrapText = frame.getTextFrameFormat().getEffectiveData().getWrapText();
            String[] numbers = null;
            int indx = 0;

            // Bullet text is built only for wrapped frames, one string per paragraph; numbers
            // stays null otherwise, which is why every use below is gated on wrapText.
            if (wrapText) {
                IParagraphCollection paragraphs = frame.getParagraphs();
                ParagraphItem[] accs = new ParagraphItem[paragraphs.getCount()];

                for (int i = 0; i < paragraphs.getCount(); i++) {
                    // The cast means every item in the collection must be a Paragraph.
                    accs[i] = new ParagraphWrapper((Paragraph) paragraphs.get_Item(i));
                }

                numbers = ParagraphTextBuilder.build(ArrayHelper.asGenericList(accs), paragraphs.getCount(), false);
            }

            Iterator paragraphIterator = frame.getParagraphs().iterator();
            try {
                while (paragraphIterator.hasNext()) {
                    Paragraph paragraph = (Paragraph) paragraphIterator.next();
                    com.aspose.slides.presetgeometry.Paragraph drawParagraph = new com.aspose.slides.presetgeometry.Paragraph();
                    IParagraphFormatEffectiveData formatData = paragraph.getParagraphFormat().getEffective();
                    com.aspose.slides.presetgeometry.ParagraphFormat paragraphFormat = drawParagraph.getProperties();
                    paragraphFormat.setAlignment(formatData.getAlignment());
                    paragraphFormat.setDefaultTabSize(formatData.getDefaultTabSize());
                    paragraphFormat.setFontAlignment(formatData.getFontAlignment());
                    paragraphFormat.setMarginLeft(formatData.getMarginLeft() * 12700.0F);
                    paragraphFormat.setMarginRight(formatData.getMarginRight() * 12700.0F);
                    // The indent is set equal to the left margin already scaled above.
                    paragraphFormat.setIndent(paragraphFormat.getMarginLeft());
                    // indx advances in step with the paragraph iterator, so numbers[indx] is the
                    // bullet string built for this same paragraph; a null or empty string leaves
                    // it without a bullet.
                    if (wrapText && !StringHelper.isNullOrEmpty(numbers[indx])) {
                        paragraphFormat.setBullet(new com.aspose.slides.internal.geometry2.TextContent(numbers[indx]));
                    }

                    indx++;

                    // The paragraph is added before its portions are filled in; the portions are
                    // added to the same object, so ordering here does not lose them.
                    block.addParagraph(drawParagraph);

                    Iterator portionIterator = paragraph.getPortions().iterator();
                    try {
                        while (portionIterator.hasNext()) {
                            Portion portion = (Portion) portionIterator.next();
                            IPortionFormatEffectiveData formatData2 = portion.getPortionFormat().getEffective();

                            com.aspose.slides.internal.geometry2.TextContext portionFormat = new com.aspose.slides.internal.geometry2.TextContext();
                            portionFormat.setAlternativeLanguageId(formatData2.getAlternativeLanguageId());
                            portionFormat.setBold(formatData2.getFontBold());
                            portionFormat.setCapType(formatData2.getTextCapType());
                            // The complex-script font is dropped only when its name is null, while
                            // the east-asian, latin and symbol fonts below are dropped when the
                            // name equals the empty string.
                            portionFormat.setComplexScriptFont(formatData2.getComplexScriptFont().getFontName() != null ? new FontData(formatData2.getComplexScriptFont().getFontName()) : null);
                            portionFormat.setEastAsianFont(!StringHelper.equalsValue(formatData2.getEastAsianFont().getFontName(), StringHelper.EMPTY) ? new FontData(formatData2.getEastAsianFont().getFontName()) : null);
                            portionFormat.setFill(createFill(formatData2.getFillFormat()));
                            // The layout's width property receives the effective font height
                            // multiplied by 100; the cast needs the concrete
                            // EffectivePortionFormat.
                            portionFormat.setWidth(((EffectivePortionFormat) formatData2).getFontHeightValue() * 100);
                            portionFormat.setItalic(formatData2.getFontItalic());
                            portionFormat.setKumimoji(formatData2.getKumimoji());
                            portionFormat.setLanguageId(formatData2.getLanguageId());
                            portionFormat.setLatinFont(!StringHelper.equalsValue(formatData2.getLatinFont().getFontName(), StringHelper.EMPTY) ? new FontData(formatData2.getLatinFont().getFontName()) : null);
                            portionFormat.setLineFill(createLineFill(formatData2.getLineFormat().getFillFormat()));
                            portionFormat.setLineFormat(new com.aspose.slides.internal.geometry2.LineFormatData());
                            copyLineFormat(formatData2.getLineFormat(), portionFormat.getLineFormat());
                            portionFormat.setNormaliseHeight(formatData2.getNormaliseHeight());
                            portionFormat.setStrikethroughType(formatData2.getStrikethroughType());
                            portionFormat.setSymbolFont(!StringHelper.equalsValue(formatData2.getSymbolFont().getFontName(), StringHelper.EMPTY) ? new FontData(formatData2.getSymbolFont().getFontName()) : null);
                            portionFormat.setUnderline(formatData2.getFontUnderline());

                            com.aspose.slides.presetgeometry.PathInstruction drawPortion = new com.aspose.slides.presetgeometry.PathInstruction(portion.getRawText(), portionFormat);

                            drawParagraph.addPortion(drawPortion);
                        }
                    } finally {
                        // Iterators are disposed only when they implement IDisposable; the same
                        // pattern closes every loop in this file.
                        if (ValueConverter.isInstanceOf(portionIterator, IDisposable.class)) {
                            ((IDisposable) portionIterator).dispose();
                        }
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(paragraphIterator, IDisposable.class)) {
                    ((IDisposable) paragraphIterator).dispose();
                }
            }

            TextEffectData textEffects = frame.getTextFrameFormat().getTransformInternal();
            // An effect type of -1 means no warp, and a warp applies only when the frame
            // auto-sizes.
            if (frame.isAutoSize() && textEffects.getEffectType() != -1) {
                com.aspose.slides.presetgeometry.TextWarpShape shape = com.aspose.slides.presetgeometry.TextWarpShape.create(textEffects.getEffectType());

                if (textEffects.elements != null) {
                    Iterator attributeIterator = textEffects.attributes.iterator();
                    try {
                        while (attributeIterator.hasNext()) {
                            KeyValuePair pair = (KeyValuePair) attributeIterator.next();
                            // Each attribute maps a warp adjust name to a one-based index into
                            // elements, hence the minus 1; an index of 1 reads elements[0].
                            double propVal = textEffects.elements[((Integer) pair.getValue()).intValue() - 1].getMilliseconds();
                            shape.getAdjustValues().setAdjustValue((String) pair.getKey(), propVal);
                        }
                    } finally {
                        if (ValueConverter.isInstanceOf(attributeIterator, IDisposable.class)) {
                            ((IDisposable) attributeIterator).dispose();
                        }
                    }
                }
                block.getParagraphFormat().setShape(shape);
            }
        }
    }

    /**
     * NotDefined leaves the dash unset, Custom installs a new DashStopList, and any other style
     * becomes a DashPreset of that style. Miter limit and width are scaled by 12700, while
     * arrowhead type, length and width are copied unchanged.
     */
    private static void copyLineFormat(ILineFormatEffectiveData lineFormat, com.aspose.slides.internal.geometry2.LineFormatData lineFormatData) {
        lineFormatData.setJoinStyle(lineFormat.getJoinStyle());

        if (lineFormat.getDashStyle() != LineDashStyle.NotDefined) {
            if (lineFormat.getDashStyle() == LineDashStyle.Custom) {
                com.aspose.slides.presetgeometry.DashStopList dash = new com.aspose.slides.presetgeometry.DashStopList();
                lineFormatData.setDash(dash);
            } else {
                lineFormatData.setDash(new com.aspose.slides.presetgeometry.DashPreset(lineFormat.getDashStyle()));
            }
        }

        lineFormatData.setMiterLimit(lineFormat.getMiterLimit() * 12700.0F);
        lineFormatData.setWidth(lineFormat.getWidth() * 12700.0);

        lineFormatData.setAlignment(lineFormat.getAlignment());
        lineFormatData.setCapStyle(lineFormat.getCapStyle());
        lineFormatData.setStyle(lineFormat.getStyle());

        lineFormatData.getBeginArrowhead().setType(lineFormat.getBeginArrowheadStyle());
        lineFormatData.getBeginArrowhead().setLength(lineFormat.getBeginArrowheadLength());
        lineFormatData.getBeginArrowhead().setWidth(lineFormat.getBeginArrowheadWidth());

        lineFormatData.getEndArrowhead().setType(lineFormat.getEndArrowheadStyle());
        lineFormatData.getEndArrowhead().setLength(lineFormat.getEndArrowheadLength());
        lineFormatData.getEndArrowhead().setWidth(lineFormat.getEndArrowheadWidth());
    }

    /**
     * Replays a PathData into the geometry builder with point coordinates scaled by 12700. The low
     * two bits of each type byte pick the segment kind, and bit 0x80 closes the figure after that
     * point.
     */
    private static void buildPath(PathData path, com.aspose.slides.presetgeometry.GeometryPath builder) {
        PointF[] points = path.getPathPoints();
        byte[] bypes = path.getPathTypes();
        int count = path.getPointCount();
        for (int i = 0; i < count; i++) {
            byte b = bypes[i];

            // A type of exactly 0 starts a figure. Its low bits are 0, so neither segment branch
            // below adds anything for the same point.
            if (b == 0) {
                com.aspose.slides.presetgeometry.PathPoint2 startPoint = toPoint(points[i].copy()).copy();
                builder.moveTo(startPoint.getX(), startPoint.getY());
            }

            // A Bezier marker consumes three points, the current one and the next two, with i
            // advanced twice here and once more by the loop. The data must therefore hold two more
            // points after it.
            if ((b & 0xFF & 3) == 3) {
                com.aspose.slides.presetgeometry.PathPoint2 pt0 = toPoint(points[i].copy()).copy(); // current point
                com.aspose.slides.presetgeometry.PathPoint2 bezpt0 = new com.aspose.slides.presetgeometry.PathPoint2(pt0.getX(), pt0.getY());
                i++;
                // Each following point is copied into pt0, and the next curve point is built from
                // it.
                toPoint(points[i].copy()).copyTo(pt0);

                com.aspose.slides.presetgeometry.PathPoint2 bezpt1 = new com.aspose.slides.presetgeometry.PathPoint2(pt0.getX(), pt0.getY());
                i++;
                toPoint(points[i].copy()).copyTo(pt0);

                // The type is reread from the third control point so that a close flag stored
                // there is honoured by the check below.
                b = bypes[i];
                com.aspose.slides.presetgeometry.PathPoint2 bezpt2 = new com.aspose.slides.presetgeometry.PathPoint2(pt0.getX(), pt0.getY());
                builder.cubicTo(bezpt0.copy(), bezpt1.copy(), bezpt2.copy());
            } else if ((b & 0xFF & 1) == 1) {
                com.aspose.slides.presetgeometry.PathPoint2 point = toPoint(points[i].copy()).copy();
                builder.lineTo(point.getX(), point.getY());
            }

            if ((b & 0xFF & 0x80) == 128) {
                builder.close();
            }
        }
    }

    /**
     * Custom and NotDefined shapes are rebuilt from their geometry elements; every other shape
     * type comes from the preset factory with its adjust values copied by name.
     */
    private static com.aspose.slides.presetgeometry.GeometryBase createGeometry(GeometryShape shape, com.aspose.slides.presetgeometry.ShapeContext transform) {
        if (shape.getShapeType() == ShapeType.Custom || shape.getShapeType() == ShapeType.NotDefined) {
            double rotation = transform.getOffset().getX();
            double rotation2 = transform.getOffset().getY();
            double rotation3 = transform.getSize().getWidth();
            double rotation4 = transform.getSize().getHeight();
            com.aspose.slides.presetgeometry.GeometryPath path = new com.aspose.slides.presetgeometry.GeometryPath(transform);
            // Elements are produced for a box at (0, 0) whose size is the transform size divided
            // back by 12700, and only elements of type 0 become sub-paths.
            for (ShapeElement element : shape.getGeometry().createElements(shape, 0, 0, (float) rotation3 / 12700.0F, (float) rotation4 / 12700.0F)) {
                if (element.getType() == 0) {
                    // Each sub-path is opened at the full transform size, with the element's fill
                    // source translated by mapPathCommand before its points are replayed.
                    path.addArc(transform.getSize().getWidth(), transform.getSize().getHeight(), mapPathCommand(element.getFillSource()), false, true);
                    buildPath(element.getPathData(), path);
                }
            }

            return path;
        } else {
            com.aspose.slides.presetgeometry.PresetShapeBase geom = com.aspose.slides.presetgeometry.PresetShapeFactory.create(shape.getShapeType(), transform);
            AdjustValueCollection adjusstVals = (AdjustValueCollection) shape.getAdjustments();
            for (int i = 0; i < adjusstVals.size(); i++) {
                AdjustValue adj = adjusstVals.getValueAt(i);
                geom.getAdjustValues().setValue(adj.getName(), adj.getMilliseconds());
            }

            return geom;
        }
    }

    private static com.aspose.slides.presetgeometry.BaseElement createLineFill(ILineFillFormatEffectiveData lineFillFormatData) {
        // A colour is read only for solid line fills and a gradient only for gradient fills; other
        // types pass CaseOption.EMPTY and null, which createFillByType does not read for them.
        return createFillByType(lineFillFormatData.getFillType(), (lineFillFormatData.getFillType() == FillType.Solid ? ((FillFormatAdapter) lineFillFormatData).getSolidFillColor() : CaseOption.EMPTY).copy(), lineFillFormatData.getFillType() == FillType.Gradient ? lineFillFormatData.getGradientFormat() : null, lineFillFormatData.getRotateWithShape());
    }

    private static com.aspose.slides.presetgeometry.BaseElement createFill(IFillFormatEffectiveData fillFormatData) {
        // Same selection as createLineFill, but the solid colour comes from
        // FillFormatData2.hasFontSchemeChanged, which returns the colour value passed on.
        return createFillByType(fillFormatData.getFillType(), (fillFormatData.getFillType() == FillType.Solid ? ((FillFormatData2) fillFormatData).hasFontSchemeChanged() : CaseOption.EMPTY).copy(), fillFormatData.getFillType() == FillType.Gradient ? fillFormatData.getGradientFormat() : null, fillFormatData.getRotateWithShape());
    }

    /**
     * NotDefined and NoFill give a presetgeometry.GradientFill object, Solid uses the given
     * colour, Gradient builds stops from the gradient, and Pattern and Picture become solid black.
     * Any other type returns null.
     */
    private static com.aspose.slides.presetgeometry.BaseElement createFillByType(byte type, CaseOption color, IGradientFormatEffectiveData gradient, boolean rotateWithShape) {
        com.aspose.slides.presetgeometry.BaseElement fillDesc = null;
        switch (type) {
            case FillType.NotDefined:
            case FillType.NoFill:
                fillDesc = new com.aspose.slides.presetgeometry.GradientFill();
                break;
            case FillType.Solid:
                fillDesc = new com.aspose.slides.presetgeometry.ShadeFillStyle(toColor(color.copy()));
                break;
            case FillType.Gradient:
                fillDesc = createGradientFill(gradient, rotateWithShape);
                break;
            case FillType.Pattern:
            case FillType.Picture:
                fillDesc = new com.aspose.slides.presetgeometry.ShadeFillStyle(com.aspose.slides.presetgeometry.FloatRectangle.fromRgb(0, 0, 0));
                break;
            default:
                break;
        }

        return fillDesc;
    }

    /**
     * Each channel is divided by 255 into 0–1 and passed in R, G, B, A order; 255 becomes 1.0 and
     * 128 about 0.502.
     */
    private static com.aspose.slides.presetgeometry.FloatRectangle toColor(CaseOption color) {
        float cf = 255f;
        return new com.aspose.slides.presetgeometry.FloatRectangle((float) (color.getR() & 0xff) / cf, (float) (color.getG() & 0xff) / cf, (float) (color.getB() & 0xff) / cf, (float) (color.getA() & 0xff) / cf);
    }

    /**
     * Linear gradients take the angle multiplied by 60000 and the scaled flag; every other shape
     * kind becomes a path gradient with that kind set. In both cases stop positions are multiplied
     * by 100, and an empty stop list gives a gradient with no stops.
     */
    private static com.aspose.slides.internal.geometry2.GradientData createGradientFill(IGradientFormatEffectiveData gradient, boolean rotateWithShape) {
        com.aspose.slides.internal.geometry2.GradientData gradientFill = null;

        if (gradient.getGradientShape() == GradientShapeKind.LINEAR) {
            com.aspose.slides.internal.geometry2.LinearGradientData linear = new com.aspose.slides.internal.geometry2.LinearGradientData(gradient.getLinearGradientAngle() * 60000, gradient.getLinearGradientScaled());
            Iterator stopIterator = gradient.getGradientStops().iterator();
            try {
                while (stopIterator.hasNext()) {
                    IGradientStopEffectiveData stop = (IGradientStopEffectiveData) stopIterator.next();
                    // The stop colour needs the concrete GradientStopEffectiveData to reach its
                    // internal colour.
                    linear.getStops().add(new com.aspose.slides.internal.geometry2.GradientStop(toColor(((GradientStopEffectiveData) stop).getInternalColor()), stop.getPosition() * 100));
                }
            } finally {
                if (ValueConverter.isInstanceOf(stopIterator, IDisposable.class)) {
                    ((IDisposable) stopIterator).dispose();
                }
            }
            gradientFill = linear;
        } else {
            com.aspose.slides.internal.geometry2.PathGradientData path = new com.aspose.slides.internal.geometry2.PathGradientData();
            path.setShape(gradient.getGradientShape());
            Iterator stopIterator = gradient.getGradientStops().iterator();
            try {
                while (stopIterator.hasNext()) {
                    IGradientStopEffectiveData stop = (IGradientStopEffectiveData) stopIterator.next();
                    path.getStops().add(new com.aspose.slides.internal.geometry2.GradientStop(toColor(((GradientStopEffectiveData) stop).getInternalColor()), stop.getPosition() * 100));
                }
            } finally {
                if (ValueConverter.isInstanceOf(stopIterator, IDisposable.class)) {
                    ((IDisposable) stopIterator).dispose();
                }
            }
            gradientFill = path;
        }

        // Tile flip and rotate-with-shape apply to both kinds, which is why they are set after the
        // branch.
        gradientFill.setTileFlip(gradient.getTileFlip());
        gradientFill.setRotateWithShape(rotateWithShape);

        return gradientFill;
    }

    /**
     * Scales by the same 12700 used for frame offsets and sizes, so path points line up with the
     * geometry transform.
     */
    private static com.aspose.slides.presetgeometry.PathPoint2 toPoint(PointF point) {
        return new com.aspose.slides.presetgeometry.PathPoint2(point.getX() * 12700.0F, point.getY() * 12700.0F);
    }

    /**
     * Any NaN or infinite coordinate returns a default context. Otherwise position and size are
     * multiplied by 12700 and rotation by 60000, so x = 10 becomes 127000 and a rotation of 30
     * becomes 1800000.
     */
    private static com.aspose.slides.presetgeometry.ShapeContext getShapeFrameTransform(ShapeFrame shapeFrame) {
        float x = shapeFrame.getX();
        float y = shapeFrame.getY();
        float width = shapeFrame.getWidth();
        float height = shapeFrame.getHeight();

        if (SingleHelper.isNaNOrInfinite(x) || SingleHelper.isNaNOrInfinite(y) || SingleHelper.isNaNOrInfinite(width) || SingleHelper.isNaNOrInfinite(height)) {
            return new com.aspose.slides.presetgeometry.ShapeContext();
        }
        return new com.aspose.slides.presetgeometry.ShapeContext(new com.aspose.slides.presetgeometry.LinePosition(x * 12700.0F, y * 12700.0F), new com.aspose.slides.presetgeometry.Extent(width * 12700.0F, height * 12700.0F), shapeFrame.getRotation() * 60000);
    }

    /**
     * Translates element fill source codes: 0→5, 2→3, 3→4, 4→1, 5→2, and any other value, 1
     * included, maps to 0.
     */
    private static int mapPathCommand(byte i) {
        switch (i) {
            case 0:
                return 5;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 1;
            case 5:
                return 2;
            default:
                return 0;
        }
    }
}
