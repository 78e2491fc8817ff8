/*
 * Drives ProxyDataHandler from the command line: it is initialized from the XML root of the file
 * named by args[0], then each later operation name goes through updateRequest and is printed with
 * its execution mode, and the handler's sub-XML is printed last.
 */
package com.ca.devtest.custom.proxy.dph;

import com.itko.lisa.test.TestExec;
import com.itko.lisa.vse.stateful.model.Request;

import java.io.File;
import java.io.PrintWriter;

import javax.xml.parsers.DocumentBuilderFactory;

public class ProxyDataHandlerExample {

    public static void main(String[] args) throws Exception {
        ProxyDataHandler handler = new ProxyDataHandler();
        handler.initialize(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[0])).getDocumentElement());
        for (int i = 2; i < args.length; i++) {
            // A fresh TestExec per operation, so a mode set for one operation cannot carry over
            // into the next.
            TestExec testExec = TestExec.makeSimpleTestExec();
            testExec.setStateObject(ProxyDataHandler.RULE_FILE_KEY, args[1]);
            Request request = new Request();
            request.setOperation(args[i]);
            handler.updateRequest(testExec, request);
            System.out.println(args[i] + " -> " + testExec.getStateValue("lisa.vse.execution.mode"));
        }
        handler.writeSubXML(new PrintWriter(System.out, true));
    }
}
