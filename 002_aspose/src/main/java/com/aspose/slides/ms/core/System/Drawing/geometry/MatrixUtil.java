package com.aspose.slides.ms.core.System.Drawing.geometry;

import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

import java.awt.geom.Point2D;

/**
 * Helpers for scaling, rotation, inversion and identity tests on AffineMatrix.
 */
public class MatrixUtil
{

    /**
     * Extracts the scaling factors of the basis vectors of the matrix.
     * @param matrix the matrix whose first four elements are examined
     * @return two signed scaling factors, or three values (the diagonal elements
     * and 0) when no sign combination fits the matrix.
     */
    public static float[] extractScale(AffineMatrix matrix)
    {
        float[] elems = matrix.getElements();
        // First tries the elements in their stored order.
        float[] altMatrix = { elems[0], elems[1], elems[2], elems[3] };
        float[] result = extractScaleCore(altMatrix);
        if (result.length == 2)
            return result;

        // If no sign combination fits, retries with the off-diagonal elements swapped. That second
        // result is returned even if it is the three-element failure.
        altMatrix = new float[] { elems[0], elems[2], elems[1], elems[3] };
        result = extractScaleCore(altMatrix);

        return result;

    }

    private static float[] extractScaleCore(float[] elem)
    {
        // With no off-diagonal terms, the diagonal is the scale as is, including zero or negative
        // values.
        if (elem[1] == 0 && elem[2] == 0)
            return new float[] { elem[0], elem[3] };
        // Row lengths. For 90° rotation scaled by 2, {0, 2, -2, 0} gives 2 and 2. Both diagonal
        // signs are 0, so the plain positive pair is what passes.
        float absS_y1 = (float)Math.sqrt(elem[2] * elem[2] + elem[3] * elem[3]);
        float absS_x1 = (float)Math.sqrt(elem[0] * elem[0] + elem[1] * elem[1]);
        float signS_x1 = Math.signum(elem[0]);
        float signS_y1 = Math.signum(elem[3]);

        // Tries the diagonal signs first, so a reflection keeps its negative scale.
        if (signS_x1 != 0 && signS_y1 != 0)
        {
            if (checkSigns(absS_x1 * signS_x1, absS_y1 * signS_y1, elem))
                return new float[] { absS_x1 * signS_x1, absS_y1 * signS_y1 };
        }
        if (checkSigns(absS_x1, absS_y1, elem))
            return new float[] { absS_x1, absS_y1 };
        if (checkSigns(-absS_x1, absS_y1, elem))
            return new float[] { -absS_x1, absS_y1 };
        if (checkSigns(absS_x1, -absS_y1, elem))
            return new float[] { absS_x1, -absS_y1 };
        if (checkSigns(-absS_x1, -absS_y1, elem))
            return new float[] { -absS_x1, -absS_y1 };
        // Three elements signal that nothing fitted. Callers tell the cases apart by length.
        return new float[] { elem[0], elem[3], 0 };
    }

    /**
     * Checks whether the given signed scaling factors are consistent with the
     * four matrix elements.
     * @param sx signed x scaling factor under test
     * @param sy signed y scaling factor under test
     * @param matrix the four matrix elements
     */
    private static boolean checkSigns(float sx, float sy, float[] matrix)
    {
        float tolerance = 1e-4f;

        // The ternary turns -0 into +0. A zero scale yields Infinity or NaN here, which then fails
        // every check.
        float expStartX = (matrix[3] == 0?0:matrix[3]) / sy;
        float expStartY = (matrix[2] == 0?0:matrix[2]) / sy;
        float startX = (matrix[0] == 0?0:matrix[0]) / sx;
        float startY = (matrix[1] == 0?0:matrix[1]) / sx;

        // Checks a rotation-plus-scale shape: the cosine terms must agree, and the sine terms must
        // be opposite with differing signs.
        if (!isWithin(expStartX, startX, tolerance))
            return false;
        if (!(isWithin(expStartY, -startY, tolerance) &&
                Math.signum(expStartY) - Math.signum(startY) != 0))
            return false;
        return true;
    }

    /**
     * Determine if value lies inside [compareValue - epsilon, compareValue + epsilon].
     *
     * @param value
     *            Value to test.
     * @param compareValue
     *            Center of the range.
     * @param epsilon
     *            A flexibility boundary.
     * @return True if value lies inside [compareValue - epsilon, compareValue + epsilon],
     *         false otherwise.
     */
    private static boolean isWithin(float value, float compareValue, float epsilon)
    {
        // Inclusive on both ends. NaN always gives false.
        return value >= compareValue - epsilon && value <= compareValue + epsilon;
    }
    


    /**
     * Calculates the inverse of the supplied matrix.
     * @param src the matrix to invert
     * @return the inverted matrix
     */
    public static AffineMatrix invert(AffineMatrix src)
    {
        MatrixDecomposition matDecompSrc = new MatrixDecomposition(toMatrix3x3(src));
        CodecContext mat3x3Res = matDecompSrc.inverse();
        return fromMatrix3x3(mat3x3Res);
    }


    /**
     * Finds the rotation of the linear part of the matrix (translation ignored).
     *
     * @param m
     *            The transformation matrix
     * @return The rotation component of the decomposed matrix.
     */
    public static float getRotation(AffineMatrix m)
    {
        float rotAngle = 0f;

        float[] elems = m.getElements();
        // Translation is dropped so the decomposition sees only the linear part. The third value
        // of the result is taken as the rotation.
        CodecContext matrix3x3 = toMatrix3x3(new AffineMatrix(elems[0], elems[1], elems[2], elems[3], 0, 0));
        MatrixDecomposition decomposition = new MatrixDecomposition(matrix3x3);
        double[] res = decomposition.decompose();
        rotAngle = (float)res[2];
        return rotAngle;
    }
    
    public static AffineMatrix fromMatrix3x3(CodecContext m)
    {
        double[][] matElems = m.getData();

        // Row-vector layout: rows 0 and 1 hold the linear part and row 2 the translation. The
        // constant third column is dropped.
        return new AffineMatrix((float)matElems[0][0], (float)matElems[0][1], (float)matElems[1][0],
                (float)matElems[1][1], (float)matElems[2][0], (float)matElems[2][1]);
    }

    public static CodecContext toMatrix3x3(AffineMatrix m)
    {
        float[] matElems = m.getElements();
        double[][] elems = new double[][] { { (double)matElems[0], (double)matElems[1], 0 },
                { (double)matElems[2], (double)matElems[3], 0 }, { (double)matElems[4], (double)matElems[5], 1.0 } };
        return new CodecContext(elems);
    }
    
    // tolerance of 1e-4 evaluated in float precision
    public static boolean isNearZero(double value)
    {
    	// Both bounds are float literals widened to double, so the range is slightly off from
    	// exactly ±1e-4.
    	return value >= -1e-4f && value <= 1e-4f;
    }
    
    public static boolean isNearOne(double value)
    {
    	// 1 ± 1e-4f is computed in float before widening.
    	return value >= (1 - 1e-4f) && value <= (1 + 1e-4f);
    }
    
    public static boolean isIdentity(AffineMatrix m)
    {
    	// A null matrix counts as identity.
    	if (m == null)
    		return true;
    	float[] mElements = m.getElements();
    	
    	return isNearOne(mElements[0]) && isNearZero(mElements[1]) 
               && isNearZero(mElements[2]) && isNearOne(mElements[3]) 
               && isNearZero(mElements[4]) && isNearZero(mElements[5]); //so it has no transformation components
        
    }

    /**
     * Transforms the given points in place.
     * @param m Affine transformation matrix
     * @param pts Points to transform
     */
    public static void transformPoints(java.awt.geom.AffineTransform m, Point2D[] pts)
    {
        // Null and empty arrays are both rejected.
        if (pts == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("Value of 'pts' cannot be null");
        if (pts.length < 1)
            throw new com.aspose.slides.runtime.system.ArgumentException("Argument 'pts' is invalid");
        // One scratch point is reused for all points. setLocation writes back through each point's
        // own subclass, so Point2D.Float entries are rounded to float.
        Point2D.Double tmp = new Point2D.Double();
        for (Point2D p : pts)
        {
            tmp.setLocation(p.getX(), p.getY());
            m.transform(tmp, tmp);
            p.setLocation(tmp.getX(), tmp.getY());
        }
    }
}
