/*
 * Immutable pair of an int requestCode and a long triggerAtMillis, both fixed at construction.
 */
package work;

public final class AlarmInfo {
   public final int requestCode;
   public final long triggerAtMillis;

   public AlarmInfo(int requestCode, long triggerAtMillis) {
      this.requestCode = requestCode;
      this.triggerAtMillis = triggerAtMillis;
   }
}
