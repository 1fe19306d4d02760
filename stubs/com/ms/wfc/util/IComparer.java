/*
 * Replacement of the UI framework's com.ms.wfc.util.IComparer: the order of two objects.
 */
package com.ms.wfc.util;

public interface IComparer
{
	int compare(Object o1, Object o2);
}
