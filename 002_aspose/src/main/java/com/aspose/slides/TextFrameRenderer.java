/*
 * Records drawing calls as a list of vector runs instead of painting pixels: paths, rectangles,
 * images and text runs each become an element appended to one shared run list. Each element gets a
 * clone of the current transform, while the list's own transform scales the page's pixel size to
 * the target size. Glyph and rectangle calls first store the current fill, stroke and bounds in
 * fields, then pass through one common emitter. Text layout reduces the fill to a single color and
 * produces an optional shadow run, a main run and underlines. Hyperlinks use the bounds stored by
 * the latest drawing call, so bounds must be set before a link target is built.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.TextMeasurer;
import com.aspose.slides.drawing.UnitConverter;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.elements.ShapeAdjustValue;
import com.aspose.slides.drawing.paint.FillSpec;
import com.aspose.slides.drawing.paint.FontSpec;
import com.aspose.slides.drawing.paint.PaintColor;
import com.aspose.slides.drawing.paint.PictureFillSpec;
import com.aspose.slides.drawing.paint.SolidFillSpec;
import com.aspose.slides.drawing.paint.StrokeSpec;
import com.aspose.slides.drawing.paint.TextureFillSpec;
import com.aspose.slides.CropRect;
import com.aspose.slides.gradientfill.BitmapUtil;
import com.aspose.slides.gradientfill.MetafileConverter;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.exceptions.UriFormatException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.RectI;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.SpacedTextAttributes;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

class TextFrameRenderer extends ShapeComponent {
    private final float width;
    private final float height;
    private Dimension2 pageSize = new Dimension2();
    /**
     * Last fill taken from a render state; emitRunWithFlags reads it when a run is marked as
     * filled.
     */
    private FillSpec brush;
    /**
     * Last stroke taken from a layout context; read together with brush when a run is marked as
     * stroked.
     */
    private StrokeSpec pattern;
    private AffineMatrix transform;
    /**
     * Collects every emitted element in call order; initScale gives the list itself a scale
     * transform.
     */
    private Link runList = new Link();
    private IHyperlink clickLink;
    private IHyperlink hoverLink;
    /**
     * Ensures a hover link is attached to only one emitted path; it is reset whenever the hover
     * link is set or cleared.
     */
    private boolean hoverLinkApplied;
    private final boolean convertMetafiles;
    /**
     * Pixel-area ceiling used by clampSize.
     */
    private static final int MAX_PIXEL_AREA = 2097152;
    /**
     * Bounds of the most recent drawing call; createLinkTarget copies them, so link areas follow
     * the last drawn shape or text run.
     */
    private Bounds bounds = new Bounds();
    private final FontResolver2 fontsManager;
    private final boolean resolveUrls;

    /**
     * Throws ArgumentNullException when fontsManager is null. The pixel size is kept as pageSize,
     * while width and height are returned unchanged by getWidth and getHeight.
     */
    TextFrameRenderer(int widthPx, int heightPx, float width, float height, boolean convertMetafiles, boolean resolveUrls, FontResolver2 fontsManager) {
        super((Bitmap) null);
        if (fontsManager == null) {
            throw new ArgumentNullException("fontsManager");
        }
        this.resolveUrls = resolveUrls;
        this.fontsManager = fontsManager;
        this.width = width;
        this.height = height;
        this.convertMetafiles = convertMetafiles;
        // The pixel size is converted to points and passed to initScale, so the run list maps
        // pixel coordinates onto this point size.
        Dimension2 size = new Dimension2((float) UnitConverter.toPoints(widthPx, 72.0),
                (float) UnitConverter.toPoints(heightPx, 72.0));
        this.pageSize = new Dimension2(widthPx, heightPx);
        this.transform = new AffineMatrix();
        this.bounds = new Bounds(0.0f, 0.0f, 0.0f, 0.0f);
        initScale(size.copy());
    }

    @Override
    public void renderGlyphs(GraphicsPath src, LayoutContext ctx, RenderState state) {
        boolean isPattern = false;
        boolean hasBrush = false;
        // Stores the path's integer-rounded bounds so that any link attached later covers the
        // glyph outline.
        Bounds.fromRectangle(RectI.round(src.getBounds())).copyTo(this.bounds);
        int emphasis = 0;
        if (state != null && state.getFillKind() != 0) {
            this.brush = state.getFill();
            // A texture fill is turned into a picture fill here; any other fill is returned
            // unchanged.
            this.brush = transformPath(this.brush, state);
            hasBrush = true;
        }
        if (ctx != null && ctx.hasStroke()) {
            // Only a plain stroke, with dash style 0 and alignment 0, is emitted as a stroke. Any
            // other stroke is converted into an outline shape first.
            if (ctx.getDashStyle() == 0 && ctx.getAlignment() == 0) {
                this.pattern = ctx.getStroke();
                isPattern = true;
            } else {
                // Strokes that cannot be emitted directly are widened into an outline and filled.
                src.widen(ctx.getPen());
                // Without a render state, the widened outline is filled with the pen's color,
                // emphasis 1 is recorded and any earlier stroke is dropped, so the run is painted
                // as a fill only.
                if (state == null) {
                    this.brush = new SolidFillSpec(PaintColor.fromColor(ctx.getColor().copy()));
                    hasBrush = true;
                    this.pattern = null;
                    emphasis = 1;
                }
            }
        }
        Point2[] points = src.getPoints();
        byte[] rawTypes = src.getPointTypes();
        int[] types = new int[rawTypes.length];
        for (int ti = 0; ti < rawTypes.length; ti++) {
            // Point types arrive as signed bytes; masking with 0xFF keeps the 0x80 close flag as a
            // positive bit.
            types[ti] = rawTypes[ti] & 0xFF;
        }
        List<PathFigureData> segments = new List<>();
        PathFigureData current = null;
        for (int pi = 0; pi < types.length; pi++) {
            // A type of 0 starts a new figure. Points that come before the first start point have
            // no figure, so they are skipped.
            if (types[pi] == 0) {
                current = new PathFigureData();
                segments.addItem(current);
            }
            if (current != null) {
                // If any point in a figure carries the 0x80 flag, the whole figure is marked
                // closed.
                if ((types[pi] & 0x80) == 0x80) {
                    current.setClosed(true);
                }
                current.addPoint(points[pi].copy(), types[pi]);
            }
        }
        Directive path = new Directive();
        Iterator<PathFigureData> iterator = segments.iterator();
        try {
            while (iterator.hasNext()) {
                PathFigureData segment = iterator.next();
                // PathWriter receives the directive in a one-element array so it can replace it;
                // the result is read back and reused for the next figure, which merges all figures
                // into one path.
                final Directive[] pathBox = { path };
                PathWriter.writePath(pathBox, segment.getAnchorsArray(), segment.getTypesArray(), segment.isClosed());
                path = pathBox[0];
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable.
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        emitRunWithFlags(path, isPattern, hasBrush, emphasis);
    }

    @Override
    public void drawGlyphImage(ImageBase image, int x, int y) {
        // The image keeps its own pixel size; only its position comes from x and y.
        Dimension2 size = new Dimension2(image.getWidth(), image.getHeight());
        Link last = new Link();
        byte[] bytes;
        com.aspose.slides.ms.pbdb106a0.fileio.ByteStream stream = new com.aspose.slides.ms.pbdb106a0.fileio.ByteStream();
        try {
            // The image is always re-encoded as PNG, whatever its source format, and the stream is
            // disposed even if saving fails.
            image.save(stream, ImageFormat.getPng());
            bytes = stream.toArray();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
        last.add(new ImageElement(new Point2(x, y), size.copy(), bytes, new CropRect(0.0, 0.0, 0.0, 0.0)));
        // The transform is cloned, so a later setTransform does not move elements that were
        // already emitted.
        last.setTransform(getTransform().clone());
        this.runList.add(last);
    }

    @Override
    public void drawRect(RectI rect, LayoutContext ctx, RenderState state) {
        // Converts the integer rectangle to float bounds and goes through the same path as
        // drawRectWithState.
        drawRectWithState(new Bounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()).copy(), ctx, state);
    }

    @Override
    public void drawRectWithState(Bounds r1, LayoutContext ctx, RenderState state) {
        r1.copyTo(this.bounds);
        boolean patterned = false;
        boolean hasBrush = false;
        if (state != null && state.getFillKind() != 0) {
            this.brush = state.getFill();
            this.brush = transformPath(this.brush, state);
            hasBrush = true;
        }
        if (ctx != null && ctx.hasStroke()) {
            this.pattern = ctx.getStroke();
            patterned = true;
        }
        emitRuns(Directive.fromBounds(r1.copy()), patterned, hasBrush);
    }

    @Override
    public void paintRect(RectI rect, LayoutContext ctx, RenderState state) {
        paintRectWithState(new Bounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()).copy(), ctx, state);
    }

    @Override
    public void paintRectWithState(Bounds bounds, LayoutContext ctx, RenderState state) {
        bounds.copyTo(this.bounds);
        boolean patterned = false;
        boolean hasBrush = false;
        if (state != null && state.getFillKind() != 0) {
            this.brush = state.getFill();
            this.brush = transformPath(this.brush, state);
            hasBrush = true;
        }
        if (ctx != null && ctx.hasStroke()) {
            this.pattern = ctx.getStroke();
            patterned = true;
        }
        emitRuns(Directive.fromBounds(bounds.copy()), patterned, hasBrush);
    }

    @Override
    public void drawPictureRect(IPPImage image, Bounds src, Bounds draw, ImageCanvas canvas) {
        drawPicture(image, draw.copy(), canvas);
    }

    @Override
    public void drawPicture(IPPImage image, Bounds bounds, ImageCanvas canvas) {
        // The target size is passed on so metafile conversion can render at the drawn size.
        Dimension2 size = new Dimension2(bounds.getWidth(), bounds.getHeight());
        Link node = new Link();
        byte[] data = loadImageBytes(image, size.copy());
        // Without a canvas, a zero crop rectangle is used.
        CropRect uv = canvas == null ? new CropRect(0.0, 0.0, 0.0, 0.0) : canvas.getBounds();
        node.add(new ImageElement(bounds.getLocation().copy(), bounds.getSize().copy(), data, uv));
        node.setTransform(getTransform().clone());
        this.runList.add(node);
    }

    /**
     * fillColor becomes the run's fill, or none when it equals ColorValue.EMPTY, and strokeColor
     * always becomes the run's stroke color. The measured text size is stored in the run and is
     * later used as the link area.
     */
    private HtmlElement buildTextRun(FontSpec font, RenderState state, ColorValue fillColor, ColorValue strokeColor, Point2 p, String text, float spacing) {
        // Drop a surrounding left-to-right override / pop directional formatting pair.
        if (text.length() > 1 && text.charAt(0) == '\u202d' && text.charAt(text.length() - 1) == '\u202c') {
            text = StringHelper.substring(text, 1, text.length() - 2);
        }
        TextMeasurer gm = new TextMeasurer();
        HtmlElement run;
        try {
            // The font is resolved by name, size and style through the shared font manager on
            // every call.
            DrawingFont drawingFont = this.fontsManager.resolveFont(font.getName(), font.getSize(), font.getStyle());
            Dimension2 measured = new Dimension2();
            // Retry measurement up to three times before giving up.
            for (int tries = 0; tries < 3; tries++) {
                try {
                    measured = gm.measure(text, drawingFont);
                    break;
                } catch (SystemException ex) {
                    // A SystemException on the third attempt is rethrown; earlier failures are
                    // retried silently.
                    if (tries == 2) {
                        throw ex;
                    }
                }
            }
            PaintColor stroke = new PaintColor(strokeColor.toArgb());
            PaintColor fill = ColorValue.notEquals(fillColor, ColorValue.EMPTY.copy()) ? new PaintColor(fillColor.toArgb()) : PaintColor.NONE;
            run = new HtmlElement(font, stroke, fill, p.copy(), text, measured.copy(), spacing);
        } finally {
            // The measurer is disposed even when measuring or font resolution throws.
            if (gm != null) {
                gm.dispose();
            }
        }
        run.setTransform(getTransform().clone());
        p.copyTo(run.getPosition());
        if (this.clickLink != null) {
            // The link area starts at the run's position moved up by the font ascent, so it covers
            // the glyphs above the baseline, and it has the run's measured size.
            Point2 end = new Point2(run.getPosition().getX(), run.getPosition().getY() - run.getFont().getAscent());
            this.bounds = new Bounds(end.copy(), run.getSize());
            // this.bounds is replaced before createLinkTarget runs, because that method copies the
            // field.
            run.setLink(createLinkTarget(clickLink));
        }
        return run;
    }

    @Override
    public void layoutText(String text, Bounds bounds, TextRunStyle props) {
        // Remove zero-width joiners and directional formatting characters.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u200d' || text.charAt(i) == '\u202d' || text.charAt(i) == '\u202e' || text.charAt(i) == '\u202c') {
                com.aspose.slides.ms.convert.text.StringBuilder sb = new com.aspose.slides.ms.convert.text.StringBuilder();
                for (int j = 0; j < text.length(); j++) {
                    if (text.charAt(j) != '\u200d' && text.charAt(j) != '\u202d' && text.charAt(j) != '\u202e' && text.charAt(j) != '\u202c') {
                        sb.append(text.charAt(j));
                    }
                }
                text = sb.toString();
                break;
            }
        }
        FontInstance inst = props.getFontInfo();
        ColorValue baseColor = ColorValue.EMPTY.copy();
        // baseColor stays empty when there is no fill state or its fill kind is 0; the main run
        // then gets an empty stroke color.
        if (props.getFillState() != null && props.getFillState().getFillKind() != 0) {
            Brush ta = props.getFillState().getBrush();
            SpacedTextAttributes sta = TypeConverter.asType(ta, SpacedTextAttributes.class);
            if (sta != null) {
                sta.getColor().copyTo(baseColor);
            } else {
                // Gradient fills are approximated by the average of their colors.
                ColorBlend gradient = null;
                LinearGradientBrush solid = ta instanceof LinearGradientBrush ? (LinearGradientBrush) ta : null;
                if (solid != null && solid.getInterpolationColors().getColors().length > 0) {
                    gradient = solid.getInterpolationColors();
                }
                PathGradientBrush pattern = ta instanceof PathGradientBrush ? (PathGradientBrush) ta : null;
                if (pattern != null && pattern.getInterpolationColors().getColors().length > 0) {
                    gradient = pattern.getInterpolationColors();
                }
                if (gradient != null) {
                    int alpha = 0;
                    int red = 0;
                    int green = 0;
                    int blue = 0;
                    // Each channel is summed separately and divided using integer division. For
                    // example, stops (255,255,0,0) and (255,0,0,255) average to (255,127,0,127).
                    for (int i = 0; i < gradient.getColors().length; i++) {
                        alpha += gradient.getColors()[i].getA() & 0xFF;
                        red += gradient.getColors()[i].getR() & 0xFF;
                        green += gradient.getColors()[i].getG() & 0xFF;
                        blue += gradient.getColors()[i].getB() & 0xFF;
                    }
                    ColorValue.fromArgb(alpha / gradient.getColors().length, red / gradient.getColors().length,
                            green / gradient.getColors().length, blue / gradient.getColors().length).copyTo(baseColor);
                } else {
                    // A brush that is neither spaced-text attributes nor a gradient with colors
                    // falls back to the default color.
                    ColorValue.defaultColor().copyTo(baseColor);
                }
            }
        }
        // The baseline shift is scaled by the run's scale percent. For example, a shift of 10 at
        // 50% moves the pen up by 5.
        float scale = props.getScalePercent() / 100.0f;
        Point2 pen = bounds.getLocation().copy();
        pen.setY(pen.getY() - props.getBaselineShift() * scale);
        // The font size is multiplied by 4/3 before the font is created; a 12 size becomes 16.
        FontSpec drawingFont = this.fontsManager.createFont(inst.getName(),
                inst.getSize() * 1.3333334f, inst.getStyle(), props);
        if (props.hasShadow()) {
            Point2 offset = getShadowOffset().copy();
            ColorValue shadow = toShadowColor(props.getShadowColor().copy()).copy();
            // The shadow offset is scaled by the font height divided by 20. For example, an offset
            // of (2,2) with a height of 20 moves the shadow pen by (2,2).
            float factor = inst.getFont().getHeight(measureContext);
            Point2 shadowPen = new Point2(pen.getX() + offset.getX() * factor / 20.0f,
                    pen.getY() + offset.getY() * factor / 20.0f);
            ColorValue glowColor = ColorValue.EMPTY.copy();
            // The shadow run is filled with the shadow color only when the fill format's type
            // value is 1; otherwise its fill stays empty and only its stroke uses the shadow
            // color.
            if (props.getFillFormat() != null && props.getFillFormat().fillType.getValue() == 1) {
                glowColor = props.getShadowColor().copy();
            }
            // The shadow run is appended before the main run, so it comes earlier in the run list.
            this.runList.add(
                    buildTextRun(drawingFont, props.getFillState(),
                            glowColor.copy(), shadow.copy(), shadowPen.copy(), text,
                            props.getSpacing()));
        }
        ColorValue mainColor = ColorValue.EMPTY.copy();
        // The main run's fill comes from the fill format only when its type value is 1; the
        // averaged or solid brush color becomes its stroke color.
        if (props.getFillFormat() != null && props.getFillFormat().fillType.getValue() == 1) {
            props.getFillFormat().getColor().copyTo(mainColor);
        }
        this.runList.add(
                buildTextRun(drawingFont, props.getFillState(), mainColor.copy(),
                        baseColor.copy(), pen.copy(), text,
                        props.getSpacing()));
        if (props.getUnderline() != 0) {
            int style = inst.getStyle();
            // The gap is the family's cell descent as a fraction of its em height, times the font
            // height. For example, 434/2048 at a height of 20 gives about 4.24.
            float lineGap = (float) inst.getFont().getFamily().getCellDescent(style)
                    / inst.getFont().getFamily().getEmHeight(style)
                    * inst.getFont().getHeight(measureContext);
            // The underline's top is placed below the layout bounds by the line gap and shifted by
            // the same scaled baseline shift as the text.
            float under = bounds.getY() - lineGap - props.getBaselineShift() * props.getScalePercent() / 100.0f;
            Bounds sub = new Bounds(pen.getX(), under, bounds.getWidth(), bounds.getHeight());
            // The shadow underline is drawn first, so it comes before the main underline, just as
            // the text runs do.
            if (props.hasShadow()) {
                drawUnderline(sub.copy(), lineGap, props, true);
            }
            drawUnderline(sub.copy(), lineGap, props, false);
        }
    }

    @Override
    public void setClickLink(IHyperlink link) {
        // While set, every text run built by buildTextRun carries this link, and this.bounds is
        // moved to that run.
        this.clickLink = link;
    }

    @Override
    public void clearClickLink() {
        this.clickLink = null;
    }

    @Override
    public void setHoverLink(IHyperlink link) {
        // Resetting the applied flag lets the next emitted path carry this link.
        this.hoverLink = link;
        this.hoverLinkApplied = false;
    }

    @Override
    public void clearHoverLink() {
        this.hoverLink = null;
        this.hoverLinkApplied = false;
    }

    @Override
    protected void onStateReset() {
    }

    @Override
    public float getWidth() {
        return this.width;
    }

    @Override
    public float getHeight() {
        return this.height;
    }

    @Override
    public int getPixelWidth() {
        // The float pixel width is converted to an int through TypeConverter; getPixelHeight does
        // the same for the height.
        return TypeConverter.convertTo(pageSize.getWidth(), 13);
    }

    @Override
    public int getPixelHeight() {
        return TypeConverter.convertTo(pageSize.getHeight(), 13);
    }

    @Override
    protected AffineMatrix getTransform() {
        return this.transform;
    }

    @Override
    protected void setTransform(AffineMatrix l1) {
        // The matrix is cloned, so later changes to the caller's matrix do not affect runs emitted
        // afterwards.
        this.transform = l1.clone();
        onStateReset();
    }

    Link getRunList() {
        return this.runList;
    }

    private void initScale(Dimension2 target) {
        // Each factor is the target size divided by the pixel size. For example, a target of 720
        // over a page of 960 gives 0.75.
        float sx = target.getWidth() / pageSize.getWidth();
        float sy = target.getHeight() / pageSize.getHeight();
        this.runList.setTransform(new AffineMatrix(sx, 0.0f, 0.0f, sy, 0.0f, 0.0f));
    }

    private void emitRuns(Directive path, boolean applyPattern, boolean applyBrush) {
        emitRunWithFlags(path, applyPattern, applyBrush, 0);
    }

    private void emitRunWithFlags(Directive path, boolean applyPattern, boolean applyBrush, int emphasis) {
        // A run with neither stroke nor fill is dropped unless a hover link is set; in that case
        // it is added without paint and carries no transform.
        if (!applyBrush && !applyPattern) {
            if (this.hoverLink == null) {
                return;
            }
            path.setNoPaint();
        } else {
            // Only the parts flagged for this run are applied, so a stale brush or stroke from an
            // earlier call is not reused.
            path.setStroke(applyPattern ? this.pattern : null);
            path.setFill(applyBrush ? this.brush : null);
            path.setEmphasis(emphasis);
            path.setTransform(getTransform().clone());
        }
        // The hover link is attached to the first path emitted after setHoverLink and not to later
        // ones.
        if (this.hoverLink != null && !this.hoverLinkApplied) {
            path.setLink(createLinkTarget(this.hoverLink));
            this.hoverLinkApplied = true;
        }
        this.runList.add(path);
    }

    private ShapeAdjustValue createLinkTarget(IHyperlink link) {
        // The link must be the concrete Hyperlink type; any other IHyperlink fails the cast.
        Hyperlink impl = (Hyperlink) link;
        ShapeAdjustValue value = null;
        switch (impl.getActionType()) {
            case 1:
            case 10:
            case 11:
                // Action types 1, 10 and 11 carry the external URL. It is resolved only when
                // resolveUrls was set at construction.
                value = new ShapeAdjustValue(bounds.copy(), this.resolveUrls ? resolveUrl(impl.getExternalUrl()) : impl.getExternalUrl());
                break;
            case 2:
                value = new ShapeAdjustValue(bounds.copy(), 3);
                break;
            case 3:
                value = new ShapeAdjustValue(bounds.copy(), 2);
                break;
            case 4:
                value = new ShapeAdjustValue(bounds.copy(), 1);
                break;
            case 5:
                value = new ShapeAdjustValue(bounds.copy(), 4);
                break;
            case 7:
                value = new ShapeAdjustValue(bounds.copy(), 5);
                break;
            case 8:
                {
                    ISlide slide = impl.getTargetSlide();
                    if (slide != null) {
                        // The target slide number is stored minus one, so slide 1 becomes 0.
                        // Without a target slide the result stays null.
                        value = new ShapeAdjustValue(bounds.copy(), slide.getSlideNumber() - 1);
                    }
                    break;
                }
            // Action types not listed here, including 6 and 9, return null, so the run gets a null
            // link.
            default:
                break;
        }
        return value;
    }

    private static String resolveUrl(String url) {
        // A null URL is treated as an empty string.
        String result = url == null ? "" : url;
        try {
            Uri uri = new Uri(result);
            // Only scheme-less or file URIs are rewritten; URIs with any other scheme are returned
            // unchanged.
            if (StringHelper.isNullOrEmpty(uri.getScheme())
                    || StringHelper.areEqual(uri.getScheme(), Uri.FILE_SCHEME)) {
                if (uri.isUnc()) {
                    // UNC paths become "//" plus the host and the escaped local path.
                    result = StringHelper.concat("//", uri.getHost(), Uri.escapePath(uri.getLocalPath()));
                } else if (uri.isAbsoluteUri()) {
                    result = Uri.escapePath(uri.getLocalPath());
                } else {
                    result = Uri.escapePath(result);
                }
            }
        } catch (UriFormatException ex) {
            // A string that cannot be parsed as a URI is escaped as a whole and returned.
            result = Uri.escapePath(result);
        } catch (RuntimeException ex) {
            // Any other runtime error is swallowed and the unescaped string is returned.
            Util.ignoreException(ex);
        }
        return result;
    }

    // Texture fills are rendered into a bitmap covering the state's bounds and emitted as a picture fill.
    private static FillSpec transformPath(FillSpec spec, RenderState state) {
        if (spec == null || !(spec instanceof TextureFillSpec)) {
            return spec;
        }
        // The bitmap has the same size as the state's bounds, after converting each float
        // dimension to an int.
        Dimension2 dim = new Dimension2(state.getBounds().getWidth(), state.getBounds().getHeight());
        Bitmap info = new Bitmap(TypeConverter.convertTo(Float.valueOf(dim.getWidth()), 13),
                TypeConverter.convertTo(Float.valueOf(dim.getHeight()), 13));
        info.setResolution(96.0f, 96.0f);
        Graphics ctx = Graphics.fromImage(info);
        com.aspose.slides.internal.drawing2d.Matrix matrix = ctx.getTransform();
        // Translating by the negative top-left corner puts the bounds at the bitmap's origin, so
        // the brush fills the whole image.
        matrix.translate(-state.getBounds().getLeft(), -state.getBounds().getTop());
        ctx.setTransform(matrix);
        // The state's brush is painted here, not the spec that was passed in; the spec is only
        // used to detect the texture case.
        ctx.fillRectangle(state.getBrush(), state.getBounds().copy());
        PictureFillSpec fill;
        com.aspose.slides.ms.pbdb106a0.fileio.ByteStream stream = new com.aspose.slides.ms.pbdb106a0.fileio.ByteStream();
        try {
            info.save(stream, ImageFormat.getPng());
            fill = new PictureFillSpec(stream.toArray());
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
        AffineMatrix p = new AffineMatrix();
        // The picture fill is shifted back to the bounds' top-left corner, which cancels the
        // earlier translation.
        p.translate(state.getBounds().getLeft(), state.getBounds().getTop());
        fill.setTransform(p);
        ctx.dispose();
        info.dispose();
        return fill;
    }

    private static byte[] scaleBitmap(byte[] data, Dimension2 src) {
        // Passes the bytes and target size to MetafileConverter.convert with its flag set to true,
        // and returns the converted bytes.
        return MetafileConverter.convert(data, src.copy(), true);
    }

    private static Dimension2 clampSize(Dimension2 size) {
        float area = size.getWidth() * size.getHeight();
        // Large sizes are scaled evenly so the area fits the limit while keeping the aspect ratio.
        // For example, 2048x2048 (4194304) is divided by √2, giving about 1448x1448.
        if (area > MAX_PIXEL_AREA) {
            float scale = (float) MathHelper.sqrt(area / MAX_PIXEL_AREA);
            size.setWidth(size.getWidth() / scale);
            size.setHeight(size.getHeight() / scale);
        }
        return size;
    }

    private static byte[] normalizeImage(byte[] data, ColorValue color) {
        // When the color is empty, the bytes are returned unchanged.
        if (!color.isEmpty()) {
            com.aspose.slides.ms.pbdb106a0.fileio.ByteStream in = new com.aspose.slides.ms.pbdb106a0.fileio.ByteStream(data);
            Bitmap info = new Bitmap(in);
            info.makeColorTransparent(CaseOption.fromArgb(color.toArgb()));
            // BMP, JPEG and GIF sources get an extra transparency pass for the color with the
            // value 99, after makeColorTransparent.
            if (info.getRawFormat().getGuid().equals(ImageFormat.getBmp().getGuid().copy())
                    || info.getRawFormat().getGuid().equals(ImageFormat.getJpeg().getGuid().copy())
                    || info.getRawFormat().getGuid().equals(ImageFormat.getGif().getGuid().copy())) {
                BitmapUtil.applyTransparentColor(info, color.copy(), 99);
            }
            com.aspose.slides.ms.pbdb106a0.fileio.ByteStream out = new com.aspose.slides.ms.pbdb106a0.fileio.ByteStream();
            info.save(out, ImageFormat.getPng());
            // The stream is rewound after saving, so the full PNG is read back into a buffer sized
            // to the stream length.
            out.setPosition(0L);
            info.dispose();
            byte[] buffer = new byte[(int) out.getLength()];
            out.read(buffer, 0, buffer.length);
            out.setLength(0L);
            return buffer;
        }
        return data;
    }

    private byte[] loadImageBytes(IPPImage image, Dimension2 size) {
        // The image must be the concrete PPImage type in order to read its raw bytes.
        byte[] data = ((PPImage) image).getRawData();
        // Only EMF and WMF content is converted, and only when convertMetafiles was set; other
        // formats keep their raw bytes.
        if ("image/x-emf".equals(image.getContentType()) || "image/x-wmf".equals(image.getContentType())) {
            if (this.convertMetafiles) {
                data = scaleBitmap(data, size.copy());
            }
        }
        return normalizeImage(data, ColorValue.EMPTY.copy());
    }

    boolean isConvertMetafiles() {
        return this.convertMetafiles;
    }

    @Override
    Bounds createBounds() {
        return new Bounds();
    }

    @Override
    void applyBounds(Bounds bounds) {
        // The bounds become a clip path on the whole run list, not on one element.
        getRunList().setClip(Directive.fromBounds(bounds.copy()));
    }

    TextFrameRenderer copy() {
        // The copy has the same size and options but a new, empty run list and an identity
        // transform; runs, links and the current fill or stroke are not copied.
        return new TextFrameRenderer(getPixelWidth(), getPixelHeight(), this.width, this.height, this.convertMetafiles, this.resolveUrls, this.fontsManager);
    }
}
