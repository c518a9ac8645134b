/*
 * Despite its name, holds four fractional insets a, b, c and d that move a rectangle's left,
 * right, top and bottom edges by a share of its width or height. transformPoint applies them as
 * given to a float rectangle. transformRect clamps negative insets to 0 and rounds to integers,
 * and cropImage uses it to cut a region from a decoded image. inverseTransform draws only on the
 * negative insets, scaled so their sum is normalised. The hash helpers mix an image content hash
 * with the insets, but only when some inset is positive.
 */
package com.aspose.slides.internal.imageprocessing;

import com.aspose.slides.internal.compression.Bitmap;
import com.aspose.slides.internal.hashing.HashHelper;
import com.aspose.slides.internal.hashing.ContentHash;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.IndexMath;

public class Matrix {
    public Matrix(double a, double b, double c, double d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    private final double a;
    private final double b;
    private final double c;
    private final double d;

    public final RectangleF transformPoint(RectangleF rect) {
        // With x = 0, width 100, a = 0.1 and b = 0.2, left is 10 and right is 100 * 0.8 = 80.
        double dstLeft = rect.getX() + rect.getWidth() * a;
        double dstRight = rect.getX() + rect.getWidth() * (1 - b);
        double dstTop = rect.getY() + rect.getHeight() * c;
        double dstBottom = rect.getY() + rect.getHeight() * (1 - d);
        return RectangleF.fromLTRB((float) dstLeft, (float) dstTop, (float) dstRight, (float) dstBottom);
    }

    public final Rectangle2 transformRect(Rectangle2 rect) {
        // Negative insets count as 0, so the result never extends past the input: a = -0.1 leaves
        // the left edge at x. Edges are rounded after scaling.
        double dstLeft = rect.getX() + rect.getWidth() * IndexMath.max(0, a);
        double dstRight = rect.getX() + rect.getWidth() * (1 - IndexMath.max(0, b));
        double dstTop = rect.getY() + rect.getHeight() * IndexMath.max(0, c);
        double dstBottom = rect.getY() + rect.getHeight() * (1 - IndexMath.max(0, d));
        return Rectangle2.fromLTRB(BinaryUtils.toRoundedInt(dstLeft), BinaryUtils
                .toRoundedInt(dstTop), BinaryUtils.toRoundedInt(dstRight), BinaryUtils
                .toRoundedInt(dstBottom));
    }

    public final RectangleF inverseTransform(RectangleF rect) {
        // Only negative insets matter here. The divisor is 1 minus a non-positive number, so it is
        // at least 1 and never zero. With a = -0.25 and b = 0, t is 1/1.25 = 0.8 and the left edge
        // moves to x + w * 0.25 * 0.8 = x + 0.2w, while the right edge stays at x + w.
        double t = 1 - IndexMath.min(0, a + b);
        t = 1 / t;
        double u = 1 - IndexMath.min(0, c + d);
        u = 1 / u;
        double a = -IndexMath.min(0, this.a);
        double b = -IndexMath.min(0, this.b);
        double c = -IndexMath.min(0, this.c);
        double d = -IndexMath.min(0, this.d);

        double dstLeft = rect.getX() + rect.getWidth() * a * t;
        double dstRight = rect.getX() + rect.getWidth() * (1 - b * t);
        double dstTop = rect.getY() + rect.getHeight() * c * u;
        double dstBottom = rect.getY() + rect.getHeight() * (1 - d * u);
        return RectangleF.fromLTRB((float) dstLeft, (float) dstTop, (float) dstRight, (float) dstBottom);
    }

    /**
     * The image bytes are decoded and then cropped to the clamped inset region. The decoded bitmap
     * is disposed in every case, including when cloneRegion throws.
     */
    public final Bitmap cropImage(byte[] image) {
        Bitmap bmp = null;
        try {
            bmp = new Bitmap(image);
            return bmp.cloneRegion(transformRect(new Rectangle2(0, 0, bmp.getWidth(), bmp.getHeight())));
        } finally {
            if (bmp != null)
                bmp.dispose();
        }
    }

    @Override
    public int hashCode() {
        return (HashHelper.hashDouble(a) >> 1)
                ^ (HashHelper.hashDouble(b) << 3)
                ^ (HashHelper.hashDouble(c) << 1)
                ^ (HashHelper.hashDouble(d) >> 3);
    }

    public final boolean isIdentity() {
        // Exact comparison: only all four values equal to 0 count as identity.
        return a == 0 && b == 0 && c == 0 && d == 0;
    }

    public final boolean isNonZero() {
        // Only positive insets count, so a matrix whose insets are all negative or zero, such as
        // (-0.1, 0, 0, 0), is neither identity nor non-zero.
        return a > 0 || b > 0 || c > 0 || d > 0;
    }

    public static boolean isIdentityOrNull(Matrix matrix) {
        return matrix == null || matrix.isIdentity();
    }

    public static int computeHash(byte[] image, Matrix im) {
        // The matrix adds to the hash only when isNonZero holds, so null, identity and
        // all-non-positive matrices give the same value as the image alone.
        return ContentHash.compute(image).getDigest().hashCode() ^ ((im != null && im.isNonZero()) ? im.hashCode() : 0);
    }

    public static int computeHashWithTable(byte[] image, Matrix im, ColorTable table) {
        int hashCode = computeHash(image, im);
        // A null table leaves the hash unchanged; otherwise the hash is multiplied by 397 and
        // XORed with the table's hash.
        if (table != null)
            hashCode = (hashCode * 397) ^ table.hashCode();
        return hashCode;
    }
}
