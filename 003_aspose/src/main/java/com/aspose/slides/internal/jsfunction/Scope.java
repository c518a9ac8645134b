/*
 * Models a script variable scope. Reads and writes of this and arguments go to dedicated bindings.
 * Other names resolve to the scope's own slots first, then to an optional value bag whose slots
 * are wrapped in ForwardingSlots added to the scope. Every nested scope points straight at the
 * root of its chain, so an assignment to a name no slot resolves creates the property on that
 * root. Names are enumerated bag first, then the scope's own, and values are read by name through
 * get.
 */
package com.aspose.slides.internal.jsfunction;
import com.aspose.javascript.NullValue;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;

public class Scope extends ResultInfo {

    @Override
    public String getClassName() {

        return "Scope";
    }

    @Override
    public String getTypeName() {

        return "object";
    }

    /**
     * Created by the first put of "this"; while it is null, get falls through to the ordinary
     * lookup.
     */
    private ArgumentInfo thisBinding;

    private ArgumentInfo argumentsBinding;

    /**
     * Always a root scope, never an intermediate one, because the constructors store
     * outer.getEnclosingScope(). For root R, A = new Scope(R) and B = new Scope(A), both A and B
     * store R.
     */
    private Scope outerScope;

    /**
     * Can be null only on a root built with the bag-only constructor. getBagValue then returns
     * null and setBagValue does nothing.
     */
    private ResultInfo valueBag;

    public final Scope getEnclosingScope() {

        return outerScope != null ? outerScope : this;
    }

    @Override
    public ScriptValue get(String name) {

        if ("this".equals(name) && thisBinding != null) {
            return thisBinding.readValue(this);
        }
        if ("arguments".equals(name) && argumentsBinding != null) {
            return argumentsBinding.readValue(this);
        }
        return super.get(name);
    }

    @Override
    public void put(String name, ScriptValue value) {

        // A this or arguments binding is created as a ValueSlot on the first write and reused
        // afterwards. It never goes through findSlot or the bag.
        if ("this".equals(name)) {
            if (thisBinding != null) {
                thisBinding.writeValue(this, value);
            } else {
                addSlot(thisBinding = new ValueSlot(this, name, value));
            }
        } else if ("arguments".equals(name)) {
            if (argumentsBinding != null) {
                argumentsBinding.writeValue(this, value);
            } else {
                addSlot(argumentsBinding = new ValueSlot(this, name, value));
            }
        } else {
            ArgumentInfo slot = findSlot(name);
            if (slot != null) {
                slot.writeValue(this, value);
            } else {
                // An unresolved name is created on the root, not here. In the example above,
                // put("x", v) on B, with x found nowhere, adds x to R.
                if (outerScope != null) {
                    outerScope.createProperty(name, value);
                } else {
                    createProperty(name, value);
                }
            }
        }
    }

    @Override
    public ArgumentInfo findSlot(String name) {

        ArgumentInfo slot;
        // A slot from super counts only when this scope owns it. A slot owned elsewhere is
        // returned only if the bag has no slot of that name.
        if ((slot = super.findSlot(name)) != null && slot.getOwner() == this) {
            return slot;
        }
        ArgumentInfo nestedSlot;
        if (valueBag != null && (nestedSlot = valueBag.findSlot(name)) != null) {
            // The bag's slot is wrapped together with the bag and added to this scope, so later
            // lookups of the name can find it among the scope's slots.
            slot = new ForwardingSlot(this, nestedSlot.getName(), nestedSlot, valueBag);
            addSlot(slot);
        }
        return slot;
    }

    public IGenericEnumerable<String> getAllNames() {

        return new ScopeNames(this);
    }

    private ArgumentInfo findOwnSlot(String name) {

        return super.findSlot(name);
    }

    private IGenericEnumerable<String> getOwnNames() {

        return super.getAllNames();
    }

    public IGenericEnumerable<ScriptValue> getValues() {

        return new ScopeValues(this);
    }

    @Override
    public Object getBagValue() {

        return (valueBag != null) ? valueBag.getBagValue() : null;
    }

    @Override
    public void setBagValue(Object value) {

        if (valueBag != null) {
            valueBag.setBagValue(value);
        }
    }

    public Scope(Scope outer) {

        super(outer);
        if (outer == null) {
            throw new ArgumentNullException("outer");
        }
        this.outerScope = outer.getEnclosingScope();
    }

    public Scope(Scope outer, ResultInfo bag) {

        super(outer);
        if (outer == null) {
            throw new ArgumentNullException("outer");
        }
        if (bag == null) {
            throw new ArgumentNullException("bag");
        }
        this.outerScope = outer.getEnclosingScope();
        this.valueBag = bag;
    }

    public Scope(ResultInfo bag) {

        // A root passes NullValue.INSTANCE to the superclass and has no outerScope. Its bag is not
        // checked and may be null.
        super(NullValue.INSTANCE);
        this.valueBag = bag;
    }

    private static class ScopeValues implements IGenericEnumerable<ScriptValue> {

        public final IGenericEnumerator<ScriptValue> iterator() {

            return new ScopeValueIterator(scope);
        }

        private Scope scope;

        public ScopeValues(Scope scope) {

            this.scope = scope;
        }

        private static class ScopeValueIterator implements IGenericEnumerator {

            public final boolean hasNext() {

                return nameIterator.hasNext();
            }

            public final void reset() {

                nameIterator.reset();
            }

            public final ScriptValue nextValue() {

                // nameIterator.next() returns the name stored by the last hasNext. hasNext must
                // therefore run before every nextValue, or the previous name's value is read
                // again.
                return scope.get(nameIterator.next());
            }

            public final void dispose() {

            }

            private Scope scope;

            private IGenericEnumerator<String> nameIterator;

            public ScopeValueIterator(Scope scope) {

                this.scope = scope;
                nameIterator = scope.getAllNames().iterator();
            }

            @Override
            public void remove() {

                throw new UnsupportedOperationException();
            }

            @Override
            public Object next() {

                return nextValue();
            }
        }
    }

    private static class ScopeNames implements IGenericEnumerable<String> {

        public final IGenericEnumerator<String> iterator() {

            return new ScopeNameIterator(scope);
        }

        private Scope scope;

        public ScopeNames(Scope scope) {

            this.scope = scope;
        }

        private static class ScopeNameIterator implements IGenericEnumerator {

            // names of the bag come first, skipping those the scope holds itself; then the scope's own names
            public final boolean hasNext() {

                // hasNext does the advancing: it stores the accepted name in currentName, and next
                // only returns that field. Repeated next calls without hasNext return the same
                // name.
                while (nameIterator.hasNext()) {
                    String nm = nameIterator.next();
                    if (!fromBag) {
                        currentName = nm;
                        return true;
                    } else {
                        if (scope.findOwnSlot(nm) == null) {
                            currentName = nm;
                            return true;
                        }
                    }
                }

                // fromBag is cleared before switching to the own names, so the recursive call
                // happens at most once and ends in the own-name loop.
                if (fromBag) {
                    fromBag = false;
                    nameIterator = scope.getOwnNames().iterator();
                    return hasNext();
                }
                return false;
            }

            public final void reset() {

                if (scope.valueBag != null) {
                    scope.valueBag.getAllNames().iterator().reset();
                }

                scope.getOwnNames().iterator().reset();
                // A restart repeats the constructor's choice: the bag's names first when there is
                // a bag, otherwise the own names directly.
                fromBag = scope.valueBag != null;
                if (scope.valueBag != null) {
                    nameIterator = scope.valueBag.getAllNames().iterator();
                } else {
                    nameIterator = scope.getOwnNames().iterator();
                }
            }

            public final String getCurrentName() {

                return currentName;
            }

            public final void dispose() {
            }

            @Override
            public void remove() {

                throw new UnsupportedOperationException();
            }

            @Override
            public Object next() {

                return getCurrentName();
            }

            private Scope scope;

            private IGenericEnumerator<String> nameIterator;

            private String currentName;

            /**
             * True while the bag's names are being walked. It starts false when the scope has no
             * bag, so such a scope lists only its own names.
             */
            private boolean fromBag;

            public ScopeNameIterator(Scope scope) {

                this.scope = scope;
                if (scope.valueBag != null) {
                    fromBag = true;
                    nameIterator = scope.valueBag.getAllNames().iterator();
                } else {
                    nameIterator = scope.getOwnNames().iterator();
                }
            }
        }
    }
}
