/*
 * Checks ActStatus lookup by code and the action flags that a status update response derives from
 * a status, with no server involved.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActStatusUpdateResponseDto;

import java.util.List;

import org.junit.jupiter.api.Test;

class ActStatusTest {

	@Test
	void getByCodeFindsTheStatusAndRefusesAnUnknownCode() {
		assertEquals(ActStatus.SIGNED, ActStatus.getByCode(ActStatusCode.SIGNED));
		// An unknown code throws IllegalArgumentException instead of giving null.
		assertThrows(IllegalArgumentException.class, () -> ActStatus.getByCode("INCONNU"));
	}

	@Test
	void initializeGivesTheActionsAllowedAfterTransmission() {
		ActStatusUpdateResponseDto response = new ActStatusUpdateResponseDto();
		response.initialize(ActStatus.TRANSMITTED);
		assertEquals(ActStatus.TRANSMITTED, response.getStatus());
		// The flags are editable, cancelable, transmitable, correctable, rejectable, signable,
		// applyable and refusable, in that order. After TRANSMITTED only the correctable,
		// rejectable and signable flags are true.
		assertEquals(List.of(false, false, false, true, true, true, false, false), List.of(response.getEditable(), response.getCancelable(),
				response.getTransmitable(), response.getCorrectable(), response.getRejectable(), response.getSignable(),
				response.getApplyable(), response.getRefusable()));
	}
}
