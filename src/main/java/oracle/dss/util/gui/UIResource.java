/*
 * Supplies the default Insert label strings, keyed by name, for ResourceBundle lookup.
 */
package oracle.dss.util.gui;

import java.util.ListResourceBundle;

/**
 * UI resources for the Insert button
 * 
 */
public class UIResource extends ListResourceBundle
{

   public Object[][] getContents()  
   {
      return resources;
   }
 
   /**
    * Keys match the names Insert picks for its three types.
    */
   static final Object[][] resources = {
      {"Insert", "&Insert"},
      {"Insert-S", "In&sert"},
      {"Insert-R", "Inse&rt"},
   };

}
