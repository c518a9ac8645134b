/*
 * Collects and caches the objects built from package parts while a presentation is read, and keeps
 * the lookups the reader needs for later cross-references. Each load method first checks a
 * dictionary keyed by Part and returns the cached object. Otherwise it adds a new object to the
 * presentation's image, audio, video or custom XML collection, caches it and marks the part
 * loaded. During reading, hyperlinks are collected by target slide name or index. Slides are
 * registered in slidesByName or the presentation's slide list. resolveHyperlinks must run after
 * that, so it can set link targets and drop unresolved slide-jump clicks. The slideIndex field
 * also serves as the load mode that selects how names resolve.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.imaging.CorruptedImageException;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.packaging2.ItemWriter;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.conversion.TypeOperators;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.openxml.WarningInfo;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ResourceRegistry extends ItemWriter
{
	/**
	 * The presentation argument is cast to Presentation, so any other IPresentation implementation
	 * fails here with a ClassCastException. Every lookup starts empty.
	 */
	public ResourceRegistry(IPresentation presentation, InterruptionToken interruptionToken)
	{
		this.presentation = (Presentation)presentation;
		this.interruptionToken = interruptionToken;

		this.imagesByName = new Dictionary<String, IPPImage>();
		this.imagesByPart = new Dictionary<Part, IPPImage>();
		this.audioByPart = new Dictionary<Part, IAudio>();
		this.videoByPart = new Dictionary<Part, IVideo>();
		this.themesByPart = new Dictionary<Part, ITheme>();
		this.customXmlPartsByPart = new Dictionary<Part, ICustomXmlPart>();
		this.hyperlinksBySlideName = new Dictionary<String, List<IHyperlink>>();
		this.hyperlinksBySlideIndex = new Dictionary<Integer, List<IHyperlink>>();
		this.commentAuthorsById = new Dictionary<Long, ICommentAuthor>();
		this.commentAuthorsByKey = new Dictionary<Guid, ICommentAuthor>();
		this.slidesByName = new Dictionary<String, IBaseSlide>();
		// Ordered by key, unlike the other maps, so walking pending hyperlinks visits names in
		// sorted order.
		this.pendingHyperlinks = new SortedList<String, SortedList<String, Part>>();
	}


	/**
	 * Only the isPartial flag differs from the two-argument constructor; everything else is set up
	 * there first.
	 */
	public ResourceRegistry(IPresentation presentation, InterruptionToken interruptionToken, boolean partial)
	{
		this(presentation, interruptionToken);
		setPartial(partial);
	}


	/**
	 * Fills commentAuthorsById from the presentation's author list, keyed by each CommentAuthor's
	 * id boxed as Long. Every author must be a CommentAuthor for the cast to succeed.
	 */
	final void indexCommentAuthors()
	{
		Iterator iterator = getPresentation().getCommentAuthors().iterator();
		try
		{
			while (iterator.hasNext())
			{
				ICommentAuthor author = (ICommentAuthor)iterator.next();
				getCommentAuthorsById().addItem(Long.valueOf(((CommentAuthor)author).getId()), author);
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, whether the loop
			// finished or threw.
			if (TypeOperators.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * Whether a picture fill read for a table cell without a fill mode is laid across the whole
	 * table (a stretch rectangle spanning all cells); nothing turns it on yet.
	 */
	private boolean mapCellFill;

	final boolean shouldMapCellFill()
	{
		return mapCellFill;
	}

	/**
	 * Hands the registry's name-to-image dictionary to findImageByName together with the name; how
	 * that dictionary is consulted or filled is up to the image collection.
	 */
	final IPPImage loadImageByName(String imageName)
	{
		return presentation.getImages().findImageByName(imageName, imagesByName);
	}

	/**
	 * The image a picture links to, read once per link path through the presentation's image
	 * collection (asking the load options' resource loading callback first); null when the
	 * linked file cannot be read.
	 */
	final IPPImage getLinkedImage(String linkPath)
	{
		// A one-element array receives tryGetValue's out value. A null path returns null without
		// touching the cache. A path cached with a null image returns null again, so a link that
		// failed once is not re-read.
		IPPImage[] found = { null };
		if (linkPath == null || linkedImages.tryGetValue(linkPath, found))
		{
			return found[0];
		}
		// With no load options there is no callback, and addFromLink gets null.
		IResourceLoadingCallback callback = presentation.getLoadOptions() == null ? null
				: presentation.getLoadOptions().getResourceLoadingCallback();
		IPPImage image = presentation.getImages().addFromLink(linkPath, callback);
		linkedImages.addItem(linkPath, image);
		return image;
	}

	/**
	 * A null part gives a priority-1 warning and the collection's default image. The extension
	 * checks run before the cache lookup and compare lowercased names, so "image1.SVG" is also
	 * caught, and such parts never enter imagesByPart.
	 */
	final IPPImage loadImage(Part imagePart)
	{
		if (imagePart == null)
		{
			warn("Empty image part.", 1);
			return presentation.getImages().getDefaultImage();
		}

		if (StringExtensions.endsWith(StringExtensions.toLowerInvariant(imagePart.getName()), ".svg")) // SVG parts are not imported as images
		{
			return null;
		}

		// PDF and PICT parts are not imported, only registered in the image collection by name
		if (StringExtensions.endsWith(StringExtensions.toLowerInvariant(imagePart.getName()), ".pdf") || StringExtensions.endsWith(StringExtensions.toLowerInvariant(imagePart.getName()), ".pict"))
		{
			getPresentation().getImages().registerImageName(imagePart.getName());
			return null;
		}
		// Repeated references to one part return the same IPPImage instead of adding a duplicate
		// to the collection.
		if (!imagesByPart.containsKey(imagePart))
		{
			return createImage(imagePart);
		}
		else
		{
			return imagesByPart.get_Item(imagePart);
		}
	}

	/**
	 * Reads from the part's stream when it has one, otherwise from its byte content. Only a
	 * successful load is cached in imagesByPart. After any failure a later loadImage for the same
	 * part tries again.
	 */
	private IPPImage createImage(Part imagePart)
	{
		IPPImage image = null;
		try
		{
			if (imagePart.getStream() == null)
			{
				image = getPresentation().getImages().addImage(imagePart.getContent());
			}
			else
			{
				image = getPresentation().getImages().addImageFromStream(imagePart.getStream());
			}
		}
		catch (CorruptedImageException e)
		{
			// The part counts as loaded even though nothing is cached for it.
			imagePart.setLoaded(true);
			warn(StringExtensions.format("Embedded image is corrupted: {0}", imagePart.getName()), 1);
			return null;
		}
		catch (ImageLoadException e)
		{
			// Unlike the corrupted case, the part is not marked loaded here.
			warn(StringExtensions.format("Error occured loading image: {0}", e.getMessage()), 1);
			return null;
		}
		catch (Exception ex)
		{
			// Any other failure is swallowed and gives null, with only the part name recorded as a
			// broken image.
			ValueHelper.swallow(ex);
			// the image could not be loaded - only register it in the image collection by name
			getPresentation().getImages().registerBrokenImage(imagePart.getName());

			return null;
		}
		imagesByPart.addItem(imagePart, image);
		imagePart.setLoaded(true);
		return image;
	}


	final Dictionary<Part, IPPImage> getImageMap()
	{
		return imagesByPart;
	}

	/**
	 * Audio is cached per part. If the same part was already loaded as a video, the audio is built
	 * from that video's binary data rather than re-reading the part.
	 */
	final IAudio loadAudio(Part audioPart)
	{
		IAudio[] audios = { null };
		boolean found = audioByPart.tryGetValue(audioPart, audios);
		IAudio audio = audios[0];
		if (found)
		{
			return audio;
		}

		AudioCollection audioCollection = (AudioCollection)getPresentation().getAudios();
		IVideo[] videos = { null };
		boolean isVideo = videoByPart.tryGetValue(audioPart, videos);
		IVideo video = videos[0];
		Audio newAudio;
		if (isVideo)
		{
			// the part was already loaded as a video
			newAudio = (Audio)audioCollection.addAudio(((Video)video).getBinaryData());
		}
		else
		{
			newAudio = audioPart.getStream() == null ? (Audio)audioCollection.addAudio(audioPart.getContent()) : (Audio)audioCollection.addFromStream(audioPart.getStream());
		}
		newAudio.setContentType(audioPart.getContentType().getValue());
		// The extension is the text after the last dot, e.g. "/ppt/media/media1.wav" gives "wav";
		// a name without a dot gives null.
		int dotIndex = StringExtensions.lastIndexOf(audioPart.getName(), '.');
		newAudio.setExtension(dotIndex >= 0 ? StringExtensions.substring(audioPart.getName(), dotIndex + 1) : null);
		// Stripping "/ppt/media/" turns "/ppt/media/media1.wav" into "media1.wav"; names outside
		// that folder keep their full path.
		newAudio.getSourceInfo().setFileName(StringExtensions.replace(audioPart.getName(), "/ppt/media/", ""));
		audioByPart.addItem(audioPart, newAudio);
		audioPart.setLoaded(true);
		return newAudio;
	}

	final Dictionary<Part, IAudio> getAudioMap()
	{
		return audioByPart;
	}

	/**
	 * Only videoByPart is checked, so a part first loaded as audio is read again from the part to
	 * make a separate video. Both trailing arguments are passed as null.
	 */
	final IVideo loadVideo(Part videoPart)
	{
		if (!videoByPart.containsKey(videoPart))
		{
			Video video = videoPart.getStream() == null
					? getPresentation().getVideos().addVideoData(videoPart.getContent(), null, null)
					: getPresentation().getVideos().addVideoStream(videoPart.getStream(), null, null);
			videoByPart.addItem(videoPart, video);
			videoPart.setLoaded(true);
			return video;
		}
		return videoByPart.get_Item(videoPart);
	}

	final Dictionary<Part, IVideo> getVideoMap()
	{
		return videoByPart;
	}

	final ICustomXmlPart loadCustomXmlPart(Part xmlPart)
	{
		if (!customXmlPartsByPart.containsKey(xmlPart))
		{
			// Each newly loaded part gets a fresh random GUID string as its id and an empty string
			// array as the last argument; the content is the part's raw bytes.
			CustomXmlPart customXmlPart = new CustomXmlPart(getPresentation(), xmlPart.getContent(), Guid.newGuid().toString(), new String[0]);
			customXmlPartsByPart.addItem(xmlPart, customXmlPart);
			xmlPart.setLoaded(true);
			return customXmlPart;
		}
		return customXmlPartsByPart.get_Item(xmlPart);
	}

	private Presentation presentation;
	final Presentation getPresentation()
	{
		return presentation;
	}

	private final InterruptionToken interruptionToken;
	final InterruptionToken getInterruptionToken()
	{
		return interruptionToken;
	}

	private final Dictionary<String, IPPImage> imagesByName;

	private final Dictionary<String, IPPImage> linkedImages = new Dictionary<String, IPPImage>();

	private final Dictionary<Part, IPPImage> imagesByPart;

	private final Dictionary<Part, IAudio> audioByPart;

	private final Dictionary<Part, IVideo> videoByPart;

	private final Dictionary<Part, ITheme> themesByPart;

	private final Dictionary<Part, ICustomXmlPart> customXmlPartsByPart;

	private final Dictionary<String, List<IHyperlink>> hyperlinksBySlideName;

	private final Dictionary<Integer, List<IHyperlink>> hyperlinksBySlideIndex;

	private final Dictionary<Long, ICommentAuthor> commentAuthorsById;

	private final Dictionary<Guid, ICommentAuthor> commentAuthorsByKey;

	private final Dictionary<String, IBaseSlide> slidesByName;

	private final List<IShape> shapes = new List<IShape>();

	private final SortedList<String, SortedList<String, Part>> pendingHyperlinks;

	/**
	 * Besides a slide index, this value is the load mode read by getLoadMode and
	 * resolveHyperlinks. Those accept 0 to 3, and resolveHyperlinks throws
	 * ArgumentOutOfRangeException for anything else.
	 */
	private int slideIndex = 0;
	final int getSlideIndex()
	{
		return slideIndex;
	}
	final void setSlideIndex(int value)
	{
		slideIndex = value;
	}
	final Dictionary<String, List<IHyperlink>> getHyperlinksBySlideName()
	{
		return hyperlinksBySlideName;
	}
	final Dictionary<Integer, List<IHyperlink>> getHyperlinksBySlideIndex()
	{
		return hyperlinksBySlideIndex;
	}
	final Dictionary<Long, ICommentAuthor> getCommentAuthorsById()
	{
		return commentAuthorsById;
	}
	final Dictionary<Guid, ICommentAuthor> getCommentAuthorsByKey()
	{
		return commentAuthorsByKey;
	}
	final Dictionary<String, IBaseSlide> getSlidesByName()
	{
		return slidesByName;
	}
	final List<IShape> getShapes()
	{
		return shapes;
	}
	final SortedList<String, SortedList<String, Part>> getPendingHyperlinks()
	{
		return pendingHyperlinks;
	}

	final Dictionary<Part, ITheme> getThemesByPart()
	{
		return themesByPart;
	}

	private byte[] rawBytes;
	final byte[] getRawBytes()
	{
		return rawBytes;
	}
	final void setRawBytes(byte[] value)
	{
		rawBytes = value;
	}

	private boolean isLoaded;
	public final boolean isLoaded()
	{
		return isLoaded;
	}
	public final void setLoaded(boolean value)
	{
		isLoaded = value;
	}

	/**
	 * How shapes read through this registry take their ids: modes 0, 1 and 3 register the id
	 * read from the file, mode 2 keeps the id the shape already has. It is the mode set with
	 * setSlideIndex (0 a file, 1 a copied slide, 2 a cloned shape).
	 */
	final int getLoadMode()
	{
		return getSlideIndex();
	}

	private boolean isPartial;
	final boolean isPartial()
	{
		return isPartial;
	}
	final void setPartial(boolean value)
	{
		isPartial = value;
	}

	private boolean isReadingFallback;
	final void setReadingFallback(boolean value)
	{
		isReadingFallback = value;
	}


	/**
	 * When there are no load options or no warning callback the message is dropped silently. Every
	 * caller here passes priority 1.
	 */
	final void warn(String message, int priority)
	{
		if ((getPresentation().getLoadOptions() != null) && (getPresentation().getLoadOptions().getWarningCallback() != null))
		{
			(new WarningInfo(message, priority)).sendWarning(getPresentation().getLoadOptions().getWarningCallback());
		}
	}


	/**
	 * Runs two passes, by slide name and then by slide index, then prunes click hyperlinks. It
	 * must be called after all slides are registered, or valid targets resolve to null and their
	 * links are removed.
	 */
	final void resolveHyperlinks()
	{
		Iterator iterator = getHyperlinksBySlideName().iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair pair = (KeyValuePair)iterator.next();
				String key = (String)pair.getKey();
				ISlide slide;
				// modes 0 and 3 look the slide up by name, modes 1 and 2 resolve it through the converter
				switch (getSlideIndex())
				{
					// Modes 0 and 3 look the name up in slidesByName. A missing name leaves slide
					// null, which clears the targets of that name's links. A found entry must be
					// an ISlide for the cast to succeed.
					case 0:
					case 3:
					{
						if (getSlidesByName().containsKey(key))
						{
							slide = (ISlide)getSlidesByName().get_Item(key);
							break;
						}
						slide = null;
						break;
					}
					case 1:
					case 2:
					{
						// Modes 1 and 2 delegate the lookup for this name to
						// HyperlinkConverter.resolveSlide, passing this registry along.
						slide = HyperlinkConverter.resolveSlide(key, this);
						break;
					}
					// An unknown mode throws before this name's links change; names visited
					// earlier keep the targets already set.
					default:
						throw new ArgumentOutOfRangeException();
				}

				Iterator linkIterator = ((List)pair.getValue()).iterator();
				try
				{
					while (linkIterator.hasNext())
					{
						((Hyperlink)(IHyperlink)linkIterator.next()).getActionSettings().setTargetSlide(slide);
					}
				}
				finally
				{
					if (TypeOperators.isInstanceOf(linkIterator, IDisposable.class))
					{
						((IDisposable)linkIterator).dispose();
					}
				}
			}
		}
		finally
		{
			if (TypeOperators.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		Iterator indexIterator = getHyperlinksBySlideIndex().iterator();
		try
		{
			while (indexIterator.hasNext())
			{
				KeyValuePair pair = (KeyValuePair)indexIterator.next();
				// Indices at or past the slide count are skipped and their links keep their
				// current target. With 5 slides, key 4 targets the fifth slide while key 5 is
				// ignored.
				if (((Integer)pair.getKey()).intValue() < presentation.getSlides().size())
				{
					ISlide slide = presentation.getSlides().get_Item((Integer)pair.getKey());
					Iterator linkIterator = ((List)pair.getValue()).iterator();
					try
					{
						while (linkIterator.hasNext())
						{
							((Hyperlink)(IHyperlink)linkIterator.next()).getActionSettings().setTargetSlide(slide);
						}
					}
					finally
					{
						if (TypeOperators.isInstanceOf(linkIterator, IDisposable.class))
						{
							((IDisposable)linkIterator).dispose();
						}
					}
				}
			}
		}
		finally
		{
			if (TypeOperators.isInstanceOf(indexIterator, IDisposable.class))
			{
				((IDisposable)indexIterator).dispose();
			}
		}

		// drop click hyperlinks of action type 8 whose target slide could not be resolved
		Iterator containerIterator = presentation.getHyperlinkQueries().getHyperlinkClicks().iterator();
		try
		{
			// Runs after both passes, so a link resolved by either pass survives. It covers every
			// click container the presentation's query returns, not only links recorded in this
			// registry.
			while (containerIterator.hasNext())
			{
				IHyperlinkContainer container = (IHyperlinkContainer)containerIterator.next();
				IHyperlink link = container.getHyperlinkClick();
				if (link.getActionType() == 8 && link.getTargetSlide() == null)
				{
					container.getHyperlinkManager().removeHyperlinkClick();
				}
			}
		}
		finally
		{
			if (TypeOperators.isInstanceOf(containerIterator, IDisposable.class))
			{
				((IDisposable)containerIterator).dispose();
			}
		}
	}
}
