/*
 * Lets a ViewFormat be read from and replaced on an object.
 */
package oracle.dss.dataView.managers;

/**
 * An object whose values are formatted by a ViewFormat.
 */
public interface Formattable
{
    public ViewFormat getViewFormat();

    public void setViewFormat(ViewFormat viewFormat);
}
