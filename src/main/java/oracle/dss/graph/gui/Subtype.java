/*
 * Holds a graph subtype's name and description, an image path and a separate non-3D image path.
 */
package oracle.dss.graph.gui;

public class  Subtype
{
	public Subtype(String name, String  description	)
	{	this.name	  = name;
		this.description  = description;
	}

	public Subtype(String name, String  description, String fileName, String non_3D_fileName)
	{	this.name	  = name;
		this.description  = description;
		this.fileName	  = fileName;
		this.non_3D_fileName = non_3D_fileName;
	}

	/**
	 * Field initializers run before either constructor body, so the two-argument constructor
	 * leaves both image paths at this default.
	 */
	public String fileName = "images/BarCl.gif";
	public String non_3D_fileName = "images/BarCl.gif";
	public String name;
	public String description;
}
