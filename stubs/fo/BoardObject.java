/*
 * Stand-in for the host's fo.BoardObject: a board of the furniture model with its sizes, layer
 * materials, cut-outs and placement. basePoints holds four points: the origin and the ends of
 * its sides A (x), B (y) and thickness T (z), in world coordinates as the model holds them.
 */
package fo;

import ContBase.ContPath;
import ContBase.Contour;

import unnamed.Tform;

public abstract class BoardObject extends FurnitureObject
{
	public double[] basePoints;
	/** True when the face looks along the board's z axis. */
	public boolean botNorm = true;
	public Material materialCore, materialFace, materialBack;
	public BoardHole[] m_holes;
	private double sizeA, sizeB, thickness, textureAngle = Double.NaN;

	/** A board at the origin along the world axes. */
	protected BoardObject(double sizeA, double sizeB, double thickness)
	{
		this.sizeA = sizeA;
		this.sizeB = sizeB;
		this.thickness = thickness;
		basePoints = new double[] { 0, 0, 0, sizeA, 0, 0, 0, sizeB, 0, 0, 0, thickness };
	}

	protected BoardObject(BoardObject other)
	{
		super(other);
		basePoints = other.basePoints.clone();
		botNorm = other.botNorm;
		materialCore = Material.copy(other.materialCore);
		materialFace = Material.copy(other.materialFace);
		materialBack = Material.copy(other.materialBack);
		if (other.m_holes != null)
		{
			m_holes = new BoardHole[other.m_holes.length];
			for (int i = 0; i < m_holes.length; i++)
				m_holes[i] = new BoardHole(other.m_holes[i]);
		}
		sizeA = other.sizeA;
		sizeB = other.sizeB;
		thickness = other.thickness;
		textureAngle = other.textureAngle;
	}

	public double getSizeA() { return sizeA; }
	public void setSizeA(double size) { sizeA = size; }
	public double getSizeB() { return sizeB; }
	public void setSizeB(double size) { sizeB = size; }
	public double getThickness() { return thickness; }
	public void setThickness(double t) { thickness = t; }
	/** Angle of the texture to side A; NaN when the board has none. */
	public double getTextureAngle() { return textureAngle; }
	public void setTextureAngle(double angle) { textureAngle = angle; }
	public Material getFaceMaterial() { return materialFace; }
	public Material getBackMaterial() { return materialBack; }

	/** The outline of the board in its own coordinates, without cut-outs. */
	protected abstract ContPath getMainPath();

	/** The outline with the cut-outs as holes, in the board's own coordinates. */
	public Contour getBoardContour()
	{
		ContPath[] holes = new ContPath[m_holes == null ? 0 : m_holes.length];
		for (int i = 0; i < holes.length; i++)
			holes[i] = new ContPath(m_holes[i].getHoleContour());
		return new Contour(getMainPath(), holes);
	}

	/** From board to world coordinates, by the base points. */
	public Tform getTform()
	{
		Tform tf = new Tform();
		for (int axis = 0; axis < 3; axis++)
		{
			double[] v = new double[3];
			double len = 0;
			for (int j = 0; j < 3; j++)
			{
				v[j] = basePoints[3 + axis * 3 + j] - basePoints[j];
				len += v[j] * v[j];
			}
			for (int j = 0; j < 3; j++)
			{
				tf.dir[axis * 4 + j] = v[j] / Math.sqrt(len);
				tf.inv[j * 4 + axis] = v[j] / Math.sqrt(len);
			}
		}
		for (int j = 0; j < 3; j++)
		{
			tf.dir[12 + j] = basePoints[j];
			for (int i = 0; i < 3; i++)
				tf.inv[12 + j] -= basePoints[i] * tf.inv[i * 4 + j];
		}
		return tf;
	}

	public void getBound(double[] low, double[] high)
	{
		for (int j = 0; j < 3; j++)
		{
			low[j] = high[j] = basePoints[j];
			for (int axis = 1; axis < 4; axis++)
			{
				double d = basePoints[axis * 3 + j] - basePoints[j];
				if (d < 0)
					low[j] += d;
				else
					high[j] += d;
			}
		}
	}

	/** The board without its edge bands, and in shift where it starts; null where it cannot be made. */
	public BoardObject getNoEdgeBoard(double[] shift)
	{
		return null;
	}

	/** Same kind, name, code, sizes, materials and cut-outs. */
	public boolean equals(Object obj)
	{
		if (obj == null || obj.getClass() != getClass())
			return false;
		BoardObject b = (BoardObject) obj;
		if (!getName().equals(b.getName()) || !getCode().equals(b.getCode()) || botNorm != b.botNorm
			|| !java.util.Arrays.equals(getBoardContour().getAllShapes(), b.getBoardContour().getAllShapes(), (p, q) -> sameShape(p, q) ? 0 : 1)
			|| !FurUtil.isEquals(thickness, b.thickness, tolerance)
			|| Double.compare(textureAngle, b.textureAngle) != 0 && !FurUtil.isEquals(textureAngle, b.textureAngle, tolerance))
			return false;
		return Material.same(materialCore, b.materialCore) && Material.same(materialFace, b.materialFace)
			&& Material.same(materialBack, b.materialBack);
	}

	private static boolean sameShape(double[] p, double[] q)
	{
		if (p.length != q.length)
			return false;
		for (int i = 0; i < p.length; i++)
			if (!FurUtil.isEquals(p[i], q[i], tolerance))
				return false;
		return true;
	}

	public int hashCode()
	{
		return getName().hashCode();
	}
}
