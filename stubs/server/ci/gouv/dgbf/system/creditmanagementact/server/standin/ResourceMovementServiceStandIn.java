/* Stand-in for the remote acts server: the resource movements service, in memory. */
package ci.gouv.dgbf.system.creditmanagementact.server.standin;

import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ResourceMovementDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ResourceMovementService;

import jakarta.ws.rs.core.Response;

public class ResourceMovementServiceStandIn implements ResourceMovementService {

	private final Records<ResourceMovementDto> movements = new Records<>(ResourceMovementDto.NAME);

	private static ResourceMovementDto set(ResourceMovementDto movement, String actIdentifier, String resourceIdentifier, long amount, Boolean isCredit) {
		movement.setActIdentifier(actIdentifier);
		movement.setResourceIdentifier(resourceIdentifier);
		movement.setAmount(amount);
		movement.setIsCredit(isCredit);
		return movement;
	}

	@Override
	public Response create(ResourceMovementCreateRequestDto request) {
		return movements.create(set(new ResourceMovementDto(), request.getActIdentifier(), request.getResourceIdentifier(), request.getAmount(), request.getIsCredit()));
	}

	@Override
	public Response createMany(ResourceMovementCreateManyRequestDto request) {
		request.movements().forEach(movement -> movements.add(set(new ResourceMovementDto(), request.getActIdentifier(), movement.getIdentifier(), movement.getAmount(), movement.getIsCredit())));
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
	public Response update(ResourceMovementUpdateRequestDto request) {
		set(movements.find(request.getIdentifier()), request.getActIdentifier(), request.getResourceIdentifier(), request.getAmount(), request.getIsCredit());
		return Records.identifiable(request.getIdentifier());
	}

	@Override
	public Response delete(DeleteOneRequestDto request) {
		return movements.delete(request.getIdentifier());
	}
}
