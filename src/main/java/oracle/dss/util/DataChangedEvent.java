/*
 * Carries only its source, which EventObject requires to be non-null.
 */
package oracle.dss.util;

import java.util.EventObject;

/**
 * Tells a view that the data of its source has changed.
 */
public class DataChangedEvent extends EventObject
{
    public DataChangedEvent(Object source)
    {
        super(source);
    }
}
