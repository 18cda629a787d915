/*
 * Drives PagingComponent with a mouse press and with setSelectedItem calls, records each
 * "selectedIndex" change as "old>new" in a Vector, and compares the whole sequence at the end.
 */
package oracle.bali.ewt.pivot;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * Selection of page items.
 */
public class PagingComponentTest
{
  /**
   * A mouse press on an item selects it; each change fires "selectedIndex"
   * with the old and new index; clearing the items clears the selection.
   */
  @Test
  public void pressSelectsItem()
  {
    PagingComponent paging = new PagingComponent();
    final Vector heard = new Vector();
    paging.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        if (e.getPropertyName() == "selectedIndex")
          heard.addElement(e.getOldValue() + ">" + e.getNewValue());
      }
    });
    Component first = new JLabel("2001");
    Component second = new JLabel("2002");
    paging.addItem(first);
    paging.addItem(second);

    // The press is dispatched to the item itself, not to paging, and the item then has to be
    // selected.
    second.dispatchEvent(new MouseEvent(second, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
    assertSame(second, paging.getSelectedItem());
    assertEquals(1, paging.getIndex(second));

    paging.setSelectedItem(first);
    // An object that is not an item clears the selection, giving index -1.
    paging.setSelectedItem("not an item");
    assertNull(paging.getSelectedItem());
    assertEquals(-1, paging.getIndex(null));

    paging.setSelectedItem(second);
    paging.removeAllItems();
    assertNull(paging.getSelectedItem());
    assertEquals(0, paging.getComponentCount());
    // Trace: the press gives -1>1, first 1>0, the foreign object 0>-1, second -1>1, and
    // removeAllItems 1>-1.
    assertEquals("[-1>1, 1>0, 0>-1, -1>1, 1>-1]", heard.toString());
  }
}
