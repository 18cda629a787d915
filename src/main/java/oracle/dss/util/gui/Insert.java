package oracle.dss.util.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.UtilResources;

/**
 * Insert Button
 * <p>
 * An Insert button provides a mechanism by which users can
 * insert new members into a specific context. Pressing the button
 * causes a pop-up list of possible insertions to appear.
 */
public class Insert extends JComboBox
{
  /**
   * Selects the resource label and mnemonic. Any value other than the three below behaves as
   * DEFAULT_TYPE.
   */
  public static final int DEFAULT_TYPE = 0;
  public static final int S_TYPE = 1;
  public static final int R_TYPE = 2;

  public Insert (Object[] items)
  {
    super(items);

    setBorder(UIManager.getBorder("Button.border"));
    
    // Kept so popup items still render with the look-and-feel renderer, while the closed box shows
    // the Insert label.
    m_origRenderer = getRenderer();
    setRenderer(new CellRenderer(this));
    
    // Every item must be a String, since each one is cast for measuring.
    _setBoxSize(items);    
    // m_type is still 0 here, so this registers the DEFAULT_TYPE mnemonic.
    setType (m_type);
  }
    
  /* 
     Insert has 3 standard types depending on where it is used
     DEFAULT: "&Insert"
     R : "Inse&rt"
     S: "In&sert"
   */
  public void setType (int type)
  {
    // A different type clears every keyboard action of the component. Registering the same
    // keystroke again replaces its earlier binding.
    if (type != m_type)
      resetKeyboardActions();
    m_type=type;

    Listener a = new Listener();

    String resString=null;
    if (m_type == DEFAULT_TYPE) resString="Insert";
    else if (m_type == S_TYPE) resString="Insert-S";
    else if (m_type == R_TYPE) resString="Insert-R";
    else resString="Insert";

    // Bound with Alt for the whole focused window, so Alt plus the mnemonic key opens the popup
    // even when the box lacks focus.
    registerKeyboardAction(a, KeyStroke.getKeyStroke(StringUtils.getMnemonicKeyCode(UtilResources.getResourceString(resString, rBundle)), KeyEvent.ALT_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
  }
  
  private void _setBoxSize(Object[] items)
  {
    // Width starts from the DEFAULT label with its & stripped, whatever the type.
    int _labelLen = getToolkit().getFontMetrics(getFont()).stringWidth(StringUtils.stripMnemonic(UtilResources.getResourceString("Insert", rBundle)));
    int _maxLen = _labelLen;

    // use the widest of the "Insert" label and the items
    for (int i = 0; i < items.length; ++i) {
      String item = (String)items[i];
      int _itemLength = getToolkit().getFontMetrics(getFont()).stringWidth(item);

      // put the new item length if it's longer than the "Insert" label
      if (_maxLen < _itemLength)
        _maxLen = _itemLength;
    }

    // The prototype sizes the closed box on what the renderer shows for it, the label, even
    // without items. That look-and-feel width holds the label, arrow button and borders; longer
    // items widen it.
    setPrototypeDisplayValue("");
    int _componentFullLength = getPreferredSize().width + _maxLen - _labelLen;
    
    // add the height of the button plus its borders
    int _componentFullHeight = 20 + 2 + 4;
    
    // set the minimum and maximum sizes to this.
    setPreferredSize(new Dimension(_componentFullLength, _componentFullHeight));
    // Minimum, preferred and maximum are equal, so layouts keep the box at this fixed size.
    setMinimumSize(getPreferredSize());
    setMaximumSize(getPreferredSize());
  }

  // renders the "Insert" label for the closed combo box and delegates
  // the popup items to the original renderer
  static class CellRenderer extends JLabel implements ListCellRenderer
  {
    public CellRenderer(Insert insert)
    {
      this.insert = insert;
      
      setOpaque(true);
    }

    public Component getListCellRendererComponent (JList list, Object value, 
                              int index, boolean isSelected, boolean cellHasFocus)
    {
      // index -1 means the combo box itself, not an item in the popup
      if(index == -1)
      {
        String _label;
        {
          // The label is looked up on each paint, so a type change shows without a new renderer.
          String _resString = null;
          if (insert.m_type == DEFAULT_TYPE) _resString="Insert";
          else if (insert.m_type == S_TYPE) _resString="Insert-S";
          else if (insert.m_type == R_TYPE) _resString="Insert-R";
          else _resString="Insert";
          _label=UtilResources.getResourceString(_resString, rBundle);
        }
        setText(StringUtils.stripMnemonic(_label));
        setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(_label));
        return this;
      }
      return insert.m_origRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }
    
    private Insert insert;
  }

  // opens the popup when the mnemonic key is pressed
  class Listener implements ActionListener
  {
    public void actionPerformed(ActionEvent actionevent)
    {
      requestFocus();
      // Focus is requested before the popup opens.
      showPopup();
    }
  }

  protected ListCellRenderer m_origRenderer;
  
  /**
   * Loaded once, for the default locale, when the class loads.
   */
  private static ResourceBundle rBundle = ResourceBundle.getBundle ("oracle.dss.util.gui.UIResource");

  private int m_type;
}
