package Geometry;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.jupiter.api.Test;

import unnamed.bCAD;

class GeometryTest
{
	private static final double E = 1e-6;
	private static final double H = Math.sqrt(3) / 2;

	private static PVector[] points(int n)
	{
		PVector[] p = new PVector[n];
		for (int i = 0; i < n; i++)
			p[i] = new PVector(0, 0);
		return p;
	}

	private static void assertPoint(double x, double y, PVector p)
	{
		assertEquals(x, p.x, E, "x");
		assertEquals(y, p.y, E, "y");
	}

	@Test
	void queriesOfLinesAndCircles()
	{
		// the lines y = 0 and x = 1 cross at (1,0)
		PVector i = new PVector();
		assertEquals(1, PGeometry.Intersection(new PLine(0, 0, 2, 0), new PLine(1, -1, 1, 1), i));
		assertPoint(1, 0, i);

		// the foot from (3,4) on the x axis is (3,0)
		PVector n = new PVector();
		assertEquals(1, PGeometry.Perpendicular(new PVector(3, 4), new PLine(0, 0, 10, 0), n));
		assertPoint(3, 0, n);

		// the x axis cuts the unit circle at (-1,0) and (1,0)
		PVector[] cut = points(2);
		assertEquals(2, PGeometry.Intersection(new PLine(-5, 0, 5, 0), new PCircle(0, 0, 1), cut));
		Arrays.sort(cut, Comparator.comparingDouble(p -> p.x));
		assertPoint(-1, 0, cut[0]);
		assertPoint(1, 0, cut[1]);

		// from (2,0) the tangents touch the unit circle at (1/2, ±√3/2)
		PVector[] touch = points(2);
		assertEquals(2, PGeometry.TangentLine(new PVector(2, 0), new PCircle(0, 0, 1), touch));
		Arrays.sort(touch, Comparator.comparingDouble(p -> p.y));
		assertPoint(0.5, -H, touch[0]);
		assertPoint(0.5, H, touch[1]);

		// feet from (3,4) on the circle of radius 2 about the origin
		PVector[] feet = points(2);
		assertEquals(2, PGeometry.Perpendicular(new PVector(3, 4), new PCircle(0, 0, 2), feet));
		assertPoint(1.2, 1.6, feet[0]);
		assertPoint(-1.2, -1.6, feet[1]);
		// the ray from the centre of a circle about (10,0) through (13,4) meets it at (11.2,1.6)
		PVector onAxis = new PVector();
		assertTrue(new PCircle(10, 0, 2).IntersectionWithAxisOA(new PVector(13, 4), onAxis));
		assertPoint(11.2, 1.6, onAxis);

		// unit circles about (0,0) and (5,0) are 3 apart, between (1,0) and (4,0)
		PVector p1 = new PVector(), p2 = new PVector();
		assertEquals(3, PGeometry.MinDistance(new PCircle(0, 0, 1), new PCircle(5, 0, 1), p1, p2), E);
		assertPoint(1, 0, p1);
		assertPoint(4, 0, p2);
	}

	@Test
	void snapping()
	{
		// the hint (0,1) picks the upper tangent point from (2,0)
		PVector np = new PVector(0, 1);
		assertTrue(PGeoSnap.TangentLine(new PVector(2, 0), new PCircle(0, 0, 1), np));
		assertPoint(0.5, H, np);

		// (5,3) lies beyond the end of (0,0)-(2,0): the end is nearest, √(9+9) away
		PVector near = new PVector();
		assertEquals(Math.sqrt(18), PGeoSnap.Distance(new PVector(5, 3), new PLine(0, 0, 2, 0), near), E);
		assertPoint(2, 0, near);
		// (1,3) lies over the segment: the foot is (1,0), 3 away
		assertEquals(3, PGeoSnap.Distance(new PVector(1, 3), new PLine(0, 0, 2, 0), near), E);
		assertPoint(1, 0, near);
		// on a slanted segment the foot of (6.5,0) is (2.5,3), 5 away
		assertEquals(5, PGeoSnap.Distance(new PVector(6.5, 0), new PLine(1, 1, 4, 5), near), E);
		assertPoint(2.5, 3, near);

		// segments that cross, and segments whose lines cross outside them
		PVector x = new PVector();
		assertTrue(PGeoSnap.Intersection(new PLine(0, 0, 2, 0), new PLine(1, -1, 1, 1), x));
		assertPoint(1, 0, x);
		assertFalse(PGeoSnap.Intersection(new PLine(0, 0, 2, 0), new PLine(3, -1, 3, 1), x));
		assertPoint(3, 0, x);
	}

	@Test
	void circlesTangentToThreeCircles()
	{
		// three unit circles whose centres lie 2 from the origin, 120° apart: the circle about the
		// origin touching them from outside has radius 1, the one enclosing them radius 3
		PCircle c1 = new PCircle(2, 0, 1), c2 = new PCircle(-1, Math.sqrt(3), 1), c3 = new PCircle(-1, -Math.sqrt(3), 1);
		PCircle[] found = { new PCircle(0, 0, 0), new PCircle(0, 0, 0) };
		assertEquals(2, PGeometry.TangentCircle(c1, c2, c3, found));
		assertEquals(3, found[0].radius(), E);
		assertPoint(0, 0, found[0].center());
		assertEquals(1, found[1].radius(), E);
		assertPoint(0, 0, found[1].center());

		// the snap takes the enclosing circle: its centre is 3 - 1 from each centre
		PCircle snapped = new PCircle(9, 9, 9);
		assertTrue(PGeoSnap.TangentCircle(c1, c2, c3, snapped));
		for (PCircle c : new PCircle[] { c1, c2, c3 })
			assertEquals(snapped.radius() - 1, snapped.center().Distance(c.center()), E);
	}

	@Test
	void circlesOfGivenRadiusTouchingEllipses()
	{
		PEllipse e1 = new PEllipse(0, 0, 3, 1, 0), e2 = new PEllipse(7, 0, 2, 1, 0.5);
		AEllipse a1 = new AEllipse(e1), a2 = new AEllipse(e2);

		// radius 2 about both ellipses: the hint (3.5,3) picks the upper one
		PVector centre = new PVector(3.5, 3), on1 = new PVector(), on2 = new PVector();
		assertTrue(PGeoSnap.TangentCircle(e1, e2, 2, centre, on1, on2));
		assertTrue(centre.y > 0);
		assertEquals(2, a1.MinDistance(centre, new PVector()), E);
		assertEquals(2, a2.MinDistance(centre, new PVector()), E);
		assertEquals(2, centre.Distance(on1), E);
		assertEquals(2, centre.Distance(on2), E);

		// radius 1.5 about a slanted line below e1 and e1: the hint (2,-1) picks the right one
		PLine line = new PLine(-6, -3, 6, -2);
		centre = new PVector(2, -1);
		assertTrue(PGeoSnap.JunctionLineEllipseR(line, e1, 1.5, centre, on1, on2));
		assertTrue(centre.x > 0);
		assertEquals(1.5, line.Distance(centre), E);
		assertEquals(1.5, a1.MinDistance(centre, new PVector()), E);
		assertEquals(1.5, centre.Distance(on1), E);
		assertEquals(0, line.Distance(on1), E);
		assertEquals(1.5, centre.Distance(on2), E);
	}

	@Test
	void curveQueries()
	{
		// the circle of radius 2 offset by 1 is the circle of radius 3: at 0 its acceleration is (-3,0)
		assertPoint(-3, 0, new PHEllipse(new PEllipse(0, 0, 2, 2, 0), 1).Acceleration(0));

		// the common perpendicular of the unit circle and an ellipse lies on a radius of the circle
		PVector p0 = new PVector(1, 0), p1 = new PVector(5, 2);
		assertTrue(PCurve.Perpendicular(new ACircle(0, 0, 1), new AEllipse(new PVector(5, 2), 2, 1, 0), p0, p1));
		assertEquals(1, p0.Length(), E);
		assertEquals(0, p0.x * (p1.y - p0.y) - p0.y * (p1.x - p0.x), E);

		// y = x passes through the centre of the ellipse
		assertTrue(new AEllipse(new PVector(0, 0), 2, 1, 0).IsIntersectWith(new PLine(-5, -5, 5, 5)));

		// a circle traced a second time, over [2π, 4π], still cuts the ellipse in four points
		AEllipse secondTurn = new AEllipse(new PVector(0, 0), 1.5, 1.5, 0);
		secondTurn.SetInterval(2 * Math.PI, 4 * Math.PI);
		PVector[] cut = points(4);
		assertEquals(4, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> new PEllipse(0, 0, 2, 1, 0).Intersection(secondTurn, cut)));
		assertEquals(4, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> secondTurn.IntersectionWith(new PEllipse(0, 0, 2, 1, 0), cut)));
		for (PVector p : cut)
			assertEquals(1.5, p.Length(), E);

		// an ellipse poking out of a stadium at its four sides crosses it eight times; Newton
		// settles on the four along the flat sides
		PHEllipse stadium = new PHEllipse(new PEllipse(0, 0, 1, 0.01, 0), 1);
		PVector[] crossings = points(8);
		assertEquals(4, PGeometry.Intersection(stadium, new PHEllipse(new PEllipse(0, 0, 2.05, 1.02, 0), 0), crossings));
		for (int i = 0; i < 4; i++)
			assertEquals(1.0096, Math.abs(crossings[i].y), 1e-4);
	}

	@Test
	void climbsWrapPastTheEndOfAClosedCurve()
	{
		// from 5.5 by steps of 0.5 the climbs pass 2π and go on from 0 to the point at 0.2
		AEllipse circle = new AEllipse(new PVector(0, 0), 1, 1, 0);
		double s = Math.sin(0.2), c = Math.cos(0.2);
		double[][] t = { { 5.5 }, { 5.5 }, { 5.5 }, { 5.5 } };
		circle.LocMinDistance(new PVector(2 * c, 2 * s), 0.5, t[0]);
		circle.LocMaxDistance(new PVector(-2 * c, -2 * s), 0.5, t[1]);
		circle.LocMaxLevel(new PLine(0, 0, s, -c), 0.5, t[2]);
		circle.LocMinLevel(new PLine(s, -c, 0, 0), 0.5, t[3]);
		for (double[] found : t)
			assertEquals(0.5 - (2 * Math.PI - 6), found[0], E);

		// the farthest points of two curves: the ascent settles instead of going round
		PVector p0 = new PVector(), p1 = new PVector();
		assertEquals(5.534843, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> PCurve.MaxDistance(
				new AEllipse(new PVector(0, 1), 1, 1, 0.5), new AEllipse(new PVector(-2, -1), 2, 1, 0), p0, p1)), E);
	}

	@Test
	void circlesOfGivenRadiusTouchingALineAndACircle()
	{
		PVector[] centres = points(4), feet = points(4), contacts = points(4);
		// the line through the centre of a circle of radius 1: the circles of radius 1 touching
		// both stand 1 from the line and 2 from the centre
		assertEquals(4, PGeometry.JunctionLineCircleR(new PLine(0, 0, 10, 0), new PCircle(5, 0, 1), 1, centres, feet, contacts));
		for (int i = 0; i < 4; i++)
		{
			assertEquals(1, Math.abs(centres[i].y), E);
			assertEquals(2, centres[i].Distance(new PVector(5, 0)), E);
			assertEquals(1, centres[i].Distance(contacts[i]), E);
		}
		// a circle 5 from the line: radius 2 touches it from outside only, none encloses it
		assertEquals(2, PGeometry.JunctionLineCircleR(new PLine(0, 0, 10, 0), new PCircle(5, 5, 1), 2, centres, feet, contacts));
		assertPoint(5, 2, centres[0]);
	}

	@Test
	void drawingIsHandedToTheHost()
	{
		long handle = bCAD.createContext();
		PCircle circle = new PCircle(1, 2, 3);
		circle.SetColor(5);
		circle.Draw(handle);
		new PLine(0, 0, 4, 0).Draw(handle);
		new PVector(10, 20).Draw(handle);

		bCAD.Context context = bCAD.getContext(handle);
		assertEquals(4, context.drawn.size());
		bCAD.Entity drawnCircle = context.drawn.get(0);
		assertEquals("circle", drawnCircle.kind);
		assertEquals(5, drawnCircle.color);
		assertArrayEquals(new double[] { 1, 2, 0, 3 }, drawnCircle.values);
		assertArrayEquals(new double[] { 0, 0, 0, 4, 0, 0 }, context.drawn.get(1).values);
		assertEquals(1, context.drawn.get(1).color);
		// a point is drawn as a cross of two 10-unit strokes
		assertArrayEquals(new double[] { 5, 20, 0, 15, 20, 0 }, context.drawn.get(2).values);
		assertArrayEquals(new double[] { 10, 15, 0, 10, 25, 0 }, context.drawn.get(3).values);
	}

	@Test
	void pointsAndLengthsAreReadFromTheHost()
	{
		long handle = bCAD.createContext();
		bCAD.Context context = bCAD.getContext(handle);
		context.points.add(new double[] { 7, 8, 9 });
		context.points.add(new double[] { 1, 2, 0 });
		context.lengths.add(4.0);
		context.lengths.add(2.0);
		context.lengths.add(0.0);

		PVector point = new PVector(handle);
		assertPoint(7, 8, point);

		PEllipse ellipse = new PEllipse(handle);
		assertPoint(1, 2, ellipse.center());
		assertEquals(4, ellipse.radius_a());
		assertEquals(2, ellipse.radius_b());
		assertEquals(0, ellipse.angle());
		// the ellipse read in is a working one: its right vertex is (5,2)
		PVector[] cut = points(2);
		assertEquals(2, PGeometry.Intersection(new PLine(-10, 2, 10, 2), ellipse, cut));
		Arrays.sort(cut, Comparator.comparingDouble(p -> p.x));
		assertPoint(-3, 2, cut[0]);
		assertPoint(5, 2, cut[1]);
	}

	@Test
	void queriesWithoutSolution()
	{
		// parallel lines
		PVector i = new PVector(9, 9);
		assertEquals(0, PGeometry.Intersection(new PLine(0, 0, 2, 0), new PLine(0, 1, 2, 1), i));
		assertEquals(0, PGeoSnap.Intersection(new PVector(0, 0), new PVector(2, 0), new PVector(0, 1), new PVector(2, 1), i));
		assertPoint(9, 9, i);

		// a point inside a circle has no tangent, and its centre no foot
		PVector np = new PVector(9, 9);
		assertFalse(PGeoSnap.TangentLine(new PVector(0.5, 0), new PCircle(0, 0, 1), np));
		assertPoint(9, 9, np);
		assertEquals(0, PGeometry.Perpendicular(new PVector(0, 0), new PCircle(0, 0, 1), points(2)));
		assertEquals(-0.5, new PCircle(0, 0, 1).Distance(new PVector(0.5, 0)), E);

		// a line that passes the circle by
		assertEquals(0, PGeometry.Intersection(new PLine(-5, 3, 5, 3), new PCircle(0, 0, 1), points(2)));
	}
}
