/*
 * Checks the LineWidth chooser. setLineWidth and getLineWidth must round-trip, and redPixels draws
 * the renderer's icon for an item into an image and counts its red pixels, so line thickness can
 * be compared.
 */
package oracle.dss.graph.gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Test;

/**
 * The line width chooser.
 */
public class LineWidthTest
{
    /**
     * The job: widths 1 to 6 round-trip (0 shows as 1), and each item shows its line in the cell
     * colour, thicker for a wider line.
     */
    @Test
    public void choosesAndShowsWidths()
    {
        LineWidth w = new LineWidth();
        w.setLineWidth(4);
        assertEquals(4, w.getLineWidth());
        // Zero is below the smallest width and reads back as 1.
        w.setLineWidth(0);
        assertEquals(1, w.getLineWidth());

        // With the cell colour red, the drawn line is what the red pixels count.
        w.setCellColor(Color.red);
        int thin = redPixels(w, "1");
        int thick = redPixels(w, "6");
        assertTrue(thin > 0);
        assertTrue(thick > thin);
    }

    private static int redPixels(LineWidth w, String item)
    {
        // A bare JList and index 0 are enough, because only the icon of the returned label is
        // used.
        JLabel cell = (JLabel)w.getRenderer().getListCellRendererComponent(new JList(), item, 0, false, false);
        Icon icon = cell.getIcon();
        // TYPE_INT_RGB has no alpha, so getRGB returns fully opaque values that can equal
        // Color.red.getRGB().
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        icon.paintIcon(cell, g, 0, 0);
        g.dispose();
        // Only exact red counts; edge pixels of any other shade are not counted.
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == Color.red.getRGB())
                    n++;
        return n;
    }
}
