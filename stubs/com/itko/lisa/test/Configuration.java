// Stand-in for the DevTest host.
package com.itko.lisa.test;

import java.util.HashMap;

public class Configuration extends HashMap<String, String> {

    public Configuration getProps(Object launchState) {
        return this;
    }

    public void setParameterValue(String key, String value) {
        put(key, value);
    }
}
