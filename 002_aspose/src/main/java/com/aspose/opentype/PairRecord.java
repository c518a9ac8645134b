/*
 * Pairs two ValueRecord instances that are set in the constructor; no method replaces them
 * afterwards.
 */
package com.aspose.opentype;

class PairRecord {
    PairRecord(ValueRecord first, ValueRecord second) {
        this.first = first;
        this.second = second;
    }

    public ValueRecord getFirst() {
        return first;
    }

    private ValueRecord first;

    public ValueRecord getSecond() {
        return second;
    }

    private ValueRecord second;
}
