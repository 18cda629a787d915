// Replacement for the windowing toolkit: a component that shows one image.
package oracle.bali.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * Paints an image at its own size.
 */
public class ImageCanvas extends JComponent
{
  public ImageCanvas(Image image)
  {
    m_image = image;
  }

  public void setImage(Image image)
  {
    m_image = image;
    revalidate();
    repaint();
  }

  public Dimension getPreferredSize()
  {
    if (m_image == null)
      return new Dimension(0, 0);
    return new Dimension(m_image.getWidth(this), m_image.getHeight(this));
  }

  protected void paintComponent(Graphics g)
  {
    if (m_image != null)
      g.drawImage(m_image, 0, 0, this);
  }

  private Image m_image;
}
