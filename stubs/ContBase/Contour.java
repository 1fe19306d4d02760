/*
 * Replacement of the contour library's Contour: a main path with the paths of its holes and a
 * base point.
 */
package ContBase;

import unnamed.Tform;

public class Contour
{
	private ContPath main;
	private ContPath[] holes;
	private double[] basePoint = new double[3];

	public Contour(ContPath main, ContPath[] holes)
	{
		this.main = main;
		this.holes = holes == null ? new ContPath[0] : holes;
	}

	public Contour(Contour other)
	{
		main = new ContPath(other.main);
		holes = new ContPath[other.holes.length];
		for (int i = 0; i < holes.length; i++)
			holes[i] = new ContPath(other.holes[i]);
		basePoint = other.basePoint.clone();
	}

	public ContPath getMainContour()
	{
		return main;
	}

	public void setMainContour(ContPath main)
	{
		this.main = main;
	}

	public ContPath[] getHoleContours()
	{
		return holes;
	}

	public double[] getMainContourShape()
	{
		return main.getShape();
	}

	/** The points of each hole path; null when there are no holes. */
	public double[][] getHoleContoursShape()
	{
		if (holes.length == 0)
			return null;
		double[][] shapes = new double[holes.length][];
		for (int i = 0; i < holes.length; i++)
			shapes[i] = holes[i].getShape();
		return shapes;
	}

	/** The points of the main path, then of each hole. */
	public double[][] getAllShapes()
	{
		double[][] shapes = new double[holes.length + 1][];
		shapes[0] = getMainContourShape();
		for (int i = 0; i < holes.length; i++)
			shapes[i + 1] = holes[i].getShape();
		return shapes;
	}

	/** The box around the main path. */
	public void getContourBound(double[] low, double[] high)
	{
		double[] shape = getMainContourShape();
		for (int j = 0; j < 3; j++)
		{
			low[j] = Double.MAX_VALUE;
			high[j] = -Double.MAX_VALUE;
		}
		for (int i = 0; i < shape.length; i++)
		{
			low[i % 3] = Math.min(low[i % 3], shape[i]);
			high[i % 3] = Math.max(high[i % 3], shape[i]);
		}
	}

	public double[] getBasePoint()
	{
		return basePoint;
	}

	public void setBasePoint(double[] point)
	{
		basePoint = point.clone();
	}

	public void transform(Tform tf)
	{
		main.transform(tf);
		for (ContPath hole : holes)
			hole.transform(tf);
	}
}
