/*
 * Models a non-visual properties element with two boolean attributes, isPhoto and userDrawn, and
 * optional children: ph, one media element chosen from five names, custDataLst and extLst.
 * readElement parses the attributes, then dispatches each child element by local name to its
 * type's reader constructor. It skips unknown children until it reaches the end tag with this
 * element's local name. initCallbacks wraps the private create and set methods in callback objects
 * that the getters expose. The create methods allow one instance of each child and throw on a
 * second, while the setters replace freely. writeElement emits the attributes and then the
 * children in a fixed order, whatever order they were read in.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;

public class NvPr extends ElementBase2
{
	/**
	 * Starts false through reset; it is written, as "1", only when true.
	 */
	private boolean isPhoto;
	private boolean userDrawn;
	private PlaceholderProps placeholder;
	/**
	 * Holds one of five media children keyed by element name; the name picks the cast used in
	 * writeElement.
	 */
	private StyleAttribute media;
	private CustomDataList customData;
	private ExtensionList3 extensionList;
	/**
	 * These callback fields stay null until initCallbacks assigns them; each one forwards to a
	 * private create or set method of this instance.
	 */
	private PlaceholderProps.PlaceholderPropsCreator placeholderGetter;
	private PlaceholderProps.PlaceholderPropsVisitor placeholderSetter;
	private StyleAttribute.StyleAttributeSource mediaFactory;
	private CustomDataList.CustomDataListFactory customDataGetter;
	private CustomDataList.CustomDataListSetter customDataSetter;
	private ExtensionBase.ExtensionFactory extensionGetter;
	private ExtensionBase.ExtensionSetter extensionSetter;

	public static final boolean DEFAULT_FALSE_A = false;

	public static final boolean DEFAULT_FALSE_B = false;

	/**
	 * Indices 0–7 are child element names and 8–9 are attribute names; the case numbers in
	 * reading, writing and createMedia depend on this order.
	 */
	private static final StringSwitchMap elementNames;

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// All loop conditions are evaluated up front, so the reader always advances once per pass
		int unknownElement = 0;
		// Loop state is computed before the first test and again at the end of each pass. After an
		// unknown child, hasRead is false, and notEof alone keeps the loop going on the node that
		// skip() moved to.
		boolean notEof = !reader.isEof();
		boolean hasRead = reader.read();
		boolean isEndElement = reader.getNodeType() == XmlNodeType.EndElement;
		boolean sameName = StringHelper.areEqual(reader.getLocalName(), elementName);
		// For <p:nvPr><x/></p:nvPr>, the first read lands on x, which is skipped with the flag
		// set. The reader then sits on </p:nvPr>: hasRead is false but notEof is true, and
		// isEndElement and sameName are both true, so the loop exits without another read.
		while ((unknownElement != 0 && notEof || hasRead) && (!isEndElement || !sameName))
		{
			unknownElement = 0;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					// Each known child is built from the reader by its type's constructor. A later
					// child of the same kind replaces an earlier one, and any of the five media
					// names overwrites media.
					case 0
							:

						placeholder = new PlaceholderProps(reader);
						break;
					case 1
							:

						media = StyleAttribute.ofElement("audioCd", new AudioCdMedia(reader));
						break;
					case 2
							:

						media = StyleAttribute.ofElement("wavAudioFile", new EmbeddedReference(reader));
						break;
					case 3
							:

						media = StyleAttribute.ofElement("audioFile", new LinkedExtensions(reader));
						break;
					case 4
							:

						media = StyleAttribute.ofElement("videoFile", new LinkedExtension(reader));
						break;
					case 5
							:

						media = StyleAttribute.ofElement("quickTimeFile", new ExtensionLinkHolder(reader));
						break;
					case 6
							:

						customData = new CustomDataList(reader);
						break;
					case 7
							:

						extensionList = new ExtensionList3(reader);
						break;
					default
							:

						reader.skip();
						unknownElement = 1;
						break;
				}
			}

			notEof = !reader.isEof();
			// The short-circuit keeps read() from being called after a skip, because skip() has
			// already advanced the reader.
			hasRead = unknownElement == 0 && reader.read();
			isEndElement = reader.getNodeType() == XmlNodeType.EndElement;
			sameName = StringHelper.areEqual(reader.getLocalName(), elementName);
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// Only isPhoto and userDrawn, indices 8 and 9, are taken, converted by
			// XmlValueConverter.toBoolean. Other names are ignored, including ones that match
			// child element indices.
			switch (elementNames.indexOf(getAttributeName(reader)))
			{
				case 8
						:

					isPhoto = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 9
						:

					userDrawn = XmlValueConverter.toBoolean(reader.getValue());
					break;
			}
		}

		// Moves back from the attributes to the element node before the emptiness check and the
		// child loop.
		reader.moveToElement();
	}

	public NvPr(XmlReader reader)
	{
		super(reader);
	}

	public NvPr()
	{
	}

	@Override
	protected void reset()
	{
		// Both flags start false, which matches writeElement omitting false values.
		isPhoto = DEFAULT_FALSE_A;
		userDrawn = DEFAULT_FALSE_B;
	}

	@Override
	protected void initCallbacks()
	{
		placeholderGetter = new PlaceholderProps.PlaceholderPropsCreator()
		{
			@Override
			public PlaceholderProps create()
			{
				return createPlaceholder();
			}
		};
		placeholderSetter = new PlaceholderProps.PlaceholderPropsVisitor()
		{
			@Override
			public void visit(PlaceholderProps element)
			{
				setPlaceholder(element);
			}
		};
		mediaFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createMedia(name);
			}
		};
		customDataGetter = new CustomDataList.CustomDataListFactory()
		{
			@Override
			public CustomDataList create()
			{
				return createCustomData();
			}
		};
		customDataSetter = new CustomDataList.CustomDataListSetter()
		{
			@Override
			public void apply(CustomDataList element)
			{
				setCustomData(element);
			}
		};
		extensionGetter = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};
		extensionSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase element)
			{
				setExtensionList(element);
			}
		};
	}

	@Override
	protected void finish()
	{
	}


	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// False is never written, so isPhoto="0" on input is dropped on output.
		if (isPhoto)
		{
			writer.writeAttribute("isPhoto", isPhoto ? "1" : "0");
		}

		if (userDrawn)
		{
			writer.writeAttribute("userDrawn", userDrawn ? "1" : "0");
		}

		// Children are written as ph, media, custDataLst, then extLst; ph, custDataLst and extLst
		// use prefix p, while media uses prefix a.
		if (placeholder != null)
		{
			placeholder.writeElement("p", writer, "ph");
		}

		if (media != null)
		{
			// Only indices 1–5 match here, so a media attribute with any other name writes
			// nothing. audioCd is written through writeContent and the other four through
			// writeElement.
			switch (elementNames.indexOf(media.getName()))
			{
				case 1
						:

					((AudioCdMedia)media.readValue()).writeContent("a", writer, media.getName());
					break;
				case 2
						:

					((EmbeddedReference)media.readValue()).writeElement("a", writer, media.getName());
					break;
				case 3
						:

					((LinkedExtensions)media.readValue()).writeElement("a", writer, media.getName());
					break;
				case 4
						:

					((LinkedExtension)media.readValue()).writeElement("a", writer, media.getName());
					break;
				case 5
						:

					((ExtensionLinkHolder)media.readValue()).writeElement("a", writer, media.getName());
					break;
			}
		}

		if (customData != null)
		{
			customData.writeContent("p", writer, "custDataLst");
		}

		if (extensionList != null)
		{
			extensionList.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public PlaceholderProps.PlaceholderPropsCreator getPlaceholderGetter()
	{
		return placeholderGetter;
	}

	public PlaceholderProps.PlaceholderPropsVisitor getPlaceholderSetter()
	{
		return placeholderSetter;
	}

	/**
	 * Backs placeholderGetter and allows one ph: it throws SystemException when one already
	 * exists, whether read or created.
	 */
	private PlaceholderProps createPlaceholder()
	{
		if (placeholder != null)
		{
			throw new SystemException("Only one <ph> element can be added.");
		}

		placeholder = new PlaceholderProps();
		return placeholder;
	}

	/**
	 * Backs placeholderSetter; it replaces ph with no single-instance check.
	 */
	private void setPlaceholder(PlaceholderProps value)
	{
		placeholder = value;
	}

	public CustomDataList.CustomDataListFactory getCustomDataGetter()
	{
		return customDataGetter;
	}

	public CustomDataList.CustomDataListSetter getCustomDataSetter()
	{
		return customDataSetter;
	}

	/**
	 * Backs customDataGetter and throws when custDataLst is already present.
	 */
	private CustomDataList createCustomData()
	{
		if (customData != null)
		{
			throw new SystemException("Only one <custDataLst> element can be added.");
		}

		customData = new CustomDataList();
		return customData;
	}

	private void setCustomData(CustomDataList value)
	{
		customData = value;
	}

	public ExtensionBase.ExtensionFactory getExtensionGetter()
	{
		return extensionGetter;
	}

	public ExtensionBase.ExtensionSetter getExtensionSetter()
	{
		return extensionSetter;
	}

	/**
	 * Backs extensionGetter; it throws when extLst is already present, and otherwise stores and
	 * returns a new ExtensionList3.
	 */
	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}

		extensionList = new ExtensionList3();
		return extensionList;
	}

	/**
	 * The cast means that any ExtensionBase other than an ExtensionList3 raises
	 * ClassCastException.
	 */
	private void setExtensionList(ExtensionBase value)
	{
		extensionList = (ExtensionList3)value;
	}

	public StyleAttribute.StyleAttributeSource getMediaFactory()
	{
		return mediaFactory;
	}

	/**
	 * Backs mediaFactory: it maps a name to an empty media object, stores it and returns it. It
	 * throws if media is already set, and for any name outside indices 1–5, such as ph or extLst.
	 */
	private StyleAttribute createMedia(String name)
	{
		if (media != null)
		{
			throw new SystemException("Media already is initialized.");
		}

		switch (elementNames.indexOf(name))
		{
			case 1
					:

				media = StyleAttribute.ofElement("audioCd", new AudioCdMedia());
				break;
			case 2
					:

				media = StyleAttribute.ofElement("wavAudioFile", new EmbeddedReference());
				break;
			case 3
					:

				media = StyleAttribute.ofElement("audioFile", new LinkedExtensions());
				break;
			case 4
					:

				media = StyleAttribute.ofElement("videoFile", new LinkedExtension());
				break;
			case 5
					:

				media = StyleAttribute.ofElement("quickTimeFile", new ExtensionLinkHolder());
				break;
			default
					:

				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}

		return media;
	}

	public boolean getPhoto()
	{
		return isPhoto;
	}

	public void setPhoto(boolean value)
	{
		isPhoto = value;
	}

	public boolean getUserDrawn()
	{
		return userDrawn;
	}

	public void setUserDrawn(boolean value)
	{
		userDrawn = value;
	}

	public PlaceholderProps getPlaceholder()
	{
		return placeholder;
	}

	public StyleAttribute getMedia()
	{
		return media;
	}

	/**
	 * Unlike createMedia, this checks neither the name nor an existing value; writeElement outputs
	 * the media only if its name is at indices 1–5.
	 */
	public void setMedia(StyleAttribute value)
	{
		media = value;
	}

	public CustomDataList getCustomData()
	{
		return customData;
	}

	/**
	 * Returns the stored ExtensionList3, typed as ExtensionBase.
	 */
	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}

	static
	{
		elementNames = new StringSwitchMap("ph", "audioCd", "wavAudioFile", "audioFile", "videoFile", "quickTimeFile", "custDataLst", "extLst", "isPhoto", "userDrawn");
	}

	/**
	 * Base class for all asynchronous actions on elements.
	 */
	public static abstract class NvPrAsyncAction extends MulticastDelegate
	{
		public abstract void apply(NvPr e);

		/**
		 * Wraps apply(e) in an AsyncCall and starts it through AsyncInvoker with the given context
		 * and state.
		 */
		public final AsyncResult beginApply(final NvPr e, StreamContext sc, Object state)
		{
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, sc, state)
			{
				@Override
				public void invoke()
				{
					NvPrAsyncAction.this.apply(e);
				}
			}
			);
		}

		/**
		 * Hands the AsyncResult from beginApply to AsyncInvoker.endInvoke for this delegate.
		 */
		public final void endApply(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Base class for asynchronous actions on elements.
	 */
	public static abstract class NvPrAsyncHandler extends MulticastDelegate
	{
		public abstract void apply(NvPr e);

		/**
		 * Uses the same pattern as the action class: invoke runs apply(e), and endApply passes the
		 * result to endInvoke.
		 */
		public final AsyncResult beginApply(final NvPr e, StreamContext sc, Object state)
		{
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, sc, state)
			{
				@Override
				public void invoke()
				{
					NvPrAsyncHandler.this.apply(e);
				}
			}
			);
		}

		public final void endApply(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Base class for all asynchronous functions on elements which returns some result.
	 */
	public static abstract class NvPrAsyncFunction extends MulticastDelegate
	{
		public abstract NvPr compute();

		/**
		 * invoke stores compute's return value with pushResult for endCompute to read.
		 */
		public final AsyncResult beginCompute(StreamContext sc, Object state)
		{
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, sc, state)
			{
				@Override
				public void invoke()
				{
					NvPrAsyncFunction.this.pushResult(NvPrAsyncFunction.this.compute());
				}
			}
			);
		}

		/**
		 * Calls endInvoke before peekResult, then casts the stored value to NvPr.
		 */
		public final NvPr endCompute(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return (NvPr)peekResult();
		}
	}
}
