/*
 * Replacement of the DXF library's DXFDoc: a drawing written as an ASCII DXF file, with the line
 * types and layers of its tables (each name once, the first wins) and its entities. A backslash
 * in the file name stands for this system's separator.
 */
package bdxf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class DXFDoc
{
	private final TABLES tables = new TABLES();
	private final ENTITIES entities = new ENTITIES();

	public TABLES getTables()
	{
		return tables;
	}

	public ENTITIES getEntities()
	{
		return entities;
	}

	static String number(double value)
	{
		String text = new BigDecimal(value).setScale(6, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
		return text.equals("-0") ? "0" : text;
	}

	/** Group codes and values, one a line. */
	static class Writer
	{
		final StringBuilder out = new StringBuilder();

		void pair(int code, String value)
		{
			out.append(code < 10 ? "  " : code < 100 ? " " : "").append(code).append("\r\n").append(value).append("\r\n");
		}

		void point(int code, double[] p)
		{
			for (int i = 0; i < 3; i++)
				pair(code + i * 10, number(p[i]));
		}

		void entity(String kind, GeomPrim prim)
		{
			pair(0, kind);
			pair(8, prim.layer.name);
			if (prim.lineStyle != null)
				pair(6, prim.lineStyle.name);
		}
	}

	public void writeDoc(String fileName)
	{
		Map<String, LType> lineTypes = new LinkedHashMap<String, LType>();
		Map<String, Layer> layers = new LinkedHashMap<String, Layer>();
		for (Table table : tables.tables)
			for (Object o : table.objects)
				if (o instanceof LType)
					lineTypes.putIfAbsent(((LType) o).name, (LType) o);
				else
					layers.putIfAbsent(((Layer) o).name, (Layer) o);
		for (GeomPrim prim : entities.entities)
		{
			layers.putIfAbsent(prim.layer.name, prim.layer);
			if (prim.lineStyle != null)
				lineTypes.putIfAbsent(prim.lineStyle.name, prim.lineStyle);
		}
		Writer w = new Writer();
		w.pair(0, "SECTION");
		w.pair(2, "TABLES");
		w.pair(0, "TABLE");
		w.pair(2, "LTYPE");
		w.pair(70, String.valueOf(lineTypes.size()));
		for (LType t : lineTypes.values())
		{
			double[] dashes = t.dashes == null ? new double[0] : t.dashes;
			double total = 0;
			for (double dash : dashes)
				total += Math.abs(dash);
			w.pair(0, "LTYPE");
			w.pair(2, t.name);
			w.pair(70, "0");
			w.pair(3, t.description);
			w.pair(72, "65");
			w.pair(73, String.valueOf(dashes.length));
			w.pair(40, number(total));
			for (double dash : dashes)
				w.pair(49, number(dash));
		}
		w.pair(0, "ENDTAB");
		w.pair(0, "TABLE");
		w.pair(2, "LAYER");
		w.pair(70, String.valueOf(layers.size()));
		for (Layer layer : layers.values())
		{
			w.pair(0, "LAYER");
			w.pair(2, layer.name);
			w.pair(70, "0");
			w.pair(62, String.valueOf(layer.visible ? layer.color : -layer.color));
			w.pair(6, layer.lineStyle == null ? "CONTINUOUS" : layer.lineStyle.name);
		}
		w.pair(0, "ENDTAB");
		w.pair(0, "ENDSEC");
		w.pair(0, "SECTION");
		w.pair(2, "ENTITIES");
		for (GeomPrim prim : entities.entities)
			prim.write(w);
		w.pair(0, "ENDSEC");
		w.pair(0, "EOF");
		try
		{
			Files.write(Paths.get(fileName.replace('\\', java.io.File.separatorChar)), w.out.toString().getBytes(StandardCharsets.US_ASCII));
		}
		catch (IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
	}
}
