package com.aspose.slides;

import com.aspose.slides.internal.conversion.Event;
import com.aspose.slides.ms.runtime.LongBits;

public class FormatScheme implements IFormatScheme, ParentComponent
{
	private ParentComponent parent;
	private IPresentationComponent component;
	private long version;
	private String name;
	private FillFormatCollection fillStyles;
	private LineFormatCollection lineStyles;
	private EffectStyleCollection effectStyles;
	private FillFormatCollection backgroundFillStyles;

	/**
	 * Raised after the name changes, the scheme is copied over or rebuilt with the defaults.
	 */
	final SchemeChangeEvent changeEvent = new SchemeChangeEvent();

	/**
	 * The collections are filled in place and never reassigned, so collection objects already
	 * returned by the getters stay the ones in use. The version bump changes getRevision.
	 */
	void copyFrom(FormatScheme theme)
	{
		fillStyles.copyFrom(theme.fillStyles);
		lineStyles.copyFrom(theme.lineStyles);
		effectStyles.copyFrom(theme.effectStyles);
		backgroundFillStyles.copyFrom(theme.backgroundFillStyles);
		name = theme.name;
		incrementVersion();
		changeEvent.raise();
	}

	String getName()
	{
		return name;
	}

	void setName(String value)
	{
		name = value;
		incrementVersion();
		changeEvent.raise();
	}

	@Override
	public IFillFormatCollection getFillStyles()
	{
		return fillStyles;
	}

	@Override
	public ILineFormatCollection getLineStyles()
	{
		return lineStyles;
	}

	@Override
	public IEffectStyleCollection getEffectStyles()
	{
		return effectStyles;
	}

	@Override
	public IFillFormatCollection getBackgroundFillStyles()
	{
		return backgroundFillStyles;
	}

	/**
	 * Each style collection gets this scheme as its parent. The parent is stored first so the
	 * lookup in resolveComponent can walk up from here.
	 */
	FormatScheme(ParentComponent parent)
	{
		super();

		this.parent = parent;

		this.fillStyles = new FillFormatCollection(this);
		this.lineStyles = new LineFormatCollection(this);
		this.effectStyles = new EffectStyleCollection(this);
		this.backgroundFillStyles = new FillFormatCollection(this);
	}

	@Override
	@com.aspose.slides.ms.convert.Internal
	public ParentComponent getParent_Immediate()
	{
		return parent;
	}

	IPresentationComponent resolveComponent()
	{
		// Lazy and cached. If the lookup leaves the slot null, the lookup runs again on the next
		// call.
		if (component == null)
		{
			// The one-element array is the out-parameter that findPresentationComponent fills.
			IPresentationComponent[] ppcomp = new IPresentationComponent[] { this.component };
			ComponentLookup.findPresentationComponent(parent, ppcomp);
			this.component = ppcomp[0];
		}

		return component;
	}

	private void incrementVersion()
	{
		version++;
	}

	// Combines the own version with the versions of all style collections.
	long getRevision()
	{
		long revision = version;
		revision = LongBits.shiftLeft(revision, 10) + LongBits.shiftLeft(fillStyles.getVersion(), 10);
		revision = LongBits.shiftLeft(revision, 10) + LongBits.shiftLeft(lineStyles.getVersion(), 10);
		revision = LongBits.shiftLeft(revision, 10) + LongBits.shiftLeft(effectStyles.getVersion(), 10);
		revision = LongBits.shiftLeft(revision, 10) + LongBits.shiftLeft(backgroundFillStyles.getVersion(), 10);
		return LongBits.shiftLeft(revision, 10);
	}

	/**
	 * The Office defaults are repopulated before the version bump, so the new revision reflects
	 * the rebuilt styles.
	 */
	void refresh()
	{
		OfficeFormatSchemeBuilder.populateOfficeScheme(this);
		incrementVersion();
		changeEvent.raise();
	}

	/**
	 * A 32-bit hash of the name and of the state of the styles (the revision): it changes whenever
	 * the scheme or one of its styles changes.
	 */
	final long getHash()
	{
		int hash = name != null ? name.hashCode() : 0;
		long revision = getRevision();
		hash = hash * 31 + (int) (revision ^ (revision >>> 32));
		return hash & 0xFFFFFFFFL;
	}

	/**
	 * The change event of a scheme: the listeners are called in the order they were added.
	 */
	static final class SchemeChangeEvent extends Event<FormatSchemeListener>
	{
		void raise()
		{
			for (FormatSchemeListener listener : handlers)
				listener.onChanged();
		}
	}

	@Override
	public IBaseSlide getSlide()
	{
		return null;
	}

	@Override
	public IPresentation getPresentation()
	{
		return resolveComponent().getPresentation();
	}
}
