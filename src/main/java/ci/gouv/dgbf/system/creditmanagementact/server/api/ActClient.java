/*
 * Client-side facade over ActService for acts: create, read, update, delete and a set of status
 * changes. Each operation wraps the matching service call in a lambda and hands it to an executor
 * built with the expected response type and an operation identifier constant from ActService,
 * returning what the executor yields. Convenience overloads build a fresh request DTO from loose
 * arguments plus the audit user and session, then delegate to the request-taking variant. Every
 * call for one operation therefore goes through a single executor path.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import ci.gouv.dgbf.extension.server.service.api.client.AbstractClient;
import ci.gouv.dgbf.extension.server.service.api.client.executor.CreateExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.Executor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetOneExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.IdentifiableExecutor;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.PageDto;
import ci.gouv.dgbf.extension.server.service.api.request.ProjectionDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.extension.server.service.api.segregation.DeleteByIdentifier;
import ci.gouv.dgbf.extension.server.service.api.segregation.GetByIdentifier;
import ci.gouv.dgbf.extension.server.service.api.segregation.GetMany;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActCreateRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActRevokeRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActSignRequestDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActStatusUpdateResponseDto;
import ci.gouv.dgbf.system.creditmanagementact.server.api.ActService.ActUpdateRequestDto;

import jakarta.enterprise.context.ApplicationScoped;

/**
 * Application scope makes CDI share one instance across the application. The overridden
 * getByIdentifier, getMany and deleteByIdentifier come from the three interfaces implemented here.
 */
@ApplicationScoped
public class ActClient extends AbstractClient<ActService>
        implements GetByIdentifier<ActDto>, GetMany<ActService.GetManyResponseDto>, DeleteByIdentifier<IdentifiableResponseDto> {

    /**
     * Narrows the return type so chained calls keep ActClient's own methods; the cast holds as
     * long as the inherited method returns this client.
     */
    @Override
    public ActClient service(ActService service) {
        return (ActClient) super.service(service);
    }

    /**
     * The service call sits in a lambda, so it runs only when the executor invokes it rather than
     * when the argument is built.
     */
    public CreateResponseDto create(ActCreateRequestDto request) {
        return new CreateExecutor(ActService.CREATE_IDENTIFIER).execute(() -> service().create(request));
    }

    /**
     * All status changes (edit, cancel, transmit, correct, reject, sign, apply, refuse) share
     * ActStatusUpdateExecutor and differ only in the ActService identifier and the service method
     * called.
     */
    public ActStatusUpdateResponseDto edit(ByIdentifierRequestDto request) {
        return new ActStatusUpdateExecutor(ActService.EDIT_IDENTIFIER).execute(() -> service().edit(request));
    }

    /**
     * Identifier-only status changes build a ByIdentifierRequestDto from the three arguments;
     * edit, transmit, correct and apply below follow this same pattern.
     */
    public ActStatusUpdateResponseDto edit(String identifier,String auditWho,String auditSession) {
        final ByIdentifierRequestDto request = new ByIdentifierRequestDto();
        request.setIdentifier(identifier);
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return edit(request);
    }

    public ActStatusUpdateResponseDto cancel(ActRevokeRequestDto request) {
        return new ActStatusUpdateExecutor(ActService.CANCEL_IDENTIFIER).execute(() -> service().cancel(request));
    }

    /**
     * Copies only identifier and reason into a new DTO, so the caller's object is left untouched
     * and any other value it holds, including its own audit fields, is not sent. A null argument
     * throws NullPointerException on the first getter.
     */
    public ActStatusUpdateResponseDto cancel(ActRevokeRequestDto actCancelRequestDto,String auditWho,String auditSession) {
        final ActRevokeRequestDto request = new ActRevokeRequestDto();
        request.setIdentifier(actCancelRequestDto.getIdentifier());
        request.setReason(actCancelRequestDto.getReason());
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return cancel(request);
    }

    public ActStatusUpdateResponseDto transmit(ByIdentifierRequestDto request) {
        return new ActStatusUpdateExecutor(ActService.TRANSMIT_IDENTIFIER).execute(() -> service().transmit(request));
    }

    public ActStatusUpdateResponseDto transmit(String identifier,String auditWho,String auditSession) {
        final ByIdentifierRequestDto request = new ByIdentifierRequestDto();
        request.setIdentifier(identifier);
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return transmit(request);
    }

    public ActStatusUpdateResponseDto correct(ByIdentifierRequestDto request) {
        return new ActStatusUpdateExecutor(ActService.CORRECT_IDENTIFIER).execute(() -> service().correct(request));
    }

    public ActStatusUpdateResponseDto correct(String identifier,String auditWho,String auditSession) {
        final ByIdentifierRequestDto request = new ByIdentifierRequestDto();
        request.setIdentifier(identifier);
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return correct(request);
    }

    public ActStatusUpdateResponseDto reject(ActRevokeRequestDto request) {
        return new ActStatusUpdateExecutor(ActService.REJECT_IDENTIFIER).execute(() -> service().reject(request));
    }

    /**
     * Same copy-then-delegate pattern as cancel: only identifier and reason are carried over to
     * the new DTO.
     */
    public ActStatusUpdateResponseDto reject(ActRevokeRequestDto actRejectRequestDto,String auditWho,String auditSession) {
        final ActRevokeRequestDto request = new ActRevokeRequestDto();
        request.setIdentifier(actRejectRequestDto.getIdentifier());
        request.setReason(actRejectRequestDto.getReason());
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return reject(request);
    }

    public ActStatusUpdateResponseDto sign(ActSignRequestDto request) {
        return new ActStatusUpdateExecutor(ActService.SIGN_IDENTIFIER).execute(() -> service().sign(request));
    }

    /**
     * Four fields are carried over: identifier, reference, signatory and signature date. The audit
     * values always come from the arguments, never from the passed DTO.
     */
    public ActStatusUpdateResponseDto sign(ActSignRequestDto actSignRequestDto,String auditWho,String auditSession) {
        final ActSignRequestDto request = new ActSignRequestDto();
        request.setIdentifier(actSignRequestDto.getIdentifier());
        request.setReference(actSignRequestDto.getReference());
        request.setSignatory(actSignRequestDto.getSignatory());
        request.setSignatureDate(actSignRequestDto.getSignatureDate());
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return sign(request);
    }

    public ActStatusUpdateResponseDto apply(ByIdentifierRequestDto request) {
        return new ActStatusUpdateExecutor(ActService.APPLY_IDENTIFIER).execute(() -> service().apply(request));
    }

    public ActStatusUpdateResponseDto apply(String identifier,String auditWho,String auditSession) {
        final ByIdentifierRequestDto request = new ByIdentifierRequestDto();
        request.setIdentifier(identifier);
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return apply(request);
    }

    public ActStatusUpdateResponseDto refuse(ActRevokeRequestDto request) {
        return new ActStatusUpdateExecutor(ActService.REFUSE_IDENTIFIER).execute(() -> service().refuse(request));
    }

    /**
     * Same copy-then-delegate pattern as cancel and reject: only identifier and reason are carried
     * over.
     */
    public ActStatusUpdateResponseDto refuse(ActRevokeRequestDto actRefuseRequestDto,String auditWho,String auditSession) {
        final ActRevokeRequestDto request = new ActRevokeRequestDto();
        request.setIdentifier(actRefuseRequestDto.getIdentifier());
        request.setReason(actRefuseRequestDto.getReason());
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return refuse(request);
    }

    /**
     * A GetOneExecutor fits because the whole result, however many acts it lists, arrives as one
     * GetManyResponseDto object.
     */
    public ActService.GetManyResponseDto getMany(GetManyRequestDto request) {
        return new GetOneExecutor<>(ActService.GetManyResponseDto.class,ActService.GET_MANY_IDENTIFIER).execute(() -> service().getMany(request));
    }

    /**
     * Implementation required by GetMany. Projection, filter and page are passed through as given,
     * null included.
     */
    @Override
    public ActService.GetManyResponseDto getMany(ProjectionDto projection, FilterDto filter, PageDto page,String auditWho,String auditSession) {
        final GetManyRequestDto request = new GetManyRequestDto();
        request.setProjection(projection);
        request.setFilter(filter);
        request.setPage(page);
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return getMany(request);
    }

    public ActDto getOne(GetOneRequestDto request) {
        return new GetOneExecutor<>(ActDto.class,ActService.GET_ONE_IDENTIFIER).execute(() -> service().getOne(request));
    }

    public ActDto getOne(ProjectionDto projection, FilterDto filter, String auditWho, String auditSession) {
        final GetOneRequestDto request = new GetOneRequestDto();
        request.setProjection(projection);
        request.setFilter(filter);
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return getOne(request);
    }

    public ActDto getByIdentifier(GetByIdentifierRequestDto request) {
        return new GetOneExecutor<>(ActDto.class,ActService.GET_BY_IDENTIFIER_IDENTIFIER).execute(() -> service().getByIdentifier(request));
    }

    /**
     * Implementation required by GetByIdentifier; routes through
     * getByIdentifier(GetByIdentifierRequestDto) and its GET_BY_IDENTIFIER_IDENTIFIER executor.
     */
    @Override
    public ActDto getByIdentifier(String identifier, ProjectionDto projection, String auditWho, String auditSession) {
        final GetByIdentifierRequestDto request = new GetByIdentifierRequestDto();
        request.setIdentifier(identifier);
        request.setProjection(projection);
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return getByIdentifier(request);
    }

    /**
     * Update and delete answer with the IdentifiableResponseDto type used by IdentifiableExecutor,
     * not with a full ActDto.
     */
    public IdentifiableResponseDto update(ActUpdateRequestDto request) {
        return new IdentifiableExecutor(ActService.UPDATE_IDENTIFIER).execute(() -> service().update(request));
    }

    public IdentifiableResponseDto delete(DeleteOneRequestDto request) {
        return new IdentifiableExecutor(ActService.DELETE_IDENTIFIER).execute(() -> service().delete(request));
    }

    /**
     * Implementation required by DeleteByIdentifier; wraps the identifier in a DeleteOneRequestDto
     * and reuses delete, so both entry points share the DELETE_IDENTIFIER executor.
     */
    @Override
    public IdentifiableResponseDto deleteByIdentifier(String identifier, String auditWho, String auditSession) {
        final DeleteOneRequestDto request = new DeleteOneRequestDto();
        request.setIdentifier(identifier);
        request.setAuditWho(auditWho);
        request.setAuditSession(auditSession);
        return delete(request);
    }

    /**
     * Fixes Executor's response type to ActStatusUpdateResponseDto so that each status change only
     * has to pass its operation identifier. It is an inner class, so each instance belongs to an
     * ActClient instance.
     */
    public class ActStatusUpdateExecutor extends Executor<ActStatusUpdateResponseDto> {

        public ActStatusUpdateExecutor(String identifier) {
            super(ActStatusUpdateResponseDto.class, identifier);
        }

    }

}
