/*
 * Keeps properties and child nodes in one ordered Vector, so every lookup scans from the start and
 * returns the first match by name. Properties are found only by getProperty and child nodes only
 * by getNode. A child read back from XML may be of the wrong kind; getNode converts it to the kind
 * asked for, sharing its children, and puts the new node in its place, so later lookups find it
 * directly.
 */
package oracle.dss.util.xml;

import java.util.Vector;

/**
 * A named node of an XML tree: an element that holds properties (name and text value),
 * child object nodes and containers, in the order they were added.
 * XMLObjectWriter writes a property as an attribute, or as a child element holding the
 * value as text when its name occurs more than once in the node; XMLObjectReader reads
 * both forms back.
 */
public abstract class BaseObjectNode
{
    protected BaseObjectNode(String name)
    {
        m_name = name;
    }

    public void addProperty(String name, String value)
    {
        // Duplicate names are kept, not replaced; lookups only ever see the first.
        m_children.addElement(new PropertyNode(name, value));
    }

    public void addProperty(String name, int value)
    {
        // Numbers and booleans are stored as their String.valueOf text, e.g. 2.5 becomes "2.5" and
        // true "true".
        addProperty(name, String.valueOf(value));
    }

    public void addProperty(String name, double value)
    {
        addProperty(name, String.valueOf(value));
    }

    public void addProperty(String name, boolean value)
    {
        addProperty(name, String.valueOf(value));
    }

    /**
     * Returns the first property of that name, or null.
     */
    public PropertyNode getProperty(String name)
    {
        for (int i = 0; i < m_children.size(); i++)
        {
            Object o = m_children.elementAt(i);
            // Child nodes in the same Vector are passed over; only PropertyNodes match here.
            if (o instanceof PropertyNode && ((PropertyNode)o).m_name.equals(name))
                return (PropertyNode)o;
        }
        return null;
    }

    public String getPropertyValueAsString(String name) throws NoSuchPropertyException
    {
        PropertyNode p = getProperty(name);
        // A missing property is an exception here, while getProperty gives null.
        if (p == null)
            throw new NoSuchPropertyException(name);
        return p.getValueAsString();
    }

    public double getPropertyValueAsDouble(String name) throws NoSuchPropertyException
    {
        // trim allows surrounding whitespace; a non-numeric value throws NumberFormatException,
        // not NoSuchPropertyException.
        return Double.valueOf(getPropertyValueAsString(name).trim()).doubleValue();
    }

    /**
     * Returns the child object node of that name, or null when there is none.
     * @param lenient true: a missing node gives null.
     */
    public ObjectNode getPropertyValueAsObjectNode(String name, boolean lenient)
    {
        // Asks getNode for an object node, so a container of that name comes back converted to an
        // ObjectNode.
        return (ObjectNode)getNode(name, false);
    }

    public void addContainer(ContainerNode container)
    {
        // Containers share the list with properties and nodes, so their order among them is kept.
        m_children.addElement(container);
    }

    /**
     * Returns the container of that name, or null.
     */
    public ContainerNode getContainer(String name)
    {
        // Asks getNode for a container, so an object node of that name comes back converted to a
        // ContainerNode.
        return (ContainerNode)getNode(name, true);
    }

    /**
     * Finds the first child node of a name. A node read from XML does not know whether it was
     * written as an object node or a container: it is turned into the kind asked for.
     */
    BaseObjectNode getNode(String name, boolean container)
    {
        for (int i = 0; i < m_children.size(); i++)
        {
            Object o = m_children.elementAt(i);
            // Only the first node of that name is used; later ones of the same name are never
            // reached.
            if (o instanceof BaseObjectNode && ((BaseObjectNode)o).m_name.equals(name))
                return as((BaseObjectNode)o, i, container);
        }
        return null;
    }

    /**
     * Returns the child at index i as a container or an object node.
     */
    BaseObjectNode as(BaseObjectNode node, int i, boolean container)
    {
        // Already the kind asked for: returned as is, with nothing replaced.
        if ((node instanceof ContainerNode) == container)
            return node;
        // Otherwise a new node of the requested kind takes the old node's name.
        BaseObjectNode n = container ? (BaseObjectNode)new ContainerNode(node.m_name)
                                     : (BaseObjectNode)new ObjectNode(node.m_name);
        // The children Vector is shared, not copied, so both nodes see the same contents.
        n.m_children = node.m_children;
        // Replacing the child at its own index keeps the order and makes later lookups return the
        // new node. Example: child 2 is an ObjectNode "series"; getContainer("series") puts a
        // ContainerNode at index 2.
        m_children.setElementAt(n, i);
        return n;
    }

    /**
     * Must not be null on a child node, since lookups call equals on it.
     */
    String m_name;
    /** PropertyNodes and BaseObjectNodes, in order. */
    Vector m_children = new Vector();
}
