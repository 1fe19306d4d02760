/*
 * Replacement of the UI framework's com.ms.wfc.core.WFCInvalidEnumException: thrown when an int
 * is not one of the values of an enum-like class.
 */
package com.ms.wfc.core;

public class WFCInvalidEnumException extends IllegalArgumentException
{
	public WFCInvalidEnumException()
	{
		super("invalid enum value");
	}

	public WFCInvalidEnumException(String argument, int value, Class<?> enumClass)
	{
		super(argument + " = " + value + " is not a value of " + enumClass.getName());
	}
}
