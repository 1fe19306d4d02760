/*
 * Static entry points for distance, tangent, intersection and perpendicular queries between lines,
 * circles, ellipses and offset ellipses (PHEllipse). Most overloads only adapt their arguments and
 * hand off to a PCurve static routine or to an instance method of one argument. The adapters wrap
 * a PCircle as ACircle or PEllipse, and a PEllipse as AEllipse. Output points go into
 * caller-supplied PVector objects or arrays, and the int result is the solution count reported by
 * the called routine. JunctionLineCircleR is the one routine whose geometry is worked out here in
 * full.
 */
package Geometry;

public class PGeometry {

	/**
	 * Both circles are wrapped as ACircle so the generic PCurve.MinDistance can work on them; p1
	 * and p2 are passed through unchanged and the double comes straight from PCurve.
	 */
	public static double MinDistance(PCircle c1, PCircle c2, PVector p1, PVector p2){
    	ACircle g1 = new ACircle(c1);
    	ACircle g2 = new ACircle(c2);
    	return PCurve.MinDistance(g1, g2, p1, p2);
    };
    public static double MinDistance(PCircle c, PHEllipse e, PVector p1, PVector p2){
    	ACircle g1 = new ACircle(c);
    	return PCurve.MinDistance(g1, e, p1, p2);
    };
    public static double MinDistance(PEllipse e1, PEllipse e2, PVector p1, PVector p2){
    	AEllipse g1 = new AEllipse(e1);
    	AEllipse g2 = new AEllipse(e2);
    	return PCurve.MinDistance(g1, g2, p1, p2);
    };
    public static double MinDistance(PEllipse e1, PHEllipse e2, PVector p1, PVector p2){
    	AEllipse g1 = new AEllipse(e1);
    	return PCurve.MinDistance(g1, e2, p1, p2);
    };
    /**
     * PHEllipse already extends PCurve, so both offset ellipses go to PCurve.MinDistance with no
     * wrapping.
     */
    public static double MinDistance(PHEllipse e1, PHEllipse e2, PVector p1, PVector p2){
    	return PCurve.MinDistance(e1, e2, p1, p2);
    };

    /**
     * The circle is rebuilt as a PEllipse so the ellipse's tangent-from-point routine serves both
     * shapes.
     */
    public static int TangentLine(PVector p, PCircle c, PVector []T){
    	PEllipse e = new PEllipse(c);
    	return e.TangentLine(p, T);
    }
    public static int TangentLine(PVector p, PEllipse e, PVector []T){
    	return e.TangentLine(p, T);
	}
    public static int TangentLine(PVector p, PHEllipse e, PVector []T){
    	return e.TangentLine(p, T);
    }
    /**
     * Two-curve tangents go through PCurve.TangentLine after the same ACircle/AEllipse wrapping
     * used by MinDistance; T1 and T2 are handed over as they are.
     */
    public static int TangentLine(PCircle c1, PCircle c2, PVector []T1, PVector []T2){
    	ACircle g1 = new ACircle(c1);
    	ACircle g2 = new ACircle(c2);
    	return PCurve.TangentLine(g1, g2, T1, T2);
    }
    public static int TangentLine(PCircle c, PEllipse e, PVector []T1, PVector []T2){
    	ACircle g1 = new ACircle(c);
    	AEllipse g2 = new AEllipse(e);
    	return PCurve.TangentLine(g1, g2, T1, T2);
    }
    public static int TangentLine(PCircle c, PHEllipse e, PVector []T1, PVector []T2){
    	ACircle g1 = new ACircle(c);
    	return PCurve.TangentLine(g1, e, T1, T2);
    }
    public static int TangentLine(PEllipse e1, PEllipse e2, PVector []T1, PVector []T2){
    	AEllipse g1 = new AEllipse(e1);
    	AEllipse g2 = new AEllipse(e2);
    	return PCurve.TangentLine(g1, g2, T1, T2);
    }
    public static int TangentLine(PEllipse e1, PHEllipse e2, PVector []T1, PVector []T2){
    	AEllipse g1 = new AEllipse(e1);
    	return PCurve.TangentLine(g1, e2, T1, T2);
    }
    public static int TangentLine(PHEllipse e1, PHEllipse e2, PVector []T1, PVector []T2){
    	return PCurve.TangentLine(e1, e2, T1, T2);
    }

	/**
	 * Finds circles of radius R touching both line l and circle c. For each solution, P1 gets the
	 * touching circle's center (R from the line along the normal), P2 its foot on the line and P3
	 * its contact point on c. Elements of P1, P2 and P3 are mutated rather than replaced, so each
	 * array needs four existing PVectors. Returns 0 for a zero-length line, for R too small to
	 * bridge the gap, or when nProj equals the radius exactly, since every branch below uses a
	 * strict comparison; otherwise it returns 2 or 4.
	 */
	public static int JunctionLineCircleR(PLine l, PCircle c, double R, PVector []P1, PVector []P2, PVector []P3){
    	// Everything below is worked in coordinates relative to the line start A, which is added
    	// back when each output point is written.
    	PVector Pcl = new PVector(c.center_x()-l.start().x, c.center_y()-l.start().y);
        PVector V = new PVector(l.end().x-l.start().x, l.end().y-l.start().y);
    	PVector A = l.start();
        double dEff;
    	int m = 0;

    	dEff = V.x*V.x + V.y*V.y;
        // dEff is the squared length of V; the divisions by dEff and V.Length() below need a
        // nonzero segment.
        if(dEff == 0) return 0;

        PVector U = new PVector(V.x/V.Length(), V.y/V.Length());
        double R_circle = c.radius();

        // Projection of the circle center onto the line and its normal component
        PVector po = new PVector((V.x*Pcl.x + V.y*Pcl.y)*V.x/dEff, (V.x*Pcl.x + V.y*Pcl.y)*V.y/dEff);
        PVector Pn = new PVector(Pcl.x-po.x, Pcl.y-po.y);
        // nProj is the distance from the circle center to the infinite line through l, and it
        // decides which branches below run.
        double nProj = Pn.Length();
        PVector Nr = new PVector(-U.y, U.x);
        // Nr becomes the unit normal pointing toward the circle center; when the center lies on
        // the line (nProj == 0) it keeps the unit perpendicular (-U.y, U.x).
        if(nProj > 0)
            Nr.ReInit(Pn.x/nProj, Pn.y/nProj);

        double d_t1 = 0, t = 0, t1 = 0;

        // first circumference case
        if(nProj > R_circle){
            // The line misses c. A touching circle outside c has its center R from the line and
            // R+R_circle from c's center, so t is its along-line offset from po: t² + (nProj−R)² =
            // (R_circle+R)². If 2R < nProj−R_circle, the circle cannot reach c.
            if(R < (nProj-R_circle)/2) return 0;
            t = Math.sqrt((R_circle+R)*(R_circle+R)-(nProj-R)*(nProj-R));
            // The contact on c lies R_circle/(R+R_circle) of the way from c's center to the
            // touching center. This gives the along-line offset t1 and the normal coordinate d_t1.
            // Example: nProj=5, R_circle=1, R=3 gives t=√12≈3.464, t1≈0.866, d_t=0.5 and d_t1=4.5.
            t1 = t*R_circle/(R+R_circle);
            double d_t = Math.sqrt(R_circle*R_circle-t1*t1);
            if(R < nProj) d_t1 = nProj - d_t;
            if(R > nProj) d_t1 = nProj + d_t;
            if(R == nProj) d_t1 = nProj;
            m += 2;
            P1[0].x = po.x+U.x*t+Nr.x*R+A.x; // first circle point
            P1[0].y = po.y+U.y*t+Nr.y*R+A.y;
            P2[0].x = po.x+U.x*t+A.x; // first line point
            P2[0].y = po.y+U.y*t+A.y;
            P3[0].x = po.x+U.x*t1+Nr.x*d_t1+A.x; // first connection point
            P3[0].y = po.y+U.y*t1+Nr.y*d_t1+A.y;

            // The mirror solution at −t goes in index 1 and shares d_t1, since both solutions are
            // symmetric about the foot po.
            P1[1].x = po.x-U.x*t+Nr.x*R+A.x; // second circle point
            P1[1].y = po.y-U.y*t+Nr.y*R+A.y;
            P2[1].x = po.x-U.x*t+A.x; // second line point
            P2[1].y = po.y-U.y*t+A.y;
            P3[1].x = po.x-U.x*t1+Nr.x*d_t1+A.x; // second connection point
            P3[1].y = po.y-U.y*t1+Nr.y*d_t1+A.y;
        }

        // second circumference case
        if((nProj > R_circle) && (R > R_circle) && (2*R >= nProj+R_circle)){
            // The line misses c and R > R_circle, so the touching circle encloses c: the center
            // distance is R−R_circle and t² + (R−nProj)² = (R−R_circle)². The contact lies beyond
            // c's center, hence the negative t1. Example: nProj=5, R_circle=1, R=6 gives
            // t=√24≈4.899, t1≈−0.980 and d_t1=4.8. Results fill indices 2 and 3. With 2R below
            // nProj+R_circle such a circle cannot reach both, and there is none.
            if(R >= nProj){
                t = Math.sqrt((R-R_circle)*(R-R_circle)-(R-nProj)*(R-nProj));
                t1 = -(t*R_circle)/(R-R_circle);
                d_t1 = nProj - Math.sqrt(R_circle*R_circle-t1*t1);
            }
            if(R < nProj){
                t = Math.sqrt((R-R_circle)*(R-R_circle)-(R-nProj)*(R-nProj));
                t1 = -(t*R_circle)/(R-R_circle);
                d_t1 = nProj + Math.sqrt(R_circle*R_circle-t1*t1);
            }
            m += 2;
            P1[2].x = po.x+U.x*t+Nr.x*R+A.x; // first circle point
            P1[2].y = po.y+U.y*t+Nr.y*R+A.y;
            P2[2].x = po.x+U.x*t+A.x; // first line point
            P2[2].y = po.y+U.y*t+A.y;
            P3[2].x = po.x+U.x*t1+Nr.x*d_t1+A.x; // first connection point
            P3[2].y = po.y+U.y*t1+Nr.y*d_t1+A.y;

            P1[3].x = po.x-U.x*t+Nr.x*R+A.x; // second circle point
            P1[3].y = po.y-U.y*t+Nr.y*R+A.y;
            P2[3].x = po.x-U.x*t+A.x; // second line point
            P2[3].y = po.y-U.y*t+A.y;
            P3[3].x = po.x-U.x*t1+Nr.x*d_t1+A.x; // second connection point
            P3[3].y = po.y-U.y*t1+Nr.y*d_t1+A.y;
        }

        // T1'(d,R)
        if(nProj < R_circle){
            // The line cuts c. The touching circle lies on the center's side and outside c, with
            // the same distance relation as the first case. The radicand stays positive because
            // |nProj−R| < R_circle+R whenever nProj < R_circle. Results fill indices 0 and 1.
            double d_t = Math.sqrt((R_circle+R)*(R_circle+R)-(nProj-R)*(nProj-R));
            double t2 = d_t*R_circle/(R+R_circle);
            double d_t2 = Math.sqrt(R_circle*R_circle-t2*t2);
            if(R < nProj) d_t1 = nProj - d_t2;
            if(R > nProj) d_t1 = nProj + d_t2;
            if(R == nProj) d_t1 = nProj;
            m += 2;
            P1[0].x = po.x+U.x*d_t+Nr.x*R+A.x; // first circle point
            P1[0].y = po.y+U.y*d_t+Nr.y*R+A.y;
            P2[0].x = po.x+U.x*d_t+A.x; // first line point
            P2[0].y = po.y+U.y*d_t+A.y;
            P3[0].x = po.x+U.x*t2+Nr.x*d_t1+A.x; // first connection point
            P3[0].y = po.y+U.y*t2+Nr.y*d_t1+A.y;

            P1[1].x = po.x-U.x*d_t+Nr.x*R+A.x; // second circle point
            P1[1].y = po.y-U.y*d_t+Nr.y*R+A.y;
            P2[1].x = po.x-U.x*d_t+A.x; // second line point
            P2[1].y = po.y-U.y*d_t+A.y;
            P3[1].x = po.x-U.x*t2+Nr.x*d_t1+A.x; // second connection point
            P3[1].y = po.y-U.y*t2+Nr.y*d_t1+A.y;
        }

        // T2'(d,R)
        if(nProj < R_circle){
            // Here the touching circle sits on the far side of the line: its center is −R along
            // Nr, so the normal offset from c's center is nProj+R. Its contact on c therefore lies
            // below c's center (nProj minus the root). Results fill indices 2 and 3, so this
            // branch and the previous one give 4 together.
            double d_t = Math.sqrt((R_circle+R)*(R_circle+R)-(nProj+R)*(nProj+R));
            double t2 = d_t*R_circle/(R+R_circle);
            double d_t2 = nProj - Math.sqrt(R_circle*R_circle-t2*t2);
            m += 2;
            P1[2].x = po.x+U.x*d_t-Nr.x*R+A.x; // first circle point
            P1[2].y = po.y+U.y*d_t-Nr.y*R+A.y;
            P2[2].x = po.x+U.x*d_t+A.x; // first line point
            P2[2].y = po.y+U.y*d_t+A.y;
            P3[2].x = po.x+U.x*t2+Nr.x*d_t2+A.x; // first connection point
            P3[2].y = po.y+U.y*t2+Nr.y*d_t2+A.y;

            P1[3].x = po.x-U.x*d_t-Nr.x*R+A.x; // second circle point
            P1[3].y = po.y-U.y*d_t-Nr.y*R+A.y;
            P2[3].x = po.x-U.x*d_t+A.x; // second line point
            P2[3].y = po.y-U.y*d_t+A.y;
            P3[3].x = po.x-U.x*t2+Nr.x*d_t2+A.x; // second connection point
            P3[3].y = po.y-U.y*t2+Nr.y*d_t2+A.y;
        }

    	// m is 0, 2 or 4, matching the index pairs filled above.
    	return m;
    };

	/**
	 * Both ellipses are offset by R and the two offset curves are intersected. A common point sits
	 * at offset R from each ellipse, which makes it a candidate center of a radius-R circle
	 * touching both.
	 */
	public static int ExTangentCircleR(double R, PEllipse c1, PEllipse c2, PVector []P){
		PHEllipse c11 = new PHEllipse(c1, R);
		PHEllipse c22 = new PHEllipse(c2, R);
		return PCurve.Intersection(c11, c22, P);
	}

    /**
     * Same adaptation pattern as MinDistance, routed to PCurve.MaxDistance.
     */
    public static double MaxDistance(PCircle c1, PCircle c2, PVector p1, PVector p2){
    	ACircle g1 = new ACircle(c1);
    	ACircle g2 = new ACircle(c2);
    	return PCurve.MaxDistance(g1, g2, p1, p2);
    };
    public static double MaxDistance(PCircle c, PEllipse e, PVector p1, PVector p2){
    	ACircle g1 = new ACircle(c);
    	AEllipse g2 = new AEllipse(e);
    	return PCurve.MaxDistance(g1, g2, p1, p2);
    };
    public static double MaxDistance(PCircle c, PHEllipse e, PVector p1, PVector p2){
    	ACircle g1 = new ACircle(c);
    	return PCurve.MaxDistance(g1, e, p1, p2);
    };
    public static double MaxDistance(PEllipse e1, PEllipse e2, PVector p1, PVector p2){
    	AEllipse g1 = new AEllipse(e1);
    	AEllipse g2 = new AEllipse(e2);
    	return PCurve.MaxDistance(g1, g2, p1, p2);
    };
    public static double MaxDistance(PEllipse e1, PHEllipse e2, PVector p1, PVector p2){
    	AEllipse g1 = new AEllipse(e1);
    	return PCurve.MaxDistance(g1, e2, p1, p2);
    };
    public static double MaxDistance(PHEllipse e1, PHEllipse e2, PVector p1, PVector p2){
    	return PCurve.MaxDistance(e1, e2, p1, p2);
    };
    
    /**
     * The three-circle tangency work is done by CTang3C; F is passed to TCircle and its count is
     * returned as is.
     */
    public static int TangentCircle(PCircle C1, PCircle C2, PCircle C3, PCircle []F){
    	CTang3C C = new CTang3C(C1, C2, C3);
    	return C.TCircle(F);
    }; 
    

    /**
     * Maps the boolean from PLine.Intersection onto a 0-or-1 solution count.
     */
    public static int Intersection(PLine l1, PLine l2, PVector I){
		if(l1.Intersection(l2, I)) return 1;
		return 0;
	}

    public static int Intersection(PLine l, PCircle c, PVector [] P){
    	PEllipse o = new PEllipse(c);
		return o.Intersection(l, P);
	}
    /**
     * ln is passed to l.Perpendicular with p and is then intersected with l into n; 1 means that
     * intersection was found.
     */
    public static int Perpendicular(PVector p, PLine l, PVector n){
    	PLine ln = new PLine(0,0,0,1);
    	l.Perpendicular(p, ln);
		if (l.Intersection(ln, n)) return 1;
		return 0;
	}
    public static int Perpendicular(PVector p, PCircle c, PVector []n){
    	return c.Perpendicular(p, n);
	}
    public static int Perpendicular(PVector p, PEllipse e, PVector []n){
    	AEllipse o = new AEllipse(e);
    	return o.Perpendicular(p, n);
	}
    public static int Perpendicular(PVector p, PHEllipse e, PVector []n){
    	return e.Perpendicular(p, n);
	}
    
    public static int Intersection(PLine l, PEllipse e, PVector [] P){
		return e.Intersection(l, P);
	}
	public static int Intersection(PLine l, PHEllipse e, PVector [] P){
		return e.IntersectionWith(l, P);
	}

    /**
     * One circle is wrapped as ACircle and the other is converted to PEllipse, the argument form
     * IntersectionWith takes here.
     */
    public static int Intersection(PCircle c1, PCircle c2, PVector [] P){
    	ACircle g1 = new ACircle(c1);
    	PEllipse g2 = new PEllipse(c2);
    	return g1.IntersectionWith(g2, P);
    }
    public static int Intersection(PCircle c, PEllipse e, PVector [] P){
    	ACircle g1 = new ACircle(c);
    	return g1.IntersectionWith(e, P);
    }
    /**
     * The argument roles are swapped: the offset curve's IntersectionWith receives the circle
     * converted to a PEllipse.
     */
    public static int Intersection(PCircle c, PHEllipse e, PVector [] P){
    	PEllipse g1 = new PEllipse(c);
    	return e.IntersectionWith(g1, P);
    }
    public static int Intersection(PEllipse e1, PEllipse e2, PVector [] P){
    	AEllipse g1 = new AEllipse(e1);
    	return g1.IntersectionWith(e2, P);
	}
    /**
     * As with the circle case, the offset curve performs the intersection, with the plain ellipse
     * as its argument.
     */
    public static int Intersection(PEllipse e1, PHEllipse e2, PVector [] P){
		return e2.IntersectionWith(e1, P);
    }
    public static int Intersection(PHEllipse e1, PHEllipse e2, PVector [] P){
    	return PCurve.Intersection(e1, e2, P);
    }
    public static double MinDistance(PCircle c, PEllipse e, PVector p1, PVector p2){
    	ACircle g1 = new ACircle(c);
    	AEllipse g2 = new AEllipse(e);
    	return PCurve.MinDistance(g1, g2, p1, p2);
    };
};
