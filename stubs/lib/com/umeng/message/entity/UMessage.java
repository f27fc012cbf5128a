package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Umeng push's message entity (a vendor service that can't run here), written from
 * the app's callers: the message body as JSON, with its ids.
 */
public class UMessage {

    public String message_id;
    public String task_id;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("no message body");
        }
        this.raw = json;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
