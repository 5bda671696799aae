/*
 * Annotation with one string value; without @Retention, runtime reflection cannot see it.
 */
package com.melsatec.wim;

public @interface Bind
{

	String value();
}
