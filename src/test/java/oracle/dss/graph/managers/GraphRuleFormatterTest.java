/*
 * Pins down how GraphRuleFormatter turns numbers into text. With a bare ViewFormat it scales
 * values itself; a caller's format or a matching rule from setBundles takes over; a rule that
 * throws leaves the plain number. Each test uses its own formatter, and the default locale is
 * forced to US around every test.
 */
package oracle.dss.graph.managers;

import static org.junit.Assert.*;

import java.util.Locale;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.rules.Rule;
import oracle.dss.rules.RuleContext;
import oracle.dss.rules.RuleException;

public class GraphRuleFormatterTest
{
  private Locale m_saved;
  private GraphRuleFormatter m_grf = new GraphRuleFormatter();

  /**
   * The expected strings use US grouping, decimal point and dollar sign, so the locale is set here
   * and restored in tearDown so later tests see the machine's own.
   */
  @Before
  public void setUp()
  {
    m_saved = Locale.getDefault();
    Locale.setDefault(Locale.US);
  }

  @After
  public void tearDown()
  {
    Locale.setDefault(m_saved);
  }

  private String data(double v)
  {
    return m_grf.formatDataValue(v, new ViewFormat(), 0, 1, 2, false, null, false);
  }

  /**
   * setBundles takes a Vector of bundles, each a Vector of rules; this wraps one rule in one
   * bundle.
   */
  private static Vector bundle(Rule rule)
  {
    Vector rules = new Vector();
    rules.addElement(rule);
    Vector bundles = new Vector();
    bundles.addElement(rules);
    return bundles;
  }

  @Test
  public void autoScalesAxisPieAndDataLabels()
  {
    assertEquals("5.0", m_grf.formatAxisValue(5, new ViewFormat(), 5, 0, 0, false));
    // The axis formatter drops decimals, so 12345 gives 12K, while the pie and data formatters
    // below keep two, giving 12.35K.
    assertEquals("12K", m_grf.formatAxisValue(12345, new ViewFormat(), 12345, 0, 0, false));
    assertEquals("2,500K", m_grf.formatAxisValue(2.5e6, new ViewFormat(), 2.5e6, 0, 0, false));
    assertEquals("10Q", m_grf.formatAxisValue(1e16, new ViewFormat(), 1e16, 0, 0, false));
    assertEquals("0.5%", m_grf.formatAxisValue(0.005, new ViewFormat(), 0.01, 0, 0, true));
    assertEquals("12.35K", m_grf.formatPieValue(12345, new ViewFormat(), false, null, false));
    assertEquals("12.35K", data(12345));
    assertEquals("0.05000", data(0.05));
    assertEquals("12.35B", data(1.23456789e10));
    assertEquals("25.00%", m_grf.formatDataValue(0.25, new ViewFormat(), 0, 0, 0, true, null, false));
  }

  @Test
  public void callerFormatAndMatchingRulesOverride()
  {
    ViewFormat user = new ViewFormat();
    user.setNumberType(ViewFormat.NUMTYPE_CURRENCY);
    user.setDecimalDigit(0);
    assertEquals("$12K", m_grf.formatDataValue(12345, user, 0, 0, 0, false, null, false));
    ViewFormat pattern = new ViewFormat("999PR", ViewFormat.ORACLE_PATTERN_STR);
    assertEquals("<12>", m_grf.formatDataValue(-12, pattern, 0, 0, 0, false, null, false));

    ViewFormat bigInMillions = new ViewFormat();
    bigInMillions.setScaleFactor(ViewFormat.SCALEFACTOR_MILLIONS);
    bigInMillions.setDecimalDigit(1);
    // The rule matches only values above 100000 that carry a POSITION, so 2500000 takes its
    // millions format with one decimal (2.5M), while 12345 falls back to the automatic 12.35K.
    m_grf.setBundles(null, bundle(new Rule(bigInMillions)
    {
      public boolean matches(RuleContext ctx)
      {
        return ((Double)ctx.get("NUMBER_VALUE")).doubleValue() > 100000
               && ctx.get("POSITION") != null;
      }
    }));
    assertEquals("2.5M", data(2500000));
    assertEquals("12.35K", data(12345));
  }

  @Test
  public void failingRuleFallsBackToPlainNumber()
  {
    m_grf.setBundles(null, bundle(new Rule(new ViewFormat())
    {
      public boolean matches(RuleContext ctx) throws RuleException
      {
        throw new RuleException("broken");
      }
    }));
    assertEquals("12345.0", data(12345));
  }
}
