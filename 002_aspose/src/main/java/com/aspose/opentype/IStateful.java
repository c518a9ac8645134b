/*
 * Single callback onCleared, which receives a state object as its only argument.
 */
package com.aspose.opentype;

interface IStateful {
    void onCleared(Object state);
}
