/*
 * Abstract base for planar parametric curves. A subclass supplies x(t), y(t), their first and
 * second derivatives and its bounding circles, and nearly all queries here are built from those
 * functions over the parameter range [b_interval, e_interval]. Most queries work in two stages:
 * first they sample the curve at evenly spaced parameters to find a sign change, a nearest node or
 * a polyline crossing, then they refine that guess by bisection, Newton iteration or a hill climb
 * whose step keeps shrinking. Results are written into PVector, PLine, PCircle or double[] objects
 * passed in by the caller, and a boolean or a count reports success. Drawing sends the sampled
 * vertices to bCAD as flat x, y, 0 triples on the given canvas handle, in the current color.
 */
package Geometry;

import unnamed.bCAD;

/**
 * Subclasses must keep the six coordinate and derivative functions finite even somewhat outside
 * [b_interval, e_interval]. ParamIntersectionWithAxisOA scans parameters from 0 up to about 10
 * whatever the interval is, and some bisection brackets and level climbs step past the ends.
 */
public abstract class PCurve {


	/**
	 * Sampling steps are (e_interval - b_interval) divided by a count. With the defaults and 100
	 * nodes, each step is 2π/99 ≈ 0.0635.
	 */
	protected double b_interval = 0, e_interval= 2*Math.PI ; //Ограничения на интервал изменения параметра
	protected boolean closed = true;                        //Флаг "ЗАМКНУТОСТИ"
	/**
	 * Used by Draw, IndexPoint and the nearest-node scans, which all divide by n_nodes - 1. It
	 * must be at least 2: with 1 the step becomes infinite and the first sample parameter becomes
	 * b + 0·∞ = NaN.
	 */
	protected int n_nodes = 100;						//КОЛ-ВО узлов для построения ПЛИНИИ 
	protected int color = 0;							   //Цвет
	/**
	 * EPSILON is the convergence bound for the Newton loops, measured as |dx| + |dy| or as a
	 * residual. ZERO_COMPUTER is the bound below which a 2x2 determinant counts as singular and
	 * the iteration gives up.
	 */
	static double EPSILON = 1E-10, ZERO_COMPUTER = 1.0e-100; //Константы точности
    /**
     * Filled by the subclass's InitExternalCircle. ParamIntersectionWithAxisOA and
     * ExternalTangentLine call that method and then read center() and radius() from this field
     * with no null check.
     */
    protected PCircle External = null;
    protected PCircle Internal = null;
	
	public PCurve(){
	}
	
	/**
	 * No validation is done here. The Point, Speed and Acceleration accessors later reject any
	 * parameter outside [b, e], so Newton iterations that leave this range stop with false.
	 */
	public void SetInterval(double b, double e) {
		b_interval = b; e_interval = e;
	}
		
	public double GetBeginInterval(){
		return  b_interval;
	}
		
	public double GetEndInterval(){
		return e_interval;
	}
	
	/* Отображение кривой в канву
	 *@param hdc Контекст канвы
	 * */	
	public void Draw(long hdc){
		int size= n_nodes;
		double parametr = 0.0, dparametr = 0.0;
		double vertex[] = new double[size*3];
		// With n_nodes = 100 on [0, 2π], dparametr = 2π/99, so i = 0 gives t = 0 and i = 99 lands
		// exactly on e_interval. The polyline therefore includes both ends.
		dparametr =(e_interval-b_interval)/(size-1);
		for(int i=0; i < size; i++){ 		
			parametr = i*dparametr + b_interval;
			// Each vertex takes three slots (x, y, z = 0), which is the flat layout
			// bCAD.createPLine receives here and in DrawPolyline.
			vertex[i*3] = x_arg_prim0(parametr); vertex[i*3+1] = y_arg_prim0(parametr); vertex[i*3+2] = 0;
		}
		// The color is applied to the handle before the polyline is created, so the new entity is
		// drawn in this curve's color.
		bCAD.setColor(hdc, color);	
		bCAD.createPLine(hdc, vertex);	
	}
	
	/* Устанавливает флаг замкнутости
	 * */		
	public void SetClosedFlag(boolean closed) {
		// In the shown code only IndexPoint reads this flag; it returns 0 at once for a curve that
		// is not closed.
		this.closed = closed;
	}
	
	public void SetColor(int color) {
		this.color = color;
	}
	
	/* Устанавливает колво узлов для построения ПЛИНИИ
	 * */	
	public void SetNumberNodes(int nodes) {
		// The value is stored as is. Callers must pass at least 2, because the node-based scans
		// divide the interval by nodes - 1.
		this.n_nodes = nodes;
	}
	
	/* Координата X(t)
	 * */	
	public abstract double x_arg_prim0(double t);
	
	/* Координата Y(t)
	 * */		
	public abstract double y_arg_prim0(double t);
	
	/* Производная X'(t)
	 * */		
	public abstract double x_arg_prim1(double t);
	
	/* Производная Y'(t)
	 * */		
	public abstract double y_arg_prim1(double t);
	
	/* Вторая производная X''(t)
	 * */		
	public abstract double x_arg_prim2(double t);
	
	/* Вторая производная Y''(t)
	 * */		
	public abstract double y_arg_prim2(double t);
	
	/**
	 * Must set External before returning. Callers dereference External immediately after calling
	 * this.
	 */
	public abstract void InitExternalCircle();
	
	public abstract void InitInternalCircle();
	
	/* Полилиния
	 * */		
	public void DrawInternalPolyline(int nodes, long hdc) {
		// The array is sized by the caller's node count, not n_nodes. InternalPolyline fills every
		// slot, and drawing happens only if it reports success.
		PVector p[] = new PVector[nodes];
		if(InternalPolyline(nodes,p)) 
			DrawPolyline(nodes, p, hdc);
	}
	
	/* Полилиния
	 * */			
	public void DrawExternalPolyline(int nodes, long hdc) {
		// ExternalPolyline fills the array with intersections of adjacent tangent lines and
		// repeats the first vertex in the last slot, so the drawn outline closes.
		PVector p[] = new PVector[nodes];
		if(ExternalPolyline(nodes, p)) 
			DrawPolyline(nodes, p, hdc);	
	}
	
	/* Отображает полилинию
	 * */		
	private void DrawPolyline(int nodes, PVector p[], long hdc) {
		// Converts the PVector array to the same x, y, 0 triple layout Draw uses; every entry up
		// to nodes - 1 must be non-null.
		double[] pMs = new double[nodes*3];
		int l = 0;
		for(int i = 0; i != nodes; i++) {
			l = i*3;
			pMs[l] = p[i].x; pMs[l+1] = p[i].y; pMs[l+2] = 0;	
		}
		bCAD.setColor(hdc, color);	
		bCAD.createPLine(hdc, pMs);		
	}
		
	/* Проверяет пересечение хорды кривой между параметрами и отрезка
	 * */	
	public boolean IntersectionWithSegment(PLine seg, double parameter1, double parameter2) {
		// Only the straight chord between the two curve points is tested. If the arc between the
		// parameters bends back and crosses seg twice, the chord can miss both crossings.
		return Util.Intersection(
			x_arg_prim0(parameter1), y_arg_prim0(parameter1),
			x_arg_prim0(parameter2), y_arg_prim0(parameter2),
			seg.start().x, seg.start().y, seg.end().x, seg.end().y);
	}
	
	/* Точка пересечения кривой с лучом из центра описанной окружности через точку origin
	 * */	
	public boolean IntersectionWithAxisOA(PVector origin, PVector P) {
		// The -1 sentinel cannot clash with a real result, because the parameter search starts at
		// 0 and only moves upward, so every returned middle is non-negative.
		double parameter = ParamIntersectionWithAxisOA(origin);
		if(parameter == -1.0) return false;
		P.ReInit(x_arg_prim0(parameter), y_arg_prim0(parameter));
		return true;
	}
	
	/* Параметр точки пересечения кривой с лучом из центра описанной окружности через точку origin;
	 * -возвращает- -1, если точка совпадает с центром
	 * */	
	public double ParamIntersectionWithAxisOA(PVector origin) {
		// The circle is rebuilt on every call, so changes to the curve since the last query are
		// picked up.
		InitExternalCircle();
		double dx = origin.x - External.center().x;
		double dy = origin.y - External.center().y;
		double length = Math.sqrt(dx*dx+dy*dy);
		// An origin at the circle's center gives no direction for the ray, so the method reports
		// -1 instead of dividing by zero.
		if(length < ZERO_COMPUTER) return -1.0;
		// The far end of the segment lies one unit beyond the circle. Any curve contained in
		// External is therefore crossed by the segment rather than ending inside it.
		double radius = External.radius() + 1.0;
		// Example: center (0,0), radius 2, origin (3,4). Then length = 5 and radius = 3, so the
		// end point is (3·3/5, 4·3/5) = (1.8, 2.4), on the ray through the origin.
		double x1 = dx*radius/length + External.center().x;
		double y1 = dy*radius/length + External.center().y;
		PLine ray = new PLine(External.center().x, External.center().y, x1, y1);
		double left = 0.0;
		// The windows [left, right] start at parameter 0, not b_interval, and slide by a fixed
		// step until some chord crosses the ray.
		double step = Math.PI/3;
		double right = step;
		while(!IntersectionWithSegment(ray, left, right)) {
			left += step; right += step;
			// The scan gives up once right passes 10. The bisection below still runs on the last
			// window, so the result is not checked for an actual crossing.
			if(right > 10.0) break;
		}
		double middle = (left+right)/2.0;
		// Halves the bracket, keeping the half whose chord still crosses the ray, until it is
		// narrower than 1e-12. The midpoint is then the intersection parameter.
		do {
			if(IntersectionWithSegment(ray, left, middle)) right = middle;
			else left = middle;
			middle = (left+right)/2.0;
		} while(Math.abs(right-left) > 1.0E-12);
		return middle;
	}
	
	/* Параметры точек пересечения с прямой (не более 2)
	 * */	
	public int IntersectionWith(PLine l, double[] parameters) {
		// The range is split into 83 equal steps, giving 84 samples at b + i·R for i = 0..83. On
		// [0, 2π], R ≈ 0.0757.
		double R=(e_interval-b_interval)/83.0;
		int count_Solve = 0;
		double t0 = b_interval;
		double f_1 = l.Funct(x_arg_prim0(t0), y_arg_prim0(t0));
		for(int i = 1; i < 84; i++) {
			double t1 = t0 + R*i;
			double f = l.Funct(x_arg_prim0(t1), y_arg_prim0(t1));
			// The test uses <= 0, so a sample that lands exactly on a root passes for both
			// neighbouring steps, and the same root can fill two slots.
			if(f_1*f <= 0){
				double parameter = SolveIntersection(l, t1, t1-R);
				// Every bracket is bisected, but only the first two roots are stored and counted,
				// so the return value never exceeds 2.
				if(count_Solve < 2)	parameters[count_Solve++] = parameter;
				}
			f_1 = f;
		}
		return count_Solve;
	}
		
	/* Пересечение  c PLine
	 * */	
	public int IntersectionWith(PLine l, PVector[] p) {
		// The entries of p must already exist, because they are updated with ReInit rather than
		// assigned.
		double parameters[] = new double[2];
		int nSolution =	IntersectionWith(l, parameters);
		for(int i = 0; i < nSolution; i++)
				p[i].ReInit(x_arg_prim0(parameters[i]), y_arg_prim0(parameters[i]));
		return nSolution;
	}
	
	/* Параметры точек пересечения с эллипсом (не более 4)
	 * */		
	public int IntersectionWith(PEllipse el, double[] parameters) {
		// Same 84-sample scan as the line version, tested on el.Funct, keeping at most four roots
		// in scan order.
		double R=(e_interval-b_interval)/83.0;
		int count_solve = 0;
		double t0 = b_interval;
		double f_1 = el.Funct(x_arg_prim0(t0), y_arg_prim0(t0));
		for(int i = 1; i < 84; i++) {
			double t1 = t0 + R*i;
			double f = el.Funct(x_arg_prim0(t1), y_arg_prim0(t1));
			if(f_1*f <= 0) {
				double parameter = SolveIntersection(el, t1, t1-R);
				if(count_solve < 4)	parameters[count_solve++] = parameter;
				}
			f_1 = f;
		}
		return count_solve;
	}
	
	/* Пересечение  c PEllipse
	 * */		
	public int IntersectionWith(PEllipse el, PVector[] p) {
		// As with the line overload, p needs four preallocated PVector entries when four roots can
		// occur.
		double parameters[] = new double[4];
		int nSolution = IntersectionWith(el, parameters);
		for(int i = 0; i < nSolution; i++)
			p[i].ReInit(x_arg_prim0(parameters[i]), y_arg_prim0(parameters[i]));
		return nSolution;
		
	}
	
	/* Пересечение двух кривых методом Ньютона;
	 * start - начальные значения параметров (x - первой кривой, y - второй)
	 * */	
	public static boolean Intersection(PCurve c, PCurve c1, PVector start, PVector ret) {
		// Newton's method on p0(t0) - p1(t1) = 0 with Jacobian columns speed0 and -speed1. There
		// is no iteration cap: the loop ends only on convergence, on a parameter leaving its
		// curve's interval, or on a near-singular determinant.
		double t0 = start.x, t1 = start.y;
		PVector p0 = new PVector();
		PVector p1 = new PVector();
		PVector delta = new PVector(0.0, 0.0);
		PVector speed0 = new PVector(0.0, 0.0);
		PVector speed1 = new PVector(0.0, 0.0);
		PVector diff = new PVector(0.0, 0.0);
		while(true) {
			// Point returns false outside [b_interval, e_interval], and that is how a step that
			// leaves either curve's range stops the iteration.
			if(!c.Point(p0, t0)) return false;
			if(!c1.Point(p1, t1)) return false;
			diff.x = -(p0.x - p1.x);
			diff.y = -(p0.y - p1.y);
			// Converged when the L1 gap between the two points is below EPSILON (1e-10).
			if(Math.abs(diff.x)+Math.abs(diff.y) < EPSILON) break;
			if(!c.Speed(speed0, t0)) return false;
			if(!c1.Speed(speed1, t1)) return false;
			// det is the determinant of the matrix [speed0, -speed1]. It vanishes when the
			// tangents are parallel, for example where the curves touch instead of crossing.
			double det = speed0.y*speed1.x - speed0.x*speed1.y;
			if(Math.abs(det) < ZERO_COMPUTER) return false;
			// Cramer's rule for speed0·dt0 - speed1·dt1 = p1 - p0, which gives the parameter
			// corrections for this Newton step.
			delta.x = (diff.y*speed1.x - diff.x*speed1.y)/det;
			delta.y = (-speed0.y*diff.x + speed0.x*diff.y)/det;
			t0 += delta.x;
			t1 += delta.y;
		}
		// Both points are evaluated again at the final parameters, and the reported intersection
		// is their midpoint, which splits the remaining sub-EPSILON gap.
		c1.Point(p1, t1);
		c.Point(p0, t0);
		ret.x = (p0.x+p1.x)/2.0;
		ret.y = (p0.y+p1.y)/2.0;
		return true;
	}
	
	/* Все точки пересечения двух кривых
	 * */	
	public static int Intersection(PCurve c, PCurve c1, PVector[] P) {
		// Eight start slots are allocated; LocalIntersection fills at most all eight.
		PVector starts[] = new PVector[8];
		PVector temp = new PVector();
		for(int i = 0; i < 8; i++) starts[i] = new PVector();
		int count_sol = 0;
		// Each crossing of the sampled polylines seeds one Newton run. Runs that fail are dropped,
		// so the count returned can be lower than count_loc.
		int count_loc = LocalIntersection(c, c1, starts);
		if(count_loc == 0) return 0;
		for(int i = 0; i < count_loc; i++) {
			// P must hold preallocated PVector entries; they are filled in order of the successful
			// runs only.
			if(Intersection(c, c1, starts[i], temp)) P[count_sol++].ReInit(temp);
		}
		return count_sol;
	}
	
	/* Пересечение с кривой c методом Ньютона; P - исходная точка и результат
	 * */	
	public boolean Intersection(PCurve c, PVector P) {
		// The starting parameters are the nodes on each curve nearest to P's incoming value. P is
		// then overwritten with the refined intersection.
		double t0 = LocalNearestPoint(P);
		double t1 = c.LocalNearestPoint(P);
		PVector delta = new PVector(0.0, 0.0);
		PVector p0 = new PVector(0.0, 0.0);
		PVector p1 = new PVector(0.0, 0.0);
		PVector speed0 = new PVector(0.0, 0.0);
		PVector speed1 = new PVector(0.0, 0.0);
		PVector diff = new PVector(0.0, 0.0);
		while(true) {
			// Same Newton loop as the static overload, with this curve in the role of c and the
			// argument in the role of c1.
			if(!Point(p0, t0)) return false;
			if(!c.Point(p1, t1)) return false;
			diff.x = -(p0.x - p1.x);
			diff.y = -(p0.y - p1.y);
			if(Math.abs(diff.x)+Math.abs(diff.y) < EPSILON) break;
			if(!Speed(speed0, t0)) return false;
			if(!c.Speed(speed1, t1)) return false;
			double det = speed0.y*speed1.x - speed0.x*speed1.y;
			if(Math.abs(det) < ZERO_COMPUTER) return false;
			delta.x = (diff.y*speed1.x - diff.x*speed1.y)/det;
			delta.y = (-speed0.y*diff.x + speed0.x*diff.y)/det;
			t0 += delta.x;
			t1 += delta.y;
		}
		c.Point(p1, t1);
		Point(p0, t0);
		P.x = (p0.x+p1.x)/2.0;
		P.y = (p0.y+p1.y)/2.0;
		return true;
	}
	
	/* Начальные приближения параметров пересечения по пересечению полилиний двух кривых
	 * */	
	private static int LocalIntersection(PCurve c, PCurve c1, PVector[] P) {
		// Treats each curve as a 100-node polyline, with 99 segments each, and tests all 99 × 99 =
		// 9801 segment pairs for crossings.
		int count_sol = 0;
		PVector a0 = new PVector();
		PVector a1 = new PVector();
		PVector b0 = new PVector();
		PVector b1 = new PVector();
		PVector cross = new PVector();
		double begin0 = c.GetBeginInterval();
		// Dividing by 99 gives 100 nodes from begin0 to the end of the interval, inclusive.
		double R0 = (c.GetEndInterval() - begin0)/99.0;
		double begin1 = c1.GetBeginInterval();
		double R1 = (c1.GetEndInterval() - begin1)/99.0;
		double t0 = begin0;
		a0.ReInit(c.x_arg_prim0(t0), c.y_arg_prim0(t0));
		for(int i = 1; i < 100; i++) {
			t0 += R0;
			a1.ReInit(c.x_arg_prim0(t0), c.y_arg_prim0(t0));
			double t1 = begin1;
			b0.ReInit(c1.x_arg_prim0(t1), c1.y_arg_prim0(t1));
			for(int j = 1; j < 100; j++) {
				t1 += R1;
				b1.ReInit(c1.x_arg_prim0(t1), c1.y_arg_prim0(t1));
				if(Util.Intersection(a0, a1, b0, b1, cross)) {
					// Each parameter estimate starts from the segment's start parameter (t - R)
					// and adds cross scaled by the segment's parameter width. As many crossings
					// as P has slots for are stored and counted.
					if(count_sol < P.length) P[count_sol++].ReInit(t0 - R0 + cross.x*R0, t1 - R1 + cross.y*R1);
				}
				// The current end node becomes the next segment's start, so each curve point is
				// evaluated once per inner pass.
				b0.ReInit(b1.x, b1.y);
			}
			a0.ReInit(a1.x, a1.y);
		}
		return count_sol;
	}
	
	/* Начало
	 * */		
	public PVector Start() {
		// Evaluated without the range check that Point applies; the interval ends are valid by
		// definition.
		return new PVector( x_arg_prim0(this.b_interval), y_arg_prim0(this.b_interval));
		}
	/* Конец
	 * */		
	public PVector End() {
		return new PVector( x_arg_prim0(this.e_interval), y_arg_prim0(this.e_interval));
	}
	
	/* Касательная прямая в точке с параметром parameter
	 * */		
	public boolean TangentLine(double parameter, PLine l) {
		// The second point of the line is the first point plus the velocity. A zero velocity
		// therefore makes both line points coincide.
		if((parameter < b_interval) || (parameter > e_interval)) return false;
		double x0 = x_arg_prim0(parameter), y0 = y_arg_prim0(parameter);
		l.ReInit(x0, y0, x0 + x_arg_prim1(parameter), y0 + y_arg_prim1(parameter));
		return true;
	}
	
	/* Отрезок касательной в точке с параметром parameter
	 * */		
	public boolean Tangent(double parameter, double lengthFirst, double lengthSecond, PLine l) {
		if((parameter < b_interval) || (parameter > e_interval)) return false;
		// Speed also range-checks, but that check cannot fail after the test above.
		PVector speed =  Speed(parameter);
		double length = speed.Length();
		if(length == 0)	return false;
		// Example: velocity (3,4) gives length 5, and with lengthFirst = 10 the end point is the
		// curve point plus (6, 8). The start point is placed lengthSecond back along the same unit
		// direction.
		PVector end = new PVector(x_arg_prim0(parameter)+speed.x/length*lengthFirst,y_arg_prim0(parameter)+speed.y/length*lengthFirst);
		PVector start = new PVector(x_arg_prim0(parameter)-speed.x/length*lengthSecond,y_arg_prim0(parameter)-speed.y/length*lengthSecond);
		l.ReInit(start, end);
		return true;
	}
		
	/* Отрезок нормали в точке с параметром parameter
	 * */		
	public boolean Normal(double parameter, double lengthFirst, double lengthSecond, PLine l) {
		if((parameter < b_interval) || (parameter > e_interval)) return false;
			// Rotating the velocity (x', y') by +90° gives (-y', x'), so lengthFirst extends to
			// the left of the direction of travel.
			PVector speed=  new PVector(-y_arg_prim1(parameter) ,+x_arg_prim1(parameter));
			double length = speed.Length();
			if(length == 0)	return false;
			PVector end = new PVector(x_arg_prim0(parameter)+speed.x/length*lengthFirst,y_arg_prim0(parameter)+speed.y/length*lengthFirst);
			PVector start = new PVector(x_arg_prim0(parameter)-speed.x/length*lengthSecond,y_arg_prim0(parameter)-speed.y/length*lengthSecond);
			l.ReInit(start, end);					
			return true;
	}
	
	/* Точка 
	 * */		
	public PVector Point(double parameter) {
		// Written as a negated range test so that a NaN parameter, which fails every comparison,
		// is also rejected.
		if(!(parameter >= b_interval && parameter <= e_interval)) return null;
		return new PVector( x_arg_prim0(parameter), y_arg_prim0(parameter));
	}
		
	/* Точка 
	 * */		
	public boolean Point(PVector p, double parameter) {
		// Fills p in place; p keeps its old value when false is returned.
		if(!(parameter >= b_interval && parameter <= e_interval)) return false;
		p.ReInit(x_arg_prim0(parameter), y_arg_prim0(parameter));
		return true;
	}
	
	
	/* Вектор скорости
	 * */		
	public PVector Speed(double parameter) {
		// The first-derivative vector; its length is the parametric speed, not an arc-length rate.
		if(!(parameter >= b_interval && parameter <= e_interval)) return null;
			return new PVector( x_arg_prim1(parameter), y_arg_prim1(parameter));
	}
		
	/* Вектор скорости
	 * */			
	public boolean Speed(PVector p, double parameter) {
		// Same range rule as Point; the Newton loops depend on this false return to detect leaving
		// the interval.
		if(!(parameter >= b_interval && parameter <= e_interval)) return false;
		p.ReInit(x_arg_prim1(parameter), y_arg_prim1(parameter));
		return true;
	}		

	/* Вектор ускорения
	 * */		
	public PVector Acceleration(double parameter) {
		// The second-derivative vector, range-checked like Speed.
		if(!(parameter >= b_interval && parameter <= e_interval)) return null;
			return new PVector( x_arg_prim2(parameter), y_arg_prim2(parameter));
	}
	
	/* Вектор ускорения
	 * */		
	public boolean Acceleration(PVector p, double parameter) {
		if(!(parameter >= b_interval && parameter <= e_interval)) return false;
			p.ReInit(x_arg_prim2(parameter), y_arg_prim2(parameter));
			return true;
	}
	
	/* Параметры точек, в которых касательная параллельна прямой
	 **/	
	public int TangentParallel(PLine line, double[] parameters) {
		// A tangent perpendicular to the line's normal is parallel to the line, so this delegates
		// with the normal's components as (A, B).
		return TangentPerpendicular(line.normal_x(),line.normal_y(), parameters);
	}
	
	/* Ближайшая к прямой точка кривой с касательной, параллельной прямой
	 * */		
	public boolean NearestPointWithTangentParallel(PLine pline, PVector P) {
		double [] parameters = new double[2];
		double parameter, min;
		int count_sol;
		// With no parallel-tangent point, P is left untouched and false is returned.
		if((count_sol = TangentParallel(pline, parameters)) == 0) return false;
		parameter = parameters[0];
		// Among the (at most two) candidates, the one with the smallest pline.Distance wins; on
		// ties the first one found is kept.
		min = pline.Distance(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		for(int i=1; i < count_sol; i++) {
			double dis = pline.Distance(x_arg_prim0(parameters[i]), y_arg_prim0(parameters[i]));
			if(dis < min) { min = dis; parameter = parameters[i]; }
			}
		P.ReInit(x_arg_prim0(parameter), y_arg_prim0(parameter));
		return true;
	}
	
	/* Дальняя от прямой точка кривой с касательной, параллельной прямой
	 * */		
	public boolean FarrestPointWithTangentParallel(PLine pline, PVector P) {
		double [] parameters = new double[2];
		double parameter, max;
		int count_sol;
		if((count_sol = TangentParallel(pline, parameters)) == 0) return false;
		parameter = parameters[0];
		// Mirror of the nearest search: keeps the candidate with the larger distance; on a tie the
		// later one, so that a line through the centre gets two different points.
		max = pline.Distance(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		for(int i=1; i < count_sol; i++) {
			double dis = pline.Distance(x_arg_prim0(parameters[i]), y_arg_prim0(parameters[i]));
			if(dis >= max) { max = dis; parameter = parameters[i]; }
			}
		P.ReInit(x_arg_prim0(parameter), y_arg_prim0(parameter));
		return true;
	}
	
	/* Пересекает ли кривая прямую
	 * */		
	public boolean IsIntersectWith(PLine line) {
	// F1 and F2 are line.Funct at the farthest and nearest parallel-tangent points. A product ≤ 0
	// means they lie on opposite sides of the line or one lies on it. If no such point is found,
	// Ppar keeps the value it was constructed with.
	PVector Ppar = new PVector();double T=0.0, F1 = 0.0, F2 = 0.0;
	FarrestPointWithTangentParallel(line, Ppar); 
	F1 = line.Funct(Ppar.x, Ppar.y);
	NearestPointWithTangentParallel(line, Ppar); 
	F2 = line.Funct(Ppar.x, Ppar.y);
	T = F1*F2;
	if(T <= 0.0) return true;
	return false;
	}
	
	/* Параметр ближайшего к точке узла кривой
	 * */	
	private double LocalNearestPoint(PVector Origin) {
		// Scans n_nodes evenly spaced nodes, comparing squared distances so no square roots are
		// needed. Ties keep the earlier node.
		double R = (e_interval - b_interval)/(n_nodes-1);
		double Xorigin = Origin.x, Yorigin = Origin.y;
		double X0 = x_arg_prim0(b_interval), Y0 = y_arg_prim0(b_interval);
		double d = b_interval;
		double dis_min = (X0-Xorigin)*(X0-Xorigin)+(Y0-Yorigin)*(Y0-Yorigin);
		double dis = 0.0;
		for(int i = 1; i < n_nodes; i++) {
			double parameter = b_interval + i*R;
			double X = x_arg_prim0(parameter), Y = y_arg_prim0(parameter);
			dis = (X-Xorigin)*(X-Xorigin)+(Y-Yorigin)*(Y-Yorigin);
			if(dis < dis_min) { dis_min = dis;  d = parameter;}
		}
		return d;
	}
	
	/* Параметр самого дальнего от точки узла кривой
	 * */	
	private double LocalFarPoint(PVector Origin) {
		// Same scan as LocalNearestPoint, but keeps the node with the strictly largest squared
		// distance.
		double R = (e_interval - b_interval)/(n_nodes-1);
		double Xorigin = Origin.x, Yorigin = Origin.y;
		double X0 = x_arg_prim0(b_interval), Y0 = y_arg_prim0(b_interval);
		double d = b_interval;
		double dis_max = (X0-Xorigin)*(X0-Xorigin)+(Y0-Yorigin)*(Y0-Yorigin);
		double dis = 0.0;
		for(int i = 1; i < n_nodes; i++) {
			double parameter = b_interval + i*R;
			double X = x_arg_prim0(parameter), Y = y_arg_prim0(parameter);
			dis = (X-Xorigin)*(X-Xorigin)+(Y-Yorigin)*(Y-Yorigin);
			if(dis > dis_max) { dis_max = dis;  d = parameter;}
		}
		return d;
	}
	
	/* Параметры точек, в которых касательная перпендикулярна вектору (A, B);
	 * -возвращает- количество найденных точек (не более 2)
	 * */
	public int TangentPerpendicular(double A, double B, double[] parameters) {
		int count_sol = 0;
		// Only 13 steps are used, so two roots closer together than one step ((e - b)/13) can
		// cancel in sign and be missed.
		double R=(e_interval-b_interval)/13.0, parameter = 0.0;
		double t0 = b_interval, f_1 = ScalProductTangentWith(A,B,t0);
		for(int i = 1; i < 14; i++) {
			double t1 = t0 + R*i;
			double f = ScalProductTangentWith(A,B,t1);
			// Sign change of A·x' + B·y' between neighbouring samples; each bracket is refined by
			// bisection, and at most two roots are stored.
			if(f_1*f <= 0.0) {
				parameter = SolveTangentPerpendicular(A,B, t1, t1-R);
				if(count_sol < 2) parameters[count_sol++] = parameter;
				}
			f_1 = f;
		}
		return count_sol;
	}
	
	/* Основания перпендикуляров из точки на кривую
	 * */		
	public int Perpendicular(PVector Origin, PVector P[]) {
		// Four parameter slots match the cap of the parameter overload; P needs that many
		// preallocated entries.
		double Parameters[] = new double[4];
		int nSolution = Perpendicular(Origin, Parameters);
		for(int i=0; i<nSolution; i++) 
			P[i].ReInit(x_arg_prim0(Parameters[i]), y_arg_prim0(Parameters[i]));
		return nSolution;
	}

	/* Параметры оснований перпендикуляров из точки на кривую (не более 4)
	 * */		
	public int Perpendicular(PVector Origin, double parameters[]) {
		int count_solve = 0;
		// 113 steps give 114 samples of FunctPerpendicular. On [0, 2π] each step is about 0.0556.
		// Each sign change is bisected, and at most four roots are kept.
		double R=(e_interval-b_interval)/113.0, parameter = 0.0;
		double t0 = b_interval, f_1 = FunctPerpendicular(t0, Origin.x, Origin.y);
		for(int i = 1; i < 114; i++) {
			double t1 = t0 + R*i;
			double f = FunctPerpendicular(t1, Origin.x, Origin.y);
			if(f_1*f <= 0.0) {
				parameter = SolvePerpendicular(Origin.x, Origin.y, t1, t1-R);
				if(count_solve < 4)	parameters[count_solve++] = parameter;
				}
			f_1 = f;
		}
		return count_solve;
	}
	
	/* Перпендикуляр
	 * */	
	public boolean Perpendicular(PVector Origin, PVector ret) {
		// ret goes in as a reference point and comes out as the foot of the perpendicular nearest
		// it. The return value is true whatever the search found.
		LocalPerpendicular(Origin, ret);
		return true;
	}
	
	/* Основание перпендикуляра из точки Origin, ближайшее к ret
	 * */	
	private double LocalPerpendicular(PVector Origin, PVector ret) {
		// Brackets sign changes of FunctPerpendicular over n_nodes samples and picks the one whose
		// right node is closest to ret's incoming value. If no sign change occurs, t stays at
		// b_interval and the bisection runs on [b_interval - R, b_interval].
		double R = (e_interval - b_interval)/(n_nodes-1);
		double Xorigin = Origin.x, Yorigin = Origin.y;
		double t0 = b_interval;
		double f_1 = FunctPerpendicular(t0, Origin.x, Origin.y);
		double dis_min = 1.0E100;
		double t = t0; 
		PVector point = new PVector();
		for(int i = 1; i < n_nodes; i++) {
			double t_1 = t0 + R*i;
			double f = FunctPerpendicular(t_1, Origin.x, Origin.y);
			if(f_1*f <= 0){ 
				point.ReInit(x_arg_prim0(t_1), y_arg_prim0(t_1));
				double dis = Util.Distance(point, ret);
				if(dis < dis_min) { dis_min = dis;  t = t_1;}
			}
			f_1 = f;
		}
		// The chosen bracket is refined by bisection, and ret is overwritten with the curve point
		// at the root.
		double root = SolvePerpendicular(Xorigin, Yorigin, t, t - R);
		ret.ReInit(x_arg_prim0(root), y_arg_prim0(root));
		return root;
	}
	
	/* Общий перпендикуляр двух кривых (метод Ньютона)
	 * */
	public static boolean Perpendicular(PCurve c, PCurve c1, PVector p0, PVector p1) {
		double t0, t1, t2, t3, t4, ddMin;
		PVector Speed0 = new PVector(0.0,0.0);
		PVector tangent=new PVector(0.0,0.0), Grad1 = new PVector(0.0,0.0), Grad2 = new PVector(0.0,0.0);
		double AA = 1.0;
		// The order matters. The first call writes c's foot from p1 into p0, and the second call
		// then uses that updated p0 as the origin for c1 and writes into p1.
		t0 = c.LocalPerpendicular(p1, p0);
		t1 = c1.LocalPerpendicular(p0, p1);
		int count_iter = 0;
		do{
			FunctPerp(tangent, c, c1, t0, t1);
			// ddMin is the square root of the sum of the two squared cosines from FunctPerp. It is
			// zero only when the chord is perpendicular to both tangents.
			ddMin = Math.sqrt(tangent.x + tangent.y);
			if(ddMin < EPSILON)break;
	      	GradFunctPerp(Grad1, Grad2, c, c1, t0, t1);
	      	// The step solves a 2x2 system whose rows are Grad1 and Grad2; a near-zero determinant
	      	// ends the search with false.
	      	if(Math.abs(Grad1.x*Grad2.y-Grad1.y*Grad2.x) < ZERO_COMPUTER)return false;
			// Cramer's rule: t2/t4 and t3/t4 solve [Grad1; Grad2]·s = tangent. The step s is then
			// subtracted from (t0, t1) in a Newton update.
			t2 = tangent.x*Grad2.y - Grad1.y*tangent.y;
	  		t3 = Grad1.x*tangent.y - tangent.x*Grad2.x;
	  		t4 = Grad1.x*Grad2.y - Grad1.y*Grad2.x;
	  		Speed0.x = (t2/t4); Speed0.y = (t3/t4);
			t0 = t0 - AA*Speed0.x; t1 = t1 - AA*Speed0.y;
			count_iter++;
			// Ends with false after 10000 steps without reaching EPSILON.
			if(count_iter==10000)return false;
		 }
	     while(true);
	     // p0 and p1 receive the curve points only on success. The Point range check can still
	     // leave them unchanged if a parameter drifted outside its interval.
	     c.Point(p0,t0);
	     c1.Point(p1,t1);
	     return true;
	}

	/* Общий перпендикуляр кривых последовательными приближениями
	 * */	
	public boolean Perpendicular(PCurve c, PVector p0, PVector p1) {
		  // Alternating projection. Each pass drops a perpendicular from p0 onto c (updating p1)
		  // and from p1 onto this curve (updating p0), until both parameters stop changing.
		  double t0 = c.LocalPerpendicular(p0, p1), t1 = LocalPerpendicular(p1, p0), t2 = t0, t3 = t1;
		  double Epsilon = 1.0E-25;
		  double diff;
		  int count_iter = 0;
		  do{
			  t0 = c.LocalPerpendicular(p0, p1);
			  t1 = LocalPerpendicular(p1, p0);
			  // The 1e-25 threshold lies below double spacing for parameters of ordinary size, so
			  // in practice the loop stops only when both parameters repeat exactly, or at 1000
			  // passes with false.
			  diff = Math.abs(t2-t0)+Math.abs(t3-t1);
			  t2=t0; t3=t1;
			  count_iter++;
			  if(count_iter==1000)return false;
		  } while(diff > Epsilon);
		  return true;
	}
	
	/**
	 * For the chord (x, y) from c2's point to c1's point, the x component of the result is the
	 * squared cosine between the chord and c1's tangent (d²/(a·b)), and the y component is the
	 * same for c2's tangent. If the points coincide, a and d are both zero and the components
	 * become NaN.
	 */
	private static void FunctPerp(PVector result, PCurve c1, PCurve c2, double p1, double p2) {
		double a1 = c1.x_arg_prim0(p1); 
		double b1 = c1.y_arg_prim0(p1); 
		double a2 = c2.x_arg_prim0(p2); 
		double b2 = c2.y_arg_prim0(p2);
		double x = a1-a2;
		double y = b1-b2;
		double a1prim = c1.x_arg_prim1(p1);
		double b1prim = c1.y_arg_prim1(p1);
		double a2prim = c2.x_arg_prim1(p2);
		double b2prim = c2.y_arg_prim1(p2);
		double a = x*x+y*y;
		double b = a1prim*a1prim+b1prim*b1prim;
		double c = a2prim*a2prim+b2prim*b2prim;
		double d = x*a1prim+y*b1prim;
		double e = x*a2prim+y*b2prim;
		result.ReInit(d*d/(a*b),e*e/(a*c));
	}
	// Функция перпендикулярности отрезка между точками кривых к обеим кривым
	private static double FunctPerp(PCurve c1, PCurve c2, double p1, double p2) {
		double a1 = c1.x_arg_prim0(p1); 
		double b1 = c1.y_arg_prim0(p1); 
		double a2 = c2.x_arg_prim0(p2); 
		double b2 = c2.y_arg_prim0(p2);
		double x = a1-a2;
		double y = b1-b2;
		double a1prim = c1.x_arg_prim1(p1);
		double b1prim = c1.y_arg_prim1(p1);
		double a2prim = c2.x_arg_prim1(p2);
		double b2prim = c2.y_arg_prim1(p2);
		double a = x*x+y*y;
		double b = a1prim*a1prim+b1prim*b1prim;
		double c = a2prim*a2prim+b2prim*b2prim;
		double d = x*a1prim+y*b1prim;
		double e = x*a2prim+y*b2prim;
		// The sum of the two squared cosines; it is zero only when the chord is perpendicular to
		// both tangents.
		return d*d/(a*b)+e*e/(a*c);
	}
	
	/**
	 * Builds, from first and second derivatives at p1 and p2, the two rows of the 2x2 matrix that
	 * the static Newton Perpendicular solves against FunctPerp.
	 */
	private static void GradFunctPerp(PVector result1, PVector result2, PCurve c1, PCurve c2, double p1, double p2) {
		double a1 = c1.x_arg_prim0(p1); 
		double b1 = c1.y_arg_prim0(p1); 
		double a2 = c2.x_arg_prim0(p2); 
		double b2 = c2.y_arg_prim0(p2);
		double x = a1-a2;
		double y = b1-b2;
		double a1prim = c1.x_arg_prim1(p1);
		double b1prim = c1.y_arg_prim1(p1);
		double a2prim = c2.x_arg_prim1(p2);
		double b2prim = c2.y_arg_prim1(p2);
		double a1sec = c1.x_arg_prim2(p1); 
		double b1sec = c1.y_arg_prim2(p1); 
		double a2sec = c2.x_arg_prim2(p2); 
		double b2sec = c2.y_arg_prim2(p2);
		double a = x*x+y*y;
		double b = a1prim*a1prim+b1prim*b1prim;
		double c = a2prim*a2prim+b2prim*b2prim;
		double d = x*a1prim+y*b1prim;
		double f = x*a2prim+y*b2prim;
		double l = a1prim;
		double k = b1prim;
		double g = -a2prim;
		double h = -b2prim;
		double ala = l*a1prim+k*b1prim;
		double ga = g*a1prim+h*b1prim;
		double lb = l*a2prim+k*b2prim;
		double gb = g*a2prim+h*b2prim;
		double lx = l*x+k*y;
		double gx = g*x+h*y;
		double adm = x*a1sec+y*b1sec;
		double adn = x*a2sec+y*b2sec;
		double mab = a1prim*a1sec+b1prim*b1sec;
		double mnc = a2prim*a2sec+b2prim*b2sec;
		// Partial terms shared by the rows. Every one divides by a (the squared chord length) and
		// by b or c (squared tangent lengths), so coincident points or a stationary parameter give
		// infinities or NaN.
		double term1 = 2*d*(ala+adm)/(a*b), term2 = 2*d*d*lx/(a*a*b),  term3 = 2*d*d*mab/(a*b*b);
		double term4 = 2*f*(gb+adn)/(a*c), term5 = 2*f*f*gx/(a*a*c);
		double r1=term1-term2-term3;
		double r2=2*d*ga/(a*b)-2*d*d*gx/(a*a*b);
		double r4=2*f*lb/(a*c)-2*f*f*lx/(a*a*c);
		// result1 = (r1, r2) and result2 = (r4, term4 - term5 - 2f²·mnc/(a·c²)) are the matrix
		// rows used by Perpendicular.
		result1.ReInit(r1,r2);
		result2.ReInit(r4,term4-term5-2*f*f*mnc/(a*c*c));
	}
	
	/**
	 * Computes the same terms as the two-row overload and returns their component-wise sum, (r1 +
	 * r4, r2 + term4 - term5 - 2f²·mnc/(a·c²)).
	 */
	private static void GradFunctPerp(PVector result1, PCurve c1, PCurve c2, double p1, double p2) {
		double a1 = c1.x_arg_prim0(p1); 
		double b1 = c1.y_arg_prim0(p1); 
		double a2 = c2.x_arg_prim0(p2); 
		double b2 = c2.y_arg_prim0(p2);
		double x = a1-a2;
		double y = b1-b2;
		double a1prim = c1.x_arg_prim1(p1);
		double b1prim = c1.y_arg_prim1(p1);
		double a2prim = c2.x_arg_prim1(p2);
		double b2prim = c2.y_arg_prim1(p2);
		double a1sec = c1.x_arg_prim2(p1); 
		double b1sec = c1.y_arg_prim2(p1); 
		double a2sec = c2.x_arg_prim2(p2); 
		double b2sec = c2.y_arg_prim2(p2);
		double a = x*x+y*y;
		double b = a1prim*a1prim+b1prim*b1prim;
		double c = a2prim*a2prim+b2prim*b2prim;
		double d = x*a1prim+y*b1prim;
		double f = x*a2prim+y*b2prim;
		double l = a1prim;
		double k = b1prim;
		double g = -a2prim;
		double h = -b2prim;
		double ala = l*a1prim+k*b1prim;
		double ga = g*a1prim+h*b1prim;
		double lb = l*a2prim+k*b2prim;
		double gb = g*a2prim+h*b2prim;
		double lx = l*x+k*y;
		double gx = g*x+h*y;
		double adm = x*a1sec+y*b1sec;
		double adn = x*a2sec+y*b2sec;
		double mab = a1prim*a1sec+b1prim*b1sec;
		double mnc = a2prim*a2sec+b2prim*b2sec;
		double term1 = 2*d*(ala+adm)/(a*b), term2 = 2*d*d*lx/(a*a*b),  term3 = 2*d*d*mab/(a*b*b);
		double term4 = 2*f*(gb+adn)/(a*c), term5 = 2*f*f*gx/(a*a*c);
		double r1=term1-term2-term3;
		double r2=2*d*ga/(a*b)-2*d*d*gx/(a*a*b);
		double r4=2*f*lb/(a*c)-2*f*f*lx/(a*a*c);
		double o = r1+r4;
		double p = r2+(term4-term5-2*f*f*mnc/(a*c*c));
		result1.ReInit(o,p);
	}
	
	/* Функция перпендикулярности: косинус угла между касательной и направлением на точку (Xweight, Yweight)
	 * */
	private double FunctPerpendicular(double t, double Xweight, double Yweight) {
		// Returns the cosine between the velocity and the offset from (Xweight, Yweight), which is
		// zero where that point's perpendicular meets the curve. Example: unit circle x = cos t, y
		// = sin t, weight (2, 0), t = π/2: offset (-2, 1), velocity (-1, 0), dot 2, lengths √5,
		// value ≈ 0.894.
		double x = x_arg_prim0(t)-Xweight;
		double y = y_arg_prim0(t)-Yweight;
		double velocity_x = x_arg_prim1(t);
		double velocity_y = y_arg_prim1(t);
		double length = Math.sqrt((velocity_x*velocity_x+velocity_y*velocity_y)*(x*x+y*y));
		// When the velocity or the offset is almost zero, the cosine is undefined. Returning 1
		// keeps such samples away from zero, so they do not form false sign changes.
		if(length > 0.0001) return (x*velocity_x+y*velocity_y)/length;
		return 1.0;
	}
	
	/* Производная от функции перпендикулярности
	 * */
	private double DiffFunctPerpendicular(double t, double Xweight, double Yweight) {
		// Built from the offset, velocity and second derivative at t. There is no guard like
		// FunctPerpendicular's: root is zero, and the division fails to a non-finite value, when
		// the point coincides with (Xweight, Yweight) or the velocity vanishes.
		double x = x_arg_prim0(t)-Xweight;
		double y = y_arg_prim0(t)-Yweight;
		double velocity_x = x_arg_prim1(t);
		double velocity_y = y_arg_prim1(t);
		double scal = x*velocity_x+y*velocity_y;
		double dp_x = x_arg_prim2(t);
		double dp_y = y_arg_prim2(t);
		double f1 = velocity_x*velocity_x+velocity_y*velocity_y;
		double f2 = x*x+y*y;
		double f = f1*f2;
		double root = Math.sqrt(f);
		return (x*dp_y + y*dp_x + f1)/root - (x*velocity_x + y*velocity_y)/(f*root) * (f2*(velocity_x*dp_x+velocity_y*dp_y) + f1*scal);
	}
	
	/* Локальный максимум расстояния от точки origin до кривой;
	 * step - шаг по параметру; parameters[0] - текущий параметр;
	 * -возвращает- true, если параметр изменился
	 * */
	public boolean LocMaxDistance(PVector origin, double step, double [] parameters) {
		// Hill climb on the squared distance: keep stepping while the distance grows, then back
		// off one step. If the first direction brings no gain, the same is tried with -step.
		// Squared distances are compared to avoid square roots.
		double max = (origin.x-x_arg_prim0(parameters[0]))*(origin.x-x_arg_prim0(parameters[0])) +
				(origin.y-y_arg_prim0(parameters[0]))*(origin.y-y_arg_prim0(parameters[0]));
			// This first trial step is not remapped, so a start at an interval end probes just
			// outside the range.
			parameters[0] += step;
		double max_r = (origin.x-x_arg_prim0(parameters[0]))*(origin.x-x_arg_prim0(parameters[0])) +
				(origin.y-y_arg_prim0(parameters[0]))*(origin.y-y_arg_prim0(parameters[0]));
		boolean flag = false;
		while(max_r>max) {
			max = max_r;
			parameters[0] += step;
			// These two lines remap a parameter that has left [b_interval, e_interval] before the
			// next evaluation.
			if(parameters[0] > e_interval)parameters[0] = b_interval + parameters[0] - e_interval; 
			if(parameters[0] < b_interval)parameters[0] = e_interval + parameters[0] - b_interval; 
			max_r = (origin.x-x_arg_prim0(parameters[0]))*(origin.x-x_arg_prim0(parameters[0])) +
					(origin.y-y_arg_prim0(parameters[0]))*(origin.y-y_arg_prim0(parameters[0]));
			flag = true; }
		// The loop stops after overshooting by one step, so subtracting step returns to the last
		// improving parameter, or to the start if there was none.
		parameters[0] -= step;
		if(flag) return true;
		// Reached only if the forward direction brought no gain; max still holds the starting
		// distance, so the backward climb competes against it.
		step *= -1.0; max_r = max;
		parameters[0] += step;
		max_r = (origin.x-x_arg_prim0(parameters[0]))*(origin.x-x_arg_prim0(parameters[0])) +
				(origin.y-y_arg_prim0(parameters[0]))*(origin.y-y_arg_prim0(parameters[0]));
		while(max_r>max) {
			max = max_r;
			parameters[0] += step;
			if(parameters[0] > e_interval)parameters[0] = b_interval + parameters[0] - e_interval; 
			if(parameters[0] < b_interval)parameters[0] = e_interval + parameters[0] - b_interval; 
			max_r = (origin.x-x_arg_prim0(parameters[0]))*(origin.x-x_arg_prim0(parameters[0]))+
					(origin.y-y_arg_prim0(parameters[0]))*(origin.y-y_arg_prim0(parameters[0]));
			flag = true; }
		parameters[0] -= step;
		return flag;
	}
	
	/* МАКСИМАЛЬНЫЙ РАССТОЯНИЕ К КРИВОЙ
	 * */	
	public double MaxDistance(PVector p, PVector P) {
		// Coarse-to-fine search from b_interval. The step starts at a quarter of the range and
		// halves after each climb, down to 1e-15. On [0, 2π] that is about 51 climbs. Being a
		// local search, it finds the maximum reachable from b_interval rather than one certain to
		// be global.
		double	R = (e_interval - b_interval)/4;
		double parameters[] = new double[1];
		parameters[0] = b_interval;
		do{LocMaxDistance(p, R, parameters);
			R /= 2; }
		while(R > 1.0E-15);
		P.ReInit(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		return Math.sqrt((p.x-P.x)*(p.x-P.x)+(p.y-P.y)*(p.y-P.y));
	}
	
	// МАКСИМАЛЬНЫЙ РАССТОЯНИЕ МЕЖДУ ДВУМЯ КРИВЫХ
	public static double MaxDistance(PCurve c, PCurve c1, PVector P1, PVector P2) {
		// Coordinate ascent between two curves. The step starts at a tenth of each interval, and
		// each round climbs c away from P2 and then c1 away from P1.
		double R1 = 1, R2 = 1;
		double b1 = c.GetBeginInterval(), b2 = c1.GetBeginInterval();
		double e1 = c.GetEndInterval();   double e2 = c1.GetEndInterval();
		R1 = (e1-b1)/10; R2 = (e2-b2)/10;
		double location1[] = new double[1]; location1[0] = b1;
		double location2[] = new double[1]; location2[0] = b2;
		P1.ReInit(c.x_arg_prim0(location1[0]), c.y_arg_prim0(location1[0]));
		P2.ReInit(c1.x_arg_prim0(location2[0]), c1.y_arg_prim0(location2[0]));
		do {
			boolean d1 = c.LocMaxDistance(P2, R1, location1);
			P1.ReInit(c.x_arg_prim0(location1[0]), c.y_arg_prim0(location1[0]));
			boolean d2 = c1.LocMaxDistance(P1, R2, location2);
			P2.ReInit(c1.x_arg_prim0(location2[0]), c1.y_arg_prim0(location2[0]));
			// Steps halve only in a round where neither curve moved. With both ranges 2π, the sum
			// starts at about 1.257 and needs about 61 halvings to fall to 1e-18.
			if(!d1 && !d2) {
			R1 /= 2;   R2 /= 2;
			}
		} while(R1+R2 > 1.0E-18) ;
		return Math.sqrt((P1.x-P2.x)*(P1.x-P2.x)+(P1.y-P2.y)*(P1.y-P2.y));
	}

	// РАСТОЯНИЕ МЕЖДУ ДВУМЯ КРИВЫХ
	public static double MinDistance(PCurve c, PCurve c1, PVector P1, PVector P2) {
		// Same scheme as the static MaxDistance, descending instead. P1 and P2 end as the closest
		// pair reached from both interval starts.
		double R1 = 1, R2 = 1;
		double b1 = c.GetBeginInterval(), b2 = c1.GetBeginInterval();
		double e1 = c.GetEndInterval();   double e2 = c1.GetEndInterval();
		R1 = (e1-b1)/10; R2 = (e2-b2)/10;
		double location1[] = new double[1]; location1[0] = b1;
		double location2[] = new double[1]; location2[0] = b2;
		P1.ReInit(c.x_arg_prim0(location1[0]), c.y_arg_prim0(location1[0]));
		P2.ReInit(c1.x_arg_prim0(location2[0]), c1.y_arg_prim0(location2[0]));
		do {
			boolean d1 = c.LocMinDistance(P2, R1, location1);
			P1.ReInit(c.x_arg_prim0(location1[0]), c.y_arg_prim0(location1[0]));
			boolean d2 = c1.LocMinDistance(P1, R2, location2);
			P2.ReInit(c1.x_arg_prim0(location2[0]), c1.y_arg_prim0(location2[0]));
			if(!d1 && !d2) {
			R1 /= 2;   R2 /= 2;
			}
		} while(R1+R2 > 1.0E-18);
		return Math.sqrt((P1.x-P2.x)*(P1.x-P2.x)+(P1.y-P2.y)*(P1.y-P2.y));
	}

	
	/* МИНИМАЛЬНЫЙ РАССТОЯНИЕ К КРИВОЙ
	 * */	
	public double MinDistance(PVector p, PVector P) {
		// Coarse-to-fine minimum search like MaxDistance. P receives the nearest curve point
		// found, and the return value is its distance from p.
		double	R = (e_interval - b_interval)/4;
		double parameters[] = new double[1];
		parameters[0] = b_interval;
		do{LocMinDistance(p, R, parameters);
			R /= 2; }
		while(R > 1.0E-15);
		P.ReInit(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		return Math.sqrt((p.x-P.x)*(p.x-P.x)+(p.y-P.y)*(p.y-P.y));
	}
	
	/* Локальный минимум расстояния от точки origin до кривой;
	 * step - шаг по параметру; parameters[0] - текущий параметр;
	 * -возвращает- true, если параметр изменился
	 * */	
	public boolean LocMinDistance(PVector origin,double step, double[] parameters) {
		// Mirror of LocMaxDistance for descent: it walks while the squared distance shrinks, backs
		// off the overshoot, and tries the reverse direction only if the first gave nothing.
		double min = (origin.x-x_arg_prim0(parameters[0]))*(origin.x-x_arg_prim0(parameters[0])) + 
			(origin.y-y_arg_prim0(parameters[0]))*(origin.y-y_arg_prim0(parameters[0]));
		parameters[0] += step;
		double min_r = (origin.x-x_arg_prim0(parameters[0]))*(origin.x-x_arg_prim0(parameters[0])) + 
			(origin.y-y_arg_prim0(parameters[0]))*(origin.y-y_arg_prim0(parameters[0]));
		boolean flag = false;
		while(min_r<min) {
			min = min_r; 
			parameters[0] += step;
			if(parameters[0] > e_interval)parameters[0] = b_interval + parameters[0] - e_interval; 
			if(parameters[0] < b_interval)parameters[0] = e_interval + parameters[0] - b_interval; 
			min_r = (origin.x-x_arg_prim0(parameters[0]))*(origin.x-x_arg_prim0(parameters[0])) + 
					(origin.y-y_arg_prim0(parameters[0]))*(origin.y-y_arg_prim0(parameters[0]));
			flag = true; } 
		parameters[0] -= step;
		if(flag) return true;
		step *= -1.0; min_r = min;
		parameters[0] += step;
		min_r = (origin.x-x_arg_prim0(parameters[0]))*(origin.x-x_arg_prim0(parameters[0])) + 
			(origin.y-y_arg_prim0(parameters[0]))*(origin.y-y_arg_prim0(parameters[0]));
		while(min_r<min) {
			min = min_r; 
			parameters[0] += step;
			// Same remapping of out-of-range parameters as the forward loop.
			if(parameters[0] > e_interval)parameters[0] = b_interval + parameters[0] - e_interval; 
			if(parameters[0] < b_interval)parameters[0] = e_interval + parameters[0] - b_interval; 
			min_r = (origin.x-x_arg_prim0(parameters[0]))*(origin.x-x_arg_prim0(parameters[0])) + 
					(origin.y-y_arg_prim0(parameters[0]))*(origin.y-y_arg_prim0(parameters[0]));
			flag = true; } 
		parameters[0] -= step;
		return flag;
	}	
	
	/* Вписанная полилиния кривой из fragments точек
	 */	
	public boolean InternalPolyline(int fragments, PVector[] p) {
		// Places fragments points at equal parameter steps, including both ends; fragments = 5 on
		// [0, 2π] gives t = 0, π/2, π, 3π/2, 2π. fragments must be at least 2, because with 1, R
		// is infinite and the single sample gets a NaN parameter.
		double t, R = (e_interval-b_interval)/(fragments-1);
		for(int i = 0; i < fragments; i++) {
			t = b_interval+i*R;
			if((p[i] = new PVector(x_arg_prim0(t), y_arg_prim0(t))) == null)return false;
		}
		return true;
	}	
	
	/* ВНЕШНИЙ ПОЛИГОН КРИВОЙ
	 * */
	public boolean ExternalPolyline(int fragments, PVector[] p) {
		// Builds an outer polygon by intersecting each tangent line with the next one. fragments
		// tangents give fragments - 1 corners in p[0..fragments-2], and the last slot copies p[0].
		// For fragments = 5 that is four corners plus the closing copy.
		PLine l0 = new PLine(0.0, 0.0, 0.0, 1.0);
		PLine l1 = new PLine(0.0, 0.0, 0.0, 1.0);
		// The tangent at b_interval starts the chain. Each later tangent is paired with the one
		// before it, then becomes the previous line via ReInit.
		TangentLine(b_interval, l0);
		double t0 = b_interval;
		double R = (e_interval - b_interval)/(fragments-1);
		for(int i = 1; i < fragments; i++) {
			t0 += R;
			TangentLine(t0, l1);
			p[i-1] = new PVector();
			if(p[i-1] == null)return false;
			l0.Intersection(l1, p[i-1]);
			l0.ReInit(l1);
		}
		// A copy, not the same object, closes the polygon, so later edits to p[0] do not change
		// the last vertex.
		PVector temp = new PVector(p[0]);
		p[fragments-1] = temp;
		if(p[fragments-1] == null)return false;
		return true;
	}
	
	/* Скалярное произведение вектора (A, B) на касательный вектор
	 * */	
	protected double ScalProductTangentWith(double A, double B, double parameter) {
		// Zero where the tangent is perpendicular to (A, B). Its sign tells on which side of that
		// perpendicular the tangent turns.
		return A*x_arg_prim1(parameter) + B*y_arg_prim1(parameter);
		}
	
	/* Уточняет параметр точки касания для касательной из точки origin (метод Ньютона)
	 * */	
	private boolean TangentLineT(PVector origin, double[] pParameter) {
		// Newton iteration on FunctTangent from pParameter[0], with each step halved to damp
		// overshoot. It stops when |FunctTangent| ≤ EPSILON and writes the result back. Parameters
		// are not range-checked, and after 1000 steps it fails, leaving pParameter unchanged.
		double t0 = pParameter[0];
		double Xorigin = origin.x, Yorigin = origin.y;
		double dloc = FunctTangent(t0, Xorigin, Yorigin);
		double dloc_abs = Math.abs(dloc);
		int count_iter = 0;
		while(dloc_abs>EPSILON) {
			t0 += - dloc/DiffFunctTangent(t0, Xorigin, Yorigin) / 2.0;
			dloc = FunctTangent(t0, Xorigin, Yorigin);
			dloc_abs = Math.abs(dloc);
			count_iter++;
			if(count_iter==1000)return false;
		}
		pParameter[0]=t0;
		return true;
	}
	
	/* Уточняет параметр точки касания для касательной из точки (x, y) (метод Ньютона)
	 * */	
	private boolean TangentLineT(double x, double y, double[] pParameter) {
		// Identical to the PVector overload but takes raw coordinates, so the static
		// common-tangent refinement can pass points without allocating.
		double t0 = pParameter[0];
		double Xorigin = x, Yorigin = y;
		double dloc = FunctTangent(t0, Xorigin, Yorigin);
		double dloc_abs = Math.abs(dloc);
		int count_iter = 0;
		while(dloc_abs>EPSILON) {
			t0 += - dloc/DiffFunctTangent(t0, Xorigin, Yorigin) / 2.0;
			dloc = FunctTangent(t0, Xorigin, Yorigin);
			dloc_abs = Math.abs(dloc);
			count_iter++;
			if(count_iter==1000)return false;
		}
		pParameter[0]=t0;
		return true;
	}
		
	/* Касательная к кривой из точки order; P - точка касания
	 * */		
	public boolean TangentLine(PVector order, PVector P) {
	// The starting node is the tangent point from order nearest to P's incoming value. Damped
	// Newton then refines it.
	double t0 = LocalTangent(order, P);
	double t1 = t0;
	double Xorigin = order.x, Yorigin = order.y;
	double dloc = FunctTangent(t1, Xorigin, Yorigin);
	double dloc_abs = Math.abs(dloc);
	int count_iter = 0;
	while(dloc_abs>EPSILON) {
		t1 += - dloc/DiffFunctTangent(t1, Xorigin, Yorigin) / 2.0;
		// If a step leaves the interval, P is reset to the starting node's point and false is
		// returned. When the iteration cap is hit instead, P is left unchanged.
		if((t1<b_interval) || (t1>e_interval)) { P.ReInit(x_arg_prim0(t0), y_arg_prim0(t0)); return false; }
		dloc = FunctTangent(t1, Xorigin, Yorigin);
		dloc_abs = Math.abs(dloc);
		count_iter++;
		if(count_iter==1000)return false;
		}
	P.ReInit(x_arg_prim0(t1), y_arg_prim0(t1));
	return true;
	}
	
	/* Все касательные к кривой из точки origin (не более 4 точек касания)
	 * */		
	public int TangentLine(PVector origin, PVector[] P) {
		// 13 steps of FunctTangent sign changes, each bisected. Up to four tangent points are
		// written into preallocated P entries.
		double R = (e_interval-b_interval)/13.0;
		double Xorigin = origin.x, Yorigin = origin.y;
		double f_1 = FunctTangent(b_interval, Xorigin, Yorigin);
		int count_sol = 0;
		for(int i = 1; i < 14; i++) {
			double t1 = i*R + b_interval;
			double f = FunctTangent(t1, Xorigin, Yorigin);
			if(f_1*f <= 0.0) {
				double parameter = SolveTangent(Xorigin, Yorigin, t1, t1-R);
				if(count_sol < 4) P[count_sol++].ReInit(x_arg_prim0(parameter), y_arg_prim0(parameter));
			}
			f_1 = f;
		}
		return count_sol;
	}
	
	/* Общая касательная двух кривых последовательными приближениями
	 * */		
	public boolean TangentLine(PCurve c, PVector p0, PVector p1) {
		// The seeds are, on c, the tangent point from p0 nearest p1, and on this curve, the
		// tangent point from p1 nearest p0. After that the loop alternates: it refines this
		// curve's tangent point from p1 (writing p0), then c's tangent point from p0 (writing p1).
		double t00[] = new double[1];	t00[0] = c.LocalTangent(p0, p1);
		double t01[] = new double[1];	t01[0] =  LocalTangent(p1, p0);
		PVector tt0 = new PVector(p0.x, p0.y);
		PVector tt1 = new PVector(p1.x, p1.y);
		double tempX = 1.0;
		PVector p_0 = new PVector(0.0, 0.0);
		PVector p_1 = new PVector(0.0, 0.0);
		double epsilon = 1.0E-25;
		int count_iter = 0;
		while(true) {
			if(!TangentLineT(p1, t01)) return false;
			p0.ReInit(x_arg_prim0(t01[0]), y_arg_prim0(t01[0]));
			if(!c.TangentLineT(p0, t00)) return false;
			p1.ReInit(c.x_arg_prim0(t00[0]), c.y_arg_prim0(t00[0]));
			p_0.ReInit(tt0.x-p0.x, tt0.y-p0.y); p_1.ReInit(tt1.x-p1.x, tt1.y-p1.y);
			// Total L1 movement of both points in this pass. As in the perpendicular version,
			// 1e-25 effectively requires the points to repeat exactly; 1000 passes give false.
			tempX = Math.abs(p_0.x)+Math.abs(p_0.y)+Math.abs(p_1.x)+Math.abs(p_1.y);
			tt0.ReInit(p0.x, p0.y); tt1.ReInit(p1.x, p1.y);
			count_iter++;
			if(count_iter==1000)return false;
			if(tempX > epsilon)continue;
			else break;
		}
		return true;
	}
	
	/* Общие касательные двух кривых; p0, p1 - точки касания
	 * */		
	public static int TangentLine(PCurve c, PCurve c1, PVector[] p0, PVector[] p1) {
		// The four variants are tried in a fixed order: MinMin, MaxMax, MaxMin, MinMax. Each
		// success is copied into a new PVector at the next index, so p0 and p1 need four slots but
		// no preallocated entries.
		int count_sol = 0;
		PVector t0 = new PVector(0.0, 0.0);
		PVector t1 = new PVector(0.0, 0.0);
		if(TangentLineMinMin(c, c1, t0, t1)) {
			p0[count_sol] = new PVector(t0); p1[count_sol] = new PVector(t1); count_sol++;
		}
		if(TangentLineMaxMax(c, c1, t0, t1)) {
			p0[count_sol] = new PVector(t0); p1[count_sol] = new PVector(t1); count_sol++;
		}
		if(TangentLineMaxMin(c, c1, t0, t1)) {
			p0[count_sol] = new PVector(t0); p1[count_sol] = new PVector(t1); count_sol++;
		}
		if(TangentLineMinMax(c, c1, t0, t1)) {
			p0[count_sol] = new PVector(t0); p1[count_sol] = new PVector(t1); count_sol++;
		}
		return count_sol;
	}
	
	/* Уточняет параметры точек общей касательной двух кривых;
	 * parameters[0] - параметр первой кривой, parameters[1] - второй
	 * */		
	public static boolean TangentLine(PCurve c, PCurve c1, double[] parameters) {
		// Alternates the two TangentLineT refinements. Each curve's tangent point is recomputed
		// from the other's current point until the parameter change is ≤ 1e-20. parameters is
		// updated only on success.
		double t0[] = new double[1];
		double prev0 = parameters[0];
		t0[0] = prev0;
		double t1[] = new double[1];
		double prev1 = parameters[1];
		t1[0] = prev1;
		double x1 = c1.x_arg_prim0(t1[0]);
		double y1 = c1.y_arg_prim0(t1[0]);
		int count_iter = 0;
		double diff;
		do {
			if(!c.TangentLineT(x1, y1, t0)) return false;
			if(!c1.TangentLineT(c.x_arg_prim0(t0[0]), c.y_arg_prim0(t0[0]), t1)) return false;
			x1 = c1.x_arg_prim0(t1[0]);
			y1 = c1.y_arg_prim0(t1[0]);
			diff = Math.abs(prev0 - t0[0]) + Math.abs(prev1 - t1[0]);
			prev0 = t0[0];
			prev1 = t1[0];
			if(++count_iter == 1000) return false;
		} while(diff > 1.0E-20);
		parameters[0] = t0[0];
		parameters[1] = t1[0];
		return true;
	}
	
	public static boolean TangentLineMaxMin(PCurve c, PCurve c1, PVector p0, PVector p1) {
		// MinDistance also leaves the closest pair in p0 and p1. Curves that touch (distance
		// exactly zero) have no tangent of this kind, so false is returned.
		if(MinDistance(c, c1, p0, p1) == 0.0) return false;
		// The sweep starts at the direction of the chord from p0 to p1 and turns the direction
		// upward by step until it passes angle_end.
		double angle_begin = Math.atan2(p1.y - p0.y, p1.x - p0.x);
		double angle_end = angle_begin + Math.PI*0.48;
		double step = Math.PI/140;
		double parameters[] = new double[2];
		parameters[0] = c.GetBeginInterval();
		parameters[1] = c1.GetBeginInterval();
		int density = 140;
		double best[] = new double[2];
		do {
			double angle = angle_begin;
			// At each direction, c climbs to its maximum projection and c1 to its minimum. The
			// parameters carry over between directions as warm starts, so each climb is short.
			double min = LevelDifferenceMaxMin1(angle, c, c1, density, parameters);
			double t0 = parameters[0], t1 = parameters[1];
			do {
				angle += step;
				double level = LevelDifferenceMaxMin1(angle, c, c1, density, parameters);
				// Keeps the parameters at the direction where the two levels are closest, which is
				// where one line touches both curves.
				if(min > level) { t0 = parameters[0]; t1 = parameters[1]; min = level; }
			} while(angle < angle_end);
			best[0] = t0; best[1] = t1;
			// Exact refinement by alternating tangency. If it fails, the sweep repeats with half
			// the step and twice the sampling density.
			if(TangentLine(c, c1, best)) {
				p0.ReInit(c.x_arg_prim0(best[0]), c.y_arg_prim0(best[0]));
				p1.ReInit(c1.x_arg_prim0(best[1]), c1.y_arg_prim0(best[1]));
				return true;
			}
			step /= 2.0;
			density *= 2;
		} while(density < 200);
		return false;
	}
	
	public static boolean TangentLineMinMax(PCurve c, PCurve c1, PVector p0, PVector p1) {
		if(MinDistance(c, c1, p0, p1) == 0.0) return false;
		double angle_begin = Math.atan2(p1.y - p0.y, p1.x - p0.x);
		// Same procedure as TangentLineMaxMin, but sweeping the direction downward from the chord
		// angle, which targets the tangent on the other side.
		double angle_end = angle_begin - Math.PI*0.48;
		double step = Math.PI/140;
		double parameters[] = new double[2];
		parameters[0] = c.GetBeginInterval();
		parameters[1] = c1.GetBeginInterval();
		int density = 140;
		double best[] = new double[2];
		do {
			double angle = angle_begin;
			double min = LevelDifferenceMaxMin1(angle, c, c1, density, parameters);
			double t0 = parameters[0], t1 = parameters[1];
			do {
				angle -= step;
				double level = LevelDifferenceMaxMin1(angle, c, c1, density, parameters);
				if(min > level) { t0 = parameters[0]; t1 = parameters[1]; min = level; }
			} while(angle > angle_end);
			best[0] = t0; best[1] = t1;
			if(TangentLine(c, c1, best)) {
				p0.ReInit(c.x_arg_prim0(best[0]), c.y_arg_prim0(best[0]));
				p1.ReInit(c1.x_arg_prim0(best[1]), c1.y_arg_prim0(best[1]));
				return true;
			}
			step /= 2.0;
			density *= 2;
		} while(density < 200);
		return false;
	}
	
	public static boolean TangentLineMaxMax(PCurve c, PCurve c1, PVector p0, PVector p1) {
		// The farthest pair, not the closest, seeds the sweep here. The sweep is centred on the
		// normal of the chord from p0 to p1, a quarter turn to its left.
		MaxDistance(c, c1, p0, p1);
		double angle_begin = Math.atan2(p1.x - p0.x, p0.y - p1.y) - Math.PI*0.48;
		double angle_end = angle_begin + Math.PI*0.96;
		double step = Math.PI/140;
		double parameters[] = new double[2];
		parameters[0] = c.GetBeginInterval();
		parameters[1] = c1.GetBeginInterval();
		// Starting from 40, density doubles to 80 and then 160 before reaching 320, so up to three
		// sweeps run before false is returned.
		int density = 40;
		double best[] = new double[2];
		do {
			double angle = angle_begin;
			double min = LevelDifferenceMaxMax1(angle, c, c1, density, parameters);
			double t0 = parameters[0], t1 = parameters[1];
			do {
				angle += step;
				double level = LevelDifferenceMaxMax1(angle, c, c1, density, parameters);
				if(min > level) { t0 = parameters[0]; t1 = parameters[1]; min = level; }
			} while(angle < angle_end);
			best[0] = t0; best[1] = t1;
			if(TangentLine(c, c1, best)) {
				p0.ReInit(c.x_arg_prim0(best[0]), c.y_arg_prim0(best[0]));
				p1.ReInit(c1.x_arg_prim0(best[1]), c1.y_arg_prim0(best[1]));
				return true;
			}
			step /= 2.0;
			density *= 2;
		} while(density < 200);
		return false;
	}
	
	public static boolean TangentLineMinMin(PCurve c, PCurve c1, PVector p0, PVector p1) {
		// Same seeding and retry schedule as TangentLineMaxMax, with both curves climbing to their
		// minimum projections.
		MaxDistance(c, c1, p0, p1);
		double angle_begin = Math.atan2(p1.x - p0.x, p0.y - p1.y) - Math.PI*0.48;
		double angle_end = angle_begin + Math.PI*0.96;
		double step = Math.PI/140;
		double parameters[] = new double[2];
		parameters[0] = c.GetBeginInterval();
		parameters[1] = c1.GetBeginInterval();
		int density = 40;
		double best[] = new double[2];
		do {
			double angle = angle_begin;
			double min = LevelDifferenceMinMin1(angle, c, c1, density, parameters);
			double t0 = parameters[0], t1 = parameters[1];
			do {
				angle += step;
				double level = LevelDifferenceMinMin1(angle, c, c1, density, parameters);
				if(min > level) { t0 = parameters[0]; t1 = parameters[1]; min = level; }
			} while(angle < angle_end);
			best[0] = t0; best[1] = t1;
			if(TangentLine(c, c1, best)) {
				p0.ReInit(c.x_arg_prim0(best[0]), c.y_arg_prim0(best[0]));
				p1.ReInit(c1.x_arg_prim0(best[1]), c1.y_arg_prim0(best[1]));
				return true;
			}
			step /= 2.0;
			density *= 2;
		} while(density < 200);
		return false;
	}
	
	/* Разность уровней кривых вдоль направления direction:
	 * максимум первой и минимум второй
	 * */
	private static double LevelDifferenceMaxMin1(double direction, PCurve c, PCurve c1, int density, double[] parameters) {
		// Each climb's step is the interval divided by 2·density; with density = 40 on [0, 2π] that is
		// 2π/80 ≈ 0.0785. Larger density means finer climbs on retries.
		double step0 = (c.GetEndInterval()-c.GetBeginInterval())/(2*density);
		double step1 = (c1.GetEndInterval()-c1.GetBeginInterval())/(2*density);
		double t0 = c.LocMaxLevel(direction, step0, parameters[0]);
		double t1 = c1.LocMinLevel(direction, step1, parameters[1]);
		double dx = c.x_arg_prim0(t0) - c1.x_arg_prim0(t1);
		double dy = c.y_arg_prim0(t0) - c1.y_arg_prim0(t1);
		parameters[0] = t0;
		parameters[1] = t1;
		// The absolute difference between the two projections onto the unit vector (cos, sin). It
		// is zero when a line perpendicular to direction touches both extremes.
		return Math.abs(dx*Math.cos(direction)+dy*Math.sin(direction));
	}
	
	/* Разность уровней кривых вдоль направления direction:
	 * минимум первой и максимум второй
	 * */
	private static double LevelDifferenceMinMax1(double direction, PCurve c, PCurve c1, int density, double[] parameters) {
		double step0 = (c.GetEndInterval()-c.GetBeginInterval())/(2*density);
		double step1 = (c1.GetEndInterval()-c1.GetBeginInterval())/(2*density);
		double t0 = c.LocMinLevel(direction, step0, parameters[0]);
		double t1 = c1.LocMaxLevel(direction, step1, parameters[1]);
		double dx = c.x_arg_prim0(t0) - c1.x_arg_prim0(t1);
		double dy = c.y_arg_prim0(t0) - c1.y_arg_prim0(t1);
		parameters[0] = t0;
		parameters[1] = t1;
		return Math.abs(dx*Math.cos(direction)+dy*Math.sin(direction));
	}
	
	/* Разность уровней кривых вдоль направления direction:
	 * максимумы обеих кривых
	 * */
	private static double LevelDifferenceMaxMax1(double direction, PCurve c, PCurve c1, int density, double[] parameters) {
		double step0 = (c.GetEndInterval()-c.GetBeginInterval())/(2*density);
		double step1 = (c1.GetEndInterval()-c1.GetBeginInterval())/(2*density);
		double t0 = c.LocMaxLevel(direction, step0, parameters[0]);
		double t1 = c1.LocMaxLevel(direction, step1, parameters[1]);
		double dx = c.x_arg_prim0(t0) - c1.x_arg_prim0(t1);
		double dy = c.y_arg_prim0(t0) - c1.y_arg_prim0(t1);
		parameters[0] = t0;
		parameters[1] = t1;
		return Math.abs(dx*Math.cos(direction)+dy*Math.sin(direction));
	}
	
	/* Разность уровней кривых вдоль направления direction:
	 * минимумы обеих кривых
	 * */
	private static double LevelDifferenceMinMin1(double direction, PCurve c, PCurve c1, int density, double[] parameters) {
		double step0 = (c.GetEndInterval()-c.GetBeginInterval())/(2*density);
		double step1 = (c1.GetEndInterval()-c1.GetBeginInterval())/(2*density);
		double t0 = c.LocMinLevel(direction, step0, parameters[0]);
		double t1 = c1.LocMinLevel(direction, step1, parameters[1]);
		double dx = c.x_arg_prim0(t0) - c1.x_arg_prim0(t1);
		double dy = c.y_arg_prim0(t0) - c1.y_arg_prim0(t1);
		parameters[0] = t0;
		parameters[1] = t1;
		return Math.abs(dx*Math.cos(direction)+dy*Math.sin(direction));
	}
	
	/* Внешние общие касательные по описанным окружностям кривых
	 * */
	public static int ExternalTangentLine(PCurve c, PCurve c1, PLine[] lines) {
		// Both circumscribed circles are rebuilt, then the lines come from PCircle's own tangent
		// routine, which writes into lines.
		c.InitExternalCircle();
		c1.InitExternalCircle();
		int count_sol = PCircle.ExternalTangentLine(c.External, c1.External, lines);
		return count_sol;
	}
	
	/* Начальное приближение параметра точки касания (ближайшее к P)
	 * */		
	private double LocalTangent(PVector order, PVector P) {
		// Scans n_nodes samples for sign changes of FunctTangent and returns the right node of the
		// bracket nearest P. Nodes farther than 1e8 from P are never chosen; if none qualifies,
		// b_interval is returned.
		double R = (e_interval - b_interval)/(n_nodes-1);
		double Xorigin = order.x, Yorigin = order.y;
		double t0 = b_interval;
		double f_1 = FunctTangent(t0, Xorigin, Yorigin);
		double dis_min = 1.0E8;
		double t = b_interval; 
		PVector point = new PVector();
		for(int i = 1; i < n_nodes; i++) {
			double t_1 = t0 + R*i;
			double f = FunctTangent(t_1, Xorigin, Yorigin);
			if(f_1*f <= 0) { 
				point.ReInit(x_arg_prim0(t_1), y_arg_prim0(t_1));
				double dis = Util.Distance(point, P);
				if(dis < dis_min) { dis_min = dis;  t = t_1;}
			}
			f_1 = f;
		}
		return t;
	}
	
	/* Функция касательной
	 * */	
	private double FunctTangent(double t, double Xweight, double Yweight) {
	// (normal_x, normal_y) = (y', -x') is the velocity turned by -90°. The
	// result is the cosine between that normal and the offset from (Xweight, Yweight), which is
	// zero when the point lies on the tangent line.
	double x = x_arg_prim0(t)-Xweight;
	double y = y_arg_prim0(t)-Yweight;
	double normal_x = y_arg_prim1(t);
	double normal_y = -x_arg_prim1(t);
	double a = x*x+y*y;
	double b = normal_x*normal_x+normal_y*normal_y;
	double c = x*normal_x+y*normal_y;
	double funct;
	funct = c/Math.sqrt(a*b);
	// The quotient is computed first but returned only when the length product exceeds 1e-4;
	// otherwise 1 is returned, so degenerate samples never show as roots.
	if (Math.sqrt(a*b)>0.0001)
	return funct;
	else return 1;
	}
	
	/* Производная от функции  касательной
	 * */	
	private double DiffFunctTangent(double t, double Xweight, double Yweight) {
		// The derivative used as the Newton slope in the tangency refinements. f has no guard, so
		// a vanishing velocity or offset gives a non-finite value.
		double x = x_arg_prim0(t)-Xweight;
		double y = y_arg_prim0(t)-Yweight;
		double normal_x = y_arg_prim1(t);
		double normal_y = -x_arg_prim1(t);
		double dp_x = x_arg_prim2(t);
		double dp_y = y_arg_prim2(t);
		double f1 = normal_x*normal_x+normal_y*normal_y;
		double f2 = x*x+y*y;
		double f = Math.sqrt(f1*f2);
		return   (x*dp_y - y*dp_x)/f - (x*normal_x + y*normal_y)/(f*f*f) * ((normal_x*dp_y-normal_y*dp_x)*f2+	f1*(y*normal_x-x*normal_y));
	}
	
	/* Производная квадрата расстояния до точки (Xweight, Yweight)
	 * */	
	private double FunctDistance(double t, double Xweight, double Yweight) {
		// Derivative of the squared distance to (Xweight, Yweight): 2(x - X)x' + 2(y - Y)y'. It is
		// zero at every local nearest or farthest point.
		double x = x_arg_prim0(t);
		double y = y_arg_prim0(t);
		return 2.0*(x-Xweight)*x_arg_prim1(t) + 2.0*(y-Yweight)*y_arg_prim1(t);
	}
	
	/* Вторая производная квадрата расстояния до точки (Xweight, Yweight)
	 * */	
	private double DiffFunctDistance(double t, double Xweight, double Yweight) {
		// The second derivative of the same squared distance: the offset times the second
		// derivative, plus 2|v|².
		double x = x_arg_prim0(t);
		double y = y_arg_prim0(t);
		double velocity_x = x_arg_prim1(t);
		double velocity_y = y_arg_prim1(t);
		return 2.0*(x-Xweight)*x_arg_prim2(t) + 2.0*(y-Yweight)*y_arg_prim2(t)
				+ 2.0*velocity_x*velocity_x + 2.0*velocity_y*velocity_y;
	}
	
	/** Решение уравнения перпендикулярности методом бисекции
	 **/
	private double SolvePerpendicular(double Xweight, double Yweight, double parameter1, double parameter2) {
	// Bisection between parameter1 and parameter2 in either order. The width is measured with abs
	// and halved until ≤ 1e-15, which takes about 47 halvings for a 0.0757-wide bracket. It
	// assumes FunctPerpendicular changes sign inside; without a sign change it drifts to one end.
	double Xleft = parameter1, Xright = parameter2;
	double R = Math.abs(Xleft-Xright), yLeft, yRight, Xmiddle = 0.0, yMiddle;
	yLeft = FunctPerpendicular(parameter1, Xweight, Yweight);
    yRight = FunctPerpendicular(parameter2, Xweight, Yweight);
	// An exact zero at either end is returned at once, which also covers the ≤ 0 brackets the
	// scans produce when a sample hits a root.
	if(yLeft == 0.0) return Xleft;
	if(yRight == 0.0) return Xright;
	while(R > 1.0E-15) {
		Xmiddle = (Xleft+Xright)/2.0;
		yMiddle = FunctPerpendicular(Xmiddle, Xweight, Yweight);
		if(yMiddle == 0.0)return Xmiddle;
		// From a parameter of 8 up, neighbouring doubles lie further apart than 1e-15: a
		// midpoint equal to an end means the bracket cannot shrink any more.
		if(Xmiddle == Xleft || Xmiddle == Xright) return Xmiddle;
		// A sign change between left and middle puts the root in the left half. Otherwise the left
		// end moves to the middle.
		if((yLeft*yMiddle) < 0) { 
			Xright = Xmiddle; yRight = yMiddle;
			}
		else {
			// yLeft is evaluated again at the new left end, so it equals the middle value just
			// computed.
			Xleft = Xmiddle; yLeft = FunctPerpendicular(Xleft, Xweight, Yweight);
		}
	R = Math.abs(Xleft-Xright);
	}
	// Returns the last midpoint, which lies within 1e-15 of both bracket ends, or next to them.
	return Xmiddle;
	}

	/** РЕШЕНИЕ НЕЛИНЕЙНОГО УРАВНЕНИЯ МЕТОДОМ БИСЕКЦИИ
	 **/
	private double SolveTangent(double Xweight, double Yweight, double x1, double x2) {
		// The same bisection scheme as SolvePerpendicular, applied to FunctTangent for the
		// tangent-from-a-point search.
		double Xleft = x1, Xright = x2;
		double R = Math.abs(Xleft-Xright), yLeft, yRight, Xmiddle =0.0, yMiddle;
		yLeft = FunctTangent(x1, Xweight, Yweight);
		yRight = FunctTangent(x2, Xweight, Yweight);
		if(yLeft == 0.0) return Xleft;
		if(yRight == 0.0) return Xright;
		while(R > 1.0E-15){
			Xmiddle = (Xleft+Xright)/2.0;
			yMiddle = FunctTangent(Xmiddle, Xweight, Yweight);
			if(yMiddle == 0.0) return Xmiddle;
			if(Xmiddle == Xleft || Xmiddle == Xright) return Xmiddle;
			if(yLeft*yMiddle < 0) { 
			Xright = Xmiddle; yRight = yMiddle;
			}
			else{
			Xleft = Xmiddle; yLeft = FunctTangent(Xleft,Xweight,Yweight);
			}
		R = Math.abs(Xleft-Xright);
		}
		return Xmiddle;
	}
	
	/** РЕШЕНИЕ НЕЛИНЕЙНОГО УРАВНЕНИЯ МЕТОДОМ БИСЕКЦИИ
	 **/
	private double SolveTangentPerpendicular(double A, double B, double x1, double x2) {
		// The same bisection scheme applied to ScalProductTangentWith, for tangent directions
		// perpendicular to (A, B).
		double Xleft = x1, Xright = x2;
		double R = Math.abs(Xleft-Xright), yLeft, yRight, Xmiddle =0.0, yMiddle;
		yLeft = ScalProductTangentWith(A, B, x1);
		yRight = ScalProductTangentWith(A, B, x2);
		if(yLeft == 0.0) return Xleft;
		if(yRight == 0.0) return Xright;
		while(R > 1.0E-15){
			Xmiddle = (Xleft+Xright)/2.0;
			yMiddle = ScalProductTangentWith(A, B, Xmiddle);
			if(yMiddle == 0.0) return Xmiddle;
			if(Xmiddle == Xleft || Xmiddle == Xright) return Xmiddle;
			if(yLeft*yMiddle < 0) { 
			Xright = Xmiddle; yRight = yMiddle;
			}
			else{
			Xleft = Xmiddle; yLeft = ScalProductTangentWith(A, B, Xleft);
			}
		R = Math.abs(Xleft-Xright);
		}
		return Xmiddle;
	}
	
	// РЕШЕНИЕ НЕЛИНЕЙНОГО УРАВНЕНИЯ МЕТОДОМ БИСЕКЦИИ
	private double SolveIntersection(PEllipse l, double x1, double x2) {
		// The same bisection scheme applied to el.Funct at the curve point. It is used for ellipse
		// intersections.
		double Xleft = x1, Xright = x2;
		double R = Math.abs(Xleft-Xright), yLeft, yRight, Xmiddle =0.0, yMiddle;
		yLeft = l.Funct(x_arg_prim0(x1), y_arg_prim0(x1));
		yRight = l.Funct(x_arg_prim0(x2), y_arg_prim0(x2));
		if(yLeft == 0.0) return Xleft;
		if(yRight == 0.0) return Xright;
		while(R > 1.0E-15){
			Xmiddle = (Xleft+Xright)/2.0;
			yMiddle = l.Funct(x_arg_prim0(Xmiddle), y_arg_prim0(Xmiddle));
			if(yMiddle == 0.0) return Xmiddle;
			if(Xmiddle == Xleft || Xmiddle == Xright) return Xmiddle;
			if(yLeft*yMiddle < 0) { 
			Xright = Xmiddle; yRight = yMiddle;
			}
			else{
			Xleft = Xmiddle; yLeft = l.Funct(x_arg_prim0(Xleft), y_arg_prim0(Xleft));
			}
		R = Math.abs(Xleft-Xright);
		}
		return Xmiddle;
	}
	
	/* РЕШЕНИЕ НЕЛИНЕЙНОГО УРАВНЕНИЯ МЕТОДОМ БИСЕКЦИИ
	 * */
	private double SolveIntersection(PLine l, double x1, double x2) {
		// The same bisection scheme applied to l.Funct, used by the line-intersection scan.
		double Xleft = x1, Xright = x2;
		double R = Math.abs(Xleft-Xright), yLeft, yRight, Xmiddle =0.0, yMiddle;
		yLeft = l.Funct(x_arg_prim0(x1),y_arg_prim0(x1));
		yRight = l.Funct(x_arg_prim0(x2),y_arg_prim0(x2));
		if(yLeft == 0) return Xleft;
		if(yRight == 0) return Xright;
		while(R > 1.0E-15){
			Xmiddle = (Xleft+Xright)/2.0;
			yMiddle = l.Funct(x_arg_prim0(Xmiddle),y_arg_prim0(Xmiddle));
			if(yMiddle == 0) return Xmiddle;
			if(Xmiddle == Xleft || Xmiddle == Xright) return Xmiddle;
			if (yLeft*yMiddle < 0) { 
			Xright = Xmiddle; yRight = yMiddle;
			}
			else {
			Xleft = Xmiddle; yLeft = l.Funct(x_arg_prim0(Xleft),y_arg_prim0(Xleft));
			}
		R = Math.abs(Xleft-Xright);
		}
		return Xmiddle;
	}
	
	/**
	 * The signed angle from first to second in (-π, π], from atan2 of the normalized cross and dot
	 * products. It returns false, leaving fi unchanged, if either vector has zero length.
	 */
	private boolean AngleOrientated(PVector first, PVector second, DoubleMy fi) {
		double vector_pro = (first.x*second.y-first.y*second.x);
		double lengths = Math.sqrt((first.x*first.x+first.y*first.y)*(second.x*second.x+second.y*second.y));
		if(lengths == 0) return false;
		vector_pro = vector_pro / lengths;
		double scal_pro = (first.x*second.x+first.y*second.y)/lengths;
		fi.ReInit(Math.atan2(vector_pro, scal_pro));  return true;
		}
	
	/* Локальный максимум уровня кривой относительно прямой
	 * */	
	public boolean LocMaxLevel(PLine line, double step, double[] parameters) {
		// Hill climb of line.Funct along the curve: step forward while the level rises, back off
		// the overshoot, and try -step only if there was no gain. The return value tells whether
		// the parameter moved.
		double max = line.Funct(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		parameters[0] += step;
		boolean flag = false;
		double max_r = line.Funct(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		while(max_r>max) {
			max = max_r;
			parameters[0] += step; 
			// Remaps a parameter that has left [b_interval, e_interval] in the same way as the
			// distance climbs.
			if (parameters[0] > e_interval) parameters[0] = b_interval + parameters[0] - e_interval;
			if (parameters[0] < b_interval) parameters[0] = e_interval + parameters[0] - b_interval;
			max_r = line.Funct(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
			flag = true;
			}
		parameters[0] -= step;
		if(flag) return true;
		step *= -1.0;  max_r = max;
		parameters[0] += step;
		max_r = line.Funct(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		while(max_r>max) {
			max = max_r;
			parameters[0] += step; 
			if (parameters[0] > e_interval) parameters[0] = b_interval + parameters[0] - e_interval;
			if (parameters[0] < b_interval) parameters[0] = e_interval + parameters[0] - b_interval;
			max_r = line.Funct(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
			flag = true;
			}
		parameters[0] -= step;
		return flag;
	}
	
	/* Локальный минимум уровня кривой относительно прямой
	 * */		
	public boolean LocMinLevel(PLine line, double step, double[] parameters) {
		// Mirror of the PLine LocMaxLevel, descending on line.Funct.
		double min = line.Funct(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		parameters[0] += step;
		boolean flag = false;
		double min_r = line.Funct(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		while(min_r<min) {
			min = min_r;
			parameters[0] += step; 
			if (parameters[0] > e_interval) parameters[0] = b_interval + parameters[0] - e_interval;
			if (parameters[0] < b_interval) parameters[0] = e_interval + parameters[0] - b_interval;
			min_r = line.Funct(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
			flag = true;
			}
		parameters[0] -= step;
		if(flag) return true;
		step *= -1.0;  min_r = min;
		parameters[0] += step;
		min_r = line.Funct(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		while(min_r<min) {
			min = min_r;
			parameters[0] += step; 
			if (parameters[0] > e_interval) parameters[0] = b_interval + parameters[0] - e_interval;
			if (parameters[0] < b_interval) parameters[0] = e_interval + parameters[0] - b_interval;
			min_r = line.Funct(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
			flag = true;
			}
		parameters[0] -= step;
		return flag;
	}
	
	/* Максимальный уровень кривой относительно прямой
	 * */	
	public double MaxLevel(PLine l, PVector p) {
		// Coarse-to-fine maximum of line.Funct from b_interval. The step starts at a quarter of
		// the range and halves down to 1e-15. p receives the curve point and the return value is
		// its level.
		double R = (e_interval - b_interval)/4;
		double parameters[] = new double[1];
		parameters[0] = b_interval;
		do{LocMaxLevel(l, R, parameters);
			R /= 2; 
			}
		while(R > 1.0E-15);
		p.ReInit(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		return l.Funct(p.x, p.y);
	}
	
	/* Минимальный уровень кривой относительно прямой
	 * */	
	public double MinLevel(PLine l, PVector p) {
		// Coarse-to-fine minimum, mirroring MaxLevel.
		double R = (e_interval - b_interval)/4;
		double parameters[] = new double[1];
		parameters[0] = b_interval;
		do{LocMinLevel(l, R, parameters);
			R /= 2; }
		while(R > 1.0E-15);
		p.ReInit(x_arg_prim0(parameters[0]), y_arg_prim0(parameters[0]));
		return l.Funct(p.x, p.y);
	}
	
	/* Число оборотов замкнутой кривой вокруг точки; 13 - точка лежит на кривой
	 * */
	public int IndexPoint(PVector origin) {
	int result = 0; 
	// Open curves always give 0 here, however they wind around origin.
	if(!closed) return result;
	double Angle = 0.0;
	double R = (e_interval - b_interval)/(n_nodes-1);
	double t0 = b_interval;
	PVector vv0 = new PVector(x_arg_prim0(b_interval)-origin.x, y_arg_prim0(b_interval)-origin.y);
	PVector vv1 = new PVector(0.0, 0.0);
	DoubleMy fi = new DoubleMy(0.0);
	for(int i = 1; i < n_nodes; i++) {
		t0 += R;
		vv1.ReInit(x_arg_prim0(t0)-origin.x, y_arg_prim0(t0)-origin.y);
		// Adds up the signed angle between consecutive radius vectors. A zero radius vector means
		// a sample sits exactly on origin, and the method returns the marker 13.
		if(AngleOrientated(vv0, vv1, fi)) Angle += fi.Value();
		else return 13;
		vv0.ReInit(vv1.x, vv1.y);
		}
	// Adding Angle/100 pushes the quotient away from zero before truncation. A full
	// counterclockwise turn of about 6.27 rad gives 0.998 + 0.063 ≈ 1.06 → 1, a clockwise turn
	// gives -1.06 → -1, and an outside point with Angle near 0 gives 0.
	return (int)(Angle/(2*Math.PI)+Angle/100);
	}
	
	/* Локальный минимум проекции кривой на направление direction
	 * */	
	public double LocMinLevel(double direction, double step, double parameter) {
	// Descends on the projection cos·x + sin·y by whole steps, first forward, then backward if
	// forward brought no gain. The parameter is not remapped, so it can leave the interval.
	double cos = Math.cos(direction), sin = Math.sin(direction);
	double min = cos*x_arg_prim0(parameter)+sin*y_arg_prim0(parameter);
	boolean flag = false;
	double min_r = cos*x_arg_prim0(parameter+step)+sin*y_arg_prim0(parameter+step);
	while (min_r<min) {
		min = min_r;
		parameter += step; flag = true;
		min_r = cos*x_arg_prim0(parameter+step)+sin*y_arg_prim0(parameter+step);
		}
	// The forward loop checks one step ahead before moving, so parameter is already the last
	// improving point; no back-off is needed.
	if(flag) return parameter;
	min_r = cos*x_arg_prim0(parameter-step)+sin*y_arg_prim0(parameter-step);
	while (min_r<min) {
		min = min_r;
		parameter -= step; 
		min_r = cos*x_arg_prim0(parameter-step)+sin*y_arg_prim0(parameter-step);
		}
	return parameter;
	}
	
	/* Локальный максимум проекции кривой на направление direction
	 * */	
	public double LocMaxLevel(double direction, double step, double parameter) {
		// The same look-ahead climb upward. When the parameter passes e_interval, e_interval is
		// subtracted, which maps it back onto the interval start when b_interval is 0.
		double cos = Math.cos(direction), sin = Math.sin(direction);
		double max = cos*x_arg_prim0(parameter)+sin*y_arg_prim0(parameter);
		boolean flag = false;
		double max_r = cos*x_arg_prim0(parameter+step)+sin*y_arg_prim0(parameter+step);
		while (max_r>max) {
			max = max_r;
			parameter += step; 
			if(parameter > e_interval) parameter -= e_interval; 
			max_r = cos*x_arg_prim0(parameter+step)+sin*y_arg_prim0(parameter+step);
			flag = true; }
		if (flag) return parameter;
		max_r = cos*x_arg_prim0(parameter-step)+sin*y_arg_prim0(parameter-step);
		while (max_r>max) {
			max = max_r;
			parameter -= step; 
			// On the backward leg, a parameter below b_interval is shifted up by the length of the
			// interval.
			if(parameter < b_interval) parameter = e_interval + parameter - b_interval; 
			max_r = cos*x_arg_prim0(parameter-step)+sin*y_arg_prim0(parameter-step);
			}
		return parameter;
	}
	
	/* Локальный максимум проекции кривой на направление direction;
	 * parameters[0] - параметр, parameters[1] - значение проекции
	 * */	
	public boolean LocMaxLevel(double direction, double step, double[] parameters) {
	// Same climb as the scalar overload without wrapping. parameters[1] receives the best
	// projection value on every exit path, and the boolean tells whether the parameter moved.
	double cos = Math.cos(direction), sin = Math.sin(direction);
	double max = cos*x_arg_prim0(parameters[0])+sin*y_arg_prim0(parameters[0]);
	parameters[1] = max;
	boolean flag = false;
	double max_r = cos*x_arg_prim0(parameters[0]+step)+sin*y_arg_prim0(parameters[0]+step);
	while (max_r>max) {
		max = max_r;
		parameters[0] += step; 
		max_r = cos*x_arg_prim0(parameters[0]+step)+sin*y_arg_prim0(parameters[0]+step);
		flag = true; }
	parameters[1] = max;
	if(flag) return true;
	max_r = cos*x_arg_prim0(parameters[0]-step)+sin*y_arg_prim0(parameters[0]-step);
	while (max_r>max) {
		max = max_r;
		parameters[0] -= step; 
		max_r = cos*x_arg_prim0(parameters[0]-step)+sin*y_arg_prim0(parameters[0]-step);
		flag = true; }
	parameters[1] = max;
	return flag;
	}
	
	/* Локальный минимум проекции кривой на направление direction;
	 * parameters[0] - параметр, parameters[1] - значение проекции
	 * */	
	public boolean LocMinLevel(double direction, double step, double[] parameters) {
	// Descending counterpart that stores the minimum projection in parameters[1], with the same
	// wrapping as the scalar LocMaxLevel.
	double cos = Math.cos(direction), sin = Math.sin(direction);
	double min = cos*x_arg_prim0(parameters[0])+sin*y_arg_prim0(parameters[0]);
	parameters[1] = min;
	boolean flag = false;
	double min_r = cos*x_arg_prim0(parameters[0]+step)+sin*y_arg_prim0(parameters[0]+step);
	while (min_r<min) {
		min = min_r;
		parameters[0] += step; 
		if(parameters[0] > e_interval) parameters[0] -= e_interval; 
		min_r = cos*x_arg_prim0(parameters[0]+step)+sin*y_arg_prim0(parameters[0]+step);
		flag = true; }
	parameters[1] = min;
	if(flag) return true;
	min_r = cos*x_arg_prim0(parameters[0]-step)+sin*y_arg_prim0(parameters[0]-step);
	while (min_r<min) {
		min = min_r;
		parameters[0] -= step; 
		if(parameters[0] < b_interval) parameters[0] = e_interval + parameters[0] - b_interval; 
		min_r = cos*x_arg_prim0(parameters[0]-step)+sin*y_arg_prim0(parameters[0]-step);
		flag = true; }
	parameters[1] = min;
	return flag;
	}
	
	/* Соприкасающаяся окружность в точке с параметром parameter
	 * */		
	public boolean TangentCircle(double parameter, PCircle c) {
		// k first holds x''(t) and later the factor |v|²/cross.
		double point_x = x_arg_prim0(parameter);
		double point_y = y_arg_prim0(parameter);
		double velocity_x = x_arg_prim1(parameter);
		double velocity_y = y_arg_prim1(parameter);
		double k = x_arg_prim2(parameter);
		// cross = x'·y'' - x''·y' is the cross product of the first and second derivatives. Zero
		// means a point of zero curvature, which has no osculating circle.
		double cross = y_arg_prim2(parameter)*velocity_x-k*velocity_y;
		if(cross == 0.0) return false;
		double speed2 = (velocity_x*velocity_x+velocity_y*velocity_y);
		// Radius = |v|³ / cross, signed by the turning direction. For the unit circle at t = 0, v
		// = (0,1) and the second derivative is (-1,0), so cross = 1 and radius = 1.
		double radius = Math.sqrt(velocity_x*velocity_x+velocity_y*velocity_y)*speed2/cross;
		k = (velocity_x*velocity_x+velocity_y*velocity_y)/cross;
		// The center is the point plus k·(-y', x') with k = |v|²/cross. In the unit-circle example
		// this is (1 - 1, 0 + 0) = (0, 0).
		c.ReInit(point_x-velocity_y*k, point_y+velocity_x*k, radius);
		return true;
	}
}
