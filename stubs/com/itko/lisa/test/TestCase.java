// Stand-in for the DevTest host.
package com.itko.lisa.test;

public class TestCase {

    private final Configuration config = new Configuration();

    public Configuration getRealTimeConfig() {
        return config;
    }

    public Object getLaunchState() {
        return null;
    }
}
