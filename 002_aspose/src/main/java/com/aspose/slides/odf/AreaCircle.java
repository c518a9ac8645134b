/*
 * Holds one circle (centre svg:cx and svg:cy, radius svg:r, kept as raw strings) that carries a
 * link: the xlink and office link attributes, draw:nohref, and optional svg:title, svg:desc and
 * office:event-listeners children. readElement fills the fields from an XmlReader positioned on
 * the start tag, and writeElement emits them again under the prefix and name the caller passes.
 * reset sets the three coded attributes to the values treated as absent, and initCallbacks builds
 * the factory and setter that create, replace or remove the event listeners. One table of names
 * serves both the child and the attribute lookups.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringTable;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.BooleanAttributeConverter;

public class AreaCircle extends ElementBase2 {
	// xlink:href
	private String href;
	// xlink:type
	private int type;
	// office:target-frame-name
	private String targetFrameName;
	// xlink:show
	private int show;
	// office:name
	private String name;
	// draw:nohref
	private int noHref;
	// svg:cx
	private String cx;
	// svg:cy
	private String cy;
	// svg:r
	private String r;
	// svg:title
	private String title;
	// svg:desc
	private String desc;
	private EventListeners eventListeners;

	/**
	 * The code of "simple", the xlink:type a new element starts with; writeElement leaves
	 * xlink:type out while type still equals it, so a "simple" read from a document is not written
	 * back.
	 */
	public static final int SIMPLE_TYPE = LinkTypeConverter.parse("simple");

	/**
	 * 0 is the show value when xlink:show is absent; only a different value is written.
	 */
	public static final int DEFAULT_INT = 0;

	/**
	 * 0 is the noHref value when draw:nohref is absent; only a different value is written.
	 */
	public static final int DEFAULT_FLAG = 0;

	@Override
	protected void readElement(XmlReader reader) {
		// Kept so that the end tag closing this element can be told apart from the end tags of its
		// children.
		String localName = reader.getLocalName();

		// read the attributes
		readAttributes(reader);

		// An empty tag has no children, and reading on would consume nodes that belong to the
		// parent.
		if (reader.isEmptyElement()) {
			return;
		}

		// read character data and elements inside; node type 15 marks the end of an element
		boolean skip = false;

		// A skip already leaves the reader on the next node, so after one the loop only checks for
		// end of file instead of reading again, which would pass over that node.
		while ((skip && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName)))
		{
			skip = false;

			// node type 1 is an element start
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Child lookup uses local names, which contain no colon, so only entries 0 to 2 of
				// the table can match; every other child is skipped whole.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
					default:
						reader.skip();
						skip = true;
						break;

					case 0: { // title
						// The text is taken with readString, and further pieces are appended until
						// the reader stands on an end tag, so text split across several nodes ends
						// up in one string.
						title = reader.readString();

						if (!reader.isEmptyElement()) {
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								title = StringHelper.concat(title, reader.readString());
							}
						}

						break;
					}
					case 1: { // desc
						// Gathered the same way as the title text.
						desc = reader.readString();

						if (!reader.isEmptyElement()) {
								while (reader.getNodeType() != XmlNodeType.EndElement) {
									reader.read();
									desc = StringHelper.concat(desc, reader.readString());
								}
							}

						break;
					}
					case 2: { // event-listeners
						// A second event-listeners child replaces the first.
						eventListeners = new EventListeners(reader);
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Attributes are matched by prefixed name against entries 3 to 11; unknown names, and
			// names of entries 0 to 2, are ignored, so their fields keep the values set by reset.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 3:
					this.href = reader.getValue();
					break;

				case 4:
					this.type = LinkTypeConverter.parse(reader.getValue());
					break;

				case 5:
					this.targetFrameName = reader.getValue();
					break;

				case 6:
					this.show = ShowCodec.parse(reader.getValue());
					break;

				case 7:
					this.name = reader.getValue();
					break;

				case 8:
					this.noHref = BooleanAttributeConverter.parse(reader.getValue());
					break;

				case 9:
					this.cx = reader.getValue();
					break;

				case 10:
					this.cy = reader.getValue();
					break;

				case 11:
					this.r = reader.getValue();
					break;
			}
		}
		// Returns the reader from the last attribute to the element itself, where isEmptyElement
		// and the child loop expect it to be.
		reader.moveToElement();
	}

	public AreaCircle(XmlReader reader) {
		super(reader);
	}

	public AreaCircle() {

	}

	@Override
	protected void reset() {
		// String fields start as null and are then left out on write; these three coded fields
		// start at the values writeElement treats as absent.
		this.type = SIMPLE_TYPE;
		this.show = DEFAULT_INT;
		this.noHref = DEFAULT_FLAG;
	}

	@Override
	protected void initCallbacks() {
		// Both delegates call back into this instance, so they read and change its eventListeners
		// field.
		this.provider = new EventListeners.EventListenersFactory() {
			@Override
			public EventListeners invoke() {
				return createListeners();
			}
		};

		this.action = new EventListeners.EventListenersSetter() {
			@Override
			public void invoke(EventListeners value) {
				setListeners(value);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if (this.href != null) {
			writer.writeAttributeString("xlink:href", this.href);
		}

		if (this.type != SIMPLE_TYPE) {
			writer.writeAttributeString("xlink:type", LinkTypeConverter.format(type));
		}

		if (this.targetFrameName != null) {
			writer.writeAttributeString("office:target-frame-name", this.targetFrameName);
		}

		if (this.show != DEFAULT_INT) {
			writer.writeAttributeString("xlink:show", ShowCodec.format(show));
		}

		if (this.name != null) {
			writer.writeAttributeString("office:name", this.name);
		}

		if (this.noHref != DEFAULT_FLAG) {
			writer.writeAttributeString("draw:nohref", BooleanAttributeConverter.format(noHref));
		}
		// The geometry is written every time, with no null check, unlike the optional attributes
		// above.
		writer.writeAttributeString("svg:cx", this.cx);
		writer.writeAttributeString("svg:cy", this.cy);
		writer.writeAttributeString("svg:r", this.r);

		// Title and desc are written as svg child elements only when set.
		if (this.title != null) {
			(this).writeTextElement("svg", writer, "title", this.title, false);
		}

		if (this.desc != null) {
			(this).writeTextElement("svg", writer, "desc", this.desc, false);
		}

		if (this.eventListeners != null) {
			(this.eventListeners).writeElement("office", writer, "event-listeners");
		}

		writer.writeEndElement();
	}

	public java.lang.String getHref()
	{
		return href;
	}
	public void setHref(java.lang.String value)
	{
		this.href=value;
	}
	public int getType()
	{
		return type;
	}
	public void setType(int value)
	{
		this.type=value;
	}
	public java.lang.String getTargetFrameName()
	{
		return targetFrameName;
	}
	public void setTargetFrameName(java.lang.String value)
	{
		this.targetFrameName=value;
	}
	public int getShow()
	{
		return show;
	}
	public void setShow(int value)
	{
		this.show=value;
	}
	public java.lang.String getName()
	{
		return name;
	}
	public void setName(java.lang.String value)
	{
		this.name=value;
	}
	public int getNoHref()
	{
		return noHref;
	}
	public void setNoHref(int value)
	{
		this.noHref=value;
	}
	public java.lang.String getCx()
	{
		return cx;
	}
	public void setCx(java.lang.String value)
	{
		this.cx=value;
	}
	public java.lang.String getCy()
	{
		return cy;
	}
	public void setCy(java.lang.String value)
	{
		this.cy=value;
	}
	public java.lang.String getR()
	{
		return r;
	}
	public void setR(java.lang.String value)
	{
		this.r=value;
	}
	public java.lang.String getTitle()
	{
		return title;
	}
	public void setTitle(java.lang.String value)
	{
		this.title=value;
	}
	public java.lang.String getDesc()
	{
		return desc;
	}
	public void setDesc(java.lang.String value)
	{
		this.desc=value;
	}
	public com.aspose.slides.odf.EventListeners getEventListeners()
	{
		return eventListeners;
	}

	private EventListeners.EventListenersFactory provider;

	public EventListeners.EventListenersFactory getProvider() {
		return this.provider;
	}

	private EventListeners.EventListenersSetter action;

	public EventListeners.EventListenersSetter getAction() {
		return this.action;
	}

	/**
	 * A second create throws rather than replacing; the setter replaces the child, or removes it
	 * when given null.
	 */
	private EventListeners createListeners() {
		if (this.eventListeners != null) {
			throw new SystemException("Only one <event_listeners> element can be added.");
		}

		this.eventListeners = new EventListeners();
		return this.eventListeners;
	}

	private void setListeners(EventListeners value) {
		this.eventListeners = value;
	}

	/**
	 * Order matters: the case labels in readElement and readAttributes are indexes into this
	 * table, 0 to 2 for children and 3 to 11 for attributes.
	 */
	private static final StringTable ATTRIBUTE_NAMES = new StringTable("title",

		"desc",

		"event-listeners",

		"xlink:href",

		"xlink:type",

		"office:target-frame-name",

		"xlink:show",

		"office:name",

		"draw:nohref",

		"svg:cx",

		"svg:cy",

		"svg:r");

	public static abstract class ElementFactory extends MulticastDelegate {
		public abstract AreaCircle create();

		/**
		 * Runs create through AsyncInvoker and stores its result with pushResult for endCreate to
		 * pick up.
		 */
		public final AsyncResult beginCreate(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ElementFactory.this.pushResult(ElementFactory.this.create());
				}
			});
		}

		/**
		 * Returns the result stored by pushResult, read with peekResult after
		 * AsyncInvoker.endInvoke has finished the call.
		 */
		public final AreaCircle endCreate(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (AreaCircle) peekResult();
		}
	}

	public static abstract class ElementAction extends MulticastDelegate {
		public abstract void invoke(AreaCircle element);

		/**
		 * Same pattern as beginCreate but with no result: the element is handed to invoke.
		 */
		public final AsyncResult beginInvoke(AreaCircle element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ElementAction.this.invoke(element);
				}
			});
		}

		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same shape as ElementAction: an element is handed to invoke, directly or through beginInvoke
	 * and endInvoke.
	 */
	public static abstract class ElementCallback extends MulticastDelegate {
		public abstract void invoke(AreaCircle element);

		public final AsyncResult beginInvoke(AreaCircle element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ElementCallback.this.invoke(element);
				}
			});
		}

		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
