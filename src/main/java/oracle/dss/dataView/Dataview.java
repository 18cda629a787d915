/*
 * The base Swing component of a view holds a model for its data source, a controller, a paging
 * control, its registered parts and its selection listeners. Setting the data source, and the
 * model's data-changed and data-available callbacks, all rebuild the page items through
 * _updatePageItems and then let a subclass style them. Strings come from a resource bundle that is
 * cached per locale. Printing switches print/preview mode on and off around rendering, which
 * DataviewPrinter drives.
 */
package oracle.dss.dataView;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComponent;

import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataSource;

/**
 * The base of the view beans, such as the graph. A view shows the data of the
 * data source held by its model, is driven by its controller, and is laid out
 * as a <code>BorderLayout</code>: its paging control above its drawing area.
 * <p>
 * As a <code>JComponent</code> a view has a locale from the moment it is built,
 * before it has a parent, so its parts can read it while the view is set up.
 */
public abstract class Dataview extends JComponent
{
  /**
   * Names of the title, subtitle and footnote components, and of a page item.
   */
  public static final String TITLE_NAME = "Title";
  public static final String SUBTITLE_NAME = "Subtitle";
  public static final String FOOTNOTE_NAME = "Footnote";
  public static final String PAGE_ITEM_NAME = "PageItem";

  public Dataview()
  {
    // The layout is set before any subclass constructor body runs, so the parts a subclass adds go
    // into BorderLayout regions.
    setLayout(new BorderLayout());
  }

  //-- titles

  public abstract Titles getTitle();

  public abstract Titles getSubtitle();

  public abstract Titles getFootnote();

  //-- model, controller, data source

  /**
   * Sets the model. Only the reference is kept: the data source is not
   * read here, so a subclass may set its model before it is fully built.
   */
  public void setModel(Model model)
  {
    m_model = model;
  }

  public void setController(Controller controller)
  {
    m_controller = controller;
  }

  /**
   * Hands the data source to the model and rebuilds the page items.
   */
  public void setDataSource(DataSource dataSource)
  {
    // Without a model the data source is dropped, yet the page items are still rebuilt from null
    // data, which leaves none.
    if (m_model != null)
      m_model.setDataSource(dataSource);
    _updatePageItems();
  }

  /**
   * Returns the model's data source, or null when there is no model.
   */
  public DataSource getDataSource()
  {
    if (m_model == null)
      return null;
    return m_model.getDataSource();
  }

  /**
   * Called by the model when the data has changed.
   */
  public void modelDataChanged(DataChangedEvent event)
  {
    // The page items are rebuilt before repaint is requested, so the repaint that follows sees the
    // new page members.
    _updatePageItems();
    repaint();
  }

  /**
   * Called by the model when the data has become available.
   */
  public void modelDataAvailable(DataAvailableEvent event)
  {
    _updatePageItems();
    repaint();
  }

  private void _updatePageItems()
  {
    // Until a subclass creates the paging control there are no page items, so data changes made
    // before then skip this step.
    if (pagingControl != null)
    {
      pagingControl.getPagingComponent().updatePageItems(getDataSource());
      // Styling comes after the rebuild because updatePageItems replaces every item and the new
      // ones start unstyled.
      updatePageItemStyles();
    }
  }

  /**
   * Styles the page items once they are rebuilt. A view without styles
   * leaves them as they are.
   */
  protected void updatePageItemStyles()
  {
  }

  //-- paging control

  public PagingControl getPagingControl()
  {
    return pagingControl;
  }

  public boolean isPagingControlVisible()
  {
    // False both when there is no paging control and when it is hidden.
    return pagingControl != null && pagingControl.isVisible();
  }

  public void setPagingControlVisible(boolean visible)
  {
    if (pagingControl != null)
    {
      pagingControl.setVisible(visible);
      // revalidate lays the view out again, so the BorderLayout gives the control's space back or
      // takes it away; without a paging control nothing happens.
      revalidate();
    }
  }

  //-- subcomponents

  /**
   * Registers a part of the view.
   */
  public void addSubcomponent(ViewComponent component)
  {
    // Parts are kept in order of registration; duplicates are not checked.
    m_subcomponents.addElement(component);
  }

  //-- selection listeners

  /**
   * Adds a listener for the components the controller reports as selected.
   */
  public void addControllerListener(ControllerListener listener)
  {
    // No duplicate check: a listener added twice is told twice about each selection.
    m_controllerListeners.addElement(listener);
  }

  //-- bound properties

  /**
   * The listener also receives the events fired through
   * <code>boundSupport</code>.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // The listener is registered with both the component and boundSupport, so it hears both kinds
    // of change. Field initializers run only after the JComponent constructor, so boundSupport is
    // still null for a call made during that constructor; the check covers that case.
    super.addPropertyChangeListener(listener);
    if (boundSupport != null)
      boundSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    // Removes from both supports to match the double registration.
    super.removePropertyChangeListener(listener);
    if (boundSupport != null)
      boundSupport.removePropertyChangeListener(listener);
  }

  //-- errors and strings

  public ErrorHandler getErrorHandler()
  {
    return m_errorHandler;
  }

  public void setErrorHandler(ErrorHandler errorHandler)
  {
    m_errorHandler = errorHandler;
  }

  /**
   * Returns a string of the view's own bundle for the view's locale, or the
   * key itself when the bundle has no such string.
   */
  public String getIntlString(String key)
  {
    Locale locale = getLocale();
    // The bundle is reloaded only when the locale differs from the one it was loaded for: after
    // setLocale(Locale.FRENCH) the next call loads the French lookup once and later calls reuse
    // it.
    if (m_strings == null || !locale.equals(m_stringsLocale))
    {
      // ResourceBundle's standard fallback from the given locale finds DataviewResource or a
      // locale-specific variant of it.
      m_strings = ResourceBundle.getBundle("oracle.dss.dataView.DataviewResource", locale);
      m_stringsLocale = locale;
    }
    return getIntlString(key, m_strings);
  }

  /**
   * Returns a string of the given bundle, or the key itself when the bundle
   * is null or has no such string.
   */
  public String getIntlString(String key, ResourceBundle bundle)
  {
    // A missing string never reaches the caller as an exception: for a null bundle or an absent
    // key the key comes back, so getIntlString("Close", null) gives "Close".
    if (bundle == null)
      return key;
    try
    {
      return bundle.getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }

  //-- insert callback

  /**
   * Returns the callback that substitutes the tokens of texts such as titles.
   * This view has no tokens: texts are returned as they are.
   */
  public TokenSubstitution getInsertCallBack()
  {
    // The same identity callback comes back on every call; a subclass with tokens has to override
    // this method.
    return m_insertCallBack;
  }

  //-- printing

  /**
   * Called before the view is printed or previewed: puts it in print/preview
   * mode.
   *
   * @param source the printer
   */
  protected void firePrintBegin(Object source)
  {
    // The source is not used; only the mode changes.
    setPrintOrPreviewMode(true);
  }

  /**
   * Called after the view is printed or previewed: ends print/preview mode.
   */
  protected void firePrintEnd(Object source)
  {
    setPrintOrPreviewMode(false);
  }

  protected void setPrintOrPreviewMode(boolean mode)
  {
    m_printMode = mode;
  }

  public boolean isPrintOrPreviewMode()
  {
    return m_printMode;
  }

  /**
   * Fires bound property changes; its listeners are those added with
   * <code>addPropertyChangeListener</code>.
   */
  protected PropertyChangeSupport boundSupport = new PropertyChangeSupport(this);

  /**
   * The paging control; a subclass creates it.
   */
  protected PagingControl pagingControl;

  private Model m_model;
  private Controller m_controller;
  private ErrorHandler m_errorHandler = new ErrorHandler();
  private ResourceBundle m_strings;
  private Locale m_stringsLocale;
  private boolean m_printMode = false;
  private Vector m_subcomponents = new Vector();
  /**
   * Package-private so that ControllerAdapter can copy it when it notifies listeners.
   */
  Vector m_controllerListeners = new Vector();

  /**
   * Identity substitution: the text comes back unchanged, including null.
   */
  private TokenSubstitution m_insertCallBack = new TokenSubstitution()
  {
    public String getParsedString(String text)
    {
      return text;
    }
  };
}
