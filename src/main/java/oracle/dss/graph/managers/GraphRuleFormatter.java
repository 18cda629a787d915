/*
 * Each public format method builds a default ViewFormat from the magnitude of a value, found by
 * _getPowerOfTen, setting number type, scale factor and decimal digits. It then merges the
 * caller's format, copies its view and locale, and passes the result to ResolutionService with a
 * RuleContext describing the value, so the rule bundles from getBundles can adjust it. The
 * resolved format renders the value. A rule failure, a non-ViewFormat result or a null result
 * falls back to Double.toString.
 */
package oracle.dss.graph.managers;

import oracle.dss.dataView.Model;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.GraphFormatManager;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.RuleContext;
import oracle.dss.rules.RuleException;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.QDR;

/**
 *  Formats graph axis, pie and data values through the rule bundles.
 */
public class GraphRuleFormatter 
  extends RuleManager 
  implements GraphFormatManager 

{
    protected ViewFormat m_viewFormat;

    //-------------------------------------------------------------------------
    // dataSourceChanged
    //-------------------------------------------------------------------------
    public void dataSourceChanged() 
    {
    }
    
    // Returns the decimal exponent of the absolute value (0 for values near zero)
    private int _getPowerOfTen(double dValue)
    {
      int iCount = 0;
      double dAbsValue = (dValue >= 0)? dValue: -dValue;
      // Anything smaller than 1e-15 in size, zero included, counts as exponent 0, which also keeps
      // the multiply loop below from running forever on zero.
      if (dAbsValue < (double) 1e-15) return 0;
      // The exponent is counted by repeated division or multiplication by ten. For 1234 the steps
      // are 123.4, 12.34 and 1.234, so it returns 3. For 0.05 the steps are 0.5 and 5, so it
      // returns -2. Values from 1 up to 10 return 0.
      if (dAbsValue >= (double) 10) {
        while (dAbsValue >= (double) 10) { iCount ++; dAbsValue /= (double) 10; }
        return iCount;
      }
      if (dAbsValue < (double) 1) {
        while (dAbsValue < (double) 1) { iCount --; dAbsValue *= (double) 10; }
        return iCount;
      }
      return iCount;
    }

    //-----------------------------------------------------------------------
    // formatAxisValue
    //-----------------------------------------------------------------------
    public String formatAxisValue( double dValue, ViewFormat viewFormat, 
      double dGetMaxVal, double dGetMinVal, int iComponentType, 
      boolean bIsPercent )
    {
      ViewFormat format = new ViewFormat();
      RuleContext  ctx = new RuleContext();
      ctx.put("NUMBER_VALUE", new Double(dValue));
      ctx.put("COMPONENT_TYPE", new Integer(iComponentType));
      ctx.put("ISPERCENT", new Boolean(bIsPercent));
      // One format serves the whole axis, so the exponent comes from the larger magnitude of the
      // two ends: a max of 500 and a min of -2000 give dMax 2000 and power 3.
      double dMax = dGetMaxVal;
      if (dGetMinVal < (double) 0 && 
          (-dGetMinVal) > dMax) {
        dMax = -dGetMinVal;
      }
      int iPower = _getPowerOfTen(dMax);
      // For percent values, number type 2 is set and the exponent is raised by two, so a range
      // with power -1 is treated as power 1.
      if (bIsPercent) {
        iPower += 2;
        format.setNumberType(2);
      }
      // Small ranges are left unscaled with 1 - iPower decimals. Power 1 (10 to 99) gives 0, power
      // 0 gives 1, and power -2 (0.05) gives 3.
      if (iPower <= 1) {
        format.setScaleFactor(0);
        format.setDecimalDigit(1 - iPower);
      } else if (iPower >= 16) {
        format.setScaleFactor(5);
        format.setDecimalDigit(0);
      } else {
        // Rounds iPower - 1 down to a multiple of three and then drops decimals. Power 3 (1000 to
        // 9999) stays unscaled, powers 4 to 6 map to scale factor 1, powers 7 to 9 map to 2, and
        // so on.
        iPower = ((iPower - 1) / 3)*3;
        switch(iPower)
        {
          case 3: format.setScaleFactor(1); break;
          case 6: format.setScaleFactor(2); break;
          case 9: format.setScaleFactor(3); break;
          case 12: format.setScaleFactor(4); break;
          case 15: format.setScaleFactor(5); break;
          default: format.setScaleFactor(0); break;
        }
        format.setDecimalDigit(0);
      }

      // The computed defaults are in place before the caller's format is merged in. viewFormat
      // must not be null, since its view and locale are read directly afterwards.
      format.merge(viewFormat);
      format.setView(viewFormat.getView());
      format.setLocale(viewFormat.getLocale());

      try 
      {
        // Resolution may hand back another object. A ClassCastException, a RuleException or a null
        // result yields Double.toString of the raw value, for example 25000.0.
        format = (ViewFormat)ResolutionService.resolveRules( ctx, format,
          getBundles() );
      }
      catch( java.lang.ClassCastException e ) 
      { // Rules returned another view...
        return (new Double(dValue)).toString();
      }
      catch( RuleException e ) 
      {
        return (new Double(dValue)).toString();
      }

      if(format == null)
        return (new Double(dValue)).toString();

      return format.DoubleToString(dValue);    

    }

    //-----------------------------------------------------------------------
    // formatPieValue
    //-----------------------------------------------------------------------
    public String formatPieValue( double dValue, 
      ViewFormat viewFormat,
      boolean bIsPercent, 
      QDR qdr, 
      boolean bRtMouse )
    {
      ViewFormat format = new ViewFormat();
      RuleContext ctx = new RuleContext();

      // The pie context has no component type or position. The QDR is added only when one is
      // given.
      ctx.put( "NUMBER_VALUE", new Double(dValue) );
      ctx.put( "ISPERCENT", new Boolean(bIsPercent) );
      if( qdr!= null )
        ctx.put( "QDR", qdr );

      // Unlike the axis, the exponent comes from this single value, taken by absolute size.
      int iPower = _getPowerOfTen(dValue);
      if (bIsPercent) {
        iPower += 2;
        format.setNumberType(2);
      }

      // Up to power 2 the value stays unscaled with 3 - iPower decimals: 5 gives 3, 500 gives 1
      // and 0.05 (power -2) gives 5.
      if (iPower <= 0) {
        format.setScaleFactor(0);
        format.setDecimalDigit(3- iPower);
      } else if (iPower <= 2) {
        format.setScaleFactor(0);
        format.setDecimalDigit(3- iPower);
      } else if (iPower >= 16) {
        // From power 16 on, the scale factor stays at 5, with 2 decimals at power 16, 1 at power
        // 17 and none beyond.
        format.setScaleFactor(5);
        if (iPower - 15 < 3)
          format.setDecimalDigit(3 - (iPower - 15));
        else
          format.setDecimalDigit(0);
      } else {
        // Exponents are grouped by threes as in formatAxisValue, and then 3 - (iPower -
        // iScalePower) decimals are kept. 1234 (power 3) gets scale 0 and 0 decimals, 25000 (power
        // 4) gets scale factor 1 and 2 decimals, and 250000 (power 5) gets 1 decimal.
        int iScalePower = ((iPower - 1) / 3)*3;
        switch(iScalePower)
        {
          case 3: format.setScaleFactor(1); break;
          case 6: format.setScaleFactor(2); break;
          case 9: format.setScaleFactor(3); break;
          case 12: format.setScaleFactor(4); break;
          case 15: format.setScaleFactor(5); break;
          default: format.setScaleFactor(0); break;
        }
        format.setDecimalDigit(3 - (iPower - iScalePower));
      }

      format.merge(viewFormat);
      format.setView(viewFormat.getView());
      format.setLocale(viewFormat.getLocale());

      try 
      {
        format = (ViewFormat)ResolutionService.resolveRules(ctx, format,
          getBundles());
      }
      catch( java.lang.ClassCastException e ) 
      { // Rules returned another view...
        return (new Double(dValue)).toString();
      }
      catch( RuleException e ) 
      {
        return (new Double(dValue)).toString();
      }

      if(format == null)
      {
        return (new Double(dValue)).toString();
      }

      return format.DoubleToString(dValue);    
    }
    
    //-----------------------------------------------------------------------
    // formatDataValue
    //-----------------------------------------------------------------------
    public String formatDataValue( double dValue, ViewFormat viewFormat, 
      int iComponentType, int iSeriesIndex, 
      int iGroupIndex, boolean bIsPercent, QDR qdr,
      boolean bParentIsPercent )
    {
      ViewFormat format = new ViewFormat();
      RuleContext ctx = new RuleContext();
      ctx.put( "NUMBER_VALUE", new Double(dValue) );
      // POSITION wraps the group index first and the series index second, so rules can match one
      // data cell. The component type and the percent flag are stored beside it.
      ctx.put( "POSITION", new DataComponentInfo( iGroupIndex, iSeriesIndex ) );
      ctx.put( "COMPONENT_TYPE", new Integer(iComponentType) );
      ctx.put( "ISPERCENT", new Boolean(bIsPercent) );
      if( qdr!= null )
        ctx.put( "QDR", qdr );

      // The sizing branches below match formatPieValue. A negative value sizes like its positive,
      // so -25000 also gets scale factor 1 and 2 decimals.
      int iPower = _getPowerOfTen(dValue);
      if (bIsPercent) {
        iPower += 2;
        format.setNumberType(2);
      }

      if (iPower <= 0) {
        format.setScaleFactor(0);
        format.setDecimalDigit(3- iPower);
      } else if (iPower <= 2) {
        format.setScaleFactor(0);
        format.setDecimalDigit(3- iPower);
      } else if (iPower >= 16) {
        format.setScaleFactor(5);
        if (iPower - 15 < 3)
          format.setDecimalDigit(3 - (iPower - 15));
        else
          format.setDecimalDigit(0);
      } else {
        int iScalePower = ((iPower - 1) / 3)*3;
        switch(iScalePower)
        {
          case 3: format.setScaleFactor(1); break;
          case 6: format.setScaleFactor(2); break;
          case 9: format.setScaleFactor(3); break;
          case 12: format.setScaleFactor(4); break;
          case 15: format.setScaleFactor(5); break;
          default: format.setScaleFactor(0); break;
        }
        format.setDecimalDigit(3 - (iPower - iScalePower));
      }


      format.merge(viewFormat);
      format.setView(viewFormat.getView());
      format.setLocale(viewFormat.getLocale());

      try 
      {
        // Failure handling is the same as for the other two methods, with the raw Double.toString
        // text as the fallback.
        format = (ViewFormat)ResolutionService.resolveRules( ctx, format,
          getBundles() );
      }
      catch( java.lang.ClassCastException e ) 
      { // Rules returned another view...
        return (new Double(dValue)).toString();
      }
      catch( RuleException e ) 
      {
        return (new Double(dValue)).toString();
      }

      if(format == null)
      {
        return (new Double(dValue)).toString();
      }

      return format.DoubleToString(dValue);    
    }

    public Object formatDataValue(
      Model model, 
      Object value, // value may be a string, date, etc.
      int edgeType, 
      int depthIndex, 
      int[] ids, 
      ViewFormat viewFormat )
    {
      return null;
    }

}
