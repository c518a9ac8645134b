/*
 * Groups a theme's color, font and format schemes under their master theme. It keeps a lazily
 * computed combined hash, which is cleared whenever any scheme reports a change, and then forwards
 * that change to its own listeners. The schemes are created before their listeners are attached,
 * and each listener calls invalidate.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.ChangeEvent;
import com.aspose.slides.internal.runtime.ChangeListener;

class ThemeBaseStyles implements IPresentationComponent, ParentComponent
{
	/**
	 * The notifier calls every registered listener in turn and skips null entries.
	 */
	final ChangeEvent<ChangeListener> changeEvent=new ChangeEvent<ChangeListener>(){
    	{
    		changeNotifier=new ChangeListener()
    		{
    			@Override
				public void onChanged()
				{
					for ( ChangeListener listener : listeners )
					{
						if ( listener != null )
							listener.onChanged();
					}
				}
    		};
    	}
	};
	private ChangeListener changeNotifier;
	
	private MasterTheme masterTheme;

	/**
	 * Zero means the hash is not yet computed, so invalidate sets it back to 0 to force a rebuild
	 * on the next getHash.
	 */
	private long hashCache;

	ThemeBaseStyles(MasterTheme theme)
	{
		masterTheme=theme;
		colorScheme = new ColorScheme(this);
		fontScheme = new FontScheme(this);
		formatScheme = new FormatScheme(this);

		colorScheme.changeEvent.add(new ColorSchemeListener(){

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
			}

			@Override
			public void onChanged() {
				invalidate();
			}
		});
		fontScheme.changeEvent.add(new FontSchemeListener(){

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
			}

			@Override
			public void onChanged() {
				invalidate();
			}
		});
		formatScheme.changeEvent.add(new FormatSchemeListener(){

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
			}

			@Override
			public void onChanged() {
				invalidate();
			}
		});
	}

	@Override
	public final ParentComponent getParent_Immediate()
	{
		return masterTheme;
	}

	ColorScheme colorScheme;
	FontScheme fontScheme;
	FormatScheme formatScheme;

	
	final long getHash()
	{
		if ((hashCache&0xFFFFFFFFL) == 0)
	    {
			// Sums the three scheme hashes modulo 2^32. For example, 0xFFFFFFFF plus 2 plus 0
			// gives 1. A sum of exactly 0 cannot be cached and is recomputed on every call.
			hashCache = ((colorScheme.getHash()&0xFFFFFFFFL) + (fontScheme.getHash()&0xFFFFFFFFL)&0xFFFFFFFFL) + (formatScheme.getHash()&0xFFFFFFFFL)&0xFFFFFFFFL;
	    }

	    return hashCache;
	}	

	private void invalidate()
	{
		hashCache = 0;
		// Forwarding is skipped while changeEvent is already invoking, which keeps a nested change
		// from notifying its listeners again.
		if (changeNotifier != null && !changeEvent.isInvoking())
		{
			changeNotifier.onChanged();
		}
	}

	@Override
	public final IPresentation getPresentation() {
		return masterTheme.getPresentation();
	}
}
