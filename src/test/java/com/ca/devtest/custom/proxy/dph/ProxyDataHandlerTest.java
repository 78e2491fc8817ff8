/*
 * Captures what ProxyDataHandlerExample.main prints and checks it: with example/rules.txt,
 * getOrders and getCustomers should come out EFFICIENT and placeOrder LIVE, while a rules path
 * that is a directory should make the operation LIVE.
 */
package com.ca.devtest.custom.proxy.dph;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ProxyDataHandlerTest {

    private static String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        ProxyDataHandlerExample.main(args);
        System.setOut(out);
        return buffer.toString();
    }

    @Test
    public void listedOperationsAreVirtualOthersLive() throws Exception {
        String output = run("example/dph.xml", "example/rules.txt", "getOrders", "getCustomers", "placeOrder");
        assertTrue(output.startsWith("getOrders -> EFFICIENT\ngetCustomers -> EFFICIENT\nplaceOrder -> LIVE\n"));
        // Checks the sub-XML printed after the mode lines, which must hold getCustomers as element
        // text but not getOrders.
        assertTrue(!output.contains(">getOrders<") && output.contains(">getCustomers<"));
    }

    @Test
    public void unreadableRulesGoLive() throws Exception {
        assertTrue(run("example/dph.xml", "example", "getCustomers").startsWith("getCustomers -> LIVE"));
    }
}
