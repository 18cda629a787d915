/*
 * ResolutionService clones the base through this interface, then merges each matching rule's
 * overrides into the clone.
 */
package oracle.dss.rules;

/**
 * An object whose overridden settings can be laid over another object of its kind.
 */
public interface Mergeable
{
    /**
     * Copies onto this object the settings that the argument marks as overridden.
     */
    public void merge(Mergeable overrides);

    public Object clone();
}
