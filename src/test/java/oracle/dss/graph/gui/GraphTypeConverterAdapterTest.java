/*
 * Checks GraphTypeConverterAdapter both ways on the shared bar graph. getTypeAndSubtype reads the
 * graph's current type code, and setTypeAndSubtype writes a code together with the settings that
 * go with it. A new adapter on the same graph then reads the pair back.
 */
package oracle.dss.graph.gui;

import static org.junit.Assert.*;

import org.junit.Test;

import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphTypeAndSubtype;

/**
 * The mapping between graph type codes and (type, subtype).
 */
public class GraphTypeConverterAdapterTest
{
    /**
     * The job: a graph type reads as its type and subtype, and a type and subtype set the graph
     * type; point and combination share codes with line and bar and are told apart by the
     * data line and the series marker types.
     */
    @Test
    public void mapsGraphTypesBothWays() throws Exception
    {
        Graph g = GraphToolBarTest.graph();
        g.setGraphType(20);
        GraphTypeConverterAdapter c = new GraphTypeConverterAdapter(g);
        // Code 20 reads as type 0, subtype 5; setting (0, 5) at the end writes 20 again.
        assertEquals(0, c.getTypeAndSubtype().type);
        assertEquals(5, c.getTypeAndSubtype().subtype);

        // Type 3 writes code 41 and switches the data line off. A fresh adapter still reads type
        // 3, so that flag is what tells it apart.
        c.setTypeAndSubtype(new GraphTypeAndSubtype(3, 0));
        assertEquals(41, g.getGraphType());
        assertFalse(g.isLineDataLineDisplayed());
        assertEquals(3, new GraphTypeConverterAdapter(g).getTypeAndSubtype().type);

        // Type 5 writes code 17 and marker type 3 on series 2, and a fresh adapter reads this back
        // as type 5.
        c.setTypeAndSubtype(new GraphTypeAndSubtype(5, 0));
        assertEquals(17, g.getGraphType());
        assertEquals(3, g.getSeries().getMarkerType(2));
        assertEquals(5, new GraphTypeConverterAdapter(g).getTypeAndSubtype().type);

        c.setTypeAndSubtype(new GraphTypeAndSubtype(0, 5));
        assertEquals(20, g.getGraphType());
        assertFalse(c.isCombinationType());
    }
}
