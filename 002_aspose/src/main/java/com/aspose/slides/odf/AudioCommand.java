package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Holds an audio command: volume, mute, slide-count and show-when-stopped attributes, each with a
 * default, plus the cTn and tgtEl children.
 */
public class AudioCommand extends ElementBase2 {
	private float volume;
	private boolean mute;
	private long numSlides;
	private boolean showWhenStopped;

	private CommonTimeNode timeNode;
	private TimeTarget targetElement;

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipElement = false;

		// After an unrecognised child its subtree is skipped before reading on. The loop stops at
		// the end tag matching the start element's local name.
		while ((skipElement && !reader.skip()) || reader.read()) {
			skipElement = false;

			// 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.areEqual(reader.getLocalName(), startName)) {
					break;
				}
			// 1: element
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				// Only cTn and tgtEl (indices 0 and 1) are read as children. A repeat replaces the
				// earlier one, and others are skipped.
				switch (attributeNames.indexOf(reader.getLocalName())) {
					case 0:
						timeNode = new CommonTimeNode(reader);
						break;
					case 1:
						targetElement = new TimeTarget(reader);
						break;
					default:
						skipElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 2:
					// Volume takes either the percent form "80%" or thousandths "80000", and both
					// give 80.0. The value must be non-empty, since its last character is
					// inspected.
					volume = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.castToFloat(Double.valueOf(NumberParser.toDouble(StringHelper.
							substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14) : (NumberParser.toInt(reader.getValue()) / 1000f);
					break;
				case 3:
					mute = NumberParser.toBoolean(reader.getValue());
					break;
				case 4:
					numSlides = TypeConverter.toUInt32(NumberParser.parseLong(reader.getValue()), 11);
					break;
				case 5:
					showWhenStopped = NumberParser.toBoolean(reader.getValue());
					break;
			}
		}

		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of the {@link AudioCommand} class.
	 * 
	 * @param reader The XML reader.
	 **/
	public AudioCommand(XmlReader reader) {
		super(reader);
	}

	/**
	 * Initializes a new instance of the {@link AudioCommand} class.
	 **/
	public AudioCommand() {
		super();
	}

	@Override
	protected void reset() {
		// These literals must match the DEFAULT_ constants, because writeTo omits any attribute
		// equal to its default. A mismatch would drop or add attributes on a round trip.
		volume = 50f;
		mute = false;
		numSlides = 1;
		showWhenStopped = true;
	}

	@Override
	protected void initCallbacks() {

	}

	@Override
	protected void finish() {
		timeNode = new CommonTimeNode();
		targetElement = new TimeTarget();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		// Compares against the literal 50f rather than DEFAULT_VOLUME, so the two must stay equal.
		// The value is written in thousandths: 80.0 becomes vol="80000", while 50.0 is omitted.
		if (volume != 50f) {
			writer.writeAttributeString("vol", NumberParser.formatInt(TypeConverter.castToInt(MathHelper.round((volume * 1000f)),
					14)));
		}

		if (mute != DEFAULT_MUTE) {
			// Booleans are written as "1" or "0", and only when they differ from their default.
			writer.writeAttributeString("mute", (mute ? "1" : "0"));
		}

		// Both sides pass through the same conversion, so the test is made on converted values.
		// numSld is written only when it differs from 1.
		if (TypeConverter.toUInt32(Long.valueOf(numSlides), 10) != TypeConverter.toUInt32(Long.valueOf(DEFAULT_NUM_SLIDES), 10)) {
			writer.writeAttributeString("numSld", NumberParser.formatLong(numSlides));
		}

		if (showWhenStopped != DEFAULT_SHOW_WHEN_STOPPED) {
			writer.writeAttributeString("showWhenStopped", (showWhenStopped ? "1" : "0"));
		}

		// Children follow the attributes in the fixed order cTn, then tgtEl, with prefix "p". Both
		// are dereferenced without null checks, so each must hold an instance before writing.
		timeNode.writeElement("p", writer, "cTn");
		targetElement.writeElement("p", writer, "tgtEl");
		writer.writeEndElement();
	}

	public static final float DEFAULT_VOLUME = 50f;

	public float getVolume() {
		return volume;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public static final boolean DEFAULT_MUTE = false;

	public boolean isMute() {
		return mute;
	}

	public void setMute(boolean mute) {
		this.mute = mute;
	}

	public static final long DEFAULT_NUM_SLIDES = 1L;

	public long getNumSlides() {
		return numSlides;
	}

	public void setNumSlides(long numSlides) {
		this.numSlides = numSlides;
	}

	public static final boolean DEFAULT_SHOW_WHEN_STOPPED = true;

	public boolean isShowWhenStopped() {
		return showWhenStopped;
	}

	public void setShowWhenStopped(boolean showWhenStopped) {
		this.showWhenStopped = showWhenStopped;
	}

	public CommonTimeNode getTimeNode() {
		return timeNode;
	}

	public TimeTarget getTargetElement() {
		return targetElement;
	}

	/**
	 * The first two entries are child element names and the rest are attribute names. Each
	 * position is a switch case above, so the order must be kept.
	 */
	private static final NameLookup attributeNames = new NameLookup("cTn", "tgtEl", "vol", "mute", "numSld", "showWhenStopped");

	/**
	 * Provides an asynchronous execution scope that may handle a
	 * single {@link AudioCommand} instance.
	 **/
	public static abstract class AudioCommandHandler extends MulticastDelegate {
		/**
		 * Executes the asynchronous operation.
		 * 
		 * @param obj The instance to handle.
		 **/
		public abstract void handle(AudioCommand obj);

		/**
		 * Schedules the asynchronous operation.
		 * 
		 * @param obj    The instance to handle.
		 * @param cxt    The stream context.
		 * @param userCx User-defined data to associate with the
		 *               operation.
		 * 
		 * @return An object that represents the status of the asynchronous
		 *         operation.
		 **/
		public final AsyncResult schedule(final AudioCommand obj, StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					AudioCommandHandler.this.handle(obj);
				}
			});
		}

		/**
		 * Waits for completion of the asynchronous operation.
		 * 
		 * @param caller Result of {@link #schedule(AudioCommand, StreamContext, Object)}
		 *               invocation.
		 **/
		public final void finish(AsyncResult caller) {
			AsyncInvoker.endInvoke(this, caller);
		}
	}

	/**
	 * Provides an asynchronous execution scope that may operate on
	 * a single {@link AudioCommand} instance.
	 **/
	public static abstract class AudioCommandAction extends MulticastDelegate {
		/**
		 * Executes the asynchronous operation.
		 * 
		 * @param obj The instance to operate on.
		 **/
		public abstract void run(AudioCommand obj);

		/**
		 * Schedules the asynchronous operation.
		 * 
		 * @param obj    The instance to operate on.
		 * @param cxt    The stream context.
		 * @param userCx User-defined data to associate with the
		 *               operation.
		 * 
		 * @return An object that represents the status of the asynchronous
		 *         operation.
		 **/
		public final AsyncResult schedule(final AudioCommand obj, StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					AudioCommandAction.this.run(obj);
				}
			});
		}

		/**
		 * Waits for completion of the asynchronous operation.
		 * 
		 * @param caller Result of {@link #schedule(AudioCommand, StreamContext, Object)}
		 *               invocation.
		 **/
		public final void finish(AsyncResult caller) {
			AsyncInvoker.endInvoke(this, caller);
		}
	}

	/**
	 * Provides an asynchronous execution scope that may produce a
	 * single {@link AudioCommand} instance.
	 **/
	public static abstract class AudioCommandProducer extends MulticastDelegate {
		/**
		 * Instantiates a new instance of a {@link AudioCommand} class.
		 * 
		 * @return A new instance of a {@link AudioCommand} class.
		 **/
		public abstract AudioCommand produce();

		/**
		 * Schedules the asynchronous operation.
		 * 
		 * @param cxt    The stream context.
		 * @param userCx User-defined data to associate with the
		 *               operation.
		 * 
		 * @return An object that represents the status of the asynchronous
		 *         operation.
		 **/
		public final AsyncResult schedule(StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					AudioCommandProducer.this.pushResult(AudioCommandProducer.this.produce());
				}
			});
		}

		/**
		 * Retrieves the operation result.
		 * 
		 * @param caller Result of {@link #schedule(StreamContext, Object)}
		 *               invocation.
		 * 
		 * @return The produced instance of type {@link AudioCommand}.
		 **/
		public final AudioCommand awaitResult(AsyncResult caller) {
			// The wait happens first so that the value pushed by produce is in place before
			// peekResult reads it.
			AsyncInvoker.endInvoke(this, caller);
			return (AudioCommand) peekResult();
		}
	}
}
