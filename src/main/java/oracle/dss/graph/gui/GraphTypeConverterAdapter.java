/*
 * Translates between the graph's single graph type number and the (type, subtype) pair that the
 * graph-type dialog works with. The constructor reads the graph's current number, and _initialize
 * splits it into m_type and m_subtype. setTypeAndSubtype later stores a new pair, and _apply turns
 * it back into a number in m_graphType. Some numbers serve two dialog types: the line-display flag
 * separates LINE from POINT, and per-series marker types separate COMBINATION from plain BAR. So
 * _apply writes those flags as well as the number. _setCombinationType compares m_graphType with
 * the graph's current type to decide whether to touch markers.
 */
package oracle.dss.graph.gui;

import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;

public class GraphTypeConverterAdapter implements GraphTypeConverter
{
   /**
    * Package-private, so only code in this package can create one. The graph must not be null,
    * since methods are called on it at once.
    */
   GraphTypeConverterAdapter (UIGraph graph)
   {
      m_graph = graph;
      // m_graphType must be set before _initialize, which switches on it. The BAR to THREED fields
      // used there already hold their values, because instance field initializers run before the
      // constructor body.
      m_graphType = m_graph.getGraphType();
      _initialize();
   }

   /**
    * @return               Returns the graph type and sub-type.
    */
   public GraphTypeAndSubtype getTypeAndSubtype()
   {
      // A new pair is built from the int fields on each call, so changing the returned object does
      // not alter this converter's state.
      return new GraphTypeAndSubtype(m_type, m_subtype);
   }

   /**
    * Set the graph type and sub-type and apply them to the graph.
    * @param typeAndSubtype             The graph type and sub-type to set.
    */
   public void setTypeAndSubtype(GraphTypeAndSubtype typeAndSubtype)
   {
      m_type = typeAndSubtype.type;
      m_subtype = typeAndSubtype.subtype;
      // The change takes effect immediately, with no separate commit step, so each call may change
      // the graph's type, line display and series markers. The pair is not range-checked: an
      // unknown type does nothing in _apply, and an unknown subtype keeps the previous
      // m_graphType.
      _apply();
   }

   /**
    * @return              Returns <code>true</code> if the current graph
    *                      type displays line data as points rather than lines.
    */
   public boolean isPointType()
   {
      // Any graph whose line data is not drawn as lines counts as a point type, whatever its graph
      // type number.
      if (m_graph.isLineDataLineDisplayed()) return false;
      return true;
   }

   /**
    * @return              Returns <code>true</code> if the current graph
    *                      type is a combination type.
    */
   public boolean isCombinationType()
   {
      try
        {
          // A graph counts as combination when at least one row's series has a nonzero marker
          // type. With zero rows the loop never runs and the answer is false.
          for (int i = 0; i < m_graph.getRowCount(); i++)
            {
              if (m_graph.getUISeries().getMarkerType(i) != 0)
                  return true;
            }
          return false;
        }
      catch (SeriesOutOfRangeException e) { }
      catch (EdgeOutOfRangeException e) { }
      // Reached only after a range exception was swallowed, so a failed lookup is reported as not
      // combination.
      return false;
   }

   /**
    * Set the graph type to a point type if point is <code>true</code>,
    * otherwise, the graph type is a line type.
    * @param point             <code>true</code> if the graph should be a
    *                          point type, <code>false</code> to indicate
    *                          a line type.
    */
   private void _setPointType(boolean point)
   {
      // This flag alone tells POINT from LINE, since both map to the same graph type numbers 41,
      // 43 and 45.
      m_graph.setLineDataLineDisplayed(!point);
   }

   /**
    * Set the graph to a combination type if combination is true,
    * else set combination types back to their normal equivalents.
    * @param combination               <code>true</code> if the graph is to
    *                                  be set to a combination graph.
    */
   private void _setCombinationType(boolean combination)
   {
      // 17 is the combination graph type
      if (m_graph.getGraphType() == m_graphType &&
          m_graphType != 17) return;
      // Reaching here means either the target number differs from the graph's current one or the
      // target is 17. When the type is unchanged, markers are left alone, except for 17, which BAR
      // and COMBINATION share: switching from COMBINATION to plain BAR keeps 17 yet still clears
      // the markers below.
      if (combination)
        {
          // If the graph is already a combination graph, and the series
          // types have been set, do nothing.
          if (m_graphType == 17 && isCombinationType()) return;
          try
            {
              // Markers 1, 2 and 3 are given to rows in repeating groups of three: rows 0, 1 and 2
              // get 1, 2 and 3, row 3 gets 1 again, and so on. When the row count is not a
              // multiple of three, i + 1 or i + 2 can point past the last row. If that raises one
              // of the caught range exceptions, the loop ends with the earlier rows already set.
              for (int i = 0; i < m_graph.getRowCount(); i += 3)
                {
	              m_graph.getUISeries().setMarkerType(1, i);
	              m_graph.getUISeries().setMarkerType(2, i + 1);
	              m_graph.getUISeries().setMarkerType(3, i + 2);
                }
            }
          catch (SeriesOutOfRangeException e) { }
          catch (EdgeOutOfRangeException e) { }
        }
      else
        {
          try
            {
              // Only nonzero markers are reset to 0, so rows already at 0 are not written.
              // Afterwards isCombinationType reports false unless an exception cut the loop short.
              for (int i = 0; i < m_graph.getRowCount(); i++)
                {
	              if (m_graph.getUISeries().getMarkerType(i) != 0)
	                  m_graph.getUISeries().setMarkerType(0, i);
                }
            }
          catch (SeriesOutOfRangeException e) { }
          catch (EdgeOutOfRangeException e) { }
        }
   }

   /**
    * Initialize this converter. This method uses the current
    * graph's graph type to init the type and sub-type.
    */
   private void _initialize()
   {
      // Each number maps to the type and subtype that _apply maps back to the same number, so a
      // round trip keeps the graph type. For example, 42 gives LINE with subtype 4, and _apply
      // turns LINE/4 back into 42.
      switch (m_graphType)
        {
          case 0:
            m_type = THREED;
            m_subtype = 0;
            break;
          case 4:
            m_type = THREED;
            m_subtype = 1;
            break;
          case 6:
            m_type = THREED;
            m_subtype = 2;
            break;
          case 7:
            m_type = THREED;
            m_subtype = 3;
            break;
          case 12:
            m_type = THREED;
            m_subtype = 4;
            break;
          // Number 17 is shared by plain bar and combination, so the series markers decide which
          // one this is. This needs m_graph to be assigned before _initialize runs.
          case 17:
            if (isCombinationType())
              m_type = COMBINATION;
            else
              m_type = BAR;
            m_subtype = 0;
            break;
          case 18:
            m_type = BAR;
            m_subtype = 4;
            break;
          case 19:
            m_type = BAR;
            m_subtype = 1;
            break;
          case 20:
            m_type = BAR;
            m_subtype = 5;
            break;
          case 21:
            m_type = BAR;
            m_subtype = 2;
            break;
          case 22:
            m_type = BAR;
            m_subtype = 6;
            break;
          case 23:
            m_type = BAR;
            m_subtype = 3;
            break;
          case 24:
            m_type = HORIZONTAL_BAR;
            m_subtype = 0;
            break;
          case 25:
            m_type = HORIZONTAL_BAR;
            m_subtype = 4;
            break;
          case 26:
            m_type = HORIZONTAL_BAR;
            m_subtype = 1;
            break;
          case 27:
            m_type = HORIZONTAL_BAR;
            m_subtype = 5;
            break;
          case 28:
            m_type = HORIZONTAL_BAR;
            m_subtype = 2;
            break;
          case 29:
            m_type = HORIZONTAL_BAR;
            m_subtype = 6;
            break;
          case 30:
            m_type = HORIZONTAL_BAR;
            m_subtype = 3;
            break;
          case 31:
            m_type = AREA;
            m_subtype = 0;
            break;
          case 32:
            m_type = AREA;
            m_subtype = 3;
            break;
          case 33:
            m_type = AREA;
            m_subtype = 1;
            break;
          case 34:
            m_type = AREA;
            m_subtype = 4;
            break;
          case 35:
            m_type = AREA;
            m_subtype = 2;
            break;
          case 41:
            // Numbers 41, 43 and 45 are shared by line and point graphs, and the line-display flag
            // picks which one applies. The other line numbers, 42, 44, 46 and 47, have no point
            // form and always map to LINE.
            if (isPointType())
              m_type = POINT;
            else
              m_type = LINE;
            m_subtype = 0;
            break;
          case 42:
            m_type = LINE;
            m_subtype = 4;
            break;
          case 43:
            if (isPointType())
              m_type = POINT;
            else
              m_type = LINE;
            m_subtype = 1;
            break;
          case 44:
            m_type = LINE;
            m_subtype = 5;
            break;
          case 45:
            if (isPointType())
              m_type = POINT;
            else
              m_type = LINE;
            m_subtype = 2;
            break;
          case 46:
            m_type = LINE;
            m_subtype = 6;
            break;
          case 47:
            m_type = LINE;
            m_subtype = 3;
            break;
          case 55:
            m_type = PIE;
            m_subtype = 0;
            break;
          case 56:
            m_type = PIE;
            m_subtype = 3;
            break;
          case 57:
            m_type = PIE;
            m_subtype = 1;
            break;
          case 58:
            m_type = PIE;
            m_subtype = 4;
            break;
          case 61:
            m_type = SCATTER;
            m_subtype = 0;
            break;
          case 62:
            m_type = SCATTER;
            m_subtype = 1;
            break;
          case 65:
            m_type = POLAR;
            m_subtype = 0;
            break;
          case 67:
            m_type = RADAR;
            m_subtype = 0;
            break;
          case 70:
            m_type = STOCK;
            m_subtype = 2;
            break;
          case 71:
            m_type = STOCK;
            m_subtype = 3;
            break;
          case 76:
            m_type = STOCK;
            m_subtype = 0;
            break;
          case 88:
            m_type = STOCK;
            m_subtype = 1;
            break;
          case 89:
            m_type = BUBBLE;
            m_subtype = 0;
            break;
          case 91:
            m_type = BUBBLE;
            m_subtype = 1;
            break;
          case 93:
            m_type = PIE;
            m_subtype = 2;
            break;
          case 94:
            m_type = PIE;
            m_subtype = 5;
            break;
          // Any number not listed leaves m_type and m_subtype at their default 0, which reads as
          // BAR subtype 0.
          default:
          break;
        }
   }

   /**
    * Apply the current graph type and sub-type settings to the 
    * current graph.
    */
   private void _apply()
   {
      // The case labels 0 to 12 must stay in step with the BAR to THREED fields below, which count
      // up from 0 in the same order. Each branch assigns m_graphType before calling
      // _setCombinationType, because that method compares it with the graph's current type.
      switch (m_type)
        {
          case 0:  // BAR
            switch (m_subtype)
              {
                case 0:
                  m_graphType = 17;
                  break;
                case 1:
                  m_graphType = 19;
                  break;
                case 2:
                  m_graphType = 21;
                  break;
                case 3:
                  m_graphType = 23;
                  break;
                case 4:
                  m_graphType = 18;
                  break;
                case 5:
                  m_graphType = 20;
                  break;
                case 6:
                  m_graphType = 22;
                  break;
              }
            // Called with false for every type except COMBINATION, so leaving combination clears
            // the series markers.
            _setCombinationType(false);
            break;
          case 1:  // HORIZONTAL_BAR
            switch (m_subtype)
              {
                case 0:
                  m_graphType = 24;
                  break;
                case 1:
                  m_graphType = 26;
                  break;
                case 2:
                  m_graphType = 28;
                  break;
                case 3:
                  m_graphType = 30;
                  break;
                case 4:
                  m_graphType = 25;
                  break;
                case 5:
                  m_graphType = 27;
                  break;
                case 6:
                  m_graphType = 29;
                  break;
              }
            _setCombinationType(false);
            break;
          case 2:  // LINE
            switch (m_subtype)
              {
                case 0:
                  m_graphType = 41;
                  break;
                case 1:
                  m_graphType = 43;
                  break;
                case 2:
                  m_graphType = 45;
                  break;
                case 3:
                  m_graphType = 47;
                  break;
                case 4:
                  m_graphType = 42;
                  break;
                case 5:
                  m_graphType = 44;
                  break;
                case 6:
                  m_graphType = 46;
                  break;
              }
            // LINE and POINT share numbers, so the line-display flag is written explicitly in both
            // directions.
            _setPointType(false);
            _setCombinationType(false);
            break;
          case 3:  // POINT
            switch (m_subtype)
              {
                case 0:
                  m_graphType = 41;
                  break;
                case 1:
                  m_graphType = 43;
                  break;
                case 2:
                  m_graphType = 45;
                  break;
              }
            _setPointType(true);
            _setCombinationType(false);
            break;
          case 4:  // AREA
            switch (m_subtype)
              {
                case 0:
                  m_graphType = 31;
                  break;
                case 1:
                  m_graphType = 33;
                  break;
                case 2:
                  m_graphType = 35;
                  break;
                case 3:
                  m_graphType = 32;
                  break;
                case 4:
                  m_graphType = 34;
                  break;
              }
            _setCombinationType(false);
            break;
          case 5:  // COMBINATION
            // The subtype is ignored here: combination is always number 17. Lines are switched on
            // before the markers are assigned.
            m_graphType = 17;
            _setPointType(false);
            _setCombinationType(true);
            break;
          case 6:  // PIE
            switch (m_subtype)
              {
                case 0:
                  m_graphType = 55;
                  break;
                case 1:
                  m_graphType = 57;
                  break;
                case 2:
                  m_graphType = 93;
                  break;
                case 3:
                  m_graphType = 56;
                  break;
                case 4:
                  m_graphType = 58;
                  break;
                case 5:
                  m_graphType = 94;
                  break;
              }
            _setCombinationType(false);
            break;
          case 7:  // POLAR
            m_graphType = 65;
            _setCombinationType(false);
            break;
          case 8:  // RADAR
            m_graphType = 67;
            _setCombinationType(false);
            break;
          case 9:  // SCATTER
            switch (m_subtype)
              {
                case 0:
                  m_graphType = 61;
                  break;
                case 1:
                  m_graphType = 62;
                  break;
              }
            _setCombinationType(false);
            break;
          case 10:  // BUBBLE
            switch (m_subtype)
              {
                case 0:
                  m_graphType = 89;
                  break;
                case 1:
                  m_graphType = 91;
                  break;
              }
            _setCombinationType(false);
            break;
          case 11:  // STOCK
            switch (m_subtype)
              {
                case 0:
                  m_graphType = 76;
                  break;
                case 1:
                  m_graphType = 88;
                  break;
                case 2:
                  m_graphType = 70;
                  break;
                case 3:
                  m_graphType = 71;
                  break;
              }
            _setCombinationType(false);
            break;
          case 12:  // THREED
            switch (m_subtype)
              {
                case 0:
                  m_graphType = 0;
                  break;
                case 1:
                  m_graphType = 4;
                  break;
                case 2:
                  m_graphType = 6;
                  break;
                case 3:
                  m_graphType = 7;
                  break;
                case 4:
                  m_graphType = 12;
                  break;
              }
            _setCombinationType(false);
            break;
          default:
            break;
        }
      // The graph type is set only when it differs, and only after the flags and markers above
      // have already been written.
      if (m_graph.getGraphType() != m_graphType)
          m_graph.setGraphType(m_graphType);
   }

   /**
    * The wrapped graph; every read and write of type, line display and markers in this class goes
    * through it.
    */
   protected UIGraph m_graph;
   /**
    * Dialog type index, one of the BAR to THREED values below.
    */
   protected int m_type;
   protected int m_subtype;
   /**
    * Last graph type number read from or computed for the graph; _apply leaves it unchanged when
    * the subtype is not recognized.
    */
   protected int m_graphType;
   /**
    * These are instance fields, but each holds a fixed value from 0 to 12 in declaration order,
    * matching the literal case labels in _apply.
    */
   private int BAR = 0;
   private int HORIZONTAL_BAR = BAR + 1;
   private int LINE = HORIZONTAL_BAR + 1;
   private int POINT = LINE + 1;
   private int AREA = POINT + 1;
   private int COMBINATION = AREA + 1;
   private int PIE = COMBINATION + 1;
   private int POLAR = PIE + 1;
   private int RADAR = POLAR + 1;
   private int SCATTER = RADAR + 1;
   private int BUBBLE = SCATTER + 1;
   private int STOCK = BUBBLE + 1;
   private int THREED = STOCK + 1;
}
