/*
 * Decides per request whether a virtual service answers it or passes it to the live system.
 * updateRequest collects operation names from a rules file, whose path comes from test state, plus
 * the excluded operations read from XML by initialize. It compares the request's operation against
 * them and records the chosen execution mode through setExecutionMode. writeSubXML writes the same
 * excludedOperations element shape that initialize parses, so the configured list survives a save
 * and reload.
 */
package com.ca.devtest.custom.proxy.dph;

import com.itko.lisa.VSE;
import com.itko.lisa.test.Configuration;
import com.itko.lisa.test.TestCase;
import com.itko.lisa.test.TestExec;
import com.itko.lisa.vse.ExecutionMode;
import com.itko.lisa.vse.stateful.model.Request;
import com.itko.lisa.vse.stateful.model.Response;
import com.itko.lisa.vse.stateful.model.TransientResponse;
import com.itko.lisa.vse.stateful.protocol.DataProtocol;
import com.itko.util.XMLUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class ProxyDataHandler extends DataProtocol {

    private static final Logger LOG = LoggerFactory.getLogger(ProxyDataHandler.class);
    public static final String RULE_FILE_KEY = "proxy.rules.file.location";
    /**
     * Filled only by initialize and merged into the rule list on every request.
     */
    private Set<String> excludedOperations = new HashSet<>();


    public void updateRequest(TestExec testExec, Request request) {

        // Stays false on a null operation or a failed file read, which sends the request live.
        boolean isMatching = false;

        try {

            String requestOperation;
            List<String> rules = getRules(testExec);
            // Every rule line and configured operation must equal the operation exactly, with case
            // and whitespace included, so a line "getOrder " with a trailing space never matches
            // "getOrder".
            rules.addAll(excludedOperations);

            requestOperation = request.getOperation();
            if (requestOperation != null) {
                for (String rule : rules) {
                    if (requestOperation.equals(rule)) {
                        isMatching = true;
                        break;
                    }
                }
            }


        } catch (IOException e) {
            VSE.error(testExec, "Northwind Proxy DPH error", e.getMessage());
        }

        // Listed operations are answered by the virtual service, all others go live
        if (!isMatching) {
            setExecutionMode(testExec, ExecutionMode.LIVE);
        } else {
            setExecutionMode(testExec, ExecutionMode.EFFICIENT);
        }

    }

    /**
     * The mode goes both into the launch-state config properties and into a state object.
     */
    private void setExecutionMode(TestExec testExec, ExecutionMode mode) {
        try {
            TestCase test = testExec.getTestCase();
            Configuration configuration = test.getRealTimeConfig();
            configuration.getProps(test.getLaunchState()).setParameterValue("lisa.vse.execution.mode", mode.name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This still runs when the config update throws, so the state object is set either way.
        testExec.setStateObject("lisa.vse.execution.mode", mode);
    }

    private List<String> getRules(TestExec testExec) throws IOException {
        File result = getRulesFile(testExec);
        return result == null ? new ArrayList<String>() : FileUtils.readLines(result);
    }

    /**
     * Returns null when the key is unset or the expanded path does not exist, and getRules then
     * yields an empty list.
     */
    private File getRulesFile(TestExec testExec) {
        String rulesLocation = testExec.parseInState((String) testExec.getStateValue(RULE_FILE_KEY));
        File result = null;
        if (null != rulesLocation) {
            File rulesFile = new File(rulesLocation);
            result = !rulesFile.exists() ? null : rulesFile;
        }
        return result;
    }

    public void updateRequest(Request request) {
        updateRequest(TestExec.makeSimpleTestExec(), request);
    }

    /**
     * Responses pass through unchanged.
     */
    public void updateResponse(TestExec testExec, TransientResponse response) {

    }

    public void updateResponse(Response response) {
        updateResponse(TestExec.makeSimpleTestExec(), response);
    }



    /**
     * Expects excludedOperations holding operation children, and adds each child's text; a missing
     * element leaves the set empty.
     */
    public void initialize(Element element) {
        Element operationsElement = XMLUtils.findChildElement(element, "excludedOperations");
        if(operationsElement != null) {
            Element[] elements = XMLUtils.findChildElements(operationsElement, "operation");
            for(Element child : elements) {
                excludedOperations.add(XMLUtils.getChildText(child));
            }
        }
    }

    @Override
    public void writeSubXML(PrintWriter out) {
        super.writeSubXML(out);
        XMLUtils.streamOpenTag(out, "excludedOperations");
        for (String operation : excludedOperations) {
            XMLUtils.streamTagAndChild(out, "operation", operation);
        }
        XMLUtils.streamCloseTag(out, "excludedOperations");
    }

}
