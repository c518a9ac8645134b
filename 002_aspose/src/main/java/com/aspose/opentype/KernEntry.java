package com.aspose.opentype;

/**
 * KernEntry — запись кернинговой пары.
 */
class KernEntry {
    public int key;
    public double value;
}
