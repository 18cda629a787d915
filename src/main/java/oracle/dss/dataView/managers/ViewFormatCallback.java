package oracle.dss.dataView.managers;

/**
 * Told by a ViewFormat when one of its settings changes.
 */
public interface ViewFormatCallback
{
    /**
     * @param id the id of the setting (ViewFormat.CURRENCYSYMBOL ... THOUSANDSEPARATOR).
     * @param name the name of the setting.
     * @param oldValue the value before the change.
     * @param newValue the value after the change.
     */
    public void formatChanged(int id, String name, Object oldValue, Object newValue);
}
