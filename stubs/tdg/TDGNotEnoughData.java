// Stand-in for the chart engine: what data the graph type needs and what it got.
package tdg;

/**
 * Carried by the not-enough-data event: for rows and for columns, whether there are enough,
 * how many are needed and how many there are.
 */
public class TDGNotEnoughData
{
    public boolean bEnoughRowsOfData = true;
    public boolean bEnoughColsOfData = true;
    public int nNumNeededRowsOfData;
    public int nNumActualRowsOfData;
    public int nNumNeededColsOfData;
    public int nNumActualColsOfData;
}
