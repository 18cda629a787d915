// Stand-in for the chart engine: the value kinds each data cell holds.
package tdg;

/**
 * The data items of a cell. Charts of this engine hold one: the general value.
 */
public class DataFormat
{
    public DataFormat(DataItem[] items)
    {
        m_items = items;
    }

    public int getNumDataItems()
    {
        return m_items.length;
    }

    public DataItem getDataItem(int i)
    {
        return m_items[i];
    }

    private DataItem[] m_items;
}
