package com.aspose.slides;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;

/**
 * Represents an audio frame.
 */
public class AudioFrame extends PictureFrame implements IAudioFrame {
	String linkPath = "";
	String linkPathLong = "";
	private Audio embeddedAudio;
	int playMode;
	boolean hideAtShowing;
	private boolean playLoopMode;
	private int volume;
	private final MediaRelationHolder mediaRelations = new MediaRelationHolder();
	private int audioCdStartTrack;
	private int audioCdStartTrackTime;
	private int audioCdEndTrack;
	private int audioCdEndTrackTime;
	private boolean playAcrossSlides;
	private boolean rewindAudio;

	/**
	 * The same AudioFrameFormat instance backs getFrameFormat, getFormatBase and getShapeIdHolder.
	 */
	AudioFrame(ParentComponent parent) {
		super(parent, new AudioFrameFormat());
	}

	/**
	 * Whether the sound keeps playing when the slide show moves to the next slides.
	 */
	public boolean getPlayAcrossSlides() {
		return this.playAcrossSlides;
	}

	public void setPlayAcrossSlides(boolean value) {
		this.playAcrossSlides = value;
	}

	/**
	 * Whether the sound goes back to its start after playing.
	 */
	public boolean getRewindAudio() {
		return this.rewindAudio;
	}

	public void setRewindAudio(boolean value) {
		this.rewindAudio = value;
	}

	AudioFrameFormat getAudioFrameFormat() {
		return (AudioFrameFormat)super.getFrameFormat();
	}

	/**
	 * Gets the audio CD start track.
	 * 
	 * @return The audio CD start track.
	 */
	public int getAudioCdStartTrack() {
		return this.audioCdStartTrack;
	}

	/**
	 * Sets the audio CD start track.
	 * 
	 * @param audioCdStartTrack The audio CD start track.
	 */
	public void setAudioCdStartTrack(int audioCdStartTrack) {
		// Track, time and volume values are stored as given, with no range checks.
		this.audioCdStartTrack = audioCdStartTrack;
	}

	/**
	 * Gets the audio CD start track time.
	 * 
	 * @return The audio CD start track time.
	 */
	public int getAudioCdStartTrackTime() {
		return this.audioCdStartTrackTime;
	}

	/**
	 * Sets the audio CD start track time.
	 * 
	 * @param audioCdStartTrackTime The audio CD start track time.
	 */
	public void setAudioCdStartTrackTime(int audioCdStartTrackTime) {
		this.audioCdStartTrackTime = audioCdStartTrackTime;
	}

	/**
	 * Gets the audio CD end track.
	 * 
	 * @return The audio CD end track.
	 */
	public int getAudioCdEndTrack() {
		return this.audioCdEndTrack;
	}

	/**
	 * Sets the audio CD end track.
	 * 
	 * @param audioCdEndTrack The audio CD end track.
	 */
	public void setAudioCdEndTrack(int audioCdEndTrack) {
		this.audioCdEndTrack = audioCdEndTrack;
	}

	/**
	 * Gets the audio CD end track time.
	 * 
	 * @return The audio CD end track time.
	 */
	public int getAudioCdEndTrackTime() {
		return this.audioCdEndTrackTime;
	}

	/**
	 * Sets the audio CD end track time.
	 * 
	 * @param audioCdEndTrackTime The audio CD end track time.
	 */
	public void setAudioCdEndTrackTime(int audioCdEndTrackTime) {
		this.audioCdEndTrackTime = audioCdEndTrackTime;
	}

	/**
	 * Gets the sound's volume.
	 * 
	 * @return The sound's volume.
	 */
	public int getVolume() {
		return this.volume;
	}

	/**
	 * Sets the sound's volume.
	 * 
	 * @param volume The sound's volume.
	 */
	public void setVolume(int volume) {
		this.volume = volume;
	}

	/**
	 * Gets the play mode.
	 * 
	 * @return The play mode.
	 */
	public int getPlayMode() {
		return this.playMode;
	}

	/**
	 * Sets the play mode.
	 * 
	 * @param playMode The play mode.
	 */
	public void setPlayMode(int playMode) {
		// The field is stored first. Unknown modes are kept but leave the timeline as it is.
		this.playMode = playMode;

		switch (this.playMode) {
			case 0 : {
				// Takes this shape out of every interactive sequence and the main sequence before
				// adding the new effect, so placement follows the latest mode only.
				for (ISequence seq : this.getSlide().getTimeline().getInteractiveSequences()) {
					((Sequence)seq).removeByShape(this);
				}
				this.getSlide().getTimeline().getMainSequence().removeByShape(this);
				// Modes 0 and 2 make the same addEffect call on the main sequence.
				this.getSlide().getTimeline().getMainSequence().addEffect(this, 56, 0, 0);
				break;
			}
			case 1 : {
				for (ISequence seq : this.getSlide().getTimeline().getInteractiveSequences()) {
					((Sequence)seq).removeByShape(this);
				}
				this.getSlide().getTimeline().getMainSequence().removeByShape(this);
				// Mode 1 creates a new interactive sequence for this shape and puts the effect
				// there instead of in the main sequence.
				this.getSlide().getTimeline().getInteractiveSequences().add(this).addEffect(this, 56, 0, 1);
				break;
			}
			case 2 : {
				for (ISequence seq : this.getSlide().getTimeline().getInteractiveSequences()) {
					((Sequence)seq).removeByShape(this);
				}
				this.getSlide().getTimeline().getMainSequence().removeByShape(this);
				this.getSlide().getTimeline().getMainSequence().addEffect(this, 56, 0, 0);
				break;
			}
			default : {
				break;
			}
		}
	}

	/**
	 * Gets a value indicating whether the sound will be invisible during a
	 * slide show.
	 * 
	 * @return A value indicating whether the sound will be invisible during the
	 *         show.
	 */
	public boolean getHideAtShowing() {
		return this.hideAtShowing;
	}

	/**
	 * Sets a value indicating whether the sound will be invisible during a
	 * slide show.
	 * 
	 * @param hideAtShowing A value indicating whether the sound will be invisible during the
	 *            show.
	 */
	public void setHideAtShowing(boolean hideAtShowing) {
		this.hideAtShowing = hideAtShowing;
	}

	/**
	 * Gets a value indicating whether the audio will be replayed until the next slide.
	 * 
	 * @return A value indicating whether the audio will be replayed until the next slide.
	 */
	public boolean getPlayLoopMode() {
		return this.playLoopMode;
	}

	/**
	 * Sets a value indicating whether the audio will be replayed until the next slide.
	 * 
	 * @param playLoopMode A value indicating whether the audio will be replayed until the next slide.
	 */
	public void setPlayLoopMode(boolean playLoopMode) {
		this.playLoopMode = playLoopMode;
	}

	/**
	 * Gets the value indicating that audio is embedded.
	 * 
	 * @return The value indicating that audio is embedded.
	 */
	public boolean getEmbedded() {
		return this.embeddedAudio != null;
	}

	/**
	 * Gets the link to the external audio.
	 * 
	 * @return The link to the external audio.
	 */
	public String getLinkPathLong() {
		// Empty while the audio is embedded or the link type is 2. Otherwise the stored path is
		// returned.
		if (!this.getEmbedded() && this.getAudioFrameFormat().getLinkType() != 2) {
			return this.linkPath;
		}

		return "";
	}

	/**
	 * Sets the link to the external audio.
	 * 
	 * @param linkPath The long path to the linked audio.
	 */
	public void setLinkPathLong(String linkPath) {
		// Silently ignored while embedded or while the link type is 2. Otherwise both the given
		// path and its long form are kept.
		if (!this.getEmbedded() && this.getAudioFrameFormat().getLinkType() != 2) {
			this.linkPath = linkPath;
			this.linkPathLong = PathUtil.toLongPath(this.linkPath);
		}
	}

	/**
	 * Gets the embedded audio.
	 * 
	 * @return The embedded audio.
	 */
	public IAudio getEmbeddedAudio() {
		return embeddedAudio;
	}

	/**
	 * Sets the embedded audio.
	 * 
	 * @param audio The audio that should be embedded.
	 */
	public void setEmbeddedAudio(IAudio audio) {
		// Null is accepted and clears the embedding, so getEmbedded turns false. An audio owned by
		// another presentation is rejected; passing it to this presentation's addAudio gives an
		// instance owned here. Non-Audio implementations fail the cast.
		if ((Audio)audio != null && this.getPresentation() != ((Audio)audio).getOwnerPresentation()) {
			throw new PptxEditException("Can't assign Audio object from the another presentation.");
		}

		this.embeddedAudio = (Audio)audio;
	}

	void updateImage() {
		this.getPictureFormat().getPicture().setImage(this.getPresentation().getImages().getDefaultImage());
	}

	boolean embedFrom(FontSource embeddedData) {
		// Goes through the collection, so bytes equal to an existing audio reuse that instance.
		// Always returns true.
		this.embeddedAudio = (Audio)this.getPresentation().getAudios().addAudio(embeddedData.toInputStream());
		return true;
	}

	@Override
	ShapeFormatData getFrameFormat() {
		return getAudioFrameFormat();
	}

	@Override
	ShapeFormatData getFormatData() {
		return getAudioFrameFormat();
	}

	@Override
	ShapeIdHolder getShapeIdHolder() {
		return getAudioFrameFormat();
	}

	/**
	 * The media settings kept beside the frame (media extension, narration flag).
	 */
	final MediaRelationHolder getMediaRelations() {
		return mediaRelations;
	}
}
