// Stand-in for the DevTest host.
package com.itko.lisa.vse.stateful.model;

public class Request {

    private String operation;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
