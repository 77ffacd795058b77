/*
 * The family role under the name the settings view model and the lists import.
 */
package app.model2

typealias Role = Role2
