/*
 * Holds a slide background: its type, fill, effect and style colour, plus the style data and
 * change tracker it was built from. Changing the type or style index bumps a private counter, and
 * getVersion adds that counter to the versions of the fill, effect and colour, so a change in any
 * of them gives a new version. equals compares the style origin first, then the type and effect,
 * and only then the parts that the type makes relevant.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueConverter;

class BackgroundImpl implements IBackground, IVersionedComponent
{
	/**
	 * Starts at -1 until a type is set; equals picks which parts to compare from this value, with
	 * 0 and 1 the only cases handled.
	 */
	private byte _type = -1;

	FillFormat fillFormat;

	EffectFormat effectFormat;

	final private ColorFormat styleColor;

	final private BackgroundPictureHelper styleData;

	final private ChangeTracker styleSource;

	private final ParentComponent _parent;
	private IPresentationComponent _parentCache;

	BackgroundImpl(ParentComponent parent, FillFormat style, EffectFormat effectFormat, ColorFormat color, ChangeTracker source, BackgroundPictureHelper data)
	{
		_parent = parent;
		fillFormat = style;
		this.effectFormat = effectFormat;
		styleColor = color;
		styleSource = source;
		styleData = data;
	}

	public final byte getType()
	{
		return _type;
	}
	
	public final void setType(byte value)
	{
		_type = value;
		incrementVersion();
	}

	public final IFillFormat getFillFormat()
	{
		return fillFormat;
	}

	public final IEffectFormat getEffectFormat()
	{
		return effectFormat;
	}

	public final IColorFormat getStyleColor()
	{
		return styleColor;
	}

	public final int getStyleIndex()
	{
		// The sequence is read as unsigned 32 bits and reduced mod 1000, so a stored 1005 yields
		// style index 5 and a stored 0 yields 0.
		return (int)((getStyleData().getSequence() & 0xffffffffl) % 1000 & 0xffffl);
	}
	public final void setStyleIndex(int value)
	{
		// Only the low 16 bits count, so 65536 acts like 0 and clears the sequence; any other
		// value is stored offset by 1000, e.g. setStyleIndex(5) stores 1005.
		if (((value & 0xffff)) == 0)
		{
			getStyleData().setSequence(0);
		}
		else
		{
			getStyleData().setSequence((long)(1000 + (value & 0xffff)) & 0xffffffffl);
		}
		incrementVersion();
	}

	public final IBaseSlide getSlide()
	{
		return getSlideImpl();
	}

	public final IPresentation getPresentation()
	{
		// A non-null parent must be a BaseSlide for the cast to succeed; with no parent the result
		// is null.
		return _parent != null ? ((BaseSlide)_parent).getPresentation() : null;
	}

	public final IBackgroundEffectiveData getEffective()
	{
		throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
	}

	final BaseSlide getSlideImpl()
	{
		return (BaseSlide)_parent;
	}

	final BackgroundPictureHelper getStyleData()
	{
		return styleData;
	}

	final ChangeTracker getStyleSource()
	{
		return styleSource;
	}

	private long version;
	public final long getVersion()
	{
		// Each term is taken as unsigned 32 bits and the running sum wraps at 2^32 after every
		// addition, e.g. 0xFFFFFFFF plus 1 gives 0.
		return (((((version & 0xffffffffl) + (fillFormat.getVersion() & 0xffffffffl)) & 0xffffffffl) + (effectFormat.getVersion() & 0xffffffffl)) & 0xffffffffl) + (styleColor.getVersion() & 0xffffffffl) & 0xffffffffl;
	}

	private void incrementVersion()
	{
		version++;
	}

	public final ParentComponent getParent_Immediate()
	{
		return _parent;
	}

	public final IPresentationComponent getParent_IPresentationComponent()
	{
		// Looks up the ancestor through a one-element array used as an out parameter and caches
		// it; a null result is not cached, so the lookup runs again on the next call.
		if (_parentCache == null)
		{
			IPresentationComponent[] parent = new IPresentationComponent[] { _parentCache };
			ComponentLookup.findAncestor(IPresentationComponent.class, _parent, parent);
			_parentCache = parent[0];
		}
		return _parentCache;
	}

	public boolean equals(Object obj)
	{
		IBackground another = ValueConverter.as(obj, IBackground.class);
		if (another == null)
		{
			return false;
		}

		// The style origin must match first: source key, style index, sequence and effects flag,
		// read from the style data of a BackgroundImpl or the style tracker of a Background; any
		// other IBackground skips this check.
		if (ValueConverter.isInstanceOf(another, BackgroundImpl.class))
		{
			if (!getStyleSource().getSourceKey().equals(((BackgroundImpl)another).getStyleSource().getSourceKey()) || getStyleData().getStyleIndex() != ((BackgroundImpl)another).getStyleData().getStyleIndex() || (getStyleData().getSequence() & 0xffffffffl) != (((BackgroundImpl)another).getStyleData().getSequence() & 0xffffffffl) || getStyleData().getHasEffects() != ((BackgroundImpl)another).getStyleData().getHasEffects())
			{
				return false;
			}
		}
		else if (ValueConverter.isInstanceOf(another, Background.class))
		{
			if (!getStyleSource().getSourceKey().equals(((Background)another).getChangeTracker().getSourceKey()) || getStyleData().getStyleIndex() != ((Background)another).getStyleTracker().getStyleIndex() || (getStyleData().getSequence() & 0xffffffffl) != (((Background)another).getStyleTracker().getSequence() & 0xffffffffl) || getStyleData().getHasEffects() != ((Background)another).getStyleTracker().getHasEffects())
			{
				return false;
			}
		}

		if ((!ValueHelper.floatsEqual(getType(), another.getType()) || !ValueHelper.objectsEqual(getEffectFormat(), another.getEffectFormat())))
		{
			return false;
		}

		// For type 0 the style colour and the 16-bit style index must match, for type 1 the fill
		// format must match, and other types need no further check.
		switch (getType())
		{
			case 0:

				if ((!ValueHelper.objectsEqual(getStyleColor(), another.getStyleColor()) || !ValueHelper.floatsEqual(((getStyleIndex() & 0xffff)), ((another.getStyleIndex() & 0xffff)))))
				{
					return false;
				}
				break;

			case 1:

				if ((!ValueHelper.objectsEqual(getFillFormat(), another.getFillFormat())))
				{
					return false;
				}
				break;
			default:
				break;
		}

		return true;
	}

	public int hashCode()
	{
		return super.hashCode();
	}
}
