/*
 * Declares a class with no fields or methods.
 */
package com.garteren.uav.util;

public class LocationUtils {
}
