// Stand-in for AndroidPicker 1.5.x (not served): only the members the app calls.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
