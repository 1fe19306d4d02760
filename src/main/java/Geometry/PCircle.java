/*
 * Models a circle by centre and radius and answers point queries against it: radial projection,
 * the two radial feet, the nearer foot, and signed distance. It also builds the two external
 * tangent lines shared by two circles and draws itself through bCAD. The query methods write their
 * results into PVector or PLine objects that the caller passes in.
 */
package Geometry;

import unnamed.bCAD;

public class PCircle extends PObject {
	private double center_x = 0.0, center_y = 0.0, radius = 0.0;
	public double radius() {
		return radius;
	}

	public boolean IntersectionWithAxisOA(PVector P, PVector Pt) {
		final double x = P.x - center_x;
		final double y = P.y - center_y;
		final double r = Math.sqrt(x * x + y * y);
		if (r < PGeoSnap.ZERO_COMPUTER)
			return false;
		// The result is the centre plus the offset toward P, scaled to the radius.
		Pt.ReInit(center_x + x * radius / r, center_y + y * radius / r);
		return true;
	}

	public void Draw(long GO) {

		double[] center = new double[3];
		center[0] = center_x;
		center[1] = center_y;
		center[2] = 0;
		bCAD.setColor(GO, color);
		bCAD.createCircleA(GO, center, radius);

	}

	public PCircle(double xx, double yy, double r) {
		super(2);
		center_x = xx;

		center_y = yy;
		radius = r;
	}

	public PCircle(PVector c, double r) {
		this(c.x, c.y, r);
	}

	public PCircle(PVector c, PVector t) {
		super(2);
		center_x = c.x;
		center_y = c.y;
		radius = Math.sqrt((c.x - t.x) * (c.x - t.x)
				+ (c.y - t.y) * (c.y - t.y));
	}

	public void ReInit(double xx, double yy, double r) {
		center_x = xx;
		center_y = yy;
		radius = r;
	}

	public double center_x() {
		return center_x;
	}

	public PVector center() {
		return new PVector(center_x, center_y);
	}

	public double center_y() {
		return center_y;
	}

	/**
	 * Pt must hold two allocated vectors. For centre (0,0), radius 2 and P (3,4): r=5, so the feet
	 * are (1.2,1.6) and (-1.2,-1.6).
	 */
	public int Perpendicular(PVector P, PVector[] Pt) {
		final double x = P.x - center_x;
		final double y = P.y - center_y;
		final double r = Math.sqrt(x * x + y * y);
		if (r < PGeoSnap.ZERO_COMPUTER)
			return 0;

		final double xx2 = x * radius / r;
		final double yy2 = y * radius / r;

		Pt[0].ReInit(center_x + xx2, center_y + yy2);
		Pt[1].ReInit(center_x - xx2, center_y - yy2);

		return 2;
	};

	/**
	 * Pt is both input and output: it picks the nearer foot and is then overwritten with it.
	 */
	public boolean Perpendicular(PVector P, PVector Pt) {
		PVector[] feet = new PVector[2];
		feet[0] = new PVector(0, 0);
		feet[1] = new PVector(0, 0);
		if (2 == Perpendicular(P, feet)) {
			// pick the foot nearer to Pt
			if (Util.Distance(Pt, feet[0]) < Util.Distance(Pt, feet[1])) {
				Pt.ReInit(feet[0]);
			} else {
				Pt.ReInit(feet[1]);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * u = r·n ± q·p is the unit normal of each tangent, so that centre plus radius times u gives
	 * the touch points. For example, with A at (0,0), B at (4,0) and both radii 1, r=0 and q=1,
	 * giving the tangents (0,1)-(4,1) and (0,-1)-(4,-1). L needs two allocated lines.
	 */
	public static int ExternalTangentLine(PCircle A, PCircle B, PLine[] L) {
		final double x1 = A.center_x(), y1 = A.center_y();
		final double x2 = B.center_x(), y2 = B.center_y();
		final double r1 = A.radius();
		final double r2 = B.radius();
		final double dx = x1 - x2, dy = y1 - y2;
		final double d_len = Math.sqrt(dx * dx + dy * dy);
		if (d_len == 0)
			return 0;

		final PVector n = new PVector((x2 - x1) / d_len, (y2 - y1) / d_len);
		final PVector p = new PVector(-n.y, n.x);
		final double r = (r1 - r2) / d_len;
		// When |r1-r2| exceeds the distance between the centres, 1-r² is negative and q becomes
		// NaN.
		final double q = Math.sqrt(1.0 - r * r);

		final PVector tmp1 = new PVector(0.0, 0.0);

		tmp1.Add(n);
		tmp1.MultL(r);
		final PVector tmp2 = new PVector(p.x, p.y);
		tmp2.MultL(q);
		tmp1.Add(tmp2);
		tmp2.ReInit(tmp1.x, tmp1.y);
		tmp1.MultL(r1);
		tmp2.MultL(r2);
		final PVector tmp3 = new PVector(x1 + tmp1.x, y1 + tmp1.y);
		final PVector tmp4 = new PVector(x2 + tmp2.x, y2 + tmp2.y);
		L[0].ReInit(tmp3, tmp4);

		tmp1.ReInit(0.0, 0.0);
		tmp1.Add(n);
		tmp1.MultL(r);
		tmp2.ReInit(0.0, 0.0);
		tmp2.Add(p);
		tmp2.MultL(-q);
		tmp1.Add(tmp2);
		tmp2.ReInit(0.0, 0.0);
		tmp2.Add(tmp1);
		tmp1.MultL(r1);
		tmp2.MultL(r2);
		tmp3.ReInit(x1 + tmp1.x, y1 + tmp1.y);
		tmp4.ReInit(x2 + tmp2.x, y2 + tmp2.y);
		L[1].ReInit(tmp3, tmp4);

		return 2;
	}

	public double Distance(PVector P) {
		final double x = P.x - center_x;
		final double y = P.y - center_y;
		// The result is signed: it is negative inside the circle and zero on it.
		return Math.sqrt(x * x + y * y) - radius;
	}

};
