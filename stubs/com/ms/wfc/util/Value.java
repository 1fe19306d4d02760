/*
 * Replacement of the UI framework's com.ms.wfc.util.Value: conversion of text to a number.
 */
package com.ms.wfc.util;

public class Value
{
	public static double toDouble(String text)
	{
		return Double.parseDouble(text.trim());
	}
}
