/*
 * Keeps, for each sheet name, a list of subscriptions that pair a formula cell's reference with
 * the references its formula targets, and uses them to signal dependent cells in the host
 * workbook. addReferences creates, replaces or removes a cell's subscription, so a cell that
 * already matches an entry does not get a second one. notifyChanged touches, and updateReferences
 * marks dirty, each other cell on that sheet whose targets hit the given reference.
 * notifyFormulaRemoved drops one entry and removeKey drops a whole sheet.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

class SubscriptionManager implements FunctionResolver {
    private FormulaWorkbook host;
    /**
     * Maps a sheet name to that sheet's subscriptions; a key appears on the sheet's first
     * registration and stays, possibly with an empty list, until removeKey.
     */
    private Dictionary<String, IGenericList<Subscription>> handlers;

    public SubscriptionManager(FormulaWorkbook source) {
        this.host = source;
        this.handlers = new Dictionary<String, IGenericList<Subscription>>();
    }

    @Override
    public final void addReferences(String sheet, CellReference reference, IGenericList<IReference> targets) {
        List<IReference> resolved = null;
        // resolved stays null when targets is null, which causes updateEntry to remove an existing
        // entry.
        if (targets != null) {
            resolved = new List<IReference>();

            Iterator<IReference> enumerator0 = targets.iterator();
            try {
                while (enumerator0.hasNext()) {
                    IReference r = enumerator0.next();
                    // Each target is shifted with offsetBy against the formula cell's reference
                    // before it is stored.
                    resolved.addItem(r.offsetBy(reference));
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator0, com.aspose.slides.ms.System.IDisposable.class)) {
                    ((com.aspose.slides.ms.System.IDisposable) enumerator0).dispose();
                }
            }
        }

        // An existing subscription is replaced in place, or removed when no targets remain;
        // otherwise a new one is appended, and the sheet's list is created on first use.
        Subscription entry = findEntry(sheet, reference);
        if (entry != null) {
            updateEntry(sheet, entry, resolved);
        } else {
            Subscription e = new Subscription(reference, resolved);
            if (this.handlers.containsKey(sheet)) {
                this.handlers.get_Item(sheet).addItem(e);
            } else {
                IGenericList<Subscription> lEnt = new List<Subscription>();
                lEnt.addItem(e);
                this.handlers.addItem(sheet, lEnt);
            }
        }
    }

    @Override
    public final void notifyFormulaRemoved(String sheet, CellReference reference) {
        // A sheet with no subscriptions has nothing to remove.
        if (!this.handlers.containsKey(sheet)) {
            return;
        }

        IGenericList<Subscription> list = this.handlers.get_Item(sheet);
        Subscription entry = null;
        Iterator<Subscription> enumerator0 = list.iterator();
        try {
            while (enumerator0.hasNext()) {
                Subscription e = enumerator0.next();
                // Only the first matching entry is removed, and the removal waits until iteration
                // ends so the list is not changed while it is being iterated.
                if (e.getReference().matches(reference)) {
                    entry = e;
                    break;
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator0, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable) enumerator0).dispose();
            }
        }

        if (entry != null) {
            list.removeItem(entry);
        }
    }

    @Override
    public final void notifyChanged(String sheet, CellReference reference) {
        if (!this.handlers.containsKey(sheet)) {
            return;
        }

        IGenericList<Subscription> list = this.handlers.get_Item(sheet);
        for (int i = 0; i < list.size(); i++) {
            Subscription entry = list.get_Item(i);
            // The entry for the changed cell itself is skipped, so a cell is not notified about
            // its own change.
            if (entry.getReference().matches(reference)) {
                continue;
            }

            // The cell holding the subscribing formula, looked up by the entry's row and column on
            // the same sheet.
            EvalResult target = this.host.getWorksheet(sheet).getCell(entry.getReference().getRow().getIndex(), entry.getReference().getColumn().getIndex());
            Iterator<IReference> enumerator0 = entry.getTargets().iterator();
            try {
                while (enumerator0.hasNext()) {
                    IReference r = enumerator0.next();
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(r, CellReference.class)) {
                        CellReference p = (CellReference) r;
                        // A single-cell target must match row, column and sheet name exactly,
                        // while other reference kinds decide through dependsOn; when several
                        // targets match, touch runs once per match.
                        if (p.getRow().getIndex() == reference.getRow().getIndex()
                                && p.getColumn().getIndex() == reference.getColumn().getIndex()
                                && com.aspose.slides.ms.System.StringExtensions.areEqual(p.getSheetName(), reference.getSheetName())) {
                            releaseTarget(target);
                        }
                    } else if (r.dependsOn(reference)) {
                        releaseTarget(target);
                    }
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator0, com.aspose.slides.ms.System.IDisposable.class)) {
                    ((com.aspose.slides.ms.System.IDisposable) enumerator0).dispose();
                }
            }
        }
    }

    @Override
    public final void updateReferences(String sheet, CellReference reference) {
        // Callers must pass a non-empty sheet name and an absolute reference.
        com.aspose.slides.ms.diagnostics.Debug.check(!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(sheet));
        com.aspose.slides.ms.diagnostics.Debug.check(reference != null && reference.isAbsolute());

        if (!this.handlers.containsKey(sheet)) {
            return;
        }

        Iterator<Subscription> enumerator1 = this.handlers.get_Item(sheet).iterator();
        try {
            while (enumerator1.hasNext()) {
                Subscription entry = enumerator1.next();
                if (entry.getReference().matches(reference)) {
                    continue;
                }

                EvalResult target = this.host.getWorksheet(sheet).getCell(entry.getReference().getRow().getIndex(), entry.getReference().getColumn().getIndex());
                Iterator<IReference> enumerator2 = entry.getTargets().iterator();
                try {
                    while (enumerator2.hasNext()) {
                        IReference r = enumerator2.next();
                        // Unlike notifyChanged, only CellReference targets are examined here; any
                        // other reference kind is passed over.
                        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(r, CellReference.class)) {
                            CellReference p = (CellReference) r;
                            if (p.getRow().getIndex() == reference.getRow().getIndex()
                                    && p.getColumn().getIndex() == reference.getColumn().getIndex()
                                    && com.aspose.slides.ms.System.StringExtensions.areEqual(p.getSheetName(), reference.getSheetName())) {
                                finalizeTarget(target);
                                // continue skips the dependsOn check, so an exact match marks the
                                // cell dirty only once for that target.
                                continue;
                            }
                            // A cell target that differs from the reference can still mark the
                            // cell dirty when dependsOn reports a dependency.
                            if (r.dependsOn(reference)) {
                                finalizeTarget(target);
                            }
                        }
                    }
                } finally {
                    if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator2, com.aspose.slides.ms.System.IDisposable.class)) {
                        ((com.aspose.slides.ms.System.IDisposable) enumerator2).dispose();
                    }
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator1, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable) enumerator1).dispose();
            }
        }
    }

    @Override
    public final void removeKey(String sheet) {
        // Drops every subscription for the sheet; an unknown sheet is ignored.
        if (this.handlers.containsKey(sheet)) {
            this.handlers.removeItemByKey(sheet);
        }
    }

    private Subscription findEntry(String sheet, CellReference reference) {
        // Returns the first entry on the sheet whose reference matches, or null when the sheet or
        // the entry is absent.
        if (!this.handlers.containsKey(sheet)) {
            return null;
        }

        Iterator<Subscription> enumerator3 = this.handlers.get_Item(sheet).iterator();
        try {
            while (enumerator3.hasNext()) {
                Subscription e = enumerator3.next();
                if (e.getReference().matches(reference)) {
                    return e;
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator3, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable) enumerator3).dispose();
            }
        }
        return null;
    }

    private void updateEntry(String sheet, Subscription entry, IGenericList<IReference> targets) {
        // An entry with null or no targets is removed rather than kept empty; the sheet's key
        // stays in the map.
        if (targets == null || targets.size() == 0) {
            this.handlers.get_Item(sheet).removeItem(entry);
        } else {
            entry.setTargets(targets);
        }
    }

    private void releaseTarget(EvalResult target) {
        // Touches a formula cell directly, or the implementation behind a chart cell adapter; any
        // other result type is left alone.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(target, FormulaCellImpl.class)) {
            ((FormulaCellImpl) target).touch();
        }
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(target, ChartCellAdapter.class)) {
            ((ChartCellAdapter) target).getImpl().touch();
        }
    }

    private void finalizeTarget(EvalResult target) {
        // Uses the same type dispatch as releaseTarget, but marks the cell dirty instead of
        // touching it.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(target, FormulaCellImpl.class)) {
            ((FormulaCellImpl) target).markDirty();
        }
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(target, ChartCellAdapter.class)) {
            ((ChartCellAdapter) target).getImpl().markDirty();
        }
    }
}
