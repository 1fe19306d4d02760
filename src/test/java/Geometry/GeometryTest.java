package Geometry;

import static org.junit.jupiter.api.Assertions.*;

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
