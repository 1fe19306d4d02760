/*
 * Represents a rotated ellipse as a parametric curve. The constructor turns the semi-axes a and b
 * and the rotation angle into two axis vectors A and B. Each point is then center + A cos t + B
 * sin t, and the derivative methods differentiate that sum term by term. The internal and external
 * circles share the ellipse center and use the smaller and the larger semi-axis. Draw passes the
 * raw axes and angle to bCAD.
 */
package Geometry;

import unnamed.bCAD;

public class AEllipse extends PCurve {
	
	private double center_x, center_y, radius_a, radius_b, angle_a;
	private double A_x, A_y, B_x, B_y;
	
	public AEllipse(PVector center, double a, double b, double angle) {
		this.center_x = center.x;
		this.center_y = center.y;
		
		this.radius_a = a;
		this.radius_b = b;
		this.angle_a = angle;
		
		// A is the a-axis rotated by angle, and B is the b-axis rotated a quarter turn further.
		// For example, a=2, b=1, angle=0 gives A=(2,0) and B=(0,1), so t=π/2 lands at (center_x,
		// center_y+1).
		this.A_x = Math.cos(angle) * radius_a;
		this.A_y = Math.sin(angle) * radius_a;
		this.B_x = -Math.sin(angle) * radius_b;
		this.B_y = Math.cos(angle) * radius_b;
	}
	
	public AEllipse(PEllipse ell) {
		this(ell.center(), ell.radius_a(), ell.radius_b(), ell.angle());
	}

	@Override
	public double x_arg_prim2(double t) {
		return -(A_x * Math.cos(t) + B_x * Math.sin(t));
	}

	@Override
	public double x_arg_prim0(double t) {
		return A_x * Math.cos(t) + B_x * Math.sin(t) + center_x;
	}

	@Override
	public double x_arg_prim1(double t) {
		return -A_x * Math.sin(t) + B_x * Math.cos(t);
	}

	@Override
	public double y_arg_prim2(double t) {
		return -(A_y * Math.cos(t) + B_y * Math.sin(t));
	}

	@Override
	public double y_arg_prim0(double t) {
		return A_y * Math.cos(t) + B_y * Math.sin(t) + center_y;
	}

	@Override
	public double y_arg_prim1(double t) {
		return -A_y * Math.sin(t) + B_y * Math.cos(t);
	}

	@Override
	public void InitInternalCircle() {
		if(Internal == null)
		{
			// Equal semi-axes give the same radius for the internal and external circles.
			double radius = radius_a > radius_b ? radius_b : radius_a;
			PCircle c = new PCircle(center_x, center_y, radius);
			Internal = c;
		}
	}

	@Override
	public void InitExternalCircle() {
		if(External == null)
		{
			double radius = radius_a < radius_b ? radius_b : radius_a;
			PCircle c = new PCircle(center_x, center_y, radius);
			External = c;
		}
	}
  
  public void Draw(long viewport)
  {
	  double center[] = {0,0,0};
	  /* bCAD plugins  addition begin */
	  center[0] = this.center_x;
	  center[1] = this.center_y;
	  center[2] = 0;
	  bCAD.setColor(viewport,color);
	  bCAD.createEllipse(viewport, center, radius_a, radius_b, angle_a);
	  /* bCAD plugins  addition end */
  }

}
