/*
 * Container record that holds a client id child and three string children looked up by instance
 * number, and hands the base container a fixed child ordering through getChildSortKeys.
 */
package com.aspose.slides.records;

public class ClientGroup extends ContainerRecord {
	public ClientGroup() {
		getHeader().setType(TYPE);
	}

	public ClientIdRecord getClientIdRecord() {
		return (ClientIdRecord) findChildByType(ClientIdRecord.TYPE);
	}

	public StringRecord getFirstObject() {
		return findChildByInstance((short) 0);
	}

    public StringRecord getSecondObject() {
        return findChildByInstance((short) 1);
    }

    /**
     * Looks up instance 3, the last instance in childTypes.
     */
    public StringRecord getThirdObject() {
        return findChildByInstance((short) 3);
    }

	public final static int TYPE = 0xFD7;

    /**
     * Laid out as type/instance pairs in child order, with Integer.MAX_VALUE in the instance slot
     * where no instance is listed.
     */
    private final static int[] childTypes = {
		ClientIdRecord.TYPE, Integer.MAX_VALUE,
		4026, 0,
        4026, 1,
        4026, 3
	};

	@Override
	protected int[] getChildSortKeys() {
		return childTypes;
	}
}
