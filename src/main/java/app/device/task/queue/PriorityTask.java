/*
 * Base Runnable for executor tasks that carries a name, a type and a priority, with subclasses
 * supplying run. compareTo orders instances by the numeric value of their priority.
 */
package app.device.task.queue;

import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnablePriority;

public abstract class PriorityTask implements Runnable, Comparable<PriorityTask> {
    public String name = "";
    public NGRunnableEnum type = NGRunnableEnum.OTHER;
    public NGRunnablePriority priority = NGRunnablePriority.NORMAL;
    
    // ordered by priority value, ascending; null sorts first
    @Override
    public int compareTo(PriorityTask other) {
        // The subtraction gives the order: priorities with values 1 and 3 compare as -2, so the
        // first sorts ahead.
        return other == null ? 1 : this.priority.value() - other.priority.value();
    }

    public PriorityTask(NGRunnableEnum type) {
        this(type, NGRunnablePriority.NORMAL);
    }

    /**
     * Constructors without a name keep the empty default name.
     */
    public PriorityTask(NGRunnableEnum type, NGRunnablePriority priority) {
        this.type = type;
        this.priority = priority;
    }

    public PriorityTask(String name, NGRunnableEnum type) {
        this(name, type, NGRunnablePriority.NORMAL);
    }

    public PriorityTask(String name, NGRunnableEnum type, NGRunnablePriority priority) {
        this.name = name;
        this.type = type;
        this.priority = priority;
    }

}
