/*
 * Draws the feeler line of a pie slice and lets a single slice, chosen by series and group, be
 * selected.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

public class PieFeeler extends BaseGraphComponent
{
  public PieFeeler (Graph g)
  {
    super(g);
    m_identObj = m_pfj.getPieFeelerLine();
  }

  public boolean selectObject( int seriesIndex, int groupIndex )
  {
       /*
        *  set the Selection
        */
        if(seriesIndex >= 0 && groupIndex >= 0)
	{
		// This local refers to the same object as the field, so the series and group IDs set next
		// stay on m_identObj after the call.
		IdentObj m_identObj = this.m_identObj;
		m_identObj.setSeriesID( seriesIndex );
		m_identObj.setGroupID( groupIndex );

		m_pfj.setSelection( m_identObj );
	        if( m_identObj.equals(m_pfj.getSelectionID()) )
		    return true;
        }
        return false;
  }
}
