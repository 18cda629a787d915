package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.FontAttribute;

/**
 * FontSizeTool class.
 * 
 */

public class FontSizeTool extends JComboBox implements DataviewTool, ActionListener
{

	public FontSizeTool()
	{
		// Adds all 16 entries of _SIZES as Integer items, so the Number check in actionPerformed
		// holds for every choice.
		for (int i = 0; i < 16; ++i) addItem(_SIZES[i]);
		
		// Stays disabled until selectedAction sees a FontAttribute.
		setEnabled(false);	
		
		setMinimumSize(new Dimension(45, 25)) ;	
		setMaximumSize(new Dimension(45, 25)) ;	
		setPreferredSize(new Dimension(45, 25)) ;	
			
		addActionListener(this);
	}

	// Once a object has been selected, this method is called
	// so that the buttons can update themselves
	public void selectedAction(ControllerEvent evt, Dataview dv, ToolBar toolbar)
	{
		if (evt == null) return;
		
		// With no component, forget the object and disable. Reselecting the same object leaves the
		// list as it is.
		if (evt.getComponentHandle() == null || evt.getComponentHandle().getComponent() == null)
		{	
			m_selectedObject = null;
			setEnabled(false);
			return; 
		}
		else if (evt.getComponentHandle().getComponent() == m_selectedObject) return;
	
		// The setSelectedIndex calls below fire action events. Clearing m_flag keeps
		// actionPerformed from writing those sizes back to the font.
		m_flag = false;
		Object obj = evt.getComponentHandle().getComponent();
		if (obj instanceof FontAttribute)
		{
			// dv must be non-null on this path.
			updateResourceBundle(dv.getLocale());
			setToolTipText(rBundle.getString("FontSize"));
			m_selectedObject = obj;
			setEnabled(true);

			int size = ((FontAttribute)m_selectedObject).getFont().getSize();
			int minFont = ((Number)_SIZES[0]).intValue();
			int maxFont = ((Number)_SIZES[_SIZES.length-1]).intValue();

			// set a default value if font is out of the range
			if( size < minFont || size > maxFont )
			{
				// Index 4 is 12. This default only sticks for sizes under 8, where the loop below
				// never runs; above 72 the loop ends on 72. For example, 13 selects 12, 5 selects
				// 12 and 100 selects 72.
				setSelectedIndex(4);
			}
			
			// select the largest listed size not above the font's size
			// put a limit for the search
			for (int i = 0; i < 16 && ((Number)_SIZES[i]).intValue() <= size; ++i) 
			{
				setSelectedIndex(i);
			}
			
		}
		else
		{
			setEnabled(false);
			m_selectedObject = null;
		}
		
		m_flag = true;
	}

	// Here so that the actual font changer works
	public void actionPerformed(ActionEvent evt)
	{
		// Ignores events fired while selectedAction is syncing the list to the font.
		if (!m_flag) return;
		if (evt == null) return;	
		if (evt.getSource() != this) return;

		Object obj = getSelectedItem();
		if (obj instanceof Number)
		{
			// Keeps the font's name and style and replaces only the size. The combo is enabled
			// only while m_selectedObject holds a FontAttribute.
			Font font = ((FontAttribute)m_selectedObject).getFont();
			((FontAttribute)m_selectedObject).setFont(new Font(font.getName(), font.getStyle(),((Number)obj).intValue()));
		}
	}

    /**
     * A null locale falls back to the default locale.
     */
    private void updateResourceBundle(Locale loc) {
        if(loc != null)
            rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.ToolBarResources", loc);
        else
            rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.ToolBarResources");
    }

	public void update() {}

	// Adjust this depending on what types of objects you wish this
	// tool to react to
	Object m_selectedObject;

	// flag to prevent processing the events fired while changing font size
	// due to the font selection changes
	boolean m_flag = true;

	// Have a special for flat buttons
	private static final java.awt.Insets insets0 = new java.awt.Insets(0,0,0,0);

	// Constants for the sizes
	private static final Object[] _SIZES = new Object[] {
		new Integer(8), new Integer(9),  new Integer(10), new Integer(11),  
		new Integer(12), new Integer(14), new Integer(16), new Integer(18), 
		new Integer(20), new Integer(22), new Integer(24), new Integer(26), 
		new Integer(28), new Integer(36), new Integer(48), new Integer(72)
	};
	
	static Class toolBarClass;
	private ImageIcon makeImage(String location) {
		
		Class referenceClass = (toolBarClass != null) ? toolBarClass :
							(toolBarClass = classForName("oracle.dss.dataView.gui.ToolBar"));
		return new ImageIcon(ImageUtils.getImageResource(referenceClass, location));
	}

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so callers need no try
     * block.
     */
    static Class classForName (String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException ce) {
            throw new NoClassDefFoundError (ce.getMessage ());
        } // end try-catch
    }


	private ResourceBundle rBundle;
}
