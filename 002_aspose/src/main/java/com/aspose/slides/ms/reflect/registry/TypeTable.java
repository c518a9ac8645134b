/*
 * Holds one shared Assembly array chosen by a selector. Selector 0 gives an empty array, 1 loads
 * it through AssemblyLoader, and any other value throws UnsupportedOperation. get reloads only
 * when the selector changes and otherwise returns the same array.
 */
package com.aspose.slides.ms.reflect.registry;

import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.core.assemblyxml.AssemblyLoader;
import com.aspose.slides.ms.reflect.registry.model.Assembly;

public class TypeTable {
	private static int selector;
	private static Assembly[] items;
	
	static {
		select(0);
	}

	public static Assembly[] get(int selector) {
		if (TypeTable.selector != selector) {
			// select runs before the field is updated, so a selector that throws leaves the
			// previous selector and items in place.
			select(selector);
			TypeTable.selector = selector;
		}
		return items;
	}

	private static void select(int selector) {
		switch (selector) {
			case 0: initEmpty(); break;
			case 1: initFromSchema(); break;
			case 2: fail(); break;
			default: throw new UnsupportedOperation();
		}
	}

	private static void initEmpty() {
		items = new Assembly[] {};
	}

	private static void fail() {
		throw new UnsupportedOperation();
	}

	private static void initFromSchema() {
		items = new AssemblyLoader().loadAssemblies();
	}
}
