/*
 * A fixed-length numeric vector sized by its own static dimension, kept apart from CMatrix's. The
 * Newton solver uses it for gradients, residuals and steps, and MultMatrix applies a CMatrix to it.
 */
package Geometry;

public class CVector {
	private static int dimension  = 3;

	private double[] vect = null;

	public void Subtract(CVector b)
	{
		for (int i = 0; i < dimension; i++) {
			this.vect [i] = this.vect [i] - b.Value(i);
		}
	}

	CVector()
	{
		this.vect = new double[dimension];
		for (int i = 0; i < dimension; ++i) 
			this.vect[i] = 0;
	}
	CVector(CVector a)
	{
		this.vect = new double[dimension];
		for (int i = 0; i < dimension; i++) {
			this.vect[i] = a.Value(i);
		}
	}
	public void ReInit(int i, double x)
	{
		this.vect[i] = x;
	}
	public void Add(CVector a)
	{
		for (int i = 0; i < dimension; i++) {
			this.vect[i] += a.Value(i);
		}
	}
	public void Add(int i, double x)
	{
		this.vect[i] += x;
	}
	/**
	 * The products accumulate in a temporary, so each one reads the original entries before this
	 * vector is overwritten.
	 */
	public void MultMatrix(CMatrix  m)
	{
		CVector vect_temp = new CVector();
		for (int i = 0; i < dimension; i++)
			for (int j = 0; j < dimension; j++) 
				vect_temp.Add(i, m.Value(i, j) * this.vect [j] );
		for(int i = 0; i < dimension; i++)
			this.vect[i] = vect_temp.Value(i);
	}
	public void Mult(double mul)
	{
		for (int i = 0; i < dimension; i++)
		{
			this.vect[i] *= mul;
		}
	}
	public double Value(int i)
	{
		return  this.vect[i];
	}
	public void SetZero()
	{
		for (int i = 0; i < dimension; i++)
			this.vect[i] = 0;
	}
	/**
	 * Writes mat times this into vect_new and leaves this unchanged. vect_new must be a different
	 * object, because SetZero would clear the input first.
	 */
	public void MultMatrix(CMatrix  mat, CVector vect_new)
	{
		vect_new.SetZero();
		for (int i = 0; i < dimension; i++)
			for (int j = 0; j < dimension; j++) 
				vect_new.Add(i, mat.Value(i, j) * this.vect [j]);
	}
	public static boolean SetDimention(int dim)
	{
		if(dimension == 3 && dim <= 3)
		{
			dimension = dim;
			return true;
		}
		else
			return false;
	}
}
