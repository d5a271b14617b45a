/*
 * Pairs a Runnable with an int id as a value object whose equality and hash use both fields, so
 * entries can serve as map keys or set members.
 */
package app.device.task.queue;

public final class TaskEntry {

    public Runnable task;
    public int taskId;

    public final Runnable getTask() {
        return this.task;
    }

    public final int getTaskId() {
        return this.taskId;
    }


    public TaskEntry(Runnable task, int taskId) {
        this.task = task;
        this.taskId = taskId;
    }

    public TaskEntry() {
        this(null, 0);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaskEntry)) {
            return false;
        } else {
            TaskEntry entry = (TaskEntry) other;
            if (!(this.task == null ? entry.task == null : this.task.equals(entry.task))) {
                return false;
            } else {
                return this.taskId == entry.taskId;
            }
        }
    }

    @Override
    public int hashCode() {
        Runnable task = this.task;
        // For example, a task hashing to 7 with id 2 gives 7*31+2 = 219, and a null task with id 5
        // gives 5. The fields are public and mutable, so changing them after insertion into a hash
        // set loses the entry.
        return (task != null ? task.hashCode() : 0) * 31 + this.taskId;
    }

    @Override
    public String toString() {
        return "FMRunnable(task=" + this.task + ", taskId=" + this.taskId + ")";
    }

}
