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
