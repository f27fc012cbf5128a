/*
 * Stand-in for the Aliyun short-video recorder/editor modules (com.aliyun.svideo), vendor demo
 * modules that are not served by Maven Central and need the vendor's native SDK, which cannot run
 * here. It lets the project's code run.
 */
package com.aliyun.svideo.recorder.bean;

/**
 * Settings of a recording. Durations are as the caller gives them.
 */
public class AlivcRecordInputParam {

    private final int maxDuration;
    private final int minDuration;

    private AlivcRecordInputParam(Builder builder) {
        this.maxDuration = builder.maxDuration;
        this.minDuration = builder.minDuration;
    }

    public static class Builder {

        private int maxDuration;
        private int minDuration;

        public Builder setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            this.minDuration = minDuration;
            return this;
        }

        public AlivcRecordInputParam build() {
            return new AlivcRecordInputParam(this);
        }
    }
}
