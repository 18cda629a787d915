/*
 * Builds a Swing options panel that loads plot background, grid line, data label and data tip
 * settings from a UIGraph into its controls, lets the user edit them, and writes them back when
 * apply() is called. The constructor and setGraph both run _init, which branches on the graph type
 * code into a 3D floor path, a pie path or a plot area path. apply() writes back along the same
 * three branches. Each control change fires a named property event from this panel, so listeners
 * can follow edits before they are applied. Two option buttons open a modal PanelDialog around a
 * lazily built DataLabel or DataTip panel. Those panels read and write the outer panel's
 * m_tooltipType and m_textType, and apply() later pushes both into the graph.
 */
package oracle.dss.graph.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.gui.FontButton;

/**
 * Serves as its own listener: ActionListener for the two option buttons, ItemListener for the grid
 * and data check boxes and the line width controls, and PropertyChangeListener for the three color
 * choices.
 */
public class PlotArea extends BasePanel implements ActionListener, ItemListener, PropertyChangeListener {
    /**
     * Replaced by updateResourceBundle. The inner dialog and panel classes also read it through
     * their PlotArea reference.
     */
    private ResourceBundle rBundle;
    /**
     * Graph type code taken from the graph in the constructor and in setGraph. _isPie, _isThreeD,
     * the caption noun, the help suffix and the choice between the X1 and O1 ticks all key on it,
     * so it must be current before _init runs.
     */
    protected int m_currentType;
    protected JLabel m_backgroundLabel;
    protected JLabel m_seriesLabel;
    protected JLabel m_horzLabel;
    protected JLabel m_vertLabel;
    protected ColorChoice m_backgroundColor;
    protected JCheckBox m_horzBox;
    protected JCheckBox m_vertBox;
    protected JCheckBox m_dataLabelBox;
    protected JCheckBox m_dataTipsBox;
    protected LineWidth m_horzLineWidth;
    protected LineWidth m_vertLineWidth;
    protected ColorChoice m_horzColor;
    protected ColorChoice m_vertColor;
    protected JButton m_dataLabelOption;
    protected JButton m_dataTipsOption;
    protected Series m_series;
    /**
     * The m_old fields hold the last value reported for each control, and each is sent as the old
     * value of the next property event. _init sets them after it has loaded every control.
     */
    protected Color m_oldBackgroundColor;
    protected Color m_oldHorzColor;
    protected int m_oldHorzLineWidth;
    protected Color m_oldVertColor;
    protected int m_oldVertLineWidth;
    /**
     * Data tip bit mask. DataTip maps bit 1 to its value box, bit 4 to its percent box, and bit 8
     * to both its item and group boxes. apply() sends it to the graph only while the data tips box
     * is checked.
     */
    protected int m_tooltipType;
    /**
     * Pie label position that apply() writes when the data label box is checked. DataLabel sets it
     * to the selected combo index plus one.
     */
    protected int m_textType;
    protected boolean m_applyDataTips;
    protected boolean m_applyDataLabels;
    /**
     * Built on the first press of the matching option button and set back to null by the
     * constructor, by setGraph and, for the tip panel only, by Cancel.
     */
    protected PlotArea.DataTip m_dataTip;
    protected PlotArea.DataLabel m_dataLabel;
    protected boolean m_bHelpEnabled;
    /**
     * Property names for this panel's events. itemStateChanged and propertyChange pass the same
     * values as string literals, so a change here must also be made there.
     */
    public static final String PROPERTY_BACKGROUND_COLOR = "BackgroundColor";
    public static final String PROPERTY_HORIZONTAL_GRID_VISIBLE = "HorizontalGridVisible";
    public static final String PROPERTY_HORIZONTAL_GRID_COLOR = "HorizontalGridColor";
    public static final String PROPERTY_HORIZONTAL_GRID_LINE_WIDTH = "HorizontalGridLineWidth";
    public static final String PROPERTY_VERTICAL_GRID_VISIBLE = "VerticalGridVisible";
    public static final String PROPERTY_VERTICAL_GRID_COLOR = "VerticalGridColor";
    public static final String PROPERTY_VERTICAL_GRID_LINE_WIDTH = "VerticalGridLineWidth";
    public static final String PROPERTY_DATA_LABEL_POSITION = "DataLabelPosition";
    public static final String PROPERTY_DATA_LABEL_VISIBLE = "DataLabelVisible";
    public static final String PROPERTY_DATA_LABEL_TEXT = "DataLabelText";
    public static final String PROPERTY_DATA_TIPS_VISIBLE = "DataTipsVisible";
    public static final String PROPERTY_DATA_TIPS_TEXT = "DataTipsText";

    /**
     * The resource bundle must be loaded first, because every caption below comes from
     * rBundle.getString.
     */
    public PlotArea(UIGraph graph) {
        super(graph);
        this.updateResourceBundle(graph.getLocale());
        this.setTitleText(this.rBundle.getString("plot area options"));
        // The rows stack top to bottom and are each laid out left to right.
        this.m_mainPanel.setLayout(new BoxLayout(this.m_mainPanel, BoxLayout.Y_AXIS));
        // Captured before any caption is built, because _getDataLabelString reads it to choose the
        // noun in the data label and data tip captions.
        this.m_currentType = this.m_graph.getGraphType();
        this.m_tooltipType = this.m_graph.getMarkerTooltipType();
        // Starts at 1, so a pie graph whose data label box is checked gets label position 1 on
        // apply() if the DataLabel panel was never opened.
        this.m_textType = 1;
        JPanel backgroundPanel = new JPanel();
        backgroundPanel.setLayout(new BoxLayout(backgroundPanel, BoxLayout.X_AXIS));
        // Each row's preferred width is the screen width and its height is fixed. Minimum and
        // maximum are set to the same size, so the Y_AXIS BoxLayout keeps the rows at 35, 32 and
        // 30 pixels and the vertical glue at the bottom takes any extra height.
        backgroundPanel.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 35));
        backgroundPanel.setMinimumSize(backgroundPanel.getPreferredSize());
        backgroundPanel.setMaximumSize(backgroundPanel.getPreferredSize());
        String text = this.rBundle.getString("Bg color");
        this.m_backgroundLabel = new JLabel(StringUtils.stripMnemonic(text));
        this.m_backgroundLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        this.m_backgroundColor = new ColorChoice();
        this.m_backgroundLabel.setLabelFor(this.m_backgroundColor);
        backgroundPanel.add(this.m_backgroundLabel);
        backgroundPanel.add(this.m_backgroundColor);
        JPanel horzPanel = new JPanel();
        horzPanel.setLayout(new BoxLayout(horzPanel, BoxLayout.X_AXIS));
        horzPanel.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 32));
        horzPanel.setMinimumSize(horzPanel.getPreferredSize());
        horzPanel.setMaximumSize(horzPanel.getPreferredSize());
        text = this.rBundle.getString("Show Hg lines");
        this.m_horzBox = new JCheckBox(StringUtils.stripMnemonic(text));
        this.m_horzBox.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        this.m_horzLineWidth = new LineWidth();
        this.m_horzColor = new ColorChoice();
        text = this.rBundle.getString("Color I");
        this.m_horzLabel = new JLabel(StringUtils.stripMnemonic(text));
        this.m_horzLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        this.m_horzLabel.setLabelFor(this.m_horzColor);
        horzPanel.add(this.m_horzBox);
        horzPanel.add(this.m_horzLineWidth);
        horzPanel.add(Box.createRigidArea(new Dimension(8, 0)));
        horzPanel.add(this.m_horzLabel);
        horzPanel.add(this.m_horzColor);
        JPanel vertPanel = new JPanel();
        vertPanel.setLayout(new BoxLayout(vertPanel, BoxLayout.X_AXIS));
        vertPanel.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 32));
        vertPanel.setMinimumSize(vertPanel.getPreferredSize());
        vertPanel.setMaximumSize(vertPanel.getPreferredSize());
        text = this.rBundle.getString("Show Vg lines");
        this.m_vertBox = new JCheckBox(StringUtils.stripMnemonic(text));
        this.m_vertBox.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        this.m_vertLineWidth = new LineWidth();
        this.m_vertColor = new ColorChoice();
        text = this.rBundle.getString("Color II");
        this.m_vertLabel = new JLabel(StringUtils.stripMnemonic(text));
        this.m_vertLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        this.m_vertLabel.setLabelFor(this.m_vertColor);
        vertPanel.add(this.m_vertBox);
        vertPanel.add(this.m_vertLineWidth);
        vertPanel.add(Box.createRigidArea(new Dimension(8, 0)));
        vertPanel.add(this.m_vertLabel);
        vertPanel.add(this.m_vertColor);
        JPanel dataLabelPanel = new JPanel();
        dataLabelPanel.setLayout(new BoxLayout(dataLabelPanel, BoxLayout.X_AXIS));
        dataLabelPanel.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 30));
        dataLabelPanel.setMinimumSize(dataLabelPanel.getPreferredSize());
        dataLabelPanel.setMaximumSize(dataLabelPanel.getPreferredSize());
        // MessageFormat puts the type noun from _getDataLabelString into the resource template.
        // The data tips caption below uses the same noun.
        text = MessageFormat.format(this.rBundle.getString("Show labels"), this._getDataLabelString());
        this.m_dataLabelBox = new JCheckBox(StringUtils.stripMnemonic(text));
        this.m_dataLabelBox.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        text = this.rBundle.getString("Options I");
        this.m_dataLabelOption = new JButton(StringUtils.stripMnemonic(text));
        this.m_dataLabelOption.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        dataLabelPanel.add(this.m_dataLabelBox);
        dataLabelPanel.add(Box.createRigidArea(new Dimension(8, 0)));
        dataLabelPanel.add(this.m_dataLabelOption);
        JPanel dataTipsPanel = new JPanel();
        dataTipsPanel.setLayout(new BoxLayout(dataTipsPanel, BoxLayout.X_AXIS));
        dataTipsPanel.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 30));
        dataTipsPanel.setMinimumSize(dataTipsPanel.getPreferredSize());
        dataTipsPanel.setMaximumSize(dataTipsPanel.getPreferredSize());
        text = MessageFormat.format(this.rBundle.getString("Show tips"), this._getDataLabelString());
        this.m_dataTipsBox = new JCheckBox(StringUtils.stripMnemonic(text));
        this.m_dataTipsBox.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        text = this.rBundle.getString("Options II");
        this.m_dataTipsOption = new JButton(StringUtils.stripMnemonic(text));
        this.m_dataTipsOption.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        dataTipsPanel.add(this.m_dataTipsBox);
        dataTipsPanel.add(Box.createRigidArea(new Dimension(8, 0)));
        dataTipsPanel.add(this.m_dataTipsOption);
        text = this.rBundle.getString("items options");
        this.m_seriesLabel = new JLabel(StringUtils.stripMnemonic(text));
        this.m_seriesLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        // Series settings panel for the same graph. setGraph re-targets it, and apply() delegates
        // to it last.
        this.m_series = new Series(graph);
        // These controls take the foreground color of the inherited m_label, so all captions draw
        // in one color.
        this.m_horzBox.setForeground(this.m_label.getForeground());
        this.m_vertBox.setForeground(this.m_label.getForeground());
        this.m_dataLabelBox.setForeground(this.m_label.getForeground());
        this.m_dataLabelOption.setForeground(this.m_label.getForeground());
        this.m_dataTipsBox.setForeground(this.m_label.getForeground());
        this.m_dataTipsOption.setForeground(this.m_label.getForeground());
        this.m_series.setForeground(this.m_label.getForeground());
        this.m_mainPanel.add(backgroundPanel);
        this.m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));
        this.m_mainPanel.add(horzPanel);
        this.m_mainPanel.add(vertPanel);
        this.m_mainPanel.add(Box.createRigidArea(new Dimension(0, 10)));
        this.m_mainPanel.add(dataLabelPanel);
        this.m_mainPanel.add(dataTipsPanel);
        this.m_mainPanel.add(Box.createRigidArea(new Dimension(0, 15)));
        this.m_mainPanel.add(this.m_seriesLabel);
        if(this.m_series != null) {
            this.m_mainPanel.add(this.m_series);
        }

        this.m_mainPanel.add(Box.createVerticalGlue());
        backgroundPanel.setAlignmentX(LEFT_ALIGNMENT);
        horzPanel.setAlignmentX(LEFT_ALIGNMENT);
        vertPanel.setAlignmentX(LEFT_ALIGNMENT);
        dataLabelPanel.setAlignmentX(LEFT_ALIGNMENT);
        dataTipsPanel.setAlignmentX(LEFT_ALIGNMENT);
        this.m_seriesLabel.setAlignmentX(LEFT_ALIGNMENT);
        this.m_series.setAlignmentX(LEFT_ALIGNMENT);
        // labelWidth is the widest of the three first-column captions in the current font. For
        // example, widths of 110, 130 and 90 give 130, so the background label and both grid boxes
        // all get width 152 and the controls after them line up in one column.
        int horzWidth = this.getToolkit().getFontMetrics(this.m_horzBox.getFont()).stringWidth(this.m_horzBox.getText());
        int vertWidth = this.getToolkit().getFontMetrics(this.m_vertBox.getFont()).stringWidth(this.m_vertBox.getText());
        int backgroundWidth = this.getToolkit().getFontMetrics(this.m_backgroundLabel.getFont()).stringWidth(this.m_backgroundLabel.getText());
        int labelWidth = horzWidth;
        if(vertWidth > horzWidth) {
            labelWidth = vertWidth;
        }

        if(backgroundWidth > labelWidth) {
            labelWidth = backgroundWidth;
        }

        // Minimum and maximum equal the preferred size, so the X_AXIS BoxLayout can neither shrink
        // nor stretch the first column.
        this.m_vertBox.setPreferredSize(new Dimension(labelWidth + 22, this.m_vertBox.getPreferredSize().height));
        this.m_vertBox.setMinimumSize(this.m_vertBox.getPreferredSize());
        this.m_vertBox.setMaximumSize(this.m_vertBox.getPreferredSize());
        this.m_horzBox.setPreferredSize(this.m_vertBox.getPreferredSize());
        this.m_horzBox.setMinimumSize(this.m_vertBox.getPreferredSize());
        this.m_horzBox.setMaximumSize(this.m_vertBox.getPreferredSize());
        this.m_backgroundLabel.setPreferredSize(this.m_vertBox.getPreferredSize());
        this.m_backgroundLabel.setMinimumSize(this.m_vertBox.getPreferredSize());
        this.m_backgroundLabel.setMaximumSize(this.m_vertBox.getPreferredSize());
        int dataLabelWidth = this.getToolkit().getFontMetrics(this.m_dataLabelBox.getFont()).stringWidth(this.m_dataLabelBox.getText());
        int dataTipsWidth = this.getToolkit().getFontMetrics(this.m_dataTipsBox.getFont()).stringWidth(this.m_dataTipsBox.getText());
        this.getToolkit().getFontMetrics(this.m_horzLabel.getFont()).stringWidth(this.m_horzLabel.getText());
        // boxWidth is the largest of the two data captions and gridRowWidth, which is the line
        // width control plus labelWidth. For example, captions of 140 and 170 with a 60-pixel line
        // width control and labelWidth 130 give 190, so both data boxes get width 212 and the
        // option buttons start no further left than the controls after the line width in the grid
        // rows.
        int gridRowWidth = this.m_horzLineWidth.getPreferredSize().width + labelWidth;
        int boxWidth = dataLabelWidth;
        if(dataTipsWidth > dataLabelWidth) {
            boxWidth = dataTipsWidth;
        }

        if(boxWidth < gridRowWidth) {
            boxWidth = gridRowWidth;
        }

        this.m_dataLabelBox.setPreferredSize(new Dimension(boxWidth + 22, this.m_dataLabelBox.getPreferredSize().height));
        this.m_dataLabelBox.setMinimumSize(this.m_dataLabelBox.getPreferredSize());
        this.m_dataLabelBox.setMaximumSize(this.m_dataLabelBox.getPreferredSize());
        this.m_dataTipsBox.setPreferredSize(this.m_dataLabelBox.getPreferredSize());
        this.m_dataTipsBox.setMinimumSize(this.m_dataLabelBox.getPreferredSize());
        this.m_dataTipsBox.setMaximumSize(this.m_dataLabelBox.getPreferredSize());
        // Listeners are registered before _init, so each selection change _init makes goes through
        // itemStateChanged, fires its event and enables or disables the dependent controls.
        this.m_dataTipsOption.addActionListener(this);
        this.m_dataLabelOption.addActionListener(this);
        this.m_backgroundColor.addPropertyChangeListener(this);
        this.m_vertColor.addPropertyChangeListener(this);
        this.m_horzColor.addPropertyChangeListener(this);
        this.m_horzBox.addItemListener(this);
        this.m_horzLineWidth.addItemListener(this);
        this.m_vertBox.addItemListener(this);
        this.m_vertLineWidth.addItemListener(this);
        this.m_dataLabelBox.addItemListener(this);
        this.m_dataTipsBox.addItemListener(this);
        this._init();
        // Cleared after _init, so the first option button press builds its panel from the state
        // just loaded.
        this.m_dataTip = null;
        this.m_dataLabel = null;
    }

    /**
     * Enables and checks the controls before calling _init, because _init only disables things, in
     * its 3D and pie paths. Without this reset, moving from a pie graph to a bar graph would leave
     * the grid controls disabled. The type code and tip mask are refreshed before _init reads
     * them.
     */
    public void setGraph(UIGraph graph) {
        super.setGraph(graph);
        this.m_currentType = this.m_graph.getGraphType();
        this.m_tooltipType = this.m_graph.getMarkerTooltipType();
        this.m_horzBox.setSelected(true);
        this.m_horzBox.setEnabled(true);
        this.m_horzLineWidth.setEnabled(true);
        this.m_horzColor.setEnabled(true);
        this.m_vertBox.setEnabled(true);
        this.m_vertLineWidth.setEnabled(true);
        this.m_vertColor.setEnabled(true);
        this.m_vertLabel.setEnabled(true);
        this.m_horzLabel.setEnabled(true);
        this.m_dataLabelBox.setSelected(true);
        this.m_dataLabelBox.setEnabled(true);
        this.m_dataLabelOption.setEnabled(true);
        this._init();
        this.m_dataTip = null;
        this.m_dataLabel = null;
        // The series panel is hidden while it is pointed at the new graph, then shown again.
        this.m_series.setVisible(false);
        this.m_series.setGraph(graph);
        this.m_series.setVisible(true);
    }

    /**
     * A null locale falls back to the default-locale lookup of ResourceBundle.getBundle. Both
     * calls throw MissingResourceException if no bundle can be found.
     */
    private void updateResourceBundle(Locale locale) {
        if(locale != null) {
            this.rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.PlotAreaResource", locale);
        } else {
            this.rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.PlotAreaResource");
        }

    }

    /**
     * Maps the type code to the resource key of a noun used in captions. For example, 41 reads
     * "lines" and 89 reads "bubbles". The codes in the long list and any unlisted code leave the
     * string empty.
     */
    private String _getDataLabelString() {
        String labelString = "";
        switch(this.m_currentType) {
            case 0:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                labelString = labelString + this.rBundle.getString("bars");
                break;
            case 1:
            case 2:
            case 3:
            case 5:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 59:
            case 60:
            case 63:
            case 64:
            case 66:
            case 68:
            case 69:
            case 72:
            case 73:
            case 74:
            case 75:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 92:
            default:
                break;
            case 4:
                labelString = labelString + this.rBundle.getString("cubes");
                break;
            case 6:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                labelString = labelString + this.rBundle.getString("areas");
                break;
            case 7:
                labelString = labelString + this.rBundle.getString("ribbons");
                break;
            case 12:
                labelString = labelString + this.rBundle.getString("surface");
                break;
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
                labelString = labelString + this.rBundle.getString("lines");
                break;
            case 55:
            case 57:
            case 93:
                labelString = labelString + this.rBundle.getString("pie slices");
                break;
            case 56:
            case 58:
            case 94:
                labelString = labelString + this.rBundle.getString("ring slices");
                break;
            case 61:
            case 62:
            case 65:
            case 67:
                labelString = labelString + this.rBundle.getString("points");
                break;
            case 70:
            case 71:
            case 76:
            case 88:
                labelString = labelString + this.rBundle.getString("stock markers");
                break;
            case 89:
            case 91:
                labelString = labelString + this.rBundle.getString("bubbles");
        }

        return labelString;
    }

    /**
     * True for codes 55 through 60 and 93 through 94 inclusive. For example, 57 is true and 61 is
     * false.
     */
    private boolean _isPie() {
        return this.m_currentType >= 55 && this.m_currentType <= 60 || this.m_currentType >= 93 && this.m_currentType <= 94;
    }

    /**
     * True for codes 0 through 14 inclusive. This range does not overlap the one in _isPie, so the
     * order of the two checks in _init and apply() does not change the outcome.
     */
    private boolean _isThreeD() {
        return this.m_currentType >= 0 && this.m_currentType <= 14;
    }

    /**
     * Loads the controls from the graph. It is also where the three type branches decide which
     * controls stay enabled.
     */
    private void _init() {
        if(this._isThreeD()) {
            // Only this branch snaps the floor color to the nearest color the ColorChoice offers.
            // The pie and plot area branches pass the graph color straight through.
            Color fillColor = this.m_graph.getUI3DFloor().getFillColor();
            Color closestColor = this.m_backgroundColor.getClosestColor(fillColor);
            this.m_backgroundColor.setSelectedColor(closestColor);
            // 3D types get no grid or data label editing, so these controls are disabled and the
            // data label box is cleared.
            this.m_horzBox.setSelected(false);
            this.m_horzBox.setEnabled(false);
            this.m_horzLineWidth.setEnabled(false);
            this.m_horzColor.setEnabled(false);
            this.m_vertBox.setEnabled(false);
            this.m_vertLineWidth.setEnabled(false);
            this.m_vertColor.setEnabled(false);
            this.m_vertLabel.setEnabled(false);
            this.m_horzLabel.setEnabled(false);
            this.m_dataLabelBox.setSelected(false);
            this.m_dataLabelBox.setEnabled(false);
        } else if(this._isPie()) {
            this.m_backgroundColor.setSelectedColor(this.m_graph.getUIPieFrame().getFillColor());
            this.m_horzBox.setSelected(false);
            this.m_horzBox.setEnabled(false);
            this.m_horzLineWidth.setEnabled(false);
            this.m_horzColor.setEnabled(false);
            this.m_vertBox.setEnabled(false);
            this.m_vertLineWidth.setEnabled(false);
            this.m_vertColor.setEnabled(false);
            this.m_vertLabel.setEnabled(false);
            this.m_horzLabel.setEnabled(false);
            // Any label position above zero counts as labels shown. apply() writes 0 when the box
            // is cleared, so this round trip is stable.
            if(this.m_graph.getUISlice().getLabelPosition() > 0) {
                this.m_dataLabelBox.setSelected(true);
            } else {
                this.m_dataLabelBox.setSelected(false);
            }
        } else {
            AbstractButton horzBox;
            AbstractButton vertBox;
            ColorChoice horzColor;
            ColorChoice vertColor;
            LineWidth horzLineWidth;
            LineWidth vertLineWidth;
            this.m_backgroundColor.setSelectedColor(this.m_graph.getUIPlotArea().getFillColor());
            // Horizontal graphs swap the roles of the horizontal and vertical grid controls.
            if(!this.m_graph.isHorizontal()) {
                horzBox = this.m_horzBox;
                vertBox = this.m_vertBox;
                horzColor = this.m_horzColor;
                vertColor = this.m_vertColor;
                horzLineWidth = this.m_horzLineWidth;
                vertLineWidth = this.m_vertLineWidth;
            } else {
                horzBox = this.m_vertBox;
                vertBox = this.m_horzBox;
                horzColor = this.m_vertColor;
                vertColor = this.m_horzColor;
                horzLineWidth = this.m_vertLineWidth;
                vertLineWidth = this.m_horzLineWidth;
            }

            // After the swap, the horizontal-role controls always read the Y1 major tick. On a
            // horizontal graph that means m_vertBox shows Y1.
            horzBox.setSelected(this.m_graph.getUIY1MajorTick().isVisible());
            horzColor.setSelectedColor(this.m_graph.getUIY1MajorTick().getLineColor());
            // The preview cell is recolored after the color is selected, so the line width control
            // draws in the grid color.
            horzLineWidth.setCellColor(horzColor.getSelectedColor());
            horzLineWidth.setLineWidth(this.m_graph.getUIY1MajorTick().getLineWidth());
            // Codes 61 through 64 and 89 through 92 take their second grid from the X1 major tick.
            // All other types use the O1 major tick. apply() makes the same choice.
            if(this.m_currentType >= 61 && this.m_currentType <= 64 || this.m_currentType >= 89 && this.m_currentType <= 92) {
                vertBox.setSelected(this.m_graph.getUIX1MajorTick().isVisible());
                vertColor.setSelectedColor(this.m_graph.getUIX1MajorTick().getLineColor());
                vertLineWidth.setLineWidth(this.m_graph.getUIX1MajorTick().getLineWidth());
            } else {
                vertBox.setSelected(this.m_graph.getUIO1MajorTick().isVisible());
                vertColor.setSelectedColor(this.m_graph.getUIO1MajorTick().getLineColor());
                vertLineWidth.setLineWidth(this.m_graph.getUIO1MajorTick().getLineWidth());
            }

            vertLineWidth.setCellColor(vertColor.getSelectedColor());
            this.m_dataLabelBox.setSelected(this.m_graph.getUIMarkerText().isVisible());
        }

        // Any nonzero mask checks the data tips box. The mask itself is kept for DataTip and
        // apply().
        if(this.m_tooltipType > 0) {
            this.m_dataTipsBox.setSelected(true);
        } else {
            this.m_dataTipsBox.setSelected(false);
        }

        // Taken last, after every control has been set, so the next user edit reports the loaded
        // value as its old value.
        this.m_oldBackgroundColor = this.m_backgroundColor.getSelectedColor();
        this.m_oldHorzColor = this.m_horzColor.getSelectedColor();
        this.m_oldHorzLineWidth = this.m_horzLineWidth.getLineWidth();
        this.m_oldVertColor = this.m_vertColor.getSelectedColor();
        this.m_oldVertLineWidth = this.m_vertLineWidth.getLineWidth();
        // Both flags are reset on every load. The OK and Cancel buttons of PanelDialog set them.
        this.m_applyDataTips = false;
        this.m_applyDataLabels = false;
    }

    /**
     * Later lookups, such as dialog titles, the dialog panels and getPreferredSize, use the new
     * locale. Captions already built in the constructor keep their text.
     */
    public void setLocale(Locale locale) {
        super.setLocale(locale);
        this.updateResourceBundle(locale);
    }

    /**
     * Writes the edits back along the same three branches as _init. Besides the controls, it reads
     * m_textType and m_tooltipType, which the dialogs may have changed.
     */
    public void apply() {
        AbstractButton horzBox;
        AbstractButton vertBox;
        ColorChoice horzColor;
        ColorChoice vertColor;
        LineWidth horzLineWidth;
        LineWidth vertLineWidth;
        if(this._isThreeD()) {
            // The share flag is forced true only while the fill color is written, and the earlier
            // value is then restored, so the graph's own setting survives.
            boolean sharePanelProperties = this.m_graph.getUI3DFloor().isSharePanelProperties();
            this.m_graph.getUI3DFloor().setSharePanelProperties(true);
            this.m_graph.getUI3DFloor().setFillColor(this.m_backgroundColor.getSelectedColor());
            this.m_graph.getUI3DFloor().setSharePanelProperties(sharePanelProperties);
        } else if(this._isPie()) {
            this.m_graph.getUIPieFrame().setFillColor(this.m_backgroundColor.getSelectedColor());
            if(this.m_dataLabelBox.isSelected()) {
                // m_textType is the DataLabel combo index plus one, or 1 if that panel was never
                // opened. A cleared box writes 0, which _init reads back as a cleared box.
                this.m_graph.getUISlice().setLabelPosition(this.m_textType);
            } else {
                this.m_graph.getUISlice().setLabelPosition(0);
            }
        } else {
            this.m_graph.getUIPlotArea().setFillColor(this.m_backgroundColor.getSelectedColor());
            if(!this.m_graph.isHorizontal()) {
                horzBox = this.m_horzBox;
                vertBox = this.m_vertBox;
                horzColor = this.m_horzColor;
                vertColor = this.m_vertColor;
                horzLineWidth = this.m_horzLineWidth;
                vertLineWidth = this.m_vertLineWidth;
            } else {
                horzBox = this.m_vertBox;
                vertBox = this.m_horzBox;
                horzColor = this.m_vertColor;
                vertColor = this.m_horzColor;
                horzLineWidth = this.m_vertLineWidth;
                vertLineWidth = this.m_horzLineWidth;
            }

            // Y1 and Y2 both take the horizontal-role controls, but _init reads only Y1, so Y2
            // ends up matching Y1 after each apply.
            this.m_graph.getUIY1MajorTick().setVisible(horzBox.isSelected());
            this.m_graph.getUIY1MajorTick().setLineWidth(horzLineWidth.getLineWidth());
            this.m_graph.getUIY1MajorTick().setLineColor(horzColor.getSelectedColor());
            this.m_graph.getUIY2MajorTick().setVisible(horzBox.isSelected());
            this.m_graph.getUIY2MajorTick().setLineWidth(horzLineWidth.getLineWidth());
            this.m_graph.getUIY2MajorTick().setLineColor(horzColor.getSelectedColor());
            if(this.m_currentType >= 61 && this.m_currentType <= 64 || this.m_currentType >= 89 && this.m_currentType <= 92) {
                this.m_graph.getUIX1MajorTick().setVisible(vertBox.isSelected());
                this.m_graph.getUIX1MajorTick().setLineWidth(vertLineWidth.getLineWidth());
                this.m_graph.getUIX1MajorTick().setLineColor(vertColor.getSelectedColor());
            } else {
                this.m_graph.getUIO1MajorTick().setVisible(vertBox.isSelected());
                this.m_graph.getUIO1MajorTick().setLineWidth(vertLineWidth.getLineWidth());
                this.m_graph.getUIO1MajorTick().setLineColor(vertColor.getSelectedColor());
            }

            this.m_graph.getUIMarkerText().setVisible(this.m_dataLabelBox.isSelected());
        }

        // A cleared box sends 0 but leaves m_tooltipType untouched, so checking it again and
        // applying restores the earlier mask.
        if(this.m_dataTipsBox.isSelected()) {
            this.m_graph.setMarkerTooltipType(this.m_tooltipType);
        } else {
            this.m_graph.setMarkerTooltipType(0);
        }

        this.m_series.apply();
    }

    /**
     * Size comes from the "PanelWidth" and "PanelHeight" resource strings. getString throws
     * MissingResourceException if a key is absent, and Integer.parseInt throws
     * NumberFormatException if a value is not a whole number.
     */
    public Dimension getPreferredSize() {
        int width = Integer.parseInt(this.rBundle.getString("PanelWidth"));
        int height = Integer.parseInt(this.rBundle.getString("PanelHeight"));
        return new Dimension(width, height);
    }

    public Dimension getMinimumSize() {
        return this.getPreferredSize();
    }

    /**
     * Each option panel is built on the first press and reused. The dialog is modal, so show()
     * returns only after OK or Cancel.
     */
    public void actionPerformed(ActionEvent event) {
        if(event.getSource() == this.m_dataLabelOption) {
            if(this.m_dataLabel == null) {
                this.m_dataLabel = new PlotArea.DataLabel(this);
            }

            new PlotArea.PanelDialog(this, this.rBundle.getString("Data Label Options"), true, this.m_dataLabel, this.m_bHelpEnabled).show();
        } else if(event.getSource() == this.m_dataTipsOption) {
            // Cancel sets m_dataTip to null, so the next press builds a fresh panel from the mask
            // Cancel restored.
            if(this.m_dataTip == null) {
                this.m_dataTip = new PlotArea.DataTip(this);
            }

            new PlotArea.PanelDialog(this, this.rBundle.getString("Data Tip Options"), true, this.m_dataTip, this.m_bHelpEnabled).show();
        }

    }

    /**
     * The check boxes fire their visible events with fixed false/true old and new values and
     * toggle the controls that belong to them. The line width controls report only on SELECTED and
     * update their snapshot, so a change from width 1 to 3 fires (1, 3) and leaves 3 as the next
     * old value.
     */
    public void itemStateChanged(ItemEvent event) {
        if(event.getStateChange() == ItemEvent.SELECTED) {
            if(event.getSource() == this.m_horzBox) {
                this.firePropertyChange("HorizontalGridVisible", false, true);
                this.m_horzLineWidth.setEnabled(true);
                this.m_horzLabel.setEnabled(true);
                this.m_horzColor.setEnabled(true);
            } else if(event.getSource() == this.m_vertBox) {
                this.firePropertyChange("VerticalGridVisible", false, true);
                this.m_vertLineWidth.setEnabled(true);
                this.m_vertLabel.setEnabled(true);
                this.m_vertColor.setEnabled(true);
            } else if(event.getSource() == this.m_horzLineWidth) {
                int lineWidth = this.m_horzLineWidth.getLineWidth();
                this.firePropertyChange("HorizontalGridLineWidth", this.m_oldHorzLineWidth, lineWidth);
                this.m_oldHorzLineWidth = lineWidth;
            } else if(event.getSource() == this.m_vertLineWidth) {
                int lineWidth = this.m_vertLineWidth.getLineWidth();
                this.firePropertyChange("VerticalGridLineWidth", this.m_oldVertLineWidth, lineWidth);
                this.m_oldVertLineWidth = lineWidth;
            } else if(event.getSource() == this.m_dataLabelBox) {
                this.firePropertyChange("DataLabelVisible", false, true);
                this.m_dataLabelOption.setEnabled(true);
            } else if(event.getSource() == this.m_dataTipsBox) {
                this.firePropertyChange("DataTipsVisible", false, true);
                this.m_dataTipsOption.setEnabled(true);
            }
        } else if(event.getStateChange() == ItemEvent.DESELECTED) {
            if(event.getSource() == this.m_horzBox) {
                this.firePropertyChange("HorizontalGridVisible", true, false);
                this.m_horzLineWidth.setEnabled(false);
                this.m_horzLabel.setEnabled(false);
                this.m_horzColor.setEnabled(false);
            } else if(event.getSource() == this.m_vertBox) {
                this.firePropertyChange("VerticalGridVisible", true, false);
                this.m_vertLineWidth.setEnabled(false);
                this.m_vertLabel.setEnabled(false);
                this.m_vertColor.setEnabled(false);
            } else if(event.getSource() == this.m_dataLabelBox) {
                this.firePropertyChange("DataLabelVisible", true, false);
                this.m_dataLabelOption.setEnabled(false);
            } else if(event.getSource() == this.m_dataTipsBox) {
                this.firePropertyChange("DataTipsVisible", true, false);
                this.m_dataTipsOption.setEnabled(false);
            }
        }

    }

    /**
     * Only "selectedColor" events are handled. The two grid colors also recolor their line width
     * previews, so the preview always matches the chosen color.
     */
    public void propertyChange(PropertyChangeEvent event) {
        if(event.getPropertyName().equals("selectedColor")) {
            Color selectedColor;
            if(event.getSource() == this.m_backgroundColor) {
                selectedColor = this.m_backgroundColor.getSelectedColor();
                this.firePropertyChange("BackgroundColor", this.m_oldBackgroundColor, selectedColor);
                this.m_oldBackgroundColor = selectedColor;
            } else if(event.getSource() == this.m_horzColor) {
                selectedColor = this.m_horzColor.getSelectedColor();
                this.m_horzLineWidth.setCellColor(selectedColor);
                this.firePropertyChange("HorizontalGridColor", this.m_oldHorzColor, selectedColor);
                this.m_oldHorzColor = selectedColor;
            } else if(event.getSource() == this.m_vertColor) {
                selectedColor = this.m_vertColor.getSelectedColor();
                this.m_vertLineWidth.setCellColor(selectedColor);
                this.firePropertyChange("VerticalGridColor", this.m_oldVertColor, selectedColor);
                this.m_oldVertColor = selectedColor;
            }
        }

    }

    /**
     * The help id is the runtime class name plus a suffix chosen by the type code. For example, 17
     * gives "_E", 44 gives "_F", and 43 or 45 give "_F" or "_C" depending on
     * isLineDataLineDisplayed. Unlisted codes give "_A". A subclass gets its own class name as the
     * prefix.
     */
    public String getHelpContextID() {
        String suffix;
        switch(this.m_currentType) {
            case 17:
                suffix = "E";
                break;
            case 18:
            case 22:
            case 23:
            case 24:
            case 25:
            case 29:
            case 30:
            case 31:
            case 32:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 46:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 63:
            case 64:
            case 66:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 90:
            default:
                suffix = "A";
                break;
            case 19:
            case 20:
            case 21:
            case 26:
            case 27:
            case 28:
            case 33:
            case 34:
                suffix = "G";
                break;
            case 41:
            case 42:
            case 47:
                suffix = "D";
                break;
            case 43:
            case 45:
                if(this.m_graph.isLineDataLineDisplayed()) {
                    suffix = "F";
                } else {
                    suffix = "C";
                }
                break;
            case 44:
                suffix = "F";
                break;
            case 61:
            case 65:
            case 67:
            case 89:
                suffix = "B";
                break;
            case 62:
            case 91:
                suffix = "C";
        }

        return this.getClass().getName() + "_" + suffix;
    }

    /**
     * Passed to each PanelDialog when it opens, where it decides whether a Help button is added.
     */
    public void setHelpEnabled(boolean helpEnabled) {
        this.m_bHelpEnabled = helpEnabled;
    }

    public boolean isHelpEnabled() {
        return this.m_bHelpEnabled;
    }

    /**
     * Modal dialog that wraps a DataLabel or DataTip panel above OK and Cancel buttons and an
     * optional Help button. Its button handlers write directly into the owning PlotArea's fields.
     */
    static class PanelDialog extends JDialog {
        private PlotArea plotArea;
        private int m_savedTooltipType;
        private boolean m_bHelpEnabled;
        private BorderLayout borderLayout1;
        protected JPanel m_panel;
        private final int _BORDER_INSET;
        private final Border _sBorder;
        private final int _BORDER_INSET_BUTTONS;
        private final Border _sBorderButtons;

        public PanelDialog(PlotArea area, String title, boolean modal, JPanel panel, boolean helpEnabled) {
            this.plotArea = area;
            // The mask is saved before the DataTip panel can change it live, so Cancel can put it
            // back.
            this.m_savedTooltipType = area.m_tooltipType;
            this.m_bHelpEnabled = true;
            this.borderLayout1 = new BorderLayout();
            this._BORDER_INSET = 13;
            // A 13-pixel empty border surrounds the content. The button bar border has 13 pixels
            // on the top, left and right and none at the bottom.
            this._sBorder = new EmptyBorder(13, 13, 13, 13);
            this._BORDER_INSET_BUTTONS = 9;
            this._sBorderButtons = new EmptyBorder(13, 13, 0, 13);
            this.m_bHelpEnabled = helpEnabled;
            this.setTitle(title);
            this.setModal(modal);

            try {
                this.m_panel = panel;
                this.init();
                // Packs first, then centers the dialog using the packed size clamped to the
                // screen. For example, a 1280×1024 screen and a 300×400 dialog give location (490,
                // 312). The clamp affects only the location, because setSize is never called.
                this.pack();
                Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                Dimension size = this.getSize();
                if(size.height > screenSize.height) {
                    size.height = screenSize.height;
                }

                if(size.width > screenSize.width) {
                    size.width = screenSize.width;
                }

                this.setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
            } catch (Exception e) {
                // Any exception from init or pack is printed, and construction still finishes, so
                // the dialog may show without its content.
                e.printStackTrace();
            }

        }

        public String getHelpContextID() {
            // For a data label panel, the help id depends on _isPie: "_A" for pie codes and "_B"
            // otherwise. Any other panel gets the data tip id.
            if(this.m_panel instanceof PlotArea.DataLabel) {
                return this.plotArea._isPie()?"oracle.dss.graph.gui.PlotArea.DataLabelOptionDialog_A":"oracle.dss.graph.gui.PlotArea.DataLabelOptionDialog_B";
            } else {
                return "oracle.dss.graph.gui.PlotArea.DataTipOptionDialog";
            }
        }

        public void setHelpEnabled(boolean helpEnabled) {
            this.m_bHelpEnabled = helpEnabled;
        }

        public boolean isHelpEnabled() {
            return this.m_bHelpEnabled;
        }

        private void init() throws Exception {
            // The wrapped panel goes in the north region inside a GrayPane, and the button bar
            // goes in the south region.
            JComponent contentPane = (JComponent)this.getContentPane();
            contentPane.setLayout(new BorderLayout());
            contentPane.setBorder(this._sBorder);
            contentPane.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));
            GrayPane pane = new GrayPane(this.m_panel);
            this.getContentPane().add(pane, "North");
            DialogButtonBar bar = new DialogButtonBar();
            bar.setBorder(this._sBorderButtons);
            // The Help button exists only when help is enabled, and it takes the bar's cancel
            // slot.
            if(this.m_bHelpEnabled) {
                String text = this.plotArea.rBundle.getString("Help");
                AbstractButton helpButton = new JButton(StringUtils.stripMnemonic(text));
                helpButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
                bar.add(helpButton, DialogButtonBar.CONSTRAINT_CANCEL);
                helpButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                    }
                });
            }

            AbstractButton okButton = new JButton(this.plotArea.rBundle.getString("OK"));
            bar.add(okButton, DialogButtonBar.CONSTRAINT_NULL);
            // OK sets the matching apply flag and calls the panel's apply(). DataLabel writes
            // fonts and the text type straight to the graph. DataTip writes the label types to the
            // graph but leaves the mask in m_tooltipType, which reaches the graph only on
            // PlotArea.apply().
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    if(PanelDialog.this.m_panel instanceof PlotArea.DataLabel) {
                        PanelDialog.this.plotArea.m_applyDataLabels = true;
                        PanelDialog.this.plotArea.m_dataLabel.apply();
                    } else if(PanelDialog.this.m_panel instanceof PlotArea.DataTip) {
                        PanelDialog.this.plotArea.m_applyDataTips = true;
                        PanelDialog.this.plotArea.m_dataTip.apply();
                    }

                    PanelDialog.this.setVisible(false);
                    PanelDialog.this.dispose();
                }
            });
            AbstractButton cancelButton = new JButton(this.plotArea.rBundle.getString("Cancel"));
            bar.add(cancelButton, DialogButtonBar.CONSTRAINT_FINISH);
            // Cancel clears the matching apply flag without calling the panel's apply(), restores
            // the data tip mask, then repaints the owner.
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    // The DataLabel instance is kept after Cancel, so reopening it shows the
                    // choices last made in it.
                    if(PanelDialog.this.m_panel instanceof PlotArea.DataLabel) {
                        PanelDialog.this.plotArea.m_applyDataLabels = false;
                    } else if(PanelDialog.this.m_panel instanceof PlotArea.DataTip) {
                        PanelDialog.this.plotArea.m_applyDataTips = false;
                        PanelDialog.this.plotArea.m_tooltipType = PanelDialog.this.m_savedTooltipType;
                        PanelDialog.this.plotArea.m_dataTip = null;
                    }

                    PanelDialog.this.setVisible(false);
                    PanelDialog.this.dispose();
                    PanelDialog.this.getParent().repaint();
                }
            });
            this.getContentPane().add(bar, "South");
        }
    }

    /**
     * Check boxes for data tip content. Each edit updates the owner's m_tooltipType at once. Value
     * uses bit 1, percent uses bit 4, and item and group share bit 8.
     */
    static class DataTip extends JPanel implements ItemListener {
        private PlotArea plotArea;
        MultiLineLabel label;
        JCheckBox value;
        JCheckBox percent;
        JCheckBox item;
        JCheckBox group;

        public DataTip(PlotArea area) {
            this.plotArea = area;
            this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            this.setBorder(BorderFactory.createEmptyBorder(10, 6, 5, 5));
            this.label = new MultiLineLabel();
            this.label.setTextWrapper(WordWrapper.getTextWrapper());
            // The caption takes the same type noun as the owner's check box captions.
            this.label.setText(MessageFormat.format(area.rBundle.getString("displayed information"), area._getDataLabelString()));
            String text = area.rBundle.getString("Value");
            this.value = new JCheckBox(StringUtils.stripMnemonic(text));
            this.value.setMnemonic(StringUtils.getMnemonicKeyCode(text));
            text = area.rBundle.getString("Percent");
            this.percent = new JCheckBox(StringUtils.stripMnemonic(text));
            this.percent.setMnemonic(StringUtils.getMnemonicKeyCode(text));
            text = area.rBundle.getString("Item Label");
            this.item = new JCheckBox(StringUtils.stripMnemonic(text));
            this.item.setMnemonic(StringUtils.getMnemonicKeyCode(text));
            text = area.rBundle.getString("Group Label");
            this.group = new JCheckBox(StringUtils.stripMnemonic(text));
            this.group.setMnemonic(StringUtils.getMnemonicKeyCode(text));
            this.add(this.label);
            this.add(area.createSeparator());
            this.add(Box.createRigidArea(new Dimension(0, 8)));
            this.add(new JLabel(area.rBundle.getString("Show")));
            this.add(this.value);
            this.add(this.percent);
            this.add(this.item);
            this.add(this.group);
            this.label.setAlignmentX(LEFT_ALIGNMENT);
            this.value.setAlignmentX(LEFT_ALIGNMENT);
            this.percent.setAlignmentX(LEFT_ALIGNMENT);
            this.item.setAlignmentX(LEFT_ALIGNMENT);
            this.group.setAlignmentX(LEFT_ALIGNMENT);
            this.value.addItemListener(this);
            this.percent.addItemListener(this);
            this.item.addItemListener(this);
            this.group.addItemListener(this);
            this._init();
        }

        /**
         * Listeners are already attached, so each setSelected here goes through itemStateChanged.
         * That handler ORs in a bit that is already set, which leaves the mask unchanged.
         */
        public void _init() {
            // Percent is checkable only for pie codes. For other types it is disabled and left
            // unchecked.
            if(this.plotArea._isPie()) {
                if((4 & this.plotArea.m_tooltipType) == 4) {
                    this.percent.setSelected(true);
                }
            } else {
                this.percent.setEnabled(false);
            }

            if((1 & this.plotArea.m_tooltipType) == 1) {
                this.value.setSelected(true);
            }

            // Item and group are checked only when bit 8 is set and the graph's matching tooltip
            // label type is nonzero. For example, mask 9 with series type 0 and group type 1
            // checks value and group.
            if((8 & this.plotArea.m_tooltipType) == 8) {
                if(this.plotArea.m_graph.getSeriesTooltipLabelType() != 0) {
                    this.item.setSelected(true);
                }

                if(this.plotArea.m_graph.getGroupTooltipLabelType() != 0) {
                    this.group.setSelected(true);
                }
            }

        }

        /**
         * Rebuilds the mask from scratch instead of editing it. For example, checked value and
         * group give 1 | 8 = 9, series label type 0 and group label type 1.
         */
        public void apply() {
            int tooltipType = 0;
            if(this.value.isSelected()) {
                tooltipType |= 1;
            }

            if(this.percent.isSelected()) {
                tooltipType |= 4;
            }

            if(this.item.isSelected()) {
                tooltipType |= 8;
                this.plotArea.m_graph.setSeriesTooltipLabelType(1);
            } else {
                this.plotArea.m_graph.setSeriesTooltipLabelType(0);
            }

            if(this.group.isSelected()) {
                tooltipType |= 8;
                this.plotArea.m_graph.setGroupTooltipLabelType(1);
            } else {
                this.plotArea.m_graph.setGroupTooltipLabelType(0);
            }

            this.plotArea.m_tooltipType = tooltipType;
        }

        /**
         * Each change sets or clears one bit and fires "DataTipsText" from this panel, not from
         * PlotArea, so only listeners on the DataTip see it. For example, checking percent on mask
         * 1 gives 5.
         */
        public void itemStateChanged(ItemEvent event) {
            if(event.getStateChange() == ItemEvent.SELECTED) {
                int tooltipType;
                if(event.getSource() == this.value) {
                    tooltipType = this.plotArea.m_tooltipType | 1;
                    this.firePropertyChange("DataTipsText", this.plotArea.m_tooltipType, tooltipType);
                    this.plotArea.m_tooltipType = tooltipType;
                } else if(event.getSource() == this.percent) {
                    tooltipType = this.plotArea.m_tooltipType | 4;
                    this.firePropertyChange("DataTipsText", this.plotArea.m_tooltipType, tooltipType);
                    this.plotArea.m_tooltipType = tooltipType;
                } else if(event.getSource() == this.item) {
                    tooltipType = this.plotArea.m_tooltipType | 8;
                    this.firePropertyChange("DataTipsText", this.plotArea.m_tooltipType, tooltipType);
                    this.plotArea.m_tooltipType = tooltipType;
                } else if(event.getSource() == this.group) {
                    tooltipType = this.plotArea.m_tooltipType | 8;
                    this.firePropertyChange("DataTipsText", this.plotArea.m_tooltipType, tooltipType);
                    this.plotArea.m_tooltipType = tooltipType;
                }
            }

            if(event.getStateChange() == ItemEvent.DESELECTED) {
                int tooltipType;
                if(event.getSource() == this.value) {
                    // -2, -5 and -9 are the complements of 1, 4 and 8. For example, mask 9 with
                    // value cleared gives 9 & -2 = 8. Because item and group share bit 8, clearing
                    // either removes it. OK then recomputes the mask from all four boxes.
                    tooltipType = this.plotArea.m_tooltipType & -2;
                    this.firePropertyChange("DataTipsText", this.plotArea.m_tooltipType, tooltipType);
                    this.plotArea.m_tooltipType = tooltipType;
                } else if(event.getSource() == this.percent) {
                    tooltipType = this.plotArea.m_tooltipType & -5;
                    this.firePropertyChange("DataTipsText", this.plotArea.m_tooltipType, tooltipType);
                    this.plotArea.m_tooltipType = tooltipType;
                } else if(event.getSource() == this.item) {
                    tooltipType = this.plotArea.m_tooltipType & -9;
                    this.firePropertyChange("DataTipsText", this.plotArea.m_tooltipType, tooltipType);
                    this.plotArea.m_tooltipType = tooltipType;
                } else if(event.getSource() == this.group) {
                    tooltipType = this.plotArea.m_tooltipType & -9;
                    this.firePropertyChange("DataTipsText", this.plotArea.m_tooltipType, tooltipType);
                    this.plotArea.m_tooltipType = tooltipType;
                }
            }

        }

        /**
         * Fixed size, also used as the minimum, so pack() in PanelDialog always gives this panel
         * 280×165.
         */
        public Dimension getPreferredSize() {
            return new Dimension(280, 165);
        }

        public Dimension getMinimumSize() {
            return this.getPreferredSize();
        }
    }

    /**
     * Data label options: a position combo, a font button and, for pie codes only, four radio
     * buttons that choose the text type. Position and text type changes fire events as they
     * happen. Font changes are held until the font dialog closes.
     */
    static class DataLabel extends JPanel implements ItemListener, PropertyChangeListener {
        private PlotArea plotArea;
        MultiLineLabel label;
        JRadioButton value;
        JRadioButton percent;
        JRadioButton item;
        JRadioButton itemPercent;
        JComboBox position;
        FontButton fontButton;
        /**
         * Last position value reported in a "DataLabelPosition" event. _init seeds it from the
         * graph.
         */
        int oldPosition;
        /**
         * Selected text type, 0 to 3 in radio button order. It is loaded from the slice label only
         * for pie codes, and apply() writes it back on every path.
         */
        int textType;
        int height;
        /**
         * The m_bFont flags mark font edits that have arrived from the font button but have not
         * yet been forwarded. The m_old and m_new pairs hold the values each pending event will
         * carry.
         */
        protected boolean m_bFontNameChange;
        protected boolean m_bFontStyleChange;
        protected boolean m_bFontSizeChange;
        protected boolean m_bFontColorChange;
        protected String m_oldFontName;
        protected String m_newFontName;
        protected int m_oldFontStyle;
        protected int m_newFontStyle;
        protected int m_oldFontSize;
        protected int m_newFontSize;
        protected Color m_oldFontColor;
        protected Color m_newFontColor;
        protected int m_oldTextType;

        public DataLabel(PlotArea area) {
            this.plotArea = area;
            this.m_bFontNameChange = false;
            this.m_bFontStyleChange = false;
            this.m_bFontSizeChange = false;
            this.m_bFontColorChange = false;
            this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            this.setBorder(BorderFactory.createEmptyBorder(10, 6, 5, 5));
            this.label = new MultiLineLabel();
            this.label.setTextWrapper(WordWrapper.getTextWrapper());
            String text = area.rBundle.getString("Value");
            this.value = new JRadioButton(StringUtils.stripMnemonic(text));
            this.value.setMnemonic(StringUtils.getMnemonicKeyCode(text));
            text = area.rBundle.getString("Per_Value");
            this.percent = new JRadioButton(StringUtils.stripMnemonic(text));
            this.percent.setMnemonic(StringUtils.getMnemonicKeyCode(text));
            text = area.rBundle.getString("Item Label");
            this.item = new JRadioButton(StringUtils.stripMnemonic(text));
            this.item.setMnemonic(StringUtils.getMnemonicKeyCode(text));
            text = area.rBundle.getString("Item Label and \u0025 Value");
            this.itemPercent = new JRadioButton(StringUtils.stripMnemonic(text));
            this.itemPercent.setMnemonic(StringUtils.getMnemonicKeyCode(text));
            String[] positions = null;
            String fontText;
            // Pie codes get three slice positions and a 270-pixel height. Other types get two
            // positions, each formatted with the type noun, and a 160-pixel height.
            if(area._isPie()) {
                this.label.setText(MessageFormat.format(area.rBundle.getString("data labels infomation"), new String[]{area._getDataLabelString()}));
                positions = new String[]{area.rBundle.getString("Outside with line"), area.rBundle.getString("Outside Pie Slice"), area.rBundle.getString("Inside Pie Slice")};
                this.height = 270;
            } else {
                this.label.setText(MessageFormat.format(area.rBundle.getString("Display data values"), new String[]{area._getDataLabelString()}));
                positions = new String[]{MessageFormat.format(area.rBundle.getString("Above"), new String[]{area._getDataLabelString()}), MessageFormat.format(area.rBundle.getString("Centered"), new String[]{area._getDataLabelString()})};
                this.height = 160;
            }

            this.position = new JComboBox(positions);
            fontText = area.rBundle.getString("Data Label Font");
            this.fontButton = new FontButton(StringUtils.stripMnemonic(fontText));
            this.fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(fontText));
            int styleMask = 1 | 2 | 4;
            int colorMask = 1;
            // The style and color masks are handed to FontButton, and a zero alignment mask is
            // passed.
            this.fontButton.setStyleButtonMask(styleMask);
            this.fontButton.setAlignmentButtonMask(0);
            this.fontButton.setColorComponentMask(colorMask);
            // The font button sits at the right edge.
            JPanel fontPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            fontPanel.add(this.fontButton);
            this.add(this.label);
            this.add(area.createSeparator());
            this.add(Box.createRigidArea(new Dimension(0, 8)));
            // The radio buttons are added and grouped only for pie codes. For other types they
            // exist but never appear, so textType stays at its default of 0.
            if(area._isPie()) {
                this.add(new JLabel(area.rBundle.getString("Show")));
                this.add(this.value);
                this.add(this.percent);
                this.add(this.item);
                this.add(this.itemPercent);
                this.add(Box.createRigidArea(new Dimension(0, 8)));
                ButtonGroup buttonGroup = new ButtonGroup();
                buttonGroup.add(this.value);
                buttonGroup.add(this.percent);
                buttonGroup.add(this.item);
                buttonGroup.add(this.itemPercent);
            }

            fontText = area.rBundle.getString("labels location");
            JLabel positionLabel = new JLabel(StringUtils.stripMnemonic(fontText));
            positionLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(fontText));
            positionLabel.setLabelFor(this.position);
            this.add(positionLabel);
            this.add(this.position);
            this.add(Box.createRigidArea(new Dimension(0, 8)));
            this.add(fontPanel);
            this.label.setAlignmentX(LEFT_ALIGNMENT);
            this.value.setAlignmentX(LEFT_ALIGNMENT);
            this.percent.setAlignmentX(LEFT_ALIGNMENT);
            this.item.setAlignmentX(LEFT_ALIGNMENT);
            this.itemPercent.setAlignmentX(LEFT_ALIGNMENT);
            this.position.setAlignmentX(LEFT_ALIGNMENT);
            fontPanel.setAlignmentX(LEFT_ALIGNMENT);
            // Attached before _init, so the combo and radio button selections made there fire
            // itemStateChanged.
            this.position.addItemListener(this);
            this.fontButton.addPropertyChangeListener(this);
            this.value.addItemListener(this);
            this.percent.addItemListener(this);
            this.item.addItemListener(this);
            this.itemPercent.addItemListener(this);
            this._init();
        }

        /**
         * Pie codes read the slice label position and turn 0 into 1, which keeps the combo index
         * valid. For example, 0 or 1 selects index 0 and 3 selects index 2. The same value seeds
         * m_textType. Other types select index 0 for marker text place 1 and index 1 for any other
         * place.
         */
        private void _init() {
            int fontStyle;
            if(this.plotArea._isPie()) {
                this.oldPosition = this.plotArea.m_graph.getUISlice().getLabelPosition();
                if(this.oldPosition == 0) {
                    ++this.oldPosition;
                }

                this.position.setSelectedIndex(this.oldPosition - 1);
                this.plotArea.m_textType = this.oldPosition;
                this.textType = this.plotArea.m_graph.getUISliceLabel().getTextType();
                this.m_oldTextType = this.textType;
                switch(this.textType) {
                    case 0:
                        this.value.setSelected(true);
                        break;
                    case 1:
                        this.percent.setSelected(true);
                        break;
                    case 2:
                        this.item.setSelected(true);
                        break;
                    case 3:
                        this.itemPercent.setSelected(true);
                }

                this.fontButton.setComponentFont(this.plotArea.m_graph.getUISliceLabel().getFont());
                fontStyle = this.plotArea.m_graph.getUISliceLabel().getUIGraphFont().getGraphFontStyle();
                // Any style of 4 or more is shown as underlined on the font button.
                if(fontStyle >= 4) {
                    this.fontButton.setUnderlineStyle(true);
                }

                Color fontColor = this.plotArea.m_graph.getUISliceLabel().getUIGraphFont().getGraphFontColor();
                this.fontButton.setComponentForeground(fontColor);
            } else {
                this.oldPosition = this.plotArea.m_graph.getUIMarkerText().getMarkerTextPlace() - 1;
                if(this.oldPosition == 0) {
                    this.position.setSelectedIndex(this.oldPosition);
                } else {
                    this.position.setSelectedIndex(1);
                }

                this.fontButton.setComponentFont(this.plotArea.m_graph.getUIMarkerText().getFont());
                fontStyle = this.plotArea.m_graph.getUIMarkerText().getUIGraphFont().getGraphFontStyle();
                if(fontStyle >= 4) {
                    this.fontButton.setUnderlineStyle(true);
                }

                this.fontButton.setComponentForeground(this.plotArea.m_graph.getUIMarkerText().getUIGraphFont().getGraphFontColor());
            }

        }

        /**
         * Fonts and colors go straight to the graph. The pie position is stored only in
         * m_textType, and PlotArea.apply() writes it later. For other types, index 0 writes marker
         * text place 1 and index 1 writes place 4.
         */
        public void apply() {
            int fontStyle;
            if(this.plotArea._isPie()) {
                this.plotArea.m_textType = this.position.getSelectedIndex() + 1;
                this.plotArea.m_graph.getUISliceLabel().setFont(this.fontButton.getComponentFont());
                if(this.fontButton.isUnderlineStyle()) {
                    fontStyle = this.plotArea.m_graph.getUISliceLabel().getUIGraphFont().getGraphFontStyle();
                    // Underline sets bit 4, and the else branch clears it with & -5. For example,
                    // style 5 becomes 1 when underline is off.
                    this.plotArea.m_graph.getUISliceLabel().getUIGraphFont().setGraphFontStyle(fontStyle |= 4);
                } else {
                    fontStyle = this.plotArea.m_graph.getUISliceLabel().getUIGraphFont().getGraphFontStyle();
                    fontStyle &= -5;
                    this.plotArea.m_graph.getUISliceLabel().getUIGraphFont().setGraphFontStyle(fontStyle);
                }

                Color fontColor = this.fontButton.getComponentForeground();
                this.plotArea.m_graph.getUISliceLabel().getUIGraphFont().setGraphFontColor(fontColor);
            } else {
                if(this.position.getSelectedIndex() == 0) {
                    this.plotArea.m_graph.getUIMarkerText().setMarkerTextPlace(1);
                } else {
                    this.plotArea.m_graph.getUIMarkerText().setMarkerTextPlace(4);
                }

                this.plotArea.m_graph.getUIMarkerText().setFont(this.fontButton.getComponentFont());
                if(this.fontButton.isUnderlineStyle()) {
                    fontStyle = this.plotArea.m_graph.getUIMarkerText().getUIGraphFont().getGraphFontStyle();
                    this.plotArea.m_graph.getUIMarkerText().getUIGraphFont().setGraphFontStyle(fontStyle |= 4);
                } else {
                    fontStyle = this.plotArea.m_graph.getUIMarkerText().getUIGraphFont().getGraphFontStyle();
                    fontStyle &= -5;
                    this.plotArea.m_graph.getUIMarkerText().getUIGraphFont().setGraphFontStyle(fontStyle);
                }

                this.plotArea.m_graph.getUIMarkerText().getUIGraphFont().setGraphFontColor(this.fontButton.getComponentForeground());
            }

            // Runs on both paths, so the slice label text type is overwritten even for non-pie
            // types.
            this.plotArea.m_graph.getUISliceLabel().setTextType(this.textType);
        }

        /**
         * The combo reports both the old item as DESELECTED and the new item as SELECTED. Only
         * SELECTED is handled, so each change fires once. The reported position is the index plus
         * 1 for pie codes and plus 2 otherwise. For example, index 1 on a bar graph reports 3.
         */
        public void itemStateChanged(ItemEvent event) {
            if(event.getStateChange() == ItemEvent.SELECTED) {
                int selectedIndex;
                if(event.getSource() == this.position) {
                    selectedIndex = this.position.getSelectedIndex();
                    if(this.plotArea._isPie()) {
                        ++selectedIndex;
                    } else {
                        selectedIndex += 2;
                    }

                    this.firePropertyChange("DataLabelPosition", this.oldPosition, selectedIndex);
                    this.oldPosition = selectedIndex;
                } else if(event.getSource() == this.value) {
                    this.textType = 0;
                    this.firePropertyChange("DataLabelText", this.m_oldTextType, this.textType);
                    this.m_oldTextType = this.textType;
                } else if(event.getSource() == this.percent) {
                    this.textType = 1;
                    this.firePropertyChange("DataLabelText", this.m_oldTextType, this.textType);
                    this.m_oldTextType = this.textType;
                } else if(event.getSource() == this.item) {
                    this.textType = 2;
                    this.firePropertyChange("DataLabelText", this.m_oldTextType, this.textType);
                    this.m_oldTextType = this.textType;
                } else if(event.getSource() == this.itemPercent) {
                    this.textType = 3;
                    this.firePropertyChange("DataLabelText", this.m_oldTextType, this.textType);
                    this.m_oldTextType = this.textType;
                }
            }

        }

        /**
         * Records font changes from the font button as they arrive and forwards them only when a
         * later "fontDialogCancelled" event says the dialog was confirmed. Each pending flag is
         * cleared once its event is sent, or when the dialog is cancelled.
         */
        public void propertyChange(PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            if(propertyName == "fontDialogCancelled") {
                boolean cancelled = ((Boolean)event.getNewValue()).booleanValue();
                // Font changes are forwarded only once the font dialog is confirmed.
                if(!cancelled) {
                    if(this.m_bFontNameChange) {
                        this.firePropertyChange("fontName", this.m_oldFontName, this.m_newFontName);
                        this.m_bFontNameChange = false;
                    }

                    if(this.m_bFontStyleChange) {
                        this.firePropertyChange("fontStyle", this.m_oldFontStyle, this.m_newFontStyle);
                        this.m_bFontStyleChange = false;
                    }

                    if(this.m_bFontSizeChange) {
                        this.firePropertyChange("fontSize", this.m_oldFontSize, this.m_newFontSize);
                        this.m_bFontSizeChange = false;
                    }

                    if(this.m_bFontColorChange) {
                        this.firePropertyChange("fontColor", this.m_oldFontColor, this.m_newFontColor);
                        this.m_bFontColorChange = false;
                    }
                } else {
                    this.m_bFontNameChange = false;
                    this.m_bFontStyleChange = false;
                    this.m_bFontSizeChange = false;
                    this.m_bFontColorChange = false;
                }
            }

            // Each font property only records its old and new values and sets its pending flag
            // when they differ. Forwarding waits for the "fontDialogCancelled" event handled
            // above.
            if(propertyName == "fontColor") {
                this.m_oldFontColor = (Color)event.getOldValue();
                this.m_newFontColor = (Color)event.getNewValue();
                if(this.m_oldFontColor != this.m_newFontColor) {
                    this.m_bFontColorChange = true;
                }
            }

            if(propertyName == "fontName") {
                this.m_oldFontName = (String)event.getOldValue();
                this.m_newFontName = (String)event.getNewValue();
                if(this.m_oldFontName != this.m_newFontName) {
                    this.m_bFontNameChange = true;
                }
            }

            if(propertyName == "fontStyle") {
                this.m_oldFontStyle = ((Integer)event.getOldValue()).intValue();
                this.m_newFontStyle = ((Integer)event.getNewValue()).intValue();
                if(this.m_oldFontStyle != this.m_newFontStyle) {
                    this.m_bFontStyleChange = true;
                }
            }

            if(propertyName == "fontSize") {
                this.m_oldFontSize = ((Integer)event.getOldValue()).intValue();
                this.m_newFontSize = ((Integer)event.getNewValue()).intValue();
                if(this.m_oldFontSize != this.m_newFontSize) {
                    this.m_bFontSizeChange = true;
                }
            }

        }

        /**
         * The height was chosen in the constructor by the pie check, and the width is fixed at
         * 280.
         */
        public Dimension getPreferredSize() {
            return new Dimension(280, this.height);
        }

        public Dimension getMinimumSize() {
            return this.getPreferredSize();
        }
    }
}
