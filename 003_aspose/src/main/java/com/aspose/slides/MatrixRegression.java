/*
 * Fits least-squares linear regressions, with or without an intercept, and reports coefficients
 * and fit statistics in a five-row table. Both regression methods build the normal equations,
 * solve them with the elimination helper, then derive predictions, sums of squares, degrees of
 * freedom and an F value. Coefficient standard errors come from the diagonal of an inverse built
 * with the transpose, multiply and invert helpers. Rows of x are observations and columns are
 * predictors, and every output row has m + 1 slots.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Math2;

class MatrixRegression
{
	/**
	 * Row 0 holds coefficients, last predictor first with the intercept at index m; row 1 holds
	 * their standard errors in the same order; row 2 holds r-squared and the standard error of the
	 * estimate; row 3 holds F and df; row 4 holds the regression and residual sums. Example: y =
	 * {1,3,5} and x = {{0},{1},{2}} give a column mean of 1, a y mean of 3, centered sums 2 and 4,
	 * slope 4/2 = 2, intercept 3 - 2*1 = 1 and r-squared 1.
	 */
	static double[][] regressWithIntercept(double[] y, double[][] x)
	{
		double[][] results = new double[5][];
		double[] sumsUp = null;
		double sumY = 0.0;
		double aveY = 0.0;
		double[][] X = x;
		double[] Y = y;

		int n = Y.length;
		int m = x[0].length;

		double rss, tss, mse, ser;

		tss = rss = 0.0;

		for (int i = 0; i < 5; i++)
		{
			results[i] = new double[m + 1];
		}

		sumsUp = new double[m];
		for (int i = 0; i < m; i++)
		{

			double tmp_sumsUp = 0.0;
			for (int j = 0; j < n; j++)
			{

				tmp_sumsUp += x[j][i];

			}

			// sumsUp holds each predictor column's mean, which centers the data so the intercept
			// drops out of the system solved below.
			sumsUp[i] = tmp_sumsUp / n;
		}

		for (int i = 0; i < n; i++)
			sumY += y[i];

		aveY = sumY / n;

		//calculating XX = IXI
		double[][] IX_IX = new double[m][];

		for (int i = 0; i < m; i++)
		{
			IX_IX[i] = new double[m];

			for (int j = 0; j < m; j++)
			{
				double IXIX = 0.0;
				for (int k = 0; k < n; k++)
				{
					IXIX += (X[k][i] - sumsUp[i]) * (X[k][j] - sumsUp[j]);
				}

				IX_IX[i][j] = IXIX;
			}
		}

		//calculating YX = IYI
		double[] IY_IX = new double[m];
		for (int i = 0; i < m; i++)
		{
			IY_IX[i] = 0.0;
			for (int j = 0; j < n; j++)
				IY_IX[i] += (X[j][i] - sumsUp[i]) * (Y[j] - aveY);
		}

		double[][] ab0_copy = new double[m][];
		for (int i = 0; i < m; i++)
		{
			ab0_copy[i] = new double[m + 1];
			for (int j = 0; j < m; j++)
			{
				ab0_copy[i][j] = IX_IX[i][j];
			}
			ab0_copy[i][m] = IY_IX[i];
		}
		// Only the slopes are solved for here; solveLinearSystem overwrites its argument, which is
		// why it gets a separate copy.
		double[] b = solveLinearSystem(ab0_copy);


		// Check singular matrix
		int sCount = 0;
		// sCount counts coefficients that are exactly zero, scanning from the last and stopping at
		// the first nonzero one; the solver sets a coefficient to 0 when its pivot is near zero.
		for (int i = b.length - 1; i >= 0; i--)
		{
			if (b[i] == 0)
				sCount++;
			else
				break;
		}


		double b0 = aveY;
		for (int j = 0; j < sumsUp.length; j++)
		{
			// b0 = mean(y) minus each slope times its column mean, so the fitted line passes
			// through the point of means.
			b0 = b0 - b[j] * sumsUp[j];
		}

		for (int i = 0; i < m; i++)
		{
			results[0][i] = b[m - i - 1];
		}

		results[0][m] = b0;

		// If matrix is a zero matrix
		if (sCount == b.length)
		{
			for (int i = 0; i < m; i++)
			{
				results[1][i] = 0.0;
			}

			// With every slope zero, fixed values are returned: r-squared 1, standard error 0, F
			// NaN and n - m degrees of freedom, with standard errors and sums of squares left at
			// 0.
			results[2][0] = 1; //r-squared = 1
			results[2][1] = 0; //se

			results[3][0] = Double.NaN; //f
			results[3][1] = n - m; //df

			results[4][0] = 0;
			results[4][1] = 0;

			return results;
		}

		//ypred = b0 + aX
		double[] Ypred = new double[n];
		for (int i = 0; i < n; i++)
		{
			Ypred[i] = 0.0;
			for (int j = 0; j < m; j++)
			{
				Ypred[i] += results[0][m - j - 1] * x[i][j];
			}
			Ypred[i] += results[0][m];
		}


		//calculating RSS and TSS
		for (int i = 0; i < n; i++)
		{
			rss += (y[i] - Ypred[i]) * (y[i] - Ypred[i]);
			// tss here is the explained sum, the squared distance of each prediction from the mean
			// of y; with an intercept it adds to rss to give the total variation used for
			// r-squared.
			tss += (aveY - Ypred[i]) * (aveY - Ypred[i]);
		}

		// Coefficent r-squared
		// ssq = tss + rss <=> rss = ssq - tss
		// R-squared = (ssq - rss)/ssq = tss / ssq
		// tss/ssq = tss / (tss + rss)

		// If number of coefficients less than number of
		// observations increase degrees of freedom
		double df = n - m - 1 + sCount;

		mse = rss / (df);
		ser = Math2.sqrt(mse);
		results[2][1] = ser;

		{

			//Calculation standard errors of coefficients
			double[][] z = new double[X.length][];
			for (int i = 0; i < X.length; i++)
			{
				// z is x with a leading column of ones, so the inverse of z'z carries the
				// intercept's variance term at index 0.
				z[i] = new double[X[i].length + 1];
				for (int j = 0; j < X[i].length + 1; j++)
				{
					if (j == 0)
						z[i][j] = 1;
					else
						z[i][j] = X[i][j - 1];
				}
			}
			double[][] t = invertMatrix(multiply(transpose(z), z));

			for (int i = 0; t != null && i < t.length; i++)
			{
				for (int j = 0; j < t[i].length; j++)
				{
					if (i == j)
					{
						double seOf = Math2.sqrt(t[i][j] * mse);
						// Diagonal entry i times mse is a coefficient variance; slot t.length - i
						// - 1 sends the intercept (i = 0) to slot m and predictor j (i = j + 1) to
						// slot m - j - 1, matching row 0. If the inverse is null, row 1 stays 0.
						results[1][t.length - i - 1] = seOf;
					}
				}
			}

		}

		// F statistic
		results[3][0] = tss / (m - sCount) / (mse);
		results[3][1] = df; //n - m - 1 + sCount

		//squares results
		results[4][0] = tss;
		results[4][1] = rss;

		//r-squared
		results[2][0] = tss / (tss + rss);


		return results;
	}

	static double[][] regressNoIntercept(double[] y, double[][] x)
	{
		double[][] results = new double[5][];
		double sumY = 0.0;
		double aveY = 0.0;
		double[][] X = x;
		double[] Y = y;

		int n = Y.length;
		int m = x[0].length;

		double rss, tss, mse, ser;

		tss = rss = 0.0;

		for (int i = 0; i < 5; i++)
		{
			results[i] = new double[m + 1];
		}

		for (int i = 0; i < n; i++)
			sumY += y[i];

		aveY = sumY / n;

		//calculating XX = IXI
		double[][] IX_IX = new double[m][];

		for (int i = 0; i < m; i++)
		{
			IX_IX[i] = new double[m];

			for (int j = 0; j < m; j++)
			{
				double IXIX = 0.0;
				for (int k = 0; k < n; k++)
				{
					IXIX += x[k][j] * x[k][i];
				}

				IX_IX[i][j] = IXIX;
			}
		}

		//calculating YX = IYI
		double[] IY_IX = new double[m];
		for (int i = 0; i < m; i++)
		{
			IY_IX[i] = 0.0;
			for (int j = 0; j < n; j++)
				IY_IX[i] += y[j] * x[j][i];
		}

		double[][] ab0_copy = new double[m][];
		for (int i = 0; i < m; i++)
		{
			ab0_copy[i] = new double[m + 1];
			for (int j = 0; j < m; j++)
			{
				ab0_copy[i][j] = IX_IX[i][j];
			}
			ab0_copy[i][m] = IY_IX[i];
		}
		double[] b = solveLinearSystem(ab0_copy);


		double b0 = 0.0;
		for (int j = 0; j < m; j++)
		{
			results[0][j] = b[m - j - 1];
		}

		results[0][m] = b0;



		//ypred = b0 + aX
		double[] Ypred = new double[n];
		for (int i = 0; i < n; i++)
		{
			Ypred[i] = 0.0;
			for (int j = 0; j < m; j++)
			{
				Ypred[i] += results[0][m - j - 1] * x[i][j];
			}
			Ypred[i] += results[0][m];
		}


		//calculating RSS and TSS
		for (int i = 0; i < n; i++)
		{
			rss += (y[i] - Ypred[i]) * (y[i] - Ypred[i]);
			// Without an intercept the regression sum is the uncentered sum of squared
			// predictions, and df below is n - m with no allowance for dropped predictors.
			tss += Ypred[i] * Ypred[i];
		}

		// Coefficent r-squared
		// ssq = tss + rss <=> rss = ssq - tss
		// R-squared = (ssq - rss)/ssq = tss / ssq
		// tss/ssq = tss / (tss + rss)

		double df = n - m;

		mse = rss / (df);
		ser = Math2.sqrt(mse);
		results[2][1] = ser;

		{

			//Calculation standard errors of coefficients
			// No intercept is fitted, so inv(X'X) has no intercept row and results[1][m] stays 0.
			double[][] t = invertMatrix(multiply(transpose(X), X));

			for (int i = 0; t != null && i < t.length; i++)
			{
				for (int j = 0; j < t[i].length; j++)
				{
					if (i == j)
					{
						double seOf = Math2.sqrt(t[i][j] * mse);
						results[1][t.length - i - 1] = seOf;
					}
				}
			}

		}

		// F statistic
		results[3][0] = tss / (m) / (mse);
		results[3][1] = df; //n - m

		//squares results
		results[4][0] = tss;
		results[4][1] = rss;

		//r-squared
		results[2][0] = tss / (tss + rss);







		return results;
	}

	/**
	 * Solves an n by n+1 augmented system in place by Gaussian elimination with partial pivoting.
	 * Entries that fall below 5e-14 are set to 0, and a near-zero pivot makes its unknown 0 during
	 * back substitution. Example: {{2,1,5},{0,0,0}} gives x1 = 0 and x0 = (5 - 1*0)/2 = 2.5.
	 */
	private static double[] solveLinearSystem(double[][] a)
	{
		if (a == null)
			return null;

		int n = a.length;
		int m = a[0].length;
		double[] x = new double[n];

		// Performing elementary transformations for finding the matrix elements and not used rows and columns
		for (int j = 0; j < n; j++)
		{

			int i_max = j;
			double val_max = a[j][j];
			for (int i = j + 1; i < n; i++)
			{
				if (Math2.abs(val_max) < Math2.abs(a[i][j]))
				{
					val_max = a[i][j];
					i_max = i;
				}

			}

			// After the swap a[j][j] equals val_max, the divisor used below; if val_max is 0,
			// every entry under it is 0 as well, so those rows are skipped.
			if (j != i_max)
			{
				for (int p = 0; p < m; p++)
				{
					double temp = a[j][p];



					a[j][p] = a[i_max][p];
					a[i_max][p] = temp;
				}

			}


			for (int i = j + 1; i < n; i++)
			{
				if (a[i][j] == 0)
					continue;
				double koefi = -(a[i][j] / val_max);
				for (int k = j; k < m; k++)
				{
					a[i][k] = a[i][k] + a[j][k] * koefi;
					if (Math2.abs(a[i][k]) < 5e-14)
						a[i][k] = 0;
				}

			}



		}

		// Counting variables
		for (int i = n - 1; i >= 0; i--)
		{
			if (i == n - 1 && Math2.abs(a[i][i]) < 5e-14)
				x[i] = 0;
			else if (i == n - 1)
				x[i] = (a[i][m - 1]) / a[i][i];
			else if (Math2.abs(a[i][i]) < 5e-14)
				x[i] = 0;
			else
			{
				double value = 0.0;

				for (int h = i + 1; h < m - 1; h++)
					value += a[i][h] * x[h];

				x[i] = (a[i][m - 1] - value) / a[i][i];
			}

		}



		return x;
	}

	/**
	 * Inverts a square matrix by Gauss-Jordan elimination on [a | I]. The steps are forward
	 * elimination with partial pivoting, backward elimination, then scaling each row by its
	 * diagonal, and the right half is returned. Returns null if a pivot is exactly zero, while a
	 * row whose final diagonal is below 5e-14 is zeroed instead. The input is left unchanged.
	 */
	static double[][] invertMatrix(double[][] a)
	{

		double[][] b = new double[a.length][];
		for (int i = 0; i < a.length; i++)
		{
			b[i] = new double[a[0].length + a[0].length];
			for (int j = 0; j < b[i].length; j++)
			{
				if (j < a[0].length)
					b[i][j] = a[i][j];
				else if (j == a[0].length + i)
					b[i][j] = 1;
			}
		}

		int m = b[0].length;
		int n = b.length;
		int i = 1;
		int s = i;

		while (s <= n)
		{
			double max = Math2.abs(b[s - 1][s - 1]);
			int index_max = s - 1;
			for (int r = s - 1; r < n; r++)
			{
				if (Math2.abs(b[r][s - 1]) > max)
				{
					max = Math2.abs(b[r][s - 1]);
					index_max = r;
				}
			}
			if (index_max != s - 1)
			{
				for (int l = 0; l < m; l++)
				{
					double temp = b[s - 1][l];



					b[s - 1][l] = b[index_max][l];
					b[index_max][l] = temp;
				}

			}
			i = s;
			while (i < n)
			{

				if (b[s - 1][s - 1] == 0)
					return null;

				double coeffi = b[i][s - 1] / b[s - 1][s - 1];

				for (int l = 0; l < m; l++)
					b[i][l] = b[i][l] - coeffi * b[s - 1][l];

				i++;
			}

			s++;
		}

		// Backward pass: working up from the last pivot row, it clears the column above each
		// pivot; for a 1 by 1 matrix s starts at -1 and nothing is done.
		s = b.length - 2;
		do
		{
			i = s;
			while (i >= 0)
			{

				if (b[s + 1][s + 1] == 0)
					return null;

				double coeffi = b[i][s + 1] / b[s + 1][s + 1];

				if (Math2.abs(b[s + 1][s + 1]) < 5e-14)
					coeffi = 0;


				for (int l = 0; l < m; l++)
					b[i][l] = b[i][l] - coeffi * b[s + 1][l];

				i--;
			}

			s--;
		} while (s >= 0);


		//elementary from 1s

		for (int l = 0; l < n; l++)
		{
			double coeffi = b[l][l];
			if (Math2.abs(coeffi) < 5e-14)
			{
				for (int k = 0; k < m; k++)
					b[l][k] = 0;
			}
			else
			{
				for (int k = 0; k < m; k++)
					b[l][k] = b[l][k] / coeffi;
			}
		}

		double[][] d = new double[a.length][];
		for (int k = 0; k < n; k++)
		{
			d[k] = new double[n];
			for (int l = 0; l < n; l++)
				d[k][l] = b[k][l + n];
		}
		return d;

	}

	/**
	 * Returns the m by n transpose of an n by m matrix; null passes through.
	 */
	static double[][] transpose(double[][] a)
	{
		if (a == null)
			return null;

		int n = a.length;
		int m = a[0].length;

		double[][] res = new double[m][];
		for (int i = 0; i < m; i++)
		{
			res[i] = new double[n];
		}

		for (int j = 0; j < m; j++)
			for (int k = 0; k < n; k++)
				res[j][k] = a[k][j];

		return res;
	}

	/**
	 * Multiplies an n by m matrix by one with m rows and l columns; null in either argument gives
	 * null.
	 */
	static double[][] multiply(double[][] a, double[][] b)
	{
		if (a == null || b == null)
			return null;

		int n = a.length;
		int m = a[0].length;
		int l = b[0].length;

		double[][] res = new double[n][];
		for (int i = 0; i < n; i++)
		{
			res[i] = new double[l];
		}

		for (int i = 0; i < n; i++)
			for (int j = 0; j < l; j++)
			{
				res[i][j] = 0;
				for (int k = 0; k < m; k++)
				{
					res[i][j] += a[i][k] * b[k][j];
				}
			}

		return res;
	}
}
