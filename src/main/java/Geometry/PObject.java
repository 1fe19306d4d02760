/*
 * Base of the geometry types, holding an index and a drawing color.
 */
package Geometry;

public class PObject{
  private int index;
  protected int color=1;
  
  PObject(int ii)
    {
    index=ii;
    };
 public void SetColor(int col)
	{
	color=col;
	}

}
