// Stand-in for AndroidPicker 1.5.x (not served): what a SinglePicker shows for an item (other items show toString()).
package cn.qqtheme.framework.entity;

public interface WheelItem {

    String getName();
}
