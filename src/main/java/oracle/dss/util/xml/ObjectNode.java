/*
 * Holds one object's child object nodes in the shared m_children vector, which keeps them in
 * insertion order.
 */
package oracle.dss.util.xml;

/**
 * A node of an XML tree that describes one object.
 */
public class ObjectNode extends BaseObjectNode
{
    public ObjectNode(String name)
    {
        super(name);
    }

    /**
     * Adds a child object node; it is read back with getPropertyValueAsObjectNode.
     */
    public void addProperty(ObjectNode node)
    {
        m_children.addElement(node);
    }
}
