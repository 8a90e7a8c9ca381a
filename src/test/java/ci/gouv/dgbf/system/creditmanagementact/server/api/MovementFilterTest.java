/*
 * Checks that movement filters survive a round trip: toDto writes one field per set value, and the
 * constructor taking a FilterDto reads them back.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import org.junit.jupiter.api.Test;

class MovementFilterTest {

	@Test
	void expenditureMovementFilterGoesToAFilterDtoAndBack() {
		ExpenditureMovementFilter filter = new ExpenditureMovementFilter();
		filter.setActIdentifier("acte-1");
		filter.setIsCredit(true);
		FilterDto dto = filter.toDto();
		// Two fields, because both the act identifier and the credit flag were set.
		assertEquals(2, dto.getFields().size());
		ExpenditureMovementFilter read = new ExpenditureMovementFilter(dto);
		assertEquals("acte-1", read.getActIdentifier());
		assertEquals(true, read.getIsCredit());
	}

	@Test
	void resourceMovementFilterGoesToAFilterDtoAndBackWithoutTheUnsetFlag() {
		ResourceMovementFilter filter = new ResourceMovementFilter();
		filter.setActIdentifier("acte-2");
		FilterDto dto = filter.toDto();
		// Only the act identifier was set, so the unset credit flag adds no field and reads back
		// as null.
		assertEquals(1, dto.getFields().size());
		ResourceMovementFilter read = new ResourceMovementFilter(dto);
		assertEquals("acte-2", read.getActIdentifier());
		assertNull(read.getIsCredit());
	}
}
