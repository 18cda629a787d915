/*
 * A toolbar panel of three toggle buttons that shows and sets the horizontal alignment of the
 * selected dataview component. selectedAction runs on each selection change. When the component
 * implements HorizontalAlignment, it stores it in m_selectedObject, enables the buttons and
 * presses the one matching its alignment code; otherwise it clears the field and disables them.
 * actionPerformed writes code 2, 0 or 4 to the stored object and re-presses the buttons. Every
 * path that clears m_selectedObject also disables the buttons, so user clicks reach
 * actionPerformed only while a HorizontalAlignment object is stored.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.HorizontalAlignment;

/**
 * HorizontalAlignmentTool class.
 * 
 */

public class HorizontalAlignmentTool extends JPanel implements DataviewTool, ActionListener
{

	public HorizontalAlignmentTool()
	{
		// m_alignLeft already exists from its field initializer, which runs before this body; the
		// center and right buttons are built below.
		m_alignLeft.setMargin(insets0);
		m_alignLeft.setEnabled(false);
		m_alignLeft.addActionListener(this);
		// Equal minimum, maximum and preferred sizes pin each button at 25 by 25 so the layout
		// cannot stretch it.
		m_alignLeft.setMinimumSize(new Dimension(25, 25)) ;	
		m_alignLeft.setMaximumSize(new Dimension(25, 25)) ;	
		m_alignLeft.setPreferredSize(new Dimension(25, 25)) ;
		
		m_alignCenter = new JToggleButton(makeImage("images/center.gif"));
		m_alignCenter.setEnabled(false);
		m_alignCenter.setMargin(insets0);
		m_alignCenter.addActionListener(this);
		m_alignCenter.setMinimumSize(new Dimension(25, 25)) ;	
		m_alignCenter.setMaximumSize(new Dimension(25, 25)) ;	
		m_alignCenter.setPreferredSize(new Dimension(25, 25)) ;
		
		m_alignRight = new JToggleButton(makeImage("images/right.gif"));
		m_alignRight.setEnabled(false);
		m_alignRight.setMargin(insets0);
		m_alignRight.addActionListener(this);
		m_alignRight.setMinimumSize(new Dimension(25, 25)) ;	
		m_alignRight.setMaximumSize(new Dimension(25, 25)) ;	
		m_alignRight.setPreferredSize(new Dimension(25, 25)) ;
		
		add(m_alignLeft);
		add(m_alignCenter);
		add(m_alignRight);
		
		// The panel is pinned at 100 by 35, room for three 25-pixel buttons and the default
		// flow-layout gaps between them.
		setMinimumSize(new Dimension(100, 35)) ;	
		setMaximumSize(new Dimension(100, 35)) ;	
		setPreferredSize(new Dimension(100, 35)) ;
	}
	
	// Once a object has been selected, this method is called
	// so that the buttons can update themselves
	public void selectedAction(ControllerEvent evt, Dataview dv, ToolBar toolbar)
	{
		// A null event leaves the stored object and the button states as they are.
		if (evt == null) return;
		
		// With no component selected, the stored object is forgotten and every button is disabled.
		if (evt.getComponentHandle() == null || evt.getComponentHandle().getComponent() == null)
		{	
			m_selectedObject = null;
			m_alignLeft.setEnabled(false);
			m_alignCenter.setEnabled(false);
			m_alignRight.setEnabled(false);
			return; 
		}
			
		else if (evt.getComponentHandle().getComponent() == m_selectedObject) return;
		// Reselecting the stored component returns above, so button states are recomputed only for
		// a newly selected component.
		Object obj = evt.getComponentHandle().getComponent();
		if (obj instanceof HorizontalAlignment)
		{
			// The bundle is reloaded for each new component so the tooltips follow the dataview's
			// current locale.
			updateResourceBundle(dv.getLocale());
			m_alignLeft.setToolTipText(rBundle.getString("AL_Left"));
			m_alignCenter.setToolTipText(rBundle.getString("AL_Center"));
			m_alignRight.setToolTipText(rBundle.getString("AL_Right"));
			m_selectedObject = obj;
			m_alignLeft.setEnabled(true);
			m_alignCenter.setEnabled(true);
			m_alignRight.setEnabled(true);

			// alignment values: 0 = center, 2 = left, 4 = right
			switch(((HorizontalAlignment)m_selectedObject).getHorizontalAlignment())
			{
			case 2:
				m_alignLeft.setSelected(true);
				m_alignCenter.setSelected(false);
				m_alignRight.setSelected(false);
				break;
			case 0:
				m_alignLeft.setSelected(false);
				m_alignCenter.setSelected(true);
				m_alignRight.setSelected(false);
				break;
			// Any code other than 2 or 0 presses Right; for example, a code of 3 shows the same
			// state as 4.
			default:
				m_alignLeft.setSelected(false);
				m_alignCenter.setSelected(false);
				m_alignRight.setSelected(true);
				break;
			}
		}
		else
		{
			m_alignLeft.setEnabled(false);
			m_alignCenter.setEnabled(false);
			m_alignRight.setEnabled(false);
			m_selectedObject = null;
		}
	}
	
	/**
	 * Nothing to refresh here; button states change only in selectedAction and actionPerformed.
	 */
	public void update() {}

	// Applies the alignment of the pressed button to the selected object
	public void actionPerformed(ActionEvent evt)
	{
		if (evt == null) return;
		
		// The buttons share no ButtonGroup, so each branch sets all three states, which also
		// re-presses a button whose click had just released it.
		if (evt.getSource() == m_alignCenter)
		{
		     ((HorizontalAlignment)m_selectedObject).setHorizontalAlignment(0);
		     m_alignLeft.setSelected(false);
		     m_alignCenter.setSelected(true);
		     m_alignRight.setSelected(false);
		}
		else if (evt.getSource() == m_alignRight)
		{
		     ((HorizontalAlignment)m_selectedObject).setHorizontalAlignment(4);
		     m_alignLeft.setSelected(false);
		     m_alignCenter.setSelected(false);
		     m_alignRight.setSelected(true);
		}
		else if (evt.getSource() == m_alignLeft)
		{
		     ((HorizontalAlignment)m_selectedObject).setHorizontalAlignment(2);
		     m_alignLeft.setSelected(true);
		     m_alignCenter.setSelected(false);
		     m_alignRight.setSelected(false);
		}
	}

	// Adjust this depending on what types of objects you wish this
	// tool to react to
	Object m_selectedObject;

	// Have a special for flat buttons
	private static final java.awt.Insets insets0 = new java.awt.Insets(0,0,0,0);

	// For Tool objects
	protected JToggleButton m_alignLeft = new JToggleButton(makeImage("images/left.gif"));
	protected JToggleButton m_alignCenter;
	protected JToggleButton m_alignRight;


	/**
	 * Shared by all instances of this class, resolved on the first makeImage call and reused after
	 * that.
	 */
	static Class toolBarClass;
	private ImageIcon makeImage(String location) {
		// The ToolBar class is passed as the reference class for loading each image path.
		Class referenceClass = (toolBarClass != null) ? toolBarClass :
			(toolBarClass = classForName("oracle.dss.dataView.gui.ToolBar"));
		return new ImageIcon(ImageUtils.getImageResource(referenceClass, location));
	}
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, an unchecked Error, so
     * makeImage and the field initializer that calls it need no try block.
     */
    static Class classForName (String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException ce) {
            throw new NoClassDefFoundError (ce.getMessage ());
        } // end try-catch
    }

    /**
     * A null locale falls back to the JVM default locale for the bundle lookup.
     */
    private void updateResourceBundle(Locale loc) {
        if(loc != null)
            rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.ToolBarResources", loc);
        else
            rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.ToolBarResources");
    }
    private ResourceBundle rBundle;
}
