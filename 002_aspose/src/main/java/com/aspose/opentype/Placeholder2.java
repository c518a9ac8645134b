/*
 * An empty class with only a no-argument constructor and no state or behavior.
 */
package com.aspose.opentype;

class Placeholder2
{
    public Placeholder2 ()
    {
    }
}
