package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.drawing.BitState;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.core.System.Drawing.UnitConverter;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * A drawing surface (the runtime's drawing Graphics) that draws on an AWT Graphics2D of an
 * image. It keeps the world transform, the clip (in device space) and the quality settings of
 * the runtime: smoothing mode (4 anti-alias, 2 high quality), interpolation mode (5 nearest
 * neighbour, 3/6 bilinear, others bicubic), compositing mode (0 source over, 1 source copy),
 * text rendering hint (3, 4, 5 anti-aliased) and others, and the page unit and scale that map
 * world units to pixels after the world transform. Combine modes are 0 replace,
 * 1 intersect, 2 union, 3 xor, 4 exclude, 5 complement; graphics units 2 pixel, 3 point,
 * 4 inch, 5 document, 6 millimeter.
 */
public class Graphics implements IDisposable {
    private final Graphics2D g;
    private final int deviceWidth;
    private final int deviceHeight;
    private final float dpiX;
    private final float dpiY;
    private AffineTransform world = new AffineTransform();
    private Area clip;
    private int smoothingMode;
    private int compositingMode;
    private int compositingQuality;
    private int interpolationMode;
    private int pixelOffsetMode;
    private int textRenderingHint;
    private int textContrast = 4;
    private int pageUnit = 1;
    private float pageScale = 1f;
    private int lineCap = -1;
    private int lineJoin = -1;

    private Graphics(BufferedImage target, float dpiX, float dpiY) {
        this(target.createGraphics(), target.getWidth(), target.getHeight(), dpiX, dpiY);
    }

    private Graphics(Graphics2D target, int width, int height, float dpiX, float dpiY) {
        this.g = target;
        this.deviceWidth = width;
        this.deviceHeight = height;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
        applyHints();
    }

    /**
     * A graphics that draws on the AWT graphics (such as one that records vectors), a surface of
     * width by height pixels at the resolution.
     */
    public static Graphics fromGraphics(Graphics2D target, int width, int height, float dpiX, float dpiY) {
        if (target == null) {
            throw new IllegalArgumentException("target");
        }
        return new Graphics(target, width, height, dpiX, dpiY);
    }

    /**
     * A graphics that draws on the pixels of the image.
     */
    public static Graphics fromImage(ImageBase image) {
        if (image == null) {
            throw new IllegalArgumentException("image");
        }
        return new Graphics(toBufferedImage(image), image.getHorizontalResolution(), image.getVerticalResolution());
    }

    /**
     * The AWT pixels of an image of the runtime.
     */
    static BufferedImage toBufferedImage(ImageBase image) {
        java.awt.Image img = image.getActiveFrame().getImage();
        if (img instanceof BufferedImage) {
            return (BufferedImage) img;
        }
        BufferedImage copy = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics2D cg = copy.createGraphics();
        cg.drawImage(img, 0, 0, null);
        cg.dispose();
        return copy;
    }

    public float getDpiX() {
        return dpiX;
    }

    public float getDpiY() {
        return dpiY;
    }

    /**
     * The AWT graphics a graphics draws on, for drawing and font metrics done directly in AWT.
     */
    public Graphics2D getGraphics() {
        return g;
    }

    /**
     * The unit of world coordinates: 0 world and 1 display and 2 pixel (all one pixel on an
     * image), 3 point, 4 inch, 5 document, 6 millimeter.
     */
    public int getPageUnit() {
        return pageUnit;
    }

    public void setPageUnit(int value) {
        if (value < 0 || value > 6) {
            throw new IllegalArgumentException("page unit " + value);
        }
        pageUnit = value;
        applyClip();
    }

    /**
     * The page transform (page unit and scale) after the world transform: world to device pixels.
     */
    private AffineTransform device() {
        float sx = pageScale * (pageUnit <= 2 ? 1f : unitToPixels(pageUnit, dpiX));
        float sy = pageScale * (pageUnit <= 2 ? 1f : unitToPixels(pageUnit, dpiY));
        AffineTransform t = AffineTransform.getScaleInstance(sx, sy);
        t.concatenate(world);
        return t;
    }

    /**
     * Whether the point (world coordinates) is inside the visible clip: the clip and the surface.
     */
    public boolean containsPoint(float x, float y) {
        Point2D p = device().transform(new Point2D.Float(x, y), null);
        if (p.getX() < 0 || p.getY() < 0 || p.getX() >= deviceWidth || p.getY() >= deviceHeight) {
            return false;
        }
        return clip == null || clip.contains(p);
    }

    public int getSmoothingMode() {
        return smoothingMode;
    }

    public void setSmoothingMode(int value) {
        if (value < 0 || value > 6) {
            throw new IllegalArgumentException("smoothing mode " + value);
        }
        smoothingMode = value;
        applyHints();
    }

    public int getCompositingMode() {
        return compositingMode;
    }

    public void setCompositingMode(int value) {
        compositingMode = value;
        applyHints();
    }

    public int getCompositingQuality() {
        return compositingQuality;
    }

    public void setCompositingQuality(int value) {
        compositingQuality = value;
        applyHints();
    }

    public int getInterpolationMode() {
        return interpolationMode;
    }

    public void setInterpolationMode(int value) {
        interpolationMode = value;
        applyHints();
    }

    public int getPixelOffsetMode() {
        return pixelOffsetMode;
    }

    public void setPixelOffsetMode(int value) {
        pixelOffsetMode = value;
        applyHints();
    }

    public int getTextRenderingHint() {
        return textRenderingHint;
    }

    public void setTextRenderingHint(int value) {
        textRenderingHint = value;
        applyHints();
    }

    public int getTextContrast() {
        return textContrast;
    }

    /**
     * Gamma for anti-aliased text, 0 to 12 as in the runtime.
     */
    public void setTextContrast(int value) {
        if (value < 0 || value > 12) {
            throw new IllegalArgumentException("text contrast " + value);
        }
        textContrast = value;
        applyHints();
    }

    public Matrix getTransform() {
        return Matrix.fromAffineTransform(world);
    }

    public void setTransform(Matrix value) {
        world = new AffineTransform(value.getAffineTransform());
        g.setTransform(device());
    }

    public void setTransform(AffineMatrix value) {
        world = value.toAffineTransform();
        g.setTransform(device());
    }

    public void scaleTransform(float sx, float sy) {
        scaleTransform(sx, sy, 0);
    }

    /**
     * Adds a scaling before (order 0) or after (order 1) the world transform.
     */
    public void scaleTransform(float sx, float sy, int order) {
        AffineTransform t = AffineTransform.getScaleInstance(sx, sy);
        if (order == 1) {
            t.concatenate(world);
            world = t;
        } else {
            world.concatenate(t);
        }
        g.setTransform(device());
    }

    public void rotateTransform(float angle) {
        rotateTransform(angle, 0);
    }

    /**
     * Adds a rotation by the angle in degrees before (order 0) or after (order 1) the world
     * transform.
     */
    public void rotateTransform(float angle, int order) {
        AffineTransform t = AffineTransform.getRotateInstance(Math.toRadians(angle));
        if (order == 1) {
            t.concatenate(world);
            world = t;
        } else {
            world.concatenate(t);
        }
        g.setTransform(device());
    }

    public void translateTransform(float dx, float dy) {
        translateTransform(dx, dy, 0);
    }

    /**
     * Adds a translation before (order 0) or after (order 1) the world transform.
     */
    public void translateTransform(float dx, float dy, int order) {
        AffineTransform t = AffineTransform.getTranslateInstance(dx, dy);
        if (order == 1) {
            t.concatenate(world);
            world = t;
        } else {
            world.concatenate(t);
        }
        g.setTransform(device());
    }

    /**
     * Multiplies the world transform by the matrix, the matrix applied first (prepended).
     */
    public void multiplyTransform(Matrix matrix) {
        world.concatenate(matrix.getAffineTransform());
        g.setTransform(device());
    }

    /**
     * Multiplies the world transform by the matrix, applied before (order 0) or after (order 1)
     * it.
     */
    public void multiplyTransform(Matrix matrix, int order) {
        if (order == 1) {
            AffineTransform t = new AffineTransform(matrix.getAffineTransform());
            t.concatenate(world);
            world = t;
        } else {
            world.concatenate(matrix.getAffineTransform());
        }
        g.setTransform(device());
    }

    /**
     * Makes the world transform the identity.
     */
    public void resetTransform() {
        world = new AffineTransform();
        g.setTransform(device());
    }

    public void setClip(Rectangle2 rect, int combineMode) {
        setClip(RectangleF.fromRectangle(rect), combineMode);
    }

    public void setClip(PathData path, int combineMode) {
        combineClip(path.getShape(), combineMode);
    }

    public void setClip(RectangleF rect, int combineMode) {
        combineClip(new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), combineMode);
    }

    public void setClip(Region region, int combineMode) {
        combineClip(region.toShape(), combineMode);
    }

    /**
     * Replaces the clip by the region (world coordinates).
     */
    public void setClip(Region region) {
        setClip(region, 0);
    }

    /**
     * The clip in world coordinates; an infinite region where nothing is clipped.
     */
    public Region getClip() {
        if (clip == null) {
            return new Region();
        }
        try {
            return new Region(device().createInverse().createTransformedShape(clip));
        } catch (java.awt.geom.NoninvertibleTransformException e) {
            Region empty = new Region();
            empty.makeEmpty();
            return empty;
        }
    }

    /**
     * The bounds, in world coordinates, of the part of the surface that the clip leaves visible.
     */
    public RectangleF getVisibleClipBounds() {
        Area visible = new Area(new Rectangle2D.Float(0, 0, deviceWidth, deviceHeight));
        if (clip != null) {
            visible.intersect(clip);
        }
        Rectangle2D b;
        try {
            b = device().createInverse().createTransformedShape(visible).getBounds2D();
        } catch (java.awt.geom.NoninvertibleTransformException e) {
            b = new Rectangle2D.Float();
        }
        return new RectangleF((float) b.getX(), (float) b.getY(), (float) b.getWidth(), (float) b.getHeight());
    }

    /**
     * Draws the part src of the image (in the given unit) into dest.
     */
    public void drawImage(ImageBase image, Rectangle2 dest, Rectangle2 src, int srcUnit) {
        drawImage(image, new RectangleF(dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight()),
                new RectangleF(src.getX(), src.getY(), src.getWidth(), src.getHeight()), srcUnit);
    }

    public void fillRectangle(Brush brush, Rectangle2 rect) {
        fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void resetClip() {
        clip = null;
        applyClip();
    }

    /**
     * Sets the cap of the line ends of every path stroked from now on (drawPath), over that of
     * its pen (0 flat, 1 square, 2 round).
     */
    public void setLineCap(int value) {
        lineCap = value;
    }

    /**
     * Sets the join of every path stroked from now on (drawPath), over that of its pen (0 miter,
     * 1 bevel, 2 round, 3 clipped miter).
     */
    public void setLineJoin(int value) {
        lineJoin = value;
    }

    public void drawPath(StrokeStyle pen, PathData path) {
        if (lineCap >= 0 || lineJoin >= 0) {
            pen = (StrokeStyle) pen.deepClone();
            if (lineCap >= 0) {
                pen.setLineCap(lineCap, lineCap, pen.getDashCap());
            }
            if (lineJoin >= 0) {
                pen.setLineJoin(lineJoin);
            }
        }
        g.setPaint(pen.toPaint());
        g.setStroke(pen.toStroke());
        g.draw(path.getShape());
    }

    /**
     * Draws the outline of the shape that the path object stands for.
     */
    public void strokePath(StrokeStyle pen, BitState path) {
        g.setPaint(pen.toPaint());
        g.setStroke(pen.toStroke());
        g.draw(path.getWrapped());
    }

    /**
     * Draws the outline of the path with the pen, as drawPath does.
     */
    public void strokePath(StrokeStyle pen, PathData path) {
        drawPath(pen, path);
    }

    public void drawLine(StrokeStyle pen, float x1, float y1, float x2, float y2) {
        g.setPaint(pen.toPaint());
        g.setStroke(pen.toStroke());
        g.draw(new java.awt.geom.Line2D.Float(x1, y1, x2, y2));
    }

    /**
     * Fills the polygon through the points (closed back to the first), with the even-odd rule.
     */
    public void fillPolygon(Brush brush, Point2[] points) {
        if (points.length == 0) {
            return;
        }
        java.awt.geom.Path2D.Float polygon = new java.awt.geom.Path2D.Float(java.awt.geom.Path2D.WIND_EVEN_ODD);
        polygon.moveTo(points[0].getX(), points[0].getY());
        for (int i = 1; i < points.length; i++) {
            polygon.lineTo(points[i].getX(), points[i].getY());
        }
        polygon.closePath();
        g.setPaint(brush.toPaint());
        g.fill(polygon);
    }

    /**
     * Fills the polygon through the float points (closed back to the first), with the even-odd
     * rule.
     */
    public void fillPolygon(Brush brush, PointF[] points) {
        if (points.length == 0) {
            return;
        }
        java.awt.geom.Path2D.Float polygon = new java.awt.geom.Path2D.Float(java.awt.geom.Path2D.WIND_EVEN_ODD);
        polygon.moveTo(points[0].getX(), points[0].getY());
        for (int i = 1; i < points.length; i++) {
            polygon.lineTo(points[i].getX(), points[i].getY());
        }
        polygon.closePath();
        g.setPaint(brush.toPaint());
        g.fill(polygon);
    }

    public void fillPath(Brush brush, PathData path) {
        g.setPaint(brush.toPaint());
        g.fill(path.getShape());
    }

    /**
     * Fills the inside of the region (world coordinates) with the brush.
     */
    public void fillRegion(Brush brush, Region region) {
        g.setPaint(brush.toPaint());
        g.fill(region.toShape());
    }

    public void fillRectangle(Brush brush, RectangleF rect) {
        fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void fillRectangle(Brush brush, Bounds rect) {
        fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void fillRectangle(Brush brush, float x, float y, float width, float height) {
        g.setPaint(brush.toPaint());
        g.fill(new Rectangle2D.Float(x, y, width, height));
    }

    /**
     * Sets the background color of the AWT graphics, the color that cleared areas take.
     */
    public void setBackground(CaseOption color) {
        g.setBackground(color.toAwtColor());
    }

    /**
     * Fills the whole surface inside the clip with the color, replacing what is there.
     */
    public void clear(CaseOption color) {
        java.awt.Composite saved = g.getComposite();
        g.setTransform(new AffineTransform());
        g.setComposite(AlphaComposite.Src);
        g.setPaint(color.toAwtColor());
        g.fillRect(0, 0, deviceWidth, deviceHeight);
        g.setComposite(saved);
        g.setTransform(device());
    }

    /**
     * Draws the image at its physical size (its resolution against this surface's).
     */
    public void drawImage(ImageBase image, int x, int y) {
        BufferedImage img = toBufferedImage(image);
        float hres = image.getHorizontalResolution();
        float vres = image.getVerticalResolution();
        float w = hres > 0 ? img.getWidth() * dpiX / hres : img.getWidth();
        float h = vres > 0 ? img.getHeight() * dpiY / vres : img.getHeight();
        drawImage(image, x, y, w, h);
    }

    /**
     * Draws the image at its physical size (its resolution against this surface's).
     */
    public void drawImage(ImageBase image, float x, float y) {
        BufferedImage img = toBufferedImage(image);
        float hres = image.getHorizontalResolution();
        float vres = image.getVerticalResolution();
        float w = hres > 0 ? img.getWidth() * dpiX / hres : img.getWidth();
        float h = vres > 0 ? img.getHeight() * dpiY / vres : img.getHeight();
        drawImage(image, x, y, w, h);
    }

    /**
     * Draws the part src of the image (in the given unit) into dest.
     */
    public void drawImage(ImageBase image, Bounds dest, Bounds src, int srcUnit) {
        drawImage(image, new RectangleF(dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight()),
                new RectangleF(src.getX(), src.getY(), src.getWidth(), src.getHeight()), srcUnit);
    }

    public void drawImage(ImageBase image, RectangleF rect) {
        drawImage(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void drawImage(ImageBase image, float x, float y, float width, float height) {
        BufferedImage img = toBufferedImage(image);
        drawScaled(img, 0, 0, img.getWidth(), img.getHeight(), x, y, width, height);
    }

    /**
     * Draws the part src of the image (in the given unit) into dest.
     */
    public void drawImage(ImageBase image, RectangleF dest, RectangleF src, int srcUnit) {
        BufferedImage img = toBufferedImage(image);
        float fx = unitToPixels(srcUnit, image.getHorizontalResolution());
        float fy = unitToPixels(srcUnit, image.getVerticalResolution());
        drawScaled(img, src.getX() * fx, src.getY() * fy, src.getWidth() * fx, src.getHeight() * fy,
                dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight());
    }

    /**
     * Draws the part (srcX, srcY, srcWidth, srcHeight) of the image, in the given unit, into the
     * destination rectangle, its colors changed by the attributes (their bitmap settings). With
     * the attributes' clamp wrap mode (4) the image is taken as bordered by transparency, so that
     * smoothed edges fade out; the tiling modes keep the edge pixels.
     */
    public void drawImage(ImageBase image, Rectangle2 destRect, float srcX, float srcY, float srcWidth,
            float srcHeight, int srcUnit, ImageAttributes attributes) {
        BufferedImage img = toBufferedImage(image);
        float fx = unitToPixels(srcUnit, image.getHorizontalResolution());
        float fy = unitToPixels(srcUnit, image.getVerticalResolution());
        float sx = srcX * fx;
        float sy = srcY * fy;
        if (attributes != null) {
            img = attributes.apply(img, 1);
            if (attributes.getWrapMode() == 4 && interpolationMode != 5) {
                BufferedImage padded = new BufferedImage(img.getWidth() + 2, img.getHeight() + 2,
                        BufferedImage.TYPE_INT_ARGB);
                Graphics2D pg = padded.createGraphics();
                pg.setComposite(AlphaComposite.Src);
                pg.drawImage(img, 1, 1, null);
                pg.dispose();
                img = padded;
                sx += 1;
                sy += 1;
            }
        }
        drawScaled(img, sx, sy, srcWidth * fx, srcHeight * fy,
                destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight());
    }

    /**
     * Draws the part srcRect of the image (in the given unit), its colors changed by the
     * attributes, into the parallelogram of the three points: the upper left, upper right and
     * lower left corners.
     */
    public void drawImage(ImageBase image, PointF[] destPoints, RectangleF srcRect, int srcUnit,
            ImageAttributes attributes) {
        if (destPoints.length != 3) {
            throw new IllegalArgumentException("destPoints");
        }
        BufferedImage img = toBufferedImage(image);
        if (attributes != null) {
            img = attributes.apply(img, 1);
        }
        float fx = unitToPixels(srcUnit, image.getHorizontalResolution());
        float fy = unitToPixels(srcUnit, image.getVerticalResolution());
        float sx = srcRect.getX() * fx;
        float sy = srcRect.getY() * fy;
        float sw = srcRect.getWidth() * fx;
        float sh = srcRect.getHeight() * fy;
        if (sw <= 0 || sh <= 0) {
            return;
        }
        PointF p0 = destPoints[0];
        PointF p1 = destPoints[1];
        PointF p2 = destPoints[2];
        AffineTransform t = new AffineTransform(
                (p1.getX() - p0.getX()) / sw, (p1.getY() - p0.getY()) / sw,
                (p2.getX() - p0.getX()) / sh, (p2.getY() - p0.getY()) / sh,
                p0.getX(), p0.getY());
        t.translate(-sx, -sy);
        Shape savedClip = g.getClip();
        g.clip(t.createTransformedShape(new Rectangle2D.Float(sx, sy, sw, sh)));
        g.drawImage(img, t, null);
        g.setClip(savedClip);
    }

    public GraphicsState save() {
        State s = new State();
        s.world = new AffineTransform(world);
        s.clip = clip == null ? null : new Area(clip);
        s.modes = new int[] {smoothingMode, compositingMode, compositingQuality, interpolationMode,
            pixelOffsetMode, textRenderingHint, textContrast};
        return new GraphicsState(s);
    }

    public void restore(GraphicsState state) {
        State s = (State) state.getSnapshot();
        world = new AffineTransform(s.world);
        clip = s.clip == null ? null : new Area(s.clip);
        smoothingMode = s.modes[0];
        compositingMode = s.modes[1];
        compositingQuality = s.modes[2];
        interpolationMode = s.modes[3];
        pixelOffsetMode = s.modes[4];
        textRenderingHint = s.modes[5];
        textContrast = s.modes[6];
        applyHints();
        applyClip();
    }

    public void dispose() {
        g.dispose();
    }

    private void drawScaled(BufferedImage img, float sx, float sy, float sw, float sh,
            float dx, float dy, float dw, float dh) {
        if (sw <= 0 || sh <= 0) {
            return;
        }
        AffineTransform t = new AffineTransform();
        t.translate(dx, dy);
        t.scale(dw / sw, dh / sh);
        t.translate(-sx, -sy);
        Shape savedClip = g.getClip();
        g.clip(t.createTransformedShape(new Rectangle2D.Float(sx, sy, sw, sh)));
        g.drawImage(img, t, null);
        g.setClip(savedClip);
    }

    /**
     * The size in pixels of the text drawn in the font: the widest line's advance by the line
     * spacing times the number of lines (lines end at line feeds).
     */
    public ShapeContext measureString(String text, LongOption font) {
        java.awt.Font awt = font.toAwtFont(font.getSize() * unitToPixels(font.getUnit(), dpiY));
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        String[] lines = (text == null ? "" : text).split("\n", -1);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, (float) awt.getStringBounds(line, frc).getWidth());
        }
        java.awt.font.LineMetrics metrics = awt.getLineMetrics("Ag", frc);
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        return new ShapeContext(width, lineHeight * lines.length);
    }

    /**
     * The size in world units of the text drawn in the font: the widest line's advance by the
     * line spacing times the number of lines (lines end at line feeds).
     */
    public Dimension2 measureString(String text, DrawingFont font) {
        java.awt.Font awt = awtFont(font);
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        String[] lines = (text == null ? "" : text).split("\n", -1);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, (float) awt.getStringBounds(line, frc).getWidth());
        }
        java.awt.font.LineMetrics metrics = awt.getLineMetrics("Ag", frc);
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        return new Dimension2(width, lineHeight * lines.length);
    }

    /**
     * The size in world units of the text laid out in the width (words wrapped at spaces, lines
     * end at line feeds; a width of 0 or less does not wrap): the widest line's advance by the
     * line spacing times the number of lines. Trailing spaces count only when the format's
     * flags hold 0x0800 (measure trailing spaces).
     */
    public Dimension2 measureString(String text, DrawingFont font, int width, StringFormat format) {
        java.awt.Font awt = awtFont(font);
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        boolean trailing = format != null && (format.getFormatFlags() & 0x0800) != 0;
        int lineCount = 0;
        float maxWidth = 0;
        for (String paragraph : (text == null ? "" : text).split("\n", -1)) {
            for (String line : wrap(paragraph, awt, frc, width)) {
                String measured = trailing ? line : line.replaceAll("\\s+$", "");
                maxWidth = Math.max(maxWidth, (float) awt.getStringBounds(measured, frc).getWidth());
                lineCount++;
            }
        }
        java.awt.font.LineMetrics metrics = awt.getLineMetrics("Ag", frc);
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        return new Dimension2(maxWidth, lineHeight * lineCount);
    }

    /**
     * The size in pixels of the text laid out in the font within the width (words wrapped at
     * spaces, lines end at line feeds; a width of 0 or less does not wrap): the widest line's
     * advance by the line spacing times the number of lines. Trailing spaces count only when the
     * format's flags hold 0x0800 (measure trailing spaces).
     */
    public ShapeContext measureString(String text, LongOption font, int width, StringFormat format) {
        java.awt.Font awt = font.toAwtFont(font.getSize() * unitToPixels(font.getUnit(), dpiY));
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        boolean trailing = format != null && (format.getFormatFlags() & 0x0800) != 0;
        int lineCount = 0;
        float maxWidth = 0;
        for (String paragraph : (text == null ? "" : text).split("\n", -1)) {
            for (String line : wrap(paragraph, awt, frc, width)) {
                String measured = trailing ? line : line.replaceAll("\\s+$", "");
                maxWidth = Math.max(maxWidth, (float) awt.getStringBounds(measured, frc).getWidth());
                lineCount++;
            }
        }
        java.awt.font.LineMetrics metrics = awt.getLineMetrics("Ag", frc);
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        return new ShapeContext(maxWidth, lineHeight * lineCount);
    }

    /**
     * The size in pixels of the text drawn in the font from the origin: lines are not wrapped,
     * as for a text laid out at a point.
     */
    public ShapeContext measureString(String text, LongOption font, PointF origin, StringFormat format) {
        return measureString(text, font, 0, format);
    }

    /**
     * The size in pixels of the text laid out in the font within the layout area: words wrap at
     * the area's width (a width of 0 or less does not wrap), lines end at line feeds, tabs move
     * to the format's tab stops, and a height above 0 cuts the result to the area's height.
     * Trailing spaces count only when the format's flags hold 0x0800 (measure trailing spaces).
     */
    public ShapeContext measureString(String text, LongOption font, ShapeContext layoutArea, StringFormat format) {
        java.awt.Font awt = font.toAwtFont(font.getSize() * unitToPixels(font.getUnit(), dpiY));
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        boolean trailing = format != null && (format.getFormatFlags() & 0x0800) != 0;
        int lineCount = 0;
        float maxWidth = 0;
        for (String paragraph : (text == null ? "" : text).split("\n", -1)) {
            for (String line : wrap(paragraph, awt, frc, layoutArea.getWidth())) {
                String measured = trailing ? line : line.replaceAll("\\s+$", "");
                maxWidth = Math.max(maxWidth, tabbedWidth(measured, awt, frc, format));
                lineCount++;
            }
        }
        java.awt.font.LineMetrics metrics = awt.getLineMetrics("Ag", frc);
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        float height = lineHeight * lineCount;
        if (layoutArea.getHeight() > 0) {
            height = Math.min(height, layoutArea.getHeight());
        }
        return new ShapeContext(maxWidth, height);
    }

    /**
     * The advance of a line whose tabs jump to the next tab stop of the format; without stops a
     * tab advances as its glyph does.
     */
    private static float tabbedWidth(String line, java.awt.Font font, java.awt.font.FontRenderContext frc, StringFormat format) {
        float[] stops = format == null ? new float[0] : format.getTabStops();
        if (stops.length == 0 || line.indexOf('\t') < 0) {
            return (float) font.getStringBounds(line, frc).getWidth();
        }
        String[] parts = line.split("\t", -1);
        float x = 0;
        for (int i = 0; i < parts.length; i++) {
            x += (float) font.getStringBounds(parts[i], frc).getWidth();
            if (i < parts.length - 1) {
                float stop = format.getFirstTabOffset();
                int k = 0;
                while (stop <= x) {
                    float distance = stops[Math.min(k, stops.length - 1)];
                    if (distance <= 0) {
                        stop = x;
                        break;
                    }
                    stop += distance;
                    k++;
                }
                x = stop;
            }
        }
        return x;
    }

    /**
     * The regions the character ranges of the format cover when the text is drawn in the font
     * from the top left of the layout rectangle on one line (MeasureCharacterRanges): one
     * rectangle per range, as wide as the characters of the range and one line high. Trailing
     * spaces of a range count only when the format's flags hold 0x0800.
     */
    public Region[] measureCharacterRanges(String text, LongOption font, RectangleF layout, StringFormat format) {
        java.awt.Font awt = font.toAwtFont(font.getSize() * unitToPixels(font.getUnit(), dpiY));
        return characterRanges(text, awt, layout.getX(), layout.getY(), format);
    }

    /**
     * measureCharacterRanges for a font and a layout rectangle of the other part's drawing values.
     */
    public Region[] measureCharacterRanges(String text, DrawingFont font, Bounds layout, StringFormat format) {
        return characterRanges(text, awtFont(font), layout.getLeft(), layout.getTop(), format);
    }

    private static Region[] characterRanges(String text, java.awt.Font awt, float left, float top, StringFormat format) {
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        java.awt.font.LineMetrics metrics = awt.getLineMetrics("Ag", frc);
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        boolean trailing = (format.getFormatFlags() & 0x0800) != 0;
        com.aspose.slides.internal.drawing.TextRange[] ranges = format.getRanges();
        Region[] regions = new Region[ranges.length];
        for (int i = 0; i < ranges.length; i++) {
            int start = Math.max(0, Math.min(text.length(), ranges[i].getFirst()));
            int end = Math.max(start, Math.min(text.length(), start + ranges[i].getLength()));
            String part = text.substring(start, end);
            if (!trailing) {
                part = part.replaceAll("\\s+$", "");
            }
            float x = (float) awt.getStringBounds(text.substring(0, start), frc).getWidth();
            float width = (float) awt.getStringBounds(part, frc).getWidth();
            regions[i] = new Region(new RectangleF(left + x, top, width, lineHeight));
        }
        return regions;
    }

    /**
     * Draws the text at the point, a line for each line feed: the format's alignment (0 near,
     * 1 center, 2 far) places the lines after, around or before the point across, and its line
     * alignment places the block below, around or above it.
     */
    public void drawString(String text, LongOption font, Brush brush, PointF point, StringFormat format) {
        if (text == null || text.isEmpty()) {
            return;
        }
        float page = pageScale * (pageUnit <= 2 ? 1f : unitToPixels(pageUnit, dpiY));
        java.awt.Font awt = font.toAwtFont(font.getSize() * unitToPixels(font.getUnit(), dpiY) / page);
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        java.awt.font.LineMetrics metrics = awt.getLineMetrics("Ag", frc);
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        String[] lines = text.split("\n", -1);
        int alignment = format == null ? 0 : format.getAlignment();
        int lineAlignment = format == null ? 0 : format.getLineAlignment();
        float top = point.getY() - (lineAlignment == 1 ? lineHeight * lines.length / 2 : lineAlignment == 2 ? lineHeight * lines.length : 0);
        g.setPaint(brush.toPaint());
        g.setFont(awt);
        float baseline = top + metrics.getAscent();
        for (String line : lines) {
            float width = (float) awt.getStringBounds(line, frc).getWidth();
            float x = point.getX() - (alignment == 1 ? width / 2 : alignment == 2 ? width : 0);
            g.drawString(line, x, baseline);
            baseline += lineHeight;
        }
    }

    /**
     * Draws the text at the point (x, y) as the PointF form does.
     */
    public void drawString(String text, LongOption font, Brush brush, float x, float y, StringFormat format) {
        drawString(text, font, brush, new PointF(x, y), format);
    }

    /**
     * Draws the text laid out in the rectangle: words wrap at its width, lines end at line feeds,
     * the format's alignment places each line at the left, middle or right and its line
     * alignment the block at the top, middle or bottom, and nothing is drawn outside the
     * rectangle unless the format's flags hold 0x4000 (no clip).
     */
    public void drawString(String text, LongOption font, Brush brush, RectangleF layout, StringFormat format) {
        if (text == null || text.isEmpty()) {
            return;
        }
        float page = pageScale * (pageUnit <= 2 ? 1f : unitToPixels(pageUnit, dpiY));
        java.awt.Font awt = font.toAwtFont(font.getSize() * unitToPixels(font.getUnit(), dpiY) / page);
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        java.awt.font.LineMetrics metrics = awt.getLineMetrics("Ag", frc);
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        java.util.List<String> lines = new java.util.ArrayList<String>();
        for (String paragraph : text.split("\n", -1)) {
            lines.addAll(wrap(paragraph, awt, frc, layout.getWidth()));
        }
        int alignment = format == null ? 0 : format.getAlignment();
        int lineAlignment = format == null ? 0 : format.getLineAlignment();
        float blockHeight = lineHeight * lines.size();
        float top = layout.getY() + (lineAlignment == 1 ? (layout.getHeight() - blockHeight) / 2
                : lineAlignment == 2 ? layout.getHeight() - blockHeight : 0);
        boolean clip = format == null || (format.getFormatFlags() & 0x4000) == 0;
        Shape savedClip = g.getClip();
        if (clip) {
            g.clip(new Rectangle2D.Float(layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight()));
        }
        g.setPaint(brush.toPaint());
        g.setFont(awt);
        float baseline = top + metrics.getAscent();
        for (String line : lines) {
            float width = (float) awt.getStringBounds(line, frc).getWidth();
            float x = layout.getX() + (alignment == 1 ? (layout.getWidth() - width) / 2
                    : alignment == 2 ? layout.getWidth() - width : 0);
            g.drawString(line, x, baseline);
            baseline += lineHeight;
        }
        if (clip) {
            g.setClip(savedClip);
        }
    }

    /**
     * Draws the text with its top left at the point, a line for each line feed.
     */
    public void drawString(String text, DrawingFont font, Brush brush, Point2 point) {
        drawLines(text, font, brush, point.getX(), point.getY(), 0, 0);
    }

    /**
     * Draws the text inside the rectangle from its top left, words wrapped to its width, cut at
     * its edges (a width or height of 0 does not limit).
     */
    public void drawString(String text, DrawingFont font, Brush brush, Bounds layout) {
        drawLines(text, font, brush, layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight());
    }

    private void drawLines(String text, DrawingFont font, Brush brush, float x, float y, float width, float height) {
        if (text == null || text.isEmpty()) {
            return;
        }
        java.awt.Font awt = awtFont(font);
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        java.awt.font.LineMetrics metrics = awt.getLineMetrics("Ag", frc);
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        Shape savedClip = g.getClip();
        if (width > 0 && height > 0) {
            g.clip(new Rectangle2D.Float(x, y, width, height));
        }
        g.setPaint(brush.toPaint());
        g.setFont(awt);
        float baseline = y + metrics.getAscent();
        for (String paragraph : text.split("\n", -1)) {
            for (String line : wrap(paragraph, awt, frc, width)) {
                g.drawString(line, x, baseline);
                baseline += lineHeight;
            }
        }
        g.setClip(savedClip);
    }

    /**
     * The lines of a paragraph broken at spaces so that each fits the width (a word longer than
     * the width stands alone on its line); the paragraph itself where the width is 0.
     */
    private static java.util.List<String> wrap(String paragraph, java.awt.Font font, java.awt.font.FontRenderContext frc, float width) {
        java.util.List<String> lines = new java.util.ArrayList<String>();
        if (width <= 0) {
            lines.add(paragraph);
            return lines;
        }
        StringBuilder line = new StringBuilder();
        for (String word : paragraph.split(" ", -1)) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.getStringBounds(candidate, frc).getWidth() > width) {
                lines.add(line.toString());
                line.setLength(0);
                line.append(word);
            } else {
                line.setLength(0);
                line.append(candidate);
            }
        }
        lines.add(line.toString());
        return lines;
    }

    /**
     * The AWT font of a font at its size in world units: its size in pixels at this surface's
     * resolution over the page unit and scale.
     */
    private java.awt.Font awtFont(DrawingFont font) {
        float px = font.getUnit() <= 2 ? font.getSize()
                : UnitConverter.convertRelative(font.getUnit(), 2, dpiY, font.getSize());
        float page = pageScale * (pageUnit <= 2 ? 1f : unitToPixels(pageUnit, dpiY));
        return font.getNativeFont().deriveFont(px / page);
    }

    private static float unitToPixels(int unit, float dpi) {
        switch (unit) {
            case 3:
                return dpi / 72f;
            case 4:
                return dpi;
            case 5:
                return dpi / 300f;
            case 6:
                return dpi / 25.4f;
            default:
                return 1f;
        }
    }

    private void combineClip(Shape worldShape, int combineMode) {
        Area a = new Area(device().createTransformedShape(worldShape));
        Area current = clip != null ? clip : new Area(new Rectangle2D.Float(-4194304f, -4194304f, 8388608f, 8388608f));
        switch (combineMode) {
            case 0:
                clip = a;
                break;
            case 1:
                current.intersect(a);
                clip = current;
                break;
            case 2:
                current.add(a);
                clip = current;
                break;
            case 3:
                current.exclusiveOr(a);
                clip = current;
                break;
            case 4:
                current.subtract(a);
                clip = current;
                break;
            case 5:
                a.subtract(current);
                clip = a;
                break;
            default:
                throw new IllegalArgumentException("combine mode " + combineMode);
        }
        applyClip();
    }

    private void applyClip() {
        g.setTransform(new AffineTransform());
        g.setClip(clip);
        g.setTransform(device());
    }

    private void applyHints() {
        boolean smooth = smoothingMode == 2 || smoothingMode >= 4;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                smooth ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        Object interpolation;
        switch (interpolationMode) {
            case 5:
                interpolation = RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
                break;
            case 0:
            case 1:
            case 3:
            case 6:
                interpolation = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
                break;
            default:
                interpolation = RenderingHints.VALUE_INTERPOLATION_BICUBIC;
                break;
        }
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
        boolean quality = compositingQuality == 2 || compositingQuality == 3;
        g.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, quality
                ? RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY : RenderingHints.VALUE_ALPHA_INTERPOLATION_DEFAULT);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, pixelOffsetMode == 2 || pixelOffsetMode == 4
                ? RenderingHints.VALUE_STROKE_PURE : RenderingHints.VALUE_STROKE_NORMALIZE);
        Object text;
        switch (textRenderingHint) {
            case 1:
            case 2:
                text = RenderingHints.VALUE_TEXT_ANTIALIAS_OFF;
                break;
            case 3:
            case 4:
            case 5:
                text = RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
                break;
            default:
                text = RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT;
                break;
        }
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, text);
        // The runtime's contrast 0..12 spread over AWT's 100..250.
        g.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, 100 + textContrast * 150 / 12);
        g.setComposite(compositingMode == 1 ? AlphaComposite.Src : AlphaComposite.SrcOver);
    }

    /**
     * What save() keeps.
     */
    private static final class State {
        AffineTransform world;
        Area clip;
        int[] modes;
    }
}
