/*
 * Builds lookup tables that translate NLS language, territory, locale and charset names into Java
 * language codes, country codes, Locale objects and encoding names, and back again. Each method
 * allocates a new Hashtable, fills it with fixed entries and returns it, so the object keeps no
 * state and two calls give independent tables. Keys match exactly and case-sensitively through
 * equals and hashCode, for String and Locale keys alike. Each reverse table is written out on its
 * own rather than derived from a forward one, because many names collapse to one Java value and
 * the reverse side has to pick one of them.
 */
package oracle.reports.util;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Subclass of {@link NLSLocale} that creates the mapping Hashtables between
 * NLS language, territory, locale and charset strings and their Java
 * counterparts.
 */
public class NLSLocale002 extends NLSLocale
{
    /**
     * Constructor.
     */
    NLSLocale002 ()
    {
    }

    /**
     * Create the Hashtable that contains the mapping between the NLS Language
     * string and the Java Language string.
     *
     * @return the Hashtable of NLS Language to Java Language mappings
     */
    Hashtable createNLSLang2JavaLang ()
    {
        // The initial capacity of 46 equals the number of puts below, and a load factor of 1.0
        // puts the rehash threshold at that capacity, so filling the table never triggers a
        // rehash. Adding entries without raising the capacity costs only a resize; lookups still
        // work.
        Hashtable htNLSLang2JavaLang = new Hashtable (46, 1.0f);

        // AMERICAN and ENGLISH both give en, so the language code alone cannot tell these NLS
        // names apart. Only the combined locale tables keep them distinct, through the country, as
        // in AMERICAN_AMERICA to en_US and ENGLISH_UNITED KINGDOM to en_GB.
        htNLSLang2JavaLang.put ("AMERICAN", "en");
        htNLSLang2JavaLang.put ("ARABIC", "ar");
        htNLSLang2JavaLang.put ("BENGALI", "bn");
        // BRAZILIAN PORTUGUESE and PORTUGUESE both give pt. The Brazilian form can be told apart
        // only through the BR country in the locale tables, as pt_BR against pt_PT.
        htNLSLang2JavaLang.put ("BRAZILIAN PORTUGUESE", "pt");
        htNLSLang2JavaLang.put ("BULGARIAN", "bg");
        // CANADIAN FRENCH and FRENCH both give fr. In reverse, createJavaLang2NLSLang maps fr to
        // FRENCH, while createJavaLocale2NLSLang maps fr_CA to CANADIAN FRENCH.
        htNLSLang2JavaLang.put ("CANADIAN FRENCH", "fr");
        htNLSLang2JavaLang.put ("CATALAN", "ca");
        htNLSLang2JavaLang.put ("CROATIAN", "hr");
        htNLSLang2JavaLang.put ("CZECH", "cs");
        htNLSLang2JavaLang.put ("DANISH", "da");
        htNLSLang2JavaLang.put ("DUTCH", "nl");
        // EGYPTIAN gives ar like ARABIC, and the reverse table maps ar back to ARABIC only, so
        // EGYPTIAN never comes out of a round trip through the language code.
        htNLSLang2JavaLang.put ("EGYPTIAN", "ar");
        htNLSLang2JavaLang.put ("ENGLISH", "en");
        htNLSLang2JavaLang.put ("ESTONIAN", "et");
        htNLSLang2JavaLang.put ("FINNISH", "fi");
        htNLSLang2JavaLang.put ("FRENCH", "fr");
        htNLSLang2JavaLang.put ("GERMAN", "de");
        // GERMAN and GERMAN DIN both give de, and de maps back to GERMAN.
        htNLSLang2JavaLang.put ("GERMAN DIN", "de");
        htNLSLang2JavaLang.put ("GREEK", "el");
        // Hebrew and Indonesian use the codes iw and in. Reverse lookups must use those same
        // strings, as createJavaLang2NLSLang does.
        htNLSLang2JavaLang.put ("HEBREW", "iw");
        htNLSLang2JavaLang.put ("HUNGARIAN", "hu");
        htNLSLang2JavaLang.put ("ICELANDIC", "is");
        htNLSLang2JavaLang.put ("INDONESIAN", "in");
        htNLSLang2JavaLang.put ("ITALIAN", "it");
        htNLSLang2JavaLang.put ("JAPANESE", "ja");
        htNLSLang2JavaLang.put ("KOREAN", "ko");
        // LATIN AMERICAN SPANISH, MEXICAN SPANISH and SPANISH all give es.
        // createJavaLocale2NLSLang uses the country to choose among these three when going back.
        htNLSLang2JavaLang.put ("LATIN AMERICAN SPANISH", "es");
        htNLSLang2JavaLang.put ("LATVIAN", "lv");
        htNLSLang2JavaLang.put ("LITHUANIAN", "lt");
        htNLSLang2JavaLang.put ("MALAY", "ms");
        htNLSLang2JavaLang.put ("MEXICAN SPANISH", "es");
        htNLSLang2JavaLang.put ("NORWEGIAN", "no");
        htNLSLang2JavaLang.put ("POLISH", "pl");
        htNLSLang2JavaLang.put ("PORTUGUESE", "pt");
        htNLSLang2JavaLang.put ("ROMANIAN", "ro");
        htNLSLang2JavaLang.put ("RUSSIAN", "ru");
        // SIMPLIFIED CHINESE and TRADITIONAL CHINESE both give zh, and createJavaLang2NLSLang has
        // no zh key. Mapping back therefore needs the country, which createJavaLocale2NLSLang
        // supplies through zh_CN and zh_TW.
        htNLSLang2JavaLang.put ("SIMPLIFIED CHINESE", "zh");
        htNLSLang2JavaLang.put ("SLOVAK", "sk");
        htNLSLang2JavaLang.put ("SOLVENIAN", "sl");
        htNLSLang2JavaLang.put ("SPANISH", "es");
        htNLSLang2JavaLang.put ("SWEDISH", "sv");
        htNLSLang2JavaLang.put ("THAI", "th");
        htNLSLang2JavaLang.put ("TRADITIONAL CHINESE", "zh");
        htNLSLang2JavaLang.put ("TURKISH", "tr");
        htNLSLang2JavaLang.put ("UKRAINIAN", "uk");
        htNLSLang2JavaLang.put ("VIETNAMESE", "vi");

        // The raw Hashtable holds String values. get returns null for an unknown name, and a get
        // with a null key throws NullPointerException because Hashtable rejects nulls.
        return htNLSLang2JavaLang;
    }

    /**
     * Create the Hashtable that contains the mapping between the NLS Territory
     * string and the Java Territory string.
     *
     * @return the Hashtable of NLS Territory to Java Territory mappings
     */
    Hashtable createNLSTerr2JavaTerr ()
    {
        // The capacity of 76 equals the number of puts below, and a load factor of 1.0 keeps the
        // rehash threshold at that capacity, so filling never rehashes.
        Hashtable htNLSTerr2JavaTerr = new Hashtable (76, 1.0f);

        htNLSTerr2JavaTerr.put ("ALGERIA", "DZ");
        // Keys are the full upper-case NLS territory names, spaces included, as in HONG KONG or
        // THE NETHERLANDS. Lookups must use the same spelling and case exactly.
        htNLSTerr2JavaTerr.put ("AMERICA", "US");
        // AU and several other codes produced here, among them BE, IE, NZ, SG and ZA, have no key
        // in createJavaTerr2NLSTerr. A round trip from AUSTRALIA through AU back to an NLS name
        // therefore gets null.
        htNLSTerr2JavaTerr.put ("AUSTRALIA", "AU");
        htNLSTerr2JavaTerr.put ("AUSTRIA", "AT");
        htNLSTerr2JavaTerr.put ("BAHRAIN", "BH");
        htNLSTerr2JavaTerr.put ("BANGLADESH", "BD");
        htNLSTerr2JavaTerr.put ("BELGIUM", "BE");
        htNLSTerr2JavaTerr.put ("BRAZIL", "BR");
        htNLSTerr2JavaTerr.put ("BULGARIA", "BG");
        htNLSTerr2JavaTerr.put ("CANADA", "CA");
        // CATALONIA and SPAIN both give ES, so the territory code alone loses the difference. The
        // combined locale table keeps it only through the language, as in ca_ES against es_ES.
        htNLSTerr2JavaTerr.put ("CATALONIA", "ES");
        htNLSTerr2JavaTerr.put ("CHINA", "CN");
        // CIS gives RU, and createJavaTerr2NLSTerr maps RU back to CIS, so this pair survives a
        // round trip.
        htNLSTerr2JavaTerr.put ("CIS", "RU");
        htNLSTerr2JavaTerr.put ("CROATIA", "HR");
        htNLSTerr2JavaTerr.put ("CYPRUS", "CY");
        htNLSTerr2JavaTerr.put ("CZECH REPUBLIC", "CZ");
        // CZECH REPUBLIC and CZECHOSLOVAKIA both give CZ. The reverse table maps CZ to CZECH
        // REPUBLIC, so CZECHOSLOVAKIA comes back as CZECH REPUBLIC.
        htNLSTerr2JavaTerr.put ("CZECHOSLOVAKIA", "CZ");
        htNLSTerr2JavaTerr.put ("DENMARK", "DK");
        htNLSTerr2JavaTerr.put ("DJIBOUTI", "DJ");
        htNLSTerr2JavaTerr.put ("EGYPT", "EG");
        htNLSTerr2JavaTerr.put ("ESTONIA", "EE");
        htNLSTerr2JavaTerr.put ("FINLAND", "FI");
        htNLSTerr2JavaTerr.put ("FRANCE", "FR");
        htNLSTerr2JavaTerr.put ("GERMANY", "DE");
        htNLSTerr2JavaTerr.put ("GREECE", "GR");
        htNLSTerr2JavaTerr.put ("HONG KONG", "HK");
        htNLSTerr2JavaTerr.put ("HUNGARY", "HU");
        htNLSTerr2JavaTerr.put ("ICELAND", "IS");
        htNLSTerr2JavaTerr.put ("INDONESIA", "ID");
        htNLSTerr2JavaTerr.put ("IRAQ", "IQ");
        htNLSTerr2JavaTerr.put ("IRELAND", "IE");
        htNLSTerr2JavaTerr.put ("ISRAEL", "IL");
        htNLSTerr2JavaTerr.put ("ITALY", "IT");
        htNLSTerr2JavaTerr.put ("JAPAN", "JP");
        htNLSTerr2JavaTerr.put ("JORDAN", "JO");
        htNLSTerr2JavaTerr.put ("KAZAKSTAN", "KZ");
        htNLSTerr2JavaTerr.put ("KOREA", "KR");
        htNLSTerr2JavaTerr.put ("KUWAIT", "KW");
        htNLSTerr2JavaTerr.put ("LATVIA", "LV");
        htNLSTerr2JavaTerr.put ("LEBANON", "LB");
        htNLSTerr2JavaTerr.put ("LIBYA", "LY");
        htNLSTerr2JavaTerr.put ("LITHUANIA", "LT");
        htNLSTerr2JavaTerr.put ("LUXEMBOURG", "LU");
        htNLSTerr2JavaTerr.put ("MALAYSIA", "MY");
        htNLSTerr2JavaTerr.put ("MAURITANIA", "MR");
        htNLSTerr2JavaTerr.put ("MEXICO", "MX");
        htNLSTerr2JavaTerr.put ("MOROCCO", "MA");
        htNLSTerr2JavaTerr.put ("NEW ZEALAND", "NZ");
        htNLSTerr2JavaTerr.put ("NORWAY", "NO");
        htNLSTerr2JavaTerr.put ("OMAN", "OM");
        htNLSTerr2JavaTerr.put ("POLAND", "PL");
        htNLSTerr2JavaTerr.put ("PORTUGAL", "PT");
        htNLSTerr2JavaTerr.put ("QATAR", "QA");
        htNLSTerr2JavaTerr.put ("ROMANIA", "RO");
        // The territory part of the combined keys in createNLSLocale2JavaLocale must match these
        // keys character for character. ARABIC_SANDI ARABIA there uses this same spelling.
        htNLSTerr2JavaTerr.put ("SANDI ARABIA", "SA");
        htNLSTerr2JavaTerr.put ("SINGAPORE", "SG");
        htNLSTerr2JavaTerr.put ("SLOVAKIA", "SK");
        htNLSTerr2JavaTerr.put ("SLOVENIA", "SI");
        htNLSTerr2JavaTerr.put ("SOMALIA", "SO");
        htNLSTerr2JavaTerr.put ("SOUTH AFRICA", "ZA");
        htNLSTerr2JavaTerr.put ("SPAIN", "ES");
        htNLSTerr2JavaTerr.put ("SUDAN", "SD");
        htNLSTerr2JavaTerr.put ("SWEDEN", "SE");
        // CH stands behind three locales in the combined tables: de_CH, fr_CH and it_CH.
        htNLSTerr2JavaTerr.put ("SWITZERLAND", "CH");
        htNLSTerr2JavaTerr.put ("SYRIA", "SY");
        htNLSTerr2JavaTerr.put ("TAIWAN", "TW");
        htNLSTerr2JavaTerr.put ("THAILAND", "TH");
        htNLSTerr2JavaTerr.put ("THE NETHERLANDS", "NL");
        htNLSTerr2JavaTerr.put ("TUNISIA", "TN");
        htNLSTerr2JavaTerr.put ("TURKEY", "TR");
        htNLSTerr2JavaTerr.put ("UKRAINE", "UA");
        htNLSTerr2JavaTerr.put ("UNITED ARAB EMIRATES", "AE");
        htNLSTerr2JavaTerr.put ("UNITED KINGDOM", "GB");
        htNLSTerr2JavaTerr.put ("UZBEKISTAN", "UZ");
        htNLSTerr2JavaTerr.put ("VIETNAM", "VN");
        htNLSTerr2JavaTerr.put ("YEMAN", "YE");

        // Each call returns a freshly built table, so changes a caller makes to it touch no other
        // table or later call.
        return htNLSTerr2JavaTerr;
    }

    /**
     * Create the Hashtable that contains the mapping between the NLS Locale
     * and the Java Locale.
     *
     * @return the Hashtable of NLS Locale to Java Locale mappings
     */
    Hashtable createNLSLocale2JavaLocale ()
    {
        // The capacity of 63 equals the number of puts below, so with a load factor of 1.0 filling
        // does not rehash.
        Hashtable htNLSLocale2JavaLocale = new Hashtable (63, 1.0f);

        // Each key joins an NLS language name and an NLS territory name with an underscore.
        // AMERICAN plus AMERICA gives AMERICAN_AMERICA, and the value is a new Locale built from
        // the matching codes, here en and US.
        htNLSLocale2JavaLocale.put ("AMERICAN_AMERICA", new Locale ("en", "US"));
        htNLSLocale2JavaLocale.put ("ARABIC_ALGERIA", new Locale ("ar", "DZ"));
        htNLSLocale2JavaLocale.put ("ARABIC_BAHRAIN", new Locale ("ar", "BH"));
        htNLSLocale2JavaLocale.put ("ARABIC_EGYPT", new Locale ("ar", "EG"));
        htNLSLocale2JavaLocale.put ("ARABIC_IRAQ", new Locale ("ar", "IQ"));
        htNLSLocale2JavaLocale.put ("ARABIC_JORDAN", new Locale ("ar", "JO"));
        htNLSLocale2JavaLocale.put ("ARABIC_KUWAIT", new Locale ("ar", "KW"));
        htNLSLocale2JavaLocale.put ("ARABIC_LEBANON", new Locale ("ar", "LB"));
        htNLSLocale2JavaLocale.put ("ARABIC_LIBYA", new Locale ("ar", "LY"));
        htNLSLocale2JavaLocale.put ("ARABIC_MOROCCO", new Locale ("ar", "MA"));
        htNLSLocale2JavaLocale.put ("ARABIC_OMAN", new Locale ("ar", "OM"));
        htNLSLocale2JavaLocale.put ("ARABIC_QATAR", new Locale ("ar", "QA"));
        htNLSLocale2JavaLocale.put ("ARABIC_SANDI ARABIA", new Locale ("ar", "SA"));
        htNLSLocale2JavaLocale.put ("ARABIC_SYRIA", new Locale ("ar", "SY"));
        htNLSLocale2JavaLocale.put ("ARABIC_TUNISIA", new Locale ("ar", "TN"));
        htNLSLocale2JavaLocale.put ("ARABIC_UNITED ARAB EMIRATES", new Locale ("ar", "AE"));
        htNLSLocale2JavaLocale.put ("ARABIC_YEMAN", new Locale ("ar", "YE"));
        // Multi-word names keep their spaces on both sides of the underscore, as in BRAZILIAN
        // PORTUGUESE_BRAZIL. No part contains an underscore, so splitting a key at its single
        // underscore recovers both names.
        htNLSLocale2JavaLocale.put ("BRAZILIAN PORTUGUESE_BRAZIL", new Locale ("pt", "BR"));
        htNLSLocale2JavaLocale.put ("BULGARIAN_BULGARIA", new Locale ("bg", "BG"));
        htNLSLocale2JavaLocale.put ("CANADIAN FRENCH_CANADA", new Locale ("fr", "CA"));
        // CATALAN_CATALONIA gives ca_ES while SPANISH_SPAIN gives es_ES. The country collapses to
        // ES, but the language code still keeps the two locales distinct.
        htNLSLocale2JavaLocale.put ("CATALAN_CATALONIA", new Locale ("ca", "ES"));
        htNLSLocale2JavaLocale.put ("CROATIAN_CROATIA", new Locale ("hr", "HR"));
        htNLSLocale2JavaLocale.put ("CZECH_CZECH REPUBLIC", new Locale ("cs", "CZ"));
        htNLSLocale2JavaLocale.put ("DANISH_DENMARK", new Locale ("da", "DK"));
        htNLSLocale2JavaLocale.put ("DUTCH_THE NETHERLANDS", new Locale ("nl", "NL"));
        // Only the listed pairs exist. A language and territory that appear in the separate tables
        // but not together here, such as ENGLISH with AMERICA, make a key for which get returns
        // null.
        htNLSLocale2JavaLocale.put ("ENGLISH_CANADA", new Locale ("en", "CA"));
        htNLSLocale2JavaLocale.put ("ENGLISH_UNITED KINGDOM", new Locale ("en", "GB"));
        htNLSLocale2JavaLocale.put ("ESTONIAN_ESTONIA", new Locale ("et", "EE"));
        htNLSLocale2JavaLocale.put ("FINNISH_FINLAND", new Locale ("fi", "FI"));
        htNLSLocale2JavaLocale.put ("FRENCH_FRANCE", new Locale ("fr", "FR"));
        htNLSLocale2JavaLocale.put ("FRENCH_SWITZERLAND", new Locale ("fr", "CH"));
        htNLSLocale2JavaLocale.put ("GERMAN_AUSTRIA", new Locale ("de", "AT"));
        htNLSLocale2JavaLocale.put ("GERMAN_GERMANY", new Locale ("de", "DE"));
        htNLSLocale2JavaLocale.put ("GERMAN_SWITZERLAND", new Locale ("de", "CH"));
        htNLSLocale2JavaLocale.put ("GREEK_GREECE", new Locale ("el", "GR"));
        // The Locale constructor lower-cases the language and upper-cases the country, so these
        // values equal Locale objects built elsewhere from the same codes in either case.
        htNLSLocale2JavaLocale.put ("HEBREW_ISRAEL", new Locale ("iw", "IL"));
        htNLSLocale2JavaLocale.put ("HUNGARIAN_HUNGARY", new Locale ("hu", "HU"));
        htNLSLocale2JavaLocale.put ("ICELANDIC_ICELAND", new Locale ("is", "IS"));
        htNLSLocale2JavaLocale.put ("INDONESIAN_INDONESIA", new Locale ("in", "ID"));
        htNLSLocale2JavaLocale.put ("ITALIAN_ITALY", new Locale ("it", "IT"));
        htNLSLocale2JavaLocale.put ("ITALIAN_SWITZERLAND", new Locale ("it", "CH"));
        htNLSLocale2JavaLocale.put ("JAPANESE_JAPAN", new Locale ("ja", "JP"));
        htNLSLocale2JavaLocale.put ("KOREAN_KOREA", new Locale ("ko", "KR"));
        htNLSLocale2JavaLocale.put ("LATVIAN_LATVIA", new Locale ("lv", "LV"));
        htNLSLocale2JavaLocale.put ("LITHUANIAN_LITHUANIA", new Locale ("lt", "LT"));
        htNLSLocale2JavaLocale.put ("MEXICAN SPANISH_MEXICO", new Locale ("es", "MX"));
        htNLSLocale2JavaLocale.put ("NORWEGIAN_NORWAY", new Locale ("no", "NO"));
        htNLSLocale2JavaLocale.put ("POLISH_POLAND", new Locale ("pl", "PL"));
        htNLSLocale2JavaLocale.put ("PORTUGUESE_PORTUGAL", new Locale ("pt", "PT"));
        htNLSLocale2JavaLocale.put ("ROMANIAN_ROMANIA", new Locale ("ro", "RO"));
        // RUSSIAN pairs with the territory CIS and gives ru_RU, consistent with CIS to RU in the
        // territory table.
        htNLSLocale2JavaLocale.put ("RUSSIAN_CIS", new Locale ("ru", "RU"));
        htNLSLocale2JavaLocale.put ("SIMPLIFIED CHINESE_CHINA", new Locale ("zh", "CN"));
        htNLSLocale2JavaLocale.put ("SLOVAK_SLOVAKIA", new Locale ("sk", "SK"));
        htNLSLocale2JavaLocale.put ("SOLVENIAN_SLOVENIA", new Locale ("sl", "SI"));
        htNLSLocale2JavaLocale.put ("SPANISH_SPAIN", new Locale ("es", "ES"));
        // SWEDISH_FINLAND and FINNISH_FINLAND share the FI country but give sv_FI and fi_FI. This
        // is why the key must carry both language and territory.
        htNLSLocale2JavaLocale.put ("SWEDISH_FINLAND", new Locale ("sv", "FI"));
        htNLSLocale2JavaLocale.put ("SWEDISH_SWEDEN", new Locale ("sv", "SE"));
        htNLSLocale2JavaLocale.put ("THAI_THAILAND", new Locale ("th", "TH"));
        // TRADITIONAL CHINESE pairs with two territories, giving zh_HK and zh_TW.
        htNLSLocale2JavaLocale.put ("TRADITIONAL CHINESE_HONG KONG", new Locale ("zh", "HK"));
        htNLSLocale2JavaLocale.put ("TRADITIONAL CHINESE_TAIWAN", new Locale ("zh", "TW"));
        htNLSLocale2JavaLocale.put ("TURKISH_TURKEY", new Locale ("tr", "TR"));
        htNLSLocale2JavaLocale.put ("UKRAINIAN_UKRAINE", new Locale ("uk", "UA"));
        htNLSLocale2JavaLocale.put ("VIETNAMESE_VIETNAM", new Locale ("vi", "VN"));

        // Values are Locale objects rather than Strings, so callers of this raw table must cast
        // the result of get to Locale.
        return htNLSLocale2JavaLocale;
    }

    /**
     * Create the Hashtable that contains the mapping between the NLS
     * Charset and the Java Charset.
     *
     * @return the Hashtable of NLS Charset to Java Charset mappings
     */
    Hashtable createNLSCharset2JavaCharset ()
    {
        // The capacity of 92 equals the number of puts below, and a load factor of 1.0 keeps
        // filling free of rehashes.
        Hashtable htNLSLang2JavaLang = new Hashtable (92, 1.0f);

        // Keys are NLS charset names and values are Java encoding names such as Cp1252 or
        // ISO8859_1. AL24UTFFSS and UTF8 both give UTF8.
        htNLSLang2JavaLang.put ("AL24UTFFSS", "UTF8");
        // Many NLS names map to one Java encoding, as AR8ARABICMAC and AR8ARABICMACS both give
        // MacArabic. The reverse table returns only AR8ARABICMAC, the form without the trailing S.
        htNLSLang2JavaLang.put ("AR8ARABICMAC", "MacArabic");
        htNLSLang2JavaLang.put ("AR8ARABICMACS", "MacArabic");
        // The ISO entries follow one pattern in which the NLS suffix Pn becomes the Java suffix
        // _n, so AR8ISO8859P6 gives ISO8859_6 and WE8ISO8859P9 gives ISO8859_9.
        htNLSLang2JavaLang.put ("AR8ISO8859P6", "ISO8859_6");
        // AR8MSAWIN and AR8MSWIN1256 both give Cp1256, and createJavaCharset2NLSCharset maps
        // Cp1256 back to AR8MSWIN1256. AR8MSAWIN therefore comes back as AR8MSWIN1256.
        htNLSLang2JavaLang.put ("AR8MSAWIN", "Cp1256");
        htNLSLang2JavaLang.put ("AR8MSWIN1256", "Cp1256");
        htNLSLang2JavaLang.put ("BLT8CP921", "Cp921");
        htNLSLang2JavaLang.put ("BLT8EBCDIC1112", "Cp1112");
        htNLSLang2JavaLang.put ("BLT8MSWIN1257", "Cp1257");
        htNLSLang2JavaLang.put ("BLT8PC775", "Cp775");
        htNLSLang2JavaLang.put ("CDN8PC863", "Cp863");
        // CL8EBCDIC1025 and CL8EBCDIC1025X share Cp1025. The same pairing of a base name with a
        // suffixed variant recurs below, as in WE8EBCDIC37C and WE8EBCDIC500C.
        htNLSLang2JavaLang.put ("CL8EBCDIC1025", "Cp1025");
        htNLSLang2JavaLang.put ("CL8EBCDIC1025X", "Cp1025");
        htNLSLang2JavaLang.put ("CL8ISO8859P5", "ISO8859_5");
        htNLSLang2JavaLang.put ("CL8KOI8R", "KOI8_R");
        htNLSLang2JavaLang.put ("CL8MACCYRILLIC", "MacCyrillic");
        htNLSLang2JavaLang.put ("CL8MACCYRILLICS", "MacCyrillic");
        htNLSLang2JavaLang.put ("CL8MSWIN1251", "Cp1251");
        htNLSLang2JavaLang.put ("D8EBCDIC273", "Cp273");
        htNLSLang2JavaLang.put ("DK8EBCDIC277", "Cp277");
        htNLSLang2JavaLang.put ("EE8EBCDIC870", "Cp870");
        htNLSLang2JavaLang.put ("EE8ISO8859P2", "ISO8859_2");
        htNLSLang2JavaLang.put ("EE8MACCE", "MacCentralEurope");
        htNLSLang2JavaLang.put ("EE8MACCES", "MacCentralEurope");
        htNLSLang2JavaLang.put ("EE8MACCROATIAN", "MacCroatian");
        htNLSLang2JavaLang.put ("EE8MACCROATIANS", "MacCroatian");
        htNLSLang2JavaLang.put ("EE8MSWIN1250", "Cp1250");
        htNLSLang2JavaLang.put ("EE8PC852", "Cp852");
        htNLSLang2JavaLang.put ("EL8EBCDIC875", "Cp875");
        htNLSLang2JavaLang.put ("EL8ISO8859P7", "ISO8859_7");
        htNLSLang2JavaLang.put ("EL8MACGREEK", "MacGreek");
        htNLSLang2JavaLang.put ("EL8MACGREEKS", "MacGreek");
        htNLSLang2JavaLang.put ("EL8MSWIN1253", "Cp1253");
        // EL8PC437S and US8PC437 both give Cp437, and the reverse table picks US8PC437.
        htNLSLang2JavaLang.put ("EL8PC437S", "Cp437");
        htNLSLang2JavaLang.put ("EL8PC737", "Cp737");
        htNLSLang2JavaLang.put ("EL8PC869", "Cp869");
        htNLSLang2JavaLang.put ("F8EBCDIC297", "Cp297");
        htNLSLang2JavaLang.put ("I8EBCDIC280", "Cp280");
        htNLSLang2JavaLang.put ("IS8MACICELANDIC", "MacIceland");
        htNLSLang2JavaLang.put ("IS8MACICELANDICS", "MacIceland");
        htNLSLang2JavaLang.put ("IS8PC861", "Cp861");
        htNLSLang2JavaLang.put ("IW8EBCDIC424", "Cp424");
        htNLSLang2JavaLang.put ("IW8ISO8859P8", "ISO8859_8");
        htNLSLang2JavaLang.put ("IW8MACHEBREW", "MacHebrew");
        htNLSLang2JavaLang.put ("IW8MACHEBREWS", "MacHebrew");
        htNLSLang2JavaLang.put ("IW8MSWIN1255", "Cp1255");
        htNLSLang2JavaLang.put ("JA16EBCDIC930", "Cp930");
        // Three Japanese-named entries collapse to EUC_JP and three more to SJIS. A round trip
        // from JA16VMS gives EUC_JP and then JA16EUC.
        htNLSLang2JavaLang.put ("JA16EUC", "EUC_JP");
        htNLSLang2JavaLang.put ("JA16EUCYEN", "EUC_JP");
        htNLSLang2JavaLang.put ("JA16MACSJIS", "SJIS");
        htNLSLang2JavaLang.put ("JA16SJIS", "SJIS");
        htNLSLang2JavaLang.put ("JA16SJISYEN", "SJIS");
        htNLSLang2JavaLang.put ("JA16VMS", "EUC_JP");
        htNLSLang2JavaLang.put ("KO16KSC5601", "EUC_KR");
        // LT8MSWIN921 and BLT8CP921 both give Cp921, and the reverse table maps Cp921 to
        // LT8MSWIN921.
        htNLSLang2JavaLang.put ("LT8MSWIN921", "Cp921");
        htNLSLang2JavaLang.put ("N8PC865", "Cp865");
        htNLSLang2JavaLang.put ("NEE8ISO8859P4", "ISO8859_4");
        htNLSLang2JavaLang.put ("RU8PC855", "Cp855");
        htNLSLang2JavaLang.put ("RU8PC866", "Cp866");
        htNLSLang2JavaLang.put ("S8EBCDIC278", "Cp278");
        htNLSLang2JavaLang.put ("SE8ISO8859P3", "ISO8859_3");
        htNLSLang2JavaLang.put ("TH8MACTHAI", "MacThai");
        htNLSLang2JavaLang.put ("TH8MACTHAIS", "MacThai");
        // TH8TISASCII gives MS874, and the reverse table maps both MS874 and Cp874 back to
        // TH8TISASCII.
        htNLSLang2JavaLang.put ("TH8TISASCII", "MS874");
        htNLSLang2JavaLang.put ("TR8EBCDIC1026", "Cp1026");
        htNLSLang2JavaLang.put ("TR8MACTURKISH", "MacTurkish");
        htNLSLang2JavaLang.put ("TR8MACTURKISHS", "MacTurkish");
        htNLSLang2JavaLang.put ("TR8MSWIN1254", "Cp1254");
        htNLSLang2JavaLang.put ("TR8PC857", "Cp857");
        // US7ASCII gives the Java name ASCII. Lookups are case-sensitive, so a key such as
        // us7ascii finds nothing.
        htNLSLang2JavaLang.put ("US7ASCII", "ASCII");
        htNLSLang2JavaLang.put ("US8PC437", "Cp437");
        // UTF8 maps to itself here and in createJavaCharset2NLSCharset, so it round-trips
        // unchanged.
        htNLSLang2JavaLang.put ("UTF8", "UTF8");
        htNLSLang2JavaLang.put ("WE8EBCDIC284", "Cp284");
        htNLSLang2JavaLang.put ("WE8EBCDIC285", "Cp285");
        // WE8EBCDIC37 gives Cp037, with the code page padded to three digits, while the longer
        // EBCDIC code pages keep their digits as they are.
        htNLSLang2JavaLang.put ("WE8EBCDIC37", "Cp037");
        htNLSLang2JavaLang.put ("WE8EBCDIC37C", "Cp037");
        htNLSLang2JavaLang.put ("WE8EBCDIC500", "Cp500");
        htNLSLang2JavaLang.put ("WE8EBCDIC500C", "Cp500");
        htNLSLang2JavaLang.put ("WE8EBCDIC871", "Cp871");
        htNLSLang2JavaLang.put ("WE8ISO8859P1", "ISO8859_1");
        htNLSLang2JavaLang.put ("WE8ISO8859P9", "ISO8859_9");
        htNLSLang2JavaLang.put ("WE8MACROMAN8", "MacRoman");
        htNLSLang2JavaLang.put ("WE8MACROMAN8S", "MacRoman");
        htNLSLang2JavaLang.put ("WE8MSWIN1252", "Cp1252");
        htNLSLang2JavaLang.put ("WE8PC850", "Cp850");
        htNLSLang2JavaLang.put ("WE8PC860", "Cp860");
        // ZHS16CGB231280 and ZHS16MACCGB231280 both give EUC_CN, and EUC_CN maps back to
        // ZHS16CGB231280.
        htNLSLang2JavaLang.put ("ZHS16CGB231280", "EUC_CN");
        htNLSLang2JavaLang.put ("ZHS16GBK", "GBK");
        htNLSLang2JavaLang.put ("ZHS16MACCGB231280", "EUC_CN");
        htNLSLang2JavaLang.put ("ZHT16BIG5", "Big5");
        htNLSLang2JavaLang.put ("ZHT16MSWIN950", "Cp950");
        htNLSLang2JavaLang.put ("ZHT32EUC", "EUC_TW");

        // Each call returns a fresh table. get yields a String encoding name, or null for an
        // unlisted NLS charset.
        return htNLSLang2JavaLang;
    }

    /**
     * Create the Hashtable that contains the mapping between the Java
     * Charset and the NLS Charset.
     *
     * @return the Hashtable of Java Charset to NLS Charset mappings
     */
    Hashtable createJavaCharset2NLSCharset ()
    {
        // The capacity of 76 equals the number of puts below, so with a load factor of 1.0 filling
        // does not rehash.
        Hashtable htJavaLang2NLSLang = new Hashtable (76, 1.0f);

        // Keys are Java encoding names, matched exactly and case-sensitively, so Cp1252 is found
        // but CP1252 or windows-1252 is not.
        htJavaLang2NLSLang.put ("ASCII", "US7ASCII");
        htJavaLang2NLSLang.put ("Big5", "ZHT16BIG5");
        htJavaLang2NLSLang.put ("Cp037", "WE8EBCDIC37");
        htJavaLang2NLSLang.put ("Cp1025", "CL8EBCDIC1025");
        htJavaLang2NLSLang.put ("Cp1026", "TR8EBCDIC1026");
        htJavaLang2NLSLang.put ("Cp1112", "BLT8EBCDIC1112");
        htJavaLang2NLSLang.put ("Cp1250", "EE8MSWIN1250");
        htJavaLang2NLSLang.put ("Cp1251", "CL8MSWIN1251");
        htJavaLang2NLSLang.put ("Cp1252", "WE8MSWIN1252");
        htJavaLang2NLSLang.put ("Cp1253", "EL8MSWIN1253");
        htJavaLang2NLSLang.put ("Cp1254", "TR8MSWIN1254");
        htJavaLang2NLSLang.put ("Cp1255", "IW8MSWIN1255");
        htJavaLang2NLSLang.put ("Cp1256", "AR8MSWIN1256");
        htJavaLang2NLSLang.put ("Cp1257", "BLT8MSWIN1257");
        // Some values here are not keys of createNLSCharset2JavaCharset. Cp1258 gives VN8MSWIN1258
        // and Cp949 gives KO16MSWIN949, and neither is listed there, so converting those NLS names
        // back to Java gets null.
        htJavaLang2NLSLang.put ("Cp1258", "VN8MSWIN1258");
        htJavaLang2NLSLang.put ("Cp273", "D8EBCDIC273");
        htJavaLang2NLSLang.put ("Cp277", "DK8EBCDIC277");
        htJavaLang2NLSLang.put ("Cp278", "S8EBCDIC278");
        htJavaLang2NLSLang.put ("Cp280", "I8EBCDIC280");
        htJavaLang2NLSLang.put ("Cp284", "WE8EBCDIC284");
        htJavaLang2NLSLang.put ("Cp285", "WE8EBCDIC285");
        htJavaLang2NLSLang.put ("Cp297", "F8EBCDIC297");
        htJavaLang2NLSLang.put ("Cp424", "IW8EBCDIC424");
        htJavaLang2NLSLang.put ("Cp437", "US8PC437");
        htJavaLang2NLSLang.put ("Cp500", "WE8EBCDIC500");
        htJavaLang2NLSLang.put ("Cp737", "EL8PC737");
        htJavaLang2NLSLang.put ("Cp775", "BLT8PC775");
        htJavaLang2NLSLang.put ("Cp850", "WE8PC850");
        htJavaLang2NLSLang.put ("Cp852", "EE8PC852");
        htJavaLang2NLSLang.put ("Cp855", "RU8PC855");
        htJavaLang2NLSLang.put ("Cp857", "TR8PC857");
        htJavaLang2NLSLang.put ("Cp860", "WE8PC860");
        htJavaLang2NLSLang.put ("Cp861", "IS8PC861");
        htJavaLang2NLSLang.put ("Cp863", "CDN8PC863");
        htJavaLang2NLSLang.put ("Cp865", "N8PC865");
        htJavaLang2NLSLang.put ("Cp866", "RU8PC866");
        htJavaLang2NLSLang.put ("Cp869", "EL8PC869");
        htJavaLang2NLSLang.put ("Cp870", "EE8EBCDIC870");
        htJavaLang2NLSLang.put ("Cp871", "WE8EBCDIC871");
        // Cp874 and MS874 both give TH8TISASCII, so this direction is also many-to-one.
        htJavaLang2NLSLang.put ("Cp874", "TH8TISASCII");
        htJavaLang2NLSLang.put ("Cp875", "EL8EBCDIC875");
        htJavaLang2NLSLang.put ("Cp921", "LT8MSWIN921");
	htJavaLang2NLSLang.put ("Cp930", "JA16EBCDIC930");
        // Cp949 and Cp949C give the same NLS name.
        htJavaLang2NLSLang.put ("Cp949", "KO16MSWIN949");
        htJavaLang2NLSLang.put ("Cp949C", "KO16MSWIN949");
        // Cp950 and MS950 both give ZHT16MSWIN950.
        htJavaLang2NLSLang.put ("Cp950", "ZHT16MSWIN950");
        htJavaLang2NLSLang.put ("EUC_CN", "ZHS16CGB231280");
        // EUC_JP maps to JA16EUC, so the other forward keys that give EUC_JP, JA16EUCYEN and
        // JA16VMS, come back as JA16EUC.
        htJavaLang2NLSLang.put ("EUC_JP", "JA16EUC");
        htJavaLang2NLSLang.put ("EUC_KR", "KO16KSC5601"); // Hangul
        htJavaLang2NLSLang.put ("EUC_TW", "ZHT32EUC");
        htJavaLang2NLSLang.put ("GBK", "ZHS16GBK");
        htJavaLang2NLSLang.put ("ISO8859_1", "WE8ISO8859P1");
        htJavaLang2NLSLang.put ("ISO8859_2", "EE8ISO8859P2");
        htJavaLang2NLSLang.put ("ISO8859_3", "SE8ISO8859P3");
        htJavaLang2NLSLang.put ("ISO8859_4", "NEE8ISO8859P4");
        htJavaLang2NLSLang.put ("ISO8859_5", "CL8ISO8859P5");
        htJavaLang2NLSLang.put ("ISO8859_6", "AR8ISO8859P6");
        htJavaLang2NLSLang.put ("ISO8859_7", "EL8ISO8859P7");
        htJavaLang2NLSLang.put ("ISO8859_8", "IW8ISO8859P8");
        htJavaLang2NLSLang.put ("ISO8859_9", "WE8ISO8859P9");
        htJavaLang2NLSLang.put ("KOI8_R", "CL8KOI8R");
        htJavaLang2NLSLang.put ("MS874", "TH8TISASCII");
        htJavaLang2NLSLang.put ("MS936", "ZHS16MSWIN936");
        htJavaLang2NLSLang.put ("MS950", "ZHT16MSWIN950");
        // Each Mac encoding maps to the NLS name without the trailing S, as MacArabic to
        // AR8ARABICMAC rather than AR8ARABICMACS, and MacRoman to WE8MACROMAN8.
        htJavaLang2NLSLang.put ("MacArabic", "AR8ARABICMAC");
        htJavaLang2NLSLang.put ("MacCentralEurope", "EE8MACCE");
        htJavaLang2NLSLang.put ("MacCroatian", "EE8MACCROATIAN");
        htJavaLang2NLSLang.put ("MacCyrillic", "CL8MACCYRILLIC");
        htJavaLang2NLSLang.put ("MacGreek", "EL8MACGREEK");
        htJavaLang2NLSLang.put ("MacHebrew", "IW8MACHEBREW");
        htJavaLang2NLSLang.put ("MacIceland", "IS8MACICELANDIC");
        htJavaLang2NLSLang.put ("MacRoman", "WE8MACROMAN8");
        htJavaLang2NLSLang.put ("MacThai", "TH8MACTHAI");
        htJavaLang2NLSLang.put ("MacTurkish", "TR8MACTURKISH");
        // SJIS maps to JA16SJIS, one of the three forward keys that give SJIS.
        htJavaLang2NLSLang.put ("SJIS", "JA16SJIS");
        htJavaLang2NLSLang.put ("UTF8", "UTF8");

        // Returns a new table each call, holding String values. get returns null for any encoding
        // name not listed.
        return htJavaLang2NLSLang;
    }

    /**
     * Create the Hashtable that contains the mapping between the Java Locale
     * and the NLS Locale.
     *
     * @return the Hashtable of Java Locale to NLS Locale mappings
     */
    Hashtable createJavaLocale2NLSLocale ()
    {
        // The capacity of 63 equals the number of puts below, so with a load factor of 1.0 filling
        // does not rehash.
        Hashtable htJavaLocale2NLSLocale = new Hashtable (63, 1.0f);

        // Keys are Locale objects, found through Locale.equals and hashCode, which compare
        // language, country and variant. A caller's separately built ar_AE locale therefore
        // matches this entry, while a locale carrying a variant never does.
        htJavaLocale2NLSLocale.put (new Locale ("ar", "AE"), "ARABIC_UNITED ARAB EMIRATES");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "BH"), "ARABIC_BAHRAIN");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "DZ"), "ARABIC_ALGERIA");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "EG"), "ARABIC_EGYPT");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "IQ"), "ARABIC_IRAQ");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "JO"), "ARABIC_JORDAN");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "KW"), "ARABIC_KUWAIT");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "LB"), "ARABIC_LEBANON");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "LY"), "ARABIC_LIBYA");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "MA"), "ARABIC_MOROCCO");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "OM"), "ARABIC_OMAN");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "QA"), "ARABIC_QATAR");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "SA"), "ARABIC_SANDI ARABIA");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "SY"), "ARABIC_SYRIA");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "TN"), "ARABIC_TUNISIA");
        htJavaLocale2NLSLocale.put (new Locale ("ar", "YE"), "ARABIC_YEMAN");
        htJavaLocale2NLSLocale.put (new Locale ("bg", "BG"), "BULGARIAN_BULGARIA");
        htJavaLocale2NLSLocale.put (new Locale ("ca", "ES"), "CATALAN_CATALONIA");
        htJavaLocale2NLSLocale.put (new Locale ("cs", "CZ"), "CZECH_CZECH REPUBLIC");
        htJavaLocale2NLSLocale.put (new Locale ("da", "DK"), "DANISH_DENMARK");
        htJavaLocale2NLSLocale.put (new Locale ("de", "AT"), "GERMAN_AUSTRIA");
        htJavaLocale2NLSLocale.put (new Locale ("de", "CH"), "GERMAN_SWITZERLAND");
        htJavaLocale2NLSLocale.put (new Locale ("de", "DE"), "GERMAN_GERMANY");
        htJavaLocale2NLSLocale.put (new Locale ("el", "GR"), "GREEK_GREECE");
        // This table is the exact inverse of createNLSLocale2JavaLocale, with the same 63 pairs in
        // each. A change to either table needs the matching change in the other to keep round
        // trips intact.
        htJavaLocale2NLSLocale.put (new Locale ("en", "US"), "AMERICAN_AMERICA");
        htJavaLocale2NLSLocale.put (new Locale ("en", "CA"), "ENGLISH_CANADA");
        htJavaLocale2NLSLocale.put (new Locale ("en", "GB"), "ENGLISH_UNITED KINGDOM");
        htJavaLocale2NLSLocale.put (new Locale ("es", "ES"), "SPANISH_SPAIN");
        htJavaLocale2NLSLocale.put (new Locale ("es", "MX"), "MEXICAN SPANISH_MEXICO");
        htJavaLocale2NLSLocale.put (new Locale ("et", "EE"), "ESTONIAN_ESTONIA");
        htJavaLocale2NLSLocale.put (new Locale ("fi", "FI"), "FINNISH_FINLAND");
        htJavaLocale2NLSLocale.put (new Locale ("fr", "CA"), "CANADIAN FRENCH_CANADA");
        htJavaLocale2NLSLocale.put (new Locale ("fr", "CH"), "FRENCH_SWITZERLAND");
        htJavaLocale2NLSLocale.put (new Locale ("fr", "FR"), "FRENCH_FRANCE");
        htJavaLocale2NLSLocale.put (new Locale ("hr", "HR"), "CROATIAN_CROATIA");
        htJavaLocale2NLSLocale.put (new Locale ("hu", "HU"), "HUNGARIAN_HUNGARY");
        htJavaLocale2NLSLocale.put (new Locale ("in", "ID"), "INDONESIAN_INDONESIA");
        htJavaLocale2NLSLocale.put (new Locale ("is", "IS"), "ICELANDIC_ICELAND");
        htJavaLocale2NLSLocale.put (new Locale ("it", "CH"), "ITALIAN_SWITZERLAND");
        htJavaLocale2NLSLocale.put (new Locale ("it", "IT"), "ITALIAN_ITALY");
        htJavaLocale2NLSLocale.put (new Locale ("iw", "IL"), "HEBREW_ISRAEL");
        htJavaLocale2NLSLocale.put (new Locale ("ja", "JP"), "JAPANESE_JAPAN");
        htJavaLocale2NLSLocale.put (new Locale ("ko", "KR"), "KOREAN_KOREA");
        htJavaLocale2NLSLocale.put (new Locale ("lt", "LT"), "LITHUANIAN_LITHUANIA");
        htJavaLocale2NLSLocale.put (new Locale ("lv", "LV"), "LATVIAN_LATVIA");
        htJavaLocale2NLSLocale.put (new Locale ("nl", "NL"), "DUTCH_THE NETHERLANDS");
        htJavaLocale2NLSLocale.put (new Locale ("no", "NO"), "NORWEGIAN_NORWAY");
        htJavaLocale2NLSLocale.put (new Locale ("pl", "PL"), "POLISH_POLAND");
        htJavaLocale2NLSLocale.put (new Locale ("pt", "BR"), "BRAZILIAN PORTUGUESE_BRAZIL");
        htJavaLocale2NLSLocale.put (new Locale ("pt", "PT"), "PORTUGUESE_PORTUGAL");
        htJavaLocale2NLSLocale.put (new Locale ("ro", "RO"), "ROMANIAN_ROMANIA");
        // ru_RU gives RUSSIAN_CIS, consistent with the territory table, where CIS gives RU.
        htJavaLocale2NLSLocale.put (new Locale ("ru", "RU"), "RUSSIAN_CIS");
        htJavaLocale2NLSLocale.put (new Locale ("sk", "SK"), "SLOVAK_SLOVAKIA");
        htJavaLocale2NLSLocale.put (new Locale ("sl", "SI"), "SOLVENIAN_SLOVENIA");
        htJavaLocale2NLSLocale.put (new Locale ("sv", "FI"), "SWEDISH_FINLAND");
        htJavaLocale2NLSLocale.put (new Locale ("sv", "SE"), "SWEDISH_SWEDEN");
        htJavaLocale2NLSLocale.put (new Locale ("th", "TH"), "THAI_THAILAND");
        htJavaLocale2NLSLocale.put (new Locale ("tr", "TR"), "TURKISH_TURKEY");
        htJavaLocale2NLSLocale.put (new Locale ("uk", "UA"), "UKRAINIAN_UKRAINE");
        htJavaLocale2NLSLocale.put (new Locale ("vi", "VN"), "VIETNAMESE_VIETNAM");
        htJavaLocale2NLSLocale.put (new Locale ("zh", "CN"), "SIMPLIFIED CHINESE_CHINA");
        htJavaLocale2NLSLocale.put (new Locale ("zh", "HK"), "TRADITIONAL CHINESE_HONG KONG");
        htJavaLocale2NLSLocale.put (new Locale ("zh", "TW"), "TRADITIONAL CHINESE_TAIWAN");

        // Each call builds its own table of String values. get returns null for any locale not
        // listed.
        return htJavaLocale2NLSLocale;
    }

    /**
     * Create the Hashtable that contains the mapping between the Java Locale
     * and the NLS Language.
     *
     * @return the Hashtable of Java Locale to NLS Language mappings
     */
    Hashtable createJavaLocale2NLSLang ()
    {
        // Covers locales whose bare language code is not enough to pick an NLS language name:
        // English, Portuguese, French, Spanish and Chinese. Any other locale has no entry here.
        Hashtable htJavaLocale2NLSLang = new Hashtable (25, 1.0f);

        htJavaLocale2NLSLang.put (new Locale ("en", ""), "AMERICAN");
        // en_US gives AMERICAN, while createJavaLang2NLSLang maps plain en to ENGLISH, so the name
        // obtained depends on which table is consulted.
        htJavaLocale2NLSLang.put (new Locale ("en", "US"), "AMERICAN");
        htJavaLocale2NLSLang.put (new Locale ("pt", "BR"), "BRAZILIAN PORTUGUESE");
        htJavaLocale2NLSLang.put (new Locale ("fr", "CA"), "CANADIAN FRENCH");
        htJavaLocale2NLSLang.put (new Locale ("es", ""), "LATIN AMERICAN SPANISH");
        // Each Latin American country listed with es gives LATIN AMERICAN SPANISH. es_ES gives
        // SPANISH and es_MX gives MEXICAN SPANISH, and es with an unlisted country, such as es_US,
        // gets null.
        htJavaLocale2NLSLang.put (new Locale ("es", "AR"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "BO"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "CL"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "CO"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "CR"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "DO"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "EC"), "LATIN AMERICAN SPANISH");
        // es_ES sits among the Latin American entries but gives SPANISH. All keys in this table
        // are distinct, so the order of the puts does not change any result.
        htJavaLocale2NLSLang.put (new Locale ("es", "ES"), "SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "SV"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "GT"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "HN"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "NI"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "PA"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "PY"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "PE"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "PR"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "UY"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "VE"), "LATIN AMERICAN SPANISH");
        htJavaLocale2NLSLang.put (new Locale ("es", "MX"), "MEXICAN SPANISH");
        // zh_CN and zh_TW separate the two Chinese names. zh_HK has no entry here, although
        // createJavaLocale2NLSLocale lists it.
        htJavaLocale2NLSLang.put (new Locale ("zh", "CN"), "SIMPLIFIED CHINESE");
        htJavaLocale2NLSLang.put (new Locale ("zh", "TW"), "TRADITIONAL CHINESE");

        // Returns a new table of String values. get returns null for any locale not listed,
        // including one with a variant.
        return htJavaLocale2NLSLang;
    }

    /**
     * Create the Hashtable that contains the mapping between the Java Language
     * and the NLS Language.
     *
     * @return the Hashtable of Java Language to NLS Language mappings
     */
    Hashtable createJavaLang2NLSLang ()
    {
        // The capacity of 37 equals the number of puts below, so with a load factor of 1.0 filling
        // does not rehash.
        Hashtable htJavaLang2NLSLang = new Hashtable (37, 1.0f);

        // Keys are lower-case two-letter language codes, and each gives one NLS language name.
        // Where the forward table has several names for a code, this one keeps the plain form: en
        // to ENGLISH, fr to FRENCH, es to SPANISH, pt to PORTUGUESE.
        htJavaLang2NLSLang.put ("ar", "ARABIC");
        htJavaLang2NLSLang.put ("bn", "BENGALI");
        htJavaLang2NLSLang.put ("bg", "BULGARIAN");
        htJavaLang2NLSLang.put ("ca", "CATALAN");
        htJavaLang2NLSLang.put ("hr", "CROATIAN");
        htJavaLang2NLSLang.put ("cs", "CZECH");
        htJavaLang2NLSLang.put ("da", "DANISH");
        htJavaLang2NLSLang.put ("nl", "DUTCH");
        htJavaLang2NLSLang.put ("en", "ENGLISH");
        htJavaLang2NLSLang.put ("et", "ESTONIAN");
        htJavaLang2NLSLang.put ("fi", "FINNISH");
        htJavaLang2NLSLang.put ("fr", "FRENCH");
        htJavaLang2NLSLang.put ("de", "GERMAN");
        htJavaLang2NLSLang.put ("el", "GREEK");
        // Hebrew and Indonesian are keyed by iw and in, the same codes the forward language table
        // produces.
        htJavaLang2NLSLang.put ("iw", "HEBREW");
        htJavaLang2NLSLang.put ("hu", "HUNGARIAN");
        htJavaLang2NLSLang.put ("is", "ICELANDIC");
        htJavaLang2NLSLang.put ("in", "INDONESIAN");
        htJavaLang2NLSLang.put ("it", "ITALIAN");
        htJavaLang2NLSLang.put ("ja", "JAPANESE");
        htJavaLang2NLSLang.put ("ko", "KOREAN");
        htJavaLang2NLSLang.put ("lv", "LATVIAN");
        htJavaLang2NLSLang.put ("lt", "LITHUANIAN");
        htJavaLang2NLSLang.put ("ms", "MALAY");
        htJavaLang2NLSLang.put ("no", "NORWEGIAN");
        htJavaLang2NLSLang.put ("pl", "POLISH");
        htJavaLang2NLSLang.put ("pt", "PORTUGUESE");
        htJavaLang2NLSLang.put ("ro", "ROMANIAN");
        htJavaLang2NLSLang.put ("ru", "RUSSIAN");
        htJavaLang2NLSLang.put ("sk", "SLOVAK");
        htJavaLang2NLSLang.put ("sl", "SOLVENIAN");
        htJavaLang2NLSLang.put ("es", "SPANISH");
        htJavaLang2NLSLang.put ("sv", "SWEDISH");
        htJavaLang2NLSLang.put ("th", "THAI");
        htJavaLang2NLSLang.put ("tr", "TURKISH");
        htJavaLang2NLSLang.put ("uk", "UKRAINIAN");
        htJavaLang2NLSLang.put ("vi", "VIETNAMESE");

        // There is no zh key, so get returns null for Chinese. createJavaLocale2NLSLang handles
        // Chinese through the country instead.
        return htJavaLang2NLSLang;
    }

    /**
     * Create the Hashtable that contains the mapping between the Java Territory
     * and the NLS Territory.
     *
     * @return the Hashtable of Java Territory to NLS Territory mappings
     */
    Hashtable createJavaTerr2NLSTerr ()
    {
        // The capacity of 61 equals the number of puts. One key is put twice, so the table ends
        // with 60 entries, still under the threshold.
        Hashtable htJavaTerr2NLSTerr = new Hashtable (61, 1.0f);

        // Keys are upper-case two-letter country codes, and lookups are case-sensitive, so us
        // finds nothing while US gives AMERICA.
        htJavaTerr2NLSTerr.put ("DZ", "ALGERIA");
        htJavaTerr2NLSTerr.put ("US", "AMERICA");
        htJavaTerr2NLSTerr.put ("AT", "AUSTRIA");
        htJavaTerr2NLSTerr.put ("BH", "BAHRAIN");
        htJavaTerr2NLSTerr.put ("BD", "BANGLADESH");
        htJavaTerr2NLSTerr.put ("BR", "BRAZIL");
        htJavaTerr2NLSTerr.put ("BG", "BULGARIA");
        htJavaTerr2NLSTerr.put ("CA", "CANADA");
        // ES is put again further down with SPAIN, and that later put replaces this value, so a
        // lookup of ES returns SPAIN.
        htJavaTerr2NLSTerr.put ("ES", "CATALONIA");
        htJavaTerr2NLSTerr.put ("CN", "CHINA");
        // RU gives CIS, mirroring CIS to RU in the forward territory table.
        htJavaTerr2NLSTerr.put ("RU", "CIS");
        htJavaTerr2NLSTerr.put ("HR", "CROATIA");
        // CZ gives CZECH REPUBLIC only. CZECHOSLOVAKIA, which the forward table also maps to CZ,
        // never comes out in this direction.
        htJavaTerr2NLSTerr.put ("CZ", "CZECH REPUBLIC");
        htJavaTerr2NLSTerr.put ("DK", "DENMARK");
        htJavaTerr2NLSTerr.put ("EG", "EGYPT");
        htJavaTerr2NLSTerr.put ("EE", "ESTONIA");
        htJavaTerr2NLSTerr.put ("FI", "FINLAND");
        htJavaTerr2NLSTerr.put ("FR", "FRANCE");
        htJavaTerr2NLSTerr.put ("DE", "GERMANY");
        htJavaTerr2NLSTerr.put ("GR", "GREECE");
        htJavaTerr2NLSTerr.put ("HK", "HONG KONG");
        htJavaTerr2NLSTerr.put ("HU", "HUNGARY");
        htJavaTerr2NLSTerr.put ("IS", "ICELAND");
        htJavaTerr2NLSTerr.put ("ID", "INDONESIA");
        htJavaTerr2NLSTerr.put ("IQ", "IRAQ");
        htJavaTerr2NLSTerr.put ("IL", "ISRAEL");
        htJavaTerr2NLSTerr.put ("IT", "ITALY");
        htJavaTerr2NLSTerr.put ("JP", "JAPAN");
        htJavaTerr2NLSTerr.put ("JO", "JORDAN");
        htJavaTerr2NLSTerr.put ("KR", "KOREA");
        htJavaTerr2NLSTerr.put ("KW", "KUWAIT");
        htJavaTerr2NLSTerr.put ("LV", "LATVIA");
        htJavaTerr2NLSTerr.put ("LB", "LEBANON");
        htJavaTerr2NLSTerr.put ("LY", "LIBYA");
        htJavaTerr2NLSTerr.put ("LT", "LITHUANIA");
        htJavaTerr2NLSTerr.put ("MY", "MALAYSIA");
        htJavaTerr2NLSTerr.put ("MX", "MEXICO");
        htJavaTerr2NLSTerr.put ("MA", "MOROCCO");
        htJavaTerr2NLSTerr.put ("NO", "NORWAY");
        htJavaTerr2NLSTerr.put ("OM", "OMAN");
        htJavaTerr2NLSTerr.put ("PL", "POLAND");
        htJavaTerr2NLSTerr.put ("PT", "PORTUGAL");
        htJavaTerr2NLSTerr.put ("QA", "QATAR");
        htJavaTerr2NLSTerr.put ("RO", "ROMANIA");
        htJavaTerr2NLSTerr.put ("SA", "SANDI ARABIA");
        htJavaTerr2NLSTerr.put ("SI", "SLOVENIA");
        htJavaTerr2NLSTerr.put ("SK", "SLOVAKIA");
        // This second put for ES overwrites CATALONIA. Swapping the two puts would change which
        // name a lookup of ES returns.
        htJavaTerr2NLSTerr.put ("ES", "SPAIN");
        htJavaTerr2NLSTerr.put ("SE", "SWEDEN");
        htJavaTerr2NLSTerr.put ("CH", "SWITZERLAND");
        htJavaTerr2NLSTerr.put ("SY", "SYRIA");
        htJavaTerr2NLSTerr.put ("TW", "TAIWAN");
        htJavaTerr2NLSTerr.put ("TH", "THAILAND");
        htJavaTerr2NLSTerr.put ("NL", "THE NETHERLANDS");
        htJavaTerr2NLSTerr.put ("TN", "TUNISIA");
        htJavaTerr2NLSTerr.put ("TR", "TURKEY");
        htJavaTerr2NLSTerr.put ("UA", "UKRAINE");
        htJavaTerr2NLSTerr.put ("AE", "UNITED ARAB EMIRATES");
        htJavaTerr2NLSTerr.put ("GB", "UNITED KINGDOM");
        htJavaTerr2NLSTerr.put ("VN", "VIETNAM");
        htJavaTerr2NLSTerr.put ("YE", "YEMAN");

        // Returns a new table. get returns null for any code not listed, such as AU or BE, which
        // the forward territory table produces.
        return htJavaTerr2NLSTerr;
    }
}
