package com.aspose.slides.gradientfill;

/**
 * The Wrapper that Wrapper.of makes: it holds one value of type T, which get and set read and
 * replace.
 */
final class TypedWrapper<T> extends Wrapper {
    private T item;

    TypedWrapper(T item) {
        this.item = item;
    }

    T getItem() {
        return this.item;
    }

    void setItem(T value) {
        this.item = value;
    }

    /**
     * A wrapper over a plain value is already unwrapped, so this is the wrapper itself.
     */
    @Override
    public Wrapper unwrap() {
        return this;
    }

    @Override
    public Object getValue() {
        return this.item;
    }

    /**
     * The class of the held value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <U> Class<U> getValueType() {
        return (Class<U>) this.item.getClass();
    }
}
