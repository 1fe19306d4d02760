/*
 * Stand-in for the host CAD system's class unnamed.bCAD. The host is not rebuilt here: a context
 * handle names a Context that records what the code draws on it and hands out the points and
 * lengths that a caller queued on it, so that the project's code runs on input that a caller made.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class bCAD
{
	/** The texts of the command, filled by the language classes before the command runs. */
	public static StringTable stringTable = new StringTable();

	/** One drawing call: its kind ("line", "circle", "ellipse", "pline"), colour and numbers. */
	public static class Entity
	{
		public final String kind;
		public final int color;
		public final double[] values;

		Entity(String kind, int color, double[] values)
		{
			this.kind = kind;
			this.color = color;
			this.values = values;
		}
	}

	/** What the host keeps for one context handle. */
	public static class Context
	{
		public final List<Entity> drawn = new ArrayList<Entity>();
		public final Deque<double[]> points = new ArrayDeque<double[]>();
		public final Deque<Double> lengths = new ArrayDeque<Double>();
		int color;
	}

	private static final Map<Long, Context> contexts = new HashMap<Long, Context>();
	private static long lastHandle;

	public static synchronized long createContext()
	{
		contexts.put(++lastHandle, new Context());
		return lastHandle;
	}

	public static synchronized Context getContext(long handle)
	{
		Context context = contexts.get(handle);
		if (context == null)
			throw new IllegalArgumentException("no context " + handle);
		return context;
	}

	private static void draw(long handle, String kind, double... values)
	{
		Context context = getContext(handle);
		context.drawn.add(new Entity(kind, context.color, values));
	}

	public static void setColor(long handle, int color)
	{
		getContext(handle).color = color;
	}

	public static void createLine(long handle, double[] start, double[] end)
	{
		draw(handle, "line", start[0], start[1], start[2], end[0], end[1], end[2]);
	}

	public static void createCircleA(long handle, double[] center, double radius)
	{
		draw(handle, "circle", center[0], center[1], center[2], radius);
	}

	public static void createEllipse(long handle, double[] center, double radiusA, double radiusB, double angle)
	{
		draw(handle, "ellipse", center[0], center[1], center[2], radiusA, radiusB, angle);
	}

	public static void createPLine(long handle, double[] vertices)
	{
		draw(handle, "pline", vertices.clone());
	}

	/** Puts the next queued point of the context into a[index..index+2]. */
	public static void getCoord(long handle, String prompt, double[] a, int index)
	{
		double[] point = getContext(handle).points.remove();
		System.arraycopy(point, 0, a, index, 3);
	}

	/** Puts the next queued length of the context into a[0]; the last argument is the host's mode. */
	public static void getLength(long handle, String prompt, double[] a, int mode)
	{
		a[0] = getContext(handle).lengths.remove();
	}
}
