/*
 * Bridges a graph view and its model by listening to the graph's PFJ perspective events and to the
 * paging control's key, mouse, focus and property-change events. It turns them into the base
 * class's view-event processing and component-selection notifications. perspectiveEvent is the
 * single entry point for PFJ events: it routes each event ID to a private handler that resolves
 * the component handle under the pointer and forwards the raw AWT event. The handle under the
 * pointer, the selected handle, the resize flag and the resize code are shared state, and
 * setGraphCursor uses them to choose the PFJ cursor. Insufficient-data events become localized
 * message lines drawn from the bundle that updateResourceBundle loads, and cleanUp removes each
 * listener the constructor adds.
 */
package oracle.dss.graph;

import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ChoiceFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ResourceBundle;

import oracle.bali.ewt.pivot.PagingComponent;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerAdapter;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.PageItemComponentHandle;

import tdg.KeyState;
import tdg.TDGMouseState;
import tdg.TDGNotEnoughData;
import tdg.draw.IdentObj;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;

/**
* A controller adapter interface between the view, which is an instance of
* the <code>Graph</code>, and a model, which is an instance of a specialized
* subclass of <code>GraphModel</code>.
* <p>
* <b>Note:</b>
* <br> This a subclass of the more generic <code>ControllerAdapter</code> class, and
* is intended to respond to Graph events in a specific manner.
*<p>
*<code>GraphControllerAdapter</code> implements the GraphController interface that
*defines the contract to which a viewer will respond to user interaction.
*/
public class GraphControllerAdapter extends ControllerAdapter
                                    implements GraphController,
                                               TDGListener,
                                               PropertyChangeListener
{

   /**
    * The view passed to the constructor, and the source of the PFJ, paging control, locale, error
    * handler and bad-data callback used throughout.
    */
   protected Graph      m_graph;
   protected GraphModel m_model;
   /**
    * Drawing surface whose perspective events this adapter receives and whose cursor it sets;
    * perspectiveEvent ignores events from any other source.
    */
   protected PFJ        m_pfj;

/**
* Constructor.
*
*@param inputGraph       The graph to respond to this model.
*
*@param inputGraphModel  A model that provides data for the graph.
*/
   public GraphControllerAdapter(Graph inputGraph, GraphModel inputGraphModel)
   {
      // The base constructor runs before m_graph and m_pfj are assigned, so any overridden method
      // it calls sees them as null; updateResourceBundle guards against that case.
      super(inputGraph);
      m_graph = inputGraph;
      m_model = inputGraphModel;

      // The PFJ is fetched once and cached, and cleanUp removes the perspective listener through
      // this same reference.
      m_pfj = m_graph.getPFJ();
      m_pfj.addPerspectiveListener(this);

      // reset the variable to inits value
      m_isCursorOnResizeHandle = false;

      // Key, mouse, motion and focus input on the paging control reaches this adapter directly,
      // separately from the PFJ events routed through perspectiveEvent.
      m_graph.getPagingControl().addKeyListener(this);
      m_graph.getPagingControl().addMouseListener(this);
      m_graph.getPagingControl().addMouseMotionListener(this);
      m_graph.getPagingControl().addFocusListener(this);

      // Selection changes in the paging component arrive through propertyChange, which turns them
      // into graph page-item selections.
      m_graph.getPagingControl().getPagingComponent()
         .addPropertyChangeListener(this);

      // Loaded last so the bundle matches the graph's current locale; _notEnoughData reads rBundle
      // for all of its message text.
      updateResourceBundle();

   }
////////////////////////////////////////////////////////////////////////////
//                    Below are internal methods                          //
////////////////////////////////////////////////////////////////////////////

   private boolean _isMovableSubcomponent(int compHandle)
   {
         // Returns true for the six listed handle IDs and false otherwise; setGraphCursor uses
         // this to decide whether a selected component gets the move cursor or the default cursor.
         switch (compHandle)
               {
                  case 0: case 1:
                  case 2: case 12:
                  case 23: case 25:
                     return true;
                  default:
                     return false;
               }
   }

  /**
   * Logic used to get the proper cursor. Called whenever mouse is
   * moved within the drawing area. This will grab the cursor that
   * is appropriate to the component that lies directly beneath
   * the mouse cursor.
   *
   * @param    te The TDGEvent to respond to.
   */
   private void _mouseMoved(TDGEvent te)
   {
       // Each mouse handler requires the event's data object to be a TDGMouseState, since the cast
       // throws otherwise, and asks the graph for the component handle under the pointer.
       TDGMouseState mouseState = (TDGMouseState)te.getDataObject();
       ComponentHandle ch = m_graph.getGraphComponentHandle(mouseState);
       // Remembered so later cursor updates, from setWaitCursorForced or _afterSelect, can be made
       // without a new mouse position.
       m_currentComponentHandle = ch.getID();
       // The cursor is updated before the event is forwarded, so it already reflects the component
       // now under the pointer.
       setGraphCursor(m_currentComponentHandle);

       // The raw AWT event is stored in the inherited mouseEvent field before the base class
       // processes it.
       mouseEvent = mouseState.getMouseEvent();
       processViewMouseMotionEvent(mouseState.getMouseEvent(), ch);
   }

   /**
    * Unlike a move, press, click, release, enter and exit leave the cursor and the current handle
    * untouched and go through processViewMouseEvent, while drag and move go through
    * processViewMouseMotionEvent.
    */
   private void _mousePressed(TDGEvent te)
   {
      TDGMouseState mouseState = (TDGMouseState)te.getDataObject();
      ComponentHandle ch = m_graph.getGraphComponentHandle(mouseState);

      mouseEvent = mouseState.getMouseEvent();
      processViewMouseEvent(mouseState.getMouseEvent(), ch);
   }

   private void _mouseDragged(TDGEvent te)
   {
      TDGMouseState mouseState = (TDGMouseState)te.getDataObject();
      ComponentHandle ch = m_graph.getGraphComponentHandle(mouseState);

      mouseEvent = mouseState.getMouseEvent();
        processViewMouseMotionEvent(mouseState.getMouseEvent(), ch);
   }

   private void _mouseClicked(TDGEvent te)
   {
       TDGMouseState mouseState = (TDGMouseState)te.getDataObject();
       ComponentHandle ch = m_graph.getGraphComponentHandle(mouseState);

       mouseEvent = mouseState.getMouseEvent();
        processViewMouseEvent(mouseState.getMouseEvent(), ch);
   }


   private void _mouseReleased(TDGEvent te)
   {
       TDGMouseState mouseState = (TDGMouseState)te.getDataObject();
       ComponentHandle ch = m_graph.getGraphComponentHandle(mouseState);

       mouseEvent = mouseState.getMouseEvent();
        processViewMouseEvent(mouseState.getMouseEvent(), ch);
    }

   private void _mouseEntered(TDGEvent te)
   {
       TDGMouseState mouseState = (TDGMouseState)te.getDataObject();
       ComponentHandle ch = m_graph.getGraphComponentHandle(mouseState);

       mouseEvent = mouseState.getMouseEvent();
        processViewMouseEvent(mouseState.getMouseEvent(), ch);
   }

   private void _mouseExited(TDGEvent te)
   {
       TDGMouseState mouseState = (TDGMouseState)te.getDataObject();
       ComponentHandle ch = m_graph.getGraphComponentHandle(mouseState);

       mouseEvent = mouseState.getMouseEvent();
        processViewMouseEvent(mouseState.getMouseEvent(), ch);
   }

   private void _keyTyped(TDGEvent te)
   {
             // Key handlers pass a null component handle, so base-class key processing does not
             // depend on which component is under the pointer; the data object must be a KeyState.
             KeyState keyState = (KeyState)te.getDataObject();
             KeyEvent e= keyState.getKeyEvent();
             processViewKeyEvent(e, null);
   }

   private void _keyPressed(TDGEvent te)
   {
             KeyState keyState = (KeyState)te.getDataObject();
             KeyEvent e= keyState.getKeyEvent();
             processViewKeyEvent(e, null);
   }

   private void _keyReleased(TDGEvent te)
   {
             KeyState keyState = (KeyState)te.getDataObject();
             KeyEvent e= keyState.getKeyEvent();
             processViewKeyEvent(e, null);
   }


   /**
    * Runs after the PFJ changes its selection: it resolves the newly selected handle, refreshes
    * the cursor when that handle is the one under the pointer, and notifies selection listeners.
    */
   private void _afterSelect(TDGEvent te)
   {

    // Clearing the stored selection first also clears the paging component's selected item,
    // because null is not a page-item handle.
    setSelectedObject(null); //setting comphandle to null
	ComponentHandle ch;
    Object te_obj = te.getDataObject();
    // use the mouse state only when the event carries one
    if (te_obj instanceof TDGMouseState)
       {
        TDGMouseState mouseState = (TDGMouseState)te_obj;
        boolean adjustSelect = true;
        // With a mouse state, adjustSelect asks the graph for the handle adjusted for selection;
        // without one, the graph's own selected object is used.
        ch = m_graph.getGraphComponentHandle(mouseState,
                                                    adjustSelect);
       }
     else
    ch = m_graph.getSelectedObject();

   // Only the ID is kept; setGraphCursor compares it with the handle under the pointer to choose
   // between the move and default cursors.
   m_selectedComponentHandle = ch.getID();

  // Example: with the pointer over handle 12, selecting 12 recomputes the cursor at once;
  // selecting any other handle leaves the cursor as it is until the next move.
  if (m_currentComponentHandle == m_selectedComponentHandle)
  setGraphCursor(m_selectedComponentHandle);

         fireComponentSelected(m_graph, ch);

    }

   /**
    * Maps the resize code stored by perspectiveEvent to one of eight resize cursors and sets the
    * flag that tells setGraphCursor to keep it; an unknown code clears the flag and leaves the PFJ
    * cursor unchanged.
    */
   private void _resizeHandle()
   {
      m_isCursorOnResizeHandle = true;
         switch (m_resizeCursorValue)
            {
               case 7:
                   m_pfj.setCursor(m_neResizeCursor);
                   break;
               case 8:
                   m_pfj.setCursor(m_nResizeCursor);
                   break;
               case 5:
                   m_pfj.setCursor(m_seResizeCursor);
                   break;
               case 11:
                   m_pfj.setCursor(m_eResizeCursor);
                   break;
               case 4:
                   m_pfj.setCursor(m_swResizeCursor);
                   break;
               case 10:
                m_pfj.setCursor(m_wResizeCursor);
                   break;
               case 9:
                   m_pfj.setCursor(m_sResizeCursor);
                   break;
               case 6:
                 m_pfj.setCursor(m_nwResizeCursor);
                   break;
               default:
                  m_isCursorOnResizeHandle = false;
                   break;
               }
   }

   /**
    * Builds the localized lines for the bad-data callback: a heading, then a required-count line
    * and a provided-count line per shortfall, giving six lines when rows and columns are both
    * short and three when only one is.
    */
   private void _notEnoughData(TDGEvent te)
   {
      TDGNotEnoughData enough = (TDGNotEnoughData)te.getDataObject();

      // Stays null when neither rows nor columns are short, and that null is what reaches the
      // callback.
      String[] badDogMsgs = null;

      MessageFormat messageFormatter = new MessageFormat("");
      messageFormatter.setLocale(m_graph.getLocale());

      // ChoiceFormat picks the form whose limit is the largest not above the count: 0 gives the
      // plural word, 1 the singular, 2 or more the plural again, and negative counts also get the
      // first, plural form.
      double limits[] = {0,1,2};

      if (enough.bEnoughRowsOfData == false && enough.bEnoughColsOfData == false)
      {
         badDogMsgs = new String[6];

         badDogMsgs[0] = m_graph.getIntlString("insufficient rows",rBundle);

         String rowsString = m_graph.getIntlString("rows",rBundle);
         String[] rowPluralForms = {rowsString,
                                    m_graph.getIntlString("row",rBundle),
                                    rowsString};
         ChoiceFormat rowForm = new ChoiceFormat(limits, rowPluralForms);

         // setFormats assigns formats to the pattern's format elements in order, so the number
         // format goes to its first element and the row-word choice to its second.
         messageFormatter.applyPattern(m_graph.getIntlString("required data",rBundle));

         Format[] rowFormats = {   NumberFormat.getInstance(m_graph.getLocale()),
                                   rowForm
                                };

         messageFormatter.setFormats(rowFormats);

         Integer neededRowsOfData = new Integer(enough.nNumNeededRowsOfData);

         // The same count is passed twice so one argument prints as a number and the other selects
         // the word; with 3 needed rows, the second argument selects the plural form.
         Object[] needRowsOfDataArgs = { neededRowsOfData, neededRowsOfData};

         badDogMsgs[1] = messageFormatter.format(needRowsOfDataArgs);

         // applyPattern replaces the formats set earlier, which is why setFormats is called again
         // after every new pattern.
         messageFormatter.applyPattern(m_graph.getIntlString("provided data",rBundle));

         messageFormatter.setFormats(rowFormats);

         Integer actualRowsOfData = new Integer(enough.nNumActualRowsOfData);

         Object[] actualRowsDataArgs = {actualRowsOfData, actualRowsOfData };

         badDogMsgs[2] = messageFormatter.format(actualRowsDataArgs);

         // The column lines repeat the row steps with the column words and the column counts.
         badDogMsgs[3] = m_graph.getIntlString("insufficient columns",rBundle);

         String columnsString = m_graph.getIntlString("columns",rBundle);
         String[] colPluralForms = {columnsString,
                                    m_graph.getIntlString("column",rBundle),
                                    columnsString};
         ChoiceFormat colForm = new ChoiceFormat(limits, colPluralForms);

         messageFormatter.applyPattern(m_graph.getIntlString("required data",rBundle));

         Format[] colFormats = {   NumberFormat.getInstance(m_graph.getLocale()),
                                   colForm
                                };

         messageFormatter.setFormats(colFormats);

         Integer neededColsOfData = new Integer(enough.nNumNeededColsOfData);

         Object[] needColsOfDataArgs = { neededColsOfData, neededColsOfData };

         badDogMsgs[4] = messageFormatter.format(needColsOfDataArgs);

         messageFormatter.applyPattern(m_graph.getIntlString("provided data",rBundle));

         messageFormatter.setFormats(colFormats);

         Integer actualColsOfData = new Integer(enough.nNumActualColsOfData);

         Object[] actualColsDataArgs = {actualColsOfData, actualColsOfData };

         badDogMsgs[5] = messageFormatter.format(actualColsDataArgs);
      }
      else
         if (enough.bEnoughRowsOfData == false)
         {
            // Only rows are short here, so three lines are built exactly as in the first half of
            // the combined case.
            badDogMsgs = new String[3];

            badDogMsgs[0] = m_graph.getIntlString("insufficient rows",rBundle);

            String rowsString = m_graph.getIntlString("rows",rBundle);
            String[] rowPluralForms = {rowsString,
                                       m_graph.getIntlString("row",rBundle),
                                       rowsString};
            ChoiceFormat rowForm = new ChoiceFormat(limits, rowPluralForms);

            messageFormatter.applyPattern(m_graph.getIntlString("required data",rBundle));

            Format[] rowFormats = {   NumberFormat.getInstance(m_graph.getLocale()),
                                      rowForm
                                   };

            messageFormatter.setFormats(rowFormats);

            Integer neededRowsOfData = new Integer(enough.nNumNeededRowsOfData);

            Object[] needRowsOfDataArgs = { neededRowsOfData, neededRowsOfData};

            badDogMsgs[1] = messageFormatter.format(needRowsOfDataArgs);

            messageFormatter.applyPattern(m_graph.getIntlString("provided data",rBundle));

            messageFormatter.setFormats(rowFormats);

            Integer actualRowsOfData = new Integer(enough.nNumActualRowsOfData);

            Object[] actualRowsDataArgs = {actualRowsOfData, actualRowsOfData };

            badDogMsgs[2] = messageFormatter.format(actualRowsDataArgs);
         }
         else
            if (enough.bEnoughColsOfData == false)
            {
               // Only columns are short here, so three lines are built as in the column half of
               // the combined case.
               badDogMsgs = new String[3];

               badDogMsgs[0] = m_graph.getIntlString("insufficient columns",rBundle);

               String columnsString = m_graph.getIntlString("columns",rBundle);
               String[] colPluralForms = {columnsString,
                                          m_graph.getIntlString("column",rBundle),
                                          columnsString};
               ChoiceFormat colForm = new ChoiceFormat(limits, colPluralForms);

               messageFormatter.applyPattern(m_graph.getIntlString("required data",rBundle));

               Format[] colFormats = {   NumberFormat.getInstance(m_graph.getLocale()),
                                         colForm
                                      };

               messageFormatter.setFormats(colFormats);

               Integer neededColsOfData =  new Integer(enough.nNumNeededColsOfData);

               Object[] needColsOfDataArgs = { neededColsOfData, neededColsOfData };

               badDogMsgs[1] = messageFormatter.format(needColsOfDataArgs);

               messageFormatter.applyPattern(m_graph.getIntlString("provided data",rBundle));

               messageFormatter.setFormats(colFormats);

               Integer actualColsOfData = new Integer(enough.nNumActualColsOfData);

               Object[] actualColsDataArgs = {actualColsOfData, actualColsOfData };

               badDogMsgs[2] = messageFormatter.format(actualColsDataArgs);
            }

      // The callback receives the finished array, or null when both checks passed.
      m_graph.getGraphBadDogCallback().setNotEnoughDataMessage(badDogMsgs);
   }

////////////////////////////////////////////////////////////////////////////
//                 Below are Public methods                               //
////////////////////////////////////////////////////////////////////////////

     public void setSelectedObject(ComponentHandle compHandle)
     {
         // The handle is stored before anything else, so getSelectedObject already reflects it
         // while the listeners below run.
         m_selectedObject = compHandle;

      // Held true for the rest of this method so that propertyChange ignores paging-component
      // selection events triggered here instead of turning them into another graph selection.
      _m_selectingPageItem = true;

     if (compHandle instanceof PageItemComponentHandle)
         {
         // handle page item selection
         PageItemComponentHandle pageItemHandle =
                       (PageItemComponentHandle)compHandle;

         // A page-item handle selects its page item in the graph, clears the PFJ's own selection
         // and notifies component-selection listeners.
         DataviewUtils.selectPageItem(m_graph, pageItemHandle.getPageItem());

         m_pfj.setSelection((IdentObj)null);

         fireComponentSelected(m_graph, compHandle);
         }
         else
      {

         // Any other handle, null included, clears the paging component's selected item.
         m_graph.getPagingControl().getPagingComponent().setSelectedItem(null);
      }
      _m_selectingPageItem = false;
    }

   /**
   * Gets the selected object.
   *
   *@return  The selected object.
   */

     public ComponentHandle getSelectedObject()
   {
       return m_selectedObject;
   }

    public void setCursorType(Cursor cursor, int iType)
    {
       // If the PFJ is currently showing the cursor registered for this type, it is swapped for
       // the new one immediately, before the type is range-checked.
       Cursor fillCursor = m_pfj.getCursor();

       if (fillCursor != null && fillCursor.equals(getCursorType(iType)))
       {
          m_pfj.setCursor(cursor);
       }

       // Only types 0 through 16 are recorded by the base class; other types are just logged.
       if ((iType >= 0) &&
          (iType <= 16))
       {
         super.setCursorType(cursor, iType);
       }
       else
       {
         m_graph.getErrorHandler().log("invalid cursor type",
                                       this.getClass().getName(),
                                       "setCursorType(Cursor c, int type)");
       }
    }

   /**
   * Allows application to override system set WaitCursor
   * The application set WaitCursor gets precedence over the system WaitCursor
   *
   *@param force boolean If true, current and all subsequent cursors will be wait cursors
   */

    public void setWaitCursorForced(boolean force)
   {
       super.setWaitCursorForced(force);
       // Recomputes the cursor for the handle last seen under the pointer, so a forced wait cursor
       // appears without waiting for a mouse move.
       setGraphCursor(m_currentComponentHandle);
   }

   /**
   * Reacts to <code>PropertyChangeEvent</code> events that are sent by the
   * <code>DataviewPagingComponent</code> instance.
   *
   *@param  evt  The <code>PropertyChangeEvent</code> to respond to.
   */

   public void propertyChange(PropertyChangeEvent evt)
   {
      // Handles only selectedIndex changes from a DataviewPagingComponent, and only while
      // setSelectedObject is not already running.
      if (!_m_selectingPageItem &&
          evt.getSource() instanceof DataviewPagingComponent &&
          evt.getPropertyName() == "selectedIndex")
      {
         int idx = -1;

         PagingComponent pagingComponent =
          (DataviewPagingComponent)evt.getSource();

         // An index of -1 is skipped, so nothing is selected in the graph for it.
         if ((idx = pagingComponent.getIndex(pagingComponent.getSelectedItem())) != -1)
         {
            PageItemComponentHandle ch =
               new PageItemComponentHandle(4,
                                           Dataview.PAGE_ITEM_NAME,
                                           pagingComponent, idx);
            // The new page-item handle goes through the graph's selectObject rather than straight
            // to setSelectedObject.
            m_graph.selectObject(ch);
         }
      }
   }

////////////////////////////////////////////////////////////////////////
//             Below are methods for oracle.dss.TDGListener           //
////////////////////////////////////////////////////////////////////////

   public void setGraphCursor(int compHandle)
   {
      // Chooses the PFJ cursor by priority: a wait cursor comes first, then any mouse-action mode
      // other than 1 gives the default cursor, and only then do the selection and resize state
      // decide.
      if (m_isWaitCursor)
      {
         // The cursor is set only when it differs from the current one.
         if (!m_pfj.getCursor().equals(m_waitCursor))
            m_pfj.setCursor(m_waitCursor);
         return;
      }
      else
      {
         if (m_graph.getMouseActions() != 1)
         {
            if (!m_pfj.getCursor().equals(m_defaultCursor))
               m_pfj.setCursor(m_defaultCursor);
            return;
         }
         else
         {
            // Example: over selected handle 2 the move cursor shows, or a resize cursor when the
            // resize flag is set; over an unselected handle the default cursor shows unless the
            // flag is set.
            if (compHandle == m_selectedComponentHandle)
            {
               if ( _isMovableSubcomponent(compHandle))
               {
                  if (m_isCursorOnResizeHandle)
                  {
                     // Returns right after _resizeHandle so the flag it sets survives instead of
                     // being cleared at the end.
                     _resizeHandle();
                     return;
                  }
                  if (!m_pfj.getCursor().equals(m_moveCursor))
                     m_pfj.setCursor(m_moveCursor);
               }
               else
                  if (!m_pfj.getCursor().equals(m_defaultCursor))
                     m_pfj.setCursor(m_defaultCursor);
             }
            else
            {
               if (m_isCursorOnResizeHandle)
               {
                  _resizeHandle();
                  return;
               }
               m_pfj.setCursor(m_defaultCursor);
            }
         }
      }
      // Reached only after the move or default cursor has been set; clearing the flag here stops a
      // later call from reusing a stale resize cursor.
      m_isCursorOnResizeHandle = false;
   }

   /**
   * Dispatches the events sent by the graph's <code>PFJ</code>.
   *
   *@param    te     The current graph event.
   */
   public void perspectiveEvent(TDGEvent te)
   {

       // Events from any source other than the cached PFJ are ignored.
       if (te.getSource() == m_pfj)
       {
          // Each numeric ID routes to exactly one handler, and unknown IDs fall through to the
          // default and are ignored.
          switch (te.getID())
           {
               case 3967:
                  _mouseReleased(te);
                  break;
               case 3965:
                  _mousePressed(te);
                  break;
               case 3974:
                  _mouseClicked(te);
                  break;
               case 3966:
                  _mouseDragged(te);
                  break;
               case 3969:
                  _keyPressed(te);
                  break;
               case 3970:
                  _keyReleased(te);
                  break;
               case 3971:
                  _keyTyped(te);
                  break;
               case 3968:
                  _mouseMoved(te);
                  break;
               case 3972:
                  _mouseExited(te);
                  break;
               case 3973:
                  _mouseEntered(te);
                  break;
               case 3959:
                  _afterSelect(te);
                  break;
               case 3976:
                  // This event's data object must be an Integer; the code is stored for later
                  // setGraphCursor calls before the cursor is applied.
                  m_resizeCursorValue = ((Integer)te.getDataObject()).intValue();
                  _resizeHandle();
                  break;
               case 3975:
                  _notEnoughData(te);
                  break;
               default:
                  break;
         }  //end switch
       }  //end outer if
    }



////////////////////////////////////////////////////////////////////////////
//                          Protected fields                              //
////////////////////////////////////////////////////////////////////////////
    /**
    * We need to keep track of what
    * component we are dealing with
    */
   protected int m_selectedComponentHandle = 0;
   /**
    * Handle ID last found under the pointer; it starts at 0, like the selected handle, so before
    * any mouse event the two compare equal.
    */
   protected int m_currentComponentHandle;

   /**
    * True while a resize cursor from _resizeHandle is showing; cleared when setGraphCursor picks a
    * non-resize cursor or when the resize code is unknown.
    */
   protected boolean m_isCursorOnResizeHandle;
   /**
    * Last resize code received; only codes 4 through 11 map to cursors in _resizeHandle.
    */
   protected int m_resizeCursorValue;
    /**
   * The selected object.
    */
   protected ComponentHandle m_selectedObject;
   /**
    * Locale-specific texts for _notEnoughData; reload them through updateResourceBundle after the
    * locale changes.
    */
   protected ResourceBundle rBundle;

/////////////////////////////////////////////////////////////////////////
//                             Public methods                          //
/////////////////////////////////////////////////////////////////////////

   public void cleanUp()
   {
      // Base cleanup runs first, then each listener this class added is removed, ending with the
      // PFJ perspective listener.
      super.cleanUp();

      m_graph.getPagingControl().removeKeyListener(this);
      m_graph.getPagingControl().removeMouseListener(this);
      m_graph.getPagingControl().removeMouseMotionListener(this);
      m_graph.getPagingControl().removeFocusListener(this);
      m_graph.getPagingControl().getPagingComponent()
         .removePropertyChangeListener(this);
      m_pfj.removePerspectiveListener(this);
   }

   // update the resources after the locale has been changed
   public void updateResourceBundle()
   {
      // The null check covers calls made before m_graph is assigned, in which case the bundle for
      // the default locale is loaded.
      if (m_graph != null)
         rBundle = ResourceBundle.getBundle("oracle.dss.graph.GraphResource",m_graph.getLocale());
      else
         rBundle = ResourceBundle.getBundle("oracle.dss.graph.GraphResource");
   }

   /**
    * Guard shared by setSelectedObject and propertyChange; it is true only while setSelectedObject
    * is running.
    */
   private boolean _m_selectingPageItem = false;
}
