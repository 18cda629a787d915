/*
 * Stores the rule bundles as a single Vector reference; getBundles returns that same Vector, so a
 * caller who edits it changes the stored bundles.
 */
package oracle.dss.dataView.managers;

import java.util.Vector;

import oracle.dss.dataView.Dataview;

/**
 * Holds the rule bundles that a format or style manager resolves against. Each bundle is a
 * Vector of oracle.dss.rules.Rule.
 */
public class RuleManager
{
    public Vector getBundles()
    {
        return m_bundles;
    }

    /**
     * @param view the view the bundles apply to.
     * @param bundles the bundles; null means none.
     */
    public void setBundles(Dataview view, Vector bundles)
    {
        m_bundles = bundles;
    }

    private Vector m_bundles;
}
