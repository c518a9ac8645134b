package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;
import com.aspose.slides.internal.imaging3.PointF;

import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.Struct;

/**
    Represents an ordered pair of integer x- and y-coordinates that defines a point in
    a two-dimensional plane.
 */
@Internal
public class Point2 extends Struct {

    /// <summary>
    /// Constant string used to format the value of the <see cref="Point2"/> instance.
    /// </summary>
    static final String toStringFormat =  "{{X={0}, Y={1}}}";

    /**
     * Point2 is a mutable value type. Callers pass copy() results so that they do not share state.
     */
    private int x;

    private int y;

    /**
        Initializes a new instance of the <see cref="Point2"/> struct with member data left
        uninitialized.
     */
    public  Point2()
    {
    }

    public  Point2( int x,  int y)
    {
        this.x = x;
        this.y = y;
    }

    public Point2( Size size)
    {
        x = size.getWidth();
        y = size.getHeight();
    }

        /**
            A 32-bit signed integer that specifies the coordinates for the new
            <see cref="Point2"/>.
         */
    public Point2( int dw)
    {
        // The low 16 bits become x and the high 16 bits become y, each sign-extended by the short
        // cast. For example, 131071 (0x0001FFFF) gives x -1 and y 1.
        x = (short) lowWord(dw);
        y = (short) highWord(dw);
    }

    /**
     * origin() hands out this single instance, so a caller that needs to change it must copy it
     * first.
     */
    private static final Point2 ZERO = new Point2();
    /**
        Returns the shared <see cref="Point2"/> instance at (0,0).
     */
    public static Point2 origin()
    {
        return ZERO;
    }

    /**
        Get a value indicating whether this <see cref="Point2"/> is (0,0)
     */
    public  boolean isZero()
    {
        return (x == 0) && (y == 0);
    }

    /**
        Gets or sets the x-coordinate of this <see cref="Point2"/>.
     */
    public  int getX()
    {
        return x;
    }

    /**
        Gets or sets the x-coordinate of this <see cref="Point2"/>.
     */
    public  void setX( int x)
    {
        this.x = x;
    }

    /**
        Gets or sets the y-coordinate of this <see cref="Point2"/>.
     */
    public  int getY()
    {
        return y;
    }

    /**
        Gets or sets the y-coordinate of this <see cref="Point2"/>.
     */
    public  void setY( int y)
    {
        this.y = y;
    }

    /**
        Translates the specified <see cref="Point2"/> by the specified <see cref="Size"/>.
     <param name="point1">
        A <see cref="Point2"/> to translate.
     </param>
     <param name="size">
        A <see cref="Size"/> that specifies the pair of numbers to add to the coordinates of
        <paramref name="point1"/>.
     </param>
     <returns>The translated <see cref="Point2"/>.</returns>
     */
    public static Point2 add( Point2 point1,  Size size)
    {
        return new Point2(point1.getX() + size.getWidth(), point1.getY() + size.getHeight());
    }

    /**
        Translates the specified <see cref="Point2"/> by the negative of the specified
        <see cref="Size"/>.
     <param name="point1">
        A <see cref="Point2"/> to translate.
     </param>
     <param name="size">
        A <see cref="Size"/> that specifies the pair of numbers to subtract from the
        coordinates of <paramref name="point1"/>.
     </param>
     <returns>
        The translated <see cref="Point2"/>.
     </returns>
     */
    public static  Point2 subtract( Point2 point1,  Size size)
    {
        return new Point2(point1.getX() - size.getWidth(), point1.getY() - size.getHeight());
    }

    public static Point2 fromFloatPoint( PointF point)
    {
        // The coordinates are rounded with MathHelper.round and then cast to int.
        return new Point2((int) MathHelper.round(point.getX()), (int) MathHelper.round(point.getY()));
    }

    /**
        Converts a <see cref="PointF"/> to a <see cref="Point2"/> using
        MathHelper.ceiling on each coordinate.
     */
    public static Point2 fromFloatPointClamped( PointF point)
    {
        // This uses the ceiling, so 1.2 becomes 2 and -1.2 becomes -1.
        return new Point2((int) MathHelper.ceiling(point.getX()), (int) MathHelper.ceiling(point.getY()));
    }

    /**
        Converts (truncates, not rounds) the given <see cref="PointF"/> to a <see cref="Point2"/>.
     */
    public static Point2 fromFloatPointTruncated( PointF point)
    {
        // The cast truncates toward zero, so 1.7 becomes 1 and -1.7 becomes -1.
        return new Point2((int) point.getX(), (int)point.getY());
    }

    /**
        Adds the specified <see cref="Size"/> to the specified <see cref="Point2"/>.
     <param name="point">
        The <see cref="Point2"/> to add.
     </param>
     <param name="size">
        The <see cref="Size"/> to add.
     </param>
     <returns>
        The <see cref="Point2"/> that is the result of the addition operation.
     </returns>
     */
    public static Point2 addSize( Point2 point,  Size size)
    {
        return add(point.copy(), size.copy());
    }

    /**
        Subtracts the specified <see cref="Size"/> from the specified <see cref="Point2"/>.
     <param name="point">
        The <see cref="Point2"/> on which to perform the subtraction.
     </param>
     <param name="size">
        The <see cref="Size"/> to subtract from the <see cref="Point2"/>.
     </param>
     <returns>
        The <see cref="Point2"/> that is the result of the subtraction operation.
     </returns>
     */
    public static Point2 subtractSize( Point2 point,  Size size)
    {
        return subtract(point.copy(), size.copy());
    }

    /**
        Determines whether the value specified by the <paramref name="point1"/>
        parameter is equal to the value specified by the <paramref name="point2"/>
        parameter.
     <param name="point1">
        The <see cref="Point2"/> to compare for equality.
     </param>
     <param name="point2">
        The <see cref="Point2"/> to compare for equality.
     </param>
     <returns>
        true if the value of the <paramref name="point1"/> parameter equals the
        value of the <paramref name="point2"/> parameter; otherwise, false.
     </returns>
     */
    public static boolean pointsEqual( Point2 point1,  Point2 point2)
    {
        return (point1.getX() == point2.getX()) && (point1.getY() == point2.getY());
    }

    /**
        Determines whether the value specified by the <paramref name="point1"/>
        parameter is not equal to the value specified by the <paramref name="point2"/>
        parameter.
     <param name="point1">
        The <see cref="Point2"/> to compare for inequality.
     </param>
     <param name="point2">
        The <see cref="Point2"/> to compare for inequality.
     </param>
     <returns>
        true if the value of the <paramref name="point1"/> parameter differs from the
        value of the <paramref name="point2"/> parameter; otherwise, false.
     </returns>
     */

    public static boolean pointsNotEqual( Point2 point1,  Point2 point2)
    {
        return !pointsEqual(point1, point2);
    }

    /**
        Converts the given <see cref="Point2"/> to a <see cref="Size"/>.
     */
    public static Size toSize( Point2 point)
    {
        return new Size(point.getX(), point.getY());
    }

    public static PointF toFloatPoint( Point2 point)
    {
        return new PointF(point.getX(), point.getY());
    }

    /**
        Performs a vector addition of the two Point values (offset) by adding
        the X and Y values of the other Point (pt) to the X and Y values of this Point.
     */
    public void translateBy( Point2 other)
    {
        translate(other.getX(), other.getY());
    }

    /**
        Performs a vector addition of the two Point values (offset) by adding
        the X and Y values of the other Point (pt) to the X and Y values
        of this Point.
     */
    public void translate( int dx,  int dy)
    {
        // This changes the point in place. The int addition wraps on overflow.
        setX(getX() + dx);
        setY(getY() + dy);
    }

    /**
        Compares two Point objects. The result specifies whether the values
        of the X and Y properties of the two Point objects are equal.
     */
    @Override
public boolean equals(Object obj)
    {
        // Any Point2, including a subclass, with the same coordinates is equal. Null and other
        // types are not.
        if (!(obj instanceof Point2))
        {
            return false;
        }
         Point2 point = ((Point2) obj).copy();
        return point.getX() == getX() && point.getY() == getY();
    }

    /**
        Returns a hash code.
     */
    @Override
public int hashCode()
    {
        // Equal points hash equally, but collisions are common. (1,2) and (2,1) both give 3, and
        // every (n,n) gives 0.
        return x ^ y;
    }

    /// <summary>
    /// Converts this <see cref="Point2"/> to a human readable string.
    /// </summary>
    /// <returns>
    /// A string that represents this <see cref="Point2"/>.
    /// </returns>

    @Override
public String toString()
    {
        // The doubled braces in toStringFormat are literal braces, so (1,2) formats as {X=1, Y=2}.
        return StringHelper.format(CultureInfo.getCurrentCulture(), toStringFormat, x, y);
    }

    /**
        Returns the value of the least significant bits.
     */
    private static int lowWord( int dw)
    {
        return dw & 0xFFFF;
    }

    /**
        Returns the value of the most significant bits.
     */
    private static int highWord( int dw)
    {
        // The mask keeps the result in 0..65535 even though the arithmetic shift sign-extends. The
        // constructor applies the sign afterwards.
        return (dw >> 16) & 0xFFFF;
    }

    public void copyTo( final Point2 point)
    {
        point.x = x;
        point.y = y;
    }

    public Point2 copy() {
        final Point2 result = new Point2();
        copyTo(result);
        return result;
    }

    public Object clone(){
        return copy();
    }

    public static boolean areEqual(Point2 a, Point2 b) {
        // a must not be null, because equals is called on it.
        return a.equals(b);
    }

    public Object Clone() {
        return copy();
    }

    /**
     * obj must be a Point2, or the cast throws ClassCastException.
     */
    public void CloneTo(Object obj) {
        copyTo((Point2) obj);
    }
}
