package oracle.dss.dataView;

/**
 * The controller of a view: it turns the user's mouse and key actions on the
 * view into selections and commands. See <code>ControllerAdapter</code>.
 */
public interface Controller
{
}
