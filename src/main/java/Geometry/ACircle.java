/*
 * Represents a circle as a parametric curve. Each point is the center plus radius times (cos t,
 * sin t), and the prim1 and prim2 methods give its first and second derivatives in t. Its internal
 * and external circles are the circle itself, and Draw passes the center and radius to bCAD.
 */
package Geometry;

import unnamed.bCAD;

public class ACircle extends PCurve {

	private PVector center = null;
	private double radius = 0;

	ACircle(PVector center, double radius) {
		this.center = new PVector(center.x, center.y);
		this.radius = radius;
	}

	ACircle(double center_x, double center_y, double radius_) {
		this.center = new PVector(center_x, center_y);
		this.radius = radius_;
	}

	/**
	 * A null source returns early and leaves center null, so later evaluation or Draw would throw
	 * a NullPointerException.
	 */
	ACircle(PCircle c) {
		if(c == null)
			return;
		this.center = new PVector(c.center_x(), c.center_y());
		this.radius = c.radius();
	}

	/**
	 * Differentiating the first derivative, -r sin t, gives -r cos t; the center drops out of
	 * every derivative.
	 */
	public double x_arg_prim2(double t) {return -radius * Math.cos(t);}

	public double x_arg_prim0(double t) {return radius * Math.cos(t) + center.x;}

	public double x_arg_prim1(double t) {return -radius * Math.sin(t);}

	public double y_arg_prim2(double t) {return -radius * Math.sin(t);}

	public double y_arg_prim0(double t) {	return radius * Math.sin(t) + center.y;}

	public double y_arg_prim1(double t) {return radius * Math.cos(t);}

	/**
	 * The circle is built only while Internal is still null, so repeat calls keep the first one.
	 */
	public void InitInternalCircle() {
		if(Internal == null)
			Internal = new PCircle(center, radius);
	}

	public void InitExternalCircle() {
		if(External == null)
			External = new PCircle(center, radius);
	}

	public void Draw(long viewport) {
		/* bCAD plugins  addition begin */
		double center[] = { 0, 0, 0 }; // table of coordinates, x - 0, y - 1, z - 2
		center[0] = this.center.x;
		center[1] = this.center.y;
		center[2] = 0;
		bCAD.setColor(viewport,color);
		bCAD.createCircleA(viewport, center, radius);
		/* bCAD plugins  addition end */
	}
}
