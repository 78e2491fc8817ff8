// Stand-in for the DevTest host.
package com.itko.util;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLUtils {

    public static Element findChildElement(Element parent, String name) {
        Element[] children = findChildElements(parent, name);
        return children.length == 0 ? null : children[0];
    }

    public static Element[] findChildElements(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && name.equals(child.getNodeName())) {
                result.add((Element) child);
            }
        }
        return result.toArray(new Element[0]);
    }

    public static String getChildText(Element element) {
        return element.getTextContent();
    }

    public static void streamOpenTag(PrintWriter out, String name) {
        out.println("<" + name + ">");
    }

    public static void streamTagAndChild(PrintWriter out, String name, String text) {
        out.println("<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">");
    }

    public static void streamCloseTag(PrintWriter out, String name) {
        out.println("</" + name + ">");
    }
}
