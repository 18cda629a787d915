package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

public class Slice extends BaseDataComponent implements LabelPosition
{
	/**
	 * Creates a Slice for the given pie slice.
	 * 
	 * @param thegraph the graph to which the slice belongs.
	 * @param pieSlice the IdentObj for this piece of the pie data component.
	 */
	public Slice(Graph thegraph, IdentObj pieSlice){
		super(thegraph, pieSlice);
		// Snapshot of the position at construction. Unless isSubset is set, getXML writes the
		// label position only if it has changed since then. The field initializer value 1 is
		// always overwritten here.
		labelPosition = getLabelPosition();
	}
	/**
	 * Returns the pie slice label position.
	 * @return the label position.
	 * @see #setLabelPosition
	 */
    public int getLabelPosition() {
		return m_pfj.getPieFeelerTextDisplay();
	}
	/**
	 * Sets the pie slice label position.
	 * Positions outside the range 0 to 3 are logged and ignored.
     * <P>
	 * @param newPosition the desired label position.
	 */
    public void setLabelPosition( int newPosition ) {
		// Positions 0 to 3 are accepted, including 0.
		if ( newPosition >= 0 && newPosition <=3 )
			m_pfj.setPieFeelerTextDisplay(newPosition );
		else
        	m_graph.getErrorHandler().log("invalid label position", "oracle.dss.graph.Slice", "setLabelPosition(int position)");
	}

	protected String convertLabelPositionToString(int position)
	{
		// Any unknown value is written as LP_OUTSIDE_WITH_FEELER, so it reads back as 1.
		String returnStr = "LP_OUTSIDE_WITH_FEELER";
		switch(position)
		{
			case 0: returnStr = "LP_NONE"; break;
			case 1: returnStr = "LP_OUTSIDE_WITH_FEELER"; break;
			case 2: returnStr = "LP_OUTSIDE_WITHOUT_FEELER"; break;
			case 3: returnStr = "LP_INSIDE"; break;
		}
		return returnStr;
	}
	/**
	 * An unknown name returns -1, which setLabelPosition logs and ignores.
	 */
	protected int convertLabelPositionToInt(String str)
	{
		if(str.equals("LP_NONE"))
			return 0;
		if(str.equals("LP_OUTSIDE_WITH_FEELER"))
			return 1;
		if(str.equals("LP_OUTSIDE_WITHOUT_FEELER"))
			return 2;
		if(str.equals("LP_INSIDE"))
			return 3;
		return -1;
	}
	protected void setXML(ObjectNode slicePropNode)
	{
		PropertyNode propLabelPosition = slicePropNode.getProperty("labelPosition");
		if(propLabelPosition != null)
			this.setLabelPosition(convertLabelPositionToInt(propLabelPosition.getValueAsString()));
	}
	protected ObjectNode getXML(boolean isSubset)
	{	
		
		ObjectNode slice = new ObjectNode("Slice");
		boolean nodeChangeExists = false;

		if( isSubset == true || this.labelPosition != this.getLabelPosition()){
			slice.addProperty("labelPosition",  convertLabelPositionToString(getLabelPosition()));
			nodeChangeExists = true;
		}
		if(nodeChangeExists == true)
			return(slice);
		else
			return(null);
	}

	private int labelPosition = 1;
}
