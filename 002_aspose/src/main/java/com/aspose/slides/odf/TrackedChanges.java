package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

//* <summary>
//* Tracked Changes.
//* </summary>
public class TrackedChanges extends ElementBase2
{
	// * <summary>
	// * string table:track-changes.
	// * </summary>
	private boolean trackChanges;
	// * <summary>
	// * Changes.
	// * </summary>
	private List<StyleAttribute> changes;

	public static final boolean DEFAULT_TRACK_CHANGES = false;

	/**
	 * Indexes 0 to 3 are child element local names, matched in parseContent, writeElement and
	 * createChange. Index 4 is the only attribute and is matched in parseAttributes. Keep the four
	 * change names first and in this order.
	 */
	private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("cell-content-change",
	"insertion",
	"deletion",
	"movement",
	"table:track-changes");

	@Override
	protected void readElement(XmlReader reader)
	{
		// Kept for the end-tag test that stops the loop at this element's own closing tag.
		String localName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no children and no end tag to stop at.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean handled = false;
		// Go ahead until we're at end of this element
		while ((handled && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
			handled = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Matched on local name only, so any prefix before these four names is accepted.
				switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
				case 0: // "cell-content-change";
				{
					ChangedRegion _ChangedRegion = new ChangedRegion(reader);
					// Entries are added in document order. writeElement emits them in the same
					// order.
					changes.addItem(StyleAttribute.ofElement("cell-content-change", _ChangedRegion));
					break;
				}
				case 1: // "insertion";
				{
					TableChange _TableChange = new TableChange(reader);
					changes.addItem(StyleAttribute.ofElement("insertion", _TableChange));
					break;
				}
				case 2: // "deletion";
				{
					ChangeInfo2 _ChangeInfo = new ChangeInfo2(reader);
					changes.addItem(StyleAttribute.ofElement("deletion", _ChangeInfo));
					break;
				}
				case 3: // "movement";
				{
					TableMovement _TableMovement = new TableMovement(reader);
					changes.addItem(StyleAttribute.ofElement("movement", _TableMovement));
					break;
				}

				// Any other child is passed over, and the flag makes the next loop test call
				// skip() on it.
				default:
					// Element is not handled
					handled = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		for (; reader.moveToNextAttribute();) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue; // Don't consider xmlns as unknown attribute.
			}

			// A child change name seen as an attribute name matches no case here and is ignored.
			int i = CHILD_NAMES.indexOf(getAttributeName(reader));
			switch (i) {
			case 4: // "table:track-changes";
			{
				// Last case with no break. A case added below would fall through.
				trackChanges = XmlValueConverter.toBoolean(reader.getValue());
			}
			}
		}
		reader.moveToElement();
	}

	// * <summary>
	// * Initialize a new instance of the TrackedChanges class with the specified context.
	// * </summary>
	// * <param name="reader">XML reader.</param>
	public TrackedChanges(XmlReader reader)
	{
		super(reader);
	}

	// * <summary>
	// * Initialize a new instance of the TrackedChanges class.
	// * </summary>
	public TrackedChanges()
	{
		super();
	}

	/**
	 * changes is assigned only here. parseContent, createChange and addChange all append to it, so
	 * this must run before any of them.
	 */
	@Override
	protected void reset()
	{
		trackChanges = DEFAULT_TRACK_CHANGES;
		changes = new List<StyleAttribute>();
	}

	/**
	 * The factory adds to this element: each call goes through createChange, which appends the new
	 * entry to changes.
	 */
	@Override
	protected void initCallbacks()
	{
		changeFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String nodeName)
			{
				return createChange(nodeName);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter xmlWriter, String elementName)
	{
		xmlWriter.writeStartElement(prefix, elementName, null);
		if (trackChanges != DEFAULT_TRACK_CHANGES) {
			xmlWriter.writeAttributeString("table:track-changes", trackChanges ? "true" : "false");
		}
		// Each entry is written by its name with the "table" prefix. A name outside the four
		// change kinds writes nothing. An entry whose value is not the class for its name fails
		// with a ClassCastException here.
		for (StyleAttribute sit : changes) {
			switch (CHILD_NAMES.indexOf(sit.getName())) {
			case 0: // "cell-content-change";
			{
				ChangedRegion cr = (ChangedRegion)sit.readValue();
				cr.writeElement("table", xmlWriter, sit.getName());
				break;
			}
			case 1: // "insertion";
			{
				TableChange ti = (TableChange)sit.readValue();
				ti.writeElement("table", xmlWriter, sit.getName());
				break;
			}
			case 2: // "deletion";
			{
				ChangeInfo2 ci = (ChangeInfo2)sit.readValue();
				ci.writeElement("table", xmlWriter, sit.getName());
				break;
			}
			case 3: // "movement";
			{
				TableMovement cs = (TableMovement)sit.readValue();
				cs.writeElement("table", xmlWriter, sit.getName());
				break;
			}
			}
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Null until initialize runs.
	 */
	private StyleAttribute.StyleAttributeSource changeFactory;

	// * <summary>
	// * Get StyleAttributeSource factory for changes.
	// * </summary>
	// * <returns>Instance of StyleAttributeSource factory for changes.</returns>
	public StyleAttribute.StyleAttributeSource getChangeFactory()
	{
		return changeFactory;
	}

	/**
	 * Builds an empty change for a known child name, appends it to changes and returns it. For
	 * example, "insertion" adds an entry holding a new TableChange. Any other name, null included,
	 * throws a SystemException with the message "Wrong element: " followed by the name.
	 */
	private StyleAttribute createChange(String changeType)
	{
		StyleAttribute changeAttr;
		switch (CHILD_NAMES.indexOf(changeType)) {
		case 0: // "cell-content-change";
		{
			changeAttr = StyleAttribute.ofElement("cell-content-change", new ChangedRegion());
			break;
		}
		case 1: // "insertion";
		{
			changeAttr = StyleAttribute.ofElement("insertion", new TableChange());
			break;
		}
		case 2: // "deletion";
		{
			changeAttr = StyleAttribute.ofElement("deletion", new ChangeInfo2());
			break;
		}
		case 3: // "movement";
		{
			changeAttr = StyleAttribute.ofElement("movement", new TableMovement());
			break;
		}
		default:
			throw new SystemException(StringHelper.concat("Wrong element: ", changeType));
		}
		changes.addItem(changeAttr);
		return changeAttr;
	}

	/**
	 * Appended without checking its name or value. An entry whose name is not one of the four
	 * change kinds is kept but never written.
	 */
	public void addChange(StyleAttribute change)
	{
		changes.addItem(change);
	}

	// * <summary>
	// * Get string table:track-changes value.
	// * </summary>
	// * <return></return>
	public boolean isTrackChanges()
	{
		return trackChanges;
	}
	// * <summary>
	// * Set string table:track-changes value.
	// * <param></param>
	// * </summary>
	public void setTrackChanges(boolean value)
	{
		trackChanges = value;
	}
	// * <summary>
	// * Get changes.
	// * </summary>
	// * <return></return>
	public StyleAttribute[] getChanges()
	{
		// Entries are returned in insertion order. Each entry is the same object held in changes.
		return changes.toArray(new StyleAttribute[0]);
	}

	// <summary>
	// Instance of a detour for begin invoke calls.
	// </summary>
	public abstract static class TrackedChangesAction extends MulticastDelegate
	{

		// <summary>
		// The method called by begin invoke calls into TrackedChanges.
		// </summary>
		// <param name="instance">The instance which methods should be called.</param>
		public abstract void invoke(TrackedChanges instance);

		// <summary>
		// Calls the TrackedChangesAction.Invoke method asynchronously.
		// </summary>
		// <param name="instance">The instance.</param>
		// <param name="callback">The callback on the asynchronous operation finish.</param>
		// <param name="state">The user state object.</param>
		// <returns>An <see cref="AsyncResult"/> that
		// represents the asynchronous operation started.</returns>
		public final AsyncResult beginInvoke(TrackedChanges instance, final StreamContext callback, final Object state)
		{
			AsyncCall dg = new AsyncCall(this, callback, state)
			{
				// <inheritdoc />
				@Override
				public void invoke()
				{
					TrackedChangesAction.this.invoke(instance);
				}
			};

			return AsyncInvoker.beginInvoke(dg);
		}

		// <summary>
		// Blocks the calling thread until the asynchronous operation is complete.
		// </summary>
		// <param name="context">The <see cref="AsyncResult"/> which is associated with the asynchronous operation started.</param>
		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	// <summary>
	// Instance of a task for begin invoke calls.
	// </summary>
	public abstract static class TrackedChangesTask extends MulticastDelegate
	{

		// <summary>
		// The method called by begin invoke calls into TrackedChanges.
		// </summary>
		// <param name="instance">The instance which methods should be called.</param>
		public abstract void invoke(TrackedChanges instance);

		// <summary>
		// Calls the TrackedChangesTask.Invoke method asynchronously.
		// </summary>
		// <param name="instance">The instance.</param>
		// <param name="callback">The callback on the asynchronous operation finish.</param>
		// <param name="state">The user state object.</param>
		// <returns>An <see cref="AsyncResult"/> that
		// represents the asynchronous operation started.</returns>
		public final AsyncResult beginInvoke(TrackedChanges instance, final StreamContext callback, final Object state)
		{
			AsyncCall dg = new AsyncCall(this, callback, state)
			{
				// <inheritdoc />
				@Override
				public void invoke()
				{
					TrackedChangesTask.this.invoke(instance);
				}
			};

			return AsyncInvoker.beginInvoke(dg);
		}

		// <summary>
		// Blocks the calling thread until the asynchronous operation is complete.
		// </summary>
		// <param name="context">The <see cref="AsyncResult"/> which is associated with the asynchronous operation started.</param>
		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	// <summary>
	// Instance of a detour for begin invoke calls.
	// </summary>
	public abstract static class TrackedChangesResult extends MulticastDelegate
	{

		// <summary>
		// The method called by begin invoke calls into TrackedChanges.
		// </summary>
		public abstract TrackedChanges invoke();

		// <summary>
		// Calls the TrackedChangesResult.Invoke method asynchronously.
		// </summary>
		// <param name="callback">The callback on the asynchronous operation finish.</param>
		// <param name="state">The user state object.</param>
		// <returns>An <see cref="AsyncResult"/> that
		// represents the asynchronous operation started.</returns>
		public final AsyncResult beginInvoke(final StreamContext callback, final Object state)
		{
			AsyncCall dg = new AsyncCall(this, callback, state)
			{
				// <inheritdoc />
				@Override
				public void invoke()
				{
					TrackedChangesResult.this.pushResult(TrackedChangesResult.this.invoke());
				}
			};

			return AsyncInvoker.beginInvoke(dg);
		}

		// <summary>
		// Blocks the calling thread until the asynchronous operation is complete.
		// </summary>
		// <param name="context">The <see cref="AsyncResult"/> which is associated with the asynchronous operation started.</param>
		// <returns>The value which was produced by an executed operation.</returns>
		public final TrackedChanges endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
			return (TrackedChanges)peekResult();
		}
	}
}
