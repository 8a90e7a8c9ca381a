/*
 * Exercises the expenditure and resource movement services through the raw proxies of one
 * ActsServer, started once for the class. Each test creates movements under its own act
 * identifiers, reads them back through act and credit filters, updates one and deletes it. The act
 * identifiers are plain strings, and no act is created first. Each call's Response is read through
 * an executor tagged with the operation identifier, and the tests expect a RuntimeException when
 * the call fails.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ci.gouv.dgbf.extension.server.service.api.client.executor.CreateExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetOneExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.IdentifiableExecutor;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ExpenditureMovementService.ExpenditureMovementCreateManyRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ExpenditureMovementService.ExpenditureMovementCreateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ExpenditureMovementService.ExpenditureMovementUpdateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ResourceMovementService.ResourceMovementCreateManyRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ResourceMovementService.ResourceMovementCreateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ResourceMovementService.ResourceMovementUpdateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.standin.ActsServer;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MovementServicesTest {

	/**
	 * The server is shared by both tests, which keep apart by using different act identifiers:
	 * acte-1 and acte-2 here, acte-3 for resources.
	 */
	static ActsServer server;

	@BeforeAll
	static void start() {
		server = ActsServer.start();
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * Leaving isCredit null keeps the flag out of the filter, as MovementFilterTest shows, so
	 * every movement of the act matches. The filter is also reused for a getOne call below.
	 */
	static GetManyRequestDto getMany(String actIdentifier, Boolean isCredit) {
		ExpenditureMovementFilter filter = new ExpenditureMovementFilter();
		filter.setActIdentifier(actIdentifier);
		filter.setIsCredit(isCredit);
		GetManyRequestDto request = new GetManyRequestDto();
		request.setFilter(filter.toDto());
		return request;
	}

	@Test
	void expenditureMovementsAreCreatedFilteredReadUpdatedAndDeleted() {
		ExpenditureMovementService service = server.proxy(ExpenditureMovementService.class);
		ExpenditureMovementCreateRequestDto create = new ExpenditureMovementCreateRequestDto();
		create.setActIdentifier("acte-1");
		create.setItemIdentifier("depense-1");
		create.setAmount(500);
		create.setIsCredit(true);
		// The first movement's identifier is kept for the update, re-read and delete steps that
		// follow.
		String identifier = new CreateExecutor(ExpenditureMovementService.CREATE_IDENTIFIER).execute(() -> service.create(create)).getIdentifier();
		ExpenditureMovementCreateManyRequestDto createMany = new ExpenditureMovementCreateManyRequestDto();
		createMany.setActIdentifier("acte-1");
		// A single createMany batch adds depense-2 as a credit of 200 and depense-3 as a debit of
		// -700. Each MovementDto identifier becomes an item identifier.
		for(boolean isCredit : List.of(true, false)) {
			ExpenditureMovementService.MovementDto movement = new ExpenditureMovementService.MovementDto();
			movement.setIdentifier(isCredit ? "depense-2" : "depense-3");
			movement.setAmount(isCredit ? 200 : -700);
			movement.setIsCredit(isCredit);
			createMany.movements().add(movement);
		}
		new CreateExecutor(ExpenditureMovementService.CREATE_MANY_IDENTIFIER).execute(() -> service.createMany(createMany));
		// The same request is sent again under acte-2 without an executor, so its response is not
		// read. The movement exists only to show that the act filter leaves it out.
		create.setActIdentifier("acte-2");
		service.create(create);

		// acte-1 holds depense-1, depense-2 and depense-3, while the copy under acte-2 is
		// excluded, which gives 3.
		assertEquals(3, new GetOneExecutor<>(ExpenditureMovementService.GetManyResponseDto.class, ExpenditureMovementService.GET_MANY_IDENTIFIER)
				.execute(() -> service.getMany(getMany("acte-1", null))).getDatas().size());
		List<ExpenditureMovementDto> credits = new GetOneExecutor<>(ExpenditureMovementService.GetManyResponseDto.class, ExpenditureMovementService.GET_MANY_IDENTIFIER)
				.execute(() -> service.getMany(getMany("acte-1", true))).getDatas();
		// The credit filter keeps depense-1 and depense-2, and the test expects them in the order
		// they were created.
		assertEquals(List.of("depense-1", "depense-2"), credits.stream().map(ExpenditureMovementDto::getItemIdentifier).toList());
		GetOneRequestDto getOne = new GetOneRequestDto();
		// With the flag false exactly one movement, depense-3, matches, so getOne has a single
		// answer.
		getOne.setFilter(getMany("acte-1", false).getFilter());
		ExpenditureMovementDto debit = new GetOneExecutor<>(ExpenditureMovementDto.class, ExpenditureMovementService.GET_ONE_IDENTIFIER).execute(() -> service.getOne(getOne));
		assertEquals("depense-3", debit.getItemIdentifier());
		// The amount reads back negative, exactly as sent; the credit flag does not change its
		// sign.
		assertEquals(-700, debit.getAmount());

		// The update sends every field again: the item becomes depense-4 and the amount 900, while
		// the act and the flag stay the same.
		ExpenditureMovementUpdateRequestDto update = new ExpenditureMovementUpdateRequestDto();
		update.setIdentifier(identifier);
		update.setActIdentifier("acte-1");
		update.setItemIdentifier("depense-4");
		update.setAmount(900);
		update.setIsCredit(true);
		new IdentifiableExecutor(ExpenditureMovementService.UPDATE_IDENTIFIER).execute(() -> service.update(update));
		GetByIdentifierRequestDto getByIdentifier = new GetByIdentifierRequestDto();
		getByIdentifier.setIdentifier(identifier);
		ExpenditureMovementDto updated = new GetOneExecutor<>(ExpenditureMovementDto.class, ExpenditureMovementService.GET_BY_IDENTIFIER_IDENTIFIER)
				.execute(() -> service.getByIdentifier(getByIdentifier));
		assertEquals("depense-4", updated.getItemIdentifier());
		assertEquals(900, updated.getAmount());

		DeleteOneRequestDto delete = new DeleteOneRequestDto();
		delete.setIdentifier(identifier);
		new IdentifiableExecutor(ExpenditureMovementService.DELETE_IDENTIFIER).execute(() -> service.delete(delete));
		// Once the movement is deleted, reading the same identifier must throw.
		assertThrows(RuntimeException.class, () -> new GetOneExecutor<>(ExpenditureMovementDto.class, ExpenditureMovementService.GET_BY_IDENTIFIER_IDENTIFIER)
				.execute(() -> service.getByIdentifier(getByIdentifier)));
	}

	@Test
	void resourceMovementsAreCreatedFilteredReadUpdatedAndDeleted() {
		ResourceMovementService service = server.proxy(ResourceMovementService.class);
		ResourceMovementCreateRequestDto create = new ResourceMovementCreateRequestDto();
		create.setActIdentifier("acte-3");
		create.setResourceIdentifier("ressource-1");
		create.setAmount(300);
		create.setIsCredit(true);
		// The first resource movement's identifier is kept for the update and delete steps.
		String identifier = new CreateExecutor(ResourceMovementService.CREATE_IDENTIFIER).execute(() -> service.create(create)).getIdentifier();
		ResourceMovementCreateManyRequestDto createMany = new ResourceMovementCreateManyRequestDto();
		createMany.setActIdentifier("acte-3");
		// The batch holds a single debit, ressource-2 at -300, which offsets the 300 of
		// ressource-1.
		ResourceMovementService.MovementDto movement = new ResourceMovementService.MovementDto();
		movement.setIdentifier("ressource-2");
		movement.setAmount(-300);
		movement.setIsCredit(false);
		createMany.movements().add(movement);
		new CreateExecutor(ResourceMovementService.CREATE_MANY_IDENTIFIER).execute(() -> service.createMany(createMany));

		ResourceMovementFilter filter = new ResourceMovementFilter();
		filter.setActIdentifier("acte-3");
		GetManyRequestDto getMany = new GetManyRequestDto();
		getMany.setFilter(filter.toDto());
		// Only the act is set, so the flag is left out and both movements of acte-3 match.
		assertEquals(2, new GetOneExecutor<>(ResourceMovementService.GetManyResponseDto.class, ResourceMovementService.GET_MANY_IDENTIFIER)
				.execute(() -> service.getMany(getMany)).getDatas().size());
		// Narrowing the same filter to debits leaves only ressource-2, so getOne has exactly one
		// candidate.
		filter.setIsCredit(false);
		GetOneRequestDto getOne = new GetOneRequestDto();
		getOne.setFilter(filter.toDto());
		assertEquals("ressource-2", new GetOneExecutor<>(ResourceMovementDto.class, ResourceMovementService.GET_ONE_IDENTIFIER)
				.execute(() -> service.getOne(getOne)).getResourceIdentifier());

		ResourceMovementUpdateRequestDto update = new ResourceMovementUpdateRequestDto();
		update.setIdentifier(identifier);
		update.setActIdentifier("acte-3");
		update.setResourceIdentifier("ressource-3");
		update.setAmount(400);
		update.setIsCredit(true);
		// The update changes the resource to ressource-3 and the amount to 400, and the re-read
		// checks both values.
		new IdentifiableExecutor(ResourceMovementService.UPDATE_IDENTIFIER).execute(() -> service.update(update));
		GetByIdentifierRequestDto getByIdentifier = new GetByIdentifierRequestDto();
		getByIdentifier.setIdentifier(identifier);
		ResourceMovementDto updated = new GetOneExecutor<>(ResourceMovementDto.class, ResourceMovementService.GET_BY_IDENTIFIER_IDENTIFIER)
				.execute(() -> service.getByIdentifier(getByIdentifier));
		assertEquals("ressource-3", updated.getResourceIdentifier());
		assertEquals(400, updated.getAmount());

		DeleteOneRequestDto delete = new DeleteOneRequestDto();
		delete.setIdentifier(identifier);
		new IdentifiableExecutor(ResourceMovementService.DELETE_IDENTIFIER).execute(() -> service.delete(delete));
		RuntimeException exception = assertThrows(RuntimeException.class, () -> new GetOneExecutor<>(ResourceMovementDto.class,
				ResourceMovementService.GET_BY_IDENTIFIER_IDENTIFIER).execute(() -> service.getByIdentifier(getByIdentifier)));
		// As with an unknown act in ActClientTest, a deleted identifier yields a message that
		// carries 404.
		assertTrue(exception.getMessage().contains("404"), exception.getMessage());
	}
}
