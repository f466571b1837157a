/*
 * Declares an empty public class with no fields or methods.
 */
package com.garteren.uav.module.helper;

public class PlayManager {
}
