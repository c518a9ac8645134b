/*
 * Holds the slide-show settings of a presentation. The reading constructor loads defaults first
 * and then overrides them from the attributes present: booleans through NumberParser, the pause as
 * an ISO duration, and two coded enumerations. It also collects each show child as a CustomShow.
 * writeTo writes an attribute only when its value differs from the default set in initDefaults, so
 * default values add nothing to the output. After the attributes it writes every custom show in
 * list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PresentationSettings extends ElementReader {
	public PresentationSettings(final XmlReader reader)
	{
		// Defaults must come before reading, because the handlers overwrite only the fields whose
		// attributes are present. This call also creates customShows, which readChildren appends
		// to.
		initDefaults();
readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name))
				{
				case 0:
					startPage = value;
					return true;
				case 1:
					show = value;
					return true;
				case 2:
					fullScreen = NumberParser.toBoolean(value);
					return true;
				case 3:
					endless = NumberParser.toBoolean(value);
					return true;
				case 4:
					// The parsed duration is written into the existing pauseTime object instead of
					// replacing the field.
					parseIsoDuration(value).copyTo(pauseTime);
					return true;
				case 5:
					showLogo = NumberParser.toBoolean(value);
					return true;
				case 6:
					forceManual = NumberParser.toBoolean(value);
					return true;
				case 7:
					mouseVisible = NumberParser.toBoolean(value);
					return true;
				case 8:
					mouseAsPen = NumberParser.toBoolean(value);
					return true;
				case 9:
					startWithNavigator = NumberParser.toBoolean(value);
					return true;
				case 10:
					animations = AnimationsCodec.parse(value);
					return true;
				case 11:
					transitionOnClick = TransitionOnClickCodec.parse(value);
					return true;
				case 12:
					stayOnTop = NumberParser.toBoolean(value);
					return true;
				case 13:
					showEndOfPresentationSlide = NumberParser.toBoolean(value);
					return true;
				}
				return false;
			}
		});
readChildren(reader, new ChildHandler2() {
			// the outer reader is positioned on the current child element
			@Override
			public boolean handle(XmlReader child) {
				// Children are matched against the same NameIndex as attributes. Only index 14,
				// the local name "show", is handled, and each such child is appended in document
				// order.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 14:
				{
					CustomShow customShow = new CustomShow(reader);
					customShows.addItem(customShow);
				}
					return true;
				}
				return false;
			}
		});
	}

	public PresentationSettings()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		fullScreen = true;
		endless = false;
		// pauseTime starts equal to noPause, which is a zero duration, so writeTo omits
		// presentation:pause unless a non-zero pause was read.
		noPause.copyTo(pauseTime);
		showLogo = false;
		forceManual = false;
		mouseVisible = true;
		mouseAsPen = false;
		startWithNavigator = false;
		// These fields start at the codec values for "enabled", the same values writeTo compares
		// them against.
		animations = animationsEnabled;
		transitionOnClick = transitionOnClickEnabled;
		stayOnTop = false;
		showEndOfPresentationSlide = true;
		customShows = new List<CustomShow>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (startPage != null)
			writer.writeUriAttribute("presentation:start-page", startPage);
		if (show != null)
			writer.writeUriAttribute("presentation:show", show);
		// Each boolean is written only when it differs from its default. For example, fullScreen
		// defaults to true, so reading full-screen="false" makes this branch write "false", while
		// true writes nothing. Inside each branch the ternary can therefore only yield the
		// non-default literal.
		if (!fullScreen)
			writer.writeUriAttribute("presentation:full-screen", fullScreen ? "true" : "false");
		if (endless)
			writer.writeUriAttribute("presentation:endless", endless ? "true" : "false");
		// The pause is compared with noPause by value, and a copy is passed for formatting, so
		// formatIsoDuration gets its own object rather than pauseTime.
		if (Duration.notEquals(pauseTime, noPause))
			writer.writeUriAttribute("presentation:pause", formatIsoDuration(pauseTime.copy()));
		if (showLogo)
			writer.writeUriAttribute("presentation:show-logo", showLogo ? "true" : "false");
		if (forceManual)
			writer.writeUriAttribute("presentation:force-manual", forceManual ? "true" : "false");
		if (!mouseVisible)
			writer.writeUriAttribute("presentation:mouse-visible", mouseVisible ? "true" : "false");
		if (mouseAsPen)
			writer.writeUriAttribute("presentation:mouse-as-pen", mouseAsPen ? "true" : "false");
		if (startWithNavigator)
			writer.writeUriAttribute("presentation:start-with-navigator", startWithNavigator ? "true" : "false");
		// A non-default code is turned back into text by the same codec that parsed it on reading.
		if (animations != animationsEnabled)
			writer.writeUriAttribute("presentation:animations", AnimationsCodec.format(animations));
		if (transitionOnClick != transitionOnClickEnabled)
			writer.writeUriAttribute("presentation:transition-on-click", TransitionOnClickCodec.format(transitionOnClick));
		if (stayOnTop)
			writer.writeUriAttribute("presentation:stay-on-top", stayOnTop ? "true" : "false");
		if (!showEndOfPresentationSlide)
			writer.writeUriAttribute("presentation:show-end-of-presentation-slide", showEndOfPresentationSlide ? "true" : "false");
		// Custom shows are written as presentation:show children after all attributes. The finally
		// block disposes the iterator when it implements IDisposable.
		Iterator<CustomShow> iterator = customShows.iterator();
		try
		{
			while (iterator.hasNext())
				iterator.next().writeTo("presentation", writer, "show");
		}
		finally
		{
			if (Operators.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.endElement();
	}

	private String startPage;
	private String show;
	private boolean fullScreen;
	private boolean endless;
	private Duration pauseTime = new Duration();
	private boolean showLogo;
	private boolean forceManual;
	private boolean mouseVisible;
	private boolean mouseAsPen;
	private boolean startWithNavigator;
	private int animations;
	private int transitionOnClick;
	private boolean stayOnTop;
	private boolean showEndOfPresentationSlide;
	private List<CustomShow> customShows;

	/**
	 * These shared defaults are used both by initDefaults and by the comparisons in writeTo.
	 * Changing one changes what a new instance holds and what writeTo leaves out.
	 */
	public static final Duration noPause = Duration.ZERO.copy();
	public static final int animationsEnabled = AnimationsCodec.parse("enabled");
	public static final int transitionOnClickEnabled = TransitionOnClickCodec.parse("enabled");
	/**
	 * Indices 0 to 13 are attribute names matched by position in the attribute switch, and index
	 * 14 is the child local name "show".
	 */
	private static final NameIndex attributeNames = new NameIndex("presentation:start-page", "presentation:show", "presentation:full-screen", "presentation:endless", "presentation:pause", "presentation:show-logo", "presentation:force-manual", "presentation:mouse-visible", "presentation:mouse-as-pen", "presentation:start-with-navigator", "presentation:animations", "presentation:transition-on-click", "presentation:stay-on-top", "presentation:show-end-of-presentation-slide", "show");

}
