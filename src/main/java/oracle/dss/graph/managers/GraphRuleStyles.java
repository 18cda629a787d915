/*
 * Restyles the page items of a Dataview's paging control through rule bundles. Setting bundles
 * stores them and at once reruns pageItemStyles, which asks getMetadataStyle for a rule-resolved
 * style for each item's selected value on edge type 2. getMetadataStyle builds a RuleContext from
 * the shared einfo position, the value and, when it can be found, its QDR, then resolves the
 * paging component's view style against the bundles. pageItemStyles copies the default page item
 * border, insets and reading direction onto a clone of each result.
 */
package oracle.dss.graph.managers;

import java.util.Date;
import java.util.Vector;

import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewPageItem;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.PagingControl;
import oracle.dss.dataView.StyleManager;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.Graph;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.RuleContext;
import oracle.dss.rules.RuleException;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.QDR;

public class GraphRuleStyles 
  extends RuleManager 
  implements StyleManager, Cloneable
{
    // Format style for the paging itemRange 
    public void pageItemStyles(Dataview view)
    {
      Appearance apPage=null;
      // With no paging control there are no items to style, and nothing changes.
      PagingControl pagingCtrl = view.getPagingControl();
      if( pagingCtrl == null ) 
        return;

      DataviewPagingComponent pComp = pagingCtrl.getPagingComponent();
      apPage = pagingCtrl.getDefaultPageItemAppearance();

      for( int i=0; i<pComp.getComponentCount(); i++ )
      {
        DataviewPageItem item = (DataviewPageItem)pComp.getItem(i);
        int iPageEdge = 2;
        int iPageIndex = item.getSelectedIndex();
        ViewStyle style = getMetadataStyle( view, 
                     item.getSelectedValue(), iPageEdge, i, iPageIndex );
        // Items whose selected value is null, or whose rules fail to resolve, keep their current
        // appearance.
        if( style == null )
          continue;
        // Cloning keeps the view, border, insets and reading direction set below on a copy instead
        // of on the resolved style object.
        style = (ViewStyle)style.clone();
        style.setView(view);
        style.setBorderPainter(apPage.getBorderPainter());
        style.setInsets(apPage.getInsets());
        style.setReadingDirection(apPage.getReadingDirection());
        item.setAppearance( style );
      }
    }  
  
    //-------------------------------------------------------------------------
    // dataSourceChanged
    //-------------------------------------------------------------------------
    public void dataSourceChanged() 
    {
    }

    public void setBundles(Dataview view, Vector vector )
    {
      // Bundles are stored first so the restyle below resolves against the new ones.
      super.setBundles(view, vector);
      pageItemStyles(view);
    }

    //-------------------------------------------------------------------------
    // getMetadataStyle
    //-------------------------------------------------------------------------
    protected ViewStyle getMetadataStyle(Dataview view , Object  value, 
      int edgeType, int edgeIndex, int depthIndex )
    {
      if( value == null )
        return null;
      // The single EdgeComponentInfo field is reset on each call, and that same instance goes into
      // the context, so its position always reflects the latest call.
      einfo.setEdgeDepthIndex(edgeType,edgeIndex,depthIndex);
      RuleContext ctx = new RuleContext();
      String valueKey = "STRING_VALUE";
      if  ( value instanceof Number )
        valueKey = "NUMBER_VALUE";
      else if( value instanceof Date )
        valueKey = "DATE_VALUE";
      ctx.put( "POSITION", einfo );
      ctx.put( valueKey, value );
      try
      {
        // If any step of this lookup throws NullPointerException, the context goes without a QDR
        // and resolution still proceeds.
        QDR qdr = einfo.getQDR(((Graph)view).getGraphModel().getDataAccess());
        if( qdr!= null )
          ctx.put( "QDR", qdr );
      }
      catch( NullPointerException e ){};

      ViewStyle style = null;
      // Only edge type 2, the one pageItemStyles passes, gets a base style, taken from the paging
      // component. Other edge types end with null.
      if (edgeType == 2) 
      {
        PagingControl pCtrl = view.getPagingControl();
        style = pCtrl.getPagingComponent().getViewStyle();
      }
      
      if( style == null)
        return null;
      ViewStyle formatStyle = null;
      try 
      {
        // A ClassCastException or a RuleException from resolution also yields null, leaving the
        // item unstyled.
        formatStyle = (ViewStyle)ResolutionService.resolveRules( ctx, style, 
          getBundles());
      }
      catch( java.lang.ClassCastException e ) 
      { // Rules returned another view...
        return null;
      }
      catch( RuleException e ) 
      {
        return null;
      }

      return formatStyle;
    }

    // *****************************************************************
    // *** end of metadata handling
    // ****************************************************************
    
    protected transient EdgeComponentInfo einfo = 
      new EdgeComponentInfo(0,0,0);

    private static final boolean DEBUG = false;

}
