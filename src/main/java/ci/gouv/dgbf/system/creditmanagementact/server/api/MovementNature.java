/*
 * Defines a two-value enum, EXPENDITURE or RESOURCE, with no fields or methods.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

public enum MovementNature {

	EXPENDITURE,
	RESOURCE;
}
