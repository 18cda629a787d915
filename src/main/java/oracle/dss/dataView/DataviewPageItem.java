/*
 * A combo box lists the members of one page dimension and can be styled from an Appearance.
 */
package oracle.dss.dataView;

import java.awt.ComponentOrientation;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

import oracle.bali.ewt.graphics.Appearance;

/**
 * A page item: a drop-down list of the members of one page dimension, in
 * which the user picks the member shown.
 */
public class DataviewPageItem extends JComboBox
{
  /**
   * @param members the members of the dimension
   */
  public DataviewPageItem(Vector members)
  {
    super(members);
  }

  /**
   * Returns the member picked, or null.
   */
  public Object getSelectedValue()
  {
    return getSelectedItem();
  }

  /**
   * Shows the item with an appearance: its border painter, if any, around
   * the insets, and its reading direction (1 left to right, 2 right to left,
   * otherwise that of the locale).
   */
  public void setAppearance(Appearance appearance)
  {
    // Without a border painter the current border stays. With one, the painter is the outer border
    // and the appearance's insets become empty inner padding: insets 2,4,2,4 give 2 pixels above
    // and below and 4 at each side.
    if (appearance.getBorderPainter() != null)
    {
      Insets insets = appearance.getInsets();
      setBorder(BorderFactory.createCompoundBorder(appearance.getBorderPainter(),
                  BorderFactory.createEmptyBorder(insets.top, insets.left,
                                                  insets.bottom, insets.right)));
    }
    // Reading directions 1 and 2 force an orientation; any other value, such as 0, follows the
    // item's locale.
    switch (appearance.getReadingDirection())
    {
      case 1:
        setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        break;
      case 2:
        setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        break;
      default:
        setComponentOrientation(ComponentOrientation.getOrientation(getLocale()));
        break;
    }
  }
}
