/*
 * Searches for circles tangent to three given circles by running Newton's method on (x, y, r).
 * TCircleSmall solves distance² = (Ri + r)² for each circle, and TCircleLarge solves distance² =
 * (Ri − r)². Each search builds a 3×3 Jacobian from its gradient helper, inverts it with CMatrix
 * and steps by the inverse times the negated residuals. Both start from the InitSmallCenter guess
 * with their own radius guess. TCircle(PCircle[]) runs the large search and then the small one.
 */
package Geometry;

public class CTang3C
{
	private double  EPSILON = 1e-8;
	// circle data
	private double X1, Y1, R1;
	private double X2, Y2, R2;
	private double X3, Y3, R3;
	/**
	 * Results fill the array from index 0. If the large search fails, the small result goes into
	 * child[0]; if it succeeds, child needs room for two. The return value is the number found,
	 * from 0 to 2.
	 */
	public int TCircle(PCircle[] child)
	{
		int i = 0;
		if( TCircleLarge( child[i] ) )
			i++;
		if( TCircleSmall( child[i] ) )
			i++;
	
		return i;
	}
	/**
	 * Signed gap from the point to the edge of circle i: positive outside it, negative inside.
	 */
	private double radiusFunct(double xi, double yi, double ri, double x, double y)
	{
		return Math.sqrt( (xi-x)*(xi-x) + (yi-y)*(yi-y) ) - ri;
	}
	public boolean TCircleLarge(PCircle newCircle)
	{
		double a[]  = new  double [2];

		a[0] = 0; a[1] = 100;
		InitSmallCenter(a);
		double x = a[0], y = a[1];
		double r = InitLargeRadius(x, y);

		CMatrix dJ = new CMatrix();
		CMatrix dJ_inv = new CMatrix();
		CVector G = new CVector();
		CVector dx = new CVector();
		CVector b_ = new CVector();
		int count = 0;    

		do
		{
			// dx starts at zero, so the first pass evaluates the initial guess unchanged.
			x += dx.Value(0);
			y += dx.Value(1);
			r += dx.Value(2);

			// Each row holds the partial derivatives of one equation in x, y and r. In the large
			// case, the r derivative of −(ri−r)² is 2(ri−r).
			gradFunctLarge(G, X1, Y1, R1,  x, y, r);
			dJ.ReInit(0, 0,  G.Value(0) );
			dJ.ReInit(0, 1,  G.Value(1) );
			dJ.ReInit(0, 2,  G.Value(2) );
			gradFunctLarge(G, X2, Y2, R2,  x, y, r);
			dJ.ReInit(1, 0,  G.Value(0) );
			dJ.ReInit(1, 1,  G.Value(1) );
			dJ.ReInit(1, 2,  G.Value(2) );
			gradFunctLarge(G, X3, Y3, R3,  x, y, r);
			dJ.ReInit(2, 0,  G.Value(0) );
			dJ.ReInit(2, 1,  G.Value(1) );
			dJ.ReInit(2, 2,  G.Value(2) );

			b_.ReInit(0, -FunctLarge(X1, Y1, R1, x, y, r));    // -J
			b_.ReInit(1, -FunctLarge(X2, Y2, R2, x, y, r));
			b_.ReInit(2, -FunctLarge(X3, Y3, R3, x, y, r));

			// The search has converged once the summed absolute residuals drop below EPSILON.
			if( Math.abs(b_.Value(0))
					+ Math.abs(b_.Value(1)) 
					+ Math.abs(b_.Value(2)) < EPSILON)
			{
				//sukces
				break;
			}

			// The search ends with no result if the Jacobian is near singular, or if InvertMat
			// rejects a pivot and returns 0.
			if( Math.abs( dJ.InvertMat(dJ_inv) ) < EPSILON ) //J_prim to popr.dJ(tablica dwuwymiarowa).
				return false;

			// Sets dx to J⁻¹·(−F), the Newton step that is added at the top of the next pass.
			b_.MultMatrix(dJ_inv, dx);

			// The search allows at most 100 Newton steps, and newCircle is written only on
			// success.
			if(++count >= 100)
				return false;

		}while(true);

		if(count < 100)
		{
			newCircle.ReInit(x, y, r);
			return true;
		}

		return false;
	}
	
	CTang3C(  PCircle c1,  PCircle c2,  PCircle c3)
	{
		this.X1=(c1.center_x());
		this.Y1=(c1.center_y());
		this.R1=(c1.radius());
		
		this.X2=(c2.center_x());
		this.Y2=(c2.center_y());
		this.R2=(c2.radius());
		
		this.X3=(c3.center_x());
		this.Y3=(c3.center_y());
		this.R3=(c3.radius());
	} 
  private void gradFunctSmall( CVector G, double xi, double yi, double ri, double x, double y, double r )
  {
      G.ReInit( 0,  2*(x-xi) );
      G.ReInit( 1,  2*(y-yi) );
      G.ReInit( 2, -2*(ri+r) );
  }
	/**
	 * Builds the start center from two perpendicular lines. For the pair of circles 1–2, it
	 * offsets the first center by R1 and the second by −R2 along the vector Tangent gives, takes
	 * the midpoint of those points and draws the perpendicular through it. It does the same for
	 * circles 1–3 with −R3. The intersection of the two perpendiculars is written into x.
	 */
	private void InitSmallCenter(double []x)
	{
		PLine line2p_1_2 = new PLine(X1, Y1, X2, Y2),
				line2p_1_3 = new PLine(X1, Y1, X3, Y3);

		PLine bisector = new PLine(X1, Y1, X2, Y2);
		PVector cross = new PVector();

		line2p_1_2.Tangent(cross);
		cross.MultL(R1);
		cross.Add(line2p_1_2.start());
		PVector points_1_2_1 = new PVector(cross.x, cross.y);

		line2p_1_2.Tangent(cross);
		cross.MultL(- R2);
		cross.Add(line2p_1_2.end());
		PVector points_1_2_2 = new PVector(cross.x, cross.y);

		PVector middle_point = new PVector( (points_1_2_1.x + points_1_2_2.x)/2, (points_1_2_1.y + points_1_2_2.y)/2);
		line2p_1_2.Perpendicular(middle_point, bisector);
		// line2p_1_2 takes over the first perpendicular so that bisector can receive the second
		// one.
		line2p_1_2.ReInit(bisector.start(), bisector.end());

		line2p_1_3.Tangent(cross);
		cross.MultL(R1);
		cross.Add(line2p_1_3.start());
		points_1_2_1.ReInit(cross.x, cross.y);

		line2p_1_3.Tangent(cross);
		cross.MultL(- R3);
		cross.Add(line2p_1_3.end());
		points_1_2_2.ReInit( cross.x, cross.y);

		middle_point.ReInit( (points_1_2_1.x + points_1_2_2.x)/2, (points_1_2_1.y + points_1_2_2.y)/2);

		line2p_1_3.Perpendicular(middle_point, bisector);

		line2p_1_2.Intersection(bisector, cross);
		x[0] = cross.x;
		x[1] = cross.y;
	}
	
	private void InitLargeCenter( double []x )
	{
	}
  private void gradFunctLarge( CVector G, double xi, double yi, double ri, double x, double y, double r )
  {
      G.ReInit( 0, 2.0 *(x-xi) );
      G.ReInit( 1, 2.0 *(y-yi) );
      G.ReInit( 2, 2.0 *(ri-r) );
  }
	private double FunctSmall(double xi, double yi, double ri, double x, double y, double r)
  {
  	return (xi-x)*(xi-x) + (yi-y)*(yi-y) - (ri+r)*(ri+r);
 	}

	public boolean TCircleSmall( PCircle new_Circ ) 
	{
	  double []a = new double [2];
		
	  // These preset values are replaced, since InitSmallCenter writes both entries.
	  a[0] = 0; a[1] = 100;
		InitSmallCenter( a ); 
		double x = a[0], y = a[1];	
		double r  = InitSmallRadius(x, y);

		CMatrix dJ = new CMatrix();
		CMatrix  dJ_inv = new CMatrix();
		CVector G = new CVector();
		CVector dx = new CVector();
		CVector b_ = new CVector();
		int count = 0;

		do
		{

		    x += dx.Value(0);
		    y += dx.Value(1);
		    r += dx.Value(2);

		    gradFunctSmall(G, X1, Y1, R1,  x, y, r);
		    dJ.ReInit(0, 0,  G.Value(0) );
		    dJ.ReInit(0, 1,  G.Value(1) );
		    dJ.ReInit(0, 2,  G.Value(2) );
		    gradFunctSmall(G, X2, Y2, R2,  x, y, r);
		    dJ.ReInit(1, 0,  G.Value(0) );
		    dJ.ReInit(1, 1,  G.Value(1) );
		    dJ.ReInit(1, 2,  G.Value(2) );
		    gradFunctSmall(G, X3, Y3, R3,  x, y, r);
		    dJ.ReInit(2, 0,  G.Value(0) );
		    dJ.ReInit(2, 1,  G.Value(1) );
		    dJ.ReInit(2, 2,  G.Value(2) );

		    b_.ReInit(0, -FunctSmall(X1, Y1, R1, x, y, r));
		    b_.ReInit(1, -FunctSmall(X2, Y2, R2, x, y, r));
		    b_.ReInit(2, -FunctSmall(X3, Y3, R3, x, y, r));

		    if( Math.abs(b_.Value(0))
		    		+ Math.abs(b_.Value(1)) 
		    		+ Math.abs(b_.Value(2)) < EPSILON)
		    {
		        //sukces
		        break;
		    }

		    if( Math.abs( dJ.InvertMat( dJ_inv) ) < EPSILON ) //J_prim to popr.dJ(tablica dwuwymiarowa).
		        return false;

		    b_.MultMatrix( dJ_inv, dx );

		    if( ++count >= 100)
		        return false;

		}while(true);

		if (count < 100) 
		{
			new_Circ.ReInit(x, y, r);
			return true;		    
		}

		return false;
	 }

	/**
	 * The start radius is the smallest absolute edge gap to the three circles.
	 */
	private double InitSmallRadius(double x, double y)
	{
	    double r_min = Math.abs(radiusFunct(X1, Y1, R1, x, y ));

	    double r_test = Math.abs(radiusFunct(X2, Y2, R2, x, y ));
	    
	    r_min = r_min<r_test ? r_min : r_test;

	    double r_test2 = Math.abs(radiusFunct(X3, Y3, R3, x, y ));

	    r_min = r_min<r_test2 ? r_min : r_test2;

	    return r_min;
	}

	/**
	 * For a point outside circle i, 2Ri + gap equals distance + Ri, the radius that just encloses
	 * that circle. For example, distance 5 and Ri=1 give 6. The largest of the three candidates is
	 * used.
	 */
	private double InitLargeRadius(double x, double y)
	{

	    double r_max = 2*R1 + Math.abs(radiusFunct(X1, Y1, R1, x, y ));

	    double r_test = 2*R2 + Math.abs(radiusFunct(X2, Y2, R2, x, y ));

	    r_max = r_max>r_test ? r_max : r_test;

	    double r_test2 = 2*R3 + Math.abs(radiusFunct(X3, Y3, R3, x, y ));
	    
	    r_max = r_max>r_test2 ? r_max : r_test2;

	    return r_max;
	}

	private double FunctLarge(double xi, double yi, double ri, double x, double y, double r)
	{
	    //norma
	    return (xi-x)*(xi-x) + (yi-y)*(yi-y) - (ri-r)*(ri-r);
	}
	
	public boolean TCircle(PCircle new_Circ)
	{
		return TCircleLarge(new_Circ) || TCircleSmall(new_Circ);
	}
}
