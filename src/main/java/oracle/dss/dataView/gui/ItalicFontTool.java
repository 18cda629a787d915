/*
 * A toggle button that shows and flips the italic bit of the selected component's font.
 * selectedAction stores the component when it implements FontAttribute and presses the button if
 * its font is italic. actionPerformed then rebuilds that font with the same name and size and with
 * the italic bit set or cleared to match the button. The button starts disabled and is disabled
 * again whenever the stored object is cleared.
 */
package oracle.dss.dataView.gui;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.FontAttribute;

/**
 * ItalicFontTool class.
 * 
 */

public class ItalicFontTool extends JToggleButton implements DataviewTool, ActionListener
{

	public ItalicFontTool()
	{
		setMargin( insets0 );
		addActionListener(this);
        setEnabled(false);
		setIcon(makeImage("images/italic.gif"));
	}

	// Once a object has been selected, this method is called
	// so that the buttons can update themselves
	public void selectedAction(ControllerEvent evt, Dataview dv, ToolBar toolbar)
	{
		if (evt == null) return;
		
		// With no component selected, the stored object is dropped and the button is disabled.
		if (evt.getComponentHandle() == null || evt.getComponentHandle().getComponent() == null)
		{	
			m_selectedObject = null;
			setEnabled(false);
			return; 
		}
		else if (evt.getComponentHandle().getComponent() == m_selectedObject) return;
	
		Object obj = evt.getComponentHandle().getComponent();
		if (obj instanceof FontAttribute)
		{
			updateResourceBundle(dv.getLocale());
			setToolTipText(rBundle.getString("ItalicFont"));
			m_selectedObject = obj;
			setEnabled(true);
			// Setting the pressed state from code fires no action event, so the font is not
			// rewritten here.
			if (((FontAttribute)m_selectedObject).getFont().isItalic()) setSelected(true);
			else setSelected(false);
		}
		else 
		{
			setEnabled(false);
			m_selectedObject = null;
		}
	}
	
	// Here so that the actual font changer works
	public void actionPerformed(ActionEvent evt)
	{
		if (evt == null) return;
		if (evt.getSource() == this)
		{
			Font font = ((FontAttribute)m_selectedObject).getFont();
			int style = font.getStyle();
			// Other style bits survive: a BOLD font (1) that is pressed becomes 1 | 2 = 3, bold
			// italic, and releasing the button gives 3 & ~2 = 1 again.
			if (isSelected()) style |= java.awt.Font.ITALIC;
			else style &= ~java.awt.Font.ITALIC;
			((FontAttribute)m_selectedObject).setFont(new Font(font.getName(), style, font.getSize()));
		}
	}

	public void update() {}

	// Adjust this depending on what types of objects you wish this
	// tool to react to
	Object m_selectedObject;

	// Have a special for flat buttons
	private static final java.awt.Insets insets0 = new java.awt.Insets(0,0,0,0);

	/**
	 * Reference class for image loading, resolved once and shared by every instance of this class.
	 */
	static Class toolBarClass;
	private ImageIcon makeImage(String location) {
		
		Class referenceClass = (toolBarClass != null) ? toolBarClass :
							(toolBarClass = classForName("oracle.dss.dataView.gui.ToolBar"));
		return new ImageIcon(ImageUtils.getImageResource(referenceClass, location));
	}

    static Class classForName (String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException ce) {
            throw new NoClassDefFoundError (ce.getMessage ());
        } // end try-catch
    }

    private void updateResourceBundle(Locale loc) {
        if(loc != null)
            rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.ToolBarResources", loc);
        else
            rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.ToolBarResources");
    }
    private ResourceBundle rBundle;
}
