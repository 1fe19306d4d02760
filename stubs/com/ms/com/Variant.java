/*
 * Replacement of com.ms.com.Variant: an argument of an ActiveX call; noParam marks it as left out,
 * which is the only use that the code makes of it.
 */
package com.ms.com;

public class Variant
{
	public void noParam()
	{
	}
}
