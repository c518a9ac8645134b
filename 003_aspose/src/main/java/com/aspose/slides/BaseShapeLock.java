/*
 * Keeps shape locks as a bit field in locks, one bit per lock ID; setLocked sets or clears a bit,
 * isLocked tests one, and maskOf builds the same bits for a list of IDs.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Operators;

/**
    
     * Represents classes that allow to protect objects from selecting, moving, resizing, and so on.
    
*/
public class BaseShapeLock implements com.aspose.slides.IBaseShapeLock {
    
    private int locks;
    /**
     * Starts as 0xFFFF unless the one-argument constructor supplies another value.
     */
    private int defaultLocks = 0xFFFF;
    private LockValues lockValues = new LockValues();
    private LockState lockState = new LockState();

    BaseShapeLock() { }

    BaseShapeLock(int sign) { 
        defaultLocks = sign; 
    }

    LockValues getLockValues() { 
        return lockValues; 
    }

    LockState getLockState() { 
        return lockState; 
    }

    /** 
     *  Indicates an absence of locking anything
    */
    @Override
    public boolean  getNoLocks() {
        // True only when no lock bit is set.
        return  Operators.castToUInt16(Integer.valueOf(locks), 8) == 0; 
    }

    /**
     * ORs 1 << id into the result for each ID; IDs 0 and 2 give 1 | 4 = 5, and an empty list gives
     * 0.
     */
    static int maskOf(byte ...lockIDs) {
        int num = 0;
        for(byte id : lockIDs)
            num = Operators.castToUInt16(Operators.castToInt32(num, 8) | Operators.castToInt32(Operators.castToUInt16(1 << id, 9), 8), 9);
        return num;
    }

    boolean isLocked(byte lockID) {
        return (Operators.castToInt32(Integer.valueOf(locks), 8) & (1 << lockID)) != 0;
    }

    /**
     * True ORs the ID's bit into locks and false ANDs locks with its complement; with locks at 5,
     * setLocked(0, false) leaves 4.
     */
    void setLocked(byte lockID, boolean value) {
        int num = Operators.castToUInt16(1 << lockID, 9);
        if(value)
            locks = Operators.castToUInt16(Operators.castToInt32(locks, 8) | Operators.castToInt32(num, 8), 9);
        else 
            locks = Operators.castToUInt16(Operators.castToInt32(locks, 8) & Operators.castToInt32(Operators.castToUInt16(~Operators.castToInt32(num, 8), 9), 8), 9);
    }
}
