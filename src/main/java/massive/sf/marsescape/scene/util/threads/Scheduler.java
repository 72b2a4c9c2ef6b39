package massive.sf.marsescape.scene.util.threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * The one executor for periodic game tasks (gauges, rover and enemy controllers). Its single daemon
 * thread runs the tasks one after another and never keeps the process alive.
 */
public class Scheduler {

	/**
	 * With one thread, a slow task delays all the others. A periodic task that throws stops only
	 * its own repeats.
	 */
	public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable task) {
			Thread thread = new Thread(task, "Scheduler");
			thread.setDaemon(true);
			return thread;
		}
	});
}
