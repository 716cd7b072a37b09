/*
 * Lists the actions of a task screen. GetTaskReward carries three ints and SetTaskLoadState
 * carries one boolean, and each is a value object over those fields. RefreshTasks and DismissRetry
 * carry no data and are reached through a shared INSTANCE each.
 */
package com.velvetix.paintingpuzzle.ui.task;

public interface TaskAction {
    /**
     * RefreshTasks and DismissRetry compare by identity; always use INSTANCE.
     */
    final class RefreshTasks implements TaskAction {
        public static final RefreshTasks INSTANCE = new RefreshTasks();
    }

    final class GetTaskReward implements TaskAction {
        /**
         * None of the three ints is checked, so any value, including zero or a negative number, is
         * stored as given.
         */
        public final int type;

        public final int taskId;

        public final int num;

        public GetTaskReward(int type, int taskId, int num) {
            this.type = type;
            this.taskId = taskId;
            this.num = num;
        }

        public final int getNum() {
            return num;
        }

        public final int getTaskId() {
            return taskId;
        }

        public final int getType() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GetTaskReward)) return false;
            GetTaskReward other = (GetTaskReward)o;

            // The fields are compared in order type, taskId, num, and the first one that differs
            // decides false.
            if (type != other.type) return false;
            if (taskId != other.taskId) return false;
            if (num != other.num) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // For example type 1, taskId 2 and num 3 give (1*31 + 2)*31 + 3 = 1026; very large
            // values wrap around silently in int arithmetic.
            int result = type;
            result = 31 * result + taskId;
            result = 31 * result + num;
            return result;
        }

        @Override
        public String toString() {
            return "GetTaskReward(type=" + type + ", taskId=" + taskId + ", num=" + num + ")";
        }
    }

    final class SetTaskLoadState implements TaskAction {
        public final boolean state;

        public SetTaskLoadState(boolean state) {
            this.state = state;
        }

        public final boolean getState() {
            return state;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SetTaskLoadState)) return false;
            SetTaskLoadState other = (SetTaskLoadState)o;

            if (state != other.state) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Returns 1 for true and 0 for false, so equal actions hash alike.
            return state ? 1 : 0;
        }

        @Override
        public String toString() {
            // The printed label is SetLoadState, which is shorter than the class name
            // SetTaskLoadState; search logs by this text.
            return "SetLoadState(state=" + state + ")";
        }
    }

    final class DismissRetry implements TaskAction {
        public static final DismissRetry INSTANCE = new DismissRetry();
    }
}
