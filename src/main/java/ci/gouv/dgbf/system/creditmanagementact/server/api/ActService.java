/*
 * Declares the REST contract for acts under the actes path. Create, update and delete share that
 * base path and differ only by HTTP method, while lifecycle actions and reads each get a sub-path
 * and take a JSON body, reads included as POST. Lifecycle actions carry an act identifier, plus a
 * reason for cancel, reject and refuse, or signature details for sign. ActStatusUpdateResponseDto
 * turns a status into flags for the actions allowed next, by checking it against each target
 * status's set of allowed previous statuses in ActStatus.
 */
package ci.gouv.dgbf.system.creditmanagementact.server.api;

import static jakarta.ws.rs.core.MediaType.APPLICATION_JSON;
import static jakarta.ws.rs.core.MediaType.TEXT_PLAIN;

import ci.gouv.dgbf.extension.server.service.api.SpecificService;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractNamableCreateRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractNamableUpdateRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Response;

import java.time.LocalDate;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

/**
 * Base path for every endpoint below; each method path is resolved relative to it, and the tag
 * groups them in the generated OpenAPI document.
 */
@Path(ActService.PATH)
@Tag(name = "Gestion des actes")
public interface ActService extends SpecificService {

	String PATH = "actes";
	
	String CREATE_IDENTIFIER = "CREATION_ACTE";
	String CREATE_PATH = "";
	
	String EDIT_IDENTIFIER = "MODIFICATION_ACTE";
	String EDIT_PATH = "modification";
	
	String CANCEL_IDENTIFIER = "ANNULATION_ACTE";
	String CANCEL_PATH = "annulation";
	
	String TRANSMIT_IDENTIFIER = "TRANSMISSION_ACTE";
	String TRANSMIT_PATH = "transmission";
	
	String CORRECT_IDENTIFIER = "CORRECTION_ACTE";
	String CORRECT_PATH = "correction";
	
	String REJECT_IDENTIFIER = "REJET_ACTE";
	String REJECT_PATH = "rejet";
	
	String SIGN_IDENTIFIER = "SIGNATURE_ACTE";
	String SIGN_PATH = "signature";
	
	String APPLY_IDENTIFIER = "APPLICATION_ACTE";
	String APPLY_PATH = "application";
	
	String REFUSE_IDENTIFIER = "REFUS_ACTE";
	String REFUSE_PATH = "refus";
	
	String GET_MANY_IDENTIFIER = "OBTENTION_PLUSIEURS_ACTE";
	String GET_MANY_PATH = "obtention/plusieurs";
	
	String GET_ONE_IDENTIFIER = "OBTENTION_UN_ACTE";
	String GET_ONE_PATH = "obtention/un";
	
	String GET_BY_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_ACTE";
	String GET_BY_IDENTIFIER_PATH = "obtention/par-identifiant";
	
	/**
	 * Empty like CREATE_PATH and DELETE_PATH, so create, update and delete all target the base
	 * path and are told apart only by POST, PUT and DELETE; giving one a sub-path changes its URL.
	 */
	String UPDATE_IDENTIFIER = "MISE_A_JOUR_ACTE";
	String UPDATE_PATH = "";
	
	String DELETE_IDENTIFIER = "SUPPRESSION_ACTE";
	String DELETE_PATH = "";

	@POST
	@Path(CREATE_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	@Operation(operationId = CREATE_IDENTIFIER,summary = "Création d'un acte",description = "Ce service permet de créer un acte")
	@APIResponse(responseCode = "201",content = @Content(schema = @Schema(implementation = CreateResponseDto.class)))
	Response create(ActCreateRequestDto request);

	/**
	 * The statuses each lifecycle action may start from are listed in ActStatus.getPrevious, and
	 * ActStatusUpdateResponseDto reports them as flags.
	 */
	@POST
	@Path(EDIT_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	Response edit(ByIdentifierRequestDto request);

	/**
	 * Cancel, reject and refuse take ActRevokeRequestDto so the caller can give a reason alongside
	 * the identifier.
	 */
	@POST
	@Path(CANCEL_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	Response cancel(ActRevokeRequestDto request);

	@POST
	@Path(TRANSMIT_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	Response transmit(ByIdentifierRequestDto request);

	@POST
	@Path(CORRECT_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	Response correct(ByIdentifierRequestDto request);

	@POST
	@Path(REJECT_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	Response reject(ActRevokeRequestDto request);

	/**
	 * Sign is the only action whose body adds signature details (reference, signatory, date) to
	 * the identifier.
	 */
	@POST
	@Path(SIGN_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	Response sign(ActSignRequestDto request);

	@POST
	@Path(APPLY_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	Response apply(ByIdentifierRequestDto request);

	@POST
	@Path(REFUSE_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	Response refuse(ActRevokeRequestDto request);

	/**
	 * Reads use POST with a JSON body rather than GET, so selection criteria travel in the request
	 * content; the paged result is described by GetManyResponseDto.
	 */
	@POST
	@Path(GET_MANY_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	@Operation(operationId = GET_MANY_IDENTIFIER,description = "Ce service permet d'obtenir des actes")
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = GetManyResponseDto.class)))
	Response getMany(GetManyRequestDto request);

	@POST
	@Path(GET_ONE_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	@Operation(operationId = GET_ONE_IDENTIFIER,description = "Ce service permet d'obtenir un acte")
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = ActDto.class)))
	Response getOne(GetOneRequestDto request);

	@POST
	@Path(GET_BY_IDENTIFIER_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces(APPLICATION_JSON)
	@Operation(operationId = GET_BY_IDENTIFIER_IDENTIFIER,description = "Ce service permet d'obtenir par identifiant un acte")
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = ActDto.class)))
	Response getByIdentifier(GetByIdentifierRequestDto request);
	
	/**
	 * May answer in JSON or plain text, as may delete; the documented 200 body is an
	 * IdentifiableResponseDto.
	 */
	@PUT
	@Path(UPDATE_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces({APPLICATION_JSON,TEXT_PLAIN})
	@Operation(operationId = UPDATE_IDENTIFIER,description = "Ce service permet de mettre à jour un acte")
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = IdentifiableResponseDto.class)))
	Response update(ActUpdateRequestDto request);
	
	@DELETE
	@Path(DELETE_PATH)
	@Consumes(APPLICATION_JSON)
	@Produces({APPLICATION_JSON,TEXT_PLAIN})
	@Operation(operationId = DELETE_IDENTIFIER,description = "Ce service permet de supprimer un type d'acte")
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = IdentifiableResponseDto.class)))
	Response delete(DeleteOneRequestDto request);

	/**
	 * Body of create: whatever AbstractNamableCreateRequestJsonDto declares, plus the references
	 * the act is attached to, each read from the French JSON key in the constants below; the
	 * constants may come after the fields because annotations accept compile-time constants
	 * declared anywhere in the class.
	 */
	@Getter @Setter
	public static class ActCreateRequestDto extends AbstractNamableCreateRequestJsonDto {
		
		@JsonbProperty(JSON_EXERCISE_IDENTIFIER)
		private String exerciseIdentifier;
		
		@JsonbProperty(JSON_CATEGORY_IDENTIFIER)
		private String categoryIdentifier;
		
		@JsonbProperty(JSON_BUDGET_CATEGORY_IDENTIFIER)
		private String budgetCategoryIdentifier;
		
		@JsonbProperty(JSON_SECTION_IDENTIFIER)
		private String sectionIdentifier;
		
		@JsonbProperty(JSON_MOVEMENT_NATURE)
		private MovementNature movementNature;
		
		/**
		 * The same keys are declared again in ActUpdateRequestDto; create and update bodies use
		 * one key for the same field only while both copies match.
		 */
		public static final String JSON_EXERCISE_IDENTIFIER = "idExercice";
		public static final String JSON_BUDGET_CATEGORY_IDENTIFIER = "idCategorieBudget";
		public static final String JSON_SECTION_IDENTIFIER = "idSection";
		public static final String JSON_CATEGORY_IDENTIFIER = "idCategorie";
		public static final String JSON_MOVEMENT_NATURE = "natureMouvement";
	}

	/**
	 * Response for a status change: the new status plus one flag per lifecycle action, filled by
	 * initialize; the flags are boxed Booleans, so they stay null until initialize is called.
	 */
	@Getter @Setter
	public static class ActStatusUpdateResponseDto extends IdentifiableResponseDto {

		@JsonbProperty(JSON_STATUS)
		private ActStatus status;
		private Boolean editable,cancelable,transmitable,correctable,rejectable,signable,applyable,refusable;
		
		public static final String JSON_STATUS = "statut";
		public static final String JSON_EDITABLE = "modifiable";
		public static final String JSON_CANCELABLE = "annulable";
		public static final String JSON_TRANSMITABLE = "transmettable";
		public static final String JSON_CORRECTABLE = "corrigeable";
		public static final String JSON_REJECTABLE = "rejetable";
		public static final String JSON_SIGNABLE = "signable";
		public static final String JSON_APPLYABLE = "appliquable";
		public static final String JSON_REFUSABLE = "refusable";
	
		/**
		 * Sets each flag to whether the given status is among the allowed previous statuses of
		 * that action's target status. For TRANSMITTED, correctable, rejectable and signable are
		 * true and the other five false; for CREATED or EDITED, editable, cancelable and
		 * transmitable are true. CANCELLED, REJECTED, APPLIED and REFUSED appear in no previous
		 * set, so all eight flags end up false.
		 */
		public void initialize(ActStatus status) {
			this.status = status;
			editable = ActStatus.EDITED.getPrevious().contains(status);
			cancelable = ActStatus.CANCELLED.getPrevious().contains(status);
			transmitable = ActStatus.TRANSMITTED.getPrevious().contains(status);
			correctable = ActStatus.CORRECTED.getPrevious().contains(status);
			rejectable = ActStatus.REJECTED.getPrevious().contains(status);
			signable = ActStatus.SIGNED.getPrevious().contains(status);
			applyable = ActStatus.APPLIED.getPrevious().contains(status);
			refusable = ActStatus.REFUSED.getPrevious().contains(status);
		}
		
	}

    /**
     * Body of sign: the identifier handled by ByIdentifierRequestDto plus the signature reference,
     * signatory and date; the date is bound as a LocalDate, so JSON-B expects an ISO local date
     * string.
     */
    @Getter
    @Setter
    public static class ActSignRequestDto extends ByIdentifierRequestDto {

    	@JsonbProperty(JSON_REFERENCE)
    	private String reference;
    	@JsonbProperty(JSON_SIGNATORY)
        private String signatory;
    	@JsonbProperty(JSON_SIGNATURE_DATE)
    	private LocalDate signatureDate;
        
		public static final String JSON_REFERENCE = "reference";
		public static final String JSON_SIGNATORY = "signatory";
		public static final String JSON_SIGNATURE_DATE = "signatureDate";
       
    }

	/**
	 * Page of acts returned by getMany; the list is exposed under the JSON key donnees.
	 */
	@Getter @Setter
	public static class GetManyResponseDto extends AbstractGetByPageResponseDto<ActDto> {
		
		@JsonbProperty("donnees")
		private List<ActDto> datas;
		
	}

	/**
	 * Body of update: the same reference fields and JSON keys as ActCreateRequestDto, with the
	 * listed properties, none declared here, written first and in that order when serialized.
	 */
	@Getter @Setter
	@JsonbPropertyOrder({"identifier","code","name","auditWho","auditSession"})
	public static class ActUpdateRequestDto extends AbstractNamableUpdateRequestJsonDto {
		
		@JsonbProperty(JSON_EXERCISE_IDENTIFIER)
		private String exerciseIdentifier;
		
		@JsonbProperty(JSON_CATEGORY_IDENTIFIER)
		private String categoryIdentifier;
		
		@JsonbProperty(JSON_BUDGET_CATEGORY_IDENTIFIER)
		private String budgetCategoryIdentifier;
		
		@JsonbProperty(JSON_SECTION_IDENTIFIER)
		private String sectionIdentifier;
		
		@JsonbProperty(JSON_MOVEMENT_NATURE)
		private MovementNature movementNature;
		
		public static final String JSON_EXERCISE_IDENTIFIER = "idExercice";
		public static final String JSON_BUDGET_CATEGORY_IDENTIFIER = "idCategorieBudget";
		public static final String JSON_SECTION_IDENTIFIER = "idSection";
		public static final String JSON_CATEGORY_IDENTIFIER = "idCategorie";
		public static final String JSON_MOVEMENT_NATURE = "natureMouvement";
	}
	
	/**
	 * Shared by cancel, reject and refuse; reason is the only field added to the identifier.
	 */
	@Getter @Setter
	public static class ActRevokeRequestDto extends ByIdentifierRequestDto {
		
		@JsonbProperty(JSON_REASON)
		private String reason;

		public static final String JSON_REASON = "reason";
	}
}
