package com.aspose.slides;

import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;

/**
 * A video frame: a picture frame that shows the poster picture of a video, which is either
 * embedded in the presentation or linked by a path, with its playback settings.
 */
public class VideoFrame extends PictureFrame implements IVideoFrame
{
	private String linkPathLong = "";
	private IVideo embeddedVideo;
	private int volume;
	private boolean fullScreenMode;
	private boolean hideAtShowing;
	private boolean playLoopMode;
	private boolean rewindVideo;
	private boolean playAcrossSlides;
	private final MediaRelationHolder mediaRelations = new MediaRelationHolder();
	/**
	 * The media flags read from the binary media atom (bit 0 loop, bit 1 rewind, bit 2 narration).
	 */
	int mediaType;
	/**
	 * Where the video came from: 0 created here, 2 a linked video read from a binary slide.
	 */
	int mediaKind;

	VideoFrame(ParentComponent parent)
	{
		super(parent);
	}

	/**
	 * The embedded video, or null for a linked one.
	 */
	public IVideo getEmbeddedVideo()
	{
		return embeddedVideo;
	}

	public void setEmbeddedVideo(IVideo value)
	{
		embeddedVideo = value;
	}

	/**
	 * The path of the linked video; empty while the video is embedded.
	 */
	public String getLinkPathLong()
	{
		return embeddedVideo == null ? linkPathLong : "";
	}

	/**
	 * Links the frame to the video file at the path (kept in its long form).
	 */
	public void setLinkPathLong(String linkPath)
	{
		this.linkPathLong = PathUtil.toLongPath(linkPath == null ? "" : linkPath);
	}

	public int getVolume()
	{
		return volume;
	}

	public void setVolume(int volume)
	{
		this.volume = volume;
	}

	public boolean getFullScreenMode()
	{
		return fullScreenMode;
	}

	public void setFullScreenMode(boolean value)
	{
		fullScreenMode = value;
	}

	public boolean getHideAtShowing()
	{
		return hideAtShowing;
	}

	public void setHideAtShowing(boolean hideAtShowing)
	{
		this.hideAtShowing = hideAtShowing;
	}

	public boolean getPlayLoopMode()
	{
		return playLoopMode;
	}

	public void setPlayLoopMode(boolean playLoopMode)
	{
		this.playLoopMode = playLoopMode;
	}

	public boolean getRewindVideo()
	{
		return rewindVideo;
	}

	public void setRewindVideo(boolean value)
	{
		rewindVideo = value;
	}

	/**
	 * Whether the video keeps playing when the slide show moves to the next slides.
	 */
	public boolean getPlayAcrossSlides()
	{
		return playAcrossSlides;
	}

	public void setPlayAcrossSlides(boolean value)
	{
		playAcrossSlides = value;
	}

	/**
	 * The media settings kept beside the frame (media extension, media type, link flag).
	 */
	final MediaRelationHolder getMediaRelations()
	{
		return mediaRelations;
	}
}
