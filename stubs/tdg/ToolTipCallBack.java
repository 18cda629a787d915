// Stand-in for the chart engine: the callback that supplies the tooltip text for the object under the mouse.
package tdg;

/**
 * Asked for the tooltip of the chart object described by the mouse state.
 */
public interface ToolTipCallBack
{
    public String getDynamicToolTip(TDGMouseState mouseState, boolean bShowPrompt);
}
