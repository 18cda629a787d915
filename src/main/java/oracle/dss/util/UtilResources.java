/*
 * Lookups never fail for a missing key or bundle: the key itself comes back as the text.
 */
package oracle.dss.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads strings from resource bundles.
 */
public class UtilResources
{
    /**
     * Returns the string of a key in a bundle, or the key itself when the bundle is null or
     * lacks it.
     */
    public static String getResourceString(String key, ResourceBundle bundle)
    {
        if (bundle == null)
            return key;
        try
        {
            // A value of that key that is not a String still makes getString throw
            // ClassCastException, which is not caught here.
            return bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
            // E.g. a missing "Show legend" returns "Show legend" unchanged.
            return key;
        }
    }
}
