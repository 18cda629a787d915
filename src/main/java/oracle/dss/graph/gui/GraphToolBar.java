/*
 * Builds the graph toolbar by handing the graph to ToolBar and then adding tools in order, with
 * separators between the groups. The order is font name and size; bold, italic and underline;
 * alignment; font and fill colour; then graph type, legend and grid lines.
 */
package oracle.dss.graph.gui;

import oracle.dss.dataView.gui.BoldFontTool;
import oracle.dss.dataView.gui.FontNameTool;
import oracle.dss.dataView.gui.FontSizeTool;
import oracle.dss.dataView.gui.HorizontalAlignmentTool;
import oracle.dss.dataView.gui.ItalicFontTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Graph;

public class GraphToolBar extends ToolBar
{
  public GraphToolBar( Graph graph )
  {
    // The graph goes to the ToolBar constructor before any tool is added.
    super( graph );

    FontNameTool  fontname = new FontNameTool();
    add( fontname );

    FontSizeTool  fontsize = new FontSizeTool();
    add( fontsize );

    addSeparator();

    BoldFontTool  fontbold = new BoldFontTool();
    add( fontbold );
    
    ItalicFontTool  fontitalic = new ItalicFontTool();
    add( fontitalic );
    
    FontUnderLineTool  fontunderline = new FontUnderLineTool();
    add( fontunderline );

    addSeparator();

    HorizontalAlignmentTool  fontalignment = new HorizontalAlignmentTool();
    add( fontalignment );

    addSeparator();

    FontColorTool fontcolor = new FontColorTool();
    add( fontcolor );

    FillColorTool fillcolor = new FillColorTool();
    add( fillcolor );
  
    addSeparator();
 
    GraphTypeTool  graphtype = new GraphTypeTool();
    add( graphtype );
    
    LegendTool  showlegend = new LegendTool();
    add( showlegend );
    
    GridLineTool showgridlines = new GridLineTool();
    add( showgridlines );
  }

}
