package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.DocumentRecord;
import com.aspose.slides.internal.encryption.DocumentStream;
import com.aspose.slides.internal.encryption.EncryptionRecord;
import com.aspose.slides.internal.encryption.StyleLevelList;
import com.aspose.slides.internal.encryption.IdCluster;
import com.aspose.slides.internal.encryption.DrawingRecord;
import com.aspose.slides.internal.encryption.FontAtom;
import com.aspose.slides.internal.encryption.SlideCommonAtom;
import com.aspose.slides.internal.encryption.NativeData;
import com.aspose.slides.internal.encryption.PendingRecord;
import com.aspose.slides.internal.encryption.RecordReader;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.openxml.WarningInfo;
import com.aspose.slides.internal.packaging2.PackagePartClassifier;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Holds the state shared while writing slides, shapes and drawing records.
 */
final class ConversionLog extends PatternCache {
  private ChartLoadContext writer;
  private ISaveOptions saveOptions;
  private long streamOffset = 0;
  private long nextId = 0;
  /**
   * The next ID is pendingOffset + currentOffset, so starting at 1 makes the first ID 1.
   */
  private long currentOffset = 0x01;
  private long pendingOffset = 0x00;
  private int typeCounter = 0;
  private DrawingRecord drawingGroup;
  private NativeData nativeSource;
  private final Dictionary<BaseSlide, ColorMapOwner> slideMap = new Dictionary<BaseSlide, ColorMapOwner>();
  private final Dictionary<ILayoutSlide, Long> layoutIds = new Dictionary<ILayoutSlide, Long>();
  private Dictionary<FontAtom, ISlide> slideByKey = new Dictionary<FontAtom, ISlide>();
  private ColorMapOwner mainMaster = null;
  private ColorMapOwner notesMaster = null;
  private List<ColorMapOwner> masterFrames = new List<ColorMapOwner>();
  private List<ColorMapOwner> placeholders = new List<ColorMapOwner>();
  private List<ColorMapOwner> protectedShapes = new List<ColorMapOwner>();
  private long[] geomTable;
  private PendingRecord[] pendingRecords = null;
  private boolean needsRebuild = false;
  private int slideCounter = 0;
  private int commentCounter = 0;
  private final Dictionary<Long, Container> shapeIndex = new Dictionary<Long, Container>();
  private IThemeEffectiveData themeData;
  private int shapeCounter = 0;
  private IGenericList<IFontData> fontCache;
  private byte[] rawBytes;
  private EncryptionRecord encryptionRecord;
  private StyleLevelList[] textMasterStyles;
  int[] slideIds;
  private final Dictionary<Long, Integer> recordIndex = new Dictionary<Long, Integer>();
  private PersistEntryBuilder builder;
  /** Geom table rows: shape type, flags and command count, then the commands. */
  private static final byte[] geomTemplate = {0, 2, 15, 16, 0, 2, 13, 14, 1, 21, 1, 2, 7, 9, 8, 1, 2, 13, 19, 1, 2, 13,
		  14, 1, 2, 13, 21, 1, 2, 13, 23, 1, 2, 13, 20, 1, 2, 13, 18, 2, 21, 3, 4, 7, 9, 8, 2, 18, 3, 4, 7, 1, 13, 8,
		  3, 13, 14, 14, 8, 3, 13, 14, 20, 8, 3, 13, 20, 14, 8, 3, 13, 14, 22, 8, 3, 13, 22, 14, 8, 3, 13, 14, 19, 8,
		  3, 13, 19, 14, 8, 3, 13, 14, 24, 8, 3, 13, 24, 14, 8, 3, 13, 22, 18, 8, 3, 13, 19, 19, 9, 3, 13, 14, 19, 9,
		  3, 13, 19, 14, 10, 4, 13, 14, 19, 19, 10, 4, 13, 19, 19, 19, 11, 4, 13, 19, 19, 19, 11, 4, 13, 19, 19, 14,
		  13, 4, 13, 19, 19, 14, 14, 5, 13, 19, 19, 19, 19, 15, 1, 19, 16, 2, 13, 14, 16, 5, 13, 14, 19, 14, 19, 16,
		  3, 13, 19, 14, 17, 2, 17, 18, 18, 3, 17, 18, 20};

  /**
   Initializes a new instance of the conversion log.
   
   @param stream The stream.
   @param presentation The presentation.
   @param token The interruption token.
  */
  ConversionLog(RecordReader stream, Presentation presentation, int[] slideIds,
				InterruptionToken token) {
	super(stream, presentation, token);
	// Checked after super, since the writer below needs the presentation.
	if (this.getPresentation() == null) {
	  throw new ArgumentNullException();
	}

	PackagePartClassifier classifier = new PackagePartClassifier();
	this.writer = new ChartLoadContext(classifier, this.getPresentation(), slideIds, new PptxOptions(), token);
	// The writer gets fresh PptxOptions rather than the save options set later.
	this.writer.setInProgress(true);
	this.geomTable = buildGeomTable();
	this.slideIds = slideIds;
  }

  /** Builds a flat array of [command bit mask, shape type and row index] pairs from the Geom table. */
  private static long[] buildGeomTable() {
	List<Long> entries = new List<Long>();
	int index = 0;
	int offset = 0;
	int len = geomTemplate.length;
	while (offset < len) {
	  // Flag bit 0x10 shifted by 27 lands on bit 31, the same bit resolveGeom adds for new
	  // commands. Example: flags 21 (0x15) set bit 31 and give 5 commands.
	  long mask = (long) ((geomTemplate[offset + 1] & 0xFF) & 0x10) << 27 & 0xFFFFFFFFL;
	  int entryLen = (geomTemplate[offset + 1] & 0xFF) & 0x0F;
	  for (int i = 0; i < entryLen; i++) {
		mask = (mask | toBitMask(geomTemplate[offset + 2 + i] & 0xFF)) & 0xFFFFFFFFL;
	  }
	  entries.addItem(mask);
	  // Low 16 bits hold the shape type, high 16 bits the row number. Example: row 2 with type 1
	  // gives 0x00020001.
	  entries.addItem(((long) ((geomTemplate[offset] & 0xFF) + (index << 16))) & 0xFFFFFFFFL);
	  index++;
	  offset += 2 + entryLen;
	}
	return ValueHelper.toLongArray(entries);
  }

  private static long toBitMask(int value) {
	if (value == 0) return 0;
	// Command values 1 to 31 map to bits 0 to 30 and 0 maps to no bit; values up to 24 occur in
	// the table.
	int pos = (value & 0xFF) - 1;
	if (pos > 0) return ((long) (1 << pos)) & 0xFFFFFFFFL;
	return 1;
  }

  private long computeGeomBits(SlideCommonAtom geom) {
	long result = 0;
	for (int i = 0; i < 8; i++) {
	  // Only the first 8 command slots are read; repeated commands collapse into one bit and order
	  // is ignored.
	  result = (result | toBitMask(geom.getPlaceholderTypes()[i])) & 0xFFFFFFFFL;
	}
	return result;
  }

  private void applyGeomTemplate(SlideCommonAtom geom, int tableIndex) {
	// tableIndex is the byte offset of a row, not its row number. Slots beyond the row's command
	// count are not cleared.
	int commandCount = geomTemplate[tableIndex + 1] & 0xFF & 0x0F;
	for (int i = 0; i < commandCount; i++) {
	  geom.getPlaceholderTypes()[i] = geomTemplate[tableIndex + 2 + (i)] & 0xFF;
	}
  }

  /**
   A value indicating whether the Geom has commands set up or not
   
   @param geom Geom data to check
   
   @return true if the Geom is set up, false otherwise
  */
  final boolean hasGeomData(SlideCommonAtom geom) {
	for (int i = 0; i < 8; i++) {
	  if (geom.getPlaceholderTypes()[i] != 0) {
		return true;
	  }
	}
	return false;
  }

  /**
   Fills in the Geom commands for the shape type from the predefined table, or picks the closest table entry for
   the commands already set.
   
   @param geom Geom object to complete.
   @param hasNewCommands shape contains new Geom commands or not
  */
  final void resolveGeom(SlideCommonAtom geom, boolean hasNewCommands) {
	boolean hasCommands = hasGeomData(geom);
	// Type 16 with no commands is left as is; any other type needs a matching table row.
	if (!hasCommands && geom.getLayoutKind() == 16) {
	  return;
	}
	int row = 0;
	if (!hasCommands) {
	  int len = geomTemplate.length;
	  while (row < len) {
		// The first row with the same shape type and the same new-commands flag is used.
		if ((geomTemplate[row] & 0xFF) == geom.getLayoutKind()
			&& hasNewCommands == ((geomTemplate[row + 1] & 0xFF & 0x10) != 0)) {
		  applyGeomTemplate(geom, row);
		  break;
		}
		row += 2 + ((geomTemplate[row + 1] & 0xFF) & 0x0F);
	  }
	  // The loop only reaches the end when no row matched; a break leaves row below len.
	  if (row >= len) {
		throw new NotImplementedException("Have no matched Geom type for SlideAtom!");
	  }
	  return;
	}

	// Keep the table entries whose masks cover all set commands and have the fewest extra bits
	long target = (computeGeomBits(geom) | (hasNewCommands ? 0x80000000L : 0)) & 0xFFFFFFFFL;
	int pairCount = geomTable.length >> 1;
	List<Long> candidates = new List<Long>();
	// No 32-bit mask differs in more than 32 bits, so the first covering entry always sets the
	// minimum.
	long minHamming = (long) 32;
	for (int i = 0; i < pairCount; i++) {
	  long entryBits = geomTable[i << 1];
	  // An entry qualifies only if every bit of the target is also set in its mask.
	  if (((entryBits ^ 0xFFFFFFFFL) & target & 0xFFFFFFFFL) == 0) {
		// Since the entry covers the target, this counts the bits the entry has beyond the set
		// commands.
		long hamming = ValueHelper.countBits(((target ^ entryBits) & 0xFFFFFFFFL));
		// A strictly smaller count restarts the list; an equal count is appended, so ties all
		// survive.
		if ((minHamming & 0xFFFFFFFFL) > (hamming & 0xFFFFFFFFL)) {
		  candidates = new List<Long>();
		  minHamming = hamming;
		}
		if ((hamming & 0xFFFFFFFFL) <= (minHamming & 0xFFFFFFFFL)) {
		  candidates.addItem(geomTable[(i << 1) + 1]);
		}
	  }
	}
	// 0xFFFF means no row chosen. With no covering entry it stays so and the geom is left as it
	// was.
	long bestRow = (long) 0xFFFF;
	if (candidates.size() == 1) {
	  bestRow = ((candidates.get_Item(0) & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL & 0xFFFF & 0xFFFFFFFFL;
	  geom.setLayoutType(((int) (candidates.get_Item(0) & 0xFFFFFFFFL & 0xFFFF)));
	}
	// Among ties, the entry with the geom's current shape type wins; with none, the geom becomes
	// type 16 with all commands cleared.
	if (candidates.size() > 1) {
	  for (int i = 0; i < candidates.size(); i++) {
		if ((candidates.get_Item(i) & 0xFFFFFFFFL & 0xFFFF & 0xFFFFFFFFL) == (geom.getLayoutKind()
			& 0xFFFFFFFFL)) {
		  bestRow = ((candidates.get_Item(i) & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL & 0xFFFF & 0xFFFFFFFFL;
		  break;
		}
	  }
	  if ((bestRow & 0xFFFFFFFFL) == (long) 0xFFFF) {
		geom.setLayoutType(16);
		for (int i = 0; i < 8; i++) {
		  geom.getPlaceholderTypes()[i] = 0;
		}
		return;
	  }
	}
	if ((bestRow & 0xFFFFFFFFL) < (long) 0xFFFF) {
	  int idx = 0;
	  // Turns the row number into a byte offset by skipping whole rows. Example: row 2 starts at
	  // offset 0 + 4 + 4 = 8.
	  while ((bestRow & 0xFFFFFFFFL) > 0) {
		idx += 2 + ((geomTemplate[idx + 1] & 0xFF) & 0x0F);
		bestRow -= (long) 1;
	  }
	  applyGeomTemplate(geom, idx);
	}
  }

  /**
   Gets the writer.
   
   @return The writer.
  */
  public final ChartLoadContext getWriter() {
	return this.writer;
  }

  /**
   Gets a dictionary which relates slide and its color map.
  */
  public final Dictionary<BaseSlide, ColorMapOwner> getSlideMap() {
	return this.slideMap;
  }

  /**
   Gets a dictionary which relates layout slide and its ID.
  */
  public final Dictionary<ILayoutSlide, Long> getLayoutIds() {
	return this.layoutIds;
  }

  /**
   Gets the save options.
   
   @return The save options.
  */
  public final ISaveOptions getSaveOptions() {
	return this.saveOptions;
  }

  /**
   Sets the save options.
  */
  public final void setSaveOptions(ISaveOptions value) {
	this.saveOptions = value;
  }

  /**
   Gets the pending records.
   
   @return The pending records.
  */
  public final PendingRecord[] getPendingRecords() {
	return this.pendingRecords;
  }

  /**
   Sets the pending records.
  */
  public final void setPendingRecords(PendingRecord[] value) {
	this.pendingRecords = value;
  }

  /**
   Gets the drawing group.
   
   @return The drawing group.
  */
  public final DrawingRecord getDrawingGroup() {
	return this.drawingGroup;
  }

  /**
   Sets the drawing group.
  */
  public final void setDrawingGroup(DrawingRecord value) {
	this.drawingGroup = value;
  }

  /**
   Gets the document container.
   
   @return The document container.
  */
  public final DocumentRecord getDocumentContainer() {
	return this.getInterfaceInfo().getDocumentContainer();
  }

  /**
   Gets a dictionary of slides by atom key.
  */
  public final Dictionary<FontAtom, ISlide> getSlideByKey() {
	return this.slideByKey;
  }


  /**
   Gets a value indicating whether this instance needs rebuild.
   
   @return true if this instance needs rebuild; otherwise, false.
  */
  public final boolean isNeedsRebuild() {
	return this.needsRebuild;
  }

  /**
   Sets a value indicating whether this instance needs rebuild.
  */
  public final void setNeedsRebuild(boolean value) {
	this.needsRebuild = value;
  }

  /** Increments the slide counter and returns it. */
  public final int nextSlideIndex() {
	return ++this.slideCounter;
  }

  /** Increments the comment counter and returns it: the index of the next comment written. */
  public final int nextCommentIndex() {
	return ++this.commentCounter;
  }

  /** Increments the type counter and returns it. */
  public final int nextTypeIndex() {
	return ++this.typeCounter;
  }

  /**
   Gets the dictionary of containers by ID.
  */
  public final Dictionary<Long, Container> getFontCache() {
	return this.shapeIndex;
  }

  /**
   Gets a map from IDs to integer indices.
  */
  public final Dictionary<Long, Integer> getRecordIndex() {
	return this.recordIndex;
  }

  /**
   Gets the native source.
   
   @return The native source.
  */
  public final NativeData getNativeSource() {
	return this.nativeSource;
  }

  /**
   Sets the native source.
  */
  public final void setNativeSource(NativeData value) {
	this.nativeSource = value;
  }

  /**
   Returns a drawing record for specified drawing ID.
  */
  public final IdCluster findRecord(long drawingId) {
	IdCluster result = null;
	Iterator iterator = this.getDocumentContainer().getDrawingGroupData().getClusters().iterator();
	try {
	  while (iterator.hasNext()) {
		IdCluster cluster = (IdCluster) iterator.next();
		if (cluster.getDrawingId() == drawingId) {
		  result = cluster;
		  break;
		}
	  }
	} finally {
	  // The iterator is disposed even when the loop breaks early or throws.
	  if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
		((IDisposable) iterator).dispose();
	  }
	}
	// The first cluster with the ID wins; a missing ID is an error rather than null.
	if (result == null) {
	  throw new ArgumentException("There is no OfficeArtIDCL record for specified drawing ID.");
	}
	return result;
  }


  /**
   Allocates a new shape ID.
   
   @param isShape if set to {@code true} the shape counts are incremented as well.
   @return New shape ID.
  */
  final long allocateId(boolean isShape) {
	// IDs wrap at 32 bits. With the starting offsets the first ID is 1.
	long id = (currentOffset & 0xFFFFFFFFL) + (pendingOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL;
	currentOffset++;
	if (isShape) {
	  this.getDrawingGroup().setShapeCount(this.getDrawingGroup().getShapeCount() + 1);
	  this.getDocumentContainer().getDrawingGroupData().setSavedShapeCount(
		  this.getDocumentContainer().getDrawingGroupData().getSavedShapeCount() + 1);
	}
	this.getDrawingGroup().setLastShapeId(id);
	// The maximum shape ID is kept one above the last issued ID.
	this.getDocumentContainer().getDrawingGroupData().setMaxShapeId((id & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL);
	// Only the low 16 bits of the drawing ID are matched; findRecord throws if no cluster has it,
	// after the counters above were already changed.
	IdCluster rec = findRecord(this.getDrawingGroup().getDrawingId() & 0xFFFF);
	// The cluster count is set from currentOffset after the increment.
	rec.setUsedCount(currentOffset);
	return id;
  }

  /** Moves the ID base to the next multiple of 1024 past the IDs already used. */
  final void advanceOffset() {
	// Example: base 0 and 1500 IDs used give 1500, so the base steps to 1024 and then 2048, the
	// first value above 1500.
	long offset = (pendingOffset & 0xFFFFFFFFL) + (currentOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL;
	// After a reset the next ID equals the new base itself, unlike the initial state where it is
	// base + 1.
	currentOffset = 0;
	do {
	  pendingOffset = (pendingOffset & 0xFFFFFFFFL) + 1024 & 0xFFFFFFFFL;
	} while ((pendingOffset & 0xFFFFFFFFL) <= (offset & 0xFFFFFFFFL));
  }

  final long createRecord() {
	// Cluster IDs are one past the current count, so they start at 1 and follow the list size.
	long cellId = (((long) this.getDocumentContainer().getDrawingGroupData().getClusters().size()) & 0xFFFFFFFFL) + 1
		& 0xFFFFFFFFL;
	this.getDocumentContainer().getDrawingGroupData().setSavedDrawingCount(
		this.getDocumentContainer().getDrawingGroupData().getSavedDrawingCount() + 1);
	IdCluster frame = new IdCluster(cellId, 0);
	this.getDocumentContainer().getDrawingGroupData().getClusters().addItem(frame);
	return cellId;
  }

  final long nextSequence() {
	// The first call returns 1.
	return ++nextId;
  }

  final int getVersion() {
	return 1;
  }

  final void sendWarning2(String message, int code) {
	// Warnings are dropped silently when there are no save options or no callback.
	if (this.getSaveOptions() != null && this.getSaveOptions().getWarningCallback() != null) {
	  new WarningInfo(message, code).sendWarning(this.getSaveOptions().getWarningCallback());
	}
  }

  final void loadTheme(BaseSlide slide) {
	themeData = slide.createThemeEffective();
  }

  final IFontData resolveFont(IFontData font, String fontRef) {
	// Without a loaded theme the font is passed through unchanged, including null.
	if (themeData == null) {
	  return font;
	}
	if (font == null) {
	  return null;
	}

	FontData resolved = null;
	if (!StringExtensions.isNullOrEmpty(fontRef)) {
	  // A "+mn" or "+mj" name with a non-empty fontRef is looked up in the minor or major theme
	  // fonts; other names fall through.
	  if (StringExtensions.startsWith(font.getFontName(), "+")) {
		String themeFontName = null;
		if (StringExtensions.startsWith(font.getFontName(), "+mn")) {
		  themeFontName = ((EffectiveFontData) themeData.getFontScheme().getMinor()).lookupName(fontRef);
		}
		if (StringExtensions.startsWith(font.getFontName(), "+mj")) {
		  themeFontName = ((EffectiveFontData) themeData.getFontScheme().getMajor()).lookupName(fontRef);
		}
		if (themeFontName != null) {
		  resolved = new FontData(themeFontName);
		}
	  }
	}
	if (resolved == null) {
	  // The font must be a FontData here. This fallback also runs when a theme lookup returned
	  // null.
	  resolved = ((FontData) font).resolve(themeData);
	}

	// When nothing resolves, the original font is returned unchanged.
	if (resolved == null) {
	  return font;
	}
	return resolved;
  }

  final int nextTypeCounter() {
	// Uses shapeCounter, separate from typeCounter in nextTypeIndex; the first call returns 1.
	shapeCounter++;
	return shapeCounter;
  }

  final boolean isDateTimeVisible() {
	if (this.getMasterSlide() != null) {
	  // Visible only when both the flag is set and the manager reports it visible.
	  return this.getMasterSlide().getProperties().getHeaderFooter().getShowDateTime()
		  && this.getMasterSlide().getHeaderFooterManager().isDateTimeVisible();
	}
	return false;
  }

  final boolean isHeaderVisible() {
	if (this.getMasterSlide() != null) {
	  return this.getMasterSlide().getHeaderFooterManager().isHeaderVisible();
	}
	return false;
  }

  final String getFooterText() {
	if (this.getMasterSlide() != null) {
	  return this.getMasterSlide().getHeaderFooterManager().getFooterText();
	}
	return StringExtensions.EMPTY;
  }

  final boolean isFooterVisible() {
	if (this.getMasterSlide() != null) {
	  return this.getMasterSlide().getProperties().getHeaderFooter().getShowFooter()
		  && this.getMasterSlide().getHeaderFooterManager().isFooterVisible();
	}
	return false;
  }

  final String getHeaderText() {
	if (this.getMasterSlide() != null) {
	  return this.getMasterSlide().getHeaderFooterManager().getHeaderText();
	}
	return StringExtensions.EMPTY;
  }

  /** Whether the first master's date-time placeholder holds a fixed text rather than a date field. */
  final boolean isUserDateTime() {
	if (this.getMasterSlide() != null) {
	  return this.getMasterSlide().getHeaderFooterManager().isUserDateTime();
	}
	return false;
  }

  /** The text of the first master's date-time placeholder. */
  final String getDateTimeText() {
	if (this.getMasterSlide() != null) {
	  return this.getMasterSlide().getHeaderFooterManager().getDateTimeText();
	}
	return StringExtensions.EMPTY;
  }

  final boolean isSlideNumberVisible() {
	if (this.getMasterSlide() != null) {
	  return this.getMasterSlide().getProperties().getHeaderFooter().getShowSlideNumber()
		  && this.getMasterSlide().getHeaderFooterManager().isSlideNumberVisible();
	}
	return false;
  }

  private MasterSlide getMasterSlide() {
	// Only the first master frame counts, and only when its slide is a MasterSlide; otherwise
	// header and footer queries give false or empty text.
	if (this.getMasterFrames().size() > 0
		&& ValueConverter.isInstanceOf(this.getMasterFrames().get_Item(0).getSlide(), MasterSlide.class)) {
	  return (MasterSlide) this.getMasterFrames().get_Item(0).getSlide();
	}
	return null;
  }

  final void registerShape(ColorMapOwner frame) {
	this.getSlideMap().addItem(frame.getSlide(), frame);
	// Types 5 and 7 keep only the last frame registered; the lists keep registration order, so the
	// first type-0 frame drives header and footer settings.
	switch (frame.getSlideType()) {
	  case 0:
		this.getMasterFrames().addItem(frame);
		break;
	  case 4:
		this.getSlideHolders().addItem(frame);
		break;
	  case 5:
		this.mainMaster = frame;
		break;
	  case 6:
		this.getProtectedShapes().addItem(frame);
		break;
	  case 7:
		this.notesMaster = frame;
		break;
	  default:
		break;
	}
  }

  /** The presentation's first master, which slide-less lookups fall back on; null when there is none. */
  final MasterSlide getDefaultMaster() {
	return (MasterSlide) ((MasterSlideCollection) this.getPresentation().getMasters()).getDefaultMaster();
  }

  final ColorMapOwner getMainMaster() {
	return this.mainMaster;
  }

  final ColorMapOwner getHandoutMasterHolder() {
	return this.notesMaster;
  }

  final List<ColorMapOwner> getMasterFrames() {
	return this.masterFrames;
  }

  final List<ColorMapOwner> getSlideHolders() {
	return this.placeholders;
  }

  final List<ColorMapOwner> getProtectedShapes() {
	return this.protectedShapes;
  }

  final boolean isReady() {
	return true;
  }

  /** Returns the used fonts, reloading them when the font count has changed. */
  final IGenericList<IFontData> getFontsList() {
	FontTable table = this.getPresentation().getFontContext().getFontTable();
	int count = table.getUsedCount();
	if (fontCache == null) {
	  fontCache = table.getUsedFonts();
	}
	else if (count != fontCache.size()) {
	  fontCache = table.getUsedFonts();
	}
	return fontCache;
  }

  /**
   * Whether the slide writer adds the evaluation text box: while the evaluation mode is active or
   * no licence is in force, as the PPTX slide writer decides.
   */
  final boolean shouldAddDefaultText() {
	return com.aspose.slides.internal.common.StateInfo.isActive()
		|| !(com.aspose.slides.internal.common.StateHolder.getInstance() instanceof com.aspose.slides.internal.common.StateInfo);
  }

  final byte[] getRawBytes() {
	return this.rawBytes;
  }

  final void appendData(byte[] value) {
	this.rawBytes = value;
  }

  /**
   * The nine text master style lists of the document being written, by text type (null where a
   * type has none).
   */
  final void setTextMasterStyles(StyleLevelList[] value) {
	this.textMasterStyles = value;
  }

  /**
   * The text master style lists set by setTextMasterStyles, indexed by text type.
   */
  final StyleLevelList[] getTextMasterStyles() {
	return this.textMasterStyles;
  }

  /**
   * The document's default text style: the text master style of text type 4 (other text), or
   * null when none is set.
   */
  final StyleLevelList getTextStyles() {
	return this.textMasterStyles != null && this.textMasterStyles.length > 4 ? this.textMasterStyles[4] : null;
  }

  /** The builder that adds the containers of the written slides to the document stream. */
  final PersistEntryBuilder getBuilder() {
	if (this.builder == null) {
	  this.builder = new PersistEntryBuilder(this);
	}
	return this.builder;
  }

  /** The encryption session record of the document being saved encrypted, or null. */
  final EncryptionRecord getEncryptionRecord() {
	return this.encryptionRecord;
  }

  final void setEncryptionRecord(EncryptionRecord value) {
	this.encryptionRecord = value;
  }

  /**
   * The document stream being written; it holds the persist object store the slide containers
   * are listed in.
   */
  final DocumentStream getSlideByKeyMap() {
	return this.getDataSource().getDocumentStream();
  }
}
