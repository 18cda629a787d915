/*
 * Builds the controls every axis panel shares and turns the user's edits into property change
 * events. The constructor loads the axis bundle before building anything, because the line row
 * reads its label text from it, and attaches the listeners only once the layout is done. Each
 * handler fires from an m_old field to the new value and then stores the new value, so that field
 * always holds the last value reported; firePropertyChange drops an event whose old and new values
 * are equal, so a subclass must seed these fields from the graph or the first event starts from
 * null or zero.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.Insert;
import oracle.dss.util.gui.ViewTextField;

/**
 * Base of the axis option panels. It builds the rows every axis has: the title (show box, text
 * field, insert button and title font button) and the axis line (width and colour), followed
 * by m_optionsLabel, below which a subclass adds its own rows. The subclass sets the texts of
 * m_showAxis, m_lineLabel, m_optionsLabel and m_fontButton, loads the graph's values into the
 * controls and the m_old fields, and writes them back in apply().
 * <p>
 * While the user edits, the panel reports "AxisTitleVisible", "AxisTitle", "AxisLineWidth" and
 * "AxisLineColor", and forwards the events of every font button it listens to.
 */
public abstract class BaseAxis extends BasePanel implements ItemListener, CaretListener, PropertyChangeListener
{
  /**
   * Set by updateResourceBundle before the constructor reads any text; loading another locale
   * later does not change labels already built.
   */
  protected ResourceBundle rBundle;

  /**
   * Created without text and added last by the constructor, so rows a subclass adds to m_mainPanel
   * land below it.
   */
  protected JLabel m_optionsLabel;
  /**
   * Heading above the line row, created without text.
   */
  protected JLabel m_lineLabel;
  /**
   * Shows the bundle's "Line width" text and takes its mnemonic, which moves focus to the width
   * chooser.
   */
  protected JLabel m_axisLineLabel1;
  protected JCheckBox m_showAxis;
  /**
   * Every caret move reports its current text as "AxisTitle".
   */
  protected ViewTextField m_axisTitle;
  protected Insert m_insert;
  /**
   * The only font button here that offers alignment; others set up through initFontButton have
   * none.
   */
  protected FontButton m_fontButton;
  /**
   * Item events from it report "AxisLineWidth"; its cells are drawn in the chosen line colour.
   */
  protected LineWidth m_lineWidth;
  /**
   * Its "selectedColor" changes report "AxisLineColor".
   */
  protected ColorChoice m_colorButton;

  /**
   * Last font confirmed in the title font dialog; null until a dialog is confirmed.
   */
  protected Font m_font;
  /**
   * Last colour reported as "AxisLineColor", used as the old value of the next event.
   */
  protected Color m_oldAxisColor;
  /**
   * Last title reported as "AxisTitle"; null until a subclass seeds it, so the first caret move
   * then always fires.
   */
  protected String m_oldAxisTitle;
  /**
   * Last width reported as "AxisLineWidth"; zero until a subclass seeds it.
   */
  protected int m_oldLineWidth;

  /**
   * Converts between the title text stored in the graph and the text shown for editing.
   */
  protected Tokens m_token = new Tokens();

  /**
   * Order matters: the bundle is loaded first because the line row needs "Line width" and "Line
   * color", and listeners go on last so nothing set during construction is reported.
   */
  public BaseAxis(UIGraph graph)
  {
    super(graph);
    // getLocale may give null; updateResourceBundle then loads the bundle for the default locale.
    updateResourceBundle(graph.getLocale());
    // The vertical box stacks the title row, the line group and the options heading top to bottom.
    m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));

    m_showAxis = new JCheckBox();
    // The check box text takes the colour of the panel's title label.
    m_showAxis.setForeground(m_label.getForeground());
    m_axisTitle = new ViewTextField(20);
    // No tokens are defined (see Tokens), so the insert list is empty.
    m_insert = new Insert(new String[0]);
    m_fontButton = new FontButton();
    // initFontButton sets the alignment mask to 0; the constructor sets it to 7 right after, for
    // this button only.
    initFontButton(m_fontButton);
    // The title font also sets the title's horizontal alignment.
    m_fontButton.setAlignmentButtonMask(7);
    // The title row holds check box, text field, insert button and font button, with 4-pixel gaps
    // before the two buttons.
    JPanel titleRow = _createRow();
    titleRow.add(m_showAxis);
    titleRow.add(m_axisTitle);
    titleRow.add(Box.createRigidArea(new Dimension(4, 0)));
    titleRow.add(m_insert);
    titleRow.add(Box.createRigidArea(new Dimension(4, 0)));
    titleRow.add(m_fontButton);

    m_lineLabel = new JLabel();
    // The raw value carries '&' before its mnemonic letter: the label shows the text without it
    // and uses that letter as its mnemonic.
    String text = rBundle.getString("Line width");
    m_axisLineLabel1 = new JLabel(StringUtils.stripMnemonic(text));
    m_axisLineLabel1.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    m_lineWidth = new LineWidth();
    // setLabelFor makes the label's mnemonic move focus to the width chooser.
    m_axisLineLabel1.setLabelFor(m_lineWidth);
    text = rBundle.getString("Line color");
    JLabel colorLabel = new JLabel(StringUtils.stripMnemonic(text));
    colorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    m_colorButton = new ColorChoice();
    // Same pairing for the colour label, so its mnemonic focuses the colour button.
    colorLabel.setLabelFor(m_colorButton);
    // Line row: width label, width chooser, an 8-pixel gap, then colour label and colour button.
    JPanel lineRow = _createRow();
    lineRow.add(m_axisLineLabel1);
    lineRow.add(Box.createRigidArea(new Dimension(4, 0)));
    lineRow.add(m_lineWidth);
    lineRow.add(Box.createRigidArea(new Dimension(8, 0)));
    lineRow.add(colorLabel);
    lineRow.add(Box.createRigidArea(new Dimension(4, 0)));
    lineRow.add(m_colorButton);

    m_optionsLabel = new JLabel();

    // Rows keep their preferred height; only their width follows the panel.
    titleRow.setMaximumSize(new Dimension(Short.MAX_VALUE, titleRow.getPreferredSize().height));
    // Measured after all controls are added, so the preferred height fits the tallest one; without
    // the cap a vertical BoxLayout could stretch the rows into spare height.
    lineRow.setMaximumSize(new Dimension(Short.MAX_VALUE, lineRow.getPreferredSize().height));
    m_mainPanel.add(titleRow);
    // 8-pixel gaps separate the title row, the line group and the options heading.
    m_mainPanel.add(Box.createRigidArea(new Dimension(0, 8)));
    m_mainPanel.add(m_lineLabel);
    m_mainPanel.add(lineRow);
    m_mainPanel.add(Box.createRigidArea(new Dimension(0, 8)));
    m_mainPanel.add(m_optionsLabel);
    // BoxLayout lines children up by alignmentX, so the labels are set left like the rows from
    // _createRow; mixed values would offset them.
    m_lineLabel.setAlignmentX(LEFT_ALIGNMENT);
    m_optionsLabel.setAlignmentX(LEFT_ALIGNMENT);

    // The check box and width chooser report through itemStateChanged, the title field through
    // caretUpdate, and both buttons through propertyChange.
    m_showAxis.addItemListener(this);
    m_axisTitle.addCaretListener(this);
    m_fontButton.addPropertyChangeListener(this);
    m_lineWidth.addItemListener(this);
    m_colorButton.addPropertyChangeListener(this);
  }

  /**
   * Without a locale the default locale is used; a locale with no bundle of its own falls back to
   * AxisResources.
   */
  protected void updateResourceBundle(Locale locale)
  {
    if (locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.AxisResources", locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.AxisResources");
  }

  /**
   * Sets up a font button for axis text: bold, italic and underline, no alignment, and the
   * text colour only.
   */
  void initFontButton(FontButton fontButton)
  {
    // The masks are bit sets: 1 | 2 | 4 = 7 turns on all three style buttons.
    fontButton.setStyleButtonMask(1 | 2 | 4);
    fontButton.setAlignmentButtonMask(0);
    fontButton.setColorComponentMask(1);
    // Button text takes the colour of the panel's title label.
    fontButton.setForeground(m_label.getForeground());
  }

  /**
   * The check box is reported on both selection and deselection; the width chooser only on
   * SELECTED, so a change that also delivers a DESELECTED event for the old width is reported
   * once.
   */
  public void itemStateChanged(ItemEvent event)
  {
    boolean selected = (event.getStateChange() == ItemEvent.SELECTED);
    if (event.getSource() == m_showAxis)
    {
      // No m_old field is kept for the check box: the old value is the opposite of the new, e.g.
      // ticking it fires false to true.
      firePropertyChange("AxisTitleVisible", !selected, selected);
    }
    else if (event.getSource() == m_lineWidth && selected)
    {
      int lineWidth = m_lineWidth.getLineWidth();
      // E.g. m_oldLineWidth 1 and a choice of 3 fires 1 to 3 and stores 3; choosing 3 again fires
      // nothing, as equal int values are dropped.
      firePropertyChange("AxisLineWidth", m_oldLineWidth, lineWidth);
      m_oldLineWidth = lineWidth;
    }
  }

  /**
   * Caret events come on each keystroke and on plain cursor moves; a move that leaves the text
   * unchanged fires nothing, since equal strings are dropped.
   */
  public void caretUpdate(CaretEvent event)
  {
    if (event.getSource() == m_axisTitle)
    {
      String title = m_axisTitle.getText();
      firePropertyChange("AxisTitle", m_oldAxisTitle, title);
      m_oldAxisTitle = title;
    }
  }

  /**
   * Colour events are handled here and go no further; any other FontButton event is re-fired from
   * this panel with the same name and values, so listeners see font changes without subscribing to
   * each button. Events from other sources are ignored.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    if (event.getSource() == m_colorButton)
    {
      if ("selectedColor".equals(event.getPropertyName()))
      {
        Color color = m_colorButton.getSelectedColor();
        // The width chooser redraws its samples in the new line colour before the change is
        // reported.
        m_lineWidth.setCellColor(color);
        firePropertyChange("AxisLineColor", m_oldAxisColor, color);
        m_oldAxisColor = color;
      }
      // Other properties of the colour button are not forwarded.
      return;
    }
    // Any FontButton this panel listens to is forwarded, including ones a subclass registers, but
    // only the title button updates the field.
    if (event.getSource() instanceof FontButton)
    {
      // Once the title font dialog is confirmed, the title field shows the chosen font.
      if (event.getSource() == m_fontButton && FontButton.PROPERTY_CANCELLED.equals(event.getPropertyName()) &&
          !((Boolean)event.getNewValue()).booleanValue())
      {
        m_font = m_fontButton.getComponentFont();
        // Only face and style are copied; the field keeps its own point size, so a large title
        // font does not resize the panel.
        m_axisTitle.setFont(new Font(m_font.getName(), m_font.getStyle(), m_axisTitle.getFont().getSize()));
        m_axisTitle.setForeground(m_fontButton.getComponentForeground());
        m_axisTitle.setUnderline(m_fontButton.isUnderlineStyle());
        m_axisTitle.setHorizontalAlignment(m_fontButton.getHorizontalAlignment());
      }
      // Runs for every FontButton event, cancelled or not, including the cancel flag itself.
      firePropertyChange(event.getPropertyName(), event.getOldValue(), event.getNewValue());
    }
  }

  /**
   * The size comes from the bundle, so each locale can set it.
   */
  public Dimension getPreferredSize()
  {
    // A locale bundle with a non-numeric size makes Integer.parseInt throw NumberFormatException;
    // the default bundle gives 420 by 350.
    int width = Integer.parseInt(rBundle.getString("PanelWidth"));
    int height = Integer.parseInt(rBundle.getString("PanelHeight"));
    return new Dimension(width, height);
  }

  public Dimension getMinimumSize()
  {
    // Reports the same size as preferred, read from the bundle on each call.
    return getPreferredSize();
  }

  /**
   * A horizontal box, left aligned so it lines up with the labels in the vertical main panel.
   */
  private JPanel _createRow()
  {
    JPanel row = new JPanel();
    row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
    row.setAlignmentX(LEFT_ALIGNMENT);
    return row;
  }

  /**
   * Converts between an axis title as the graph stores it (with token keys) and as it is shown
   * for editing. The view's insert callback defines the tokens a title may hold; the default
   * callback substitutes none, so both texts are the same.
   */
  protected static class Tokens
  {
    /**
     * Stored text to shown text.
     */
    public String getTokenString(String text)
    {
      // Both methods return their argument, so converting a title one way and back gives the same
      // string.
      return text;
    }

    /**
     * Shown text to stored text.
     */
    public String getKeyString(String text)
    {
      return text;
    }
  }
}
