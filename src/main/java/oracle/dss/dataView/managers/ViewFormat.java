package oracle.dss.dataView.managers;

import java.sql.Date;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.dss.dataView.Dataview;
import oracle.dss.rules.Mergeable;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * ViewFormat class to format and parse a data value into a string
 */
public class ViewFormat implements Mergeable
{
  private static final boolean DEBUG = false;

  /**
   * True once any field is marked as an override, whether by a setter or by a used flag read in
   * setXML. The constructors that assign fields directly leave every flag clear, so a format built
   * by them reports false.
   */
  public boolean isAnythingOverridden()
  {
    if (m_formatUsedFlags.equals(NoBitsSet))
      return false;
    else
      return true;

  }

  /**
   * clone this format
   * @return an object that is a clone of this format
   */
  public Object clone()
  {
    // The constructor copies every value but sets no used flags. merge(this) below sends each
    // field the source marks as used back through its setter, and that is what rebuilds the used
    // flags on the copy.
    ViewFormat clonedFormat =
      new ViewFormat(m_iNumberType,
                     m_cThousandSeparator,
                     m_cDecimalSeparator,
                     m_sCurrencySymbol,
                     m_bLeadingZero,
                     m_iDecimalDigit,
                     m_iPosNumFmt,
                     m_iNegNumFmt,
                     m_iPosCurFmt,
                     m_iNegCurFmt,
                     m_iScaleFactor,
                     m_sScaleDownThousands,
                     m_sScaleDownMillions,
                     m_sScaleDownBillions,
                     m_sScaleDownTrillions,
                     m_sScaleDownQuadrillions,
                     m_sDateFormat);

    // Callbacks are muted inside merge, so rebuilding the flags fires no formatChanged. The copy
    // has no callback anyway, because m_vfCallback is not carried over.
    clonedFormat.merge(this);
    // View and locale are assigned directly rather than through setView and setLocale, so the copy
    // keeps the scale strings and separators copied above. Cached formatters are not copied, but for
    // a parsed ORACLE pattern, which merge copies; the copy builds the others lazily.
    clonedFormat.m_view = m_view;
    clonedFormat.m_locale = m_locale;
    return clonedFormat;
  }

  /**
   * Overlays another format onto this one. Only fields the other marks as used are copied, and
   * each goes through its setter, so the field becomes used here too. Fields the other leaves
   * unused keep this format's value and flag.
   */
  public void merge(Mergeable overrides)
  {
    ViewFormat overridingFormat = null;

    try
    {
      // Any argument that is not a ViewFormat leaves this format unchanged.
      overridingFormat = (ViewFormat)overrides;
    }
    catch (ClassCastException cce)
    {
      return;
    }

    // Muted so that a merge touching many fields does not report each one to the callback. It is
    // switched back on after the last field.
    m_bUseCallback = false;

    if (overridingFormat.isNumberTypeUsed())
      setNumberType(overridingFormat.getNumberType());
    if (overridingFormat.isThousandSeparatorUsed())
      setThousandSeparator(overridingFormat.getThousandSeparator());
    if (overridingFormat.isDecimalSeparatorUsed())
      setDecimalSeparator(overridingFormat.getDecimalSeparator());
    if (overridingFormat.isCurrencySymbolUsed())
      setCurrencySymbol(overridingFormat.getCurrencySymbol());
    if (overridingFormat.isLeadingZeroUsed())
      setLeadingZero(overridingFormat.isLeadingZero());
    if (overridingFormat.isDecimalDigitUsed())
      setDecimalDigit(overridingFormat.getDecimalDigit());
    if (overridingFormat.isPosNumFmtUsed())
      setPosNumFmt(overridingFormat.getPosNumFmt());
    if (overridingFormat.isNegNumFmtUsed())
      setNegNumFmt(overridingFormat.getNegNumFmt());
    if (overridingFormat.isPosCurFmtUsed())
      setPosCurFmt(overridingFormat.getPosCurFmt());
    if (overridingFormat.isNegCurFmtUsed())
      setNegCurFmt(overridingFormat.getNegCurFmt());
    if (overridingFormat.isScaleFactorUsed())
      setScaleFactor(overridingFormat.getScaleFactor());
    if (overridingFormat.isScaleDownThousandsUsed())
      setScaleDownThousands(overridingFormat.getScaleDownThousands());
    if (overridingFormat.isScaleDownMillionsUsed())
      setScaleDownMillions(overridingFormat.getScaleDownMillions());
    if (overridingFormat.isScaleDownBillionsUsed())
      setScaleDownBillions(overridingFormat.getScaleDownBillions());
    if (overridingFormat.isScaleDownTrillionsUsed())
      setScaleDownTrillions(overridingFormat.getScaleDownTrillions());
    if (overridingFormat.isScaleDownQuadrillionsUsed())
      setScaleDownQuadrillions(overridingFormat.getScaleDownQuadrillions());
    if (overridingFormat.isDateFormatUsed())
      setDateFormat(overridingFormat.getDateFormat());
    // A parsed ORACLE pattern lives in its formatter, which comes along with the ORACLE layouts.
    if (overridingFormat.isNegNumFmtUsed() && overridingFormat.getNegNumFmt() == ORACLE_NEG_NUM_CONST)
      m_oNumberInstance = (NumberFormat)overridingFormat.getNumberInstance().clone();
    if (overridingFormat.isNegCurFmtUsed() && overridingFormat.getNegCurFmt() == ORACLE_NEG_CUR_CONST)
      m_oCurrencyInstance = (NumberFormat)overridingFormat.getCurrencyInstance().clone();

    m_bUseCallback = true;
  }

  /**
   * Compares this ViewFormat object with the overriding format and returns true
   * if they are the same or false if not
   * @param overridingFormat the overriding object to compare with
   */
  public boolean equals(Object overridingFormat)
  {
    if (overridingFormat == null)
      return false;
    ViewFormat thatFormat= null;

    try
    {
      thatFormat = (ViewFormat)overridingFormat;
    }
    catch (ClassCastException cce)
    {
      return false;
    }

    // Formats with equal values but different used flags are not equal, because merge treats them
    // differently. Values are compared even for fields that neither side marks as used.
    if (!this.m_formatUsedFlags.equals(thatFormat.m_formatUsedFlags))
      return false;

    if (this.getNumberType() != thatFormat.getNumberType()) return false;
    if (this.getThousandSeparator() != thatFormat.getThousandSeparator()) return false;
    if (this.getDecimalSeparator() != thatFormat.getDecimalSeparator()) return false;
    if (!this.getCurrencySymbol().equals(thatFormat.getCurrencySymbol())) return false;
    if (this.isLeadingZero() != thatFormat.isLeadingZero()) return false;
    if (this.getDecimalDigit() != thatFormat.getDecimalDigit()) return false;
    if (this.getPosNumFmt() != thatFormat.getPosNumFmt()) return false;
    if (this.getNegNumFmt() != thatFormat.getNegNumFmt()) return false;
    if (this.getPosCurFmt() != thatFormat.getPosCurFmt()) return false;
    if (this.getNegCurFmt() != thatFormat.getNegCurFmt()) return false;
    if (this.getScaleFactor() != thatFormat.getScaleFactor()) return false;
    if (!this.getScaleDownThousands().equals(thatFormat.getScaleDownThousands())) return false;
    if (!this.getScaleDownMillions().equals(thatFormat.getScaleDownMillions())) return false;
    if (!this.getScaleDownBillions().equals(thatFormat.getScaleDownBillions())) return false;
    if (!this.getScaleDownTrillions().equals(thatFormat.getScaleDownTrillions())) return false;
    if (!this.getScaleDownQuadrillions().equals(thatFormat.getScaleDownQuadrillions())) return false;
    if (!this.getDateFormat().equals(thatFormat.getDateFormat())) return false;

    return true;
  }

  /**
   * constructor of a view format object with default settings from current locale
   */
  public ViewFormat()
  {
    // Starts from fixed values, then replaces the separators and decimal digits with those of the
    // locale. The fields are assigned directly, so none is marked as used and setLocale may
    // replace them later.
    this(DEFAULT_NUM_TYPE,
         ',',    // Thousand Separator
         '.',    // Decimal Separator
         DEFAULT_CURRENCY_SYMBOL,
         DEFAULT_LEADING_ZERO,
         2,      // Decimal Digits
         POS_NUMFMT_NUM,
         NEG_NUMFMT_OP_NUM_CP,
         POS_CURFMT_CUR_NUM,
         NEG_CURFMT_OP_CUR_NUM_CP,
         DEFAULT_SCALE_FACTOR,
         DEFAULT_SCALE_DOWN_THOUSANDS_STRING,
         DEFAULT_SCALE_DOWN_MILLIONS_STRING,
         DEFAULT_SCALE_DOWN_BILLIONS_STRING,
         DEFAULT_SCALE_DOWN_TRILLIONS_STRING,
         DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING,
         DEFAULT_NULL_STRING
         );
    // m_locale is still null at this point, so these symbols come from the JVM default locale.
    m_cThousandSeparator = getDefDecimalFormatSymbols().getGroupingSeparator();
    m_cDecimalSeparator = getDefDecimalFormatSymbols().getDecimalSeparator(); // uses current Locale
    // Clamps the starting two fraction digits into the locale number format's range. If that
    // format allowed at most 0 fraction digits, 2 would become 0.
    if(m_iDecimalDigit > getDefNumberFormatInstance().getMaximumFractionDigits())
       m_iDecimalDigit = getDefNumberFormatInstance().getMaximumFractionDigits();
    if ( m_iDecimalDigit < getDefNumberFormatInstance().getMinimumFractionDigits())
        m_iDecimalDigit = getDefNumberFormatInstance().getMinimumFractionDigits();
  }

  /**
   * constructor of a view format object with specified settings
   * @param iNumberType  The number type.
   *<ul>
   *<li> NUMTYPE_GENERAL (0) - General Number Format
   *<li> NUMTYPE_CURRENCY (1) - Currency Number Format
   *<li> NUMTYPE_PERCENT (2) - Percent Number Format
   *</ul>
   * @param cThousandSeparator The thousand separator char.
   * @param cDecimalSeparator  The decimal separator char.
   * @param sCurrencySymbol    The currency symbol.
   * @param bLeadingZero       The leading zero (whether a zero is shown before the decimal point of a value less than 1.)
   * @param iDecimalDigit      The num of fractional digits
   * @param iPosNumFmt         The positive number format
   *<ul>
   *<li> POS_NUMFMT_NUM (0) - Num
   *<li> POS_NUMFMT_POS_NUM (1) - +Num
   *<li> POS_NUMFMT_NUM_POS (2) - Num+
   *</ul>
   * @param iNegNumFmt         The negative number format
   *<ul>
   *<li> NEG_NUMFMT_OP_NUM_CP (0) - (Num)
   *<li> NEG_NUMFMT_NEG_NUM (1) - -Num
   *<li> NEG_NUMFMT_NUM_NEG (2) - Num-
   *<li> NEG_NUMFMT_NUM (3) - Num
   *</ul>
   * @param iPosCurFmt         The positive currency format
   *<ul>
   *<li> POS_CURFMT_CUR_NUM (0)          - Cur Num
   *<li> POS_CURFMT_NUM_CUR (1)          - Num Cur
   *<li> POS_CURFMT_CUR_SPAC_NUM (2)     - Cur  Num
   *<li> POS_CURFMT_NUM_SPAC_CUR (3)     - Num  Cur
   *<li> POS_CURFMT_POS_CUR_NUM (4)      - +Cur Num
   *<li> POS_CURFMT_CUR_NUM_POS (5)      - Cur Num+
   *<li> POS_CURFMT_POS_NUM_CUR (6)      - +Num Cur
   *<li> POS_CURFMT_NUM_POS_CUR (7)      - Num +Cur
   *<li> POS_CURFMT_NUM_CUR_POS (8)      - Num Cur+
   *<li> POS_CURFMT_POS_NUM_SPAC_CUR (9) - +Num  Cur
   *<li> POS_CURFMT_POS_CUR_SPAC_NUM (10)- +Cur  Num
   *<li> POS_CURFMT_NUM_SPAC_CUR_POS (11)- Num  Cur+
   *</ul>
   * @param iNegCurFmt         The negative currency format
   *<ul>
   *<li> NEG_CURFMT_OP_CUR_NUM_CP (0)       - (Cur Num)
   *<li> NEG_CURFMT_NEG_CUR_NUM (1)         - -Cur Num
   *<li> NEG_CURFMT_CUR_NEG_NUM (2)         - Cur -Num
   *<li> NEG_CURFMT_CUR_NUM_NEG (3)         - Cur Num-
   *<li> NEG_CURFMT_OP_NUM_CUR_CP (4)       - (Num Cur)
   *<li> NEG_CURFMT_NEG_NUM_CUR (5)         - -Num Cur
   *<li> NEG_CURFMT_NUM_NEG_CUR (6)         - Num -Cur
   *<li> NEG_CURFMT_NUM_CUR_NEG (7)         - Num Cur-
   *<li> NEG_CURFMT_NEG_NUM_SPAC_CUR (8)    - -Num  Cur
   *<li> NEG_CURFMT_NEG_CUR_SPAC_NUM (9)    - -Cur  Num
   *<li> NEG_CURFMT_NUM_SPAC_CUR_NEG (10)   - Num  Cur-
   *</ul>
   * @param iScaleFactor  The scale factor (SCALEFACTOR_XXX)
   *<ul>
   *<li> SCALEFACTOR_NONE (0)
   *<li> SCALEFACTOR_THOUSANDS (1)
   *<li> SCALEFACTOR_MILLIONS (2)
   *<li> SCALEFACTOR_BILLIONS (3)
   *<li> SCALEFACTOR_TRILLIONS (4)
   *<li> SCALEFACTOR_QUADRILLIONS (5)
   *</ul>
   * @param sScaleDownThousands   The 'Thousands' string symbol
   * @param sScaleDownMillions    The 'Millions' string symbol
   * @param sScaleDownBillions    The 'Billions' string symbol
   * @param sScaleDownTrillions   The 'Trillions' string symbol
   * @param sScaleDownQuadrillions The 'Quadrillions' string symbol
   * @param sDateFormat The String that describes the format of the data value.
   */
  public ViewFormat(int iNumberType,
                    char cThousandSeparator,
                    char cDecimalSeparator,
                    String sCurrencySymbol,
                    boolean bLeadingZero,
                    int iDecimalDigit,
                    int iPosNumFmt,
                    int iNegNumFmt,
                    int iPosCurFmt,
                    int iNegCurFmt,
                    int iScaleFactor,
                    String sScaleDownThousands,
                    String sScaleDownMillions,
                    String sScaleDownBillions,
                    String sScaleDownTrillions,
                    String sScaleDownQuadrillions,
                    String sDateFormat)
  {
    // Every field begins unused, and the direct assignments below set no flags. A format made here
    // therefore overrides nothing when merged into another. and(NoBitsSet) clears every bit
    // because NoBitsSet is always empty.
    m_formatUsedFlags = new BitSet(NUMBER_OF_FORMAT_BITS);
    m_formatUsedFlags.and(NoBitsSet);

    this.m_iNumberType = iNumberType;
    this.m_cThousandSeparator = cThousandSeparator;
    this.m_cDecimalSeparator = cDecimalSeparator;
    this.m_sCurrencySymbol = sCurrencySymbol;
    this.m_bLeadingZero = bLeadingZero;
    this.m_iDecimalDigit = iDecimalDigit;
    this.m_iPosNumFmt = iPosNumFmt;
    this.m_iNegNumFmt = iNegNumFmt;
    this.m_iPosCurFmt = iPosCurFmt;
    this.m_iNegCurFmt = iNegCurFmt;
    this.m_iScaleFactor = iScaleFactor;
    this.m_sScaleDownThousands = sScaleDownThousands;
    this.m_sScaleDownMillions = sScaleDownMillions;
    this.m_sScaleDownBillions = sScaleDownBillions;
    this.m_sScaleDownTrillions = sScaleDownTrillions;
    this.m_sScaleDownQuadrillions = sScaleDownQuadrillions;
    this.m_sDateFormat =  sDateFormat;
  }

  /**
   * constructor of a view format object with specified settings
   * @param sFormat This string specifies the attributes of the format.
   * @param nTypeOfPattern Specifies the pattern of this string. Possible values are ORACLE_PATTERN_STR and OEO_PATTERN_STR.
   *
   * For information on the allowed strings see the information for initWithString.
   */
  public ViewFormat(String sFormat, int nTypeOfPattern)
  {
    // Locale defaults come first so the pattern can override just the parts it names. The setters
    // it calls mark those parts as used.
    this();     // set defaults
    initWithString(sFormat, nTypeOfPattern);
  }

  /**
   * initializes the view format according to the specified pattern string
   * @param sFormat The string describing the pattern
   */
  private void initWithString(String sFormat)
  {
    // Callbacks are muted and all used flags cleared first, so afterwards exactly the parts named
    // by the pattern count as overrides. Any section may be left empty.
    m_bUseCallback = false;
    clearUsedBits();

      // Delimiters come back as tokens. An empty section therefore appears as a ';' in its own
      // slot and is skipped without calling its init method.
      StringTokenizer   oFormatStrTk = new StringTokenizer(sFormat, ";", true);
      /**
       * check the patterns in this sequence:
       * number:positives:negatives:scales:charsToUse
       */
      try
      {
          // Running out of tokens throws NoSuchElementException, which ends parsing quietly and
          // keeps whatever earlier sections set. Example "0.00;$1;($1);/3": the number section
          // sets leading zero and 2 digits. "$1" makes the format currency with
          // POS_CURFMT_CUR_NUM. "($1)" picks NEG_CURFMT_OP_CUR_NUM_CP. "/3" selects
          // SCALEFACTOR_THOUSANDS, and then the tokens run out.
          String cur_token = oFormatStrTk.nextToken();
          if (!cur_token.equals(";"))
          {
              initNumberFormat(cur_token);
              if (!oFormatStrTk.nextToken().equals(";"))
                  throw new NoSuchElementException();   // something wrong with the pattern str
          }

          cur_token = oFormatStrTk.nextToken();
          if (!cur_token.equals(";"))
          {
              // Must run before the negative section, because initNegativeFormat checks the number
              // type that this call sets.
              initPositiveFormat(cur_token);
              if (!oFormatStrTk.nextToken().equals(";"))
                  throw new NoSuchElementException();   // something wrong with the pattern str
          }

          cur_token = oFormatStrTk.nextToken();
          if (!cur_token.equals(";"))
          {
              initNegativeFormat(cur_token);
              if (!oFormatStrTk.nextToken().equals(";"))
                  throw new NoSuchElementException();   // something wrong with the pattern str
          }

          // An empty fourth section is skipped, so its ';' is passed over and the next token is
          // read instead.
          cur_token = oFormatStrTk.nextToken();
          if (cur_token.equals(";"))
              cur_token = oFormatStrTk.nextToken();

          // Chars-to-use clauses (second character '=') may come before the scale clause. They are
          // consumed first, and the token that ends them is read as the scale.
          if (isCharsToUseClause(cur_token))      // ends the string
              initScaleClause(initCharsToUse(cur_token, oFormatStrTk));
          else
          {
              initScaleClause(cur_token);
              if (!oFormatStrTk.nextToken().equals(";"))
                  throw new NoSuchElementException();   // something wrong with the pattern str
              initCharsToUse(oFormatStrTk.nextToken(), oFormatStrTk);
          }
      } // end of try, the only place to throw a NoSuchElementException
      catch (NoSuchElementException x)
      {
      }
    m_bUseCallback = true;
  }

  // Parses an Oracle number format model into a DecimalFormat pattern.
  /**
   * @param sFormat String that describes the format of the data value.
   * @param nTypeOfPattern ORACLE_PATTERN_STR or OEO_PATTERN_STR
   */
  public void initWithString(String sFormat, int nTypeOfPattern)
  {
    // OEO_PATTERN_STR goes to the section parser. Any other value of nTypeOfPattern is read as
    // ORACLE_PATTERN_STR.
    if (nTypeOfPattern == OEO_PATTERN_STR)
    {
      initWithString(sFormat);
      return;
    }

    // Same muting and flag clearing as the section parser, so only what this pattern sets ends up
    // marked as used.
    m_bUseCallback = false;
    clearUsedBits();

    // The recognised elements. Each pass of the outer loop walks this list and consumes the first
    // element that matches the head of the remaining text, then starts again from the top. FM, MI
    // and PR are compared on two characters; the rest on one.
    String _tokenList = ", . $ 0 9 B C D EEEE FM G L MI PR RN rn S TM U V X";
    StringTokenizer stk = null;
    String unusedStrAfterParsing = sFormat;
    String numStrPattern = "";
    // The leading blank holds the place of a sign on positive values. FM and S trim it away.
    String positivePrefix    = " ";    // left justified
    String negativePrefix    = "-";
    String positiveSuffix    = "";
    String negativeSuffix    = "";
    boolean bDecimalPoint    = false;
    boolean bFillMode        = false;
    boolean bCharacterSet    = false;
    boolean bLeadingZero     = false;

    // The digits are rebuilt in DecimalFormat syntax: ',' groups, '.' is the point, '0' is a
    // required digit and '#' an optional one. Example: "FM$9,990.00" builds "$#,##0.00" for
    // positives and "-$#,##0.00" for negatives.
    while (unusedStrAfterParsing.length() > 0)
    {
      int iLengthBefore = unusedStrAfterParsing.length();
      stk = new StringTokenizer(_tokenList);
      while (stk.hasMoreTokens())
      {
        String cur_token = (String)stk.nextToken();
        // ',' and 'G' both become ','.
        if ((cur_token.compareTo(",") == 0) ||              // group separator
            (cur_token.compareTo("G") == 0))
        {
          if (unusedStrAfterParsing.length() > 0)
          {
            // The return below applies nothing from the pattern, since no setter has run yet. The
            // used flags, however, were already cleared above.
            if (unusedStrAfterParsing.substring(0, 1).compareTo(cur_token) == 0)
            {
              // group separator cannot be used in leading position
              if (numStrPattern.length() == 0)
              {
                m_bUseCallback = true;
                return;
              }

              numStrPattern += ",";
              unusedStrAfterParsing = unusedStrAfterParsing.substring(1);
              break;
            }
          }
          else   // no more strings
            break;
        } // end of group sep
        else if ((cur_token.compareTo(".") == 0) ||
                 (cur_token.compareTo("D") == 0))
        {
          if (unusedStrAfterParsing.length() > 0)
          {
            if (unusedStrAfterParsing.substring(0, 1).compareTo(cur_token) == 0)
            {
              numStrPattern += ".";
              unusedStrAfterParsing = unusedStrAfterParsing.substring(1);
              bDecimalPoint = true;
              break;
            }
          }
          else
            break;
        }
        // currency symbol
        else if ((cur_token.compareTo("$") == 0))
        {
          if (unusedStrAfterParsing.length() > 0)
          {
            if (unusedStrAfterParsing.substring(0, 1).compareTo(cur_token) == 0)
            {
              // '$' is added to both prefixes as a literal character; DecimalFormat gives '$' no
              // special meaning. A '$' anywhere in the pattern therefore ends up before the
              // number.
              positivePrefix += "$";
              negativePrefix += "$";
              bCharacterSet = true;
              unusedStrAfterParsing = unusedStrAfterParsing.substring(1);
              break;
            }
          }
          else
            break;
        } // end of currency symbol
        // Digit with leading zero
        else if (cur_token.compareTo("0") == 0)
        {
          if (unusedStrAfterParsing.length() > 0)
          {
            if (unusedStrAfterParsing.substring(0, 1).compareTo(cur_token) == 0)
            {
              numStrPattern += cur_token;
              if (!bDecimalPoint)   // a zero before the decimal point means leading zero
                bLeadingZero = true;
              unusedStrAfterParsing = unusedStrAfterParsing.substring(1);
              break;
            }
          }
          else
            break;
        } // end of leading 0
        // Digit only
        else if (cur_token.compareTo("9") == 0)
        {
          if (unusedStrAfterParsing.length() > 0)
          {
            if (unusedStrAfterParsing.substring(0, 1).compareTo(cur_token) == 0)
            {
              // After the point, a '9' becomes a required digit, so "99.99" builds "##.00". With
              // FM earlier in the text it stays optional, so "FM99.99" builds "##.##".
              if ( (bDecimalPoint) && (!bFillMode))
                numStrPattern += "0";
              else
                numStrPattern += "#";
              unusedStrAfterParsing = unusedStrAfterParsing.substring(1);
              break;
            }
          }
          else
            break;
        }
        // 'B' is consumed but has no effect on the pattern
        else if (cur_token.compareTo("B") == 0)
        {
          if (unusedStrAfterParsing.length() > 0)
          {
            if (unusedStrAfterParsing.substring(0, 1).compareTo(cur_token) == 0)
            {
              unusedStrAfterParsing = unusedStrAfterParsing.substring(1);
              break;
            }
          }
          else
            break;
        }
        // local currency symbol, ISO currency symbol, or dual currency symbol
        else if ((cur_token.compareTo("C") == 0) ||
                 (cur_token.compareTo("L") == 0) ||
                 (cur_token.compareTo("U") == 0))
        {
          if (unusedStrAfterParsing.length() > 0)
          {
            // '¤' is DecimalFormat's currency sign, which the formatter replaces with its own
            // currency symbol when printing.
            if (unusedStrAfterParsing.substring(0, 1).compareTo(cur_token) == 0)
            {
              // Java has only one currency symbol
              numStrPattern += "¤";
              bCharacterSet = true;
              unusedStrAfterParsing = unusedStrAfterParsing.substring(1);
              break;
            }
          }//end of checking if more strs to be tokenized
          else   // no more strings
            break;
        } // end of currency symbol
        // Scientific notation is not supported
        else if (cur_token.compareTo("EEEE") == 0)
        {
        }
        // FM returns value with no leading or trailing blanks (fill mode off)
        else if (cur_token.compareTo("FM") == 0)
        {
          // The length check keeps substring(0, 2) from failing on a one-character remainder.
          if (unusedStrAfterParsing.length() >= 2 &&
              unusedStrAfterParsing.substring(0, 2).compareTo(cur_token) == 0)
          {
            positivePrefix = positivePrefix.trim(); // trim both sides
            unusedStrAfterParsing = unusedStrAfterParsing.substring(2);
            bFillMode = true;   // to be used in case .999 is needed
            break;
          }
        }
        // MI returns negative values with a trailing minus sign
        else if (cur_token.compareTo("MI") == 0)
        {
          if (unusedStrAfterParsing.length() >= 2 &&
              unusedStrAfterParsing.substring(0, 2).compareTo(cur_token) == 0)
          {
            // MI moves the minus sign of negatives from the prefix to the suffix.
            positiveSuffix = " ";
            negativePrefix = negativePrefix.substring(1);
            negativeSuffix = "-";
            unusedStrAfterParsing = unusedStrAfterParsing.substring(2);
            break;
          }
        }
        // PR returns negative values in <angle brackets> and pads positive
        // values with a trailing blank
        else if (cur_token.compareTo("PR") == 0)
        {
          if (unusedStrAfterParsing.length() >= 2 &&
              unusedStrAfterParsing.substring(0, 2).compareTo(cur_token) == 0)
          {
            // PR replaces the minus sign of negatives with the '<', keeping a '$' read before it.
            unusedStrAfterParsing = unusedStrAfterParsing.substring(2);
            if (unusedStrAfterParsing != null)
            {
              negativePrefix = "<" + negativePrefix.substring(1);
              negativeSuffix = ">";
              positiveSuffix = " ";
              break;
            }
          }
        }
        // Roman numerals and 'TM' are not supported
        else if (cur_token.compareTo("RN") == 0 ||
                 cur_token.compareTo("rn") == 0 ||
                 cur_token.compareTo("TM") == 0)
        {
        }
        // 'X' and 'V' are not supported
        else if (cur_token.compareTo("X") == 0 ||
                 cur_token.compareTo("V") == 0)
        {
          if (unusedStrAfterParsing.length() <= 0)
            break;
        }
        // Sign, S
        // leading S: positive values get a leading '+'
        // trailing S: trailing '+' for positive and trailing '-' for negative values
        else if (cur_token.compareTo("S") == 0)
        {
          if (unusedStrAfterParsing.length() > 0)
          {
            if (unusedStrAfterParsing.substring(0, 1).compareTo(cur_token) == 0)
            {
              // The position of S decides its meaning. After any digit or separator it is
              // trailing: "999S" builds "###+;###-". At the start it is leading: "S999" builds
              // "+###;-###".
              if (numStrPattern.length() > 0)     // trailing + and -
              {
                positiveSuffix = "+";
                negativeSuffix = "-";
                positivePrefix = positivePrefix.trim();
                if (negativePrefix.length() > 1)
                  negativePrefix = negativePrefix.substring(1);     // drop the leading '-'
                else
                  negativePrefix = "";

              }
              else                               // leading + and -
                positivePrefix = positivePrefix.trim() + "+";

              unusedStrAfterParsing = unusedStrAfterParsing.substring(1);
              break;
            }
          }// end of checking strs more strs to tokenize
          else
            break;
        }
      } // end of parsing the number string
      // A character no element consumed (EEEE, RN, TM, X, V or an unknown one) is skipped.
      if (unusedStrAfterParsing.length() == iLengthBefore)
        unusedStrAfterParsing = unusedStrAfterParsing.substring(1);
    }

    // from numStrPattern and the prefixes/suffixes construct a number pattern str
    String numStrs = positivePrefix + numStrPattern + positiveSuffix;
    numStrs += ";";
    numStrs += negativePrefix + numStrPattern + negativeSuffix;
    // DecimalFormat takes only the prefix and suffix from the negative subpattern after ';'. The
    // digits, grouping and fraction come from the positive one.
    DecimalFormat df = new DecimalFormat();

    // A malformed pattern makes applyPattern throw IllegalArgumentException, which reaches the
    // caller.
    df.applyPattern(numStrs);
    DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
    // Grouping is on exactly when the pattern held ',' or 'G'. Otherwise EMPTY_CHARACTER is
    // stored, and setTSeparator turns that into grouping off.
    if (df.isGroupingUsed())
      setThousandSeparator(dfs.getGroupingSeparator());
    else
      setThousandSeparator(EMPTY_CHARACTER);

    // These separators come from the DecimalFormat built above, which uses the JVM default locale
    // rather than m_locale.
    setDecimalSeparator(dfs.getDecimalSeparator());
    // The fraction count comes from the built pattern: "##.00" gives 2.
    setDecimalDigit(df.getMaximumFractionDigits());
    setLeadingZero(bLeadingZero);

    // Any of $, C, L or U makes the whole pattern currency.
    if (bCharacterSet)    // treats it as Currency
    {
      // The parsed formatter replaces the cached one for its type. The ORACLE_* layout constants
      // set below tell setPrefSuff to keep the prefixes and suffixes it was built with. A later
      // setLocale keeps it, as it keeps every override.
      m_oCurrencyInstance = df;
      setNumberType(NUMTYPE_CURRENCY);
      setNegCurFmt(ORACLE_NEG_CUR_CONST);
      setPosCurFmt(ORACLE_POS_CUR_CONST);
    } // end of currency
    else
    {
      m_oNumberInstance = df;
      setNumberType(NUMTYPE_GENERAL);
      setNegNumFmt(ORACLE_NEG_NUM_CONST);
      setPosNumFmt(ORACLE_POS_NUM_CONST);
    } // end of number
    m_bUseCallback = true;
  }

  /**
   * Values stay as they are but no longer count as overrides. merge skips them, setLocale may
   * replace them, and the formatting helpers ignore them. The cached formatters are dropped, so
   * they rebuild from the locale without the old overrides.
   */
  public void clearUsedBits()
  {
    m_formatUsedFlags.and(NoBitsSet);
    m_oNumberInstance   = null;
    m_oCurrencyInstance = null;
    m_oPercentInstance  = null;
    m_oDateInstance     = null;

  }

  /**
   * Only the fourteen fixed patterns below are understood. '#' or '0' before the point means no
   * leading zero or leading zero, and the number of '0's after it, from 0 to 6, is the decimal
   * digit count. Anything else changes nothing and marks nothing as used.
   */
  private void initNumberFormat(String sNumberPattern)
  {
    if (sNumberPattern.equals("#"))
    {
      setLeadingZero(false);
      setDecimalDigit(0);
    }
    else if (sNumberPattern.equals("0"))
    {
      setLeadingZero(true);
      setDecimalDigit(0);
    }
    else if (sNumberPattern.equals("#.0"))
    {
      setLeadingZero(false);
      setDecimalDigit(1);
    }
    else if (sNumberPattern.equals("0.0"))
    {
      setLeadingZero(true);
      setDecimalDigit(1);
    }
    else if (sNumberPattern.equals("#.00"))
    {
      setLeadingZero(false);
      setDecimalDigit(2);
    }
    else if (sNumberPattern.equals("0.00"))
    {
      setLeadingZero(true);
      setDecimalDigit(2);
    }
    else if (sNumberPattern.equals("#.000"))
    {
      setLeadingZero(false);
      setDecimalDigit(3);
    }
    else if (sNumberPattern.equals("0.000"))
    {
      setLeadingZero(true);
      setDecimalDigit(3);
    }
    else if (sNumberPattern.equals("#.0000"))
    {
      setLeadingZero(false);
      setDecimalDigit(4);
    }
    else if (sNumberPattern.equals("0.0000"))
    {
      setLeadingZero(true);
      setDecimalDigit(4);
    }
    else if (sNumberPattern.equals("#.00000"))
    {
      setLeadingZero(false);
      setDecimalDigit(5);
    }
    else if (sNumberPattern.equals("0.00000"))
    {
      setLeadingZero(true);
      setDecimalDigit(5);
    }
    else if (sNumberPattern.equals("#.000000"))
    {
      setLeadingZero(false);
      setDecimalDigit(6);
    }
    else if (sNumberPattern.equals("0.000000"))
    {
      setLeadingZero(true);
      setDecimalDigit(6);
    }
  }

  /**
   * Sets the number type together with the positive layout; '1' stands for the number and '$' for
   * the symbol. Unknown text changes nothing, and leaves the number type as it was for the
   * negative section.
   */
  private void initPositiveFormat(String sPositivePattern)
  {
    if (sPositivePattern.equals("1"))
    {
      setNumberType(NUMTYPE_GENERAL);
      setPosNumFmt(POS_NUMFMT_NUM);
    }
    else if (sPositivePattern.equals("+1"))
    {
      setNumberType(NUMTYPE_GENERAL);
      setPosNumFmt(POS_NUMFMT_POS_NUM);
    }
    else if (sPositivePattern.equals("1+"))
    {
      setNumberType(NUMTYPE_GENERAL);
      setPosNumFmt(POS_NUMFMT_NUM_POS);
    }
    else if (sPositivePattern.equals("$1"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_CUR_NUM);
    }
    else if (sPositivePattern.equals("1$"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_NUM_CUR);
    }
    else if (sPositivePattern.equals("$ 1"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_CUR_SPAC_NUM);
    }
    else if (sPositivePattern.equals("1 $"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_NUM_SPAC_CUR);
    }

    else if (sPositivePattern.equals("+$1"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_POS_CUR_NUM);
    }
    else if (sPositivePattern.equals("$1+"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_CUR_NUM_POS);
    }
    else if (sPositivePattern.equals("+1$"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_POS_NUM_CUR);
    }
    else if (sPositivePattern.equals("1+$"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_NUM_POS_CUR);
    }
    else if (sPositivePattern.equals("1$+"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_NUM_CUR_POS);
    }
    else if (sPositivePattern.equals("+1 $"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_POS_NUM_SPAC_CUR);
    }
    else if (sPositivePattern.equals("+$ 1"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_POS_CUR_SPAC_NUM);
    }
    else if (sPositivePattern.equals("1 $+"))
    {
      setNumberType(NUMTYPE_CURRENCY);
      setPosCurFmt(POS_CURFMT_NUM_SPAC_CUR_POS);
    }
  }

  /**
   * Applied only when its kind matches the number type chosen so far. A pattern containing '$'
   * needs NUMTYPE_CURRENCY and one without needs NUMTYPE_GENERAL, so "(1)" after "$1" is ignored.
   * Unknown text changes nothing.
   */
  private void initNegativeFormat(String sNegativePattern)
  {
    // determine it currency or not first
    boolean bIsCurrency = (sNegativePattern.indexOf('$') != -1) ? true : false;
    if (bIsCurrency)
    {
      if (getNumberType() != NUMTYPE_CURRENCY)      // original positive is not currency
        return;
    }
    else
    {
      if (getNumberType() != NUMTYPE_GENERAL)      // original positive is not general
        return;
    }

    if (bIsCurrency)
    {
      if (sNegativePattern.equals("($1)"))
        setNegCurFmt(NEG_CURFMT_OP_CUR_NUM_CP);
      else if (sNegativePattern.equals("-$1"))
        setNegCurFmt(NEG_CURFMT_NEG_CUR_NUM);
      else if (sNegativePattern.equals("$-1"))
        setNegCurFmt(NEG_CURFMT_CUR_NEG_NUM);
      else if (sNegativePattern.equals("$1-"))
        setNegCurFmt(NEG_CURFMT_CUR_NUM_NEG);
      else if (sNegativePattern.equals("(1$)"))
        setNegCurFmt(NEG_CURFMT_OP_NUM_CUR_CP);
      else if (sNegativePattern.equals("-1$"))
        setNegCurFmt(NEG_CURFMT_NEG_NUM_CUR);
      else if (sNegativePattern.equals("1-$"))
        setNegCurFmt(NEG_CURFMT_NUM_NEG_CUR);
      else if (sNegativePattern.equals("1$-"))
        setNegCurFmt(NEG_CURFMT_NUM_CUR_NEG);
      else if (sNegativePattern.equals("-1 $"))
        setNegCurFmt(NEG_CURFMT_NEG_NUM_SPAC_CUR);
      else if (sNegativePattern.equals("-$ 1"))
        setNegCurFmt(NEG_CURFMT_NEG_CUR_SPAC_NUM);
      else if (sNegativePattern.equals("1 $-"))
        setNegCurFmt(NEG_CURFMT_NUM_SPAC_CUR_NEG);

    }
    else
    {
      if (sNegativePattern.equals("(1)"))
        setNegNumFmt(NEG_NUMFMT_OP_NUM_CP);
      else if (sNegativePattern.equals("-1"))
        setNegNumFmt(NEG_NUMFMT_NEG_NUM);
      else if (sNegativePattern.equals("1-"))
        setNegNumFmt(NEG_NUMFMT_NUM_NEG);
      else if (sNegativePattern.equals("1"))
        setNegNumFmt(NEG_NUMFMT_NUM);
    }
  }

  /**
   * Applies consecutive clauses, each followed by ';'. ".=," sets the decimal separator to ','.
   * ",=" means no thousand separator. "$=EUR" sets the currency symbol "EUR". Only the first
   * character after '=' counts for separators. Returns the first token that is not a clause.
   * Throws NoSuchElementException when tokens run out, which the caller treats as the end of the
   * pattern.
   */
  private String initCharsToUse(String sCurToken, StringTokenizer stk) throws NoSuchElementException
  {
    String cur_token = sCurToken;

    String sSubStr = null;

    do
    {
      try
      {
        // A two-character clause leaves an empty remainder. A shorter token makes substring throw,
        // and that is treated as empty too.
        sSubStr = cur_token.substring(2);     // get rid of the two-character prefix, e.g. ".=" or ",="
      }
      catch (StringIndexOutOfBoundsException x)
      {
        sSubStr = "";
      }
      // check what did the characters have
      if (cur_token.indexOf('.', 0) == 0)
      {
        if (sSubStr.equals(""))
          setDecimalSeparator(EMPTY_CHARACTER);
        else
          setDecimalSeparator(sSubStr.charAt(0));
      }
      else if (cur_token.indexOf(',', 0) == 0)
      {
        if (sSubStr.equals(""))
          setThousandSeparator(EMPTY_CHARACTER);
        else
          setThousandSeparator(sSubStr.charAt(0));
      }
      else if (cur_token.indexOf('$', 0) == 0)
      {
          setCurrencySymbol(sSubStr);
      }

      // A clause not followed by ';' aborts the rest of the pattern through the caller's catch.
      if (!stk.nextToken().equals(";"))
        throw new NoSuchElementException();   // something wrong with the pattern str
      cur_token = stk.nextToken();
    }
    while (isCharsToUseClause(cur_token));
    // here it means no more charsToUse statement, just return it
    return cur_token;
  }

  /**
   * True only when the second character is '='. A one-character token, or one with '=' elsewhere,
   * is not a clause.
   */
  private boolean isCharsToUseClause(String sCurToken)
  {
    if (sCurToken.indexOf('=',1) != 1)
      return false;
    else
      return true;
  }

  /**
   * The number after '/' is the power of ten divided out: "/3" is thousands, and so on up to "/15"
   * for quadrillions. Any other text leaves the scale factor unchanged and not marked as used.
   */
  private void initScaleClause(String sScaleStr)
  {
    if (sScaleStr.equals("/0"))
      setScaleFactor(SCALEFACTOR_NONE);
    else if (sScaleStr.equals("/3"))
      setScaleFactor(SCALEFACTOR_THOUSANDS);
    else if (sScaleStr.equals("/6"))
      setScaleFactor(SCALEFACTOR_MILLIONS);
    else if (sScaleStr.equals("/9"))
      setScaleFactor(SCALEFACTOR_BILLIONS);
    else if (sScaleStr.equals("/12"))
      setScaleFactor(SCALEFACTOR_TRILLIONS);
    else if (sScaleStr.equals("/15"))
      setScaleFactor(SCALEFACTOR_QUADRILLIONS);
  }

  /**
   * return string of ViewFormat
   * @return returns the string
   */
  public String toString()
  {
    // Shows only which fields are overridden, as BitSet indexes; values are not shown. A format
    // with number type and decimal digits overridden prints "[VIEW_FORMAT - {0, 5}]".
    String sRet = "[VIEW_FORMAT - " + m_formatUsedFlags.toString() + "]";
    return sRet;
  }

  /**
   * Converts the boolean to a String
   * @param value The boolean to convert
   * @return The String form of the boolean
   */
  public String BooleanToString(boolean value)
  {
    Boolean objBoolValue = new Boolean(value);
    return objBoolValue.toString();
  }

  /**
   * Converts the Date to a String based on this format
   * @param sqlDate The Date to convert
   * @return The String form of the Date
   */
  public String DateToString(Date sqlDate)
  {
    // The configured pattern is tried first. If formatting throws, the locale's default short date
    // format is used instead. An exception from that second attempt reaches the caller.
    SimpleDateFormat oSDF = getDateInstance();
    String sTmp = null;
    try
    {
      sTmp = oSDF.format(sqlDate);
    }
    catch (Exception x)
    {
      // if x is thrown then try formatting with the default
      oSDF = getDefDateInstance();
      sTmp = oSDF.format(sqlDate);
    }
    return sTmp;
  }

  /**
   * Converts the Double to a String using current locale
   * @param value The Double to convert
   * @return The String form of the Double
   */
  public String DoubleToString(double value)
  {
    // nf is this format's cached formatter, so every setting applied here stays on it for later
    // calls. That is why each call reapplies separators, digits and prefixes before formatting.
    NumberFormat nf = getNumberFormatInstance();
    setTSeparator(nf);
    setDecimal(nf);
    int minIntDigits = nf.getMinimumIntegerDigits();
    int maxIntDigits = nf.getMaximumIntegerDigits();
    boolean bChanged = false;
    if(value < 1.0 && value > -1.0)
    {
       if(isLeadingZero())
           nf.setMinimumIntegerDigits(1);
       else    // no leading 0
       {
           // Allowing zero integer digits drops the "0" before the point, so 0.25 prints as ".25".
           // A value that rounds up to 1 still keeps its integer digit.
           nf.setMinimumIntegerDigits(0);
       }
       bChanged = true;
    }


    // Prefixes and suffixes follow the number type: currency or general layouts. Percent
    // formatters keep their own.
    setPrefSuff(nf);
    // Divides by the scale factor's power of ten. With SCALEFACTOR_MILLIONS, 2,500,000 is
    // formatted as 2.5, and appendSFString then adds the millions string, such as "M".
    value = value / getScaleValue();
    String s = nf.format(value);
    // need to change it back, in case it is an integer later, it will be processed correctly
    if(bChanged)
    {
      // Restores the integer digit limits. Otherwise a later call on 12.5 would print ".5",
      // because the cached formatter would still allow zero integer digits.
      nf.setMinimumIntegerDigits(minIntDigits);
      nf.setMaximumIntegerDigits(maxIntDigits);
    }
    return appendSFString(s);

  }

  /**
   * Converts the Float to a String using current locale
   * @param value The float to convert
   * @return The String form of the float
   */
  public String FloatToString(float value)
  {
    // Same steps as DoubleToString. The division by the long scale value is carried out in float.
    NumberFormat nf = getNumberFormatInstance();
    setTSeparator(nf);
    setDecimal(nf);
    int minIntDigits = nf.getMinimumIntegerDigits();
    int maxIntDigits = nf.getMaximumIntegerDigits();
    boolean bChanged = false;

    if(value < 1.0 && value > -1.0)
    {
       if(isLeadingZero())
           nf.setMinimumIntegerDigits(1);
       else    // no leading 0
       {
           nf.setMinimumIntegerDigits(0);
           nf.setMaximumIntegerDigits(0);
       }
        bChanged = true;
    }

    setPrefSuff(nf);
    value = value / getScaleValue();
    String s = nf.format(value);
    // need to change it back, in case it is an integer later, it will be processed correctly
    if(bChanged)
    {
    
      nf.setMinimumIntegerDigits(minIntDigits);
      nf.setMaximumIntegerDigits(maxIntDigits);
    }
    return appendSFString(s);
  }



  /** Returns the Currency symbol string for this ViewFormat
   * @return currency symbol string
   */
  public String getCurrencySymbol()
  {
    return this.m_sCurrencySymbol;
  }

  /** Returns the Decimal Digit setting for this ViewFormat
   * @return decimal digit count
   */
  public int getDecimalDigit()
  {
    return this.m_iDecimalDigit;
  }

  /** Returns the Date Format String for this ViewFormat
   * @return date format string
   */
  public String getDateFormat()
  {
    return this.m_sDateFormat;
  }

  /** Returns the decimal character used for the decimal separator for this ViewFormat
   * @return decimal char
   */
  public char getDecimalSeparator()
  {
    return this.m_cDecimalSeparator;
  }

  /** Returns true if leading zeroes is being used or false if not for this ViewFormat
   * @return current setting for leading zero
   */
  public boolean isLeadingZero()
  {
    return this.m_bLeadingZero;
  }

  /** Returns the Negative Currency symbol format
   * @return current setting for negative currency
   * Possible values are:
   *<ul>
   *<li> - NEG_CURFMT_OP_CUR_NUM_CP (0)	*(CUR Num)
   *<li> - NEG_CURFMT_NEG_CUR_NUM (1)	*-CUR Num
   *<li> - NEG_CURFMT_CUR_NEG_NUM (2)	*CUR -Num
   *<li> - NEG_CURFMT_CUR_NUM_NEG (3)	*CUR Num-
   *<li> - NEG_CURFMT_OP_NUM_CUR_CP (4)	*(Num CUR)
   *<li> - NEG_CURFMT_NEG_NUM_CUR (5)	*-Num CUR
   *<li> - NEG_CURFMT_NUM_NEG_CUR (6)	*Num -CUR
   *<li> - NEG_CURFMT_NUM_CUR_NEG (7)	*Num CUR-
   *<li> - NEG_CURFMT_NEG_NUM_SPAC_CUR (8)	*-Num  CUR
   *<li> - NEG_CURFMT_NEG_CUR_SPAC_NUM (9)	*-CUR  Num
   *<li> - NEG_CURFMT_NUM_SPAC_CUR_NEG (10)	*Num  CUR-
   *</ul>
   */

  public int getNegCurFmt()
  {
    return this.m_iNegCurFmt;
  }

  /** Returns the Negative Number format
   * @return current setting for negative numbers
   * Possible values are:
   *<ul>
   *<li> - NEG_NUMFMT_OP_NUM_CP (0)	*(Num)
   *<li> - NEG_NUMFMT_NEG_NUM (1)	*-Num
   *<li> - NEG_NUMFMT_NUM_NEG (2)	*Num-
   *<li> - NEG_NUMFMT_NUM (3)	*Num
   *</ul>
   */
  public int getNegNumFmt()
  {
    return this.m_iNegNumFmt;
  }

  /** Returns the number type
   * @return number type
   * Possible values are:
   *<ul>
   *<li> - NUMTYPE_GENERAL (0)	
   *<li> - NUMTYPE_CURRENCY (1)	
   *<li> - NUMTYPE_PERCENT (2)
   *</ul>
   */
  public int getNumberType()
  {
    return this.m_iNumberType;
  }

  /** Returns the Positive Currency symbol format
   * @return current setting for positive currency
   * Possible values are:
   *<ul>
   *<li> - POS_CURFMT_CUR_NUM (0)	*CUR Num
   *<li> - POS_CURFMT_NUM_CUR (1)	*Num CUR
   *<li> - POS_CURFMT_CUR_SPAC_NUM (2)	*CUR  Num
   *<li> - POS_CURFMT_NUM_SPAC_CUR (3)	*Num  CUR
   *<li> - POS_CURFMT_POS_CUR_NUM (4)	*+CUR Num
   *<li> - POS_CURFMT_CUR_NUM_POS (5)	*CUR Num+
   *<li> - POS_CURFMT_POS_NUM_CUR (6)	*+Num CUR
   *<li> - POS_CURFMT_NUM_POS_CUR (7)	*Num +CUR
   *<li> - POS_CURFMT_NUM_CUR_POS (8)	*Num CUR+
   *<li> - POS_CURFMT_POS_NUM_SPAC_CUR (9)	*+Num  CUR
   *<li> - POS_CURFMT_POS_CUR_SPAC_NUM (10)	*+CUR  Num
   *<li> - POS_CURFMT_NUM_SPAC_CUR_POS (11)	*Num  CUR+
   *</ul>
   */
  public int getPosCurFmt()
  {
    return this.m_iPosCurFmt;
  }

  /** Returns the Positive number format
   * @return current setting for positive numbers
   * Possible values are:
   *<ul>
   *<li> - POS_NUMFMT_NUM (0)	*Num
   *<li> - POS_NUMFMT_POS_NUM (1)	*+Num
   *<li> - POS_NUMFMT_NUM_POS (2)	*Num+
   *</ul>
   */

  public int getPosNumFmt()
  {
    return this.m_iPosNumFmt;
  }

  /** Returns the 'Billions' scalefactor string
   * @return current scalefactor string
   */
  public String getScaleDownBillions()
  {
    return this.m_sScaleDownBillions;
  }

  /** Returns the 'Millions' scalefactor string
   * @return current scalefactor string
   */
  public String getScaleDownMillions()
  {
    return this.m_sScaleDownMillions;
  }

  /** Returns the 'Quadrillions' scalefactor string
   * @return current scalefactor string
   */
  public String getScaleDownQuadrillions()
  {
    return this.m_sScaleDownQuadrillions;
  }

  /** Returns the 'Thousands' scalefactor string
   * @return current scalefactor string
   */
  public String getScaleDownThousands()
  {
    return this.m_sScaleDownThousands;
  }

  /** Returns the 'Trillions' scalefactor string
   * @return current scalefactor string
   */
  public String getScaleDownTrillions()
  {
    return this.m_sScaleDownTrillions;
  }

  /** Returns the current scalefactor type
   * @return current scalefactor
   * Possible values are:
   *<ul>
   *<li> - SCALEFACTOR_NONE (0)
   *<li> - SCALEFACTOR_THOUSANDS (1)
   *<li> - SCALEFACTOR_MILLIONS (2)
   *<li> - SCALEFACTOR_BILLIONS (3)
   *<li> - SCALEFACTOR_TRILLIONS (4)
   *<li> - SCALEFACTOR_QUADRILLIONS (5)
   *</ul>
   */
  public int getScaleFactor()
  {
    return this.m_iScaleFactor;
  }

  /** Returns the thousand separator char
   * @return current thousand separator char
   */
  public char getThousandSeparator()
  {
    return this.m_cThousandSeparator;
  }

  /**
   * Converts the int to a String using current locale
   * @param value The int to convert
   * @return The int String
   */
  public String IntToString(int value)
  {
    // No leading-zero handling on this path, since an int has no fraction.
    NumberFormat nf = getNumberFormatInstance();
    setTSeparator(nf);
    setDecimal(nf);
    setPrefSuff(nf);
    String s = nf.format(value / (double)getScaleValue());
    return appendSFString(s);
  }

  /** Returns whether or not the CurrencySymbol is used for this ViewFormat
   * @return true if the CurrencySymbol is used or false otherwise
   */
  public boolean isCurrencySymbolUsed()
  {
    return m_formatUsedFlags.get(CURRENCY_SYMBOL_BIT);
  }

  /** Returns whether or not a DecimalDigit is used for this ViewFormat
   * @return true if DecimalDigit are used or false otherwise
   */
  public boolean isDecimalDigitUsed()
  {
    return m_formatUsedFlags.get(DECIMAL_DIGIT_BIT);
  }

  /** Returns whether or not a DateFormat is used for this ViewFormat
   * @return true if DateFormat are used or false otherwise
   */
  public boolean isDateFormatUsed()
  {
    return m_formatUsedFlags.get(DATE_FORMAT_BIT);
  }


  /** Returns whether or not a DecimalSeparator is used for this ViewFormat
   * @return true if DecimalSeparator are used or false otherwise
   */
  public boolean isDecimalSeparatorUsed()
  {
    return m_formatUsedFlags.get(DECIMAL_SEPARATOR_BIT);
  }

  /** Returns whether or not Leading Zero is used for this ViewFormat
   * @return true if leading zero are used or false otherwise
   */
  public boolean isLeadingZeroUsed()
  {
    return m_formatUsedFlags.get(LEADING_ZERO_BIT);
  }

  /** Returns whether or not a NegativeCurrency  is used for this ViewFormat
   * @return true if NegativeCurrency  are used or false otherwise
   */
  public boolean isNegCurFmtUsed()
  {
    return m_formatUsedFlags.get(NEG_CURFMT_BIT);
  }

  /** Returns whether or not a NegativeNumber  is used for this ViewFormat
   * @return true if NegativeNumber  are used or false otherwise
   */
  public boolean isNegNumFmtUsed()
  {
    return m_formatUsedFlags.get(NEG_NUMFMT_BIT);
  }

  /** Returns whether or not a NumberType  is used for this ViewFormat
   * @return true if NumberType  are used or false otherwise
   */
  public boolean isNumberTypeUsed()
  {
    return m_formatUsedFlags.get(NUMBER_TYPE_BIT);
  }

  /** Returns whether or not a PositiveCurrency  is used for this ViewFormat
   * @return true if PositiveCurrency  are used or false otherwise
   */
  public boolean isPosCurFmtUsed()
  {
    return m_formatUsedFlags.get(POS_CURFMT_BIT);
  }

  /** Returns whether or not a PositiveNumber  is used for this ViewFormat
   * @return true if PositiveNumber  are used or false otherwise
   */
  public boolean isPosNumFmtUsed()
  {
    return m_formatUsedFlags.get(POS_NUMFMT_BIT);
  }

  /** Returns whether or not a 'ScaleDownBillions' is used for this ViewFormat
   * @return true if 'ScaleDownBillions' is used or false otherwise
   */
  public boolean isScaleDownBillionsUsed()
  {
    return m_formatUsedFlags.get(SCALEDOWN_BILLIONS_BIT);
  }

  /** Returns whether or not a 'ScaleDownMillions' is used for this ViewFormat
   * @return true if 'ScaleDownMillions' are used or false otherwise
   */
  public boolean isScaleDownMillionsUsed()
  {
    return m_formatUsedFlags.get(SCALEDOWN_MILLIONS_BIT);
  }

  /** Returns whether or not a 'ScaleDownQuadrillions' is used for this ViewFormat
   * @return true if 'ScaleDownQuadrillions' are used or false otherwise
   */
  public boolean isScaleDownQuadrillionsUsed()
  {
    return m_formatUsedFlags.get(SCALEDOWN_QUADRILLIONS_BIT);
  }

  /** Returns whether or not a 'ScaleDownThousands' is used for this ViewFormat
   * @return true if 'ScaleDownThousands' are used or false otherwise
   */
  public boolean isScaleDownThousandsUsed()
  {
    return m_formatUsedFlags.get(SCALEDOWN_THOUSANDS_BIT);
  }

  /** Returns whether or not a 'ScaleDownTrillions' is used for this ViewFormat
   * @return true if 'ScaleDownTrillions' are used or false otherwise
   */
  public boolean isScaleDownTrillionsUsed()
  {
    return m_formatUsedFlags.get(SCALEDOWN_TRILLIONS_BIT);
  }

  /** Returns whether or not a ScaleFactor is used for this ViewFormat
   * @return true if ScaleFactor are used or false otherwise
   */
  public boolean isScaleFactorUsed()
  {
    return m_formatUsedFlags.get(SCALEFACTOR_BIT);
  }

  /** Returns whether or not a ThousandSeparator is used for this ViewFormat
   * @return true if ThousandSeparator are used or false otherwise
   */
  public boolean isThousandSeparatorUsed()
  {
    return m_formatUsedFlags.get(THOUSAND_SEPARATOR_BIT);
  }

  /**
   * Converts a long to a String using current locale
   * @param value The long to convert
   * @return long String
   */
  public String LongToString(long value)
  {
    NumberFormat nf = getNumberFormatInstance();
    setTSeparator(nf);
    setDecimal(nf);
    setPrefSuff(nf);
    // Unscaled, the long itself is formatted, so it stays exact.
    String s = (getScaleValue() == 1) ? nf.format(value) : nf.format(value / (double)getScaleValue());
    return appendSFString(s);
  }


  /**
   * Converts the object to a String using this format
   * @param obj the object to convert
   * @return the String form of the object, or an empty string for null
   */
  public String ObjectToString(Object obj)
  {
     // Dispatches on the runtime type. Only java.sql.Date reaches DateToString, so a plain
     // java.util.Date falls through to toString(). Strings that parse as dates come back in
     // java.sql.Date form (see StringToString). null gives "".
     if (obj instanceof Boolean)
      return BooleanToString(((Boolean)obj).booleanValue());
     else if (obj instanceof Double)
      return DoubleToString(((Double)obj).doubleValue());
     else if (obj instanceof Float)
      return FloatToString(((Float)obj).floatValue());
     else if (obj instanceof Integer)
      return IntToString(((Integer)obj).intValue());
     else if (obj instanceof Long)
      return LongToString(((Long)obj).longValue());
     else if (obj instanceof Short)
      return ShortToString(((Short)obj).shortValue());
     else if (obj instanceof Date)
      return DateToString((Date)obj);
     else if (obj instanceof String)
      return StringToString((String)obj);
     else if (obj != null)
      return obj.toString();
     else
      return "";
  }

  /** Sets the Currency symbol string for this ViewFormat
    * @param sCurrencySymbol the currency symbol string to use
    */
  public void setCurrencySymbol(String sCurrencySymbol)
  {
    // As in every setter, the used flag is set even when the value does not change, so passing the
    // current value still makes it an override. The callback fires only on an actual change and
    // only while callbacks are not muted.
    setCurrencySymbolUsed(true);
    if (this.m_sCurrencySymbol != sCurrencySymbol)
    {
      String sOldValue = this.m_sCurrencySymbol;
      this.m_sCurrencySymbol = sCurrencySymbol;
      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(CURRENCYSYMBOL,
                                   "CurrencySymbol",
                                   sOldValue,
                                   this.m_sCurrencySymbol);
    }
  }

  /** Sets whether or not the CurrencySymbol is used for this ViewFormat
   * @param bValue true sets the format to use the currency symbol,
   * false sets the format to not use the currency symbol.
   */
  public void setCurrencySymbolUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(CURRENCY_SYMBOL_BIT);
    else
      m_formatUsedFlags.clear(CURRENCY_SYMBOL_BIT);
  }

  /** Sets the Decimal Digit for this ViewFormat
    * @param iDecimalDigit the Decimal Digit to use
    */
  public void setDecimalDigit(int iDecimalDigit)
  {
    setDecimalDigitUsed(true);
    if (this.m_iDecimalDigit != iDecimalDigit)
    {
      int iOldValue = this.m_iDecimalDigit;
      this.m_iDecimalDigit = iDecimalDigit;
     if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(DECIMALDIGIT,
                                   "DecimalDigit",
                                   new Integer(iOldValue),
                                   new Integer(this.m_iDecimalDigit));
    }
  }

  /** Sets whether or not a Decimal Digit is used for this ViewFormat
   * @param bValue true sets it to use the DecimalDigit.
   */
  public void setDecimalDigitUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(DECIMAL_DIGIT_BIT);
    else
      m_formatUsedFlags.clear(DECIMAL_DIGIT_BIT);
  }

  /** Sets the Date Format for this ViewFormat
    * @param dateFormat the Date Format attribute to use
    */
  public void setDateFormat(String dateFormat)
  {
    // Read before the next line, which always sets the flag. It records whether an earlier pattern
    // may have been applied to m_oDateInstance. For null or "", the locale default is reinstalled
    // only in that case; otherwise the current instance stays as it is.
    boolean bUsedAlready = isDateFormatUsed();  // remember this
    setDateFormatUsed(true);
    if (this.m_sDateFormat != dateFormat)
    {
      String sOldValue = this.m_sDateFormat;
      this.m_sDateFormat = dateFormat;
  
      // if new value is not null, then apply it to the date format.
      if (dateFormat != null && dateFormat.length() > 0)
        getDateInstance().applyPattern(dateFormat);
      else if (bUsedAlready)
        m_oDateInstance = (SimpleDateFormat)getDefDateInstance().clone();   // re-install the default

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(DATEFORMAT,
                                   "DateFormat",
                                   sOldValue,
                                   dateFormat);
    }
  }


  /** Sets whether or not a Date Format is used for this ViewFormat
   * @param bValue true sets it to use the DateFormat.
   */
  public void setDateFormatUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(DATE_FORMAT_BIT);
    else
      m_formatUsedFlags.clear(DATE_FORMAT_BIT);
  }
  /** Sets the decimal character used for the decimal separator for this ViewFormat
    * @param cDecimalSeparator the character to use for the decimal point separator
    */
  public void setDecimalSeparator(char cDecimalSeparator)
  {
    setDecimalSeparatorUsed(true);
    if (this.m_cDecimalSeparator != cDecimalSeparator)
    {
      char cOldValue = this.m_cDecimalSeparator;
      this.m_cDecimalSeparator = cDecimalSeparator;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(DECIMALSEPARATOR,
                                   "DecimalSeparator",
                                   new Character(cOldValue),
                                   new Character(this.m_cDecimalSeparator));
    }
  }

  /** Sets whether or not a DecimalSeparator is used for this ViewFormat
   * @param bValue true sets it to use the DecimalSeparator,
   * false sets it to not use the DecimalSeparator.
   */
  public void setDecimalSeparatorUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(DECIMAL_SEPARATOR_BIT);
    else
      m_formatUsedFlags.clear(DECIMAL_SEPARATOR_BIT);
  }

  /** Sets LeadingZero for this ViewFormat
  *   * A leading zero is shown before the decimal point of a value less than 1.
  *   * leading zero is display as 0.025
  *   * no leading zero is displayed as .025
    * @param bLeadingZero LeadingZero setting
    */
  public void setLeadingZero(boolean bLeadingZero)
  {
    setLeadingZeroUsed(true);
    if (this.m_bLeadingZero != bLeadingZero)
    {
      boolean bOldValue = this.m_bLeadingZero;
      this.m_bLeadingZero = bLeadingZero;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(LEADINGZERO,
                                   "LeadingZero",
                                   new Boolean(bOldValue),
                                   new Boolean(m_bLeadingZero));
    }
  }


  /** Sets whether or not the LeadingZero is used for this ViewFormat
   * @param value true sets it to use the LeadingZero.
   */
  public void setLeadingZeroUsed(boolean value)
  {
    if (value)
      m_formatUsedFlags.set(LEADING_ZERO_BIT);
    else
      m_formatUsedFlags.clear(LEADING_ZERO_BIT);
  }

  /** Sets the Negative Currency symbol format
   * @param negCurFmt the format to use
   * Possible values are:
   *<ul>
   *<li> - NEG_CURFMT_OP_CUR_NUM_CP (0)	*(CUR Num)
   *<li> - NEG_CURFMT_NEG_CUR_NUM (1)	*-CUR Num
   *<li> - NEG_CURFMT_CUR_NEG_NUM (2)	*CUR -Num
   *<li> - NEG_CURFMT_CUR_NUM_NEG (3)	*CUR Num-
   *<li> - NEG_CURFMT_OP_NUM_CUR_CP (4)	*(Num CUR)
   *<li> - NEG_CURFMT_NEG_NUM_CUR (5)	*-Num CUR
   *<li> - NEG_CURFMT_NUM_NEG_CUR (6)	*Num -CUR
   *<li> - NEG_CURFMT_NUM_CUR_NEG (7)	*Num CUR-
   *<li> - NEG_CURFMT_NEG_NUM_SPAC_CUR (8)	*-Num  CUR
   *<li> - NEG_CURFMT_NEG_CUR_SPAC_NUM (9)	*-CUR  Num
   *<li> - NEG_CURFMT_NUM_SPAC_CUR_NEG (10)	*Num  CUR-
   *</ul>
   */
  public void setNegCurFmt(int negCurFmt)
  {
    setNegCurFmtUsed(true);
    if (this.m_iNegCurFmt != negCurFmt)
    {
      int iOldValue = this.m_iNegCurFmt;

      // Values from MIN_NEG_CURFMT up to ORACLE_NEG_CUR_CONST are kept; anything else falls back
      // to DEFAULT_NEG_CUR_FMT.
      if ((negCurFmt <= ORACLE_NEG_CUR_CONST) && (negCurFmt >= MIN_NEG_CURFMT))
        this.m_iNegCurFmt = negCurFmt;
      else
        this.m_iNegCurFmt = DEFAULT_NEG_CUR_FMT;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(NEGCURFMT,
                                   "NegCurFmt",
                                   new Integer(iOldValue),
                                   new Integer(this.m_iNegCurFmt));
    }
  }

/** Sets whether or not the NegativeCurrency is used for this ViewFormat
   * @param bValue true sets it to use NegativeCurrency
   */
  public void setNegCurFmtUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(NEG_CURFMT_BIT);
    else
      m_formatUsedFlags.clear(NEG_CURFMT_BIT);
  }

  /** Sets the Negative Number format
   * @param negNumFmt the format to use
   * Possible values are:
   *<ul>
   *<li> - NEG_NUMFMT_OP_NUM_CP (0)	*(Num)
   *<li> - NEG_NUMFMT_NEG_NUM (1)	*-Num
   *<li> - NEG_NUMFMT_NUM_NEG (2)	*Num-
   *<li> - NEG_NUMFMT_NUM (3)	*Num
   *</ul>
   */
  public void setNegNumFmt(int negNumFmt)
  {
    setNegNumFmtUsed(true);
    if (this.m_iNegNumFmt != negNumFmt)
    {
      int iOldValue = this.m_iNegNumFmt;
      // Values from MIN_NEG_NUMFMT up to ORACLE_NEG_NUM_CONST are kept; anything else falls back
      // to DEFAULT_NEG_NUM_FMT.
      if ((negNumFmt <= ORACLE_NEG_NUM_CONST) && (negNumFmt >= MIN_NEG_NUMFMT))
        this.m_iNegNumFmt = negNumFmt;
      else
        this.m_iNegNumFmt = DEFAULT_NEG_NUM_FMT;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(NEGNUMFMT,
                                   "NegNumFmt",
                                   new Integer(iOldValue),
                                   new Integer(this.m_iNegNumFmt));
    }
  }

  /** Sets whether or not the NegativeNumber is used for this ViewFormat
   * @param bValue true sets it to use the NegativeNumber.
   */
  public void setNegNumFmtUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(NEG_NUMFMT_BIT);
    else
      m_formatUsedFlags.clear(NEG_NUMFMT_BIT);
  }


  /** Sets the number type
   * @param numberType the number type
   *<ul>
   *<li> NUMTYPE_GENERAL (0) - General Number Format
   *<li> NUMTYPE_CURRENCY (1) - Currency Number Format
   *<li> NUMTYPE_PERCENT (2) - Percent Number Format
   *</ul>
   */
  public void setNumberType(int numberType)
  {
    setNumberTypeUsed(true);
    if (this.m_iNumberType != numberType)
    {
      int iOldValue = this.m_iNumberType;
      // Values outside MIN_NUMTYPE..MAX_NUMTYPE fall back to NUMTYPE_GENERAL. The number type also
      // decides which cached formatter the conversions use.
      if ((numberType >= MIN_NUMTYPE) && (numberType <= MAX_NUMTYPE))
        this.m_iNumberType = numberType;
      else
        this.m_iNumberType = DEFAULT_NUM_TYPE;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(NUMBERTYPE,
                                   "NumberType",
                                   new Integer(iOldValue),
                                   new Integer(this.m_iNumberType));
    }
  }

  /** Sets whether or not the NumberType is used for this ViewFormat
   * @param bValue true sets it to use the NumberType.
   */
  public void setNumberTypeUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(NUMBER_TYPE_BIT);
    else
      m_formatUsedFlags.clear(NUMBER_TYPE_BIT);
  }

  /** Sets the Positive Currency symbol format
   * @param posCurFmt the format to use
   * Possible values are:
   *<ul>
   *<li> - POS_CURFMT_CUR_NUM (0)	*CUR Num
   *<li> - POS_CURFMT_NUM_CUR (1)	*Num CUR
   *<li> - POS_CURFMT_CUR_SPAC_NUM (2)	*CUR  Num
   *<li> - POS_CURFMT_NUM_SPAC_CUR (3)	*Num  CUR
   *<li> - POS_CURFMT_POS_CUR_NUM (4)	*+CUR Num
   *<li> - POS_CURFMT_CUR_NUM_POS (5)	*CUR Num+
   *<li> - POS_CURFMT_POS_NUM_CUR (6)	*+Num CUR
   *<li> - POS_CURFMT_NUM_POS_CUR (7)	*Num +CUR
   *<li> - POS_CURFMT_NUM_CUR_POS (8)	*Num CUR+
   *<li> - POS_CURFMT_POS_NUM_SPAC_CUR (9)	*+Num  CUR
   *<li> - POS_CURFMT_POS_CUR_SPAC_NUM (10)	*+CUR  Num
   *<li> - POS_CURFMT_NUM_SPAC_CUR_POS (11)	*Num  CUR+
	*</ul>
   */
  public void setPosCurFmt(int posCurFmt)
  {
    setPosCurFmtUsed(true);
    if (this.m_iPosCurFmt != posCurFmt)
    {
      int iOldValue = this.m_iPosCurFmt;
      // Values from MIN_POS_CURFMT up to ORACLE_POS_CUR_CONST are kept; anything else falls back
      // to DEFAULT_POS_CUR_FMT.
      if ((posCurFmt <= ORACLE_POS_CUR_CONST) && (posCurFmt >= MIN_POS_CURFMT))
        this.m_iPosCurFmt = posCurFmt;
      else
        this.m_iPosCurFmt = DEFAULT_POS_CUR_FMT;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(POSCURFMT,
                                   "PosCurFmt",
                                   new Integer(iOldValue),
                                   new Integer(this.m_iPosCurFmt));
    }
  }

  /** Sets whether or not the PositiveCurrency is used for this ViewFormat
   * @param bValue true sets it to use PositiveCurrency.
   */
  public void setPosCurFmtUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(POS_CURFMT_BIT);
    else
      m_formatUsedFlags.clear(POS_CURFMT_BIT);
  }


  /** Sets the positive number format
   * @param posNumFmt the format to use
   * Possible values are:
   *<ul>
   *<li> - POS_NUMFMT_NUM (0)	*Num
   *<li> - POS_NUMFMT_POS_NUM (1)	*+Num
   *<li> - POS_NUMFMT_NUM_POS (2)	*Num+
   *</ul>
   */
  public void setPosNumFmt(int posNumFmt)
  {
    setPosNumFmtUsed(true);
    if (this.m_iPosNumFmt != posNumFmt)
    {
      int iOldValue = this.m_iPosNumFmt;
      // Values from MIN_POS_NUMFMT up to ORACLE_POS_NUM_CONST are kept; anything else falls back
      // to DEFAULT_POS_NUM_FMT.
      if ((posNumFmt <= ORACLE_POS_NUM_CONST) && (posNumFmt >= MIN_POS_NUMFMT))
        this.m_iPosNumFmt = posNumFmt;
      else
        this.m_iPosNumFmt = DEFAULT_POS_NUM_FMT;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
         m_vfCallback.formatChanged(POSNUMFMT,
                                   "PosNumFmt",
                                   new Integer(iOldValue),
                                   new Integer(this.m_iPosNumFmt));
    }
  }

  /** Sets whether or not the PositiveNumber is used for this ViewFormat
   * @param bValue true sets it to use PositiveNumber.
   */
  public void setPosNumFmtUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(POS_NUMFMT_BIT);
    else
      m_formatUsedFlags.clear(POS_NUMFMT_BIT);
  }

  /** Sets the 'Billion' scale down string
   * @param scaleDownBillions the 'Billion' string to use
   */
  public void setScaleDownBillions(String scaleDownBillions)
  {
    setScaleDownBillionsUsed(true);
    if (this.m_sScaleDownBillions != scaleDownBillions)
    {
      String sOldValue = this.m_sScaleDownBillions;
      this.m_sScaleDownBillions = scaleDownBillions;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(SCALEDOWNBILLIONS,
                                   "ScaleDownBillions",
                                   sOldValue,
                                   this.m_sScaleDownBillions);
    }
  }

  /** Sets whether or not the 'Billion' scale down string is used for this ViewFormat
   * @param bValue true sets it to use ScaleDownBillions.
   */
  public void setScaleDownBillionsUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(SCALEDOWN_BILLIONS_BIT);
    else
      m_formatUsedFlags.clear(SCALEDOWN_BILLIONS_BIT);
  }

  /** Sets the 'Millions' scale down string
   * @param scaleDownMillions the 'Millions' string to use
   */
  public void setScaleDownMillions(String scaleDownMillions)
  {
    setScaleDownMillionsUsed(true);
    if (this.m_sScaleDownMillions != scaleDownMillions)
    {
      String sOldValue = this.m_sScaleDownMillions;
      this.m_sScaleDownMillions = scaleDownMillions;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(SCALEDOWNMILLIONS,
                                   "ScaleDownMillions",
                                   sOldValue,
                                   this.m_sScaleDownMillions);
    }
  }

  /** Sets whether or not the 'Millions' scale down string is used for this ViewFormat
   * @param bValue true sets it to use ScaleDownMillions.
   */
  public void setScaleDownMillionsUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(SCALEDOWN_MILLIONS_BIT);
    else
      m_formatUsedFlags.clear(SCALEDOWN_MILLIONS_BIT);
  }

  /** Sets the 'Quadrillion' scale down string
   * @param scaleDownQuadrillions the 'Quadrillions' string to use
   */
  public void setScaleDownQuadrillions(String scaleDownQuadrillions)
  {
    setScaleDownQuadrillionsUsed(true);
    if (this.m_sScaleDownQuadrillions != scaleDownQuadrillions)
    {
      String sOldValue = this.m_sScaleDownQuadrillions;
      this.m_sScaleDownQuadrillions = scaleDownQuadrillions;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(SCALEDOWNQUADRILLIONS,
                                   "ScaleDownQuadrillions",
                                   sOldValue,
                                   this.m_sScaleDownQuadrillions);
    }
  }

  /** Sets whether or not the 'Quadrillion' scale down string is used for this ViewFormat
   * @param bValue true sets it to use ScaleDownQuadrillions.
   */
  public void setScaleDownQuadrillionsUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(SCALEDOWN_QUADRILLIONS_BIT);
    else
      m_formatUsedFlags.clear(SCALEDOWN_QUADRILLIONS_BIT);
  }

  /** Sets the 'Thousand' scale down string
   * @param scaleDownThousands the 'Thousand' string to use
   */
  public void setScaleDownThousands(String scaleDownThousands)
  {
    setScaleDownThousandsUsed(true);
    if (this.m_sScaleDownThousands != scaleDownThousands)
    {
      String sOldValue = this.m_sScaleDownThousands;
      this.m_sScaleDownThousands = scaleDownThousands;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(SCALEDOWNTHOUSANDS,
                                   "ScaleDownThousands",
                                   sOldValue,
                                   this.m_sScaleDownThousands);
    }
  }

  /** Sets whether or not the 'Thousand' scale down string is used for this ViewFormat
   * @param bValue true sets it to use ScaleDownThousands.
   */
  public void setScaleDownThousandsUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(SCALEDOWN_THOUSANDS_BIT);
    else
      m_formatUsedFlags.clear(SCALEDOWN_THOUSANDS_BIT);
  }

  /** Sets the 'Trillion' scale down string
   * @param scaleDownTrillions the 'Trillion' string to use
   */
  public void setScaleDownTrillions(String scaleDownTrillions)
  {
    setScaleDownTrillionsUsed(true);
    if (this.m_sScaleDownTrillions != scaleDownTrillions)
    {
      String sOldValue = this.m_sScaleDownTrillions;
      this.m_sScaleDownTrillions = scaleDownTrillions;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(SCALEDOWNTRILLIONS,
                                   "ScaleDownTrillions",
                                   sOldValue,
                                   this.m_sScaleDownTrillions);
    }
  }

  /** Sets whether or not the 'Trillion' scale down string is used for this ViewFormat
   * @param bValue true sets it to use ScaleDownTrillions.
   */
  public void setScaleDownTrillionsUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(SCALEDOWN_TRILLIONS_BIT);
    else
      m_formatUsedFlags.clear(SCALEDOWN_TRILLIONS_BIT);
  }

  /** Sets the scalefactor type
   * @param scaleFactor the scalefactor
   * Possible values are:
   *<ul>
   *<li> - SCALEFACTOR_NONE (0)
   *<li> - SCALEFACTOR_THOUSANDS (1)
   *<li> - SCALEFACTOR_MILLIONS (2)
   *<li> - SCALEFACTOR_BILLIONS (3)
   *<li> - SCALEFACTOR_TRILLIONS (4)
   *<li> - SCALEFACTOR_QUADRILLIONS (5)
   *</ul>
   */
  public void setScaleFactor(int scaleFactor)
  {
    setScaleFactorUsed(true);
    if (this.m_iScaleFactor != scaleFactor)
    {
      int iOldValue = this.m_iScaleFactor;
      // Values outside 0..5 fall back to SCALEFACTOR_NONE, which divides by 1.
      if ((scaleFactor <= MAX_SCALEFACTOR) && (scaleFactor >= MIN_SCALEFACTOR))
        this.m_iScaleFactor = scaleFactor;
      else
        this.m_iScaleFactor = DEFAULT_SCALE_FACTOR;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(SCALEFACTOR,
                                   "ScaleFactor",
                                   new Integer(iOldValue),
                                   new Integer(this.m_iScaleFactor));
    }
  }

  /** Sets whether or not the Scalefactor is used for this ViewFormat
   * @param bValue true sets it to use ScaleFactor
   */
  public void setScaleFactorUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(SCALEFACTOR_BIT);
    else
      m_formatUsedFlags.clear(SCALEFACTOR_BIT);
  }

  /** Sets the thousand separator char
   * @param cThousandSeparator the thousand separator char
   */
  public void setThousandSeparator(char cThousandSeparator)
  {
    setThousandSeparatorUsed(true);
    if (this.m_cThousandSeparator != cThousandSeparator)
    {
      char cOldValue = this.m_cThousandSeparator;
      this.m_cThousandSeparator = cThousandSeparator;

      if ((m_bUseCallback == true) && (m_vfCallback != null))
        m_vfCallback.formatChanged(THOUSANDSEPARATOR,
                                   "ThousandSeparator",
                                   new Character(cOldValue),
                                   new Character(this.m_cThousandSeparator));
    }
  }

  /** Sets whether or not the ThousandSeparator char is used for this ViewFormat
   * @param bValue true sets it to use ThousandSeparator
   */
  public void setThousandSeparatorUsed(boolean bValue)
  {
    if (bValue)
      m_formatUsedFlags.set(THOUSAND_SEPARATOR_BIT);
    else
      m_formatUsedFlags.clear(THOUSAND_SEPARATOR_BIT);
  }

  /**
   * Converts a short to a String using current locale
   * @param value The short to convert
   * @return short String
   */
  public String ShortToString(short value)
  {
    NumberFormat nf = getNumberFormatInstance();
    setTSeparator(nf);
    setDecimal(nf);
    setPrefSuff(nf);
    String s = nf.format(value / (double)getScaleValue());
    return appendSFString(s);
  }

  /**
   * Parses the string into a Boolean
   * @return the boolean value for the parsed string
   * @param v the string to parse
   */
  public Boolean StringToBoolean(String v)
  {
    // Boolean(String) gives true only for "true" in any letter case; anything else, including
    // null, gives false.
    Boolean b = new Boolean(v);
    return b;
  }

  /**
   * Parses the string into a Date
   * @return the Date value for the parsed string, or null if it cannot be parsed
   * @param v the string to parse
   */
  public Date StringToDate(String v)
  {
    // Parsed with the configured pattern, or with the locale's short format when none is set.
    // Returns null when the text does not parse.
    java.sql.Date vdate = null;
    try
    {
       SimpleDateFormat oSDF = getDateInstance();
       java.util.Date date = oSDF.parse(v);
       vdate = new java.sql.Date(date.getTime());
    }
    catch(ParseException e)
    {
    }
    return vdate;
  }

  /**
   * Parses the string into a double
   * @return the double value for the parsed string
   * @param v the string to parse
   */
  public double StringToDouble(String v) throws ParseException
  {
    double d=0;

    // The scale string is cut off first, and the parsed number is multiplied back up. "2.5M" with
    // SCALEFACTOR_MILLIONS gives 2.5 × 1,000,000 = 2,500,000. The overrides are applied to the
    // cached formatter before parsing, as the *ToString methods do.
    String s = removeSFString(v);
    NumberFormat nf = getNumberFormatInstance();
    setTSeparator(nf);
    setDecimal(nf);
    setPrefSuff(nf);
    Number n = nf.parse(s);
    d = n.doubleValue();
    return (d * getScaleValue());
  }

  /**
   * Parses the string into a float
   * @return the float value for the parsed string
   * @param v the string to parse
   */
  public float StringToFloat(String v) throws ParseException
  {
    float f = 0;
    String s = removeSFString(v);
    NumberFormat nf = getNumberFormatInstance();
    setTSeparator(nf);
    setDecimal(nf);
    setPrefSuff(nf);
    Number n = nf.parse(s);
    f = n.floatValue();
    return (f * getScaleValue());
  }

  /**
   * Parses the string into an int
   * @return the int value for the parsed string
   * @param v the string to parse
   */
  public int StringToInt(String v) throws ParseException
  {
    int i;

    String s = removeSFString(v);
    NumberFormat nf = getNumberFormatInstance();
    setTSeparator(nf);
    setDecimal(nf);
    setPrefSuff(nf);
    Number n = nf.parse(s);
    i = n.intValue();
    return (int) (n.doubleValue() * getScaleValue());
  }

  /**
   * Parses the string into a long
   * @return the long value for the parsed string
   * @param v the string to parse
   */
  public long StringToLong(String v) throws ParseException
  {
    long lng = 0;

    String s = removeSFString(v);
    NumberFormat nf = getNumberFormatInstance();
    setTSeparator(nf);
    setDecimal(nf);
    setPrefSuff(nf);
    Number n = nf.parse(s);
    lng = n.longValue();
    return (n instanceof Long) ? lng * getScaleValue() : (long) (n.doubleValue() * getScaleValue());
  }

  /**
   * Parses the string into the given data type
   * @return the parsed string to given data type
   * @param v the string to parse
   * @param dataType the DATATYPE_XXX to parse into
   */
  public Object StringToObject(String v, int dataType)
  {
    // Types outside MIN_DATATYPE..MAX_DATATYPE give null. Numeric text that fails to parse also
    // yields null rather than an exception.
    if (dataType >= MIN_DATATYPE && dataType <= MAX_DATATYPE)
    {
      Object obj = null;
      switch (dataType)
      {
        case DATATYPE_STRING:
          obj = StringToString(v);
          break;
        case DATATYPE_LONG:
          try
          {
            long lng = StringToLong(v);
            obj = new Long(lng);
          }
          catch(ParseException e)
          {
          }
          break;
        case DATATYPE_INT:
          try
          {
            int i = StringToInt(v);
            obj = new Integer(i);
          }
          catch (ParseException e)
          {
          }
          break;
        case DATATYPE_SHORT:
          try
          {
            short sh = StringToShort(v);
            obj = new Short(sh);
          }
          catch(ParseException e)
          {
          }
          break;
        case DATATYPE_FLOAT:
          try
          {
            float f = StringToFloat(v);
            obj = new Float(f);
          }
          catch(ParseException e)
          {
          }
          break;
        case DATATYPE_DOUBLE:
          try
          {
            double d = StringToDouble(v);
            obj = new Double(d);
          }
          catch(ParseException e)
          {
          }
          break;
        case DATATYPE_BOOLEAN:
          obj = StringToBoolean(v);
          break;
        case DATATYPE_DATE:
          obj = StringToDate(v);
          break;
        default:
          obj = null;
          break;
        }
        return obj;
     }
     return null;
  }

  /**
   * Parses the string into a short
   * @return the short value for the parsed string
   * @param v the string to parse
   */
  public short StringToShort(String v) throws ParseException
  {
    short sh=0;

    String s = removeSFString(v);
    NumberFormat nf = getNumberFormatInstance();
    setTSeparator(nf);
    setDecimal(nf);
    setPrefSuff(nf);
    Number n = nf.parse(s);
    sh = n.shortValue();
    return (short) (n.doubleValue() * getScaleValue());
  }

  /**
   * Parses the string as a date and returns the date's string form
   * @return the parsed string, or the given string if it is not a date
   * @param s the string to parse
   */
  public String StringToString(String s)
  {
    // Date text comes back as java.sql.Date.toString(), that is yyyy-mm-dd. Any other string is
    // returned unchanged.
    Date d = StringToDate(s);
    if (d == null)
      return s;
    return d.toString();
  }

  public void setViewFormatCallback(ViewFormatCallback vfCallback)
  {
    // Receives formatChanged from every setter whose value changes while callbacks are not muted.
    // null turns notification off.
    m_vfCallback = vfCallback;
  }

  public void setView(Dataview view)
  {
     // Scale strings come from the view for the keys "K", "M", "B", "T" and "Q". They are assigned
     // directly, so used flags stay as they are and no callback fires. A null view keeps the
     // current strings.
     m_view = view;

     if (m_view != null)
     {
        m_sScaleDownThousands        = m_view.getIntlString("K");
        m_sScaleDownMillions         = m_view.getIntlString("M");
        m_sScaleDownBillions         = m_view.getIntlString("B");
        m_sScaleDownTrillions        = m_view.getIntlString("T");
        m_sScaleDownQuadrillions     = m_view.getIntlString("Q");
     }
  }

  public Dataview getView()
  {
    return m_view;
  }

  public void setLocale(Locale locale)
  {
    // Stored first because every getDef* helper below reads the locale. Clearing the caches makes
    // each formatter rebuild lazily for the new locale.
    m_locale = locale;

    // locale has changed, we need to re-create the NumberFormat and SimpleDateFormat objects
    if (!isNegNumFmtUsed() || m_iNegNumFmt != ORACLE_NEG_NUM_CONST)   // not a parsed pattern
      m_oNumberInstance   = null;
    if (!isNegCurFmtUsed() || m_iNegCurFmt != ORACLE_NEG_CUR_CONST)
      m_oCurrencyInstance = null;
    m_oCurrencySymbol = null;
    m_oPercentInstance  = null;
    m_oDateInstance     = null;
    // Only values not marked as used follow the new locale; overrides survive a locale change.
    if (isThousandSeparatorUsed() == false)
      m_cThousandSeparator = getDefDecimalFormatSymbols().getGroupingSeparator();

    if (isDecimalSeparatorUsed() == false)
      m_cDecimalSeparator = getDefDecimalFormatSymbols().getDecimalSeparator();

    if (isDecimalDigitUsed() == false)
    {
      // Same clamp as the default constructor, against the new locale's formatter for the current
      // number type.
      if(m_iDecimalDigit > getDefNumberFormatInstance().getMaximumFractionDigits())
        m_iDecimalDigit = getDefNumberFormatInstance().getMaximumFractionDigits();
      if ( m_iDecimalDigit < getDefNumberFormatInstance().getMinimumFractionDigits())
        m_iDecimalDigit = getDefNumberFormatInstance().getMinimumFractionDigits();
    }

    // Without a view, the scale strings stay as they are.
    if (m_view != null)
    {
      if (isScaleDownThousandsUsed() == false)
        m_sScaleDownThousands = m_view.getIntlString("K");

      if (isScaleDownMillionsUsed() == false)
        m_sScaleDownMillions = m_view.getIntlString("M");

      if (isScaleDownBillionsUsed() == false)
        m_sScaleDownBillions = m_view.getIntlString("B");

      if (isScaleDownTrillionsUsed() == false)
        m_sScaleDownTrillions = m_view.getIntlString("T");

      if (isScaleDownQuadrillionsUsed() == false)
        m_sScaleDownQuadrillions = m_view.getIntlString("Q");
    }
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Adds the string for the current scale factor. SCALEFACTOR_NONE has none, so the text comes
   * back unchanged.
   */
  private String appendSFString(String s)
  {
    String s2 = getSFString();
    if (s2 != null)
      s = s + s2;
    return s;
  }

  private NumberFormat getCurrencyInstance()
  {
    // A lazy per-instance copy of the shared locale formatter. Separator and prefix changes made
    // on it never reach the shared cache or other instances.
    if (null == m_oCurrencyInstance)
      m_oCurrencyInstance = (NumberFormat)getDefCurrencyInstance().clone();

    return m_oCurrencyInstance;
  }

  private SimpleDateFormat getDateInstance()
  {
    if (null == m_oDateInstance)
    {
      // Same copy rule. The stored pattern is applied once when the instance is created; later
      // setDateFormat calls apply theirs directly.
      m_oDateInstance = (SimpleDateFormat)getDefDateInstance().clone();
      // if new value is not null, then apply it to the date format.
      String dateFormat = getDateFormat();
      if (dateFormat != null && dateFormat.length() > 0)
        m_oDateInstance.applyPattern(dateFormat);
    }
    return m_oDateInstance;
  }

  private DecimalFormatSymbols getDecimalFormatSymbols()
  {
    return ((DecimalFormat)getNumberFormatInstance()).getDecimalFormatSymbols();
  }

  /**
   * Shared per-locale cache; a null locale means the JVM default. The cached object is returned as
   * is, so anyone changing it must clone it first, as getCurrencyInstance does.
   */
  private NumberFormat getDefCurrencyInstance()
  {
    NumberFormat nf = null;
    Locale loc = getLocale();
    if (loc == null)
      loc = Locale.getDefault();
    Object value = m_hDefCurrencyInstances.get(loc);
    if (value == null)
    {
       nf = NumberFormat.getCurrencyInstance(loc);
       m_hDefCurrencyInstances.put(loc, nf);
    }
    else
    {
       nf = (NumberFormat)value;
    }
    return nf;
  }

  private SimpleDateFormat getDefDateInstance()
  {
    SimpleDateFormat sdf = null;
    Locale loc = getLocale();
    if (loc == null)
      loc = Locale.getDefault();
    Object value = m_hDefDateInstances.get(loc);
    if (value == null)
    {
       // DateFormat.SHORT style. The fallback covers locales whose instance is not a
       // SimpleDateFormat, so the casts in callers hold.
       DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, loc);
       if (df instanceof SimpleDateFormat)
         sdf = (SimpleDateFormat)df;
       else
         sdf = new SimpleDateFormat();
       m_hDefDateInstances.put(loc, sdf);
    }
    else
    {
       sdf = (SimpleDateFormat)value;
    }
    return sdf;
  }

  private DecimalFormatSymbols getDefDecimalFormatSymbols()
  {
    return ((DecimalFormat)getDefNumberFormatInstance()).getDecimalFormatSymbols();
  }

  /**
   * Picks the shared formatter matching the number type. Anything other than currency or percent
   * gets the general one.
   */
  private NumberFormat getDefNumberFormatInstance()
  {
    switch (getNumberType())
    {
      case NUMTYPE_CURRENCY:
        return getDefCurrencyInstance();
      case NUMTYPE_PERCENT:
        return getDefPercentInstance();
      default:
        return getDefNumberInstance();
    }
  }

  private NumberFormat getDefNumberInstance()
  {
    NumberFormat nf = null;
    Locale loc = getLocale();
    if (loc == null)
      loc = Locale.getDefault();
    Object value = m_hDefNumberInstances.get(loc);
    if (value == null)
    {
       nf = NumberFormat.getInstance(loc);
       m_hDefNumberInstances.put(loc, nf);
    }
    else
    {
       nf = (NumberFormat)value;
    }
    return nf;
  }

  private NumberFormat getDefPercentInstance()
  {
    NumberFormat nf = null;
    Locale loc = getLocale();
    if (loc == null)
      loc = Locale.getDefault();
    Object value = m_hDefPercentInstances.get(loc);
    if (value == null)
    {
       nf = NumberFormat.getPercentInstance(loc);
       m_hDefPercentInstances.put(loc, nf);
    }
    else
    {
       nf = (NumberFormat)value;
    }
    return nf;
  }

  private NumberFormat getNumberFormatInstance()
  {
    // Same choice among the per-instance formatters.
    switch (getNumberType())
    {
      case NUMTYPE_CURRENCY:
        return getCurrencyInstance();
      case NUMTYPE_PERCENT:
        return getPercentInstance();
      default:
        return getNumberInstance();
    }
  }

  private NumberFormat getNumberInstance()
  {
    if (null == m_oNumberInstance)
    {
      m_oNumberInstance = (NumberFormat)getDefNumberInstance().clone();
    }
    return m_oNumberInstance;
  }

  private NumberFormat getPercentInstance()
  {
    if (null == m_oPercentInstance)
      m_oPercentInstance = (NumberFormat)getDefPercentInstance().clone();

    return m_oPercentInstance;
  }

  /**
   * Returns a factor of the ScaleValue.
   * @return The ScaleValue
   */
  private long getScaleValue()
  {
    // Thousands gives 10^3, and so on up to 10^15 for quadrillions. SCALEFACTOR_NONE and any other
    // value give 1, so dividing changes nothing. The last two literals need the long suffix
    // because they exceed int range.
    long scaleValue = 1;
    int scaleFactor = getScaleFactor();

    switch (scaleFactor)
    {
      case SCALEFACTOR_THOUSANDS:
        scaleValue = 1000;
        break;
      case SCALEFACTOR_MILLIONS:
        scaleValue = 1000000;
        break;
      case SCALEFACTOR_BILLIONS:
        scaleValue = 1000000000;
        break;
      case SCALEFACTOR_TRILLIONS:
        scaleValue = 1000000000000l;
        break;
      case SCALEFACTOR_QUADRILLIONS:
        scaleValue = 1000000000000000l;
        break;
    }
    return scaleValue;
  }

  /**
   * Returns a scale factor string.
   * @return The ScaleFactor String
   */
  private String getSFString()
  {
    // null for SCALEFACTOR_NONE. Otherwise the configured string for that factor.
    String str = null;
    int scaleFactor = getScaleFactor();

    switch (scaleFactor)
    {
      case SCALEFACTOR_THOUSANDS:
        str = getScaleDownThousands();
        break;
      case SCALEFACTOR_MILLIONS:
        str = getScaleDownMillions();
        break;
      case SCALEFACTOR_BILLIONS:
        str = getScaleDownBillions();
        break;
      case SCALEFACTOR_TRILLIONS:
        str = getScaleDownTrillions();
        break;
      case SCALEFACTOR_QUADRILLIONS:
        str = getScaleDownQuadrillions();
        break;
    }
    return str;
  }

  /**
   * remove a scale factor string from a specified string.
   * @param value The String to remove the scale factor for
   * @return The String without the scale factor
   */
  private String removeSFString(String value)
  {
    String prefix = getSFString();
    if (prefix != null)
    {
      // Cuts at the last occurrence and drops everything after it as well, so "12.5K" becomes
      // "12.5". Text without the string is returned whole.
      int prefixIndex = value.lastIndexOf(prefix);
      if (prefixIndex != -1)
      {
        value = value.substring(0, prefixIndex);
      }
    }
    return value;
  }

  private void setDecimal(NumberFormat nf)
  {
    // When neither part is overridden the formatter keeps the locale's decimal settings.
    if (isDecimalSeparatorUsed() == false && isDecimalDigitUsed() == false)
      return;

    // The else branch zeroes the fraction digits. When a decimal digit override exists, the block
    // below replaces that count, so the zeroing only shows for an empty separator without a digit
    // override.
    if (isDecimalSeparatorUsed() == true && getDecimalSeparator() != EMPTY_CHARACTER)
    {
      // DecimalFormat hands out a copy of its symbols, so the change takes effect only once they
      // are set back.
      DecimalFormatSymbols dfs = ((DecimalFormat)nf).getDecimalFormatSymbols();
      dfs.setDecimalSeparator(getDecimalSeparator());
      dfs.setMonetaryDecimalSeparator(getDecimalSeparator());   // currency formats print this one
      ((DecimalFormat)nf).setDecimalFormatSymbols(dfs);
    }
    else
    {
      nf.setMinimumFractionDigits(0);
      nf.setMaximumFractionDigits(0);
    }

    // Fixes both minimum and maximum, so 2 always prints exactly two fraction digits, padding with
    // zeros.
    if(isDecimalDigitUsed() == true)
    {

        nf.setMinimumFractionDigits(getDecimalDigit());
        nf.setMaximumFractionDigits(getDecimalDigit());

    }
  }

  private String getLocaleCurrencySymbol()
  {
    // determine the current currency symbol, if null, construct it, if not then return it.
    if (null == m_oCurrencySymbol)
    {
      DecimalFormat defCur = (DecimalFormat)getDefCurrencyInstance();
      String posPrefix = defCur.getPositivePrefix();
      posPrefix = posPrefix.trim();     // to determine the symbol, always assume no padding in string
      String posSuffix = defCur.getPositiveSuffix();
      posSuffix = posSuffix.trim();
      if ((posPrefix != null) && (posPrefix.length() > 0))
        m_oCurrencySymbol = posPrefix;
      else if ((posSuffix != null) && (posSuffix.length() > 0))
        m_oCurrencySymbol = posSuffix;
      else    // no prefix, no suffix, just use the configured symbol
      {
        m_oCurrencySymbol = getCurrencySymbol();
      }
    }
    return m_oCurrencySymbol;
  }

  // return the symbol that is current being used:
  // if m_sCurrencySymbol is being used then return that,
  // else return the one used by currency
  private String getCurrentCurrencySymbol()
  {
    // The override wins; otherwise the locale's symbol is used.
    if (isCurrencySymbolUsed() == true)
      return getCurrencySymbol();
    else
      return getLocaleCurrencySymbol();
  }

  // replaces the first occurrence of curSymbol in atStr with newSymbol
  private String replaceSubString(String atStr, String curSymbol, String newSymbol)
  {
    // Replaces only the first occurrence: ("$ ", "$", "EUR") gives "EUR ". Text without curSymbol
    // comes back unchanged.
    int curStrIdx = atStr.indexOf(curSymbol);
    if (curStrIdx < 0)
      return atStr;

    String str1 = new String();
    if (curStrIdx != 0)
      str1 = atStr.substring(0, curStrIdx);

    str1 += newSymbol;

    // The tail is appended only when something follows the match.
    if (curStrIdx + curSymbol.length() < atStr.length())
      str1 += atStr.substring(curStrIdx + curSymbol.length());
    return str1;
  }

  /**
   * Keeps the locale's positive layout and only swaps the locale symbol for the configured one.
   */
  private void setPosCurSymbolPref(DecimalFormat pdf)
  {
    String posPrefix = pdf.getPositivePrefix();
    String posSuffix = pdf.getPositiveSuffix();
    String localCurSymbol = getLocaleCurrencySymbol();
    String symbolToUse = getCurrencySymbol();
    posPrefix = replaceSubString(posPrefix, localCurSymbol, symbolToUse);
    posSuffix = replaceSubString(posSuffix, localCurSymbol, symbolToUse);
    // set prefix back
    pdf.setPositivePrefix(posPrefix);
    pdf.setPositiveSuffix(posSuffix);
  }

  /**
   * Keeps the locale's negative layout and only swaps the locale symbol for the configured one.
   */
  private void setNegCurSymbolPref(DecimalFormat pdf)
  {
    String negPrefix = pdf.getNegativePrefix();
    String negSuffix = pdf.getNegativeSuffix();
    String localCurSymbol = getLocaleCurrencySymbol();
    String symbolToUse = getCurrencySymbol();
    negPrefix = replaceSubString(negPrefix, localCurSymbol, symbolToUse);
    negSuffix = replaceSubString(negSuffix, localCurSymbol, symbolToUse);
    // set prefix back
    pdf.setNegativePrefix(negPrefix);
    pdf.setNegativeSuffix(negSuffix);
  }

  /**
   * Used only for currency. Without a negative layout override, only the symbol is swapped, and
   * only if it is overridden. With one, prefix and suffix are rebuilt from scratch around the
   * current symbol.
   */
  private void setNegCurPrefSuff(NumberFormat nf)
  {
    // if not using Neg Cur format, only the currency symbol may need replacing
    if (isNegCurFmtUsed() == false)
    {
      if (isCurrencySymbolUsed() == true) // check if need to fill in the cus symbol
        setNegCurSymbolPref((DecimalFormat)nf);
      return;
    }

    switch(m_iNegCurFmt)
    {
      case NEG_CURFMT_NEG_CUR_NUM:      //"-CUR NUM"
        ((DecimalFormat)nf).setNegativePrefix("-" + getCurrentCurrencySymbol());
        ((DecimalFormat)nf).setNegativeSuffix("");
        break;
      case NEG_CURFMT_CUR_NEG_NUM:      //"CUR -NUM"
        ((DecimalFormat)nf).setNegativePrefix(getCurrentCurrencySymbol() + "-" );
        ((DecimalFormat)nf).setNegativeSuffix("");
        break;
      case NEG_CURFMT_CUR_NUM_NEG:      //"CUR NUM-"
        ((DecimalFormat)nf).setNegativePrefix(getCurrentCurrencySymbol());
        ((DecimalFormat)nf).setNegativeSuffix("-");
        break;
      case NEG_CURFMT_OP_CUR_NUM_CP:    //"(CUR NUM)"
        ((DecimalFormat)nf).setNegativePrefix("(" + getCurrentCurrencySymbol());
        ((DecimalFormat)nf).setNegativeSuffix(")");
        break;
      case NEG_CURFMT_OP_NUM_CUR_CP:    //"(NUM CUR)"
        ((DecimalFormat)nf).setNegativePrefix("(");
        ((DecimalFormat)nf).setNegativeSuffix(getCurrentCurrencySymbol() + ")");
        break;
      case NEG_CURFMT_NEG_NUM_CUR:      //"-NUM CUR"
        ((DecimalFormat)nf).setNegativePrefix("-");
        ((DecimalFormat)nf).setNegativeSuffix(getCurrentCurrencySymbol());
        break;
      case NEG_CURFMT_NUM_NEG_CUR:      //"NUM -CUR"
        ((DecimalFormat)nf).setNegativeSuffix("-" + getCurrentCurrencySymbol());
        ((DecimalFormat)nf).setNegativePrefix("");
        break;
      case NEG_CURFMT_NUM_CUR_NEG:      //"NUM CUR-"
        ((DecimalFormat)nf).setNegativeSuffix(getCurrentCurrencySymbol() + "-");
        ((DecimalFormat)nf).setNegativePrefix("");
        break;
      case NEG_CURFMT_NEG_NUM_SPAC_CUR: //"-NUM  CUR"
        ((DecimalFormat)nf).setNegativePrefix("-");
        ((DecimalFormat)nf).setNegativeSuffix(" " + getCurrentCurrencySymbol());
        break;
      case NEG_CURFMT_NEG_CUR_SPAC_NUM: //"-CUR  NUM"
        ((DecimalFormat)nf).setNegativePrefix("-" +
            getCurrentCurrencySymbol() + " ");
        ((DecimalFormat)nf).setNegativeSuffix("");
        break;
      case NEG_CURFMT_NUM_SPAC_CUR_NEG: //"NUM  CUR-"
        ((DecimalFormat)nf).setNegativeSuffix(" " +
            getCurrentCurrencySymbol() + "-");
        ((DecimalFormat)nf).setNegativePrefix("");
        break;
      case ORACLE_NEG_CUR_CONST:        // keep the prefix/suffix of the parsed pattern
        break;
      // Reached only by values without a case above. setNegCurFmt already limits values to
      // MIN_NEG_CURFMT..ORACLE_NEG_CUR_CONST.
      default:  // NEG_CUR_NUM
        ((DecimalFormat)nf).setNegativePrefix("-" + getCurrentCurrencySymbol());
        ((DecimalFormat)nf).setNegativeSuffix("");
        break;
    }
  }

  /**
   * Without a negative layout override, the formatter keeps whatever negative prefix and suffix it
   * has.
   */
  private void setNegNumPrefSuff(NumberFormat nf)
  {
    if (isNegNumFmtUsed() == false)
      return;

    switch(m_iNegNumFmt)
    {
      case NEG_NUMFMT_NEG_NUM:          //"-NUM"
        ((DecimalFormat)nf).setNegativePrefix("-");
        ((DecimalFormat)nf).setNegativeSuffix("");
        break;
      case NEG_NUMFMT_NUM_NEG:          //"NUM-"
        ((DecimalFormat)nf).setNegativeSuffix("-");
        ((DecimalFormat)nf).setNegativePrefix("");
        break;
      case NEG_NUMFMT_OP_NUM_CP:        //"(NUM)"
        ((DecimalFormat)nf).setNegativePrefix("(");
        ((DecimalFormat)nf).setNegativeSuffix(")");
        break;
      case ORACLE_NEG_NUM_CONST:        // keep the prefix/suffix of the parsed pattern
        break;
      default:  // NEG_NUMFMT_NUM
        ((DecimalFormat)nf).setNegativePrefix("");
        ((DecimalFormat)nf).setNegativeSuffix("");
        break;
    }
  }

  /**
   * Same shape as the negative case: without a layout override only the symbol may be swapped;
   * with one, prefix and suffix are rebuilt.
   */
  private void setPosCurPrefSuff(NumberFormat nf)
  {
    if (isPosCurFmtUsed() == false)
    {
      if ( isCurrencySymbolUsed() == true)
        setPosCurSymbolPref((DecimalFormat)nf);   // check if need to fill in the cus symbol
      return;
    }

    switch (m_iPosCurFmt)
    {
      case POS_CURFMT_NUM_CUR:      //"NUM CUR"
         ((DecimalFormat)nf).setPositiveSuffix(getCurrentCurrencySymbol());
         ((DecimalFormat)nf).setPositivePrefix("");
         break;
      case POS_CURFMT_NUM_POS_CUR: // "NUM +CUR"
         ((DecimalFormat)nf).setPositivePrefix("");
         ((DecimalFormat)nf).setPositiveSuffix("+" + getCurrentCurrencySymbol());
         break;
      case POS_CURFMT_NUM_CUR_POS: //"NUM CUR+":
         ((DecimalFormat)nf).setPositiveSuffix(getCurrentCurrencySymbol() + "+");
         ((DecimalFormat)nf).setPositivePrefix("");
         break;
      case POS_CURFMT_POS_NUM_CUR: //"+NUM CUR":
         ((DecimalFormat)nf).setPositiveSuffix(getCurrentCurrencySymbol());
         ((DecimalFormat)nf).setPositivePrefix("+");
         break;
      case POS_CURFMT_NUM_SPAC_CUR: // "NUM  CUR":
         ((DecimalFormat)nf).setPositiveSuffix(" " + getCurrentCurrencySymbol());
         ((DecimalFormat)nf).setPositivePrefix("");
         break;
      case POS_CURFMT_NUM_SPAC_CUR_POS: //"NUM  CUR+":
         ((DecimalFormat)nf).setPositiveSuffix(" " +
            getCurrentCurrencySymbol() + "+");
         ((DecimalFormat)nf).setPositivePrefix("");
         break;
      case POS_CURFMT_POS_NUM_SPAC_CUR: //"+NUM  CUR":
         ((DecimalFormat)nf).setPositivePrefix("+");
         ((DecimalFormat)nf).setPositiveSuffix(" " +
          getCurrentCurrencySymbol());
         break;
      // Its position in the middle of the switch does not matter; it applies only when no case
      // label matches.
      default:      // POS_CURFMT_CUR_NUM, "CUR NUM"
         ((DecimalFormat)nf).setPositivePrefix(getCurrentCurrencySymbol());
         ((DecimalFormat)nf).setPositiveSuffix("");
         break;
      case POS_CURFMT_CUR_NUM_POS: // "CUR NUM+"
         ((DecimalFormat)nf).setPositivePrefix(getCurrentCurrencySymbol());
         ((DecimalFormat)nf).setPositiveSuffix("+");
         break;
      case POS_CURFMT_POS_CUR_NUM: //"+CUR NUM"
         ((DecimalFormat)nf).setPositivePrefix( "+" + getCurrentCurrencySymbol());
         ((DecimalFormat)nf).setPositiveSuffix("");
         break;
      case POS_CURFMT_CUR_SPAC_NUM: //"CUR  NUM":
         ((DecimalFormat)nf).setPositivePrefix(getCurrentCurrencySymbol() + " ");
         ((DecimalFormat)nf).setPositiveSuffix("");
         break;
      case POS_CURFMT_POS_CUR_SPAC_NUM: //"+CUR  NUM":
         ((DecimalFormat)nf).setPositivePrefix(
            "+" + getCurrentCurrencySymbol() + " ");
         ((DecimalFormat)nf).setPositiveSuffix("");
         break;
      case ORACLE_POS_CUR_CONST:   // keep the prefix/suffix of the parsed pattern
         break;
    }
  }

  /**
   * Without a positive layout override, the formatter keeps whatever positive prefix and suffix it
   * has.
   */
  private void setPosNumPrefSuff(NumberFormat nf)
  {
    if (isPosNumFmtUsed() == false)
      return;

    switch(m_iPosNumFmt)
    {
      case POS_NUMFMT_POS_NUM:    //"+NUM"
        ((DecimalFormat)nf).setPositivePrefix("+");
        ((DecimalFormat)nf).setPositiveSuffix("");
        break;
      case POS_NUMFMT_NUM_POS:    // "NUM+"
        ((DecimalFormat)nf).setPositiveSuffix("+");
        ((DecimalFormat)nf).setPositivePrefix("");
        break;
      case ORACLE_POS_NUM_CONST:  // keep the prefix/suffix of the parsed pattern
        break;
      default: // POS_NUMFMT_NUM
        ((DecimalFormat)nf).setPositivePrefix("");
        ((DecimalFormat)nf).setPositiveSuffix("");
        break;
    }
  }

  private void setPrefSuff(NumberFormat nf)
  {
    // NUMTYPE_PERCENT matches neither test, so percent formatters keep the prefix and suffix they
    // already have.
    if (m_iNumberType == NUMTYPE_CURRENCY)
    {
       setPosCurPrefSuff(nf);
       setNegCurPrefSuff(nf);
    }

    if (m_iNumberType == NUMTYPE_GENERAL)
    {
       setPosNumPrefSuff(nf);
       setNegNumPrefSuff(nf);
    }
  }


  private void setTSeparator(NumberFormat nf)
  {
    // Nothing changes unless the thousand separator is overridden.
    if (isThousandSeparatorUsed() == false)
      return;

    // EMPTY_CHARACTER turns grouping off. The null character is still stored as the grouping
    // separator, but with grouping off it is never printed.
    if (getThousandSeparator() == EMPTY_CHARACTER)
      nf.setGroupingUsed(false);
    else
      nf.setGroupingUsed(true);

    // DecimalFormat hands out a copy of its symbols, so the change takes effect only once they are
    // set back.
    DecimalFormatSymbols dfs = ((DecimalFormat)nf).getDecimalFormatSymbols();
    dfs.setGroupingSeparator(getThousandSeparator());
    dfs.setMonetaryGroupingSeparator(getThousandSeparator());
    ((DecimalFormat)nf).setDecimalFormatSymbols(dfs);
  }

  //
  // member declarations
  //

  /** The tag name for this element in the XML serialization */
  private static String VIEWFORMAT = "ViewFormat";

  /** Date format string */
  private String m_sDateFormat;


  /** This designates the number type. */
  private int m_iNumberType = DEFAULT_NUM_TYPE;

  /** The thousand separator. */
  private char m_cThousandSeparator;

  /** The decimal separator. */
  private char m_cDecimalSeparator;

  /** This designates the currency symbol. */
  private String m_sCurrencySymbol   = DEFAULT_CURRENCY_SYMBOL;

  /** This designates whether or not to display a leading zero on a decimal
      which is less than 1.*/
    private boolean m_bLeadingZero    = DEFAULT_LEADING_ZERO;

  /** This designates the number of fractional digits. */
  private int m_iDecimalDigit;

  /** This designates the positive number format. */
  private int m_iPosNumFmt     = DEFAULT_POS_NUM_FMT;

  /** This designates the negative number format. */
  private int m_iNegNumFmt     = DEFAULT_NEG_NUM_FMT;

  /** This designates the positive currency format. */
  private int m_iPosCurFmt     = DEFAULT_POS_CUR_FMT;
  /** This designates the negative currency format. */
  private int m_iNegCurFmt     = DEFAULT_NEG_CUR_FMT;


  /** This designates the scalefactor. */
  private int m_iScaleFactor   = DEFAULT_SCALE_FACTOR;

  /** The 'Thousands' scale down string. */
  private String m_sScaleDownThousands     =  DEFAULT_SCALE_DOWN_THOUSANDS_STRING;

  /** The 'Millions' scale down string. */
  private String m_sScaleDownMillions     =  DEFAULT_SCALE_DOWN_MILLIONS_STRING;

  /** The 'Billions' scale down string. */
  private String m_sScaleDownBillions      =  DEFAULT_SCALE_DOWN_BILLIONS_STRING;

  /** The 'Trillions' scale down string. */
  private String m_sScaleDownTrillions     =  DEFAULT_SCALE_DOWN_TRILLIONS_STRING;

  /** The 'Quadrillions' scale down string. */
  private String m_sScaleDownQuadrillions  =  DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;

  /**
   * One bit per overridable field, at the *_BIT indexes. A set bit makes the field an override:
   * merge copies it, setLocale leaves it alone, and the formatting helpers apply it.
   */
  private BitSet m_formatUsedFlags;

  /**
   * Per-instance formatters, created lazily. null means rebuild from the locale on next use, and
   * setLocale nulls all of them.
   */
  private NumberFormat m_oNumberInstance;
  private NumberFormat m_oCurrencyInstance;
  private NumberFormat m_oPercentInstance;
  private SimpleDateFormat m_oDateInstance;
  /**
   * Caches the locale's currency symbol, not the configured one; see getLocaleCurrencySymbol.
   */
  private String m_oCurrencySymbol;

  /**
   * Shared by all instances and keyed by Locale. The shown code never changes the stored
   * formatters in place; per-instance copies are made before any change.
   */
  private static Hashtable m_hDefNumberInstances   = new Hashtable();
  private static Hashtable m_hDefCurrencyInstances = new Hashtable();
  private static Hashtable m_hDefPercentInstances  = new Hashtable();
  private static Hashtable m_hDefDateInstances  = new Hashtable();

  protected ViewFormatCallback m_vfCallback;
  /**
   * False while a bulk change (merge or pattern parsing) runs, so the setters skip the callback.
   */
  protected boolean m_bUseCallback = true;
  protected Dataview m_view;
  private Locale m_locale;

  /**
   * Marks "no separator" for both the thousand and the decimal separator.
   */
  private static final char EMPTY_CHARACTER = '\0';

  //
  // Constants
  //
  public static final int DEFAULT_NUM_TYPE         = 0;     // NUMTYPE_GENERAL
  public static final String DEFAULT_CURRENCY_SYMBOL = "$";
  public static final boolean DEFAULT_LEADING_ZERO    = true;
  public static final int DEFAULT_POS_NUM_FMT      = 0;     // POS_NUMFMT_NUM
  public static final int DEFAULT_NEG_NUM_FMT      = 0;     // NEG_NUMFMT_OP_NUM_CP
  public static final int DEFAULT_POS_CUR_FMT      = 0;     // POS_CURFMT_CUR_NUM
  public static final int DEFAULT_NEG_CUR_FMT      = 0;     // NEG_CURFMT_OP_CUR_NUM_CP
  public static final int DEFAULT_SCALE_FACTOR     = 0;     // SCALEFACTOR_NONE
  public static final String DEFAULT_SCALE_DOWN_THOUSANDS_STRING = "K";
  public static final String DEFAULT_SCALE_DOWN_MILLIONS_STRING  = "M";
  public static final String DEFAULT_SCALE_DOWN_BILLIONS_STRING  = "B";
  public static final String DEFAULT_SCALE_DOWN_TRILLIONS_STRING = "T";
  public static final String DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING  = "Q";
  public static final String DEFAULT_NULL_STRING = "";

  public static final int MIN_DATATYPE = 1;
  public static final int DATATYPE_BOOLEAN = 1;
  public static final int DATATYPE_SHORT   = 2;
  public static final int DATATYPE_INT     = 3;
  public static final int DATATYPE_LONG    = 4;
  public static final int DATATYPE_DOUBLE  = 5;
  public static final int DATATYPE_FLOAT   = 6;
  public static final int DATATYPE_STRING  = 7;
  public static final int DATATYPE_DATE    = 8;
  public static final int MAX_DATATYPE     = 11;

  //
  // Constants for Number Type
  //
  public static final int MIN_NUMTYPE          = 0;
  public static final int NUMTYPE_GENERAL      = 0;
  public static final int NUMTYPE_CURRENCY     = 1;
  public static final int NUMTYPE_PERCENT      = 2;

  protected static final String numtype_general  = "NUMTYPE_GENERAL";
  protected static final String numtype_currency = "NUMTYPE_CURRENCY";
  protected static final String numtype_percent  = "NUMTYPE_PERCENT";

  public static final int MAX_NUMTYPE          = 2;


  //
  // Constants for Positive Numbers
  //
  public static final int MIN_POS_NUMFMT       = 0;
  public static final int POS_NUMFMT_NUM        = 0;
  public static final int POS_NUMFMT_POS_NUM    = 1;
  public static final int POS_NUMFMT_NUM_POS    = 2;
  /**
   * One past the last positive number layout, and the highest value setPosNumFmt accepts. It means
   * "keep the prefix and suffix of the pattern parsed by initWithString".
   */
  public static final int ORACLE_POS_NUM_CONST = 3;

  protected static final String pos_numfmt_num      = "POS_NUMFMT_NUM";
  protected static final String pos_numfmt_pos_num  = "POS_NUMFMT_POS_NUM";
  protected static final String pos_numfmt_num_pos  = "POS_NUMFMT_NUM_POS";
  protected static final String oracle_pos_num_const  = "ORACLE_POS_NUM_CONST";

  public static final int MAX_POS_NUMFMT       = 3;

  //
  // Constants for Negative Numbers
  //
  public static final int MIN_NEG_NUMFMT        = 0;
  public static final int NEG_NUMFMT_OP_NUM_CP        = 0;
  public static final int NEG_NUMFMT_NEG_NUM          = 1;
  public static final int NEG_NUMFMT_NUM_NEG          = 2;
  public static final int NEG_NUMFMT_NUM              = 3;
  /**
   * One past the last negative number layout. Like ORACLE_POS_NUM_CONST, it keeps the parsed
   * prefix and suffix.
   */
  public static final int ORACLE_NEG_NUM_CONST       = 4;

  protected static final String neg_numfmt_op_num_cp   = "NEG_NUMFMT_OP_NUM_CP";
  protected static final String neg_numfmt_neg_num     = "NEG_NUMFMT_NEG_NUM";
  protected static final String neg_numfmt_num_neg     = "NEG_NUMFMT_NUM_NEG";
  protected static final String neg_numfmt_num         = "NEG_NUMFMT_NUM";
  protected static final String oracle_neg_num_const   = "ORACLE_NEG_NUM_CONST";

  public static final int MAX_NEG_NUMFMT        = 4;

  //
  // Constants for Positive Currency Style
  //
  public static final int MIN_POS_CURFMT          = 0;
  public static final int POS_CURFMT_CUR_NUM        = 0;  // default pos format
  public static final int POS_CURFMT_NUM_CUR        = 1;
  public static final int POS_CURFMT_CUR_SPAC_NUM   = 2;
  public static final int POS_CURFMT_NUM_SPAC_CUR   = 3;
  public static final int POS_CURFMT_POS_CUR_NUM    = 4;
  public static final int POS_CURFMT_CUR_NUM_POS    = 5;
  public static final int POS_CURFMT_POS_NUM_CUR    = 6;
  public static final int POS_CURFMT_NUM_POS_CUR    = 7;
  public static final int POS_CURFMT_NUM_CUR_POS    = 8;
  public static final int POS_CURFMT_POS_NUM_SPAC_CUR    = 9;
  public static final int POS_CURFMT_POS_CUR_SPAC_NUM    = 10;
  public static final int POS_CURFMT_NUM_SPAC_CUR_POS    = 11;
  /**
   * One past the last positive currency layout. It keeps the prefix and suffix of the parsed
   * pattern.
   */
  public static final int ORACLE_POS_CUR_CONST     = 12;

  protected static final String pos_curfmt_cur_num       = "POS_CURFMT_CUR_NUM";
  protected static final String pos_curfmt_num_cur       = "POS_CURFMT_NUM_CUR";
  protected static final String pos_curfmt_cur_spac_num  = "POS_CURFMT_CUR_SPAC_NUM";
  protected static final String pos_curfmt_num_spac_cur  = "POS_CURFMT_NUM_SPAC_CUR";
  protected static final String pos_curfmt_cur_num_pos   = "POS_CURFMT_CUR_NUM_POS";
  protected static final String pos_curfmt_pos_num_cur   = "POS_CURFMT_POS_NUM_CUR";
  protected static final String pos_curfmt_num_pos_cur   = "POS_CURFMT_NUM_POS_CUR";
  protected static final String pos_curfmt_pos_cur_num   = "POS_CURFMT_POS_CUR_NUM";
  protected static final String pos_curfmt_num_cur_pos   = "POS_CURFMT_NUM_CUR_POS";
  protected static final String pos_curfmt_pos_num_spac_cur   = "POS_CURFMT_POS_NUM_SPAC_CUR";
  protected static final String pos_curfmt_pos_cur_spac_num   = "POS_CURFMT_POS_CUR_SPAC_NUM";
  protected static final String pos_curfmt_num_spac_cur_pos   = "POS_CURFMT_NUM_SPAC_CUR_POS";

  public static final int MAX_POS_CURFMT          = 12;

  //
  // Constants for Negative Currency Style
  //
  public static final int MIN_NEG_CURFMT          = 0;
  public static final int NEG_CURFMT_OP_CUR_NUM_CP      = 0;
  public static final int NEG_CURFMT_NEG_CUR_NUM        = 1;
  public static final int NEG_CURFMT_CUR_NEG_NUM        = 2;
  public static final int NEG_CURFMT_CUR_NUM_NEG        = 3;
  public static final int NEG_CURFMT_OP_NUM_CUR_CP      = 4;
  public static final int NEG_CURFMT_NEG_NUM_CUR        = 5;
  public static final int NEG_CURFMT_NUM_NEG_CUR        = 6;
  public static final int NEG_CURFMT_NUM_CUR_NEG        = 7;
  public static final int NEG_CURFMT_NEG_NUM_SPAC_CUR   = 8;
  public static final int NEG_CURFMT_NEG_CUR_SPAC_NUM   = 9;
  public static final int NEG_CURFMT_NUM_SPAC_CUR_NEG   = 10;
  /**
   * One past the last negative currency layout. It keeps the prefix and suffix of the parsed
   * pattern.
   */
  public static final int ORACLE_NEG_CUR_CONST    = 11;

  protected static final String neg_curfmt_op_cur_num_cp       = "NEG_CURFMT_OP_CUR_NUM_CP";
  protected static final String neg_curfmt_neg_cur_num  	 =  "NEG_CURFMT_NEG_CUR_NUM";
  protected static final String neg_curfmt_cur_neg_num  	 =  "NEG_CURFMT_CUR_NEG_NUM";
  protected static final String neg_curfmt_cur_num_neg  	 =  "NEG_CURFMT_CUR_NUM_NEG";
  protected static final String neg_curfmt_op_num_cur_cp       = "NEG_CURFMT_OP_NUM_CUR_CP";
  protected static final String neg_curfmt_neg_num_cur  	 =  "NEG_CURFMT_NEG_NUM_CUR";
  protected static final String neg_curfmt_num_neg_cur  	 =  "NEG_CURFMT_NUM_NEG_CUR";
  protected static final String neg_curfmt_num_cur_neg  	 =  "NEG_CURFMT_NUM_CUR_NEG";
  protected static final String neg_curfmt_neg_num_spac_cur    = "NEG_CURFMT_NEG_NUM_SPAC_CUR";
  protected static final String neg_curfmt_neg_cur_spac_num    = "NEG_CURFMT_NEG_CUR_SPAC_NUM";
  protected static final String neg_curfmt_num_spac_cur_neg    = "NEG_CURFMT_NUM_SPAC_CUR_NEG";
  protected static final String oracle_neg_cur_const     = "ORACLE_NEG_CUR_CONST";

  public static final int MAX_NEG_CURFMT          = 11;

  //
  // Constants for ScaleFactor
  //
  public static final int MIN_SCALEFACTOR        = 0;
  public static final int SCALEFACTOR_NONE       = 0;
  public static final int SCALEFACTOR_THOUSANDS  = 1;
  public static final int SCALEFACTOR_MILLIONS   = 2;
  public static final int SCALEFACTOR_BILLIONS   = 3;
  public static final int SCALEFACTOR_TRILLIONS  = 4;
  public static final int SCALEFACTOR_QUADRILLIONS  = 5;

  protected static final String scalefactor_none       	= "SCALEFACTOR_NONE";
  protected static final String scalefactor_thousands  	= "SCALEFACTOR_THOUSANDS";
  protected static final String scalefactor_millions   	= "SCALEFACTOR_MILLIONS";
  protected static final String scalefactor_billions   	= "SCALEFACTOR_BILLIONS";
  protected static final String scalefactor_trillions  	= "SCALEFACTOR_TRILLIONS";
  protected static final String scalefactor_quadrillions = "SCALEFACTOR_QUADRILLIONS";

  public static final int MAX_SCALEFACTOR        = 5;

  //
  // Constants for pattern string
  //
  public static final int OEO_PATTERN_STR = 0;
  public static final int ORACLE_PATTERN_STR = 1;

  //
  // Constants for the usedFlags
  //
  private static final int NUMBER_TYPE_BIT            = 0;
  private static final int THOUSAND_SEPARATOR_BIT     = 1;
  private static final int DECIMAL_SEPARATOR_BIT      = 2;
  private static final int CURRENCY_SYMBOL_BIT        = 3;
  private static final int LEADING_ZERO_BIT           = 4;
  private static final int DECIMAL_DIGIT_BIT          = 5;
  private static final int POS_NUMFMT_BIT             = 6;
  private static final int NEG_NUMFMT_BIT             = 7;
  private static final int POS_CURFMT_BIT             = 8;
  private static final int NEG_CURFMT_BIT             = 9;
  private static final int SCALEFACTOR_BIT            = 10;
  private static final int SCALEDOWN_THOUSANDS_BIT    = 11;
  private static final int SCALEDOWN_MILLIONS_BIT     = 12;
  private static final int SCALEDOWN_BILLIONS_BIT     = 13;
  private static final int SCALEDOWN_TRILLIONS_BIT    = 14;
  private static final int SCALEDOWN_QUADRILLIONS_BIT = 15;
  private static final int DATE_FORMAT_BIT = 16;

  /**
   * One past the highest *_BIT index. A new field needs its own index below this count, and the
   * count raised to match.
   */
  private static final int NUMBER_OF_FORMAT_BITS      = 17;
  /**
   * Never has a bit set. And-ing with it clears every flag, and equality with it means nothing is
   * overridden.
   */
  private static BitSet NoBitsSet = new BitSet(NUMBER_OF_FORMAT_BITS);

  static
  {
    for (int i=0; i<NUMBER_OF_FORMAT_BITS; i++)
      NoBitsSet.clear(i);
  }

  /**
   * Field ids passed to formatChanged. Their numbering differs from the *_BIT indexes, so the two
   * sets must not be interchanged.
   */
  static public final int CURRENCYSYMBOL     = 0;
  static public final int DATEFORMAT         = 1;
  static public final int DECIMALDIGIT       = 2;
  static public final int DECIMALSEPARATOR   = 3;
  static public final int LEADINGZERO        = 4;
  static public final int NEGCURFMT          = 5;
  static public final int NEGNUMFMT          = 6;
  static public final int NUMBERTYPE         = 7;
  static public final int POSCURFMT          = 8;
  static public final int POSNUMFMT          = 9;
  static public final int SCALEDOWNBILLIONS  = 10;
  static public final int SCALEDOWNMILLIONS  = 11;
  static public final int SCALEDOWNQUADRILLIONS   = 12;
  static public final int SCALEDOWNTHOUSANDS = 13;
  static public final int SCALEDOWNTRILLIONS = 14;
  static public final int SCALEFACTOR        = 15;
  static public final int THOUSANDSEPARATOR  = 16;
  protected static final int VIEWFORMAT_END = NUMBER_OF_FORMAT_BITS;

  protected static final String a_numberType           = "numberType";
  protected static final String a_thousandSeparator    = "thousandSeparator";
  protected static final String a_decimalSeparator     = "decimalSeparator";
  protected static final String a_currencySymbol       = "currencySymbol";
  protected static final String a_leadingZero          = "leadingZero";
  protected static final String a_decimalDigit         = "decimalDigit";
  protected static final String a_posNumFmt            = "posNumFmt";
  protected static final String a_negNumFmt            = "negNumFmt";
  protected static final String a_posCurFmt            = "posCurFmt";
  protected static final String a_negCurFmt            = "negCurFmt";
  protected static final String a_scaleFactor          = "scaleFactor";
  protected static final String a_scaleDownThousands   = "scaleDownThousands";
  protected static final String a_scaleDownMillions    = "scaleDownMillions";
  protected static final String a_scaleDownBillions    = "scaleDownBillions";
  protected static final String a_scaleDownTrillions   = "scaleDownTrillions";
  protected static final String a_scaleDownQuadrillions  = "scaleDownQuadrillions";
  protected static final String a_dateFormat           = "dateFormat";

  protected static final String a_numberTypeUsed           = "numberTypeUsed";
  protected static final String a_thousandSeparatorUsed    = "thousandSeparatorUsed";
  protected static final String a_decimalSeparatorUsed     = "decimalSeparatorUsed";
  protected static final String a_currencySymbolUsed       = "currencySymbolUsed";
  protected static final String a_leadingZeroUsed          = "leadingZeroUsed";
  protected static final String a_decimalDigitUsed         = "decimalDigitUsed";
  protected static final String a_posNumFmtUsed            = "posNumFmtUsed";
  protected static final String a_negNumFmtUsed            = "negNumFmtUsed";
  protected static final String a_posCurFmtUsed            = "posCurFmtUsed";
  protected static final String a_negCurFmtUsed            = "negCurFmtUsed";
  protected static final String a_scaleFactorUsed          = "scaleFactorUsed";
  protected static final String a_scaleDownThousandsUsed   = "scaleDownThousandsUsed";
  protected static final String a_scaleDownMillionsUsed    = "scaleDownMillionsUsed";
  protected static final String a_scaleDownBillionsUsed    = "scaleDownBillionsUsed";
  protected static final String a_scaleDownTrillionsUsed   = "scaleDownTrillionsUsed";
  protected static final String a_scaleDownQuadrillionsUsed  = "scaleDownQuadrillionsUsed";
  protected static final String a_dateFormatUsed           = "dateFormatUsed";

  /**
   * Baselines for getXML: with flag false, a value is written only when it differs from these.
   */
  protected static final int numberType         = 0;
  protected static final char thousandSeparator = ',';
  protected static final char decimalSeparator  = '.';
  protected static final boolean leadingZero    = true;
  protected static final String currencySymbol  = DEFAULT_CURRENCY_SYMBOL;
  protected static final int decimalDigit       = 2;
  protected static final int posNumFmt          = 0;
  protected static final int negNumFmt          = 0;
  protected static final int posCurFmt          = 0;
  protected static final int negCurFmt          = 0;
  protected static final int scaleFactor        = 0;
  protected static final String scaleDownThousands = DEFAULT_SCALE_DOWN_THOUSANDS_STRING;
  protected static final String scaleDownMillions  = DEFAULT_SCALE_DOWN_MILLIONS_STRING;
  protected static final String scaleDownBillions  = DEFAULT_SCALE_DOWN_BILLIONS_STRING;
  protected static final String scaleDownTrillions = DEFAULT_SCALE_DOWN_TRILLIONS_STRING;
  protected static final String scaleDownQuadrillions = DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;
  protected static final String sdateFormat    = null;

  protected static final String dateFormat    = null;

  /**
   * Used-flag baselines; with flag false, getXML writes a used flag only when it is true.
   */
  protected static final boolean numberTypeUsed         = false;
  protected static final boolean thousandSeparatorUsed  = false;
  protected static final boolean decimalSeparatorUsed   = false;
  protected static final boolean currencySymbolUsed     = false;
  protected static final boolean leadingZeroUsed        = false;
  protected static final boolean decimalDigitUsed       = false;
  protected static final boolean posNumFmtUsed          = false;
  protected static final boolean negNumFmtUsed          = false;
  protected static final boolean posCurFmtUsed          = false;
  protected static final boolean negCurFmtUsed          = false;
  protected static final boolean scaleFactorUsed        = false;
  protected static final boolean scaleDownThousandsUsed = false;
  protected static final boolean scaleDownMillionsUsed  = false;
  protected static final boolean scaleDownBillionsUsed  = false;
  protected static final boolean scaleDownTrillionsUsed = false;
  protected static final boolean scaleDownQuadrillionsUsed = false;

  protected static final boolean dateFormatUsed     = false;

    public void setXML(ObjectNode elem)
  {
      // Values are read first and used flags afterwards. Every value setter marks its field as
      // used, and the flags read later replace that with what was saved. Missing properties leave
      // fields alone, and unknown enum names are ignored.
      PropertyNode strNumberType = elem.getProperty(a_numberType);
      if (strNumberType!=null)
      {
	  String strValue=strNumberType.getValueAsString();
	  if(strValue.equals(this.numtype_general))setNumberType(NUMTYPE_GENERAL);
	  if(strValue.equals(this.numtype_currency))setNumberType(NUMTYPE_CURRENCY);
	  if(strValue.equals(this.numtype_percent))setNumberType(NUMTYPE_PERCENT);
	} 
	
      PropertyNode strThousandSeparator = (PropertyNode) elem.getProperty(a_thousandSeparator);
      if (strThousandSeparator!=null)
      {
	  // Separators are stored as the integer code of the character.
	  int iValue=strThousandSeparator.getValueAsInteger();
	  setThousandSeparator( (char)iValue );
	  
      }
      PropertyNode strDecimalSeparator = (PropertyNode)elem.getProperty(a_decimalSeparator);
      if (strDecimalSeparator!=null)
	  setDecimalSeparator( (char)strDecimalSeparator.getValueAsInteger() );
      PropertyNode strCurrencySymbol = (PropertyNode)elem.getProperty(a_currencySymbol);
      if (strCurrencySymbol!=null)
	  setCurrencySymbol( strCurrencySymbol.getValueAsString() );
      
      PropertyNode strLeadingZero = (PropertyNode)elem.getProperty(a_leadingZero);
      if (strLeadingZero!=null)
      {
	  setLeadingZero( strLeadingZero.getValueAsBoolean() );
      }
      PropertyNode strDecimalDigit = (PropertyNode)elem.getProperty(a_decimalDigit);
      if (strDecimalDigit!=null)
	  setDecimalDigit(strDecimalDigit.getValueAsInteger());
      
      PropertyNode strPosNumFmt = (PropertyNode)elem.getProperty(a_posNumFmt);
      if (strPosNumFmt!=null)
      {
	  String strValue=strPosNumFmt.getValueAsString();
	  if(strValue.equals(pos_numfmt_num))setPosNumFmt( POS_NUMFMT_NUM);
	  if(strValue.equals(pos_numfmt_pos_num))setPosNumFmt(POS_NUMFMT_POS_NUM);
	  if(strValue.equals(pos_numfmt_num_pos))setPosNumFmt(POS_NUMFMT_NUM_POS);
      }
      PropertyNode strNegNumFmt = (PropertyNode)elem.getProperty(a_negNumFmt);
      if(strNegNumFmt!=null)
      {
	  String strValue=strNegNumFmt.getValueAsString();
	  if(strValue.equals(neg_numfmt_op_num_cp))setNegNumFmt(NEG_NUMFMT_OP_NUM_CP);
	  if(strValue.equals(neg_numfmt_neg_num))setNegNumFmt(NEG_NUMFMT_NEG_NUM);
	  if(strValue.equals(neg_numfmt_num_neg))setNegNumFmt(NEG_NUMFMT_NUM_NEG);
	  if(strValue.equals(neg_numfmt_num))setNegNumFmt(NEG_NUMFMT_NUM);
	  
      }
      PropertyNode strPosCurFmt = (PropertyNode)elem.getProperty(a_posCurFmt);
      if(strPosCurFmt!=null)
      {
	  String strValue=strPosCurFmt.getValueAsString();
	  if(strValue.equals(pos_curfmt_cur_num))setPosCurFmt(POS_CURFMT_CUR_NUM);
	  if(strValue.equals(pos_curfmt_num_cur))setPosCurFmt(POS_CURFMT_NUM_CUR);
	  if(strValue.equals(pos_curfmt_cur_spac_num))setPosCurFmt(POS_CURFMT_CUR_SPAC_NUM);
	  if(strValue.equals(pos_curfmt_num_spac_cur))setPosCurFmt(POS_CURFMT_NUM_SPAC_CUR);
	  if(strValue.equals(pos_curfmt_cur_num_pos))setPosCurFmt(POS_CURFMT_CUR_NUM_POS);
	  if(strValue.equals(pos_curfmt_pos_cur_num))setPosCurFmt(POS_CURFMT_POS_CUR_NUM);
	  if(strValue.equals(pos_curfmt_num_pos_cur))setPosCurFmt(POS_CURFMT_NUM_POS_CUR);
	  if(strValue.equals(pos_curfmt_pos_num_cur))setPosCurFmt(POS_CURFMT_POS_NUM_CUR);
	  if(strValue.equals(pos_curfmt_pos_num_spac_cur))setPosCurFmt(POS_CURFMT_POS_NUM_SPAC_CUR);
	  if(strValue.equals(pos_curfmt_num_cur_pos))setPosCurFmt(POS_CURFMT_NUM_CUR_POS);
	  if(strValue.equals(pos_curfmt_num_spac_cur_pos))setPosCurFmt(POS_CURFMT_NUM_SPAC_CUR_POS);
	  if(strValue.equals(pos_curfmt_pos_cur_spac_num))setPosCurFmt(POS_CURFMT_POS_CUR_SPAC_NUM);
      }
      PropertyNode strNegCurFmt = (PropertyNode)elem.getProperty(a_negCurFmt);
      if (strNegCurFmt!=null)
      {
	  String strValue=strNegCurFmt.getValueAsString();
	  if(strValue.equals(neg_curfmt_op_cur_num_cp))setNegCurFmt(NEG_CURFMT_OP_CUR_NUM_CP);
	  if(strValue.equals(neg_curfmt_neg_cur_num))setNegCurFmt(NEG_CURFMT_NEG_CUR_NUM);
	  if(strValue.equals(neg_curfmt_cur_neg_num))setNegCurFmt(NEG_CURFMT_CUR_NEG_NUM);
	  if(strValue.equals(neg_curfmt_cur_num_neg))setNegCurFmt(NEG_CURFMT_CUR_NUM_NEG);
	  if(strValue.equals(neg_curfmt_neg_num_cur))setNegCurFmt(NEG_CURFMT_NEG_NUM_CUR);
	  if(strValue.equals(neg_curfmt_op_num_cur_cp))setNegCurFmt(NEG_CURFMT_OP_NUM_CUR_CP);
	  if(strValue.equals(neg_curfmt_num_neg_cur))setNegCurFmt(NEG_CURFMT_NUM_NEG_CUR);
	  if(strValue.equals(neg_curfmt_num_cur_neg))setNegCurFmt(NEG_CURFMT_NUM_CUR_NEG);
	  if(strValue.equals(neg_curfmt_neg_num_spac_cur))setNegCurFmt(NEG_CURFMT_NEG_NUM_SPAC_CUR);
	  if(strValue.equals(neg_curfmt_neg_cur_spac_num))setNegCurFmt(NEG_CURFMT_NEG_CUR_SPAC_NUM);
	  if(strValue.equals(neg_curfmt_num_spac_cur_neg))setNegCurFmt(NEG_CURFMT_NUM_SPAC_CUR_NEG);
      }
      PropertyNode strScaleFactor = (PropertyNode)elem.getProperty(a_scaleFactor);
      if(strScaleFactor!=null)
      {
	  String strValue=strScaleFactor.getValueAsString();
	  if(strValue.equals(scalefactor_none))setScaleFactor(SCALEFACTOR_NONE);
	  if(strValue.equals(scalefactor_thousands))setScaleFactor(SCALEFACTOR_THOUSANDS);
	  if(strValue.equals(scalefactor_millions))setScaleFactor(SCALEFACTOR_MILLIONS);
	  if(strValue.equals(scalefactor_billions))setScaleFactor(SCALEFACTOR_BILLIONS);
	  if(strValue.equals(scalefactor_trillions))setScaleFactor(SCALEFACTOR_TRILLIONS);
	  if(strValue.equals(scalefactor_quadrillions))setScaleFactor(SCALEFACTOR_QUADRILLIONS);
      }
      PropertyNode strScaleDownThousands = (PropertyNode)elem.getProperty(a_scaleDownThousands);
      if (strScaleDownThousands!=null)
	  setScaleDownThousands( strScaleDownThousands.getValueAsString() );
      PropertyNode strScaleDownMillions = (PropertyNode)elem.getProperty(a_scaleDownMillions);
      if (strScaleDownMillions!=null)
	  setScaleDownMillions( strScaleDownMillions.getValueAsString() );
      PropertyNode strScaleDownBillions = (PropertyNode)elem.getProperty(a_scaleDownBillions);
      if (strScaleDownBillions!=null)
	  setScaleDownBillions( strScaleDownBillions.getValueAsString() );
      PropertyNode strScaleDownTrillions = (PropertyNode)elem.getProperty(a_scaleDownTrillions);
      if(strScaleDownTrillions!=null)
	  setScaleDownTrillions(strScaleDownTrillions.getValueAsString());
      PropertyNode strScaleDownQuadrillions = (PropertyNode)elem.getProperty(a_scaleDownQuadrillions);
      if(strScaleDownQuadrillions!=null)
	  setScaleDownQuadrillions( strScaleDownQuadrillions.getValueAsString());
      PropertyNode strDateFormat = (PropertyNode)elem.getProperty(a_dateFormat);
      if(strDateFormat!=null)
	  setDateFormat( strDateFormat.getValueAsString() );
      // Saved used flags, applied last so they win over the flags the value setters just turned
      // on.
      PropertyNode strNumberTypeUsed = (PropertyNode)elem.getProperty(a_numberTypeUsed);
      if(strNumberTypeUsed!=null)
	  setNumberTypeUsed(strNumberTypeUsed.getValueAsBoolean());
      PropertyNode strThousandSeparatorUsed = (PropertyNode)elem.getProperty(a_thousandSeparatorUsed);
      if(strThousandSeparatorUsed!=null)
	  setThousandSeparatorUsed(strThousandSeparatorUsed.getValueAsBoolean());
      PropertyNode strDecimalSeparatorUsed = (PropertyNode)elem.getProperty(a_decimalSeparatorUsed);
      if(strDecimalSeparatorUsed!=null)
	  setDecimalSeparatorUsed(strDecimalSeparatorUsed.getValueAsBoolean());
      PropertyNode strCurrencySymbolUsed = (PropertyNode)elem.getProperty(a_currencySymbolUsed);
      if(strCurrencySymbolUsed!=null)
	  setCurrencySymbolUsed(strCurrencySymbolUsed.getValueAsBoolean());
      PropertyNode strLeadingZeroUsed = (PropertyNode)elem.getProperty(a_leadingZeroUsed);
      if(strLeadingZeroUsed!=null)
	  setLeadingZeroUsed(strLeadingZeroUsed.getValueAsBoolean());
      PropertyNode strDecimalDigitUsed = (PropertyNode)elem.getProperty(a_decimalDigitUsed);
      if(strDecimalDigitUsed!=null)
	  setDecimalDigitUsed(strDecimalDigitUsed.getValueAsBoolean());
      PropertyNode strPosNumFmtUsed = (PropertyNode)elem.getProperty(a_posNumFmtUsed);
      if(strPosNumFmtUsed!=null)
	  setPosNumFmtUsed(strPosNumFmtUsed.getValueAsBoolean());
      PropertyNode strNegNumFmtUsed = (PropertyNode)elem.getProperty(a_negNumFmtUsed);
      if(strNegNumFmtUsed!=null)
	  setNegNumFmtUsed(strNegNumFmtUsed.getValueAsBoolean());
      PropertyNode strPosCurFmtUsed = (PropertyNode)elem.getProperty(a_posCurFmtUsed);
      if(strPosCurFmtUsed!=null)
	  setPosCurFmtUsed(strPosCurFmtUsed.getValueAsBoolean());
      PropertyNode strNegCurFmtUsed = (PropertyNode)elem.getProperty(a_negCurFmtUsed);
      if(strNegCurFmtUsed!=null)
	  setNegCurFmtUsed(strNegCurFmtUsed.getValueAsBoolean());
      PropertyNode strScaleFactorUsed = (PropertyNode)elem.getProperty(a_scaleFactorUsed);
      if(strScaleFactorUsed!=null)
	  setScaleFactorUsed(strScaleFactorUsed.getValueAsBoolean());
      PropertyNode strScaleDownThousandsUsed = (PropertyNode)elem.getProperty(a_scaleDownThousandsUsed);
      if(strScaleDownThousandsUsed!=null)
	  setScaleDownThousandsUsed(strScaleDownThousandsUsed.getValueAsBoolean());
      PropertyNode strScaleDownMillionsUsed= (PropertyNode)elem.getProperty(a_scaleDownMillionsUsed);
      if(strScaleDownMillionsUsed!=null)
	  setScaleDownMillionsUsed(strScaleDownMillionsUsed.getValueAsBoolean());
      PropertyNode strScaleDownBillionsUsed= (PropertyNode)elem.getProperty(a_scaleDownBillionsUsed);
      if(strScaleDownBillionsUsed!=null)
	  setScaleDownBillionsUsed(strScaleDownBillionsUsed.getValueAsBoolean());
      PropertyNode strScaleDownTrillionsUsed= (PropertyNode)elem.getProperty(a_scaleDownTrillionsUsed);
      if(strScaleDownTrillionsUsed!=null)
	  setScaleDownTrillionsUsed(strScaleDownTrillionsUsed.getValueAsBoolean());
      PropertyNode strScaleDownQuadrillionsUsed = (PropertyNode)elem.getProperty(a_scaleDownQuadrillionsUsed);
      if(strScaleDownQuadrillionsUsed!=null)
	  setScaleDownQuadrillionsUsed(strScaleDownQuadrillionsUsed.getValueAsBoolean());
      PropertyNode strDateFormatUsed = (PropertyNode)elem.getProperty(a_dateFormatUsed);
      if(strDateFormatUsed!=null)
	  setDateFormatUsed(strDateFormatUsed.getValueAsBoolean());
      return ;
  }
  
  public ObjectNode getXML(boolean flag)
  {
      
      // Set as soon as any property is added. If nothing was written, the method returns null
      // instead of an empty node.
      boolean configSet = false;
      
      ObjectNode node = new ObjectNode(VIEWFORMAT);
      
      // flag true writes every property. false writes only values that differ from the baselines
      // above, plus used flags that are true and the separators' flags when their values are
      // written.
      if (flag || getNumberType() != numberType)
      {
	  int numFmt = getNumberType();
	  
	  if(numFmt==NUMTYPE_GENERAL)
	      node.addProperty(a_numberType,numtype_general);
	  if(numFmt==NUMTYPE_CURRENCY)
	      node.addProperty(a_numberType,numtype_currency);
	  if(numFmt==NUMTYPE_PERCENT)
	      node.addProperty(a_numberType,numtype_percent);
	  
	  configSet = true;
      }
      
      if (flag || getThousandSeparator() != thousandSeparator)
      {
	  node.addProperty(a_thousandSeparator,(getThousandSeparator() ));
	  configSet = true;
      }
      
      if (flag || getDecimalSeparator() != decimalSeparator)
      {
	  node.addProperty(a_decimalSeparator,(getDecimalSeparator() ));
	  configSet = true;
      }
      
      if (flag || !currencySymbol.equals(getCurrencySymbol()))
      {
	  node.addProperty(a_currencySymbol,(getCurrencySymbol()));
	  configSet = true;
      }
      
      if (flag || isLeadingZero() != leadingZero)
      {
	  node.addProperty(a_leadingZero,isLeadingZero());
	  configSet = true;
      }
      
      if (flag || getDecimalDigit() != decimalDigit)
      {
	  node.addProperty(a_decimalDigit,(getDecimalDigit() ));
	  configSet=true;
      }
      
      if (flag || getPosNumFmt() != posNumFmt)
      {
	  int numFmt = getPosNumFmt();
	  if(numFmt==POS_NUMFMT_NUM)node.addProperty(a_posNumFmt,pos_numfmt_num);
	  if(numFmt==POS_NUMFMT_POS_NUM)node.addProperty(a_posNumFmt,pos_numfmt_pos_num);
	  if(numFmt==POS_NUMFMT_NUM_POS)node.addProperty(a_posNumFmt,pos_numfmt_num_pos);
	  configSet = true;
      }
      
      if (flag || getNegNumFmt() != negNumFmt)
      {
	  int numFmt = getNegNumFmt();
	  
	  if(numFmt==NEG_NUMFMT_OP_NUM_CP)
	      node.addProperty(a_negNumFmt,neg_numfmt_op_num_cp);
	  if(numFmt==NEG_NUMFMT_NEG_NUM)
	      node.addProperty(a_negNumFmt,neg_numfmt_neg_num);
	  
	  if(numFmt==NEG_NUMFMT_NUM_NEG)
	      node.addProperty(a_negNumFmt,neg_numfmt_num_neg);
	  if(numFmt==NEG_NUMFMT_NUM)
	      node.addProperty(a_negNumFmt,neg_numfmt_num);
	  configSet = true;
      }
      
      if (flag || getPosCurFmt() != posCurFmt)
      {
	  int numFmt = getPosCurFmt();
	  if(numFmt==POS_CURFMT_CUR_NUM)node.addProperty(a_posCurFmt,pos_curfmt_cur_num);
	  if(numFmt==POS_CURFMT_NUM_CUR)node.addProperty(a_posCurFmt,pos_curfmt_num_cur);
	  if(numFmt==POS_CURFMT_CUR_SPAC_NUM)node.addProperty(a_posCurFmt,pos_curfmt_cur_spac_num);
	  if(numFmt==POS_CURFMT_NUM_SPAC_CUR)node.addProperty(a_posCurFmt,pos_curfmt_num_spac_cur);
	  if(numFmt==POS_CURFMT_CUR_NUM_POS)node.addProperty(a_posCurFmt,pos_curfmt_cur_num_pos);
	  if(numFmt==POS_CURFMT_POS_CUR_NUM)node.addProperty(a_posCurFmt,pos_curfmt_pos_cur_num);
	  if(numFmt==POS_CURFMT_NUM_POS_CUR)node.addProperty(a_posCurFmt,pos_curfmt_num_pos_cur);
	  if(numFmt==POS_CURFMT_POS_NUM_CUR)node.addProperty(a_posCurFmt,pos_curfmt_pos_num_cur);
	  if(numFmt==POS_CURFMT_POS_NUM_SPAC_CUR)node.addProperty(a_posCurFmt,pos_curfmt_pos_num_spac_cur);
	  if(numFmt==POS_CURFMT_NUM_CUR_POS)node.addProperty(a_posCurFmt,pos_curfmt_num_cur_pos);
	  if(numFmt==POS_CURFMT_NUM_SPAC_CUR_POS)node.addProperty(a_posCurFmt,pos_curfmt_num_spac_cur_pos);
	  if(numFmt==POS_CURFMT_POS_CUR_SPAC_NUM)node.addProperty(a_posCurFmt,pos_curfmt_pos_cur_spac_num);
	  configSet = true;
      }
      
      if (flag || getNegCurFmt() != negCurFmt)
      {
	  int numFmt = getNegCurFmt();
	  if(numFmt==NEG_CURFMT_OP_CUR_NUM_CP)node.addProperty(a_negCurFmt,neg_curfmt_op_cur_num_cp);
	  if(numFmt==NEG_CURFMT_NEG_CUR_NUM)node.addProperty(a_negCurFmt,neg_curfmt_neg_cur_num);
	  if(numFmt==NEG_CURFMT_CUR_NEG_NUM)node.addProperty(a_negCurFmt,neg_curfmt_cur_neg_num);
	  if(numFmt==NEG_CURFMT_CUR_NUM_NEG)node.addProperty(a_negCurFmt,neg_curfmt_cur_num_neg);
	  if(numFmt==NEG_CURFMT_OP_NUM_CUR_CP)node.addProperty(a_negCurFmt,neg_curfmt_op_num_cur_cp);
	  if(numFmt==NEG_CURFMT_NEG_NUM_CUR)node.addProperty(a_negCurFmt,neg_curfmt_neg_num_cur);
	  if(numFmt==NEG_CURFMT_NUM_NEG_CUR)node.addProperty(a_negCurFmt,neg_curfmt_num_neg_cur);
	  if(numFmt==NEG_CURFMT_NUM_CUR_NEG)node.addProperty(a_negCurFmt,neg_curfmt_num_cur_neg);
	  if(numFmt==NEG_CURFMT_NEG_NUM_SPAC_CUR)node.addProperty(a_negCurFmt,neg_curfmt_neg_num_spac_cur);
	  if(numFmt==NEG_CURFMT_NEG_CUR_SPAC_NUM)node.addProperty(a_negCurFmt,neg_curfmt_neg_cur_spac_num);
	  if(numFmt==NEG_CURFMT_NUM_SPAC_CUR_NEG)node.addProperty(a_negCurFmt,neg_curfmt_num_spac_cur_neg);
	  configSet = true;
      }
      
      if (flag || getScaleFactor() != scaleFactor)
      {
	  int numFmt = getScaleFactor();
	  if(numFmt==SCALEFACTOR_NONE)node.addProperty(a_scaleFactor,scalefactor_none);
	  if(numFmt==SCALEFACTOR_THOUSANDS)node.addProperty(a_scaleFactor,scalefactor_thousands);
	  if(numFmt==SCALEFACTOR_MILLIONS)node.addProperty(a_scaleFactor,scalefactor_millions);
	  if(numFmt==SCALEFACTOR_BILLIONS)node.addProperty(a_scaleFactor,scalefactor_billions);
	  if(numFmt==SCALEFACTOR_TRILLIONS)node.addProperty(a_scaleFactor,scalefactor_trillions);
	  if(numFmt==SCALEFACTOR_QUADRILLIONS)node.addProperty(a_scaleFactor,scalefactor_quadrillions);
	  configSet = true;
      }
      if (flag || !scaleDownThousands.equals(getScaleDownThousands()))
      {
	  node.addProperty(a_scaleDownThousands,getScaleDownThousands());
	  configSet = true;
      }
      
      if (flag || !scaleDownMillions.equals(getScaleDownMillions()))
      {
	  node.addProperty(a_scaleDownMillions,getScaleDownMillions());
	  configSet = true;
      }
      
      
      if (flag || !scaleDownBillions.equals(getScaleDownBillions()))
      {
	  node.addProperty(a_scaleDownBillions,getScaleDownBillions());
	  configSet = true;
      }
      
      if (flag || !scaleDownTrillions.equals(getScaleDownTrillions()))
      {
	  node.addProperty(a_scaleDownTrillions,getScaleDownTrillions());
	  configSet = true;
      }
      
      if (flag || !scaleDownQuadrillions.equals(getScaleDownQuadrillions()))
      {
	  node.addProperty(a_scaleDownQuadrillions,getScaleDownQuadrillions());
	  configSet = true;
      }
      
      String dataFormat = this.getDateFormat();
      // With flag false, the date pattern is written unless it is null or the empty string.
      if (flag || (dataFormat != null && !dataFormat.equals(new String())) )
      {
	  node.addProperty(a_dateFormat,getDateFormat());
	  configSet = true;
      }
      
      if (flag || this.isNumberTypeUsed())
      {
	  node.addProperty(a_numberTypeUsed,isNumberTypeUsed());
	  
	  configSet = true;
      }
      
      if (flag || isThousandSeparatorUsed() || getThousandSeparator() != thousandSeparator)
      {
	  node.addProperty(a_thousandSeparatorUsed,isThousandSeparatorUsed());
	  
	  configSet = true;
      }
      
      if (flag || isDecimalSeparatorUsed() || getDecimalSeparator() != decimalSeparator)
      {
	  node.addProperty(a_decimalSeparatorUsed,isDecimalSeparatorUsed());
	  configSet = true;
      }
      
      if (flag || isCurrencySymbolUsed())
      {
	  node.addProperty(a_currencySymbolUsed,isCurrencySymbolUsed());
	  configSet = true;
      }
      
      if (flag || isLeadingZeroUsed())
      {
	  node.addProperty(a_leadingZeroUsed,isLeadingZeroUsed());
	  configSet = true;
      }
      
      if (flag || isDecimalDigitUsed())
      {
	  node.addProperty(a_decimalDigitUsed,isDecimalDigitUsed());
	  configSet = true;
      }
      
      if (flag || isPosNumFmtUsed())
      {
	  node.addProperty(a_posNumFmtUsed,isPosNumFmtUsed());
	  configSet = true;
      }
      
      
      if (flag || isNegNumFmtUsed())
      {
	  node.addProperty(a_negNumFmtUsed,isNegNumFmtUsed());
	  
	  configSet = true;
      }
      
      if (flag || isPosCurFmtUsed())
      {
	  node.addProperty(a_posCurFmtUsed,isPosCurFmtUsed());
	  
	  configSet = true;
      }
      
      if (flag || isNegCurFmtUsed())
      {
	  node.addProperty(a_negCurFmtUsed,isNegCurFmtUsed());
	  
	  configSet = true;
      }
      if (flag || isScaleFactorUsed())
      {
	  node.addProperty(a_scaleFactorUsed,isScaleFactorUsed());
	  configSet = true;
      }
      if (flag || isScaleDownThousandsUsed())
      {
	  node.addProperty(a_scaleDownThousandsUsed,isScaleDownThousandsUsed());
	  
	  configSet = true;
      }
      
      if (flag || isScaleDownMillionsUsed())
      {
	  node.addProperty(a_scaleDownMillionsUsed,isScaleDownMillionsUsed());
	  
	  configSet = true;
      }
      if (flag || isScaleDownBillionsUsed())
      {
	  node.addProperty(a_scaleDownBillionsUsed,isScaleDownBillionsUsed());
	  
	  configSet = true;
      }
      
      if (flag || isScaleDownTrillionsUsed())
      {
	  node.addProperty(a_scaleDownTrillionsUsed,isScaleDownTrillionsUsed());
	  
	  configSet = true;
      }
      
      
      if (flag || isScaleDownQuadrillionsUsed())
      {
	  node.addProperty(a_scaleDownQuadrillionsUsed,isScaleDownQuadrillionsUsed());
	  configSet = true;
      }
      
      if (flag || isDateFormatUsed())
      {
	  node.addProperty(a_dateFormatUsed,isDateFormatUsed());
	  configSet = true;
      }
      
      if (configSet)
      {
	  return node;
      }
      else
      {
	  return null;
      }
  }
}
