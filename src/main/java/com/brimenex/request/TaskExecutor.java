/*
 * Runs request tasks on one shared thread pool; each call to execute() submits one task.
 */
package com.brimenex.request;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    /**
     * Declared before executor because the executor's initializer reads it; declared after, it
     * would still be 0 there.
     */
    private int threadCount = 7;
    /**
     * Unbounded queue, so extra tasks wait in it rather than being rejected.
     */
    private BlockingQueue queue = new LinkedBlockingQueue();
    private ExecutorService executor = new ThreadPoolExecutor(
            threadCount,
            threadCount + 1,
            1, TimeUnit.SECONDS, queue);

    public void execute(RequestTask task) {
        this.executor.submit(task);
    }
}
