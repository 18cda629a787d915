package oracle.dss.graph;

import java.awt.Point;
import java.awt.Polygon;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;
import tdg.draw.DetObj;

public class Graph extends Dataview implements UIGraph
{
  protected PFJ m_pfj;
  private static int graphType = 17;

  private class ImagemapEnumeration implements Enumeration
  {
    /**
     * IDs that collectPolygons treats as one run to merge for the matching case.
     */
    private int[] LINE_IDS = { 258, 317, 318 };

    private int[] BAR_IDS = { 277, 312, 313 };

    private int[] AREA_IDS = { 256, 315, 314, 316 };

    private int[] LINEMARKER_IDS = { 259 };

    private Vector m_PFJVector;

    private ImagemapComponent m_Next;
    private ImagemapComponent m_Next2;
    private ImagemapComponent m_Next3;
    
    private int m_Filter;
    private int m_currIndex;
    private DetObj m_PendingDetObj;

    public ImagemapEnumeration(int filter)
      {
        m_PFJVector = m_pfj.getDetectiv().getVectorList();
        // Entries are visited from last to first.
        m_currIndex = m_PFJVector.size() - 1;
        m_Filter = filter;
        // The first component is fetched up front, so hasMoreElements only needs a null check.
        m_Next = getNextComponent();
      }

    public boolean hasMoreElements()
      {
        if (m_Next == null)
          return false;
        return true;
      }

    public Object nextElement()
      throws NoSuchElementException
      {
        Object o = null;
        if (m_Next == null)
          throw new NoSuchElementException();
        else
          {
            o = m_Next;
            // Queued split pieces are returned in order before the walk continues.
            if (m_Next2 != null)
              {
                m_Next = m_Next2;
                m_Next2 = null;
              }
            else if (m_Next3 != null)
              {
                m_Next = m_Next3;
                m_Next3 = null;
              }
            else
              {
                m_Next = getNextComponent();
              }
          }
        return o;
      }

    private ImagemapComponent getNextComponent()
      {
        ImagemapComponent comp = null;
        do
          {
            DetObj detObj = null;
            ComponentHandle compHandle = null;
            String[] tooltips = null;
            Polygon poly = null;

            // A parked entry from collectPolygons is handled before the index moves on.
            if (m_PendingDetObj != null)
              {
                detObj = m_PendingDetObj;
                m_PendingDetObj = null;
              }
            else
              if (m_currIndex >= 0)
                detObj = (DetObj) m_PFJVector.elementAt(m_currIndex--);

            // The vector is exhausted, and null ends the enumeration.
            if (detObj == null)
              break;

            int objID = detObj.getObjectID();
            int grpID = detObj.getGroupID();
            int serID = detObj.getSeriesID();

            switch (objID)
              {
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
                // Each group of object IDs is emitted only when its own bit is set in m_Filter.
                if ((m_Filter & 0x20) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              case 13:
              case 14:
                if ((m_Filter & 0x2) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              case 259:
                if ((m_Filter & 0x1) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                tooltips = m_pfj.getUserTooltipStrings(detObj, 0);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                poly = collectPolygons(LINEMARKER_IDS, serID, grpID, poly);
                break;

              case 258:
              case 317:
              case 318:
                if ((m_Filter & 0x1) == 0)
                  break;

                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                poly = collectPolygons(LINE_IDS, serID, grpID, poly);

                int toolp = getGraphType();
                int deadZonePercent = m_pfj.getDeadZonePercent();

                // A dead zone of 0, or a graph type from 67 to 69, yields one component for the
                // whole shape. 100 yields one component with variant 2. Any other value splits the
                // shape into three pieces.
                if (deadZonePercent == 0 || (toolp >= 67 && toolp <= 69))
                  compHandle = getGraphComponentHandle(258, serID, grpID);
                else if (deadZonePercent == 100)
                  compHandle = getGraphComponentHandle(258, serID, grpID, 2);
                else
                  {                   
                    /* Split the shape at the dead-zone bounds into three regions. */
                    Polygon[] polygons = null;                   

                    if (m_pfj.isChartOrientHorz())                 
                        polygons = splitPolygonHorizontally(poly,m_pfj.getDeadZonePercent());                         
                    else                    
                        polygons = splitPolygonVertically(poly,m_pfj.getDeadZonePercent());
                       
                    // Piece 0 is returned now. Pieces 1 and 2 are queued in m_Next2 and m_Next3,
                    // and nextElement hands them out before reading further entries.
                    if (polygons != null)
                      {
                        poly = polygons[0];
                        compHandle = getGraphComponentHandle(objID, serID, grpID, 3);
                        tooltips = m_pfj.getUserTooltipStrings(detObj, 3);
                        ComponentHandle compHandle2 = getGraphComponentHandle(258, serID, grpID, 2);
                        m_Next2 = new ImagemapComponent(compHandle2, polygons[1], null);
                        ComponentHandle compHandle3 = getGraphComponentHandle(258, serID, grpID, 1);
                        String[] tooltips3 = m_pfj.getUserTooltipStrings(detObj, 1);
                        m_Next3 = new ImagemapComponent(compHandle3, polygons[2], tooltips3);
                      }
                    else
                      {
                        // null means the shape had fewer than three points, so the whole shape
                        // uses variant 1.
                        compHandle = getGraphComponentHandle(258, serID, grpID, 1);
                        tooltips = m_pfj.getUserTooltipStrings(detObj, 1);
                      }
                  }
                break;

              case 277:
              case 312:
              case 313:
                if ((m_Filter & 0x1) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                tooltips = m_pfj.getUserTooltipStrings(detObj, 0);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                poly = collectPolygons(BAR_IDS, serID, grpID, poly);
                break;

              case 298:
              case 303:
              case 310:
              case 517:
                if ((m_Filter & 0x1) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                tooltips = m_pfj.getUserTooltipStrings(detObj, 0);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              case 256:
              case 314:
              case 315:
              case 316:
                if ((m_Filter & 0x1) == 0)
                  break;

                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                poly = collectPolygons(AREA_IDS, serID, grpID, poly);

                // Declared in the line case above. Cases in a switch share one scope, so here it
                // is only assigned.
                deadZonePercent = m_pfj.getDeadZonePercent();
                if (deadZonePercent == 0)
                  {
                    compHandle = getGraphComponentHandle(256, serID, grpID);
                  }
                else if (deadZonePercent == 100)
                  {
                    compHandle = getGraphComponentHandle(256, serID, grpID, 2);
                  }
                else
                  {                    
                    /* Split the shape at the dead-zone bounds into three regions. */
                    Polygon[] polygons = null;

                       
                    if (m_pfj.isChartOrientHorz()) 
                        polygons = splitPolygonHorizontally(poly,m_pfj.getDeadZonePercent());                         
                    else                   
                        polygons = splitPolygonVertically(poly,m_pfj.getDeadZonePercent());
                    
                    if (polygons != null)                    
                    {
                        poly = polygons[0];
                        compHandle = getGraphComponentHandle(objID, serID, grpID, 3);
                        tooltips = m_pfj.getUserTooltipStrings(detObj, 3);
                        ComponentHandle compHandle2 = getGraphComponentHandle(256, serID, grpID, 2);
                        m_Next2 = new ImagemapComponent(compHandle2, polygons[1], null);
                        ComponentHandle compHandle3 = getGraphComponentHandle(256, serID, grpID, 1);
                        String[] tooltips3 = m_pfj.getUserTooltipStrings(detObj, 1);
                        m_Next3 = new ImagemapComponent(compHandle3, polygons[2], tooltips3);
                    }
                    else
                    {
                        compHandle = getGraphComponentHandle(256, serID, grpID, 1);
                        tooltips = m_pfj.getUserTooltipStrings(detObj, 1);                        
                    }
                  }
                break;

              case 260:
              case 295:
              case 296:
                if ((m_Filter & 0x4) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              case 270:
              case 274:
                if ((m_Filter & 0x8) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              case 280:
              case 284:
              case 288:
                if ((m_Filter & 0x10) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              default:
                break;
              }

            // Filtered or unmatched objects leave poly or compHandle null and produce nothing, so
            // the loop reads the next entry.
            if ((poly != null) && (compHandle != null))
              comp = new ImagemapComponent(compHandle, (Polygon) poly, tooltips);
          }
        while (comp == null);
        return comp;
      }
 
    /**
     * Consumes the entries that follow in walk order while they share serID and grpID and have an
     * ID in objIDs, and merges their shapes into basePoly. If none match, basePoly is returned
     * unchanged.
     */
    private Polygon collectPolygons(int[] objIDs, int serID, int grpID, Polygon basePoly)
      {
        Polygon newPoly = basePoly;
        Vector v = null;
        int objID;
        int otherGrpID;

        while (m_currIndex >= 0)
        {
            // The entry is parked in m_PendingDetObj. When it does not belong to the run it stays
            // there, so getNextComponent handles it next instead of skipping it.
            m_PendingDetObj = (DetObj) m_PFJVector.elementAt(m_currIndex--);
            objID = m_PendingDetObj.getObjectID();
            otherGrpID = m_PendingDetObj.getGroupID();
            if ((m_PendingDetObj.getSeriesID() == serID) && (otherGrpID == grpID))
            {
                boolean zoneMatch = false;
                for (int i=0; i<objIDs.length && !zoneMatch; i++)
                  zoneMatch = (objIDs[i] == objID);
                
                if (zoneMatch)
                {
                    if (v == null)
                            v = new Vector();
                    Polygon p = m_pfj.getVC().virtToDest(m_PendingDetObj.getShape(m_pfj.getVC()));
                    v.addElement(p);
                    m_PendingDetObj = null;
                }
                else  /* We've moved to a different zone. */
                    break;
            }
            else  /* We've moved past the current series or group. */
                break;
        }
        if (v != null)
         {
           // basePoly goes first so the merge sees it as the earlier polygon when removing
           // duplicate points.
           v.insertElementAt(basePoly,0);
           newPoly = mergePolygons(v);
         }
       return newPoly;
      }
    
    /**
     * Builds one outline from several polygons. Shared corners are removed first, then the outline
     * is walked from the rightmost point. With a single unique point, the result holds that point
     * twice.
     */
    private Polygon mergePolygons(Vector polys)
           {
               Polygon rc = null;
              int count = 0;
              int j, k, l;
              for (j = 0; j < polys.size(); j++)
              {
                  Polygon p = (Polygon)polys.elementAt(j);
                  count += p.npoints;
              }
              
              /*
               *    Collect the sub-polygons into one large vector but consolidate
               *    points.
               */
              Vector points = new Vector(count);
              int rightRefIndex = 0;
              int rightRefX = -1;
              double a, b, c, d, e;
              for (j = 0; j < polys.size(); j++)
              {
                  Polygon poly = (Polygon)polys.elementAt(j);
                   count = 0;
                   int pts = poly.npoints;
                   if (((poly.xpoints[0] == poly.xpoints[pts - 1]) && (poly.ypoints[0] == poly.ypoints[pts - 1])))
                       pts = pts - 1;                                         // exclude the closing point, which repeats the first
                   for (k = 0; k < pts; k++)              
                   {
                       boolean found = false;
                       if (j != 0)                                         // Need to check if this point already exists.
                       {   
                               // Only points added by earlier polygons are searched; count holds
                               // the points this polygon has added, so a point repeated inside one
                               // polygon is kept twice.
                               for (l = 0; !found && l < (points.size() - count); l++)
                         {
                                if ((poly.xpoints[k] == ((Point)points.elementAt(l)).x) && 
                                    (poly.ypoints[k] == ((Point)points.elementAt(l)).y))
                                       found = true;
                         }
                       }
                       if (!found)                                         // Unique point, add it to the superset of references.
                         {
                               count++;
                               points.addElement(new Point(poly.xpoints[k], poly.ypoints[k]));
                               // The comparison is strict, so the first point with the largest x
                               // becomes the anchor.
                               if (poly.xpoints[k] > rightRefX)
                             {
                               rightRefX = poly.xpoints[k];
                               rightRefIndex = points.size() - 1;
                           }
                   }
              }
               
              }
              
              /*
               *    Using the starting point for this polygon, determine the next point
               *    using an angle-based approach that will lead us around the true
               *    perimeter of the polygon without overlapping sides or trapping points.
               */ 
              Vector v = new Vector(points.size());
              double maxSineRun = -1;
              int startIndex = 0;
              Point rightRefPoint = (Point)points.elementAt(rightRefIndex);
              Point nextPoint = rightRefPoint;
              Point refPoint = nextPoint;
              Point currPoint = refPoint;
              double currLen = 0;
              
              for (j = 0; j < points.size(); j++)
                {
                    if (j != rightRefIndex)
                  {
                      currPoint = (Point)points.elementAt(j);
                       double mag = Math.sqrt(Math.pow(currPoint.x - refPoint.x, 2) + Math.pow(currPoint.y - refPoint.y, 2));
                        // Vertical offset divided by distance, in the range -1 to 1. From (10,5)
                        // to (7,9) gives 4/5 = 0.8. The point with the largest value starts the
                        // walk. A point equal to the anchor gives a zero distance and a NaN, which
                        // never wins the comparison.
                        e = (double)(currPoint.y - refPoint.y) / mag;      // sine of the angle to the reference point
                        if (e > maxSineRun)
                      {
                            startIndex = j;
                          maxSineRun = e;
                      }
                  }
              }
              nextPoint = (Point)points.elementAt(startIndex);
              refPoint = rightRefPoint;
              v.addElement(nextPoint);
              // Removing this point shifts the anchor's index, but later checks compare the anchor
              // by value, not by index.
              points.removeElementAt(startIndex);
            while (points.size() > 0)
            {

               a = (refPoint.x - nextPoint.x);              
               b = (refPoint.y - nextPoint.y);                
               d = Math.sqrt(a*a + b*b);
               // A candidate must score below 1.0 to be picked. If none does, index stays 0.
               double maxAngle = 1.0;
               int index = 0;
                for (j = 0; j < points.size(); j++)
                  {
                   
                     currPoint = (Point)points.elementAt(j);
                        c = (currPoint.x - nextPoint.x);                        
                        e = (currPoint.y - nextPoint.y);                          
                        currLen = Math.sqrt(c*c + e*e);

                        // Cosine of the angle at nextPoint between the edge back to refPoint and
                        // the edge to currPoint. With ref-next = (4,0), a candidate at (0,3) gives
                        // 0 and one at (-3,0) gives -1. The smallest value wins, so the walk takes
                        // the straightest continuation past the previous edge. Ties keep the
                        // earlier index.
                        double angle = ((refPoint.x - nextPoint.x) * (currPoint.x - nextPoint.x) +
                                            (refPoint.y - nextPoint.y) * (currPoint.y - nextPoint.y)) / (d * currLen);
                      if (angle < maxAngle)         
                    {
                            index = j;
                        maxAngle = angle;
                    }
                  }

              refPoint = nextPoint;
              nextPoint = (Point)points.elementAt(index);
                // The walk ends when it returns to the rightmost anchor, and any points not yet
                // visited are dropped from the result.
                if (nextPoint.equals(rightRefPoint))
                    break;
                v.addElement(nextPoint);
              points.removeElementAt(index);               
          }
             // The anchor is appended last so the outline ends where the walk began.
             v.addElement(rightRefPoint);
             rc = new Polygon();
             for (k = 0; k < v.size(); k++)
             {
                 Point pt = (Point)v.elementAt(k);                 
                 rc.addPoint(pt.x, pt.y);
             }
           return rc;
         }
    
  /**
   *  Splits the polygon at the dead-zone bounds along the x axis into a
   *  right, a center and a left part.
   */
    
  private Polygon[] splitPolygonVertically(Polygon aPoly, int deadPercent)
      {      
          Polygon [] rc = null;          
          int ipt = 0;          
          int ipl = 0, ipr = 0, ile, il, ire, i, infinite;

             // With fewer than three points there is no edge to cut, and null tells the caller to
             // keep the whole shape.
             if (aPoly.npoints < 3)
         return rc;

          int ptLeft = 0, ptRight = 0;

          /*   Find leftmost and rightmost x.  */
          ptLeft = aPoly.xpoints[ipt];
          ptRight = aPoly.xpoints[ipt];
          for (int j = (ipt + 1); j < aPoly.npoints; j++)
             {
                 if (aPoly.xpoints[j] < ptLeft)
            {                                      /* Set Current Left X Position */
               ptLeft = aPoly.xpoints[j];
               ipl = j;
            }
                  else if (aPoly.xpoints[j] > ptRight)
            {                                       /* Set Current Right X Position */
               ptRight = aPoly.xpoints[j];
               ipr = j;
            }
             }                                                   /* end for ipts */

          int w = ptRight - ptLeft;
          // Half of the width outside the dead zone. With w = 200 and deadPercent = 50, pad = 200
          // * 0.5 / 2 = 50, so the center band is 100 wide. At 100 percent pad is 0, and at 0
          // percent both bounds meet in the middle.
          int pad = (int) ( (float)w * (1.0F - ((float)deadPercent / 100.0F)) / 2.0F);
          int leftBound = ptLeft + pad;
          int rightBound = ptRight - pad;

          /* Determine the Left Edge */
          ile = 0;                         /* Index Of Point After Left Edge Point */
          i = ipl;                         /* Current Point Index */
          
          // Walks forward from the leftmost vertex to the first edge whose end lies past
          // rightBound. The counter caps the walk at npoints + 1 steps, so it cannot spin.
          for (infinite = 0; ((infinite <= aPoly.npoints) && 
            (aPoly.xpoints[ (ile = getNextIndex(i, aPoly.npoints)) ] <= rightBound)); 
            infinite++)
             i = ile;
          ile = getNextIndex(i, aPoly.npoints);
          // il keeps the left-edge start because i is reused by the right-edge walk below. From
          // there on, i names the right-edge start vertex.
          il = i;                          /* Left Edge Point Index */
          // Both intersections are taken on this one edge, extended as a straight line to
          // leftBound and to rightBound.
          float slope = (float) ((aPoly.ypoints[ile] - aPoly.ypoints[i])) / (float) (aPoly.xpoints[ile] - aPoly.xpoints[i]);
          int ltIntersectY = (int) ((float) aPoly.ypoints[i] + slope * (leftBound - aPoly.xpoints[i]));
          int lbIntersectY = (int) ((float) aPoly.ypoints[i] + slope * (rightBound - aPoly.xpoints[i]));

          /* Determine the Right Edge */
          ire = 0;                         /* Index Of Point After Right Edge Point */
          i = ipr;                         /* Current Point Index */
          for (infinite = 0; ((infinite <= aPoly.npoints) 
            && (aPoly.xpoints[ (ire = getNextIndex(i, aPoly.npoints)) ] >= leftBound)); infinite++) 
            i = ire;
          ire = getNextIndex(i, aPoly.npoints);
          slope = (float) ((aPoly.ypoints[i] - aPoly.ypoints[ire])) / (float) (aPoly.xpoints[i] - aPoly.xpoints[ire]);
          int rtIntersectY = (int) ((float) aPoly.ypoints[ire] + slope * (leftBound - aPoly.xpoints[ire]));
          int rbIntersectY = (int) ((float) aPoly.ypoints[ire] + slope * (rightBound - aPoly.xpoints[ire]));

          rc = new Polygon[3];
          rc[0] = new Polygon();
          rc[1] = new Polygon();
          rc[2] = new Polygon();

          // Center polygon.
          rc[1].addPoint(rightBound, rbIntersectY);
          rc[1].addPoint(leftBound, rtIntersectY);
          rc[1].addPoint(leftBound, ltIntersectY);
          rc[1].addPoint(rightBound, lbIntersectY);
        
          // Right Polygon
          rc[0].addPoint(aPoly.xpoints[i], aPoly.ypoints[i]);
          rc[0].addPoint(rightBound, rbIntersectY);
          rc[0].addPoint(rightBound, lbIntersectY);
          rc[0].addPoint(aPoly.xpoints[ile], aPoly.ypoints[ile]);
          // Copies the original vertices from after ile up to, but not including, i, wrapping past
          // the last index.
          for (ipt = ile; (ipt = getNextIndex(ipt, aPoly.npoints)) != i; )
             rc[0].addPoint(aPoly.xpoints[ipt], aPoly.ypoints[ipt]);

          // Left Polygon
          rc[2].addPoint(leftBound, rtIntersectY);
          rc[2].addPoint(aPoly.xpoints[ire], aPoly.ypoints[ire]);
          // Copies the vertices from after ire up to il. il is added explicitly just after.
          for (ipt = ire; (ipt = getNextIndex(ipt, aPoly.npoints)) != il; )
             rc[2].addPoint(aPoly.xpoints[ipt], aPoly.ypoints[ipt]);
        
          rc[2].addPoint(aPoly.xpoints[il], aPoly.ypoints[il]);
          rc[2].addPoint(leftBound, ltIntersectY);
          return rc;        
    }
    
   /**
     *  Splits the polygon at the dead-zone bounds along the y axis into a
     *  bottom, a center and a top part.
     */

    private Polygon[] splitPolygonHorizontally(Polygon aPoly, int deadPercent)
      {
          Polygon[] rc = null;          
          int ipt = 0;          
          int ipl = 0, ipr = 0, ilt, il, irh, i, infinite;

          if (aPoly.npoints < 3)
              return rc;

          int ptTop = 0;
          int ptBottom = 0;

          /*   Find topmost and bottom-most y*/
          ptTop = aPoly.ypoints[ipt];
          ptBottom = aPoly.ypoints[ipt];
          for (int j = (ipt + 1); j < aPoly.npoints; j++)
                    {
                        if (aPoly.ypoints[j] < ptTop)
                      {                                      /* Set Current Top Y Position */
                          ptTop = aPoly.ypoints[j];
                          ipl = j;
                      }
                        else if (aPoly.ypoints[j] > ptBottom)
                      {                                       /* Set Current Bottom Y Position */
                            ptBottom = aPoly.ypoints[j];
                          ipr = j;
                      }
                    }                                                   /* end for ipts */

          int h = ptBottom - ptTop;
          // Same padding rule as the vertical split, applied to the height.
          int pad = (int) ( (float)h * (1.0F - ((float)deadPercent / 100.0F)) / 2.0F);
          int upperBound = ptTop + pad;
          int lowerBound = ptBottom - pad;

          /* Determine the Upper Edge */
          ilt = 0;                         /* Index Of Point After Top Edge Point */
          i = ipl;                         /* Current Point Index */
          
          // Same walk as the vertical split, with y in place of x: from the topmost vertex to the
          // first edge whose end lies below lowerBound.
          for (infinite = 0; ((infinite <= aPoly.npoints) && 
           	(aPoly.ypoints[ (ilt = getNextIndex(i, aPoly.npoints)) ] <= lowerBound)); 
            infinite++)
              i = ilt;
          ilt = getNextIndex(i, aPoly.npoints);
          // il keeps the top-edge start because i is reused by the bottom-edge walk.
          il = i;                          /* Top Edge Point Index */
          float slope = (float) ((aPoly.xpoints[ilt] - aPoly.xpoints[i])) / (float) (aPoly.ypoints[ilt] - aPoly.ypoints[i]);
          int ltIntersectX = (int) ((float) aPoly.xpoints[i] + slope * (upperBound - aPoly.ypoints[i]));
          int lbIntersectX = (int) ((float) aPoly.xpoints[i] + slope * (lowerBound - aPoly.ypoints[i]));

          /* Determine the Bottom Edge */
          irh = 0;                         /* Index Of Point After Bottom Edge Point */
          i = ipr;                         /* Current Point Index */
          for (infinite = 0; ((infinite <= aPoly.npoints) 
            && (aPoly.ypoints[ (irh = getNextIndex(i, aPoly.npoints)) ] >= upperBound)); infinite++) 
            	i = irh;
          irh = getNextIndex(i, aPoly.npoints);
          slope = (float) ((aPoly.xpoints[i] - aPoly.xpoints[irh])) / (float) (aPoly.ypoints[i] - aPoly.ypoints[irh]);
          int rtIntersectX = (int) ((float) aPoly.xpoints[irh] + slope * (upperBound - aPoly.ypoints[irh]));
          int rbIntersectX = (int) ((float) aPoly.xpoints[irh] + slope * (lowerBound - aPoly.ypoints[irh]));

          rc = new Polygon[3];
          rc[0] = new Polygon();
          rc[1] = new Polygon();
          rc[2] = new Polygon();

          // Center polygon.
          rc[1].addPoint(lbIntersectX, lowerBound);
          rc[1].addPoint(rbIntersectX, lowerBound);
          rc[1].addPoint(rtIntersectX, upperBound);
          rc[1].addPoint(ltIntersectX, upperBound);
        
          // Bottom Polygon
          rc[0].addPoint(aPoly.xpoints[ilt], aPoly.ypoints[ilt]);
          for (ipt = ilt; (ipt = getNextIndex(ipt, aPoly.npoints)) != i; )
              rc[0].addPoint(aPoly.xpoints[ipt], aPoly.ypoints[ipt]);
          rc[0].addPoint(aPoly.xpoints[i], aPoly.ypoints[i]);
          rc[0].addPoint(rbIntersectX, lowerBound);
          rc[0].addPoint(lbIntersectX, lowerBound);

          // Top Polygon
          rc[2].addPoint(ltIntersectX, upperBound);
          rc[2].addPoint(rtIntersectX, upperBound);
          rc[2].addPoint(aPoly.xpoints[irh], aPoly.ypoints[irh]);
          for (ipt = irh; (ipt = getNextIndex(ipt, aPoly.npoints)) != il; )
              rc[2].addPoint(aPoly.xpoints[ipt], aPoly.ypoints[ipt]);
          rc[2].addPoint(aPoly.xpoints[il], aPoly.ypoints[il]);
          return rc;        
    }
        
    /**
     * Wraps to 0 past the last index, for example getNextIndex(4, 5) returns 0.
     */
    private int getNextIndex(int currIndex, int maxIndex)
    {
        int next = currIndex + 1;

        if (next >= maxIndex)
            next = 0;

        return next;
    }
   
  }
}
