/*
 * Maps twelve theme color slots to theme indices for one parent, with a dirty flag and a version
 * number that counts changes. Slots 0 to 11 are stored per instance. Keys 12 to 16 resolve through
 * a fixed table shared by all instances that cannot be changed.
 */
package com.aspose.slides;
import com.aspose.slides.gradientfill.NameArray;

import com.aspose.slides.internal.openxml.BidirectionalMap;

class ThemeColorMap implements ParentComponent
{
	public boolean isDirty() {
		return dirty;
	}
	
	public void setDirty(boolean value) {
		if (dirty != value) {
			dirty = value;
			markChanged();
		}
	}
	
	com.aspose.slides.odf.ExtensionBase getOwner() {
		return owner;
	}

	void setOwner(com.aspose.slides.odf.ExtensionBase value) {
		owner = value;
	}
	
	private com.aspose.slides.odf.ExtensionBase owner;
	
	ThemeColorMap(ParentComponent parent) {
		this.parent = parent;
		resetToDefaults();
	}
	
	/**
	 * Defaults swap slots 0 and 1 and slots 2 and 3 and leave the rest unchanged, so
	 * getThemeIndex(0) returns 1 and getThemeIndex(4) returns 4.
	 */
	void resetToDefaults() {
		themeIndices[0] = 1;
		themeIndices[1] = 0;
		themeIndices[2] = 3;
		themeIndices[3] = 2;
		themeIndices[4] = 4;
		themeIndices[5] = 5;
		themeIndices[6] = 6;
		themeIndices[7] = 7;
		themeIndices[8] = 8;
		themeIndices[9] = 9;
		themeIndices[10] = 10;
		themeIndices[11] = 11;
		markChanged();
	}

	public byte getThemeIndex(int key) {
		if (key > 11)
			return extraIndexMap.get(key);
		return themeIndices[key - 0];
	}
	/**
	 * Keys above 11 are ignored and leave the version unchanged.
	 */
	public void setThemeIndex(int key, byte value) {
		if (key <= 11)
		{
			themeIndices[key] = value;
			markChanged();
		}
	}
	
	static final NameArray themeNames = new NameArray(new String[] {
		"dk1",
		"lt1",
		"dk2",
		"lt2",
		"accent1",
		"accent2",
		"accent3",
		"accent4",
		"accent5",
		"accent6",
		"hlink",
		"folHlink"
	});
	static final int identityIndices[] = new int[] {
		0,	
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11
	};
	
	/**
	 * A null or non-dirty source clears the dirty flag and keeps the current indices without a
	 * version change; otherwise all twelve slots are copied.
	 */
	public void copyFrom(ThemeColorMap other) {
		if (other == null || !other.dirty) {
			dirty = false;
			return;
		}
		dirty = true;
		for (int i=0; i < themeIndices.length; i++)
			themeIndices[i] = other.themeIndices[i];
		markChanged();
	}

	@Override
	public ParentComponent getParent_Immediate() {
		return parent;
	}

	private ParentComponent parent;
	private long version;
	private void markChanged() { version++; }
	long getVersion() { return version; }
	
	private byte[] themeIndices = new byte[12];
	/**
	 * Fixed key-to-index pairs for keys 12 to 16, filled once in the static block; e.g. key 12
	 * gives index 4.
	 */
	static private BidirectionalMap<Integer, Byte> extraIndexMap = new BidirectionalMap<Integer, Byte>(); 
	private boolean dirty;
	
	static {
		extraIndexMap.add(12, (byte)4);
		extraIndexMap.add(13, (byte)0);
		extraIndexMap.add(14, (byte)1);
		extraIndexMap.add(15, (byte)2);
		extraIndexMap.add(16, (byte)3);
	}
}
