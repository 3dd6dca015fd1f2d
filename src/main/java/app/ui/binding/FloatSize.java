/*
 * Holds a mutable pair of float width and height, which defaults to 1 by 1 and prints as
 * widthxheight.
 */
package app.ui.binding;

public class FloatSize
{

	public float width;
	public float height;


	public FloatSize()
	{
		this(1f, 1f);
	}


	public FloatSize(float w, float h)
	{
		width = w;
		height = h;
	}


	@Override
	public String toString()
	{
		return getWidth() + "x" + getHeight();
	}


	public boolean matches(float w, float h)
	{
		// The comparison is exact, so a NaN width or height never matches.
		return width == w && height == h;
	}


	public float getWidth()
	{
		return width;
	}


	public float getHeight()
	{
		return height;
	}


	public void setSize(float w, float h)
	{
		width = w;
		height = h;
	}
}
