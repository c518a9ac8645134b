/*
 * Container of type 1010 that groups font and text-style records. createDefaultChildren appends
 * six default children; no KinsokuAtom is created here. Each getter searches the children by
 * record type on every call with no caching, and returns null when the type is absent. childTypes
 * lists the types in the order used to sort the children.
 */
package com.aspose.slides.records;

public class Environment extends ContainerRecord {

	final static int recordType = 1010;
	
	public Environment() {
		getHeader().setRecordType(recordType);
	}
	
	/**
	 * Called from DocumentContainer2.createDefaultRecords. Each child is initialised by its own
	 * defaults method before its header is set and it is appended.
	 */
	void createDefaultChildren() {
		FontEntityAtom2 fontEntityAtom = new FontEntityAtom2();
		fontEntityAtom.createDefaults();
		fontEntityAtom.getHeader().setVersion((byte)0xF);
		// This first child gets instance 2, while the others are given instance 0 or, for the
		// last, no explicit instance.
		fontEntityAtom.getHeader().setInstance((short)2);
		getChildren().addItem(fontEntityAtom);

		FontCollectionContainer colorScheme = new FontCollectionContainer();
		colorScheme.addDefaultFont();
		colorScheme.getHeader().setVersion((byte)0xF);
		colorScheme.getHeader().setInstance((short)0);
		getChildren().addItem(colorScheme);

		DefaultTextStyleAtom defaultTextStyle = new DefaultTextStyleAtom();
		defaultTextStyle.setDefaults();
		defaultTextStyle.getHeader().setVersion((byte)0);
		defaultTextStyle.getHeader().setInstance((short)0);
		getChildren().addItem(defaultTextStyle);

		TextPFRecord masterTextStyle = new TextPFRecord();
		masterTextStyle.setDefaults();
		masterTextStyle.getHeader().setVersion((byte)0);
		masterTextStyle.getHeader().setInstance((short)0);
		getChildren().addItem(masterTextStyle);

		TextSIRecord slideViewInfo = new TextSIRecord();
		slideViewInfo.setDefaults();
		slideViewInfo.getHeader().setVersion((byte)0);
		slideViewInfo.getHeader().setInstance((short)0);
		getChildren().addItem(slideViewInfo);

		TextMasterStyleAtom colorMap = new TextMasterStyleAtom();
		// Only the version is set on this child; its instance is left as the header already holds
		// it.
		colorMap.initLevels(0, true);
		colorMap.getHeader().setVersion((byte)0);
		getChildren().addItem(colorMap);
	}

	public FontEntityAtom2 getFontEntityAtom() {
		return (FontEntityAtom2) findChildByType(4040);
	}

	public FontCollectionContainer getColorSchemeAtom() {
		return (FontCollectionContainer) findChildByType(2005);
	}

	public DefaultTextStyleAtom getDefaultTextStyle() {
		return (DefaultTextStyleAtom) findChildByType(4004);
	}

	public TextPFRecord getMasterTextStyle() {
		return (TextPFRecord) findChildByType(4005);
	}

	/**
	 * No default KinsokuAtom is created, so this returns null on an environment built only by
	 * createDefaultChildren.
	 */
	public KinsokuAtom getKinsokuAtom() {
		return (KinsokuAtom) findChildByType(4011);
	}

	public TextSIRecord getSlideViewInfoAtom() {
		return (TextSIRecord) findChildByType(4009);
	}

	public TextMasterStyleAtom getColorMapAtom() {
		return (TextMasterStyleAtom) findChildByType(4003);
	}

	// record type / instance pairs that define the child order
	private static final int[] childTypes = new int[] 
	{ 4040, Integer.MAX_VALUE, 2005, Integer.MAX_VALUE, 4004, Integer.MAX_VALUE, 4005, Integer.MAX_VALUE,
			4011, Integer.MAX_VALUE, 4009, Integer.MAX_VALUE, 4003, Integer.MAX_VALUE };

	@Override
	protected int[] getChildSortKeys() {
		return childTypes;
	}
}
