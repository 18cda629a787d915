/*
 * Lays out a row of dialog buttons that all share one cell size. Buttons registered under a slot
 * constraint are packed at the two ends, and the rest are centered in the space between. Each add
 * stores the component's Integer constraint in _compToConstraintMap and, when its slot is free,
 * stores the component in _specialComponents. The slot-order arrays then decide which end each
 * button goes to and in what order. When any Back, Next, Apply or Finish button is present, the
 * wizard arrays replace the normal ones. The cell size is cached until invalidateLayout clears it.
 */
package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

import javax.swing.JComponent;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.graphics.FontUtils;

public class DataviewDialogBarLayout implements LayoutManager2
{
  /**
   * Slot indexes into _specialComponents; _COMP_INDEX_NULL marks a component with no special
   * place.
   */
  private static final int _COMP_INDEX_HELP = 0;
  private static final int _COMP_INDEX_YES = 1;
  private static final int _COMP_INDEX_NO = 2;
  private static final int _COMP_INDEX_CANCEL = 3;
  private static final int _COMP_INDEX_BACK = 4;
  private static final int _COMP_INDEX_NEXT = 5;
  private static final int _COMP_INDEX_FINISH = 6;
  private static final int _COMP_INDEX_APPLY = 7;
  private static final int _COMP_INDEX_NULL = 8;

  /**
   * Order for the end group, filled from the right edge inward: Cancel is rightmost, with No and
   * then Yes to its left.
   */
  private static final int _NORMAL_SPECIAL_END[] = new int[] {
    _COMP_INDEX_CANCEL,
    _COMP_INDEX_NO,
    _COMP_INDEX_YES,
    _COMP_INDEX_APPLY,
    _COMP_INDEX_FINISH,
    _COMP_INDEX_NEXT,
    _COMP_INDEX_BACK
  };

  private static final int _NORMAL_SPECIAL_START[] = new int[] {
    _COMP_INDEX_HELP
  };

  private static final int _WIZARD_SPECIAL_END[] = new int[] {
    _COMP_INDEX_NO,
    _COMP_INDEX_YES,
    _COMP_INDEX_FINISH,
    _COMP_INDEX_NEXT,
    _COMP_INDEX_BACK
  };

  /**
   * In wizard mode Cancel, Help and Apply move to the start group and are placed left to right in
   * this order.
   */
  private static final int _WIZARD_SPECIAL_START[] = new int[] {
    _COMP_INDEX_CANCEL,
    _COMP_INDEX_HELP,
    _COMP_INDEX_APPLY
  };

  public DataviewDialogBarLayout(Container container)
  {   _container = container;  }

  public float getLayoutAlignmentX(Container target)
  {   return 0.5F;  }

  public float getLayoutAlignmentY(Container target)
  {   return 0.5F;  }

  public void addLayoutComponent(String name, Component comp)
  {   addLayoutComponent(comp, null);  }

  public void removeLayoutComponent(Component comp)
  {
    if(comp == null) throw new IllegalArgumentException();
    int i = ((Integer) _compToConstraintMap.remove(comp)).intValue();
    // The slot is cleared only if it still holds this component, because a duplicate may have been
    // remapped without taking the slot.
    if(_specialComponents[i] == comp) _specialComponents[i] = null;
  }

  /**
   * The constraint must be an Integer whose value is used directly as an index into
   * _specialComponents, so values outside 0 to 8 throw. If a special slot is already taken, the
   * newcomer is recorded under DialogButtonBar.CONSTRAINT_NULL and the first component keeps the
   * slot.
   */
  public void addLayoutComponent(Component comp, Object constraint)
  {
    if(comp == null) throw new IllegalArgumentException();
    if(constraint == null) constraint = DialogButtonBar.CONSTRAINT_NULL;
    Integer integer = (Integer)constraint;
    _compToConstraintMap.put(comp, integer);
    int i = integer.intValue();
    if(i != _COMP_INDEX_NULL && _specialComponents[i] != null)
      _compToConstraintMap.put(comp, DialogButtonBar.CONSTRAINT_NULL);
    else
      _specialComponents[i] = comp;
  }

  public Dimension preferredLayoutSize(Container container)
  {
    Dimension dimension = _calculateSize(container);
    Insets insets = container.getInsets();
    dimension.width += insets.left + insets.right;
    dimension.height += insets.top + insets.bottom;
    return dimension;
  }

  public Dimension minimumLayoutSize(Container container)
  {
    return preferredLayoutSize(container);
  }

  public Dimension maximumLayoutSize(Container container)
  {
    return new Dimension(32767, 32767);
  }

  public void layoutContainer(Container container)
  {
    Dimension dimension = container.getSize();
    Insets insets = container.getInsets();
    int left = insets.left;
    int right = dimension.width - insets.right;
    int top = insets.top;
    // bottom holds the usable height inside the insets. vSpare is what is left after one cell, and
    // a negative value shrinks the cells to fit with no vertical offset.
    int bottom = dimension.height - top - insets.bottom;
    Dimension dimension1 = _getCellSize(container);
    int width = dimension1.width;
    int height = dimension1.height;
    int vSpare = bottom - height;
    if(vSpare < 0)
    {
      height = bottom;
      vSpare = 0;
    }
    // The start and end groups are placed first, and each returns the edge it stopped at, so the
    // ordinary buttons get only the space between them.
    left = _layoutSpecialComponents(_getSpecialLeft(), true, left, right, top, vSpare, width, height);
    right = _layoutSpecialComponents(_getSpecialRight(), false, left, right, top, vSpare, width, height);
    int numSpecialVisible = _getNumVisibleSpecial();
    int numNonSpecialVisible = _getNumVisible(container) - numSpecialVisible;
    int hSpare = numNonSpecialVisible * width;
    if(numNonSpecialVisible > 0) hSpare += (numNonSpecialVisible - 1) * 8;
    // Ordinary buttons are centered in what remains: two 80-wide buttons need 2*80 + 8 = 168, so
    // with 300 free the run starts 66 to the right. If they do not fit, delta is not positive and
    // the run starts at the left edge.
    int totalHSpare = right - left - hSpare;
    int delta = totalHSpare / 2;
    if(delta > 0)
    {
      left += delta;
    }
    int componentCount = container.getComponentCount();
    for(int componentIndex = 0; componentIndex < componentCount; componentIndex++)
    {
      Component component = container.getComponent(componentIndex);
      if(!component.isVisible() || _isSpecial(component)) continue;
      if(width > right - left) width = right - left;
      int yDelta = 0;
      // The component's Y alignment places it within any vertical spare, and 0.5 centers it.
      if(vSpare > 0) yDelta = (int)((float)vSpare * component.getAlignmentY());
      component.setBounds(left, top + yDelta, width, height);
      left += width + 8;
    }
  }

  /**
   * Places the visible components of mask in order, moving forward from startPos or backward from
   * endPos with 8 pixels between them. Each width is clipped to the space left. Returns the edge
   * reached so the caller can place the next group inside it.
   */
  private int _layoutSpecialComponents(int mask[], boolean forward, int startPos, int endPos, int top, int vSpare, int width, int height)
  {
    int adjust = 8;
    for(int maskIndex = 0; maskIndex < mask.length; maskIndex++)
    {
      int totalSpace = endPos - startPos;
      int index = mask[maskIndex];
      Component component = _specialComponents[index];
      if(component == null || !component.isVisible()) continue;
      if(width > totalSpace) width = totalSpace;
      int adjustY = 0;
      if(vSpare > 0) adjustY = (int)((float)vSpare * component.getAlignmentY());
      int left = startPos;
      if(!forward) left = endPos - width;
      component.setBounds(left, top + adjustY, width, height);
      int currAdjust = adjust;
      // A visible Back button directly after Next is placed next to it with only a small gap
      if(index == _COMP_INDEX_NEXT && maskIndex + 1 < mask.length)
      {
        int nextIndex = mask[maskIndex + 1];
        if(nextIndex == _COMP_INDEX_BACK)
        {
          Component next = _specialComponents[nextIndex];
          if(next != null && next.isVisible()) currAdjust = 1;
        }
      }
      if(forward) startPos += width + currAdjust;
      else endPos -= width + currAdjust;
    }
    return forward ? startPos : endPos;
  }

  /**
   * Clearing the cache makes the next size request measure the children again.
   */
  public void invalidateLayout(Container container)
  {   _cellSize = null;  }

  private Dimension _getCellSize(Container container)
  {
    if(_cellSize == null)
      _cellSize = _calculateCellSize(container);
    return _cellSize;
  }

  private Dimension _calculateSize(Container container)
  {
    int numButtons = _getNumVisible(container);
    Dimension cellSize = _getCellSize(container);
    // Example: three visible buttons with an 80 by 24 cell need 3*80 + 2*8 = 256 by 24, before the
    // insets are added.
    int width = cellSize.width * numButtons + (numButtons > 0 ? (numButtons - 1) * 8 : 0);
    int height = cellSize.height;
    return new Dimension(width, height);
  }

  /**
   * Each cell is as wide as the widest visible child plus three average character widths of the
   * first visible child's font, and as tall as the tallest; with no visible child it is 0 by 0.
   */
  private Dimension _calculateCellSize(Container container)
  {
    int componentCount = container.getComponentCount();
    int height = 0;
    int width = 0;
    Font font = null;
    for(int componentIndex = 0; componentIndex < componentCount; componentIndex++)
    {
      Component component = container.getComponent(componentIndex);
      if(!component.isVisible()) continue;
      Dimension dimension1 = component.getPreferredSize();
      if(font == null) font = component.getFont();
      if(dimension1.width > width) width = dimension1.width;
      if(dimension1.height > height) height = dimension1.height;
    }

    if(font != null) width += 3 * FontUtils.getAverageWidth(font);
    Dimension dimension = new Dimension(width, height);
    return dimension;
  }

  /**
   * Reserved wizard spaces come from an Integer client property on the container and count only in
   * wizard mode; any other property value is ignored.
   */
  private int _getNumVisible(Container container)
  {
    int count = 0;
    int componentCount = container.getComponentCount();
    for(int i = 0; i < componentCount; i++)
      if(container.getComponent(i).isVisible()) count++;

    // If there are reserved wizard spaces, we'll claim we have the space
    // reserved and add extra buttons count
    if (_isWizardConfiguration() && (container instanceof JComponent))
    {
      JComponent jcomponent = (JComponent)container;

      Object reservedWizSpacesAsObject = jcomponent.getClientProperty(
                                           _RESERVED_WIZARD_BUTTONS);
      if (reservedWizSpacesAsObject instanceof Integer)
      {
        Integer reservedWizSpaces = (Integer)reservedWizSpacesAsObject;
        count += reservedWizSpaces.intValue();
      }
    }
    return count;
  }

  private int _getGroupCount()
  {
    if(_containsAnElement(_getSpecialStart()) && _containsAnElement(_getSpecialEnd()))
      return 2;
    else
      return 1;
  }

  private boolean _containsAnElement(int mask[])
  {
    for(int i = 0; i < mask.length; i++)
      if(_specialComponents[mask[i]] != null) return true;

    return false;
  }

  /**
   * A component is special when its recorded constraint is anything other than _COMP_INDEX_NULL,
   * and such buttons are skipped in the centered run.
   */
  private boolean _isSpecial(Component component)
  {
    return ((Integer)_compToConstraintMap.get(component)).intValue() != _COMP_INDEX_NULL;
  }

  /**
   * Counts only slots 0 to 7, so the slot used by unconstrained components never counts as
   * special.
   */
  private int _getNumVisibleSpecial()
  {
    int j = 0;
    for(int i = 0; i < 8; i++)
    {
      Component component = _specialComponents[i];
      if(component != null && component.isVisible()) j++;
    }

    return j;
  }

  /**
   * Because _isLeftToRight always returns true, the start group goes on the left and the end group
   * on the right.
   */
  private int[] _getSpecialLeft()
  {   return _isLeftToRight() ? _getSpecialStart() : _getSpecialEnd();   }

  private int[] _getSpecialRight()
  {   return _isLeftToRight() ? _getSpecialEnd() : _getSpecialStart();   }

  private int[] _getSpecialStart()
  {   return _isWizardConfiguration() ? _WIZARD_SPECIAL_START : _NORMAL_SPECIAL_START;   }

  private int[] _getSpecialEnd()
  {   return _isWizardConfiguration() ? _WIZARD_SPECIAL_END : _NORMAL_SPECIAL_END;   }

  private boolean _isWizardConfiguration()
  {
    return _specialComponents[_COMP_INDEX_BACK] != null
       || _specialComponents[_COMP_INDEX_NEXT] != null
       || _specialComponents[_COMP_INDEX_APPLY] != null
       || _specialComponents[_COMP_INDEX_FINISH] != null;
  }

  private boolean _isLeftToRight()
  {    return true;  }

  private static final String _RESERVED_WIZARD_BUTTONS = "WizardReservedButtonSpaces";
  private static final int _BUTTON_GAP = 1;
  private static final int _GROUP_GAP = 8;
  private static final int _NUM_COMPS = 9;
  private Hashtable _compToConstraintMap = new Hashtable(13);
  private Component _specialComponents[] = new Component[_NUM_COMPS];
  private Container _container;
  private Component prevButton;
  private transient Dimension _cellSize;
}
