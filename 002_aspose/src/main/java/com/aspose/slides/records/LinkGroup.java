/*
 * Container record holding a ClientIdRecord, a string child at instance 0 and a FileRefRecord,
 * each found by type or instance; childTypes fixes their order for the base container.
 */
package com.aspose.slides.records;

public class LinkGroup extends ContainerRecord {
	static final int TYPE = 0xFE4;

	public LinkGroup() {
		getHeader().setType(TYPE);
	}

	public ClientIdRecord getClientIdRecord() {
		return (ClientIdRecord) findChildByType(ClientIdRecord.TYPE);
	}

	public StringRecord getFirstObject() {
		return findChildByInstance((short) 0);
	}

	public FileRefRecord getLinkRecord() {
		return (FileRefRecord) findChildByType(FileRefRecord.TYPE);
	}

	/**
	 * Type/instance pairs, with Integer.MAX_VALUE where no instance is given.
	 */
	private final static int[] childTypes = {
		ClientIdRecord.TYPE, Integer.MAX_VALUE,
		4026, 0,
		FileRefRecord.TYPE, Integer.MAX_VALUE
	};

	@Override
	protected int[] getChildSortKeys() {
		return childTypes;
	}
}
