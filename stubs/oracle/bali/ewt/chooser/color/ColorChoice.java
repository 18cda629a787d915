// Replacement for the windowing toolkit: a colour button with a drop-down palette.
package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * A button showing the selected colour. Pressing it drops down a palette of swatches and a
 * "More..." button that opens the full colour chooser. Choosing a colour sets the bound
 * property "selectedColor".
 */
public class ColorChoice extends JButton implements ActionListener
{
  public ColorChoice()
  {
    Icon swatch = new SwatchIcon();
    setIcon(swatch);
    setDisabledIcon(swatch);
    setMargin(new Insets(2, 2, 2, 2));
    addActionListener(this);
  }

  public Color getSelectedColor()
  {
    return m_selectedColor;
  }

  /**
   * Sets the colour and fires "selectedColor" when it differs from the previous one.
   */
  public void setSelectedColor(Color color)
  {
    Color old = m_selectedColor;
    m_selectedColor = color;
    repaint();
    firePropertyChange("selectedColor", old, color);
  }

  /**
   * Returns the palette colour nearest to <code>color</code> in RGB space, or null for null.
   */
  public Color getClosestColor(Color color)
  {
    if (color == null)
      return null;
    Color closest = null;
    int best = Integer.MAX_VALUE;
    for (int i = 0; i < _PALETTE.length; i++)
    {
      int r = _PALETTE[i].getRed() - color.getRed();
      int g = _PALETTE[i].getGreen() - color.getGreen();
      int b = _PALETTE[i].getBlue() - color.getBlue();
      int distance = r * r + g * g + b * b;
      if (distance < best)
      {
        best = distance;
        closest = _PALETTE[i];
      }
    }
    return closest;
  }

  /**
   * Drops the palette down below the button.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (m_popup == null)
      m_popup = _createPopup();
    m_popup.show(this, 0, getHeight());
  }

  private JPopupMenu _createPopup()
  {
    final JPopupMenu popup = new JPopupMenu();
    JPanel swatches = new JPanel(new GridLayout(0, 8, 2, 2));
    swatches.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
    for (int i = 0; i < _PALETTE.length; i++)
    {
      final Color color = _PALETTE[i];
      JButton swatch = new JButton(new SwatchIcon(color));
      swatch.setMargin(new Insets(1, 1, 1, 1));
      swatch.setToolTipText(color.getRed() + ", " + color.getGreen() + ", " + color.getBlue());
      swatch.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          popup.setVisible(false);
          setSelectedColor(color);
        }
      });
      swatches.add(swatch);
    }
    popup.add(swatches);
    JButton more = new JButton("More...");
    more.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        popup.setVisible(false);
        Color color = JColorChooser.showDialog(ColorChoice.this, "Color", m_selectedColor);
        if (color != null)
          setSelectedColor(color);
      }
    });
    popup.add(more);
    return popup;
  }

  /**
   * A 16x12 swatch of a fixed colour, or of the selected colour when none is given; the
   * selected-colour swatch paints gray while the button is disabled.
   */
  private class SwatchIcon implements Icon
  {
    SwatchIcon()
    {
    }

    SwatchIcon(Color color)
    {
      m_color = color;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      Color color = (m_color != null) ? m_color : m_selectedColor;
      if (m_color == null && !c.isEnabled())
        color = Color.lightGray;
      if (color != null)
      {
        g.setColor(color);
        g.fillRect(x, y, getIconWidth(), getIconHeight());
      }
      g.setColor(Color.darkGray);
      g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
    }

    public int getIconWidth()
    {
      return 16;
    }

    public int getIconHeight()
    {
      return 12;
    }

    private Color m_color;
  }

  private Color m_selectedColor;
  private JPopupMenu m_popup;

  private static final Color[] _PALETTE = new Color[] {
    new Color(0x000000), new Color(0x333333), new Color(0x666666), new Color(0x999999),
    new Color(0xCCCCCC), new Color(0xDDDDDD), new Color(0xEEEEEE), new Color(0xFFFFFF),
    new Color(0x800000), new Color(0xFF0000), new Color(0xFF6666), new Color(0xFFCCCC),
    new Color(0x804000), new Color(0xFF8000), new Color(0xFFB366), new Color(0xFFE0CC),
    new Color(0x808000), new Color(0xFFFF00), new Color(0xFFFF99), new Color(0xFFFFCC),
    new Color(0x008000), new Color(0x00FF00), new Color(0x99FF99), new Color(0xCCFFCC),
    new Color(0x008080), new Color(0x00FFFF), new Color(0x99FFFF), new Color(0xCCFFFF),
    new Color(0x000080), new Color(0x0000FF), new Color(0x6666FF), new Color(0xCCCCFF),
    new Color(0x800080), new Color(0xFF00FF), new Color(0xFF99FF), new Color(0xFFCCFF),
    new Color(0x663399), new Color(0x9966CC), new Color(0x336699), new Color(0x6699CC)
  };
}
