/*
 * Wraps a TrueTypeFont with its own copied table context and forwards identity queries such as
 * name and file name to the wrapped font. The constructor ties the copy's glyf and loca tables to
 * this proxy. It also subscribes the proxy to its own listener list, so every add, remove or clear
 * on that list updates the lockState set of glyph indices. findRecord answers only for ids present
 * in the listener list.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.EventHandler;

public class LockedTableProxy extends TrueTypeFont implements IReadable, ChangeListener, IStateful, ICloneable {
	private TrueTypeFont table;
	private ObservableList listeners;
	private IntSet lockState;
	private java.lang.Object syncRoot = new java.lang.Object();

	private boolean initialized;

	LockedTableProxy(TrueTypeFont font) {
		super(font.getHeader(), FontTables.copy(font.getContext()));
		setTable(font);
		listeners = new ObservableList();
		listeners.addedHandlers.add(this);
		listeners.removedHandlers.add(this);
		listeners.clearedHandlers.add(this);
		lockState = new IntSet();
		// Enabled before the casts below, which need the copied context to hold SubsetGlyfTable
		// and SubsetLocaTable instances; otherwise construction fails with ClassCastException.
		lockState.enable();
		((SubsetGlyfTable) getContext().getGlyfTable()).setSubset(this);
		((SubsetLocaTable) getContext().getLocaTable()).attach(this);
	}

	@Override
	public String getName() {
		return table.getName();
	}

	@Override
	public String getFileName() {
		return table.getFileName();
	}

	@Override
	public int getIndex() {
		return table.getIndex();
	}

	@Override
	public String getPostScriptName() {
		return table.getPostScriptName();
	}

	@Override
	public CharMap getFullNameRecord() {
		return table.getFullNameRecord();
	}

	@Override
	public GlyphMap getTableData() {
		return table.getTableData();
	}

	@Override
	public ObservableList getListeners() {
		return listeners;
	}

	IntSet getLock() {
		return lockState;
	}

	@Override
	public BaseFont getBaseFace() {
		return getTable();
	}

	@Override
	public GlyphLayout findRecord(ValueBase gid) {
		// Any id not in the listener list gives null without reaching the base lookup.
		if (getListeners().contains(gid)) {
			return super.findRecord(gid);
		}
		return null;
	}

	private BaseFont getTable() {
		// setTable runs in the constructor and sets initialized; if it has not, this throws
		// UnsupportedOperation.
		if (!initialized) {
			synchronized (syncRoot) {
				if (!initialized) {
					throw new UnsupportedOperation();
				}
			}
		}
		return table;
	}

	void setTable(TrueTypeFont table) {
		this.table = table;
		initialized = true;
	}

	@Override
	@EventHandler
	public void onCleared(Object value) {
		try {
			// lockState is disabled while it changes and re-enabled in finally, so it ends enabled
			// even if the change throws. onRemoved and onAdded follow the same pattern.
			lockState.disable();
			lockState.clear();
		} finally {
			lockState.enable();
		}
	}

	@Override
	@EventHandler
	public void onRemoved(Object value, ValueWrapper index) {
		try {
			lockState.disable();
			// The event's index value is turned into a glyph index before removal, and onAdded
			// does the same before adding.
			lockState.remove(getGlyphIndex(index.value));
		} finally {
			lockState.enable();
		}
	}

	@Override
	@EventHandler
	public void onAdded(Object value, ValueWrapper index) {
		try {
			lockState.disable();
			lockState.add(getGlyphIndex(index.value));
		} finally {
			lockState.enable();
		}
	}
}
