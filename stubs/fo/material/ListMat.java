/*
 * Stand-in for the host's fo.material.ListMat: a list of bank materials.
 */
package fo.material;

public class ListMat extends java.util.Vector<MaterialProp>
{
}
