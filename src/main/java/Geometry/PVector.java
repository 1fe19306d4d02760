/*
 * Mutable 2D point or vector used by the other geometry types: most operations change x and y in
 * place, while two-argument forms such as Subtract, Add and Mult write their result into a
 * caller-supplied vector. Constructors taking a CAD context fill the point from user input, and
 * Draw marks it with a small cross.
 */
package Geometry;

import unnamed.bCAD;

public class PVector extends PObject{
  public double x=0.0,y=0.0;


/**
 * Returns a new vector turned a quarter turn counterclockwise, so (1,0) gives (0,1); this vector
 * is unchanged.
 */
public	PVector   VProd()
    {
    return  new PVector(-y,x);
    }
//---------------------------------------------------------------
public void ReInitShift(PVector pt)
    {
    x+=pt.x;
    y+=pt.y;
    }
//----------------------------------------------------------
public void Subtract(PVector pt)
    {
    x-=pt.x;
    y-=pt.y;
    }
//----------------------------------------------------------
public void Subtract(PVector pt, PVector ptn)
    {
    // Writes this minus pt into ptn and leaves this vector unchanged, unlike the one-argument
    // form.
    ptn.ReInit(x-pt.x,y-pt.y);
    }
//----------------------------------------------------------

public void Draw(long ctxt)
	{
	double[]	p1=new double[3],p2=new double[3];	
	// Draws two 10-unit strokes crossing at the point, always in color 1 rather than the inherited
	// color.
	p1[0]=x-5.;p1[1]=y;p1[2]=0.;
	p2[0]=x+5.;p2[1]=y;p2[2]=0.;
	bCAD.setColor(ctxt,1);
	bCAD.createLine(ctxt,p1,p2);
	p1[0]=x;p1[1]=y-5.;p1[2]=0.;
	p2[0]=x;p2[1]=y+5.;p2[2]=0.;
	bCAD.createLine(ctxt,p1,p2);
	}


    public PVector()
		{
		super(0);
		}
    
    public PVector(long ctxt)
      {
      super(0);
      double[] cords=new double[3];
      // Asks the user to pick a point in the CAD context; only x and y of the returned coordinates
      // are kept.
      bCAD.getCoord(ctxt,"Get Point: ?",cords,0) ;
      x=cords[0];
      y=cords[1];
      }
      
    public PVector(long ctxt, String str)
      {
      super(0);
      double[] cords=new double[3];
      bCAD.getCoord(ctxt,str,cords,0) ;
      x=cords[0];
      y=cords[1];
      }
      public PVector(double a, double b)
	{
        super(0);
	x=a;
	y=b;
	}
    public PVector(PVector pt)
	{
         super(0);
	x=pt.x;
	y=pt.y;
	}
//--------------------------------------------------------
public void	Add(PVector pt)
	{
	x+=pt.x;
	y+=pt.y;
	}
//--------------------------------------------------------
public void Add(PVector pt, PVector ptn)
    {
    ptn.ReInit(x+pt.x,y+pt.y);
    }
//---------------------------------------------------------
//--------------------------------------------------------------
public  double	xarg() {return x;}
//-------------------------------------------------------------
public void ReInit(double a, double b)
	{
	x=a;
	y=b;
	}
//------------------------------------------------------------
public void ReInit(PVector pt)
	{
	x=pt.x;
	y=pt.y;
	}
//------------------------------------------------------------
public double	yarg() {return y;}
//-------------------------------------------------------------
public double	 ScalProd(PVector pt)
    {
    return  (x*pt.x+y*pt.y);
    }
//-------------------------------------------------------------------
public	double Length()
	{
	return  Math.sqrt(x*x+y*y);
	}
//-------------------------------------------------------------------
public void MultL(double a)
	{
	// Scales in place; Mult writes the scaled copy into pt instead.
	x*=a;
	y*=a;
	}
//------------------------------------------------------------------------
public  void	 Mult(double a, PVector pt)
    {
    pt.ReInit(x*a,y*a);
    }

//-------------------------------------------------------------
public double Distance(PVector pt)
    {
    return  Math.sqrt((x-pt.x)*(x-pt.x)+(y-pt.y)*(y-pt.y));
    }
    
    
}
