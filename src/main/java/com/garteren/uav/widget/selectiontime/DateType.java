/*
 * Chooses whether the date dialog also shows hour and minute wheels.
 */
package com.garteren.uav.widget.selectiontime;

public enum DateType {
    /** 年月日时分 */
    TYPE_ALL,
    /** 年月日 */
    TYPE_YMD
}
