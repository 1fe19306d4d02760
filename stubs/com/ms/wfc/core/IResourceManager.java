/*
 * Replacement of the UI framework's com.ms.wfc.core.IResourceManager: resources by name.
 */
package com.ms.wfc.core;

public interface IResourceManager
{
	Object getObject(String name);
}
