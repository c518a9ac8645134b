package com.aspose.slides;

/**
 * The lock data of a shape lock that the binary (PPT) readers and writers keep: the protection
 * booleans property read with the shape, so that bits no lock flag covers survive a round trip.
 */
class LockState
{
	private com.aspose.slides.internal.encryption.LockValues lockValues;

	com.aspose.slides.internal.encryption.LockValues getLockValues()
	{
		return lockValues;
	}

	void setLockValues(com.aspose.slides.internal.encryption.LockValues value)
	{
		lockValues = value;
	}
}
