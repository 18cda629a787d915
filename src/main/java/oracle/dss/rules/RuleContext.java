/*
 * Holds the facts in a Hashtable by key for rule conditions to read; put replaces an earlier fact
 * with the same key.
 */
package oracle.dss.rules;

import java.util.Hashtable;

/**
 * The facts that the conditions of rules test, by key: "NUMBER_VALUE", "STRING_VALUE",
 * "DATE_VALUE", "COMPONENT_TYPE", "ISPERCENT", "POSITION", "QDR".
 */
public class RuleContext
{
    public RuleContext()
    {
    }

    public void put(String key, Object value)
    {
        // Hashtable throws NullPointerException on a null key or value, so an absent fact must be
        // left out, not put as null.
        m_facts.put(key, value);
    }

    /**
     * Returns the fact of a key, or null.
     */
    public Object get(String key)
    {
        return m_facts.get(key);
    }

    private Hashtable m_facts = new Hashtable();
}
