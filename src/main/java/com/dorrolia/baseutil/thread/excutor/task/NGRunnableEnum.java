package com.dorrolia.baseutil.thread.excutor.task;

/** The kind of work a PriorityTask does. */
public enum NGRunnableEnum {
    IO,
    NETWORK,
    UI,
    OTHER
}
