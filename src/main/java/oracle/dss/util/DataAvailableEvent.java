/*
 * Carries only its source, which EventObject requires to be non-null.
 */
package oracle.dss.util;

import java.util.EventObject;

/**
 * Tells a view that the data of its source is available to be read.
 */
public class DataAvailableEvent extends EventObject
{
    public DataAvailableEvent(Object source)
    {
        super(source);
    }
}
