// Stand-in for MPAndroidChart 3.0.x (not served): only the members the app calls (a parameter type of IValueFormatter).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
