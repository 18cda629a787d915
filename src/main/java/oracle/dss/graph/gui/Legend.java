/*
 * Builds a Swing options panel that edits a graph's legend: visibility, position, border and fill
 * colors, and the text font, color, alignment and underline. The constructor loads localized
 * strings, copies the legend's current settings from the graph into working fields, then lays out
 * a column of editors beside a live SampleArea preview. Listeners on the checkbox, combo box,
 * color choosers and font button update those fields, restyle the preview and re-fire each change
 * as a property-change event under this panel's own names. Font edits are held as pending until
 * the font dialog is confirmed, and dropped if it is cancelled. The panel itself writes to the
 * graph only in apply(), while setGraph() reloads fields and controls from another graph.
 * SampleArea writes the sample entry labels into this panel's fields and rebuilds them on every
 * location change, so each preview style must be reapplied afterwards.
 */
package oracle.dss.graph.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.util.StringUtils;

/**
 * Acts as its own listener for the show checkbox (items), the location combo (actions), and the
 * font button and both color choosers (property changes). Each handler tells its sources apart by
 * comparing the event source with the control fields.
 */
public class Legend extends BasePanel implements 
	java.awt.event.ActionListener,
	java.awt.event.ItemListener,
	java.beans.PropertyChangeListener 
{
	
    /**
     * Names under which this panel re-fires edits to its own listeners. Visibility carries
     * booleans, location carries the combo index, and the two colors carry Color values.
     */
    public static final String PROPERTY_LEGEND_VISIBLE = "Legend Visible"; // NLS: This string is a property name
    public static final String PROPERTY_LEGEND_LOCATION = "Legend Location"; // NLS: This string is a property name
    public static final String PROPERTY_LEGEND_BORDER_COLOR = "Legend Border Color"; // NLS: This string is a property name
    public static final String PROPERTY_LEGEND_BACKGROUND_COLOR = "Legend background color";

    /**
     * Working copies of the legend settings. They start from the graph and follow the controls,
     * and only apply() pushes them back.
     */
    protected boolean m_showLegend;
    /**
     * Position index 0 to 3 in the order of m_locationRes. It serves as the combo index and as the
     * SampleArea orientation code.
     */
    protected int m_legendLocation;

    protected javax.swing.JLabel m_locationLabel; 
    protected javax.swing.JLabel m_borderColorLabel; 
    protected javax.swing.JLabel m_bgroundColorLabel; 

    protected java.awt.Color m_borderColor;
    protected java.awt.Color m_backgroundColor;

    protected java.awt.Font m_font;
    protected java.awt.Color m_fontColor;
    /**
     * Localized location names in the fixed order Top, Bottom, Right, Left, so an array index
     * equals the legend position value it stands for.
     */
    protected String m_locationRes[];

    protected javax.swing.JCheckBox m_shLegendCBox;
    protected javax.swing.JComboBox m_locationComboBox;
    protected oracle.bali.ewt.chooser.color.ColorChoice m_bcbutton, m_bgcbutton;
    protected oracle.dss.util.gui.FontButton m_fontbutton;
    protected SampleArea m_sample;
    protected javax.swing.JPanel m_examplePanel;
    protected javax.swing.JPanel m_propertiesPanel;
    protected int m_hAlignment;
    /**
     * Underline state. It is kept in the LAYOUT_NO_LIMIT_CONTEXT bit of the graph font style,
     * because java.awt.Font styles carry no underline.
     */
    protected boolean m_bUnderline;
    /**
     * The three sample legend entries and their icons. SampleArea.setOrientation replaces all six
     * each time it runs, so older references stop being shown after a location change.
     */
    protected oracle.dss.util.gui.ViewLabel m_button1, m_button2, m_button3;
    protected javax.swing.JLabel m_button1Icon, m_button2Icon, m_button3Icon;
    /**
     * Pending-change flags for the font dialog. Each is set as the font button reports that kind
     * of change, and cleared when the dialog is confirmed (after firing) or cancelled.
     */
    protected boolean m_bFontColorChange = false;
    protected boolean m_bFontNameChange = false;
    protected boolean m_bFontStyleChange = false;
    protected boolean m_bFontSizeChange = false;
    protected boolean m_bHorizontalAlignmentChange = false;
    protected boolean m_bHelpEnabled = true;

    /**
     * Old and new values from the latest font button event of each kind. They are re-fired
     * together only when the dialog is confirmed.
     */
    protected java.awt.Color  m_oldFontColor;
    protected java.awt.Color  m_newFontColor;
    protected String m_oldFontName;
    protected String m_newFontName;
    protected int m_oldFontStyle;
    protected int m_newFontStyle;
    protected int m_oldFontSize;
    protected int m_newFontSize;
    protected int m_oldHAlignment;
    protected int m_newHAlignment;

    /**
     * Source of every visible string and of the panel size keys. updateResourceBundle must run
     * before any getString call.
     */
    private java.util.ResourceBundle rBundle;

    public Legend( oracle.dss.graph.UIGraph graph ) {
        super( graph );
        m_graph = graph;
		// Order matters here. The bundle must exist before the strings are read, and init() must
		// set m_legendLocation and the colors before constructPanel() builds SampleArea, which
		// reads m_legendLocation in its constructor.
		updateResourceBundle( m_graph.getLocale() );
        init();
        constructPanel();
    }

    /**
     * Updates the resource bundle.
     *
     * @param  newLocale  The new resource bundle's locale
     *
     */
    private void updateResourceBundle( java.util.Locale newLocale ) {

		// A null locale takes the default-locale lookup, because getBundle throws
		// NullPointerException for a null locale.
		if( newLocale != null ) {
			rBundle =  java.util.ResourceBundle.getBundle( "oracle.dss.graph.gui.LegendResources", newLocale );
		} else {
			rBundle =  java.util.ResourceBundle.getBundle( "oracle.dss.graph.gui.LegendResources" );
		}

        // Rebuilt on every call. A missing key throws MissingResourceException from getString.
        m_locationRes = new String[ 4 ];
		m_locationRes[ 0 ] = rBundle.getString ("Top");
		m_locationRes[ 1 ] = rBundle.getString ("Bottom");
		m_locationRes[ 2 ] = rBundle.getString ("Right");
		m_locationRes[ 3 ] = rBundle.getString ("Left");
	} // updateResourceBundle

    /**
     * Update the object locale.
     *
     * @see  java.awt.Component#setLocale
     *
     * @param  newLocale  The new locale
     *
     */
    public void setLocale( java.util.Locale newLocale ) {
		// Reloads the bundle so that later string lookups use the new locale.
		super.setLocale( newLocale );
		updateResourceBundle( newLocale );
	}

    /**
     * Seeds the working fields from the graph's legend before any control exists. Font and
     * alignment are read later by constructPanel, and underline starts false so constructPanel
     * only has to set it when the style bit is present.
     */
    private void init() {
        m_showLegend = m_graph.getUILegendArea().isVisible();
        m_legendLocation = m_graph.getUILegendArea().getPosition();
        m_borderColor = m_graph.getUILegendArea().getBorderColor();
        m_backgroundColor = m_graph.getUILegendArea().getFillColor();
        m_fontColor = m_graph.getUILegendText().getUIGraphFont().getGraphFontColor();
        m_bUnderline = false;
    }

    /**
     * Refreshes the working fields for setGraph, including font and alignment. m_bUnderline is
     * left alone because setGraph recomputes it from the style bit.
     */
    private void initFromGraph() {
        m_showLegend = m_graph.getUILegendArea().isVisible();
        m_legendLocation = m_graph.getUILegendArea().getPosition();
        m_borderColor = m_graph.getUILegendArea().getBorderColor();
        m_backgroundColor = m_graph.getUILegendArea().getFillColor();
        m_fontColor = m_graph.getUILegendText().getUIGraphFont().getGraphFontColor();
        m_hAlignment =  m_graph.getUILegendText().getHorizontalAlignment();
        m_font = m_graph.getUILegendText().getFont();
    }

    /**
     * Points the panel at another graph and pushes the freshly read fields into the existing
     * controls and preview, without rebuilding them.
     */
    public void setGraph( oracle.dss.graph.UIGraph graph ) {
        super.setGraph( graph );
        initFromGraph();
        // The item listener is already attached at this point. If the selection changes,
        // itemStateChanged runs, fires PROPERTY_LEGEND_VISIBLE and sets the enabled state of the
        // editors.
        m_shLegendCBox.setSelected( m_showLegend );
        m_bgcbutton.setSelectedColor( m_backgroundColor );
        m_bgcbutton.setEnabled( m_showLegend );
        m_bcbutton.setSelectedColor( m_borderColor );
        m_bcbutton.setEnabled( m_showLegend );
        m_locationComboBox.setEnabled( m_showLegend );
        m_locationComboBox.setSelectedIndex( m_legendLocation );
        // setOrientation builds a new, visible entry panel, so showLegend must come after it to
        // hide the entries again when the legend is off.
        m_sample.setOrientation( m_locationComboBox.getSelectedIndex() );
        m_sample.showLegend( m_shLegendCBox.isSelected() );

        m_sample.setButtonFont( m_font );
        m_fontbutton.setComponentFont( m_font );
        m_fontbutton.setEnabled( m_showLegend );
        // Bit test on the graph font style. Style 5 (BOLD plus the LAYOUT_NO_LIMIT_CONTEXT bit, 4)
        // gives 4 after the AND, so underline is on; style 1 gives 0, so underline is off.
        if ( ( m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle() & java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT ) == java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT ) {
            m_sample.setUnderline( true );
            m_fontbutton.setUnderlineStyle( true );
            m_bUnderline = true;
        } else {
            m_sample.setUnderline( false );
            m_fontbutton.setUnderlineStyle( false );
            m_bUnderline = false;
        }
        m_hAlignment =  m_graph.getUILegendText().getHorizontalAlignment();
        m_fontbutton.setHorizontalAlignment( m_hAlignment );
        m_fontbutton.setComponentForeground( m_fontColor );
        // The preview labels were replaced by setOrientation above, so their background and border
        // have to be set again.
        m_sample.setButtonBackground( m_backgroundColor );
        m_sample.setBorderColor( m_bcbutton.getSelectedColor() );
    }


    /**
     * Lays out a column of properties (show, location, border color, background color and font
     * rows in a five-row grid) to the left of the titled sample area. Listeners are attached last.
     */
    private void constructPanel() {
        setTitleText( rBundle.getString("legend options"));
        m_mainPanel.setLayout( new BoxLayout( m_mainPanel, BoxLayout.X_AXIS ) );
        m_mainPanel.setBorder( javax.swing.BorderFactory.createEmptyBorder(0, 10, 4, 0) );
        // create Sample area
        javax.swing.JPanel examplePanel = new javax.swing.JPanel();
        examplePanel.setLayout( new BoxLayout( examplePanel, BoxLayout.Y_AXIS ) );
        examplePanel.setBorder( javax.swing.BorderFactory.createCompoundBorder( new javax.swing.border.TitledBorder( rBundle.getString("Sample") ), javax.swing.BorderFactory.createEmptyBorder( 0, 5, 6, 6 ) ) );
        // Created before any control because the setup below calls its setters, and its
        // constructor already builds the three entry labels those setters style.
        m_sample = new SampleArea( this );
        examplePanel.add( m_sample );

        m_examplePanel = examplePanel;

        // <---- create property area

        javax.swing.JPanel tempPanel = new javax.swing.JPanel();
        tempPanel.setLayout( new BoxLayout( tempPanel, BoxLayout.Y_AXIS ) );
        tempPanel.setBorder( javax.swing.BorderFactory.createEmptyBorder( 0, (int)0, (int)5, 6 ) );
        // build show legend CheckBox
        String tempString = rBundle.getString( "Show legend" );
        // stripMnemonic and getMnemonicKeyCode split one resource string into display text and a
        // mnemonic key. Each labelled control below repeats this pattern.
        m_shLegendCBox = new javax.swing.JCheckBox( StringUtils.stripMnemonic( tempString ), m_showLegend );
        m_shLegendCBox.setMnemonic( StringUtils.getMnemonicKeyCode( tempString ) );
        m_sample.showLegend( m_shLegendCBox.isSelected() );
        javax.swing.JPanel shLegend = new javax.swing.JPanel();
        shLegend.setLayout( new BoxLayout( shLegend, BoxLayout.X_AXIS ) );
        shLegend.add( m_shLegendCBox );
        m_shLegendCBox.setAlignmentX( JLabel.LEFT_ALIGNMENT );
        tempPanel.setAlignmentX( JLabel.LEFT_ALIGNMENT );
        tempPanel.add( shLegend );

        // build location JPanel
        javax.swing.JPanel locationBar = new javax.swing.JPanel();
        locationBar.setLayout( new BoxLayout( locationBar, BoxLayout.X_AXIS ) );
        tempString = rBundle.getString( "Location" );
        m_locationLabel = new javax.swing.JLabel( StringUtils.stripMnemonic( tempString ) );
        m_locationLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(tempString) );
        locationBar.add( m_locationLabel );
        locationBar.add( javax.swing.Box.createRigidArea( new java.awt.Dimension( 5, 5 ) ) );
        m_locationComboBox = new javax.swing.JComboBox( m_locationRes );
        // Requires m_legendLocation to be 0 to 3. JComboBox.setSelectedIndex throws
        // IllegalArgumentException for an index outside its four entries.
        m_locationComboBox.setSelectedIndex( m_legendLocation );
        locationBar.add( m_locationComboBox );
        m_locationComboBox.setEnabled( m_showLegend );
        m_locationLabel.setLabelFor( m_locationComboBox );
        // Passing the combo's index keeps the preview and the combo in step.
        m_sample.setOrientation( m_locationComboBox.getSelectedIndex() );

        // build border color
        javax.swing.JPanel bcolorBar = new javax.swing.JPanel();
        bcolorBar.setLayout( new BoxLayout( bcolorBar, BoxLayout.X_AXIS ) );
        tempString = rBundle.getString( "Border color" );
        m_borderColorLabel = new javax.swing.JLabel( StringUtils.stripMnemonic( tempString ) );
        m_borderColorLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( tempString ) );
        bcolorBar.add( m_borderColorLabel );
        bcolorBar.add( javax.swing.Box.createRigidArea( new java.awt.Dimension( 5, 5 ) ) );
        m_bcbutton = new oracle.bali.ewt.chooser.color.ColorChoice();
        m_borderColorLabel.setLabelFor( m_bcbutton );
        m_bcbutton.setSelectedColor( m_borderColor );
        m_bcbutton.setEnabled( m_showLegend );
        bcolorBar.add( m_bcbutton );
        m_sample.setBorderColor( m_bcbutton.getSelectedColor() );

        // build background color
        javax.swing.JPanel bgcolorBar = new javax.swing.JPanel();
        bgcolorBar.setLayout( new BoxLayout( bgcolorBar, BoxLayout.X_AXIS ) );
        tempString = rBundle.getString( "Bg color" );
        m_bgroundColorLabel = new javax.swing.JLabel( StringUtils.stripMnemonic( tempString ) );
        m_bgroundColorLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( tempString ) );
        // Called only after all three row labels exist, because it measures and resizes each of
        // them. Equal label widths make the combo and both color choosers start at the same x
        // position.
        setPerferLen();
        bgcolorBar.add( m_bgroundColorLabel );
        bgcolorBar.add( javax.swing.Box.createRigidArea( new java.awt.Dimension( 5, 5 ) ) );
        m_bgcbutton = new oracle.bali.ewt.chooser.color.ColorChoice();
        m_bgroundColorLabel.setLabelFor( m_bgcbutton );
        m_bgcbutton.setSelectedColor( m_backgroundColor );
        m_bgcbutton.setEnabled( m_showLegend );
        bgcolorBar.add( m_bgcbutton );
        m_sample.setButtonBackground( m_bgcbutton.getSelectedColor() );

        java.awt.Dimension dm = bgcolorBar.getPreferredSize();
        java.awt.Dimension dt = bcolorBar.getPreferredSize();
        // These three widths give maxWidth, the widest of the location, border and background
        // rows. For example, widths 180, 200 and 210 give 210, which later also sets the width of
        // the font row.
        java.awt.Dimension dl = locationBar.getPreferredSize();

        // find maximum width
        int maxWidth = dl.width>=dt.width ? (dl.width>=dm.width ? dl.width: dm.width): (dt.width>=dm.width ? dt.width : dm.width);

        // fix the size of each row
        shLegend.setMaximumSize( shLegend.getPreferredSize() );
        // Pinning the minimum and maximum to the preferred size stops BoxLayout from stretching
        // each row.
        shLegend.setMinimumSize( shLegend.getPreferredSize() );
        bgcolorBar.setMaximumSize( bgcolorBar.getPreferredSize() );
        bgcolorBar.setMinimumSize( bgcolorBar.getPreferredSize() );
        bcolorBar.setMaximumSize( bcolorBar.getPreferredSize() );
        bcolorBar.setMinimumSize( bcolorBar.getPreferredSize() );
        locationBar.setMaximumSize( locationBar.getPreferredSize() );
        locationBar.setMinimumSize( locationBar.getPreferredSize() );

        javax.swing.JPanel grid = new javax.swing.JPanel();
        // Five rows of equal height; the fifth slot is filled by fontbar further down.
        grid.setLayout( new java.awt.GridLayout( 5,1, (int)0, (int)0 ) );
        grid.add( shLegend );
        grid.add( locationBar );
        grid.add( bcolorBar );
        grid.add( bgcolorBar );

        // build font button
        javax.swing.JPanel fontbar = new javax.swing.JPanel();
        fontbar.setLayout( new BoxLayout( fontbar, BoxLayout.X_AXIS ) );
        tempString = rBundle.getString( "Legend Font" );
        m_fontbutton = new oracle.dss.util.gui.FontButton( StringUtils.stripMnemonic( tempString ) );
        m_fontbutton.setMnemonic( StringUtils.getMnemonicKeyCode( tempString ) );
        m_font = m_graph.getUILegendText().getFont();
        m_sample.setButtonFont( m_font );
        m_fontbutton.setComponentFont( m_font );
        m_fontbutton.setEnabled( m_showLegend );
        // settup underline
        if ( ( m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle() & java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT ) == java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT ) {
            m_sample.setUnderline( true );
            m_fontbutton.setUnderlineStyle( true );
            m_bUnderline = true;
        }
        // fontbar size reset to biggist width
        java.awt.Dimension ft = m_fontbutton.getPreferredSize();
        // A font button wider than every row widens the whole column.
        if ( ft.width > maxWidth ) {
            maxWidth = ft.width ;
        }
            // mlen - 5 equals maxWidth - ft.width, the width of the strut that pushes the button
            // to the right edge. For example, maxWidth 210 and a 90-wide button give a 120-wide
            // strut.
            int mlen = maxWidth + 5 - ft.width ;
        m_fontbutton.setMaximumSize( m_fontbutton.getPreferredSize() );
        m_fontbutton.setMinimumSize( m_fontbutton.getPreferredSize() );
        // The font row is exactly maxWidth wide and 10 pixels taller than the button.
        fontbar.setPreferredSize( new java.awt.Dimension(maxWidth, m_fontbutton.getPreferredSize().height + 10 ) );
        fontbar.setMaximumSize( fontbar.getPreferredSize() );
        fontbar.setMinimumSize( fontbar.getPreferredSize() );
        fontbar.add( javax.swing.Box.createRigidArea( new java.awt.Dimension(mlen-5, m_fontbutton.getPreferredSize().height-5 ) ) );
        fontbar.add( m_fontbutton );
        // The column is the widest row plus 15 wide and a fixed 220 high, and it is pinned to that
        // size.
        tempPanel.setPreferredSize( new java.awt.Dimension( maxWidth + 15, 220 ) );
        tempPanel.setMaximumSize( tempPanel.getPreferredSize() );
        tempPanel.setMinimumSize( tempPanel.getPreferredSize() );
        // setup button
        m_fontbutton.setStyleButtonMask( 7 );
        m_fontbutton.setAlignmentButtonMask( 0 );
        m_fontbutton.setColorComponentMask( 1 );
        m_fontbutton.setComponentForeground( m_fontColor );
        m_hAlignment =  m_graph.getUILegendText().getHorizontalAlignment();
        m_fontbutton.setHorizontalAlignment( m_hAlignment );
        grid.add( fontbar );
        tempPanel.add( grid );
        tempPanel.add( javax.swing.Box.createVerticalStrut( 130 ) );
        m_propertiesPanel = tempPanel;
        // add properties panel
        m_mainPanel.add( tempPanel );

        m_mainPanel.add( examplePanel );

        // Registered only after every control has its initial value, so the setters above never
        // call back into the handlers.
        m_shLegendCBox.addItemListener( this );
        m_locationComboBox.addActionListener( this );
        m_fontbutton.addPropertyChangeListener( this );
        m_bcbutton.addPropertyChangeListener( this );
        m_bgcbutton.addPropertyChangeListener( this );
    }

    /**
     * Color changes fire at once. Font button changes take two phases: each property event records
     * its old and new values and sets a pending flag, and a later fontDialogCancelled event either
     * fires every pending change (value false) or discards them all (value true).
     */
    public void propertyChange( java.beans.PropertyChangeEvent pe ) {
        String property;
        Object source = pe.getSource();
        if ( source == m_bcbutton ) {
            if ( ( pe.getPropertyName() ).equals( "selectedColor" ) ) {
                // Fired before the field is updated, so listeners receive the panel's previous
                // color as the old value.
                firePropertyChange( PROPERTY_LEGEND_BORDER_COLOR, m_borderColor, m_bcbutton.getSelectedColor() );
                m_borderColor = m_bcbutton.getSelectedColor();
                m_sample.setBorderColor( m_borderColor );
                return;
            }
        } else if ( source == m_bgcbutton ) {
            if ( ( pe.getPropertyName() ).equals( "selectedColor" ) ) {
                firePropertyChange( PROPERTY_LEGEND_BACKGROUND_COLOR, m_backgroundColor, m_bgcbutton.getSelectedColor() );
                m_backgroundColor = m_bgcbutton.getSelectedColor();
                m_sample.setButtonBackground( m_backgroundColor );
                return;
            }
        } else if ( source == m_fontbutton ) {
			property = pe.getPropertyName();
            // Confirmation path. The preview takes the button's whole font at once, while each
            // pending flag produces one re-fired event and is then cleared.
            if ( property == "fontDialogCancelled" && !( ( java.lang.Boolean )pe.getNewValue() ).booleanValue() ) {
                m_font = m_fontbutton.getComponentFont();
                m_sample.setButtonFont( m_font );
                if ( m_bFontNameChange ) {
                    firePropertyChange( "fontName", m_oldFontName, m_newFontName );
                    m_bFontNameChange = false;
                }
                if ( m_bFontStyleChange ) {
                    firePropertyChange( "fontStyle", m_oldFontStyle, m_newFontStyle );
                    // Plain, bold and italic combined stay below 4, so any style of 4 or more is
                    // read as carrying the underline bit. For example, 6 (ITALIC plus the bit)
                    // turns the preview underline on.
                    if ( m_newFontStyle >= java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT ) {
                        m_bUnderline = true;
                        m_sample.setUnderline( true );
                    } else {
                        m_sample.setUnderline( false );
                        m_bUnderline = false;
                    }
                    m_bFontStyleChange = false;
                }
                if ( m_bFontSizeChange ) {
                    firePropertyChange( "fontSize", m_oldFontSize, m_newFontSize);
                    m_bFontSizeChange = false;
                }
                // Only the color reaches m_fontColor here; name, style and size reach apply()
                // through m_font.
                if ( m_bFontColorChange ) {
                    firePropertyChange( "fontColor", m_oldFontColor, m_newFontColor );
                    m_fontColor = m_newFontColor;
                    m_sample.setButtonTextColor( m_newFontColor );
                    m_bFontColorChange = false;
                }
                // Alignment is set directly on the current sample labels because SampleArea has no
                // alignment setter.
                if ( m_bHorizontalAlignmentChange ) {
                    firePropertyChange( "fontHorizontalAlignment", m_oldHAlignment, m_newHAlignment );
                    m_button1.setHorizontalAlignment( m_newHAlignment );
                    m_button2.setHorizontalAlignment( m_newHAlignment );
                    m_button3.setHorizontalAlignment( m_newHAlignment );
                    m_hAlignment = m_newHAlignment;
                    m_bHorizontalAlignmentChange = false;
                }
            } else if ( property == "fontDialogCancelled" ) {
                m_bFontNameChange = false;
                m_bFontStyleChange = false;
                m_bFontSizeChange = false;
                m_bFontColorChange = false;
                m_bHorizontalAlignmentChange = false;
            }
            // Each recording block keeps only the latest old/new pair of its kind. Once a flag is
            // set it stays set until the dialog closes, so a session fires at most once per kind,
            // with the last values seen.
            if ( property == "fontColor" ) {
                m_oldFontColor = ( java.awt.Color )pe.getOldValue();
                m_newFontColor = ( java.awt.Color )pe.getNewValue();
                if ( m_oldFontColor != m_newFontColor ) {
                    m_bFontColorChange = true;
                }
            }
            if ( property == "fontName" ) {
                m_oldFontName = ( java.lang.String )pe.getOldValue();
                m_newFontName = ( java.lang.String )pe.getNewValue();
                if ( m_oldFontName != m_newFontName ) {
                    m_bFontNameChange = true;
                }
            }
            if ( property == "fontStyle" ) {
                // The casts expect Integer old and new values for style, size and alignment. A
                // null value would throw NullPointerException at intValue().
                m_oldFontStyle = ( ( java.lang.Integer )pe.getOldValue() ).intValue();
                m_newFontStyle = ( ( java.lang.Integer )pe.getNewValue() ).intValue();
                if ( m_oldFontStyle != m_newFontStyle ) {
                    m_bFontStyleChange = true;
                }
            }
            if ( property == "fontSize" ) {
                m_oldFontSize = ( ( java.lang.Integer )pe.getOldValue() ).intValue();
                m_newFontSize = ( ( java.lang.Integer )pe.getNewValue() ).intValue();
                if ( m_oldFontSize != m_newFontSize ) {
                    m_bFontSizeChange = true;
                }
            }
            if ( property == "fontHorizontalAlignment" ) {
                m_oldHAlignment = ( ( java.lang.Integer )pe.getOldValue() ).intValue();
                m_newHAlignment = ( ( java.lang.Integer )pe.getNewValue() ).intValue();
                if ( m_oldHAlignment != m_newHAlignment ) {
                    m_bHorizontalAlignmentChange = true;
                }
            }
        }
    }



    /**
     * Copies the checkbox state into m_showLegend and the preview, and fires the change with
     * explicit booleans. The other editors are enabled only while the legend is shown.
     */
    public void itemStateChanged( java.awt.event.ItemEvent ie ) {
        if ( ie.getSource() == m_shLegendCBox ) {
            if ( ie.getStateChange() == ie.SELECTED ) {
                firePropertyChange( PROPERTY_LEGEND_VISIBLE, false, true );
                m_showLegend = true;
                m_sample.showLegend( true );
            } else {
                firePropertyChange( PROPERTY_LEGEND_VISIBLE, true, false );
                m_showLegend = false;
                m_sample.showLegend( false );
            }
            m_locationComboBox.setEnabled( m_showLegend );
            m_bcbutton.setEnabled( m_showLegend );
            m_bgcbutton.setEnabled( m_showLegend );
            m_fontbutton.setEnabled( m_showLegend );
        }
        // Runs for every item event, reapplying underline to the current labels.
        if ( m_bUnderline ) {
            m_sample.setUnderline( true );
        }
    }
    public void actionPerformed( java.awt.event.ActionEvent ae ) {
        if ( ae.getSource() == m_locationComboBox ) {
            // Fires the combo index as the new location, which follows the graph's position
            // numbering.
            firePropertyChange( PROPERTY_LEGEND_LOCATION, m_legendLocation, m_locationComboBox.getSelectedIndex() );
            m_legendLocation = m_locationComboBox.getSelectedIndex();
            // setOrientation rebuilds the sample labels from scratch, so every style already
            // chosen has to be copied onto the new ones: border, background, font, text color and
            // underline.
            m_sample.setOrientation( m_legendLocation );
            m_sample.setBorderColor( m_bcbutton.getSelectedColor() );
            m_sample.setButtonBackground( m_bgcbutton.getSelectedColor() );
            m_sample.setButtonFont( m_font );
            m_sample.setButtonTextColor( m_fontColor );
            if ( m_bUnderline ) {
                m_sample.setUnderline( true );
            }
        }
    }

    /**
     * Writes the working fields to the graph. Position, border and fill are set only when they
     * differ; visibility, font, font color and alignment are always set.
     */
    public void apply( ) {
        m_graph.getUILegendArea().setVisible( m_showLegend );
        // The cast requires the graph object to also be an oracle.dss.graph.Graph; otherwise a
        // ClassCastException is thrown.
        if ( m_legendLocation != ( (oracle.dss.graph.Graph)m_graph ).getLegendArea().getPosition() ) {
            m_graph.getUILegendArea().setPosition( m_legendLocation );
        }
        if ( !m_graph.getUILegendArea().getBorderColor().equals( m_borderColor ) ) {
            m_graph.getUILegendArea().setBorderColor( m_borderColor );
        }
        if ( !m_graph.getUILegendArea().getFillColor().equals( m_backgroundColor ) ) {
            m_graph.getUILegendArea().setFillColor( m_backgroundColor );
        }
        m_graph.getUILegendText().setFont( m_font );
        m_graph.getUILegendText().getUIGraphFont().setGraphFontColor( m_fontColor );
        m_graph.getUILegendText().setHorizontalAlignment( m_hAlignment );
        // Underline is merged into the graph font style. Bold (1) becomes 5 when underlined, and 5
        // becomes 1 when it is not.
        if ( m_bUnderline ) {
            m_graph.getUILegendText().getUIGraphFont().setGraphFontStyle( m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle() | java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT );
        } else {
            m_graph.getUILegendText().getUIGraphFont().setGraphFontStyle( m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle() & ( ~java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT ) );
        }
    }


    private int getUnderlineStyle( java.awt.Font fn ) {
        int style= 0;
        switch (fn.getStyle()) {
            case java.awt.Font.PLAIN:
                style = java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT;
                break;
            case java.awt.Font.BOLD:
                style = java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT|java.awt.Font.ITALIC;
                break;
            case java.awt.Font.ITALIC:
                style = java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT|java.awt.Font.BOLD;
                break;
            case ( java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT | java.awt.Font.PLAIN ):
                style = java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT;
                break;
            case ( java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT | java.awt.Font.BOLD ):
                style = java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT|java.awt.Font.ITALIC;
                break;
            case ( java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT | java.awt.Font.ITALIC ):
                style = java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT|java.awt.Font.BOLD;
                break;
            case ( java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT | java.awt.Font.ITALIC | java.awt.Font.BOLD ):
                style = java.awt.Font.LAYOUT_NO_LIMIT_CONTEXT|java.awt.Font.BOLD|java.awt.Font.ITALIC;
                break;
        }
        return style;
    }
    /**
     * Gives the three row labels the width of the widest label text while keeping each label's
     * height. For example, text widths 50, 70 and 90 all become 90.
     */
    private void setPerferLen() {
        int llen = getToolkit().getFontMetrics( m_locationLabel.getFont() ).stringWidth( m_locationLabel.getText() );
        int blen = getToolkit().getFontMetrics( m_borderColorLabel.getFont() ).stringWidth( m_borderColorLabel.getText() );
        int bglen = getToolkit().getFontMetrics( m_bgroundColorLabel.getFont() ).stringWidth( m_bgroundColorLabel.getText() );
        int maxLen;
        maxLen = llen;
        if ( blen > maxLen ) {
            maxLen = blen;
        }
        if ( maxLen < bglen ) {
            maxLen = bglen;
        }
        m_locationLabel.setPreferredSize( new java.awt.Dimension( maxLen, m_locationLabel.getPreferredSize().height ) );
        m_locationLabel.setMinimumSize( m_locationLabel.getPreferredSize() );
        m_locationLabel.setMaximumSize( m_locationLabel.getPreferredSize() );
        m_borderColorLabel.setPreferredSize( new java.awt.Dimension( maxLen, m_borderColorLabel.getPreferredSize().height ) );
        m_borderColorLabel.setMinimumSize( m_borderColorLabel.getPreferredSize() );
        m_borderColorLabel.setMaximumSize( m_borderColorLabel.getPreferredSize() );
        m_bgroundColorLabel.setPreferredSize( new java.awt.Dimension( maxLen, m_bgroundColorLabel.getPreferredSize().height ) );
        m_bgroundColorLabel.setMinimumSize( m_bgroundColorLabel.getPreferredSize() );
        m_bgroundColorLabel.setMaximumSize( m_bgroundColorLabel.getPreferredSize() );
    }
    public java.awt.Dimension getPreferredSize() {
        // The panel size comes from the PanelWidth and PanelHeight bundle entries, so each locale
        // can size it. Text that is not an integer throws NumberFormatException.
        int x = Integer.parseInt( rBundle.getString( "PanelWidth" ) );
        int y = Integer.parseInt( rBundle.getString( "PanelHeight" ) );
        return new java.awt.Dimension( x, y );
    }

    /**
     * The minimum equals the preferred size, so layouts cannot shrink the panel below the
     * localized size.
     */
    public java.awt.Dimension getMinimumSize() {
        return this.getPreferredSize();
    }

    public String getHelpContextID() {
        // Uses the runtime class name, so a subclass gets its own help ID.
        return getClass().getName();
    }

    /**
     *  Sets whether help is enabled.
     *  @param b true enables the help.
     */
    public void setHelpEnabled(boolean b){
        m_bHelpEnabled = b;
    }

    /**
     * @return true if the help is enabled.
     */
    public boolean isHelpEnabled(){
        return m_bHelpEnabled;
    }

    /**
     * Cached Class used to locate image resources. The checks in SampleArea fill it on first use.
     */
    static Class legendClass;
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the call
     * can be used inside expressions.
     */
    static Class loadClass( String className ) {
        try {
            return ( Class.forName( className ) );
        } catch ( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    /**
     * Preview of a chart image with a three-entry legend that BorderLayout places around it. It
     * writes the entry labels into the owning Legend's fields, and the Legend handlers then style
     * them through the setters here.
     */
    static class SampleArea extends javax.swing.JPanel {
        private Legend legend;
        /**
         * setButtonFont forces every preview font to this point size.
         */
        public final int SampleFontSize = 12;
        protected javax.swing.JPanel m_outerPanel;
        /**
         * Widest entry and total entry width. The first setOrientation call measures them, and
         * they are used only to size the preview.
         */
        private int m_maxLabellength;
        private int m_sumLabellength;

        public SampleArea( Legend legend ) {
            this.legend = legend;
            setLayout( new BorderLayout() );
            ImageIcon img = new ImageIcon( ImageUtils.getImageResource( legendClass != null ? legendClass : (legendClass=loadClass( "oracle.dss.graph.gui.Legend" )), "images/sampleGraph.gif" ) );
            add( new JLabel( img ), BorderLayout.CENTER );
            // Must run before the size calculation below, because it fills m_maxLabellength and
            // m_sumLabellength.
            setOrientation( legend.m_legendLocation );
            int sampleWidth = img.getIconWidth();
            img.getIconHeight();
            legend.m_graph.getUILegendArea().getRect();
            // The width is the largest of the image width, three times the widest entry and the
            // summed entries, plus 40. For example, an image of 200, a widest entry of 60 and a
            // sum of 150 give max(180, 200, 150) + 40 = 240. The height is fixed at 185.
            sampleWidth = Math.max( 3 * m_maxLabellength, sampleWidth );
            sampleWidth = Math.max( sampleWidth, m_sumLabellength );
            sampleWidth = sampleWidth + 40;
            setPreferredSize( new java.awt.Dimension( sampleWidth, 185 ) );
            setMaximumSize( new java.awt.Dimension( sampleWidth, 185 ) );
            setMinimumSize( new java.awt.Dimension( sampleWidth, 185 ) );
            setBorder( new javax.swing.border.EmptyBorder( (int)0, (int)0, (int)0, (int)0 ) {
                public java.awt.Insets getBorderInsets( java.awt.Component c ) {
                    // Insets are recomputed on every call as a quarter of the parent's spare space
                    // on each side. A 400x300 parent around a 240-wide preview gives 40
                    // horizontally and (300-185)/4 = 28 vertically, and a smaller parent gives
                    // negative insets.
                    Dimension dm_p = getParent().getSize();
                    Dimension dm = new Dimension( getSize().width, 185 );
                    int spaceh = ( dm_p.width - dm.width )/4;
                    int spacev = ( dm_p.height - dm.height )/4;
                    return new java.awt.Insets( spacev, spaceh, spacev,spaceh );
                }
            } );
        }

        /**
         * Shows or hides only the current entry panel; a later setOrientation replaces it with a
         * new, visible one.
         */
        public void showLegend( boolean isShow ) {
            if ( isShow ) {
                m_outerPanel.setVisible( true );
            } else {
                m_outerPanel.setVisible( false );
            }
            repaint();
        }

        /**
         * Replaces the entry panel. Codes 2 and 3 stack the entries in a three-row grid, and any
         * other code puts them in a centred row between glue. Codes 3, 2 and 0 place the panel
         * west, east and north, and every other code, including 1, places it south.
         */
        public void setOrientation( int n ) {

            if ( m_outerPanel != null ) {
                remove( m_outerPanel );
            }
            m_outerPanel = new javax.swing.JPanel();
            // 2 = right, 3 = left: entries are stacked vertically
            if ( n == 2 || n == 3 ) {
                m_outerPanel.setLayout( new java.awt.GridLayout( 3, 1, (int)0, (int)0 ) );
                legend.m_button1Icon = new javax.swing.JLabel( new javax.swing.ImageIcon( ImageUtils.getImageResource( legendClass != null ? legendClass : (legendClass=loadClass( "oracle.dss.graph.gui.Legend" )), "images/GREEN.gif" ) ) );
                // New labels take the graph's current legend alignment, read from the graph rather
                // than from m_hAlignment.
                legend.m_button1 = new oracle.dss.util.gui.ViewLabel( legend.rBundle.getString( "Jan" ), legend.m_graph.getUILegendText().getHorizontalAlignment() );
                javax.swing.JPanel box1 = new javax.swing.JPanel();
                box1.setLayout( new BoxLayout ( box1, BoxLayout.X_AXIS ) );
                box1.add( legend.m_button1Icon );
                box1.add( javax.swing.Box.createRigidArea( new java.awt.Dimension( 5,5 ) ) );
                box1.add( legend.m_button1 );

                legend.m_button2Icon = new javax.swing.JLabel( new javax.swing.ImageIcon( ImageUtils.getImageResource( legendClass != null ? legendClass : (legendClass=loadClass( "oracle.dss.graph.gui.Legend" )), "images/BLUE.gif" ) ) );
                legend.m_button2 = new oracle.dss.util.gui.ViewLabel( legend.rBundle.getString( "Feb" ), legend.m_graph.getUILegendText().getHorizontalAlignment() );
                javax.swing.JPanel box2 = new javax.swing.JPanel();
                box2.setLayout( new BoxLayout ( box2, BoxLayout.X_AXIS ) );
                box2.add( legend.m_button2Icon );
                box2.add( javax.swing.Box.createRigidArea( new java.awt.Dimension( 5,5 ) ) );
                box2.add( legend.m_button2 );

                legend.m_button3Icon = new javax.swing.JLabel( new javax.swing.ImageIcon( ImageUtils.getImageResource( legendClass != null ? legendClass : (legendClass=loadClass( "oracle.dss.graph.gui.Legend" )), "images/PINK.gif" ) ) );
                legend.m_button3 = new oracle.dss.util.gui.ViewLabel( legend.rBundle.getString( "Mar" ), legend.m_graph.getUILegendText().getHorizontalAlignment() );
                javax.swing.JPanel box3 = new javax.swing.JPanel();
                box3.setLayout( new BoxLayout( box3, BoxLayout.X_AXIS ) );
                box3.add( legend.m_button3Icon );
                box3.add( javax.swing.Box.createRigidArea( new java.awt.Dimension( 5,5 ) ) );
                box3.add( legend.m_button3 );
                // Measured only on the first build. Later rebuilds keep the first orientation's
                // numbers, so the starting location fixes the preview size.
                if ( m_maxLabellength <= 0 ) {
                    m_maxLabellength = java.lang.Math.max( box1.getPreferredSize().width, box2.getPreferredSize().width );
                    m_maxLabellength = java.lang.Math.max( m_maxLabellength, box3.getPreferredSize().width );
                    m_sumLabellength = box1.getPreferredSize().width + box2.getPreferredSize().width + box3.getPreferredSize().width;
                }
                m_outerPanel.add( box1 );
                m_outerPanel.add( box2 );
                m_outerPanel.add( box3 );
            } else {
                m_outerPanel.setLayout( new BoxLayout( m_outerPanel, BoxLayout.X_AXIS ) );
                legend.m_button1Icon = new javax.swing.JLabel( new javax.swing.ImageIcon( ImageUtils.getImageResource( legendClass != null ? legendClass : (legendClass=loadClass( "oracle.dss.graph.gui.Legend" )), "images/GREEN.gif" ) ) );
                legend.m_button1 = new oracle.dss.util.gui.ViewLabel( legend.rBundle.getString( "Jan" ), legend.m_graph.getUILegendText().getHorizontalAlignment() );
                legend.m_button2Icon = new javax.swing.JLabel( new javax.swing.ImageIcon( ImageUtils.getImageResource( legendClass != null ? legendClass : (legendClass=loadClass( "oracle.dss.graph.gui.Legend" )), "images/BLUE.gif" ) ) );
                legend.m_button2 = new oracle.dss.util.gui.ViewLabel( legend.rBundle.getString( "Feb" ), legend.m_graph.getUILegendText().getHorizontalAlignment() );
                legend.m_button3Icon = new javax.swing.JLabel( new javax.swing.ImageIcon( ImageUtils.getImageResource( legendClass != null ? legendClass : (legendClass=loadClass( "oracle.dss.graph.gui.Legend" )), "images/PINK.gif" ) ) );
                legend.m_button3 = new oracle.dss.util.gui.ViewLabel( legend.rBundle.getString( "Mar" ), legend.m_graph.getUILegendText().getHorizontalAlignment() );
                m_outerPanel.add( javax.swing.Box.createHorizontalGlue() );
                m_outerPanel.add( legend.m_button1Icon );
                m_outerPanel.add( javax.swing.Box.createRigidArea( new java.awt.Dimension(5,5) ) );
                m_outerPanel.add( legend.m_button1 );
                m_outerPanel.add( javax.swing.Box.createRigidArea( new java.awt.Dimension(10,5) ) );
                m_outerPanel.add( legend.m_button2Icon );
                m_outerPanel.add( javax.swing.Box.createRigidArea( new java.awt.Dimension(5,5) ) );
                m_outerPanel.add( legend.m_button2 );
                m_outerPanel.add( javax.swing.Box.createRigidArea( new java.awt.Dimension(10,5) ) );
                m_outerPanel.add( legend.m_button3Icon );
                m_outerPanel.add( javax.swing.Box.createRigidArea( new java.awt.Dimension(5,5) ) );
                m_outerPanel.add( legend.m_button3 );
                m_outerPanel.add( javax.swing.Box.createHorizontalGlue() );
                if ( m_maxLabellength <= 0 ) {
                    // Adds each entry's text width to its icon label's width. No layout has run
                    // yet, so getSize() contributes 0 here and the 25 added below is the only
                    // padding.
                    m_maxLabellength = java.lang.Math.max( getToolkit().getFontMetrics( legend.m_button1.getFont() ).stringWidth( legend.m_button1.getText() )+ legend.m_button1Icon.getSize().width, getToolkit().getFontMetrics( legend.m_button2.getFont() ).stringWidth( legend.m_button2.getText() )+ legend.m_button2Icon.getSize().width )  ;
                    m_maxLabellength = java.lang.Math.max( m_maxLabellength, getToolkit().getFontMetrics( legend.m_button3.getFont() ).stringWidth( legend.m_button3.getText() )+ legend.m_button3Icon.getSize().width );
                    m_maxLabellength = m_maxLabellength + 25;
                    // The row's preferred width, struts and glue included, serves as the summed
                    // entry width.
                    m_sumLabellength = m_outerPanel.getPreferredSize().width;
                }
            }
            if ( n == 3 ) {
                add( m_outerPanel, BorderLayout.WEST );
            } else if ( n == 2 ) {
                add( m_outerPanel, BorderLayout.EAST );
            } else if ( n == 0 ) {
                add( m_outerPanel, BorderLayout.NORTH );
            } else {
                add( m_outerPanel, BorderLayout.SOUTH );
            }
            m_outerPanel.repaint();
            // Components were removed and added, so invalidate and validate lay out the new panel
            // at once.
            invalidate();
            validate();
            repaint();
        }
        public void setBorderColor( java.awt.Color color ) {
            // Sets a one-pixel line border on the current panel only, so callers reapply it after
            // each setOrientation.
            m_outerPanel.setBorder( javax.swing.BorderFactory.createLineBorder( color ) );
            repaint();
        }
        public void setButtonBackground( java.awt.Color color ) {
            // Colors the panel and all six entry components; the icons are JLabels too, so they
            // take the same background.
            m_outerPanel.setBackground( color );
            legend.m_button1Icon.setBackground( color );
            legend.m_button1.setBackground( color );
            legend.m_button2Icon.setBackground( color );
            legend.m_button2.setBackground( color );
            legend.m_button3Icon.setBackground( color );
            legend.m_button3.setBackground( color );
            m_outerPanel.repaint();
        }

        public void setButtonTextColor( java.awt.Color color ) {
            // Only the three text labels change color; the icons keep their images.
            legend.m_button1.setForeground( color );
            legend.m_button2.setForeground( color );
            legend.m_button3.setForeground( color );
            m_outerPanel.repaint();
        }
        public void setUnderline( boolean b ) {
            legend.m_button1.setUnderline( b );
            legend.m_button2.setUnderline( b );
            legend.m_button3.setUnderline( b );
            m_outerPanel.repaint();
        }
        public void setButtonFont( java.awt.Font font ) {
            java.awt.Font f;
            // Keeps the name and style but forces size 12. An 18-point bold font becomes 12-point
            // bold, and a 12-point font is used as it is.
            if ( font.getSize() != SampleFontSize ) {
                f = new java.awt.Font( font.getName(), font.getStyle(), SampleFontSize );
            } else {
                f = font;
            }
            legend.m_button1.setFont( f );
            legend.m_button2.setFont( f );
            legend.m_button3.setFont( f );
        }
    }// end of class SampleArea
}
