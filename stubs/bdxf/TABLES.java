/*
 * Replacement of the DXF library's TABLES: the tables section of a drawing.
 */
package bdxf;

import java.util.ArrayList;
import java.util.List;

public class TABLES
{
	final List<Table> tables = new ArrayList<Table>();

	public void addTable(Table table)
	{
		tables.add(table);
	}
}
