/*
 * Describes one graph type: its name, image path, 3D support flags and an ordered Vector of
 * Subtype entries that the add and remove methods edit in place.
 */
package oracle.dss.graph.gui;

import java.util.Vector;

public class  Type
{
  public Type( String name, String fileName, Vector subtypes, 
    boolean supportsThreeD, boolean supportsNon3D )
  {
    this.fileName = fileName;
    this.name = name;
    // Keeps the caller's Vector itself, so edits made here show through any other reference to it,
    // and it must not be null before a subtype is added or removed.
    this.subtypes = subtypes;
    this.supports3D = supportsThreeD;
    this.supportsNon3D = supportsNon3D;
  }

  public void addSubtype( Subtype subtype, int index )
  {
    subtypes.insertElementAt( subtype, index );
  }

  public void addSubtype( Subtype subtype )
  {
    subtypes.addElement( subtype );
  }

  public void removeSubtype( int index )
  {
    subtypes.removeElementAt( index );
  }

  public String  name;
  public String  fileName;
  public Vector subtypes;
  public boolean is3D = true;
  public boolean supports3D = false;
  public boolean supportsNon3D = false;
}
