package com.github.telnorio.parallel;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * An IntentService that handles its Intents in parallel: each started Intent goes to the executor
 * of its queue key ({@link #getQueueKeyFor(Intent)}; one executor per key, made by
 * {@link #createExecutorFor(Object, Intent)}), where {@link #onHandleIntent(Intent)} runs. The
 * service stops itself once every Intent handed to it has been handled.
 *
 * @param <K> type of the queue key; null is a valid key
 */
public abstract class GenericParallelIntentService<K> extends Service {

	private final Map<K, ExecutorService> executors = new HashMap<>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/** Intents handed to an executor and not yet handled; touched on the main thread only. */
	private int pending = 0;
	private int lastStartId = 0;

	protected abstract K getQueueKeyFor(Intent intent);

	protected abstract ExecutorService createExecutorFor(K queueKey, Intent intent);

	/** Runs on a worker thread of the Intent's queue. */
	protected abstract void onHandleIntent(Intent intent);

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		lastStartId = startId;
		K key = getQueueKeyFor(intent);
		ExecutorService executor = executors.get(key);
		if (executor == null || executor.isShutdown()) {
			executor = createExecutorFor(key, intent);
			executors.put(key, executor);
		}
		pending++;
		executor.execute(() -> {
			try {
				onHandleIntent(intent);
			} finally {
				mainHandler.post(this::onIntentHandled);
			}
		});
		// Like IntentService: an Intent killed with the process is not redelivered.
		return START_NOT_STICKY;
	}

	private void onIntentHandled() {
		pending--;
		if (pending <= 0) {
			pending = 0;
			// Stops only if no newer start arrived meanwhile.
			stopSelf(lastStartId);
		}
	}

	@Override
	public void onDestroy() {
		for (ExecutorService executor : executors.values()) {
			executor.shutdown();
		}
		executors.clear();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
