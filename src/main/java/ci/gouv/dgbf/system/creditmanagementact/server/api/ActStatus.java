/*
 * Defines the act lifecycle statuses, each with a code from ActStatusCode, a display name, an
 * action label and the set of statuses a transition into it may start from. The sets are filled in
 * a static block because enum constant arguments cannot refer to the constant itself or to later
 * constants, as EDITED and CORRECTED would need. getByCode maps a stored code back to its status.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import ci.gouv.dgbf.extension.core.Core;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.experimental.Accessors;

@Getter @Accessors(fluent = false)
public enum ActStatus {

	CREATED(ActStatusCode.CREATED,"Créé","Création"),
	EDITED(ActStatusCode.EDITED,"Modifié","Modification"),
	CANCELLED(ActStatusCode.CANCELLED,"Annulé","Annulation"),
	TRANSMITTED(ActStatusCode.TRANSMITTED,"Transmis","Transmission"),
	CORRECTED(ActStatusCode.CORRECTED,"Corrigé","Correction"),
	REJECTED(ActStatusCode.REJECTED,"Rejeté","Rejet"),
	SIGNED(ActStatusCode.SIGNED,"Signé","Signature"),
	APPLIED(ActStatusCode.APPLIED,"Appliqué","Application"),
	REFUSED(ActStatusCode.REFUSED,"Refusé","Refus");

	private String code;
	private String name,action;
	private Set<ActStatus> previous;
	
	ActStatus(String code, String name, String action) {
		this.code = code;
		this.name = name;
		this.action = action;
	}

	@Override
	public String toString() {
		return name;
	}
	
	// Statuses from which a transition to each status is allowed
	static {
		CREATED.previous = Collections.emptySet();
		EDITED.previous = Core.getSet(List.of(CREATED,EDITED));
		CANCELLED.previous = Core.getSet(List.of(CREATED,EDITED));
		TRANSMITTED.previous = Core.getSet(List.of(CREATED,EDITED));
		CORRECTED.previous = Core.getSet(List.of(TRANSMITTED,CORRECTED));
		REJECTED.previous = Core.getSet(List.of(TRANSMITTED,CORRECTED));
		SIGNED.previous = Core.getSet(List.of(TRANSMITTED,CORRECTED));
		APPLIED.previous = Core.getSet(List.of(SIGNED));
		REFUSED.previous = Core.getSet(List.of(SIGNED));
	}
	
	/**
	 * Linear search over all statuses: getByCode("SIGNE") returns SIGNED, while an unknown or null
	 * code matches nothing and throws IllegalArgumentException.
	 */
	public static ActStatus getByCode(String code) {
		return Stream.of(ActStatus.values()).filter(status -> status.getCode().equals(code))
				.findFirst().orElseThrow(IllegalArgumentException::new);
	}
}
