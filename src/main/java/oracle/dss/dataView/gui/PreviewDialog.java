/*
 * A modal print preview that pages through a ViewPrinter's output. The constructor sizes a white
 * paper panel to the printer's view dimension and renders the first page into an off-screen image
 * through a PreviewPrintJob. It shows that image in an ImageCanvas, then blocks in setVisible
 * until the dialog is closed. The previous and next buttons move the printer, render into a fresh
 * graphics from the same job and swap the canvas image, keeping pageNum, the page-number field and
 * the button states in step. PreviewPrintJob holds two same-sized images and hands them out
 * alternately, wrapped in PreviewPrintGraphics so the rendered image can be recovered.
 */
package oracle.dss.dataView.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.PrintGraphics;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import oracle.bali.ewt.graphics.GraphicsProxy;
import oracle.bali.ewt.imageCanvas.ImageCanvas;
import oracle.bali.ewt.util.WindowUtils;
import oracle.dss.dataView.ViewPrinter;

public class PreviewDialog extends JDialog implements ActionListener
{
	public PreviewDialog (Frame owner, String title, ViewPrinter vp)
	{
// true makes the dialog modal, so setVisible(true) at the end of this constructor does not return
// until the dialog is hidden.
super (owner, title, true);
printer = vp;
this.setSize(670, 700);

		Container container = new JPanel();
		container.setLayout(new BorderLayout());

		JPanel p1 = new JPanel();
		// With no layout manager, paperPanel's explicit bounds place it 20 pixels in. The extra 30
		// in the preferred size lets the scroll pane reach the whole page; a 600 by 800 view gives
		// a 630 by 830 area with the paper spanning 20 to 620 across.
		p1.setLayout(null);
		paperWidth = printer.getViewDimension().width;
		paperHeight = printer.getViewDimension().height;
		p1.setPreferredSize(new Dimension(paperWidth+30,paperHeight+30));
		Component scrollPane = new JScrollPane(p1, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
		scrollPane.setLocation(0,40);
		container.add(scrollPane, "Center" );
		
		JPanel buttonToolBar = new JPanel();
		buttonToolBar.setLayout(new BoxLayout(buttonToolBar,BoxLayout.X_AXIS));

		previous = new JButton(printer.getDataview().getIntlString("Previous Page"));
		// The preview opens on the first page, so there is nothing to go back to yet.
		previous.setEnabled(false);
		previous.addActionListener(this);
		next = new JButton (printer.getDataview().getIntlString("Next Page"));
		next.addActionListener(this);

		previous.setAlignmentY(0.5f);
		buttonToolBar.add(previous);

		next.setAlignmentY(0.5f);
		buttonToolBar.add(next);
		close = new JButton (printer.getDataview().getIntlString("Close"));
		close.setAlignmentY(0.5f);
		buttonToolBar.add(close);
		close.addActionListener(this);

		buttonToolBar.add(Box.createHorizontalGlue());

		field = new JTextField(15);
		field.setEditable(false);
		// Capping the maximum at the preferred size stops BoxLayout from stretching the field, and
		// the glue before it pushes it to the right edge.
		field.setMaximumSize(field.getPreferredSize());
		field.setAlignmentY(0.5f);
		buttonToolBar.add(field);

		container.add(buttonToolBar, "North" );


paperPanel = new JPanel();
paperPanel.setBounds(20,20,paperWidth,paperHeight);
paperPanel.setBackground(Color.white);
paperPanel.setEnabled(false);

job = new PreviewPrintJob(paperWidth, paperHeight);

Graphics g = job.getGraphics();
String[] arg;

// If there is no first page, nothing is drawn: the image stays white, the field stays empty and
// pageNum stays 1.
if (printer.goToFirstPage())
{
	printer.renderPage(g);
	arg = new String[] {Long.toString(pageNum)};	
	field.setText
	(" " + MessageFormat.format(printer.getDataview().getIntlString("pageNumber"), arg) + " ");
}

canvas = new ImageCanvas(((PreviewPrintGraphics)g).getGraphicsImage());
paperPanel.add(canvas,"Center");

if (!printer.hasNextPage())
	next.setEnabled(false);

p1.add(paperPanel);
this.getContentPane().add(container,"Center");

// center the window before showing it, since showing the modal dialog blocks
WindowUtils.centerWindow( this, owner );

setVisible(true);

paperPanel.validate();

	}

	public void actionPerformed(java.awt.event.ActionEvent e)
	{
if (e.getSource() == previous)
{
	// Each call draws into the job's other image. On the first call buffer B is returned; the
	// second returns A while the canvas still shows B; the third returns B again. The shown image
	// is therefore never cleared while it is on screen.
	Graphics g = job.getGraphics();
	String[] arg;

	if (printer.goToPrevPage())
	{
		pageNum--;
		printer.renderPage(g);
	arg = new String[] {Long.toString(pageNum)};	
	field.setText
		(" " + MessageFormat.format(printer.getDataview().getIntlString("pageNumber"), arg) + " ");	
	}
	else field.setText("");

	canvas.setImage(((PreviewPrintGraphics)g).getGraphicsImage());
	paperPanel.validate();

	// Previous is disabled only once the printer reports no earlier page.
	if (!printer.hasPrevPage())
		previous.setEnabled(false);
	
	// Having moved back, there is at least one page ahead again.
	next.setEnabled(true);
	return;
}

if (e.getSource() == next)
{
	// Enabled before moving, since after any next click a previous page exists.
	previous.setEnabled(true);
			
	Graphics g = job.getGraphics();
	String[] arg;

	if (printer.goToNextPage())
	{
		pageNum++;
		printer.renderPage(g);
		arg = new String[] {Long.toString(pageNum)};	
	
		field.setText
			(" " + MessageFormat.format(printer.getDataview().getIntlString("pageNumber"), arg) + " ");	
	}
	else field.setText("");

	canvas.setImage(((PreviewPrintGraphics)g).getGraphicsImage());
	paperPanel.validate();

	if (!printer.hasNextPage())
		next.setEnabled(false);
	
	return;
}

// any other source (the close button) hides the dialog
setVisible(false); 

	}
	/**
	 * One-based page counter for the field, changed only when the printer actually moves.
	 */
	private long pageNum = 1;

	private JButton button;
	private JButton previous;
	private JButton next;
	private JButton preview;
	private JButton close;
	private JTextField field;
	private JPanel paperPanel;
	private ImageCanvas canvas;
	private PreviewPrintJob job;
	private ViewPrinter printer;
	
	// Paper width/height
	private int paperWidth, paperHeight;

	private static class PreviewPrintJob extends PrintJob
	{
		public PreviewPrintJob(int width, int height)
		{
			pageSize = new Dimension(width, height);
			// Packing makes each frame displayable, which Component.createImage needs before it
			// returns an off-screen image instead of null.
			frame1.pack();
			frame2.pack();
			image1 = frame1.createImage(width, height);
			image2 = frame2.createImage(width, height);
		}

		// returns a cleared graphics on one image and swaps the two buffers
		public Graphics getGraphics()
		{
			Graphics pg = new PreviewPrintGraphics(this, image2);
			
			pg.setClip(0, 0, pageSize.width, pageSize.height);
			Color oldcolor = pg.getColor();
			pg.setColor (Color.white);
			pg.fillRect (0, 0, pageSize.width, pageSize.height);

			pg.setColor (oldcolor);
			Image tempimg = image2;
			image2 = image1;
			image1 = tempimg;
			return pg;
		}

		public Dimension getPageDimension()
		{
			return pageSize;
		}

		public int getPageResolution()
		{
			return Toolkit.getDefaultToolkit().getScreenResolution();
		}

		public boolean lastPageFirst()
		{
			return false;
		}

		public void end()
		{
		}

		/**
		 * After getGraphics, image1 holds the image most recently handed out for drawing.
		 */
		public Image getImage()
		{
			return image1;
		}

		private Dimension pageSize;
		private Frame frame1 = new Frame();
		private Frame frame2 = new Frame();
		private Image image1;
		private Image image2;
	}

	/**
	 * Delegates drawing to the wrapped graphics and implements PrintGraphics, so renderers see a
	 * print context whose getPrintJob returns the preview job.
	 */
	private static class PreviewPrintGraphics extends GraphicsProxy
		implements PrintGraphics
	{

		public PreviewPrintGraphics (PrintJob job, Image image)
		{
			// Draws straight into the given image through its own graphics context.
			this (job, image, image.getGraphics (), true);
		} // end constructor

		private PreviewPrintGraphics (PrintJob job, Image image, Graphics g, boolean customDispose)
		{
			super (g);
			_job = job;
			_graphicsImage = image;

			_useCustomDispose = customDispose;
		} // end constructor

		// creates a copy of this graphics context
		public Graphics create ()
		{
			PreviewPrintGraphics copy =

				// false because this wraps a copy of the underlying graphics
				new PreviewPrintGraphics (_job, _graphicsImage, getGraphics ().create(), false);
			// The copy keeps the same job and image, so getGraphicsImage on it still returns the
			// page being drawn.
			return copy;
		} // end create()

		public PrintJob getPrintJob ()
		{
			return _job;
		} // end getPrintJob ()
		
		public Image getGraphicsImage ()
		{
			return _graphicsImage;
		} // end getGraphicsImage

		public void dispose ()
		{
			super.dispose();	
		} // end dispose()

		private PrintJob _job = null;
		private Image _graphicsImage = null;

		private boolean _useCustomDispose = false;

	} // end PreviewPrintGraphics

} // end PreviewDialog
