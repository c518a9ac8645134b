package com.aspose.slides.ms.convert.runtime.reliability;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Records the reliability promise a method makes when it fails, like the .NET ReliabilityContract
 * attribute: consistency (the state left behind, Consistency numbering) and cer (whether it may
 * fail, Cer numbering).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ReliabilityContract {
    int consistency();

    int cer();
}
