/*
 * Holds a segment between two points together with its bounding Rectangle. For a sloped segment it
 * also holds the line y = a·x + c, kept as a·x + b·y + c = 0 with b fixed at -1. The constructor
 * and the four-argument set run the same computation. The two-argument set moves only the x ends
 * and keeps the current slope.
 */
package com.valnelin.framework.math;

public class Line
{
	public Rectangle rectangle;
	public float a;
	public float b;
	public float c;
	public float sqrt;
	public Vector2 position0;
	public Vector2 position1;
	public boolean is_rectangle;
	
	
	public Line(float x0, float y0,float x1, float y1)
	{
		position0 = new Vector2 (x0,y0);
		position1 = new Vector2 (x1,y1);
		
		rectangle = new Rectangle(Math.min(x0, x1), Math.min(y0, y1),Math.abs(x1 - x0),Math.abs(y1 - y0));
		
		b = -1f; 
		// Vertical and horizontal segments take this branch, so the slope division below never
		// divides by zero.
		if(x0 == x1 || y0 == y1)
		{
			is_rectangle = true;
			a = 0; 
			c = 0;
		}
		else
		{
			is_rectangle = false;
			a = (y1 - y0) / (x1 - x0); 
			computeC(x0, y0);
			
			// sqrt is the norm √(a²+b²). For example, (0,0)-(2,4) gives a=2, c=0 and
			// sqrt=√5≈2.236. The value is not updated when the segment is axis aligned.
			sqrt = (float) Math.sqrt(a*a+b*b);
		}
	}
	public void set(float x0, float y0,float x1, float y1)
	{
		position0.set(x0,y0);
		position1.set(x1,y1);
		rectangle.lowerLeft.set(Math.min(x0, x1), Math.min(y0, y1));
		rectangle.width = Math.abs(x1 - x0);
		rectangle.height = Math.abs(y1 - y0);

		b = -1f; 
		if(x0 == x1 || y0 == y1)
		{
			is_rectangle = true;
			a = 0; 
			c = 0;
		}
		else
		{
			is_rectangle = false;
			a = (y1 - y0) / (x1 - x0); 
			computeC(x0, y0);
			
			sqrt = (float) Math.sqrt(a*a+b*b);
		}

	}
	public void set(float x0,float x1)
	{
		position0.x = x0;
		position1.x = x1;
		rectangle.lowerLeft.x = Math.min(x0, x1);

		// Width, a and sqrt are not recomputed here. c is derived again from the new x0 with the
		// old slope, and computeC leaves c alone when is_rectangle is true.
		computeC(position0.x, position0.y);
	}
	
	public void computeC(float x, float y){
		if(! is_rectangle){
			c = y - a*x;
		}
	}
	
}
