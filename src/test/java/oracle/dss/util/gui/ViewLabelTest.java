/*
 * Paints ViewLabel and ViewTextField into an off-screen image with a red foreground and counts the
 * pure red pixels. The count must rise from plain text to underline to double underline. The
 * setters are reached through a cast to each class.
 */
package oracle.dss.util.gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.junit.Test;

/**
 * The label and text field that draw underline, double underline and strike-through.
 */
public class ViewLabelTest
{
    /**
     * The job: an underline adds a line in the text colour and a double underline two, in the
     * label and in the text field alike.
     */
    @Test
    public void drawsAdornments()
    {
        ViewLabel label = new ViewLabel("Sample text");
        ViewTextField field = new ViewTextField("Sample text");
        field.setBorder(null);
        JComponent[] views = { label, field };
        for (int i = 0; i < views.length; i++)
        {
            JComponent v = views[i];
            v.setForeground(Color.red);
            // The components are never laid out, so the size is set by hand. The ten extra pixels
            // leave room below the text for the lines, and a zero size would make the
            // BufferedImage constructor throw.
            v.setSize(v.getPreferredSize().width, v.getPreferredSize().height + 10);
            int plain = redPixels(v);
            if (v instanceof ViewLabel)
                ((ViewLabel)v).setUnderline(true);
            else
                ((ViewTextField)v).setUnderline(true);
            int underlined = redPixels(v);
            assertTrue(v.getClass().getName(), underlined > plain);
            if (v instanceof ViewLabel)
            {
                ((ViewLabel)v).setUnderline(false);
                ((ViewLabel)v).setDoubleUnderline(true);
            }
            else
            {
                ((ViewTextField)v).setUnderline(false);
                ((ViewTextField)v).setDoubleUnderline(true);
            }
            assertTrue(redPixels(v) > underlined);
        }
    }

    private static int redPixels(JComponent v)
    {
        BufferedImage image = new BufferedImage(v.getWidth(), v.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        v.paint(g);
        g.dispose();
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == Color.red.getRGB())
                    n++;
        return n;
    }
}
