package oracle.dss.graph;

/**
 * Represent the divider that divides the left and right frame of a split 
 * pie graph.
 */


public class SplitDivider extends BaseGraphComponent {

	/*
 	  * Constructs an empty SplitDivider
	  */
	public SplitDivider(Graph g) {
		super(g);
		m_identObj = m_pfj.getFrameSeparator();
	}

	public boolean selectObject( int serIndex, int groupIndex )
	{
		// The divider is a single object, so the series and group indexes are ignored.
		m_pfj.setSelection( m_identObj );

		if( m_identObj.equals( m_pfj.getSelectionID()) == false )
			return false;

		return true;
	}

}
