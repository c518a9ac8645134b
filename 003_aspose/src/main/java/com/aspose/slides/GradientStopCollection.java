package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The stops of a gradient fill, in the order they were added. Adding, removing or changing a
 * stop changes the collection's version, which the gradient format adds to its own.
 */
public class GradientStopCollection implements IGradientStopCollection, IVersionedComponent, ParentComponent
{
	private final List<IGradientStop> stops = new List<IGradientStop>();
	private final ParentComponent parent;
	private IPresentationComponent presentationComponent;
	private long version;

	GradientStopCollection(ParentComponent parent)
	{
		this.parent = parent;
	}

	public final int size()
	{
		return stops.size();
	}

	public final IGradientStop get_Item(int index)
	{
		return stops.get_Item(index);
	}

	public final IGenericEnumerator<IGradientStop> iterator()
	{
		return stops.iterator();
	}

	/**
	 * Appends a stop at position 0 with an undefined color and returns it.
	 */
	final IGradientStop addNew()
	{
		return append(0f);
	}

	/**
	 * Appends a stop with an RGB color.
	 */
	final IGradientStop addStop(float position, CaseOption color)
	{
		GradientStop stop = append(position);
		((ColorFormat) stop.getColor()).setColorData(color);
		return stop;
	}

	/**
	 * Appends a stop with a theme (scheme) color.
	 */
	public final IGradientStop addSchemeColor(float position, int schemeColor)
	{
		GradientStop stop = append(position);
		stop.getColor().setSchemeColor(schemeColor);
		return stop;
	}

	/**
	 * Appends a stop with a preset (named) color.
	 */
	public final void addPresetColor(float position, int presetColor)
	{
		append(position).getColor().setPresetColor(presetColor);
	}

	/**
	 * The first stop at exactly the given position, or null.
	 */
	final IGradientStop findByPosition(float position)
	{
		for (int i = 0; i < stops.size(); i++)
		{
			if (((GradientStop) stops.get_Item(i)).getPosition() == position)
				return stops.get_Item(i);
		}
		return null;
	}

	public final void clear()
	{
		if (stops.size() == 0)
			return;
		// The removed stops' versions stay in the count, so the total never goes back.
		version = getVersion() + 1;
		stops.clear();
	}

	private GradientStop append(float position)
	{
		GradientStop stop = new GradientStop(this, position);
		stops.addItem(stop);
		version++;
		return stop;
	}

	/**
	 * The own counter plus every stop's version, summed in 32 bits.
	 */
	public final long getVersion()
	{
		long sum = version & 0xffffffffL;
		for (int i = 0; i < stops.size(); i++)
			sum = (sum + (((GradientStop) stops.get_Item(i)).getVersion() & 0xffffffffL)) & 0xffffffffL;
		return sum;
	}

	public final ParentComponent getParent_Immediate()
	{
		return parent;
	}

	public final IPresentationComponent getParent_IPresentationComponent()
	{
		if (presentationComponent == null)
		{
			IPresentationComponent[] found = new IPresentationComponent[1];
			ComponentLookup.findAncestor(IPresentationComponent.class, parent, found);
			presentationComponent = found[0];
		}
		return presentationComponent;
	}
}
