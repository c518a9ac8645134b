package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.conversion.ValueType;

/**
 * Rectangle in float co-ordinates kept as location plus size, a mutable value type: right and
 * bottom are x + width and y + height. Callers copy it with copy or copyTo for value semantics.
 */
public class RectangleF extends ValueType {
    /**
     * Shared all-zero instance; callers copy it before changing it.
     */
    public static final RectangleF EMPTY = new RectangleF();

    private float x;
    private float y;
    private float width;
    private float height;

    public RectangleF() {
    }

    public RectangleF(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public RectangleF(PointF location, ShapeContext size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public static RectangleF fromLTRB(float left, float top, float right, float bottom) {
        return new RectangleF(left, top, right - left, bottom - top);
    }

    /**
     * A rectangle of the given size centred on a point; a negative size gives a rectangle that
     * extends the other way from its corner.
     */
    public static RectangleF ofCenter(PointF center, float width, float height) {
        return new RectangleF(center.getX() - width / 2f, center.getY() - height / 2f, width, height);
    }

    /**
     * The rectangle as a value: a copy of it (as Rectangle2.getRectangle).
     */
    public RectangleF getRectangle() {
        return copy();
    }

    /**
     * A rectangle of a location and a size, as read from stored integer values.
     */
    public static RectangleF of(float x, float y, float width, float height) {
        return new RectangleF(x, y, width, height);
    }

    /**
     * The widening conversion from an integer rectangle.
     */
    public static RectangleF fromRectangle(Rectangle2 rect) {
        return new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * The same rectangle from the other float rectangle type (Bounds): location and size copied.
     */
    public static RectangleF fromBounds(com.aspose.slides.ms.convert.drawing.Bounds bounds) {
        return new RectangleF(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * The bounds of a presentation image in pixels: its left, top, width and height (the left and
     * top are non-zero only for a metafile whose frame does not start at the origin).
     */
    public static RectangleF fromImageSize(com.aspose.slides.IPPImage image) {
        return new RectangleF(image.getX(), image.getY(), image.getWidth(), image.getHeight());
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    public float getLeft() {
        return x;
    }

    public float getTop() {
        return y;
    }

    public float getRight() {
        return x + width;
    }

    public float getBottom() {
        return y + height;
    }

    public PointF getLocation() {
        return new PointF(x, y);
    }

    public void setLocation(PointF value) {
        x = value.getX();
        y = value.getY();
    }

    public ShapeContext getSize() {
        return new ShapeContext(width, height);
    }

    public void setSize(ShapeContext value) {
        width = value.getWidth();
        height = value.getHeight();
    }

    /**
     * True when the width or height is not positive, wherever the rectangle sits.
     */
    public boolean isEmpty() {
        return width <= 0f || height <= 0f;
    }

    /**
     * Half-open: the left and top edges are inside, the right and bottom edges are not.
     */
    public boolean contains(float px, float py) {
        return x <= px && px < x + width && y <= py && py < y + height;
    }

    public boolean contains(PointF pt) {
        return contains(pt.getX(), pt.getY());
    }

    public boolean contains(RectangleF rect) {
        return x <= rect.x && rect.x + rect.width <= x + width
                && y <= rect.y && rect.y + rect.height <= y + height;
    }

    /**
     * Grows each side outwards, so the width grows by 2 * dx and the height by 2 * dy.
     */
    public void inflate(float dx, float dy) {
        x -= dx;
        y -= dy;
        width += 2 * dx;
        height += 2 * dy;
    }

    public void inflate(ShapeContext size) {
        inflate(size.getWidth(), size.getHeight());
    }

    public static RectangleF inflate(RectangleF rect, float dx, float dy) {
        RectangleF result = rect.copy();
        result.inflate(dx, dy);
        return result;
    }

    /**
     * The overlap of the two rectangles; rectangles that only touch give a zero-width or
     * zero-height result, and disjoint ones give a new all-zero rectangle.
     */
    public static RectangleF intersect(RectangleF a, RectangleF b) {
        float x1 = Math.max(a.x, b.x);
        float x2 = Math.min(a.x + a.width, b.x + b.width);
        float y1 = Math.max(a.y, b.y);
        float y2 = Math.min(a.y + a.height, b.y + b.height);
        if (x2 >= x1 && y2 >= y1) {
            return new RectangleF(x1, y1, x2 - x1, y2 - y1);
        }
        return new RectangleF();
    }

    public void intersect(RectangleF rect) {
        intersect(this, rect).copyTo(this);
    }

    /**
     * Strict comparisons: rectangles that only share an edge do not intersect.
     */
    public boolean intersectsWith(RectangleF rect) {
        return rect.x < x + width && x < rect.x + rect.width
                && rect.y < y + height && y < rect.y + rect.height;
    }

    /**
     * The smallest rectangle holding both; an empty rectangle still pulls the corner to its place.
     */
    public static RectangleF union(RectangleF a, RectangleF b) {
        float x1 = Math.min(a.x, b.x);
        float x2 = Math.max(a.x + a.width, b.x + b.width);
        float y1 = Math.min(a.y, b.y);
        float y2 = Math.max(a.y + a.height, b.y + b.height);
        return new RectangleF(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * The same area with a non-negative width and height: a negative extent moves the location to
     * the other edge.
     */
    public RectangleF normalized() {
        float nx = width < 0 ? x + width : x;
        float ny = height < 0 ? y + height : y;
        return new RectangleF(nx, ny, Math.abs(width), Math.abs(height));
    }

    /**
     * Multiplies the location and the size by the horizontal and vertical factors.
     */
    public void scale(float sx, float sy) {
        x *= sx;
        width *= sx;
        y *= sy;
        height *= sy;
    }

    public void offset(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void offset(PointF pos) {
        offset(pos.getX(), pos.getY());
    }

    public static boolean isEqual(RectangleF a, RectangleF b) {
        return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
    }

    public static boolean isNotEqual(RectangleF a, RectangleF b) {
        return !isEqual(a, b);
    }

    public void copyTo(RectangleF target) {
        target.x = x;
        target.y = y;
        target.width = width;
        target.height = height;
    }

    /**
     * The whole-pixel region of these bounds, rounded to integers.
     */
    public ImageRegion toRegion() {
        return new ImageRegion(this);
    }

    public RectangleF copy() {
        RectangleF result = new RectangleF();
        copyTo(result);
        return result;
    }

    @Override
    public RectangleF clone() {
        return copy();
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((RectangleF) target);
    }

    /**
     * Plain float ==, like the runtime's RectangleF, so a NaN side never compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RectangleF)) {
            return false;
        }
        return isEqual(this, (RectangleF) obj);
    }

    @Override
    public int hashCode() {
        return DrawingText.hash(x) ^ Integer.rotateLeft(DrawingText.hash(y), 13)
                ^ Integer.rotateLeft(DrawingText.hash(width), 26) ^ Integer.rotateRight(DrawingText.hash(height), 7);
    }

    /**
     * The rectangle as a PDF rectangle array of its corners, "[left bottom right top]", e.g.
     * "[0 -200 1000 900]" for x 0, y -200, width 1000 and height 1100.
     */
    public String toPdfString() {
        return "[" + com.aspose.slides.internal.pdfwriter.ResultInfo.formatNumber(getX()) + " "
                + com.aspose.slides.internal.pdfwriter.ResultInfo.formatNumber(getY()) + " "
                + com.aspose.slides.internal.pdfwriter.ResultInfo.formatNumber(getRight()) + " "
                + com.aspose.slides.internal.pdfwriter.ResultInfo.formatNumber(getBottom()) + "]";
    }

    @Override
    public String toString() {
        return "{X=" + DrawingText.formatFloat(x) + ",Y=" + DrawingText.formatFloat(y)
                + ",Width=" + DrawingText.formatFloat(width) + ",Height=" + DrawingText.formatFloat(height) + "}";
    }
}
