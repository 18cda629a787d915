/*
 * Builds a Swing panel with a table that has one row per series of a UIGraph, where the user views
 * and edits each series' color and, when the graph type code allows it, line width, marker shape,
 * Y1/Y2 axis assignment, combination display type and fitline type. On construction or setGraph,
 * _initialize reads series labels and properties from the graph into parallel arrays, picks the
 * optional columns from the graph type code, and fills the table's data and header arrays. initAll
 * then builds the SeriesJTable and gives each column a fixed width, an editor and a renderer.
 * apply writes the edited cells back to the graph's UI series. _initialize, initAll and apply all
 * assume the same column order (item, color, line, marker, Y-axis, graph-as, fitline), so a change
 * to one must be mirrored in the other two.
 */
package oracle.dss.graph.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class Series extends JPanel
{
    protected UIGraph m_graph;
    protected int m_graphType;
    protected String [] m_seriesList;
    protected int m_seriesCount;
    protected TableColumn m_seriesline;
    protected TableColumn m_color;
    protected TableColumn m_marker;
    protected TableColumn m_yAxis;
    protected TableColumn m_type;
    protected TableColumn m_fitline;
    protected boolean m_isLine;
    protected boolean m_isMarker;
    protected boolean m_isDualY;
    protected boolean m_isCombination;
    protected boolean m_isFitline;
    /**
     * Per-series values read from the graph's UI series, indexed by series position; the arrays
     * are sized to m_seriesCount in _initialize.
     */
    protected Boolean m_assignToY2 [];
    protected Integer m_lineWidth [];
    protected Integer m_markerType [];
    protected Integer m_markerShape [];
    protected Integer m_fitlineType[];
    protected Color m_seriesColor [];
    /**
     * Table cell data, one row per series; the column order matches m_names and the column setup
     * in initAll.
     */
    protected Object [][] m_data;
    protected String [] m_names;
    protected SeriesJTable m_table;
    /**
     * Marker shape icons: index n-1 holds the icon for marker shape value n, for values 1 to 6,
     * and shape 0 is shown as text instead.
     */
    protected ImageIcon [] m_icons;
    /**
     * Display strings for the two Y-axis choices, built from the axis bounds in _initialize; apply
     * compares cells against m_y1 to decide the axis assignment.
     */
    protected String m_y1;
    protected String m_y2;
    protected NumberFormat m_numFormat;
    /**
     * Count of real columns (item, color and each enabled optional column), not counting the
     * trailing blank column; SeriesJTable uses it to decide which cells can be edited.
     */
    protected int m_numUsedCols;
    private ResourceBundle rBundle;
    /**
     * Shared image filter that recolors line-width images; _getColorIcon resets its target color
     * before each use.
     */
    private Filter _filter;
    private final int MAX_COL = 7;
    
    /**
     * Lazily cached Class objects used as anchors for loading image resources; each is filled on
     * first use through loadClass.
     */
    static Class seriesClass;

    static Class lineWidthRendererClass;
    
    public Series(UIGraph uigraph1)
    {         
    	// BorderLayout is needed because initAll adds the scroll pane in the center region so it
    	// fills the panel.
    	_filter = new Filter(this); 
        m_graph = uigraph1;
        setLayout(new BorderLayout());
        initAll();
    }    

    /**
     * Only the resource bundle and number format are refreshed here; strings already placed in the
     * table cells and headers keep their text until setGraph rebuilds the panel.
     */
    public void setLocale(Locale locale) {
    	super.setLocale(locale);
    	updateResourceBundle(locale);
    }
    
    /**
     * Builds the whole table from the current graph, and is also the rebuild path for setGraph;
     * _initialize must run first because the column setup reads m_names, m_y1, m_y2 and the m_is*
     * flags it sets.
     */
    private void initAll() {    	
    	updateResourceBundle(m_graph.getLocale());
    	// A converter is installed when missing because _initialize's support checks call
    	// isCombinationType and isPointType on it.
    	if(m_graph.getGraphTypeConverter()==null){
       	    m_graph.setGraphTypeConverter(new GraphTypeConverterAdapter(m_graph));    		
    	}
    	m_graphType = m_graph.getGraphType();                   
        _initialize();
        m_table = new SeriesJTable(this, m_data, m_names);
        // Set the table characteristics.
        m_table.setRowHeight(25);
        // The row height and viewport size are fixed pixel values, so about three rows are visible
        // before the scroll pane scrolls.
        m_table.setPreferredScrollableViewportSize(new Dimension(500, 70));
        // Every other column gets a fixed width, so only the last one stretches.
        m_table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        _setupItemColumn();
        // i walks the column model in the same order in which _initialize filled the columns,
        // advancing only for enabled optional columns. For a graph with only line and marker
        // enabled, it visits color=1, line=2, marker=3.
        int i = 1;
        m_color = m_table.getColumnModel().getColumn(i);
        _setupColorColumn(i);
        if(m_isLine)
        {
            i++;
            m_seriesline = m_table.getColumnModel().getColumn(i);
            _setupLineWidthColumn();
        }
        if(m_isMarker)
        {
            i++;
            m_marker = m_table.getColumnModel().getColumn(i);
            _setupMarkerShapeColumn(i);
        }
        if(m_isDualY)
        {
            i++;
            m_yAxis = m_table.getColumnModel().getColumn(i);
            _setupAssignToY2Column(i);
        }
        if(m_isCombination)
        {
            i++;
            m_type = m_table.getColumnModel().getColumn(i);
            _setupMarkerTypeColumn(i);
        }
        if(m_isFitline)
        {
            i++;
            m_fitline = m_table.getColumnModel().getColumn(i);
            _setupFitlineColumn(i);
        }
        JScrollPane jscrollpane = new JScrollPane(m_table);
        add(jscrollpane, "Center");
    }

	public void setGraph(UIGraph uigraph1) {
		m_graph = uigraph1;

		// The old scroll pane and table are removed so that initAll can add fresh ones built from
		// the new graph.
		removeAll();
		initAll();
	}

    /**
     * Sizes the series-label column to its widest text, either the header or any series label,
     * plus 10 pixels of padding, and locks that width so the user cannot resize it.
     */
    private void _setupItemColumn()
    {
        TableColumn tablecolumn = m_table.getColumnModel().getColumn(0);
        FontMetrics fontmetrics = getToolkit().getFontMetrics(m_table.getFont());
        // Starting from the header width means the column is at least as wide as its title even
        // when there are no series.
        int i = fontmetrics.stringWidth(m_names[0]);
        for(int j = 0; j < m_seriesCount; j++)
        {
            int k = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_seriesList[j]);
            if(k > i)
                i = k;
        }

        i += 10;
        tablecolumn.setPreferredWidth(i);
        tablecolumn.setMinWidth(tablecolumn.getPreferredWidth());
        tablecolumn.setMaxWidth(tablecolumn.getPreferredWidth());
        tablecolumn.setResizable(false);
    }

    /**
     * A null locale falls back to the default locale for both the bundle and the number format.
     */
    private void updateResourceBundle(Locale locale) {
      if(locale!=null){      
        rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.SeriesResource", locale);   
        m_numFormat = NumberFormat.getNumberInstance(locale);
      }
      else{
    	  rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.SeriesResource");
    	  m_numFormat = NumberFormat.getNumberInstance();  	  
      }
      // Two fraction digits fix the format of the axis bounds shown in the Y1/Y2 choices, for
      // example 100 shows as 100.00 in an English locale.
      m_numFormat.setMinimumFractionDigits(2);
      m_numFormat.setMaximumFractionDigits(2);
    }

    /**
     * The line-width column uses a fixed 80-pixel width instead of a width measured from text,
     * because its cells show images.
     */
    private void _setupLineWidthColumn()
    {
        LineWidth linewidth = new LineWidth();
        linewidth.setCellColor(Color.black);
        m_seriesline.setCellEditor(new DefaultCellEditor(linewidth));
        // The renderer is created with isBordered set to true, so cells get the matte selection
        // border.
        LineWidthRenderer linewidthrenderer = new LineWidthRenderer(this, true);
        m_seriesline.setCellRenderer(linewidthrenderer);
        m_seriesline.setPreferredWidth(80);
        m_seriesline.setMinWidth(m_seriesline.getPreferredWidth());
        m_seriesline.setMaxWidth(m_seriesline.getPreferredWidth());
        m_seriesline.setResizable(false);
    }

    /**
     * Editing goes through a ColorChoice chooser wrapped in ColorEditor; the column width comes
     * from the header text alone plus 10 pixels, since the cells show only a color swatch.
     */
    private void _setupColorColumn(int i)
    {
        ColorChoice colorchoice = new ColorChoice();
        ColorEditor coloreditor = new ColorEditor(this, colorchoice);
        m_color.setCellEditor(coloreditor);
        ColorRenderer colorrenderer = new ColorRenderer(this, true);
        m_color.setCellRenderer(colorrenderer);
        FontMetrics fontmetrics = getToolkit().getFontMetrics(m_table.getFont());
        int j = fontmetrics.stringWidth(m_names[i]) + 10;
        m_color.setPreferredWidth(j);
        m_color.setMinWidth(m_color.getPreferredWidth());
        m_color.setMaxWidth(m_color.getPreferredWidth());
        m_color.setResizable(false);
    }

    /**
     * The combo holds the strings "0" to "6"; MarkerShapeEditor draws them in the drop-down as
     * "None" or a shape icon. After an edit the cell holds the chosen String, not an Integer,
     * which is why the renderer and apply both parse the value through toString.
     */
    private void _setupMarkerShapeColumn(int i)
    {
        JComboBox jcombobox = new JComboBox();
        for(int j = 0; j < 7; j++)
            jcombobox.addItem((new Integer(j)).toString());

        MarkerShapeEditor markershapeeditor = new MarkerShapeEditor(this);
        jcombobox.setRenderer(markershapeeditor);
        m_marker.setCellEditor(new DefaultCellEditor(jcombobox));
        MarkerShapeRenderer markershaperenderer = new MarkerShapeRenderer(this, true);
        m_marker.setCellRenderer(markershaperenderer);
        FontMetrics fontmetrics = getToolkit().getFontMetrics(m_table.getFont());
        int k = fontmetrics.stringWidth(m_names[i]) + 10;
        m_marker.setPreferredWidth(k);
        m_marker.setMinWidth(m_marker.getPreferredWidth());
        m_marker.setMaxWidth(m_marker.getPreferredWidth());
        m_marker.setResizable(false);
    }

    /**
     * The choice strings here must match the ones _initialize writes into the cells and the ones
     * apply compares against, because apply maps the cell text back to a marker type by exact
     * string equality.
     */
    private void _setupMarkerTypeColumn(int i)
    {
        String as[] = new String[4];
        as[0] = rBundle.getString("Default");
        as[1] = rBundle.getString("Bar");
        as[2] = rBundle.getString("Line");
        as[3] = rBundle.getString("Area");
        FontMetrics fontmetrics = getToolkit().getFontMetrics(m_table.getFont());
        // The width is the widest of the header and the four localized choices, plus 10 pixels, so
        // no choice is cut off.
        int j = fontmetrics.stringWidth(m_names[i]);
        for(int k = 0; k < as.length; k++)
        {
            int l = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(as[k]);
            if(l > j)
                j = l;
        }

        j += 10;
        JComboBox jcombobox = new JComboBox(as);
        m_type.setCellEditor(new DefaultCellEditor(jcombobox));
        m_type.setPreferredWidth(j);
        m_type.setMinWidth(m_type.getPreferredWidth());
        m_type.setMaxWidth(m_type.getPreferredWidth());
        m_type.setResizable(false);
    }

    /**
     * Offers exactly the two strings built in _initialize; this method depends on m_y1 and m_y2
     * already being set, which holds because it runs only when m_isDualY is true.
     */
    private void _setupAssignToY2Column(int i)
    {
        String as[] = new String[2];
        as[0] = m_y1;
        as[1] = m_y2;
        FontMetrics fontmetrics = getToolkit().getFontMetrics(m_table.getFont());
        int j = fontmetrics.stringWidth(m_names[i]);
        for(int k = 0; k < as.length; k++)
        {
            int l = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(as[k]);
            if(l > j)
                j = l;
        }

        j += 10;
        JComboBox jcombobox = new JComboBox(as);
        m_yAxis.setCellEditor(new DefaultCellEditor(jcombobox));
        m_yAxis.setPreferredWidth(j);
        m_yAxis.setMinWidth(m_yAxis.getPreferredWidth());
        m_yAxis.setMaxWidth(m_yAxis.getPreferredWidth());
        m_yAxis.setResizable(false);
    }

    /**
     * The fitline choices are localized strings in the order None, Linear, Logarithmic,
     * Exponential; apply turns them back into fitline codes 0, 1, 5 and 8.
     */
    private void _setupFitlineColumn(int i)
    {
        String as[] = new String[4];
        as[0] = rBundle.getString("None");
        as[1] = rBundle.getString("Linear");
        as[2] = rBundle.getString("Logarithmic");
        as[3] = rBundle.getString("Exponential");
        FontMetrics fontmetrics = getToolkit().getFontMetrics(m_table.getFont());
        int j = fontmetrics.stringWidth(m_names[i]);
        for(int k = 0; k < as.length; k++)
        {
            int l = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(as[k]);
            if(l > j)
                j = l;
        }

        j += 10;
        JComboBox jcombobox = new JComboBox(as);
        m_fitline.setCellEditor(new DefaultCellEditor(jcombobox));
        m_fitline.setPreferredWidth(j);
        m_fitline.setMinWidth(m_fitline.getPreferredWidth());
        m_fitline.setMaxWidth(m_fitline.getPreferredWidth());
        m_fitline.setResizable(false);
    }

    /**
     * Loads an image resource relative to the Series class; the Class object is looked up once and
     * cached in seriesClass.
     */
    private ImageIcon _getImageIcon(String s)
    {
        return new ImageIcon(ImageUtils.getImageResource(seriesClass != null ? seriesClass : (seriesClass = loadClass("oracle.dss.graph.gui.Series")), s));
    }

    /**
     * Returns true only for graph type codes 55 to 60 and 93 to 94.
     */
    private boolean _isPie()
    {
        if(m_graphType >= 55 && m_graphType <= 60 || m_graphType >= 93 && m_graphType <= 94)
            return true;
        else
            return false;
    }

    /**
     * Returns true for graph type codes in the listed ranges (41 to 47, 61 to 69 and 89 to 92), or
     * for any type the converter reports as a combination type.
     */
    private boolean _isMarkerSupported()
    {
        if(m_graphType >= 41 && m_graphType <= 47 || m_graphType >= 61 && m_graphType <= 64 || m_graphType >= 89 && m_graphType <= 92 || m_graphType >= 67 && m_graphType <= 69 || m_graphType >= 65 && m_graphType <= 66  || m_graph.getGraphTypeConverter().isCombinationType())
            return true;
        else
            return false;
    }

    private boolean _isLineSupported()
    {
        // Because && binds tighter than ||, a combination type enables the line column on its own,
        // whatever its code; otherwise the code must lie in 41 to 47 and must not be a point type.
        if(m_graphType >= 41 && m_graphType <= 47 && !m_graph.getGraphTypeConverter().isPointType() || m_graph.getGraphTypeConverter().isCombinationType())
            return true;
        else
            return false;
    }

    /**
     * Returns true only for the graph type codes listed in the cases, and false for every other
     * code.
     */
    private boolean _isDualY()
    {
        boolean flag = true;
        switch(m_graphType)
        {
        case 19:
        case 20:
        case 21:
        case 22:
        case 26:
        case 27:
        case 28:
        case 29:
        case 33:
        case 34:
        case 38:
        case 39:
        case 43:
        case 44:
        case 45:
        case 46:
        case 50:
        case 51:
        case 52:
        case 53:
        case 62:
        case 64:
        case 66:
        case 69:
		case 74:
        case 75:
        case 77:
        case 78:
        case 80:
        case 81:
        case 91:
        case 92:
            return true;

        default:
            flag = false;
            break;
        }
        return flag;
    }

    /**
     * This is the inverse of a list: the listed codes return false, and every other code,
     * including unlisted ones, returns true.
     */
    private boolean _isFitlineSupported()
    {
        boolean flag = true;
        switch(m_graphType)
        {
        case 18:
        case 20:
        case 22:
        case 23:
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
        case 32:
        case 34:
        case 35:
        case 42:
        case 44:
        case 46:
        case 47:
        case 55:
        case 56:
        case 57:
        case 58:
        case 66:
        case 69:
		case 74:
        case 75:
        case 77:
        case 78:
        case 80:
        case 81:
        case 93:
        case 94:
            flag = false;
           break;

        default:
            flag = true;
            break;
        }
        return flag;
    }

    /**
     * Reads all series state from the graph and builds m_seriesList, the per-series arrays, the
     * m_is* flags, m_names, m_data and, when dual Y applies, m_y1 and m_y2.
     */
    private void _initialize()
    {
        m_icons = new ImageIcon[6];
        m_icons[0] = _getImageIcon("images/Square.gif");
        m_icons[1] = _getImageIcon("images/Circle.gif");
        m_icons[2] = _getImageIcon("images/Diamond.gif");
        m_icons[3] = _getImageIcon("images/Plus.gif");
        m_icons[4] = _getImageIcon("images/TriangleDown.gif");
        m_icons[5] = _getImageIcon("images/TriangleUp.gif");
        
        try{
          // If the row count lookup fails, m_seriesCount keeps its earlier value: 0 on first
          // construction, or the previous graph's count when setGraph rebuilds.
          m_seriesCount = m_graph.getRowCount();
        }catch(EdgeOutOfRangeException eoore){ }
        
        m_seriesList = new String[m_seriesCount];
        // a failing label lookup stops filling the remaining labels
        try{
          for(int i = 0; i < m_seriesCount; i++){
        	  // Series labels come from edge 1 of the graph's data access, using the "longName"
        	  // label type.
        	  m_seriesList[i] = (String)m_graph.getDataAccessSliceLabel(1,i,"longName"); 
          }
        }catch(EdgeOutOfRangeException eoore){ } catch (SliceOutOfRangeException e) { }
        
        m_assignToY2 = new Boolean[m_seriesCount];
        m_lineWidth = new Integer[m_seriesCount];
        m_markerType = new Integer[m_seriesCount];
        m_markerShape = new Integer[m_seriesCount];
        m_seriesColor = new Color[m_seriesCount];
        m_fitlineType = new Integer[m_seriesCount];
        // A SeriesOutOfRangeException ends the loop, so the entries for that series and all later
        // ones stay null.
        try
        {
            for(int j = 0; j < m_seriesCount; j++)
            {
                m_markerType[j] = new Integer(m_graph.getUISeries().getMarkerType(j));
                m_lineWidth[j] = new Integer(m_graph.getUISeries().getLineWidth(j));
                m_assignToY2[j] = new Boolean(m_graph.getUISeries().isAssignedToY2(j));
                m_markerShape[j] = new Integer(m_graph.getUISeries().getMarkerShape(j));
                m_seriesColor[j] = m_graph.getUISeries().getColor(j);
                m_fitlineType[j] = new Integer(m_graph.getUISeries().getFitlineType(j));
            }
        }
        catch(SeriesOutOfRangeException seriesoutofrangeexception) { }

        m_isLine = _isLineSupported();
        m_isMarker = _isMarkerSupported();
        m_isDualY = _isDualY();
        m_isCombination = m_graph.getGraphTypeConverter().isCombinationType();
        m_isFitline = _isFitlineSupported();
        
        
        // Counts the columns in use: item and color are always present, plus one for each enabled
        // optional column. For example, with line, marker and fitline enabled, k = 2 + 3 = 5.
        int k = 2;
        if(m_isLine)
            k++;
        if(m_isMarker)
            k++;
        if(m_isDualY)
            k++;
        if(m_isCombination)
            k++;
        if(m_isFitline)
            k++;
        // While fewer than 7 columns are in use, one extra column with an empty header is added;
        // its cells stay null and SeriesJTable keeps it read-only. In the example above, k becomes
        // 6 and m_names[5] is set to "".
        m_numUsedCols = k;
        if(k < 7)
        	k++;
        
        m_names = new String[k];
        m_names[0] = rBundle.getString("Item");
        m_names[1] = rBundle.getString("Color");
        if(k <= 7){
        	m_names[k-1]="";
        }
        m_data = new Object[m_seriesCount][k];
        int column = 0;
        // Columns 0 and 1 are always the series label and color, so they are filled in a fixed
        // loop before the optional columns.
        for(column = 0; column < 2; column++)
        {
            for(int series = 0; series < m_seriesCount; series++)
            {
                switch(column)
                {
                case 0:
                    m_data[series][column] = m_seriesList[series];
                    break;

                case 1:
                    m_data[series][column] = m_seriesColor[series];
                    break;
                }
            }

        }

        // From here on, column advances only when an optional column is written, so the data index
        // matches the index initAll uses for the same column.
        if(m_isLine)
        {
            m_names[column] = rBundle.getString("Line");
            for(int series = 0; series < m_seriesCount; series++)
                m_data[series][column] = m_lineWidth[series];

            column++;
        }
        if(m_isMarker)
        {
            m_names[column] = rBundle.getString("Marker");
            for(int series = 0; series < m_seriesCount; series++)
                m_data[series][column] = m_markerShape[series];

            column++;
        }
        if(m_isDualY)
        {
            m_names[column] = rBundle.getString("Y-Axis");
            // When the locale's decimal separator is a comma, the bounds are separated by ';'
            // instead, so they do not run together. In an English locale, bounds 0 and 100 give
            // the Y1 text followed by "(0.00,100.00)"; with a comma separator the same bounds give
            // "(0,00;100,00)".
            char separator;
            // The cast relies on getNumberInstance returning a DecimalFormat, which is the case
            // for the standard JDK locales.
            if(((DecimalFormat)m_numFormat).getDecimalFormatSymbols().getDecimalSeparator() == ',')
                separator = ';';
            else
                separator = ',';
            m_y1 = (new StringBuffer(String.valueOf(rBundle.getString("Y1")))).append("(").append(m_numFormat.format(m_graph.getUIY1Axis().getAxisMinValue())).append(separator).append(m_numFormat.format(m_graph.getUIY1Axis().getAxisMaxValue())).append(")").toString();
            m_y2 = (new StringBuffer(String.valueOf(rBundle.getString("Y2")))).append("(").append(m_numFormat.format(m_graph.getUIY2Axis().getAxisMinValue())).append(separator).append(m_numFormat.format(m_graph.getUIY2Axis().getAxisMaxValue())).append(")").toString();
            for(int series = 0; series < m_seriesCount; series++)
            {
                if(m_assignToY2[series].booleanValue())
                    m_data[series][column] = m_y2;
                else
                    m_data[series][column] = m_y1;
            }

            column++;
        }
        if(m_isCombination)
        {
            m_names[column] = rBundle.getString("Graph As");
            for(int series = 0; series < m_seriesCount; series++)
            {
                // Marker type codes 0 to 3 map to Default, Bar, Line and Area; any other code
                // leaves the cell null.
                switch(m_markerType[series].intValue())
                {
                case 0:
                    m_data[series][column] = rBundle.getString("Default");
                    break;

                case 1:
                    m_data[series][column] = rBundle.getString("Bar");
                    break;

                case 2:
                    m_data[series][column] = rBundle.getString("Line");
                    break;

                case 3:
                    m_data[series][column] = rBundle.getString("Area");
                    break;
                }
            }

            column++;
        }
        if(m_isFitline)
        {
            m_names[column] = rBundle.getString("Fitline");
            for(int series = 0; series < m_seriesCount; series++)
            {
                // Fitline codes 0, 1, 5 and 8 map to None, Linear, Logarithmic and Exponential;
                // any other code leaves the cell null.
                switch(m_fitlineType[series].intValue())
                {
                case 0:
                    m_data[series][column] = rBundle.getString("None");
                    break;

                case 1:
                    m_data[series][column] = rBundle.getString("Linear");
                    break;

                case 5:
                    m_data[series][column] = rBundle.getString("Logarithmic");
                    break;

                case 8:
                    m_data[series][column] = rBundle.getString("Exponential");
                    break;
                }
            }

            column++;
        }
    }

    /**
     * Turns an image into an icon in which every pixel matching the filter's key color is replaced
     * by black, the color setColor assigns.
     */
    private Icon _getColorIcon(Image image)
    {
        ImageFilter imagefilter = _filter;
        _filter.setColor();
        Image image1 = _createFilteredImage(image, imagefilter);
        return new ImageIcon(image1);
    }

    /**
     * Builds a new image lazily from the original image's producer run through the filter; the
     * original image is not changed.
     */
    private static Image _createFilteredImage(Image image, ImageFilter imagefilter)
    {
        FilteredImageSource filteredimagesource = new FilteredImageSource(image.getSource(), imagefilter);
        return Toolkit.getDefaultToolkit().createImage(filteredimagesource);
    }

    /**
     * Writes each row back to the graph's UI series. i starts at the color column and steps
     * through the enabled optional columns in table order, and is reset to 1 at the end of each
     * row.
     */
    public void apply()
    {
        int i = 1;
        try
        {
            for(int j = 0; j < m_seriesCount; j++)
            {
                m_graph.getUISeries().setColor((Color)m_table.getValueAt(j, i), j);
                if(m_isLine)
                {
                    i++;
                    // The cell holds either the Integer read at setup or the value chosen in the
                    // editor, so it is parsed through toString to handle both.
                    m_graph.getUISeries().setLineWidth(new Integer(m_table.getValueAt(j, i).toString()), j);
                }
                if(m_isMarker)
                {
                    i++;
                    m_graph.getUISeries().setMarkerShape(new Integer(m_table.getValueAt(j, i).toString()), j);
                }
                if(m_isDualY)
                {
                    i++;
                    // Any cell text other than m_y1 assigns the series to Y2.
                    if(m_table.getValueAt(j, i).toString().equals(m_y1))
                        m_graph.getUISeries().setAssignedToY2(false, j);
                    else
                        m_graph.getUISeries().setAssignedToY2(true, j);
                }
                if(m_isCombination)
                {
                    i++;
                    String s = String.valueOf(m_table.getValueAt(j, i));
                    // A null cell turns into the string "null", which matches no choice, so k
                    // keeps the series' original marker type; non-null text that matches nothing
                    // falls back to 0. For example, a null cell for a series whose marker type was
                    // 2 keeps 2.
                    int k = m_table.getValueAt(j, i) == null ? m_markerType[j].intValue() : 0;
                    if(s.equals(rBundle.getString("Default")))
                        k = 0;
                    else
                    if(s.equals(rBundle.getString("Bar")))
                        k = 1;
                    else
                    if(s.equals(rBundle.getString("Line")))
                        k = 2;
                    else
                    if(s.equals(rBundle.getString("Area")))
                        k = 3;
                    m_graph.getUISeries().setMarkerType(k, j);
                }
                if(m_isFitline)
                {
                    i++;
                    String s1 = String.valueOf(m_table.getValueAt(j, i));
                    // Same fallback rule as the graph-as column: a null cell keeps the original
                    // fitline code, and unmatched text becomes 0.
                    int l = m_table.getValueAt(j, i) == null ? m_fitlineType[j].intValue() : 0;
                    if(s1.equals(rBundle.getString("None")))
                        l = 0;
                    else
                    if(s1.equals(rBundle.getString("Linear")))
                        l = 1;
                    else
                    if(s1.equals(rBundle.getString("Logarithmic")))
                        l = 5;
                    else
                    if(s1.equals(rBundle.getString("Exponential")))
                        l = 8;
                    m_graph.getUISeries().setFitlineType(l, j);
                }
                i = 1;
            }
        }
        catch(SeriesOutOfRangeException seriesoutofrangeexception) { }
    }

    /**
     * Looks up a class by name and rethrows a ClassNotFoundException as NoClassDefFoundError, so
     * callers need no checked exception handling.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
    
    /**
     * Renders the marker-shape combo's drop-down items: "0" shows the localized "None" text, and
     * "n" shows icon n-1 with no text. The width is pinned at 50 pixels.
     */
    static class MarkerShapeEditor extends JLabel implements ListCellRenderer
    {
        private Series owner;

        public MarkerShapeEditor(Series series)
        {         
            owner = series;
            setOpaque(true);
        }
        
        public Component getListCellRendererComponent(JList jlist, Object obj, int i, boolean flag, boolean flag1)
        {
            // The renderer is one shared label reused for every item, so the background must be
            // set on each call.
            if(flag)
                setBackground(Color.blue);
            else
                setBackground(Color.white);
            if(obj.equals("0"))
            {
                setText(owner.rBundle.getString("None"));
                setIcon(null);
            } else
            {
                int j = (new Integer((String)obj)).intValue();
                setText("");
                setIcon(owner.m_icons[j - 1]);
            }
            setMinimumSize(new Dimension(50, getMinimumSize().height));
            setPreferredSize(new Dimension(50, getPreferredSize().height));
            setMaximumSize(new Dimension(50, getMaximumSize().height));
            return this;
        }
    }

   /**
    * Draws a line-width cell: width 0 shows the localized "None" text, and width n shows the image
    * resource "images/Line" + n + ".gif", recolored by the owner's filter.
    */
   static class LineWidthRenderer extends JLabel implements TableCellRenderer
    {
        private Series owner;
       Border unselectedBorder;
       Border selectedBorder;
        boolean isBordered;
        
        public LineWidthRenderer(Series series,boolean flag)
        {
        	
            
            // isBordered is first set to true and then overwritten by the constructor argument, so
            // the argument decides.
            isBordered = true;            
            owner = series;
            owner = series;
            isBordered = flag;
            setOpaque(true);
        }
                
        public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
        {
            // The value is re-read from the table and parsed from its string form, so both Integer
            // and String cell values work.
            int k = (new Integer(jtable.getValueAt(i, j).toString())).intValue();
            if(k == 0)
            {
                setText(owner.rBundle.getString("None"));
                setIcon(null);
            } else
            {
                setIcon(owner._getColorIcon(ImageUtils.getImageResource(lineWidthRendererClass != null ? lineWidthRendererClass : (lineWidthRendererClass = loadClass("oracle.dss.graph.gui.Series$LineWidthRenderer")), (new StringBuffer("images/Line")).append(k).append(".gif").toString()))); 
            }
            // Both borders are created once with 2-pixel top and bottom and 5-pixel left and right
            // edges, in the table's selection or background color at first use, then reused.
            if(isBordered)
                if(flag)
                {
                    if(selectedBorder == null)
                        selectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5, jtable.getSelectionBackground());
                    setBorder(selectedBorder);
                } else
                {
                    if(unselectedBorder == null)
                        unselectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5, jtable.getBackground());
                    setBorder(unselectedBorder);
                }
            return this;
        }
    }
    
    /**
     * Draws a marker-shape cell in the same way as the drop-down, with 0 shown as "None" and n as
     * icon n-1, and adds the same cached matte borders as the other renderers.
     */
    static class MarkerShapeRenderer extends JLabel implements TableCellRenderer
    {
        private Series owner;
       Border unselectedBorder;
       Border selectedBorder;
        boolean isBordered;
        
        public MarkerShapeRenderer(Series series, boolean flag)
        {      
            isBordered = true;            
                        
        	owner = series;
            owner = series;
            isBordered = flag;
            setOpaque(true);
        }
                
        public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
        {
            int k = (new Integer(jtable.getValueAt(i, j).toString())).intValue();
            if(k == 0)
            {
                setText(owner.rBundle.getString("None"));
                setIcon(null);
            } else
            {
                setText("");
                setIcon(owner.m_icons[k - 1]);
            }
            if(isBordered)
                if(flag)
                {
                    if(selectedBorder == null)
                        selectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5, jtable.getSelectionBackground());
                    setBorder(selectedBorder);
                } else
                {
                    if(unselectedBorder == null)
                        unselectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5, jtable.getBackground());
                    setBorder(unselectedBorder);
                }
                
            return this;
        }
    }

    static class ColorRenderer extends JLabel
        implements TableCellRenderer
    {
        private Series owner;
       Border unselectedBorder;
       Border selectedBorder;
        boolean isBordered;
                        
        public ColorRenderer(Series series, boolean flag)
        {   
            isBordered = true;            
            owner = series;
            owner = series;
            isBordered = flag;
            setOpaque(true);
        }

        /**
         * A null value returns the label as it was last set up, with no change to its background
         * or border.
         */
        public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
        {
            if(obj == null)
                return this;
            // The cell is shown by painting the label's opaque background in the series color; a
            // non-Color value shows white.
            if(obj instanceof Color)
                setBackground((Color)obj);
            else
                setBackground(Color.white);
            if(isBordered)
                if(flag)
                {
                    if(selectedBorder == null)
                        selectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5, jtable.getSelectionBackground());
                    setBorder(selectedBorder);
                } else
                {
                    if(unselectedBorder == null)
                        unselectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5, jtable.getBackground());
                    setBorder(unselectedBorder);
                }
            return this;
        }
    }

    /**
     * Edits a color cell through a ColorChoice: a single click starts editing, and picking a color
     * ends editing at once.
     */
    static class ColorEditor extends DefaultCellEditor
        implements PropertyChangeListener
    {
        private Series owner;
        Color currentColor;

        public ColorEditor(Series series, ColorChoice colorchoice)
        {
            // DefaultCellEditor needs a component in its constructor; the check box is replaced
            // right away by the ColorChoice set as editorComponent.
            super(new JCheckBox());
            owner = series;
            owner = series;
            editorComponent = colorchoice;
            setClickCountToStart(1);
            colorchoice.addPropertyChangeListener(this);
        }

        public void propertyChange(PropertyChangeEvent propertychangeevent)
        {
            if(propertychangeevent.getPropertyName().equals("selectedColor"))
                fireEditingStopped();
        }

        /**
         * The selected color is captured before listeners are told that editing stopped, so
         * getCellEditorValue returns the new color when the table asks for it.
         */
        protected void fireEditingStopped()
        {
            currentColor = ((ColorChoice)editorComponent).getSelectedColor();
            super.fireEditingStopped();
        }

        public Object getCellEditorValue()
        {
            return currentColor;
        }

        /**
         * Seeds the chooser and currentColor with the cell's present color, so ending editing
         * without a new pick returns the old color.
         */
        public Component getTableCellEditorComponent(JTable jtable, Object obj, boolean flag, int i, int j)
        {
            ((ColorChoice)editorComponent).setSelectedColor((Color)obj);
            currentColor = (Color)obj;
            return editorComponent;
        }
    }

    /**
     * Table whose editable cells are columns 1 to m_numUsedCols - 1. Column 0 (series labels) and
     * the trailing blank column are read-only; for example, with m_numUsedCols = 5, columns 1 to 4
     * can be edited.
     */
    protected static class SeriesJTable extends JTable
    {
        private Series owner;
        public SeriesJTable(Series series, Object aobj[][], Object aobj1[])
        {         
            super(aobj, aobj1);
            owner = series;
            owner = series;
        }
         
        public boolean isCellEditable(int i, int j)
        {
            if(j != 0 && j <= (owner.m_numUsedCols -1) )
                return true;
            else
                return false;
        }
    }

    /**
     * Image filter that swaps one key color for a chosen replacement color; filterRGB ignores the
     * pixel position, which is why index color model palettes can be filtered directly.
     */
    private static class Filter extends RGBImageFilter
    {
        private Series owner;
        
        private int _color;
        private final int _sCOLOR;

        public Filter(Series series)
        {  
            owner = series;
            owner = series;
            // The key is the full ARGB value of (255, 0, 255) with alpha 255, so only fully opaque
            // pixels of exactly that color are replaced.
            _sCOLOR = (new Color(255, 0, 255)).getRGB();
            canFilterIndexColorModel = true;
        }

        /**
         * Always sets the replacement color to black.
         */
        public void setColor()
        {
            Color color = Color.black;
            _color = color == null ? 0 : color.getRGB();
        }

        public int filterRGB(int i, int j, int k)
        {
            if(k == _sCOLOR)
                return _color;
            else
                return k;
        }
    }
}
