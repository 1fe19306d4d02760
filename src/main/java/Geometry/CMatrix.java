/*
 * A square matrix whose size comes from a static dimension shared by every instance, with a
 * Gauss-Jordan inverse that uses partial pivoting. InvertMat copies this matrix into a work
 * matrix. It then applies every row swap, scaling and subtraction both to that copy and to an
 * identity matrix. When the copy becomes the identity, the second matrix holds the inverse.
 */
package Geometry;

public class CMatrix {
	private static int dimension = 3;
	
	private double [][]mat = null;
	
	/**
	 * Returns the row at or below index with the largest magnitude in column index. Ties keep the
	 * earlier row, and an all-zero column returns index.
	 */
	private int MaxElement(int index)
	{
		int row_max = index;
		double max = 0, max2 = 0;
		for (int i = index; i < dimension; i++) {
			max2 = Math.abs(mat [i][index]);
			if(max < max2) {
				max = max2;
				row_max = i;
			}
		}
		return row_max;
	}
	
	/**
	 * Return det and write mat^-1 to table. 0 if m is a singular matrix
	 * @param mat_table
	 */
	public double InvertMat(CMatrix mat_table)
	{
		CMatrix m = new CMatrix();
		CMatrix m_inv_ = new CMatrix();
		
		double det = 1;
		
		for (int i = 0; i < dimension; ++i)
			for (int j = 0; j < dimension; ++j) 
				m.ReInit(i, j, mat[i][j]);
		
		for (int i = 0; i < dimension; ++i)
			for (int j = 0; j < dimension; ++j)
				m_inv_.ReInit(i, j, 0);
		
		for (int i = 0; i < dimension; ++i)
			m_inv_.ReInit(i, i, 1);
		
		// The determinant is the product of the pivots, negated for each swap. For example,
		// diag(2,3,4) gives 24 and the inverse diag(0.5, 1/3, 0.25).
		for (int i = 0; i < dimension; i++) {
			int max_index = m.MaxElement(i);
			if(m.SwapRow(i, max_index))
				det *= -1;
			m_inv_.SwapRow(i, max_index);
			double div = m.Value(i, i);
			// A pivot below 0.0001 in magnitude makes the method return 0 early, and mat_table is
			// left unwritten.
			if(!m.DivideRow(i, div))
				return 0;
			m_inv_.DivideRow(i, div);

			det *= div;
			
			for (int j = 1 + i; j < dimension; ++j) {
				double mul = m.Value(j, i);
				m.SubtractRow(j, i, mul);
				m_inv_.SubtractRow(j, i, mul);
			}
		}

		// Back substitution clears the entries above each unit pivot, working from the last column
		// up.
		for (int i = dimension - 1; i >= 0; --i) {
			for (int j = i - 1; j >= 0; --j) {
				double mul = m.Value(j, i);
				m.SubtractRow(j, i, mul);
				m_inv_.SubtractRow(j, i, mul);
			}
		}
		
		for (int i = 0; i < dimension; ++i)
			for (int j = 0; j < dimension; ++j)
				mat_table.ReInit(i, j, m_inv_.Value(i, j));
		
		return det;
	}
    private void SubtractRow(int index_to_subtract, int index_subtracted, double mul)
	{
		for (int i = 0; i < dimension; i++) {
			mat [index_to_subtract][i] -= mat [index_subtracted][i] * mul;
		}
	}

	CMatrix()
	{
		this.mat = new double [dimension][dimension];
		for (int i = 0; i < dimension; ++i)
			for (int j = 0; j < dimension; ++j) 
				this.mat[i][j] = 0;
	}
	public void ReInit (int i, int j, double value)
	{
		mat [i][j] = value;
	}
	private boolean DivideRow(int index, double divider)
	{
		if(Math.abs(divider) < 0.0001)
			return false;
		for (int i = 0; i < dimension; i++) {
			mat [index][i] /= divider;
		}
		return true;
	}
	private boolean SwapRow(int index, int index_max)
	{
		if(index == index_max)
			return false;
		double temp;
		for (int i = 0; i < dimension; i++) {
			temp = mat [index_max][i];
			mat [index_max][i] = mat [index][i];
			mat [index][i] = temp;
		}
		return true;
	}
	public double Value(int i, int j)
	{
		return  mat[i][j];
	}
	/**
	 * Return set dimension status(bool).
	 * @note Dimension can be set only once.
	 * @param dim
	 * @return
	 */
	public static boolean SetDimention(int dim) {
		// This only succeeds while dimension is still 3, and passing 3 keeps that value so the
		// call can succeed again. The change also applies to existing matrices, whose arrays stay
		// 3 by 3.
		if(dimension == 3 && dim <= 3)
		{
			dimension = dim;
			return true;
		}
		else
			return false;
	}
}
