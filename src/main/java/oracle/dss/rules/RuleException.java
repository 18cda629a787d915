/*
 * Carries only a message; resolveRules lets it propagate to its caller.
 */
package oracle.dss.rules;

/**
 * Thrown when a rule cannot be evaluated.
 */
public class RuleException extends Exception
{
    public RuleException(String s)
    {
        super(s);
    }
}
