// Stand-in for the chart engine: least-squares fitting of a curve through data.
package com.threedgraphics.math;

/**
 * Fits the coefficients of a curve by weighted least squares (normal equations solved by
 * Gaussian elimination with pivoting). All arrays are 1-based.
 */
public final class SVD
{
    /**
     * Fits n points (x[1..n], y[1..n], weights w[1..n], none when null) and writes the
     * coefficients to coeffs[1..numCoeffs] and the sum of squared errors to err[0].
     */
    public static void fit(CurveFitIF curve, double[] x, double[] y, double[] w, int n,
                           double[] coeffs, double[] err)
    {
        int m = curve.numCoeffs();
        double[][] a = new double[m][m + 1];
        for (int k = 1; k <= n; k++)
        {
            double wk = w == null ? 1.0 : w[k];
            for (int i = 0; i < m; i++)
            {
                double bi = curve.basis(i + 1, x[k]);
                for (int j = 0; j < m; j++)
                    a[i][j] += wk * bi * curve.basis(j + 1, x[k]);
                a[i][m] += wk * bi * y[k];
            }
        }
        for (int c = 0; c < m; c++)
        {
            int p = c;
            for (int r = c + 1; r < m; r++)
                if (Math.abs(a[r][c]) > Math.abs(a[p][c]))
                    p = r;
            double[] t = a[c]; a[c] = a[p]; a[p] = t;
            if (a[c][c] == 0)
                continue;
            for (int r = 0; r < m; r++)
            {
                if (r == c)
                    continue;
                double f = a[r][c] / a[c][c];
                for (int j = c; j <= m; j++)
                    a[r][j] -= f * a[c][j];
            }
        }
        for (int i = 0; i < m; i++)
            coeffs[i + 1] = a[i][i] == 0 ? 0 : a[i][m] / a[i][i];
        double e = 0;
        for (int k = 1; k <= n; k++)
        {
            double d = y[k] - curve.compute(x[k], coeffs);
            e += d * d;
        }
        if (err != null)
            err[0] = e;
    }
}
