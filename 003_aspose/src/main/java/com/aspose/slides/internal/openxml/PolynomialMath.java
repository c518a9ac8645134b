/*
 * Finds the real roots of a polynomial within an interval. Polynomials are coefficient arrays in
 * ascending powers, so [1, 2, 3] is 1 + 2x + 3x². findRealRoots divides out roots at the endpoints
 * and counts the remaining roots with a Sturm sequence built from derivative and polynomialDivide.
 * It then finds each root by Newton steps from the midpoint, divides it out and recounts.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

public class PolynomialMath
{
    /**
     * Builds each power of x as it goes; [1, 2, 3] at x = 2 gives 1 + 4 + 12 = 17, and an empty
     * array gives 0.
     */
    public static double evaluatePolynomial(double[] polynomial, double x)
    {
        double result = 0;
        double xi = 1;
        for (int i = 0; i < polynomial.length; ++i)
        {
            result += polynomial[i] * xi;
            xi *= x;
        }

        return result;
    }

    /**
     * Returns the length up to the last non-zero coefficient, which is one more than the degree:
     * [1, 2, 0, 0] gives 2, and an all-zero array gives 0.
     */
    public static int getDegree(double[] p)
    {
        int deg = p.length - 1;
        while ((deg >= 0) && !(IndexMath.abs(p[deg]) > 0))
            --deg;
        return deg + 1;
    }

    public static double[] trimTrailingZeros(double[] p)
    {
        int deg = getDegree(p);
        if (deg == p.length)
            return p;
        double[] np = new double[deg];
        for (int i = 0; i < deg; ++i)
            np[i] = p[i];
        return np;
    }

    public static double[] copyTrimmed(double[] p)
    {
        int deg = getDegree(p);
        if (deg == p.length)
            return p.clone();
        double[] np = new double[deg];
        for (int i = 0; i < deg; ++i)
            np[i] = p[i];
        return np;
    }

    /**
     * Multiplies each coefficient by its power and shifts it down one place: [5, 3, 2] gives [3,
     * 4], and a constant gives an empty array.
     */
    public static double[] derivative(double[] p)
    {
        int deg = getDegree(p);
        double[] d = new double[deg - 1];
        for (int i = 1; i < deg; ++i)
        {
            d[i - 1] = p[i] * i;
        }
        return d;
    }

    // The remainder is returned in remainder[0].
    public static double[] polynomialDivide(double[] a, double[] b, double[][] remainder)
    {
        // Long division from the top term down, done on a trimmed copy of a so the caller's array
        // is untouched. A divisor with more terms gives an empty quotient and a as the remainder.
        double[] r = copyTrimmed(a);
        b = trimTrailingZeros(b);
        int qLength = r.length - b.length + 1;
        if (qLength <= 0)
        {
            remainder[0] = r;
            return new double[0];
        }
        double[] q = new double[qLength];
        for (int i = qLength - 1; i >= 0; --i)
        {
            q[i] = r[i + b.length - 1] / b[b.length - 1];
            for (int j = 0; j < b.length; ++j)
            {
                r[i + j] -= b[j] * q[i];
            }
            // The top term is set to exactly zero rather than left to the subtraction, so no
            // rounding residue survives the trim. Dividing [-1, 0, 1] by [-1, 1] gives quotient
            // [1, 1] and an empty remainder.
            r[i + b.length - 1] = 0;
        }
        remainder[0] = trimTrailingZeros(r);
        return q;
    }

    public static double[][] sturmSequence(double[] coeffs)
    {
        int seqLen = getDegree(coeffs);
        if (seqLen < coeffs.length)
        {
            double[] fixedCoeffs = coeffs;
            coeffs = new double[seqLen];
            for (int i = 0; i < seqLen; i++)
                coeffs[i] = fixedCoeffs[i];
        }

        // The sequence holds at most one entry per trimmed coefficient. It starts with p and its
        // derivative, and each later entry is the negated remainder of the two before it; [-1, 0,
        // 1] gives [-1, 0, 1], [0, 2], [1].
        double[][] sequence = new double[seqLen][];

        sequence[0] = coeffs;

        if (seqLen > 1)
            sequence[1] = derivative(coeffs);

        int i = 1;
        for (; i < sequence.length - 1; ++i)
        {
            if (sequence[i].length <= 1) break;  // stop once a constant polynomial is reached

            double[][] remainder0 = new double[1][];
            remainder0[0] =  sequence[i + 1];

            polynomialDivide(sequence[i - 1], sequence[i], remainder0);

            sequence[i + 1] = remainder0[0];

            //negate remainder
            for (int j = 0; j < sequence[i + 1].length; j++)
                sequence[i + 1][j] = -sequence[i + 1][j];
        }

        // i ends at the last computed entry, which is kept only when it has coefficients, so a
        // zero remainder is dropped before the array is shortened.
        if (i < sequence.length) 
            if (sequence[i].length > 0)
                i++; // keep the last non-empty polynomial

        if (i < sequence.length)
        {
            double[][] fixedSequence = sequence;
            sequence = new double[i][];
            for (int j = 0; j < i; j++)
                sequence[j] = fixedSequence[j];
        }

        return sequence;
    }

    public static int signVariationDifference(double[][] sturmSequence, double x0, double x1)
    {
        int c0 = 0, c1 = 0;
        double sgn = 0;
        for (double[] func : sturmSequence)
        {
            double val = evaluatePolynomial(func, x0);
            // A change is counted only when the product with the last sign is below -1e-5, so
            // values very close to zero add no change; the first non-zero value seeds sgn.
            if (val * sgn < -1e-5)
            {
                sgn = val;
                c0++;
            }
            if (sgn == 0)
                sgn = val;
        }

        sgn = 0;
        for (double[] func : sturmSequence)
        {
            double val = evaluatePolynomial(func, x1);
            if (val * sgn < -1e-5)
            {
                sgn = val;
                c1++;
            }
            if (sgn == 0)
                sgn = val;
        }

        // By Sturm's theorem, the difference is the number of distinct roots between x0 and x1.
        // For x² - 1 on [-2, 2] the signs are +,-,+ at -2 and +,+,+ at 2, giving 2 - 0 = 2.
        return c0 - c1;
    }

    public static double[] findRealRoots(double[] polynomial, double x0, double x1)
    {
        double eps = 1e-8;
        double precision = 1e-3;

        ArrayList roots = new ArrayList();
        
        {
            double[] d = null;

            // Exact zeros at either endpoint are recorded and divided out, repeatedly for repeated
            // roots, before any counting.
            while (PolynomialMath.evaluatePolynomial(polynomial, x0) == 0)
            {
                double[][] d0 = {d};
                polynomial = PolynomialMath.polynomialDivide(polynomial, new double[] { -x0, 1 }, d0);
                d = d0[0];
                roots.addItem(x0);
            }

            while (PolynomialMath.evaluatePolynomial(polynomial, x1) == 0)
            {
                double[][] d0 = {d};
                polynomial =  PolynomialMath.polynomialDivide(polynomial, new double[] { -x1, 1 }, d0);
                d = d0[0];
                roots.addItem(x1);
            }
        }

        double[][] sturmSequence = PolynomialMath.sturmSequence(polynomial);

        int rootsCount = PolynomialMath.signVariationDifference(sturmSequence, x0, x1);
        while (rootsCount > 0)
        {
            double[] derivative = sturmSequence[1];

            double newtX0 = (x0 + x1) / 2;
            double dx = 1e300;
            double olddx;
            do
            {
                olddx = dx;
                dx = -PolynomialMath.evaluatePolynomial(polynomial, newtX0) / PolynomialMath.evaluatePolynomial(derivative, newtX0);
                newtX0 += dx;
            } while ((IndexMath.abs(olddx) >= IndexMath.abs(dx)) && (IndexMath.abs(dx) >= eps));

            // A root is accepted only if the last step is below eps and the value there is below
            // precision. Otherwise the loop ends and the remaining counted roots are not reported;
            // this includes a zero derivative, which makes the step infinite.
            if ((IndexMath.abs(dx) < eps) && (IndexMath.abs(PolynomialMath.evaluatePolynomial(polynomial, newtX0)) < precision))
            {
                // The root is divided out again while the quotient still nearly vanishes there, so
                // a double root is added twice. Roots outside the interval are divided out but not
                // added.
                do
                {
                    double[] d = null;
                    double[][] d0 = {d};
                    polynomial = PolynomialMath.polynomialDivide(polynomial, new double[] { -newtX0, 1 }, d0);
                    d = d0[0];
                    if (x0 <= newtX0 && newtX0 <= x1)
                        roots.addItem(newtX0);
                } while (polynomial.length > 1 && IndexMath.abs(PolynomialMath.evaluatePolynomial(polynomial, newtX0)) < precision);
                sturmSequence = sturmSequence(polynomial);
                rootsCount = signVariationDifference(sturmSequence, x0, x1);
            }
            else
                break;
        }

        roots.sort();
        return (double[]) ArrayBase.unwrap(roots.toArray(TypeConverter.typeOf(double.class)));
    }
}
