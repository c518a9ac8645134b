/*
 * Helpers for affine matrices held as six floats from getElements: per-axis scale extraction,
 * inversion and decomposition through a 3x3 double CodecContext, tolerance tests against identity,
 * and in-place point transforms. invert and getTranslateX go through toMatrix3 and fromMatrix3;
 * decomposeScale relies on isValidDecomposition, which compares with isWithinTolerance at a fixed
 * 0.0001.
 */
package com.aspose.slides.internal.drawing.system.system.system;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.NullArgumentException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.core.System.Drawing.geometry.CodecContext;
import com.aspose.slides.ms.core.System.Drawing.geometry.MatrixDecomposition;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class AffineMatrixUtil
{
    /**
     * Takes the column lengths of the 2x2 part as unsigned scales, then tries the four sign
     * combinations until one rebuilds the matrix; e.g. elements [-2,0,0,3] give 2 and 3, which
     * fail, then -2 and 3, which pass, so {-2, 3} is returned.
     */
    public static float[] decomposeScale(Matrix matrix)
    {
        float[] m = matrix.getElements();
        float rotX = (float) Math.sqrt(m[1] * m[1] + m[3] * m[3]);
        float rotY = (float) Math.sqrt(m[0] * m[0] + m[2] * m[2]);
        if (!isValidDecomposition(rotY, rotX, m))
        {
            if (isValidDecomposition(-rotY, rotX, m))
            {
                rotY = -rotY;
            }
            else if (isValidDecomposition(rotY, -rotX, m))
            {
                rotX = -rotX;
            }
            else if (isValidDecomposition(-rotY, -rotX, m))
            {
                rotY = -rotY;
                rotX = -rotX;
            }
            else
            {
                // No sign combination fits, which includes a zero scale whose 0/0 gives NaN and
                // fails every check, so the raw diagonal is returned in a three-element array.
                return new float[] { m[0], m[3], 0 };
            }
        }
        return new float[] { rotY, rotX };
    }

    /**
     * Checks that the sine and cosine pairs implied by the candidate signed scales agree and
     * rebuild m[0] to m[3]; for identity, cosX and sinX are 1, sinY and cosY are 0, and all four
     * elements match.
     */
    private static boolean isValidDecomposition(float scaleX, float scaleY, float[] m)
    {
        float cosX = m[3] / scaleY;
        float sinX = m[0] / scaleX;

        float sinY = m[1] / scaleY;
        float cosY = -m[2] / scaleX;

        float toll = 0.0001f;
        if (!(isWithinTolerance(sinY, cosY, toll) && isWithinTolerance(cosX, sinX, toll)))
        {
            return false;
        }

        if (!isWithinTolerance(m[0], scaleX * cosX, toll))
            return false;
        if (!isWithinTolerance(m[1], scaleY * sinY, toll))
            return false;
        if (!isWithinTolerance(m[2], -scaleX * sinY, toll))
            return false;
        if (!isWithinTolerance(m[3], scaleY * cosX, toll))
            return false;
        return true;
    }

    private static boolean isWithinTolerance(float value, float target, float toll)
    {
        // Closed interval, so a value exactly toll away passes; a NaN value or target fails both
        // comparisons.
        float minTol = target - toll;
        float maxTol = target + toll;

        return value >= minTol && value <= maxTol;
    }

    public static Matrix invert(Matrix val)
    {
        return fromMatrix3((new MatrixDecomposition(toMatrix3(val))).inverse());
    }

    public static float getTranslateX(Matrix val)
    {
        float[] m = val.getElements();
        // Translation is zeroed so only the 2x2 part feeds the decomposition; index 2 of its
        // result is returned, narrowed to float.
        MatrixDecomposition decomposition = new MatrixDecomposition(toMatrix3(new Matrix(m[0], m[1], m[2], m[3], 0, 0)));
        return (float) decomposition.decompose()[2];
    }

    public static Matrix fromMatrix3(CodecContext val)
    {
        double[][] m = val.getData();
        return new Matrix((float) m[0][0], (float) m[0][1], (float) m[1][0], (float) m[1][1], (float) m[2][0], (float) m[2][1]);
    }

    public static CodecContext toMatrix3(Matrix val)
    {
        float[] m = val.getElements();
        // Row-vector layout: translation sits in the third row and the third column is fixed at 0,
        // 0, 1, which fromMatrix3 does not read back.
        return new CodecContext(new double[][]{{m[0], m[1], 0D}, {m[2], m[3], 0D}, {m[4], m[5], 1D}});
    }

    public static boolean isNearZero(double value)
    {
        return value >= -0.0001f && value <= 0.0001f;
    }

    public static boolean isNearOne(double value)
    {
        return value >= 1 - 0.0001f && value <= 1 + 0.0001f;
    }

    public static boolean isIdentity(Matrix val)
    {
        // A null matrix counts as identity.
        if (val == null)
            return true;
        float[] m = val.getElements();

        return isNearOne(m[0]) &&
                isNearZero(m[1]) &&
                isNearZero(m[2]) &&
                isNearOne(m[3]) &&
                isNearZero(m[4]) &&
                isNearZero(m[5]);
    }

    public static void transformPoints(AffineTransform matrix, Point2D[] pts)
    {
        if (pts == null)
        {
            throw new NullArgumentException("Value of 'pts' cannot be null");
        }
        if (pts.length < 1)
        {
            throw new ArgumentException("Argument 'pts' is invalid");
        }

        // One scratch point serves every element; AffineTransform.transform accepts the same
        // object as source and destination, and the result is written back into the caller's
        // point, so the array is changed in place.
        Point2D.Double dst = new Point2D.Double();
        for (Point2D pt : pts)
        {
            dst.setLocation(pt.getX(), pt.getY());
            matrix.transform(dst, dst);
            pt.setLocation(dst.getX(), dst.getY());
        }
    }


}
