package com.aspose.slides.ms.async.tasks;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime annotation carrying an optional value of each primitive type, a string and a class.
 */
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.CONSTRUCTOR })
@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {
	/**
	 * Provides a boolean value.
	 */
	boolean enabled() default false;
	
	/**
	 * Provides an octet.
	 */
	byte octet() default 0;
	
	/**
	 * Provides a single character.
	 */
	char symbol() default 0;
	
	/**
	 * Provides a double value.
	 */
	double ratio() default 0.0;
	
	/**
	 * Provides a short value.
	 */
	short shortValue() default 0;
	
	/**
	 * Provides an integer value.
	 */
	int count() default 0;
	
	/**
	 * Provides a long value.
	 */
	long timestamp() default 0L;
	
	/**
	 * Provides a float value. 
	 */
	float weight() default 0.0f;

	/**
	 * Provides a string.
	 */
	String label() default "";

	/**
	 * Provides a class type.
	 */
	Class<?> type() default Object.class;
}
