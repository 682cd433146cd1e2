package com.github.telnorio.parallel;

import android.content.Intent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class MultiThreadedIntentService extends GenericParallelIntentService<Void> {

	@Override
	protected final Void getQueueKeyFor(Intent intent) {
		// Every intent shares the null key.
		return null;
	}

	@Override
	protected ExecutorService createExecutorFor(Void v, Intent intent) {
		// Unbounded cached pool: tasks may run concurrently.
		return Executors.newCachedThreadPool();
	}

}
