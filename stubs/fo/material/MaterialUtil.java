/*
 * Stand-in for the host's fo.material.MaterialUtil: the tree of the material bank and the search
 * in it.
 */
package fo.material;

import fo.Material;

public class MaterialUtil
{
	/** An empty bank: a root with the branches 0 cores, 1 faces and backs, 2 edges. */
	public static MatTreeNode initMaterialTreeNode()
	{
		MatTreeNode root = new MatTreeNode(null);
		for (int i = 0; i < 3; i++)
			root.addNode(new MatTreeNode(null));
		return root;
	}

	/** The node under branch whose material has the name of mat; null when none has. */
	public static MatTreeNode getMatTreeNode(Material mat, MatTreeNode branch)
	{
		Object data = branch.getData();
		if (data instanceof MaterialProp && ((MaterialProp) data).name.equals(mat.name))
			return branch;
		for (MatTreeNode node : branch.nodes)
		{
			MatTreeNode found = getMatTreeNode(mat, node);
			if (found != null)
				return found;
		}
		return null;
	}
}
