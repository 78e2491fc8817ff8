// Stand-in for the DevTest host.
package com.itko.lisa;

import com.itko.lisa.test.TestExec;

public class VSE {

    public static void error(TestExec testExec, String title, String message) {
        System.err.println(title + ": " + message);
    }
}
