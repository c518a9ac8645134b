/*
 * Reads slide text from the "PowerPoint Document" stream of a .ppt structured storage. The
 * constructor gets the first user-edit offset, walks the chain of edits to build a map from
 * persist id to stream offset, seeks to the document record named by the first edit and scans its
 * child records, keeping up to three text containers by instance and the current-user atom.
 * extractText then turns the main container's sequences into SlideTextSet objects, pairing them
 * with matches from the secondary and tertiary containers. Runtime failures while reading, other
 * than PptException, are rethrown as PptReadException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.openxml.NativeLicenseBridge;
import com.aspose.slides.internal.common.User;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.encryption.DocumentAtom;
import com.aspose.slides.internal.encryption.ArgumentInfo;
import com.aspose.slides.internal.encryption.PersistDirectory;
import com.aspose.slides.internal.encryption.PersistEntry;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordHeader;
import com.aspose.slides.internal.encryption.UserEditAtom;
import com.aspose.slides.internal.buffer.ByteBuffer;
import com.aspose.slides.internal.buffer.StructuredStorage;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.HashSet;
import java.util.Iterator;

/**
 * A utility class to extract slide text from PowerPoint
 * 97-2003 presentations (.ppt).
 * 
 */
class PptTextExtractor
{
	private StructuredStorage document;
	private ArgumentInfo reader;
	private MemoryStream documentStream;
	private BinaryReader documentReader;

	/**
	 * First edit read in the chain; its persist id locates the document record.
	 */
	private UserEditAtom firstEdit = null;

	/**
	 * Slots 0, 1 and 2 hold the main, secondary and tertiary containers, filled by record
	 * instance.
	 */
	private EffectSequenceIndex[] textContainers = new EffectSequenceIndex[3];
	private DocumentAtom currentUser;
	/**
	 * Persist id to stream offset; the first offset seen for an id is kept.
	 */
	private SortedList<Long, Long> persistIdToOffset = new SortedList<Long, Long>();
	private int type;
	private int codePage = 1252;
	private Object source;
	private final int[] atomSizes = { 10, 2, 30, 30, 30, 30, 30, 30, 30, 30, 64, 64, 64, 64, 3, 3, 3, 71, 30, 3, };

	private final int[] containerAtomSizes = { 10, 2, 30, 30, 3, 3, 3, 3, 3, 3, 3, 11, 4108, 4126, 30, 30, 11, 3, 10,
			11, 0, 0, 11, 3, 65, 10, 30, 30, 30, 30, };

	/**
	 * Creates a new instance of the <see langword="PptTextExtractor"/> class.
	 * 
	 * @param document The storage containing the presentation data.
	 * @param source The presentation source.
	 */
	public PptTextExtractor(StructuredStorage document, Object source)
	{
		this.document = document;
		this.source = source;
		this.reader = ArgumentInfo.read(this.document);

		try
		{
			readDocument();
		}
		catch (PptException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw new PptReadException("Couldn't read \"PowerPoint Document\" record.", e);
		}
	}

	/**
	 * Type 1 builds display text with levels normalised; any other type returns raw text with
	 * matched secondary and tertiary texts. No main container yields an empty array.
	 */
	public final ISlideText[] extractText(int type)
	{
		this.type = type;

		EffectSequenceIndex mainText = getMainText();
		if (mainText == null)
		{
			return new ISlideText[0];
		}

		int count = mainText.getSequenceCount();
		// When isPlainText reports true, at most two entries are returned.
		if (isPlainText() && count > 2)
		{
			// We cannot get more than 2 text items from plain-text presentation
			count = 2;
		}

		ISlideText[] slideText = new ISlideText[count];
		if (type != 1)
		{
			for (int i = 0; i < count; i++)
			{
				TextFrameRecord ta = mainText.getSequenceAt(i);
				String main = null;
				String secondaryText = null;
				String tertiaryText = null;

				main = ta.getRawText();

				// get second text
				if (textContainers[1] != null)
				{
					// Secondary texts are keyed by the main item's offset, tertiary ones by its
					// length.
					TextFrameRecord ta2 = getSecondaryText().getSequenceByKey(ta.getOffset());
					if (ta2 != null)
					{
						secondaryText = ta2.getRawText();
					}
				}
				// get third text
				if (textContainers[2] != null)
				{
					TextFrameRecord ta3 = getTertiaryText().getSequenceByKey(ta.getLength());
					if (ta3 != null)
					{
						tertiaryText = ta3.getRawText();
					}
				}

				slideText[i] = new SlideTextSet(main, secondaryText, null, tertiaryText);
			}
		}
		else
		{
			// First pass sets each item to level 90, closes it and records the smallest positive
			// level; with levels 3, 5 and 0 the minimum is 3, and with none positive it stays 90.
			int min = 90;
			for (int i = 0; i < count; i++)
			{
				TextFrameRecord ta = mainText.getSequenceAt(i);
				ta.updateLevel(90);
				ta.close(true);

				if (ta.getLevel() > 0)
				{
					if (min > ta.getLevel())
					{
						min = ta.getLevel();
					}
				}
			}

			// Second pass rebases every item, and its sibling if any, on that minimum; the
			// sibling's text becomes the fourth value.
			for (int i = 0; i < count; i++)
			{
				TextFrameRecord ta = mainText.getSequenceAt(i);
				TextFrameRecord relatedTA = ta.getSibling();
				ta.updateLevel(min);
				if (relatedTA == null)
				{
					slideText[i] = new SlideTextSet(ta.getDisplayText(), null, null, null);
				}
				else
				{
					relatedTA.updateLevel(min);
					slideText[i] = new SlideTextSet(ta.getDisplayText(), null, null, relatedTA.getDisplayText());
				}
			}
		}
		return slideText;
	}

	/**
	 * Reads the persist directory.
	 */
	private void readPersistDirectory()
	{
		// Move to the "PowerPoint Document" record
		documentStream = new MemoryStream(
				((ByteBuffer) this.document.getRoot().findChild("PowerPoint Document")).getBuffer());
		documentReader = new BinaryReader(documentStream);

		// Begin at the first UserEditAtom record
		long offset = reader.getOffset();
		// Offsets already seen end the walk, so an edit chain that loops back stops instead of
		// repeating.
		HashSet<Long> visitedOffsets = new HashSet<Long>();

		// Iterate over the edit records
		do
		{
			// The mask reads the offset as an unsigned 32-bit value, so -1 becomes 4294967295
			// instead of a negative position.
			if (!visitedOffsets.add(offset & 0xffffffffL))
			{
				break;
			}
			UserEditAtom edit = new UserEditAtom();
			seekAndRead(edit, offset & 0xffffffffL);

			// Save the first one for later reference
			if (firstEdit == null)
			{
				firstEdit = edit;
			}

			PersistDirectory persistDir = new PersistDirectory();
			seekAndRead(persistDir, edit.getPersistDirectoryOffset());

			// Iterate through the persist references and add them to
			// the collection. If an offset for a persist ID exists,
			// ignore it.
			Iterator iterator = persistDir.getEntries().iterator();
			try
			{
				while (iterator.hasNext())
				{
					PersistEntry entry = (PersistEntry) iterator.next();
					// Entries from edits read earlier in the chain are not overwritten by later
					// ones.
					if (persistIdToOffset.containsKey(entry.getPersistId()) == false)
					{
						persistIdToOffset.addItem(entry.getPersistId(), entry.getOffset());
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
			// The walk follows each edit's link to the previous one and ends when that offset is
			// zero.
			offset = edit.getLastUserEditOffset();
		} while ((offset & 0xffffffffL) > 0L);

		// Get a reference to the document persist reference
		long rootOffset = persistIdToOffset.get_Item(firstEdit.getPersistId()) & 0xffffffffL;

		// Move to the document record
		documentStream.setPosition(rootOffset);

		readRecords();
	}

	/**
	 * Reads the document entry stream.
	 */
	private void readDocument()
	{
		readPersistDirectory();
	}

	private void readRecords()
	{
		// Create the root record
		RecordHeader record = new RecordHeader(documentReader);
		// The root header is read first, then its children are read one by one until readNext
		// returns null.
		RecordReader reader = new RecordReader(record, documentReader);
		try
		{
			// Read the child records
			record = reader.readNext();
			while (record != null)
			{
				switch (record.getType())
				{
					case 4080:
						// We check to see what kind of container list this
						// is
						if (record.getInstance() >= 0 && record.getInstance() < textContainers.length)
						{
							textContainers[record.getInstance()] = new EffectSequenceIndex(record, this);
						}
						break;
					case 1001:
						readCurrentUser(record);
						break;
				}
				record = reader.readNext();
			}
		}
		finally
		{
			if (reader != null)
			{
				reader.dispose();
			}
		}
	}

	private void readCurrentUser(RecordHeader header)
	{
		currentUser = new DocumentAtom();
		currentUser.readBody(documentReader, header);
	}

	/**
	 * Positions the shared stream before reading, since every record reads from the current
	 * position of documentReader.
	 */
	private void seekAndRead(Record container, long offset)
	{
		documentStream.setPosition(offset);
		readRecord(container);
	}

	private void readRecord(Record container)
	{
		container.read(documentReader);
	}

	final BinaryReader getDocumentReader()
	{
		return this.documentReader;
	}

	final SortedList<Long, Long> getPersistDirectory()
	{
		return this.persistIdToOffset;
	}

	/**
	 * Returns true only when none of the license sources applies and the custom-data read did not
	 * return 1. A license counts when an installed User license is present and the product is not
	 * unlicensed, when the custom-data read returns 2, or when the process state verifies with
	 * status 1; a failed verification counts as 0.
	 */
	final boolean isPlainText()
	{
		String message = null;
		int result[] = { 0 };
		String text[][] = { null };

		byte data[] = null;
		byte bData[][] = { data };
		result[0] = Presentation.readCustomData((PresentationSource) source, bData);

		data = bData[0];

		text[0] = User.getEvalInfo();
		if (result[0] == 1 && data != null && data.length > 0)
		{
			text[0] = StringExtensions.split(Presentation.decodeCustomData(data), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
		}

		Integer validInt = 0;
		ProcessState.getInstance();
		if (ProcessState.getStatus() == 1)
		{
			try
			{
				ProcessState.getInstance().verify();
				ProcessState.getInstance();
				validInt = ProcessState.getStatus();
			}
			catch (IllegalStateException ex)
			{
				validInt = 0;
				ValueHelper.swallow(ex);
			}
		}

		boolean hasUserLicense = (NativeLicenseBridge.getCurrent() != null
				&& NativeLicenseBridge.getCurrent() instanceof
						User);
		boolean licensed = (!User.isUnlicensed() && hasUserLicense) || (result[0] == 2)
				|| (validInt == 1);
		message = StringExtensions.join(" ", text[0]);

		return !licensed && result[0] != 1;
	}

	final DocumentAtom getCurrentUser()
	{
		return currentUser;
	}

	final EffectSequenceIndex getMainText()
	{
		return textContainers[0];
	}

	final EffectSequenceIndex getSecondaryText()
	{
		return textContainers[1];
	}

	final EffectSequenceIndex getTertiaryText()
	{
		return textContainers[2];
	}
}
