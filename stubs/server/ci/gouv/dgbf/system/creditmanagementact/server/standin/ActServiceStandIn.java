/* Stand-in for the remote acts server: the acts service, in memory. */
package ci.gouv.dgbf.system.creditmanagementact.server.standin;

import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActStatus;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

public class ActServiceStandIn implements ActService {

	private final Records<ActDto> acts = new Records<>(ActDto.NAME);

	@Override
	public Response create(ActCreateRequestDto request) {
		ActDto act = new ActDto();
		act.setCode(request.getCode());
		act.setName(request.getName());
		act.setExerciseIdentifier(request.getExerciseIdentifier());
		act.setCategoryIdentifier(request.getCategoryIdentifier());
		act.setBudgetCategoryIdentifier(request.getBudgetCategoryIdentifier());
		act.setSectionIdentifier(request.getSectionIdentifier());
		act.setMovementNature(request.getMovementNature());
		act.setStatus(ActStatus.CREATED);
		act.setStatusAsString(ActStatus.CREATED.getName());
		return acts.create(act);
	}

	/* Moves the act to the status when its current status allows it. */
	private synchronized ActDto move(ByIdentifierRequestDto request, ActStatus status) {
		ActDto act = acts.find(request.getIdentifier());
		if(!status.getPrevious().contains(act.getStatus()))
			throw Records.refusal(Status.BAD_REQUEST, status.getAction() + " impossible : l'acte " + act.getCode() + " est au statut " + act.getStatus());
		act.setStatus(status);
		act.setStatusAsString(status.getName());
		return act;
	}

	private static Response answer(ActDto act) {
		ActStatusUpdateResponseDto response = new ActStatusUpdateResponseDto();
		response.setIdentifier(act.getIdentifier());
		response.initialize(act.getStatus());
		return Response.ok(response).build();
	}

	private Response revoke(ActRevokeRequestDto request, ActStatus status) {
		ActDto act = move(request, status);
		act.setReason(request.getReason());
		return answer(act);
	}

	@Override
	public Response edit(ByIdentifierRequestDto request) {
		return answer(move(request, ActStatus.EDITED));
	}

	@Override
	public Response cancel(ActRevokeRequestDto request) {
		return revoke(request, ActStatus.CANCELLED);
	}

	@Override
	public Response transmit(ByIdentifierRequestDto request) {
		return answer(move(request, ActStatus.TRANSMITTED));
	}

	@Override
	public Response correct(ByIdentifierRequestDto request) {
		return answer(move(request, ActStatus.CORRECTED));
	}

	@Override
	public Response reject(ActRevokeRequestDto request) {
		return revoke(request, ActStatus.REJECTED);
	}

	@Override
	public Response sign(ActSignRequestDto request) {
		ActDto act = move(request, ActStatus.SIGNED);
		act.setReference(request.getReference());
		act.setSignatory(request.getSignatory());
		act.setSignatureDate(request.getSignatureDate());
		return answer(act);
	}

	@Override
	public Response apply(ByIdentifierRequestDto request) {
		return answer(move(request, ActStatus.APPLIED));
	}

	@Override
	public Response refuse(ActRevokeRequestDto request) {
		return revoke(request, ActStatus.REFUSED);
	}

	@Override
	public Response getMany(GetManyRequestDto request) {
		GetManyResponseDto response = new GetManyResponseDto();
		response.setDatas(acts.getMany(request.getFilter()));
		return Response.ok(response).build();
	}

	@Override
	public Response getOne(GetOneRequestDto request) {
		return acts.getOne(request.getFilter());
	}

	@Override
	public Response getByIdentifier(GetByIdentifierRequestDto request) {
		return Response.ok(acts.find(request.getIdentifier())).build();
	}

	@Override
	public Response update(ActUpdateRequestDto request) {
		ActDto act = acts.find(request.getIdentifier());
		act.setCode(request.getCode());
		act.setName(request.getName());
		act.setExerciseIdentifier(request.getExerciseIdentifier());
		act.setCategoryIdentifier(request.getCategoryIdentifier());
		act.setBudgetCategoryIdentifier(request.getBudgetCategoryIdentifier());
		act.setSectionIdentifier(request.getSectionIdentifier());
		act.setMovementNature(request.getMovementNature());
		return Records.identifiable(act.getIdentifier());
	}

	@Override
	public Response delete(DeleteOneRequestDto request) {
		return acts.delete(request.getIdentifier());
	}
}
