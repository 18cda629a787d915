package oracle.dss.graph;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.BeanInfo;

import oracle.dss.dataView.ViewComponent;

import tdg.Perspective;

public class PFJ extends Perspective implements ViewComponent
{

  public PFJ()
  {
    super( new GraphBIDISupport() );
  }


    protected void cleanUp()
    {
	askForRelease();
    }

    public int getID() { return 5; }

    public String getComponentName() { return "Graph"; }

    public BeanInfo getBeanInfo() { return null; }

    /**
     * Same as in superclass; except, in a 'print' or 'preview'
     * operation, it doesn't repaint itself, but uses the
     * offscreen image.
     * @param g The graphics context.
     */
    public void paint (Graphics g)
    {
	// normal paint processing
	if( !m_printOrPreviewMode )
	{
	    super.paint( g );
	    return;
	}

	// printing mode
	if( m_offscreenImage != null ){
		// In print or preview mode only the stored image is drawn. If no image could be created,
		// nothing is painted.
		g.drawImage( m_offscreenImage, 0,0, null );
	}
    }


    /**
     * Set/reset the 'print or preview' mode.
     */
    protected void
    setPrintOrPreviewMode( boolean printmode )
    {
	Graphics g = null;

	if( printmode )
	{
	    // make an offscreen image
	    Dimension size = getSize();
	    // An existing image is reused and keeps the size it was created with. createImage returns
	    // null when the component is not displayable.
	    if( m_offscreenImage == null )
		m_offscreenImage = createImage( size.width, size.height );
	    if ( m_offscreenImage != null )
	      {
		// draw the PFJ
		g = m_offscreenImage.getGraphics();
		g.setClip( 0, 0, size.width, size.height );
		// The mode flag is still false at this point, so paint() renders the graph into the image
		// instead of copying the image.
		paint(g);
		g = null;
	      }

	    m_printOrPreviewMode = printmode;
	    return;
	}

	// reset
	m_printOrPreviewMode = printmode;
	if( g != null )
	  {
	    g.dispose();
	    g = null;
	  }
	// Dropping the image makes the next print or preview render a fresh one at the current size.
	m_offscreenImage = null;
    }

    protected boolean m_printOrPreviewMode = false;
    protected Image m_offscreenImage;
}
