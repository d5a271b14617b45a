package com.dorrolia.baseutil.thread.excutor.task;

/** A PriorityTask's priority; tasks order by value, lower first. */
public enum NGRunnablePriority {
    NORMAL(0);

    private final int value;

    NGRunnablePriority(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
