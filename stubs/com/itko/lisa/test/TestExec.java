// Stand-in for the DevTest host.
package com.itko.lisa.test;

import java.util.HashMap;
import java.util.Map;

public class TestExec {

    private final Map<String, Object> state = new HashMap<>();
    private final TestCase testCase = new TestCase();

    public static TestExec makeSimpleTestExec() {
        return new TestExec();
    }

    public TestCase getTestCase() {
        return testCase;
    }

    public Object getStateValue(String key) {
        return state.get(key);
    }

    public void setStateObject(String key, Object value) {
        state.put(key, value);
    }

    /**
     * Returns text as is, unlike DevTest, which expands property references.
     */
    public String parseInState(String text) {
        return text;
    }
}
