/*
 * Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), a vendor module that is not served
 * by Maven Central. It lets the project's code run.
 */
package com.netease.nim.uikit.api;

/**
 * The chat UI kit's session.
 */
public class NimUIKit {

    private NimUIKit() {
    }

    /**
     * The stand-in never signs in to the chat service, so there is no session to end.
     */
    public static void logout() {
    }
}
