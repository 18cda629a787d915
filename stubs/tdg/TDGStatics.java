// Stand-in for the chart engine: shared helpers of the engine.
package tdg;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public final class TDGStatics
{
    /**
     * A graphics context for measuring text, independent of any display.
     */
    public static Graphics getGraphicsContext()
    {
        return s_image.getGraphics();
    }

    private static BufferedImage s_image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
}
