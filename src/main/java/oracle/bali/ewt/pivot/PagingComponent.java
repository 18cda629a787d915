/*
 * Keeps a left-aligned row of item components, with at most one of them selected. Every item
 * shares one mouse listener, so a press on an item goes through setSelectedItem, the same path the
 * program uses. The selection is stored as the item itself, and its index is looked up again at
 * each change.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * A row of page items, one for each page dimension. One item at a time can be
 * the selected one: the user selects it by pressing the mouse on it, or the program
 * with <code>setSelectedItem</code>. Each change fires a "selectedIndex"
 * property change carrying the old and new index (-1 for none).
 */
public class PagingComponent extends JPanel
{
  public PagingComponent()
  {
    super(new FlowLayout(FlowLayout.LEFT));
  }

  /**
   * Adds a page item at the end of the row.
   */
  public void addItem(Component item)
  {
    add(item);
    item.addMouseListener(m_mouseListener);
  }

  /**
   * Removes all the page items. The selection is cleared.
   */
  public void removeAllItems()
  {
    // The selection is cleared first, while the items are still present, so the event carries the
    // real old index. After removeAll both indices would be -1, and no change would be reported.
    setSelectedItem(null);
    for (int i = 0; i < getComponentCount(); i++)
      getComponent(i).removeMouseListener(m_mouseListener);
    removeAll();
  }

  /**
   * Returns the page item at an index.
   */
  public Object getItem(int index)
  {
    return getComponent(index);
  }

  /**
   * Returns the index of a page item, or -1 when it is not one of this
   * component's items (null included).
   */
  public int getIndex(Object item)
  {
    for (int i = 0; i < getComponentCount(); i++)
    {
      if (getComponent(i) == item)
        return i;
    }
    return -1;
  }

  /**
   * Returns the selected page item, or null.
   */
  public Object getSelectedItem()
  {
    return m_selectedItem;
  }

  /**
   * Selects a page item; null, or an object that is not an item, clears the
   * selection.
   */
  public void setSelectedItem(Object item)
  {
    int oldIndex = getIndex(m_selectedItem);
    int newIndex = getIndex(item);
    m_selectedItem = (newIndex == -1) ? null : item;
    firePropertyChange("selectedIndex", oldIndex, newIndex);
  }

  private Object m_selectedItem;

  private MouseAdapter m_mouseListener = new MouseAdapter()
  {
    public void mousePressed(MouseEvent e)
    {
      // The listener is registered on each item, so getComponent is the item that was pressed.
      setSelectedItem(e.getComponent());
    }
  };
}
