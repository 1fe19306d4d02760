/*
 * Stand-in for the host's fo.material.MatTreeNode: a node of the material bank's tree, with its
 * data (a MaterialProp on a leaf) and its child nodes.
 */
package fo.material;

import java.util.ArrayList;
import java.util.List;

public class MatTreeNode
{
	private final Object data;
	final List<MatTreeNode> nodes = new ArrayList<MatTreeNode>();

	public MatTreeNode(Object data)
	{
		this.data = data;
	}

	public Object getData()
	{
		return data;
	}

	public MatTreeNode getNode(int i)
	{
		return nodes.get(i);
	}

	public void addNode(MatTreeNode node)
	{
		nodes.add(node);
	}
}
