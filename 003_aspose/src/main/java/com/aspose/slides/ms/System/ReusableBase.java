package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The delegate base (MulticastDelegate) under the name that the delegate classes of this part
 * extend: each subclass declares the one method the delegate stands for.
 */
public abstract class ReusableBase extends MulticastDelegate {
}
