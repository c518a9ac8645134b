/*
 * Tracks which lock types are on for a shape as bits of an int, where lock type n is bit 1 << n.
 * toMask builds such a mask and isMaskLocked tests one, without needing an instance.
 * setLockEnabled and isLockEnabled change and read this shape's own mask, and getNoLocks is true
 * only when no bit is set.
 */
package com.aspose.slides;

public class BaseShapeLock implements IBaseShapeLock
{
    @Override
    public boolean getNoLocks()
    {
        return com.aspose.slides.ms.lang.TypeConverter.castToInt(Integer.valueOf(locks), 8) == 0;
    }

    private LockCollection lockCollection = new LockCollection();
    private LockAttributeSet lockAttributes = new LockAttributeSet();
    private LockValues lockValues = new LockValues();
    private LockState lockState = new LockState();
    // Each lock type is one bit of a 16-bit mask.
    private int locks;
    /**
     * Defaults to 65535, which has every bit of the 16-bit range set; the second constructor
     * replaces it.
     */
    private int unlockedMask = 65535;

    static int toMask(byte ...lockTypes)
    {
        // For example, lock types 0 and 3 give 1 | 8 = 9, and a call with no arguments gives 0.
        int lockedMask = 0;
        for (byte lockType : lockTypes)
        {
            lockedMask = com.aspose.slides.ms.lang.TypeConverter.castToInt(com.aspose.slides.ms.lang.TypeConverter.widenToInt(lockedMask, 8)
                    | com.aspose.slides.ms.lang.TypeConverter.widenToInt(com.aspose.slides.ms.lang.TypeConverter.castToInt(1 << lockType, 9), 8), 9);
        }
        return lockedMask;
    }

    LockCollection getLockCollection()
    {
        return lockCollection;
    }

    LockAttributeSet getLockAttributes()
    {
        return lockAttributes;
    }

    LockValues getLockValues() { 
        return lockValues; 
    }

    LockState getLockState() { 
        return lockState; 
    }

    boolean isLockEnabled(byte lockType)
    {
        return (com.aspose.slides.ms.lang.TypeConverter.widenToInt(Integer.valueOf(locks), 8) & 1 << lockType) != 0;
    }

    void setLockEnabled(byte lockType, boolean value)
    {
        int val = com.aspose.slides.ms.lang.TypeConverter.castToInt(1 << lockType, 9);
        if (value)
        {
            locks = com.aspose.slides.ms.lang.TypeConverter.castToInt(com.aspose.slides.ms.lang.TypeConverter.widenToInt(locks, 8)
                    | com.aspose.slides.ms.lang.TypeConverter.widenToInt(val, 8), 9);
        }
        else
        {
            // Clearing ANDs with the complement of the bit, so the other lock bits stay as they
            // are. For example, locks of 9 with type 3 becomes 1.
            locks = com.aspose.slides.ms.lang.TypeConverter.castToInt(com.aspose.slides.ms.lang.TypeConverter.widenToInt(locks, 8)
                    & com.aspose.slides.ms.lang.TypeConverter.widenToInt(com.aspose.slides.ms.lang.TypeConverter.castToInt(~com.aspose.slides.ms.lang.TypeConverter.widenToInt(val,
                    8), 9), 8), 9);
        }
    }

    static boolean isMaskLocked(int mask, byte lockType)
    {
        return (com.aspose.slides.ms.lang.TypeConverter.widenToInt(Integer.valueOf(mask), 8) & 1 << lockType) != 0;
    }

    BaseShapeLock()
    {
    }

    BaseShapeLock(int unlockedMask)
    {
        this.unlockedMask = unlockedMask;
    }
}
