/*
 * Stand-in for the host's fo.material.ReadWriteMaterial: reads the material bank from the file
 * materials.txt in the bank's folder, one material a line as "branch;name;thickness" (branch 0
 * cores, 1 faces and backs, 2 edges). A missing folder or file is an empty bank.
 */
package fo.material;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ReadWriteMaterial
{
	/** Fills the tree, and the lists of cores, faces and edges (the last two stay empty). */
	public static void readMaterialData(String folder, ListMat cores, ListMat faces, ListMat edges, ListMat list4,
		ListMat list5, MatTreeNode tree)
	{
		Path file = Paths.get(folder.replace('\\', '/'), "materials.txt");
		if (!Files.isRegularFile(file))
			return;
		ListMat[] lists = { cores, faces, edges };
		try
		{
			for (String line : Files.readAllLines(file, StandardCharsets.UTF_8))
			{
				String[] part = line.split(";");
				if (part.length < 3)
					continue;
				int branch = Integer.parseInt(part[0].trim());
				MaterialProp prop = new MaterialProp(part[1].trim(), Double.parseDouble(part[2].trim()));
				lists[branch].add(prop);
				tree.getNode(branch).addNode(new MatTreeNode(prop));
			}
		}
		catch (java.io.IOException ex)
		{
			throw new java.io.UncheckedIOException(ex);
		}
	}
}
