/*
 * Stores a 2D segment by its end points plus the unit normal and offset of its line equation
 * normalX*x + normalY*y + offset = 0, which every constructor and ReInit recomputes from the end
 * points. Distance and Funct evaluate that equation, IsPointOn adds a projection along the
 * segment, and Intersection, Perpendicular and Parallel derive new geometry from the normal.
 */
package Geometry;

import unnamed.bCAD;

public class PLine extends PObject{
  private PVector start=null; 
  private PVector end=null; 
  private double normalX=0.0,normalY=0.0; 
  private double offset=0.0;

/**
 * The absolute equation value equals the perpendicular distance because the normal has unit
 * length; the segment ends are ignored.
 */
public    double Distance(double x, double y)
    {
    return Math.abs(normalX*x+normalY*y+offset);
    }
//--------------------------------------------------------------
public   double tangent_x() {return normalY;}
//--------------------------------------------------------------
public  int Distance(PVector pt, DoubleMy dist, PVector ptn)
    {
    // temp is pt shifted by end - start turned a quarter turn, so pt and temp span the
    // perpendicular through pt.
    PVector temp=new PVector(pt.x + end.y - start.y,pt.y + start.x - end.x);
    PGeoSnap.Intersection(start(),end(),pt,temp,ptn);
    // Both the distance and the returned IsPointOn code are taken from ptn as the intersection
    // call leaves it.
    dist.ReInit(Math.sqrt((ptn.x - pt.x)*(ptn.x - pt.x) + (ptn.y - pt.y)*(ptn.y - pt.y)));
    return IsPointOn(ptn);
    }
//---------------------------------------------------------
public void    Tangent(PVector pt)
    {
    pt.ReInit(normalY, -normalX);
    }
//---------------------------------------------------------
public  PVector  end() {return end;}
//--------------------------------------------------------------
public  double  tangent_y() {return -normalX;}
//---------------------------------------------------------
public  void    Normal(PVector pt)
    {
    pt.ReInit(normalX,normalY);
    }
//---------------------------------------------------------------

public void Draw(long ctxt)
	{
	double[] p1=new double[3],p2=new double[3];
	
	p1[0]=start.x; p1[1]=start.y; p1[2]=0.;
	p2[0]=end.x; p2[1]=end.y; p2[2]=0.;
	bCAD.setColor(ctxt,color);
	bCAD.createLine(ctxt,p1,p2);
	}


PLine(PVector s, PVector e)
    {super(1);
	start=new PVector(s.xarg(),s.yarg());
	end=new PVector(e.xarg(),e.yarg());
	PVector direction=new PVector();
	end.Subtract(start,direction);
	// Dividing by the length makes the normal a unit vector; with coincident end points the length
	// is 0 and the normal and offset become NaN.
	direction.MultL(1./direction.Length());
	normalX = -direction.yarg();
	normalY = direction.xarg();
	offset = -(start.xarg()*normalX + start.yarg()*normalY);
	
    }
	
 PLine(double x1, double y1,double x2, double y2)
    {super(1);
	start=new PVector(x1,y1);
	end=new PVector(x2,y2);
	PVector direction=new PVector();
	end.Subtract(start,direction);
	direction.MultL(1./direction.Length());
	normalX = -direction.yarg();
	normalY = direction.xarg();
	offset = -(start.xarg()*normalX + start.yarg()*normalY);
    }
//-------------------------------------------------------------
public void  ReInit(double x1, double y1, double x2, double y2)
	{
	// The existing end point objects are updated in place, so references obtained from start() or
	// end() see the new coordinates.
	start.ReInit(x1,y1);
	end.ReInit(x2,y2);
	PVector direction=new PVector();
	end.Subtract(start,direction);
	direction.MultL(1./direction.Length());
	normalX = -direction.yarg();
	normalY = direction.xarg();
	offset = -(start.xarg()*normalX + start.yarg()*normalY);
	}
//-------------------------------------------------------------
public  void ReInit(PLine line)
	{
	start.ReInit(line.start());
	end.ReInit(line.end());
	PVector direction=new PVector();
	end.Subtract(start,direction);
	direction.MultL(1./direction.Length());
	normalX = -direction.yarg();
	normalY = direction.xarg();
	offset = -(start.xarg()*normalX + start.yarg()*normalY);
	}
//-------------------------------------------------------------
public  void ReInit(PVector s, PVector e)
	{
	start.ReInit(s.x,s.y);
	end.ReInit(e.x,e.y);
	PVector direction=new PVector();
	end.Subtract(start,direction);
	direction.MultL(1./direction.Length());
	normalX = -direction.yarg();
	normalY = direction.xarg();
	offset = -(start.xarg()*normalX + start.yarg()*normalY);
	}
//-------------------------------------------------------------------
public void	Middle(PVector pt)
    {
	pt.ReInit((start.x+end.x)/2.,(start.y+end.y)/2.);
    }
//---------------------------------------------------------------
public double	normal_x() {return normalX;}
//-------------------------------------------------------------
public void	PointOn(double alpha, PVector pt)
	{
	pt.ReInit(start.x*(1.-alpha) + end.x*alpha,start.y*(1.-alpha) + end.y*alpha);
	}
//-------------------------------------------------------------------
public double	normal_y() {return normalY;}
//------------------------------------------------------------
public  PVector	start() {return  start;}
//--------------------------------------------------------------
public double Funct(double x, double y)
    {
    // Signed form of Distance, positive to the left of the start-to-end direction; for the line
    // (0,0)-(2,0) the point (5,3) gives 3 and (5,-3) gives -3.
    return (normalX*x + normalY*y + offset);
    }
//----------------------------------------------------------
public  boolean	Intersection(PLine line2, PVector pt)
	{
	double x21 = line2.start().x - start().x;
	double y21 = line2.start().y - start().y;
	// Cross product of the two directions; near zero the lines are parallel and pt is not written.
	double cross = normalY*line2.normalX - line2.normalY*normalX;
	if(Math.abs(cross)<PGeoSnap.ZERO_COMPUTER) return false;
	double num1 = x21*line2.normalX + line2.normalY*y21;
	// num1 becomes the signed distance from start along this line's unit direction; the crossing
	// is on the infinite lines and is not checked against the segment ends.
	num1 = num1/cross;
	pt.ReInit(start().x + num1*normalY,start().y - num1*normalX);
	return true;
	}
//---------------------------------------------------------
public void Perpendicular(PVector pt, PLine line2)
	{
	// line2 must already exist; it is rebuilt from pt to pt plus the unit normal.
	line2.ReInit(pt.x,pt.y,pt.x + normalX,pt.y + normalY);
	}

//-------------------------------------------------------------
// 0: not on the line, 1: before start, 2: between start and end, 3: beyond end
public int IsPointOn(PVector pt)
	{
	if(Distance(pt) < PGeoSnap.EPSILON)
		{
		double x1 = pt.x - start.x;
		double y1 = pt.y - start.y;
		double x2 = end.x - start.x;
		double y2 = end.y - start.y;
		// alfa is the projection parameter, so with start (0,0), end (2,0) and pt (3,0) it is 6/4
		// = 1.5, giving 3.
		double alfa = (x1*x2 + y1*y2)/(x2*x2 + y2*y2);
		if( alfa<0.) return 1;
		else
			{
			if(0.<=alfa && alfa<=1.) return 2;
			else
				if (alfa>1.) return	3;
			}
		}
	return 0;
	}
//---------------------------------------------------------
public void	Parallel(PVector pt, PLine line2)
	{
	line2.ReInit(pt.x,pt.y,pt.x + normalY,pt.y - normalX);
	}
//--------------------------------------------------------------
public double  Distance(PVector pt)
    {
	return  Math.abs(normalX*pt.x + normalY*pt.y + offset);
    }

}
