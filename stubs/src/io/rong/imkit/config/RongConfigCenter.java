// Stand-in for RongCloud IMKit 5.x (IM service, not served): only the members the app calls.
package io.rong.imkit.config;

public class RongConfigCenter {

    private static final FeatureConfig featureConfig = new FeatureConfig();

    public static FeatureConfig featureConfig() {
        return featureConfig;
    }
}
