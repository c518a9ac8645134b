/*
 * Holds seven values of independent types, which are set only by the constructor and read through
 * final getters. There are no setters, and equals and hashCode are not overridden, so two tuples
 * compare equal only when they are the same instance.
 */
package com.aspose.slides;

class Tuple7<T1, T2, T3, T4, T5, T6, T7> {
    private T1 first;

    private T2 second;

    private T3 third;

    private T4 fourth;

    private T5 fifth;

    private T6 sixth;

    private T7 seventh;

    public Tuple7(T1 first, T2 second, T3 third, T4 fourth, T5 fifth, T6 sixth, T7 seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    public final T1 getFirst() {
        return first;
    }

    public final T2 getSecond() {
        return second;
    }

    public final T3 getThird() {
        return third;
    }

    public final T4 getFourth() {
        return fourth;
    }

    public final T5 getFifth() {
        return fifth;
    }

    public final T6 getSixth() {
        return sixth;
    }

    public final T7 getSeventh() {
        return seventh;
    }
}
