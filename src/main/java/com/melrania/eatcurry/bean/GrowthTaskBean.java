/*
 * Wraps a list of task records, each with a name, a total count, a remaining count and an int
 * value; both classes are plain accessor holders.
 */
package com.melrania.eatcurry.bean;

import java.util.List;

public class GrowthTaskBean {
    private List<TaskBean> testList;

    /**
     * Static nested class, so it can be built without an enclosing GrowthTaskBean. Nothing keeps
     * remainingCount between 0 and totalCount, so a caller that computes progress from the two
     * counts must guard the range itself.
     */
    public static class TaskBean {
        private int remainingCount;
        private String taskName;
        private int totalCount;
        private int value;

        public int getRemainingCount() {
            return this.remainingCount;
        }

        public String getTaskName() {
            return this.taskName;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public int getValue() {
            return this.value;
        }

        public void setRemainingCount(int remainingCount) {
            this.remainingCount = remainingCount;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public List<TaskBean> getTestList() {
        return this.testList;
    }

    public void setTestList(List<TaskBean> testList) {
        this.testList = testList;
    }
}
