/*
 * Hands out EntityKind's serializer by reading the shared lazy delegate, which builds it on first
 * access.
 */
package app.remote;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class EntityKindCompanion {
   public final KSerializer<EntityKind> serializer() {
      return (KSerializer)((Lazy)EntityKind.$cachedSerializer$delegate).getValue();
   }
}
