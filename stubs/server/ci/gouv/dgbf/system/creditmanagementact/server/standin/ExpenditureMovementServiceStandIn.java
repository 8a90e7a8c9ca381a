/* Stand-in for the remote acts server: the expenditure movements service, in memory. */
package ci.gouv.dgbf.system.creditmanagementact.server.standin;

import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ExpenditureMovementDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ExpenditureMovementService;

import jakarta.ws.rs.core.Response;

public class ExpenditureMovementServiceStandIn implements ExpenditureMovementService {

	private final Records<ExpenditureMovementDto> movements = new Records<>(ExpenditureMovementDto.NAME);

	private static ExpenditureMovementDto set(ExpenditureMovementDto movement, String actIdentifier, String itemIdentifier, long amount, Boolean isCredit) {
		movement.setActIdentifier(actIdentifier);
		movement.setItemIdentifier(itemIdentifier);
		movement.setAmount(amount);
		movement.setIsCredit(isCredit);
		return movement;
	}

	@Override
	public Response create(ExpenditureMovementCreateRequestDto request) {
		return movements.create(set(new ExpenditureMovementDto(), request.getActIdentifier(), request.getItemIdentifier(), request.getAmount(), request.getIsCredit()));
	}

	@Override
	public Response createMany(ExpenditureMovementCreateManyRequestDto request) {
		request.movements().forEach(movement -> movements.add(set(new ExpenditureMovementDto(), request.getActIdentifier(), movement.getIdentifier(), movement.getAmount(), movement.getIsCredit())));
		return Records.created(null);
	}

	@Override
	public Response getMany(GetManyRequestDto request) {
		GetManyResponseDto response = new GetManyResponseDto();
		response.setDatas(movements.getMany(request.getFilter()));
		return Response.ok(response).build();
	}

	@Override
	public Response getOne(GetOneRequestDto request) {
		return movements.getOne(request.getFilter());
	}

	@Override
	public Response getByIdentifier(GetByIdentifierRequestDto request) {
		return Response.ok(movements.find(request.getIdentifier())).build();
	}

	@Override
	public Response update(ExpenditureMovementUpdateRequestDto request) {
		set(movements.find(request.getIdentifier()), request.getActIdentifier(), request.getItemIdentifier(), request.getAmount(), request.getIsCredit());
		return Records.identifiable(request.getIdentifier());
	}

	@Override
	public Response delete(DeleteOneRequestDto request) {
		return movements.delete(request.getIdentifier());
	}
}
