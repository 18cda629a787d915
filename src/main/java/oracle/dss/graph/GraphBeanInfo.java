/*
 * Describes the Graph bean to JavaBeans introspection tools: a display name, 18 explicitly listed
 * properties and 16- and 32-pixel icons. The Graph class is resolved by name through loadClass and
 * cached in the shared graphClass field, which each method reuses through the same null check. If
 * any property descriptor cannot be built, the whole list is dropped and null is returned, so
 * introspection falls back to its own reflection over Graph.
 */
package oracle.dss.graph;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class GraphBeanInfo extends SimpleBeanInfo
{
  /**
   * Runs at class initialisation and fills graphClass as a side effect; graphClass has no
   * initialiser of its own, so the value stays set.
   */
  private static final Class beanClass = (GraphBeanInfo.graphClass != null) ? GraphBeanInfo.graphClass : (GraphBeanInfo.graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph"));
  private static final boolean DEBUG = false;

  public BeanDescriptor getBeanDescriptor()
  {
    // Reuses the cached Graph class, loading it only if graphClass is still null.
    BeanDescriptor beanDesc = new BeanDescriptor( (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")) );
    beanDesc.setDisplayName( "Graph" );
    return beanDesc;
  }
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    PropertyDescriptor[] props = 
      
    new PropertyDescriptor[18];
    try
    {
    
          		// Each PropertyDescriptor(name, class) looks on Graph for is/get and set accessors
          		// built from the capitalised property name and throws IntrospectionException if
          		// they are missing.
          		props[0] = new PropertyDescriptor ("LineDataLineDisplayed", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[1] = new PropertyDescriptor ("ScatterDataLineDisplayed", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[2] = new PropertyDescriptor ("DepthAngle", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[3] = new PropertyDescriptor ("DepthRadius", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[4] = new PropertyDescriptor ("DisplayGroups", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[5] = new PropertyDescriptor ("DisplaySeries", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[6] = new PropertyDescriptor ("GraphType", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[7] = new PropertyDescriptor ("MarkerDisplayed", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[8] = new PropertyDescriptor ("MouseMovingEnabled", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[9] = new PropertyDescriptor ("PagingControlVisible", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[10] = new PropertyDescriptor ("PieDepth", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[11] = new PropertyDescriptor ("PieRotation", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[12] = new PropertyDescriptor ("PieTilt", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[13] = new PropertyDescriptor ("SeriesObjectCount", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[14] = new PropertyDescriptor ("DataRowShownAsASeries", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[15] = new PropertyDescriptor ("StartSeries", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[16] = new PropertyDescriptor ("StartGroup", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		props[17] = new PropertyDescriptor ("DataSource", (graphClass != null) ? graphClass : (graphClass = GraphBeanInfo.loadClass ("oracle.dss.graph.Graph")));
		
		
		            return props;
    }
    catch( IntrospectionException e )
    {
    }
    // Reached only when a descriptor failed; the exception is swallowed, and null tells the
    // Introspector to analyse Graph itself.
    return null;
  }
  public Image getIcon( int iconType )
  {
    Image unbadgedImage = null;

    // Colour and mono requests share one image per size, and any other icon type returns null;
    // loadImage resolves the path as a resource relative to this class and gives null if the file
    // is absent.
    if( iconType == BeanInfo.ICON_COLOR_16x16 || iconType == BeanInfo.ICON_MONO_16x16 )
      unbadgedImage = loadImage( "images/graph16.gif" );
    if( iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32 )
      unbadgedImage = loadImage( "images/graph32.gif" );

    return unbadgedImage;
  }

  static Class graphClass;
  
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the static initialiser
   * and descriptor code can call it without a try block.
   */
  static Class loadClass (String sClass)
  {
	try
	{
		return Class.forName (sClass);
	}
	catch (ClassNotFoundException evtExc)
	{
		throw new java.lang.NoClassDefFoundError (evtExc.getMessage());
	}
  }
  
}
