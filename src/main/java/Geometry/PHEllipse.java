/*
 * Models the curve traced by moving each point of a rotated ellipse a distance h along its normal,
 * as a closed curve parametrised by angle over [0, 2π]. x_arg_prim0 and y_arg_prim0 give points,
 * and the prim1 and prim2 variants give the first and second derivatives, all built on the tangent
 * norm from length2_norm. ParamIntersectionWithAxisOA finds the parameter where the ray from the
 * center toward a point crosses the curve, and IntersectionWithAxisOA turns it into a point.
 * Circles of radius min or max semi-axis plus h are built lazily.
 */
package Geometry;

// Offset curve of an ellipse at distance h
public class PHEllipse extends PCurve {
	/**
	 * Built once and cached in Internal, with radius equal to the smaller semi-axis plus h.
	 */
	public void InitInternalCircle(){
		if(Internal == null){
			double circle_r;
			circle_r = (radius_a > radius_b)? radius_b : radius_a;
			Internal = new PCircle(center_x, center_y, circle_r + h);
		}
	}

	public boolean IntersectionWithAxisOA(PVector pv, PVector rs){
		double angle = ParamIntersectionWithAxisOA(pv);
		if(angle == -1)
			return false;
		rs.ReInit(x_arg_prim0(angle), y_arg_prim0(angle));
		return true;
	}
	
	// h - h-Offset parameter
	// A, B - parameters of the squared norm formula norm2(angle) = A + B * cos(2*angle)
	private double center_x,center_y;
	private double radius_a,radius_b;
	private double angle_a;
	/**
	 * The A and B vectors are the two semi-axes rotated by angle_a, so an ellipse point is center
	 * + A·cos(angle) + B·sin(angle).
	 */
	private double A_x,A_y;
	private double B_x,B_y;
	private double h, A, B;
	
	PHEllipse(double cx, double cy, double ar, double br, double angle, double h1){
		b_interval = 0; e_interval = 2*Math.PI; closed = true;
		h = h1;
		center_x = cx; center_y = cy; radius_a = ar; radius_b = br;
		// A and B make A + B·cos(2·angle) equal the squared tangent length a²·sin² + b²·cos².
		// Example: a=3, b=1 gives A=5 and B=−4, so the value is 1 at angle 0 and 9 at π/2.
		A = (radius_a*radius_a + radius_b*radius_b)/2;
		B = (radius_b*radius_b - radius_a*radius_a)/2;
		angle_a = angle;
		A_x = Math.cos(angle_a) * radius_a;
		A_y = Math.sin(angle_a) * radius_a;
		B_x = -Math.sin(angle_a) * radius_b;
		B_y = Math.cos(angle_a) * radius_b;
	}
	PHEllipse(PVector center, double ar, double br, double angle, double h1){
		this(center.x, center.y, ar, br, angle, h1);
	}
	PHEllipse(PEllipse e, double h1){
		this(e.center(), e.radius_a(), e.radius_b(), e.angle(), h1);
	}
	private double length2_norm(double angle){
		return (A + B*Math.cos(2*angle));
	}
	private double length_norm(double angle){
		return Math.sqrt(length2_norm(angle));
	}

	/**
	 * Chain rule: d/dθ √(A+B·cos2θ) = −B·sin2θ / √(A+B·cos2θ).
	 */
	private double length_norm_prim1(double angle){
		return (-B*Math.sin(2*angle)/length_norm(angle));
	}

	/**
	 * Second derivative, obtained by differentiating the first one again over the common
	 * denominator d³.
	 */
	private double length_norm_prim2(double angle){
		double d = length_norm(angle);
		return (
				-(
						B*B*Math.sin(2*angle)*Math.sin(2*angle) +
						2*B*Math.cos(2*angle)*d*d
				) / (d*d*d)
		);
	}
	/**
	 * Ellipse point plus h times the unit normal. The normal is the tangent (−A·sinθ + B·cosθ)
	 * turned a quarter turn, divided by its length length_norm.
	 */
	public double x_arg_prim0(double angle){
		return A_x*Math.cos(angle) + B_x*Math.sin(angle) + center_x + (-A_y*Math.sin(angle) + B_y*Math.cos(angle))*h / length_norm(angle);
	}

	/**
	 * Quotient rule on normal/length: (N'·|T| − N·|T|')/|T|², added to the ellipse tangent.
	 */
	public double x_arg_prim1(double angle){
		return -A_x*Math.sin(angle) + B_x*Math.cos(angle) + 
		h*(
				(-A_y*Math.cos(angle) - B_y*Math.sin(angle))*Math.sqrt(length2_norm(angle))
				- (-A_y*Math.sin(angle) + B_y*Math.cos(angle))*length_norm_prim1(angle)
		)/(
				length2_norm(angle)
		);
	}
	public double x_arg_prim2(double angle){
		double l2 = length2_norm(angle);
		double l3 = l2 * Math.sqrt(l2);
		double p1 = length_norm_prim1(angle);
		return -A_x*Math.cos(angle) - B_x*Math.sin(angle) + h*(
				(A_y*Math.sin(angle) - B_y*Math.cos(angle)) / length_norm(angle)
				- (-A_y*Math.sin(angle) + B_y*Math.cos(angle)) * length_norm_prim2(angle) / l2
				- 2*(-A_y*Math.cos(angle) - B_y*Math.sin(angle)) * p1 / l2
				+ 2*(-A_y*Math.sin(angle) + B_y*Math.cos(angle)) * (p1*p1) / l3
		);
	}


	public double y_arg_prim0(double angle){
		return A_y*Math.cos(angle) + B_y*Math.sin(angle) + center_y + (A_x*Math.sin(angle) - B_x*Math.cos(angle))*h / length_norm(angle);
	}
	public double y_arg_prim1(double angle){
		return -A_y*Math.sin(angle) + B_y*Math.cos(angle) + 
		h*(
				(A_x*Math.cos(angle) + B_x*Math.sin(angle))*Math.sqrt(length2_norm(angle))
				- (A_x*Math.sin(angle) - B_x*Math.cos(angle))*length_norm_prim1(angle)
		)/(
				length2_norm(angle)
		);
	}
	public double y_arg_prim2(double angle){
		double l2 = length2_norm(angle);
		double l3 = l2 * Math.sqrt(l2);
		double p1 = length_norm_prim1(angle);
		return -A_y*Math.cos(angle) - B_y*Math.sin(angle) + h*(
				(-A_x*Math.sin(angle) + B_x*Math.cos(angle)) / length_norm(angle)
				- (A_x*Math.sin(angle) - B_x*Math.cos(angle)) * length_norm_prim2(angle) / l2
				- 2*(A_x*Math.cos(angle) + B_x*Math.sin(angle)) * p1 / l2
				+ 2*(A_x*Math.sin(angle) - B_x*Math.cos(angle)) * (p1*p1) / l3
		);
	}
	/**
	 * Returns −1 when O coincides with the center; no real result can take that value, because the
	 * search starts at 0.
	 */
	public double ParamIntersectionWithAxisOA(PVector O){
		double Mx = O.x-center_x, My = O.y-center_y;
		double d = Math.sqrt(Mx*Mx + My*My);
		if(d < ZERO_COMPUTER) return -1;
		// far point on the ray from the center through O
		double r = radius_a+radius_b+h;
		PLine l = new PLine(center_x, center_y, Mx*r/d+center_x, My*r/d+center_y);

		// Coarse scan in windows of π/3 until IntersectionWithSegment reports a crossing inside
		// one. The scan gives up once MAX passes 10, which happens after the window [3π, 10π/3].
		double MIN = 0, step = Math.PI/3;
		double MAX = step;
		
		while (!IntersectionWithSegment(l, MIN, MAX)) {
			MIN += step; MAX += step;
			if (MAX > 10) break;
		}
		
		// bisection of the parameter interval
		double t = (MIN+MAX)/2;
		// Keeps whichever half reports the crossing; starting from a π/3 window, about 40 halvings
		// reach the 1e-12 width.
		do {
			if (IntersectionWithSegment(l, MIN, t)) MAX = t;
			else MIN = t;
			t = (MIN+MAX)/2;
		} while (Math.abs(MAX - MIN) > 1e-12);
		return t;
	}
	/**
	 * Mirrors InitInternalCircle but uses the larger semi-axis plus h, cached in External.
	 */
	public void InitExternalCircle(){
		if(External == null){
			double circle_r;
			circle_r = (radius_a < radius_b)? radius_b : radius_a;
			External = new PCircle(center_x, center_y, circle_r + h);
		}
	}

	}
