/*
 * Five entity kinds with a lazily built serializer; PUBLICATION mode lets concurrent first reads
 * each build one, but only the first result is kept.
 */
package app.remote;

import kotlin.LazyThreadSafetyMode;
import serializers.SerializerFactory;

public enum EntityKind {
   TASK,
   LIST,
   EVENT,
   MENU,
   MEAL_DAY;

   public static final EntityKindCompanion Companion = new EntityKindCompanion();
   public static final Object $cachedSerializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(21));
}
