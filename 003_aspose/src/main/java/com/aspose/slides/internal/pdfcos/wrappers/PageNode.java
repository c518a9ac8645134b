/*
 * Wraps one page-tree node dictionary and walks it to find pages. The no-argument constructor
 * builds an empty Pages node with an empty Kids array and a default Count. Parent and resources
 * are looked up lazily and cached in fields, and resources fall back to the nearest ancestor that
 * has them. getPages and collectPages walk Kids depth-first, adding each kid whose Type is Page as
 * a PageTreeReader and descending into every other dictionary kid. A visited map shared across the
 * whole walk makes a repeated kid entry count only once.
 */
package com.aspose.slides.internal.pdfcos.wrappers;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfName;

public class PageNode implements CosWrapper {
	private final CosDictionary dictionary;
	private PageResources resources;
	private PageNode parent;

	public PageNode() {
		this.dictionary = new CosDictionary();
		dictionary.put(PdfName.Type, PdfName.Pages);
		dictionary.put(PdfName.Kids, new CosArray());
		dictionary.put(PdfName.Count, com.aspose.slides.internal.cos.CosInteger.defaultValue());
	}

	public PageNode(CosDictionary dic) {
		dictionary = dic;
	}

	public final PageNode getParent() {
		// A missing parent leaves the field null, so the lookup runs again on every later call.
		if (parent == null) {
			CosDictionary parentDic = (CosDictionary) dictionary.getObjectOrFallback(PdfName.Parent, PdfName.Permissions);
			if (parentDic != null) {
				parent = new PageNode(parentDic);
			}
		}
		return parent;
	}

	public final PageResources getResources() {
		if (resources == null) {
			CosDictionary resourceDic = (CosDictionary) dictionary.getValue(PdfName.Resources);
			if (resourceDic != null) {
				resources = new PageResources(resourceDic);
			}
			// Recurses up through getParent, so resources come from the nearest ancestor that has
			// a Resources entry, and the result is cached here too.
			if (resources == null && getParent() != null) {
				resources = getParent().getResources();
			}
		}
		return resources;
	}

	@Override
	public final CosObject getCosObject() {
		return dictionary;
	}

	public final CosDictionary getNodeDictionary() {
		return dictionary;
	}

	/**
	 * The leaf pages under this node, in document order, collected anew on each call.
	 */
	public final com.aspose.slides.Collections.Generic.List<PageTreeReader> getPages() {
		com.aspose.slides.Collections.Generic.List<PageTreeReader> pages = new com.aspose.slides.Collections.Generic.List<PageTreeReader>();
		collectPages(pages);
		return pages;
	}

	public final void collectPages(IGenericCollection<PageTreeReader> pages) {
		com.aspose.slides.ms.diagnostics.Debug.check(pages != null);
		// One map serves the whole recursive walk, so a kid entry seen under one branch is skipped
		// in every other branch.
		Dictionary<CosObject, Boolean> visited = new Dictionary<>();
		collectLeafPages(pages, dictionary, visited);
	}

	private void collectLeafPages(IGenericCollection<PageTreeReader> pages, CosDictionary parent,
			Dictionary<CosObject, Boolean> visited) {
		if (parent == null) {
			return;
		}
		CosArray kidsArray = (CosArray) parent.getValue(PdfName.Kids);
		if (kidsArray == null) {
			// Any node reached through this method needs Kids, so calling it on a leaf Page
			// dictionary, or on a kid with no Type, throws.
			throw new InvalidDataException(
					"Kids object is not found in a COS dictionary of a page. A PDF file structure is not correct.");
		}
		for (int i = 0; i < kidsArray.size(); i++) {
			// Keys on the unresolved item from getItem, while getObject supplies the kid itself;
			// non-dictionary kids are still marked as visited below.
			if (!visited.containsKey(kidsArray.getItem(i))) {
				CosObject kid = kidsArray.getObject(i);
				if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(kid, CosDictionary.class)) {
					CosDictionary kidDictionary = (CosDictionary) kid;
					CosObject kidType = kidDictionary.getValue(PdfName.Type);
					// Only Type Page counts as a leaf; any other dictionary, including one with no
					// Type, is treated as an intermediate node.
					if (PdfName.Page.equals(kidType)) {
						pages.addItem(new PageTreeReader(kidDictionary));
					} else {
						collectLeafPages(pages, kidDictionary, visited);
					}
				}
				visited.addItem(kidsArray.getItem(i), false);
			}
		}
	}
}
