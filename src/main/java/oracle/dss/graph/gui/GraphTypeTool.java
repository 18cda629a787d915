/*
 * Provides a toolbar combo box of thirteen graph-type icons that both shows and changes the graph
 * type of the current Graph dataview. selectedAction attaches a Graph and its ToolBar, and update
 * re-syncs after outside changes. Both turn the graph's type code into a combo position through
 * the same switch, which the nested renderer repeats when it draws the closed box. actionPerformed
 * runs the reverse path: it writes a type code back to the graph, plus line-display and marker
 * settings for positions 11 and 12, then calls the toolbar's update. The m_enable flag is cleared
 * around programmatic selection so those changes are not written back.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Graph;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;

public class GraphTypeTool extends JComboBox implements DataviewTool, ActionListener
{
  Object m_selectedObject;
  /**
   * Graph type code for each combo position; entries 11 and 12 are never passed to setGraphType,
   * because actionPerformed handles those positions through _setPointType and _setCombinationType.
   */
  protected int[] m_graphTypes; 
  /**
   * Only ever set to a Graph or to null within this class, which is what lets the casts elsewhere
   * go unchecked.
   */
  protected Dataview m_currentDataView;
  protected ToolBar m_toolBar;
  /**
   * False while this class changes the selection itself; actionPerformed returns at once while it
   * is false.
   */
  protected boolean m_enable = true;
  private static final Insets insets0 = new Insets(0,0,0,0);

  /**
   * Loaded from the dataview's locale in selectedAction; it stays null until the first Graph is
   * selected, and update never reads it.
   */
  private ResourceBundle rBundle;
  
  public GraphTypeTool()
  {
    super();
    // Twenty-six icons: positions 0 to 12 hold the normal images and 13 to 25 the images drawn for
    // the same positions when selected, so a position p uses icons p and p+13.
    ImageIcon [] m_graphTypeIcons = new ImageIcon[26];    
    // Filled in step with the first thirteen icons, so combo position ix matches m_graphTypes[ix].
    m_graphTypes = new int [13];
    int ix = 0;
    m_graphTypeIcons[ix] = makeImage("images/es_bar_vert_clust.gif");
    m_graphTypes[ix++] = 17;
    m_graphTypeIcons[ix] = makeImage("images/es_bar_horiz_clust.gif");
    m_graphTypes[ix++] = 24;
    m_graphTypeIcons[ix] = makeImage("images/es_line_vert_abs.gif");
    m_graphTypes[ix++] = 41;
    m_graphTypeIcons[ix] = makeImage("images/es_area_vert_abs.gif");
    m_graphTypes[ix++] = 31;
    m_graphTypeIcons[ix] = makeImage("images/es_pie.gif");
    m_graphTypes[ix++] = 55;
    m_graphTypeIcons[ix] = makeImage("images/es_polar.gif");               
    m_graphTypes[ix++] = 65;
    m_graphTypeIcons[ix] = makeImage("images/es_radar_line.gif");
    m_graphTypes[ix++] = 67;
    m_graphTypeIcons[ix] = makeImage("images/es_scatter.gif");
    m_graphTypes[ix++] = 61;
    m_graphTypeIcons[ix] = makeImage("images/es_bubble.gif");
    m_graphTypes[ix++] = 89;
    m_graphTypeIcons[ix] = makeImage("images/es_stock_hilo_close.gif");
    m_graphTypes[ix++] = 76;
    m_graphTypeIcons[ix] = makeImage("images/es_threed_bar.gif");
    m_graphTypes[ix++] = 0; 
    m_graphTypeIcons[ix] = makeImage("images/es_point_vert_abs.gif");
    m_graphTypes[ix++] = 52;
    m_graphTypeIcons[ix] = makeImage("images/es_combo_graph.gif");
    m_graphTypes[ix++] = 52;
    // Additional icons when selected.
    ix = 0;
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_BAR_VERT_CLUST.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_BAR_HORIZ_CLUST.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_LINE_VERT_ABS.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_AREA_VERT_ABS.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_PIE.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_POLAR.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_RADAR_LINE.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_SCATTER.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_BUBBLE.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_STOCK_HILO_CLOSE.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_THREED_BAR.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_POINT_VERT_ABS.gif");
    m_graphTypeIcons[13 + ix++] = makeImage("images/S_COMBO_GRAPH.gif");
    // Only the normal icons become combo items; the selected variants are reached only through the
    // renderer.
    for (int i=0; i<13; i++)
      addItem(m_graphTypeIcons[i]);
    setMinimumSize(new Dimension(40,24));
    setMaximumSize(new Dimension(40,24));
    setPreferredSize(new Dimension(40,24));
    // The renderer shares the full icon array, including the selected images that were never added
    // as items.
    setRenderer(new GraphTypeCellRenderer(this, m_graphTypeIcons));
    addActionListener(this);
    // Stays disabled until selectedAction receives a Graph.
    setEnabled(false);
  }

  public void selectedAction(ControllerEvent ce, Dataview dv, ToolBar toolBar)
  {
    // Any non-Graph dataview leaves the tool attached to nothing, so later actions from the combo
    // box are ignored.
    if (dv instanceof Graph)
    {
      // Get the localized UI strings.
      updateResourceBundle(dv.getLocale());
      // ResourceBundle.getString throws MissingResourceException if the bundle lacks this key.
      setToolTipText(rBundle.getString("GraphType"));
      
      setEnabled(true);

      m_currentDataView = dv;
      m_toolBar = toolBar;

      // Maps the type code to a combo position; for example type 25 gives 1, and type 17 gives 12
      // instead of 0 when some series has a nonzero marker type.
      int graphType = ((Graph) m_currentDataView).getGraphType();
      int index = -1;
      switch (graphType) {
        case 0:
        case 4:
        case 6:
        case 7:
        case 12:
          index = 10;
          break;
        case 17:
          if (!isCombinationType())
            index = 0;
          else
            index = 12;
          break;
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
          index = 0;
          break;
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
          index = 1;
          break;
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
          index = 3;
          break;
        case 41:
          // Type 41 shows as position 11 when the graph hides its data lines, otherwise as 2.
          if (!isPointType())
            index = 2;
          else
            index = 11;
          break;
        case 42:
        case 43:
        case 44:
        case 45:
        case 46:
        case 47:
          index = 2;
          break;
        case 55:
        case 56:
        case 57:
        case 58:
        case 93:
        case 94:
          index = 4;
          break;
        case 61:
        case 62:
        case 63:
        case 64:
          index = 7;
          break;
        case 65:
          index = 5;
          break;
        case 67:
          index = 6;
          break;
        case 70:
        case 71:
        case 76:
        case 88:
          index = 9;
          break;
        case 89:
        case 91:
          index = 8;
          break;
        // Unlisted codes keep index -1, which the check below turns into position 0.
        default:
          break;
      }

      // JComboBox fires an action event when the selection changes, so clearing the flag keeps
      // actionPerformed from writing this selection straight back to the graph.
      m_enable = false;
      if (index < m_graphTypes.length && index >= 0)
        setSelectedIndex(index);  
      else
        setSelectedIndex(0);
      m_enable = true;
    }
    else
      m_currentDataView = null;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Ignores events raised by the tool's own setSelectedIndex calls, and any event that arrives
    // while no Graph is attached.
    if (!m_enable || e == null)
      return;

    if (m_currentDataView == null)
      return;

    if (e.getSource() == this)
    {
      // For positions 11 and 12 this value is read but not used; those branches set the type
      // inside the helper calls.
      int graphType = m_graphTypes[getSelectedIndex()]; 
      // Point display is switched off before the combination is applied, so the graph ends with
      // type 17, data lines shown and marker types on the series.
      if (getSelectedIndex() == 12) 
      {
        _setPointType(false);
        _setCombinationType(true);
        m_toolBar.update();
      }
      else if (getSelectedIndex() == 11)
      {
        // Markers are cleared first, then type 41 is set with data lines hidden, which is the
        // state that selectedAction reads back as position 11.
        _setCombinationType(false);
        _setPointType(true);
        m_toolBar.update();
      }
      else
      {
        // Neither reset call changes the type, so the code set next is the final type.
        _setCombinationType(false);
        _setPointType(false);
        ((Graph) m_currentDataView).setGraphType(graphType);
        m_toolBar.update();
      }
    }
  }

  /**
   * Re-reads the type after a change made elsewhere, with the same mapping as selectedAction.
   * The tooltip is not touched.
   */
  public void update()
  {
    if (m_currentDataView instanceof Graph)
    {
      setEnabled(true);
  
      int graphType = ((Graph) m_currentDataView).getGraphType();
      int index = -1;
      switch (graphType) {
        case 0:
        case 4:
        case 6:
        case 7:
        case 12:
          index = 10;
          break;
        case 17:
          if (!isCombinationType())
            index = 0;
          else
            index = 12;
          break;
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
          index = 0;
          break;
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
          index = 1;
          break;
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
          index = 3;
          break;
        case 41:
          if (!isPointType())
            index = 2;
          else
            index = 11;
          break;
        case 42:
        case 43:
        case 44:
        case 45:
        case 46:
        case 47:
          index = 2;
          break;
        case 55:
        case 56:
        case 57:
        case 58:
        case 93:
        case 94:
          index = 4;
          break;
        case 61:
        case 62:
        case 63:
        case 64:
          index = 7;
          break;
        case 65:
          index = 5;
          break;
        case 67:
          index = 6;
          break;
        case 70:
        case 71:
        case 76:
        case 88:
          index = 9;
          break;
        case 89:
        case 91:
          index = 8;
          break;
        default:
          break;
      }

      // Same guard as in selectedAction, so a re-sync never writes back to the graph.
      m_enable = false;
      if (index < m_graphTypes.length && index >= 0)
        setSelectedIndex(index);  
      else
        setSelectedIndex(0);
      m_enable = true;
    }
  }

  /**
   * Renders each combo cell from the shared icon array, using the selected variant on a white
   * background or the normal icon on gray.
   */
  static class GraphTypeCellRenderer extends JLabel implements ListCellRenderer
  {
    /**
     * Read for the current dataview and its point and combination state when the renderer must
     * work out which icon the closed box shows.
     */
    private GraphTypeTool owner;
    protected ImageIcon [] m_graphTypeIcons;
    
    public GraphTypeCellRenderer(GraphTypeTool tool, ImageIcon [] icons)
    {
      super();
      owner = tool;
      m_graphTypeIcons = icons;
      setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, 
                                                  int index, boolean isSelected, boolean cellHasFocus)
    {
      // Swing passes index -1 when painting the closed combo box's current value. That case, and
      // any index past 12, is resolved from the graph's type with the same switch as
      // selectedAction, not from the value argument.
      if (index < 0 || index > 12)
      {
        int index2 = 0;
        // With no Graph attached, position 0 is drawn.
        if (owner.m_currentDataView != null)
        {
          int graphType = ((Graph) owner.m_currentDataView).getGraphType();
          switch (graphType) {
            case 0:
            case 4:
            case 6:
            case 7:
            case 12:
              index2 = 10;
              break;
            case 17:
              if (!owner.isCombinationType())
                index2 = 0;
              else
                index2 = 12;
              break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
              index2 = 0;
              break;
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
              index2 = 1;
              break;
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
              index2 = 3;
              break;
            case 41:
              if (!owner.isPointType())
                index2 = 2;
              else 
                index2 = 11;
              break;
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
              index2 = 2;
              break;
            case 55:
            case 56:
            case 57:
            case 58:
            case 93:
            case 94:
              index2 = 4;
              break;
            case 61:
            case 62:
            case 63:
            case 64:
              index2 = 7;
              break;
            case 65:
              index2 = 5;
              break;
            case 67:
              index2 = 6;
              break;
            case 70:
            case 71:
            case 76:
            case 88:
              index2 = 9;
              break;
            case 89:
            case 91:
              index2 = 8;
              break;
            default:
             break;
          }
        }
        else
          index2 = 0;

        if (isSelected)
        {
          // Adding 13 picks the selected image of the same position; for example, position 4 uses
          // icon 17.
          setIcon(m_graphTypeIcons[index2 + 13]);          
          setBackground(Color.white);
        }
        else
        {
          setIcon(m_graphTypeIcons[index2]);
          setBackground(Color.gray);
        }
      }
      else
      {
        if (isSelected)
        {
          setIcon(m_graphTypeIcons[index + 13]);          
          setBackground(Color.white);
        }
        else
        {
          setIcon(m_graphTypeIcons[index]);
          setBackground(Color.gray);
        }
      }

      return this;
    }
  }

  // ----------------------------------------------------------------------
  // INTERNAL METHODS 
  // ----------------------------------------------------------------------
  
  private ImageIcon makeImage(String s)
  {
    // Wraps in an icon the image that ImageUtils loads for this class and path.
    return new ImageIcon(ImageUtils.getImageResource(GraphTypeTool.class,s));    
  }
  
  /**
   * True whenever a Graph is attached and its data lines are not displayed, whatever the graph
   * type; selectedAction only consults it for type 41.
   */
  public boolean isPointType()
  {
    if (m_currentDataView == null)
    {
      return false;
    }
    
    if (((Graph) m_currentDataView).isLineDataLineDisplayed())
      return false;
    else                                      
      return true;
  }

  /**
   * True as soon as any series, counted up to the graph's row count, has a nonzero marker type.
   */
  public boolean isCombinationType()
  {
    if (m_currentDataView == null)
    {
      return false;
    }

    // Either range exception ends the scan and yields false, unless an earlier series has already
    // returned true.
    try {
      for (int i = 0; i < ((Graph) m_currentDataView).getRowCount(); i++)
        if (((Graph) m_currentDataView).getUISeries().getMarkerType(i) != 0)
          return true;  
    }
    catch (SeriesOutOfRangeException soore) {}
    catch (EdgeOutOfRangeException eoore) {}
   
    return false;
  }

  /**
   * With true, sets type 41 and hides data lines; with false, only turns data lines back on and
   * leaves the type alone.
   */
  private void _setPointType(boolean pointType)
  {
    if (pointType)
    {
      ((Graph) m_currentDataView).setGraphType(41);
    }
    ((Graph) m_currentDataView).setLineDataLineDisplayed(!pointType);
  }

  /**
   * Enabling sets type 17 and, unless some series already has a marker, assigns marker types 1, 2
   * and 3 in turn to series 0, 1, 2, then 3, 4, 5, and so on.
   */
  private void _setCombinationType(boolean combinationType)
  {
    if (combinationType)
    {
      ((Graph) m_currentDataView).setGraphType(17);
      if (isCombinationType()) 
        return;

      try 
      {
         // The step of three can run past the last series. For example, with 4 rows the second
         // pass touches series 3, 4 and 5, and if that raises a range exception it is caught and
         // the remaining assignments are skipped.
         for (int i = 0; i < ((Graph) m_currentDataView).getRowCount(); i+=3)
         {
           ((Graph) m_currentDataView).getUISeries().setMarkerType(1, i);
           ((Graph) m_currentDataView).getUISeries().setMarkerType(2, i+1);
           ((Graph) m_currentDataView).getUISeries().setMarkerType(3, i+2);
         }
      }
      catch (SeriesOutOfRangeException soore) {}
      catch (EdgeOutOfRangeException eoore) {}
    }
    else
    { 
      // Disabling resets every series with a nonzero marker type to 0; the graph type is not
      // changed.
      try {
        for (int i=0; i<((Graph) m_currentDataView).getRowCount(); i++)
          if (((Graph) m_currentDataView).getUISeries().getMarkerType(i) != 0)
            ((Graph) m_currentDataView).getUISeries().setMarkerType(0, i);
      }
      catch (SeriesOutOfRangeException soore) {}
      catch (EdgeOutOfRangeException eoore) {}
    }

    return;
  }
  
  /**
   * A null locale falls back to the default locale; either call throws MissingResourceException if
   * no bundle is found.
   */
  private void updateResourceBundle(Locale locale)
  { 
    if (locale!=null)
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.GraphToolBarResources",locale);
    }
    else
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.GraphToolBarResources");
    }
  }

  /**
   * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError.
   */
  static Class class$(String className)
  {
    try {
      return Class.forName(className);    
    }
    catch(java.lang.ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class class$oracle$dss$graph$gui$GraphTypeTool; 
}
