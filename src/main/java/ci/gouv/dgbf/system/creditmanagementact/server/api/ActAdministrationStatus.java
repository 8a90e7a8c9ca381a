/*
 * Defines a two-value enum, OPENED or CLOSED, with no fields or methods.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

public enum ActAdministrationStatus {

	OPENED,
	CLOSED;
}
