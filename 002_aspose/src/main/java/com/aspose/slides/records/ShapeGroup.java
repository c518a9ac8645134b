/*
 * Group container that pairs a ShapeIdRecord with an ObjectDataRecord, three string children and
 * an optional child of type 4033 that getStyleRecord returns as a ClientTextRecord. The
 * no-argument constructor builds the default children, while the package-private int constructor
 * sets only the header type and leaves the child list empty. Each getter finds its child by type
 * or instance, so a getter does not depend on insertion order.
 */
package com.aspose.slides.records;

public class ShapeGroup extends ContainerRecord implements GroupObject {
	public ShapeGroup() {
		getHeader().setType(TYPE);
		getChildren().addItem(new ShapeIdRecord());
		getChildren().addItem(new ObjectDataRecord());
		// Instances 1, 2 and 3 are the same numbers that getFirstObject, getSecondObject and
		// getThirdObject pass to findChildByInstance.
		getChildren().addItem(new StringRecord("Object", (short) 1));
		getChildren().addItem(new StringRecord("Object", (short) 2));
		getChildren().addItem(new StringRecord("Object", (short) 3));
	}

	/**
	 * Sets only the header type and adds no children.
	 */
	ShapeGroup(int partialLoad) {
		getHeader().setType(TYPE);
	}

	public ShapeIdRecord getIdRecord() {
		return (ShapeIdRecord) findChildByType(ShapeIdRecord.TYPE);
	}

	@Override
	public ObjectDataRecord getPropsRecord() {
		return (ObjectDataRecord) findChildByType(ObjectDataRecord.TYPE);
	}

	@Override
	public StringRecord getFirstObject() {
		return findChildByInstance((short) 1);
	}

	@Override
	public StringRecord getSecondObject() {
		return findChildByInstance((short) 2);
	}

	@Override
	public StringRecord getThirdObject() {
		return findChildByInstance((short) 3);
	}

	@Override
	public ClientTextRecord getStyleRecord() {
		return (ClientTextRecord) findChildByType(4033);
	}

	public final static int TYPE = 0xFEE;

	/**
	 * Type/instance pairs giving the child order; Integer.MAX_VALUE fills the instance slot where
	 * no instance is listed.
	 */
	private final static int[] childTypes = {
		ShapeIdRecord.TYPE, Integer.MAX_VALUE,
		ObjectDataRecord.TYPE, Integer.MAX_VALUE,
		4026, 1,
		4026, 2,
		4026, 3,
		4033, Integer.MAX_VALUE
	};

	@Override
	protected int[] getChildSortKeys() {
		return childTypes;
	}
}
