/*
 * Tests ActClient against one ActsServer that is started before all tests and stopped after them.
 * Each test creates its own act under a code no other test uses, because the data persists across
 * tests. Failed calls surface as RuntimeException. The tests search its message for the operation
 * identifier, the server's text or the HTTP status.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ci.gouv.dgbf.extension.server.service.api.request.FieldDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActCreateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActRevokeRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActSignRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActUpdateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.standin.ActsServer;

import java.time.LocalDate;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ActClientTest {

	static ActsServer server;
	static ActClient client;

	@BeforeAll
	static void start() {
		server = ActsServer.start();
		client = new ActClient().service(server.proxy(ActService.class));
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * The act is named "Acte " plus the code and has no exercise set. The code must be unique per
	 * test, because the CRUD filter on code expects exactly one match.
	 */
	static String create(String code) {
		ActCreateRequestDto request = new ActCreateRequestDto();
		request.setCode(code);
		request.setName("Acte " + code);
		request.setMovementNature(MovementNature.EXPENDITURE);
		return client.create(request).getIdentifier();
	}

	@Test
	void createReadUpdateAndDelete() {
		String identifier = create("CRUD");
		ActDto act = client.getByIdentifier(identifier, null, "test", null);
		assertEquals("CRUD", act.getCode());
		assertEquals(ActStatus.CREATED, act.getStatus());
		assertEquals(MovementNature.EXPENDITURE, act.getMovementNature());

		FieldDto code = new FieldDto();
		code.setName("code");
		code.setValueAsString("CRUD");
		FilterDto filter = new FilterDto();
		filter.getFields().add(code);
		// The same code filter drives both getOne and getMany, so another act with code CRUD would
		// break both assertions.
		assertEquals(identifier, client.getOne(null, filter, "test", null).getIdentifier());
		assertEquals(1, client.getMany(null, filter, null, "test", null).getDatas().size());

		ActUpdateRequestDto update = new ActUpdateRequestDto();
		update.setIdentifier(identifier);
		update.setCode("CRUD");
		update.setName("Acte renommé");
		// The update request carries the code again next to the new name. The re-read afterwards
		// checks that the name was stored and not just echoed back.
		assertEquals(identifier, client.update(update).getIdentifier());
		assertEquals("Acte renommé", client.getByIdentifier(identifier, null, "test", null).getName());

		assertEquals(identifier, client.deleteByIdentifier(identifier, "test", null).getIdentifier());
		// Once the act is deleted, the same filter must return an empty list.
		assertTrue(client.getMany(null, filter, null, "test", null).getDatas().isEmpty());
	}

	@Test
	void actGoesFromCreationToApplication() {
		String identifier = create("APPLIQUE");
		// Transmit's response lists the next allowed actions. After transmission signing is
		// allowed, which matches the TRANSMITTED flags in ActStatusTest.
		assertTrue(client.transmit(identifier, "test", null).getSignable());
		ActSignRequestDto sign = new ActSignRequestDto();
		sign.setIdentifier(identifier);
		sign.setReference("REF-1");
		sign.setSignatory("Le ministre");
		sign.setSignatureDate(LocalDate.of(2026, 12, 1));
		assertTrue(client.sign(sign, "test", null).getApplyable());
		assertEquals(ActStatus.APPLIED, client.apply(identifier, "test", null).getStatus());

		// Re-reading the act checks that sign stored the reference, signatory and date, not only
		// the new status.
		ActDto act = client.getByIdentifier(identifier, null, "test", null);
		assertEquals(ActStatus.APPLIED, act.getStatus());
		assertEquals("REF-1", act.getReference());
		assertEquals("Le ministre", act.getSignatory());
		assertEquals(LocalDate.of(2026, 12, 1), act.getSignatureDate());
	}

	@Test
	void transitionThatTheStatusForbidsIsRefusedWithTheServerMessage() {
		String identifier = create("REFUSE");
		// Applying a freshly created act is refused. The message must carry both APPLY_IDENTIFIER
		// and the server's "Application impossible" text, and the status must stay CREATED.
		RuntimeException exception = assertThrows(RuntimeException.class, () -> client.apply(identifier, "test", null));
		assertTrue(exception.getMessage().contains(ActService.APPLY_IDENTIFIER), exception.getMessage());
		assertTrue(exception.getMessage().contains("Application impossible"), exception.getMessage());
		assertEquals(ActStatus.CREATED, client.getByIdentifier(identifier, null, "test", null).getStatus());
	}

	@Test
	void revokeKeepsItsReason() {
		String identifier = create("ANNULE");
		ActRevokeRequestDto cancel = new ActRevokeRequestDto();
		cancel.setIdentifier(identifier);
		cancel.setReason("Doublon");
		assertEquals(ActStatus.CANCELLED, client.cancel(cancel, "test", null).getStatus());
		assertEquals("Doublon", client.getByIdentifier(identifier, null, "test", null).getReason());
	}

	@Test
	void unknownIdentifierIsRefused() {
		// No act has this identifier, so transmit fails with a message that contains the HTTP
		// status 404.
		RuntimeException exception = assertThrows(RuntimeException.class, () -> client.transmit("inconnu", "test", null));
		assertTrue(exception.getMessage().contains("404"), exception.getMessage());
	}
}
