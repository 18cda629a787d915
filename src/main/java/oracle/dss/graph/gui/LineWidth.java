package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * A combo box for choosing a line width.
 */
public class LineWidth extends JComboBox
{
  private ResourceBundle rBundle;

  private Filter _filter = new Filter(this);
  protected Color m_cellColor;
  protected Color m_background;

  /**
   * Constructs a LineWidth as a combo box.
   */
  public LineWidth()
  {
	super();

	// The default locale is used until setLocale supplies one.
	updateResourceBundle(null);

	m_cellColor = getBackground();
	m_background = m_cellColor;

    // Load the 6 line widths.
	for (int i=1; i<7; i++)
	  addItem(new Integer(i).toString());

	// Six rows show every width without scrolling.
	setMaximumRowCount(6);
	setRenderer(new CellRenderer(this));

	setPreferredSize(new Dimension(110, 25));
	setMinimumSize(getPreferredSize());
	setMaximumSize(getPreferredSize());
  }

  // Changes the current resource bundle.
  private void updateResourceBundle(Locale locale)
  {
	if (locale != null)
	{
	  rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.LineWidthResource", locale);
	}
	else
	{
	  rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.LineWidthResource");
	}
  }

  private Icon _getColorIcon(Image image)
  {
	// One filter is shared by all cells, so its color is refreshed from m_cellColor before each
	// use.
	_filter.setColor();
	Image result = _createFilteredImage(image, _filter);
	return new ImageIcon(result);
  }

  private static Image _createFilteredImage(Image image, ImageFilter filter)
  {
	FilteredImageSource producer;
    producer = new FilteredImageSource(image.getSource(), filter);
	return Toolkit.getDefaultToolkit().createImage(producer);
  }

  public void setLocale(Locale l)
  {
	super.setLocale(l);
	updateResourceBundle(l);
  }

  /**
   * Gets the line width.
   *
   * @return  the line width (1..6).
   */
  public int getLineWidth()
  {
  	// Index 0..5 maps to width 1..6. With no selection, index -1 gives 0.
  	return getSelectedIndex()+1;
  }

  /**
   * Sets the line width.
   */
  public void setLineWidth(int width)
  {
	// Width 3 selects index 2, and 0 selects the first item. Negative widths leave the selection
	// unchanged. Widths above 6 give an index JComboBox rejects.
	if (width > 0) setSelectedIndex(width-1);
	else if (width == 0) setSelectedIndex(0);
  }

  public void setCellColor(Color c)
  {
	// This only stores the color; it shows the next time a cell is rendered.
	m_cellColor = c;
  }

  static class CellRenderer extends JLabel implements ListCellRenderer
  {
	private LineWidth m_owner;

	public CellRenderer(LineWidth owner)
	{
	  super();

	  m_owner = owner;
	  setOpaque(true);
	}

	public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected, boolean cellHasFocus)
	{
	  if (isSelected)
	  {
	    // Cell backgrounds are fixed blue and white, whatever the look and feel.
	    setBackground(Color.blue);
	  }
	  else
	  {
        setBackground(Color.white);
      }

      String tip = "";

	  int width = new Integer((String)value).intValue();

	  setText("");

      String name = "images/Line"+width+".gif";

	  setIcon(m_owner._getColorIcon(ImageUtils.getImageResource((LineWidth.s_lineWidthClass != null) ? LineWidth.s_lineWidthClass : (LineWidth.s_lineWidthClass = LineWidth.loadClass("oracle.dss.graph.gui.LineWidth")), name)));
	  setMinimumSize(new Dimension(100, this.getMinimumSize().height));
      setPreferredSize(new Dimension(100, this.getPreferredSize().height));
      setMaximumSize(new Dimension(100, this.getMaximumSize().height));

	  return this;
	}
  }

  /**
   * This swaps one key color in the line images for the owner's cell color and leaves all other
   * pixels as they are.
   */
  private static class Filter extends RGBImageFilter
  {
	private LineWidth m_owner;
	private final int _sCOLOR;
	private int _color;

	/**
	 * Creates the filter.
	 */
	public Filter(LineWidth owner)
	{
	  m_owner = owner;
	  // getRGB includes full alpha, so only opaque pure magenta pixels match.
	  _sCOLOR = new Color(255, 0, 255).getRGB();
	  // The result depends only on color, not position, so palette entries can be filtered instead
	  // of every pixel.
	  canFilterIndexColorModel = true;
	}

	/**
	 * Takes the replacement color from the owner's cell color.
	 */
    public void setColor()
    {
      Color iColor = m_owner.m_cellColor;
      // A null cell color gives 0, which is fully transparent.
      _color = (iColor == null)? 0: iColor.getRGB();
    }

    /**
	 * Filter the RGB value.
	 *
	 * @param x  the x value of the pixel.
	 * @param y  the y value of the pixel.
	 * @param input  the RGB value of the pixel.
	 */
    public int filterRGB(int x, int y, int input)
    {
      // Pixels other than the key color keep
      // their original RGB value.
      if (input != _sCOLOR)
      {
        return input;
      }
      return _color;
    }
  }

  // Cached class used to locate image resources.
  static Class s_lineWidthClass;

  static Class loadClass(String name)
  {
   try
   {
     return Class.forName(name);
   }
   catch (ClassNotFoundException e)
   {
     throw new NoClassDefFoundError(e.getMessage());
   }
  }
}
