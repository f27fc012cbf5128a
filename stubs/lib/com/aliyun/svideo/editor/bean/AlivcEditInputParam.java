/*
 * Stand-in for the Aliyun short-video recorder/editor modules (com.aliyun.svideo), vendor demo
 * modules that are not served by Maven Central and need the vendor's native SDK, which cannot run
 * here. It lets the project's code run.
 */
package com.aliyun.svideo.editor.bean;

/**
 * Settings of an edit session. The caller uses the defaults.
 */
public class AlivcEditInputParam {
}
