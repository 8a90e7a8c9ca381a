/*
 * Holds the code string of each act status, referenced by ActStatus and resolved back through
 * ActStatus.getByCode; the private constructor prevents instantiation.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

public class ActStatusCode {

	public static final String CREATED = "CREE";
	public static final String EDITED = "MODIFIE";
	public static final String CANCELLED = "ANNULE";
	public static final String TRANSMITTED = "TRANSMIS";
	public static final String CORRECTED = "CORRIGE";
	public static final String REJECTED = "REJETE";
	public static final String SIGNED = "SIGNE";
	public static final String APPLIED = "APPLIQUE";
	public static final String REFUSED = "REFUSE";
	
	private ActStatusCode() {}
}
