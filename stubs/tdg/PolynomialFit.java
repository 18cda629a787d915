// Stand-in for the chart engine: a polynomial curve for fit lines.
package tdg;

import com.threedgraphics.math.CurveFitIF;

/**
 * y = c1 + c2 x + ... + c(order+1) x^order.
 */
public class PolynomialFit implements CurveFitIF
{
    public PolynomialFit(int order)
    {
        m_order = order;
    }

    public int numCoeffs()
    {
        return m_order + 1;
    }

    public double basis(int i, double x)
    {
        return Math.pow(x, i - 1);
    }

    public double compute(double x, double[] coeffs)
    {
        double y = 0;
        for (int i = m_order + 1; i >= 1; i--)
            y = y * x + coeffs[i];
        return y;
    }

    public String createEquation(String[] coeffs, boolean bHighOrderFirst)
    {
        StringBuffer sb = new StringBuffer("y = ");
        for (int k = 0; k <= m_order; k++)
        {
            int i = bHighOrderFirst ? m_order + 1 - k : k + 1;
            if (k > 0)
                sb.append(" + ");
            sb.append(coeffs[i]);
            if (i > 1)
                sb.append(i == 2 ? "x" : "x^" + (i - 1));
        }
        return sb.toString();
    }

    private int m_order;
}
