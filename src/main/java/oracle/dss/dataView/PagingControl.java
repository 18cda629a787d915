/*
 * Puts a DataviewPagingComponent in the center of a BorderLayout panel and keeps one default
 * Appearance next to it, while reporting a fixed id and name when the view registers it as a
 * subcomponent.
 */
package oracle.dss.dataView;

import java.awt.BorderLayout;
import java.beans.BeanInfo;

import javax.swing.JPanel;

import oracle.bali.ewt.graphics.Appearance;

/**
 * The part of a view that shows its page items, above its drawing area.
 */
public class PagingControl extends JPanel implements ViewComponent
{
  public PagingControl()
  {
    super(new BorderLayout());
    // Field initializers run before this body, so m_pagingComponent already exists when it is
    // added.
    add(m_pagingComponent, BorderLayout.CENTER);
  }

  public DataviewPagingComponent getPagingComponent()
  {
    return m_pagingComponent;
  }

  /**
   * Returns the appearance whose border, insets and reading direction every
   * page item keeps.
   */
  public Appearance getDefaultPageItemAppearance()
  {
    return m_defaultPageItemAppearance;
  }

  public int getID()
  {
    return 3;
  }

  public String getComponentName()
  {
    return "PagingControl";
  }

  public BeanInfo getBeanInfo()
  {
    return null;
  }

  /**
   * Created once per control and never replaced, so getPagingComponent always returns the same
   * instance.
   */
  private DataviewPagingComponent m_pagingComponent = new DataviewPagingComponent();
  private Appearance m_defaultPageItemAppearance = new Appearance();
}
