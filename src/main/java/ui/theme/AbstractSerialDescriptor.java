/*
 * An abstract base that declares SerialDescriptor without implementing any of its members.
 */
package ui.theme;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class AbstractSerialDescriptor implements SerialDescriptor {
}
