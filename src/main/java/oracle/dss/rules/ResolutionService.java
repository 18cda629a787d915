/*
 * Resolution is a single pass: one clone, then every rule of every bundle tested in order, with
 * merge as the only step that changes the result.
 */
package oracle.dss.rules;

import java.util.Vector;

/**
 * Resolves rules: lays over a base object the overrides of the rules whose conditions hold.
 */
public class ResolutionService
{
    /**
     * Returns a clone of the base with the overrides of every matching rule merged onto it, in
     * order, so a later rule wins over an earlier one.
     * @param ctx the facts the conditions test.
     * @param base the object to start from; null gives null.
     * @param bundles a Vector of bundles, each a Vector of Rules; may be null or empty.
     */
    public static Object resolveRules(RuleContext ctx, Mergeable base, Vector bundles)
        throws RuleException
    {
        if (base == null)
            return null;
        // Merging goes into the clone, not into base.
        Mergeable result = (Mergeable)base.clone();
        // A null or empty bundles Vector skips the loop and returns the plain clone.
        for (int i = 0; bundles != null && i < bundles.size(); i++)
        {
            Vector rules = (Vector)bundles.elementAt(i);
            // Each bundle must be a non-null Vector holding only Rules; anything else throws
            // ClassCastException.
            for (int j = 0; j < rules.size(); j++)
            {
                Rule rule = (Rule)rules.elementAt(j);
                // A RuleException from matches ends resolution and propagates, dropping the
                // partial result. Example: rules A then B both match and set the same value; B
                // merges last, so its value stays.
                if (rule.matches(ctx))
                    result.merge(rule.getOverrides());
            }
        }
        return result;
    }
}
