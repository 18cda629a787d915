/*
 * Lays out every option panel with BorderLayout inside an 8-pixel empty border: the title label in
 * the north and m_mainPanel filling the centre. m_graph is shared with subclasses, which read from
 * it and write to it; setGraph here only replaces the reference.
 */
package oracle.dss.graph.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import oracle.dss.graph.UIGraph;

/**
 * Base of the graph option panels: a title label at the top and, below it, m_mainPanel, which
 * each subclass lays out and fills with its rows. A panel reads its graph when it is built or
 * given a new graph, and writes it back only in apply().
 */
public abstract class BasePanel extends JPanel
{
  protected UIGraph m_graph;
  protected JPanel m_mainPanel;
  protected JLabel m_label;

  public BasePanel(UIGraph graph)
  {
    m_graph = graph;
    // The 8-pixel vertical gap separates the title label from the main panel.
    setLayout(new BorderLayout(0, 8));
    setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    // Created without text; setTitleText fills it later.
    m_label = new JLabel();
    add(m_label, BorderLayout.NORTH);
    m_mainPanel = new JPanel();
    add(m_mainPanel, BorderLayout.CENTER);
  }

  public void setTitleText(String text)
  {
    m_label.setText(text);
  }

  /**
   * Binds the panel to another graph; subclasses override this to reload their controls.
   */
  public void setGraph(UIGraph graph)
  {
    // No control is refreshed here; the next apply() writes to the new graph.
    m_graph = graph;
  }

  /**
   * Returns a horizontal line that spans the width of a vertical box layout.
   */
  public Component createSeparator()
  {
    JSeparator separator = new JSeparator();
    // Capping the height at the preferred height keeps a vertical BoxLayout from stretching the
    // separator; left alignment matches the rows built by BaseAxis.
    separator.setMaximumSize(new Dimension(Short.MAX_VALUE, separator.getPreferredSize().height));
    separator.setAlignmentX(LEFT_ALIGNMENT);
    return separator;
  }
}
