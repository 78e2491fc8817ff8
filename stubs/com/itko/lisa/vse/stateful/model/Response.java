// Stand-in for the DevTest host.
package com.itko.lisa.vse.stateful.model;

public class Response extends TransientResponse {
}
