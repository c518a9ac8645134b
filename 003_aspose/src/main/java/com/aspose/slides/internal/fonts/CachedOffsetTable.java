/*
 * Presents a loca offset table in which only glyphs in the attached context's used-glyph set take
 * space, so the offsets of a subset font stay contiguous. The offsets are rebuilt lazily. Events
 * on the glyph key collection mark the cache dirty, and the next getOffsets recomputes it from the
 * source table under a lock. attach must run before the first getOffsets, because the dirty flag
 * starts true and the rebuild reads the attached context.
 */
package com.aspose.slides.internal.fonts;

public class CachedOffsetTable extends LocaTable
	implements
	Cacheable,
	CharStringWriter,
	GlyphNameWriter {
	private com.aspose.slides.internal.fonts.FontContext2 offsets2;
	/**
	 * Guards the rebuild so that one thread recomputes while the others wait.
	 */
	private Object lockObject = new Object();
	/**
	 * Starts true so that the first getOffsets builds the table.
	 */
	private boolean dirty = true;
	private LocaTable.LocaOffsets cachedOffsets;
	private com.aspose.slides.internal.fonts.LocaTable source2;

	public CachedOffsetTable(com.aspose.slides.internal.fonts.LocaTable source) {
		super(source.getSource(), 0, 0, 0);
		// Sized like the source table and filled with zeros; recalculate overwrites every entry.
		this.cachedOffsets = new com.aspose.slides.internal.fonts.LocaTable.LocaOffsets(
			source.getOffsets().size());
		for (int i = 0; i < source.getOffsets().size(); i++) {
			this.cachedOffsets.addUnsigned(0);
		}

		this.source2 = source;
	}

	/**
	 * Subscribes this table to the added, removed and cleared events of the context's glyph key
	 * collection; the overrides below only mark the offsets dirty.
	 */
	public final void attach(FontContext2 offsets) {
		this.offsets2 = offsets;
		offsets.getGlyphKeys().addedHandlers.subscribe(this);
		offsets.getGlyphKeys().removedHandlers.subscribe(this);
		offsets.getGlyphKeys().clearedHandlers.subscribe(this);
	}

	@Override
	public LocaTable.LocaOffsets getOffsets() {
		recalculate();
		return this.cachedOffsets;
	}

	// Rebuilds the offsets so that only the used glyphs take up space.
	private void recalculate() {
		if (this.dirty) {
			synchronized (lockObject) {
				// Checked again inside the lock so that a thread that waited does not rebuild a
				// table another thread has just built.
				if (this.dirty) {
					long offset = 0;
					// Each entry gets the running total of used glyph sizes before it. With source
					// offsets [0, 10, 30, 45] and used glyphs {0, 2}, the entries become [0, 10,
					// 10, 25]: glyph 0 adds 10, glyph 1 adds nothing and glyph 2 adds 15.
					for (int index = 0; index < this.cachedOffsets
						.size(); index++) {
						this.cachedOffsets.set(index, offset);
						if (offsets2.getCacheState().getUsedGlyphs().contains(index)) {
							this.cachedOffsets.set(index, offset);
							long offsetEnd = source2.getOffsets()
								.get(index);

							// The arithmetic is masked to unsigned 32 bits, as loca offsets are.
							offset = (offset & 0xFFFFFFFFL)
								+ ((source2.getOffsets().get(index + 1)
									& 0xFFFFFFFFL)
									- (offsetEnd & 0xFFFFFFFFL)
								& 0xFFFFFFFFL & 0xFFFFFFFFL)
								& 0xFFFFFFFFL;
						}
					}

					this.dirty = false;
				}
			}
		}
	}

	@Override
	public final void onCleared(Object sender) {
		this.dirty = true;
	}

	@Override
	public final void onChanged(Object sender,
		com.aspose.slides.internal.fonts.ChangeInfo info) {
		this.dirty = true;
	}
}
