/*
 * Static snapping helpers that find nearest points, perpendicular feet, tangent points,
 * intersections and junctions between points, line segments, circles, ellipses and PHEllipse
 * shapes. Most methods wrap their arguments in the form another shape class accepts (PEllipse,
 * AEllipse, ACircle, ALine) and return that class's result unchanged. Results come back through
 * PVector arguments supplied by the caller, which are overwritten in place, so those vectors must
 * already be allocated. A few routines do the geometry here directly: the circle tangent points,
 * the segment crossing, the nearest-junction choice and the point-to-segment distance cases.
 */
package Geometry;

public class PGeoSnap {
/**
 * ZERO_COMPUTER is the threshold below which the segment-intersection determinant counts as zero.
 */
static public double ZERO_COMPUTER = 1e-100, EPSILON=1e-12;

/************************************************* 0D *************************************************/ 

// Computes the shortest distance between the point (p) and the HEllipse (ellipse).
// p (Target point)         : The point the distance is measured from.
// ellipse (HEllipse)       : The target HEllipse.
// np (Nearest point)       : Stores the closest point on the HEllipse (ellipse).
// Return                   : Returns the distance from p to np.
static public double Distance(PVector p, PHEllipse ellipse, PVector np){
 return ellipse.MinDistance(p, np);
}

// Computes an intersection point of the line (line) and the ellipse (ellipse).
// point  : Stores the intersection point.
// Return : Returns TRUE if there is an intersection, otherwise FALSE.
static public  boolean Intersection(PLine line, PEllipse ellipse, PVector point){
return ellipse.Intersection(line, point);
}

// Computes an intersection point of the line (line) and the HEllipse (ellipse).
// point  : Stores the intersection point.
// Return : Returns TRUE if there is an intersection, otherwise FALSE.
static public  boolean Intersection(PLine line, PHEllipse ellipse, PVector point){
  // PHEllipse.Intersection takes an ALine, so the segment is wrapped first.
  return ellipse.Intersection(new ALine(line), point);
}

static public  boolean Intersection(PCircle circle, PCircle ellipse, PVector point){
  // Both circles become PEllipse objects so the ellipse-ellipse routine covers the circle case.
  return (new PEllipse(circle)).Intersection(new PEllipse(ellipse), point);
}

static public  boolean Intersection(PCircle circle, PEllipse ellipse, PVector point){
  return ellipse.Intersection(new PEllipse(circle), point);
}


static public  boolean Intersection(PLine line, PCircle ellipse, PVector point){
  return new PEllipse(ellipse).Intersection(line, point);
}


//ellipse - ellipse
static public  boolean Intersection(PEllipse el1, PEllipse el2, PVector point){
  return el1.Intersection(el2, point);
}

//ellipse- hellipse
static public  boolean Intersection(PEllipse el1, PHEllipse el2, PVector point){
  // The PEllipse is wrapped as an AEllipse because that is the type whose Intersection accepts a
  // PHEllipse here.
  return new AEllipse(el1).Intersection(el2, point);
}

//HEllipse - HEllipse
static public  boolean Intersection(PHEllipse el1, PHEllipse el2, PVector point){
  return el1.Intersection(el2, point);
}

/************************************************* 1D *************************************************/

static public  boolean Perpendicular(PVector p, PLine line, PVector np){
  // s only receives the distance output; this method uses just the case code.
  DoubleMy s = new DoubleMy(0);
  // 2: the foot of the perpendicular lies on the segment
  if(line.Distance(p, s, np) == 2)
   return true;
   else
   return false;
}

static public  boolean Perpendicular(PVector p, PCircle circle, PVector np){
 return circle.Perpendicular(p, np);
}

static public  boolean Perpendicular(PVector p, PEllipse ellipse, PVector np){
  return ellipse.Perpendicular(p, np);
}



static public  boolean Perpendicular(PVector p, PHEllipse ellipse, PVector np){
  return ellipse.Perpendicular(p, np);
}


static public  boolean Perpendicular(PCircle C1, PCircle C2, PVector np1, PVector np2){
  PVector center1, center2;
  center1 = C1.center();
  center2 = C2.center();
  
  // np2 is the foot from C1's center onto C2, and np1 is the foot from C2's center onto C1; if
  // either projection fails, the result is false, and np2 may already have been written.
  if(!C2.Perpendicular(center1, np2)) return false;
  if(!C1.Perpendicular(center2, np1)) return false;
  return true;
}


static public  boolean Perpendicular(PCircle C1, PEllipse C2, PVector np1, PVector np2){
  PVector center1;
 
  center1 = C1.center();
  if(!C2.Perpendicular(center1, np2)) return false;
  if(!C1.Perpendicular(np2, np1)) return false;
  return true;
}


static public  boolean Perpendicular(PCircle C1, PHEllipse C2, PVector np1, PVector np2){
  PVector center1;
 
  center1 = C1.center();
  if(!C2.Perpendicular(center1, np2)) return false;
  if(!C1.Perpendicular(np2, np1)) return false;
  return true;
}

static public  boolean Perpendicular(PEllipse e1, PEllipse e2, PVector np1, PVector np2){
  return (new AEllipse(e1)).Perpendicular(new AEllipse(e2), np1, np2);
}

static public  boolean Perpendicular(PEllipse e1, PHEllipse e2, PVector np1, PVector np2){
  return (new AEllipse(e1)).Perpendicular(e2, np1, np2);
}

static public  boolean Perpendicular(PHEllipse e1, PHEllipse e2, PVector np1, PVector np2){
  return e1.Perpendicular(e2, np1, np2);
}


// Computes the junctions of the line (l) and the circle (c) for the radius (r).
// Of the junctions found, the one nearest to the initial value of (radical) is
// stored in radical, together with its companion points in p1 and p2.
// Return : Returns TRUE if there is a junction, otherwise FALSE.
static public  boolean JunctionLineCircleR(PLine l, PCircle c, double r, PVector radical, PVector p1, PVector p2){	
	// PGeometry.JunctionLineCircleR writes into existing vectors, so all four slots of each array
	// are allocated before the call.
	PVector[] p = Points(4), s = Points(4), t = Points(4);
	return Nearest(PGeometry.JunctionLineCircleR(l, c, r, p, s, t), p, s, t, radical, p1, p2);
}

// A new array of n points (0,0), for the routines that write into existing vectors.
static private PVector[] Points(int n){
	PVector[] p = new PVector[n];
	for (int i = 0; i < n; i++) p[i] = new PVector(0,0);
	return p;
}

// Of the num solutions (centres p, companion points s and t), keeps the one whose centre is
// nearest to the initial value of radical: its centre goes into radical, its companions into p1
// and p2. Return : Returns FALSE when num is 0.
static private boolean Nearest(int num, PVector[] p, PVector[] s, PVector[] t, PVector radical, PVector p1, PVector p2){
	if (num == 0) return false;
	// e holds the best distance so far; because the comparison is strict, ties keep the earlier
	// index, so distances 5, 3, 3 give ret = 1.
	double d = 0 , e = Util.Distance(radical, p[0]);
	int ret = 0;
	for (int idx=1; idx< num; ++idx)
	  if (e > (d = Util.Distance(radical, p[idx]))){
	    e = d;
	    ret = idx;
	  }
	// radical is both the reference point and the output, so it is overwritten only after the
	// search is finished.
	radical.ReInit(p[ret].x, p[ret].y);
	p1.ReInit(s[ret].x, s[ret].y);
	p2.ReInit(t[ret].x, t[ret].y);
	return true;
}


static public  boolean TangentLine(PVector p, PCircle c, PVector np){
// p is moved into circle-centred coordinates because TangentLineR works around the origin; the
// results are shifted back afterwards.
PVector dp = new PVector(p.x - c.center().x, p.y - c.center().y);
double r = c.radius();
PVector p1 = new PVector(0, 0), p2 = new PVector(0, 0);
 	
 	if(!TangentLineR(r, dp, p1, p2)) return false;
 	p1.ReInitShift(c.center());
  	p2.ReInitShift(c.center());

	// The incoming np acts as a hint: the tangent point nearer to it is kept, and on a tie p2
	// wins.
	if (np.Distance(p1) < np.Distance(p2))
 		np.ReInit(p1);
	else np.ReInit(p2);
 	return true;
}



static public  boolean TangentLine(PVector p, PEllipse ellipse, PVector np){
  return ellipse.TangentLine(p, np);
}

static public  boolean TangentLine(PVector p, PHEllipse ellipse, PVector np){
  return ellipse.TangentLine(p, np);
}

static public  boolean TangentLine(PCircle C1, PCircle C2, PVector np1, PVector np2){
  return (new ACircle(C1)).TangentLine(new ACircle(C2), np1, np2);
}


static public  boolean TangentLine(PCircle C1, PEllipse C2, PVector np1, PVector np2){
  return (new ACircle(C1)).TangentLine(new AEllipse(C2), np1, np2);
}

static public  boolean TangentLine(PCircle C1, PHEllipse C2, PVector np1, PVector np2){
  return (new ACircle(C1)).TangentLine(C2, np1, np2);
}

static public  boolean TangentLine(PEllipse e1, PEllipse e2, PVector np1, PVector np2){
  return (new AEllipse(e1)).TangentLine(new AEllipse(e2), np1, np2);
}

static public  boolean TangentLine(PEllipse e1, PHEllipse e2, PVector np1, PVector np2){
  return (new AEllipse(e1)).TangentLine(e2, np1, np2);
}

static public  boolean TangentLine(PHEllipse e1, PHEllipse e2, PVector np1, PVector np2){
  return e1.TangentLine(e2, np1, np2);
}


static public  double Distance(PVector p, PLine l, PVector np){
  DoubleMy ds = new DoubleMy(0);
  // 2: perpendicular foot on the segment, 1: nearest to the start point, 3: nearest to the end point
  switch(l.Distance(p, ds, np)){
   case 2:
   return ds.Value();
   
   case 1:
   np.ReInit(l.start());
   return l.start().Distance(p);
   

   case 3:
   np.ReInit(l.end());
   return l.end().Distance(p);
   

  }
  return 0;
}

static public  double Distance(PVector p, PEllipse ellipse, PVector np){
  return ellipse.Distance(p, np);
}


// Computes the two tangent points of the tangent lines from the offset (dp) to a circle of radius (r)
// centered at the origin.
// r      : Radius of the circle.
// dp     : Reference point relative to the circle center.
// p1, p2 : Store the tangent points relative to the circle center.
// Return : Returns FALSE if dp lies inside or on the circle, otherwise TRUE.
static public  boolean TangentLineR(double r, PVector dp, PVector p1, PVector p2){
	// t is the distance from the center to the point; s = r*r/t is how far along dp the chord
	// joining the two tangent points lies, and w is half that chord's length.
	double t = dp.Length();
	// A point inside or on the circle has no tangent lines; this check also keeps r*r - s*s
	// non-negative and t non-zero for positive r.
	if(t<=r) return false;
	double s = r*r/t;
	PVector p = new PVector(0,0);
	PVector p11 = new PVector(0, 0);
	PVector p22 = new PVector(0, 0);
	p.x = dp.x/t * s;
	p.y = dp.y/t * s;
	double w = Math.sqrt(r*r - s*s);
	// (-dp.y, dp.x)/t and its negation are unit normals to dp. For example, r = 1 and dp = (2,0)
	// give t = 2, s = 0.5, w ≈ 0.866, p1 = (0.5, 0.866) and p2 = (0.5, -0.866).
	p11.x = -dp.y/t * w;
	p11.y = dp.x/t * w;
	p22.x = dp.y/t * w;
	p22.y = -dp.x/t * w;
	p1.ReInit(p.x + p11.x, p.y + p11.y);
	p2.ReInit(p.x + p22.x, p.y + p22.y);
	return true;
}


 /**
  * A package-private constructor; every other member of the class is static.
  */
 PGeoSnap() {}


// Computes the circles of radius (d) touching the line (l) and the ellipse (ellipse) from outside.
// Their centres are where the segments parallel to l at distance d cross the ellipse offset by d.
// p0 : Stores the centres; p1 their feet on the line; p2 their contact points on the ellipse.
// The arrays need existing vectors, eight of each at the most.
// Return : Returns the number of circles found.
static public  int JunctionLineEllipseR(PLine l, PEllipse ellipse, double d, PVector[]p1, PVector[]p2, PVector[]p0){
  PHEllipse offset = new PHEllipse(ellipse, d);
  int num = 0;
  for (int side = -1; side <= 1; side += 2){
    double dx = side*d*l.normal_x(), dy = side*d*l.normal_y();
    PVector[] centres = Points(8);
    int n = PCurve.Intersection(new ALine(new PLine(l.start().x + dx, l.start().y + dy, l.end().x + dx, l.end().y + dy)), offset, centres);
    for (int i = 0; i < n; i++, num++){
      p0[num].ReInit(centres[i]);
      PGeometry.Perpendicular(p0[num], l, p1[num]);
      Foot(p0[num], ellipse, p2[num]);
    }
  }
  return num;
}

// As above; of the circles found, the one whose centre is nearest to the initial value of (p) is
// kept: its centre goes into p, its foot on the line into np, its contact point on the ellipse into s.
// Return : Returns TRUE if there is such a circle, otherwise FALSE.
static public  boolean JunctionLineEllipseR(PLine l, PEllipse ellipse, double d, PVector p, PVector np, PVector s){
  PVector[] p0 = Points(16), p1 = Points(16), p2 = Points(16);
  return Nearest(JunctionLineEllipseR(l, ellipse, d, p1, p2, p0), p0, p1, p2, p, np, s);
}

// Computes the circles of radius (d) touching both ellipses (c1, c2) from outside; their centres
// come from PGeometry.ExTangentCircleR.
// p0 : Stores the centres; p1 their contact points on c1; p2 their contact points on c2.
// The arrays need existing vectors, eight of each at the most.
// Return : Returns the number of circles found.
static public  int TangentCircle(PEllipse c1, PEllipse c2, double d, PVector[]p1, PVector[]p2, PVector[]p0){
  int num = PGeometry.ExTangentCircleR(d, c1, c2, p0);
  for (int i = 0; i < num; i++){
    Foot(p0[i], c1, p1[i]);
    Foot(p0[i], c2, p2[i]);
  }
  return num;
}

// As above; of the circles found, the one whose centre is nearest to the initial value of (p) is
// kept: its centre goes into p, its contact point on c1 into np, its contact point on c2 into s.
// Return : Returns TRUE if there is such a circle, otherwise FALSE.
static public  boolean TangentCircle(PEllipse c1, PEllipse c2, double d, PVector p, PVector np, PVector s){
  PVector[] p0 = Points(8), p1 = Points(8), p2 = Points(8);
  return Nearest(TangentCircle(c1, c2, d, p1, p2, p0), p0, p1, p2, p, np, s);
}

// The foot of the perpendicular from p on the ellipse that lies nearest to p, stored in np.
static private void Foot(PVector p, PEllipse ellipse, PVector np){
  np.ReInit(p);
  new AEllipse(ellipse).Perpendicular(p, np);
}


// Computes a circle tangent to the three circles (n1, n2, n3) and stores it in n4.
// Return : Returns TRUE if such a circle was found.
static public  boolean TangentCircle(PCircle n1, PCircle n2, PCircle n3, PCircle n4){
 // The circle found by CTang3C.TCircle is written into n4.
 return (new CTang3C(n1, n2, n3)).TCircle(n4);
}

static public  boolean Intersection(PCircle circle, PHEllipse ellipse, PVector point){
  // PHEllipse.Intersection takes the circle as an ACircle.
  return ellipse.Intersection(new ACircle(circle), point);
}

// Intersection of the lines through (a1, a2) and (b1, b2), stored in point.
// Return : 0 if the lines are parallel, 2 if the crossing lies on both segments, otherwise 1.
static public  int Intersection( PVector a1, PVector a2, PVector b1, PVector b2, PVector point){
	// u_b is the cross product of the directions a2-a1 and b1-b2; near zero means the lines are
	// parallel or degenerate, and point is then left untouched.
	double u_b  = (a2.x - a1.x) * (b1.y - b2.y) - (a2.y - a1.y) * (b1.x - b2.x);
	if ( Math.abs(u_b) < ZERO_COMPUTER ) 	
		return 0;
	else{
		// ua and ub are the crossing's parameters along each segment. For example, a from (0,0) to
		// (2,0) and b from (1,-1) to (1,1) give u_b = -4, ua = ub = 0.5 and point (1,0), so the
		// result is 2.
		double ua = ((b1.x - a1.x) * (b1.y - b2.y) - (b1.x - b2.x) * (b1.y - a1.y)) / u_b;
		double ub = ((a2.x - a1.x) * (b1.y - a1.y) - (b1.x - a1.x) * (a2.y - a1.y)) / u_b;
		point.x = a1.x + ua * (a2.x - a1.x);
		point.y = a1.y + ua * (a2.y - a1.y); 	
		return (0 <= ua && ua <= 1 && 0 <= ub && ub <= 1)? 2: 1;
	}
}

static public  boolean Intersection( PLine line1, PLine line2,  PVector point){
	// Only code 2 counts, so a crossing of the extended lines outside either segment returns
	// false, although point is still written.
	return  (PGeoSnap.Intersection(line1.start(), line1.end(), line2.start(), line2.end(), point) == 2)? true:false;
}


}
