/*
 * Defines three constants, Heart, Thumb and Star, for choosing an icon shape.
 */
package com.app.utilities;

public enum IconType
{
	Heart, Thumb, Star;
}
