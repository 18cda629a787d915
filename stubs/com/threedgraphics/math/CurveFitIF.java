// Stand-in for the chart engine: a curve that can be fitted through data by least squares.
package com.threedgraphics.math;

/**
 * A curve y = sum of coeffs[i] * basis_i(x). Coefficient arrays are 1-based.
 */
public interface CurveFitIF
{
    public int numCoeffs();

    /**
     * The value of basis function i (1-based) at x.
     */
    public double basis(int i, double x);

    /**
     * The curve's value at x for 1-based coefficients.
     */
    public double compute(double x, double[] coeffs);

    /**
     * The equation as text from the 1-based coefficient strings.
     */
    public String createEquation(String[] coeffs, boolean bHighOrderFirst);
}
