/*
 * Replacement of the DXF library's Layer: a layer of the drawing with its colour number, line
 * type and visibility.
 */
package bdxf;

public class Layer
{
	final String name;
	int color = 7;
	LType lineStyle;
	boolean visible = true;

	public Layer(String name)
	{
		this.name = name;
	}

	public void setColor(int color)
	{
		this.color = color;
	}

	public void setLineStyle(LType lineStyle)
	{
		this.lineStyle = lineStyle;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
}
