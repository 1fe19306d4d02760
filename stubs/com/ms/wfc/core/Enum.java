/*
 * Replacement of the UI framework's com.ms.wfc.core.Enum: the base of the classes that hold a set
 * of int constants and check a value against them.
 */
package com.ms.wfc.core;

public abstract class Enum
{
}
