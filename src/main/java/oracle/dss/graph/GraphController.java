package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Controller;

/**
 * This is the GraphController interface.
 * By implementing this interface, you give the control to the GraphController
 * to check for special runtime conditions and actions before passing the command
 * to Graph object.
 *
*/
public interface GraphController extends Controller
{
	/**
	 * cleanup when destroyed
	 */        
	public abstract void cleanUp();
	/**
	 * Records the component handle that getSelectedObject returns afterwards.
	 */
	public abstract void setSelectedObject(ComponentHandle ch);
	public abstract ComponentHandle getSelectedObject();
}
