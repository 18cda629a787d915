/*
 * Stores a node's children, both child nodes and property nodes, in the one m_children vector, and
 * reads them back filtered by name. Each getter walks the vector in insertion order and copies the
 * matches into a new Vector, so the returned enumeration is not affected by later additions.
 * getPropertyNodes also treats a childless child node of the asked name as an empty property,
 * which is how an empty value written by XMLObjectWriter reads back.
 */
package oracle.dss.util.xml;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A node of an XML tree that holds a list of objects, and properties whose names may repeat.
 */
public class ContainerNode extends BaseObjectNode
{
    public ContainerNode(String name)
    {
        super(name);
    }

    public void addContainedObject(BaseObjectNode node)
    {
        // No check for repeated names is made, so several nodes of one name may be added and are
        // kept in call order.
        m_children.addElement(node);
    }

    /**
     * Returns the contained nodes, in order.
     */
    public Enumeration getContainedObject()
    {
        // A null name matches every node, so this returns all child nodes and skips property
        // nodes.
        return getContainedObject(null);
    }

    /**
     * Returns the contained nodes of a name, in order.
     */
    public Enumeration getContainedObject(String name)
    {
        Vector v = new Vector();
        for (int i = 0; i < m_children.size(); i++)
        {
            Object o = m_children.elementAt(i);
            // Property nodes fail the instanceof test, so only nodes are returned; when name is
            // null the node's name is never read.
            if (o instanceof BaseObjectNode && (name == null || ((BaseObjectNode)o).m_name.equals(name)))
                v.addElement(o);
        }
        return v.elements();
    }

    /**
     * Returns the contained nodes of a name, each as a ContainerNode.
     */
    public Enumeration getContainerNodes(String name)
    {
        Vector v = new Vector();
        for (int i = 0; i < m_children.size(); i++)
        {
            Object o = m_children.elementAt(i);
            if (o instanceof BaseObjectNode && ((BaseObjectNode)o).m_name.equals(name))
                v.addElement(as((BaseObjectNode)o, i, true));
        }
        return v.elements();
    }

    /**
     * Returns the properties of a name, in order. An empty element of that name, which XML
     * cannot tell from an empty object, counts as a property with an empty value.
     */
    public Enumeration getPropertyNodes(String name)
    {
        Vector v = new Vector();
        for (int i = 0; i < m_children.size(); i++)
        {
            Object o = m_children.elementAt(i);
            // Example: children [PropertyNode x="1", childless node x, node x with a child] give
            // two properties, "1" and "", and the third is skipped.
            if (o instanceof PropertyNode && ((PropertyNode)o).m_name.equals(name))
                v.addElement(o);
            else if (o instanceof BaseObjectNode && ((BaseObjectNode)o).m_name.equals(name)
                     && ((BaseObjectNode)o).m_children.size() == 0)
                v.addElement(new PropertyNode(name, ""));
        }
        return v.elements();
    }
}
