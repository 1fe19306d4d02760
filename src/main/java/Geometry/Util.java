/*
 * Static geometry and algebra helpers: a quadratic solver that fills DoubleMy holders, and segment
 * intersection tests that solve a 2x2 system for the position along each segment, one overload
 * also returning those positions. ScalProd and Distance mirror the PVector methods.
 */
package Geometry;

public class Util {

public static double ZERO_COMPUTER =1.e-100;
public static double EPSILON=1.e-12;
	//------------------------------------------------------------------------
	public static int equation_quadr (double a, double b, double c, DoubleMy x1, DoubleMy x2)
      {// Solves the equation a*x^2 + 2*b*x + c = 0
	// d is b*b - a*c, the discriminant of the halved-b form, so a=1, b=-3, c=8 gives d=1 and roots
	// 4 and 2.
	double d = b*b - c*a;
	if (d < 0.) return 0;
	// Only reached with d = b*b >= 0; the single root of 2*b*x + c = 0 goes to x1 and x2 is left
	// unchanged.
	if (a == 0.)
	{ 
	    if (b==0.) return 0;
	    x1.ReInit ((-c)/(2.*b));
	    return 1; // linear equation
	}
	if (d==0.) 
	{
	  x1.ReInit( -b/a);
	  x2.ReInit( -b/a); 
	  return 2;
	} // Two identic real roots
	//-----------------------------------------------
	double rp0=Math.sqrt(d);
	x1.ReInit((-b + rp0)/a);
	x2.ReInit((-b - rp0)/a); 
	//-----------------------------------------------
	return 2; // two real different roots
     }


//-------------------------------------------------------------------
public static double ScalProd(PVector pt1,PVector pt2)
	{
	return   (pt1.x*pt2.x+pt1.y*pt2.y);
	}
//--------------------------------------------------------------
public static boolean Intersection(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4)
		{
		double x = x2 - x1;
		double y = y2 - y1;
		// n is the determinant of the system pt1 + m*(pt2 - pt1) = pt3 + k*(pt4 - pt3); parallel
		// or collinear segments give zero and report no crossing.
		double n = x*(y3 - y4) - y*(x3 - x4);
		if (Math.abs(n) < ZERO_COMPUTER) return false;
		double m = (x3 - x1)*(y3 - y4) - (x3 - x4)*(y3 - y1);
		double k = x*(y3 - y1) - (x3 - x1)*y;
		m /= n;
		k /= n;
		// m and k are the positions along each segment, so touching at an end point counts; for
		// (0,0)-(2,0) and (1,-1)-(1,1) both are 0.5.
		if (m<0. || m>1. || k<0. || k>1.) return false;
		return true;
		}
//-----------------------------------------------------------
public static boolean Intersection(PVector pt1, PVector pt2, PVector pt3, PVector pt4)
		{
		double x = pt2.x - pt1.x;
		double y = pt2.y - pt1.y;
		double n = x*(pt3.y - pt4.y) - y*(pt3.x - pt4.x);
		if (Math.abs(n) < ZERO_COMPUTER) return false;
		double m = (pt3.x - pt1.x)*(pt3.y - pt4.y) - (pt3.x - pt4.x)*(pt3.y - pt1.y);
		double k = x*(pt3.y - pt1.y) - (pt3.x - pt1.x)*y;
		m /= n;
		k /= n;
		if (m<0. || m>1. || k<0. || k>1.) return false;
		return true;
		}

//---------------------------------------------------------------------------------------------------
public static boolean Intersection(PVector pt1, PVector pt2, PVector pt3, PVector pt4, PVector pti)
		{
		double m=0.;
		double k=0.;
		double x = pt2.x - pt1.x;
		double y = pt2.y - pt1.y;
		double n = x*(pt3.y - pt4.y) - y*(pt3.x - pt4.x);
		if (Math.abs(n) < ZERO_COMPUTER ) return false;
		m = (pt3.x - pt1.x)*(pt3.y - pt4.y) - (pt3.x - pt4.x)*(pt3.y - pt1.y);
		k = x*(pt3.y - pt1.y) - (pt3.x - pt1.x)*y;
		m /= n;
		k /= n;
		if (m<0. || m>1. || k<0. || k>1.) return false;
		// pti receives the parameters of the intersection point on both segments
		pti.ReInit(m,k);
		return true;
		}
//-------------------------------------------------------------------------
public static double Distance(PVector pt1, PVector pt2)
		  {
		  PVector dif=new PVector();
		  pt2.Subtract(pt1,dif);
		  return dif.Length();
		  }
//-------------------------------------------------------------------------
}
