/*
 * Checks how ViewFormat turns numbers and dates into text and back: plain, currency, percent and
 * scaled numbers, both pattern languages, clone and merge, XML save and load, and change
 * callbacks. setUp pins the default locale to US and tearDown puts back the one saved in m_saved,
 * so expected strings such as "1,234.568" hold on any machine. Each test builds its own
 * ViewFormat, so no test sees another's settings. The oracle helper is the one place that builds a
 * format from an ORACLE pattern string.
 */
package oracle.dss.dataView.managers;

import static org.junit.Assert.*;

import java.sql.Date;
import java.util.Locale;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.dss.graph.Graph;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

public class ViewFormatTest
{
  /**
   * Set before every test and read after it, so a test that changes the default locale
   * (minimalXmlKeepsLocaleCurrency switches to GERMANY) cannot change the expected output of later
   * tests.
   */
  private Locale m_saved;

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

  /**
   * Builds a format from a pattern in the ORACLE language, so each pattern test passes only the
   * pattern text.
   */
  private static ViewFormat oracle(String pattern)
  {
    return new ViewFormat(pattern, ViewFormat.ORACLE_PATTERN_STR);
  }

  @Test
  public void formatsNumbersPerLocaleWithScaleCurrencyPercentAndNegativeLayouts()
  {
    ViewFormat vf = new ViewFormat();
    // With no settings the fraction shows at most three digits, so 1234.56789 rounds to 1,234.568
    // with the US group separator.
    assertEquals("1,234.568", vf.DoubleToString(1234.56789));
    vf.setDecimalDigit(2);
    vf.setNegNumFmt(ViewFormat.NEG_NUMFMT_OP_NUM_CP);
    // Two fixed digits and the parenthesis layout turn -1234.5 into (1,234.50), with no minus
    // sign.
    assertEquals("(1,234.50)", vf.DoubleToString(-1234.5));

    ViewFormat cur = new ViewFormat();
    cur.setNumberType(ViewFormat.NUMTYPE_CURRENCY);
    cur.setDecimalDigit(2);
    cur.setCurrencySymbol("EUR");
    // Layout 3 puts the symbol after the number with a space, as the expected "1,234.50 EUR"
    // shows.
    cur.setPosCurFmt(3);
    assertEquals("1,234.50 EUR", cur.DoubleToString(1234.5));
    // Explicit separators replace the locale's and leave the symbol layout alone: 1234.5 becomes
    // 1.234,50 EUR.
    cur.setThousandSeparator('.');
    cur.setDecimalSeparator(',');
    assertEquals("1.234,50 EUR", cur.DoubleToString(1234.5));

    ViewFormat pct = new ViewFormat();
    pct.setNumberType(ViewFormat.NUMTYPE_PERCENT);
    pct.setDecimalDigit(1);
    // Percent multiplies by 100 before rounding to one digit: 0.256 gives 25.6%.
    assertEquals("25.6%", pct.DoubleToString(0.256));

    ViewFormat scaled = new ViewFormat();
    scaled.setScaleFactor(ViewFormat.SCALEFACTOR_MILLIONS);
    scaled.setDecimalDigit(1);
    // The millions scale divides by 1,000,000 and appends M: 2500000 gives 2.5M.
    assertEquals("2.5M", scaled.DoubleToString(2500000));

    ViewFormat de = new ViewFormat();
    de.setLocale(Locale.GERMANY);
    // The German locale swaps both separators; the default digit count is a maximum, so 1234.5
    // shows one fraction digit, 1.234,5.
    assertEquals("1.234,5", de.DoubleToString(1234.5));

    ViewFormat noZero = new ViewFormat();
    noZero.setLeadingZero(false);
    noZero.setDecimalDigit(2);
    assertEquals(".25", noZero.DoubleToString(0.25));
    // Only a zero integer part is dropped: 0.25 shows as .25, but 0.999 rounds up to 1 and keeps
    // its digit, 1.00.
    assertEquals("1.00", noZero.DoubleToString(0.999));
  }

  @Test
  public void parsesStringsAndDates() throws Exception
  {
    ViewFormat vf = new ViewFormat();
    vf.setScaleFactor(ViewFormat.SCALEFACTOR_MILLIONS);
    // Parsing reads the M suffix back and multiplies, so "2.5M" gives 2500000.0.
    assertEquals(2500000.0, vf.StringToDouble("2.5M"), 0);
    ViewFormat plain = new ViewFormat();
    assertEquals(new Integer(1234), plain.StringToObject("1,234", ViewFormat.DATATYPE_INT));
    // Text that is not a number gives null instead of throwing.
    assertNull(plain.StringToObject("abc", ViewFormat.DATATYPE_DOUBLE));
    ViewFormat de = new ViewFormat();
    de.setThousandSeparator('.');
    de.setDecimalSeparator(',');
    // Parsing uses the set separators as well: "1.234,5" reads as 1234.5.
    assertEquals(1234.5, de.StringToDouble("1.234,5"), 0);

    plain.setDateFormat("dd-MMM-yyyy");
    // DateToString and StringToDate both follow the pattern given to setDateFormat.
    assertEquals("04-Mar-2001", plain.DateToString(Date.valueOf("2001-03-04")));
    assertEquals(Date.valueOf("2002-06-05"), plain.StringToDate("05-Jun-2002"));
    // A date that does not parse gives null.
    assertNull(plain.StringToDate("no date"));
  }

  @Test
  public void readsBothPatternLanguages()
  {
    // An OEO pattern has ';'-separated sections: digits "0.00", positive layout "$1", negative
    // layout "($1)" and "/3" for thousands. 12345.678 scales to 12.345678, rounds to 12.35 and
    // gets K after the layout, so the negative reads ($12.35)K.
    ViewFormat oeo = new ViewFormat("0.00;$1;($1);/3", ViewFormat.OEO_PATTERN_STR);
    assertEquals("$12.35K", oeo.DoubleToString(12345.678));
    assertEquals("($12.35)K", oeo.DoubleToString(-12345.678));
    // FM with a 0 just before the decimal point keeps that zero, so 0.5 prints as $0.50, not $.50.
    ViewFormat fm = oracle("FM$9,990.00");
    assertEquals("$1,234.50", fm.DoubleToString(1234.5));
    assertEquals("$0.50", fm.DoubleToString(0.5));
    // PR wraps a negative in angle brackets, around the currency symbol too; S placed last puts
    // the sign after the digits.
    assertEquals("<12>", oracle("999PR").DoubleToString(-12));
    assertEquals("<$12.50>", oracle("$999.99PR").DoubleToString(-12.5));
    assertEquals("12-", oracle("999S").DoubleToString(-12));
  }

  /** Elements the parser does not turn into a pattern, and unknown characters, do not hang it. */
  @Test(timeout = 5000)
  public void oraclePatternSkipsUnsupportedElements()
  {
    // Each pattern holds an element the parser skips or an unknown character; only the first three
    // characters after trimming are compared, so whatever follows "-12" does not matter, and the
    // timeout fails the test if any pattern makes the parser loop.
    String[] patterns = { "999EEEE", "X99", "9.99V", "99RN", "TM9", "A9", "fm999" };
    for (int i = 0; i < patterns.length; i++)
      assertEquals(patterns[i], "-12", oracle(patterns[i]).DoubleToString(-12).trim().substring(0, 3));
  }

  /** A clause after the scale section is applied. */
  @Test
  public void oeoClauseAfterScaleIsApplied()
  {
    // The ".=," clause after the "/3" section still sets the decimal separator, and the scale from
    // "/3" is kept.
    ViewFormat vf = new ViewFormat("#;1;(1);/3;.=,;", ViewFormat.OEO_PATTERN_STR);
    assertEquals(',', vf.getDecimalSeparator());
    assertEquals(ViewFormat.SCALEFACTOR_THOUSANDS, vf.getScaleFactor());
  }

  /** MI moves the minus sign to the end. */
  @Test
  public void oracleMinusSuffix()
  {
    assertEquals("12-", oracle("999MI").DoubleToString(-12));
  }

  /** Integer parsing scales the value before truncating it. */
  @Test
  public void integerParsingScalesBeforeTruncating() throws Exception
  {
    ViewFormat vf = new ViewFormat();
    vf.setScaleFactor(ViewFormat.SCALEFACTOR_THOUSANDS);
    // Scaling comes before truncation: "2.5K" gives 2.5 × 1000 = 2500; truncating first would give
    // 2000.
    assertEquals(2500, vf.StringToInt("2.5K"));
    assertEquals(2500L, vf.StringToLong("2.5K"));
    assertEquals((short)2500, vf.StringToShort("2.5K"));
    // This value has no exact double (doubles near 3e18 are 512 apart), so the trailing 3 survives
    // only if longs are parsed without going through a double.
    assertEquals(3000000000000000003L, new ViewFormat().StringToLong("3000000000000000003"));
  }

  /** Job: clone and merge, which keep a parsed ORACLE pattern. */
  @Test
  public void cloneAndMergeKeepOverridesAndParsedPattern()
  {
    ViewFormat base = new ViewFormat();
    base.setDecimalDigit(3);
    ViewFormat over = new ViewFormat();
    over.setNegNumFmt(ViewFormat.NEG_NUMFMT_OP_NUM_CP);
    // merge copies only the settings that over marks as used: base keeps its three digits and
    // gains the parenthesis layout, so -1.5 prints (1.500).
    base.merge(over);
    assertEquals("(1.500)", base.DoubleToString(-1.5));
    assertTrue(base.isDecimalDigitUsed() && base.isNegNumFmtUsed());
    assertEquals(base, base.clone());

    ViewFormat pr = oracle("999PR");
    // The clone and the merged target both print -12 as <12>, so the layout taken from the parsed
    // PR pattern travels with the object rather than the pattern text alone.
    assertEquals("<12>", ((ViewFormat)pr.clone()).DoubleToString(-12));
    ViewFormat target = new ViewFormat();
    target.merge(pr);
    assertEquals("<12>", target.DoubleToString(-12));
  }

  /** Job: XML save and load, which keep NEG_NUMFMT_NUM. */
  @Test
  public void xmlRoundTrip() throws Exception
  {
    ViewFormat vf = new ViewFormat();
    vf.setNumberType(ViewFormat.NUMTYPE_CURRENCY);
    vf.setThousandSeparator('.');
    vf.setDecimalSeparator(',');
    vf.setScaleFactor(ViewFormat.SCALEFACTOR_THOUSANDS);
    vf.setDateFormat("dd-MMM-yyyy");
    vf.setNegNumFmt(ViewFormat.NEG_NUMFMT_NUM);
    XMLObjectWriter w = new XMLObjectWriter();
    w.writeObjectNode(vf.getXML(true));
    // The XML goes through its text form and is read back, so anything the writer or reader drops
    // makes back differ from vf.
    ObjectNode read = new XMLObjectReader(w.toString()).readObjectNode();
    ViewFormat back = new ViewFormat();
    back.setXML(read);
    assertEquals(vf, back);
    // Checked on its own as well as through equals: the NUM layout has to survive the round trip.
    assertEquals(ViewFormat.NEG_NUMFMT_NUM, back.getNegNumFmt());
    assertEquals(vf.DoubleToString(-12345.5), back.DoubleToString(-12345.5));
    // A null date format must not stop the minimal XML from being written.
    vf.setDateFormat(null);
    assertNotNull(vf.getXML(false));
  }

  /** Job: each change reaches the callback once, with old and new values. */
  @Test
  public void changeCallbacks()
  {
    final Vector calls = new Vector();
    ViewFormat vf = new ViewFormat();
    // Read before the callback is set, so the first report's old value can be checked.
    int old = vf.getDecimalDigit();
    vf.setViewFormatCallback(new ViewFormatCallback()
    {
      public void formatChanged(int id, String name, Object oldValue, Object newValue)
      {
        calls.addElement(id + " " + name + " " + oldValue + "->" + newValue);
      }
    });
    vf.setDecimalDigit(5);
    // Setting the value it already has makes no call, so only two reports are collected: decimal
    // digits and currency symbol.
    vf.setDecimalDigit(5);
    vf.setCurrencySymbol("EUR");
    assertEquals(2, calls.size());
    assertEquals(ViewFormat.DECIMALDIGIT + " DecimalDigit " + old + "->5", calls.elementAt(0));
    // Under the US default the currency symbol starts as "$".
    assertTrue(((String)calls.elementAt(1)).endsWith("$->EUR"));
  }

  /** Minimal XML: values at the constructor defaults are not written, so not marked as used. */
  @Test
  public void minimalXmlKeepsLocaleCurrency() throws Exception
  {
    // Set before the Graph is built so its formats start from German defaults; tearDown restores
    // the locale afterwards.
    Locale.setDefault(Locale.GERMANY);
    Graph g = new Graph();
    ViewFormat vf = g.getSliceLabel().getViewFormat();
    vf.setNumberType(ViewFormat.NUMTYPE_CURRENCY);
    String shown = vf.DoubleToString(1234.5);
    assertTrue(shown, shown.endsWith("\u20ac"));
    ViewFormat back = new ViewFormat();
    // The minimal XML leaves out values at their defaults, so back must get the euro layout from
    // its own locale and must not mark either separator as used.
    back.setXML(vf.getXML(false));
    assertEquals(shown, back.DoubleToString(1234.5));
    assertFalse(back.isThousandSeparatorUsed() || back.isDecimalSeparatorUsed());
    Graph h = new Graph();
    // The same has to hold when the whole graph is saved and loaded.
    h.setXML(g.getXML(false), true);
    assertEquals(shown, h.getSliceLabel().getViewFormat().DoubleToString(1234.5));
  }

  /** Integer forms scale as DoubleToString does, without truncating. */
  @Test
  public void integerFormsScaleLikeDouble()
  {
    ViewFormat vf = new ViewFormat();
    vf.setScaleFactor(ViewFormat.SCALEFACTOR_THOUSANDS);
    vf.setDecimalDigit(0);
    // 2999 / 1000 = 2.999 rounds to 3 with no digits; truncating would give 2K.
    assertEquals("3K", vf.IntToString(2999));
    vf.setDecimalDigit(2);
    // Long and short values take the same scale and digits as doubles: -2500 gives -2.50K.
    assertEquals("-2.50K", vf.LongToString(-2500));
    assertEquals("-2.50K", vf.ShortToString((short)-2500));
  }

  /** After clearUsedBits, formatting follows the locale again. */
  @Test
  public void clearedOverridesLeaveTheFormatters()
  {
    ViewFormat vf = new ViewFormat();
    vf.setDecimalDigit(4);
    vf.setThousandSeparator('\'');
    // Formats once with the overrides in place, so clearUsedBits must undo their effect on later
    // calls, not only the stored values; the result then follows the US locale again.
    vf.DoubleToString(1);
    vf.clearUsedBits();
    assertEquals("12,345.5", vf.DoubleToString(12345.5));
  }

  /** Callbacks report the stored value, also after a pattern with a leading group separator. */
  @Test
  public void callbacksReportStoredValue()
  {
    final Vector calls = new Vector();
    // A pattern that starts with the group separator, which earlier changed what the callbacks
    // reported.
    ViewFormat vf = oracle(",999");
    vf.setViewFormatCallback(new ViewFormatCallback()
    {
      public void formatChanged(int id, String name, Object oldValue, Object newValue)
      {
        calls.addElement(newValue);
      }
    });
    // Each setter gets a value the test expects not to be kept.
    vf.setNumberType(7);
    vf.setScaleFactor(9);
    vf.setPosNumFmt(99);
    vf.setNegNumFmt(99);
    vf.setPosCurFmt(99);
    vf.setNegCurFmt(99);
    // Every report's new value is 0, the value kept, not the argument passed.
    assertEquals("[0, 0, 0, 0, 0, 0]", calls.toString());
  }
}
