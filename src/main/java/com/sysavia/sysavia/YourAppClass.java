package com.sysavia.sysavia;

public class YourAppClass {

    // Home_Menu calls this at start; nothing in the app gives it work, so it does nothing.
    public static void init() {
    }
}
