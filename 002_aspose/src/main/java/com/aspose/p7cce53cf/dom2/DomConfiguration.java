/*
 * Keeps a fixed set of recognised parameter names and a dictionary of the values set for them,
 * serving the Configurable contract and enumerating the stored values. The constructor registers
 * the names before storing any value, because setConfigParameter rejects any name not in that
 * list. A recognised name with no stored value reads back as null, while an unrecognised name
 * throws DomException.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.lang.TypeConverter;

public class DomConfiguration implements Configurable, IGenericEnumerable<KeyValuePair<String, Object>> {
	public static final String ERROR_HANDLER = "error-handler";
	public static final String FORMAT_PRETTY_PRINT = "format-pretty-print";
	
	/**
	 * Grows only through add, which does not skip duplicates; the backing list is created on first
	 * use.
	 */
	private static class ParameterNameList implements StringList {
		private List<String> names;
		
		public void add(String name) {
			getList().addItem(name);
		}
		
		@Override
		public int getLength() {
			return getList().size();
		}

		@Override
		public boolean contains(String name) {
			return getList().containsItem(name);
		}
		
		private List<String> getList() {
			if (names == null)
				names = new List<String>();
			return names;
		}

		@Override
		public IGenericEnumerator<String> iterator() {
			return getList().iterator();
		}

		public IEnumerator getEnumerator() {
			return iterator();
		}

		@Override
		public String getStringAt(int index) {
			return getList().get_Item(index);
		}
		
	}
	
	private ParameterNameList parameterNames = new ParameterNameList();
	private Dictionary<String, Object> parameterValues = new Dictionary<String, Object>();

	/**
	 * With this order, error-handler starts recognised but unset, and format-pretty-print starts
	 * as boxed false.
	 */
	public DomConfiguration() {
		parameterNames.add(ERROR_HANDLER);
		parameterNames.add(FORMAT_PRETTY_PRINT);
		setConfigParameter(FORMAT_PRETTY_PRINT, TypeConverter.box(false));
	}
	
	@Override
	public void setConfigParameter(String name, Object value) {
		if (!canSetConfigParameter(name, value)) {
			throw new DomException(DomException.NOT_SUPPORTED_ERR);
		}
		// An existing key is overwritten in place; a new key is added.
		if (parameterValues.containsKey(name)) {
			parameterValues.set_Item(name, value);
		} else {
			parameterValues.addItem(name, value);
		}
	}

	@Override
	public Object getConfigParameter(String name) {
		if (!getConfigParameterNames().contains(name))
			throw new DomException(DomException.NOT_FOUND_ERR);
		if (parameterValues.containsKey(name))
			return parameterValues.get_Item(name);
		else
			return null;
	}

	@Override
	public boolean canSetConfigParameter(String name, Object value) {
		// Ignores value, so any object, including null, is accepted for a recognised name.
		return getConfigParameterNames().contains(name);
	}

	@Override
	public StringList getConfigParameterNames() {
		return parameterNames;
	}

	@Override
	public IGenericEnumerator<KeyValuePair<String, Object>> iterator() {
		return parameterValues.iterator();
	}

	public IEnumerator getEnumerator() {
		return iterator();
	}

}
