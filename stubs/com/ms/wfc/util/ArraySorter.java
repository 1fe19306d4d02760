/*
 * Replacement of the UI framework's com.ms.wfc.util.ArraySorter: sorts an array by a comparer.
 */
package com.ms.wfc.util;

public class ArraySorter
{
	public static void sort(Object[] array, IComparer comparer)
	{
		java.util.Arrays.sort(array, comparer::compare);
	}
}
