/*
 * Top-level document record of type 1000 whose children (the document atom, environment, drawing
 * group, slide, notes and handout lists, style lists and others) are found by record type and, for
 * lists and styles, by instance. Most getters cache their first lookup in a field, and several
 * also create and insert the missing child, but only while getActive() is true; getFontCollection
 * creates one regardless. The add…Persist methods append ShapeAtom entries to a list, creating the
 * list when absent, and hand the stored persist id back to the owning object. findSlidePersist and
 * findPersistList search the slide, notes and handout lists in that order.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.lang.Operators;

public class DocumentContainer2 extends ContainerRecord implements IdentifiedRecord {

	public final static int recordType = 1000;
	
	private DocumentAtom documentAtom;
	private Environment environment;
	private DrawingGroupContainer drawingGroup;
	private RecordContainer slideList;
	private TextStyleList titleStyles;
	private TextStyleList bodyStyles;
	private RecordContainer notesSlideList;
	private ObjectFinder fontCollection;
	private DocumentContainer externalObjects;
	/**
	 * Starts at 255 and is pre-incremented by nextPersistId, so the first id handed out is 256.
	 */
	private long persistIdCounter = 255;
	/**
	 * The persist id of this record itself, unrelated to persistIdCounter.
	 */
	private long docPersistId;
	
	public DocumentContainer2() {
		getHeader().setRecordType(recordType);
	}
	
	/**
	 * Calls getEnvironment(), which returns null when no environment child exists and getActive()
	 * is false, so the environment must already be present or the record must be active before
	 * this runs.
	 */
	void createDefaultDocument() {
		DocumentAtom atom = new DocumentAtom();
		getChildren().addItem(atom);

		atom.setSlideSizeUnits(new IntSize(5760, 4320));
		atom.setNotesSizeUnits(new IntSize(4320, 5760));
		atom.setZoomSizeUnits(new IntSize(5, 10));
		atom.setFirstIdValue(0);
		atom.setSecondIdValue(0);
		atom.setResolution(1);
		atom.setScaleFactor(0);
		atom.setPrintNotes(false);
		atom.setPrintHandouts(false);
		atom.setPrintOutline(false);
		atom.setPrintSlides(true);

		FontEntityAtom2 fontEntity = new FontEntityAtom2(); 
		getEnvironment().getChildren().addItem(fontEntity);

		FontEmbedAtom fontEmbed = new FontEmbedAtom();
		fontEntity.getChildren().addItem(fontEmbed);
		fontEmbed.setValue((1));

		EndDocumentAtom endDocument = new EndDocumentAtom();
		getChildren().addItem(endDocument);
	}
	
	/**
	 * Masters go into the slide list (instance 1) like slides, but with hidden set to false where
	 * addSlidePersist sets it to true.
	 */
	ShapeAtom addMasterPersist(ShapeContainer shape, long persistId) {
		if (shape == null) {
			throw new ArgumentNullException("master");
		}

		RecordContainer container = getSlideList();
		if (container == null) {
			container = new RecordContainer();
			container.getHeader().setInstance((short)1);
			// The new list is also cached in slideList so that later calls reuse it instead of
			// searching again.
			insertChild(container);
			slideList = container;
		}

		ShapeAtom shapeAtom = new ShapeAtom(null);
		container.getRecordStore().addEntry(shapeAtom);
		shapeAtom.setSourceId(shape.getId());
		shapeAtom.setHidden(false);
		shapeAtom.setValue(persistId);
		// The shape receives the value read back from the atom rather than the argument, so it
		// gets whatever id the atom actually stores.
		shape.setPersistId(shapeAtom.getValue());

		if (getActive()) {
			shape.setActive(true);
		}

		return shapeAtom;
	}
	
	ShapeAtom addSlidePersist(ShapeProperties slide, long persistId) {
		if (slide == null) {
			throw new ArgumentNullException("slide");
		}

		RecordContainer container = getSlideList();
		if (container == null) {
			container = new RecordContainer();
			container.getHeader().setInstance((short)1);
			insertChild(container);
			slideList = container;
		}

		ShapeAtom shapeAtom = new ShapeAtom(null);
		container.getRecordStore().addEntry(shapeAtom);
		shapeAtom.setSourceId(slide.getId());
		shapeAtom.setHidden(true);
		shapeAtom.setValue(persistId);
		slide.setPersistId(shapeAtom.getValue());

		if (getActive()) {
			slide.setActive(true);
		}

		return shapeAtom;
	}
	
	ShapeAtom addNotesPersist(ShapeProperties slide, long persistId) {
		if (slide == null) {
			throw new ArgumentNullException("slide");
		}

		// Unlike the slide list, a newly created notes list is given no explicit instance, while
		// getNotesSlideList searches for instance 0.
		RecordContainer container = getNotesSlideList();
		if (container == null) {
			container = new RecordContainer();
			insertChild(container);
			notesSlideList = container;
		}

		ShapeAtom shapeAtom = new ShapeAtom(null);
		container.getRecordStore().addEntry(shapeAtom);
		shapeAtom.setSourceId(slide.getId());
		shapeAtom.setHidden(true);
		shapeAtom.setIndex(0);
		shapeAtom.setValue(persistId);
		slide.setPersistId(shapeAtom.getValue());

		if (getActive()) {
			slide.setActive(true);
		}

		return shapeAtom;
	}
	
	/**
	 * Takes its id from nextPersistId instead of from the caller, and does not cache the list it
	 * creates; getHandoutList finds it again by instance 2.
	 */
	ShapeAtom addHandoutPersist(ImageContainer image) {
		RecordContainer container = getHandoutList();
		if (container == null) {
			container = new RecordContainer();
			container.getHeader().setInstance((short)2);
			insertChild(container);
		}

		ShapeAtom shapeAtom = new ShapeAtom(null);
		container.getRecordStore().addEntry(shapeAtom);
		shapeAtom.setSourceId(image.getId());
		shapeAtom.setValue(nextPersistId());

		return shapeAtom;
	}

	
	/**
	 * Not synchronized; each call advances the shared counter by one.
	 */
	long nextPersistId() {
		return ++persistIdCounter;
	}
	
	/**
	 * Children are appended in order with addItem. The locals shadow the cache fields, so those
	 * fields stay null until the getters look the children up.
	 */
	void createDefaultRecords() {
		DocumentAtom documentAtom = new DocumentAtom();

		documentAtom.resetDefaults();
		documentAtom.getHeader().setVersion((byte)1);
		documentAtom.getHeader().setInstance((short)0);
		getChildren().addItem(documentAtom);

		Environment environment = new Environment();
		environment.createDefaultChildren();
		environment.getHeader().setVersion((byte)0xF);
		environment.getHeader().setInstance((short)0);
		getChildren().addItem(environment);

		DrawingGroupContainer drawingGroup = new DrawingGroupContainer();
		drawingGroup.addDggContainer();
		drawingGroup.getHeader().setVersion((byte)0xF);
		drawingGroup.getHeader().setInstance((short)0);
		getChildren().addItem(drawingGroup);

		RecordContainer slideList = new RecordContainer();
		slideList.setListType(0);
		slideList.getHeader().setVersion((byte)0xF);
		slideList.getHeader().setInstance((short)1);
		getChildren().addItem(slideList);

		DocumentContainer externalObjects = new DocumentContainer();
		externalObjects.initChildren();
		externalObjects.getHeader().setVersion((byte)0xF);
		externalObjects.getHeader().setInstance((short)0);
		getChildren().addItem(externalObjects);

		RecordContainer notesSlideList = new RecordContainer();
		notesSlideList.setListType(1);
		notesSlideList.getHeader().setVersion((byte)0xF);
		notesSlideList.getHeader().setInstance((short)0);
		getChildren().addItem(notesSlideList);

		EndDocumentAtom endDocument = new EndDocumentAtom();
		getChildren().addItem(endDocument);
	}

	public DocumentAtom getDocumentAtom() {
		if (documentAtom != null) {
			return documentAtom;
		}

		// No creation here, so this returns null, and caches nothing, when no type-1001 child
		// exists.
		documentAtom = (DocumentAtom) findChildByType(1001);
		return documentAtom;
	}

	/**
	 * Lookup only; unlike getFontCollection, this never creates the collection.
	 */
	public ObjectFinder findFontCollection() {
		if (fontCollection != null) {
			return fontCollection;
		}

		fontCollection = (ObjectFinder) findChildByType(1033);
		return fontCollection;
	}

	public ObjectFinder getFontCollection() {
		if (fontCollection != null) {
			return fontCollection;
		}

		fontCollection = (ObjectFinder) findChildByType(1033);
		if (fontCollection == null) {
			// Created even when getActive() is false, and seeded with a CountRecord child before
			// being inserted.
			fontCollection = new ObjectFinder();
			fontCollection.getChildren().addItem(new CountRecord());
			insertChild(fontCollection);
		}

		return fontCollection;
	}

	public Environment getEnvironment() {
		if (environment != null) {
			return environment;
		}

		environment = (Environment) findChildByType(1010);
		// Created only for an active record; an inactive one without an environment gets null
		// back.
		if (environment == null && getActive()) {
			environment = new Environment();
			insertChild(environment);
		}

		return environment;
	}

	/**
	 * Not cached; the children are searched on every call.
	 */
	public SoundCollectionContainer getDocumentInfoContainer() {
		return (SoundCollectionContainer) findChildByType(2020);
	}

	public DrawingGroupContainer getDrawingGroup() {
		if (drawingGroup != null) {
			return drawingGroup;
		}

		drawingGroup = (DrawingGroupContainer) findChildByType(1035);
		if (drawingGroup == null && getActive()) {
			drawingGroup = new DrawingGroupContainer();
			drawingGroup.setActive(true);
			insertChild(drawingGroup);
		}

		return drawingGroup;
	}

	public RecordContainer getSlideList() {
		if (slideList != null) {
			return slideList;
		}

		// Slide and notes lists share type 4080 and differ only by instance: 1 for slides, 0 for
		// notes, 2 for handouts.
		slideList = (RecordContainer) findChildByTypeAndInstance(4080, (short)1);
		return slideList;
	}
	
	public DocumentContainer getExternalObjects() {
		if (externalObjects != null) {
			return externalObjects;
		}

		externalObjects = (DocumentContainer) findChildByType(Operators.toInt(2000, 0x9));
		if (externalObjects == null && getActive()) {
			externalObjects = new DocumentContainer();
			externalObjects.setActive(true);
			insertChild(externalObjects);
		}

		return externalObjects;
	}

	public TextStyleList getTitleStyles() {
		if (titleStyles != null) {
			return titleStyles;
		}

		titleStyles = (TextStyleList) findChildByTypeAndInstance(4057, (short)3);
		if (titleStyles == null && getActive()) {
			titleStyles = new TextStyleList();
			titleStyles.getHeader().setInstance((short)3);
			titleStyles.setActive(true);
			insertChild(titleStyles);
		}

		return titleStyles;
	}

	public TextStyleList getBodyStyles() {
		if (bodyStyles != null) {
			return bodyStyles;
		}

		bodyStyles = (TextStyleList) findChildByTypeAndInstance(4057, (short)4);
		if (bodyStyles == null && getActive()) {
			bodyStyles = new TextStyleList();
			bodyStyles.getHeader().setInstance((short)4);
			bodyStyles.setActive(true);
			insertChild(bodyStyles);
		}

		return bodyStyles;
	}

	public RecordContainer getNotesSlideList() {
		if (notesSlideList != null) {
			return notesSlideList;
		}

		notesSlideList = (RecordContainer) findChildByTypeAndInstance(4080, (short)0);
		return notesSlideList;
	}

	public RecordContainer getHandoutList() {
		return (RecordContainer) findChildByTypeAndInstance(4080, (short)2);
	}

	public OptionsListRecord getCustomShows() {
		return (OptionsListRecord) findChildByType(1040);
	}
	
	public HeadersFootersContainer getHeadersFooters() {
		return (HeadersFootersContainer) findChildByType(1026);
	}	

	public SlideShowInfoAtom getSlideShowInfo() {
		return (SlideShowInfoAtom) findChildByType(1030);
	}

	public PictureCollectionContainer getPictures() {
		return (PictureCollectionContainer) findChildByType(6000);
	}
	
	public PersistDirectoryAtom2 getPersistDirectory() {
		return (PersistDirectoryAtom2) findChildByType(1064);
	}
	
	public EndDocumentAtom getEndDocument() {
		return (EndDocumentAtom) findChildByType(1002);
	}

	public BlipRecord getDocumentSecurity() {
		return (BlipRecord) findChildByType(1025);
	}
	
	public ShapeAtom findSlidePersist(long persistId) {
		// The search order matters when the same persist id appears in several lists: for example,
		// id 300 present in both the slide and notes lists resolves to the slide list's entry.
		// Absent lists are skipped.
		for (int i = 0; i < 3; ++i) {
			RecordContainer container = null;
			switch (i) {
			case 0:
				container = getSlideList();
				break;
			case 1:
				container = getNotesSlideList();
				break;
			case 2:
				container = getHandoutList();
				break;
			}
			if (container != null) {
				ShapeAtom shapeAtom = container.getRecordStore().findEntry(persistId);
				if (shapeAtom != null) {
					return shapeAtom;
				}
			}
		}
		return null;
	}

	/**
	 * Uses the same list order and first-match rule as findSlidePersist, but returns the text
	 * blocks the record store holds for that id; null when none of the lists has them.
	 */
	public List<TextBlock> findPersistList(long persistId) {	
		for (int i = 0; i < 3; ++i) {
			RecordContainer container = null;
			switch (i) {
			case 0:
				container = getSlideList();
				break;
			case 1:
				container = getNotesSlideList();
				break;
			case 2:
				container = getHandoutList();
				break;
			}
			if (container != null) {
				List<TextBlock> list = container.getRecordStore().findTextBlocks(persistId);
				if (list != null) {
					return list;
				}
			}
		}
		return null;
	}
	
	@Override
	public long getPersistId() {
		return docPersistId;
	}
	
	@Override
	public void setPersistId(long docPersistId) {
		this.docPersistId = docPersistId;
	}
	
	// record type / instance pairs that define the child order
	private static final int[] childTypes = new int[] 
	{ 1001, Integer.MAX_VALUE, 1033, Integer.MAX_VALUE, 1010, Integer.MAX_VALUE, 2020, Integer.MAX_VALUE,
			1035, Integer.MAX_VALUE, 4080, 1, 2000, Integer.MAX_VALUE, 4057, 3, 4057, 4, 4080, 0, 4080,
			2, 1025, Integer.MAX_VALUE, 1040, Integer.MAX_VALUE, 1026, Integer.MAX_VALUE, 1030, Integer.MAX_VALUE,
			6000, Integer.MAX_VALUE };

	/**
	 * Returns the shared static array itself, so a caller that modifies it changes the ordering
	 * for every instance.
	 */
	@Override
	protected int[] getChildSortKeys() {
		return childTypes;
	}
}
