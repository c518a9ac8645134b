/*
 * Holds the character-level formatting of a text run: tri-state and enumerated flags packed into
 * one int, float sizes where NaN means unset, language ids where null means unset, four font slots
 * that point into a shared font table, and six owned sub-formats for line, fill, effects,
 * highlight and underline. Each setter that changes a value bumps a local counter, and getVersion
 * adds that counter to the sub-formats' counters, so a nested change also shows up as a new
 * version. The bulk operations work in three ways: some copy every value (copyFrom,
 * setFromFormat), some copy only defined values (mergeFromFormat, applyTo), and some fill only the
 * gaps (fillUndefinedFrom and fillUndefinedFromEffective). isModified caches part of its check in
 * booleanCache, and several setters empty that cache when they change a value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.StringExtensions;

abstract class BasePortionFormatImpl implements IVersionedComponent, ParentComponent
{
	private int flagBits = 1 << 19;

	/**
	 * Index into fontTable for the Latin slot; no value means the slot is unset and the getter
	 * returns null. The three index fields below follow the same rule.
	 */
	private com.aspose.slides.ms.System.Nullable<Integer> latinFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>();

	private com.aspose.slides.ms.System.Nullable<Integer> eastAsianFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>();

	private com.aspose.slides.ms.System.Nullable<Integer> complexScriptFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>();

	private com.aspose.slides.ms.System.Nullable<Integer> symbolFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>();

	/**
	 * NaN means "not set" for these four; the merge and fill methods test with isNaN, so 0 is a
	 * real value that gets copied.
	 */
	protected float fontHeight;
	protected float kerningMinimalSize;
	protected float escapement;
	protected float spacing;

	/**
	 * Null means unset; the setters turn an empty string into null so both spellings count as
	 * unset.
	 */
	protected String languageId;
	protected String alternativeLanguageId;

	/**
	 * Only read and written through isDirty and setDirty; nothing else in this class changes it.
	 */
	private boolean dirty = false;
	/**
	 * Cached result of the scalar and flag part of isModified; an empty value forces a recompute
	 * on the next call.
	 */
	protected com.aspose.slides.ms.System.Nullable<Boolean> booleanCache = new com.aspose.slides.ms.System.Nullable<Boolean>();
	
	private final LineFormat lineFormat;
	private final FillFormat fillFormat;
	private final EffectFormat effectFormat;
	private final ColorFormat highlightColor;
	private final LineFormat underlineLineFormat;
	private final FillFormat underlineFillFormat;

	/**
	 * Obtained once in the constructor for the owning presentation and shared by the four font
	 * slots for adding and looking up fonts.
	 */
	private final FontTable fontTable;

	/**
	 * Replaced wholesale from other formats; the all-ones value 0xffffffff is treated as "not set"
	 * by reset, isDefault and mergeFromFormat.
	 */
	final BitFlags indentation;
	private final ParentComponent parentContainer;

	/**
	 * Lazily resolved cache of the nearest presentation-level ancestor; see
	 * getParent_IPresentationComponent.
	 */
	private IPresentationComponent parentComponent;

	/**
	 * Counts local changes only; getVersion adds the sub-format counters to it.
	 */
	private long version;

	protected BasePortionFormatImpl(ParentComponent parentContainer, LineFormat lineFormat,
		FillFormat fillFormat, LineFormat underlineLineFormat, FillFormat underlineFillFormat,
		EffectFormat effectFormat, ColorFormat highlightColor, BitFlags indentation)
	{
		// Every scalar starts unset, so a new format passes isDefault as long as the passed-in
		// sub-formats and indentation are also undefined.
		fontHeight = Float.NaN;
		kerningMinimalSize = Float.NaN;
		escapement = Float.NaN;
		spacing = Float.NaN;
		languageId = (String)null;
		alternativeLanguageId = (String)null;

		// Must be assigned before the font-table lookup at the end, because the ancestor search
		// for the presentation starts from this container.
		this.parentContainer = parentContainer;

		this.lineFormat = lineFormat;
		this.fillFormat = fillFormat;
		this.underlineLineFormat = underlineLineFormat;
		this.underlineFillFormat = underlineFillFormat;
		this.highlightColor = highlightColor;
		this.effectFormat = effectFormat;
		this.indentation = indentation;

		this.fontTable = FontsManagerHolder.getFontsManagerFor(getParent_IPresentationComponent());
	}

	public final ILineFormat getLineFormat() { return this.lineFormat; }

	public final IFillFormat getFillFormat() { return this.fillFormat; }

	public final IEffectFormat getEffectFormat() { return this.effectFormat; }

	public final IColorFormat getHighlightColor() { return this.highlightColor; }

	public final ILineFormat getUnderlineLineFormat() { return underlineLineFormat; }

	public final IFillFormat getUnderlineFillFormat() { return this.underlineFillFormat; }

	public final byte getFontBold() { return readTriState(0); }

	/**
	 * Writes and bumps the version only when the value really changes, so setting the same value
	 * twice leaves getVersion unchanged; the other flag setters follow this pattern.
	 */
	public final void setFontBold(byte value)
	{
		if (readTriState(0) != value)
		{
			writeTriState(0, value);
			incrementVersion();
		}
	}

	public final byte getFontItalic() { return readTriState(2); }

	public final void setFontItalic(byte value)
	{
		if (readTriState(2) != value)
		{
			writeTriState(2, value);
			incrementVersion();
		}
	}

	public final byte getKumimoji() { return readTriState(4); }

	public final void setKumimoji(byte value)
	{
		if (readTriState(4) != value)
		{
			writeTriState(4, value);
			incrementVersion();
		}
	}

	public final byte getNormaliseHeight() { return readTriState(6); }

	public final void setNormaliseHeight(byte value)
	{
		if (readTriState(6) != value)
		{
			writeTriState(6, value);
			incrementVersion();
			// Normalise height is an input of isModified, so its cached answer is dropped.
			booleanCache = new com.aspose.slides.ms.System.Nullable<Boolean>();
		}
	}

	public final byte getProofDisabled() { return readTriState(8); }

	public final void setProofDisabled(byte value)
	{
		if (readTriState(8) != value)
		{
			writeTriState(8, value);
			incrementVersion();
		}
		// Unlike the other setters, this clears the cache even when the value did not change.
		booleanCache = new com.aspose.slides.ms.System.Nullable<Boolean>();
	}

	/**
	 * Underline has a 5-bit field (bits 10–14), so it can hold -1 to 30 rather than the -1 to 2 of
	 * a two-bit field.
	 */
	public final byte getFontUnderline() { return readQuintState(10); }

	public final void setFontUnderline(byte value)
	{
		if (readQuintState(10) != value)
		{
			writeQuintState(10, value);
			incrementVersion();
			booleanCache = new com.aspose.slides.ms.System.Nullable<Boolean>();
		}
	}

	/**
	 * Cap type lives in the two-bit field at bits 15–16; readTriStateField decodes it the same way
	 * readTriState does.
	 */
	public final byte getTextCapType() { return readTriStateField(15); }

	public final void setTextCapType(byte value)
	{
		if (readTriStateField(15) != value)
		{
			writeTriStateField(15, value);
			incrementVersion();
			booleanCache = new com.aspose.slides.ms.System.Nullable<Boolean>();
		}
	}

	public final byte getStrikethroughType()
	{
		// Two-bit field at bits 17–18.
		return readTriStateField(17);
	}

	public final void setStrikethroughType(byte value)
	{
		if (readTriStateField(17) != value)
		{
			writeTriStateField(17, value);
			incrementVersion();
			booleanCache = new com.aspose.slides.ms.System.Nullable<Boolean>();
		}
	}

	public final byte getHardUnderlineLine() { return readTriState(20); }

	public final void setHardUnderlineLine(byte value)
	{
		if (readTriState(20) != value)
		{
			writeTriState(20, value);

			// Switching the hard underline line on while its fill type is NotDefined sets that
			// fill type to 0, so the underline line has a defined fill kind.
			if (value == 1 && underlineLineFormat.getFillFormat().getFillType() == FillType.NotDefined)
			{
				underlineLineFormat.getFillFormat().setFillType((byte)0);
			}

			incrementVersion();
		}
	}

	public final byte getHardUnderlineFill() { return readTriState(22); }

	public final void setHardUnderlineFill(byte value)
	{
		if (readTriState(22) != value)
		{
			writeTriState(22, value);

			// Same rule for the underline fill: switching to 1 gives an undefined fill type the
			// value 0; switching to 0 or -1 leaves the fill untouched.
			if (value == 1 && underlineFillFormat.getFillType() == FillType.NotDefined)
			{
				underlineFillFormat.setFillType((byte)0);
			}

			incrementVersion();
		}
	}

	public final float getFontHeight() { return fontHeight; }

	public final void setFontHeight(float value)
	{
		// Clamped into 1..4000 before the comparison, so a request of 0.5 is stored as 1 and 5000
		// as 4000; if the clamped value equals the current one, nothing changes.
		value = ValueHelper.clampFloat(value, 1f, 4000f);

		if (fontHeight != value)
		{
			fontHeight = value;

			incrementVersion();
			booleanCache = new com.aspose.slides.ms.System.Nullable<Boolean>();

			// One-element array used as an out parameter; when a TextFrame ancestor exists, its
			// text frame format is marked changed after the new height is stored.
			TextFrame tf[] = new TextFrame[]{null};
			if(ComponentLookup.findAncestor(TextFrame.class, parentContainer, tf))
				tf[0].getTextFrameFormat().markChanged();
		}
	}

	public final IFontData getLatinFont()
	{
		if(!latinFontIndex.hasValue())
			return null;

		// Only the low 16 bits of the stored index select the table entry, so a stored 0x00010003
		// reads entry 3.
		return getFontTable().getEntry(latinFontIndex.getValue() & 0xFFFF).getFont();
	}

	public final void setLatinFont(IFontData value)
	{
		if (value != null)
		{
			// Registers the font in the shared table under kind 0 and keeps the returned index;
			// the East Asian and complex script slots use kinds 1 and 2.
			latinFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>(getFontTable().addFont(0, value));
		}
		else
		{
			latinFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>();
		}

		// The version is bumped on every call, even when the same font or null is set again.
		incrementVersion();
	}

	public final IFontData getEastAsianFont()
	{
		if (!eastAsianFontIndex.hasValue())
			return null;

		return getFontTable().getEntry(eastAsianFontIndex.getValue() & 0xFFFF).getFont();
	}

	public final void setEastAsianFont(IFontData value)
	{
		if (value != null)
		{
			eastAsianFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>(getFontTable().addFont(1, value));
		}
		else
		{
			eastAsianFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>();
		}

		incrementVersion();
	}

	public final IFontData getComplexScriptFont()
	{
		if (!complexScriptFontIndex.hasValue())
			return null;

		return getFontTable().getEntry(complexScriptFontIndex.getValue().intValue() & 0xFFFF).getFont();
	}

	public final void setComplexScriptFont(IFontData value)
	{
		if (value != null)
		{
			complexScriptFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>(getFontTable().addFont(2, value));
		}
		else
		{
			complexScriptFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>();
		}

		incrementVersion();
	}

	public final IFontData getSymbolFont()
	{
		if (!symbolFontIndex.hasValue())
			return null;

		return getFontTable().getEntry(symbolFontIndex.getValue() & 0xFFFF).getFont();
	}

	public final void setSymbolFont(IFontData value)
	{
		if (value != null)
		{
			// The symbol slot takes its kind from FontTable.getScriptKind on the font name instead
			// of a fixed kind.
			symbolFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>(getFontTable().addFont(FontTable
				.getScriptKind(value.getFontName()), value));
		}
		else
		{
			symbolFontIndex = new com.aspose.slides.ms.System.Nullable<Integer>();
		}

		incrementVersion();
	}

	public final float getEscapement() { return escapement; }

	public final void setEscapement(float value)
	{
		// Stored as given, without the clamping that spacing and kerning apply.
		if (escapement != value)
		{
			escapement = value;
			incrementVersion();
		}
	}

	public final float getKerningMinimalSize() { return kerningMinimalSize; }

	public final void setKerningMinimalSize(float value)
	{
		if (kerningMinimalSize != value)
		{
			// Clamped into 0..4000, so -5 is stored as 0; the comparison above uses the request
			// before clamping.
			kerningMinimalSize = ValueHelper.clampFloat(value, 0f, 4000f);
			incrementVersion();
			booleanCache = new com.aspose.slides.ms.System.Nullable<Boolean>();
		}
	}

	public final String getLanguageId() { return languageId; }

	public final void setLanguageId(String value)
	{
		// An empty string becomes null, so setting "" on an unset id is no change and does not
		// bump the version.
		if (value != null && value.length() == 0)
			value = (String)null;

		if (!StringExtensions.areEqual(languageId, value))
		{
			languageId = value;
			incrementVersion();
		}
	}

	public final String getAlternativeLanguageId() { return alternativeLanguageId; }

	public final void setAlternativeLanguageId(String value)
	{
		if (value != null && value.length() == 0)
			value = (String)null;

		if (!StringExtensions.areEqual(alternativeLanguageId, value))
		{
			alternativeLanguageId = value;
			incrementVersion();
		}
	}

	public final float getSpacing() { return spacing; }

	public final void setSpacing(float value)
	{
		if (spacing != value)
		{
			// Clamped into -1000..1000, so 1500 is stored as 1000.
			spacing = ValueHelper.clampFloat(value, -1000f, 1000f);
			incrementVersion();
			booleanCache = new com.aspose.slides.ms.System.Nullable<Boolean>();
		}
	}

	@Override
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		// The search runs only while the cache is null, so a format with no presentation ancestor
		// repeats the search on every call.
		if(parentComponent == null)
		{
			// The array carries the result out of findAncestor; its boolean result is ignored and
			// tp[0] is read either way.
			IPresentationComponent tp[] = new IPresentationComponent[]{parentComponent};
			ComponentLookup.findAncestor(IPresentationComponent.class, parentContainer, tp);
			parentComponent = tp[0];
		}

		return parentComponent;
	}

	final int getFlagBits()
	{
		return this.flagBits;
	}

	/**
	 * Replaces the whole packed word without bumping the version; setFromFormat and reset call
	 * incrementVersion themselves afterwards.
	 */
	final void setFlagBits(int flagBits)
	{
		this.flagBits = flagBits;
	}

	final FontTable getFontTable()
	{
		return this.fontTable;
	}

	final boolean isDirty()
	{
		return this.dirty;
	}

	final void setDirty(boolean dirty)
	{
		this.dirty = dirty;
	}

	boolean isModified()
	{
		// The three sub-format checks run on every call and are not cached; only the scalar and
		// flag checks below are stored in booleanCache.
		if (this.fillFormat.hasTransparency()) return true;
		if (this.lineFormat.resolveFlag()) return true;
		if (!this.effectFormat.isNoEffects()) return true;

		// The cached part becomes true if any of these holds: a non-integer font height, a
		// non-zero set spacing, a set kerning size, strikethrough above 0, cap type above 0,
		// underline above 2, normalise height equal to 1, a defined highlight color type, or a
		// complex script index whose low 16 bits are not 0xffff.
		if (!this.booleanCache.hasValue())
		{
			// Seeding with false means the cache has a value for every step below, so each ternary
			// reduces to cache = cache || condition and the empty branch is never taken.
			this.booleanCache = new com.aspose.slides.ms.System.Nullable<Boolean>(false);

			// A height of 10.5 gives 10.5 % 1 = 0.5 and makes the result true, while 12 % 1 = 0
			// leaves it false.
			if (!FloatChecker.isNaN(getFontHeight()))
			{
				(this.booleanCache.hasValue() ?

					new com.aspose.slides.ms.System.Nullable<Boolean>(this.booleanCache.getValueOrDefault(boolean.class)
					|| getFontHeight() % 1 != 0) :

					new com.aspose.slides.ms.System.Nullable<Boolean>()).copyTo(this.booleanCache);
			}

			// An unset (NaN) spacing is skipped; a set spacing of 0 also counts as unmodified.
			if (!FloatChecker.isNaN(getSpacing()))
			{
				(this.booleanCache.hasValue() ?

					new com.aspose.slides.ms.System.Nullable<Boolean>(this.booleanCache.getValueOrDefault(boolean.class)
					|| getSpacing() != 0) :

					new com.aspose.slides.ms.System.Nullable<Boolean>()).copyTo(this.booleanCache);
			}

			(this.booleanCache.hasValue() ?

				new com.aspose.slides.ms.System.Nullable<Boolean>(this.booleanCache.getValueOrDefault(boolean.class)
				|| !FloatChecker.isNaN(getKerningMinimalSize())) :

				new com.aspose.slides.ms.System.Nullable<Boolean>()).copyTo(this.booleanCache);

			(this.booleanCache.hasValue() ?

				new com.aspose.slides.ms.System.Nullable<Boolean>(this.booleanCache.getValueOrDefault(boolean.class)
				|| getStrikethroughType() > 0) :

				new com.aspose.slides.ms.System.Nullable<Boolean>()).copyTo(this.booleanCache);

			(this.booleanCache.hasValue() ?

				new com.aspose.slides.ms.System.Nullable<Boolean>(this.booleanCache.getValueOrDefault(boolean.class)
				|| getTextCapType() > 0) :

				new com.aspose.slides.ms.System.Nullable<Boolean>()).copyTo(this.booleanCache);

			(this.booleanCache.hasValue() ?

				new com.aspose.slides.ms.System.Nullable<Boolean>(this.booleanCache.getValueOrDefault(boolean.class)
				|| getFontUnderline() > 2) :

				new com.aspose.slides.ms.System.Nullable<Boolean>()).copyTo(this.booleanCache);

			(this.booleanCache.hasValue() ?

				new com.aspose.slides.ms.System.Nullable<Boolean>(this.booleanCache.getValueOrDefault(boolean.class)
				|| getNormaliseHeight() == 1) :

				new com.aspose.slides.ms.System.Nullable<Boolean>()).copyTo(this.booleanCache);

			(this.booleanCache.hasValue() ?

				new com.aspose.slides.ms.System.Nullable<Boolean>(this.booleanCache.getValueOrDefault(boolean.class) || getHighlightColor()
				.getColorType() !=
				FillType.NotDefined) :

				new com.aspose.slides.ms.System.Nullable<Boolean>()).copyTo(this.booleanCache);

			(this.booleanCache.hasValue() ?

				new com.aspose.slides.ms.System.Nullable<Boolean>(this.booleanCache.getValueOrDefault(boolean.class)
				|| getComplexScriptFontIndexes().hasValue() && (getComplexScriptFontIndexes().getValue() & 0xffff) !=
					0xffff) :

				new com.aspose.slides.ms.System.Nullable<Boolean>()).copyTo(this.booleanCache);
		}

		// Always has a value here, from the block above or an earlier call, and keeps it until a
		// setter replaces booleanCache with an empty one.
		return this.booleanCache.getValue();
	}

	void copyFrom(EffectivePortionFormat state)
	{
		// Takes a fully resolved state wholesale (sub-formats, flags, fonts and scalars), whether
		// or not the state's values are defined.
		this.lineFormat.updateFromEffective(state.lineFormat);
		this.fillFormat.loadFromEffective(state.fillFormat);
		this.effectFormat.copyFromEffective(state.effectFormat);
		this.highlightColor.copyFrom(state.getHighlightColorEffective());
		this.underlineLineFormat.updateFromEffective(state.underlineLineFormat);
		this.underlineFillFormat.loadFromEffective(state.underlineFillFormat);

		// Flags are written directly rather than through the setters, so they cause no per-flag
		// version bumps; the single increment at the end covers them.
		this.indentation.setValue(state.getIndentation());
		writeTriState(0, state.fontBold);
		writeTriState(2, state.fontItalic);
		writeTriState(4, state.kumimoji);
		writeTriState(6, state.normaliseHeight);
		writeTriState(8, state.proofDisabled);
		writeQuintState(10, state.fontUnderline);
		writeTriStateField(15, state.textCapType);
		writeTriStateField(17, state.strikethroughType);
		// smartTagClean is kept as a plain bit: 1 sets bit 19 and any other value clears it.
		writeBit(19, state.smartTagClean == 1);
		writeTriState(20, state.hardUnderlineLine);
		writeTriState(22, state.hardUnderlineFill);

		this.fontHeight = state.fontHeight;
		// Font slots go through their setters, so each font is registered in this format's font
		// table and each slot adds one version step.
		this.setLatinFont(state.latinFont);
		this.setEastAsianFont(state.eastAsianFont);
		this.setComplexScriptFont(state.complexScriptFont);
		this.setSymbolFont(state.symbolFont);

		this.escapement = state.escapement;
		this.kerningMinimalSize = state.kerningMinimalSize;
		this.languageId = state.languageId;
		this.alternativeLanguageId = state.alternativeLanguageId;
		this.spacing = state.spacing;

		incrementVersion();
	}

	void applyStatePartial(EffectivePortionFormat state)
	{
		// Takes the flags, indentation and scalar values of the state but leaves the six
		// sub-formats and the four font slots as they are.
		this.indentation.setValue(state.getIndentation());
		writeTriState(0, state.fontBold);
		writeTriState(2, state.fontItalic);
		writeTriState(4, state.kumimoji);
		writeTriState(6, state.normaliseHeight);
		writeTriState(8, state.proofDisabled);
		writeQuintState(10, state.fontUnderline);
		writeTriStateField(15, state.textCapType);
		writeTriStateField(17, state.strikethroughType);
		writeBit(19, state.smartTagClean == 1);
		writeTriState(20, state.hardUnderlineLine);
		writeTriState(22, state.hardUnderlineFill);

		this.fontHeight = state.fontHeight;
		this.escapement = state.escapement;
		this.kerningMinimalSize = state.kerningMinimalSize;
		this.languageId = state.languageId;
		this.alternativeLanguageId = state.alternativeLanguageId;
		this.spacing = state.spacing;

		incrementVersion();
	}

	void reset()
	{
		// Back to the construction value: only bit 19 is set, so every packed field reads -1.
		this.setFlagBits(1 << 19);
		// All-ones is the "not set" value for indentation.
		this.indentation.setValue(0xffffffffL);

		// Clearing each slot through its setter drops the stored index and bumps the version once
		// per slot.
		this.setLatinFont(null);
		this.setEastAsianFont(null);
		this.setComplexScriptFont(null);
		this.setSymbolFont(null);

		this.lineFormat.reset();
		this.underlineLineFormat.reset();
		this.effectFormat.reset();
		this.fillFormat.resetState();
		this.underlineFillFormat.resetState();
		this.highlightColor.reset();

		this.fontHeight = Float.NaN;
		this.kerningMinimalSize = Float.NaN;
		this.escapement = Float.NaN;
		this.spacing = Float.NaN;
		this.languageId = (String)null;
		this.alternativeLanguageId = (String)null;
		this.incrementVersion();
	}

	void setFromFormat(BasePortionFormat format)
	{
		// Only PortionFormat sources supply flag bits and indentation; for any other source this
		// format keeps its current ones.
		if (ValueConverter.isInstanceOf(format, PortionFormat.class))
		{
			PortionFormat portionFormat = (PortionFormat)format;

			this.setFlagBits(portionFormat.getFlagBits());
			this.indentation.setValue(portionFormat.getIndentation().getValue());

			// A hyperlink format also takes over the source's font holder data and script.
			if (ValueConverter.isInstanceOf(this, HyperlinkPortionFormat.class))
			{
				((HyperlinkPortionFormat)this).getFontHolder().setFontData(portionFormat.getFontHolder().getFontData());
				((HyperlinkPortionFormat)this).getFontHolder().setFontScript(portionFormat.getFontHolder().getFontScript());
			}
		}

		// Unlike mergeFromFormat, null fonts and NaN or null scalars are copied too, so values
		// unset in the source become unset here.
		this.setLatinFont(format.getLatinFont());
		this.setEastAsianFont(format.getEastAsianFont());
		this.setComplexScriptFont(format.getComplexScriptFont());
		this.setSymbolFont(format.getSymbolFont());

		this.lineFormat.copyFrom(format.getLineFormat());
		this.underlineLineFormat.copyFrom(format.getUnderlineLineFormat());
		this.fillFormat.copyFrom(format.getFillFormat());
		this.effectFormat.copyFrom(format.getEffectFormat());
		this.underlineFillFormat.copyFrom(format.getUnderlineFillFormat());
		this.highlightColor.copyFrom(format.getHighlightColor());

		this.fontHeight = format.getFontHeight();
		this.kerningMinimalSize = format.getKerningMinimalSize();
		this.escapement = format.getEscapement();
		this.spacing = format.getSpacing();
		this.languageId = format.getLanguageId();
		this.alternativeLanguageId = format.getAlternativeLanguageId();

		this.incrementVersion();
	}

	void mergeFromFormat(BasePortionFormat format)
	{
		// A source value wins only when it is defined: fonts when non-null, sub-formats when not
		// NotDefined or empty, scalars when not NaN or null, and flags when not -1.
		if (format.getLatinFont() != null) this.setLatinFont(format.getLatinFont());
		if (format.getEastAsianFont() != null) this.setEastAsianFont(format.getEastAsianFont());
		if (format.getComplexScriptFont() != null) this.setComplexScriptFont(format.getComplexScriptFont());
		if (format.getSymbolFont() != null) this.setSymbolFont(format.getSymbolFont());

		if (!format.getLineFormat().isFormatNotDefined())
		{
			this.lineFormat.copyFrom(format.getLineFormat());
		}
		if (!format.getUnderlineLineFormat().isFormatNotDefined())
		{
			this.underlineLineFormat.copyFrom(format.getUnderlineLineFormat());
		}
		if (format.getFillFormat().getFillType() != FillType.NotDefined)
		{
			this.fillFormat.copyFrom(format.getFillFormat());
		}

		if (format.getUnderlineFillFormat().getFillType() != FillType.NotDefined)
		{
			this.underlineFillFormat.copyFrom(format.getUnderlineFillFormat());
		}
		if (!format.getEffectFormat().isNoEffects())
		{
			this.effectFormat.copyFrom(format.getEffectFormat());
		}

		ColorFormat highlightColor = (ColorFormat)format.getHighlightColor();
		// A null highlight from the source is still passed to copyFrom; only a non-null, undefined
		// highlight is skipped.
		if (highlightColor == null || !highlightColor.isUndefined())
			this.highlightColor.copyFrom(highlightColor);

		if (!FloatChecker.isNaN(format.getFontHeight())) this.fontHeight = format.getFontHeight();
		if (!FloatChecker.isNaN(format.getKerningMinimalSize())) this.kerningMinimalSize = format
			.getKerningMinimalSize();
		if (!FloatChecker.isNaN(format.getEscapement())) this.escapement = format.getEscapement();
		if (!FloatChecker.isNaN(format.getSpacing())) this.spacing = format.getSpacing();
		if (format.getLanguageId() != null) this.languageId = format.getLanguageId();
		if (format.getAlternativeLanguageId() != null) this.alternativeLanguageId = format
			.getAlternativeLanguageId();

		// Flags go through the public setters, so each changed flag bumps the version, and setters
		// that clear the isModified cache do so here as well.
		if (format.getFontBold() != -1) this.setFontBold(format.getFontBold());
		if (format.getFontItalic() != -1) this.setFontItalic(format.getFontItalic());
		if (format.getKumimoji() != -1) this.setKumimoji(format.getKumimoji());
		if (format.getNormaliseHeight() != -1) this.setNormaliseHeight(format.getNormaliseHeight());
		if (format.getProofDisabled() != -1) this.setProofDisabled(format.getProofDisabled());
		if (format.getFontUnderline() != -1) this.setFontUnderline(format.getFontUnderline());
		if (format.getTextCapType() != -1) this.setTextCapType(format.getTextCapType());
		if (format.getStrikethroughType() != -1) this.setStrikethroughType(format.getStrikethroughType());
		if (format.isHardUnderlineLine() != -1) this.setHardUnderlineLine(format.isHardUnderlineLine());
		if (format.isHardUnderlineFill() != -1) this.setHardUnderlineFill(format.isHardUnderlineFill());
		// The cast requires the source to be a PortionFormat; its indentation is copied only when
		// it is not the all-ones "not set" value.
		if ((((PortionFormat)format).getIndentation().getValue() & 0xffffffffL) != 0xffffffffL)
			this.indentation.setValue(((PortionFormat)format).getIndentation().getValue());

		this.incrementVersion();
	}

	void applyTo(PortionFormat format)
	{
		// Pushes only the values defined here onto the destination through its own setters, so the
		// destination's clamping, version and cache rules apply; its fields that are unset here
		// keep their values.
		if (this.getLatinFont() != null) format.setLatinFont(this.getLatinFont());
		if (this.getEastAsianFont() != null) format.setEastAsianFont(this.getEastAsianFont());
		if (this.getComplexScriptFont() != null) format.setComplexScriptFont(this.getComplexScriptFont());
		if (this.getSymbolFont() != null) format.setSymbolFont(this.getSymbolFont());

		if (!this.lineFormat.isFormatNotDefined())
		{
			((LineFormat)format.getLineFormat()).copyValuesFrom(this.lineFormat);
		}
		if (!this.underlineLineFormat.isFormatNotDefined())
		{
			((LineFormat)format.getUnderlineLineFormat()).copyValuesFrom(this.underlineLineFormat);
		}
		if (this.fillFormat.getFillType() != FillType.NotDefined)
		{
			((FillFormat)format.getFillFormat()).assignFrom(this.fillFormat);
		}

		if (this.underlineFillFormat.getFillType() != FillType.NotDefined)
		{
			((FillFormat)format.getUnderlineFillFormat()).assignFrom(this.underlineFillFormat);
		}
		// Effects are copied when hasAnyEffects holds, a different test from the isNoEffects used
		// elsewhere in this class.
		if (this.effectFormat.hasAnyEffects())
		{
			((EffectFormat)format.getEffectFormat()).copyFrom(this.effectFormat);
		}
		if (this.highlightColor.getColorType() != FillType.NotDefined)
			((ColorFormat)format.getHighlightColor()).copyFrom(this.highlightColor);

		if (!FloatChecker.isNaN(this.fontHeight)) format.setFontHeight(this.fontHeight);
		if (!FloatChecker.isNaN(this.kerningMinimalSize)) format.setKerningMinimalSize(this.kerningMinimalSize);
		if (!FloatChecker.isNaN(this.escapement)) format.setEscapement(this.escapement);
		if (!FloatChecker.isNaN(this.spacing)) format.setSpacing(this.spacing);
		if (this.languageId != null) format.setLanguageId(this.languageId);
		if (this.alternativeLanguageId != null) format.setAlternativeLanguageId(this.alternativeLanguageId);

		if (this.getFontBold() != -1) format.setFontBold(this.getFontBold());
		if (this.getFontItalic() != -1) format.setFontItalic(this.getFontItalic());
		if (this.getKumimoji() != -1) format.setKumimoji(this.getKumimoji());
		if (this.getNormaliseHeight() != -1) format.setNormaliseHeight(this.getNormaliseHeight());
		if (this.getProofDisabled() != -1) format.setProofDisabled(this.getProofDisabled());
		if (this.getFontUnderline() != -1) format.setFontUnderline(this.getFontUnderline());
		if (this.getTextCapType() != -1) format.setTextCapType(this.getTextCapType());
		if (this.getStrikethroughType() != -1) format.setStrikethroughType(this.getStrikethroughType());

		// Indentation and the bit-19 flag are not passed on by this method.
		if (this.getHardUnderlineLine() != -1) format.setHardUnderlineLine(this.getHardUnderlineLine());
		if (this.getHardUnderlineFill() != -1) format.setHardUnderlineFill(this.getHardUnderlineFill());
	}

	void fillUndefinedFrom(PortionFormat popular)
	{
		// Fonts are taken as a group: all four are copied only when all four slots are empty, so a
		// format that has just a Latin font keeps the other three empty.
		if ((this.getLatinFont() == null && this.getEastAsianFont() == null
			&& this.getComplexScriptFont() == null && this.getSymbolFont() == null))
		{
			this.setLatinFont(popular.getLatinFont());
			this.setEastAsianFont(popular.getEastAsianFont());
			this.setComplexScriptFont(popular.getComplexScriptFont());
			this.setSymbolFont(popular.getSymbolFont());
		}

		// Each sub-format is filled when its own is undefined, and the source is copied even if it
		// is undefined too, unlike fillUndefinedFromEffective.
		if (this.lineFormat.isFormatNotDefined())
		{
			this.lineFormat.copyFrom(popular.getLineFormat());
		}
		if (this.underlineLineFormat.isFormatNotDefined())
		{
			this.underlineLineFormat.copyFrom(popular.getUnderlineLineFormat());
		}
		if (this.fillFormat.getFillType() == FillType.NotDefined)
		{
			this.fillFormat.copyFrom(popular.getFillFormat());
		}
		if (this.effectFormat.isNoEffects())
		{
			this.effectFormat.copyFrom(popular.getEffectFormat());
		}
		if (this.underlineFillFormat.getFillType() == FillType.NotDefined)
		{
			this.underlineFillFormat.copyFrom(popular.getUnderlineFillFormat());
		}
		if (this.highlightColor.getColorType() == FillType.NotDefined)
		{
			this.highlightColor.copyFrom(popular.getHighlightColor());
		}

		// NaN scalars and null ids are filled from the source, whose values may themselves be
		// unset.
		if (FloatChecker.isNaN(this.fontHeight)) this.fontHeight = popular.getFontHeight();
		if (FloatChecker.isNaN(this.kerningMinimalSize)) this.kerningMinimalSize = popular.getKerningMinimalSize();
		if (FloatChecker.isNaN(this.escapement)) this.escapement = popular.getEscapement();
		if (FloatChecker.isNaN(this.spacing)) this.spacing = popular.getSpacing();
		if (this.languageId == null) this.languageId = popular.getLanguageId();
		if (this.alternativeLanguageId == null) this.alternativeLanguageId = popular
			.getAlternativeLanguageId();

		// A flag at -1 takes the source's value through its setter, and that value may also be -1.
		if (this.getFontBold() == -1) this.setFontBold(popular.getFontBold());
		if (this.getFontItalic() == -1) this.setFontItalic(popular.getFontItalic());
		if (this.getKumimoji() == -1) this.setKumimoji(popular.getKumimoji());
		if (this.getNormaliseHeight() == -1) this.setNormaliseHeight(popular.getNormaliseHeight());
		if (this.getProofDisabled() == -1) this.setProofDisabled(popular.getProofDisabled());
		if (this.getFontUnderline() == -1) this.setFontUnderline(popular.getFontUnderline());
		if (this.getTextCapType() == -1) this.setTextCapType(popular.getTextCapType());
		if (this.getStrikethroughType() == -1) this.setStrikethroughType(popular.getStrikethroughType());

		if (this.getHardUnderlineLine() == -1) this.setHardUnderlineLine(popular.isHardUnderlineLine());
		if (this.getHardUnderlineFill() == -1) this.setHardUnderlineFill(popular.isHardUnderlineFill());
	}

	void fillUndefinedFromEffective(IPortionFormatEffectiveData popular)
	{
		// Same gap-filling as fillUndefinedFrom, but the source is resolved effective data.
		if ((this.getLatinFont() == null && this.getEastAsianFont() == null
			&& this.getComplexScriptFont() == null && this.getSymbolFont() == null))
		{
			this.setLatinFont(popular.getLatinFont());
			this.setEastAsianFont(popular.getEastAsianFont());
			this.setComplexScriptFont(popular.getComplexScriptFont());
			this.setSymbolFont(popular.getSymbolFont());
		}

		if (this.lineFormat.isFormatNotDefined())
		{
			this.lineFormat.updateFromEffective(popular.getLineFormat());
		}
		if (this.underlineLineFormat.isFormatNotDefined())
		{
			this.underlineLineFormat.updateFromEffective(popular.getUnderlineLineFormat());
		}
		// The fill formats are filled only when the effective fill is defined, so an undefined
		// source leaves them unset.
		if (this.fillFormat.getFillType() == FillType.NotDefined && popular.getFillFormat()
			.getFillType() != FillType.NotDefined)
		{
			this.fillFormat.loadFromEffective(popular.getFillFormat());
		}
		if (this.underlineFillFormat.getFillType() == FillType.NotDefined && popular.getUnderlineFillFormat()
			.getFillType() != FillType.NotDefined)
		{
			this.underlineFillFormat.loadFromEffective(popular.getUnderlineFillFormat());
		}
		if (this.highlightColor.getColorType() == FillType.NotDefined)
		{
			// The cast requires popular to be an EffectivePortionFormat; the font height below
			// needs the same cast.
			this.highlightColor.copyFrom(((EffectivePortionFormat)popular).getHighlightColorEffective());
		}

		if (FloatChecker.isNaN(this.fontHeight))
			this.fontHeight = ((EffectivePortionFormat)popular).getFontHeightValue();
		if (FloatChecker.isNaN(this.kerningMinimalSize))
			this.kerningMinimalSize = popular.getKerningMinimalSize();
		if (FloatChecker.isNaN(this.escapement))
			this.escapement = popular.getEscapement();
		if (FloatChecker.isNaN(this.spacing))
			this.spacing = popular.getSpacing();
		if (this.languageId == null)
			this.languageId = popular.getLanguageId();
		if (this.alternativeLanguageId == null)
			this.alternativeLanguageId = popular.getAlternativeLanguageId();

		// Effective data holds plain booleans, so true becomes 1 and false 0; after this call none
		// of the boolean-backed flags reads -1.
		if (this.getFontBold() == -1) this.setFontBold(popular.getFontBold() ? (byte)1 : (byte)0);
		if (this.getFontItalic() == -1) this.setFontItalic(popular.getFontItalic() ? (byte)1 : (byte)0);
		if (this.getKumimoji() == -1) this.setKumimoji(popular.getKumimoji() ? (byte)1 : (byte)0);
		if (this.getNormaliseHeight() == -1)
			this.setNormaliseHeight(popular.getNormaliseHeight() ? (byte)1 : (byte)0);
		if (this.getProofDisabled() == -1) this.setProofDisabled(popular.getProofDisabled() ? (byte)1 : (byte)0);
		if (this.getFontUnderline() == -1) this.setFontUnderline(popular.getFontUnderline());
		if (this.getTextCapType() == -1) this.setTextCapType(popular.getTextCapType());
		if (this.getStrikethroughType() == -1) this.setStrikethroughType(popular.getStrikethroughType());
		if (this.getHardUnderlineLine() == -1)
			this.setHardUnderlineLine(popular.isHardUnderlineLine() ? (byte)1 : (byte)0);
		if (this.getHardUnderlineFill() == -1)
			this.setHardUnderlineFill(popular.isHardUnderlineFill() ? (byte)1 : (byte)0);
	}

	@Override
	public final long getVersion()
	{
		// Sums this format's counter and the six sub-format counters, masked to 32 bits: an own
		// counter of 3 with the line format at 5 and the rest at 0 gives 8, and a line change to 6
		// gives 9.
		return 0xffffffffL & (0xffffffffL & (0xffffffffL & (0xffffffffL & (0xffffffffL & this.version
			+ (0xffffffffL & this.lineFormat.getVersion())) + (0xffffffffL & this.fillFormat.getVersion()))
			+ (0xffffffffL & this.effectFormat.getVersion())) + (0xffffffffL & this.highlightColor
				.getVersion())) + (0xffffffffL & this.underlineLineFormat.getVersion())
			+ (0xffffffffL & this.underlineFillFormat.getVersion());
	}

	protected final void incrementVersion()
	{
		// Kept as an unmasked long; getVersion masks the sums to 32 bits.
		this.version++;
	}

	final com.aspose.slides.ms.System.Nullable<Integer> getComplexScriptFontIndexes()
	{
		// Returns the raw nullable index, which isModified compares with 0xffff after masking to
		// the low 16 bits.
		return this.complexScriptFontIndex;
	}

	// Packed values are stored as value + 1 so that zero bits mean "not defined" (-1).
	protected final byte readTriState(int shift)
	{
		// Masks the two bits at shift, moves them down and subtracts 1: bold set to 1 is stored as
		// binary 10 at bits 0–1, and (2 >> 0) - 1 = 1; stored bits 00 give -1.
		return (byte)(((0xffffffffL & (flagBits & (0xffffffffL & (0x03L << shift)))) >> shift) - 1);
	}

	protected final void writeTriState(int shift, byte value)
	{
		// Clears the field first so the OR below cannot mix with old bits; value + 1 must fit in
		// two bits, so only -1 to 2 read back unchanged.
		flagBits  &= ~(0x03 << shift);
		flagBits  |= (value + 1) << shift;
	}

	protected final boolean readBit(int bit)
	{
		// Reads a single bit with no offset; this class uses it for bit 19.
		return (flagBits & (0x01 << bit)) != 0;
	}

	protected final void writeBit(int bit, boolean value)
	{
		if (value)
			flagBits |= 0x01 << bit;
		else
			flagBits &= ~(0x01 << bit);
	}

	protected final byte readTriStateField(int shift)
	{
		// Same decoding as readTriState; this class uses it for the cap type and strikethrough
		// fields.
		return (byte)(((0xffffffffL & (flagBits & (0xffffffffL & (0x03L << shift)))) >> shift) - 1);
	}

	protected final void writeTriStateField(int shift, byte value)
	{
		flagBits  &= ~(0x03 << shift);
		flagBits  |= (value + 1) << shift;
	}

	protected final byte readQuintState(int shift)
	{
		// Five-bit mask: underline 3 is stored as 4 at bits 10–14, and masking, shifting back by
		// 10 and subtracting 1 returns 3.
		return (byte)(((0xffffffffL & (flagBits & (0xffffffffL & (0x1FL << shift)))) >> shift) - 1);
	}

	protected final void writeQuintState(int shift, byte value)
	{
		// Clears all five bits before the OR; values from -1 to 30 read back unchanged.
		flagBits  &= ~(0x1F << shift);
		flagBits  |= (value + 1) << shift;
	}

	@Override
	public final ParentComponent getParent_Immediate()
	{
		// Returns the container given at construction, which never changes, unlike the lazily
		// found presentation parent.
		return this.parentContainer;
	}

	public boolean isDefault()
	{
		// The packed flags must equal the start value exactly, so clearing the bit-19 smart-tag
		// flag alone makes the format non-default.
		if (this.getFlagBits() != (1 << 19) ||
			(this.indentation.getValue() & 0xffffffffL) != 0xffffffffL)
		{
			return false;
		}

		// Beyond the flags, every sub-format must be undefined or empty, and every font slot and
		// scalar must be unset.
		return this.lineFormat.isFormatNotDefined() && this.fillFormat.isNotDefined() && ValueHelper.objectsEqual(this.getEffectFormat(), EffectFormat.EMPTY) && ((ColorFormat)this.getHighlightColor()).isUndefined() && this.getUnderlineLineFormat().isFormatNotDefined() && this.underlineFillFormat.isNotDefined() && ValueHelper.floatsEqual(this.getFontHeight(), Float.NaN) && ValueHelper.objectsEqual(this.getLatinFont(), null) &&
			ValueHelper.objectsEqual(this.getEastAsianFont(), null) && ValueHelper.objectsEqual(this.getComplexScriptFont(), null) && ValueHelper.objectsEqual(this.getSymbolFont(), null) && ValueHelper.floatsEqual(this.getEscapement(), Float.NaN) && ValueHelper.floatsEqual(this.getKerningMinimalSize(), Float.NaN) && (this.getLanguageId() == null) && this.getAlternativeLanguageId() == null && ValueHelper.floatsEqual(this.getSpacing(), Float.NaN);
	}

	static boolean isSameFormat(BasePortionFormatImpl baseFormat, IBasePortionFormat format)
	{
		if (format == null)
		{
			return false;
		}

		// Starts from baseFormat's own flags and indentation; for a type not listed below they
		// stay, so the flag check passes and only the remaining values decide.
		int flagBits = baseFormat.getFlagBits();
		long indentation = baseFormat.indentation.getValue();
		if (ValueConverter.isInstanceOf(format, BasePortionFormatImpl.class))
		{
			flagBits = ((BasePortionFormatImpl)format).getFlagBits();
			indentation = ((BasePortionFormatImpl)format).indentation.getValue();
		}
		else if (ValueConverter.isInstanceOf(format, PortionFormat.class))
		{
			flagBits = ((PortionFormat)format).getFlagBits();
			indentation = ((PortionFormat)format).getIndentation().getValue();
		}
		else if (ValueConverter.isInstanceOf(format, ChartPortionFormat.class))
		{
			flagBits = ((ChartPortionFormat)format).getFlagBits();
			indentation = ((ChartPortionFormat)format).getIndentation().getValue();
		}

		// Indentations are compared on their low 32 bits.
		if (baseFormat.getFlagBits() != flagBits ||
			(baseFormat.indentation.getValue() & 0xffffffffL) != (indentation & 0xffffffffL))
		{
			return false;
		}

		// The remaining values are compared through the IBasePortionFormat getters, so fonts are
		// compared as the objects their slots resolve to.
		return ValueHelper.objectsEqual(baseFormat.getLineFormat(), format.getLineFormat()) && ValueHelper.objectsEqual(baseFormat.getFillFormat(), format.getFillFormat()) && ValueHelper.objectsEqual(baseFormat.getEffectFormat(), format.getEffectFormat()) && ValueHelper.objectsEqual(baseFormat.getHighlightColor(), format.getHighlightColor()) && ValueHelper.objectsEqual(baseFormat.getUnderlineLineFormat(), format.getUnderlineLineFormat()) && ValueHelper.objectsEqual(baseFormat.getUnderlineFillFormat(), format.getUnderlineFillFormat()) && ValueHelper.floatsEqual(baseFormat.getFontHeight(), format.getFontHeight()) && ValueHelper.objectsEqual(baseFormat.getLatinFont(), format.getLatinFont()) &&
			ValueHelper.objectsEqual(baseFormat.getEastAsianFont(), format.getEastAsianFont()) && ValueHelper.objectsEqual(baseFormat.getComplexScriptFont(), format.getComplexScriptFont()) && ValueHelper.objectsEqual(baseFormat.getSymbolFont(), format.getSymbolFont()) && ValueHelper.floatsEqual(baseFormat.getEscapement(), format.getEscapement()) && ValueHelper.floatsEqual(baseFormat.getKerningMinimalSize(), format.getKerningMinimalSize()) && StringExtensions.areEqual(baseFormat.getLanguageId(), format.getLanguageId()) && StringExtensions.areEqual(baseFormat.getAlternativeLanguageId(), format.getAlternativeLanguageId()) && ValueHelper.floatsEqual(baseFormat.getSpacing(), format.getSpacing());
	}

	@Override
	public boolean equals(Object obj) {
		// Value equality through isSameFormat; any object that is not an IBasePortionFormat is
		// unequal.
		if (ValueConverter.isInstanceOf(obj, IBasePortionFormat.class)) {
			return isSameFormat(this, (IBasePortionFormat)obj);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Takes every value of the source, unset ones included (see setFromFormat); a subclass adds
	 * its own values.
	 */
	void readFromBase(BasePortionFormat source)
	{
		// One call raises the local counter by five: once for each font slot setter and once at
		// the end.
		setFromFormat(source);
	}

	/**
	 * Takes only the values the source has set (see mergeFromFormat).
	 */
	void applyFrom(BasePortionFormat source)
	{
		// A source with nothing defined still raises the local counter by one, from the final
		// increment.
		mergeFromFormat(source);
	}

	/**
	 * Writes the values set here into the destination (see applyTo).
	 */
	void writeTo(PortionFormat destination)
	{
		// Only the destination's setters change versions; this format's own counter is not
		// touched.
		applyTo(destination);
	}

	/**
	 * Fills the values not set here from the source (see fillUndefinedFrom).
	 */
	void applyDefaults(PortionFormat source)
	{
		// Filled flags go through setters, so the counter rises only for flags whose value
		// changes; scalar fills are direct assignments and do not bump it.
		fillUndefinedFrom(source);
	}
}
