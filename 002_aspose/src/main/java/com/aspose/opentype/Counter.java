/*
 * Get and set pairs for a count value and a limit value.
 */
package com.aspose.opentype;

interface Counter {
    int getCount();
    void setCount(int count);
    int getLimit();
    void setLimit(int limit);
}
