/*
 * Keeps an ordered list of string pairs behind the NameList interface, allocated on first use by
 * getEntries. setNamedItem is the only writer, and the index getters, getSize, containsName and
 * matchesName read the list. Every lookup is a linear scan using StringHelper.equals, so its cost
 * grows with the number of entries.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.p7cce53cf.dom2.NameList;

public class AttributeMap implements NameList {
	private List<AttributeMap.Entry> entries;

	private List<AttributeMap.Entry> getEntries() {
		if (this.entries == null) {
			this.entries = new List<Entry>();
		}

		return this.entries;
	}

	/**
	 * An existing index is found only when both name and value match, so the replacement stores an
	 * equal pair. Setting ("a","1") then ("a","2") appends a second entry, leaving two entries for
	 * "a".
	 */
	public void setNamedItem(String name, String value) {
		int index = this.indexOf(name, value);
		if (index == -1) {
			this.getEntries().addItem(new Entry(name, value));
		} else {
			this.getEntries().set_Item(index, new Entry(name, value));
		}

	}

	private int indexOf(final String name, final String value) {
		return this.getEntries().findIndex(new PredicateTask<AttributeMap.Entry>() {
			@Override
			public boolean test(AttributeMap.Entry e) {
				return StringHelper.equals(e.getValue(), value) && StringHelper.equals(e.getName(), name);
			}
		});
	}

	/**
	 * Compares name against each entry's value field, the same field getNameAt returns, so
	 * containsName agrees with getNameAt.
	 */
	private int indexOfName(final String name) {
		return this.getEntries().findIndex(new PredicateTask<AttributeMap.Entry>() {
			@Override
			public boolean test(AttributeMap.Entry e) {
				return StringHelper.equals(e.getValue(), name);
			}
		});
	}

	@Override
	public String getNameAt(int index) {
		return this.getEntries().get_Item(index).getValue();
	}

	@Override
	public String getValueAt(int index) {
		return this.getEntries().get_Item(index).getName();
	}

	@Override
	public int getSize() {
		return this.getEntries().size();
	}

	@Override
	public boolean containsName(String name) {
		return this.indexOfName(name) != -1;
	}

	@Override
	public boolean matchesName(String name, String value) {
		return this.indexOf(name, value) != -1;
	}

	private static class Entry {
		private String name;
		private String value;

		public Entry(String name, String value) {
			this.value = value;
			this.name = name;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}
	}
}
