// Replacement for the windowing toolkit: a font chooser panel and its dialog.
package oracle.bali.ewt.chooser.font;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import oracle.bali.ewt.chooser.color.ColorChoice;

/**
 * Lets the user choose a font name, size and style (bold 1, italic 2, underline 4), the text
 * and background colours, and the horizontal (left 2, centre 0, right 4) and vertical (top 1,
 * centre 0, bottom 3) alignment, with a preview. Every change, by the user or through a
 * setter, fires the bound properties "fontName", "fontStyle", "fontSize", "fontColor",
 * "fontHorizontalAlignment" and "fontVerticalAlignment".
 * <p>
 * The masks choose the controls shown: style bits as above; alignment bits 0-3 show the
 * horizontal buttons and bits 6-8 the vertical ones; colour bit 1 shows the text colour and
 * bit 2 the background colour.
 */
public class FontPane extends JPanel implements ActionListener, PropertyChangeListener
{
  public FontPane()
  {
    super(new BorderLayout(6, 6));
    setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

    String[] families = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    m_name = new JComboBox();
    for (int i = 0; i < _LOGICAL_NAMES.length; i++)
      m_name.addItem(_LOGICAL_NAMES[i]);
    for (int i = 0; i < families.length; i++)
      m_name.addItem(families[i]);
    m_name.setSelectedItem(m_fontName);
    m_name.addActionListener(this);

    m_size = new JComboBox();
    for (int i = 0; i < _SIZES.length; i++)
      m_size.addItem(Integer.valueOf(_SIZES[i]));
    m_size.setEditable(true);
    m_size.setSelectedItem(Integer.valueOf(m_fontSize));
    m_size.addActionListener(this);

    JPanel fontRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
    fontRow.add(m_name);
    fontRow.add(m_size);

    m_bold = _createToggle("B", null, fontRow);
    m_italic = _createToggle("I", null, fontRow);
    m_underline = _createToggle("U", null, fontRow);

    m_foreground = new ColorChoice();
    m_foreground.setSelectedColor(m_fontColor);
    m_foreground.addPropertyChangeListener(this);
    m_background = new ColorChoice();
    m_background.setSelectedColor(m_fontBackground);
    m_background.addPropertyChangeListener(this);
    m_foregroundLabel = new JLabel("Text:");
    m_backgroundLabel = new JLabel("Background:");
    JPanel colorRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
    colorRow.add(m_foregroundLabel);
    colorRow.add(m_foreground);
    colorRow.add(m_backgroundLabel);
    colorRow.add(m_background);

    m_horizontalRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
    ButtonGroup horizontal = new ButtonGroup();
    m_left = _createToggle("Left", horizontal, m_horizontalRow);
    m_hCenter = _createToggle("Center", horizontal, m_horizontalRow);
    m_right = _createToggle("Right", horizontal, m_horizontalRow);
    m_verticalRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
    ButtonGroup vertical = new ButtonGroup();
    m_top = _createToggle("Top", vertical, m_verticalRow);
    m_vCenter = _createToggle("Middle", vertical, m_verticalRow);
    m_bottom = _createToggle("Bottom", vertical, m_verticalRow);

    // Rows hidden by the masks take no room.
    JPanel controls = new JPanel();
    controls.setLayout(new BoxLayout(controls, BoxLayout.Y_AXIS));
    controls.add(fontRow);
    controls.add(colorRow);
    controls.add(m_horizontalRow);
    controls.add(m_verticalRow);
    add(controls, BorderLayout.NORTH);

    m_preview = new JLabel("AaBbYyZz", SwingConstants.CENTER);
    m_preview.setOpaque(true);
    m_preview.setBorder(BorderFactory.createEtchedBorder());
    m_preview.setPreferredSize(new Dimension(260, 60));
    add(m_preview, BorderLayout.CENTER);

    _updateControls();
  }

  /**
   * Shows the pane in a modal dialog over <code>parent</code>. Returns 0 for OK and 2 when the
   * user cancels or closes the dialog. The last argument is not used by this replacement.
   */
  public static int showDialog(Component parent, FontPane pane, String title, boolean flag)
  {
    int result = JOptionPane.showConfirmDialog(parent, pane, title, JOptionPane.OK_CANCEL_OPTION,
                                               JOptionPane.PLAIN_MESSAGE);
    return (result == JOptionPane.OK_OPTION) ? 0 : 2;
  }

  public void setStyleButtonMask(int mask)
  {
    m_styleMask = mask;
    _updateControls();
  }

  public void setAlignmentButtonMask(int mask)
  {
    m_alignmentMask = mask;
    _updateControls();
  }

  public void setColorComponentMask(int mask)
  {
    m_colorMask = mask;
    _updateControls();
  }

  public void setFontName(String name)
  {
    String old = m_fontName;
    m_fontName = name;
    _updateControls();
    firePropertyChange("fontName", old, name);
  }

  public void setFontStyle(int style)
  {
    int old = m_fontStyle;
    m_fontStyle = style;
    _updateControls();
    firePropertyChange("fontStyle", old, style);
  }

  public int getFontStyle()
  {
    return m_fontStyle;
  }

  public void setFontSize(int size)
  {
    int old = m_fontSize;
    m_fontSize = size;
    _updateControls();
    firePropertyChange("fontSize", old, size);
  }

  public void setFontColor(Color color)
  {
    Color old = m_fontColor;
    m_fontColor = color;
    _updateControls();
    firePropertyChange("fontColor", old, color);
  }

  public Color getFontColor()
  {
    return m_fontColor;
  }

  public void setFontBackgroundColor(Color color)
  {
    m_fontBackground = color;
    _updateControls();
  }

  public Color getFontBackgroundColor()
  {
    return m_fontBackground;
  }

  public void setFontHorizontalAlignment(int alignment)
  {
    int old = m_horizontalAlignment;
    m_horizontalAlignment = alignment;
    _updateControls();
    firePropertyChange("fontHorizontalAlignment", old, alignment);
  }

  public int getFontHorizontalAlignment()
  {
    return m_horizontalAlignment;
  }

  public void setFontVerticalAlignment(int alignment)
  {
    int old = m_verticalAlignment;
    m_verticalAlignment = alignment;
    _updateControls();
    firePropertyChange("fontVerticalAlignment", old, alignment);
  }

  public int getFontVerticalAlignment()
  {
    return m_verticalAlignment;
  }

  /**
   * The chosen font; its style holds the bold and italic bits only.
   */
  public Font getCurrentFont()
  {
    return new Font(m_fontName, m_fontStyle & (Font.BOLD | Font.ITALIC), m_fontSize);
  }

  /**
   * User edits of the name, size, style and alignment controls.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (m_updating)
      return;
    Object source = e.getSource();
    if (source == m_name && m_name.getSelectedItem() != null)
    {
      setFontName((String)m_name.getSelectedItem());
    }
    else if (source == m_size)
    {
      try
      {
        int size = Integer.parseInt(String.valueOf(m_size.getSelectedItem()).trim());
        if (size > 0)
          setFontSize(size);
      }
      catch (NumberFormatException ex)
      {
      }
      _updateControls();
    }
    else if (source == m_bold || source == m_italic || source == m_underline)
    {
      setFontStyle((m_bold.isSelected() ? 1 : 0) | (m_italic.isSelected() ? 2 : 0) |
                   (m_underline.isSelected() ? 4 : 0) | (m_fontStyle & ~7));
    }
    else if (source == m_left || source == m_hCenter || source == m_right)
    {
      setFontHorizontalAlignment(m_left.isSelected() ? 2 : m_right.isSelected() ? 4 : 0);
    }
    else if (source == m_top || source == m_vCenter || source == m_bottom)
    {
      setFontVerticalAlignment(m_top.isSelected() ? 1 : m_bottom.isSelected() ? 3 : 0);
    }
  }

  /**
   * User choices in the two colour buttons.
   */
  public void propertyChange(PropertyChangeEvent e)
  {
    if (m_updating || !"selectedColor".equals(e.getPropertyName()))
      return;
    if (e.getSource() == m_foreground)
      setFontColor(m_foreground.getSelectedColor());
    else if (e.getSource() == m_background)
      setFontBackgroundColor(m_background.getSelectedColor());
  }

  private JToggleButton _createToggle(String text, ButtonGroup group, JPanel row)
  {
    JToggleButton button = new JToggleButton(text);
    if (group != null)
      group.add(button);
    button.addActionListener(this);
    row.add(button);
    return button;
  }

  /**
   * Copies the values into the controls and the preview without firing anything.
   */
  private void _updateControls()
  {
    m_updating = true;
    if (m_fontName != null && ((DefaultComboBoxModel)m_name.getModel()).getIndexOf(m_fontName) < 0)
      m_name.addItem(m_fontName);
    m_name.setSelectedItem(m_fontName);
    m_size.setSelectedItem(Integer.valueOf(m_fontSize));
    m_bold.setSelected((m_fontStyle & 1) != 0);
    m_italic.setSelected((m_fontStyle & 2) != 0);
    m_underline.setSelected((m_fontStyle & 4) != 0);
    m_bold.setVisible((m_styleMask & 1) != 0);
    m_italic.setVisible((m_styleMask & 2) != 0);
    m_underline.setVisible((m_styleMask & 4) != 0);
    m_foreground.setSelectedColor(m_fontColor);
    m_background.setSelectedColor(m_fontBackground);
    m_foregroundLabel.setVisible((m_colorMask & 1) != 0);
    m_foreground.setVisible((m_colorMask & 1) != 0);
    m_backgroundLabel.setVisible((m_colorMask & 2) != 0);
    m_background.setVisible((m_colorMask & 2) != 0);
    (m_horizontalAlignment == 2 ? m_left : m_horizontalAlignment == 4 ? m_right : m_hCenter).setSelected(true);
    (m_verticalAlignment == 1 ? m_top : m_verticalAlignment == 3 ? m_bottom : m_vCenter).setSelected(true);
    m_horizontalRow.setVisible((m_alignmentMask & 0x0F) != 0);
    m_verticalRow.setVisible((m_alignmentMask & 0x1C0) != 0);

    Hashtable attributes = new Hashtable();
    if ((m_fontStyle & 4) != 0)
      attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
    m_preview.setFont(getCurrentFont().deriveFont(attributes));
    m_preview.setForeground(m_fontColor);
    m_preview.setBackground(m_fontBackground);
    m_preview.setHorizontalAlignment(m_horizontalAlignment == 2 ? SwingConstants.LEFT :
                                     m_horizontalAlignment == 4 ? SwingConstants.RIGHT : SwingConstants.CENTER);
    m_preview.setVerticalAlignment(m_verticalAlignment == 1 ? SwingConstants.TOP :
                                   m_verticalAlignment == 3 ? SwingConstants.BOTTOM : SwingConstants.CENTER);
    m_updating = false;
  }

  private String m_fontName = "Dialog";
  private int m_fontStyle = 0;
  private int m_fontSize = 12;
  private Color m_fontColor = Color.black;
  private Color m_fontBackground = Color.white;
  private int m_horizontalAlignment = 0;
  private int m_verticalAlignment = 0;
  private int m_styleMask = 15;
  private int m_alignmentMask = 463;
  private int m_colorMask = 7;
  private boolean m_updating;

  private JComboBox m_name;
  private JComboBox m_size;
  private JToggleButton m_bold, m_italic, m_underline;
  private JToggleButton m_left, m_hCenter, m_right, m_top, m_vCenter, m_bottom;
  private JPanel m_horizontalRow, m_verticalRow;
  private ColorChoice m_foreground, m_background;
  private JLabel m_foregroundLabel, m_backgroundLabel;
  private JLabel m_preview;

  private static final String[] _LOGICAL_NAMES = { "Dialog", "DialogInput", "Monospaced", "SansSerif", "Serif" };
  private static final int[] _SIZES = { 8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72 };
}
