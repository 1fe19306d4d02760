/*
 * Models a rotated ellipse in two linked forms: a parametric point (centre + cos t times one
 * semi-axis vector + sin t times the other) and an implicit quadratic Funct that is negative
 * inside, zero on the curve and positive outside. Every constructor derives the axis vectors and
 * the quadratic coefficients once, and no later method changes those fields. Line intersection and
 * tangents are found algebraically. Ellipse–ellipse intersection and the foot of a perpendicular
 * use Newton iterations on Funct and its gradients, while intersection with a general curve
 * samples that curve and refines each sign change by bisection. Results are written into PVector
 * objects supplied by the caller.
 */
package Geometry;

import unnamed.bCAD;

public class PEllipse extends PObject
{
  // Curve coefficients

  private PVector	center = null;
  private double 	radius_a;
  private double 	radius_b;
  private double    angle;    // rotation angle of axis A

  /**
   * Unit vectors of the two axes; axis_B is axis_A turned 90 degrees counter-clockwise, so the
   * pair forms a right-handed orthonormal frame.
   */
  private PVector	axis_A = null;
  private PVector	axis_B = null;

  /**
   * Semi-axis vectors: (A_x, A_y) is axis_A scaled by radius_a and (B_x, B_y) is axis_B scaled by
   * radius_b, which is all the parametric methods need besides the centre.
   */
  private double	A_x;
  private double	A_y;
  private double	B_x;
  private double	B_y;
  
  // The curve underlines function form:
  //	  A00*x^2 + (A01+A10)* x*y + A11*y^2 + B0*x + B1*y + C = 0 
  
  private double 		A[][] = new double[2][2];
  /**
   * B is -2 times matrix A applied to the centre, and C is centre·A·centre - 1, which expands (p -
   * center)·A·(p - center) - 1 into the polynomial form. Example: centre (0,0), radius_a 2,
   * radius_b 1, angle 0 give A00 0.25, A11 1, zero off-diagonals, B zero and C -1, so Funct(2,0)
   * is 0.
   */
  private PVector 		B = null;
  private double  		C;		
		
  /**
   * radius_a and radius_b must be non-zero because every coefficient divides by their squares;
   * angle goes straight to Math.cos and Math.sin, so it is in radians.
   */
  PEllipse(double center_x, double center_y,
           double radius_a, double radius_b, double angle)
  {
    super(3);
    
    this.center = new PVector(center_x,center_y);
	this.radius_a  = radius_a;
	this.radius_b  = radius_b;
    this.angle  = angle;
    
    // Axis vectors init
 
    this.axis_A = new PVector(Math.cos(this.angle),Math.sin(this.angle));
    this.axis_B = new PVector(-axis_A.y,axis_A.x);
    
    // X - Y coords systems
    
    this.A_x = this.axis_A.x*this.radius_a;
    this.A_y = this.axis_A.y*this.radius_a;
    this.B_x = this.axis_B.x*this.radius_b;
    this.B_y = this.axis_B.y*this.radius_b;
	    
    // Coefficients of function
	
	this.A[0][0] = axis_A.x*axis_A.x/(radius_a*radius_a) + axis_B.x*axis_B.x/(radius_b*radius_b);		
	// Both off-diagonal entries get the same value, so A stays symmetric and the cross term
	// (A01+A10)·x·y in Funct is twice either entry.
	this.A[0][1] = axis_A.x*axis_A.y/(radius_a*radius_a) + axis_B.x*axis_B.y/(radius_b*radius_b);
	this.A[1][0] = axis_A.x*axis_A.y/(radius_a*radius_a) + axis_B.x*axis_B.y/(radius_b*radius_b);
	this.A[1][1] = axis_A.y*axis_A.y/(radius_a*radius_a) + axis_B.y*axis_B.y/(radius_b*radius_b);
	
	this.B  = new PVector(-2.0*(center.x*A[0][0] + center.y*A[1][0]),-2.0*(center.x*A[0][1] + center.y*A[1][1]));
	
	this.C  = A[0][0]*(center.x*center.x)+2.0*A[1][0]*(center.y*center.x) + A[1][1]*(center.y*center.y) -1.0;	    
  }
      
  /**
   * Same derivation as the numeric constructor, but the centre and the three lengths are requested
   * through bCAD, using the given prompt for the centre; each length is taken from a[0] after its
   * call.
   */
  PEllipse(long handle,String prompt)
  {
	super(3);
	  
	double a[] = new double[3];
	    
    // Get arguments from C++ Application
    bCAD.getCoord(handle, prompt, a, 0);
    this.center = new PVector(a[0],a[1]);    
    
    bCAD.getLength(handle,"Ellipse radius_a: ?",a,1);
    this.radius_a = a[0];
    
    bCAD.getLength(handle,"Ellipse radius_b: ?",a,1);
    this.radius_b = a[0];    

    bCAD.getLength(handle,"Ellipse angle_a: ?",a,1);
    this.angle = a[0];
        
    // Axis vectors init
    
    this.axis_A = new PVector(Math.cos(this.angle),Math.sin(this.angle));
    this.axis_B = new PVector(-axis_A.y,axis_A.x);
    
    // X - Y coords systems
    
    this.A_x = this.axis_A.x*this.radius_a;
    this.A_y = this.axis_A.y*this.radius_a;
    this.B_x = this.axis_B.x*this.radius_b;
    this.B_y = this.axis_B.y*this.radius_b;
    
    // Coefficients of function
	
	this.A[0][0] = axis_A.x*axis_A.x/(radius_a*radius_a) + axis_B.x*axis_B.x/(radius_b*radius_b);		
	this.A[0][1] = axis_A.x*axis_A.y/(radius_a*radius_a) + axis_B.x*axis_B.y/(radius_b*radius_b);
	this.A[1][0] = axis_A.x*axis_A.y/(radius_a*radius_a) + axis_B.x*axis_B.y/(radius_b*radius_b);
	this.A[1][1] = axis_A.y*axis_A.y/(radius_a*radius_a) + axis_B.y*axis_B.y/(radius_b*radius_b);
	
	this.B  = new PVector(-2.0*(center.x*A[0][0] + center.y*A[1][0]),-2.0*(center.x*A[0][1] + center.y*A[1][1]));
	
	this.C  = A[0][0]*(center.x*center.x)+2.0*A[1][0]*(center.y*center.x) + A[1][1]*(center.y*center.y) -1.0;
	    
  }    

  /**
   * Identical to the prompting constructor except that the centre prompt is fixed.
   */
  PEllipse(long handle)
  {
	super(3);
	  
	double a[] = new double[3];
	    
    // Get arguments from C++ Application
    bCAD.getCoord(handle, "Ellipse center: ?", a, 0);
    this.center = new PVector(a[0],a[1]);    
    
    bCAD.getLength(handle,"Ellipse radius_a: ?",a,1);
    this.radius_a = a[0];
    
    bCAD.getLength(handle,"Ellipse radius_b: ?",a,1);
    this.radius_b = a[0];    

    bCAD.getLength(handle,"Ellipse angle_a: ?",a,1);
    this.angle = a[0];
        
    // Axis vectors init
    
    this.axis_A = new PVector(Math.cos(this.angle),Math.sin(this.angle));
    this.axis_B = new PVector(-axis_A.y,axis_A.x);
    
    // X - Y coords systems
    
    this.A_x = this.axis_A.x*this.radius_a;
    this.A_y = this.axis_A.y*this.radius_a;
    this.B_x = this.axis_B.x*this.radius_b;
    this.B_y = this.axis_B.y*this.radius_b;
    
    // Coefficients of function
	
	this.A[0][0] = axis_A.x*axis_A.x/(radius_a*radius_a) + axis_B.x*axis_B.x/(radius_b*radius_b);		
	this.A[0][1] = axis_A.x*axis_A.y/(radius_a*radius_a) + axis_B.x*axis_B.y/(radius_b*radius_b);
	this.A[1][0] = axis_A.x*axis_A.y/(radius_a*radius_a) + axis_B.x*axis_B.y/(radius_b*radius_b);
	this.A[1][1] = axis_A.y*axis_A.y/(radius_a*radius_a) + axis_B.y*axis_B.y/(radius_b*radius_b);
	
	this.B  = new PVector(-2.0*(center.x*A[0][0] + center.y*A[1][0]),-2.0*(center.x*A[0][1] + center.y*A[1][1]));
	
	this.C  = A[0][0]*(center.x*center.x)+2.0*A[1][0]*(center.y*center.x) + A[1][1]*(center.y*center.y) -1.0;	    
  }    
	  
  PEllipse(PVector center, double radius_a,  double radius_b, double angle)
  {
    this(center.x,center.y,radius_a,radius_b,angle);  
  }
  /**
   * A circle becomes an ellipse with equal radii and angle 0, so its axes are the coordinate axes.
   */
  PEllipse(PCircle circle)
  {
    this(circle.center(),circle.radius(),circle.radius(),0.0);
  }
	    
  // The curve underlines function form:
  //	  A00*x^2 + (A01+A10)* x*y + A11*y^2 + B0*x + B1*y + C 
  	
  double Funct(double x, double y)
  {
	  // The sign of the result tells inside, on or outside the curve; the curve intersection
	  // search depends on that sign changing across the curve.
	  return (A[0][0]*x*x+(A[0][1]+A[1][0])*x*y+A[1][1]*y*y+B.x*x+B.y*y+C);
  }
	
  // Parametric point of the ellipse and its derivatives by t
  
  double  x_prim0(double t) 	{ return (A_x*Math.cos(t)+B_x*Math.sin(t)+center.x); }   
  double  y_prim0(double t) 	{ return (A_y*Math.cos(t)+B_y*Math.sin(t)+center.y); }   

  /**
   * First derivatives give the tangent vector; because the axes are orthonormal, its squared
   * length is radius_a²·sin²t + radius_b²·cos²t, which is never zero while both radii are
   * non-zero.
   */
  double  x_prim1(double t) 	{ return (-A_x*Math.sin(t)+B_x*Math.cos(t)); }
  double  y_prim1(double t) 	{ return (-A_y*Math.sin(t)+B_y*Math.cos(t)); }

  /**
   * The second derivative is the point relative to the centre, negated, so it has no centre term.
   */
  double  x_prim2(double t) 	{ return (- (A_x*Math.cos(t) + B_x*Math.sin(t)) ); }
  double  y_prim2(double t) 	{ return (- (A_y*Math.cos(t) + B_y*Math.sin(t)) ); }

  // Point at distance dist along the normal of the ellipse at parameter t

  void pntXY_HCurve(PVector res, double dist, double t)
  {
      double cos = Math.cos(t);
      double sin = Math.sin(t);

      // Curve point and tangent at t, computed as in x_prim0 and x_prim1.
      double px = A_x*cos + B_x*sin + center.x;
      double py = A_y*cos + B_y*sin + center.y;

      double tx = -A_x*sin + B_x*cos;
      double ty = -A_y*sin + B_y*cos;

      // The normal is the tangent turned 90 degrees clockwise, (ty, -tx), which points outward for
      // this counter-clockwise parametrisation with positive radii. Example: angle 0, radius_a 2,
      // radius_b 1, t 0 give point (2,0), tangent (0,1) and normal (1,0), so dist 0.5 yields
      // (2.5,0).
      double ny = -tx;
      double len = Math.sqrt(ty*ty + ny*ny);

      res.x = px + ty/len*dist;
      res.y = py + ny/len*dist;
  }

  // Derivative by t of the point at distance dist along the normal

  void DpntXY_HCurve(PVector res, double dist, double t)
  {
      double sin = Math.sin(t);
      double cos = Math.cos(t);

      // The derivative of the offset point is the tangent plus dist times the derivative of the
      // unit normal, so the tangent and its own derivative are both needed.
      double tx = -A_x*sin + B_x*cos;
      double ty = -A_y*sin + B_y*cos;
      double dtx = -A_x*cos - B_x*sin;
      double dty = -A_y*cos - B_y*sin;

      double nx = ty;
      double ny = -tx;
      double dnx = dty;
      double dny = -dtx;

      double len = Math.sqrt(nx*nx + ny*ny);
      // Since len² = radius_a²·sin²t + radius_b²·cos²t, d(len)/dt = (radius_a² - radius_b²)·sin
      // t·cos t / len, which is zero for a circle.
      double dlen = (radius_a*radius_a - radius_b*radius_b)*sin*cos/len;

      // Quotient rule for N/len gives (dN - N·dlen/len)/len; that is scaled by dist and added to
      // the tangent.
      res.ReInit(tx + (dnx - nx/len*dlen)*dist/len, ty + (dny - ny/len*dlen)*dist/len);
  }
  																													
  // CALCULATES DERIVATIVE OF FUNCTION
  															
  double FunctPrimX(double x, double y)
  {  return (2*A[0][0]*x+(A[1][0]+A[0][1])*y+B.x); }
  																													
  double FunctPrimY(double x, double y)
  {  return (2*A[1][1]*y+(A[1][0]+A[0][1])*x+B.y); }
  																										
  /**
   * Second partial derivatives are constant because Funct is quadratic; FunctPrimXY is the whole
   * cross coefficient, matching the (A01+A10) term.
   */
  double	FunctPrimXX()
  {  return (2*A[0][0]); } 																	

  double FunctPrimXY()
  {  return (A[0][1]+A[1][0]); }																	

  double FunctPrimYY()
  {  return (2*A[1][1]); }																	
   														
  /**
   * Cross product of the gradient at p with p - q. It is zero exactly when q lies on the normal
   * line through p, so with Funct(p) = 0 it makes p the foot of a perpendicular from q.
   */
  private double FunctDistance(PVector p, PVector q)
  {  return (FunctPrimX(p.x,p.y)*(p.y-q.y)-   /* gradient vector */
		     FunctPrimY(p.x,p.y)*(p.x-q.x));        																																 
  }
  																
  private void gradFunctDistance(PVector grad, PVector p, PVector q )
  {  //direction tang. line;
	   // Partial derivatives of FunctDistance with respect to p.x and p.y by the product rule,
	   // with q fixed; Perpendicular uses them as the second row of its Jacobian.
	   grad.x = FunctPrimXX()*(p.y-q.y)-
		        FunctPrimXY()*(p.x-q.x)-FunctPrimY(p.x,p.y);

	   grad.y = FunctPrimXY()*(p.y-q.y)+FunctPrimX(p.x,p.y)-
				FunctPrimYY()*(p.x-q.x);
   																													  	 
  }

  // Returns gradient vector of the function at (x,y)

  void gradFunct(PVector grad, double x, double y)
  {
  		grad.x = 2.0*A[0][0]*x + (A[0][1]+A[1][0])*y + B.x ;

   		grad.y = 2.0*A[1][1]*y + (A[0][1]+A[1][0])*x + B.y;
  }
  
  
// Gen Methods

  public PVector center() { return center; }
  public double radius_a() { return radius_a; }    
  public double radius_b() { return radius_b; }    
  public double angle() { return angle; }    

  public void Draw(long handle)
  {
      double a[] = new double[3];
      a[0] = center.x;
      a[1] = center.y;
      // The third array entry is set to 0.0 before bCAD.createEllipse receives the array with the
      // stored radii and angle; the colour is set first.
      a[2] = 0.0;

      bCAD.setColor(handle, color);
      bCAD.createEllipse(handle, a, radius_a, radius_b, angle);
  }

  // Distance from point to the ellipse along the normal;
  // the foot point is returned in dist_lin_endpnt.

  public double Distance(PVector pnt,PVector dist_lin_endpnt)
  {    
      // The first guess for the foot point is the midpoint between pnt and the centre, and
      // Perpendicular then refines it in place.
      dist_lin_endpnt.ReInit((pnt.x+center.x)/2,(pnt.y+center.y)/2);

	  boolean flag = Perpendicular(pnt,dist_lin_endpnt);

	  // When Perpendicular reports no convergence, 0.0 is returned and dist_lin_endpnt keeps its
	  // last iterate. Example: centre (0,0), radii 2 and 1, angle 0, pnt (4,0): the guess (2,0)
	  // already satisfies both equations, so the result is 2.
	  if (flag) return Util.Distance(pnt,dist_lin_endpnt);
	  else
	  return 0.0;
  }

  public boolean IntersectionWithSegment(PLine line, double t_begin, double t_end)
  {
      // Tests the chord between the curve points at t_begin and t_end, not the arc, against the
      // line's segment; Util.Intersection makes the decision.
      return Util.Intersection(x_prim0(t_begin), y_prim0(t_begin), x_prim0(t_end), y_prim0(t_end),
                               line.start().x, line.start().y, line.end().x, line.end().y);
  }

  // Parameter of the point where the ray from center through pnt crosses the ellipse,
  // -1.0 if pnt coincides with center

  public double ParamIntersectionWithAxisOA(PVector pnt)
  {
      double dx = pnt.x - center.x;
      double dy = pnt.y - center.y;
      double len = Math.sqrt(dx*dx + dy*dy);

      // A point at the centre gives no direction. -1.0 works as a marker because every parameter
      // found below is at least 0.
      if (len < PGeoSnap.ZERO_COMPUTER)
          return -1.0;

      // ray long enough to leave the ellipse
      double ray_len = radius_a + radius_b;
      // For non-negative radii, radius_a + radius_b is at least the larger radius, so the segment
      // from the centre reaches past the curve in every direction.
      double end_x = dx*ray_len/len + center.x;
      double end_y = dy*ray_len/len + center.y;

      PLine axis = new PLine(center.x, center.y, end_x, end_y);

      // find the chord of the ellipse crossed by the ray
      double t_begin = 0.0;
      // Chords of fixed parameter width are tried in order from t = 0. The scan also ends once
      // t_end passes 10.0, more than a full turn of 2π, so it stops even if no chord crosses.
      double step = Math.PI/3;
      double t_end = step;

      while (!IntersectionWithSegment(axis, t_begin, t_end))
      {
          t_begin += step;
          t_end += step;
          if (t_end > 10.0)
              break;
      }

      // bisection on the parameter
      double t = (t_begin + t_end)/2.0;
      // Each pass keeps the half-interval whose chord still crosses the ray. As the interval
      // shrinks below 1e-12, the chord endpoints close in on the curve point that lies on the ray.
      do {
          if (IntersectionWithSegment(axis, t_begin, t))
              t_end = t;
          else
              t_begin = t;
          t = (t_begin + t_end)/2.0;
      } while (Math.abs(t_end - t_begin) > 1e-12);

      return t;
  }

  public boolean IntersectionWithAxisOA(PVector pnt, PVector inter_pnt)
  {
      double t = ParamIntersectionWithAxisOA(pnt);

      // -1.0 means pnt coincides with the centre; inter_pnt is then left unchanged.
      if (t == -1.0)
          return false;

      inter_pnt.ReInit(x_prim0(t), y_prim0(t));
      return true;
  }

  // Bisection between begin and end for a root of Funct along the curve

  private double SolveIntersection(PCurve curve, double begin, double end)
  {
      // lim_up and lim_down bracket a parameter of curve where this ellipse's Funct changes sign;
      // Intersection calls this only for such intervals.
      double lim_up = begin;
      double lim_down=end;
      double zero = 0.0;
      double epsil = 0.000000000000001;

      // checking backward t parametric limit
      
      double t = lim_up;
      double y = Funct(curve.x_arg_prim0(t),curve.y_arg_prim0(t));

      // An exact zero at either end is returned at once, without bisecting.
      if (y == 0.0)
          return lim_up;

      t = lim_down;
      y = Funct(curve.x_arg_prim0(t),curve.y_arg_prim0(t));

      if (y == 0.0)
          return lim_down;

      // Bisection Method to find the root
      // exactly zero of function is not usually needed
      
      t = Math.abs(lim_up - lim_down);

      while (t > epsil)
      {
        zero = (lim_up + lim_down) / 2.0;
        y = Funct(curve.x_arg_prim0(zero),curve.y_arg_prim0(zero));

        if (y == 0.0)
          return zero;

        // From a parameter of 8 up, neighbouring doubles lie further apart than epsil: a midpoint
        // equal to an end means the bracket cannot shrink any more.
        if (zero == lim_up || zero == lim_down)
          return zero;

        // The value at lim_up is computed again on each pass. A sign opposite to the midpoint puts
        // the root in the lower half, otherwise it is in the upper half; once the bracket is
        // narrower than epsil, the last midpoint is returned.
        if (y * Funct(curve.x_arg_prim0(lim_up),curve.y_arg_prim0(lim_up)) < 0)
          lim_down = zero;
        else
          lim_up = zero;

        t = Math.abs(lim_up - lim_down);
      }
      return zero;
    } // SolveIntersection(..)


  public int Intersection(PCurve curve, PVector pnt_array[])
  {
      // calculate intersection of this ellipse with curve curve

      double t = curve.GetBeginInterval();
      double t_stop = curve.GetEndInterval();
      
      // Dividing by 79 gives 80 sample parameters from the interval start to its end inclusive,
      // since the loop takes exactly 79 steps. Example: interval [0, 7.9] gives steps 0.1.
      double steps = (t_stop-t)/79.0;
      
      int cnt = 0;
      double y = Funct(curve.x_arg_prim0(t),curve.y_arg_prim0(t));
      double y_next = 0.0;

      // pnt_array must already hold one PVector per root found, because results are written with
      // ReInit.
      if (y == 0.0)
    	pnt_array[cnt++].ReInit(curve.x_arg_prim0(t),curve.y_arg_prim0(t));
      
      int steps_cnt = 1;  	// counter
      do {
        t += steps;
        y_next = Funct(curve.x_arg_prim0(t),curve.y_arg_prim0(t));
        
        if (y_next ==0.0)
          pnt_array[cnt++].ReInit(curve.x_arg_prim0(t), curve.y_arg_prim0(t));

        // A sample that hits zero exactly makes the product 0 on both sides, so it is recorded
        // once. Touching roots without a sign change, or two roots inside one step, give no sign
        // change and are not reported.
        if (y * y_next < 0.0)
        { double d = SolveIntersection(curve,t-steps,t);
          pnt_array[cnt++].ReInit(curve.x_arg_prim0(d), curve.y_arg_prim0(d));
        }
        
        y = y_next;
      }while (++steps_cnt < 80);
      
      return cnt;
  } // Intersection(..)

    public boolean Intersection(PLine crv, PVector inter_pnt)
    {
      // Both points are collected first; if there are two, the one nearer to the incoming value of
      // inter_pnt replaces it, so inter_pnt is both hint and output.
      PVector  points[] = new PVector[2];

      points[0] = new PVector(0.0,0.0);
      points[1] = new PVector(0.0,0.0);

      if (this.Intersection(crv,points) == 2)
      {
          if (inter_pnt.Distance(points[0]) < inter_pnt.Distance(points[1]))
            inter_pnt.ReInit(points[0]);
          else
            inter_pnt.ReInit(points[1]);
        return true;
      }
      else
        return false;
    }

    public int Intersection(PLine crv, PVector pnt_array[])
    {
      // crv * This
    	
      double x0 = crv.start().x;
      double y0 = crv.start().y;

      // The line is start + t·(end - start): t = 0 is the start and t = 1 the end, and roots
      // outside [0,1] still give points on the extended line.
      double x1 = (crv.end().x - crv.start().x);
      double y1 = (crv.end().y - crv.start().y);

      // Substituting into Funct gives quad_a·t² + 2·quad_b·t + quad_c: quad_a is the quadratic
      // form of the direction, quad_c is Funct at the start, and quad_b is half the linear
      // coefficient.
      double quad_a = (A[0][0]*x1*x1+(A[0][1]+A[1][0])*x1*y1+A[1][1]*y1*y1);
      double quad_c = Funct(x0,y0);
      double quad_b = (A[0][0]*x1*x0+A[0][1]*x1*y0+A[1][0]*y1*x0+A[1][1]*y1*y0+(B.x*x1+B.y*y1)/2.0);
      DoubleMy t1 = new DoubleMy(0.0),
      			 t2 = new DoubleMy(0.0);

      // Example: centre (0,0), radii 2 and 1, angle 0, line (-3,0) to (3,0) give quad_a 9, quad_b
      // -4.5, quad_c 1.25; 9t² - 9t + 1.25 = 0 has roots 1/6 and 5/6, giving (-2,0) and (2,0). Any
      // other root count returns 0 and leaves pnt_array unchanged.
      if (Util.equation_quadr(quad_a,quad_b,quad_c,t1,t2) == 2)
      {
      	pnt_array[0].ReInit(x0+t1.Value()*x1,y0+t1.Value()*y1);
      	pnt_array[1].ReInit(x0+t2.Value()*x1,y0+t2.Value()*y1);
      	return 2;
      }
      else
        return 0;
        
    } // Intersection(..)
    
    public boolean Intersection(PEllipse ellipse2,PVector pnt)
    {
      // Intersection calculation of two Ellipses by Newton's method

      double tmp;

      PVector nabla0 	= new PVector(0.0,0.0);
      PVector nabla1 	= new PVector(0.0,0.0);
      PVector B_v 		= new PVector(0.0,0.0);
      PVector  u 		= new PVector(0.0,0.0);

      int cnt=0;
      do {
				// solve Funct == 0.0 for both ellipses
	
				B_v.x = -Funct(pnt.x,pnt.y);
				B_v.y = -ellipse2.Funct(pnt.x,pnt.y);
	
				if (Math.abs(B_v.x)+Math.abs(B_v.y) < PGeoSnap.EPSILON)
					return true;

				gradFunct(nabla0,pnt.x,pnt.y);
				ellipse2.gradFunct(nabla1,pnt.x,pnt.y);
				// The Jacobian rows are the two gradients. Its determinant nears zero where the
				// gradients are parallel, as at a tangency, and the search then returns false.
				tmp = nabla0.x * nabla1.y - nabla0.y*nabla1.x;
	
				if (Math.abs(tmp) < PGeoSnap.ZERO_COMPUTER) return false;

				// Newton step by Cramer's rule

				u.ReInit((B_v.x * nabla1.y  - nabla0.y * B_v.y)/tmp,
				         (nabla0.x * B_v.y - B_v.x * nabla1.x)/tmp);
	
				// Full, undamped steps are taken; after 1000 of them without reaching
				// PGeoSnap.EPSILON, false is returned with pnt at the last iterate.
				pnt.ReInitShift(u);
      	 }
      while (++cnt < 1000);
      return false;
      
    }// Intersection((..)

    /**
     * Of the two tangent points, the one nearer to the incoming value of tangen_pnt replaces it.
     */
    public boolean TangentLine(PVector r_ext_pnt,PVector tangen_pnt)
    {
      PVector  points[] = new PVector[2];

      points[0] = new PVector(0.0,0.0);
      points[1] = new PVector(0.0,0.0);

      if (this.TangentLine(r_ext_pnt,points) == 2)
      {
          if (tangen_pnt.Distance(points[0]) < tangen_pnt.Distance(points[1]))
                           	 tangen_pnt.ReInit(points[0]);
          else tangen_pnt.ReInit(points[1]);
          return true;
      }
      else
        return false;
    }

    public int TangentLine(PVector r_ext_pnt,PVector pnt[])
    {
      // translate to circle ,then return to ellipse

      PVector r_ext_pnt_abs = new PVector(r_ext_pnt.x-center.x,r_ext_pnt.y-center.y);

      // Coordinates of the external point in the ellipse frame: its projections on axis_A and on
      // axis_B.
      double r_ext_pnt_Ya = axis_A.x*r_ext_pnt_abs.x+axis_A.y*r_ext_pnt_abs.y;
      double r_ext_pnt_Xb = axis_B.x*r_ext_pnt_abs.x+axis_B.y*r_ext_pnt_abs.y;

      // Scaling the axis_A coordinate by radius_b/radius_a maps the ellipse onto a circle of
      // radius radius_b at the origin. Tangency survives this affine map, so tangent points on the
      // circle map back to tangent points on the ellipse.
      double ratio = radius_b/radius_a; // axis ratio

      PVector r_ext_strch = new PVector(r_ext_pnt_Ya*ratio,r_ext_pnt_Xb);

      PVector pnt_a = new PVector(0.0,0.0);
      PVector pnt_b = new PVector(0.0,0.0);

      // PGeoSnap.TangentLineR fills the two tangent points on that circle; on failure nothing is
      // written to pnt.
      if (!PGeoSnap.TangentLineR(radius_b, r_ext_strch, pnt_a, pnt_b))
         return 0;

      // translate to ellipse

      pnt_a.x /= ratio;
      pnt_b.x /= ratio;

      pnt[0].x = pnt_a.x*axis_A.x + pnt_a.y*axis_B.x + center.x;
      pnt[0].y = pnt_a.x*axis_A.y + pnt_a.y*axis_B.y + center.y;

      pnt[1].x = pnt_b.x*axis_A.x + pnt_b.y*axis_B.x + center.x;
      pnt[1].y = pnt_b.x*axis_A.y + pnt_b.y*axis_B.y + center.y;
    
      return 2;
    }
  	    
    public boolean Perpendicular(PVector r_ext_pnt, PVector pntZero)
    {
      // NEWTON's METHOD FOR SOLVING SYSTEMS OF NON-LINEAR EQUATIONS

      PVector nabla_deriv = new PVector(1.0,1.0);
      PVector u_pnt_norm = new PVector(1.0,1.0);
      PVector B_u = new PVector(1.0,1.0);
      PVector step = new PVector(0.0,0.0);

      double det_ij=1.0;

      int cnt = 0;

      do {

            // solve (FunctDistance == 0.0) & (Funct == 0.0)

            B_u.x=-Funct(pntZero.x,pntZero.y);

            // The two equations are Funct = 0, which keeps pntZero on the curve, and FunctDistance
            // = 0, which puts r_ext_pnt on the normal at pntZero; pntZero is the starting guess
            // and is updated in place.
            B_u.y=-FunctDistance(pntZero,r_ext_pnt);

            if (Math.abs(B_u.x)+Math.abs(B_u.y) < PGeoSnap.EPSILON)
              {
                return true;
              }

            gradFunct(nabla_deriv,pntZero.x,pntZero.y);

            gradFunctDistance(u_pnt_norm,pntZero,r_ext_pnt);

            // Jacobian determinant of the two gradient rows; a value near zero ends the search
            // with false.
            det_ij = nabla_deriv.x * u_pnt_norm.y -
                     nabla_deriv.y * u_pnt_norm.x;

            if (Math.abs(det_ij) < PGeoSnap.ZERO_COMPUTER)
              return false;

            // damped Newton step (a quarter of the full step) by Cramer's rule

            step.x=(B_u.x * u_pnt_norm.y - nabla_deriv.y * B_u.y) /(4.0*det_ij);
            step.y=(nabla_deriv.x * B_u.y - B_u.x * u_pnt_norm.x) /(4.0*det_ij);

            pntZero.x=pntZero.x + step.x;
            pntZero.y=pntZero.y + step.y;
  	    cnt++;
  	  }
      while (cnt<2000);
      
      // After 2000 damped steps without the residual dropping below PGeoSnap.EPSILON, false is
      // returned and pntZero keeps its last iterate.
      return false;
    } // Perpendicular()
  }
