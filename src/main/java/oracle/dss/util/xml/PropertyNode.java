/*
 * Keeps a name and its raw text; m_name and m_value are read directly by the reader and writer in
 * this package. The typed getters trim and parse on every call, so " 12 " reads as 12.
 */
package oracle.dss.util.xml;

/**
 * A named value of a node. The value is kept as text and converted on reading.
 */
public class PropertyNode
{
    public PropertyNode(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    public String getValueAsString()
    {
        return m_value;
    }

    public int getValueAsInteger()
    {
        // Text that does not parse throws NumberFormatException; Double.valueOf does the same.
        return Integer.parseInt(m_value.trim());
    }

    public double getValueAsDouble()
    {
        return Double.valueOf(m_value.trim()).doubleValue();
    }

    public boolean getValueAsBoolean()
    {
        // Any text other than "true", in any letter case, gives false rather than an error.
        return Boolean.valueOf(m_value.trim()).booleanValue();
    }

    String m_name;
    String m_value;
}
