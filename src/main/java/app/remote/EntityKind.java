package app.remote;

import kotlin.LazyThreadSafetyMode;
import lambdas.IndexedLambda;

/**
 * ordinal() follows declaration order, so adding or reordering constants changes it.
 */
public enum EntityKind {
   TASK,
   LIST,
   EVENT,
   MENU,
   MEAL_DAY;

   public static final EntityKindCompanion Companion = new EntityKindCompanion();
   /**
    * In PUBLICATION mode the initializer may run more than once on concurrent first access. Only
    * one result is kept.
    */
   public static final Object $cachedSerializer$delegate = H0.a_2.c(LazyThreadSafetyMode.PUBLICATION, new IndexedLambda(21));
}
