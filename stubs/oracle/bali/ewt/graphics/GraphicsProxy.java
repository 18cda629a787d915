// Replacement for the windowing toolkit: a Graphics that forwards every call to another one.
package oracle.bali.ewt.graphics;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * Forwards every drawing call to the wrapped Graphics2D. Subclasses override the calls they
 * want to change, for example to add a print-graphics interface.
 */
public class GraphicsProxy extends Graphics2D
{
  public GraphicsProxy(Graphics g)
  {
    m_graphics = (Graphics2D)g;
  }

  /**
   * Returns the wrapped graphics.
   */
  protected Graphics2D getGraphics()
  {
    return m_graphics;
  }

  public Graphics create()
  {
    return new GraphicsProxy(m_graphics.create());
  }

  public void dispose()
  {
    m_graphics.dispose();
  }

  public void translate(int x, int y) { m_graphics.translate(x, y); }
  public Color getColor() { return m_graphics.getColor(); }
  public void setColor(Color c) { m_graphics.setColor(c); }
  public void setPaintMode() { m_graphics.setPaintMode(); }
  public void setXORMode(Color c) { m_graphics.setXORMode(c); }
  public Font getFont() { return m_graphics.getFont(); }
  public void setFont(Font font) { m_graphics.setFont(font); }
  public FontMetrics getFontMetrics(Font f) { return m_graphics.getFontMetrics(f); }
  public Rectangle getClipBounds() { return m_graphics.getClipBounds(); }
  public void clipRect(int x, int y, int w, int h) { m_graphics.clipRect(x, y, w, h); }
  public void setClip(int x, int y, int w, int h) { m_graphics.setClip(x, y, w, h); }
  public Shape getClip() { return m_graphics.getClip(); }
  public void setClip(Shape clip) { m_graphics.setClip(clip); }
  public void copyArea(int x, int y, int w, int h, int dx, int dy) { m_graphics.copyArea(x, y, w, h, dx, dy); }
  public void drawLine(int x1, int y1, int x2, int y2) { m_graphics.drawLine(x1, y1, x2, y2); }
  public void fillRect(int x, int y, int w, int h) { m_graphics.fillRect(x, y, w, h); }
  public void clearRect(int x, int y, int w, int h) { m_graphics.clearRect(x, y, w, h); }
  public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { m_graphics.drawRoundRect(x, y, w, h, aw, ah); }
  public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { m_graphics.fillRoundRect(x, y, w, h, aw, ah); }
  public void drawOval(int x, int y, int w, int h) { m_graphics.drawOval(x, y, w, h); }
  public void fillOval(int x, int y, int w, int h) { m_graphics.fillOval(x, y, w, h); }
  public void drawArc(int x, int y, int w, int h, int s, int a) { m_graphics.drawArc(x, y, w, h, s, a); }
  public void fillArc(int x, int y, int w, int h, int s, int a) { m_graphics.fillArc(x, y, w, h, s, a); }
  public void drawPolyline(int[] xs, int[] ys, int n) { m_graphics.drawPolyline(xs, ys, n); }
  public void drawPolygon(int[] xs, int[] ys, int n) { m_graphics.drawPolygon(xs, ys, n); }
  public void fillPolygon(int[] xs, int[] ys, int n) { m_graphics.fillPolygon(xs, ys, n); }
  public void drawString(String s, int x, int y) { m_graphics.drawString(s, x, y); }
  public void drawString(AttributedCharacterIterator it, int x, int y) { m_graphics.drawString(it, x, y); }
  public boolean drawImage(Image img, int x, int y, ImageObserver o) { return m_graphics.drawImage(img, x, y, o); }
  public boolean drawImage(Image img, int x, int y, int w, int h, ImageObserver o) { return m_graphics.drawImage(img, x, y, w, h, o); }
  public boolean drawImage(Image img, int x, int y, Color bg, ImageObserver o) { return m_graphics.drawImage(img, x, y, bg, o); }
  public boolean drawImage(Image img, int x, int y, int w, int h, Color bg, ImageObserver o) { return m_graphics.drawImage(img, x, y, w, h, bg, o); }
  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver o)
  { return m_graphics.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, o); }
  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bg, ImageObserver o)
  { return m_graphics.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bg, o); }

  public void draw(Shape s) { m_graphics.draw(s); }
  public boolean drawImage(Image img, AffineTransform xform, ImageObserver o) { return m_graphics.drawImage(img, xform, o); }
  public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) { m_graphics.drawImage(img, op, x, y); }
  public void drawRenderedImage(RenderedImage img, AffineTransform xform) { m_graphics.drawRenderedImage(img, xform); }
  public void drawRenderableImage(RenderableImage img, AffineTransform xform) { m_graphics.drawRenderableImage(img, xform); }
  public void drawString(String s, float x, float y) { m_graphics.drawString(s, x, y); }
  public void drawString(AttributedCharacterIterator it, float x, float y) { m_graphics.drawString(it, x, y); }
  public void drawGlyphVector(GlyphVector g, float x, float y) { m_graphics.drawGlyphVector(g, x, y); }
  public void fill(Shape s) { m_graphics.fill(s); }
  public boolean hit(Rectangle rect, Shape s, boolean onStroke) { return m_graphics.hit(rect, s, onStroke); }
  public GraphicsConfiguration getDeviceConfiguration() { return m_graphics.getDeviceConfiguration(); }
  public void setComposite(Composite comp) { m_graphics.setComposite(comp); }
  public void setPaint(Paint paint) { m_graphics.setPaint(paint); }
  public void setStroke(Stroke s) { m_graphics.setStroke(s); }
  public void setRenderingHint(RenderingHints.Key key, Object value) { m_graphics.setRenderingHint(key, value); }
  public Object getRenderingHint(RenderingHints.Key key) { return m_graphics.getRenderingHint(key); }
  public void setRenderingHints(Map hints) { m_graphics.setRenderingHints(hints); }
  public void addRenderingHints(Map hints) { m_graphics.addRenderingHints(hints); }
  public RenderingHints getRenderingHints() { return m_graphics.getRenderingHints(); }
  public void translate(double tx, double ty) { m_graphics.translate(tx, ty); }
  public void rotate(double theta) { m_graphics.rotate(theta); }
  public void rotate(double theta, double x, double y) { m_graphics.rotate(theta, x, y); }
  public void scale(double sx, double sy) { m_graphics.scale(sx, sy); }
  public void shear(double shx, double shy) { m_graphics.shear(shx, shy); }
  public void transform(AffineTransform tx) { m_graphics.transform(tx); }
  public void setTransform(AffineTransform tx) { m_graphics.setTransform(tx); }
  public AffineTransform getTransform() { return m_graphics.getTransform(); }
  public Paint getPaint() { return m_graphics.getPaint(); }
  public Composite getComposite() { return m_graphics.getComposite(); }
  public void setBackground(Color c) { m_graphics.setBackground(c); }
  public Color getBackground() { return m_graphics.getBackground(); }
  public Stroke getStroke() { return m_graphics.getStroke(); }
  public void clip(Shape s) { m_graphics.clip(s); }
  public FontRenderContext getFontRenderContext() { return m_graphics.getFontRenderContext(); }

  private Graphics2D m_graphics;
}
