/*
 * Node that gives access to its counters: a selector, a list, a lookup with a fallback, and a
 * setter.
 */
package com.aspose.css;

public interface CounterNode extends Node2 {

    CssValue getCounterSelector();

    NodeList2 getCounterList();

    long getCounterOrDefault(String counterName, long originalValue);

    void setCounter(long value);

}
