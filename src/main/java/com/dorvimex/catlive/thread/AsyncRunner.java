/*
 * Runs background work two ways. post and postDelayed queue runnables in order on one shared
 * HandlerThread, while execute hands them to a cached thread pool that builds its threads with
 * NamedThreadFactory. Both are created in the static initializer, so the first use of the class
 * starts the handler thread.
 */
package com.dorvimex.catlive.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Some aux methods for handling background work.
 */
public class AsyncRunner {
	
	
	private static HandlerThread handlerThread;
	private static Handler handler;
	private static ExecutorService cachedPool;
	
	static{
		handlerThread = new HandlerThread("acme-handler");
		handlerThread.start();
		handler = new BackgroundHandler(handlerThread.getLooper());
		cachedPool = Executors.newCachedThreadPool(new NamedThreadFactory());
	}

	
	/**
	 * handleMessage ignores every message, so work reaches this thread only as posted runnables.
	 */
	private static class BackgroundHandler extends Handler {
		
		public BackgroundHandler(Looper looper) {
			super(looper);
		}
		
		@Override
		public void handleMessage(Message message) {
			int what = message.what;
			switch (what) {
			default:
				break;
			}
		}
	}
	
	public static void post(Runnable runnable){
		handler.post(runnable);
	}
	
	public static void postDelayed(Runnable runnable, long delayed){
		handler.postDelayed(runnable, delayed);
	}

	public static void execute(Runnable runnable){
		cachedPool.execute(runnable);
	}
	

}
