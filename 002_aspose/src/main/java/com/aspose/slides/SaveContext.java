/*
 * Holds the shared state for writing a presentation into a record-based document tree. It
 * allocates sequential IDs, records which images each property record uses, and keeps one SaveAtom
 * per record type. It also reconstructs geometry adjust values from a packed descriptor table. The
 * document root, document info and drawing group feed the ID bookkeeping: allocateId updates
 * counters on document info and on the drawing. It also finds an IdCluster, so setDocumentInfo and
 * createDrawingRecord must come before it. Warnings reach the caller only when save options with a
 * callback have been set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.FontWarning;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.packaging2.PackagePartClassifier;
import com.aspose.slides.records.ClientGroup;
import com.aspose.slides.records.DocumentContainer2;
import com.aspose.slides.records.DocumentRoot;
import com.aspose.slides.records.DrawingGroupContainer2;
import com.aspose.slides.records.EmbeddedFileRecord;
import com.aspose.slides.records.EscherSimpleProperty;
import com.aspose.slides.records.FirstOptionsAtom;
import com.aspose.slides.records.GeomProperty;
import com.aspose.slides.records.IdCluster;
import com.aspose.slides.records.RecordContainer;
import com.aspose.slides.records.ShapeAtom;
import com.aspose.slides.records.TextMasterStyleAtom;

import java.util.Iterator;

final class SaveContext {
	private Presentation presentation;

	private BulletOptionsBuilder presentationWriter;

	private DocumentRoot formatOptions;

	private ISaveOptions saveOptions;

	private List<com.aspose.slides.SaveAtom> atomList;

	private Dictionary<IPPImage, List<EscherSimpleProperty>> imageRecordMap;

	private Dictionary<IPPImage, Integer> imageIndexMap;

	/**
	 * Backs nextCounter; pre-incremented, so the first value returned is 1.
	 */
	private long sharedCounter;

	/**
	 * Per-kind local ID counters used by allocateId; each is post-incremented, so the first local
	 * ID of a kind is 0.
	 */
	private long slideIdCounter;

	private long noteIdCounter;

	private long shapeIdCounter;

	/**
	 * Pre-incremented by nextDrawingId, so the first drawing ID handed out is 1.
	 */
	private int drawingIdCounter;

	/**
	 * Added to local IDs by baseOffset to form global IDs, keeping each kind in its own numeric
	 * range.
	 */
	private static final long SLIDE_BASE = 1024;
	private static final long NOTES_BASE = 2048;
	private static final long MASTER_BASE = 3072;
	private static final long SHAPE_BASE = 4096;
	private ParagraphOwner currentBlock;
	private FirstOptionsAtom documentInfo;
	private EmbeddedFileRecord drawingGroup;
	private final Dictionary<Object, ParagraphOwner> blockMap;
	private final Dictionary<ILayoutSlide, Long> layoutOffsets;
	private Dictionary<ClientGroup, ISlide> slideMap;
	/**
	 * Pairs from buildLayoutTable: even slots hold a mask, odd slots the geometry type in the low
	 * 16 bits and the descriptor index in the high bits.
	 */
	private long[] geomEntries;

	private TextMasterStyleAtom[] geometries = null;
	private boolean pendingFlag;
	/**
	 * Pre-incremented by nextNativeId; setNativeId lets a caller restart the sequence.
	 */
	private int nativeIdCounter;
	private final Dictionary<Long, Long> idMap;
	public static boolean debugEnabled;
	// Entries: geometry type, a byte holding a flag (0x10) and the adjust value count (low nibble),
	// followed by that many adjust value codes.
	private static byte[] geomDescriptors = new byte[]
			{0, 2, 15, 16, 0, 2, 13, 14, 1, 21, 1, 2, 7, 9, 8, 1, 2, 13, 14, 1, 2, 13, 21, 1, 2, 13, 23, 1, 2, 13, 20, 1,
					2, 13, 19, 1, 2, 13, 18, 2, 21, 3, 4, 7, 9, 8, 2, 18, 3, 4, 7, 1, 13, 8, 3, 13, 14, 14, 8, 3, 13, 14,
					20, 8, 3, 13, 20, 14, 8, 3, 13, 14, 22, 8, 3, 13, 22, 14, 8, 3, 13, 14, 19, 8, 3, 13, 19, 14, 8, 3,
					13, 14, 24, 8, 3, 13, 24, 14, 8, 3, 13, 22, 18, 8, 3, 13, 19, 19, 9, 3, 13, 14, 19, 9, 3, 13, 19, 14,
					10, 4, 13, 14, 19, 19, 10, 4, 13, 19, 19, 19, 11, 4, 13, 19, 19, 19, 11, 4, 13, 19, 19, 14, 13, 4,
					13, 19, 19, 14, 14, 5, 13, 19, 19, 19, 19, 15, 1, 19, 16, 2, 13, 14, 16, 5, 13, 14, 19, 14, 19, 16, 3,
					13, 19, 14, 17, 2, 17, 18, 18, 3, 17, 18, 20};

	/**
	 * The collections are created before the null check, so a null presentation still throws
	 * ArgumentNullException. Every instance rebuilds its own copy of the geometry table.
	 */
	public SaveContext(Presentation presentation, DocumentRoot formatOptions) {
		atomList = new List<com.aspose.slides.SaveAtom>();
		imageRecordMap = new Dictionary<IPPImage, List<EscherSimpleProperty>>();
		imageIndexMap = new Dictionary<IPPImage, Integer>();
		sharedCounter = 0;
		slideIdCounter = 0;
		noteIdCounter = 0;
		shapeIdCounter = 0;
		drawingIdCounter = 0;
		blockMap = new Dictionary<Object, ParagraphOwner>();
		layoutOffsets = new Dictionary<ILayoutSlide, Long>();
		slideMap = new Dictionary<ClientGroup, ISlide>();
		idMap = new Dictionary<Long, Long>();
		if (presentation == null) {
			throw new ArgumentNullException();
		}
		this.presentation = presentation;
		PackagePartClassifier packageCopy = new PackagePartClassifier();
		presentationWriter = new BulletOptionsBuilder(packageCopy, presentation, new PptxOptions());
		this.formatOptions = formatOptions;
		this.geomEntries = buildLayoutTable();
	}

	// Builds pairs of (adjust value mask | flag bit, geometry type | descriptor index << 16).
	private static long[] buildLayoutTable() {
		// Walks geomDescriptors entry by entry; each entry spans 2 + count bytes, and descIndex
		// counts entries from 0.
		List<Long> values = new List<Long>();
		int pos = 0;
		int descIndex = 0;
		while (pos < geomDescriptors.length) {
			// The 0x10 flag is shifted left by 27 into bit 31 (0x80000000), which is the same bit
			// applyGeom sets when its flag is true.
			long mask = TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(
					TypeConverter.toUnsigned(geomDescriptors[pos + 1], 6) & 0x10, 9), 10) << 27, 10);
			int adjCount = TypeConverter.toUnsigned(geomDescriptors[pos + 1], 6) & 0xF;
			// Each adjust code c sets bit c-1. Example, first entry {0, 2, 15, 16}: flag 0, count
			// 2, mask = 0x4000 | 0x8000 = 0xC000, paired with 0 + (0 << 16) = 0. The next entry
			// {0, 2, 13, 14} gives mask 0x3000, paired with 0x10000.
			for (int i = 0; i < adjCount; i++) {
				mask = TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(mask, 10)
						| TypeConverter.toUnsignedLong(encodeBit(
								TypeConverter.toUnsigned(geomDescriptors[(pos + 2) + i], 6)),
								10),
						10);
			}

			values.addItem(Long.valueOf(mask));
			values.addItem(Long.valueOf(TypeConverter.toUnsignedLong(TypeConverter
					.toUnsigned(geomDescriptors[pos], 6) + (descIndex << 16), 9)));
			pos += 2 + adjCount;
			descIndex++;
		}

		return Util.toLongArray(values);
	}

	/**
	 * Maps code 0 to no bit and code v >= 1 to 1 << (v - 1); for example, 1 gives 1 and 13 gives
	 * 0x1000.
	 */
	private static long encodeBit(int value) {
		if (value == 0) {
			return 0;
		}

		int bitIndex = TypeConverter.toUnsigned((byte) value, 6) - 1;
		if (bitIndex > 0) {
			return TypeConverter.toUnsignedLong(1 << bitIndex, 9);
		}

		return 1;
	}

	/**
	 * ORs the bits of all 8 adjust values into one mask, in the same encoding that
	 * buildLayoutTable uses for descriptor masks.
	 */
	private long packGeomKey(GeomProperty geom) {
		long key = 0;
		for (int i = 0; i < 8; i++) {
			key = TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(key, 10)
					| TypeConverter.toUnsignedLong(encodeBit(geom.getAdjustValues()[i]), 10), 10);
		}

		return key;
	}

	/**
	 * Copies only the descriptor's count of adjust codes into the geometry; slots past that count
	 * keep their previous values.
	 */
	private void loadGeom(GeomProperty geom, int descOffset) {
		int count = TypeConverter.toUnsigned(geomDescriptors[descOffset + 1], 6) & 0xF;
		for (int i = 0; i < count; i++) {
			geom.getAdjustValues()[i] = TypeConverter.toUnsigned(geomDescriptors[(descOffset + 2) + i], 6);
		}
	}

	/**
	 * True when any of the 8 adjust values is nonzero.
	 */
	boolean hasGeomData(GeomProperty geom) {
		for (int i = 0; i < 8; i++) {
			if (geom.getAdjustValues()[i] != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills in or resolves adjust values: with none set, it copies them from a descriptor picked
	 * by type and flag; with some set, it picks the descriptor whose mask best covers them.
	 */
	void applyGeom(GeomProperty geom, boolean flag) {
		boolean hasData = hasGeomData(geom);
		// Geometry type 16 with no adjust values is left untouched rather than looked up.
		if (!hasData && geom.getGeomType() == 16) {
			return;
		}
		if (!hasData) {
			// Take the adjust values of the first descriptor with the same type and flag
			int pos = 0;
			int end = geomDescriptors.length;
			while (pos < end) {
				if (TypeConverter.toUnsigned(Byte.valueOf(geomDescriptors[pos]), 6) == geom.getGeomType()
						&& flag == ((TypeConverter.toUnsigned(Byte.valueOf(geomDescriptors[pos + 1]), 6)
								& 0x10) != 0)) {
					loadGeom(geom, pos);
					return;
				}
				pos += 2 + TypeConverter.toUnsigned(geomDescriptors[pos + 1], 6) & 0xF;
			}

			// Reached when no descriptor has both the geometry's type and the requested flag.
			throw new UnsupportedOperation("Have no matched Geom type for SlideAtom!");
		} else {
			// Find the descriptors whose masks cover the used adjust values with the fewest extra bits
			long target = TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(packGeomKey(geom), 10)
					| TypeConverter.toUnsignedLong(flag ? 0x80000000L : 0, 10), 10);
			int entryCount = geomEntries.length >> 1;
			List<Long> candidates = new List<Long>();
			long bestDiff = 32;
			for (int i = 0; i < entryCount; i++) {
				long entryKey = geomEntries[(i * 2)];
				// An entry qualifies only if every bit of the target is also set in its mask, that
				// is, (~entryKey & target) == 0.
				if (TypeConverter.toUnsignedLong(Long.valueOf(TypeConverter.toUnsignedLong(
						Long.valueOf(TypeConverter.toUnsignedLong(Long.valueOf(entryKey), 10) ^ 0xFFFFFFFFL), 10)
						& TypeConverter.toUnsignedLong(Long.valueOf(target), 10)), 10) == 0) {
					// The diff counts the mask bits the entry has beyond the target. Example:
					// target 0xC000 against the first entry's mask 0xC000 gives diff 0.
					long diff = Util.bitCount(TypeConverter.toUnsignedLong(
							TypeConverter.toUnsignedLong(target, 10) ^ TypeConverter.toUnsignedLong(entryKey, 10), 10));
					// A strictly smaller diff discards the earlier candidates, so the list ends up
					// holding only the entries tied at the lowest diff.
					if (TypeConverter.toUnsignedLong(bestDiff, 10) > TypeConverter.toUnsignedLong(diff, 10)) {
						candidates = new List<Long>();
						bestDiff = diff;
					}

					if (TypeConverter.toUnsignedLong(diff, 10) > TypeConverter.toUnsignedLong(bestDiff, 10)) {
						continue;
					}

					candidates.addItem(Long.valueOf(geomEntries[(i * 2) + 1]));
				}
			}

			// 65535 marks "no descriptor chosen"; if no entry qualifies it stays so and the
			// geometry is left unchanged.
			long resultIndex = 65535;
			// A single candidate wins outright, and its geometry type is also written back through
			// setGeomIndex.
			if (candidates.size() == 1) {
				resultIndex = TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(
						TypeConverter.toUnsignedLong(candidates.get_Item(0), 10) >> 16, 10) & 0xFFFFL, 10);
				geom.setGeomIndex(TypeConverter
						.toUnsigned(TypeConverter.toUnsignedLong(candidates.get_Item(0), 10) & 0xFFFFL, 10));
			}

			// Ties are broken by the candidate whose geometry type equals the geometry's own;
			// without such a candidate this throws.
			if (candidates.size() > 1) {
				for (int i = 0; i < candidates.size(); i++) {
					if (TypeConverter.toUnsignedLong(Long.valueOf(
							TypeConverter.toUnsignedLong(candidates.get_Item(i), 10) & 0xFFFFL), 10) == TypeConverter
									.toUnsignedLong(Long.valueOf(geom.getGeomType()), 10)) {
						resultIndex = TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(
								TypeConverter.toUnsignedLong(candidates.get_Item(i), 10) >> 16, 10) & 0xFFFFL, 10);
						break;
					}
				}

				if (TypeConverter.toUnsignedLong(Long.valueOf(resultIndex), 10) == 65535) {
					long entryMask = 0;
					throw new UnsupportedOperation();
				}

			}

			if (TypeConverter.toUnsignedLong(resultIndex, 10) < 65535) {
				int descOffset = 0;
				// Converts the chosen descriptor index into a byte offset by skipping that many
				// variable-length entries from the start.
				while (TypeConverter.toUnsignedLong(resultIndex, 10) > 0) {
					descOffset += 2 + TypeConverter.toUnsigned(geomDescriptors[descOffset + 1], 6) & 0xF;
					resultIndex--;
				}

				loadGeom(geom, descOffset);
			}

		}
	}

	public Presentation getPresentation() {
		return presentation;
	}

	public BulletOptionsBuilder getPresentationWriter() {
		return presentationWriter;
	}

	public DocumentRoot getFormatOptions() {
		return formatOptions;
	}

	public Dictionary<Object, ParagraphOwner> getBlockMap() {
		return blockMap;
	}

	public Dictionary<ILayoutSlide, Long> getLayoutOffsets() {
		return layoutOffsets;
	}

	public ISaveOptions getSaveOptions() {
		return saveOptions;
	}

	public void setSaveOptions(ISaveOptions value) {
		saveOptions = value;
	}

	public List<com.aspose.slides.SaveAtom> getAtomList() {
		return atomList;
	}

	public Dictionary<IPPImage, List<EscherSimpleProperty>> getImageRecordMap() {
		return imageRecordMap;
	}

	public Dictionary<IPPImage, Integer> getImageIndexMap() {
		return imageIndexMap;
	}

	public TextMasterStyleAtom[] getGeometries() {
		return geometries;
	}

	public void setGeometries(TextMasterStyleAtom[] value) {
		geometries = value;
	}

	void setCurrentBlock(ParagraphOwner value) {
		currentBlock = value;
	}

	void clearCurrentBlock() {
		currentBlock = null;
	}

	public FirstOptionsAtom getDocumentInfo() {
		return documentInfo;
	}

	public void setDocumentInfo(FirstOptionsAtom value) {
		documentInfo = value;
	}

	public DrawingGroupContainer2 getDrawingRoot() {
		return formatOptions.getRoot().getDocument().getDrawingGroup().getDrawing();
	}

	public Dictionary<ClientGroup, ISlide> getSlideMap() {
		return slideMap;
	}

	public boolean isPendingFlag() {
		return pendingFlag;
	}

	public void setPendingFlag(boolean value) {
		pendingFlag = value;
	}

	public int nextNativeId() {
		nativeIdCounter++;
		return nativeIdCounter;
	}

	public void setNativeId(int value) {
		nativeIdCounter = value;
	}

	public int nextDrawingId() {
		drawingIdCounter++;
		return drawingIdCounter;
	}

	public Dictionary<Long, Long> getIdMap() {
		return idMap;
	}

	public EmbeddedFileRecord getDrawingGroup() {
		return drawingGroup;
	}

	public void setDrawingGroup(EmbeddedFileRecord value) {
		drawingGroup = value;
	}

	/**
	 * Groups property records per image; the first record for an image creates its list.
	 */
	public void addImageRecord(EscherSimpleProperty rec, IPPImage image) {
		Debug.check((rec.getRecordType() == 0x104) || (rec.getRecordType() == 0x186));
		List<EscherSimpleProperty>[] listHolder = new List[] { null };
		boolean missing = !imageRecordMap.tryGetValue(image, listHolder);
		List<EscherSimpleProperty> list = listHolder[0];
		if (missing) {
			imageRecordMap.addItem(image, list = new List<EscherSimpleProperty>());
		}

		list.addItem(rec);
	}

	/**
	 * Assigns indices in first-seen order starting at 0: a new image gets the current map size,
	 * and a repeated image returns its stored index.
	 */
	public int getImageIndex(IPPImage image) {
		Integer[] indexHolder = new Integer[] { 0 };
		boolean missing = !imageIndexMap.tryGetValue(image, indexHolder);
		int index = indexHolder[0];
		if (missing) {
			index = imageIndexMap.size();
			imageIndexMap.addItem(image, Integer.valueOf(index));
		}

		return index;
	}

	/**
	 * Linear search of the drawing's ID clusters for the first one whose drawing ID matches.
	 * Throws ArgumentException when none does, so callers must create the cluster first.
	 */
	public IdCluster findDrawingRecord(long drawingId) {
		IdCluster result = null;
		Iterator iterator = getDrawingRoot().getDrawing().getIdClusters().iterator();
		try {
			while (iterator.hasNext()) {
				IdCluster idcl = (IdCluster) iterator.next();
				if (TypeConverter.toUnsignedLong(Long.valueOf(idcl.getDrawingId()), 10) == TypeConverter
						.toUnsignedLong(Long.valueOf(drawingId), 10)) {
					result = idcl;
					break;
				}

			}
		} finally {
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		Debug.check(result != null);
		if (result != null) {
			return result;
		}

		throw new ArgumentException("There is no OfficeArtIDCL record for specified drawing ID.");
	}

	/**
	 * Returns the first atom in the list with this type. On a miss it creates one bound to this
	 * context and appends it, so later calls reuse it.
	 */
	public com.aspose.slides.SaveAtom getOrCreateAtom(byte rt) {
		com.aspose.slides.SaveAtom result = null;
		Iterator iterator = atomList.iterator();
		try {
			while (iterator.hasNext()) {
				com.aspose.slides.SaveAtom a = (com.aspose.slides.SaveAtom) iterator.next();
				if (a.getType() == rt) {
					result = a;
					break;
				}

			}
		} finally {
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		if (result == null) {
			atomList.addItem(result = new com.aspose.slides.SaveAtom(rt, this));
		}

		return result;
	}

	/**
	 * Example: the first call for kind 0 takes local ID 0 and returns 0 + 1024 = 1024; the first
	 * for kind 1 returns 2048. Kinds outside 0-4 throw.
	 */
	long allocateId(int slideType, boolean drawing) {
		long localId = nextIdFor(slideType);
		long globalId = TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(localId, 10)
				+ TypeConverter.toUnsignedLong(baseOffset(slideType), 10), 10);
		// Only drawing allocations raise the document info's first value and the drawing's count.
		if (drawing) {
			getDocumentInfo().setFirstValue(getDocumentInfo().getFirstValue() + 1);
			getDrawingRoot().getDrawing().setCount(getDrawingRoot().getDrawing().getCount() + 1);
		}

		// Each call overwrites the stored last ID with this global ID and sets the drawing's next
		// ID to one past it.
		getDocumentInfo().setSecondValue(globalId);
		getDrawingRoot().getDrawing()
				.setNextId(TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(globalId, 10) + 1, 10));
		// The cluster is looked up by the document info's option count, and its last shape ID is
		// set to the local ID plus 1. This throws if no cluster has that drawing ID.
		findDrawingRecord(
				TypeConverter.toUnsignedLong(getDocumentInfo().getOptionCount(), 8))
						.setLastShapeId(TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(localId, 10) + 1, 10));
		return globalId;
	}

	/**
	 * New drawing IDs are the current cluster count plus 1, so with no clusters the first is 1.
	 * The new cluster starts at 0 and is appended, which raises the count for the next call.
	 */
	public long createDrawingRecord() {
		long drawingId = TypeConverter.toUnsignedLong(TypeConverter.toUnsignedLong(
				TypeConverter.toUnsignedLong(getDrawingRoot().getDrawing().getIdClusters().size(), 9), 10) + 1, 10);
		getDrawingRoot().getDrawing().setLastId(getDrawingRoot().getDrawing().getLastId() + 1);
		IdCluster idc = new IdCluster(drawingId, 0);
		getDrawingRoot().getDrawing().getIdClusters().addItem(idc);
		return drawingId;
	}

	public long nextCounter() {
		return ++sharedCounter;
	}

	/**
	 * Kinds 1 and 2 share one counter, as do kinds 3 and 4, so their local IDs interleave in a
	 * single sequence.
	 */
	private long nextIdFor(int slideType) {
		switch (slideType) {
		case 0:
			return slideIdCounter++;
		case 1:
		case 2:
			return noteIdCounter++;
		case 3:
		case 4:
			return shapeIdCounter++;
		default:
			throw new UnsupportedOperation(
					StringHelper.concat("Not implemented for ", EnumBase.getName(SlideContainerKind.class, slideType)));
		}
	}

	private long baseOffset(int slideType) {
		switch (slideType) {
		case 0:
			return SLIDE_BASE;
		case 1:
		case 2:
			return NOTES_BASE;
		case 3:
		case 4:
			return SHAPE_BASE;
		default:
			throw new UnsupportedOperation();
		}
	}

	/**
	 * Searches slides, then notes, then handouts, and returns the first match; returns null when
	 * no list holds the ID.
	 */
	public ShapeAtom findSlideObject(long id) {
		DocumentContainer2 doc = formatOptions.getRoot().getDocument();
		ShapeAtom slideObj = null;
		slideObj = lookupIn(id, doc.getSlideList());
		if (slideObj != null) {
			return slideObj;
		}

		slideObj = lookupIn(id, doc.getNotesSlideList());
		if (slideObj != null) {
			return slideObj;
		}

		slideObj = lookupIn(id, doc.getHandoutList());
		if (slideObj != null) {
			return slideObj;
		}

		return null;
	}

	/**
	 * A null container means that list is absent and yields null instead of failing.
	 */
	public ShapeAtom lookupIn(long id, RecordContainer container) {
		if (container != null) {
			return container.getRecordStore().findEntry(id);
		}

		return null;
	}

	/**
	 * Without save options or a warning callback, the warning is dropped silently.
	 */
	void sendWarning2(String message, int code) {
		if (getSaveOptions() != null && getSaveOptions().getWarningCallback() != null) {
			new FontWarning(message, code).sendWarning(getSaveOptions().getWarningCallback());
		}

	}
}
