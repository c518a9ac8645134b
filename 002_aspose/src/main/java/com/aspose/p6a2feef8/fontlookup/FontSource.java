/*
 * Holds per-source font settings: a name, a resolved flag, a key filter and a lazily created
 * FilterState. applyMappers threads an index through the given mappers in order, starting at 1,
 * and then applies the filter state to a FontLookup. applyFilter clears the resolved flag of each
 * entry that has any key the filter accepts. The storage members return fixed values: no source
 * stream, never stored, always cacheable.
 */
package com.aspose.p6a2feef8.fontlookup;

import com.aspose.render.fontlookup.state.FilterState;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.UnsupportedOperation;

public class FontSource
{
	public static boolean isEnabled = true;
  private String name = null;
  private FilterState cache = null;
	private boolean resolved = false;
  private LookupKey.KeyFilter filter;

	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}
	
	public boolean isResolved() {
		return this.resolved;
	}
	
	public void setResolved(boolean b) {
		this.resolved = b;
	}

  public void setCache(FilterState cache) {
    this.cache = cache;
  }
	
  /**
   * Created on first use, so applyMappers works even if setCache was never called.
   */
  protected FilterState getCache()
  {
    if (this.cache == null) {
      this.cache = new FilterState();
    }
    return this.cache;
  }

  public void setSource(com.aspose.slides.ms.pbdb106a0.fileio.FontSource source) { }

	public com.aspose.slides.ms.pbdb106a0.fileio.FontSource getSource()
  {
    return null;
  }

	public void setUsable(boolean usable) {
	}
	
	public boolean isStored() {
		return false;
	}
	
	public void clear() {
	}
	
	public boolean isCacheable() {
		return true;
	}

  public void applyMappers(FontLookup lookup, IndexMapper[] mappers) {
    int index = 1;
    for (int i = 0; i < mappers.length; ++i) {
      index = mappers[i].mapIndex(index, lookup);
    }
    getCache().apply(lookup);
  }

	public static Resolver fixedSource(boolean resolved) {
		return new FixedResolver(resolved);
	}
	
	public void setFilter(LookupKey.KeyFilter filter) {
		this.filter = filter;
	}
	
	public LookupKey.KeyFilter getFilter() {
		return this.filter;
	}
	
	public void applyFilter(List<FontEntry> entries) {
		applyFilter(entries, getFilter());
	}
	
	/**
	 * A null filter leaves the entries unchanged. The inner break stops at the first accepted key,
	 * since one match is enough to mark the entry unresolved.
	 */
	public void applyFilter(List<FontEntry> entries, LookupKey.KeyFilter filter) {
		if (filter == null) {
			return;
		}
		for (FontEntry entry : entries) {
			for (LookupKey key : entry.getKeys()) {
				if (filter.accept(key)) {
					entry.setResolved(false);
					break;
				}
			}
		}
	}
	
	/**
	 * Resolver with a fixed resolved state. resolve always throws UnsupportedOperation, so this
	 * resolver can only answer isResolved.
	 */
	static class FixedResolver
    implements Resolver
  {
    private boolean resolved;
 
    FixedResolver(boolean resolved) { this.resolved = resolved; }

    @Override
    public com.aspose.slides.ms.pbdb106a0.fileio.FontSource resolve(String key)
    {
      throw new UnsupportedOperation();
    }

    @Override
    public boolean isResolved() {
      return this.resolved;
    }
  }
}
