/*
 * Empty entry-point marker installed in the singleton component and linked by annotation to the
 * application class it originates from.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import ru.drabetra.klubochek.KlubochekApplication;

@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = KlubochekApplication.class)
@GeneratedEntryPoint
public interface KlubochekHiltComponent {
}
