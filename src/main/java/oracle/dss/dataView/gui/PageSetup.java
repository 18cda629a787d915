/*
 * Declares get/set pairs for print layout settings: four margins as doubles, a header string and
 * whether to show it, footer date and page-number flags, and header repetition, plus a read-only
 * isTable query.
 */
package oracle.dss.dataView.gui;

public interface PageSetup 
{
	public void setLeftMargin(double m);
	public double getLeftMargin();
	
	public void setRightMargin(double m);
	public double getRightMargin();

	public void setTopMargin(double m);
	public double getTopMargin();

	public void setBottomMargin(double m);
	public double getBottomMargin();

	public void setHeaderString(String s);
	public String getHeaderString();

	public void setShowHeaderString(boolean b);
	public boolean isShowHeaderString();

	public void setShowDateInFooter(boolean b);
	public boolean isShowDateInFooter();

	public void setShowPageNumInFooter(boolean b);
	public boolean isShowPageNumInFooter();

	public void setRepeatHeaders(boolean b);
	public boolean isRepeatHeaders();

	public boolean isTable();
}
