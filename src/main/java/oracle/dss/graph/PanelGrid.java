/*
 * Color and visibility setters write to both m_identObj and m_identObj2, while the getters read
 * only m_identObj and rely on the setters keeping the two in step.
 */
package oracle.dss.graph;

import java.awt.Color;

import tdg.draw.IdentObj;

/**
 * Base class for grid components whose setVisible() and
 * setColor() need to set values on both m_identObj and m_identObj2
 *
 */
public abstract class PanelGrid extends BaseGraphComponent implements Visible
{
  /**
   * Not assigned here; a subclass must set it before setColor or setVisible is called.
   */
  protected IdentObj m_identObj2;

  //==================================================================================
  //      constructors

    public PanelGrid (Graph g)
    {
      super(g);
    }

  //==================================================================================
  //      public methods
  //------------------------------------------------------------------------------
    public Color getColor()
    {
	return m_pfj.getBorderColor(m_identObj);
    }
  //---------------------------------------------------------------------------------
    public void setColor(Color newColor)
    {

      // A null color is logged and neither identifier is changed.
      if (newColor == null)
	{
	  m_graph.getErrorHandler().log( "invalid Color value",
					this.getClass().toString(),
					"setColor( Color newColor)");
	  return;
	}

	m_pfj.setBorderColor(m_identObj, newColor);
	m_pfj.setBorderColor(m_identObj2, newColor);

    }
  //------------------------------------------------------------------------------
    public boolean isVisible()
    {
      // Only the first identifier is read.
      return m_pfj.getDisplay(m_identObj);
    }
  //------------------------------------------------------------------------------
    public void setVisible(boolean visible)
    {
      m_pfj.setDisplay(m_identObj, visible);
      m_pfj.setDisplay(m_identObj2, visible);
    }
  //---------------------------------------------------------------------------------
}
