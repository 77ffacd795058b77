/*
 * Holds a scheduler, an alarmManager and a logger passed in at construction, plus a scheduledWork
 * HashMap that starts empty.
 */
package work;

import java.util.HashMap;

import A1.d_2;
import l0.y_2;
import l0.z_2;
import work.c_2;

public final class DelayedWorkTracker {
   public static final String TAG;
   public final d_2 alarmManager;
   public final c_2 scheduler;
   public final HashMap scheduledWork;
   public final z_2 logger;

   public DelayedWorkTracker(c_2 scheduler, d_2 alarmManager, z_2 logger) {
      super();
      this.scheduler = scheduler;
      this.alarmManager = alarmManager;
      this.logger = logger;
      this.scheduledWork = new HashMap();
   }

   static {
      // TAG is computed once, when the class loads, by passing the class name to y_2.f.
      String tag = y_2.f("DelayedWorkTracker");
      TAG = tag;
   }
}
