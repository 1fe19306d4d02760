/*
 * Stand-in for the host CAD system's class unnamed.bCAD. The host is not rebuilt here: a context
 * handle names a Context that records what the code draws on it and hands out the points and
 * lengths that a caller queued on it, and holds the objects of the furniture model that a caller
 * added, so that the project's code runs on input that a caller made.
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
		/** The file of the model, as a path. */
		public String modelName = "Untitled";
		/** The model: objects by id (id - 1 is the index), with their visible and selected marks. */
		public final List<fo.FurnitureObject> objects = new ArrayList<fo.FurnitureObject>();
		final List<Boolean> visible = new ArrayList<Boolean>();
		final List<Boolean> selected = new ArrayList<Boolean>();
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

	/** Adds an object to the model of the context and gives it its id. */
	public static int addObject(long handle, fo.FurnitureObject object, boolean visible, boolean selected)
	{
		Context context = getContext(handle);
		context.objects.add(object);
		context.visible.add(visible);
		context.selected.add(selected);
		object.objID = context.objects.size();
		return object.objID;
	}

	public static fo.FurnitureObject getObject(long handle, int id)
	{
		return getContext(handle).objects.get(id - 1);
	}

	private static int[] findObjects(long handle, boolean visibleOnly, boolean selectedOnly, long guid0, long guid1)
	{
		Context context = getContext(handle);
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < context.objects.size(); i++)
		{
			long[] guid = context.objects.get(i).getGuid();
			if (guid == null || guid[0] != guid0 || guid[1] != guid1)
				continue;
			if ((visibleOnly && !context.visible.get(i)) || (selectedOnly && !context.selected.get(i)))
				continue;
			ids.add(i + 1);
		}
		if (ids.isEmpty())
			return null;
		int[] result = new int[ids.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = ids.get(i);
		return result;
	}

	/** The ids of the objects of the type given by its GUID pair; null if none. */
	public static int[] getAllObjects(long handle, boolean visibleOnly, boolean nested, long guid0, long guid1)
	{
		return findObjects(handle, visibleOnly, false, guid0, guid1);
	}

	/** The ids of the selected objects of the type given by its GUID pair; null if none. */
	public static int[] getSelectedObjects(long handle, boolean nested, long guid0, long guid1)
	{
		return findObjects(handle, false, true, guid0, guid1);
	}

	/** The world box around the objects of the ids. */
	public static void getObjectBound(long handle, int[] ids, double[] low, double[] high, boolean exact)
	{
		double[] l = new double[3], h = new double[3];
		for (int i = 0; i < ids.length; i++)
		{
			getObject(handle, ids[i]).getBound(l, h);
			for (int j = 0; j < 3; j++)
			{
				low[j] = i == 0 ? l[j] : Math.min(low[j], l[j]);
				high[j] = i == 0 ? h[j] : Math.max(high[j], h[j]);
			}
		}
	}

	/** The file name of the context's model; with full true, its whole path. */
	public static String getModelName(long handle, boolean full)
	{
		String path = getContext(handle).modelName;
		return full ? path : new java.io.File(path).getName();
	}
}
