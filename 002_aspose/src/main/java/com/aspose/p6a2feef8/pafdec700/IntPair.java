/*
 * Two ints fixed at construction. adjustElements returns its two accumulated bounds in one.
 */
package com.aspose.p6a2feef8.pafdec700;

public class IntPair {

    private int first;
    private int second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

}
