package com.aspose.slides.internal.ranges;

/**
 * A pair of values marking the start and the end of a range, such as character indices or two
 * corner points. It is a value type: copy and copyTo give independent instances.
 */
public class Range<T>
{
	public T start;
	public T end;

	public Range()
	{
	}

	public Range(T start, T end)
	{
		this.start = start;
		this.end = end;
	}

	public final void copyTo(Range<T> target)
	{
		target.start = this.start;
		target.end = this.end;
	}

	public final Range<T> copy()
	{
		Range<T> result = new Range<T>();
		copyTo(result);
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Range))
		{
			return false;
		}
		Range<?> other = (Range<?>) obj;
		return java.util.Objects.equals(start, other.start) && java.util.Objects.equals(end, other.end);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(start, end);
	}
}
