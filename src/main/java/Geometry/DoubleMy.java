/*
 * Mutable holder for one double, starting at zero unless a value is given.
 */
package Geometry;

public class DoubleMy {
	private double value;
	
	DoubleMy(){this.value = 0;}
	DoubleMy(double arg){ this.value = arg; }
	
	public void ReInit(double arg)
	{
		this.value = arg; 
	}
	
	public double Value()
	{
		return this.value;
	}
}
