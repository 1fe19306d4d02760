/*
 * Stand-in for the host's unnamed.Tform: a 3-D transformation as a 4x4 matrix (dir) and its
 * inverse (inv), both flat, row by row. A point p becomes [x y z 1]·dir. Each operation is
 * applied after those already held.
 */
package unnamed;

public class Tform
{
	public double[] dir = identity();
	public double[] inv = identity();

	private static double[] identity()
	{
		return new double[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
	}

	/** res = a·b; res may be a or b. */
	public static void matr_matrix(double[] res, double[] a, double[] b)
	{
		double[] r = new double[16];
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				for (int k = 0; k < 4; k++)
					r[i * 4 + j] += a[i * 4 + k] * b[k * 4 + j];
		System.arraycopy(r, 0, res, 0, 16);
	}

	private void append(double[] op, double[] opInv)
	{
		matr_matrix(dir, dir, op);
		matr_matrix(inv, opInv, inv);
	}

	public void shift(double x, double y, double z)
	{
		double[] op = identity(), opInv = identity();
		op[12] = x; op[13] = y; op[14] = z;
		opInv[12] = -x; opInv[13] = -y; opInv[14] = -z;
		append(op, opInv);
	}

	/** Turns by ax about the x axis, then ay about y, then az about z, around the center. */
	public void rotate(double[] center, double ax, double ay, double az)
	{
		shift(-center[0], -center[1], -center[2]);
		double[] angles = { ax, ay, az };
		for (int axis = 0; axis < 3; axis++)
		{
			if (angles[axis] == 0)
				continue;
			int u = (axis + 1) % 3, v = (axis + 2) % 3;
			double c = Math.cos(angles[axis]), s = Math.sin(angles[axis]);
			double[] op = identity(), opInv = identity();
			op[u * 4 + u] = c; op[u * 4 + v] = s; op[v * 4 + u] = -s; op[v * 4 + v] = c;
			opInv[u * 4 + u] = c; opInv[u * 4 + v] = -s; opInv[v * 4 + u] = s; opInv[v * 4 + v] = c;
			append(op, opInv);
		}
		shift(center[0], center[1], center[2]);
	}

	/** Reflection in the plane through three points. */
	public void mirror(double[] p1, double[] p2, double[] p3)
	{
		double[] a = { p2[0] - p1[0], p2[1] - p1[1], p2[2] - p1[2] };
		double[] b = { p3[0] - p1[0], p3[1] - p1[1], p3[2] - p1[2] };
		double[] n = { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
		double len = Math.sqrt(n[0] * n[0] + n[1] * n[1] + n[2] * n[2]);
		double d = 0;
		for (int i = 0; i < 3; i++)
		{
			n[i] /= len;
			d += n[i] * p1[i];
		}
		double[] op = identity();
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
				op[i * 4 + j] -= 2 * n[i] * n[j];
			op[12 + i] = 2 * d * n[i];
		}
		append(op, op.clone());
	}

	/** Transforms the points held as triples in src into dst: by inv when inverse, else by dir. */
	public void tform_Vector(double[] src, double[] dst, boolean inverse)
	{
		double[] m = inverse ? inv : dir;
		for (int p = 0; p + 2 < src.length; p += 3)
		{
			double x = src[p], y = src[p + 1], z = src[p + 2];
			for (int j = 0; j < 3; j++)
				dst[p + j] = x * m[j] + y * m[4 + j] + z * m[8 + j] + m[12 + j];
		}
	}
}
