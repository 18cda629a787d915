/*
 * Builds an axis-scale options panel on top of BaseAxis for one of three graph axes, chosen by the
 * component ID: 37 edits the X1 axis, 42 the Y1 axis and 47 the Y2 axis. The constructor lays out
 * minimum, maximum and increment rows, each a locale-filtered number field with an Automatic check
 * box, plus a row with a logarithmic-scale box, a base choice and a tick-label font button. It
 * then calls _init to copy the graph's current settings into the controls. While the user edits,
 * caretUpdate and itemStateChanged fire property changes named like the PROPERTY_ constants, using
 * the m_old fields as the previous values. apply writes every control back to the chosen axis, its
 * title and its tick label.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.bali.ewt.util.StringUtils;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.gui.FontButton;

/**
 * Holds one axis's scale controls. m_componentID fixes which axis _init reads and apply writes for
 * the life of the panel, so setGraph can change the graph but not the axis.
 */
public class ValueAxis extends BaseAxis
{
  /**
   * Number fields for the axis bounds and tick step. Each formats in the graph's locale and
   * refuses keystrokes that would leave text the locale cannot parse.
   */
  protected DoubleTextField m_minimumField;
  protected DoubleTextField m_maximumField;
  protected DoubleTextField m_incrementField;
  
  /**
   * Automatic check boxes. Checking one disables its number field in itemStateChanged, and apply
   * passes its state to the axis as the auto-scale flag.
   */
  protected JCheckBox m_minimumBox;
  protected JCheckBox m_maximumBox;
  protected JCheckBox m_incrementBox;
  /**
   * Checking this box enables m_logChoice and m_base, and unchecking it disables them.
   */
  protected JCheckBox m_logarithmicBox;
  protected FontButton m_scaleFontButton;
  /**
   * Its entries are in the order base 2, natural log, base 10. itemStateChanged maps an index to a
   * base, and _setLogChoiceIndex maps a base back to an index.
   */
  protected JComboBox m_logChoice;
  protected JLabel m_base;
  /**
   * Set once in the constructor. Only 37, 42 and 47 have cases in _init and apply, for the X1, Y1
   * and Y2 axes. Any other value leaves the controls at their defaults and makes apply write
   * nothing.
   */
  protected int m_componentID;
  /**
   * The last values reported as the old side of the AxisMinValue, AxisMaxValue and
   * AxisMajorTickStep events; caretUpdate replaces each one after firing. Only the X1 case of
   * _init loads them from the graph; otherwise they start at 0.0.
   */
  protected double m_oldMinimum;
  protected double m_oldMaximum;
  protected double m_oldIncrement;
  /**
   * m_oldLogBase is the old side of AxisLogarithmicBase events. m_currentLogBase is the base apply
   * writes, and it can hold a value not in the combo, such as 5, when _init loaded it from the
   * graph.
   */
  protected double m_oldLogBase;
  protected double m_currentLogBase;
  /**
   * Only stored and returned by the help accessors; nothing else in this class reads it.
   */
  protected boolean m_bHelpEnabled;
  /**
   * These are the property names this panel fires. The firePropertyChange calls below spell the
   * same strings out as literals, so renaming a constant here also means changing its literal.
   */
  public static final String PROPERTY_AXIS_MAX_VALUE = "AxisMaxValue";
  public static final String PROPERTY_AXIS_MIN_VALUE = "AxisMinValue";
  public static final String PROPERTY_AXIS_MAJOR_TICK_STEP = "AxisMajorTickStep";
  public static final String PROPERTY_AXIS_AUTO_MAX = "AxisAutoMax";
  public static final String PROPERTY_AXIS_AUTO_MIN = "AxisAutoMin";
  public static final String PROPERTY_AXIS_AUTO_TICK_STEP = "AxisAutoTickStep";
  public static final String PROPERTY_AXIS_LOG_SCALE = "AxisLogScale";
  public static final String PROPERTY_AXIS_LOG_BASE = "AxisLogarithmicBase";
  
  /**
   * Number field that formats with at least two fraction digits and no grouping. Its document
   * filters typing through NumberLocaleDocument.
   */
  private static class DoubleTextField
    extends JTextField
  {
    private ValueAxis owner;
    DecimalFormat m_format;
    
    /**
     * Up to 340 fraction digits keeps setNumber from rounding small values: 0.000123 stays
     * 0.000123 rather than becoming 0.00. Grouping is off so setNumber never writes separators
     * that the document filter would refuse. For example, 1234.5 becomes "1234.50" rather than a
     * grouped form that would fail the parse.
     */
    public DoubleTextField(ValueAxis axis, Locale locale)
    {
      this.owner = axis;
      this.m_format = ((DecimalFormat)NumberFormat.getInstance(locale));
      this.m_format.setMinimumFractionDigits(2);
      this.m_format.setMaximumFractionDigits(340);
      this.m_format.setGroupingUsed(false);
      // Replacing the default document means every later setText, including setNumber, passes
      // through the same insert filter as typing.
      setDocument(new NumberLocaleDocument(axis, this, locale));
    }
    
    /**
     * Returns 0.0 for a lone minus sign or decimal separator, and for text that parses only in
     * part, so apply always receives a number. Example: "12.5x" parses up to index 4 of 5, which
     * gives 0.0. An empty field gives 0.0 too.
     */
    public Double getNumber()
    {
      String text = getText();
      if (text.length() == 1)
      {
        char minusSign = this.m_format.getDecimalFormatSymbols().getMinusSign();
        char decimalSeparator = this.m_format.getDecimalFormatSymbols().getDecimalSeparator();
        if ((text.charAt(0) == minusSign) || (text.charAt(0) == decimalSeparator)) {
          return new Double(0.0D);
        }
      }
      ParsePosition position = new ParsePosition(0);
      Number number = this.m_format.parse(text, position);
      if ((number != null) && (position.getIndex() == text.length())) {
        return new Double(number.doubleValue());
      }
      return new Double(0.0D);
    }
    
    /**
     * A null value throws NullPointerException at doubleValue. In a locale that uses '.' as its
     * decimal separator, 5 becomes "5.00" and 0.125 stays "0.125".
     */
    public void setNumber(Double value)
    {
      setText(this.m_format.format(value.doubleValue()));
    }
  }
  
  /**
   * Document that accepts an insertion only if the whole resulting text still parses as a number
   * in the given locale, with an exception for a lone sign or separator.
   */
  private static class NumberLocaleDocument
    extends PlainDocument
  {
    private ValueAxis owner;
    private DecimalFormat m_format;
    private JTextField m_text;
    private char Minus;
    private char Dec;
    
    /**
     * The minus sign and decimal separator are read once here, from the locale's
     * DecimalFormatSymbols.
     */
    public NumberLocaleDocument(ValueAxis axis, JTextField m_text, Locale locale)
    {
      this.owner = axis;
      this.m_text = m_text;
      this.m_format = ((DecimalFormat)NumberFormat.getNumberInstance(locale));
      this.Minus = this.m_format.getDecimalFormatSymbols().getMinusSign();
      this.Dec = this.m_format.getDecimalFormatSymbols().getDecimalSeparator();
      // With grouping off, a grouping separator ends the parse, so typing one leaves unparsed text
      // and is refused.
      this.m_format.setGroupingUsed(false);
    }
    
    /**
     * Checks the text as it would be after the insert: the current text with str spliced in at
     * offset. For example, with the field holding "12", typing "a" at offset 2 gives "12a". That
     * parses only to index 2 of 3, so the insert is dropped.
     */
    public void insertString(int offset, String str, AttributeSet attributes)
      throws BadLocationException
    {
      // A lone minus sign or decimal separator typed into an empty field is always accepted
      if ((this.m_text.getText().length() != 0) || (offset != 0) || (str.length() != 1) || ((str.charAt(0) != this.Minus) && (str.charAt(0) != this.Dec)))
      {
        StringBuffer buffer = new StringBuffer(this.m_text.getText());
        buffer.insert(offset, str);
        ParsePosition position = new ParsePosition(0);
        // The parsed value is discarded; only the index the parse reached matters.
        this.m_format.parse(buffer.toString(), position);
        // Returning without calling super drops the insert and leaves the text unchanged; no
        // exception is thrown.
        if (position.getIndex() != buffer.length()) {
          return;
        }
      }
      super.insertString(offset, str, attributes);
    }
  }
  
  /**
   * componentID selects the axis. The resource bundle is loaded for the graph's locale first
   * because every label below is looked up in rBundle.
   */
  public ValueAxis(UIGraph graph, int componentID)
  {
    super(graph);
    updateResourceBundle(graph.getLocale());
    this.m_optionsLabel.setText(rBundle.getString("axis scale"));
    
    JPanel minimumPanel = new JPanel();
    minimumPanel.setLayout(new BoxLayout(minimumPanel, BoxLayout.X_AXIS));
    JLabel minimumLabel = new JLabel(StringUtils.stripMnemonic(rBundle
      .getString("Minimum")));
    minimumLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle
      .getString("Minimum")));
    
    minimumPanel.add(minimumLabel);
    // The minimum row puts two 5-pixel gaps between its label and field, and the maximum row one
    // 10-pixel gap. Once the labels share a width, all three fields therefore start at the same x.
    minimumPanel.add(Box.createRigidArea(new Dimension(5, 0)));
    
    this.m_minimumField = new DoubleTextField(this, graph.getLocale());
    minimumLabel.setLabelFor(this.m_minimumField);
    minimumPanel.add(Box.createRigidArea(new Dimension(5, 0)));
    // Preferred, minimum and maximum sizes are set equal so BoxLayout keeps the field at 110 by 20
    // instead of stretching it across the row.
    this.m_minimumField.setPreferredSize(new Dimension(110, 20));
    this.m_minimumField.setMinimumSize(this.m_minimumField.getPreferredSize());
    this.m_minimumField.setMaximumSize(this.m_minimumField.getPreferredSize());
    minimumPanel.add(this.m_minimumField);
    minimumPanel.add(Box.createRigidArea(new Dimension(5, 0)));
    
    this.m_minimumBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Automatic 1")));
    this.m_minimumBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Automatic 1")));
    
    this.m_minimumBox.setForeground(this.m_label.getForeground());
    minimumPanel.add(this.m_minimumBox);
    
    // Each row is as wide as the screen and 35 pixels high. Its minimum and maximum sizes are
    // pinned to that, so a layout that honours those sizes cannot resize the row.
    minimumPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
    
    minimumPanel.setMinimumSize(minimumPanel.getPreferredSize());
    
    minimumPanel.setMaximumSize(minimumPanel.getPreferredSize());
    
    JPanel maximumPanel = new JPanel();
    maximumPanel.setLayout(new BoxLayout(maximumPanel, BoxLayout.X_AXIS));
    JLabel maximumLabel = new JLabel(StringUtils.stripMnemonic(rBundle
      .getString("Maximum")));
    maximumLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle
      .getString("Maximum")));
    
    maximumPanel.add(maximumLabel);
    maximumPanel.add(Box.createRigidArea(new Dimension(10, 0)));
    
    this.m_maximumField = new DoubleTextField(this, graph.getLocale());
    maximumLabel.setLabelFor(this.m_maximumField);
    
    this.m_maximumField.setPreferredSize(new Dimension(110, 20));
    this.m_maximumField.setMinimumSize(this.m_maximumField.getPreferredSize());
    this.m_maximumField.setMaximumSize(this.m_maximumField.getPreferredSize());
    maximumPanel.add(this.m_maximumField);
    maximumPanel.add(Box.createRigidArea(new Dimension(5, 0)));
    
    this.m_maximumBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Automatic 2")));
    this.m_maximumBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
      .getString("Automatic 2")));
    
    this.m_maximumBox.setForeground(this.m_label.getForeground());
    maximumPanel.add(this.m_maximumBox);
    
    maximumPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
    
    maximumPanel.setMinimumSize(maximumPanel.getPreferredSize());
    
    maximumPanel.setMaximumSize(maximumPanel.getPreferredSize());
    
    JPanel incrementPanel = new JPanel();
    incrementPanel.setLayout(new BoxLayout(incrementPanel, BoxLayout.X_AXIS));
    JLabel incrementLabel = new JLabel(StringUtils.stripMnemonic(rBundle
      .getString("Increment")));
    incrementLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle
      .getString("Increment")));
    
    incrementPanel.add(incrementLabel);
    incrementPanel.add(Box.createRigidArea(new Dimension(5, 0)));
    
    this.m_incrementField = new DoubleTextField(this, graph.getLocale());
    
    incrementLabel.setLabelFor(this.m_incrementField);
    incrementPanel.add(Box.createRigidArea(new Dimension(5, 0)));
    this.m_incrementField.setPreferredSize(new Dimension(110, 20));
    this.m_incrementField.setMinimumSize(this.m_incrementField.getPreferredSize());
    this.m_incrementField.setMaximumSize(this.m_incrementField.getPreferredSize());
    incrementPanel.add(this.m_incrementField);
    incrementPanel.add(Box.createRigidArea(new Dimension(5, 0)));
    
    this.m_incrementBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Automatic 3")));
    this.m_incrementBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
      .getString("Automatic 3")));
    
    this.m_incrementBox.setForeground(this.m_label.getForeground());
    incrementPanel.add(this.m_incrementBox);
    
    incrementPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
    
    incrementPanel.setMinimumSize(incrementPanel.getPreferredSize());
    
    incrementPanel.setMaximumSize(incrementPanel.getPreferredSize());
    
    // Give all three labels the width of the widest one so the fields line up
    int minimumWidth = getToolkit().getFontMetrics(minimumLabel.getFont()).stringWidth(
      minimumLabel.getText());
    int maximumWidth = getToolkit().getFontMetrics(maximumLabel.getFont()).stringWidth(
      maximumLabel.getText());
    int incrementWidth = getToolkit().getFontMetrics(incrementLabel.getFont()).stringWidth(
      incrementLabel.getText());
    
    // Takes the largest of the three widths: if they measure 48, 52 and 60 pixels, all three
    // labels get 60.
    int labelWidth = minimumWidth;
    if (maximumWidth > labelWidth) {
      labelWidth = maximumWidth;
    }
    if (incrementWidth > labelWidth) {
      labelWidth = incrementWidth;
    }
    // Only minimumLabel's size is computed; the other two labels copy it.
    minimumLabel.setPreferredSize(new Dimension(labelWidth, minimumLabel.getPreferredSize().height));
    
    minimumLabel.setMinimumSize(minimumLabel.getPreferredSize());
    minimumLabel.setMaximumSize(minimumLabel.getPreferredSize());
    maximumLabel.setPreferredSize(minimumLabel.getPreferredSize());
    maximumLabel.setMinimumSize(minimumLabel.getPreferredSize());
    maximumLabel.setMaximumSize(minimumLabel.getPreferredSize());
    incrementLabel.setPreferredSize(minimumLabel.getPreferredSize());
    incrementLabel.setMinimumSize(minimumLabel.getPreferredSize());
    incrementLabel.setMaximumSize(minimumLabel.getPreferredSize());
    
    this.m_scaleFontButton = new FontButton();
    
    initFontButton(this.m_scaleFontButton);
    this.m_scaleFontButton.setForeground(this.m_label.getForeground());
    
    // The scale font button sits at the right end of its row.
    JPanel fontPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    fontPanel.add(this.m_scaleFontButton);
    
    JPanel scalePanel = new JPanel();
    scalePanel.setLayout(new BoxLayout(scalePanel, BoxLayout.X_AXIS));
    this.m_logarithmicBox = new JCheckBox(StringUtils.stripMnemonic(rBundle
      .getString("Logarithmic scale")));
    this.m_logarithmicBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
      .getString("Logarithmic scale")));
    
    this.m_logarithmicBox.setForeground(this.m_label.getForeground());
    
    // The entry order must match the index-to-base mapping in itemStateChanged and
    // _setLogChoiceIndex: 0 is base 2, 1 is the natural log and 2 is base 10.
    this.m_logChoice = new JComboBox(new String[] { rBundle.getString("2"), rBundle.getString("NaturalLog"), rBundle.getString("10") });
    this.m_logChoice.setPreferredSize(new Dimension(50, 25));
    this.m_logChoice.setMinimumSize(this.m_logChoice.getPreferredSize());
    this.m_logChoice.setMaximumSize(this.m_logChoice.getPreferredSize());
    this.m_base = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Base")));
    this.m_base.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle
      .getString("Base")));
    
    this.m_base.setLabelFor(this.m_logChoice);
    scalePanel.add(this.m_logarithmicBox);
    scalePanel.add(Box.createRigidArea(new Dimension(8, 0)));
    scalePanel.add(this.m_base);
    scalePanel.add(Box.createRigidArea(new Dimension(3, 0)));
    scalePanel.add(this.m_logChoice);
    // The font panel is the last item in the row, after the base choice.
    scalePanel.add(fontPanel);
    
    scalePanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
    
    scalePanel.setMinimumSize(scalePanel.getPreferredSize());
    
    scalePanel.setMaximumSize(scalePanel.getPreferredSize());
    
    // Left alignment on every row keeps the rows flush left with each other in m_mainPanel.
    minimumPanel.setAlignmentX(LEFT_ALIGNMENT);
    maximumPanel.setAlignmentX(LEFT_ALIGNMENT);
    incrementPanel.setAlignmentX(LEFT_ALIGNMENT);
    scalePanel.setAlignmentX(LEFT_ALIGNMENT);
    
    this.m_mainPanel.add(minimumPanel);
    this.m_mainPanel.add(maximumPanel);
    this.m_mainPanel.add(incrementPanel);
    this.m_mainPanel.add(scalePanel);
    
    this.m_mainPanel.add(Box.createGlue());
    
    // Must be set before _init, which switches on it.
    this.m_componentID = componentID;
    
    // Item listeners are attached before _init. When a setSelected or setSelectedIndex call in
    // _init changes a state, itemStateChanged therefore runs, which disables fields for automatic
    // values and fires property changes.
    this.m_minimumBox.addItemListener(this);
    this.m_maximumBox.addItemListener(this);
    this.m_incrementBox.addItemListener(this);
    this.m_logarithmicBox.addItemListener(this);
    this.m_logChoice.addItemListener(this);
    
    _init();
    
    // The font-button listener and the caret listeners are attached after _init. The setNumber
    // calls in the first _init therefore reach no caretUpdate and fire no value events.
    this.m_scaleFontButton.addPropertyChangeListener(this);
    
    this.m_minimumField.addCaretListener(this);
    this.m_maximumField.addCaretListener(this);
    this.m_incrementField.addCaretListener(this);
  }
  
  /**
   * Reloads every control from the new graph for the same axis. Unlike in the constructor, all
   * listeners are attached by now, so the reload can run itemStateChanged and caretUpdate as
   * values change.
   */
  public void setGraph(UIGraph graph)
  {
    super.setGraph(graph);
    _init();
  }
  
  /**
   * Maps a stored base to a combo entry by comparing it with the value of Math.E. A base of 1.5 or
   * 2 selects index 0, exactly e selects 1, and 5 or 10 selects 2. NaN matches no branch and
   * leaves the selection as it was.
   */
  private void _setLogChoiceIndex(double newValue)
  {
    if (newValue < 2.718281828459045D) {
      this.m_logChoice.setSelectedIndex(0);
    } else if (newValue == 2.718281828459045D) {
      this.m_logChoice.setSelectedIndex(1);
    } else if (newValue > 2.718281828459045D) {
      this.m_logChoice.setSelectedIndex(2);
    }
    // These assignments come after setSelectedIndex, which may already have run itemStateChanged
    // and set m_currentLogBase to that entry's base; they restore the exact stored base. For
    // example, base 5 selects the "10" entry and the listener sets 10, then this line puts back 5.
    // apply then writes 5 unless the user picks an entry.
    this.m_currentLogBase = newValue;
    this.m_oldLogBase = this.m_currentLogBase;
  }
  
  /**
   * Copies the chosen axis's title, line, scale and tick-label settings from m_graph into the
   * controls, and records the starting values in the m_old fields. The three cases call the same
   * steps on different getters; the X1 case adds loading of the old bound values and the
   * graph-type check.
   */
  private void _init()
  {
    switch (this.m_componentID)
    {
    case 37: 
      setTitleText(rBundle.getString("X-Axis options"));
      this.m_showAxis.setText(StringUtils.stripMnemonic(rBundle
        .getString("Show X-Axis Title")));
      this.m_showAxis.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
        .getString("Show X-Axis Title")));
      
      this.m_lineLabel.setText(rBundle.getString("X-Axis line options"));
      
      this.m_fontButton.setText(StringUtils.stripMnemonic(rBundle
        .getString("X-Title Font")));
      this.m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
        .getString("X-Title Font")));
      
      this.m_scaleFontButton.setText(StringUtils.stripMnemonic(rBundle
        .getString("X-Axis Label")));
      this.m_scaleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
        .getString("X-Axis Label")));
      
      this.m_font = this.m_graph.getUIX1Title().getFont();
      this.m_oldAxisColor = this.m_graph.getUIX1Axis().getLineColor();
      
      // The title is stored and shown as m_token.getTokenString of the unparsed text. apply
      // converts it back with getKeyString.
      this.m_oldAxisTitle = this.m_token.getTokenString(this.m_graph
        .getUIX1Title().getUnParseText());
      // The recorded old width is at least 1 even when the axis reports 0. The line-width control
      // below still receives the raw value.
      this.m_oldLineWidth = this.m_graph.getUIX1Axis().getLineWidth();
      if (this.m_oldLineWidth == 0) {
        this.m_oldLineWidth = 1;
      }
      // Only this case seeds m_oldMinimum, m_oldMaximum and m_oldIncrement, so the first caret
      // event for X1 reports the graph's value as the old side.
      this.m_oldMinimum = this.m_graph.getUIX1Axis().getAxisMinValue();
      this.m_oldMaximum = this.m_graph.getUIX1Axis().getAxisMaxValue();
      this.m_oldIncrement = this.m_graph.getUIX1Axis().getMajorTickStep();
      
      this.m_showAxis.setSelected(this.m_graph.getUIX1Title().isVisible());
      this.m_axisTitle.setText(this.m_token.getTokenString(this.m_graph
        .getUIX1Title().getUnParseText()));
      this.m_fontButton.setComponentFont(this.m_graph.getUIX1Title()
        .getFont());
      // Any style value of 4 or more counts as underlined. apply sets and clears bit 0x4 to match.
      if (this.m_graph.getUIX1Title().getUIGraphFont().getGraphFontStyle() >= 4)
      {
        this.m_fontButton.setUnderlineStyle(true);
        this.m_axisTitle.setUnderline(true);
      }
      else
      {
        this.m_fontButton.setUnderlineStyle(false);
        this.m_axisTitle.setUnderline(false);
      }
      this.m_axisTitle.setHorizontalAlignment(this.m_graph.getUIX1Title()
        .getHorizontalAlignment());
      this.m_fontButton.setHorizontalAlignment(this.m_graph.getUIX1Title()
        .getHorizontalAlignment());
      this.m_fontButton.setComponentForeground(this.m_graph.getUIX1Title()
        .getUIGraphFont().getGraphFontColor());
      
      this.m_colorButton.setSelectedColor(this.m_graph.getUIX1Axis()
        .getLineColor());
      this.m_lineWidth.setLineWidth(this.m_graph.getUIX1Axis()
        .getLineWidth());
      
      // setNumber passes the value through the document filter, formatted in the field's locale
      // with at least two fraction digits.
      this.m_minimumField.setNumber(new Double(this.m_graph.getUIX1Axis()
        .getAxisMinValue()));
      this.m_maximumField.setNumber(new Double(this.m_graph.getUIX1Axis()
        .getAxisMaxValue()));
      this.m_incrementField.setNumber(new Double(this.m_graph.getUIX1Axis()
        .getMajorTickStep()));
      // Because the item listeners are already attached, checking a box here runs itemStateChanged
      // and disables its field.
      this.m_minimumBox.setSelected(this.m_graph.getUIX1Axis()
        .isAxisMinAutoScaled());
      this.m_maximumBox.setSelected(this.m_graph.getUIX1Axis()
        .isAxisMaxAutoScaled());
      this.m_incrementBox.setSelected(this.m_graph.getUIX1Axis()
        .isMajorTickStepAutomatic());
      this.m_logarithmicBox.setSelected(this.m_graph.getUIX1Axis()
        .isScaledLogarithmic());
      
      this.m_scaleFontButton.setComponentFont(this.m_graph
        .getUIX1TickLabel().getFont());
      if (this.m_graph.getUIX1TickLabel().getUIGraphFont()
        .getGraphFontStyle() >= 4) {
        this.m_scaleFontButton.setUnderlineStyle(true);
      } else {
        this.m_scaleFontButton.setUnderlineStyle(false);
      }
      this.m_scaleFontButton.setComponentForeground(this.m_graph
        .getUIX1TickLabel().getUIGraphFont().getGraphFontColor());
      
      _setLogChoiceIndex(this.m_graph.getUIX1Axis().getLogarithmicBase());
      // For graph types 65 and 66, the title controls and line width are disabled and the title
      // box is cleared in the dialog. apply skips the same settings for these types.
      if ((this.m_graph.getGraphType() == 65) || 
        (this.m_graph.getGraphType() == 66))
      {
        this.m_lineWidth.setEnabled(false);
        this.m_axisLineLabel1.setEnabled(false);
        this.m_showAxis.setSelected(false);
        this.m_showAxis.setEnabled(false);
        this.m_insert.setEnabled(false);
        this.m_fontButton.setEnabled(false);
        this.m_axisTitle.setEnabled(false);
      }
      break;
    // Same steps as the X1 case against the Y1 title, axis and tick label, without loading the old
    // bound values and without the graph-type check.
    case 42: 
      setTitleText(rBundle.getString("Y1-Axis options"));
      this.m_showAxis.setText(StringUtils.stripMnemonic(rBundle
        .getString("Show Y1-Axis Title")));
      this.m_showAxis.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
        .getString("Show Y1-Axis Title")));
      
      this.m_lineLabel.setText(rBundle.getString("Y1-Axis line options"));
      
      this.m_fontButton.setText(StringUtils.stripMnemonic(rBundle
        .getString("Y1-Title Font")));
      this.m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
        .getString("Y1-Title Font")));
      
      this.m_scaleFontButton.setText(StringUtils.stripMnemonic(rBundle
        .getString("Y1-Axis Label Font")));
      this.m_scaleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
        .getString("Y1-Axis Label Font")));
      
      this.m_font = this.m_graph.getUIY1Title().getFont();
      this.m_oldAxisColor = this.m_graph.getUIY1Axis().getLineColor();
      
      this.m_oldAxisTitle = this.m_token.getTokenString(this.m_graph
        .getUIY1Title().getUnParseText());
      this.m_oldLineWidth = this.m_graph.getUIY1Axis().getLineWidth();
      if (this.m_oldLineWidth == 0) {
        this.m_oldLineWidth = 1;
      }
      this.m_showAxis.setSelected(this.m_graph.getUIY1Title().isVisible());
      this.m_axisTitle.setText(this.m_token.getTokenString(this.m_graph
        .getUIY1Title().getUnParseText()));
      this.m_fontButton.setComponentFont(this.m_graph.getUIY1Title()
        .getFont());
      if (this.m_graph.getUIY1Title().getUIGraphFont().getGraphFontStyle() >= 4)
      {
        this.m_fontButton.setUnderlineStyle(true);
        this.m_axisTitle.setUnderline(true);
      }
      else
      {
        this.m_fontButton.setUnderlineStyle(false);
        this.m_axisTitle.setUnderline(false);
      }
      this.m_axisTitle.setHorizontalAlignment(this.m_graph.getUIY1Title()
        .getHorizontalAlignment());
      this.m_fontButton.setHorizontalAlignment(this.m_graph.getUIY1Title()
        .getHorizontalAlignment());
      this.m_fontButton.setComponentForeground(this.m_graph.getUIY1Title()
        .getUIGraphFont().getGraphFontColor());
      this.m_lineWidth.setLineWidth(this.m_graph.getUIY1Axis()
        .getLineWidth());
      this.m_colorButton.setSelectedColor(this.m_graph.getUIY1Axis()
        .getLineColor());
      
      this.m_minimumField.setNumber(new Double(this.m_graph.getUIY1Axis()
        .getAxisMinValue()));
      this.m_maximumField.setNumber(new Double(this.m_graph.getUIY1Axis()
        .getAxisMaxValue()));
      this.m_incrementField.setNumber(new Double(this.m_graph.getUIY1Axis()
        .getMajorTickStep()));
      this.m_minimumBox.setSelected(this.m_graph.getUIY1Axis()
        .isAxisMinAutoScaled());
      this.m_maximumBox.setSelected(this.m_graph.getUIY1Axis()
        .isAxisMaxAutoScaled());
      this.m_incrementBox.setSelected(this.m_graph.getUIY1Axis()
        .isMajorTickStepAutomatic());
      this.m_logarithmicBox.setSelected(this.m_graph.getUIY1Axis()
        .isScaledLogarithmic());
      
      this.m_scaleFontButton.setComponentFont(this.m_graph
        .getUIY1TickLabel().getFont());
      if (this.m_graph.getUIY1TickLabel().getUIGraphFont()
        .getGraphFontStyle() >= 4) {
        this.m_scaleFontButton.setUnderlineStyle(true);
      } else {
        this.m_scaleFontButton.setUnderlineStyle(false);
      }
      this.m_scaleFontButton.setComponentForeground(this.m_graph
        .getUIY1TickLabel().getUIGraphFont().getGraphFontColor());
      
      _setLogChoiceIndex(this.m_graph.getUIY1Axis().getLogarithmicBase());
      break;
    // Same steps as the Y1 case against the Y2 title, axis and tick label.
    case 47: 
      setTitleText(rBundle.getString("Y2-Axis options"));
      this.m_showAxis.setText(StringUtils.stripMnemonic(rBundle
        .getString("Show Y2-Axis Title")));
      this.m_showAxis.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
        .getString("Show Y2-Axis Title")));
      
      this.m_lineLabel.setText(rBundle.getString("Y2-Axis line options"));
      
      this.m_fontButton.setText(StringUtils.stripMnemonic(rBundle
        .getString("Y2-Title Font")));
      this.m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
        .getString("Y2-Title Font")));
      
      this.m_scaleFontButton.setText(StringUtils.stripMnemonic(rBundle
        .getString("Y2-Axis Label Font")));
      this.m_scaleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle
        .getString("Y2-Axis Label Font")));
      
      this.m_font = this.m_graph.getUIY2Title().getFont();
      this.m_oldAxisColor = this.m_graph.getUIY2Axis().getLineColor();
      
      this.m_oldAxisTitle = this.m_token.getTokenString(this.m_graph
        .getUIY2Title().getUnParseText());
      this.m_oldLineWidth = this.m_graph.getUIY2Axis().getLineWidth();
      if (this.m_oldLineWidth == 0) {
        this.m_oldLineWidth = 1;
      }
      this.m_showAxis.setSelected(this.m_graph.getUIY2Title().isVisible());
      this.m_axisTitle.setText(this.m_token.getTokenString(this.m_graph
        .getUIY2Title().getUnParseText()));
      this.m_fontButton.setComponentFont(this.m_graph.getUIY2Title()
        .getFont());
      if (this.m_graph.getUIY2Title().getUIGraphFont().getGraphFontStyle() >= 4)
      {
        this.m_fontButton.setUnderlineStyle(true);
        this.m_axisTitle.setUnderline(true);
      }
      else
      {
        this.m_fontButton.setUnderlineStyle(false);
        this.m_axisTitle.setUnderline(false);
      }
      this.m_axisTitle.setHorizontalAlignment(this.m_graph.getUIY2Title()
        .getHorizontalAlignment());
      this.m_fontButton.setHorizontalAlignment(this.m_graph.getUIY2Title()
        .getHorizontalAlignment());
      this.m_fontButton.setComponentForeground(this.m_graph.getUIY2Title()
        .getUIGraphFont().getGraphFontColor());
      this.m_lineWidth.setLineWidth(this.m_graph.getUIY2Axis()
        .getLineWidth());
      this.m_colorButton.setSelectedColor(this.m_graph.getUIY2Axis()
        .getLineColor());
      
      this.m_minimumField.setNumber(new Double(this.m_graph.getUIY2Axis()
        .getAxisMinValue()));
      this.m_maximumField.setNumber(new Double(this.m_graph.getUIY2Axis()
        .getAxisMaxValue()));
      this.m_incrementField.setNumber(new Double(this.m_graph.getUIY2Axis()
        .getMajorTickStep()));
      this.m_minimumBox.setSelected(this.m_graph.getUIY2Axis()
        .isAxisMinAutoScaled());
      this.m_maximumBox.setSelected(this.m_graph.getUIY2Axis()
        .isAxisMaxAutoScaled());
      this.m_incrementBox.setSelected(this.m_graph.getUIY2Axis()
        .isMajorTickStepAutomatic());
      this.m_logarithmicBox.setSelected(this.m_graph.getUIY2Axis()
        .isScaledLogarithmic());
      
      this.m_scaleFontButton.setComponentFont(this.m_graph
        .getUIY2TickLabel().getFont());
      if (this.m_graph.getUIY2TickLabel().getUIGraphFont()
        .getGraphFontStyle() >= 4) {
        this.m_scaleFontButton.setUnderlineStyle(true);
      } else {
        this.m_scaleFontButton.setUnderlineStyle(false);
      }
      this.m_scaleFontButton.setComponentForeground(this.m_graph
        .getUIY2TickLabel().getUIGraphFont().getGraphFontColor());
      
      _setLogChoiceIndex(this.m_graph.getUIY2Axis().getLogarithmicBase());
    }
    // Runs for every ID, including unknown ones. The line-width preview takes the axis colour, and
    // the title field takes the title font's name and style but keeps its own size. For example, a
    // bold 18-point title font shown in a 12-point field gives that face in bold at 12.
    this.m_lineWidth.setCellColor(this.m_colorButton.getSelectedColor());
    
    this.m_axisTitle.setForeground(this.m_fontButton.getComponentForeground());
    Font componentFont = this.m_fontButton.getComponentFont();
    this.m_axisTitle.setFont(new Font(componentFont.getName(), componentFont.getStyle(), 
      this.m_axisTitle.getFont().getSize()));
  }
  
  /**
   * Writes every control back to the axis selected by m_componentID; an ID other than 37, 42 or 47
   * writes nothing. The number fields are read through getNumber, so an empty field or one holding
   * only "-" stores 0.0.
   */
  public void apply()
  {
    switch (this.m_componentID)
    {
    case 37: 
      // Graph types 65 and 66 skip the title, font, alignment and line width, matching the
      // controls _init disabled. Colour, scale and tick-label settings are still written.
      if ((this.m_graph.getGraphType() != 65) && 
        (this.m_graph.getGraphType() != 66))
      {
        this.m_graph.getUIX1Title().setVisible(this.m_showAxis.isSelected());
        this.m_graph.getUIX1Title().setText(
          this.m_token.getKeyString(this.m_axisTitle.getText()));
        this.m_graph.getUIX1Title().setFont(this.m_fontButton.getComponentFont());
        // Sets or clears bit 0x4 of the style and keeps the other bits: style 1 becomes 5 when
        // underlined, and 5 becomes 1 when not.
        if (this.m_fontButton.isUnderlineStyle()) {
          this.m_graph.getUIX1Title().getUIGraphFont().setGraphFontStyle(
            this.m_graph.getUIX1Title().getUIGraphFont().getGraphFontStyle() | 0x4);
        } else {
          this.m_graph.getUIX1Title().getUIGraphFont().setGraphFontStyle(
            this.m_graph.getUIX1Title().getUIGraphFont().getGraphFontStyle() & 0xFFFFFFFB);
        }
        this.m_graph.getUIX1Title().setHorizontalAlignment(
          this.m_fontButton.getHorizontalAlignment());
        this.m_graph.getUIX1Title().getUIGraphFont().setGraphFontColor(
          this.m_fontButton.getComponentForeground());
        
        this.m_graph.getUIX1Axis().setLineWidth(this.m_lineWidth.getLineWidth());
      }
      this.m_graph.getUIX1Axis().setLineColor(this.m_colorButton.getSelectedColor());
      
      // The auto flags are written first. The explicit values are written even when their box is
      // checked, so the number shown in the field is stored on the axis either way.
      this.m_graph.getUIX1Axis().setMajorTickStepAutomatic(this.m_incrementBox.isSelected());
      this.m_graph.getUIX1Axis().setAxisMaxAutoScaled(this.m_maximumBox.isSelected());
      this.m_graph.getUIX1Axis().setAxisMinAutoScaled(this.m_minimumBox.isSelected());
      this.m_graph.getUIX1Axis().setAxisMinValue(this.m_minimumField.getNumber().doubleValue());
      this.m_graph.getUIX1Axis().setAxisMaxValue(this.m_maximumField.getNumber().doubleValue());
      this.m_graph.getUIX1Axis().setMajorTickStep(this.m_incrementField.getNumber().doubleValue());
      this.m_graph.getUIX1Axis().setScaledLogarithmic(this.m_logarithmicBox.isSelected());
      this.m_graph.getUIX1TickLabel().setFont(this.m_scaleFontButton.getComponentFont());
      if (this.m_scaleFontButton.isUnderlineStyle()) {
        this.m_graph.getUIX1TickLabel().getUIGraphFont().setGraphFontStyle(
          this.m_graph.getUIX1TickLabel().getUIGraphFont().getGraphFontStyle() | 0x4);
      } else {
        this.m_graph.getUIX1TickLabel().getUIGraphFont().setGraphFontStyle(
          this.m_graph.getUIX1TickLabel().getUIGraphFont().getGraphFontStyle() & 0xFFFFFFFB);
      }
      this.m_graph.getUIX1TickLabel().getUIGraphFont().setGraphFontColor(
        this.m_scaleFontButton.getComponentForeground());
      // The base comes from m_currentLogBase rather than the combo, so a loaded base such as 5
      // survives apply when the user never touches the choice.
      this.m_graph.getUIX1Axis().setLogarithmicBase(this.m_currentLogBase);
      break;
    // Same writes as the X1 case for the Y1 title, axis and tick label, with no graph-type check.
    case 42: 
      this.m_graph.getUIY1Title().setVisible(this.m_showAxis.isSelected());
      this.m_graph.getUIY1Title().setText(
        this.m_token.getKeyString(this.m_axisTitle.getText()));
      this.m_graph.getUIY1Title().setFont(this.m_fontButton.getComponentFont());
      if (this.m_fontButton.isUnderlineStyle()) {
        this.m_graph.getUIY1Title().getUIGraphFont().setGraphFontStyle(
          this.m_graph.getUIY1Title().getUIGraphFont().getGraphFontStyle() | 0x4);
      } else {
        this.m_graph.getUIY1Title().getUIGraphFont().setGraphFontStyle(
          this.m_graph.getUIY1Title().getUIGraphFont().getGraphFontStyle() & 0xFFFFFFFB);
      }
      this.m_graph.getUIY1Title().setHorizontalAlignment(
        this.m_fontButton.getHorizontalAlignment());
      this.m_graph.getUIY1Title().getUIGraphFont().setGraphFontColor(
        this.m_fontButton.getComponentForeground());
      
      this.m_graph.getUIY1Axis().setLineWidth(this.m_lineWidth.getLineWidth());
      this.m_graph.getUIY1Axis().setLineColor(this.m_colorButton.getSelectedColor());
      
      this.m_graph.getUIY1Axis().setMajorTickStepAutomatic(this.m_incrementBox.isSelected());
      this.m_graph.getUIY1Axis().setAxisMaxAutoScaled(this.m_maximumBox.isSelected());
      this.m_graph.getUIY1Axis().setAxisMinAutoScaled(this.m_minimumBox.isSelected());
      this.m_graph.getUIY1Axis().setAxisMinValue(this.m_minimumField.getNumber().doubleValue());
      this.m_graph.getUIY1Axis().setAxisMaxValue(this.m_maximumField.getNumber().doubleValue());
      this.m_graph.getUIY1Axis().setMajorTickStep(this.m_incrementField.getNumber().doubleValue());
      this.m_graph.getUIY1Axis().setScaledLogarithmic(this.m_logarithmicBox.isSelected());
      this.m_graph.getUIY1TickLabel().setFont(this.m_scaleFontButton.getComponentFont());
      if (this.m_scaleFontButton.isUnderlineStyle()) {
        this.m_graph.getUIY1TickLabel().getUIGraphFont().setGraphFontStyle(
          this.m_graph.getUIY1TickLabel().getUIGraphFont().getGraphFontStyle() | 0x4);
      } else {
        this.m_graph.getUIY1TickLabel().getUIGraphFont().setGraphFontStyle(
          this.m_graph.getUIY1TickLabel().getUIGraphFont().getGraphFontStyle() & 0xFFFFFFFB);
      }
      this.m_graph.getUIY1TickLabel().getUIGraphFont().setGraphFontColor(
        this.m_scaleFontButton.getComponentForeground());
      this.m_graph.getUIY1Axis().setLogarithmicBase(this.m_currentLogBase);
      break;
    // Same writes as the Y1 case for the Y2 title, axis and tick label.
    case 47: 
      this.m_graph.getUIY2Title().setVisible(this.m_showAxis.isSelected());
      this.m_graph.getUIY2Title().setText(
        this.m_token.getKeyString(this.m_axisTitle.getText()));
      this.m_graph.getUIY2Title().setFont(this.m_fontButton.getComponentFont());
      if (this.m_fontButton.isUnderlineStyle()) {
        this.m_graph.getUIY2Title().getUIGraphFont().setGraphFontStyle(
          this.m_graph.getUIY2Title().getUIGraphFont().getGraphFontStyle() | 0x4);
      } else {
        this.m_graph.getUIY2Title().getUIGraphFont().setGraphFontStyle(
          this.m_graph.getUIY2Title().getUIGraphFont().getGraphFontStyle() & 0xFFFFFFFB);
      }
      this.m_graph.getUIY2Title().setHorizontalAlignment(
        this.m_fontButton.getHorizontalAlignment());
      this.m_graph.getUIY2Title().getUIGraphFont().setGraphFontColor(
        this.m_fontButton.getComponentForeground());
      this.m_graph.getUIY2Axis().setLineWidth(this.m_lineWidth.getLineWidth());
      this.m_graph.getUIY2Axis().setLineColor(this.m_colorButton.getSelectedColor());
      
      this.m_graph.getUIY2Axis().setMajorTickStepAutomatic(this.m_incrementBox.isSelected());
      this.m_graph.getUIY2Axis().setAxisMaxAutoScaled(this.m_maximumBox.isSelected());
      this.m_graph.getUIY2Axis().setAxisMinAutoScaled(this.m_minimumBox.isSelected());
      this.m_graph.getUIY2Axis().setAxisMinValue(this.m_minimumField.getNumber().doubleValue());
      this.m_graph.getUIY2Axis().setAxisMaxValue(this.m_maximumField.getNumber().doubleValue());
      this.m_graph.getUIY2Axis().setMajorTickStep(this.m_incrementField.getNumber().doubleValue());
      this.m_graph.getUIY2Axis().setScaledLogarithmic(this.m_logarithmicBox.isSelected());
      this.m_graph.getUIY2TickLabel().setFont(this.m_scaleFontButton.getComponentFont());
      if (this.m_scaleFontButton.isUnderlineStyle()) {
        this.m_graph.getUIY2TickLabel().getUIGraphFont().setGraphFontStyle(
          this.m_graph.getUIY2TickLabel().getUIGraphFont().getGraphFontStyle() | 0x4);
      } else {
        this.m_graph.getUIY2TickLabel().getUIGraphFont().setGraphFontStyle(
          this.m_graph.getUIY2TickLabel().getUIGraphFont().getGraphFontStyle() & 0xFFFFFFFB);
      }
      this.m_graph.getUIY2TickLabel().getUIGraphFont().setGraphFontColor(
        this.m_scaleFontButton.getComponentForeground());
      this.m_graph.getUIY2Axis().setLogarithmicBase(this.m_currentLogBase);
    }
  }
  
  /**
   * Runs after BaseAxis's handling on every caret move, not only on edits.
   * Component.firePropertyChange ignores equal doubles, so moving the caret without changing the
   * number fires nothing.
   */
  public void caretUpdate(CaretEvent event)
  {
    super.caretUpdate(event);
    if (event.getSource() == this.m_minimumField)
    {
      double d = 0.0D;
      Double value = null;
      try
      {
        // Parses with Double's own locale-independent syntax rather than the field's
        // DecimalFormat. Text it rejects, such as empty text or a lone "-", fires nothing and
        // keeps the old value. For example, "12.50" gives 12.5; if m_oldMinimum was 10.0, an
        // AxisMinValue event from 10.0 to 12.5 fires and 12.5 becomes the old value.
        value = new Double(this.m_minimumField.getText());
      }
      catch (NumberFormatException e)
      {
        value = null;
      }
      if (value != null)
      {
        d = value.doubleValue();
        firePropertyChange("AxisMinValue", this.m_oldMinimum, 
          d);
        this.m_oldMinimum = d;
      }
    }
    else if (event.getSource() == this.m_maximumField)
    {
      double d = 0.0D;
      Double value = null;
      try
      {
        // Same parse and event as the minimum branch, reported as AxisMaxValue against
        // m_oldMaximum.
        value = new Double(this.m_maximumField.getText());
      }
      catch (NumberFormatException e)
      {
        value = null;
      }
      if (value != null)
      {
        d = value.doubleValue();
        firePropertyChange("AxisMaxValue", this.m_oldMaximum, 
          d);
        this.m_oldMaximum = d;
      }
    }
    else if (event.getSource() == this.m_incrementField)
    {
      double d = 0.0D;
      Double value = null;
      try
      {
        // Same parse and event as the minimum branch, reported as AxisMajorTickStep against
        // m_oldIncrement.
        value = new Double(this.m_incrementField.getText());
      }
      catch (NumberFormatException e)
      {
        value = null;
      }
      if (value != null)
      {
        d = value.doubleValue();
        firePropertyChange("AxisMajorTickStep", 
          this.m_oldIncrement, d);
        this.m_oldIncrement = d;
      }
    }
  }
  
  /**
   * Handles the three Automatic boxes, the logarithmic box and the base choice after BaseAxis's
   * own handling. Each boolean event passes the reversed pair: false to true on select, true to
   * false on deselect.
   */
  public void itemStateChanged(ItemEvent event)
  {
    super.itemStateChanged(event);
    if (event.getStateChange() == ItemEvent.SELECTED)
    {
      if (event.getSource() == this.m_minimumBox)
      {
        // A checked Automatic box disables its field and paints it with the panel background;
        // unchecking it below restores white.
        this.m_minimumField.setEnabled(false);
        this.m_minimumField.setBackground(getBackground());
        firePropertyChange("AxisAutoMin", false, true);
      }
      else if (event.getSource() == this.m_maximumBox)
      {
        this.m_maximumField.setEnabled(false);
        this.m_maximumField.setBackground(getBackground());
        firePropertyChange("AxisAutoMax", false, true);
      }
      else if (event.getSource() == this.m_incrementBox)
      {
        this.m_incrementField.setEnabled(false);
        this.m_incrementField.setBackground(getBackground());
        firePropertyChange("AxisAutoTickStep", false, 
          true);
      }
      else if (event.getSource() == this.m_logarithmicBox)
      {
        firePropertyChange("AxisLogScale", false, true);
        this.m_logChoice.setEnabled(true);
        this.m_base.setEnabled(true);
      }
      else if (event.getSource() == this.m_logChoice)
      {
        // Changing the combo selection sends DESELECTED for the old entry and SELECTED for the new
        // one; only SELECTED reaches this branch. An index outside 0 to 2 keeps the default of 10.
        int selectedIndex = this.m_logChoice.getSelectedIndex();
        double d = 10.0D;
        switch (selectedIndex)
        {
        case 0: 
          d = 2.0D;
          break;
        case 1: 
          d = 2.718281828459045D;
          break;
        case 2: 
          d = 10.0D;
        }
        this.m_currentLogBase = d;
        // m_oldLogBase supplies the old side and then takes the new base, so the next choice
        // reports from here. For example, switching from base 2 to the natural log fires 2.0 to
        // 2.718281828459045.
        firePropertyChange("AxisLogarithmicBase", this.m_oldLogBase, 
          this.m_currentLogBase);
        this.m_oldLogBase = this.m_currentLogBase;
      }
    }
    else if (event.getStateChange() == ItemEvent.DESELECTED)
    {
      // The base choice has no branch on this side, so its DESELECTED events are ignored.
      if (event.getSource() == this.m_minimumBox)
      {
        this.m_minimumField.setEnabled(true);
        this.m_minimumField.setBackground(Color.white);
        firePropertyChange("AxisAutoMin", true, false);
      }
      else if (event.getSource() == this.m_maximumBox)
      {
        this.m_maximumField.setEnabled(true);
        this.m_maximumField.setBackground(Color.white);
        firePropertyChange("AxisAutoMax", true, false);
      }
      else if (event.getSource() == this.m_incrementBox)
      {
        this.m_incrementField.setEnabled(true);
        this.m_incrementField.setBackground(Color.white);
        firePropertyChange("AxisAutoTickStep", true, 
          false);
      }
      else if (event.getSource() == this.m_logarithmicBox)
      {
        // Unchecking the logarithmic box disables the base choice and its label. m_currentLogBase
        // is kept, and apply still writes it.
        firePropertyChange("AxisLogScale", true, false);
        this.m_logChoice.setEnabled(false);
        this.m_base.setEnabled(false);
      }
    }
  }
  
  /**
   * Uses the runtime class name, so a subclass gets its own help context ID.
   */
  public String getHelpContextID()
  {
    return getClass().getName();
  }
  
  /**
   * Only stores the flag; isHelpEnabled returns it.
   */
  public void setHelpEnabled(boolean m_bHelpEnabled)
  {
    this.m_bHelpEnabled = m_bHelpEnabled;
  }
  
  public boolean isHelpEnabled()
  {
    return this.m_bHelpEnabled;
  }
}
