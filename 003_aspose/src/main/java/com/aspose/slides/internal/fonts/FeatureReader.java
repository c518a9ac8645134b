package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * Exposes the wrapped font's glyphs only for keys in glyphMaps. It listens to that set so the list
 * of glyph names follows its changes.
 */
public class FeatureReader extends GlyphResolver implements Cacheable,
		FeatureReaderFactory, CharStringWriter, GlyphNameWriter {
	private GlyphResolver wrappedFont;
	private CharSet glyphMaps;
	private CharStringList lockHolder;
	private Object lock = new Object();
	private boolean wrappedFontSet;

	/** 
	 Constructor. Initializes this instance.
	 
	 @param font A {@link #wrappedFont Font}.
	*/
	public FeatureReader(GlyphResolver font)
	{
		super(font.getTables());
		setWrappedFont(font);
		this.glyphMaps = new CharSet();
		// Registers for the changing, changed and cleared events of its own glyph set.
		this.glyphMaps.addedHandlers.subscribe(this);
		this.glyphMaps.removedHandlers.subscribe(this);
		this.glyphMaps.clearedHandlers.subscribe(this);
		this.lockHolder = new CharStringList();
		this.lockHolder.endUpdate();
	}

	/// 
	/// <see cref="Font.getFontName"/>.
	/// 
	@Override
	public String getFontName()
	{
		return wrappedFont.getFontName();
	}

	@Override
	public CmapTable getCmap()
	{
		return wrappedFont.getCmap();
	}

	/// 
	/// Returns {@link #glyphMaps Glyph maps}.
	/// 
	@Override
	public final CharSet getGlyphKeys()
	{
		return this.glyphMaps;
	}

	/// 
	/// <see cref="CharSet.Font"/>.
	/// 
	@Override
	public FontProgram getFont()
	{
		return getWrappedFont();
	}

	/// 
	/// <see cref="Font.getGlyphByCode"/>.
	/// 
	@Override
	public PathGeometry getGlyphByCode(GlyphKey glyphKey_gep)
	{
		// A key missing from the subset yields null, even if the wrapped font has that glyph.
		if (getGlyphKeys().contains(glyphKey_gep))
		{
			return super.getGlyphByCode(glyphKey_gep);
		}
		return null;
	}

	/**
	 * Wrapped font.
	*/
	private FontProgram getWrappedFont()
	{
		// Throws NotImplementedException when no wrapped font has been set. The constructor always
		// sets one.
		if (!wrappedFontSet) {
			synchronized (lock) {
				if (!wrappedFontSet)
					throw new NotImplementedException();
			}
		}

		return wrappedFont;
	}

	public final void setWrappedFont(GlyphResolver value)
	{
		wrappedFont = value;
		wrappedFontSet = true;
	}

	/**
	 Called before changes made in subset.
	*/
	@Override
	public final void onCleared(Object subset)
	{
		// Any change clears the name list first. endUpdate runs in finally, so the list leaves
		// update mode even if clear throws.
		try
		{
			this.lockHolder.beginUpdate();
			this.lockHolder.clear();
		}
		finally
		{
			this.lockHolder.endUpdate();
		}
	}

	/**
	 Called after changes made in subset.
	 
	 @see ChangeInfo
	*/
	@Override
	public final void onChanged(Object subset, ChangeInfo info)
	{
		try
		{
			this.lockHolder.beginUpdate();
			// The added name can be null when a glyph index is not mapped in the cmap.
			this.lockHolder.add(resolveGlyphName(info.key));
		}
		finally
		{
			this.lockHolder.endUpdate();
		}
	}

	/** 
	 Resolves a name for glyph with key.
	 
	 @param glyphKey A {@link GlyphKey}.
	 @return A string that represents name.
	*/
	public final String resolveGlyphName(GlyphKey glyphKey)
	{
		// A GlyphIndex is looked up through the cmap. A GlyphName returns its own name. Any other
		// key type gets the notdef name.
		GlyphIndex glyphIndex;
		if ((glyphIndex = ValueConverter.castTo(glyphKey,
				GlyphIndex.class)) != null)
		{
			{
				// The cast to char keeps only the low 16 bits of the index. For example, 65537 is
				// looked up as 1.
				GlyphName gid = ValueConverter.castTo(getCmap().lookupChar((char)glyphIndex.getValue()), GlyphName.class);
				// There is nothing to resolve, if the gid isn't mapped.
				return gid != null ? gid.getName() : null;
			}
		}

		GlyphName glyphName;
		if ((glyphName = ValueConverter.castTo(glyphKey,
				GlyphName.class)) != null)
		{
			return glyphName.getName();
		}

		return GlyphName.NOTDEF.getName();
	}

}
