/*
 * Represents a segment as a curve over t in [0,1], interpolating linearly from start to end. Its
 * velocity is the constant end minus start, and its acceleration is zero. No internal or external
 * circle is built, and Draw sends both endpoints to bCAD with z=0.
 */
package Geometry;

import unnamed.bCAD;

public class ALine extends PCurve {

	PVector start = null;
	PVector end = null;
	
	/**
	 * start and end keep the objects that PLine returns; no copies are made here. A null line
	 * leaves both null.
	 */
	ALine(PLine line) {
		if(line == null)
			return;
		this.start = line.start();
		this.end = line.end();
		this.closed = false;
		this.b_interval = 0;
		this.e_interval = 1;
	}
	
	@Override
	public double x_arg_prim2(double t) {
		return 0;
	}

	@Override
	public double x_arg_prim0(double t) {
		// For example, start (0,0), end (4,2) and t=0.5 give x=2; the matching y is 1.
		return start.x * (1-t) + end.x * t;
	}

	@Override
	public double x_arg_prim1(double t) {
		return end.x - start.x;
	}

	@Override
	public double y_arg_prim2(double t) {
		return 0;
	}

	@Override
	public double y_arg_prim0(double t) {
		return start.y * (1-t) + end.y * t;
	}

	@Override
	public double y_arg_prim1(double t) {
		return end.y - start.y;
	}

	@Override
	public void InitInternalCircle() {
	}

	@Override
	public void InitExternalCircle() {
	}
  
  public void Draw(long viewport)
  {
	  double start[] = { 0, 0, 0 }; // table of coordinates, x - 0, y - 1, z - 2
	  double end[]   = { 0, 0, 0 }; // table of coordinates, x - 0, y - 1, z - 2
	  /* bCAD plugins  addition begin */
	  start[0] = this.start.x;		  
	  start[1] = this.start.y;		  
	  start[2] = 0;
	  end[0] = this.end.x;
	  end[1] = this.end.y;
	  end[2] = 0;		  		  
	  bCAD.setColor(viewport,color);
	  bCAD.createLine(viewport, start, end);  
	  /* bCAD plugins  addition end */
  }


}
