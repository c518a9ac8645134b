/*
 * Holds the per-hyperlink click settings for one owning Hyperlink: target frame, tooltip, history,
 * highlighting, sound options and color source. It also reports the same parent as that hyperlink.
 * The fields are plain get/set pairs with no checks. The presentation parent is looked up through
 * the component tree on first request and cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

class HyperlinkSettings implements IVersionedComponent {

	/**
	 * The owning hyperlink, fixed at construction; parent lookups start from it.
	 */
	private final Hyperlink hyperlink;
	private IPresentationComponent parentComponent;

	public HyperlinkSettings(Hyperlink hyperlink) {
		this.hyperlink = hyperlink;
	}

	public final String getTargetFrame() {
		return targetFrame;
	}

	public final void setTargetFrame(String value) {
		targetFrame = value;
	}

	private String targetFrame = null;

	public final String getTooltip() {
		return tooltip;
	}

	public final void setTooltip(String value) {
		tooltip = value;
	}

	private String tooltip = null;

	public final boolean getHistory() {
		return history;
	}

	public final void setHistory(boolean value) {
		history = value;
	}

	/**
	 * History defaults to true, while the other flags start false, the strings null and
	 * colorSource 0.
	 */
	private boolean history = true;

	public final boolean getHighlightClick() {
		return highlightClick;
	}

	public final void setHighlightClick(boolean value) {
		highlightClick = value;
	}

	private boolean highlightClick = false;

	public final boolean getStopSoundOnClick() {
		return stopSoundOnClick;
	}

	public final void setStopSoundOnClick(boolean value) {
		stopSoundOnClick = value;
	}

	private boolean stopSoundOnClick = false;

	public final IAudio getSound() {
		return sound;
	}

	public final void setSound(IAudio value) {
		sound = value;
	}

	private IAudio sound;

	public final int getColorSource() {
		return colorSource;
	}

	public final void setColorSource(int value) {
		colorSource = value;
	}

	private int colorSource = 0;

	public final boolean isSoundEnabled() {
		return soundEnabled;
	}

	public final void setSoundEnabled(boolean value) {
		soundEnabled = value;
	}

	private boolean soundEnabled = false;

	public final String getSoundName() {
		return soundName;
	}

	public final void setSoundName(String value) {
		soundName = value;
	}

	private String soundName = null;

	@Override
	public boolean equals(Object obj) {
		// Matches only when obj converts to a Hyperlink, and then compares that hyperlink's
		// getters with these fields.
		Hyperlink hyperlink = ValueConverter.castTo(obj, Hyperlink.class);
		return hyperlink != null && matchesHyperlink(hyperlink);
	}

	private boolean matchesHyperlink(Hyperlink other) {
		// Strings compare by value, flags and colorSource by ==, and the sound by reference;
		// soundEnabled and soundName take no part.
		return StringExtensions.areEqual(getTargetFrame(), other.getTargetFrame())
				&& StringExtensions.areEqual(getTooltip(), other.getTooltip()) && getHistory() == other.getHistory()
				&& getHighlightClick() == other.getHighlightClick()
				&& getStopSoundOnClick() == other.getStopSoundOnClick() && getColorSource() == other.getColorSource()
				&& getSound() == other.getSound();
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public final long getVersion() {
		return 1;
	}

	@Override
	public final ParentComponent getParent_Immediate() {
		// Delegates to the owning hyperlink, so both report the same immediate parent.
		return hyperlink.getParent_Immediate();
	}

	@Override
	public final IPresentationComponent getParent_IPresentationComponent() {
		// The lookup runs only while the cache is null, so a search that finds nothing is repeated
		// on the next call. The one-element array serves as an out parameter for findAncestor.
		if (parentComponent == null) {
			IPresentationComponent[] val = new IPresentationComponent[] { parentComponent };
			ComponentLookup.findAncestor(IPresentationComponent.class, hyperlink, val);
			parentComponent = val[0];
		}

		return parentComponent;
	}

}
