/*
 * Checks NLSLocale's mappings in both directions through the shared instance from getInstance:
 * whole NLS locale names to Java locales and back, territories, and character sets. It also covers
 * names assembled from a language part and a territory part, and the lookup of one instance per
 * version.
 */
package oracle.reports.util;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

/**
 * NLS to Java mapping through the instance NLSLocale picks for this JVM.
 */
public class NLSLocaleTest
{
  /**
   * The job: locales, territories and charsets map both ways.
   */
  @Test
  public void mapsBothWays()
  {
    NLSLocale nls = NLSLocale.getInstance();

    // Lookups accept a lower-case NLS name, while getNLSLocale returns names upper-case.
    assertEquals(new Locale("en", "US"), nls.getJavaLocale("american_america"));
    assertEquals("AMERICAN_AMERICA", nls.getNLSLocale(new Locale("en", "US")));
    assertEquals("SLOVAK_SLOVAKIA", nls.getNLSLocale(new Locale("sk", "SK")));
    assertEquals(new Locale("sk", "SK"), nls.getJavaLocale("SLOVAK_SLOVAKIA"));
    // Round trip: the Java country code goes to its NLS territory and back, so this holds whatever
    // that territory is spelled.
    assertEquals("SK", nls.getJavaTerritory(nls.getNLSTerritory("SK")));
    assertEquals("ISO8859_1", nls.getJavaCharset("we8iso8859p1"));
    assertEquals("WE8ISO8859P1", nls.getNLSCharset("ISO8859_1"));
  }

  /**
   * Names missing from the locale tables are built from their language and
   * territory; an unknown part gives null.
   */
  @Test
  public void buildsFromParts()
  {
    NLSLocale nls = NLSLocale.getInstance();

    assertEquals(new Locale("en", "AU"), nls.getJavaLocale("ENGLISH_AUSTRALIA"));
    // A name with no territory part gives a Java locale with an empty country.
    assertEquals(new Locale("de", ""), nls.getJavaLocale("GERMAN"));
    assertNull(nls.getJavaLocale("GERMAN_ATLANTIS"));
    assertNull(nls.getJavaLocale("KLINGON_AMERICA"));
    assertEquals("FRENCH_AMERICA", nls.getNLSLocale(new Locale("fr", "US")));
    assertEquals("GERMAN", nls.getNLSLocale(new Locale("de")));
    assertNull(nls.getNLSLocale(new Locale("de", "XX")));
    // Unlike getJavaCharset, which took a lower-case NLS name above, the Java charset name must
    // match its case exactly: lower-case iso8859_1 gives null.
    assertNull(nls.getNLSCharset("iso8859_1"));
  }

  /**
   * One instance per version; versions past the latest have none.
   */
  @Test
  public void instancePerVersion()
  {
    // The no-argument getInstance hands back the very object kept for JDK_1_1_6, so the tests
    // above use that version's tables.
    assertSame(NLSLocale.getInstance(), NLSLocale.getInstance(NLSLocale.JDK_1_1_6));
    assertNull(NLSLocale.getInstance(NLSLocale.JDK_1_1_6 + 1));
  }
}
