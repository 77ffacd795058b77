/*
 * Returns the shared $serializer INSTANCE for the nested AppUpdateManager$AppVersionInfo type.
 */
package ru.drabetra.klubochek.core.update;

import kotlinx.serialization.KSerializer;

public final class AppUpdateManagerAppVersionInfoCompanion {
    public final KSerializer serializer() {
        return AppUpdateManager$AppVersionInfo.$serializer.INSTANCE;
    }
}
