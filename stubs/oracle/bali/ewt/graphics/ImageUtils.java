// Replacement for the windowing toolkit: loads bundled images, never returning null.
package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Image loading helpers.
 */
public class ImageUtils
{
  /**
   * Returns the image found at <code>name</code>, resolved against the package of
   * <code>anchor</code>. When the resource is absent or unreadable, a blank 16x16 image is
   * returned instead, so callers never get null.
   */
  public static Image getImageResource(Class anchor, String name)
  {
    URL url = (anchor != null) ? anchor.getResource(name) : null;
    if (url != null)
    {
      try
      {
        Image image = ImageIO.read(url);
        if (image != null)
          return image;
      }
      catch (IOException e)
      {
      }
    }
    return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
  }
}
