/*
 * Maps between NLS names (LANGUAGE_TERRITORY locales, languages, territories, charsets) and Java
 * Locale objects and charset names, using nine tables that a version-specific subclass supplies.
 * getInstance() maps the java.version property to a version id and loads the matching subclass by
 * reflection, caching one instance per id. Each table is built lazily on first use and kept for
 * the life of its instance. NLS-side lookups upper-case their argument first, while Java-side
 * lookups use the Locale or string exactly as given.
 */
package oracle.reports.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

/**
 *
 * <p>This is an abstract class that defines APIs to map between
 * NLS locale format and JDK locale format.</p>
 *
 * <p>NLS locale format is in the form<p>
 * <p>Language_TERRITORY<p>
 */
abstract public class NLSLocale
{
    /**
     * Version ids; each also selects the implementing class, whose name ends in the id as three
     * hex digits.
     */
    static final int	JDK_1_1_4 = 1;
    static final int	JDK_1_1_6 = 2;
    /**
     * Highest id with a subclass: getInstance(int) returns null above it, and getInstance() falls
     * back to it for unrecognised versions.
     */
    private static final int	JDK_LATEST_VERSION = JDK_1_1_6;
    private static final String	CLASSNAME_PREFIX = "oracle.reports.util.NLSLocale";
    private static final String	CLASSNAME_SUFFIX = "000";
    /**
     * Only the first five characters of java.version are matched, enough for 1.1.8 while dropping
     * any build suffix after it.
     */
    private static final int	JDK_VERSION_MAX_LENGTH = 5;
    private int m_jdkVersion;

    private Hashtable m_NLSLang2JavaLang;
    private Hashtable m_NLSTerr2JavaTerr;

    private Hashtable m_NLSLocale2JavaLocale;

    private Hashtable m_NLSCharset2JavaCharset;

    private Hashtable m_JavaCharset2NLSCharset;

    private Hashtable m_JavaLocale2NLSLocale;
    private Hashtable m_JavaLocale2NLSLang;
    private Hashtable m_JavaLang2NLSLang;
    private Hashtable m_JavaTerr2NLSTerr;

    /**
     * Keys are exact java.version prefixes; 1.1 through 1.1.5 share the older id and 1.1.6 through
     * 1.1.8 the newer one.
     */
    private static Hashtable m_jdk2NlsVersion;
    private static Hashtable m_NLSLocaleInstances;

    static {
        m_jdk2NlsVersion = new Hashtable();
        m_jdk2NlsVersion.put("1.1", new Integer(JDK_1_1_4));
        m_jdk2NlsVersion.put("1.1.1", new Integer(JDK_1_1_4));
        m_jdk2NlsVersion.put("1.1.2", new Integer(JDK_1_1_4));
        m_jdk2NlsVersion.put("1.1.3", new Integer(JDK_1_1_4));
        m_jdk2NlsVersion.put("1.1.4", new Integer(JDK_1_1_4));
        m_jdk2NlsVersion.put("1.1.5", new Integer(JDK_1_1_4));
        m_jdk2NlsVersion.put("1.1.6", new Integer(JDK_1_1_6));
        m_jdk2NlsVersion.put("1.1.7", new Integer(JDK_1_1_6));
        m_jdk2NlsVersion.put("1.1.8", new Integer(JDK_1_1_6));
    }

    NLSLocale() {
        ; // do nothing
    }

    /**
     * Returns null when the subclass cannot be loaded or instantiated; such failures print a stack
     * trace and are not cached, so a later call tries again.
     */
    static NLSLocale getInstance(int ver) {
        NLSLocale nls = null;
        Integer iver = new Integer(ver);

        if (ver > JDK_LATEST_VERSION)
            return null;

        if (m_NLSLocaleInstances == null)
            m_NLSLocaleInstances = new Hashtable();
        else {
            nls = (NLSLocale)m_NLSLocaleInstances.get(iver);
            if (nls != null)
                return nls;
        }

        // class name is the prefix followed by the version in hex, zero-padded to three digits
        String	className = CLASSNAME_PREFIX;
        String	verHex = Integer.toHexString(ver);

        // Example: ver 2 gives hex "2", keeps "00" of the suffix, and yields
        // oracle.reports.util.NLSLocale002.
        className += CLASSNAME_SUFFIX.substring(0,
                                                CLASSNAME_SUFFIX.length()-verHex.length());
        className += verHex;

        try {
            nls = (NLSLocale)Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (nls != null)
            m_NLSLocaleInstances.put(iver, nls);
        
        return nls;
    }

    static public void setNLSDefault(String NLSLanguage, String NLSTerritory) {
        
    }
    /**
     * Example: java.version 1.1.8_010 is cut to 1.1.8 and maps to JDK_1_1_6; a value absent from
     * the table, such as 1.2.2, uses JDK_LATEST_VERSION.
     */
    static public NLSLocale getInstance() {
        Integer iver = null;
        int	ver;
        String version = System.getProperty("java.version");

        if (version.length() > JDK_VERSION_MAX_LENGTH)
            version = version.substring(0, JDK_VERSION_MAX_LENGTH);

        iver = (Integer)m_jdk2NlsVersion.get(version);

        // if the given version is not known, assume that this is the latest
        // and use it.
        if (iver != null)
            ver = iver.intValue();
        else
            ver = JDK_LATEST_VERSION;

        return (NLSLocale.getInstance(ver));
    }

    /**
     * If the whole upper-cased name is not in the locale table, it is split at the first
     * underscore, so abc_def_g resolves language ABC and territory DEF_G separately.
     */
    public java.util.Locale getJavaLocale(String NLSLocale) {
        String	nlsl = NLSLocale.toUpperCase();
        Locale	loc = (Locale)getNLSLoc2JavaLocTable().get(nlsl);

        if (loc == null) {
            // Look for the lang, terr pair and pass it to getJavaLocale(lang, terr)
            String	lang;
            String	terr;
            int nlsPos = nlsl.indexOf("_");

            if (nlsPos > -1) {
                lang = nlsl.substring(0, nlsPos);
                terr = nlsl.substring(nlsPos+1);
            }
            else {
                lang = nlsl;
                terr = "";
            }

            loc = getJavaLocale(lang, terr);
        }

        return loc;
    }

    /**
     * Both arguments must be non-null. An empty language skips the lookup and an empty territory
     * gives a Locale with no country; any non-empty part without a table entry makes the result
     * null.
     */
    public Locale getJavaLocale(String NLSLang, String NLSTerr) {
        Locale	loc  = null;
        String	nllg = NLSLang.toUpperCase();
        String	nlte = NLSTerr.toUpperCase();
        String	lang = null;
        String	terr = null;

        if (nllg.compareTo("") == 0)
            lang = "";
        else
            lang = getJavaLanguage(nllg);

        if (lang != null) {
            if (nlte.compareTo("") == 0)
                loc = new Locale(lang, "");
            else {
                terr = getJavaTerritory(nlte);

                if (terr != null)
                    loc = new Locale(lang, terr);
            }
        }

        return loc;
    }

    public String getJavaLanguage(String NLSLang) {
        return (String)getNLSLang2JavaLangTable().get(NLSLang.toUpperCase());
    }

    public String getJavaTerritory(String NLSTerr) {
        return (String)getNLSTerr2JavaTerrTable().get(NLSTerr.toUpperCase());
    }

    public Enumeration enumNLSLocales() {
        return getNLSLoc2JavaLocTable().keys();
    }

    public Enumeration enumJavaLocales() {
        return getJavaLoc2NLSLocTable().keys();
    }

    public String getJavaCharset(String NLSCharset) {
        return (String)getNLSCS2JavaCSTable().get(NLSCharset.toUpperCase());
    }

    public String getNLSCharset(String JavaCharset) {
        // Note: the Java charset name is looked up as given, without case conversion
        return (String)getJavaCS2NLSCSTable().get(JavaCharset);
    }

    public Enumeration enumNLSCharsets() {
        return getNLSCS2JavaCSTable().keys();
    }

    public Enumeration enumJavaCharsets() {
        return getJavaCS2NLSCSTable().keys();
    }

    /*
     * Convenience method: returns the NLS locale for Locale.getDefault().
     */
    public String getNLSLocale() {
        return getNLSLocale(Locale.getDefault());
    }

    /**
     * A Locale with no country returns just the NLS language, which may be null; otherwise both
     * parts must map or the result is null.
     */
    public String getNLSLocale(Locale loc) {
        String nlsl = (String)getJavaLoc2NLSLocTable().get(loc);

        if (nlsl == null) {
            String	lang;
            String	terr;
            lang = getNLSLanguage(loc);
            terr = loc.getCountry();
            if (terr.compareTo("") == 0)
                return lang;
            terr = getNLSTerritory(terr);

            if ((lang != null) && (terr != null))
                nlsl = lang + "_" + terr;
        }

        return nlsl;
    }

    public String getNLSLanguage(Locale loc) {
        String nllg = null;

        // Look up the whole Locale first, then fall back to its language only.
        nllg = (String)getJavaLoc2NLSLangTable().get(loc);
        if (nllg == null)
            nllg = getNLSLanguage(loc.getLanguage());

        return nllg;
    }

    public String getNLSTerritory(Locale loc) {
        return getNLSTerritory(loc.getCountry());
    }

    /**
     * Unlike the NLS-to-Java lookups, Java codes are not upper-cased, so they must match the table
     * keys exactly.
     */
    public String getNLSLanguage(String javaLang) {
        return (String)getJavaLang2NLSLangTable().get(javaLang);
    }

    public String getNLSTerritory(String terr) {
        return (String)getJavaTerr2NLSTerrTable().get(terr);
    }

    /**
     * Each getter builds its table through the matching factory on first call and reuses it; a
     * factory that returns null is called again on the next lookup.
     */
    Hashtable getNLSLang2JavaLangTable() {
        if (m_NLSLang2JavaLang == null)
            m_NLSLang2JavaLang = createNLSLang2JavaLang();

        return m_NLSLang2JavaLang;
    }

    Hashtable getNLSTerr2JavaTerrTable() {
        if (m_NLSTerr2JavaTerr == null)
            m_NLSTerr2JavaTerr = createNLSTerr2JavaTerr();

        return m_NLSTerr2JavaTerr;
    }

    Hashtable getNLSLoc2JavaLocTable() {
        if (m_NLSLocale2JavaLocale == null)
            m_NLSLocale2JavaLocale = createNLSLocale2JavaLocale();

        return m_NLSLocale2JavaLocale;
    }

    Hashtable getNLSCS2JavaCSTable() {
        if (m_NLSCharset2JavaCharset == null)
            m_NLSCharset2JavaCharset = createNLSCharset2JavaCharset();

        return m_NLSCharset2JavaCharset;
    }

    Hashtable getJavaCS2NLSCSTable() {
        if (m_JavaCharset2NLSCharset == null)
            m_JavaCharset2NLSCharset = createJavaCharset2NLSCharset();

        return m_JavaCharset2NLSCharset;
    }

    Hashtable getJavaLoc2NLSLocTable() {
        if (m_JavaLocale2NLSLocale == null)
            m_JavaLocale2NLSLocale = createJavaLocale2NLSLocale();

        return m_JavaLocale2NLSLocale;
    }

    Hashtable getJavaLoc2NLSLangTable() {
        if (m_JavaLocale2NLSLang == null)
            m_JavaLocale2NLSLang = createJavaLocale2NLSLang();

        return m_JavaLocale2NLSLang;
    }

    Hashtable getJavaLang2NLSLangTable() {
        if (m_JavaLang2NLSLang == null)
            m_JavaLang2NLSLang = createJavaLang2NLSLang();

        return m_JavaLang2NLSLang;
    }

    Hashtable getJavaTerr2NLSTerrTable() {
        if (m_JavaTerr2NLSTerr == null)
            m_JavaTerr2NLSTerr = createJavaTerr2NLSTerr();

        return m_JavaTerr2NLSTerr;
    }

    /**
     * Values must match the casts in the lookups: Locale for the NLS-locale table, String for
     * every other table.
     */
    abstract Hashtable createNLSLang2JavaLang();
    abstract Hashtable createNLSTerr2JavaTerr();
    abstract Hashtable createNLSLocale2JavaLocale();
    abstract Hashtable createNLSCharset2JavaCharset();
    abstract Hashtable createJavaCharset2NLSCharset();
    abstract Hashtable createJavaLocale2NLSLocale();
    abstract Hashtable createJavaLocale2NLSLang();
    abstract Hashtable createJavaLang2NLSLang();
    abstract Hashtable createJavaTerr2NLSTerr();
}
