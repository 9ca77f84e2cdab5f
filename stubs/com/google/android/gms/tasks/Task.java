/* Stand-in for Play services' Task: a finished task holding its result. */
package com.google.android.gms.tasks;

public class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
