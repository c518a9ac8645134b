/*
 * Holds the settings of a text string format on top of BaseFormat: alignment, digit substitution,
 * hotkey prefix, margins, tracking, trimming, flags, tab stops and character ranges. equals and
 * hashCode give it value semantics over every field plus the base part. toNativeFormat turns the
 * settings into a NativeStringFormat. It first tests two fixed field combinations that map
 * straight to clones of predefined native formats. Otherwise it picks a base native format from
 * tracking and trailing margin, then copies alignment, digit substitution, hotkey prefix, tab
 * stops, trimming and ranges onto it, with tab stops and ranges read from the optional
 * StringFormatData.
 */
package com.aspose.slides.internal.textformat;

import com.aspose.slides.internal.nativeformat.CharacterRange;
import com.aspose.slides.internal.nativeformat.NativeStringFormat;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.textenums.Alignment;
import com.aspose.slides.internal.textenums.DigitSubstitution;
import com.aspose.slides.internal.textenums.HotkeyPrefix;
import com.aspose.slides.internal.textenums.LanguageId;
import com.aspose.slides.internal.textenums.StringFormatFlags;
import com.aspose.slides.internal.textenums.Trimming;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

public class StringFormat extends BaseFormat {
	/**
	 * Language code for digit substitution; toString names it through LanguageId, and
	 * toNativeFormat applies it only together with a non-zero digitSubstitution.
	 */
	private short digitLanguage;

	public final short getDigitLanguage() {
		return this.digitLanguage;
	}

	public final void setDigitLanguage(short value) {
		this.digitLanguage = value;
	}

	/**
	 * Digit substitution mode, named through DigitSubstitution in toString and narrowed to int
	 * when handed to the native format.
	 */
	private long digitSubstitution;

	public final long getDigitSubstitution() {
		return this.digitSubstitution;
	}

	public final void setDigitSubstitution(long value) {
		this.digitSubstitution = value;
	}

	/**
	 * Handed to the native format together with the tab stops, and only when StringFormatData has
	 * a non-null tab-stop array.
	 */
	private float firstTabOffset;

	public final float getFirstTabOffset() {
		return this.firstTabOffset;
	}

	public final void setFirstTabOffset(float value) {
		this.firstTabOffset = value;
	}

	/**
	 * Hotkey prefix mode, named through HotkeyPrefix in toString and copied in toNativeFormat
	 * whenever no predefined format is returned.
	 */
	private int hotkeyPrefix;

	public final int getHotkeyPrefix() {
		return this.hotkeyPrefix;
	}

	public final void setHotkeyPrefix(int value) {
		this.hotkeyPrefix = value;
	}

	/**
	 * Reaches the native format only when that format is built from scratch, that is when tracking
	 * is not about 1 or trailing margin is not about 0.
	 */
	private short language;

	public final short getLanguage() {
		return this.language;
	}

	public final void setLanguage(short value) {
		this.language = value;
	}

	private float leadingMargin;

	public final float getLeadingMargin() {
		return this.leadingMargin;
	}

	public final void setLeadingMargin(float value) {
		this.leadingMargin = value;
	}

	/**
	 * Line and string alignment both hold Alignment values, as toString shows, and both are
	 * narrowed to int for the native format.
	 */
	private long lineAlign;

	public final long getLineAlign() {
		return this.lineAlign;
	}

	public final void setLineAlign(long value) {
		this.lineAlign = value;
	}

	/**
	 * Number of entries of StringFormatData's ranges copied into the native format; that ranges
	 * array must hold at least this many entries for the copy loop.
	 */
	private int rangeCount;

	public final int getRangeCount() {
		return this.rangeCount;
	}

	public final void setRangeCount(int value) {
		this.rangeCount = value;
	}

	private long stringAlignment;

	public final long getStringAlignment() {
		return this.stringAlignment;
	}

	public final void setStringAlignment(long value) {
		this.stringAlignment = value;
	}

	/**
	 * Optional holder of tab stops and character ranges; null is accepted by every method here
	 * except getEstimatedSize.
	 */
	private StringFormatData stringFormatData;

	public final StringFormatData getStringFormatData() {
		return this.stringFormatData;
	}

	public final void setStringFormatData(StringFormatData value) {
		this.stringFormatData = value;
	}

	/**
	 * Flag bits named through StringFormatFlags in toString; isLegacyDefault requires the exact
	 * value 24580.
	 */
	private long stringFormatFlags;

	public final long getStringFormatFlags() {
		return this.stringFormatFlags;
	}

	public final void setStringFormatFlags(long value) {
		this.stringFormatFlags = value;
	}

	private int tabstopCount;

	public final int getTabstopCount() {
		return this.tabstopCount;
	}

	public final void setTabstopCount(int value) {
		this.tabstopCount = value;
	}

	/**
	 * Tracking together with trailingMargin selects which native format toNativeFormat starts
	 * from.
	 */
	private float tracking;

	public final float getTracking() {
		return this.tracking;
	}

	public final void setTracking(float value) {
		this.tracking = value;
	}

	private float trailingMargin;

	public final float getTrailingMargin() {
		return this.trailingMargin;
	}

	public final void setTrailingMargin(float value) {
		this.trailingMargin = value;
	}

	/**
	 * Trimming mode, named through Trimming in toString and copied onto every non-predefined
	 * native format.
	 */
	private int trimming;

	public final int getTrimming() {
		return this.trimming;
	}

	public final void setTrimming(int value) {
		this.trimming = value;
	}

	/**
	 * Compares the BaseFormat part and then each field; float fields go through
	 * FloatChecker.areEqual and the data object through ObjectEquality.areEqual. Any field added
	 * here must also be folded into hashCode so equal formats keep equal hashes.
	 */
	protected final boolean isFormatEqual(StringFormat format) {
		return super.isBaseEqual(format) && this.digitLanguage == format.digitLanguage
				&& this.digitSubstitution == format.digitSubstitution
				&& FloatChecker.areEqual(this.firstTabOffset, format.firstTabOffset)
				&& this.hotkeyPrefix == format.hotkeyPrefix && this.language == format.language
				&& FloatChecker.areEqual(this.leadingMargin, format.leadingMargin)
				&& this.lineAlign == format.lineAlign && this.rangeCount == format.rangeCount
				&& this.stringAlignment == format.stringAlignment
				&& ObjectEquality.areEqual(this.stringFormatData, format.stringFormatData)
				&& this.stringFormatFlags == format.stringFormatFlags && this.tabstopCount == format.tabstopCount
				&& FloatChecker.areEqual(this.tracking, format.tracking)
				&& FloatChecker.areEqual(this.trailingMargin, format.trailingMargin) && this.trimming == format.trimming;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectEquality.referenceEquals((Object) null, obj)) {
			return false;
		}
		if (ObjectEquality.referenceEquals((Object) this, obj)) {
			return true;
		}
		// Requires the exact same runtime type, so a subclass instance never equals a plain
		// StringFormat even with identical fields.
		if (ObjectEquality.getType(obj) != ObjectEquality.getType(this)) {
			return false;
		}
		return isFormatEqual((StringFormat) obj);
	}

	@Override
	public int hashCode() {
		// Folds the fields in the same order as isFormatEqual: each step multiplies the running
		// value by 397 and XORs the next field, since * binds tighter than ^. For example a base
		// hash of 1 and digitLanguage 2 give 1 * 397 ^ 2 = 399. Long fields are cast to int,
		// keeping their low 32 bits, and a null data object adds 0.
		return ((((((((((((((super.hashCode() * 397 ^ this.digitLanguage) * 397 ^ (int) this.digitSubstitution) * 397
				^ FloatChecker.hashOf(this.firstTabOffset)) * 397 ^ this.hotkeyPrefix) * 397 ^ this.language) * 397
				^ FloatChecker.hashOf(this.leadingMargin)) * 397 ^ (int) this.lineAlign) * 397 ^ this.rangeCount)
				* 397 ^ (int) this.stringAlignment) * 397
				^ ((this.stringFormatData != null) ? this.stringFormatData.hashCode() : 0)) * 397
				^ (int) this.stringFormatFlags) * 397 ^ this.tabstopCount) * 397 ^ FloatChecker.hashOf(this.tracking))
				* 397 ^ FloatChecker.hashOf(this.trailingMargin)) * 397 ^ this.trimming;
	}

	@Override
	public int getEstimatedSize() {
		// Adds a fixed 60 to the data object's own estimate, so stringFormatData must be non-null
		// when this is called.
		return 60 + this.stringFormatData.getEstimatedSize();
	}

	@Override
	public String toString() {
		// Enum-coded fields are printed by name through EnumHelper and the rest as raw numbers,
		// after the base format's own text.
		return StringExtensions.format(
				"[{0}, DigitLanguage: {1}, DigitSubstitution: {2}, FirstTabOffset: {3}, HotkeyPrefix: {4}, Language: {5}, LeadingMargin: {6}, LineAlign: {7}, RangeCount: {8}, StringAlignment: {9}, StringFormatData: {10}, StringFormatFlags: {11}, TabstopCount: {12}, Tracking: {13}, TrailingMargin: {14}, Trimming: {15}]",
				super.toString(), EnumHelper.getName(LanguageId.class, this.digitLanguage),
				EnumHelper.getName(DigitSubstitution.class, this.digitSubstitution),
				this.firstTabOffset,
				EnumHelper.getName(HotkeyPrefix.class, this.hotkeyPrefix),
				EnumHelper.getName(LanguageId.class, this.language), this.leadingMargin,
				EnumHelper.getName(Alignment.class, this.lineAlign), this.rangeCount,
				EnumHelper.getName(Alignment.class, this.stringAlignment), this.stringFormatData,
				EnumHelper.getName(StringFormatFlags.class, this.stringFormatFlags),
				this.tabstopCount, this.tracking, this.trailingMargin,
				EnumHelper.getName(Trimming.class, this.trimming));
	}

	/**
	 * When either predefined check matches, the result is a clone with none of this object's other
	 * fields applied; every other path builds a format and then overwrites its settings step by
	 * step.
	 */
	public final NativeStringFormat toNativeFormat() {
		NativeStringFormat format;
		// Formats equal to one of the predefined ones reuse a clone of it
		if (this.isEmptyFormat()) {
			format = (NativeStringFormat) NativeStringFormat.getDefaultFormat().deepClone();
			return format;
		}
		if (this.isLegacyDefault()) {
			format = (NativeStringFormat) NativeStringFormat.getGenericTypographic().deepClone();
			return format;
		}
		format = null;
		// Tracking within 0.00001 of 1 and trailing margin within 0.00001 of 0 start from the
		// generic typographic format with this object's flags; tracking 1.000005 differs by
		// 0.000005 and takes this path, while tracking 1.03 builds a new format from flags and
		// language.
		if (IndexMath.abs(this.tracking - 1F) < 0.00001f
				&& IndexMath.abs(this.trailingMargin - 0F) < 0.00001f) {
			format = (NativeStringFormat) NativeStringFormat.getGenericTypographic().deepClone();
			format.setFormatFlags((int) this.getStringFormatFlags());
		} else {
			format = new NativeStringFormat((int) this.getStringFormatFlags(), this.getLanguage());
		}
		format.setStringAlignment((int) this.getStringAlignment());
		format.setLineAlign((int) this.getLineAlign());
		// Both values must be non-zero; a digit language with mode 0 leaves the native format's
		// digit substitution untouched.
		if (this.getDigitLanguage() != 0 && this.getDigitSubstitution() != 0L) {
			format.setDigitSubstitution(this.getDigitLanguage(), (int) this.getDigitSubstitution());
		}
		format.setHotkeyPrefix(this.getHotkeyPrefix());
		// Needs both the data object and its tab-stop array; firstTabOffset is sent along with
		// them.
		if (this.stringFormatData != null && (this.stringFormatData.getTabStops() != null)) {
			format.setTabStops(this.getFirstTabOffset(), this.stringFormatData.getTabStops());
		}
		format.setTrimming(this.getTrimming());
		// Ranges are copied only for a positive rangeCount and a non-null ranges array in the data
		// object.
		if (this.getRangeCount() > 0 && this.stringFormatData != null
				&& (this.stringFormatData.getRanges() != null)) {
			// A new CharacterRange array of rangeCount elements is created, each of the first
			// rangeCount stored ranges is handed its matching element, and the array then becomes
			// the native format's character ranges.
			CharacterRange[] ranges = (CharacterRange[]) ArrayBase.unwrap(
					ArrayBase.createArray(ValueConverter.getTypeInfo(CharacterRange.class), this.getRangeCount()));
			for (int i = 0; i < this.getRangeCount(); i++) {
				this.stringFormatData.getRanges()[i].getRange().setCharacterRange(ranges[i]);
			}
			format.setCharacterRanges(ranges);
		}
		return format;
	}

	/**
	 * True only for one fixed combination: zero codes, counts and flags, leading and trailing
	 * margins of 0.1666667, tracking 1.03 and trimming 1. Floats are compared exactly, so a value
	 * off by rounding fails. The data part passes when the data is null, has a null or empty
	 * ranges array with a null tab-stop array, or has an empty tab-stop array.
	 */
	private boolean isEmptyFormat() {
		return this.getDigitLanguage() == 0 && this.getDigitSubstitution() == 0 && this.getFirstTabOffset() == 0
				&& this.getHotkeyPrefix() == 0 && this.getLanguage() == 0 && this.getLeadingMargin() == 0.1666667f
				&& this.getLineAlign() == 0 && this.getRangeCount() == 0 && this.getStringAlignment() == 0
				&& (this.getStringFormatData() == null
						|| ((this.getStringFormatData().getRanges() == null || this.getStringFormatData().getRanges().length == 0)
								&& this.getStringFormatData().getTabStops() == null)
						|| this.getStringFormatData().getTabStops().length == 0)
				&& this.getStringFormatFlags() == 0 && this.getTabstopCount() == 0 && this.getTracking() == 1.03f
				&& this.getTrailingMargin() == 0.1666667f && this.getTrimming() == 1;
	}

	/**
	 * Same shape as isEmptyFormat for a second combination: zero margins, tracking 1, trimming 0
	 * and flags exactly 24580; it is checked only after isEmptyFormat fails.
	 */
	private boolean isLegacyDefault() {
		return this.getDigitLanguage() == 0 && this.getDigitSubstitution() == 0 && this.getFirstTabOffset() == 0
				&& this.getHotkeyPrefix() == 0 && this.getLanguage() == 0 && this.getLeadingMargin() == 0
				&& this.getLineAlign() == 0 && this.getRangeCount() == 0 && this.getStringAlignment() == 0
				&& (this.getStringFormatData() == null
						|| ((this.getStringFormatData().getRanges() == null || this.getStringFormatData().getRanges().length == 0)
								&& this.getStringFormatData().getTabStops() == null)
						|| this.getStringFormatData().getTabStops().length == 0)
				&& this.getStringFormatFlags() == 24580 && this.getTabstopCount() == 0 && this.getTracking() == 1
				&& this.getTrailingMargin() == 0 && this.getTrimming() == 0;
	}
}
