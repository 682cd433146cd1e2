package com.github.telnorio.parallel;

import android.content.Intent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class MultiQueuedIntentService extends GenericParallelIntentService<String> {

	@Override
	protected ExecutorService createExecutorFor(String queueKey, Intent intent) {
		// Single-thread executor: tasks run one at a time, in submission order.
		return Executors.newSingleThreadExecutor();
	}

}
