/*
 * Builds a link for one shape record read from a binary slide. The constructor finds the
 * ShapeProperties data record, either in the container or in its first child. It then attaches the
 * link to its parent group or slide, picks a numeric state that classifies the shape, and
 * registers the link with the slide when both owner and parent group are known. While loading it
 * also raises the shared deserialization counter above the shape id, resolves a predecessor shape,
 * files the link under its round-trip id, and may parse and checksum an embedded package blob. The
 * converting handler is either set directly while the state is chosen (for external objects) or
 * created from the state on the first getHandler call.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.odf.ShapeExtension;
import com.aspose.slides.internal.xmlescape.XmlContext;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.packaging2.PackageParts;
import com.aspose.slides.internal.encryption.RecordType1055;
import com.aspose.slides.internal.encryption.RecordType1057;
import com.aspose.slides.internal.encryption.Block;
import com.aspose.slides.internal.encryption.DocumentContainer;
import com.aspose.slides.internal.encryption.ElementTable;
import com.aspose.slides.internal.encryption.ExternalOleStorage;
import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.internal.encryption.PageContent;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PictureAtom;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordList;
import com.aspose.slides.internal.records.RecordTypeCode;
import com.aspose.slides.internal.encryption.ShapeAtom;
import com.aspose.slides.internal.encryption.ClientData;
import com.aspose.slides.internal.encryption.ShapeGroup;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.encryption.SlideAtom;
import com.aspose.slides.internal.encryption.TextAtom;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.System.EnumNames;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerFormatter;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.UnsignedFormatter;

import java.util.Iterator;

/**
 * Holds what was resolved for one shape record, and feeds it to the handler that converts the
 * shape.
 */
class ContextLink
{
	private boolean loaded;
	private RecordList container;
	private ShapeProperties dataRecord;
	private DeserializedSlide owner;
	/**
	 * Parent group node. It is null when the link was built straight from a DeserializedSlide, and
	 * then registerLoader does nothing.
	 */
	private GroupNode slide;
	/**
	 * Stays -1 until chosen. Value 1 marks a container whose data record is its first child.
	 * createHandler turns 0, 1, 4, 5, 6 and 7 into specific handlers and any other value into
	 * DrawingWriteContext. States 10 to 15 arrive with a handler already set.
	 */
	private int state = -1;
	/**
	 * Drawing id of the shape, compared as an unsigned 32-bit value. It is the shape id from the
	 * flags, or a freshly allocated id when that is 0 and the link gets registered.
	 */
	private long offset = 0;
	private long sequence = 0;
	/**
	 * Set directly by selectHandler for external objects; otherwise created lazily by getHandler
	 * from state.
	 */
	private DrawingWriteContext handler;
	private ContextLink predecessor = null;
	private PackageParts modernBlob;
	private ShapeExtension blobData;
	/**
	 * Result of the shape checksum check. altValid holds the text checksum result, which is only
	 * tried after this one passes.
	 */
	private boolean valid = false;
	private boolean altValid = false;
	/**
	 * Created on first use by either checksum check and then shared by both.
	 */
	private DataTables validator;

	ContextLink(RecordList container, Object que)
	{
		this.container = container;
		setLoaded(true);
		// bindSlide must run first, because loadContainer and selectHandler reach the
		// deserialization context through owner.
		bindSlide(que);
		loadContainer();
		selectHandler();
		// Runs last so it sees the offset that resolveParent took from the shape flags.
		registerLoader();
	}

	void loadContainer()
	{
		dataRecord = ValueConverter.castTo(container, ShapeProperties.class);
		// A container that is not itself a data record is handled as a group. State 1 steers
		// selectHandler to the group rules.
		if (dataRecord == null)
		{
			// the data record may sit in the first child of the container
			state = 1;
			dataRecord = ValueConverter.castTo(container.getChildren().get_Item(0), ShapeProperties.class);
		}

		if (getDataRecord() == null)
			throw new NullReferenceException("Shape container with data not found!");

		// resolveParent sets offset before loadModernBlob puts it into its report key.
		resolveParent();
		loadModernBlob();
		registerPredecessor();
	}

	final void setOffset(long value)
	{
		offset = value;
	}

	private void registerLoader()
	{
		if (getOwner() == null)
			return;
		if (getSlide() == null)
			return;

		// Only the low 32 bits count, so a shape id of 0, or no shape flags at all, gets a new id
		// from the context.
		if ((offset & 0xFFFFFFFFL) == 0)
		{
			setOffset(getOwner().getDeserializationContext().allocateId());
		}

		getOwner().registerSlide(this);
	}

	private void selectHandler()
	{
		// A group keeps state 1 unless its index table is enabled (state 4), or its table carries
		// a usable element table and every child is handled (state 7). Without an index table it
		// stays 1.
		if (state == 1)
		{
			if (getDataRecord().getIndexTable() == null)
				return;

			if (selectIndexedState())
				return;

			if (selectTableState())
				return;

			return;
		}

		ShapeTextProperties textProperties = getDataRecord().getTextProperties();
		int recordType = getDataRecord().getShapeFlags().getShapeType();
		// A background shape placed directly on a slide, with no parent group, gets state 0 and
		// skips every later check.
		if (slide == null && getDataRecord().getShapeFlags().isBackground())
		{
			state = 0;
			return;
		}

		// When the parent node is a TableGridCache, states 5 and 6 return at once. The flags and
		// external object checks are then skipped.
		boolean tableRulesExist = ValueConverter.castTo(getSlide(), TableGridCache.class) != null;
		switch (recordType)
		{
			case 0:
			{
				// Type 0 becomes 3 when text property 325 is present, else 2.
				if (textProperties != null && textProperties.getProperties().containsProperty(325))
				{
					state = 3;
				}
				else
				{
					state = 2;
				}
			}
			break;
			case 3:
			case 1:
			case 202:
			{
				if (tableRulesExist)
				{
					state = 5;
					return;
				}
				else
					state = 3;
			}
			break;
			case 20:
			{
				if (tableRulesExist)
				{
					state = 6;
					return;
				}
				else
					state = 8;
			}
			break;
			case 75:
			{
				if (textProperties != null)
				{
					Block propertyStream = ValueConverter.castTo(textProperties.getProperties().getProperty(261), Block.class);
					if (propertyStream != null)
					{
						state = 9;
						// This break leaves only the switch, so the flags and external object
						// checks below still run.
						break;
					}
				}

				state = 3;
			}
			break;
			default:
			{
				// Types 32 to 40 inclusive, for example 34, get state 8. Any other unlisted type,
				// such as 41, gets 3.
				if (recordType >= 32 && recordType <= 40)
				{
					state = 8;
				}
				else
				{
					state = 3;
				}
			}
			break;
		}

		// Any nonzero flags override the type-based state with 9.
		if (getDataRecord().getFlags() != 0)
		{
			state = 9;
		}

		DocumentContainer data = getOwner().getDeserializationContext().getDocumentRecord().getExObjectList();
		// The external object id is tried against an OLE storage atom, then a page, a shape, a
		// text and a picture. The first match sets the state and handler and returns. With no
		// match, the earlier state stays.
		if (getDataRecord().getClientData() != null && getDataRecord().getClientData().getExObjRef() != null && data != null)
		{
			long ident = getDataRecord().getClientData().getExObjRef().getObjectId();
			SlideAtom atom = data.findSlideById(ident);
			if (atom != null)
			{
				if (atom.getObjectInfo() != null)
				{
					long persistId = atom.getObjectInfo().getPersistId();
					ExternalOleStorage storage = ValueConverter.castTo(getOwner().getDeserializationContext().getRecordTable().findStorageById(persistId),
							ExternalOleStorage.class);
					if (storage != null)
					{
						RecordList list = (RecordList)atom;
						// Only the low 16 bits of the record type choose the object kind; any
						// other value throws.
						switch (list.getRecType() & 0xFFFF)
						{
							// 0xFCC falls through into the 0xFCE branch, so both end in state 14
							// with an OleObjectShape.
							case 0xFCC:
							{
							}
							case 0xFCE:
								state = 14;
								handler = new OleObjectShape(this);
								((OleObjectShape)handler).process(list, storage);
								break;
							case 0xFEE:
								state = 15;
								handler = new ControlShape(this);
								((ControlShape)handler).process(list, storage);
								break;
							default:
								throw new ArgumentOutOfRangeException("pptExContainer");
						}

						return;
					}
				}
			}

			// Also reached when the slide atom has no object info or its storage is not in the
			// record table.
			PageContent page = data.findPageById(ident);
			if (page != null)
			{
				state = 13;
				handler = new VideoLink(this);
				((VideoLink)handler).attach(page);
				return;
			}

			// A shape record found here that is neither a group nor an atom ends the search
			// without trying the text or picture lookups.
			final RecordList recordList = data.findShapeById(ident);
			if (recordList != null)
			{
				final ShapeGroup shapeGroup = ValueConverter.castTo(recordList, ShapeGroup.class);
				final ShapeAtom shapeAtom = ValueConverter.castTo(recordList, ShapeAtom.class);
				if (shapeGroup != null)
				{
					state = 10;
					handler = new VideoLink(this);
					((VideoLink)handler).attach(shapeGroup);
					return;
				}
				else if (shapeAtom != null)
				{
					state = 11;
					handler = new VideoLink(this);
					((VideoLink)handler).attach(shapeAtom);
					return;
				}
			}
			else
			{
				final TextAtom textAtom = ValueConverter.castTo(data.findTextById(ident), TextAtom.class);
				if (textAtom != null)
				{
					state = 11;
					handler = new VideoLink(this);
					((VideoLink)handler).attach(textAtom);
					return;
				}
				else
				{
					final PictureAtom picture = ValueConverter.castTo(data.findPictureById(ident), PictureAtom.class);
					if (picture != null)
					{
						state = 12;
						handler = new VideoLink(this);
						((VideoLink)handler).attach(picture);
						return;
					}
				}
			}
		}
	}

	private boolean selectIndexedState()
	{
		if (!getDataRecord().getIndexTable().isEnabled())
			return false;

		state = 4;
		return true;
	}

	/**
	 * Needs property 1280 to be present and property 1284 to be an ElementTable with at least one
	 * element, its count read as unsigned 16-bit. Every child past the first must also be handled.
	 */
	private boolean selectTableState()
	{
		if (!getDataRecord().getIndexTable().getTable().containsProperty(1280))
			return false;

		ElementTable elementTable = ValueConverter.castTo(getDataRecord().getIndexTable().getTable().getProperty(1284), ElementTable.class);
		if (elementTable != null && (elementTable.getElementCount() & 0xFFFF) >= 1)
		{
			if (hasUnsupportedChildren())
				return false;

			state = 7;
			return true;
		}

		return false;
	}

	/**
	 * True when the container is not a RecordList, or when any child after the first is not a
	 * ShapeProperties, has no shape flags, or has a type outside handledTypes.
	 */
	private boolean hasUnsupportedChildren()
	{
		RecordList group = ValueConverter.castTo(container, RecordList.class);
		if (group == null)
			return true;

		List<Integer> handledTypes = new List<Integer>();
		handledTypes.addItem(75);
		handledTypes.addItem(3);
		handledTypes.addItem(1);
		handledTypes.addItem(2);
		handledTypes.addItem(23);
		handledTypes.addItem(8);
		handledTypes.addItem(42);
		handledTypes.addItem(20);
		handledTypes.addItem(32);
		handledTypes.addItem(33);
		handledTypes.addItem(34);
		// the first child is skipped
		boolean finished = false;
		Iterator iterator = group.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				Record leaf = (Record)iterator.next();
				if (!finished)
				{
					finished = true;
					continue;
				}

				ShapeProperties dataRecord = ValueConverter.castTo(leaf, ShapeProperties.class);
				if (dataRecord == null)
				{
					return true;
				}
				else if (dataRecord.getShapeFlags() == null)
				{
					return true;
				}
				else if (!handledTypes.containsItem(dataRecord.getShapeFlags().getShapeType()))
				{
					return true;
				}
			}

			return false;
		}
		finally
		{
			// The iterator is disposed if it implements IDisposable, whether the loop returns
			// early or runs to the end.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * Only called from getHandler while no handler is set. States 1 and 7 both produce a
	 * GroupNode.
	 */
	private void createHandler()
	{
		switch (state)
		{
			case 0:
			{
				handler = new BackgroundContext(this);
			}
			break;
			case 1:
			{
				handler = new GroupNode(this);
			}
			break;
			case 4:
			{
				handler = new TableGridCache(this);
			}
			break;
			case 5:
			{
				handler = new CellRecord2(this);
			}
			break;
			case 6:
			{
				handler = new BorderRecord(this);
			}
			break;
			case 7:
			{
				handler = new GroupNode(this);
			}
			break;
			default:
			{
				handler = new DrawingWriteContext(this);
			}
			break;
		}
	}

	private void bindSlide(Object que)
	{
		// que may be a DeserializedSlide or a GroupNode. For a group, the owner comes from the group and
		// this link is appended to its children. If que is neither, the owner stays null.
		owner = ValueConverter.castTo(que, DeserializedSlide.class);
		slide = ValueConverter.castTo(que, GroupNode.class);
		if (slide != null)
		{
			owner = slide.getSlideData();
			slide.getChildNodes().addItem(this);
		}
	}

	private void resolveParent()
	{
		if (getDataRecord().getShapeFlags() != null)
		{
			offset = getDataRecord().getShapeFlags().getShapeId();
			// Keeps the context counter above every shape id seen. With counter 0x400 and shape id
			// 0x401, the counter becomes 0x402, while id 0x3FF leaves it alone. The sum is masked,
			// so id 0xFFFFFFFF wraps the counter to 0.
			if ((offset & 0xFFFFFFFFL) >= (getOwner().getDeserializationContext().getCounter() & 0xFFFFFFFFL))
			{
				getOwner().getDeserializationContext().setCounter((offset & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL);
			}
		}

		ShapeTextProperties textProperties = getDataRecord().getTextProperties();
		if (textProperties != null)
		{
			// Property 769 names another shape by id. It becomes the predecessor only when nonzero
			// and already in the context's shapesById map, so that shape must have been read
			// earlier.
			PatternRef patternRef = (PatternRef)textProperties.getProperties().getProperty(769);
			if (patternRef != null && ((patternRef.getValue() & 0xFFFFFFFFL) != 0) && getOwner().getDeserializationContext().getShapesById().containsKey(patternRef.getValue()))
				predecessor = (ContextLink)getOwner().getDeserializationContext().getShapesById().get_Item(patternRef.getValue());
		}
	}

	private void registerPredecessor()
	{
		ClientData binding = getDataRecord().getClientData();
		if (binding != null)
		{
			RecordType1055 key = binding.getRoundTripShapeId();
			RecordType1057 value = binding.getRoundTripChecksum();
			// Both the round-trip shape id and its checksum must be present, or nothing is filed.
			if (key != null && value != null)
			{
				// For slide type 2 or above, the id is looked up in the master child's map. A
				// shape there with an equal checksum marks this link not loaded, and nothing is
				// registered.
				if (getOwner().getSlideType() >= 2)
				{
					DeserializedSlide host = getOwner().getMasterChild();
					if (host.getSlidesByOffset().containsKey(key.getId()))
					{
						ShapeProperties layout = ValueConverter.castTo(host.getSlidesByOffset().get_Item(key.getId()).getDataRecord(),
								ShapeProperties.class);
						if (layout != null && value.matches(layout.getClientData().getRoundTripChecksum()))
							setLoaded(false);
					}
				}
				else if (getOwner().getSlidesByOffset().containsKey(key.getId()))
				{
					// For a duplicate id, the existing entry is replaced only when its shape is
					// flagged deleted, so the first live shape keeps the id.
					if (getOwner().getSlidesByOffset().get_Item(key.getId()).getDataRecord().getShapeFlags().isDeleted())
						getOwner().getSlidesByOffset().set_Item(key.getId(), this);
				}
				else
					getOwner().getSlidesByOffset().addItem(key.getId(), this);
			}
		}
	}

	private void loadModernBlob()
	{
		if (getOwner() == null)
		{
			return;
		}

		IndexTable indexTable = getDataRecord().getIndexTable();
		// The blob is read only when the owner's persist data is not valid and index table
		// property 937 holds a Block.
		boolean flag = !getOwner().isPersistValid() && (indexTable != null && ValueConverter.castTo(indexTable.getTable().getProperty(937), Block.class) != null);

		if (!flag)
		{
			return;
		}

		// Counted for every such shape, even when its block later proves too short to parse.
		getOwner().getDeserializationContext().pendingSlides++;
		// The key gives the slide id in 6 hex digits, the shape id in 4, then the shape type in
		// hex and by name. It is reported only if loading the package throws.
		String key = "[+] ";
		if (getOwner().getSlidePersistAtom() != null)
		{
			key = Strings.concat(key, Strings.concatAll("Slide: 0x", UnsignedFormatter.format(getOwner().getSlidePersistAtom().getSlideId(), "X6"), " | "));
		}

		key = Strings.concat(key, Strings.concatAll("ShapeID: 0x", UnsignedFormatter.format(getOffset(), "X4"), " | "));
		key = Strings.concat(key, Strings.concatAll("Type: 0x", IntegerFormatter.format(getDataRecord().getShapeFlags().getShapeType(), "X4"), " [",
				EnumNames.getName(RecordTypeCode.class, getDataRecord().getShapeFlags().getShapeType()), "]"));
		Block block = ValueConverter.castTo(indexTable.getTable().getProperty(937), Block.class);

		// A block of 0 or 1 bytes is skipped and leaves modernBlob null.
		if (block != null && block.getData().length > 1)
		{
			try
			{
				modernBlob = new PackageParts(new MemoryStream(block.getData()), new XmlContext()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(ContextLink.this.getOwner().getDeserializationContext().getInterruptionToken())
								+ "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
					}

					// Called by the package reader, so a requested interruption aborts parsing by
					// throwing.
					@Override
					public void execute()
					{
						ContextLink.this.getOwner().getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();
					}
				});

				// The document part read here supplies both the shape checksum and the text
				// checksum.
				blobData = new DownRevStgAccessor(modernBlob.getDocumentPart(), getOwner().getDeserializationContext().getState()).readDownRevStg();
				validateBlob(key);
			}
			catch (RuntimeException e)
			{
				// Failures are reported rather than rethrown. valid then stays false, so the text
				// retry below is skipped.
				getOwner().getDeserializationContext().reportName(key);
				getOwner().getDeserializationContext().reportName(Strings.concatAll("    Exception on loading of ModernBlob package: ", e.getMessage()));
			}

			// The text checksum is checked only after the shape checksum validated.
			if (valid)
			{
				validateBlobRetry();
			}
		}
	}

	private void validateBlobRetry()
	{
		if (getDataRecord() == null)
			return;

		ConversionContext context = getOwner().getDeserializationContext();
		if (hasBlobData())
		{
			// The text checksum string becomes the bytes that both variant checks use.
			byte[] data = ByteConverter.toBytes(blobData.getTextCheckSum());
			if (validator == null)
				validator = new DataTables(this);

			// first without, then with the option
			altValid = validator.validateVariant(data, false);
			if (!altValid)
				altValid |= validator.validateVariant(data, true);

			// On failure, one more pending shape is counted. A single problem goes on a "Problem
			// description" line; several go on separate lines, each indented by 25 spaces.
			if (!altValid)
			{
				context.pendingShapes++;
				if (validator.getProblems().size() > 0)
				{
					if (validator.getProblems().size() == 1)
					{
						context.reportName(Strings.concatAll("Problem description | ", validator.getProblems().get_Item(0)));
					}
					else
					{
						Iterator iterator = validator.getProblems().iterator();
						try
						{
							while (iterator.hasNext())
							{
								String desc = (String)iterator.next();
								context.reportName(Strings.concatAll(Strings.repeat(' ', 25), desc));
							}
						}
						finally
						{
							if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
							{
								((IDisposable)iterator).dispose();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Requires blobData from loadModernBlob and sets valid from the shape checksum.
	 */
	private void validateBlob(String key)
	{
		if (getDataRecord() == null)
		{
			return;
		}

		ConversionContext context = getOwner().getDeserializationContext();

		if (validator == null)
		{
			validator = new DataTables(this);
		}

		byte[] data = ByteConverter.toBytes(blobData.getShapeCheckSum());
		valid = validator.validate(data);

		// Failures are counted and reported the same way as in validateBlobRetry.
		if (!valid)
		{
			context.pendingShapes++;

			if (validator.getProblems().size() > 0)
			{
				if (validator.getProblems().size() == 1)
				{
					context.reportName(Strings.concatAll("Problem description | ", validator.getProblems().get_Item(0)));
				}
				else
				{
					Iterator iterator = validator.getProblems().iterator();
					try
					{
						while (iterator.hasNext())
						{
							String desc = (String)iterator.next();
							context.reportName(Strings.concatAll(Strings.repeat(' ', 25), desc));
						}
					}
					finally
					{
						if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
						{
							((IDisposable)iterator).dispose();
						}
					}
				}
			}
		}
	}

	final RecordList getContainer()
	{
		return container;
	}

	final ShapeProperties getDataRecord()
	{
		return dataRecord;
	}

	final DeserializedSlide getOwner()
	{
		return owner;
	}

	/**
	 * The first call builds the handler from the current state, so the state must already be
	 * final. A handler set by selectHandler is returned as it is.
	 */
	final DrawingWriteContext getHandler()
	{
		if (handler == null)
			createHandler();

		return handler;
	}

	/**
	 * The reading context of the whole presentation this shape belongs to (the one of its slide).
	 */
	final ConversionContext getParentContext()
	{
		return getOwner().getDeserializationContext();
	}

	final GroupNode getSlide()
	{
		return slide;
	}

	final ShapeCollection getShapeCollection()
	{
		// Requires a non-null slide. Links built from a bare DeserializedSlide have none.
		return getSlide().getShapeCollection2();
	}

	final int getState()
	{
		return state;
	}

	final long getOffset()
	{
		return offset;
	}

	final long getSequence()
	{
		return sequence;
	}

	final void setSequence(long value)
	{
		sequence = value;
	}

	/**
	 * Null unless resolveParent found the referenced shape already registered.
	 */
	final ContextLink getPredecessor()
	{
		return predecessor;
	}

	/**
	 * Null unless the blob block was long enough and parsed without error.
	 */
	final PackageParts getModernBlob()
	{
		return modernBlob;
	}

	final boolean isValid()
	{
		return valid;
	}

	/**
	 * True only when the text checksum passed in either variant, and that is tried only after the
	 * shape checksum passed.
	 */
	final boolean hasMetroBlob()
	{
		return altValid;
	}

	final boolean hasBlobData()
	{
		// An empty text checksum counts as absent, so validateBlobRetry does nothing.
		return blobData != null && !Strings.isNullOrEmpty(blobData.getTextCheckSum());
	}

	/**
	 * The drawing id the shape of this record had in the drawing markup stored with the record;
	 * 0 while the shape was not read from that markup.
	 */
	private long markupShapeId;

	final void setContainerInfo(long value)
	{
		markupShapeId = value;
	}

	/**
	 * The drawing id of the binary shape record, which the shape read for it takes over.
	 */
	final long getOwnerInfo()
	{
		return getOffset();
	}

	final boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Cleared by registerPredecessor when the master child holds a shape with the same round-trip
	 * id and checksum.
	 */
	final void setLoaded(boolean value)
	{
		loaded = value;
	}

	/**
	 * Whether the shape was left out when the slide was read (the link is not loaded).
	 */
	final boolean isSkipped()
	{
		return !loaded;
	}

	/**
	 * Whether the shape sits inside a group rather than directly on the slide: its parent group
	 * node is not the slide's root node.
	 */
	final boolean isGroupChild()
	{
		return slide != null && slide.getDocumentRoot() != null;
	}

	/**
	 * The shape id this shape had in the round-trip package stored with it, used by the timing
	 * XML of that package; 0 when the client data has no round-trip shape id.
	 */
	final long getExternalId()
	{
		ClientData binding = getDataRecord().getClientData();
		if (binding == null || binding.getRoundTripShapeId() == null)
			return 0;
		// This is the same id that registerPredecessor files the link under in the slide's map.
		return binding.getRoundTripShapeId().getId();
	}
}
