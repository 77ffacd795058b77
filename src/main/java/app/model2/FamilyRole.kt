/*
 * The family role under the name the settings tabs import.
 */
package app.model2

typealias FamilyRole = Role2
