/*
 * Ties a component to its graph and to the graph's PFJ, and selects the whole component. It also
 * provides the helpers that subclasses share: checking for a null color, converting ARGB colors to
 * and from hex for the XML, and mapping PFJ justification codes to and from SwingConstants.
 */
package oracle.dss.graph;

import java.awt.Color;

import javax.swing.SwingConstants;

import tdg.draw.IdentObj;

/**
 * Base class of the graph's component objects. Each component wraps one part of the
 * PFJ chart, named by its IdentObj, and reads and writes that part's settings in the PFJ.
 */
public abstract class BaseGraphComponent
{
  /**
   * The graph this component belongs to.
   */
  protected Graph m_graph;
  /**
   * The graph's PFJ, taken at construction, so subclass constructors can use it at once.
   */
  protected PFJ m_pfj;
  /**
   * Names the part of the chart in the PFJ. Subclasses set it in their constructors.
   */
  protected IdentObj m_identObj;

  public BaseGraphComponent(Graph graph)
  {
    m_graph = graph;
    // A null graph throws NullPointerException here, and m_identObj stays null until the subclass
    // constructor sets it.
    m_pfj = graph.getPFJ();
  }

  /**
   * Selects this component in the graph; the series and group are ignored here.
   * @param series the series
   * @param group the group
   * @return true if the PFJ then reports this component as selected
   */
  public boolean selectObject(int series, int group)
  {
    // m_identObj must be set before this is called, because equals is called on it.
    m_pfj.setSelection(m_identObj);
    if (m_identObj.equals(m_pfj.getSelectionID()))
      return true;
    return false;
  }

  /**
   * Checks a color given to a setter: a null color is logged and is to be ignored.
   * @param color the color
   * @param method the setter, as the log names it
   * @return true if the color is not null
   */
  protected boolean checkColor(Color color, String method)
  {
    if (color != null)
      return true;
    m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), method);
    return false;
  }

  /**
   * Writes a color as used in the XML: "#rrggbb" when the color is opaque,
   * "#aarrggbb" otherwise.
   * @param rgb the color as Color.getRGB() gives it
   * @return the hex string
   */
  public static String toHexString(int rgb)
  {
    // An opaque color is written without its alpha, so it equals defaults written as
    // "#rrggbb".
    if ((rgb >>> 24) == 0xff)
      return "#" + Integer.toHexString(0x1000000 | (rgb & 0xffffff)).substring(1);
    // The mask reads the int as unsigned and the added ninth digit pads the result to eight
    // digits, so 0x80ff0000 gives "#80ff0000".
    return "#" + Long.toHexString(0x100000000L | (rgb & 0xffffffffL)).substring(1);
  }

  /**
   * Reads a color written by toHexString. Six digits give an opaque color, eight
   * digits carry the alpha. A leading "#" or "0x" is allowed.
   * @param hex the hex string
   * @return the color as Color.getRGB() gives it
   */
  public static int hexStringToInt(String hex)
  {
    // A null string throws NullPointerException and text that is not hex throws
    // NumberFormatException; neither is caught here.
    String s = hex.trim();
    if (s.startsWith("#"))
      s = s.substring(1);
    else if (s.startsWith("0x") || s.startsWith("0X"))
      s = s.substring(2);
    // Parsing as a long accepts eight digits above 0x7fffffff, and the cast keeps the low 32 bits,
    // so "80ff0000" becomes the int 0x80ff0000.
    int value = (int)Long.parseLong(s, 16);
    // Six or fewer digits get full alpha, so "000000" is opaque black while "00000000" stays fully
    // transparent; the three digits "fff" read as 0xff000fff.
    if (s.length() <= 6)
      value |= 0xff000000;
    return value;
  }

  /**
   * Converts a PFJ horizontal justification (0 left, 1 center, 2 right) to the
   * SwingConstants value.
   * @return the SwingConstants value, or -1 for an unknown justification
   */
  protected int convertPFJHAlignmentToSwing(int pfjAlign)
  {
    switch (pfjAlign)
    {
      case 0:
        return SwingConstants.LEFT;
      case 1:
        return SwingConstants.CENTER;
      case 2:
        return SwingConstants.RIGHT;
    }
    // Any other PFJ code gives -1, which is not a SwingConstants alignment, so callers have to
    // check for it.
    return -1;
  }

  /**
   * Converts a SwingConstants horizontal alignment to the PFJ justification.
   * @return 0 left, 1 center, 2 right, or -1 if the PFJ does not support the value
   */
  protected int convertSwingHAlignmentToPFJ(int swingAlign)
  {
    switch (swingAlign)
    {
      case SwingConstants.LEFT:
        return 0;
      case SwingConstants.CENTER:
        return 1;
      case SwingConstants.RIGHT:
        return 2;
    }
    // Only LEFT, CENTER and RIGHT convert both ways with convertPFJHAlignmentToSwing; values such
    // as LEADING or TRAILING give -1.
    return -1;
  }
}
