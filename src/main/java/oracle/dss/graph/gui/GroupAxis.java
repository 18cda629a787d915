package oracle.dss.graph.gui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.gui.FontButton;

/**
 * A panel for modifying the axis properties of an X-Axis
 * in a Group Graph.
 */
public class GroupAxis extends BaseAxis implements ChangeListener
{

  protected JRadioButton          m_showAll;
  protected JRadioButton          m_showFew;
  protected NumericSpinBox        m_startItem;
  protected NumericSpinBox        m_interval;
  protected JLabel                m_startItemLabel;
  protected JLabel                m_middleLabel;
  protected JLabel                m_intervalLabel;
  protected FontButton            m_labelFontButton;
  protected int                   m_oldStartItem;
  protected int                   m_oldInterval;

  protected boolean               m_bHelpEnabled;

  /**
   * Property key for the skip mode property of the tick label.
   */
  public static final String PROPERTY_TICKLABEL_SKIPMODE  = "TickLabelSkipMode";

  /**
   * Property key for the skip the first item property of the tick label.
   */
  public static final String PROPERTY_TICKLABEL_SKIPFIRST = "TickLabelSkipFirst";

  /**
   * Property key for the skip count property of the tick label.
   */
  public static final String PROPERTY_TICKLABEL_SKIPCOUNT = "TickLabelSkipCount";

  /**
   * Constructs an axis panel using the default axis title.
   *
   * @param graph     an UIGraph used to set the appearance of the panel.
   *
   * @see oracle.dss.graph.UIGraph
   */
  public GroupAxis(UIGraph graph)
  {
    // The title, line and font widgets already exist once the base constructor returns; the lines
    // below only give them X-axis texts.
    super(graph);

    // Set texts.

    updateResourceBundle( graph.getLocale() );

    this.setTitleText(rBundle.getString("X-Axis options"));

    // Text and mnemonic come from the same resource string, so the visible label and its key stay
    // in step.
    m_showAxis.setText(StringUtils.stripMnemonic(rBundle.getString("Show X-Axis Title")));
    m_showAxis.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Show X-Axis Title")));

    m_lineLabel.setText(rBundle.getString("X-Axis line options"));

    m_optionsLabel.setText(rBundle.getString("X-Axis labels"));

    m_fontButton.setText(StringUtils.stripMnemonic(rBundle.getString("X-Title Font")));
    m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("X-Title Font")));

    // Layout.

    m_showAll = new JRadioButton(StringUtils.stripMnemonic(rBundle.getString("Show axis labels")));
    m_showAll.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Show axis labels")));

    m_showFew = new JRadioButton(StringUtils.stripMnemonic(rBundle.getString("Show labels")));
    m_showFew.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Show labels")));

    // The group keeps the two radio buttons exclusive, so exactly one skip mode is chosen.
    ButtonGroup group = new ButtonGroup();
    group.add(m_showAll);
    group.add(m_showFew);

    JPanel panel = new JPanel();
    panel.setBorder(BorderFactory.createEmptyBorder(0,25,0,0));
    panel.setLayout(new FlowLayout(FlowLayout.LEFT));

    // The spin-box maximum is the column count when data rows are shown as series, otherwise the
    // row count. It stays 0 if the count lookup throws.
    int maxValue = 0;

    try {
    if (m_graph.isDataRowShownAsASeries()) {
        maxValue = m_graph.getColumnCount();
    } else {
        maxValue = m_graph.getRowCount();
    }
    }
    catch (EdgeOutOfRangeException ex) {}

    m_interval = new NumericSpinBox(1, maxValue);
    panel.add(m_interval);

    m_startItemLabel = new JLabel(rBundle.getString("axis item"));
    panel.add(m_startItemLabel);
    // The row is as wide as the screen and pinned to 35 pixels high, so the box layout of the main
    // panel neither stretches nor squeezes it.
    panel.setPreferredSize( new Dimension(getToolkit().getScreenSize().width, 35) );
    panel.setMinimumSize(panel.getPreferredSize());
    panel.setMaximumSize(panel.getPreferredSize());

    m_middleLabel = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Starting with")));
    m_middleLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Starting with")));
    m_middleLabel.setBorder(BorderFactory.createEmptyBorder(0,20,0,0));

    m_labelFontButton = new FontButton(StringUtils.stripMnemonic(rBundle.getString("X-Axis Label")));
    m_labelFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("X-Axis Label")));

    JPanel miniPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    miniPanel.add(m_labelFontButton);

    initFontButton(m_labelFontButton);

    JPanel panel2 = new JPanel();
    panel2.setBorder(BorderFactory.createEmptyBorder(0,25,0,0));
    panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));

    m_startItem = new NumericSpinBox(1, maxValue);

    m_middleLabel.setLabelFor(m_startItem);

    panel2.add(Box.createRigidArea(new Dimension(4,0)));
    panel2.add(m_startItem);

    m_intervalLabel = new JLabel(rBundle.getString("axis item"));

    panel2.add(Box.createRigidArea(new Dimension(4,0)));
    panel2.add(m_intervalLabel);

    panel2.add(miniPanel);
    panel2.setPreferredSize( new Dimension(getToolkit().getScreenSize().width, 35) );
    panel2.setMinimumSize(panel2.getPreferredSize());
    panel2.setMaximumSize(panel2.getPreferredSize());

    m_showAll.setForeground(m_label.getForeground());
    m_showFew.setForeground(m_label.getForeground());
    m_labelFontButton.setForeground(m_label.getForeground());

    m_mainPanel.add(m_showAll);
    m_mainPanel.add(m_showFew);

    m_mainPanel.add(panel);
    m_mainPanel.add(m_middleLabel);
    m_mainPanel.add(panel2);
    m_mainPanel.add(Box.createGlue());

    m_showAll.setAlignmentX(LEFT_ALIGNMENT);
    m_showFew.setAlignmentX(LEFT_ALIGNMENT);
    panel.setAlignmentX(LEFT_ALIGNMENT);
    m_middleLabel.setAlignmentX(LEFT_ALIGNMENT);
    panel2.setAlignmentX(LEFT_ALIGNMENT);

    // Radio listeners are attached before _init, so the initial selection already enables or
    // disables the spin boxes through itemStateChanged.
    m_showAll.addItemListener(this);
    m_showFew.addItemListener(this);

    // The spin-box and font listeners are added only after _init, so loading the graph's values
    // here fires no property changes.
    _init();

    m_labelFontButton.addPropertyChangeListener(this);
    m_interval.addChangeListener(this);
    m_startItem.addChangeListener(this);
  }


  // Resets the panel for a new graph.
  public void setGraph(UIGraph graph)
  {
    super.setGraph(graph);
    _init();
  }


  /**
   * This loads the graph's current X-axis settings into the widgets and the m_old fields. It runs
   * at construction and again on every setGraph.
   */
  private void _init()
  {
	m_font = m_graph.getUIO1Title().getFont();
    m_oldAxisColor           = m_graph.getUIO1Axis().getLineColor();
	m_oldAxisTitle           = m_token.getTokenString(m_graph.getUIO1Title().getUnParseText());
    m_oldLineWidth           = m_graph.getUIO1Axis().getLineWidth();
    // The old skip values are stored before the spin boxes are set below. The change handler then
    // sees old equal to new and reports no change.
    m_oldStartItem           = m_graph.getUIO1TickLabel().getTickLabelSkipFirst();
    m_oldInterval            = m_graph.getUIO1TickLabel().getTickLabelSkipCount();

    m_showAxis.setSelected( m_graph.getUIO1Title().isVisible() );

    m_axisTitle.setText( m_token.getTokenString(m_graph.getUIO1Title().getUnParseText()) );
	m_axisTitle.setHorizontalAlignment( m_graph.getUIO1Title().getHorizontalAlignment() );

    m_fontButton.setComponentFont(m_graph.getUIO1Title().getFont());
    // A style of 4 or more is shown as underlined. apply sets or clears that flag with | 4 and &
    // ~4, e.g. 5 & ~4 = 1.
    if (m_graph.getUIO1Title().getUIGraphFont().getGraphFontStyle() < 4)
    {
      m_fontButton.setUnderlineStyle(false);
      m_axisTitle.setUnderline(false);
    }
    else
    {
      m_fontButton.setUnderlineStyle(true);
      m_axisTitle.setUnderline(true);
    }
	m_fontButton.setHorizontalAlignment( m_graph.getUIO1Title().getHorizontalAlignment() );
    m_fontButton.setComponentForeground(m_graph.getUIO1Title().getUIGraphFont().getGraphFontColor());

    m_axisTitle.setForeground( m_fontButton.getComponentForeground() );
    Font font = m_fontButton.getComponentFont();
	// Only the name and style of the chosen font are used; the title field keeps its own size.
	m_axisTitle.setFont( new Font(font.getName(), font.getStyle(), m_axisTitle.getFont().getSize()) );


    m_colorButton.setSelectedColor(m_graph.getUIO1Axis().getLineColor());

    m_lineWidth.setCellColor(m_colorButton.getSelectedColor());

    m_lineWidth.setLineWidth(m_graph.getUIO1Axis().getLineWidth());

	// The graph stores 0-based skip values and the spin boxes show 1-based ones. A skip count of 0
	// shows as interval 1, and skip-first 0 shows as item 1.
	m_interval.setIntValue(m_graph.getUIO1TickLabel().getTickLabelSkipCount() + 1);
    m_startItem.setIntValue(m_graph.getUIO1TickLabel().getTickLabelSkipFirst() + 1);
    // Only mode 0 selects show-all. Any other mode selects the few-labels button, and apply writes
    // it back as 2.
    if (m_graph.getUIO1TickLabel().getTickLabelSkipMode() == 0)
      m_showAll.setSelected(true);
    else
      m_showFew.setSelected(true);

    m_labelFontButton.setComponentFont(m_graph.getUIO1TickLabel().getFont());
    if (m_graph.getUIO1TickLabel().getUIGraphFont().getGraphFontStyle() < 4)
      m_labelFontButton.setUnderlineStyle(false);
    else
      m_labelFontButton.setUnderlineStyle(true);
    m_labelFontButton.setComponentForeground(m_graph.getUIO1TickLabel().getUIGraphFont().getGraphFontColor());
    // disable the title and line fields for graph types 67 to 69
    if (m_graph.getGraphType() >= 67 && m_graph.getGraphType() <= 69)
    {
       // The line color button stays enabled here, matching apply, which writes the line color for
       // every graph type.
       m_lineWidth.setEnabled(false);
       m_axisLineLabel1.setEnabled(false);
       m_showAxis.setSelected(false);
       m_showAxis.setEnabled(false);
       m_insert.setEnabled(false);
       m_fontButton.setEnabled(false);
       m_axisTitle.setEnabled(false);
    }

  }

  /**
   * Called when numbers in spin boxes have been changed by the user.
   * When called, a new value of the numbers has been set and a
   * PropertyChangeEvent will be sent to any listeners.
   *
   * @param event a ChangeEvent describing a property change.
   *
   * @see java.beans.PropertyChangeEvent
   */
  public void stateChanged(ChangeEvent event)
  {
    // Values go back to 0-based before firing. The old value is updated after firing so the next
    // event pairs correctly.
    if (event.getSource() == m_startItem)
    {
      int value = m_startItem.getIntValue()-1;
      firePropertyChange(PROPERTY_TICKLABEL_SKIPFIRST, m_oldStartItem, value);
      m_oldStartItem = value;
    }
    else if (event.getSource() == m_interval)
    {
      int value = m_interval.getIntValue()-1;
      firePropertyChange(PROPERTY_TICKLABEL_SKIPCOUNT, m_oldInterval, value);
      m_oldInterval = value;
    }
  }

  /**
   * Called when the radio button for showing the axis labels has
   * been changed by the user. When called, the boolean value of the
   * selected radio button has been set and a PropertyChangeEvent will
   * be sent to any listeners.
   *
   * @param event a ItemEvent describing the state change of an item.
   *
   * @see java.beans.PropertyChangeEvent
   */
  public void itemStateChanged(ItemEvent event)
  {
    // The base class handles its own widgets first. Only SELECTED is acted on, since the button
    // group also sends DESELECTED for the other button.
    super.itemStateChanged(event);

    if (event.getStateChange() == ItemEvent.SELECTED)
    {
      if (event.getSource() == m_showAll)
      {
        m_startItem.setEnabled(false);
        m_startItemLabel.setEnabled(false);
        m_middleLabel.setEnabled(false);
        m_interval.setEnabled(false);
        m_intervalLabel.setEnabled(false);

        // The boolean pair differs so the event is not dropped; true here means every label is
        // shown.
        firePropertyChange(PROPERTY_TICKLABEL_SKIPMODE, false, true);
      }
      else if (event.getSource() == m_showFew)
      {
        m_startItem.setEnabled(true);
        m_startItemLabel.setEnabled(true);
        m_middleLabel.setEnabled(true);
        m_interval.setEnabled(true);
        m_intervalLabel.setEnabled(true);

        firePropertyChange(PROPERTY_TICKLABEL_SKIPMODE, true, false);
      }
	}
  }

  /**
   * This routine applies the selected axis properties to the graph.
   *
   * @see oracle.dss.graph.UIGraph
   */
  public void apply()
  {
	// Title, font and line width are written only outside graph types 67 to 69, the same range
	// _init disables.
	if (m_graph.getGraphType() < 67 || m_graph.getGraphType() > 69)
    {
	  m_graph.getUIO1Title().setVisible(m_showAxis.isSelected());

	  m_graph.getUIO1Title().setText(m_token.getKeyString(m_axisTitle.getText()));

	  m_graph.getUIO1Title().setFont(m_fontButton.getComponentFont());
	  if (m_fontButton.isUnderlineStyle())
        m_graph.getUIO1Title().getUIGraphFont().setGraphFontStyle(m_graph.getUIO1Title().getUIGraphFont().getGraphFontStyle() | 4);
	  else
        m_graph.getUIO1Title().getUIGraphFont().setGraphFontStyle(m_graph.getUIO1Title().getUIGraphFont().getGraphFontStyle() & ~4);
	  m_graph.getUIO1Title().setHorizontalAlignment( m_fontButton.getHorizontalAlignment() );
	  m_graph.getUIO1Title().getUIGraphFont().setGraphFontColor(m_fontButton.getComponentForeground());

	  m_graph.getUIO1Axis().setLineWidth(m_lineWidth.getLineWidth());
    }
    m_graph.getUIO1Axis().setLineColor(m_colorButton.getSelectedColor());

    // Spin values are turned back to 0-based, e.g. interval 3 stores skip count 2.
    m_graph.getUIO1TickLabel().setTickLabelSkipCount(m_interval.getIntValue() - 1);
    m_graph.getUIO1TickLabel().setTickLabelSkipFirst(m_startItem.getIntValue() - 1);
    if (m_showAll.isSelected())
      m_graph.getUIO1TickLabel().setTickLabelSkipMode(0);
    else
      m_graph.getUIO1TickLabel().setTickLabelSkipMode(2);

    m_graph.getUIO1TickLabel().setFont(m_labelFontButton.getComponentFont());
    if (m_labelFontButton.isUnderlineStyle())
      m_graph.getUIO1TickLabel().getUIGraphFont().setGraphFontStyle(m_graph.getUIO1TickLabel().getUIGraphFont().getGraphFontStyle() | 4);
    else
      m_graph.getUIO1TickLabel().getUIGraphFont().setGraphFontStyle(m_graph.getUIO1TickLabel().getUIGraphFont().getGraphFontStyle() & ~4);
    m_graph.getUIO1TickLabel().getUIGraphFont().setGraphFontColor(m_labelFontButton.getComponentForeground());
  }

  
  public String getHelpContextID()
  {    
	// The runtime class name is used, so each subclass gets its own help ID.
	return this.getClass().getName();
  }

  
  public void setHelpEnabled(boolean b)
  {
  	m_bHelpEnabled = b;
  }
  
  
  public boolean isHelpEnabled()
  {
  	return m_bHelpEnabled;
  }

}
