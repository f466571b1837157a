package com.garteren.uav.app;

import com.garteren.uav.Screens;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * MyApp for the tests (robolectric.properties): after each test, the answers still on their way from the API
 * server stand-in land on this test's screens before Robolectric resets the main looper, not in the next test.
 */
public class TestMyApp extends MyApp implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Answers that arrive more than 200 ms after the test ends are not handled here.
        Screens.idleFor(200);
    }
}
