// Stand-in for the DevTest host.
package com.itko.lisa.vse.stateful.protocol;

import java.io.PrintWriter;

public abstract class DataProtocol {

    public void writeSubXML(PrintWriter out) {
    }
}
