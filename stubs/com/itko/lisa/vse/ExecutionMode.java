// Stand-in for the DevTest host.
package com.itko.lisa.vse;

public enum ExecutionMode {
    EFFICIENT, LIVE
}
