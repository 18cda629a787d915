/*
 * Pairs a condition, given by a subclass through matches, with one overrides object that
 * ResolutionService merges when the condition holds.
 */
package oracle.dss.rules;

/**
 * A rule: overrides that apply where a condition holds. A subclass gives the condition.
 */
public abstract class Rule
{
    /**
     * @param overrides the settings this rule lays over the base object.
     */
    public Rule(Mergeable overrides)
    {
        // Stored and returned as given, so every merge uses this same overrides object.
        m_overrides = overrides;
    }

    /**
     * Returns true if the rule applies in the context.
     */
    public abstract boolean matches(RuleContext ctx) throws RuleException;

    public Mergeable getOverrides()
    {
        return m_overrides;
    }

    private Mergeable m_overrides;
}
