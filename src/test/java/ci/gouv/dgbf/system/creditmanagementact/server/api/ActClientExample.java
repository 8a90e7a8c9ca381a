/*
 * Runs one ActsServer through a full scenario and prints each result as JSON. Two expenditure acts
 * are created. The first gets expenditure and resource movements and then goes through transmit,
 * sign and apply. The second cannot be applied, so it is cancelled and later deleted. The only
 * state carried between steps is the act identifiers returned by create, so every later call
 * depends on those creates succeeding. The server is stopped in a finally block, even when a step
 * throws.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import ci.gouv.dgbf.extension.server.service.api.client.executor.CreateExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetOneExecutor;
import ci.gouv.dgbf.extension.server.service.api.request.FieldDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActCreateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActRevokeRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActSignRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActUpdateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ExpenditureMovementService.ExpenditureMovementCreateManyRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ExpenditureMovementService.ExpenditureMovementCreateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ResourceMovementService.ResourceMovementCreateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.standin.ActsServer;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.time.LocalDate;

/* Starts the acts server stand-in and runs the acts' jobs through ActClient and the movements' jobs through their REST proxies, printing each result. */
public class ActClientExample {

	/**
	 * One Jsonb instance is shared by every print call instead of being built again for each line
	 * of output.
	 */
	static final Jsonb JSONB = JsonbBuilder.create();

	static void print(String label, Object result) {
		// Jsonb writes a String result as a JSON string, so a printed identifier appears in
		// quotes.
		System.out.println(label + " : " + JSONB.toJson(result));
	}

	/**
	 * Sends a create for exercise 2026 with nature EXPENDITURE and returns the new act's
	 * identifier, which the later steps use to address the act.
	 */
	static String create(ActClient client, String code, String name) {
		ActCreateRequestDto request = new ActCreateRequestDto();
		request.setCode(code);
		request.setName(name);
		request.setExerciseIdentifier("2026");
		request.setMovementNature(MovementNature.EXPENDITURE);
		String identifier = client.create(request).getIdentifier();
		print("create " + code, identifier);
		return identifier;
	}

	/**
	 * Builds one entry of a createMany batch: its identifier becomes the movement's item
	 * identifier, as MovementServicesTest reads back through getItemIdentifier.
	 */
	static ExpenditureMovementService.MovementDto movement(String itemIdentifier, long amount, boolean isCredit) {
		ExpenditureMovementService.MovementDto movement = new ExpenditureMovementService.MovementDto();
		movement.setIdentifier(itemIdentifier);
		movement.setAmount(amount);
		movement.setIsCredit(isCredit);
		return movement;
	}

	/**
	 * Movements bypass ActClient: the raw Response from each proxy call is read by an executor
	 * that is given that operation's identifier.
	 */
	static void addMovements(ActsServer server, String actIdentifier) {
		ExpenditureMovementService expenditures = server.proxy(ExpenditureMovementService.class);
		ExpenditureMovementCreateRequestDto create = new ExpenditureMovementCreateRequestDto();
		create.setActIdentifier(actIdentifier);
		create.setItemIdentifier("D-1");
		create.setAmount(1_000_000);
		create.setIsCredit(true);
		print("create expenditure movement D-1", new CreateExecutor(ExpenditureMovementService.CREATE_IDENTIFIER).execute(() -> expenditures.create(create)));
		ExpenditureMovementCreateManyRequestDto createMany = new ExpenditureMovementCreateManyRequestDto();
		createMany.setActIdentifier(actIdentifier);
		// With D-1's 1 000 000, the credits total 1 250 000 and D-3 debits exactly that, so the
		// expenditure amounts sum to 0.
		createMany.movements().add(movement("D-2", 250_000, true));
		createMany.movements().add(movement("D-3", -1_250_000, false));
		print("createMany expenditure movements D-2, D-3", new CreateExecutor(ExpenditureMovementService.CREATE_MANY_IDENTIFIER).execute(() -> expenditures.createMany(createMany)));

		ResourceMovementService resources = server.proxy(ResourceMovementService.class);
		ResourceMovementCreateRequestDto resource = new ResourceMovementCreateRequestDto();
		resource.setActIdentifier(actIdentifier);
		resource.setResourceIdentifier("R-1");
		resource.setAmount(500_000);
		resource.setIsCredit(true);
		print("create resource movement R-1", new CreateExecutor(ResourceMovementService.CREATE_IDENTIFIER).execute(() -> resources.create(resource)));

		// Credit flag true and this act only: D-1 and D-2 should match, D-3 should not, and R-1
		// belongs to the other service.
		ExpenditureMovementFilter filter = new ExpenditureMovementFilter();
		filter.setActIdentifier(actIdentifier);
		filter.setIsCredit(true);
		GetManyRequestDto getMany = new GetManyRequestDto();
		getMany.setFilter(filter.toDto());
		// The label says A1, but the act filtered on is whatever identifier was passed in; main
		// passes A1's.
		print("getMany credit expenditure movements of A1", new GetOneExecutor<>(ExpenditureMovementService.GetManyResponseDto.class,
				ExpenditureMovementService.GET_MANY_IDENTIFIER).execute(() -> expenditures.getMany(getMany)));
	}

	public static void main(String[] arguments) {
		ActsServer server = ActsServer.start();
		try {
			ActClient client = new ActClient().service(server.proxy(ActService.class));
			String first = create(client, "A1", "Virement de crédits");
			// Movements are attached while A1 is still only created, before any transition.
			addMovements(server, first);
			String second = create(client, "A2", "Transfert de crédits");

			// The order transmit, sign, apply is required: ActClientTest shows that transmit makes
			// an act signable and sign makes it applyable.
			print("transmit A1", client.transmit(first, "example", null));
			ActSignRequestDto sign = new ActSignRequestDto();
			sign.setIdentifier(first);
			sign.setReference("REF-2026-001");
			sign.setSignatory("Le ministre du budget");
			sign.setSignatureDate(LocalDate.of(2026, 12, 1));
			print("sign A1", client.sign(sign, "example", null));
			print("apply A1", client.apply(first, "example", null));
			// A2 was never transmitted or signed, so applying it throws; catching the
			// RuntimeException lets the rest of the run go on.
			try {
				client.apply(second, "example", null);
			} catch (RuntimeException exception) {
				System.out.println("apply A2 refused : " + exception.getMessage());
			}

			// The revoke request goes to client.cancel, and the act keeps the reason given here.
			ActRevokeRequestDto cancel = new ActRevokeRequestDto();
			cancel.setIdentifier(second);
			cancel.setReason("Saisi en double");
			print("cancel A2", client.cancel(cancel, "example", null));

			ActUpdateRequestDto update = new ActUpdateRequestDto();
			update.setIdentifier(first);
			update.setCode("A1");
			update.setName("Virement de crédits du programme 1");
			update.setExerciseIdentifier("2026");
			update.setMovementNature(MovementNature.EXPENDITURE);
			print("update A1", client.update(update));

			// Nothing is passed in the second slot, where ActClientTest passes its filter, so both
			// A1 and A2 should be listed.
			print("getMany", client.getMany(null, null, null, "example", null));
			FieldDto code = new FieldDto();
			code.setName("code");
			code.setValueAsString("A2");
			FilterDto filter = new FilterDto();
			filter.getFields().add(code);
			print("getOne code A2", client.getOne(null, filter, "example", null));
			print("getByIdentifier A1", client.getByIdentifier(first, null, "example", null));
			// A2 is deleted after being cancelled, so the last getMany should list only A1.
			print("delete A2", client.deleteByIdentifier(second, "example", null));
			print("getMany after delete", client.getMany(null, null, null, "example", null));
		} finally {
			server.stop();
		}
	}
}
